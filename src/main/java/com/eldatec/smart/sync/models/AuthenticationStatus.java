/*
 * Sign-in outcomes, each paired with an integer code returned by getValue.
 */
package com.eldatec.smart.sync.models;

public enum AuthenticationStatus {
    /**
     * The leading zeros make these octal literals. For 0 to 3 they equal the decimal values, but a
     * code such as 08 would not compile.
     */
    LoggedIn(00),
    PasswordExpired(01),
    UserNotFound(02),
    DatabaseNotFound(03);

    private final int value;

    AuthenticationStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
