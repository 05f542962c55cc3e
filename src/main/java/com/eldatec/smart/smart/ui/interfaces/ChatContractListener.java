/*
 * Callbacks from chat message items to their host, each passing the ChatMessage so the host can
 * react to photo, camera, text and button events.
 */
package com.eldatec.smart.smart.ui.interfaces;

import android.graphics.Bitmap;

import com.eldatec.smart.smart.data.model.ChatMessage;

public interface ChatContractListener {

    void onPhotoVerify(ChatMessage item, int position);

    /**
     * Overload that also hands over a Bitmap with the item.
     */
    void onPhotoVerify(ChatMessage item, int position, Bitmap bitmap);

    void onCameraOpen(ChatMessage item, int position);

    void onTextButton(ChatMessage item, int position, String text);

    void onItemClick(ChatMessage item, String option);

    void onButtonClick(ChatMessage item, int position);
}
