/*
 * Binds one photo-question row of a RecyclerView list. onLayout stores the database helper,
 * project id, question, context, shared click listener and row position, then fills the texts,
 * background colour, score and button states from the question. The camera, second camera, gallery
 * and view buttons all share the caller's listener and carry the row position as their tag, so the
 * listener can tell which question was tapped. setBitmap is called separately with the photo
 * bytes. It shows the view button and count only when a photo exists and the answer holds a
 * "snap|" marker, and for location questions it shows the photo's coordinates and their distance
 * in meters from the call cycle's coordinates.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.LocationUtils;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ViewHolderPhoto extends RecyclerView.ViewHolder {

    private final ConstraintLayout clContainer;
    private Drawable.ConstantState defaultBackground;
    private LinearLayout llLocation, llLocationDaviation;
    public TextView txtChar, txtInfo,txtLat, txtLong, txtDaviation, txtError;
    private final ImageView ivCamera;
    private final ImageView ivCamera2;
    private final ImageView ivGallery;
    private LinearLayout llCameraGallery;
    private final ConstraintLayout clViewPhoto;
    public ImageView btnView;
    public TextView tvCount;
    /**
     * Last photo bytes given to setBitmap; setVals reads it only to decide whether the view button
     * and count are shown.
     */
    byte[] bitmap;
    private SMQuestion q;
    private boolean isControlDisabled;
    /**
     * Adapter position from onLayout; setVals copies it into each button's tag.
     */
    private int position;
    View.OnClickListener clickListener;
    private Context mCtx;
    private PlexiceDBHelper pbdh;
    private String projectId;

    public ViewHolderPhoto(View view) {
        super(view);
        clContainer = view.findViewById(R.id.cl_container);
        Drawable bg = clContainer.getBackground();
        // Captured once from the inflated layout so setControllerColor can restore it when a
        // recycled holder is bound to a question without a colour. Keeping the constant state lets
        // each restore create its own new drawable instead of reusing one instance.
        defaultBackground = bg == null ? null : bg.getConstantState();
        llLocation = view.findViewById(R.id.ll_location);
        llLocationDaviation = view.findViewById(R.id.ll_location_daviation);
        txtChar = view.findViewById(R.id.txt_question);
        txtInfo = view.findViewById(R.id.txt_info);
        txtLat = view.findViewById(R.id.txt_location_lat);
        txtLong = view.findViewById(R.id.txt_location_long);
        txtDaviation = view.findViewById(R.id.txt_daviation);
        txtError = view.findViewById(R.id.txt_error);
        ivCamera = view.findViewById(R.id.btn_camera1);
        ivCamera2 = view.findViewById(R.id.btn_camera2);
        ivGallery = view.findViewById(R.id.btn_gallery);
        llCameraGallery = view.findViewById(R.id.ll_camera_gallery);
        clViewPhoto = view.findViewById(R.id.cl_view_photo);
        btnView = view.findViewById(R.id.btn_view);
        tvCount = view.findViewById(R.id.tv_count);
    }

    /**
     * Binds the holder to one question and refreshes it. Outside validation mode an audited
     * question gets its score from setScore and any other question gets "0" directly, so q.score
     * ends up "0" either way. The camera and gallery buttons are disabled when isControlDisabled
     * is true.
     */
    public void onLayout(PlexiceDBHelper pbdh, String projectId, SMQuestion q, Context mCtx, View.OnClickListener clickListener, int position, boolean isValidate, boolean isControlDisabled) {
        this.pbdh = pbdh;
        this.projectId = projectId;
        this.q = q;
        this.mCtx = mCtx;
        this.clickListener = clickListener;
        this.position = position;
        this.isControlDisabled = isControlDisabled;
        // In validation mode the error text is refreshed before the values are rebound, and the
        // camera and gallery buttons keep whatever enabled state they already had.
        if (isValidate) {
            notifyAnswerValidation(isValidate);
            setVals();
            setControllerColor();
        } else {
            setVals();
            setControllerColor();
            if (q.audit.equalsIgnoreCase("Yes")) {
                setScore();
            } else {
                q.score = "0";
            }
            ivCamera.setEnabled(!isControlDisabled);
            ivCamera2.setEnabled(!isControlDisabled);
            ivGallery.setEnabled(!isControlDisabled);
        }
    }

    /**
     * Refreshes the texts, listeners, tags and visibilities from the current question. The
     * location rows and distance text are reset to hidden and empty here and only setBitmap shows
     * them again, so for location questions setBitmap has to run after this method.
     */
    public void setVals() {
        StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
        txtDaviation.setText("");
        llLocation.setVisibility(View.GONE);
        llLocationDaviation.setVisibility(View.GONE);

        // Info counts as absent when it is empty or the literal string "null". The PrimaryColor
        // style value must be a colour string that Color.parseColor accepts, or it throws.
        if (!TextUtils.isEmpty(q.info) && !q.info.equalsIgnoreCase("null")) {
            txtInfo.setVisibility(View.VISIBLE);
            txtInfo.setText(q.info);
            txtInfo.setTextColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
        }else {
            txtInfo.setText("");
        }

        // A mandatory value of "1" prefixes the text with an asterisk, so "Shelf photo" becomes "*
        // Shelf photo".
        if(q.mandatory.equalsIgnoreCase("1")){
            txtChar.setText("* "+q.description);
        }
        else {
            txtChar.setText(q.description);
        }

        ivCamera2.setOnClickListener(clickListener);
        ivCamera.setOnClickListener(clickListener);
        ivGallery.setOnClickListener(clickListener);
        btnView.setOnClickListener(clickListener);

        // The tags carry the row position so the one shared listener can map a tap back to its
        // question.
        ivCamera2.setTag(position);
        ivCamera.setTag(position);
        ivGallery.setTag(position);
        btnView.setTag(position);

        btnView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim())));

        // Here the view button and count follow only whether photo bytes were set; setBitmap also
        // requires the "snap|" marker in the answer.
        if(bitmap != null){
            btnView.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);
        }
        else{
            btnView.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
        }

        // Only a responseoption of "Gallery" (in any case) shows the camera/gallery layout and
        // hides the single camera button. Any other value, an empty value or "null" shows the
        // single camera button instead.
        if (!TextUtils.isEmpty(q.responseoption) && !q.responseoption.equalsIgnoreCase("null")) {
            if (q.responseoption.equalsIgnoreCase("Gallery")) {
                llCameraGallery.setVisibility(View.VISIBLE);
                ivCamera.setVisibility(View.GONE);
            } else {
                llCameraGallery.setVisibility(View.GONE);
                ivCamera.setVisibility(View.VISIBLE);
            }
        } else {
            llCameraGallery.setVisibility(View.GONE);
            ivCamera.setVisibility(View.VISIBLE);
        }
    }

    private void setControllerColor() {
        // Only values starting with '#' are applied. Otherwise the container gets its layout's
        // background back.
        if(!TextUtils.isEmpty(q.color) && q.color.startsWith("#")){
            clContainer.setBackgroundColor(Color.parseColor(q.color));
        } else {
            clContainer.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        }
    }

    /**
     * Photo questions are not scored against criteria. This always stores "0" in q.score and
     * returns {"0", "0"}, the same two-value shape that ViewHolderRating.setScore returns.
     */
    public String[] setScore() {
        q.score = "0";
        return new String[]{"0", "0"};
    }

    /**
     * Stores the bytes and shows the view button with count "1" only when bytes are present and
     * actualResponse contains "snap|"; otherwise both are hidden. The bound question q receives
     * the bytes in q.b. For responseoption "Location" the call cycle's coordinates are the
     * reference point. The photo's coordinates come from the question argument, falling back to
     * the bound question q when the argument has none.
     */
    public void setBitmap(byte[] bitmap, SMQuestion question, SMCallcycle smCallcycle) {
        if (q.isHide) {
            return;
        }
        this.bitmap = bitmap;
        boolean isVisible = false;
        if(q != null && !TextUtils.isEmpty(q.actualResponse) && q.actualResponse.contains("snap|")){
            isVisible = true;
        }
        Log.d("Bitmap", " setBitmap() : "+(bitmap!=null));
        if(bitmap != null && isVisible){
            btnView.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText("1");
            q.b = bitmap;
            txtDaviation.setText("");
            // A coordinate of exactly 0 counts as not recorded. Zero or empty call-cycle values
            // show the locationCallcycle message, and zero photo values show the locationphoto
            // message. Photo coordinates missing from both questions leave the distance text
            // empty.
            if (q.responseoption != null && q.responseoption.equalsIgnoreCase("Location")) {
                double callCycleLatitude = 0;
                double callCycleLongitude = 0;
                if (smCallcycle != null && !TextUtils.isEmpty(smCallcycle.latitude) && !TextUtils.isEmpty(smCallcycle.longitude)) {
                    callCycleLatitude = Double.parseDouble(smCallcycle.latitude);
                    callCycleLongitude = Double.parseDouble(smCallcycle.longitude);
                    if (callCycleLatitude != 0 && callCycleLongitude != 0) {
                        if (question != null && !TextUtils.isEmpty(question.latitude) && !TextUtils.isEmpty(question.longitude)) {
                            llLocation.setVisibility(View.VISIBLE);
                            double locationLatitude = Double.parseDouble(question.latitude);
                            double locationLongitude = Double.parseDouble(question.longitude);
                            if (locationLatitude != 0 && locationLongitude != 0) {
                                txtLat.setText("Latitude : " + locationLatitude);
                                txtLong.setText("Longitude : " + locationLongitude);
                                try {
                                    // The distance is in meters and formatted with at most two
                                    // decimals. English symbols keep the separator a dot, so
                                    // 12.3456 shows as "12.35" and 5.0 as "5". The number is
                                    // appended to the daviation message text.
                                    double distance = LocationUtils.calculateDistance(locationLatitude, locationLongitude, callCycleLatitude, callCycleLongitude, LocationUtils.U_METER);
                                    llLocationDaviation.setVisibility(View.VISIBLE);
                                    DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.ENGLISH));
                                    String davStr = df.format(distance);
                                    txtDaviation.setText(pbdh.getMessage("Controller","daviation","The Difference is (in Meters): ",projectId) + davStr);
                                } catch (NumberFormatException nfe) {
                                    nfe.printStackTrace();
                                    txtDaviation.setText("");
                                }
                            } else {
                                txtDaviation.setText(pbdh.getMessage("Controller","locationphoto","",projectId));
                            }
                        } else if (!TextUtils.isEmpty(q.latitude) && !TextUtils.isEmpty(q.longitude)) {
                            llLocation.setVisibility(View.VISIBLE);
                            double locationLatitude = Double.parseDouble(q.latitude);
                            double locationLongitude = Double.parseDouble(q.longitude);
                            if (locationLatitude != 0 && locationLongitude != 0) {
                                txtLat.setText("Latitude : " + locationLatitude);
                                txtLong.setText("Longitude : " + locationLongitude);
                                try {
                                    double distance = LocationUtils.calculateDistance(locationLatitude, locationLongitude, callCycleLatitude, callCycleLongitude, LocationUtils.U_METER);
                                    DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.ENGLISH));
                                    String davStr = df.format(distance);
                                    llLocationDaviation.setVisibility(View.VISIBLE);
                                    txtDaviation.setText(pbdh.getMessage("Controller","daviation","The Difference is (in Meters): ",projectId) + davStr);
                                } catch (NumberFormatException nfe) {
                                    nfe.printStackTrace();
                                    txtDaviation.setText("");
                                }
                            } else {
                                txtDaviation.setText(pbdh.getMessage("Controller","locationphoto","",projectId));
                            }
                        }
                    } else {
                        txtDaviation.setText(pbdh.getMessage("Controller","locationCallcycle","",projectId));
                    }
                } else {
                    txtDaviation.setText(pbdh.getMessage("Controller","locationCallcycle","",projectId));
                }
            }
        }
        else {
            btnView.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing for hidden questions. In validation mode a non-empty errorMessage is shown and
     * the method returns before scoring. Otherwise the error view is hidden and audited questions
     * get their score from setScore, which here is always "0".
     */
    public void notifyAnswerValidation(boolean isValidate) {
        if (q.isHide) {
            return;
        }
        if (isValidate) {
            if (!TextUtils.isEmpty(q.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(q.errorMessage);
                return;
            }
            txtError.setVisibility(View.GONE);
        }
        if (q.audit.equalsIgnoreCase("Yes")) {
            q.score = setScore()[0];
        }
    }

    private void hideQuestion(boolean b) {
        if (b) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Decodes photo bytes into a Bitmap on a background thread. An OutOfMemoryError during
     * decoding is caught and recorded in decodeFailed, which onPostExecute reads on the main
     * thread.
     */
    private class ImageBitmapWorkerTask extends AsyncTask<byte[], Void, Bitmap> {
        private final WeakReference<ViewHolderPhoto> imageViewReference;
        private byte[] data = null;
        private boolean decodeFailed = false;

        public ImageBitmapWorkerTask(ViewHolderPhoto circleImageView) {
            // Use a WeakReference to ensure the view holder can be garbage collected
            imageViewReference = new WeakReference<>(circleImageView);
        }

        @Override
        protected Bitmap doInBackground(byte[]... params) {
            // params[0] must be non-null, because its length sets the decode range.
            data = params[0];
            Bitmap bitmap = null;
            BitmapFactory.Options options = new BitmapFactory.Options();

            try {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
                decodeFailed = true;
                System.gc();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread, so showing a Toast here is allowed. It uses the outer
            // holder's mCtx from the last onLayout.
            if (decodeFailed)
                Toast.makeText(mCtx, "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
            if (imageViewReference != null && bitmap != null) {
                final ViewHolderPhoto viewHolderPhoto = imageViewReference.get();
            }
        }
    }

}
