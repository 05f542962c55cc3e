package com.eldatec.smart.smart.data.model;

/**
 * Eye-level score of a task in a store, all values as text.
 */
public class EyeLevelScore {
    public String task;
    public String eyeLevel;
    public String total;
    public String perfect;
    public String userId;
    public String storeCode;
    public String taskID;
}
