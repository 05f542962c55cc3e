/*
 * Maps the SMDataListMetaData model onto a Realm table with three columns: an integer primary key
 * FID and two nullable strings, FMETHODNAME and attr1. The nested column-info class resolves each
 * column's key from the schema once. Every proxy getter and setter reads or writes its row through
 * those keys after validating the owning Realm. Static helpers build managed objects from a
 * JSONObject or a JsonReader, copy or update unmanaged objects into a Realm, insert objects by
 * writing table cells directly, and make detached unmanaged copies; all of these look up an
 * existing row by FID first. Each proxy created here has the thread's object context set just
 * before its constructor runs and cleared after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.smart.data.model.SMDataListMetaData;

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

@SuppressWarnings("all")
public class com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy extends com.eldatec.smart.smart.data.model.SMDataListMetaData
    implements RealmObjectProxy, com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface {

    /**
     * Holds the column keys for the three persisted fields, resolved by name from the schema;
     * every getter, setter and builder call passes these keys, not column positions, to the table.
     */
    static final class SMDataListMetaDataColumnInfo extends ColumnInfo {
        long FIDColKey;
        long FMETHODNAMEColKey;
        long attr1ColKey;

        SMDataListMetaDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 3 matches the three addColumnDetails calls below, so adding a
            // persisted field means raising both.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SMDataListMetaData");
            this.FIDColKey = addColumnDetails("FID", "FID", objectSchemaInfo);
            this.FMETHODNAMEColKey = addColumnDetails("FMETHODNAME", "FMETHODNAME", objectSchemaInfo);
            this.attr1ColKey = addColumnDetails("attr1", "attr1", objectSchemaInfo);
        }

        /**
         * Builds a mutable or immutable copy of another column info, then copies the three keys
         * across through copy(src, dst).
         */
        SMDataListMetaDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SMDataListMetaDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume this column-info type on each side; any other ColumnInfo subclass
            // throws ClassCastException.
            final SMDataListMetaDataColumnInfo src = (SMDataListMetaDataColumnInfo) rawSrc;
            final SMDataListMetaDataColumnInfo dst = (SMDataListMetaDataColumnInfo) rawDst;
            dst.FIDColKey = src.FIDColKey;
            dst.FMETHODNAMEColKey = src.FMETHODNAMEColKey;
            dst.attr1ColKey = src.attr1ColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once at class load and handed out by getExpectedObjectSchemaInfo, so all callers share
     * one schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext fills them, and the accessors below
     * dereference them without null checks.
     */
    private SMDataListMetaDataColumnInfo columnInfo;
    private ProxyState<com.eldatec.smart.smart.data.model.SMDataListMetaData> proxyState;

    /**
     * Marks construction finished, so later setter calls write to the row instead of taking the
     * under-construction path; this relies on realm$injectObjectContext having already set
     * proxyState from the thread's object context.
     */
    com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once injected, so a second call cannot replace the state of a live proxy.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that the creation sites set just before construction;
        // realm, row, column info, default-value flag and excluded fields all come from it
        // together.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SMDataListMetaDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.eldatec.smart.smart.data.model.SMDataListMetaData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$FID() {
        // Validates the owning Realm before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long, narrowed here to int; a stored value outside int range would
        // wrap.
        return (int) proxyState.getRow$realm().getLong(columnInfo.FIDColKey);
    }

    public void realmSet$FID(int value) {
        // While the proxy is under construction, FID is already set on the row by
        // createObjectInternal or the builder, so a field default is dropped here.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // After construction FID cannot change: once the Realm check passes, every call throws,
        // even with the current value.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'FID' cannot be changed after object was created.");
    }

    public String realmGet$FMETHODNAME() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FMETHODNAMEColKey);
    }

    public void realmSet$FMETHODNAME(String value) {
        // Under construction, a value is written only when the context accepts defaults; the
        // object-context set calls in this class pass false, so there defaults are skipped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true flags this table write as a default value.
                row.getTable().setNull(columnInfo.FMETHODNAMEColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.FMETHODNAMEColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction, the write goes straight to the row; a null value clears the
        // nullable column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FMETHODNAMEColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FMETHODNAMEColKey, value);
    }

    public String realmGet$attr1() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.attr1ColKey);
    }

    public void realmSet$attr1(String value) {
        // Same two paths as realmSet$FMETHODNAME, applied to the attr1 column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr1ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attr1ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr1ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attr1ColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 3 matches the three addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "SMDataListMetaData", false, 3, 0);
        // arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty(NO_ALIAS, "FID", RealmFieldType.INTEGER, true, false, true);
        // Neither string is primary key, indexed or required, so both accept null, which the
        // setters and insertOrUpdate rely on.
        builder.addPersistedProperty(NO_ALIAS, "FMETHODNAME", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "attr1", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Keys are looked up by column name in the given schema, so the result is only valid for the
     * Realm that schema came from.
     */
    public static SMDataListMetaDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SMDataListMetaDataColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "SMDataListMetaData";
    }

    public static final class ClassNameHelper {
        /**
         * Must stay equal to getSimpleClassName and the class name in the schema info above.
         */
        public static final String INTERNAL_CLASS_NAME = "SMDataListMetaData";
    }

    /**
     * With update set, looks up a row whose FID equals the JSON value and wraps it in a proxy;
     * otherwise, or on no match, creates a new object keyed by FID. FMETHODNAME and attr1 are then
     * written only when their keys are present, so absent keys leave existing values alone.
     * Example: {"FID":5,"attr1":null} with update on an existing row 5 clears attr1 and keeps
     * FMETHODNAME.
     */
    @SuppressWarnings("cast")
    public static com.eldatec.smart.smart.data.model.SMDataListMetaData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.eldatec.smart.smart.data.model.SMDataListMetaData obj = null;
        if (update) {
            Table table = realm.getTable(com.eldatec.smart.smart.data.model.SMDataListMetaData.class);
            SMDataListMetaDataColumnInfo columnInfo = (SMDataListMetaDataColumnInfo) realm.getSchema().getColumnInfo(com.eldatec.smart.smart.data.model.SMDataListMetaData.class);
            long pkColumnKey = columnInfo.FIDColKey;
            long rowIndex = Table.NO_MATCH;
            // A null FID skips the lookup, leaving rowIndex at NO_MATCH so the create branch runs.
            if (!json.isNull("FID")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("FID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false flag keeps field defaults from overwriting the existing row while
                    // the proxy is constructed.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.eldatec.smart.smart.data.model.SMDataListMetaData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy();
                } finally {
                    // Cleared in finally so a failed construction does not leave this row in the
                    // thread's context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A missing FID key throws, while an explicit null passes on to createObjectInternal
            // as a null key.
            if (!json.has("FID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'FID'.");
            }
            if (json.isNull("FID")) {
                obj = (com.eldatec.smart.smart.data.model.SMDataListMetaData) realm.createObjectInternal(com.eldatec.smart.smart.data.model.SMDataListMetaData.class, null, true, excludeFields);
            } else {
                // The true flag accepts field defaults for the new object, and the empty
                // excludeFields list skips none of them.
                obj = (com.eldatec.smart.smart.data.model.SMDataListMetaData) realm.createObjectInternal(com.eldatec.smart.smart.data.model.SMDataListMetaData.class, json.getInt("FID"), true, excludeFields);
            }
        }

        final com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface objProxy = (com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) obj;
        // has and isNull differ: a missing key leaves the column untouched, while an explicit null
        // clears it.
        if (json.has("FMETHODNAME")) {
            if (json.isNull("FMETHODNAME")) {
                objProxy.realmSet$FMETHODNAME(null);
            } else {
                objProxy.realmSet$FMETHODNAME((String) json.getString("FMETHODNAME"));
            }
        }
        if (json.has("attr1")) {
            if (json.isNull("attr1")) {
                objProxy.realmSet$attr1(null);
            } else {
                objProxy.realmSet$attr1((String) json.getString("attr1"));
            }
        }
        return obj;
    }

    /**
     * Fills a plain model instance from the stream, then hands it to copyToRealmOrUpdate, so an
     * existing row with the same FID is updated rather than rejected. Unknown names are skipped; a
     * null FID or no FID at all throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static com.eldatec.smart.smart.data.model.SMDataListMetaData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain model instance rather than a proxy, so nothing reaches the Realm until the final
        // copyToRealmOrUpdate.
        final com.eldatec.smart.smart.data.model.SMDataListMetaData obj = new com.eldatec.smart.smart.data.model.SMDataListMetaData();
        final com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface objProxy = (com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("FID")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, leaving the reader positioned
                    // past the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'FID' to null.");
                } else {
                    objProxy.realmSet$FID((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("FMETHODNAME")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$FMETHODNAME(null);
                } else {
                    objProxy.realmSet$FMETHODNAME((String) reader.nextString());
                }
            } else if (name.equals("attr1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr1(null);
                } else {
                    objProxy.realmSet$attr1((String) reader.nextString());
                }
            } else {
                // skipValue also skips nested objects and arrays, so parsing resumes at the next
                // name.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'FID'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy: the context is set immediately before the constructor
     * and cleared right after, so realm$injectObjectContext picks up exactly this row.
     */
    static com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(com.eldatec.smart.smart.data.model.SMDataListMetaData.class), false, Collections.<String>emptyList());
        io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy obj = new io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is a non-frozen proxy of a Realm at the same path, and
     * throws for one from another thread's Realm. Otherwise the cache returns an earlier copy of
     * the same source; with update set, an FID match wraps the existing row and overwrites it
     * through update, and a miss falls through to copy. Example: update true and FID 7 absent, so
     * canUpdate turns false and copy inserts a new row.
     */
    public static com.eldatec.smart.smart.data.model.SMDataListMetaData copyOrUpdate(Realm realm, SMDataListMetaDataColumnInfo columnInfo, com.eldatec.smart.smart.data.model.SMDataListMetaData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (!RealmObject.isFrozen(object)) {
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    // The thread check comes before the path check, so an object of the same file
                    // on another thread still throws.
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return object;
                    }
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made in this call, so each source is
        // copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.eldatec.smart.smart.data.model.SMDataListMetaData) cachedRealmObject;
        }

        com.eldatec.smart.smart.data.model.SMDataListMetaData realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.eldatec.smart.smart.data.model.SMDataListMetaData.class);
            long pkColumnKey = columnInfo.FIDColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) object).realmGet$FID());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy();
                    // Cached before update runs, so a later lookup of the same source in this call
                    // returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the source's three values through an OsObjectBuilder, which receives
     * the import flags, and wraps the row in a proxy.
     */
    public static com.eldatec.smart.smart.data.model.SMDataListMetaData copy(Realm realm, SMDataListMetaDataColumnInfo columnInfo, com.eldatec.smart.smart.data.model.SMDataListMetaData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.eldatec.smart.smart.data.model.SMDataListMetaData) cachedRealmObject;
        }

        com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface realmObjectSource = (com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) newObject;

        Table table = realm.getTable(com.eldatec.smart.smart.data.model.SMDataListMetaData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.FIDColKey, realmObjectSource.realmGet$FID());
        builder.addString(columnInfo.FMETHODNAMEColKey, realmObjectSource.realmGet$FMETHODNAME());
        builder.addString(columnInfo.attr1ColKey, realmObjectSource.realmGet$attr1());

        // Create the underlying object and cache it
        com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached so later references to the same source in this call reuse the new row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into table cells without creating a proxy and returns its object
     * key. A non-frozen proxy of a Realm at the same path just returns its own key. A row with the
     * same FID throws a duplicate primary key exception; otherwise a new row is created with that
     * FID, and null strings are not written.
     */
    public static long insert(Realm realm, com.eldatec.smart.smart.data.model.SMDataListMetaData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.eldatec.smart.smart.data.model.SMDataListMetaData.class);
        long tableNativePtr = table.getNativePtr();
        SMDataListMetaDataColumnInfo columnInfo = (SMDataListMetaDataColumnInfo) realm.getSchema().getColumnInfo(com.eldatec.smart.smart.data.model.SMDataListMetaData.class);
        long pkColumnKey = columnInfo.FIDColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) object).realmGet$FID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) object).realmGet$FID());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with FID already set; the string columns are filled afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) object).realmGet$FID());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the source-to-key mapping before the string writes, for callers that resolve
        // this object later.
        cache.put(object, rowIndex);
        String realmGet$FMETHODNAME = ((com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) object).realmGet$FMETHODNAME();
        if (realmGet$FMETHODNAME != null) {
            // The trailing false writes an ordinary, non-default value.
            Table.nativeSetString(tableNativePtr, columnInfo.FMETHODNAMEColKey, rowIndex, realmGet$FMETHODNAME, false);
        }
        String realmGet$attr1 = ((com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) object).realmGet$attr1();
        if (realmGet$attr1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr1ColKey, rowIndex, realmGet$attr1, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: table, native pointer and column info are fetched once, then each
     * object goes through the same steps. Objects already in the cache are skipped, so a repeated
     * object is written once, while two distinct objects with the same FID throw on the second.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.eldatec.smart.smart.data.model.SMDataListMetaData.class);
        long tableNativePtr = table.getNativePtr();
        SMDataListMetaDataColumnInfo columnInfo = (SMDataListMetaDataColumnInfo) realm.getSchema().getColumnInfo(com.eldatec.smart.smart.data.model.SMDataListMetaData.class);
        long pkColumnKey = columnInfo.FIDColKey;
        com.eldatec.smart.smart.data.model.SMDataListMetaData object = null;
        while (objects.hasNext()) {
            object = (com.eldatec.smart.smart.data.model.SMDataListMetaData) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A proxy of this Realm needs no write; its existing key is recorded so later
                    // references resolve to it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) object).realmGet$FID();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) object).realmGet$FID());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) object).realmGet$FID());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$FMETHODNAME = ((com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) object).realmGet$FMETHODNAME();
            if (realmGet$FMETHODNAME != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.FMETHODNAMEColKey, rowIndex, realmGet$FMETHODNAME, false);
            }
            String realmGet$attr1 = ((com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) object).realmGet$attr1();
            if (realmGet$attr1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr1ColKey, rowIndex, realmGet$attr1, false);
            }
        }
    }

    /**
     * Like insert, but an existing FID row is reused instead of throwing, and both string columns
     * are always written, a null source value clearing the column. Example: row FID 3 holds attr1
     * "a"; inserting FID 3 with attr1 null finds that row and sets attr1 to null.
     */
    public static long insertOrUpdate(Realm realm, com.eldatec.smart.smart.data.model.SMDataListMetaData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.eldatec.smart.smart.data.model.SMDataListMetaData.class);
        long tableNativePtr = table.getNativePtr();
        SMDataListMetaDataColumnInfo columnInfo = (SMDataListMetaDataColumnInfo) realm.getSchema().getColumnInfo(com.eldatec.smart.smart.data.model.SMDataListMetaData.class);
        long pkColumnKey = columnInfo.FIDColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) object).realmGet$FID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) object).realmGet$FID());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) object).realmGet$FID());
        }
        cache.put(object, rowIndex);
        String realmGet$FMETHODNAME = ((com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) object).realmGet$FMETHODNAME();
        if (realmGet$FMETHODNAME != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FMETHODNAMEColKey, rowIndex, realmGet$FMETHODNAME, false);
        } else {
            // Null is written explicitly so a reused row does not keep its old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.FMETHODNAMEColKey, rowIndex, false);
        }
        String realmGet$attr1 = ((com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) object).realmGet$attr1();
        if (realmGet$attr1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr1ColKey, rowIndex, realmGet$attr1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr1ColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; cached objects are skipped, and proxies of this Realm only
     * record their key. Two objects with the same FID land on one row, with the later one's values
     * kept.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.eldatec.smart.smart.data.model.SMDataListMetaData.class);
        long tableNativePtr = table.getNativePtr();
        SMDataListMetaDataColumnInfo columnInfo = (SMDataListMetaDataColumnInfo) realm.getSchema().getColumnInfo(com.eldatec.smart.smart.data.model.SMDataListMetaData.class);
        long pkColumnKey = columnInfo.FIDColKey;
        com.eldatec.smart.smart.data.model.SMDataListMetaData object = null;
        while (objects.hasNext()) {
            object = (com.eldatec.smart.smart.data.model.SMDataListMetaData) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) object).realmGet$FID();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) object).realmGet$FID());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) object).realmGet$FID());
            }
            cache.put(object, rowIndex);
            String realmGet$FMETHODNAME = ((com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) object).realmGet$FMETHODNAME();
            if (realmGet$FMETHODNAME != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.FMETHODNAMEColKey, rowIndex, realmGet$FMETHODNAME, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.FMETHODNAMEColKey, rowIndex, false);
            }
            String realmGet$attr1 = ((com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) object).realmGet$attr1();
            if (realmGet$attr1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr1ColKey, rowIndex, realmGet$attr1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr1ColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, returning null for a null input or past
     * maxDepth. The cache keeps one copy per source, tagged with the shallowest depth seen: a
     * revisit at the same or greater depth reuses it, while a shallower one refills it and lowers
     * minDepth. Example: cached at depth 2, met again at depth 1, so the fields are copied again
     * and minDepth becomes 1.
     */
    public static com.eldatec.smart.smart.data.model.SMDataListMetaData createDetachedCopy(com.eldatec.smart.smart.data.model.SMDataListMetaData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.eldatec.smart.smart.data.model.SMDataListMetaData unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.eldatec.smart.smart.data.model.SMDataListMetaData)cachedObject.object;
            }
            unmanagedObject = (com.eldatec.smart.smart.data.model.SMDataListMetaData)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new com.eldatec.smart.smart.data.model.SMDataListMetaData();
            // Cached before the fields are copied, so a path leading back to this object returns
            // this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface unmanagedCopy = (com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) unmanagedObject;
        com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface realmSource = (com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of FID
        unmanagedCopy.realmSet$FID(realmSource.realmGet$FID());

        // Deep copy of FMETHODNAME
        unmanagedCopy.realmSet$FMETHODNAME(realmSource.realmGet$FMETHODNAME());

        // Deep copy of attr1
        unmanagedCopy.realmSet$attr1(realmSource.realmGet$attr1());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with all three source values through
     * updateExistingTopLevelObject and returns that same proxy. FID is written with the value
     * copyOrUpdate used to find this row, so the key does not change.
     */
    static com.eldatec.smart.smart.data.model.SMDataListMetaData update(Realm realm, SMDataListMetaDataColumnInfo columnInfo, com.eldatec.smart.smart.data.model.SMDataListMetaData realmObject, com.eldatec.smart.smart.data.model.SMDataListMetaData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface realmObjectTarget = (com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) realmObject;
        com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface realmObjectSource = (com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxyInterface) newObject;
        Table table = realm.getTable(com.eldatec.smart.smart.data.model.SMDataListMetaData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.FIDColKey, realmObjectSource.realmGet$FID());
        builder.addString(columnInfo.FMETHODNAMEColKey, realmObjectSource.realmGet$FMETHODNAME());
        builder.addString(columnInfo.attr1ColKey, realmObjectSource.realmGet$attr1());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" instead of reading the row when the proxy is no longer valid;
     * otherwise lists each field, with nulls shown as the text null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SMDataListMetaData = proxy[");
        stringBuilder.append("{FID:");
        stringBuilder.append(realmGet$FID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FMETHODNAME:");
        stringBuilder.append(realmGet$FMETHODNAME() != null ? realmGet$FMETHODNAME() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr1:");
        stringBuilder.append(realmGet$attr1() != null ? realmGet$attr1() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by realm$injectObjectContext, which stays null until that runs.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and object key with the 17/31 scheme; the long key is folded
     * to int by XOR of its high and low halves, so key 5 contributes 5. Equal proxies share all
     * three, so the hash agrees with equals.
     */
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

    /**
     * Equal only when both are proxies of this class with the same Realm path, frozen state, Realm
     * version, table name and object key; a plain model object is never equal to a proxy because
     * the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy aSMDataListMetaData = (com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy)o;

        BaseRealm thisRealm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSMDataListMetaData.proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of one row read at different Realm versions compare unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSMDataListMetaData.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aSMDataListMetaData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
