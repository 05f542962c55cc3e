/*
 * Accessor contract for stored user credentials: an int Id plus Username, Password and
 * FaceAttempts, all three stored as strings.
 */
package io.realm;

public interface com_eldatec_smart_sync_models_UserCredentialsRealmProxyInterface {
    public int realmGet$Id();
    public void realmSet$Id(int value);
    public String realmGet$Username();
    public void realmSet$Username(String value);
    public String realmGet$Password();
    public void realmSet$Password(String value);
    public String realmGet$FaceAttempts();
    public void realmSet$FaceAttempts(String value);
}
