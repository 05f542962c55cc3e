/*
 * Holds one task's score as plain fields with setters that only assign. Percent is stored as
 * given, not computed from target, achieved and failed.
 */
package com.eldatec.smart.smart.data.model;

/**
 * Score of one task: target, achieved and failed counts and the percentage.
 */
public class ScoreData {
    public String task;
    public int target;
    public int achieved;
    public int failed;
    public int percent;

    public void setTask(String task) {
        this.task = task;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setAchieved(int achieved) {
        this.achieved = achieved;
    }

    public void setFailed(int failed) {
        this.failed = failed;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
