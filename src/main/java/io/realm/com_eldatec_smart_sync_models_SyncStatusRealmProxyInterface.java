/*
 * Accessor contract for a sync status record: status text and message, an event time, counts of
 * items to download and items downloaded, and an int Id. Callers can use it without knowing
 * whether the object is row-backed.
 */
package io.realm;

import java.util.Date;

public interface com_eldatec_smart_sync_models_SyncStatusRealmProxyInterface {
    public String realmGet$Status();
    public void realmSet$Status(String value);
    public String realmGet$StatusMessage();
    public void realmSet$StatusMessage(String value);
    public Date realmGet$EventTime();
    public void realmSet$EventTime(Date value);
    public int realmGet$NumItemsToDownload();
    public void realmSet$NumItemsToDownload(int value);
    public int realmGet$NumItemsDownloaded();
    public void realmSet$NumItemsDownloaded(int value);
    public int realmGet$Id();
    public void realmSet$Id(int value);
}
