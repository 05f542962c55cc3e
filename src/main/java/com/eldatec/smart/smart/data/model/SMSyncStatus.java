/*
 * Mutable sync-status holder with a getter and setter for each field. Every value, including those
 * named assigned, completed and synced, is stored as a String, so any numeric use needs parsing by
 * the caller.
 */
package com.eldatec.smart.smart.data.model;

public class SMSyncStatus {
    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public String getStorecode() {
        return storecode;
    }

    public void setStorecode(String storecode) {
        this.storecode = storecode;
    }

    public String getAssigned() {
        return assigned;
    }

    public void setAssigned(String assigned) {
        this.assigned = assigned;
    }

    public String getCompleted() {
        return completed;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    public String getSynced() {
        return synced;
    }

    public void setSynced(String synced) {
        this.synced = synced;
    }

    private String task;
    /**
     * Public, unlike the other fields. Direct writes and setStorecode therefore reach the same
     * field, and both paths must be considered when tracing changes.
     */
    public String storecode;
    private String assigned;
    private String completed;
    private String synced;
    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    private String tn;
    private String task2;

    public String getTask2() {
        return task2;
    }

    public void setTask2(String task2) {
        this.task2 = task2;
    }
}
