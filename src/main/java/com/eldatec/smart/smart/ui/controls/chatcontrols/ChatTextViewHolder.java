/*
 * Binds one chat message into a row that shows its text and timestamp, plus an input field and an
 * enter button for replying. onLayout must run first: it stores the position, message and listener
 * that the color getters and the click handler read, then sets colors, text, enabled state and
 * input type. Pressing the button copies the field's text into the message's response and hands
 * the message, position and text to the listener.
 */
package com.eldatec.smart.smart.ui.controls.chatcontrols;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.ChatMessage;
import com.eldatec.smart.smart.ui.interfaces.ChatContractListener;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.fab.FloatingActionButton;
import com.eldatec.smart.ui.fab.FloatingActionsMenu;

public class ChatTextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView timestampTextView;
    TextView messageTextView;
    private EditText edtChat;
    FloatingActionButton floatingActionButton;
    boolean isNumber = false;
    private CardView bubble;
    private int pos;
    private Context context;
    private ChatContractListener listener;
    private ChatMessage chatMessage;
    private FloatingActionsMenu.OnFloatingActionsMenuUpdateListener mListener;

    /**
     * Looks up the row's child views once; the holder is then rebound through onLayout for each
     * message it shows.
     */
    public ChatTextViewHolder(View itemView){
        super(itemView);
        bubble = itemView.findViewById(R.id.bubble);
        edtChat = itemView.findViewById(R.id.edt_chat);
        floatingActionButton = itemView.findViewById(R.id.btn_enter);
        if (messageTextView == null)
            messageTextView = itemView.findViewById(R.id.message_text_view);
        if (timestampTextView == null)
            timestampTextView = itemView.findViewById(R.id.timestamp_text_view);
        if (bubble == null)
            bubble = itemView.findViewById(R.id.bubble);
    }

    public void onLayout(int pos, ChatMessage chatMessage, Context context, ChatContractListener listener, boolean shouldBeNumber){
        this.pos=pos;
        this.context = context;
        this.chatMessage = chatMessage;
        this.listener = listener;
        this.isNumber = shouldBeNumber;
        getTimestampTextView(context).setText(chatMessage.getFormattedTime());
        getMessageTextView(context).setText(chatMessage.message);
        // Both branches set visibility and enabled state because a recycled holder may still carry
        // the state of a previously bound message. An answered message hides the button and locks
        // the field.
        if(chatMessage.isAnswered){
            floatingActionButton.setVisibility(View.GONE);
            edtChat.setEnabled(false);
        } else {
            floatingActionButton.setVisibility(View.VISIBLE);
            edtChat.setEnabled(true);
        }
        // Numeric questions get a digits-only keyboard; all others get multi-line text input.
        if (isNumber)
            edtChat.setInputType(InputType.TYPE_CLASS_NUMBER);
        else
            edtChat.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        floatingActionButton.setOnClickListener(this);
    }

    /**
     * Colors the timestamp by message type and returns the view so onLayout can set its text.
     * Ordinal 1 uses the received color and any other type uses the sent color. It reads
     * chatMessage, so onLayout must have stored one first.
     */
    public TextView getTimestampTextView(Context context) {
        if (chatMessage.type.ordinal() == 1)
            timestampTextView.setTextColor(ContextCompat.getColor(context, R.color.message_time_received_text_color));
        else
            timestampTextView.setTextColor(ContextCompat.getColor(context, R.color.message_time_sent_text_color));
        return timestampTextView;
    }

    public TextView getMessageTextView(Context context) {
        if (chatMessage.type.ordinal() == 1)
            messageTextView.setTextColor(ContextCompat.getColor(context, R.color.message_received_text_color));
        else
            messageTextView.setTextColor(ContextCompat.getColor(context, R.color.message_sent_text_color));
        return messageTextView;
    }

    @Override
    public void onClick(View v) {
        // An empty field leaves the response as an empty string rather than null. The listener
        // receives the same string that is written into the message.
        String responseAnswer = "";
        if(!TextUtils.isEmpty(edtChat.getText().toString())){
            responseAnswer = edtChat.getText().toString();
        }
        chatMessage.response = responseAnswer;
        listener.onTextButton(chatMessage, pos, responseAnswer);
    }


}
