/*
 * Binds one multi-photo question row in a RecyclerView. onLayout stores the question, context,
 * click listener, adapter position and owning fragment, then setVals fills the texts, wires the
 * camera, gallery and view buttons, and calls setBitmap. Photo bytes are looked up in the
 * fragment's bmpMPArray by the qid of each question in list, and the shared bitmap field carries
 * the last lookup from setVals into setBitmap. Each button click writes the row position into the
 * fragment's selQuestionPos before it is forwarded to the shared listener. A nested AsyncTask can
 * decode photo bytes off the main thread into the camera icon.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.dialogs.SMDialogMultiPhoto;
import com.eldatec.smart.smart.ui.qanswer.SMFragmentResponse;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ViewHolderMultiPhoto extends RecyclerView.ViewHolder {
    private final ConstraintLayout clContainer;
    public TextView txtChar, txtInfo, txtLat, txtLong, txtDaviation, tvCount;
    View.OnClickListener clickListener;
    public TextView txtError;
    private final ImageView ivCamera;
    private final ImageView ivCamera2;
    private final ImageView ivGallery;
    private LinearLayout llCameraGallery;
    private final ConstraintLayout clViewPhoto;
    public ImageView btnView;
    /**
     * Questions searched for photos and counted by activitycode; when it is empty, the count in
     * setVals is 0 and bitmap keeps whatever value it already held.
     */
    public ArrayList<SMQuestion> list = new ArrayList<>();
    private SMQuestion q;
    int qPosition;

    private Context mCtx;
    private int position;

    public interface SaveMultiPhotoListener {
        void onSaveMultiPhoto(SMQuestion sq, int position);
    }

    /**
     * Typed as the dialog's listener interface, not the nested SaveMultiPhotoListener declared
     * above.
     */
    SMDialogMultiPhoto.SaveMultiPhotoListener saveMultiPhotoListener;

    private LinearLayout llLocation, llLocationDaviation;

    private SMFragmentResponse smFragmentResponse;

    public ViewHolderMultiPhoto(@NonNull View itemView) {
        super(itemView);

        clContainer = itemView.findViewById(R.id.cl_container);
        llLocation = itemView.findViewById(R.id.ll_location);
        llLocationDaviation = itemView.findViewById(R.id.ll_location_daviation);
        txtChar = itemView.findViewById(R.id.txt_question);
        txtInfo = itemView.findViewById(R.id.txt_info);
        txtLat = itemView.findViewById(R.id.txt_location_lat);
        txtLong = itemView.findViewById(R.id.txt_location_long);
        txtDaviation = itemView.findViewById(R.id.txt_daviation);
        txtError = itemView.findViewById(R.id.txt_error);
        ivCamera = itemView.findViewById(R.id.btn_camera1_multiphoto);
        ivCamera2 = itemView.findViewById(R.id.btn_camera2_multiphoto);
        ivGallery = itemView.findViewById(R.id.btn_gallery_multiphoto);
        llCameraGallery = itemView.findViewById(R.id.ll_camera_gallery);
        clViewPhoto = itemView.findViewById(R.id.cl_view_photo);
        btnView = itemView.findViewById(R.id.btn_view_multiphoto);
        tvCount = itemView.findViewById(R.id.tv_count);

    }

    /**
     * With forceValidate, the error text and score are refreshed before the values are set.
     * Otherwise the values come first, non-audit questions get the score "0", and the three
     * capture buttons are disabled when viewPlaceholder is true.
     */
    public void onLayout(final SMQuestion sq, Context mCtx, View.OnClickListener clickListener, int position, boolean forceValidate, SMDialogMultiPhoto.SaveMultiPhotoListener saveMultiPhotoListener, SMFragmentResponse smFragmentResponse, int count, int max, boolean viewPlaceholder) {

        this.q = sq;
        this.mCtx = mCtx;
        this.clickListener = clickListener;
        this.position = position;
        this.saveMultiPhotoListener = saveMultiPhotoListener;
        this.smFragmentResponse = smFragmentResponse;

        if (forceValidate) {
            // This branch leaves the buttons' enabled state as a recycled holder last had it.
            notifyAnswerValidation(forceValidate);
            setVals();
        } else {
            setVals();
            if (sq.audit.equalsIgnoreCase("Yes")) {
                setScore();
            } else {
                sq.score = "0";
            }
            ivCamera.setEnabled(!viewPlaceholder);
            ivCamera2.setEnabled(!viewPlaceholder);
            ivGallery.setEnabled(!viewPlaceholder);
        }
    }

    public void setVals() {

        // Info is shown only when it is non-empty and not the literal text "null". Its colour
        // comes from the style map's PrimaryColor, trimmed before parsing. In the else branch the
        // text is cleared but the visibility is left unchanged.
        if (!TextUtils.isEmpty(q.info) && !q.info.equalsIgnoreCase("null")) {
            txtInfo.setVisibility(View.VISIBLE);
            txtInfo.setText(q.info);
            StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
            txtInfo.setTextColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
        } else {
            txtInfo.setText("");
        }

        // A mandatory value of "1" prefixes the question with an asterisk.
        if (q.mandatory.equalsIgnoreCase("1")) {
            txtChar.setText("* " + q.description);
        } else {
            txtChar.setText(q.description);
        }
        // Count the leading questions that already have a captured photo
        int count = 0;
        for (SMQuestion sq : list) {
            bitmap = smFragmentResponse.bmpMPArray.get(sq.qid);
            // The loop stops at the first question without bytes, so bitmap ends null in that
            // case. Example: for questions A, B and C where only A and B have bytes, count is 2
            // and bitmap is null.
            if (bitmap == null)
                break;
            count = count + 1;
        }
        // All four click handlers below capture this count, e.g. "2", and set it as the clicked
        // view's tag.
        String qid = String.valueOf(count);

        // Records this row in the fragment before delegating, so the shared listener can read both
        // the row and the tag.
        ivCamera2.setOnClickListener(v -> {
            smFragmentResponse.selQuestionPos = position;
            ivCamera2.setTag(qid);
            clickListener.onClick(v);
        });


        ivCamera.setOnClickListener(v -> {
            smFragmentResponse.selQuestionPos = position;
            ivCamera.setTag(qid);
            clickListener.onClick(v);
        });

        ivGallery.setOnClickListener(v -> {
            smFragmentResponse.selQuestionPos = position;
            ivGallery.setTag(qid);
            clickListener.onClick(v);
        });
        btnView.setOnClickListener(v -> {
            smFragmentResponse.selQuestionPos = position;
            btnView.setTag(qid);
            clickListener.onClick(v);
        });

        // This uses the counting loop's result; setBitmap below recomputes bitmap and sets these
        // visibilities again.
        if (bitmap != null) {
            btnView.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);
        } else {
            btnView.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
        }

        // Only a responseoption of "Gallery", in any case, shows the camera-and-gallery row and
        // hides the single camera button. Empty, "null" or any other value shows only the single
        // camera.
        if (!android.text.TextUtils.isEmpty(q.responseoption) && !q.responseoption.equalsIgnoreCase("null") && q.responseoption.equalsIgnoreCase("Gallery")) {
            llCameraGallery.setVisibility(View.VISIBLE);
            ivCamera.setVisibility(View.GONE);
        } else {
            llCameraGallery.setVisibility(View.GONE);
            ivCamera.setVisibility(View.VISIBLE);
        }

        setBitmap();

    }

    /**
     * Counts the questions in list that share this question's activitycode and whose
     * actualResponse is neither empty nor the text "null", and shows that number in tvCount.
     */
    private void setCount() {
        int count = 0;
        for (SMQuestion sq : list) {
            if (sq.activitycode.equalsIgnoreCase(q.activitycode)) {
                if (!android.text.TextUtils.isEmpty(sq.actualResponse) && !sq.actualResponse.equalsIgnoreCase("null")) {
                    count = count + 1;
                }
            }

        }
        tvCount.setText(String.valueOf(count));
    }

    /**
     * Always sets the score to "0" and returns {"0", "0"}, so callers that copy value[0] also
     * store "0".
     */
    public String[] setScore() {
        q.score = "0";
        return new String[]{"0", "0"};
    }

    /**
     * Holds the raw photo bytes from the latest lookup, not a decoded Bitmap, and is shared by
     * setVals and setBitmap.
     */
    byte[] bitmap;

    public void setBitmap() {

        // Unlike setVals, this loop keeps the first question with bytes, so bitmap is non-null
        // whenever any question in list has a photo. In the A, B, C example it ends with A's
        // bytes.
        for (SMQuestion sq : list) {
            bitmap = smFragmentResponse.bmpMPArray.get(sq.qid);
            if (bitmap != null)
                break;
        }

        // Hidden questions skip both the file write and the visibility updates.
        if (q.isHide)
            return;

        // When the question names an image, the found bytes are written under that name in the
        // image folder. This happens on every bind that finds a photo.
        if (q != null && !TextUtils.isEmpty(q.imageName) && TextUtils.isNotEmpty(q.imageName) && bitmap != null) {
            File savedFile = new File(Define.getLocationOfImageFolder(), q.imageName);
            FileUtils.saveByteToFile(bitmap, savedFile);
        }

        Log.d("Bitmap", " setBitmap() : " + (bitmap != null));
        if (bitmap != null) {
            btnView.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);
        } else {
            btnView.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
        }
        setCount();

    }


    /**
     * Hidden questions are skipped. After submission, a non-empty errorMessage is shown and the
     * method returns before scoring; otherwise the error is hidden. Audit questions then take
     * value[0] from setScore.
     */
    public void notifyAnswerValidation(boolean isSubmitted) {
        if (q.isHide)
            return;



        if (isSubmitted) {
            if (!TextUtils.isEmpty(q.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(q.errorMessage);
                return;
            } else {
                txtError.setVisibility(View.GONE);
            }
        }


        if (q.audit.equalsIgnoreCase("Yes")) {
            String[] value = setScore();
            q.score = value[0];
        }
    }

    /**
     * GONE removes the whole row from layout, so it takes no space until it is made visible again.
     */
    private void hideQuestion(boolean flag) {

        if (flag) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Decodes photo bytes on a background thread and places the result in ivCamera, reaching the
     * holder through a weak reference.
     */
    private class ImageBitmapWorkerTask extends AsyncTask<byte[], Void, Bitmap> {
        private final WeakReference<ViewHolderMultiPhoto> imageViewReference;
        private byte[] data = null;
        private boolean decodeFailed = false;

        public ImageBitmapWorkerTask(ViewHolderMultiPhoto imageView) {
            imageViewReference = new WeakReference<>(imageView);
        }

        // Decode image in background.
        @Override
        protected Bitmap doInBackground(byte[]... params) {
            data = params[0];
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap1 = null;
            try {
                // Default options decode at full size. An OutOfMemoryError is caught and flagged,
                // and null is returned.
                bitmap1 = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                decodeFailed = true;
                System.gc();
            }
            return bitmap1;
        }

        // Once complete, see if ImageView is still around and set bitmap.
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The toast uses the outer holder's mCtx. After a failed decode, bitmap is null, so
            // the icon is left unchanged.
            if (decodeFailed)
                Toast.makeText(mCtx, "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
            if (imageViewReference != null && bitmap != null) {
                final ViewHolderMultiPhoto imageView = imageViewReference.get();
                // The holder may have been collected before decoding ends, so the image is set
                // only if get still returns it.
                if (imageView != null) {
                    imageView.ivCamera.setImageBitmap(bitmap);
                }
            }
        }
    }


}
