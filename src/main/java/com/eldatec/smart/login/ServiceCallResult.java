/*
 * Mutable holder for the outcome of a service call: a success flag that stays false until set and
 * a message that stays null until set.
 */
package com.eldatec.smart.login;

public class ServiceCallResult {
    private String mMessage;
    private boolean mSuccessful;

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setSuccessful(boolean mSuccessful) {
        this.mSuccessful = mSuccessful;
    }

    public boolean isSuccessful(){
        return mSuccessful;
    }

    public String getMessage() {
        return mMessage;
    }
}
