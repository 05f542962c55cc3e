/*
 * Maps the Image model onto a table of five string columns, with FileName as the primary key, and
 * moves values between plain Image objects, JSON and stored rows. A proxy instance is bound to one
 * row through the thread's object context: the caller sets that context, constructs the proxy, and
 * clears it, so realm$injectObjectContext can pick up the realm, row and column keys. Reads and
 * writes on a bound proxy go straight to that row, after a validity check on its realm. Static
 * copy, insert and JSON methods look up rows by FileName and then either reuse a found row or
 * create a new one. The cache maps they take stop one object from being written twice within a
 * single call.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.sync.models.Image;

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
public class com_eldatec_smart_sync_models_ImageRealmProxy extends Image
    implements RealmObjectProxy, com_eldatec_smart_sync_models_ImageRealmProxyInterface {

    /**
     * Holds the column key for each of the five Image properties, looked up by name in the schema,
     * so accessors can reach a cell without a name lookup.
     */
    static final class ImageColumnInfo extends ColumnInfo {
        long FileNameColKey;
        long StatusColKey;
        long BatchNameColKey;
        long ImagePathColKey;
        long SnapColKey;

        /**
         * Resolves each key from the "Image" object schema; the 5 given to the superclass matches
         * the five addColumnDetails calls below.
         */
        ImageColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Image");
            this.FileNameColKey = addColumnDetails("FileName", "FileName", objectSchemaInfo);
            this.StatusColKey = addColumnDetails("Status", "Status", objectSchemaInfo);
            this.BatchNameColKey = addColumnDetails("BatchName", "BatchName", objectSchemaInfo);
            this.ImagePathColKey = addColumnDetails("ImagePath", "ImagePath", objectSchemaInfo);
            this.SnapColKey = addColumnDetails("Snap", "Snap", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column set, with the mutable flag passed through to the
         * superclass; the key fields are filled in by the copy step that follows.
         */
        ImageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ImageColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to ImageColumnInfo, so passing column info for any other model
         * class throws ClassCastException; any new column must be added here or copies will hold a
         * stale key of zero.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ImageColumnInfo src = (ImageColumnInfo) rawSrc;
            final ImageColumnInfo dst = (ImageColumnInfo) rawDst;
            dst.FileNameColKey = src.FileNameColKey;
            dst.StatusColKey = src.StatusColKey;
            dst.BatchNameColKey = src.BatchNameColKey;
            dst.ImagePathColKey = src.ImagePathColKey;
            dst.SnapColKey = src.SnapColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext; every accessor dereferences it, so it must be filled
     * before any getter or setter runs.
     */
    private ImageColumnInfo columnInfo;
    /**
     * Carries the realm, the bound row, whether default values are accepted, and the construction
     * flag that the setters check.
     */
    private ProxyState<Image> proxyState;

    /**
     * Relies on proxyState having already been filled through realm$injectObjectContext; if not,
     * this line throws NullPointerException. Marking construction finished switches the setters
     * from default-value mode to normal writes.
     */
    com_eldatec_smart_sync_models_ImageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread's current object context into this proxy; callers set that context just
     * before construction and clear it afterwards. The early return makes a second call a no-op,
     * so an already bound proxy keeps its row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ImageColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Image>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Fails through checkIfValid if the realm is no longer usable, then reads the cell directly,
     * so each call sees the row's current value rather than a cached one.
     */
    public String realmGet$FileName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.FileNameColKey);
    }

    /**
     * During construction the call is ignored, because the row was already created with its key;
     * after that any call throws, even one that passes the current value.
     */
    public void realmSet$FileName(String value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is already set when the row is created.
            return;
        }

        // Running the validity check first means a call on a closed or wrong-thread realm reports
        // that error rather than the primary key message.
        proxyState.getRealm$realm().checkIfValid();
        // Primary key field 'FileName' cannot be changed after object was created.
        throw new RealmException("Primary key field 'FileName' cannot be changed after object was created.");
    }

    public String realmGet$Status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.StatusColKey);
    }

    /**
     * Two write paths: while under construction it writes through the table with the default flag
     * set, and only if the context accepts default values; otherwise it writes the live row. A
     * null value clears the cell in either path instead of storing a string.
     */
    public void realmSet$Status(String value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, a value assigned during construction (for
            // example one set in the Image constructor) is dropped and the cell keeps whatever the
            // row was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StatusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.StatusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StatusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.StatusColKey, value);
    }

    public String realmGet$BatchName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.BatchNameColKey);
    }

    /**
     * Same two-path logic as realmSet$Status, applied to the BatchName column.
     */
    public void realmSet$BatchName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BatchNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.BatchNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BatchNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.BatchNameColKey, value);
    }

    public String realmGet$ImagePath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ImagePathColKey);
    }

    /**
     * Same two-path logic as realmSet$Status, applied to the ImagePath column.
     */
    public void realmSet$ImagePath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ImagePathColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ImagePathColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ImagePathColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ImagePathColKey, value);
    }

    public String realmGet$Snap() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.SnapColKey);
    }

    /**
     * Same two-path logic as realmSet$Status, applied to the Snap column.
     */
    public void realmSet$Snap(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SnapColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.SnapColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SnapColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SnapColKey, value);
    }

    /**
     * Describes the table this proxy expects; the count of 5 matches the five properties added.
     * Only FileName is added with the first flag set to true, which matches its use as the lookup
     * key in the copy, insert and JSON methods below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Image", false, 5, 0);
        builder.addPersistedProperty(NO_ALIAS, "FileName", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "BatchName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ImagePath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Snap", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema; each call returns a new instance.
     */
    public static ImageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ImageColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Image";
    }

    /**
     * Exposes the internal table name as a compile-time constant for code that cannot call
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Image";
    }

    /**
     * With update set, the FileName value (or null) is looked up first and a matching row is
     * wrapped in place; otherwise, or on no match, a new row is created with that key. Each other
     * field is written only if its key is present, so absent keys leave the found row's values or
     * the new row's defaults untouched. For example, with update set,
     * {"FileName":"a.jpg","Status":null} on an existing row clears Status and leaves BatchName as
     * it was.
     */
    public static Image createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_eldatec_smart_sync_models_ImageRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Image.class);
            ImageColumnInfo columnInfo = (ImageColumnInfo) realm.getSchema().getColumnInfo(Image.class);
            long pkColumnKey = columnInfo.FileNameColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for a missing key, so with update set a JSON object
            // without FileName searches for a row whose key is null and updates it if one exists;
            // it throws only when no such row is found.
            if (json.isNull("FileName")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("FileName"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is cleared in finally so that a failed construction does not leave
                // this row bound for the next proxy made on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Image.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_eldatec_smart_sync_models_ImageRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched; createObjectInternal creates the row
            // with the key already set, which is why realmSet$FileName ignores calls during
            // construction.
            if (json.has("FileName")) {
                if (json.isNull("FileName")) {
                    obj = (io.realm.com_eldatec_smart_sync_models_ImageRealmProxy) realm.createObjectInternal(Image.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_eldatec_smart_sync_models_ImageRealmProxy) realm.createObjectInternal(Image.class, json.getString("FileName"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'FileName'.");
            }
        }
        // Writes go through the proxy setters, so each one is checked against the realm and lands
        // on the row created or found above.
        final com_eldatec_smart_sync_models_ImageRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_ImageRealmProxyInterface) obj;
        if (json.has("Status")) {
            if (json.isNull("Status")) {
                objProxy.realmSet$Status(null);
            } else {
                objProxy.realmSet$Status((String) json.getString("Status"));
            }
        }
        if (json.has("BatchName")) {
            if (json.isNull("BatchName")) {
                objProxy.realmSet$BatchName(null);
            } else {
                objProxy.realmSet$BatchName((String) json.getString("BatchName"));
            }
        }
        if (json.has("ImagePath")) {
            if (json.isNull("ImagePath")) {
                objProxy.realmSet$ImagePath(null);
            } else {
                objProxy.realmSet$ImagePath((String) json.getString("ImagePath"));
            }
        }
        if (json.has("Snap")) {
            if (json.isNull("Snap")) {
                objProxy.realmSet$Snap(null);
            } else {
                objProxy.realmSet$Snap((String) json.getString("Snap"));
            }
        }
        return obj;
    }

    /**
     * Reads the whole JSON object into a plain Image first, then stores it with
     * copyToRealmOrUpdate, so an existing row with the same FileName is overwritten instead of
     * causing a duplicate-key error. Unknown names are skipped, and a JSON null is consumed with
     * skipValue before the field is set to null.
     */
    @SuppressWarnings("cast")
    public static Image createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Image obj = new Image();
        final com_eldatec_smart_sync_models_ImageRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_ImageRealmProxyInterface) obj;
        boolean hasFileName = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("FileName")) {
                if (reader.peek() != JsonToken.NULL) {
                    final String _val = reader.nextString();
                    objProxy.realmSet$FileName(_val);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FileName(null);
                }
                // Set even for a null value, so {"FileName":null} passes the check below and a
                // null key is stored.
                hasFileName = true;
            } else if (name.equals("Status")) {
                if (reader.peek() != JsonToken.NULL) {
                    final String _val = reader.nextString();
                    objProxy.realmSet$Status(_val);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Status(null);
                }
            } else if (name.equals("BatchName")) {
                if (reader.peek() != JsonToken.NULL) {
                    final String _val = reader.nextString();
                    objProxy.realmSet$BatchName(_val);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$BatchName(null);
                }
            } else if (name.equals("ImagePath")) {
                if (reader.peek() != JsonToken.NULL) {
                    final String _val = reader.nextString();
                    objProxy.realmSet$ImagePath(_val);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ImagePath(null);
                }
            } else if (name.equals("Snap")) {
                if (reader.peek() != JsonToken.NULL) {
                    final String _val = reader.nextString();
                    objProxy.realmSet$Snap(_val);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Snap(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so a missing key is reported after the
        // stream has moved past the object's end.
        if (!hasFileName) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'FileName'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to the given row through the thread's object context and clears the
     * context straight after construction; the row is used with that realm's column info and an
     * empty exclude list.
     */
    static com_eldatec_smart_sync_models_ImageRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(Image.class), false, Collections.<String> emptyList());
        io.realm.com_eldatec_smart_sync_models_ImageRealmProxy obj = new io.realm.com_eldatec_smart_sync_models_ImageRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged when it is already a live object in a realm with the same path,
     * and throws if that realm belongs to another thread. Frozen objects skip this shortcut and
     * are copied like plain ones. Otherwise, with update set, a row whose FileName matches is
     * overwritten through update; with no match, or without update, copy creates a new row.
     */
    public static Image copyOrUpdate(Realm realm, ImageColumnInfo columnInfo, Image object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Looked up before any write so that an object reached twice in one operation maps to the
        // same managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Image) cachedRealmObject;
        }

        Image realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Image.class);
            long pkColumnKey = columnInfo.FileNameColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_eldatec_smart_sync_models_ImageRealmProxyInterface) object).realmGet$FileName();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_eldatec_smart_sync_models_ImageRealmProxy();
                    // Cached before update runs, so later references to the same object within
                    // this operation resolve to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Fills an OsObjectBuilder with all five values from the source, including nulls, and creates
     * the row in a single call; the import flags are passed through to the builder. The new proxy
     * is cached under the source object, and a cache hit returns the earlier copy without creating
     * another row.
     */
    public static Image copy(Realm realm, ImageColumnInfo columnInfo, Image newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Image) cachedRealmObject;
        }

        final com_eldatec_smart_sync_models_ImageRealmProxyInterface unmanagedSource = (com_eldatec_smart_sync_models_ImageRealmProxyInterface) newObject;

        Table table = realm.getTable(Image.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.FileNameColKey, unmanagedSource.realmGet$FileName());
        builder.addString(columnInfo.StatusColKey, unmanagedSource.realmGet$Status());
        builder.addString(columnInfo.BatchNameColKey, unmanagedSource.realmGet$BatchName());
        builder.addString(columnInfo.ImagePathColKey, unmanagedSource.realmGet$ImagePath());
        builder.addString(columnInfo.SnapColKey, unmanagedSource.realmGet$Snap());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        io.realm.com_eldatec_smart_sync_models_ImageRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object without building a proxy and returns its row key. A live object from a
     * realm with the same path returns its existing key. Otherwise a row with this FileName must
     * not already exist: a match throws a duplicate primary key exception. A null field is not
     * written, so it keeps the new row's default.
     */
    public static long insert(Realm realm, Image object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Image.class);
        long tableNativePtr = table.getNativePtr();
        ImageColumnInfo columnInfo = (ImageColumnInfo) realm.getSchema().getColumnInfo(Image.class);
        long pkColumnKey = columnInfo.FileNameColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_eldatec_smart_sync_models_ImageRealmProxyInterface) object).realmGet$FileName();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes so that the caller's cache already holds this object's
        // row key.
        cache.put(object, rowIndex);
        String realmGet$Status = ((com_eldatec_smart_sync_models_ImageRealmProxyInterface) object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowIndex, realmGet$Status, false);
        }
        String realmGet$BatchName = ((com_eldatec_smart_sync_models_ImageRealmProxyInterface) object).realmGet$BatchName();
        if (realmGet$BatchName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BatchNameColKey, rowIndex, realmGet$BatchName, false);
        }
        String realmGet$ImagePath = ((com_eldatec_smart_sync_models_ImageRealmProxyInterface) object).realmGet$ImagePath();
        if (realmGet$ImagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ImagePathColKey, rowIndex, realmGet$ImagePath, false);
        }
        String realmGet$Snap = ((com_eldatec_smart_sync_models_ImageRealmProxyInterface) object).realmGet$Snap();
        if (realmGet$Snap != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SnapColKey, rowIndex, realmGet$Snap, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table pointer and column keys are read once, objects already in
     * the cache are skipped, and a live object from the same realm path is only recorded with its
     * existing key. A duplicate FileName throws partway through, after earlier objects in the
     * iterator have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Image.class);
        long tableNativePtr = table.getNativePtr();
        ImageColumnInfo columnInfo = (ImageColumnInfo) realm.getSchema().getColumnInfo(Image.class);
        long pkColumnKey = columnInfo.FileNameColKey;
        Image object = null;
        while (objects.hasNext()) {
            object = (Image) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_eldatec_smart_sync_models_ImageRealmProxyInterface) object).realmGet$FileName();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$Status = ((com_eldatec_smart_sync_models_ImageRealmProxyInterface) object).realmGet$Status();
            if (realmGet$Status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowIndex, realmGet$Status, false);
            }
            String realmGet$BatchName = ((com_eldatec_smart_sync_models_ImageRealmProxyInterface) object).realmGet$BatchName();
            if (realmGet$BatchName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.BatchNameColKey, rowIndex, realmGet$BatchName, false);
            }
            String realmGet$ImagePath = ((com_eldatec_smart_sync_models_ImageRealmProxyInterface) object).realmGet$ImagePath();
            if (realmGet$ImagePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ImagePathColKey, rowIndex, realmGet$ImagePath, false);
            }
            String realmGet$Snap = ((com_eldatec_smart_sync_models_ImageRealmProxyInterface) object).realmGet$Snap();
            if (realmGet$Snap != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SnapColKey, rowIndex, realmGet$Snap, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same FileName is reused instead of causing an
     * exception. Every field is then written, and a null value explicitly clears the stored cell,
     * so the row ends up matching the object in full.
     */
    public static long insertOrUpdate(Realm realm, Image object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Image.class);
        long tableNativePtr = table.getNativePtr();
        ImageColumnInfo columnInfo = (ImageColumnInfo) realm.getSchema().getColumnInfo(Image.class);
        long pkColumnKey = columnInfo.FileNameColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_eldatec_smart_sync_models_ImageRealmProxyInterface) object).realmGet$FileName();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$Status = ((com_eldatec_smart_sync_models_ImageRealmProxyInterface) object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowIndex, realmGet$Status, false);
        } else {
            // Without this branch an update with a null Status would keep the old stored value;
            // insert can omit it only because its row is always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.StatusColKey, rowIndex, false);
        }
        String realmGet$BatchName = ((com_eldatec_smart_sync_models_ImageRealmProxyInterface) object).realmGet$BatchName();
        if (realmGet$BatchName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BatchNameColKey, rowIndex, realmGet$BatchName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BatchNameColKey, rowIndex, false);
        }
        String realmGet$ImagePath = ((com_eldatec_smart_sync_models_ImageRealmProxyInterface) object).realmGet$ImagePath();
        if (realmGet$ImagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ImagePathColKey, rowIndex, realmGet$ImagePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ImagePathColKey, rowIndex, false);
        }
        String realmGet$Snap = ((com_eldatec_smart_sync_models_ImageRealmProxyInterface) object).realmGet$Snap();
        if (realmGet$Snap != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SnapColKey, rowIndex, realmGet$Snap, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SnapColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as the batch insert; an object
     * already in the cache is not written again in this call.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Image.class);
        long tableNativePtr = table.getNativePtr();
        ImageColumnInfo columnInfo = (ImageColumnInfo) realm.getSchema().getColumnInfo(Image.class);
        long pkColumnKey = columnInfo.FileNameColKey;
        Image object = null;
        while (objects.hasNext()) {
            object = (Image) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_eldatec_smart_sync_models_ImageRealmProxyInterface) object).realmGet$FileName();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$Status = ((com_eldatec_smart_sync_models_ImageRealmProxyInterface) object).realmGet$Status();
            if (realmGet$Status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowIndex, realmGet$Status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.StatusColKey, rowIndex, false);
            }
            String realmGet$BatchName = ((com_eldatec_smart_sync_models_ImageRealmProxyInterface) object).realmGet$BatchName();
            if (realmGet$BatchName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.BatchNameColKey, rowIndex, realmGet$BatchName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.BatchNameColKey, rowIndex, false);
            }
            String realmGet$ImagePath = ((com_eldatec_smart_sync_models_ImageRealmProxyInterface) object).realmGet$ImagePath();
            if (realmGet$ImagePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ImagePathColKey, rowIndex, realmGet$ImagePath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ImagePathColKey, rowIndex, false);
            }
            String realmGet$Snap = ((com_eldatec_smart_sync_models_ImageRealmProxyInterface) object).realmGet$Snap();
            if (realmGet$Snap != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SnapColKey, rowIndex, realmGet$Snap, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.SnapColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged Image with the stored values of a managed one. It returns null past
     * maxDepth; for example, currentDepth 1 with maxDepth 0 gives null. The cache keeps one copy
     * per source, and a copy is reused unless the source is now met at a smaller depth, in which
     * case that copy is refilled and its minDepth lowered.
     */
    public static Image createDetachedCopy(Image realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Image unmanagedObject;
        if (cachedObject == null) {
            // Cached before the fields are read, so a reference back to this source during copying
            // resolves to this instance.
            unmanagedObject = new Image();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Image) cachedObject.object;
            }
            unmanagedObject = (Image) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_eldatec_smart_sync_models_ImageRealmProxyInterface unmanagedCopy = (com_eldatec_smart_sync_models_ImageRealmProxyInterface) unmanagedObject;
        com_eldatec_smart_sync_models_ImageRealmProxyInterface realmSource = (com_eldatec_smart_sync_models_ImageRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        // Setting FileName here works because unmanagedCopy is a plain Image, not a proxy, so the
        // primary key restriction does not apply.
        unmanagedCopy.realmSet$FileName(realmSource.realmGet$FileName());
        unmanagedCopy.realmSet$Status(realmSource.realmGet$Status());
        unmanagedCopy.realmSet$BatchName(realmSource.realmGet$BatchName());
        unmanagedCopy.realmSet$ImagePath(realmSource.realmGet$ImagePath());
        unmanagedCopy.realmSet$Snap(realmSource.realmGet$Snap());
        return unmanagedObject;
    }

    /**
     * Overwrites the found row with all five values from the source, nulls included, through
     * updateExistingTopLevelObject, and returns the managed object it was given. The builder
     * writes into the existing row identified by the FileName value passed to it.
     */
    static Image update(Realm realm, ImageColumnInfo columnInfo, Image realmObject, Image newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_eldatec_smart_sync_models_ImageRealmProxyInterface realmObjectTarget = (com_eldatec_smart_sync_models_ImageRealmProxyInterface) realmObject;
        com_eldatec_smart_sync_models_ImageRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_ImageRealmProxyInterface) newObject;
        Table table = realm.getTable(Image.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.FileNameColKey, realmObjectSource.realmGet$FileName());
        builder.addString(columnInfo.StatusColKey, realmObjectSource.realmGet$Status());
        builder.addString(columnInfo.BatchNameColKey, realmObjectSource.realmGet$BatchName());
        builder.addString(columnInfo.ImagePathColKey, realmObjectSource.realmGet$ImagePath());
        builder.addString(columnInfo.SnapColKey, realmObjectSource.realmGet$Snap());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because the getters below read the bound row and would fail on a deleted
        // row or a closed realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Image = proxy[");
        stringBuilder.append("{FileName:");
        stringBuilder.append(realmGet$FileName() != null ? realmGet$FileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Status:");
        stringBuilder.append(realmGet$Status() != null ? realmGet$Status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BatchName:");
        stringBuilder.append(realmGet$BatchName() != null ? realmGet$BatchName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ImagePath:");
        stringBuilder.append(realmGet$ImagePath() != null ? realmGet$ImagePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Snap:");
        stringBuilder.append(realmGet$Snap() != null ? realmGet$Snap() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row key starting from 17 with a multiplier of 31. The
     * 64-bit key is folded to an int by XOR of its high and low halves; a key of 5 contributes 5.
     * It leaves out the frozen state and version that equals also checks, which still gives equal
     * objects equal hashes.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_eldatec_smart_sync_models_ImageRealmProxy aImage = (com_eldatec_smart_sync_models_ImageRealmProxy) o;

        BaseRealm otherRealm = proxyState.getRealm$realm();
        BaseRealm thisRealm = aImage.proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Compares the version each realm currently reads, so two live objects for one row are
        // equal only while both realms are at the same version.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aImage.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aImage.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
