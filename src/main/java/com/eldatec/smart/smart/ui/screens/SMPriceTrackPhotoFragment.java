/*
 * Shows a three-column grid of photo slots for one store, task and basepack, fills each slot from
 * the camera or gallery, and saves the captured photos to the local database. onCreateView reads
 * the arguments, the user id and the project settings, then loads earlier snaps into
 * PriceTrackPhotoAdapter. Tapping a slot records its index in imgPositon. The returned picture is
 * resized, rotated from EXIF, optionally watermarked, written to a named JPEG by BitmapWorkerTask
 * and put back into that slot. Save runs SaveImagesTask, which inserts or updates a response row
 * and a snap row for each filled slot. Location tracking starts from onResume through either
 * GmsGps or GeoCoding and writes latitude, longitude and gps_type, which the watermark and the
 * snap rows both read.
 */
package com.eldatec.smart.smart.ui.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.LatLng;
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
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.adapters.PriceTrackPhotoAdapter;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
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

/**
 * Acts as the click listener for its own Back and Save buttons, and the adapter also receives this
 * fragment, so taps on slot camera views are routed through onClick as well.
 */
public class SMPriceTrackPhotoFragment extends Fragment implements View.OnClickListener {
    private FrameLayout containerView;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; only
     * TAKE_PICTURE and SELECT_PICTURE have a branch there.
     */
    public final static int TAKE_PICTURE = 101;
    public final static int SELECT_PICTURE = 102;
    public final static int SCAN_CODE = 103;
    private View rootView;
    /**
     * Set by addWatermark on every call from the current latitude and longitude, and read by
     * appendingText for the storeaddress key.
     */
    private String Storeaddress;
    private BaseForm baseForm;
    private Screen screen;
    private StyleInitializer styles;
    private TextView mTitleView;
    private Button mBtnBack;
    private Button mBtnSave;
    private ProgressBar mProgressBar;
    private RecyclerView mRecyclerView;
    private PriceTrackPhotoAdapter mPriceTrackPhotoAdapter;
    /**
     * Fixed capture target Pic.jpg in the image folder, recreated on each camera launch;
     * onActivityResult reads its EXIF after the camera has written it.
     */
    private File photo = null;

    private Context mCtx;


    private String mUserAccountId;
    private String mUserName;

    // from the fragment arguments
    private String user;
    private String storecode;
    private String storename;
    private String taskId;
    private String activitycode;
    private String mBasepackCode;


    /**
     * Taken once in initVals, so every row saved by SaveImagesTask during this fragment's life
     * carries the time the screen was opened, not the time of the save.
     */
    private String mResponseDate;

    /**
     * Only element 0 is read in this file: its range sets the image limits and its length selects
     * the watermark, so the list must not be empty when a picture returns.
     */
    private ArrayList<SMQuestion> lstQuestions;


    // Dynamic variables
    private String mProductName;
    private ArrayList<String> mPromoValues;
    /**
     * Slot index being filled; set from the tapped view's tag and reset to -1 once a bitmap has
     * been stored.
     */
    private int imgPositon;
    private PlexiceDBHelper pdbh;
    private String projectId;

    /**
     * Keys are slot indexes as strings, such as "2". The map is first filled from the snap master
     * table in setupAdapter, then replaced by the adapter's captured files on save.
     */
    HashMap<String, String> hmFileNames;
    private HashMap<String, Bitmap> hmPhotos;
    private Utilities utilities;
    private Intent intentSave;

    private int position;
    private String selectedTask, type;
    public GeoCoding geoCoding;
    private Uri imageUri;
    private int imgWidth = 1024;  // overridden by setImageSize()
    private int imgHeight = 768;  // overridden by setImageSize()
    private int imgQuality = 100; // overridden by setImageSize()
    private int imgThreshold = 1024; // overridden by setImageSize()

    public GmsGps mGmsLocation;
    /**
     * isGpsStarted guards both location paths in checkGps, so tracking is started at most once per
     * fragment instance; isGmsStarted marks that a GmsGps client exists for onStart and onStop.
     */
    public boolean isGpsStarted, isGmsStarted = false;
    public Location mLocation;
    /**
     * Stay 0.0 until a fix arrives; SaveImagesTask stores them as strings, so a save without a fix
     * records 0.0.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    /**
     * Holds NO until a fix arrives; setLocation writes PROVIDER|accuracy, and the GeoCoding
     * listener writes whatever provider text it reports.
     */
    public String gps_type = "NO";
    public boolean isGpsAndCellular = false;
    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;
    /**
     * Initial timings; gpsLocationService overwrites gps_period, network_delay and last_delay
     * before it builds GeoCoding.
     */
    private int gps_period = 20;
    private int network_delay = 60;
    private int network_delayNew = 0;
    private int last_delay = 120;
    private int last_delayNew = 0;
    private int mNoOfPhotos = 0;
    private boolean isCamera = true;
    public GeoLocations locations;
    private ArrayList<GeoLocations> locationsList;
    /**
     * Reset to true before each picture is processed. getResizedBitmap clears it when a non-square
     * image is already small enough, and createImage then writes at quality 60 instead of
     * imgQuality.
     */
    private boolean resizeRequired = true;

