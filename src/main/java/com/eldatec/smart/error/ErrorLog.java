/*
 * Realm model for one stored error message, tied to a project by ProjectId.
 */
package com.eldatec.smart.error;

import io.realm.RealmObject;

/**
 * Errorlogs generated in the app
 */
public class ErrorLog extends RealmObject {

    private String ErrorMessage;
    /**
     * ErrorActivity filters on this field by the string name ProjectId, so renaming it breaks that
     * query.
     */
    private int ProjectId;

    public int getProjectId() {
        return ProjectId;
    }

    public void setProjectId(int projectId) {
        ProjectId = projectId;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }
}
