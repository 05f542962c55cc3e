/*
 * Broadcast receiver that answers a providers-changed broadcast by asking LocationManager whether
 * the GPS and network providers are enabled. It raises an instance flag when both are off.
 */
package com.eldatec.smart.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

public class LocationChangeReceiver extends BroadcastReceiver {

    /**
     * The two provider flags are static, so every receiver instance shares the latest reading.
     */
    private static boolean gpsEnabled = false;
    private static boolean gmsEnabled = false;
    public static boolean isShowing = true;
    private boolean shouldShowAlert = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action leaves every field unchanged.
        if (intent != null && intent.getAction().equals(LocationManager.PROVIDERS_CHANGED_ACTION)) {
            LocationManager lm = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            gmsEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!gpsEnabled && !gmsEnabled) {
                shouldShowAlert = true;
            }
        }
    }
}
