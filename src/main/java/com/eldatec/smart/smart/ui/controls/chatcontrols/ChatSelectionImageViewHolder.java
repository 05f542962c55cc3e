/*
 * Binds one icon option inside a selection question. The option string is set as the tag on both
 * the row and the image, so a shared click handler can read which option was tapped. The icon is a
 * green up thumb for "yes" in any letter case and a red down thumb for every other string.
 */
package com.eldatec.smart.smart.ui.controls.chatcontrols;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;

public class ChatSelectionImageViewHolder extends RecyclerView.ViewHolder {
    public View row;
    public ImageView imageView;
    private String option;
    public TextView textView;

    public ChatSelectionImageViewHolder(View chatItemLayout) {
        super(chatItemLayout);
        this.row = chatItemLayout;
        imageView = this.row.findViewById(R.id.selction_image);
    }

    public void onLayout(String option, Context context, boolean isMultiple) {
        this.option = option;
        row.setTag(option);
        imageView.setTag(option);

        if(option.toLowerCase().equalsIgnoreCase("yes")){
            imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_up_green));
        }else{
            imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_down_red));
        }
    }
}
