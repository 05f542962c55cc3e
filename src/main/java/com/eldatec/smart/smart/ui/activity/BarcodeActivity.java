package com.eldatec.smart.smart.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.Result;
import com.eldatec.smart.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans one barcode or QR code with the camera and returns it. Callers may pass "qid" (the
 * question or row the scan is for); the result carries it back unchanged, with "data" (the code
 * text) and "type" (the format, e.g. "EAN_13" or "QR_CODE", also under "Type"). Back, or a denied
 * camera permission, ends with RESULT_CANCELED.
 */
public class BarcodeActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    private static final String TAG = "BarcodeActivity";
    private static final int REQUEST_CAMERA = 201;
    private ZXingScannerView mScannerView;
    private int qid;
    private boolean isCameraGranted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode);
        mScannerView = (ZXingScannerView) findViewById(R.id.zx_view);
        qid = getIntent().getIntExtra("qid", 0);
        setResult(Activity.RESULT_CANCELED);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            isCameraGranted = true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isCameraGranted) {
            startScanner();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    private void startScanner() {
        mScannerView.setResultHandler(this);
        mScannerView.setAutoFocus(true);
        mScannerView.startCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isCameraGranted = true;
                startScanner();
            } else {
                Toast.makeText(this, "Camera permission is required to scan", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Called once per decoded code; the scanner stops after the first one and the activity ends.
     */
    @Override
    public void handleResult(Result rawResult) {
        if (rawResult == null || rawResult.getText() == null) {
            // Nothing readable: keep scanning.
            mScannerView.resumeCameraPreview(this);
            return;
        }
        String format = rawResult.getBarcodeFormat() != null ? rawResult.getBarcodeFormat().toString() : "";
        Log.d(TAG, "Scanned " + format + " : " + rawResult.getText());
        Intent data = new Intent();
        data.putExtra("data", rawResult.getText());
        data.putExtra("type", format);
        data.putExtra("Type", format);
        data.putExtra("qid", qid);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
