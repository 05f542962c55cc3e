/*
 * Binds the ErrorLog model to a Realm table row. Each proxy reads and writes ProjectId, a required
 * integer column, and ErrorMessage, a nullable string column, directly through a Row, using column
 * keys held in ErrorLogColumnInfo. A proxy takes its realm, row and column info from the
 * thread-local object context. newProxyInstance fills that context before construction and clears
 * it afterwards. Static helpers build managed data from JSON objects and streams, turn unmanaged
 * objects into managed proxies (copy, copyOrUpdate), and write native cells without building
 * proxies (insert, insertOrUpdate). createDetachedCopy copies a managed object back into a plain
 * ErrorLog.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.error.ErrorLog;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_eldatec_smart_error_ErrorLogRealmProxy extends ErrorLog
    implements RealmObjectProxy, com_eldatec_smart_error_ErrorLogRealmProxyInterface {

    /**
     * Holds the native column keys of the two ErrorLog columns. They are looked up once from the
     * schema so that getters and setters can address cells by key.
     */
    static final class ErrorLogColumnInfo extends ColumnInfo {
        long ProjectIdColKey;
        long ErrorMessageColKey;

        ErrorLogColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the two columns that addColumnDetails registers below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ErrorLog");
            // The Java field name and the stored column name are the same, so the same string is
            // passed twice. The returned key is what every Row and Table call in this class uses.
            this.ProjectIdColKey = addColumnDetails("ProjectId", "ProjectId", objectSchemaInfo);
            this.ErrorMessageColKey = addColumnDetails("ErrorMessage", "ErrorMessage", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base constructor records mutability, then copy(src, this)
         * fills in the two keys this subclass adds.
         */
        ErrorLogColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ErrorLogColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Only the two key fields are copied here; base-class state is set by the ColumnInfo
            // constructor. Both casts throw ClassCastException if either side is not an
            // ErrorLogColumnInfo.
            final ErrorLogColumnInfo src = (ErrorLogColumnInfo) rawSrc;
            final ErrorLogColumnInfo dst = (ErrorLogColumnInfo) rawDst;
            dst.ProjectIdColKey = src.ProjectIdColKey;
            dst.ErrorMessageColKey = src.ErrorMessageColKey;
        }
    }

    /**
     * Set together with proxyState by realm$injectObjectContext. Every accessor reads its column
     * key from it.
     */
    private ErrorLogColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. It holds the realm, the row and the
     * construction and default-value flags this proxy works through.
     */
    private ProxyState<ErrorLog> proxyState;
    @SuppressWarnings("unused")
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by all instances. It describes the ErrorLog
     * schema this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Needs proxyState to be set already; with a null proxyState this line throws
     * NullPointerException. Once construction is marked finished, setters write through the row
     * instead of taking the under-construction path.
     */
    com_eldatec_smart_error_ErrorLogRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ErrorLogColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<ErrorLog>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$ProjectId() {
        // checkIfValid stops reads from a closed realm. The column holds a 64-bit long that is
        // narrowed to int; for example, a stored 4294967297 would come back as 1.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ProjectIdColKey);
    }

    public void realmSet$ProjectId(int value) {
        // While the proxy is under construction, writes are dropped unless the context accepts
        // default values. If it does, they go through the table with the default flag true. After
        // construction, the write goes to the row after a validity check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ProjectIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ProjectIdColKey, value);
    }

    public String realmGet$ErrorMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ErrorMessageColKey);
    }

    public void realmSet$ErrorMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null is written as a null cell, which the schema allows because ErrorMessage is
            // not marked required.
            if (value == null) {
                row.getTable().setNull(columnInfo.ErrorMessageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ErrorMessageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Same null handling after construction: null becomes a null cell instead of reaching
        // setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ErrorMessageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ErrorMessageColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for two persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ErrorLog", false, 2, 0);
        // The final argument marks ProjectId as required and ErrorMessage as nullable. This
        // matches the null checks in the setters and the JSON readers.
        builder.addPersistedProperty("", "ProjectId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "ErrorMessage", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the live schema passed in. The ErrorLog entry is looked up by
     * name.
     */
    public static ErrorLogColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ErrorLogColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ErrorLog";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ErrorLog";
    }

    /**
     * Creates the managed object before reading any JSON; the update flag is not read. A missing
     * key leaves the field at its default. A JSON null for ProjectId throws
     * IllegalArgumentException, while a JSON null for ErrorMessage stores null.
     */
    public static ErrorLog createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        final com.eldatec.smart.error.ErrorLog obj = realm.createObjectInternal(com.eldatec.smart.error.ErrorLog.class, true, Collections.<String> emptyList());
        com_eldatec_smart_error_ErrorLogRealmProxyInterface objProxy = (com_eldatec_smart_error_ErrorLogRealmProxyInterface) obj;
        if (json.has("ProjectId")) {
            if (json.isNull("ProjectId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ProjectId' to null.");
            } else {
                // getInt accepts any numeric value and truncates it; for example, 7.9 gives 7.
                objProxy.realmSet$ProjectId((int) json.getInt("ProjectId"));
            }
        }
        if (json.has("ErrorMessage")) {
            if (json.isNull("ErrorMessage")) {
                objProxy.realmSet$ErrorMessage(null);
            } else {
                objProxy.realmSet$ErrorMessage((String) json.getString("ErrorMessage"));
            }
        }
        return obj;
    }

    /**
     * Parses into an unmanaged ErrorLog and copies it into the realm only after the whole object
     * is read. A null ProjectId therefore throws before anything reaches the realm.
     */
    public static ErrorLog createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.eldatec.smart.error.ErrorLog obj = new com.eldatec.smart.error.ErrorLog();
        final com_eldatec_smart_error_ErrorLogRealmProxyInterface objProxy = (com_eldatec_smart_error_ErrorLogRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ProjectId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is already past
                    // the offending value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ProjectId' to null.");
                } else {
                    objProxy.realmSet$ProjectId((int) reader.nextInt());
                }
            } else if (name.equals("ErrorMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token so the loop can move on to the next name.
                    reader.skipValue();
                    objProxy.realmSet$ErrorMessage(null);
                } else {
                    objProxy.realmSet$ErrorMessage((String) reader.nextString());
                }
            } else {
                // Any other key is skipped together with its whole value, nested objects included.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the thread-local context that realm$injectObjectContext reads, binding the new proxy
     * to this realm and row. Default values are not accepted, so setter calls made during
     * construction leave the stored cells untouched. Clearing afterwards keeps the context from
     * reaching the next proxy built on this thread.
     */
    static com_eldatec_smart_error_ErrorLogRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ErrorLog.class), false, Collections.<String>emptyList());
        com_eldatec_smart_error_ErrorLogRealmProxy obj = new com_eldatec_smart_error_ErrorLogRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static ErrorLog copyOrUpdate(Realm realm, ErrorLogColumnInfo columnInfo, ErrorLog object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are copied even when their realm has the same path. A
        // live proxy from a realm on another thread throws. A live proxy from a realm with the
        // same path is returned unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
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
        // An object already copied in this pass is answered from cache, so one source maps to one
        // managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ErrorLog) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads both fields through the interface, which works for managed and unmanaged sources
     * alike. It builds the row with the given import flags, then caches the result under the
     * source.
     */
    public static ErrorLog copy(Realm realm, ErrorLogColumnInfo columnInfo, ErrorLog newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ErrorLog) cachedRealmObject;
        }

        com_eldatec_smart_error_ErrorLogRealmProxyInterface realmObjectSource = (com_eldatec_smart_error_ErrorLogRealmProxyInterface) newObject;

        Table table = realm.getTable(ErrorLog.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.ProjectIdColKey, realmObjectSource.realmGet$ProjectId());
        builder.addString(columnInfo.ErrorMessageColKey, realmObjectSource.realmGet$ErrorMessage());

        // createNewObject writes the row with both values at once; newProxyInstance then wraps it
        // in a proxy.
        com_eldatec_smart_error_ErrorLogRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes cells with native calls and returns the object key without creating a proxy. A live
     * proxy from a realm with the same path is not written again; its existing key is returned. A
     * null ErrorMessage is not written, so the new row keeps that cell's initial value.
     */
    public static long insert(Realm realm, ErrorLog object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ErrorLog.class);
        long tableNativePtr = table.getNativePtr();
        ErrorLogColumnInfo columnInfo = (ErrorLogColumnInfo) realm.getSchema().getColumnInfo(ErrorLog.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // The trailing false is the default flag, so these writes count as explicit values.
        Table.nativeSetLong(tableNativePtr, columnInfo.ProjectIdColKey, objKey, ((com_eldatec_smart_error_ErrorLogRealmProxyInterface) object).realmGet$ProjectId(), false);
        String realmGet$ErrorMessage = ((com_eldatec_smart_error_ErrorLogRealmProxyInterface) object).realmGet$ErrorMessage();
        if (realmGet$ErrorMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ErrorMessageColKey, objKey, realmGet$ErrorMessage, false);
        }
        return objKey;
    }

    /**
     * Looks up the table, native pointer and column info once for the whole batch. Objects already
     * in cache are skipped, so an object repeated in the iterator yields one row. Each element
     * must be an ErrorLog or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ErrorLog.class);
        long tableNativePtr = table.getNativePtr();
        ErrorLogColumnInfo columnInfo = (ErrorLogColumnInfo) realm.getSchema().getColumnInfo(ErrorLog.class);
        ErrorLog object = null;
        while (objects.hasNext()) {
            object = (ErrorLog) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A same-realm proxy records its existing key instead of getting a new
                        // row.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.ProjectIdColKey, objKey, ((com_eldatec_smart_error_ErrorLogRealmProxyInterface) object).realmGet$ProjectId(), false);
                String realmGet$ErrorMessage = ((com_eldatec_smart_error_ErrorLogRealmProxyInterface) object).realmGet$ErrorMessage();
                if (realmGet$ErrorMessage != null) {
                   Table.nativeSetString(tableNativePtr, columnInfo.ErrorMessageColKey, objKey, realmGet$ErrorMessage, false);
                }
            }
        }
    }

    /**
     * Same as insert, except that a null ErrorMessage is written as an explicit null. The schema
     * declares no primary key, so there is no existing row to match and a new row is created each
     * time.
     */
    public static long insertOrUpdate(Realm realm, ErrorLog object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ErrorLog.class);
        long tableNativePtr = table.getNativePtr();
        ErrorLogColumnInfo columnInfo = (ErrorLogColumnInfo) realm.getSchema().getColumnInfo(ErrorLog.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.ProjectIdColKey, objKey, ((com_eldatec_smart_error_ErrorLogRealmProxyInterface) object).realmGet$ProjectId(), false);
        String realmGet$ErrorMessage = ((com_eldatec_smart_error_ErrorLogRealmProxyInterface) object).realmGet$ErrorMessage();
        if (realmGet$ErrorMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ErrorMessageColKey, objKey, realmGet$ErrorMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ErrorMessageColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-realm rules as the batch insert.
     * Only the null handling for ErrorMessage differs.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ErrorLog.class);
        long tableNativePtr = table.getNativePtr();
        ErrorLogColumnInfo columnInfo = (ErrorLogColumnInfo) realm.getSchema().getColumnInfo(ErrorLog.class);
        ErrorLog object = null;
        while (objects.hasNext()) {
            object = (ErrorLog) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.ProjectIdColKey, objKey, ((com_eldatec_smart_error_ErrorLogRealmProxyInterface) object).realmGet$ProjectId(), false);
                String realmGet$ErrorMessage = ((com_eldatec_smart_error_ErrorLogRealmProxyInterface) object).realmGet$ErrorMessage();
                if (realmGet$ErrorMessage != null) {
                   Table.nativeSetString(tableNativePtr, columnInfo.ErrorMessageColKey, objKey, realmGet$ErrorMessage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ErrorMessageColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input. The cache maps each managed object to its
     * plain copy and the shallowest depth at which it was seen. For example, a copy cached at
     * depth 2 and reached again at depth 1 is reused, its minDepth becomes 1 and its fields are
     * copied again; reached again at depth 3, it is returned as it is.
     */
    public static ErrorLog createDetachedCopy(ErrorLog realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.eldatec.smart.error.ErrorLog unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.eldatec.smart.error.ErrorLog();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.eldatec.smart.error.ErrorLog)cachedObject.object;
            }
            unmanagedObject = (com.eldatec.smart.error.ErrorLog) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_eldatec_smart_error_ErrorLogRealmProxyInterface unmanagedCopy = (com_eldatec_smart_error_ErrorLogRealmProxyInterface) unmanagedObject;
        com_eldatec_smart_error_ErrorLogRealmProxyInterface realmSource = (com_eldatec_smart_error_ErrorLogRealmProxyInterface) realmObject;
        // The cast needs a managed proxy as the source; a plain ErrorLog would throw
        // ClassCastException here.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of ProjectId
        unmanagedCopy.realmSet$ProjectId(realmSource.realmGet$ProjectId());

        // Deep copy of ErrorMessage
        unmanagedCopy.realmSet$ErrorMessage(realmSource.realmGet$ErrorMessage());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or a closed realm prints as Invalid object instead of making the getters
        // throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ErrorLog = proxy[");
        stringBuilder.append("{ProjectId:");
        stringBuilder.append(realmGet$ProjectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ErrorMessage:");
        stringBuilder.append(realmGet$ErrorMessage() != null ? realmGet$ErrorMessage() : "null");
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
        // Uses the same identity that equals compares (realm path, table name, object key), so
        // equal proxies hash alike; field values play no part.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves; for example, key 5 gives 5 and
        // key 4294967296 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Proxies are equal only when they point at the same object key in the same table. Their
        // realms must share path, frozen state and version. Field contents are not compared, so
        // two rows holding identical values are unequal.
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        com_eldatec_smart_error_ErrorLogRealmProxy aErrorLog = (com_eldatec_smart_error_ErrorLogRealmProxy)o;

        BaseRealm otherRealm = aErrorLog.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        if (otherRealmPath != null ? !otherRealmPath.equals(realmPath) : realmPath != null) return false;
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aErrorLog.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aErrorLog.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
