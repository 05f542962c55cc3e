/*
 * Shows inbox messages on the home screen as a short list of at most two rows. setNotifications
 * supplies Realm query results, onBindViewHolder fills each row with the title, text and a
 * reformatted receipt time, and bind wires clicks. A click reads the message id stored in the
 * clicked view's tag and opens the message detail screen.
 */
package com.eldatec.smart.recyclerview;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.inbox.list.MessageDetailActivity;
import com.eldatec.smart.inbox.models.InboxMessage;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;

import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.Date;

public class NotificationsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be set through setNotifications before the RecyclerView asks for a count or binds a
     * row, because both read this field directly.
     */
    RealmResults<InboxMessage> saveBatches;

    public NotificationsRecyclerViewAdapter() {
    }

    /**
     * Only swaps the reference. Nothing here asks the RecyclerView to redraw.
     */
    public void setNotifications(RealmResults<InboxMessage> saveBatches){

        this.saveBatches=saveBatches;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification_home, parent, false);
        return new ListItemViewHolder(view,this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItemViewHolder o = (ListItemViewHolder)holder;
        InboxMessage message=saveBatches.get(position);
        o.tvTitle.setText(message.getTitle());
        o.tvDescription.setText(message.getMessage());


        // Parses the stored receipt stamp in yyyy-MM-dd HH:mm:ss form. It is then reformatted as
        // day, short month name and year on one line and a 12-hour time with AM/PM on a second
        // line, because the pattern contains "\n".
        Date parsedDate = DateUtils.getParsedDateIntoPatternOf(message.getReceived_TS(),"yyyy-MM-dd HH:mm:ss");

        String formatedDate = DateUtils.getFormatedDateIntoPatternOf(parsedDate, "dd MMM yyyy \nhh:mm a");

        // An empty formatted result is written as an empty string, so the date view never keeps
        // text from a recycled row.
        o.tvDate.setText(TextUtils.isEmpty(formatedDate) ? "" : formatedDate) ;

        o.bind(message);


    }

    @Override
    public int getItemCount() {
        // Caps the list at two rows. With five messages the RecyclerView sees 2 and binds
        // positions 0 and 1. With none it sees 0.
        return Math.min(saveBatches.size(),2);
    }

    private static class ListItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        /**
         * Weak, so the holder does not keep the adapter from being garbage-collected.
         */
        private final WeakReference<NotificationsRecyclerViewAdapter> mFrag;
        private final AppCompatTextView tvTitle,tvDescription,tvDate;
        private final LinearLayout llMsgContainer;
        private final ImageView ivImp;

        public ListItemViewHolder(View itemView,NotificationsRecyclerViewAdapter adapter) {
            super(itemView);

            this.mFrag = new WeakReference<>(adapter);
            this.tvTitle = (AppCompatTextView) itemView.findViewById(R.id.tvtitle);
            this.tvDescription = (AppCompatTextView) itemView.findViewById(R.id.tvdescription);
            this.tvDate = (AppCompatTextView) itemView.findViewById(R.id.tvdate);
            this.ivImp=(ImageView) itemView.findViewById(R.id.iv_imp);
            llMsgContainer = (LinearLayout) itemView.findViewById(R.id.msg_container);

        }

        public void bind(InboxMessage model){
            // Both branches set visibility because holders are recycled. Without the GONE branch,
            // an important flag from an earlier message would stay shown.
            if(model.isImportant()){
                ivImp.setVisibility(View.VISIBLE);
            }else{
                ivImp.setVisibility(View.GONE);
            }


            // The message id is stored as a string tag on all three clickable views, so onClick
            // can recover it from whichever view was tapped.
            llMsgContainer.setTag(String.valueOf(model.getMessageId()));
            tvTitle.setTag(String.valueOf(model.getMessageId()));
            tvDescription.setTag(String.valueOf(model.getMessageId()));

            llMsgContainer.setOnClickListener(this);
            tvTitle.setOnClickListener(this);
            tvDescription.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            Intent i=new Intent(view.getContext(), MessageDetailActivity.class);
            // Turns the tag back into an int for the "INBOX_MESSAGE_ID" extra. This relies on bind
            // having set the tag to the id's decimal text.
            i.putExtra("INBOX_MESSAGE_ID",Integer.parseInt(view.getTag().toString()));
            view.getContext().startActivity(i);
        }
    }
}
