/*
 * Tracks assigned and completed counts for a task or a category and turns them into a status code:
 * 0 when nothing is assigned, 1 when everything is done, 2 when partly done. Task status reads the
 * s_ counters, while category status reads assigned and completed.
 */
package com.eldatec.smart.smart.data.model;

import android.util.Log;

public class SMCompletion {

    /*
    Completion status :
    0: nothing assigned
    1: everything completed
    2: partially completed
     */


    public int getTaskCmpStatus() {
        // A zero or negative total counts as nothing assigned; s_completed 3 with s_total 3
        // returns 1, and with s_total 5 returns 2.
        if (s_total <= 0)
            return 0;

        if (s_completed >= s_total)
            return 1;
        else
            return 2;

    }




    public String task;
    public String task_ID;
    public int assigned=0;
    public int completed=0;
    public int s_synced=0;
    public int s_total=0;
    public int s_completed=0;

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public String getTask_ID() {
        return task_ID;
    }

    public void setTask_ID(String task_ID) {
        this.task_ID = task_ID;
    }


    public String ticket;

    public int getCategoryCmpStatus() {
        Log.d("Completion","Completed :"+completed+" | Assigned :"+assigned);
        // Same rule on assigned and completed: 4 of 4 returns 1, 2 of 4 returns 2, and completed
        // above assigned also counts as done.
        if (assigned <= 0) {
            return 0;
        }

        if (completed >= assigned) {
            return 1;
        } else {
            return 2;
        }
    }

    public int getAssigned() {
        return assigned;
    }

    public void setAssigned(int assigned) {
        this.assigned = assigned;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public int getS_synced() {
        return s_synced;
    }

    public void setS_synced(int s_synced) {
        this.s_synced = s_synced;
    }

    public int getS_total() {
        return s_total;
    }

    public void setS_total(int s_total) {
        this.s_total = s_total;
    }

    public int getS_completed() {
        return s_completed;
    }

    public void setS_completed(int s_completed) {
        this.s_completed = s_completed;
    }
}
