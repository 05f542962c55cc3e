/*
 * Broadcast receiver that ignores the intent's contents and hands its context to
 * NetworkUtil.checkAirplaneMode.
 */
package com.eldatec.smart.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AirplaneModeChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkUtil.checkAirplaneMode(context);
    }
}
