/*
 * Declares the getters and setters for VarName, VarValue and DataListID that the proxy's static
 * helpers call on managed and unmanaged objects.
 */
package io.realm;

public interface com_eldatec_smart_sync_models_AnswerDetailRealmProxyInterface {
    public String realmGet$VarName();
    public void realmSet$VarName(String value);
    public String realmGet$VarValue();
    public void realmSet$VarValue(String value);
    public String realmGet$DataListID();
    public void realmSet$DataListID(String value);
}
