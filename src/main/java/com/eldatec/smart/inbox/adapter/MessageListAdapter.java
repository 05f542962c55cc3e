/*
 * Binds inbox messages from Realm query results to RecyclerView rows, showing the title, a
 * reformatted receive time, a one-line preview, and a status tint and icon. Each row has a view
 * button and a delete button. Viewing a message whose read timestamp is empty first writes the
 * current time to Realm and queues an upload of the message id; it then opens the detail screen
 * and finishes the current one. Deleting asks for confirmation, removes the message and restarts
 * the list screen. Both paths cast the constructor's context to Activity.
 */
package com.eldatec.smart.inbox.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.MyApplication;
import com.eldatec.smart.R;
import com.eldatec.smart.inbox.helper.InboxMessageHelper;
import com.eldatec.smart.inbox.list.MessageDetailActivity;
import com.eldatec.smart.inbox.list.MessageListActivity;
import com.eldatec.smart.inbox.models.InboxMessage;
import com.eldatec.smart.smart.data.remote.downloaders.SMUploadDataQueueJob;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.Date;

import io.realm.Realm;
import io.realm.RealmBasedRecyclerViewAdapter;
import io.realm.RealmResults;
import io.realm.RealmViewHolder;

public class MessageListAdapter extends RealmBasedRecyclerViewAdapter<InboxMessage, MessageListAdapter.AnswerListViewHolder> {

    private Context mContext;
    private android.app.Activity activity;

    /**
     * The two flags go straight to the Realm base adapter. The context is kept for colors,
     * drawables, dialogs and navigation, and it must be an Activity because the click handlers
     * cast it.
     */
    public MessageListAdapter(Context context, RealmResults<InboxMessage> realmResults, boolean automaticUpdate, boolean animateResults) {
        super(context, realmResults, automaticUpdate, animateResults);
        this.mContext = context;
    }

    @Override
    public AnswerListViewHolder onCreateRealmViewHolder(ViewGroup viewGroup, int i) {
        // inflater comes from the base adapter; attachToRoot is false because the RecyclerView
        // attaches the row itself.
        View v = inflater.inflate(R.layout.message_list_row, viewGroup, false);
        return new AnswerListViewHolder(v);
    }

