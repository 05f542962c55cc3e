/*
 * Lets a user capture or pick photos for one product on a price-tracking task, edit the PSP,
 * Buy-x/y, promo and remarks values, and save them to the local database. onCreateView reads the
 * fragment arguments, loads the user identity from Realm, fills the fields and binds a
 * three-column grid adapter over a map from slot index to stored file name. A photo comes back
 * through onActivityResult, is rotated by its EXIF tag, and BitmapWorkerTask writes it to the
 * image folder and to a snap row keyed by imgPositon before updating the map. Save runs
 * SaveImagesTask, which writes a response row per filled slot, then starts SaveProductsDataTask
 * and rewrites the reference table. A successful sales save returns the edited values to the
 * activity and closes the screen.
 */
package com.eldatec.smart.smart.ui.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.ui.adapters.PriceTrackPhotoAdapter_LRU;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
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

public class SMPriceTrackPhotoFragmentLRU extends Fragment implements View.OnClickListener {
    private View rootView;
    private FrameLayout containerView;
    private BaseForm baseForm;
    private Context mCtx;

    /**
     * Request codes passed to startActivityForResult; onActivityResult matches TAKE_PICTURE and
     * SELECT_PICTURE.
     */
    public static final int TAKE_PICTURE = 101;
    public static final int SELECT_PICTURE = 102;
    public static final int SCAN_CODE = 103;
    private Screen screen;

    private String mStoreCode;
    private String mUserId;
    private String mStoreName;
    private String mTaskId;
    private String mTaskName;
    private String title;
    private String mCategory;
    private int mNoOfPhotos;

    private String mUserAccountId;
    private String mUserName;
    private String mActivityCode;

    private String mBasepackCode;
    private String mProductName;

    private ArrayList<SMQuestion> lstQuestions;

    private PriceTrackPhotoAdapter_LRU mPriceTrackPhotoAdapter;
    private String mResponseDate;
    private RecyclerView mRecyclerView;
    private ProgressBar mProgressBar;
    private PlexiceDBHelper pdbh;
    private Utilities utilities;
    private TextView mTxtPsp;
    private TextView mTxtBuyX;
    private TextView txtPspLabel;
    private TextView txtBuyXLabel;
    private EditText mEdtPsp;
    private EditText mEdtBuyx;
    private EditText mEdtRemarks;
    public EditText mSpinnerPromoValues;
    private Button mBtnSave;

    private File photo = null;

    /**
     * Defaults used until setImageSize overrides them from the first question's range. Width and
     * height bound gallery resizing, quality sets the JPEG quality of the bytes stored in the
     * database, and threshold is the gallery size limit in KB.
     */
    private int imgWidth = 1024;
    private int imgHeight = 768;
    private int imgQuality = 50;
    private int imgThreshold = 1024;

    /**
     * Slot index of the photo being captured, taken from the clicked camera view's tag. The save
     * path reads it after the activity result returns, and it is reset to -1 once the slot's file
     * name is recorded.
     */
    private int imgPositon;
    /**
     * False when the project's IsCameraRestricted setting is Yes; takePhoto then refuses to start
     * the camera.
     */
    private boolean isCamera = true;

    private String[] mPromoValues;
    private String projectId;
    private StyleInitializer styles;

    /**
     * Static, so it is shared by every instance; set from the "position" argument and returned
     * unchanged in the result intent as ptpPosition.
     */
    public static String ptpPosition = "0";

    /**
     * attr1 holds the chosen promo value, attr4 the trimmed remarks, and attr5/attr6 the PSP and
     * Buy-x/y texts shown at load. SaveProductsDataTask writes these, and the result intent
     * carries them back.
     */
    public String attr4;
    public String attr1;
    public String attr6;
    public String attr5;

    public String spnPVAttr1;
    public String spnPVAttr10;
    public String edtPspAttr2;
    public String edtPspAttr8;
    public String edtBuyxAttr3;
    public String buyxPrice2;
    public String edtRemarksAttr4;
    public String edtRemarksAttr9;
    public String pspPrice1;
    public String ticketno;

    /**
     * Maps a slot index, as a string, to the stored image file name. setupAdapter hands this map
     * to the adapter, and BitmapWorkerTask adds to it before calling notifyDataSetChanged.
     */
    HashMap<String, String> hmFileNames;
    AlertItemAdapter arrayAdapter;
    AlertDialog alert_promo;

    private Intent intentSave;

    /**
     * Stores the container, form, screen and questions, and takes the project id from the form
     * only when it is present and non-empty; initVals falls back otherwise. lstQuestions needs at
     * least one entry, since the image code reads element 0's range and length.
     */
    public SMPriceTrackPhotoFragmentLRU(FrameLayout containerView, BaseForm baseForm, Screen screen, ArrayList<SMQuestion> lstQuestions) {

        this.containerView = containerView;
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
        this.screen = screen;
        this.lstQuestions = lstQuestions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_price_track_photos_lru, container,
                false);

        // The order matters: the arguments are read before initVals copies them into the views,
        // initViews finds the views that initVals fills, styleScreen sets the styles field that
        // applyStylestoButton reads, and setupAdapter needs pdbh, projectId and mCtx from
        // initVals.
        getExtras();
        initViews(rootView);
        getRealmObjects();
        initVals();
        styleScreen(rootView);
        applyStylestoButton();
        setupAdapter();
        initListeners();

