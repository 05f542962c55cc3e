/*
 * Records attendance for another user. The user picks a store from the call-cycle list, a mapped
 * user and an attendance option, and may take a photo. On save the form is validated and, when the
 * face setting is on, the photo is first checked against the mapped user's standard photo through
 * the presenter. The record is then written to the local SMAttendance table, pending photos are
 * uploaded and the batch is posted to the server, with an optional confirmation pass afterwards.
 * Selections, the photo bytes and the latest latitude/longitude live in fields shared by the UI
 * callbacks, the timers and the sync chain.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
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
import android.os.Looper;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.microsoft.projectoxford.face.contract.VerifyResult;
import com.eltatro.util.FileUtil;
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
import com.eldatec.smart.smart.data.model.SMAttendanceModel;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMUserMapping;
import com.eldatec.smart.smart.presenter.AttendanceVerifyPreseneter;
import com.eldatec.smart.smart.ui.activity.CustomCamera3;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.interfaces.AttendanceVerifyInterface;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.LocationUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the verify view interface so the presenter can call back into verify,
 * verificationResult and syncDataWithoutSaving when a face check is in progress.
 */
public class SMOtherAttendance extends Fragment implements AttendanceVerifyInterface.View {

    /**
     * imgFlag and geoFlag are cleared in initValues and set true once a photo is taken, retrieved
     * or shown by MLGBanners, which passes them to setSaveVisibility.
     */
    private boolean imgFlag = true;
    private boolean geoFlag = true;
    /**
     * When false (camera restricted by the project), setSaveVisibility always shows the save
     * button, checkPhoto never demands a photo and takePhoto only shows a toast.
     */
    private boolean isCamera = true;
    private boolean isCheckFaceAPI = false;
    /**
     * Starts true, so a run without face checking counts as verified in the upload and sync steps;
     * showResultDialog sets it from the verification outcome.
     */
    private boolean faceDetected = true;
    private boolean isGeofence = false;
    /**
     * Created only in initFlags when AttendanceFaceApi is "Yes"; verify dereferences it, so verify
     * must only be reached with that setting on.
     */
    private AttendanceVerifyInterface.BackendOperations attendancePreseneter;

    public Location mLocation;
    public GmsGps mGmsLocation;
    public boolean isGpsStarted;
    public boolean isGmsStarted = false;
    /**
     * 0.0 in either coordinate means no position has arrived yet; checkGeofence skips the distance
     * test in that case and the saved record stores "0.0".
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    /**
     * Holds "NO" until a position arrives; setLocation replaces it with "PROVIDER|accuracy", while
     * the GeoCoding path copies its provider string as is.
     */
    public String gps_type = "NO";
    public boolean isGpsAndCellular = false;
    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;
    /**
     * Defaults in seconds-style units passed to GeoCoding; gpsLocationService overwrites them with
     * 1, 10 and 30 before the GeoCoding object is built, so these starting values are never handed
     * over.
     */
    private int gps_period = 20;
    private int network_delay = 60;
    private int last_delay = 120;
    /**
     * Set true by checkGps and reset by finishGpsTask after the 60 second timer, so onStart only
     * re-runs checkGps once a previous check has timed out.
     */
    private boolean hasStartedChecking = false;
    public GeoLocations locations;
    private ArrayList<GeoLocations> locationsList;
    public GeoCoding geoCoding;
    private String selectedUserid;
    private String loginid;
    private String name;
    private String selectedStore;
    private String attendance;
    private String mUserAccountId;
    /**
     * Spinner contents: storeList and nameList are display strings built index-for-index from
     * callcycleList and userMappingList; the other three hold option texts read from the project
     * settings.
     */
    private ArrayList<String> storeList, nameList, otherAttendanceList, attendanceList, AttendanceSnapReason;
    private String stLatitude, stLongitude;
    private SMCallcycle selectedCallcycle;
    /**
     * The camera writes its output to this file, Pic.jpg in the image folder, which every capture
     * reuses; onActivityResult reads its EXIF orientation.
     */
    private File photo = null;
    /**
     * Target box for resizeImage (1024 by 768) and the JPEG quality (80) used when compressing the
     * captured photo.
     */
    private int imgWidth = 1024;
    private int imgHeight = 768;
    private int imgQuality = 80;
    /**
     * JPEG bytes of the current photo; null means no photo. Save, validation and the snap decision
     * in saveAttendanceFaceApi all test this field.
     */
    byte[] capturedImageByte = null;
    /**
     * Face-check outcome text and score, appended to the user's name in the saved record as
     * "name|status|score".
     */
    private String confidenceStatus = "";
    private double confidence = 0;
    private int mFaceAttempts;

    /**
     * Starts true, so with geofencing on but no position yet, the photo is still allowed;
     * checkGeofence only changes it when both coordinates are non-zero.
     */
    private boolean geoFenced = true;
    public static final int TAKE_PICTURE = 101;
    public static final int TAKE_CUSTOM_PICTURE = 102;
    private Context mCtx;
    private StyleInitializer styles;
    /**
     * mappedUserBitmap is the mapped user's standard photo used for face matching; capturedImage
     * is the decoded captured photo that is shown and written to storage.
     */
    private Bitmap mappedUserBitmap, capturedImage;
    private String storecode;
    private ArrayList<SMUserMapping> userMappingList;
    public boolean isFaceApiSDK;
    /**
     * When the project sets OtherAttendanceStore to "Yes", the store spinner is hidden and isValid
     * does not require a store code.
     */
    private boolean otherAttendanceStoreRequired;
    private boolean isFaceAuthorizationBypass;
    public PopupLoadingbar loadingView;

    private boolean isCustomCamera = false;
    /**
     * lat/lng hold the parsed store coordinates, dist the last computed distance in metres and
     * radius the allowed distance from the Radius setting.
     */
    double lat = 0, lng = 0;
    double dist = 0;
    int radius = 0;

    private LinearLayout llCallcycle, llAttendanceOthers, progressBar;
    private TextView lblAttendanceOthers;
    private EditText txtAttendanceOthers;
    private Button btnSave;
    private Spinner spnCallcyle, spnAttendance, spnName;
    private ImageView imgAttendance;
    private ScrollView scroll;
    private Uri imageUri;
    private ArrayList<SMCallcycle> callcycleList;

    private PlexiceDBHelper pdbh;
    private String mappedUser;
    private String mUserName;

    private String projectId;
    private PlexiceActivity context;

    private BaseForm baseForm;

