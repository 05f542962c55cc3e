/*
 * Runs a Camera2 capture pipeline as a chain of callbacks. onResume starts a handler thread,
 * startPreviewWhenReady waits for the TextureView surface, and openCamera picks a lens and sets up
 * a one-image JPEG ImageReader. The device callback then builds a session that streams a repeating
 * preview request, and the capture button sends one still request whose image comes back through
 * the reader to the UI thread. Preview and still requests share applyRequestSettings, so the
 * flash, zoom and lens settings apply to both. capturedJpeg blocks reopening until Save or Retake,
 * and onPause closes the camera before it stops the thread.
 */
package com.eldatec.smart.smart.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.eldatec.smart.databinding.ActivityCustomCamera2Binding;
import com.eldatec.smart.define.Define;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * In-app still camera on the Camera2 API. Capture freezes the picture, Save writes it as JPEG to
 * the MediaStore.EXTRA_OUTPUT Uri given by the caller (or to Pic.jpg in the image folder when none
 * is given, returned as the result's data Uri) and ends with RESULT_OK. The flash, camera switch,
 * wide-angle lens, zoom and orientation buttons change the live preview. The extra
 * "hasViewFinder" shows the framing guide over the preview. Back ends with RESULT_CANCELED.
 */
public class CustomCamera2 extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "CustomCamera2";

    protected ActivityCustomCamera2Binding mBinding;
    private CameraManager cameraManager;
    private volatile CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private CaptureRequest.Builder previewRequestBuilder;
    private ImageReader imageReader;
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    private String cameraId;
    /**
     * Back-facing ids, including lenses that report no facing, ordered by focal length with the
     * longest first; index 0 is the default lens and the last index is the wide-angle one.
     */
    private final List<String> backCameraIds = new ArrayList<>();
    private String frontCameraId;
    private boolean isFrontCamera = false;
    private boolean isWideAngle = false;
    private boolean isFlashOn = false;
    private boolean isFlashSupported = false;
    /**
     * Degrees the sensor image is turned from the device's natural orientation, read again on each
     * open and used by getJpegOrientation.
     */
    private int sensorOrientation = 0;
    /**
     * Sensor area that the zoom crop is cut from; while it is null there is no zoom.
     */
    private Rect activeArraySize;
    private float maxZoom = 1f;
    private Size previewSize;
    /**
     * Bytes of the last still. While it is non-null the preview stays frozen, Capture acts as
     * Retake and startPreviewWhenReady will not open the camera.
     */
    private byte[] capturedJpeg;
    private Uri outputUri;
    /**
     * Original label of the capture button, put back whenever a picture is discarded.
     */
    private CharSequence captureText;
    /**
     * Set just before openCamera is requested and cleared on open, failure or close; volatile
     * because the device callbacks read it as well as the UI thread.
     */
    private volatile boolean isCameraOpening = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCustomCamera2Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Any finish that does not pass through savePicture, including Back and the permission
        // exit, leaves this cancelled result.
        setResult(Activity.RESULT_CANCELED);

        outputUri = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        boolean hasViewFinder = getIntent().getBooleanExtra("hasViewFinder", false);
        mBinding.viewFinderView.setVisibility(hasViewFinder ? View.VISIBLE : View.GONE);

        mBinding.btnCapture.setOnClickListener(this);
        mBinding.btnSave.setOnClickListener(this);
        mBinding.btnSwitchCamera.setOnClickListener(this);
        mBinding.ibToggleFlash.setOnClickListener(this);
        mBinding.cameraWideAngle.setOnClickListener(this);
        mBinding.btnOrientation.setOnClickListener(this);
        mBinding.btnSave.setVisibility(View.GONE);
        captureText = mBinding.btnCapture.getText();
        mBinding.seekbarZoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each zoom change rebuilds the repeating request; before a session exists the
                // call returns at once.
                updatePreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        // Fills backCameraIds and frontCameraId, which selectCameraId reads on every open.
        findCameras();
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            onCameraPermissionMissing();
        }
    }

    /**
     * Without the camera permission this screen cannot work and ends at once.
     */
    protected void onCameraPermissionMissing() {
        Toast.makeText(this, "Camera permission is required", Toast.LENGTH_SHORT).show();
        finish();
    }

    protected boolean hasCameraPermission() {
        return checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The thread must exist before openCamera, which hands its handler to the ImageReader and
        // later to the session.
        startBackgroundThread();
        if (hasCameraPermission()) {
            startPreviewWhenReady();
        }
    }

    @Override
    protected void onPause() {
        // The camera is closed while its handler thread still runs, so work already posted to that
        // thread can finish before quitSafely and join stop it.
        closeCamera();
        stopBackgroundThread();
        super.onPause();
    }

    /**
     * Opens the camera as soon as the preview surface exists.
     */
    protected void startPreviewWhenReady() {
        if (capturedJpeg != null || cameraDevice != null || isCameraOpening) {
            // A picture is waiting to be saved, or the camera is already open or opening.
            return;
        }
        // When the surface already exists the listener would never fire, so the camera is opened
        // directly; otherwise opening waits for onSurfaceTextureAvailable.
        if (mBinding.textureView.isAvailable()) {
            openCamera();
        } else {
            mBinding.textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    private final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
            // Opens only with the camera permission, the same check onResume makes.
            if (hasCameraPermission()) {
                openCamera();
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
        }
    };

    /**
     * Sorts the cameras: the back ones, widest (shortest focal length) last, and the first front
     * one. The wide-angle button shows only when there is more than one back lens.
     */
    private void findCameras() {
        // Both results are reset so that a repeated call keeps no stale ids.
        backCameraIds.clear();
        frontCameraId = null;
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                // Only the first front lens is kept; a lens with no reported facing, or any other
                // facing, goes to the back list.
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    if (frontCameraId == null) {
                        frontCameraId = id;
                    }
                } else {
                    backCameraIds.add(id);
                }
            }
            Collections.sort(backCameraIds, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    // The arguments are swapped to sort by descending focal length: lenses of 6.0,
                    // 2.2 and 4.2 mm become 6.0, 4.2, 2.2, so the default is the 6.0 mm lens and
                    // wide angle picks the 2.2 mm one.
                    return Float.compare(focalLength(b), focalLength(a));
                }
            });
        } catch (CameraAccessException | IllegalArgumentException e) {
            Log.e(TAG, "Unable to list cameras", e);
        }
        // If listing fails the lists stay partial or empty, and the buttons are hidden to match.
        mBinding.cameraWideAngle.setVisibility(backCameraIds.size() > 1 ? View.VISIBLE : View.GONE);
        mBinding.btnSwitchCamera.setVisibility(frontCameraId != null && !backCameraIds.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private float focalLength(String id) {
        try {
            float[] lengths = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
            if (lengths != null && lengths.length > 0) {
                return lengths[0];
            }
        } catch (CameraAccessException | IllegalArgumentException e) {
            Log.e(TAG, "No focal length for " + id, e);
        }
        // A lens with no readable focal length counts as 0, so it sorts last and is the one picked
        // as wide angle.
        return 0f;
    }

    private String selectCameraId() {
        // The front lens is used when requested and present. With no back lens it is the only
        // choice, and a null result makes openCamera report that no camera is available.
        if (isFrontCamera && frontCameraId != null) {
            return frontCameraId;
        }
        if (backCameraIds.isEmpty()) {
            return frontCameraId;
        }
        return isWideAngle ? backCameraIds.get(backCameraIds.size() - 1) : backCameraIds.get(0);
    }

    @SuppressLint("MissingPermission")
    private void openCamera() {
        // The choice is stored so that onOpened can reject a device opened for an earlier choice.
        cameraId = selectCameraId();
        if (cameraId == null) {
            Toast.makeText(this, "No camera available", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            Boolean flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            // Flash, orientation, crop area and zoom limit are read again on each open, since
            // another lens can differ in all of them.
            isFlashSupported = flash != null && flash;
            mBinding.ibToggleFlash.setVisibility(isFlashSupported ? View.VISIBLE : View.GONE);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            sensorOrientation = orientation != null ? orientation : 0;
            activeArraySize = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            Float zoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            maxZoom = zoom != null && zoom > 1f ? zoom : 1f;
            mBinding.seekbarZoom.setVisibility(maxZoom > 1f && activeArraySize != null ? View.VISIBLE : View.GONE);
            // Any change of progress calls updatePreview through the seek bar listener, which does
            // nothing while no session exists.
            mBinding.seekbarZoom.setProgress(0);

            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Size used when the camera reports no configuration map or no JPEG sizes.
            Size jpegSize = new Size(1280, 960);
            if (map != null) {
                Size[] jpegSizes = map.getOutputSizes(ImageFormat.JPEG);
                if (jpegSizes != null && jpegSizes.length > 0) {
                    // The still is taken at the largest JPEG size by pixel count.
                    jpegSize = Collections.max(Arrays.asList(jpegSizes), new CompareSizesByArea());
                }
                Size[] previewSizes = map.getOutputSizes(SurfaceTexture.class);
                previewSize = choosePreviewSize(previewSizes, jpegSize);
            }
            // With no chosen size the view's own size is used, or 1280 x 960 while the view has no
            // width or height yet.
            if (previewSize == null) {
                previewSize = new Size(mBinding.textureView.getWidth() > 0 ? mBinding.textureView.getWidth() : 1280,
                        mBinding.textureView.getHeight() > 0 ? mBinding.textureView.getHeight() : 960);
            }
            // The reader holds one image, so each image must be closed before the next still can
            // arrive; onImageAvailable does this in its finally block.
            imageReader = ImageReader.newInstance(jpegSize.getWidth(), jpegSize.getHeight(), ImageFormat.JPEG, 1);
            imageReader.setOnImageAvailableListener(onImageAvailableListener, backgroundHandler);

            // Set before the call because onOpened checks this flag and may arrive at any later
            // point.
            isCameraOpening = true;
            cameraManager.openCamera(cameraId, stateCallback, new Handler(Looper.getMainLooper()));
        } catch (CameraAccessException | IllegalArgumentException | SecurityException e) {
            isCameraOpening = false;
            Log.e(TAG, "Unable to open camera " + cameraId, e);
            Toast.makeText(this, "Unable to open the camera", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The largest preview size with the picture's aspect ratio that is not wider than 1920, or
     * the first size offered when none matches.
     */
    private static Size choosePreviewSize(Size[] choices, Size aspect) {
        // Null makes openCamera fall back to the view size.
        if (choices == null || choices.length == 0) {
            return null;
        }
        List<Size> matching = new ArrayList<>();
        for (Size option : choices) {
            // Cross-multiplying in long compares aspect ratios exactly: for a 4000 x 3000 picture,
            // 1440 x 1080 matches because 1080 x 4000 and 1440 x 3000 are both 4,320,000, while
            // 1920 x 1080 does not match.
            if (option.getWidth() <= 1920 && (long) option.getHeight() * aspect.getWidth() == (long) option.getWidth() * aspect.getHeight()) {
                matching.add(option);
            }
        }
        if (!matching.isEmpty()) {
            return Collections.max(matching, new CompareSizesByArea());
        }
        return choices[0];
    }

    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            // The device is closed unused when closeCamera cancelled the open, when a device is
            // already held, or when the lens choice changed while it was opening.
            if (!isCameraOpening || cameraDevice != null || !camera.getId().equals(cameraId)) {
                camera.close();
                return;
            }
            isCameraOpening = false;
            cameraDevice = camera;
            // This runs on the main looper given to openCamera, so the view's SurfaceTexture can
            // be read here.
            createPreviewSession();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            isCameraOpening = false;
            camera.close();
            // Clearing the field lets the next startPreviewWhenReady open the camera again.
            cameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            Log.e(TAG, "Camera error " + error);
            isCameraOpening = false;
            camera.close();
            cameraDevice = null;
        }
    };

    private void createPreviewSession() {
        try {
            SurfaceTexture texture = mBinding.textureView.getSurfaceTexture();
            // The surface may be gone or the camera closed between the open and this call; then no
            // session is made.
            if (texture == null || cameraDevice == null) {
                return;
            }
            // Sizes the texture's buffers to the chosen preview size before the camera draws into
            // it.
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface surface = new Surface(texture);
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(surface);
            // The preview and reader surfaces are both declared now, because a Camera2 request can
            // only target surfaces of its own session.
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    // The camera may have been closed while the session was being configured.
                    if (cameraDevice == null) {
                        return;
                    }
                    captureSession = session;
                    updatePreview();
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    Log.e(TAG, "Preview session configuration failed");
                }
            }, backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "Unable to start the preview", e);
        }
    }

    private void applyRequestSettings(CaptureRequest.Builder builder) {
        // Continuous picture autofocus is used for the preview and the still alike.
        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        if (isFlashSupported) {
            // Flash is driven by the auto-exposure mode, ON_ALWAYS_FLASH when toggled on and plain
            // ON otherwise; these keys are written only for a lens with a flash.
            builder.set(CaptureRequest.CONTROL_AE_MODE, isFlashOn ? CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH : CaptureRequest.CONTROL_AE_MODE_ON);
            builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
        }
        // The crop follows the seek bar, so a still taken while zoomed matches the preview.
        Rect crop = getZoomRect(mBinding.seekbarZoom.getProgress());
        if (crop != null) {
            builder.set(CaptureRequest.SCALER_CROP_REGION, crop);
        }
    }

    private void updatePreview() {
        // Called from the seek bar, the flash button, session setup and retake. Before a session
        // exists there is nothing to update.
        if (captureSession == null || previewRequestBuilder == null) {
            return;
        }
        try {
            applyRequestSettings(previewRequestBuilder);
            // Replaces the repeating request with the builder's current settings; no per-frame
            // callback is used.
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "Unable to update the preview", e);
        }
    }

    /**
     * Zoom follows the seek bar linearly from 1x (progress 0) to the camera's maximum digital zoom
     * (progress max), cropping the sensor area around its centre.
     */
    private Rect getZoomRect(int progress) {
        // No crop when the sensor area is unknown, the lens has no digital zoom or the seek bar
        // has no range.
        if (activeArraySize == null || maxZoom <= 1f || mBinding.seekbarZoom.getMax() <= 0) {
            return null;
        }
        // Example: a maximum zoom of 4, a seek bar maximum of 100 and progress 50 give 2.5x, so a
        // 4000 x 3000 array becomes a 1600 x 1200 crop at left 1200, top 900.
        float zoom = 1f + (maxZoom - 1f) * progress / mBinding.seekbarZoom.getMax();
        int cropW = (int) (activeArraySize.width() / zoom);
        int cropH = (int) (activeArraySize.height() / zoom);
        int left = (activeArraySize.width() - cropW) / 2;
        int top = (activeArraySize.height() - cropH) / 2;
        return new Rect(left, top, left + cropW, top + cropH);
    }

    private void takePicture() {
        // Needs both an open device and a configured session.
        if (cameraDevice == null || captureSession == null) {
            Toast.makeText(this, "Camera not ready", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            CaptureRequest.Builder captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureBuilder.addTarget(imageReader.getSurface());
            applyRequestSettings(captureBuilder);
            // The rotation applies to this still only and does not change the preview.
            captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, getJpegOrientation());
            // Stopping the repeating request leaves the last preview frame on screen while the
            // still is taken and while it waits for Save or Retake.
            captureSession.stopRepeating();
            // The image reaches onImageAvailable on the background thread, so no capture callback
            // is passed.
            captureSession.capture(captureBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "Unable to take the picture", e);
            Toast.makeText(this, "Unable to take the picture", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rotation that makes the JPEG upright for the current display rotation; the front camera is
     * mirrored, so its display rotation counts the other way.
     */
    private int getJpegOrientation() {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        // Example: a sensor at 90 degrees with the display at 90 gives 0 for the back camera and
        // 180 for the front one.
        if (isFrontCamera) {
            return (sensorOrientation + degrees) % 360;
        }
        return (sensorOrientation - degrees + 360) % 360;
    }

    private final ImageReader.OnImageAvailableListener onImageAvailableListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            // Runs on the background thread given to the reader in openCamera.
            Image image = reader.acquireLatestImage();
            if (image == null) {
                return;
            }
            try {
                // A JPEG image has one plane that holds the whole compressed file.
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                final byte[] bytes = new byte[buffer.remaining()];
                // The bytes are copied out because the buffer is no longer valid once the image is
                // closed in the finally block.
                buffer.get(bytes);
                // Views may only be changed on the UI thread, so the bytes are handed there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onPictureTaken(bytes);
                    }
                });
            } finally {
                image.close();
            }
        }
    };

    /**
     * Keeps the picture and waits for Save; Capture again discards it and restarts the preview.
     */
    protected void onPictureTaken(byte[] jpeg) {
        // While this field is set, onResume does not reopen the camera, so the picture is still
        // here after a pause and resume.
        capturedJpeg = jpeg;
        mBinding.btnSave.setVisibility(View.VISIBLE);
        mBinding.btnCapture.setText("Retake");
    }

    private void retake() {
        capturedJpeg = null;
        mBinding.btnSave.setVisibility(View.GONE);
        mBinding.btnCapture.setText(captureText);
        // If the session still exists this restarts the repeating preview; after a pause it does
        // nothing.
        updatePreview();
        if (hasCameraPermission()) {
            // Opens the camera when it was closed while the picture waited, for example by
            // onPause.
            startPreviewWhenReady();
        }
    }

    /**
     * Writes the picture to the caller's Uri, or to Pic.jpg in the image folder, and returns.
     */
    protected void savePicture() {
        if (capturedJpeg == null) {
            return;
        }
        Intent result = new Intent();
        try {
            if (outputUri != null) {
                // The caller's Uri is opened through the content resolver; a null stream is turned
                // into an IOException so that it takes the error path.
                OutputStream out = getContentResolver().openOutputStream(outputUri);
                if (out == null) {
                    throw new IOException("No stream for " + outputUri);
                }
                try {
                    out.write(capturedJpeg);
                } finally {
                    out.close();
                }
                result.setData(outputUri);
            } else {
                File folder = new File(Define.getLocationOfImageFolder());
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                // The fixed name means each save replaces the previous Pic.jpg.
                File photo = new File(folder, "Pic.jpg");
                FileOutputStream out = new FileOutputStream(photo);
                try {
                    out.write(capturedJpeg);
                } finally {
                    out.close();
                }
                result.setData(Uri.fromFile(photo));
            }
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "Unable to save the picture", e);
            Toast.makeText(this, "Unable to save the picture", Toast.LENGTH_SHORT).show();
            // On failure the picture is kept and the screen stays open, so Save can be pressed
            // again.
            return;
        }
        // Lets the caller read the returned Uri.
        result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    private void reopenCamera() {
        // closeCamera clears the device and the opening flag, so startPreviewWhenReady opens again
        // with the lens selectCameraId now picks.
        closeCamera();
        if (hasCameraPermission()) {
            startPreviewWhenReady();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnCapture) {
            if (capturedJpeg == null) {
                takePicture();
            } else {
                retake();
            }
        } else if (v == mBinding.btnSave) {
            savePicture();
        } else if (v == mBinding.btnSwitchCamera) {
            isFrontCamera = !isFrontCamera;
            // Flash is reset because the other lens may have none; openCamera then shows or hides
            // the button.
            isFlashOn = false;
            mBinding.ibToggleFlash.setText("Flash Off");
            // Any waiting picture is dropped, since startPreviewWhenReady would otherwise refuse
            // to open the new lens.
            capturedJpeg = null;
            mBinding.btnSave.setVisibility(View.GONE);
            mBinding.btnCapture.setText(captureText);
            reopenCamera();
        } else if (v == mBinding.cameraWideAngle) {
            isWideAngle = !isWideAngle;
            // Wide angle exists only among the back lenses, so the front choice is dropped.
            isFrontCamera = false;
            capturedJpeg = null;
            mBinding.btnSave.setVisibility(View.GONE);
            mBinding.btnCapture.setText(captureText);
            reopenCamera();
        } else if (v == mBinding.ibToggleFlash) {
            isFlashOn = !isFlashOn;
            mBinding.ibToggleFlash.setText(isFlashOn ? "Flash On" : "Flash Off");
            // Only the repeating preview is rebuilt here; the next still reads the flag through
            // applyRequestSettings.
            updatePreview();
        } else if (v == mBinding.btnOrientation) {
            // Switches between portrait and landscape; the activity is recreated by the system.
            int current = getResources().getConfiguration().orientation;
            setRequestedOrientation(current == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void closeCamera() {
        // Clearing the flag first makes a device that opens after this point close itself in
        // onOpened.
        isCameraOpening = false;
        // The session is closed before the device and before the reader whose surface it uses.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    private void startBackgroundThread() {
        // A new thread is made on every resume; stopBackgroundThread clears both fields again on
        // pause.
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    private void stopBackgroundThread() {
        if (backgroundThread == null) {
            return;
        }
        // quitSafely lets messages already queued run, and join then waits for the thread to end.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
        } catch (InterruptedException e) {
            Log.e(TAG, "Interrupted while stopping the camera thread", e);
            // Sets the interrupt flag again so the calling code can still see it.
            Thread.currentThread().interrupt();
        }
        backgroundThread = null;
        backgroundHandler = null;
    }

    static class CompareSizesByArea implements Comparator<Size> {
        @Override
        public int compare(Size lhs, Size rhs) {
            // Areas are multiplied in long to avoid int overflow, and signum turns the long
            // difference into a valid compare result.
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        }
    }
}
