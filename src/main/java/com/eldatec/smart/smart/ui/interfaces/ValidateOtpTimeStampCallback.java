/*
 * Callback delivering an integer timestamp from OTP time-stamp validation.
 */
package com.eldatec.smart.smart.ui.interfaces;

public interface ValidateOtpTimeStampCallback {
    public void onResponse(int timeStamp);
}
