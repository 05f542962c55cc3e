/*
 * Runs the attendance screen: the user picks an attendance reason, from the card list when
 * isUpdatedUI is set (its starting value) or from a spinner otherwise, optionally takes a photo
 * that may be face-verified through a presenter, and a row is saved to the local SMAttendance
 * table. onCreate loads the user from Realm and project flags from the type-master table, then
 * starts location tracking whose latitude, longitude and gps_type fields every save path reads.
 * Saving runs a validation step, inserts the row, uploads pending photos on a background task,
 * posts the row batch to the server and can ask the server to confirm batch counts before the
 * screen finishes.
 */
package com.eldatec.smart.smart.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.projectoxford.face.contract.VerifyResult;
import com.eltatro.util.FileUtil;
import com.jalrerix.views.CheckView;
import com.eldatec.smart.MyApplication;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.AttendanceHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.AttendanceIcon;
import com.eldatec.smart.smart.data.model.SMAttendanceModel;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.presenter.AttendanceVerifyPreseneter;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.dialogs.SMListDialogFragment;
import com.eldatec.smart.smart.ui.interfaces.AttendanceVerifyInterface;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.LocationUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.splash.SplashScreenActivity;
import com.eldatec.smart.storage.StorageProviderFactory;
import com.eldatec.smart.sync.Authenticator;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.ProjectMetaDetailModel;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PopupLoadingbar;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the presenter's view callbacks (verify, showToast, syncDataWithoutSaving,
 * verificationResult) and the option list's onClick(position), so both the face-verification
 * presenter and the RecyclerView adapter report back into this activity's shared fields rather
 * than returning values.
 */
public class SMAttendance extends AppCompatActivity implements AttendanceVerifyInterface.View, AttendanceItemClickListener {
    //region Constants
    public static final String ATTENDANCE_SAVE = "ATTENDANCE_SAVE";
    /**
     * Request codes that onActivityResult switches on: 101 marks a photo from the system camera
     * intent, 102 a photo from the in-app CustomCamera3 screen.
     */
    public static final int TAKE_PICTURE = 101;
    public static final int TAKE_CUSTOM_PICTURE = 102;
    //endregion

    //region Widgets
    Button mSMABtSave;
    Button mSMABtVerify;
    ImageButton mSMAIBtPic;
    Spinner mSMASPtype;
    /**
     * Shown when verify starts and hidden again at the top of verificationResult, so it covers the
     * presenter's round trip only, not the later save and sync.
     */
    private TextView progressText;
    private LinearLayout progressBar;
    private RecyclerView rvAttendanceOption;
    private Toolbar toolbar;
    MaterialCardView cvAttendance;
    //endregion

    //region Class References
    private PlexiceDBHelper dbHelper;
    private PlexiceDBHelper pdbh;
    private StyleInitializer styles;
    //endregion

    //region Variables
    String mProjectID = "";
    String storecode = "";
    String storeLatitude;
    String storeLongitude;
    /**
     * Intent extra "isInGeofence"; "Yes" or "No" chooses which reason list initSpinners loads, and
     * null (extra missing) falls through to the plain reason list.
     */
    String isInGeofence = "";
    private String firstStoreGeocodes = "";
    /**
     * Starts true but initFlags overwrites it from the AttendanceFaceApi flag (default "No"); when
     * on, photo reasons show the Verify button instead of Save.
     */
    private boolean isFaceApi = true;
    /**
     * Starts true and is reset to true for reasons that need no photo; showResultDialog sets it
     * false on a rejected verification. uploadPhotoToBlob, syncAttendance and syncConfirmation all
     * read it to decide whether to upload the photo and whether to close the screen.
     */
    private boolean faceDetected = true;
    /**
     * From the faceauthorizationbypass flag; when on, a rejected face still lets uploadPhotoToBlob
     * upload photos and lets syncConfirmation finish once no attempts remain.
     */
    private boolean isFaceAuthorizationBypass = false;
    private boolean isAttendanceBackButtonEnabled = false;
    private Intent intentSave;

    /**
     * Text set from the last verification result (or its error message); saveAttendanceFaceApi
     * stores it inside the name column together with the confidence value.
     */
    private String confidenceStatus = "";

    /**
     * Placeholder first entry added only to the spinner list; both validation methods refuse to
     * save while it is the selected value.
     */
    String MARK_YOUR_ATTENDANCE = "Mark your attendance";

    // For saving stamped image
    private File photo = null;
    /**
     * Target box for resizeImage (1024 by 768) and the JPEG quality (80) used when the captured
     * photo is recompressed.
     */
    private int imgWidth = 1024;
    private int imgHeight = 768;
    private int imgQuality = 80;

