/*
 * Holds the recording state of one audio row across binds: the current file, the recorder or
 * player in use and the isRecording and isPlaying flags, which a rebind to another question resets
 * by stopping playback and any recording. Each click in onClick toggles recording or playback and
 * then updateButtons recomputes the labels, enabled states and status text from those flags and
 * from the file on disk. A stop that produced bytes copies them into the question, rescoring it
 * before the listener is told. setAudio, setScore and updateButtons read q, and startRecording
 * needs mCtx, so onLayout must have bound a question first.
 */
package com.eldatec.smart.smart.ui.controls;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Row holder for an "audio" question: Record starts and stops a recording from the microphone
 * into the audio folder, Play plays the last recording back. A finished recording becomes the
 * answer: q.actualResponse "audio|name", q.imageName the file name and q.snapData its bytes, which
 * the save writes as the question's SMSnap row. The listener hears each start and stop of
 * recording (with the bytes on stop) and of playback.
 */
public class ViewHolderAudio extends RecyclerView.ViewHolder implements View.OnClickListener {
    private static final String TAG = "ViewHolderAudio";
    /**
     * Sent with the microphone request; no result callback here uses it, so after granting the
     * user taps Record again, which checks the permission anew.
     */
    private static final int REQUEST_RECORD_AUDIO = 351;
    public TextView txtQuestion, txtInfo, txtError, txtStatus;
    public Button btnRecord, btnPlay;
    public SMQuestion q;
    private Context mCtx;
    private OnAudioListener onAudioListener;
    private MediaRecorder mediaRecorder;
    private MediaPlayer mediaPlayer;
    /**
     * File that Play and the status text act on. It is set by a successful start, by setAudio or
     * by updateButtons finding q.imageName on disk, and cleared when a stop captures nothing or
     * the holder moves to another question.
     */
    private File recordingFile;
    private boolean isRecording = false;
    private boolean isPlaying = false;
    /**
     * Read only for the duration written to the log on stop.
     */
    private long recordingStart;

    public ViewHolderAudio(View itemView) {
        super(itemView);
        txtQuestion = itemView.findViewById(R.id.txt_question);
        txtInfo = itemView.findViewById(R.id.txt_info);
        txtError = itemView.findViewById(R.id.txt_error);
        txtStatus = itemView.findViewById(R.id.txt_audio_status);
        btnRecord = itemView.findViewById(R.id.btn_record);
        btnPlay = itemView.findViewById(R.id.btn_play);
    }

    public void onLayout(SMQuestion question, Context context, boolean isValidate, boolean isSalesQuestion, String ticketNo,
                         String projectId, OnAudioListener onAudioListener) {
        // A recycled holder still recording or playing for another question is stopped first.
        if (q != question) {
            releasePlayer();
            if (isRecording) {
                stopRecording();
            }
            // Cleared so that updateButtons looks up the new question's q.imageName instead of
            // showing the previous question's file.
            recordingFile = null;
        }
        this.q = question;
        this.mCtx = context;
        this.onAudioListener = onAudioListener;
        setVals();
        // Validation only refreshes the error label; it does not change the answer.
        if (isValidate) {
            notifyAnswerValidation(true);
        }
    }

    private void setVals() {
        if (q.mandatory != null && q.mandatory.equalsIgnoreCase("1")) {
            txtQuestion.setText("* " + q.description);
        } else {
            txtQuestion.setText(q.description);
        }
        // A literal "null" counts as no info; the info text takes the style's PrimaryColor.
        if (!TextUtils.isEmpty(q.info) && !q.info.equalsIgnoreCase("null")) {
            StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
            txtInfo.setVisibility(View.VISIBLE);
            txtInfo.setText(q.info);
            txtInfo.setTextColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
        } else {
            txtInfo.setText("");
            txtInfo.setVisibility(View.GONE);
        }
        // Both buttons are routed to this holder's onClick, which tells them apart by identity.
        btnRecord.setOnClickListener(this);
        btnPlay.setOnClickListener(this);
        updateButtons();
    }

