/*
 * Declares getter and setter pairs for three String fields of a user record: an account id, a
 * display name and a username.
 */
package io.realm;

public interface com_eldatec_smart_sync_models_ImpersonableUsersRealmProxyInterface {
    public String realmGet$UserAccountId();
    public void realmSet$UserAccountId(String value);
    public String realmGet$DisplayName();
    public void realmSet$DisplayName(String value);
    public String realmGet$Username();
    public void realmSet$Username(String value);
}