    /**
     * Reference photo of the user read from the standard photos folder by initSpinners; it is
     * passed to the presenter as the image to compare against. BitmapFactory.decodeFile leaves it
     * null when the file is absent or cannot be decoded.
     */
    private Bitmap stdBitmap;
    /**
     * Allowed number of failed face verifications, read from the faceattempts flag with a default
     * of 2.
     */
    private int mFaceAttempts;
    /**
     * Failed verifications so far; getRealmObjects loads it from the stored UserCredentials row
     * and showResultDialog writes it back, so the count carries over to the next time the screen
     * opens.
     */
    private int mFaceAttemptedCount;
    /**
     * Counts uploadPhotoToBlob passes that were blocked because the face was not accepted;
     * takePhoto resets it to zero for each new photo.
     */
    private int mStandardPhotoErrorAttempts;
    /**
     * FileProvider URI of Pic.jpg handed to the camera as EXTRA_OUTPUT; onActivityResult reads the
     * photo back through the same URI, so it must survive between takePhoto and the result.
     */
    private Uri imageUri;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smattendance);
        toolbar = findViewById(R.id.toolbar);
        // Views are bound first because styleScreen and initValues set colours and text on the
        // buttons; styleScreen also creates styles, which initToolbar needs, and initValues sets
        // pdbh and mProjectID, which every later init step reads.
        initViews();
        getRealmObjects();
        styleScreen(findViewById(R.id.sma_ll_parent));
        initValues();
        initToolbar();
        initFlags();
        initLanguages();
        initUninstallApps();
        // initUninstallApps sets isUninstalling when any listed package is still installed; in
        // that case listeners, the camera restriction and the reason list are not set up, leaving
        // only the uninstall dialog usable.
        if (!isUninstalling) {
            initListeners();
            initCamera();
            initSpinners();
        }
    }

    private void initToolbar() {
        // Title text comes from the message table for screen "Attendance" with " Attendance" as
        // the fallback, drawn in the configured PrimaryColor on a white bar.
        String primaryColor = styles.getStyles().get("PrimaryColor").trim();
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        toolbar.setTitle(pdbh.getMessage("Attendance", "MsgTitle", " Attendance", mProjectID));
        toolbar.setTitleTextColor(Color.parseColor(primaryColor));
        toolbar.setNavigationIcon(R.drawable.menu);
    }

    private String mUserName;
    private String mUserAccountId;
    private Context mCtx;
    public GeoCoding geoCoding;
    /**
     * Reads the row with Id 1 from AuthDetailModel and UserCredentials to fill the user id, user
     * name and stored face-attempt count. If either row is missing, the exception is swallowed and
     * the remaining fields keep their defaults.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    UserCredentials user = realm.where(UserCredentials.class)
                            .equalTo("Id", 1).findFirst();
                    mUserName = user.getUsername();
                    String faceattempts = user.getFaceAttempts();
                    // The stored attempt count is a string; an empty value leaves
                    // mFaceAttemptedCount at 0, and a value that fails to parse is caught by the
                    // outer catch.
                    if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(faceattempts)) {

                        mFaceAttemptedCount = Integer.parseInt(faceattempts);
                    }
                }
            });
        } catch (Exception ex) {

        } finally {
            if (realm != null)
                realm.close();
        }
    }
    /**
     * Holds the open permission dialog; the null check in makeRequest keeps repeated calls from
     * stacking a second dialog, and both buttons reset it to null.
     */
    private AlertDialog permissonDialog = null;
    /**
     * Explains why permissions are needed; OK requests them with request code 1, handled in
     * onRequestPermissionsResult, while Cancel closes the activity and ends the process with
     * System.exit(0).
     */
    protected void makeRequest() {
        if (permissonDialog == null) {

            runOnUiThread(() -> {
                permissonDialog = new AlertDialog.Builder(mCtx)
                        .setTitle(R.string.permissions)
                        .setMessage(R.string.required_permissions_message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        permissonDialog.dismiss();
                                        permissonDialog =null;

                                        String[] perList = {
                                                android.Manifest.permission.ACCESS_FINE_LOCATION,
                                                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.READ_PHONE_STATE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.CALL_PHONE

                                        };
                                        // On API 33 and later the storage permissions are replaced
                                        // by READ_MEDIA_IMAGES, matching the set that
                                        // permissionsGranted checks on those versions.
                                        if(Build.VERSION.SDK_INT > 32){
                                            String [] perList2 = { android.Manifest.permission.ACCESS_FINE_LOCATION,
                                                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                                    Manifest.permission.CAMERA,
                                                    Manifest.permission.READ_PHONE_STATE,
                                                    Manifest.permission.CALL_PHONE,
                                                    Manifest.permission.READ_MEDIA_IMAGES
                                            };
                                            ActivityCompat.requestPermissions(SMAttendance.this,
                                                    perList2, 1);
                                        }else {
                                            ActivityCompat.requestPermissions(com.eldatec.smart.smart.ui.activity.SMAttendance.this,
                                                    perList, 1);
                                        }
                                    }
                                })
                        .setNegativeButton(android.R.string.cancel,
                                (dialog, which) -> {
                                    // Refusing closes the screen and stops the whole process, so
                                    // the app never runs on without the permissions.
                                    permissonDialog.dismiss();
                                    permissonDialog = null;
                                    finish();
                                    System.exit(0);

                                })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false).show();
            });

        }
    }
    /**
     * Handles request code 1 from makeRequest. The first denied entry whose rationale is
     * suppressed ("never ask again") opens the app settings page and returns; a denied entry that
     * can still be asked about shows a toast and leaves the loop. In every other case the splash
     * screen is started and the process exits. Example: results [granted, denied with rationale
     * allowed] give a toast, then a splash restart.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults.length > 0
                            && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        if (!shouldShowRequestPermissionRationale(permissions[i])) {
                            // user denied with "never ask again", open the app settings
                            Intent i1 = new Intent();
                            i1.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            i1.setData(Uri.fromParts("package", mCtx.getPackageName(),
                                    null));
                            startActivityWithIntent(i1);
                            Toast.makeText(com.eldatec.smart.smart.ui.activity.SMAttendance.this,
                                    R.string.grant_permissions,
                                    Toast.LENGTH_LONG).show();
                            return;
                        } else {

                            Toast.makeText(com.eldatec.smart.smart.ui.activity.SMAttendance.this,
                                    R.string.grant_permissions,
                                    Toast.LENGTH_LONG).show();
                            break;
                        }
                    }
                }

                // Reached when every permission was granted or after the rationale toast;
                // relaunching the splash screen and exiting restarts the app with the new
                // permission state.
                startActivityWithIntent(new Intent(
                        com.eldatec.smart.smart.ui.activity.SMAttendance.this, SplashScreenActivity.class));
                finish();
                System.exit(0);

                break;
        }
    }
    public void startActivityWithIntent(Intent i){
        startActivity(i);
    }
    /**
     * False when the IsCameraRestricted flag is "Yes"; then photos are never taken, Verify is
     * hidden and only Save is offered, and validation does not require a photo.
     */
    private boolean isCamera = true;

    public PopupLoadingbar loadingView;

    /**
     * Applies the camera restriction once at start-up; it runs after initFlags so isCamera already
     * reflects the project configuration.
     */
    private void initCamera() {

        if (!isCamera) {
            mSMABtSave.setVisibility(View.VISIBLE);
            mSMABtSave.setText("Save");
            mSMABtVerify.setVisibility(View.GONE);
        }
    }

    public LanguageUtils languageUtils;

    private void initLanguages() {
        languageUtils.setLanguageActivity(mProjectID, "Attendance", pdbh);
    }

    /**
     * Each flag comes from the project's type-master table with the default shown; a value equal
     * to "Yes" in any letter case turns it on. Flags are read once in onCreate, so configuration
     * changes take effect only on the next screen start.
     */
    private void initFlags() {

        isSyncNotMandatory = pdbh.gettypemasterstring(mProjectID, "PhotoSyncNotMandatory", "No").equalsIgnoreCase("Yes");
        isSelfAttendanceGeofence = pdbh.gettypemasterstring(mProjectID, "SelfAttendanceGeofence", "No").equalsIgnoreCase("Yes");
        isCustomCamera = pdbh.gettypemasterstring(mProjectID, "CustomCamera", "No").equalsIgnoreCase("Yes");
        isCamera = (!pdbh.gettypemasterstring(mProjectID, "IsCameraRestricted", "No").equalsIgnoreCase("Yes"));
        // Radius in metres that checkGeofence compares against the measured distance; default
        // 1000.
        String attendanceRadiusStr = pdbh.gettypemasterstring(mProjectID, "AttendanceRadius", "1000");

        attendanceradius = Integer.parseInt(attendanceRadiusStr);
        // When the chosen reason equals attendanceGeoFencedOption, saving first checks that the
        // device is within attendanceradius of the call-cycle store whose code is
        // attendanceGeoFencedstorecode.
        attendanceGeoFencedOption = pdbh.gettypemasterstring(mProjectID, "AttendanceGeofencedoption", "");
        attendanceGeoFencedstorecode = pdbh.gettypemasterstring(mProjectID, "AttendanceGeoStorecode", "");
        isFaceApiSDK = pdbh.gettypemasterstring(mProjectID, "AttendanceFaceApiSDK", "No").equalsIgnoreCase("Yes");
        isFaceApi = pdbh.gettypemasterstring(mProjectID, "AttendanceFaceApi", "No").equalsIgnoreCase("Yes");
        isFaceAuthorizationBypass = pdbh.gettypemasterstring(mProjectID, "faceauthorizationbypass", "No").equalsIgnoreCase("Yes");
        isAttendanceBackButtonEnabled = pdbh.gettypemasterstring(mProjectID, "AttendanceEnableBackButton", "No").equalsIgnoreCase("Yes");

        // When off, detectFaces skips the photo presence check and goes straight on to the save
        // flow.
        isFaceDetection = pdbh.gettypemasterstring(mProjectID, "AttendanceFaceDetectionEnabled", "No").equalsIgnoreCase("Yes");

        isImageResizingDisabled = pdbh.gettypemasterstring(mProjectID, "AttendanceDisableImageResize", "No").equalsIgnoreCase("Yes");

        // An empty value leaves mFaceAttempts at 0, and showResultDialog persists the attempt
        // count only when mFaceAttempts is above 0.
        String mattemats = pdbh.gettypemasterstring(mProjectID, "faceattempts", "2");
        if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(mattemats)) {
            mFaceAttempts = Integer.parseInt(mattemats);
        }
    }

    /**
     * Reconnects the Play services location client when it was started earlier and reports
     * disconnected (isConnected returns 0), and marks the attendance screen as shown in AppData
     * until onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isGmsStarted) {
            if (mGmsLocation != null) {
                if (mGmsLocation.isConnected() == 0) {
                    mGmsLocation.onStart();
                }
            }
        }
        // hasStartedChecking keeps onStart from starting a second check while one is running;
        // onResume calls checkGps unconditionally, so on a first launch checkGps runs from both,
        // and isGpsStarted stops the location services from being created twice.
        if (!hasStartedChecking) {
            checkGps();
        }
        AppData.getInstance().isAttendanceShown = true;
    }

    @Override
    public void onResume() {

        super.onResume();
        checkGps();
    }
    /**
     * Reports whether the runtime permissions takePhoto depends on are granted. API 33 and later
     * checks location, camera, phone state and media images; API 23 to 32 checks location, camera,
     * phone state and external storage; API 22 and earlier returns true because those versions
     * grant permissions at install time.
     */
    public boolean permissionsGranted() {

        if (android.os.Build.VERSION.SDK_INT > 32) {

            boolean GPSFlag = (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
            boolean CoarseLocationFlag = (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
            boolean CameraFlag = (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);

            boolean IMEIFlag = (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);

            boolean mediaFlag = (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED);


            if (!GPSFlag || !CoarseLocationFlag || !CameraFlag || !IMEIFlag || !mediaFlag) {
                return false;

            }
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                boolean writeExternalFlag = (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

                boolean readExternalFlag = (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

                boolean GPSFlag = (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
                boolean CoarseLocationFlag = (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
                boolean CameraFlag = (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);

                boolean IMEIFlag = (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);

                if (!writeExternalFlag || !readExternalFlag || !GPSFlag || !CoarseLocationFlag || !CameraFlag || !IMEIFlag) {
                    return false;
                }

            }

        }
        return true;
    }


    /**
     * Disconnects the Play services client only if it was started and reports connected
     * (isConnected returns 1), mirroring the reconnect in onStart.
     */
    @Override
    public void onStop() {

        // Stop GMS location service
        if (isGmsStarted) {
            if (mGmsLocation != null) {
                if (mGmsLocation.isConnected() == 1) {
                    mGmsLocation.onStop();
                }
            }
        }
        super.onStop();
    }

    /**
     * Stops the fallback geocoding updates, if that path was used, and clears the shown flag that
     * onStart set.
     */
    @Override
    public void onDestroy() {
        if (geoCoding != null)
            geoCoding.cleanupGPS();
        AppData.getInstance().isAttendanceShown = false;
        super.onDestroy();
    }

    /**
     * Initialises views
     */
    void initViews() {
        mSMABtSave = (Button) findViewById(R.id.sma_bt_save);
        mSMABtVerify = (Button) findViewById(R.id.sma_bt_verify);

        mSMAIBtPic = (ImageButton) findViewById(R.id.sma_ibt_pic);
        mSMASPtype = (Spinner) findViewById(R.id.sma_sp_type);
        progressText = findViewById(R.id.progress_text);
        progressBar = findViewById(R.id.progress_bar);
        rvAttendanceOption = findViewById(R.id.rv_attendance_option);
        cvAttendance = findViewById(R.id.card_view_attendance);
    }

    /**
     * Styles the Activity elements.
     */
    private void styleScreen(View view) {

        styles = StyleInitializer.getInstance(this);

        view.setBackgroundColor(Color.parseColor("#eceff4"));

        mSMABtSave.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        mSMABtVerify.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));

    }

    /**
     * Initialises database helpers and values passed with the intent
     */
    private void initValues() {
        mCtx = this;
        if (AppData.getInstance() != null) {
            dbHelper = AppData.getInstance().dbHelper;
            if (dbHelper == null) {
                AppData.getInstance().dbHelper = new PlexiceDBHelper(mCtx.getApplicationContext());
                dbHelper = AppData.getInstance().dbHelper;
            }
            if (pdbh == null) {
                pdbh = dbHelper;
            }
        }
        // createSMAttendance is called on every screen start, before any setAttendance insert.
        pdbh.tableExists("SMAttendance");
        pdbh.createSMAttendance();
        languageUtils = new LanguageUtils(mCtx);
        // Extras read here: project_id, isInGeofence and storecode; a null or empty storecode is
        // normalised to "" so the saved row never holds null.
        mProjectID = getIntent().getStringExtra("project_id");
        isInGeofence = getIntent().getStringExtra("isInGeofence");
        storecode = getIntent().getStringExtra("storecode");
        if (storecode == null || storecode.length() <= 0) {
            storecode = "";
        }
        mSMABtSave.setText(pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", mProjectID));
    }

    /**
     * Location state shared by checkGps and the two location paths; gpsEnabled and gmsEnabled
     * record whether the GPS and network providers are switched on.
     */
    public boolean isGpsAndCellular = false;
    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;
    /**
     * Timing values in seconds: gpsLocationService replaces them with 1, 10 and 30 for the
     * fallback path, while checkLocationWithGps uses network_delay as its final-reading delay,
     * which stays 60 on that path because only one path starts.
     */
    private int gps_period = 20;
    private int network_delay = 60;
    private int last_delay = 120;

    /**
     * Checks the location service, records provider states, then starts exactly one tracking path:
     * the Play services client when available, otherwise the GeoCoding fallback. isGpsStarted
     * prevents either from being started again on later calls.
     */
    public void checkGps() {


        boolean alertDialogFlag = false;

        // The GPS-disabled alert flag is consulted only when the project's type table exists.
        if (pdbh.tableExists("TYPE_" + mProjectID) && pdbh.gettypemasterstring(mProjectID, "isGpsDisableAlert", "No").equalsIgnoreCase("Yes")) {
            alertDialogFlag = true;
        }
        LocationHelper.checkLocationService(mCtx, alertDialogFlag);
        hasStartedChecking = true;
        LocationManager locationManager = (LocationManager) mCtx.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean showAlertDialog = false;
        // With GpsTrackingOnSaveBatch set to "1" only the GPS provider counts, otherwise either
        // provider is enough. Example: GPS off and network on shows the dialog under "1" and no
        // dialog otherwise. This dialog is only shown on the fallback branch below.
        if (AppData.getInstance().dbHelper.tableExists("TSettings")) {
            String allowGPS = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
            if (!TextUtils.isEmpty(allowGPS) && allowGPS.equals("1")) {
                showAlertDialog = !gpsEnabled;
            } else {
                showAlertDialog = !gpsEnabled && !gmsEnabled;
            }
        }

        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mCtx.getApplicationContext()) == ConnectionResult.SUCCESS) {
            checkLocationWithGps();
        } else {
            if (showAlertDialog) {
                LocationHelper.showLocationDisabledDialog(this);
            }
            // True only when both the GPS and network providers are enabled.
            isGpsAndCellular = (gpsEnabled && gmsEnabled) ? true : false;
            if (isGpsStarted == false) {

                gpsLocationService();
                isGpsStarted = true;
            }
        }
    }
    public GmsGps mGmsLocation;
    public double latitude = 0.0;
    public double longitude = 0.0;
    public Location mLocation;

    /**
     * Fallback when Play services are unavailable: GeoCoding is created with a 1 s period, 30 s
     * last delay and 10 s network delay, and the listener collects its fixes into locationsList.
     */
    private void gpsLocationService() {

        gps_period = 1;
        network_delay = 10;
        last_delay = 30;
        locationsList = new ArrayList<GeoLocations>();
        locations = new GeoLocations();
        geoCoding = new GeoCoding(mCtx, gps_period, last_delay, network_delay);
        geoCoding.setmContext(mCtx);
        geoCoding.getLocation();


        geoListener();
    }

    /**
     * Each fix with a zero latitude or longitude is ignored; valid fixes update the shared
     * coordinates and gps_type. Once more than 5 fixes are stored and gps_type contains "GPS",
     * updates stop; for example, the sixth GPS fix calls cleanupGPS.
     */
    private void geoListener() {
        geoCoding.setGeoListener(
                new GeoCoding.GeoListener() {
                    @Override
                    public void onBestLocationChange(GeoLocations location, boolean isGPS) {
                        if (location != null) {
                            if ((location.getLatitude() == 0 || location.getLongitude() == 0)) {

                            } else {
                                locations = location;
                                latitude = locations.getLatitude();
                                longitude = locations.getLongitude();
                                gps_type = locations.getProvider();

                                locationsList.add(locations);
                            }
                        }

                        if (locationsList.size() > 5 && gps_type.contains("GPS")) {
                            geoCoding.cleanupGPS();
                        }
                    }
                }
        );

    }

    public void checkLocationWithGps() {
        if (isGpsStarted == false) {
            // High-accuracy Play services client on the application context; the first getLocation
            // may return null until a fix arrives, so the timers below keep polling.
            mGmsLocation = new GmsGps(mCtx.getApplicationContext(), LocationRequest.PRIORITY_HIGH_ACCURACY, 5, 1);
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
            // Polls every second and cancels itself as soon as a non-null location has been copied
            // into the shared fields.
            TimerTask timerTask = new TimerTask() {

                @Override
                public void run() {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);


                    if (mLocation != null) {

                        this.cancel();
                    }

                }
            };
            new Timer().schedule(timerTask, 0, 1000);

            // Runs once after network_delay seconds (60 on this path): takes one last reading,
            // clears hasStartedChecking through finishGpsTask so a later onStart checks again, and
            // stops the one-second poll even if it never got a fix.
            TimerTask timerTask2 = new TimerTask() {

                @Override
                public void run() {
                    try {
                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);


                        if (timerTask != null) {
                            finishGpsTask();
                            timerTask.cancel();
                        }


                    } catch (Exception e) {

                    }

                }
            };
            new Timer().schedule(timerTask2, network_delay * 1000L);

            isGpsStarted = true;
            isGmsStarted = true;
            // Calling onStart directly, now that isGmsStarted is true, connects the client
            // straight away instead of waiting for the next lifecycle start.
            onStart();
        }
    }


    private boolean hasStartedChecking = false;
    private ArrayList<GeoLocations> locationsList;
    public GeoLocations locations;
    public String gps_type = "NO";
    public boolean isGpsStarted;
    public boolean isGmsStarted = false;
    /**
     * Lets onStart run checkGps again after the final delayed reading.
     */
    public void finishGpsTask() {

        hasStartedChecking = false;
    }

    /**
     * Copies a fix into the shared coordinates; a null location leaves the previous values.
     * gps_type becomes the upper-cased provider, a bar and the accuracy in metres, for example a
     * "gps" fix with accuracy 12.5 gives "GPS|12.5".
     */
    public void setLocation(Location location) {

        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            gps_type = location.getProvider().toUpperCase(Locale.ENGLISH) + "|" + location.getAccuracy();
        }


    }

    double lat = 0;
    double lng = 0;
    /**
     * Distance in metres from the last checkGeofence run; showAlertGeofencing reports it and
     * showAlertGeofencingMsg logs it.
     */
    double dist = 0;
    int radius=0;
    int attendanceradius=0;
    private String attendanceGeoFencedOption;
    private String attendanceGeoFencedstorecode;

    /**
     * Results of checkGeofence, read by the save flow and by showAlertGeofencing to choose which
     * alert to show.
     */
    private boolean geoFenced = false;
    private boolean isMasterLocationGiven  = false;
    private boolean isCurrentLocationFound = false;

    /**
     * Refreshes the current position (Play services client, or the GeoCoding fallback when it has
     * none) and compares it with the store coordinates. geoFenced is set only when both store and
     * current coordinates exist; otherwise it keeps its earlier value. Example: radius 1000 and
     * distance 850 give true, distance 1200 gives false.
     */
    private void checkGeofence(String Lat,String Long){
        if(mGmsLocation == null){
            if(latitude ==0 || longitude == 0) {
                if( geoCoding != null) {
                    latitude = geoCoding.lLat;
                    longitude = geoCoding.lLon;
                    gps_type = geoCoding.lProvider;
                }
            }

        }else{
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
        }

        // Applies even when the Play services client exists but returned nothing yet, so a
        // fallback fix can still be used.
        if(latitude ==0 || longitude == 0) {
            if( geoCoding != null) {
                latitude = geoCoding.lLat;
                longitude = geoCoding.lLon;

            }
        }
        // Empty store coordinates mean no master location; when they are present but the device
        // has no fix (either coordinate 0), the distance is not computed.
        if(TextUtils.isEmpty(Lat) || TextUtils.isEmpty(Long)) {
            isMasterLocationGiven  = false;
        }else{
            isMasterLocationGiven =true;
            if(latitude ==0 || longitude == 0) {
                isCurrentLocationFound=false;
            }else{
                isCurrentLocationFound = true;
                lat = Double.parseDouble(Lat);
                lng =Double.parseDouble(Long);

                // Distance in metres between the device and the store; it is inside the fence when
                // attendanceradius is greater than or equal to it.
                dist = LocationUtils.calculateDistance(latitude, longitude,lat,lng, LocationUtils.U_METER);
                if (attendanceradius >= dist) {
                    geoFenced = true;
                } else {
                    geoFenced = false;
                }

            }
        }

    }


    /**
     * Chooses one message in priority order: missing store coordinates, then missing device fix,
     * then outside the fence with a positive distance. The first two also force geoFenced false;
     * when geoFenced is true or d is 0 or less, nothing is shown.
     */
    private void showAlertGeofencing(double d,String storelatitude,String storeLongitude) {

        if(isMasterLocationGiven == false){
            showAlertGeofencingMsg(pdbh.getMessage("Attendance", "AttendanceMsgMasterGeoFenceAlert1", "Master geo code not available!", mProjectID),storelatitude,storeLongitude);
            geoFenced= false;
        } else if(isCurrentLocationFound == false) {
            showAlertGeofencingMsg(pdbh.getMessage("Attendance", "AttendanceMsgGeoFenceAlert", "Location geo code not captured, due to poor network connectivity.", mProjectID),storelatitude,storeLongitude);
            geoFenced= false;

        } else if(!geoFenced && d > 0){
            if(!geoFenced && d > 0) {
                showAlertGeofencingMsg(pdbh.getMessage("Attendance", "AttendanceMsgGeoFence", "You are not in store geofence area, " + String.valueOf(Math.round(d)) + " meters away!", mProjectID), storelatitude, storeLongitude);
            }}

    }

    /**
     * Warning sheet with a single OK button; confirming sets RESULT_OK with isAttendance true,
     * writes a rejected-visit record and closes the screen, so the user cannot save attendance
     * from inside this alert.
     */
    private void showAlertGeofencingMsg(String msg,String storelatitude,String storeLongitude){
        try {
            AlertBottomSheetDialog.Builder dialog = new AlertBottomSheetDialog.Builder(mCtx)
                    .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                    .setTitleText("Alert !")
                    .setContentText(msg)
                    .setConfirmText("OK")
                    .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog sweetAlertDialog) {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("isAttendance",true);
                            setResult(RESULT_OK,returnIntent);
                            sweetAlertDialog.dismiss();
                            String response = msg;
                            // The log payload is pipe-joined in this order: device latitude,
                            // longitude, gps_type, distance, store latitude, store longitude,
                            // message text, then "YES", stored under the STORE_GEOFENCE_LOG type.
                            pdbh.insertRejectedCallCycle(mProjectID, mUserAccountId,attendanceGeoFencedstorecode,latitude+"|"+longitude+"|"+gps_type+"|"+dist+"|"+storelatitude+"|"+storeLongitude+"|"+response+"|"+"YES",DateUtils.getCurrentDateTime(), String.valueOf(latitude),String.valueOf(longitude),"0",gps_type,"STORE_GEOFENCE_LOG");
                            finish();
                        }
                    });
            dialog.setCancelText(null).create().show(getSupportFragmentManager(),"AlertBottomSheetDialog");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private String faceapiphotoname;
    private boolean isSyncNotMandatory = false;
    private boolean isSelfAttendanceGeofence = false;

    /**
     * Reference photo stored under the user id as file name; used when no FaceApiPhotoName is
     * configured.
     */
    private void setStandardImageBitmap() {

        stdBitmap = BitmapFactory.decodeFile(com.eldatec.smart.define.Define.getLocationOfStandardPhotos() + mUserAccountId);
    }

    private void setStandardImageBitmapFlagBased(String photoname) {

        stdBitmap = BitmapFactory.decodeFile(com.eldatec.smart.define.Define.getLocationOfStandardPhotos() + photoname);
    }
    /**
     * Reason chosen in the card list; the save flow compares it with attendanceGeoFencedOption,
     * and onBackPressed clears it to "".
     */
    private String selectedAttendance;
    /**
     * Add listeners
     */
    private void initListeners() {

        mSMAIBtPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                takePhoto();
            }
        });
        // Spinner path: position 0 is the MARK_YOUR_ATTENDANCE placeholder, which hides the photo
        // controls.
        mSMASPtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {

                if (position != 0) {
                    // Reasons flagged as needing a snap show the photo button and card; with face
                    // verification on, Verify replaces Save so the photo is checked before saving.
                    if (pdbh.isSnapRequireForAttendance(mListAttendanceReasons.get(position).getAttendance(), "TYPE_"+mProjectID)) {
                        mSMAIBtPic.setVisibility(View.VISIBLE);
                        cvAttendance.setVisibility(View.VISIBLE);
                        if (isFaceApi == true) {
                            mSMABtSave.setVisibility(View.GONE);
                            mSMABtVerify.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // Reasons without a photo count as face-accepted so the later upload and
                        // sync steps are not blocked.
                        faceDetected = true;
                        mSMAIBtPic.setVisibility(View.INVISIBLE);
                        cvAttendance.setVisibility(View.INVISIBLE);
                        if (isFaceApi == true) {
                            mSMABtSave.setVisibility(View.VISIBLE);
                            mSMABtVerify.setVisibility(View.GONE);
                        }
                    }
                    // Camera restriction wins over the face setting: only a plain Save button is
                    // offered.
                    if (isCamera == false) {

                        mSMABtSave.setVisibility(View.VISIBLE);
                        mSMABtSave.setText("Save");
                        mSMABtVerify.setVisibility(View.GONE);
                    }

                } else {
                    mSMAIBtPic.setVisibility(View.INVISIBLE);
                    cvAttendance.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Save is disabled at once to prevent double submissions; failure paths re-enable it and
        // the delayed handler at the end re-enables it after 10 s in every case.
        mSMABtSave.setOnClickListener(v -> {
            mSMABtSave.setEnabled(false);
            // With the card list, detectFaces routes to createCustomBottomSheet, which runs the
            // same geofence check and validation as the spinner branch below.
            if (isUpdatedUI) {
                detectFaces();
            } else {
                // Only the configured geofenced reason needs the store distance check; every other
                // reason goes straight to validation.
                if (selectedAttendance.equalsIgnoreCase(attendanceGeoFencedOption)) {
                    SMCallcycle response = null;

                    // Reads today's call-cycle row for the geofenced store. When the table does
                    // not exist, response stays null and geoFenced keeps its earlier value (false
                    // at start), so the alert shows with empty store coordinates.
                    if (dbHelper.tableExists("CALLCYCLE_" + mProjectID)) {
                        //finds the selected call cycle store
                        response = CallcycleHelper.getSelectedCallcycleStore("SELECT " +
                                "latitude," +
                                "longitude " +
                                "FROM " + "CALLCYCLE_" + mProjectID +
                                " WHERE " + "storecode = '" + attendanceGeoFencedstorecode + "' AND UPPER(call_type)='" + "TODAY".toUpperCase() + "'");
                        if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(response.getLatitude()) && !com.eldatec.smart.smart.utils.TextUtils.isEmpty(response.getLongitude())) {
                            checkGeofence(response.getLatitude(), response.getLongitude());
                            mSMABtSave.setEnabled(true);
                        }
                    }
                    // Outside the fence (or not measurable) the alert is shown instead of saving,
                    // and dismissing it closes the screen.
                    if (geoFenced) {
                        validation();
                    } else {
                        showAlertGeofencing(dist, response != null ? response.latitude : "", response != null ? response.longitude : "");
                        mSMABtSave.setEnabled(true);
                    }
                } else {
                    validation();
                }
            }
            // Safety net: the button becomes usable again after 10 s even if a save path never
            // re-enables it.
            new Handler().postDelayed(() -> mSMABtSave.setEnabled(true), 10000);
        });

        // Verification runs only with a network connection; when offline the click does nothing.
        // The configured FaceApiPhotoName is preferred, otherwise the user id names the reference
        // photo.
        mSMABtVerify.setOnClickListener(view ->
                {
                    if (NetworkUtil.getConnectivityStatus(mCtx) == NetworkUtil.TYPE_CONNECTED) {
                        if(pdbh.gettypemasterstringValue(mProjectID,"FaceApiPhotoName")!=null && !pdbh.gettypemasterstringValue(mProjectID,"FaceApiPhotoName").equalsIgnoreCase("")) {
                            verify(faceapiphotoname,capturedImage,stdBitmap);

                        }else{
                            verify(mUserAccountId,capturedImage,stdBitmap);
                        }

                    }
                }
        );
    }
    /**
     * With the card list, back rebuilds the reason list and clears the selection; the screen
     * closes only when AttendanceEnableBackButton is "Yes", and super.onBackPressed is not called,
     * so otherwise back keeps the user here.
     */
    @Override
    public void onBackPressed() {
        if (isUpdatedUI) {
            initSpinners();
            selectedAttendance = "";
        }
        if (isAttendanceBackButtonEnabled) {
            finish();
        }
    }
    private AttendanceVerifyInterface.BackendOperations attendancePreseneter;

    /**
     * Validates data and saves Attendance
     */
    private void validation() {

        showLoading();
        changeLoadingTest(pdbh.getMessage("Attendance", "MsgValid", "Validating attendance", mProjectID));

        String attendance = "";
        if (isUpdatedUI) {
            attendance = selectedAttendance;
        } else {
            attendance = mSMASPtype.getSelectedItem().toString();
        }
        // The placeholder value only occurs on the spinner path; the card list path uses
        // selectedAttendance.
        boolean canSave = !attendance.equals(MARK_YOUR_ATTENDANCE);
        // The photo checks run when the picture button is visible or GONE.
        if (mSMAIBtPic.getVisibility() != View.INVISIBLE) {
            // The button still shows the capture icon until a photo replaces it, so matching
            // drawable constant states means no photo yet.
            boolean isPhotoTaken = !mSMAIBtPic.getDrawable().getConstantState().equals(this.getResources().getDrawable(com.eldatec.smart.R.drawable.ic_image_capture).getConstantState());
            if (!isPhotoTaken && isCamera) {
                canSave = false;


            }
            if (capturedImage == null && isCamera) {
                canSave = false;
            }
            // With PhotoSyncNotMandatory on, attendance can be saved without a photo.
            if (isSyncNotMandatory) {
                canSave = true;
            }

        } else {
            capturedImage = null;
        }

        // Both outcomes are the same except for the toast text: the camera-restricted case does
        // not ask for a photo.
        if (isCamera == false) {
            if (canSave) {
                saveAttendance(attendance);

            } else {
                hideLoading();
                Toast.makeText(getApplicationContext(), pdbh.getMessage("Attendance", "MsgSelect", "Select attendance!", mProjectID), Toast.LENGTH_LONG).show();
                mSMABtSave.setEnabled(true);
            }
        } else {
            if (canSave) {
                saveAttendance(attendance);
            } else {
                hideLoading();
                Toast.makeText(getApplicationContext(), pdbh.getMessage("Attendance", "MsgSelect", "Select attendance and Take your photo!", mProjectID), Toast.LENGTH_LONG).show();
                mSMABtSave.setEnabled(true);
            }
        }
    }

    /**
     * Face-verification counterpart of validation: a photo is required whenever the picture button
     * is not INVISIBLE, with no camera or PhotoSyncNotMandatory relaxation, and a null selection
     * blocks saving. Success goes to saveAttendanceFaceApi.
     */
    private void validationOnFaceDetect() {

        showLoading();
        changeLoadingTest(pdbh.getMessage("Attendance", "MsgValid", "Validating attendance", mProjectID));

        String attendance = "";
        if (isUpdatedUI) {
            attendance = selectedAttendance;
        } else {
            attendance = mSMASPtype.getSelectedItem().toString();
        }
        // Starts false so a null selection cannot be saved.
        boolean canSave = false;
        if (attendance != null) {
            canSave = !attendance.equals(MARK_YOUR_ATTENDANCE);
            if (mSMAIBtPic.getVisibility() != View.INVISIBLE) {
                boolean isPhotoTaken = !mSMAIBtPic.getDrawable().getConstantState().equals(this.getResources().getDrawable(com.eldatec.smart.R.drawable.ic_image_capture).getConstantState());
                if (!isPhotoTaken) {
                    canSave = false;
                }

                if (capturedImage == null) {
                    canSave = false;
                }
            } else {
                capturedImage = null;
            }
        }
        if (canSave) {
            saveAttendanceFaceApi(attendance);
        } else {
            hideLoading();
            Toast.makeText(getApplicationContext(), pdbh.getMessage("Attendance", "MsgSelect", "Select attendance and Take your photo!", mProjectID), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Insert data into database and call upload functions
     *
     * @param attendance string to be inserted as attendance
     */
    void saveAttendance(String attendance) {

        try {
            // syncAttendance groups rows by batchid, so the column is added on first use; an
            // SQLite error here is only printed and saving continues.
            if (!AppData.getInstance().dbHelper.fieldExist("SMAttendance", "batchid")) {
                AppData.getInstance().dbHelper.execSQL("ALTER TABLE SMAttendance ADD batchid TEXT");
            }
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        }
        changeLoadingTest(pdbh.getMessage("Attendance", "MsgSave", "Saving Attendance", mProjectID));
        // Refreshes the coordinates from whichever location path is running, just before they are
        // stored.
        if (mGmsLocation == null) {
            latitude = geoCoding.lLat;
            longitude = geoCoding.lLon;
            gps_type = geoCoding.lProvider;
        } else {
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
        }

        SMAttendanceModel smAttendanceModel = new SMAttendanceModel();
        smAttendanceModel.setAttendance(attendance);
        smAttendanceModel.setProjectID(mProjectID);
        smAttendanceModel.setDate(DateUtils.getCurrentDate());
        smAttendanceModel.setStorecode(storecode);
        smAttendanceModel.setLatitude(Double.toString(latitude));
        smAttendanceModel.setLongitude(Double.toString(longitude));
        smAttendanceModel.setGpsType(gps_type);
        smAttendanceModel.setSync("0");
        smAttendanceModel.setName(mUserName);
        smAttendanceModel.setUserid(String.valueOf(mUserAccountId));
        smAttendanceModel.setLoginid(String.valueOf(mUserAccountId));
        smAttendanceModel.setResponsedate(DateUtils.getCurrentDateTime());

        // A captured photo is written to storage under the generated name with snap_sync "0", so
        // uploadPhotoToBlob picks it up.
        if (capturedImage != null) {
            smAttendanceModel.setSnapName(getImageName() + ".jpg");
            smAttendanceModel.setSnapSync("0");
            FileUtils.saveImageOnStorage(capturedImage, smAttendanceModel.getSnapName());
        } else if (isCamera == false) {
            if (isSyncNotMandatory) {
                smAttendanceModel.setSnapName("");
                smAttendanceModel.setSync("0");
                smAttendanceModel.setSnapSync("1");
                smAttendanceModel.setSnap(null);
            } else {
                smAttendanceModel.setSnapName(null);
                smAttendanceModel.setSync("0");
                smAttendanceModel.setSnapSync("1");
            }
        }

        // Looks up the photo already recorded for this date, user and project before the insert,
        // so the returned name belongs to the earlier row, and removes that file from storage.
        String photoName= AttendanceHelper.getAttendanceSnapMarked(pdbh,smAttendanceModel.date,mUserAccountId,smAttendanceModel.projectID);
        if(TextUtils.isNotEmpty(photoName))
            FileUtils.deleteImageFromStorage(photoName);

        // Only a positive result from setAttendance counts as saved; anything else goes to the
        // failure branch.
        if (pdbh.setAttendance(smAttendanceModel) > 0) {
            if (NetworkUtil.getConnectivityStatus(mCtx) == NetworkUtil.TYPE_CONNECTED) {

                uploadAttendance();
            } else {
                hideLoading();
                Toast.makeText(getApplicationContext(), "Attendance not synced!", Toast.LENGTH_LONG).show();
                mSMABtSave.setEnabled(true);
                if (isSyncNotMandatory)
                    finish();
            }
        } else {

            // Retry without any photo data: empty snap name, empty snap bytes and snap_sync "1",
            // so attendance can still be recorded.
            if (isSyncNotMandatory) {
                smAttendanceModel.setSnapName("");
                smAttendanceModel.setSync("0");
                smAttendanceModel.setSnapSync("1");
                smAttendanceModel.setSnap(new byte[]{});
                if (pdbh.setAttendance(smAttendanceModel) > 0) {
                    if (NetworkUtil.getConnectivityStatus(mCtx) == NetworkUtil.TYPE_CONNECTED) {
                        uploadAttendance();
                    } else {
                        hideLoading();
                        Toast.makeText(getApplicationContext(), "Attendance not synced!", Toast.LENGTH_LONG).show();
                        mSMABtSave.setEnabled(true);
                        finish();
                    }
                } else {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), pdbh.getMessage("Attendance", "MsgNotSave", "Attendance not Saved!", mProjectID), Toast.LENGTH_LONG).show();
                    mSMABtSave.setEnabled(true);
                }

            } else {
                hideLoading();
                Toast.makeText(getApplicationContext(), pdbh.getMessage("Attendance", "MsgNotSave", "Attendance not Saved!", mProjectID), Toast.LENGTH_LONG).show();
                mSMABtSave.setEnabled(true);
            }


        }
    }

    /**
     * Save path used after face verification. Unlike saveAttendance, the old photo is deleted
     * before the new one is stored, no retry follows a failed insert, and the Save button is not
     * re-enabled here.
     */
    void saveAttendanceFaceApi(String attendance) {

        changeLoadingTest(pdbh.getMessage("Attendance", "MsgSave", "Saving Attendance", mProjectID));
        if (mGmsLocation == null) {
            latitude = geoCoding.lLat;
            longitude = geoCoding.lLon;
            gps_type = geoCoding.lProvider;
        } else {
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
        }

        SMAttendanceModel smAttendanceModel = new SMAttendanceModel();
        smAttendanceModel.setAttendance(attendance);
        smAttendanceModel.setProjectID(mProjectID);
        smAttendanceModel.setDate(DateUtils.getCurrentDate());
        smAttendanceModel.setStorecode(storecode);
        smAttendanceModel.setLatitude(Double.toString(latitude));
        smAttendanceModel.setLongitude(Double.toString(longitude));
        smAttendanceModel.setGpsType(gps_type);
        smAttendanceModel.setSync("0");
        // The name column carries the verification outcome, for example "<user name>|User
        // Verified|0.87".
        smAttendanceModel.setName(mUserName + "|" + confidenceStatus + "|" + confidence);
        smAttendanceModel.setUserid(String.valueOf(mUserAccountId));
        smAttendanceModel.setLoginid(String.valueOf(mUserAccountId));
        smAttendanceModel.setResponsedate(DateUtils.getCurrentDateTime());

        String photoName= AttendanceHelper.getAttendanceSnapMarked(pdbh,smAttendanceModel.date,mUserAccountId,smAttendanceModel.projectID);
        if(TextUtils.isNotEmpty(photoName))
            FileUtils.deleteImageFromStorage(photoName);
        if (capturedImage != null) {
            smAttendanceModel.setSnapName(getImageName() + ".jpg");
            smAttendanceModel.setSnapSync("0");
            FileUtils.saveImageOnStorage(capturedImage, smAttendanceModel.getSnapName());
        } else if (isCamera == false) {
            smAttendanceModel.setSnapName(null);
            smAttendanceModel.setSync("0");
            smAttendanceModel.setSnapSync("1");
        }

        if (pdbh.setAttendance(smAttendanceModel) > 0) {
            if (NetworkUtil.getConnectivityStatus(mCtx) == NetworkUtil.TYPE_CONNECTED) {
                uploadAttendance();
            } else {
                hideLoading();
                Toast.makeText(getApplicationContext(), "Attendance not synced!", Toast.LENGTH_LONG).show();
                if (isSyncNotMandatory)
                    finish();
            }
        } else {
            hideLoading();

            Toast.makeText(getApplicationContext(), pdbh.getMessage("Attendance", "MsgNotSave", "Attendance not Saved!", mProjectID), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Generates unique image name
     *
     * @return unique image name
     */
    private String getImageName() {

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        String cDate = sdf.format(cal.getTime());
        Random rand = new Random();
        int rand_int1 = rand.nextInt(9999);
        String unique = mUserAccountId + "_" + cDate + rand_int1;
        return unique;
    }

    /**
     * gets authentication details
     */
    private void uploadAttendance() {

        try {
            // The error message argument is not checked; the upload starts with whatever auth
            // model the callback supplies.
            Authenticator.getAuthDetail(getApplicationContext(), (errorMsg, authDetailModel) -> {
                changeLoadingTest(pdbh.getMessage("Attendance", "MsgAuthenticate", "Autenticating user..", mProjectID));
                uploadPhotoToBlob(authDetailModel);

            });
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
            mSMABtSave.setEnabled(true);
        }
    }
    /*
     * uploads stored photos to blob storage in a seperate thread
     * */
    private void uploadPhotoToBlob(final AuthDetailModel authDetailModel) {

        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {

                changeLoadingTest(pdbh.getMessage("Attendance", "MsgUpload", "Uploading photo..", mProjectID));
            }

            @Override
            protected Boolean doInBackground(Void... params) {

                boolean result = true;
                Realm realm = null;
                try {
                    realm = Realm.getDefaultInstance();
                    AuthDetailModel authdata = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    // Storage account name from the database name: lower-cased, "plexice_"
                    // removed, then every non-alphanumeric character stripped; for example
                    // "Plexice_Demo-01" becomes "demo01".
                    String mAccountName = String.valueOf(authdata.getDatabaseName()).toLowerCase().replace("plexice_","").replaceAll("[^A-Za-z0-9]", "");
                    // The StorageProvider setting, when present, replaces the default container
                    // name.
                    Setting storageProvider = realm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
                    String containerName = "Azure";
                    if (storageProvider != null) {
                        containerName = storageProvider.getSettingValue();
                    }
                    // Example: after a rejected face, each Save without a new photo increments the
                    // counter; the sixth such pass makes the result false.
                    if (faceDetected == false) {
                        if (isFaceAuthorizationBypass) {
                        } else {
                            mStandardPhotoErrorAttempts++;
                            if (mStandardPhotoErrorAttempts > 5) {
                                result = false;

                            }
                            return result;
                        }

                    }

                    // Only rows answered today in local time whose snap_sync is "0" are
                    // considered; each row's sync status is updated per photo, successful or not.
                    for (SMAttendanceModel attendanceModel : AttendanceHelper.getAttendanceForSync(pdbh,"snap_sync='0'  And Date(responsedate) = Date('now', 'localtime') ")) {
                        if (!TextUtils.isEmpty(attendanceModel.getSnapName()) && attendanceModel.getSnapSync().equals("0")) {
                            // the result follows the last uploaded photo
                            if (StorageProviderFactory.uploadFile(new File(com.eldatec.smart.define.Define.getLocationOfImageFolder(), attendanceModel.getSnapName()), mAccountName, Integer.valueOf(mProjectID), attendanceModel.getSnapName(), containerName)) {
                                //update smattendance table image sync status
                                result = true;
                                pdbh.updateAttendanceImageSyncStatus(true,attendanceModel);
                            } else {
                                result = false;
                                pdbh.updateAttendanceImageSyncStatus(false,attendanceModel);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including a missing auth row, reports the whole upload as
                    // failed.
                    result = false;
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
                return result;
            }

            @Override
            protected void onPostExecute(Boolean result) {

                // Runs on the UI thread; success continues the chain into syncAttendance, failure
                // ends it with a toast and re-enables Save.
                if (result) {

                    syncAttendance(authDetailModel);
                } else {
                    hideLoading();

                    if (isSyncNotMandatory)
                        finish();
                    Toast.makeText(getApplicationContext(), pdbh.getMessage("Attendance", "MsgNotUpload", "Unable to upload attendance images", mProjectID), Toast.LENGTH_LONG).show();
                    mSMABtSave.setEnabled(true);
                }
            }
        }.execute();

    }


    /**
     * Update attendance data to the server
     */
    private void syncAttendance(AuthDetailModel authDetailModel) {

        changeLoadingTest(pdbh.getMessage("Attendance", "MsgSync", "Syncing attendance..", mProjectID));
        // Shared filter: this project and user, answered today in local time, sync "0" or null;
        // the per-batch queries below add a batchid condition to it.
        String CallCyclewhere = " projectid = '" + mProjectID + "'  AND userid = '" + mUserAccountId + "'  And Date(responsedate) = Date('now', 'localtime')  AND (sync='0' OR sync is null) ";


        // New batch id prefixed "ATTENDANCE_"; the batch files uploaded at the end are picked by
        // that same prefix.
        String combkey = Utilities.generateBatchIdForSync(mUserAccountId, "ATTENDANCE_");
        // Assigns the new batch id to at most 100 matching rows that have no batch yet; rows
        // beyond 100 wait for a later sync.
        QuestionResponseHelper.updateSync(pdbh, "SMAttendance", "0", combkey, " _id in(SELECT distinct _id from SMAttendance where " + CallCyclewhere + " AND (batchid = '' OR batchid is null)  limit 100)");

        // Map from batch id to its local row count; the count is sent as BatchCount and later
        // checked by syncConfirmation.
        HashMap<String, Integer> finalSyncedBatchId = AttendanceHelper.getListOfBatchIdForSyncForAttendance(pdbh,"SMAttendance", CallCyclewhere);
        if (finalSyncedBatchId.size() > 0) {

            for (String id : finalSyncedBatchId.keySet()) {
                //To prevent duplicate upload , upload photo if photo required and face detected successfully
                boolean isUploadImage = AttendanceHelper.isNeedToUploadImage(pdbh,CallCyclewhere + " AND batchid ='" + id + "'");

                // A batch whose photo still needs uploading is posted only after the photo,
                // provided the face was accepted or bypassed.
                if (isUploadImage && (faceDetected || isFaceAuthorizationBypass)) {
                    uploadPhotoToBlob(authDetailModel);
                } else {

                    // Any row in the batch still having snap_sync "0" also sends control back
                    // through the photo upload before posting.
                    if (pdbh.getAttendanceForSync(" projectid = '" + mProjectID + "'  AND userid = '" + mUserAccountId + "'  And Date(responsedate) = Date('now', 'localtime')  AND batchid ='" + id + "' AND snap_sync='0'").size() > 0) {
                        uploadPhotoToBlob(authDetailModel);
                    } else {

                        // Builds the data payload for the batch; an empty result or the text
                        // "null" skips the post and just re-enables Save.
                        StringBuilder response_params = AttendanceHelper.getAttendanceForSync(pdbh,faceDetected,id,"sync='0' AND batchid ='" + id + "'");
                        if (!TextUtils.isEmpty(response_params) && !response_params.toString().equalsIgnoreCase("null")) {


                            //set params for request
                            Realm realm = Realm.getDefaultInstance();
                            ProjectMetaDetailModel projectMeta = realm.where(ProjectMetaDetailModel.class)
                                    .equalTo("Id", Integer.parseInt(mProjectID)).findFirst();
                            if (realm != null)
                                realm.close();

                            if (TextUtils.isNotEmpty(id)) {
                                // A payload of exactly "~" skips writing the blob batch file but
                                // is still posted below.
                                if(!response_params.toString().equalsIgnoreCase("~")) {
                                    AttendanceHelper.generateBatchFileOfBlob(id,response_params.toString());
                                }
                                showLoading();
                                JsonObject params = new JsonObject();
                                params.addProperty("ProjectId", mProjectID);
                                // ProjectType is "Live" or "Staging" depending on the project
                                // metadata read from Realm just above.
                                params.addProperty("ProjectType", (projectMeta.isLiveVersion() ? "Live" : "Staging"));
                                params.addProperty("Master", "attendance");
                                // BatchCount is the local row count for this batch; the server's
                                // count must later reach it for syncConfirmation to accept the
                                // batch.
                                params.addProperty("BatchCount", finalSyncedBatchId.get(id));
                                params.addProperty("BatchId", id);
                                params.addProperty("data", response_params.toString());
                                NetworkUtil.initClient(getApplicationContext());

                                Call<JsonObject> call = AppData.getInstance().apiInterface.postGetSMBulkSaveData(params, "Bearer " + authDetailModel.getToken());
                                Log.d("SYNC", "KK API Call smupdated " + call.request().url());
                                call.enqueue(new Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                                        // Only HTTP 200 marks the batch's rows as synced ("1");
                                        // the attendance value of the batch's first row then
                                        // decides in syncConfirmation whether the screen stays
                                        // open.
                                        if (response.code() == 200) {
                                            long updateCount = AttendanceHelper.updateAttendanceSyncStatusForBatchId(pdbh,"1", id);
                                            boolean updated = updateCount > 0;
                                            // Reads back the first row of the batch; the list is
                                            // taken to be non-empty because the batch was just
                                            // posted.
                                            String attendance_value = pdbh.getAttendanceForSync(" batchid ='" + id + "'").get(0).getAttendance();
                                            syncConfirmation(authDetailModel, "SMAttendance", "attendance", projectMeta, updated,attendance_value);
                                        } else {
                                            hideLoading();
                                            mSMABtSave.setEnabled(true);
                                            Toast.makeText(getApplicationContext(),
                                                    pdbh.getMessage("Attendance", "MsgSyncFailed", "Attendance not synced!", mProjectID), Toast.LENGTH_LONG).show();

                                            if (isSyncNotMandatory)
                                                finish();
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {

                                        hideLoading();
                                        mSMABtSave.setEnabled(true);
                                        Toast.makeText(getApplicationContext(),
                                                pdbh.getMessage("Attendance", "MsgSyncFailed", "Attendance not synced!", mProjectID), Toast.LENGTH_LONG).show();

                                        if (isSyncNotMandatory)
                                            finish();
                                    }
                                });
                            }
                        } else {
                            mSMABtSave.setEnabled(true);
                        }
                    }
                }
            }
        }

        // Runs on every call, even with no batches: uploads each file in the batch folder that the
        // ATTENDANCE filter returns; successfully uploaded files are deleted by uploadFilesToBlob,
        // so failed ones are retried next time.
        new AsyncTask<Integer, Integer, Integer>() {
            int count = 0;
            @Override
            protected Integer doInBackground(final Integer... params) {
                publishProgress();
                String path = Define.getLocationOfBatchFolder();
                List<File> files = FileUtil.getListFiles(new File(path), "ATTENDANCE");
                for (int i = 0; i < files.size(); i++) {
                    count++;
                    uploadFilesToBlob(files.get(i));
                }
                publishProgress();
                return count;
            }

            @Override
            protected void onPostExecute(Integer integer) {
                super.onPostExecute(integer);
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }
        }.execute();

    }

    /**
     * Uploads one batch file using the same account and container derivation as uploadPhotoToBlob.
     * Only an existing non-empty file is sent, and it is deleted after a successful upload so it
     * is not sent twice; the boolean result is not read by the caller.
     */
    private boolean uploadFilesToBlob(File file) {


        Realm realm = Realm.getDefaultInstance();
        AuthDetailModel authdata = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
        String mAccountName = String.valueOf(authdata.getDatabaseName()).toLowerCase().replace("plexice_","").replaceAll("[^A-Za-z0-9]", "");
        Setting storageProvider = realm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
        String containerName = "Azure";
        if (storageProvider != null) {
            containerName = storageProvider.getSettingValue();
        }
        boolean result = false;
        if (file != null && file.exists() && file.length() > 0) {
            if (StorageProviderFactory.uploadSmartBatchFile(file, mAccountName, Integer.parseInt(mProjectID), containerName)) {
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                }
                result = true;
            }
        }
        if (realm != null)
            realm.close();
        return result;
    }
    /**
     * Final step after a successful post. With syncConfirmation set to "Yes", asks the server how
     * many rows it holds per batch and resets any short batch to unsynced so it is sent again;
     * otherwise it goes straight to the success handling. The screen closes unless a photo reason
     * still waits for an accepted face.
     */
    private void syncConfirmation(AuthDetailModel authDetailModel, String tablename, String master, ProjectMetaDetailModel projectMeta, boolean updated,String attendance_value) {

        // Local variable shadowing the field; both refer to the shared AppData helper.
        PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;
        if (pdbh.gettypemasterstring(String.valueOf(mProjectID), "syncConfirmation", "No").equalsIgnoreCase("Yes")) {

            // Checks every synced batch of the project, not only today's, against the server's
            // counts.
            String CallCyclewhere = " projectid = '" + mProjectID + "'  AND sync='1' ";
            HashMap<String, Integer> finalSyncedBatchId = AttendanceHelper.getListOfBatchIdForSyncForAttendance(pdbh,tablename, CallCyclewhere);

            JsonObject params = new JsonObject();
            params.addProperty("ProjectId", mProjectID);
            params.addProperty("ProjectType", (projectMeta.isLiveVersion() ? "Live" : "Staging"));
            params.addProperty("Master", master);
            NetworkUtil.initClient(mCtx.getApplicationContext());
            Call<JsonArray> call = AppData.getInstance().apiInterface.postGetSyncConfirmation(params, "Bearer " + authDetailModel.getToken());
            Log.d("SYNC", "KK API Call smupdated " + call.request().url());
            call.enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(@NonNull Call<JsonArray> call, @NonNull Response<JsonArray> response) {

                    if (response.code() == 200) {
                        if (response.body() != null) {
                            JsonArray result = response.body();

                            HashMap<String, Integer> resultsParam = new HashMap<>();
                            for (int i = 0; i < result.size(); i++) {
                                JsonObject value = result.get(i).getAsJsonObject();
                                // Server entries with a null batchid or batchcount are skipped.
                                if (!value.get("batchid").isJsonNull() && !value.get("batchcount").isJsonNull()) {
                                    String batchid = value.get("batchid").getAsString();
                                    int batchcount = value.get("batchcount").getAsInt();
                                    resultsParam.put(batchid, batchcount);
                                }
                            }
                            int cnt = 0;
                            // A batch passes when the server count is at least the local count.
                            // Example: local 3, server 2 resets that batch to sync "0" and
                            // increments cnt; a batch absent from the response is reset too.
                            for (String id : finalSyncedBatchId.keySet()) {
                                if (resultsParam.containsKey(id)) {
                                    if (resultsParam.get(id) >= finalSyncedBatchId.get(id)) {

                                    } else {

                                        QuestionResponseHelper.updateSync(pdbh, tablename, "0", id, CallCyclewhere + " AND batchid = '" + id + "' ");
                                        Log.d("SMUploadDataQueueJob", "Sync Confirmation Failed : batchid :" + id + ",servercount : " + resultsParam.get(id) + ", localcount:" + finalSyncedBatchId.get(id));
                                        cnt++;
                                    }
                                } else {
                                    QuestionResponseHelper.updateSync(pdbh, tablename, "0", id, CallCyclewhere + " AND batchid = '" + id + "' ");
                                    Log.d("SMUploadDataQueueJob", "Sync Confirmation Failed : batchid :" + id + " , Not available on Server");
                                    cnt++;
                                }
                            }
                            // Any reset batch turns the whole result into a failure toast, closing
                            // the screen only with PhotoSyncNotMandatory.
                            if(cnt>0){
                                hideLoading();
                                Toast.makeText(getApplicationContext(),
                                        pdbh.getMessage("Attendance", "MsgSyncFailed", "Attendance not synced!", mProjectID), Toast.LENGTH_LONG).show();

                                if (isSyncNotMandatory)
                                    finish();
                            }else {

                                hideLoading();
                                if (updated) {
                                if(faceDetected) {
                                    Toast.makeText(getApplicationContext(), pdbh.getMessage("Attendance", "MsgSyncSuccess", "Attendance synced!", mProjectID), Toast.LENGTH_LONG).show();
                                }

                                    // Keeps the screen open for a retake when the reason needs a
                                    // photo, the face was rejected, and either bypass is off or
                                    // attempts remain. Example: 2 allowed, 1 used gives 1
                                    // remaining and the screen stays; bypass on with 2 of 2 used
                                    // closes it.
                                    if(pdbh.isSnapRequireForAttendance(attendance_value,"TYPE_"+mProjectID) && faceDetected == false && (isFaceAuthorizationBypass == false ||(mFaceAttempts-mFaceAttemptedCount) > 0)){
                                        hideLoading();
                                    }else{
                                        finish();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), pdbh.getMessage("Attendance", "MsgSyncStatus", "Attendance synced status not updated after sync!", mProjectID), Toast.LENGTH_LONG).show();
                                }

                            }
                        } else {
                            hideLoading();
                            Toast.makeText(getApplicationContext(), pdbh.getMessage("Attendance", "MsgSyncFailed", "Attendance not synced!", mProjectID), Toast.LENGTH_LONG).show();

                            if (isSyncNotMandatory)
                                finish();
                        }
                    } else {
                        hideLoading();
                        Toast.makeText(getApplicationContext(), pdbh.getMessage("Attendance", "MsgSyncFailed", "Attendance not synced!", mProjectID), Toast.LENGTH_LONG).show();

                        if (isSyncNotMandatory)
                            finish();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<JsonArray> call, @NonNull Throwable t) {

                    hideLoading();
                    Toast.makeText(getApplicationContext(), pdbh.getMessage("Attendance", "MsgSyncFailed", "Attendance not synced!", mProjectID), Toast.LENGTH_LONG).show();
                    if (isSyncNotMandatory)
                        finish();
                }
            });

        } else {
            // Without confirmation, the same success and stay-or-close rules apply directly.
            hideLoading();
            if (updated) {
                if (faceDetected) {
                    Toast.makeText(getApplicationContext(), pdbh.getMessage("Attendance", "MsgSyncSuccess", "Attendance synced!", mProjectID), Toast.LENGTH_LONG).show();
                }

                if (pdbh.isSnapRequireForAttendance(attendance_value, "TYPE_" + mProjectID) && faceDetected == false && (isFaceAuthorizationBypass == false || (mFaceAttempts - mFaceAttemptedCount) > 0)) {
                    hideLoading();
                } else {
                    finish();
                }
            } else {
                Toast.makeText(getApplicationContext(), pdbh.getMessage("Attendance", "MsgSyncStatus", "Attendance synced status not updated after sync!", mProjectID), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Set from the CustomCamera flag; switched off when the custom camera returns result code 1,
     * so the retry uses the system camera.
     */
    private boolean isCustomCamera = false;

    private boolean isImageResizingDisabled;

    /**
     * Launches the camera for the attendance photo after checking permissions and refreshing the
     * location, which addWatermark later reads for the address. Both camera paths write to Pic.jpg
     * through a FileProvider URI with authority "<package>.provider" and grant read and write on
     * it to each activity that can handle the intent.
     */
    public void takePhoto() {

        // Without the permissions the rationale dialog is shown instead and no camera starts.
        if(!permissionsGranted())
        {
            makeRequest();
            return;
        }
        // Each new photo gives uploadPhotoToBlob a fresh count of blocked passes.
        mStandardPhotoErrorAttempts = 0;
        boolean isDisableAlert = false;
        if (pdbh.tableExists("TYPE_"+mProjectID) && pdbh.gettypemasterstring(mProjectID, "isGpsDisableAlert", "No").equalsIgnoreCase("Yes")) {
            isDisableAlert = true;
        }

        LocationHelper.checkLocationService(mCtx, isDisableAlert);
        // Refreshes the coordinates from whichever location path is running before the photo is
        // taken.
        if (mGmsLocation == null) {
            latitude = geoCoding.lLat;
            longitude = geoCoding.lLon;
            gps_type = geoCoding.lProvider;
        } else {
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
        }
        if (isCamera) {
            // The custom camera gets the project id and, with the card list, a hasViewFinder flag;
            // its result arrives as TAKE_CUSTOM_PICTURE.
            if(isCustomCamera){
                Intent cameraActivity = new Intent(mCtx, CustomCamera3.class);
                cameraActivity.putExtra("projectid", mProjectID);
                if(isUpdatedUI){
                    cameraActivity.putExtra("hasViewFinder", true);
                }

                // Every capture reuses the same Pic.jpg, so each photo replaces the previous file.
                photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");

                imageUri = FileProvider.getUriForFile(mCtx, mCtx.getApplicationContext().getPackageName() + ".provider", photo);

                List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager().queryIntentActivities(cameraActivity, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    mCtx.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                cameraActivity.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                cameraActivity.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                startActivityForResult(cameraActivity, TAKE_CUSTOM_PICTURE);
            }
            else {
                Intent cameraActivity = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // user chooses the camera app to use
                if (pdbh.gettypemasterstring(mProjectID, "isUseDefaultCamera", "No").equalsIgnoreCase("Yes")) {
                    // With isUseDefaultCamera set to "Yes", the intent is pinned to the package
                    // stored in PlexiceActivity.defaultCameraPackage.
                    cameraActivity.setPackage(PlexiceActivity.defaultCameraPackage);
                }

                // When no activity can handle the intent, nothing is launched and no message is
                // shown.
                if (cameraActivity.resolveActivity(getPackageManager()) != null) {

                    photo = new File(com.eldatec.smart.define.Define.getLocationOfImageFolder(), "Pic.jpg");
                    imageUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", photo);
                    List<ResolveInfo> resInfoList = getApplicationContext().getPackageManager().queryIntentActivities(cameraActivity, PackageManager.MATCH_DEFAULT_ONLY);

                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }

                    cameraActivity.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

                    cameraActivity.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(cameraActivity, TAKE_PICTURE);
                }
            }
        } else {
            Toast.makeText(this, "Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns the captured file into capturedImage: loads it through imageUri, resizes it, rotates
     * it by its EXIF orientation, optionally stamps it, shows it on the picture button, then
     * clicks Verify (face settings on) or Save 100 ms later. Errors show "Failed to load" and
     * report an event.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PICTURE:
                if (resultCode == RESULT_OK) {
                    try {
                        // When the main activity's checkAutoTimeEabled returns true, the photo is
                        // dropped and nothing else happens.
                        if (AppData.getInstance().mainActivity != null &&  AppData.getInstance().mainActivity.checkAutoTimeEabled()) {
                            return;
                        }
                        Uri selectedImage = imageUri;
                        getContentResolver().notifyChange(selectedImage, null);
                        ContentResolver cr = getContentResolver();
                        Bitmap bitmap;
                        // Loads the full-size image; resizing to imgWidth and imgHeight is skipped
                        // when AttendanceDisableImageResize is on.
                        bitmap = MediaStore.Images.Media.getBitmap(cr, selectedImage);
                        Bitmap scaledBitmap = isImageResizingDisabled ? bitmap : resizeImage(bitmap,imgWidth,imgHeight);

                        // Orientation is read from the original file because the decoded bitmap
                        // carries no EXIF data.
                        ExifInterface ei = new ExifInterface(photo.getAbsolutePath());
                        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED);
                        Log.d("EXIF", "Exif: " + orientation);
                        Matrix matrix = new Matrix();
                        // Standard EXIF orientation values: 6 rotates 90 degrees, 3 rotates 180, 8
                        // rotates 270; any other value leaves the image unrotated.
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
                        Bitmap rotatedBitmap;
                        if (pdbh.gettypemasterstring(mProjectID, "AttendancePhotoStamp", "No").equalsIgnoreCase("Yes")) {
                            rotatedBitmap = addWatermark(Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true), null);
                        } else {
                            rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                        }
                        // The final image is JPEG-compressed at imgQuality and kept as
                        // capturedImageByte.
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, baos);
                        byte[] b = baos.toByteArray();
                        capturedImageByte = b;
                        // Decoding the compressed bytes back means capturedImage matches exactly
                        // what is saved and uploaded.
                        bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                        capturedImage = bitmap;

                        if (pdbh.gettypemasterstring(mProjectID, "AttendancePhotoStamp", "No").equalsIgnoreCase("Yes")) {
                            mSMAIBtPic.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }
                        mSMAIBtPic.setImageBitmap(bitmap);
                        // The short delay lets the new bitmap appear before the automatic click
                        // starts verification or saving.
                        if(isFaceApi == true||isFaceApiSDK==true) {
                            new Handler().postDelayed(()-> mSMABtVerify.performClick(),100);
                        } else {
                            new Handler().postDelayed(()-> mSMABtSave.performClick(),100);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                        Toast.makeText(getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();

                    }

                }
                break;
            // Custom camera result: the image is always resized, the rotated image is written back
            // over Pic.jpg, and capturedImage keeps the rotated bitmap directly without the
            // recompress round trip; capturedImageByte is left unchanged.
            case TAKE_CUSTOM_PICTURE:
                if(resultCode == RESULT_OK){
                    try {
                        if (AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.checkAutoTimeEabled()) {
                            return;
                        }
                        Uri selectedImage1 = imageUri;
                        getContentResolver().notifyChange(selectedImage1, null);
                        ContentResolver cr = getContentResolver();
                        Bitmap bitmap;
                        bitmap = MediaStore.Images.Media.getBitmap(cr, selectedImage1);
                        Bitmap scaledBitmap = resizeImage(bitmap,imgWidth,imgHeight);

                        ExifInterface ei = new ExifInterface(photo.getAbsolutePath());
                        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED);
                        Log.d("EXIF", "Exif: " + orientation);
                        Matrix matrix = new Matrix();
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
                        Bitmap rotatedBitmap;
                        if (pdbh.gettypemasterstring(mProjectID, "AttendancePhotoStamp", "No").equalsIgnoreCase("Yes")) {
                            rotatedBitmap = addWatermark(Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true), null);
                        } else {
                            rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(photo);
                        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, fileOutputStream);
                        fileOutputStream.close();
                        bitmap = rotatedBitmap;
                        capturedImage = bitmap;
                        mSMAIBtPic.setImageBitmap(bitmap);
                        if(isFaceApi == true||isFaceApiSDK==true) {

                            new Handler().postDelayed(()-> mSMABtVerify.performClick(),100);
                        } else {
                            new Handler().postDelayed(()-> mSMABtSave.performClick(),100);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                        Toast.makeText(getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();

                    }
                } else if (resultCode == 1) {

                    // Result code 1 from the custom camera switches to the system camera and
                    // retries at once.
                    isCustomCamera = false;
                    takePhoto();
                }
                break;
        }
    }

    /**
     * Builds a file URI from the given URI's path and decodes it; an IOException is printed and
     * null returned.
     */
    public static Bitmap uriToBitmap(Context context, Uri uri) {

        if (context == null && uri == null) {
            return null;
        }
        try {
            return MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.fromFile(new File(uri.getPath())));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * With isPhotoCaptured true, shows a result sheet: no face retakes the photo after 500 ms, a
     * face continues to the matching validation after 500 ms. With isPhotoCaptured false and face
     * settings off, runs the store geofence check (for the configured reason) before validation;
     * with face settings on, goes straight to validationOnFaceDetect.
     */
    private void createCustomBottomSheet(boolean isFaceDetected, boolean isPhotoCaptured) {
        if (isPhotoCaptured) {
            BottomSheetDialog dialogSaved = new BottomSheetDialog(this);
            dialogSaved.setContentView(R.layout.dialog_photo_captured_generic);
            View bottomSheet = (View) dialogSaved.findViewById(R.id.cl_main).getParent();
            bottomSheet.setBackgroundColor(getResources().getColor(R.color.transparent));

            AppCompatImageView imgSorry = dialogSaved.findViewById(R.id.img_sorry);
            CheckView capturedView = dialogSaved.findViewById(R.id.img_icon);
            AppCompatTextView otpMsg = dialogSaved.findViewById(R.id.tx_otp);
            // The sheet stays up for 500 ms before the camera reopens.
            if (!isFaceDetected) {
                imgSorry.setVisibility(View.VISIBLE);
                capturedView.setVisibility(View.GONE);
                otpMsg.setText("Face not detected.");
                dialogSaved.show();

                new Handler().postDelayed(() -> {
                    dialogSaved.dismiss();
                    takePhoto();
                }, 500);
            } else {
                otpMsg.setText("Face detected, captured and saved.");
                capturedView.setVisibility(View.VISIBLE);
                imgSorry.setVisibility(View.GONE);
                ObjectAnimator anim = ObjectAnimator.ofInt(capturedView, "img_icon", 100);
                anim.setDuration(200);
                anim.start();
                dialogSaved.show();
                capturedView.check();
                new Handler().postDelayed(() -> {
                    dialogSaved.dismiss();
                    if (!isFaceApi && !isFaceApiSDK) {
                        validation();
                    } else {
                        validationOnFaceDetect();
                    }
                }, 500);
            }
        } else {
            // Same geofence check as the spinner branch of the Save listener.
            if (!isFaceApi && !isFaceApiSDK) {
                if (selectedAttendance.equalsIgnoreCase(attendanceGeoFencedOption)) {
                    SMCallcycle response = null;

                    if (dbHelper.tableExists("CALLCYCLE_" + mProjectID)) {
                        //finds the selected call cycle store
                        response = CallcycleHelper.getSelectedCallcycleStore("SELECT " +
                                "latitude," +
                                "longitude " +
                                "FROM " + "CALLCYCLE_" + mProjectID +
                                " WHERE " + "storecode = '" + attendanceGeoFencedstorecode + "' AND UPPER(call_type)='" + "TODAY".toUpperCase() + "'");
                        if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(response.getLatitude()) && !com.eldatec.smart.smart.utils.TextUtils.isEmpty(response.getLongitude())) {
                            checkGeofence(response.getLatitude(), response.getLongitude());
                            mSMABtSave.setEnabled(true);
                        }
                    }
                    if (geoFenced) {
                        validation();
                    } else {
                        showAlertGeofencing(dist, response != null ? response.latitude : "", response != null ? response.longitude : "");
                        mSMABtSave.setEnabled(true);
                    }
                } else {
                    validation();
                }
            } else {
                validationOnFaceDetect();
            }
        }
    }

    /**
     * Entry point of the card-list Save. All three branches pass isPhotoCaptured as false, so
     * createCustomBottomSheet goes directly to the geofence check or validation.
     */
    private void detectFaces() {
        if (capturedImage != null && isFaceDetection) {
            Bitmap rotatedBitmap = Bitmap.createScaledBitmap(capturedImage, 480, 360, true);
            createCustomBottomSheet(true, false);

        } else if (!isFaceDetection) {
            createCustomBottomSheet(true, false);
        } else {
            createCustomBottomSheet(false, false);
        }
    }

    /**
     * Shown after the user confirms the verification result in the card-list dialog, whether the
     * face was accepted or not; after 1.5 s the matching validation runs, so attendance is saved
     * either way with faceDetected recording the outcome.
     */
    private void createStatusBottomSheet(boolean propertyFound) {
        BottomSheetDialog dialogSaved = new BottomSheetDialog(this);
        dialogSaved.setContentView(R.layout.dialog_photo_captured_generic);
        View bottomSheet = (View) dialogSaved.findViewById(R.id.cl_main).getParent();
        bottomSheet.setBackgroundColor(getResources().getColor(R.color.transparent));

        CheckView capturedView = dialogSaved.findViewById(R.id.img_icon);
        ObjectAnimator anim = ObjectAnimator.ofInt(capturedView, "img_icon", 100);
        anim.setDuration(200);
        anim.start();
        dialogSaved.show();
        capturedView.check();
        new Handler().postDelayed(() -> {
            dialogSaved.dismiss();
            if (!isFaceApi && !isFaceApiSDK) {
                validation();
            } else {
                validationOnFaceDetect();
            }
        }, 1500);
    }

    /**
     * Stamps the photo with text built from flags: optionally the user id, the word "Attendance",
     * the capture time and optionally a geocoded address. Example with PhotoStampUserId on and no
     * address: "<user id>|Attendance |<date>".
     */
    private Bitmap addWatermark(Bitmap src, PlexiceButton button) {
        Calendar calendar = Calendar.getInstance();
        // Pattern "dd-MMM-yy kk:mm:ss", where kk is the hour of day counted 1 to 24; it uses the
        // default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yy kk:mm:ss");
        String date = dateFormat.format(calendar.getTime());
        // The address is looked up only when the Play services client produced a location;
        // otherwise Storeaddress keeps any earlier value.
        if(mLocation  != null) {
            LatLng latLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
            Storeaddress = getAddress(mCtx, latLng.latitude,latLng.longitude);
        }
        String watermarkValue = "";
        if (button != null && button.isApplyWatermark()) {
            ArrayList<PlexiceButton> childList = null;
            for (PlexiceButton childButton : childList) {
                if (childButton.isApplyWatermark()) {
                    watermarkValue = watermarkValue + "|" + childButton.getText();
                }
            }
        } else {
            if (pdbh.gettypemasterstring(mProjectID, "PhotoStampUserId", "No").equalsIgnoreCase("Yes")) {
                if(Storeaddress!=null && pdbh.gettypemasterstring(mProjectID, "PhotoStampStoreAddress", "No").equalsIgnoreCase("Yes")){
                    watermarkValue = mUserAccountId + "|" + "Attendance" + " |" + date + "|" +Storeaddress;}
                else{
                    watermarkValue = mUserAccountId + "|" + "Attendance" + " |" + date;}
            }
            else{
                if(Storeaddress!=null && pdbh.gettypemasterstring(mProjectID, "PhotoStampStoreAddress", "No").equalsIgnoreCase("Yes")){
                    watermarkValue = "Attendance"+ "|" + date+ "|" +Storeaddress;}
                else{
                    watermarkValue = "Attendance" + "|" + date;}
            }
        }
        // Text longer than 255 characters is cut to its first 254.
        if (watermarkValue.length() > 255) {
            watermarkValue = watermarkValue.substring(0, 254);
        }

        Bitmap result = BaseForm.mark(src, watermarkValue);
        return result;
    }

    /**
     * Scales to fit the requested box while keeping the photo's aspect ratio. With the 1024 by 768
     * target the ratio exceeds 1, so height is fixed: a 4000 by 3000 photo becomes 1024 by 768, a
     * 3000 by 4000 photo becomes 576 by 768. A width or height of 0 or less returns the bitmap
     * unchanged.
     */
    private Bitmap resizeImage(Bitmap bitmap, int width, int height) {
        int mWidth = 0;
        int mHeight = 0;
        Bitmap scaledBitmap = null;
        if (height > 0 && width > 0) {
            float imgRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
            float reqRatio = (float) width / (float) height;
            // The box's own shape picks the fixed side: landscape boxes fix height, others fix
            // width.
            if (reqRatio > 1) {
                mHeight = height;
                mWidth = (int) (height * imgRatio);
            } else {
                mWidth = width;
                mHeight = (int) (width / imgRatio);
            }
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, mWidth, mHeight, true);
        } else {
            scaledBitmap = bitmap;
        }
        return scaledBitmap;
    }

    /**
     * Replaces any popup already showing, so only one loading popup exists at a time.
     */
    public void showLoading() {

        if (loadingView != null) {
            loadingView.dismiss();
            loadingView = new PopupLoadingbar(this);
        } else {
            loadingView = new PopupLoadingbar(this);
        }
        loadingView.ShowDialog();
    }

    /**
     * Any exception, such as no popup being shown, is ignored.
     */
    public void hideLoading() {

        try {
            loadingView.dismiss();
            loadingView = null;
        } catch (Exception ex) {
        }
    }

    /**
     * Status text updates only when a popup is showing, which is why the validation methods call
     * showLoading before their first status.
     */
    public void changeLoadingTest(String strStatus) {

        if (loadingView != null)
            loadingView.setLoadingStatus(strStatus);
    }

    /**
     * Starts verification: the SDK mode compares the captured photo with the reference bitmap
     * through detect, otherwise validateFace checks the captured photo against the named reference
     * photo. Results come back through verificationResult or syncDataWithoutSaving.
     */
    @Override
    public void verify(String photoName, Bitmap capturedBitmap, Bitmap standardBitmap) {
        progressBar.setVisibility(View.VISIBLE);
        if (attendancePreseneter == null) {
            attendancePreseneter = new AttendanceVerifyPreseneter(mProjectID, this, pdbh, mUserAccountId);
        }
        // The presenter is created on demand because initSpinners creates it only when face
        // verification is on.
        if (isFaceApiSDK) {
            attendancePreseneter.detect(photoName, capturedBitmap, standardBitmap);
        } else {
            attendancePreseneter.validateFace(mCtx, photoName, capturedBitmap, true);
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(mCtx, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Records the outcome without showing a dialog and always returns true. A non-identical result
     * reports confidence as a percentage, for example 0.35 is written as 35.0; a null result
     * stores the error message instead.
     */
    @Override
    public boolean syncDataWithoutSaving(VerifyResult result, String errMessage) {
        if(result !=null){
            if(result.isIdentical) {

                this.confidenceStatus = "User Verified";
            }else{

                this.confidenceStatus = "User Not Verified. Confidence Level is : "+ (result.confidence*100);
            }
            confidence = result.confidence;
        }
        else{
            this.confidenceStatus = errMessage;
        }

        return true;
    }

    /**
     * UI work is posted with runOnUiThread, so the callback works whichever thread it arrives on.
     * The status text it stores is later matched against the validateOptions list in
     * showResultDialog.
     */
    @Override
    public void verificationResult(VerifyResult result, String errMessage) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        });

        if(result !=null){
            if(result.isIdentical) {
                this.confidenceStatus = "User Verified";
            }else{
                this.confidenceStatus = "User Not Verified";
            }
            confidence = result.confidence;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showResultDialog(confidenceStatus);
                }
            });
        }
        else{
            this.confidenceStatus = errMessage;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showResultDialog(confidenceStatus);
                }
            });
        }
    }

    /**
     * Lets the user acknowledge the verification result. The face is accepted only when resultMsg
     * is in the project's validateOptions list and confidence is strictly above faceApiThreshold
     * (default 0.40); otherwise the failed-attempt count grows and is persisted. Either way the
     * save flow continues afterwards.
     */
    private void showResultDialog(String resultMsg) {
        if (isUpdatedUI) {
            BottomSheetDialog dialogSaved = new BottomSheetDialog(this);
            dialogSaved.setContentView(R.layout.dialog_attendance_status_generic);
            View bottomSheet = (View) dialogSaved.findViewById(R.id.mainLayout).getParent();
            bottomSheet.setBackgroundColor(getResources().getColor(R.color.transparent));

            TextView title = dialogSaved.findViewById(R.id.tv_title);
            TextView message = dialogSaved.findViewById(R.id.tv_message);
            Button dialogButton = (Button) dialogSaved.findViewById(R.id.btn_ok);
            Button cancelButton = (Button) dialogSaved.findViewById(R.id.btn_cancel);

            title.setText(pdbh.getMessage("Main", "faceDetected", "User Verification!", mProjectID));
            message.setText(resultMsg);
            dialogButton.setText(pdbh.getMessage("Main", "MsgOk", "Ok", mProjectID));

            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogSaved.dismiss();
                    // Example: with the default threshold 0.40 and "User Verified" listed,
                    // confidence 0.55 is accepted, while 0.40 is rejected because the comparison
                    // is strict.
                    String param = pdbh.gettypemasterstring(mProjectID, "faceApiThreshold", "0.40");
                    // When verification returned only an error, confidence keeps its value from
                    // the previous result.
                    if (pdbh.getTypemasterResponseOptions("validateOptions", mProjectID).contains(resultMsg) && (confidence > Double.parseDouble(param))) {
                        faceDetected = true;
                        createStatusBottomSheet(true);
                    } else {
                        faceDetected = false;
                        // Example: 2 allowed attempts and a first failure leave 1 remaining, so
                        // the user is told to retake.
                        mFaceAttemptedCount++;
                        int remainingAttendanceAttemtps = mFaceAttempts - mFaceAttemptedCount;
                        // Storing the count in the UserCredentials row means getRealmObjects
                        // restores it the next time the screen opens.
                        if (mFaceAttempts > 0) {
                            Realm realm = null;
                            try {

                                realm = Realm.getDefaultInstance();
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        UserCredentials user = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                                        user.setFaceAttempts(String.valueOf(mFaceAttemptedCount));
                                        realm.copyToRealmOrUpdate(user);
                                    }
                                });

                            } catch (Exception e) {
                            } finally {
                                if (realm != null)
                                    realm.close();
                            }
                        }
                        // With no attempts left and bypass on, no message is shown.
                        if (remainingAttendanceAttemtps > 0) {
                            showToast(remainingAttendanceAttemtps + " attempts remaining, please retake your attendance!");
                        } else {
                            if (isFaceAuthorizationBypass) {
                            } else {
                                showToast("Attendance photo not verified , please retake your attendance photo!");
                            }
                        }

                        // The status sheet then runs validationOnFaceDetect, so the attendance row
                        // is saved with faceDetected false.
                        createStatusBottomSheet(false);
                    }
                }
            });
            // Cancel only closes the dialog; nothing is saved and the user can verify again.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogSaved.dismiss();
                }
            });
            dialogSaved.show();
        } else {
            // Spinner-path variant with the same acceptance rule and attempt handling, but it
            // calls validationOnFaceDetect directly instead of through the status sheet.
            AlertBottomSheetDialog.Builder dialog = new AlertBottomSheetDialog.Builder(mCtx)
                    .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                    .setTitleText(pdbh.getMessage("Main", "faceDetected", "User Verification!", mProjectID))
                    .setContentText(resultMsg)
                    .setConfirmText(pdbh.getMessage("Main", "MsgOk", "Ok", mProjectID))
                    .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            String param = pdbh.gettypemasterstring(mProjectID, "faceApiThreshold", "0.40");
                            if (pdbh.getTypemasterResponseOptions("validateOptions", mProjectID).contains(resultMsg) && (confidence > Double.parseDouble(param))) {
                                faceDetected = true;
                                validationOnFaceDetect();
                            } else {
                                faceDetected = false;
                                mFaceAttemptedCount++;
                                int remainingAttendanceAttemtps = mFaceAttempts - mFaceAttemptedCount;
                                if (mFaceAttempts > 0) {
                                    Realm realm = null;
                                    try {

                                        realm = Realm.getDefaultInstance();
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                UserCredentials user = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                                                user.setFaceAttempts(String.valueOf(mFaceAttemptedCount));
                                                realm.copyToRealmOrUpdate(user);
                                            }
                                        });

                                    } catch (Exception e) {
                                    } finally {
                                        if (realm != null)
                                            realm.close();
                                    }
                                }
                                if (remainingAttendanceAttemtps > 0) {
                                    showToast(remainingAttendanceAttemtps + " attempts remaining, please retake your attendance!");
                                } else {
                                    if (isFaceAuthorizationBypass) {
                                    } else {
                                        showToast("Attendance photo not verified , please retake your attendance photo!");
                                    }
                                }

                                validationOnFaceDetect();
                            }
                        }
                    });
            dialog.setCancelText(null).create().show(getSupportFragmentManager(), "AlertBottomSheetDialog");
        }

    }

    private boolean isFaceDetection = false;
    /**
     * Confidence from the last verification result; it is stored with the attendance name and
     * compared with faceApiThreshold.
     */
    private double confidence = 0;
    private String Storeaddress;
    /**
     * Reverse-geocodes one address and joins city, first address line, country code and postal
     * code, each followed by a space; a missing or "null" part adds just a space. An IOException,
     * or no address found, returns an empty string.
     */
    private static String getAddress(Context mContext, double lat, double lng) {
        String fullAdd = "";
        try {
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                String cityName = address.getLocality();

                String addline1 = address.getAddressLine(0);
                try {
                    if (addline1.length() > 0 && !addline1.equalsIgnoreCase("nill") && !addline1.equalsIgnoreCase("null")) {
                        String addline2 = address.getAddressLine(2);
                        if (addline2.length() > 0) {

                        }
                    }
                } catch (Exception e) {

                }
                String country = address.getCountryCode();
                String postalCode = address.getPostalCode();
                if (!TextUtils.isEmpty(cityName) && !cityName.equalsIgnoreCase("null")) {
                    fullAdd = fullAdd + cityName + " ";
                } else

                {
                    fullAdd = fullAdd + " ";
                }

                if (!TextUtils.isEmpty(addline1) && !addline1.equalsIgnoreCase("null")) {
                    fullAdd = fullAdd + addline1 + " ";
                } else {
                    fullAdd = fullAdd + " ";
                }

                if (!TextUtils.isEmpty(country) && !country.equalsIgnoreCase("null")) {
                    fullAdd = fullAdd + country + " ";
                } else {
                    fullAdd = fullAdd + " ";
                }

                if (!TextUtils.isEmpty(postalCode) && !postalCode.equalsIgnoreCase("null")) {
                    fullAdd = fullAdd + postalCode + " ";
                } else {
                    fullAdd = fullAdd + " ";
                }
            }
        } catch (IOException ioException) {

        }
        return fullAdd;
    }

    /**
     * Reads package names configured under IsUninstall; if any is installed, a non-cancellable
     * list dialog is shown and isUninstalling makes onCreate skip the rest of its setup.
     */
    private void initUninstallApps() {
        ArrayList<String> appsList =  AppData.getInstance().dbHelper.getTypeReasons(mProjectID, "IsUninstall");
        if (appsList.size() > 0) {
            ArrayList<String> appPackageList = new ArrayList<>();
            for (String app: appsList) {
                // Only packages actually installed on the device are listed.
                if (isPackageAvailable(app)) {
                    appPackageList.add(app);
                }
            }
            if (appPackageList.size() > 0) {
                isUninstalling = true;
                SMListDialogFragment listDialog = SMListDialogFragment.newInstance(mCtx, appPackageList);
                listDialog.setCancelable(false);
                if (!listDialog.isVisible()) {
                    listDialog.show(getSupportFragmentManager(),"SMListDialogFragment");
                }
            }
        }
    }

    /**
     * Scans every installed application and compares package names ignoring case; the first match
     * returns true.
     */
    private boolean isPackageAvailable(String packageName) {
        boolean isInstalled;
        PackageManager packageManager = MyApplication.getContext().getPackageManager();
        List<ApplicationInfo> applications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo app : applications) {
            if (app.packageName.equalsIgnoreCase(packageName)) {
                isInstalled = true;
                return isInstalled;
            }
        }

        isInstalled = false;
        return isInstalled;
    }

    /**
     * Builds mListAttendanceReasons and binds it to the card list or the spinner; it is also
     * called again from onBackPressed to reset the card list.
     */
    private void initSpinners() {
        mListAttendanceReasons = new ArrayList<>();
        // Only the spinner gets the placeholder first entry, so card-list positions map straight
        // to real reasons.
        if (!isUpdatedUI) {
            AttendanceIcon attendanceIcon = new AttendanceIcon();
            attendanceIcon.setAttendance(MARK_YOUR_ATTENDANCE);
            attendanceIcon.setIcon("");
            mListAttendanceReasons.add(attendanceIcon);
        }

        // Face verification on and inside the geofence: the reference photo is loaded and the GPS
        // reason list is used. "No" loads the regular reason list instead; a null isInGeofence
        // falls to the last branch.
        if (isFaceApi && isInGeofence != null && isInGeofence.equalsIgnoreCase("Yes")) {

            mSMABtSave.setVisibility(View.GONE);
            mSMABtVerify.setVisibility(View.VISIBLE);
            if (pdbh.gettypemasterstringValue(mProjectID, "FaceApiPhotoName") != null && !pdbh.gettypemasterstringValue(mProjectID, "FaceApiPhotoName").equalsIgnoreCase("")) {
                faceapiphotoname = pdbh.gettypemasterstringValue(mProjectID, "FaceApiPhotoName");
                if (faceapiphotoname != null && !faceapiphotoname.equalsIgnoreCase("")) {
                    setStandardImageBitmapFlagBased(faceapiphotoname);
                }
            } else {
                setStandardImageBitmap();
            }
            mListAttendanceReasons.addAll(pdbh.getAttendanceReasonsGPS("TYPE_"+mProjectID));
            attendancePreseneter = new AttendanceVerifyPreseneter(mProjectID,this,pdbh,mUserAccountId);
        } else if (isFaceApi && isInGeofence != null && isInGeofence.equalsIgnoreCase("No")) {
            mSMABtSave.setVisibility(View.GONE);
            mSMABtVerify.setVisibility(View.VISIBLE);
            if (pdbh.gettypemasterstringValue(mProjectID, "FaceApiPhotoName") != null && !pdbh.gettypemasterstringValue(mProjectID, "FaceApiPhotoName").equalsIgnoreCase("")) {
                faceapiphotoname = pdbh.gettypemasterstringValue(mProjectID, "FaceApiPhotoName");
                if (faceapiphotoname != null && !faceapiphotoname.equalsIgnoreCase("")) {
                    setStandardImageBitmapFlagBased(faceapiphotoname);
                }
            } else {
                setStandardImageBitmap();
            }
            mListAttendanceReasons.addAll(pdbh.getAttendanceReasons("TYPE_"+mProjectID));
            attendancePreseneter = new AttendanceVerifyPreseneter(mProjectID,this,pdbh,mUserAccountId);
        } else {
            // Without face verification, only self-attendance geofencing inside the fence selects
            // the GPS list; every other case loads the regular list.
            if (isSelfAttendanceGeofence && isInGeofence != null && isInGeofence.equalsIgnoreCase("Yes")) {
                mSMABtSave.setVisibility(View.VISIBLE);
                mSMABtVerify.setVisibility(View.GONE);
                mListAttendanceReasons.addAll(pdbh.getAttendanceReasonsGPS("TYPE_"+mProjectID));
            } else if((isInGeofence != null && !isInGeofence.equalsIgnoreCase("Yes")) && isSelfAttendanceGeofence){
                mListAttendanceReasons.addAll(pdbh.getAttendanceReasons("TYPE_"+mProjectID));
            }else{
                mListAttendanceReasons.addAll(pdbh.getAttendanceReasons("TYPE_"+mProjectID));
            }
        }

        // The card list hides the Save button, picture button and photo card; a tap on a reason
        // then decides which of them to show.
        if (isUpdatedUI) {
            mSMABtSave.setVisibility(View.GONE);
            mSMAIBtPic.setVisibility(View.GONE);
            cvAttendance.setVisibility(View.GONE);
            rvAttendanceOption.setVisibility(View.VISIBLE);
            setupOptionList(mListAttendanceReasons);
        } else {
            // The spinner shows each AttendanceIcon through its string form.
            final ArrayAdapter<AttendanceIcon> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mListAttendanceReasons);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSMASPtype.setAdapter(adapter);
        }
    }


    /**
     * RecyclerView adapter for the reason cards; a tap plays a check animation and then reports
     * the item position to the activity's onClick.
     */
    private class AttendanceOptionsList extends RecyclerView.Adapter<AttendanceOptionsList.MyViewHolder> {

        private ArrayList<AttendanceIcon> options = new ArrayList<>();
        private AttendanceItemClickListener clickListener;

        public AttendanceOptionsList(ArrayList<AttendanceIcon> options, AttendanceItemClickListener clickListener) {
            this.options = options;
            this.clickListener = clickListener;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_reason, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AttendanceOptionsList.MyViewHolder holder, int position) {
            holder.bindViews(position);
        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty.
            return options == null ? 0 : options.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            AppCompatTextView tvFirst, option;
            CheckView checkView;
            AppCompatImageView circleImageView, checkOver;
            ConstraintLayout constraintLayout;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                checkView = itemView.findViewById(R.id.check_view);
                circleImageView = itemView.findViewById(R.id.iv_image_view);
                tvFirst = itemView.findViewById(R.id.tv_first);
                option = itemView.findViewById(R.id.tv_options);
                constraintLayout = itemView.findViewById(R.id.main_layout);
                checkOver = itemView.findViewById(R.id.check_over);
            }

            /**
             * Shows the reason text and an icon: the icon name is resolved as a drawable by name
             * and tinted with PrimaryColor; when the name is empty or not found, the reason's
             * first letter is shown in a tinted circle instead.
             */
            void bindViews(int position) {
                option.setText(options.get(position).getAttendance());
                option.setTextColor(ColorStateList.valueOf(Color.parseColor("#000000")));

                String item = options.get(position).getIcon();
                tvFirst.setVisibility(View.INVISIBLE);
                if (TextUtils.isNotEmpty(item)) {
                    // getIdentifier returns 0 when no drawable has that name, which selects the
                    // first-letter fallback.
                    int iconResource = MyApplication.getContext().getResources().getIdentifier(item, "drawable", MyApplication.getContext().getPackageName());
                    if (iconResource != 0) {
                        circleImageView.setVisibility(View.VISIBLE);
                        circleImageView.setImageTintList(ColorStateList.valueOf(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())));
                        circleImageView.setImageResource(iconResource);
                    } else {
                        tvFirst.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())));
                        tvFirst.setVisibility(View.VISIBLE);
                        tvFirst.setText(TextUtils.getfirstLetter(options.get(position).getAttendance()));
                        circleImageView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tvFirst.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())));
                    tvFirst.setVisibility(View.VISIBLE);
                    tvFirst.setText(TextUtils.getfirstLetter(options.get(position).getAttendance()));
                    circleImageView.setVisibility(View.INVISIBLE);
                }

                // Starts the check view animation whenever a card is bound.
                ObjectAnimator anim = ObjectAnimator.ofInt(checkView, "check_view", 100);
                anim.setDuration(500);
                anim.start();

                constraintLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkOver.setVisibility(View.GONE);
                        checkView.setVisibility(View.VISIBLE);
                        checkView.check();
                        // The 500 ms delay lets the check mark show before the screen changes.
                        new Handler().postDelayed(() -> clickListener.onClick(position), 500);
                    }
                });
            }
        }
    }

    /**
     * A new adapter is created on each call, so a rebuilt list replaces the previous one.
     */
    private void setupOptionList (ArrayList<AttendanceIcon> options) {
        AttendanceOptionsList adapter = new AttendanceOptionsList(options, this);
        rvAttendanceOption.setAdapter(adapter);
    }

    /**
     * Starts true and selects the card-list path in initSpinners, the Save listener,
     * onBackPressed, both validation methods and showResultDialog.
     */
    private boolean isUpdatedUI = true;
    ArrayList<AttendanceIcon> mListAttendanceReasons = null;
    private boolean isFaceApiSDK;

    /**
     * Photo that validation checks for and the save methods write to storage; it is cleared when
     * the chosen reason needs no photo.
     */
    private Bitmap capturedImage = null;
    /**
     * JPEG bytes of the last system-camera photo; the custom camera path does not update it.
     */
    byte[] capturedImageByte = null;
    private boolean isUninstalling = false;

    /**
     * Card tap: a reason that needs a photo opens the photo controls and takes a photo 100 ms
     * later; any other reason clears the photo requirement and saves at once. Camera restriction
     * then forces a plain Save button.
     */
    @Override
    public void onClick(int position) {
        selectedAttendance = mListAttendanceReasons.get(position).getAttendance();
        // With face verification on, the photo then goes to Verify instead of Save.
        if (pdbh.isSnapRequireForAttendance(selectedAttendance, "TYPE_"+mProjectID)) {
            mSMAIBtPic.setVisibility(View.VISIBLE);
            cvAttendance.setVisibility(View.VISIBLE);
            mSMABtSave.setVisibility(View.VISIBLE);
            rvAttendanceOption.setVisibility(View.GONE);
            if (isFaceApi == true) {
                mSMABtSave.setVisibility(View.GONE);
                mSMABtVerify.setVisibility(View.VISIBLE);
            }
            // The delay lets the layout show the photo controls before the camera opens.
            new Handler().postDelayed(()-> mSMAIBtPic.performClick(),100);
        } else {
            faceDetected = true;
            rvAttendanceOption.setVisibility(View.GONE);
            mSMAIBtPic.setVisibility(View.INVISIBLE);
            cvAttendance.setVisibility(View.INVISIBLE);
            // performClick runs the Save listener directly whatever the button's visibility, so
            // the reason is saved before the buttons below are rearranged.
            mSMABtSave.performClick();
            if (isFaceApi == true) {
                mSMABtSave.setVisibility(View.VISIBLE);
                mSMABtVerify.setVisibility(View.GONE);
            }
        }
        // Camera restriction has the last word on which button is shown.
        if (isCamera == false) {

            mSMABtSave.setVisibility(View.VISIBLE);
            mSMABtSave.setText("Save");
            mSMABtVerify.setVisibility(View.GONE);
        }
    }
}
