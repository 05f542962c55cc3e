/*
 * Backs the Container model with a Realm row that holds two nullable string columns, ContainerName
 * and ContainerValue. ContainerColumnInfo resolves the column keys from the schema, and each
 * getter and setter reads or writes through the ProxyState row using those keys. Objects arrive by
 * three routes: JSON (a parsed object or a stream), copying an unmanaged Container through
 * OsObjectBuilder, or the insert methods that write native columns directly. The copy and insert
 * routes share a caller-supplied cache map, so one source object yields one row per operation.
 * newProxyInstance must fill the thread-local object context before construction, because
 * realm$injectObjectContext reads it to bind the proxy to its row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.sync.models.Container;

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

public class com_eldatec_smart_sync_models_ContainerRealmProxy extends Container
    implements RealmObjectProxy, com_eldatec_smart_sync_models_ContainerRealmProxyInterface {

    /**
     * Holds the native column keys for the two Container columns; keys are resolved once from the
     * schema and then copied, rather than looked up on every access.
     */
    static final class ContainerColumnInfo extends ColumnInfo {
        long ContainerNameColKey;
        long ContainerValueColKey;

        ContainerColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity 2 matches the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Container");
            this.ContainerNameColKey = addColumnDetails("ContainerName", "ContainerName", objectSchemaInfo);
            this.ContainerValueColKey = addColumnDetails("ContainerValue", "ContainerValue", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean); copy(src, this) moves both column keys, so the new instance reads
         * the same columns as the source.
         */
        ContainerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ContainerColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ContainerColumnInfo src = (ContainerColumnInfo) rawSrc;
            final ContainerColumnInfo dst = (ContainerColumnInfo) rawDst;
            dst.ContainerNameColKey = src.ContainerNameColKey;
            dst.ContainerValueColKey = src.ContainerValueColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, so every call to getExpectedObjectSchemaInfo returns the
     * same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until realm$injectObjectContext runs; every accessor dereferences them, so a
     * proxy used before injection throws NullPointerException.
     */
    private ContainerColumnInfo columnInfo;
    private ProxyState<Container> proxyState;

    /**
     * The body dereferences proxyState, so injection must already have set it by the time this
     * runs; newProxyInstance prepares the thread-local context that injection reads.
     */
    com_eldatec_smart_sync_models_ContainerRealmProxy() {
        // Ends the construction phase; from here on, the setters take the validated path instead
        // of the construction branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ContainerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Container>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$ContainerName() {
        // Validates the Realm before each read, so a closed or wrong-thread instance fails instead
        // of reading the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ContainerNameColKey);
    }

    @Override
    public void realmSet$ContainerName(String value) {
        // During construction, the row is written through its Table by object key, and only when
        // the context accepts default values; newProxyInstance passes false, so construction
        // through it skips these writes.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the model by Realm. No need
            // to set again and cause an unnecessary copy of the string to be created.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // A null must go through setNull, so setString only ever receives a non-null value.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ContainerNameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.ContainerNameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        // Outside construction, writes go through the row after validation; a null clears the
        // column, which the schema permits because the property is not required.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ContainerNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ContainerNameColKey, value);
        }
    }

    @Override
    public String realmGet$ContainerValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ContainerValueColKey);
    }

    @Override
    public void realmSet$ContainerValue(String value) {
        // Same two paths as realmSet$ContainerName, applied to the ContainerValue column key.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the model by Realm. No need
            // to set again and cause an unnecessary copy of the string to be created.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ContainerValueColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.ContainerValueColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ContainerValueColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ContainerValueColKey, value);
        }
    }

    /**
     * Describes the expected class Container with two string properties, matching the builder
     * capacity of 2; the false flags on each property leave it non-primary, unindexed and
     * nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Container", false, 2, 0);
        builder.addPersistedProperty("", "ContainerName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ContainerValue", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ContainerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ContainerColumnInfo(schemaInfo);
    }

    /**
     * Same name that ContainerColumnInfo looks up in the schema and that ClassNameHelper exposes
     * as a constant.
     */
    public static String getSimpleClassName() {
        return "Container";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Container";
    }

    @SuppressWarnings("cast")
    public static Container createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // No fields are excluded, and the true argument turns on default-value acceptance, so the
        // new managed object starts with its defaults before the JSON overrides them.
        final List<String> excludeFields = Collections.<String> emptyList();
        Container obj = realm.createObjectInternal(Container.class, true, excludeFields);

        // A key absent from the JSON leaves the column as created, while a key present with JSON
        // null writes null; for example, {"ContainerName":null} nulls the name and leaves
        // ContainerValue untouched.
        if (json.has("ContainerName")) {
            if (json.isNull("ContainerName")) {
                ((com_eldatec_smart_sync_models_ContainerRealmProxyInterface) obj).realmSet$ContainerName(null);
            } else {
                ((com_eldatec_smart_sync_models_ContainerRealmProxyInterface) obj).realmSet$ContainerName((String) json.getString("ContainerName"));
            }
        }
        if (json.has("ContainerValue")) {
            if (json.isNull("ContainerValue")) {
                ((com_eldatec_smart_sync_models_ContainerRealmProxyInterface) obj).realmSet$ContainerValue(null);
            } else {
                ((com_eldatec_smart_sync_models_ContainerRealmProxyInterface) obj).realmSet$ContainerValue((String) json.getString("ContainerValue"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static Container createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds an unmanaged Container and copies it into the Realm only after the whole object
        // is read, so an IOException partway through leaves no row behind.
        Container obj = new Container();
        final com_eldatec_smart_sync_models_ContainerRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_ContainerRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ContainerName")) {
                // A JSON null must be consumed with skipValue before the reader moves on, because
                // nextString rejects a null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ContainerName(null);
                } else {
                    objProxy.realmSet$ContainerName((String) reader.nextString());
                }
            } else if (name.equals("ContainerValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ContainerValue(null);
                } else {
                    objProxy.realmSet$ContainerValue((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped whole, nested objects or arrays included, so extra JSON
                // fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The caller receives the managed copy, not the unmanaged object built above.
        return realm.copyToRealm(obj);
    }

    static com_eldatec_smart_sync_models_ContainerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Loads realm, row and column info into the thread-local context, with default values off
        // and no excluded fields, so that the constructor's injection binds to this row. Clearing
        // the context afterwards stops a later construction on this thread from reusing the row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Container.class), false, Collections.<String> emptyList());
        com_eldatec_smart_sync_models_ContainerRealmProxy obj = new com_eldatec_smart_sync_models_ContainerRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static Container copyOrUpdate(Realm realm, ContainerColumnInfo columnInfo,
            Container object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Frozen and unmanaged objects fall through to the cache and copy path. A live managed
        // object in the same Realm file is returned unchanged, and one owned by another thread is
        // rejected.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made during this operation, so a source
        // seen twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Container) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static Container copy(Realm realm, ContainerColumnInfo columnInfo,
            Container newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Container) cachedRealmObject;
        }

        com_eldatec_smart_sync_models_ContainerRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_ContainerRealmProxyInterface) newObject;

        // All column values are gathered in the builder first, and createNewObject writes them
        // into one new row.
        Table table = realm.getTable(Container.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.ContainerNameColKey, realmObjectSource.realmGet$ContainerName());
        builder.addString(columnInfo.ContainerValueColKey, realmObjectSource.realmGet$ContainerValue());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Registering the proxy under its source object lets later lookups in the same cache
        // return this copy instead of creating another row.
        com_eldatec_smart_sync_models_ContainerRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, Container object, Map<RealmModel,Long> cache) {
        // An object already managed by this Realm file gets no new row, and its existing object
        // key is returned; otherwise the row is created and cached before its fields are set.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Container.class);
        long tableNativePtr = table.getNativePtr();
        ContainerColumnInfo columnInfo = (ContainerColumnInfo) realm.getSchema().getColumnInfo(Container.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$ContainerName = ((com_eldatec_smart_sync_models_ContainerRealmProxyInterface) object).realmGet$ContainerName();
        // A null value writes nothing, so the column keeps the value the new row was created with.
        if (realmGet$ContainerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContainerNameColKey, objKey, realmGet$ContainerName, false);
        }
        String realmGet$ContainerValue = ((com_eldatec_smart_sync_models_ContainerRealmProxyInterface) object).realmGet$ContainerValue();
        if (realmGet$ContainerValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContainerValueColKey, objKey, realmGet$ContainerValue, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table, native pointer and column info are resolved once for the whole batch rather than
        // once per object.
        Table table = realm.getTable(Container.class);
        long tableNativePtr = table.getNativePtr();
        ContainerColumnInfo columnInfo = (ContainerColumnInfo) realm.getSchema().getColumnInfo(Container.class);
        Container object = null;
        while (objects.hasNext()) {
            object = (Container) objects.next();
            // Objects already in the cache are skipped, so each distinct object gets one row; for
            // example, an iterator over a, b, a creates two rows.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    // Managed objects from this Realm file are cached under their existing key
                    // instead of getting a new row.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$ContainerName = ((com_eldatec_smart_sync_models_ContainerRealmProxyInterface) object).realmGet$ContainerName();
            if (realmGet$ContainerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ContainerNameColKey, objKey, realmGet$ContainerName, false);
            }
            String realmGet$ContainerValue = ((com_eldatec_smart_sync_models_ContainerRealmProxyInterface) object).realmGet$ContainerValue();
            if (realmGet$ContainerValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ContainerValueColKey, objKey, realmGet$ContainerValue, false);
            }
        }
    }

    /**
     * Same flow as the single-object insert, except that null values are written explicitly as
     * null instead of leaving the column untouched.
     */
    public static long insertOrUpdate(Realm realm, Container object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Container.class);
        long tableNativePtr = table.getNativePtr();
        ContainerColumnInfo columnInfo = (ContainerColumnInfo) realm.getSchema().getColumnInfo(Container.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$ContainerName = ((com_eldatec_smart_sync_models_ContainerRealmProxyInterface) object).realmGet$ContainerName();
        if (realmGet$ContainerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContainerNameColKey, objKey, realmGet$ContainerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContainerNameColKey, objKey, false);
        }
        String realmGet$ContainerValue = ((com_eldatec_smart_sync_models_ContainerRealmProxyInterface) object).realmGet$ContainerValue();
        if (realmGet$ContainerValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContainerValueColKey, objKey, realmGet$ContainerValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContainerValueColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-file skips as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Container.class);
        long tableNativePtr = table.getNativePtr();
        ContainerColumnInfo columnInfo = (ContainerColumnInfo) realm.getSchema().getColumnInfo(Container.class);
        Container object = null;
        while (objects.hasNext()) {
            object = (Container) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$ContainerName = ((com_eldatec_smart_sync_models_ContainerRealmProxyInterface) object).realmGet$ContainerName();
            if (realmGet$ContainerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ContainerNameColKey, objKey, realmGet$ContainerName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ContainerNameColKey, objKey, false);
            }
            String realmGet$ContainerValue = ((com_eldatec_smart_sync_models_ContainerRealmProxyInterface) object).realmGet$ContainerValue();
            if (realmGet$ContainerValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ContainerValueColKey, objKey, realmGet$ContainerValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ContainerValueColKey, objKey, false);
            }
        }
    }

    /**
     * Copies a managed Container into a plain Container down to maxDepth levels; with maxDepth 0,
     * a call at depth 0 copies, while a call at depth 1 returns null.
     */
    public static Container createDetachedCopy(Container realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Container unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Container();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Container) cachedObject.object;
            }
            // Example: for an object cached at minDepth 2 and now reached at depth 1, the check
            // above fails, so the same instance is refilled and minDepth becomes 1; reached at
            // depth 3, it would be returned unchanged.
            unmanagedObject = (Container) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_eldatec_smart_sync_models_ContainerRealmProxyInterface unmanagedCopy = (com_eldatec_smart_sync_models_ContainerRealmProxyInterface) unmanagedObject;
        com_eldatec_smart_sync_models_ContainerRealmProxyInterface realmSource = (com_eldatec_smart_sync_models_ContainerRealmProxyInterface) realmObject;
        Realm baseRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of ContainerName
        unmanagedCopy.realmSet$ContainerName(realmSource.realmGet$ContainerName());

        // Deep copy of ContainerValue
        unmanagedCopy.realmSet$ContainerValue(realmSource.realmGet$ContainerValue());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy prints a fixed text instead of reading columns; a valid one prints like
        // Container = proxy[{ContainerName:box},{ContainerValue:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Container = proxy[");
        {
            stringBuilder.append("{ContainerName:");
            stringBuilder.append(realmGet$ContainerName() != null ? realmGet$ContainerName() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{ContainerValue:");
            stringBuilder.append(realmGet$ContainerValue() != null ? realmGet$ContainerValue() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Null until injection has run; copyOrUpdate and the insert methods read it to find the
        // owning Realm and row.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the Realm path, table name and object key, all of which equals also compares, so
        // equal proxies share a hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 5 gives 5, while key 4294967297 XORs with 1 to
        // give 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain Container never equals a proxy, even when its
        // field values match.
        if (o == null || getClass() != o.getClass()) return false;
        com_eldatec_smart_sync_models_ContainerRealmProxy aContainer = (com_eldatec_smart_sync_models_ContainerRealmProxy)o;

        BaseRealm otherRealm = aContainer.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aContainer.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aContainer.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
