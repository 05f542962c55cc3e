/*
 * Runs the start-up questionnaire as a chat. Today's start-up questions for the user's call-cycle
 * store are loaded, shown one at a time in the ChatView (read aloud when enabled) and answered by
 * option, text or camera photo. Answers are copied onto SMQuestion rows; attendance answers and
 * photos become SMAttendance rows, sometimes after a face check against a stored standard photo.
 * The first question appears only after the TextToSpeech engine reports back in onInit. The final
 * button starts FinalSyncTask, which saves the responses and then runs uploadAttendance: photo
 * upload, batch post and an optional sync confirmation. Positions from GmsGps or GeoCoding are
 * kept in latitude, longitude and gps_type and copied into attendance rows and photo answers.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.projectoxford.face.contract.VerifyResult;
import com.eltatro.util.FileUtil;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.AttendanceHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.JourneyDataHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.ChatMessage;
import com.eldatec.smart.smart.data.model.DayJourneyData;
import com.eldatec.smart.smart.data.model.SMAttendanceModel;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.presenter.AttendanceVerifyPreseneter;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.interfaces.AttendanceVerifyInterface;
import com.eldatec.smart.smart.ui.interfaces.ChatContractListener;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.storage.StorageProviderFactory;
import com.eldatec.smart.sync.Authenticator;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.ProjectMetaDetailModel;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.ui.views.ChatUtils;
import com.eldatec.smart.ui.views.ChatView;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own ChatContractListener, so the chat view's callbacks for option clicks,
 * text answers, camera requests and the final button all come back to this class.
 */
public class SMFragmentStartUpQue extends Fragment implements TextToSpeech.OnInitListener, ChatContractListener, AttendanceVerifyInterface.View {

    private LinearLayout progressBar1;
    private ChatView chatView;
    private TextToSpeech tts;
    private String textToSpeech;
    /**
     * Chat position of the message being answered. onActivityResult removes the message at this
     * position before it adds the photo bubble.
     */
    private int selPos;
    private ChatMessage chatMessage;
    /**
     * Assigned to this fragment in initListeners. It must be set before LoadQuestions hands it to
     * the chat view.
     */
    private ChatContractListener listener;
    private Uri imageUri;
    /**
     * File that the camera app writes into. takePhoto sets it, and onActivityResult reads its EXIF
     * orientation.
     */
    private File photo = null;
    /**
     * JPEG bytes of the most recent capture. Both attendance save methods write a snap file only
     * while this is non-null, so every later save reuses the last photo.
     */
    byte[] capturedImageByte = null;
    /**
     * Starts at 1 and is increased by showResult on each failed verification. The question is
     * asked again while the value is at most maxreTry. With maxreTry 3, the first failure gives 2
     * and a re-ask, the second gives 3 and a re-ask, and the third gives 4 and no re-ask.
     */
    private int retryCount = 1;
    /**
     * Compared with the faceattempts setting in showResultDialog. With faceattempts "1", the first
     * rejected face passes 1 <= 1, asks again and becomes 2; the second rejection moves on.
     */
    private int faceApiRetryCount = 1;
    /**
     * Request code used with startActivityForResult and checked in onActivityResult.
     */
    public static final int TAKE_PICTURE = 101;
    private BaseForm baseForm;
    private Screen screen;
    private StyleInitializer styles;
    private PlexiceDBHelper pdbh;
    private String mUserAccountId, mUserDisplayName, mUserName;
    private String projectId;
    private Context mCtx;
    private FinalSyncTask asynctask;
    private boolean ixTextToSpeech = false;
    private int radius = 0;
    private boolean isGeofencingRequired = false;
    private boolean isFaceValidationRequired = false;
    private AttendanceVerifyInterface.BackendOperations attendancePreseneter;
    /**
     * Default number of verification retries. getFlags replaces it with the StartUpRetry
     * type-master value.
     */
    private int maxreTry = 3;
    private boolean isFaceApiSDK = false;
    private Bitmap stdBitmap;
    /**
     * Default only. getFlags replaces this with the faceApiSubscriptionKey type-master value when
     * one is stored.
     */
    private String subscription_key = "YOUR_FACE_API_SUBSCRIPTION_KEY";
    /**
     * Default only. getFlags replaces it with the faceApiEndPoint type-master value.
     */
    private String endpoint = "https://centralindia.api.cognitive.microsoft.com/face/v1.0";
    /**
     * Kept as text and parsed with Double.parseDouble in onPostPhotoVerification. getFlags sets
     * it, with a default of "0.40".
     */
    private String confidenceThreshold;
    /**
     * Store row for today's call cycle, loaded in initVals. Its storecode filters the questions
     * and is stamped on each answer.
     */
    private SMCallcycle callcycle;
    /**
     * Index in lstQ of the next question to display. showNextQuestion increments it after each
     * shown question.
     */
    private int qCount = 0;
    /**
     * Attendance value saved for the day. It stays PRESENT unless onItemClick takes a different
     * option from a conditional question.
     */
    private String attendancereason = "PRESENT";
    /**
     * Chat messages in display order. onItemClick and onPostPhotoVerification remove entries by
     * qid to skip follow-up questions, which shifts what qCount points to.
     */
    private ArrayList<ChatMessage> lstQ = new ArrayList<>();
    private boolean isExitApp = false;

    public boolean isGpsAndCellular = false;
    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;
    /**
     * Timing values, in seconds, for location polling: network_delay * 1000L becomes the
     * millisecond delay in checkLocationWithGps. gpsLocationService overwrites all three before it
     * builds GeoCoding.
     */
    private int gps_period = 20;
    private int network_delay = 60;
    /**
     * Timer for the one-second polling and the final one-shot read. onDestroy cancels it.
     */
    private Timer gpsTimer;
    private int last_delay = 120;

    double lat = 0;
    double lng = 0;
    double dist = 0;
    /**
     * Last position seen. setLocation and the GeoCoding listener write these three fields, and the
     * save paths read them. gps_type stays "NO" until a first fix arrives.
     */
    private boolean geoFenced = true;
    public GeoCoding geoCoding;
    public boolean isGpsStarted;
    public boolean isGmsStarted = false;

    /**
     * Starts true and becomes false when the face check is rejected in showResultDialog.
     * uploadPhotoToBlob, syncAttendance and syncConfirmation branch on it.
     */
    public boolean faceDetected = true;
    public double latitude = 0;
    public double longitude = 0;
    public String gps_type = "NO";
    /**
     * Optional file name from the type master. When set, initVals loads the standard photo from
     * this name instead of the user id.
     */
    private String faceapiphotoname = null;
    private ArrayList<GeoLocations> locationsList = new ArrayList<GeoLocations>();
    public GeoLocations locations;
    public GmsGps mGmsLocation;
    public Location mLocation;

    /**
     * Result of the latest face check, filled by verificationResult or syncDataWithoutSaving.
     * saveAttendanceFaceApi appends both values to the saved name.
     */
    private String confidenceStatus = "";
    private double confidence = 0.0;

    /**
     * Bounds passed to resizeImage and the JPEG quality used to compress each captured photo.
     */
    private int imgWidth = 1024, imgHeight = 768, imgQuality = 50;

    /**
     * Every start-up question row for today. lstQuestionsSnap holds the photo-type rows as the
     * same object references, so photo data set on a row here is visible through the snap list
     * too.
     */
    private ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    private ArrayList<SMQuestion> lstQuestionsSnap = new ArrayList<>();
    /**
     * Set while a camera intent is pending, so onCameraOpen does not start a second one. It is
     * cleared whenever onActivityResult runs.
     */
    private boolean isCameraOpen = false;


    /**
     * Saves the collected answers off the main thread, then on the main thread starts a full sync,
     * stops GPS, uploads attendance and leaves the screen. The fragment is held only weakly, so a
     * running task does not keep it alive.
     */
    public static class FinalSyncTask extends AsyncTask<Void, Void, Integer> {

        private WeakReference<SMFragmentStartUpQue> startUpQue;

        public FinalSyncTask(SMFragmentStartUpQue context) {
            startUpQue = new WeakReference<>(context);
        }

