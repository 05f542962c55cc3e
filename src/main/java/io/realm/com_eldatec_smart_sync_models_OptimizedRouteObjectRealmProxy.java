/*
 * Maps OptimizedRouteObject onto one row of a Realm table with eight columns: two nullable strings
 * and six required numbers, of which Sequence is an integer and the rest are doubles. A proxy gets
 * its realm, row and column keys from the thread-local object context in
 * realm$injectObjectContext, and each realmGet$/realmSet$ accessor then reads or writes its column
 * through that row. Static helpers bring data in from a JSONObject or a JsonReader, copy an
 * unmanaged object through OsObjectBuilder, or write columns straight through the table's native
 * pointer in insert and insertOrUpdate. createDetachedCopy copies a managed object back out to a
 * plain one. Every accessor indexes the row by the keys in OptimizedRouteObjectColumnInfo, so
 * those keys must come from a schema matching createExpectedObjectSchemaInfo.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.sync.models.OptimizedRouteObject;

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

public class com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy
        extends OptimizedRouteObject implements RealmObjectProxy,
        com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface {

    /**
     * Holds the column key of each of the eight persisted properties, resolved by name against the
     * live schema, so accessors can address a row cell without looking up a name on each call.
     */
    static final class OptimizedRouteObjectColumnInfo extends ColumnInfo {
        long DistanceColKey;
        long SequenceColKey;
        long MapStartLongetudeColKey;
        long MapEndLongetudeColKey;
        long MapStartLatitudeColKey;
        long MapEndLatitudeColKey;
        long MapStartCodeColKey;
        long MapEndCodeColKey;

        /**
         * super(8) sizes the base class for eight columns, matching the eight addColumnDetails
         * calls below and the eight properties declared in createExpectedObjectSchemaInfo. A
         * property added to the schema needs a key field, a line here, and a line in
         * copy(ColumnInfo, ColumnInfo).
         */
        OptimizedRouteObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            // Looks up the table schema by the internal class name, the same string that
            // getSimpleClassName and ClassNameHelper return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OptimizedRouteObject");
            // Java field name and internal column name are the same string for every property
            // here, so each call passes the name twice.
            this.DistanceColKey = addColumnDetails("Distance", "Distance", objectSchemaInfo);
            this.SequenceColKey = addColumnDetails("Sequence", "Sequence", objectSchemaInfo);
            this.MapStartLongetudeColKey = addColumnDetails("MapStartLongetude", "MapStartLongetude", objectSchemaInfo);
            this.MapEndLongetudeColKey = addColumnDetails("MapEndLongetude", "MapEndLongetude", objectSchemaInfo);
            this.MapStartLatitudeColKey = addColumnDetails("MapStartLatitude", "MapStartLatitude", objectSchemaInfo);
            this.MapEndLatitudeColKey = addColumnDetails("MapEndLatitude", "MapEndLatitude", objectSchemaInfo);
            this.MapStartCodeColKey = addColumnDetails("MapStartCode", "MapStartCode", objectSchemaInfo);
            this.MapEndCodeColKey = addColumnDetails("MapEndCode", "MapEndCode", objectSchemaInfo);
        }

        /**
         * super(src, mutable) copies the base-class details, and then copy(src, this) copies the
         * eight keys that only this subclass knows about.
         */
        OptimizedRouteObjectColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OptimizedRouteObjectColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the arguments were built for this model. A ColumnInfo from any
            // other model class throws ClassCastException here.
            final OptimizedRouteObjectColumnInfo src = (OptimizedRouteObjectColumnInfo) rawSrc;
            final OptimizedRouteObjectColumnInfo dst = (OptimizedRouteObjectColumnInfo) rawDst;
            // Any key left out of this list would stay at Java's default of 0 in the copy, so each
            // accessor would then address column key 0 instead of its own column.
            dst.DistanceColKey = src.DistanceColKey;
            dst.SequenceColKey = src.SequenceColKey;
            dst.MapStartLongetudeColKey = src.MapStartLongetudeColKey;
            dst.MapEndLongetudeColKey = src.MapEndLongetudeColKey;
            dst.MapStartLatitudeColKey = src.MapStartLatitudeColKey;
            dst.MapEndLatitudeColKey = src.MapEndLatitudeColKey;
            dst.MapStartCodeColKey = src.MapStartCodeColKey;
            dst.MapEndCodeColKey = src.MapEndCodeColKey;
        }
    }

    /**
     * Passed as the alias argument to the schema builder for the class and for every property.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized and shared by every caller of
     * getExpectedObjectSchemaInfo; NO_ALIAS is a compile-time constant, so it is already set when
     * this runs.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them.
     */
    private OptimizedRouteObjectColumnInfo columnInfo;
    private ProxyState<OptimizedRouteObject> proxyState;

    /**
     * proxyState is only assigned in realm$injectObjectContext, so that method must already have
     * run by the time this body executes, otherwise this line throws NullPointerException. After
     * construction is marked finished, setters stop taking the under-construction branch and write
     * straight to the row.
     */
    com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes a second call harmless, so state injected once is never swapped
        // for whatever the thread-local context holds later.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast holds only if the context was filled with this model's column info, as
        // newProxyInstance does via getColumnInfo(OptimizedRouteObject.class).
        this.columnInfo = (OptimizedRouteObjectColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OptimizedRouteObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public double realmGet$Distance() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.DistanceColKey);
    }

    /**
     * Writes made while the proxy is still under construction, which can come from the model's own
     * initial values, are dropped when the context disallows defaults, as newProxyInstance does.
     * The row's stored value therefore survives proxy creation. Once construction is finished, the
     * value goes straight to the row.
     */
    public void realmSet$Distance(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            // During construction the write goes through the table using the row's object key, and
            // the trailing true marks it as a default value.
            row.getTable().setDouble(columnInfo.DistanceColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction, every write checks the realm first. Realm writes also require an
        // open write transaction on this realm.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.DistanceColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$Sequence() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.SequenceColKey);
    }

    /**
     * The int widens losslessly to the 64-bit column, so every int value round-trips through
     * realmGet$Sequence unchanged.
     */
    public void realmSet$Sequence(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.SequenceColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.SequenceColKey, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$MapStartLongetude() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.MapStartLongetudeColKey);
    }

    /**
     * Follows the same construction and default-value rules as realmSet$Distance.
     */
    public void realmSet$MapStartLongetude(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.MapStartLongetudeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.MapStartLongetudeColKey, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$MapEndLongetude() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.MapEndLongetudeColKey);
    }

    public void realmSet$MapEndLongetude(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.MapEndLongetudeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.MapEndLongetudeColKey, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$MapStartLatitude() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.MapStartLatitudeColKey);
    }

    public void realmSet$MapStartLatitude(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.MapStartLatitudeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.MapStartLatitudeColKey, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$MapEndLatitude() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.MapEndLatitudeColKey);
    }

    public void realmSet$MapEndLatitude(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.MapEndLatitudeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.MapEndLatitudeColKey, value);
    }

    /**
     * The column is nullable, so this returns null when no code is stored.
     */
    public String realmGet$MapStartCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MapStartCodeColKey);
    }

    /**
     * Null cannot be passed to setString, so it is routed to setNull in both the
     * under-construction branch and the normal branch. Any other string, including an empty one,
     * is stored as given.
     */
    public void realmSet$MapStartCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MapStartCodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.MapStartCodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MapStartCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MapStartCodeColKey, value);
    }

    /**
     * Nullable like MapStartCode, so this returns null when no code is stored.
     */
    public String realmGet$MapEndCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MapEndCodeColKey);
    }

    /**
     * Same null routing as realmSet$MapStartCode, applied to the MapEndCode column.
     */
    public void realmSet$MapEndCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MapEndCodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.MapEndCodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MapEndCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MapEndCodeColKey, value);
    }

    /**
     * The builder is told there are eight persisted properties and no computed ones. Each property
     * is declared with no primary key and no index; the last argument is true for the six numeric
     * columns, which are required, and false for the two strings, which may hold null. The JSON
     * readers enforce this split by rejecting null only for the numeric fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "OptimizedRouteObject", false, 8, 0);
        builder.addPersistedProperty(NO_ALIAS, "Distance", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "Sequence", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "MapStartLongetude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "MapEndLongetude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "MapStartLatitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "MapEndLatitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "MapStartCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "MapEndCode", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the actual column keys from a live schema; the keys depend on that schema, which is
     * why accessors take them from the injected context and not from a constant.
     */
    public static OptimizedRouteObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OptimizedRouteObjectColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "OptimizedRouteObject";
    }

    /**
     * Creates a managed object before reading any key, so this must run inside a write
     * transaction. Keys absent from the JSON leave their columns at whatever the new object holds,
     * and unknown keys are ignored. A JSON null for a numeric field throws
     * IllegalArgumentException after earlier fields have already been written to the new object.
     */
    public static OptimizedRouteObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The true argument lets setters run during construction write default values, and the
        // empty list excludes no fields.
        final OptimizedRouteObject obj = realm.createObjectInternal(OptimizedRouteObject.class, true, Collections.<String>emptyList());
        final com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) obj;
        if (json.has("Distance")) {
            if (json.isNull("Distance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Distance' to null.");
            } else {
                // JSONObject.getDouble also accepts numeric strings, so "12.5" is stored as 12.5,
                // while a non-numeric value throws JSONException.
                objProxy.realmSet$Distance((double) json.getDouble("Distance"));
            }
        }
        if (json.has("Sequence")) {
            if (json.isNull("Sequence")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Sequence' to null.");
            } else {
                // JSONObject.getInt truncates a fractional number, so 3.9 is stored as 3.
                objProxy.realmSet$Sequence((int) json.getInt("Sequence"));
            }
        }
        if (json.has("MapStartLongetude")) {
            if (json.isNull("MapStartLongetude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'MapStartLongetude' to null.");
            } else {
                objProxy.realmSet$MapStartLongetude((double) json.getDouble("MapStartLongetude"));
            }
        }
        if (json.has("MapEndLongetude")) {
            if (json.isNull("MapEndLongetude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'MapEndLongetude' to null.");
            } else {
                objProxy.realmSet$MapEndLongetude((double) json.getDouble("MapEndLongetude"));
            }
        }
        if (json.has("MapStartLatitude")) {
            if (json.isNull("MapStartLatitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'MapStartLatitude' to null.");
            } else {
                objProxy.realmSet$MapStartLatitude((double) json.getDouble("MapStartLatitude"));
            }
        }
        if (json.has("MapEndLatitude")) {
            if (json.isNull("MapEndLatitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'MapEndLatitude' to null.");
            } else {
                objProxy.realmSet$MapEndLatitude((double) json.getDouble("MapEndLatitude"));
            }
        }
        if (json.has("MapStartCode")) {
            if (json.isNull("MapStartCode")) {
                // An explicit JSON null clears the code, which is allowed because this column is
                // nullable.
                objProxy.realmSet$MapStartCode(null);
            } else {
                // getString turns a non-string value into text, so a JSON number 42 is stored as
                // "42".
                objProxy.realmSet$MapStartCode((String) json.getString("MapStartCode"));
            }
        }
        if (json.has("MapEndCode")) {
            if (json.isNull("MapEndCode")) {
                objProxy.realmSet$MapEndCode(null);
            } else {
                objProxy.realmSet$MapEndCode((String) json.getString("MapEndCode"));
            }
        }
        return obj;
    }

    /**
     * Fills a new unmanaged object from one JSON object and only then calls copyToRealm, so
     * nothing reaches the realm if parsing throws. Unknown names are skipped with their whole
     * value. If a key repeats, the last value wins. Keys that never appear keep whatever the new
     * OptimizedRouteObject starts with.
     */
    @SuppressWarnings("cast")
    public static OptimizedRouteObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final OptimizedRouteObject obj = new OptimizedRouteObject();
        final com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Distance")) {
                // The null token is consumed before throwing, which leaves the reader just past
                // the bad value instead of stuck on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Distance' to null.");
                } else {
                    // JsonReader.nextDouble also parses a quoted number, so "7.25" yields 7.25.
                    objProxy.realmSet$Distance((double) reader.nextDouble());
                }
            } else if (name.equals("Sequence")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Sequence' to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException when the number is not an
                    // exact int, so 2.5 is rejected while 2.0 is accepted as 2.
                    objProxy.realmSet$Sequence((int) reader.nextInt());
                }
            } else if (name.equals("MapStartLongetude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'MapStartLongetude' to null.");
                } else {
                    objProxy.realmSet$MapStartLongetude((double) reader.nextDouble());
                }
            } else if (name.equals("MapEndLongetude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'MapEndLongetude' to null.");
                } else {
                    objProxy.realmSet$MapEndLongetude((double) reader.nextDouble());
                }
            } else if (name.equals("MapStartLatitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'MapStartLatitude' to null.");
                } else {
                    objProxy.realmSet$MapStartLatitude((double) reader.nextDouble());
                }
            } else if (name.equals("MapEndLatitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'MapEndLatitude' to null.");
                } else {
                    objProxy.realmSet$MapEndLatitude((double) reader.nextDouble());
                }
            } else if (name.equals("MapStartCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$MapStartCode(null);
                } else {
                    objProxy.realmSet$MapStartCode((String) reader.nextString());
                }
            } else if (name.equals("MapEndCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$MapEndCode(null);
                } else {
                    objProxy.realmSet$MapEndCode((String) reader.nextString());
                }
            } else {
                // skipValue consumes the whole value of an unknown name, including any nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is left after this object, ready for the caller
        // to read the next one.
        reader.endObject();
        // Copying happens only once the whole object has parsed; this call needs an active write
        // transaction.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by handing the row to the constructor through the
     * thread-local context.
     */
    static com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false disallows default values, so setters fired while the proxy is being
        // constructed do not overwrite data already in the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OptimizedRouteObject.class), false, Collections.<String> emptyList());
        com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy obj = new com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy();
        // Clearing right after construction keeps a later proxy built on this thread from picking
        // up this row and realm.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged when it is already a live, non-frozen proxy of a realm at the
     * same path. Otherwise it returns the copy already made for it earlier in this pass, or makes
     * a new one.
     */
    public static OptimizedRouteObject copyOrUpdate(Realm realm, OptimizedRouteObjectColumnInfo columnInfo, OptimizedRouteObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and always go through the cache or a fresh copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A live object is bound to the thread of its realm, so mixing realms from two
                // threads throws before anything is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                // Two realms at the same path are the same database file, so the object already
                // lives where it would be copied to.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache lets one source object reached several times during a single copy pass map to
        // one new row instead of several.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OptimizedRouteObject) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Reads all eight values from the source, creates the row in one OsObjectBuilder step, and
     * wraps it in a proxy via newProxyInstance. The cache is checked again so that callers who
     * invoke copy directly also never copy one source twice.
     */
    public static OptimizedRouteObject copy(Realm realm, OptimizedRouteObjectColumnInfo columnInfo, OptimizedRouteObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OptimizedRouteObject) cachedRealmObject;
        }

        final com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) newObject;

        Table table = realm.getTable(OptimizedRouteObject.class);
        // The import flags go to the builder, which applies them when it creates the object.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addDouble(columnInfo.DistanceColKey, realmObjectSource.realmGet$Distance());
        builder.addInteger(columnInfo.SequenceColKey, realmObjectSource.realmGet$Sequence());
        builder.addDouble(columnInfo.MapStartLongetudeColKey, realmObjectSource.realmGet$MapStartLongetude());
        builder.addDouble(columnInfo.MapEndLongetudeColKey, realmObjectSource.realmGet$MapEndLongetude());
        builder.addDouble(columnInfo.MapStartLatitudeColKey, realmObjectSource.realmGet$MapStartLatitude());
        builder.addDouble(columnInfo.MapEndLatitudeColKey, realmObjectSource.realmGet$MapEndLatitude());
        builder.addString(columnInfo.MapStartCodeColKey, realmObjectSource.realmGet$MapStartCode());
        builder.addString(columnInfo.MapEndCodeColKey, realmObjectSource.realmGet$MapEndCode());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching the proxy under the source object makes any later copy or copyOrUpdate of the
        // same source in this pass return this row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object without building a managed proxy, returning the new row's object key. An
     * object that is already managed in a realm at the same path returns its existing key and
     * nothing is written.
     */
    public static long insert(Realm realm, OptimizedRouteObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OptimizedRouteObject.class);
        // The raw native table pointer lets each column be set through static calls with no Row
        // wrapper.
        long tableNativePtr = table.getNativePtr();
        OptimizedRouteObjectColumnInfo columnInfo = (OptimizedRouteObjectColumnInfo) realm.getSchema().getColumnInfo(OptimizedRouteObject.class);
        // A fresh row is created here, and the cache entry is recorded before any column is set.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // The trailing false marks each write as an explicit value, not a default.
        Table.nativeSetDouble(tableNativePtr, columnInfo.DistanceColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$Distance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$Sequence(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.MapStartLongetudeColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapStartLongetude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.MapEndLongetudeColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapEndLongetude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.MapStartLatitudeColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapStartLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.MapEndLatitudeColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapEndLatitude(), false);
        String realmGet$MapStartCode = ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapStartCode();
        // A null code is not written at all, so the new row's column keeps its initial value.
        if (realmGet$MapStartCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MapStartCodeColKey, objKey, realmGet$MapStartCode, false);
        }
        String realmGet$MapEndCode = ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapEndCode();
        if (realmGet$MapEndCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MapEndCodeColKey, objKey, realmGet$MapEndCode, false);
        }
        return objKey;
    }

    /**
     * Looks up the table and column info once, then inserts each object from the iterator as the
     * single-object insert does. Objects already in the cache are skipped, so a repeat within one
     * batch yields one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OptimizedRouteObject.class);
        long tableNativePtr = table.getNativePtr();
        OptimizedRouteObjectColumnInfo columnInfo = (OptimizedRouteObjectColumnInfo) realm.getSchema().getColumnInfo(OptimizedRouteObject.class);
        OptimizedRouteObject object = null;
        while (objects.hasNext()) {
            object = (OptimizedRouteObject) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already managed in a realm at the same path are only recorded under their
            // existing key, and no new row is made for them.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetDouble(tableNativePtr, columnInfo.DistanceColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$Distance(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$Sequence(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.MapStartLongetudeColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapStartLongetude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.MapEndLongetudeColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapEndLongetude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.MapStartLatitudeColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapStartLatitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.MapEndLatitudeColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapEndLatitude(), false);
            String realmGet$MapStartCode = ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapStartCode();
            if (realmGet$MapStartCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MapStartCodeColKey, objKey, realmGet$MapStartCode, false);
            }
            String realmGet$MapEndCode = ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapEndCode();
            if (realmGet$MapEndCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MapEndCodeColKey, objKey, realmGet$MapEndCode, false);
            }
        }
    }

    /**
     * Follows the same path as the single-object insert, except that a null code is written
     * explicitly as null instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, OptimizedRouteObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OptimizedRouteObject.class);
        long tableNativePtr = table.getNativePtr();
        OptimizedRouteObjectColumnInfo columnInfo = (OptimizedRouteObjectColumnInfo) realm.getSchema().getColumnInfo(OptimizedRouteObject.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetDouble(tableNativePtr, columnInfo.DistanceColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$Distance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$Sequence(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.MapStartLongetudeColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapStartLongetude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.MapEndLongetudeColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapEndLongetude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.MapStartLatitudeColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapStartLatitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.MapEndLatitudeColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapEndLatitude(), false);
        String realmGet$MapStartCode = ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapStartCode();
        if (realmGet$MapStartCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MapStartCodeColKey, objKey, realmGet$MapStartCode, false);
        } else {
            // nativeSetNull is valid here only because the two string columns are declared
            // nullable in the schema.
            Table.nativeSetNull(tableNativePtr, columnInfo.MapStartCodeColKey, objKey, false);
        }
        String realmGet$MapEndCode = ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapEndCode();
        if (realmGet$MapEndCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MapEndCodeColKey, objKey, realmGet$MapEndCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MapEndCodeColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It shares the skip rules of the batch insert and writes null
     * codes explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OptimizedRouteObject.class);
        long tableNativePtr = table.getNativePtr();
        OptimizedRouteObjectColumnInfo columnInfo = (OptimizedRouteObjectColumnInfo) realm.getSchema().getColumnInfo(OptimizedRouteObject.class);
        OptimizedRouteObject object = null;
        while (objects.hasNext()) {
            object = (OptimizedRouteObject) objects.next();
            // Objects seen earlier in the same batch are skipped, so repeats in the iterator do
            // not add rows.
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
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetDouble(tableNativePtr, columnInfo.DistanceColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$Distance(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$Sequence(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.MapStartLongetudeColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapStartLongetude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.MapEndLongetudeColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapEndLongetude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.MapStartLatitudeColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapStartLatitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.MapEndLatitudeColKey, objKey, ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapEndLatitude(), false);
            String realmGet$MapStartCode = ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapStartCode();
            if (realmGet$MapStartCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MapStartCodeColKey, objKey, realmGet$MapStartCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.MapStartCodeColKey, objKey, false);
            }
            String realmGet$MapEndCode = ((com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) object).realmGet$MapEndCode();
            if (realmGet$MapEndCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MapEndCodeColKey, objKey, realmGet$MapEndCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.MapEndCodeColKey, objKey, false);
            }
        }
    }

    /**
     * Copies a managed object's eight values into a plain OptimizedRouteObject. The cache records
     * the shallowest depth at which each source was met, so a shared object is copied once.
     */
    public static OptimizedRouteObject createDetachedCopy(OptimizedRouteObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, the result is null; a call with currentDepth 3 and
        // maxDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OptimizedRouteObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OptimizedRouteObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (OptimizedRouteObject) cachedObject.object;
            }
            unmanagedObject = (OptimizedRouteObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface unmanagedCopy = (com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) unmanagedObject;
        com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface realmSource = (com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read through the managed source's getter, so each read checks that the
        // source's realm is still valid.
        unmanagedCopy.realmSet$Distance(realmSource.realmGet$Distance());
        unmanagedCopy.realmSet$Sequence(realmSource.realmGet$Sequence());
        unmanagedCopy.realmSet$MapStartLongetude(realmSource.realmGet$MapStartLongetude());
        unmanagedCopy.realmSet$MapEndLongetude(realmSource.realmGet$MapEndLongetude());
        unmanagedCopy.realmSet$MapStartLatitude(realmSource.realmGet$MapStartLatitude());
        unmanagedCopy.realmSet$MapEndLatitude(realmSource.realmGet$MapEndLatitude());
        unmanagedCopy.realmSet$MapStartCode(realmSource.realmGet$MapStartCode());
        unmanagedCopy.realmSet$MapEndCode(realmSource.realmGet$MapEndCode());

        return unmanagedObject;
    }

    /**
     * Lists every field in declaration order, for example OptimizedRouteObject =
     * proxy[{Distance:1.5},{Sequence:2},...,{MapEndCode:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns "Invalid object" for a proxy that is no longer valid, before any getter can
        // throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OptimizedRouteObject = proxy[");
        stringBuilder.append("{Distance:");
        stringBuilder.append(realmGet$Distance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Sequence:");
        stringBuilder.append(realmGet$Sequence());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MapStartLongetude:");
        stringBuilder.append(realmGet$MapStartLongetude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MapEndLongetude:");
        stringBuilder.append(realmGet$MapEndLongetude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MapStartLatitude:");
        stringBuilder.append(realmGet$MapStartLatitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MapEndLatitude:");
        stringBuilder.append(realmGet$MapEndLatitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MapStartCode:");
        // Both null checks print the word null for a missing code.
        stringBuilder.append(realmGet$MapStartCode() != null ? realmGet$MapStartCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MapEndCode:");
        stringBuilder.append(realmGet$MapEndCode() != null ? realmGet$MapEndCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the code that calls realmGet$proxyState on proxies, such as copyOrUpdate and insert
     * here, access to this proxy's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, meaning realm path, table name and object key, and never the
     * field values. Proxies of the same row therefore hash alike even after its values change.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 0x100000002 XOR (key >>> 32 = 0x1) gives
        // 0x100000003, whose int cast is 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same class, in realms with the same path, frozen
     * state and version, and point at the same table and object key. Field values are never
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        //noinspection SimplifiableIfStatement
        if (o == null || getClass() != o.getClass()) return false;

        com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy aOptimizedRouteObject = (com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy)o;

        final BaseRealm otherRealm = aOptimizedRouteObject.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        final String path = thisRealm.getPath();
        final String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row are never equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies taken from different versions of the same realm compare unequal even when they
        // point at the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOptimizedRouteObject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is compared last, once the realm, version and table are known to match.
        if (proxyState.getRow$realm().getObjectKey() != aOptimizedRouteObject.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal class name as a constant; it matches the name used for the schema
     * lookup in OptimizedRouteObjectColumnInfo and the one returned by getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OptimizedRouteObject";
    }
}
