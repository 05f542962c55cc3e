/*
 * Groups two contracts for face-based attendance checks. View receives verification results, shows
 * toast messages and can start a verify with a picture and a reference image. BackendOperations
 * validates faces, detects them and syncs a result to a server.
 */
package com.eldatec.smart.smart.ui.interfaces;

import android.content.Context;
import android.graphics.Bitmap;

import com.microsoft.projectoxford.face.contract.VerifyResult;

public class AttendanceVerifyInterface {

    public interface View {
        boolean syncDataWithoutSaving(VerifyResult result, String mPath);
        void verificationResult(VerifyResult result, String mPath);
        void showToast(String msg);
        void verify(String displayName, final Bitmap picture, final Bitmap refImg);
    }

    public interface BackendOperations {

        /**
         * Takes a Context and a boolean flag alongside the name and reference image.
         */
        void validateFace(Context context, String displayName, final Bitmap refImg, boolean actt_type);

        void runSyncingonServer(VerifyResult result, String mPath);

        void detect(final String displayName, final Bitmap picture, final Bitmap refImg);
    }
}
