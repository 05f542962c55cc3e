/*
 * Saved states of a timed project. Each value equals the constant's position, and the status
 * reader relies on this when indexing values().
 */
package com.eldatec.smart.project.lookup;

public enum TimeBasedProjectStatus {
    project_started(0),
    project_completed_successfully(1),
    project_was_stopped_early(2),
    project_timed_out(3);

    private final int value;
    TimeBasedProjectStatus(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
}
