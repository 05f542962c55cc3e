/*
 * Static pass-throughs to platform calls found only on newer Android versions: permission
 * rationale checks, checkSelfPermission, requestPermissions, and notification builders and
 * channels tied to a channel id. Each method forwards its arguments unchanged and returns the
 * platform's result, so callers must check the SDK level first: the permission calls need API 23
 * and the notification ones API 26.
 */
package com.eldatec.smart;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;

import com.eldatec.smart.smart.ui.activity.CustomCamera2;
import com.eldatec.smart.smart.ui.activity.CustomCamera3;
import com.eldatec.smart.smart.ui.activity.SMAttendance;

public final class NewerApiCalls {
    public static boolean shouldShowActivityRationale(PlexiceActivity plexiceActivity, String permission) {
        return plexiceActivity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * On API 26 and later, the id must match a NotificationChannel registered with the system for
     * notifications built this way to be posted.
     */
    public static Notification.Builder createNotificationBuilder(Context context, String id) {
        return new Notification.Builder(context, id);
    }

    public static NotificationChannel createNotificationChannel(String id, CharSequence channelName, int importance) {
        return new NotificationChannel(id, channelName, importance);
    }

    public static void doNothing() {
    }

    public static boolean shouldShowAttendanceRationale(SMAttendance attendance, String permission) {
        return attendance.shouldShowRequestPermissionRationale(permission);
    }

    public static int checkPermission(CustomCamera2 customCamera2, String permission) {
        return customCamera2.checkSelfPermission(permission);
    }

    public static boolean shouldShowRationale(CustomCamera3 customCamera3, String permission) {
        return customCamera3.shouldShowRequestPermissionRationale(permission);
    }

    public static void doNothingOther() {
    }

    public static void requestPermissions(CustomCamera3 customCamera3, String[] permissions, int requestCode) {
        customCamera3.requestPermissions(permissions, requestCode);
    }
}
