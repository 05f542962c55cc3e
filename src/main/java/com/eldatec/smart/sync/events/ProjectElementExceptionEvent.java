/*
 * Bundles an exception with a project id, component UUID, component type and an Android Context,
 * plus a flag that starts false and changes only through setSmartProject.
 */
package com.eldatec.smart.sync.events;

import android.content.Context;

public class ProjectElementExceptionEvent {
    private int ProjectID;
    private String ComponentUUID;
    private String ComponentType;
    /**
     * The fields Exception and Context share the names of their types; Java tells them apart by
     * position, so the return and parameter types below still name the classes.
     */
    private Exception Exception;
    private Context Context;
    private boolean isSmartProject = false;

    public int getProjectID() {
        return ProjectID;
    }

    public void setProjectID(int projectID) {
        ProjectID = projectID;
    }

    public String getComponentUUID() {
        return ComponentUUID;
    }

    public void setComponentUUID(String componentUUID) {
        ComponentUUID = componentUUID;
    }

    public String getComponentType() {
        return ComponentType;
    }

    public void setComponentType(String komponentType) {
        ComponentType = komponentType;
    }

    public Exception getException() {
        return Exception;
    }

    public void setException(Exception exception) {
        Exception = exception;
    }

    public Context getContext() {
        return Context;
    }

    public void setContext(Context context) {
        Context = context;
    }

    public boolean isSmartProject() {
        return isSmartProject;
    }

    public void setSmartProject(boolean smartProject) {
        isSmartProject = smartProject;
    }
}
