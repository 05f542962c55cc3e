/*
 * Binds the SyncInfoResponse model to a Realm table with four columns: an integer primary key Id,
 * a Payload list of ProjectMetaDetailModel links, an integer StatusCode and a nullable
 * StatusDescription. Each proxy instance reads and writes its own row through proxyState and the
 * column keys held in columnInfo, both taken from the thread-local object context before
 * construction finishes. The static methods move data into the table from JSON objects, JSON
 * streams or unmanaged instances. They recurse into the ProjectMetaDetailModel proxy for each
 * Payload element and share a cache map, so an element reached twice maps to one row.
 * createDetachedCopy goes the other way, building unmanaged copies down to a chosen depth.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.sync.models.ProjectMetaDetailModel;
import com.eldatec.smart.sync.models.SyncInfoResponse;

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
 * Acts as the managed form of SyncInfoResponse: every accessor goes to the database row instead of
 * the superclass fields. checkIfValid runs first in each accessor, so use on a closed Realm or
 * from the wrong thread fails before any row access.
 */
@SuppressWarnings("all")
public class com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy extends SyncInfoResponse
            implements RealmObjectProxy, com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface {

    /**
     * Holds the column keys of the four persisted fields, resolved once per schema so that
     * accessors can index the row without looking up names.
     */
    static final class SyncInfoResponseColumnInfo extends ColumnInfo {
        long IdColKey;
        long PayloadColKey;
        long StatusCodeColKey;
        long StatusDescriptionColKey;

        /**
         * Resolves each key by name from the stored schema. The 4 passed to super matches the
         * number of columns registered here.
         */
        SyncInfoResponseColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SyncInfoResponse");
            this.IdColKey = addColumnDetails("Id", "Id", objectSchemaInfo);
            this.PayloadColKey = addColumnDetails("Payload", "Payload", objectSchemaInfo);
            this.StatusCodeColKey = addColumnDetails("StatusCode", "StatusCode", objectSchemaInfo);
            this.StatusDescriptionColKey = addColumnDetails("StatusDescription", "StatusDescription", objectSchemaInfo);
        }

        /**
         * Builds a copy of another instance with the given mutability, then copy(src, this)
         * carries the four keys over from src.
         */
        SyncInfoResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SyncInfoResponseColumnInfo(this, mutable);
        }

        /**
         * Casts both sides to this type, so passing another ColumnInfo subclass raises
         * ClassCastException. Any new column key field must be added here too, or copies will
         * leave it at its default of 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SyncInfoResponseColumnInfo src = (SyncInfoResponseColumnInfo) rawSrc;
            final SyncInfoResponseColumnInfo dst = (SyncInfoResponseColumnInfo) rawDst;
            dst.IdColKey = src.IdColKey;
            dst.PayloadColKey = src.PayloadColKey;
            dst.StatusCodeColKey = src.StatusCodeColKey;
            dst.StatusDescriptionColKey = src.StatusDescriptionColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once at class load and returned by getExpectedObjectSchemaInfo, so every caller shares
     * one schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext, together with proxyState. Every accessor dereferences
     * it.
     */
    private SyncInfoResponseColumnInfo columnInfo;
    private ProxyState<SyncInfoResponse> proxyState;
    /**
     * Caches the wrapper built by realmGet$Payload, so repeated calls on this proxy return the
     * same RealmList instance.
     */
    private RealmList<ProjectMetaDetailModel> PayloadRealmList;

    /**
     * Dereferences proxyState, so realm$injectObjectContext must already have filled it from the
     * thread-local context. newProxyInstance and the lookup paths set that context just before
     * calling new.
     */
    com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early on repeat calls, so an injected proxy keeps its first row and Realm even
        // if the thread-local context changes later.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that callers set with objectContext.set just before construction. Once
        // they call clear, the context no longer holds this row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SyncInfoResponseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SyncInfoResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Records whether defaults are accepted and which fields are excluded. The setters consult
        // both only while the proxy is under construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$Id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a long and narrowed to int, the type of the model's Id.
        return (int) proxyState.getRow$realm().getLong(columnInfo.IdColKey);
    }

    public void realmSet$Id(int value) {
        // During construction the call is ignored, so the primary key chosen when the row was
        // created stays. Any later call fails, even one with the same value.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'Id' cannot be changed after object was created.");
        }
    }

    public RealmList<ProjectMetaDetailModel> realmGet$Payload() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (PayloadRealmList != null) {
            return PayloadRealmList;
        } else {
            // On the first call, wraps the row's link list for this column and stores the result
            // in PayloadRealmList for later calls.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.PayloadColKey);
            PayloadRealmList = new RealmList<ProjectMetaDetailModel>(ProjectMetaDetailModel.class, osList, proxyState.getRealm$realm());
            return PayloadRealmList;
        }
    }

    public void realmSet$Payload(RealmList<ProjectMetaDetailModel> Payload) {
        // While under construction, a default list is written only when defaults are accepted and
        // Payload is not listed in excludeFields. createOrUpdateUsingJsonObject excludes it
        // whenever the JSON carries Payload.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Payload")) {
                return;
            }
            // An unmanaged list is rebuilt so that each element is managed. Null and already
            // managed elements pass through unchanged; the others are copied in, or update the
            // existing row with their primary key, through copyToRealmOrUpdate.
            if (Payload != null && !Payload.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ProjectMetaDetailModel> original = Payload;
                Payload = new RealmList<ProjectMetaDetailModel>();
                for (ProjectMetaDetailModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        Payload.add(item);
                    } else {
                        Payload.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both the construction path and a normal call reach this point, where the stored link
        // list is rewritten in place.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.PayloadColKey);
        // Worked case: stored [A, B] and new [B, A] have equal size, so the loop calls setRow(0,
        // B) and then setRow(1, A). A new list of three elements instead clears the stored list
        // and appends all three.
        if (Payload != null && Payload.size() == modelList.size()) {
            // For lists of equal lengths, we need to set each element directly as some of
            // them might be the same instances that are already in the modelList and then
            // we would loose them.
            int objects = Payload.size();
            for (int i = 0; i < objects; i++) {
                ProjectMetaDetailModel linkedObject = Payload.get(i);
                // Each element must be a managed proxy, because the cast to RealmObjectProxy and
                // the row lookup need one. checkValidObject runs before both.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null argument clears the stored list and returns, so null and an empty list leave
            // the same stored result.
            modelList.removeAll();
            if (Payload == null) {
                return;
            }
            int objects = Payload.size();
            for (int i = 0; i < objects; i++) {
                ProjectMetaDetailModel linkedObject = Payload.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$StatusCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.StatusCodeColKey);
    }

    public void realmSet$StatusCode(int value) {
        // Under construction the value is written only when defaults are accepted. It goes through
        // the row's table with the object key rather than through the row itself.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.StatusCodeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.StatusCodeColKey, value);
        }
    }

    public String realmGet$StatusDescription() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null.
        return proxyState.getRow$realm().getString(columnInfo.StatusDescriptionColKey);
    }

    public void realmSet$StatusDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null value stores a database null, which the nullable StatusDescription column
            // allows. StatusCode has no such branch because it is required.
            if (value == null) {
                row.getTable().setNull(columnInfo.StatusDescriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.StatusDescriptionColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.StatusDescriptionColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.StatusDescriptionColKey, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares class SyncInfoResponse with four persisted properties and no computed ones. It
        // must stay in step with SyncInfoResponseColumnInfo, which resolves the same four names.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SyncInfoResponse", false, 4, 0);
        // Id is declared as the required primary key. StatusCode is required, which is why JSON
        // nulls for it are rejected below, while StatusDescription may be null.
        builder.addPersistedProperty("", "Id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedLinkProperty("", "Payload", RealmFieldType.LIST, "ProjectMetaDetailModel");
        builder.addPersistedProperty("", "StatusCode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "StatusDescription", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static SyncInfoResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SyncInfoResponseColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "SyncInfoResponse";
    }

    /**
     * Exposes the internal table name as a constant with the same value that getSimpleClassName
     * returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SyncInfoResponse";
    }

    /**
     * Finds or creates the object for a JSON object, then copies in each field the JSON actually
     * carries; absent keys leave stored values as they were. With update set, the row is looked up
     * by Id. A missing or null Id leaves rowIndex at NO_MATCH, and a missing Id then ends in the
     * IllegalArgumentException below.
     */
    @SuppressWarnings("cast")
    public static SyncInfoResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Receives only Payload, so that a default list is not written when the JSON will supply
        // the list itself.
        final List<String> excludeFields = new ArrayList<String>(1);
        SyncInfoResponse obj = null;
        if (update) {
            Table table = realm.getTable(SyncInfoResponse.class);
            SyncInfoResponseColumnInfo columnInfo = (SyncInfoResponseColumnInfo) realm.getSchema().getColumnInfo(SyncInfoResponse.class);
            long pkColumnKey = columnInfo.IdColKey;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("Id")) {
                // Looks up the primary key, and the first matching row becomes the target of the
                // field writes below.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("Id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is set only around the constructor call and cleared in finally, so a
                // failure cannot leave this row in the thread-local context for the next proxy.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SyncInfoResponse.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached without update, or when no row has this Id. createObjectInternal then makes the
        // row with the JSON Id, or with a null key when Id is JSON null.
        if (obj == null) {
            if (json.has("Payload")) {
                excludeFields.add("Payload");
            }
            if (json.has("Id")) {
                if (json.isNull("Id")) {
                    obj = (io.realm.com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy) realm.createObjectInternal(SyncInfoResponse.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy) realm.createObjectInternal(SyncInfoResponse.class, json.getInt("Id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
            }
        }

        // Worked case: for {"Id": 3, "StatusCode": 200} without update, a new row with Id 3 is
        // made. Payload keeps its default because nothing excluded it, StatusCode becomes 200 and
        // StatusDescription is left unset.
        final com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) obj;
        if (json.has("Payload")) {
            if (json.isNull("Payload")) {
                objProxy.realmSet$Payload(null);
            } else {
                // A non-null array replaces the list. The list is cleared first; then each element
                // is created or updated through the ProjectMetaDetailModel proxy with the same
                // update flag and appended in array order.
                objProxy.realmGet$Payload().clear();
                JSONArray array = json.getJSONArray("Payload");
                for (int i = 0; i < array.length(); i++) {
                    ProjectMetaDetailModel item = com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$Payload().add(item);
                }
            }
        }
        if (json.has("StatusCode")) {
            // StatusCode is required, so an explicit null fails. By this point the row has already
            // been created or found, and Payload may already be written.
            if (json.isNull("StatusCode")) {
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
     * Reads one JSON object from the stream into an unmanaged SyncInfoResponse, then stores it
     * with copyToRealmOrUpdate, so an existing row with the same Id is updated rather than
     * rejected. Unknown keys are skipped, and Payload elements are parsed recursively from the
     * same reader.
     */
    @SuppressWarnings("cast")
    public static SyncInfoResponse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        SyncInfoResponse obj = new SyncInfoResponse();
        final com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) obj;
        reader.beginObject();
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Id")) {
                // Explicit nulls for Id or StatusCode fail because both are required. The nullable
                // fields take null instead.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Id' to null.");
                } else {
                    objProxy.realmSet$Id((int) reader.nextInt());
                }
                foundPrimaryKey = true;
            } else if (name.equals("Payload")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Payload(null);
                } else {
                    // A fresh unmanaged list is set first. It is then filled by reading each array
                    // element with the nested proxy's stream parser, in stream order.
                    objProxy.realmSet$Payload(new RealmList<ProjectMetaDetailModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ProjectMetaDetailModel item = com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.createUsingJsonStream(realm, reader);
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
                // Skipping consumes the whole value, including nested objects or arrays, so the
                // loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the reader has already moved past this object. When Id
        // is missing, this object itself is never copied to the Realm.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by placing the row, its column info and an empty
     * exclusion list in the thread-local context around the constructor. The context is cleared
     * right after so it does not carry over to the next proxy.
     */
    static com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SyncInfoResponse.class), false, Collections.<String>emptyList());
        io.realm.com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy obj = new io.realm.com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object matching the given one. Managed, unfrozen objects from the same
     * file are returned unchanged, and those from a Realm on another thread are refused. Otherwise
     * the cache is consulted first. With update, the row is then looked up by Id: a hit is
     * overwritten by update, while a miss or no update falls back to copy.
     */
    public static SyncInfoResponse copyOrUpdate(Realm realm, SyncInfoResponseColumnInfo columnInfo, SyncInfoResponse object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so even an object from the same file
            // fails when its Realm belongs to another thread.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one copy operation, so a
        // model reachable twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SyncInfoResponse) cachedRealmObject;
        }

        SyncInfoResponse realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SyncInfoResponse.class);
            long pkColumnKey = columnInfo.IdColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) object).realmGet$Id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy();
                    // The found proxy is cached before update runs, so later lookups of the same
                    // source object in this operation resolve to it instead of copying again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for an object with no managed counterpart yet. Scalars go in through
     * OsObjectBuilder in one step. Payload is filled afterwards, each element taken from the cache
     * or passed to the element proxy's copyOrUpdate with the caller's update flag.
     */
    public static SyncInfoResponse copy(Realm realm, SyncInfoResponseColumnInfo columnInfo, SyncInfoResponse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SyncInfoResponse) cachedRealmObject;
        }

        com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) newObject;

        Table table = realm.getTable(SyncInfoResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
            builder.addInteger(columnInfo.IdColKey, realmObjectSource.realmGet$Id());
            builder.addInteger(columnInfo.StatusCodeColKey, realmObjectSource.realmGet$StatusCode());
            builder.addString(columnInfo.StatusDescriptionColKey, realmObjectSource.realmGet$StatusDescription());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<ProjectMetaDetailModel> PayloadList = realmObjectSource.realmGet$Payload();
        // A null source list leaves the new row's list as createNewObject made it. A non-null one
        // replaces it after clear.
        if (PayloadList != null) {
            RealmList<ProjectMetaDetailModel> PayloadRealmList = realmObjectCopy.realmGet$Payload();
            PayloadRealmList.clear();
            for (int i = 0; i < PayloadList.size(); i++) {
                ProjectMetaDetailModel PayloadItem = PayloadList.get(i);
                ProjectMetaDetailModel cachePayload = (ProjectMetaDetailModel) cache.get(PayloadItem);
                if (cachePayload != null) {
                    PayloadRealmList.add(cachePayload);
                } else {
                    PayloadRealmList.add(com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.ProjectMetaDetailModelColumnInfo) realm.getSchema().getColumnInfo(ProjectMetaDetailModel.class), PayloadItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one object without creating managed proxies and returns its object key. A managed
     * object from the same file is not copied; its key is returned instead. A row with the same Id
     * already present counts as a duplicate and raises an error, so this path never overwrites.
     */
    public static long insert(Realm realm, SyncInfoResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SyncInfoResponse.class);
        long tableNativePtr = table.getNativePtr();
        SyncInfoResponseColumnInfo columnInfo = (SyncInfoResponseColumnInfo) realm.getSchema().getColumnInfo(SyncInfoResponse.class);
        long pkColumnKey = columnInfo.IdColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) object).realmGet$Id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) object).realmGet$Id());
        }
        // Worked case: inserting Id 5 into a table without a 5 creates a new row keyed 5.
        // Inserting Id 5 again finds that row and reaches throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) object).realmGet$Id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before Payload is walked, so any element that leads back to this
        // object finds its key instead of inserting it twice.
        cache.put(object, rowIndex);

        RealmList<ProjectMetaDetailModel> PayloadList = ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) object).realmGet$Payload();
        if (PayloadList != null) {
            // Elements are appended to the new row's list. Each one is taken from the cache or
            // inserted through the ProjectMetaDetailModel proxy, which shares the same cache.
            OsList PayloadOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.PayloadColKey);
            for (ProjectMetaDetailModel PayloadItem : PayloadList) {
                Long cacheItemIndexPayload = cache.get(PayloadItem);
                if (cacheItemIndexPayload == null) {
                    cacheItemIndexPayload = com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.insert(realm, PayloadItem, cache);
                }
                PayloadOsList.addRow(cacheItemIndexPayload);
            }
        }

        // Scalars are written last with the native setters. A null StatusDescription is not
        // written, leaving the fresh row's value for that column.
        Table.nativeSetLong(tableNativePtr, columnInfo.StatusCodeColKey, rowIndex, ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) object).realmGet$StatusCode(), false);
        String realmGet$StatusDescription = ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface)object).realmGet$StatusDescription();
        if (realmGet$StatusDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusDescriptionColKey, rowIndex, realmGet$StatusDescription, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, column info and primary key column are fetched once for the
     * whole batch. Objects already in the cache are skipped, and managed objects from the same
     * file only record their existing key, so the same instance given twice is stored once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SyncInfoResponse.class);
        long tableNativePtr = table.getNativePtr();
        SyncInfoResponseColumnInfo columnInfo = (SyncInfoResponseColumnInfo) realm.getSchema().getColumnInfo(SyncInfoResponse.class);
        long pkColumnKey = columnInfo.IdColKey;
        SyncInfoResponse object = null;
        while (objects.hasNext()) {
            object = (SyncInfoResponse) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) object).realmGet$Id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) object).realmGet$Id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) object).realmGet$Id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            RealmList<ProjectMetaDetailModel> PayloadList = ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) object).realmGet$Payload();
            if (PayloadList != null) {
                OsList PayloadOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.PayloadColKey);
                for (ProjectMetaDetailModel PayloadItem : PayloadList) {
                    Long cacheItemIndexPayload = cache.get(PayloadItem);
                    if (cacheItemIndexPayload == null) {
                        cacheItemIndexPayload = com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.insert(realm, PayloadItem, cache);
                    }
                    PayloadOsList.addRow(cacheItemIndexPayload);
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.StatusCodeColKey, rowIndex, ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) object).realmGet$StatusCode(), false);
            String realmGet$StatusDescription = ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface)object).realmGet$StatusDescription();
            if (realmGet$StatusDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StatusDescriptionColKey, rowIndex, realmGet$StatusDescription, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same Id is updated rather than refused. Every
     * column is rewritten, including a null StatusDescription and a null or empty Payload.
     */
    public static long insertOrUpdate(Realm realm, SyncInfoResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SyncInfoResponse.class);
        long tableNativePtr = table.getNativePtr();
        SyncInfoResponseColumnInfo columnInfo = (SyncInfoResponseColumnInfo) realm.getSchema().getColumnInfo(SyncInfoResponse.class);
        long pkColumnKey = columnInfo.IdColKey;
        Integer primaryKeyValue = ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) object).realmGet$Id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) object).realmGet$Id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) object).realmGet$Id());
        }
        cache.put(object, rowIndex);

        // Equal sizes overwrite the list slot by slot, as realmSet$Payload does. Otherwise the
        // list is cleared and refilled, so a null source leaves it empty.
        OsList PayloadOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.PayloadColKey);
        RealmList<ProjectMetaDetailModel> PayloadList = ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) object).realmGet$Payload();
        if (PayloadList != null && PayloadList.size() == PayloadOsList.size()) {
            int objects = PayloadList.size();
            for (int i = 0; i < objects; i++) {
                ProjectMetaDetailModel PayloadItem = PayloadList.get(i);
                Long cacheItemIndexPayload = cache.get(PayloadItem);
                if (cacheItemIndexPayload == null) {
                    cacheItemIndexPayload = com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.insertOrUpdate(realm, PayloadItem, cache);
                }
                PayloadOsList.setRow(i, cacheItemIndexPayload);
            }
        } else {
            PayloadOsList.removeAll();
            if (PayloadList != null) {
                for (ProjectMetaDetailModel PayloadItem : PayloadList) {
                    Long cacheItemIndexPayload = cache.get(PayloadItem);
                    if (cacheItemIndexPayload == null) {
                        cacheItemIndexPayload = com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.insertOrUpdate(realm, PayloadItem, cache);
                    }
                    PayloadOsList.addRow(cacheItemIndexPayload);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.StatusCodeColKey, rowIndex, ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) object).realmGet$StatusCode(), false);
        String realmGet$StatusDescription = ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface)object).realmGet$StatusDescription();
        if (realmGet$StatusDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusDescriptionColKey, rowIndex, realmGet$StatusDescription, false);
        } else {
            // An explicit null is written here, unlike in insert, because the row may already hold
            // a description from an earlier write.
            Table.nativeSetNull(tableNativePtr, columnInfo.StatusDescriptionColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skip rules as the bulk insert: cached objects are
     * passed over, and managed objects from the same file only record their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SyncInfoResponse.class);
        long tableNativePtr = table.getNativePtr();
        SyncInfoResponseColumnInfo columnInfo = (SyncInfoResponseColumnInfo) realm.getSchema().getColumnInfo(SyncInfoResponse.class);
        long pkColumnKey = columnInfo.IdColKey;
        SyncInfoResponse object = null;
        while (objects.hasNext()) {
            object = (SyncInfoResponse) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Integer primaryKeyValue = ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) object).realmGet$Id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) object).realmGet$Id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) object).realmGet$Id());
            }
            cache.put(object, rowIndex);

            OsList PayloadOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.PayloadColKey);
            RealmList<ProjectMetaDetailModel> PayloadList = ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) object).realmGet$Payload();
            if (PayloadList != null && PayloadList.size() == PayloadOsList.size()) {
                int objectsCount = PayloadList.size();
                for (int i = 0; i < objectsCount; i++) {
                    ProjectMetaDetailModel PayloadItem = PayloadList.get(i);
                    Long cacheItemIndexPayload = cache.get(PayloadItem);
                    if (cacheItemIndexPayload == null) {
                        cacheItemIndexPayload = com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.insertOrUpdate(realm, PayloadItem, cache);
                    }
                    PayloadOsList.setRow(i, cacheItemIndexPayload);
                }
            } else {
                PayloadOsList.removeAll();
                if (PayloadList != null) {
                    for (ProjectMetaDetailModel PayloadItem : PayloadList) {
                        Long cacheItemIndexPayload = cache.get(PayloadItem);
                        if (cacheItemIndexPayload == null) {
                            cacheItemIndexPayload = com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.insertOrUpdate(realm, PayloadItem, cache);
                        }
                        PayloadOsList.addRow(cacheItemIndexPayload);
                    }
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.StatusCodeColKey, rowIndex, ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) object).realmGet$StatusCode(), false);
            String realmGet$StatusDescription = ((com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface)object).realmGet$StatusDescription();
            if (realmGet$StatusDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StatusDescriptionColKey, rowIndex, realmGet$StatusDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.StatusDescriptionColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following Payload links down to maxDepth.
     * Returns null when currentDepth is past maxDepth or the object is null. The cache keeps one
     * copy per source, together with the smallest depth at which that source was reached.
     */
    public static SyncInfoResponse createDetachedCopy(SyncInfoResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SyncInfoResponse unmanagedObject;
        // Worked case: a source first copied at depth 2 and met again at depth 1 has minDepth 2 >
        // 1, so its copy is refilled to reach one level deeper and minDepth becomes 1. Met again
        // at depth 3 instead, the cached copy is returned unchanged.
        if (cachedObject == null) {
            unmanagedObject = new SyncInfoResponse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SyncInfoResponse) cachedObject.object;
            }
            unmanagedObject = (SyncInfoResponse) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface unmanagedCopy = (com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) unmanagedObject;
        com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface realmSource = (com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of Id
        unmanagedCopy.realmSet$Id(realmSource.realmGet$Id());

        // Deep copy of Payload
        if (currentDepth == maxDepth) {
            // At maxDepth the list is set to null rather than copied. With maxDepth 0, the top
            // copy keeps its scalars but gets a null Payload.
            unmanagedCopy.realmSet$Payload(null);
        } else {
            RealmList<ProjectMetaDetailModel> managedPayloadList = realmSource.realmGet$Payload();
            RealmList<ProjectMetaDetailModel> unmanagedPayloadList = new RealmList<ProjectMetaDetailModel>();
            unmanagedCopy.realmSet$Payload(unmanagedPayloadList);
            // Elements are copied at depth currentDepth + 1. This branch runs only when
            // currentDepth < maxDepth, so nextDepth never exceeds maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedPayloadList.size();
            for (int i = 0; i < size; i++) {
                ProjectMetaDetailModel item = com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.createDetachedCopy(managedPayloadList.get(i), nextDepth, maxDepth, cache);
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
     * Overwrites an existing row, found by Id in copyOrUpdate, with every field of the source and
     * returns that same managed object. Payload elements come from the cache or from the element
     * proxy's copyOrUpdate with update forced to true. A null source list is stored as an empty
     * list.
     */
    static SyncInfoResponse update(Realm realm, SyncInfoResponseColumnInfo columnInfo, SyncInfoResponse realmObject, SyncInfoResponse newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface realmObjectTarget = (com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) realmObject;
        com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface) newObject;
        Table table = realm.getTable(SyncInfoResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.IdColKey, realmObjectSource.realmGet$Id());
        RealmList<ProjectMetaDetailModel> PayloadList = realmObjectSource.realmGet$Payload();
        if (PayloadList != null) {
            RealmList<ProjectMetaDetailModel> PayloadManagedCopy = new RealmList<ProjectMetaDetailModel>();
            for (int i = 0; i < PayloadList.size(); i++) {
                ProjectMetaDetailModel PayloadItem = PayloadList.get(i);
                ProjectMetaDetailModel cachePayload = (ProjectMetaDetailModel) cache.get(PayloadItem);
                if (cachePayload != null) {
                    PayloadManagedCopy.add(cachePayload);
                } else {
                    PayloadManagedCopy.add(com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.ProjectMetaDetailModelColumnInfo) realm.getSchema().getColumnInfo(ProjectMetaDetailModel.class), PayloadItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.PayloadColKey, PayloadManagedCopy);
        } else {
            builder.addObjectList(columnInfo.PayloadColKey, new RealmList<ProjectMetaDetailModel>());
        }
        builder.addInteger(columnInfo.StatusCodeColKey, realmObjectSource.realmGet$StatusCode());
        builder.addString(columnInfo.StatusDescriptionColKey, realmObjectSource.realmGet$StatusDescription());

        // The builder writes all collected values to the existing object in one call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as a deleted one or one whose Realm is closed, prints a fixed
        // text instead of failing in the accessors.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Worked case: Id 7 with two Payload elements, StatusCode 200 and no description prints
        // SyncInfoResponse =
        // proxy[{Id:7},{Payload:RealmList<ProjectMetaDetailModel>[2]},{StatusCode:200},{StatusDescription:null}].
        StringBuilder stringBuilder = new StringBuilder("SyncInfoResponse = proxy[");
        {
            stringBuilder.append("{");
            stringBuilder.append("Id:");
            stringBuilder.append(realmGet$Id());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{Payload:");
            // Payload shows only its size, so printing never walks the linked elements.
            stringBuilder.append("RealmList<ProjectMetaDetailModel>[").append(realmGet$Payload().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{StatusCode:");
            stringBuilder.append(realmGet$StatusCode());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{StatusDescription:");
            stringBuilder.append(realmGet$StatusDescription() != null ? realmGet$StatusDescription() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash comes from the Realm file path, the table name and the object key. Field values
        // take no part, so the hash stays the same while those values change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 gives 5 ^ 0 = 5, so with path hash p and table
        // hash t the result is 31 * (31 * (31 * 17 + p) + t) + 5.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of this exact class can compare equal; an unmanaged SyncInfoResponse never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy aSyncInfoResponse = (com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy)o;

        BaseRealm otherRealm = aSyncInfoResponse.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Two handles on the same row are unequal if only one is frozen, or if they see different
        // versions of the Realm.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSyncInfoResponse.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the object keys must match. Field values are never compared.
        if (proxyState.getRow$realm().getObjectKey() != aSyncInfoResponse.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
