/*
 * Three states an authorization can be in: new, expired or valid.
 */
package com.eldatec.smart.sync.models;

public enum AuthStatus {
    New,
    Expired,
    Valid
}
