/*
 * Binds a chat row that shows a message's text and time with an animated dots indicator. onLayout
 * stores the position, message and listener, colours both text views by message type, styles and
 * aligns the card, and shows or hides the dots based on the message's response type. It then runs
 * a one-time slide-in and finally checks whether the text is the attendance-verification prompt.
 * If it is, it asks the listener to verify a photo for that message and position. The listener
 * must be stored before setTimer runs, because setTimer calls it.
 */
package com.eldatec.smart.smart.ui.controls.chatcontrols;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.ChatMessage;
import com.eldatec.smart.smart.ui.interfaces.ChatContractListener;
import com.eldatec.smart.ui.views.DotsTextView;

public class ChatProgressViewHolder extends RecyclerView.ViewHolder {
    TextView messageTextView, timestampTextView;
    View row;
    ChatMessage chatMessage;
    CardView bubble;
    DotsTextView progress;
    int pos;
    ChatContractListener onSelectionListener;

    /**
     * Fields are always null in a new holder, so each guarded lookup below runs once here.
     */
    public ChatProgressViewHolder(View chatItemLayout) {
        super(chatItemLayout);
        this.row = chatItemLayout;
        bubble = this.row.findViewById(R.id.bubble);
        if(messageTextView == null){
            messageTextView = this.row.findViewById(R.id.message_text_view);
        }
        if(timestampTextView == null){
            timestampTextView = this.row.findViewById(R.id.timestamp_text_view);
        }
        if(bubble == null){
            bubble = this.row.findViewById(R.id.bubble);
        }
        if(progress == null){
            progress = this.row.findViewById(R.id.view_progress);
        }
    }

    /**
     * pos is kept only so it can be passed back to onPhotoVerify; it is whatever position the
     * caller passes at bind time.
     */
    public void onLayout(int pos, ChatMessage chatMessage, Context context, float elevation, int recColor, int sentColor, ChatContractListener onSelectionListener) {
        this.pos = pos;
        this.chatMessage = chatMessage;
        this.onSelectionListener = onSelectionListener;
        getMessageTextView(context).setText(this.chatMessage.message);
        getTimestampTextView(context).setText(this.chatMessage.getFormattedTime());
        bubble.setCardElevation(elevation);
        setBackground(this.chatMessage.type.ordinal(), context, recColor, sentColor);
        setAlignment();
        setProgress();
        setAnimation(context);
        setTimer();
    }

    private void setTimer() {
        // Exact match that ignores case: "verifying your attendance..." matches, but the same
        // words without the trailing dots do not. The callback fires on each bind of such a
        // message, not once per message.
        if(chatMessage.message.equalsIgnoreCase("Verifying your attendance...")){
            onSelectionListener.onPhotoVerify(chatMessage, pos);
        }else {
            new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                }
            }.start();
        }
    }

    private void setAnimation(Context context) {
        // The isAnimated flag lives on the message, so only the first bind of a given message
        // slides in.
        if(!chatMessage.isAnimated) {
            final ChatMessage animatedMessage = chatMessage;
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.push_left_in);
            row.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}
                @Override
                public void onAnimationRepeat(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) {
                    animation.cancel();
                    animatedMessage.isAnimated = true;
                }
            });
        }
    }

    /**
     * Sets the colour on every call before returning the view, so callers always get a text view
     * coloured for the current message. Ordinal 1 uses the received colour; any other ordinal uses
     * the sent colour.
     */
    public TextView getMessageTextView(Context context){
        if(chatMessage.type.ordinal() == 1){
            // Received
            messageTextView.setTextColor(ContextCompat.getColor(context, R.color.message_received_text_color));
        }else{
            messageTextView.setTextColor(ContextCompat.getColor(context, R.color.message_sent_text_color));
        }
        return messageTextView;
    }

    /**
     * Follows the same ordinal rule as getMessageTextView, using the timestamp colour pair.
     */
    public TextView getTimestampTextView(Context context){
        if(chatMessage.type.ordinal() == 1){
            // Received
            timestampTextView.setTextColor(ContextCompat.getColor(context, R.color.message_time_received_text_color));
        }else{
            timestampTextView.setTextColor(ContextCompat.getColor(context, R.color.message_time_sent_text_color));
        }
        return timestampTextView;
    }

    /**
     * Each call builds fresh FrameLayout parameters, wrapping the width and matching the height,
     * and these replace whatever parameters the card had. Ordinal 0 pushes the card to the end and
     * puts the wider padding of 72 on the left. Other ordinals place it at the start and put the
     * 72 on the right.
     */
    public void setAlignment(){
        if (chatMessage.type.ordinal() == 0) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.END | Gravity.RIGHT;
            bubble.setLayoutParams(params);
            row.setPadding(72, 0, 16, 0);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.START | Gravity.LEFT;
            bubble.setLayoutParams(params);
            row.setPadding(16, 0, 72, 0);
        }
    }

    /**
     * Ordinal 0 maps to sentColor and 1 to recColor. Anything else uses the light card background
     * colour from resources.
     */
    public void setBackground(int type, Context context, int recColor, int sentColor){
        int color;
        switch(type){
            case 0:
                // Message Sent:
                color = sentColor;
                break;
            case 1:
                // Message Received
                color = recColor;
                break;
            default:
                color = ContextCompat.getColor(context, R.color.cardview_light_background);
        }
        bubble.setCardBackgroundColor(color);
    }


    /**
     * A responseType of 0 shows the dots. Any other value hides them with GONE, so they also take
     * no space in the layout.
     */
    public void setProgress(){
        if(chatMessage.responseType == 0){
            progress.setVisibility(View.VISIBLE);
        }else{
            progress.setVisibility(View.GONE);
        }
    }


}
