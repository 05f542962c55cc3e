/*
 * Carries a component id, a component type string and a project id. SyncUploadManager fills only
 * the type, as check-progress, and the project id, leaving the component id null.
 */
package com.eldatec.smart.sync.events;

public class ProjectElementCompleteEvent {
    private String ComponentId;
    private String ComponentType;
    private int ProjectId;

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

    public void setComponentType(String komponentType) {
        ComponentType = komponentType;
    }
}
