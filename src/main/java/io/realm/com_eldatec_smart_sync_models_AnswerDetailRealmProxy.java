/*
 * Backs an AnswerDetail with a row in the Realm table named AnswerDetail. Its three nullable
 * string properties, VarName, VarValue and DataListID, map to column keys held in
 * AnswerDetailColumnInfo. Managed reads and writes go through proxyState, which holds the owning
 * Realm and Row, and validate the Realm before touching the row. Static helpers bring data in from
 * a JSONObject, a JsonReader stream, an unmanaged object copied through OsObjectBuilder, or direct
 * native cell writes in insert and insertOrUpdate, each recording source-to-result mappings in a
 * cache the caller supplies. createDetachedCopy goes the other way, and equals and hashCode
 * identify a proxy by Realm path, table name and object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.sync.models.AnswerDetail;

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
 * Extends the model so a managed object can be handed out wherever an AnswerDetail is expected.
 * The static helpers cast plain AnswerDetail instances to the same interface, so one set of
 * accessors serves both managed and unmanaged objects.
 */
public class com_eldatec_smart_sync_models_AnswerDetailRealmProxy extends AnswerDetail
        implements RealmObjectProxy, com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface {

    /**
     * Maps each property to the column key found in the Realm's schema for the AnswerDetail table;
     * every accessor and static writer reads these keys rather than looking columns up by name.
     */
    static final class AnswerDetailColumnInfo extends ColumnInfo {
        long VarNameColKey;
        long VarValueColKey;
        long DataListIDColKey;

        AnswerDetailColumnInfo(OsSchemaInfo schemaInfo) {
            // The column count passed here, three, matches the three addColumnDetails calls below;
            // adding a property means changing both.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AnswerDetail");
            // Each call looks the property up in the object schema and returns its column key; the
            // Java name and the stored name are identical for all three.
            this.VarNameColKey = this.addColumnDetails("VarName", "VarName", objectSchemaInfo);
            this.VarValueColKey = this.addColumnDetails("VarValue", "VarValue", objectSchemaInfo);
            this.DataListIDColKey = this.addColumnDetails("DataListID", "DataListID", objectSchemaInfo);
        }

        /**
         * The base class copies its own state with the mutability flag, then copy(src, this) fills
         * in the three keys, which only this subclass knows about.
         */
        AnswerDetailColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AnswerDetailColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be AnswerDetailColumnInfo, otherwise these casts throw
            // ClassCastException.
            final AnswerDetailColumnInfo src = (AnswerDetailColumnInfo) rawSrc;
            final AnswerDetailColumnInfo dst = (AnswerDetailColumnInfo) rawDst;
            dst.VarNameColKey = src.VarNameColKey;
            dst.VarValueColKey = src.VarValueColKey;
            dst.DataListIDColKey = src.DataListIDColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller: a table with no primary key and
     * three optional string columns.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    @SuppressWarnings("unused")
    private AnswerDetailColumnInfo columnInfo;
    @SuppressWarnings("unused")
    private ProxyState<AnswerDetail> proxyState;

    /**
     * proxyState must already be set when this line runs, or it throws NullPointerException.
     * Marking construction finished moves the setters off the under-construction path and onto
     * normal validated row writes.
     */
    com_eldatec_smart_sync_models_AnswerDetailRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AnswerDetailColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AnswerDetail>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$VarName() {
        // The Realm is validated before every row read, so a stale proxy is caught here rather
        // than at the row access.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VarNameColKey);
    }

    @Override
    public void realmSet$VarName(String value) {
        // While the proxy is still being built, writes go straight to the table through the object
        // key. When the context does not accept default values, as newProxyInstance arranges, they
        // are dropped entirely.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VarNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.VarNameColKey, row.getObjectKey(), value, true);
            return;
        }
        // Once construction is finished the Realm is validated first. Null and non-null values
        // then take separate row calls, because a null string is stored with setNull rather than
        // setString.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VarNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VarNameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$VarValue() {
        // Same validity check as realmGet$VarName, reading the VarValue column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VarValueColKey);
    }

    @Override
    public void realmSet$VarValue(String value) {
        // Same construction-time and null handling as realmSet$VarName, applied to the VarValue
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VarValueColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.VarValueColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VarValueColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VarValueColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$DataListID() {
        // Same validity check as the other getters, reading the DataListID column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DataListIDColKey);
    }

    @Override
    public void realmSet$DataListID(String value) {
        // Same construction-time and null handling as realmSet$VarName, applied to the DataListID
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DataListIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.DataListIDColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DataListIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DataListIDColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts 3 and 0 size the builder for three persisted properties and no computed ones;
        // they must follow any change to the property list below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AnswerDetail", false, 3, 0);
        // The three false flags leave each STRING column without primary key, index or required
        // constraint, so null is a storable value.
        builder.addPersistedProperty("", "VarName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "VarValue", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "DataListID", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, so repeated calls do not rebuild the
     * schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the live schema; the keys it reads are the ones every accessor then uses.
     */
    public static AnswerDetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AnswerDetailColumnInfo(schemaInfo);
    }

    /**
     * Returns the same table name that ClassNameHelper.INTERNAL_CLASS_NAME holds.
     */
    public static String getSimpleClassName() {
        return "AnswerDetail";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AnswerDetail";
    }

    @SuppressWarnings("cast")
    public static AnswerDetail createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        AnswerDetail obj = realm.createObjectInternal(AnswerDetail.class, true, excludeFields);
        final com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface) obj;
        if (json.has("VarName")) {
            if (json.isNull("VarName")) {
                objProxy.realmSet$VarName(null);
            } else {
                objProxy.realmSet$VarName((String) json.getString("VarName"));
            }
        }
        if (json.has("VarValue")) {
            if (json.isNull("VarValue")) {
                objProxy.realmSet$VarValue(null);
            } else {
                objProxy.realmSet$VarValue((String) json.getString("VarValue"));
            }
        }
        if (json.has("DataListID")) {
            if (json.isNull("DataListID")) {
                objProxy.realmSet$DataListID(null);
            } else {
                objProxy.realmSet$DataListID((String) json.getString("DataListID"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static AnswerDetail createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        AnswerDetail obj = new AnswerDetail();
        final com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("VarName")) {
                // peek decides between reading a string and consuming the null token, since
                // nextString throws on a JSON null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VarName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VarName(null);
                }
            } else if (name.equals("VarValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VarValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VarValue(null);
                }
            } else if (name.equals("DataListID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DataListID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DataListID(null);
                }
            } else {
                // Skipping the value of an unknown name keeps the reader positioned on the next
                // name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy that copyToRealm produces, not the unmanaged obj filled above.
        return realm.copyToRealm(obj);
    }

    static com_eldatec_smart_sync_models_AnswerDetailRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The proxy is built without accepting default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // With the false flag, setter calls made while the proxy is still under construction are
        // ignored.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AnswerDetail.class), false, Collections.<String> emptyList());
        com_eldatec_smart_sync_models_AnswerDetailRealmProxy obj = new com_eldatec_smart_sync_models_AnswerDetailRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged when a Realm at the same path already manages it on this
     * thread, and rejects a managed object from another thread. Frozen objects skip this check.
     * Anything else goes through the cache, so an object reached twice in one import maps to a
     * single copy.
     */
    public static AnswerDetail copyOrUpdate(Realm realm, AnswerDetailColumnInfo columnInfo, AnswerDetail object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so an object from another thread throws
                // even when both Realms share a path.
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
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AnswerDetail) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row without checking whether the source is managed. The cache check is
     * repeated so direct callers also get one copy per source object.
     */
    public static AnswerDetail copy(Realm realm, AnswerDetailColumnInfo columnInfo, AnswerDetail newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AnswerDetail) cachedRealmObject;
        }

        final com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface) newObject;

        Table table = realm.getTable(AnswerDetail.class);
        // Values are gathered first and written in the single createNewObject call; flags are
        // passed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.VarNameColKey, realmObjectSource.realmGet$VarName());
        builder.addString(columnInfo.VarValueColKey, realmObjectSource.realmGet$VarValue());
        builder.addString(columnInfo.DataListIDColKey, realmObjectSource.realmGet$DataListID());

        // Create the underlying object and cache it
        com_eldatec_smart_sync_models_AnswerDetailRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching before returning lets later references to the same source resolve to this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes a new row through native table calls without building a proxy, and returns the new
     * object key. An object already managed at the same Realm path returns its existing key
     * instead. A null property is simply not written, so that cell stays as the new row created
     * it.
     */
    public static long insert(Realm realm, AnswerDetail object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // Only the Realm path decides whether the object is already stored here.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AnswerDetail.class);
        // The native pointer and column info are fetched once and reused for each cell write.
        long tableNativePtr = table.getNativePtr();
        AnswerDetailColumnInfo columnInfo = (AnswerDetailColumnInfo) realm.getSchema().getColumnInfo(AnswerDetail.class);
        long key = OsObject.createRow(table);
        // Recorded so later references to this object in the same operation reuse the key.
        cache.put(object, key);
        String realmGet$VarName = ((com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface) object).realmGet$VarName();
        if (realmGet$VarName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VarNameColKey, key, realmGet$VarName, false);
        }
        String realmGet$VarValue = ((com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface) object).realmGet$VarValue();
        if (realmGet$VarValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VarValueColKey, key, realmGet$VarValue, false);
        }
        String realmGet$DataListID = ((com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface) object).realmGet$DataListID();
        if (realmGet$DataListID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DataListIDColKey, key, realmGet$DataListID, false);
        }
        return key;
    }

    /**
     * Batch form of insert: the table, pointer and column info are looked up once. Objects already
     * in the cache are skipped, so a duplicate in the iterator yields one row. Each element must
     * be an AnswerDetail or the cast throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AnswerDetail.class);
        long tableNativePtr = table.getNativePtr();
        AnswerDetailColumnInfo columnInfo = (AnswerDetailColumnInfo) realm.getSchema().getColumnInfo(AnswerDetail.class);
        while (objects.hasNext()) {
            AnswerDetail object = (AnswerDetail) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    // A managed object from the same Realm adds its existing key to the cache and
                    // creates no row.
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())){
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long key = OsObject.createRow(table);
                cache.put(object, key);
                String realmGet$VarName = ((com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface) object).realmGet$VarName();
                if (realmGet$VarName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VarNameColKey, key, realmGet$VarName, false);
                }
                String realmGet$VarValue = ((com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface) object).realmGet$VarValue();
                if (realmGet$VarValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VarValueColKey, key, realmGet$VarValue, false);
                }
                String realmGet$DataListID = ((com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface) object).realmGet$DataListID();
                if (realmGet$DataListID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DataListIDColKey, key, realmGet$DataListID, false);
                }
            }
        }
    }

    /**
     * Same flow as insert, except that a null property is written explicitly with nativeSetNull,
     * so every column of the new row receives a value.
     */
    public static long insertOrUpdate(Realm realm, AnswerDetail object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AnswerDetail.class);
        long tableNativePtr = table.getNativePtr();
        AnswerDetailColumnInfo columnInfo = (AnswerDetailColumnInfo) realm.getSchema().getColumnInfo(AnswerDetail.class);
        long key = OsObject.createRow(table);
        cache.put(object, key);
        String realmGet$VarName = ((com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface) object).realmGet$VarName();
        if (realmGet$VarName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VarNameColKey, key, realmGet$VarName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VarNameColKey, key, false);
        }
        String realmGet$VarValue = ((com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface) object).realmGet$VarValue();
        if (realmGet$VarValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VarValueColKey, key, realmGet$VarValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VarValueColKey, key, false);
        }
        String realmGet$DataListID = ((com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface) object).realmGet$DataListID();
        if (realmGet$DataListID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DataListIDColKey, key, realmGet$DataListID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DataListIDColKey, key, false);
        }
        return key;
    }

    /**
     * Batch form of insertOrUpdate, with the same lookups done once and the same cache-based
     * skipping of duplicates as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AnswerDetail.class);
        long tableNativePtr = table.getNativePtr();
        AnswerDetailColumnInfo columnInfo = (AnswerDetailColumnInfo) realm.getSchema().getColumnInfo(AnswerDetail.class);
        while (objects.hasNext()) {
            AnswerDetail object = (AnswerDetail) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())){
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long key = OsObject.createRow(table);
                cache.put(object, key);
                String realmGet$VarName = ((com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface) object).realmGet$VarName();
                if (realmGet$VarName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VarNameColKey, key, realmGet$VarName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VarNameColKey, key, false);
                }
                String realmGet$VarValue = ((com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface) object).realmGet$VarValue();
                if (realmGet$VarValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VarValueColKey, key, realmGet$VarValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VarValueColKey, key, false);
                }
                String realmGet$DataListID = ((com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface) object).realmGet$DataListID();
                if (realmGet$DataListID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DataListIDColKey, key, realmGet$DataListID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DataListIDColKey, key, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy, returning null past maxDepth or for a null input. The cache
     * records each source's copy and the shallowest depth it was reached at. A repeat visit at the
     * same or greater depth returns the cached copy; a shallower one refills the same instance.
     * For example, seen first at depth 2 and then at 1, the second call sets minDepth to 1 and
     * copies the values again.
     */
    public static AnswerDetail createDetachedCopy(AnswerDetail realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AnswerDetail unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AnswerDetail();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AnswerDetail) cachedObject.object;
            }
            unmanagedObject = (AnswerDetail) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface unmanagedCopy = (com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface) unmanagedObject;
        final com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface realmSource = (com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface) realmObject;
        Realm proxyRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // These getters run on the managed source, so each one validates its Realm before the
        // value is copied.
        unmanagedCopy.realmSet$VarName(realmSource.realmGet$VarName());
        unmanagedCopy.realmSet$VarValue(realmSource.realmGet$VarValue());
        unmanagedCopy.realmSet$DataListID(realmSource.realmGet$DataListID());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // An object that fails RealmObject.isValid prints a fixed marker instead of reading cells.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as AnswerDetail = proxy[{VarName:a},{VarValue:null},{DataListID:x}],
        // where a null property prints as the word null.
        StringBuilder stringBuilder = new StringBuilder("AnswerDetail = proxy[");
        stringBuilder.append("{VarName:");
        stringBuilder.append(realmGet$VarName() != null ? realmGet$VarName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VarValue:");
        stringBuilder.append(realmGet$VarValue() != null ? realmGet$VarValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DataListID:");
        stringBuilder.append(realmGet$DataListID() != null ? realmGet$DataListID() : "null");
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
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means a proxy never equals a plain unmanaged AnswerDetail.
        if (o == null || getClass() != o.getClass()) return false;
        com_eldatec_smart_sync_models_AnswerDetailRealmProxy aAnswerDetail = (com_eldatec_smart_sync_models_AnswerDetailRealmProxy)o;

        BaseRealm otherRealm = aAnswerDetail.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        // Null-aware comparison in which two null paths count as equal; the table name check below
        // works the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (otherRealm.isFrozen() != proxyState.getRealm$realm().isFrozen()) return false;
        if (!otherRealm.sharedRealm.getVersionID().equals(proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAnswerDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aAnswerDetail.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
