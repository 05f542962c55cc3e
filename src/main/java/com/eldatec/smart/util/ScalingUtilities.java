package com.eldatec.smart.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Loads photos no larger than needed and scales them to a target box.
 */
public class ScalingUtilities {

    /**
     * FIT keeps the whole image and its proportions inside the target box.
     */
    public enum ScalingLogic {
        FIT
    }

    /**
     * Decodes the image file with the largest power-of-two subsampling that still leaves it at
     * least as big as the fitted target, so memory stays low. Null when the file cannot be decoded.
     */
    public static Bitmap decodeResource(String path, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0)
            return null;

        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, dstWidth, dstHeight, scalingLogic);
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Always a new bitmap, so the caller may recycle the source.
     */
    public static Bitmap createScaledBitmap(Bitmap unscaledBitmap, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
        Rect srcRect = new Rect(0, 0, unscaledBitmap.getWidth(), unscaledBitmap.getHeight());
        Rect dstRect = calculateDstRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(), dstWidth, dstHeight, scalingLogic);
        Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.drawBitmap(unscaledBitmap, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaledBitmap;
    }

    private static int calculateSampleSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
        Rect fitted = calculateDstRect(srcWidth, srcHeight, dstWidth, dstHeight, scalingLogic);
        int sampleSize = 1;
        while (srcWidth / (sampleSize * 2) >= fitted.width() && srcHeight / (sampleSize * 2) >= fitted.height()) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * The largest box of the source's proportions that fits in the target, at least 1 x 1.
     */
    private static Rect calculateDstRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
        float srcAspect = (float) srcWidth / (float) srcHeight;
        float dstAspect = (float) dstWidth / (float) dstHeight;
        int width;
        int height;
        if (srcAspect > dstAspect) {
            width = dstWidth;
            height = Math.round(dstWidth / srcAspect);
        } else {
            width = Math.round(dstHeight * srcAspect);
            height = dstHeight;
        }
        return new Rect(0, 0, Math.max(1, width), Math.max(1, height));
    }
}
