/*
 * Holds a row with no data of its own; the class only passes its view to RecyclerView.ViewHolder
 * and has no bind method.
 */
package com.eldatec.smart.smart.ui.controls.chatcontrols;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Chat Invalid View Holder
 */

public class ChatInvalidViewHolder extends RecyclerView.ViewHolder {


    public ChatInvalidViewHolder(View row) {
        super(row);
    }
}
