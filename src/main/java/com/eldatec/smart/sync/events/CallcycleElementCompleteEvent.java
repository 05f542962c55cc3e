/*
 * Plain mutable holder of call-cycle completion data: component id and type, project and data list
 * ids, store code, data list name and two task strings. Every getter returns its field as last
 * set, with no checks, so unset strings read as null and unset ints as 0.
 */
package com.eldatec.smart.sync.events;

public class CallcycleElementCompleteEvent {
    private String ComponentId;
    private String ComponentType;
    private int ProjectId;
    private int DatalistId;
    private String StoreCode;
    private String DatalistName;
    private String Task2;
    private String taskId;

    public int getProjectId() {
        return ProjectId;
    }

    public void setProjectId(int projectId) {
        ProjectId = projectId;
    }

    public String getComponentId() {
        return ComponentId;
    }

    public void setComponentId(String componentId) {
        ComponentId = componentId;
    }

    public String getComponentType() {
        return ComponentType;
    }

    public void setComponentType(String componentType) {
        ComponentType = componentType;
    }

    public int getDatalistId() {
        return DatalistId;
    }

    public void setDatalistId(int datalistId) {
        DatalistId = datalistId;
    }

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        StoreCode = storeCode;
    }

    public String getDatalistName() {
        return DatalistName;
    }

    public void setDatalistName(String datalistName) {
        DatalistName = datalistName;
    }

    public String getTask2() {
        return Task2;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTask2(String task2) {
        Task2 = task2;
    }

    /**
     * Unlike the other fields this one is lower camel case, so the setter needs this.taskId to get
     * past the parameter of the same name.
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