        return rootView;
    }

    private void getExtras() {

        // getArguments must not be null. A key missing from the bundle yields null, or 0 for
        // photoCount, and initVals then feeds that into the views. ptpPosition is static, so this
        // overwrites the value for all instances.
        Bundle args = getArguments();
        mUserId = args.getString("EmployeeId");
        mStoreCode = args.getString("storecode");
        mStoreName = args.getString("storename");
        mTaskId = args.getString("taskid");
        mTaskName = args.getString("task");
        title = args.getString("title");
        mCategory = args.getString("category");
        mNoOfPhotos = args.getInt("photoCount");
        mActivityCode = args.getString("activitycode");
        mBasepackCode = args.getString("Basepackcode");
        mProductName = args.getString("productName");
        mPromoValues = args.getStringArray("promovalues");

        edtPspAttr2 = args.getString("pspAttr2");
        edtPspAttr8 = args.getString("pspAttr8");
        edtBuyxAttr3 = args.getString("buyx");
        edtRemarksAttr4 = args.getString("remarksAttr4");
        spnPVAttr1 = args.getString("spn_promovaluesAttr1");
        spnPVAttr10 = args.getString("spn_promovaluesAttr10");
        edtRemarksAttr9 = args.getString("remarksAttr9");
        pspPrice1 = args.getString("pspPrice1");
        buyxPrice2 = args.getString("buyxPrice1");
        ticketno = args.getString("ticket");
        ptpPosition = args.getString("position");
    }

    private void initViews(View rootView) {

        mTxtPsp = rootView.findViewById(R.id.txtPsp);
        mTxtBuyX = rootView.findViewById(R.id.txtBuyX);
        txtPspLabel = rootView.findViewById(R.id.txtPspLabel);
        txtBuyXLabel = rootView.findViewById(R.id.txtBuyXLabel);
        mEdtPsp =  rootView.findViewById(R.id.edtPsp);
        mEdtBuyx =  rootView.findViewById(R.id.edtBuyX);
        mEdtRemarks = rootView.findViewById(R.id.edtRemarks);
        mSpinnerPromoValues = rootView.findViewById(R.id.spnPromo);
        mSpinnerPromoValues.setTextColor(getResources().getColor(R.color.black_color));
        mBtnSave = rootView.findViewById(R.id.btnSave);

        mRecyclerView = rootView.findViewById(android.R.id.list);
        mProgressBar = rootView.findViewById(android.R.id.progress);
    }

    public void getRealmObjects() {

        Realm realm = null;
        try {
            // Reads the records with Id 1 from AuthDetailModel and from UserCredentials. The
            // account id later prefixes image names, and the user name filters reference rows. Any
            // exception, including a missing record, is swallowed and leaves the fields
            // unassigned; the Realm instance is closed in every case.
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realm1 -> {
                final AuthDetailModel authDetailModel = realm1.where(AuthDetailModel.class).equalTo("Id",1).findFirst();
                mUserAccountId = String.valueOf(authDetailModel.getUserId());

                final UserCredentials userCredentials = realm1.where(UserCredentials.class).equalTo("Id",1).findFirst();
                mUserName = userCredentials.getUsername();
            });
        } catch (Exception e) {

        } finally {
            if(realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Runs after getExtras and initViews. Sets the context, helpers, project id, grid layout and
     * initial field values, then installs listeners that mirror edits into the fields the save
     * tasks read.
     */
    private void initVals() {
        mCtx = getActivity();
        utilities = new Utilities(mCtx);
        mResponseDate = DateUtils.getCurrentDateTime();
        // Keeps an existing helper and otherwise takes the shared one from AppData.
        pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;

        // Project id resolution: the constructor's value wins, then the globally selected project
        // id, then the form's project id, which is also stored as the global selection.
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

        GridLayoutManager layoutManager = new GridLayoutManager(mCtx,3);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setHasFixedSize(true);

        // Placeholder only; setupAdapter replaces it with the map loaded from the database.
        hmFileNames = new HashMap<>();

        // Any value other than Yes, ignoring case, leaves the camera enabled, including the No
        // default.
        String isCameraRestricted = pdbh.gettypemasterstring(projectId, "IsCameraRestricted", "No");
        isCamera = !isCameraRestricted.equalsIgnoreCase("Yes");

        txtPspLabel.setText(pdbh.getMessage("PriceTracking","txtPspLabel","PSP",projectId));
        txtBuyXLabel.setText(pdbh.getMessage("PriceTracking","txtBuyXLabel","Buy-x/y",projectId));

        mTxtPsp.setText(pspPrice1);
        mTxtBuyX.setText(buyxPrice2);

        // attr5 and attr6 keep the loaded prices as text; the watchers below never touch them, so
        // they stay the values shown at load.
        attr5 = mTxtPsp.getText().toString();
        attr6 = mTxtBuyX.getText().toString();

        // Each field prefers its first attribute and falls back to the second when the first is
        // empty; an empty pspAttr2 with pspAttr8 "12.50" shows 12.50.
        mEdtPsp.setText(TextUtils.isEmpty(edtPspAttr2)?edtPspAttr8:edtPspAttr2);
        mEdtBuyx.setText(edtBuyxAttr3);
        mEdtRemarks.setText(TextUtils.isEmpty(edtRemarksAttr4)?edtRemarksAttr9:edtRemarksAttr4);
        attr4 = TextUtils.isEmpty(edtRemarksAttr4)?edtRemarksAttr9:edtRemarksAttr4;
        // Promo choice order is spn_promovaluesAttr1 if set, else the first promo value if
        // non-empty, else spn_promovaluesAttr10, and attr1 gets the same value. mPromoValues must
        // hold at least one element for this line to run.
        mSpinnerPromoValues.setText(TextUtils.isEmpty(spnPVAttr1)?(TextUtils.isEmpty(mPromoValues[0]) ? spnPVAttr10 : mPromoValues[0]):spnPVAttr1);
        attr1 = TextUtils.isEmpty(spnPVAttr1)?(TextUtils.isEmpty(mPromoValues[0]) ? spnPVAttr10 : mPromoValues[0]):spnPVAttr1;

        AppData.getInstance().mainActivity.toolbar.setTitle(baseForm.selectedTask);

        // Returning true for every event consumes it, so the EditText never handles touches
        // itself. Only ACTION_UP opens a list dialog of promo values, whose rows write the
        // selection back through AlertItemAdapter.
        mSpinnerPromoValues.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_UP:

                        EditText txt = (EditText) v;

                        AlertDialog.Builder builder_promo = new AlertDialog.Builder(mCtx);
                        arrayAdapter = new AlertItemAdapter(mCtx, mPromoValues);
                        builder_promo.setAdapter(arrayAdapter, null);
                        alert_promo = builder_promo.create();
                        alert_promo.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        alert_promo.show();

                        break;
                }
                return true;
            }
        });

        mEdtRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remarks are kept trimmed in attr4, so surrounding spaces never reach the save.
                String attremark = s.toString().trim();
                attr4 = attremark;

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEdtPsp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The PSP edit is tracked in edtPspAttr2. The text turns green when it differs
                // from the original price, ignoring case and surrounding spaces, and turns black
                // only when there is no original price; matching the price again leaves the
                // current color.
                String psp = s.toString().trim();
                edtPspAttr2 = psp;
                if (pspPrice1!=null){
                    if(!psp.equalsIgnoreCase(pspPrice1.trim())){
                        mEdtPsp.setTextColor(Color.GREEN);
                    }
                }else{
                    mEdtPsp.setTextColor(Color.BLACK);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEdtBuyx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the PSP field, tracked in edtBuyxAttr3 and compared with
                // buyxPrice2.
                String buyx = s.toString().trim();
                edtBuyxAttr3 = buyx;
                if (buyxPrice2!=null){
                    if(!buyx.equalsIgnoreCase(buyxPrice2.trim())){
                        mEdtBuyx.setTextColor(Color.GREEN);
                    }
                }else{
                    mEdtBuyx.setTextColor(Color.BLACK);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void styleScreen(View rootView) {
        styles = StyleInitializer.getInstance(getActivity());
        // The style map needs a parseable BackgroundColor entry, since Color.parseColor throws on
        // a malformed value.
        rootView.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    private void applyStylestoButton() {

        GradientDrawable drawable = new GradientDrawable();
        int c = Color.parseColor(styles.getStyles().get("PrimaryColor").trim());
        drawable.setColor(c);
        drawable.setCornerRadius(4);
        ColorDrawable gDrawable = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable gDrawable2 = new ColorDrawable(Color.parseColor("#C6C6C6"));

        // StateListDrawable uses the first matching state set, so pressed is checked before
        // enabled. A pressed button shows TertiaryColor, an enabled one PrimaryColor with rounded
        // corners, and a disabled one a fixed gray.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, gDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, drawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, gDrawable2);

        mBtnSave.setBackground(stateListDrawable);

        // ColorStateList also takes the first match: disabled text is gray, pressed text is
        // PrimaryColor, and the empty set catches every other state with TertiaryColor, the
        // reverse of the background colors.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_pressed},
                new int[]{}
        };

        int[] colors = new int[]{
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
        };

        ColorStateList colorStates = new ColorStateList(states, colors);

        mBtnSave.setTextColor(colorStates);
    }

    public void setupAdapter() {

        // Loads the photos already stored for this project, store, task and mBasepackCode so that
        // earlier captures appear in their slots; mNoOfPhotos sets how many slots the grid offers.
        hmFileNames = pdbh.getSnapMasterForPriceTrack_LRU(projectId, mStoreCode, mTaskId, mBasepackCode);
        mPriceTrackPhotoAdapter = new PriceTrackPhotoAdapter_LRU(mCtx, mNoOfPhotos, hmFileNames, this);
        mRecyclerView.setAdapter(mPriceTrackPhotoAdapter);
    }

    private void initListeners() {

        mBtnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Camera clicks carry their slot index in the view tag, which must be an Integer or the
        // cast throws. Save starts SaveImagesTask, which holds this fragment only through a weak
        // reference.
        switch (v.getId()) {
            case R.id.imgCamera:
                imgPositon = (int) v.getTag();
                Log.d("Imageposition", String.valueOf(imgPositon));
                captureImage(v);
                break;

            case R.id.btnSave:

                SaveImagesTask saveImagesTask = new SaveImagesTask(this);
                saveImagesTask.execute();
                break;
        }
    }

    public void captureImage(View v) {

        // With the PriceGallery setting Yes, the user chooses between gallery and camera, but only
        // when external storage reports MEDIA_MOUNTED; otherwise a localized message asks for a
        // memory card. Any other setting goes straight to the camera.
        String photogallery = pdbh.gettypemasterstring(projectId, "PriceGallery", "No");
        if(photogallery.equalsIgnoreCase("yes")) {
            boolean isSDPresent = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
            if (isSDPresent) {
                String options[] = {"Gallery", "Camera"};
                AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                builder.setTitle("Select Option");
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The indices follow the order of the options array: 0 for Gallery, 1 for
                        // Camera.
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
        }else{
            takePhoto("Camera");
        }
    }

    public void takePhoto(String type) {

        // Gallery uses ACTION_PICK on external images, and the result arrives under
        // SELECT_PICTURE. Camera writes to a new file in the image folder through a FileProvider
        // uri, and the result arrives under TAKE_PICTURE.
        if (type.equalsIgnoreCase("Gallery")) {
            Intent photoPickerIntent = new Intent(
                    Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(photoPickerIntent, SELECT_PICTURE);
        } else if (type.equalsIgnoreCase("Camera")) {

            if (isCamera) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // When isUseDefaultCamera is Yes, the intent is pinned to the package stored in
                // PlexiceActivity.defaultCameraPackage.
                String isUseDefaultCamera = pdbh.gettypemasterstring(projectId,"isUseDefaultCamera","No");
                if (isUseDefaultCamera.equalsIgnoreCase("Yes")) {
                    intent.setPackage(PlexiceActivity.defaultCameraPackage);
                }

                // If no activity can handle the intent, nothing is started and no message is
                // shown.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    // photo and imageUri are fields because onActivityResult needs both later: the
                    // uri to decode the bitmap, and the file path to read its EXIF orientation.
                    // The FileProvider authority is the app package name plus ".provider".
                    photo = new File(Define.getLocationOfImageFolder(),
                            File.separator + getImageName() + ".jpg");
                    imageUri = FileProvider.getUriForFile(mCtx , mCtx.getPackageName() + ".provider", photo);
                    // Every camera app that may handle the intent needs access to the output file
                    List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mCtx.getApplicationContext()
                                .grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // setFlags replaces any flags already on the intent; the explicit grants above
                    // are what give write access.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, TAKE_PICTURE);
                }
            } else {
                Toast.makeText(getActivity(), "Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Content uri of the last camera output file, set in takePhoto before the camera starts.
     */
    private Uri imageUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch calls setImageSize first, so the range values are current, and each ignores
        // any result other than RESULT_OK.
        switch (requestCode) {
            case TAKE_PICTURE:

                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The camera path reads the configured size and quality but does not
                        // resize. The full image is decoded, and only imgQuality later affects the
                        // stored bytes.
                        Uri uri = imageUri;
                        setImageSize();

                        mCtx.getContentResolver().notifyChange(uri, null);
                        ContentResolver cr = mCtx.getContentResolver();
                        Bitmap bitmap1 = MediaStore.Images.Media
                                .getBitmap(cr, uri);
                        // ExifInterface reads the orientation the camera wrote into the file. Only
                        // the three rotate tags change the matrix; every other value, including
                        // flips and undefined, leaves it as identity.
                        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
                        int exifOrientation = exif.getAttributeInt(
                                ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED);
                        Log.d("EXIF", "Exif: " + exifOrientation);
                        Matrix matrix = new Matrix();
                        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
                            matrix.postRotate(90);
                            Log.d("EXIF", "Exif: " + exifOrientation);
                        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
                            matrix.postRotate(180);
                            Log.d("EXIF", "Exif: " + exifOrientation);
                        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
                            matrix.postRotate(270);
                            Log.d("EXIF", "Exif: " + exifOrientation);
                        }

                        if (lstQuestions.get(0).length != null && !lstQuestions.get(0).length.equalsIgnoreCase("") && !lstQuestions.get(0).length.equalsIgnoreCase("null")) {
                            bitmap1 = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), matrix, true);
                        } else {
                            bitmap1 = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), matrix, true);
                        }

                        // A fresh name is generated here; BitmapWorkerTask writes the file under
                        // it and records it in the slot map.
                        String destFileName = getImageName() + ".jpg";
                        new BitmapWorkerTask(uri, destFileName, bitmap1).execute();

                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case SELECT_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        setImageSize();

                        // The gallery uri is resolved to a file path through the MediaStore DATA
                        // column, because the size check, decoding and EXIF reading all work on
                        // the file itself. The cursor is closed even when reading fails.
                        Uri selectedImage = data.getData();
                        String[] filePath = {MediaStore.Images.Media.DATA};
                        Cursor c = getActivity().getContentResolver().query(
                                selectedImage, filePath, null, null, null);
                        String picturePath;
                        try {
                            c.moveToFirst();
                            int columnIndex = c.getColumnIndex(filePath[0]);
                            picturePath = c.getString(columnIndex);
                        } finally {
                            c.close();
                        }
                        Uri uriPath = Uri.fromFile(new File(picturePath));
                        if (uriPath != null) {
                            try {
                                // Sizes are compared in whole KB. A 1,536,999-byte file counts as
                                // 1536 KB, which the default 1024 threshold rejects; a file is
                                // accepted only when it is strictly below the threshold.
                                Float galleryimgSize = checkGalleryThreshold(uriPath);
                                if (imgThreshold > galleryimgSize) {
                                    Bitmap bm = BitmapFactory.decodeFile(picturePath);
                                    // Gallery images are scaled to fit imgWidth by imgHeight
                                    // before rotation, unlike camera images.
                                    Bitmap bitmap = resizeImage(bm, imgWidth, imgHeight);
                                    ExifInterface exif = new ExifInterface(picturePath);
                                    int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                                    Log.d("EXIF", "Exif: " + exifOrientation);
                                    Matrix matrix = new Matrix();
                                    if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
                                        matrix.postRotate(90);
                                        Log.d("EXIF", "Exif: " + exifOrientation);
                                    } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
                                        matrix.postRotate(180);
                                        Log.d("EXIF", "Exif: " + exifOrientation);
                                    } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
                                        matrix.postRotate(270);
                                        Log.d("EXIF", "Exif: " + exifOrientation);
                                    }
                                    Bitmap rotatedBitmap = null;
                                    if (lstQuestions.get(0).length != null && !lstQuestions.get(0).length.equalsIgnoreCase("") && !lstQuestions.get(0).length.equalsIgnoreCase("null")) {
                                        rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                    } else {
                                        rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                    }

                                    String destFileName = getImageName() + ".jpg";
                                    new BitmapWorkerTask(imageUri, destFileName, rotatedBitmap).execute();
                                } else {
                                    Toast.makeText(getContext(), "Image size is " + galleryimgSize + " KB, " + "please select photo within " + imgThreshold + " KB", Toast.LENGTH_LONG).show();
                                }
                            } catch (OutOfMemoryError ex) {
                                ex.printStackTrace();
                                Toast.makeText(getContext(), "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                    } catch (Exception e) {

                        // Other exceptions, such as a null cursor or a file that decodes to null,
                        // end in a short failure toast.
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load image!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    // The question range holds "height:width:quality:threshold"
    private void setImageSize() {
        // With range "800:600:70:2048", imgHeight becomes 800, imgWidth 600, imgQuality 70 and
        // imgThreshold 2048. Missing or blank parts keep the previous values, and "800" alone is
        // ignored because it has no colon. The parts are parsed untrimmed, so " 600" throws
        // NumberFormatException, which the callers' catch turns into a failure toast.
        if (lstQuestions.get(0).range != null && lstQuestions.get(0).range.contains(":")) {
            if (lstQuestions.get(0).range.split("\\:").length > 0 && lstQuestions.get(0).range.split("\\:")[0] != null && !TextUtils.isEmpty(lstQuestions.get(0).range.split("\\:")[0].trim())) {
                imgHeight = Integer.parseInt(lstQuestions.get(0).range.split("\\:")[0]);
            }
            if (lstQuestions.get(0).range.split("\\:").length > 1 && lstQuestions.get(0).range.split("\\:")[1] != null && !TextUtils.isEmpty(lstQuestions.get(0).range.split("\\:")[1].trim())) {
                imgWidth = Integer.parseInt(lstQuestions.get(0).range.split("\\:")[1]);
            }
            if (lstQuestions.get(0).range.split("\\:").length > 2 && lstQuestions.get(0).range.split("\\:")[2] != null && !TextUtils.isEmpty(lstQuestions.get(0).range.split("\\:")[2].trim())) {
                imgQuality = Integer.parseInt(lstQuestions.get(0).range.split("\\:")[2]);
            }
            if (lstQuestions.get(0).range.split("\\:").length > 3 && lstQuestions.get(0).range.split("\\:")[3] != null && !TextUtils.isEmpty(lstQuestions.get(0).range.split("\\:")[3].trim())) {
                imgThreshold = Integer.parseInt(lstQuestions.get(0).range.split("\\:")[3]);
            }
        }
    }

    public Float checkGalleryThreshold(Uri uri) {
        // Reads the size of the file on disk with 1000 bytes to the KB. The integer division
        // happens before the float cast, so fractions of a KB are dropped, and a file that does
        // not exist gives 0.
        String filename = uri.getPath();
        File file = new File(filename);
        long filesize = file.length();
        Float imgFileSizeKb = (float) (filesize / 1000);
        return imgFileSizeKb;
    }

    /**
     * Fits the bitmap inside the target box while keeping its aspect ratio. With the defaults 1024
     * by 768, a 4000x3000 image has ratio 1.333 and the box is wider than tall, so newWidth
     * becomes (int)(768*1.333)=1024 and the result is 1024x768. A 3000x4000 image has ratio 0.75
     * and gives 576x768.
     */
    private Bitmap resizeImage(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        if (newHeight > 0 && newWidth > 0) {
            float ratio = (float) width / height;
            // When the box is not wider than tall, the width is kept and the height follows the
            // ratio: a 600x800 box and a 4000x3000 image give 600x450. Zero or negative targets
            // return the input bitmap unscaled.
            if (((float) newWidth / newHeight) > 1) {
                newWidth = (int) (newHeight * ratio);
            } else {
                newHeight = (int) (newWidth / ratio);
            }
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
            return resizedBitmap;
        }
        return bm;
    }

    /**
     * Saves one photo off the main thread. It writes the JPEG file and stores the database row for
     * the current slot, then updates the slot map on the main thread. Status 1 means done, 0 that
     * the file could not be written, and 2 that memory ran out.
     */
    class BitmapWorkerTask extends AsyncTask<String, Void, Integer> {
        Uri imgUri;
        String destFileName;
        ProgressDialog pd;
        Bitmap bitmap;

        public BitmapWorkerTask(Uri uri, String file, Bitmap bmp) {
            imgUri = uri;
            destFileName = file;
            bitmap = bmp;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The indeterminate dialog stays up until onPostExecute dismisses it.
            pd = pd.show(mCtx, "", "Please wait...", true);

        }

        @Override
        protected Integer doInBackground(String... params) {
            int status = 1;
            try {
                if (bitmap != null && !bitmap.isRecycled()) {
                    // The file in the image folder is written at a fixed JPEG quality of 60, and
                    // only if no file of that name exists yet. A write failure stops the task with
                    // status 0 before any database row is stored.
                    File dir = new File(Define.getLocationOfImageFolder(), destFileName);
                    if (!dir.exists()) {
                        if (!createImage(bitmap, dir))
                            return 0;
                    }
                    // saveImage reads imgPositon as the slot key, and the map entry in
                    // onPostExecute uses it too. Both must run before the reset to -1.
                    saveImage(bitmap, destFileName);
                }
            } catch (OutOfMemoryError o) {
                o.printStackTrace();
                status = 2;
            }
            // A null or recycled bitmap skips all writes but still returns 1, so onPostExecute
            // only refreshes the adapter.
            return status;
        }

        @Override
        protected void onPostExecute(Integer status) {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            if (status == 1) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    // The key is the slot position as a string, e.g. "2" for the third slot.
                    hmFileNames.put("" + imgPositon, destFileName);
                    imgPositon = -1;
                }

                mPriceTrackPhotoAdapter.notifyDataSetChanged();

            } else {
                // Status 0 and status 2 show the same retry message.
                Toast.makeText(mCtx, "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
                System.gc();
            }
        }
    }

    /**
     * Compresses into memory at quality 60 and then writes the whole array. An IOException returns
     * false, and a null bitmap returns true without creating a file.
     */
    public static boolean createImage(Bitmap binarybmp, File dir) {
        boolean state = true;
        try {
            if (binarybmp != null) {
                ByteArrayOutputStream baot = new ByteArrayOutputStream();
                binarybmp.compress(Bitmap.CompressFormat.JPEG, 60, baot);
                dir.createNewFile();
                try (FileOutputStream fout = new FileOutputStream(dir)) {
                    fout.write(baot.toByteArray());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            state = false;
        }
        return state;
    }

    public void saveImage(Bitmap bmp, String strPath) {

        // Updates the snap row when one already exists for this project, user, store, task, slot
        // and mBasepackCode, and inserts one otherwise; only the insert carries mActivityCode.
        // imgPositon must still hold the slot. The image name column gets a fresh getImageName
        // value rather than strPath, and the stored bytes are compressed at imgQuality.
        if (QuestionResponseHelper.checkSnapMasterForPriceTrack(pdbh, projectId, mUserId, mStoreCode, mTaskId, imgPositon + "", mBasepackCode)) {
            pdbh.updateSnapMasterPriceTrack(projectId, mUserId, mStoreCode, mTaskId, mTaskName, imgPositon + "", saveImageResponse(bmp),
                    getImageName(), mResponseDate, String.valueOf(0.00), String.valueOf(0.00), "0", "0", mBasepackCode, "NONE", strPath);
        } else {
            pdbh.insertSnapMasterPriceTrack(projectId, mUserId, mStoreCode, mTaskId, mTaskName, imgPositon + "", saveImageResponse(bmp),
                    getImageName(), mResponseDate, String.valueOf(0.00), String.valueOf(0.00), mActivityCode, "0", "0", mBasepackCode, "NONE", strPath);
        }
    }

    public byte[] saveImageResponse(Bitmap bm) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The quality comes from imgQuality, so the database copy can differ from the quality-60
        // file written by createImage.
        bm.compress(Bitmap.CompressFormat.JPEG, imgQuality, stream);
        byte[] imgBytes = stream.toByteArray();
        return imgBytes;
    }


    public String getImageName() {
        // Builds the account id, an underscore, a yyyyMMddHHmmss timestamp, then a random 0 to
        // 9998 with no padding: account "42" with random 37 gives "42_", the 14 timestamp digits,
        // then "37". Locale.ENGLISH keeps the digits ASCII.
        final Calendar c = Calendar.getInstance();
        String dateTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH)
                .format(c.getTime());

        Random r = new Random();
        int randNumb = r.nextInt(9999);
        StringBuilder sb = new StringBuilder();
        sb.append(mUserAccountId);
        sb.append("_");
        sb.append(dateTime);
        sb.append(randNumb);
        return sb.toString();
    }

    /**
     * Writes a response row for every filled slot and, when done, starts the sales save and
     * refreshes the reference table. Holding the fragment through a WeakReference lets it be
     * collected if the screen goes away, and each step checks for null.
     */
    private static class SaveImagesTask extends AsyncTask<Void, Void, Integer> {

        private WeakReference<SMPriceTrackPhotoFragmentLRU> mActivityReference;

        private String TAG = "SaveImagesTask";

        public SaveImagesTask(SMPriceTrackPhotoFragmentLRU lru) {
            mActivityReference = new WeakReference<SMPriceTrackPhotoFragmentLRU>(lru);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMPriceTrackPhotoFragmentLRU lru = mActivityReference.get();
            if (lru != null) {
                lru.mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Integer doInBackground(Void... params) {
            SMPriceTrackPhotoFragmentLRU lru = mActivityReference.get();
            if (lru != null) {
                // Slot i is saved with its index as the folder name, e.g. slot 0 as "0", and only
                // when the adapter returns a non-empty file name for it; empty slots are skipped.
                for (int i = 0; i < lru.mNoOfPhotos; i++) {
                    String foldername = i + "";
                    String selretImage = lru.mPriceTrackPhotoAdapter.getItem(i);

                    if (selretImage != null && selretImage.length() > 0) {

                        // An existing row for the same key is updated rather than duplicated; both
                        // calls record the type snap with the form's selected task.
                        if (QuestionResponseHelper.checkResponseMasterForRecord(lru.pdbh, lru.projectId, lru.mUserId, lru.mStoreCode, lru.mTaskId, foldername, lru.mBasepackCode)) {
                            lru.pdbh.updateResponseMaster(lru.projectId, lru.mUserId, lru.mStoreCode, lru.mTaskId, lru.baseForm.selectedTask, foldername,
                                    "", "snap", lru.mResponseDate, lru.mActivityCode, "0", true, "", lru.mBasepackCode, "", 0);
                        } else {
                            lru.pdbh.insertResponseMaster(lru.projectId, lru.mUserId, lru.mStoreCode, lru.mTaskId, lru.baseForm.selectedTask, foldername,
                                    "", "snap", lru.mResponseDate, lru.mActivityCode, "0", true, "", lru.mBasepackCode, "", 0);
                        }
                    }
                }
                // Returns 1 after the loop even if no slot had a photo; null means the fragment
                // was gone.
                return 1;
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            SMPriceTrackPhotoFragmentLRU lru = mActivityReference.get();
            if (lru != null) {
                lru.mProgressBar.setVisibility(View.GONE);
            }
            // A null result or a collected fragment ends here without a message.
            if (lru == null || result == null) {
                return;
            }
            switch (result) {
                case 0:
                    Toast.makeText(lru.mCtx, lru.pdbh.getMessage("PriceTracking", "MsgInfoCapture", "Please capture photos to save.", lru.projectId), Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    // SaveProductsDataTask runs on its own, reports the result and closes the
                    // screen when the save succeeds. The reference update below happens right away.
                    SaveProductsDataTask saveProductsDataTask = new SaveProductsDataTask(lru);
                    saveProductsDataTask.execute();
                    updateRefernceTable();
                    break;
                default:
                    Toast.makeText(lru.mCtx, lru.pdbh.getMessage("PriceTracking", "MsgErrorSave", "There was some error saving the data.", lru.projectId), Toast.LENGTH_LONG).show();
                    break;
            }
        }

        /**
         * Runs on the main thread right after the sales task starts. It first deletes this user's
         * reference rows for the store, task name and task id whose ticket is empty or the text
         * null. It then adds a new PTP row unless SMSales holds a row with status 0 and salestype
         * PTP for the project.
         */
        private void updateRefernceTable() {
            SMPriceTrackPhotoFragmentLRU lru = mActivityReference.get();
            String Storecode = lru.baseForm.mpCont.get("Storecode");
            // Every value goes through sqlLiteral, so single quotes inside user names or task
            // names are escaped by sqlEscapeString.
            String sql = "userid= " + sqlLiteral(lru.mUserName) + "  AND storecode = " + sqlLiteral(Storecode) + "  AND task1 = " + sqlLiteral(lru.baseForm.selectedTask) + "  AND taskid = " + sqlLiteral(lru.mTaskId) + "  AND ( ticketno='' OR ticketno = 'null') ";
            lru.pdbh.deleteReferences(sql);

            if (lru.pdbh.getSalesdata("Select ticketno,date from " + "SMSales" + " where status=0 and projectid = " + sqlLiteral(lru.projectId) + " and salestype='PTP' limit 1").size() <= 0) {
                String date = DateUtils.getCurrentDateTime();
                SMReferenceTable ss = new SMReferenceTable();
                ss.setProjectid(lru.projectId);
                ss.setUserId(lru.mUserName);
                ss.setStoreCode(Storecode);
                ss.setResponseDate(date);
                ss.setTask1(lru.baseForm.selectedTask);
                ss.setTaskId(lru.mTaskId);
                ss.setTitle("PTP");
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH) + 1;
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                String m = mMonth < 10 ? "0" + mMonth : Integer.toString(mMonth);
                // The ticket is PTP and the employee id, a slash, the day without padding, an
                // underscore, the two-digit month, a slash and the year; month 3 becomes "03"
                // while day 7 stays "7".
                String TicketNo = "PTP" + lru.mUserId + "/" + mDay + "_" + m + "/" + mYear;
                ss.setTicket(TicketNo);
                // The row is written as assigned and completed, with sync flag 0 and status "1".
                ss.setAssigned(1);
                ss.setCompleted(1);
                ss.setSynced(0);
                ss.setStatus("1");
                lru.pdbh.insertTaskCategoriesCompletionStatus(ss);
            }
        }

        private static String sqlLiteral(String value) {
            // String.valueOf turns null into the text null, so a missing value is quoted as 'null'
            // rather than left out.
            return DatabaseUtils.sqlEscapeString(String.valueOf(value));
        }
    }

    /**
     * Saves the edited prices, promo and remarks as a PTP sales record. On success it returns the
     * values to the activity and closes the screen.
     */
    private static class SaveProductsDataTask extends AsyncTask<Void, Void, Integer> {

        private WeakReference<SMPriceTrackPhotoFragmentLRU> mActivityReference;
        private boolean mSaveRunning = false;

        public SaveProductsDataTask(SMPriceTrackPhotoFragmentLRU lru) {
            mActivityReference = new WeakReference<SMPriceTrackPhotoFragmentLRU>(lru);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMPriceTrackPhotoFragmentLRU lru = mActivityReference.get();
            if (lru != null) {
                lru.mProgressBar.setVisibility(View.VISIBLE);
            }
            mSaveRunning = true;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            int nvalue = 0;
            SMPriceTrackPhotoFragmentLRU lru = mActivityReference.get();
            if (lru != null) {

                // Blank edits fall back to stored values before saving: PSP uses pspAttr8 and then
                // the original price, and Buy-x/y uses the original Buy-x/y price. These fallbacks
                // also change the fields the result intent reads.
                if(TextUtils.isEmpty(lru.edtPspAttr2)) {
                    if (TextUtils.isEmpty(lru.edtPspAttr8)) {
                        lru.edtPspAttr2 = lru.pspPrice1;
                    } else {
                        lru.edtPspAttr2 = lru.edtPspAttr8;
                    }
                }


                if(TextUtils.isEmpty(lru.edtBuyxAttr3)){
                    lru.edtBuyxAttr3 = lru.buyxPrice2;
                }
                // The helper's long result is cast to int, and -1 signals failure. The ticket from
                // the arguments, the current date and time, and attr1/attr4/attr5/attr6 are passed
                // along. If the fragment is gone, 0 is returned.
                nvalue = (int) lru.pdbh.insertOrUpdateSalesMasterPTP(lru.projectId, lru.mUserId, lru.mStoreCode, DateUtils.getCurrentDateTime(),
                        lru.ticketno,"PTP",lru.mBasepackCode, "0", DateUtils.getCurrentDate(),
                        lru.edtPspAttr2, lru.edtBuyxAttr3, lru.attr5, lru.attr6, "0", "0",lru.attr1,lru.attr4,
                        lru.baseForm.selectedTask,lru.mTaskId);

                // -1 is returned as it is. onPostExecute then reports the error and keeps the
                // screen open.
                if (nvalue == -1) {
                    return nvalue;
                }
            }

            return nvalue;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            SMPriceTrackPhotoFragmentLRU lru = mActivityReference.get();
            if (lru != null) {

                lru.mProgressBar.setVisibility(View.GONE);

                // On failure the screen stays open so the user can save again.
                if (result == -1) {
                    Toast.makeText(lru.mCtx, lru.pdbh.getMessage("PriceTracking", "MsgErrorSave", "There was some error saving the data.", lru.projectId), Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(lru.mCtx, lru.pdbh.getMessage("PriceTracking", "MsgDataSave", "Data saved successfully.", lru.projectId), Toast.LENGTH_LONG).show();

                // Most extras use the keys getExtras reads, with pspPrice1 and buyxPrice1 now
                // holding attr5 and attr6; the position goes back under ptpPosition rather than
                // position. Result code 1 plus onBackPressed then leave the screen.
                Intent intent = new Intent();
                intent.putExtra("spn_promovaluesAttr1", lru.attr1);
                intent.putExtra("pspAttr2", lru.edtPspAttr2);
                intent.putExtra("buyx", lru.edtBuyxAttr3);
                intent.putExtra("remarksAttr4", lru.attr4);
                intent.putExtra("pspPrice1", lru.attr5);
                intent.putExtra("buyxPrice1", lru.attr6);
                intent.putExtra("ptpPosition",ptpPosition);
                lru.getActivity().setResult(1, intent);
                lru.getActivity().onBackPressed();
            }

        }
    }

    /**
     * Supplies the rows of the promo dialog. A tap on a row's text sets the promo field and attr1,
     * then closes the dialog held in alert_promo.
     */
    class AlertItemAdapter extends BaseAdapter {

        private String[] objects;
        private final String tag = "AlertItemAdapter";
        private LayoutInflater inflater;
        private Context mcontext;

        public AlertItemAdapter(Context context, String[] objects) {
            this.mcontext = context;
            this.objects = objects;
            // The context must be an Activity, since its layout inflater is used.
            inflater = ((Activity) context).getLayoutInflater();
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            // A new holder is built on every call but is kept only when a view is inflated; a
            // recycled view reuses the holder stored in its tag.
            ViewHolder holder = new ViewHolder();

            if (view == null) {

                view = inflater.inflate(R.layout.alertlist_ptp, null);
                holder.txtPromo = (TextView) view.findViewById(R.id.txtPromo);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();

            }

            holder.txtPromo.setText(objects[position]);
            // The listener is replaced on each bind, so a recycled row writes the value at its
            // current position.
            holder.txtPromo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                            mSpinnerPromoValues.setText(objects[position]);
                            mSpinnerPromoValues.setTextColor(getResources().getColor(R.color.black_color));
                            attr1 = mSpinnerPromoValues.getText().toString();
                            alert_promo.dismiss();
                }
            });

            return view;
        }

        private class ViewHolder {

            protected TextView txtPromo;

        }

        @Override
        public int getCount() {
            return objects.length;
        }

        @Override
        public Object getItem(int position) {
            return objects[position];
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the dialog is built with a null click listener, so ids play
            // no part in selection.
            return 0;
        }
    }
}
