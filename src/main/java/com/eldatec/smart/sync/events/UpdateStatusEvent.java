/*
 * Wraps one SyncStatus value, which the constructor stores through setSyncStatus and which the
 * same setter can replace later.
 */
package com.eldatec.smart.sync.events;

import com.eldatec.smart.sync.models.SyncStatus;

public class UpdateStatusEvent {
    private SyncStatus SyncStatus;

    public UpdateStatusEvent(SyncStatus syncStatus) {
        setSyncStatus(syncStatus);
    }

    public SyncStatus getSyncStatus() {
        return SyncStatus;
    }

    public void setSyncStatus(SyncStatus syncStatus) {
        SyncStatus = syncStatus;
    }
}
