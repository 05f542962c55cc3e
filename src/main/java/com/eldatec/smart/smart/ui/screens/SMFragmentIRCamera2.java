/*
 * Runs a camera2 preview in a TextureView, takes still JPEGs through an ImageReader and records
 * each kept shot against one grid position of the task's image-recognition answer. onViewCreated
 * looks up the views, reads the signed-in user from Realm, resolves project, store, task and
 * activity from the form, then loads the question and its saved records on a background AsyncTask.
 * onResume starts a HandlerThread and opens the camera once permission and the texture allow it;
 * the open callback builds a session whose repeating request carries flash and zoom. A shot stops
 * that request, arrives in the ImageReader listener, is shown on the UI thread and waits in
 * capturedJpeg until accepted or discarded. Accepting writes the file, updates irResponses and
 * stores them through QuestionResponseHelper; onPause closes the camera before stopping the
 * thread.
 */
package com.eldatec.smart.smart.ui.screens;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.IRResponse;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;

import io.realm.Realm;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Image-recognition capture: photographs a shelf as a grid, one picture per position
 * "vertical.horizontal", starting at 1.1. After a shot, the tick keeps it (saved in the image
 * folder and listed, as JSON IRResponse records, in attr10 of the task's IR answer with response
 * "IR Captured") and the cross discards it; right moves to the next column, down to the first
 * column of the next row. The images button opens the grid screen (SMFragmentIRImages). Given an
 * IRResponse, the screen retakes only that position and returns to the grid.
 */
public class SMFragmentIRCamera2 extends Fragment implements View.OnClickListener {
    private static final String TAG = "SMFragmentIRCamera";
    /**
     * Request code matched in onRequestPermissionsResult for the camera permission asked in
     * onResume.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 401;

    protected BaseForm baseForm;
    protected Screen scrn;
    /**
     * Non-null means retake mode: initVals starts at its position and hides right and down, and
     * acceptPicture returns to the grid after saving.
     */
    private IRResponse retakeResponse;
    protected View rootView;
    protected TextureView viewFinder;
    protected ImageView ivCaptured;
    protected View ibCapture, ibCorrect, ibWrong, ibRight, ibDown, ibImages, ibFlash, ibSwitch, vShot;
    protected TextView tvImagePosition, tvImageCount, tvCameraMessage;
    protected SeekBar seekbarZoom;
    protected View btnOrientation, progress;

    private Context mContext;
    private PlexiceDBHelper pdbh;
    private String mProjectId, mStoreCode, mTaskId, mActivityCode, mUserAccountId;
    /**
     * Filled on the AsyncLoadData background thread; only element 0 is read and saved as the IR
     * answer.
     */
    private final ArrayList<SMQuestion> mQAnswers = new ArrayList<>();
    /**
     * One record per grid position, rebuilt from attr10 on load and serialized whole into attr10
     * on each accepted shot.
     */
    private final ArrayList<IRResponse> irResponses = new ArrayList<>();
    /**
     * Row of the current position; shown first in "vertical.horizontal".
     */
    private int verticalIndex = 1;
    /**
     * Column of the current position; reset to 1 when moving down.
     */
    private int horizontalIndex = 1;
    /**
     * Set while a shot waits for the tick or the cross; updatePreview does nothing while it is
     * non-null, so the preview stays stopped.
     */
    private byte[] capturedJpeg;

    private CameraManager cameraManager;
    /**
     * Written by state callbacks on the main looper and read in onConfigured on the background
     * thread.
     */
    private volatile CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private CaptureRequest.Builder previewRequestBuilder;
    private ImageReader imageReader;
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    private boolean isBackCamera = true;
    private boolean isFlashOn = false;
    private boolean isFlashSupported = false;
    /**
     * Set between the openCamera request and its callback so startPreviewWhenReady does not open
     * twice; closeCamera clears it so a late onOpened closes its device.
     */
    private volatile boolean isCameraOpening = false;
    /**
     * Degrees read from the opened camera; getJpegOrientation combines it with the display
     * rotation.
     */
    private int sensorOrientation = 0;
    /**
     * Sensor area that the zoom crop is cut from; null disables zoom.
     */
    private Rect activeArraySize;
    /**
     * Largest digital zoom of the opened camera, never below 1.
     */
    private float maxZoom = 1f;
    /**
     * Size given to the texture buffer in createPreviewSession.
     */
    private Size previewSize;

