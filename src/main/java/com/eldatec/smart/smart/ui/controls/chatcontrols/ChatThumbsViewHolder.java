/*
 * Binds a chat message into a row that offers thumbs-up and thumbs-down choices as radio buttons.
 * onLayout stores the message and listener, applies colors and alignment from the message type,
 * and sets the text and timestamp. It then rebuilds the radio group and runs an entry animation
 * the first time a message is shown. The options are the stored response alone when one exists,
 * otherwise Yes and No. Clicking a button writes its tag into the message response and passes it
 * to the listener with position 0.
 */
package com.eldatec.smart.smart.ui.controls.chatcontrols;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.ChatMessage;
import com.eldatec.smart.smart.ui.interfaces.ChatContractListener;

public class ChatThumbsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    TextView timestampTextView;
    TextView messageTextView;
    ChatMessage chatMessage;
    ChatContractListener listener;
    private String[] responseArray;

    View row;
    LinearLayout llSelection;
    RadioGroup rg_attendance_option;
    CardView cardImage;
    CardView cardText;
    TextView txt;
    ImageButton image;
    LinearLayout layout_option;

    /**
     * Keeps the row so that alignment padding and the entry animation can be applied to the whole
     * item.
     */
    public ChatThumbsViewHolder(View row){
        super(row);
        this.row = row;
        if (messageTextView == null)
            messageTextView = itemView.findViewById(R.id.message_text_view);
        if (timestampTextView == null)
            timestampTextView = itemView.findViewById(R.id.timestamp_text_view);

        cardImage = row.findViewById(R.id.card_thumb_image);
        cardText = row.findViewById(R.id.card_thumb_text);
        txt = row.findViewById(R.id.txt);
        image = row.findViewById(R.id.img);
        llSelection = row.findViewById(R.id.ll_selection);
        layout_option = row.findViewById(R.id.layout_option);
        rg_attendance_option = row.findViewById(R.id.rg_attendance_option);
    }

    public void onLayout(ChatMessage chatMessage, Context context, float textSize, int sentTextHexColor, int receivedTextHexColor, ChatContractListener listener){
        this.chatMessage = chatMessage;
        this.listener = listener;
        setBackground(chatMessage.type.ordinal(), context, sentTextHexColor, receivedTextHexColor);
        setAlignment();
        getMessageTextView(context).setText(this.chatMessage.message);
        getTimestampTextView(context).setText(this.chatMessage.getFormattedTime());

        // The holder is recycled, so buttons from the previous bind are removed before new ones
        // are added; otherwise they would pile up.
        if(rg_attendance_option.getChildCount() > 0){
            rg_attendance_option.removeAllViews();
        }


        // An already answered message shows only its answer, so a response of "No" yields one
        // thumbs-down button. An unanswered message yields the Yes and No pair.
        if(chatMessage.response != null){
            cardText.setVisibility(View.GONE);
            cardImage.setVisibility(View.VISIBLE);
            responseArray = new String[1];
            responseArray[0] = chatMessage.response;
        }else{
            responseArray = new String[2];
            responseArray[0] = "Yes";
            responseArray[1] = "No";
            cardText.setVisibility(View.GONE);
            cardImage.setVisibility(View.VISIBLE);
            txt.setText(chatMessage.response);
        }

        // only the first two options get a button
        int count = 0;
        for (String str : responseArray) {
            count++;
            if (count > 2)
                continue;

            RadioButton radioButton = new RadioButton(context);
            String trimmed = str.trim();

            radioButton.setTag(str);


            // The test uses the untrimmed string, so " Yes" would get the thumbs-down drawable
            // even though its tag becomes "Yes".
            if (str.equalsIgnoreCase("Yes")) {
                radioButton.setButtonDrawable(R.drawable.thumbsup);
            } else {
                radioButton.setButtonDrawable(R.drawable.thumbsdown);
            }


            // Replaces the untrimmed tag set above, so onClick reports the trimmed text.
            radioButton.setTag(trimmed);
            radioButton.setOnClickListener(this);
            rg_attendance_option.addView(radioButton);
        }
        setAnimation(context);
    }

    public TextView getMessageTextView(Context context){
            if (chatMessage.type.ordinal() == 1)
                messageTextView.setTextColor(ContextCompat.getColor(context, R.color.message_received_text_color));
            else
                messageTextView.setTextColor(ContextCompat.getColor(context, R.color.message_sent_text_color));
            return messageTextView;
    }

    public TextView getTimestampTextView(Context context) {
        if(chatMessage.type.ordinal() == 1)
            timestampTextView.setTextColor(ContextCompat.getColor(context, R.color.message_time_received_text_color));
        else
            timestampTextView.setTextColor(ContextCompat.getColor(context, R.color.message_time_sent_text_color));
        return timestampTextView;
    }

    private void setAnimation(Context context) {
        // Runs only while the message's isAnimated flag is false. The flag is set when the
        // animation ends, so rebinding the same message later shows it without sliding it in
        // again.
        if (!chatMessage.isAnimated) {
            // Captured in a final local so the flag lands on the message that started animating,
            // even if the holder is rebound to another message before the animation ends.
            final ChatMessage animatedMessage = chatMessage;
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.push_left_in);
            row.startAnimation(anim);

            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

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
     * Only replaces the message read by the getters, the alignment and the click handler; the
     * views keep what the last onLayout put in them.
     */
    public void setMessage(ChatMessage message) {
        this.chatMessage = message;
    }

    public void setAlignment() {
        // Ordinal 0 fills the selection area horizontally and puts the wider padding on the left.
        // Any other type right-aligns it and moves the wider padding to the right. The padding
        // values are raw pixels.
        if (chatMessage.type.ordinal() == 0) {
            llSelection.setGravity(Gravity.FILL_HORIZONTAL);
            row.setPadding(72, 0, 16, 0);
        } else {
            llSelection.setGravity(Gravity.RIGHT);
            row.setPadding(16, 0, 72, 0);
        }
    }

    public void setBackground(int drawableIndex, Context context, int sentTextHexColor, int receivedTextHexColor) {
        if (drawableIndex == 1) {
            ContextCompat.getColor(context, R.color.cardview_light_background);
        } else {
            ContextCompat.getColor(context, R.color.cardview_light_background);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag holds the trimmed option text set in onLayout, so the response becomes "Yes",
        // "No" or the earlier stored answer.
        chatMessage.response = v.getTag().toString();
        listener.onTextButton(chatMessage, 0, chatMessage.response);
    }
}
