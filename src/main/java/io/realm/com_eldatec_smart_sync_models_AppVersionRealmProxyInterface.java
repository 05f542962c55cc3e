/*
 * Declares paired realmGet$ and realmSet$ accessors for an app version record. It mixes String
 * fields with nullable boxed flags and a boxed count, plus one primitive flag.
 */
package io.realm;

public interface com_eldatec_smart_sync_models_AppVersionRealmProxyInterface {
    public String realmGet$AppVersionId();
    public void realmSet$AppVersionId(String value);
    public String realmGet$Version();
    public void realmSet$Version(String value);
    public String realmGet$DateTime();
    public void realmSet$DateTime(String value);
    public String realmGet$Platform();
    public void realmSet$Platform(String value);
    public String realmGet$DownloadUrl();
    public void realmSet$DownloadUrl(String value);
    /**
     * UpgradeRequired, UpgradeAvailable and UpgradeDaysRemaining use boxed types and can hold
     * null. Active is a primitive boolean, so it always reads true or false.
     */
    public Boolean realmGet$UpgradeRequired();
    public void realmSet$UpgradeRequired(Boolean value);
    public Boolean realmGet$UpgradeAvailable();
    public void realmSet$UpgradeAvailable(Boolean value);
    public Integer realmGet$UpgradeDaysRemaining();
    public void realmSet$UpgradeDaysRemaining(Integer value);
    public boolean realmGet$Active();
    public void realmSet$Active(boolean value);
}
