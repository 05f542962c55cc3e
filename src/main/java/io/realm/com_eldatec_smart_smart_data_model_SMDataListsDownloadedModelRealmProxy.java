/*
 * Maps SMDataListsDownloadedModel onto a Realm table of 13 columns keyed by the nullable string
 * PSD. It gives row-backed getters and setters, plus static paths that move data between unmanaged
 * objects, JSON and the table. Each proxy reads and writes through a ProxyState holding its Realm
 * and Row, and through a ColumnInfo whose column keys are looked up by name in the live schema.
 * The static paths share one lookup rule: find the row by PSD, using findFirstNull for a null key
 * and findFirstString otherwise, then reuse it, update it, create a row or reject the duplicate.
 * Proxies are built only while BaseRealm.objectContext holds a realm, a row and column info for
 * the current thread; that context is set right before construction and cleared after it. A
 * per-call cache map gives each source object one result, so repeated references resolve to the
 * same row or copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.smart.data.model.SMDataListsDownloadedModel;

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

public class com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy
    extends SMDataListsDownloadedModel
    implements RealmObjectProxy, com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface {

    /**
     * Holds one column key per persisted field, resolved by name from the live schema. Every
     * getter, setter and native write finds its column through these values rather than through
     * fixed positions.
     */
    static final class SMDataListsDownloadedModelColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column PSD. The JSON, copy and insert paths all search this
         * column to decide whether to reuse a row or create one.
         */
        long PSDColKey;
        long DataListIdColKey;
        long DataListNameColKey;
        long ProjectIdColKey;
        long ProjectNameColKey;
        long UniqueFieldColKey;
        long DataListTableNameColKey;
        long StorecodeColKey;
        long ContentHashColKey;
        long StatusColKey;
        long RowCountColKey;
        long LastSyncDateColKey;
        long attr1ColKey;

        SMDataListsDownloadedModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 13 passed to the base class must match the number of addColumnDetails calls
            // below. Adding a field means raising this count, registering the field here and
            // copying its key in copy(ColumnInfo, ColumnInfo).
            super(13);
            // Looks up the table's schema by its internal class name. This is the same string that
            // ClassNameHelper and getSimpleClassName return, so the three must stay equal.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SMDataListsDownloadedModel");
            // Each call registers a field under its Java name and its table name, which are
            // identical here. It returns the column key that the getters and setters later use.
            this.PSDColKey = addColumnDetails("PSD", "PSD", objectSchemaInfo);
            this.DataListIdColKey = addColumnDetails("DataListId", "DataListId", objectSchemaInfo);
            this.DataListNameColKey = addColumnDetails("DataListName", "DataListName", objectSchemaInfo);
            this.ProjectIdColKey = addColumnDetails("ProjectId", "ProjectId", objectSchemaInfo);
            this.ProjectNameColKey = addColumnDetails("ProjectName", "ProjectName", objectSchemaInfo);
            this.UniqueFieldColKey = addColumnDetails("UniqueField", "UniqueField", objectSchemaInfo);
            this.DataListTableNameColKey = addColumnDetails("DataListTableName", "DataListTableName", objectSchemaInfo);
            this.StorecodeColKey = addColumnDetails("Storecode", "Storecode", objectSchemaInfo);
            this.ContentHashColKey = addColumnDetails("ContentHash", "ContentHash", objectSchemaInfo);
            this.StatusColKey = addColumnDetails("Status", "Status", objectSchemaInfo);
            this.RowCountColKey = addColumnDetails("RowCount", "RowCount", objectSchemaInfo);
            this.LastSyncDateColKey = addColumnDetails("LastSyncDate", "LastSyncDate", objectSchemaInfo);
            this.attr1ColKey = addColumnDetails("attr1", "attr1", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class copies its own state, then
         * copy(src, this) fills the 13 keys, which only this subclass declares.
         */
        SMDataListsDownloadedModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SMDataListsDownloadedModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SMDataListsDownloadedModelColumnInfo src = (SMDataListsDownloadedModelColumnInfo) rawSrc;
            final SMDataListsDownloadedModelColumnInfo dst = (SMDataListsDownloadedModelColumnInfo) rawDst;
            dst.PSDColKey = src.PSDColKey;
            dst.DataListIdColKey = src.DataListIdColKey;
            dst.DataListNameColKey = src.DataListNameColKey;
            dst.ProjectIdColKey = src.ProjectIdColKey;
            dst.ProjectNameColKey = src.ProjectNameColKey;
            dst.UniqueFieldColKey = src.UniqueFieldColKey;
            dst.DataListTableNameColKey = src.DataListTableNameColKey;
            dst.StorecodeColKey = src.StorecodeColKey;
            dst.ContentHashColKey = src.ContentHashColKey;
            dst.StatusColKey = src.StatusColKey;
            dst.RowCountColKey = src.RowCountColKey;
            dst.LastSyncDateColKey = src.LastSyncDateColKey;
            dst.attr1ColKey = src.attr1ColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every getter and setter
     * dereferences them, so a proxy is usable only after injection.
     */
    private SMDataListsDownloadedModelColumnInfo columnInfo;
    private ProxyState<SMDataListsDownloadedModel> proxyState;

    /**
     * proxyState has no initializer, so it must already have been set by realm$injectObjectContext
     * before this body runs; otherwise this line throws NullPointerException. Marking construction
     * finished moves every setter from the construction branch, which obeys acceptDefaultValue, to
     * the branch that writes straight to the row.
     */
    com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per proxy. A non-null proxyState means the context was already taken,
        // so a second call changes nothing.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject set just before they construct a proxy. Those callers
        // clear it right after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this model's ColumnInfo, which is what
        // every construction site in this class passes.
        this.columnInfo = (SMDataListsDownloadedModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SMDataListsDownloadedModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called during construction store their value
        // as a default or are ignored. excludeFields is stored as given and is not read anywhere
        // else in this class.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$PSD() {
        // Checks the Realm first, so use of a closed or otherwise invalid Realm fails before the
        // row is touched. Every getter follows this order.
        proxyState.getRealm$realm().checkIfValid();
        // A null result is possible because PSD is a nullable string column; the lookups elsewhere
        // use findFirstNull for that case.
        return proxyState.getRow$realm().getString(columnInfo.PSDColKey);
    }

    @Override
    public void realmSet$PSD(String value) {
        // During construction this call does nothing, since the row already carries the key it was
        // created with.
        if (proxyState.isUnderConstruction()) {
            // the primary key is only set when the object is created
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Any call after construction throws, even when value equals the current key, because no
        // comparison is made.
        throw new RealmException("Primary key field 'PSD' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$DataListId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long, and the cast keeps only its low 32 bits. A stored 4294967301
        // (2^32 + 5) therefore reads back as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.DataListIdColKey);
    }

    @Override
    public void realmSet$DataListId(int value) {
        // While the proxy is under construction, the value is written only if the context accepted
        // default values, and then it is marked as a default. Otherwise the call leaves the row
        // untouched.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the table by object key, passing true as the final isDefault
            // argument.
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.DataListIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction the value is written at once, which requires an active write
        // transaction on the Realm.
        proxyState.getRow$realm().setLong(columnInfo.DataListIdColKey, value);
    }

    @Override
    public String realmGet$DataListName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.DataListNameColKey);
    }

    @Override
    public void realmSet$DataListName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null value is stored as a real null through setNull because the column is
            // nullable; setString is used only for non-null text.
            if (value == null) {
                row.getTable().setNull(columnInfo.DataListNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.DataListNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // The post-construction branch is the same as for the integer setters, except that null is
        // routed to setNull.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DataListNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.DataListNameColKey, value);
        }
    }

    @Override
    public int realmGet$ProjectId() {
        proxyState.getRealm$realm().checkIfValid();
        // Same int narrowing as DataListId: the stored long is cut to its low 32 bits.
        return (int) proxyState.getRow$realm().getLong(columnInfo.ProjectIdColKey);
    }

    @Override
    public void realmSet$ProjectId(int value) {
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

    @Override
    public String realmGet$ProjectName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ProjectNameColKey);
    }

    @Override
    public void realmSet$ProjectName(String value) {
        // Follows the DataListName pattern. Under construction a default is written only when
        // defaults are accepted; afterwards the value is written directly, with null stored
        // through setNull.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ProjectNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ProjectNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ProjectNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ProjectNameColKey, value);
        }
    }

    /**
     * UniqueField is an ordinary nullable string column. The schema below marks it as neither
     * primary key nor indexed, so this class does not enforce uniqueness on it.
     */
    @Override
    public String realmGet$UniqueField() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.UniqueFieldColKey);
    }

    @Override
    public void realmSet$UniqueField(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    public String realmGet$DataListTableName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.DataListTableNameColKey);
    }

    @Override
    public void realmSet$DataListTableName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DataListTableNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.DataListTableNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DataListTableNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.DataListTableNameColKey, value);
        }
    }

    @Override
    public String realmGet$Storecode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.StorecodeColKey);
    }

    @Override
    public void realmSet$Storecode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    public String realmGet$ContentHash() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ContentHashColKey);
    }

    /**
     * The value is stored as given; nothing in this class computes, checks or compares it.
     */
    @Override
    public void realmSet$ContentHash(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ContentHashColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ContentHashColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ContentHashColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ContentHashColKey, value);
        }
    }

    @Override
    public String realmGet$Status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.StatusColKey);
    }

    @Override
    public void realmSet$Status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StatusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.StatusColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StatusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.StatusColKey, value);
        }
    }

    @Override
    public int realmGet$RowCount() {
        proxyState.getRealm$realm().checkIfValid();
        // RowCount is a required integer, so it never reads as null. It is narrowed to int like
        // the other integer columns.
        return (int) proxyState.getRow$realm().getLong(columnInfo.RowCountColKey);
    }

    @Override
    public void realmSet$RowCount(int value) {
        // Same construction rule as the other setters: ignored unless defaults are accepted, then
        // stored as a default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.RowCountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.RowCountColKey, value);
    }

    @Override
    public String realmGet$LastSyncDate() {
        proxyState.getRealm$realm().checkIfValid();
        // LastSyncDate is kept as plain text. This class does no date parsing or format check, so
        // any string is stored and returned exactly as given.
        return proxyState.getRow$realm().getString(columnInfo.LastSyncDateColKey);
    }

    @Override
    public void realmSet$LastSyncDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LastSyncDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.LastSyncDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LastSyncDateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.LastSyncDateColKey, value);
        }
    }

    @Override
    public String realmGet$attr1() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attr1ColKey);
    }

    @Override
    public void realmSet$attr1(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is told to expect 13 persisted properties and 0 computed ones. These counts
        // must match the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SMDataListsDownloadedModel", false, 13, 0);
        // For each property the three flags are primary key, indexed and required. Only PSD is
        // marked as primary key, and only the three INTEGER columns are required, the same three
        // that the JSON readers refuse to set to null.
        builder.addPersistedProperty("", "PSD", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "DataListId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "DataListName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ProjectId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "ProjectName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "UniqueField", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "DataListTableName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Storecode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ContentHash", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "RowCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "LastSyncDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "attr1", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, so every caller sees the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh ColumnInfo whose keys are read from the given schema by field name.
     */
    public static SMDataListsDownloadedModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SMDataListsDownloadedModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "SMDataListsDownloadedModel";
    }

    /**
     * INTERNAL_CLASS_NAME repeats the string used by getSimpleClassName and by the ColumnInfo
     * lookup, and must stay equal to them.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SMDataListsDownloadedModel";
    }

    /**
     * Applies a JSONObject to a managed object. With update true it first reuses the row whose PSD
     * matches; if no row matches, or update is false, it creates a row keyed by the JSON value.
     * Only fields present in the JSON are written, so absent keys leave existing or default values
     * in place. It creates rows and writes to them, so it needs an active write transaction.
     */
    public static SMDataListsDownloadedModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // No field is excluded when a new row is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        SMDataListsDownloadedModel obj = null;
        if (update) {
            Table table = realm.getTable(SMDataListsDownloadedModel.class);
            SMDataListsDownloadedModelColumnInfo columnInfo = (SMDataListsDownloadedModelColumnInfo) realm.getSchema().getColumnInfo(SMDataListsDownloadedModel.class);
            long pkColumnKey = columnInfo.PSDColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent. With update true, a JSON
            // object without PSD therefore searches for a row whose PSD is null; if one exists it
            // is reused and no missing-key error is raised.
            if (json.isNull("PSD")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                // Exact string match on the primary key column; at most one row holds a given key.
                rowIndex = table.findFirstString(pkColumnKey, json.getString("PSD"));
            }
            // NO_MATCH means no row has this key. obj stays null and the creation branch below
            // runs instead.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false here, so setters called during construction are
                    // no-ops. The existing row keeps its values until the explicit writes below.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SMDataListsDownloadedModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy();
                } finally {
                    // The finally block clears the shared per-thread context even if construction
                    // throws. This stops a later construction on this thread from binding to this
                    // row.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Creating a row requires the PSD key to be present. A JSON null creates a row with a
            // null key, while an absent key throws below.
            if (json.has("PSD")) {
                if (json.isNull("PSD")) {
                    // The true argument lets default values apply during construction, unlike the
                    // reused-row path above.
                    obj = (io.realm.com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy) realm.createObjectInternal(SMDataListsDownloadedModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy) realm.createObjectInternal(SMDataListsDownloadedModel.class, json.getString("PSD"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'PSD'.");
            }
        }
        // From here, both the reused proxy and the new proxy are written through the setters.
        // Construction is finished, so each value goes straight to the row.
        final com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface objProxy = (com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) obj;
        // A JSON null for this required integer is rejected rather than stored.
        if (json.has("DataListId")) {
            if (json.isNull("DataListId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'DataListId' to null.");
            } else {
                // getInt follows org.json's coercion, so a numeric string such as "7" is accepted
                // as 7.
                objProxy.realmSet$DataListId((int) json.getInt("DataListId"));
            }
        }
        // Nullable strings accept a JSON null and store a null column value. getString converts
        // non-string values to text, so a JSON number 12 is stored as "12".
        if (json.has("DataListName")) {
            if (json.isNull("DataListName")) {
                objProxy.realmSet$DataListName(null);
            } else {
                objProxy.realmSet$DataListName((String) json.getString("DataListName"));
            }
        }
        // If this throws, DataListId and DataListName may already have been written to the row.
        // Undoing them is left to the caller's transaction.
        if (json.has("ProjectId")) {
            if (json.isNull("ProjectId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ProjectId' to null.");
            } else {
                objProxy.realmSet$ProjectId((int) json.getInt("ProjectId"));
            }
        }
        if (json.has("ProjectName")) {
            if (json.isNull("ProjectName")) {
                objProxy.realmSet$ProjectName(null);
            } else {
                objProxy.realmSet$ProjectName((String) json.getString("ProjectName"));
            }
        }
        if (json.has("UniqueField")) {
            if (json.isNull("UniqueField")) {
                objProxy.realmSet$UniqueField(null);
            } else {
                objProxy.realmSet$UniqueField((String) json.getString("UniqueField"));
            }
        }
        if (json.has("DataListTableName")) {
            if (json.isNull("DataListTableName")) {
                objProxy.realmSet$DataListTableName(null);
            } else {
                objProxy.realmSet$DataListTableName((String) json.getString("DataListTableName"));
            }
        }
        if (json.has("Storecode")) {
            if (json.isNull("Storecode")) {
                objProxy.realmSet$Storecode(null);
            } else {
                objProxy.realmSet$Storecode((String) json.getString("Storecode"));
            }
        }
        if (json.has("ContentHash")) {
            if (json.isNull("ContentHash")) {
                objProxy.realmSet$ContentHash(null);
            } else {
                objProxy.realmSet$ContentHash((String) json.getString("ContentHash"));
            }
        }
        if (json.has("Status")) {
            if (json.isNull("Status")) {
                objProxy.realmSet$Status(null);
            } else {
                objProxy.realmSet$Status((String) json.getString("Status"));
            }
        }
        // Third required integer, with the same null rejection as DataListId and ProjectId.
        if (json.has("RowCount")) {
            if (json.isNull("RowCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'RowCount' to null.");
            } else {
                objProxy.realmSet$RowCount((int) json.getInt("RowCount"));
            }
        }
        if (json.has("LastSyncDate")) {
            if (json.isNull("LastSyncDate")) {
                objProxy.realmSet$LastSyncDate(null);
            } else {
                objProxy.realmSet$LastSyncDate((String) json.getString("LastSyncDate"));
            }
        }
        if (json.has("attr1")) {
            if (json.isNull("attr1")) {
                objProxy.realmSet$attr1(null);
            } else {
                objProxy.realmSet$attr1((String) json.getString("attr1"));
            }
        }
        // Returns the proxy bound to the row, whether that row was reused or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged object, then passes it to
     * copyToRealmOrUpdate. An existing row with the same PSD is overwritten; otherwise a row is
     * created. Unlike the JSONObject path it always upserts, and fields missing from the stream
     * carry the unmanaged object's initial values into the row.
     */
    @SuppressWarnings("cast")
    public static SMDataListsDownloadedModel createUsingJsonStream(Realm realm,
            JsonReader reader) throws IOException {
        // These setters belong to the plain model class, not to this proxy. Setting PSD is allowed
        // here, and nothing touches the Realm until the final copy.
        SMDataListsDownloadedModel obj = new SMDataListsDownloadedModel();
        final com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface objProxy = (com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether PSD appeared at all. A JSON null counts as present and later becomes a
        // null key.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("PSD")) {
                // peek is checked first so that a JSON null is consumed with skipValue rather than
                // passed to nextString, which does not accept a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PSD((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PSD(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("DataListId")) {
                // For a required integer, a null token is consumed and then rejected with
                // IllegalArgumentException, which ends the import of this object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'DataListId' to null.");
                } else {
                    // nextInt also parses a quoted number, and it throws for a value that does not
                    // fit an int, such as 3000000000.
                    objProxy.realmSet$DataListId((int) reader.nextInt());
                }
            } else if (name.equals("DataListName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DataListName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DataListName(null);
                }
            } else if (name.equals("ProjectId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ProjectId' to null.");
                } else {
                    objProxy.realmSet$ProjectId((int) reader.nextInt());
                }
            } else if (name.equals("ProjectName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ProjectName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ProjectName(null);
                }
            } else if (name.equals("UniqueField")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$UniqueField((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$UniqueField(null);
                }
            } else if (name.equals("DataListTableName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DataListTableName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DataListTableName(null);
                }
            } else if (name.equals("Storecode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Storecode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Storecode(null);
                }
            } else if (name.equals("ContentHash")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContentHash((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContentHash(null);
                }
            } else if (name.equals("Status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Status(null);
                }
            } else if (name.equals("RowCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'RowCount' to null.");
                } else {
                    objProxy.realmSet$RowCount((int) reader.nextInt());
                }
            } else if (name.equals("LastSyncDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$LastSyncDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$LastSyncDate(null);
                }
            } else if (name.equals("attr1")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$attr1((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$attr1(null);
                }
            } else {
                // A name that matches no field is skipped together with its whole value, nested
                // objects included, so extra keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object has been read, so a missing PSD is
        // reported after all other fields were parsed. A name that appears twice keeps its last
        // value.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'PSD'.");
        }
        // Needs an active write transaction. The returned object is the managed result, not the
        // unmanaged obj built above.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. The context is filled only for the duration of the
     * constructor, and the column info comes from the realm's schema rather than from the caller.
     */
    static com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SMDataListsDownloadedModel.class), false, Collections.<String> emptyList());
        io.realm.com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy obj = new io.realm.com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy();
        // Clearing here stops a later construction on this thread from binding to the same row.
        objectContext.clear();
        return obj;
    }

    /**
     * Turns any SMDataListsDownloadedModel into a managed object of this realm. An unfrozen object
     * managed at the same path is returned as is, and one from another thread is rejected.
     * Otherwise the row is found by PSD for an update, or the object is copied into a new row.
     * Example: with update true and a source keyed "A", a table row keyed "A" leads to update;
     * with no such row, or with update false, it leads to copy.
     */
    public static SMDataListsDownloadedModel copyOrUpdate(Realm realm, SMDataListsDownloadedModelColumnInfo columnInfo,
            SMDataListsDownloadedModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
                    Set<ImportFlag> flags) {
        // Frozen objects skip these checks and go through the cache and the key lookup below, like
        // unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check runs before the path check, so an object of the same file is
                // refused when its Realm instance belongs to another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object is already managed here, so nothing is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache holds results produced earlier in the same call tree, so a source object met
        // twice maps to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SMDataListsDownloadedModel) cachedRealmObject;
        }

        SMDataListsDownloadedModel realmObject = null;
        // canUpdate starts as update and drops to false when no row has the key, which turns the
        // request into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SMDataListsDownloadedModel.class);
            long pkColumnKey = columnInfo.PSDColKey;
            long rowIndex = Table.NO_MATCH;
            // Reads the key through the interface, which works both for unmanaged models and for
            // proxies of other Realms.
            String value = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$PSD();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy();
                    // The pairing is cached before update runs, so later references to the same
                    // source in this call resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update writes the source's values onto the found row; copy creates a new row and adds it
        // to the cache itself.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all 13 source values. Its cache check repeats the one in copyOrUpdate
     * because this public method can also be called on its own.
     */
    public static SMDataListsDownloadedModel copy(Realm realm, SMDataListsDownloadedModelColumnInfo columnInfo,
            SMDataListsDownloadedModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
                    Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SMDataListsDownloadedModel) cachedRealmObject;
        }

        com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface realmObjectSource = (com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) newObject;

        Table table = realm.getTable(SMDataListsDownloadedModel.class);
        // The builder collects every value first and creates the row with all of them in
        // createNewObject; flags are passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.PSDColKey, realmObjectSource.realmGet$PSD());
        // Integers are always added because they cannot be null; strings are added as given, null
        // included.
        builder.addInteger(columnInfo.DataListIdColKey, realmObjectSource.realmGet$DataListId());
        builder.addString(columnInfo.DataListNameColKey, realmObjectSource.realmGet$DataListName());
        builder.addInteger(columnInfo.ProjectIdColKey, realmObjectSource.realmGet$ProjectId());
        builder.addString(columnInfo.ProjectNameColKey, realmObjectSource.realmGet$ProjectName());
        builder.addString(columnInfo.UniqueFieldColKey, realmObjectSource.realmGet$UniqueField());
        builder.addString(columnInfo.DataListTableNameColKey, realmObjectSource.realmGet$DataListTableName());
        builder.addString(columnInfo.StorecodeColKey, realmObjectSource.realmGet$Storecode());
        builder.addString(columnInfo.ContentHashColKey, realmObjectSource.realmGet$ContentHash());
        builder.addString(columnInfo.StatusColKey, realmObjectSource.realmGet$Status());
        builder.addInteger(columnInfo.RowCountColKey, realmObjectSource.realmGet$RowCount());
        builder.addString(columnInfo.LastSyncDateColKey, realmObjectSource.realmGet$LastSyncDate());
        builder.addString(columnInfo.attr1ColKey, realmObjectSource.realmGet$attr1());

        Row row = builder.createNewObject();
        // Wraps the new row in a proxy bound to this realm and its schema.
        io.realm.com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so a later copy of the same source in this call returns this
        // proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object into the table without creating a proxy and returns the row's object key.
     * A new key creates a new row. Unlike insertOrUpdate, an existing key is not written over but
     * passed to Table.throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, SMDataListsDownloadedModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            // An unfrozen object already managed by this file is not written again; its existing
            // object key is returned.
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SMDataListsDownloadedModel.class);
        // The native table pointer lets each field be written with a direct static call rather
        // than through a Row object.
        long tableNativePtr = table.getNativePtr();
        SMDataListsDownloadedModelColumnInfo columnInfo = (SMDataListsDownloadedModelColumnInfo) realm.getSchema().getColumnInfo(SMDataListsDownloadedModel.class);
        long pkColumnKey = columnInfo.PSDColKey;
        String primaryKeyValue = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$PSD();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey makes the row and sets PSD in one step; a null key also goes
            // through this call.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is cached before the field writes, which lets the batch version skip repeats
        // of it.
        cache.put(object, rowIndex);
        // The final false is the isDefault flag, so inserted values are stored as ordinary values,
        // not as defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.DataListIdColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListId(), false);
        String realmGet$DataListName = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListName();
        // Null strings are not written, so the fresh row keeps the column's initial value for
        // them.
        if (realmGet$DataListName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DataListNameColKey, rowIndex, realmGet$DataListName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ProjectIdColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$ProjectId(), false);
        String realmGet$ProjectName = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$ProjectName();
        if (realmGet$ProjectName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ProjectNameColKey, rowIndex, realmGet$ProjectName, false);
        }
        String realmGet$UniqueField = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$UniqueField();
        if (realmGet$UniqueField != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UniqueFieldColKey, rowIndex, realmGet$UniqueField, false);
        }
        String realmGet$DataListTableName = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListTableName();
        if (realmGet$DataListTableName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DataListTableNameColKey, rowIndex, realmGet$DataListTableName, false);
        }
        String realmGet$Storecode = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$Storecode();
        if (realmGet$Storecode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StorecodeColKey, rowIndex, realmGet$Storecode, false);
        }
        String realmGet$ContentHash = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$ContentHash();
        if (realmGet$ContentHash != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContentHashColKey, rowIndex, realmGet$ContentHash, false);
        }
        String realmGet$Status = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowIndex, realmGet$Status, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.RowCountColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$RowCount(), false);
        String realmGet$LastSyncDate = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$LastSyncDate();
        if (realmGet$LastSyncDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastSyncDateColKey, rowIndex, realmGet$LastSyncDate, false);
        }
        String realmGet$attr1 = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$attr1();
        if (realmGet$attr1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr1ColKey, rowIndex, realmGet$attr1, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert to every object of an iterator. Column info and the native
     * pointer are fetched once for the whole batch. An object already in cache is skipped, so an
     * object listed twice is written once, while a different object whose key already exists
     * reaches the duplicate-key call.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SMDataListsDownloadedModel.class);
        long tableNativePtr = table.getNativePtr();
        SMDataListsDownloadedModelColumnInfo columnInfo = (SMDataListsDownloadedModelColumnInfo) realm.getSchema().getColumnInfo(SMDataListsDownloadedModel.class);
        long pkColumnKey = columnInfo.PSDColKey;
        SMDataListsDownloadedModel object = null;
        while (objects.hasNext()) {
            object = (SMDataListsDownloadedModel) objects.next();
            // The cache may already hold objects passed in by the caller or written earlier in
            // this loop.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        // Recording a managed object's own key lets later references to it resolve
                        // without any write.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$PSD();
                long rowIndex = Table.NO_MATCH;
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
                Table.nativeSetLong(tableNativePtr, columnInfo.DataListIdColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListId(), false);
                String realmGet$DataListName = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListName();
                if (realmGet$DataListName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DataListNameColKey, rowIndex, realmGet$DataListName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ProjectIdColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$ProjectId(), false);
                String realmGet$ProjectName = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$ProjectName();
                if (realmGet$ProjectName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ProjectNameColKey, rowIndex, realmGet$ProjectName, false);
                }
                String realmGet$UniqueField = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$UniqueField();
                if (realmGet$UniqueField != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UniqueFieldColKey, rowIndex, realmGet$UniqueField, false);
                }
                String realmGet$DataListTableName = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListTableName();
                if (realmGet$DataListTableName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DataListTableNameColKey, rowIndex, realmGet$DataListTableName, false);
                }
                String realmGet$Storecode = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$Storecode();
                if (realmGet$Storecode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StorecodeColKey, rowIndex, realmGet$Storecode, false);
                }
                String realmGet$ContentHash = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$ContentHash();
                if (realmGet$ContentHash != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContentHashColKey, rowIndex, realmGet$ContentHash, false);
                }
                String realmGet$Status = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$Status();
                if (realmGet$Status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowIndex, realmGet$Status, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.RowCountColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$RowCount(), false);
                String realmGet$LastSyncDate = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$LastSyncDate();
                if (realmGet$LastSyncDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LastSyncDateColKey, rowIndex, realmGet$LastSyncDate, false);
                }
                String realmGet$attr1 = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$attr1();
                if (realmGet$attr1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attr1ColKey, rowIndex, realmGet$attr1, false);
                }
            }
        }
    }

    /**
     * Upserts one object without creating a proxy. The row with the same PSD is reused or else
     * created, and then every field is overwritten. Example: a row with PSD "A" and Status "old",
     * written from an object with PSD "A" and Status null, ends with Status null.
     */
    public static long insertOrUpdate(Realm realm, SMDataListsDownloadedModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SMDataListsDownloadedModel.class);
        long tableNativePtr = table.getNativePtr();
        SMDataListsDownloadedModelColumnInfo columnInfo = (SMDataListsDownloadedModelColumnInfo) realm.getSchema().getColumnInfo(SMDataListsDownloadedModel.class);
        long pkColumnKey = columnInfo.PSDColKey;
        String primaryKeyValue = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$PSD();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // There is no duplicate check here: an existing row with this key is simply the target
            // of the writes.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.DataListIdColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListId(), false);
        String realmGet$DataListName = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListName();
        if (realmGet$DataListName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DataListNameColKey, rowIndex, realmGet$DataListName, false);
        } else {
            // Nulls are written explicitly, unlike in insert, because a reused row may still hold
            // an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.DataListNameColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ProjectIdColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$ProjectId(), false);
        String realmGet$ProjectName = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$ProjectName();
        if (realmGet$ProjectName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ProjectNameColKey, rowIndex, realmGet$ProjectName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ProjectNameColKey, rowIndex, false);
        }
        String realmGet$UniqueField = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$UniqueField();
        if (realmGet$UniqueField != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UniqueFieldColKey, rowIndex, realmGet$UniqueField, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UniqueFieldColKey, rowIndex, false);
        }
        String realmGet$DataListTableName = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListTableName();
        if (realmGet$DataListTableName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DataListTableNameColKey, rowIndex, realmGet$DataListTableName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DataListTableNameColKey, rowIndex, false);
        }
        String realmGet$Storecode = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$Storecode();
        if (realmGet$Storecode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StorecodeColKey, rowIndex, realmGet$Storecode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StorecodeColKey, rowIndex, false);
        }
        String realmGet$ContentHash = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$ContentHash();
        if (realmGet$ContentHash != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContentHashColKey, rowIndex, realmGet$ContentHash, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContentHashColKey, rowIndex, false);
        }
        String realmGet$Status = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowIndex, realmGet$Status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StatusColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.RowCountColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$RowCount(), false);
        String realmGet$LastSyncDate = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$LastSyncDate();
        if (realmGet$LastSyncDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastSyncDateColKey, rowIndex, realmGet$LastSyncDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastSyncDateColKey, rowIndex, false);
        }
        String realmGet$attr1 = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$attr1();
        if (realmGet$attr1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr1ColKey, rowIndex, realmGet$attr1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr1ColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Objects already in cache are skipped. Two distinct objects
     * with the same PSD both write to one row, and the later object's values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SMDataListsDownloadedModel.class);
        long tableNativePtr = table.getNativePtr();
        SMDataListsDownloadedModelColumnInfo columnInfo = (SMDataListsDownloadedModelColumnInfo) realm.getSchema().getColumnInfo(SMDataListsDownloadedModel.class);
        long pkColumnKey = columnInfo.PSDColKey;
        SMDataListsDownloadedModel object = null;
        while (objects.hasNext()) {
            object = (SMDataListsDownloadedModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$PSD();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.DataListIdColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListId(), false);
                String realmGet$DataListName = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListName();
                if (realmGet$DataListName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DataListNameColKey, rowIndex, realmGet$DataListName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DataListNameColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ProjectIdColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$ProjectId(), false);
                String realmGet$ProjectName = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$ProjectName();
                if (realmGet$ProjectName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ProjectNameColKey, rowIndex, realmGet$ProjectName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ProjectNameColKey, rowIndex, false);
                }
                String realmGet$UniqueField = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$UniqueField();
                if (realmGet$UniqueField != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UniqueFieldColKey, rowIndex, realmGet$UniqueField, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.UniqueFieldColKey, rowIndex, false);
                }
                String realmGet$DataListTableName = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$DataListTableName();
                if (realmGet$DataListTableName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DataListTableNameColKey, rowIndex, realmGet$DataListTableName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DataListTableNameColKey, rowIndex, false);
                }
                String realmGet$Storecode = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$Storecode();
                if (realmGet$Storecode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StorecodeColKey, rowIndex, realmGet$Storecode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StorecodeColKey, rowIndex, false);
                }
                String realmGet$ContentHash = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$ContentHash();
                if (realmGet$ContentHash != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContentHashColKey, rowIndex, realmGet$ContentHash, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ContentHashColKey, rowIndex, false);
                }
                String realmGet$Status = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$Status();
                if (realmGet$Status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowIndex, realmGet$Status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StatusColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.RowCountColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$RowCount(), false);
                String realmGet$LastSyncDate = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$LastSyncDate();
                if (realmGet$LastSyncDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LastSyncDateColKey, rowIndex, realmGet$LastSyncDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LastSyncDateColKey, rowIndex, false);
                }
                String realmGet$attr1 = ((com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) object).realmGet$attr1();
                if (realmGet$attr1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attr1ColKey, rowIndex, realmGet$attr1, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.attr1ColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, down to maxDepth. The cache keeps one copy per
     * source, tagged with the shallowest depth at which it was reached. Example: a source first
     * copied at depth 3 and met again at depth 1 reuses the same copy, lowers minDepth to 1 and
     * refills it. Met again later at depth 2, it is returned without refilling.
     */
    public static SMDataListsDownloadedModel createDetachedCopy(SMDataListsDownloadedModel realmObject,
            int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null source, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SMDataListsDownloadedModel standaloneObject;
        if (cachedObject == null) {
            standaloneObject  = new SMDataListsDownloadedModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // A copy already made at the same or a shallower depth is returned as it is.
            if (currentDepth >= cachedObject.minDepth) {
                return (SMDataListsDownloadedModel) cachedObject.object;
            }
            standaloneObject = (SMDataListsDownloadedModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface standaloneObjectProxy = (com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) standaloneObject;
        com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface realmObjectProxy = (com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // These setters belong to the plain model, so PSD can be set here. Each getter on the
        // source reads the row and first checks that its Realm is still valid.
        standaloneObjectProxy.realmSet$PSD(realmObjectProxy.realmGet$PSD());
        standaloneObjectProxy.realmSet$DataListId(realmObjectProxy.realmGet$DataListId());
        standaloneObjectProxy.realmSet$DataListName(realmObjectProxy.realmGet$DataListName());
        standaloneObjectProxy.realmSet$ProjectId(realmObjectProxy.realmGet$ProjectId());
        standaloneObjectProxy.realmSet$ProjectName(realmObjectProxy.realmGet$ProjectName());
        standaloneObjectProxy.realmSet$UniqueField(realmObjectProxy.realmGet$UniqueField());
        standaloneObjectProxy.realmSet$DataListTableName(realmObjectProxy.realmGet$DataListTableName());
        standaloneObjectProxy.realmSet$Storecode(realmObjectProxy.realmGet$Storecode());
        standaloneObjectProxy.realmSet$ContentHash(realmObjectProxy.realmGet$ContentHash());
        standaloneObjectProxy.realmSet$Status(realmObjectProxy.realmGet$Status());
        standaloneObjectProxy.realmSet$RowCount(realmObjectProxy.realmGet$RowCount());
        standaloneObjectProxy.realmSet$LastSyncDate(realmObjectProxy.realmGet$LastSyncDate());
        standaloneObjectProxy.realmSet$attr1(realmObjectProxy.realmGet$attr1());
        return standaloneObject;
    }

    /**
     * Overwrites the existing row with every value of newObject, including PSD and null strings,
     * and returns the same managed realmObject. updateExistingTopLevelObject writes all 13
     * collected columns, so no field of the target keeps its old value.
     */
    static SMDataListsDownloadedModel update(Realm realm, SMDataListsDownloadedModelColumnInfo columnInfo,
            SMDataListsDownloadedModel realmObject, SMDataListsDownloadedModel newObject,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface realmObjectTarget = (com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) realmObject;
        com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface realmObjectSource = (com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxyInterface) newObject;
        Table table = realm.getTable(SMDataListsDownloadedModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.PSDColKey, realmObjectSource.realmGet$PSD());
        builder.addInteger(columnInfo.DataListIdColKey, realmObjectSource.realmGet$DataListId());
        builder.addString(columnInfo.DataListNameColKey, realmObjectSource.realmGet$DataListName());
        builder.addInteger(columnInfo.ProjectIdColKey, realmObjectSource.realmGet$ProjectId());
        builder.addString(columnInfo.ProjectNameColKey, realmObjectSource.realmGet$ProjectName());
        builder.addString(columnInfo.UniqueFieldColKey, realmObjectSource.realmGet$UniqueField());
        builder.addString(columnInfo.DataListTableNameColKey, realmObjectSource.realmGet$DataListTableName());
        builder.addString(columnInfo.StorecodeColKey, realmObjectSource.realmGet$Storecode());
        builder.addString(columnInfo.ContentHashColKey, realmObjectSource.realmGet$ContentHash());
        builder.addString(columnInfo.StatusColKey, realmObjectSource.realmGet$Status());
        builder.addInteger(columnInfo.RowCountColKey, realmObjectSource.realmGet$RowCount());
        builder.addString(columnInfo.LastSyncDateColKey, realmObjectSource.realmGet$LastSyncDate());
        builder.addString(columnInfo.attr1ColKey, realmObjectSource.realmGet$attr1());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // For an invalid object, such as a deleted row or a closed Realm, it returns the fixed
        // text instead of failing in a getter. Otherwise output begins like
        // SMDataListsDownloadedModel = proxy[{PSD:A},{DataListId:5},...].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SMDataListsDownloadedModel = proxy[");
        stringBuilder.append("{PSD:");
        // A null string is printed as the text null; integers are printed as stored.
        stringBuilder.append(realmGet$PSD() != null ? realmGet$PSD() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DataListId:");
        stringBuilder.append(realmGet$DataListId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DataListName:");
        stringBuilder.append(realmGet$DataListName() != null ? realmGet$DataListName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ProjectId:");
        stringBuilder.append(realmGet$ProjectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ProjectName:");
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
        stringBuilder.append("{Storecode:");
        stringBuilder.append(realmGet$Storecode() != null ? realmGet$Storecode() : "null");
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
        stringBuilder.append("{LastSyncDate:");
        stringBuilder.append(realmGet$LastSyncDate() != null ? realmGet$LastSyncDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr1:");
        stringBuilder.append(realmGet$attr1() != null ? realmGet$attr1() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the state to the copy and insert helpers, which use its Realm and Row to detect
        // objects already managed by a given file.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses only the file path, the table name and the object key, never field values.
        // Editing a field keeps the hash, and two proxies of one row hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the key's two 32-bit halves together with XOR; for object key 5 this term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain SMDataListsDownloadedModel never equals a proxy,
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy aSMDataListsDownloadedModel = (com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSMDataListsDownloadedModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Proxies are equal only for the same object key in the same table of the same file, with
        // the same frozen state and the same version. A frozen snapshot and a live proxy of one
        // row are therefore unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs keeps proxies from different snapshots of the file unequal, even
        // though hashCode ignores the version.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSMDataListsDownloadedModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is compared last and decides between rows of the same table at the same
        // version.
        if (proxyState.getRow$realm().getObjectKey() != aSMDataListsDownloadedModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
