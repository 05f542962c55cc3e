package com.eldatec.smart.inbox.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Client for registering and unregistering the 'fcm connection' on the device.
 */
public class FcmClient {
    /**
     * Held weakly so the client never keeps the activity alive. Once the activity is collected,
     * register and unregister do nothing.
     */
    private WeakReference<? extends Activity> mActivityReference;

    /**
     * Constructor of this class. Use this only when making a client connection through an activity.
     *
     * @param activity The activity used to start the registration service.
     */
    public FcmClient(@NonNull Activity activity) {
        mActivityReference = new WeakReference<>(activity);
    }

    public void register(@NonNull String projectId) {
        // Null and empty ids are both rejected with a NullPointerException before anything is
        // queued.
        if (TextUtils.isEmpty(projectId)) {
            throw new NullPointerException("projectId cannot be null/blank.");
        }

        Context context = mActivityReference.get();
        if (context != null) {
            FcmRegisterService.startActionFcmRegister(context, projectId);
        }
    }

    public void unregister(@NonNull String projectId) {
        if (TextUtils.isEmpty(projectId)) {
            throw new NullPointerException("projectId cannot be null/blank.");
        }

        Context context = mActivityReference.get();
        if (context != null) {
            FcmRegisterService.startActionFcmUnregister(context, projectId);
        }
    }
}
