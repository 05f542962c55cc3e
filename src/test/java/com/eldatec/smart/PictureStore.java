package com.eldatec.smart;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * MediaStore.Images.Media.getBitmap reads the picture through BitmapFactory, as Android did before it went
 * through ImageDecoder: Robolectric's legacy graphics (the only mode it has on every host) keep a picture's
 * pixels from BitmapFactory but give a blank bitmap from ImageDecoder. robolectric.properties names this shadow.
 */
@Implements(MediaStore.Images.Media.class)
public class PictureStore {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream input = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(input);
        }
    }
}
