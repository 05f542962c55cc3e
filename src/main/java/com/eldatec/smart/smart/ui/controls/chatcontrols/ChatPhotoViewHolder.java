/*
 * Binds a chat row that shows a picture. onLayout stores the message, then applies card elevation,
 * a background colour chosen by the message type's ordinal, padding and gravity, and a one-time
 * slide-in animation. Last, it starts decoding the message's raw bytes off the main thread. The
 * image view is cleared before each decode, and the decoded bitmap comes back through setBitmap
 * only if the holder can still be reached. Every step reads the shared chatMessage field, so it
 * must be set first.
 */
package com.eldatec.smart.smart.ui.controls.chatcontrols;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.ChatMessage;

import java.lang.ref.WeakReference;

public class ChatPhotoViewHolder extends RecyclerView.ViewHolder {
    View row;
    ChatMessage chatMessage;
    CardView bubble;
    SimpleDraweeView imgview;
    LinearLayout rlContainer;

    public ChatPhotoViewHolder(View itemView) {
        super(itemView);
        this.row = itemView;
        bubble = row.findViewById(R.id.bubble);
        imgview = row.findViewById(R.id.imgview);
        rlContainer = row.findViewById(R.id.ll_selection);
    }

    /**
     * Order matters: setBackground, setAlignment and setAnimation all read chatMessage, so it is
     * stored before any of them run. The elevation is applied to the card as given.
     */
    public void onLayout(ChatMessage chatMessage, Context context, float elevation, int recColor, int sentColor) {
        this.chatMessage = chatMessage;
        bubble.setCardElevation(elevation);
        setBackground(this.chatMessage.type.ordinal(), context, recColor, sentColor);
        setAlignment();
        setAnimation(context);
        setImage();
    }

    private void setImage() {
        // Clearing first keeps a recycled row from showing the previous message's picture while
        // the new bytes decode.
        imgview.setImageBitmap(null);
        new AsyncBitmapWorkerTask(this).execute(chatMessage.bitmapBytes);
    }

    public void setBitmap(Bitmap bitmap) {
        imgview.setImageBitmap(bitmap);
    }

    /**
     * Decodes a byte array into a Bitmap on a background thread and delivers the result on the
     * main thread in onPostExecute. It holds the holder only weakly.
     */
    private class AsyncBitmapWorkerTask extends AsyncTask<byte[], Void, Bitmap> {
        private final WeakReference<ChatPhotoViewHolder> imageViewReference;
        private byte[] data = null;

        public AsyncBitmapWorkerTask(ChatPhotoViewHolder imageView) {
            // Use a WeakReference to ensure the holder can be garbage collected
            imageViewReference = new WeakReference<ChatPhotoViewHolder>(imageView);
        }

        // Decode image in background.
        @Override
        protected Bitmap doInBackground(byte[]... params) {
            Log.d("IMAGE", "Image Path is : " + params[0]);
            this.data = params[0];

            Bitmap bmp = null;
            BitmapFactory.Options bfo = new BitmapFactory.Options();
            bfo.inPurgeable = true;
            try {
                // decodeByteArray returns null when the bytes are not a decodable image. A null
                // array throws here instead, and the catch turns that into a null result as well.
                bmp = BitmapFactory.decodeByteArray(data, 0, data.length, bfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bmp;
        }

        // Once complete, see if the holder is still around and set bitmap.
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null bitmap leaves the image view as setImage cleared it, empty, rather than
            // overwriting it.
            if (imageViewReference != null && bitmap != null) {
                final ChatPhotoViewHolder imagePhotoHolder = imageViewReference.get();
                if (imagePhotoHolder != null) {
                    imagePhotoHolder.setBitmap(bitmap);
                }
            }
        }
    }

    private void setAnimation(Context context) {
        // Runs at most once per message: the flag is kept on the message, not on the holder, so
        // rebinding an already animated message, for example after scrolling back, plays nothing.
        if(!chatMessage.isAnimated) {
            // Captured in a final local so the flag lands on the message that started the
            // animation, even if this holder is rebound to another message before the animation
            // ends.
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

    public void setMessage(ChatMessage chatMessage){
        this.chatMessage = chatMessage;
    }

    /**
     * Ordinal 0 gets left padding 72 and right padding 16, in pixels as setPadding takes them,
     * with the container filling horizontally. Every other type gets 16 and 72 with right gravity.
     */
    public void setAlignment(){
        if (chatMessage.type.ordinal() == 0) {
            rlContainer.setGravity(Gravity.FILL_HORIZONTAL);
            row.setPadding(72, 0, 16, 0);
        } else {
            rlContainer.setGravity(Gravity.RIGHT);
            row.setPadding(16, 0, 72, 0);
        }
    }

    /**
     * Ordinal 0 maps to sentColor and 1 to recColor. Any other ordinal falls back to the light
     * card background colour from resources.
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


}
