/*
 * Connects the app's 41 Realm model classes to the per-class proxy classes that hold each one's
 * schema, columns and object operations. Most methods first settle on one concrete model class,
 * either the one passed in or the superclass of a proxy instance. They then walk an if-else chain
 * of exact equals tests and forward to the matching proxy's static method, throwing the inherited
 * missing-proxy exception when nothing matches. MODEL_CLASSES, the schema map and every chain list
 * the same classes in the same order, so a class added to one place must be added to all of them.
 */
package io.realm;

import android.util.JsonReader;

import com.eldatec.smart.error.ErrorLog;
import com.eldatec.smart.inbox.models.InboxMessage;
import com.eldatec.smart.login.Language;
import com.eldatec.smart.login.Server;
import com.eldatec.smart.network.NetworkState;
import com.eldatec.smart.smart.data.model.SMDataListLastSyncDetail;
import com.eldatec.smart.smart.data.model.SMDataListMetaData;
import com.eldatec.smart.smart.data.model.SMDataListMetaDetail;
import com.eldatec.smart.smart.data.model.SMDataListsDownloadedModel;
import com.eldatec.smart.smart.data.model.SMGapAction;
import com.eldatec.smart.smart.data.model.SMMediaMetaDetail;
import com.eldatec.smart.smart.data.model.SMSchemeDisplay;
import com.eldatec.smart.sync.models.Alias;
import com.eldatec.smart.sync.models.Answer;
import com.eldatec.smart.sync.models.AnswerDetail;
import com.eldatec.smart.sync.models.AnswerLocation;
import com.eldatec.smart.sync.models.AppVersion;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.Container;
import com.eldatec.smart.sync.models.DataListLastSyncDetail;
import com.eldatec.smart.sync.models.DataListMetaDetail;
import com.eldatec.smart.sync.models.DataListsDownloadedModel;
import com.eldatec.smart.sync.models.Image;
import com.eldatec.smart.sync.models.ImpersonableUsers;
import com.eldatec.smart.sync.models.MediaMetaDetail;
import com.eldatec.smart.sync.models.OptimizedRouteObject;
import com.eldatec.smart.sync.models.OptimizedRoutes;
import com.eldatec.smart.sync.models.OrderDataRequestModel;
import com.eldatec.smart.sync.models.OrderDataResponseModel;
import com.eldatec.smart.sync.models.Project;
import com.eldatec.smart.sync.models.ProjectMetaDetailModel;
import com.eldatec.smart.sync.models.SaveBatch;
import com.eldatec.smart.sync.models.SaveBatchUserDetails;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.SettingDetailModel;
import com.eldatec.smart.sync.models.SyncInfoResponse;
import com.eldatec.smart.sync.models.SyncLocation;
import com.eldatec.smart.sync.models.SyncResponseModel;
import com.eldatec.smart.sync.models.SyncStatus;
import com.eldatec.smart.sync.models.SyncUploadResponse;
import com.eldatec.smart.sync.models.UserCredentials;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes Realm schema and object operations for the app's model classes to their generated
 * proxy classes.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The 41 model classes this mediator serves. The set is built once when the class loads and
     * returned as-is by getModelClasses. Because it is wrapped unmodifiable, a caller that tries
     * to add or remove a class gets an UnsupportedOperationException instead of changing the set
     * the mediator reports.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity hint of 41 matches the number of adds below. HashMap rounds it up to a
        // 64-bucket table with a resize threshold of 48 at the default load factor, so the 41
        // entries fill it without a rehash.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(41);
        // A HashSet keeps no order, so this sequence has no effect on lookups. The same sequence
        // is repeated in the schema map and in every dispatch chain below, which lets a reader
        // check line by line that a class appears everywhere.
        modelClasses.add(UserCredentials.class);
        modelClasses.add(SyncUploadResponse.class);
        modelClasses.add(SyncStatus.class);
        modelClasses.add(SyncResponseModel.class);
        modelClasses.add(SyncLocation.class);
        modelClasses.add(SyncInfoResponse.class);
        modelClasses.add(SettingDetailModel.class);
        modelClasses.add(Setting.class);
        modelClasses.add(SaveBatchUserDetails.class);
        modelClasses.add(SaveBatch.class);
        modelClasses.add(ProjectMetaDetailModel.class);
        modelClasses.add(Project.class);
        modelClasses.add(OrderDataResponseModel.class);
        modelClasses.add(OrderDataRequestModel.class);
        modelClasses.add(OptimizedRoutes.class);
        modelClasses.add(OptimizedRouteObject.class);
        modelClasses.add(MediaMetaDetail.class);
        modelClasses.add(ImpersonableUsers.class);
        modelClasses.add(Image.class);
        modelClasses.add(DataListsDownloadedModel.class);
        modelClasses.add(DataListMetaDetail.class);
        modelClasses.add(DataListLastSyncDetail.class);
        modelClasses.add(Container.class);
        modelClasses.add(AuthDetailModel.class);
        modelClasses.add(AppVersion.class);
        modelClasses.add(AnswerLocation.class);
        modelClasses.add(AnswerDetail.class);
        modelClasses.add(Answer.class);
        modelClasses.add(Alias.class);
        // The classes from the other model packages start here. getClazzImpl resolves a class by
        // its simple name alone, so a second model with an already used simple name in another
        // package could never be returned by that method.
        modelClasses.add(SMSchemeDisplay.class);
        modelClasses.add(SMMediaMetaDetail.class);
        modelClasses.add(SMGapAction.class);
        modelClasses.add(SMDataListsDownloadedModel.class);
        modelClasses.add(SMDataListMetaDetail.class);
        modelClasses.add(SMDataListMetaData.class);
        modelClasses.add(SMDataListLastSyncDetail.class);
        modelClasses.add(NetworkState.class);
        modelClasses.add(Server.class);
        modelClasses.add(Language.class);
        modelClasses.add(InboxMessage.class);
        modelClasses.add(ErrorLog.class);
        // Wrapping only after all adds means the mutable set never leaves this static block. The
        // wrapper is a view, so it stays unchanged only while no other reference to modelClasses
        // exists, and that holds because modelClasses is a local variable.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, pairing each model class with the schema its proxy expects.
     * The keys are exactly the 41 classes of MODEL_CLASSES, so the two lists must be edited
     * together.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized like the set: 41 is rounded up to 64 buckets, so the 41 puts below stay under the
        // threshold of 48.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap
                = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(41);
        // Proxy names follow one pattern throughout this file: the model's package with dots
        // turned into underscores, then the simple name, then RealmProxy. For UserCredentials in
        // com.eldatec.smart.sync.models, that gives
        // com_eldatec_smart_sync_models_UserCredentialsRealmProxy.
        infoMap.put(UserCredentials.class, io.realm.com_eldatec_smart_sync_models_UserCredentialsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SyncUploadResponse.class, io.realm.com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SyncStatus.class, io.realm.com_eldatec_smart_sync_models_SyncStatusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SyncResponseModel.class, io.realm.com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SyncLocation.class, io.realm.com_eldatec_smart_sync_models_SyncLocationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SyncInfoResponse.class, io.realm.com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SettingDetailModel.class, io.realm.com_eldatec_smart_sync_models_SettingDetailModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Setting.class, io.realm.com_eldatec_smart_sync_models_SettingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SaveBatchUserDetails.class, io.realm.com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SaveBatch.class, io.realm.com_eldatec_smart_sync_models_SaveBatchRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProjectMetaDetailModel.class, io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Project.class, io.realm.com_eldatec_smart_sync_models_ProjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OrderDataResponseModel.class, io.realm.com_eldatec_smart_sync_models_OrderDataResponseModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OrderDataRequestModel.class, io.realm.com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OptimizedRoutes.class, io.realm.com_eldatec_smart_sync_models_OptimizedRoutesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OptimizedRouteObject.class, io.realm.com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MediaMetaDetail.class, io.realm.com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ImpersonableUsers.class, io.realm.com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Image.class, io.realm.com_eldatec_smart_sync_models_ImageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DataListsDownloadedModel.class, io.realm.com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DataListMetaDetail.class, io.realm.com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DataListLastSyncDetail.class, io.realm.com_eldatec_smart_sync_models_DataListLastSyncDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Container.class, io.realm.com_eldatec_smart_sync_models_ContainerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AuthDetailModel.class, io.realm.com_eldatec_smart_sync_models_AuthDetailModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AppVersion.class, io.realm.com_eldatec_smart_sync_models_AppVersionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AnswerLocation.class, io.realm.com_eldatec_smart_sync_models_AnswerLocationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AnswerDetail.class, io.realm.com_eldatec_smart_sync_models_AnswerDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Answer.class, io.realm.com_eldatec_smart_sync_models_AnswerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Alias.class, io.realm.com_eldatec_smart_sync_models_AliasRealmProxy.getExpectedObjectSchemaInfo());
        // The SM-prefixed classes live in com.eldatec.smart.smart.data.model, so their proxies
        // start with com_eldatec_smart_smart_data_model_. The word smart appears twice because the
        // package name repeats it.
        infoMap.put(SMSchemeDisplay.class, io.realm.com_eldatec_smart_smart_data_model_SMSchemeDisplayRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SMMediaMetaDetail.class, io.realm.com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SMGapAction.class, io.realm.com_eldatec_smart_smart_data_model_SMGapActionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SMDataListsDownloadedModel.class, io.realm.com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SMDataListMetaDetail.class, io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SMDataListMetaData.class, io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SMDataListLastSyncDetail.class, io.realm.com_eldatec_smart_smart_data_model_SMDataListLastSyncDetailRealmProxy.getExpectedObjectSchemaInfo());
        // NetworkState, Server, Language, InboxMessage and ErrorLog each come from their own
        // package. Their proxy names carry network, login, inbox_models or error in place of
        // sync_models.
        infoMap.put(NetworkState.class, io.realm.com_eldatec_smart_network_NetworkStateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Server.class, io.realm.com_eldatec_smart_login_ServerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Language.class, io.realm.com_eldatec_smart_login_LanguageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InboxMessage.class, io.realm.com_eldatec_smart_inbox_models_InboxMessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ErrorLog.class, io.realm.com_eldatec_smart_error_ErrorLogRealmProxy.getExpectedObjectSchemaInfo());
        // The map is neither cached nor wrapped. Each caller gets its own mutable copy, and
        // changing it has no effect on later calls.
        return infoMap;
    }

    /**
     * Asks the proxy of clazz to build its column holder from the given OsSchemaInfo and returns
     * it typed as the base ColumnInfo. copyOrUpdate later casts the column info it reads from
     * realm.getSchema() to these same per-proxy nested types, such as UserCredentialsColumnInfo.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited check runs before any comparison, so input it rejects fails here and never
        // reaches the chain or the exception at its end.
        checkClass(clazz);

        // The tests use equals, not isAssignableFrom, so only the exact model class matches and a
        // proxy class passed as clazz finds no branch. The cost grows with position in the chain:
        // UserCredentials needs one comparison and ErrorLog needs forty-one.
        if (clazz.equals(UserCredentials.class)) {
            return io.realm.com_eldatec_smart_sync_models_UserCredentialsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SyncUploadResponse.class)) {
            return io.realm.com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SyncStatus.class)) {
            return io.realm.com_eldatec_smart_sync_models_SyncStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SyncResponseModel.class)) {
            return io.realm.com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SyncLocation.class)) {
            // SyncLocation sits among keyed neighbours but is one of the 17 classes
            // hasPrimaryKeyImpl leaves out. Its column holder is built the same way as the others.
            return io.realm.com_eldatec_smart_sync_models_SyncLocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SyncInfoResponse.class)) {
            return io.realm.com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SettingDetailModel.class)) {
            return io.realm.com_eldatec_smart_sync_models_SettingDetailModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Setting.class)) {
            // Setting and SettingDetailModel are separate classes with separate proxies. The
            // branch before this one cannot catch Setting, because equals compares whole Class
            // objects. Only SettingDetailModel is listed in hasPrimaryKeyImpl.
            return io.realm.com_eldatec_smart_sync_models_SettingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaveBatchUserDetails.class)) {
            return io.realm.com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaveBatch.class)) {
            // SaveBatch is keyed according to hasPrimaryKeyImpl, while SaveBatchUserDetails,
            // handled by the branch above, is not. Both still get their own column holder here.
            return io.realm.com_eldatec_smart_sync_models_SaveBatchRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProjectMetaDetailModel.class)) {
            return io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Project.class)) {
            return io.realm.com_eldatec_smart_sync_models_ProjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OrderDataResponseModel.class)) {
            return io.realm.com_eldatec_smart_sync_models_OrderDataResponseModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OrderDataRequestModel.class)) {
            // Neither OrderDataRequestModel nor OrderDataResponseModel appears in
            // hasPrimaryKeyImpl. The request and response models are dispatched independently,
            // each to its own proxy.
            return io.realm.com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OptimizedRoutes.class)) {
            return io.realm.com_eldatec_smart_sync_models_OptimizedRoutesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OptimizedRouteObject.class)) {
            return io.realm.com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MediaMetaDetail.class)) {
            return io.realm.com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ImpersonableUsers.class)) {
            // ImpersonableUsers has no primary key according to hasPrimaryKeyImpl, unlike
            // MediaMetaDetail just before it and Image just after it.
            return io.realm.com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Image.class)) {
            return io.realm.com_eldatec_smart_sync_models_ImageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DataListsDownloadedModel.class)) {
            return io.realm.com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DataListMetaDetail.class)) {
            return io.realm.com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DataListLastSyncDetail.class)) {
            return io.realm.com_eldatec_smart_sync_models_DataListLastSyncDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Container.class)) {
            return io.realm.com_eldatec_smart_sync_models_ContainerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AuthDetailModel.class)) {
            return io.realm.com_eldatec_smart_sync_models_AuthDetailModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AppVersion.class)) {
            return io.realm.com_eldatec_smart_sync_models_AppVersionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AnswerLocation.class)) {
            return io.realm.com_eldatec_smart_sync_models_AnswerLocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AnswerDetail.class)) {
            return io.realm.com_eldatec_smart_sync_models_AnswerDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Answer.class)) {
            return io.realm.com_eldatec_smart_sync_models_AnswerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Alias.class)) {
            // Alias closes the sync.models group. None of Answer, AnswerDetail, AnswerLocation or
            // Alias is listed in hasPrimaryKeyImpl.
            return io.realm.com_eldatec_smart_sync_models_AliasRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SMSchemeDisplay.class)) {
            return io.realm.com_eldatec_smart_smart_data_model_SMSchemeDisplayRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SMMediaMetaDetail.class)) {
            return io.realm.com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SMGapAction.class)) {
            return io.realm.com_eldatec_smart_smart_data_model_SMGapActionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SMDataListsDownloadedModel.class)) {
            return io.realm.com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SMDataListMetaDetail.class)) {
            return io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SMDataListMetaData.class)) {
            return io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SMDataListLastSyncDetail.class)) {
            // The SM data-list classes mirror the data-list classes of sync.models in name, yet
            // each pair is distinct and has its own proxy. For example, DataListLastSyncDetail and
            // SMDataListLastSyncDetail never share a branch.
            return io.realm.com_eldatec_smart_smart_data_model_SMDataListLastSyncDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NetworkState.class)) {
            return io.realm.com_eldatec_smart_network_NetworkStateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Server.class)) {
            return io.realm.com_eldatec_smart_login_ServerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Language.class)) {
            return io.realm.com_eldatec_smart_login_LanguageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InboxMessage.class)) {
            return io.realm.com_eldatec_smart_inbox_models_InboxMessageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ErrorLog.class)) {
            // The last branch: ErrorLog is reached only after the forty earlier comparisons have
            // failed.
            return io.realm.com_eldatec_smart_error_ErrorLogRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class that passed the inherited check but has no branch.
            // getMissingProxyClassException only builds the exception and this line throws it, so
            // the method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the name Realm uses for the model. Each literal equals the class's Java simple name,
     * and getClazzImpl maps each of these strings back to the same class, so
     * getClazzImpl(getSimpleClassNameImpl(X.class)) gives X.class for every listed X. Editing one
     * method without the other breaks that round trip.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The same inherited guard as in createColumnInfo, run before any comparison.
        checkClass(clazz);

        if (clazz.equals(UserCredentials.class)) {
            // The name is a literal, not a getSimpleName() call, so renaming the Java class leaves
            // this string unchanged. The two then differ until the literal and the matching one in
            // getClazzImpl are edited.
            return "UserCredentials";
        } else if (clazz.equals(SyncUploadResponse.class)) {
            return "SyncUploadResponse";
        } else if (clazz.equals(SyncStatus.class)) {
            return "SyncStatus";
        } else if (clazz.equals(SyncResponseModel.class)) {
            return "SyncResponseModel";
        } else if (clazz.equals(SyncLocation.class)) {
            return "SyncLocation";
        } else if (clazz.equals(SyncInfoResponse.class)) {
            return "SyncInfoResponse";
        } else if (clazz.equals(SettingDetailModel.class)) {
            return "SettingDetailModel";
        } else if (clazz.equals(Setting.class)) {
            // "Setting" is returned only for Setting.class itself. The branch test compares Class
            // objects, so the similarly named SettingDetailModel above has no bearing on it.
            return "Setting";
        } else if (clazz.equals(SaveBatchUserDetails.class)) {
            return "SaveBatchUserDetails";
        } else if (clazz.equals(SaveBatch.class)) {
            return "SaveBatch";
        } else if (clazz.equals(ProjectMetaDetailModel.class)) {
            return "ProjectMetaDetailModel";
        } else if (clazz.equals(Project.class)) {
            return "Project";
        } else if (clazz.equals(OrderDataResponseModel.class)) {
            return "OrderDataResponseModel";
        } else if (clazz.equals(OrderDataRequestModel.class)) {
            return "OrderDataRequestModel";
        } else if (clazz.equals(OptimizedRoutes.class)) {
            return "OptimizedRoutes";
        } else if (clazz.equals(OptimizedRouteObject.class)) {
            return "OptimizedRouteObject";
        } else if (clazz.equals(MediaMetaDetail.class)) {
            return "MediaMetaDetail";
        } else if (clazz.equals(ImpersonableUsers.class)) {
            return "ImpersonableUsers";
        } else if (clazz.equals(Image.class)) {
            return "Image";
        } else if (clazz.equals(DataListsDownloadedModel.class)) {
            return "DataListsDownloadedModel";
        } else if (clazz.equals(DataListMetaDetail.class)) {
            return "DataListMetaDetail";
        } else if (clazz.equals(DataListLastSyncDetail.class)) {
            return "DataListLastSyncDetail";
        } else if (clazz.equals(Container.class)) {
            return "Container";
        } else if (clazz.equals(AuthDetailModel.class)) {
            return "AuthDetailModel";
        } else if (clazz.equals(AppVersion.class)) {
            return "AppVersion";
        } else if (clazz.equals(AnswerLocation.class)) {
            return "AnswerLocation";
        } else if (clazz.equals(AnswerDetail.class)) {
            return "AnswerDetail";
        } else if (clazz.equals(Answer.class)) {
            // Answer, AnswerDetail and AnswerLocation share a prefix but get three different
            // literals. Each literal must match the one in getClazzImpl character for character.
            return "Answer";
        } else if (clazz.equals(Alias.class)) {
            return "Alias";
        } else if (clazz.equals(SMSchemeDisplay.class)) {
            return "SMSchemeDisplay";
        } else if (clazz.equals(SMMediaMetaDetail.class)) {
            return "SMMediaMetaDetail";
        } else if (clazz.equals(SMGapAction.class)) {
            return "SMGapAction";
        } else if (clazz.equals(SMDataListsDownloadedModel.class)) {
            return "SMDataListsDownloadedModel";
        } else if (clazz.equals(SMDataListMetaDetail.class)) {
            return "SMDataListMetaDetail";
        } else if (clazz.equals(SMDataListMetaData.class)) {
            return "SMDataListMetaData";
        } else if (clazz.equals(SMDataListLastSyncDetail.class)) {
            // The SM names keep their prefix in the literal, so "SMDataListLastSyncDetail" and
            // "DataListLastSyncDetail" stay two distinct stored names.
            return "SMDataListLastSyncDetail";
        } else if (clazz.equals(NetworkState.class)) {
            return "NetworkState";
        } else if (clazz.equals(Server.class)) {
            return "Server";
        } else if (clazz.equals(Language.class)) {
            return "Language";
        } else if (clazz.equals(InboxMessage.class)) {
            return "InboxMessage";
        } else if (clazz.equals(ErrorLog.class)) {
            return "ErrorLog";
        } else {
            // A class with no branch ends at the same missing-proxy exception as every other
            // chain.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The inverse of getSimpleClassNameImpl: turns a stored class name back into the model class.
     * The comparison is exact and case-sensitive, so "usercredentials", or "UserCredentials" with
     * a trailing space, matches nothing and ends at the exception.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // This guard is checkClassName, not checkClass, because the input here is a String.
        checkClassName(className);

        if (className.equals("UserCredentials")) {
            // Returns the model class itself, never a proxy class. A caller that needs a proxy
            // object passes this result on to newInstance.
            return UserCredentials.class;
        } else if (className.equals("SyncUploadResponse")) {
            return SyncUploadResponse.class;
        } else if (className.equals("SyncStatus")) {
            return SyncStatus.class;
        } else if (className.equals("SyncResponseModel")) {
            return SyncResponseModel.class;
        } else if (className.equals("SyncLocation")) {
            return SyncLocation.class;
        } else if (className.equals("SyncInfoResponse")) {
            return SyncInfoResponse.class;
        } else if (className.equals("SettingDetailModel")) {
            return SettingDetailModel.class;
        } else if (className.equals("Setting")) {
            // "SettingDetailModel" was tested just above and also begins with "Setting", but
            // String.equals compares whole strings. So "Setting" lands only here, and swapping the
            // two branches would change nothing.
            return Setting.class;
        } else if (className.equals("SaveBatchUserDetails")) {
            return SaveBatchUserDetails.class;
        } else if (className.equals("SaveBatch")) {
            // The same holds for the "SaveBatch" and "SaveBatchUserDetails" pair: a full-string
            // match keeps the shorter name from being caught by the longer one, in either order.
            return SaveBatch.class;
        } else if (className.equals("ProjectMetaDetailModel")) {
            return ProjectMetaDetailModel.class;
        } else if (className.equals("Project")) {
            // "Project" and "ProjectMetaDetailModel" are told apart by exact equality, not by
            // prefix, so only the literal "Project" returns Project.class.
            return Project.class;
        } else if (className.equals("OrderDataResponseModel")) {
            return OrderDataResponseModel.class;
        } else if (className.equals("OrderDataRequestModel")) {
            return OrderDataRequestModel.class;
        } else if (className.equals("OptimizedRoutes")) {
            return OptimizedRoutes.class;
        } else if (className.equals("OptimizedRouteObject")) {
            return OptimizedRouteObject.class;
        } else if (className.equals("MediaMetaDetail")) {
            return MediaMetaDetail.class;
        } else if (className.equals("ImpersonableUsers")) {
            return ImpersonableUsers.class;
        } else if (className.equals("Image")) {
            return Image.class;
        } else if (className.equals("DataListsDownloadedModel")) {
            return DataListsDownloadedModel.class;
        } else if (className.equals("DataListMetaDetail")) {
            return DataListMetaDetail.class;
        } else if (className.equals("DataListLastSyncDetail")) {
            return DataListLastSyncDetail.class;
        } else if (className.equals("Container")) {
            return Container.class;
        } else if (className.equals("AuthDetailModel")) {
            return AuthDetailModel.class;
        } else if (className.equals("AppVersion")) {
            return AppVersion.class;
        } else if (className.equals("AnswerLocation")) {
            return AnswerLocation.class;
        } else if (className.equals("AnswerDetail")) {
            return AnswerDetail.class;
        } else if (className.equals("Answer")) {
            // "Answer" comes after "AnswerLocation" and "AnswerDetail" in the chain. Exact
            // comparison means those earlier names never swallow it.
            return Answer.class;
        } else if (className.equals("Alias")) {
            return Alias.class;
        } else if (className.equals("SMSchemeDisplay")) {
            return SMSchemeDisplay.class;
        } else if (className.equals("SMMediaMetaDetail")) {
            return SMMediaMetaDetail.class;
        } else if (className.equals("SMGapAction")) {
            return SMGapAction.class;
        } else if (className.equals("SMDataListsDownloadedModel")) {
            return SMDataListsDownloadedModel.class;
        } else if (className.equals("SMDataListMetaDetail")) {
            return SMDataListMetaDetail.class;
        } else if (className.equals("SMDataListMetaData")) {
            return SMDataListMetaData.class;
        } else if (className.equals("SMDataListLastSyncDetail")) {
            // "SMDataListLastSyncDetail" differs from "DataListLastSyncDetail" only by its SM
            // prefix. The whole string is compared, so each resolves to its own class.
            return SMDataListLastSyncDetail.class;
        } else if (className.equals("NetworkState")) {
            return NetworkState.class;
        } else if (className.equals("Server")) {
            return Server.class;
        } else if (className.equals("Language")) {
            return Language.class;
        } else if (className.equals("InboxMessage")) {
            return InboxMessage.class;
        } else if (className.equals("ErrorLog")) {
            // The final branch: a name that matches nothing costs 41 string comparisons before the
            // exception.
            return ErrorLog.class;
        } else {
            // This overload takes the name string, since no Class object exists to report.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Reports whether a model declares a primary key by listing the 24 keyed classes. The other 17
     * classes of MODEL_CLASSES, such as SyncLocation, Setting, Container, Answer and ErrorLog, are
     * absent and so answer false.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom accepts the model class and any subclass of it. A proxy class such as
        // com_eldatec_smart_sync_models_ProjectRealmProxy therefore answers true here, unlike in
        // the equals chains. There is no class check and no throw: an unlisted class answers
        // false, and || stops at the first term that is true.
        return
                UserCredentials.class.isAssignableFrom(clazz)
                || SyncUploadResponse.class.isAssignableFrom(clazz)
                || SyncStatus.class.isAssignableFrom(clazz)
                || SyncResponseModel.class.isAssignableFrom(clazz)
                || SyncInfoResponse.class.isAssignableFrom(clazz)
                || SettingDetailModel.class.isAssignableFrom(clazz)
                || SaveBatch.class.isAssignableFrom(clazz)
                || ProjectMetaDetailModel.class.isAssignableFrom(clazz)
                || Project.class.isAssignableFrom(clazz)
                || MediaMetaDetail.class.isAssignableFrom(clazz)
                || Image.class.isAssignableFrom(clazz)
                || DataListsDownloadedModel.class.isAssignableFrom(clazz)
                || DataListMetaDetail.class.isAssignableFrom(clazz)
                || DataListLastSyncDetail.class.isAssignableFrom(clazz)
                || AuthDetailModel.class.isAssignableFrom(clazz)
                || SMMediaMetaDetail.class.isAssignableFrom(clazz)
                || SMDataListsDownloadedModel.class.isAssignableFrom(clazz)
                || SMDataListMetaDetail.class.isAssignableFrom(clazz)
                || SMDataListMetaData.class.isAssignableFrom(clazz)
                || SMDataListLastSyncDetail.class.isAssignableFrom(clazz)
                || NetworkState.class.isAssignableFrom(clazz)
                || Server.class.isAssignableFrom(clazz)
                || Language.class.isAssignableFrom(clazz)
                || InboxMessage.class.isAssignableFrom(clazz)
                ;
    }

    /**
     * Creates a proxy object bound to an existing row. The realm, row, column info, default-value
     * flag and excluded field names are placed in the object context, the proxy of the requested
     * class is built with its no-argument constructor, and the context is cleared again. The
     * constructors take no arguments, so these values reach the new object only through the
     * context set around construction.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // Fetched once, before the try, so the finally block clears the same context object
        // whatever happens in between.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. Passing anything else
            // raises ClassCastException inside the try, so the finally block still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue,
                    excludeFields);
            // The class check sits inside the try, after set, so a rejected class still leaves the
            // context cleared instead of holding this call's row.
            checkClass(clazz);

            if (clazz.equals(UserCredentials.class)) {
                // clazz.cast converts the new proxy to E. It succeeds because each proxy
                // subclasses its model class, and it would throw ClassCastException if a branch
                // constructed the wrong proxy.
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_UserCredentialsRealmProxy());
            } else if (clazz.equals(SyncUploadResponse.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy());
            } else if (clazz.equals(SyncStatus.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_SyncStatusRealmProxy());
            } else if (clazz.equals(SyncResponseModel.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_SyncResponseModelRealmProxy());
            } else if (clazz.equals(SyncLocation.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_SyncLocationRealmProxy());
            } else if (clazz.equals(SyncInfoResponse.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy());
            } else if (clazz.equals(SettingDetailModel.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_SettingDetailModelRealmProxy());
            } else if (clazz.equals(Setting.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_SettingRealmProxy());
            } else if (clazz.equals(SaveBatchUserDetails.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy());
            } else if (clazz.equals(SaveBatch.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_SaveBatchRealmProxy());
            } else if (clazz.equals(ProjectMetaDetailModel.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy());
            } else if (clazz.equals(Project.class)) {
                // Project is one of the keyed classes in hasPrimaryKeyImpl. newInstance does not
                // consult that; every class is built the same way from the staged row.
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_ProjectRealmProxy());
            } else if (clazz.equals(OrderDataResponseModel.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_OrderDataResponseModelRealmProxy());
            } else if (clazz.equals(OrderDataRequestModel.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy());
            } else if (clazz.equals(OptimizedRoutes.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_OptimizedRoutesRealmProxy());
            } else if (clazz.equals(OptimizedRouteObject.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy());
            } else if (clazz.equals(MediaMetaDetail.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy());
            } else if (clazz.equals(ImpersonableUsers.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy());
            } else if (clazz.equals(Image.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_ImageRealmProxy());
            } else if (clazz.equals(DataListsDownloadedModel.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy());
            } else if (clazz.equals(DataListMetaDetail.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy());
            } else if (clazz.equals(DataListLastSyncDetail.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_DataListLastSyncDetailRealmProxy());
            } else if (clazz.equals(Container.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_ContainerRealmProxy());
            } else if (clazz.equals(AuthDetailModel.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_AuthDetailModelRealmProxy());
            } else if (clazz.equals(AppVersion.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_AppVersionRealmProxy());
            } else if (clazz.equals(AnswerLocation.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_AnswerLocationRealmProxy());
            } else if (clazz.equals(AnswerDetail.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_AnswerDetailRealmProxy());
            } else if (clazz.equals(Answer.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_AnswerRealmProxy());
            } else if (clazz.equals(Alias.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_sync_models_AliasRealmProxy());
            } else if (clazz.equals(SMSchemeDisplay.class)) {
                // The first of the SM classes. Its proxy sits in the same io.realm package as the
                // rest, so the fully qualified name in the constructor call works without an
                // import.
                return clazz.cast(new io.realm.com_eldatec_smart_smart_data_model_SMSchemeDisplayRealmProxy());
            } else if (clazz.equals(SMMediaMetaDetail.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy());
            } else if (clazz.equals(SMGapAction.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_smart_data_model_SMGapActionRealmProxy());
            } else if (clazz.equals(SMDataListsDownloadedModel.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy());
            } else if (clazz.equals(SMDataListMetaDetail.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy());
            } else if (clazz.equals(SMDataListMetaData.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy());
            } else if (clazz.equals(SMDataListLastSyncDetail.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_smart_data_model_SMDataListLastSyncDetailRealmProxy());
            } else if (clazz.equals(NetworkState.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_network_NetworkStateRealmProxy());
            } else if (clazz.equals(Server.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_login_ServerRealmProxy());
            } else if (clazz.equals(Language.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_login_LanguageRealmProxy());
            } else if (clazz.equals(InboxMessage.class)) {
                return clazz.cast(new io.realm.com_eldatec_smart_inbox_models_InboxMessageRealmProxy());
            } else if (clazz.equals(ErrorLog.class)) {
                // ErrorLog is the last branch. Like every other branch, it returns from inside the
                // try, so the context is cleared after the proxy exists and before the caller gets
                // it.
                return clazz.cast(new io.realm.com_eldatec_smart_error_ErrorLogRealmProxy());
            } else {
                // For an unknown class the exception is thrown inside the try, so the finally
                // clear runs before the exception propagates.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on success and on every exception path. The next newInstance that uses this
            // context therefore starts empty instead of seeing this call's realm, row and excluded
            // fields.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set itself, not a copy, so every call yields the same
        // instance.
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or writes over a matching object when update is true, by handing it
     * to the proxy of its model class along with that class's column info from the realm schema.
     * cache and flags pass through unchanged, so the caller's map also receives whatever the proxy
     * records during the copy.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The class is taken from the object: a proxy instance maps to its superclass, the model
        // class, and a plain instance maps to its own class. A managed Project and a newly built
        // Project both land in the Project branch. No class check runs here, so an unknown class
        // is caught only by the exception after the chain.
        if (clazz.equals(UserCredentials.class)) {
            // Each branch reads the column info through realm.getSchema() for the model class and
            // casts it to the proxy's nested type, named after the model plus ColumnInfo. If the
            // schema held another ColumnInfo subtype for this class, the cast would throw
            // ClassCastException before the proxy is called.
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_UserCredentialsRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_UserCredentialsRealmProxy.UserCredentialsColumnInfo) realm.getSchema().getColumnInfo(UserCredentials.class), (UserCredentials) obj, update, cache, flags));
        } else if (clazz.equals(SyncUploadResponse.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy.SyncUploadResponseColumnInfo) realm.getSchema().getColumnInfo(SyncUploadResponse.class), (SyncUploadResponse) obj, update, cache, flags));
        } else if (clazz.equals(SyncStatus.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SyncStatusRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_SyncStatusRealmProxy.SyncStatusColumnInfo) realm.getSchema().getColumnInfo(SyncStatus.class), (SyncStatus) obj, update, cache, flags));
        } else if (clazz.equals(SyncResponseModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.SyncResponseModelColumnInfo) realm.getSchema().getColumnInfo(SyncResponseModel.class), (SyncResponseModel) obj, update, cache, flags));
        } else if (clazz.equals(SyncLocation.class)) {
            // The update flag is forwarded for SyncLocation too, even though hasPrimaryKeyImpl
            // lists no key for it. How update behaves without a key is decided inside the proxy.
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SyncLocationRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_SyncLocationRealmProxy.SyncLocationColumnInfo) realm.getSchema().getColumnInfo(SyncLocation.class), (SyncLocation) obj, update, cache, flags));
        } else if (clazz.equals(SyncInfoResponse.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy.SyncInfoResponseColumnInfo) realm.getSchema().getColumnInfo(SyncInfoResponse.class), (SyncInfoResponse) obj, update, cache, flags));
        } else if (clazz.equals(SettingDetailModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SettingDetailModelRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_SettingDetailModelRealmProxy.SettingDetailModelColumnInfo) realm.getSchema().getColumnInfo(SettingDetailModel.class), (SettingDetailModel) obj, update, cache, flags));
        } else if (clazz.equals(Setting.class)) {
            // Setting receives the same arguments as SettingDetailModel above. The difference in
            // primary keys between the two shows up only inside their proxies.
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SettingRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_SettingRealmProxy.SettingColumnInfo) realm.getSchema().getColumnInfo(Setting.class), (Setting) obj, update, cache, flags));
        } else if (clazz.equals(SaveBatchUserDetails.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.SaveBatchUserDetailsColumnInfo) realm.getSchema().getColumnInfo(SaveBatchUserDetails.class), (SaveBatchUserDetails) obj, update, cache, flags));
        } else if (clazz.equals(SaveBatch.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SaveBatchRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_SaveBatchRealmProxy.SaveBatchColumnInfo) realm.getSchema().getColumnInfo(SaveBatch.class), (SaveBatch) obj, update, cache, flags));
        } else if (clazz.equals(ProjectMetaDetailModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.ProjectMetaDetailModelColumnInfo) realm.getSchema().getColumnInfo(ProjectMetaDetailModel.class), (ProjectMetaDetailModel) obj, update, cache, flags));
        } else if (clazz.equals(Project.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_ProjectRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_ProjectRealmProxy.ProjectColumnInfo) realm.getSchema().getColumnInfo(Project.class), (Project) obj, update, cache, flags));
        } else if (clazz.equals(OrderDataResponseModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_OrderDataResponseModelRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_OrderDataResponseModelRealmProxy.OrderDataResponseModelColumnInfo) realm.getSchema().getColumnInfo(OrderDataResponseModel.class), (OrderDataResponseModel) obj, update, cache, flags));
        } else if (clazz.equals(OrderDataRequestModel.class)) {
            // OrderDataRequestModel is unkeyed like its response counterpart. Both get the update
            // flag and the shared cache unchanged.
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy.OrderDataRequestModelColumnInfo) realm.getSchema().getColumnInfo(OrderDataRequestModel.class), (OrderDataRequestModel) obj, update, cache, flags));
        } else if (clazz.equals(OptimizedRoutes.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_OptimizedRoutesRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_OptimizedRoutesRealmProxy.OptimizedRoutesColumnInfo) realm.getSchema().getColumnInfo(OptimizedRoutes.class), (OptimizedRoutes) obj, update, cache, flags));
        } else if (clazz.equals(OptimizedRouteObject.class)) {
            // OptimizedRouteObject and OptimizedRoutes each have their own nested ColumnInfo type,
            // so the two casts are not interchangeable even though the names are close.
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy.OptimizedRouteObjectColumnInfo) realm.getSchema().getColumnInfo(OptimizedRouteObject.class), (OptimizedRouteObject) obj, update, cache, flags));
        } else if (clazz.equals(MediaMetaDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.MediaMetaDetailColumnInfo) realm.getSchema().getColumnInfo(MediaMetaDetail.class), (MediaMetaDetail) obj, update, cache, flags));
        } else if (clazz.equals(ImpersonableUsers.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.ImpersonableUsersColumnInfo) realm.getSchema().getColumnInfo(ImpersonableUsers.class), (ImpersonableUsers) obj, update, cache, flags));
        } else if (clazz.equals(Image.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_ImageRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_ImageRealmProxy.ImageColumnInfo) realm.getSchema().getColumnInfo(Image.class), (Image) obj, update, cache, flags));
        } else if (clazz.equals(DataListsDownloadedModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy.DataListsDownloadedModelColumnInfo) realm.getSchema().getColumnInfo(DataListsDownloadedModel.class), (DataListsDownloadedModel) obj, update, cache, flags));
        } else if (clazz.equals(DataListMetaDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.DataListMetaDetailColumnInfo) realm.getSchema().getColumnInfo(DataListMetaDetail.class), (DataListMetaDetail) obj, update, cache, flags));
        } else if (clazz.equals(DataListLastSyncDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_DataListLastSyncDetailRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_DataListLastSyncDetailRealmProxy.DataListLastSyncDetailColumnInfo) realm.getSchema().getColumnInfo(DataListLastSyncDetail.class), (DataListLastSyncDetail) obj, update, cache, flags));
        } else if (clazz.equals(Container.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_ContainerRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_ContainerRealmProxy.ContainerColumnInfo) realm.getSchema().getColumnInfo(Container.class), (Container) obj, update, cache, flags));
        } else if (clazz.equals(AuthDetailModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AuthDetailModelRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_AuthDetailModelRealmProxy.AuthDetailModelColumnInfo) realm.getSchema().getColumnInfo(AuthDetailModel.class), (AuthDetailModel) obj, update, cache, flags));
        } else if (clazz.equals(AppVersion.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AppVersionRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_AppVersionRealmProxy.AppVersionColumnInfo) realm.getSchema().getColumnInfo(AppVersion.class), (AppVersion) obj, update, cache, flags));
        } else if (clazz.equals(AnswerLocation.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AnswerLocationRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_AnswerLocationRealmProxy.AnswerLocationColumnInfo) realm.getSchema().getColumnInfo(AnswerLocation.class), (AnswerLocation) obj, update, cache, flags));
        } else if (clazz.equals(AnswerDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AnswerDetailRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_AnswerDetailRealmProxy.AnswerDetailColumnInfo) realm.getSchema().getColumnInfo(AnswerDetail.class), (AnswerDetail) obj, update, cache, flags));
        } else if (clazz.equals(Answer.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AnswerRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_AnswerRealmProxy.AnswerColumnInfo) realm.getSchema().getColumnInfo(Answer.class), (Answer) obj, update, cache, flags));
        } else if (clazz.equals(Alias.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AliasRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_AliasRealmProxy.AliasColumnInfo) realm.getSchema().getColumnInfo(Alias.class), (Alias) obj, update, cache, flags));
        } else if (clazz.equals(SMSchemeDisplay.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMSchemeDisplayRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_smart_data_model_SMSchemeDisplayRealmProxy.SMSchemeDisplayColumnInfo) realm.getSchema().getColumnInfo(SMSchemeDisplay.class), (SMSchemeDisplay) obj, update, cache, flags));
        } else if (clazz.equals(SMMediaMetaDetail.class)) {
            // SMMediaMetaDetail and MediaMetaDetail are both keyed but use different proxies and
            // column info. An object of one is never routed to the other, because the comparison
            // is exact.
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy.SMMediaMetaDetailColumnInfo) realm.getSchema().getColumnInfo(SMMediaMetaDetail.class), (SMMediaMetaDetail) obj, update, cache, flags));
        } else if (clazz.equals(SMGapAction.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMGapActionRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_smart_data_model_SMGapActionRealmProxy.SMGapActionColumnInfo) realm.getSchema().getColumnInfo(SMGapAction.class), (SMGapAction) obj, update, cache, flags));
        } else if (clazz.equals(SMDataListsDownloadedModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy.SMDataListsDownloadedModelColumnInfo) realm.getSchema().getColumnInfo(SMDataListsDownloadedModel.class), (SMDataListsDownloadedModel) obj, update, cache, flags));
        } else if (clazz.equals(SMDataListMetaDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy.SMDataListMetaDetailColumnInfo) realm.getSchema().getColumnInfo(SMDataListMetaDetail.class), (SMDataListMetaDetail) obj, update, cache, flags));
        } else if (clazz.equals(SMDataListMetaData.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.SMDataListMetaDataColumnInfo) realm.getSchema().getColumnInfo(SMDataListMetaData.class), (SMDataListMetaData) obj, update, cache, flags));
        } else if (clazz.equals(SMDataListLastSyncDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMDataListLastSyncDetailRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_smart_data_model_SMDataListLastSyncDetailRealmProxy.SMDataListLastSyncDetailColumnInfo) realm.getSchema().getColumnInfo(SMDataListLastSyncDetail.class), (SMDataListLastSyncDetail) obj, update, cache, flags));
        } else if (clazz.equals(NetworkState.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_network_NetworkStateRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_network_NetworkStateRealmProxy.NetworkStateColumnInfo) realm.getSchema().getColumnInfo(NetworkState.class), (NetworkState) obj, update, cache, flags));
        } else if (clazz.equals(Server.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_login_ServerRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_login_ServerRealmProxy.ServerColumnInfo) realm.getSchema().getColumnInfo(Server.class), (Server) obj, update, cache, flags));
        } else if (clazz.equals(Language.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_login_LanguageRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_login_LanguageRealmProxy.LanguageColumnInfo) realm.getSchema().getColumnInfo(Language.class), (Language) obj, update, cache, flags));
        } else if (clazz.equals(InboxMessage.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_inbox_models_InboxMessageRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_inbox_models_InboxMessageRealmProxy.InboxMessageColumnInfo) realm.getSchema().getColumnInfo(InboxMessage.class), (InboxMessage) obj, update, cache, flags));
        } else if (clazz.equals(ErrorLog.class)) {
            // ErrorLog is the last of the 41. It is unkeyed and, like all others, reaches its
            // proxy only after every earlier comparison has failed.
            return clazz.cast(io.realm.com_eldatec_smart_error_ErrorLogRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_error_ErrorLogRealmProxy.ErrorLogColumnInfo) realm.getSchema().getColumnInfo(ErrorLog.class), (ErrorLog) obj, update, cache, flags));
        } else {
            // Reached for an object whose class is none of the 41, since no earlier check filtered
            // it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through its model's proxy and returns the long the proxy produces for it.
     * cache maps models to such longs and belongs to the caller, so entries persist across calls
     * for as long as the caller keeps the map.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The class is recovered as in copyOrUpdate, but no column info is fetched here: the proxy
        // receives only realm, object and cache.
        if (clazz.equals(UserCredentials.class)) {
            // The cast to UserCredentials cannot fail here, because the branch was chosen from the
            // object's own class or its proxy's superclass.
            return io.realm.com_eldatec_smart_sync_models_UserCredentialsRealmProxy.insert(realm, (UserCredentials) object, cache);
        } else if (clazz.equals(SyncUploadResponse.class)) {
            return io.realm.com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy.insert(realm, (SyncUploadResponse) object, cache);
        } else if (clazz.equals(SyncStatus.class)) {
            return io.realm.com_eldatec_smart_sync_models_SyncStatusRealmProxy.insert(realm, (SyncStatus) object, cache);
        } else if (clazz.equals(SyncResponseModel.class)) {
            return io.realm.com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.insert(realm, (SyncResponseModel) object, cache);
        } else if (clazz.equals(SyncLocation.class)) {
            return io.realm.com_eldatec_smart_sync_models_SyncLocationRealmProxy.insert(realm, (SyncLocation) object, cache);
        } else if (clazz.equals(SyncInfoResponse.class)) {
            return io.realm.com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy.insert(realm, (SyncInfoResponse) object, cache);
        } else if (clazz.equals(SettingDetailModel.class)) {
            return io.realm.com_eldatec_smart_sync_models_SettingDetailModelRealmProxy.insert(realm, (SettingDetailModel) object, cache);
        } else if (clazz.equals(Setting.class)) {
            return io.realm.com_eldatec_smart_sync_models_SettingRealmProxy.insert(realm, (Setting) object, cache);
        } else if (clazz.equals(SaveBatchUserDetails.class)) {
            return io.realm.com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.insert(realm, (SaveBatchUserDetails) object, cache);
        } else if (clazz.equals(SaveBatch.class)) {
            return io.realm.com_eldatec_smart_sync_models_SaveBatchRealmProxy.insert(realm, (SaveBatch) object, cache);
        } else if (clazz.equals(ProjectMetaDetailModel.class)) {
            return io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.insert(realm, (ProjectMetaDetailModel) object, cache);
        } else if (clazz.equals(Project.class)) {
            return io.realm.com_eldatec_smart_sync_models_ProjectRealmProxy.insert(realm, (Project) object, cache);
        } else if (clazz.equals(OrderDataResponseModel.class)) {
            return io.realm.com_eldatec_smart_sync_models_OrderDataResponseModelRealmProxy.insert(realm, (OrderDataResponseModel) object, cache);
        } else if (clazz.equals(OrderDataRequestModel.class)) {
            return io.realm.com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy.insert(realm, (OrderDataRequestModel) object, cache);
        } else if (clazz.equals(OptimizedRoutes.class)) {
            return io.realm.com_eldatec_smart_sync_models_OptimizedRoutesRealmProxy.insert(realm, (OptimizedRoutes) object, cache);
        } else if (clazz.equals(OptimizedRouteObject.class)) {
            return io.realm.com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy.insert(realm, (OptimizedRouteObject) object, cache);
        } else if (clazz.equals(MediaMetaDetail.class)) {
            return io.realm.com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.insert(realm, (MediaMetaDetail) object, cache);
        } else if (clazz.equals(ImpersonableUsers.class)) {
            return io.realm.com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.insert(realm, (ImpersonableUsers) object, cache);
        } else if (clazz.equals(Image.class)) {
            return io.realm.com_eldatec_smart_sync_models_ImageRealmProxy.insert(realm, (Image) object, cache);
        } else if (clazz.equals(DataListsDownloadedModel.class)) {
            return io.realm.com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy.insert(realm, (DataListsDownloadedModel) object, cache);
        } else if (clazz.equals(DataListMetaDetail.class)) {
            return io.realm.com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.insert(realm, (DataListMetaDetail) object, cache);
        } else if (clazz.equals(DataListLastSyncDetail.class)) {
            return io.realm.com_eldatec_smart_sync_models_DataListLastSyncDetailRealmProxy.insert(realm, (DataListLastSyncDetail) object, cache);
        } else if (clazz.equals(Container.class)) {
            return io.realm.com_eldatec_smart_sync_models_ContainerRealmProxy.insert(realm, (Container) object, cache);
        } else if (clazz.equals(AuthDetailModel.class)) {
            return io.realm.com_eldatec_smart_sync_models_AuthDetailModelRealmProxy.insert(realm, (AuthDetailModel) object, cache);
        } else if (clazz.equals(AppVersion.class)) {
            return io.realm.com_eldatec_smart_sync_models_AppVersionRealmProxy.insert(realm, (AppVersion) object, cache);
        } else if (clazz.equals(AnswerLocation.class)) {
            return io.realm.com_eldatec_smart_sync_models_AnswerLocationRealmProxy.insert(realm, (AnswerLocation) object, cache);
        } else if (clazz.equals(AnswerDetail.class)) {
            return io.realm.com_eldatec_smart_sync_models_AnswerDetailRealmProxy.insert(realm, (AnswerDetail) object, cache);
        } else if (clazz.equals(Answer.class)) {
            return io.realm.com_eldatec_smart_sync_models_AnswerRealmProxy.insert(realm, (Answer) object, cache);
        } else if (clazz.equals(Alias.class)) {
            // Alias is written through its own proxy. Nothing in this method looks at primary
            // keys; the single-object insert forwards the same way for keyed and unkeyed classes.
            return io.realm.com_eldatec_smart_sync_models_AliasRealmProxy.insert(realm, (Alias) object, cache);
        } else if (clazz.equals(SMSchemeDisplay.class)) {
            return io.realm.com_eldatec_smart_smart_data_model_SMSchemeDisplayRealmProxy.insert(realm, (SMSchemeDisplay) object, cache);
        } else if (clazz.equals(SMMediaMetaDetail.class)) {
            return io.realm.com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy.insert(realm, (SMMediaMetaDetail) object, cache);
        } else if (clazz.equals(SMGapAction.class)) {
            return io.realm.com_eldatec_smart_smart_data_model_SMGapActionRealmProxy.insert(realm, (SMGapAction) object, cache);
        } else if (clazz.equals(SMDataListsDownloadedModel.class)) {
            return io.realm.com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy.insert(realm, (SMDataListsDownloadedModel) object, cache);
        } else if (clazz.equals(SMDataListMetaDetail.class)) {
            return io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy.insert(realm, (SMDataListMetaDetail) object, cache);
        } else if (clazz.equals(SMDataListMetaData.class)) {
            return io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.insert(realm, (SMDataListMetaData) object, cache);
        } else if (clazz.equals(SMDataListLastSyncDetail.class)) {
            return io.realm.com_eldatec_smart_smart_data_model_SMDataListLastSyncDetailRealmProxy.insert(realm, (SMDataListLastSyncDetail) object, cache);
        } else if (clazz.equals(NetworkState.class)) {
            return io.realm.com_eldatec_smart_network_NetworkStateRealmProxy.insert(realm, (NetworkState) object, cache);
        } else if (clazz.equals(Server.class)) {
            return io.realm.com_eldatec_smart_login_ServerRealmProxy.insert(realm, (Server) object, cache);
        } else if (clazz.equals(Language.class)) {
            return io.realm.com_eldatec_smart_login_LanguageRealmProxy.insert(realm, (Language) object, cache);
        } else if (clazz.equals(InboxMessage.class)) {
            return io.realm.com_eldatec_smart_inbox_models_InboxMessageRealmProxy.insert(realm, (InboxMessage) object, cache);
        } else if (clazz.equals(ErrorLog.class)) {
            // The last branch before the exception; the proxy's return value is passed back
            // untouched.
            return io.realm.com_eldatec_smart_error_ErrorLogRealmProxy.insert(realm, (ErrorLog) object, cache);
        } else {
            // Unknown classes throw, so the method returns a value only from a matched branch.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes a whole collection using the proxy chosen by its first element. That element goes
     * through the single-object insert, and the rest of the iterator is handed to the same proxy's
     * bulk insert. Every element is therefore processed by the first element's model proxy.
     * Nothing is returned.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. The single insert consumes element one through next(),
        // and the bulk call continues from element two instead of starting over.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the if, so it exists even for an empty collection, where it stays null
        // and is never read.
        RealmModel object = null;
        // One cache per call, sized to the collection: a 10-element list gives a capacity hint of
        // 10. The same map goes to the first insert and to the bulk call, so entries added by the
        // first are visible to the rest.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no proxy is chosen, nothing is written and nothing
        // is thrown, even where an element of an unknown class would have thrown.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Routing depends only on this first element's class. For [Answer, Answer, Alias], the
            // Answer branch is chosen here and the Answer proxy's bulk call below receives both
            // the second Answer and the Alias.
            if (clazz.equals(UserCredentials.class)) {
                io.realm.com_eldatec_smart_sync_models_UserCredentialsRealmProxy.insert(realm, (UserCredentials) object, cache);
            } else if (clazz.equals(SyncUploadResponse.class)) {
                io.realm.com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy.insert(realm, (SyncUploadResponse) object, cache);
            } else if (clazz.equals(SyncStatus.class)) {
                io.realm.com_eldatec_smart_sync_models_SyncStatusRealmProxy.insert(realm, (SyncStatus) object, cache);
            } else if (clazz.equals(SyncResponseModel.class)) {
                io.realm.com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.insert(realm, (SyncResponseModel) object, cache);
            } else if (clazz.equals(SyncLocation.class)) {
                io.realm.com_eldatec_smart_sync_models_SyncLocationRealmProxy.insert(realm, (SyncLocation) object, cache);
            } else if (clazz.equals(SyncInfoResponse.class)) {
                io.realm.com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy.insert(realm, (SyncInfoResponse) object, cache);
            } else if (clazz.equals(SettingDetailModel.class)) {
                io.realm.com_eldatec_smart_sync_models_SettingDetailModelRealmProxy.insert(realm, (SettingDetailModel) object, cache);
            } else if (clazz.equals(Setting.class)) {
                io.realm.com_eldatec_smart_sync_models_SettingRealmProxy.insert(realm, (Setting) object, cache);
            } else if (clazz.equals(SaveBatchUserDetails.class)) {
                io.realm.com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.insert(realm, (SaveBatchUserDetails) object, cache);
            } else if (clazz.equals(SaveBatch.class)) {
                io.realm.com_eldatec_smart_sync_models_SaveBatchRealmProxy.insert(realm, (SaveBatch) object, cache);
            } else if (clazz.equals(ProjectMetaDetailModel.class)) {
                io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.insert(realm, (ProjectMetaDetailModel) object, cache);
            } else if (clazz.equals(Project.class)) {
                io.realm.com_eldatec_smart_sync_models_ProjectRealmProxy.insert(realm, (Project) object, cache);
            } else if (clazz.equals(OrderDataResponseModel.class)) {
                io.realm.com_eldatec_smart_sync_models_OrderDataResponseModelRealmProxy.insert(realm, (OrderDataResponseModel) object, cache);
            } else if (clazz.equals(OrderDataRequestModel.class)) {
                io.realm.com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy.insert(realm, (OrderDataRequestModel) object, cache);
            } else if (clazz.equals(OptimizedRoutes.class)) {
                io.realm.com_eldatec_smart_sync_models_OptimizedRoutesRealmProxy.insert(realm, (OptimizedRoutes) object, cache);
            } else if (clazz.equals(OptimizedRouteObject.class)) {
                io.realm.com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy.insert(realm, (OptimizedRouteObject) object, cache);
            } else if (clazz.equals(MediaMetaDetail.class)) {
                io.realm.com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.insert(realm, (MediaMetaDetail) object, cache);
            } else if (clazz.equals(ImpersonableUsers.class)) {
                io.realm.com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.insert(realm, (ImpersonableUsers) object, cache);
            } else if (clazz.equals(Image.class)) {
                io.realm.com_eldatec_smart_sync_models_ImageRealmProxy.insert(realm, (Image) object, cache);
            } else if (clazz.equals(DataListsDownloadedModel.class)) {
                io.realm.com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy.insert(realm, (DataListsDownloadedModel) object, cache);
            } else if (clazz.equals(DataListMetaDetail.class)) {
                io.realm.com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.insert(realm, (DataListMetaDetail) object, cache);
            } else if (clazz.equals(DataListLastSyncDetail.class)) {
                io.realm.com_eldatec_smart_sync_models_DataListLastSyncDetailRealmProxy.insert(realm, (DataListLastSyncDetail) object, cache);
            } else if (clazz.equals(Container.class)) {
                io.realm.com_eldatec_smart_sync_models_ContainerRealmProxy.insert(realm, (Container) object, cache);
            } else if (clazz.equals(AuthDetailModel.class)) {
                io.realm.com_eldatec_smart_sync_models_AuthDetailModelRealmProxy.insert(realm, (AuthDetailModel) object, cache);
            } else if (clazz.equals(AppVersion.class)) {
                io.realm.com_eldatec_smart_sync_models_AppVersionRealmProxy.insert(realm, (AppVersion) object, cache);
            } else if (clazz.equals(AnswerLocation.class)) {
                io.realm.com_eldatec_smart_sync_models_AnswerLocationRealmProxy.insert(realm, (AnswerLocation) object, cache);
            } else if (clazz.equals(AnswerDetail.class)) {
                io.realm.com_eldatec_smart_sync_models_AnswerDetailRealmProxy.insert(realm, (AnswerDetail) object, cache);
            } else if (clazz.equals(Answer.class)) {
                io.realm.com_eldatec_smart_sync_models_AnswerRealmProxy.insert(realm, (Answer) object, cache);
            } else if (clazz.equals(Alias.class)) {
                io.realm.com_eldatec_smart_sync_models_AliasRealmProxy.insert(realm, (Alias) object, cache);
            } else if (clazz.equals(SMSchemeDisplay.class)) {
                io.realm.com_eldatec_smart_smart_data_model_SMSchemeDisplayRealmProxy.insert(realm, (SMSchemeDisplay) object, cache);
            } else if (clazz.equals(SMMediaMetaDetail.class)) {
                io.realm.com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy.insert(realm, (SMMediaMetaDetail) object, cache);
            } else if (clazz.equals(SMGapAction.class)) {
                io.realm.com_eldatec_smart_smart_data_model_SMGapActionRealmProxy.insert(realm, (SMGapAction) object, cache);
            } else if (clazz.equals(SMDataListsDownloadedModel.class)) {
                io.realm.com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy.insert(realm, (SMDataListsDownloadedModel) object, cache);
            } else if (clazz.equals(SMDataListMetaDetail.class)) {
                io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy.insert(realm, (SMDataListMetaDetail) object, cache);
            } else if (clazz.equals(SMDataListMetaData.class)) {
                io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.insert(realm, (SMDataListMetaData) object, cache);
            } else if (clazz.equals(SMDataListLastSyncDetail.class)) {
                io.realm.com_eldatec_smart_smart_data_model_SMDataListLastSyncDetailRealmProxy.insert(realm, (SMDataListLastSyncDetail) object, cache);
            } else if (clazz.equals(NetworkState.class)) {
                io.realm.com_eldatec_smart_network_NetworkStateRealmProxy.insert(realm, (NetworkState) object, cache);
            } else if (clazz.equals(Server.class)) {
                io.realm.com_eldatec_smart_login_ServerRealmProxy.insert(realm, (Server) object, cache);
            } else if (clazz.equals(Language.class)) {
                io.realm.com_eldatec_smart_login_LanguageRealmProxy.insert(realm, (Language) object, cache);
            } else if (clazz.equals(InboxMessage.class)) {
                io.realm.com_eldatec_smart_inbox_models_InboxMessageRealmProxy.insert(realm, (InboxMessage) object, cache);
            } else if (clazz.equals(ErrorLog.class)) {
                io.realm.com_eldatec_smart_error_ErrorLogRealmProxy.insert(realm, (ErrorLog) object, cache);
            } else {
                // An unknown first class throws before any other element of the collection is
                // touched.
                throw getMissingProxyClassException(clazz);
            }

            // A one-element collection ends here: the single insert has handled it, so the bulk
            // proxy method is never called.
            if (iterator.hasNext()) {
                // the remaining elements are inserted in bulk by the proxy of the first element's class
                if (clazz.equals(UserCredentials.class)) {
                    // The live iterator is passed, not a list, so the proxy reads the remaining
                    // elements straight from the caller's collection, in its iteration order.
                    io.realm.com_eldatec_smart_sync_models_UserCredentialsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SyncUploadResponse.class)) {
                    io.realm.com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SyncStatus.class)) {
                    io.realm.com_eldatec_smart_sync_models_SyncStatusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SyncResponseModel.class)) {
                    io.realm.com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SyncLocation.class)) {
                    io.realm.com_eldatec_smart_sync_models_SyncLocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SyncInfoResponse.class)) {
                    io.realm.com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SettingDetailModel.class)) {
                    io.realm.com_eldatec_smart_sync_models_SettingDetailModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Setting.class)) {
                    io.realm.com_eldatec_smart_sync_models_SettingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SaveBatchUserDetails.class)) {
                    io.realm.com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SaveBatch.class)) {
                    io.realm.com_eldatec_smart_sync_models_SaveBatchRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProjectMetaDetailModel.class)) {
                    io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Project.class)) {
                    io.realm.com_eldatec_smart_sync_models_ProjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OrderDataResponseModel.class)) {
                    io.realm.com_eldatec_smart_sync_models_OrderDataResponseModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OrderDataRequestModel.class)) {
                    io.realm.com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OptimizedRoutes.class)) {
                    io.realm.com_eldatec_smart_sync_models_OptimizedRoutesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OptimizedRouteObject.class)) {
                    io.realm.com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediaMetaDetail.class)) {
                    io.realm.com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ImpersonableUsers.class)) {
                    io.realm.com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Image.class)) {
                    io.realm.com_eldatec_smart_sync_models_ImageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DataListsDownloadedModel.class)) {
                    io.realm.com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DataListMetaDetail.class)) {
                    io.realm.com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DataListLastSyncDetail.class)) {
                    io.realm.com_eldatec_smart_sync_models_DataListLastSyncDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Container.class)) {
                    io.realm.com_eldatec_smart_sync_models_ContainerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AuthDetailModel.class)) {
                    io.realm.com_eldatec_smart_sync_models_AuthDetailModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AppVersion.class)) {
                    io.realm.com_eldatec_smart_sync_models_AppVersionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnswerLocation.class)) {
                    io.realm.com_eldatec_smart_sync_models_AnswerLocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnswerDetail.class)) {
                    io.realm.com_eldatec_smart_sync_models_AnswerDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Answer.class)) {
                    io.realm.com_eldatec_smart_sync_models_AnswerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Alias.class)) {
                    io.realm.com_eldatec_smart_sync_models_AliasRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SMSchemeDisplay.class)) {
                    // SMSchemeDisplay is bulk-inserted by its own proxy like any other class.
                    // Being unkeyed makes no difference to the routing at this level.
                    io.realm.com_eldatec_smart_smart_data_model_SMSchemeDisplayRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SMMediaMetaDetail.class)) {
                    io.realm.com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SMGapAction.class)) {
                    io.realm.com_eldatec_smart_smart_data_model_SMGapActionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SMDataListsDownloadedModel.class)) {
                    io.realm.com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SMDataListMetaDetail.class)) {
                    io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SMDataListMetaData.class)) {
                    io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SMDataListLastSyncDetail.class)) {
                    io.realm.com_eldatec_smart_smart_data_model_SMDataListLastSyncDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NetworkState.class)) {
                    io.realm.com_eldatec_smart_network_NetworkStateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Server.class)) {
                    io.realm.com_eldatec_smart_login_ServerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Language.class)) {
                    io.realm.com_eldatec_smart_login_LanguageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InboxMessage.class)) {
                    io.realm.com_eldatec_smart_inbox_models_InboxMessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ErrorLog.class)) {
                    // The bulk branch for ErrorLog mirrors the single-insert branch above it. Both
                    // chains must list the same 41 classes in matching form.
                    io.realm.com_eldatec_smart_error_ErrorLogRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Cannot be reached: a clazz with no branch already threw in the first chain,
                    // so by this point clazz is one of the 41.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Like the single insert, but calls the proxy's insertOrUpdate, which may write over an
     * existing object instead of always adding one. It returns the proxy's long and records into
     * the caller's cache.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Class recovery and routing match insert exactly; only the proxy method that ends up
        // being called differs.
        if (clazz.equals(UserCredentials.class)) {
            return io.realm.com_eldatec_smart_sync_models_UserCredentialsRealmProxy.insertOrUpdate(realm, (UserCredentials) obj, cache);
        } else if (clazz.equals(SyncUploadResponse.class)) {
            return io.realm.com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy.insertOrUpdate(realm, (SyncUploadResponse) obj, cache);
        } else if (clazz.equals(SyncStatus.class)) {
            return io.realm.com_eldatec_smart_sync_models_SyncStatusRealmProxy.insertOrUpdate(realm, (SyncStatus) obj, cache);
        } else if (clazz.equals(SyncResponseModel.class)) {
            return io.realm.com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.insertOrUpdate(realm, (SyncResponseModel) obj, cache);
        } else if (clazz.equals(SyncLocation.class)) {
            // SyncLocation is routed to insertOrUpdate even though hasPrimaryKeyImpl lists no key
            // for it. This mediator does not stop the call; the proxy decides what update means
            // for it.
            return io.realm.com_eldatec_smart_sync_models_SyncLocationRealmProxy.insertOrUpdate(realm, (SyncLocation) obj, cache);
        } else if (clazz.equals(SyncInfoResponse.class)) {
            return io.realm.com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy.insertOrUpdate(realm, (SyncInfoResponse) obj, cache);
        } else if (clazz.equals(SettingDetailModel.class)) {
            return io.realm.com_eldatec_smart_sync_models_SettingDetailModelRealmProxy.insertOrUpdate(realm, (SettingDetailModel) obj, cache);
        } else if (clazz.equals(Setting.class)) {
            return io.realm.com_eldatec_smart_sync_models_SettingRealmProxy.insertOrUpdate(realm, (Setting) obj, cache);
        } else if (clazz.equals(SaveBatchUserDetails.class)) {
            return io.realm.com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.insertOrUpdate(realm, (SaveBatchUserDetails) obj, cache);
        } else if (clazz.equals(SaveBatch.class)) {
            return io.realm.com_eldatec_smart_sync_models_SaveBatchRealmProxy.insertOrUpdate(realm, (SaveBatch) obj, cache);
        } else if (clazz.equals(ProjectMetaDetailModel.class)) {
            return io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.insertOrUpdate(realm, (ProjectMetaDetailModel) obj, cache);
        } else if (clazz.equals(Project.class)) {
            return io.realm.com_eldatec_smart_sync_models_ProjectRealmProxy.insertOrUpdate(realm, (Project) obj, cache);
        } else if (clazz.equals(OrderDataResponseModel.class)) {
            return io.realm.com_eldatec_smart_sync_models_OrderDataResponseModelRealmProxy.insertOrUpdate(realm, (OrderDataResponseModel) obj, cache);
        } else if (clazz.equals(OrderDataRequestModel.class)) {
            return io.realm.com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy.insertOrUpdate(realm, (OrderDataRequestModel) obj, cache);
        } else if (clazz.equals(OptimizedRoutes.class)) {
            return io.realm.com_eldatec_smart_sync_models_OptimizedRoutesRealmProxy.insertOrUpdate(realm, (OptimizedRoutes) obj, cache);
        } else if (clazz.equals(OptimizedRouteObject.class)) {
            return io.realm.com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy.insertOrUpdate(realm, (OptimizedRouteObject) obj, cache);
        } else if (clazz.equals(MediaMetaDetail.class)) {
            return io.realm.com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.insertOrUpdate(realm, (MediaMetaDetail) obj, cache);
        } else if (clazz.equals(ImpersonableUsers.class)) {
            // ImpersonableUsers is also unkeyed according to hasPrimaryKeyImpl, and it too is
            // forwarded here without any check.
            return io.realm.com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.insertOrUpdate(realm, (ImpersonableUsers) obj, cache);
        } else if (clazz.equals(Image.class)) {
            return io.realm.com_eldatec_smart_sync_models_ImageRealmProxy.insertOrUpdate(realm, (Image) obj, cache);
        } else if (clazz.equals(DataListsDownloadedModel.class)) {
            return io.realm.com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy.insertOrUpdate(realm, (DataListsDownloadedModel) obj, cache);
        } else if (clazz.equals(DataListMetaDetail.class)) {
            return io.realm.com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.insertOrUpdate(realm, (DataListMetaDetail) obj, cache);
        } else if (clazz.equals(DataListLastSyncDetail.class)) {
            return io.realm.com_eldatec_smart_sync_models_DataListLastSyncDetailRealmProxy.insertOrUpdate(realm, (DataListLastSyncDetail) obj, cache);
        } else if (clazz.equals(Container.class)) {
            return io.realm.com_eldatec_smart_sync_models_ContainerRealmProxy.insertOrUpdate(realm, (Container) obj, cache);
        } else if (clazz.equals(AuthDetailModel.class)) {
            return io.realm.com_eldatec_smart_sync_models_AuthDetailModelRealmProxy.insertOrUpdate(realm, (AuthDetailModel) obj, cache);
        } else if (clazz.equals(AppVersion.class)) {
            return io.realm.com_eldatec_smart_sync_models_AppVersionRealmProxy.insertOrUpdate(realm, (AppVersion) obj, cache);
        } else if (clazz.equals(AnswerLocation.class)) {
            return io.realm.com_eldatec_smart_sync_models_AnswerLocationRealmProxy.insertOrUpdate(realm, (AnswerLocation) obj, cache);
        } else if (clazz.equals(AnswerDetail.class)) {
            // AnswerDetail, like the rest of the Answer family, is absent from hasPrimaryKeyImpl
            // but is still dispatched to insertOrUpdate.
            return io.realm.com_eldatec_smart_sync_models_AnswerDetailRealmProxy.insertOrUpdate(realm, (AnswerDetail) obj, cache);
        } else if (clazz.equals(Answer.class)) {
            return io.realm.com_eldatec_smart_sync_models_AnswerRealmProxy.insertOrUpdate(realm, (Answer) obj, cache);
        } else if (clazz.equals(Alias.class)) {
            return io.realm.com_eldatec_smart_sync_models_AliasRealmProxy.insertOrUpdate(realm, (Alias) obj, cache);
        } else if (clazz.equals(SMSchemeDisplay.class)) {
            return io.realm.com_eldatec_smart_smart_data_model_SMSchemeDisplayRealmProxy.insertOrUpdate(realm, (SMSchemeDisplay) obj, cache);
        } else if (clazz.equals(SMMediaMetaDetail.class)) {
            return io.realm.com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy.insertOrUpdate(realm, (SMMediaMetaDetail) obj, cache);
        } else if (clazz.equals(SMGapAction.class)) {
            return io.realm.com_eldatec_smart_smart_data_model_SMGapActionRealmProxy.insertOrUpdate(realm, (SMGapAction) obj, cache);
        } else if (clazz.equals(SMDataListsDownloadedModel.class)) {
            return io.realm.com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy.insertOrUpdate(realm, (SMDataListsDownloadedModel) obj, cache);
        } else if (clazz.equals(SMDataListMetaDetail.class)) {
            return io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy.insertOrUpdate(realm, (SMDataListMetaDetail) obj, cache);
        } else if (clazz.equals(SMDataListMetaData.class)) {
            return io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.insertOrUpdate(realm, (SMDataListMetaData) obj, cache);
        } else if (clazz.equals(SMDataListLastSyncDetail.class)) {
            return io.realm.com_eldatec_smart_smart_data_model_SMDataListLastSyncDetailRealmProxy.insertOrUpdate(realm, (SMDataListLastSyncDetail) obj, cache);
        } else if (clazz.equals(NetworkState.class)) {
            // NetworkState is keyed in hasPrimaryKeyImpl, so this call can match an existing
            // NetworkState object by that key, which the proxy reads.
            return io.realm.com_eldatec_smart_network_NetworkStateRealmProxy.insertOrUpdate(realm, (NetworkState) obj, cache);
        } else if (clazz.equals(Server.class)) {
            return io.realm.com_eldatec_smart_login_ServerRealmProxy.insertOrUpdate(realm, (Server) obj, cache);
        } else if (clazz.equals(Language.class)) {
            return io.realm.com_eldatec_smart_login_LanguageRealmProxy.insertOrUpdate(realm, (Language) obj, cache);
        } else if (clazz.equals(InboxMessage.class)) {
            return io.realm.com_eldatec_smart_inbox_models_InboxMessageRealmProxy.insertOrUpdate(realm, (InboxMessage) obj, cache);
        } else if (clazz.equals(ErrorLog.class)) {
            // ErrorLog, unkeyed, is the last class handled before the exception.
            return io.realm.com_eldatec_smart_error_ErrorLogRealmProxy.insertOrUpdate(realm, (ErrorLog) obj, cache);
        } else {
            // Throws for a class outside the 41; no value is returned.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The collection form of insertOrUpdate. The first element picks the proxy and goes through
     * the single-object call, then the same iterator is handed to that proxy's bulk
     * insertOrUpdate. Elements after the first are routed by the first element's class, not by
     * their own.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Shared iterator: after next() below, it points at the second element, which is where the
        // bulk call begins.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache hint equals the element count, and the map lives only for this call. Entries
        // written for the first element remain visible to the bulk call.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection writes nothing and returns silently, without a class check.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Chosen from the first element only. A list of three SaveBatch objects uses the
            // SaveBatch proxy once for the first and once in bulk for the other two.
            if (clazz.equals(UserCredentials.class)) {
                io.realm.com_eldatec_smart_sync_models_UserCredentialsRealmProxy.insertOrUpdate(realm, (UserCredentials) object, cache);
            } else if (clazz.equals(SyncUploadResponse.class)) {
                io.realm.com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy.insertOrUpdate(realm, (SyncUploadResponse) object, cache);
            } else if (clazz.equals(SyncStatus.class)) {
                io.realm.com_eldatec_smart_sync_models_SyncStatusRealmProxy.insertOrUpdate(realm, (SyncStatus) object, cache);
            } else if (clazz.equals(SyncResponseModel.class)) {
                io.realm.com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.insertOrUpdate(realm, (SyncResponseModel) object, cache);
            } else if (clazz.equals(SyncLocation.class)) {
                io.realm.com_eldatec_smart_sync_models_SyncLocationRealmProxy.insertOrUpdate(realm, (SyncLocation) object, cache);
            } else if (clazz.equals(SyncInfoResponse.class)) {
                io.realm.com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy.insertOrUpdate(realm, (SyncInfoResponse) object, cache);
            } else if (clazz.equals(SettingDetailModel.class)) {
                io.realm.com_eldatec_smart_sync_models_SettingDetailModelRealmProxy.insertOrUpdate(realm, (SettingDetailModel) object, cache);
            } else if (clazz.equals(Setting.class)) {
                io.realm.com_eldatec_smart_sync_models_SettingRealmProxy.insertOrUpdate(realm, (Setting) object, cache);
            } else if (clazz.equals(SaveBatchUserDetails.class)) {
                io.realm.com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.insertOrUpdate(realm, (SaveBatchUserDetails) object, cache);
            } else if (clazz.equals(SaveBatch.class)) {
                io.realm.com_eldatec_smart_sync_models_SaveBatchRealmProxy.insertOrUpdate(realm, (SaveBatch) object, cache);
            } else if (clazz.equals(ProjectMetaDetailModel.class)) {
                io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.insertOrUpdate(realm, (ProjectMetaDetailModel) object, cache);
            } else if (clazz.equals(Project.class)) {
                io.realm.com_eldatec_smart_sync_models_ProjectRealmProxy.insertOrUpdate(realm, (Project) object, cache);
            } else if (clazz.equals(OrderDataResponseModel.class)) {
                io.realm.com_eldatec_smart_sync_models_OrderDataResponseModelRealmProxy.insertOrUpdate(realm, (OrderDataResponseModel) object, cache);
            } else if (clazz.equals(OrderDataRequestModel.class)) {
                io.realm.com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy.insertOrUpdate(realm, (OrderDataRequestModel) object, cache);
            } else if (clazz.equals(OptimizedRoutes.class)) {
                io.realm.com_eldatec_smart_sync_models_OptimizedRoutesRealmProxy.insertOrUpdate(realm, (OptimizedRoutes) object, cache);
            } else if (clazz.equals(OptimizedRouteObject.class)) {
                io.realm.com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy.insertOrUpdate(realm, (OptimizedRouteObject) object, cache);
            } else if (clazz.equals(MediaMetaDetail.class)) {
                io.realm.com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.insertOrUpdate(realm, (MediaMetaDetail) object, cache);
            } else if (clazz.equals(ImpersonableUsers.class)) {
                io.realm.com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.insertOrUpdate(realm, (ImpersonableUsers) object, cache);
            } else if (clazz.equals(Image.class)) {
                io.realm.com_eldatec_smart_sync_models_ImageRealmProxy.insertOrUpdate(realm, (Image) object, cache);
            } else if (clazz.equals(DataListsDownloadedModel.class)) {
                io.realm.com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy.insertOrUpdate(realm, (DataListsDownloadedModel) object, cache);
            } else if (clazz.equals(DataListMetaDetail.class)) {
                io.realm.com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.insertOrUpdate(realm, (DataListMetaDetail) object, cache);
            } else if (clazz.equals(DataListLastSyncDetail.class)) {
                io.realm.com_eldatec_smart_sync_models_DataListLastSyncDetailRealmProxy.insertOrUpdate(realm, (DataListLastSyncDetail) object, cache);
            } else if (clazz.equals(Container.class)) {
                io.realm.com_eldatec_smart_sync_models_ContainerRealmProxy.insertOrUpdate(realm, (Container) object, cache);
            } else if (clazz.equals(AuthDetailModel.class)) {
                io.realm.com_eldatec_smart_sync_models_AuthDetailModelRealmProxy.insertOrUpdate(realm, (AuthDetailModel) object, cache);
            } else if (clazz.equals(AppVersion.class)) {
                io.realm.com_eldatec_smart_sync_models_AppVersionRealmProxy.insertOrUpdate(realm, (AppVersion) object, cache);
            } else if (clazz.equals(AnswerLocation.class)) {
                io.realm.com_eldatec_smart_sync_models_AnswerLocationRealmProxy.insertOrUpdate(realm, (AnswerLocation) object, cache);
            } else if (clazz.equals(AnswerDetail.class)) {
                io.realm.com_eldatec_smart_sync_models_AnswerDetailRealmProxy.insertOrUpdate(realm, (AnswerDetail) object, cache);
            } else if (clazz.equals(Answer.class)) {
                io.realm.com_eldatec_smart_sync_models_AnswerRealmProxy.insertOrUpdate(realm, (Answer) object, cache);
            } else if (clazz.equals(Alias.class)) {
                io.realm.com_eldatec_smart_sync_models_AliasRealmProxy.insertOrUpdate(realm, (Alias) object, cache);
            } else if (clazz.equals(SMSchemeDisplay.class)) {
                io.realm.com_eldatec_smart_smart_data_model_SMSchemeDisplayRealmProxy.insertOrUpdate(realm, (SMSchemeDisplay) object, cache);
            } else if (clazz.equals(SMMediaMetaDetail.class)) {
                io.realm.com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy.insertOrUpdate(realm, (SMMediaMetaDetail) object, cache);
            } else if (clazz.equals(SMGapAction.class)) {
                io.realm.com_eldatec_smart_smart_data_model_SMGapActionRealmProxy.insertOrUpdate(realm, (SMGapAction) object, cache);
            } else if (clazz.equals(SMDataListsDownloadedModel.class)) {
                io.realm.com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy.insertOrUpdate(realm, (SMDataListsDownloadedModel) object, cache);
            } else if (clazz.equals(SMDataListMetaDetail.class)) {
                io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy.insertOrUpdate(realm, (SMDataListMetaDetail) object, cache);
            } else if (clazz.equals(SMDataListMetaData.class)) {
                io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.insertOrUpdate(realm, (SMDataListMetaData) object, cache);
            } else if (clazz.equals(SMDataListLastSyncDetail.class)) {
                io.realm.com_eldatec_smart_smart_data_model_SMDataListLastSyncDetailRealmProxy.insertOrUpdate(realm, (SMDataListLastSyncDetail) object, cache);
            } else if (clazz.equals(NetworkState.class)) {
                io.realm.com_eldatec_smart_network_NetworkStateRealmProxy.insertOrUpdate(realm, (NetworkState) object, cache);
            } else if (clazz.equals(Server.class)) {
                io.realm.com_eldatec_smart_login_ServerRealmProxy.insertOrUpdate(realm, (Server) object, cache);
            } else if (clazz.equals(Language.class)) {
                io.realm.com_eldatec_smart_login_LanguageRealmProxy.insertOrUpdate(realm, (Language) object, cache);
            } else if (clazz.equals(InboxMessage.class)) {
                io.realm.com_eldatec_smart_inbox_models_InboxMessageRealmProxy.insertOrUpdate(realm, (InboxMessage) object, cache);
            } else if (clazz.equals(ErrorLog.class)) {
                io.realm.com_eldatec_smart_error_ErrorLogRealmProxy.insertOrUpdate(realm, (ErrorLog) object, cache);
            } else {
                // An unknown first class throws before anything is written.
                throw getMissingProxyClassException(clazz);
            }

            // Skipped for a single-element collection, which the call above has already fully
            // handled.
            if (iterator.hasNext()) {
                // the remaining elements are written in bulk by the proxy of the first element's class
                if (clazz.equals(UserCredentials.class)) {
                    // The proxy advances the iterator itself, so once this call returns the
                    // caller's iterator position is whatever the proxy left.
                    io.realm.com_eldatec_smart_sync_models_UserCredentialsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SyncUploadResponse.class)) {
                    io.realm.com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SyncStatus.class)) {
                    io.realm.com_eldatec_smart_sync_models_SyncStatusRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SyncResponseModel.class)) {
                    io.realm.com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SyncLocation.class)) {
                    io.realm.com_eldatec_smart_sync_models_SyncLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SyncInfoResponse.class)) {
                    io.realm.com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SettingDetailModel.class)) {
                    io.realm.com_eldatec_smart_sync_models_SettingDetailModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Setting.class)) {
                    io.realm.com_eldatec_smart_sync_models_SettingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SaveBatchUserDetails.class)) {
                    io.realm.com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SaveBatch.class)) {
                    io.realm.com_eldatec_smart_sync_models_SaveBatchRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProjectMetaDetailModel.class)) {
                    io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Project.class)) {
                    io.realm.com_eldatec_smart_sync_models_ProjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OrderDataResponseModel.class)) {
                    io.realm.com_eldatec_smart_sync_models_OrderDataResponseModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OrderDataRequestModel.class)) {
                    io.realm.com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OptimizedRoutes.class)) {
                    io.realm.com_eldatec_smart_sync_models_OptimizedRoutesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OptimizedRouteObject.class)) {
                    io.realm.com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MediaMetaDetail.class)) {
                    io.realm.com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ImpersonableUsers.class)) {
                    io.realm.com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Image.class)) {
                    io.realm.com_eldatec_smart_sync_models_ImageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DataListsDownloadedModel.class)) {
                    io.realm.com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DataListMetaDetail.class)) {
                    io.realm.com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DataListLastSyncDetail.class)) {
                    io.realm.com_eldatec_smart_sync_models_DataListLastSyncDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Container.class)) {
                    io.realm.com_eldatec_smart_sync_models_ContainerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AuthDetailModel.class)) {
                    io.realm.com_eldatec_smart_sync_models_AuthDetailModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AppVersion.class)) {
                    io.realm.com_eldatec_smart_sync_models_AppVersionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnswerLocation.class)) {
                    io.realm.com_eldatec_smart_sync_models_AnswerLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnswerDetail.class)) {
                    io.realm.com_eldatec_smart_sync_models_AnswerDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Answer.class)) {
                    io.realm.com_eldatec_smart_sync_models_AnswerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Alias.class)) {
                    io.realm.com_eldatec_smart_sync_models_AliasRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SMSchemeDisplay.class)) {
                    io.realm.com_eldatec_smart_smart_data_model_SMSchemeDisplayRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SMMediaMetaDetail.class)) {
                    io.realm.com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SMGapAction.class)) {
                    io.realm.com_eldatec_smart_smart_data_model_SMGapActionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SMDataListsDownloadedModel.class)) {
                    io.realm.com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SMDataListMetaDetail.class)) {
                    io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SMDataListMetaData.class)) {
                    io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SMDataListLastSyncDetail.class)) {
                    io.realm.com_eldatec_smart_smart_data_model_SMDataListLastSyncDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NetworkState.class)) {
                    io.realm.com_eldatec_smart_network_NetworkStateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Server.class)) {
                    io.realm.com_eldatec_smart_login_ServerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Language.class)) {
                    io.realm.com_eldatec_smart_login_LanguageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InboxMessage.class)) {
                    io.realm.com_eldatec_smart_inbox_models_InboxMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ErrorLog.class)) {
                    io.realm.com_eldatec_smart_error_ErrorLogRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Unreachable for the same reason as in insert: any class without a branch has
                    // already thrown above.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates a managed object of the requested class from a JSONObject through that
     * class's proxy. Here the class is given explicitly rather than read off an object. update is
     * forwarded unchanged, and a JSONException raised while parsing propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz,
                                                                  Realm realm,
                                                                  JSONObject json,
                                                                  boolean update)
            throws JSONException {
        // Unlike the object-driven writes, this method runs the inherited class check first,
        // because clazz comes from the caller rather than from an existing object.
        checkClass(clazz);

        if (clazz.equals(UserCredentials.class)) {
            // The proxy's result is cast to E. Each branch pairs a class with its own proxy, so
            // the cast matches the type the caller asked for.
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_UserCredentialsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SyncUploadResponse.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SyncStatus.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SyncStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SyncResponseModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SyncLocation.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SyncLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SyncInfoResponse.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SettingDetailModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SettingDetailModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Setting.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SettingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SaveBatchUserDetails.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SaveBatch.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SaveBatchRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProjectMetaDetailModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Project.class)) {
            // Project is keyed, so with update true its proxy has a key available to look for an
            // existing object. The mediator forwards the flag without checking it.
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_ProjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderDataResponseModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_OrderDataResponseModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OrderDataRequestModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OptimizedRoutes.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_OptimizedRoutesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OptimizedRouteObject.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediaMetaDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ImpersonableUsers.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Image.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_ImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DataListsDownloadedModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DataListMetaDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DataListLastSyncDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_DataListLastSyncDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Container.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_ContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AuthDetailModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AuthDetailModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AppVersion.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AppVersionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnswerLocation.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AnswerLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnswerDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AnswerDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Answer.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AnswerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Alias.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AliasRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SMSchemeDisplay.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMSchemeDisplayRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SMMediaMetaDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SMGapAction.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMGapActionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SMDataListsDownloadedModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SMDataListMetaDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SMDataListMetaData.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SMDataListLastSyncDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMDataListLastSyncDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NetworkState.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_network_NetworkStateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Server.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_login_ServerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Language.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_login_LanguageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InboxMessage.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_inbox_models_InboxMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ErrorLog.class)) {
            // ErrorLog has no key according to hasPrimaryKeyImpl. update is still passed on as
            // given.
            return clazz.cast(io.realm.com_eldatec_smart_error_ErrorLogRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached only for a class that passed the inherited check yet has no branch.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The same dispatch for a streaming android.util.JsonReader. This path has no update flag, and
     * an IOException from reading propagates. Where the reader stands after the call depends on
     * how far the proxy reads.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
            throws IOException {
        // The class check runs before the reader is touched, so a rejected class leaves the stream
        // unread.
        checkClass(clazz);

        if (clazz.equals(UserCredentials.class)) {
            // The whole reader is handed over, and the proxy consumes from its current position.
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_UserCredentialsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SyncUploadResponse.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SyncStatus.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SyncStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SyncResponseModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SyncLocation.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SyncLocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SyncInfoResponse.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SettingDetailModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SettingDetailModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Setting.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SettingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SaveBatchUserDetails.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SaveBatch.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SaveBatchRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProjectMetaDetailModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Project.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_ProjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderDataResponseModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_OrderDataResponseModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderDataRequestModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OptimizedRoutes.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_OptimizedRoutesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OptimizedRouteObject.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MediaMetaDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ImpersonableUsers.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Image.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_ImageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DataListsDownloadedModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DataListMetaDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DataListLastSyncDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_DataListLastSyncDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Container.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_ContainerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AuthDetailModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AuthDetailModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AppVersion.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AppVersionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AnswerLocation.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AnswerLocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AnswerDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AnswerDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Answer.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AnswerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Alias.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AliasRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SMSchemeDisplay.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMSchemeDisplayRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SMMediaMetaDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SMGapAction.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMGapActionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SMDataListsDownloadedModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SMDataListMetaDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SMDataListMetaData.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SMDataListLastSyncDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMDataListLastSyncDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NetworkState.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_network_NetworkStateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Server.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_login_ServerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Language.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_login_LanguageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InboxMessage.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_inbox_models_InboxMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ErrorLog.class)) {
            // ErrorLog is read through its own proxy, like the rest.
            return clazz.cast(io.realm.com_eldatec_smart_error_ErrorLogRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unknown class throws without consuming any input, since no proxy was called.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces an unmanaged copy of a managed object by delegating to its proxy, starting at depth
     * 0 with the caller's maxDepth. The caller's cache is passed to the proxy to record copies in.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth,
                                                       Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because realmObject is a managed object
        // generated by RealmProxy, whose superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Unlike copyOrUpdate, the superclass is taken without testing for RealmObjectProxy, so
        // the argument is expected to be a proxy instance. For a plain instance the superclass is
        // whatever the model extends, which matches no branch as long as no model extends another
        // model, and the call ends at the exception.
        if (clazz.equals(UserCredentials.class)) {
            // The literal 0 marks the root as the current depth. The proxy measures deeper levels
            // against maxDepth from there.
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_UserCredentialsRealmProxy.createDetachedCopy((UserCredentials) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SyncUploadResponse.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SyncUploadResponseRealmProxy.createDetachedCopy((SyncUploadResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SyncStatus.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SyncStatusRealmProxy.createDetachedCopy((SyncStatus) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SyncResponseModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SyncResponseModelRealmProxy.createDetachedCopy((SyncResponseModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SyncLocation.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SyncLocationRealmProxy.createDetachedCopy((SyncLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SyncInfoResponse.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SyncInfoResponseRealmProxy.createDetachedCopy((SyncInfoResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SettingDetailModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SettingDetailModelRealmProxy.createDetachedCopy((SettingDetailModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Setting.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SettingRealmProxy.createDetachedCopy((Setting) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SaveBatchUserDetails.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SaveBatchUserDetailsRealmProxy.createDetachedCopy((SaveBatchUserDetails) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SaveBatch.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_SaveBatchRealmProxy.createDetachedCopy((SaveBatch) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProjectMetaDetailModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxy.createDetachedCopy((ProjectMetaDetailModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Project.class)) {
            // Project is copied by its own proxy, with the same starting depth and the caller's
            // limit.
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_ProjectRealmProxy.createDetachedCopy((Project) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OrderDataResponseModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_OrderDataResponseModelRealmProxy.createDetachedCopy((OrderDataResponseModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OrderDataRequestModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxy.createDetachedCopy((OrderDataRequestModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OptimizedRoutes.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_OptimizedRoutesRealmProxy.createDetachedCopy((OptimizedRoutes) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OptimizedRouteObject.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_OptimizedRouteObjectRealmProxy.createDetachedCopy((OptimizedRouteObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MediaMetaDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_MediaMetaDetailRealmProxy.createDetachedCopy((MediaMetaDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ImpersonableUsers.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.createDetachedCopy((ImpersonableUsers) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Image.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_ImageRealmProxy.createDetachedCopy((Image) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataListsDownloadedModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_DataListsDownloadedModelRealmProxy.createDetachedCopy((DataListsDownloadedModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataListMetaDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_DataListMetaDetailRealmProxy.createDetachedCopy((DataListMetaDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataListLastSyncDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_DataListLastSyncDetailRealmProxy.createDetachedCopy((DataListLastSyncDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Container.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_ContainerRealmProxy.createDetachedCopy((Container) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AuthDetailModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AuthDetailModelRealmProxy.createDetachedCopy((AuthDetailModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AppVersion.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AppVersionRealmProxy.createDetachedCopy((AppVersion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AnswerLocation.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AnswerLocationRealmProxy.createDetachedCopy((AnswerLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AnswerDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AnswerDetailRealmProxy.createDetachedCopy((AnswerDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Answer.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AnswerRealmProxy.createDetachedCopy((Answer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Alias.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_sync_models_AliasRealmProxy.createDetachedCopy((Alias) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SMSchemeDisplay.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMSchemeDisplayRealmProxy.createDetachedCopy((SMSchemeDisplay) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SMMediaMetaDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMMediaMetaDetailRealmProxy.createDetachedCopy((SMMediaMetaDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SMGapAction.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMGapActionRealmProxy.createDetachedCopy((SMGapAction) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SMDataListsDownloadedModel.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMDataListsDownloadedModelRealmProxy.createDetachedCopy((SMDataListsDownloadedModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SMDataListMetaDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDetailRealmProxy.createDetachedCopy((SMDataListMetaDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SMDataListMetaData.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMDataListMetaDataRealmProxy.createDetachedCopy((SMDataListMetaData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SMDataListLastSyncDetail.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_smart_data_model_SMDataListLastSyncDetailRealmProxy.createDetachedCopy((SMDataListLastSyncDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NetworkState.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_network_NetworkStateRealmProxy.createDetachedCopy((NetworkState) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Server.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_login_ServerRealmProxy.createDetachedCopy((Server) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Language.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_login_LanguageRealmProxy.createDetachedCopy((Language) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InboxMessage.class)) {
            return clazz.cast(io.realm.com_eldatec_smart_inbox_models_InboxMessageRealmProxy.createDetachedCopy((InboxMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ErrorLog.class)) {
            // ErrorLog is the last class that can be detached this way.
            return clazz.cast(io.realm.com_eldatec_smart_error_ErrorLogRealmProxy.createDetachedCopy((ErrorLog) realmObject, 0, maxDepth, cache));
        } else {
            // Also reached when a non-proxy object is passed and its superclass is not a model
            // class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers false for each of the 41 classes, so none of this module's models is treated as
     * embedded. An unknown class throws here instead of answering false, which differs from
     * hasPrimaryKeyImpl.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // No class check runs first; the chain's final else is the only guard.
        if (clazz.equals(UserCredentials.class)) {
            // Every branch that follows returns the same false; the chain exists so that an
            // unknown class is rejected rather than answered.
            return false;
        } else if (clazz.equals(SyncUploadResponse.class)) {
            return false;
        } else if (clazz.equals(SyncStatus.class)) {
            return false;
        } else if (clazz.equals(SyncResponseModel.class)) {
            return false;
        } else if (clazz.equals(SyncLocation.class)) {
            return false;
        } else if (clazz.equals(SyncInfoResponse.class)) {
            return false;
        } else if (clazz.equals(SettingDetailModel.class)) {
            return false;
        } else if (clazz.equals(Setting.class)) {
            return false;
        } else if (clazz.equals(SaveBatchUserDetails.class)) {
            return false;
        } else if (clazz.equals(SaveBatch.class)) {
            return false;
        } else if (clazz.equals(ProjectMetaDetailModel.class)) {
            return false;
        } else if (clazz.equals(Project.class)) {
            return false;
        } else if (clazz.equals(OrderDataResponseModel.class)) {
            return false;
        } else if (clazz.equals(OrderDataRequestModel.class)) {
            return false;
        } else if (clazz.equals(OptimizedRoutes.class)) {
            return false;
        } else if (clazz.equals(OptimizedRouteObject.class)) {
            return false;
        } else if (clazz.equals(MediaMetaDetail.class)) {
            return false;
        } else if (clazz.equals(ImpersonableUsers.class)) {
            return false;
        } else if (clazz.equals(Image.class)) {
            return false;
        } else if (clazz.equals(DataListsDownloadedModel.class)) {
            return false;
        } else if (clazz.equals(DataListMetaDetail.class)) {
            return false;
        } else if (clazz.equals(DataListLastSyncDetail.class)) {
            return false;
        } else if (clazz.equals(Container.class)) {
            return false;
        } else if (clazz.equals(AuthDetailModel.class)) {
            return false;
        } else if (clazz.equals(AppVersion.class)) {
            return false;
        } else if (clazz.equals(AnswerLocation.class)) {
            return false;
        } else if (clazz.equals(AnswerDetail.class)) {
            return false;
        } else if (clazz.equals(Answer.class)) {
            return false;
        } else if (clazz.equals(Alias.class)) {
            return false;
        } else if (clazz.equals(SMSchemeDisplay.class)) {
            return false;
        } else if (clazz.equals(SMMediaMetaDetail.class)) {
            return false;
        } else if (clazz.equals(SMGapAction.class)) {
            return false;
        } else if (clazz.equals(SMDataListsDownloadedModel.class)) {
            return false;
        } else if (clazz.equals(SMDataListMetaDetail.class)) {
            return false;
        } else if (clazz.equals(SMDataListMetaData.class)) {
            return false;
        } else if (clazz.equals(SMDataListLastSyncDetail.class)) {
            return false;
        } else if (clazz.equals(NetworkState.class)) {
            return false;
        } else if (clazz.equals(Server.class)) {
            return false;
        } else if (clazz.equals(Language.class)) {
            return false;
        } else if (clazz.equals(InboxMessage.class)) {
            return false;
        } else if (clazz.equals(ErrorLog.class)) {
            // The last known class answers false like all the others.
            return false;
        } else {
            // The only way this method differs by input: unknown classes throw, known classes
            // return false.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every listed class throws getNotEmbeddedClassException with its fully qualified name, and an
     * unknown class throws the missing-proxy exception, so this method never completes normally.
     * That agrees with isEmbedded answering false for every class.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSrc,
                                                            E managedDest, Map<RealmModel, RealmObjectProxy> cache,
                                                            Set<ImportFlag> flags) {
        // This cast is correct because managedDest is
        // generated by RealmProxy, whose superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedDest.getClass().getSuperclass();

        // The class comes from managedDest, whose superclass is the model. unmanagedSrc, realm,
        // cache and flags are not read in any branch.
        if (clazz.equals(UserCredentials.class)) {
            // The name in the message is written out by hand and matches the import at the top.
            // Moving or renaming the class leaves this literal unchanged unless it is edited as
            // well.
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.UserCredentials");
        } else if (clazz.equals(SyncUploadResponse.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.SyncUploadResponse");
        } else if (clazz.equals(SyncStatus.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.SyncStatus");
        } else if (clazz.equals(SyncResponseModel.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.SyncResponseModel");
        } else if (clazz.equals(SyncLocation.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.SyncLocation");
        } else if (clazz.equals(SyncInfoResponse.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.SyncInfoResponse");
        } else if (clazz.equals(SettingDetailModel.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.SettingDetailModel");
        } else if (clazz.equals(Setting.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.Setting");
        } else if (clazz.equals(SaveBatchUserDetails.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.SaveBatchUserDetails");
        } else if (clazz.equals(SaveBatch.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.SaveBatch");
        } else if (clazz.equals(ProjectMetaDetailModel.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.ProjectMetaDetailModel");
        } else if (clazz.equals(Project.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.Project");
        } else if (clazz.equals(OrderDataResponseModel.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.OrderDataResponseModel");
        } else if (clazz.equals(OrderDataRequestModel.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.OrderDataRequestModel");
        } else if (clazz.equals(OptimizedRoutes.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.OptimizedRoutes");
        } else if (clazz.equals(OptimizedRouteObject.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.OptimizedRouteObject");
        } else if (clazz.equals(MediaMetaDetail.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.MediaMetaDetail");
        } else if (clazz.equals(ImpersonableUsers.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.ImpersonableUsers");
        } else if (clazz.equals(Image.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.Image");
        } else if (clazz.equals(DataListsDownloadedModel.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.DataListsDownloadedModel");
        } else if (clazz.equals(DataListMetaDetail.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.DataListMetaDetail");
        } else if (clazz.equals(DataListLastSyncDetail.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.DataListLastSyncDetail");
        } else if (clazz.equals(Container.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.Container");
        } else if (clazz.equals(AuthDetailModel.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.AuthDetailModel");
        } else if (clazz.equals(AppVersion.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.AppVersion");
        } else if (clazz.equals(AnswerLocation.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.AnswerLocation");
        } else if (clazz.equals(AnswerDetail.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.AnswerDetail");
        } else if (clazz.equals(Answer.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.Answer");
        } else if (clazz.equals(Alias.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.sync.models.Alias");
        } else if (clazz.equals(SMSchemeDisplay.class)) {
            // The SM classes report their full package, com.eldatec.smart.smart.data.model, with
            // smart repeated as in the import.
            throw getNotEmbeddedClassException("com.eldatec.smart.smart.data.model.SMSchemeDisplay");
        } else if (clazz.equals(SMMediaMetaDetail.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.smart.data.model.SMMediaMetaDetail");
        } else if (clazz.equals(SMGapAction.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.smart.data.model.SMGapAction");
        } else if (clazz.equals(SMDataListsDownloadedModel.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.smart.data.model.SMDataListsDownloadedModel");
        } else if (clazz.equals(SMDataListMetaDetail.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.smart.data.model.SMDataListMetaDetail");
        } else if (clazz.equals(SMDataListMetaData.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.smart.data.model.SMDataListMetaData");
        } else if (clazz.equals(SMDataListLastSyncDetail.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.smart.data.model.SMDataListLastSyncDetail");
        } else if (clazz.equals(NetworkState.class)) {
            // NetworkState, Server, Language, InboxMessage and ErrorLog report their own packages
            // rather than sync.models.
            throw getNotEmbeddedClassException("com.eldatec.smart.network.NetworkState");
        } else if (clazz.equals(Server.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.login.Server");
        } else if (clazz.equals(Language.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.login.Language");
        } else if (clazz.equals(InboxMessage.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.inbox.models.InboxMessage");
        } else if (clazz.equals(ErrorLog.class)) {
            throw getNotEmbeddedClassException("com.eldatec.smart.error.ErrorLog");
        } else {
            // Reached only for a class outside the 41, since every listed class has already thrown
            // its not-embedded exception above.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        // A constant true that depends on no argument, field or model class.
        return true;
    }
}
