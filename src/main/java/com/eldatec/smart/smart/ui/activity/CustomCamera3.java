package com.eldatec.smart.smart.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.utils.TextUtils;

/**
 * The camera the SM screens open (attendance, visitors, questions, returns, demo validation).
 * It works as CustomCamera2 and, instead of closing when the camera permission is missing, asks
 * for it, explaining why when the user declined before. The extra "projectid" selects the
 * project whose "Camera" messages are shown.
 */
public class CustomCamera3 extends CustomCamera2 {
    private static final int REQUEST_CAMERA_PERMISSION = 301;
    private String projectId;
    private PlexiceDBHelper pdbh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        projectId = getIntent().getStringExtra("projectid");
        pdbh = AppData.getInstance().dbHelper;
        super.onCreate(savedInstanceState);
    }

    /**
     * A project message when one is configured, otherwise the given text.
     */
    private String getMessage(String key, String defaultText) {
        if (pdbh != null && !TextUtils.isEmpty(projectId)) {
            return pdbh.getMessage("Camera", key, defaultText, projectId);
        }
        return defaultText;
    }

    @Override
    protected void onCameraPermissionMissing() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            Toast.makeText(this, getMessage("MsgCameraPermission", "Camera permission is needed to take the photo"), Toast.LENGTH_LONG).show();
        }
        requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startPreviewWhenReady();
            } else {
                Toast.makeText(this, getMessage("MsgCameraPermissionDenied", "Camera permission denied"), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