    /**
     * Takes the recording already saved for this question. snapQuestion is the saved SMSnap entry
     * at this row; its file name is used only when it belongs to the same question.
     */
    public void setAudio(byte[] audio, SMQuestion snapQuestion) {
        // Empty bytes leave q unchanged, though updateButtons can still pick up an existing file
        // named by q.imageName.
        if (audio == null || audio.length == 0) {
            updateButtons();
            return;
        }
        q.snapData = audio;
        // The saved entry matches when its qid or responseqid equals this question's qid.
        if (snapQuestion != null && (snapQuestion.qid == q.qid || snapQuestion.responseqid == q.qid)
                && !TextUtils.isEmpty(snapQuestion.imageName) && !snapQuestion.imageName.equalsIgnoreCase("null")) {
            q.imageName = snapQuestion.imageName;
        }
        if (!TextUtils.isEmpty(q.imageName) && !q.imageName.equalsIgnoreCase("null")) {
            recordingFile = new File(Define.getLocationOfAudioFolder(), q.imageName);
            // The bytes come from this file; it is rewritten only if it has gone.
            if (!recordingFile.exists()) {
                FileUtils.saveByteToFile(audio, recordingFile);
            }
            // An existing answer is kept; otherwise, for example, "S1_7_x.m4a" gives
            // "audio|S1_7_x".
            if (TextUtils.isEmpty(q.actualResponse)) {
                q.actualResponse = "audio|" + q.imageName.replace(".m4a", "");
            }
        }
        updateButtons();
    }

    /**
     * An audited audio question scores "1" once it has a recording.
     */
    public void setScore() {
        if (q.audit != null && q.audit.equalsIgnoreCase("Yes")) {
            // hasRecording needs the file to exist and be non-empty, so a missing or empty file
            // scores "0".
            q.score = hasRecording() ? "1" : "0";
        } else {
            q.score = "0";
        }
    }