    /**
     * Takes the project id from the form when one is set; otherwise initValues resolves it from
     * app data or the form later.
     */
    public SMOtherAttendance(BaseForm baseForm, FrameLayout frameLayout) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
    }

    /**
     * Kept for the framework, which recreates fragments through a public no-argument constructor;
     * with no form, projectId comes from AppData.selectedProjectId in initValues.
     */
    public SMOtherAttendance() {

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smother_attendance, container, false);
    }

    /**
     * Order matters: views are bound first, getRealmObjects must set mUserAccountId before
     * initValues runs its queries, initFlags needs pdbh and projectId, and the spinner adapters
     * need the lists built by initValues. Attaching the adapters lets the spinners fire their
     * first selection callbacks.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        getRealmObjects();
        initValues();
        styleScreen(view.findViewById(R.id.smoa_ll_parent));
        initMenu();
        initFlags();
        initlisteners();
        setSpinnerListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-runs the location check on each resume; checkLocationWithGps and the GeoCoding start
        // are both guarded by isGpsStarted, so a running client is not created twice.
        checkGps();
    }

    @Override
    public void onStop() {
        // Disconnects the Play services location client only when it was started by this screen
        // and reports isConnected() as 1.
        if (isGmsStarted && mGmsLocation != null) {
            if (mGmsLocation.isConnected() == 1) {
                mGmsLocation.onStop();
            }
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Stops the GeoCoding location updates started by gpsLocationService when the fragment is
        // destroyed.
        if (geoCoding != null) {
            geoCoding.cleanupGPS();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reconnects the Play services client when it is disconnected. checkLocationWithGps also
        // calls this method directly to connect the newly created client.
        if (isGmsStarted) {
            if (mGmsLocation != null) {
                if (mGmsLocation.isConnected() == 0) {
                    mGmsLocation.onStart();
                }
            }
        }
        // After the 60 second timer calls finishGpsTask, the next start runs a fresh location
        // check.
        if (!hasStartedChecking) {
            checkGps();
        }
    }

    private void styleScreen(View viewById) {
        styles = StyleInitializer.getInstance(getActivity());
        // Style values are trimmed before parsing because Color.parseColor rejects strings with
        // surrounding spaces.
        viewById.setBackgroundColor(Color.parseColor(
                styles.getStyles().get("BackgroundColor").trim()));
        btnSave.setBackgroundColor(Color.parseColor(
                styles.getStyles().get("PrimaryColor").trim()));
    }

    private void initViews(View viewById) {
        llAttendanceOthers = viewById.findViewById(R.id.ll_attendanceothers);
        llCallcycle = viewById.findViewById(R.id.ll_callcycle);

        scroll = viewById.findViewById(R.id.scroll);
        progressBar = viewById.findViewById(R.id.progressBar);
        btnSave = viewById.findViewById(R.id.smoa_bt_accept);
        lblAttendanceOthers = viewById.findViewById(R.id.lbl_attendanceothers);
        txtAttendanceOthers = viewById.findViewById(R.id.txt_attendanceothers);
        spnAttendance = viewById.findViewById(R.id.spn_attendance);
        spnName = viewById.findViewById(R.id.spn_name);
        spnCallcyle = viewById.findViewById(R.id.spn_callcycle);
        imgAttendance = viewById.findViewById(R.id.img_attendance);

    }

    /**
     * Reads the row with Id 1 of the auth and credential models inside a Realm transaction to get
     * the logged-in account id and user name. If either row is absent, the exception is swallowed
     * and the fields keep their earlier values. The Realm instance is closed in finally on every
     * path.
     */
    public void getRealmObjects() {
        Realm mRealm = null;
        try {
            mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm mRealm) {
                    AuthDetailModel details = mRealm.where(AuthDetailModel.class)
                            .equalTo("Id", Integer.valueOf(1)).findFirst();
                    mUserAccountId = String.valueOf(details.getUserId());
                    UserCredentials credential = mRealm.where(UserCredentials.class)
                            .equalTo("Id", Integer.valueOf(1)).findFirst();
                    mUserName = credential.getUsername();
                }
            });
        } catch (Exception ignored) {
        } finally {
            if (mRealm != null)
                mRealm.close();
        }
    }

    /**
     * Resolves projectId in a set order: constructor value first, then AppData.selectedProjectId,
     * and only if both are empty the form's project id, which is also stored back into AppData.
     */
    private void initValues() {
        mCtx = getActivity();
        if (baseForm != null)
            baseForm.selectedTask = getActivity().getResources().getString(R.string.menu_other_attendance);
        context = (PlexiceActivity) getActivity();
        context.getSupportActionBar().setTitle(context.getResources()
                .getString(R.string.menu_other_attendance));
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null) {
                    if (baseForm.projectInfo.projectId != null) {
                        AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                        projectId = baseForm.projectInfo.projectId;
                    }
                }
            } else projectId = AppData.getInstance().selectedProjectId;
        }
        imgFlag = false;
        geoFlag = false;
        storecode = "";
        String projectTable = "TYPE_" + projectId;

        // Settings and option lists are read only when the project's TYPE_ table exists; otherwise
        // the lists stay null and the spinners get empty or null data.
        if (pdbh.tableExists(projectTable)) {
            otherAttendanceStoreRequired = pdbh.gettypemasterstring(projectId, "OtherAttendanceStore", "No").equalsIgnoreCase("Yes");
            if (otherAttendanceStoreRequired) {
                storecode = "";
                llCallcycle.setVisibility(View.GONE);
            }
            selectedStore = pdbh.getSelectedStoreSelfAttendance(projectId, mUserAccountId);
            otherAttendanceList = pdbh.getotherAttendanceoption(projectId, "AttendanceText");
            attendanceList = pdbh.getotherAttendanceoption(projectId, "OtherAttendance");
            AttendanceSnapReason = pdbh.getotherAttendanceoption(projectId, "OtherAttendanceSnapReason");

            // With SelectedStore on, only the store chosen during self attendance is offered; if
            // none was chosen, a toast asks for self attendance and callcycleList stays null,
            // leaving the store spinner empty.
            if (pdbh.gettypemasterstring(projectId, "SelectedStore", "No").equalsIgnoreCase("Yes")) {
                if (selectedStore != null && selectedStore.length() > 0) {
                    callcycleList = CallcycleHelper.getCallCycleDataforStoreSelected(projectId, "storecode = '" + selectedStore + "'");
                } else
                    Toast.makeText(mCtx, "Please mark self attendance to view the store", Toast.LENGTH_LONG).show();
            } else {
                // Without the SelectedStore restriction, the helper receives a filter that admits
                // rows with a store code.
                callcycleList = CallcycleHelper.getCallCycleDataforStoreSelected(projectId, "storecode <> '' Or storecode Not Null");
            }
        }
        //User Select
        if (pdbh.tableExists("USERMAPPING_" + projectId)) {
            // Loads the users mapped to the logged-in account; the "IN" and "" arguments are
            // passed through to the helper as given.
            userMappingList = pdbh.getUserMapping(projectId, mUserAccountId, "IN", "");
        }
        nameList = new ArrayList<>();
        storeList = new ArrayList<>();

        // Display entries read "name - userid" and keep the list order, so a spinner position
        // indexes straight back into userMappingList; the same holds for the stores.
        if (userMappingList != null && userMappingList.size() > 0) {
            for (SMUserMapping ms : userMappingList)
                nameList.add(ms.name + " - " + ms.userid);
        }
        if (callcycleList != null && callcycleList.size() > 0) {
            for (SMCallcycle cc : callcycleList)
                storeList.add(cc.storename + " - " + cc.storecode);
        }
        // Empty placeholders so the selection fields are non-null before the first spinner
        // callback replaces them.
        selectedUser = new SMUserMapping();
        selectedCallcycle = new SMCallcycle();

    }

    /**
     * Reads every feature switch from the project settings as "Yes"/"No" strings. faceattempts
     * defaults to "2" and Radius to "1000" metres; both go through Integer.parseInt, so a
     * non-numeric setting throws NumberFormatException here.
     */
    private void initFlags() {
        isCamera = !pdbh.gettypemasterstring(projectId, "IsCameraRestricted", "No").equalsIgnoreCase("Yes");
        isCustomCamera = pdbh.gettypemasterstring(projectId, "CustomCamera", "No").equalsIgnoreCase("Yes");
        isCheckFaceAPI = pdbh.gettypemasterstring(projectId, "AttendanceFaceApi", "No").equalsIgnoreCase("Yes");
        isFaceAuthorizationBypass = pdbh.gettypemasterstring(projectId, "faceauthorizationbypass", "No").equalsIgnoreCase("Yes");
        String attempts = pdbh.gettypemasterstring(projectId, "faceattempts", "2");
        if (!TextUtils.isEmpty(attempts)) {
            mFaceAttempts = Integer.parseInt(attempts);
        }
        isFaceApiSDK = pdbh.gettypemasterstring(projectId, "AttendanceFaceApiSDK", "No").equalsIgnoreCase("Yes");
        isGeofence = pdbh.gettypemasterstring(projectId, "SelfAttendanceGeofence", "No").equalsIgnoreCase("Yes");
        radius = Integer.parseInt(pdbh.gettypemasterstring(projectId, "Radius", "1000"));

        if (isCheckFaceAPI) {
            attendancePreseneter = new AttendanceVerifyPreseneter(projectId, this, pdbh, mUserAccountId);
        }
    }

    private void initMenu() {
        // Without a hosting form there is no menu to clear. Otherwise the form's menus are emptied
        // and the bottom menu is removed while this screen is shown.
        if (baseForm == null) return;
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    private void initlisteners() {
        // Both views share btnListener, which dispatches on the view id.
        btnSave.setOnClickListener(btnListener);
        imgAttendance.setOnClickListener(btnListener);
    }

    /**
     * Binds the three spinners. Each selection callback copies the chosen item into the shared
     * fields used by validation and saving, and the store and name callbacks reload any record
     * already saved for that pair.
     */
    private void setSpinnerListeners() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mCtx,
                android.R.layout.simple_spinner_item, storeList);
        adapter.setDropDownViewResource(R.layout.spinner_textview);
        spnCallcyle.setAdapter(adapter);
        spnCallcyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Uses the spinner position directly as an index into callcycleList, which works
                // because storeList was built from it in the same order. The store coordinates are
                // kept for checkGeofence.
                selectedCallcycle = callcycleList.get(spnCallcyle.getSelectedItemPosition());
                storecode = selectedCallcycle.getStorecode();
                stLatitude = selectedCallcycle.latitude;
                stLongitude = selectedCallcycle.longitude;
                retrieveOldData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(mCtx,
                android.R.layout.simple_spinner_item, nameList);
        adapter1.setDropDownViewResource(R.layout.spinner_textview);
        spnName.setAdapter(adapter1);
        spnName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Resets the shared face-attempt counter so each newly selected user gets the full
                // mFaceAttempts. mappedUser becomes the user's face photo name plus ".jpg", looked
                // up in the standard photos folder.
                selectedUser = userMappingList.get(spnName.getSelectedItemPosition());
                AppData.getInstance().mFaceAttemptedCount = 0;
                selectedUserid = selectedUser.userid;
                mappedUser = selectedUser.faceapiphotoname + ".jpg";
                loginid = selectedUser.fuseraccountid;
                name = selectedUser.name;
                if (pdbh.gettypemasterstring(projectId, "AttendanceFaceApi", "No").equalsIgnoreCase("Yes")) {
                    setStandardImageBitmap();
                }
                retrieveOldData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(mCtx,
                android.R.layout.simple_spinner_item, attendanceList);
        adapter2.setDropDownViewResource(R.layout.spinner_textview);
        spnAttendance.setAdapter(adapter2);
        spnAttendance.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // If the chosen option is one of the "other" texts, the reason field is shown.
                // "LONG LEAVE" switches it to numeric input; any other match takes free text.
                // isValid later appends the typed value to the attendance string.
                attendance = spnAttendance.getSelectedItem().toString().trim();
                boolean isOther = false;
                for (String attendanceText : otherAttendanceList) {
                    if (attendanceText.equals(attendance)) {
                        llAttendanceOthers.setVisibility(View.VISIBLE);
                        lblAttendanceOthers.setVisibility(View.VISIBLE);
                        if (attendanceText.equalsIgnoreCase("LONG LEAVE")) {
                            txtAttendanceOthers.setInputType(InputType.TYPE_CLASS_NUMBER);
                            txtAttendanceOthers.setHint("Enter Number");
                        } else {
                            txtAttendanceOthers.setInputType(InputType.TYPE_CLASS_TEXT);
                            txtAttendanceOthers.setHint("Enter Reason");
                        }
                        isOther = true;
                        break;
                    }
                }
                // For a non-"other" option the reason row is hidden and any photo already taken is
                // dropped.
                if (!isOther) {
                    llAttendanceOthers.setVisibility(View.GONE);
                    capturedImageByte = null;
                }
                // With isStoreAttendanceSnapReq on (the default), the camera icon appears only for
                // options in AttendanceSnapReason; for others the photo is dropped and save is
                // shown. With the setting off, visibility is left as it was.
                if (pdbh.gettypemasterstring(projectId, "isStoreAttendanceSnapReq", "Yes").equalsIgnoreCase("Yes")) {
                    if (AttendanceSnapReason != null && AttendanceSnapReason.contains(attendance))
                        imgAttendance.setVisibility(View.VISIBLE);
                    else {
                        imgAttendance.setVisibility(View.GONE);
                        capturedImageByte = null;
                        setSaveVisibility(true, true);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * BitmapFactory.decodeFile returns null when the file is absent or unreadable, so
     * mappedUserBitmap can be null when verify is called.
     */
    private void setStandardImageBitmap() {
        mappedUserBitmap = BitmapFactory.decodeFile(Define.getLocationOfStandardPhotos() + mappedUser);
    }

    /**
     * The parameters shadow the fields of the same names. A restricted camera overrides both to
     * true, and INVISIBLE keeps the button's layout space while it is hidden.
     */
    private void setSaveVisibility(boolean imgFlag, boolean geoFlag) {
        if (!isCamera) {
            imgFlag = true;
            geoFlag = true;
        }

        if (imgFlag && geoFlag)
            btnSave.setVisibility(View.VISIBLE);
        else
            btnSave.setVisibility(View.INVISIBLE);
    }

    /**
     * Decodes the bytes on a background thread through MLGBanners so the UI thread does not block
     * on large photos.
     */
    public void loadBitmap(byte[] b, ImageView imageView) {
        MLGBanners mPostAsyncTask = new MLGBanners(imageView);
        mPostAsyncTask.execute(b);
    }

    /**
     * Looks up the record already saved by this login for the selected user and store. With no
     * record or no snap, the camera icon is reset and save is shown. Otherwise the matching
     * attendance option is selected and the stored photo is loaded.
     */
    private void retrieveOldData() {
        SMAttendanceModel sa = pdbh.getStoreAttendance(projectId, mUserAccountId, selectedUserid, storecode);

        if (sa == null || sa.snap == null) {
            imgAttendance.setImageResource(R.drawable.ic_camera);
            imgAttendance.setScaleType(ImageView.ScaleType.CENTER);
            imgFlag = true;
            geoFlag = true;
            setSaveVisibility(true, true);
        } else {
            for (int i = 0; i < attendanceList.size(); i++) {
                // Stored values may carry an appended reason, so they are matched by containment.
                // For example "LEAVE|sick" selects the "LEAVE" option, while plain values use a
                // case-insensitive equality test.
                if (sa.attendance.contains("|")) {
                    if (sa.attendance.contains(attendanceList.get(i))) {
                        spnAttendance.setSelection(i);
                        break;
                    }
                } else {
                    if (sa.attendance.equalsIgnoreCase(attendanceList.get(i))) {
                        spnAttendance.setSelection(i);
                        break;
                    }
                }
            }
            // If the record has no snap file name, capturedImageByte keeps its previous value;
            // when that is null, MLGBanners returns null and the image view is left unchanged.
            if (TextUtils.isNotEmpty(sa.snapName)) {
                capturedImageByte = FileUtils.getBytesFromFile(new File(Define.getLocationOfImageFolder(), sa.snapName));
            }
            loadBitmap(capturedImageByte, imgAttendance);
        }
    }

    private View.OnClickListener btnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_attendance:
                    // With geofencing on, the latest position is compared with the selected
                    // store's coordinates first. The photo is taken only inside the radius;
                    // otherwise an alert shows the distance.
                    if (isGeofence) {
                        checkGeofence(stLatitude, stLongitude);
                        if (geoFenced) {
                            takePhoto();
                        } else
                            showAlertGeofencing(dist);
                    } else takePhoto();
                    break;
                case R.id.smoa_bt_accept:
                    // Disabled to stop repeated taps while validation and sync run. Each failure
                    // path re-enables it, and the handler below re-enables it after 10 seconds
                    // regardless of the outcome.
                    btnSave.setEnabled(false);
                    String isFaceApi = pdbh.gettypemasterstring(projectId, "AttendanceFaceApi", "No");
                    // Face path: a valid form with a photo goes to verify, which later reaches
                    // showResultDialog and then validationOnFaceDetect. A valid form without a
                    // photo saves directly, and an invalid form shows the fill-all-fields message.
                    if (isFaceApi.equalsIgnoreCase("Yes")) {
                        if (isValid() && capturedImageByte != null) {
                            //face api implementation
                            Bitmap imageBitmap = BitmapFactory.decodeByteArray(capturedImageByte, 0, capturedImageByte.length);
                            verify(selectedUserid, imageBitmap, mappedUserBitmap);
                        } else if (isValid()) {
                            validationOnFaceDetect();
                        } else {
                            Toast.makeText(getActivity(), pdbh.getMessage("Attendance", "MsgSelect", "Please fill all fields and save!", projectId), Toast.LENGTH_LONG).show();
                            btnSave.setEnabled(true);
                        }
                    } else {
                        if (isValid()) {
                            validationOnFaceDetect();
                        } else {
                            Toast.makeText(getActivity(), pdbh.getMessage("Attendance", "MsgSelect", "Please fill all fields and save!", projectId), Toast.LENGTH_LONG).show();
                            btnSave.setEnabled(true);
                        }
                    }
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            btnSave.setEnabled(true);
                        }
                    }, 10000);
                    break;
            }
        }
    };

    /**
     * Takes the position from the Play services client when one exists, otherwise from the
     * GeoCoding values. Empty store coordinates count as 0.0. With radius 1000 and dist 1250.4,
     * geoFenced becomes false and the alert reads "1250 meters away".
     */
    private void checkGeofence(String storeLat, String storeLng) {
        if (mGmsLocation == null) {
            latitude = geoCoding.lLat;
            longitude = geoCoding.lLon;
            gps_type = geoCoding.lProvider;
        } else {
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
        }
        if (latitude != 0.0 && longitude != 0.0) {
            if (TextUtils.isEmpty(storeLat))
                storeLat = "0.0";
            if (TextUtils.isEmpty(storeLng))
                storeLng = "0.0";

            lat = Double.parseDouble(storeLat);
            lng = Double.parseDouble(storeLng);

            dist = LocationUtils.calculateDistance(latitude, longitude, lat, lng, LocationUtils.U_METER);

            // The boundary counts as inside: a distance exactly equal to the radius still passes.
            if (radius >= dist) {
                geoFenced = true;
            } else {
                geoFenced = false;
            }
        }
    }

    /**
     * Both camera routes write to the same Pic.jpg through a FileProvider with authority
     * "<package>.provider" and grant read/write URI permission to every activity that resolves the
     * intent. The custom camera also receives the project id. If no camera app resolves the system
     * intent, nothing happens.
     */
    private void takePhoto() {
        if (isCamera) {
            if (isCustomCamera) {
                Intent startCustomCameraIntent = new Intent(mCtx, CustomCamera3.class);
                startCustomCameraIntent.putExtra("projectid", projectId);
                photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                imageUri = FileProvider.getUriForFile(mCtx,
                        mCtx.getApplicationContext().getPackageName() + ".provider", photo);
                List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager()
                        .queryIntentActivities(startCustomCameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    mCtx.getApplicationContext().grantUriPermission(packageName, imageUri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                startCustomCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startCustomCameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(startCustomCameraIntent, TAKE_CUSTOM_PICTURE);
            } else {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With isUseDefaultCamera on, the intent is pinned to the package in
                // PlexiceActivity.defaultCameraPackage, so only that app can answer it.
                if (pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No").equalsIgnoreCase("Yes")) {
                    cameraIntent.setPackage(PlexiceActivity.defaultCameraPackage);
                }
                if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                    imageUri = FileProvider.getUriForFile(mCtx,
                            mCtx.getPackageName() + ".provider", photo);
                    List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager()
                            .queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mCtx.getApplicationContext().grantUriPermission(packageName, imageUri,
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(cameraIntent, TAKE_PICTURE);
                }
            }
        } else {
            Toast.makeText(mCtx, "Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the distance rounded to whole metres. Any exception while showing the sheet, for
     * example when no activity is attached, is printed and the dialog is skipped.
     */
    private void showAlertGeofencing(double distanceFrom) {
        try {
            AlertBottomSheetDialog dialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.ERROR_TYPE, "Alert !", "You are not in the store geofence area,You are " + String.valueOf(Math.round(distanceFrom)) + " meters away", "OK", new AlertBottomSheetDialog.OnClickListener() {
                @Override
                public void onClick(AlertBottomSheetDialog dialog) {
                    dialog.dismiss();
                }
            }, "", null);
            dialog.setCancelable(true);
            dialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SMUserMapping selectedUser;

    /**
     * Returns true only when login id, user id, name, attendance and the photo rule all pass; the
     * store code is also required unless otherAttendanceStoreRequired is set. As a side effect, a
     * non-empty reason is appended, so "LEAVE" becomes "LEAVE|sick".
     */
    private boolean isValid() {
        if (otherAttendanceStoreRequired) {
            if (loginid != null && loginid.length() > 0) {
                if (selectedUserid != null && selectedUserid.length() > 0) {
                    if (name != null && name.length() > 0) {
                        if (attendance != null && attendance.length() > 0) {
                            if (checkPhoto()) {
                                if (txtAttendanceOthers.getText().toString().trim() != null

                                        && txtAttendanceOthers.getText().toString().trim() != ""
                                        && !txtAttendanceOthers.getText().toString().trim().equalsIgnoreCase("")
                                        && txtAttendanceOthers.getText().toString().trim().length() > 0) {
                                    attendance += "|" + txtAttendanceOthers.getText().toString().trim();
                                }
                                return true;
                            }
                        }
                    }
                }
            }
        } else if (loginid != null && loginid.length() > 0) {
            if (selectedUserid != null && selectedUserid.length() > 0) {
                if (name != null && name.length() > 0) {
                    if (storecode != null && storecode.length() > 0) {
                        if (attendance != null && attendance.length() > 0) {
                            if (checkPhoto()) {
                                if (txtAttendanceOthers.getText().toString().trim() != null
                                        && txtAttendanceOthers.getText().toString().trim() != ""
                                        && !txtAttendanceOthers.getText().toString().trim().equalsIgnoreCase("")
                                        && txtAttendanceOthers.getText().toString().trim().length() > 0) {
                                    attendance += "|" + txtAttendanceOthers.getText().toString().trim();
                                }
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == TAKE_PICTURE) || (requestCode == TAKE_CUSTOM_PICTURE)) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Uri selectedImage = imageUri;
                    // Notifies observers of the image URI before the bitmap is read back through
                    // the content resolver.
                    mCtx.getContentResolver().notifyChange(selectedImage, null);
                    Bitmap imageBitmapScale = resizeImage(MediaStore.Images.Media.getBitmap(mCtx.getContentResolver(), selectedImage),
                            imgWidth, imgHeight);

                    ExifInterface ei = new ExifInterface(photo.getAbsolutePath());
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_UNDEFINED);
                    Log.d("EXIF", "Exif: " + orientation);
                    Matrix matrix = new Matrix();
                    // EXIF orientation values 6, 3 and 8 mean the image is stored turned by 90,
                    // 180 and 270 degrees. Rotation runs after resizing, so a portrait 3000x4000
                    // shot with tag 6 ends up as a rotated 768x576 bitmap.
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
                    Bitmap rotatedBitmap = Bitmap.createBitmap(imageBitmapScale, 0, 0, imageBitmapScale.getWidth(), imageBitmapScale.getHeight(), matrix, true);

                    // Stamping happens before compression so the text is baked into the saved
                    // JPEG; the FIT_XY scale type is applied for stamped photos only.
                    if (pdbh.gettypemasterstring(projectId, "AttendancePhotoStamp", "No").equalsIgnoreCase("Yes")) {
                        rotatedBitmap = addWatermark(rotatedBitmap, null);
                    }
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, bos);
                    capturedImageByte = bos.toByteArray();
                    capturedImage = BitmapFactory.decodeByteArray(capturedImageByte, 0, capturedImageByte.length);
                    if (pdbh.gettypemasterstring(projectId, "AttendancePhotoStamp", "No").equalsIgnoreCase("Yes")) {
                        imgAttendance.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    imgAttendance.setImageBitmap(capturedImage);
                    imgFlag = true;
                    geoFlag = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.uploadEventToMixPanel("SYNC",
                            "Image resize failed", false, new HashMap<>());
                    Toast.makeText(getActivity(), "Failed to load",
                            Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == 1) {
                isCustomCamera = false;
                takePhoto();
            }
        }
    }

    /**
     * Fits the photo to the 1024x768 box by fixing one side. Since 1024/768 is above 1, the height
     * is fixed at 768 and the width follows the photo's aspect ratio: 4000x3000 gives 1024x768 and
     * 3000x4000 gives 576x768. Non-positive target sizes return the bitmap unchanged.
     */
    private Bitmap resizeImage(Bitmap mPhoto, int mImageWidth, int mImageHeight) {
        if (!((mImageHeight <= 0) || (mImageWidth <= 0))) {
            float aspectRatio = mPhoto.getWidth() /
                    (float) mPhoto.getHeight();
            int width = mImageWidth;
            int height = mImageHeight;
            float maxRatio = width / (float) height;
            if (maxRatio > 1)
                width = (int) (height * aspectRatio);
            else
                height = (int) (width / aspectRatio);
            mPhoto = Bitmap.createScaledBitmap(
                    mPhoto, width, height, true);
        }
        return mPhoto;
    }

    private Bitmap addWatermark(Bitmap rotatedBitmap, PlexiceButton btn) {
        Calendar calendar = Calendar.getInstance();
        // The kk pattern gives hours 1 to 24. The text includes the selected user id only when
        // PhotoStampUserId is "Yes".
        String timeStamp = new SimpleDateFormat("dd-MMM-yy kk:mm:ss")
                .format(calendar.getTime());
        // Called here with a null button, so the else branch always runs.
        if (btn != null && btn.isApplyWatermark()) {
            throw new NullPointerException();
        } else {
            String watermarkText = "";
            if (pdbh.gettypemasterstring(projectId, "PhotoStampUserId", "No").equalsIgnoreCase("Yes"))
                watermarkText = selectedUserid + "|Attendance |" + timeStamp;
            else
                watermarkText = "Attendance|" + timeStamp;
            // Text longer than 255 characters is cut to its first 254 before BaseForm.mark draws
            // it on the bitmap.
            if (watermarkText.length() > 255) {
                watermarkText = watermarkText.substring(0, 254);
            }
            rotatedBitmap = BaseForm.mark(rotatedBitmap, watermarkText);
        }
        return rotatedBitmap;
    }

    /**
     * When the helper says the attendance option needs no extra snap, the check passes only if the
     * camera icon is hidden or the camera is restricted. When a snap is required and the icon is
     * visible with the camera allowed, non-empty photo bytes are needed.
     */
    boolean checkPhoto() {
        if (!pdbh.isOtherSnapRequireForAttendance(attendance, "TYPE_" + projectId)) {
            if (imgAttendance.getVisibility() == View.VISIBLE && isCamera) {
                return false;
            } else
                return true;
        }

        if (imgAttendance.getVisibility() == View.VISIBLE && isCamera) {
            if (capturedImageByte == null || capturedImageByte.length <= 0)
                return false;
            else
                return true;
        } else
            return true;

    }

    /**
     * Builds the snap file name as accountId_ followed by a 14-digit timestamp and a random number
     * from 0 to 9998 with no padding; the caller adds ".jpg".
     */
    private String getImageName() {
        Calendar calendar = Calendar.getInstance();
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss",
                Locale.ENGLISH).format(calendar.getTime());
        int randomNumber = new Random().nextInt(9999);
        return mUserAccountId + "_" + timeStamp + randomNumber;
    }

    /**
     * Replaces any open loading dialog with a new one, so at most one is tracked in loadingView.
     */
    public void showLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
            loadingView = new PopupLoadingbar(getActivity());
        } else loadingView = new PopupLoadingbar(getActivity());
        loadingView.ShowDialog();
    }

    /**
     * Can be called more than once along a path: a second call finds loadingView null, and the
     * resulting exception is caught and ignored.
     */
    public void hideLoading() {
        try {
            loadingView.dismiss();
            loadingView = null;
        } catch (Exception ignored) {
        }
    }

    /**
     * Updates the loading dialog text only while a dialog is shown and the message is non-null.
     */
    public void changeLoadingTest(String message) {
        if (loadingView != null && message != null) {
            loadingView.setLoadingStatus(message);
        }
    }

    /**
     * Shared last step before saving, reached from the save button and after every face-check
     * dialog. With the camera allowed, an option listed in AttendanceSnapReason without photo
     * bytes stops here and the save button is re-enabled.
     */
    private void validationOnFaceDetect() {
        showLoading();
        changeLoadingTest(pdbh.getMessage("Attendance", "MsgValid", "Validating attendance", projectId));
        if (isCamera) {
            if (AttendanceSnapReason != null && AttendanceSnapReason.contains(attendance) && capturedImageByte == null) {
                hideLoading();
                Toast.makeText(getActivity(), pdbh.getMessage("Attendance", "MsgSelect", "Select attendance and Take your photo!", projectId), Toast.LENGTH_LONG).show();
                btnSave.setEnabled(true);
                return;
            }
        }
        saveAttendanceFaceApi(attendance);
    }

    /**
     * Refreshes the position, builds the record with sync "0" (pending) and stores name as
     * "name|status|score", for example "NAME|User Verified|0.82", or "NAME||0.0" without a face
     * check. Any snap already marked for the same date, user and project is deleted first. A new
     * snap is written from capturedImage.
     */
    void saveAttendanceFaceApi(String validateMsg) {
        changeLoadingTest(pdbh.getMessage("Attendance", "MsgSave", "Saving Attendance", projectId));
        if (mGmsLocation == null) {
            latitude = geoCoding.lLat;
            longitude = geoCoding.lLon;
            gps_type = geoCoding.lProvider;
        } else {
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
        }

        SMAttendanceModel model = new SMAttendanceModel();
        model.setAttendance(validateMsg);
        model.setProjectID(projectId);
        model.setDate(DateUtils.getCurrentDate());
        model.setStorecode(storecode);
        model.setLatitude(Double.toString(latitude));
        model.setLongitude(Double.toString(longitude));
        model.setGpsType(gps_type);
        model.setSync("0");
        model.setName(this.name + "|" + confidenceStatus + "|" + confidence);
        model.setUserid(selectedUserid);
        model.setLoginid(String.valueOf(mUserAccountId));
        model.setResponsedate(DateUtils.getCurrentDateTime());

        String snapName = AttendanceHelper.getAttendanceSnapMarked(pdbh, model.date, model.userid, model.projectID);
        if (TextUtils.isNotEmpty(snapName)) {
            FileUtils.deleteImageFromStorage(snapName);
        }

        if (capturedImageByte != null) {
            model.setSnapName(getImageName() + ".jpg");
            model.setSnapSync("0");
            FileUtils.saveImageOnStorage(capturedImage, model.getSnapName());
        }

        // A positive result from setAttendance starts the upload chain when connected. Offline,
        // the record stays pending with sync "0" and a not-synced toast is shown.
        long result = pdbh.setAttendance(model);
        if (result > 0) {
            if (NetworkUtil.getConnectivityStatus(mCtx) == NetworkUtil.TYPE_CONNECTED) {
                uploadAttendance();
            } else {
                hideLoading();
                Toast.makeText(getActivity(), "Attendance not synced!", Toast.LENGTH_LONG).show();
                btnSave.setEnabled(true);
            }
        } else {
            hideLoading();
            Toast.makeText(getActivity(), pdbh.getMessage("Attendance", "MsgNotSave", "Attendance not Saved!", projectId), Toast.LENGTH_LONG).show();
            btnSave.setEnabled(true);
        }
    }

    /**
     * Upload chain: authenticate, upload pending photos, post the batch, then optionally confirm.
     * A null auth model or a thrown exception hides the loader and re-enables save.
     */
    private void uploadAttendance() {
        try {
            Authenticator.getAuthDetail(getActivity(), (errorCode, authDetailModel) -> {
                changeLoadingTest(pdbh.getMessage("Attendance", "MsgAuthenticate", "Autenticating user..", projectId));
                if (authDetailModel != null) {
                    uploadPhotoToBlob(authDetailModel);
                } else {
                    hideLoading();
                    Toast.makeText(getActivity(), pdbh.getMessage("Attendance", "MsgSyncFailed", "Other Attendance not synced!", projectId), Toast.LENGTH_LONG).show();
                    btnSave.setEnabled(true);
                }
            });
        } catch (Exception ex) {
            hideLoading();
            ex.printStackTrace();
            btnSave.setEnabled(true);
        }
    }

    /**
     * Runs the photo upload in the background with its own Realm instance. The storage environment
     * name is the database name lower-cased, with a fixed prefix stripped and non-alphanumerics
     * removed. The storage provider comes from the StorageProvider setting, with a default when
     * absent.
     */
    private void uploadPhotoToBlob(AuthDetailModel authDetailModel) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                changeLoadingTest(pdbh.getMessage("Attendance", "MsgUpload", "Uploading photo..", projectId));
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                boolean isSuccess = true;
                Realm mRealm = Realm.getDefaultInstance();
                final AuthDetailModel detailModel = mRealm.where(AuthDetailModel.class)
                        .equalTo("Id", Integer.valueOf(1)).findFirst();
                String environmentName = String.valueOf(detailModel.getDatabaseName()).toLowerCase().replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");


                Setting settingStorage = mRealm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
                String storageProvider = settingStorage == null ? "Azure" : settingStorage.getSettingValue();

                // Photos are uploaded only when the face check passed or bypass is on. Each
                // pending snap of the selected user is sent and its sync flag updated; one failure
                // makes the whole step report false.
                if (faceDetected || isFaceAuthorizationBypass) {
                    String selecteAttendancePassed = "snap_sync='0' AND userid= '" + selectedUserid + "'";
                    ArrayList<SMAttendanceModel> models = getAttendanceForSync(selecteAttendancePassed);
                    for (SMAttendanceModel sm : models) {
                        if (TextUtils.isNotEmpty(sm.getSnapName()) && sm.getSnapSync().equals("0")) {
                            boolean blobStatus = StorageProviderFactory.uploadFile(new File(Define.getLocationOfImageFolder(), sm.getSnapName()),
                                    environmentName, Integer.valueOf(projectId), sm.getSnapName(),
                                    storageProvider);
                            if (!blobStatus) {
                                pdbh.updateAttendanceImageSyncStatus(false, sm);
                                isSuccess = false;
                            } else {
                                pdbh.updateAttendanceImageSyncStatus(true, sm);
                            }
                        }
                    }
                }
                if (mRealm != null)
                    mRealm.close();
                return isSuccess;
            }

            @Override
            protected void onPostExecute(Boolean success) {
                // On success the batch sync runs on the UI thread; on failure the loader closes
                // with an error toast and save is re-enabled.
                if (success) {
                    syncAttendance(authDetailModel);
                } else {
                    hideLoading();
                    Toast.makeText(getActivity(), pdbh.getMessage("Attendance", "MsgNotUpload", "Unable to upload attendance images", projectId), Toast.LENGTH_LONG).show();
                    btnSave.setEnabled(true);
                }
            }
        }.execute();
    }

    /**
     * Collects every record with sync '0'. A row joins the batch only if it has no snap or its
     * snap is already uploaded. Each row is 12 "^"-separated fields ending in "^~", and the final
     * "~" is removed. batchCount is the number of all pending rows, including skipped ones.
     */
    private void syncAttendance(AuthDetailModel authDetailModel) {
        changeLoadingTest(pdbh.getMessage("Attendance", "MsgSync", "Syncing attendance..", projectId));
        StringBuilder completeData = new StringBuilder();
        boolean shouldUploadImage = false;
        ArrayList<SMAttendanceModel> models = getAttendanceForSync("sync='0'");
        String batchTicket = Utilities.generateBatchIdForSync(mUserAccountId, "ATTENDANCE_");
        int batchCount = models.size();

        if (models != null && models.size() > 0) {
            for (SMAttendanceModel red : models) {
                // Both branches apply the same inclusion test and field layout; the faceDetected
                // check does not change which rows are sent.
                if (faceDetected) {
                    if ((red.getSnapName() == null || red.getSnapName().trim().isEmpty())
                            || ((red.getSnapName() != null && !red.getSnapName().trim().isEmpty()) && red.getSnapSync().equals("1"))) {
                        completeData.append(red.getResponsedate());
                        completeData.append("^");
                        completeData.append(red.getUserid());
                        completeData.append("^");
                        completeData.append(red.getStorecode());
                        completeData.append("^");
                        completeData.append("");
                        completeData.append("^");
                        completeData.append(red.getName());
                        completeData.append("^");
                        completeData.append(red.getAttendance());
                        completeData.append("^");
                        completeData.append(red.getLoginid());
                        completeData.append("^");
                        completeData.append(red.getLatitude());
                        completeData.append("^");
                        completeData.append(red.getLongitude());
                        completeData.append("^");
                        completeData.append(red.getGpsType());
                        completeData.append("^");
                        completeData.append(red.getSnapName());
                        completeData.append("^");
                        completeData.append(batchTicket);
                        completeData.append("^~");
                    }
                } else {
                    if (!faceDetected && ((red.getSnapName() == null || red.getSnapName().trim().isEmpty())
                            || ((red.getSnapName() != null && !red.getSnapName().trim().isEmpty()) && red.getSnapSync().equals("1")))) {
                        completeData.append(red.getResponsedate());
                        completeData.append("^");
                        completeData.append(red.getUserid());
                        completeData.append("^");
                        completeData.append(red.getStorecode());
                        completeData.append("^");
                        completeData.append("");
                        completeData.append("^");
                        completeData.append(red.getName());
                        completeData.append("^");
                        completeData.append(red.getAttendance());
                        completeData.append("^");
                        completeData.append(red.getLoginid());
                        completeData.append("^");
                        completeData.append(red.getLatitude());
                        completeData.append("^");
                        completeData.append(red.getLongitude());
                        completeData.append("^");
                        completeData.append(red.getGpsType());
                        completeData.append("^");
                        completeData.append(red.getSnapName());
                        completeData.append("^");
                        completeData.append(batchTicket);
                        completeData.append("^~");
                    }
                }
                // If the selected user still has an un-uploaded snap, another photo upload pass is
                // started. On success that pass calls syncAttendance again, so the row joins a
                // later batch.
                if (red.getSnapName() != null && red.getSnapSync().equals("0") && selectedUserid.equals(red.getUserid())) {
                    shouldUploadImage = true;
                }
            }
        }
        if (completeData.length() > 0)
            completeData.deleteCharAt(completeData.length() - 1);

        if (shouldUploadImage && (faceDetected || isFaceAuthorizationBypass)) {
            uploadPhotoToBlob(authDetailModel);
        }

        // The project metadata is copied out of Realm before the instance closes so the network
        // callbacks can read it.
        Realm realm = Realm.getDefaultInstance();
        ProjectMetaDetailModel managedMeta = realm.where(ProjectMetaDetailModel.class).equalTo("Id", Integer.parseInt(projectId)).findFirst();
        final ProjectMetaDetailModel findFirst = managedMeta != null ? realm.copyFromRealm(managedMeta) : null;
        if (realm != null)
            realm.close();

        if (batchTicket != null && (batchTicket.length() > 0)) {
            // A batch of just "~" is not written to a file. The request carries the project id,
            // Live or Staging, the master name, the data string, the row count and the batch id.
            if (!completeData.toString().equalsIgnoreCase("~"))
                uploadBatchFileToBlob(batchTicket, completeData.toString());
            JsonObject requestData = new JsonObject();
            requestData.addProperty("ProjectId", projectId);
            requestData.addProperty("ProjectType", findFirst.isLiveVersion() ? "Live" : "Staging");
            requestData.addProperty("Master", "attendance");
            requestData.addProperty("data", completeData.toString());
            requestData.addProperty("BatchCount", batchCount);
            requestData.addProperty("BatchId", String.valueOf(batchTicket));

            Log.d("Upload ", " Json :" + requestData.toString());

            Log.d("SYNC", "KK API Call smupdated " + authDetailModel.getApiUrl() + "sync/smbulksavedata");
            NetworkUtil.initClient(getActivity().getApplicationContext());
            Call<JsonObject> call = AppData.getInstance().apiInterface.postGetSMBulkSaveData(requestData, "Bearer " + authDetailModel.getToken());

            Log.d("SYNC", "KK API Call smupdated " + call.request().url());
            String finalBatchTicket = batchTicket;
            ArrayList<SMAttendanceModel> finalModels = models;

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    // On HTTP 200, rows whose snap is not yet uploaded are left pending and the
                    // rest are marked synced with this batch id. Any update touching no rows sets
                    // status false.
                    if ((response != null) && (response.code() == 200)) {
                        boolean status = true;
                        for (SMAttendanceModel rr : finalModels) {
                            if (rr.getSnapName() != null && !rr.getSnapName().trim().isEmpty() && !"1".equals(rr.getSnapSync()))
                                continue;
                            long rows = AttendanceHelper.updateAttendanceSyncStatus(pdbh, rr, finalBatchTicket);
                            if (rows <= 0)
                                status = false;
                        }

                        syncConfirmation(authDetailModel, "SMAttendance", "attendance", findFirst, status, attendance);
                        hideLoading();
                        if (status) {
                            // On full success with the face check passed or bypassed, a toast is
                            // shown and the main activity navigates back from this screen.
                            if (faceDetected || isFaceAuthorizationBypass) {
                                Toast.makeText(getActivity(), pdbh.getMessage("Attendance", "MsgSyncSuccess", "Other Attendance synced!", projectId), Toast.LENGTH_LONG).show();
                                AppData.getInstance().mainActivity.onBackPressed();
                            } else
                                hideLoading();

                        } else
                            Toast.makeText(getActivity(), pdbh.getMessage("Attendance", "MsgSyncStatus", "Attendance synced status not updated after sync!", projectId), Toast.LENGTH_LONG).show();
                    } else {
                        hideLoading();
                        Toast.makeText(getActivity(), pdbh.getMessage("Attendance", "MsgSyncFailed", "Other Attendance not synced!", projectId), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    hideLoading();
                    Toast.makeText(getActivity(), pdbh.getMessage("Attendance", "MsgSyncFailed", "Other Attendance not synced!", projectId), Toast.LENGTH_LONG).show();

                }
            });
        }
        // In the background, uploads every file in the batch folder selected by the "ATTENDANCE"
        // filter, including files from earlier runs. Each file is deleted once uploaded, so a
        // failed one is retried next time. The progress callbacks do nothing.
        new AsyncTask<Integer, Integer, Integer>() {
            @Override
            protected Integer doInBackground(Integer... disabledTicks) {

                int fileCount = 0;
                publishProgress();
                //Get list of files in a folder
                String locationOfBatchFolder = Define.getLocationOfBatchFolder();
                List<File> listofFiles = FileUtil.getListFiles(new File(locationOfBatchFolder),"ATTENDANCE");
                for (int i = 0; i < listofFiles.size(); i++) {
                    fileCount++;
                    uploadFilesToBlob(listofFiles.get(i));
                }
                publishProgress();
                return fileCount;
            }

            @Override
            protected void onProgressUpdate(Integer... progress) {
                super.onProgressUpdate(progress);
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
            }
        }.execute();
        // Re-enabled as soon as the request is queued, without waiting for the server response.
        btnSave.setEnabled(true);
    }


    /**
     * With syncConfirmation on, the local counts per synced batch id are compared with the
     * server's list. A batch missing from the server, or reported with a lower count, is reset to
     * sync '0' for resending. For example, local B1:3 against server B1:2 resets B1 and shows a
     * failure toast.
     */
    private void syncConfirmation(AuthDetailModel authDetailModel, String masterTable, String master, ProjectMetaDetailModel findFirst, boolean status, String confirmationMsg) {
        PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;
        if (pdbh.gettypemasterstring(String.valueOf(projectId), "syncConfirmation", "No").equalsIgnoreCase("Yes")) {
            String where = " projectid = '" + (projectId) + "'  AND sync='1' ";

            HashMap<String, Integer> finalSyncedBatchId = AttendanceHelper.getListOfBatchIdForSyncForAttendance(pdbh, masterTable, where);

            JsonObject requestData1 = new JsonObject();
            requestData1.addProperty("ProjectId", projectId);
            requestData1.addProperty("ProjectType", findFirst.isLiveVersion() ? "Live" : "Staging");
            requestData1.addProperty("Master", master);

            NetworkUtil.initClient(mCtx.getApplicationContext());
            AppData appData1 = AppData.getInstance();
            Call<JsonArray> call1 = appData1.apiInterface.postGetSyncConfirmation(requestData1, "Bearer " + authDetailModel.getToken());
            Log.d("SYNC", "KK API Call smupdated " + call1.request().url());
            call1.enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(@NonNull Call<JsonArray> call, @NonNull Response<JsonArray> response) {
                    if (response.code() == 200) {

                        if (response.body() != null) {
                            JsonArray array = response.body();

                            HashMap<String, Integer> serverBatchData = new HashMap<>();
                            int mismatched = 0;
                            for (int ic = 0; ic < array.size(); ic++) {
                                JsonElement jeRoles = array.get(ic);
                                JsonObject jo = jeRoles.getAsJsonObject();
                                // Server entries with a JSON-null batch id or count are skipped
                                // and do not enter the comparison map.
                                if (!jo.get("batchid").isJsonNull() && !jo.get("batchcount").isJsonNull())
                                    serverBatchData.put(jo.get("batchid").getAsString(), jo.get("batchcount").getAsInt());
                            }

                            for (String batchId : finalSyncedBatchId.keySet()) {

                                if (serverBatchData.containsKey(batchId)) {
                                    if (serverBatchData.get(batchId) < finalSyncedBatchId.get(batchId)) {
                                        QuestionResponseHelper.updateSync(pdbh, masterTable, "0", batchId, where + " AND batchid = '" + batchId + "' ");
                                        Log.d("SMUploadDataQueueJob", "Sync Confirmation Failed : batchid :" + batchId + ",servercount : " + serverBatchData.get(batchId) + ", localcount:" + finalSyncedBatchId.get(batchId));
                                    } else {
                                        // A batch whose server count equals or exceeds the local
                                        // count needs no action and does not increase mismatched.
                                        continue;
                                    }
                                } else {
                                    QuestionResponseHelper.updateSync(pdbh, masterTable, "0", batchId, where + " AND batchid = '" + batchId + "' ");
                                    Log.d("SMUploadDataQueueJob", "Sync Confirmation Failed : batchid :" + batchId + " , Not available on Server");
                                }
                                mismatched++;
                            }

                            if (mismatched > 0) {
                                hideLoading();

                                Toast.makeText(mCtx.getApplicationContext(),
                                        pdbh.getMessage("Attendance", "MsgSyncFailed", "Attendance not synced!", projectId),

                                        Toast.LENGTH_LONG).show();
                            } else {
                                hideLoading();

                                if (status) {
                                    if (faceDetected) {
                                        hideLoading();

                                        Toast.makeText(mCtx.getApplicationContext(),
                                                pdbh.getMessage("Attendance", "MsgSyncSuccess", "Attendance synced!", projectId),
                                                Toast.LENGTH_LONG).show();
                                    }

                                    pdbh.isSnapRequireForAttendance(confirmationMsg, "TYPE_" + projectId);
                                    hideLoading();

                                } else {
                                    hideLoading();
                                    Toast.makeText(mCtx.getApplicationContext(),
                                            pdbh.getMessage("Attendance", "MsgSyncStatus", "Attendance synced status not updated after sync!", projectId),
                                            Toast.LENGTH_LONG).show();
                                }

                            }

                        } else {
                            hideLoading();
                            Toast.makeText(mCtx.getApplicationContext(),
                                    pdbh.getMessage("Attendance", "MsgSyncFailed", "Attendance not synced!", projectId),
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        hideLoading();
                        Toast.makeText(mCtx.getApplicationContext(),
                                pdbh.getMessage("Attendance", "MsgSyncFailed", "Attendance not synced!", projectId),
                                Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonArray> call, @NonNull Throwable t) {
                    hideLoading();
                    Toast.makeText(mCtx.getApplicationContext(),
                            pdbh.getMessage("Attendance", "MsgSyncFailed", "Attendance not synced!", projectId),
                            Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // Without confirmation, only the final toasts are shown; the success toast needs both
            // an updated status and a passed face check.
            hideLoading();
            if (status) {
                if (faceDetected) {
                    hideLoading();
                    Toast.makeText(mCtx.getApplicationContext(),
                            pdbh.getMessage("Attendance", "MsgSyncSuccess", "Attendance synced!", projectId),
                            Toast.LENGTH_LONG).show();
                }
                if (pdbh.isSnapRequireForAttendance(confirmationMsg, "TYPE_" + projectId)) {
                    hideLoading();
                }
                hideLoading();
            } else
                Toast.makeText(mCtx.getApplicationContext(),
                        pdbh.getMessage("Attendance", "MsgSyncStatus", "Attendance synced status not updated after sync!", projectId),
                        Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Writes the batch string to <batchId>.txt in the batch folder, appending if the file already
     * exists, and creates the file when absent. The actual upload is done later by
     * uploadFilesToBlob. Write errors are printed, and true is returned either way.
     */
    private boolean uploadBatchFileToBlob(String batchId, String mBatchJson) {

        String logFileName = Define.getLocationOfBatchFolder() + File.separatorChar + batchId + ".txt";
        File logFile = new File(logFileName);
        try {
            if (!logFile.exists())
                logFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileWriter fw = null;
        BufferedWriter bw = null;
        try {
            fw = new FileWriter(logFile.getAbsoluteFile(), true);
            bw = new BufferedWriter(fw);
            bw.write(mBatchJson);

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
        return true;
    }

    /**
     * Runs on the batch task's background thread with its own Realm instance, deriving the
     * environment and provider the same way as the photo upload. The local file is deleted only
     * after a successful upload; otherwise false is returned and the file stays.
     */
    private boolean uploadFilesToBlob(File file) {
        Realm mRealm = Realm.getDefaultInstance();
        final AuthDetailModel detailModel = mRealm.where(AuthDetailModel.class)
                .equalTo("Id", Integer.valueOf(1)).findFirst();
        String environmentName = String.valueOf(detailModel.getDatabaseName()).toLowerCase().replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");

        Setting settingStorage = mRealm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
        String storageProvider = settingStorage == null ? "Azure" : settingStorage.getSettingValue();
        boolean blobStatus = StorageProviderFactory.uploadSmartBatchFile(
                file, environmentName, Integer.parseInt(projectId), storageProvider);
        if (mRealm != null)
            mRealm.close();

        if (blobStatus) {
            try {
                if (file.exists())
                    file.delete();
            } catch (Exception e) {
            }
        } else
            return false;

        return true;
    }

    /**
     * Runs "select * from SMAttendance where" plus the given clause and maps each row into a model
     * by column name. Any error is printed, and the rows read so far are returned, so the result
     * may be empty but is never null.
     */
    public ArrayList<SMAttendanceModel> getAttendanceForSync(String where) {
        ArrayList<SMAttendanceModel> data = new ArrayList<>();
        Cursor cursor = pdbh.selectQuery("select * from SMAttendance where " + where);
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        SMAttendanceModel plan = new SMAttendanceModel();
                        plan.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                        plan.setUserid(cursor.getString(cursor.getColumnIndexOrThrow("userid")));
                        plan.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                        plan.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                        plan.setLoginid(cursor.getString(cursor.getColumnIndexOrThrow("loginid")));
                        plan.setAttendance(cursor.getString(cursor.getColumnIndexOrThrow("attendance")));
                        plan.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
                        plan.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
                        plan.setProjectID(cursor.getString(cursor.getColumnIndexOrThrow("projectid")));
                        plan.setSync(cursor.getString(cursor.getColumnIndexOrThrow("sync")));
                        plan.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                        plan.setResponsedate(cursor.getString(cursor.getColumnIndexOrThrow("responsedate")));
                        plan.setGpsType(cursor.getString(cursor.getColumnIndexOrThrow("gps_type")));
                        plan.setSnapName(cursor.getString(cursor.getColumnIndexOrThrow("snap_name")));
                        plan.setSnapSync(cursor.getString(cursor.getColumnIndexOrThrow("snap_sync")));
                        data.add(plan);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return data;
    }


    /**
     * Checks the location service and the provider state. With GpsTrackingOnSaveBatch set to "1"
     * GPS itself must be on; otherwise either provider is enough. A result of 0 from
     * isGooglePlayServicesAvailable (success) uses the Play services client; otherwise the
     * disabled alert may show and GeoCoding starts once.
     */
    public void checkGps() {
        String projectTable = "TYPE_" + projectId;
        boolean isGpsLabelRequired = false;
        if (pdbh.tableExists(projectTable)) {
            isGpsLabelRequired = pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No").equalsIgnoreCase("Yes");
        }
        LocationHelper.checkLocationService(getActivity(), isGpsLabelRequired);

        hasStartedChecking = true;
        LocationManager manager = (LocationManager) mCtx.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        String Allow_GPS_on_Download = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        boolean showAlertFlag = false;
        if (!TextUtils.isEmpty(Allow_GPS_on_Download) && Allow_GPS_on_Download.equals("1"))
            showAlertFlag = !gpsEnabled;
        else
            showAlertFlag = !gpsEnabled && !gmsEnabled;

        int googlePlayAvailability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mCtx.getApplicationContext());

        if (googlePlayAvailability == 0)
            checkLocationWithGps();
        else {
            if (showAlertFlag) {
                LocationHelper.showLocationDisabledDialog(getActivity());
            }

            isGpsAndCellular = gpsEnabled && gmsEnabled;

            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }
        }
    }


    /**
     * Starts the GeoCoding updates with shorter intervals (1, 10 and 30) and attaches the listener
     * that feeds latitude, longitude and gps_type.
     */
    private void gpsLocationService() {
        gps_period = 1;
        network_delay = 10;
        last_delay = 30;
        locationsList = new ArrayList<>();
        locations = new GeoLocations();
        geoCoding = new GeoCoding(mCtx, gps_period, last_delay, network_delay);
        geoCoding.setmContext(mCtx);
        geoCoding.getLocation();
        geoListener();
    }

    private void geoListener() {
        geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            @Override
            public void onBestLocationChange(GeoLocations geoLocation, boolean isLastAvailable) {
                // Readings with a zero coordinate are ignored. After more than five accepted
                // readings from a provider containing "GPS", updates stop, so the sixth such
                // reading ends tracking.
                boolean invalidLatLng = geoLocation.getLatitude() == 0.0 || geoLocation.getLongitude() == 0.0;
                if (!invalidLatLng) {
                    locations = geoLocation;
                    latitude = locations.getLatitude();
                    longitude = locations.getLongitude();
                    gps_type = locations.getProvider();
                    locationsList.add(locations);
                }
                if (locationsList.size() > 5 && gps_type.contains("GPS")) {
                    geoCoding.cleanupGPS();
                }
            }
        });
    }

    /**
     * Creates the Play services client once. A timer polls it every second until a non-null
     * location arrives, and a second timer cancels both after 60 seconds and calls finishGpsTask.
     * setLocation therefore also runs on timer threads. onStart is called to connect the client.
     */
    public void checkLocationWithGps() {
        if (!isGpsStarted) {
            mGmsLocation = new GmsGps(mCtx.getApplicationContext(), 100, 5, 1);
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);

            final Timer t = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);
                    if (mLocation != null) {
                        this.cancel();
                        t.cancel();
                    }
                }
            };
            t.schedule(task, 0, 1000);

            Timer t1 = new Timer();
            TimerTask task1 = new TimerTask() {
                @Override
                public void run() {
                    try {
                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);
                        if (task != null) {
                            finishGpsTask();
                            task.cancel();
                        }
                    } catch (Exception ignored) {
                    }
                    t.cancel();
                    t1.cancel();
                }
            };
            t1.schedule(task1, 60 * 1000);
            isGpsStarted = true;
            isGmsStarted = true;
            onStart();
        }
    }

    public void finishGpsTask() {
        hasStartedChecking = false;
    }

    /**
     * Null locations leave the previous values untouched. gps_type becomes the upper-cased
     * provider plus accuracy, for example "GPS|12.0".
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
     * Decodes photo bytes off the UI thread and holds the ImageView only through a weak reference,
     * so a destroyed view is not kept alive. Null input returns null. An OutOfMemoryError is
     * caught and a toast is posted to the main looper. A decoded bitmap is shown and the save
     * button made visible.
     */
    private class MLGBanners extends AsyncTask<byte[], Void, Bitmap> {
        private byte[] data = null;
        private final WeakReference<ImageView> imageViewReference;

        public MLGBanners(ImageView imageView) {
            imageViewReference = new WeakReference<>(imageView);
        }

        // Decode image in background.
        @Override
        protected Bitmap doInBackground(byte[]... params) {
            BitmapFactory.Options options = null;
            Bitmap b = null;
            data = params[0];
            if (data == null) return null;
            try {
                options = new BitmapFactory.Options();
                b = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            } catch (OutOfMemoryError err) {
                err.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mCtx.getApplicationContext(),
                        "Error while displaying photo. Please wait for a minute and retake the photo",
                        Toast.LENGTH_LONG).show());
            }
            return b;
        }

        // Once complete, see if ImageView is still around and set bitmap.
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (imageViewReference != null && bitmap != null) {
                final ImageView imageView = imageViewReference.get();
                if (imageView != null) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageBitmap(bitmap);
                    imgFlag = true;
                    geoFlag = true;
                    setSaveVisibility(imgFlag, geoFlag);
                }
            }
        }
    }

    /*
    Face Attendance Implementation
    ********************************************************************************
     */
    @Override
    public void verify(String userguid, Bitmap capturedImage, Bitmap mappedUserBitmap) {
        // Swaps the form for the progress view on the UI thread. The SDK setting chooses between
        // detecting against the standard bitmap and validating by the mapped photo name; either
        // result comes back through verificationResult.
        getActivity().runOnUiThread(() -> {
            progressBar.setVisibility(View.VISIBLE);
            scroll.setVisibility(View.GONE);
        });

        if (isFaceApiSDK) {
            attendancePreseneter.detect(userguid, capturedImage, mappedUserBitmap);
        } else
            attendancePreseneter.validateFace(mCtx, mappedUser, capturedImage, false);
    }

    @Override
    public void showToast(String toastMessage) {
        Toast.makeText(mCtx, toastMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Stores the verification status without saving and always returns true. A non-null result
     * sets the verified text and score; otherwise the passed status text is kept.
     */
    @Override
    public boolean syncDataWithoutSaving(VerifyResult verifyResult, String confidenceStatus) {
        if (verifyResult != null) {
            this.confidenceStatus = verifyResult.isIdentical ? "User Verified" : "User Not Verified";
            confidence = verifyResult.confidence;
        } else this.confidenceStatus = confidenceStatus;
        return true;
    }

    @Override
    public void verificationResult(VerifyResult verifyResult, String message) {
        // May be called from a background thread, so every view change is posted to the UI thread.
        // A detached fragment returns early.
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null && scroll != null) {
                    progressBar.setVisibility(View.GONE);
                    scroll.setVisibility(View.VISIBLE);
                }
            }
        });
        // The dialog shows "User Verified" or "User Not Verified" for a result, otherwise the
        // presenter's message, and the same text is later matched against validateOptions.
        if (verifyResult != null) {
            confidenceStatus = verifyResult.isIdentical ? "User Verified" : "User Not Verified";
            confidence = verifyResult.confidence;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showResultDialog(confidenceStatus);
                }
            });
        } else {
            confidenceStatus = message;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showResultDialog(confidenceStatus);
                }
            });
        }
    }

    /**
     * When OK is pressed with isStoreAttendanceSync on, the check passes only if the message is in
     * validateOptions and the score is above faceApiThreshold (default 0.40). A score of 0.35
     * fails: faceDetected turns false and the shared attempt count goes up, so with two attempts
     * the toast says 1 remains. Either way the record is saved.
     */
    private void showResultDialog(String message) {
        AlertBottomSheetDialog dialog =
                new AlertBottomSheetDialog(AlertBottomSheetDialog.ERROR_TYPE, pdbh.getMessage("Main", "faceDetected", "User Verification!", projectId), message,
                        pdbh.getMessage("Main", "MsgOk", "Ok", projectId), new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog dialog) {
                        dialog.dismiss();
                        String faceApiThreshold = pdbh.gettypemasterstring(projectId, "faceApiThreshold", "0.40");
                        ArrayList<String> validateList = pdbh.getTypemasterResponseOptions("validateOptions", projectId);
                        String isSync = pdbh.gettypemasterstring(projectId, "isStoreAttendanceSync", "No");
                        if (isSync.equalsIgnoreCase("Yes")) {
                            if (validateList.contains(message) && confidence > Double.parseDouble(faceApiThreshold)) {
                                faceDetected = true;
                                validationOnFaceDetect();
                            } else {
                                faceDetected = false;
                                // The counter lives in AppData and is reset only when a user is
                                // selected on the name spinner, so failed attempts add up across
                                // saves for the same user.
                                AppData.getInstance().mFaceAttemptedCount += 1;
                                int attempts = mFaceAttempts - AppData.getInstance().mFaceAttemptedCount;
                                if (attempts > 0)
                                    showToast(attempts + " attempts remaining, please retake other user attendance!");
                                else if (!isFaceAuthorizationBypass)
                                    showToast("Photo not verified, please retake other user attendance");
                                validationOnFaceDetect();
                            }
                        } else {
                            // With sync checking off, the record is saved without touching
                            // faceDetected, so the previous outcome, true at start, still governs
                            // photo upload.
                            validationOnFaceDetect();
                        }
                    }
                },"",null);
        dialog.setCancelable(true);
        dialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
    }

}
