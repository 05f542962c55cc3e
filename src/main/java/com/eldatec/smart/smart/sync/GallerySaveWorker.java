/*
 * Copies a list of image files into a folder under the public Pictures directory as a WorkManager
 * job. doWork reads the paths as a JSON string array from the "imageFilePathJson" input and shows
 * a status notification. For each path it copies the file with copyFile, unless a file of the same
 * name is already in the destination folder. Any exception ends the loop and makes the run a
 * retry, and after more than two attempts a failure. A run that reaches at least one path succeeds
 * with an "uploadedCount" output of "1".
 */
package com.eldatec.smart.smart.sync;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.utils.DateUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GallerySaveWorker extends Worker {

    public GallerySaveWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        getRunAttemptCount();
        String json = getInputData().getString("imageFilePathJson");
        Type listType = new TypeToken<List<String>>(){}.getType();
        // Gson returns null for a null input string, so a missing "imageFilePathJson" key reaches
        // the null check below instead of throwing here.
        ArrayList<String> imageList = new Gson().fromJson(json, listType);

        int uploadedCount = 0;
        try {
            WorkerUtils.makeStatusNotificationGallery("Saving image to gallery.. ", getApplicationContext());
            WorkerUtils.sleep();
            // A null or empty list leaves uploadedCount at 0, so the run retries instead of
            // reporting success.
            if (imageList != null) {
                if (imageList.size() > 0) {
                    for (String imageName:imageList) {
                        Log.e("Kestra"," check fi"+imageName);
                        Log.e("Kestra"," check file name"+(new File(imageName)).getName());
                        File sourceFile = new File(Define.getLocationOfImageFolder(), "_"+ DateUtils.getCurrentDateTimeInsert()+".jpg");
                        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                        String root_sd = root+ File.separator+Define.IMAGE_PHOTO_LIBRARY;
                        File myDir = new File(root_sd);
                        // mkdir creates only the last level and its result is not checked, so a
                        // folder that cannot be made shows up as an IOException from copyFile.
                        if (!myDir.exists()){
                            myDir.mkdir();
                        }
                        // The copy keeps the source file name, so an image finished on an earlier
                        // attempt is skipped when the job retries.
                        File destFile = new File(root_sd,(new File(imageName)).getName());
                        if (!destFile.exists()){
                            try {
                                copyFile(new File(imageName),destFile);
                            } catch (IOException e) {
                                // The partial copy must go, because otherwise the exists check
                                // above would skip it on the retry and keep a truncated image.
                                destFile.delete();
                                throw e;
                            }
                        }
                        // This is set to 1, not incremented, so the output reports that the loop
                        // reached a file, not how many were copied. An exception resets it, so the
                        // run retries.
                        uploadedCount = 1;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(GallerySaveWorker.class.getName(), " exceptionn while saving " + e.getMessage());
            uploadedCount = 0;
        }
        WorkerUtils.cancelStatusNotification(getApplicationContext(), 1);
        // Attempt counts start at 0, so runs 0, 1 and 2 retry and the fourth run without a copied
        // file fails.
        if (uploadedCount > 0) {
            Data outputData = new Data.Builder()
                    .putString("uploadedCount", uploadedCount + "")
                    .build();
            return Result.success(outputData);
        } else {
            if (getRunAttemptCount() > 2) {
                Data outputData = new Data.Builder()
                        .putString("uploadedCount", uploadedCount + "")
                        .build();
                return Result.failure(outputData);
            } else {
                return Result.retry();
            }
        }
    }

    /**
     * Streams src into dst in 1 KB chunks and truncates any existing dst. Both streams are closed
     * by try-with-resources even when a read or write throws, and the IOException goes on to the
     * caller.
     */
    public static void copyFile(File src, File dst) throws IOException {
        try (FileInputStream in = new FileInputStream(src)) {
            try (FileOutputStream out = new FileOutputStream(dst)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        }
    }
}
