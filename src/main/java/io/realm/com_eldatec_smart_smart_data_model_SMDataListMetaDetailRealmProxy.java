/*
 * Backs SMDataListMetaDetail objects with rows of a Realm table. Each of the twelve persisted
 * fields gets a column, and every realmGet$/realmSet$ accessor is routed to the row behind a
 * managed instance. Column keys are resolved once per schema in SMDataListMetaDetailColumnInfo and
 * handed to each new proxy, with its Realm and row, through the per-thread
 * BaseRealm.objectContext; callers set that context before constructing a proxy and clear it
 * afterwards. Static helpers import JSON, copy or upsert unmanaged instances keyed on PSD,
 * bulk-insert through native table calls and build detached copies. Proxy identity rests on the
 * Realm path, table name and object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.smart.data.model.SMDataListMetaDetail;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Overrides the model's accessors so that reads and writes reach the row held in proxyState; none
 * of the accessors here call the superclass versions.
 */
public class com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy extends SMDataListMetaDetail
    implements RealmObjectProxy, com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface {

    /**
     * Holds the column key for each persisted field, resolved by name from the schema's
     * "SMDataListMetaDetail" object info. Every get and set reads its key from here, so the keys
     * must come from the same schema as the row the proxy wraps.
     */
    static final class SMDataListMetaDetailColumnInfo extends ColumnInfo {
        /**
         * Each field holds the key of the column with the matching name; the values are only
         * meaningful for the schema they were read from.
         */
        long PSDColKey;
        long IdColKey;
        long LastSyncDateTimeColKey;
        long LastInsertDateColKey;
        long UniqueFieldColKey;
        long ProjectIdColKey;
        long DatalistNameColKey;
        long StorecodeColKey;
        long CompleteColKey;
        long InsertCompletedColKey;
        long RemoveCompletedColKey;
        long attr1ColKey;

        /**
         * Resolves all twelve keys by passing each field name as both the Java name and the column
         * name. super(12) sizes the base for exactly that many columns, so adding or removing a
         * field means changing the count, these calls and copy() together.
         */
        SMDataListMetaDetailColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SMDataListMetaDetail");
            this.PSDColKey = addColumnDetails("PSD", "PSD", objectSchemaInfo);
            this.IdColKey = addColumnDetails("Id", "Id", objectSchemaInfo);
            this.LastSyncDateTimeColKey = addColumnDetails("LastSyncDateTime", "LastSyncDateTime", objectSchemaInfo);
            this.LastInsertDateColKey = addColumnDetails("LastInsertDate", "LastInsertDate", objectSchemaInfo);
            this.UniqueFieldColKey = addColumnDetails("UniqueField", "UniqueField", objectSchemaInfo);
            this.ProjectIdColKey = addColumnDetails("ProjectId", "ProjectId", objectSchemaInfo);
            this.DatalistNameColKey = addColumnDetails("DatalistName", "DatalistName", objectSchemaInfo);
            this.StorecodeColKey = addColumnDetails("Storecode", "Storecode", objectSchemaInfo);
            this.CompleteColKey = addColumnDetails("Complete", "Complete", objectSchemaInfo);
            this.InsertCompletedColKey = addColumnDetails("InsertCompleted", "InsertCompleted", objectSchemaInfo);
            this.RemoveCompletedColKey = addColumnDetails("RemoveCompleted", "RemoveCompleted", objectSchemaInfo);
            this.attr1ColKey = addColumnDetails("attr1", "attr1", objectSchemaInfo);
        }

        /**
         * The base records the mutable flag, then copy(src, this) fills in the twelve keys that
         * this subclass adds and the base does not know about.
         */
        SMDataListMetaDetailColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base produce a copy with a chosen mutability while keeping the subclass type
         * and all its keys.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SMDataListMetaDetailColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be SMDataListMetaDetailColumnInfo instances, or the casts throw
         * ClassCastException. Each key is copied one to one, so a new field needs a line here as
         * well as in the schema constructor.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SMDataListMetaDetailColumnInfo src = (SMDataListMetaDetailColumnInfo) rawSrc;
            final SMDataListMetaDetailColumnInfo dst = (SMDataListMetaDetailColumnInfo) rawDst;
            dst.PSDColKey = src.PSDColKey;
            dst.IdColKey = src.IdColKey;
            dst.LastSyncDateTimeColKey = src.LastSyncDateTimeColKey;
            dst.LastInsertDateColKey = src.LastInsertDateColKey;
            dst.UniqueFieldColKey = src.UniqueFieldColKey;
            dst.ProjectIdColKey = src.ProjectIdColKey;
            dst.DatalistNameColKey = src.DatalistNameColKey;
            dst.StorecodeColKey = src.StorecodeColKey;
            dst.CompleteColKey = src.CompleteColKey;
            dst.InsertCompletedColKey = src.InsertCompletedColKey;
            dst.RemoveCompletedColKey = src.RemoveCompletedColKey;
            dst.attr1ColKey = src.attr1ColKey;
        }
    }

    /**
     * Passed as the alias argument wherever the schema builder asks for one. As a compile-time
     * constant it is ready even though createExpectedObjectSchemaInfo runs during static
     * initialization on the next line.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext fills them, and every accessor
     * dereferences them without a null check.
     */
    private SMDataListMetaDetailColumnInfo columnInfo;
    private ProxyState<SMDataListMetaDetail> proxyState;

    /**
     * Package-private, so only io.realm code can create proxies. It needs proxyState already in
     * place, because it calls setConstructionFinished on it. That ends the window in which setters
     * are treated as construction-time writes governed by acceptDefaultValue.
     */
    com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes the Realm, row, column info and import options from the thread's current object
     * context. It must run while a caller such as newProxyInstance, copyOrUpdate or
     * createOrUpdateUsingJsonObject has that context set.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns here, so the state captured on the first call is never replaced.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SMDataListMetaDetailColumnInfo) context.getColumnInfo();
        // The acceptDefaultValue and excludeFields values copied below govern how the setters
        // behave while isUnderConstruction is still true.
        this.proxyState = new ProxyState<SMDataListMetaDetail>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter first checks that the owning Realm is still usable, then reads the column
     * straight from the row. The value therefore reflects what is stored in the database rather
     * than any Java field.
     */
    @SuppressWarnings("cast")
    public String realmGet$PSD() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PSDColKey);
    }

    /**
     * While construction is running the call is ignored, because the key is fixed when the row is
     * created by createObjectInternal or OsObjectBuilder. Any later call checks the Realm and then
     * throws, so PSD can never change on a managed object.
     */
    public void realmSet$PSD(String value) {
        // Primary Key
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'PSD' cannot be changed after object was created.");
        }
    }

    /**
     * Id is read as a long from an integer column and narrowed with an int cast, which keeps only
     * the low 32 bits.
     */
    @SuppressWarnings("cast")
    public int realmGet$Id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.IdColKey);
    }

    /**
     * During construction the value is stored only when the context accepts default values, and
     * then it is written through the table with the trailing flag true. After construction the
     * method checks the Realm and writes to the row directly.
     */
    public void realmSet$Id(int value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, any value assigned during construction is discarded,
            // leaving the column as it was when the row was created.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table write addresses the proxy's own row through its object key.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.IdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.IdColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$LastSyncDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LastSyncDateTimeColKey);
    }

    /**
     * Nullable string setter: a null value clears the column with setNull, and only non-null text
     * reaches setString. The construction-time and later paths otherwise follow realmSet$Id.
     */
    public void realmSet$LastSyncDateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LastSyncDateTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.LastSyncDateTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Past construction, the Realm validity check always precedes the row write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LastSyncDateTimeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.LastSyncDateTimeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$LastInsertDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LastInsertDateColKey);
    }

    /**
     * Same null handling and construction-time rules as realmSet$LastSyncDateTime, applied to the
     * LastInsertDate column.
     */
    public void realmSet$LastInsertDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LastInsertDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.LastInsertDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LastInsertDateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.LastInsertDateColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$UniqueField() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.UniqueFieldColKey);
    }

    /**
     * Same pattern for UniqueField: null clears the column, text is stored, and construction-time
     * writes depend on acceptDefaultValue.
     */
    public void realmSet$UniqueField(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UniqueFieldColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.UniqueFieldColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UniqueFieldColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.UniqueFieldColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$ProjectId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ProjectIdColKey);
    }

    /**
     * Same pattern for ProjectId, a nullable string column.
     */
    public void realmSet$ProjectId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ProjectIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ProjectIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ProjectIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ProjectIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$DatalistName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DatalistNameColKey);
    }

    /**
     * Same pattern for DatalistName, a nullable string column.
     */
    public void realmSet$DatalistName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DatalistNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.DatalistNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DatalistNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.DatalistNameColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Storecode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StorecodeColKey);
    }

    /**
     * Same pattern for Storecode, a nullable string column.
     */
    public void realmSet$Storecode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StorecodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.StorecodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StorecodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.StorecodeColKey, value);
        }
    }

    /**
     * Complete is a required boolean column, so the read always yields true or false, never null.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$Complete() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.CompleteColKey);
    }

    /**
     * Same construction-time rules as realmSet$Id. There is no null branch, because the parameter
     * is a primitive boolean.
     */
    public void realmSet$Complete(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.CompleteColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.CompleteColKey, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$InsertCompleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.InsertCompletedColKey);
    }

    /**
     * Same boolean handling as realmSet$Complete, for InsertCompleted.
     */
    public void realmSet$InsertCompleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.InsertCompletedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.InsertCompletedColKey, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$RemoveCompleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.RemoveCompletedColKey);
    }

    /**
     * Same boolean handling as realmSet$Complete, for RemoveCompleted.
     */
    public void realmSet$RemoveCompleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.RemoveCompletedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.RemoveCompletedColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$attr1() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.attr1ColKey);
    }

    /**
     * Same nullable-string pattern as the other string setters, for attr1.
     */
    public void realmSet$attr1(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr1ColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.attr1ColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr1ColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.attr1ColKey, value);
        }
    }

    /**
     * Declares the shape the table must have: twelve persisted properties and no computed ones,
     * matching the 12 and 0 passed to the builder. Property order here follows the order of the
     * column info constructor.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "SMDataListMetaDetail", false, 12, 0);
        // PSD is the primary key and NOT_REQUIRED, so null is a legal key value. This is why every
        // lookup in this class checks for null and uses findFirstNull.
        builder.addPersistedProperty(NO_ALIAS, "PSD", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // Id and the three booleans are REQUIRED, which is why the JSON importers reject null for
        // them. The other string columns accept null, and no property is indexed.
        builder.addPersistedProperty(NO_ALIAS, "Id", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "LastSyncDateTime", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "LastInsertDate", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "UniqueField", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "ProjectId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "DatalistName", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "Storecode", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "Complete", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "InsertCompleted", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "RemoveCompleted", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "attr1", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh column info bound to the given schema; keys can differ between schemas, so
     * each schema needs its own.
     */
    public static SMDataListMetaDetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SMDataListMetaDetailColumnInfo(schemaInfo);
    }

    /**
     * Same name the schema uses for the table and that ClassNameHelper.INTERNAL_CLASS_NAME holds.
     */
    public static String getSimpleClassName() {
        return "SMDataListMetaDetail";
    }

    /**
     * With update true, it first looks for a row whose PSD matches the JSON and wraps it in a
     * proxy. If no row is found, or update is false, it creates a new row keyed on PSD. Fields are
     * then set only for keys present in the JSON, so absent keys keep their current or initial
     * value.
     */
    public static SMDataListMetaDetail createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty, so no field is skipped when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        SMDataListMetaDetail obj = null;
        if (update) {
            Table table = realm.getTable(SMDataListMetaDetail.class);
            SMDataListMetaDetailColumnInfo columnInfo = (SMDataListMetaDetailColumnInfo) realm.getSchema().getColumnInfo(SMDataListMetaDetail.class);
            long pkColumnKey = columnInfo.PSDColKey;
            // Holds the key of the matching object, or NO_MATCH when no row has this PSD.
            long colKey = Table.NO_MATCH;
            // JSONObject.isNull is also true when "PSD" is missing altogether. So with update on,
            // input without PSD looks for the row whose key is null, and if none exists the check
            // below throws.
            if (json.isNull("PSD")) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, json.getString("PSD"));
            }
            if (colKey != Table.NO_MATCH) {
                // The proxy constructor reads its Realm and row from this thread-local context. It
                // is therefore set right before construction and cleared in finally, so a thrown
                // error cannot leave a stale row for the next proxy built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false turns off construction-time default writes. The field setters
                    // below run after the constructor has finished, so they write the row
                    // directly.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(SMDataListMetaDetail.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no existing row matched.
        if (obj == null) {
            // The "PSD" key must be present, though it may hold JSON null, which creates the row
            // with a null primary key.
            if (!json.has("PSD")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'PSD'.");
            }
            if (json.isNull("PSD")) {
                // The row is created with its primary key already set, since realmSet$PSD refuses
                // to assign it afterwards. Example: {"PSD":"A1","Id":7} with update false gives a
                // row keyed "A1" whose Id is then set to 7.
                obj = (io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy) realm.createObjectInternal(SMDataListMetaDetail.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy) realm.createObjectInternal(SMDataListMetaDetail.class, json.getString("PSD"), true, excludeFields);
            }
        }
        // Required columns reject JSON null with IllegalArgumentException. By this point the row
        // has already been found or created above.
        if (json.has("Id")) {
            if (json.isNull("Id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Id' to null.");
            } else {
                ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) obj).realmSet$Id((int) json.getInt("Id"));
            }
        }
        // For nullable string fields, JSON null clears the column and any other value goes through
        // getString, which turns numbers and booleans into their text form.
        if (json.has("LastSyncDateTime")) {
            if (json.isNull("LastSyncDateTime")) {
                ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) obj).realmSet$LastSyncDateTime(null);
            } else {
                ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) obj).realmSet$LastSyncDateTime((String) json.getString("LastSyncDateTime"));
            }
        }
        if (json.has("LastInsertDate")) {
            if (json.isNull("LastInsertDate")) {
                ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) obj).realmSet$LastInsertDate(null);
            } else {
                ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) obj).realmSet$LastInsertDate((String) json.getString("LastInsertDate"));
            }
        }
        if (json.has("UniqueField")) {
            if (json.isNull("UniqueField")) {
                ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) obj).realmSet$UniqueField(null);
            } else {
                ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) obj).realmSet$UniqueField((String) json.getString("UniqueField"));
            }
        }
        if (json.has("ProjectId")) {
            if (json.isNull("ProjectId")) {
                ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) obj).realmSet$ProjectId(null);
            } else {
                ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) obj).realmSet$ProjectId((String) json.getString("ProjectId"));
            }
        }
        if (json.has("DatalistName")) {
            if (json.isNull("DatalistName")) {
                ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) obj).realmSet$DatalistName(null);
            } else {
                ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) obj).realmSet$DatalistName((String) json.getString("DatalistName"));
            }
        }
        if (json.has("Storecode")) {
            if (json.isNull("Storecode")) {
                ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) obj).realmSet$Storecode(null);
            } else {
                ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) obj).realmSet$Storecode((String) json.getString("Storecode"));
            }
        }
        // getBoolean throws JSONException when the value cannot be read as a boolean; null is
        // refused before it is called.
        if (json.has("Complete")) {
            if (json.isNull("Complete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Complete' to null.");
            } else {
                ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) obj).realmSet$Complete((boolean) json.getBoolean("Complete"));
            }
        }
        if (json.has("InsertCompleted")) {
            if (json.isNull("InsertCompleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'InsertCompleted' to null.");
            } else {
                ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) obj).realmSet$InsertCompleted((boolean) json.getBoolean("InsertCompleted"));
            }
        }
        if (json.has("RemoveCompleted")) {
            if (json.isNull("RemoveCompleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'RemoveCompleted' to null.");
            } else {
                ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) obj).realmSet$RemoveCompleted((boolean) json.getBoolean("RemoveCompleted"));
            }
        }
        if (json.has("attr1")) {
            if (json.isNull("attr1")) {
                ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) obj).realmSet$attr1(null);
            } else {
                ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) obj).realmSet$attr1((String) json.getString("attr1"));
            }
        }
        // Returns the managed proxy, whether an existing row was found or a new one was created.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a plain SMDataListMetaDetail, then hands it to
     * copyToRealmOrUpdate. That call updates the row with the same PSD if one exists and creates
     * it otherwise.
     */
    @SuppressWarnings("cast")
    public static SMDataListMetaDetail createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set when the name "PSD" is seen, even with a null value, and checked only after the
        // whole object has been consumed.
        boolean jsonHasPrimaryKey = false;
        final SMDataListMetaDetail obj = new SMDataListMetaDetail();
        final com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface objProxy = (com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("PSD")) {
                // Each known name has its value peeked first. A JSON null must still be consumed
                // with skipValue so the reader stays aligned on the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PSD((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PSD(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("Id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // The null token is consumed before throwing, but the exception ends the
                    // import of this object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Id' to null.");
                }
            } else if (name.equals("LastSyncDateTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$LastSyncDateTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$LastSyncDateTime(null);
                }
            } else if (name.equals("LastInsertDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$LastInsertDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$LastInsertDate(null);
                }
            } else if (name.equals("UniqueField")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$UniqueField((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$UniqueField(null);
                }
            } else if (name.equals("ProjectId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ProjectId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ProjectId(null);
                }
            } else if (name.equals("DatalistName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DatalistName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DatalistName(null);
                }
            } else if (name.equals("Storecode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Storecode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Storecode(null);
                }
            } else if (name.equals("Complete")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Complete((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Complete' to null.");
                }
            } else if (name.equals("InsertCompleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$InsertCompleted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'InsertCompleted' to null.");
                }
            } else if (name.equals("RemoveCompleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RemoveCompleted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'RemoveCompleted' to null.");
                }
            } else if (name.equals("attr1")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$attr1((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$attr1(null);
                }
            } else {
                // Unknown names have their value skipped, nested objects and arrays included, so
                // extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: {"Id":3} parses completely and then fails here, because no PSD name appeared.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'PSD'.");
        }
        // The Realm call, not this method, decides between updating and creating, based on the PSD
        // just read.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Sets the context, builds the proxy so its construction reads that context, then clears it.
     * The returned proxy is bound to the given row with default-value writes off.
     */
    static com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SMDataListMetaDetail.class), false, Collections.<String> emptyList());
        io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy obj = new io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * First decides whether the object needs copying at all. It then either updates the row that
     * already holds the object's PSD or copies the object into a new row.
     */
    public static SMDataListMetaDetail copyOrUpdate(Realm realm, SMDataListMetaDetailColumnInfo columnInfo, SMDataListMetaDetail object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen object is never returned as is; it falls through and is copied like an
        // unmanaged one.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // This is checked before the path comparison, so a managed object from another
                // thread is rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // An object already managed by this Realm file on this thread is returned
                // unchanged, and nothing is written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one copy operation, so a
        // source met twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SMDataListMetaDetail) cachedRealmObject;
        }
        io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy realmObject = null;
        // Looks up the row whose PSD equals the source's key, with a null key searched through
        // findFirstNull.
        if (update) {
            Table table = realm.getTable(SMDataListMetaDetail.class);
            long pkColumnKey = columnInfo.PSDColKey;
            Object value = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$PSD();
            long objKey = Table.NO_MATCH;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, (String) value);
            }
            if (objKey != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy();
                    // Caching before update runs lets later references to the same source in this
                    // operation reuse the proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this key, so there is nothing to update and copy creates a new row
                // instead.
                update = false;
            }
        }

        if (update) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        }
        else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from every field of newObject through OsObjectBuilder and returns a proxy
     * for it. If this operation has already copied the same source, the cached proxy is returned
     * instead.
     */
    public static SMDataListMetaDetail copy(Realm realm, SMDataListMetaDetailColumnInfo columnInfo, SMDataListMetaDetail newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SMDataListMetaDetail) cachedRealmObject;
        }

        com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface realmObjectSource = (com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) newObject;

        Table table = realm.getTable(SMDataListMetaDetail.class);
        // The flags are passed to the builder, which applies them when the object is written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.PSDColKey, realmObjectSource.realmGet$PSD());
        // All values, PSD included, are collected before the row exists. createNewObject then
        // creates the row with PSD as its primary key in one step, so realmSet$PSD never has to
        // assign it.
        builder.addInteger(columnInfo.IdColKey, realmObjectSource.realmGet$Id());
        builder.addString(columnInfo.LastSyncDateTimeColKey, realmObjectSource.realmGet$LastSyncDateTime());
        builder.addString(columnInfo.LastInsertDateColKey, realmObjectSource.realmGet$LastInsertDate());
        builder.addString(columnInfo.UniqueFieldColKey, realmObjectSource.realmGet$UniqueField());
        builder.addString(columnInfo.ProjectIdColKey, realmObjectSource.realmGet$ProjectId());
        builder.addString(columnInfo.DatalistNameColKey, realmObjectSource.realmGet$DatalistName());
        builder.addString(columnInfo.StorecodeColKey, realmObjectSource.realmGet$Storecode());
        builder.addBoolean(columnInfo.CompleteColKey, realmObjectSource.realmGet$Complete());
        builder.addBoolean(columnInfo.InsertCompletedColKey, realmObjectSource.realmGet$InsertCompleted());
        builder.addBoolean(columnInfo.RemoveCompletedColKey, realmObjectSource.realmGet$RemoveCompleted());
        builder.addString(columnInfo.attr1ColKey, realmObjectSource.realmGet$attr1());

        // Create the underlying object and cache it.
        Row row = builder.createNewObject();
        // The proxy is registered in the cache so a later reference to newObject in the same
        // operation returns it instead of producing a second row.
        io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row through native table calls without building a proxy, and
     * returns its object key. An object already managed by this Realm file just returns its
     * existing key, and nothing is written.
     */
    public static long insert(Realm realm, SMDataListMetaDetail object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SMDataListMetaDetail.class);
        long tableNativePtr = table.getNativePtr();
        SMDataListMetaDetailColumnInfo columnInfo = (SMDataListMetaDetailColumnInfo) realm.getSchema().getColumnInfo(SMDataListMetaDetail.class);
        long pkColumnKey = columnInfo.PSDColKey;
        String primaryKeyValue = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$PSD();
        // Holds the object key from the lookup or creation, or NO_MATCH before a row is found.
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Insert never overwrites: a row with the same PSD, null included, makes
        // throwDuplicatePrimaryKeyException raise. Example: inserting two unmanaged objects that
        // both have PSD "x" creates the first row and then fails on the second.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written, so the caller's cache maps this source to its
        // row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.IdColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$Id(), false);
        String realmGet$LastSyncDateTime = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$LastSyncDateTime();
        // Null strings are not written, because the row was just created and its nullable columns
        // start empty.
        if (realmGet$LastSyncDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastSyncDateTimeColKey, rowIndex, realmGet$LastSyncDateTime, false);
        }
        String realmGet$LastInsertDate = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$LastInsertDate();
        if (realmGet$LastInsertDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastInsertDateColKey, rowIndex, realmGet$LastInsertDate, false);
        }
        String realmGet$UniqueField = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$UniqueField();
        if (realmGet$UniqueField != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UniqueFieldColKey, rowIndex, realmGet$UniqueField, false);
        }
        String realmGet$ProjectId = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$ProjectId();
        if (realmGet$ProjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ProjectIdColKey, rowIndex, realmGet$ProjectId, false);
        }
        String realmGet$DatalistName = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$DatalistName();
        if (realmGet$DatalistName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DatalistNameColKey, rowIndex, realmGet$DatalistName, false);
        }
        String realmGet$Storecode = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$Storecode();
        if (realmGet$Storecode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StorecodeColKey, rowIndex, realmGet$Storecode, false);
        }
        // Booleans and Id are always written, because their getters return primitives.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.CompleteColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$Complete(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.InsertCompletedColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$InsertCompleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.RemoveCompletedColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$RemoveCompleted(), false);
        String realmGet$attr1 = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$attr1();
        if (realmGet$attr1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr1ColKey, rowIndex, realmGet$attr1, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object logic as the single insert. The table, native pointer and column info are
     * fetched once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SMDataListMetaDetail.class);
        long tableNativePtr = table.getNativePtr();
        SMDataListMetaDetailColumnInfo columnInfo = (SMDataListMetaDetailColumnInfo) realm.getSchema().getColumnInfo(SMDataListMetaDetail.class);
        long pkColumnKey = columnInfo.PSDColKey;
        SMDataListMetaDetail object = null;
        while (objects.hasNext()) {
            object = (SMDataListMetaDetail) objects.next();
            // An object already in cache was handled earlier, in this batch or by the caller, so
            // it is skipped rather than tripping the duplicate-key check.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed by this Realm file are recorded with their existing
                    // key and not rewritten.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$PSD();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // Any PSD already in the table stops the batch here, including one added earlier
                // in this same batch by a different source object.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.IdColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$Id(), false);
            String realmGet$LastSyncDateTime = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$LastSyncDateTime();
            if (realmGet$LastSyncDateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LastSyncDateTimeColKey, rowIndex, realmGet$LastSyncDateTime, false);
            }
            String realmGet$LastInsertDate = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$LastInsertDate();
            if (realmGet$LastInsertDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LastInsertDateColKey, rowIndex, realmGet$LastInsertDate, false);
            }
            String realmGet$UniqueField = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$UniqueField();
            if (realmGet$UniqueField != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UniqueFieldColKey, rowIndex, realmGet$UniqueField, false);
            }
            String realmGet$ProjectId = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$ProjectId();
            if (realmGet$ProjectId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ProjectIdColKey, rowIndex, realmGet$ProjectId, false);
            }
            String realmGet$DatalistName = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$DatalistName();
            if (realmGet$DatalistName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DatalistNameColKey, rowIndex, realmGet$DatalistName, false);
            }
            String realmGet$Storecode = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$Storecode();
            if (realmGet$Storecode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StorecodeColKey, rowIndex, realmGet$Storecode, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.CompleteColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$Complete(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.InsertCompletedColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$InsertCompleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.RemoveCompletedColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$RemoveCompleted(), false);
            String realmGet$attr1 = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$attr1();
            if (realmGet$attr1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr1ColKey, rowIndex, realmGet$attr1, false);
            }
        }
    }

    /**
     * Like insert, except that a row already holding the same PSD is reused and overwritten
     * instead of raising an error; returns the object key in either case.
     */
    public static long insertOrUpdate(Realm realm, SMDataListMetaDetail object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SMDataListMetaDetail.class);
        long tableNativePtr = table.getNativePtr();
        SMDataListMetaDetailColumnInfo columnInfo = (SMDataListMetaDetailColumnInfo) realm.getSchema().getColumnInfo(SMDataListMetaDetail.class);
        long pkColumnKey = columnInfo.PSDColKey;
        String primaryKeyValue = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$PSD();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A row is created only when the key is missing; an existing row is taken as it is.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.IdColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$Id(), false);
        String realmGet$LastSyncDateTime = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$LastSyncDateTime();
        if (realmGet$LastSyncDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastSyncDateTimeColKey, rowIndex, realmGet$LastSyncDateTime, false);
        } else {
            // Unlike insert, null is written explicitly, because an existing row may still hold an
            // old string. Example: a stored LastSyncDateTime of "x" and a null on the object
            // leaves the column null.
            Table.nativeSetNull(tableNativePtr, columnInfo.LastSyncDateTimeColKey, rowIndex, false);
        }
        String realmGet$LastInsertDate = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$LastInsertDate();
        if (realmGet$LastInsertDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastInsertDateColKey, rowIndex, realmGet$LastInsertDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastInsertDateColKey, rowIndex, false);
        }
        String realmGet$UniqueField = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$UniqueField();
        if (realmGet$UniqueField != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UniqueFieldColKey, rowIndex, realmGet$UniqueField, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UniqueFieldColKey, rowIndex, false);
        }
        String realmGet$ProjectId = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$ProjectId();
        if (realmGet$ProjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ProjectIdColKey, rowIndex, realmGet$ProjectId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ProjectIdColKey, rowIndex, false);
        }
        String realmGet$DatalistName = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$DatalistName();
        if (realmGet$DatalistName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DatalistNameColKey, rowIndex, realmGet$DatalistName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DatalistNameColKey, rowIndex, false);
        }
        String realmGet$Storecode = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$Storecode();
        if (realmGet$Storecode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StorecodeColKey, rowIndex, realmGet$Storecode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StorecodeColKey, rowIndex, false);
        }
        // Id and the booleans are overwritten unconditionally, as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.CompleteColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$Complete(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.InsertCompletedColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$InsertCompleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.RemoveCompletedColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$RemoveCompleted(), false);
        String realmGet$attr1 = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$attr1();
        if (realmGet$attr1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr1ColKey, rowIndex, realmGet$attr1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr1ColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, skipping cached and already-managed objects the same way the
     * batch insert does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SMDataListMetaDetail.class);
        long tableNativePtr = table.getNativePtr();
        SMDataListMetaDetailColumnInfo columnInfo = (SMDataListMetaDetailColumnInfo) realm.getSchema().getColumnInfo(SMDataListMetaDetail.class);
        long pkColumnKey = columnInfo.PSDColKey;
        SMDataListMetaDetail object = null;
        while (objects.hasNext()) {
            object = (SMDataListMetaDetail) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$PSD();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // A later source object with the same PSD that is not already in cache finds the row
            // created for the earlier one and overwrites its values.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.IdColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$Id(), false);
            String realmGet$LastSyncDateTime = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$LastSyncDateTime();
            if (realmGet$LastSyncDateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LastSyncDateTimeColKey, rowIndex, realmGet$LastSyncDateTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LastSyncDateTimeColKey, rowIndex, false);
            }
            String realmGet$LastInsertDate = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$LastInsertDate();
            if (realmGet$LastInsertDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LastInsertDateColKey, rowIndex, realmGet$LastInsertDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LastInsertDateColKey, rowIndex, false);
            }
            String realmGet$UniqueField = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$UniqueField();
            if (realmGet$UniqueField != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UniqueFieldColKey, rowIndex, realmGet$UniqueField, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.UniqueFieldColKey, rowIndex, false);
            }
            String realmGet$ProjectId = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$ProjectId();
            if (realmGet$ProjectId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ProjectIdColKey, rowIndex, realmGet$ProjectId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ProjectIdColKey, rowIndex, false);
            }
            String realmGet$DatalistName = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$DatalistName();
            if (realmGet$DatalistName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DatalistNameColKey, rowIndex, realmGet$DatalistName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DatalistNameColKey, rowIndex, false);
            }
            String realmGet$Storecode = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$Storecode();
            if (realmGet$Storecode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StorecodeColKey, rowIndex, realmGet$Storecode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.StorecodeColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.CompleteColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$Complete(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.InsertCompletedColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$InsertCompleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.RemoveCompletedColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$RemoveCompleted(), false);
            String realmGet$attr1 = ((com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) object).realmGet$attr1();
            if (realmGet$attr1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr1ColKey, rowIndex, realmGet$attr1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr1ColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies the twelve column values of a managed object into a new unmanaged
     * SMDataListMetaDetail. It returns null for a null input or once currentDepth exceeds
     * maxDepth. Example: maxDepth 0 copies at currentDepth 0 but returns null at currentDepth 1.
     */
    public static SMDataListMetaDetail createDetachedCopy(SMDataListMetaDetail realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SMDataListMetaDetail unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SMDataListMetaDetail();
            // The new copy is cached with the depth at which it was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already built at this depth or a shallower one, so the existing copy is returned
                // without rewriting it.
                return (SMDataListMetaDetail)cachedObject.object;
            }
            // Reached at a shallower depth than before: the same instance is kept, its minDepth is
            // lowered and its fields are rewritten below. Example: first seen at depth 2, now at
            // depth 1, so minDepth becomes 1.
            unmanagedObject = (SMDataListMetaDetail)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface unmanagedObjectProxy = (com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) unmanagedObject;
        com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface realmSource = (com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Values pass through the interface setters of the unmanaged instance. This class has no
        // link or list fields, so nothing deeper is visited.
        unmanagedObjectProxy.realmSet$PSD(realmSource.realmGet$PSD());
        unmanagedObjectProxy.realmSet$Id(realmSource.realmGet$Id());
        unmanagedObjectProxy.realmSet$LastSyncDateTime(realmSource.realmGet$LastSyncDateTime());
        unmanagedObjectProxy.realmSet$LastInsertDate(realmSource.realmGet$LastInsertDate());
        unmanagedObjectProxy.realmSet$UniqueField(realmSource.realmGet$UniqueField());
        unmanagedObjectProxy.realmSet$ProjectId(realmSource.realmGet$ProjectId());
        unmanagedObjectProxy.realmSet$DatalistName(realmSource.realmGet$DatalistName());
        unmanagedObjectProxy.realmSet$Storecode(realmSource.realmGet$Storecode());
        unmanagedObjectProxy.realmSet$Complete(realmSource.realmGet$Complete());
        unmanagedObjectProxy.realmSet$InsertCompleted(realmSource.realmGet$InsertCompleted());
        unmanagedObjectProxy.realmSet$RemoveCompleted(realmSource.realmGet$RemoveCompleted());
        unmanagedObjectProxy.realmSet$attr1(realmSource.realmGet$attr1());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, PSD included,
     * and returns realmObject itself, which now reads the new values.
     */
    static SMDataListMetaDetail update(Realm realm, SMDataListMetaDetailColumnInfo columnInfo, SMDataListMetaDetail realmObject, SMDataListMetaDetail newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface realmObjectTarget = (com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) realmObject;
        com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface realmObjectSource = (com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxyInterface) newObject;
        Table table = realm.getTable(SMDataListMetaDetail.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The PSD passed equals the key of the row copyOrUpdate found, since that row was looked
        // up by this same value.
        builder.addString(columnInfo.PSDColKey, realmObjectSource.realmGet$PSD());
        builder.addInteger(columnInfo.IdColKey, realmObjectSource.realmGet$Id());
        builder.addString(columnInfo.LastSyncDateTimeColKey, realmObjectSource.realmGet$LastSyncDateTime());
        builder.addString(columnInfo.LastInsertDateColKey, realmObjectSource.realmGet$LastInsertDate());
        builder.addString(columnInfo.UniqueFieldColKey, realmObjectSource.realmGet$UniqueField());
        builder.addString(columnInfo.ProjectIdColKey, realmObjectSource.realmGet$ProjectId());
        builder.addString(columnInfo.DatalistNameColKey, realmObjectSource.realmGet$DatalistName());
        builder.addString(columnInfo.StorecodeColKey, realmObjectSource.realmGet$Storecode());
        builder.addBoolean(columnInfo.CompleteColKey, realmObjectSource.realmGet$Complete());
        builder.addBoolean(columnInfo.InsertCompletedColKey, realmObjectSource.realmGet$InsertCompleted());
        builder.addBoolean(columnInfo.RemoveCompletedColKey, realmObjectSource.realmGet$RemoveCompleted());
        builder.addString(columnInfo.attr1ColKey, realmObjectSource.realmGet$attr1());
        // Writes the collected values into the existing object with this primary key, where copy
        // instead creates a row with createNewObject.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Lists every field as {name:value} in schema order, for example SMDataListMetaDetail =
     * proxy[{PSD:A1},{Id:7},...,{attr1:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or otherwise invalid object gets fixed text instead of having its columns
        // read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SMDataListMetaDetail = proxy[");
        stringBuilder.append("{PSD:");
        // Null strings print as the text null.
        stringBuilder.append(realmGet$PSD() != null ? realmGet$PSD() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Id:");
        stringBuilder.append(realmGet$Id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastSyncDateTime:");
        stringBuilder.append(realmGet$LastSyncDateTime() != null ? realmGet$LastSyncDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastInsertDate:");
        stringBuilder.append(realmGet$LastInsertDate() != null ? realmGet$LastInsertDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UniqueField:");
        stringBuilder.append(realmGet$UniqueField() != null ? realmGet$UniqueField() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ProjectId:");
        stringBuilder.append(realmGet$ProjectId() != null ? realmGet$ProjectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DatalistName:");
        stringBuilder.append(realmGet$DatalistName() != null ? realmGet$DatalistName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Storecode:");
        stringBuilder.append(realmGet$Storecode() != null ? realmGet$Storecode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Complete:");
        stringBuilder.append(realmGet$Complete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{InsertCompleted:");
        stringBuilder.append(realmGet$InsertCompleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RemoveCompleted:");
        stringBuilder.append(realmGet$RemoveCompleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr1:");
        stringBuilder.append(realmGet$attr1() != null ? realmGet$attr1() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by realm$injectObjectContext; the static helpers read a proxy's Realm
     * and row through it.
     */
    @Override
    @SuppressWarnings("unchecked")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, table name and object key with the usual 17 and 31
     * multipliers, so two proxies for the same row hash alike whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its high and low halves, the same way
        // Long.hashCode does.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they wrap the same object key in the same table of the same
     * Realm file, with the same frozen state and version; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match exactly, an unmanaged SMDataListMetaDetail never equals a
        // proxy, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;
        com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy aSMDataListMetaDetail = (com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy)o;

        BaseRealm otherRealm = aSMDataListMetaDetail.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // A null path on both sides counts as a match; a null on one side only does not.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions of the same file are unequal even for the same row.
        // hashCode ignores version and frozen state, so proxies that are equal still hash alike.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aSMDataListMetaDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aSMDataListMetaDetail.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the table name used in the schema as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SMDataListMetaDetail";
    }
}
