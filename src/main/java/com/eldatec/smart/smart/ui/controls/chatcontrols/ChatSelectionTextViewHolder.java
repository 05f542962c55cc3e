/*
 * Binds one text option inside a selection question. It shows the option string and tags both the
 * row and the text view with it, so the parent adapter's click handler can read which option was
 * tapped.
 */
package com.eldatec.smart.smart.ui.controls.chatcontrols;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;

public class ChatSelectionTextViewHolder extends RecyclerView.ViewHolder {
    View row;
    CardView cardView;
    ImageView imageView;
    TextView textView;
    private String option;

    public ChatSelectionTextViewHolder(View chatItemLayout) {
        super(chatItemLayout);
        this.row = chatItemLayout;
        // Kept so the parent adapter can recolour this card when the row is tapped.
        cardView = this.row.findViewById(R.id.card_thumb_up);

        if(textView == null){
            textView = this.row.findViewById(R.id.selction_text);
        }
    }

    public void onLayout(String option, Context context, boolean isMultiple) {
        row.setTag(option);
        textView.setTag(option);

        this.option = option;
        textView.setText(option);

    }


}
