/*
 * Binds a chat bubble that asks the listener to open the camera three seconds after it is bound.
 * The message text and timestamp are coloured as received or sent, depending on the type ordinal.
 * The bubble colour comes from the two colours passed in, and the type also decides alignment and
 * padding. Dotted progress shows for responseType 8, and the slide-in animation runs once per
 * message. onLayout stores the message, position and listener first, since the getters,
 * setBackground and the timer callback all read them.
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

/**
 * Chat Camera Progress View Holder
 */

public class ChatCameraProgressViewHolder extends RecyclerView.ViewHolder {

    View row;
    ChatContractListener chatContractListener;
    TextView messageTextView;
    TextView timestampTextView;
    ChatMessage chatMessage;
    CardView bubble;
    DotsTextView progress;
    /**
     * Kept so the next bind can cancel a countdown that is still pending.
     */
    CountDownTimer cameraTimer;
    int pos = 0;

    public ChatCameraProgressViewHolder(View row) {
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

        if (progress == null) {
            progress = this.row.findViewById(R.id.view_progress);
        }
    }

    /**
     * Every bind starts a new camera timer, replacing any timer still pending on this holder.
     */
    public void onLayout(int pos, ChatMessage chatMessage, Context context, float elevation, int clr, int clr1, ChatContractListener chatContractListener) {
        // Stored before anything else, since every later step and the timer callback read these
        // fields.
        this.chatMessage = chatMessage;
        this.pos = pos;
        this.chatContractListener = chatContractListener;

        // The getters apply the colour for the message type before returning the view.
        getMessageTextView(context).setText(this.chatMessage.message);
        getTimestampTextView(context).setText(this.chatMessage.getFormattedTime());
        bubble.setCardElevation(elevation);
        setBackground(this.chatMessage.type.ordinal(), context, clr, clr1);
        setAlignment();
        setProgress();
        setAnimation(context);
        setTimer();
    }

    /**
     * The callback reads chatMessage and pos when it fires. A pending timer is cancelled when the
     * holder is rebound, so only the latest bind opens the camera.
     */
    private void setTimer() {
        if (cameraTimer != null) {
            cameraTimer.cancel();
        }
        // Opens the camera three seconds after the message is laid out
        cameraTimer = new CountDownTimer(3000, 1000) {

            // No per-tick work; only the finish at 3000 ms matters.
            public void onTick(long millisUntilFinished) {

            }

            // CountDownTimer delivers this on the thread that started it, which is the UI thread
            // when binding.
            public void onFinish() {
                chatContractListener.onCameraOpen(chatMessage, pos);
            }
        }.start();
    }

    /**
     * Plays only while isAnimated is false, and sets the flag on the captured message when the
     * animation ends, so rebinding doesn't replay it.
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
     * Ordinal 1 uses the received text colour; every other type uses the sent colour.
     */
    public TextView getMessageTextView(Context context) {
        if (chatMessage.type.ordinal() == 1) {
            messageTextView.setTextColor(ContextCompat.getColor(context, R.color.message_received_text_color));
        } else {
            messageTextView.setTextColor(ContextCompat.getColor(context, R.color.message_sent_text_color));
        }
        return messageTextView;
    }

    /**
     * Same rule as the message text, using the timestamp colours.
     */
    public TextView getTimestampTextView(Context context) {
        if (chatMessage.type.ordinal() == 1) {
            timestampTextView.setTextColor(ContextCompat.getColor(context, R.color.message_time_received_text_color));
        } else {
            timestampTextView.setTextColor(ContextCompat.getColor(context, R.color.message_time_sent_text_color));
        }
        return timestampTextView;
    }

    public CardView getChatBubble() {
        return bubble;
    }

    /**
     * Ordinal 0 puts the bubble at the end with 72 px padding on the left; other types put it at
     * the start with the wider padding on the right. The bubble's parent must be a FrameLayout for
     * these params to apply.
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
     * Type 0 takes clr1 and type 1 takes clr. Any other ordinal, for example 2, falls back to the
     * light card background colour.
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

    /**
     * Only responseType 8 shows the dots; every other value hides them, so a recycled row doesn't
     * keep them.
     */
    public void setProgress() {
        if (chatMessage.responseType == 8) {
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
        }
    }
}
