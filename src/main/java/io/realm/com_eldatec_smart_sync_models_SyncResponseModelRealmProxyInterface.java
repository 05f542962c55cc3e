/*
 * Accessor contract for a response model with an int Id and a Description string, used in place of
 * direct field access.
 */
package io.realm;

public interface com_eldatec_smart_sync_models_SyncResponseModelRealmProxyInterface {
    public int realmGet$Id();
    public void realmSet$Id(int value);
    public String realmGet$Description();
    public void realmSet$Description(String value);
}
