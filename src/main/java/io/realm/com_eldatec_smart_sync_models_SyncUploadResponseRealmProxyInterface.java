/*
 * Accessor contract for an upload response: an Id, status code and description, and a Payload list
 * of SyncResponseModel entries stored as a RealmList.
 */
package io.realm;

import com.eldatec.smart.sync.models.SyncResponseModel;

public interface com_eldatec_smart_sync_models_SyncUploadResponseRealmProxyInterface {
    public int realmGet$Id();
    public void realmSet$Id(int value);
    public String realmGet$StatusDescription();
    public void realmSet$StatusDescription(String value);
    public int realmGet$StatusCode();
    public void realmSet$StatusCode(int value);
    public RealmList<SyncResponseModel> realmGet$Payload();
    public void realmSet$Payload(RealmList<SyncResponseModel> value);
}
