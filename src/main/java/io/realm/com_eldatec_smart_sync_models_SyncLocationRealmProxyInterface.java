/*
 * Declares the Latitude and Longitude accessors shared by SyncLocation and its proxy.
 */
package io.realm;

public interface com_eldatec_smart_sync_models_SyncLocationRealmProxyInterface {
    public String realmGet$Latitude();
    public void realmSet$Latitude(String value);
    public String realmGet$Longitude();
    public void realmSet$Longitude(String value);
}