    public void notifyAnswerValidation(boolean isValidated) {
        if (isValidated) {
            if (!TextUtils.isEmpty(q.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(q.errorMessage);
            } else {
                txtError.setVisibility(View.GONE);
            }
        }
    }

    private boolean hasRecording() {
        return recordingFile != null && recordingFile.exists() && recordingFile.length() > 0;
    }

    private void updateButtons() {
        // The lookup runs only while no file is held, and only takes a file that exists.
        if (recordingFile == null && !TextUtils.isEmpty(q.imageName) && !q.imageName.equalsIgnoreCase("null")) {
            File file = new File(Define.getLocationOfAudioFolder(), q.imageName);
            if (file.exists()) {
                recordingFile = file;
            }
        }
        btnRecord.setText(isRecording ? "Stop" : (hasRecording() ? "Record again" : "Record"));
        btnPlay.setText(isPlaying ? "Stop" : "Play");
        // Play is off while recording and Record is off while playing, so the recorder and player
        // never run together.
        btnPlay.setEnabled(!isRecording && hasRecording());
        btnRecord.setEnabled(!isPlaying);
        if (isRecording) {
            txtStatus.setText("Recording...");
        } else if (hasRecording()) {
            txtStatus.setText(recordingFile.getName());
        } else {
            txtStatus.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnRecord) {
            if (isRecording) {
                stopRecording();
            } else {
                startRecording();
            }
        } else if (v == btnPlay) {
            if (isPlaying) {
                releasePlayer();
            } else {
                startPlaying();
            }
        }
        // Runs after every click, including failed starts, so labels always match the flags.
        updateButtons();
    }

    private String newFileName() {
        String date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        // For storecode "S1" and qid 7 this gives "S1_7_" plus the 14-digit timestamp and ".m4a";
        // two recordings in the same second share a name.
        return q.storecode + "_" + q.qid + "_" + date + ".m4a";
    }

    private void startRecording() {
        // Without the permission nothing is recorded; the request is made only when the context is
        // an Activity.
        if (ContextCompat.checkSelfPermission(mCtx, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (mCtx instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) mCtx, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            }
            Toast.makeText(mCtx, "Allow the microphone, then tap Record again", Toast.LENGTH_SHORT).show();
            return;
        }
        File folder = new File(Define.getLocationOfAudioFolder());
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, newFileName());
        // From Android S the recorder is built with the context.
        MediaRecorder recorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new MediaRecorder(mCtx) : new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, output format, encoder, output file, then
            // prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Unable to start recording", e);
            recorder.release();
            Toast.makeText(mCtx, "Unable to record audio", Toast.LENGTH_SHORT).show();
            return;
        }
        // State is set only after start succeeded, so stopRecording never sees a recorder that did
        // not start.
        mediaRecorder = recorder;
        recordingFile = file;
        recordingStart = SystemClock.elapsedRealtime();
        isRecording = true;
        if (onAudioListener != null) {
            onAudioListener.isRecording(true, null, q);
        }
    }

    private void stopRecording() {
        // A stop with no recorder only clears the flag, as on a rebind after a failed start.
        if (mediaRecorder == null) {
            isRecording = false;
            return;
        }
        boolean isStopped = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when nothing was captured, e.g. when stopped at once.
            Log.e(TAG, "Recording too short", e);
            isStopped = false;
        }
        // The recorder is released whether or not stop succeeded.
        mediaRecorder.release();
        mediaRecorder = null;
        isRecording = false;
        Log.d(TAG, "Recorded " + (SystemClock.elapsedRealtime() - recordingStart) + " ms");

        // Bytes are read only after a clean stop; a failed stop yields null here.
        byte[] audio = isStopped && recordingFile != null ? FileUtils.getBytesFromFile(recordingFile) : null;
        if (audio != null && audio.length > 0) {
            q.snapData = audio;
            q.imageName = recordingFile.getName();
            q.actualResponse = "audio|" + recordingFile.getName().replace(".m4a", "");
            q.errorMessage = "";
        } else {
            // The partial file is deleted, but q keeps its earlier fields, so updateButtons may
            // find the previous recording again through q.imageName.
            if (recordingFile != null) {
                recordingFile.delete();
            }
            recordingFile = null;
            Toast.makeText(mCtx, "Nothing was recorded", Toast.LENGTH_SHORT).show();
        }
        // Rescored after either outcome so the score follows the file actually on disk.
        setScore();
        if (onAudioListener != null) {
            onAudioListener.isRecording(false, audio, q);
        }
    }

    private void startPlaying() {
        if (!hasRecording()) {
            return;
        }
        // prepare is synchronous, which is acceptable for a local file.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(recordingFile.getAbsolutePath());
            player.prepare();
            // Completion releases the player and refreshes the buttons, since no click follows the
            // end of playback.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    releasePlayer();
                    updateButtons();
                }
            });
            player.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Unable to play " + recordingFile, e);
            player.release();
            Toast.makeText(mCtx, "Unable to play the recording", Toast.LENGTH_SHORT).show();
            return;
        }
        mediaPlayer = player;
        isPlaying = true;
        if (onAudioListener != null) {
            onAudioListener.isPlaying(true);
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                // Errors from stop are logged and release still runs, so the player is always
                // freed.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                Log.e(TAG, "Player already stopped", e);
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The listener is told only when playback was active, so rebinds with nothing playing send
        // no event.
        if (isPlaying) {
            isPlaying = false;
            if (onAudioListener != null) {
                onAudioListener.isPlaying(false);
            }
        }
    }

    public interface OnAudioListener {
        /**
         * isRecord true when recording starts (audioByte null) and false when it stops, with the
         * recorded bytes, or null when nothing was recorded.
         */
        void isRecording(boolean isRecord, byte[] audioByte, SMQuestion question);

        /**
         * True when playback starts; false on Stop, completion or a rebind.
         */
        void isPlaying(boolean play);
    }
}
