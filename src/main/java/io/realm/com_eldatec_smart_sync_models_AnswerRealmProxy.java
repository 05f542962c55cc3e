/*
 * Backs the Answer model with a row in a Realm table of thirteen nullable string columns, so each
 * realmGet$ or realmSet$ call reads or writes that row rather than a Java field. AnswerColumnInfo
 * looks up the column keys from the schema. realm$injectObjectContext then takes those keys, the
 * Realm and the row from a thread-local context that newProxyInstance fills just before building a
 * proxy. The static helpers move data both ways: from JSON objects and streams, from unmanaged
 * Answer instances through copy, insert and insertOrUpdate, and from managed rows back to plain
 * objects through createDetachedCopy. The copy and insert paths record each source object in a
 * caller-supplied cache, and the copy, batch and detach variants consult it so that an object
 * reached twice is handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.sync.models.Answer;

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

/**
 * Every accessor goes through proxyState, so an instance can only be used after
 * realm$injectObjectContext has attached it to a Realm and a row. That is why construction goes
 * through newProxyInstance.
 */
public class com_eldatec_smart_sync_models_AnswerRealmProxy extends Answer
    implements RealmObjectProxy, com_eldatec_smart_sync_models_AnswerRealmProxyInterface {

    /**
     * Holds the native key of each of the thirteen Answer columns, looked up by name in the live
     * schema. The accessors and insert helpers address cells only through these keys, never by
     * position.
     */
    static final class AnswerColumnInfo extends ColumnInfo {
        /**
         * Each key is set once by the schema constructor or copied across by copy(ColumnInfo,
         * ColumnInfo), and the order matches the property order in createExpectedObjectSchemaInfo.
         */
        long DeviceDatetimeColKey;
        long UserAccountIDColKey;
        long QuestionColKey;
        long QuestionIdColKey;
        long ParentQuestionIdColKey;
        long NumericColKey;
        long FloatColKey;
        long ChoiceColKey;
        long TextColKey;
        long ImageColKey;
        long ExtraParamsColKey;
        long ProductCodeColKey;
        long ScheduleIdColKey;

        /**
         * Passes 13 to the superclass as the column count, which matches the thirteen
         * addColumnDetails calls below. Each call maps the Java field name to the internal column
         * name, which are identical here, and returns that column's key.
         */
        AnswerColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            // All thirteen keys come from this one object schema, so the open Realm is expected to
            // hold a class named "Answer" with every column below.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Answer");
            this.DeviceDatetimeColKey = addColumnDetails("DeviceDatetime", "DeviceDatetime", objectSchemaInfo);
            this.UserAccountIDColKey = addColumnDetails("UserAccountID", "UserAccountID", objectSchemaInfo);
            this.QuestionColKey = addColumnDetails("Question", "Question", objectSchemaInfo);
            this.QuestionIdColKey = addColumnDetails("QuestionId", "QuestionId", objectSchemaInfo);
            this.ParentQuestionIdColKey = addColumnDetails("ParentQuestionId", "ParentQuestionId", objectSchemaInfo);
            this.NumericColKey = addColumnDetails("Numeric", "Numeric", objectSchemaInfo);
            this.FloatColKey = addColumnDetails("Float", "Float", objectSchemaInfo);
            this.ChoiceColKey = addColumnDetails("Choice", "Choice", objectSchemaInfo);
            this.TextColKey = addColumnDetails("Text", "Text", objectSchemaInfo);
            this.ImageColKey = addColumnDetails("Image", "Image", objectSchemaInfo);
            this.ExtraParamsColKey = addColumnDetails("ExtraParams", "ExtraParams", objectSchemaInfo);
            this.ProductCodeColKey = addColumnDetails("ProductCode", "ProductCode", objectSchemaInfo);
            this.ScheduleIdColKey = addColumnDetails("ScheduleId", "ScheduleId", objectSchemaInfo);
        }

        /**
         * The superclass copies its own state with the requested mutability, then copy(src, this)
         * transfers the thirteen keys, so both instances address the same columns.
         */
        AnswerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance with the same keys, and the caller chooses its mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AnswerColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be AnswerColumnInfo or the casts throw ClassCastException. Any key
         * field added to the class must also be copied here, or copies will leave it unset.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AnswerColumnInfo src = (AnswerColumnInfo) rawSrc;
            final AnswerColumnInfo dst = (AnswerColumnInfo) rawDst;
            dst.DeviceDatetimeColKey = src.DeviceDatetimeColKey;
            dst.UserAccountIDColKey = src.UserAccountIDColKey;
            dst.QuestionColKey = src.QuestionColKey;
            dst.QuestionIdColKey = src.QuestionIdColKey;
            dst.ParentQuestionIdColKey = src.ParentQuestionIdColKey;
            dst.NumericColKey = src.NumericColKey;
            dst.FloatColKey = src.FloatColKey;
            dst.ChoiceColKey = src.ChoiceColKey;
            dst.TextColKey = src.TextColKey;
            dst.ImageColKey = src.ImageColKey;
            dst.ExtraParamsColKey = src.ExtraParamsColKey;
            dst.ProductCodeColKey = src.ProductCodeColKey;
            dst.ScheduleIdColKey = src.ScheduleIdColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo to every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys taken from the thread-local context; null until realm$injectObjectContext runs.
     */
    private AnswerColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row, and tracks whether construction is still in progress.
     * It is null until injection, and every accessor dereferences it without a null check.
     */
    private ProxyState<Answer> proxyState;

    /**
     * proxyState must already exist when this body runs, because only realm$injectObjectContext
     * sets it and the call would otherwise throw NullPointerException. Marking construction
     * finished moves every setter from its under-construction branch to its normal write branch.
     */
    com_eldatec_smart_sync_models_AnswerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes the Realm, row, column info, default-value setting and excluded fields from the
     * thread-local context. The early return when proxyState is already set makes a second call a
     * no-op, so the proxy keeps the row it was first bound to.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context holds this proxy's values only between objectContext.set and clear in
        // newProxyInstance, so injection has to happen inside that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AnswerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Answer>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the Realm before reading, then returns the DeviceDatetime cell straight from the row.
     * A null cell gives null because the column is nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$DeviceDatetime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DeviceDatetimeColKey);
    }

    /**
     * Has two paths. While the proxy is under construction, the write goes straight to the table,
     * and it is dropped entirely unless the context accepted default values. newProxyInstance
     * rejects them, so assignments made during construction cannot overwrite the row. After
     * construction, the Realm is checked and the row updated, with null stored as a real null.
     */
    public void realmSet$DeviceDatetime(String value) {
        if (proxyState.isUnderConstruction()) {
            // acceptDefaultValue is false for proxies built by newProxyInstance, so the value is
            // discarded and the stored cell stays as it was.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this table write as a default value rather than an
                // ordinary change.
                row.getTable().setNull(columnInfo.DeviceDatetimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.DeviceDatetimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DeviceDatetimeColKey);
            return;
        }
        // Normal path: the row writes through the column key resolved by AnswerColumnInfo.
        proxyState.getRow$realm().setString(columnInfo.DeviceDatetimeColKey, value);
    }

    /**
     * Returns the UserAccountID cell as stored. Like every getter here, it checks the Realm first,
     * so a closed Realm throws instead of yielding a value.
     */
    @SuppressWarnings("cast")
    public String realmGet$UserAccountID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.UserAccountIDColKey);
    }

    /**
     * Follows the realmSet$DeviceDatetime pattern for UserAccountID: ignored during construction
     * unless defaults are accepted, otherwise written to the row, with null stored as null.
     */
    public void realmSet$UserAccountID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UserAccountIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.UserAccountIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UserAccountIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.UserAccountIDColKey, value);
    }

    /**
     * Question is held as free text, and no length or format rule is applied on read.
     */
    @SuppressWarnings("cast")
    public String realmGet$Question() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.QuestionColKey);
    }

    /**
     * Writes Question through the table while the proxy is under construction and through the row
     * afterwards. Apart from that, the two branches differ only in the default-value flag.
     */
    public void realmSet$Question(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.QuestionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.QuestionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.QuestionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.QuestionColKey, value);
    }

    /**
     * QuestionId is a plain string column, and reading it does no lookup against any other table.
     */
    @SuppressWarnings("cast")
    public String realmGet$QuestionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.QuestionIdColKey);
    }

    /**
     * Stores QuestionId exactly as given; nothing here checks that it matches another record.
     */
    public void realmSet$QuestionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.QuestionIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.QuestionIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.QuestionIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.QuestionIdColKey, value);
    }

    /**
     * Returns null when the ParentQuestionId column holds no value, which is what insert leaves
     * whenever the source value was null.
     */
    @SuppressWarnings("cast")
    public String realmGet$ParentQuestionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ParentQuestionIdColKey);
    }

    /**
     * Same branching as the other setters; null clears ParentQuestionId rather than storing an
     * empty string.
     */
    public void realmSet$ParentQuestionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ParentQuestionIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ParentQuestionIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ParentQuestionIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ParentQuestionIdColKey, value);
    }

    /**
     * Numeric is a STRING column in the schema, so this returns the text exactly as stored,
     * without parsing it.
     */
    @SuppressWarnings("cast")
    public String realmGet$Numeric() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.NumericColKey);
    }

    /**
     * Accepts any text for Numeric, and no number check is made before the value reaches the row.
     */
    public void realmSet$Numeric(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.NumericColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.NumericColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NumericColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NumericColKey, value);
    }

    /**
     * Float is also a STRING column, so the text comes back unparsed.
     */
    @SuppressWarnings("cast")
    public String realmGet$Float() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FloatColKey);
    }

    /**
     * Stores the Float text unchanged, so "1.50" and "1.5" stay distinct values.
     */
    public void realmSet$Float(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FloatColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.FloatColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FloatColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FloatColKey, value);
    }

    /**
     * Returns the Choice text from the row after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$Choice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ChoiceColKey);
    }

    /**
     * Choice follows the shared setter pattern. During construction with defaults rejected, the
     * call returns before touching the row.
     */
    public void realmSet$Choice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ChoiceColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ChoiceColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ChoiceColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ChoiceColKey, value);
    }

    /**
     * Returns the Text cell. An empty string and null stay distinct, because null comes only from
     * a null cell.
     */
    @SuppressWarnings("cast")
    public String realmGet$Text() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TextColKey);
    }

    /**
     * Writes the Text column. Both the under-construction branch and the normal branch send null
     * to setNull, never to setString.
     */
    public void realmSet$Text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TextColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TextColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TextColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TextColKey, value);
    }

    /**
     * Returns whatever string was stored for Image; this class does not interpret it.
     */
    @SuppressWarnings("cast")
    public String realmGet$Image() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ImageColKey);
    }

    /**
     * Stores the Image string as is, using the same two-branch pattern.
     */
    public void realmSet$Image(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ImageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ImageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ImageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ImageColKey, value);
    }

    /**
     * ExtraParams comes back as a single string, and its content is not parsed here.
     */
    @SuppressWarnings("cast")
    public String realmGet$ExtraParams() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ExtraParamsColKey);
    }

    /**
     * Stores ExtraParams unchanged; null clears the column.
     */
    public void realmSet$ExtraParams(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ExtraParamsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ExtraParamsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ExtraParamsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ExtraParamsColKey, value);
    }

    /**
     * Returns ProductCode as stored in the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$ProductCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ProductCodeColKey);
    }

    /**
     * Writes ProductCode following the shared pattern of a construction branch and a normal
     * branch.
     */
    public void realmSet$ProductCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ProductCodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ProductCodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ProductCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ProductCodeColKey, value);
    }

    /**
     * Returns ScheduleId, the last of the thirteen columns in schema order.
     */
    @SuppressWarnings("cast")
    public String realmGet$ScheduleId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ScheduleIdColKey);
    }

    /**
     * Writes ScheduleId. Like the other setters, it cannot change the row while construction is in
     * progress unless default values were accepted.
     */
    public void realmSet$ScheduleId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ScheduleIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ScheduleIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ScheduleIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ScheduleIdColKey, value);
    }

    /**
     * Describes the Answer class as the schema should hold it: a class named "Answer" with 13
     * persisted and 0 computed properties, each of type STRING. Every property passes false for
     * the primary-key, indexed and required flags, so each column accepts null. With no primary
     * key there is nothing to match existing rows against, so the insert helpers below always
     * create a new row.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", ClassNameHelper.INTERNAL_CLASS_NAME, false, 13, 0);
        builder.addPersistedProperty("", "DeviceDatetime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "UserAccountID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Question", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "QuestionId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ParentQuestionId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Numeric", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Float", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Choice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Image", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ExtraParams", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ProductCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ScheduleId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema, which is expected to contain the Answer
     * class with all thirteen columns.
     */
    public static AnswerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AnswerColumnInfo(schemaInfo);
    }

    /**
     * Returns "Answer", the same name used for the schema entry and the table.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Creates a managed row first, then assigns only the keys present in the JSON. An absent key
     * leaves its column at the value construction gave it, an explicit JSON null stores null, and
     * any other value is read with getString. Keys other than the thirteen column names are
     * ignored.
     */
    public static Answer createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // true accepts default values, so setters called during construction reach the row; the
        // empty list excludes no fields.
        Answer obj = realm.createObjectInternal(Answer.class, true, Collections.<String> emptyList());
        // Cast to the accessor interface so that each assignment below goes through the proxy's
        // setters into the row.
        final com_eldatec_smart_sync_models_AnswerRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_AnswerRealmProxyInterface) obj;
        // has and isNull are checked separately because has is also true for an explicit JSON
        // null, and getString on that null would return the text "null" instead of a Java null.
        if (json.has("DeviceDatetime")) {
            if (json.isNull("DeviceDatetime")) {
                objProxy.realmSet$DeviceDatetime(null);
            } else {
                objProxy.realmSet$DeviceDatetime((String) json.getString("DeviceDatetime"));
            }
        }
        if (json.has("UserAccountID")) {
            if (json.isNull("UserAccountID")) {
                objProxy.realmSet$UserAccountID(null);
            } else {
                objProxy.realmSet$UserAccountID((String) json.getString("UserAccountID"));
            }
        }
        if (json.has("Question")) {
            if (json.isNull("Question")) {
                objProxy.realmSet$Question(null);
            } else {
                objProxy.realmSet$Question((String) json.getString("Question"));
            }
        }
        if (json.has("QuestionId")) {
            if (json.isNull("QuestionId")) {
                objProxy.realmSet$QuestionId(null);
            } else {
                objProxy.realmSet$QuestionId((String) json.getString("QuestionId"));
            }
        }
        if (json.has("ParentQuestionId")) {
            if (json.isNull("ParentQuestionId")) {
                objProxy.realmSet$ParentQuestionId(null);
            } else {
                objProxy.realmSet$ParentQuestionId((String) json.getString("ParentQuestionId"));
            }
        }
        // getString coerces numbers, so {"Numeric": 5} stores the text "5".
        if (json.has("Numeric")) {
            if (json.isNull("Numeric")) {
                objProxy.realmSet$Numeric(null);
            } else {
                objProxy.realmSet$Numeric((String) json.getString("Numeric"));
            }
        }
        // A JSON number such as 1.5 also arrives here as the text "1.5", since the column holds
        // strings.
        if (json.has("Float")) {
            if (json.isNull("Float")) {
                objProxy.realmSet$Float(null);
            } else {
                objProxy.realmSet$Float((String) json.getString("Float"));
            }
        }
        if (json.has("Choice")) {
            if (json.isNull("Choice")) {
                objProxy.realmSet$Choice(null);
            } else {
                objProxy.realmSet$Choice((String) json.getString("Choice"));
            }
        }
        if (json.has("Text")) {
            if (json.isNull("Text")) {
                objProxy.realmSet$Text(null);
            } else {
                objProxy.realmSet$Text((String) json.getString("Text"));
            }
        }
        if (json.has("Image")) {
            if (json.isNull("Image")) {
                objProxy.realmSet$Image(null);
            } else {
                objProxy.realmSet$Image((String) json.getString("Image"));
            }
        }
        if (json.has("ExtraParams")) {
            if (json.isNull("ExtraParams")) {
                objProxy.realmSet$ExtraParams(null);
            } else {
                objProxy.realmSet$ExtraParams((String) json.getString("ExtraParams"));
            }
        }
        if (json.has("ProductCode")) {
            if (json.isNull("ProductCode")) {
                objProxy.realmSet$ProductCode(null);
            } else {
                objProxy.realmSet$ProductCode((String) json.getString("ProductCode"));
            }
        }
        if (json.has("ScheduleId")) {
            if (json.isNull("ScheduleId")) {
                objProxy.realmSet$ScheduleId(null);
            } else {
                objProxy.realmSet$ScheduleId((String) json.getString("ScheduleId"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged Answer and only then copies it into the Realm with
     * copyToRealm. If parsing throws partway through, this method has written nothing to the
     * Realm.
     */
    @SuppressWarnings("cast")
    public static Answer createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain Answer with no row behind it until copyToRealm runs.
        final Answer obj = new Answer();
        final com_eldatec_smart_sync_models_AnswerRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_AnswerRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("DeviceDatetime")) {
                // A null token still has to be consumed with skipValue; otherwise the next
                // nextName would hit the unread value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$DeviceDatetime(null);
                } else {
                    // nextString also accepts a number token and returns its text form. An object,
                    // array or boolean here makes the reader throw IllegalStateException.
                    objProxy.realmSet$DeviceDatetime((String) reader.nextString());
                }
            } else if (name.equals("UserAccountID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$UserAccountID(null);
                } else {
                    objProxy.realmSet$UserAccountID((String) reader.nextString());
                }
            } else if (name.equals("Question")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Question(null);
                } else {
                    objProxy.realmSet$Question((String) reader.nextString());
                }
            } else if (name.equals("QuestionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$QuestionId(null);
                } else {
                    objProxy.realmSet$QuestionId((String) reader.nextString());
                }
            } else if (name.equals("ParentQuestionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ParentQuestionId(null);
                } else {
                    objProxy.realmSet$ParentQuestionId((String) reader.nextString());
                }
            } else if (name.equals("Numeric")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Numeric(null);
                } else {
                    objProxy.realmSet$Numeric((String) reader.nextString());
                }
            } else if (name.equals("Float")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Float(null);
                } else {
                    objProxy.realmSet$Float((String) reader.nextString());
                }
            } else if (name.equals("Choice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Choice(null);
                } else {
                    objProxy.realmSet$Choice((String) reader.nextString());
                }
            } else if (name.equals("Text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Text(null);
                } else {
                    objProxy.realmSet$Text((String) reader.nextString());
                }
            } else if (name.equals("Image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Image(null);
                } else {
                    objProxy.realmSet$Image((String) reader.nextString());
                }
            } else if (name.equals("ExtraParams")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ExtraParams(null);
                } else {
                    objProxy.realmSet$ExtraParams((String) reader.nextString());
                }
            } else if (name.equals("ProductCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ProductCode(null);
                } else {
                    objProxy.realmSet$ProductCode((String) reader.nextString());
                }
            } else if (name.equals("ScheduleId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ScheduleId(null);
                } else {
                    objProxy.realmSet$ScheduleId((String) reader.nextString());
                }
            } else {
                // Unrecognized names are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object.
        reader.endObject();
        // copyToRealm creates the managed row and returns its proxy; the local obj itself stays
        // unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Points the thread-local context at the given row with default values rejected and no
     * excluded fields, then builds the proxy, which reads that context during injection. The
     * result is a proxy bound to an existing row.
     */
    static com_eldatec_smart_sync_models_AnswerRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false is acceptDefaultValue, which makes the setters discard any assignment made
        // while the proxy is being constructed.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Answer.class), false, Collections.<String> emptyList());
        com_eldatec_smart_sync_models_AnswerRealmProxy obj = new com_eldatec_smart_sync_models_AnswerRealmProxy();
        // Clearing stops the row and column info from being picked up by the next proxy built on
        // this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the argument unchanged when it is a live proxy already managed by a Realm at the
     * same path. Throws IllegalArgumentException when that Realm belongs to another thread.
     * Otherwise it returns a cached copy or delegates to copy. Frozen proxies skip the ownership
     * checks and go straight to the cache and copy path.
     */
    public static Answer copyOrUpdate(Realm realm, AnswerColumnInfo columnInfo,
            Answer object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Frozen objects are excluded so that their data is copied into this Realm instead of
        // being returned as is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a same-path proxy from another
                // thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so returning it
                // avoids a duplicate row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies made earlier in the same operation, so an
        // object reached twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Answer) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all thirteen values of the source, read through the accessor
     * interface so both plain and managed sources work, then wraps the row in a new proxy. The
     * flags are handed to the OsObjectBuilder.
     */
    public static Answer copy(Realm realm, AnswerColumnInfo columnInfo,
            Answer newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Checked again here because copy is public and can be called without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Answer) cachedRealmObject;
        }

        com_eldatec_smart_sync_models_AnswerRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_AnswerRealmProxyInterface) newObject;

        // The table is looked up by class, so the Realm's schema must include Answer.
        Table table = realm.getTable(Answer.class);
        // The builder collects the thirteen values and creates the row with all of them in one
        // createNewObject call.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.DeviceDatetimeColKey, realmObjectSource.realmGet$DeviceDatetime());
        builder.addString(columnInfo.UserAccountIDColKey, realmObjectSource.realmGet$UserAccountID());
        builder.addString(columnInfo.QuestionColKey, realmObjectSource.realmGet$Question());
        builder.addString(columnInfo.QuestionIdColKey, realmObjectSource.realmGet$QuestionId());
        builder.addString(columnInfo.ParentQuestionIdColKey, realmObjectSource.realmGet$ParentQuestionId());
        builder.addString(columnInfo.NumericColKey, realmObjectSource.realmGet$Numeric());
        builder.addString(columnInfo.FloatColKey, realmObjectSource.realmGet$Float());
        builder.addString(columnInfo.ChoiceColKey, realmObjectSource.realmGet$Choice());
        builder.addString(columnInfo.TextColKey, realmObjectSource.realmGet$Text());
        builder.addString(columnInfo.ImageColKey, realmObjectSource.realmGet$Image());
        builder.addString(columnInfo.ExtraParamsColKey, realmObjectSource.realmGet$ExtraParams());
        builder.addString(columnInfo.ProductCodeColKey, realmObjectSource.realmGet$ProductCode());
        builder.addString(columnInfo.ScheduleIdColKey, realmObjectSource.realmGet$ScheduleId());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The proxy is created over the new row with default values rejected, so construction
        // cannot overwrite the values just written.
        com_eldatec_smart_sync_models_AnswerRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached before returning, so later references to the same source in this operation reuse
        // this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object's non-null values into a new row without building a proxy, and returns the
     * row's object key. A live object already managed by a Realm at the same path is not copied;
     * its existing key is returned instead.
     */
    public static long insert(Realm realm, Answer object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy castObj = (RealmObjectProxy) object;
            if (castObj.realmGet$proxyState().getRealm$realm() != null
                    && castObj.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Returns the existing key, and no new row is created.
                return castObj.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Answer.class);
        // Raw table pointer for the static nativeSetString calls below.
        long tableNativePtr = table.getNativePtr();
        AnswerColumnInfo columnInfo = (AnswerColumnInfo) realm.getSchema().getColumnInfo(Answer.class);
        // The row starts empty, and any column not written below keeps its initial value, which is
        // null for these nullable columns.
        long objKey = OsObject.createRow(table);
        // Recorded before the fields are written, mapping the source object to its new key.
        cache.put(object, objKey);
        String realmGet$DeviceDatetime = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$DeviceDatetime();
        // A null value is skipped rather than written, leaving the column at the null the new row
        // already holds.
        if (realmGet$DeviceDatetime != null) {
            // The trailing false marks an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.DeviceDatetimeColKey, objKey, realmGet$DeviceDatetime, false);
        }
        String realmGet$UserAccountID = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$UserAccountID();
        if (realmGet$UserAccountID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserAccountIDColKey, objKey, realmGet$UserAccountID, false);
        }
        String realmGet$Question = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Question();
        if (realmGet$Question != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.QuestionColKey, objKey, realmGet$Question, false);
        }
        String realmGet$QuestionId = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$QuestionId();
        if (realmGet$QuestionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.QuestionIdColKey, objKey, realmGet$QuestionId, false);
        }
        String realmGet$ParentQuestionId = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$ParentQuestionId();
        if (realmGet$ParentQuestionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ParentQuestionIdColKey, objKey, realmGet$ParentQuestionId, false);
        }
        String realmGet$Numeric = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Numeric();
        if (realmGet$Numeric != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NumericColKey, objKey, realmGet$Numeric, false);
        }
        String realmGet$Float = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Float();
        if (realmGet$Float != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FloatColKey, objKey, realmGet$Float, false);
        }
        String realmGet$Choice = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Choice();
        if (realmGet$Choice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ChoiceColKey, objKey, realmGet$Choice, false);
        }
        String realmGet$Text = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Text();
        if (realmGet$Text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TextColKey, objKey, realmGet$Text, false);
        }
        String realmGet$Image = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Image();
        if (realmGet$Image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ImageColKey, objKey, realmGet$Image, false);
        }
        String realmGet$ExtraParams = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$ExtraParams();
        if (realmGet$ExtraParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExtraParamsColKey, objKey, realmGet$ExtraParams, false);
        }
        String realmGet$ProductCode = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$ProductCode();
        if (realmGet$ProductCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ProductCodeColKey, objKey, realmGet$ProductCode, false);
        }
        String realmGet$ScheduleId = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$ScheduleId();
        if (realmGet$ScheduleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ScheduleIdColKey, objKey, realmGet$ScheduleId, false);
        }
        return objKey;
    }

    /**
     * Does the same per-object work as the single-object insert. The table, pointer and column
     * info are looked up once for the whole batch, and any object already in the cache is skipped.
     * So a repeat in the iterator, or an object inserted earlier with the same cache, produces
     * only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Answer.class);
        long tableNativePtr = table.getNativePtr();
        AnswerColumnInfo columnInfo = (AnswerColumnInfo) realm.getSchema().getColumnInfo(Answer.class);
        Answer object = null;
        while (objects.hasNext()) {
            object = (Answer) objects.next();
            // A hit means this object already has a row from this batch or from an earlier call
            // that shared the cache.
            if(cache.containsKey(object)) {
                continue;
            }
            // An object already managed at this path is cached under its existing key instead of
            // being copied, so later occurrences also skip it.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy castObj = (RealmObjectProxy) object;
                if (castObj.realmGet$proxyState().getRealm$realm() != null
                        && castObj.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, castObj.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each remaining object gets a fresh row; with no primary key, nothing matches an
            // existing one.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$DeviceDatetime = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$DeviceDatetime();
            // As in the single-object insert, only non-null values are written.
            if (realmGet$DeviceDatetime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DeviceDatetimeColKey, objKey, realmGet$DeviceDatetime, false);
            }
            String realmGet$UserAccountID = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$UserAccountID();
            if (realmGet$UserAccountID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UserAccountIDColKey, objKey, realmGet$UserAccountID, false);
            }
            String realmGet$Question = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Question();
            if (realmGet$Question != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.QuestionColKey, objKey, realmGet$Question, false);
            }
            String realmGet$QuestionId = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$QuestionId();
            if (realmGet$QuestionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.QuestionIdColKey, objKey, realmGet$QuestionId, false);
            }
            String realmGet$ParentQuestionId = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$ParentQuestionId();
            if (realmGet$ParentQuestionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ParentQuestionIdColKey, objKey, realmGet$ParentQuestionId, false);
            }
            String realmGet$Numeric = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Numeric();
            if (realmGet$Numeric != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.NumericColKey, objKey, realmGet$Numeric, false);
            }
            String realmGet$Float = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Float();
            if (realmGet$Float != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.FloatColKey, objKey, realmGet$Float, false);
            }
            String realmGet$Choice = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Choice();
            if (realmGet$Choice != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ChoiceColKey, objKey, realmGet$Choice, false);
            }
            String realmGet$Text = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Text();
            if (realmGet$Text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TextColKey, objKey, realmGet$Text, false);
            }
            String realmGet$Image = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Image();
            if (realmGet$Image != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ImageColKey, objKey, realmGet$Image, false);
            }
            String realmGet$ExtraParams = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$ExtraParams();
            if (realmGet$ExtraParams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ExtraParamsColKey, objKey, realmGet$ExtraParams, false);
            }
            String realmGet$ProductCode = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$ProductCode();
            if (realmGet$ProductCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ProductCodeColKey, objKey, realmGet$ProductCode, false);
            }
            String realmGet$ScheduleId = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$ScheduleId();
            if (realmGet$ScheduleId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ScheduleIdColKey, objKey, realmGet$ScheduleId, false);
            }
        }
    }

    /**
     * Works like the single-object insert, except that a null value is written explicitly with
     * nativeSetNull, so all thirteen columns receive a write. A new row is created for each
     * object, because the schema has no primary key to look a row up by.
     */
    public static long insertOrUpdate(Realm realm, Answer object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy castObj = (RealmObjectProxy) object;
            if (castObj.realmGet$proxyState().getRealm$realm() != null
                    && castObj.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // An object already in this Realm keeps its row, and its key is returned without
                // any write.
                return castObj.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Answer.class);
        long tableNativePtr = table.getNativePtr();
        AnswerColumnInfo columnInfo = (AnswerColumnInfo) realm.getSchema().getColumnInfo(Answer.class);
        long objKey = OsObject.createRow(table);
        // Cached before the writes, as in insert, so the mapping exists even though the row is
        // filled afterwards.
        cache.put(object, objKey);
        String realmGet$DeviceDatetime = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$DeviceDatetime();
        if (realmGet$DeviceDatetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DeviceDatetimeColKey, objKey, realmGet$DeviceDatetime, false);
        } else {
            // A null value is stored with nativeSetNull instead of being skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.DeviceDatetimeColKey, objKey, false);
        }
        String realmGet$UserAccountID = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$UserAccountID();
        if (realmGet$UserAccountID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserAccountIDColKey, objKey, realmGet$UserAccountID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UserAccountIDColKey, objKey, false);
        }
        String realmGet$Question = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Question();
        if (realmGet$Question != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.QuestionColKey, objKey, realmGet$Question, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.QuestionColKey, objKey, false);
        }
        String realmGet$QuestionId = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$QuestionId();
        if (realmGet$QuestionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.QuestionIdColKey, objKey, realmGet$QuestionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.QuestionIdColKey, objKey, false);
        }
        String realmGet$ParentQuestionId = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$ParentQuestionId();
        if (realmGet$ParentQuestionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ParentQuestionIdColKey, objKey, realmGet$ParentQuestionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ParentQuestionIdColKey, objKey, false);
        }
        String realmGet$Numeric = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Numeric();
        if (realmGet$Numeric != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NumericColKey, objKey, realmGet$Numeric, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NumericColKey, objKey, false);
        }
        String realmGet$Float = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Float();
        if (realmGet$Float != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FloatColKey, objKey, realmGet$Float, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FloatColKey, objKey, false);
        }
        String realmGet$Choice = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Choice();
        if (realmGet$Choice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ChoiceColKey, objKey, realmGet$Choice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ChoiceColKey, objKey, false);
        }
        String realmGet$Text = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Text();
        if (realmGet$Text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TextColKey, objKey, realmGet$Text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TextColKey, objKey, false);
        }
        String realmGet$Image = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Image();
        if (realmGet$Image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ImageColKey, objKey, realmGet$Image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ImageColKey, objKey, false);
        }
        String realmGet$ExtraParams = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$ExtraParams();
        if (realmGet$ExtraParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExtraParamsColKey, objKey, realmGet$ExtraParams, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ExtraParamsColKey, objKey, false);
        }
        String realmGet$ProductCode = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$ProductCode();
        if (realmGet$ProductCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ProductCodeColKey, objKey, realmGet$ProductCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ProductCodeColKey, objKey, false);
        }
        String realmGet$ScheduleId = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$ScheduleId();
        if (realmGet$ScheduleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ScheduleIdColKey, objKey, realmGet$ScheduleId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ScheduleIdColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. Cached objects and objects already in this Realm are skipped
     * or mapped exactly as in the batch insert, and every column of each new row is written, nulls
     * included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Answer.class);
        long tableNativePtr = table.getNativePtr();
        AnswerColumnInfo columnInfo = (AnswerColumnInfo) realm.getSchema().getColumnInfo(Answer.class);
        Answer object = null;
        while (objects.hasNext()) {
            object = (Answer) objects.next();
            // Skips any object already handled in this batch or in an earlier call that shared the
            // cache.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy castObj = (RealmObjectProxy) object;
                if (castObj.realmGet$proxyState().getRealm$realm() != null
                        && castObj.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Maps an object from this Realm to its current key, so no second row is made
                    // for it.
                    cache.put(object, castObj.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // A new row per remaining object, since no primary key exists to find a matching one.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$DeviceDatetime = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$DeviceDatetime();
            if (realmGet$DeviceDatetime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DeviceDatetimeColKey, objKey, realmGet$DeviceDatetime, false);
            } else {
                // Writes null explicitly, unlike the batch insert, which leaves such columns
                // untouched.
                Table.nativeSetNull(tableNativePtr, columnInfo.DeviceDatetimeColKey, objKey, false);
            }
            String realmGet$UserAccountID = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$UserAccountID();
            if (realmGet$UserAccountID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UserAccountIDColKey, objKey, realmGet$UserAccountID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.UserAccountIDColKey, objKey, false);
            }
            String realmGet$Question = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Question();
            if (realmGet$Question != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.QuestionColKey, objKey, realmGet$Question, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.QuestionColKey, objKey, false);
            }
            String realmGet$QuestionId = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$QuestionId();
            if (realmGet$QuestionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.QuestionIdColKey, objKey, realmGet$QuestionId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.QuestionIdColKey, objKey, false);
            }
            String realmGet$ParentQuestionId = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$ParentQuestionId();
            if (realmGet$ParentQuestionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ParentQuestionIdColKey, objKey, realmGet$ParentQuestionId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ParentQuestionIdColKey, objKey, false);
            }
            String realmGet$Numeric = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Numeric();
            if (realmGet$Numeric != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.NumericColKey, objKey, realmGet$Numeric, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.NumericColKey, objKey, false);
            }
            String realmGet$Float = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Float();
            if (realmGet$Float != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.FloatColKey, objKey, realmGet$Float, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.FloatColKey, objKey, false);
            }
            String realmGet$Choice = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Choice();
            if (realmGet$Choice != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ChoiceColKey, objKey, realmGet$Choice, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ChoiceColKey, objKey, false);
            }
            String realmGet$Text = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Text();
            if (realmGet$Text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TextColKey, objKey, realmGet$Text, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TextColKey, objKey, false);
            }
            String realmGet$Image = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$Image();
            if (realmGet$Image != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ImageColKey, objKey, realmGet$Image, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ImageColKey, objKey, false);
            }
            String realmGet$ExtraParams = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$ExtraParams();
            if (realmGet$ExtraParams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ExtraParamsColKey, objKey, realmGet$ExtraParams, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ExtraParamsColKey, objKey, false);
            }
            String realmGet$ProductCode = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$ProductCode();
            if (realmGet$ProductCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ProductCodeColKey, objKey, realmGet$ProductCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ProductCodeColKey, objKey, false);
            }
            String realmGet$ScheduleId = ((com_eldatec_smart_sync_models_AnswerRealmProxyInterface) object).realmGet$ScheduleId();
            if (realmGet$ScheduleId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ScheduleIdColKey, objKey, realmGet$ScheduleId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ScheduleIdColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged Answer holding the current values of a managed one. Returns null when
     * realmObject is null or currentDepth exceeds maxDepth: with maxDepth 0, a call at depth 0
     * copies and a call at depth 1 returns null. The cache, keyed by the managed object, hands
     * back an existing copy when it was made at the same or a shallower depth.
     */
    public static Answer createDetachedCopy(Answer realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // The depth check comes first, so not even a cached copy is returned beyond maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Answer unmanagedObject;
        // First visit: create the copy and record the depth it was made at.
        if (cachedObject == null) {
            unmanagedObject = new Answer();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object copied at depth 1 and reached again at depth 2 reuses the
                // cached copy, which already goes at least as deep.
                return (Answer) cachedObject.object;
            }
            // Reached at a shallower depth than before, so the same instance is refilled below and
            // minDepth is lowered, keeping earlier references to it pointing at one object.
            unmanagedObject = (Answer) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Every value is read through the managed source, so its Realm must still be open and
        // usable on this thread.
        com_eldatec_smart_sync_models_AnswerRealmProxyInterface unmanagedCopy = (com_eldatec_smart_sync_models_AnswerRealmProxyInterface) unmanagedObject;
        com_eldatec_smart_sync_models_AnswerRealmProxyInterface realmSource = (com_eldatec_smart_sync_models_AnswerRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of DeviceDatetime
        unmanagedCopy.realmSet$DeviceDatetime(realmSource.realmGet$DeviceDatetime());
        // Deep copy of UserAccountID
        unmanagedCopy.realmSet$UserAccountID(realmSource.realmGet$UserAccountID());
        // Deep copy of Question
        unmanagedCopy.realmSet$Question(realmSource.realmGet$Question());
        // Deep copy of QuestionId
        unmanagedCopy.realmSet$QuestionId(realmSource.realmGet$QuestionId());
        // Deep copy of ParentQuestionId
        unmanagedCopy.realmSet$ParentQuestionId(realmSource.realmGet$ParentQuestionId());
        // Deep copy of Numeric
        unmanagedCopy.realmSet$Numeric(realmSource.realmGet$Numeric());
        // Deep copy of Float
        unmanagedCopy.realmSet$Float(realmSource.realmGet$Float());
        // Deep copy of Choice
        unmanagedCopy.realmSet$Choice(realmSource.realmGet$Choice());
        // Deep copy of Text
        unmanagedCopy.realmSet$Text(realmSource.realmGet$Text());
        // Deep copy of Image
        unmanagedCopy.realmSet$Image(realmSource.realmGet$Image());
        // Deep copy of ExtraParams
        unmanagedCopy.realmSet$ExtraParams(realmSource.realmGet$ExtraParams());
        // Deep copy of ProductCode
        unmanagedCopy.realmSet$ProductCode(realmSource.realmGet$ProductCode());
        // Deep copy of ScheduleId
        unmanagedCopy.realmSet$ScheduleId(realmSource.realmGet$ScheduleId());
        // Returned whether new or refilled; the copy has no link to the row, so later changes to
        // the row do not show in it.
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when the row was deleted or its Realm closed. Otherwise it lists
     * all thirteen columns in schema order, as in Answer =
     * proxy[{DeviceDatetime:x},{UserAccountID:null},...]. A null cell prints as null, so it cannot
     * be told apart from the stored text "null".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Answer = proxy[");
        stringBuilder.append("{DeviceDatetime:");
        // For a non-null value the getter runs twice, repeating the validity check and the read.
        stringBuilder.append(realmGet$DeviceDatetime() != null ? realmGet$DeviceDatetime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UserAccountID:");
        stringBuilder.append(realmGet$UserAccountID() != null ? realmGet$UserAccountID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Question:");
        stringBuilder.append(realmGet$Question() != null ? realmGet$Question() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{QuestionId:");
        stringBuilder.append(realmGet$QuestionId() != null ? realmGet$QuestionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ParentQuestionId:");
        stringBuilder.append(realmGet$ParentQuestionId() != null ? realmGet$ParentQuestionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Numeric:");
        stringBuilder.append(realmGet$Numeric() != null ? realmGet$Numeric() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Float:");
        stringBuilder.append(realmGet$Float() != null ? realmGet$Float() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Choice:");
        stringBuilder.append(realmGet$Choice() != null ? realmGet$Choice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Text:");
        stringBuilder.append(realmGet$Text() != null ? realmGet$Text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Image:");
        stringBuilder.append(realmGet$Image() != null ? realmGet$Image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ExtraParams:");
        stringBuilder.append(realmGet$ExtraParams() != null ? realmGet$ExtraParams() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ProductCode:");
        stringBuilder.append(realmGet$ProductCode() != null ? realmGet$ProductCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ScheduleId:");
        stringBuilder.append(realmGet$ScheduleId() != null ? realmGet$ScheduleId() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened in the "Answer = proxy[" prefix.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's Realm and row to the static helpers; null before injection.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and object key with the 17 and 31 multipliers, so two
     * proxies for the same row in the same file hash alike whatever their column values. The long
     * key is folded by XOR of its high and low halves: key 5 gives 5, while key 2^32+1 gives 2^32,
     * which truncates to 0. Version and frozen state are left out, which still agrees with equals,
     * since equal proxies share all three inputs.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when class, Realm path, frozen state, Realm version, table name
     * and object key all match; column values are never compared. A frozen and a live proxy of the
     * same row, or two frozen ones taken at different versions, are therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass instead of using instanceof, so a plain Answer never equals a proxy,
        // even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_eldatec_smart_sync_models_AnswerRealmProxy aAnswer = (com_eldatec_smart_sync_models_AnswerRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aAnswer.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Null-safe comparison: two null paths count as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row read at two different versions compares unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAnswer.proxyState.getRow$realm().getTable().getName();
        // Guards against matching keys that belong to different tables.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last check: same table but a different object key means a different row.
        if (proxyState.getRow$realm().getObjectKey() != aAnswer.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the internal name "Answer", which createExpectedObjectSchemaInfo passes to its builder
     * and getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Answer";
    }
}
