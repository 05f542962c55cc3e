/*
 * Getter and setter pairs for the two Container string columns, which the proxy class implements.
 */
package io.realm;

public interface com_eldatec_smart_sync_models_ContainerRealmProxyInterface {

    public String realmGet$ContainerName();
    public void realmSet$ContainerName(String value);
    public String realmGet$ContainerValue();
    public void realmSet$ContainerValue(String value);
}
