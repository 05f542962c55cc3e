package com.eldatec.smart.smart.sync;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.eldatec.smart.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * Utility methods for workers: status notifications and bitmap handling.
 */
final class WorkerUtils {

    private static final String TAG = WorkerUtils.class.getSimpleName();

    /**
     * Create a Notification that is shown as a heads-up notification if possible.
     *
     * @param message Message shown on the notification
     * @param context Context used to post the notification
     */
    static void makeStatusNotification(String message, Context context) {
        // Make a channel if necessary
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library

            CharSequence name = Constants.VERBOSE_NOTIFICATION_CHANNEL_NAME;
            String description = Constants.VERBOSE_NOTIFICATION_CHANNEL_DESCRIPTION;
            // IMPORTANCE_HIGH on the channel and PRIORITY_HIGH on the builder give heads-up
            // display on API 26+ and on older versions. A channel's importance is fixed once
            // created, so changing it here has no effect where the channel already exists.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // This id must match the one given to the builder below, or the notification has no
            // channel on API 26+.
            NotificationChannel channel = new NotificationChannel(
                    "VERBOSE_NOTIFICATION", name, importance);
            channel.setDescription(description);

            // Add the channel
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Create the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                "VERBOSE_NOTIFICATION")
                .setSmallIcon(R.drawable.ic_launcher_new)
                .setContentTitle(Constants.NOTIFICATION_TITLE)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(new long[0]);

        // Show the notification
        NotificationManagerCompat.from(context).notify(1, builder.build());

    }
    /**
     * Same as makeStatusNotification but with the gallery title. It shares the channel and
     * notification id 1, so it replaces whatever the other two methods last posted.
     */
    static void makeStatusNotificationGallery(String message, Context context) {
        // Make a channel if necessary
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library

            CharSequence name = Constants.VERBOSE_NOTIFICATION_CHANNEL_NAME;
            String description = Constants.VERBOSE_NOTIFICATION_CHANNEL_DESCRIPTION;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(
                    "VERBOSE_NOTIFICATION", name, importance);
            channel.setDescription(description);

            // Add the channel
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Create the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                "VERBOSE_NOTIFICATION")
                .setSmallIcon(R.drawable.ic_launcher_new)
                .setContentTitle(Constants.NOTIFICATION_TITLE_GALLERY)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(new long[0]);

        // Show the notification
        NotificationManagerCompat.from(context).notify(1, builder.build());

    }




    /**
     * Cancels the notification with the given id.
     */
    static void cancelStatusNotification(Context context, int id) {
        // All notifications in this class are posted with id 1, so that is the id that clears
        // them.
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.cancel(id);
    }

    /**
     * Sleeps for a fixed amount of time.
     */
    static void sleep() {
        try {
            // Blocks the calling thread for 3 seconds; an interruption only ends the wait early
            // and is logged.
            Thread.sleep(3000L, 0);
        } catch (InterruptedException e) {
            Log.d(TAG, e.getMessage());
        }
    }

    /**
     * Blurs the given Bitmap image
     *
     * @param bitmap Image to blur
     * @param applicationContext Application context
     * @return Blurred bitmap image
     */
    static Bitmap blurBitmap(Bitmap bitmap, Context applicationContext) {
        // The output bitmap matches the input's width, height and config. Element.U8_4 expects
        // four 8-bit channels per pixel, as in ARGB_8888.
        Bitmap bitmapOutput;
        RenderScript rsContext = null;
        try {
            bitmapOutput = Bitmap.createBitmap(
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    bitmap.getConfig());

            // Create a Renderscript context
            rsContext = RenderScript.create(
                    applicationContext,
                    RenderScript.ContextType.DEBUG);

            // Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
            Allocation alloc_in = Allocation.createFromBitmap(rsContext, bitmap);
            // The output allocation takes the input's type, so copyTo fits the same-sized output
            // bitmap.
            Allocation alloc_out = Allocation.createTyped(rsContext, alloc_in.getType());

            // Create an Intrinsic Blur Script using the Renderscript
            ScriptIntrinsicBlur blurIntrinsic = ScriptIntrinsicBlur.create(
                    rsContext, Element.U8_4(rsContext));

            // Set the radius of the blur
            blurIntrinsic.setRadius(10.f);

            // Perform the Renderscript
            blurIntrinsic.setInput(alloc_in);
            // Runs the blur with radius 10 over the whole input allocation, writing into
            // alloc_out.
            blurIntrinsic.forEach(alloc_out);

            // Copy the final bitmap created by the out Allocation to the outBitmap
            alloc_out.copyTo(bitmapOutput);

        } finally {
            // The RenderScript context is finished even when a step throws; in that case no bitmap
            // is returned.
            if (rsContext != null) {
                rsContext.finish();
            }
        }

        // return the final output bitmap
        return bitmapOutput;
    }

    /**
     * Writes bitmap to a PNG file in the app's private storage and returns the Uri for the file
     *
     * @param applicationContext Application context
     * @param bitmap Bitmap to write to the file
     * @return Uri for the file with bitmap
     * @throws FileNotFoundException Throws if the output file cannot be opened
     */
    static Uri writeBitmapToFile(Context applicationContext, Bitmap bitmap)
    throws FileNotFoundException {

        // A random UUID makes each file name unique, so earlier outputs are never overwritten and
        // files accumulate in blur_filter_outputs.
        String name = String.format("blur-filter-output-%s.png",
                UUID.randomUUID().toString());

        // Output directory inside the app's private files directory.
        File outputDir = new File(applicationContext.getFilesDir(),
                "blur_filter_outputs");
        // The mkdirs result is ignored; if the directory cannot be made, opening the stream throws
        // FileNotFoundException.
        if (!outputDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            outputDir.mkdirs();
        }

        File outputFile = new File(outputDir, name);
        FileOutputStream out = null;

        try {

            out = new FileOutputStream(outputFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 0 /* ignored for PNG */, out);

        } finally {

            // An error on close is swallowed and the Uri is still returned.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignore) {
                }
            }

        }

        return Uri.fromFile(outputFile);
    }

    /**
     * All members are static, so no instances are made.
     */
    private WorkerUtils() {
    }
    /**
     * Same as makeStatusNotification but with a caller-supplied title; it uses the same channel
     * and notification id 1.
     */
    static void makeStatusNotification(String message, Context context,String title) {
        // Make a channel if necessary
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library

            CharSequence name = Constants.VERBOSE_NOTIFICATION_CHANNEL_NAME;
            String description = Constants.VERBOSE_NOTIFICATION_CHANNEL_DESCRIPTION;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(
                    "VERBOSE_NOTIFICATION", name, importance);
            channel.setDescription(description);

            // Add the channel
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Create the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                "VERBOSE_NOTIFICATION")
                .setSmallIcon(R.drawable.ic_launcher_new)
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(new long[0]);

        // Show the notification
        NotificationManagerCompat.from(context).notify(1, builder.build());
    }
}
