/*
 * Shows a Material bottom sheet whose layout depends on an alert type: a progress sheet, a help
 * sheet with a WebView, an OTP entry sheet with a resend countdown, or a general alert with an
 * icon, title, text and up to two buttons. Callers configure it through one of the constructors or
 * the nested Builder. setupDialog then picks and binds the layout, and the type icon and any
 * supplied image are applied when the dialog is shown. The text setters store their values and,
 * once the views are bound, show or hide the matching rows and buttons. Button clicks go through
 * onClick to the caller's OnClickListener, or dismiss the sheet when no listener is set.
 */
package com.eldatec.smart.smart.ui.dialogs;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jalrerix.views.CircleImageView;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.smart.utils.TextUtils;

@SuppressWarnings({"unused", "MismatchedReadAndWriteOfArray", "deprecation"})
public class AlertBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    // Alert type codes passed to the constructors or the Builder. setupDialog has its own layouts
    // for PROGRESS_TYPE, MENU_HELP_TYPE and OTP_TYPE, and every other value, including ones not
    // listed here, gets the general alert layout.
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int PROGRESS_TYPE = 4;
    public static final int MENU_HELP_TYPE = 5;
    public static final int OTP_TYPE = 7;
    private int mAlertType = NORMAL_TYPE;

    private String mTitleText;
    private String mContentText;
    private String mCancelText;
    private String mConfirmText;
    // Last requested button visibility, written by showCancelButton and showConfirmButton, which
    // the text setters call.
    private boolean mShowCancel = false;
    private boolean mShowConfirm = false;
    private CircleImageView ivDialog;
    private TextView tvTitle;
    private TextView tvContent;
    private Button btnCancel, btnConfirm;
    private LinearLayout layoutTitle, layoutContent, layoutButtons;
    // Optional caller-supplied images that replace the type icon. The URI is applied after the
    // bitmap, so it wins if both are set.
    private Bitmap bmpImgDialog = null;

    private Context mCtx;
    private Uri uriImgDialog = null;
    private OnClickListener cancelClickListener;
    private OnClickListener confirmClickListener;
    // Called when the OTP resend button is pressed; only the OTP constructor sets it.
    private OnClickListener otpResendListener;
    // Page address loaded into the help WebView, taken from Builder.setHelpVideoFile.
    private String srcFile;

    private WebView webView;
    private View contentView;
    // Latest contents of the OTP field, updated after every edit so a confirm listener can read
    // the code.
    public String otpText = "";

    // OTP dialog
    private EditText etOtp;
    private Button btn_resend_otp;
    private TextView tv_timer;
    // Absolute deadline in epoch milliseconds, compared against System.currentTimeMillis(). Zero
    // or a past time means no countdown, and the resend button is shown instead.
    private long otpReceivedTime;

    // Running countdown, kept so that a later setUpTimer call or cancelOtpTimer can stop it.
    private CountDownTimer countDownTimer;

    // Builds a dialog from explicit values. The texts also decide which title, content and button
    // views are visible once the views are bound.
    public AlertBottomSheetDialog(int alertType,
                                  String titleText, String contentText,
                                  String confirmText, OnClickListener confirmClickListener,
                                  String cancelText, OnClickListener cancelClickListener) {
        this.mAlertType = alertType;
            this.mTitleText = titleText;
            this.mContentText = contentText;
            this.mConfirmText = confirmText;
            this.confirmClickListener = confirmClickListener;
            this.mCancelText = cancelText;
            this.cancelClickListener = cancelClickListener;

    }

    // Same as the basic constructor, plus the OTP deadline and the resend listener used by
    // OTP_TYPE.
    public AlertBottomSheetDialog(int alertType,
                                  String titleText, String contentText,
                                  String confirmText, OnClickListener confirmClickListener,
                                  String cancelText, OnClickListener cancelClickListener, long otpReceivedTime, AlertBottomSheetDialog.OnClickListener resendListener) {
        this.mAlertType = alertType;
        this.mTitleText = titleText;
        this.mContentText = contentText;
        this.mConfirmText = confirmText;
        this.confirmClickListener = confirmClickListener;
        this.otpResendListener = resendListener;
        this.mCancelText = cancelText;
        this.cancelClickListener = cancelClickListener;
        this.otpReceivedTime = otpReceivedTime;
    }


    // Copies the builder's settings. The cancelable flag is applied here, so a non-cancelable
    // sheet ignores back presses and outside taps.
    public AlertBottomSheetDialog(AlertBottomSheetDialog.Builder builder) {
        setCancelable(builder.mSetCancelable);
        this.mTitleText = builder.mTitleText;
        this.mContentText = builder.mContentText;
        this.mConfirmText = builder.mConfirmText;
        this.mCancelText = builder.mCancelText;
        this.mAlertType = builder.mAlertType;
        this.confirmClickListener = builder.confirmClickListener;
        this.cancelClickListener = builder.cancelClickListener;
        this.srcFile = builder.srcHelpFile;
        if(builder.imgDialog != null) {
            this.bmpImgDialog = builder.imgDialog;
        }
        if(builder.imagUri != null) {
            this.uriImgDialog = builder.imagUri;
        }
    }


    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        if (mAlertType == PROGRESS_TYPE) {
            View contentView = View.inflate(getContext(), R.layout.layout_alert_progress_dialog, null);
            // After the content is set, the sheet container's background is cleared so that only
            // the inflated layout's own background shows; the same step follows each inflation
            // below.
            dialog.setContentView(contentView);
            ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        }
        else if (mAlertType == MENU_HELP_TYPE) {
            ((PlexiceActivity)getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            // Help branch: the activity has just been allowed to follow the sensor orientation.
            // The close icon and onDismiss set it back to portrait.
            View contentView = View.inflate(getContext(), R.layout.layout_menu_help_dialog, null);
            dialog.setContentView(contentView);
            ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);
            webView = (WebView) contentView.findViewById(R.id.web_view_help);
            ivDialog = (CircleImageView) contentView.findViewById(R.id.ivDialog);
            btnCancel = (Button) contentView.findViewById(R.id.btnCancel);
            btnConfirm = (Button) contentView.findViewById(R.id.btnConfirm);
            tvContent = (TextView) contentView.findViewById(R.id.tvContent);
            View iv_close = contentView.findViewById(R.id.iv_dialog_close);

            // The close icon dismisses and restores portrait itself; onDismiss does the same,
            // except during a configuration change.
            iv_close.setOnClickListener( v-> {
                dismiss();
                ((PlexiceActivity)getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            });

            btnConfirm.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            // Button visibility follows the texts: a null or empty text hides that button.
            setCancelText(mCancelText);
            setConfirmText(mConfirmText);

            // The WebView runs with JavaScript, DOM storage and zoom enabled, while
            // content-provider and file access stay off. Pages come from the cache when a copy
            // exists, otherwise from the network.
            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setDisplayZoomControls(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setAllowContentAccess(false); // Disable Content Provider access.
            webView.getSettings().setAllowFileAccess(false); // Disable access to the file system.
            webView.getSettings().setAllowFileAccessFromFileURLs(false); // Disallow JS from running in the context of a file scheme URL.
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);  // Disallow JS from accessing  content from any origin.

            webView.getSettings().setLoadWithOverviewMode(false);
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setScrollbarFadingEnabled(false);
            // With a page address, the WebView replaces the text. Without one, the WebView is
            // hidden and mContentText is shown; this branch never binds layoutContent, so
            // setContentText only changes the text view.
            if(TextUtils.isNotEmpty(srcFile)) {
                tvContent.setVisibility(View.GONE);
                webView.loadUrl(srcFile);
                // Downloads started from the page go to the system DownloadManager. Each file is
                // saved in the public Downloads folder under a name guessed from the URL,
                // Content-Disposition and MIME type, with a notification when it completes.
                webView.setDownloadListener(new DownloadListener() {
                    @Override
                    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                        DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                        dm.enqueue(request);
                    }
                });
            } else {
                webView.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                setContentText(mContentText);
            }

        } else if (mAlertType == OTP_TYPE) {
            // OTP branch: binds the code field, the resend button and the countdown label
            // alongside the usual title, text and buttons.
            View contentView = View.inflate(getContext(), R.layout.layout_fma_otp_dialog, null);
            dialog.setContentView(contentView);
            ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);
            ivDialog = (CircleImageView) contentView.findViewById(R.id.ivDialog);
            tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
            etOtp = (EditText) contentView.findViewById(R.id.etOtp);
            btn_resend_otp = (Button) contentView.findViewById(R.id.btn_resent_otp);
            tv_timer = (TextView) contentView.findViewById(R.id.tv_timer);
            tvContent = (TextView) contentView.findViewById(R.id.tvContent);
            btnCancel = (Button) contentView.findViewById(R.id.btnCancel);
            btnConfirm = (Button) contentView.findViewById(R.id.btnConfirm);
            layoutTitle = (LinearLayout) contentView.findViewById(R.id.layoutTitle);
            layoutContent = (LinearLayout) contentView.findViewById(R.id.layoutContent);
            layoutButtons = (LinearLayout) contentView.findViewById(R.id.layoutButtons);

            // Must run after tv_timer and btn_resend_otp are bound, because setUpTimer and
            // toggleTimer use both without null checks.
            setUpTimer(otpReceivedTime);


            etOtp.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Copies the field into otpText after each change, so callers can read the
                    // code without touching the view.
                    otpText = s.toString();
                }
            });

            btnConfirm.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            // The resend button also goes through onClick, which calls otpResendListener.
            btn_resend_otp.setOnClickListener(this);
            setTitleText(mTitleText);
            setContentText(mContentText);
            setCancelText(mCancelText);
            setConfirmText(mConfirmText);
        }

        else {
            // General alert layout, used for NORMAL, ERROR, SUCCESS, WARNING and any other type
            // value.
            View contentView = View.inflate(getContext(), R.layout.layout_alert_bottom_sheet_dialog, null);
            dialog.setContentView(contentView);
            ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);
            ivDialog = (CircleImageView) contentView.findViewById(R.id.ivDialog);
            tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
            tvContent = (TextView) contentView.findViewById(R.id.tvContent);
            btnCancel = (Button) contentView.findViewById(R.id.btnCancel);
             btnConfirm = (Button) contentView.findViewById(R.id.btnConfirm);
            layoutTitle = (LinearLayout) contentView.findViewById(R.id.layoutTitle);
            layoutContent = (LinearLayout) contentView.findViewById(R.id.layoutContent);
            layoutButtons = (LinearLayout) contentView.findViewById(R.id.layoutButtons);

            btnConfirm.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            setTitleText(mTitleText);
            setContentText(mContentText);
            setCancelText(mCancelText);
            setConfirmText(mConfirmText);
        }
    }



    // Stops the countdown if one was created, ignoring any exception from cancel. The label and
    // resend button stay as they were, since cancel does not run onFinish.
    public void cancelOtpTimer() {

        if(countDownTimer != null) {
            try {
                countDownTimer.cancel();
            } catch (Exception e) {
                // do nothing
            }


        }
    }

    // Stores a new deadline and sets the timer/resend visibility. When the deadline is still
    // ahead, any running countdown is replaced with a new one that ticks every second. Example: a
    // deadline 90,000 ms away starts a 90 s countdown whose first label is 01:30. At the end, the
    // label is cleared and toggleTimer, now seeing a past deadline, shows the resend button.
    public void setUpTimer(long time) {
        this.otpReceivedTime = time;
        toggleTimer();
        if(isValidTimerTime(time)) {
            if(countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Remaining milliseconds. The clock is read again here, so this value is tested again
            // before a timer is created.
            long diifferenceTime = time - System.currentTimeMillis();

            Log.e("OtpTimer", " remaining time  " +diifferenceTime/1000);

            if(diifferenceTime > 0) {
                toggleTimer();
                countDownTimer = new CountDownTimer(diifferenceTime, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The label is built from whole seconds left.
                        String timervalue = convertLongToTimeFormatString(millisUntilFinished / 1000);

                        tv_timer.setText("" + timervalue);
                    }

                    @Override
                    public void onFinish() {
                        tv_timer.setText("");
                        toggleTimer();
                    }
                };
                countDownTimer.start();
            }

        }


    }

    // Shows the resend button by default; only a non-zero deadline that is still in the future
    // swaps it for the timer label.
    private void toggleTimer() {
        // this function will toggle between the resend button and timer
        tv_timer.setVisibility(View.GONE);
        btn_resend_otp.setVisibility(View.VISIBLE);

        if(otpReceivedTime != 0) {
            if(isValidTimerTime(otpReceivedTime)) {
                tv_timer.setVisibility(View.VISIBLE);
                btn_resend_otp.setVisibility(View.GONE);
            }
        }
    }

    // Formats a count of seconds as minutes and seconds, taking the minute part from whichever
    // branch matches and subtracting that many whole minutes. Examples: 200 gives 03:20, 75 gives
    // 01:15, and 9 gives 00:09.
    public String convertLongToTimeFormatString(Long time) {
        String returnTime = "";
        Log.e("OtpTimer", " check second "+time);

        if (time >= 240) {
            returnTime = "04" + ":" + String.format("%02d", time - 240);
        } else if (time >= 180) {
            returnTime = "03" + ":" + String.format("%02d", time - 180);
        } else if (time >= 120) {
            returnTime = "02" + ":" + String.format("%02d", time - 120);
        } else if (time >= 60 && time < 120) {
            returnTime = "01" + ":" + String.format("%02d", time - 60);
        }else {
            returnTime = "00" + ":" + String.format("%02d", time);
        }

        return returnTime;
    }

    // True only when the given epoch-millisecond deadline is after the current time; zero and past
    // values give false.
    private boolean isValidTimerTime(long time) {
        long difference = time - System.currentTimeMillis();

        return difference > 0;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (mAlertType == PROGRESS_TYPE || mAlertType == MENU_HELP_TYPE) {
                    BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                    setupFullHeight(d);
                } else {
                    setAlertType(mAlertType);

                    if(bmpImgDialog != null) {
                        ivDialog.setImageBitmap(bmpImgDialog);
                    }
                    if(uriImgDialog != null) {
                        ivDialog.setImageURI(uriImgDialog);
                    }
                }
            }
        });
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAlertType(mAlertType);
        if(bmpImgDialog != null) {
            ivDialog.setImageBitmap(bmpImgDialog);
        }
        if(uriImgDialog != null) {
            ivDialog.setImageURI(uriImgDialog);
        }
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mAlertType == MENU_HELP_TYPE && !getActivity().isChangingConfigurations()) {
            ((PlexiceActivity)getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public int getAlertType() {
        return mAlertType;
    }

    // Stores the type and sets the matching icon; OTP, progress, normal and unknown values all get
    // the info icon. It needs ivDialog, which setupDialog binds in every branch except the
    // progress one.
    public void setAlertType(int alertType) {
        mAlertType = alertType;
        switch (alertType) {
            case ERROR_TYPE:
                ivDialog.setImageResource(R.drawable.ic_error_type);
                break;
            case SUCCESS_TYPE:
                ivDialog.setImageResource(R.drawable.ic_sucess_type);
                break;
            case WARNING_TYPE:
                ivDialog.setImageResource(R.drawable.ic_warning_type);
                break;
            case MENU_HELP_TYPE:
                ivDialog.setImageResource(R.drawable.ic_helpdesk_popup);
                break;
            default:
                ivDialog.setImageResource(R.drawable.ic_info_popup);
                break;
        }
    }

    // Sets the sheet container's height to the main activity's window height and opens it fully
    // expanded, so the sheet does not stop at its peek height.
    private void setupFullHeight(BottomSheetDialog dialog) {
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = AppData.getInstance().mainActivity.getWindowHeight();
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public String getTitleText() {
        // The getters return an empty string instead of null or empty text.
        return !TextUtils.isEmpty(mTitleText) ? mTitleText : "";
    }

    // Stores the title and shows its row only when the title view is bound and the text is
    // non-empty; otherwise the row is hidden. layoutTitle must already be bound, because the else
    // branch uses it even when tvTitle is null.
    public AlertBottomSheetDialog setTitleText(String mTitleText) {
        this.mTitleText = mTitleText;
        if (tvTitle != null && !TextUtils.isEmpty(mTitleText)) {
            layoutTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(this.mTitleText);
        } else {
            layoutTitle.setVisibility(View.GONE);
        }
        return this;
    }

    public String getContentText() {
        return !TextUtils.isEmpty(mContentText) ? mContentText : "";
    }

    // Works like setTitleText, except that layoutContent is null-checked, so it also works on the
    // help layout, which binds only tvContent.
    public AlertBottomSheetDialog setContentText(String mContentText) {
        this.mContentText = mContentText;
        if (tvContent != null && !TextUtils.isEmpty(mContentText)) {
            if(layoutContent != null) {
                layoutContent.setVisibility(View.VISIBLE);
            }
            tvContent.setText(this.mContentText);
        } else {

            if(layoutContent != null) {
                layoutContent.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public boolean isShowCancelButton() {
        return mShowCancel;
    }

    // Records the flag and, once the cancel button is bound, shows or hides it.
    public AlertBottomSheetDialog showCancelButton(boolean isShow) {
        this.mShowCancel = isShow;
        if (btnCancel != null) {
            btnCancel.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public String getCancelText() {
        return !TextUtils.isEmpty(mCancelText) ? mCancelText : "";
    }

    // A non-empty text shows the button with that label; null or empty hides it. Before the views
    // are bound, only the text is stored, and it takes effect when setupDialog calls this again.
    public AlertBottomSheetDialog setCancelText(String cancelText) {
        this.mCancelText = cancelText;
        if (btnCancel != null && !TextUtils.isEmpty(cancelText)) {
            showCancelButton(true);
            btnCancel.setText(this.mCancelText);
        } else {
            showCancelButton(false);
        }
        return this;
    }

    public String getConfirmText() {
        return !TextUtils.isEmpty(mConfirmText) ? mConfirmText : "";
    }

    // Same rule as setCancelText, applied to the confirm button.
    public AlertBottomSheetDialog setConfirmText(String confirmText) {
        this.mConfirmText = confirmText;
        if (btnConfirm != null && !TextUtils.isEmpty(confirmText)) {
            showConfirmButton(true);
            btnConfirm.setText(this.mConfirmText);
        } else {
           showConfirmButton(false);
        }
        return this;
    }

    public boolean isShowConfirmButton() {
        return mShowConfirm;
    }

    public AlertBottomSheetDialog showConfirmButton(boolean isShow) {
        this.mShowConfirm = isShow;
        if (btnConfirm != null) {
            btnConfirm.setVisibility(mShowConfirm ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    // The listener setters work at any time, because onClick reads the field when the button is
    // pressed.
    public AlertBottomSheetDialog setCancelClickListener(OnClickListener listener) {
        this.cancelClickListener = listener;
        return this;
    }

    public AlertBottomSheetDialog setConfirmClickListener(OnClickListener listener) {
        this.confirmClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(this);
                } else {
                    dismiss();
                }
                break;
            case R.id.btnConfirm:
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(this);
                } else {
                    dismiss();
                }
                break;

            case R.id.btn_resent_otp:
                if (otpResendListener != null) {
                    otpResendListener.onClick(this);
                } else {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The interface On click listener.
     */
    public interface OnClickListener {
        /**
         * On click.
         *
         * @param alertDialog the alert dialog
         */
        void onClick(AlertBottomSheetDialog alertDialog);
    }

    // Collects settings for the dialog. create() passes the builder to the dialog constructor,
    // which copies the texts, type, listeners, help address, images and cancelable flag.
    public static class Builder {
        Context mCtx;
        Bitmap imgDialog = null;
        Uri imagUri = null;
        String mTitleText;
        String mContentText;
        String mConfirmText;
        String mCancelText;
        String srcHelpFile;
        int mAlertType = NORMAL_TYPE;
        boolean mShowCancel = false;
        boolean mShowConfirm = false;
        /**
         * Cancelable by default, by back press or outside tap.
         */
        boolean mSetCancelable = true;
        OnClickListener cancelClickListener;
        OnClickListener confirmClickListener;

        public Builder(Context context) {
            this.mCtx = context;
        }

        public Builder setImageDialog(Bitmap bitmap) {
            this.imgDialog = bitmap;
            return this;
        }

        public Builder setImageDialog(Uri uri) {
            this.imagUri = uri;
            return this;
        }

        public Builder setTitleText(String title) {
            this.mTitleText = title;
            return this;
        }

        public Builder setContentText(String content) {
            this.mContentText = content;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.mCancelText = cancelText;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.mConfirmText = confirmText;
            return this;
        }

        public Builder setCancelClickListener(OnClickListener listener) {
            this.cancelClickListener = listener;
            return this;
        }

        public Builder setConfirmClickListener(OnClickListener listener) {
            this.confirmClickListener = listener;
            return this;
        }

        public Builder setAlertType(int alertType) {
            this.mAlertType = alertType;
            return this;
        }

        /**
         * Address loaded into the WebView for MENU_HELP_TYPE; a null or empty value keeps the text
         * view instead.
         */
        public Builder setHelpVideoFile(String filePath) {
            this.srcHelpFile = filePath;
            return this;
        }

        public Builder setShowCancel(boolean isShow) {
            this.mShowCancel = isShow;
            return this;
        }

        public Builder setShowConfirm(boolean isShow) {
            this.mShowConfirm = isShow;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.mSetCancelable = isCancelable;
            return  this;
        }

        public AlertBottomSheetDialog create() {
            return new AlertBottomSheetDialog(this);
        }

    }


    // Hides the dialog image when true and shows it when false; ivDialog must already be bound.
    public void setWebviewRotation(boolean value) {

        if(value){
            ivDialog.setVisibility(View.GONE);
        }else{
            ivDialog.setVisibility(View.VISIBLE);
        }

    }
}
