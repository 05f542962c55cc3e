/*
 * Getter and setter pairs for an int Id and a string LastSyncDateTime.
 */
package io.realm;

public interface com_eldatec_smart_sync_models_DataListLastSyncDetailRealmProxyInterface {

    public int realmGet$Id();
    public void realmSet$Id(int value);
    public String realmGet$LastSyncDateTime();
    public void realmSet$LastSyncDateTime(String value);
}
