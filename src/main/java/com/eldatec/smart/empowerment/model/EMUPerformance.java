/*
 * Plain holder for a performance value tied to a user, with three constructors that each fill a
 * different subset of the six string fields. Which fields hold values depends on the constructor
 * used, so readers must expect nulls in the rest.
 */
package com.eldatec.smart.empowerment.model;

public class EMUPerformance {

    public String userID; //UserID
    public String parameter; //Parameter
    public String account; //Account
    public String target; //Target
    public String ach; //Ach
    public String name; //Name

    /**
     * Sets parameter, account, target and ach; name stays null.
     */
    public EMUPerformance(String userID,
                          String parameter,
                          String account,
                          String target,
                          String ach) {
        this.userID = userID;
        this.account = account;
        this.parameter = parameter;
        this.target = target;
        this.ach = ach;
    }

    /**
     * Sets name instead of account and target. The trailing boolean keeps this signature apart
     * from the first constructor, which also takes five values.
     */
    public EMUPerformance(String userID,
                          String parameter,
                          String name,
                          String ach,
                          boolean isFromGoals) {
        this.userID = userID;
        this.parameter = parameter;
        this.name = name;
        this.ach = ach;
    }

    /**
     * The argument order here is userID, name, ach, account, unlike the first constructor where
     * account comes third; parameter and target stay null.
     */
    public EMUPerformance(String userID,
                          String name,
                          String ach,
                          String account) {
        this.userID = userID;
        this.name = name;
        this.ach = ach;
        this.account = account;
    }

    public EMUPerformance() {

    }
}