        @Override
        protected Integer doInBackground(Void... voids) {

            int results = 0;
            SMFragmentStartUpQue ref = startUpQue.get();
            // lstQuestionsSnap is a subset of lstQuestions, so whenever this branch runs the next
            // one runs too. The count returned is therefore that of insertOrUpdateResponse
            // whenever any question exists.
            if (ref.lstQuestionsSnap.size() > 0) {
                results = (int) QuestionResponseHelper.insertOrUpdateSnap(ref.lstQuestions, ref.lstQuestionsSnap, ref.pdbh, ref.getActivity(), ref.mUserAccountId, ref.projectId, "", "");
            }
            if (ref.lstQuestions.size() > 0) {
                results = (int) QuestionResponseHelper.insertOrUpdateResponse(ref.lstQuestions, ref.pdbh, ref.getActivity(), ref.mUserAccountId, ref.projectId, "", "");
            }
            // The image file of each photo question is written only if it is not already there, so
            // running the task again does not rewrite saved photos.
            for (SMQuestion sms : ref.lstQuestionsSnap) {
                // Photo questions the user never answered have no imageName and write no file.
                if (sms.imageName == null) {
                    continue;
                }
                File imgFile = new File(Define.getLocationOfImageFolder(), sms.imageName);
                if (!imgFile.exists()) {
                    try {
                        imgFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    FileUtils.saveByteToFile(sms.b, imgFile);
                }
            }

            return results;
        }

        @Override
        protected void onPostExecute(Integer value) {
            SMFragmentStartUpQue ref = startUpQue.get();

            // A positive row count means responses were written, so a normal sync of all data is
            // started.
            if (value > 0) {
                SMSyncManager syncManager = SMSyncManager.getInstance(ref.mCtx);
                syncManager.startSMAllSync(SyncType.Normal);
            }

            //GPS
            if (ref.geoCoding != null) {
                // Stops GeoCoding updates. This applies only when the fragment started GeoCoding
                // rather than GmsGps.
                ref.geoCoding.cleanupGPS();
            }
            // The UI steps run only while the fragment is still attached. The action bar hidden in
            // onCreateView is shown again, the form's task is reset, and onBackPressed closes this
            // screen after the attendance upload has started.
            if (ref.getActivity() != null) {
                ref.uploadAttendance();
                ((AppCompatActivity) ref.mCtx).getSupportActionBar().show();
                ref.baseForm.selectedTask = "unknown";
                ((PlexiceActivity) ref.mCtx).onBackPressed();
            }
            super.onPostExecute(value);

        }
    }

    /**
     * Needed for framework re-creation. It leaves baseForm, screen and projectId null, so initVals
     * has to find the project through AppData.selectedProjectId.
     */
    public SMFragmentStartUpQue() {
    }

    /**
     * Reads projectId straight from the form, so formActivity and its projectInfo must be non-null
     * here.
     */
    public SMFragmentStartUpQue(BaseForm formActivity, Screen screen) {
        baseForm = formActivity;
        this.screen = screen;
        projectId = baseForm.projectInfo.projectId;
    }

    /**
     * The arguments bundle stays empty. The form and screen pass through the constructor, not
     * through saved arguments.
     */
    public static SMFragmentStartUpQue newInstance(BaseForm formActivity, Screen screen) {
        SMFragmentStartUpQue fragment = null;
        Bundle args = new Bundle();
        fragment = new SMFragmentStartUpQue(formActivity, screen);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Checks location on every resume. The guards on isGpsStarted keep repeated resumes from
     * starting a second location source.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkGps();
    }

