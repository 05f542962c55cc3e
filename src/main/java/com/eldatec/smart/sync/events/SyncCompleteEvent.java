package com.eldatec.smart.sync.events;

import com.eldatec.smart.sync.models.SyncType;

/**
 * Handed to the main screen when a sync run ends. The sync type is left null when the sender does
 * not set it.
 */
public class SyncCompleteEvent {
    private SyncType SyncType;

    public SyncType getSyncType() {
        return SyncType;
    }

    public void setSyncType(SyncType syncType) {
        SyncType = syncType;
    }
}
