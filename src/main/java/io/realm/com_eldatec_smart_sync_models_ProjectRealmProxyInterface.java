/*
 * Declares the get/set pairs through which a stored project record's fields are read and written
 * under Realm. Besides identity and description fields, it carries download and upload status and
 * row-count progress, and one to-many link, Datalists, to DataListMetaDetail objects.
 */
package io.realm;

import com.eldatec.smart.sync.models.DataListMetaDetail;

import java.util.Date;

public interface com_eldatec_smart_sync_models_ProjectRealmProxyInterface {
    public int realmGet$Id();
    public void realmSet$Id(int value);
    public String realmGet$Name();
    public void realmSet$Name(String value);
    public String realmGet$Icon();
    public void realmSet$Icon(String value);
    public String realmGet$Description();
    public void realmSet$Description(String value);
    public String realmGet$ModifiedDate();
    public void realmSet$ModifiedDate(String value);
    public boolean realmGet$IsLiveVersion();
    public void realmSet$IsLiveVersion(boolean value);
    public String realmGet$DownloadStatus();
    public void realmSet$DownloadStatus(String value);
    /**
     * TimeStamp is the only field typed as java.util.Date, while ModifiedDate above is kept as a
     * String, so the two cannot be compared without parsing.
     */
    public Date realmGet$TimeStamp();
    public void realmSet$TimeStamp(Date value);
    public int realmGet$DLRowsProcessed();
    public void realmSet$DLRowsProcessed(int value);
    public int realmGet$TotalDLRowCount();
    public void realmSet$TotalDLRowCount(int value);
    public boolean realmGet$HasRules();
    public void realmSet$HasRules(boolean value);
    public boolean realmGet$IsTimeBased();
    public void realmSet$IsTimeBased(boolean value);
    public String realmGet$UploadStatus();
    public void realmSet$UploadStatus(String value);
    public RealmList<DataListMetaDetail> realmGet$Datalists();
    public void realmSet$Datalists(RealmList<DataListMetaDetail> value);
}
