/*
 * Stores incoming Firebase data messages as InboxMessage rows in Realm and shows them one at a
 * time through a single system notification. setData turns a RemoteMessage's data map into a new
 * row keyed by the next free id and caches any image or logo as PNG files; buildNotification then
 * assembles collapsed and expanded RemoteViews whose taps broadcast NEXT, PREV, RES and clear
 * actions to a receiver. notifyNextMessage and notifyPrevMessage step through rows by id. Two
 * integer flags on each row carry the shared state: status 0 means unread and 1 read, and active 1
 * marks the row on screen, which markActiveMessage plus markOtherMessageInActive keep to one row.
 * Each static query opens the default Realm and closes it before returning.
 */
package com.eldatec.smart.inbox.helper;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.eldatec.smart.MyApplication;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.inbox.list.MessageDetailActivity;
import com.eldatec.smart.inbox.models.InboxMessage;
import com.eldatec.smart.inbox.service.MyFirebaseMessagingService;
import com.eldatec.smart.smart.data.remote.downloaders.SMUploadDataQueueJob;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class InboxMessageHelper {
    /**
     * Every notification from this class is posted and cancelled under this one id, so showing a
     * message replaces the previous one instead of stacking. The field is not final, so assigning
     * it changes the id for all later notify and cancel calls.
     */
    public static int ID_NOTIFICATION = 1;
    /**
     * Used both by the builder and by the channel created in notifyMessage. On Android O and above
     * the two must match, or the notification is not shown.
     */
    public static final String CHANNEL_ID = "smart_channel_01";
    /**
     * Extra key under which buildNotification passes the message id to MessageDetailActivity.
     */
    public static final String INBOX_MESSAGE_ID = "INBOX_MESSAGE_ID";
    public static final String INBOX_DELETE_MESSAGE = "INBOX_DELETE_MESSAGE";

    /**
     * User-visible channel name passed to NotificationChannel.
     */
    public static final CharSequence name = "SMART";
    private static final String TAG = "InboxMessageHelper";
    /**
     * Context kept from construction and used for system services, resources and every Intent and
     * PendingIntent built here.
     */
    Context ctx;
    /**
     * Shared instance created lazily by getInstance. It keeps the Context it was first given.
     */
    private static InboxMessageHelper inboxMessageHelper;

    /**
     * Counts rows still at status 0, the value setData writes for new messages and
     * markMessageReaded replaces with 1. Realm's long count is narrowed to int.
     */
    public static int getNumberOfMessagesNotReaded() {
        Realm myRealm = Realm.getDefaultInstance();
        RealmQuery<InboxMessage> inboxMessageRealmQuery = myRealm.where(InboxMessage.class);
        inboxMessageRealmQuery.equalTo("status", 0);
        long count = inboxMessageRealmQuery.count();
        myRealm.close();
        return (int) count;

    }

    /**
     * Counts rows flagged active. Because the mark methods pair activation with clearing all other
     * rows, this is normally 0 or 1.
     */
    public static int getNumberOfMessagesActive() {
        Realm myRealm = Realm.getDefaultInstance();
        RealmQuery<InboxMessage> inboxMessageRealmQuery = myRealm.where(InboxMessage.class);
        inboxMessageRealmQuery.equalTo("active", 1);
        long count = inboxMessageRealmQuery.count();
        myRealm.close();
        return (int) count;

    }

    public static int getNumberOfMessages() {
        Realm myRealm = Realm.getDefaultInstance();
        RealmQuery<InboxMessage> inboxMessageRealmQuery = myRealm.where(InboxMessage.class);
        long count = inboxMessageRealmQuery.count();
        myRealm.close();
        return (int) count;

    }

    /**
     * Returns one more than the highest stored messageId, for use as the primary key of the next
     * row. Example: with ids 1 to 7 stored, max is 7 and the result is 8. With an empty table the
     * max lookup fails, maxID stays 0 and the result is 1.
     */
    public static int getMaxMessagesID() {
        int maxID = 0;
        Realm myRealm = Realm.getDefaultInstance();
        RealmQuery<InboxMessage> inboxMessageRealmQuery = myRealm.where(InboxMessage.class);
        try {
            maxID = inboxMessageRealmQuery.max("messageId").intValue();
        } catch (Exception ex) {
            // no stored messages yet: start counting from zero
        } finally {
            myRealm.close();
        }
        // The increment runs after the finally block, so both the found and the empty paths add
        // one.
        maxID++;
        return maxID;
    }

    /**
     * Deletes the row with the given id inside a transaction. The Realm is closed only after the
     * transaction has committed.
     */
    public static void deleteMessageFromInbox(final int messageId) {
        Realm myRealm = Realm.getDefaultInstance();
        myRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<InboxMessage> inboxMessageRealmQuery = realm.where(InboxMessage.class);
                inboxMessageRealmQuery.equalTo("messageId", messageId);
                InboxMessage record = inboxMessageRealmQuery.findFirst();
                record.deleteFromRealm();
            }
        });
        myRealm.close();
    }
    /**
     * Sets status to 1 (read) for the given id. Realm cancels the transaction if it throws; the
     * exception is printed and not rethrown, and the Realm is still closed.
     */
    public static void markMessageReaded(final int messageId) {
        Realm myRealm = Realm.getDefaultInstance();
        try {
            myRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmQuery<InboxMessage> inboxMessageRealmQuery = realm.where(InboxMessage.class);
                    inboxMessageRealmQuery.equalTo("messageId", messageId);
                    InboxMessage record = inboxMessageRealmQuery.findFirst();
                    record.setStatus(1);
                    realm.copyToRealmOrUpdate(record);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            myRealm.close();
        }
    }


    /**
     * Stamps read_TS with the current time. There is no try/catch here, so an exception from the
     * transaction reaches the caller.
     */
    public static void markMessageReadedTime(final int messageId) {
        Realm myRealm = Realm.getDefaultInstance();
        myRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<InboxMessage> inboxMessageRealmQuery = realm.where(InboxMessage.class);
                inboxMessageRealmQuery.equalTo("messageId", messageId);
                InboxMessage record = inboxMessageRealmQuery.findFirst();
                record.setRead_TS(DateUtils.getCurrentDateTime());
                realm.copyToRealmOrUpdate(record);
            }
        });
        myRealm.close();
    }


    /**
     * Sets active to 0 on every row except messageId. The rows are managed objects inside the
     * transaction, so the setter alone persists on commit. Called after markActiveMessage, it
     * leaves exactly one active row.
     */
    public static void markOtherMessageInActive(final int messageId) {
        Realm myRealm = Realm.getDefaultInstance();
        try {
            myRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmQuery<InboxMessage> inboxMessageRealmQuery = realm.where(InboxMessage.class);
                    inboxMessageRealmQuery.notEqualTo("messageId", messageId);
                    RealmResults<InboxMessage> inboxMessageRealmResults = inboxMessageRealmQuery.findAll();
                    for (InboxMessage record : inboxMessageRealmResults
                            ) {
                        record.setActive(0);
                    }

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            myRealm.close();
        }
    }

    /**
     * Clears the active flag on every row. It is used when no message notification remains on
     * screen.
     */
    public static void markAllMessageInActive() {
        Realm myRealm = Realm.getDefaultInstance();
        try {
            myRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmQuery<InboxMessage> inboxMessageRealmQuery = realm.where(InboxMessage.class);
                    RealmResults<InboxMessage> inboxMessageRealmResults = inboxMessageRealmQuery.findAll();
                    for (InboxMessage record : inboxMessageRealmResults
                            ) {
                        record.setActive(0);
                    }

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            myRealm.close();
        }
    }

    /**
     * Sets active to 1 on the given row. It does not touch other rows; markOtherMessageInActive
     * does that.
     */
    public static void markActiveMessage(final int messageId) {
        Realm myRealm = Realm.getDefaultInstance();
        try {
            myRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmQuery<InboxMessage> inboxMessageRealmQuery = realm.where(InboxMessage.class);
                    inboxMessageRealmQuery.equalTo("messageId", messageId);
                    InboxMessage record = inboxMessageRealmQuery.findFirst();
                    record.setActive(1);
                    realm.copyToRealmOrUpdate(record);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            myRealm.close();
        }
    }

    /**
     * Not used by getInstance; instances need a Context from the public constructor.
     */
    private InboxMessageHelper() {

    }

    /**
     * Creates the instance on the first call and then returns it unchanged, so the ctx argument of
     * later calls is ignored. Callers can still build separate instances with the public
     * constructor.
     */
    public static InboxMessageHelper getInstance(Context ctx) {
        if (inboxMessageHelper == null) {
            inboxMessageHelper = new InboxMessageHelper(ctx);
        }

        return inboxMessageHelper;
    }

    public InboxMessageHelper(Context ctx) {
        this.ctx = ctx;
    }

    public void notifyMessage(Notification notification, final InboxMessage inboxMessage) {
        // The channel must exist before notify on O and above. Re-creating a channel with an
        // existing id does not reset it.
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        // Create the channel for Android O and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // High importance lets the system show the message as a heads-up notification.
            @SuppressLint("WrongConstant") NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
        }
        // After posting, the message is marked read, time-stamped and made the only active row, so
        // the next and previous navigation start from it.
        notificationManager.notify(ID_NOTIFICATION, notification);
        markMessageReaded(inboxMessage.getMessageId());
        markMessageReadedTime(inboxMessage.getMessageId());
        markActiveMessage(inboxMessage.getMessageId());
        markOtherMessageInActive(inboxMessage.getMessageId());

    }

    /**
     * Shows the message after the active one. If any unread rows exist, it takes the row whose id
     * is the active id plus one, whatever its status. If there is no such row or no active row, it
     * takes the first unread row. Example: with rows 1 to 5 and row 4 active, row 5 is shown; with
     * row 5 active, there is no row 6, so the first status-0 row is used. With nothing unread, the
     * notification is cancelled and all active flags are cleared. Unlike notifyMessage, it does
     * not stamp the read time.
     */
    public void notifyNextMessage() {
        if (getNumberOfMessagesNotReaded() > 0) {
            Realm myRealm = Realm.getDefaultInstance();
            InboxMessage nextInboxMessage = null;
            InboxMessage currentInboxMessage = myRealm.where(InboxMessage.class).equalTo("active", 1).findFirst();
            if (currentInboxMessage != null) {
                nextInboxMessage = myRealm.where(InboxMessage.class).equalTo("messageId", currentInboxMessage.getMessageId() + 1).findFirst();
                if (nextInboxMessage == null)
                    nextInboxMessage = myRealm.where(InboxMessage.class).equalTo("status", 0).findFirst();
            } else {
                nextInboxMessage = myRealm.where(InboxMessage.class).equalTo("status", 0).findFirst();
            }
            // buildNotification downloads images from the network when the cached files are
            // missing. That work happens on the calling thread.
            Notification notification = buildNotification(nextInboxMessage);
            NotificationManager mNotifyMgr =
                    (NotificationManager) ctx.getSystemService(ctx.NOTIFICATION_SERVICE);
            mNotifyMgr.notify(InboxMessageHelper.ID_NOTIFICATION, notification);
            // The mark helpers open their own Realm instances, so this Realm stays open only for
            // the lookups above and is closed afterwards.
            markMessageReaded(nextInboxMessage.getMessageId());
            markActiveMessage(nextInboxMessage.getMessageId());
            markOtherMessageInActive(nextInboxMessage.getMessageId());
            myRealm.close();
        } else {
            NotificationManager mNotifyMgr =
                    (NotificationManager) ctx.getSystemService(ctx.NOTIFICATION_SERVICE);
            mNotifyMgr.cancel(InboxMessageHelper.ID_NOTIFICATION);
            markAllMessageInActive();
        }

    }

    /**
     * Shows the row whose id is one below the active row. If no row is active, it steps back from
     * the first unread row instead. Example: with row 4 active, row 3 is shown; with row 1 active,
     * no row 0 exists, so nothing is posted and the flags stay unchanged. Unlike
     * notifyNextMessage, it does not first check the unread count.
     */
    public void notifyPrevMessage() {
        Realm myRealm = Realm.getDefaultInstance();
        InboxMessage nextInboxMessage = null;
        InboxMessage currentInboxMessage = myRealm.where(InboxMessage.class).equalTo("active", 1).findFirst();
        if (currentInboxMessage == null) {
            currentInboxMessage = myRealm.where(InboxMessage.class).equalTo("status", 0).findFirst();
        }
        nextInboxMessage = myRealm.where(InboxMessage.class).equalTo("messageId", currentInboxMessage.getMessageId() - 1).findFirst();
        if (nextInboxMessage != null) {
            Notification notification = buildNotification(nextInboxMessage);
            NotificationManager mNotifyMgr =
                    (NotificationManager) ctx.getSystemService(ctx.NOTIFICATION_SERVICE);
            mNotifyMgr.notify(InboxMessageHelper.ID_NOTIFICATION, notification);
            markMessageReaded(nextInboxMessage.getMessageId());
            markActiveMessage(nextInboxMessage.getMessageId());
            markOtherMessageInActive(nextInboxMessage.getMessageId());
        }
        myRealm.close();

    }

    /**
     * Turns a data message into a new unread row. The id is taken before insertion, and images are
     * downloaded synchronously on the calling thread. The remote URLs are always stored. A local
     * path is recorded only when the download decoded into a bitmap.
     */
    public void setData(RemoteMessage remoteMessage) {
        if (remoteMessage == null || remoteMessage.getData() == null) {
            return;
        }

        int messageId = getMaxMessagesID();

        String message = remoteMessage.getData().get("message");
        String title = remoteMessage.getData().get("title");
        String type = remoteMessage.getData().get("type");
        String imageUri = null;
        String image = remoteMessage.getData().get("image");
        if (!TextUtils.isEmpty(image)) {
            Bitmap bmpImage = getBitmapfromUrl(image, "IMAGE_" + messageId);
            if (bmpImage != null) {
                // The path repeats the name getBitmapfromUrl wrote. Example: id 8 gives
                // IMAGE_8.png in the image folder, and the logo below gives LOGO_8.png.
                imageUri = Define.getLocationOfImageFolder() + "/" + "IMAGE_" + messageId + ".png";
            }
        }

        boolean action = false;
        String strAction = remoteMessage.getData().get("action");
        if (!TextUtils.isEmpty(strAction)) {
            // Only the text "true", in any case, enables the action layout. Values such as "1" or
            // "yes" leave it false.
            action = strAction.equalsIgnoreCase("true");
        }
        String logoUri = null;
        String logo = remoteMessage.getData().get("logo");
        if (!TextUtils.isEmpty(logo)) {
            Bitmap bmpImage = getBitmapfromUrl(logo, "LOGO_" + messageId);
            if (bmpImage != null) {
                logoUri = Define.getLocationOfImageFolder() + "/" + "LOGO_" + messageId + ".png";
            }
        }

        String footer = remoteMessage.getData().get("footer");
        String htmlUri = remoteMessage.getData().get("htmlUri");
        String htmlContent = remoteMessage.getData().get("htmlContent");
        // New rows start unread, unsynced (syncTS 0) and with an empty read time. The platform
        // value is always "1".
        int status = 0;
        String platform = "1";
        String notificationSource = remoteMessage.getData().get("notificationSource");
        String notificationId = remoteMessage.getData().get("notificationId");
        String receivedTS = DateUtils.getCurrentDateTime();
        String readTS = "";
        int syncTS = 0;

        boolean isImportant = false;
        String isImportantVal = remoteMessage.getData().get("isImportant");
        // Uses the project's own TextUtils here; the value counts as important only when it equals
        // "True", ignoring case.
        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(isImportantVal))
            isImportant = isImportantVal.equalsIgnoreCase("True");

        String qDescription = remoteMessage.getData().get("q_description");
        String qResponsetype = remoteMessage.getData().get("q_responsetype");
        String qResponseoption = remoteMessage.getData().get("q_responseoption");
        String qLength = remoteMessage.getData().get("q_length");
        String qRange = remoteMessage.getData().get("q_range");

        try {

            // createObject uses messageId as the primary key. If a row with that key already
            // exists, Realm throws; the catch below prints the exception and no row is added.
            Realm myRealm = Realm.getDefaultInstance();
            myRealm.beginTransaction();
            InboxMessage inboxMessage = myRealm.createObject(InboxMessage.class, messageId);
            inboxMessage.setMessage(message);
            inboxMessage.setTitle(title);
            inboxMessage.setType(type);
            inboxMessage.setImage(image);
            inboxMessage.setImageUri(imageUri);
            inboxMessage.setAction(action);
            inboxMessage.setLogo(logo);
            inboxMessage.setLogoUri(logoUri);
            inboxMessage.setFooter(footer);
            inboxMessage.setHtmlUri(htmlUri);
            inboxMessage.setHtmlContent(htmlContent);
            inboxMessage.setStatus(status);
            inboxMessage.setPlatform(platform);
            inboxMessage.setNotificationSource(notificationSource);
            inboxMessage.setNotificationId(notificationId);
            inboxMessage.setReceived_TS(receivedTS);
            inboxMessage.setSync_TS(syncTS);
            inboxMessage.setRead_TS(readTS);
            inboxMessage.setImportant(isImportant);
            inboxMessage.setqDescription(qDescription);
            inboxMessage.setqResponseType(qResponsetype);
            inboxMessage.setqResponseOption(qResponseoption);
            inboxMessage.setqLength(qLength);
            inboxMessage.setqRange(qRange);
            myRealm.commitTransaction();
            myRealm.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Builds the collapsed view with title, message and optional logo, then chooses the tap target
     * by message type. "html" opens htmlUri in a viewer and queues an upload job. "htmlContent"
     * broadcasts HTML_CONTENT with the notification id. Any other type broadcasts RES with
     * ID_NOTIFICATION in an extra keyed by the package name.
     */
    public RemoteViews getContentView(final InboxMessage inboxMessage) {
        RemoteViews view = new RemoteViews(ctx.getPackageName(), R.layout.notification_default_custom);
        view.setTextViewText(R.id.txtMessage, inboxMessage.getMessage());
        view.setTextViewText(R.id.txtHeader, inboxMessage.getTitle());

        Bitmap bitmap = null;
        // The cached logo file is tried first. If it cannot be decoded, the logo is downloaded
        // again, which also rewrites LOGO_<id>.png.
        if (!TextUtils.isEmpty(inboxMessage.getLogoUri())) {
            bitmap = getBitmapFromFile(inboxMessage.getLogoUri());
            if (bitmap == null) {
                bitmap = getBitmapfromUrl(inboxMessage.getLogo(), "LOGO_" + inboxMessage.getMessageId());
            }
            if (bitmap != null)
                view.setImageViewBitmap(R.id.imgLogo, bitmap);
        }

        // Compared ignoring case, as createMainIntent does, so both views agree on which messages
        // open a browser.
        if ("html".equalsIgnoreCase(inboxMessage.getType())) {
            // The job is queued on a new thread each time this view is built for an html message,
            // not when it is tapped.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    sendFCMMessageToserver(String.valueOf(inboxMessage.getMessageId()), ctx);
                }
            });
            thread.start();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(inboxMessage.getHtmlUri()));
            // PendingIntents here all use request code 0 and match on action, data and component
            // but not extras. FLAG_CANCEL_CURRENT cancels any earlier matching one and makes a new
            // one.
            PendingIntent intentRes = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            view.setOnClickPendingIntent(R.id.container, intentRes);
            view.setOnClickPendingIntent(R.id.llcontainer, intentRes);
        } else if ("htmlContent".equalsIgnoreCase(inboxMessage.getType())) {
            Intent intent = new Intent(ctx, MyFirebaseMessagingService.InboxMessageActionListener.class);
            intent.setAction("com.smollanloud.HTML_CONTENT");
            intent.putExtra("NOTIFICATION_ID", inboxMessage.getNotificationId());
            PendingIntent intentHtmlContent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // With request code 0 and FLAG_UPDATE_CURRENT, a later HTML_CONTENT PendingIntent
                // overwrites the NOTIFICATION_ID extra of the earlier one, so the shared intent
                // carries the latest notification id.
                intentHtmlContent = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                intentHtmlContent = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }

            view.setOnClickPendingIntent(R.id.container, intentHtmlContent);
            view.setOnClickPendingIntent(R.id.llcontainer, intentHtmlContent);
        } else {
            Intent intentRes = new Intent(ctx, MyFirebaseMessagingService.InboxMessageActionListener.class);
            intentRes.setAction("com.smollanloud.RES");
            intentRes.putExtra(ctx.getPackageName(), InboxMessageHelper.ID_NOTIFICATION);
            PendingIntent pendingIntentRes = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Without FLAG_UPDATE_CURRENT, an existing matching RES PendingIntent is returned
                // with its earlier extras unchanged.
                pendingIntentRes = PendingIntent.getBroadcast(ctx, 0, intentRes, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntentRes = PendingIntent.getBroadcast(ctx, 0, intentRes, PendingIntent.FLAG_IMMUTABLE);
            }
            view.setOnClickPendingIntent(R.id.container, pendingIntentRes);
            view.setOnClickPendingIntent(R.id.llcontainer, pendingIntentRes);
        }
        return view;
    }

    /**
     * Hands an upload job to the application's job manager. The job carries only the message id
     * under the master name SMInboxMessage; the other builder fields are blank or -1.
     */
    private static void sendFCMMessageToserver(String message_id, Context ctx) {
        MyApplication.getJobManager()
                .add(new SMUploadDataQueueJob.Builder(ctx)
                        .setMaster("SMInboxMessage").setmProjectId(-1).setmStoreCode("").setStatProject("").setUserName("").setmTask2("").setmTaskId("").setmUserAccountId("").setMessageId(message_id).create()
                );
    }

    /**
     * Returns a detached copy of the last row in the unread results, so it stays usable after the
     * Realm is closed. The results must not be empty, because last() throws on an empty list.
     */
    public InboxMessage getFirstUnreadMessage() {
        Realm myRealm = Realm.getDefaultInstance();
        RealmResults<InboxMessage> inboxMessages = myRealm.where(InboxMessage.class).equalTo("status", 0).findAll();
        InboxMessage inboxMessage = myRealm.copyFromRealm(inboxMessages.last());
        myRealm.close();
        return inboxMessage;
    }

    /**
     * Returns a detached copy of the last active row. As above, it throws when no row is active.
     */
    public InboxMessage getActiveMessage() {
        Realm myRealm = Realm.getDefaultInstance();
        RealmResults<InboxMessage> inboxMessages = myRealm.where(InboxMessage.class).equalTo("active", 1).findAll();
        InboxMessage inboxMessage = myRealm.copyFromRealm(inboxMessages.last());
        myRealm.close();
        return inboxMessage;
    }

    /**
     * Builds the notification for one message. The body opens MessageDetailActivity with the
     * message id. Swiping it away broadcasts NOTIFICATION_CLEAR. The collapsed view comes from
     * getContentView, and the expanded view is added only when getExpandedView returns one.
     */
    public Notification buildNotification(InboxMessage inboxMessage) {

        Intent inboxIntent = new Intent(ctx, MessageDetailActivity.class);
        inboxIntent.putExtra(InboxMessageHelper.INBOX_MESSAGE_ID, inboxMessage.getMessageId());
        inboxIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(ctx);
        stackBuilder.addParentStack(MessageDetailActivity.class);
        stackBuilder.addNextIntent(inboxIntent);
        // Because request code 0 and FLAG_UPDATE_CURRENT are used, each call rewrites the message
        // id extra in the one shared PendingIntent.
        PendingIntent intent = createPendingIntentForMessage(inboxIntent);
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(ctx, InboxMessageHelper.CHANNEL_ID)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_launcher_new))
                        .setContentTitle(inboxMessage.getTitle())
                        .setContentText(inboxMessage.getMessage())
                        .setAutoCancel(true)
                        .setContentIntent(intent)
                        .setTicker("Eldatec");
        builder.setDeleteIntent(createDeleteIntent());

        // The collapsed custom view is always set. The expanded view exists only for "text" and
        // "image" types.
        builder.setCustomContentView(getContentView(inboxMessage));
        RemoteViews remoteViews = getExpandedView(intent, inboxMessage);
        if (remoteViews != null) {
            builder.setCustomBigContentView(remoteViews);
            // The response button in the expanded layout opens the message detail screen, the same
            // as tapping the body.
            remoteViews.setOnClickPendingIntent(R.id.btnres, intent);
        }
        PendingIntent intentMain = createMainIntent(inboxMessage);
        if (remoteViews != null) {
            // These calls come after getExpandedView's own container handlers. RemoteViews applies
            // its actions in order, so these later ones take effect for both container ids.
            remoteViews.setOnClickPendingIntent(R.id.container, intentMain);
            remoteViews.setOnClickPendingIntent(R.id.llcontainer, intentMain);
        }

        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        return notification;
    }

    /**
     * Wraps the detail Intent in an activity PendingIntent with request code 0.
     * FLAG_UPDATE_CURRENT refreshes the extras of any existing match.
     */
    private PendingIntent createPendingIntentForMessage(Intent inboxIntent) {
        PendingIntent intent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intent = PendingIntent.getActivity(ctx, 0, inboxIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            intent = PendingIntent.getActivity(ctx, 0, inboxIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        return intent;
    }

    /**
     * Broadcast sent when the user dismisses the notification. On S and above, FLAG_UPDATE_CURRENT
     * refreshes an existing match.
     */
    private PendingIntent createDeleteIntent() {
        Intent intentDelete = new Intent(ctx, MyFirebaseMessagingService.InboxMessageActionListener.class);
        intentDelete.setAction("com.smollanloud.NOTIFICATION_CLEAR");
        PendingIntent pendingIntentDelete = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentDelete = PendingIntent.getBroadcast(ctx, 0, intentDelete, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntentDelete = PendingIntent.getBroadcast(ctx, 0, intentDelete, PendingIntent.FLAG_IMMUTABLE);
        }
        return pendingIntentDelete;

    }

    /**
     * Returns the target for the expanded view's containers. "html" messages open htmlUri in a
     * viewer; all others broadcast RES with no extras. That RES intent matches the ones built in
     * getContentView and getExpandedView. On S and above, FLAG_UPDATE_CURRENT therefore replaces
     * that shared PendingIntent's extras with this intent's empty set.
     */
    private PendingIntent createMainIntent(InboxMessage inboxMessage) {
        PendingIntent intent = null;
        if ("html".equalsIgnoreCase(inboxMessage.getType())) {
            Intent inboxIntent = new Intent(Intent.ACTION_VIEW);
            inboxIntent.setData(Uri.parse(inboxMessage.getHtmlUri()));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                intent = PendingIntent.getActivity(ctx, 0, inboxIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                intent = PendingIntent.getActivity(ctx, 0, inboxIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }

        } else {
            Intent inboxIntent = new Intent(ctx, MyFirebaseMessagingService.InboxMessageActionListener.class);
            inboxIntent.setAction("com.smollanloud.RES");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                intent = PendingIntent.getBroadcast(ctx, 0, inboxIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                intent = PendingIntent.getBroadcast(ctx, 0, inboxIntent, PendingIntent.FLAG_IMMUTABLE);
            }
        }
        return intent;
    }

    /**
     * Returns the expanded view, or null when there is none. A null type gives null. "text" picks
     * a layout by the action flag. "image" also loads the picture into imageView1. "html" and any
     * other type, such as "video", give null. A built view is filled with texts and logo, and
     * action layouts get next, previous and response buttons.
     */
    public RemoteViews getExpandedView(PendingIntent intent, InboxMessage inboxMessage) {
        RemoteViews view = null;
        if (inboxMessage.getType() == null)
            return null;

        // A switch on a String compares with equals, so "Text" in another case matches nothing and
        // yields no expanded view.
        switch (inboxMessage.getType()) {
            case "text":
                if (inboxMessage.getAction()) {
                    view = new RemoteViews(ctx.getPackageName(), R.layout.notification_text_custom_action);
                } else {
                    view = new RemoteViews(ctx.getPackageName(), R.layout.notification_text_custom);
                }
                break;
            case "image":
                Bitmap bitmap = null;
                if (!TextUtils.isEmpty(inboxMessage.getImage())) {
                    // A missing or undecodable cached file gives null, which triggers a fresh
                    // download that rewrites IMAGE_<id>.png.
                    bitmap = getBitmapFromFile(inboxMessage.getImageUri());
                    if (bitmap == null) {
                        bitmap = getBitmapfromUrl(inboxMessage.getImage(), "IMAGE_" + inboxMessage.getMessageId());
                    }
                }


                if (inboxMessage.getAction()) {
                    view = new RemoteViews(ctx.getPackageName(), R.layout.notification_image_custom_action);
                    if (bitmap != null) {
                        view.setImageViewBitmap(R.id.imageView1, bitmap);
                    }
                } else {
                    view = new RemoteViews(ctx.getPackageName(), R.layout.notification_image_custom);
                    if (bitmap != null) {
                        view.setImageViewBitmap(R.id.imageView1, bitmap);
                    }
                }
                break;
            case "html":
                // no expanded view for html messages
                break;

        }


        if (view == null) {
            return view;
        }

        view.setTextViewText(R.id.txtMessage, inboxMessage.getMessage());
        view.setTextViewText(R.id.txtHeader, inboxMessage.getTitle());
        view.setTextViewText(R.id.txtFooter, inboxMessage.getFooter());

        Bitmap bitmapLogo = null;

        // Here the logo URL decides whether to load a logo. getContentView decides by the cached
        // path instead.
        if (TextUtils.isEmpty(inboxMessage.getLogo())) {
            bitmapLogo = null;
        } else {
            bitmapLogo = getBitmapFromFile(inboxMessage.getLogoUri());
            if (bitmapLogo == null) {
                bitmapLogo = getBitmapfromUrl(inboxMessage.getLogo(), "LOGO_" + inboxMessage.getMessageId());
            }
        }

        if (bitmapLogo != null) {
            view.setImageViewBitmap(R.id.imgLogo, bitmapLogo);
        }

        // Only action layouts carry the navigation buttons. All three broadcasts go to the same
        // receiver and differ only by action.
        if (inboxMessage.getAction()) {

            Intent intent1 = new Intent(ctx, MyFirebaseMessagingService.InboxMessageActionListener.class);
            intent1.setAction("com.smollanloud.NEXT");
            PendingIntent pendingIntent1 = PendingIntent.getBroadcast(ctx, 0, intent1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            view.setOnClickPendingIntent(R.id.btnnext, pendingIntent1);

            Intent intent2 = new Intent(ctx, MyFirebaseMessagingService.InboxMessageActionListener.class);
            intent2.setAction("com.smollanloud.PREV");
            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(ctx, 0, intent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            view.setOnClickPendingIntent(R.id.btnprev, pendingIntent2);

            Intent intentRes = new Intent(ctx, MyFirebaseMessagingService.InboxMessageActionListener.class);
            intentRes.setAction("com.smollanloud.RES");
            // The extra key is the package name, and its value is the shared notification id.
            intentRes.putExtra(ctx.getPackageName(), InboxMessageHelper.ID_NOTIFICATION);
            PendingIntent pendingIntentRes = PendingIntent.getBroadcast(ctx, 0, intentRes, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            view.setOnClickPendingIntent(R.id.imageView1, pendingIntentRes);
            view.setOnClickPendingIntent(R.id.container, pendingIntentRes);
            view.setOnClickPendingIntent(R.id.llcontainer, pendingIntentRes);
        }

        return view;
    }

    /**
     * Downloads the URL, writes the stream to fileName.png in the image folder, and decodes that file.
     * Any failure, including opening or writing the file, is logged and gives null even if
     * decoding succeeded.
     */
    public Bitmap getBitmapfromUrl(String imageUrl, String fileName) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = null;
            InputStream myInput = input;
            FileOutputStream myOutput = null;
            try {
                File yourDir = new File(Define.getLocationOfImageFolder());
                // Example: fileName LOGO_8 gives <image folder>/LOGO_8.png. An existing file with
                // that name is overwritten.
                String outFileName = yourDir + "/" + fileName + ".png";
                myOutput = new FileOutputStream(outFileName);
                //transfer bytes from the input stream to the output file
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream. A zero-length read writes nothing and the loop
                // continues.
                while ((length = myInput.read(buffer, 0, buffer.length)) >= 0) {
                    myOutput.write(buffer, 0, length);
                }
                // Decodes the file just written, so the bitmap comes from the same bytes that
                // getBitmapFromFile reads later. If the file is not a decodable image, the result
                // is null.
                myBitmap = BitmapFactory.decodeFile(outFileName);
            } finally {
                //Close the streams
                //do this in a finally so that if an exception is thrown
                //during the above, we don't leave the streams open
                try {
                    if (myOutput != null) {
                        myOutput.close();
                    }
                } finally {
                    // The nested finally closes the network stream even when closing the file
                    // stream throws.
                    myInput.close();
                }

            }

            return myBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Bitmap getBitmapFromFile(String path) {
        // Returns null when the file is missing or cannot be decoded, which callers use as the
        // signal to download again.
        return BitmapFactory.decodeFile(path);
    }


    /**
     * Opens PlexiceActivity with the "notidetails" extra. REORDER_TO_FRONT reuses an existing
     * instance, and NEW_TASK is required because ctx need not be an Activity. It then removes
     * every notification of the app, and before Android O also collapses the notification shade.
     * Finally it clears all active flags, so next and previous navigation restart from unread
     * rows.
     */
    public void NavigateTo() {
        Intent myIntent = new Intent(ctx, PlexiceActivity.class);
        myIntent.putExtra("notidetails", "notidetails");
        myIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(myIntent);
        NotificationManager mNotifyMgr =
                (NotificationManager) ctx.getSystemService(ctx.NOTIFICATION_SERVICE);
        mNotifyMgr.cancelAll();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            ctx.sendBroadcast(it);
        }
        markAllMessageInActive();
    }

    public void NavigateToHTMLContent(String htmlContent) {
        // Writes the HTML to a file named by the current time in the document folder, so each call
        // creates a new file.
        File file = FileUtils.writeToFile(Define.getLocationOfSMDOCFolder(), DateUtils.getCurrentDateTimeInsert() + ".html", htmlContent);
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under its configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(ctx, ctx.getApplicationContext().getPackageName() + ".provider", file);
        intent.setDataAndType(uri, "text/html");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read grant lets the viewer app open the content URI without storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


        ctx.startActivity(intent);
        NotificationManager mNotifyMgr =
                (NotificationManager) ctx.getSystemService(ctx.NOTIFICATION_SERVICE);

        mNotifyMgr.cancelAll();

        mNotifyMgr.cancel(InboxMessageHelper.ID_NOTIFICATION);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            ctx.sendBroadcast(it);
        }
        // As in NavigateTo, no message is left active once the notification is gone.
        markAllMessageInActive();
    }
}
