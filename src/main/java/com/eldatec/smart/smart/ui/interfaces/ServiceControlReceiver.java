/*
 * Turns a reminder broadcast into a notification that an employee's out-visit photo is missing.
 * Only the reminder action is handled in onReceive; the boot and start action strings are declared
 * alongside it. The employee name and ticket are read from the extras, and the whole extras Bundle
 * is handed with SMVisitorScreen to the notification helper.
 */
package com.eldatec.smart.smart.ui.interfaces;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.screens.SMVisitorScreen;
import com.eldatec.smart.smart.utils.Utilities;

/**
 * Shows a reminder notification when the out-visit photo is missing.
 */

public class ServiceControlReceiver extends BroadcastReceiver {
    public static final String ACTION_SERVICE_BOOT = "com.movi.intent.action.bootService";
    public static final String ACTION_SERVICE_START = "com.movi.intent.action.startService";

    public static final String ACTION_SERVICE_REMINDER = "com.movi.intent.action.reminder";

    public static int SERVICE_INTERVAL = 45;

    private static final String tag = "ServiceControlReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        // Checking for null first keeps an intent without an action from throwing; every other
        // action is ignored.
        if ((intent.getAction() != null) && (intent.getAction().equals(ACTION_SERVICE_REMINDER))) {
            Bundle mbundle = intent.getExtras();
            // Without extras no notification is posted.
            if (mbundle != null) {
                String employeename = "";
                String name = "";
                // Stays 0 unless Ticket holds a parseable integer.
                int ticketNo = 0;
                if (mbundle.containsKey("employeename")) {
                    employeename = mbundle.getString("employeename");
                }
                if (mbundle.containsKey("Ticket")) {
                    name = mbundle.getString("Ticket");
                    // A ticket such as "A12" fails to parse, so ticketNo stays 0 while name keeps
                    // the raw text.
                    try {
                        ticketNo = Integer.parseInt(name);
                    } catch (Exception ignored) {
                    }
                }
                if (mbundle.containsKey("displayName")) {
                    mbundle.getString("displayName");
                }
                // If employeename is absent, the title reads just "Reminder for " because the
                // default is an empty string.
                Utilities.showNotifiction(context, R.drawable.ic_launcher_new, "Reminder for " + employeename, "Dear " + employeename + ",\nYour Out visit Photo is missing!",
                        name, ticketNo, SMVisitorScreen.class, mbundle);
            }
        }
    }
}
