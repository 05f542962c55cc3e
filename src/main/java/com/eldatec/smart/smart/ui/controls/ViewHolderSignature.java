/*
 * Shows a signature question. Tapping the signature image opens a bottom sheet with a drawing
 * canvas. The sheet's binding calls back into this holder for close, clear, save and edit. The
 * canvas hands the drawn bytes to getSignature, which keeps them in question.b and shows a
 * completion mark. onLayout binds each question: it sets error text, title, info, background color
 * and score, which is always set to "0". A colon-separated range on the question sets the size and
 * compression fields.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldatec.smart.R;
import com.eldatec.smart.databinding.DialogSignatureBinding;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.interfaces.SignatureListener;
import com.eldatec.smart.smart.ui.views.SignatureCanvas;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Serves as the canvas sign listener and as the SignatureListener, and getSignature is the
 * callback that receives the drawn signature.
 */
public class ViewHolderSignature extends RecyclerView.ViewHolder
        implements SignatureCanvas.SignListener, SignatureListener {

    private SMQuestion question;
    Context mCtx;
    private TextView tvTitle, tvError, tvLat, tvLong;
    public TextView txtInfo;
    boolean isValidate;
    private ImageView ibSign, ivSignCompletion;
    private BottomSheetDialog bottomSheetDialog;
    private DialogSignatureBinding dialogSignatureBinding;
    private TextView txtScore;
    private TextView txtScoreHeader;
    private LinearLayout llScore;
    private LinearLayout llCriteria;
    private LinearLayout llLocation;
    private TextView txtCriteria;
    private Bitmap bitmap;
    private byte[] pByte = null;
    private String projectId;
    private ConstraintLayout clContainer;
    /**
     * Constant state of the container's layout background, captured once. A question without a
     * color gets a fresh copy of it, so a recycled holder does not keep an earlier question's
     * color.
     */
    private Drawable.ConstantState defaultBackground;
    private Button btClear, btSave;
    private boolean isControlDisabled;
    /**
     * Default height, width and JPEG quality. setPhotoParameter replaces them when the question
     * has a range.
     */
    private int mWidth = 640;
    private int mHeight = 480;
    private int mCmpress = 60;
    SignatureListener signatureListener = null;

    /**
     * setViews must run first, because setDefaultVisibility and setListener use the views it
     * finds.
     */
    public ViewHolderSignature(View itemView, Context ctx) {
        super(itemView);
        mCtx = ctx;
        setViews();
        setDefaultVisibility();
        setListener();
    }

    /**
     * question is assigned before notifyAnswerValidation, which reads it. Whether the audit flag
     * is "Yes" or not, q.score ends up as "0". Clicks on the signature image are disabled when
     * isControlDisabled is true.
     */
    public void onLayout(final SMQuestion q, Context mCtx, boolean isValidate, String projectId, boolean isControlDisabled) {
        question = q;
        this.mCtx = mCtx;
        this.isValidate = isValidate;
        this.projectId = projectId;
        this.isControlDisabled = isControlDisabled;
        notifyAnswerValidation(isValidate);
        setVals();
        setControllerColor();
        if (q.audit.equalsIgnoreCase("Yes")) {
            setScore();
        } else {
            q.score = "0";
        }
        ibSign.setEnabled(!isControlDisabled);
    }

    private void setViews() {
        clContainer = itemView.findViewById(R.id.cl_container);
        Drawable bg = clContainer.getBackground();
        // A container without a background stores null, and setControllerColor then clears the
        // background.
        defaultBackground = bg == null ? null : bg.getConstantState();
        tvTitle = itemView.findViewById(R.id.txt_question);
        tvError = itemView.findViewById(R.id.txt_error);
        txtInfo = itemView.findViewById(R.id.txt_info);
        llScore = itemView.findViewById(R.id.ll_score);
        llCriteria = itemView.findViewById(R.id.ll_criteria);
        txtCriteria = itemView.findViewById(R.id.txt_criteria_value);
        txtScoreHeader = itemView.findViewById(R.id.txt_score_header);
        txtScore = itemView.findViewById(R.id.txt_score_value);
        tvLat = itemView.findViewById(R.id.tv_iqs_lat);
        tvLong = itemView.findViewById(R.id.tv_iqs_long);
        llLocation = itemView.findViewById(R.id.ll_iqs_location);
        ibSign = itemView.findViewById(R.id.iv_signature);
        ivSignCompletion = itemView.findViewById(R.id.iv_signature_completion);
    }

    private void setDefaultVisibility() {
        llLocation.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
    }

    private void setControllerColor() {
        // The color must start with "#". Color.parseColor accepts forms like "#RRGGBB" or
        // "#AARRGGBB" and throws IllegalArgumentException on anything else.
        if (!TextUtils.isEmpty(question.color) && question.color.startsWith("#")) {
            clContainer.setBackgroundColor(Color.parseColor(question.color));
        } else {
            clContainer.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        }
    }

    /**
     * Always sets the score to "0" and returns {"0", "0"}. Callers use element 0.
     */
    public String[] setScore() {
        question.score = "0";
        return new String[]{"0", "0"};
    }

    private void setListener() {
        signatureListener = this;

        // Each tap builds a new dialog and binding and replaces the fields, so the onSign and
        // onDialogCloseClick handlers always act on the latest sheet. The sheet cannot be closed
        // by touching outside it or by cancelling, only through the close or save handlers.
        ibSign.setOnClickListener(v -> {

            bottomSheetDialog = new BottomSheetDialog(v.getContext());
            bottomSheetDialog.setCanceledOnTouchOutside(false);
            bottomSheetDialog.setCancelable(false);

            dialogSignatureBinding = DialogSignatureBinding.inflate(bottomSheetDialog.getLayoutInflater(), null, false);
            dialogSignatureBinding.setMCallback(this);

            dialogSignatureBinding.tvMerchandiserSignature.setText(tvTitle.getText().toString());

            dialogSignatureBinding.ivSignature.setNavigator2(this::getSignature);
            bottomSheetDialog.setContentView(dialogSignatureBinding.getRoot());
            ((View) dialogSignatureBinding.getRoot().getParent()).setBackgroundColor(ContextCompat.getColor(v.getContext(), android.R.color.transparent));
            bottomSheetDialog.show();
        });


    }

    /**
     * A hidden question leaves the error view untouched. With no message, the error is hidden.
     * When validating with a message, the message is shown and the method returns before scoring.
     * Otherwise an audited question gets the score "0".
     */
    public void notifyAnswerValidation(boolean isvlidate) {
        // if question is hide dont set error message and header
        if (question.isHide) {
            return;
        }
        if (TextUtils.isEmpty(question.errorMessage)) {
            tvError.setVisibility(View.GONE);
        }
        if (isvlidate) {
            if (!TextUtils.isEmpty(question.errorMessage)) {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(question.errorMessage);
                return;
            } else {
                tvError.setVisibility(View.GONE);
            }
        }
        if (question.audit.equalsIgnoreCase("Yes")) {
            question.score = setScore()[0];
        }
    }

    private void setVals() {
        if (question.mandatory.equalsIgnoreCase("1")) {
            tvTitle.setText("* " + question.description);
        } else {
            tvTitle.setText(question.description);
        }

        // Runs only when info is non-empty and is not the literal text "null". The text and the
        // style's "PrimaryColor" are applied, while the view's visibility is set to GONE.
        if (!(TextUtils.isEmpty(question.info) || question.info.equalsIgnoreCase("null"))) {
            txtInfo.setVisibility(View.GONE);
            txtInfo.setText(question.info);
            StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
            txtInfo.setTextColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));

        } else {
            txtInfo.setText("");
        }


        // pByte is reset on each bind, and the completion mark follows whether question.b already
        // holds signature bytes.
        pByte = null;
        ivSignCompletion.setVisibility(question.b != null ? View.VISIBLE : View.GONE);
        ibSign.setScaleType(ImageView.ScaleType.FIT_START);
        ibSign.setAdjustViewBounds(true);
        setPhotoParameter();
    }

    /**
     * Ignored for hidden questions and for null data, so null never clears question.b. With an
     * image name set, the bytes are also written under that name in the image folder.
     */
    public void setBitmap(byte[] data) {
        if (question.isHide) {
            return;
        }
        pByte = data;
        Log.d("Bitmap", " setBitmap() : " + (pByte != null));
        if (pByte != null) {
            if (question != null && !TextUtils.isEmpty(question.imageName) && TextUtils.isNotEmpty(question.imageName) && data != null) {
                FileUtils.saveByteToFile(pByte, new File(Define.getLocationOfImageFolder(), question.imageName));
            }
            question.b = data;
            if (data != null) {
                ivSignCompletion.setVisibility(View.VISIBLE);
            } else {
                ivSignCompletion.setVisibility(View.GONE);
            }
        }
    }

    private void setPhotoParameter() {
        // Reads the range as "height:width:quality". For example, "480:640:60" gives mHeight 480,
        // mWidth 640 and mCmpress 60. Integer.parseInt throws NumberFormatException on a
        // non-numeric piece.
        if (question.range != null && question.range.contains(":")) {
            if (question.range.split("\\:")[0] != null) {
                mHeight = Integer.parseInt(question.range.split("\\:")[0]);
            }
            if (question.range.split("\\:")[1] != null) {
                mWidth = Integer.parseInt(question.range.split("\\:")[1]);
            }
            if (question.range.split("\\:")[2] != null) {
                mCmpress = Integer.parseInt(question.range.split("\\:")[2]);
            }
        }
    }

    /**
     * Compresses the bitmap as JPEG at quality i (0 to 100) into pByte. A null or recycled bitmap
     * leaves pByte as it was.
     */
    public void setByteArray(Bitmap bm, int i) {
        ByteArrayOutputStream byt = new ByteArrayOutputStream();
        if (null != bm && !bm.isRecycled()) {
            bm.compress(Bitmap.CompressFormat.JPEG, i, byt);
            pByte = byt.toByteArray();
        }
    }

    public byte[] toByteArray() {
        return pByte;
    }

    /**
     * Only the bytes are kept, and the bitmap argument is not stored. Null bytes clear question.b
     * and hide the completion mark.
     */
    @Override
    public void getSignature(byte[] data, Bitmap signatureBitmap) {
        question.b = data;
        if (data != null) {
            ivSignCompletion.setVisibility(View.VISIBLE);
        } else {
            ivSignCompletion.setVisibility(View.GONE);
        }
    }

    public void onDialogCloseClick(View view) {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * dialogSignatureBinding is set only once the sheet has been opened, and these handlers are
     * reached from that sheet.
     */
    public void onSignClearClick(View view) {
        dialogSignatureBinding.ivSignature.clear();
    }

    public void onSignSaveClick(View view) {
        // The canvas is asked to save its drawing before the sheet is dismissed.
        dialogSignatureBinding.ivSignature.saveBitmap(view);
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Turns drawing back on for the canvas and sets the binding's flag that the layout reads.
     */
    public void onSignEditableClick(View view) {
        dialogSignatureBinding.ivSignature.setIsCanvasEnabled(true);
        dialogSignatureBinding.setIsSignEnabled(true);
    }

    private void hideQuestion(boolean hide) {
        if (hide) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Decodes image bytes on a background thread and shows the result in the completion mark. An
     * OutOfMemoryError during decoding is caught and flagged, and a toast reports it on the main
     * thread.
     */
    private class ImageBitmapWorkerTask extends AsyncTask<byte[], Void, Bitmap> {
        private byte[] data = null;
        private final WeakReference<ViewHolderSignature> imageViewReference;
        private boolean decodeFailed = false;

        public ImageBitmapWorkerTask(ViewHolderSignature imageView) {
            // Use a WeakReference to ensure the view holder can be garbage collected
            imageViewReference = new WeakReference<>(imageView);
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
                decodeFailed = true;
                System.gc();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (decodeFailed)
                Toast.makeText(mCtx, "Error while displaying photo.", Toast.LENGTH_LONG).show();
            // A null bitmap, whether from a failed decode or from unreadable bytes, leaves the
            // image unchanged, as does a holder that has already been collected.
            if (imageViewReference != null && bitmap != null) {
                final ViewHolderSignature imageView = imageViewReference.get();
                if (imageView != null) {
                    imageView.ivSignCompletion.setImageBitmap(bitmap);
                }
            }
        }
    }
}
