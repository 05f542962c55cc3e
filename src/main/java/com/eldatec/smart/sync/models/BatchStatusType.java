/*
 * Four states a batch can be in: in progress, complete, error or saved.
 */
package com.eldatec.smart.sync.models;

public enum BatchStatusType {
    InProgress,
    Complete,
    Error,
    Saved
}
