/*
 * Maps one Project object onto a row of a Realm database table. Each realmGet$ or realmSet$ call
 * reads or writes one column of the row held in proxyState, using the column keys that
 * ProjectColumnInfo resolves from the schema. A proxy only works after realm$injectObjectContext
 * has copied the realm, row, column info and default-value settings out of the thread-local
 * BaseRealm.objectContext, so each place here that constructs one sets that context first and
 * clears it afterwards. The static methods bring Project data in from JSON objects, from JSON
 * streams, through the cached copy, copyOrUpdate and update path, and through insert and
 * insertOrUpdate, which write directly via native table pointers; createDetachedCopy brings it
 * back out as plain Project objects. The Datalists column links to DataListMetaDetail rows, and
 * each path hands those items to the matching DataListMetaDetail proxy method with the same cache,
 * so an item reached twice resolves to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.sync.models.DataListMetaDetail;
import com.eldatec.smart.sync.models.Project;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The generated proxy class for object {@link com.eldatec.smart.sync.models.Project}.
 */
public class com_eldatec_smart_sync_models_ProjectRealmProxy extends Project
        implements RealmObjectProxy, com_eldatec_smart_sync_models_ProjectRealmProxyInterface {

    /**
     * Holds the native column key for each of the fourteen Project columns. Every getter, setter
     * and static writer passes these longs to Row or Table calls, so the keys must be resolved
     * before any field is accessed.
     */
    static final class ProjectColumnInfo extends ColumnInfo {
        /**
         * Besides ordinary reads, this key is the primary-key column used for lookups in
         * createOrUpdateUsingJsonObject, copyOrUpdate, insert and insertOrUpdate.
         */
        long IdColKey;
        long NameColKey;
        long DescriptionColKey;
        long DownloadStatusColKey;
        long UploadStatusColKey;
        long IconColKey;
        long TimeStampColKey;
        /**
         * Datalists is a list-of-links column, so its key is used with getModelList or wrapped in
         * an OsList rather than passed to scalar get and set calls.
         */
        long DatalistsColKey;
        long IsLiveVersionColKey;
        long ModifiedDateColKey;
        long HasRulesColKey;
        long IsTimeBasedColKey;
        long TotalDLRowCountColKey;
        long DLRowsProcessedColKey;

        /**
         * Looks up each column by name in the "Project" object schema. The super(14) argument
         * matches the fourteen addColumnDetails calls below, so a new field needs both a new call
         * and a larger count.
         */
        ProjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Project");
            // addColumnDetails takes the Java field name and the internal column name, which are
            // the same for every column here, and returns the key stored in the matching field.
            this.IdColKey = this.addColumnDetails("Id", "Id", objectSchemaInfo);
            this.NameColKey = this.addColumnDetails("Name", "Name", objectSchemaInfo);
            this.DescriptionColKey = this.addColumnDetails("Description", "Description", objectSchemaInfo);
            this.DownloadStatusColKey = this.addColumnDetails("DownloadStatus", "DownloadStatus", objectSchemaInfo);
            this.UploadStatusColKey = this.addColumnDetails("UploadStatus", "UploadStatus", objectSchemaInfo);
            this.IconColKey = this.addColumnDetails("Icon", "Icon", objectSchemaInfo);
            this.TimeStampColKey = this.addColumnDetails("TimeStamp", "TimeStamp", objectSchemaInfo);
            this.DatalistsColKey = this.addColumnDetails("Datalists", "Datalists", objectSchemaInfo);
            this.IsLiveVersionColKey = this.addColumnDetails("IsLiveVersion", "IsLiveVersion", objectSchemaInfo);
            this.ModifiedDateColKey = this.addColumnDetails("ModifiedDate", "ModifiedDate", objectSchemaInfo);
            this.HasRulesColKey = this.addColumnDetails("HasRules", "HasRules", objectSchemaInfo);
            this.IsTimeBasedColKey = this.addColumnDetails("IsTimeBased", "IsTimeBased", objectSchemaInfo);
            this.TotalDLRowCountColKey = this.addColumnDetails("TotalDLRowCount", "TotalDLRowCount", objectSchemaInfo);
            this.DLRowsProcessedColKey = this.addColumnDetails("DLRowsProcessed", "DLRowsProcessed", objectSchemaInfo);
        }

        /**
         * Builds a copy of src whose mutability comes from the flag. The base constructor handles
         * the shared state, and copy(src, this) then fills in the fourteen typed keys, which the
         * base class knows nothing about.
         */
        ProjectColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Lets base ColumnInfo code produce a mutable or immutable snapshot without knowing
            // the concrete class.
            return new ProjectColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProjectColumnInfo src = (ProjectColumnInfo) rawSrc;
            final ProjectColumnInfo dst = (ProjectColumnInfo) rawDst;
            dst.IdColKey = src.IdColKey;
            dst.NameColKey = src.NameColKey;
            dst.DescriptionColKey = src.DescriptionColKey;
            dst.DownloadStatusColKey = src.DownloadStatusColKey;
            dst.UploadStatusColKey = src.UploadStatusColKey;
            dst.IconColKey = src.IconColKey;
            dst.TimeStampColKey = src.TimeStampColKey;
            dst.DatalistsColKey = src.DatalistsColKey;
            dst.IsLiveVersionColKey = src.IsLiveVersionColKey;
            dst.ModifiedDateColKey = src.ModifiedDateColKey;
            dst.HasRulesColKey = src.HasRulesColKey;
            dst.IsTimeBasedColKey = src.IsTimeBasedColKey;
            dst.TotalDLRowCountColKey = src.TotalDLRowCountColKey;
            dst.DLRowsProcessedColKey = src.DLRowsProcessedColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this single instance
     * every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set together with proxyState in realm$injectObjectContext and read by every accessor; it
     * stays null until then.
     */
    private ProjectColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It then holds the realm, the row and the
     * construction-time flags that every accessor consults.
     */
    private ProxyState<Project> proxyState;
    /**
     * Wrapper for the Datalists column, built on the first realmGet$Datalists call and returned by
     * every later call, so callers share one list instance.
     */
    private RealmList<DataListMetaDetail> DatalistsRealmList;

    com_eldatec_smart_sync_models_ProjectRealmProxy() {
        // proxyState is dereferenced here, so realm$injectObjectContext must already have filled
        // it from the thread's object context. After this call the object no longer counts as
        // under construction, and setters write to the row normally instead of following the
        // default-value rules.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Repeat calls return at once, so an existing proxyState and its columnInfo are never
        // replaced.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that newProxyInstance, copyOrUpdate or createOrUpdateUsingJsonObject
        // stores on this thread just before constructing a proxy. The cast assumes the stored
        // column info was built for Project.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ProjectColumnInfo) context.getColumnInfo();

        proxyState = new ProxyState<Project>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields decide what the setters do with values written
        // while the object is still under construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$Id() {
        // Validates the owning realm before touching the row. The stored long is narrowed to int,
        // so only the low 32 bits come back.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.IdColKey);
    }

    @Override
    public void realmSet$Id(int value) {
        // Writes made during construction are dropped, because the primary key is fixed when the
        // row is created, by createObjectInternal, OsObjectBuilder or createRowWithPrimaryKey in
        // this class.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction every call throws, even one that passes the current value; a
        // different Id needs a new object.
        throw new RealmException("Primary key field 'Id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$Name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.NameColKey);
    }

    @Override
    public void realmSet$Name(String value) {
        // During construction the value goes straight to the Table with the trailing flag set to
        // true, and only when the context accepts default values. Otherwise it is discarded, so a
        // value set while building the object cannot overwrite what the row already stores.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is written with setNull because setString needs a value to store. The normal
            // path below makes the same split.
            if (value == null) {
                row.getTable().setNull(columnInfo.NameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.NameColKey, row.getObjectKey(), value, true);
            return;
        }
        // Normal path: validate the realm, then write through the Row, which already knows its
        // object key.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NameColKey, value);
    }

    @Override
    public String realmGet$Description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.DescriptionColKey);
    }

    @Override
    public void realmSet$Description(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DescriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.DescriptionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DescriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DescriptionColKey, value);
    }

    @Override
    public String realmGet$DownloadStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.DownloadStatusColKey);
    }

    @Override
    public void realmSet$DownloadStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DownloadStatusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.DownloadStatusColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DownloadStatusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DownloadStatusColKey, value);
    }

    @Override
    public String realmGet$UploadStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.UploadStatusColKey);
    }

    @Override
    public void realmSet$UploadStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UploadStatusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.UploadStatusColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UploadStatusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.UploadStatusColKey, value);
    }

    @Override
    public String realmGet$Icon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.IconColKey);
    }

    @Override
    public void realmSet$Icon(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IconColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.IconColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IconColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.IconColKey, value);
    }

    @Override
    public Date realmGet$TimeStamp() {
        proxyState.getRealm$realm().checkIfValid();
        // Checks for null first because TimeStamp is optional in the schema, and getDate is only
        // called when a value is stored.
        if (proxyState.getRow$realm().isNull(columnInfo.TimeStampColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.TimeStampColKey);
    }

    @Override
    public void realmSet$TimeStamp(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TimeStampColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.TimeStampColKey, row.getObjectKey(), (Date) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TimeStampColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.TimeStampColKey, (Date) value);
    }

    @Override
    public RealmList<DataListMetaDetail> realmGet$Datalists() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (DatalistsRealmList != null) {
            return DatalistsRealmList;
        } else {
            // getModelList returns the native link list for the Datalists column, which RealmList
            // wraps together with the realm so it can look up elements.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.DatalistsColKey);
            DatalistsRealmList = new RealmList<DataListMetaDetail>(DataListMetaDetail.class, osList, proxyState.getRealm$realm());
            return DatalistsRealmList;
        }
    }

    @Override
    public void realmSet$Datalists(RealmList<DataListMetaDetail> value) {
        // The construction path only goes on when defaults are accepted and Datalists is not in
        // excludeFields; createOrUpdateUsingJsonObject adds it there when the JSON carries that
        // key.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Datalists")) {
                return;
            }
            // An unmanaged list is rebuilt so each element is managed before its row key is read
            // below. Null items and managed items are kept; others go through copyToRealmOrUpdate.
            // This conversion only happens during construction, so afterwards every item passed in
            // must already be a managed proxy.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DataListMetaDetail> original = value;
                value = new RealmList<DataListMetaDetail>();
                for (DataListMetaDetail item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both paths end here, and the target is the native link list of this row's Datalists
        // column.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.DatalistsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are actually the same list.
        if (value != null && value.size() == osList.size()) {
            // Example: the stored list has 3 links and value has 3 items, so positions 0 to 2 are
            // overwritten in place. With 2 items the else branch empties the stored list and
            // appends 2.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DataListMetaDetail linkedObject = value.get(i);
                // checkValidObject vets each item before its key is read. The cast to
                // RealmObjectProxy means an unmanaged item reaching this point fails.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Passing null therefore empties the stored list instead of leaving it unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DataListMetaDetail linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Items are appended by object key in the order of value, so the stored list keeps
                // the caller's order.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public boolean realmGet$IsLiveVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.IsLiveVersionColKey);
    }

    @Override
    public void realmSet$IsLiveVersion(boolean value) {
        // Booleans are primitive, so this setter has no null branch. Otherwise it follows the same
        // construction guard as the string setters.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.IsLiveVersionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.IsLiveVersionColKey, value);
    }

    @Override
    public String realmGet$ModifiedDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ModifiedDateColKey);
    }

    @Override
    public void realmSet$ModifiedDate(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ModifiedDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ModifiedDateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ModifiedDateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ModifiedDateColKey, value);
    }

    @Override
    public boolean realmGet$HasRules() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.HasRulesColKey);
    }

    @Override
    public void realmSet$HasRules(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.HasRulesColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.HasRulesColKey, value);
    }

    @Override
    public boolean realmGet$IsTimeBased() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.IsTimeBasedColKey);
    }

    @Override
    public void realmSet$IsTimeBased(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.IsTimeBasedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.IsTimeBasedColKey, value);
    }

    @Override
    public int realmGet$TotalDLRowCount() {
        proxyState.getRealm$realm().checkIfValid();
        // The integer column is read as a long and narrowed to int, so only the low 32 bits are
        // returned.
        return (int) proxyState.getRow$realm().getLong(columnInfo.TotalDLRowCountColKey);
    }

    @Override
    public void realmSet$TotalDLRowCount(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int is widened to long for storage; realmGet$TotalDLRowCount narrows it back.
            row.getTable().setLong(columnInfo.TotalDLRowCountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.TotalDLRowCountColKey, value);
    }

    @Override
    public int realmGet$DLRowsProcessed() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.DLRowsProcessedColKey);
    }

    @Override
    public void realmSet$DLRowsProcessed(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Same construction guard as the other primitive setters, writing the widened int into
            // the DLRowsProcessed column.
            row.getTable().setLong(columnInfo.DLRowsProcessedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.DLRowsProcessedColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the Project class with 14 persisted and 0 computed properties. The persisted
        // count matches the addPersisted calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Project", false, 14, 0);
        // The three flags are primary key, indexed and required. Id is the required integer
        // primary key, the string and date columns are optional, and the boolean and integer
        // columns below are required, which is why the JSON importers reject null for them.
        builder.addPersistedProperty("", "Id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "Name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "DownloadStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "UploadStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Icon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "TimeStamp", RealmFieldType.DATE, false, false, false);
        // Datalists is a list of links to the DataListMetaDetail class, so that class has to be in
        // the same schema.
        builder.addPersistedLinkProperty("", "Datalists", RealmFieldType.LIST, "DataListMetaDetail");
        builder.addPersistedProperty("", "IsLiveVersion", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "ModifiedDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "HasRules", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "IsTimeBased", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "TotalDLRowCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "DLRowsProcessed", RealmFieldType.INTEGER, false, false, true);
        // The built schema info is the one held in expectedObjectSchemaInfo.
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema, which must contain a Project class with the
     * columns declared above.
     */
    public static ProjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProjectColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // The same name is used for the schema lookup in ProjectColumnInfo and for the class
        // declared in createExpectedObjectSchemaInfo.
        return "Project";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Project";
    }

    public static Project createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean
            update)
            throws JSONException {
        // Lists fields whose construction-time writes the new object must skip; only Datalists is
        // ever added.
        final List<String> excludeFields = new ArrayList<String>(1);
        Project obj = null;
        // In update mode an existing row is looked up by Id. JSONObject.isNull is also true for a
        // missing key, so JSON without an Id skips the lookup and then throws in the create branch
        // below.
        if (update) {
            Table table = realm.getTable(Project.class);
            long pkColumnKey = ((ProjectColumnInfo) realm.getSchema().getColumnInfo(Project.class)).IdColKey;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("Id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("Id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // A match gets a proxy over that row, built with defaults turned off so its
                // constructor cannot overwrite stored columns. The finally block clears the
                // thread-local context even if construction fails.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Project.class), false, Collections.<String>emptyList());
                    obj = new io.realm.com_eldatec_smart_sync_models_ProjectRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched. Excluding Datalists when the JSON has it
        // keeps the construction-time setter from writing a default list that the JSON list would
        // replace anyway.
        if (obj == null) {
            if (json.has("Datalists")) {
                excludeFields.add("Datalists");
            }
            if (json.has("Id")) {
                if (json.isNull("Id")) {
                    obj = (io.realm.com_eldatec_smart_sync_models_ProjectRealmProxy) realm.createObjectInternal(Project.class, null, true, excludeFields);
                } else {
                    // The Id is read with getInt, so the JSON value must fit an int.
                    // createObjectInternal creates the row under that primary key with default
                    // values accepted.
                    obj = (io.realm.com_eldatec_smart_sync_models_ProjectRealmProxy) realm.createObjectInternal(Project.class, json.getInt("Id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
            }
        }
        // From here on only keys present in the JSON are written, so in update mode absent keys
        // keep their stored values. Example: {"Id":3,"Icon":null} applied to existing row 3 clears
        // Icon and leaves Name as it was.
        final com_eldatec_smart_sync_models_ProjectRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_ProjectRealmProxyInterface) obj;
        if (json.has("Name")) {
            if (json.isNull("Name")) {
                objProxy.realmSet$Name(null);
            } else {
                objProxy.realmSet$Name((String) json.getString("Name"));
            }
        }
        if (json.has("Description")) {
            if (json.isNull("Description")) {
                objProxy.realmSet$Description(null);
            } else {
                objProxy.realmSet$Description((String) json.getString("Description"));
            }
        }
        if (json.has("DownloadStatus")) {
            if (json.isNull("DownloadStatus")) {
                objProxy.realmSet$DownloadStatus(null);
            } else {
                objProxy.realmSet$DownloadStatus((String) json.getString("DownloadStatus"));
            }
        }
        if (json.has("UploadStatus")) {
            if (json.isNull("UploadStatus")) {
                objProxy.realmSet$UploadStatus(null);
            } else {
                objProxy.realmSet$UploadStatus((String) json.getString("UploadStatus"));
            }
        }
        if (json.has("Icon")) {
            if (json.isNull("Icon")) {
                objProxy.realmSet$Icon(null);
            } else {
                objProxy.realmSet$Icon((String) json.getString("Icon"));
            }
        }
        if (json.has("TimeStamp")) {
            if (json.isNull("TimeStamp")) {
                objProxy.realmSet$TimeStamp(null);
            } else {
                // TimeStamp accepts either a date string, parsed by JsonUtils.stringToDate, or a
                // number read as milliseconds for new Date; for example, 0 becomes new Date(0).
                Object timestamp = json.get("TimeStamp");
                if (timestamp instanceof String) {
                    objProxy.realmSet$TimeStamp(JsonUtils.stringToDate((String)timestamp));
                } else {
                    objProxy.realmSet$TimeStamp(new Date(json.getLong("TimeStamp")));
                }
            }
        }
        // A null Datalists value empties the stored list through the setter. Otherwise the list is
        // cleared and rebuilt in JSON order, with each element created or updated by the
        // DataListMetaDetail proxy using the same update flag.
        if (json.has("Datalists")) {
            if (json.isNull("Datalists")) {
                objProxy.realmSet$Datalists(null);
            } else {
                objProxy.realmGet$Datalists().clear();
                JSONArray array = json.getJSONArray("Datalists");
                for (int i = 0; i < array.length(); i++) {
                    DataListMetaDetail item = com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$Datalists().add(item);
                }
            }
        }
        if (json.has("IsLiveVersion")) {
            if (json.isNull("IsLiveVersion")) {
                // Required columns reject an explicit JSON null with IllegalArgumentException;
                // fields handled earlier in this method have already been written by then.
                throw new IllegalArgumentException("Trying to set non-nullable field 'IsLiveVersion' to null.");
            } else {
                objProxy.realmSet$IsLiveVersion((boolean) json.getBoolean("IsLiveVersion"));
            }
        }
        if (json.has("ModifiedDate")) {
            if (json.isNull("ModifiedDate")) {
                objProxy.realmSet$ModifiedDate(null);
            } else {
                objProxy.realmSet$ModifiedDate((String) json.getString("ModifiedDate"));
            }
        }
        if (json.has("HasRules")) {
            if (json.isNull("HasRules")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'HasRules' to null.");
            } else {
                objProxy.realmSet$HasRules((boolean) json.getBoolean("HasRules"));
            }
        }
        if (json.has("IsTimeBased")) {
            if (json.isNull("IsTimeBased")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'IsTimeBased' to null.");
            } else {
                objProxy.realmSet$IsTimeBased((boolean) json.getBoolean("IsTimeBased"));
            }
        }
        if (json.has("TotalDLRowCount")) {
            if (json.isNull("TotalDLRowCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'TotalDLRowCount' to null.");
            } else {
                // getInt throws JSONException if the value cannot be read as a number; a readable
                // value is narrowed to int before it is stored.
                objProxy.realmSet$TotalDLRowCount((int) json.getInt("TotalDLRowCount"));
            }
        }
        if (json.has("DLRowsProcessed")) {
            if (json.isNull("DLRowsProcessed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'DLRowsProcessed' to null.");
            } else {
                objProxy.realmSet$DLRowsProcessed((int) json.getInt("DLRowsProcessed"));
            }
        }
        // Returns the managed proxy, either the one over the existing row or the newly created
        // one.
        return obj;
    }

    @SuppressWarnings("cast")
    public static Project createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Builds a plain unmanaged Project first and copies it into the realm only at the end, so
        // the stream can supply fields in any order, including Id after the other fields.
        final Project obj = new Project();
        final com_eldatec_smart_sync_models_ProjectRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_ProjectRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether Id appeared, since a row can only be created or matched with one.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the exception is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Id' to null.");
                } else {
                    objProxy.realmSet$Id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("Name")) {
                // Nullable string fields take either a string token or an explicit null, which is
                // consumed and stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Name(null);
                }
            } else if (name.equals("Description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Description(null);
                }
            } else if (name.equals("DownloadStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DownloadStatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DownloadStatus(null);
                }
            } else if (name.equals("UploadStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$UploadStatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$UploadStatus(null);
                }
            } else if (name.equals("Icon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Icon((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Icon(null);
                }
            } else if (name.equals("TimeStamp")) {
                // A TimeStamp token can be null, a number of milliseconds, or anything else, which
                // is read as a date string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$TimeStamp(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Negative numbers are not applied; for example, -5 leaves TimeStamp at
                    // whatever the new Project already held.
                    if (timestamp > -1) {
                        objProxy.realmSet$TimeStamp(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$TimeStamp(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Datalists")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Datalists(null);
                } else {
                    // A fresh unmanaged list is set first, and each element parsed by the
                    // DataListMetaDetail proxy is appended in stream order.
                    objProxy.realmSet$Datalists(new RealmList<DataListMetaDetail>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DataListMetaDetail item = com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$Datalists().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("IsLiveVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'IsLiveVersion' to null.");
                } else {
                    objProxy.realmSet$IsLiveVersion((boolean) reader.nextBoolean());
                }
            } else if (name.equals("ModifiedDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ModifiedDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ModifiedDate(null);
                }
            } else if (name.equals("HasRules")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'HasRules' to null.");
                } else {
                    objProxy.realmSet$HasRules((boolean) reader.nextBoolean());
                }
            } else if (name.equals("IsTimeBased")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'IsTimeBased' to null.");
                } else {
                    objProxy.realmSet$IsTimeBased((boolean) reader.nextBoolean());
                }
            } else if (name.equals("TotalDLRowCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'TotalDLRowCount' to null.");
                } else {
                    objProxy.realmSet$TotalDLRowCount((int) reader.nextInt());
                }
            } else if (name.equals("DLRowsProcessed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'DLRowsProcessed' to null.");
                } else {
                    objProxy.realmSet$DLRowsProcessed((int) reader.nextInt());
                }
            } else {
                // Unknown keys are consumed and ignored, so reading goes on with the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been consumed, so the reader is already past the
        // closing brace when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
        }
        // copyToRealmOrUpdate inserts the object or, when a row with the same Id exists, updates
        // that row, and returns the managed instance.
        return realm.copyToRealmOrUpdate(obj);
    }

    static com_eldatec_smart_sync_models_ProjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context stays set only for the constructor call that follows, which reads it through
        // realm$injectObjectContext. copy uses this method right after creating a row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Project.class), false, Collections.<String>emptyList());
        io.realm.com_eldatec_smart_sync_models_ProjectRealmProxy obj = new io.realm.com_eldatec_smart_sync_models_ProjectRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static Project copyOrUpdate(Realm realm, ProjectColumnInfo columnInfo, Project object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed proxy is not copied. One from another thread throws, and one already in a
        // realm at the same path is returned unchanged. Frozen objects, and objects from a
        // different path, fall through and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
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
        // The cache maps each source object to the proxy already produced for it in this
        // operation, so an object reached twice, or through a cycle, maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Project) cachedRealmObject;
        }

        Project realmObject = null;
        boolean canUpdate = update;
        // With update on, a row with the same Id is looked up. Example: source Id 7 with no row 7
        // sets canUpdate to false, and copy creates the row. If row 7 exists, a proxy for it is
        // cached and update overwrites its columns.
        if (canUpdate) {
            Table table = realm.getTable(Project.class);
            long pkColumnKey = columnInfo.IdColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_eldatec_smart_sync_models_ProjectRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update overwrites an existing row's fields; copy creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static Project copy(Realm realm, ProjectColumnInfo columnInfo, Project newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the proxy already made for this source in the current operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Project) cachedRealmObject;
        }
        com_eldatec_smart_sync_models_ProjectRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_ProjectRealmProxyInterface) newObject;
        Table table = realm.getTable(Project.class);
        // OsObjectBuilder collects the scalar column values so the row is created in one step
        // together with its Id; the import flags are passed through to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.IdColKey, realmObjectSource.realmGet$Id());
        builder.addString(columnInfo.NameColKey, realmObjectSource.realmGet$Name());
        builder.addString(columnInfo.DescriptionColKey, realmObjectSource.realmGet$Description());
        builder.addString(columnInfo.DownloadStatusColKey, realmObjectSource.realmGet$DownloadStatus());
        builder.addString(columnInfo.UploadStatusColKey, realmObjectSource.realmGet$UploadStatus());
        builder.addString(columnInfo.IconColKey, realmObjectSource.realmGet$Icon());
        builder.addDate(columnInfo.TimeStampColKey, realmObjectSource.realmGet$TimeStamp());
        builder.addBoolean(columnInfo.IsLiveVersionColKey, realmObjectSource.realmGet$IsLiveVersion());
        builder.addString(columnInfo.ModifiedDateColKey, realmObjectSource.realmGet$ModifiedDate());
        builder.addBoolean(columnInfo.HasRulesColKey, realmObjectSource.realmGet$HasRules());
        builder.addBoolean(columnInfo.IsTimeBasedColKey, realmObjectSource.realmGet$IsTimeBased());
        builder.addInteger(columnInfo.TotalDLRowCountColKey, realmObjectSource.realmGet$TotalDLRowCount());
        builder.addInteger(columnInfo.DLRowsProcessedColKey, realmObjectSource.realmGet$DLRowsProcessed());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance wraps the new row with defaults turned off, so building the proxy
        // writes nothing to the row.
        com_eldatec_smart_sync_models_ProjectRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<DataListMetaDetail> DatalistsList = realmObjectSource.realmGet$Datalists();
        // A null source list leaves the new row's list as created. Otherwise the list is cleared
        // and each item is taken from the cache or passed to the DataListMetaDetail proxy's
        // copyOrUpdate with the same update flag, keeping the source order.
        if (DatalistsList != null) {
            RealmList<DataListMetaDetail> DatalistsRealmList = realmObjectCopy.realmGet$Datalists();
            DatalistsRealmList.clear();
            for (int i = 0; i < DatalistsList.size(); i++) {
                DataListMetaDetail DatalistsItem = DatalistsList.get(i);
                DataListMetaDetail cacheDatalists = (DataListMetaDetail) cache.get(DatalistsItem);
                if (cacheDatalists != null) {
                    DatalistsRealmList.add(cacheDatalists);
                } else {
                    DatalistsRealmList.add(com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.DataListMetaDetailColumnInfo) realm.getSchema().getColumnInfo(DataListMetaDetail.class), DatalistsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    public static long insert(Realm realm, Project object, Map<RealmModel,Long> cache) {
        // A non-frozen managed object already stored at this realm's path is not written again;
        // its existing object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Project.class);
        long tableNativePtr = table.getNativePtr();
        ProjectColumnInfo columnInfo = (ProjectColumnInfo) realm.getSchema().getColumnInfo(Project.class);
        long pkColumnKey = columnInfo.IdColKey;
        // The int Id is boxed here so it can be passed to the duplicate-key exception below.
        Object primaryKeyValue = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Id());
        }
        // insert never overwrites. A missing Id creates a row under that key, and an existing one
        // throws through throwDuplicatePrimaryKeyException. Example: inserting two objects with Id
        // 4 creates row 4 for the first and throws on the second.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the list is written, so any later lookup of this object in the same
        // operation gets this key instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$Name = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Name();
        // Null strings are skipped because the row is new. The trailing false on the native
        // setters marks each write as a normal value rather than a default.
        if (realmGet$Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
        }
        String realmGet$Description = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
        }
        String realmGet$DownloadStatus = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$DownloadStatus();
        if (realmGet$DownloadStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DownloadStatusColKey, rowIndex, realmGet$DownloadStatus, false);
        }
        String realmGet$UploadStatus = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$UploadStatus();
        if (realmGet$UploadStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UploadStatusColKey, rowIndex, realmGet$UploadStatus, false);
        }
        String realmGet$Icon = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Icon();
        if (realmGet$Icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IconColKey, rowIndex, realmGet$Icon, false);
        }
        Date realmGet$TimeStamp = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$TimeStamp();
        if (realmGet$TimeStamp != null) {
            // Dates are stored as their getTime() milliseconds through nativeSetTimestamp.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.TimeStampColKey, rowIndex, realmGet$TimeStamp.getTime(), false);
        }

        RealmList<DataListMetaDetail> DatalistsList = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Datalists();
        // Items already in the cache reuse their key; the others are inserted by the
        // DataListMetaDetail proxy, which records them in the same cache. Keys are appended in
        // list order.
        if (DatalistsList != null) {
            OsList DatalistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.DatalistsColKey);
            for (DataListMetaDetail DatalistsItem : DatalistsList) {
                Long cacheItemIndexDatalists = cache.get(DatalistsItem);
                if (cacheItemIndexDatalists == null) {
                    cacheItemIndexDatalists = com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.insert(realm, DatalistsItem, cache);
                }
                DatalistsOsList.addRow(cacheItemIndexDatalists);
            }
        }

        // Primitive columns are always written, including false and 0, since they have no null
        // state.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IsLiveVersionColKey, rowIndex, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$IsLiveVersion(), false);
        String realmGet$ModifiedDate = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$ModifiedDate();
        if (realmGet$ModifiedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ModifiedDateColKey, rowIndex, realmGet$ModifiedDate, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.HasRulesColKey, rowIndex, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$HasRules(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IsTimeBasedColKey, rowIndex, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$IsTimeBased(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.TotalDLRowCountColKey, rowIndex, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$TotalDLRowCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.DLRowsProcessedColKey, rowIndex, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$DLRowsProcessed(), false);
        // Returns the new row's object key, the same value stored in the cache.
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Batch form of insert: the table, its native pointer and the column info are resolved
        // once for all objects.
        Table table = realm.getTable(Project.class);
        long tableNativePtr = table.getNativePtr();
        ProjectColumnInfo columnInfo = (ProjectColumnInfo) realm.getSchema().getColumnInfo(Project.class);
        long pkColumnKey = columnInfo.IdColKey;
        Project object = null;
        while (objects.hasNext()) {
            object = (Project) objects.next();
            // Objects already handled in this operation are skipped, for example ones reached
            // earlier as list items of another object.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects of this realm are recorded under their existing key instead of
                // being written.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            Object primaryKeyValue = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Id());
            } else {
                // A duplicate Id throws partway through the batch; objects before it have already
                // been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$Name = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Name();
            if (realmGet$Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
            }
            String realmGet$Description = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Description();
            if (realmGet$Description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
            }
            String realmGet$DownloadStatus = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$DownloadStatus();
            if (realmGet$DownloadStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DownloadStatusColKey, rowIndex, realmGet$DownloadStatus, false);
            }
            String realmGet$UploadStatus = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$UploadStatus();
            if (realmGet$UploadStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UploadStatusColKey, rowIndex, realmGet$UploadStatus, false);
            }
            String realmGet$Icon = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Icon();
            if (realmGet$Icon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.IconColKey, rowIndex, realmGet$Icon, false);
            }
            Date realmGet$TimeStamp = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$TimeStamp();
            if (realmGet$TimeStamp != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.TimeStampColKey, rowIndex, realmGet$TimeStamp.getTime(), false);
            }

            // Same list handling as single insert: cached keys are reused, new items are inserted
            // by the DataListMetaDetail proxy, and order is kept.
            RealmList<DataListMetaDetail> DatalistsList = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Datalists();
            if (DatalistsList != null) {
                OsList DatalistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.DatalistsColKey);
                for (DataListMetaDetail DatalistsItem : DatalistsList) {
                    Long cacheItemIndexDatalists = cache.get(DatalistsItem);
                    if (cacheItemIndexDatalists == null) {
                        cacheItemIndexDatalists = com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.insert(realm, DatalistsItem, cache);
                    }
                    DatalistsOsList.addRow(cacheItemIndexDatalists);
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.IsLiveVersionColKey, rowIndex, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$IsLiveVersion(), false);
            String realmGet$ModifiedDate = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$ModifiedDate();
            if (realmGet$ModifiedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ModifiedDateColKey, rowIndex, realmGet$ModifiedDate, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.HasRulesColKey, rowIndex, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$HasRules(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.IsTimeBasedColKey, rowIndex, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$IsTimeBased(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.TotalDLRowCountColKey, rowIndex, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$TotalDLRowCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.DLRowsProcessedColKey, rowIndex, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$DLRowsProcessed(), false);
        }
    }

    /**
     * Works like insert, but an existing row with the same Id is reused and overwritten instead of
     * raising a duplicate-key error.
     */
    public static long insertOrUpdate(Realm realm, Project object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Project.class);
        long tableNativePtr = table.getNativePtr();
        ProjectColumnInfo columnInfo = (ProjectColumnInfo) realm.getSchema().getColumnInfo(Project.class);
        long pkColumnKey = columnInfo.IdColKey;
        Object primaryKeyValue = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A row is created only when no match was found; otherwise rowIndex is the existing
            // row found above.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Id());
        }
        cache.put(object, rowIndex);
        String realmGet$Name = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Name();
        if (realmGet$Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
        } else {
            // Unlike insert, null values are written with nativeSetNull, so an existing row loses
            // any old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.NameColKey, rowIndex, false);
        }
        String realmGet$Description = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, false);
        }
        String realmGet$DownloadStatus = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$DownloadStatus();
        if (realmGet$DownloadStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DownloadStatusColKey, rowIndex, realmGet$DownloadStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DownloadStatusColKey, rowIndex, false);
        }
        String realmGet$UploadStatus = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$UploadStatus();
        if (realmGet$UploadStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UploadStatusColKey, rowIndex, realmGet$UploadStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UploadStatusColKey, rowIndex, false);
        }
        String realmGet$Icon = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Icon();
        if (realmGet$Icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IconColKey, rowIndex, realmGet$Icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IconColKey, rowIndex, false);
        }
        Date realmGet$TimeStamp = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$TimeStamp();
        if (realmGet$TimeStamp != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.TimeStampColKey, rowIndex, realmGet$TimeStamp.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TimeStampColKey, rowIndex, false);
        }

        // The native list is opened before the source list is read, so the two sizes can be
        // compared.
        OsList DatalistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.DatalistsColKey);
        RealmList<DataListMetaDetail> DatalistsList = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Datalists();
        if (DatalistsList != null && DatalistsList.size() == DatalistsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are actually the same list.
            int objects = DatalistsList.size();
            for (int i = 0; i < objects; i++) {
                DataListMetaDetail DatalistsItem = DatalistsList.get(i);
                Long cacheItemIndexDatalists = cache.get(DatalistsItem);
                if (cacheItemIndexDatalists == null) {
                    // Unsaved items are written through DataListMetaDetail insertOrUpdate, which
                    // creates or updates them before their key is stored at this position.
                    cacheItemIndexDatalists = com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.insertOrUpdate(realm, DatalistsItem, cache);
                }
                DatalistsOsList.setRow(i, cacheItemIndexDatalists);
            }
        } else {
            // When the sizes differ, or the source list is null, the stored list is emptied first;
            // a null source leaves it empty.
            DatalistsOsList.removeAll();
            if (DatalistsList != null) {
                for (DataListMetaDetail DatalistsItem : DatalistsList) {
                    Long cacheItemIndexDatalists = cache.get(DatalistsItem);
                    if (cacheItemIndexDatalists == null) {
                        cacheItemIndexDatalists = com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.insertOrUpdate(realm, DatalistsItem, cache);
                    }
                    DatalistsOsList.addRow(cacheItemIndexDatalists);
                }
            }
        }

        // Primitive columns are overwritten unconditionally, so the row ends up matching the
        // source for every scalar field.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IsLiveVersionColKey, rowIndex, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$IsLiveVersion(), false);
        String realmGet$ModifiedDate = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$ModifiedDate();
        if (realmGet$ModifiedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ModifiedDateColKey, rowIndex, realmGet$ModifiedDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ModifiedDateColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.HasRulesColKey, rowIndex, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$HasRules(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IsTimeBasedColKey, rowIndex, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$IsTimeBased(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.TotalDLRowCountColKey, rowIndex, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$TotalDLRowCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.DLRowsProcessedColKey, rowIndex, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$DLRowsProcessed(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-object steps; the table pointer and column
     * info are resolved once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Project.class);
        long tableNativePtr = table.getNativePtr();
        ProjectColumnInfo columnInfo = (ProjectColumnInfo) realm.getSchema().getColumnInfo(Project.class);
        long pkColumnKey = columnInfo.IdColKey;
        Project object = null;
        while (objects.hasNext()) {
            object = (Project) objects.next();
            // Skips objects already written in this batch, including list items reached through
            // earlier objects.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects of this realm are recorded under their existing key and left
                // untouched.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            Object primaryKeyValue = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // Only an Id with no existing row creates a new row; there is no duplicate error
                // in this method.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Id());
            }
            cache.put(object, rowIndex);
            String realmGet$Name = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Name();
            if (realmGet$Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.NameColKey, rowIndex, false);
            }
            String realmGet$Description = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Description();
            if (realmGet$Description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, false);
            }
            String realmGet$DownloadStatus = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$DownloadStatus();
            if (realmGet$DownloadStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DownloadStatusColKey, rowIndex, realmGet$DownloadStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DownloadStatusColKey, rowIndex, false);
            }
            String realmGet$UploadStatus = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$UploadStatus();
            if (realmGet$UploadStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UploadStatusColKey, rowIndex, realmGet$UploadStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.UploadStatusColKey, rowIndex, false);
            }
            String realmGet$Icon = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Icon();
            if (realmGet$Icon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.IconColKey, rowIndex, realmGet$Icon, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.IconColKey, rowIndex, false);
            }
            Date realmGet$TimeStamp = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$TimeStamp();
            if (realmGet$TimeStamp != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.TimeStampColKey, rowIndex, realmGet$TimeStamp.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TimeStampColKey, rowIndex, false);
            }

            OsList DatalistsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.DatalistsColKey);
            RealmList<DataListMetaDetail> DatalistsList = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$Datalists();
            // Equal sizes overwrite each position with setRow; otherwise the list is emptied and
            // rebuilt below.
            if (DatalistsList != null && DatalistsList.size() == DatalistsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are actually the same list.
                int size = DatalistsList.size();
                for (int i = 0; i < size; i++) {
                    DataListMetaDetail DatalistsItem = DatalistsList.get(i);
                    Long cacheItemIndexDatalists = cache.get(DatalistsItem);
                    if (cacheItemIndexDatalists == null) {
                        cacheItemIndexDatalists = com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.insertOrUpdate(realm, DatalistsItem, cache);
                    }
                    DatalistsOsList.setRow(i, cacheItemIndexDatalists);
                }
            } else {
                DatalistsOsList.removeAll();
                if (DatalistsList != null) {
                    for (DataListMetaDetail DatalistsItem : DatalistsList) {
                        Long cacheItemIndexDatalists = cache.get(DatalistsItem);
                        if (cacheItemIndexDatalists == null) {
                            cacheItemIndexDatalists = com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.insertOrUpdate(realm, DatalistsItem, cache);
                        }
                        DatalistsOsList.addRow(cacheItemIndexDatalists);
                    }
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.IsLiveVersionColKey, rowIndex, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$IsLiveVersion(), false);
            String realmGet$ModifiedDate = ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$ModifiedDate();
            if (realmGet$ModifiedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ModifiedDateColKey, rowIndex, realmGet$ModifiedDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ModifiedDateColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.HasRulesColKey, rowIndex, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$HasRules(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.IsTimeBasedColKey, rowIndex, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$IsTimeBased(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.TotalDLRowCountColKey, rowIndex, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$TotalDLRowCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.DLRowsProcessedColKey, rowIndex, ((com_eldatec_smart_sync_models_ProjectRealmProxyInterface) object).realmGet$DLRowsProcessed(), false);
        }
    }

    /**
     * Builds an unmanaged Project from a managed one, following Datalists down to maxDepth. It
     * returns null past maxDepth or for null input, which is how list items that are too deep
     * become null entries.
     */
    public static Project createDetachedCopy(Project realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its copy and to the shallowest depth at which it
        // was reached.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Project unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Project();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first copied at depth 2 and met again at depth 1 is filled
                // again, so its list can go one level deeper. Met again at depth 3, the earlier
                // copy is returned as is.
                return (Project) cachedObject.object;
            }
            unmanagedObject = (Project) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_eldatec_smart_sync_models_ProjectRealmProxyInterface unmanagedCopy = (com_eldatec_smart_sync_models_ProjectRealmProxyInterface) unmanagedObject;
        com_eldatec_smart_sync_models_ProjectRealmProxyInterface realmSource = (com_eldatec_smart_sync_models_ProjectRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of Id
        unmanagedCopy.realmSet$Id(realmSource.realmGet$Id());

        // Deep copy of Name
        unmanagedCopy.realmSet$Name(realmSource.realmGet$Name());

        // Deep copy of Description
        unmanagedCopy.realmSet$Description(realmSource.realmGet$Description());

        // Deep copy of DownloadStatus
        unmanagedCopy.realmSet$DownloadStatus(realmSource.realmGet$DownloadStatus());

        // Deep copy of UploadStatus
        unmanagedCopy.realmSet$UploadStatus(realmSource.realmGet$UploadStatus());

        // Deep copy of Icon
        unmanagedCopy.realmSet$Icon(realmSource.realmGet$Icon());

        // Deep copy of TimeStamp
        unmanagedCopy.realmSet$TimeStamp(realmSource.realmGet$TimeStamp());

        // Deep copy of Datalists
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than copied. With maxDepth 0 the
            // Project's Datalists is null; with maxDepth 1 the list is copied and each item is
            // copied at depth 1.
            unmanagedCopy.realmSet$Datalists(null);
        } else {
            RealmList<DataListMetaDetail> managedList = realmSource.realmGet$Datalists();
            RealmList<DataListMetaDetail> unmanagedList = new RealmList<DataListMetaDetail>();
            // The list is attached before it is filled. Items come from the DataListMetaDetail
            // proxy's createDetachedCopy at the next depth, using the shared cache.
            unmanagedCopy.realmSet$Datalists(unmanagedList);
            int nextDepth = currentDepth + 1;
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                DataListMetaDetail item = com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, cache);
                unmanagedList.add(item);
            }
        }

        // Deep copy of IsLiveVersion
        unmanagedCopy.realmSet$IsLiveVersion(realmSource.realmGet$IsLiveVersion());

        // Deep copy of ModifiedDate
        unmanagedCopy.realmSet$ModifiedDate(realmSource.realmGet$ModifiedDate());

        // Deep copy of HasRules
        unmanagedCopy.realmSet$HasRules(realmSource.realmGet$HasRules());

        // Deep copy of IsTimeBased
        unmanagedCopy.realmSet$IsTimeBased(realmSource.realmGet$IsTimeBased());

        // Deep copy of TotalDLRowCount
        unmanagedCopy.realmSet$TotalDLRowCount(realmSource.realmGet$TotalDLRowCount());

        // Deep copy of DLRowsProcessed
        unmanagedCopy.realmSet$DLRowsProcessed(realmSource.realmGet$DLRowsProcessed());

        // Returns the copy; when it came from the cache at a deeper depth, the same instance has
        // now been refilled.
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row that matches the builder's Id with the source's
     * values, in one builder write, and returns the managed realmObject.
     */
    static Project update(Realm realm, ProjectColumnInfo columnInfo, Project realmObject, Project newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_eldatec_smart_sync_models_ProjectRealmProxyInterface realmObjectTarget = (com_eldatec_smart_sync_models_ProjectRealmProxyInterface) realmObject;
        com_eldatec_smart_sync_models_ProjectRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_ProjectRealmProxyInterface) newObject;
        Table table = realm.getTable(Project.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.IdColKey, realmObjectSource.realmGet$Id());
        builder.addString(columnInfo.NameColKey, realmObjectSource.realmGet$Name());
        builder.addString(columnInfo.DescriptionColKey, realmObjectSource.realmGet$Description());
        builder.addString(columnInfo.DownloadStatusColKey, realmObjectSource.realmGet$DownloadStatus());
        builder.addString(columnInfo.UploadStatusColKey, realmObjectSource.realmGet$UploadStatus());
        builder.addString(columnInfo.IconColKey, realmObjectSource.realmGet$Icon());
        builder.addDate(columnInfo.TimeStampColKey, realmObjectSource.realmGet$TimeStamp());

        // List items reuse cached proxies or go through DataListMetaDetail copyOrUpdate with
        // update forced to true. A null source list is written as an empty list, which clears the
        // stored links.
        RealmList<DataListMetaDetail> DatalistsList = realmObjectSource.realmGet$Datalists();
        if (DatalistsList != null) {
            RealmList<DataListMetaDetail> DatalistsManagedCopy = new RealmList<DataListMetaDetail>();
            for (int i = 0; i < DatalistsList.size(); i++) {
                DataListMetaDetail DatalistsItem = DatalistsList.get(i);
                DataListMetaDetail cachetdatalist = (DataListMetaDetail) cache.get(DatalistsItem);
                if (cachetdatalist != null) {
                    DatalistsManagedCopy.add(cachetdatalist);
                } else {
                    DatalistsManagedCopy.add(com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.DataListMetaDetailColumnInfo) realm.getSchema().getColumnInfo(DataListMetaDetail.class), DatalistsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.DatalistsColKey, DatalistsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.DatalistsColKey, new RealmList<DataListMetaDetail>());
        }

        builder.addBoolean(columnInfo.IsLiveVersionColKey, realmObjectSource.realmGet$IsLiveVersion());
        builder.addString(columnInfo.ModifiedDateColKey, realmObjectSource.realmGet$ModifiedDate());
        builder.addBoolean(columnInfo.HasRulesColKey, realmObjectSource.realmGet$HasRules());
        builder.addBoolean(columnInfo.IsTimeBasedColKey, realmObjectSource.realmGet$IsTimeBased());
        builder.addInteger(columnInfo.TotalDLRowCountColKey, realmObjectSource.realmGet$TotalDLRowCount());
        builder.addInteger(columnInfo.DLRowsProcessedColKey, realmObjectSource.realmGet$DLRowsProcessed());
        // Applies all collected values to the existing top-level object matched by Id; nothing is
        // written before this call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy that is no longer valid returns fixed text instead of reading its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output shape: Project =
        // proxy[{Id:7},{Name:null},...,{Datalists:RealmList<DataListMetaDetail>[2]},...]. Null
        // fields print as null, and the list shows only its size.
        StringBuilder stringBuilder = new StringBuilder("Project = proxy[");
        stringBuilder.append("{Id:");
        stringBuilder.append(realmGet$Id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Name:");
        stringBuilder.append(realmGet$Name() != null ? realmGet$Name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Description:");
        stringBuilder.append(realmGet$Description() != null ? realmGet$Description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DownloadStatus:");
        stringBuilder.append(realmGet$DownloadStatus() != null ? realmGet$DownloadStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UploadStatus:");
        stringBuilder.append(realmGet$UploadStatus() != null ? realmGet$UploadStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Icon:");
        stringBuilder.append(realmGet$Icon() != null ? realmGet$Icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TimeStamp:");
        stringBuilder.append(realmGet$TimeStamp() != null ? realmGet$TimeStamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Datalists:");
        stringBuilder.append("RealmList<DataListMetaDetail>[").append(realmGet$Datalists().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IsLiveVersion:");
        stringBuilder.append(realmGet$IsLiveVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ModifiedDate:");
        stringBuilder.append(realmGet$ModifiedDate() != null ? realmGet$ModifiedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{HasRules:");
        stringBuilder.append(realmGet$HasRules());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IsTimeBased:");
        stringBuilder.append(realmGet$IsTimeBased());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TotalDLRowCount:");
        stringBuilder.append(realmGet$TotalDLRowCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DLRowsProcessed:");
        stringBuilder.append(realmGet$DLRowsProcessed());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Lets library code reach this proxy's realm and row, for example the ownership checks in
        // copyOrUpdate and insert.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the realm path, table name and object key, which equals also compares, so
        // proxies that are equal hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its upper and lower halves; for example, key
        // 5 has zero upper bits and contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the same proxy class can match, so an unmanaged Project is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_eldatec_smart_sync_models_ProjectRealmProxy aProject = (com_eldatec_smart_sync_models_ProjectRealmProxy) o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aProject.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Two proxies match only if they share realm path, frozen state and version, table name,
        // and object key. Because of the version check, a live view and a frozen view of one row
        // are not equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key identifies the row within the table, so this last check settles whether
        // both proxies point at the same row.
        if (proxyState.getRow$realm().getObjectKey() != aProject.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
