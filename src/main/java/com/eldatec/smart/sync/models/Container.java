/*
 * Realm object holding one name and value string pair.
 */
package com.eldatec.smart.sync.models;

import io.realm.RealmObject;

/**
 * There is no primary key, so storing two objects with the same name gives two separate rows.
 */
public class Container extends RealmObject {

    /**
     * Realm requires this public no-argument constructor.
     */
    public Container() {
    }

    private String ContainerName;
    private String ContainerValue;

    public String getContainerName() {
        return ContainerName;
    }

    public void setContainerName(String containerName) {
        ContainerName = containerName;
    }

    public String getContainerValue() {
        return ContainerValue;
    }

    public void setContainerValue(String containerValue) {
        ContainerValue = containerValue;
    }
}
