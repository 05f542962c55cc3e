/*
 * Binds the SMMediaMetaDetail model to a Realm table of nine columns, with the string FUID as
 * primary key. The proxy subclass overrides every field accessor so reads and writes go to the row
 * held in proxyState, using column keys resolved once into SMMediaMetaDetailColumnInfo. Static
 * helpers move data in and out of that table: JSON import, copy and update through
 * OsObjectBuilder, bulk insert through native table calls keyed by a cache map, and detached
 * copies back into plain objects. A proxy learns its realm, row and column keys only from the
 * context in BaseRealm.objectContext, so every path that constructs one sets that context first
 * and clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.smart.data.model.SMMediaMetaDetail;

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

/** @noinspection all */
public class com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy
  extends SMMediaMetaDetail
  implements RealmObjectProxy,
    com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface {

  /**
   * Built once when the class loads and handed out by getExpectedObjectSchemaInfo. Calling a
   * method that reads NO_ALIAS before NO_ALIAS is declared still works, because a static final
   * String with a literal initializer is a compile-time constant and is inlined.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo =
    createExpectedObjectSchemaInfo();

  /**
   * Passed as the alias for the class and for each property in createExpectedObjectSchemaInfo.
   */
  private static final String NO_ALIAS = "";

  /**
   * Holds one long column key per persisted field, looked up by column name in the live schema, so
   * accessors never search for a column by name. When a persisted field is added, it needs a key
   * here, a line in each constructor path, and a line in copy(ColumnInfo, ColumnInfo).
   */
  static final class SMMediaMetaDetailColumnInfo extends ColumnInfo {
    long FUIDColKey;
    long ProjectIDColKey;
    long FileNameColKey;
    long FileTypeColKey;
    long CompleteColKey;
    long DownloadLinkColKey;
    long BlobStorageDirColKey;
    long LocalStorageDirColKey;
    long ModifiedDateColKey;

    SMMediaMetaDetailColumnInfo(OsSchemaInfo schemaInfo) {
      // The 9 passed to super matches the nine addColumnDetails calls below, one per column.
      super(9);
      // The class is looked up under the same internal name that getSimpleClassName and
      // ClassNameHelper return.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SMMediaMetaDetail");
      // The Java field name and the column name are identical for every field, so each call
      // repeats the same string twice.
      this.FUIDColKey = addColumnDetails("FUID", "FUID", objectSchemaInfo);
      this.ProjectIDColKey = addColumnDetails("ProjectID", "ProjectID", objectSchemaInfo);
      this.FileNameColKey = addColumnDetails("FileName", "FileName", objectSchemaInfo);
      this.FileTypeColKey = addColumnDetails("FileType", "FileType", objectSchemaInfo);
      this.CompleteColKey = addColumnDetails("Complete", "Complete", objectSchemaInfo);
      this.DownloadLinkColKey = addColumnDetails("DownloadLink", "DownloadLink", objectSchemaInfo);
      this.BlobStorageDirColKey = addColumnDetails("BlobStorageDir", "BlobStorageDir", objectSchemaInfo);
      this.LocalStorageDirColKey = addColumnDetails("LocalStorageDir", "LocalStorageDir", objectSchemaInfo);
      this.ModifiedDateColKey = addColumnDetails("ModifiedDate", "ModifiedDate", objectSchemaInfo);
    }

    /**
     * Builds a copy of another instance by letting the base class take the mutable flag, then
     * copying all nine keys through copy(src, this).
     */
    SMMediaMetaDetailColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new SMMediaMetaDetailColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final SMMediaMetaDetailColumnInfo src = (SMMediaMetaDetailColumnInfo) rawSrc;
      final SMMediaMetaDetailColumnInfo dst = (SMMediaMetaDetailColumnInfo) rawDst;
      dst.FUIDColKey = src.FUIDColKey;
      dst.ProjectIDColKey = src.ProjectIDColKey;
      dst.FileNameColKey = src.FileNameColKey;
      dst.FileTypeColKey = src.FileTypeColKey;
      dst.CompleteColKey = src.CompleteColKey;
      dst.DownloadLinkColKey = src.DownloadLinkColKey;
      dst.BlobStorageDirColKey = src.BlobStorageDirColKey;
      dst.LocalStorageDirColKey = src.LocalStorageDirColKey;
      dst.ModifiedDateColKey = src.ModifiedDateColKey;
    }
  }

  /**
   * Neither field has an initializer. Both are filled in by realm$injectObjectContext and then
   * never reassigned, and every accessor below reads them.
   */
  private SMMediaMetaDetailColumnInfo columnInfo;
  private ProxyState<SMMediaMetaDetail> proxyState;

  /**
   * The body dereferences proxyState, so realm$injectObjectContext must already have run by the
   * time this constructor body executes, or it fails with a NullPointerException. Because
   * proxyState has no field initializer, a value set before the body runs is not overwritten.
   * Marking construction finished switches every setter from its under-construction branch to its
   * normal write branch.
   */
  com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // A second call returns at once, so a proxy keeps the realm and row it was first bound to,
    // even if the shared context changes later.
    if (this.proxyState != null) {
      return;
    }
    // Reads the context that newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject set
    // just before calling new. Whatever row, column info, default-value flag and excluded fields
    // it holds at that moment are copied into this proxy.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (SMMediaMetaDetailColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<SMMediaMetaDetail>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$FUID() {
    // Each getter first has the owning Realm check that it is still usable, and only then reads
    // the row through the cached column key.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FUIDColKey);
  }

  @Override
  public void realmSet$FUID(String value) {
    // While the object is under construction, the FUID value set during creation is ignored, so
    // the key the row was created with stays in place.
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Once construction has finished, any call that passes the validity check throws, even one
    // that passes the current value, because the primary key of an existing row can never be
    // changed.
    throw new RealmException("Primary key field 'FUID' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$ProjectID() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ProjectIDColKey);
  }

  @Override
  public void realmSet$ProjectID(String value) {
    // Every nullable string setter follows this two-phase pattern. During construction it writes
    // only if the context accepted default values, and it writes through the Table with a final
    // true flag. After construction it checks validity and writes through the Row. A null value
    // always becomes setNull and never an empty string.
    if (proxyState.isUnderConstruction()) {
      // With acceptDefaultValue false, which is how copyOrUpdate and the JSON update path bind
      // existing rows, values assigned while the object is being constructed are dropped and the
      // stored row keeps its data.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        // The trailing true marks this write as a default-value write, as opposed to the plain Row
        // setters used after construction.
        row$realm.getTable().setNull(columnInfo.ProjectIDColKey, row$realm.getObjectKey(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.ProjectIDColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.ProjectIDColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.ProjectIDColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$FileName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FileNameColKey);
  }

  @Override
  public void realmSet$FileName(String value) {
    // Works the same way as the ProjectID setter, for the FileName column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.FileNameColKey, row$realm.getObjectKey(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.FileNameColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.FileNameColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.FileNameColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$FileType() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FileTypeColKey);
  }

  @Override
  public void realmSet$FileType(String value) {
    // Works the same way as the ProjectID setter, for the FileType column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.FileTypeColKey, row$realm.getObjectKey(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.FileTypeColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.FileTypeColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.FileTypeColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$Complete() {
    proxyState.getRealm$realm().checkIfValid();
    // Complete is a required boolean column, so the getter returns a primitive and never null.
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.CompleteColKey);
  }

  @Override
  public void realmSet$Complete(boolean value) {
    // No null branch is needed, because the parameter is a primitive boolean. Otherwise this
    // follows the same two-phase write as the string setters.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      row$realm.getTable().setBoolean(columnInfo.CompleteColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.CompleteColKey, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$DownloadLink() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DownloadLinkColKey);
  }

  @Override
  public void realmSet$DownloadLink(String value) {
    // Works the same way as the ProjectID setter, for the DownloadLink column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.DownloadLinkColKey, row$realm.getObjectKey(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.DownloadLinkColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.DownloadLinkColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.DownloadLinkColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$BlobStorageDir() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BlobStorageDirColKey);
  }

  @Override
  public void realmSet$BlobStorageDir(String value) {
    // Works the same way as the ProjectID setter, for the BlobStorageDir column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.BlobStorageDirColKey, row$realm.getObjectKey(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.BlobStorageDirColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.BlobStorageDirColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.BlobStorageDirColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$LocalStorageDir() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LocalStorageDirColKey);
  }

  @Override
  public void realmSet$LocalStorageDir(String value) {
    // Works the same way as the ProjectID setter, for the LocalStorageDir column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.LocalStorageDirColKey, row$realm.getObjectKey(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.LocalStorageDirColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.LocalStorageDirColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.LocalStorageDirColKey, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$ModifiedDate() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ModifiedDateColKey);
  }

  @Override
  public void realmSet$ModifiedDate(String value) {
    // Works the same way as the ProjectID setter, for the ModifiedDate column. ModifiedDate is
    // stored as a plain string, not as a date type.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.ModifiedDateColKey, row$realm.getObjectKey(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.ModifiedDateColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.ModifiedDateColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.ModifiedDateColKey, value);
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 9 matches the nine addPersistedProperty calls, and the 0 reserves no computed
    // properties. The order of the calls here is the order of the columns in the expected schema.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "SMMediaMetaDetail", false, 9, 0);
    // arguments: alias, name, type, isPrimaryKey, isIndexed, isRequired
    builder.addPersistedProperty(NO_ALIAS, "FUID", RealmFieldType.STRING, true, false, false);
    // This column and the other string columns pass isRequired false, so they accept null. That is
    // why their setters and the insert helpers have a null branch.
    builder.addPersistedProperty(NO_ALIAS, "ProjectID", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "FileName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "FileType", RealmFieldType.STRING, false, false, false);
    // Complete is the only property with isRequired true. For that reason both JSON readers reject
    // a null Complete with IllegalArgumentException instead of storing it.
    builder.addPersistedProperty(NO_ALIAS, "Complete", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "DownloadLink", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "BlobStorageDir", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "LocalStorageDir", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "ModifiedDate", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the instance built when the class loaded, so repeated calls share one schema
   * description.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves fresh column keys against the given schema, using the name-based lookup in the first
   * SMMediaMetaDetailColumnInfo constructor.
   */
  public static SMMediaMetaDetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new SMMediaMetaDetailColumnInfo(schemaInfo);
  }

  /**
   * Return the name of the backing table for this Realm object model.
   *
   * @return class name
   */
  public static String getSimpleClassName() {
    return "SMMediaMetaDetail";
  }

  /**
   * Holds the same table name that getSimpleClassName returns, as a constant.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "SMMediaMetaDetail";
  }

  /**
   * Imports one JSONObject, and it must run inside a write transaction. With update true, it first
   * looks for an existing row whose FUID matches and binds a proxy to that row. If none is found,
   * it creates a new row with that key. After that only the keys present in the JSON are written.
   * For example, with update true, {"FUID":"a1","Complete":true} and an existing row "a1", only
   * Complete changes on that row.
   */
  @SuppressWarnings("cast")
  public static SMMediaMetaDetail createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // No field is excluded when a new object is created here.
    final List<String> excludeFields = Collections.<String> emptyList();
    com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy obj = null;
    if (update) {
      Table table = realm.getTable(SMMediaMetaDetail.class);
      SMMediaMetaDetailColumnInfo columnInfo = (SMMediaMetaDetailColumnInfo) realm.getSchema().getColumnInfo(SMMediaMetaDetail.class);
      long pkColumnKey = columnInfo.FUIDColKey;
      long rowIndex = Table.NO_MATCH;
      // JSONObject.isNull is also true when the key is absent. So a JSON without FUID searches for
      // a row whose key is null, and updates that row if one exists.
      if (json.isNull("FUID")) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstString(pkColumnKey, json.getString("FUID"));
      }
      // When no row matches, obj stays null, and the code falls through to creating a new row as
      // if update were false.
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // The row is bound with acceptDefaultValue false, so nothing assigned during
          // construction overwrites the stored values.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SMMediaMetaDetail.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy();
        } finally {
          // Clearing in finally keeps a failed construction from leaving this row in the shared
          // context, where the next proxy built on this thread could pick it up.
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      // Here "FUID" must exist as a key, but it may hold JSON null. A null key creates the row
      // through the null branch below.
      if (!json.has("FUID")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'FUID'.");
      }
      if (json.isNull("FUID")) {
        // The key value is passed when the row is created, never through a setter, because
        // realmSet$FUID throws once construction has finished.
        obj = (io.realm.com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy) realm.createObjectInternal(SMMediaMetaDetail.class, null, true, excludeFields);
      } else {
        obj = (io.realm.com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy) realm.createObjectInternal(SMMediaMetaDetail.class, json.getString("FUID"), true, excludeFields);
      }
    }
    // The setters below run on the managed proxy, so each call writes straight into the row
    // through the after-construction branch.
    final com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface objProxy = (com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) obj;
    // A missing key leaves the column unchanged, while an explicit JSON null stores null. That
    // distinction lets a partial JSON update only the columns it names.
    if (json.has("ProjectID")) {
      if (json.isNull("ProjectID")) {
        objProxy.realmSet$ProjectID(null);
      } else {
        objProxy.realmSet$ProjectID((String) json.getString("ProjectID"));
      }
    }
    if (json.has("FileName")) {
      if (json.isNull("FileName")) {
        objProxy.realmSet$FileName(null);
      } else {
        objProxy.realmSet$FileName((String) json.getString("FileName"));
      }
    }
    if (json.has("FileType")) {
      if (json.isNull("FileType")) {
        objProxy.realmSet$FileType(null);
      } else {
        objProxy.realmSet$FileType((String) json.getString("FileType"));
      }
    }
    // Writes are applied in this order, so by the time a null Complete throws, any ProjectID,
    // FileName and FileType from this JSON have already been written to the row.
    if (json.has("Complete")) {
      if (json.isNull("Complete")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'Complete' to null.");
      } else {
        // JSONObject.getBoolean also accepts the strings "true" and "false". Any other value
        // throws JSONException.
        objProxy.realmSet$Complete((boolean) json.getBoolean("Complete"));
      }
    }
    if (json.has("DownloadLink")) {
      if (json.isNull("DownloadLink")) {
        objProxy.realmSet$DownloadLink(null);
      } else {
        objProxy.realmSet$DownloadLink((String) json.getString("DownloadLink"));
      }
    }
    if (json.has("BlobStorageDir")) {
      if (json.isNull("BlobStorageDir")) {
        objProxy.realmSet$BlobStorageDir(null);
      } else {
        objProxy.realmSet$BlobStorageDir((String) json.getString("BlobStorageDir"));
      }
    }
    if (json.has("LocalStorageDir")) {
      if (json.isNull("LocalStorageDir")) {
        objProxy.realmSet$LocalStorageDir(null);
      } else {
        objProxy.realmSet$LocalStorageDir((String) json.getString("LocalStorageDir"));
      }
    }
    if (json.has("ModifiedDate")) {
      if (json.isNull("ModifiedDate")) {
        objProxy.realmSet$ModifiedDate(null);
      } else {
        objProxy.realmSet$ModifiedDate((String) json.getString("ModifiedDate"));
      }
    }
    return obj;
  }

  /**
   * Reads one JSON object from a stream into a plain SMMediaMetaDetail, then stores it with
   * copyToRealmOrUpdate. obj is a plain model instance, not this proxy, so its realmSet$ calls run
   * SMMediaMetaDetail's own setters, and the primary-key guard above does not apply here. Keys
   * that are absent keep whatever value a freshly constructed SMMediaMetaDetail holds.
   */
  @SuppressWarnings("cast")
  public static SMMediaMetaDetail createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    boolean jsonHasPrimaryKey = false;
    final SMMediaMetaDetail obj = new SMMediaMetaDetail();
    final com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface objProxy = (com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("FUID")) {
        // The value token is peeked first, because nextString on a JSON null would throw instead
        // of returning null.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$FUID((String) reader.nextString());
        } else {
          // The null token has to be consumed before the next nextName call. Without that, the
          // reader would still be positioned on the value and the loop would fail.
          reader.skipValue();
          objProxy.realmSet$FUID((String) null);
        }
        // The key counts as present even when its value is null, so {"FUID":null} passes the check
        // after the loop.
        jsonHasPrimaryKey = true;
      } else if (name.equals("ProjectID")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$ProjectID((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$ProjectID((String) null);
        }
      } else if (name.equals("FileName")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$FileName((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$FileName((String) null);
        }
      } else if (name.equals("FileType")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$FileType((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$FileType((String) null);
        }
      } else if (name.equals("Complete")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$Complete((boolean) reader.nextBoolean());
        } else {
          // The null is consumed before throwing, but the exception still abandons the whole
          // object and nothing is written.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'Complete' to null.");
        }
      } else if (name.equals("DownloadLink")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$DownloadLink((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$DownloadLink((String) null);
        }
      } else if (name.equals("BlobStorageDir")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$BlobStorageDir((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$BlobStorageDir((String) null);
        }
      } else if (name.equals("LocalStorageDir")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$LocalStorageDir((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$LocalStorageDir((String) null);
        }
      } else if (name.equals("ModifiedDate")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$ModifiedDate((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$ModifiedDate((String) null);
        }
      } else {
        // Unknown keys are skipped together with their whole value, including any nested object or
        // array.
        reader.skipValue();
      }
    }
    reader.endObject();
    // The check runs only after the entire object has been read, so a missing FUID is reported
    // even when every other field was valid.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'FUID'.");
    }
    // Any existing row with the same FUID is updated, and otherwise a new row is created. The
    // returned object is the managed one, not obj.
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Wraps a row that already exists in a new proxy. The context is set only for the duration of
   * the constructor, so the proxy picks up this row and the columnInfo from the schema.
   */
  static com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy newProxyInstance(
      BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(SMMediaMetaDetail.class), false, Collections.<String>emptyList());
    io.realm.com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy obj = new io.realm.com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Makes a managed copy of the object, or returns one that already exists. An object that is
   * managed, not frozen, and from a Realm on another thread is rejected. One from the same Realm
   * path is returned unchanged. The cache holds objects already copied in this operation. With
   * update true and a matching FUID, the existing row is overwritten through update. Otherwise
   * copy creates a new row. For example, with update true and no row "x", canUpdate becomes false
   * and copy runs.
   */
  public static SMMediaMetaDetail copyOrUpdate(Realm realm,
      SMMediaMetaDetailColumnInfo columnInfo, SMMediaMetaDetail object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this check entirely, and are copied like unmanaged ones even when they
    // come from this Realm.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
      if (otherRealm != null) {
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A source object already handled during this operation returns its earlier result, so an
    // object referenced twice produces only one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (SMMediaMetaDetail) cachedRealmObject;
    }

    SMMediaMetaDetail realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(SMMediaMetaDetail.class);
      long pkColumnKey = columnInfo.FUIDColKey;
      long rowIndex = Table.NO_MATCH;
      String value = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$FUID();
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstString(pkColumnKey, value);
      }
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The existing row is bound with acceptDefaultValue false, so constructing the proxy
          // leaves the stored data alone until update writes over it.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy();
          // The proxy goes into the cache before update runs, so any later reference to the same
          // source object during this operation reuses it.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from every field of newObject, primary key included. The values are
   * collected in an OsObjectBuilder and then written in one createNewObject call.
   */
  public static SMMediaMetaDetail copy(Realm realm, SMMediaMetaDetailColumnInfo columnInfo,
      SMMediaMetaDetail newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // If this source was already copied earlier in the same operation, its proxy is returned and
    // no second row is created.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (SMMediaMetaDetail) cachedRealmObject;
    }

    com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface realmObjectSource = (com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) newObject;
    Table table = realm.getTable(SMMediaMetaDetail.class);
    // The flags are passed on unchanged, and the builder applies them while writing values.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.FUIDColKey, realmObjectSource.realmGet$FUID());
    builder.addString(columnInfo.ProjectIDColKey, realmObjectSource.realmGet$ProjectID());
    builder.addString(columnInfo.FileNameColKey, realmObjectSource.realmGet$FileName());
    builder.addString(columnInfo.FileTypeColKey, realmObjectSource.realmGet$FileType());
    builder.addBoolean(columnInfo.CompleteColKey, realmObjectSource.realmGet$Complete());
    builder.addString(columnInfo.DownloadLinkColKey, realmObjectSource.realmGet$DownloadLink());
    builder.addString(columnInfo.BlobStorageDirColKey, realmObjectSource.realmGet$BlobStorageDir());
    builder.addString(columnInfo.LocalStorageDirColKey, realmObjectSource.realmGet$LocalStorageDir());
    builder.addString(columnInfo.ModifiedDateColKey, realmObjectSource.realmGet$ModifiedDate());

    // Create the underlying object and cache it
    Row row = builder.createNewObject();
    io.realm.com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // The new proxy is cached under the source object so that later references to it resolve to
    // this row.
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Inserts one object directly through native table calls without creating a proxy, and returns
   * the new row's object key. An object already managed by a Realm at the same path returns its
   * existing key. Unlike copyOrUpdate, this path has no thread check. A FUID that already exists
   * in the table makes throwDuplicatePrimaryKeyException throw, so this call never updates.
   */
  public static long insert(Realm realm, SMMediaMetaDetail object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
      if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
        return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(SMMediaMetaDetail.class);
    // The native pointer lets the static Table.native* setters write cells directly, without
    // building Row objects.
    long tableNativePtr = table.getNativePtr();
    SMMediaMetaDetailColumnInfo columnInfo = (SMMediaMetaDetailColumnInfo) realm.getSchema().getColumnInfo(SMMediaMetaDetail.class);
    long pkColumnKey = columnInfo.FUIDColKey;
    String primaryKeyValue = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$FUID();
    long rowIndex = Table.NO_MATCH;
    // A null FUID is looked up with the null search, so at most one row with a null key can be
    // inserted before the duplicate check fires.
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      // rowIndex now holds the object key of the new row, which createRowWithPrimaryKey created
      // with its key already set.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The object is cached before its fields are written, so the iterator overload skips it if it
    // appears again.
    cache.put(object, rowIndex);
    String realmGet$ProjectID = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$ProjectID();
    // Null strings are skipped rather than written, so those columns keep the value the new row
    // was created with. insertOrUpdate, by contrast, writes null explicitly.
    if (realmGet$ProjectID != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ProjectIDColKey, rowIndex, realmGet$ProjectID, false);
    }
    String realmGet$FileName = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$FileName();
    if (realmGet$FileName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.FileNameColKey, rowIndex, realmGet$FileName, false);
    }
    String realmGet$FileType = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$FileType();
    if (realmGet$FileType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.FileTypeColKey, rowIndex, realmGet$FileType, false);
    }
    // Complete is written unconditionally because it is a primitive and never null. The final
    // false marks this as a normal write, not a default value.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.CompleteColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$Complete(), false);
    String realmGet$DownloadLink = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$DownloadLink();
    if (realmGet$DownloadLink != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.DownloadLinkColKey, rowIndex, realmGet$DownloadLink, false);
    }
    String realmGet$BlobStorageDir = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$BlobStorageDir();
    if (realmGet$BlobStorageDir != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageDirColKey, rowIndex, realmGet$BlobStorageDir, false);
    }
    String realmGet$LocalStorageDir = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$LocalStorageDir();
    if (realmGet$LocalStorageDir != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.LocalStorageDirColKey, rowIndex, realmGet$LocalStorageDir, false);
    }
    String realmGet$ModifiedDate = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$ModifiedDate();
    if (realmGet$ModifiedDate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ModifiedDateColKey, rowIndex, realmGet$ModifiedDate, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of insert that shares one table pointer and one set of column keys across the whole
   * iterator. An object already in the cache is skipped, so the same instance yielded twice is
   * inserted once. Two different objects with the same FUID, however, make the second throw as a
   * duplicate.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(SMMediaMetaDetail.class);
    long tableNativePtr = table.getNativePtr();
    SMMediaMetaDetailColumnInfo columnInfo = (SMMediaMetaDetailColumnInfo) realm.getSchema().getColumnInfo(SMMediaMetaDetail.class);
    long pkColumnKey = columnInfo.FUIDColKey;
    RealmModel object = null;
    while (objects.hasNext()) {
      object = (RealmModel) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy objectProxy = (RealmObjectProxy) object;
          BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
          // An object already managed by this Realm path is recorded with its existing key and
          // written nowhere.
          if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
            cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        String primaryKeyValue = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$FUID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
          // The exception ends the loop, and objects already processed stay inserted.
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // The field writes below match the single-object insert, including skipping null strings.
        String realmGet$ProjectID = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$ProjectID();
        if (realmGet$ProjectID != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.ProjectIDColKey, rowIndex, realmGet$ProjectID, false);
        }
        String realmGet$FileName = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$FileName();
        if (realmGet$FileName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.FileNameColKey, rowIndex, realmGet$FileName, false);
        }
        String realmGet$FileType = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$FileType();
        if (realmGet$FileType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.FileTypeColKey, rowIndex, realmGet$FileType, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.CompleteColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$Complete(), false);
        String realmGet$DownloadLink = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$DownloadLink();
        if (realmGet$DownloadLink != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.DownloadLinkColKey, rowIndex, realmGet$DownloadLink, false);
        }
        String realmGet$BlobStorageDir = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$BlobStorageDir();
        if (realmGet$BlobStorageDir != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageDirColKey, rowIndex, realmGet$BlobStorageDir, false);
        }
        String realmGet$LocalStorageDir = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$LocalStorageDir();
        if (realmGet$LocalStorageDir != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.LocalStorageDirColKey, rowIndex, realmGet$LocalStorageDir, false);
        }
        String realmGet$ModifiedDate = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$ModifiedDate();
        if (realmGet$ModifiedDate != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.ModifiedDateColKey, rowIndex, realmGet$ModifiedDate, false);
        }
      }
    }
  }

  /**
   * Like insert, except that an existing row with the same FUID is reused instead of causing an
   * exception. Every nullable column is written, null included, so the row ends up matching the
   * object exactly. For example, an existing row with ProjectID "p1" and an object whose ProjectID
   * is null ends with ProjectID null.
   */
  public static long insertOrUpdate(Realm realm, SMMediaMetaDetail object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
      if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
        return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(SMMediaMetaDetail.class);
    long tableNativePtr = table.getNativePtr();
    SMMediaMetaDetailColumnInfo columnInfo = (SMMediaMetaDetailColumnInfo) realm.getSchema().getColumnInfo(SMMediaMetaDetail.class);
    long pkColumnKey = columnInfo.FUIDColKey;
    String primaryKeyValue = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$FUID();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    // Only a missing key creates a row. When a row is found, its object key is kept and its
    // columns are overwritten below.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$ProjectID = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$ProjectID();
    if (realmGet$ProjectID != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ProjectIDColKey, rowIndex, realmGet$ProjectID, false);
    } else {
      // Writing null explicitly clears any value left in the row, which insert does not need to do
      // because its rows are always new.
      Table.nativeSetNull(tableNativePtr, columnInfo.ProjectIDColKey, rowIndex, false);
    }
    String realmGet$FileName = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$FileName();
    if (realmGet$FileName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.FileNameColKey, rowIndex, realmGet$FileName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.FileNameColKey, rowIndex, false);
    }
    String realmGet$FileType = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$FileType();
    if (realmGet$FileType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.FileTypeColKey, rowIndex, realmGet$FileType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.FileTypeColKey, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.CompleteColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$Complete(), false);
    String realmGet$DownloadLink = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$DownloadLink();
    if (realmGet$DownloadLink != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.DownloadLinkColKey, rowIndex, realmGet$DownloadLink, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.DownloadLinkColKey, rowIndex, false);
    }
    String realmGet$BlobStorageDir = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$BlobStorageDir();
    if (realmGet$BlobStorageDir != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageDirColKey, rowIndex, realmGet$BlobStorageDir, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.BlobStorageDirColKey, rowIndex, false);
    }
    String realmGet$LocalStorageDir = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$LocalStorageDir();
    if (realmGet$LocalStorageDir != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.LocalStorageDirColKey, rowIndex, realmGet$LocalStorageDir, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.LocalStorageDirColKey, rowIndex, false);
    }
    String realmGet$ModifiedDate = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$ModifiedDate();
    if (realmGet$ModifiedDate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ModifiedDateColKey, rowIndex, realmGet$ModifiedDate, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.ModifiedDateColKey, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate. It skips objects already in the cache and records objects already
   * managed by this Realm path without rewriting them. Two different objects with the same FUID
   * both write to one row, and the later one's values win.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(SMMediaMetaDetail.class);
    long tableNativePtr = table.getNativePtr();
    SMMediaMetaDetailColumnInfo columnInfo = (SMMediaMetaDetailColumnInfo) realm.getSchema().getColumnInfo(SMMediaMetaDetail.class);
    long pkColumnKey = columnInfo.FUIDColKey;
    RealmModel object = null;
    while (objects.hasNext()) {
      object = (RealmModel) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy objectProxy = (RealmObjectProxy) object;
          BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
          if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
            cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        String primaryKeyValue = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$FUID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Same upsert rule as the single-object version: create only when the lookup finds no row.
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Every nullable column is overwritten with the object's value or with null, as in the
        // single-object version.
        String realmGet$ProjectID = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$ProjectID();
        if (realmGet$ProjectID != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.ProjectIDColKey, rowIndex, realmGet$ProjectID, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.ProjectIDColKey, rowIndex, false);
        }
        String realmGet$FileName = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$FileName();
        if (realmGet$FileName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.FileNameColKey, rowIndex, realmGet$FileName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.FileNameColKey, rowIndex, false);
        }
        String realmGet$FileType = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$FileType();
        if (realmGet$FileType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.FileTypeColKey, rowIndex, realmGet$FileType, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.FileTypeColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.CompleteColKey, rowIndex, ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$Complete(), false);
        String realmGet$DownloadLink = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$DownloadLink();
        if (realmGet$DownloadLink != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.DownloadLinkColKey, rowIndex, realmGet$DownloadLink, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.DownloadLinkColKey, rowIndex, false);
        }
        String realmGet$BlobStorageDir = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$BlobStorageDir();
        if (realmGet$BlobStorageDir != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageDirColKey, rowIndex, realmGet$BlobStorageDir, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.BlobStorageDirColKey, rowIndex, false);
        }
        String realmGet$LocalStorageDir = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$LocalStorageDir();
        if (realmGet$LocalStorageDir != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.LocalStorageDirColKey, rowIndex, realmGet$LocalStorageDir, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.LocalStorageDirColKey, rowIndex, false);
        }
        String realmGet$ModifiedDate = ((com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) object).realmGet$ModifiedDate();
        if (realmGet$ModifiedDate != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.ModifiedDateColKey, rowIndex, realmGet$ModifiedDate, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.ModifiedDateColKey, rowIndex, false);
        }
      }
    }
  }

  /**
   * Copies a managed object into a plain, unmanaged SMMediaMetaDetail. If currentDepth exceeds
   * maxDepth, or realmObject is null, the result is null. For example, with maxDepth 0, depth 0 is
   * copied and depth 1 returns null. The cache maps each source to its copy and the smallest depth
   * at which that copy was filled in.
   */
  public static SMMediaMetaDetail createDetachedCopy(SMMediaMetaDetail realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    SMMediaMetaDetail unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new SMMediaMetaDetail();
      // The new copy is cached before its fields are filled, so any later lookup of this source
      // during the same copy gets the same instance.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // A copy made at the same depth or a shallower one is reused as it is.
        return (SMMediaMetaDetail)cachedObject.object;
      }
      unmanagedObject = (SMMediaMetaDetail)cachedObject.object;
      // The source was reached more shallowly this time, so the existing copy is filled in again
      // and its recorded minDepth is lowered.
      cachedObject.minDepth = currentDepth;
    }
    com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface unmanagedCopy = (com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) unmanagedObject;
    com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface realmSource = (com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) realmObject;
    Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
    // These are the plain object's own setters, so the primary key can be set here, unlike on a
    // proxy.
    unmanagedCopy.realmSet$FUID(realmSource.realmGet$FUID());
    unmanagedCopy.realmSet$ProjectID(realmSource.realmGet$ProjectID());
    unmanagedCopy.realmSet$FileName(realmSource.realmGet$FileName());
    unmanagedCopy.realmSet$FileType(realmSource.realmGet$FileType());
    unmanagedCopy.realmSet$Complete(realmSource.realmGet$Complete());
    unmanagedCopy.realmSet$DownloadLink(realmSource.realmGet$DownloadLink());
    unmanagedCopy.realmSet$BlobStorageDir(realmSource.realmGet$BlobStorageDir());
    unmanagedCopy.realmSet$LocalStorageDir(realmSource.realmGet$LocalStorageDir());
    unmanagedCopy.realmSet$ModifiedDate(realmSource.realmGet$ModifiedDate());

    return unmanagedObject;
  }

  /**
   * Overwrites the row behind realmObject with every field from newObject, FUID included, in a
   * single builder write. copyOrUpdate found realmObject by the same FUID, so the key written back
   * is the one the row already has. The method returns realmObject, which reads the new values
   * from then on.
   */
  static SMMediaMetaDetail update(Realm realm,
      SMMediaMetaDetailColumnInfo columnInfo, SMMediaMetaDetail realmObject, SMMediaMetaDetail newObject,
      Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface realmObjectTarget = (com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) realmObject;
    com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface realmObjectSource = (com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxyInterface) newObject;
    Table table = realm.getTable(SMMediaMetaDetail.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.FUIDColKey, realmObjectSource.realmGet$FUID());
    builder.addString(columnInfo.ProjectIDColKey, realmObjectSource.realmGet$ProjectID());
    builder.addString(columnInfo.FileNameColKey, realmObjectSource.realmGet$FileName());
    builder.addString(columnInfo.FileTypeColKey, realmObjectSource.realmGet$FileType());
    builder.addBoolean(columnInfo.CompleteColKey, realmObjectSource.realmGet$Complete());
    builder.addString(columnInfo.DownloadLinkColKey, realmObjectSource.realmGet$DownloadLink());
    builder.addString(columnInfo.BlobStorageDirColKey, realmObjectSource.realmGet$BlobStorageDir());
    builder.addString(columnInfo.LocalStorageDirColKey, realmObjectSource.realmGet$LocalStorageDir());
    builder.addString(columnInfo.ModifiedDateColKey, realmObjectSource.realmGet$ModifiedDate());
    // This one call writes all collected values at once to the top-level object. Until it runs,
    // nothing collected above has been stored.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  /**
   * Gives a one-line dump of every field, for example SMMediaMetaDetail =
   * proxy[{FUID:a1},{ProjectID:null},...,{ModifiedDate:null}]. A null field appears as the text
   * null.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // The check comes first so that an invalid object returns a fixed text instead of failing on
    // its first getter.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("SMMediaMetaDetail = proxy[");
    {
      stringBuilder.append("{FUID:");
      // Each nullable getter is called twice, once for the null test and once for the value, and
      // each call reads the row again.
      stringBuilder.append(realmGet$FUID() != null ? realmGet$FUID() : "null");
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{ProjectID:");
      stringBuilder.append(realmGet$ProjectID() != null ? realmGet$ProjectID() : "null");
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{FileName:");
      stringBuilder.append(realmGet$FileName() != null ? realmGet$FileName() : "null");
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{FileType:");
      stringBuilder.append(realmGet$FileType() != null ? realmGet$FileType() : "null");
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{Complete:");
      stringBuilder.append(realmGet$Complete());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{DownloadLink:");
      stringBuilder.append(realmGet$DownloadLink() != null ? realmGet$DownloadLink() : "null");
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{BlobStorageDir:");
      stringBuilder.append(realmGet$BlobStorageDir() != null ? realmGet$BlobStorageDir() : "null");
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{LocalStorageDir:");
      stringBuilder.append(realmGet$LocalStorageDir() != null ? realmGet$LocalStorageDir() : "null");
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{ModifiedDate:");
      stringBuilder.append(realmGet$ModifiedDate() != null ? realmGet$ModifiedDate() : "null");
      stringBuilder.append("}");
    }
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * The static helpers reach a managed object's realm and row through this accessor.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines the Realm path, the table name and the object key, so two proxies for the same row
   * hash alike. The 64-bit key is folded into 32 bits by XOR-ing its high half into its low half.
   * For example, key 5 folds to 5. The method reads proxyState, so it needs a bound proxy.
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
   * Two proxies are equal only when they share class, Realm path, frozen state, Realm version,
   * table name and object key. Because of the version check, a frozen snapshot and a live proxy of
   * the same row compare unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // An exact class match is required, so a plain SMMediaMetaDetail never equals a proxy, even
    // when every field holds the same value.
    if (o == null || getClass() != o.getClass()) return false;

    com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy aSMMediaMetaDetail = (com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy)o;

    BaseRealm otherRealm = aSMMediaMetaDetail.proxyState.getRealm$realm();
    BaseRealm thisRealm = proxyState.getRealm$realm();
    String path1 = thisRealm.getPath();
    String path2 = otherRealm.getPath();
    // Equal paths are compared null-safely, so two null paths count as a match.
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
    // The sharedRealm version IDs must match, so two proxies of the same row seen at different
    // transaction versions are unequal.
    if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aSMMediaMetaDetail.proxyState.getRow$realm().getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    // The object key check comes last. Only proxies that already match on path, frozen state,
    // version and table reach it.
    if (proxyState.getRow$realm().getObjectKey() != aSMMediaMetaDetail.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