    /**
     * Decides whether the user must be warned that location is off, then starts one location
     * source: GmsGps when Play services are available, otherwise GeoCoding. It needs pdbh, mCtx
     * and projectId, which initVals sets before the first resume.
     */
    public void checkGps() {

        // The isGpsDisableAlert flag is read only when the project's type table exists; otherwise
        // it stays false.
        boolean isTableExist = pdbh.tableExists("TYPE_" + projectId);

        boolean isGpsDisableAlertEnable = false;
        if (isTableExist)
            isGpsDisableAlertEnable = pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No").equalsIgnoreCase("Yes");

        LocationHelper.checkLocationService(mCtx, isGpsDisableAlertEnable);
        LocationManager locationManager =
                (LocationManager) mCtx.getApplicationContext()
                        .getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled =
                locationManager.isProviderEnabled(
                        LocationManager.GPS_PROVIDER);

        gmsEnabled =
                locationManager.isProviderEnabled(
                        LocationManager.NETWORK_PROVIDER);

        // With GpsTrackingOnSaveBatch set to "1" the GPS provider itself must be on; otherwise
        // either provider is enough. For example, GPS off and network on gives true under "1" and
        // false under any other value.
        String type = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        boolean isgpsCheck = false;
        if (!TextUtils.isEmpty(type) && type.equals("1"))
            isgpsCheck = !gpsEnabled;
        else // if gsp or gms any one on
            isgpsCheck = !gpsEnabled && !gmsEnabled;

        // isgpsCheck is used only in the non-Play-services branch. checkLocationWithGps has its
        // own start guard.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mCtx.getApplicationContext()) == ConnectionResult.SUCCESS) {
            checkLocationWithGps();
        } else {

            if (isgpsCheck) {
                LocationHelper.showLocationDisabledDialog(mCtx);
            }

            // Set only on this path; true when both providers are enabled.
            isGpsAndCellular = (gpsEnabled && gmsEnabled) ? true : false;

            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }
        }
    }

    /**
     * Starts GmsGps once and polls it every second until a non-null location arrives. A second
     * task ends the polling after network_delay seconds, 60 unless gpsLocationService changed it.
     */
    public void checkLocationWithGps() {
        if (!this.isGpsStarted) {
            mGmsLocation =
                    new GmsGps(mCtx.getApplicationContext(),
                            100,
                            5,
                            1);
            // A first synchronous read. setLocation ignores a null result, so the fields keep
            // their earlier values.
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
            // Runs on the Timer thread from time 0 every 1000 ms. It cancels itself once a
            // location is non-null, so later reads stop.
            final TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);
                    if (mLocation != null) {
                        cancel();
                    }
                }
            };
            gpsTimer = new Timer();
            gpsTimer.schedule(task, 0, 1000);
            // One-shot task: after network_delay seconds it takes a final reading and cancels the
            // polling task, whether or not a fix arrived.
            TimerTask task1 = new TimerTask() {
                @Override
                public void run() {

                    try {

                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);
                        if (task != null) {
                            task.cancel();
                            // Cancelling the Timer as well ends the thread, so no task scheduled
                            // on it runs again.
                            gpsTimer.cancel();
                        }

                    } catch (Exception ex) {

                    }

                }
            };
            gpsTimer.schedule(task1, network_delay * 1000L);
            // Both flags mark GmsGps as running. saveAttendance, saveAttendanceFaceApi and
            // takePhoto then read from mGmsLocation instead of GeoCoding.
            isGpsStarted = true;
            isGmsStarted = true;
            onStart();
        }
    }

    /**
     * Copies a fix into the shared fields. gps_type becomes the provider name in upper case, a
     * bar, then the accuracy: a "gps" fix with accuracy 12.5 gives "GPS|12.5".
     */
    public void setLocation(Location location) {

        if (location != null) {

            latitude = location.getLatitude();
            longitude = location.getLongitude();
            gps_type = location.getProvider().toUpperCase(Locale.ENGLISH)
                    + "|" + location.getAccuracy();
        }
    }

    /**
     * GeoCoding path used without Play services. It shortens the intervals to 1, 30 and 10 seconds
     * before construction, starts a fresh fix list, and attaches the listener after getLocation.
     */
    private void gpsLocationService() {
        gps_period = 1;
        network_delay = 10;
        last_delay = 30;
        locationsList = new ArrayList<>();
        locations = new GeoLocations();
        geoCoding = new GeoCoding(mCtx,
                gps_period,
                last_delay,
                network_delay);
        geoCoding.setmContext(mCtx);
        geoCoding.getLocation();
        geoListener();
    }

    /**
     * Each accepted fix updates the shared position and is appended to locationsList.
     */
    private void geoListener() {

        geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            @Override
            public void onBestLocationChange(GeoLocations geoLocations,
                                             boolean is_gps_location) {

                // Fixes with a zero latitude or a zero longitude are ignored and do not count
                // toward the list size.
                if (geoLocations != null && geoLocations.getLatitude() != 0
                        && geoLocations.getLongitude() != 0) {
                    locations = geoLocations;
                    latitude = locations.getLatitude();
                    longitude = locations.getLongitude();
                    gps_type = locations.getProvider();
                    locationsList.add(locations);
                }
                // Once more than five fixes are stored and the current provider contains "GPS",
                // GPS updates are stopped: the sixth accepted fix from GPS ends them.
                if (locationsList.size() > 5 && gps_type.contains("GPS"))
                    geoCoding.cleanupGPS();
            }
        });
    }

    /**
     * The setup order matters. The Realm user ids must exist before initVals builds its call-cycle
     * query, initVals sets pdbh and projectId before getFlags reads settings, and initListeners
     * must set listener before LoadQuestions passes it to the chat view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.smfragment_start_up_que, container, false);

        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

        initViews(view);
        getRealmObjects();
        initVals();
        getFlags();
        styleScreen(view);
        initListeners();
        LoadQuestions();
        return view;
    }

    /**
     * Questions are limited to the call-cycle store, the current user, rows updated on today's
     * local date and type STARTUPQUESTION. ChatUtils turns them into chat messages, and photo-type
     * rows are collected for FinalSyncTask.
     */
    private void LoadQuestions() {

        chatView.setChatContractListner(listener);
        // The filter text is built by concatenation, so storecode and mUserAccountId appear in the
        // SQL as they are.
        lstQuestions = QuestionResponseHelper.getQuestionMasterTableForChat(pdbh, projectId,
                "storecode = '" + this.callcycle.storecode + "' AND fupdatedatetime= Date('now','localtime') AND fuseraccountid='" + mUserAccountId + "' AND UPPER(type) = ('STARTUPQUESTION')", mUserAccountId, this.callcycle.storecode);
        lstQ = ChatUtils.getInsideQuestions(mCtx, projectId, mUserName, mUserAccountId, pdbh, true, this.callcycle.storecode, lstQuestions);
        for (SMQuestion temp : lstQuestions) {
            if (temp.responsetype.equalsIgnoreCase("photo")) {
                lstQuestionsSnap.add(temp);
            }
        }

    }

    private void initListeners() {
        listener = this;
    }

    /**
     * Each flag is read from the project's type master, with the default shown used when none is
     * stored. Radius and StartUpRetry are parsed with Integer.parseInt, so a non-numeric stored
     * value throws here.
     */
    private void getFlags() {

        ixTextToSpeech = pdbh.gettypemasterstring(projectId, "TextToSpeech", "No").equalsIgnoreCase("Yes") ? true : false;
        radius = Integer.parseInt(pdbh.gettypemasterstring(projectId, "Radius".toLowerCase(), "1000"));
        isGeofencingRequired = pdbh.gettypemasterstring(projectId, "isGeoFencingRequired", "No").equalsIgnoreCase("Yes") ? true : false;
        isFaceValidationRequired = pdbh.gettypemasterstring(projectId, "AttendanceFaceApi", "No").equalsIgnoreCase("Yes") ? true : false;
        maxreTry = Integer.parseInt(pdbh.gettypemasterstring(projectId, "StartUpRetry", "3"));
        isFaceApiSDK = (pdbh.gettypemasterstring(projectId, "AttendanceFaceApiSDK", "No").equalsIgnoreCase("Yes")) ? true : false;
        subscription_key = pdbh.gettypemasterstring(projectId, "faceApiSubscriptionKey", subscription_key);
        endpoint = pdbh.gettypemasterstring(projectId, "faceApiEndPoint", endpoint);
        confidenceThreshold = pdbh.gettypemasterstring(projectId, "faceApiThreshold", "0.40");

    }

    /**
     * Creates the TextToSpeech engine, whose onInit callback later shows the first question. It
     * then resolves pdbh and projectId, loads today's call-cycle store and builds the verification
     * presenter.
     */
    private void initVals() {

        mCtx = getActivity();
        tts = new TextToSpeech(mCtx.getApplicationContext(), this);
        // Keeps a helper that is already set; otherwise it uses the app-wide helper.
        pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;
        // projectId falls back first to AppData.selectedProjectId. If that is empty too, it is
        // taken from the form and also stored back into AppData.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
        // Selects this user's call-cycle rows whose call_type is TODAY. The result is used for its
        // storecode and relies on mUserAccountId set earlier in getRealmObjects.
        callcycle = CallcycleHelper.getSelectedCallcycleStore("SELECT storecode,latitude,longitude FROM CALLCYCLE_" + projectId + " WHERE storecode LIKE '%'" + " AND fuseraccountid=" + mUserAccountId
                + " AND UPPER(call_type)=" + "'" + "TODAY".toUpperCase() + "'");
        attendancePreseneter = new AttendanceVerifyPreseneter(projectId, this, pdbh, mUserAccountId);
        // A stored FaceApiPhotoName picks a specific file in the standard-photo folder; otherwise
        // the file is named after the user id.
        faceapiphotoname = pdbh.gettypemasterstringValue(projectId, "FaceApiPhotoName");
        if (!TextUtils.isEmpty(faceapiphotoname))
            setStandardImageBitmapFlagBased(faceapiphotoname);
        else
            setStandardImageBitmap();
    }

    private void setStandardImageBitmap() {
        // BitmapFactory.decodeFile returns null when the file is missing or unreadable, and
        // stdBitmap is then passed on to verify as null.
        stdBitmap = BitmapFactory.decodeFile(Define.getLocationOfStandardPhotos()
                + mUserAccountId + ".jpg");
    }

    private void setStandardImageBitmapFlagBased(String faceApiPhotoName) {
        stdBitmap = BitmapFactory.decodeFile(Define.getLocationOfStandardPhotos()
                + faceApiPhotoName);
    }


    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(mCtx);
        // The style map's BackgroundColor entry is trimmed before parsing, because
        // Color.parseColor does not accept surrounding spaces.
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    /**
     * Reads the user id, display name and login name from the Realm records with Id 1. Any
     * exception is swallowed, leaving these fields null.
     */
    private void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    mUserDisplayName = authDetailModel.getDisplayName();
                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });

        } catch (Exception e) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void initViews(View view) {
        progressBar1 = (LinearLayout) view.findViewById(R.id.progress_bar);
        chatView = (ChatView) view.findViewById(R.id.chat_view);
        // The progress view stays visible until onInit hides it.
        progressBar1.setVisibility(View.VISIBLE);
    }

    /**
     * On success the language is set to UK English, and an unsupported language is only logged;
     * the progress view is hidden and the chat starts. On failure the engine is shut down and a
     * new one is created with the same listener, so onInit runs again.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.UK);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }

            Log.i("TTS", "initialised successfully...");
            progressBar1.setVisibility(View.GONE);
            showNextQuestion();

        } else {
            Log.e("TTS", "Initialisation Failed!");
            progressBar1.setVisibility(View.GONE);
            tts.shutdown();
            tts = new TextToSpeech(mCtx.getApplicationContext(), this);
        }
    }

    /**
     * Shows lstQ[qCount] after 900 ms, records it as an answer and speaks it. When qCount has
     * already passed the list, nothing is scheduled.
     */
    private void showNextQuestion() {
        if (qCount < lstQ.size()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The index is checked again because lstQ can shrink during the delay when
                    // answers hide questions.
                    if (qCount < lstQ.size()) {
                        ChatMessage message = lstQ.get(qCount);
                        chatView.addMessage(message);
                        textToSpeech = message.message;
                        setResponseToLstQuestions(message, message.qid);
                        speakOut();
                        // Messages of response types 4 and 2 chain straight to the next question
                        // without waiting for an answer callback. The recursive call only posts a
                        // new delayed runnable, so qCount has already been incremented when that
                        // runnable runs.
                        if (lstQ.get(qCount).responseType == 4 || lstQ.get(qCount).responseType == 2) {
                            showNextQuestion();
                        }
                        qCount++;
                    } else {
                        // When the list was used up during the delay, the last message is recorded
                        // again.
                        ChatMessage message = lstQ.get(lstQ.size() - 1);
                        setResponseToLstQuestions(message, message.qid);
                    }

                }
            }, 900);


        }
    }

    /**
     * Copies a chat answer onto every non-photo SMQuestion with the same qid and tags it as a
     * start-up question for this store and user. Photo questions are filled in onActivityResult
     * instead.
     */
    private void setResponseToLstQuestions(ChatMessage message, int qid) {
        for (SMQuestion sm : lstQuestions) {

            if (sm.qid == qid && !sm.responsetype.equalsIgnoreCase("photo")) {
                sm.actualResponse = message.response;
                sm.storecode = this.callcycle.storecode;
                sm.taskId = message.taskId;
                sm.title = "StartUpQuestion";
                sm.type = "StartUpQuestion";
                sm.attr3 = "StartUpQuestion";
                sm.activitycode = message.activitycode;
                sm.fuseraccountid = mUserAccountId;
            }
        }
    }

    /**
     * A result code of 0 (cancelled) calls onCameraOpen again for the same message. Because
     * isCameraOpen has just been cleared, this reopens the camera at once.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        if (resultCode == 0) {
            isCameraOpen = false;
            listener.onCameraOpen(chatMessage, selPos);
        }
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == TAKE_PICTURE && resultCode == Activity.RESULT_OK) {

            try {
                // The full image is read through the FileProvider URI of the file takePhoto
                // created, while the EXIF data is read from that same file's path.
                Uri selectedImage = imageUri;
                mCtx.getContentResolver().notifyChange(selectedImage, null);
                ContentResolver cr = mCtx.getContentResolver();
                Bitmap bitmap;
                bitmap = MediaStore.Images.Media.getBitmap(cr, selectedImage);

                bitmap = resizeImage(bitmap, imgWidth, imgHeight);
                ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
                int orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED);
                Log.d("EXIF", "Exif: " + orientation);

                // Setting the matrix
                Matrix matrix = new Matrix();
                // The EXIF orientation values 6, 3 and 8 mean rotations of 90, 180 and 270
                // degrees. Any other value leaves the matrix as identity.
                if (orientation == 6) {
                    matrix.postRotate(90);
                    Log.d("EXIF", "Exif: " + orientation);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                    Log.d("EXIF", "Exif: " + orientation);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                    Log.d("EXIF", "Exif: " + orientation);
                }

                // Rotating Bitmap
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                // The rotated bitmap is compressed to JPEG at imgQuality (50). These bytes are
                // what is stored and uploaded, not the camera's file.
                ByteArrayOutputStream bitmapStream = new ByteArrayOutputStream();
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, bitmapStream);

                capturedImageByte = bitmapStream.toByteArray();
                // The pending question bubble at selPos is replaced by a sent bubble carrying the
                // photo bytes and the file path.
                chatView.removeMessage(selPos);

                ChatMessage message = new ChatMessage.Builder(mCtx)
                        .setMessage(chatMessage.message)
                        .setResponse(photo.getAbsolutePath())
                        .setBitmapBytes(capturedImageByte)
                        .setResponseType(2)
                        .setTimestamp(System.currentTimeMillis())
                        .setType(ChatMessage.Type.SENT)
                        .create();
                chatView.addMessage(message);

                // Question 203 with face validation needs a network connection. It verifies the
                // face, logs a day-journey entry using the text of the lstQ entry three places
                // before qCount, and saves attendance with the face data. Offline, the question is
                // shown again.
                if (isFaceValidationRequired && chatMessage.qid == 203) {
                    if (NetworkUtil.getConnectivityStatus(mCtx) == NetworkUtil.TYPE_CONNECTED) {
                        onPhotoVerify(this.chatMessage, selPos, rotatedBitmap);
                        try {
                            // Any exception here, including an index outside lstQ, is printed and
                            // the flow continues.
                            insertDayJourney("2", lstQ.get(qCount - 3).message, capturedImageByte);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        saveAttendanceFaceApi(attendancereason);
                    } else {
                        showNextQuestionAgain(this.chatMessage);
                        Toast.makeText(mCtx, "Internet not avaialable!", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    try {
                        if (chatMessage.qid == 203)
                            insertDayJourney("2", lstQ.get(qCount - 3).message, capturedImageByte);
                        else
                            insertDayJourney("2", lstQ.get(qCount).message, capturedImageByte);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Questions 103, 107 and 203 are attendance photos. Attendance is saved only
                    // while the reason is still PRESENT, then the chat moves on.
                    if (chatMessage.qid == 103 || chatMessage.qid == 107 || chatMessage.qid == 203) {
                        if (attendancereason.equalsIgnoreCase("PRESENT")) {
                            saveAttendance(attendancereason);
                        }
                        showNextQuestion();
                    } else {
                        // For other photo questions the capture is attached to the matching
                        // SMQuestion. FinalSyncTask later writes sm.b to a file named imageName,
                        // and the answer becomes "snap|" plus that name.
                        for (SMQuestion sm : lstQuestions) {
                            if (chatMessage.qid == sm.qid) {
                                // A new name is made for each matching row, and the next question
                                // is queued once per match.
                                String imageName = getImageName();
                                sm.b = capturedImageByte;
                                sm.latitude = String.valueOf(latitude);
                                sm.longitude = String.valueOf(longitude);
                                sm.imageName = imageName;
                                sm.title = "StartUpQuestion";
                                sm.attr3 = "StartUpQuestion";
                                sm.actualResponse = "snap" + "|" + imageName;
                                sm.gpsType = gps_type;
                                showNextQuestion();
                            }
                        }
                    }
                }

                // Freed only after its bytes have been copied into capturedImageByte.
                rotatedBitmap.recycle();
            } catch (Exception e) {
                // Any failure in decoding, EXIF reading or saving ends up here: an event is logged
                // and a short toast is shown.
                Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
            }
        }
        isCameraOpen = false;
    }

    /**
     * Scales to fit the bounds while keeping the aspect ratio. Landscape bounds fix the height,
     * portrait bounds fix the width. With 1024x768, a 4000x3000 photo becomes 1024x768 and a
     * 3000x4000 photo becomes 576x768. Smaller images are scaled up the same way. A zero bound
     * returns the bitmap unchanged.
     */
    private Bitmap resizeImage(Bitmap bitmap, int maxwidth, int maxheight) {

        int finalwidth = maxwidth;
        int finalheight = maxheight;
        if (maxheight > 0 && maxwidth > 0) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float bitmapratio = (float) width / (float) height;
            if ((float) maxwidth / (float) maxheight > 1) {
                finalwidth = (int) ((float) maxheight * bitmapratio);
            } else {
                finalheight = (int) ((float) maxwidth / bitmapratio);
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, finalwidth, finalheight, true);
            return bitmap;
        } else {
            return bitmap;
        }
    }


    /**
     * Shows again the action bar hidden in onCreateView and releases the speech engine created in
     * initVals.
     */
    @Override
    public void onDestroyView() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stops the location polling started by checkLocationWithGps. The timer is null when
        // GeoCoding was used.
        if (gpsTimer != null) {
            gpsTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows the verification outcome in a bottom sheet. On confirm, the face counts as accepted
     * only when val is one of the validateOptions and confidence is strictly above the threshold.
     * With threshold 0.40, "User Verified" at 0.55 passes and at exactly 0.40 fails.
     */
    private void showResultDialog(String val) {
        AlertBottomSheetDialog dialog = new AlertBottomSheetDialog.Builder(mCtx)
                .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                .setTitleText(pdbh.getMessage("Main", "faceDetected", "User Verification!", projectId))
                .setContentText(val)
                .setConfirmText(pdbh.getMessage("Main", "MsgOk", "Ok", projectId))
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismiss();
                    // The threshold is read from the type master again here, not taken from the
                    // field set in getFlags.
                    String confidenceThreshold = pdbh.gettypemasterstring(projectId, "faceApiThreshold", "0.40");
                    ArrayList<String> lstValidated = pdbh.getTypemasterResponseOptions("validateOptions", projectId);
                    String faceattempts = pdbh.gettypemasterstring(projectId, "faceattempts", "1");
                    boolean faceauthbypass = pdbh.gettypemasterstring(projectId, "faceauthorizationbypass", "No").equalsIgnoreCase("Yes");

                    if (lstValidated.contains(val) && confidence > Double.parseDouble(confidenceThreshold)) {
                        faceDetected = true;
                        saveAttendanceFaceApi(attendancereason);
                        showNextQuestion();
                    } else {
                        // On rejection faceDetected becomes false. With bypass on, the chat moves
                        // on; otherwise the question is asked again while faceApiRetryCount is at
                        // most faceattempts. Attendance is saved with the face data in every case.
                        sDialog.dismiss();
                        faceDetected = false;
                        showToast("Please retake your attendance");
                        int faceapi_retrys = Integer.parseInt(faceattempts);

                        if (faceauthbypass) {
                            showNextQuestion();
                        } else if (faceApiRetryCount <= faceapi_retrys) {
                            showNextQuestionAgain(this.chatMessage);
                            faceApiRetryCount++;
                        } else {
                            showNextQuestion();
                        }
                        saveAttendanceFaceApi(attendancereason);
                    }
                }).setCancelText(null).setCancelClickListener(null).create();
        dialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
    }

    /**
     * Creates the SMDayJourney table with five text fields on first use, then appends one entry.
     * Type "1" maps to response type 1 and anything else to 2. The activity code is the current
     * date-time string.
     */
    private void insertDayJourney(String attendanceType, String attendancemeessage, byte[] capturedImageByte) {

        if (!pdbh.tableExists("SMDayJourney")) {
            ArrayList<String> fields = new ArrayList<>();
            fields.add("responsetype");
            fields.add("startTime");
            fields.add("response");
            fields.add("activitycode");
            fields.add("snap");
            pdbh.createTable("SMDayJourney", fields);
        }
        int responseType = 1;
        if (attendanceType.equalsIgnoreCase("1"))
            responseType = 1;
        else
            responseType = 2;
        DayJourneyData model = new DayJourneyData.Builder(mCtx)
                .setResponseType(responseType)
                .setIntime(DateUtils.getCurrentTimeIn12Hour())
                .setResponse(attendancemeessage)
                .setActivityCode(DateUtils.getCurrentDateTimeHHMMSS())
                .setBitmapBytes(capturedImageByte)
                .create();
        JourneyDataHelper.insertDayJourneyData(model, pdbh);

    }

    /**
     * Records the chosen option, then applies the message's target rules. tQid lists the qids to
     * hide, separated by "|", and tCondition lists the options that trigger hiding.
     */
    @Override
    public void onItemClick(ChatMessage message, String pos) {
        message.isAnswered = true;
        message.response = pos;
        this.chatMessage = message;
        setResponseToLstQuestions(message, message.qid);
        if (message.tQid != null && message.tQid.length() > 0) {
            String[] temList = null;
            if (message.tQid.contains("|"))
                temList = message.tQid.split(Pattern.quote("|"));
            else
                temList = new String[]{"" + message.tQid};
            // Matching is case-insensitive and by substring. For example, with tQid "105|106",
            // tCondition "no,leave" and the answer "Leave", questions 105 and 106 are removed from
            // lstQ and attendance is saved at once as "Leave". An answer of "No" removes them but
            // saves nothing here.
            if (message.tCondition.toLowerCase().contains(pos.toLowerCase())&& !message.response.equalsIgnoreCase("Yes")) {
                attendancereason = message.response;
                if (message.response.equalsIgnoreCase("NO")) {

                    for (String str : temList) {
                        List<ChatMessage> fr = new ArrayList<>();
                        for (ChatMessage schat : lstQ) {
                            if (("" + schat.qid).equalsIgnoreCase(str)) {
                                fr.add(schat);
                            }
                        }
                        lstQ.removeAll(fr);
                        isExitApp = true;
                    }
                } else  {

                    for (String str : temList) {
                        List<ChatMessage> fr = new ArrayList<>();
                        for (ChatMessage schat : lstQ) {
                            if (("" + schat.qid).equalsIgnoreCase(str)) {
                                fr.add(schat);
                            }
                        }
                        lstQ.removeAll(fr);
                        isExitApp = true;
                    }
                    saveAttendance(attendancereason);
                }
            }
            else if (message.response.equalsIgnoreCase("Yes")) {
                attendancereason = "PRESENT";
                String hiddenQuestionNo = "105|106|107|108";
                temList = hiddenQuestionNo.split(Pattern.quote("|"));
                for (String str : temList) {
                    List<ChatMessage> fr = new ArrayList<>();
                    for (ChatMessage schat : lstQ) {
                        if (("" + schat.qid).equalsIgnoreCase(str)) {
                            fr.add(schat);
                        }
                    }
                    lstQ.removeAll(fr);
                    isExitApp = false;
                }
            }
        }
        // The closing message, response type 9, saves attendance with the option chosen on it.
        if (message.message.equalsIgnoreCase("All the best Happy Selling") && message.responseType == 9) {
            saveAttendance(message.response);
        }
        // Every click advances the chat, including clicks that saved attendance or hid questions.
        showNextQuestion();
    }

    /**
     * Adds the batchid column when it is missing, refreshes the position from whichever location
     * source is running, and inserts one SMAttendance row with sync "0". A pending photo is
     * written to the image folder with snap_sync "0"; without one, snap_sync is "1".
     */
    void saveAttendance(String attendance) {

        try {
            if (!AppData.getInstance().dbHelper.fieldExist("SMAttendance", "batchid")) {
                AppData.getInstance().dbHelper.execSQL("ALTER TABLE SMAttendance ADD batchid TEXT");
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        // mGmsLocation is null only on the GeoCoding path, so the last GeoCoding values are
        // copied. Otherwise a fresh GmsGps read goes through setLocation.
        if (mGmsLocation == null) {
            latitude = geoCoding.lLat;
            longitude = geoCoding.lLon;
            gps_type = geoCoding.lProvider;
        } else {
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
        }

        SMAttendanceModel model = new SMAttendanceModel();
        model.setAttendance(attendance);
        model.setProjectID(projectId);
        model.setDate(DateUtils.getCurrentDate());
        // The store code column is filled with the user account id, not the call-cycle store.
        model.setStorecode(mUserAccountId);
        model.setLatitude(Double.toString(latitude));
        model.setLongitude(Double.toString(longitude));
        model.setGpsType(gps_type);
        model.setSync("0");
        model.setName(mUserName);
        model.setUserid(String.valueOf(mUserAccountId));
        model.setLoginid(String.valueOf(mUserName));
        model.setResponsedate(DateUtils.getCurrentDateTime());

        if (capturedImageByte != null) {

            model.setSnapName(getImageName() + ".jpg");
            model.setSnapSync("0");

            File imgFile = new File(Define.getLocationOfImageFolder(), model.getSnapName());
            FileUtils.saveByteToFile(capturedImageByte, imgFile);
        } else {
            model.setSnapName(null);
            model.setSync("0");
            model.setSnapSync("1");
        }
        // A non-positive id from setAttendance means the insert failed, and a toast is shown.
        long id = pdbh.setAttendance(model);

        if (id <= 0L) {
            Toast.makeText(mCtx.getApplicationContext(), pdbh.getMessage("Attendance", "MsgNotSave", "Attendance not Saved!", projectId), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Same as saveAttendance except that the name stores the user name, status and confidence
     * joined by "|", for example "<user>|User Verified|0.82", and the login id is the account id.
     * It does not check the batchid column.
     */
    void saveAttendanceFaceApi(String attendance) {

        if (mGmsLocation == null) {
            latitude = geoCoding.lLat;
            longitude = geoCoding.lLon;
            gps_type = geoCoding.lProvider;
        } else {
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
        }

        SMAttendanceModel model = new SMAttendanceModel();
        model.setAttendance(attendance);
        model.setProjectID(projectId);
        model.setDate(DateUtils.getCurrentDate());
        model.setStorecode(mUserAccountId);
        model.setLatitude(Double.toString(latitude));
        model.setLongitude(Double.toString(longitude));
        model.setGpsType(gps_type);
        model.setSync("0");
        model.setName(mUserName + "|" + confidenceStatus + "|" + confidence);
        model.setUserid(String.valueOf(mUserAccountId));
        model.setLoginid(String.valueOf(mUserAccountId));
        model.setResponsedate(DateUtils.getCurrentDateTime());

        if (capturedImageByte != null) {

            model.setSnapName(getImageName() + ".jpg");
            model.setSnapSync("0");

            File imgFile = new File(Define.getLocationOfImageFolder(), model.getSnapName());
            FileUtils.saveByteToFile(capturedImageByte, imgFile);
        } else {
            model.setSnapName(null);
            model.setSync("0");
            model.setSnapSync("1");
        }
        long id = pdbh.setAttendance(model);

        if (id <= 0L) {
            Toast.makeText(mCtx.getApplicationContext(), pdbh.getMessage("Attendance", "MsgNotSave", "Attendance not Saved!", projectId), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Builds "<userId>_" followed by a 14-digit timestamp and a random number from 0 to 9998 with
     * no separator. Attendance callers add ".jpg", while photo answers use the name without an
     * extension.
     */
    private String getImageName() {
        String imageName;
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        String date = df.format(c.getTime());
        Random rand = new Random();
        int n = rand.nextInt(9999);
        imageName = mUserAccountId + "_" + date + n;
        return imageName;
    }


    /**
     * Remembers which message and chat position the next photo belongs to. No second camera intent
     * starts while one is pending.
     */
    @Override
    public void onCameraOpen(ChatMessage message, int pos) {
        this.selPos = pos;
        this.chatMessage = message;
        if (!isCameraOpen)
            takePhoto();
    }

    /**
     * Question 203 is checked against the standard photo, with the user account id as the first
     * argument. Any other question goes straight to onPostPhotoVerification with the message
     * "Verified", an empty value and a score of 0.0.
     */
    @Override
    public void onPhotoVerify(ChatMessage message, int pos, Bitmap rotatedBitmap) {

        message.isAnswered = true;
        this.chatMessage = message;
        this.selPos = pos;
        if (message.qid == 203) {
            verify(mUserAccountId, rotatedBitmap, stdBitmap);
        } else {
            onPostPhotoVerification("Verified", "", 0.0);
        }
    }

    /**
     * The final button records its message and hands all saving and syncing to FinalSyncTask.
     */
    @Override
    public void onButtonClick(ChatMessage msg, int pos) {
        setResponseToLstQuestions(msg, msg.qid);
        asynctask = new FinalSyncTask(SMFragmentStartUpQue.this);
        asynctask.execute();
    }

    /**
     * A text answer is stored like an option answer and the chat advances. The msg argument itself
     * is not read here.
     */
    @Override
    public void onTextButton(ChatMessage m, int selPos, String msg) {
        m.isAnswered = true;
        this.chatMessage = m;
        this.selPos = selPos;
        setResponseToLstQuestions(m, m.qid);
        showNextQuestion();
    }

    /**
     * Refreshes the position first, so photo answers carry current coordinates, then starts the
     * camera writing to Pic.jpg in the image folder. When no camera app resolves the intent,
     * nothing starts and isCameraOpen stays false.
     */
    private void takePhoto() {
        hideKeyboard();
        final boolean isGPSalertEnable =
                pdbh.tableExists("TYPE_" + projectId)
                        && pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No")
                        .equalsIgnoreCase("Yes");

        LocationHelper.checkLocationService(mCtx, isGPSalertEnable);

        if (mGmsLocation == null) {
            latitude = geoCoding.lLat;
            longitude = geoCoding.lLon;
            gps_type = geoCoding.lProvider;
        } else {
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
        }

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With isUseDefaultCamera the intent is limited to the package in
        // PlexiceActivity.defaultCameraPackage.
        boolean isUseDefaultCamera = pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No").equalsIgnoreCase("Yes");

        if (isUseDefaultCamera) {
            takePictureIntent.setPackage(PlexiceActivity.defaultCameraPackage);
        }

        // Ensure that there's a camera activity to handle the intent

        if (takePictureIntent.resolveActivity(mCtx.getPackageManager()) != null) {
            // Create the File where the photo should go
            photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
            // The same Pic.jpg is overwritten by every capture, so onActivityResult must read it
            // before the next photo is taken. The authority is the app package plus ".provider".
            imageUri = FileProvider.getUriForFile(mCtx.getApplicationContext(),
                    mCtx.getApplicationContext().getPackageName() + ".provider", photo);
            List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager()
                    .queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // Each activity that can handle the intent gets read and write access to the URI,
            // since the camera app writes through it.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                mCtx.getApplicationContext()
                        .grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            isCameraOpen = true;
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(takePictureIntent, TAKE_PICTURE);
        }

    }

    /**
     * getCurrentFocus returns null when no view has focus; the resulting NullPointerException is
     * caught and ignored.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((PlexiceActivity) mCtx).getCurrentFocus().getWindowToken(), 0);
        } catch (NullPointerException e) {

        }
    }

    /**
     * QUEUE_FLUSH drops any speech still playing, so only the newest question is heard.
     */
    private void speakOut() {
        if (ixTextToSpeech) {
            tts.speak(textToSpeech, TextToSpeech.QUEUE_FLUSH, null);
            Log.i("TTS", "speakOut : " + textToSpeech);
        }
    }

    /**
     * Shows the same message again after 900 ms without changing qCount. The retry paths use it to
     * ask for another photo.
     */
    public void showNextQuestionAgain(final ChatMessage quest) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (quest != null) {
                    chatView.addMessage(quest);
                    textToSpeech = quest.message;
                    speakOut();
                    if (quest.responseType == 4 || quest.responseType == 2) {
                    }
                }

            }
        }, 900);


    }

    //region VisionAPI Atendace Verification
    @Override
    public void verify(String projectid, Bitmap bitmap, Bitmap bitmap2) {
        // With the SDK flag set, detect compares the capture with the standard photo; otherwise
        // validateFace gets only the capture. The outcome comes back through verificationResult.
        if (isFaceApiSDK)
            attendancePreseneter.detect(projectid, bitmap, bitmap2);
        else
            attendancePreseneter.validateFace(mCtx, projectid, bitmap, false);
    }

    /**
     * Stores the outcome without showing anything. A null result stores the error text as the
     * status, and the method always returns true.
     */
    @Override
    public boolean syncDataWithoutSaving(VerifyResult result, String errormessage) {
        if (result != null) {
            confidenceStatus = result.isIdentical ? "User Verified" : "User Not Verified";
            confidence = result.confidence;
        } else {
            confidenceStatus = errormessage;
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only lstQ is saved. qCount and the answer rows are kept only as long as this instance
        // lives.
        outState.putSerializable("list", lstQ);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        lstQ = (ArrayList<ChatMessage>) savedInstanceState.getSerializable("list");
    }

    /**
     * The dialog is posted with runOnUiThread, because showResultDialog creates and shows UI. A
     * null result shows the error message as the dialog text.
     */
    @Override
    public void verificationResult(VerifyResult result, String errormessage) {
        // Report when the detection is done.
        if (result != null) {
            confidenceStatus = result.isIdentical ? "User Verified" : "User Not Verified";
            confidence = result.confidence;
            ((PlexiceActivity) mCtx).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showResultDialog(confidenceStatus);
                }
            });
        } else {
            confidenceStatus = errormessage;
            ((PlexiceActivity) mCtx).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showResultDialog(confidenceStatus);
                }
            });
        }
    }

    @Override
    public void onPhotoVerify(ChatMessage message, int pos) {

    }

    //endregion


    public void onPostPhotoVerification(String message, String val, double confidenceScore) {
        chatMessage.response = message;

        if (chatMessage.tQid != null && chatMessage.tQid.length() > 0) {
            String[] temList = null;
            if (chatMessage.tQid.contains("|"))
                temList = chatMessage.tQid.split(Pattern.quote("|"));
            else
                temList = new String[]{"" + chatMessage.tQid};
            if (chatMessage.tCondition.toLowerCase().contains(chatMessage.response.toLowerCase()) || chatMessage.response.toLowerCase().contains(chatMessage.tCondition.toLowerCase())) {
                for (String str : temList) {
                    for (int k = 0; k < lstQ.size(); k++) {
                        if (("" + lstQ.get(k).qid).equalsIgnoreCase(str)) {
                            lstQ.remove(k);
                        }
                    }

                }
            }
        }
        // The failure path is taken when val is not "Verified" or the score is below the
        // threshold. The bubble shows "val|score" and showResult decides whether to ask again.
        if (!val.toLowerCase().equalsIgnoreCase("Verified") || confidenceScore < Double.parseDouble(confidenceThreshold)) {
            String verification = val + "|" + String.valueOf(confidenceScore);
            ChatMessage resultMessage = new ChatMessage.Builder(mCtx).create();
            resultMessage.message = verification;
            resultMessage.responseType = 4;
            resultMessage.timestamp = System.currentTimeMillis();
            resultMessage.type = ChatMessage.Type.SENT;
            chatView.addMessage(resultMessage);
            showResult(resultMessage, chatMessage);
        } else {
            String verification = "";
            // Only questions 104, 4 and 203 save PRESENT attendance on success and show the value
            // and score. Other questions show an empty response in the type 6 bubble.
            if (chatMessage.qid == 104 || chatMessage.qid == 4 || chatMessage.qid == 203) {
                verification = val + "|" + String.valueOf(confidenceScore);
                saveAttendanceFaceApi("PRESENT");
            }
            ChatMessage resultMessage = new ChatMessage.Builder(mCtx)
                    .setMessage(chatMessage.message)
                    .setResponse(verification)
                    .setResponseType(6)
                    .setTimestamp(System.currentTimeMillis())
                    .setContext(mCtx)
                    .setType(ChatMessage.Type.SENT)
                    .create();
            chatView.addMessage(resultMessage);
            showNextQuestion();
        }
    }

    /**
     * Speaks the result after 900 ms and counts the attempt. The question is asked again only
     * while retryCount is at most maxreTry, and after that the chat does not advance from here.
     */
    public void showResult(final ChatMessage message, final ChatMessage chatMessage) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (message != null) {
                    textToSpeech = message.message;
                    speakOut();
                    retryCount++;
                    if (retryCount <= maxreTry) {
                        showNextQuestionAgain(chatMessage);
                    }
                }

            }
        }, 900);


    }

    @Override
    public void showToast(String message) {

    }


    /**
     * Gets fresh auth details, then starts the photo upload, which leads to syncAttendance.
     * Exceptions thrown while starting the request are printed.
     */
    private void uploadAttendance() {

        try {
            Authenticator.getAuthDetail(mCtx.getApplicationContext(), (throwable, authDetailModel) -> {
                uploadPhotoToBlob(authDetailModel);
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Images are uploaded only while faceDetected is true. The returned flag reflects the last
     * upload tried. With no pending snap it is true and syncAttendance runs; while faceDetected is
     * false it stays false.
     */
    private void uploadPhotoToBlob(AuthDetailModel authDetailModel) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {

            }

            @Override
            protected Boolean doInBackground(Void... voids) {

                boolean updateSuccessfully = false;
                Realm realm = null;
                try {

                    // The upload folder name is the database name in lower case, with "plexice_"
                    // removed and non-alphanumerics dropped: "Plexice_Demo-1" becomes "demo1". The
                    // provider falls back to the default name when no StorageProvider setting
                    // exists.
                    realm = Realm.getDefaultInstance();
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    String databaseName = String.valueOf(authDetailModel.getDatabaseName()).toLowerCase()
                            .replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");

                    Setting storageProvider = realm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
                    String strProvider = "Azure";
                    if (storageProvider != null) { //If not configured set azure as default storage provider
                        strProvider = storageProvider.getSettingValue();
                    }

                    ArrayList<SMAttendanceModel> list = new ArrayList<>();
                    if (faceDetected) {
                        list = getAttendanceForSync("snap_sync='0'");
                        updateSuccessfully = true;
                        for (SMAttendanceModel snap : list) {
                            // Each pending photo's sync flag is updated after every attempt, so a
                            // photo that fails is tried again on the next run.
                            if (!TextUtils.isEmpty(snap.getSnapName()) && snap.getSnapSync().equals("0")) {
                                boolean isFileUploaded = StorageProviderFactory.uploadFile(new File(Define.getLocationOfImageFolder(), snap.getSnapName())
                                        , databaseName, Integer.parseInt(projectId), snap.getSnapName(), strProvider);
                                if (isFileUploaded) {
                                    updateSuccessfully = true;
                                    pdbh.updateAttendanceImageSyncStatus(true, snap);
                                } else {
                                    updateSuccessfully = false;
                                    pdbh.updateAttendanceImageSyncStatus(false, snap);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (realm != null) {
                        realm.close();
                        realm = null;
                    }
                }
                return updateSuccessfully;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {

                // Attendance rows are posted only after photos were handled; a false result stops
                // with a toast.
                if (aBoolean) {
                    syncAttendance(authDetailModel);
                } else {
                    Toast.makeText(mCtx.getApplicationContext(), pdbh.getMessage("Attendance", "MsgNotUpload", "Unable to upload attendance images", projectId), Toast.LENGTH_LONG).show();
                }
            }
        }.execute();
    }


    /**
     * The where text is appended to the query as given. Snap bytes are not loaded. An exception
     * stops the read and returns the rows gathered so far, and the cursor is always closed.
     */
    public ArrayList<SMAttendanceModel> getAttendanceForSync(String where) {
        ArrayList<SMAttendanceModel> list = new ArrayList<>();
        Cursor cursor = pdbh.selectQuery("select * from SMAttendance where " + where);
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        SMAttendanceModel aModel = new SMAttendanceModel();

                        aModel.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                        aModel.setUserid(cursor.getString(cursor.getColumnIndexOrThrow("userid")));
                        aModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                        aModel.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                        aModel.setLoginid(cursor.getString(cursor.getColumnIndexOrThrow("loginid")));
                        aModel.setAttendance(cursor.getString(cursor.getColumnIndexOrThrow("attendance")));
                        aModel.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
                        aModel.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
                        aModel.setProjectID(cursor.getString(cursor.getColumnIndexOrThrow("projectid")));
                        aModel.setSync(cursor.getString(cursor.getColumnIndexOrThrow("sync")));
                        aModel.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                        aModel.setResponsedate(cursor.getString(cursor.getColumnIndexOrThrow("responsedate")));
                        aModel.setGpsType(cursor.getString(cursor.getColumnIndexOrThrow("gps_type")));
                        aModel.setSnap(null);
                        aModel.setSnapName(cursor.getString(cursor.getColumnIndexOrThrow("snap_name")));
                        aModel.setSnapSync(cursor.getString(cursor.getColumnIndexOrThrow("snap_sync")));
                        list.add(aModel);
                    }
                    while (cursor.moveToNext());
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    /**
     * Returns at once when no row has sync='0'. The attendance value of the first row
     * is later passed to syncConfirmation.
     */
    private void syncAttendance(AuthDetailModel authDetail) {

        StringBuilder postdata = new StringBuilder();
        // Posts every unsynced attendance row as one batch. Records are joined with "^", an empty
        // field follows the store code, and each record ends with "^~"; the last "~" is removed.
        // batchCount is the number of pending rows, even when some are not posted.
        ArrayList<SMAttendanceModel> list = getAttendanceForSync("sync='0'");
        if (list.isEmpty()) {
            return;
        }
        String attendance = list.get(0).getAttendance().toString();
        String batchIdTicket = Utilities.generateBatchIdForSync(mUserAccountId, "ATTENDANCE_");
        int batchCount = list.size();
        boolean isAnyImageUploadFailed = false;
        ArrayList<SMAttendanceModel> postedList = new ArrayList<>();
        for (SMAttendanceModel attendanceModel : list) {
            if (faceDetected) {
                // Because && binds tighter than ||, a row is posted when it has no snap name, or
                // when it has one and its snap flag is "1" (uploaded). The branch for false
                // faceDetected below takes snap flag "0" instead.
                if (attendanceModel.getSnapName() == null || attendanceModel.getSnapName().trim().isEmpty() || (attendanceModel.getSnapName() != null && !attendanceModel.getSnapName().trim().isEmpty()) && attendanceModel.getSnapSync().equals("1")) {
                    postedList.add(attendanceModel);
                    postdata.append(attendanceModel.getResponsedate()).append("^")
                            .append(attendanceModel.getUserid()).append("^")
                            .append(attendanceModel.getStorecode()).append("^").append("^")
                            .append(attendanceModel.getName()).append("^")
                            .append(attendanceModel.getAttendance()).append("^")
                            .append(attendanceModel.getLoginid()).append("^")
                            .append(attendanceModel.getLatitude()).append("^")
                            .append(attendanceModel.getLongitude()).append("^")
                            .append(attendanceModel.getGpsType()).append("^")
                            .append(attendanceModel.getSnapName()).append("^")
                            .append(batchIdTicket)
                            .append("^").append("~");
                }
            } else if (!faceDetected) {
                if (attendanceModel.getSnapName() == null || attendanceModel.getSnapName().trim().isEmpty() || (attendanceModel.getSnapName() != null && !attendanceModel.getSnapName().trim().isEmpty()) && attendanceModel.getSnapSync().equals("0")) {
                    postedList.add(attendanceModel);
                    postdata.append(attendanceModel.getResponsedate()).append("^")
                            .append(attendanceModel.getUserid()).append("^")
                            .append(attendanceModel.getStorecode()).append("^").append("^")
                            .append(attendanceModel.getName()).append("^")
                            .append(attendanceModel.getAttendance()).append("^")
                            .append(attendanceModel.getLoginid()).append("^")
                            .append(attendanceModel.getLatitude()).append("^")
                            .append(attendanceModel.getLongitude()).append("^")
                            .append(attendanceModel.getGpsType()).append("^")
                            .append(attendanceModel.getSnapName()).append("^")
                            .append(batchIdTicket)
                            .append("^").append("~");
                }
            }
            // A row with a snap name still marked "0" is counted as a failed upload. With
            // faceDetected true this restarts uploadPhotoToBlob, whose success calls
            // syncAttendance again.
            if (attendanceModel.getSnapName() != null
                    && attendanceModel.getSnapSync().equals("0")) {
                isAnyImageUploadFailed = true;
            }
        }

        if (postdata.length() > 0) {
            postdata.deleteCharAt(postdata.length() - 1);
        }
        if (isAnyImageUploadFailed
                && faceDetected) {

            uploadPhotoToBlob(authDetail);
        }
        Realm realm = Realm.getDefaultInstance();
        // The project record is copied out of Realm before closing, so the network callbacks can
        // still read isLiveVersion.
        ProjectMetaDetailModel projectMetaDetailModel = realm.copyFromRealm(realm.where(ProjectMetaDetailModel.class).equalTo("Id", Integer.parseInt(this.projectId)).findFirst());
        realm.close();

        if (batchIdTicket != null && batchIdTicket.length() > 0) {

            if (!postdata.toString().equalsIgnoreCase("~")) {
                // The batch text is written to a local batch file before the post, so it can still
                // be uploaded later by the batch-file task below.
                uploadBatchFileToBlob(batchIdTicket, postdata.toString());
            }

            JsonObject projObject = new JsonObject();
            projObject.addProperty("ProjectId", projectId);
            projObject.addProperty("ProjectType", projectMetaDetailModel.isLiveVersion() ? "Live" : "Staging");
            projObject.addProperty("Master", "attendance");
            projObject.addProperty("BatchCount", batchCount);
            projObject.addProperty("BatchId", String.valueOf(batchIdTicket));
            projObject.addProperty("data", postdata.toString());
            Log.d("SYNC", "KK API Call smupdated " + authDetail.getApiUrl() + "sync/smbulksavedata");
            NetworkUtil.initClient(mCtx.getApplicationContext());
            Call<JsonObject> observable = AppData.getInstance().apiInterface.postGetSMBulkSaveData(projObject, "Bearer " + authDetail.getToken());
            Log.d("SYNC", "KK API Call smupdated " + observable.request().url());
            observable.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only HTTP 200 counts as accepted. Each posted row is then stamped with the batch
                    // id, and any update that touches no row clears updateSuccessfully.
                    if (response.code() == 200) {
                        // The batch id is stored on each posted row. syncConfirmation receives the
                        // attendance value of the first pending row.
                        boolean updateSuccessfully = true;
                        for (SMAttendanceModel attendance : postedList) {
                            long i = AttendanceHelper.updateAttendanceSyncStatus(pdbh, attendance, batchIdTicket);
                            if (i <= 0) {
                                updateSuccessfully = false;
                            }
                        }
                        syncConfirmation(authDetail, "SMAttendance", "attendance", projectMetaDetailModel, updateSuccessfully, attendance);
                    } else {
                        Toast.makeText(mCtx.getApplicationContext(), pdbh.getMessage("Attendance", "MsgSyncFailed", "Attendance not synced!", projectId), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Toast.makeText(mCtx.getApplicationContext(), pdbh.getMessage("Attendance", "MsgSyncFailed", "Attendance not synced!", projectId), Toast.LENGTH_LONG).show();
                }
            });
        }
        // Uploads every ATTENDANCE batch file in the batch folder, including the one just written,
        // whatever the outcome of the post. Uploaded files are deleted and the others are kept.
        new AsyncTask<Integer, Integer, Integer>() {

            @Override
            protected Integer doInBackground(Integer... values) {

                publishProgress();

                String dataPath = Define.getLocationOfBatchFolder();
                String filter = "ATTENDANCE";

                List<File> files = FileUtil.getListFiles(new File(dataPath), filter);

                int batchCount = 0;
                for (int start = 0; start < files.size(); start++) {

                    batchCount += 1;
                    uploadFilesToBlob(files.get(start));
                }
                publishProgress();
                return batchCount;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected void onPostExecute(Integer itemCount) {
                super.onPostExecute(itemCount);
            }

        }.execute();

    }

    /**
     * Derives the folder name and provider as uploadPhotoToBlob does, uploads one batch file, and
     * deletes it on success. It returns false when the upload fails, leaving the file for the next
     * run.
     */
    private boolean uploadFilesToBlob(File f) {

        boolean result = true;
        Realm realm1 = Realm.getDefaultInstance();
        AuthDetailModel authDetailModel = realm1.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
        String databaseName = String.valueOf(authDetailModel.getDatabaseName()).toLowerCase()
                .replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");

        Setting storageProvider = realm1.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();

        String strProvider = "Azure";
        if (storageProvider != null) { //If not configured set azure as default storage provider
            strProvider = storageProvider.getSettingValue();
        }

        if (StorageProviderFactory.uploadSmartBatchFile(f, databaseName, Integer.parseInt(this.projectId), strProvider)) {
            try {
                if (f.exists()) {
                    f.delete();
                }
            } catch (Exception ex) {

            }
        } else {
            result = false;
        }
        if (realm1 != null)
            realm1.close();
        return result;
    }


    /**
     * When the syncConfirmation setting is Yes, the server's per-batch row counts are compared
     * with the local counts of synced rows. Any batch that is missing or short is reset to sync
     * "0" so it is posted again. Otherwise the outcome of the local status update decides the
     * message.
     */
    private void syncConfirmation(AuthDetailModel authDetail, String tableName, String master, ProjectMetaDetailModel projectMetaDetailModel, boolean updateSuccessfully, String attendance) {

        PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;
        boolean isSyncConfirmationRequired = pdbh.gettypemasterstring(String.valueOf(this.projectId), "syncConfirmation", "No").equalsIgnoreCase("Yes");
        if (isSyncConfirmationRequired) {

            // Local counts come from this project's rows already marked sync "1", grouped by batch
            // id.
            String where = " projectid = '" + this.projectId + "'  AND sync='1' ";
            final HashMap<String, Integer> finalSyncedBatchId = AttendanceHelper.getListOfBatchIdForSyncForAttendance(pdbh, tableName, where);

            JsonObject jObject = new JsonObject();
            jObject.addProperty("ProjectId", projectId);
            jObject.addProperty("ProjectType", projectMetaDetailModel.isLiveVersion() ? "Live" : "Staging");
            jObject.addProperty("Master", master);

            Log.d("SYNC", "KK API Call smupdated " + authDetail.getApiUrl() + "sync/syncconfirmation");
            NetworkUtil.initClient(mCtx.getApplicationContext());
            Call<JsonArray> jArray = AppData.getInstance().apiInterface.postGetSyncConfirmation(jObject, "Bearer " + authDetail.getToken());
            Log.d("SYNC", "KK API Call smupdated " + jArray.request().url());
            jArray.enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            JsonArray jsonArray = response.body();
                            HashMap<String, Integer> syncedBatchId = new HashMap<>();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonObject object = jsonArray.get(i).getAsJsonObject();

                                // Entries without a batch id or count are skipped, so their
                                // batches count as not found on the server.
                                if (!object.get("batchid").isJsonNull() && !object.get("batchcount").isJsonNull()) {
                                    syncedBatchId.put(object.get("batchid").getAsString(), object.get("batchcount").getAsInt());
                                }
                            }
                            int batchIdCount = 0;
                            for (String id : finalSyncedBatchId.keySet()) {

                                if (syncedBatchId.containsKey(id)) {
                                    // A server count at or above the local count counts as synced.
                                    // For example, a batch with 3 local rows and 2 on the server
                                    // is reset to "0" and counted as failed.
                                    if (syncedBatchId.get(id) >= finalSyncedBatchId.get(id)) {
                                        //  synced successfully
                                        continue;
                                    } else {
                                        //partialy sync failed
                                        QuestionResponseHelper.updateSync(pdbh, tableName, "0", id,
                                                (where + " AND batchid = '" + id + "' "));

                                        Log.d("SMUploadDataQueueJob", "Sync Confirmation Failed : batchid :"
                                                + id + ",servercount : " + syncedBatchId.get(id)
                                                + ", localcount:" + finalSyncedBatchId.get(id));
                                    }

                                } else {
                                    //sync failed means not available on server
                                    QuestionResponseHelper.updateSync(pdbh, tableName, "0", id,
                                            (where + " AND batchid = '" + id + "' "));

                                    Log.d("SMUploadDataQueueJob", "Sync Confirmation Failed : batchid :" + id + " , Not available on Server");
                                }

                                batchIdCount++;
                            }

                            // Any failed batch shows the failure toast. Only a clean comparison
                            // goes on to the success steps.
                            if (batchIdCount > 0) {
                                Toast.makeText(mCtx.getApplicationContext(), pdbh.getMessage("Attendance", "MsgSyncFailed", "Attendance not synced!", projectId), Toast.LENGTH_LONG).show();
                            } else {
                                if (updateSuccessfully) {
                                    // The success toast appears only when the face check passed.
                                    // isSnapRequireForAttendance is called with the attendance
                                    // value and the project's type table.
                                    if (faceDetected) {
                                        Toast.makeText(mCtx.getApplicationContext(), pdbh.getMessage("Attendance", "MsgSyncSuccess", "Attendance synced!", projectId), Toast.LENGTH_LONG).show();
                                    }
                                    pdbh.isSnapRequireForAttendance(attendance,
                                            "TYPE_" + projectId);
                                } else {
                                    Toast.makeText(mCtx.getApplicationContext(), pdbh.getMessage("Attendance", "MsgSyncStatus", "Attendance synced status not updated after sync!", projectId), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            Toast.makeText(mCtx.getApplicationContext(), pdbh.getMessage("Attendance", "MsgSyncFailed", "Attendance not synced!", projectId), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(mCtx.getApplicationContext(), pdbh.getMessage("Attendance", "MsgSyncFailed", "Attendance not synced!", projectId), Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {
                    Toast.makeText(mCtx.getApplicationContext(), pdbh.getMessage("Attendance", "MsgSyncFailed", "Attendance not synced!", projectId), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            if (updateSuccessfully) {
                if (faceDetected) {
                    Toast.makeText(mCtx.getApplicationContext(), pdbh.getMessage("Attendance", "MsgSyncSuccess", "Attendance synced!", projectId), Toast.LENGTH_LONG).show();
                }
                pdbh.isSnapRequireForAttendance(attendance,
                        "TYPE_" + projectId);
            } else {
                Toast.makeText(mCtx.getApplicationContext(), pdbh.getMessage("Attendance", "MsgSyncStatus", "Attendance synced status not updated after sync!", projectId), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Writes the batch text to "<batchId>.txt" in the batch folder in append mode. It does not
     * upload; uploadFilesToBlob does that later. uploadStatus is never changed, so the method
     * returns true.
     */
    private boolean uploadBatchFileToBlob(String bacthIdTicket, String strResults) {

        boolean uploadStatus = true;
        {

            String storeCFilePath = Define.getLocationOfBatchFolder()
                    + File.separatorChar + bacthIdTicket + ".txt";

            File file = new File(storeCFilePath);

            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            FileWriter fw = null;
            BufferedWriter bw = null;

            try {
                fw = new FileWriter(file.getAbsoluteFile(), true);
                bw = new BufferedWriter(fw);
                bw.write(strResults);

            } catch (IOException e) {
                e.printStackTrace();

            } finally {
                try {
                    if (bw != null)
                        bw.close();

                    if (fw != null)
                        fw.close();

                } catch (IOException ex) {

                    ex.printStackTrace();

                }
            }

        }
        return uploadStatus;
    }

}
