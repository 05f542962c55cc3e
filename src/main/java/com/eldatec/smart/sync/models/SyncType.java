/*
 * Kinds of sync run, one constant per kind.
 */
package com.eldatec.smart.sync.models;

public enum SyncType {
    Background,
    Dummy,
    Login,
    Normal,
    Investigative,
    Logout,
    Upload,
    StoppingImpersonation
}
