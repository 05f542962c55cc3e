/*
 * Binds the SyncUploadResponse model to a Realm row with four columns: an integer primary key Id,
 * a Payload list of links to SyncResponseModel rows, a required integer StatusCode and a nullable
 * string StatusDescription. Each accessor reads or writes the bound row through a ProxyState that
 * realm$injectObjectContext fills from the thread-local object context, so every proxy is
 * constructed between setting and clearing that context. The static methods bring data in from a
 * JSON object or stream, by copying or updating model objects (copyOrUpdate chooses between copy
 * and update), or by writing straight to the native table (insert and insertOrUpdate).
 * createDetachedCopy goes the other way and builds unmanaged copies. The copy, insert and detach
 * paths pass an identity cache keyed by the source object, so an object met twice maps to one row
 * or copy and link cycles end.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.sync.models.SyncResponseModel;
import com.eldatec.smart.sync.models.SyncUploadResponse;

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

@SuppressWarnings("all")
public class com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy extends SyncUploadResponse
    implements RealmObjectProxy, com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface {

    /**
     * Holds the column keys of the four persisted properties, resolved against the live schema, so
     * that accessors can address cells without looking names up on every call.
     */
    static final class SyncUploadResponseColumnInfo extends ColumnInfo {
        /**
         * One key per property, filled by the schema constructor or copied from another instance
         * by copy(ColumnInfo, ColumnInfo).
         */
        long IdColKey;
        long PayloadColKey;
        long StatusCodeColKey;
        long StatusDescriptionColKey;

        /**
         * super(4) sizes the base class for exactly four columns. Each addColumnDetails call maps
         * a Java field name to its internal column name, and the two names are identical here.
         */
        SyncUploadResponseColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SyncUploadResponse");
            this.IdColKey = addColumnDetails("Id", "Id", objectSchemaInfo);
            this.PayloadColKey = addColumnDetails("Payload", "Payload", objectSchemaInfo);
            this.StatusCodeColKey = addColumnDetails("StatusCode", "StatusCode", objectSchemaInfo);
            this.StatusDescriptionColKey = addColumnDetails("StatusDescription", "StatusDescription", objectSchemaInfo);
        }

        /**
         * The base constructor records the mutability flag, and copy(src, this) then duplicates
         * the four keys. Without that call the new instance would keep its keys at zero.
         */
        SyncUploadResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SyncUploadResponseColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be of this type, because the casts throw ClassCastException for any
         * other ColumnInfo subclass.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SyncUploadResponseColumnInfo src = (SyncUploadResponseColumnInfo) rawSrc;
            final SyncUploadResponseColumnInfo dst = (SyncUploadResponseColumnInfo) rawDst;
            dst.IdColKey = src.IdColKey;
            dst.PayloadColKey = src.PayloadColKey;
            dst.StatusCodeColKey = src.StatusCodeColKey;
            dst.StatusDescriptionColKey = src.StatusDescriptionColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, by createExpectedObjectSchemaInfo, and then shared by every
     * caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState are assigned only in realm$injectObjectContext. PayloadRealmList
     * starts null and is filled on the first Payload read.
     */
    private SyncUploadResponseColumnInfo columnInfo;
    private ProxyState<SyncUploadResponse> proxyState;
    private RealmList<SyncResponseModel> PayloadRealmList;

    /**
     * proxyState is assigned only by realm$injectObjectContext, so that method must already have
     * run during superclass construction, or this line throws NullPointerException. Marking
     * construction finished switches the setters from their default-value branch to plain row
     * writes.
     */
    com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs once per instance, and a second call returns early because proxyState is already set.
     * It copies the Realm, row, column info, accept-default flag and excluded fields from the
     * thread-local context, so callers must set that context before `new` and clear it afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SyncUploadResponseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SyncUploadResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$Id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.IdColKey);
    }

    /**
     * During construction the value is ignored, because the row is created with its primary key
     * already in place (see createObjectInternal and createRowWithPrimaryKey). After construction
     * any call fails: the validity check runs first, then RealmException is thrown
     * unconditionally.
     */
    @Override
    public void realmSet$Id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'Id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<SyncResponseModel> realmGet$Payload() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (PayloadRealmList != null) {
            return PayloadRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.PayloadColKey);
            PayloadRealmList = new RealmList<SyncResponseModel>(SyncResponseModel.class, osList, proxyState.getRealm$realm());
            return PayloadRealmList;
        }
    }

    /**
     * Replaces the row's Payload links with the elements of value. During construction the write
     * is skipped when default values are not accepted or when "Payload" is listed in
     * excludeFields. createOrUpdateUsingJsonObject lists it there when the JSON carries Payload,
     * and then writes the JSON value itself afterwards.
     */
    @Override
    public void realmSet$Payload(RealmList<SyncResponseModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Payload")) {
                return;
            }
            // An unmanaged input list is rebuilt before writing. Null and already managed elements
            // are kept as they are, and each unmanaged element is stored through
            // copyToRealmOrUpdate. For example, [managedA, plainB] becomes [managedA, managed copy
            // of plainB].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SyncResponseModel> original = value;
                value = new RealmList<SyncResponseModel>();
                for (SyncResponseModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Construction-time calls that pass the checks above also fall through to here, so the
        // links are written in both cases.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.PayloadColKey);
        // When lengths match, each slot is overwritten in place. For example, with 3 new items and
        // 3 existing links, setRow runs for indexes 0, 1 and 2. Otherwise the list is emptied and
        // refilled, so 2 new items over 5 links leaves exactly 2.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input
            // list is a filtered view of the same list.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SyncResponseModel linkedObject = value.get(i);
                // Each element is checked before its row key is read. The cast to RealmObjectProxy
                // needs the element to be a managed proxy.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            modelList.removeAll();
            // removeAll has already run, so a null value leaves the row with an empty Payload list
            // rather than keeping the old links.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SyncResponseModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$StatusCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.StatusCodeColKey);
    }

    /**
     * During construction the value is written through the table with the default flag set to
     * true, so it is stored as a default value. After construction it is a direct row write. When
     * accept-default is false, the construction-time call does nothing.
     */
    @Override
    public void realmSet$StatusCode(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.StatusCodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.StatusCodeColKey, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$StatusDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StatusDescriptionColKey);
    }

    /**
     * Follows the same construction-time and normal split as the StatusCode setter. A null value
     * becomes setNull on the cell instead of a string write, because this column is declared
     * nullable.
     */
    @Override
    public void realmSet$StatusDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StatusDescriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.StatusDescriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StatusDescriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.StatusDescriptionColKey, value);
    }

    /**
     * Declares the schema this class expects: four persisted properties and no computed ones. The
     * boolean flags given to addPersistedProperty are primary key, indexed and required. Id is the
     * required integer primary key, StatusCode is a required integer, StatusDescription is an
     * optional string, and Payload is a list of links to SyncResponseModel.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SyncUploadResponse", false, 4, 0);
        builder.addPersistedProperty("", "Id", RealmFieldType.INTEGER,  true, false, true);
        builder.addPersistedLinkProperty("", "Payload", RealmFieldType.LIST, "SyncResponseModel");
        builder.addPersistedProperty("", "StatusCode", RealmFieldType.INTEGER,  false, false, true);
        builder.addPersistedProperty("", "StatusDescription", RealmFieldType.STRING,  false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema. The result is what copyOrUpdate, copy and
     * update receive as columnInfo.
     */
    public static SyncUploadResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SyncUploadResponseColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "SyncUploadResponse";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SyncUploadResponse";
    }

    /**
     * With update set, an existing row whose Id matches json.Id is reused. Otherwise a new object
     * is created with that Id, and a missing "Id" key throws. Only keys present in the JSON are
     * then applied. For example, {"Id":5,"StatusCode":200} with update set and row 5 existing
     * changes only StatusCode, leaving Payload and StatusDescription as stored.
     */
    @SuppressWarnings("cast")
    public static SyncUploadResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(SyncUploadResponse.class);
            long colKey = ((SyncUploadResponseColumnInfo) realm.getSchema().getColumnInfo(SyncUploadResponse.class)).IdColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null Id skips the lookup, so rowIndex stays NO_MATCH and the method falls
            // through to creation.
            if (!json.isNull("Id")) {
                rowIndex = table.findFirstLong(colKey, json.getLong("Id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context binds the proxy under construction to the found row. The finally
                    // block clears it even if construction throws, so the binding cannot leak into
                    // the next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SyncUploadResponse.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding Payload stops the construction-time setter from writing the model's
            // default list. The JSON value is applied further down instead.
            if (json.has("Payload")) {
                excludeFields.add("Payload");
            }
            if (json.has("Id")) {
                if (json.isNull("Id")) {
                    obj = (io.realm.com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy) realm.createObjectInternal(SyncUploadResponse.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy) realm.createObjectInternal(SyncUploadResponse.class, json.getInt("Id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
            }
        }

        final com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) obj;
        if (json.has("Payload")) {
            if (json.isNull("Payload")) {
                objProxy.realmSet$Payload(null);
            } else {
                // The existing links are cleared first, so the result holds exactly the JSON
                // array's elements, in order. Each element is created or updated by the
                // SyncResponseModel proxy's JSON method, using the same update flag.
                objProxy.realmGet$Payload().clear();
                JSONArray array = json.getJSONArray("Payload");
                for (int i = 0; i < array.length(); i++) {
                    SyncResponseModel item = com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$Payload().add(item);
                }
            }
        }
        if (json.has("StatusCode")) {
            if (json.isNull("StatusCode")) {
                // StatusCode is a required column, so an explicit JSON null is rejected rather
                // than stored.
                throw new IllegalArgumentException("Trying to set non-nullable field 'StatusCode' to null.");
            } else {
                objProxy.realmSet$StatusCode((int) json.getInt("StatusCode"));
            }
        }
        if (json.has("StatusDescription")) {
            if (json.isNull("StatusDescription")) {
                objProxy.realmSet$StatusDescription(null);
            } else {
                objProxy.realmSet$StatusDescription((String) json.getString("StatusDescription"));
            }
        }
        return obj;
    }

    /**
     * Reads the stream into a plain unmanaged SyncUploadResponse, so the setters called here are
     * the model's own and realmSet$Id does not throw. Keys may arrive in any order, and unknown
     * keys are skipped. The finished object goes through copyToRealmOrUpdate, so an existing row
     * with the same Id is updated rather than duplicated.
     */
    @SuppressWarnings("cast")
    public static SyncUploadResponse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final SyncUploadResponse obj = new SyncUploadResponse();
        final com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Id")) {
                // skipValue consumes the null token before the exception is thrown, leaving the
                // reader past that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Id' to null.");
                } else {
                    objProxy.realmSet$Id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("Payload")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Payload(null);
                } else {
                    // A fresh list is set first so that the elements parsed from the array can be
                    // appended to it one by one. Each element is parsed by the SyncResponseModel
                    // proxy's createUsingJsonStream.
                    objProxy.realmSet$Payload(new RealmList<SyncResponseModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SyncResponseModel item = com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$Payload().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("StatusCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'StatusCode' to null.");
                } else {
                    objProxy.realmSet$StatusCode((int) reader.nextInt());
                }
            } else if (name.equals("StatusDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$StatusDescription(null);
                } else {
                    objProxy.realmSet$StatusDescription((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after the whole object has been read, because Id may be the last
        // key. An object with no Id key at all is rejected here.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set with accept-default false and no
     * excluded fields, so no construction-time setter writes to the row. Clearing the context
     * afterwards stops the next construction on this thread from seeing this row.
     */
    static com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SyncUploadResponse.class), false, Collections.<String>emptyList());
        com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy obj = new com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An object already managed by a Realm at the same path, and not frozen, is returned
     * unchanged. A managed object from a Realm on another thread is rejected. Otherwise the cache
     * is consulted, then the row is looked up by Id when update is set. For example, with update
     * set and no row for Id 7, canUpdate becomes false and copy runs, still passing update on to
     * the Payload elements.
     */
    public static SyncUploadResponse copyOrUpdate(Realm realm, SyncUploadResponseColumnInfo columnInfo, SyncUploadResponse object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives in this Realm, so no copy is
                // needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this source object was already copied or updated during this call
        // tree, for example through a link cycle. The earlier result is reused so that one source
        // never produces two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SyncUploadResponse) cachedRealmObject;
        }

        SyncUploadResponse realmObject = null;
        boolean canUpdate = update;
        if (update) {
            Table table = realm.getTable(SyncUploadResponse.class);
            long pkColumnKey = columnInfo.IdColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$Id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy();
                    // Caching before update runs lets any Payload element that links back to this
                    // object resolve to this proxy instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the matched row. copy creates a new row, which fails inside
        // OsObjectBuilder if the Id is already taken.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the three scalar columns in one OsObjectBuilder call, creates the row and caches its
     * proxy, and only then fills Payload. For example, if a Payload element links back to
     * newObject, the recursion finds the cached proxy and stops.
     */
    public static SyncUploadResponse copy(Realm realm, SyncUploadResponseColumnInfo columnInfo, SyncUploadResponse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SyncUploadResponse) cachedRealmObject;
        }

        com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) newObject;
        Table table = realm.getTable(SyncUploadResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.IdColKey, realmObjectSource.realmGet$Id());
        builder.addInteger(columnInfo.StatusCodeColKey, realmObjectSource.realmGet$StatusCode());
        builder.addString(columnInfo.StatusDescriptionColKey, realmObjectSource.realmGet$StatusDescription());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<SyncResponseModel> PayloadList = realmObjectSource.realmGet$Payload();
        if (PayloadList != null) {
            RealmList<SyncResponseModel> PayloadManagedList = realmObjectCopy.realmGet$Payload();
            // The list of the newly created row is cleared before it is filled, so only the
            // source's elements are linked, in source order.
            PayloadManagedList.clear();
            for (int i = 0; i < PayloadList.size(); i++) {
                SyncResponseModel PayloadItem = PayloadList.get(i);
                SyncResponseModel cachePayload = (SyncResponseModel) cache.get(PayloadItem);
                if (cachePayload != null) {
                    PayloadManagedList.add(cachePayload);
                } else {
                    // Elements not yet seen are copied or updated through the SyncResponseModel
                    // proxy, using the same update flag, cache and flags as this call.
                    PayloadManagedList.add(com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.SyncResponseModelColumnInfo) realm.getSchema().getColumnInfo(SyncResponseModel.class), PayloadItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object straight into the native table and returns its object key. An object
     * already managed by this Realm only has its key returned. An existing row with the same Id
     * makes throwDuplicatePrimaryKeyException throw, so insert never overwrites a row. The object
     * is cached before its Payload elements are inserted, so a link back to it reuses the new key.
     */
    public static long insert(Realm realm, SyncUploadResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SyncUploadResponse.class);
        long tableNativePtr = table.getNativePtr();
        SyncUploadResponseColumnInfo columnInfo = (SyncUploadResponseColumnInfo) realm.getSchema().getColumnInfo(SyncUploadResponse.class);
        long pkColumnKey = columnInfo.IdColKey;
        long rowIndex = Table.NO_MATCH;
        // The boxed Id is kept so it can appear in the duplicate-key exception.
        Object primaryKeyValue = ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$Id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$Id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$Id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        RealmList<SyncResponseModel> PayloadList = ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$Payload();
        if (PayloadList != null) {
            OsList PayloadOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.PayloadColKey);
            for (SyncResponseModel PayloadItem : PayloadList) {
                Long cacheItemIndexPayload = cache.get(PayloadItem);
                if (cacheItemIndexPayload == null) {
                    cacheItemIndexPayload = com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.insert(realm, PayloadItem, cache);
                }
                // Cached elements reuse their recorded key. Any other element is inserted through
                // the SyncResponseModel proxy and appended in iteration order.
                PayloadOsList.addRow(cacheItemIndexPayload);
            }
        }
        // The final false argument marks the write as an ordinary value, not a default one. A null
        // StatusDescription is simply not written, so the new row keeps the column's initial
        // value.
        Table.nativeSetLong(tableNativePtr, columnInfo.StatusCodeColKey, rowIndex, ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$StatusCode(), false);
        String realmGet$StatusDescription = ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$StatusDescription();
        if (realmGet$StatusDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusDescriptionColKey, rowIndex, realmGet$StatusDescription, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert logic to each element, with the table, pointer and column
     * info resolved once for the whole batch. Objects already in the cache are skipped, and
     * managed objects of this Realm are only recorded by their key. A duplicate Id still throws
     * part way through, after earlier elements were written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SyncUploadResponse.class);
        long tableNativePtr = table.getNativePtr();
        SyncUploadResponseColumnInfo columnInfo = (SyncUploadResponseColumnInfo) realm.getSchema().getColumnInfo(SyncUploadResponse.class);
        long pkColumnKey = columnInfo.IdColKey;
        SyncUploadResponse object = null;
        while (objects.hasNext()) {
            object = (SyncUploadResponse) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$Id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$Id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$Id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<SyncResponseModel> PayloadList = ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$Payload();
                if (PayloadList != null) {
                    OsList PayloadOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.PayloadColKey);
                    for (SyncResponseModel PayloadItem : PayloadList) {
                        Long cacheItemIndexPayload = cache.get(PayloadItem);
                        if (cacheItemIndexPayload == null) {
                            cacheItemIndexPayload = com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.insert(realm, PayloadItem, cache);
                        }
                        PayloadOsList.addRow(cacheItemIndexPayload);
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.StatusCodeColKey, rowIndex, ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$StatusCode(), false);
                String realmGet$StatusDescription = ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$StatusDescription();
                if (realmGet$StatusDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusDescriptionColKey, rowIndex, realmGet$StatusDescription, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same Id is reused instead of raising an error, and every
     * column is overwritten. For example, if the stored StatusDescription is "ok" and the object's
     * is null, the cell becomes null. Payload follows the same in-place or clear-and-refill rule
     * as realmSet$Payload.
     */
    public static long insertOrUpdate(Realm realm, SyncUploadResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SyncUploadResponse.class);
        long tableNativePtr = table.getNativePtr();
        SyncUploadResponseColumnInfo columnInfo = (SyncUploadResponseColumnInfo) realm.getSchema().getColumnInfo(SyncUploadResponse.class);
        long pkColumnKey = columnInfo.IdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$Id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$Id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$Id());
        }
        cache.put(object, rowIndex);
        // The list is opened even when the object's Payload is null. In that case the else branch
        // empties it, so a null Payload clears all stored links.
        OsList PayloadOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.PayloadColKey);
        RealmList<SyncResponseModel> PayloadList = ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$Payload();
        if (PayloadList != null && PayloadList.size() == PayloadOsList.size()) {
            int objectsCount = PayloadList.size();
            for (int i = 0; i < objectsCount; i++) {
                SyncResponseModel PayloadItem = PayloadList.get(i);
                Long cacheItemIndexPayload = cache.get(PayloadItem);
                if (cacheItemIndexPayload == null) {
                    cacheItemIndexPayload = com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.insertOrUpdate(realm, PayloadItem, cache);
                }
                // Linked elements are inserted or updated through the SyncResponseModel proxy, so
                // changes to existing element rows are written too.
                PayloadOsList.setRow(i, cacheItemIndexPayload);
            }
        } else {
            PayloadOsList.removeAll();
            if (PayloadList != null) {
                for (SyncResponseModel PayloadItem : PayloadList) {
                    Long cacheItemIndexPayload = cache.get(PayloadItem);
                    if (cacheItemIndexPayload == null) {
                        cacheItemIndexPayload = com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.insertOrUpdate(realm, PayloadItem, cache);
                    }
                    PayloadOsList.addRow(cacheItemIndexPayload);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.StatusCodeColKey, rowIndex, ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$StatusCode(), false);
        String realmGet$StatusDescription = ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$StatusDescription();
        if (realmGet$StatusDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusDescriptionColKey, rowIndex, realmGet$StatusDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StatusDescriptionColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate logic to each element, with table, pointer and
     * column info resolved once. Objects already in the cache are skipped, and managed objects of
     * this Realm are only recorded by their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SyncUploadResponse.class);
        long tableNativePtr = table.getNativePtr();
        SyncUploadResponseColumnInfo columnInfo = (SyncUploadResponseColumnInfo) realm.getSchema().getColumnInfo(SyncUploadResponse.class);
        long pkColumnKey = columnInfo.IdColKey;
        SyncUploadResponse object = null;
        while (objects.hasNext()) {
            object = (SyncUploadResponse) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$Id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$Id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$Id());
                }
                cache.put(object, rowIndex);
                OsList PayloadOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.PayloadColKey);
                RealmList<SyncResponseModel> PayloadList = ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$Payload();
                if (PayloadList != null && PayloadList.size() == PayloadOsList.size()) {
                    int objectsCount = PayloadList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        SyncResponseModel PayloadItem = PayloadList.get(i);
                        Long cacheItemIndexPayload = cache.get(PayloadItem);
                        if (cacheItemIndexPayload == null) {
                            cacheItemIndexPayload = com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.insertOrUpdate(realm, PayloadItem, cache);
                        }
                        PayloadOsList.setRow(i, cacheItemIndexPayload);
                    }
                } else {
                    PayloadOsList.removeAll();
                    if (PayloadList != null) {
                        for (SyncResponseModel PayloadItem : PayloadList) {
                            Long cacheItemIndexPayload = cache.get(PayloadItem);
                            if (cacheItemIndexPayload == null) {
                                cacheItemIndexPayload = com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.insertOrUpdate(realm, PayloadItem, cache);
                            }
                            PayloadOsList.addRow(cacheItemIndexPayload);
                        }
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.StatusCodeColKey, rowIndex, ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$StatusCode(), false);
                String realmGet$StatusDescription = ((com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) object).realmGet$StatusDescription();
                if (realmGet$StatusDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusDescriptionColKey, rowIndex, realmGet$StatusDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StatusDescriptionColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy limited to maxDepth link levels. It returns null when currentDepth
     * exceeds maxDepth or the source is null. The cache stores the shallowest depth at which each
     * object was copied. A later visit at the same or greater depth reuses that copy, while a
     * shallower visit refills it so that more levels get copied.
     */
    public static SyncUploadResponse createDetachedCopy(SyncUploadResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SyncUploadResponse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SyncUploadResponse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SyncUploadResponse) cachedObject.object;
            }
            unmanagedObject = (SyncUploadResponse) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface unmanagedCopy = (com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) unmanagedObject;
        com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface realmSource = (com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) realmObject;
        Realm realmSourceRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of Id
        unmanagedCopy.realmSet$Id(realmSource.realmGet$Id());
        // Deep copy of Payload
        if (currentDepth == maxDepth) {
            // At the depth limit Payload is set to null rather than to an empty list, so a caller
            // can tell a list that was cut off from one that is really empty.
            unmanagedCopy.realmSet$Payload(null);
        } else {
            RealmList<SyncResponseModel> managedPayloadList = realmSource.realmGet$Payload();
            RealmList<SyncResponseModel> unmanagedPayloadList = new RealmList<SyncResponseModel>();
            unmanagedCopy.realmSet$Payload(unmanagedPayloadList);
            // Each Payload element is copied at one level deeper. For example, with maxDepth 1 a
            // top-level call copies the elements at depth 1, and their own links are cut off.
            int nextDepth = currentDepth + 1;
            int size = managedPayloadList.size();
            for (int i = 0; i < size; i++) {
                SyncResponseModel item = com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.createDetachedCopy(managedPayloadList.get(i), nextDepth, maxDepth, cache);
                unmanagedPayloadList.add(item);
            }
        }
        // Deep copy of StatusCode
        unmanagedCopy.realmSet$StatusCode(realmSource.realmGet$StatusCode());
        // Deep copy of StatusDescription
        unmanagedCopy.realmSet$StatusDescription(realmSource.realmGet$StatusDescription());
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row matched by Id with the source's values, through
     * a single OsObjectBuilder call. Each Payload element is copied or updated with update forced
     * to true, and a null source Payload is written as an empty list. The returned value is the
     * proxy passed in as realmObject, now showing the new values.
     */
    static SyncUploadResponse update(Realm realm, SyncUploadResponseColumnInfo columnInfo, SyncUploadResponse realmObject, SyncUploadResponse newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface realmObjectTarget = (com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) realmObject;
        com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface) newObject;
        Table table = realm.getTable(SyncUploadResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.IdColKey, realmObjectSource.realmGet$Id());

        // Linked Payload objects are copied or updated before being written
        RealmList<SyncResponseModel> PayloadList = realmObjectSource.realmGet$Payload();
        if (PayloadList != null) {
            RealmList<SyncResponseModel> PayloadManagedCopy = new RealmList<SyncResponseModel>();
            for (int i = 0; i < PayloadList.size(); i++) {
                SyncResponseModel PayloadItem = PayloadList.get(i);
                SyncResponseModel cachePayload = (SyncResponseModel) cache.get(PayloadItem);
                if (cachePayload != null) {
                    PayloadManagedCopy.add(cachePayload);
                } else {
                    PayloadManagedCopy.add(com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.SyncResponseModelColumnInfo) realm.getSchema().getColumnInfo(SyncResponseModel.class), PayloadItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.PayloadColKey, PayloadManagedCopy);
        } else {
            builder.addObjectList(columnInfo.PayloadColKey, new RealmList<SyncResponseModel>());
        }
        builder.addInteger(columnInfo.StatusCodeColKey, realmObjectSource.realmGet$StatusCode());
        builder.addString(columnInfo.StatusDescriptionColKey, realmObjectSource.realmGet$StatusDescription());

        // Writes the collected values into the existing row found by the Id added above. The row
        // must already exist, which copyOrUpdate ensures by calling this method only after a
        // successful lookup.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or closed Realm yields the fixed text instead of throwing from the
        // getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SyncUploadResponse = proxy[");
        stringBuilder.append("{Id:");
        stringBuilder.append(realmGet$Id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Payload:");
        // Only the size of the Payload list is shown, for example
        // "RealmList<SyncResponseModel>[3]", not its elements.
        stringBuilder.append("RealmList<SyncResponseModel>[").append(realmGet$Payload().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StatusCode:");
        stringBuilder.append(realmGet$StatusCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StatusDescription:");
        stringBuilder.append(realmGet$StatusDescription() != null ? realmGet$StatusDescription() : "null");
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
        // Combines the Realm path, table name and object key, the same fields equals compares, so
        // equal proxies produce equal hashes. The 64-bit key is folded to an int by XOR of its
        // high and low halves; for example, key 5 contributes 5.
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
        // Two proxies are equal only when their Realm paths, frozen states, Realm versions, table
        // names and object keys all match. For example, the same row viewed from a live Realm and
        // from a frozen one compares unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy aSyncUploadResponse = (com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSyncUploadResponse.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs makes proxies of the same row taken at different versions unequal,
        // even when the path and frozen state agree.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSyncUploadResponse.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aSyncUploadResponse.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
