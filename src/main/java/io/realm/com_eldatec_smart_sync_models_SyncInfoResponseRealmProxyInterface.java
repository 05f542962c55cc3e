/*
 * Declares accessors for a sync response record: an int status code and id, a status description,
 * and a Payload list of ProjectMetaDetailModel objects.
 */
package io.realm;

import com.eldatec.smart.sync.models.ProjectMetaDetailModel;

public interface com_eldatec_smart_sync_models_SyncInfoResponseRealmProxyInterface {
    public int realmGet$StatusCode();

    public void realmSet$StatusCode(int value);

    public int realmGet$Id();

    public void realmSet$Id(int value);

    public String realmGet$StatusDescription();

    public void realmSet$StatusDescription(String value);

    public RealmList<ProjectMetaDetailModel> realmGet$Payload();

    public void realmSet$Payload(RealmList<ProjectMetaDetailModel> value);
}
