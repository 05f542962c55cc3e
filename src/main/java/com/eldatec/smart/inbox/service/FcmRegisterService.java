package com.eldatec.smart.inbox.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.WeakReference;

/**
 * Background register/unregister service for the FCM service.
 */
public class FcmRegisterService extends JobIntentService {

    // Actions this service can perform
    public static final String ACTION_FCM_REGISTER = "com.eldatec.smart.fcm.services.action.REGISTER";
    public static final String ACTION_FCM_UNREGISTER = "com.eldatec.smart.fcm.services.action.UNREGISTER";

    // FcmClient extra params
    private static final String EXTRA_FCM_ID_PROJECT = "com.eldatec.smart.fcm.extras.ID_PROJECT";

    // Job Id
    static final int JOB_ID = 42;

    public static final String NAME_PREFS_FCM = "fcm-preferences";
    public static final String KEY_TOKEN = "fcm_token";
    public static final String KEY_PRE_TOKEN = "fcm_pre_token";

    /**
     * Static and shared by all requests. Each start call overwrites it, so a queued job uses the
     * context passed most recently, not the one it was enqueued with. If that context has been
     * collected by the time the job runs, the job does nothing.
     */
    private static WeakReference<Context> mContextReference;

    /**
     * Enqueues work for this service.
     *
     * @param context activity context.
     * @param intent  the intent details about what you want the service to do.
     */
    public static void enqueueWork(Context context, Intent intent) {

        // Every request uses the same JOB_ID, so register and unregister intents share one queue
        // and are handled one at a time, in enqueue order.
        enqueueWork(context, FcmRegisterService.class, JOB_ID, intent);
    }

    /**
     * This method overrides the Android {@link JobIntentService} method. This considers the action
     * of the given intent and accordingly handles it.
     *
     * @param intent the intent by which the service is operating.
     */
    @Override
    protected void onHandleWork(@Nullable Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // An intent with no action, or with an action other than the two above, is dropped
            // without any effect.
            if (action == null)
                return;
            switch (action) {
                case ACTION_FCM_REGISTER:
                    handleActionFcmRegister();
                    break;
                case ACTION_FCM_UNREGISTER:
                    handleActionFcmUnregister();
                    break;
            }
        }
    }

    /**
     * Starts this service to make registration for the given #Project. Multiple calls will be queued.
     *
     * @param context   the runtime activity context.
     * @param idProject the project id string.
     */
    public static void startActionFcmRegister(Context context, String idProject) {
        mContextReference = new WeakReference<Context>(context);
        Intent intent = new Intent(context, FcmRegisterService.class);
        intent.setAction(ACTION_FCM_REGISTER);
        intent.putExtra(EXTRA_FCM_ID_PROJECT, idProject);
        FcmRegisterService.enqueueWork(context, intent);
    }

    /**
     * Starts this service to unregister the given #Project. Multiple calls will be queued.
     *
     * @param context   the runtime activity context.
     * @param idProject the project id string.
     */
    public static void startActionFcmUnregister(Context context, String idProject) {
        mContextReference = new WeakReference<Context>(context);
        Intent intent = new Intent(context, FcmRegisterService.class);
        intent.setAction(ACTION_FCM_UNREGISTER);
        intent.putExtra(EXTRA_FCM_ID_PROJECT, idProject);
        FcmRegisterService.enqueueWork(context, intent);
    }

    /**
     * Handle the registration process for FCM: subscribe to the topic, then fetch and store the token.
     */
    private void handleActionFcmRegister() {
        Context context = mContextReference != null ? mContextReference.get() : getApplicationContext();
        if (context != null) {
            // Both Firebase calls return immediately and their listeners run later. This catch
            // only covers errors thrown while starting them; task failures are only logged.
            try {
                // Subscribe to the default topic
                FirebaseMessaging.getInstance().subscribeToTopic("news")
                        .addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                Log.d("FcmRegisterService", "Subscribed to topic: news");
                            } else {
                                Log.e("FcmRegisterService", "Failed to subscribe to topic", task.getException());
                            }
                        });

                // Retrieve the FCM registration token
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                String token = task.getResult();
                                // A null or empty token is neither stored nor broadcast.
                                if (!TextUtils.isEmpty(token)) {
                                    // Mode 0 is Context.MODE_PRIVATE, and apply writes
                                    // asynchronously. MyFirebaseMessagingService writes its tokens
                                    // to this same file and key.
                                    context.getSharedPreferences(NAME_PREFS_FCM, 0)
                                            .edit()
                                            .putString(KEY_TOKEN, token)
                                            .apply();

                                    // Notify other components
                                    Intent intent = new Intent(ACTION_FCM_REGISTER);
                                    // The broadcast reuses the service action string but goes
                                    // through LocalBroadcastManager, so only in-process receivers
                                    // get it. They read the token from the KEY_TOKEN extra.
                                    intent.putExtra(KEY_TOKEN, token);
                                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                                    Log.d("FcmRegisterService", "Token registered");
                                }
                            } else {
                                Log.e("FcmRegisterService", "Failed to fetch FCM token", task.getException());
                            }
                        });
            } catch (Exception e) {
                Log.e("FcmRegisterService", "Error during FCM registration", e);
            }
        }
    }

    /**
     * Handle the unregistration process for FCM
     */
    private void handleActionFcmUnregister() {
        Context context = mContextReference != null ? mContextReference.get() : getApplicationContext();
        if (context != null) {
            try {
                // Unsubscribe from the default topic
                FirebaseMessaging.getInstance().unsubscribeFromTopic("news")
                        .addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                Log.d("FcmRegisterService", "Unsubscribed from topic: news");
                            } else {
                                Log.e("FcmRegisterService", "Failed to unsubscribe from topic", task.getException());
                            }
                        });

                // Remove token from SharedPreferences
                context.getSharedPreferences(NAME_PREFS_FCM, 0)
                        .edit()
                        .remove(KEY_TOKEN)
                        .apply();

                // Notify other components
                Intent intent = new Intent(ACTION_FCM_UNREGISTER);
                // The token is removed and this broadcast is sent without waiting for the
                // unsubscribe result. Listeners therefore hear of unregistration even if
                // unsubscribing later fails.
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                Log.d("FcmRegisterService", "Token unregistered");
            } catch (Exception e) {
                Log.e("FcmRegisterService", "Error during FCM unregistration", e);
            }
        }
    }
}
