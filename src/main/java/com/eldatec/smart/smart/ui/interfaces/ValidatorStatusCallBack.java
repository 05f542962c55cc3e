/*
 * Callback reporting a validator error as a message string.
 */
package com.eldatec.smart.smart.ui.interfaces;

public interface ValidatorStatusCallBack {
    public void onError(String message);
}
