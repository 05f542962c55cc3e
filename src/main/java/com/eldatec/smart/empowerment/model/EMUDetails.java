/*
 * Plain holder for one row of detail data, with every value kept as a string except the int
 * gapDrill. It has no behaviour of its own: callers fill it through the full constructor, the
 * three-argument constructor, or by writing the public fields directly. Values that look numeric,
 * such as total, ach and per, stay as text, so any arithmetic or sorting by number needs parsing
 * by the caller.
 */
package com.eldatec.smart.empowerment.model;

public class EMUDetails {

    public String userId; //UserID
    public String basepackCode; //Basepack Code
    public String escalatedTo; //Escalated To
    public String designation; //Designation
    public String storeCode; //Store Code
    public String taskDescription; //Task Description
    public String reason; //Reason
    public String biwDate; //BIW Date
    public String startDate; //Start Date
    public String assignedTo; //Assigned To
    public String status; //Status
    public String task; //Task
    public String escalated; //Escalated
    public String category; //Category
    public String title; //Title
    public String total; //Total
    public String ach; //Ach
    public String per; //Per
    public String priority; //Priority
    public String categoryPerfect; //Category Perfect
    /**
     * gapDrill starts at 0 and no constructor sets it; it changes only when a caller assigns the
     * public field.
     */
    public int gapDrill = 0;

    /**
     * Arguments are assigned in exactly this order, so positional calls must match the list;
     * swapping two adjacent strings still compiles and silently stores values in the wrong fields.
     */
    public EMUDetails(String userId,
                      String basepackCode,
                      String escalatedTo,
                      String designation,
                      String storeCode,
                      String taskDescription,
                      String reason,
                      String biwDate,
                      String startDate,
                      String assignedTo,
                      String status,
                      String task,
                      String escalated,
                      String category,
                      String title,
                      String total,
                      String ach,
                      String per,
                      String priority,
                      String categoryPerfect) {
        this.userId = userId;
        this.basepackCode = basepackCode;
        this.escalatedTo = escalatedTo;
        this.designation = designation;
        this.storeCode = storeCode;
        this.taskDescription = taskDescription;
        this.reason = reason;
        this.biwDate = biwDate;
        this.startDate = startDate;
        this.assignedTo = assignedTo;
        this.status = status;
        this.task = task;
        this.escalated = escalated;
        this.category = category;
        this.title = title;
        this.total = total;
        this.ach = ach;
        this.per = per;
        this.priority = priority;
        this.categoryPerfect = categoryPerfect;
    }

    public EMUDetails() {
    }

    /**
     * Only these three fields are set; every other string stays null and gapDrill stays 0.
     */
    public EMUDetails(String userId, String task, String category) {
        this.userId = userId;
        this.task = task;
        this.category = category;
    }
}
