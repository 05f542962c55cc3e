/*
 * Binds a chat label bubble that can't be tapped. It shows the message and its formatted time, the
 * given elevation, and a background picked from the two colours passed in, based on the type
 * ordinal. Its side alignment and padding also follow the type, and the slide-in animation runs
 * once per message. Unlike the camera bubble, it keeps no listener, timer or position. Both of its
 * text views use the received time colour for every type.
 */
package com.eldatec.smart.smart.ui.controls.chatcontrols;

import android.content.Context;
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

/**
 * Chat Label View Holder
 */

public class ChatLabelViewHolder extends RecyclerView.ViewHolder {

    View row;
    TextView messageTextView;
    TextView timestampTextView;
    ChatMessage chatMessage;
    CardView bubble;

    public ChatLabelViewHolder(View row) {
        super(row);
        this.row = row;
        bubble = row.findViewById(R.id.bubble);

        if (messageTextView == null) {
            messageTextView = this.row.findViewById(R.id.message_text_view);
        }
        if (timestampTextView == null) {
            timestampTextView = this.row.findViewById(R.id.timestamp_text_view);
        }
        if (bubble == null) {
            bubble = this.row.findViewById(R.id.bubble);
        }
    }

    /**
     * The message is stored first, because the getters, setBackground, setAlignment and
     * setAnimation all read it.
     */
    public void onLayout(ChatMessage chatMessage, Context context, float elevation, int clr, int clr1) {
        this.chatMessage = chatMessage;

        getMessageTextView(context).setText(this.chatMessage.message);
        getTimestampTextView(context).setText(this.chatMessage.getFormattedTime());
        bubble.setCardElevation(elevation);
        setBackground(this.chatMessage.type.ordinal(), context, clr, clr1);
        setAlignment();
        setAnimation(context);
    }

    /**
     * Plays only while isAnimated is false; the flag is set on the captured message at the end, so
     * a recycled row doesn't replay it.
     */
    private void setAnimation(Context context) {
        if (!chatMessage.isAnimated) {
            final ChatMessage animatedMessage = chatMessage;
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.push_left_in);
            row.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animation.cancel();
                    animatedMessage.isAnimated = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Both branches apply the received time colour, so the type ordinal does not change the text
     * colour.
     */
    public TextView getMessageTextView(Context context) {
        if (chatMessage.type.ordinal() == 1) {
            messageTextView.setTextColor(ContextCompat.getColor(context, R.color.message_time_received_text_color));
        } else {
            messageTextView.setTextColor(ContextCompat.getColor(context, R.color.message_time_received_text_color));
        }
        return messageTextView;
    }

    /**
     * As with the message text, every type gets the received time colour.
     */
    public TextView getTimestampTextView(Context context) {
        if (chatMessage.type.ordinal() == 1) {
            timestampTextView.setTextColor(ContextCompat.getColor(context, R.color.message_time_received_text_color));
        } else {
            timestampTextView.setTextColor(ContextCompat.getColor(context, R.color.message_time_received_text_color));
        }
        return timestampTextView;
    }


    /**
     * Ordinal 0 places the bubble at the end with 72 px left padding; other types place it at the
     * start with the wider padding on the right. Fresh FrameLayout params replace any earlier ones
     * on each bind.
     */
    public void setAlignment() {
        if (this.chatMessage.type.ordinal() == 0) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.END;
            bubble.setLayoutParams(params);
            row.setPadding(72, 0, 16, 0);
        } else {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.START;
            bubble.setLayoutParams(params);
            row.setPadding(16, 0, 72, 0);

        }
    }

    /**
     * Type 0 uses clr1 and type 1 uses clr. Any other ordinal, for example 3, gets the light card
     * background colour.
     */
    public void setBackground(int type, Context context, int clr, int clr1) {
        int defCard;

        defCard = ContextCompat.getColor(context, R.color.cardview_light_background);
        int cardCol = 0;
        switch (type) {
            case 0:
                defCard = clr1;
                cardCol = defCard;
                break;
            case 1:
                defCard = clr;
                cardCol = defCard;
                break;
            default:
                cardCol = defCard;
        }
        bubble.setCardBackgroundColor(cardCol);
    }
}
