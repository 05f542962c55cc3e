/*
 * Reads the platform's global AUTO_TIME and AUTO_TIME_ZONE settings through the content resolver
 * and turns each into a boolean.
 */
package com.eldatec.smart.autoTime;

import android.content.Context;
import android.provider.Settings;

public class AutoTimeHelper {

    // Note: returns true when the global auto_time setting is 0
    public static boolean isAutoDateTimeEnabled(Context context) {
        boolean enabled = false;
        try {
            int val = Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.AUTO_TIME);
            // Any nonzero value gives false; a missing setting also gives false, since the
            // exception leaves the default untouched.
            enabled = (val == 0);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return enabled;
    }

    // Note: returns true when the global auto_time_zone setting is 0
    public static boolean isAutoTimeZoneEnabled(Context context) {
        boolean enabled = false;
        try {
            int val = Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.AUTO_TIME_ZONE);
            enabled = (val == 0);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return enabled;
    }

}
