/*
 * Declares a getter and setter for each stored field of one named setting: a nullable Integer id,
 * plus a name, value, type and update time that are all held as strings.
 */
package io.realm;

public interface com_eldatec_smart_sync_models_SettingRealmProxyInterface {
    public Integer realmGet$SettingId();

    public void realmSet$SettingId(Integer value);

    public String realmGet$SettingName();

    public void realmSet$SettingName(String value);

    public String realmGet$SettingValue();

    public void realmSet$SettingValue(String value);

    public String realmGet$SettingType();

    public void realmSet$SettingType(String value);

    public String realmGet$UpdatedDateTime();

    public void realmSet$UpdatedDateTime(String value);
}
