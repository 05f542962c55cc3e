package com.eldatec.smart.smart.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import com.eldatec.smart.databinding.AlertDialogBinding;

/**
 * Centred alert built on the alert_dialog layout: an icon frame chosen by the alert type, a title,
 * an optional message and up to two buttons. A button with a listener hands the dialog to it and
 * leaves dismissing to the listener; a button without one dismisses the dialog.
 */
public class SMAlertDialog extends Dialog implements View.OnClickListener {
    public static final int ERROR_TYPE = 1;
    public static final int WARNING_TYPE = 3;
    public static final int PROGRESS_TYPE = 5;

    private static final long DISMISS_ANIMATION_MILLIS = 200;

    private final AlertDialogBinding binding;
    private OnClickListener mCancelClickListener;
    private OnClickListener mConfirmClickListener;

    /**
     * The views are inflated here, so every setter, and getPg, works before show().
     */
    public SMAlertDialog(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = AlertDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            // The layout draws its own card; the window around it stays clear.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
        binding.confirmButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        setTitleText(null);
        setContentText(null);
        showCancelButton(false);
        changeAlertType(alertType);
    }

    /**
     * Shows the icon frame of the type: the cross for errors, the exclamation mark for warnings
     * and the progress bar, without the confirm button, for progress. Any other type shows no
     * icon.
     */
    public void changeAlertType(int alertType) {
        binding.errorFrame.setVisibility(View.GONE);
        binding.successFrame.setVisibility(View.GONE);
        binding.warningFrame.setVisibility(View.GONE);
        binding.progressDialog.setVisibility(View.GONE);
        binding.customImage.setVisibility(View.GONE);
        binding.confirmButton.setVisibility(View.VISIBLE);
        switch (alertType) {
            case ERROR_TYPE:
                binding.errorFrame.setVisibility(View.VISIBLE);
                break;
            case WARNING_TYPE:
                binding.warningFrame.setVisibility(View.VISIBLE);
                break;
            case PROGRESS_TYPE:
                binding.progressDialog.setVisibility(View.VISIBLE);
                binding.confirmButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The bar of the progress type; progress tasks move it with setProgress.
     */
    public ProgressBar getPg() {
        return binding.pg;
    }

    public SMAlertDialog setTitleText(String text) {
        if (TextUtils.isEmpty(text)) {
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(text);
        }
        return this;
    }

    /**
     * A null or empty message hides the message line.
     */
    public SMAlertDialog setContentText(String text) {
        if (TextUtils.isEmpty(text)) {
            binding.contentText.setVisibility(View.GONE);
        } else {
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText(text);
        }
        return this;
    }

    public SMAlertDialog showCancelButton(boolean isShow) {
        binding.cancelButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * A label also shows the cancel button, which is hidden until then.
     */
    public SMAlertDialog setCancelText(String text) {
        if (!TextUtils.isEmpty(text)) {
            showCancelButton(true);
            binding.cancelButton.setText(text);
        }
        return this;
    }

    public SMAlertDialog setConfirmText(String text) {
        if (!TextUtils.isEmpty(text)) {
            binding.confirmButton.setText(text);
        }
        return this;
    }

    public SMAlertDialog setCancelClickListener(OnClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    public SMAlertDialog setConfirmClickListener(OnClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    /**
     * Fades the dialog out, then dismisses it.
     */
    public void dismissWithAnimation() {
        binding.getRoot().animate()
                .alpha(0f)
                .setDuration(DISMISS_ANIMATION_MILLIS)
                .withEndAction(this::dismiss)
                .start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A dialog shown again after dismissWithAnimation starts from full opacity.
        binding.getRoot().setAlpha(1f);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.cancelButton) {
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(this);
            } else {
                dismiss();
            }
        } else if (v == binding.confirmButton) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(this);
            } else {
                dismiss();
            }
        }
    }

    public interface OnClickListener {
        void onClick(SMAlertDialog dialog);
    }
}
