/*
 * States of a sync; SyncStatus stores them by constant name.
 */
package com.eldatec.smart.sync.models;

public enum SyncStatusType {
    InProgress,
    Complete,
    Error,
    ProcessingData,
    Initialising,
    Cancelled
}
