/*
 * Maps the InboxMessage model onto a Realm table of 29 columns keyed by the integer messageId.
 * InboxMessageColumnInfo resolves every property name to a column key once per schema. The proxy's
 * realmGet$/realmSet$ accessors then read and write the managed row through a ProxyState, which is
 * filled from a thread-local object context while the proxy is being constructed. The static
 * helpers bring outside data in: JSON objects and streams, unmanaged instances copied or updated
 * through OsObjectBuilder, and bulk insert paths that write straight to the native table.
 * createDetachedCopy goes the other way and fills a fresh unmanaged InboxMessage from a managed
 * one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.inbox.models.InboxMessage;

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
 * The proxy subclasses InboxMessage so that every model accessor is answered from the database row
 * rather than from Java fields. An instance is only usable once realm$injectObjectContext has
 * filled columnInfo and proxyState. equals, hashCode and toString are replaced so that identity
 * follows the row, not the Java object.
 */
@SuppressWarnings("all")
public class com_eldatec_smart_inbox_models_InboxMessageRealmProxy extends InboxMessage
    implements RealmObjectProxy, com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface {

    /**
     * Holds one column key per persisted property, looked up by name from the live schema, so the
     * accessors never depend on column order. Adding or removing a property means changing the
     * field list, the schema constructor, copy(ColumnInfo, ColumnInfo), the count passed to super
     * and createExpectedObjectSchemaInfo together, or the keys and the declared schema drift
     * apart.
     */
    static final class InboxMessageColumnInfo extends ColumnInfo {
        /**
         * Key of the integer primary-key column. createOrUpdateUsingJsonObject, copyOrUpdate and
         * all four insert methods search this column to decide between reusing an existing row and
         * creating a new one.
         */
        long messageIdColKey;
        long messageColKey;
        long notificationSourceColKey;
        long notificationIdColKey;
        long platformColKey;
        /**
         * The timestamp-named columns received_TS, read_TS and response_TS are declared STRING and
         * optional in the expected schema. They therefore hold text rather than numbers, and they
         * may be null.
         */
        long received_TSColKey;
        long read_TSColKey;
        long response_TSColKey;
        long responseColKey;
        /**
         * sync_TS and sync_DL are required INTEGER columns. Their getters narrow the stored 64-bit
         * value to int, and both JSON loaders reject null for them.
         */
        long sync_TSColKey;
        long sync_DLColKey;
        long titleColKey;
        long typeColKey;
        long imageColKey;
        long imageUriColKey;
        long actionColKey;
        long logoColKey;
        long logoUriColKey;
        long footerColKey;
        long htmlUriColKey;
        long htmlContentColKey;
        long statusColKey;
        /**
         * active is a required INTEGER column like status. action and isImportant are the only
         * BOOLEAN columns in the schema.
         */
        long activeColKey;
        long isImportantColKey;
        long qDescriptionColKey;
        long qResponseTypeColKey;
        long qResponseOptionColKey;
        long qLengthColKey;
        long qRangeColKey;

        InboxMessageColumnInfo(OsSchemaInfo schemaInfo) {
            // The 29 passed to super is the number of columns this info will track. It matches the
            // 29 addColumnDetails calls below and the persisted-property count that
            // createExpectedObjectSchemaInfo gives the schema builder.
            super(29);
            // The lookup uses the internal class name, which has to equal the name registered in
            // createExpectedObjectSchemaInfo and exposed by ClassNameHelper. With any other name
            // the schema would have no entry to resolve columns from.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InboxMessage");
            // addColumnDetails records the Java name and the internal column name, which are the
            // same text for every property here. It returns the key the schema assigned to that
            // column, and that key is what every accessor passes to the Row.
            this.messageIdColKey = addColumnDetails("messageId", "messageId", objectSchemaInfo);
            this.messageColKey = addColumnDetails("message", "message", objectSchemaInfo);
            this.notificationSourceColKey = addColumnDetails("notificationSource", "notificationSource", objectSchemaInfo);
            this.notificationIdColKey = addColumnDetails("notificationId", "notificationId", objectSchemaInfo);
            this.platformColKey = addColumnDetails("platform", "platform", objectSchemaInfo);
            this.received_TSColKey = addColumnDetails("received_TS", "received_TS", objectSchemaInfo);
            this.read_TSColKey = addColumnDetails("read_TS", "read_TS", objectSchemaInfo);
            this.response_TSColKey = addColumnDetails("response_TS", "response_TS", objectSchemaInfo);
            this.responseColKey = addColumnDetails("response", "response", objectSchemaInfo);
            this.sync_TSColKey = addColumnDetails("sync_TS", "sync_TS", objectSchemaInfo);
            this.sync_DLColKey = addColumnDetails("sync_DL", "sync_DL", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.imageColKey = addColumnDetails("image", "image", objectSchemaInfo);
            this.imageUriColKey = addColumnDetails("imageUri", "imageUri", objectSchemaInfo);
            this.actionColKey = addColumnDetails("action", "action", objectSchemaInfo);
            this.logoColKey = addColumnDetails("logo", "logo", objectSchemaInfo);
            this.logoUriColKey = addColumnDetails("logoUri", "logoUri", objectSchemaInfo);
            this.footerColKey = addColumnDetails("footer", "footer", objectSchemaInfo);
            this.htmlUriColKey = addColumnDetails("htmlUri", "htmlUri", objectSchemaInfo);
            this.htmlContentColKey = addColumnDetails("htmlContent", "htmlContent", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.activeColKey = addColumnDetails("active", "active", objectSchemaInfo);
            this.isImportantColKey = addColumnDetails("isImportant", "isImportant", objectSchemaInfo);
            this.qDescriptionColKey = addColumnDetails("qDescription", "qDescription", objectSchemaInfo);
            this.qResponseTypeColKey = addColumnDetails("qResponseType", "qResponseType", objectSchemaInfo);
            this.qResponseOptionColKey = addColumnDetails("qResponseOption", "qResponseOption", objectSchemaInfo);
            this.qLengthColKey = addColumnDetails("qLength", "qLength", objectSchemaInfo);
            this.qRangeColKey = addColumnDetails("qRange", "qRange", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). super(src, mutable) copies the base state with
         * the requested mutability, and copy(src, this) then brings over the 29 keys this subclass
         * adds.
         */
        InboxMessageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets Realm take an independent snapshot of this column info, mutable or not, without
         * reading the schema a second time.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new InboxMessageColumnInfo(this, mutable);
        }

        /**
         * Copies every key field from src into dst. Both arguments must really be
         * InboxMessageColumnInfo, or the casts below throw ClassCastException. A key left out of
         * this list would keep its default 0 in the copy instead of the real column key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InboxMessageColumnInfo src = (InboxMessageColumnInfo) rawSrc;
            final InboxMessageColumnInfo dst = (InboxMessageColumnInfo) rawDst;
            dst.messageIdColKey = src.messageIdColKey;
            dst.messageColKey = src.messageColKey;
            dst.notificationSourceColKey = src.notificationSourceColKey;
            dst.notificationIdColKey = src.notificationIdColKey;
            dst.platformColKey = src.platformColKey;
            dst.received_TSColKey = src.received_TSColKey;
            dst.read_TSColKey = src.read_TSColKey;
            dst.response_TSColKey = src.response_TSColKey;
            dst.responseColKey = src.responseColKey;
            dst.sync_TSColKey = src.sync_TSColKey;
            dst.sync_DLColKey = src.sync_DLColKey;
            dst.titleColKey = src.titleColKey;
            dst.typeColKey = src.typeColKey;
            dst.imageColKey = src.imageColKey;
            dst.imageUriColKey = src.imageUriColKey;
            dst.actionColKey = src.actionColKey;
            dst.logoColKey = src.logoColKey;
            dst.logoUriColKey = src.logoUriColKey;
            dst.footerColKey = src.footerColKey;
            dst.htmlUriColKey = src.htmlUriColKey;
            dst.htmlContentColKey = src.htmlContentColKey;
            dst.statusColKey = src.statusColKey;
            dst.activeColKey = src.activeColKey;
            dst.isImportantColKey = src.isImportantColKey;
            dst.qDescriptionColKey = src.qDescriptionColKey;
            dst.qResponseTypeColKey = src.qResponseTypeColKey;
            dst.qResponseOptionColKey = src.qResponseOptionColKey;
            dst.qLengthColKey = src.qLengthColKey;
            dst.qRangeColKey = src.qRangeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo.
     * getExpectedObjectSchemaInfo returns this same instance on every call instead of rebuilding
     * it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to. realm$injectObjectContext fills it from the
     * thread's object context, and every accessor reads its keys to address the right column of
     * the row.
     */
    private InboxMessageColumnInfo columnInfo;
    /**
     * Binds the proxy to its Realm and row. The constructor uses it straight away, so
     * realm$injectObjectContext must already have set it by the time the superclass constructor
     * returns. The field has no initializer, and that matters: an initializer would run after the
     * superclass constructor and reset it to null.
     */
    private ProxyState<InboxMessage> proxyState;

    /**
     * Package-private. Instances are made by newProxyInstance, copyOrUpdate and
     * createOrUpdateUsingJsonObject, and each of them sets BaseRealm.objectContext just before the
     * call and clears it afterwards.
     */
    com_eldatec_smart_inbox_models_InboxMessageRealmProxy() {
        // Ends the construction phase. From here on the realmSet$ methods write through the live
        // Row instead of making default-value table writes, and realmSet$messageId throws.
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the realm, row, column info and flags out of the thread-local context. The early
     * return makes repeated calls harmless, so whatever the first call stored stays in place for
     * the life of the proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread. It only holds the right row when the caller set it on this
        // same thread immediately before constructing the proxy, which is why each creator in this
        // class sets it and clears it around the constructor call.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries this class's column info. Every caller in this
        // class passes either realm.getSchema().getColumnInfo(InboxMessage.class) or a columnInfo
        // argument of this type.
        columnInfo = (InboxMessageColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<InboxMessage>(this);
        // Realm and row are stored before the flags, but nothing reads any of them until the
        // superclass constructor has finished and setters start running.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made during construction may write model defaults into the
        // row. newProxyInstance and the update lookups pass false, while the JSON-object create
        // path hands true to createObjectInternal.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The list of excluded fields comes straight from the context. Every caller in this class
        // passes an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The column holds a 64-bit integer and the cast keeps only the low 32 bits, so a stored
     * 4294967297 would read back as 1. The values this class writes come from int fields, so they
     * fit.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$messageId() {
        // checkIfValid throws if the Realm is closed or is used from another thread, so no row
        // read happens on an invalid instance.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.messageIdColKey);
    }

    /**
     * messageId is the primary key. A call during construction is ignored, which leaves the key
     * the row was created with. Any call after construction throws RealmException, so a row's key
     * can only be chosen when it is created.
     */
    @Override
    public void realmSet$messageId(int value) {
        // Construction-time calls are silently dropped regardless of acceptDefaultValue. Unlike
        // the other fields, the key is never written as a default.
        if (proxyState.isUnderConstruction()) {
            return;
        } else {
            // Primary Key
            proxyState.getRealm$realm().checkIfValid();
            // The validity check above runs first, so a closed or wrong-thread Realm reports that
            // problem rather than this primary-key error.
            throw new RealmException("Primary key field 'messageId' cannot be changed after object was created.");
        }
    }

    /**
     * Returns null when the column holds null, which the optional STRING declaration for message
     * allows.
     */
    @Override
    public String realmGet$message() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.messageColKey);
    }

    /**
     * Two phases. Under construction the write goes through the Table with the default-value flag,
     * or is skipped when defaults are not accepted. Afterwards the Row is written directly, which
     * needs the caller's write transaction to be open.
     */
    @Override
    public void realmSet$message(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as in newProxyInstance and the update lookups, a
            // construction-time call must not overwrite data already stored in the row being
            // wrapped.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // This is the row taken from the context, that is, the row being wrapped or just
            // created, not a new one.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this as a default-value write. Null is accepted because
                // the schema declares the column optional.
                row.getTable().setNull(columnInfo.messageColKey, row.getObjectKey(), true);
                return;
            }
            // The same default-value write, for a non-null string.
            row.getTable().setString(columnInfo.messageColKey, row.getObjectKey(), value, true);
            return;
        }
        // Once construction has finished, every write first confirms that the Realm is open and on
        // this thread.
        proxyState.getRealm$realm().checkIfValid();
        // Null needs its own call because setString takes a string. The optional column then
        // stores a real null rather than any placeholder text.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageColKey);
            return;
        }
        // The value is stored as given. Nothing is trimmed or length-checked here.
        proxyState.getRow$realm().setString(columnInfo.messageColKey, value);
    }

    /**
     * Reads the live column each time, so the value reflects the latest state the Realm has seen
     * rather than a cached copy.
     */
    @Override
    public String realmGet$notificationSource() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.notificationSourceColKey);
    }

    /**
     * Same two-phase pattern as realmSet$message: default-flagged table writes while under
     * construction, validated row writes afterwards, with null stored as a real null in both
     * phases.
     */
    @Override
    public void realmSet$notificationSource(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationSourceColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notificationSourceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notificationSourceColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notificationSourceColKey, value);
    }

    /**
     * Stored as text even when the value looks numeric. Both JSON loaders read it as a string.
     */
    @Override
    public String realmGet$notificationId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.notificationIdColKey);
    }

    /**
     * Both JSON loaders call this with null when the key maps to JSON null. An update through
     * createOrUpdateUsingJsonObject therefore clears any value stored earlier under the same
     * messageId.
     */
    @Override
    public void realmSet$notificationId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notificationIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notificationIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notificationIdColKey, value);
    }

    /**
     * Throws through checkIfValid rather than returning stale data once the Realm is closed or
     * accessed from the wrong thread.
     */
    @Override
    public String realmGet$platform() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.platformColKey);
    }

    /**
     * Under construction the write is addressed by row.getTable() and the row's object key rather
     * than through the Row itself, which is what lets it carry the default-value flag.
     */
    @Override
    public void realmSet$platform(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.platformColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.platformColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.platformColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.platformColKey, value);
    }

    /**
     * Declared STRING, so any timestamp format is up to whoever writes it. Nothing is parsed or
     * checked on the way in or out.
     */
    @Override
    public String realmGet$received_TS() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.received_TSColKey);
    }

    /**
     * On an update, a key absent from the JSON object leaves this column unchanged, because
     * createOrUpdateUsingJsonObject only calls a setter for keys it finds.
     */
    @Override
    public void realmSet$received_TS(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.received_TSColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.received_TSColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.received_TSColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.received_TSColKey, value);
    }

    /**
     * insert leaves this column unwritten when the source value is null, so a freshly inserted row
     * can read back null here.
     */
    @Override
    public String realmGet$read_TS() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.read_TSColKey);
    }

    /**
     * Null reaches setNull, which the optional column accepts. The required INTEGER and BOOLEAN
     * columns have no null branch at all.
     */
    @Override
    public void realmSet$read_TS(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.read_TSColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.read_TSColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.read_TSColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.read_TSColKey, value);
    }

    /**
     * Comes back exactly as stored. No conversion between string and time happens here.
     */
    @Override
    public String realmGet$response_TS() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.response_TSColKey);
    }

    /**
     * Default-value writes happen only while the proxy is under construction and
     * acceptDefaultValue is true. In every other construction case the call returns without
     * touching the row.
     */
    @Override
    public void realmSet$response_TS(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.response_TSColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.response_TSColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.response_TSColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.response_TSColKey, value);
    }

    /**
     * Nullable text column, read directly from the row with no caching in the proxy.
     */
    @Override
    public String realmGet$response() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.responseColKey);
    }

    /**
     * After construction, a write outside a write transaction fails inside the row setter. This
     * method does not open a transaction itself.
     */
    @Override
    public void realmSet$response(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.responseColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.responseColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.responseColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.responseColKey, value);
    }

    /**
     * The same int narrowing as realmGet$messageId applies: a stored 2147483648 would read back as
     * -2147483648.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$sync_TS() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sync_TSColKey);
    }

    /**
     * A primitive int can never be null, so unlike the string setters there is no setNull branch.
     * The value widens to long for the integer column.
     */
    @Override
    public void realmSet$sync_TS(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Default-flagged write of the int, including a plain 0, while the proxy is still
            // under construction.
            row.getTable().setLong(columnInfo.sync_TSColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sync_TSColKey, value);
    }

    /**
     * A required INTEGER column, so a value is always present. It is narrowed to int on the way
     * out.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$sync_DL() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sync_DLColKey);
    }

    /**
     * Both JSON loaders reject null for this field before calling here, so this method only ever
     * receives a number.
     */
    @Override
    public void realmSet$sync_DL(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sync_DLColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sync_DLColKey, value);
    }

    /**
     * Optional string, read straight from the row. null is returned as null, not as text.
     */
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Uses the same construction-phase rules as the other string setters. Null is stored as a real
     * null and other values are stored unchanged.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    /**
     * Plain STRING column. No set of allowed values is enforced here.
     */
    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Any string is accepted, including null. No validation against other fields happens in this
     * setter.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    /**
     * A STRING column. Whatever text was written is returned unchanged.
     */
    @Override
    public String realmGet$image() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imageColKey);
    }

    /**
     * Writes only this column. The imageUri column is separate and is not touched.
     */
    @Override
    public void realmSet$image(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imageColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageColKey, value);
    }

    /**
     * A separate optional string from image. Each has its own column key and setter.
     */
    @Override
    public String realmGet$imageUri() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imageUriColKey);
    }

    /**
     * Stored as given, with no checking of its form.
     */
    @Override
    public void realmSet$imageUri(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageUriColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imageUriColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageUriColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageUriColKey, value);
    }

    /**
     * A required BOOLEAN column, so there is no null state to report, and the cast on the result
     * does nothing.
     */
    @Override
    public boolean realmGet$action() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.actionColKey);
    }

    /**
     * Under construction a default-flagged boolean is written; afterwards the row is written after
     * the validity check. The JSON loaders refuse null before reaching here.
     */
    @Override
    public void realmSet$action(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.actionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.actionColKey, value);
    }

    /**
     * Nullable string, handled like image.
     */
    @Override
    public String realmGet$logo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.logoColKey);
    }

    /**
     * Follows the two-phase write pattern, with null mapped to setNull in both phases.
     */
    @Override
    public void realmSet$logo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.logoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.logoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.logoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.logoColKey, value);
    }

    /**
     * Its own optional column, independent of logo.
     */
    @Override
    public String realmGet$logoUri() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.logoUriColKey);
    }

    /**
     * Stored verbatim. A caller that needs a well-formed value must check it before calling.
     */
    @Override
    public void realmSet$logoUri(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.logoUriColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.logoUriColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.logoUriColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.logoUriColKey, value);
    }

    /**
     * Optional string column, returned as stored.
     */
    @Override
    public String realmGet$footer() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.footerColKey);
    }

    /**
     * Like the other string setters, this only writes while under construction if
     * acceptDefaultValue is true.
     */
    @Override
    public void realmSet$footer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.footerColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.footerColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.footerColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.footerColKey, value);
    }

    /**
     * Optional string, independent of htmlContent.
     */
    @Override
    public String realmGet$htmlUri() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.htmlUriColKey);
    }

    /**
     * Stored as given. Nothing here loads or checks anything from the value.
     */
    @Override
    public void realmSet$htmlUri(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.htmlUriColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.htmlUriColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.htmlUriColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.htmlUriColKey, value);
    }

    /**
     * The whole stored string is returned in one piece. Nothing is truncated on read.
     */
    @Override
    public String realmGet$htmlContent() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.htmlContentColKey);
    }

    /**
     * No size check or trimming happens here; the full string goes to the column as given.
     */
    @Override
    public void realmSet$htmlContent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.htmlContentColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.htmlContentColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.htmlContentColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.htmlContentColKey, value);
    }

    /**
     * A required INTEGER column, narrowed to int like the other integer getters.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusColKey);
    }

    /**
     * Primitive setter with no null case. The JSON loaders throw before reaching here if status is
     * JSON null.
     */
    @Override
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusColKey, value);
    }

    /**
     * active is stored as an integer, not a boolean, and comes back narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$active() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.activeColKey);
    }

    /**
     * The int is widened to long for the column. Any int value is accepted.
     */
    @Override
    public void realmSet$active(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.activeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.activeColKey, value);
    }

    /**
     * The second required BOOLEAN column, read without a null check.
     */
    @Override
    public boolean realmGet$isImportant() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isImportantColKey);
    }

    /**
     * The same two-phase pattern as realmSet$action.
     */
    @Override
    public void realmSet$isImportant(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isImportantColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isImportantColKey, value);
    }

    /**
     * The q-prefixed columns (qDescription, qResponseType, qResponseOption, qLength, qRange) are
     * all optional STRING columns in the expected schema.
     */
    @Override
    public String realmGet$qDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.qDescriptionColKey);
    }

    /**
     * Null clears the column, and any other value is written unchanged.
     */
    @Override
    public void realmSet$qDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qDescriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.qDescriptionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qDescriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.qDescriptionColKey, value);
    }

    /**
     * Text column. No set of allowed values is enforced by the proxy.
     */
    @Override
    public String realmGet$qResponseType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.qResponseTypeColKey);
    }

    /**
     * Like the other q-prefixed setters, this writes text only. Nothing is parsed or validated.
     */
    @Override
    public void realmSet$qResponseType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qResponseTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.qResponseTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qResponseTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.qResponseTypeColKey, value);
    }

    /**
     * Optional string, returned as stored.
     */
    @Override
    public String realmGet$qResponseOption() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.qResponseOptionColKey);
    }

    /**
     * Stored as one string. If the value holds several options, any separator inside it is left as
     * is.
     */
    @Override
    public void realmSet$qResponseOption(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qResponseOptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.qResponseOptionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qResponseOptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.qResponseOptionColKey, value);
    }

    /**
     * Declared STRING even though other code might treat its content as a number. Nothing converts
     * it here.
     */
    @Override
    public String realmGet$qLength() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.qLengthColKey);
    }

    /**
     * Writes text only; a numeric JSON value reaches this setter only after the JSON reader has
     * turned it into a string.
     */
    @Override
    public void realmSet$qLength(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qLengthColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.qLengthColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qLengthColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.qLengthColKey, value);
    }

    /**
     * The last of the 29 columns, optional STRING like the other q-prefixed fields.
     */
    @Override
    public String realmGet$qRange() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.qRangeColKey);
    }

    /**
     * The last setter follows the same construction rules as the others, so adding a column means
     * writing one more method of this shape.
     */
    @Override
    public void realmSet$qRange(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qRangeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.qRangeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qRangeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.qRangeColKey, value);
    }

    /**
     * Describes the table this class expects. The builder is sized for 29 persisted and 0 computed
     * properties, matching InboxMessageColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The boolean argument is false, declaring InboxMessage a top-level type rather than an
        // embedded one, which is why update can use updateExistingTopLevelObject.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "InboxMessage", false, 29, 0);
        // The three flags are primary key, indexed and required. messageId is the only property
        // marked as primary key, and it is required.
        builder.addPersistedProperty("", "messageId", RealmFieldType.INTEGER, true, false, true);
        // Every string property passes required false, and that is what lets the setters,
        // insertOrUpdate and the JSON loaders store null for it.
        builder.addPersistedProperty("", "message", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "notificationSource", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "notificationId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "platform", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "received_TS", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "read_TS", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "response_TS", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "response", RealmFieldType.STRING, false, false, false);
        // Required integer: both JSON loaders throw IllegalArgumentException when sync_TS is JSON
        // null instead of storing anything.
        builder.addPersistedProperty("", "sync_TS", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "sync_DL", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "image", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "imageUri", RealmFieldType.STRING, false, false, false);
        // Required boolean; the same null rule applies to action and isImportant.
        builder.addPersistedProperty("", "action", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "logo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "logoUri", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "footer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "htmlUri", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "htmlContent", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "active", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isImportant", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "qDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "qResponseType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "qResponseOption", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "qLength", RealmFieldType.STRING, false, false, false);
        // The order of these calls matches the order of the ColumnInfo fields and the accessors,
        // but the keys themselves are resolved by name.
        builder.addPersistedProperty("", "qRange", RealmFieldType.STRING, false, false, false);
        // The built schema info is kept in expectedObjectSchemaInfo, so this builder runs only
        // once.
        return builder.build();
    }

    /**
     * Returns the cached instance built at class initialisation, not a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema. The result is what the static methods
     * receive as columnInfo.
     */
    public static InboxMessageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InboxMessageColumnInfo(schemaInfo);
    }

    /**
     * Must stay in step with the name used in the schema builder and in the column lookup.
     */
    public static String getSimpleClassName() {
        return "InboxMessage";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "InboxMessage";
    }

    /**
     * With update true, a row whose key equals the JSON messageId is wrapped and then overwritten
     * field by field. Otherwise, or if no row matches, a new object is created with that key. Only
     * keys present in the JSON are written, so absent keys keep their stored or default values.
     * Creating objects requires an open write transaction.
     */
    public static InboxMessage createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // Empty, so no property is excluded when the new object's construction-time defaults are
        // written.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_eldatec_smart_inbox_models_InboxMessageRealmProxy obj = null;
        // Only the update mode looks for an existing row. Without it a new object is always
        // created, even if the key is already taken.
        if (update) {
            Table table = realm.getTable(InboxMessage.class);
            InboxMessageColumnInfo columnInfo = (InboxMessageColumnInfo) realm.getSchema().getColumnInfo(InboxMessage.class);
            long pkColumnKey = columnInfo.messageIdColKey;
            // Starts at NO_MATCH so that a null or missing messageId skips the search and falls
            // through to creation.
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so both cases skip the
            // lookup.
            if (!json.isNull("messageId")) {
                // The lookup reads the key with getLong while creation uses getInt. For
                // "messageId": 42 the search finds the row keyed 42, and if there is none a new
                // row with key 42 is created below.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("messageId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy is built inside try/finally so that a failed construction cannot leave
                // this thread's context pointing at the row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so construction-time setter calls cannot
                    // overwrite the stored fields before the JSON values are applied.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(InboxMessage.class), false, Collections.<String>emptyList());
                    obj = new io.realm.com_eldatec_smart_inbox_models_InboxMessageRealmProxy();
                } finally {
                    // Clearing here means the next proxy built on this thread must set its own
                    // context first.
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update is false or when the lookup found no row.
        if (obj == null) {
            // has() is checked before isNull so that a missing key is reported as missing. With no
            // messageId at all, the update path also ends here and throws.
            if (!json.has("messageId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'messageId'.");
            }
            if (json.isNull("messageId")) {
                obj = (io.realm.com_eldatec_smart_inbox_models_InboxMessageRealmProxy) realm.createObjectInternal(InboxMessage.class, null, true, excludeFields);
            } else {
                // The object is created with its key and acceptDefaultValue true, so model
                // defaults can be written for fields this JSON does not mention.
                obj = (io.realm.com_eldatec_smart_inbox_models_InboxMessageRealmProxy) realm.createObjectInternal(InboxMessage.class, json.getInt("messageId"), true, excludeFields);
            }
        }

        // Each optional string follows the same shape: an absent key leaves the field alone, JSON
        // null clears it, and any other value goes through getString.
        if (json.has("message")) {
            if (json.isNull("message")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$message(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$message((String) json.getString("message"));
            }
        }
        // The writes happen in this fixed order, field by field, on the managed object; an
        // exception part-way leaves the earlier fields written.
        if (json.has("notificationSource")) {
            if (json.isNull("notificationSource")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$notificationSource(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$notificationSource((String) json.getString("notificationSource"));
            }
        }
        if (json.has("notificationId")) {
            if (json.isNull("notificationId")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$notificationId(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$notificationId((String) json.getString("notificationId"));
            }
        }
        // Keys are matched exactly, so a differently spelled or cased key is ignored without any
        // error.
        if (json.has("platform")) {
            if (json.isNull("platform")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$platform(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$platform((String) json.getString("platform"));
            }
        }
        if (json.has("received_TS")) {
            if (json.isNull("received_TS")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$received_TS(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$received_TS((String) json.getString("received_TS"));
            }
        }
        if (json.has("read_TS")) {
            if (json.isNull("read_TS")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$read_TS(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$read_TS((String) json.getString("read_TS"));
            }
        }
        if (json.has("response_TS")) {
            if (json.isNull("response_TS")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$response_TS(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$response_TS((String) json.getString("response_TS"));
            }
        }
        if (json.has("response")) {
            if (json.isNull("response")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$response(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$response((String) json.getString("response"));
            }
        }
        // Required numbers: JSON null throws IllegalArgumentException. Fields handled earlier in
        // this method have already been written to the object by then.
        if (json.has("sync_TS")) {
            if (json.isNull("sync_TS")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sync_TS' to null.");
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$sync_TS((int) json.getInt("sync_TS"));
            }
        }
        // getInt also accepts a numeric string, so "7" stores 7. A value that cannot become a
        // number throws JSONException.
        if (json.has("sync_DL")) {
            if (json.isNull("sync_DL")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sync_DL' to null.");
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$sync_DL((int) json.getInt("sync_DL"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("image")) {
            if (json.isNull("image")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$image(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$image((String) json.getString("image"));
            }
        }
        if (json.has("imageUri")) {
            if (json.isNull("imageUri")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$imageUri(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$imageUri((String) json.getString("imageUri"));
            }
        }
        // org.json's getBoolean accepts true and false as well as the strings "true" and "false"
        // in any case; anything else throws JSONException.
        if (json.has("action")) {
            if (json.isNull("action")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'action' to null.");
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$action((boolean) json.getBoolean("action"));
            }
        }
        if (json.has("logo")) {
            if (json.isNull("logo")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$logo(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$logo((String) json.getString("logo"));
            }
        }
        if (json.has("logoUri")) {
            if (json.isNull("logoUri")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$logoUri(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$logoUri((String) json.getString("logoUri"));
            }
        }
        if (json.has("footer")) {
            if (json.isNull("footer")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$footer(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$footer((String) json.getString("footer"));
            }
        }
        if (json.has("htmlUri")) {
            if (json.isNull("htmlUri")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$htmlUri(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$htmlUri((String) json.getString("htmlUri"));
            }
        }
        if (json.has("htmlContent")) {
            if (json.isNull("htmlContent")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$htmlContent(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$htmlContent((String) json.getString("htmlContent"));
            }
        }
        // Like sync_TS, a null status stops the import with IllegalArgumentException, while an
        // absent status leaves the field untouched.
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$status((int) json.getInt("status"));
            }
        }
        // A null active fails the same way. The stored integer is whatever getInt returns.
        if (json.has("active")) {
            if (json.isNull("active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$active((int) json.getInt("active"));
            }
        }
        // The last required field; JSON null throws, and any other value goes through getBoolean.
        if (json.has("isImportant")) {
            if (json.isNull("isImportant")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isImportant' to null.");
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$isImportant((boolean) json.getBoolean("isImportant"));
            }
        }
        // From here to the end only optional strings remain, so nothing after this point can throw
        // for a null value.
        if (json.has("qDescription")) {
            if (json.isNull("qDescription")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$qDescription(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$qDescription((String) json.getString("qDescription"));
            }
        }
        if (json.has("qResponseType")) {
            if (json.isNull("qResponseType")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$qResponseType(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$qResponseType((String) json.getString("qResponseType"));
            }
        }
        if (json.has("qResponseOption")) {
            if (json.isNull("qResponseOption")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$qResponseOption(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$qResponseOption((String) json.getString("qResponseOption"));
            }
        }
        if (json.has("qLength")) {
            if (json.isNull("qLength")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$qLength(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$qLength((String) json.getString("qLength"));
            }
        }
        // The last optional string, handled like the others.
        if (json.has("qRange")) {
            if (json.isNull("qRange")) {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$qRange(null);
            } else {
                ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj).realmSet$qRange((String) json.getString("qRange"));
            }
        }
        // Returns the managed proxy bound to the row. Nothing is committed here; that is up to the
        // caller's transaction.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged InboxMessage, then
     * copyToRealmOrUpdate stores it and replaces any row with the same messageId. Unlike the
     * JSONObject path, messageId is mandatory and may not be null, and the final copy writes every
     * property, so fields absent from the stream take the unmanaged object's values.
     */
    public static InboxMessage createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set only when a non-null messageId has been read. It is checked after endObject, once
        // the whole object has been consumed.
        boolean jsonHasPrimaryKey = false;
        // A plain model object with no Realm behind it. The setters called below act on this
        // unmanaged instance rather than on a database row.
        final InboxMessage obj = new InboxMessage();
        final com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface objProxy = (com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        // Keys may come in any order. A key that appears twice is applied twice, and the later
        // value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Exact, case-sensitive match on the key name.
            if (name.equals("messageId")) {
                // skipValue consumes the null token before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'messageId' to null.");
                } else {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$messageId((int) reader.nextInt());
                    // Recorded only after nextInt succeeds. A value such as 3.5, which is not an
                    // int, makes nextInt throw NumberFormatException first.
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("message")) {
                // Android's nextString also accepts a number and returns its text, so 12 becomes
                // "12".
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$message((String) reader.nextString());
                } else {
                    // The null token has to be consumed explicitly before moving on to the next
                    // name.
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$message(null);
                }
            } else if (name.equals("notificationSource")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$notificationSource((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$notificationSource(null);
                }
            } else if (name.equals("notificationId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$notificationId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$notificationId(null);
                }
            } else if (name.equals("platform")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$platform((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$platform(null);
                }
            } else if (name.equals("received_TS")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$received_TS((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$received_TS(null);
                }
            } else if (name.equals("read_TS")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$read_TS((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$read_TS(null);
                }
            } else if (name.equals("response_TS")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$response_TS((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$response_TS(null);
                }
            } else if (name.equals("response")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$response((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$response(null);
                }
            } else if (name.equals("sync_TS")) {
                // Required integers reject null immediately, before the rest of the object is
                // read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sync_TS' to null.");
                } else {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$sync_TS((int) reader.nextInt());
                }
            } else if (name.equals("sync_DL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sync_DL' to null.");
                } else {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$sync_DL((int) reader.nextInt());
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$title(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$type(null);
                }
            } else if (name.equals("image")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$image((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$image(null);
                }
            } else if (name.equals("imageUri")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$imageUri((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$imageUri(null);
                }
            } else if (name.equals("action")) {
                // nextBoolean takes only a JSON true or false. A quoted "true" is a string token
                // and fails.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'action' to null.");
                } else {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$action((boolean) reader.nextBoolean());
                }
            } else if (name.equals("logo")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$logo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$logo(null);
                }
            } else if (name.equals("logoUri")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$logoUri((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$logoUri(null);
                }
            } else if (name.equals("footer")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$footer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$footer(null);
                }
            } else if (name.equals("htmlUri")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$htmlUri((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$htmlUri(null);
                }
            } else if (name.equals("htmlContent")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$htmlContent((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$htmlContent(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("active")) {
                // active is read with nextInt and narrowed like the other integers.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
                } else {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$active((int) reader.nextInt());
                }
            } else if (name.equals("isImportant")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isImportant' to null.");
                } else {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$isImportant((boolean) reader.nextBoolean());
                }
            } else if (name.equals("qDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$qDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$qDescription(null);
                }
            } else if (name.equals("qResponseType")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$qResponseType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$qResponseType(null);
                }
            } else if (name.equals("qResponseOption")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$qResponseOption((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$qResponseOption(null);
                }
            } else if (name.equals("qLength")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$qLength((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$qLength(null);
                }
            } else if (name.equals("qRange")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$qRange((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) objProxy).realmSet$qRange(null);
                }
            } else {
                // Unknown keys are skipped together with any nested value, so extra fields do not
                // stop the import.
                reader.skipValue();
            }
        }
        // Requires that the object really ends here; the loop above has consumed every name.
        reader.endObject();
        // A stream without messageId fails only after parsing, and nothing has been written to the
        // Realm by then.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'messageId'.");
        }
        // Writes every field of the unmanaged object, inserting a new row or overwriting the row
        // with the same key. This needs an open write transaction.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. acceptDefaultValue is false, so the stored values survive
     * construction.
     */
    static com_eldatec_smart_inbox_models_InboxMessageRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info is looked up from the schema on each call rather than passed in.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(InboxMessage.class), false, Collections.<String>emptyList());
        io.realm.com_eldatec_smart_inbox_models_InboxMessageRealmProxy obj = new io.realm.com_eldatec_smart_inbox_models_InboxMessageRealmProxy();
        // Clears the thread's context once the proxy holds its own copy of the state.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged if it already lives in this Realm. Otherwise, with update true
     * and a matching key, the existing row is overwritten through update; in every other case copy
     * creates a new row. cache maps source objects to their results for the whole operation.
     */
    public static InboxMessage copyOrUpdate(Realm realm, InboxMessageColumnInfo columnInfo,
            InboxMessage object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Shortcuts apply only to live managed objects. Frozen objects and unmanaged instances
        // fall through and are copied by value.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A managed object from another thread is refused outright rather than read across
            // threads.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            // Same file path means it is already in this Realm. An object from a different file
            // falls through and is copied like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Fetched before the cache check, but used only on the update branch.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object met before in the same operation returns the same result, so repeated
        // references do not create duplicate rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InboxMessage) cachedRealmObject;
        }

        InboxMessage realmObject = null;
        // Starts as the caller's update flag and drops to false when no row has this key, which
        // turns the call into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(InboxMessage.class);
            long pkColumnKey = columnInfo.messageIdColKey;
            // The key is read through the interface, which works for both managed and unmanaged
            // sources.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$messageId());
            // A miss switches to the create path.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is set with acceptDefaultValue false, so wrapping the row does
                    // not reset any of its fields.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_eldatec_smart_inbox_models_InboxMessageRealmProxy();
                    // The proxy is cached before update runs, so any later reference to the same
                    // source resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the wrapped row; copy builds a new row. Both receive the same cache
        // and flags.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all 29 field values of newObject and returns a proxy for it. A second
     * call with the same source within one operation returns the cached proxy.
     */
    public static InboxMessage copy(Realm realm, InboxMessageColumnInfo columnInfo,
            InboxMessage newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Checked again here because copy can be called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InboxMessage) cachedRealmObject;
        }

        // The source may be managed or unmanaged; the values are read only through the interface
        // getters.
        com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface realmObjectSource = (com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) newObject;

        Table table = realm.getTable(InboxMessage.class);
        // The builder collects every value first and creates the row in one step. The flags are
        // passed straight through to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.messageIdColKey, realmObjectSource.realmGet$messageId());
        // A null string is passed on as is; the builder stores it as null in the optional column.
        builder.addString(columnInfo.messageColKey, realmObjectSource.realmGet$message());
        builder.addString(columnInfo.notificationSourceColKey, realmObjectSource.realmGet$notificationSource());
        builder.addString(columnInfo.notificationIdColKey, realmObjectSource.realmGet$notificationId());
        builder.addString(columnInfo.platformColKey, realmObjectSource.realmGet$platform());
        builder.addString(columnInfo.received_TSColKey, realmObjectSource.realmGet$received_TS());
        builder.addString(columnInfo.read_TSColKey, realmObjectSource.realmGet$read_TS());
        builder.addString(columnInfo.response_TSColKey, realmObjectSource.realmGet$response_TS());
        builder.addString(columnInfo.responseColKey, realmObjectSource.realmGet$response());
        // Primitive values are always present, so every numeric and boolean column gets an
        // explicit value.
        builder.addInteger(columnInfo.sync_TSColKey, realmObjectSource.realmGet$sync_TS());
        builder.addInteger(columnInfo.sync_DLColKey, realmObjectSource.realmGet$sync_DL());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.imageColKey, realmObjectSource.realmGet$image());
        builder.addString(columnInfo.imageUriColKey, realmObjectSource.realmGet$imageUri());
        // Booleans go through addBoolean, matching the BOOLEAN column type.
        builder.addBoolean(columnInfo.actionColKey, realmObjectSource.realmGet$action());
        builder.addString(columnInfo.logoColKey, realmObjectSource.realmGet$logo());
        builder.addString(columnInfo.logoUriColKey, realmObjectSource.realmGet$logoUri());
        builder.addString(columnInfo.footerColKey, realmObjectSource.realmGet$footer());
        builder.addString(columnInfo.htmlUriColKey, realmObjectSource.realmGet$htmlUri());
        builder.addString(columnInfo.htmlContentColKey, realmObjectSource.realmGet$htmlContent());
        builder.addInteger(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.activeColKey, realmObjectSource.realmGet$active());
        builder.addBoolean(columnInfo.isImportantColKey, realmObjectSource.realmGet$isImportant());
        builder.addString(columnInfo.qDescriptionColKey, realmObjectSource.realmGet$qDescription());
        builder.addString(columnInfo.qResponseTypeColKey, realmObjectSource.realmGet$qResponseType());
        builder.addString(columnInfo.qResponseOptionColKey, realmObjectSource.realmGet$qResponseOption());
        builder.addString(columnInfo.qLengthColKey, realmObjectSource.realmGet$qLength());
        builder.addString(columnInfo.qRangeColKey, realmObjectSource.realmGet$qRange());

        // createNewObject creates the row, key included, and returns it; newProxyInstance then
        // wraps it.
        com_eldatec_smart_inbox_models_InboxMessageRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The source is mapped to the new proxy so later references within the same operation
        // reuse it.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes the object straight to the native table and returns the row's object key without
     * building a proxy. A key that already exists throws instead of overwriting.
     */
    public static long insert(Realm realm, InboxMessage object, Map<RealmModel, Long> cache) {
        // Frozen objects skip this shortcut and are inserted by value like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already stored in this same Realm file is not written again; its row key
            // is returned as is.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(InboxMessage.class);
        // The native pointer lets the setters below call the table directly, without Java row
        // wrappers.
        long tableNativePtr = table.getNativePtr();
        InboxMessageColumnInfo columnInfo = (InboxMessageColumnInfo) realm.getSchema().getColumnInfo(InboxMessage.class);
        long pkColumnKey = columnInfo.messageIdColKey;
        // The key is boxed here so it can be handed to throwDuplicatePrimaryKeyException, which
        // reports the clashing value.
        Integer primaryKeyValue = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$messageId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // nativeFindFirstInt returns NO_MATCH when no row has this key.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$messageId());
        }
        // Only an unused key gets a row, created together with its primary key value.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$messageId());
        } else {
            // Throws, so insert never overwrites an existing row. With key 5 already present,
            // inserting another object with key 5 fails here.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the object's row key; the iterator overload uses this map to skip objects it has
        // already written.
        cache.put(object, rowIndex);
        String realmGet$message = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$message();
        // Null strings are skipped here, since the row was just created and there is no earlier
        // value to clear.
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
        }
        String realmGet$notificationSource = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$notificationSource();
        if (realmGet$notificationSource != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationSourceColKey, rowIndex, realmGet$notificationSource, false);
        }
        String realmGet$notificationId = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$notificationId();
        if (realmGet$notificationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationIdColKey, rowIndex, realmGet$notificationId, false);
        }
        String realmGet$platform = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$platform();
        if (realmGet$platform != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.platformColKey, rowIndex, realmGet$platform, false);
        }
        String realmGet$received_TS = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$received_TS();
        if (realmGet$received_TS != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.received_TSColKey, rowIndex, realmGet$received_TS, false);
        }
        String realmGet$read_TS = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$read_TS();
        if (realmGet$read_TS != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.read_TSColKey, rowIndex, realmGet$read_TS, false);
        }
        String realmGet$response_TS = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$response_TS();
        if (realmGet$response_TS != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.response_TSColKey, rowIndex, realmGet$response_TS, false);
        }
        String realmGet$response = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$response();
        if (realmGet$response != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.responseColKey, rowIndex, realmGet$response, false);
        }
        // Primitive fields have no null case and are always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.sync_TSColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$sync_TS(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sync_DLColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$sync_DL(), false);
        String realmGet$title = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$type = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }
        String realmGet$image = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$image();
        if (realmGet$image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, rowIndex, realmGet$image, false);
        }
        String realmGet$imageUri = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$imageUri();
        if (realmGet$imageUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUriColKey, rowIndex, realmGet$imageUri, false);
        }
        // Booleans are written unconditionally, like the integers.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.actionColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$action(), false);
        String realmGet$logo = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$logo();
        if (realmGet$logo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoColKey, rowIndex, realmGet$logo, false);
        }
        String realmGet$logoUri = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$logoUri();
        if (realmGet$logoUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoUriColKey, rowIndex, realmGet$logoUri, false);
        }
        String realmGet$footer = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$footer();
        if (realmGet$footer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.footerColKey, rowIndex, realmGet$footer, false);
        }
        String realmGet$htmlUri = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$htmlUri();
        if (realmGet$htmlUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.htmlUriColKey, rowIndex, realmGet$htmlUri, false);
        }
        String realmGet$htmlContent = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$htmlContent();
        if (realmGet$htmlContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.htmlContentColKey, rowIndex, realmGet$htmlContent, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.activeColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$active(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isImportantColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$isImportant(), false);
        String realmGet$qDescription = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$qDescription();
        if (realmGet$qDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qDescriptionColKey, rowIndex, realmGet$qDescription, false);
        }
        String realmGet$qResponseType = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$qResponseType();
        if (realmGet$qResponseType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qResponseTypeColKey, rowIndex, realmGet$qResponseType, false);
        }
        String realmGet$qResponseOption = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$qResponseOption();
        if (realmGet$qResponseOption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qResponseOptionColKey, rowIndex, realmGet$qResponseOption, false);
        }
        String realmGet$qLength = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$qLength();
        if (realmGet$qLength != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qLengthColKey, rowIndex, realmGet$qLength, false);
        }
        String realmGet$qRange = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$qRange();
        if (realmGet$qRange != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qRangeColKey, rowIndex, realmGet$qRange, false);
        }
        // Returns the object key of the new row.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, column info and native pointer are resolved once, then each
     * object is written as in the single version. The same instance appearing twice is written
     * once because of the cache. Two different instances with the same messageId make the second
     * one throw a duplicate-key error.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        // Looked up once before the loop instead of once per object.
        Table table = realm.getTable(InboxMessage.class);
        long tableNativePtr = table.getNativePtr();
        InboxMessageColumnInfo columnInfo = (InboxMessageColumnInfo) realm.getSchema().getColumnInfo(InboxMessage.class);
        long pkColumnKey = columnInfo.messageIdColKey;
        InboxMessage object = null;
        while (objects.hasNext()) {
            object = (InboxMessage) objects.next();
            // An object already in the cache, from earlier in this loop or from the caller, is not
            // written again.
            if(cache.containsKey(object)) {
                continue;
            }
            // Live objects from this same Realm are recorded with their existing key and not
            // copied.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // The path comparison means objects from another Realm file are inserted by value.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            // The boxed key is used both for the lookup and for the duplicate-key error.
            Object primaryKeyValue = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$messageId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$messageId());
            }
            // A new row is created only when no row has this key.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$messageId());
            } else {
                // Throws for a key already in the table, which stops the rest of the batch.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached right after the row exists, before the columns are filled.
            cache.put(object, rowIndex);
            String realmGet$message = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$message();
            // As in the single insert, a null string leaves the new row's column unwritten.
            if (realmGet$message != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
            }
            String realmGet$notificationSource = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$notificationSource();
            if (realmGet$notificationSource != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationSourceColKey, rowIndex, realmGet$notificationSource, false);
            }
            String realmGet$notificationId = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$notificationId();
            if (realmGet$notificationId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationIdColKey, rowIndex, realmGet$notificationId, false);
            }
            String realmGet$platform = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$platform();
            if (realmGet$platform != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.platformColKey, rowIndex, realmGet$platform, false);
            }
            String realmGet$received_TS = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$received_TS();
            if (realmGet$received_TS != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.received_TSColKey, rowIndex, realmGet$received_TS, false);
            }
            String realmGet$read_TS = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$read_TS();
            if (realmGet$read_TS != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.read_TSColKey, rowIndex, realmGet$read_TS, false);
            }
            String realmGet$response_TS = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$response_TS();
            if (realmGet$response_TS != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.response_TSColKey, rowIndex, realmGet$response_TS, false);
            }
            String realmGet$response = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$response();
            if (realmGet$response != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.responseColKey, rowIndex, realmGet$response, false);
            }
            // Integer and boolean columns are written for every object.
            Table.nativeSetLong(tableNativePtr, columnInfo.sync_TSColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$sync_TS(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sync_DLColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$sync_DL(), false);
            String realmGet$title = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            }
            String realmGet$type = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            }
            String realmGet$image = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$image();
            if (realmGet$image != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, rowIndex, realmGet$image, false);
            }
            String realmGet$imageUri = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$imageUri();
            if (realmGet$imageUri != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageUriColKey, rowIndex, realmGet$imageUri, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.actionColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$action(), false);
            String realmGet$logo = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$logo();
            if (realmGet$logo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.logoColKey, rowIndex, realmGet$logo, false);
            }
            String realmGet$logoUri = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$logoUri();
            if (realmGet$logoUri != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.logoUriColKey, rowIndex, realmGet$logoUri, false);
            }
            String realmGet$footer = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$footer();
            if (realmGet$footer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.footerColKey, rowIndex, realmGet$footer, false);
            }
            String realmGet$htmlUri = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$htmlUri();
            if (realmGet$htmlUri != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.htmlUriColKey, rowIndex, realmGet$htmlUri, false);
            }
            String realmGet$htmlContent = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$htmlContent();
            if (realmGet$htmlContent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.htmlContentColKey, rowIndex, realmGet$htmlContent, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$status(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.activeColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$active(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isImportantColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$isImportant(), false);
            String realmGet$qDescription = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$qDescription();
            if (realmGet$qDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qDescriptionColKey, rowIndex, realmGet$qDescription, false);
            }
            String realmGet$qResponseType = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$qResponseType();
            if (realmGet$qResponseType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qResponseTypeColKey, rowIndex, realmGet$qResponseType, false);
            }
            String realmGet$qResponseOption = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$qResponseOption();
            if (realmGet$qResponseOption != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qResponseOptionColKey, rowIndex, realmGet$qResponseOption, false);
            }
            String realmGet$qLength = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$qLength();
            if (realmGet$qLength != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qLengthColKey, rowIndex, realmGet$qLength, false);
            }
            String realmGet$qRange = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$qRange();
            if (realmGet$qRange != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qRangeColKey, rowIndex, realmGet$qRange, false);
            }
        }
    }

    /**
     * Like insert, but a key that is already present reuses the existing row instead of throwing.
     * Every column is then written, and null strings become explicit nulls.
     */
    public static long insertOrUpdate(Realm realm, InboxMessage object,
            Map<RealmModel, Long> cache) {
        // An object that already lives in this Realm is returned by key without any writes.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(InboxMessage.class);
        long tableNativePtr = table.getNativePtr();
        InboxMessageColumnInfo columnInfo = (InboxMessageColumnInfo) realm.getSchema().getColumnInfo(InboxMessage.class);
        long pkColumnKey = columnInfo.messageIdColKey;
        // NO_MATCH remains when the lookup finds no row, and that sends the object to the create
        // branch.
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$messageId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$messageId());
        }
        // Create only on a miss. A hit leaves rowIndex pointing at the existing row, which is then
        // overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$messageId());
        }
        // Records the row key so that batch callers can skip this object later.
        cache.put(object, rowIndex);
        String realmGet$message = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$message();
        // Strings that are not null overwrite whatever was stored.
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
        } else {
            // An explicit null is needed because the row may already hold a value. If row 7 has
            // title "A" and the object's title is null, title becomes null.
            Table.nativeSetNull(tableNativePtr, columnInfo.messageColKey, rowIndex, false);
        }
        String realmGet$notificationSource = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$notificationSource();
        if (realmGet$notificationSource != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationSourceColKey, rowIndex, realmGet$notificationSource, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationSourceColKey, rowIndex, false);
        }
        String realmGet$notificationId = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$notificationId();
        if (realmGet$notificationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationIdColKey, rowIndex, realmGet$notificationId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationIdColKey, rowIndex, false);
        }
        String realmGet$platform = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$platform();
        if (realmGet$platform != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.platformColKey, rowIndex, realmGet$platform, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.platformColKey, rowIndex, false);
        }
        String realmGet$received_TS = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$received_TS();
        if (realmGet$received_TS != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.received_TSColKey, rowIndex, realmGet$received_TS, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.received_TSColKey, rowIndex, false);
        }
        String realmGet$read_TS = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$read_TS();
        if (realmGet$read_TS != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.read_TSColKey, rowIndex, realmGet$read_TS, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.read_TSColKey, rowIndex, false);
        }
        String realmGet$response_TS = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$response_TS();
        if (realmGet$response_TS != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.response_TSColKey, rowIndex, realmGet$response_TS, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.response_TSColKey, rowIndex, false);
        }
        String realmGet$response = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$response();
        if (realmGet$response != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.responseColKey, rowIndex, realmGet$response, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.responseColKey, rowIndex, false);
        }
        // Numbers and booleans overwrite the old values unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.sync_TSColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$sync_TS(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sync_DLColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$sync_DL(), false);
        String realmGet$title = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$type = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        String realmGet$image = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$image();
        if (realmGet$image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, rowIndex, realmGet$image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageColKey, rowIndex, false);
        }
        String realmGet$imageUri = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$imageUri();
        if (realmGet$imageUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUriColKey, rowIndex, realmGet$imageUri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUriColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.actionColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$action(), false);
        String realmGet$logo = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$logo();
        if (realmGet$logo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoColKey, rowIndex, realmGet$logo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logoColKey, rowIndex, false);
        }
        String realmGet$logoUri = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$logoUri();
        if (realmGet$logoUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoUriColKey, rowIndex, realmGet$logoUri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logoUriColKey, rowIndex, false);
        }
        String realmGet$footer = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$footer();
        if (realmGet$footer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.footerColKey, rowIndex, realmGet$footer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.footerColKey, rowIndex, false);
        }
        String realmGet$htmlUri = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$htmlUri();
        if (realmGet$htmlUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.htmlUriColKey, rowIndex, realmGet$htmlUri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.htmlUriColKey, rowIndex, false);
        }
        String realmGet$htmlContent = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$htmlContent();
        if (realmGet$htmlContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.htmlContentColKey, rowIndex, realmGet$htmlContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.htmlContentColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.activeColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$active(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isImportantColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$isImportant(), false);
        String realmGet$qDescription = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$qDescription();
        if (realmGet$qDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qDescriptionColKey, rowIndex, realmGet$qDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qDescriptionColKey, rowIndex, false);
        }
        String realmGet$qResponseType = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$qResponseType();
        if (realmGet$qResponseType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qResponseTypeColKey, rowIndex, realmGet$qResponseType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qResponseTypeColKey, rowIndex, false);
        }
        String realmGet$qResponseOption = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$qResponseOption();
        if (realmGet$qResponseOption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qResponseOptionColKey, rowIndex, realmGet$qResponseOption, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qResponseOptionColKey, rowIndex, false);
        }
        String realmGet$qLength = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$qLength();
        if (realmGet$qLength != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qLengthColKey, rowIndex, realmGet$qLength, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qLengthColKey, rowIndex, false);
        }
        String realmGet$qRange = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$qRange();
        if (realmGet$qRange != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qRangeColKey, rowIndex, realmGet$qRange, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qRangeColKey, rowIndex, false);
        }
        // Returns the key of the row that was written, whether it was new or reused.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. When two different instances share a messageId, both write to
     * the same row and the later one in the iterator wins for every column.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.getTable(InboxMessage.class);
        long tableNativePtr = table.getNativePtr();
        InboxMessageColumnInfo columnInfo = (InboxMessageColumnInfo) realm.getSchema().getColumnInfo(InboxMessage.class);
        long pkColumnKey = columnInfo.messageIdColKey;
        InboxMessage object = null;
        // Each object is handled completely before the next one is read from the iterator.
        while (objects.hasNext()) {
            object = (InboxMessage) objects.next();
            // The same instance met twice is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // Live objects from this Realm are recorded with their existing key and skipped.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$messageId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$messageId());
            }
            // A missing key creates a row. A present key reuses the existing row without any
            // error.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$messageId());
            }
            // Cached before the columns are filled, as in the other insert paths.
            cache.put(object, rowIndex);
            String realmGet$message = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$message();
            if (realmGet$message != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
            } else {
                // Explicit nulls keep an older value from surviving the overwrite.
                Table.nativeSetNull(tableNativePtr, columnInfo.messageColKey, rowIndex, false);
            }
            String realmGet$notificationSource = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$notificationSource();
            if (realmGet$notificationSource != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationSourceColKey, rowIndex, realmGet$notificationSource, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationSourceColKey, rowIndex, false);
            }
            String realmGet$notificationId = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$notificationId();
            if (realmGet$notificationId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notificationIdColKey, rowIndex, realmGet$notificationId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationIdColKey, rowIndex, false);
            }
            String realmGet$platform = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$platform();
            if (realmGet$platform != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.platformColKey, rowIndex, realmGet$platform, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.platformColKey, rowIndex, false);
            }
            String realmGet$received_TS = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$received_TS();
            if (realmGet$received_TS != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.received_TSColKey, rowIndex, realmGet$received_TS, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.received_TSColKey, rowIndex, false);
            }
            String realmGet$read_TS = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$read_TS();
            if (realmGet$read_TS != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.read_TSColKey, rowIndex, realmGet$read_TS, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.read_TSColKey, rowIndex, false);
            }
            String realmGet$response_TS = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$response_TS();
            if (realmGet$response_TS != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.response_TSColKey, rowIndex, realmGet$response_TS, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.response_TSColKey, rowIndex, false);
            }
            String realmGet$response = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$response();
            if (realmGet$response != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.responseColKey, rowIndex, realmGet$response, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.responseColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.sync_TSColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$sync_TS(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sync_DLColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$sync_DL(), false);
            String realmGet$title = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
            }
            String realmGet$type = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
            }
            String realmGet$image = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$image();
            if (realmGet$image != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, rowIndex, realmGet$image, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageColKey, rowIndex, false);
            }
            String realmGet$imageUri = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$imageUri();
            if (realmGet$imageUri != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageUriColKey, rowIndex, realmGet$imageUri, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageUriColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.actionColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$action(), false);
            String realmGet$logo = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$logo();
            if (realmGet$logo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.logoColKey, rowIndex, realmGet$logo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.logoColKey, rowIndex, false);
            }
            String realmGet$logoUri = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$logoUri();
            if (realmGet$logoUri != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.logoUriColKey, rowIndex, realmGet$logoUri, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.logoUriColKey, rowIndex, false);
            }
            String realmGet$footer = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$footer();
            if (realmGet$footer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.footerColKey, rowIndex, realmGet$footer, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.footerColKey, rowIndex, false);
            }
            String realmGet$htmlUri = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$htmlUri();
            if (realmGet$htmlUri != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.htmlUriColKey, rowIndex, realmGet$htmlUri, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.htmlUriColKey, rowIndex, false);
            }
            String realmGet$htmlContent = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$htmlContent();
            if (realmGet$htmlContent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.htmlContentColKey, rowIndex, realmGet$htmlContent, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.htmlContentColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$status(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.activeColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$active(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isImportantColKey, rowIndex, ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$isImportant(), false);
            String realmGet$qDescription = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$qDescription();
            if (realmGet$qDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qDescriptionColKey, rowIndex, realmGet$qDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.qDescriptionColKey, rowIndex, false);
            }
            String realmGet$qResponseType = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$qResponseType();
            if (realmGet$qResponseType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qResponseTypeColKey, rowIndex, realmGet$qResponseType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.qResponseTypeColKey, rowIndex, false);
            }
            String realmGet$qResponseOption = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$qResponseOption();
            if (realmGet$qResponseOption != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qResponseOptionColKey, rowIndex, realmGet$qResponseOption, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.qResponseOptionColKey, rowIndex, false);
            }
            String realmGet$qLength = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$qLength();
            if (realmGet$qLength != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qLengthColKey, rowIndex, realmGet$qLength, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.qLengthColKey, rowIndex, false);
            }
            String realmGet$qRange = ((com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) object).realmGet$qRange();
            if (realmGet$qRange != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qRangeColKey, rowIndex, realmGet$qRange, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.qRangeColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged InboxMessage holding the values of a managed one. currentDepth and
     * maxDepth limit how deep a chain of copies may go, and cache lets each managed object map to
     * a single copy. Because InboxMessage has no links, the depth only matters when this is
     * reached from another object.
     */
    public static InboxMessage createDetachedCopy(InboxMessage realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null input gives null, and so does going past maxDepth. With maxDepth 0, depth 0 is
        // copied while depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry keeps the copy and the shallowest depth at which that copy was made.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InboxMessage unmanagedObject;
        // The first encounter creates the copy and records its depth.
        if (cachedObject == null) {
            unmanagedObject = new InboxMessage();
            // Cached before the fields are filled, so a cycle that leads back here finds this same
            // instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met again at the same or a deeper level, the existing copy already holds
                // everything a deeper pass could add.
                return (InboxMessage) cachedObject.object;
            }
            // Met at a shallower level, the same instance is reused and refilled, and the recorded
            // minimum depth is lowered.
            unmanagedObject = (InboxMessage) cachedObject.object;
            // Recording the new minimum stops a later, deeper visit from refilling the copy again.
            cachedObject.minDepth = currentDepth;
        }
        // The copy is unmanaged, so its setters fill plain fields rather than a row.
        com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface unmanagedCopy = (com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) unmanagedObject;
        com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface realmSource = (com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Setting the primary key is allowed on the unmanaged copy. The restriction in
        // realmSet$messageId applies only to proxies.
        unmanagedCopy.realmSet$messageId(realmSource.realmGet$messageId());
        unmanagedCopy.realmSet$message(realmSource.realmGet$message());
        unmanagedCopy.realmSet$notificationSource(realmSource.realmGet$notificationSource());
        unmanagedCopy.realmSet$notificationId(realmSource.realmGet$notificationId());
        unmanagedCopy.realmSet$platform(realmSource.realmGet$platform());
        unmanagedCopy.realmSet$received_TS(realmSource.realmGet$received_TS());
        unmanagedCopy.realmSet$read_TS(realmSource.realmGet$read_TS());
        unmanagedCopy.realmSet$response_TS(realmSource.realmGet$response_TS());
        unmanagedCopy.realmSet$response(realmSource.realmGet$response());
        unmanagedCopy.realmSet$sync_TS(realmSource.realmGet$sync_TS());
        unmanagedCopy.realmSet$sync_DL(realmSource.realmGet$sync_DL());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$image(realmSource.realmGet$image());
        unmanagedCopy.realmSet$imageUri(realmSource.realmGet$imageUri());
        unmanagedCopy.realmSet$action(realmSource.realmGet$action());
        unmanagedCopy.realmSet$logo(realmSource.realmGet$logo());
        unmanagedCopy.realmSet$logoUri(realmSource.realmGet$logoUri());
        unmanagedCopy.realmSet$footer(realmSource.realmGet$footer());
        unmanagedCopy.realmSet$htmlUri(realmSource.realmGet$htmlUri());
        unmanagedCopy.realmSet$htmlContent(realmSource.realmGet$htmlContent());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$active(realmSource.realmGet$active());
        unmanagedCopy.realmSet$isImportant(realmSource.realmGet$isImportant());
        unmanagedCopy.realmSet$qDescription(realmSource.realmGet$qDescription());
        unmanagedCopy.realmSet$qResponseType(realmSource.realmGet$qResponseType());
        unmanagedCopy.realmSet$qResponseOption(realmSource.realmGet$qResponseOption());
        unmanagedCopy.realmSet$qLength(realmSource.realmGet$qLength());
        unmanagedCopy.realmSet$qRange(realmSource.realmGet$qRange());

        // The copy shares no state with the Realm and can be used after the Realm is closed.
        return unmanagedObject;
    }

    /**
     * Overwrites the managed realmObject with every value from newObject, primary key included,
     * and returns realmObject. Like copy, it writes all 29 columns, so null strings in the source
     * clear the stored values.
     */
    static InboxMessage update(Realm realm, InboxMessageColumnInfo columnInfo,
            InboxMessage realmObject, InboxMessage newObject, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // The target is the managed proxy found by primary key in copyOrUpdate.
        com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface realmObjectTarget = (com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) realmObject;
        com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface realmObjectSource = (com_eldatec_smart_inbox_models_InboxMessageRealmProxyInterface) newObject;
        Table table = realm.getTable(InboxMessage.class);
        // A fresh builder for each update. Its flags come from the caller unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.messageIdColKey, realmObjectSource.realmGet$messageId());
        builder.addString(columnInfo.messageColKey, realmObjectSource.realmGet$message());
        builder.addString(columnInfo.notificationSourceColKey, realmObjectSource.realmGet$notificationSource());
        builder.addString(columnInfo.notificationIdColKey, realmObjectSource.realmGet$notificationId());
        builder.addString(columnInfo.platformColKey, realmObjectSource.realmGet$platform());
        builder.addString(columnInfo.received_TSColKey, realmObjectSource.realmGet$received_TS());
        builder.addString(columnInfo.read_TSColKey, realmObjectSource.realmGet$read_TS());
        builder.addString(columnInfo.response_TSColKey, realmObjectSource.realmGet$response_TS());
        builder.addString(columnInfo.responseColKey, realmObjectSource.realmGet$response());
        builder.addInteger(columnInfo.sync_TSColKey, realmObjectSource.realmGet$sync_TS());
        builder.addInteger(columnInfo.sync_DLColKey, realmObjectSource.realmGet$sync_DL());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.imageColKey, realmObjectSource.realmGet$image());
        builder.addString(columnInfo.imageUriColKey, realmObjectSource.realmGet$imageUri());
        builder.addBoolean(columnInfo.actionColKey, realmObjectSource.realmGet$action());
        builder.addString(columnInfo.logoColKey, realmObjectSource.realmGet$logo());
        builder.addString(columnInfo.logoUriColKey, realmObjectSource.realmGet$logoUri());
        builder.addString(columnInfo.footerColKey, realmObjectSource.realmGet$footer());
        builder.addString(columnInfo.htmlUriColKey, realmObjectSource.realmGet$htmlUri());
        builder.addString(columnInfo.htmlContentColKey, realmObjectSource.realmGet$htmlContent());
        builder.addInteger(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.activeColKey, realmObjectSource.realmGet$active());
        builder.addBoolean(columnInfo.isImportantColKey, realmObjectSource.realmGet$isImportant());
        builder.addString(columnInfo.qDescriptionColKey, realmObjectSource.realmGet$qDescription());
        builder.addString(columnInfo.qResponseTypeColKey, realmObjectSource.realmGet$qResponseType());
        builder.addString(columnInfo.qResponseOptionColKey, realmObjectSource.realmGet$qResponseOption());
        builder.addString(columnInfo.qLengthColKey, realmObjectSource.realmGet$qLength());
        builder.addString(columnInfo.qRangeColKey, realmObjectSource.realmGet$qRange());

        // Writes the collected values onto the existing top-level row that has this primary key,
        // instead of creating a new one.
        builder.updateExistingTopLevelObject();
        // Returns the managed target, not the source, so callers go on using the proxy.
        return realmObject;
    }

    /**
     * Gives "Invalid object" for a deleted row or a closed Realm. Otherwise the result has the
     * form InboxMessage = proxy[{messageId:5},{message:hi},...], with every field in schema order.
     */
    @Override
    public String toString() {
        // Checked first because every getter below would otherwise throw through checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field is wrapped in braces and separated by commas, and the list ends with "]".
        StringBuilder stringBuilder = new StringBuilder("InboxMessage = proxy[");
        stringBuilder.append("{messageId:");
        stringBuilder.append(realmGet$messageId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        // Null strings print as the text null. The getter is called twice, once for the check and
        // once for the value.
        stringBuilder.append(realmGet$message() != null ? realmGet$message() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationSource:");
        stringBuilder.append(realmGet$notificationSource() != null ? realmGet$notificationSource() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationId:");
        stringBuilder.append(realmGet$notificationId() != null ? realmGet$notificationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{platform:");
        stringBuilder.append(realmGet$platform() != null ? realmGet$platform() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{received_TS:");
        stringBuilder.append(realmGet$received_TS() != null ? realmGet$received_TS() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{read_TS:");
        stringBuilder.append(realmGet$read_TS() != null ? realmGet$read_TS() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{response_TS:");
        stringBuilder.append(realmGet$response_TS() != null ? realmGet$response_TS() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{response:");
        stringBuilder.append(realmGet$response() != null ? realmGet$response() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sync_TS:");
        // Primitive values are appended directly, with no null check.
        stringBuilder.append(realmGet$sync_TS());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sync_DL:");
        stringBuilder.append(realmGet$sync_DL());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? realmGet$image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUri:");
        stringBuilder.append(realmGet$imageUri() != null ? realmGet$imageUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{action:");
        stringBuilder.append(realmGet$action());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logo:");
        stringBuilder.append(realmGet$logo() != null ? realmGet$logo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoUri:");
        stringBuilder.append(realmGet$logoUri() != null ? realmGet$logoUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{footer:");
        stringBuilder.append(realmGet$footer() != null ? realmGet$footer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{htmlUri:");
        stringBuilder.append(realmGet$htmlUri() != null ? realmGet$htmlUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{htmlContent:");
        stringBuilder.append(realmGet$htmlContent() != null ? realmGet$htmlContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isImportant:");
        stringBuilder.append(realmGet$isImportant());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qDescription:");
        stringBuilder.append(realmGet$qDescription() != null ? realmGet$qDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qResponseType:");
        stringBuilder.append(realmGet$qResponseType() != null ? realmGet$qResponseType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qResponseOption:");
        stringBuilder.append(realmGet$qResponseOption() != null ? realmGet$qResponseOption() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qLength:");
        stringBuilder.append(realmGet$qLength() != null ? realmGet$qLength() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qRange:");
        stringBuilder.append(realmGet$qRange() != null ? realmGet$qRange() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm access to this proxy's realm, row and flags.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, the table name and the row's object key with the 17/31 scheme.
     * Proxies that are equal share all three and therefore the same hash. The Realm version is not
     * included, so two proxies can share a hash without being equal.
     */
    @Override
    public int hashCode() {
        // Reading the path on a proxy whose state was never set would throw NullPointerException,
        // so this relies on realm$injectObjectContext having run.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its halves. Key 5 gives 5, and key
        // 0x100000002 gives 1 XOR 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table in the same
     * Realm file, and their Realms are at the same version with the same frozen state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses exact class equality, so a plain InboxMessage or any other subclass is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_eldatec_smart_inbox_models_InboxMessageRealmProxy aInboxMessage = (com_eldatec_smart_inbox_models_InboxMessageRealmProxy)o;

        final BaseRealm otherRealm = aInboxMessage.proxyState.getRealm$realm();
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe comparison of the Realm file paths.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy for the same row are not equal.
        if (otherRealm.isFrozen() != proxyState.getRealm$realm().isFrozen()) return false;
        // Proxies from different versions of the same file are not equal, even for the same row.
        if (!otherRealm.sharedRealm.getVersionID().equals(proxyState.getRealm$realm().sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aInboxMessage.proxyState.getRow$realm().getTable().getName();
        // The table names are compared too, which matters when the object keys match across
        // tables.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final check compares the object keys of the rows.
        if (proxyState.getRow$realm().getObjectKey() != aInboxMessage.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