    /**
     * Leaves baseForm, scrn and retakeResponse null, so initVals resolves no store code, task or
     * activity.
     */
    public SMFragmentIRCamera2() {
    }

    /**
     * irResponse null starts a new set at position 1.1; otherwise only its position is retaken.
     */
    public SMFragmentIRCamera2(BaseForm baseForm, Screen scrn, IRResponse irResponse) {
        this.baseForm = baseForm;
        this.scrn = scrn;
        this.retakeResponse = irResponse;
        // The project id is taken here only when non-empty; otherwise initVals resolves it.
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            mProjectId = baseForm.projectInfo.projectId;
        }
    }

    /**
     * A subclass may return another capture layout; views that layout lacks come back null from
     * initViews and are skipped where checked.
     */
    protected int getLayoutId() {
        return R.layout.fragment_ir_camera2;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Landscape is requested before inflating; the orientation button can switch it later.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initVals hides ibRight and ibDown and calls showPreviewState, so the
        // views must be found first, and loadData needs the user id that getRealmObjects reads.
        initViews(view);
        getRealmObjects();
        initVals();
        loadData();
    }

    protected void initViews(View view) {
        viewFinder = view.findViewById(R.id.view_finder);
        ivCaptured = view.findViewById(R.id.iv_captured);
        ibCapture = view.findViewById(R.id.ib_capture);
        ibCorrect = view.findViewById(R.id.ib_correct);
        ibWrong = view.findViewById(R.id.ib_wrong);
        ibRight = view.findViewById(R.id.ib_right);
        ibDown = view.findViewById(R.id.ib_down);
        ibImages = view.findViewById(R.id.ib_images);
        ibFlash = view.findViewById(R.id.ib_flash);
        ibSwitch = view.findViewById(R.id.ib_switch);
        vShot = view.findViewById(R.id.v_shot);
        tvImagePosition = view.findViewById(R.id.tv_image_position);
        tvImageCount = view.findViewById(R.id.tv_image_count);
        // These views are in only one of the two capture layouts.
        tvCameraMessage = view.findViewById(R.id.tv_camera_message);
        seekbarZoom = view.findViewById(R.id.seekbar_zoom);
        btnOrientation = view.findViewById(R.id.btn_orientation);
        progress = view.findViewById(R.id.progress);
        View surfaceOnTop = view.findViewById(R.id.surface_view_on_top);
        if (surfaceOnTop != null) {
            surfaceOnTop.setVisibility(View.GONE);
        }

        // Null entries are skipped; one listener serves every button and onClick tells them apart
        // by identity.
        for (View button : new View[]{ibCapture, ibCorrect, ibWrong, ibRight, ibDown, ibImages, ibFlash, ibSwitch, btnOrientation}) {
            if (button != null) {
                button.setOnClickListener(this);
            }
        }
        if (seekbarZoom != null) {
            seekbarZoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                    // Every zoom move rebuilds the repeating request with the new crop region; it
                    // has no effect while a shot is pending.
                    updatePreview();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
        // Unlike progress, vShot is not null-checked, so every capture layout must contain it.
        vShot.setVisibility(View.GONE);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    private void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // findFirst gives null when no row has Id 1; the call on it then throws into the
            // catch, leaving mUserAccountId null.
            AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
            mUserAccountId = String.valueOf(authDetailModel.getUserId());
        } catch (Exception e) {
            // Without the signed-in user no answer is found and the screen closes after loading.
        } finally {
            // The Realm instance is closed whether or not the read succeeded.
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void initVals() {
        mContext = getActivity();
        // A helper already set is kept; otherwise the app-wide one is used.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        cameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
        // The action bar is hidden for the full-screen camera and shown again in onDestroyView.
        if (getActivity() instanceof PlexiceActivity && ((PlexiceActivity) getActivity()).getSupportActionBar() != null) {
            ((PlexiceActivity) getActivity()).getSupportActionBar().hide();
        }
        // Precedence: the constructor's project id, then the app-wide selectedProjectId, then the
        // form's id, which is also stored app-wide so later screens see it.
        if (TextUtils.isEmpty(mProjectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    mProjectId = baseForm.projectInfo.projectId;
                }
            } else {
                mProjectId = AppData.getInstance().selectedProjectId;
            }
        }
        // The task and activity are resolved as the image grid resolves them.
        if (baseForm != null && baseForm.mpCont != null && baseForm.mpCont.containsKey("Storecode")) {
            mStoreCode = baseForm.mpCont.get("Storecode");
            // With a main task set and a button container other than "task1" (case ignored),
            // lookups use main_task and getActivityId; otherwise selectedTask fills both task
            // arguments and getActivityCode is used.
            if (baseForm.main_task != null && baseForm.main_task.length() > 0 && !baseForm.buttonForClick.containerValue.equalsIgnoreCase("task1")) {
                mTaskId = pdbh.getTaskId(mStoreCode, baseForm.selectedTask, baseForm.main_task, baseForm.buttonForClick.containerValue, mProjectId);
                mActivityCode = pdbh.getActivityId(mStoreCode, baseForm.selectedTask, baseForm.main_task, baseForm.buttonForClick.containerValue, mProjectId);
            } else {
                mTaskId = pdbh.getTaskId(mStoreCode, baseForm.selectedTask, baseForm.selectedTask, baseForm.buttonForClick.containerValue, mProjectId);
                mActivityCode = pdbh.getActivityCode(mStoreCode, baseForm.selectedTask, baseForm.selectedTask, baseForm.buttonForClick.containerValue, mProjectId);
            }
        }
        // In retake mode the grid position comes from the record and only that position can be
        // shot.
        if (retakeResponse != null) {
            verticalIndex = parseIndex(retakeResponse.getVerticalIndex());
            horizontalIndex = parseIndex(retakeResponse.getHorizontalIndex());
            ibRight.setVisibility(View.GONE);
            ibDown.setVisibility(View.GONE);
        }
        showPreviewState();
    }

    /**
     * Clamps to at least 1 and maps anything unparsable, null included, to 1: "3" gives 3, "0"
     * gives 1, "x" gives 1.
     */
    private static int parseIndex(String value) {
        try {
            return Math.max(1, Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * Builds one SMQuestion per cursor row; any exception is logged and the rows read so far are
     * returned, and the cursor is closed in every case.
     */
    private static ArrayList<SMQuestion> readQuestions(String sql, String[] args) {
        ArrayList<SMQuestion> questions = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = SQLiteDatabaseHelper.getInstance().getCursorArgs(sql, args);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    questions.add(new SMQuestion(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to read the IR question", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return questions;
    }

    private void loadData() {
        // The load runs off the main thread; onPostExecute fills irResponses and the counters
        // afterwards.
        new AsyncLoadData(this).execute();
    }

    /**
     * Loads the task's IR question with today's answer, and the records already captured.
     */
    private static class AsyncLoadData extends AsyncTask<Void, Void, Void> {
        /**
         * A weak reference so the pending task does not keep a closed fragment alive.
         */
        private final WeakReference<SMFragmentIRCamera2> mWeekRef;

        AsyncLoadData(SMFragmentIRCamera2 cls) {
            mWeekRef = new WeakReference<>(cls);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            SMFragmentIRCamera2 cls = mWeekRef.get();
            // Without a database helper the task ends without touching mQAnswers.
            if (cls == null || cls.pdbh == null) {
                return null;
            }
            // No signed-in user leaves no answer, so onPostExecute closes the screen.
            if (cls.mUserAccountId == null) {
                cls.mQAnswers.clear();
                return null;
            }
            // The question table is per project: project id P7 reads QUESTION_P7; the name is
            // concatenated, while all filter values are bound as arguments.
            String questionTable = "QUESTION_" + cls.mProjectId;
            ArrayList<SMQuestion> qAnswers = new ArrayList<>();
            if (!cls.pdbh.tableExists(questionTable)) {
                cls.mQAnswers.clear();
                return null;
            }
            // String.valueOf turns a null id into the text "null", which is then bound as the
            // value.
            String[] questionArgs = new String[]{String.valueOf(cls.mStoreCode), String.valueOf(cls.mTaskId), String.valueOf(cls.mActivityCode)};
            if (cls.pdbh.tableExists("SMResponse")) {
                // Joins the task's question rows with today's responses (local date) for the same
                // store, project, task and activity, one row per task1, task2 and activity,
                // ordered by numeric qid; the seven arguments fill the three question filters and
                // then the four response filters.
                qAnswers = readQuestions("SELECT a.*, b.ticketNo AS ticketNo, b.response AS response, b.score AS score, b.attr10 AS attr10, b.attr11 AS attr11"
                                + " FROM (SELECT * FROM " + questionTable + " WHERE storecode = ? AND task_id = ? AND activitycode = ?) a"
                                + " INNER JOIN (SELECT * FROM SMResponse WHERE storecode = ? AND projectid = ? AND taskid = ? AND activitycode = ?"
                                + " AND Date(responsedate) = Date('now','localtime')) b"
                                + " ON a.storecode = b.storecode AND a.task1 = b.task1 AND a.task2 = b.task2 AND a.task_id = b.taskid AND a.activitycode = b.activitycode"
                                + " GROUP BY a.task1, a.task2, a.activitycode ORDER BY cast(a.qid as integer)",
                        new String[]{questionArgs[0], questionArgs[1], questionArgs[2], String.valueOf(cls.mStoreCode), String.valueOf(cls.mProjectId),
                                String.valueOf(cls.mTaskId), String.valueOf(cls.mActivityCode)});
            }
            if (qAnswers.isEmpty()) {
                // Nothing answered yet today: the question itself, answered by the first save.
                qAnswers = readQuestions("SELECT distinct * FROM " + questionTable + " WHERE storecode = ? AND task_id = ? AND activitycode = ?", questionArgs);
            }
            // Contents are replaced here on the background thread and read on the UI thread in
            // onPostExecute, which runs after this returns.
            cls.mQAnswers.clear();
            cls.mQAnswers.addAll(qAnswers);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            SMFragmentIRCamera2 cls = mWeekRef.get();
            // Nothing is shown if the fragment was collected or detached while loading.
            if (cls == null || !cls.isAdded()) {
                return;
            }
            // The screen leaves through the main activity's back handling when there is no
            // question to answer.
            if (cls.mQAnswers.isEmpty()) {
                Toast.makeText(cls.mContext, "No image recognition question for this task", Toast.LENGTH_SHORT).show();
                AppData.getInstance().mainActivity.onBackPressed();
                return;
            }
            // Records are rebuilt from the first answer's attr10 on every load; an unparsable
            // value leaves the list empty.
            cls.irResponses.clear();
            String attr10 = cls.mQAnswers.get(0).attr10;
            // The text "null" is treated like an empty value.
            if (!TextUtils.isEmpty(attr10) && !attr10.equalsIgnoreCase("null")) {
                // attr10 may store the JSON quotes as backslashes, as the image grid reads it.
                try {
                    Type listType = new TypeToken<List<IRResponse>>() {
                    }.getType();
                    List<IRResponse> saved = new Gson().fromJson(attr10.replace("\\", "\""), listType);
                    if (saved != null) {
                        cls.irResponses.addAll(saved);
                    }
                } catch (JsonSyntaxException e) {
                    Log.e(TAG, "Unreadable IR records: " + attr10, e);
                }
            }
            // Refreshes position, count and the enabled state of the navigation buttons from the
            // loaded records.
            cls.updateInfo();
        }
    }

    /**
     * Counts only records that carry an image id; the images button needs at least one, and right
     * and down need a picture at the current position, so at 1.1 with nothing taken both stay
     * disabled and the message reads "Take picture 1.1".
     */
    private void updateInfo() {
        tvImagePosition.setText(verticalIndex + "." + horizontalIndex);
        int count = 0;
        for (IRResponse response : irResponses) {
            if (!TextUtils.isEmpty(response.getImageid())) {
                count++;
            }
        }
        tvImageCount.setText(String.valueOf(count));
        ibImages.setEnabled(count > 0);
        boolean isCurrentTaken = findResponse(horizontalIndex, verticalIndex) != null
                && !TextUtils.isEmpty(findResponse(horizontalIndex, verticalIndex).getImageid());
        ibRight.setEnabled(isCurrentTaken);
        ibDown.setEnabled(isCurrentTaken);
        if (tvCameraMessage != null) {
            tvCameraMessage.setText(isCurrentTaken ? "Move right or down for the next picture" : "Take picture " + verticalIndex + "." + horizontalIndex);
        }
    }

    /**
     * Compares the string forms and returns the first match; arguments are column then row, the
     * reverse of the display, so findResponse(2, 1) finds position 1.2.
     */
    private IRResponse findResponse(int h, int v) {
        for (IRResponse response : irResponses) {
            if (String.valueOf(h).equalsIgnoreCase(response.getHorizontalIndex()) && String.valueOf(v).equalsIgnoreCase(response.getVerticalIndex())) {
                return response;
            }
        }
        return null;
    }

    private void showPreviewState() {
        // Clearing the pending shot lets updatePreview run again.
        capturedJpeg = null;
        ivCaptured.setVisibility(View.GONE);
        viewFinder.setVisibility(View.VISIBLE);
        ibCorrect.setVisibility(View.GONE);
        ibWrong.setVisibility(View.GONE);
        ibCapture.setVisibility(View.VISIBLE);
    }

    /**
     * The still is shown over the view finder while the repeating request stays stopped from
     * takePicture.
     */
    private void showCapturedState(byte[] jpeg) {
        capturedJpeg = jpeg;
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        ivCaptured.setImageBitmap(bitmap);
        ivCaptured.setVisibility(View.VISIBLE);
        ibCorrect.setVisibility(View.VISIBLE);
        ibWrong.setVisibility(View.VISIBLE);
        ibCapture.setVisibility(View.GONE);
    }

    /**
     * Saves the kept picture for the current position, replacing an earlier one there.
     */
    private void acceptPicture() {
        // Nothing is saved without a pending shot or before the question has loaded.
        if (capturedJpeg == null || mQAnswers.isEmpty()) {
            return;
        }
        // Millisecond timestamp in the file name, after the user id and before "_IR.jpg", so names
        // from one user do not repeat within a millisecond.
        String date = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        String imageId = mUserAccountId + "_" + date + "_IR.jpg";
        File folder = new File(Define.getLocationOfImageFolder());
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // On a failed write nothing is recorded and the shot stays pending, so the tick can be
        // pressed again.
        if (!FileUtils.saveByteToFile(capturedJpeg, new File(folder, imageId))) {
            Toast.makeText(mContext, "Unable to save the picture", Toast.LENGTH_SHORT).show();
            return;
        }
        // A bounds-only decode reads width and height without allocating the pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(capturedJpeg, 0, capturedJpeg.length, options);

        // Shooting a position again reuses its record and deletes the earlier file before the new
        // id replaces it.
        IRResponse response = findResponse(horizontalIndex, verticalIndex);
        if (response == null) {
            response = new IRResponse();
            response.setHorizontalIndex(String.valueOf(horizontalIndex));
            response.setVerticalIndex(String.valueOf(verticalIndex));
            irResponses.add(response);
        } else if (!TextUtils.isEmpty(response.getImageid())) {
            FileUtils.deleteImageFromStorage(response.getImageid());
        }
        response.setImageid(imageId);
        // Size is the JPEG length in bytes.
        response.setSize(String.valueOf(capturedJpeg.length));
        response.setHeight(String.valueOf(options.outHeight));
        response.setWidth(String.valueOf(options.outWidth));

        SMQuestion answer = mQAnswers.get(0);
        // An existing response text is kept; an empty or "null" one becomes "IR Captured".
        answer.response = TextUtils.isEmpty(answer.response) || answer.response.equalsIgnoreCase("null") ? "IR Captured" : answer.response;
        answer.actualResponse = answer.response;
        // The full record list, not just this position, is written back on each save.
        answer.attr10 = new Gson().toJson(irResponses);
        answer.status = "0";
        if (TextUtils.isEmpty(answer.taskId)) {
            answer.taskId = mTaskId;
        }
        // Persists the answer list for this user and project.
        QuestionResponseHelper.insertOrUpdateResponse(mQAnswers, pdbh, mContext, mUserAccountId, mProjectId, "", "");

        // Back to live view: the repeating request stopped by takePicture is restarted, and the
        // refreshed counters enable right and down for the position just shot.
        showPreviewState();
        updatePreview();
        updateInfo();
        // A retake returns straight to the grid.
        if (retakeResponse != null) {
            openImages();
        }
    }

    private void openImages() {
        // The camera is released before the grid screen takes the form's container.
        closeCamera();
        baseForm.smScreenManager.createIRImagesScreen(baseForm.layout);
    }

    @Override
    public void onClick(View v) {
        if (v == ibCapture) {
            takePicture();
        } else if (v == ibCorrect) {
            acceptPicture();
        } else if (v == ibWrong) {
            showPreviewState();
            updatePreview();
        } else if (v == ibRight) {
            // Next column in the same row; reachable only after the current position has a
            // picture.
            horizontalIndex++;
            updateInfo();
        } else if (v == ibDown) {
            // Next row, first column: from 2.3, down gives 3.1.
            verticalIndex++;
            horizontalIndex = 1;
            updateInfo();
        } else if (v == ibImages) {
            openImages();
        } else if (v == ibFlash) {
            // The new flash state reaches the camera through updatePreview's auto-exposure mode.
            isFlashOn = !isFlashOn;
            ibFlash.setSelected(isFlashOn);
            updatePreview();
        } else if (v == ibSwitch) {
            // Closing first lets startPreviewWhenReady open the camera of the other facing.
            isBackCamera = !isBackCamera;
            closeCamera();
            startPreviewWhenReady();
        } else if (v == btnOrientation) {
            int current = getResources().getConfiguration().orientation;
            getActivity().setRequestedOrientation(current == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The thread must exist before opening, since the ImageReader listener and session
        // callbacks run on its handler.
        startBackgroundThread();
        if (mContext.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startPreviewWhenReady();
        } else {
            // The answer arrives in onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onPause() {
        // The camera is closed before its callback thread is stopped.
        closeCamera();
        stopBackgroundThread();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Restores the action bar hidden in initVals.
        if (getActivity() instanceof PlexiceActivity && ((PlexiceActivity) getActivity()).getSupportActionBar() != null) {
            ((PlexiceActivity) getActivity()).getSupportActionBar().show();
        }
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // On denial only a toast is shown; the next onResume asks again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startPreviewWhenReady();
            } else {
                Toast.makeText(mContext, "Camera permission is required", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void startPreviewWhenReady() {
        // No second open while a device is held or an open is pending.
        if (cameraDevice != null || isCameraOpening) {
            return;
        }
        // Right after layout the texture may not exist yet; the listener then opens the camera
        // once it does.
        if (viewFinder.isAvailable()) {
            openCamera();
        } else {
            viewFinder.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    private final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
            // Permission is checked again because the texture can become available while the
            // request is still unanswered.
            if (mContext.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
            // Returning true lets the TextureView release the texture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
        }
    };

    /**
     * Returns the first camera facing the wanted way; failing that, the first listed camera; with
     * no cameras, null.
     */
    private String selectCameraId() throws CameraAccessException {
        String fallback = null;
        int wanted = isBackCamera ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT;
        for (String id : cameraManager.getCameraIdList()) {
            Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == wanted) {
                return id;
            }
            if (fallback == null) {
                fallback = id;
            }
        }
        return fallback;
    }

    @SuppressLint("MissingPermission")
    private void openCamera() {
        try {
            String cameraId = selectCameraId();
            if (cameraId == null) {
                Toast.makeText(mContext, "No camera available", Toast.LENGTH_SHORT).show();
                return;
            }
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            Boolean flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            // The flash button is hidden when the lens has no flash unit.
            isFlashSupported = flash != null && flash;
            ibFlash.setVisibility(isFlashSupported ? View.VISIBLE : View.GONE);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            sensorOrientation = orientation != null ? orientation : 0;
            activeArraySize = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            Float zoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            // The zoom bar shows only when the camera can zoom beyond 1 and reports its active
            // array.
            maxZoom = zoom != null && zoom > 1f ? zoom : 1f;
            if (seekbarZoom != null) {
                seekbarZoom.setVisibility(maxZoom > 1f && activeArraySize != null ? View.VISIBLE : View.GONE);
            }
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Used when the camera lists no stream map or no JPEG sizes.
            Size jpegSize = new Size(1920, 1080);
            previewSize = null;
            if (map != null) {
                Size[] jpegSizes = map.getOutputSizes(ImageFormat.JPEG);
                if (jpegSizes != null && jpegSizes.length > 0) {
                    // The still size is the largest JPEG size by area.
                    jpegSize = Collections.max(Arrays.asList(jpegSizes), new CompareSizesByArea());
                }
                Size[] previewSizes = map.getOutputSizes(SurfaceTexture.class);
                if (previewSizes != null && previewSizes.length > 0) {
                    // Starts from the first listed size and then takes the largest one with width
                    // at most 1920 whose aspect matches the JPEG, compared by cross-multiplying in
                    // long: for a 4000x3000 JPEG, 1440x1080 matches (4,320,000 both ways) and
                    // 1920x1080 does not.
                    previewSize = previewSizes[0];
                    for (Size option : previewSizes) {
                        if (option.getWidth() <= 1920 && (long) option.getHeight() * jpegSize.getWidth() == (long) option.getWidth() * jpegSize.getHeight()
                                && (long) option.getWidth() * option.getHeight() > (long) previewSize.getWidth() * previewSize.getHeight()) {
                            previewSize = option;
                        }
                    }
                }
            }
            if (previewSize == null) {
                previewSize = jpegSize;
            }
            // Room for one image at a time; the listener closes each image to free it for the next
            // shot.
            imageReader = ImageReader.newInstance(jpegSize.getWidth(), jpegSize.getHeight(), ImageFormat.JPEG, 1);
            // Images are delivered on the background handler, so startBackgroundThread must have
            // run.
            imageReader.setOnImageAvailableListener(onImageAvailableListener, backgroundHandler);
            // Set before the request so any call arriving before the callback returns early.
            isCameraOpening = true;
            // Device state callbacks run on the main looper.
            cameraManager.openCamera(cameraId, stateCallback, new Handler(Looper.getMainLooper()));
        } catch (CameraAccessException | IllegalArgumentException | SecurityException e) {
            // A failed request clears the flag so a later attempt can open again.
            isCameraOpening = false;
            Log.e(TAG, "Unable to open the camera", e);
            Toast.makeText(mContext, "Unable to open the camera", Toast.LENGTH_SHORT).show();
        }
    }

    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            // An open that arrives after closeCamera cleared the flag, or while a device is
            // already held, is closed at once.
            if (!isCameraOpening || cameraDevice != null) {
                camera.close();
                return;
            }
            isCameraOpening = false;
            cameraDevice = camera;
            createPreviewSession();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            // Clearing the device lets startPreviewWhenReady open again later.
            isCameraOpening = false;
            camera.close();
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
            SurfaceTexture texture = viewFinder.getSurfaceTexture();
            // Needs the texture, the opened device and the reader; otherwise no session is made.
            if (texture == null || cameraDevice == null || imageReader == null) {
                return;
            }
            // The texture buffer takes the chosen preview size.
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface surface = new Surface(texture);
            // The preview request targets only the view, but the session includes the reader
            // surface so stills need no reconfiguration.
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(surface);
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    // The device was closed while the session was being configured.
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

    /**
     * Applied to both preview and still requests so focus, flash and zoom match; zoom = 1 +
     * (maxZoom - 1) * progress / max, so maxZoom 4 at 50 of 100 gives 2.5, and a 4000x3000 array
     * gives a 1600x1200 crop at left 1200, top 900, centred.
     */
    private void applyRequestSettings(CaptureRequest.Builder builder) {
        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        if (isFlashSupported) {
            // With flash on, auto-exposure uses the always-flash mode; otherwise plain
            // auto-exposure.
            builder.set(CaptureRequest.CONTROL_AE_MODE, isFlashOn ? CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH : CaptureRequest.CONTROL_AE_MODE_ON);
        }
        if (seekbarZoom != null && activeArraySize != null && maxZoom > 1f && seekbarZoom.getMax() > 0) {
            float zoom = 1f + (maxZoom - 1f) * seekbarZoom.getProgress() / seekbarZoom.getMax();
            int cropW = (int) (activeArraySize.width() / zoom);
            int cropH = (int) (activeArraySize.height() / zoom);
            int left = (activeArraySize.width() - cropW) / 2;
            int top = (activeArraySize.height() - cropH) / 2;
            builder.set(CaptureRequest.SCALER_CROP_REGION, new Rect(left, top, left + cropW, top + cropH));
        }
    }

    private void updatePreview() {
        // Skipped until the session is configured and while a shot is pending.
        if (captureSession == null || previewRequestBuilder == null || capturedJpeg != null) {
            return;
        }
        try {
            applyRequestSettings(previewRequestBuilder);
            // Repeats the preview without a capture callback.
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "Unable to update the preview", e);
        }
    }

    private void takePicture() {
        if (cameraDevice == null || captureSession == null) {
            Toast.makeText(mContext, "Camera not ready", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The still goes only to the reader, with the preview's settings plus an orientation
            // for the JPEG.
            CaptureRequest.Builder captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureBuilder.addTarget(imageReader.getSurface());
            applyRequestSettings(captureBuilder);
            captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, getJpegOrientation());
            // The preview stops here and restarts only when the shot is accepted or discarded.
            captureSession.stopRepeating();
            captureSession.capture(captureBuilder.build(), null, backgroundHandler);
            // A short white flash marks the shot.
            vShot.setVisibility(View.VISIBLE);
            vShot.setAlpha(1f);
            vShot.animate().alpha(0f).setDuration(200).withEndAction(() -> vShot.setVisibility(View.GONE)).start();
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "Unable to take the picture", e);
            Toast.makeText(mContext, "Unable to take the picture", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Display rotation constants count quarter turns; a back sensor at 90 with the display at
     * ROTATION_90 gives (90 - 90 + 360) % 360 = 0, and a front sensor at 270 gives (270 + 90) %
     * 360 = 0.
     */
    private int getJpegOrientation() {
        int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
        int degrees = rotation * 90;
        if (!isBackCamera) {
            return (sensorOrientation + degrees) % 360;
        }
        return (sensorOrientation - degrees + 360) % 360;
    }

    private final ImageReader.OnImageAvailableListener onImageAvailableListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            // The latest image may be absent; nothing is shown then.
            Image image = reader.acquireLatestImage();
            if (image == null) {
                return;
            }
            try {
                // A JPEG has a single plane; its bytes are copied because the buffer is invalid
                // after close.
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                final byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                if (getActivity() != null) {
                    // The view is updated on the UI thread and only while the fragment is still
                    // attached.
                    getActivity().runOnUiThread(() -> {
                        if (isAdded()) {
                            showCapturedState(bytes);
                        }
                    });
                }
            } finally {
                // Closing frees the reader's single slot for the next shot.
                image.close();
            }
        }
    };

    private void closeCamera() {
        // Clearing the flag makes a still-pending onOpened close its device; session, device and
        // reader are then closed in that order.
        isCameraOpening = false;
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
        // A new thread is made on each resume and ended in onPause.
        backgroundThread = new HandlerThread("IRCameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    private void stopBackgroundThread() {
        if (backgroundThread == null) {
            return;
        }
        // quitSafely lets queued messages finish, and join waits for the thread to end before the
        // fields are cleared.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
        } catch (InterruptedException e) {
            Log.e(TAG, "Interrupted while stopping the camera thread", e);
            Thread.currentThread().interrupt();
        }
        backgroundThread = null;
        backgroundHandler = null;
    }

    static class CompareSizesByArea implements Comparator<Size> {
        @Override
        public int compare(Size lhs, Size rhs) {
            // Areas are computed in long so large sizes cannot overflow int; signum turns the
            // difference into -1, 0 or 1.
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        }
    }
}
