/*
 * Holds the project id and batch name that updateUploadProgress uses together to find and delete a
 * single saved batch.
 */
package com.eldatec.smart.sync.events;

public class BatchUploadEvent {
    private String BatchName;
    private int ProjectId;

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public int getProjectId() {
        return ProjectId;
    }

    public void setProjectId(int projectId) {
        ProjectId = projectId;
    }
}
