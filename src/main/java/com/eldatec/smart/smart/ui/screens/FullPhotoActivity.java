/*
 * Displays one photo full screen in a zoomable image view and picks its source from intent flags.
 * An image file name is resolved inside the app's image folder. A product image is loaded either
 * through Glide or as a local file path. Otherwise the raw bytes in the "Image" extra are decoded
 * on a background task, and the bitmap is set once decoding finishes. The flags are read only in
 * onCreate, and the image-name flag takes precedence over the product-image flag.
 */
package com.eldatec.smart.smart.ui.screens;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerix.views.ZoomImageView;
import com.eldatec.smart.R;
import com.eldatec.smart.define.Define;

import java.io.File;
import java.lang.ref.WeakReference;

public class FullPhotoActivity extends AppCompatActivity {

    ZoomImageView img;

    boolean isImageName = false;
    boolean isProdcutImageName = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);
        img = findViewById(R.id.photo_image);

        img.setDebugInfoVisible(false);

        // Each flag defaults to false, so an intent that carries none of them falls through to the
        // byte-array path.
        isImageName = getIntent().getBooleanExtra("isImageName", false);
        isProdcutImageName = getIntent().getBooleanExtra("isProductImageName", false);
        boolean isGlide = getIntent().getBooleanExtra("isGlide", false);
        if (isImageName) {
            String imageName = getIntent().getStringExtra("ImageName");
            File file = new File(Define.getLocationOfImageFolder(), imageName);
            img.setImageURI(Uri.fromFile(file));
        }
        else{
            if (isProdcutImageName) {

                if (isGlide) {
                    String productImage = getIntent().getStringExtra("ProductImage");

                    // Glide receives the extra string unchanged, so it can be a path or a URL, and
                    // Glide loads it into the view asynchronously.
                    Glide.with(this)
                            .setDefaultRequestOptions(new RequestOptions().autoClone()).load(productImage).into(img);
                }
                else {
                    String productImage = getIntent().getStringExtra("ProductImage");
                    File file = new File(productImage);
                    img.setImageURI(Uri.fromFile(file));
                }
            } else {
                byte[] arr = getIntent().getByteArrayExtra("Image");
                ImageBitmapWorkerTask task = new ImageBitmapWorkerTask(this);
                task.execute(arr);
            }
        }
    }


    /**
     * Decodes image bytes off the main thread. It keeps only a weak reference to the activity, so
     * a decode that finishes after the screen is destroyed neither keeps the screen alive nor
     * touches its views.
     */
    private class ImageBitmapWorkerTask extends AsyncTask<byte[], Void, Bitmap> {
        private final WeakReference<FullPhotoActivity> imageViewReference;
        private byte[] data = null;

        public ImageBitmapWorkerTask(FullPhotoActivity imageView) {
            imageViewReference = new WeakReference<FullPhotoActivity>(imageView);
        }

        // Decode image in background.
        @Override
        protected Bitmap doInBackground(byte[]... params) {
            data = params[0];
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                // Toasts must be shown from the main thread
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show());
                System.gc();
            }
            return bitmap;
        }

        // Once complete, see if the activity is still around and set bitmap.
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null bitmap means the decode failed or ran out of memory, and the view is then
            // left empty.
            if (imageViewReference != null && bitmap != null) {
                final FullPhotoActivity activity = imageViewReference.get();
                if (activity != null) {
                    activity.img.setImageBitmap(bitmap);
                }
            }
        }
    }
}
