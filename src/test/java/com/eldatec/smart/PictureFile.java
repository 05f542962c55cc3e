package com.eldatec.smart;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * From Android 12 on, ImageDecoder opens a picture file (ImageView.setImageURI of a file URI, e.g. the visitor
 * list's photos) through nCreate(FileDescriptor, long, boolean, Source); Robolectric's ImageDecoder shadow has
 * that call only in its Android 11 form, so the decoder came back null. This shadow reads the file as a stream, as the shadow reads a stream.
 * robolectric.properties names it.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false, minSdk = 28)
public class PictureFile extends ShadowImageDecoder {

    @Implementation(minSdk = 31)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source source) throws IOException {
        return nCreate(new FileInputStream(fd), new byte[16 * 1024], preferAnimation, source);
    }
}
