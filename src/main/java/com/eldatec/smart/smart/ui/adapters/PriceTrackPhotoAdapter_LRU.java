/*
 * Shows a fixed number of photo slots in a RecyclerView and loads each slot's image file through
 * Fresco. Each slot looks up its file name in a string-keyed map using its position. A slot with a
 * name is bound to that file in the image folder. If the file does not exist yet, an empty file is
 * created and a BitmapWorkerTask is started, which runs createImage and then refreshes the whole
 * list. A slot without a name shows a tinted camera icon. Every slot shares one click listener and
 * carries its position as the view tag.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.eldatec.smart.R;
import com.eldatec.smart.define.Define;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class PriceTrackPhotoAdapter_LRU extends RecyclerView.Adapter<PriceTrackPhotoAdapter_LRU.ViewHolder> {

    private static final String TAG = "PriceTrackPhotoAdapter";
    /**
     * Maps a position, written as a decimal string, to a file name. This map is the caller's own
     * instance, so entries added through setItem are also visible to the caller.
     */
    HashMap<String, String> hmFileNames;
    private Context mContext;
    /**
     * The slot count is fixed at construction and does not depend on how many names the map holds.
     */
    private int mPhotoCount;
    /**
     * One listener serves every slot; it tells slots apart by the Integer position tag set in
     * onBindViewHolder.
     */
    private View.OnClickListener mClickListener;

    public PriceTrackPhotoAdapter_LRU(Context context, int photoCount, HashMap<String, String> hmFileNames, View.OnClickListener onClickListener) {
        mContext = context;
        mPhotoCount = photoCount;
        mClickListener = onClickListener;
        this.hmFileNames = hmFileNames;
    }



    /**
     * The position is turned into a string key, so position 3 looks up "3". A missing key returns
     * null, which onBindViewHolder draws as an empty camera slot.
     */
    public String getItem(int position) {
        String filename = hmFileNames.get("" + position);
        Log.d(TAG, "getItem mHmPhotos.get(" + position + ") = " + filename);
        return filename;
    }

    /**
     * Overwrites any name already stored at this position. The adapter is not notified, so the
     * caller must refresh the list itself.
     */
    public void setItem(int position, String filename) {
        Log.d(TAG, "setItem position :" + position);
        hmFileNames.put("" + position, filename);
    }


    @Override
    public int getItemCount() {
        // Positions from 0 to mPhotoCount - 1 are bound whether or not the map has entries for
        // them.
        return mPhotoCount;
    }

    @Override
    public PriceTrackPhotoAdapter_LRU.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_grid_price_track_photo, parent, false);
        PriceTrackPhotoAdapter_LRU.ViewHolder holder = new PriceTrackPhotoAdapter_LRU.ViewHolder(view);
        return holder;

    }

    /**
     * Runs createImage with the task's bp field and target file on a worker thread, blocking the
     * UI with a progress dialog in the meantime.
     */
    class BitmapWorkerTask extends AsyncTask<String, Void, Integer> {

        ProgressDialog pd;
        Bitmap bp;
        File iFile;
        int qid;


        public BitmapWorkerTask(int id, File imageFile) {

            qid = id;
            iFile = imageFile;

        }

        @Override
        protected Integer doInBackground(String... params) {

            // The return value of createImage is discarded; the task always reports 1.
            createImage(bp, iFile);
            return 1;
        }

        @Override
        protected void onPostExecute(final Integer result) {
            // The dialog may already be dismissed, for example if the context went away, so it is
            // checked before dismissing.
            if (pd != null) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }
            // Rebinds every slot, not only the one at qid.
            notifyDataSetChanged();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so mContext must still be able to show
            // a dialog.
            pd = ProgressDialog.show(mContext, "", "Please wait...", true);
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The shared listener reads this tag to know which slot was tapped.
        holder.mImgCamera.setTag(position);
        holder.mImgCamera.setOnClickListener(mClickListener);
        // Serial numbers start at one: position 0 shows "1".
        holder.txtSeriel.setText("" + (position + 1));
        String imgname;
        imgname = getItem(position);
        if (imgname != null) {
            File photo = new File(Define.getLocationOfImageFolder(), imgname);
            // Creating the file right away means the rebind triggered by the task's
            // notifyDataSetChanged finds it present and does not start a second task for the same
            // slot.
            if (!photo.exists()) {
                try {
                    photo.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                new BitmapWorkerTask(position, photo).execute();

            }


            // Shown when Fresco cannot decode the file, for example the zero-length file created
            // above.
            Drawable failureDrawable = mContext.getResources().getDrawable(R.drawable.ic_camera);
            ProgressBarDrawable progressBarDrawable = new ProgressBarDrawable();
            progressBarDrawable.setColor(mContext.getResources().getColor(R.color.colorPrimary));
            progressBarDrawable.setBackgroundColor(mContext.getResources().getColor(R.color.cardPrimaryLight));
            progressBarDrawable.setBarWidth(3);
            progressBarDrawable.setRadius(mContext.getResources().getDimensionPixelSize(R.dimen.drawee_hierarchy_progress_radius));

            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .setProgressBarImage(mContext.getResources().getDrawable(R.drawable.progress_bar))
                    .setFailureImage(failureDrawable)
                    .build();

            // Decoding is downscaled toward 195 by 225 pixels and uses the small-image disk cache,
            // and EXIF orientation is applied.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(photo))
                    .setResizeOptions(new ResizeOptions(195, 225))
                    .setCacheChoice(ImageRequest.CacheChoice.SMALL)
                    .setAutoRotateEnabled(true)
                    .build();

            // A new hierarchy is built on every bind, so recycled views never keep styling from an
            // earlier slot.
            holder.mImgCamera.setHierarchy(hierarchy);
            // Passing the old controller lets Fresco reuse it for the recycled view instead of
            // leaving the previous request attached.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(holder.mImgCamera.getController())
                    .setImageRequest(request).build();
            holder.mImgCamera.setController(controller);

            Log.d("Imageposition", "set");
            holder.mImgCamera.setColorFilter(mContext.getResources().getColor(R.color.transparent));
        } else {
            // The camera icon is centred and tinted here; the named branch above sets a
            // transparent filter, which undoes this tint when the view is recycled.
            holder.mImgCamera.setScaleType(ImageView.ScaleType.CENTER);
            holder.mImgCamera.setImageResource(R.drawable.ic_camera);
            holder.mImgCamera.setColorFilter(mContext.getResources().getColor(R.color.colorPrimaryDark));
            Log.d("Imageposition", "none");
        }
    }

    /**
     * Compresses bmp to JPEG and writes it to image_path, replacing any existing content. Returns
     * false only on an IOException; a null bitmap writes nothing and returns true.
     */
    public static boolean createImage(Bitmap bmp, File image_path) {
        if (bmp != null) {
            FileOutputStream fileOutputStream = null;
            try {
                ByteArrayOutputStream persistImage = new ByteArrayOutputStream();
                // A quality of 60 trades some image detail for smaller files; the whole image is
                // held in memory before it is written.
                bmp.compress(Bitmap.CompressFormat.JPEG, 60, persistImage);
                image_path.createNewFile();
                fileOutputStream = new FileOutputStream(image_path);
                fileOutputStream.write(persistImage.toByteArray());
                fileOutputStream.close();

            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return true;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView mImgCamera;
        private TextView txtSeriel;

        public ViewHolder(View v) {
            super(v);
            mImgCamera = (SimpleDraweeView) v.findViewById(R.id.imgCamera);
            txtSeriel = (TextView) v.findViewById(R.id.txtseriel);
        }
    }

}
