package com.eldatec.smart.smart.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Turns a bitmap into the ESC/POS raster command GS v 0, one bit per dot with black set.
 */
public class PrintPicture {

    private PrintPicture() {
    }

    /**
     * Scales the bitmap to nWidth dots (rounded up to whole bytes), keeps the aspect ratio, draws
     * it on white so transparent parts print blank, and returns GS v 0 m xL xH yL yH followed by
     * the raster data. nMode is the m byte: 0 normal, 1 double width, 2 double height, 3 both.
     * For example a 361 dot width gives 46 bytes (368 dots) per line.
     */
    public static byte[] POS_PrintBMP(Bitmap bitmap, int nWidth, int nMode) {
        int width = ((nWidth + 7) / 8) * 8;
        int height = bitmap.getHeight() * width / bitmap.getWidth();
        if (height <= 0) {
            height = 1;
        }
        Bitmap scaled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaled);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true), 0, 0, paint);

        int bytesPerLine = width / 8;
        byte[] data = new byte[8 + bytesPerLine * height];
        data[0] = 0x1D;
        data[1] = 0x76;
        data[2] = 0x30;
        data[3] = (byte) (nMode & 0x03);
        data[4] = (byte) (bytesPerLine % 256);
        data[5] = (byte) (bytesPerLine / 256);
        data[6] = (byte) (height % 256);
        data[7] = (byte) (height / 256);

        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        int index = 8;
        for (int y = 0; y < height; y++) {
            for (int xByte = 0; xByte < bytesPerLine; xByte++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int pixel = pixels[y * width + xByte * 8 + bit];
                    if (isDark(pixel)) {
                        value |= 0x80 >> bit;
                    }
                }
                data[index++] = (byte) value;
            }
        }
        return data;
    }

    /**
     * Luminance below half counts as a printed dot.
     */
    private static boolean isDark(int pixel) {
        int r = Color.red(pixel);
        int g = Color.green(pixel);
        int b = Color.blue(pixel);
        int gray = (r * 299 + g * 587 + b * 114) / 1000;
        return gray < 128;
    }
}
