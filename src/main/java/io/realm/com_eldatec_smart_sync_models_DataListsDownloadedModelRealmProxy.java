/*
 * Binds DataListsDownloadedModel objects to rows of a Realm table, reading and writing their
 * thirteen columns through the keys held in DataListsDownloadedModelColumnInfo. Static helpers
 * move data in both directions: they build or update managed rows from a JSONObject, a JsonReader
 * stream or plain unmanaged instances, bulk-write rows through native table calls, and copy rows
 * back out into unmanaged instances. Every proxy creation site shown fills the thread-local
 * BaseRealm.objectContext, calls the constructor, then clears the context, because
 * realm$injectObjectContext takes the realm, row and column keys from that context. DataListId is
 * the integer primary key; updates look it up first, and it cannot be changed on an object that
 * already exists.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.sync.models.DataListsDownloadedModel;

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

/**
 * A subclass of the model whose accessor methods are overridden so that, once attached, every read
 * and write goes to the bound table row. The static methods below are the entry points used to
 * create, import, insert and detach objects of this type.
 */
@SuppressWarnings("all")
public class com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy extends com.eldatec.smart.sync.models.DataListsDownloadedModel
    implements RealmObjectProxy, com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface {

    /**
     * Holds the native column key for each persisted field. Every accessor and static helper
     * addresses the row through these keys, so a new field needs a key here, an addColumnDetails
     * line in the schema constructor and a line in copy(ColumnInfo, ColumnInfo), or it is silently
     * left out.
     */
    static final class DataListsDownloadedModelColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. The lookups in createOrUpdateUsingJsonObject,
         * copyOrUpdate, insert and insertOrUpdate all search this column.
         */
        long DataListIdColKey;
        long ProjectIdColKey;
        long ProjectNameColKey;
        long UniqueFieldColKey;
        long DataListTableNameColKey;
        long storeCodeColKey;
        long ContentHashColKey;
        long StatusColKey;
        long RowCountColKey;
        long isCSVZipColKey;
        long CSVRowCountColKey;
        long ActiveRecordsColKey;
        long LastSyncDateColKey;

        /**
         * Resolves each key by name from the schema's DataListsDownloadedModel entry. The 13
         * passed to super is the column count; it matches the thirteen addColumnDetails calls here
         * and the thirteen persisted properties declared in createExpectedObjectSchemaInfo.
         */
        DataListsDownloadedModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DataListsDownloadedModel");
            // Each call passes the Java field name and the stored column name, and the two are the
            // same string for every field here. The key returned is the one the accessors later
            // use for this column.
            this.DataListIdColKey = addColumnDetails("DataListId", "DataListId", objectSchemaInfo);
            this.ProjectIdColKey = addColumnDetails("ProjectId", "ProjectId", objectSchemaInfo);
            this.ProjectNameColKey = addColumnDetails("ProjectName", "ProjectName", objectSchemaInfo);
            this.UniqueFieldColKey = addColumnDetails("UniqueField", "UniqueField", objectSchemaInfo);
            this.DataListTableNameColKey = addColumnDetails("DataListTableName", "DataListTableName", objectSchemaInfo);
            this.storeCodeColKey = addColumnDetails("storeCode", "storeCode", objectSchemaInfo);
            this.ContentHashColKey = addColumnDetails("ContentHash", "ContentHash", objectSchemaInfo);
            this.StatusColKey = addColumnDetails("Status", "Status", objectSchemaInfo);
            this.RowCountColKey = addColumnDetails("RowCount", "RowCount", objectSchemaInfo);
            this.isCSVZipColKey = addColumnDetails("isCSVZip", "isCSVZip", objectSchemaInfo);
            this.CSVRowCountColKey = addColumnDetails("CSVRowCount", "CSVRowCount", objectSchemaInfo);
            this.ActiveRecordsColKey = addColumnDetails("ActiveRecords", "ActiveRecords", objectSchemaInfo);
            this.LastSyncDateColKey = addColumnDetails("LastSyncDate", "LastSyncDate", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean). The base class copies its own state with
         * the requested mutability, and copy(src, this) then transfers the thirteen column keys.
         */
        DataListsDownloadedModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance of this subclass, so the copy keeps the typed key fields that the
         * accessors cast to.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DataListsDownloadedModelColumnInfo(this, mutable);
        }

        /**
         * Copies every key field from one instance to another. Both arguments are cast, so passing
         * column info of another model class fails with ClassCastException. A key left out of this
         * list would stay at 0 in the copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DataListsDownloadedModelColumnInfo src = (DataListsDownloadedModelColumnInfo) rawSrc;
            final DataListsDownloadedModelColumnInfo dst = (DataListsDownloadedModelColumnInfo) rawDst;
            dst.DataListIdColKey = src.DataListIdColKey;
            dst.ProjectIdColKey = src.ProjectIdColKey;
            dst.ProjectNameColKey = src.ProjectNameColKey;
            dst.UniqueFieldColKey = src.UniqueFieldColKey;
            dst.DataListTableNameColKey = src.DataListTableNameColKey;
            dst.storeCodeColKey = src.storeCodeColKey;
            dst.ContentHashColKey = src.ContentHashColKey;
            dst.StatusColKey = src.StatusColKey;
            dst.RowCountColKey = src.RowCountColKey;
            dst.isCSVZipColKey = src.isCSVZipColKey;
            dst.CSVRowCountColKey = src.CSVRowCountColKey;
            dst.ActiveRecordsColKey = src.ActiveRecordsColKey;
            dst.LastSyncDateColKey = src.LastSyncDateColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext and null until then. Every getter and setter dereferences
     * these fields, so the proxy can't be used before that method has run.
     */
    private DataListsDownloadedModelColumnInfo columnInfo;
    /**
     * Carries the realm, row, construction flag and default-value flag that all accessors consult.
     */
    private ProxyState<com.eldatec.smart.sync.models.DataListsDownloadedModel> proxyState;

    /**
     * proxyState is dereferenced here, so realm$injectObjectContext must already have set it, or
     * this line throws NullPointerException. Marking construction finished moves every setter off
     * its default-value branch and onto normal row writes.
     */
    com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Attaches this proxy to the realm, row, column info and flags that the caller placed in the
     * thread-local objectContext. The early return makes any second call a no-op, so the state
     * captured the first time is kept even if the context is later refilled for another object.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so it must be filled on the same thread that constructs the
        // proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DataListsDownloadedModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.eldatec.smart.sync.models.DataListsDownloadedModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called before construction finishes write their values
        // to the row. Every creation site in this class passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid throws when the realm can no longer be used here, before any read is attempted.
     * The column holds a 64-bit integer that is narrowed to int, so a stored 42 reads as 42, while
     * an out-of-range 4294967297 would wrap to 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$DataListId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.DataListIdColKey);
    }

    /**
     * Under construction the call returns without writing, even when default values are accepted,
     * so the key only ever comes from the row-creation path: createObjectInternal, OsObjectBuilder
     * or createRowWithPrimaryKey. Afterwards the method always throws RealmException, but only
     * after the validity check, so a closed realm reports that error first.
     */
    @Override
    public void realmSet$DataListId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // This is a primary key and can only be set when constructing the object
        throw new RealmException("Primary key field 'DataListId' cannot be changed after object was created.");
    }

    /**
     * Reads the required integer column with the same validity check and int narrowing as
     * realmGet$DataListId.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$ProjectId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ProjectIdColKey);
    }

    /**
     * Two modes. During construction, the value is written only if the context accepted default
     * values, and it goes through the table with a trailing true flag that marks it as a default
     * write; the creation sites shown all pass false, so there the call returns without writing.
     * After construction, the realm is validated and the value is written straight to the bound
     * row.
     */
    @Override
    public void realmSet$ProjectId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ProjectIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ProjectIdColKey, value);
    }

    /**
     * The column is nullable, as declared in the schema, so null comes back as null instead of
     * failing. The integer and boolean columns never return null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ProjectName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ProjectNameColKey);
    }

    /**
     * Follows the construction rule of realmSet$ProjectId. A null value is sent to setNull, which
     * the nullable string column accepts, and any other value goes to setString.
     */
    @Override
    public void realmSet$ProjectName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ProjectNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ProjectNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ProjectNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ProjectNameColKey, value);
    }

    /**
     * Same validity check as every getter; a null stored value is returned as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$UniqueField() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.UniqueFieldColKey);
    }

    /**
     * Same string-setter pattern: skip or write a default while under construction, otherwise
     * validate the realm and write either null or the string to the bound row.
     */
    @Override
    public void realmSet$UniqueField(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UniqueFieldColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.UniqueFieldColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UniqueFieldColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.UniqueFieldColKey, value);
    }

    /**
     * Reads the nullable DataListTableName column, after the realm has been validated.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$DataListTableName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DataListTableNameColKey);
    }

    /**
     * During construction the value is written only when defaults are accepted; afterwards a
     * validated write stores null through setNull and any other value through setString.
     */
    @Override
    public void realmSet$DataListTableName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DataListTableNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.DataListTableNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DataListTableNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DataListTableNameColKey, value);
    }

    /**
     * Nullable string read, with the same validity check that guards every accessor.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$storeCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.storeCodeColKey);
    }

    /**
     * Writes go to the row only after construction or when defaults are accepted. Null and
     * non-null values are routed to different row calls because the column is nullable.
     */
    @Override
    public void realmSet$storeCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storeCodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.storeCodeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storeCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.storeCodeColKey, value);
    }

    /**
     * Returns the stored ContentHash text, or null when the column is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ContentHash() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ContentHashColKey);
    }

    /**
     * Same construction and null handling as the other string setters. A null here clears the
     * stored value on the row.
     */
    @Override
    public void realmSet$ContentHash(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ContentHashColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ContentHashColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ContentHashColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ContentHashColKey, value);
    }

    /**
     * Reads Status as stored; the column is nullable, so callers must handle null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StatusColKey);
    }

    /**
     * Follows the shared string-setter pattern, so the value reaches the row only after
     * construction or when defaults are accepted.
     */
    @Override
    public void realmSet$Status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * Required integer column, read and narrowed to int exactly as in realmGet$DataListId.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$RowCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.RowCountColKey);
    }

    /**
     * There is no null branch because a primitive int can't be null. Otherwise it follows the same
     * construction rule as realmSet$ProjectId.
     */
    @Override
    public void realmSet$RowCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.RowCountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.RowCountColKey, value);
    }

    /**
     * Reads the required boolean column; the cast to boolean has no effect on the value.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isCSVZip() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCSVZipColKey);
    }

    /**
     * Boolean counterpart of the integer setters: a default write during construction when
     * accepted, otherwise a validated write to the row.
     */
    @Override
    public void realmSet$isCSVZip(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCSVZipColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCSVZipColKey, value);
    }

    /**
     * Same validity check and long-to-int narrowing as the other integer getters.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$CSVRowCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.CSVRowCountColKey);
    }

    /**
     * Required integer setter; during construction it writes only when default values are
     * accepted.
     */
    @Override
    public void realmSet$CSVRowCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.CSVRowCountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.CSVRowCountColKey, value);
    }

    /**
     * Reads ActiveRecords as an int narrowed from the stored long.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$ActiveRecords() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ActiveRecordsColKey);
    }

    /**
     * Same two-mode write as realmSet$ProjectId, with no null case because the column is required.
     */
    @Override
    public void realmSet$ActiveRecords(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ActiveRecordsColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ActiveRecordsColKey, value);
    }

    /**
     * LastSyncDate is stored as a nullable string column, not a date column, so it is returned
     * exactly as it was written.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$LastSyncDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LastSyncDateColKey);
    }

    /**
     * Null goes to setNull and text to setString, under the same construction rule as the other
     * string setters.
     */
    @Override
    public void realmSet$LastSyncDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LastSyncDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.LastSyncDateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LastSyncDateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LastSyncDateColKey, value);
    }

    /**
     * Declares the layout the stored table must have: 13 persisted properties and 0 computed ones
     * are passed to the builder. Per the flag comment, DataListId alone is the primary key, no
     * column is indexed, the integer and boolean columns are required and every string column is
     * nullable. This is why both JSON readers reject null only for the integer and boolean fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, ClassNameHelper.INTERNAL_CLASS_NAME, false, 13, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty(NO_ALIAS, "DataListId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "ProjectId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "ProjectName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "UniqueField", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "DataListTableName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "storeCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ContentHash", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "RowCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "isCSVZip", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "CSVRowCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "ActiveRecords", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "LastSyncDate", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built when the class loaded, so every caller gets the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds the key table from the schema actually opened, so the keys come from that schema
     * rather than from the expected layout above.
     */
    public static DataListsDownloadedModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DataListsDownloadedModelColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal table name, the same string the column-info constructor uses to find
     * the schema entry.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Finds or creates the managed object for one JSON object, then copies into it only the keys
     * the JSON contains, so absent keys leave the existing or default value as it was. With update
     * true, a row whose DataListId matches is reused; otherwise a new object is created with the
     * JSON's key. Example: {"DataListId":5,"Status":null} with row 5 already stored changes only
     * Status, to null, and leaves the other columns of row 5 as they were.
     */
    public static com.eldatec.smart.sync.models.DataListsDownloadedModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.eldatec.smart.sync.models.DataListsDownloadedModel obj = null;
        if (update) {
            Table table = realm.getTable(com.eldatec.smart.sync.models.DataListsDownloadedModel.class);
            DataListsDownloadedModelColumnInfo columnInfo = (DataListsDownloadedModelColumnInfo) realm.getSchema().getColumnInfo(com.eldatec.smart.sync.models.DataListsDownloadedModel.class);
            // The search runs only for a non-null DataListId. A JSON null leaves rowIndex at
            // NO_MATCH, so creation below takes over.
            long pkColumnKey = columnInfo.DataListIdColKey;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("DataListId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("DataListId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The found row is wrapped by filling the thread-local context, constructing the
                // proxy and clearing the context in finally, so an exception in the constructor
                // does not leave the context filled for the next construction on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.eldatec.smart.sync.models.DataListsDownloadedModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A JSON object with no DataListId key at
        // all is rejected here.
        if (obj == null) {
            if (json.has("DataListId")) {
                if (json.isNull("DataListId")) {
                    obj = (io.realm.com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy) realm.createObjectInternal(com.eldatec.smart.sync.models.DataListsDownloadedModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy) realm.createObjectInternal(com.eldatec.smart.sync.models.DataListsDownloadedModel.class, json.getInt("DataListId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'DataListId'.");
            }
        }
        // Fields are then written one by one through the accessor interface. An exception on a
        // later field leaves the object created and the earlier fields already written.
        final com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) obj;
        // org.json's getInt accepts any JSON number or numeric string and truncates, so 7.9 and
        // "7.9" both store 7, while null is refused because the column is required.
        if (json.has("ProjectId")) {
            if (json.isNull("ProjectId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ProjectId' to null.");
            } else {
                objProxy.realmSet$ProjectId((int) json.getInt("ProjectId"));
            }
        }
        // A JSON null clears the column. getString turns a non-string value into its text, so 12
        // is stored as "12".
        if (json.has("ProjectName")) {
            if (json.isNull("ProjectName")) {
                objProxy.realmSet$ProjectName(null);
            } else {
                objProxy.realmSet$ProjectName((java.lang.String) json.getString("ProjectName"));
            }
        }
        // Present keys overwrite the stored value, including with null; an absent key leaves
        // UniqueField untouched.
        if (json.has("UniqueField")) {
            if (json.isNull("UniqueField")) {
                objProxy.realmSet$UniqueField(null);
            } else {
                objProxy.realmSet$UniqueField((java.lang.String) json.getString("UniqueField"));
            }
        }
        // Same null-or-text handling as ProjectName.
        if (json.has("DataListTableName")) {
            if (json.isNull("DataListTableName")) {
                objProxy.realmSet$DataListTableName(null);
            } else {
                objProxy.realmSet$DataListTableName((java.lang.String) json.getString("DataListTableName"));
            }
        }
        // storeCode follows the same rule: JSON null clears it and other values are stored as
        // text.
        if (json.has("storeCode")) {
            if (json.isNull("storeCode")) {
                objProxy.realmSet$storeCode(null);
            } else {
                objProxy.realmSet$storeCode((java.lang.String) json.getString("storeCode"));
            }
        }
        // ContentHash is copied only when the key is present, so an update that omits it keeps the
        // previous value.
        if (json.has("ContentHash")) {
            if (json.isNull("ContentHash")) {
                objProxy.realmSet$ContentHash(null);
            } else {
                objProxy.realmSet$ContentHash((java.lang.String) json.getString("ContentHash"));
            }
        }
        // Status accepts null because the column is nullable.
        if (json.has("Status")) {
            if (json.isNull("Status")) {
                objProxy.realmSet$Status(null);
            } else {
                objProxy.realmSet$Status((java.lang.String) json.getString("Status"));
            }
        }
        // Required integer: null throws, and numbers are truncated by getInt as for ProjectId.
        if (json.has("RowCount")) {
            if (json.isNull("RowCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'RowCount' to null.");
            } else {
                objProxy.realmSet$RowCount((int) json.getInt("RowCount"));
            }
        }
        // getBoolean also accepts the strings "true" and "false" in any letter case; any other
        // value throws JSONException.
        if (json.has("isCSVZip")) {
            if (json.isNull("isCSVZip")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCSVZip' to null.");
            } else {
                objProxy.realmSet$isCSVZip((boolean) json.getBoolean("isCSVZip"));
            }
        }
        // Required integer column; a null value throws IllegalArgumentException after the earlier
        // fields have been set.
        if (json.has("CSVRowCount")) {
            if (json.isNull("CSVRowCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'CSVRowCount' to null.");
            } else {
                objProxy.realmSet$CSVRowCount((int) json.getInt("CSVRowCount"));
            }
        }
        // Same rule as RowCount: null is refused, and a number is truncated to int.
        if (json.has("ActiveRecords")) {
            if (json.isNull("ActiveRecords")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ActiveRecords' to null.");
            } else {
                objProxy.realmSet$ActiveRecords((int) json.getInt("ActiveRecords"));
            }
        }
        // LastSyncDate is copied as text, with null clearing it.
        if (json.has("LastSyncDate")) {
            if (json.isNull("LastSyncDate")) {
                objProxy.realmSet$LastSyncDate(null);
            } else {
                objProxy.realmSet$LastSyncDate((java.lang.String) json.getString("LastSyncDate"));
            }
        }
        // Returns the managed object, whether it was found or newly created.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new unmanaged model instance, then passes it to
     * copyToRealmOrUpdate, so a stored row with the same DataListId is updated and otherwise a new
     * row is created. The realm is used only after the whole object has been read, so a rejected
     * field throws before anything is written to it.
     */
    @SuppressWarnings("cast")
    public static com.eldatec.smart.sync.models.DataListsDownloadedModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Set only when DataListId arrives with a value. A missing key is detected after
        // endObject.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy, so the setters below store values on the unmanaged
        // object rather than on any row.
        final com.eldatec.smart.sync.models.DataListsDownloadedModel obj = new com.eldatec.smart.sync.models.DataListsDownloadedModel();
        final com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("DataListId")) {
                // skipValue consumes the null token before the exception, which leaves the reader
                // positioned after that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'DataListId' to null.");
                } else {
                    // nextInt accepts a number or numeric string whose value fits an int exactly:
                    // 7 and 7.0 give 7, while 7.5 or 3000000000 throw NumberFormatException.
                    objProxy.realmSet$DataListId((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("ProjectId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ProjectId' to null.");
                } else {
                    // Same exact-int rule as DataListId; a null ProjectId is refused because the
                    // column is required.
                    objProxy.realmSet$ProjectId((int) reader.nextInt());
                }
            } else if (name.equals("ProjectName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // For nullable strings, the null token is consumed and null is stored on the
                    // unmanaged object.
                    objProxy.realmSet$ProjectName(null);
                } else {
                    // nextString also accepts a number token and returns its text, so 12 becomes
                    // "12".
                    objProxy.realmSet$ProjectName((java.lang.String) reader.nextString());
                }
            } else if (name.equals("UniqueField")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$UniqueField(null);
                } else {
                    objProxy.realmSet$UniqueField((java.lang.String) reader.nextString());
                }
            } else if (name.equals("DataListTableName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$DataListTableName(null);
                } else {
                    objProxy.realmSet$DataListTableName((java.lang.String) reader.nextString());
                }
            } else if (name.equals("storeCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$storeCode(null);
                } else {
                    objProxy.realmSet$storeCode((java.lang.String) reader.nextString());
                }
            } else if (name.equals("ContentHash")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ContentHash(null);
                } else {
                    objProxy.realmSet$ContentHash((java.lang.String) reader.nextString());
                }
            } else if (name.equals("Status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Status(null);
                } else {
                    objProxy.realmSet$Status((java.lang.String) reader.nextString());
                }
            } else if (name.equals("RowCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'RowCount' to null.");
                } else {
                    // Same exact-int parsing as the other integer fields.
                    objProxy.realmSet$RowCount((int) reader.nextInt());
                }
            } else if (name.equals("isCSVZip")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCSVZip' to null.");
                } else {
                    // nextBoolean requires a JSON true or false token; a string such as "true"
                    // makes it throw.
                    objProxy.realmSet$isCSVZip((boolean) reader.nextBoolean());
                }
            } else if (name.equals("CSVRowCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'CSVRowCount' to null.");
                } else {
                    objProxy.realmSet$CSVRowCount((int) reader.nextInt());
                }
            } else if (name.equals("ActiveRecords")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ActiveRecords' to null.");
                } else {
                    objProxy.realmSet$ActiveRecords((int) reader.nextInt());
                }
            } else if (name.equals("LastSyncDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LastSyncDate(null);
                } else {
                    objProxy.realmSet$LastSyncDate((java.lang.String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so extra keys in the stream are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the object has been fully consumed, so even when the key is missing
        // the reader ends past this object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'DataListId'.");
        }
        // The merge by primary key happens here, with the values collected above.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps a row that already exists, such as the one OsObjectBuilder returns in copy. The
     * context must be filled before the constructor and cleared after it, because
     * realm$injectObjectContext reads it during construction.
     */
    static com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.eldatec.smart.sync.models.DataListsDownloadedModel.class), false, Collections.<String> emptyList());
        com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy obj = new com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed counterpart of object in three stages. A live managed object from this
     * realm's file is returned as it is. A source already handled in this pass comes back from
     * cache. Otherwise, with update true, a row with the same DataListId is wrapped and
     * overwritten by update; every other case inserts a new row through copy.
     */
    public static com.eldatec.smart.sync.models.DataListsDownloadedModel copyOrUpdate(Realm realm, DataListsDownloadedModelColumnInfo columnInfo, com.eldatec.smart.sync.models.DataListsDownloadedModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are merged or copied by value like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A managed object from a realm open on another thread is refused before any of
                // its values are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this realm, so no copy is
                // made; a different path falls through and its values are copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result, so repeated references within
        // one operation resolve to the same object.
        RealmObjectProxy cachedRealmObjectProxy = cache.get(object);
        if (cachedRealmObjectProxy != null) {
            return (com.eldatec.smart.sync.models.DataListsDownloadedModel) cachedRealmObjectProxy;
        } else {
            com.eldatec.smart.sync.models.DataListsDownloadedModel realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.eldatec.smart.sync.models.DataListsDownloadedModel.class);
                long pkColumnKey = columnInfo.DataListIdColKey;
                // Reads the source's key through the accessor interface. For a managed source from
                // another realm file, this reads that file's row.
                long rowIndex = table.findFirstLong(pkColumnKey, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListId());
                if (rowIndex == Table.NO_MATCH) {
                    // No matching row turns the update request into a plain insert through copy,
                    // which still receives update and the cache.
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy();
                        // Cached before update runs, so a second reference to the same source
                        // during this operation returns this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds a new row from the source's thirteen values in one OsObjectBuilder pass, wraps it
     * with newProxyInstance and records it in cache. It does not look up DataListId itself;
     * copyOrUpdate calls it after a failed lookup or when update is false.
     */
    public static com.eldatec.smart.sync.models.DataListsDownloadedModel copy(Realm realm, DataListsDownloadedModelColumnInfo columnInfo, com.eldatec.smart.sync.models.DataListsDownloadedModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObjectProxy = cache.get(newObject);
        if (cachedRealmObjectProxy != null) {
            return (com.eldatec.smart.sync.models.DataListsDownloadedModel) cachedRealmObjectProxy;
        } else {
            com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface unmanagedSource = (com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) newObject;
            Table table = realm.getTable(com.eldatec.smart.sync.models.DataListsDownloadedModel.class);
            // The import flags from the caller are passed to the builder unchanged.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.DataListIdColKey, unmanagedSource.realmGet$DataListId());
            builder.addInteger(columnInfo.ProjectIdColKey, unmanagedSource.realmGet$ProjectId());
            builder.addString(columnInfo.ProjectNameColKey, unmanagedSource.realmGet$ProjectName());
            builder.addString(columnInfo.UniqueFieldColKey, unmanagedSource.realmGet$UniqueField());
            builder.addString(columnInfo.DataListTableNameColKey, unmanagedSource.realmGet$DataListTableName());
            builder.addString(columnInfo.storeCodeColKey, unmanagedSource.realmGet$storeCode());
            builder.addString(columnInfo.ContentHashColKey, unmanagedSource.realmGet$ContentHash());
            builder.addString(columnInfo.StatusColKey, unmanagedSource.realmGet$Status());
            builder.addInteger(columnInfo.RowCountColKey, unmanagedSource.realmGet$RowCount());
            builder.addBoolean(columnInfo.isCSVZipColKey, unmanagedSource.realmGet$isCSVZip());
            builder.addInteger(columnInfo.CSVRowCountColKey, unmanagedSource.realmGet$CSVRowCount());
            builder.addInteger(columnInfo.ActiveRecordsColKey, unmanagedSource.realmGet$ActiveRecords());
            builder.addString(columnInfo.LastSyncDateColKey, unmanagedSource.realmGet$LastSyncDate());

            // Create the underlying object and cache it
            Row row = builder.createNewObject();
            // The row must exist before the proxy is made, because newProxyInstance binds the
            // proxy to it.
            com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy managedCopy = newProxyInstance(realm, row);
            // Keyed by the unmanaged source, so later references to that source in the same
            // operation reuse this copy.
            cache.put(newObject, managedCopy);

            return managedCopy;
        }
    }

    /**
     * Writes one object through native table calls without creating a proxy and returns the row's
     * object key. An object already managed in this realm's file just returns its key. Otherwise a
     * new row is created with the object's DataListId, and a key that is already stored throws
     * through throwDuplicatePrimaryKeyException before any column is written.
     */
    public static long insert(Realm realm, com.eldatec.smart.sync.models.DataListsDownloadedModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.eldatec.smart.sync.models.DataListsDownloadedModel.class);
        long tableNativePtr = table.getNativePtr();
        DataListsDownloadedModelColumnInfo columnInfo = (DataListsDownloadedModelColumnInfo) realm.getSchema().getColumnInfo(com.eldatec.smart.sync.models.DataListsDownloadedModel.class);
        long pkColumnKey = columnInfo.DataListIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the other columns are written, mapping the source to the row key it
        // received.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.ProjectIdColKey, rowIndex, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$ProjectId(), false);
        // Only non-null strings are written. A null leaves the new row's column as it was created,
        // while the integer and boolean columns are always written.
        String realmGet$ProjectName = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$ProjectName();
        if (realmGet$ProjectName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ProjectNameColKey, rowIndex, realmGet$ProjectName, false);
        }
        String realmGet$UniqueField = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$UniqueField();
        if (realmGet$UniqueField != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UniqueFieldColKey, rowIndex, realmGet$UniqueField, false);
        }
        String realmGet$DataListTableName = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListTableName();
        if (realmGet$DataListTableName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DataListTableNameColKey, rowIndex, realmGet$DataListTableName, false);
        }
        String realmGet$storeCode = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$storeCode();
        if (realmGet$storeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeCodeColKey, rowIndex, realmGet$storeCode, false);
        }
        String realmGet$ContentHash = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$ContentHash();
        if (realmGet$ContentHash != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContentHashColKey, rowIndex, realmGet$ContentHash, false);
        }
        String realmGet$Status = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowIndex, realmGet$Status, false);
        }
        // The required columns receive the object's values unconditionally, including 0 or false.
        Table.nativeSetLong(tableNativePtr, columnInfo.RowCountColKey, rowIndex, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$RowCount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCSVZipColKey, rowIndex, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$isCSVZip(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.CSVRowCountColKey, rowIndex, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$CSVRowCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ActiveRecordsColKey, rowIndex, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$ActiveRecords(), false);
        String realmGet$LastSyncDate = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$LastSyncDate();
        if (realmGet$LastSyncDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastSyncDateColKey, rowIndex, realmGet$LastSyncDate, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are fetched once for all
     * objects. Sources already in cache are skipped, and objects managed in this realm's file only
     * have their existing key recorded, so each source is written at most once for a given cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.eldatec.smart.sync.models.DataListsDownloadedModel.class);
        long tableNativePtr = table.getNativePtr();
        DataListsDownloadedModelColumnInfo columnInfo = (DataListsDownloadedModelColumnInfo) realm.getSchema().getColumnInfo(com.eldatec.smart.sync.models.DataListsDownloadedModel.class);
        long pkColumnKey = columnInfo.DataListIdColKey;
        com.eldatec.smart.sync.models.DataListsDownloadedModel object = null;
        while (objects.hasNext()) {
            object = (com.eldatec.smart.sync.models.DataListsDownloadedModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListId());
                } else {
                    // A duplicate key throws in the middle of the loop, after earlier objects in
                    // the iterator have already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recording the key here is what lets a repeated source in the iterator be skipped
                // by the containsKey test above.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.ProjectIdColKey, rowIndex, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$ProjectId(), false);
                String realmGet$ProjectName = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$ProjectName();
                if (realmGet$ProjectName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ProjectNameColKey, rowIndex, realmGet$ProjectName, false);
                }
                String realmGet$UniqueField = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$UniqueField();
                if (realmGet$UniqueField != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UniqueFieldColKey, rowIndex, realmGet$UniqueField, false);
                }
                String realmGet$DataListTableName = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListTableName();
                if (realmGet$DataListTableName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DataListTableNameColKey, rowIndex, realmGet$DataListTableName, false);
                }
                String realmGet$storeCode = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$storeCode();
                if (realmGet$storeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storeCodeColKey, rowIndex, realmGet$storeCode, false);
                }
                String realmGet$ContentHash = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$ContentHash();
                if (realmGet$ContentHash != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContentHashColKey, rowIndex, realmGet$ContentHash, false);
                }
                String realmGet$Status = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$Status();
                if (realmGet$Status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowIndex, realmGet$Status, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.RowCountColKey, rowIndex, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$RowCount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCSVZipColKey, rowIndex, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$isCSVZip(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.CSVRowCountColKey, rowIndex, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$CSVRowCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ActiveRecordsColKey, rowIndex, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$ActiveRecords(), false);
                String realmGet$LastSyncDate = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$LastSyncDate();
                if (realmGet$LastSyncDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LastSyncDateColKey, rowIndex, realmGet$LastSyncDate, false);
                }
            }
        }
    }

    /**
     * Same lookup as insert, but a matching DataListId reuses that row instead of throwing, and
     * every column is written, with explicit nulls for null strings, so the row ends up matching
     * the object field for field. Example: stored row 5 with Status "done", written from an object
     * 5 whose Status is null, ends with Status null.
     */
    public static long insertOrUpdate(Realm realm, com.eldatec.smart.sync.models.DataListsDownloadedModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.eldatec.smart.sync.models.DataListsDownloadedModel.class);
        long tableNativePtr = table.getNativePtr();
        DataListsDownloadedModelColumnInfo columnInfo = (DataListsDownloadedModelColumnInfo) realm.getSchema().getColumnInfo(com.eldatec.smart.sync.models.DataListsDownloadedModel.class);
        long pkColumnKey = columnInfo.DataListIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListId());
        }
        // Cached whether the row was found or created, so later references map to the same key.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.ProjectIdColKey, rowIndex, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$ProjectId(), false);
        String realmGet$ProjectName = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$ProjectName();
        if (realmGet$ProjectName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ProjectNameColKey, rowIndex, realmGet$ProjectName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ProjectNameColKey, rowIndex, false);
        }
        String realmGet$UniqueField = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$UniqueField();
        if (realmGet$UniqueField != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UniqueFieldColKey, rowIndex, realmGet$UniqueField, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UniqueFieldColKey, rowIndex, false);
        }
        String realmGet$DataListTableName = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListTableName();
        if (realmGet$DataListTableName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DataListTableNameColKey, rowIndex, realmGet$DataListTableName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DataListTableNameColKey, rowIndex, false);
        }
        String realmGet$storeCode = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$storeCode();
        if (realmGet$storeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeCodeColKey, rowIndex, realmGet$storeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storeCodeColKey, rowIndex, false);
        }
        String realmGet$ContentHash = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$ContentHash();
        if (realmGet$ContentHash != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContentHashColKey, rowIndex, realmGet$ContentHash, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContentHashColKey, rowIndex, false);
        }
        String realmGet$Status = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowIndex, realmGet$Status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StatusColKey, rowIndex, false);
        }
        // The integer and boolean columns are overwritten on every call, so an existing row takes
        // the object's values even when they are 0 or false.
        Table.nativeSetLong(tableNativePtr, columnInfo.RowCountColKey, rowIndex, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$RowCount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCSVZipColKey, rowIndex, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$isCSVZip(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.CSVRowCountColKey, rowIndex, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$CSVRowCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ActiveRecordsColKey, rowIndex, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$ActiveRecords(), false);
        String realmGet$LastSyncDate = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$LastSyncDate();
        if (realmGet$LastSyncDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastSyncDateColKey, rowIndex, realmGet$LastSyncDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastSyncDateColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skip rules as the bulk insert: cached sources are
     * ignored and this realm's own managed objects only record their key. Rows with a matching key
     * are overwritten rather than rejected.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.eldatec.smart.sync.models.DataListsDownloadedModel.class);
        long tableNativePtr = table.getNativePtr();
        DataListsDownloadedModelColumnInfo columnInfo = (DataListsDownloadedModelColumnInfo) realm.getSchema().getColumnInfo(com.eldatec.smart.sync.models.DataListsDownloadedModel.class);
        long pkColumnKey = columnInfo.DataListIdColKey;
        com.eldatec.smart.sync.models.DataListsDownloadedModel object = null;
        while (objects.hasNext()) {
            object = (com.eldatec.smart.sync.models.DataListsDownloadedModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListId());
                }
                // With no match a row is created; a match is used as it is, and every column below
                // is then overwritten.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListId());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.ProjectIdColKey, rowIndex, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$ProjectId(), false);
                String realmGet$ProjectName = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$ProjectName();
                // Nullable strings are always written, either as text or as an explicit null, so
                // nothing from the previous row state survives.
                if (realmGet$ProjectName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ProjectNameColKey, rowIndex, realmGet$ProjectName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ProjectNameColKey, rowIndex, false);
                }
                String realmGet$UniqueField = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$UniqueField();
                if (realmGet$UniqueField != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UniqueFieldColKey, rowIndex, realmGet$UniqueField, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.UniqueFieldColKey, rowIndex, false);
                }
                String realmGet$DataListTableName = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListTableName();
                if (realmGet$DataListTableName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DataListTableNameColKey, rowIndex, realmGet$DataListTableName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DataListTableNameColKey, rowIndex, false);
                }
                String realmGet$storeCode = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$storeCode();
                if (realmGet$storeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storeCodeColKey, rowIndex, realmGet$storeCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.storeCodeColKey, rowIndex, false);
                }
                String realmGet$ContentHash = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$ContentHash();
                if (realmGet$ContentHash != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContentHashColKey, rowIndex, realmGet$ContentHash, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ContentHashColKey, rowIndex, false);
                }
                String realmGet$Status = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$Status();
                if (realmGet$Status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowIndex, realmGet$Status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StatusColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.RowCountColKey, rowIndex, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$RowCount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCSVZipColKey, rowIndex, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$isCSVZip(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.CSVRowCountColKey, rowIndex, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$CSVRowCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ActiveRecordsColKey, rowIndex, ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$ActiveRecords(), false);
                String realmGet$LastSyncDate = ((com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) object).realmGet$LastSyncDate();
                if (realmGet$LastSyncDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LastSyncDateColKey, rowIndex, realmGet$LastSyncDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LastSyncDateColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object's values into a new unmanaged instance, returning null when
     * realmObject is null or currentDepth exceeds maxDepth. For each source the cache keeps the
     * copy and the shallowest depth it was reached at. Example: a source first reached at depth 2
     * and later at depth 1 is copied again, because 1 < 2, and minDepth becomes 1; a later visit
     * at depth 2 then returns the cached copy directly.
     */
    public static com.eldatec.smart.sync.models.DataListsDownloadedModel createDetachedCopy(com.eldatec.smart.sync.models.DataListsDownloadedModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.eldatec.smart.sync.models.DataListsDownloadedModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.eldatec.smart.sync.models.DataListsDownloadedModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reaching the source at the same depth or deeper adds nothing, so the cached copy is
            // returned as it is.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.eldatec.smart.sync.models.DataListsDownloadedModel) cachedObject.object;
            }
            unmanagedObject = (com.eldatec.smart.sync.models.DataListsDownloadedModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface unmanagedCopy = (com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) unmanagedObject;
        com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface realmSource = (com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // unmanagedCopy is the plain model instance created above, so these calls use the model
        // class's own accessors rather than this proxy's, including the primary-key setter that
        // this proxy makes throw.
        unmanagedCopy.realmSet$DataListId(realmSource.realmGet$DataListId());
        unmanagedCopy.realmSet$ProjectId(realmSource.realmGet$ProjectId());
        unmanagedCopy.realmSet$ProjectName(realmSource.realmGet$ProjectName());
        unmanagedCopy.realmSet$UniqueField(realmSource.realmGet$UniqueField());
        unmanagedCopy.realmSet$DataListTableName(realmSource.realmGet$DataListTableName());
        unmanagedCopy.realmSet$storeCode(realmSource.realmGet$storeCode());
        unmanagedCopy.realmSet$ContentHash(realmSource.realmGet$ContentHash());
        unmanagedCopy.realmSet$Status(realmSource.realmGet$Status());
        unmanagedCopy.realmSet$RowCount(realmSource.realmGet$RowCount());
        unmanagedCopy.realmSet$isCSVZip(realmSource.realmGet$isCSVZip());
        unmanagedCopy.realmSet$CSVRowCount(realmSource.realmGet$CSVRowCount());
        unmanagedCopy.realmSet$ActiveRecords(realmSource.realmGet$ActiveRecords());
        unmanagedCopy.realmSet$LastSyncDate(realmSource.realmGet$LastSyncDate());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with every value from newObject, the primary key included,
     * through one OsObjectBuilder. The key is the one copyOrUpdate used to find realmObject.
     * Returns the proxy passed in, which then reads the new values.
     */
    static com.eldatec.smart.sync.models.DataListsDownloadedModel update(Realm realm, DataListsDownloadedModelColumnInfo columnInfo, com.eldatec.smart.sync.models.DataListsDownloadedModel realmObject, com.eldatec.smart.sync.models.DataListsDownloadedModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface realmObjectTarget = (com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) realmObject;
        com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxyInterface) newObject;
        Table table = realm.getTable(com.eldatec.smart.sync.models.DataListsDownloadedModel.class);
        // Import flags are passed to the builder unchanged, as in copy.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.DataListIdColKey, realmObjectSource.realmGet$DataListId());
        builder.addInteger(columnInfo.ProjectIdColKey, realmObjectSource.realmGet$ProjectId());
        builder.addString(columnInfo.ProjectNameColKey, realmObjectSource.realmGet$ProjectName());
        builder.addString(columnInfo.UniqueFieldColKey, realmObjectSource.realmGet$UniqueField());
        builder.addString(columnInfo.DataListTableNameColKey, realmObjectSource.realmGet$DataListTableName());
        builder.addString(columnInfo.storeCodeColKey, realmObjectSource.realmGet$storeCode());
        builder.addString(columnInfo.ContentHashColKey, realmObjectSource.realmGet$ContentHash());
        builder.addString(columnInfo.StatusColKey, realmObjectSource.realmGet$Status());
        builder.addInteger(columnInfo.RowCountColKey, realmObjectSource.realmGet$RowCount());
        builder.addBoolean(columnInfo.isCSVZipColKey, realmObjectSource.realmGet$isCSVZip());
        builder.addInteger(columnInfo.CSVRowCountColKey, realmObjectSource.realmGet$CSVRowCount());
        builder.addInteger(columnInfo.ActiveRecordsColKey, realmObjectSource.realmGet$ActiveRecords());
        builder.addString(columnInfo.LastSyncDateColKey, realmObjectSource.realmGet$LastSyncDate());
        // Applies all thirteen values in one step rather than through the proxy's setters one by
        // one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * An invalid object gets a fixed text, so its getters are never called. Otherwise each field
     * prints as {name:value}, with null strings printed as null. Example: DataListsDownloadedModel
     * = proxy[{DataListId:5},{ProjectId:2},{ProjectName:null},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DataListsDownloadedModel = proxy[");
        stringBuilder.append("{DataListId:");
        stringBuilder.append(realmGet$DataListId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ProjectId:");
        stringBuilder.append(realmGet$ProjectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ProjectName:");
        // Each string getter runs twice, once for the null test and once for the value, so each
        // runs the validity check twice.
        stringBuilder.append(realmGet$ProjectName() != null ? realmGet$ProjectName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UniqueField:");
        stringBuilder.append(realmGet$UniqueField() != null ? realmGet$UniqueField() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DataListTableName:");
        stringBuilder.append(realmGet$DataListTableName() != null ? realmGet$DataListTableName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeCode:");
        stringBuilder.append(realmGet$storeCode() != null ? realmGet$storeCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContentHash:");
        stringBuilder.append(realmGet$ContentHash() != null ? realmGet$ContentHash() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Status:");
        stringBuilder.append(realmGet$Status() != null ? realmGet$Status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RowCount:");
        stringBuilder.append(realmGet$RowCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCSVZip:");
        stringBuilder.append(realmGet$isCSVZip());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CSVRowCount:");
        stringBuilder.append(realmGet$CSVRowCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ActiveRecords:");
        stringBuilder.append(realmGet$ActiveRecords());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastSyncDate:");
        stringBuilder.append(realmGet$LastSyncDate() != null ? realmGet$LastSyncDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the realm and row of a managed instance to the static helpers, which use it for the
     * same-file and cross-thread checks and for reading row keys.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its content: realm file path, table name and object key,
     * combined by the 17/31 scheme. The key's two 32-bit halves are XORed before narrowing, so key
     * 5 contributes 5 and key 4294967297 (2^32 + 1) contributes 0. The version is left out, so
     * equal proxies always hash alike.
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
     * Two proxies are equal only when they are the same class and point at the same row: the same
     * file path, frozen state, version, table and object key. Field values are never compared, so
     * an unmanaged model with identical values is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy aDataListsDownloadedModel = (com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDataListsDownloadedModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row read at two different versions of the file counts as unequal, for example a
        // frozen snapshot and a live object after a later write.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
          return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDataListsDownloadedModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Reached only when path, frozen state, version and table all match, so the object key
        // alone decides the result.
        if (proxyState.getRow$realm().getObjectKey() != aDataListsDownloadedModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the internal table name as one constant, read by createExpectedObjectSchemaInfo and
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DataListsDownloadedModel";
    }
}
