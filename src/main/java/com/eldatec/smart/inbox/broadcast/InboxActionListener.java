/*
 * Receives broadcasts and dispatches on the intent action, compared without regard to case, to
 * InboxMessageHelper. The actions step to the next or previous message notification, show the
 * first unread message when none is active, mark all messages inactive, or navigate. An action
 * matching none of the five strings does nothing.
 */
package com.eldatec.smart.inbox.broadcast;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.eldatec.smart.inbox.helper.InboxMessageHelper;
import com.eldatec.smart.inbox.models.InboxMessage;

public class InboxActionListener extends BroadcastReceiver {
    InboxMessageHelper notificationUtil;

    @Override
    public void onReceive(Context context, Intent intent) {

        // A helper is fetched on every broadcast and kept in the field; the count and
        // mark-inactive calls below are static and do not use it.
        notificationUtil = InboxMessageHelper.getInstance(context);

        if (intent.getAction().equalsIgnoreCase("com.smollanloud.NEXT")) {
            Log.d("switchButtonListener", "NEXT...");
            notificationUtil.notifyNextMessage();


        } else if (intent.getAction().equalsIgnoreCase("com.smollanloud.PREV")) {
            Log.d("switchButtonListener", "PREV...");
           notificationUtil.notifyPrevMessage();


        } else if (intent.getAction().equalsIgnoreCase("com.smollanloud.NOTIFICATION_LISTENER")) {

            int activeMessagesCount = InboxMessageHelper.getNumberOfMessagesActive();
            // A notification is built only when the active count is zero or less. With a count of
            // 2, for example, this branch does nothing.
            if (activeMessagesCount <= 0) {

                InboxMessage firstUnreadMessage = notificationUtil.getFirstUnreadMessage();
                Notification mNotification = notificationUtil.buildNotification(firstUnreadMessage);
                notificationUtil.notifyMessage(mNotification, firstUnreadMessage);
            }


        } else if(intent.getAction().equalsIgnoreCase("com.smollanloud.NOTIFICATION_CLEAR")){

            // Static call that marks every message inactive; the helper instance is not needed
            // here.
            InboxMessageHelper.markAllMessageInActive();

        }
        else if(intent.getAction().equalsIgnoreCase("com.smollanloud.RES")){

            // Delegates navigation entirely to the helper instance fetched above.
            notificationUtil.NavigateTo();

        }
    }
}
