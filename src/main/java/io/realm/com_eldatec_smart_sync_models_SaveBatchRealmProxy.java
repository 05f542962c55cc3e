/*
 * Maps the SaveBatch model onto a Realm table of 17 columns and gives managed SaveBatch objects
 * their field access: every realmGet$ and realmSet$ method reads or writes the row held in
 * proxyState, using column keys kept in SaveBatchColumnInfo. The static methods move data into
 * that table by four routes: JSON objects, JSON streams, copying unmanaged object graphs
 * (copyOrUpdate, then copy or update), and direct native row writes (insert, insertOrUpdate).
 * createDetachedCopy moves data back out into plain objects, down to a given depth. BatchName is
 * the primary key: each route looks rows up by it, and the proxy refuses to change it once built.
 * Linked Image, Answer, AnswerDetail, Container, AnswerLocation and SaveBatchUserDetails objects
 * are handed to their own proxies' matching methods, with one identity cache shared through each
 * call tree.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.sync.models.Answer;
import com.eldatec.smart.sync.models.AnswerDetail;
import com.eldatec.smart.sync.models.AnswerLocation;
import com.eldatec.smart.sync.models.Container;
import com.eldatec.smart.sync.models.Image;
import com.eldatec.smart.sync.models.SaveBatch;
import com.eldatec.smart.sync.models.SaveBatchUserDetails;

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
 * Subclasses SaveBatch so a managed object can be used wherever a SaveBatch is expected. The
 * accessors in this class never read or write SaveBatch's own fields. They always go through the
 * realm row, so what a managed instance reports is what is stored in the table, not what the
 * inherited fields hold.
 */
@SuppressWarnings("all")
public class com_eldatec_smart_sync_models_SaveBatchRealmProxy extends SaveBatch implements RealmObjectProxy, com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface {

    /**
     * Holds the table column key of each of the 17 persisted SaveBatch properties, resolved once
     * from a schema. The accessors and the static writers address cells by these keys instead of
     * looking properties up by name on each access. One info object is shared by every proxy that
     * the object context hands it to.
     */
    static final class SaveBatchColumnInfo extends ColumnInfo {
        /**
         * Each key is the value returned by addColumnDetails for the property of the same name. It
         * changes only when copy(src, dst) overwrites it from another info.
         */
        long BatchNameColKey;
        long ProjectIdColKey;
        long StatusColKey;
        long DatabaseNameColKey;
        long ImagesColKey;
        long AnswersColKey;
        long AnswerDetailsColKey;
        long ContainersColKey;
        long AnswerLocationColKey;
        long SyncLocationIdColKey;
        long UserDetailsColKey;
        long ProjectVersionColKey;
        long UploadDateTimeColKey;
        long IsTimeBasedProjectColKey;
        long SaveDateColKey;
        long StoreCodeColKey;
        long IsMasterQuestionBatchColKey;

        /**
         * The 17 passed to the base constructor matches the number of addColumnDetails calls below
         * and the property count given to the schema builder in createExpectedObjectSchemaInfo. A
         * property added to one of these places needs the other two updated with it.
         */
        SaveBatchColumnInfo(OsSchemaInfo schemaInfo) {
            super(17);
            // Looks the class up by its internal name "SaveBatch". This is the same string used by
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper, so all of
            // them refer to one table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SaveBatch");
            // addColumnDetails receives the Java field name and the stored property name, which
            // are identical for every property here, and returns the column key that the accessors
            // later use for that field.
            this.BatchNameColKey = addColumnDetails("BatchName", "BatchName", objectSchemaInfo);
            this.ProjectIdColKey = addColumnDetails("ProjectId", "ProjectId", objectSchemaInfo);
            this.StatusColKey = addColumnDetails("Status", "Status", objectSchemaInfo);
            this.DatabaseNameColKey = addColumnDetails("DatabaseName", "DatabaseName", objectSchemaInfo);
            this.ImagesColKey = addColumnDetails("Images", "Images", objectSchemaInfo);
            this.AnswersColKey = addColumnDetails("Answers", "Answers", objectSchemaInfo);
            this.AnswerDetailsColKey = addColumnDetails("AnswerDetails", "AnswerDetails", objectSchemaInfo);
            this.ContainersColKey = addColumnDetails("Containers", "Containers", objectSchemaInfo);
            this.AnswerLocationColKey = addColumnDetails("AnswerLocation", "AnswerLocation", objectSchemaInfo);
            this.SyncLocationIdColKey = addColumnDetails("SyncLocationId", "SyncLocationId", objectSchemaInfo);
            this.UserDetailsColKey = addColumnDetails("UserDetails", "UserDetails", objectSchemaInfo);
            this.ProjectVersionColKey = addColumnDetails("ProjectVersion", "ProjectVersion", objectSchemaInfo);
            this.UploadDateTimeColKey = addColumnDetails("UploadDateTime", "UploadDateTime", objectSchemaInfo);
            this.IsTimeBasedProjectColKey = addColumnDetails("IsTimeBasedProject", "IsTimeBasedProject", objectSchemaInfo);
            this.SaveDateColKey = addColumnDetails("SaveDate", "SaveDate", objectSchemaInfo);
            this.StoreCodeColKey = addColumnDetails("StoreCode", "StoreCode", objectSchemaInfo);
            this.IsMasterQuestionBatchColKey = addColumnDetails("IsMasterQuestionBatch", "IsMasterQuestionBatch", objectSchemaInfo);
        }

        /**
         * Copy constructor. The base constructor copies the base class state with the mutability
         * the caller chose. copy(src, this) then carries over the 17 subclass key fields, which
         * the base class has no knowledge of.
         */
        SaveBatchColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Called through the base class to duplicate this info. It delegates to the copy
         * constructor so that the SaveBatch-specific keys come along with the base state.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SaveBatchColumnInfo(this, mutable);
        }

        /**
         * Copies the key fields one to one. Both casts assume the two infos are
         * SaveBatchColumnInfo, so passing another ColumnInfo subclass throws ClassCastException. A
         * key field added to the class needs a line here, or copies will lack it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SaveBatchColumnInfo src = (SaveBatchColumnInfo) rawSrc;
            final SaveBatchColumnInfo dst = (SaveBatchColumnInfo) rawDst;
            dst.BatchNameColKey = src.BatchNameColKey;
            dst.ProjectIdColKey = src.ProjectIdColKey;
            dst.StatusColKey = src.StatusColKey;
            dst.DatabaseNameColKey = src.DatabaseNameColKey;
            dst.ImagesColKey = src.ImagesColKey;
            dst.AnswersColKey = src.AnswersColKey;
            dst.AnswerDetailsColKey = src.AnswerDetailsColKey;
            dst.ContainersColKey = src.ContainersColKey;
            dst.AnswerLocationColKey = src.AnswerLocationColKey;
            dst.SyncLocationIdColKey = src.SyncLocationIdColKey;
            dst.UserDetailsColKey = src.UserDetailsColKey;
            dst.ProjectVersionColKey = src.ProjectVersionColKey;
            dst.UploadDateTimeColKey = src.UploadDateTimeColKey;
            dst.IsTimeBasedProjectColKey = src.IsTimeBasedProjectColKey;
            dst.SaveDateColKey = src.SaveDateColKey;
            dst.StoreCodeColKey = src.StoreCodeColKey;
            dst.IsMasterQuestionBatchColKey = src.IsMasterQuestionBatchColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo.
     * getExpectedObjectSchemaInfo therefore returns the same schema object to every caller instead
     * of rebuilding it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the realm this proxy belongs to, taken from the object context when the proxy
     * is injected. Every accessor reads its column key from this field.
     */
    private SaveBatchColumnInfo columnInfo;
    /**
     * Binds the proxy to its realm and row. It also carries the construction-time flags (whether
     * default values are accepted, and which fields are excluded) that the setters check while the
     * object is still under construction.
     */
    private ProxyState<SaveBatch> proxyState;
    /**
     * Lazily created wrapper over the row's Images link list. realmGet$Images builds it on first
     * use and returns the same instance afterwards, so callers holding the list see later changes
     * to the column.
     */
    private RealmList<Image> ImagesRealmList;
    /**
     * Cached wrapper for the Answers list, created and reused the same way as ImagesRealmList.
     */
    private RealmList<Answer> AnswersRealmList;
    /**
     * Cached wrapper for the AnswerDetails list, created on first read by realmGet$AnswerDetails.
     */
    private RealmList<AnswerDetail> AnswerDetailsRealmList;
    /**
     * Cached wrapper for the Containers list, created on first read by realmGet$Containers.
     */
    private RealmList<Container> ContainersRealmList;

