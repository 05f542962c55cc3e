/*
 * Binds the ProjectMetaDetailModel entity to a Realm table: the instance accessors read and write
 * columns of a backing Row held in ProxyState, and they address those columns by keys resolved
 * once into ProjectMetaDetailModelColumnInfo. The static methods move data into and out of the
 * store. JSON objects and streams become managed rows, unmanaged objects are copied or merged by
 * the integer primary key Id, the bulk insert paths write straight to the native table, and
 * createDetachedCopy builds unmanaged graphs down to a depth limit. Each path that wraps a row
 * first parks realm, row and column info in the thread-local BaseRealm.objectContext, where
 * realm$injectObjectContext picks them up, and then clears it. The four link lists point to
 * DataListMetaDetail, MediaMetaDetail and SMDataListMetaData rows, and the copy and insert paths
 * recurse into those types' own static methods, passing one identity cache down the whole graph.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.smart.data.model.SMDataListMetaData;
import com.eldatec.smart.sync.models.DataListMetaDetail;
import com.eldatec.smart.sync.models.MediaMetaDetail;
import com.eldatec.smart.sync.models.ProjectMetaDetailModel;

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
 * Managed subclass of ProjectMetaDetailModel. Every accessor below skips the model's own fields
 * and goes to the Row held in proxyState, so an instance works only once it is bound to a row
 * through the thread-local object context. Each of the four list getters caches its RealmList
 * wrapper per instance.
 */
