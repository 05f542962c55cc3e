/*
 * Declares the getter and setter pairs used to read and write both ErrorLog fields.
 */
package io.realm;

public interface com_eldatec_smart_error_ErrorLogRealmProxyInterface {
    public int realmGet$ProjectId();
    public void realmSet$ProjectId(int value);
    public String realmGet$ErrorMessage();
    public void realmSet$ErrorMessage(String value);
}
