/*
 * Maps the OrderDataRequestModel class onto a Realm table of 36 columns: four required integers,
 * one required double and 31 nullable strings. The nested column-info type resolves each property
 * name to a column key for a given schema. Each accessor checks that the Realm is valid, then
 * reads or writes the current row through those keys. Static helpers build the expected schema and
 * parse JSON objects or streams into new rows. Others copy unmanaged instances in, through a
 * builder or raw native setters, and make detached copies back out. A new property has to be added
 * the same way on every one of these paths.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.sync.models.OrderDataRequestModel;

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
 * Subclasses the model, so a managed instance can be used wherever an OrderDataRequestModel is
 * expected, while each realmGet$/realmSet$ override goes to the stored row instead. Implementing
 * RealmObjectProxy is how the static helpers below recognise a managed object and reach its
 * ProxyState. An instance is only usable after proxyState and columnInfo have been filled in from
 * the thread's object context.
 */
public class com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy extends OrderDataRequestModel
        implements RealmObjectProxy, com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface {

    // Alias used when a property has no explicit internal name
    private static final String NO_ALIAS = "";
    /**
     * Holds one column key per persisted property, looked up by name in the schema's
     * "OrderDataRequestModel" entry. Accessors never look columns up by name at run time; they
     * read these longs. A key that is not assigned in both the schema constructor and copy(src,
     * dst) would keep Java's default of 0 rather than its real key.
     */
    static final class OrderDataRequestModelColumnInfo extends ColumnInfo {
        /**
         * Field order follows the property order used in createExpectedObjectSchemaInfo, the JSON
         * parsers and toString. Keeping the lists aligned makes it easy to check that all 36
         * properties are handled everywhere.
         */
        long projectIDColKey;
        long userIDColKey;
        long storecodeColKey;
        long dateColKey;
        long bill_DateColKey;
        long ticket_NoColKey;
        long sales_TypeColKey;
        long srColKey;
        long maxSrColKey;
        long basepackcodeColKey;
        long pKDColKey;
        long mRPColKey;
        long qtyColKey;
        long attr1ColKey;
        long attr2ColKey;
        long attr3ColKey;
        long attr4ColKey;
        long attr5ColKey;
        long attr6ColKey;
        long attr7ColKey;
        long attr8ColKey;
        long attr9ColKey;
        long attr10ColKey;
        long attr11ColKey;
        long attr12ColKey;
        long attr13ColKey;
        long attr14ColKey;
        long attr15ColKey;
        long attr16ColKey;
        long attr17ColKey;
        long attr18ColKey;
        long attr19ColKey;
        long attr20ColKey;
        long sync_DateColKey;
        long statusColKey;
        long batchIdColKey;

        /**
         * Resolves all 36 keys from the given schema; within this class, createColumnInfo is the
         * caller.
         */
        @SuppressWarnings("unused")
        OrderDataRequestModelColumnInfo(OsSchemaInfo schemaInfo) {
            // Passes 36, the number of columns this type records, to the base class. It matches
            // the property count declared in createExpectedObjectSchemaInfo, so adding a property
            // means raising both.
            super(36);
            // The class name here must match the one used by the schema builder,
            // getSimpleClassName and ClassNameHelper; otherwise the lookup would target a
            // different class entry.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OrderDataRequestModel");
            // Each call passes the same string as both the field name and the column name, since
            // no property is renamed, and returns the key that the accessors later read.
            this.projectIDColKey = addColumnDetails("projectID", "projectID", objectSchemaInfo);
            this.userIDColKey = addColumnDetails("userID", "userID", objectSchemaInfo);
            this.storecodeColKey = addColumnDetails("storecode", "storecode", objectSchemaInfo);
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
            this.bill_DateColKey = addColumnDetails("bill_Date", "bill_Date", objectSchemaInfo);
            this.ticket_NoColKey = addColumnDetails("ticket_No", "ticket_No", objectSchemaInfo);
            this.sales_TypeColKey = addColumnDetails("sales_Type", "sales_Type", objectSchemaInfo);
            this.srColKey = addColumnDetails("sr", "sr", objectSchemaInfo);
            this.maxSrColKey = addColumnDetails("maxSr", "maxSr", objectSchemaInfo);
            this.basepackcodeColKey = addColumnDetails("basepackcode", "basepackcode", objectSchemaInfo);
            this.pKDColKey = addColumnDetails("pKD", "pKD", objectSchemaInfo);
            this.mRPColKey = addColumnDetails("mRP", "mRP", objectSchemaInfo);
            this.qtyColKey = addColumnDetails("qty", "qty", objectSchemaInfo);
            this.attr1ColKey = addColumnDetails("attr1", "attr1", objectSchemaInfo);
            this.attr2ColKey = addColumnDetails("attr2", "attr2", objectSchemaInfo);
            this.attr3ColKey = addColumnDetails("attr3", "attr3", objectSchemaInfo);
            this.attr4ColKey = addColumnDetails("attr4", "attr4", objectSchemaInfo);
            this.attr5ColKey = addColumnDetails("attr5", "attr5", objectSchemaInfo);
            this.attr6ColKey = addColumnDetails("attr6", "attr6", objectSchemaInfo);
            this.attr7ColKey = addColumnDetails("attr7", "attr7", objectSchemaInfo);
            this.attr8ColKey = addColumnDetails("attr8", "attr8", objectSchemaInfo);
            this.attr9ColKey = addColumnDetails("attr9", "attr9", objectSchemaInfo);
            this.attr10ColKey = addColumnDetails("attr10", "attr10", objectSchemaInfo);
            this.attr11ColKey = addColumnDetails("attr11", "attr11", objectSchemaInfo);
            this.attr12ColKey = addColumnDetails("attr12", "attr12", objectSchemaInfo);
            this.attr13ColKey = addColumnDetails("attr13", "attr13", objectSchemaInfo);
            this.attr14ColKey = addColumnDetails("attr14", "attr14", objectSchemaInfo);
            this.attr15ColKey = addColumnDetails("attr15", "attr15", objectSchemaInfo);
            this.attr16ColKey = addColumnDetails("attr16", "attr16", objectSchemaInfo);
            this.attr17ColKey = addColumnDetails("attr17", "attr17", objectSchemaInfo);
            this.attr18ColKey = addColumnDetails("attr18", "attr18", objectSchemaInfo);
            this.attr19ColKey = addColumnDetails("attr19", "attr19", objectSchemaInfo);
            this.attr20ColKey = addColumnDetails("attr20", "attr20", objectSchemaInfo);
            this.sync_DateColKey = addColumnDetails("sync_Date", "sync_Date", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.batchIdColKey = addColumnDetails("batchId", "batchId", objectSchemaInfo);
        }

        /**
         * Copies an existing column info. The base constructor receives the source and the
         * mutability flag, then copy(src, this) moves the 36 keys across, so the new instance
         * addresses the same columns.
         */
        OrderDataRequestModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Overrides the base class's copy hook by delegating to the copy constructor, so the
         * duplicate gets the same keys with the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OrderDataRequestModelColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this nested type, so passing a ColumnInfo that belongs to
         * another model fails with ClassCastException. Every key field must be listed below; a
         * field left out would keep its old value in dst after the copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OrderDataRequestModelColumnInfo src = (OrderDataRequestModelColumnInfo) rawSrc;
            final OrderDataRequestModelColumnInfo dst = (OrderDataRequestModelColumnInfo) rawDst;
            dst.projectIDColKey = src.projectIDColKey;
            dst.userIDColKey = src.userIDColKey;
            dst.storecodeColKey = src.storecodeColKey;
            dst.dateColKey = src.dateColKey;
            dst.bill_DateColKey = src.bill_DateColKey;
            dst.ticket_NoColKey = src.ticket_NoColKey;
            dst.sales_TypeColKey = src.sales_TypeColKey;
            dst.srColKey = src.srColKey;
            dst.maxSrColKey = src.maxSrColKey;
            dst.basepackcodeColKey = src.basepackcodeColKey;
            dst.pKDColKey = src.pKDColKey;
            dst.mRPColKey = src.mRPColKey;
            dst.qtyColKey = src.qtyColKey;
            dst.attr1ColKey = src.attr1ColKey;
            dst.attr2ColKey = src.attr2ColKey;
            dst.attr3ColKey = src.attr3ColKey;
            dst.attr4ColKey = src.attr4ColKey;
            dst.attr5ColKey = src.attr5ColKey;
            dst.attr6ColKey = src.attr6ColKey;
            dst.attr7ColKey = src.attr7ColKey;
            dst.attr8ColKey = src.attr8ColKey;
            dst.attr9ColKey = src.attr9ColKey;
            dst.attr10ColKey = src.attr10ColKey;
            dst.attr11ColKey = src.attr11ColKey;
            dst.attr12ColKey = src.attr12ColKey;
            dst.attr13ColKey = src.attr13ColKey;
            dst.attr14ColKey = src.attr14ColKey;
            dst.attr15ColKey = src.attr15ColKey;
            dst.attr16ColKey = src.attr16ColKey;
            dst.attr17ColKey = src.attr17ColKey;
            dst.attr18ColKey = src.attr18ColKey;
            dst.attr19ColKey = src.attr19ColKey;
            dst.attr20ColKey = src.attr20ColKey;
            dst.sync_DateColKey = src.sync_DateColKey;
            dst.statusColKey = src.statusColKey;
            dst.batchIdColKey = src.batchIdColKey;
        }
    }

    /**
     * Built once when the class is initialised and handed out by getExpectedObjectSchemaInfo, so
     * every caller shares one description of the 36 persisted properties instead of rebuilding it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this instance belongs to. They are assigned from the object
     * context in realm$injectObjectContext and read by every accessor.
     */
    private OrderDataRequestModelColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row, and tracks whether construction is still running and
     * whether default values are accepted. It stays null until realm$injectObjectContext fills it,
     * and every accessor assumes that has happened.
     */
    private ProxyState<OrderDataRequestModel> proxyState;

    /**
     * Within this class, only newProxyInstance creates proxies, and it sets the thread's object
     * context first. The body dereferences proxyState, so the state must already have been
     * injected. Marking construction finished moves every setter from the default-value branch to
     * the ordinary write path.
     */
    com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, accept-default flag and excluded-field list from the
     * thread's context into a fresh ProxyState. The caller must fill that context first, as
     * newProxyInstance does. A context prepared for another model type would fail the cast to
     * OrderDataRequestModelColumnInfo.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: once proxyState exists, later calls keep the first realm and
        // row rather than replacing them with whatever the context now holds.
        if (this.proxyState != null) {
            return;
        }
        // BaseRealm.objectContext is read per thread, so injection only sees values that were set
        // on the same thread that constructs the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OrderDataRequestModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OrderDataRequestModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Integer columns hold 64-bit values and are narrowed here with an int cast, which keeps only
     * the low 32 bits; a stored 4294967301 (2^32 + 5) would read back as 5. Values written through
     * realmSet$projectID always fit, because they start as an int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$projectID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.projectIDColKey);
    }

    /**
     * Setters have two paths. While the proxy is under construction, the write goes through the
     * Table and is marked as a default. Afterwards it goes through the row, once the Realm has
     * been checked for validity. The int is widened to long for the 64-bit column.
     */
    @Override
    public void realmSet$projectID(int value) {
        // True only before the proxy constructor calls setConstructionFinished, for example for a
        // setter invoked from the superclass constructor.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance sets this flag to false, so a proxy wrapping an existing row
            // ignores writes made during its own construction, and the stored value survives.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The trailing true passes the default-value flag to the Table write, which sets this
            // write apart from an ordinary update made after construction.
            row.getTable().setLong(columnInfo.projectIDColKey, row.getObjectKey(), (long) value, true);
            return;
        }

        // Checked before every ordinary write, so an invalid Realm raises an error instead of
        // writing through a stale row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.projectIDColKey, (long) value);
    }

    /**
     * Same narrowing as projectID: the long read from the column is cast to int, so only values
     * within int range round-trip exactly.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$userID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIDColKey);
    }

    /**
     * userID is a required column, so this setter has no null path. An int cannot be null, and the
     * JSON parsers reject a null before getting here.
     */
    @Override
    public void realmSet$userID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.userIDColKey, row.getObjectKey(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIDColKey, (long) value);
    }

    /**
     * storecode is a nullable string column. A null cell comes back as null, which toString later
     * prints as the text null.
     */
    @Override
    public String realmGet$storecode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.storecodeColKey);
    }

    /**
     * Unlike the int setters, string setters branch on null in both paths, because clearing a
     * nullable column uses a separate setNull call instead of setString with null.
     */
    @Override
    public void realmSet$storecode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null during construction is written as a default null, using the same trailing
            // flag as a non-null default.
            if (value == null) {
                row.getTable().setNull(columnInfo.storecodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.storecodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, null clears the column with setNull, and the early return keeps
        // setString from ever being reached with a null value.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storecodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.storecodeColKey, value);
    }

    /**
     * date is held as a plain string column, not a Realm date type. No parsing or format check
     * happens on read or write, so all writers must agree on the text format.
     */
    @Override
    public String realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dateColKey);
    }

    /**
     * Same two-path pattern as storecode. Writes during construction go through the Table with the
     * default flag, later writes go through the row after a validity check, and null always maps
     * to setNull.
     */
    @Override
    public void realmSet$date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.dateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dateColKey, value);
    }

    /**
     * bill_Date is a free-form string, like date and sync_Date, so sorting or comparing these
     * values orders them as text, not as points in time.
     */
    @Override
    public String realmGet$bill_Date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bill_DateColKey);
    }

    @Override
    public void realmSet$bill_Date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bill_DateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bill_DateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bill_DateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bill_DateColKey, value);
    }

    /**
     * ticket_No is a nullable string column, and its value is stored and returned exactly as
     * given, with no trimming or conversion.
     */
    @Override
    public String realmGet$ticket_No() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ticket_NoColKey);
    }

    @Override
    public void realmSet$ticket_No(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ticket_NoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ticket_NoColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ticket_NoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ticket_NoColKey, value);
    }

    /**
     * Nothing here limits sales_Type to a fixed set of values; any string, or null, is accepted
     * and returned unchanged.
     */
    @Override
    public String realmGet$sales_Type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sales_TypeColKey);
    }

    @Override
    public void realmSet$sales_Type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sales_TypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.sales_TypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sales_TypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sales_TypeColKey, value);
    }

    /**
     * realmGet$sr reads a nullable string column. The JSON readers fill it with getString or
     * nextString, so a numeric JSON value arrives here as its text form.
     */
    @Override
    public String realmGet$sr() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.srColKey);
    }

    @Override
    public void realmSet$sr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.srColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.srColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.srColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.srColKey, value);
    }

    /**
     * maxSr is also a nullable string, so any comparison a caller makes between sr and maxSr is
     * text comparison unless the values are converted first: "10" sorts before "9".
     */
    @Override
    public String realmGet$maxSr() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.maxSrColKey);
    }

    @Override
    public void realmSet$maxSr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maxSrColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.maxSrColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maxSrColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.maxSrColKey, value);
    }

    /**
     * basepackcode is an INTEGER column marked required, so it never holds null. A missing JSON
     * key leaves the row's initial value, and a JSON null throws instead of clearing it.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$basepackcode() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.basepackcodeColKey);
    }

    /**
     * Construction writes use the Table default flag; later writes widen the int to long and go
     * through the row.
     */
    @Override
    public void realmSet$basepackcode(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.basepackcodeColKey, row.getObjectKey(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.basepackcodeColKey, (long) value);
    }

    /**
     * pKD is a nullable string column, and the getter returns the stored text unchanged.
     */
    @Override
    public String realmGet$pKD() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pKDColKey);
    }

    @Override
    public void realmSet$pKD(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pKDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.pKDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pKDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pKDColKey, value);
    }

    /**
     * mRP is the only DOUBLE column. getDouble returns it directly with no cast, so the full
     * double precision survives a round trip.
     */
    @Override
    public double realmGet$mRP() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.mRPColKey);
    }

    /**
     * The (double) cast changes nothing here. No range check is made, so NaN or an infinity would
     * be stored as given.
     */
    @Override
    public void realmSet$mRP(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.mRPColKey, row.getObjectKey(), (double) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.mRPColKey, (double) value);
    }

    /**
     * qty is a required integer, narrowed from long like projectID. No sign or range rule is
     * enforced, so a negative quantity is stored and returned as is.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$qty() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.qtyColKey);
    }

    /**
     * Same widening write as the other int setters. The under-construction branch drops the value
     * entirely when defaults are not accepted.
     */
    @Override
    public void realmSet$qty(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.qtyColKey, row.getObjectKey(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.qtyColKey, (long) value);
    }

    /**
     * attr1 to attr20 are twenty nullable string columns with identical accessors; only the column
     * key differs. A change to the accessor pattern normally has to be repeated for all twenty.
     */
    @Override
    public String realmGet$attr1() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attr1ColKey);
    }

    /**
     * Setter pattern for every attrN: a construction path that writes a default, then a validity
     * check followed by setNull or setString.
     */
    @Override
    public void realmSet$attr1(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr1ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attr1ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr1ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attr1ColKey, value);
    }

    /**
     * Reads attr2ColKey; each attrN getter must use its own key, or it would return a neighbouring
     * column's text.
     */
    @Override
    public String realmGet$attr2() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attr2ColKey);
    }

    @Override
    public void realmSet$attr2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr2ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attr2ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr2ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attr2ColKey, value);
    }

    @Override
    public String realmGet$attr3() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attr3ColKey);
    }

    @Override
    public void realmSet$attr3(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr3ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attr3ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr3ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attr3ColKey, value);
    }

    @Override
    public String realmGet$attr4() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attr4ColKey);
    }

    @Override
    public void realmSet$attr4(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr4ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attr4ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr4ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attr4ColKey, value);
    }

    @Override
    public String realmGet$attr5() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attr5ColKey);
    }

    @Override
    public void realmSet$attr5(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr5ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attr5ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr5ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attr5ColKey, value);
    }

    @Override
    public String realmGet$attr6() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attr6ColKey);
    }

    @Override
    public void realmSet$attr6(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr6ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attr6ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr6ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attr6ColKey, value);
    }

    @Override
    public String realmGet$attr7() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attr7ColKey);
    }

    @Override
    public void realmSet$attr7(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr7ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attr7ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr7ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attr7ColKey, value);
    }

    @Override
    public String realmGet$attr8() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attr8ColKey);
    }

    @Override
    public void realmSet$attr8(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr8ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attr8ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr8ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attr8ColKey, value);
    }

    @Override
    public String realmGet$attr9() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attr9ColKey);
    }

    @Override
    public void realmSet$attr9(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr9ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attr9ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr9ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attr9ColKey, value);
    }

    /**
     * attr10 to attr20 differ from attr1 only by suffix. When an accessor block is copied, every
     * key reference in it must change, because using the wrong key would write to another column
     * without any error.
     */
    @Override
    public String realmGet$attr10() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attr10ColKey);
    }

    @Override
    public void realmSet$attr10(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr10ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attr10ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr10ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attr10ColKey, value);
    }

    @Override
    public String realmGet$attr11() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attr11ColKey);
    }

    @Override
    public void realmSet$attr11(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr11ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attr11ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr11ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attr11ColKey, value);
    }

    @Override
    public String realmGet$attr12() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attr12ColKey);
    }

    @Override
    public void realmSet$attr12(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr12ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attr12ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr12ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attr12ColKey, value);
    }

    @Override
    public String realmGet$attr13() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attr13ColKey);
    }

    @Override
    public void realmSet$attr13(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr13ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attr13ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr13ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attr13ColKey, value);
    }

    @Override
    public String realmGet$attr14() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attr14ColKey);
    }

    @Override
    public void realmSet$attr14(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr14ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attr14ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr14ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attr14ColKey, value);
    }

    @Override
    public String realmGet$attr15() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attr15ColKey);
    }

    @Override
    public void realmSet$attr15(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr15ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attr15ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr15ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attr15ColKey, value);
    }

    @Override
    public String realmGet$attr16() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attr16ColKey);
    }

    @Override
    public void realmSet$attr16(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr16ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attr16ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr16ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attr16ColKey, value);
    }

    @Override
    public String realmGet$attr17() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attr17ColKey);
    }

    @Override
    public void realmSet$attr17(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr17ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attr17ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr17ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attr17ColKey, value);
    }

    @Override
    public String realmGet$attr18() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attr18ColKey);
    }

    @Override
    public void realmSet$attr18(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr18ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attr18ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr18ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attr18ColKey, value);
    }

    @Override
    public String realmGet$attr19() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attr19ColKey);
    }

    @Override
    public void realmSet$attr19(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr19ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attr19ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr19ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attr19ColKey, value);
    }

    /**
     * attr20 is the last of the numbered string columns; its key, attr20ColKey, is the final attr
     * entry in the column info.
     */
    @Override
    public String realmGet$attr20() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attr20ColKey);
    }

    @Override
    public void realmSet$attr20(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attr20ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attr20ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attr20ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attr20ColKey, value);
    }

    /**
     * sync_Date is a nullable string column like date and bill_Date. Nothing in this proxy sets or
     * refreshes it on writes, so it holds only what callers assign.
     */
    @Override
    public String realmGet$sync_Date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sync_DateColKey);
    }

    @Override
    public void realmSet$sync_Date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sync_DateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.sync_DateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sync_DateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sync_DateColKey, value);
    }

    /**
     * status is free text. Nothing here checks it against known values, and writing null clears
     * it.
     */
    @Override
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    @Override
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
    }

    /**
     * batchId is declared with neither the primary-key nor the index flag, so nothing in the
     * schema stops two rows from sharing a batchId.
     */
    @Override
    public String realmGet$batchId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.batchIdColKey);
    }

    /**
     * Last accessor pair; both its construction-time path and its ordinary path mirror
     * storecode's.
     */
    @Override
    public void realmSet$batchId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.batchIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.batchIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.batchIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.batchIdColKey, value);
    }

    /**
     * Describes the table the proxy expects: the class name, 36 persisted properties and their
     * types and flags. The order and flags here must agree with the column info, the accessors and
     * the JSON parsers.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The false argument declares the type as not embedded. The numbers 36 and 0 give the
        // counts of persisted and computed properties, and the 36 must track the number of
        // addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OrderDataRequestModel", false, 36, 0);
        // The last three flags are primary key, indexed and required. projectID is neither a key
        // nor indexed, and is required, so its column cannot hold null.
        builder.addPersistedProperty(NO_ALIAS, "projectID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "userID", RealmFieldType.INTEGER, false, false, true);
        // String properties pass false for required, which makes them nullable. That is why the
        // string setters accept null, and why the JSON parsers store a JSON null here but throw
        // for the integer and double fields.
        builder.addPersistedProperty(NO_ALIAS, "storecode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "bill_Date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ticket_No", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "sales_Type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "sr", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "maxSr", RealmFieldType.STRING, false, false, false);
        // basepackcode is a required INTEGER, like projectID, userID and qty. Together with the
        // required DOUBLE mRP, these five are the only columns that cannot be null.
        builder.addPersistedProperty(NO_ALIAS, "basepackcode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "pKD", RealmFieldType.STRING, false, false, false);
        // mRP is declared as RealmFieldType.DOUBLE, matching the getDouble, setDouble and
        // nativeSetDouble calls used for it elsewhere in this class.
        builder.addPersistedProperty(NO_ALIAS, "mRP", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "qty", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "attr1", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "attr2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "attr3", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "attr4", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "attr5", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "attr6", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "attr7", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "attr8", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "attr9", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "attr10", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "attr11", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "attr12", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "attr13", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "attr14", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "attr15", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "attr16", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "attr17", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "attr18", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "attr19", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "attr20", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "sync_Date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "batchId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built when the class was initialised, so every caller receives
     * the same object rather than a fresh copy.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info bound to one particular schema. Keys are looked up from that schema at
     * call time, so a schema with the same class but a different column layout yields different
     * keys.
     */
    public static OrderDataRequestModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OrderDataRequestModelColumnInfo(schemaInfo);
    }

    /**
     * This name must match the schema builder and ClassNameHelper.INTERNAL_CLASS_NAME strings.
     */
    public static String getSimpleClassName() {
        return "OrderDataRequestModel";
    }

    /**
     * Creates one new managed object and fills it from the keys present in json. Absent keys are
     * skipped, and a JSON null clears a string column. A JSON null for any of the five required
     * numeric fields throws IllegalArgumentException. Values go through the proxy setters, so each
     * write takes the ordinary validity-checked path, inside the caller's write transaction.
     */
    @SuppressWarnings("cast") public static OrderDataRequestModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The row is created before any key is read. If an exception is thrown partway through the
        // JSON, a row with the fields set so far remains in the transaction unless the caller
        // cancels it.
        final OrderDataRequestModel obj = realm.createObjectInternal(OrderDataRequestModel.class, true, excludeFields);
        // The returned object is a proxy, so this cast gives access to the realmSet$ methods that
        // write straight into the new row.
        final com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface) obj;
        // has is checked before isNull. A key that is absent leaves the column untouched, while a
        // key present with a JSON null value reaches the null branch.
        if (json.has("projectID")) {
            if (json.isNull("projectID")) {
                // projectID is required, so a JSON null is rejected rather than stored as zero.
                throw new IllegalArgumentException("Trying to set non-nullable field 'projectID' to null.");
            } else {
                // org.json's getInt converts compatible values: the string "42" and the number
                // 42.9 both become 42, while non-numeric text throws JSONException.
                objProxy.realmSet$projectID((int) json.getInt("projectID"));
            }
        }
        if (json.has("userID")) {
            if (json.isNull("userID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userID' to null.");
            } else {
                objProxy.realmSet$userID((int) json.getInt("userID"));
            }
        }
        if (json.has("storecode")) {
            if (json.isNull("storecode")) {
                objProxy.realmSet$storecode(null);
            } else {
                // getString returns the text form of non-string values, so a JSON number 1205 is
                // stored as the string "1205".
                objProxy.realmSet$storecode((String) json.getString("storecode"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                objProxy.realmSet$date(null);
            } else {
                objProxy.realmSet$date((String) json.getString("date"));
            }
        }
        if (json.has("bill_Date")) {
            if (json.isNull("bill_Date")) {
                objProxy.realmSet$bill_Date(null);
            } else {
                objProxy.realmSet$bill_Date((String) json.getString("bill_Date"));
            }
        }
        if (json.has("ticket_No")) {
            if (json.isNull("ticket_No")) {
                objProxy.realmSet$ticket_No(null);
            } else {
                objProxy.realmSet$ticket_No((String) json.getString("ticket_No"));
            }
        }
        if (json.has("sales_Type")) {
            if (json.isNull("sales_Type")) {
                objProxy.realmSet$sales_Type(null);
            } else {
                objProxy.realmSet$sales_Type((String) json.getString("sales_Type"));
            }
        }
        if (json.has("sr")) {
            if (json.isNull("sr")) {
                objProxy.realmSet$sr(null);
            } else {
                objProxy.realmSet$sr((String) json.getString("sr"));
            }
        }
        if (json.has("maxSr")) {
            if (json.isNull("maxSr")) {
                objProxy.realmSet$maxSr(null);
            } else {
                objProxy.realmSet$maxSr((String) json.getString("maxSr"));
            }
        }
        if (json.has("basepackcode")) {
            if (json.isNull("basepackcode")) {
                // A null basepackcode throws only after the earlier fields have already been
                // written into the new row.
                throw new IllegalArgumentException("Trying to set non-nullable field 'basepackcode' to null.");
            } else {
                objProxy.realmSet$basepackcode((int) json.getInt("basepackcode"));
            }
        }
        if (json.has("pKD")) {
            if (json.isNull("pKD")) {
                objProxy.realmSet$pKD(null);
            } else {
                objProxy.realmSet$pKD((String) json.getString("pKD"));
            }
        }
        if (json.has("mRP")) {
            if (json.isNull("mRP")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mRP' to null.");
            } else {
                // getDouble accepts a number or a numeric string, so both "12.5" and 12.5 store
                // 12.5.
                objProxy.realmSet$mRP((double) json.getDouble("mRP"));
            }
        }
        if (json.has("qty")) {
            if (json.isNull("qty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'qty' to null.");
            } else {
                // qty goes through the same getInt conversion, so a fractional quantity such as
                // 2.7 is cut to 2 without any error.
                objProxy.realmSet$qty((int) json.getInt("qty"));
            }
        }
        if (json.has("attr1")) {
            if (json.isNull("attr1")) {
                objProxy.realmSet$attr1(null);
            } else {
                objProxy.realmSet$attr1((String) json.getString("attr1"));
            }
        }
        if (json.has("attr2")) {
            if (json.isNull("attr2")) {
                objProxy.realmSet$attr2(null);
            } else {
                objProxy.realmSet$attr2((String) json.getString("attr2"));
            }
        }
        if (json.has("attr3")) {
            if (json.isNull("attr3")) {
                objProxy.realmSet$attr3(null);
            } else {
                objProxy.realmSet$attr3((String) json.getString("attr3"));
            }
        }
        if (json.has("attr4")) {
            if (json.isNull("attr4")) {
                objProxy.realmSet$attr4(null);
            } else {
                objProxy.realmSet$attr4((String) json.getString("attr4"));
            }
        }
        if (json.has("attr5")) {
            if (json.isNull("attr5")) {
                objProxy.realmSet$attr5(null);
            } else {
                objProxy.realmSet$attr5((String) json.getString("attr5"));
            }
        }
        if (json.has("attr6")) {
            if (json.isNull("attr6")) {
                objProxy.realmSet$attr6(null);
            } else {
                objProxy.realmSet$attr6((String) json.getString("attr6"));
            }
        }
        if (json.has("attr7")) {
            if (json.isNull("attr7")) {
                objProxy.realmSet$attr7(null);
            } else {
                objProxy.realmSet$attr7((String) json.getString("attr7"));
            }
        }
        if (json.has("attr8")) {
            if (json.isNull("attr8")) {
                objProxy.realmSet$attr8(null);
            } else {
                objProxy.realmSet$attr8((String) json.getString("attr8"));
            }
        }
        if (json.has("attr9")) {
            if (json.isNull("attr9")) {
                objProxy.realmSet$attr9(null);
            } else {
                objProxy.realmSet$attr9((String) json.getString("attr9"));
            }
        }
        if (json.has("attr10")) {
            if (json.isNull("attr10")) {
                objProxy.realmSet$attr10(null);
            } else {
                objProxy.realmSet$attr10((String) json.getString("attr10"));
            }
        }
        if (json.has("attr11")) {
            if (json.isNull("attr11")) {
                objProxy.realmSet$attr11(null);
            } else {
                objProxy.realmSet$attr11((String) json.getString("attr11"));
            }
        }
        if (json.has("attr12")) {
            if (json.isNull("attr12")) {
                objProxy.realmSet$attr12(null);
            } else {
                objProxy.realmSet$attr12((String) json.getString("attr12"));
            }
        }
        if (json.has("attr13")) {
            if (json.isNull("attr13")) {
                objProxy.realmSet$attr13(null);
            } else {
                objProxy.realmSet$attr13((String) json.getString("attr13"));
            }
        }
        if (json.has("attr14")) {
            if (json.isNull("attr14")) {
                objProxy.realmSet$attr14(null);
            } else {
                objProxy.realmSet$attr14((String) json.getString("attr14"));
            }
        }
        if (json.has("attr15")) {
            if (json.isNull("attr15")) {
                objProxy.realmSet$attr15(null);
            } else {
                objProxy.realmSet$attr15((String) json.getString("attr15"));
            }
        }
        if (json.has("attr16")) {
            if (json.isNull("attr16")) {
                objProxy.realmSet$attr16(null);
            } else {
                objProxy.realmSet$attr16((String) json.getString("attr16"));
            }
        }
        if (json.has("attr17")) {
            if (json.isNull("attr17")) {
                objProxy.realmSet$attr17(null);
            } else {
                objProxy.realmSet$attr17((String) json.getString("attr17"));
            }
        }
        if (json.has("attr18")) {
            if (json.isNull("attr18")) {
                objProxy.realmSet$attr18(null);
            } else {
                objProxy.realmSet$attr18((String) json.getString("attr18"));
            }
        }
        if (json.has("attr19")) {
            if (json.isNull("attr19")) {
                objProxy.realmSet$attr19(null);
            } else {
                objProxy.realmSet$attr19((String) json.getString("attr19"));
            }
        }
        if (json.has("attr20")) {
            if (json.isNull("attr20")) {
                objProxy.realmSet$attr20(null);
            } else {
                objProxy.realmSet$attr20((String) json.getString("attr20"));
            }
        }
        if (json.has("sync_Date")) {
            if (json.isNull("sync_Date")) {
                objProxy.realmSet$sync_Date(null);
            } else {
                objProxy.realmSet$sync_Date((String) json.getString("sync_Date"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("batchId")) {
            if (json.isNull("batchId")) {
                objProxy.realmSet$batchId(null);
            } else {
                objProxy.realmSet$batchId((String) json.getString("batchId"));
            }
        }
        // Returns the managed object itself. Keys in json that match no property are never read,
        // so they are ignored.
        return obj;
    }

    /**
     * Parses one JSON object from the stream into a new unmanaged model, then copies it into
     * realm. Unlike the JSONObject variant, the fields are set on a plain object first, so a
     * failure partway through happens before anything is written to the Realm.
     */
    @SuppressWarnings("cast") public static OrderDataRequestModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // An unmanaged instance collects the values; nothing reaches the Realm until copyToRealm
        // at the end.
        final OrderDataRequestModel obj = new OrderDataRequestModel();
        final com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject throws if the next
        // token is anything else, such as an array.
        reader.beginObject();
        // Keys may arrive in any order. If a key repeats, the later value wins, because each match
        // simply calls the setter again.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("projectID")) {
                // peek is checked before reading, because nextInt and nextString cannot consume a
                // null token.
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown, so the reader
                    // ends up positioned after that value even though parsing stops here.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'projectID' to null.");
                } else {
                    // JsonReader.nextInt accepts numbers and numeric strings that fit exactly in
                    // an int: 7 and "7" both give 7, while 7.5 throws NumberFormatException.
                    objProxy.realmSet$projectID((int) reader.nextInt());
                }
            } else if (name.equals("userID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userID' to null.");
                } else {
                    objProxy.realmSet$userID((int) reader.nextInt());
                }
            } else if (name.equals("storecode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$storecode(null);
                } else {
                    objProxy.realmSet$storecode((String) reader.nextString());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                } else {
                    objProxy.realmSet$date((String) reader.nextString());
                }
            } else if (name.equals("bill_Date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bill_Date(null);
                } else {
                    objProxy.realmSet$bill_Date((String) reader.nextString());
                }
            } else if (name.equals("ticket_No")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ticket_No(null);
                } else {
                    objProxy.realmSet$ticket_No((String) reader.nextString());
                }
            } else if (name.equals("sales_Type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sales_Type(null);
                } else {
                    objProxy.realmSet$sales_Type((String) reader.nextString());
                }
            } else if (name.equals("sr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sr(null);
                } else {
                    objProxy.realmSet$sr((String) reader.nextString());
                }
            } else if (name.equals("maxSr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$maxSr(null);
                } else {
                    objProxy.realmSet$maxSr((String) reader.nextString());
                }
            } else if (name.equals("basepackcode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'basepackcode' to null.");
                } else {
                    objProxy.realmSet$basepackcode((int) reader.nextInt());
                }
            } else if (name.equals("pKD")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pKD(null);
                } else {
                    objProxy.realmSet$pKD((String) reader.nextString());
                }
            } else if (name.equals("mRP")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mRP' to null.");
                } else {
                    // nextDouble also accepts a numeric string, so "99.5" becomes 99.5.
                    objProxy.realmSet$mRP((double) reader.nextDouble());
                }
            } else if (name.equals("qty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'qty' to null.");
                } else {
                    objProxy.realmSet$qty((int) reader.nextInt());
                }
            } else if (name.equals("attr1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr1(null);
                } else {
                    objProxy.realmSet$attr1((String) reader.nextString());
                }
            } else if (name.equals("attr2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr2(null);
                } else {
                    objProxy.realmSet$attr2((String) reader.nextString());
                }
            } else if (name.equals("attr3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr3(null);
                } else {
                    objProxy.realmSet$attr3((String) reader.nextString());
                }
            } else if (name.equals("attr4")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr4(null);
                } else {
                    objProxy.realmSet$attr4((String) reader.nextString());
                }
            } else if (name.equals("attr5")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr5(null);
                } else {
                    objProxy.realmSet$attr5((String) reader.nextString());
                }
            } else if (name.equals("attr6")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr6(null);
                } else {
                    objProxy.realmSet$attr6((String) reader.nextString());
                }
            } else if (name.equals("attr7")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr7(null);
                } else {
                    objProxy.realmSet$attr7((String) reader.nextString());
                }
            } else if (name.equals("attr8")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr8(null);
                } else {
                    objProxy.realmSet$attr8((String) reader.nextString());
                }
            } else if (name.equals("attr9")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr9(null);
                } else {
                    objProxy.realmSet$attr9((String) reader.nextString());
                }
            } else if (name.equals("attr10")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr10(null);
                } else {
                    objProxy.realmSet$attr10((String) reader.nextString());
                }
            } else if (name.equals("attr11")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr11(null);
                } else {
                    objProxy.realmSet$attr11((String) reader.nextString());
                }
            } else if (name.equals("attr12")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr12(null);
                } else {
                    objProxy.realmSet$attr12((String) reader.nextString());
                }
            } else if (name.equals("attr13")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr13(null);
                } else {
                    objProxy.realmSet$attr13((String) reader.nextString());
                }
            } else if (name.equals("attr14")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr14(null);
                } else {
                    objProxy.realmSet$attr14((String) reader.nextString());
                }
            } else if (name.equals("attr15")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr15(null);
                } else {
                    objProxy.realmSet$attr15((String) reader.nextString());
                }
            } else if (name.equals("attr16")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr16(null);
                } else {
                    objProxy.realmSet$attr16((String) reader.nextString());
                }
            } else if (name.equals("attr17")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr17(null);
                } else {
                    objProxy.realmSet$attr17((String) reader.nextString());
                }
            } else if (name.equals("attr18")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr18(null);
                } else {
                    objProxy.realmSet$attr18((String) reader.nextString());
                }
            } else if (name.equals("attr19")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr19(null);
                } else {
                    objProxy.realmSet$attr19((String) reader.nextString());
                }
            } else if (name.equals("attr20")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attr20(null);
                } else {
                    objProxy.realmSet$attr20((String) reader.nextString());
                }
            } else if (name.equals("sync_Date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sync_Date(null);
                } else {
                    objProxy.realmSet$sync_Date((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                } else {
                    objProxy.realmSet$status((String) reader.nextString());
                }
            } else if (name.equals("batchId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$batchId(null);
                } else {
                    objProxy.realmSet$batchId((String) reader.nextString());
                }
            } else {
                // An unknown key is skipped together with its whole value, including nested
                // objects and arrays, so extra fields in the payload do not stop parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the caller's reader positioned just after this
        // object, ready for the next token.
        reader.endObject();
        // copyToRealm turns the collected values into a managed row and returns the managed
        // object; like other Realm writes, it needs an open write transaction.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread's object context is filled with realm, row
     * and column info just before construction and cleared right after, so the new proxy can pick
     * these values up.
     */
    static com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // false turns off default values, so writes made while the proxy is being constructed are
        // ignored and the row keeps its stored data; the empty list excludes no fields.
        context.set(realm, row, realm.getSchema().getColumnInfo(OrderDataRequestModel.class), false, Collections.<String> emptyList());
        com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy obj = new com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy();
        // Clearing follows the constructor, so a later construction on this thread cannot read
        // this realm and row.
        context.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given object in one of three ways. It returns the object
     * itself if it is already live in this same Realm file, or a cached copy if one was made
     * earlier in this operation. Otherwise it makes a new copy. The schema has no primary key, and
     * update is only passed along to copy.
     */
    public static OrderDataRequestModel copyOrUpdate(Realm realm, OrderDataRequestModelColumnInfo columnInfo, OrderDataRequestModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut, so even a frozen object from the same file is copied
        // into a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects from a Realm opened on another thread are rejected with
                // IllegalArgumentException before any data is read from them.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object is already managed here, so the very
                // same instance is returned with no copy. Same thread but a different file falls
                // through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the copies made earlier in the same operation, so
        // copying one source twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OrderDataRequestModel) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all 36 values of newObject. The values are gathered in an
     * OsObjectBuilder and the row is created in one step. The new row is then wrapped in a proxy,
     * recorded in cache and returned.
     */
    public static OrderDataRequestModel copy(Realm realm, OrderDataRequestModelColumnInfo columnInfo, OrderDataRequestModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public and does its own cache lookup, so direct callers also get one copy per
        // source object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OrderDataRequestModel) cachedRealmObject;
        }

        com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface) newObject;

        Table table = realm.getTable(OrderDataRequestModel.class);
        // flags come from the caller's import settings and are passed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.projectIDColKey, realmObjectSource.realmGet$projectID());
        builder.addInteger(columnInfo.userIDColKey, realmObjectSource.realmGet$userID());
        // Nullable strings go to the builder as they are, null included. The integers and the
        // double are read by value and can never be null.
        builder.addString(columnInfo.storecodeColKey, realmObjectSource.realmGet$storecode());
        builder.addString(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addString(columnInfo.bill_DateColKey, realmObjectSource.realmGet$bill_Date());
        builder.addString(columnInfo.ticket_NoColKey, realmObjectSource.realmGet$ticket_No());
        builder.addString(columnInfo.sales_TypeColKey, realmObjectSource.realmGet$sales_Type());
        builder.addString(columnInfo.srColKey, realmObjectSource.realmGet$sr());
        builder.addString(columnInfo.maxSrColKey, realmObjectSource.realmGet$maxSr());
        // addInteger receives the int widened to long; addDouble for mRP below keeps the double as
        // it is.
        builder.addInteger(columnInfo.basepackcodeColKey, realmObjectSource.realmGet$basepackcode());
        builder.addString(columnInfo.pKDColKey, realmObjectSource.realmGet$pKD());
        builder.addDouble(columnInfo.mRPColKey, realmObjectSource.realmGet$mRP());
        builder.addInteger(columnInfo.qtyColKey, realmObjectSource.realmGet$qty());
        builder.addString(columnInfo.attr1ColKey, realmObjectSource.realmGet$attr1());
        builder.addString(columnInfo.attr2ColKey, realmObjectSource.realmGet$attr2());
        builder.addString(columnInfo.attr3ColKey, realmObjectSource.realmGet$attr3());
        builder.addString(columnInfo.attr4ColKey, realmObjectSource.realmGet$attr4());
        builder.addString(columnInfo.attr5ColKey, realmObjectSource.realmGet$attr5());
        builder.addString(columnInfo.attr6ColKey, realmObjectSource.realmGet$attr6());
        builder.addString(columnInfo.attr7ColKey, realmObjectSource.realmGet$attr7());
        builder.addString(columnInfo.attr8ColKey, realmObjectSource.realmGet$attr8());
        builder.addString(columnInfo.attr9ColKey, realmObjectSource.realmGet$attr9());
        builder.addString(columnInfo.attr10ColKey, realmObjectSource.realmGet$attr10());
        builder.addString(columnInfo.attr11ColKey, realmObjectSource.realmGet$attr11());
        builder.addString(columnInfo.attr12ColKey, realmObjectSource.realmGet$attr12());
        builder.addString(columnInfo.attr13ColKey, realmObjectSource.realmGet$attr13());
        builder.addString(columnInfo.attr14ColKey, realmObjectSource.realmGet$attr14());
        builder.addString(columnInfo.attr15ColKey, realmObjectSource.realmGet$attr15());
        builder.addString(columnInfo.attr16ColKey, realmObjectSource.realmGet$attr16());
        builder.addString(columnInfo.attr17ColKey, realmObjectSource.realmGet$attr17());
        builder.addString(columnInfo.attr18ColKey, realmObjectSource.realmGet$attr18());
        builder.addString(columnInfo.attr19ColKey, realmObjectSource.realmGet$attr19());
        builder.addString(columnInfo.attr20ColKey, realmObjectSource.realmGet$attr20());
        builder.addString(columnInfo.sync_DateColKey, realmObjectSource.realmGet$sync_Date());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.batchIdColKey, realmObjectSource.realmGet$batchId());

        // The row is created only here; until this point the builder just holds values. An
        // exception while reading the source therefore leaves no partly filled row.
        Row row = builder.createNewObject();
        com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recording the copy against its source lets later references to that source within this
        // operation reuse it instead of creating another row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object into a new row through native setters, without creating a proxy, and
     * returns the new object key. An object already managed by this same Realm file, and not
     * frozen, is not copied; its existing key is returned instead.
     */
    public static long insert(Realm realm, OrderDataRequestModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Comparing paths rather than Realm instances means any live instance of the same file
            // counts as already inserted.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OrderDataRequestModel.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from realm's own schema, not from any column info held by the object,
        // so they match the table being written.
        OrderDataRequestModelColumnInfo columnInfo = (OrderDataRequestModelColumnInfo) realm.getSchema().getColumnInfo(OrderDataRequestModel.class);
        // OsObject.createRow makes the empty row first; each column is then written into it by
        // key.
        long objKey = OsObject.createRow(table);
        // The key goes into the cache before the fields are written, so the mapping already exists
        // while the values are still being set.
        cache.put(object, objKey);
        // The final false marks these as ordinary writes, not default-value writes; the int value
        // is widened to long for the native call.
        Table.nativeSetLong(tableNativePtr, columnInfo.projectIDColKey, objKey, ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$projectID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIDColKey, objKey, ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$userID(), false);
        String realmGet$storecode = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$storecode();
        // A null string is skipped rather than written, so that column keeps whatever value the
        // new row started with.
        if (realmGet$storecode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storecodeColKey, objKey, realmGet$storecode, false);
        }
        String realmGet$date = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, objKey, realmGet$date, false);
        }
        String realmGet$bill_Date = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$bill_Date();
        if (realmGet$bill_Date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bill_DateColKey, objKey, realmGet$bill_Date, false);
        }
        String realmGet$ticket_No = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$ticket_No();
        if (realmGet$ticket_No != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticket_NoColKey, objKey, realmGet$ticket_No, false);
        }
        String realmGet$sales_Type = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$sales_Type();
        if (realmGet$sales_Type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sales_TypeColKey, objKey, realmGet$sales_Type, false);
        }
        String realmGet$sr = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$sr();
        if (realmGet$sr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.srColKey, objKey, realmGet$sr, false);
        }
        String realmGet$maxSr = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$maxSr();
        if (realmGet$maxSr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maxSrColKey, objKey, realmGet$maxSr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.basepackcodeColKey, objKey, ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$basepackcode(), false);
        String realmGet$pKD = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$pKD();
        if (realmGet$pKD != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pKDColKey, objKey, realmGet$pKD, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.mRPColKey, objKey, ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$mRP(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.qtyColKey, objKey, ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$qty(), false);
        String realmGet$attr1 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr1();
        if (realmGet$attr1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr1ColKey, objKey, realmGet$attr1, false);
        }
        String realmGet$attr2 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr2();
        if (realmGet$attr2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr2ColKey, objKey, realmGet$attr2, false);
        }
        String realmGet$attr3 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr3();
        if (realmGet$attr3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr3ColKey, objKey, realmGet$attr3, false);
        }
        String realmGet$attr4 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr4();
        if (realmGet$attr4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr4ColKey, objKey, realmGet$attr4, false);
        }
        String realmGet$attr5 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr5();
        if (realmGet$attr5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr5ColKey, objKey, realmGet$attr5, false);
        }
        String realmGet$attr6 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr6();
        if (realmGet$attr6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr6ColKey, objKey, realmGet$attr6, false);
        }
        String realmGet$attr7 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr7();
        if (realmGet$attr7 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr7ColKey, objKey, realmGet$attr7, false);
        }
        String realmGet$attr8 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr8();
        if (realmGet$attr8 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr8ColKey, objKey, realmGet$attr8, false);
        }
        String realmGet$attr9 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr9();
        if (realmGet$attr9 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr9ColKey, objKey, realmGet$attr9, false);
        }
        String realmGet$attr10 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr10();
        if (realmGet$attr10 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr10ColKey, objKey, realmGet$attr10, false);
        }
        String realmGet$attr11 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr11();
        if (realmGet$attr11 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr11ColKey, objKey, realmGet$attr11, false);
        }
        String realmGet$attr12 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr12();
        if (realmGet$attr12 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr12ColKey, objKey, realmGet$attr12, false);
        }
        String realmGet$attr13 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr13();
        if (realmGet$attr13 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr13ColKey, objKey, realmGet$attr13, false);
        }
        String realmGet$attr14 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr14();
        if (realmGet$attr14 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr14ColKey, objKey, realmGet$attr14, false);
        }
        String realmGet$attr15 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr15();
        if (realmGet$attr15 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr15ColKey, objKey, realmGet$attr15, false);
        }
        String realmGet$attr16 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr16();
        if (realmGet$attr16 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr16ColKey, objKey, realmGet$attr16, false);
        }
        String realmGet$attr17 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr17();
        if (realmGet$attr17 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr17ColKey, objKey, realmGet$attr17, false);
        }
        String realmGet$attr18 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr18();
        if (realmGet$attr18 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr18ColKey, objKey, realmGet$attr18, false);
        }
        String realmGet$attr19 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr19();
        if (realmGet$attr19 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr19ColKey, objKey, realmGet$attr19, false);
        }
        String realmGet$attr20 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr20();
        if (realmGet$attr20 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr20ColKey, objKey, realmGet$attr20, false);
        }
        String realmGet$sync_Date = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$sync_Date();
        if (realmGet$sync_Date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sync_DateColKey, objKey, realmGet$sync_Date, false);
        }
        String realmGet$status = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
        }
        String realmGet$batchId = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$batchId();
        if (realmGet$batchId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.batchIdColKey, objKey, realmGet$batchId, false);
        }
        // Returns the key of the row just filled. In the already-managed case earlier, the
        // existing key is returned and cache is left unchanged.
        return objKey;
    }

    /**
     * Batch form of insert: the table, native pointer and column keys are fetched once, then each
     * object from the iterator gets its own row. Objects already in cache, or already managed by
     * this Realm file, get no new row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OrderDataRequestModel.class);
        long tableNativePtr = table.getNativePtr();
        OrderDataRequestModelColumnInfo columnInfo = (OrderDataRequestModelColumnInfo) realm.getSchema().getColumnInfo(OrderDataRequestModel.class);
        OrderDataRequestModel object = null;
        while (objects.hasNext()) {
            object = (OrderDataRequestModel) objects.next();
            // A source that appears twice in the iterator is inserted only once, because its first
            // pass put it in cache.
            if(cache.containsKey(object)) {
                continue;
            }
            // Unlike the single-object insert, an already-managed object is recorded in cache with
            // its existing key before it is skipped.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each remaining object gets a fresh row. Null strings are skipped, as in the single
            // insert, and the required numbers are always written.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.projectIDColKey, objKey, ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$projectID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.userIDColKey, objKey, ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$userID(), false);
            String realmGet$storecode = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$storecode();
            if (realmGet$storecode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.storecodeColKey, objKey, realmGet$storecode, false);
            }
            String realmGet$date = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, objKey, realmGet$date, false);
            }
            String realmGet$bill_Date = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$bill_Date();
            if (realmGet$bill_Date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bill_DateColKey, objKey, realmGet$bill_Date, false);
            }
            String realmGet$ticket_No = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$ticket_No();
            if (realmGet$ticket_No != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ticket_NoColKey, objKey, realmGet$ticket_No, false);
            }
            String realmGet$sales_Type = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$sales_Type();
            if (realmGet$sales_Type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sales_TypeColKey, objKey, realmGet$sales_Type, false);
            }
            String realmGet$sr = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$sr();
            if (realmGet$sr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.srColKey, objKey, realmGet$sr, false);
            }
            String realmGet$maxSr = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$maxSr();
            if (realmGet$maxSr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.maxSrColKey, objKey, realmGet$maxSr, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.basepackcodeColKey, objKey, ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$basepackcode(), false);
            String realmGet$pKD = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$pKD();
            if (realmGet$pKD != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pKDColKey, objKey, realmGet$pKD, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.mRPColKey, objKey, ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$mRP(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.qtyColKey, objKey, ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$qty(), false);
            String realmGet$attr1 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr1();
            if (realmGet$attr1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr1ColKey, objKey, realmGet$attr1, false);
            }
            String realmGet$attr2 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr2();
            if (realmGet$attr2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr2ColKey, objKey, realmGet$attr2, false);
            }
            String realmGet$attr3 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr3();
            if (realmGet$attr3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr3ColKey, objKey, realmGet$attr3, false);
            }
            String realmGet$attr4 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr4();
            if (realmGet$attr4 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr4ColKey, objKey, realmGet$attr4, false);
            }
            String realmGet$attr5 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr5();
            if (realmGet$attr5 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr5ColKey, objKey, realmGet$attr5, false);
            }
            String realmGet$attr6 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr6();
            if (realmGet$attr6 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr6ColKey, objKey, realmGet$attr6, false);
            }
            String realmGet$attr7 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr7();
            if (realmGet$attr7 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr7ColKey, objKey, realmGet$attr7, false);
            }
            String realmGet$attr8 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr8();
            if (realmGet$attr8 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr8ColKey, objKey, realmGet$attr8, false);
            }
            String realmGet$attr9 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr9();
            if (realmGet$attr9 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr9ColKey, objKey, realmGet$attr9, false);
            }
            String realmGet$attr10 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr10();
            if (realmGet$attr10 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr10ColKey, objKey, realmGet$attr10, false);
            }
            String realmGet$attr11 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr11();
            if (realmGet$attr11 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr11ColKey, objKey, realmGet$attr11, false);
            }
            String realmGet$attr12 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr12();
            if (realmGet$attr12 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr12ColKey, objKey, realmGet$attr12, false);
            }
            String realmGet$attr13 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr13();
            if (realmGet$attr13 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr13ColKey, objKey, realmGet$attr13, false);
            }
            String realmGet$attr14 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr14();
            if (realmGet$attr14 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr14ColKey, objKey, realmGet$attr14, false);
            }
            String realmGet$attr15 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr15();
            if (realmGet$attr15 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr15ColKey, objKey, realmGet$attr15, false);
            }
            String realmGet$attr16 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr16();
            if (realmGet$attr16 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr16ColKey, objKey, realmGet$attr16, false);
            }
            String realmGet$attr17 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr17();
            if (realmGet$attr17 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr17ColKey, objKey, realmGet$attr17, false);
            }
            String realmGet$attr18 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr18();
            if (realmGet$attr18 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr18ColKey, objKey, realmGet$attr18, false);
            }
            String realmGet$attr19 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr19();
            if (realmGet$attr19 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr19ColKey, objKey, realmGet$attr19, false);
            }
            String realmGet$attr20 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr20();
            if (realmGet$attr20 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr20ColKey, objKey, realmGet$attr20, false);
            }
            String realmGet$sync_Date = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$sync_Date();
            if (realmGet$sync_Date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sync_DateColKey, objKey, realmGet$sync_Date, false);
            }
            String realmGet$status = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
            }
            String realmGet$batchId = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$batchId();
            if (realmGet$batchId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.batchIdColKey, objKey, realmGet$batchId, false);
            }
        }
    }

    /**
     * Writes object to the table like insert, but writes a null string explicitly with
     * nativeSetNull. With no primary key there is no existing row to match. An unmanaged object
     * always gets a new row; only an object already managed by this Realm file returns its
     * existing key.
     */
    public static long insertOrUpdate(Realm realm, OrderDataRequestModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OrderDataRequestModel.class);
        long tableNativePtr = table.getNativePtr();
        OrderDataRequestModelColumnInfo columnInfo = (OrderDataRequestModelColumnInfo) realm.getSchema().getColumnInfo(OrderDataRequestModel.class);
        // A new row is created unconditionally. This method does not consult cache first, so
        // calling it twice with the same unmanaged object produces two rows.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.projectIDColKey, objKey, ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$projectID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIDColKey, objKey, ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$userID(), false);
        String realmGet$storecode = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$storecode();
        if (realmGet$storecode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storecodeColKey, objKey, realmGet$storecode, false);
        } else {
            // Writes null explicitly instead of skipping it, so the column is null afterwards
            // whatever the fresh row held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.storecodeColKey, objKey, false);
        }
        String realmGet$date = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, objKey, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, objKey, false);
        }
        String realmGet$bill_Date = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$bill_Date();
        if (realmGet$bill_Date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bill_DateColKey, objKey, realmGet$bill_Date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bill_DateColKey, objKey, false);
        }
        String realmGet$ticket_No = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$ticket_No();
        if (realmGet$ticket_No != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticket_NoColKey, objKey, realmGet$ticket_No, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ticket_NoColKey, objKey, false);
        }
        String realmGet$sales_Type = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$sales_Type();
        if (realmGet$sales_Type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sales_TypeColKey, objKey, realmGet$sales_Type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sales_TypeColKey, objKey, false);
        }
        String realmGet$sr = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$sr();
        if (realmGet$sr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.srColKey, objKey, realmGet$sr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.srColKey, objKey, false);
        }
        String realmGet$maxSr = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$maxSr();
        if (realmGet$maxSr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maxSrColKey, objKey, realmGet$maxSr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxSrColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.basepackcodeColKey, objKey, ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$basepackcode(), false);
        String realmGet$pKD = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$pKD();
        if (realmGet$pKD != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pKDColKey, objKey, realmGet$pKD, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pKDColKey, objKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.mRPColKey, objKey, ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$mRP(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.qtyColKey, objKey, ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$qty(), false);
        String realmGet$attr1 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr1();
        if (realmGet$attr1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr1ColKey, objKey, realmGet$attr1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr1ColKey, objKey, false);
        }
        String realmGet$attr2 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr2();
        if (realmGet$attr2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr2ColKey, objKey, realmGet$attr2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr2ColKey, objKey, false);
        }
        String realmGet$attr3 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr3();
        if (realmGet$attr3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr3ColKey, objKey, realmGet$attr3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr3ColKey, objKey, false);
        }
        String realmGet$attr4 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr4();
        if (realmGet$attr4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr4ColKey, objKey, realmGet$attr4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr4ColKey, objKey, false);
        }
        String realmGet$attr5 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr5();
        if (realmGet$attr5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr5ColKey, objKey, realmGet$attr5, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr5ColKey, objKey, false);
        }
        String realmGet$attr6 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr6();
        if (realmGet$attr6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr6ColKey, objKey, realmGet$attr6, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr6ColKey, objKey, false);
        }
        String realmGet$attr7 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr7();
        if (realmGet$attr7 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr7ColKey, objKey, realmGet$attr7, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr7ColKey, objKey, false);
        }
        String realmGet$attr8 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr8();
        if (realmGet$attr8 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr8ColKey, objKey, realmGet$attr8, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr8ColKey, objKey, false);
        }
        String realmGet$attr9 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr9();
        if (realmGet$attr9 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr9ColKey, objKey, realmGet$attr9, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr9ColKey, objKey, false);
        }
        String realmGet$attr10 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr10();
        if (realmGet$attr10 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr10ColKey, objKey, realmGet$attr10, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr10ColKey, objKey, false);
        }
        String realmGet$attr11 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr11();
        if (realmGet$attr11 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr11ColKey, objKey, realmGet$attr11, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr11ColKey, objKey, false);
        }
        String realmGet$attr12 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr12();
        if (realmGet$attr12 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr12ColKey, objKey, realmGet$attr12, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr12ColKey, objKey, false);
        }
        String realmGet$attr13 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr13();
        if (realmGet$attr13 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr13ColKey, objKey, realmGet$attr13, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr13ColKey, objKey, false);
        }
        String realmGet$attr14 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr14();
        if (realmGet$attr14 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr14ColKey, objKey, realmGet$attr14, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr14ColKey, objKey, false);
        }
        String realmGet$attr15 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr15();
        if (realmGet$attr15 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr15ColKey, objKey, realmGet$attr15, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr15ColKey, objKey, false);
        }
        String realmGet$attr16 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr16();
        if (realmGet$attr16 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr16ColKey, objKey, realmGet$attr16, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr16ColKey, objKey, false);
        }
        String realmGet$attr17 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr17();
        if (realmGet$attr17 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr17ColKey, objKey, realmGet$attr17, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr17ColKey, objKey, false);
        }
        String realmGet$attr18 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr18();
        if (realmGet$attr18 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr18ColKey, objKey, realmGet$attr18, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr18ColKey, objKey, false);
        }
        String realmGet$attr19 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr19();
        if (realmGet$attr19 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr19ColKey, objKey, realmGet$attr19, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr19ColKey, objKey, false);
        }
        String realmGet$attr20 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr20();
        if (realmGet$attr20 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attr20ColKey, objKey, realmGet$attr20, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attr20ColKey, objKey, false);
        }
        String realmGet$sync_Date = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$sync_Date();
        if (realmGet$sync_Date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sync_DateColKey, objKey, realmGet$sync_Date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sync_DateColKey, objKey, false);
        }
        String realmGet$status = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, objKey, false);
        }
        String realmGet$batchId = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$batchId();
        if (realmGet$batchId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.batchIdColKey, objKey, realmGet$batchId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.batchIdColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch insertOrUpdate: the same per-object writes as the single form, explicit nulls
     * included, but with the column lookups done once and duplicates filtered through cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OrderDataRequestModel.class);
        long tableNativePtr = table.getNativePtr();
        OrderDataRequestModelColumnInfo columnInfo = (OrderDataRequestModelColumnInfo) realm.getSchema().getColumnInfo(OrderDataRequestModel.class);
        OrderDataRequestModel object = null;
        while (objects.hasNext()) {
            object = (OrderDataRequestModel) objects.next();
            // Objects seen earlier in this iteration, or placed in cache by the caller before the
            // call, are skipped without any write.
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
            // Any other object gets a new row, as in the single-object form, followed by one write
            // per column.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.projectIDColKey, objKey, ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$projectID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.userIDColKey, objKey, ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$userID(), false);
            String realmGet$storecode = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$storecode();
            if (realmGet$storecode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.storecodeColKey, objKey, realmGet$storecode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.storecodeColKey, objKey, false);
            }
            String realmGet$date = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateColKey, objKey, realmGet$date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, objKey, false);
            }
            String realmGet$bill_Date = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$bill_Date();
            if (realmGet$bill_Date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bill_DateColKey, objKey, realmGet$bill_Date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bill_DateColKey, objKey, false);
            }
            String realmGet$ticket_No = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$ticket_No();
            if (realmGet$ticket_No != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ticket_NoColKey, objKey, realmGet$ticket_No, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ticket_NoColKey, objKey, false);
            }
            String realmGet$sales_Type = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$sales_Type();
            if (realmGet$sales_Type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sales_TypeColKey, objKey, realmGet$sales_Type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sales_TypeColKey, objKey, false);
            }
            String realmGet$sr = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$sr();
            if (realmGet$sr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.srColKey, objKey, realmGet$sr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.srColKey, objKey, false);
            }
            String realmGet$maxSr = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$maxSr();
            if (realmGet$maxSr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.maxSrColKey, objKey, realmGet$maxSr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.maxSrColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.basepackcodeColKey, objKey, ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$basepackcode(), false);
            String realmGet$pKD = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$pKD();
            if (realmGet$pKD != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pKDColKey, objKey, realmGet$pKD, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pKDColKey, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.mRPColKey, objKey, ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$mRP(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.qtyColKey, objKey, ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$qty(), false);
            String realmGet$attr1 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr1();
            if (realmGet$attr1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr1ColKey, objKey, realmGet$attr1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr1ColKey, objKey, false);
            }
            String realmGet$attr2 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr2();
            if (realmGet$attr2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr2ColKey, objKey, realmGet$attr2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr2ColKey, objKey, false);
            }
            String realmGet$attr3 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr3();
            if (realmGet$attr3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr3ColKey, objKey, realmGet$attr3, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr3ColKey, objKey, false);
            }
            String realmGet$attr4 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr4();
            if (realmGet$attr4 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr4ColKey, objKey, realmGet$attr4, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr4ColKey, objKey, false);
            }
            String realmGet$attr5 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr5();
            if (realmGet$attr5 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr5ColKey, objKey, realmGet$attr5, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr5ColKey, objKey, false);
            }
            String realmGet$attr6 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr6();
            if (realmGet$attr6 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr6ColKey, objKey, realmGet$attr6, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr6ColKey, objKey, false);
            }
            String realmGet$attr7 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr7();
            if (realmGet$attr7 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr7ColKey, objKey, realmGet$attr7, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr7ColKey, objKey, false);
            }
            String realmGet$attr8 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr8();
            if (realmGet$attr8 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr8ColKey, objKey, realmGet$attr8, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr8ColKey, objKey, false);
            }
            String realmGet$attr9 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr9();
            if (realmGet$attr9 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr9ColKey, objKey, realmGet$attr9, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr9ColKey, objKey, false);
            }
            String realmGet$attr10 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr10();
            if (realmGet$attr10 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr10ColKey, objKey, realmGet$attr10, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr10ColKey, objKey, false);
            }
            String realmGet$attr11 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr11();
            if (realmGet$attr11 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr11ColKey, objKey, realmGet$attr11, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr11ColKey, objKey, false);
            }
            String realmGet$attr12 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr12();
            if (realmGet$attr12 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr12ColKey, objKey, realmGet$attr12, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr12ColKey, objKey, false);
            }
            String realmGet$attr13 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr13();
            if (realmGet$attr13 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr13ColKey, objKey, realmGet$attr13, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr13ColKey, objKey, false);
            }
            String realmGet$attr14 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr14();
            if (realmGet$attr14 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr14ColKey, objKey, realmGet$attr14, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr14ColKey, objKey, false);
            }
            String realmGet$attr15 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr15();
            if (realmGet$attr15 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr15ColKey, objKey, realmGet$attr15, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr15ColKey, objKey, false);
            }
            String realmGet$attr16 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr16();
            if (realmGet$attr16 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr16ColKey, objKey, realmGet$attr16, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr16ColKey, objKey, false);
            }
            String realmGet$attr17 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr17();
            if (realmGet$attr17 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr17ColKey, objKey, realmGet$attr17, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr17ColKey, objKey, false);
            }
            String realmGet$attr18 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr18();
            if (realmGet$attr18 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr18ColKey, objKey, realmGet$attr18, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr18ColKey, objKey, false);
            }
            String realmGet$attr19 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr19();
            if (realmGet$attr19 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr19ColKey, objKey, realmGet$attr19, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr19ColKey, objKey, false);
            }
            String realmGet$attr20 = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$attr20();
            if (realmGet$attr20 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attr20ColKey, objKey, realmGet$attr20, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attr20ColKey, objKey, false);
            }
            String realmGet$sync_Date = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$sync_Date();
            if (realmGet$sync_Date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sync_DateColKey, objKey, realmGet$sync_Date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sync_DateColKey, objKey, false);
            }
            String realmGet$status = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, objKey, false);
            }
            String realmGet$batchId = ((com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface)object).realmGet$batchId();
            if (realmGet$batchId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.batchIdColKey, objKey, realmGet$batchId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.batchIdColKey, objKey, false);
            }
        }
    }

    /**
     * Makes an unmanaged OrderDataRequestModel holding the current values of realmObject.
     * currentDepth and maxDepth bound recursion through links. This model has no link fields, so
     * the method never recurses, and depth only decides whether a copy is made at all. cache
     * shares copies across the calls of one detaching operation.
     */
    public static OrderDataRequestModel createDetachedCopy(OrderDataRequestModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null source, null is returned. With maxDepth 0, a call
        // at depth 0 copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Looks up a copy made earlier in the same operation, along with the smallest depth at
        // which it was reached.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OrderDataRequestModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OrderDataRequestModel();
            // A new copy is registered before its fields are filled, recording the depth at which
            // it was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a greater depth, so the existing copy is returned
                // unchanged. For example, first copied at depth 1 and now reached at depth 3: 3 >=
                // 1, so the cached copy is reused.
                return (OrderDataRequestModel)cachedObject.object;
            }
            // Reached at a smaller depth than before, so the same unmanaged instance is refilled
            // below and its minDepth is lowered, for example from 2 to 1. Holders of that instance
            // then see the refreshed values.
            unmanagedObject = (OrderDataRequestModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface unmanagedCopy = (com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface) unmanagedObject;
        com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface realmSource = (com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of all fields
        unmanagedCopy.realmSet$projectID(realmSource.realmGet$projectID());
        // Each value is read from the managed row through the proxy getters, so the source's Realm
        // must still be valid on this thread while the copy is made.
        unmanagedCopy.realmSet$userID(realmSource.realmGet$userID());
        // Null strings copy across as null; the setters of the unmanaged copy receive exactly what
        // the getters returned.
        unmanagedCopy.realmSet$storecode(realmSource.realmGet$storecode());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$bill_Date(realmSource.realmGet$bill_Date());
        unmanagedCopy.realmSet$ticket_No(realmSource.realmGet$ticket_No());
        unmanagedCopy.realmSet$sales_Type(realmSource.realmGet$sales_Type());
        unmanagedCopy.realmSet$sr(realmSource.realmGet$sr());
        unmanagedCopy.realmSet$maxSr(realmSource.realmGet$maxSr());
        unmanagedCopy.realmSet$basepackcode(realmSource.realmGet$basepackcode());
        unmanagedCopy.realmSet$pKD(realmSource.realmGet$pKD());
        unmanagedCopy.realmSet$mRP(realmSource.realmGet$mRP());
        unmanagedCopy.realmSet$qty(realmSource.realmGet$qty());
        unmanagedCopy.realmSet$attr1(realmSource.realmGet$attr1());
        unmanagedCopy.realmSet$attr2(realmSource.realmGet$attr2());
        unmanagedCopy.realmSet$attr3(realmSource.realmGet$attr3());
        unmanagedCopy.realmSet$attr4(realmSource.realmGet$attr4());
        unmanagedCopy.realmSet$attr5(realmSource.realmGet$attr5());
        unmanagedCopy.realmSet$attr6(realmSource.realmGet$attr6());
        unmanagedCopy.realmSet$attr7(realmSource.realmGet$attr7());
        unmanagedCopy.realmSet$attr8(realmSource.realmGet$attr8());
        unmanagedCopy.realmSet$attr9(realmSource.realmGet$attr9());
        unmanagedCopy.realmSet$attr10(realmSource.realmGet$attr10());
        unmanagedCopy.realmSet$attr11(realmSource.realmGet$attr11());
        unmanagedCopy.realmSet$attr12(realmSource.realmGet$attr12());
        unmanagedCopy.realmSet$attr13(realmSource.realmGet$attr13());
        unmanagedCopy.realmSet$attr14(realmSource.realmGet$attr14());
        unmanagedCopy.realmSet$attr15(realmSource.realmGet$attr15());
        unmanagedCopy.realmSet$attr16(realmSource.realmGet$attr16());
        unmanagedCopy.realmSet$attr17(realmSource.realmGet$attr17());
        unmanagedCopy.realmSet$attr18(realmSource.realmGet$attr18());
        unmanagedCopy.realmSet$attr19(realmSource.realmGet$attr19());
        unmanagedCopy.realmSet$attr20(realmSource.realmGet$attr20());
        unmanagedCopy.realmSet$sync_Date(realmSource.realmGet$sync_Date());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$batchId(realmSource.realmGet$batchId());

        // The returned object is the same instance stored in cache, so later lookups in this
        // operation hand out this object.
        return unmanagedObject;
    }

    /**
     * Renders all 36 fields in schema order. Output looks like OrderDataRequestModel =
     * proxy[{projectID:5},{userID:9},{storecode:null},...,{batchId:B1}], with each field in
     * braces, commas between fields and none after the last.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Validity is checked first, so a deleted row or a closed Realm produces the fixed marker
        // and no columns are read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OrderDataRequestModel = proxy[");
        stringBuilder.append("{projectID:");
        // Numbers are appended directly. A double such as mRP prints in Java's default form, for
        // example 12.5 or 1.0E7.
        stringBuilder.append(realmGet$projectID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userID:");
        stringBuilder.append(realmGet$userID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storecode:");
        // An unset nullable string prints as the literal text null. For a non-null value the
        // getter runs twice, once for the test and once for the append.
        stringBuilder.append(realmGet$storecode() != null ? realmGet$storecode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bill_Date:");
        stringBuilder.append(realmGet$bill_Date() != null ? realmGet$bill_Date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticket_No:");
        stringBuilder.append(realmGet$ticket_No() != null ? realmGet$ticket_No() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sales_Type:");
        stringBuilder.append(realmGet$sales_Type() != null ? realmGet$sales_Type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sr:");
        stringBuilder.append(realmGet$sr() != null ? realmGet$sr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxSr:");
        stringBuilder.append(realmGet$maxSr() != null ? realmGet$maxSr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{basepackcode:");
        stringBuilder.append(realmGet$basepackcode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pKD:");
        stringBuilder.append(realmGet$pKD() != null ? realmGet$pKD() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mRP:");
        stringBuilder.append(realmGet$mRP());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qty:");
        stringBuilder.append(realmGet$qty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr1:");
        stringBuilder.append(realmGet$attr1() != null ? realmGet$attr1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr2:");
        stringBuilder.append(realmGet$attr2() != null ? realmGet$attr2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr3:");
        stringBuilder.append(realmGet$attr3() != null ? realmGet$attr3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr4:");
        stringBuilder.append(realmGet$attr4() != null ? realmGet$attr4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr5:");
        stringBuilder.append(realmGet$attr5() != null ? realmGet$attr5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr6:");
        stringBuilder.append(realmGet$attr6() != null ? realmGet$attr6() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr7:");
        stringBuilder.append(realmGet$attr7() != null ? realmGet$attr7() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr8:");
        stringBuilder.append(realmGet$attr8() != null ? realmGet$attr8() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr9:");
        stringBuilder.append(realmGet$attr9() != null ? realmGet$attr9() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr10:");
        stringBuilder.append(realmGet$attr10() != null ? realmGet$attr10() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr11:");
        stringBuilder.append(realmGet$attr11() != null ? realmGet$attr11() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr12:");
        stringBuilder.append(realmGet$attr12() != null ? realmGet$attr12() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr13:");
        stringBuilder.append(realmGet$attr13() != null ? realmGet$attr13() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr14:");
        stringBuilder.append(realmGet$attr14() != null ? realmGet$attr14() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr15:");
        stringBuilder.append(realmGet$attr15() != null ? realmGet$attr15() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr16:");
        stringBuilder.append(realmGet$attr16() != null ? realmGet$attr16() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr17:");
        stringBuilder.append(realmGet$attr17() != null ? realmGet$attr17() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr18:");
        stringBuilder.append(realmGet$attr18() != null ? realmGet$attr18() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr19:");
        stringBuilder.append(realmGet$attr19() != null ? realmGet$attr19() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attr20:");
        stringBuilder.append(realmGet$attr20() != null ? realmGet$attr20() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sync_Date:");
        stringBuilder.append(realmGet$sync_Date() != null ? realmGet$sync_Date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchId:");
        stringBuilder.append(realmGet$batchId() != null ? realmGet$batchId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state to library code, which uses it to reach this object's Realm and row,
     * as the static helpers above do through RealmObjectProxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity, not content: the Realm file path, the table name and the row's object key.
     * Two proxies for the same row share a hash even when read at different times, and two rows
     * with equal field values usually hash differently.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination: each part is folded in as result = 31 * result + part, so
        // the order path, then table, then key matters.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves. For key 4294967298
        // (2^32 + 2), key >>> 32 is 1, and (2^32 + 2) XOR 1 is 2^32 + 3. The int cast then keeps
        // 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point to the same row of the same table in the same
     * Realm file, are both frozen or both live, and are at the same Realm version. Field values
     * are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an unmanaged OrderDataRequestModel never equals a proxy,
        // even with identical values.
        if (o == null || getClass() != o.getClass()) return false;
        com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy aOrderDataRequestModel = (com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aOrderDataRequestModel.proxyState.getRealm$realm();

        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-aware: two nulls count as a match, while one null against a
        // non-null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen object and a live object for the same row count as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two instances at different versions of the same file are unequal even when row and
        // values match. hashCode has no matching check, so such pairs still share a hash.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOrderDataRequestModel.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null-aware rule as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys identify the row within its table. With path, frozen state, version and
        // table already matched, equal keys mean the same row.
        if (proxyState.getRow$realm().getObjectKey() != aOrderDataRequestModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal class name as a compile-time constant; it must equal the name used in
     * the schema builder and the column lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OrderDataRequestModel";
    }

}