    /**
     * Takes projectId from baseForm only when that value is present and non-empty; otherwise
     * initVals resolves it later from AppData or from baseForm.
     */
    public SMPriceTrackPhotoFragment(FrameLayout containerView, BaseForm baseForm, Screen screen, ArrayList<SMQuestion> lstQuestions) {
        this.containerView = containerView;
        this.baseForm = baseForm;
        if(baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId))
            this.projectId = baseForm.projectInfo.projectId;
        this.screen = screen;
        this.lstQuestions = lstQuestions;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a provider turned off while the screen was away is reported
        // again; starting the tracking itself is guarded by isGpsStarted.
        checkGps();
    }

    @Override
    public void onStop() {
        // isConnected() is compared with 1 here and with 0 in onStart, so the fused client is
        // stopped only when connected and started only when not connected.
        if (isGmsStarted && mGmsLocation != null && mGmsLocation.isConnected() == 1) {
            mGmsLocation.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // geoCoding exists only after the path without Play services has run, so its GPS listener
        // is released here.
        if (geoCoding != null) {
            geoCoding.cleanupGPS();
        }

        super.onDestroy();
    }
    @Override
    public void onStart() {
        super.onStart();
        if (isGmsStarted && mGmsLocation != null && mGmsLocation.isConnected() == 0) {
            mGmsLocation.onStart();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_price_track_photos, container, false);
        // Order matters: initVals needs the views from initViews, setupAdapter needs pdbh,
        // projectId and mNoOfPhotos from initVals and getExtras, and getRealmObjects must fill
        // mUserAccountId before any image is named.
        getExtras();
        initViews(rootView);
        styleScreen(rootView);
        getRealmObjects();
        initVals();
        setupAdapter();
        initListeners();
        return rootView;
    }

    private void getExtras() {
        Bundle bundle = getArguments();
        // getArguments must have been set; a missing bundle throws before any view is set up. A
        // missing photoCount reads as 0.
        user = bundle.getString("EmployeeId");
        storecode = bundle.getString("storecode");
        storename = bundle.getString("storename");
        taskId = bundle.getString("taskid");
        selectedTask = bundle.getString("task");
        mNoOfPhotos = bundle.getInt("photoCount");
        activitycode = bundle.getString("activitycode");
        mBasepackCode = bundle.getString("Basepackcode");

        String strPosition = bundle.getString("position");
        // position arrives as a String; a missing or non-numeric value makes Integer.parseInt
        // throw NumberFormatException, and view creation fails.
        position = Integer.parseInt(strPosition);

    }

    private void initViews(final View view) {
        mTitleView = view.findViewById(R.id.tvTitle);
        mBtnBack = view.findViewById(R.id.btnBack);
        mBtnSave = view.findViewById(R.id.btnSave);

        // The list and the progress bar are looked up by the framework ids android.R.id.list and
        // android.R.id.progress.
        mRecyclerView = view.findViewById(android.R.id.list);
        mProgressBar = view.findViewById(android.R.id.progress);
    }

    private void styleScreen(View rootView) {
        // Stores the style map that applyStylestoButton reads for its tertiary and primary
        // colours.
        styles = StyleInitializer.getInstance(getActivity());
        rootView.setBackgroundColor(getResources().getColor(R.color.colorBackgroundGrey));
    }

    public void getRealmObjects() {
        Realm myRealm = null;
        try {

            myRealm = Realm.getDefaultInstance();
            // The transaction only reads the two rows with Id 1. Any failure, including a missing
            // row, is swallowed and leaves the fields null, and getImageName then starts with
            // null_ through string concatenation.
            myRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1)
                            .findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    UserCredentials credentials = realm.where(UserCredentials.class)
                            .equalTo("Id", 1)
                            .findFirst();

                    mUserName = credentials.getUsername();
                }
            });
        } catch (Exception e) {
        } finally {
            if (myRealm != null) {
                // Closed in finally, so the default instance is released even when the lookup
                // throws.
                myRealm.close();
            }
        }
    }

    private void applyStylestoButton() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(getResources().getColor(R.color.color_blue_bright));
        gradientDrawable.setCornerRadius(4);
        // The TertiaryColor and PrimaryColor entries must exist and parse as colours; a missing
        // key fails on trim, and a bad value makes Color.parseColor throw
        // IllegalArgumentException.
        ColorDrawable selected = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable unselected = new ColorDrawable(Color.parseColor("#C6C6C6"));
        StateListDrawable states = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, so pressed is listed before
        // enabled: a pressed enabled button shows the tertiary colour, and a disabled one falls
        // through to the third entry.
        states.addState(new int[]{android.R.attr.state_pressed}, selected);
        states.addState(new int[]{android.R.attr.state_enabled}, gradientDrawable);
        states.addState(new int[]{-android.R.attr.state_enabled}, unselected);
        mBtnSave.setBackground(states);
        // The Back button gets its own mutated copy, so a state change on one button's background
        // does not alter the other's.
        mBtnBack.setBackground(states.getConstantState().newDrawable().mutate());
        // ColorStateList also takes the first match: disabled, then pressed, then the empty set
        // that matches any state, so enabled text that is not pressed uses the tertiary colour.
        int[][] state =
                {
                        {-android.R.attr.state_enabled},
                        {android.R.attr.state_pressed},
                        {}
                };

        int[] color =
                {
                        Color.parseColor("#A2A2A2"),
                        Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                        Color.parseColor(styles.getStyles().get("TertiaryColor").trim()),
                };

        ColorStateList colorStateList = new ColorStateList(state, color);
        mBtnBack.setTextColor(colorStateList);
        mBtnSave.setTextColor(colorStateList);
    }

    private void initVals() {
        mCtx = getActivity();
        utilities = new Utilities(mCtx);
        mResponseDate = DateUtils.getCurrentDateTime();
        // Keeps a helper that is already set and otherwise uses the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

        // projectId is resolved in this order: the constructor value, then
        // AppData.selectedProjectId, then baseForm's id, which is also written back to AppData.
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

        // Initiallize list
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        mTitleView.setText(mProductName);

        mPromoValues = new ArrayList<>();
        hmFileNames = new HashMap<>();
        hmPhotos = new HashMap<>();
        // baseForm must be non-null here, because the toolbar title is its selectedTask.
        AppData.getInstance().mainActivity.toolbar.setTitle(baseForm.selectedTask);
        // Camera capture stays allowed unless the type master value IsCameraRestricted equals Yes
        // in any letter case; the default No keeps it on.
        isCamera = !pdbh.gettypemasterstring(projectId, "IsCameraRestricted", "No").equalsIgnoreCase("Yes");
    }

    public void setupAdapter() {
        // Replaces the empty map from initVals with file names already in the snap master table
        // for this store, task and basepack, so earlier captures return to their slots; hmPhotos
        // starts empty.
        hmFileNames = pdbh.getSnapMasterForPriceTrack_LRU(projectId, storecode, taskId, mBasepackCode);

        //Check and update the images path and data from snapmaster
        mPriceTrackPhotoAdapter = new PriceTrackPhotoAdapter(mCtx, mNoOfPhotos, hmPhotos, hmFileNames, SMPriceTrackPhotoFragment.this);
        mRecyclerView.setAdapter(mPriceTrackPhotoAdapter);
    }

    /**
     * Compresses into memory first and then writes the file. isquality false means quality 60
     * whatever qualityImage is. A null bitmap writes nothing and still returns true; only an
     * IOException returns false.
     */
    public static boolean createImage(Bitmap bitmap, File photofile, int qualityImage, boolean isquality) {
        boolean isCreate = true;
        if (bitmap != null) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                if (!isquality) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bytes);
                } else {

                    bitmap.compress(Bitmap.CompressFormat.JPEG, qualityImage, bytes);

                }
                // createNewFile returns false when the file already exists, and that result is
                // ignored; FileOutputStream then truncates the file and overwrites it.
                photofile.createNewFile();
                try (FileOutputStream fo = new FileOutputStream(photofile)) {
                    fo.write(bytes.toByteArray());
                }
            } catch (IOException e) {
                isCreate = false;
                e.printStackTrace();

            }
        }

        return isCreate;

    }

    private void initListeners() {
        mBtnBack.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // R.id.imgCamera taps carry the slot index as an Integer tag; a missing or non-Integer tag
        // throws here.
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnSave:
                // The task holds the fragment weakly and shows its own progress dialog; leaving
                // the screen happens in its onPostExecute, and only after a successful save.
                SaveImagesTask save = new SaveImagesTask(SMPriceTrackPhotoFragment.this);
                save.execute(new Void[0]);
                break;

            case R.id.imgCamera:
                imgPositon = (Integer) view.getTag();
                captureImage(view);
                break;
        }
    }


    public void onBackPressed() {
        // Confirming leaves through the main activity's back handling without saving, while
        // cancelling only dismisses the sheet. The button labels come from the message table, with
        // YES and NO as fallbacks.
        new AlertBottomSheetDialog.Builder(mCtx)
                .setAlertType(AlertBottomSheetDialog.ERROR_TYPE)
                .setTitleText("Photos not saved")
                .setContentText("Photos have not been saved. Do you want to continue?")
                .setConfirmText(pdbh.getMessage("Multitab", "MsgOk", "YES", projectId))
                .setCancelText(pdbh.getMessage("Multitab", "MsgCancel", "NO", projectId))
                .setConfirmClickListener(bottomSheetDialog -> {
                    bottomSheetDialog.dismiss();
                    AppData.getInstance().mainActivity.onBackPressed();
                }).setCancelClickListener(bottomSheetDialog -> {
            bottomSheetDialog.dismiss();
        }).create()
                .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
    }


    public void captureImage(View view) {
        // With PriceGallery set to yes, the user picks a source, but only when external storage is
        // mounted; otherwise a toast asks for a memory card. Without that setting the camera opens
        // directly.
        if (pdbh.gettypemasterstring(projectId, "PriceGallery", "No").equalsIgnoreCase("yes")) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                final CharSequence[] items = {"Gallery", "Camera"};
                AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                builder.setTitle("Select Option");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into items: 0 is Gallery and 1 is Camera.
                        switch (which) {
                            case 0:
                                takePhoto("Gallery");
                                break;
                            case 1:
                                takePhoto("Camera");
                                break;
                        }
                    }
                });


                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                Toast.makeText(getActivity(), pdbh.getMessage("RMMultiTab", "Msgsdntpresent", "Please insert the memory card.", projectId), Toast.LENGTH_LONG).show();
            }
        } else
            takePhoto("Camera");
    }

    public void takePhoto(String type) {


        if (type.equalsIgnoreCase("Gallery")) {
            // The pick result returns to onActivityResult as SELECT_PICTURE, with a content Uri in
            // data.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, SELECT_PICTURE);
        } else if (type.equalsIgnoreCase("Camera")) {
            if (isCamera) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Ensure that there's a camera activity to handle the intent
                if (pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No").equalsIgnoreCase("Yes"))
                    takePictureIntent.setPackage(PlexiceActivity.defaultCameraPackage);
                // When no activity resolves, for example when setPackage names a camera that is
                // not installed, nothing is launched and no message is shown.
                if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    // Every capture targets the same Pic.jpg, so each new photo overwrites the
                    // previous temporary file; the named copy is written later by
                    // BitmapWorkerTask.
                    photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                    // The authority is the package name plus .provider and must match a declared
                    // FileProvider authority, or getUriForFile throws IllegalArgumentException.
                    imageUri = FileProvider.getUriForFile(mCtx, mCtx.getPackageName() + ".provider", photo);
                    // Read and write permission on the Uri is granted to every activity that can
                    // handle the capture intent, because the camera app writes the image into this
                    // app's file.
                    List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mCtx.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // setFlags replaces any earlier flags with the read grant.
                    takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(takePictureIntent, TAKE_PICTURE);
                }
            }else{
                Toast.makeText(getActivity(), "Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    public void setImageInAdapter(Bitmap bmp) {
        // Consumes imgPositon: after this call the index stays -1 until another slot is tapped.
        mPriceTrackPhotoAdapter.setItem(imgPositon, bmp);
        imgPositon = -1;
        mPriceTrackPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Quality 50 is fixed here and does not depend on imgQuality; these bytes go into the snap
     * row, while the file on disk uses the quality chosen in createImage.
     */
    public byte[] saveImageResponse(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        return baos.toByteArray();
    }

    public String getImageName() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        String datetime = sdf.format(cal.getTime());
        Random rand = new Random();
        int n = rand.nextInt(9999); // Gives n such that 0 <= n < 9999

        // Gives the account id, an underscore, a 14-digit yyyyMMddHHmmss time and a random 0 to
        // 9998 appended without padding, so n = 7 and n = 700 give names of different lengths.
        return mUserAccountId + "_" + datetime + n;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case TAKE_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // When checkAutoTimeEabled returns true, the picture is discarded and
                        // nothing is stored in the slot.
                        if (AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.checkAutoTimeEabled())
                            break;
                        Uri selectedImage = imageUri;
                        // The limits are re-read from the first question's range each time, and
                        // resizeRequired is reset so the previous picture's value does not carry
                        // over.
                        setImageSize();
                        resizeRequired = true;
                        // notifyChange tells observers of the capture Uri that its content changed
                        // before the image is read back.
                        mCtx.getContentResolver().notifyChange(selectedImage, null);

                        // getResizedBitmap recycles the decoded full-size bitmap when it scales,
                        // so only reducedSizeBitmap is used from here on.
                        Bitmap reducedSizeBitmap = getResizedBitmap(MediaStore.Images.Media.getBitmap(mCtx.getContentResolver(), selectedImage), imgHeight, imgWidth, imgThreshold);

                        // EXIF is read from the path of photo, which is the same file the camera
                        // wrote through imageUri.
                        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        android.util.Log.d("EXIF", "Exif: " + orientation);
                        Matrix matrix = new Matrix();
                        // EXIF orientations 6, 3 and 8 are the standard rotate-90, rotate-180 and
                        // rotate-270 cases; any other value leaves the matrix as the identity.
                        // Example: a 4000x3000 shot tagged 6 is resized to 1024x768 and then
                        // rotated to 768x1024.
                        if (orientation == 6) {
                            matrix.postRotate(90);
                            android.util.Log.d("EXIF", "Exif: " + orientation);
                        } else if (orientation == 3) {
                            matrix.postRotate(180);
                            android.util.Log.d("EXIF", "Exif: " + orientation);
                        } else if (orientation == 8) {
                            matrix.postRotate(270);
                            android.util.Log.d("EXIF", "Exif: " + orientation);
                        }
                        Bitmap finalImage;
                        // A watermark is drawn only when the first question's length is set and is
                        // not the text null; otherwise only the rotation is applied.
                        if (lstQuestions.get(0).length != null && !lstQuestions.get(0).length.equalsIgnoreCase("") && !lstQuestions.get(0).length.equalsIgnoreCase("null")) {

                            finalImage = addWatermark(Bitmap.createBitmap(reducedSizeBitmap, 0, 0, reducedSizeBitmap.getWidth(), reducedSizeBitmap.getHeight(), matrix, true), null, lstQuestions.get(0));
                        } else {
                            finalImage = Bitmap.createBitmap(reducedSizeBitmap, 0, 0, reducedSizeBitmap.getWidth(), reducedSizeBitmap.getHeight(), matrix, true);

                        }

                        String name = getImageName() + ".jpg";

                        // The quality and the resize flag are copied into the task now, while the
                        // slot index is read only when the task finishes.
                        BitmapWorkerTask task = new BitmapWorkerTask(imageUri, finalImage, name, mCtx, this, imgQuality, resizeRequired);
                        task.execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The failure is sent as an analytics event and the slot is left as it
                        // was.
                        Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                    }
                }

                break;

            case SELECT_PICTURE:

                if (resultCode == Activity.RESULT_OK) {
                    setImageSize();
                    resizeRequired = true;
                    try {
                        if (AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.checkAutoTimeEabled())
                            break;
                        // The content Uri is turned into a file path through the MediaStore DATA
                        // column; the cursor is closed in finally even if reading the column
                        // throws.
                        Uri selectedImage = data.getData();
                        String[] filePath = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
                        String imagePath;
                        try {
                            cursor.moveToFirst();
                            imagePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
                        } finally {
                            cursor.close();
                        }
                        Uri selectedImgUri = Uri.fromFile(new File(imagePath));
                        if (selectedImgUri != null) {
                            try {
                                // checkGalleryThreshold gives the size in KB, computed as bytes
                                // divided by 1000 and truncated. Example: with imgThreshold 1024,
                                // a 1,500,000-byte file gives 1500 and is rejected; only sizes
                                // strictly below the threshold pass.
                                Float galImgSize = checkGalleryThreshold(selectedImgUri);
                                if (imgThreshold > galImgSize) {
                                    // The same imgThreshold value serves as a KB limit just above
                                    // and as a pixel limit inside getResizedBitmap.
                                    Bitmap reducedSizeBitmap = getResizedBitmap(BitmapFactory.decodeFile(imagePath), imgHeight, imgWidth, imgThreshold);
                                    ExifInterface exif = new ExifInterface(imagePath);
                                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                                    android.util.Log.d("EXIF", "Exif: " + orientation);

                                    Matrix matrix = new Matrix();
                                    if (orientation == 6) {
                                        matrix.postRotate(90);
                                        android.util.Log.d("EXIF", "Exif: " + orientation);
                                    } else if (orientation == 3) {
                                        matrix.postRotate(180);
                                        android.util.Log.d("EXIF", "Exif: " + orientation);
                                    } else if (orientation == 8) {
                                        matrix.postRotate(270);
                                        android.util.Log.d("EXIF", "Exif: " + orientation);
                                    }
                                    Bitmap finalImage;
                                    if (!TextUtils.isEmpty(lstQuestions.get(0).length) && !lstQuestions.get(0).length.equalsIgnoreCase("null")) {

                                        finalImage = addWatermark(Bitmap.createBitmap(reducedSizeBitmap, 0, 0, reducedSizeBitmap.getWidth(), reducedSizeBitmap.getHeight(), matrix, true), null, lstQuestions.get(0));
                                    } else {
                                        finalImage = Bitmap.createBitmap(reducedSizeBitmap, 0, 0, reducedSizeBitmap.getWidth(), reducedSizeBitmap.getHeight(), matrix, true);

                                    }
                                    String name = getImageName() + ".jpg";
                                    BitmapWorkerTask task = new BitmapWorkerTask(imageUri, finalImage, name, mCtx, this, imgQuality, resizeRequired);
                                    task.execute();
                                } else {

                                    Toast.makeText(getContext(), "Image size is " + galImgSize + " KB, please select photo within " + imgThreshold + " KB", Toast.LENGTH_LONG).show();
                                }
                            } catch (OutOfMemoryError err) {
                                err.printStackTrace();
                                Toast.makeText(getContext(), "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }

                    } catch (Exception e) {
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load image!", Toast.LENGTH_SHORT).show();
                    }

                }

                break;

            default:
                break;

        }

    }

    private void setImageSize() {
        // range has the form height:width:quality:threshold, and each present, non-blank part
        // overwrites its field while absent parts keep their previous values. Example:
        // 800:600:80:500 sets imgHeight 800, imgWidth 600, imgQuality 80 and imgThreshold 500,
        // while 800:600 changes only the first two.
        if (lstQuestions.get(0).range != null && lstQuestions.get(0).range.contains(":")) {

            if (lstQuestions.get(0).range.split("\\:").length > 0) {
                // A non-numeric part makes Integer.parseInt throw NumberFormatException; in the
                // camera branch that exception is caught and shown as Failed to load.
                if (lstQuestions.get(0).range.split("\\:")[0] != null && !TextUtils.isEmpty(lstQuestions.get(0).range.split("\\:")[0].trim()))
                    imgHeight = Integer.parseInt(lstQuestions.get(0).range.split("\\:")[0]);
            }

            if (lstQuestions.get(0).range.split("\\:").length > 1) {
                if (lstQuestions.get(0).range.split("\\:")[1] != null && !TextUtils.isEmpty(lstQuestions.get(0).range.split("\\:")[1].trim()))
                    imgWidth = Integer.parseInt(lstQuestions.get(0).range.split("\\:")[1]);
            }

            if (lstQuestions.get(0).range.split("\\:").length > 2) {
                if (lstQuestions.get(0).range.split("\\:")[2] != null && !TextUtils.isEmpty(lstQuestions.get(0).range.split("\\:")[2].trim()))
                    imgQuality = Integer.parseInt(lstQuestions.get(0).range.split("\\:")[2]);
            }

            if (lstQuestions.get(0).range.split("\\:").length > 3) {
                if (lstQuestions.get(0).range.split("\\:")[3] != null && !TextUtils.isEmpty(lstQuestions.get(0).range.split("\\:")[3].trim()))
                    imgThreshold = Integer.parseInt(lstQuestions.get(0).range.split("\\:")[3]);
            }
        }
    }

    /**
     * Fits the bitmap to the box while keeping its aspect ratio. A box wider than it is tall keeps
     * the height and derives the width; any other box keeps the width and derives the height.
     * Example: 4000x3000 into 1024x768 gives 768 times 1.333, which is 1024x768. A box with a zero
     * or negative side returns the input unchanged.
     */
    private Bitmap resizeImage(Bitmap bitmap, int newWidth, int newHeight) {

        if (newHeight > 0 && newWidth > 0) {
            float ratioBitmap = (float) bitmap.getWidth() / (float) bitmap.getHeight();

            float ratioMax = (float) newWidth / (float) newHeight;

            int finalWidth = newWidth;
            int finalHeight = newHeight;
            if (ratioMax > 1) {
                finalWidth = (int) ((float) newHeight * ratioBitmap);
            } else {
                finalHeight = (int) ((float) newWidth / ratioBitmap);
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true);
        }

        return bitmap;
    }

    /**
     * Returns bm unchanged when its longer side is within threshold pixels, and then clears
     * resizeRequired (the square case returns without touching it). Otherwise both axes are
     * scaled by one factor to fit the newWidth x newHeight box turned to the bitmap's
     * orientation, and bm is recycled, so callers must not use the
     * source bitmap afterwards. Example: 4000x3000 with 1024x768 and threshold 1024 scales both
     * axes by 0.256 to give 1024x768.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth, int threshold) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        // Takes the smaller of the long-side and short-side ratios, so the result fits the box in
        // either orientation. Example: portrait 3000x4000 with 1024x768 gives min(1024/4000,
        // 768/3000) = 0.256, so 768x1024.
        float scaleWidth = Math.min(((float) Math.max(newWidth, newHeight)) / Math.max(width, height), ((float) Math.min(newWidth, newHeight)) / Math.min(width, height));
        float scaleHeight = scaleWidth;

        // The threshold, not the box, decides whether scaling happens at all; an image whose long
        // side exceeds the threshold is scaled to the box even if that enlarges it.
        if (width > height) {
            if (width <= threshold) {
                resizeRequired = false;
                return bm;
            }
        } else if (width < height) {
            if (height <= threshold) {
                resizeRequired = false;
                return bm;
            }
        } else {
            if (width <= threshold) {
                return bm;
            }
        }

        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, false);
        bm.recycle();
        return resizedBitmap;
    }

    /**
     * The size is read from the Uri's path, so a file Uri is expected; a file that does not exist
     * has length 0 and passes any positive threshold.
     */
    public Float checkGalleryThreshold(Uri imguri) {
        Float fileSize;
        String srcPath = imguri.getPath();

        File file1 = new File(srcPath);
        long length = file1.length();
        length = length / 1000;
        fileSize = (float) length;
        return fileSize;
    }


    /**
     * The address is looked up from the latitude and longitude fields, which either location path
     * updates and which stay 0.0 until a fix arrives. Any
     * exception here reaches the caller's catch, and the slot is left unchanged.
     */
    private Bitmap addWatermark(Bitmap src, PlexiceButton button, SMQuestion question) {
        String watermarkText;

        Calendar cal = Calendar.getInstance();
        // kk is the hour from 1 to 24, and no locale is given, so the month abbreviation follows
        // the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy kk:mm:ss");
        String datetime = sdf.format(cal.getTime());
        LatLng addr = new LatLng(latitude, longitude);
        // Runs on every call, before the watermark keys are known; without a fix it looks up 0.0,
        // 0.0.
        Storeaddress = getAddress(mCtx, addr.latitude, addr.longitude);

        if (button != null && button.isApplyWatermark()) {
            switch (button.getTextType()) {
                case storename:
                    break;
                case datetime:
                    break;
                case text:
                    break;
                case skucode:
                    break;
                case skuname:
                    break;
                case storecode:
                    break;
                case taskid:
                    break;
            }
        }
        String type = question.length;
        String storeName = pdbh.getStoreName(projectId, question.storecode);
        watermarkText = "";
        String result = "";
        // A non-empty MultiTabPhotoStampText list from the type master takes priority over the
        // question's length. At most its first three keys are used, each followed by |, and then
        // the time. Example: storecode and title give the store code, |, the title and | before
        // the date and time.
        ArrayList<String> reasonTypesWatermark = pdbh.getTypeReasons(projectId, "MultiTabPhotoStampText");
        if (reasonTypesWatermark.size() > 0) {
            for (int i = 0; i < reasonTypesWatermark.size() && i < 3; i++) {
                watermarkText = appendingText(reasonTypesWatermark.get(i), question, watermarkText);
            }
            watermarkText = watermarkText + datetime;
        }
        else if (!type.contains("|")) {
            if (!type.equalsIgnoreCase("")) {
                result = storeName + "|" + datetime;
            }
            if (type.equalsIgnoreCase("date")) {
                result = storeName + "|" + datetime;
            }

            if (type.equalsIgnoreCase("text")) {
                result = storeName + "|" + question.title + "|" + datetime;
            }
            if (type.equalsIgnoreCase("taskid")) {
                result = storeName + "|" + question.taskId + "|" + datetime;
            }
            if (type.equalsIgnoreCase("storename")) {
                result = storeName + "|" + question.task1 + "|" + datetime;
            }
            if (type.equalsIgnoreCase("storecode")) {
                result = question.storecode + "|" + question.title + "|" + datetime;
            }
            if (type.equalsIgnoreCase("storeaddress")) {
                result = question.storecode + "|" + Storeaddress;
            }
            watermarkText = result;
        } else {
            // Pipe-separated keys, with at most three used. Example: storecode|foo|title yields |,
            // the title and | before the time, because the unknown foo empties the text before
            // adding its own separator.
            String typeone[] = type.split("\\|");
            result = "";
            for (int i = 0; i < typeone.length && i < 3; i++) {
                result = appendingText(typeone[i], question, result);
            }
            watermarkText = result + datetime;
        }
        // Text longer than 255 characters is cut down to its first 254.
        int len = 255;
        if (watermarkText.length() > len) {
            watermarkText = watermarkText.substring(0, (len - 1));
        }
        Bitmap watermarkBitmap = BaseForm.mark(src, watermarkText);
        return watermarkBitmap;
    }

    /**
     * Keys match case-insensitively; a null field is appended as the text null by string
     * concatenation, and every call ends with exactly one |.
     */
    private String appendingText(String watermarkText, SMQuestion question, String result) {
        if (watermarkText.equalsIgnoreCase("storecode")) {
            result = result + question.storecode;
        } else if (watermarkText.equalsIgnoreCase("title")) {
            result = result + question.title;
        } else if (watermarkText.equalsIgnoreCase("task_id")) {
            result = result + question.taskId;
        } else if (watermarkText.equalsIgnoreCase("task1")) {
            result = result + question.task1;
        } else if (watermarkText.equalsIgnoreCase("type")) {
            result = result + question.type;
        } else if (watermarkText.equalsIgnoreCase("task2")) {
            result = result + question.task2;
        } else if (watermarkText.equalsIgnoreCase("task3")) {
            result = result + question.task3;
        } else if (watermarkText.equalsIgnoreCase("activitycode")) {
            result = result + question.activitycode;
        } else if (watermarkText.equalsIgnoreCase("basepackcode")) {
            result = result + question.basepackcode;
        } else if (watermarkText.equalsIgnoreCase("question")) {
            result = result + question.question;
        } else if (watermarkText.equalsIgnoreCase("responseoption")) {
            result = result + question.responseoption;
        } else if (watermarkText.equalsIgnoreCase("qtype")) {
            result = result + question.qtype;
        } else if (watermarkText.equalsIgnoreCase("description")) {
            result = result + question.description;
        } else if (watermarkText.equalsIgnoreCase("default_response")) {
            result = result + question.defaultResponse;
        } else if (watermarkText.equalsIgnoreCase("response")) {
            result = result + question.actualResponse;
        } else if (watermarkText.equalsIgnoreCase("latitude")) {
            result = result + question.latitude;
        } else if (watermarkText.equalsIgnoreCase("longitude")) {
            result = result + question.longitude;
        } else if (watermarkText.equalsIgnoreCase("storename")) {
            // storename is looked up in the database each time it is used, while storeaddress
            // depends on addWatermark having set Storeaddress first.
            result = result + pdbh.getStoreName(projectId, question.storecode);
        } else if (watermarkText.equalsIgnoreCase("storeaddress")) {
            result = result + Storeaddress;
        } else {
            // an unknown key drops the text built so far
            result = "";
        }
        result = result + "|";
        return result;
    }

    /**
     * Writes the final JPEG into the image folder off the main thread. The bitmap and file name
     * are stored for the slot and the adapter is refreshed in onPostExecute.
     */
    class BitmapWorkerTask extends AsyncTask<String, Void, Integer> {
        Uri imgUri;
        Bitmap bitmap;
        String destFileName;
        WeakReference<Context> mActivity;
        WeakReference<SMPriceTrackPhotoFragment> mFrag;
        ProgressDialog pd = null;
        Context mCtx;
        SMPriceTrackPhotoFragment smPh;
        /**
         * imgQuality and resizeRequired are copies taken when the task is created, so later
         * changes to the fragment's fields do not affect this write.
         */
        int imgQuality;
        boolean resizeRequired;

        public BitmapWorkerTask(Uri uri, Bitmap bitmap, String destFileName, Context mCtx, SMPriceTrackPhotoFragment smPh, int imgQuality, boolean resizeRequired) {
            mActivity = new WeakReference<Context>(mCtx);
            mFrag = new WeakReference<>(smPh);
            imgUri = uri;
            this.bitmap = bitmap;
            this.destFileName = destFileName;
            this.mCtx = mCtx;
            this.smPh = smPh;
            this.imgQuality = imgQuality;
            this.resizeRequired = resizeRequired;

        }

        @Override
        protected Integer doInBackground(String... params) {
            try {
                // A null or recycled bitmap writes nothing and still reports 1, and an existing
                // file with the same name is kept, not overwritten.
                if (bitmap != null && !bitmap.isRecycled()) {
                    File destFile = new File(Define.getLocationOfImageFolder(), destFileName);

                    if (!destFile.exists()) {
                        if (!createImage(bitmap, destFile, imgQuality, resizeRequired))
                            return 0;
                    }
                }

            } catch (OutOfMemoryError err) {
                err.printStackTrace();
                // Results: 1 means done, 0 means the file write failed, 2 means out of memory; any
                // value other than 1 shows the retake message in onPostExecute.
                return 2;
            }
            return 1;
        }

        @Override
        protected void onPostExecute(Integer res) {
            if (pd != null && pd.isShowing())
                pd.dismiss();

            if (res == 1) {
                SMPriceTrackPhotoFragment mFragment = mFrag.get();
                if (bitmap != null && !bitmap.isRecycled()) {
                    // Reads the outer imgPositon when the task finishes, not when it was created,
                    // so the slot must not change between launching the picker and this task
                    // finishing.
                    mFragment.mPriceTrackPhotoAdapter.setItem(imgPositon, bitmap);
                    mFragment.mPriceTrackPhotoAdapter.setItemFile(imgPositon, destFileName);
                    // The adapter and the fragment maps are updated under the same string key, so
                    // the save step and later loads agree on which slot holds which file.
                    mFragment.hmPhotos.put("" + imgPositon, bitmap);
                    mFragment.hmFileNames.put("" + imgPositon, destFileName);
                    mFragment.imgPositon = -1;
                }
                mPriceTrackPhotoAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(mCtx, "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
                System.gc();
            }
        }

        @Override
        protected void onPreExecute() {
            if (pd != null && pd.isShowing())
                pd.dismiss();
            // The progress dialog is skipped when the activity is finishing; onPostExecute
            // dismisses it only if it was shown.
            if (!getActivity().isFinishing())
                pd = ProgressDialog.show(mCtx, "", "Please wait...", true);
            super.onPreExecute();
        }
    }

    /**
     * Static and holding a weak reference, so the running task by itself does not keep the
     * fragment alive; if the fragment is already gone, no progress dialog is shown.
     */
    private static class SaveImagesTask extends AsyncTask<Void, Void, Integer> {
        private String TAG = "SaveImagesTask";
        private WeakReference<SMPriceTrackPhotoFragment> mActivityReference;
        ProgressDialog pd;

        public SaveImagesTask(SMPriceTrackPhotoFragment context) {
            super();
            mActivityReference = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mActivityReference.get() == null) return;
            SMPriceTrackPhotoFragment context = mActivityReference.get();
            pd = ProgressDialog.show(context.getContext(), "", "Please wait...", true);
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            if (mActivityReference.get() == null) return null;
            SMPriceTrackPhotoFragment context = mActivityReference.get();

            // The adapter's captured files become the set of slots to save; when it is empty, the
            // result 0 makes onPostExecute ask the user to capture photos.
            context.hmFileNames = context.mPriceTrackPhotoAdapter.getCapturedFiles();
            if (context.hmFileNames.size() == 0) {
                return 0;
            } else {
                Bitmap bitmap;
                String fileName;
                for (String key : context.hmFileNames.keySet()) {
                    bitmap = context.mPriceTrackPhotoAdapter.getItem(key);
                    fileName = context.mPriceTrackPhotoAdapter.getItemFile(key);
                    if (bitmap != null) {
                        // Each slot is an upsert: an existing response row for this user, store,
                        // task, slot key and basepack is updated, otherwise a new one is inserted,
                        // and the snap row below follows the same rule. Slots whose bitmap is null
                        // are skipped.
                        if (QuestionResponseHelper.checkResponseMasterForRecord(context.pdbh, context.projectId, context.user, context.storecode, context.taskId, key, context.mBasepackCode))
                        {
                            context.pdbh.updateResponseMaster(context.projectId, context.user, context.storecode, context.taskId, context.baseForm.selectedTask, key, "", "snap", context.mResponseDate, context.activitycode, "0", true, "", context.mBasepackCode, "", 1);
                        } else {
                            context.pdbh.insertResponseMaster(context.projectId, context.user, context.storecode, context.taskId, context.baseForm.selectedTask, key, "", "snap", context.mResponseDate, context.activitycode, "0", true, "", context.mBasepackCode, "", 1);
                        }
                        if (QuestionResponseHelper.checkSnapMasterForPriceTrack(context.pdbh, context.projectId, context.user, context.storecode, context.taskId, key, context.mBasepackCode)) {
                            // The snap row holds the JPEG bytes from saveImageResponse, the file
                            // name, and the last known latitude, longitude and gps_type, which are
                            // 0.0, 0.0 and NO without a fix.
                            context.pdbh.updateSnapMaster(context.projectId, context.user, context.storecode, context.taskId, context.baseForm.selectedTask, key, context.saveImageResponse(bitmap), fileName, context.mResponseDate, String.valueOf(context.latitude), String.valueOf(context.longitude), context.activitycode, "0", context.mBasepackCode, context.gps_type, 1);
                        } else {
                            context.pdbh.insertSnapMaster(context.projectId, context.user, context.storecode, context.taskId, context.baseForm.selectedTask, key, context.saveImageResponse(bitmap), fileName, context.mResponseDate, String.valueOf(context.latitude), String.valueOf(context.longitude), context.activitycode, "0", context.mBasepackCode, context.gps_type, 1);
                        }
                    }
                }
                return 1;
            }
        }

        @Override
        protected void onPostExecute(Integer aVoid) {
            super.onPostExecute(aVoid);
            SMPriceTrackPhotoFragment context = mActivityReference.get();

            // The dialog is dismissed before the fragment check, so it closes even when the
            // fragment is gone.
            if (pd != null && pd.isShowing())
                pd.dismiss();

            if (context == null) return;

            switch (aVoid) {
                case 0:
                    Toast.makeText(context.mCtx, context.pdbh.getMessage("PriceTracking", "MsgInfoCapture", "Please capture photos to save.", context.projectId), Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    Toast.makeText(context.mCtx, (context.pdbh.getMessage("PriceTracking", "MsgDataSave", "Data saved successfully.", context.projectId)), Toast.LENGTH_LONG).show();
                    // Only a successful save leaves the screen; an empty save keeps the user here.
                    AppData.getInstance().mainActivity.onBackPressed();
                    break;
                default:
                    Toast.makeText(context.mCtx, context.pdbh.getMessage("PriceTracking", "MsgErrorSave", "There was some error saving the data.", context.projectId), Toast.LENGTH_LONG).show();
            }
        }
    }

    //////////////location
    public void checkGps() {
        // The alert flag is true only when the project's TYPE_ table exists and isGpsDisableAlert
        // is Yes; the && means the type lookup runs only when that table exists.
        Boolean isGps = pdbh.tableExists("TYPE_" + projectId) && pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No").equalsIgnoreCase("Yes");
        LocationHelper.checkLocationService(getActivity(), isGps);
        //------------SET Tracking ON then GPS is mandatory----------//
        LocationManager locationManager = (LocationManager) mCtx.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        String gpsTracking = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        Boolean displayMessage = false;
        // With GpsTrackingOnSaveBatch set to 1, the GPS provider itself is required; otherwise
        // either GPS or network is enough. Example: GPS off with network on raises the message
        // only in the first case.
        if (!TextUtils.isEmpty(gpsTracking) && gpsTracking.equals("1")) {
            if (!gpsEnabled)
                displayMessage = true;
        } else {
            if (!gpsEnabled && !gmsEnabled)
                displayMessage = true;
        }
        int isGpsBool = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mCtx.getApplicationContext());
        // 0 is ConnectionResult.SUCCESS, so devices with Play services take the GmsGps path and
        // never show the disabled-location dialog from here; other devices use GeoCoding.
        if (isGpsBool == 0)
            checkLocationWithGps();
        else { //======================= Check for only GPS =========================//
            if (displayMessage)
                LocationHelper.showLocationDisabledDialog(getActivity());
            isGpsAndCellular = gpsEnabled && gmsEnabled;
            // Started once per fragment; later resumes only re-check the providers.
            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }
        }
    }

    private void gpsLocationService() {
        // Replaces the field defaults with 1, 10 and 30. If either New value is positive, both
        // delays come from them, so network_delayNew 15 with last_delayNew 0 gives a last delay of
        // 0.
        gps_period = 1;
        network_delay = 10;
        last_delay = 30;
        if (network_delayNew > 0 || last_delayNew > 0) {
            network_delay = network_delayNew;
            last_delay = last_delayNew;
        }

        locationsList = new ArrayList<GeoLocations>();
        locations = new GeoLocations();
        geoCoding = new GeoCoding(mCtx, gps_period, last_delay, network_delay);
        geoCoding.setmContext(mCtx);
        geoCoding.getLocation();
        geoListener();
    }

    private void geoListener() {
        geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            @Override
            public void onBestLocationChange(GeoLocations locations, boolean gpsType) {
                // A fix with either coordinate exactly 0.0 is ignored and leaves the previous
                // values in place.
                if (locations.getLatitude() != 0.0 && locations.getLongitude() != 0.0) {
                    SMPriceTrackPhotoFragment.this.locations = locations;
                    latitude = SMPriceTrackPhotoFragment.this.locations.getLatitude();   /** update the latitude and longitude variable */
                    longitude = SMPriceTrackPhotoFragment.this.locations.getLongitude();
                    gps_type = SMPriceTrackPhotoFragment.this.locations.getProvider();
                    locationsList.add(SMPriceTrackPhotoFragment.this.locations);
                }
                // GPS updates stop once more than five fixes are stored and the latest provider
                // text contains GPS; while the latest fix comes from the network, the listener
                // keeps running.
                if (locationsList.size() > 5 && gps_type.contains("GPS"))
                    geoCoding.cleanupGPS();
            }
        });
    }

    public void checkLocationWithGps() {
        if (!isGpsStarted) {
            // 100: high accuracy priority
            mGmsLocation = new GmsGps(mCtx.getApplicationContext(), 100, 5, 1);
            // Applies an immediate reading when one is already available; setLocation ignores
            // null.
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
            TimerTask remoteTimerGPSNew = new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run on the Timer's own background thread, so latitude, longitude
                    // and gps_type are written off the main thread.
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);
                    if (mLocation != null)
                        this.cancel();
                }
            };
            Timer mTimer = new Timer();
            // poll for a location right away, then every second until one is found
            mTimer.schedule(remoteTimerGPSNew, 0, 1000);

            // On this path gpsLocationService never runs, because both paths set isGpsStarted, so
            // network_delay keeps its initial 60 and this task fires after 60 seconds.
            TimerTask gpsCallerNew = new TimerTask() {
                @Override
                public void run() {
                    try {
                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);
                        if (remoteTimerGPSNew != null)
                            remoteTimerGPSNew.cancel();
                    } catch (Exception e) {

                    }
                }
            };
            // This fires once after network_delay seconds and cancels the one-second poll above.
            Timer mTimer24 = new Timer();
            // single run after network_delay seconds, stops the polling task
            mTimer24.schedule(gpsCallerNew, network_delay * 1000L);
            // The flags are set before onStart so that its isGmsStarted check passes and the
            // client is started if it is not yet connected.
            isGpsStarted = isGmsStarted = true;
            onStart();
        }
    }

    public void setLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // Example: provider fused with accuracy 12.5 gives FUSED|12.5, where getAccuracy is in
            // metres.
            gps_type = location.getProvider().toUpperCase(Locale.ENGLISH) + "|" + location.getAccuracy();
        }
    }

    /**
     * Builds the address from the first Geocoder result: locality, the first address line, the
     * country code held in k_country and the postal code held in k_countryCode, each followed by a
     * space. A missing part, or one equal to the text null, adds a single space instead. Example:
     * Town, 1 Main St, XX, 12345 gives Town 1 Main St XX 12345 with a trailing space. An
     * IOException or an empty result gives an empty string.
     */
    private static String getAddress(Context ctx, double lat, double lng) {
        String fullAdd = "";
        StringBuilder strAdd = new StringBuilder();
        try {
            Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses.size() > 0) {
                Address returnedAddress = addresses.get(0);
                String k_locality = returnedAddress.getLocality();
                String k_cstl = returnedAddress.getAddressLine(0);
                try {
                    if (k_cstl.length() > 0 && !k_cstl.equalsIgnoreCase("nill") && !k_cstl.equalsIgnoreCase("null"))
                        returnedAddress.getAddressLine(2).length();
                } catch (Exception e) {
                }
                String k_country = returnedAddress.getCountryCode();
                String k_countryCode = returnedAddress.getPostalCode();


                if (!TextUtils.isEmpty(k_locality) && !k_locality.equalsIgnoreCase("null")) {
                    strAdd.append(k_locality + " ");
                } else {
                    strAdd.append(" ");
                }
                if (!TextUtils.isEmpty(k_cstl) && !k_cstl.equalsIgnoreCase("null")) {
                    strAdd.append(k_cstl + " ");
                } else {
                    strAdd.append(" ");
                }
                if (!TextUtils.isEmpty(k_country) && !k_country.equalsIgnoreCase("null")) {
                    strAdd.append(k_country + " ");
                } else {
                    strAdd.append(" ");
                }
                if (!TextUtils.isEmpty(k_countryCode) && !k_countryCode.equalsIgnoreCase("null")) {
                    strAdd.append(k_countryCode + " ");
                } else {
                    strAdd.append(" ");
                }
            }
        } catch (IOException e) {

        }

        fullAdd = strAdd.toString();
        return fullAdd;
    }

}
