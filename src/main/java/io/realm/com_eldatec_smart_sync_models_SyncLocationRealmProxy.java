/*
 * Maps the SyncLocation model onto a Realm table with two nullable string columns, Latitude and
 * Longitude. SyncLocationColumnInfo resolves the column keys from the schema. Each proxy gets
 * those keys, its realm and its row from a thread-local object context that newProxyInstance fills
 * just before construction and clears right after. Instance accessors read and write the bound row
 * directly. Static helpers turn JSON, streams and plain objects into rows through the copy and
 * insert paths, and createDetachedCopy turns a row back into a plain object. Proxy identity is
 * decided by realm path, table name and object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.sync.models.SyncLocation;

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
 * Row-backed subclass of SyncLocation: every getter and setter goes to the native row instead of
 * Java fields, so values are shared by every proxy bound to the same row.
 */
public class com_eldatec_smart_sync_models_SyncLocationRealmProxy extends SyncLocation
    implements RealmObjectProxy, com_eldatec_smart_sync_models_SyncLocationRealmProxyInterface {

    /**
     * Holds the native column keys for this table; the keys are looked up by column name, so they
     * stay valid even if column order differs between schema versions.
     */
    static final class SyncLocationColumnInfo extends ColumnInfo {
        long LatitudeColKey;
        long LongitudeColKey;

        SyncLocationColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity 2 matches the two addColumnDetails calls below; adding a field to the model
            // needs both a new key field and a larger count here.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(ClassNameHelper.INTERNAL_CLASS_NAME);
            this.LatitudeColKey = addColumnDetails("Latitude", "Latitude", objectSchemaInfo);
            this.LongitudeColKey = addColumnDetails("Longitude", "Longitude", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base class copies shared state and copy(src,
         * this) copies the two key fields.
         */
        SyncLocationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SyncLocationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts hold because ColumnInfo copies are only made between instances of this
            // same class.
            final SyncLocationColumnInfo src = (SyncLocationColumnInfo) rawSrc;
            final SyncLocationColumnInfo dst = (SyncLocationColumnInfo) rawDst;
            dst.LatitudeColKey = src.LatitudeColKey;
            dst.LongitudeColKey = src.LongitudeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * the schema description is not rebuilt per realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences them
     * without a check.
     */
    private SyncLocationColumnInfo columnInfo;
    private ProxyState<SyncLocation> proxyState;

    /**
     * Precondition: proxyState must already be set when this body runs, which only holds while the
     * thread's object context is populated, as newProxyInstance arranges.
     */
    com_eldatec_smart_sync_models_SyncLocationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent, so a second call cannot rebind an already initialised proxy
        // to another row.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the values read here are the ones the same thread stored
        // just before constructing this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SyncLocationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SyncLocation>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and exclude list only matter during construction and decide
        // whether setters called then reach the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$Latitude() {
        // Fails fast if the realm can no longer be used, before the native row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LatitudeColKey);
    }

    public void realmSet$Latitude(String value) {
        // During construction, field initialisers in SyncLocation call this setter; they are
        // written only when the context accepts default values.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and is already set.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true flags the write as a default value rather than a user change.
                row.getTable().setNull(columnInfo.LatitudeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.LatitudeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction, writes go straight to the row and must happen inside a write
        // transaction on a valid realm.
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column, which the schema allows because the column is not required.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LatitudeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LatitudeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Longitude() {
        // Same validity check and direct row read as the Latitude getter, on the Longitude column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LongitudeColKey);
    }

    public void realmSet$Longitude(String value) {
        // Same construction-time handling as realmSet$Latitude, applied to the Longitude column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and is already set.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LongitudeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.LongitudeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Outside construction the value is written to the live row, with null clearing the
        // column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LongitudeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LongitudeColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares a non-embedded class under the internal name with 2 persisted and 0 computed
        // properties, matching the two properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", ClassNameHelper.INTERNAL_CLASS_NAME, false, 2, 0);
        // The three false flags mean not a primary key, not indexed and not required, so the
        // column accepts null; the lack of a primary key is why no insert path here looks up an
        // existing row.
        builder.addPersistedProperty("", "Latitude", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Longitude", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called once per schema to resolve this class's column keys; the result is what copy and
     * insert receive or fetch from realm.getSchema().
     */
    public static SyncLocationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SyncLocationColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    @SuppressWarnings("cast")
    public static SyncLocation createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // Creates the managed row first, with default values accepted, then overwrites only the
        // keys present in the JSON. For example, {"Latitude": null} sets Latitude to null and
        // leaves Longitude at its default.
        SyncLocation obj = realm.createObjectInternal(SyncLocation.class, true, excludeFields);
        final com_eldatec_smart_sync_models_SyncLocationRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_SyncLocationRealmProxyInterface) obj;
        // has() separates a missing key (left untouched) from an explicit JSON null (written as
        // null).
        if (json.has("Latitude")) {
            if (json.isNull("Latitude")) {
                objProxy.realmSet$Latitude(null);
            } else {
                objProxy.realmSet$Latitude((java.lang.String) json.getString("Latitude"));
            }
        }
        if (json.has("Longitude")) {
            if (json.isNull("Longitude")) {
                objProxy.realmSet$Longitude(null);
            } else {
                objProxy.realmSet$Longitude((java.lang.String) json.getString("Longitude"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static SyncLocation createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Unlike the JSONObject path, this fills a plain unmanaged object first and copies it into
        // the realm only after the whole JSON object has been read.
        SyncLocation obj = new SyncLocation();
        final com_eldatec_smart_sync_models_SyncLocationRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_SyncLocationRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Latitude")) {
                // A JSON null must still be consumed with skipValue, or the reader would be left
                // positioned on the null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Latitude(null);
                } else {
                    objProxy.realmSet$Latitude((java.lang.String) reader.nextString());
                }
            } else if (name.equals("Longitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Longitude(null);
                } else {
                    objProxy.realmSet$Longitude((java.lang.String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped so extra JSON properties do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copies the filled object in as a new row; the returned value is the managed proxy, not
        // obj.
        return realm.copyToRealm(obj);
    }

    static com_eldatec_smart_sync_models_SyncLocationRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Default values are rejected (false) so field initialisers running in the constructor do
        // not overwrite data already in the existing row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SyncLocation.class), false, Collections.<String> emptyList());
        com_eldatec_smart_sync_models_SyncLocationRealmProxy obj = new com_eldatec_smart_sync_models_SyncLocationRealmProxy();
        // Cleared right away so a later construction on this thread cannot pick up this row by
        // mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the same object when it is already managed by a realm with the same path; otherwise
     * it makes a new row through copy.
     */
    public static SyncLocation copyOrUpdate(Realm realm, SyncLocationColumnInfo columnInfo,
            SyncLocation object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Frozen proxies fall through and are copied, since the check only short-circuits live
        // objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread confinement: a live object from another thread's realm is rejected
                // instead of being copied.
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
        // The cache maps source objects to rows already made in this operation, so an object
        // reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SyncLocation) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static SyncLocation copy(Realm realm, SyncLocationColumnInfo columnInfo,
            SyncLocation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SyncLocation) cachedRealmObject;
        }

        final com_eldatec_smart_sync_models_SyncLocationRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_SyncLocationRealmProxyInterface) newObject;

        Table table = realm.getTable(SyncLocation.class);
        // The builder collects values and creates the row with all of them in one call, applying
        // the import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.LatitudeColKey, realmObjectSource.realmGet$Latitude());
        builder.addString(columnInfo.LongitudeColKey, realmObjectSource.realmGet$Longitude());

        // createNewObject inserts the row, and newProxyInstance wraps it in a proxy bound to that
        // row.
        io.realm.com_eldatec_smart_sync_models_SyncLocationRealmProxy row = newProxyInstance(realm, builder.createNewObject());
        // Registered before returning so later references to the same source object reuse this
        // row.
        cache.put(newObject, row);
        return row;
    }

    /**
     * Inserts without creating a proxy and returns the object key; an object already managed by
     * this realm just returns its own key.
     */
    public static long insert(Realm realm, SyncLocation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SyncLocation.class);
        long tableNativePtr = table.getNativePtr();
        SyncLocationColumnInfo columnInfo = (SyncLocationColumnInfo) realm.getSchema().getColumnInfo(SyncLocation.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before the fields are written, so the key is recorded even though nothing is read
        // back.
        cache.put(object, rowIndex);
        com_eldatec_smart_sync_models_SyncLocationRealmProxyInterface objectSource = (com_eldatec_smart_sync_models_SyncLocationRealmProxyInterface) object;
        String realmGet$Latitude = objectSource.realmGet$Latitude();
        // Null values are skipped, leaving the column at the new row's initial value instead of
        // writing null explicitly.
        if (realmGet$Latitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LatitudeColKey, rowIndex, realmGet$Latitude, false);
        }
        String realmGet$Longitude = objectSource.realmGet$Longitude();
        if (realmGet$Longitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LongitudeColKey, rowIndex, realmGet$Longitude, false);
        }
        return rowIndex;
    }

    /**
     * Batch version of insert; table, native pointer and column info are fetched once for the
     * whole loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SyncLocation.class);
        long tableNativePtr = table.getNativePtr();
        SyncLocationColumnInfo columnInfo = (SyncLocationColumnInfo) realm.getSchema().getColumnInfo(SyncLocation.class);
        SyncLocation object = null;
        while (objects.hasNext()) {
            object = (SyncLocation) objects.next();
            // Objects already handled in this batch, or in an earlier call that shares the cache,
            // are skipped, so duplicates in the iterator add no second row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already in this realm are recorded under their existing key instead
                    // of being inserted again.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            com_eldatec_smart_sync_models_SyncLocationRealmProxyInterface objectSource = (com_eldatec_smart_sync_models_SyncLocationRealmProxyInterface) object;
            String realmGet$Latitude = objectSource.realmGet$Latitude();
            if (realmGet$Latitude != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LatitudeColKey, rowIndex, realmGet$Latitude, false);
            }
            String realmGet$Longitude = objectSource.realmGet$Longitude();
            if (realmGet$Longitude != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LongitudeColKey, rowIndex, realmGet$Longitude, false);
            }
        }
    }

    /**
     * Same flow as insert, but null fields are written explicitly with nativeSetNull, so every
     * column of the new row is set. A new row is created on every call because the table has no
     * primary key to match against.
     */
    public static long insertOrUpdate(Realm realm, SyncLocation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SyncLocation.class);
        long tableNativePtr = table.getNativePtr();
        SyncLocationColumnInfo columnInfo = (SyncLocationColumnInfo) realm.getSchema().getColumnInfo(SyncLocation.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_eldatec_smart_sync_models_SyncLocationRealmProxyInterface objectSource = (com_eldatec_smart_sync_models_SyncLocationRealmProxyInterface) object;
        String realmGet$Latitude = objectSource.realmGet$Latitude();
        if (realmGet$Latitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LatitudeColKey, rowIndex, realmGet$Latitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LatitudeColKey, rowIndex, false);
        }
        String realmGet$Longitude = objectSource.realmGet$Longitude();
        if (realmGet$Longitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LongitudeColKey, rowIndex, realmGet$Longitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LongitudeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch version of insertOrUpdate with the same duplicate skipping as the batch insert and
     * explicit null writes.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SyncLocation.class);
        long tableNativePtr = table.getNativePtr();
        SyncLocationColumnInfo columnInfo = (SyncLocationColumnInfo) realm.getSchema().getColumnInfo(SyncLocation.class);
        SyncLocation object = null;
        while (objects.hasNext()) {
            object = (SyncLocation) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            com_eldatec_smart_sync_models_SyncLocationRealmProxyInterface objectSource = (com_eldatec_smart_sync_models_SyncLocationRealmProxyInterface) object;
            String realmGet$Latitude = objectSource.realmGet$Latitude();
            if (realmGet$Latitude != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LatitudeColKey, rowIndex, realmGet$Latitude, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LatitudeColKey, rowIndex, false);
            }
            String realmGet$Longitude = objectSource.realmGet$Longitude();
            if (realmGet$Longitude != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LongitudeColKey, rowIndex, realmGet$Longitude, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LongitudeColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds a plain, unmanaged SyncLocation holding the row's current values. For example, with
     * maxDepth 0 a call at depth 0 copies the object and a call at depth 1 returns null.
     */
    public static SyncLocation createDetachedCopy(SyncLocation realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final SyncLocation unmanagedObject;
        // If the object was first copied at depth 2 and is met again at depth 1, the same instance
        // is refilled and its minDepth is lowered to 1; met again at depth 3, the cached copy is
        // returned as is.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SyncLocation) cachedObject.object;
            } else {
                unmanagedObject = (SyncLocation) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new SyncLocation();
            // Cached before the fields are filled, so a reference met again during this copy
            // resolves to this instance.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        final com_eldatec_smart_sync_models_SyncLocationRealmProxyInterface unmanagedCopy = (com_eldatec_smart_sync_models_SyncLocationRealmProxyInterface) unmanagedObject;
        final com_eldatec_smart_sync_models_SyncLocationRealmProxyInterface realmSource = (com_eldatec_smart_sync_models_SyncLocationRealmProxyInterface) realmObject;
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of Latitude
        unmanagedCopy.realmSet$Latitude(realmSource.realmGet$Latitude());

        // Deep copy of Longitude
        unmanagedCopy.realmSet$Longitude(realmSource.realmGet$Longitude());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or a closed realm prints a fixed marker instead of throwing from the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SyncLocation = proxy[");
        stringBuilder.append("{Latitude:");
        // Nulls print as the text null, e.g. SyncLocation =
        // proxy[{Latitude:1.5},{Longitude:null}].
        stringBuilder.append(realmGet$Latitude() != null ? realmGet$Latitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Longitude:");
        stringBuilder.append(realmGet$Longitude() != null ? realmGet$Longitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash identifies the row by realm path, table name and object key, not by field
        // values, so it stays the same when the fields change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its two halves; for key 5 the high half is 0,
        // so it adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_eldatec_smart_sync_models_SyncLocationRealmProxy aSyncLocation = (com_eldatec_smart_sync_models_SyncLocationRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aSyncLocation.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aSyncLocation.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aSyncLocation.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the class name used for this table in the schema, in the column lookup and in
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SyncLocation";
    }
}
