/*
 * Shows a fixed number of photo slots in a grid, keeping each slot's bitmap and image file name in
 * two maps keyed by the slot position as a decimal string. When a slot has a file name, binding
 * makes sure the file exists. If it was missing, a background task writes the slot's bitmap to it
 * as a JPEG, and Fresco then loads the file at a reduced size. Slots without a name show a camera
 * icon, and one click listener serves every slot, telling them apart by the view's position tag.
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

public class PriceTrackPhotoAdapter extends RecyclerView.Adapter<PriceTrackPhotoAdapter.ViewHolder> {
    private static final String TAG = "PriceTrackPhotoAdapter";
    private int mNoOfPhotos;
    private View.OnClickListener mClickListener;

    /**
     * Keys are positions written as "" + int, so slot 2 is "2". The constructor replaces both maps
     * with the caller's, so setItem and setItemFile change the caller's maps too.
     */
    private HashMap<String, Bitmap> mHmPhotos = new HashMap<>();
    private HashMap<String, String> mHmFiles = new HashMap<>();

    private Context mContext;

    public PriceTrackPhotoAdapter(Context context, int noOfPhotos, HashMap<String, Bitmap> hmPhotos, HashMap<String, String> mHmFiles, View.OnClickListener clickListener) {
        mContext = context;
        this.mNoOfPhotos = noOfPhotos;
        this.mClickListener = clickListener;
        this.mHmPhotos = hmPhotos;
        this.mHmFiles = mHmFiles;
    }

    /**
     * Takes the key already as a string and "" + position leaves it unchanged, so callers must
     * pass the same decimal form that setItem used.
     */
    public Bitmap getItem(String position) {
        return mHmPhotos.get("" + position);
    }

    public String getItemFile(String position) {
        return mHmFiles.get("" + position);
    }

    public void setItem(int position, Bitmap bitmap) {
        mHmPhotos.put("" + position, bitmap);
    }

    public void setItemFile(int position, String filename) {
        mHmFiles.put("" + position, filename);
    }

    /**
     * The count comes from noOfPhotos, not from the maps, so slots without entries still appear,
     * as empty camera tiles.
     */
    @Override
    public int getItemCount() {
        return mNoOfPhotos;
    }

    @Override
    public PriceTrackPhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_grid_price_track_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The shared click listener reads this tag to learn which slot was tapped.
        holder.mImgCamera.setTag(position);
        holder.mImgCamera.setOnClickListener(mClickListener);
        holder.txtSeriel.setText("" + (position + 1));
        String filenm = getItemFile("" + position);
        if (filenm != null) {

            File resizedFile = new File(Define.getLocationOfImageFolder(), filenm);
            // A missing file is created empty and then filled from the slot's bitmap in the
            // background. The task's final notifyDataSetChanged rebinds every slot, and because
            // the file now exists, no second task starts.
            if (!resizedFile.exists()) {
                try {
                    resizedFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                BitmapWorkerTask bmpTask = new BitmapWorkerTask(position, resizedFile);
                bmpTask.execute();
            }

            // Camera icon that Fresco shows when loading the file fails.
            Drawable bmp = mContext.getResources().getDrawable(R.drawable.ic_camera_pricetrack);


            ProgressBarDrawable progressBarDrawable = new ProgressBarDrawable();
            progressBarDrawable.setColor(mContext.getResources().getColor(R.color.colorPrimary));
            progressBarDrawable.setBackgroundColor(mContext.getResources().getColor(R.color.cardPrimaryLight));
            progressBarDrawable.setBarWidth(3);
            progressBarDrawable.setRadius(mContext.getResources().getDimensionPixelSize(R.dimen.drawee_hierarchy_progress_radius));
            GenericDraweeHierarchy genericDraweeHierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources()).
                    setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).
                    setProgressBarImage(mContext.getResources().getDrawable(R.drawable.progress_bar)).
                    setFailureImage(bmp).
                    build();


            // Decodes at about 195×225 pixels into Fresco's small-image disk cache and rotates by
            // the photo's EXIF orientation.
            ImageRequest imgReq = ImageRequestBuilder.newBuilderWithSource(
                    Uri.fromFile(resizedFile)).
                    setResizeOptions(new ResizeOptions(195, 225)).
                    setCacheChoice(ImageRequest.CacheChoice.SMALL).
                    setAutoRotateEnabled(true).
                    build();
            holder.mImgCamera.setHierarchy(genericDraweeHierarchy);
            // Passing the holder's current controller lets Fresco reuse it for the new request.
            DraweeController ctrl = Fresco.newDraweeControllerBuilder().
                    setOldController(holder.mImgCamera.getController()).
                    setImageRequest(imgReq).
                    build();
            holder.mImgCamera.setController(ctrl);
            Log.d("Imageposition","set");

            holder.mImgCamera.setColorFilter(mContext.getResources().getColor(R.color.transparent));

        } else {
            // No file for this slot, so the camera icon is shown centred and unscaled.
            holder.mImgCamera.setScaleType(ImageView.ScaleType.CENTER);
            holder.mImgCamera.setImageResource(R.drawable.ic_camera_pricetrack);
            Log.d("Imageposition","none");
        }
    }

    /**
     * Returns the live map, including bitmaps added through setItem.
     */
    public HashMap<String, Bitmap> getCapturedPhotos() {
        return mHmPhotos;
    }

    /**
     * Returns the live map, including file names added through setItemFile.
     */
    public HashMap<String, String> getCapturedFiles() {
        return mHmFiles;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView mImgCamera;
        private TextView txtSeriel;

        public ViewHolder(View itemView) {
            super(itemView);
            mImgCamera = (SimpleDraweeView) itemView.findViewById(R.id.imgCamera);
            txtSeriel = (TextView) itemView.findViewById(R.id.txtseriel);
        }
    }

    /**
     * Writes one slot's bitmap to its file off the main thread. Meanwhile it shows a blocking,
     * indeterminate progress dialog, and it refreshes the whole grid when done.
     */
    class BitmapWorkerTask extends AsyncTask<String, Void, Integer> {
        int qid;
        Bitmap bp;
        ProgressDialog pd;
        File iFile;


        /**
         * The bitmap is looked up once here, so a bitmap set for this slot later is not written,
         * and a null one leaves the file empty.
         */
        public BitmapWorkerTask(int quesid, File file) {
            qid = quesid;
            iFile = file;
            bp = getItem("" + quesid);
        }


        @Override
        protected Integer doInBackground(String... params) {
            createImage(bp, iFile);
            return 1;
        }

        @Override
        protected void onPostExecute(Integer result) {

            // Dismisses only a dialog that is still showing, so a dialog closed elsewhere is not
            // dismissed twice.
            if(pd!= null && pd.isShowing()){
                pd.dismiss();
            }
            notifyDataSetChanged();
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = ProgressDialog.show(mContext, "", "Please wait...", true);
        }
    }

    /**
     * Compresses the bitmap as a quality-100 JPEG into memory, then writes those bytes to the
     * file; try-with-resources closes the stream even on failure. Returns false only on an
     * IOException; a null image writes nothing and still returns true.
     */
    public static boolean createImage(Bitmap image, File imgFile) {
        ByteArrayOutputStream baos = null;
        if (image != null) {
            try {
                baos = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                // Creates the file if it is absent; an existing file is left to FileOutputStream,
                // which truncates it before writing.
                imgFile.createNewFile();

                try (FileOutputStream fos = new FileOutputStream(imgFile)) {
                    fos.write(baos.toByteArray());
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                return false;
            }
        }
        return true;
    }
}
