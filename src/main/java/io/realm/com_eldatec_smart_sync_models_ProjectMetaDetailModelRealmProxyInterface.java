/*
 * Declares a get/set pair for every persisted field of the project meta-detail record, so Realm
 * can route field access through its managed proxy instead of plain Java fields. The scalar fields
 * are ints, Strings and booleans. The four collection fields are RealmLists of other model types,
 * which makes them to-many links to stored objects rather than embedded values.
 */
package io.realm;

import com.eldatec.smart.smart.data.model.SMDataListMetaData;
import com.eldatec.smart.sync.models.DataListMetaDetail;
import com.eldatec.smart.sync.models.MediaMetaDetail;

public interface com_eldatec_smart_sync_models_ProjectMetaDetailModelRealmProxyInterface {
    public int realmGet$Id();
    public void realmSet$Id(int value);
    public String realmGet$ModifiedDate();
    public void realmSet$ModifiedDate(String value);
    public String realmGet$Name();
    public void realmSet$Name(String value);
    public String realmGet$Icon();
    public void realmSet$Icon(String value);
    public String realmGet$Description();
    public void realmSet$Description(String value);
    public boolean realmGet$IsLiveVersion();
    public void realmSet$IsLiveVersion(boolean value);
    public boolean realmGet$HasRules();
    public void realmSet$HasRules(boolean value);
    public boolean realmGet$IsTimeBased();
    public void realmSet$IsTimeBased(boolean value);
    public boolean realmGet$RulesXmlComplete();
    public void realmSet$RulesXmlComplete(boolean value);
    public RealmList<DataListMetaDetail> realmGet$DataLists();
    public void realmSet$DataLists(RealmList<DataListMetaDetail> value);
    /**
     * Images and Documents share the MediaMetaDetail element type and are told apart only by which
     * field holds them, so code reading one must not assume the other's contents.
     */
    public RealmList<MediaMetaDetail> realmGet$Images();
    public void realmSet$Images(RealmList<MediaMetaDetail> value);
    public RealmList<MediaMetaDetail> realmGet$Documents();
    public void realmSet$Documents(RealmList<MediaMetaDetail> value);
    public boolean realmGet$AliasFiltersXmlComplete();
    public void realmSet$AliasFiltersXmlComplete(boolean value);
    public boolean realmGet$ObjectXmlComplete();
    public void realmSet$ObjectXmlComplete(boolean value);
    public RealmList<SMDataListMetaData> realmGet$SMMasters();
    public void realmSet$SMMasters(RealmList<SMDataListMetaData> value);
}