    /**
     * Only marks construction as finished. proxyState is assigned nowhere but
     * realm$injectObjectContext, so that method must already have run, with the thread-local
     * context set, before this body executes. The callers in this class set the context, construct
     * the proxy and clear the context, in that order. Until this line runs, every setter takes its
     * under-construction path.
     */
    com_eldatec_smart_sync_models_SaveBatchRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info and the two construction flags from the thread-local object
     * context into a new ProxyState. The early return makes this run at most once per proxy, so a
     * later call cannot rebind the proxy to a different row. The context must be set on this
     * thread beforehand, otherwise the values read here do not belong to this object.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SaveBatchColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SaveBatch>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first calls checkIfValid on the realm, which throws when the realm is closed or
     * used from another thread. It then reads the cell by its column key. The cast is a no-op for
     * String, since getString already returns one.
     */
    @SuppressWarnings("cast")
    public String realmGet$BatchName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BatchNameColKey);
    }

    /**
     * Never writes the key. Rows receive their BatchName when they are created, through
     * createObjectInternal, createRowWithPrimaryKey or the builder in copy. During construction
     * this call is therefore a silent no-op. Once the proxy is built, it checks the realm and then
     * always throws RealmException, whatever the value.
     */
    public void realmSet$BatchName(String value) {
        // Primary Key
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'BatchName' cannot be changed after object was created.");
        }
    }

    /**
     * ProjectId is stored as a long column, and the getter narrows the value to int. The column is
     * required, so there is no null check, unlike realmGet$SyncLocationId.
     */
    @SuppressWarnings("cast")
    public int realmGet$ProjectId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ProjectIdColKey);
    }

    /**
     * Has two paths. While the proxy is under construction, the value counts as a default: it is
     * dropped entirely when the context refused default values, and otherwise it is written
     * through the table. After construction, the setter checks the realm and writes the row
     * directly, which Realm allows only inside a write transaction.
     */
    public void realmSet$ProjectId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The table-level setter takes the object key explicitly. The trailing true marks the
            // write as a default-value write rather than an ordinary assignment.
            row.getTable().setLong(columnInfo.ProjectIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ProjectIdColKey, value);
    }

    /**
     * A nullable string column. getString returns null for an empty cell, so no separate isNull
     * check is needed here.
     */
    @SuppressWarnings("cast")
    public String realmGet$Status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StatusColKey);
    }

    /**
     * Status may be null. On both paths a null value is stored as a null cell through setNull, not
     * as a string, and a non-null value goes through setString.
     */
    public void realmSet$Status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * Reads the nullable DatabaseName column, performing the same validity check as every other
     * getter.
     */
    @SuppressWarnings("cast")
    public String realmGet$DatabaseName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DatabaseNameColKey);
    }

    /**
     * Same pattern as realmSet$Status: a default-value write while under construction, skipped
     * when defaults are refused, and a direct nullable write once the proxy is built.
     */
    public void realmSet$DatabaseName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DatabaseNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.DatabaseNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DatabaseNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.DatabaseNameColKey, value);
        }
    }

    /**
     * Returns a live list bound to the row's Images column, not a snapshot. The wrapper is created
     * on the first call and reused afterwards, so two calls return the same RealmList instance.
     * checkIfValid still runs on every call, even when the cached list is returned.
     */
    @SuppressWarnings("cast")
    public RealmList<Image> realmGet$Images() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (ImagesRealmList != null) {
            return ImagesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ImagesColKey);
            ImagesRealmList = new RealmList<Image>(Image.class, osList, proxyState.getRealm$realm());
            return ImagesRealmList;
        }
    }

    /**
     * Replaces the contents of the row's Images column with the given list. During construction it
     * returns early when defaults are refused, or when "Images" is among the excluded fields.
     * createOrUpdateUsingJsonObject uses that exclusion so the JSON array is the only source of
     * items.
     */
    public void realmSet$Images(RealmList<Image> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Images")) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // Only an unmanaged list is rebuilt. Null items and already managed items are kept
                // as they are. Unmanaged Image items are stored through copyToRealmOrUpdate,
                // whereas the three other list setters use copyToRealm.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Image> original = value;
                value = new RealmList<Image>();

                for (Image item : original) {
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
        // objects is the number of incoming items. A null list counts as zero, so null leads to
        // removeAll followed by the early return, leaving the stored list empty.
        int objects = (value == null) ? 0 : value.size();
        // For example, if the stored list has 3 links and value has 3 items, indexes 0 to 2 are
        // overwritten in place. With 2 or 4 items, the stored list is emptied and refilled in
        // value's order.
        if ((value != null) && (objects == osList.size())) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input elements
            // are already in the model.
            for(int i=0; i < objects; i++) {
                Image linkedObject = value.get(i);
                // checkValidObject rejects any item that is not a valid managed object of this
                // realm. On the direct path, unmanaged items are not copied in first, so they fail
                // here, and any items before the failing one have already been written.
                proxyState.checkValidObject(linkedObject);
                // Stores only the object key of the linked row, so the list holds references to
                // existing rows, not copies of them.
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise, clearing the list and insert the new elements is the only possibility.
            osList.removeAll();
            // Reached after the list has been emptied. A null value stops here, which is how
            // realmSet$Images(null) clears the column.
            if (value == null) {
                return;
            }
            for(int i=0; i < objects; i++) {
                Image linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Live, cached view of the Answers column. It is built on first access, and checkIfValid runs
     * on every call.
     */
    @SuppressWarnings("cast")
    public RealmList<Answer> realmGet$Answers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (AnswersRealmList != null) {
            return AnswersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.AnswersColKey);
            AnswersRealmList = new RealmList<Answer>(Answer.class, osList, proxyState.getRealm$realm());
            return AnswersRealmList;
        }
    }

    /**
     * Same replacement logic as realmSet$Images, including the construction-time gates on default
     * values and on the excluded field "Answers". The one difference is that unmanaged Answer
     * items are added with copyToRealm rather than copyToRealmOrUpdate.
     */
    public void realmSet$Answers(RealmList<Answer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Answers")) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // Runs only during construction. An unmanaged incoming list is rebuilt into a new
                // list, so the caller's own list object is not modified.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Answer> original = value;
                value = new RealmList<Answer>();

                for (Answer item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.AnswersColKey);
        int objects = (value == null) ? 0 : value.size();
        // With equal lengths, elements are set by index. Otherwise the list is cleared and
        // refilled, so the result always matches value in length and order.
        if ((value != null) && (objects == osList.size())) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input elements
            // are already in the model.
            for(int i=0; i < objects; i++) {
                Answer linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise, clearing the list and insert the new elements is the only possibility.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for(int i=0; i < objects; i++) {
                Answer linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Live, cached view of the AnswerDetails column, created the first time it is read.
     */
    @SuppressWarnings("cast")
    public RealmList<AnswerDetail> realmGet$AnswerDetails() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (AnswerDetailsRealmList != null) {
            return AnswerDetailsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.AnswerDetailsColKey);
            AnswerDetailsRealmList = new RealmList<AnswerDetail>(AnswerDetail.class, osList, proxyState.getRealm$realm());
            return AnswerDetailsRealmList;
        }
    }

    /**
     * Replaces the AnswerDetails links, following the same rules as realmSet$Answers: construction
     * gates on "AnswerDetails", copyToRealm for unmanaged items, and in-place setting for equal
     * lengths.
     */
    public void realmSet$AnswerDetails(RealmList<AnswerDetail> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("AnswerDetails")) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AnswerDetail> original = value;
                value = new RealmList<AnswerDetail>();

                for (AnswerDetail item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.AnswerDetailsColKey);
        int objects = (value == null) ? 0 : value.size();
        if ((value != null) && (objects == osList.size())) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input elements
            // are already in the model.
            for(int i=0; i < objects; i++) {
                AnswerDetail linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise, clearing the list and insert the new elements is the only possibility.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for(int i=0; i < objects; i++) {
                AnswerDetail linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Live, cached view of the Containers column, created the first time it is read.
     */
    @SuppressWarnings("cast")
    public RealmList<Container> realmGet$Containers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (ContainersRealmList != null) {
            return ContainersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ContainersColKey);
            ContainersRealmList = new RealmList<Container>(Container.class, osList, proxyState.getRealm$realm());
            return ContainersRealmList;
        }
    }

    /**
     * Replaces the Containers links, following the same rules as realmSet$Answers, with
     * "Containers" as the excluded-field name checked during construction.
     */
    public void realmSet$Containers(RealmList<Container> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Containers")) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Container> original = value;
                value = new RealmList<Container>();

                for (Container item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ContainersColKey);
        int objects = (value == null) ? 0 : value.size();
        if ((value != null) && (objects == osList.size())) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input elements
            // are already in the model.
            for(int i=0; i < objects; i++) {
                Container linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise, clearing the list and insert the new elements is the only possibility.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for(int i=0; i < objects; i++) {
                Container linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * A null link reads as null. Otherwise a proxy for the linked row is built through the realm,
     * with default values refused and no excluded fields. No cache is kept here, unlike the list
     * getters, so every call builds its proxy anew.
     */
    @SuppressWarnings("cast")
    public AnswerLocation realmGet$AnswerLocation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.AnswerLocationColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(AnswerLocation.class, proxyState.getRow$realm().getLink(columnInfo.AnswerLocationColKey), false, Collections.<String>emptyList());
    }

    /**
     * While the proxy is under construction, an unmanaged AnswerLocation is first copied into the
     * realm with copyToRealm, so that there is a row key to link to. After construction no copy is
     * made, and checkValidObject throws for an unmanaged value. A null value clears the link on
     * both paths.
     */
    public void realmSet$AnswerLocation(AnswerLocation value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("AnswerLocation")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.AnswerLocationColKey);
            } else {
                proxyState.checkValidObject(value);
                // The link is written through the table with the default-value flag, like the
                // scalar construction-time writes.
                row.getTable().setLink(columnInfo.AnswerLocationColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.AnswerLocationColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // A direct write after construction. It stores the linked row's object key in the
        // AnswerLocation column.
        proxyState.getRow$realm().setLink(columnInfo.AnswerLocationColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * SyncLocationId is a nullable integer column, so isNull is checked first. An empty cell then
     * comes back as null instead of going through getLong. A stored long is narrowed to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$SyncLocationId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.SyncLocationIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.SyncLocationIdColKey);
    }

    /**
     * Accepts null and writes it as a null cell on both paths. A non-null Integer is unboxed and
     * stored as a long.
     */
    public void realmSet$SyncLocationId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SyncLocationIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.SyncLocationIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SyncLocationIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.SyncLocationIdColKey, value);
        }
    }

    /**
     * Same as realmGet$AnswerLocation, but for the UserDetails link to SaveBatchUserDetails. It
     * returns null when the link is empty and builds a new proxy for the linked row otherwise.
     */
    @SuppressWarnings("cast")
    public SaveBatchUserDetails realmGet$UserDetails() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.UserDetailsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(SaveBatchUserDetails.class, proxyState.getRow$realm().getLink(columnInfo.UserDetailsColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$AnswerLocation. An unmanaged value is copied in only while the object
     * is under construction. After that it must already be a valid managed object, or
     * checkValidObject throws. A null value clears the link.
     */
    public void realmSet$UserDetails(SaveBatchUserDetails value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("UserDetails")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.UserDetailsColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.UserDetailsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.UserDetailsColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.UserDetailsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Reads the nullable ProjectVersion string, which the schema stores as a plain string with no
     * type conversion.
     */
    @SuppressWarnings("cast")
    public String realmGet$ProjectVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ProjectVersionColKey);
    }

    /**
     * Nullable string setter following the Status pattern. Under construction it performs a
     * default-value write, gated by acceptDefaultValue. Afterwards it writes directly, storing a
     * null value as a null cell.
     */
    public void realmSet$ProjectVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ProjectVersionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ProjectVersionColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ProjectVersionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ProjectVersionColKey, value);
        }
    }

    /**
     * Reads UploadDateTime as a plain nullable string. No date parsing takes place in this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$UploadDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.UploadDateTimeColKey);
    }

    /**
     * Nullable string setter following the same two-path pattern as realmSet$Status.
     */
    public void realmSet$UploadDateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UploadDateTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.UploadDateTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UploadDateTimeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.UploadDateTimeColKey, value);
        }
    }

    /**
     * A required boolean column. It always yields true or false, because the column cannot hold
     * null.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$IsTimeBasedProject() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.IsTimeBasedProjectColKey);
    }

    /**
     * Has no null branch because the parameter is a primitive boolean. The JSON routes reject a
     * JSON null for this field before a setter is ever called.
     */
    public void realmSet$IsTimeBasedProject(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.IsTimeBasedProjectColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.IsTimeBasedProjectColKey, value);
    }

    /**
     * Reads SaveDate as a plain nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$SaveDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SaveDateColKey);
    }

    /**
     * Nullable string setter following the same two-path pattern as realmSet$Status.
     */
    public void realmSet$SaveDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SaveDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.SaveDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SaveDateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.SaveDateColKey, value);
        }
    }

    /**
     * Reads the nullable StoreCode string.
     */
    @SuppressWarnings("cast")
    public String realmGet$StoreCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StoreCodeColKey);
    }

    /**
     * Nullable string setter following the same two-path pattern as realmSet$Status.
     */
    public void realmSet$StoreCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StoreCodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.StoreCodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StoreCodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.StoreCodeColKey, value);
        }
    }

    /**
     * The second required boolean column. It has no null state.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$IsMasterQuestionBatch() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.IsMasterQuestionBatchColKey);
    }

    /**
     * Same construction-time and direct-write paths as realmSet$IsTimeBasedProject.
     */
    public void realmSet$IsMasterQuestionBatch(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.IsMasterQuestionBatchColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.IsMasterQuestionBatchColKey, value);
    }

    /**
     * Declares the schema this class expects to find. For addPersistedProperty, the three flags
     * after the type mean primary key, indexed and required. BatchName is the nullable primary
     * key; ProjectId is indexed and required; both booleans are required; the other scalar
     * properties may be null. Lists and single links name their target class by its internal name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is told 17 persisted properties and 0 computed ones in advance. The 17
        // matches the calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SaveBatch", false, 17, 0);
        builder.addPersistedProperty("", "BatchName", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "ProjectId", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("", "Status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "DatabaseName", RealmFieldType.STRING, false, false, false);
        // LIST properties hold ordered links to rows of the named class. OBJECT properties, such
        // as the AnswerLocation property, hold a single link that may be empty.
        builder.addPersistedLinkProperty("", "Images", RealmFieldType.LIST, "Image");
        builder.addPersistedLinkProperty("", "Answers", RealmFieldType.LIST, "Answer");
        builder.addPersistedLinkProperty("", "AnswerDetails", RealmFieldType.LIST, "AnswerDetail");
        builder.addPersistedLinkProperty("", "Containers", RealmFieldType.LIST, "Container");
        builder.addPersistedLinkProperty("", "AnswerLocation", RealmFieldType.OBJECT, "AnswerLocation");
        builder.addPersistedProperty("", "SyncLocationId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("", "UserDetails", RealmFieldType.OBJECT, "SaveBatchUserDetails");
        builder.addPersistedProperty("", "ProjectVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "UploadDateTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "IsTimeBasedProject", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "SaveDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "StoreCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "IsMasterQuestionBatch", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built once when the class was initialised, never a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new SaveBatchColumnInfo, resolving every column key again against the given schema.
     */
    public static SaveBatchColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SaveBatchColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal class name, the same string used for the schema lookup and in
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "SaveBatch";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SaveBatch";
    }

    /**
     * Writes one JSON object into a managed SaveBatch and returns it. With update true, it first
     * looks for a row whose BatchName matches and wraps that row. Otherwise it creates a row keyed
     * by BatchName. It then applies each key present in the JSON through the proxy setters. Absent
     * keys leave their columns unchanged. A JSON null clears a nullable column but throws
     * IllegalArgumentException for ProjectId and both booleans. Like any Realm write, this must
     * run inside a write transaction.
     */
    @SuppressWarnings("cast")
    public static SaveBatch createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 6 matches the six list and link fields that may be added below.
        final List<String> excludeFields = new ArrayList<String>(6);
        SaveBatch obj = null;
        if (update) {
            Table table = realm.getTable(SaveBatch.class);
            SaveBatchColumnInfo columnInfo = (SaveBatchColumnInfo) realm.getSchema().getColumnInfo(SaveBatch.class);
            long pkColumnKey = columnInfo.BatchNameColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing. With update true, a JSON
            // object without BatchName therefore looks up the row whose key is null. If no such
            // row exists, the method falls through to creation and throws.
            if (json.isNull("BatchName")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("BatchName"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The existing row is wrapped with default values refused, so constructing the
                    // proxy writes nothing to it. The finally block clears the thread-local
                    // context even when construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SaveBatch.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_eldatec_smart_sync_models_SaveBatchRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. List and link fields present in the JSON
        // are excluded so their setters do nothing during construction, and the JSON values
        // written below are then the only ones applied.
        if (obj == null) {
            if (json.has("Images")) {
                excludeFields.add("Images");
            }
            if (json.has("Answers")) {
                excludeFields.add("Answers");
            }
            if (json.has("AnswerDetails")) {
                excludeFields.add("AnswerDetails");
            }
            if (json.has("Containers")) {
                excludeFields.add("Containers");
            }
            if (json.has("AnswerLocation")) {
                excludeFields.add("AnswerLocation");
            }
            if (json.has("UserDetails")) {
                excludeFields.add("UserDetails");
            }
            // Creation requires the key to be present. A present JSON null creates the row with a
            // null key. No lookup is made when update is false, so an existing key is left for
            // createObjectInternal to handle.
            if (json.has("BatchName")) {
                if (json.isNull("BatchName")) {
                    obj = (io.realm.com_eldatec_smart_sync_models_SaveBatchRealmProxy) realm.createObjectInternal(SaveBatch.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_eldatec_smart_sync_models_SaveBatchRealmProxy) realm.createObjectInternal(SaveBatch.class, json.getString("BatchName"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'BatchName'.");
            }
        }
        // From here on the object is fully constructed, so each setter below takes its
        // direct-write path and relies on the surrounding write transaction.
        final com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) obj;
        // ProjectId is required, so a JSON null is rejected rather than stored. getInt throws
        // JSONException when the value cannot be read as an int.
        if (json.has("ProjectId")) {
            if (json.isNull("ProjectId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ProjectId' to null.");
            } else {
                objProxy.realmSet$ProjectId((int) json.getInt("ProjectId"));
            }
        }
        if (json.has("Status")) {
            if (json.isNull("Status")) {
                objProxy.realmSet$Status(null);
            } else {
                objProxy.realmSet$Status((String) json.getString("Status"));
            }
        }
        if (json.has("DatabaseName")) {
            if (json.isNull("DatabaseName")) {
                objProxy.realmSet$DatabaseName(null);
            } else {
                objProxy.realmSet$DatabaseName((String) json.getString("DatabaseName"));
            }
        }
        // A JSON array replaces the list. The list is cleared first, then each element is written
        // by the Image proxy's JSON method with the same update flag and appended. For example, an
        // array of 2 objects leaves exactly those 2 Images, in array order.
        if (json.has("Images")) {
            if (json.isNull("Images")) {
                // A JSON null goes through realmSet$Images(null), which empties the stored list
                // instead of leaving it unchanged.
                objProxy.realmSet$Images(null);
            } else {
                objProxy.realmGet$Images().clear();
                JSONArray array = json.getJSONArray("Images");
                for (int i = 0; i < array.length(); i++) {
                    Image item = com_eldatec_smart_sync_models_ImageRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$Images().add(item);
                }
            }
        }
        // Same as the Images branch, with each element written by the Answer proxy's JSON method
        // and then appended to the cleared list.
        if (json.has("Answers")) {
            if (json.isNull("Answers")) {
                objProxy.realmSet$Answers(null);
            } else {
                objProxy.realmGet$Answers().clear();
                JSONArray array = json.getJSONArray("Answers");
                for (int i = 0; i < array.length(); i++) {
                    Answer item = com_eldatec_smart_sync_models_AnswerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$Answers().add(item);
                }
            }
        }
        // Same as the Images branch, for AnswerDetails elements.
        if (json.has("AnswerDetails")) {
            if (json.isNull("AnswerDetails")) {
                objProxy.realmSet$AnswerDetails(null);
            } else {
                objProxy.realmGet$AnswerDetails().clear();
                JSONArray array = json.getJSONArray("AnswerDetails");
                for (int i = 0; i < array.length(); i++) {
                    AnswerDetail item = com_eldatec_smart_sync_models_AnswerDetailRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$AnswerDetails().add(item);
                }
            }
        }
        // Same as the Images branch, for Containers elements.
        if (json.has("Containers")) {
            if (json.isNull("Containers")) {
                objProxy.realmSet$Containers(null);
            } else {
                objProxy.realmGet$Containers().clear();
                JSONArray array = json.getJSONArray("Containers");
                for (int i = 0; i < array.length(); i++) {
                    Container item = com_eldatec_smart_sync_models_ContainerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$Containers().add(item);
                }
            }
        }
        // A nested object is written first by the AnswerLocation proxy's JSON method, then linked.
        // A null only unlinks and leaves any AnswerLocation row in place.
        if (json.has("AnswerLocation")) {
            if (json.isNull("AnswerLocation")) {
                objProxy.realmSet$AnswerLocation(null);
            } else {
                AnswerLocation answerLocationObj = com_eldatec_smart_sync_models_AnswerLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("AnswerLocation"), update);
                objProxy.realmSet$AnswerLocation(answerLocationObj);
            }
        }
        // A nullable integer. A JSON null clears the cell; a number is read with getInt and
        // stored.
        if (json.has("SyncLocationId")) {
            if (json.isNull("SyncLocationId")) {
                objProxy.realmSet$SyncLocationId(null);
            } else {
                objProxy.realmSet$SyncLocationId((int) json.getInt("SyncLocationId"));
            }
        }
        // Same handling as AnswerLocation, using the SaveBatchUserDetails proxy for the nested
        // object.
        if (json.has("UserDetails")) {
            if (json.isNull("UserDetails")) {
                objProxy.realmSet$UserDetails(null);
            } else {
                SaveBatchUserDetails UserDetailsObj = com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("UserDetails"), update);
                objProxy.realmSet$UserDetails(UserDetailsObj);
            }
        }
        if (json.has("ProjectVersion")) {
            if (json.isNull("ProjectVersion")) {
                objProxy.realmSet$ProjectVersion(null);
            } else {
                objProxy.realmSet$ProjectVersion((String) json.getString("ProjectVersion"));
            }
        }
        if (json.has("UploadDateTime")) {
            if (json.isNull("UploadDateTime")) {
                objProxy.realmSet$UploadDateTime(null);
            } else {
                objProxy.realmSet$UploadDateTime((String) json.getString("UploadDateTime"));
            }
        }
        // A required boolean, so a JSON null throws. getBoolean throws JSONException when the
        // value is not a boolean.
        if (json.has("IsTimeBasedProject")) {
            if (json.isNull("IsTimeBasedProject")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'IsTimeBasedProject' to null.");
            } else {
                objProxy.realmSet$IsTimeBasedProject((boolean) json.getBoolean("IsTimeBasedProject"));
            }
        }
        if (json.has("SaveDate")) {
            if (json.isNull("SaveDate")) {
                objProxy.realmSet$SaveDate(null);
            } else {
                objProxy.realmSet$SaveDate((String) json.getString("SaveDate"));
            }
        }
        if (json.has("StoreCode")) {
            if (json.isNull("StoreCode")) {
                objProxy.realmSet$StoreCode(null);
            } else {
                objProxy.realmSet$StoreCode((String) json.getString("StoreCode"));
            }
        }
        // The second required boolean, with the same null rejection as IsTimeBasedProject.
        if (json.has("IsMasterQuestionBatch")) {
            if (json.isNull("IsMasterQuestionBatch")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'IsMasterQuestionBatch' to null.");
            } else {
                objProxy.realmSet$IsMasterQuestionBatch((boolean) json.getBoolean("IsMasterQuestionBatch"));
            }
        }
        // Returns the managed proxy: either the wrapped existing row or the newly created one.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged SaveBatch, then stores the whole
     * object with a single copyToRealmOrUpdate call at the end. Nested list items and links are
     * read by the linked classes' stream methods and collected into plain lists first. The
     * returned object is the managed copy, not the unmanaged obj built here.
     */
    @SuppressWarnings("cast")
    public static SaveBatch createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final SaveBatch obj = new SaveBatch();
        final com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) obj;
        // Set whenever the BatchName key is read, including when its value is a JSON null. It is
        // checked only after the whole object has been consumed.
        boolean hasBatchName = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("BatchName")) {
                // The token is peeked before reading, so a JSON null can be consumed with
                // skipValue. nextString would throw on a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$BatchName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$BatchName(null);
                }
                hasBatchName = true;
            } else if (name.equals("ProjectId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ProjectId((int) reader.nextInt());
                } else {
                    // The null value is consumed and then rejected, because ProjectId is a
                    // required column.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ProjectId' to null.");
                }
            } else if (name.equals("Status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Status(null);
                }
            } else if (name.equals("DatabaseName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DatabaseName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DatabaseName(null);
                }
            } else if (name.equals("Images")) {
                // A JSON null sets the list to null. Otherwise a fresh RealmList is set first and
                // then filled through realmGet$Images, one element per array entry, each read by
                // the Image proxy's stream method.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Images(null);
                } else {
                    objProxy.realmSet$Images(new RealmList<Image>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Image item = com_eldatec_smart_sync_models_ImageRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$Images().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("Answers")) {
                // Same array handling as Images, with Answer elements read by the Answer proxy's
                // stream method.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Answers(null);
                } else {
                    objProxy.realmSet$Answers(new RealmList<Answer>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Answer item = com_eldatec_smart_sync_models_AnswerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$Answers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("AnswerDetails")) {
                // Same array handling as Images, for AnswerDetails.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$AnswerDetails(null);
                } else {
                    objProxy.realmSet$AnswerDetails(new RealmList<AnswerDetail>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AnswerDetail item = com_eldatec_smart_sync_models_AnswerDetailRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$AnswerDetails().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("Containers")) {
                // Same array handling as Images, for Containers.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Containers(null);
                } else {
                    objProxy.realmSet$Containers(new RealmList<Container>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Container item = com_eldatec_smart_sync_models_ContainerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$Containers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("AnswerLocation")) {
                // A nested object is read by the AnswerLocation proxy's stream method and set as
                // the link. A null value sets the link to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$AnswerLocation(null);
                } else {
                    AnswerLocation answerLocationObj = com_eldatec_smart_sync_models_AnswerLocationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$AnswerLocation(answerLocationObj);
                }
            } else if (name.equals("SyncLocationId")) {
                // A nullable integer read with nextInt. A null value is consumed and then stored
                // as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SyncLocationId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SyncLocationId(null);
                }
            } else if (name.equals("UserDetails")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$UserDetails(null);
                } else {
                    SaveBatchUserDetails UserDetailsObj = com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$UserDetails(UserDetailsObj);
                }
            } else if (name.equals("ProjectVersion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ProjectVersion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ProjectVersion(null);
                }
            } else if (name.equals("UploadDateTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$UploadDateTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$UploadDateTime(null);
                }
            } else if (name.equals("IsTimeBasedProject")) {
                // A required boolean. A null value is consumed, then IllegalArgumentException is
                // thrown.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$IsTimeBasedProject((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'IsTimeBasedProject' to null.");
                }
            } else if (name.equals("SaveDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SaveDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SaveDate(null);
                }
            } else if (name.equals("StoreCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$StoreCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$StoreCode(null);
                }
            } else if (name.equals("IsMasterQuestionBatch")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$IsMasterQuestionBatch((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'IsMasterQuestionBatch' to null.");
                }
            } else {
                // Unknown keys are skipped together with their values, so extra JSON properties
                // are ignored rather than rejected.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Because this check runs after endObject, a missing BatchName is reported only once every
        // other property has been read.
        if (!hasBatchName) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'BatchName'.");
        }
        // copyToRealmOrUpdate merges by primary key, so an existing row with the same BatchName is
        // updated instead of causing a duplicate.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an already existing row, such as the one copy has just created, in a new proxy. It
     * follows the same set, construct, clear order on the thread-local context as the other call
     * sites.
     */
    static com_eldatec_smart_sync_models_SaveBatchRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false argument is the acceptDefaultValue flag, and the empty list means no fields
        // are excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SaveBatch.class), false, Collections.<String>emptyList());
        io.realm.com_eldatec_smart_sync_models_SaveBatchRealmProxy obj = new io.realm.com_eldatec_smart_sync_models_SaveBatchRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for putting one SaveBatch graph into this realm. A managed, unfrozen object in a
     * realm with the same path is returned unchanged. One whose realm belongs to another thread is
     * rejected. Otherwise the cache is consulted so an object reached twice in one graph maps to
     * one row. With update true and a matching BatchName row, update overwrites that row; in every
     * other case copy creates a new row.
     */
    public static SaveBatch copyOrUpdate(Realm realm, SaveBatchColumnInfo columnInfo, SaveBatch object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherBaseRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Threads are compared before paths, so an object from the same file but another
            // thread is still refused with IllegalArgumentException.
            if (otherBaseRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            // A managed object from a different file falls through and is copied like an unmanaged
            // one. Frozen objects skip this whole block and are always copied.
            if (otherBaseRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object identity within one copy operation, which is what
        // lets shared and circular references end up as a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SaveBatch) cachedRealmObject;
        }

        SaveBatch realmObject = null;
        boolean canUpdate = update;
        // The lookup uses the source's BatchName, with a null key matched by findFirstNull.
        if (canUpdate) {
            Table table = realm.getTable(SaveBatch.class);
            long pkColumnKey = columnInfo.BatchNameColKey;
            String value = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$BatchName();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // canUpdate becomes false when no row matches, which sends the call to copy even
            // though the caller asked for an update.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_eldatec_smart_sync_models_SaveBatchRealmProxy();
                    // Cached before update runs, so links inside the graph that point back to this
                    // object resolve to the existing proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Exactly one of the two paths runs. update receives the proxy of the matched row; copy
        // receives only the source object.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. Scalars go into an OsObjectBuilder and the row is created
     * in one step. Only then are lists and links filled, each item taken from the cache or passed
     * to its own class's copyOrUpdate with the same update flag, cache and flags. copyOrUpdate
     * calls this when update is false or no row matched.
     */
    public static SaveBatch copy(Realm realm, SaveBatchColumnInfo columnInfo, SaveBatch newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This repeats the check in copyOrUpdate, which still matters when copy is called directly
        // with a cache that already holds newObject.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SaveBatch) cachedRealmObject;
        }

        com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) newObject;

        Table table = realm.getTable(SaveBatch.class);
        // The import flags are handed to the builder, which applies them when it creates the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.BatchNameColKey, realmObjectSource.realmGet$BatchName());
        // The required columns are written from primitive getters. The nullable String and Integer
        // values pass through as they are, so a null reaches the builder as null.
        builder.addInteger(columnInfo.ProjectIdColKey, realmObjectSource.realmGet$ProjectId());
        builder.addString(columnInfo.StatusColKey, realmObjectSource.realmGet$Status());
        builder.addString(columnInfo.DatabaseNameColKey, realmObjectSource.realmGet$DatabaseName());
        builder.addInteger(columnInfo.SyncLocationIdColKey, realmObjectSource.realmGet$SyncLocationId());
        builder.addString(columnInfo.ProjectVersionColKey, realmObjectSource.realmGet$ProjectVersion());
        builder.addString(columnInfo.UploadDateTimeColKey, realmObjectSource.realmGet$UploadDateTime());
        builder.addBoolean(columnInfo.IsTimeBasedProjectColKey, realmObjectSource.realmGet$IsTimeBasedProject());
        builder.addString(columnInfo.SaveDateColKey, realmObjectSource.realmGet$SaveDate());
        builder.addString(columnInfo.StoreCodeColKey, realmObjectSource.realmGet$StoreCode());
        builder.addBoolean(columnInfo.IsMasterQuestionBatchColKey, realmObjectSource.realmGet$IsMasterQuestionBatch());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is created with default values refused, so its list columns start empty and
        // are filled only from the source below.
        com_eldatec_smart_sync_models_SaveBatchRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so later lookups for newObject, whether from here or from
        // linked objects, find realmObjectCopy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Image> ImagesList = realmObjectSource.realmGet$Images();
        // A null source list leaves the new row's list as it was created. A non-null list is
        // cleared and rebuilt in source order.
        if (ImagesList != null) {
            RealmList<Image> ImagesRealmList = realmObjectCopy.realmGet$Images();
            ImagesRealmList.clear();
            for (int i = 0; i < ImagesList.size(); i++) {
                Image ImagesItem = ImagesList.get(i);
                // An item already copied in this call tree is linked to its existing copy. Any
                // other item is copied or updated recursively through the same cache.
                Image cacheImages = (Image) cache.get(ImagesItem);
                if (cacheImages != null) {
                    ImagesRealmList.add(cacheImages);
                } else {
                    ImagesRealmList.add(com_eldatec_smart_sync_models_ImageRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_ImageRealmProxy.ImageColumnInfo) realm.getSchema().getColumnInfo(Image.class), ImagesItem, update, cache, flags));
                }
            }
        }

        RealmList<Answer> AnswersList = realmObjectSource.realmGet$Answers();
        if (AnswersList != null) {
            RealmList<Answer> AnswersRealmList = realmObjectCopy.realmGet$Answers();
            AnswersRealmList.clear();
            for (int i = 0; i < AnswersList.size(); i++) {
                Answer AnswersItem = AnswersList.get(i);
                Answer cacheAnswers = (Answer) cache.get(AnswersItem);
                if (cacheAnswers != null) {
                    AnswersRealmList.add(cacheAnswers);
                } else {
                    AnswersRealmList.add(com_eldatec_smart_sync_models_AnswerRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_AnswerRealmProxy.AnswerColumnInfo) realm.getSchema().getColumnInfo(Answer.class), AnswersItem, update, cache, flags));
                }
            }
        }

        RealmList<AnswerDetail> AnswerDetailsList = realmObjectSource.realmGet$AnswerDetails();
        if (AnswerDetailsList != null) {
            RealmList<AnswerDetail> AnswerDetailsRealmList = realmObjectCopy.realmGet$AnswerDetails();
            AnswerDetailsRealmList.clear();
            for (int i = 0; i < AnswerDetailsList.size(); i++) {
                AnswerDetail AnswerDetailsItem = AnswerDetailsList.get(i);
                AnswerDetail cacheAnswerDetails = (AnswerDetail) cache.get(AnswerDetailsItem);
                if (cacheAnswerDetails != null) {
                    AnswerDetailsRealmList.add(cacheAnswerDetails);
                } else {
                    AnswerDetailsRealmList.add(com_eldatec_smart_sync_models_AnswerDetailRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_AnswerDetailRealmProxy.AnswerDetailColumnInfo) realm.getSchema().getColumnInfo(AnswerDetail.class), AnswerDetailsItem, update, cache, flags));
                }
            }
        }

        RealmList<Container> ContainersList = realmObjectSource.realmGet$Containers();
        if (ContainersList != null) {
            RealmList<Container> ContainersRealmList = realmObjectCopy.realmGet$Containers();
            ContainersRealmList.clear();
            for (int i = 0; i < ContainersList.size(); i++) {
                Container ContainersItem = ContainersList.get(i);
                Container cacheContainers = (Container) cache.get(ContainersItem);
                if (cacheContainers != null) {
                    ContainersRealmList.add(cacheContainers);
                } else {
                    ContainersRealmList.add(com_eldatec_smart_sync_models_ContainerRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_ContainerRealmProxy.ContainerColumnInfo) realm.getSchema().getColumnInfo(Container.class), ContainersItem, update, cache, flags));
                }
            }
        }

        AnswerLocation AnswerLocationObj = realmObjectSource.realmGet$AnswerLocation();
        // A null source link is written explicitly as null. Otherwise the cached copy, or the
        // result of a new copyOrUpdate call, is linked.
        if (AnswerLocationObj == null) {
            realmObjectCopy.realmSet$AnswerLocation(null);
        } else {
            AnswerLocation cacheAnswerLocation = (AnswerLocation) cache.get(AnswerLocationObj);
            if (cacheAnswerLocation != null) {
                realmObjectCopy.realmSet$AnswerLocation(cacheAnswerLocation);
            } else {
                realmObjectCopy.realmSet$AnswerLocation(com_eldatec_smart_sync_models_AnswerLocationRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_AnswerLocationRealmProxy.AnswerLocationColumnInfo) realm.getSchema().getColumnInfo(AnswerLocation.class), AnswerLocationObj, update, cache, flags));
            }
        }

        SaveBatchUserDetails UserDetailsObj = realmObjectSource.realmGet$UserDetails();
        // Same handling as AnswerLocation, for the UserDetails link.
        if (UserDetailsObj == null) {
            realmObjectCopy.realmSet$UserDetails(null);
        } else {
            SaveBatchUserDetails cacheSaveBatchUserDetails = (SaveBatchUserDetails) cache.get(UserDetailsObj);
            if (cacheSaveBatchUserDetails != null) {
                realmObjectCopy.realmSet$UserDetails(cacheSaveBatchUserDetails);
            } else {
                realmObjectCopy.realmSet$UserDetails(com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.SaveBatchUserDetailsColumnInfo) realm.getSchema().getColumnInfo(SaveBatchUserDetails.class), UserDetailsObj, update, cache, flags));
            }
        }

        // Returns the proxy of the new row, which has already been placed in the cache under
        // newObject.
        return realmObjectCopy;
    }

    /**
     * A fast insert that writes through native table calls without creating proxies, returning the
     * new row's object key. A managed object already in this realm's file is not written; its key
     * is returned instead. The key must be new: an existing BatchName makes
     * throwDuplicatePrimaryKeyException throw. The cache maps each written object to its key, so
     * an object reached more than once is written once.
     */
    public static long insert(Realm realm, SaveBatch object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(SaveBatch.class);
        // The native table pointer is read once and reused for every cell write below.
        long tableNativePtr = table.getNativePtr();
        SaveBatchColumnInfo columnInfo = (SaveBatchColumnInfo) realm.getSchema().getColumnInfo(SaveBatch.class);
        long pkColumnKey = columnInfo.BatchNameColKey;
        String primaryKeyValue = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$BatchName();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Any match, including a null key matching an existing null-key row, counts as a duplicate
        // and throws.
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey writes the key together with the new row. The calls below
            // fill in the remaining columns.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the children are written, so a child that links back to this object finds
        // its key instead of inserting it a second time.
        cache.put(object, rowIndex);
        // ProjectId and both booleans are always written. The trailing false marks each of these
        // as an ordinary write, not a default-value write.
        Table.nativeSetLong(tableNativePtr, columnInfo.ProjectIdColKey, rowIndex, ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$ProjectId(), false);
        String realmGet$Status = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$Status();
        // Null strings are skipped rather than written as null, because the row is new and its
        // cell has no earlier value to clear.
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowIndex, realmGet$Status, false);
        }
        String realmGet$DatabaseName = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$DatabaseName();
        if (realmGet$DatabaseName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DatabaseNameColKey, rowIndex, realmGet$DatabaseName, false);
        }

        RealmList<Image> ImagesList = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$Images();
        // A non-null list is appended link by link, in source order. Children not yet in the cache
        // are inserted through their own class's insert, sharing the same cache.
        if (ImagesList != null) {
            OsList ImagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ImagesColKey);
            for (Image ImagesItem : ImagesList) {
                Long cacheItemIndexImages = cache.get(ImagesItem);
                if (cacheItemIndexImages == null) {
                    cacheItemIndexImages = com_eldatec_smart_sync_models_ImageRealmProxy.insert(realm, ImagesItem, cache);
                }
                ImagesOsList.addRow(cacheItemIndexImages);
            }
        }

        RealmList<Answer> AnswersList = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$Answers();
        if (AnswersList != null) {
            OsList AnswersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.AnswersColKey);
            for (Answer AnswersItem : AnswersList) {
                Long cacheItemIndexAnswers = cache.get(AnswersItem);
                if (cacheItemIndexAnswers == null) {
                    cacheItemIndexAnswers = com_eldatec_smart_sync_models_AnswerRealmProxy.insert(realm, AnswersItem, cache);
                }
                AnswersOsList.addRow(cacheItemIndexAnswers);
            }
        }

        RealmList<AnswerDetail> AnswerDetailsList = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$AnswerDetails();
        if (AnswerDetailsList != null) {
            OsList AnswerDetailsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.AnswerDetailsColKey);
            for (AnswerDetail AnswerDetailsItem : AnswerDetailsList) {
                Long cacheItemIndexAnswerDetails = cache.get(AnswerDetailsItem);
                if (cacheItemIndexAnswerDetails == null) {
                    cacheItemIndexAnswerDetails = com_eldatec_smart_sync_models_AnswerDetailRealmProxy.insert(realm, AnswerDetailsItem, cache);
                }
                AnswerDetailsOsList.addRow(cacheItemIndexAnswerDetails);
            }
        }

        RealmList<Container> ContainersList = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$Containers();
        if (ContainersList != null) {
            OsList ContainersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ContainersColKey);
            for (Container ContainersItem : ContainersList) {
                Long cacheItemIndexContainers = cache.get(ContainersItem);
                if (cacheItemIndexContainers == null) {
                    cacheItemIndexContainers = com_eldatec_smart_sync_models_ContainerRealmProxy.insert(realm, ContainersItem, cache);
                }
                ContainersOsList.addRow(cacheItemIndexContainers);
            }
        }

        AnswerLocation AnswerLocationObj = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$AnswerLocation();
        // A null link is left unset, since a new row has no earlier link to clear.
        if (AnswerLocationObj != null) {
            Long cacheAnswerLocation = cache.get(AnswerLocationObj);
            if (cacheAnswerLocation == null) {
                cacheAnswerLocation = com_eldatec_smart_sync_models_AnswerLocationRealmProxy.insert(realm, AnswerLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.AnswerLocationColKey, rowIndex, cacheAnswerLocation, false);
        }

        // Read as Number so that longValue can widen the Integer for the native long setter. A
        // null value skips the write and leaves the cell null.
        Number realmGet$SyncLocationId = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$SyncLocationId();
        if (realmGet$SyncLocationId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.SyncLocationIdColKey, rowIndex, realmGet$SyncLocationId.longValue(), false);
        }

        SaveBatchUserDetails UserDetailsObj = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$UserDetails();
        if (UserDetailsObj != null) {
            Long cacheUserDetails = cache.get(UserDetailsObj);
            if (cacheUserDetails == null) {
                cacheUserDetails = com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.insert(realm, UserDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.UserDetailsColKey, rowIndex, cacheUserDetails, false);
        }

        String realmGet$ProjectVersion = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$ProjectVersion();
        if (realmGet$ProjectVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ProjectVersionColKey, rowIndex, realmGet$ProjectVersion, false);
        }
        String realmGet$UploadDateTime = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$UploadDateTime();
        if (realmGet$UploadDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UploadDateTimeColKey, rowIndex, realmGet$UploadDateTime, false);
        }
        // The required booleans are written straight from the primitive getters.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IsTimeBasedProjectColKey, rowIndex, ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$IsTimeBasedProject(), false);
        String realmGet$SaveDate = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$SaveDate();
        if (realmGet$SaveDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SaveDateColKey, rowIndex, realmGet$SaveDate, false);
        }
        String realmGet$StoreCode = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$StoreCode();
        if (realmGet$StoreCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StoreCodeColKey, rowIndex, realmGet$StoreCode, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IsMasterQuestionBatchColKey, rowIndex, ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$IsMasterQuestionBatch(), false);
        return rowIndex;
    }

    /**
     * Inserts many SaveBatch objects in one pass, resolving the table, column info and key column
     * once. Objects already in the cache are skipped entirely. Managed objects of this file are
     * only recorded in the cache. Every other object goes through the same steps as the
     * single-object insert, including the duplicate-key throw, which stops the loop with earlier
     * objects already written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SaveBatch.class);
        long tableNativePtr = table.getNativePtr();
        SaveBatchColumnInfo columnInfo = (SaveBatchColumnInfo) realm.getSchema().getColumnInfo(SaveBatch.class);
        long pkColumnKey = columnInfo.BatchNameColKey;
        SaveBatch object = null;
        while (objects.hasNext()) {
            object = (SaveBatch) objects.next();
            // containsKey, rather than a null check on get, skips an object that was written
            // earlier in the same call, for example as another object's child.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this file is recorded with its existing key and not
                    // written again. continue then moves on to the next object.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$BatchName();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Same duplicate rule as the single-object insert: an existing BatchName
                    // throws.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.ProjectIdColKey, rowIndex, ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$ProjectId(), false);
                String realmGet$Status = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$Status();
                if (realmGet$Status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowIndex, realmGet$Status, false);
                }
                String realmGet$DatabaseName = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$DatabaseName();
                if (realmGet$DatabaseName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DatabaseNameColKey, rowIndex, realmGet$DatabaseName, false);
                }

                RealmList<Image> ImagesList = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$Images();
                if (ImagesList != null) {
                    OsList ImagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ImagesColKey);
                    for (Image ImagesItem : ImagesList) {
                        Long cacheItemIndexImages = cache.get(ImagesItem);
                        if (cacheItemIndexImages == null) {
                            cacheItemIndexImages = com_eldatec_smart_sync_models_ImageRealmProxy.insert(realm, ImagesItem, cache);
                        }
                        ImagesOsList.addRow(cacheItemIndexImages);
                    }
                }

                RealmList<Answer> AnswersList = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$Answers();
                if (AnswersList != null) {
                    OsList AnswersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.AnswersColKey);
                    for (Answer AnswersItem : AnswersList) {
                        Long cacheItemIndexAnswers = cache.get(AnswersItem);
                        if (cacheItemIndexAnswers == null) {
                            cacheItemIndexAnswers = com_eldatec_smart_sync_models_AnswerRealmProxy.insert(realm, AnswersItem, cache);
                        }
                        AnswersOsList.addRow(cacheItemIndexAnswers);
                    }
                }

                RealmList<AnswerDetail> AnswerDetailsList = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$AnswerDetails();
                if (AnswerDetailsList != null) {
                    OsList AnswerDetailsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.AnswerDetailsColKey);
                    for (AnswerDetail AnswerDetailsItem : AnswerDetailsList) {
                        Long cacheItemIndexAnswerDetails = cache.get(AnswerDetailsItem);
                        if (cacheItemIndexAnswerDetails == null) {
                            cacheItemIndexAnswerDetails = com_eldatec_smart_sync_models_AnswerDetailRealmProxy.insert(realm, AnswerDetailsItem, cache);
                        }
                        AnswerDetailsOsList.addRow(cacheItemIndexAnswerDetails);
                    }
                }

                RealmList<Container> ContainersList = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$Containers();
                if (ContainersList != null) {
                    OsList ContainersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ContainersColKey);
                    for (Container ContainersItem : ContainersList) {
                        Long cacheItemIndexContainers = cache.get(ContainersItem);
                        if (cacheItemIndexContainers == null) {
                            cacheItemIndexContainers = com_eldatec_smart_sync_models_ContainerRealmProxy.insert(realm, ContainersItem, cache);
                        }
                        ContainersOsList.addRow(cacheItemIndexContainers);
                    }
                }

                AnswerLocation AnswerLocationObj = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$AnswerLocation();
                if (AnswerLocationObj != null) {
                    Long cacheAnswerLocation = cache.get(AnswerLocationObj);
                    if (cacheAnswerLocation == null) {
                        cacheAnswerLocation = com_eldatec_smart_sync_models_AnswerLocationRealmProxy.insert(realm, AnswerLocationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.AnswerLocationColKey, rowIndex, cacheAnswerLocation, false);
                }

                Number realmGet$SyncLocationId = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$SyncLocationId();
                if (realmGet$SyncLocationId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.SyncLocationIdColKey, rowIndex, realmGet$SyncLocationId.longValue(), false);
                }

                SaveBatchUserDetails UserDetailsObj = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$UserDetails();
                if (UserDetailsObj != null) {
                    Long cacheUserDetails = cache.get(UserDetailsObj);
                    if (cacheUserDetails == null) {
                        cacheUserDetails = com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.insert(realm, UserDetailsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.UserDetailsColKey, rowIndex, cacheUserDetails, false);
                }

                String realmGet$ProjectVersion = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$ProjectVersion();
                if (realmGet$ProjectVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ProjectVersionColKey, rowIndex, realmGet$ProjectVersion, false);
                }
                String realmGet$UploadDateTime = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$UploadDateTime();
                if (realmGet$UploadDateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UploadDateTimeColKey, rowIndex, realmGet$UploadDateTime, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.IsTimeBasedProjectColKey, rowIndex, ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$IsTimeBasedProject(), false);
                String realmGet$SaveDate = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$SaveDate();
                if (realmGet$SaveDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SaveDateColKey, rowIndex, realmGet$SaveDate, false);
                }
                String realmGet$StoreCode = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$StoreCode();
                if (realmGet$StoreCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StoreCodeColKey, rowIndex, realmGet$StoreCode, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.IsMasterQuestionBatchColKey, rowIndex, ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$IsMasterQuestionBatch(), false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same BatchName is reused and overwritten
     * instead of rejected. Because the row may hold earlier data, every nullable column is written
     * even when the new value is null, links are nullified when the source link is null, and lists
     * are rewritten. The return value is the row's object key.
     */
    public static long insertOrUpdate(Realm realm, SaveBatch object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(SaveBatch.class);
        long tableNativePtr = table.getNativePtr();
        SaveBatchColumnInfo columnInfo = (SaveBatchColumnInfo) realm.getSchema().getColumnInfo(SaveBatch.class);
        long pkColumnKey = columnInfo.BatchNameColKey;
        String primaryKeyValue = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$BatchName();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A missing key creates the row. An existing key keeps its row, which is then
            // overwritten below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the children are written, as in insert, so a back-reference reuses this
        // key.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.ProjectIdColKey, rowIndex, ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$ProjectId(), false);
        String realmGet$Status = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowIndex, realmGet$Status, false);
        } else {
            // Written as an explicit null so that an old value in a reused row does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.StatusColKey, rowIndex, false);
        }
        String realmGet$DatabaseName = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$DatabaseName();
        if (realmGet$DatabaseName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DatabaseNameColKey, rowIndex, realmGet$DatabaseName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DatabaseNameColKey, rowIndex, false);
        }

        // The OsList is opened whatever the source holds, because a stored list may need emptying
        // even when the source list is null.
        OsList ImagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ImagesColKey);
        RealmList<Image> ImagesList = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$Images();
        // For example, if the stored list has 4 links and the source has 4 Images, each index is
        // set in place. With a source of 3 Images, or a null source, removeAll runs and then the 3
        // Images, or none, are appended.
        if (ImagesList != null && ImagesList.size() == ImagesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input elements
            // are already in the model.
            int objects = ImagesList.size();
            for (int i = 0; i < objects; i++) {
                Image ImagesItem = ImagesList.get(i);
                Long cacheItemIndexImages = cache.get(ImagesItem);
                if (cacheItemIndexImages == null) {
                    // Children go through insertOrUpdate too, so each child follows the same
                    // insert-or-overwrite route and shares the cache.
                    cacheItemIndexImages = com_eldatec_smart_sync_models_ImageRealmProxy.insertOrUpdate(realm, ImagesItem, cache);
                }
                ImagesOsList.setRow(i, cacheItemIndexImages);
            }
        } else {
            // Clearing happens before any children are written, so the new list contains exactly
            // the source items, in source order.
            ImagesOsList.removeAll();
            if (ImagesList != null) {
                for (Image ImagesItem : ImagesList) {
                    Long cacheItemIndexImages = cache.get(ImagesItem);
                    if (cacheItemIndexImages == null) {
                        cacheItemIndexImages = com_eldatec_smart_sync_models_ImageRealmProxy.insertOrUpdate(realm, ImagesItem, cache);
                    }
                    ImagesOsList.addRow(cacheItemIndexImages);
                }
            }
        }

        OsList AnswersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.AnswersColKey);
        RealmList<Answer> AnswersList = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$Answers();
        if (AnswersList != null && AnswersList.size() == AnswersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input elements
            // are already in the model.
            int objects = AnswersList.size();
            for (int i = 0; i < objects; i++) {
                Answer AnswersItem = AnswersList.get(i);
                Long cacheItemIndexAnswers = cache.get(AnswersItem);
                if (cacheItemIndexAnswers == null) {
                    cacheItemIndexAnswers = com_eldatec_smart_sync_models_AnswerRealmProxy.insertOrUpdate(realm, AnswersItem, cache);
                }
                AnswersOsList.setRow(i, cacheItemIndexAnswers);
            }
        } else {
            AnswersOsList.removeAll();
            if (AnswersList != null) {
                for (Answer AnswersItem : AnswersList) {
                    Long cacheItemIndexAnswers = cache.get(AnswersItem);
                    if (cacheItemIndexAnswers == null) {
                        cacheItemIndexAnswers = com_eldatec_smart_sync_models_AnswerRealmProxy.insertOrUpdate(realm, AnswersItem, cache);
                    }
                    AnswersOsList.addRow(cacheItemIndexAnswers);
                }
            }
        }

        OsList AnswerDetailsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.AnswerDetailsColKey);
        RealmList<AnswerDetail> AnswerDetailsList = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$AnswerDetails();
        if (AnswerDetailsList != null && AnswerDetailsList.size() == AnswerDetailsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input elements
            // are already in the model.
            int objects = AnswerDetailsList.size();
            for (int i = 0; i < objects; i++) {
                AnswerDetail AnswerDetailsItem = AnswerDetailsList.get(i);
                Long cacheItemIndexAnswerDetails = cache.get(AnswerDetailsItem);
                if (cacheItemIndexAnswerDetails == null) {
                    cacheItemIndexAnswerDetails = com_eldatec_smart_sync_models_AnswerDetailRealmProxy.insertOrUpdate(realm, AnswerDetailsItem, cache);
                }
                AnswerDetailsOsList.setRow(i, cacheItemIndexAnswerDetails);
            }
        } else {
            AnswerDetailsOsList.removeAll();
            if (AnswerDetailsList != null) {
                for (AnswerDetail AnswerDetailsItem : AnswerDetailsList) {
                    Long cacheItemIndexAnswerDetails = cache.get(AnswerDetailsItem);
                    if (cacheItemIndexAnswerDetails == null) {
                        cacheItemIndexAnswerDetails = com_eldatec_smart_sync_models_AnswerDetailRealmProxy.insertOrUpdate(realm, AnswerDetailsItem, cache);
                    }
                    AnswerDetailsOsList.addRow(cacheItemIndexAnswerDetails);
                }
            }
        }

        OsList ContainersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ContainersColKey);
        RealmList<Container> ContainersList = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$Containers();
        if (ContainersList != null && ContainersList.size() == ContainersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input elements
            // are already in the model.
            int objects = ContainersList.size();
            for (int i = 0; i < objects; i++) {
                Container ContainersItem = ContainersList.get(i);
                Long cacheItemIndexContainers = cache.get(ContainersItem);
                if (cacheItemIndexContainers == null) {
                    cacheItemIndexContainers = com_eldatec_smart_sync_models_ContainerRealmProxy.insertOrUpdate(realm, ContainersItem, cache);
                }
                ContainersOsList.setRow(i, cacheItemIndexContainers);
            }
        } else {
            ContainersOsList.removeAll();
            if (ContainersList != null) {
                for (Container ContainersItem : ContainersList) {
                    Long cacheItemIndexContainers = cache.get(ContainersItem);
                    if (cacheItemIndexContainers == null) {
                        cacheItemIndexContainers = com_eldatec_smart_sync_models_ContainerRealmProxy.insertOrUpdate(realm, ContainersItem, cache);
                    }
                    ContainersOsList.addRow(cacheItemIndexContainers);
                }
            }
        }

        AnswerLocation AnswerLocationObj = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$AnswerLocation();
        // A non-null link is written after its target is inserted or updated. A null link clears
        // whatever link the reused row had.
        if (AnswerLocationObj != null) {
            Long cacheAnswerLocation = cache.get(AnswerLocationObj);
            if (cacheAnswerLocation == null) {
                cacheAnswerLocation = com_eldatec_smart_sync_models_AnswerLocationRealmProxy.insertOrUpdate(realm, AnswerLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.AnswerLocationColKey, rowIndex, cacheAnswerLocation, false);
        } else {
            // nativeNullifyLink removes any earlier AnswerLocation link stored in a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.AnswerLocationColKey, rowIndex);
        }

        Number realmGet$SyncLocationId = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$SyncLocationId();
        if (realmGet$SyncLocationId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.SyncLocationIdColKey, rowIndex, realmGet$SyncLocationId.longValue(), false);
        } else {
            // An explicit null, so a reused row does not keep an old SyncLocationId.
            Table.nativeSetNull(tableNativePtr, columnInfo.SyncLocationIdColKey, rowIndex, false);
        }

        SaveBatchUserDetails UserDetailsObj = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$UserDetails();
        if (UserDetailsObj != null) {
            Long cacheUserDetails = cache.get(UserDetailsObj);
            if (cacheUserDetails == null) {
                cacheUserDetails = com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.insertOrUpdate(realm, UserDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.UserDetailsColKey, rowIndex, cacheUserDetails, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.UserDetailsColKey, rowIndex);
        }

        String realmGet$ProjectVersion = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$ProjectVersion();
        if (realmGet$ProjectVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ProjectVersionColKey, rowIndex, realmGet$ProjectVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ProjectVersionColKey, rowIndex, false);
        }
        String realmGet$UploadDateTime = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$UploadDateTime();
        if (realmGet$UploadDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UploadDateTimeColKey, rowIndex, realmGet$UploadDateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UploadDateTimeColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IsTimeBasedProjectColKey, rowIndex, ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$IsTimeBasedProject(), false);
        String realmGet$SaveDate = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$SaveDate();
        if (realmGet$SaveDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SaveDateColKey, rowIndex, realmGet$SaveDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SaveDateColKey, rowIndex, false);
        }
        String realmGet$StoreCode = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$StoreCode();
        if (realmGet$StoreCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StoreCodeColKey, rowIndex, realmGet$StoreCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StoreCodeColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IsMasterQuestionBatchColKey, rowIndex, ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$IsMasterQuestionBatch(), false);
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate. Setup runs once, objects are skipped through the cache as
     * in the batch insert, and each remaining object follows the same overwrite rules as the
     * single-object method. Unlike the batch insert, an existing BatchName never throws.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SaveBatch.class);
        long tableNativePtr = table.getNativePtr();
        SaveBatchColumnInfo columnInfo = (SaveBatchColumnInfo) realm.getSchema().getColumnInfo(SaveBatch.class);
        long pkColumnKey = columnInfo.BatchNameColKey;
        SaveBatch object = null;
        while (objects.hasNext()) {
            object = (SaveBatch) objects.next();
            // Objects already written in this call, including those written as children, are
            // skipped rather than overwritten again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$BatchName();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // An existing row is reused, so every column below is written, including the
                // nulls.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.ProjectIdColKey, rowIndex, ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$ProjectId(), false);
                String realmGet$Status = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$Status();
                if (realmGet$Status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowIndex, realmGet$Status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StatusColKey, rowIndex, false);
                }
                String realmGet$DatabaseName = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$DatabaseName();
                if (realmGet$DatabaseName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DatabaseNameColKey, rowIndex, realmGet$DatabaseName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DatabaseNameColKey, rowIndex, false);
                }

                OsList ImagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ImagesColKey);
                RealmList<Image> ImagesList = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$Images();
                if (ImagesList != null && ImagesList.size() == ImagesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input elements
                    // are already in the model.
                    int objectsCount = ImagesList.size();
                    // objectsCount is used because the name objects already refers to the iterator
                    // in this method.
                    for (int i = 0; i < objectsCount; i++) {
                        Image ImagesItem = ImagesList.get(i);
                        Long cacheItemIndexImages = cache.get(ImagesItem);
                        if (cacheItemIndexImages == null) {
                            cacheItemIndexImages = com_eldatec_smart_sync_models_ImageRealmProxy.insertOrUpdate(realm, ImagesItem, cache);
                        }
                        ImagesOsList.setRow(i, cacheItemIndexImages);
                    }
                } else {
                    ImagesOsList.removeAll();
                    if (ImagesList != null) {
                        for (Image ImagesItem : ImagesList) {
                            Long cacheItemIndexImages = cache.get(ImagesItem);
                            if (cacheItemIndexImages == null) {
                                cacheItemIndexImages = com_eldatec_smart_sync_models_ImageRealmProxy.insertOrUpdate(realm, ImagesItem, cache);
                            }
                            ImagesOsList.addRow(cacheItemIndexImages);
                        }
                    }
                }

                OsList AnswersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.AnswersColKey);
                RealmList<Answer> AnswersList = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$Answers();
                if (AnswersList != null && AnswersList.size() == AnswersOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input elements
                    // are already in the model.
                    int objectsCount = AnswersList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        Answer AnswersItem = AnswersList.get(i);
                        Long cacheItemIndexAnswers = cache.get(AnswersItem);
                        if (cacheItemIndexAnswers == null) {
                            cacheItemIndexAnswers = com_eldatec_smart_sync_models_AnswerRealmProxy.insertOrUpdate(realm, AnswersItem, cache);
                        }
                        AnswersOsList.setRow(i, cacheItemIndexAnswers);
                    }
                } else {
                    AnswersOsList.removeAll();
                    if (AnswersList != null) {
                        for (Answer AnswersItem : AnswersList) {
                            Long cacheItemIndexAnswers = cache.get(AnswersItem);
                            if (cacheItemIndexAnswers == null) {
                                cacheItemIndexAnswers = com_eldatec_smart_sync_models_AnswerRealmProxy.insertOrUpdate(realm, AnswersItem, cache);
                            }
                            AnswersOsList.addRow(cacheItemIndexAnswers);
                        }
                    }
                }

                OsList AnswerDetailsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.AnswerDetailsColKey);
                RealmList<AnswerDetail> AnswerDetailsList = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$AnswerDetails();
                if (AnswerDetailsList != null && AnswerDetailsList.size() == AnswerDetailsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input elements
                    // are already in the model.
                    int objectsCount = AnswerDetailsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        AnswerDetail AnswerDetailsItem = AnswerDetailsList.get(i);
                        Long cacheItemIndexAnswerDetails = cache.get(AnswerDetailsItem);
                        if (cacheItemIndexAnswerDetails == null) {
                            cacheItemIndexAnswerDetails = com_eldatec_smart_sync_models_AnswerDetailRealmProxy.insertOrUpdate(realm, AnswerDetailsItem, cache);
                        }
                        AnswerDetailsOsList.setRow(i, cacheItemIndexAnswerDetails);
                    }
                } else {
                    AnswerDetailsOsList.removeAll();
                    if (AnswerDetailsList != null) {
                        for (AnswerDetail AnswerDetailsItem : AnswerDetailsList) {
                            Long cacheItemIndexAnswerDetails = cache.get(AnswerDetailsItem);
                            if (cacheItemIndexAnswerDetails == null) {
                                cacheItemIndexAnswerDetails = com_eldatec_smart_sync_models_AnswerDetailRealmProxy.insertOrUpdate(realm, AnswerDetailsItem, cache);
                            }
                            AnswerDetailsOsList.addRow(cacheItemIndexAnswerDetails);
                        }
                    }
                }

                OsList ContainersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ContainersColKey);
                RealmList<Container> ContainersList = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$Containers();
                if (ContainersList != null && ContainersList.size() == ContainersOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input elements
                    // are already in the model.
                    int objectsCount = ContainersList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        Container ContainersItem = ContainersList.get(i);
                        Long cacheItemIndexContainers = cache.get(ContainersItem);
                        if (cacheItemIndexContainers == null) {
                            cacheItemIndexContainers = com_eldatec_smart_sync_models_ContainerRealmProxy.insertOrUpdate(realm, ContainersItem, cache);
                        }
                        ContainersOsList.setRow(i, cacheItemIndexContainers);
                    }
                } else {
                    ContainersOsList.removeAll();
                    if (ContainersList != null) {
                        for (Container ContainersItem : ContainersList) {
                            Long cacheItemIndexContainers = cache.get(ContainersItem);
                            if (cacheItemIndexContainers == null) {
                                cacheItemIndexContainers = com_eldatec_smart_sync_models_ContainerRealmProxy.insertOrUpdate(realm, ContainersItem, cache);
                            }
                            ContainersOsList.addRow(cacheItemIndexContainers);
                        }
                    }
                }

                AnswerLocation AnswerLocationObj = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$AnswerLocation();
                if (AnswerLocationObj != null) {
                    Long cacheAnswerLocation = cache.get(AnswerLocationObj);
                    if (cacheAnswerLocation == null) {
                        cacheAnswerLocation = com_eldatec_smart_sync_models_AnswerLocationRealmProxy.insertOrUpdate(realm, AnswerLocationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.AnswerLocationColKey, rowIndex, cacheAnswerLocation, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.AnswerLocationColKey, rowIndex);
                }

                Number realmGet$SyncLocationId = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$SyncLocationId();
                if (realmGet$SyncLocationId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.SyncLocationIdColKey, rowIndex, realmGet$SyncLocationId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SyncLocationIdColKey, rowIndex, false);
                }

                SaveBatchUserDetails UserDetailsObj = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$UserDetails();
                if (UserDetailsObj != null) {
                    Long cacheUserDetails = cache.get(UserDetailsObj);
                    if (cacheUserDetails == null) {
                        cacheUserDetails = com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.insertOrUpdate(realm, UserDetailsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.UserDetailsColKey, rowIndex, cacheUserDetails, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.UserDetailsColKey, rowIndex);
                }

                String realmGet$ProjectVersion = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$ProjectVersion();
                if (realmGet$ProjectVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ProjectVersionColKey, rowIndex, realmGet$ProjectVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ProjectVersionColKey, rowIndex, false);
                }
                String realmGet$UploadDateTime = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$UploadDateTime();
                if (realmGet$UploadDateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UploadDateTimeColKey, rowIndex, realmGet$UploadDateTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.UploadDateTimeColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.IsTimeBasedProjectColKey, rowIndex, ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$IsTimeBasedProject(), false);
                String realmGet$SaveDate = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$SaveDate();
                if (realmGet$SaveDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SaveDateColKey, rowIndex, realmGet$SaveDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SaveDateColKey, rowIndex, false);
                }
                String realmGet$StoreCode = ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$StoreCode();
                if (realmGet$StoreCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StoreCodeColKey, rowIndex, realmGet$StoreCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StoreCodeColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.IsMasterQuestionBatchColKey, rowIndex, ((com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) object).realmGet$IsMasterQuestionBatch(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed SaveBatch graph, following links down to maxDepth. It
     * returns null past maxDepth or for a null input. The cache maps each managed object to its
     * copy and to the shallowest depth at which it was copied, so shared or circular references
     * produce a single copy.
     */
    public static SaveBatch createDetachedCopy(SaveBatch realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The depth check comes first, so an object reached below maxDepth is never entered into
        // the cache.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SaveBatch unmanagedObject;
        if (cachedObject == null) {
            // Object not in cache. Create a detached object and add it to the cache
            unmanagedObject = new SaveBatch();
            // The new copy is cached before its fields are filled, so a cycle back to this object
            // returns the same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth){
                // For example, with maxDepth 2, an object first copied at depth 2 gets null lists.
                // Met again at depth 1, minDepth drops to 1 and its fields are refilled, this time
                // copying its lists. Met again at depth 2, the cached copy is returned unchanged.
                return (SaveBatch)cachedObject.object;
            }
            unmanagedObject = (SaveBatch)cachedObject.object;
            // Reuses the same unmanaged instance rather than replacing it, so references already
            // handed out see the refilled fields.
            cachedObject.minDepth = currentDepth;
        }
        com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface realmSource = (com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) realmObject;
        com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface realmTarget = (com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) unmanagedObject;
        // Plain fields are copied by value. The BatchName call goes to the unmanaged target's own
        // setter, not to this proxy's primary-key setter.
        realmTarget.realmSet$BatchName(realmSource.realmGet$BatchName());
        realmTarget.realmSet$ProjectId(realmSource.realmGet$ProjectId());
        realmTarget.realmSet$Status(realmSource.realmGet$Status());
        realmTarget.realmSet$DatabaseName(realmSource.realmGet$DatabaseName());

        // Deep copy of Images
        if (currentDepth == maxDepth) {
            // At maxDepth a list is set to null rather than to an empty list, which marks it as
            // cut off by depth rather than as having no items.
            realmTarget.realmSet$Images(null);
        } else {
            // The new list is attached before it is filled. Each item comes from the linked
            // class's createDetachedCopy at the next depth, with the same cache.
            RealmList<Image> managedImagesList = realmSource.realmGet$Images();
            RealmList<Image> unmanagedImagesList = new RealmList<Image>();
            realmTarget.realmSet$Images(unmanagedImagesList);
            int nextDepth = currentDepth + 1;
            int size = managedImagesList.size();
            for (int i = 0; i < size; i++) {
                Image item = managedImagesList.get(i);
                Image unmanagedItem = com_eldatec_smart_sync_models_ImageRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedImagesList.add(unmanagedItem);
            }
        }

        // Deep copy of Answers
        if (currentDepth == maxDepth) {
            realmTarget.realmSet$Answers(null);
        } else {
            RealmList<Answer> managedAnswersList = realmSource.realmGet$Answers();
            RealmList<Answer> unmanagedAnswersList = new RealmList<Answer>();
            realmTarget.realmSet$Answers(unmanagedAnswersList);
            int nextDepth = currentDepth + 1;
            int size = managedAnswersList.size();
            for (int i = 0; i < size; i++) {
                Answer item = managedAnswersList.get(i);
                Answer unmanagedItem = com_eldatec_smart_sync_models_AnswerRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedAnswersList.add(unmanagedItem);
            }
        }

        // Deep copy of AnswerDetails
        if (currentDepth == maxDepth) {
            realmTarget.realmSet$AnswerDetails(null);
        } else {
            RealmList<AnswerDetail> managedAnswerDetailsList = realmSource.realmGet$AnswerDetails();
            RealmList<AnswerDetail> unmanagedAnswerDetailsList = new RealmList<AnswerDetail>();
            realmTarget.realmSet$AnswerDetails(unmanagedAnswerDetailsList);
            int nextDepth = currentDepth + 1;
            int size = managedAnswerDetailsList.size();
            for (int i = 0; i < size; i++) {
                AnswerDetail item = managedAnswerDetailsList.get(i);
                AnswerDetail unmanagedItem = com_eldatec_smart_sync_models_AnswerDetailRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedAnswerDetailsList.add(unmanagedItem);
            }
        }

        // Deep copy of Containers
        if (currentDepth == maxDepth) {
            realmTarget.realmSet$Containers(null);
        } else {
            RealmList<Container> managedContainersList = realmSource.realmGet$Containers();
            RealmList<Container> unmanagedContainersList = new RealmList<Container>();
            realmTarget.realmSet$Containers(unmanagedContainersList);
            int nextDepth = currentDepth + 1;
            int size = managedContainersList.size();
            for (int i = 0; i < size; i++) {
                Container item = managedContainersList.get(i);
                Container unmanagedItem = com_eldatec_smart_sync_models_ContainerRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedContainersList.add(unmanagedItem);
            }
        }

        // Deep copy of AnswerLocation
        int nextDepth = currentDepth + 1;
        // Single links are not guarded by the maxDepth check used for the lists. The limit is left
        // to the linked class's createDetachedCopy, which receives nextDepth; at maxDepth that is
        // maxDepth plus 1.
        realmTarget.realmSet$AnswerLocation(com_eldatec_smart_sync_models_AnswerLocationRealmProxy.createDetachedCopy(realmSource.realmGet$AnswerLocation(), nextDepth, maxDepth, cache));
        // SyncLocationId may be null and is passed through as it is.
        realmTarget.realmSet$SyncLocationId(realmSource.realmGet$SyncLocationId());
        realmTarget.realmSet$UserDetails(com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.createDetachedCopy(realmSource.realmGet$UserDetails(), nextDepth, maxDepth, cache));
        realmTarget.realmSet$ProjectVersion(realmSource.realmGet$ProjectVersion());
        realmTarget.realmSet$UploadDateTime(realmSource.realmGet$UploadDateTime());
        realmTarget.realmSet$IsTimeBasedProject(realmSource.realmGet$IsTimeBasedProject());
        realmTarget.realmSet$SaveDate(realmSource.realmGet$SaveDate());
        realmTarget.realmSet$StoreCode(realmSource.realmGet$StoreCode());
        realmTarget.realmSet$IsMasterQuestionBatch(realmSource.realmGet$IsMasterQuestionBatch());
        // Returns the same instance that is stored in the cache for realmObject.
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row behind realmObject with newObject's values in
     * one builder write, then returns realmObject. Lists are rebuilt as new lists of linked
     * objects, each either cached or the result of copyOrUpdate with update true. A null source
     * list is written as an empty list. A null single link is written as null. BatchName is
     * written too, with the value that found the row.
     */
    static SaveBatch update(Realm realm, SaveBatchColumnInfo columnInfo, SaveBatch realmObject, SaveBatch newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface realmObjectTarget = (com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) realmObject;
        com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_SaveBatchRealmProxyInterface) newObject;
        Table table = realm.getTable(SaveBatch.class);
        // Nothing reaches the row until updateExistingTopLevelObject runs, so every column value
        // is gathered here first.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.BatchNameColKey, realmObjectSource.realmGet$BatchName());
        builder.addInteger(columnInfo.ProjectIdColKey, realmObjectSource.realmGet$ProjectId());
        builder.addString(columnInfo.StatusColKey, realmObjectSource.realmGet$Status());
        builder.addString(columnInfo.DatabaseNameColKey, realmObjectSource.realmGet$DatabaseName());

        // Each list is collected into a new RealmList of managed objects before it is handed to
        // the builder.
        RealmList<Image> ImagesList = realmObjectSource.realmGet$Images();
        if (ImagesList != null) {
            RealmList<Image> ImagesRealmList = new RealmList<Image>();
            for (int i = 0; i < ImagesList.size(); i++) {
                Image ImagesItem = ImagesList.get(i);
                // A linked object already handled in this call tree is reused from the cache.
                // Otherwise copyOrUpdate is called with update true, whatever update flag the
                // original call carried.
                Image cacheImages = (Image) cache.get(ImagesItem);
                if (cacheImages != null) {
                    ImagesRealmList.add(cacheImages);
                } else {
                    ImagesRealmList.add(com_eldatec_smart_sync_models_ImageRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_ImageRealmProxy.ImageColumnInfo) realm.getSchema().getColumnInfo(Image.class), ImagesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.ImagesColKey, ImagesRealmList);
        } else {
            // A null source list still writes an empty list, so the existing row's links are
            // removed rather than kept.
            builder.addObjectList(columnInfo.ImagesColKey, new RealmList<Image>());
        }

        RealmList<Answer> AnswersList = realmObjectSource.realmGet$Answers();
        if (AnswersList != null) {
            RealmList<Answer> AnswersRealmList = new RealmList<Answer>();
            for (int i = 0; i < AnswersList.size(); i++) {
                Answer AnswersItem = AnswersList.get(i);
                Answer cacheAnswers = (Answer) cache.get(AnswersItem);
                if (cacheAnswers != null) {
                    AnswersRealmList.add(cacheAnswers);
                } else {
                    AnswersRealmList.add(com_eldatec_smart_sync_models_AnswerRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_AnswerRealmProxy.AnswerColumnInfo) realm.getSchema().getColumnInfo(Answer.class), AnswersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.AnswersColKey, AnswersRealmList);
        } else {
            builder.addObjectList(columnInfo.AnswersColKey, new RealmList<Answer>());
        }

        RealmList<AnswerDetail> AnswerDetailsList = realmObjectSource.realmGet$AnswerDetails();
        if (AnswerDetailsList != null) {
            RealmList<AnswerDetail> AnswerDetailsRealmList = new RealmList<AnswerDetail>();
            for (int i = 0; i < AnswerDetailsList.size(); i++) {
                AnswerDetail AnswerDetailsItem = AnswerDetailsList.get(i);
                AnswerDetail cacheAnswerDetails = (AnswerDetail) cache.get(AnswerDetailsItem);
                if (cacheAnswerDetails != null) {
                    AnswerDetailsRealmList.add(cacheAnswerDetails);
                } else {
                    AnswerDetailsRealmList.add(com_eldatec_smart_sync_models_AnswerDetailRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_AnswerDetailRealmProxy.AnswerDetailColumnInfo) realm.getSchema().getColumnInfo(AnswerDetail.class), AnswerDetailsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.AnswerDetailsColKey, AnswerDetailsRealmList);
        } else {
            builder.addObjectList(columnInfo.AnswerDetailsColKey, new RealmList<AnswerDetail>());
        }

        RealmList<Container> ContainersList = realmObjectSource.realmGet$Containers();
        if (ContainersList != null) {
            RealmList<Container> ContainersRealmList = new RealmList<Container>();
            for (int i = 0; i < ContainersList.size(); i++) {
                Container ContainersItem = ContainersList.get(i);
                Container cacheContainers = (Container) cache.get(ContainersItem);
                if (cacheContainers != null) {
                    ContainersRealmList.add(cacheContainers);
                } else {
                    ContainersRealmList.add(com_eldatec_smart_sync_models_ContainerRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_ContainerRealmProxy.ContainerColumnInfo) realm.getSchema().getColumnInfo(Container.class), ContainersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.ContainersColKey, ContainersRealmList);
        } else {
            builder.addObjectList(columnInfo.ContainersColKey, new RealmList<Container>());
        }

        AnswerLocation AnswerLocationObj = realmObjectSource.realmGet$AnswerLocation();
        if (AnswerLocationObj == null) {
            // A null source link is written as null, so the existing row loses its AnswerLocation
            // link.
            builder.addNull(columnInfo.AnswerLocationColKey);
        } else {
            AnswerLocation cacheAnswerLocation = (AnswerLocation) cache.get(AnswerLocationObj);
            if (cacheAnswerLocation != null) {
                builder.addObject(columnInfo.AnswerLocationColKey, cacheAnswerLocation);
            } else {
                builder.addObject(columnInfo.AnswerLocationColKey, com_eldatec_smart_sync_models_AnswerLocationRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_AnswerLocationRealmProxy.AnswerLocationColumnInfo) realm.getSchema().getColumnInfo(AnswerLocation.class), AnswerLocationObj, true, cache, flags));
            }
        }
        // addInteger receives the nullable Integer, so a null SyncLocationId is passed on to the
        // builder as null.
        builder.addInteger(columnInfo.SyncLocationIdColKey, realmObjectSource.realmGet$SyncLocationId());

        SaveBatchUserDetails UserDetailsObj = realmObjectSource.realmGet$UserDetails();
        if (UserDetailsObj == null) {
            builder.addNull(columnInfo.UserDetailsColKey);
        } else {
            SaveBatchUserDetails cacheSaveBatchUserDetails = (SaveBatchUserDetails) cache.get(UserDetailsObj);
            if (cacheSaveBatchUserDetails != null) {
                builder.addObject(columnInfo.UserDetailsColKey, cacheSaveBatchUserDetails);
            } else {
                builder.addObject(columnInfo.UserDetailsColKey, com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.copyOrUpdate(realm, (com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.SaveBatchUserDetailsColumnInfo) realm.getSchema().getColumnInfo(SaveBatchUserDetails.class), UserDetailsObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.ProjectVersionColKey, realmObjectSource.realmGet$ProjectVersion());
        builder.addString(columnInfo.UploadDateTimeColKey, realmObjectSource.realmGet$UploadDateTime());
        builder.addBoolean(columnInfo.IsTimeBasedProjectColKey, realmObjectSource.realmGet$IsTimeBasedProject());
        builder.addString(columnInfo.SaveDateColKey, realmObjectSource.realmGet$SaveDate());
        builder.addString(columnInfo.StoreCodeColKey, realmObjectSource.realmGet$StoreCode());
        builder.addBoolean(columnInfo.IsMasterQuestionBatchColKey, realmObjectSource.realmGet$IsMasterQuestionBatch());
        // Applies all collected values to the existing row at once. Until this call the builder
        // has only gathered them.
        builder.updateExistingTopLevelObject();
        // Returns the proxy that copyOrUpdate created for the matched row, not newObject.
        return realmObject;
    }

    /**
     * Describes the object without following its links. Lists show only their size, for example
     * "Images:RealmList<Image>[3]", and single links show their class name or null. An invalid
     * object, such as one that has been deleted, prints "Invalid object" instead of letting the
     * getters throw.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SaveBatch = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("BatchName:");
        stringBuilder.append(realmGet$BatchName() != null ? realmGet$BatchName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("ProjectId:");
        stringBuilder.append(realmGet$ProjectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("Status:");
        stringBuilder.append(realmGet$Status() != null ? realmGet$Status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("DatabaseName:");
        stringBuilder.append(realmGet$DatabaseName() != null ? realmGet$DatabaseName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("Images:");
        stringBuilder.append("RealmList<Image>[").append(realmGet$Images().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("Answers:");
        stringBuilder.append("RealmList<Answer>[").append(realmGet$Answers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("AnswerDetails:");
        stringBuilder.append("RealmList<AnswerDetail>[").append(realmGet$AnswerDetails().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("Containers:");
        stringBuilder.append("RealmList<Container>[").append(realmGet$Containers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("AnswerLocation:");
        stringBuilder.append(realmGet$AnswerLocation() != null ? "AnswerLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("SyncLocationId:");
        stringBuilder.append(realmGet$SyncLocationId() != null ? realmGet$SyncLocationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("UserDetails:");
        stringBuilder.append(realmGet$UserDetails() != null ? "SaveBatchUserDetails" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("ProjectVersion:");
        stringBuilder.append(realmGet$ProjectVersion() != null ? realmGet$ProjectVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("UploadDateTime:");
        stringBuilder.append(realmGet$UploadDateTime() != null ? realmGet$UploadDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("IsTimeBasedProject:");
        stringBuilder.append(realmGet$IsTimeBasedProject());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("SaveDate:");
        stringBuilder.append(realmGet$SaveDate() != null ? realmGet$SaveDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("StoreCode:");
        stringBuilder.append(realmGet$StoreCode() != null ? realmGet$StoreCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("IsMasterQuestionBatch:");
        stringBuilder.append(realmGet$IsMasterQuestionBatch());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static methods and other proxies access to this object's realm and row. It is null
     * until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity follows the row, not the field values: the realm path, the table name and the
     * object key. The key's high and low 32 bits are combined with XOR before the int cast; a key
     * of 5 gives 5 ^ (5 >>> 32) = 5 as the last term. Version and frozen state are left out, so
     * proxies that are equal under equals always hash alike.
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
     * Two proxies are equal only when both are this class and point at the same object key in the
     * same table of the same file, in realms with the same frozen state and the same version.
     * Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_eldatec_smart_sync_models_SaveBatchRealmProxy aSaveBatch = (com_eldatec_smart_sync_models_SaveBatchRealmProxy)o;

        BaseRealm otherRealm = aSaveBatch.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Compares realm versions, so two proxies of one row read from realms at different
        // versions compare unequal, even though hashCode gives them the same value.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSaveBatch.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is compared last, after the cheaper realm and table checks have passed.
        if (proxyState.getRow$realm().getObjectKey() != aSaveBatch.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
