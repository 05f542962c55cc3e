/*
 * Shows a centered loading dialog in which the view with id mouse spins and a
 * GraduallyProgressView runs its loading effect while the fragment is resumed. onCreateDialog
 * builds the dialog, the three rotation animations and the view lookups only once, and caches them
 * in mDialog. onResume starts the spin and the loading effect, and onPause resets and stops them.
 * onDismiss drops the cached dialog so that the next show builds a new one. setText and
 * setClickCancelAble only take effect if they are called before the dialog is built.
 */
package com.eldatec.smart.smart.ui.dialogs.progress;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.fragment.app.DialogFragment;

import com.eldatec.smart.R;

public class CatLoadingView extends DialogFragment {
    Dialog mDialog;
    View mouse;
    Animation operatingAnim;
    Animation eye_left_Anim;
    Animation eye_right_Anim;

    GraduallyProgressView mGraduallyTextView;
    String text;

    private boolean isClickCancelAble = true;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // While mDialog is set, the existing dialog and its views are returned unchanged, so text
        // set after the first build is not applied.
        if (mDialog == null) {
            mDialog = new Dialog(getActivity(), R.style.cart_dialog);
            mDialog.setContentView(R.layout.layout_progress);
            mDialog.setCanceledOnTouchOutside(isClickCancelAble);
            mDialog.getWindow().setGravity(Gravity.CENTER);
            // Rotates from 360 to 0 degrees around the view's own center, which is
            // counterclockwise on Android. It makes one turn every 2000 ms, repeats without end,
            // and runs at constant speed through the shared linear interpolator.
            operatingAnim = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            operatingAnim.setRepeatCount(Animation.INFINITE);
            operatingAnim.setDuration(2000);
            eye_left_Anim = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            eye_left_Anim.setRepeatCount(Animation.INFINITE);
            eye_left_Anim.setDuration(2000);
            eye_right_Anim = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            eye_right_Anim.setRepeatCount(Animation.INFINITE);
            eye_right_Anim.setDuration(2000);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
            eye_left_Anim.setInterpolator(lin);
            eye_right_Anim.setInterpolator(lin);
            View view = mDialog.getWindow().getDecorView();
            mouse = view.findViewById(R.id.mouse);
            mGraduallyTextView = (GraduallyProgressView) view.findViewById(R.id.graduallyTextView);
            // Null or empty text leaves the layout's own text in place.
            if (!TextUtils.isEmpty(text)) {
                mGraduallyTextView.setText(text);
            }
        }

        return mDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This relies on onCreateDialog having run first, because mouse and mGraduallyTextView are
        // only assigned there.
        mouse.setAnimation(operatingAnim);
        mGraduallyTextView.startLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
        operatingAnim.reset();
        eye_left_Anim.reset();
        eye_right_Anim.reset();
        mouse.clearAnimation();
        mGraduallyTextView.stopLoading();
    }

    public void setText(String text) {
        this.text = text;
    }


    public void setClickCancelAble(boolean isClickCancelAble) {
        this.isClickCancelAble = isClickCancelAble;
    }

    public boolean isShowing() {
        if (mDialog != null)
            return mDialog.isShowing();
        else
            return false;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // With the reference cleared, the null check in onCreateDialog rebuilds the dialog and its
        // views next time, and isShowing returns false.
        mDialog = null;
        System.gc();
    }
}