    @Override
    public void onBindRealmViewHolder(AnswerListViewHolder answerListViewHolder, int position) {
        // The message is held in a final local so both click listeners below act on the row it was
        // bound to.
        final InboxMessage message = realmResults.get(position);
        answerListViewHolder.answerListProjectName.setText(message.getTitle());

        // Parses the stored "yyyy-MM-dd HH:mm:ss" text and reformats it as a 12-hour time with a
        // month abbreviation, so 14:07 shows as 02:07 PM.
        Date messageDate = DateUtils.getParsedDateIntoPatternOf(message.getReceived_TS(), "yyyy-MM-dd HH:mm:ss");
        String messageDateString = DateUtils.getFormatedDateIntoPatternOf(messageDate, "dd MMM yyyy hh:mm a");
        // Falls back to an empty label when TextUtils.isEmpty reports the formatted string empty.
        answerListViewHolder.messageDateTime.setText(TextUtils.isEmpty(messageDateString) ? "" : messageDateString);
        // Only "\n" is removed, so the preview has no line feeds; any "\r" characters stay.
        answerListViewHolder.answerListBatchCaptureDate.setText(message.getMessage().replace("\n", ""));
        int mMessageId = message.getMessageId();
        // Status 1 gets the success tint and read icon, and status 0 gets the busy tint and
        // another icon. Any other status leaves whatever tint and icon the recycled row last had.
        if (message.getStatus() == 1) {
            int colorCode = ContextCompat.getColor(mContext, R.color.colorSuccess);
            answerListViewHolder.messageStatus.setBackgroundTintList(ColorStateList.valueOf(colorCode));
            answerListViewHolder.messageStatusIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_message_read));
        } else if (message.getStatus() == 0) {
            int colorCode = ContextCompat.getColor(mContext, R.color.colorBusy);
            answerListViewHolder.messageStatus.setBackgroundTintList(ColorStateList.valueOf(colorCode));
            answerListViewHolder.messageStatusIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ico151));
        }

        Button mMessageViewButton = (Button) answerListViewHolder.itemView.findViewById(R.id.message_view_btn);
        // The id travels on the button's tag and is read back on click. Each bind resets the tag
        // and listener, so recycled rows point at their current message.
        mMessageViewButton.setTag(mMessageId);
        mMessageViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-null read timestamp that TextUtils.isEmpty reports as empty counts as
                // unread. A null timestamp skips both the local write and the upload.
                if (null != message.getRead_TS() && TextUtils.isEmpty(message.getRead_TS())) {
                    // executeTransaction commits before it returns, so the Realm instance opened
                    // here can be closed right after it.
                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {

                            message.setRead_TS(DateUtils.getCurrentDateTime());
                            realm.copyToRealmOrUpdate(message);
                        }
                    });
                    realm.close();
                    // The server update is queued only after the local read timestamp is stored.
                    updateReadStatus(mContext, message);

                }
                // The tag was set from an int at bind time, so toString and parseInt give back the
                // same id.
                int messageId = Integer.parseInt(v.getTag().toString());
                Intent intent = new Intent(v.getContext(), MessageDetailActivity.class);
                intent.putExtra("INBOX_MESSAGE_ID", messageId);
                // Opens the detail screen and then finishes the host screen, which requires
                // mContext to be an Activity.
                v.getContext().startActivity(intent);
                ((Activity) mContext).finish();
            }
        });


        Button mMessageDeleteButton = (Button) answerListViewHolder.itemView.findViewById(R.id.message_delete_btn);
        mMessageDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String dialogMsg = v.getContext().getResources().getString(R.string.delete_message);
                String okText = v.getContext().getResources().getString(R.string.ok_text);
                String cancel = v.getContext().getResources().getString(R.string.cancel);
                String title = v.getContext().getResources().getString(R.string.title_delete_batch);
                // The dialog uses the adapter's context, and setCancelable(false) means only the
                // two buttons close it.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

                builder.setTitle(title).setMessage(dialogMsg).setCancelable(false).setPositiveButton(okText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // After the delete, the list activity is started again with a
                                // notice extra and the current one is finished, so the list is
                                // rebuilt from scratch.
                                InboxMessageHelper.deleteMessageFromInbox(message.getMessageId());
                                Intent intent = new Intent(mContext, MessageListActivity.class);
                                intent.putExtra("INBOX_DELETE_MESSAGE", "Message has been deleted.");
                                mContext.startActivity(intent);
                                ((Activity) mContext).finish();

                            }
                        }).setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancel only dismisses the dialog and leaves the message untouched.
                        dialogInterface.cancel();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });

    }

    /**
     * Forwards only the message id, as a string; the context is used solely to build the job.
     */
    private void updateReadStatus(Context context, InboxMessage message) {

        sendFCMMessageToserver(String.valueOf(message.getMessageId()), context);

    }

    private static void sendFCMMessageToserver(String messageId, Context context) {

        // Hands an upload job to the application's job manager with master "SMInboxMessage",
        // project id -1 and empty strings for every other field. Only the message id carries data,
        // and the click handler does not send anything itself.
        MyApplication.getJobManager().add(new SMUploadDataQueueJob.Builder(context).setMaster("SMInboxMessage")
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


    public static class AnswerListViewHolder extends RealmViewHolder {
        CardView answerListCardView;
        TextView answerListProjectName;
        TextView messageDateTime;
        TextView answerListBatchCaptureDate;
        ImageView messageStatusIcon;
        TextView messageStatusText;
        LinearLayout messageStatus;
        RecyclerView answerListDetailRecyclerView;


        /**
         * Views are looked up once per inflated row, and each bind reuses these references.
         */
        AnswerListViewHolder(View inboxMessageView) {
            super(inboxMessageView);
            answerListCardView = (CardView) inboxMessageView.findViewById(R.id.batch_answer_list_recycler_view);
            answerListProjectName = (TextView) inboxMessageView.findViewById(R.id.message_title);
            messageDateTime = (TextView) inboxMessageView.findViewById(R.id.message_date_time);
            answerListBatchCaptureDate = (TextView) inboxMessageView.findViewById(R.id.message_details);
            messageStatusIcon = (ImageView) inboxMessageView.findViewById(R.id.message_icon);
            messageStatus = (LinearLayout) inboxMessageView.findViewById(R.id.message_status);
        }

    }

    private Drawable applyTint(Drawable drawable, int hex) {
        float[] matrix = new float[]{
                0, 0, 0, 0, (hex & 0xff0000) / 0xffff,
                0, 0, 0, 0, (hex & 0xff00) / 0xff,
                0, 0, 0, 0, (hex & 0xff),
                0, 0, 0, 1, 0
        };

        ColorFilter cf = new ColorMatrixColorFilter(matrix);
        drawable.setColorFilter(cf);
        return drawable;

    }
}
