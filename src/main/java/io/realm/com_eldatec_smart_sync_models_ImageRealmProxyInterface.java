/*
 * Declares getter and setter pairs for five fields, all of type String, so any of them can hold
 * null at this level.
 */
package io.realm;

public interface com_eldatec_smart_sync_models_ImageRealmProxyInterface {

    public String realmGet$FileName();
    public void realmSet$FileName(String value);
    public String realmGet$ImagePath();
    public void realmSet$ImagePath(String value);
    public String realmGet$Snap();
    public void realmSet$Snap(String value);
    public String realmGet$Status();
    public void realmSet$Status(String value);
    public String realmGet$BatchName();
    public void realmSet$BatchName(String value);
}
