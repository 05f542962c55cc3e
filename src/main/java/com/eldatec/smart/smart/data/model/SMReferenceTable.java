/*
 * Holds one store and task reference record as public fields with plain getters and setters, so
 * writing a field directly or through its setter has the same effect. Most text fields that
 * describe the task start as the four-letter text "null" rather than a Java null, the status flags
 * start as "2" or "0", and userId, storeCode, storeName and projectid start as null references.
 * The assigned, completed and synced counts start at zero.
 */
package com.eldatec.smart.smart.data.model;

public class SMReferenceTable {
    public String userId;
    public String storeCode;
    public String storeName;
    /**
     * Defaults to the text "null", not a null reference, so calling string methods on it cannot
     * throw until a setter stores a real null.
     */
    public String responseDate = "null";
    public String projectid;

    /**
     * The ticket follows the same rule and starts as the text "null".
     */
    public String ticket = "null";

    /**
     * All five task levels default to the text "null".
     */
    public String task1 = "null";
    public String task2 = "null";
    public String task3 = "null";
    public String task4 = "null";
    public String task5 = "null";

    /**
     * The three counts default to zero, and nothing in this class keeps them consistent with each
     * other.
     */
    public int assigned;

    public int completed;

    public int synced;

    /**
     * Starts as the text "null", like the task levels.
     */
    public String taskId = "null";
    /**
     * The overall status starts as "2", while the four sub-statuses below start as "0".
     */
    public String status = "2";
    public String thStatus = "0";
    public String chStatus = "0";
    public String depDownldStatus = "0";
    public String stockDownldStatus = "0";

    /**
     * Title and description also start as the text "null".
     */
    public String title = "null";
    public String description = "null";

    /**
     * The accessors below only read or write the matching field, with no validation or conversion.
     */
    public void setTask2(String task2) {
        this.task2 = task2;
    }

    public String getTask3() {
        return task3;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setTask3(String task3) {
        this.task3 = task3;
    }

    public String getTask4() {
        return task4;
    }

    public void setTask4(String task4) {
        this.task4 = task4;
    }

    public String getTask5() {
        return task5;
    }

    public void setTask5(String task5) {
        this.task5 = task5;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getResponseDate() {
        return responseDate;
    }

    public void setResponseDate(String responseDate) {
        this.responseDate = responseDate;
    }

    public String getTask1() {
        return task1;
    }

    public String getTask2() {
        return task2;
    }

    public void setTask1(String task1) {
        this.task1 = task1;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getThStatus() {
        return thStatus;
    }

    public void setThStatus(String thStatus) {
        this.thStatus = thStatus;
    }

    public String getChStatus() {
        return chStatus;
    }

    public void setChStatus(String chStatus) {
        this.chStatus = chStatus;
    }

    public String getDepDownldStatus() {
        return depDownldStatus;
    }

    public void setDepDownldStatus(String depDownldStatus) {
        this.depDownldStatus = depDownldStatus;
    }

    public String getStockDownldStatus() {
        return stockDownldStatus;
    }

    public void setStockDownldStatus(String stockDownldStatus) {
        this.stockDownldStatus = stockDownldStatus;
    }

    public void setAssigned(int assigned) {
        this.assigned = assigned;
    }

    public int getAssigned() {
        return assigned;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public int getCompleted() {
        return completed;
    }

    public void setSynced(int synced) {
        this.synced = synced;
    }

    public int getSynced() {
        return synced;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }
}
