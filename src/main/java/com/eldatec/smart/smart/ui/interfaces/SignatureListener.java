/*
 * Callback delivering a captured signature as raw bytes and as a Bitmap.
 */
package com.eldatec.smart.smart.ui.interfaces;

import android.graphics.Bitmap;

public interface SignatureListener {

    void getSignature(byte[] bytes, Bitmap bitmap);
}
