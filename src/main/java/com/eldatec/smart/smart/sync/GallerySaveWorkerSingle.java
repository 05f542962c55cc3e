/*
 * Saves one image to the gallery under Pictures/IMAGE_PHOTO_LIBRARY as a WorkManager job. doWork
 * decodes the file named by "imageFilePath" into a Bitmap and passes it to saveImage. saveImage
 * re-encodes it as JPEG at quality 100, through MediaStore on Android 10 (Q) and later or by a
 * direct file write before that, then calls Utilities.refreshGallery with the path. A missing
 * input path or any exception gives a retry, and after more than five attempts a failure. A save
 * that returns normally gives success with "uploadedCount" of "1".
 */
package com.eldatec.smart.smart.sync;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.utils.Utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class GallerySaveWorkerSingle extends Worker {

    public GallerySaveWorkerSingle(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        getRunAttemptCount();
        String imageName = getInputData().getString("imageFilePath");

        int uploadedCount = 0;
        try {
            WorkerUtils.makeStatusNotification("Saving image to gallery.. ", getApplicationContext());
            WorkerUtils.sleep();
            if (imageName != null) {
                    // decodeFile returns null when the file is missing or cannot be decoded;
                    // compress then throws inside saveImage, and the catch below turns that into a
                    // retry.
                    Bitmap bitmap = BitmapFactory.decodeFile(imageName);
                    Log.e("Kestra"," check file"+imageName);
                    Log.e("Kestra"," check file name"+(new File(imageName)).getName().split("\\.")[0]);
                    // The name is the file name up to its first dot, so "IMG_1.2.jpg" becomes
                    // "IMG_1". The pre-Q branch adds ".jpg" itself, and the MediaStore branch
                    // relies on the MIME type.
                    saveImage(bitmap, (new File(imageName)).getName().split("\\.")[0], getApplicationContext(), Environment.DIRECTORY_PICTURES+ File.separator+ Define.IMAGE_PHOTO_LIBRARY);
                    uploadedCount++;
                }

        } catch (Exception e) {
            Log.e(GallerySaveWorkerSingle.class.getName(), " exceptionn while saving " + e.getMessage());
        }
        WorkerUtils.cancelStatusNotification(getApplicationContext(), 1);
        if (uploadedCount > 0) {
            Data outputData = new Data.Builder()
                    .putString("uploadedCount", uploadedCount + "")
                    .build();
            return Result.success(outputData);
        } else {
            // Counting from 0, runs 0 through 5 retry and the seventh run without a save fails.
            if (getRunAttemptCount() > 5) {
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
     * Returns true whenever it returns at all. Failures surface only as exceptions, and doWork
     * relies on them to choose a retry. location must be a relative path under Pictures for the
     * MediaStore branch.
     */
    private static boolean saveImage(Bitmap bitmap, String name, Context context, String location) throws IOException {
        boolean saved;


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, location);

            // insert creates the gallery row before any bytes are written. The finally below
            // deletes it if compress or flush throws, so a failed attempt leaves no empty entry.
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            OutputStream fos = resolver.openOutputStream(imageUri);
            boolean written = false;
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                written = true;
            } finally {
                fos.close();
                if (!written) {
                    resolver.delete(imageUri, null, null);
                }
            }
            String[] paths = new String[1];
            paths[0] = new File(imageUri.getPath()).getAbsolutePath();
            Utilities.refreshGallery(context, paths);

            saved = true;
        } else {
            // Before Q the folder is written directly. mkdir makes only the last level and its
            // result is ignored, so a missing folder shows up as a FileNotFoundException from the
            // stream below.
            String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            String root_sd = imagesDir + File.separator+Define.IMAGE_PHOTO_LIBRARY;
            File myDir = new File(root_sd);
            if (!myDir.exists()) {
                myDir.mkdir();
            }

            // A file with the same name is overwritten, so a retry replaces output left by an
            // earlier attempt.
            File file = new File(root_sd, name+".jpg");
            OutputStream fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            String[] paths = new String[1];
            paths[0] = file.getAbsolutePath();
            Utilities.refreshGallery(context, paths);

            saved = true;
        }

        return saved;
    }
}
