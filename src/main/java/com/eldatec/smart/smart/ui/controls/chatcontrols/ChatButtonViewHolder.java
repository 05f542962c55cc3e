/*
 * Binds a chat message shown as a tappable button. The button takes the message text, the card
 * takes the PrimaryColor style colour, and the message type's ordinal decides the alignment and
 * padding. A slide-in animation runs only once per message. onLayout stores the message, the
 * adapter position and the listener, and a tap hands the message and position back to that
 * listener.
 */
package com.eldatec.smart.smart.ui.controls.chatcontrols;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.ChatMessage;
import com.eldatec.smart.smart.ui.interfaces.ChatContractListener;
import com.eldatec.smart.ui.style.StyleInitializer;

/**
 * Chat Button View Holder
 */

public class ChatButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Button btn1;
    View row;
    ChatMessage chatMessage;
    CardView cardView;
    ChatContractListener chatContractListener;
    LinearLayout llSelection;
    /**
     * Adapter position captured at bind and passed back on tap.
     */
    private int pos;

    public ChatButtonViewHolder(View row) {
        super(row);
        this.row = row;

        btn1 = row.findViewById(R.id.btn1);
        cardView = row.findViewById(R.id.btn_bubble);
        llSelection = row.findViewById(R.id.ll_selection);
    }

    /**
     * Must run before any tap, because onClick reads the listener, message and position stored
     * here.
     */
    public void onLayout(int pos, ChatMessage chatMessage, Context context, float elevation, int clr, int clr1, ChatContractListener chatContractListener) {
        this.chatMessage = chatMessage;
        this.pos = pos;
        this.chatContractListener = chatContractListener;

        btn1.setText(chatMessage.message);
        btn1.setOnClickListener(this);

        setBackground(this.chatMessage.type.ordinal(), context, clr, clr1);
        setAlignment();
        setAnimation(context);
    }

    /**
     * Runs only while the message's isAnimated flag is false. The message is captured in a final
     * local, so the flag is set on the message that was animated even if the holder is rebound
     * before the animation ends.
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
     * Swaps the message without redrawing the views; later taps report this message.
     */
    public void setMessage(ChatMessage storedChatMessage) {
        this.chatMessage = storedChatMessage;
    }

    /**
     * Ordinal 0 fills the row horizontally with 72 px of padding on the left; any other type
     * aligns right with the wider padding on the right.
     */
    public void setAlignment() {

        if (this.chatMessage.type.ordinal() == 0) {
            llSelection.setGravity(Gravity.FILL_HORIZONTAL);
            row.setPadding(72, 0, 16, 0);
        } else {
            llSelection.setGravity(Gravity.RIGHT);
            row.setPadding(16, 0, 72, 0);
        }
    }

    /**
     * Colour comes only from the PrimaryColor style; Color.parseColor throws on a malformed value.
     */
    public void setBackground(int type, Context context, int clr, int clr1) {
        StyleInitializer inst = StyleInitializer.getInstance(context);
        int color = Color.parseColor(inst.getStyle("PrimaryColor"));
        cardView.setCardBackgroundColor(color);
    }

    @Override
    public void onClick(View v) {
        chatContractListener.onButtonClick(chatMessage, pos);
    }
}
