/*
 * Backs the Alias model with a row in a Realm table: each proxy holds a ProxyState that ties it to
 * a Realm and a Row, and its realmGet$/realmSet$ accessors read and write four nullable string
 * columns through the column keys kept in AliasColumnInfo. The static helpers move data both ways.
 * JSON objects and streams become new managed rows, copy and copyOrUpdate turn unmanaged objects
 * into managed proxies, insert and insertOrUpdate write rows directly without building proxies,
 * and createDetachedCopy reads a managed object back into a plain Alias. newProxyInstance builds
 * proxies by first putting the Realm, row and column info into the thread-local object context,
 * which realm$injectObjectContext then reads. Equality and hashing go by Realm path, table and
 * object key, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.sync.models.Alias;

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

@SuppressWarnings("all")
public class com_eldatec_smart_sync_models_AliasRealmProxy extends Alias
    implements RealmObjectProxy, com_eldatec_smart_sync_models_AliasRealmProxyInterface {

    /**
     * Holds the column key of each of the four persisted Alias fields, looked up from a schema so
     * that accessors address columns by key instead of by name.
     */
    static final class AliasColumnInfo extends ColumnInfo {
        long AliasIdColKey;
        long UserAccountIdColKey;
        long AliasDescriptionColKey;
        long AliasValueColKey;

        /**
         * The 4 passed to super is the column count and matches the four addColumnDetails calls
         * below; each call returns the key stored in the matching field.
         */
        AliasColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Alias");
            this.AliasIdColKey = this.addColumnDetails("AliasId", "AliasId", objectSchemaInfo);
            this.UserAccountIdColKey = this.addColumnDetails("UserAccountId", "UserAccountId", objectSchemaInfo);
            this.AliasDescriptionColKey = this.addColumnDetails("AliasDescription", "AliasDescription", objectSchemaInfo);
            this.AliasValueColKey = this.addColumnDetails("AliasValue", "AliasValue", objectSchemaInfo);
        }

        /**
         * The superclass copies its own state with the given mutability, and copy(src, this) then
         * copies the four keys held only by this subclass.
         */
        AliasColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AliasColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AliasColumnInfo src = (AliasColumnInfo) rawSrc;
            final AliasColumnInfo dst = (AliasColumnInfo) rawDst;
            dst.AliasIdColKey = src.AliasIdColKey;
            dst.UserAccountIdColKey = src.UserAccountIdColKey;
            dst.AliasDescriptionColKey = src.AliasDescriptionColKey;
            dst.AliasValueColKey = src.AliasValueColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Both this and proxyState stay null until realm$injectObjectContext runs, and every accessor
     * dereferences them, so a proxy works only after that injection.
     */
    private AliasColumnInfo columnInfo;
    private ProxyState<Alias> proxyState;

    /**
     * Dereferences proxyState, so realm$injectObjectContext must already have filled it when this
     * body runs; marking construction finished ends the phase in which setters only write accepted
     * default values.
     */
    com_eldatec_smart_sync_models_AliasRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once injected, so a repeated call never rebinds the proxy to another row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the Realm, row, column info, default-value flag and excluded fields from the
        // thread-local context that newProxyInstance sets just before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AliasColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Alias>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$AliasId() {
        // checkIfValid runs before the read so that an unusable Realm fails at once instead of
        // reading a stale row; a null column value comes back as null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.AliasIdColKey);
    }

    @Override
    public void realmSet$AliasId(String value) {
        // While under construction, writes come from the model's own field initializers: they are
        // dropped unless the context accepts default values, and when accepted they go straight to
        // the table for this row's key with the trailing true flag rather than through Row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AliasIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.AliasIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction, writes go through the row after the same validity check; null goes
        // through setNull since the column is nullable.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AliasIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.AliasIdColKey, value);
        }
    }

    @Override
    public String realmGet$UserAccountId() {
        // Same read path as realmGet$AliasId, for the UserAccountId column.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.UserAccountIdColKey);
    }

    @Override
    public void realmSet$UserAccountId(String value) {
        // Same construction-time rule as realmSet$AliasId: ignored unless default values are
        // accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UserAccountIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.UserAccountIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UserAccountIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.UserAccountIdColKey, value);
        }
    }

    @Override
    public String realmGet$AliasDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.AliasDescriptionColKey);
    }

    @Override
    public void realmSet$AliasDescription(String value) {
        // Same construction-time rule as the other setters, for the AliasDescription column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AliasDescriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.AliasDescriptionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AliasDescriptionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.AliasDescriptionColKey, value);
        }
    }

    @Override
    public String realmGet$AliasValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.AliasValueColKey);
    }

    @Override
    public void realmSet$AliasValue(String value) {
        // Same construction-time rule as the other setters, for the AliasValue column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AliasValueColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.AliasValueColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AliasValueColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.AliasValueColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Class Alias has 4 persisted and 0 computed properties; each is a STRING column with the
        // three false flags, so there is no primary key, no index, and each value may be null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Alias", false, 4, 0);
        builder.addPersistedProperty("", "AliasId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "UserAccountId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "AliasDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "AliasValue", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Built once when the class is initialized and returned by every getExpectedObjectSchemaInfo
     * call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys depend on the schema of the opened file, so a new AliasColumnInfo is built from
     * the given schema each time rather than kept statically.
     */
    public static AliasColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AliasColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Alias";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Alias";
    }

    public static Alias createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // Always creates a fresh managed object, since the schema has no primary key by which to
        // find an existing row.
        Alias obj = realm.createObjectInternal(Alias.class, true, excludeFields);

        final com_eldatec_smart_sync_models_AliasRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_AliasRealmProxyInterface) obj;
        // A key missing from json leaves that column as created, while an explicit JSON null
        // writes null. Example: {"AliasId":"a","AliasValue":null} sets AliasId to a and AliasValue
        // to null and leaves the other two columns untouched.
        if (json.has("AliasId")) {
            if (json.isNull("AliasId")) {
                objProxy.realmSet$AliasId(null);
            } else {
                objProxy.realmSet$AliasId((String) json.getString("AliasId"));
            }
        }
        if (json.has("UserAccountId")) {
            if (json.isNull("UserAccountId")) {
                objProxy.realmSet$UserAccountId(null);
            } else {
                objProxy.realmSet$UserAccountId((String) json.getString("UserAccountId"));
            }
        }
        if (json.has("AliasDescription")) {
            if (json.isNull("AliasDescription")) {
                objProxy.realmSet$AliasDescription(null);
            } else {
                objProxy.realmSet$AliasDescription((String) json.getString("AliasDescription"));
            }
        }
        if (json.has("AliasValue")) {
            if (json.isNull("AliasValue")) {
                objProxy.realmSet$AliasValue(null);
            } else {
                objProxy.realmSet$AliasValue((String) json.getString("AliasValue"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static Alias createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Fills an unmanaged Alias first and copies it into the Realm only after the whole JSON
        // object is read, so an IOException partway through adds no row.
        Alias obj = new Alias();
        final com_eldatec_smart_sync_models_AliasRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_AliasRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("AliasId")) {
                // A JSON null is still consumed with skipValue before the field is set, so the
                // reader moves past the null token; if a name repeats, the last value wins.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AliasId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AliasId(null);
                }
            } else if (name.equals("UserAccountId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$UserAccountId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$UserAccountId(null);
                }
            } else if (name.equals("AliasDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AliasDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AliasDescription(null);
                }
            } else if (name.equals("AliasValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AliasValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AliasValue(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The managed copy made by copyToRealm is the result, not the unmanaged obj.
        return realm.copyToRealm(obj);
    }

    static com_eldatec_smart_sync_models_AliasRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for default values means the field initializers run by the Alias
        // constructor cannot overwrite the existing row's data.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Alias.class), false, Collections.<String>emptyList());
        com_eldatec_smart_sync_models_AliasRealmProxy obj = new com_eldatec_smart_sync_models_AliasRealmProxy();
        // Cleared right after construction so that a later proxy cannot pick up this Realm and
        // row.
        objectContext.clear();
        return obj;
    }

    public static Alias copyOrUpdate(Realm realm, AliasColumnInfo columnInfo, Alias object, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and proxies with no Realm fall through to a full copy; a live proxy from
        // another thread is rejected, and one already in a Realm with the same path is returned
        // unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already copied in this operation to their managed copies,
        // so an object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Alias) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static Alias copy(Realm realm, AliasColumnInfo columnInfo, Alias newObject, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can be entered directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Alias) cachedRealmObject;
        }

        com_eldatec_smart_sync_models_AliasRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_AliasRealmProxyInterface) newObject;

        Table table = realm.getTable(Alias.class);
        // Values are collected in the builder and the row is made in one step by createNewObject,
        // which receives the import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);


        // Add all non-"object reference" fields
        builder.addString(columnInfo.AliasIdColKey, realmObjectSource.realmGet$AliasId());
        builder.addString(columnInfo.UserAccountIdColKey, realmObjectSource.realmGet$UserAccountId());
        builder.addString(columnInfo.AliasDescriptionColKey, realmObjectSource.realmGet$AliasDescription());
        builder.addString(columnInfo.AliasValueColKey, realmObjectSource.realmGet$AliasValue());

        // Create the underlying object and cache it
        com_eldatec_smart_sync_models_AliasRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached before returning so that later references to the same source object in this
        // operation reuse this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes straight to native table columns without building a proxy and returns the object key.
     * An object already managed by a Realm with the same path is not copied; its existing key is
     * returned and the cache is left untouched.
     */
    public static long insert(Realm realm, Alias object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Alias.class);
        long tableNativePtr = table.getNativePtr();
        AliasColumnInfo columnInfo = (AliasColumnInfo) realm.getSchema().getColumnInfo(Alias.class);
        long objKey = OsObject.createRow(table);
        // The new key is recorded against the source object as soon as the row exists, before any
        // field is written.
        cache.put(object, objKey);
        String realmGet$AliasId = ((com_eldatec_smart_sync_models_AliasRealmProxyInterface) object).realmGet$AliasId();
        // Only non-null values are written, so a null field leaves the column at whatever the new
        // row starts with; the trailing false marks the write as not a default.
        if (realmGet$AliasId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AliasIdColKey, objKey, realmGet$AliasId, false);
        }
        String realmGet$UserAccountId = ((com_eldatec_smart_sync_models_AliasRealmProxyInterface) object).realmGet$UserAccountId();
        if (realmGet$UserAccountId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserAccountIdColKey, objKey, realmGet$UserAccountId, false);
        }
        String realmGet$AliasDescription = ((com_eldatec_smart_sync_models_AliasRealmProxyInterface) object).realmGet$AliasDescription();
        if (realmGet$AliasDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AliasDescriptionColKey, objKey, realmGet$AliasDescription, false);
        }
        String realmGet$AliasValue = ((com_eldatec_smart_sync_models_AliasRealmProxyInterface) object).realmGet$AliasValue();
        if (realmGet$AliasValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AliasValueColKey, objKey, realmGet$AliasValue, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table, native pointer and column info are looked up once for the whole batch.
        Table table = realm.getTable(Alias.class);
        long tableNativePtr = table.getNativePtr();
        AliasColumnInfo columnInfo = (AliasColumnInfo) realm.getSchema().getColumnInfo(Alias.class);
        Alias object = null;
        while (objects.hasNext()) {
            object = (Alias) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or was handled by an earlier call sharing this cache, gets one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object from a Realm with the same path is recorded under its own key
                // and not copied.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$AliasId = ((com_eldatec_smart_sync_models_AliasRealmProxyInterface) object).realmGet$AliasId();
            if (realmGet$AliasId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AliasIdColKey, objKey, realmGet$AliasId, false);
            }
            String realmGet$UserAccountId = ((com_eldatec_smart_sync_models_AliasRealmProxyInterface) object).realmGet$UserAccountId();
            if (realmGet$UserAccountId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UserAccountIdColKey, objKey, realmGet$UserAccountId, false);
            }
            String realmGet$AliasDescription = ((com_eldatec_smart_sync_models_AliasRealmProxyInterface) object).realmGet$AliasDescription();
            if (realmGet$AliasDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AliasDescriptionColKey, objKey, realmGet$AliasDescription, false);
            }
            String realmGet$AliasValue = ((com_eldatec_smart_sync_models_AliasRealmProxyInterface) object).realmGet$AliasValue();
            if (realmGet$AliasValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AliasValueColKey, objKey, realmGet$AliasValue, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, Alias object, Map<RealmModel,Long> cache) {
        // Differs from the single insert only in writing null explicitly for each null field; with
        // no primary key in the schema, an unmanaged object still gets a brand-new row rather than
        // updating an existing one.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Alias.class);
        long tableNativePtr = table.getNativePtr();
        AliasColumnInfo columnInfo = (AliasColumnInfo) realm.getSchema().getColumnInfo(Alias.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$AliasId = ((com_eldatec_smart_sync_models_AliasRealmProxyInterface) object).realmGet$AliasId();
        if (realmGet$AliasId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AliasIdColKey, objKey, realmGet$AliasId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AliasIdColKey, objKey, false);
        }
        String realmGet$UserAccountId = ((com_eldatec_smart_sync_models_AliasRealmProxyInterface) object).realmGet$UserAccountId();
        if (realmGet$UserAccountId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserAccountIdColKey, objKey, realmGet$UserAccountId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UserAccountIdColKey, objKey, false);
        }
        String realmGet$AliasDescription = ((com_eldatec_smart_sync_models_AliasRealmProxyInterface) object).realmGet$AliasDescription();
        if (realmGet$AliasDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AliasDescriptionColKey, objKey, realmGet$AliasDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AliasDescriptionColKey, objKey, false);
        }
        String realmGet$AliasValue = ((com_eldatec_smart_sync_models_AliasRealmProxyInterface) object).realmGet$AliasValue();
        if (realmGet$AliasValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AliasValueColKey, objKey, realmGet$AliasValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AliasValueColKey, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Batch form of insertOrUpdate, with the same cache skip and same-Realm shortcut as the
        // batch insert.
        Table table = realm.getTable(Alias.class);
        long tableNativePtr = table.getNativePtr();
        AliasColumnInfo columnInfo = (AliasColumnInfo) realm.getSchema().getColumnInfo(Alias.class);
        Alias object = null;
        while (objects.hasNext()) {
            object = (Alias) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$AliasId = ((com_eldatec_smart_sync_models_AliasRealmProxyInterface) object).realmGet$AliasId();
            if (realmGet$AliasId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AliasIdColKey, objKey, realmGet$AliasId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.AliasIdColKey, objKey, false);
            }
            String realmGet$UserAccountId = ((com_eldatec_smart_sync_models_AliasRealmProxyInterface) object).realmGet$UserAccountId();
            if (realmGet$UserAccountId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UserAccountIdColKey, objKey, realmGet$UserAccountId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.UserAccountIdColKey, objKey, false);
            }
            String realmGet$AliasDescription = ((com_eldatec_smart_sync_models_AliasRealmProxyInterface) object).realmGet$AliasDescription();
            if (realmGet$AliasDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AliasDescriptionColKey, objKey, realmGet$AliasDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.AliasDescriptionColKey, objKey, false);
            }
            String realmGet$AliasValue = ((com_eldatec_smart_sync_models_AliasRealmProxyInterface) object).realmGet$AliasValue();
            if (realmGet$AliasValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AliasValueColKey, objKey, realmGet$AliasValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.AliasValueColKey, objKey, false);
            }
        }
    }

    public static Alias createDetachedCopy(Alias realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null source. Example: with maxDepth 0 the top object
        // at depth 0 is copied, and anything asked for at depth 1 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps one unmanaged copy per source together with the smallest depth at which
        // it was reached. Example: first seen at depth 2 and met again at depth 1, the copy is
        // refilled and minDepth becomes 1; met again at depth 3, the cached copy is returned as it
        // is.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Alias unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Alias();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Alias) cachedObject.object;
            }
            unmanagedObject = (Alias) cachedObject.object;
            // Lowering minDepth before refilling lets later visits at this depth or deeper reuse
            // the copy without another refill.
            cachedObject.minDepth = currentDepth;
        }
        com_eldatec_smart_sync_models_AliasRealmProxyInterface unmanagedCopy = (com_eldatec_smart_sync_models_AliasRealmProxyInterface) unmanagedObject;
        com_eldatec_smart_sync_models_AliasRealmProxyInterface realmSource = (com_eldatec_smart_sync_models_AliasRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each getter runs the source proxy's validity check, so the source's Realm must still be
        // usable while the copy is made.
        unmanagedCopy.realmSet$AliasId(realmSource.realmGet$AliasId());
        unmanagedCopy.realmSet$UserAccountId(realmSource.realmGet$UserAccountId());
        unmanagedCopy.realmSet$AliasDescription(realmSource.realmGet$AliasDescription());
        unmanagedCopy.realmSet$AliasValue(realmSource.realmGet$AliasValue());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object, such as a deleted row or one from a closed Realm, prints a fixed text
        // instead of reading columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: AliasId "a" with the rest null prints Alias =
        // proxy[{AliasId:a},{UserAccountId:null},{AliasDescription:null},{AliasValue:null}]; each
        // getter runs twice, once for the null test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("Alias = proxy[");
        stringBuilder.append("{AliasId:");
        stringBuilder.append(realmGet$AliasId() != null ? realmGet$AliasId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UserAccountId:");
        stringBuilder.append(realmGet$UserAccountId() != null ? realmGet$UserAccountId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AliasDescription:");
        stringBuilder.append(realmGet$AliasDescription() != null ? realmGet$AliasDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AliasValue:");
        stringBuilder.append(realmGet$AliasValue() != null ? realmGet$AliasValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the row's identity, not its field values, so the hash stays the same when columns
        // change, and proxies that equals finds equal share path, table and key and so share a
        // hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long key is folded into an int by XOR of its high and low halves; for example, key 5
        // gives 5.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal, so an unmanaged Alias never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_eldatec_smart_sync_models_AliasRealmProxy aAlias = (com_eldatec_smart_sync_models_AliasRealmProxy)o;

        final BaseRealm otherRealm = aAlias.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        final String path = thisRealm.getPath();
        final String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Two proxies of the same row are unequal if one is frozen and the other live, or if their
        // Realms are at different versions.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAlias.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path, state, version and table all matching, the object keys decide.
        return proxyState.getRow$realm().getObjectKey() == aAlias.proxyState.getRow$realm().getObjectKey();
    }
}
