/*
 * Pairs a container name with its value; the constructor sets both, and either setter changes one
 * later.
 */
package com.eldatec.smart.entity;

public class ContainerData {
    private String containerName;
    private String containerValue;

    public ContainerData(String containerName, String containerValue) {
        this.containerName = containerName;
        this.containerValue = containerValue;
    }

    public String getContainerName() {
        return containerName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    public String getContainerValue() {
        return containerValue;
    }

    public void setContainerValue(String containerValue) {
        this.containerValue = containerValue;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Builds a new ContainerData from the same two string references instead of calling
        // super.clone.
        return new ContainerData(containerName,containerValue);
    }
}
