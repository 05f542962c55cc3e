/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, shows inbox notifications and
 * reacts to the broadcasts sent by notification buttons. onMessageReceived passes each push to the
 * shared InboxMessageHelper on a background thread, builds a notification for the first unread
 * message and hands it to showNotification. showNotification posts it, marks that message active
 * and all others inactive, then queues an upload job reporting the message id. The nested receiver
 * picks a branch from the broadcast action string and runs helper calls on new threads. onNewToken
 * writes the token into the same preferences that FcmRegisterService uses and queues a
 * device-details upload.
 */
package com.eldatec.smart.inbox.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.eldatec.smart.MyApplication;
import com.eldatec.smart.inbox.helper.InboxMessageHelper;
import com.eldatec.smart.inbox.models.InboxMessage;
import com.eldatec.smart.smart.data.remote.downloaders.SMUploadDataQueueJob;
import com.eldatec.smart.sync.queuejobs.UploadDataQueueJob;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseMessageService";
    private Context mCtx;

    /**
     * Actions are compared with equalsIgnoreCase, so letter case in the action string does not
     * matter. Each branch starts its own thread, so onReceive returns at once and the helper work
     * runs off the thread that delivered the broadcast.
     */
    public static class InboxMessageActionListener extends BroadcastReceiver {
        /**
         * Reassigned at the start of every onReceive and read later by the threads that call
         * started.
         */
        InboxMessageHelper notificationUtil;

        @Override
        public void onReceive(final Context context, Intent intent) {
            notificationUtil = InboxMessageHelper.getInstance(context);
            if (intent.getAction().equalsIgnoreCase("com.smollanloud.NEXT")) {
                Log.d("switchButtonListener", "NEXT...");
                new Thread(
                        new Runnable() {
                            public void run() {
                                notificationUtil.notifyNextMessage();
                            }
                        }).start();

            } else if (intent.getAction().equalsIgnoreCase("com.smollanloud.PREV")) {
                Log.d("switchButtonListener", "PREV...");

                new Thread(
                        new Runnable() {
                            public void run() {
                                notificationUtil.notifyPrevMessage();
                            }
                        }).start();
            } else if (intent.getAction().equalsIgnoreCase("com.smollanloud.NOTIFICATION_LISTENER")) {
                new Thread(
                        new Runnable() {
                            public void run() {
                                // A notification is rebuilt only when the helper reports no active
                                // message, so a message already on screen is not replaced by the
                                // first unread one.
                                if (InboxMessageHelper.getNumberOfMessagesActive() <= 0) {
                                    InboxMessage message = notificationUtil.getFirstUnreadMessage();
                                    Notification notification = notificationUtil.buildNotification(message);
                                    notificationUtil.notifyMessage(notification, message);
                                }
                            }
                        }).start();
            } else if (intent.getAction().equalsIgnoreCase("com.smollanloud.NOTIFICATION_CLEAR")) {
                new Thread(
                        new Runnable() {
                            public void run() {
                                // After this, no message counts as active, so the next
                                // NOTIFICATION_LISTENER broadcast posts the first unread message
                                // again.
                                InboxMessageHelper.markAllMessageInActive();
                            }
                        }).start();
            } else if (intent.getAction().equalsIgnoreCase("com.smollanloud.RES")) {
                new Thread(
                        new Runnable() {
                            public void run() {
                                // Re-posts the active message, reports its id to the server and
                                // only then navigates, so the report is queued even if navigation
                                // changes the screen.
                                InboxMessage message = notificationUtil.getActiveMessage();
                                Notification notification = notificationUtil.buildNotification(message);
                                notificationUtil.notifyMessage(notification, message);
                                sendFCMMessageToserver(String.valueOf(message.getMessageId()), context);
                                notificationUtil.NavigateTo();
                            }
                        }).start();
            } else if (intent.getAction().equalsIgnoreCase("com.smollanloud.HTML_CONTENT")) {
                new Thread(
                        new Runnable() {
                            public void run() {
                                // Same as the RES branch, except that navigation to the message's
                                // HTML content happens before the id is reported.
                                InboxMessage message = notificationUtil.getActiveMessage();
                                Notification notification = notificationUtil.buildNotification(message);
                                notificationUtil.notifyMessage(notification, message);
                                notificationUtil.NavigateToHTMLContent(message.getHtmlContent());
                                sendFCMMessageToserver(String.valueOf(message.getMessageId()), context);
                            }
                        }).start();
            } else if (intent.getAction().equalsIgnoreCase("com.smollanloud.HTML")) {
                new Thread(
                        new Runnable() {
                            public void run() {
                                InboxMessage message = notificationUtil.getActiveMessage();
                                notificationUtil.buildNotification(message);
                                sendFCMMessageToserver(String.valueOf(message.getMessageId()), context);
                            }
                        }).start();
            }
        }


    }

    /**
     * One helper per service instance, shared by every thread that onMessageReceived starts.
     */
    InboxMessageHelper notificationUtil = InboxMessageHelper.getInstance(this);

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // The token is saved and uploaded before mCtx is set, so the upload does not depend on
        // that field.
        sendRegistrationToServer(token);
        mCtx = this;
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(@NonNull final RemoteMessage remoteMessage) {
        mCtx = this;
        if (remoteMessage == null)
            return;
        Log.d("FCMMessageService", "push service : " + remoteMessage.toString());
        // setData runs before getFirstUnreadMessage on the same thread, so the message just
        // received can be the one picked for display.
        new Thread(
                new Runnable() {
                    public void run() {
                        notificationUtil.setData(remoteMessage);
                        InboxMessage message = notificationUtil.getFirstUnreadMessage();
                        Notification notification = notificationUtil.buildNotification(message);
                        showNotification(notification, message);
                    }
                }).start();
    }

    private void showNotification(Notification notification, InboxMessage message) {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O onward; creating a channel whose id
        // already exists leaves it unchanged, so this is repeated on every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("smart_channel_01", "SMART", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // A fixed notification id means each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(InboxMessageHelper.ID_NOTIFICATION, notification);
        // Marking this message active and then every other message inactive leaves exactly this
        // message as the one RES and HTML_CONTENT branches later fetch with getActiveMessage.
        InboxMessageHelper.markActiveMessage(message.getMessageId());
        InboxMessageHelper.markOtherMessageInActive(message.getMessageId());
        sendFCMMessageToserver(String.valueOf(message.getMessageId()), this);
    }


    /**
     * Static so the nested receiver's threads can call it with their own context. Only the master
     * name and the message id carry data; the project id is -1 and the other builder fields are
     * empty strings.
     */
    private static void sendFCMMessageToserver(String messageId, Context context) {
        MyApplication.getJobManager().add(new SMUploadDataQueueJob.Builder(context)
                .setMaster("SMInboxMessage")
                .setmProjectId(-1)
                .setmStoreCode("")
                .setStatProject("")
                .setUserName("")
                .setmTask2("")
                .setmTaskId("")
                .setmUserAccountId("")
                .setMessageId(messageId)
                .create());
    }

    private void sendRegistrationToServer(String token) {
        try {
            if (!TextUtils.isEmpty(token)) {
                Log.d("MyFirebaseService", "sendRegistrationToServer Token received");
                if (!TextUtils.isEmpty(token)) {
                    getSharedPreferences(FcmRegisterService.NAME_PREFS_FCM, 0)
                            .edit()
                            .putString(FcmRegisterService.KEY_TOKEN, token)
                            .apply();
                }
                // The upload job is queued only when the token is non-empty, that is, after the
                // preferences write above.
                MyApplication.getJobManager().add(new UploadDataQueueJob(getApplicationContext(), "uploadDeviceDetails", 0, 0));
            }
        } catch (Exception e) {

        }
    }


}