public class com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy extends ProjectMetaDetailModel
    implements RealmObjectProxy, com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface {

    /**
     * Holds the native column key of each of the 15 persisted properties, looked up by name in the
     * schema, so accessors address a column by key rather than by name on every call. Proxies
     * receive an instance from the schema through the object context rather than building their
     * own.
     */
    static final class ProjectMetaDetailModelColumnInfo extends ColumnInfo {
        /**
         * Key of the integer primary key column. The lookups by Id in the JSON, copy and insert
         * paths all search this column.
         */
        long IdColKey;
        long NameColKey;
        long DescriptionColKey;
        long ModifiedDateColKey;
        long IsLiveVersionColKey;
        long IsTimeBasedColKey;
        long HasRulesColKey;
        long IconColKey;
        long ObjectXmlCompleteColKey;
        long RulesXmlCompleteColKey;
        long AliasFiltersXmlCompleteColKey;
        /**
         * Keys of the four link-list columns. They are read through getModelList or wrapped in an
         * OsList, never through scalar getters on Row.
         */
        long DataListsColKey;
        long ImagesColKey;
        long DocumentsColKey;
        long SMMastersColKey;

        /**
         * Looks up every key in the object schema named ProjectMetaDetailModel. The 15 passed to
         * super matches the number of addColumnDetails calls below. Adding a persisted field means
         * adding a key field, a line here, a line in copy(ColumnInfo, ColumnInfo) and a property
         * in createExpectedObjectSchemaInfo.
         */
        ProjectMetaDetailModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProjectMetaDetailModel");
            this.IdColKey = addColumnDetails("Id", "Id", objectSchemaInfo);
            this.NameColKey = addColumnDetails("Name", "Name", objectSchemaInfo);
            this.DescriptionColKey = addColumnDetails("Description", "Description", objectSchemaInfo);
            this.ModifiedDateColKey = addColumnDetails("ModifiedDate", "ModifiedDate", objectSchemaInfo);
            this.IsLiveVersionColKey = addColumnDetails("IsLiveVersion", "IsLiveVersion", objectSchemaInfo);
            this.IsTimeBasedColKey = addColumnDetails("IsTimeBased", "IsTimeBased", objectSchemaInfo);
            this.HasRulesColKey = addColumnDetails("HasRules", "HasRules", objectSchemaInfo);
            this.IconColKey = addColumnDetails("Icon", "Icon", objectSchemaInfo);
            this.ObjectXmlCompleteColKey = addColumnDetails("ObjectXmlComplete", "ObjectXmlComplete", objectSchemaInfo);
            this.RulesXmlCompleteColKey = addColumnDetails("RulesXmlComplete", "RulesXmlComplete", objectSchemaInfo);
            this.AliasFiltersXmlCompleteColKey = addColumnDetails("AliasFiltersXmlComplete", "AliasFiltersXmlComplete", objectSchemaInfo);
            this.DataListsColKey = addColumnDetails("DataLists", "DataLists", objectSchemaInfo);
            this.ImagesColKey = addColumnDetails("Images", "Images", objectSchemaInfo);
            this.DocumentsColKey = addColumnDetails("Documents", "Documents", objectSchemaInfo);
            this.SMMastersColKey = addColumnDetails("SMMasters", "SMMasters", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class records the mutable flag, then
         * the two-argument copy moves each key across from src, so the new instance addresses the
         * same columns.
         */
        ProjectMetaDetailModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh instance that carries the same keys and the requested mutability.
            // The base class decides when it needs such a copy.
            return new ProjectMetaDetailModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProjectMetaDetailModelColumnInfo src = (ProjectMetaDetailModelColumnInfo) rawSrc;
            final ProjectMetaDetailModelColumnInfo dst = (ProjectMetaDetailModelColumnInfo) rawDst;
            dst.IdColKey = src.IdColKey;
            dst.NameColKey = src.NameColKey;
            dst.DescriptionColKey = src.DescriptionColKey;
            dst.ModifiedDateColKey = src.ModifiedDateColKey;
            dst.IsLiveVersionColKey = src.IsLiveVersionColKey;
            dst.IsTimeBasedColKey = src.IsTimeBasedColKey;
            dst.HasRulesColKey = src.HasRulesColKey;
            dst.IconColKey = src.IconColKey;
            dst.ObjectXmlCompleteColKey = src.ObjectXmlCompleteColKey;
            dst.RulesXmlCompleteColKey = src.RulesXmlCompleteColKey;
            dst.AliasFiltersXmlCompleteColKey = src.AliasFiltersXmlCompleteColKey;
            dst.DataListsColKey = src.DataListsColKey;
            dst.ImagesColKey = src.ImagesColKey;
            dst.DocumentsColKey = src.DocumentsColKey;
            dst.SMMastersColKey = src.SMMastersColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and handed out by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy is bound to. The field is assigned only in
     * realm$injectObjectContext, from the object context.
     */
    private ProjectMetaDetailModelColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs, and its being non-null is what makes a second
     * injection return early. It holds the realm, the row, the construction flag, the
     * default-value flag and the excluded fields that every accessor consults.
     */
    private ProxyState<ProjectMetaDetailModel> proxyState;
    /**
     * Lazily created wrappers over the row's link lists, one per list column. Each stays null
     * until its getter is first called and is then returned on every later call.
     */
    private RealmList<DataListMetaDetail> DataListsRealmList;
    private RealmList<MediaMetaDetail> ImagesRealmList;
    private RealmList<MediaMetaDetail> DocumentsRealmList;
    private RealmList<SMDataListMetaData> SMMastersRealmList;

    /**
     * Reachable only while BaseRealm.objectContext is filled. proxyState must already be non-null
     * when this body runs, since it is dereferenced here. Marking construction finished moves
     * every setter from its construction branch to the checked write path and makes realmSet$Id
     * throw.
     */
    com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this instance to the realm, row and column info parked in the thread-local object
     * context. Each caller in this file sets the context just before construction and clears it
     * just after, so the values read here belong to that single construction.
     */
    @Override
    public void realm$injectObjectContext() {
        // Already bound: a second call must not replace the row or column info of a live proxy.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context of the current thread only, so the proxy has to be constructed on the
        // thread that set it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProjectMetaDetailModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ProjectMetaDetailModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Every objectContext.set call in this file passes false, so setters invoked during
        // construction drop their values instead of overwriting the row that was just bound.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // During construction the list setters look in this set and skip any list whose name
        // appears in it. createOrUpdateUsingJsonObject fills it with the lists it will write
        // itself.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$Id() {
        // The realm is validated before the row is touched, and every accessor in this class keeps
        // that order.
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a long and narrowed to int. Rows created by this class get their
        // Id from an int value, so the narrowing gives back the stored value.
        return (int) proxyState.getRow$realm().getLong(columnInfo.IdColKey);
    }

    @Override
    public void realmSet$Id(int value) {
        // During construction the call returns without effect, because the primary key is fixed
        // when the row is created. After construction any call throws RealmException, even if
        // value equals the current Id. checkIfValid runs first, so an invalid realm fails there
        // before the RealmException is reached.
        if (proxyState.isUnderConstruction()) {
            // primary key can only be set once
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'Id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$Name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.NameColKey);
    }

    /**
     * During construction the value is written only when default values are accepted, and it goes
     * through the Table with the trailing flag true. Otherwise it is silently dropped. After
     * construction the Row is written directly, after a validity check. A null value clears the
     * column.
     */
    @Override
    public void realmSet$Name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction-time writes address the table by the row's object key, instead of the
            // Row setters used after construction.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.NameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.NameColKey, row.getObjectKey(), value, true);
            return;
        }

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
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DescriptionColKey);
    }

    /**
     * Follows the same two-phase pattern as realmSet$Name. Null maps to setNull because
     * Description is nullable in the schema.
     */
    @Override
    public void realmSet$Description(String value) {
        if (proxyState.isUnderConstruction()) {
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
    public String realmGet$ModifiedDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ModifiedDateColKey);
    }

    /**
     * Stored as a plain optional string, so any text is written unchanged and null clears the
     * column. The construction rules are those of realmSet$Name.
     */
    @Override
    public void realmSet$ModifiedDate(String value) {
        if (proxyState.isUnderConstruction()) {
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
    public boolean realmGet$IsLiveVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.IsLiveVersionColKey);
    }

    /**
     * Boolean columns are required in the schema, so unlike the string setters there is no null
     * branch, and the primitive parameter cannot carry one. The construction-phase rules match the
     * string setters.
     */
    @Override
    public void realmSet$IsLiveVersion(boolean value) {
        if (proxyState.isUnderConstruction()) {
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
    public boolean realmGet$IsTimeBased() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.IsTimeBasedColKey);
    }

    @Override
    public void realmSet$IsTimeBased(boolean value) {
        if (proxyState.isUnderConstruction()) {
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
    public boolean realmGet$HasRules() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.HasRulesColKey);
    }

    @Override
    public void realmSet$HasRules(boolean value) {
        if (proxyState.isUnderConstruction()) {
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
    public String realmGet$Icon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IconColKey);
    }

    @Override
    public void realmSet$Icon(String value) {
        if (proxyState.isUnderConstruction()) {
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
    public boolean realmGet$ObjectXmlComplete() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ObjectXmlCompleteColKey);
    }

    @Override
    public void realmSet$ObjectXmlComplete(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.ObjectXmlCompleteColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ObjectXmlCompleteColKey, value);
    }

    @Override
    public boolean realmGet$RulesXmlComplete() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.RulesXmlCompleteColKey);
    }

    @Override
    public void realmSet$RulesXmlComplete(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.RulesXmlCompleteColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.RulesXmlCompleteColKey, value);
    }

    @Override
    public boolean realmGet$AliasFiltersXmlComplete() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.AliasFiltersXmlCompleteColKey);
    }

    @Override
    public void realmSet$AliasFiltersXmlComplete(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.AliasFiltersXmlCompleteColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.AliasFiltersXmlCompleteColKey, value);
    }

    @Override
    public RealmList<DataListMetaDetail> realmGet$DataLists() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (DataListsRealmList != null) {
            return DataListsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.DataListsColKey);
            DataListsRealmList = new RealmList<DataListMetaDetail>(DataListMetaDetail.class, osList, proxyState.getRealm$realm());
            return DataListsRealmList;
        }
    }

    /**
     * Replaces the links in DataLists with the elements of value. A null value empties the list.
     * Elements must end up as managed objects of this realm, because only their object keys are
     * stored.
     */
    @Override
    public void realmSet$DataLists(RealmList<DataListMetaDetail> value) {
        // Construction phase: acceptDefaultValue and the exclude set are honoured first, then an
        // unmanaged list is turned into one whose elements can all be linked.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("DataLists")) {
                return;
            }
            // An unmanaged list may hold unmanaged items, which cannot be linked. Each such item
            // is copied into the realm with copyToRealmOrUpdate, while null and already managed
            // items are kept as they are. The copies go into a new list, so the caller's list is
            // not modified.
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

        // Outside construction no copying happens, so every element must already be a managed
        // object; the cast to RealmObjectProxy below depends on it.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.DataListsColKey);
        // With equal sizes, each slot is overwritten in place with setRow. Example: three existing
        // links and a three-element value give three setRow calls and no removal.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DataListMetaDetail linkedObject = value.get(i);
                // Each element is checked before its object key is read and stored as the link.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A size mismatch or a null value removes all links first, and null then leaves the
            // list empty. Example: three existing links and a two-element value give removeAll
            // followed by two addRow calls.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DataListMetaDetail linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<MediaMetaDetail> realmGet$Images() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (ImagesRealmList != null) {
            return ImagesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ImagesColKey);
            ImagesRealmList = new RealmList<MediaMetaDetail>(MediaMetaDetail.class, osList, proxyState.getRealm$realm());
            return ImagesRealmList;
        }
    }

    @Override
    public void realmSet$Images(RealmList<MediaMetaDetail> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Images")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MediaMetaDetail> original = value;
                value = new RealmList<MediaMetaDetail>();
                for (MediaMetaDetail item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ImagesColKey);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MediaMetaDetail linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MediaMetaDetail linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<MediaMetaDetail> realmGet$Documents() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (DocumentsRealmList != null) {
            return DocumentsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.DocumentsColKey);
            DocumentsRealmList = new RealmList<MediaMetaDetail>(MediaMetaDetail.class, osList, proxyState.getRealm$realm());
            return DocumentsRealmList;
        }
    }

    @Override
    public void realmSet$Documents(RealmList<MediaMetaDetail> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Documents")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MediaMetaDetail> original = value;
                value = new RealmList<MediaMetaDetail>();
                for (MediaMetaDetail item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.DocumentsColKey);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MediaMetaDetail linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MediaMetaDetail linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<SMDataListMetaData> realmGet$SMMasters() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (SMMastersRealmList != null) {
            return SMMastersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.SMMastersColKey);
            SMMastersRealmList = new RealmList<SMDataListMetaData>(SMDataListMetaData.class, osList, proxyState.getRealm$realm());
            return SMMastersRealmList;
        }
    }

    @Override
    public void realmSet$SMMasters(RealmList<SMDataListMetaData> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("SMMasters")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SMDataListMetaData> original = value;
                value = new RealmList<SMDataListMetaData>();
                for (SMDataListMetaData item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.SMMastersColKey);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SMDataListMetaData linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SMDataListMetaData linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The class is not embedded, and the capacities of 15 persisted and 0 computed properties
        // match the properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ProjectMetaDetailModel", false, 15, 0);
        builder.addPersistedProperty("", "Id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "Name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ModifiedDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "IsLiveVersion", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "IsTimeBased", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "HasRules", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "Icon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ObjectXmlComplete", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "RulesXmlComplete", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "AliasFiltersXmlComplete", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "DataLists", RealmFieldType.LIST, "DataListMetaDetail");
        builder.addPersistedLinkProperty("", "Images", RealmFieldType.LIST, "MediaMetaDetail");
        builder.addPersistedLinkProperty("", "Documents", RealmFieldType.LIST, "MediaMetaDetail");
        builder.addPersistedLinkProperty("", "SMMasters", RealmFieldType.LIST, "SMDataListMetaData");
        return builder.build();
    }

    /**
     * Returns the description built at class initialisation rather than building a new one per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys of this type against the given schema. The schema name used inside
     * must equal getSimpleClassName.
     */
    public static ProjectMetaDetailModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProjectMetaDetailModelColumnInfo(schemaInfo);
    }

    /**
     * The same name appears in ClassNameHelper.INTERNAL_CLASS_NAME, the column-info lookup and the
     * schema builder; all of them must agree.
     */
    public static String getSimpleClassName() {
        return "ProjectMetaDetailModel";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ProjectMetaDetailModel";
    }

    /**
     * Writes one JSON object into the realm. With update, an existing row whose Id matches is
     * reused; otherwise a new row is created with the JSON Id. Only keys present in the JSON are
     * written. A null string clears its column, and a null boolean throws. Example:
     * {"Id":7,"Name":null,"HasRules":true} with update and an existing Id 7 clears Name, sets
     * HasRules and leaves every other column as it was.
     */
    @SuppressWarnings("cast")
    public static ProjectMetaDetailModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Sized for the four list fields, the only names ever added to it.
        final List<String> excludeFields = new ArrayList<String>(4);
        ProjectMetaDetailModel obj = null;
        if (update) {
            Table table = realm.getTable(ProjectMetaDetailModel.class);
            ProjectMetaDetailModelColumnInfo columnInfo = (ProjectMetaDetailModelColumnInfo) realm.getSchema().getColumnInfo(ProjectMetaDetailModel.class);
            long pkColumnKey = columnInfo.IdColKey;
            // Holds the object key of the matching row, despite its name. It stays NO_MATCH when
            // Id is JSON null or no row has that Id.
            long colKey = Table.NO_MATCH;
            if (!json.isNull("Id")) {
                colKey = table.findFirstLong(pkColumnKey, json.getLong("Id"));
            }
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set just for this construction and cleared in finally, so a
                    // failing constructor cannot leave a stale row in the thread-local context for
                    // the next proxy.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(ProjectMetaDetailModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Lists present in the JSON are excluded
        // from construction-time defaults, because they are written explicitly further down.
        if (obj == null) {
            if (json.has("DataLists")) {
                excludeFields.add("DataLists");
            }
            if (json.has("Images")) {
                excludeFields.add("Images");
            }
            if (json.has("Documents")) {
                excludeFields.add("Documents");
            }
            if (json.has("SMMasters")) {
                excludeFields.add("SMMasters");
            }
            // A missing Id key throws here, before any field is written. With update and no Id,
            // the lookup above was skipped and control lands here too.
            if (json.has("Id")) {
                if (json.isNull("Id")) {
                    // A JSON null Id is passed on as a null primary-key value; a present one is
                    // read with getInt.
                    obj = (io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy) realm.createObjectInternal(ProjectMetaDetailModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy) realm.createObjectInternal(ProjectMetaDetailModel.class, json.getInt("Id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
            }
        }
        // From here on existing and new rows are written alike, through the proxy's accessors.
        final com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface) obj;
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
        if (json.has("ModifiedDate")) {
            if (json.isNull("ModifiedDate")) {
                objProxy.realmSet$ModifiedDate(null);
            } else {
                objProxy.realmSet$ModifiedDate((String) json.getString("ModifiedDate"));
            }
        }
        // A null for a required boolean throws IllegalArgumentException. Fields handled earlier in
        // this method are already written by then.
        if (json.has("IsLiveVersion")) {
            if (json.isNull("IsLiveVersion")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'IsLiveVersion' to null.");
            } else {
                objProxy.realmSet$IsLiveVersion((boolean) json.getBoolean("IsLiveVersion"));
            }
        }
        if (json.has("IsTimeBased")) {
            if (json.isNull("IsTimeBased")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'IsTimeBased' to null.");
            } else {
                objProxy.realmSet$IsTimeBased((boolean) json.getBoolean("IsTimeBased"));
            }
        }
        if (json.has("HasRules")) {
            if (json.isNull("HasRules")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'HasRules' to null.");
            } else {
                objProxy.realmSet$HasRules((boolean) json.getBoolean("HasRules"));
            }
        }
        if (json.has("Icon")) {
            if (json.isNull("Icon")) {
                objProxy.realmSet$Icon(null);
            } else {
                objProxy.realmSet$Icon((String) json.getString("Icon"));
            }
        }
        if (json.has("ObjectXmlComplete")) {
            if (json.isNull("ObjectXmlComplete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ObjectXmlComplete' to null.");
            } else {
                objProxy.realmSet$ObjectXmlComplete((boolean) json.getBoolean("ObjectXmlComplete"));
            }
        }
        if (json.has("RulesXmlComplete")) {
            if (json.isNull("RulesXmlComplete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'RulesXmlComplete' to null.");
            } else {
                objProxy.realmSet$RulesXmlComplete((boolean) json.getBoolean("RulesXmlComplete"));
            }
        }
        if (json.has("AliasFiltersXmlComplete")) {
            if (json.isNull("AliasFiltersXmlComplete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'AliasFiltersXmlComplete' to null.");
            } else {
                objProxy.realmSet$AliasFiltersXmlComplete((boolean) json.getBoolean("AliasFiltersXmlComplete"));
            }
        }
        // A JSON null calls realmSet$DataLists(null), which empties the list. An array clears the
        // list and appends each element, created or updated by DataListMetaDetail's own JSON
        // method with the same update flag. Example: an existing list of 4 and an array of 2
        // leaves 2 links.
        if (json.has("DataLists")) {
            if (json.isNull("DataLists")) {
                objProxy.realmSet$DataLists(null);
            } else {
                objProxy.realmGet$DataLists().clear();
                JSONArray array = json.getJSONArray("DataLists");
                for (int i = 0; i < array.length(); i++) {
                    DataListMetaDetail item = com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$DataLists().add(item);
                }
            }
        }
        if (json.has("Images")) {
            if (json.isNull("Images")) {
                objProxy.realmSet$Images(null);
            } else {
                // Same clear-and-refill rule as DataLists. Elements come from MediaMetaDetail's
                // JSON method, so an element may be merged into an existing media row when update
                // is true.
                objProxy.realmGet$Images().clear();
                JSONArray array = json.getJSONArray("Images");
                for (int i = 0; i < array.length(); i++) {
                    MediaMetaDetail item = com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$Images().add(item);
                }
            }
        }
        if (json.has("Documents")) {
            if (json.isNull("Documents")) {
                objProxy.realmSet$Documents(null);
            } else {
                // Documents is refilled from its own array independently of Images, even when both
                // arrays name the same media objects.
                objProxy.realmGet$Documents().clear();
                JSONArray array = json.getJSONArray("Documents");
                for (int i = 0; i < array.length(); i++) {
                    MediaMetaDetail item = com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$Documents().add(item);
                }
            }
        }
        if (json.has("SMMasters")) {
            if (json.isNull("SMMasters")) {
                objProxy.realmSet$SMMasters(null);
            } else {
                // Last list written. The object is returned with all present keys applied and
                // absent keys untouched.
                objProxy.realmGet$SMMasters().clear();
                JSONArray array = json.getJSONArray("SMMasters");
                for (int i = 0; i < array.length(); i++) {
                    SMDataListMetaData item = com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$SMMasters().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object from a stream into a new unmanaged ProjectMetaDetailModel, then
     * stores it with copyToRealmOrUpdate. Keys are applied in stream order, so a repeated key
     * overwrites the earlier value, and unknown keys are skipped. A missing Id is detected only
     * after the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static ProjectMetaDetailModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ProjectMetaDetailModel obj = new ProjectMetaDetailModel();
        final com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface) obj;
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Id")) {
                // The null token is consumed before throwing, so the exception is not caused by
                // the reader's position.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Id' to null.");
                } else {
                    objProxy.realmSet$Id((int) reader.nextInt());
                }
                // Set only after a non-null Id was read. The null branch throws before reaching
                // this line.
                hasPrimaryKey = true;
            } else if (name.equals("Name")) {
                // Null strings become null fields, while null booleans below throw, mirroring
                // nullability in the schema.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Name(null);
                } else {
                    objProxy.realmSet$Name((String) reader.nextString());
                }
            } else if (name.equals("Description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Description(null);
                } else {
                    objProxy.realmSet$Description((String) reader.nextString());
                }
            } else if (name.equals("ModifiedDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ModifiedDate(null);
                } else {
                    objProxy.realmSet$ModifiedDate((String) reader.nextString());
                }
            } else if (name.equals("IsLiveVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'IsLiveVersion' to null.");
                } else {
                    objProxy.realmSet$IsLiveVersion((boolean) reader.nextBoolean());
                }
            } else if (name.equals("IsTimeBased")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'IsTimeBased' to null.");
                } else {
                    objProxy.realmSet$IsTimeBased((boolean) reader.nextBoolean());
                }
            } else if (name.equals("HasRules")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'HasRules' to null.");
                } else {
                    objProxy.realmSet$HasRules((boolean) reader.nextBoolean());
                }
            } else if (name.equals("Icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Icon(null);
                } else {
                    objProxy.realmSet$Icon((String) reader.nextString());
                }
            } else if (name.equals("ObjectXmlComplete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ObjectXmlComplete' to null.");
                } else {
                    objProxy.realmSet$ObjectXmlComplete((boolean) reader.nextBoolean());
                }
            } else if (name.equals("RulesXmlComplete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'RulesXmlComplete' to null.");
                } else {
                    objProxy.realmSet$RulesXmlComplete((boolean) reader.nextBoolean());
                }
            } else if (name.equals("AliasFiltersXmlComplete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'AliasFiltersXmlComplete' to null.");
                } else {
                    objProxy.realmSet$AliasFiltersXmlComplete((boolean) reader.nextBoolean());
                }
            } else if (name.equals("DataLists")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$DataLists(null);
                } else {
                    // A fresh unmanaged list replaces any earlier DataLists value, then each array
                    // element is parsed by DataListMetaDetail's own stream method and appended
                    // until the array closes.
                    objProxy.realmSet$DataLists(new RealmList<DataListMetaDetail>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DataListMetaDetail item = com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$DataLists().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("Images")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Images(null);
                } else {
                    // Images and Documents both parse MediaMetaDetail elements, each into its own
                    // new list.
                    objProxy.realmSet$Images(new RealmList<MediaMetaDetail>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MediaMetaDetail item = com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$Images().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("Documents")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Documents(null);
                } else {
                    objProxy.realmSet$Documents(new RealmList<MediaMetaDetail>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MediaMetaDetail item = com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$Documents().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("SMMasters")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$SMMasters(null);
                } else {
                    objProxy.realmSet$SMMasters(new RealmList<SMDataListMetaData>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SMDataListMetaData item = com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$SMMasters().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Keys not in the schema are skipped whole, including nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the reader has already consumed the entire object even when
        // this throws.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
        }
        // Stores the parsed graph, merging by Id with any existing row instead of failing on a
        // duplicate key. The returned object is the managed copy, not obj.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy: the context is set with acceptDefaultValue false and
     * no excluded fields, the proxy is constructed, and the context is cleared.
     */
    static com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ProjectMetaDetailModel.class), false, Collections.<String> emptyList());
        io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy obj = new io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ProjectMetaDetailModel for object. A live proxy from another thread is
     * rejected, and a live proxy already in this file is returned unchanged. An object already in
     * the cache returns its earlier copy. Otherwise, with update and an existing row of the same
     * Id, that row is overwritten through update; in every other case a new row is made through
     * copy.
     */
    public static ProjectMetaDetailModel copyOrUpdate(Realm realm,
            ProjectMetaDetailModelColumnInfo columnInfo, ProjectMetaDetailModel object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are always copied, even when they come from the same
        // file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives here, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for the whole copy
        // operation, so an object reached twice, or through a cycle, is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProjectMetaDetailModel) cachedRealmObject;
        }

        io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ProjectMetaDetailModel.class);
            long pkColumnKey = columnInfo.IdColKey;
            // Looks up the source's Id in the primary key column and gets back an object key or
            // NO_MATCH.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface) object).realmGet$Id());
            if (rowIndex == Table.NO_MATCH) {
                // No existing row: fall back to copy, but the original update flag is still passed
                // on, so linked children may still be merged.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy();
                    // Cached before update runs, so a child that links back to this object
                    // resolves to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged source. All scalar columns go into one OsObjectBuilder
     * call, then the proxy is cached, and then the link lists are filled item by item.
     */
    public static ProjectMetaDetailModel copy(Realm realm,
            ProjectMetaDetailModelColumnInfo columnInfo, ProjectMetaDetailModel newObject,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProjectMetaDetailModel) cachedRealmObject;
        }

        com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface unmanagedSource = (com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface) newObject;

        Table table = realm.getTable(ProjectMetaDetailModel.class);
        // The import flags are handed to the builder and to every recursive copyOrUpdate call
        // below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.IdColKey, unmanagedSource.realmGet$Id());
        builder.addString(columnInfo.NameColKey, unmanagedSource.realmGet$Name());
        builder.addString(columnInfo.DescriptionColKey, unmanagedSource.realmGet$Description());
        builder.addString(columnInfo.ModifiedDateColKey, unmanagedSource.realmGet$ModifiedDate());
        builder.addBoolean(columnInfo.IsLiveVersionColKey, unmanagedSource.realmGet$IsLiveVersion());
        builder.addBoolean(columnInfo.IsTimeBasedColKey, unmanagedSource.realmGet$IsTimeBased());
        builder.addBoolean(columnInfo.HasRulesColKey, unmanagedSource.realmGet$HasRules());
        builder.addString(columnInfo.IconColKey, unmanagedSource.realmGet$Icon());
        builder.addBoolean(columnInfo.ObjectXmlCompleteColKey, unmanagedSource.realmGet$ObjectXmlComplete());
        builder.addBoolean(columnInfo.RulesXmlCompleteColKey, unmanagedSource.realmGet$RulesXmlComplete());
        builder.addBoolean(columnInfo.AliasFiltersXmlCompleteColKey, unmanagedSource.realmGet$AliasFiltersXmlComplete());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Cached right after the row exists and before any links are followed, so a cycle back to
        // newObject finds this copy instead of creating a second row.
        io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<DataListMetaDetail> DataListsList = unmanagedSource.realmGet$DataLists();
        // A null source list leaves the new row's DataLists empty. Otherwise items already copied
        // in this operation are reused from the cache, and the rest go through
        // DataListMetaDetail's copyOrUpdate with the same update flag.
        if (DataListsList != null) {
            RealmList<DataListMetaDetail> DataListsManagedCopy = realmObjectCopy.realmGet$DataLists();
            DataListsManagedCopy.clear();
            for (int i = 0; i < DataListsList.size(); i++) {
                DataListMetaDetail DataListsItem = DataListsList.get(i);
                DataListMetaDetail cacheDataLists = (DataListMetaDetail) cache.get(DataListsItem);
                if (cacheDataLists != null) {
                    DataListsManagedCopy.add(cacheDataLists);
                } else {
                    DataListsManagedCopy.add(com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.DataListMetaDetailColumnInfo) realm.getSchema().getColumnInfo(DataListMetaDetail.class), DataListsItem, update, cache, flags));
                }
            }
        }

        RealmList<MediaMetaDetail> ImagesList = unmanagedSource.realmGet$Images();
        // Same rule for Images: a cached managed copy is reused, otherwise the item is copied or
        // merged through MediaMetaDetail's copyOrUpdate.
        if (ImagesList != null) {
            RealmList<MediaMetaDetail> ImagesManagedCopy = realmObjectCopy.realmGet$Images();
            ImagesManagedCopy.clear();
            for (int i = 0; i < ImagesList.size(); i++) {
                MediaMetaDetail ImagesItem = ImagesList.get(i);
                MediaMetaDetail cacheImages = (MediaMetaDetail) cache.get(ImagesItem);
                if (cacheImages != null) {
                    ImagesManagedCopy.add(cacheImages);
                } else {
                    ImagesManagedCopy.add(com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.MediaMetaDetailColumnInfo) realm.getSchema().getColumnInfo(MediaMetaDetail.class), ImagesItem, update, cache, flags));
                }
            }
        }

        RealmList<MediaMetaDetail> DocumentsList = unmanagedSource.realmGet$Documents();
        // Documents is filled after Images, so a media object present in both lists is copied
        // while filling Images and taken from the cache here.
        if (DocumentsList != null) {
            RealmList<MediaMetaDetail> DocumentsManagedCopy = realmObjectCopy.realmGet$Documents();
            DocumentsManagedCopy.clear();
            for (int i = 0; i < DocumentsList.size(); i++) {
                MediaMetaDetail DocumentsItem = DocumentsList.get(i);
                MediaMetaDetail cacheDocuments = (MediaMetaDetail) cache.get(DocumentsItem);
                if (cacheDocuments != null) {
                    DocumentsManagedCopy.add(cacheDocuments);
                } else {
                    DocumentsManagedCopy.add(com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.MediaMetaDetailColumnInfo) realm.getSchema().getColumnInfo(MediaMetaDetail.class), DocumentsItem, update, cache, flags));
                }
            }
        }

        RealmList<SMDataListMetaData> SMMastersList = unmanagedSource.realmGet$SMMasters();
        // Last list. The proxy returned afterwards is the one already placed in the cache.
        if (SMMastersList != null) {
            RealmList<SMDataListMetaData> SMMastersManagedCopy = realmObjectCopy.realmGet$SMMasters();
            SMMastersManagedCopy.clear();
            for (int i = 0; i < SMMastersList.size(); i++) {
                SMDataListMetaData SMMastersItem = SMMastersList.get(i);
                SMDataListMetaData cacheSMMasters = (SMDataListMetaData) cache.get(SMMastersItem);
                if (cacheSMMasters != null) {
                    SMMastersManagedCopy.add(cacheSMMasters);
                } else {
                    SMMastersManagedCopy.add(com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.SMDataListMetaDataColumnInfo) realm.getSchema().getColumnInfo(SMDataListMetaData.class), SMMastersItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one object without building proxies and returns its object key. A managed non-frozen
     * object of this file just returns its key. An Id that already exists is not reused. New rows
     * get every non-null string, every boolean and every list link, with children inserted through
     * their own insert.
     */
    public static long insert(Realm realm, ProjectMetaDetailModel object,
            Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy aObject = (RealmObjectProxy) object;
            if (aObject.realmGet$proxyState().getRealm$realm() != null
                    && aObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Nothing is written for an object that already lives in this file; only its key
                // is reported.
                return aObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ProjectMetaDetailModel.class);
        long tableNativePtr = table.getNativePtr();
        ProjectMetaDetailModelColumnInfo columnInfo = (ProjectMetaDetailModelColumnInfo) realm.getSchema().getColumnInfo(ProjectMetaDetailModel.class);
        long pkColumnKey = columnInfo.IdColKey;
        long rowIndex = Table.NO_MATCH;
        com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface) object;
        Integer primaryKeyValue = objProxy.realmGet$Id();
        // The boxed Id drives the lookup. A match is handed to
        // Table.throwDuplicatePrimaryKeyException rather than reusing the row, so plain insert
        // never overwrites.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$Id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key set. All other columns are filled
            // afterwards, by key.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$Id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are walked, so any later lookup of this object in the shared
        // cache, including from nested inserts, yields this key.
        cache.put(object, rowIndex);
        String realmGet$Name = objProxy.realmGet$Name();
        // Null strings are skipped, so the new row's column is left unset. insertOrUpdate instead
        // writes null explicitly.
        if (realmGet$Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
        }
        String realmGet$Description = objProxy.realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
        }
        String realmGet$ModifiedDate = objProxy.realmGet$ModifiedDate();
        if (realmGet$ModifiedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ModifiedDateColKey, rowIndex, realmGet$ModifiedDate, false);
        }
        // Booleans are primitives and always written. The trailing false marks these as ordinary
        // writes rather than default values, unlike the construction-time setters.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IsLiveVersionColKey, rowIndex, objProxy.realmGet$IsLiveVersion(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IsTimeBasedColKey, rowIndex, objProxy.realmGet$IsTimeBased(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.HasRulesColKey, rowIndex, objProxy.realmGet$HasRules(), false);
        String realmGet$Icon = objProxy.realmGet$Icon();
        if (realmGet$Icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IconColKey, rowIndex, realmGet$Icon, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ObjectXmlCompleteColKey, rowIndex, objProxy.realmGet$ObjectXmlComplete(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.RulesXmlCompleteColKey, rowIndex, objProxy.realmGet$RulesXmlComplete(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.AliasFiltersXmlCompleteColKey, rowIndex, objProxy.realmGet$AliasFiltersXmlComplete(), false);

        RealmList<DataListMetaDetail> DataListsList = objProxy.realmGet$DataLists();
        if (DataListsList != null) {
            // Each list is appended to in iteration order on a new OsList over the new row. Items
            // not yet cached are inserted through the element type's insert, which returns the key
            // to link. A null list adds no links.
            OsList DataListsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.DataListsColKey);
            for (DataListMetaDetail DataListsItem : DataListsList) {
                Long cacheItemIndexDataLists = cache.get(DataListsItem);
                if (cacheItemIndexDataLists == null) {
                    cacheItemIndexDataLists = com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.insert(realm, DataListsItem, cache);
                }
                DataListsOsList.addRow(cacheItemIndexDataLists);
            }
        }

        RealmList<MediaMetaDetail> ImagesList = objProxy.realmGet$Images();
        if (ImagesList != null) {
            // Media items met in both Images and Documents are inserted once, while filling
            // Images; the later lookup hits the cache.
            OsList ImagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ImagesColKey);
            for (MediaMetaDetail ImagesItem : ImagesList) {
                Long cacheItemIndexImages = cache.get(ImagesItem);
                if (cacheItemIndexImages == null) {
                    cacheItemIndexImages = com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.insert(realm, ImagesItem, cache);
                }
                ImagesOsList.addRow(cacheItemIndexImages);
            }
        }

        RealmList<MediaMetaDetail> DocumentsList = objProxy.realmGet$Documents();
        if (DocumentsList != null) {
            OsList DocumentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.DocumentsColKey);
            for (MediaMetaDetail DocumentsItem : DocumentsList) {
                Long cacheItemIndexDocuments = cache.get(DocumentsItem);
                if (cacheItemIndexDocuments == null) {
                    cacheItemIndexDocuments = com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.insert(realm, DocumentsItem, cache);
                }
                DocumentsOsList.addRow(cacheItemIndexDocuments);
            }
        }

        RealmList<SMDataListMetaData> SMMastersList = objProxy.realmGet$SMMasters();
        if (SMMastersList != null) {
            OsList SMMastersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.SMMastersColKey);
            for (SMDataListMetaData SMMastersItem : SMMastersList) {
                Long cacheItemIndexSMMasters = cache.get(SMMastersItem);
                if (cacheItemIndexSMMasters == null) {
                    cacheItemIndexSMMasters = com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.insert(realm, SMMastersItem, cache);
                }
                SMMastersOsList.addRow(cacheItemIndexSMMasters);
            }
        }
        // Returns the object key of the new row, which callers linking to it use.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column keys are looked up once, then each
     * object goes through the same steps as the single-object insert. Nothing is returned; keys
     * are left in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ProjectMetaDetailModel.class);
        long tableNativePtr = table.getNativePtr();
        ProjectMetaDetailModelColumnInfo columnInfo = (ProjectMetaDetailModelColumnInfo) realm.getSchema().getColumnInfo(ProjectMetaDetailModel.class);
        long pkColumnKey = columnInfo.IdColKey;
        ProjectMetaDetailModel object = null;
        while (objects.hasNext()) {
            object = (ProjectMetaDetailModel) objects.next();
            // Objects already in the cache were written earlier in this call chain, for example as
            // a link of a previous object or as a repeated element of the iterator, and are not
            // inserted twice.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy aObject = (RealmObjectProxy) object;
                if (aObject.realmGet$proxyState().getRealm$realm() != null
                        && aObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this same file is not written again. Its existing key is
                    // cached so that later links to it resolve.
                    cache.put(object, aObject.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface) object;
            Integer primaryKeyValue = objProxy.realmGet$Id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$Id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$Id());
            } else {
                // As in the single insert, an Id that already exists is not overwritten.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$Name = objProxy.realmGet$Name();
            if (realmGet$Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
            }
            String realmGet$Description = objProxy.realmGet$Description();
            if (realmGet$Description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
            }
            String realmGet$ModifiedDate = objProxy.realmGet$ModifiedDate();
            if (realmGet$ModifiedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ModifiedDateColKey, rowIndex, realmGet$ModifiedDate, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.IsLiveVersionColKey, rowIndex, objProxy.realmGet$IsLiveVersion(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.IsTimeBasedColKey, rowIndex, objProxy.realmGet$IsTimeBased(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.HasRulesColKey, rowIndex, objProxy.realmGet$HasRules(), false);
            String realmGet$Icon = objProxy.realmGet$Icon();
            if (realmGet$Icon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.IconColKey, rowIndex, realmGet$Icon, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ObjectXmlCompleteColKey, rowIndex, objProxy.realmGet$ObjectXmlComplete(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.RulesXmlCompleteColKey, rowIndex, objProxy.realmGet$RulesXmlComplete(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.AliasFiltersXmlCompleteColKey, rowIndex, objProxy.realmGet$AliasFiltersXmlComplete(), false);

            // Lists are filled exactly as in the single-object insert, appending to the fresh
            // row's lists.
            RealmList<DataListMetaDetail> DataListsList = objProxy.realmGet$DataLists();
            if (DataListsList != null) {
                OsList DataListsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.DataListsColKey);
                for (DataListMetaDetail DataListsItem : DataListsList) {
                    Long cacheItemIndexDataLists = cache.get(DataListsItem);
                    if (cacheItemIndexDataLists == null) {
                        cacheItemIndexDataLists = com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.insert(realm, DataListsItem, cache);
                    }
                    DataListsOsList.addRow(cacheItemIndexDataLists);
                }
            }

            RealmList<MediaMetaDetail> ImagesList = objProxy.realmGet$Images();
            if (ImagesList != null) {
                OsList ImagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ImagesColKey);
                for (MediaMetaDetail ImagesItem : ImagesList) {
                    Long cacheItemIndexImages = cache.get(ImagesItem);
                    if (cacheItemIndexImages == null) {
                        cacheItemIndexImages = com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.insert(realm, ImagesItem, cache);
                    }
                    ImagesOsList.addRow(cacheItemIndexImages);
                }
            }

            RealmList<MediaMetaDetail> DocumentsList = objProxy.realmGet$Documents();
            if (DocumentsList != null) {
                OsList DocumentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.DocumentsColKey);
                for (MediaMetaDetail DocumentsItem : DocumentsList) {
                    Long cacheItemIndexDocuments = cache.get(DocumentsItem);
                    if (cacheItemIndexDocuments == null) {
                        cacheItemIndexDocuments = com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.insert(realm, DocumentsItem, cache);
                    }
                    DocumentsOsList.addRow(cacheItemIndexDocuments);
                }
            }

            RealmList<SMDataListMetaData> SMMastersList = objProxy.realmGet$SMMasters();
            if (SMMastersList != null) {
                OsList SMMastersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.SMMastersColKey);
                for (SMDataListMetaData SMMastersItem : SMMastersList) {
                    Long cacheItemIndexSMMasters = cache.get(SMMastersItem);
                    if (cacheItemIndexSMMasters == null) {
                        cacheItemIndexSMMasters = com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.insert(realm, SMMastersItem, cache);
                    }
                    SMMastersOsList.addRow(cacheItemIndexSMMasters);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same Id is reused instead of rejected and
     * every column is overwritten. Null strings are written as null, and each link list is
     * rewritten to match the object. Returns the key of the row written.
     */
    public static long insertOrUpdate(Realm realm, ProjectMetaDetailModel object,
            Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy aObject = (RealmObjectProxy) object;
            if (aObject.realmGet$proxyState().getRealm$realm() != null
                    && aObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return aObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ProjectMetaDetailModel.class);
        long tableNativePtr = table.getNativePtr();
        ProjectMetaDetailModelColumnInfo columnInfo = (ProjectMetaDetailModelColumnInfo) realm.getSchema().getColumnInfo(ProjectMetaDetailModel.class);
        long pkColumnKey = columnInfo.IdColKey;
        com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = objProxy.realmGet$Id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$Id());
        }
        // Only a missing Id creates a row. Otherwise rowIndex already holds the key of the row to
        // overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$Id());
        }
        cache.put(object, rowIndex);
        String realmGet$Name = objProxy.realmGet$Name();
        if (realmGet$Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
        } else {
            // Writing null explicitly clears a value left from the row's previous contents.
            Table.nativeSetNull(tableNativePtr, columnInfo.NameColKey, rowIndex, false);
        }
        String realmGet$Description = objProxy.realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, false);
        }
        String realmGet$ModifiedDate = objProxy.realmGet$ModifiedDate();
        if (realmGet$ModifiedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ModifiedDateColKey, rowIndex, realmGet$ModifiedDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ModifiedDateColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IsLiveVersionColKey, rowIndex, objProxy.realmGet$IsLiveVersion(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IsTimeBasedColKey, rowIndex, objProxy.realmGet$IsTimeBased(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.HasRulesColKey, rowIndex, objProxy.realmGet$HasRules(), false);
        String realmGet$Icon = objProxy.realmGet$Icon();
        if (realmGet$Icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IconColKey, rowIndex, realmGet$Icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IconColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ObjectXmlCompleteColKey, rowIndex, objProxy.realmGet$ObjectXmlComplete(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.RulesXmlCompleteColKey, rowIndex, objProxy.realmGet$RulesXmlComplete(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.AliasFiltersXmlCompleteColKey, rowIndex, objProxy.realmGet$AliasFiltersXmlComplete(), false);

        // Lists are matched by size. Equal sizes overwrite slots in place with setRow, and any
        // other case removes all links and adds them again. Example: an existing row with two
        // Images and an object with one gives removeAll then one addRow; an object with two gives
        // two setRow calls. A null list leaves it empty.
        OsList DataListsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.DataListsColKey);
        RealmList<DataListMetaDetail> DataListsList = objProxy.realmGet$DataLists();
        if (DataListsList != null && DataListsList.size() == DataListsOsList.size()) {
            int objectCount = DataListsList.size();
            for (int i = 0; i < objectCount; i++) {
                DataListMetaDetail DataListsItem = DataListsList.get(i);
                Long cacheItemIndexDataLists = cache.get(DataListsItem);
                if (cacheItemIndexDataLists == null) {
                    // Elements not yet cached are written through the element type's
                    // insertOrUpdate, so existing child rows are updated rather than rejected.
                    cacheItemIndexDataLists = com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.insertOrUpdate(realm, DataListsItem, cache);
                }
                DataListsOsList.setRow(i, cacheItemIndexDataLists);
            }
        } else {
            DataListsOsList.removeAll();
            if (DataListsList != null) {
                for (DataListMetaDetail DataListsItem : DataListsList) {
                    Long cacheItemIndexDataLists = cache.get(DataListsItem);
                    if (cacheItemIndexDataLists == null) {
                        cacheItemIndexDataLists = com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.insertOrUpdate(realm, DataListsItem, cache);
                    }
                    DataListsOsList.addRow(cacheItemIndexDataLists);
                }
            }
        }

        // Images and Documents are matched against their own current sizes independently, so one
        // can be rewritten in place while the other is rebuilt.
        OsList ImagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ImagesColKey);
        RealmList<MediaMetaDetail> ImagesList = objProxy.realmGet$Images();
        if (ImagesList != null && ImagesList.size() == ImagesOsList.size()) {
            int objectCount = ImagesList.size();
            for (int i = 0; i < objectCount; i++) {
                MediaMetaDetail ImagesItem = ImagesList.get(i);
                Long cacheItemIndexImages = cache.get(ImagesItem);
                if (cacheItemIndexImages == null) {
                    cacheItemIndexImages = com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.insertOrUpdate(realm, ImagesItem, cache);
                }
                ImagesOsList.setRow(i, cacheItemIndexImages);
            }
        } else {
            ImagesOsList.removeAll();
            if (ImagesList != null) {
                for (MediaMetaDetail ImagesItem : ImagesList) {
                    Long cacheItemIndexImages = cache.get(ImagesItem);
                    if (cacheItemIndexImages == null) {
                        cacheItemIndexImages = com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.insertOrUpdate(realm, ImagesItem, cache);
                    }
                    ImagesOsList.addRow(cacheItemIndexImages);
                }
            }
        }

        OsList DocumentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.DocumentsColKey);
        RealmList<MediaMetaDetail> DocumentsList = objProxy.realmGet$Documents();
        if (DocumentsList != null && DocumentsList.size() == DocumentsOsList.size()) {
            int objectCount = DocumentsList.size();
            for (int i = 0; i < objectCount; i++) {
                MediaMetaDetail DocumentsItem = DocumentsList.get(i);
                Long cacheItemIndexDocuments = cache.get(DocumentsItem);
                if (cacheItemIndexDocuments == null) {
                    cacheItemIndexDocuments = com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.insertOrUpdate(realm, DocumentsItem, cache);
                }
                DocumentsOsList.setRow(i, cacheItemIndexDocuments);
            }
        } else {
            DocumentsOsList.removeAll();
            if (DocumentsList != null) {
                for (MediaMetaDetail DocumentsItem : DocumentsList) {
                    Long cacheItemIndexDocuments = cache.get(DocumentsItem);
                    if (cacheItemIndexDocuments == null) {
                        cacheItemIndexDocuments = com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.insertOrUpdate(realm, DocumentsItem, cache);
                    }
                    DocumentsOsList.addRow(cacheItemIndexDocuments);
                }
            }
        }

        // SMMasters elements are merged through SMDataListMetaData's insertOrUpdate, the only list
        // whose elements come from the other model package.
        OsList SMMastersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.SMMastersColKey);
        RealmList<SMDataListMetaData> SMMastersList = objProxy.realmGet$SMMasters();
        if (SMMastersList != null && SMMastersList.size() == SMMastersOsList.size()) {
            int objectCount = SMMastersList.size();
            for (int i = 0; i < objectCount; i++) {
                SMDataListMetaData SMMastersItem = SMMastersList.get(i);
                Long cacheItemIndexSMMasters = cache.get(SMMastersItem);
                if (cacheItemIndexSMMasters == null) {
                    cacheItemIndexSMMasters = com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.insertOrUpdate(realm, SMMastersItem, cache);
                }
                SMMastersOsList.setRow(i, cacheItemIndexSMMasters);
            }
        } else {
            SMMastersOsList.removeAll();
            if (SMMastersList != null) {
                for (SMDataListMetaData SMMastersItem : SMMastersList) {
                    Long cacheItemIndexSMMasters = cache.get(SMMastersItem);
                    if (cacheItemIndexSMMasters == null) {
                        cacheItemIndexSMMasters = com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.insertOrUpdate(realm, SMMastersItem, cache);
                    }
                    SMMastersOsList.addRow(cacheItemIndexSMMasters);
                }
            }
        }
        // Returns the key of the row that now holds the object's values, whether it was found or
        // created.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Lookups are shared across the loop, then each object is merged
     * with the same column and list rules as the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ProjectMetaDetailModel.class);
        long tableNativePtr = table.getNativePtr();
        ProjectMetaDetailModelColumnInfo columnInfo = (ProjectMetaDetailModelColumnInfo) realm.getSchema().getColumnInfo(ProjectMetaDetailModel.class);
        long pkColumnKey = columnInfo.IdColKey;
        ProjectMetaDetailModel object = null;
        while (objects.hasNext()) {
            object = (ProjectMetaDetailModel) objects.next();
            // An object already cached is skipped, so a repeated element in the iterator is
            // written once, with the values it had on its first visit.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy aObject = (RealmObjectProxy) object;
                if (aObject.realmGet$proxyState().getRealm$realm() != null
                        && aObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this file only contributes its key; its columns are not
                    // rewritten.
                    cache.put(object, aObject.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface) object;
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = objProxy.realmGet$Id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$Id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // Creates a row only when the Id is absent. An existing row is reused and fully
                // overwritten below.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$Id());
            }
            cache.put(object, rowIndex);
            String realmGet$Name = objProxy.realmGet$Name();
            if (realmGet$Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.NameColKey, rowIndex, false);
            }
            String realmGet$Description = objProxy.realmGet$Description();
            if (realmGet$Description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, false);
            }
            String realmGet$ModifiedDate = objProxy.realmGet$ModifiedDate();
            if (realmGet$ModifiedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ModifiedDateColKey, rowIndex, realmGet$ModifiedDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ModifiedDateColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.IsLiveVersionColKey, rowIndex, objProxy.realmGet$IsLiveVersion(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.IsTimeBasedColKey, rowIndex, objProxy.realmGet$IsTimeBased(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.HasRulesColKey, rowIndex, objProxy.realmGet$HasRules(), false);
            String realmGet$Icon = objProxy.realmGet$Icon();
            if (realmGet$Icon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.IconColKey, rowIndex, realmGet$Icon, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.IconColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ObjectXmlCompleteColKey, rowIndex, objProxy.realmGet$ObjectXmlComplete(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.RulesXmlCompleteColKey, rowIndex, objProxy.realmGet$RulesXmlComplete(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.AliasFiltersXmlCompleteColKey, rowIndex, objProxy.realmGet$AliasFiltersXmlComplete(), false);

            // List rewriting follows the single-object rule: same size means in-place setRow,
            // otherwise removeAll and append, and null ends empty.
            OsList DataListsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.DataListsColKey);
            RealmList<DataListMetaDetail> DataListsList = objProxy.realmGet$DataLists();
            if (DataListsList != null && DataListsList.size() == DataListsOsList.size()) {
                int objectCount = DataListsList.size();
                for (int i = 0; i < objectCount; i++) {
                    DataListMetaDetail DataListsItem = DataListsList.get(i);
                    Long cacheItemIndexDataLists = cache.get(DataListsItem);
                    if (cacheItemIndexDataLists == null) {
                        cacheItemIndexDataLists = com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.insertOrUpdate(realm, DataListsItem, cache);
                    }
                    DataListsOsList.setRow(i, cacheItemIndexDataLists);
                }
            } else {
                DataListsOsList.removeAll();
                if (DataListsList != null) {
                    for (DataListMetaDetail DataListsItem : DataListsList) {
                        Long cacheItemIndexDataLists = cache.get(DataListsItem);
                        if (cacheItemIndexDataLists == null) {
                            cacheItemIndexDataLists = com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.insertOrUpdate(realm, DataListsItem, cache);
                        }
                        DataListsOsList.addRow(cacheItemIndexDataLists);
                    }
                }
            }

            OsList ImagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ImagesColKey);
            RealmList<MediaMetaDetail> ImagesList = objProxy.realmGet$Images();
            if (ImagesList != null && ImagesList.size() == ImagesOsList.size()) {
                int objectCount = ImagesList.size();
                for (int i = 0; i < objectCount; i++) {
                    MediaMetaDetail ImagesItem = ImagesList.get(i);
                    Long cacheItemIndexImages = cache.get(ImagesItem);
                    if (cacheItemIndexImages == null) {
                        cacheItemIndexImages = com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.insertOrUpdate(realm, ImagesItem, cache);
                    }
                    ImagesOsList.setRow(i, cacheItemIndexImages);
                }
            } else {
                ImagesOsList.removeAll();
                if (ImagesList != null) {
                    for (MediaMetaDetail ImagesItem : ImagesList) {
                        Long cacheItemIndexImages = cache.get(ImagesItem);
                        if (cacheItemIndexImages == null) {
                            cacheItemIndexImages = com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.insertOrUpdate(realm, ImagesItem, cache);
                        }
                        ImagesOsList.addRow(cacheItemIndexImages);
                    }
                }
            }

            OsList DocumentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.DocumentsColKey);
            RealmList<MediaMetaDetail> DocumentsList = objProxy.realmGet$Documents();
            if (DocumentsList != null && DocumentsList.size() == DocumentsOsList.size()) {
                int objectCount = DocumentsList.size();
                for (int i = 0; i < objectCount; i++) {
                    MediaMetaDetail DocumentsItem = DocumentsList.get(i);
                    Long cacheItemIndexDocuments = cache.get(DocumentsItem);
                    if (cacheItemIndexDocuments == null) {
                        cacheItemIndexDocuments = com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.insertOrUpdate(realm, DocumentsItem, cache);
                    }
                    DocumentsOsList.setRow(i, cacheItemIndexDocuments);
                }
            } else {
                DocumentsOsList.removeAll();
                if (DocumentsList != null) {
                    for (MediaMetaDetail DocumentsItem : DocumentsList) {
                        Long cacheItemIndexDocuments = cache.get(DocumentsItem);
                        if (cacheItemIndexDocuments == null) {
                            cacheItemIndexDocuments = com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.insertOrUpdate(realm, DocumentsItem, cache);
                        }
                        DocumentsOsList.addRow(cacheItemIndexDocuments);
                    }
                }
            }

            OsList SMMastersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.SMMastersColKey);
            RealmList<SMDataListMetaData> SMMastersList = objProxy.realmGet$SMMasters();
            if (SMMastersList != null && SMMastersList.size() == SMMastersOsList.size()) {
                int objectCount = SMMastersList.size();
                for (int i = 0; i < objectCount; i++) {
                    SMDataListMetaData SMMastersItem = SMMastersList.get(i);
                    Long cacheItemIndexSMMasters = cache.get(SMMastersItem);
                    if (cacheItemIndexSMMasters == null) {
                        cacheItemIndexSMMasters = com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.insertOrUpdate(realm, SMMastersItem, cache);
                    }
                    SMMastersOsList.setRow(i, cacheItemIndexSMMasters);
                }
            } else {
                SMMastersOsList.removeAll();
                if (SMMastersList != null) {
                    for (SMDataListMetaData SMMastersItem : SMMastersList) {
                        Long cacheItemIndexSMMasters = cache.get(SMMastersItem);
                        if (cacheItemIndexSMMasters == null) {
                            cacheItemIndexSMMasters = com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.insertOrUpdate(realm, SMMastersItem, cache);
                        }
                        SMMastersOsList.addRow(cacheItemIndexSMMasters);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object. Scalars are always copied, and lists are
     * copied only while currentDepth is below maxDepth. The cache stores each copy with the
     * smallest depth at which it was reached, so shared objects map to one copy. Example with
     * maxDepth 1: the root at depth 0 gets its lists filled, each child is copied at depth 1, and
     * at that depth this method would set lists to null.
     */
    public static ProjectMetaDetailModel createDetachedCopy(ProjectMetaDetailModel realmObject,
            int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null reference such as a null list element, the result is
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProjectMetaDetailModel unmanagedObject;
        // First visit: a new unmanaged object is registered before its fields are copied, so a
        // cycle leading back here returns it instead of recursing forever.
        if (cachedObject == null) {
            unmanagedObject = new ProjectMetaDetailModel();
            // Reference the Unmanaged Object in the cache so it can be reused in subsequent callbacks
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the Unmanaged Object and update it with the cached changes
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or shallower, so its lists already go at least as
                // deep as this visit would; it is reused as is.
                return (ProjectMetaDetailModel) cachedObject.object;
            }
            // Seen before only at a greater depth: the same unmanaged object is refilled from this
            // shallower depth, so its lists can reach further. Example: reached first at depth 2
            // and now at depth 1 with maxDepth 2, its lists are now copied.
            unmanagedObject = (ProjectMetaDetailModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface unmanagedCopy = (com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface) unmanagedObject;
        com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface realmSource = (com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of Id
        unmanagedCopy.realmSet$Id(realmSource.realmGet$Id());

        // Deep copy of Name
        unmanagedCopy.realmSet$Name(realmSource.realmGet$Name());

        // Deep copy of Description
        unmanagedCopy.realmSet$Description(realmSource.realmGet$Description());

        // Deep copy of ModifiedDate
        unmanagedCopy.realmSet$ModifiedDate(realmSource.realmGet$ModifiedDate());

        // Deep copy of IsLiveVersion
        unmanagedCopy.realmSet$IsLiveVersion(realmSource.realmGet$IsLiveVersion());

        // Deep copy of IsTimeBased
        unmanagedCopy.realmSet$IsTimeBased(realmSource.realmGet$IsTimeBased());

        // Deep copy of HasRules
        unmanagedCopy.realmSet$HasRules(realmSource.realmGet$HasRules());

        // Deep copy of Icon
        unmanagedCopy.realmSet$Icon(realmSource.realmGet$Icon());

        // Deep copy of ObjectXmlComplete
        unmanagedCopy.realmSet$ObjectXmlComplete(realmSource.realmGet$ObjectXmlComplete());

        // Deep copy of RulesXmlComplete
        unmanagedCopy.realmSet$RulesXmlComplete(realmSource.realmGet$RulesXmlComplete());

        // Deep copy of AliasFiltersXmlComplete
        unmanagedCopy.realmSet$AliasFiltersXmlComplete(realmSource.realmGet$AliasFiltersXmlComplete());

        // Deep copy of DataLists
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list, so a reader
            // can tell a cut-off list from an empty one.
            unmanagedCopy.realmSet$DataLists(null);
        } else {
            RealmList<DataListMetaDetail> managedDataListsList = realmSource.realmGet$DataLists();
            RealmList<DataListMetaDetail> unmanagedDataListsList = new RealmList<DataListMetaDetail>();
            // The new list is attached before it is filled; children are added to it as they are
            // copied, at currentDepth + 1.
            unmanagedCopy.realmSet$DataLists(unmanagedDataListsList);
            int nextDepth = currentDepth + 1;
            int size = managedDataListsList.size();
            for (int i = 0; i < size; i++) {
                DataListMetaDetail item = com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.createDetachedCopy(managedDataListsList.get(i), nextDepth, maxDepth, cache);
                unmanagedDataListsList.add(item);
            }
        }

        // Deep copy of Images
        if (currentDepth == maxDepth) {
            // Images follows the DataLists depth rule; its elements are detached through
            // MediaMetaDetail's own method.
            unmanagedCopy.realmSet$Images(null);
        } else {
            RealmList<MediaMetaDetail> managedImagesList = realmSource.realmGet$Images();
            RealmList<MediaMetaDetail> unmanagedImagesList = new RealmList<MediaMetaDetail>();
            unmanagedCopy.realmSet$Images(unmanagedImagesList);
            int nextDepth = currentDepth + 1;
            int size = managedImagesList.size();
            for (int i = 0; i < size; i++) {
                MediaMetaDetail item = com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.createDetachedCopy(managedImagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedImagesList.add(item);
            }
        }

        // Deep copy of Documents
        if (currentDepth == maxDepth) {
            // Documents is cut off at the same depth as the other lists.
            unmanagedCopy.realmSet$Documents(null);
        } else {
            RealmList<MediaMetaDetail> managedDocumentsList = realmSource.realmGet$Documents();
            RealmList<MediaMetaDetail> unmanagedDocumentsList = new RealmList<MediaMetaDetail>();
            unmanagedCopy.realmSet$Documents(unmanagedDocumentsList);
            int nextDepth = currentDepth + 1;
            int size = managedDocumentsList.size();
            for (int i = 0; i < size; i++) {
                MediaMetaDetail item = com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.createDetachedCopy(managedDocumentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedDocumentsList.add(item);
            }
        }

        // Deep copy of SMMasters
        if (currentDepth == maxDepth) {
            // SMMasters elements come from the SMDataListMetaData detach method and share the same
            // cache, so an object reached through several lists is copied once.
            unmanagedCopy.realmSet$SMMasters(null);
        } else {
            RealmList<SMDataListMetaData> managedSMMastersList = realmSource.realmGet$SMMasters();
            RealmList<SMDataListMetaData> unmanagedSMMastersList = new RealmList<SMDataListMetaData>();
            unmanagedCopy.realmSet$SMMasters(unmanagedSMMastersList);
            int nextDepth = currentDepth + 1;
            int size = managedSMMastersList.size();
            for (int i = 0; i < size; i++) {
                SMDataListMetaData item = com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.createDetachedCopy(managedSMMastersList.get(i), nextDepth, maxDepth, cache);
                unmanagedSMMastersList.add(item);
            }
        }

        // Returns the copy, which may also have been reached through a cycle during the calls
        // above.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject. Every scalar, including the
     * unchanged Id, goes into an OsObjectBuilder, each list is rebuilt as a list of managed items,
     * and updateExistingTopLevelObject applies it all in one step. Returns the managed realmObject
     * passed in, not newObject.
     */
    static ProjectMetaDetailModel update(Realm realm,
            ProjectMetaDetailModelColumnInfo columnInfo, ProjectMetaDetailModel realmObject,
            ProjectMetaDetailModel newObject, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface realmObjectTarget = (com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface) realmObject;
        com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface) newObject;
        Table table = realm.getTable(ProjectMetaDetailModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Id is written again with the source value, which equals the row's key because
        // copyOrUpdate found the row by this Id.
        builder.addInteger(columnInfo.IdColKey, realmObjectSource.realmGet$Id());
        builder.addString(columnInfo.NameColKey, realmObjectSource.realmGet$Name());
        builder.addString(columnInfo.DescriptionColKey, realmObjectSource.realmGet$Description());
        builder.addString(columnInfo.ModifiedDateColKey, realmObjectSource.realmGet$ModifiedDate());
        builder.addBoolean(columnInfo.IsLiveVersionColKey, realmObjectSource.realmGet$IsLiveVersion());
        builder.addBoolean(columnInfo.IsTimeBasedColKey, realmObjectSource.realmGet$IsTimeBased());
        builder.addBoolean(columnInfo.HasRulesColKey, realmObjectSource.realmGet$HasRules());
        builder.addString(columnInfo.IconColKey, realmObjectSource.realmGet$Icon());
        builder.addBoolean(columnInfo.ObjectXmlCompleteColKey, realmObjectSource.realmGet$ObjectXmlComplete());
        builder.addBoolean(columnInfo.RulesXmlCompleteColKey, realmObjectSource.realmGet$RulesXmlComplete());
        builder.addBoolean(columnInfo.AliasFiltersXmlCompleteColKey, realmObjectSource.realmGet$AliasFiltersXmlComplete());

        // Items are reused from the cache or merged with copyOrUpdate, with update forced to true,
        // so existing child rows are overwritten as well. A null source list writes an empty list,
        // which removes every existing link.
        RealmList<DataListMetaDetail> DataListsList = realmObjectSource.realmGet$DataLists();
        if (DataListsList != null) {
            RealmList<DataListMetaDetail> DataListsManagedCopy = new RealmList<DataListMetaDetail>();
            for (int i = 0; i < DataListsList.size(); i++) {
                DataListMetaDetail DataListsItem = DataListsList.get(i);
                DataListMetaDetail cacheDataLists = (DataListMetaDetail) cache.get(DataListsItem);
                if (cacheDataLists != null) {
                    DataListsManagedCopy.add(cacheDataLists);
                } else {
                    DataListsManagedCopy.add(com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.DataListMetaDetailColumnInfo) realm.getSchema().getColumnInfo(DataListMetaDetail.class), DataListsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.DataListsColKey, DataListsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.DataListsColKey, new RealmList<DataListMetaDetail>());
        }

        // Images is rebuilt the same way; whatever the list held before is replaced entirely.
        RealmList<MediaMetaDetail> ImagesList = realmObjectSource.realmGet$Images();
        if (ImagesList != null) {
            RealmList<MediaMetaDetail> ImagesManagedCopy = new RealmList<MediaMetaDetail>();
            for (int i = 0; i < ImagesList.size(); i++) {
                MediaMetaDetail ImagesItem = ImagesList.get(i);
                MediaMetaDetail cacheImages = (MediaMetaDetail) cache.get(ImagesItem);
                if (cacheImages != null) {
                    ImagesManagedCopy.add(cacheImages);
                } else {
                    ImagesManagedCopy.add(com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.MediaMetaDetailColumnInfo) realm.getSchema().getColumnInfo(MediaMetaDetail.class), ImagesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.ImagesColKey, ImagesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.ImagesColKey, new RealmList<MediaMetaDetail>());
        }

        // Documents is replaced as a whole: the new list is the source's items in order, each made
        // managed first.
        RealmList<MediaMetaDetail> DocumentsList = realmObjectSource.realmGet$Documents();
        if (DocumentsList != null) {
            RealmList<MediaMetaDetail> DocumentsManagedCopy = new RealmList<MediaMetaDetail>();
            for (int i = 0; i < DocumentsList.size(); i++) {
                MediaMetaDetail DocumentsItem = DocumentsList.get(i);
                MediaMetaDetail cacheDocuments = (MediaMetaDetail) cache.get(DocumentsItem);
                if (cacheDocuments != null) {
                    DocumentsManagedCopy.add(cacheDocuments);
                } else {
                    DocumentsManagedCopy.add(com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.MediaMetaDetailColumnInfo) realm.getSchema().getColumnInfo(MediaMetaDetail.class), DocumentsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.DocumentsColKey, DocumentsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.DocumentsColKey, new RealmList<MediaMetaDetail>());
        }

        // SMMasters is replaced the same way. After this the builder holds all 15 columns.
        RealmList<SMDataListMetaData> SMMastersList = realmObjectSource.realmGet$SMMasters();
        if (SMMastersList != null) {
            RealmList<SMDataListMetaData> SMMastersManagedCopy = new RealmList<SMDataListMetaData>();
            for (int i = 0; i < SMMastersList.size(); i++) {
                SMDataListMetaData SMMastersItem = SMMastersList.get(i);
                SMDataListMetaData cacheSMMasters = (SMDataListMetaData) cache.get(SMMastersItem);
                if (cacheSMMasters != null) {
                    SMMastersManagedCopy.add(cacheSMMasters);
                } else {
                    SMMastersManagedCopy.add(com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.SMDataListMetaDataColumnInfo) realm.getSchema().getColumnInfo(SMDataListMetaData.class), SMMastersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.SMMastersColKey, SMMastersManagedCopy);
        } else {
            builder.addObjectList(columnInfo.SMMastersColKey, new RealmList<SMDataListMetaData>());
        }

        // Applies the collected values to the row whose primary key matches Id. No new row is
        // created here.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Gives one brace-delimited entry per field inside proxy[...]. Null strings print as null, and
     * lists show only their element type and size. Example:
     * {Id:7},{Name:null},...,{DataLists:RealmList<DataListMetaDetail>[2]}. An invalid object
     * returns a fixed text before any accessor could fail.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProjectMetaDetailModel = proxy[");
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
        stringBuilder.append("{ModifiedDate:");
        stringBuilder.append(realmGet$ModifiedDate() != null ? realmGet$ModifiedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IsLiveVersion:");
        stringBuilder.append(realmGet$IsLiveVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IsTimeBased:");
        stringBuilder.append(realmGet$IsTimeBased());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{HasRules:");
        stringBuilder.append(realmGet$HasRules());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Icon:");
        stringBuilder.append(realmGet$Icon() != null ? realmGet$Icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ObjectXmlComplete:");
        stringBuilder.append(realmGet$ObjectXmlComplete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RulesXmlComplete:");
        stringBuilder.append(realmGet$RulesXmlComplete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AliasFiltersXmlComplete:");
        stringBuilder.append(realmGet$AliasFiltersXmlComplete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DataLists:");
        stringBuilder.append("RealmList<DataListMetaDetail>[").append(realmGet$DataLists().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Images:");
        stringBuilder.append("RealmList<MediaMetaDetail>[").append(realmGet$Images().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Documents:");
        stringBuilder.append("RealmList<MediaMetaDetail>[").append(realmGet$Documents().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SMMasters:");
        stringBuilder.append("RealmList<SMDataListMetaData>[").append(realmGet$SMMasters().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm file path, the table name and the object key with the usual 17/31 scheme.
     * The 64-bit key is folded by XOR of its halves, so key 5 contributes 5. Version and frozen
     * state are left out, so objects that are equal by equals below still share a hash.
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
     * Two proxies are equal only when they share the file path, the frozen state, the realm
     * version, the table and the object key. Example: the same row read from a live realm and from
     * a frozen realm is not equal, and neither is the same row seen at two different versions.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy aProjectMetaDetailModel = (com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy)o;

        BaseRealm otherRealm = aProjectMetaDetailModel.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs keeps objects from different snapshots of the same file from being
        // treated as equal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProjectMetaDetailModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: same table and the same object key mean the same row.
        if (proxyState.getRow$realm().getObjectKey() != aProjectMetaDetailModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
