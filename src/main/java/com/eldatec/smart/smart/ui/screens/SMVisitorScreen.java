/*
 * Records a store visitor's in and out visit: the user picks a store, an organization and an
 * optional channel, enters an employee code and name, takes an in photo and then an out photo (or
 * only stamps the time when the camera is restricted), and saves. Every capture or save click
 * passes through checkVisitorGeoFencing, which may compare the device and store positions before
 * calling getPhoto or save. onActivityResult turns the camera file into a rotated, optionally
 * stamped JPEG in byteBitmap, alongside curImageId, visitor_time, visitor_image and visit_type.
 * saveVisitordata checks that state against stored records, then insertRecord writes the row and
 * sets or cancels a reminder alarm.
 */
package com.eldatec.smart.smart.ui.screens;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.DialogCapturedPhotoBinding;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.smart.data.helpers.JourneyDataHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.DayJourneyData;
import com.eldatec.smart.smart.data.model.SMVisitMaster;
import com.eldatec.smart.smart.data.model.SMVisitorMaster;
import com.eldatec.smart.smart.ui.activity.CustomCamera3;
import com.eldatec.smart.smart.ui.dialogs.SMAlertDialog;
import com.eldatec.smart.smart.ui.interfaces.ServiceControlReceiver;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.LocationUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements View.OnClickListener, so the in and out buttons, both photo views, the query and save
 * buttons and the bottom sheet's camera button all arrive in onClick, which dispatches on the view
 * id. Fields carry the form state across the camera round trip to the save, so the order in which
 * they are assigned matters.
 */
public class SMVisitorScreen extends Fragment implements View.OnClickListener {


    /**
     * Photo type codes. IN_PHOTO and OUT_PHOTO are kept in curImageId and _imageId and passed to
     * the pdbh visitor queries as the photo type, while SAVE only appears as an argument to
     * checkVisitorGeoFencing. getPhoto passes the literals 1 and 2 to the same queries, so these
     * two values must stay 1 and 2.
     */
    private static final int IN_PHOTO = 1;
    private static final int OUT_PHOTO = 2;
    private static final int SAVE = 3;
    private static boolean visitorcheck = true;

    private View rootView;
    private Context mCtx;
    private PlexiceDBHelper pdbh;
    /**
     * Maps each store's display text to its store code. lstStore holds the keys for the
     * autocomplete, a pick is turned back into a code with hmStore.get, and initListeners finds
     * the display text of a preset code by matching positions in values() and keySet().
     */
    private HashMap<String, String> hmStore = new HashMap<String, String>();
    private ArrayAdapter<String> storeCodeAdapter, channelAdapter;
    private ArrayList<String> lstStore, lstChannel;
    private ArrayAdapter<String> designationAdapter;
    private ArrayList<String> lstVisitor;
    private String empOrganization = "";
    private String empCode = "";
    private String empName = "";
    private String typeFlag = "";
    private String langInTime, langOutTime;
    /**
     * Minutes between reminder alarms after an in photo, read from VisitorOutInterval (default 2)
     * and parsed in insertRecord; 0 skips both the image file write and all alarm handling there.
     */
    private String notificationInterval = "0";
    /**
     * True unless IsCameraRestricted is Yes. When false, getPhoto only writes the current time
     * into the in or out label, and save accepts a visit without byteBitmap.
     */
    private boolean isCamera = true;
    private boolean isChannel = false;
    private boolean isEmpInVisible = false;
    private boolean isPhotoDelete = false;
    private boolean isRemarks = false;
    private boolean isCustomCamera = false;
    private boolean isVisitorSnap = false;
    /**
     * Set by setVisiterData when the stored out record for this employee and store has a non-empty
     * time stamp; in camera-restricted mode getPhoto then refuses a second out time.
     */
    private boolean isOutTimeSaved = false;
    /**
     * True when the screen reopens an existing visit. setVisiterData loads stored photos only
     * then, saveVisitordata refuses a visit whose in and out photos are both stored, and after a
     * successful save the screen goes back instead of opening the detail screen.
     */
    private boolean isOld = false;
    private boolean isAutoCompleteVisitor = false;
    private boolean isSyncVisit = false;
    private boolean isVisitorcheck = false;
    private boolean isMandatoryStorecode = false;
    private String remark = "";
    private String selChannel = "";
    private String Storeaddress;
    private Bitmap mBitmapIN1, mBitmapIN2;
    private Button btnQuery, btnin, btnout, btnVDSave, SaveBtn;
    private TextView tverr_msg, tvVisitorDetailsStorecode, tvDesignation, tvEmpcode, tvEmpname, tvRemark, tvChannel;
    RelativeLayout llIn, llOut;
    private Spinner spnOrganization, spnChannel;
    private AutoCompleteTextView etEmpCode, etEmpName;
    private EditText etRemark;
    /**
     * 0 means nothing captured in this session, otherwise IN_PHOTO or OUT_PHOTO. It is set from
     * _imageId in onActivityResult or directly by getPhoto in camera-restricted mode, drives the
     * checks in save and saveVisitordata, and is written to the record by insertRecord.
     */
    private int curImageId = 0;
    /**
     * Generated name of the last capture. While it is empty, showCapturedImage launches the
     * camera; once it is set, a repeat tap shows the bottom sheet instead, and onClick dismisses
     * that sheet after relaunching the camera.
     */
    private String curImageName = null;
    /**
     * Every capture writes to the same Pic.jpg in the image folder, so each new photo overwrites
     * the previous one; onActivityResult reads the EXIF orientation from this file after loading
     * the bitmap through imageUri.
     */
    private File photo = null;
    private Uri imageUri;
    private Intent intentSave;
    private String mUserAccountId, mUserDisplayName, mUserName;
    private ArrayList<SMVisitorMaster> empDisplayArray;
    private ArrayAdapter<SMVisitorMaster> adapOptions, adapOptions1;
    /**
     * File name and time of the latest capture, shared by all instances because they are static.
     * insertRecord writes a row only when visitor_time is non-null, and camera-restricted captures
     * set visitor_image to an empty string.
     */
    private static String visitor_image, visitor_time;
    /**
     * Either in or out; within this class it is set together with curImageId. insertRecord stores
     * it and also uses it as the reminder's displayName and in the getID lookup for the alarm id.
     */
    public static String visit_type;
    private String iconDisplayName;
    /**
     * The photo type requested by getPhoto. Being static, it survives while the camera activity
     * runs; onActivityResult copies it into curImageId, and the resultCode 1 fallback uses it to
     * relaunch the same capture.
     */
    private static int _imageId;
    /**
     * Bounding box passed to resizeImage for every displayed and stored capture; the aspect ratio
     * is kept, so usually only one side reaches its limit.
     */
    private int imgWidth = 1024;
    private int imgHeight = 768;
    private int imgQuality = 50; // 50 out of 100
    private ProgressDialog pd;
    private AppCompatImageView ivIn, ivOut;
    RelativeLayout ll_remarks;
    /**
     * JPEG bytes of the latest capture at imgQuality. onActivityResult sets them to null before
     * decoding, so a failed decode leaves them null and a later save in camera mode cannot pass
     * the snap check. insertRecord stores them, writes them to the image file and passes them to
     * the day journey.
     */
    private byte[] byteBitmap;
    private AutoCompleteTextView spnStoreCode;
    public PlexiceButton btnSAVEBTN;

    private LinearLayout llChannel;
    public GmsGps mGmsLocation;
    public Location mLocation;
    public boolean isGpsStarted;

    public GeoCoding geoCoding;
    /**
     * Passed unchanged to the GmsGps constructor in checkLocationWithGps.
     */
    int priority = 100;
    long interval = 5, fastestInterval = 1;
    long lastDelay = 60;
    public boolean isGmsStarted = false;
    public boolean isGpsAndCellular = false;
    private boolean hasStartedChecking = false;
    public boolean gpsEnabled = false, gmsEnabled = false;
    /**
     * Last known position. 0.0 stands for no position: checkGeofence treats a zero latitude or
     * longitude as missing and then tries geoCoding's last values.
     */
    public double latitude = 0.0, longitude = 0.0;
    /**
     * Timings for GeoCoding. gpsLocationService overwrites them with 1, 10 and 30 before
     * constructing it, so GeoCoding never receives these initial values from this class.
     */
    private int gps_period = 20, network_delay = 60, last_delay = 120;
    /**
     * Provider tag stored with the record. It is NO until a position arrives, then
     * PROVIDER|accuracy from setLocation (for example GPS|12.5), or the bare provider name from
     * the GeoCoding listener.
     */
    public String gps_type = "NO";

    private DialogCapturedPhotoBinding mDialogCapturedPhotoBinding;
    /**
     * Weak reference to the open bottom sheet, so onClick can dismiss it after a recapture starts.
     */
    private WeakReference<BottomSheetDialog> mWeakRefBottomSheetDialogImage = null;
    /**
     * Characters rejected in the code, name and remark fields: single quote, caret, tilde and
     * double quote.
     */
    private String blockCharacterSet = "'^~\"";
    private InputFilter filter = new InputFilter() {

        // Rejects an insertion whose whole text is contained in blockCharacterSet, so typing one
        // blocked character gives an empty replacement, while returning null keeps the input as
        // typed. A pasted run such as a'b is not a substring and passes; save also strips the
        // remark with stripBlockedCharacters. An empty source, as in a deletion, is contained too,
        // and returning an empty string leaves the deletion unchanged.
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            if (source != null && blockCharacterSet.contains(("" + source))) {
                return "";
            }
            return null;
        }
    };

    /**
     * Whether in or out captures must happen inside the store's radius, read from
     * VisitorInPhotoGeofence and VisitorOutPhotoGeofence; either one also gates the save button.
     */
    private boolean isVisitorInPhotoGeofence = false;
    private boolean isVisitorOutPhotoGeofence = false;
    /**
     * storeLocation is {latitude, longitude} from getStoreLocation, and checkGeofence uses it only
     * when it has exactly two non-zero values. storeLat, storeLong and dist are copied into the
     * geofence log text.
     */
    double storeLocation[], storeLat = 0.0, storeLong = 0.0;
    double dist = 0.0;
    /**
     * Results of the last checkGeofence call, read right after it by checkVisitorGeoFencing in the
     * order master location, current location, inside fence.
     */
    private boolean isMasterLocationGiven = false;
    private boolean isCurrentLocationFound = false;
    private boolean geoFenced = false;
    /**
     * Geofence radius in meters, compared with a distance computed in LocationUtils.U_METER; read
     * from Radius with default 1000 and parsed as an integer.
     */
    private int radius = 0;

    private String storecode, projectId;
    BaseForm baseForm;
    FrameLayout containerView;
    private Screen scrn;
    private String taskId;
    /**
     * Request code for every camera launch; onActivityResult ignores any other code.
     */
    public static final int TAKE_PICTURE = 101;

    /**
     * Leaves baseForm, scrn, containerView, empCode and storecode unset; initVals can still take
     * projectId from AppData.selectedProjectId.
     */
    public SMVisitorScreen() {
    }

    /**
     * projectId is taken from baseForm only when it is non-empty; otherwise initVals resolves it
     * later. empCode, empName, storecode and empOrganization prefill the form and also key the
     * lookups for an existing visit in setVisiterData.
     */
    public SMVisitorScreen(BaseForm baseForm, Screen s, String empCode, String storecode, String empName, String empOrganization, boolean isOld, FrameLayout containerView) {
        this.baseForm = baseForm;
        this.scrn = s;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
        this.empCode = empCode;
        this.storecode = storecode;
        this.empName = empName;
        this.empOrganization = empOrganization;
        this.isOld = isOld;
        this.containerView = containerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_visitor, container,
                false);
        mCtx = getActivity();
        // Keeps the soft keyboard shown and resizes the window, so the form fields stay above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The order matters. Views must exist before anything touches them, getRealmObjects must
        // fill mUserAccountId before initVals uses it to load stores, initVals resolves projectId
        // before the text and flag lookups, and initFlags must run before initVisibility and
        // initListeners because they read isChannel, isAutoCompleteVisitor and isEmpInVisible.
        initViews();
        getRealmObjects();
        initVals();
        initLanguageFromBackend();
        styleScreen(rootView);
        initMenu();

        initFlags();
        // Without a project id no listener is attached, so the buttons and pickers stay inert.
        if (!TextUtils.isEmpty(projectId)) {
            initVisibility();
            initListeners();
            setVisiterData();
        }
        initLanguage();
        return rootView;
    }

    private void initLanguage() {
        LanguageUtils.initLanguage(getActivity());
    }
    private void styleScreen(View view) {
        // Tints the save button with the PrimaryColor style entry; Color.parseColor throws
        // IllegalArgumentException for text it cannot parse.
        styles = StyleInitializer.getInstance(getActivity());
        SaveBtn.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
    }


    private void initViews() {
        ivIn = (AppCompatImageView) rootView.findViewById(R.id.empPhoto);
        ivOut = (AppCompatImageView) rootView.findViewById(R.id.empPhoto1);
        tvVisitorDetailsStorecode = (TextView) rootView.findViewById(R.id.tvisitordetailsStoreCode);
        tvDesignation = (TextView) rootView.findViewById(R.id.tvdesignation);
        tvChannel = (TextView) rootView.findViewById(R.id.tv_channel);
        tvEmpcode = (TextView) rootView.findViewById(R.id.tv_empcode);
        tvEmpname = (TextView) rootView.findViewById(R.id.tv_empname);
        tvRemark = (TextView) rootView.findViewById(R.id.tv_remark);
        etEmpCode = (AutoCompleteTextView) rootView.findViewById(R.id.AutoCompleteEmpCode);
        etEmpName = (AutoCompleteTextView) rootView.findViewById(R.id.etEmpName);
        etRemark = (EditText) rootView.findViewById(R.id.edtremark);
        llIn = (RelativeLayout) rootView.findViewById(R.id.ll_intime);
        llOut = (RelativeLayout) rootView.findViewById(R.id.ll_outtime);
        llChannel = (LinearLayout) rootView.findViewById(R.id.ll_channel);
        ll_remarks = (RelativeLayout) rootView.findViewById(R.id.photo_remarks);
        btnQuery = (Button) rootView.findViewById(R.id.btnQuery);
        btnin = (Button) rootView.findViewById(R.id.btnIn);
        btnout = (Button) rootView.findViewById(R.id.btnOut);
        tverr_msg = (TextView) rootView.findViewById(R.id.err_msg);
        spnStoreCode = (AutoCompleteTextView) rootView.findViewById(R.id.spnStoreCode);
        spnOrganization = (Spinner) rootView.findViewById(R.id.spnDesignation);
        spnChannel = (Spinner) rootView.findViewById(R.id.spinner_channel);
        SaveBtn = (Button) rootView.findViewById(R.id.SaveBtn);

        // Code and name are capped at 50 characters and the remark at 250, and each also passes
        // through the blocked-character filter.
        InputFilter[] FilterArray = new InputFilter[2];
        FilterArray[0] = new InputFilter.LengthFilter(50);
        FilterArray[1] = filter;
        etEmpCode.setFilters(FilterArray);
        etEmpName.setFilters(FilterArray);
        InputFilter[] FilterArray1 = new InputFilter[2];
        FilterArray1[0] = new InputFilter.LengthFilter(250);
        FilterArray1[1] = filter;
        etRemark.setFilters(FilterArray1);
    }

    /**
     * Measures how tall text would be when wrapped at deviceWidth. An unattached TextView gets the
     * size in dp, an AT_MOST width spec and an UNSPECIFIED height spec, so the measured height
     * grows with each wrapped line.
     */
    public static int getHeight(Context context, String text, int textSize,
                                int deviceWidth) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth,
                View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        return textView.getMeasuredHeight();

    }

    private void initMenu() {
        // Replaces baseForm's menu with the single command id 1012, pushes that menu to the main
        // activity and removes its bottom menu.
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        baseForm.addCommand(1012);
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }

    }

    private void initVals() {
        // Keeps a helper that is already set, otherwise uses the shared one from AppData.
        pdbh = (pdbh == null ? AppData.getInstance().dbHelper : pdbh);
        // projectId precedence: the constructor's value, then AppData.selectedProjectId, then
        // baseForm's project id, which is also written back to AppData.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    this.projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
        if (baseForm != null) {
            baseForm.selectedTask = "Visitor";
        }
        // Stores are loaded for this user and project; lstStore follows HashMap key order, so the
        // dropdown is not sorted.
        hmStore = pdbh.getAllStorecodes(projectId, mUserAccountId);
        lstStore = new ArrayList<String>(hmStore.keySet());
        lstVisitor = pdbh.getOrganizations(projectId);
        lstChannel = pdbh.getChannels(projectId);
        // Shown here unconditionally; initFlags runs later and hides it again unless
        // VisitorRemarks is Yes.
        ll_remarks.setVisibility(View.VISIBLE);
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("Visitor", "toolbar", "Visitor", projectId));
        }
    }

    private StyleInitializer styles;

    /**
     * Reads the row with Id 1 of AuthDetailModel and of UserCredentials inside a transaction to
     * fill mUserAccountId, mUserDisplayName and mUserName. Any exception, including a missing row,
     * is swallowed and leaves those fields as they were. The Realm instance is closed in finally
     * whether or not the read succeeded.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel realmAuthDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(realmAuthDetailModel.getUserId());
                    mUserDisplayName = realmAuthDetailModel.getDisplayName();
                    UserCredentials mUserCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = mUserCredentials.getUsername();
                }
            });

        } catch (Exception ex) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void initFlags() {

        if (!TextUtils.isEmpty(projectId)) {
            langInTime = pdbh.getMessage("Visitor", "inTime", "In Time:", projectId);
            langOutTime = pdbh.getMessage("Visitor", "outTime", "Out Time:", projectId);
            // Each switch is a type master string compared case-insensitively with Yes, and the
            // third argument is the default. So a missing IsCameraRestricted entry keeps the
            // camera on, and a missing VisitorSnap entry counts as Yes.
            isCamera = !pdbh.gettypemasterstring(projectId, "IsCameraRestricted", "No").equalsIgnoreCase("Yes");
            isCustomCamera = pdbh.gettypemasterstring(projectId, "CustomCamera", "No").equalsIgnoreCase("Yes");
            isChannel = pdbh.gettypemasterstring(projectId, "IsChannel", "No").equalsIgnoreCase("Yes");
            isEmpInVisible = pdbh.gettypemasterstring(projectId, "IsEmpInVisible", "No").equalsIgnoreCase("Yes");
            isPhotoDelete = pdbh.gettypemasterstring(projectId, "DeletePhoto", "No").equalsIgnoreCase("Yes");
            isRemarks = pdbh.gettypemasterstring(projectId, "VisitorRemarks", "No").equalsIgnoreCase("Yes");
            // When true, save calls saveVisitordata directly and skips its own checks on the in
            // label and curImageId.
            isVisitorSnap = pdbh.gettypemasterstring(projectId, "VisitorSnap", "Yes").equalsIgnoreCase("Yes");
            notificationInterval = pdbh.gettypemasterstring(projectId, "VisitorOutInterval", "2");
            isSyncVisit = pdbh.gettypemasterstring(projectId, "isSyncVisit", "Yes").equalsIgnoreCase("Yes");
            isAutoCompleteVisitor = pdbh.gettypemasterstring(projectId, "isAutoCompleteVisitor", "No").equalsIgnoreCase("Yes");
            isVisitorcheck = pdbh.gettypemasterstring(projectId, "GetVisitorList", "No").equalsIgnoreCase("Yes");
            isMandatoryStorecode = pdbh.gettypemasterstring(projectId, "VisitorStorecodeMandatory", "No").equalsIgnoreCase("Yes");
            if (isRemarks)
                ll_remarks.setVisibility(View.VISIBLE);
            else
                ll_remarks.setVisibility(View.GONE);
            isVisitorInPhotoGeofence = pdbh.gettypemasterstring(projectId, "VisitorInPhotoGeofence", "No").equalsIgnoreCase("Yes");
            isVisitorOutPhotoGeofence = pdbh.gettypemasterstring(projectId, "VisitorOutPhotoGeofence", "No").equalsIgnoreCase("Yes");
            // Integer.parseInt throws NumberFormatException for a non-numeric Radius, and the
            // exception would surface from onCreateView.
            radius = Integer.parseInt(pdbh.gettypemasterstring(projectId, "Radius", "1000"));
        }

    }

    private void initLanguageFromBackend() {
        if (!TextUtils.isEmpty(projectId)) {
            btnin.setText(pdbh.getMessage("Visitor", "btnin", "In Photo", projectId));
            btnout.setText(pdbh.getMessage("Visitor", "btnout", "Out Photo", projectId));
            SaveBtn.setText(pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId));
            tvVisitorDetailsStorecode.setText(pdbh.getMessage("Visitor", "tvVisitorDetailsStorecode", "Store Name", projectId));
            tvDesignation.setText(pdbh.getMessage("Visitor", "tvDesignation", "Company", projectId));
            tvChannel.setText(pdbh.getMessage("Visitor", "tvChannel", "Channel", projectId));
            tvEmpcode.setText(pdbh.getMessage("Visitor", "tvEmpcode", "Employee Code", projectId));
            tvEmpname.setText(pdbh.getMessage("Visitor", "tvEmpname", "Employee Name", projectId));
            tvRemark.setText(pdbh.getMessage("Visitor", "tvRemark", "Remark", projectId));
        }
    }

    private void initVisibility() {
        // typeFlag in shows the out button, out shows the in button, any other non-empty value
        // shows both, and an empty value shows the in button. This method only makes buttons
        // visible and never hides them, so the layout's initial visibility is the baseline.
        typeFlag = pdbh.gettypemasterstring(projectId, iconDisplayName, "");
        if (typeFlag != null && typeFlag.length() > 0) {
            if (typeFlag.equalsIgnoreCase("in"))
                btnout.setVisibility(View.VISIBLE);
            else if (typeFlag.equalsIgnoreCase("out"))
                btnin.setVisibility(View.VISIBLE);
            else {
                btnout.setVisibility(View.VISIBLE);
                btnin.setVisibility(View.VISIBLE);
            }
        } else
            btnin.setVisibility(View.VISIBLE);
        if (isChannel)
            llChannel.setVisibility(View.VISIBLE);
        else
            llChannel.setVisibility(View.GONE);

        // At this point setVisiterData has not run, so llIn still has its layout visibility;
        // setVisiterData later shows it for reopened visits.
        if (llIn.getVisibility() == View.VISIBLE)
            btnout.setVisibility(View.VISIBLE);
        else
            btnin.setVisibility(View.VISIBLE);
    }

    private void initListeners() {
        // With isAutoCompleteVisitor, both the code and the name fields suggest from one employee
        // list after one typed character; ArrayAdapter filters on each SMVisitorMaster's toString.
        if (isAutoCompleteVisitor) {
            empDisplayArray = pdbh.getEmployeeMaster(projectId);
            adapOptions = new ArrayAdapter<SMVisitorMaster>(mCtx, R.layout.spinner_textview, empDisplayArray);
            etEmpCode.setAdapter(adapOptions);
            etEmpCode.setThreshold(1);
            etEmpCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                }
            });
            etEmpCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int pos, long id) { //pass the name in EditText
                    try {
                        // The code is set before the name because the VisitorTextWatcher on
                        // etEmpCode clears the name on every code change; the reverse order would
                        // leave the name empty. Any exception, such as an out-of-range position,
                        // is ignored.
                        SMVisitorMaster getValue = adapOptions.getItem(pos);
                        etEmpCode.setText(getValue.employeeid);
                        etEmpName.setText(getValue.employeename);
                    } catch (Exception ex) {
                    }
                }
            });

            adapOptions1 = new ArrayAdapter<SMVisitorMaster>(mCtx, R.layout.spinner_textview, empDisplayArray);
            etEmpName.setAdapter(adapOptions1);
            etEmpName.setThreshold(1);
            etEmpName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                }
            });
            etEmpName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int pos, long id) { //pass the name in EditText
                    try {
                        SMVisitorMaster getValue = adapOptions1.getItem(pos);
                        etEmpCode.setText(getValue.employeeid);
                        etEmpName.setText(getValue.employeename);
                    } catch (Exception ex) {
                    }
                }
            });
        }
        // Clears the name whenever the code text changes, including programmatic setText calls, so
        // a name cannot stay paired with a different code.
        etEmpCode.addTextChangedListener(new VisitorTextWatcher(etEmpCode));
        btnQuery.setOnClickListener(this);
        SaveBtn.setOnClickListener(this);
        ivIn.setOnClickListener(this);
        ivOut.setOnClickListener(this);
        btnin.setOnClickListener(this);
        btnout.setOnClickListener(this);
        storeCodeAdapter = new ArrayAdapter<String>(mCtx, R.layout.spinner_textview, lstStore);
        spnStoreCode.setAdapter(storeCodeAdapter);
        // Preselects the store passed in. The index of storecode among hmStore's values is used to
        // read lstStore, which relies on an unmodified HashMap iterating values() and keySet() in
        // the same order. storecode is expected to be one of those values.
        if (storecode != null && storecode.length() > 0) {
            ArrayList<String> lstCode = new ArrayList<String>(hmStore.values());
            lstCode.indexOf(storecode);
            spnStoreCode.setText(lstStore.get(lstCode.indexOf(storecode)));
            // Store coordinates are only looked up when this project's CALLCYCLE_ table exists;
            // otherwise storeLocation stays null, and a geofenced capture reports the master
            // location as missing.
            if (pdbh.tableExists("CALLCYCLE_" + projectId)) {
                storeLocation = pdbh.getStoreLocation(storecode, projectId);
            }
        }
        // Opens the full list on any touch. Returning false lets the view also handle the touch
        // normally, so focus and typing still work.
        spnStoreCode.setOnTouchListener((v, event) -> {
            spnStoreCode.showDropDown();
            return false;
        });
        spnStoreCode.setThreshold(1);
        spnStoreCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Maps the chosen display text back to its code, refreshes the store's
                // coordinates, then reloads any visit already stored for this employee and store.
                storecode = hmStore.get(spnStoreCode.getText().toString());
                Log.e("StoreCode", storecode);
                if (pdbh.tableExists("CALLCYCLE_" + projectId)) {
                    storeLocation = pdbh.getStoreLocation(storecode, projectId);
                }
                setVisiterData();
            }
        });
        if (isChannel) {
            channelAdapter = new ArrayAdapter<String>(mCtx, android.R.layout.simple_spinner_item, lstChannel);
            channelAdapter.setDropDownViewResource(R.layout.spinner_textview);
            spnChannel.setAdapter(channelAdapter);

            // selChannel starts empty, so on first creation the spinner shows its first channel.
            if (selChannel != null && selChannel.length() > 0) {
                spnChannel.setSelection(lstChannel.indexOf(selChannel));
            }

            spnChannel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    // A channel change also re-runs onDesignationChange, which reads the
                    // organization spinner rather than the channel.
                    selChannel = spnChannel.getSelectedItem().toString();
                    onDesignationChange();
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
        }

        designationAdapter = new ArrayAdapter<String>(mCtx, android.R.layout.simple_spinner_item, lstVisitor);
        designationAdapter.setDropDownViewResource(R.layout.spinner_textview);
        spnOrganization.setAdapter(designationAdapter);

        if (empOrganization != null && empOrganization.length() > 0) {
            // Preselects the passed organization without animation.
            spnOrganization.setSelection(lstVisitor.indexOf(empOrganization), false);
        }

        // Every organization change records the name in empOrganization and re-applies the field
        // rules in onDesignationChange.
        spnOrganization.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                empOrganization = spnOrganization.getSelectedItem().toString();
                onDesignationChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

    }

    /**
     * Clears the employee name after any change to the code field; the other two callbacks do
     * nothing.
     */
    private class VisitorTextWatcher implements TextWatcher {

        public VisitorTextWatcher(EditText etEmpCode) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        public void afterTextChanged(Editable s) {
            etEmpName.setText("");
        }

    }

    /**
     * Loads the stored in record, out record and combined record for this employee and store. A
     * combined record with an employee id or name locks the organization, the store and those
     * fields, so a reopened visit keeps its identity. For reopened visits it also shows the stored
     * photos and times.
     */
    private void setVisiterData() {
        SMVisitMaster vData = pdbh.getVisitMasterForEmpId(IN_PHOTO, projectId, mUserAccountId, empCode, storecode);
        SMVisitMaster vData1 = pdbh.getVisitMasterForEmpId(OUT_PHOTO, projectId, mUserAccountId, empCode, storecode);

        SMVisitMaster vData2 = pdbh.getVisitMasterForEmpId(projectId, mUserAccountId, empCode, storecode);

        // isOutTimeSaved follows whether the out record carries a time stamp.
        if (vData1 != null && vData1.getTime_stamp() != null && vData1.getTime_stamp().length() > 0)
            isOutTimeSaved = true;
        else
            isOutTimeSaved = false;

        if (vData2.getEmployee_id() != null && vData2.getEmployee_id().length() > 0) {
            // Setting the code triggers the watcher that clears the name, so the name is written
            // afterwards in the next block.
            etEmpCode.setText(vData2.getEmployee_id());
            spnOrganization.setEnabled(false);
            spnStoreCode.setEnabled(false);
            btnQuery.setVisibility(View.GONE);
            btnQuery.setEnabled(false);
            etEmpCode.setFocusable(false);
            etEmpCode.dismissDropDown();
            etEmpCode.setEnabled(false);
        } else {
            etEmpCode.setText(empCode);
        }

        if (vData2.getEmployee_name() != null && vData2.getEmployee_name().length() > 0) {
            etEmpName.setText(vData2.getEmployee_name());
            spnOrganization.setEnabled(false);
            spnStoreCode.setEnabled(false);
            btnQuery.setClickable(false);
            btnQuery.setEnabled(false);
            if (isEmpInVisible)
                etEmpCode.setVisibility(View.GONE);
            else
                etEmpCode.setVisibility(View.VISIBLE);
            etEmpName.setFocusable(false);
            etEmpName.dismissDropDown();
            etEmpName.setFocusableInTouchMode(false);
            etEmpName.setEnabled(false);
            etEmpName.clearFocus();
        } else {
            etEmpName.setText(empName);
        }

        // A stored remark takes precedence over the text in the field; otherwise the field shows
        // the current remark value.
        if (isRemarks) {
            if (vData2.getRemark() != null && vData2.getRemark().length() > 0) {
                etRemark.setText(vData2.getRemark());
                remark = vData2.getRemark();
            } else {
                etRemark.setText(remark);
            }
        }

        try {

            // A new visit stops here with only the fields filled; the photo panels and labels
            // below are only for reopened visits.
            if (!isOld)
                return;
            llIn.setVisibility(View.VISIBLE);
            // When an out photo is stored the visit is complete, so the out panel is shown and
            // saving is hidden; otherwise save and the out button stay available.
            if (pdbh.isVisitorPhotoAvailableNew(projectId, OUT_PHOTO, empCode, mUserAccountId, storecode, empName)) {
                llOut.setVisibility(View.VISIBLE);
                SaveBtn.setVisibility(View.GONE);
            } else {
                SaveBtn.setVisibility(View.VISIBLE);
                btnout.setVisibility(View.VISIBLE);
            }

            Bitmap bitmap_p1 = null;

            if (llIn.getVisibility() == View.VISIBLE) {
                BitmapFactory.Options options = null;
                // Reads the stored JPEG from the image folder by the record's image name and
                // decodes it at full size; an OutOfMemoryError shows a toast and leaves the view
                // empty.
                byte[] vbytedt = FileUtils.getBytesFromFile(new File(Define.getLocationOfImageFolder(), vData.imagename));
                try {
                    options = new BitmapFactory.Options();
                    bitmap_p1 = BitmapFactory.decodeByteArray(vbytedt, 0, vbytedt.length, options);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    Toast.makeText(mCtx, "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
                    System.gc();
                    bitmap_p1 = null;
                }
                ivIn.setScaleType(ImageView.ScaleType.FIT_XY);
                ivIn.setAdjustViewBounds(true);
                ivIn.setImageBitmap(bitmap_p1);
                mBitmapIN1 = bitmap_p1;
                // The label is langInTime plus HH:mm. The time stamp is split on spaces and the
                // first five characters of the second part are kept, so a stamp whose time part is
                // 14:32:10 gives In Time:14:32.
                btnin.setText(langInTime + vData.getTime_stamp().split(" ")[1].substring(0, 5));
                btnout.setVisibility(View.VISIBLE);
            }

            Bitmap bitmap_p2 = null;

            if (llOut.getVisibility() == View.VISIBLE) {
                BitmapFactory.Options options = null;
                byte[] vbytedt1 = FileUtils.getBytesFromFile(new File(Define.getLocationOfImageFolder(), vData1.imagename));
                try {
                    options = new BitmapFactory.Options();
                    bitmap_p2 = BitmapFactory.decodeByteArray(vbytedt1, 0, vbytedt1.length, options);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    Toast.makeText(mCtx, "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
                    System.gc();
                }
                ivOut.setScaleType(ImageView.ScaleType.FIT_XY);
                ivOut.setAdjustViewBounds(true);
                ivOut.setImageBitmap(bitmap_p2);
                mBitmapIN2 = bitmap_p2;
                btnout.setText(langOutTime + vData1.getTime_stamp().split(" ")[1].substring(0, 5));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Applies the field rules for the selected organization, with six fixed names handled first.
     * With isEmpInVisible, the Others entry and one other fixed name hide the code field. Others
     * alone just enables name entry. The remaining fixed names reload the employee suggestions for
     * that company when VISITORMASTER_ for this project has a company column. Any other name shows
     * and enables the code field. Every branch disables and hides btnQuery.
     */
    private void onDesignationChange() {
        if (spnOrganization.getSelectedItem().toString().equalsIgnoreCase("HFS")
                || spnOrganization.getSelectedItem().toString().equalsIgnoreCase("ELDATEC")
                || spnOrganization.getSelectedItem().toString().equalsIgnoreCase("SSPL")
                || spnOrganization.getSelectedItem().toString().equalsIgnoreCase("HUL")
                || spnOrganization.getSelectedItem().toString().equalsIgnoreCase("Others")
                || spnOrganization.getSelectedItem().toString().equalsIgnoreCase("Unilever")) {
            if (isEmpInVisible
                    && (spnOrganization.getSelectedItem().toString().equalsIgnoreCase("OTHERS") || spnOrganization
                    .getSelectedItem().toString()
                    .equalsIgnoreCase("UNILEVER"))) {
                etEmpCode.setEnabled(false);
                etEmpCode.setVisibility(View.GONE);
                btnQuery.setEnabled(false);
                btnQuery.setVisibility(View.GONE);
                etEmpName.setFocusableInTouchMode(true);
            } else if (spnOrganization.getSelectedItem().toString().equalsIgnoreCase("OTHERS")) {
                btnQuery.setEnabled(false);
                btnQuery.setVisibility(View.GONE);
                etEmpName.setFocusableInTouchMode(true);
            } else {
                if (pdbh.tableExists("VISITORMASTER_" + projectId)) {
                    if (pdbh.fieldExist("VISITORMASTER_" + projectId, "company")) {
                        // ArrayAdapter.clear empties the list the adapter was built on, which is
                        // the previous empDisplayArray shared with adapOptions1; both adapters are
                        // then replaced with new ones over the filtered list.
                        if (adapOptions != null)
                            adapOptions.clear();
                        // getEmployeeMasterSelected takes the trimmed organization name as the
                        // company filter.
                        empDisplayArray = pdbh.getEmployeeMasterSelected(spnOrganization.getSelectedItem().toString().trim(), projectId);
                        adapOptions1 = new ArrayAdapter<SMVisitorMaster>(mCtx, android.R.layout.simple_spinner_item, empDisplayArray);
                        adapOptions = new ArrayAdapter<SMVisitorMaster>(mCtx, android.R.layout.simple_spinner_item, empDisplayArray);
                        etEmpCode.setAdapter(adapOptions);
                        etEmpName.setAdapter(adapOptions1);
                    }
                }
                btnQuery.setEnabled(false);
                etEmpCode.setVisibility(View.VISIBLE);
                btnQuery.setVisibility(View.GONE);
                etEmpName.setFocusableInTouchMode(true);
            }
        } else {
            etEmpCode.setEnabled(true);
            etEmpCode.setVisibility(View.VISIBLE);
            btnQuery.setEnabled(false);
            btnQuery.setVisibility(View.GONE);
            etEmpName.setFocusableInTouchMode(true);
        }
    }

    @Override
    public void onClick(View view) {
        // The in and out buttons and their photo views behave alike, each going through the
        // geofence gate for its photo type. Save goes through the same gate. The two camera
        // buttons come from the bottom sheet and start a recapture.
        switch (view.getId()) {
            case R.id.btnIn:
                checkVisitorGeoFencing(IN_PHOTO);
                break;
            case R.id.empPhoto:
                checkVisitorGeoFencing(IN_PHOTO);
                break;
            case R.id.btnOut:
                checkVisitorGeoFencing(OUT_PHOTO);
                break;
            case R.id.empPhoto1:
                checkVisitorGeoFencing(OUT_PHOTO);
                break;
            case R.id.btnQuery:
                searchEmployeeCode();
                break;
            case R.id.SaveBtn:
                checkVisitorGeoFencing(SAVE);
                break;
            case R.id.btn_camera1:
            case R.id.btn_camera2:
                // Custom camera path. The output is a FileProvider URI for Pic.jpg, and read and
                // write permission on it is granted to every activity that resolves the intent, so
                // it can write the file.
                if (isCustomCamera) {
                    Intent intent = new Intent(mCtx, CustomCamera3.class);
                    intent.putExtra("projectid", this.projectId);
                    photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                    imageUri = FileProvider.getUriForFile(mCtx, mCtx.getApplicationContext().getPackageName() + ".provider", photo);
                    List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mCtx.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, TAKE_PICTURE);

                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // With isUseDefaultCamera set, the capture intent is pinned to the package
                    // stored in PlexiceActivity.defaultCameraPackage.
                    if(pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No").equalsIgnoreCase("Yes")) {
                        intent.setPackage(PlexiceActivity.defaultCameraPackage);
                    }
                    // When no activity resolves the intent, nothing is launched and no message is
                    // shown.
                    if (intent.resolveActivity(mCtx.getPackageManager()) != null) {
                        photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                        imageUri = FileProvider.getUriForFile(mCtx, mCtx.getApplicationContext().getPackageName() + ".provider", photo);
                        List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            mCtx.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(intent, TAKE_PICTURE);
                    }
                }
                // The bottom sheet is only shown once a capture exists, which is when curImageName
                // is set, so it is dismissed only then.
                if (!TextUtils.isEmpty(curImageName)) {
                    mWeakRefBottomSheetDialogImage.get().dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the typed code. It hides the keyboard, clears the name, and requires this project's
     * VISITORMASTER_ table with a userid column and at least one row for this user. It then
     * validates the code and organization on a background task; otherwise it shows a toast.
     */
    private void searchEmployeeCode() {
        try {
            InputMethodManager imm_org = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm_org.hideSoftInputFromWindow(etEmpCode.getWindowToken(), 0);
        } catch (Exception ex) {
        }
        etEmpName.setText("");
        String vorg = "";
        if (pdbh.tableExists("VISITORMASTER_" + projectId)) {
            if (pdbh.fieldExist("VISITORMASTER_" + projectId, "userid")) {
                boolean isEmpCodePresent = pdbh.checkResponse("VISITORMASTER_" + projectId, " where userid = '" + mUserAccountId + "'");
                if (isEmpCodePresent) {
                    String Ecode = etEmpCode.getText().toString().trim();
                    if (spnOrganization.getCount() > 0)
                        vorg = spnOrganization.getSelectedItem().toString();
                    new asyncGetVisitor().execute(Ecode, vorg);
                } else {
                    Toast.makeText(getActivity(), "Employee data not available!", Toast.LENGTH_LONG).show();
                    return;
                }
            } else {
                Toast.makeText(getActivity(), "Employee data not downloaded!", Toast.LENGTH_LONG).show();
                return;
            }
        } else {
            Toast.makeText(getActivity(), "Employee data not downloaded!", Toast.LENGTH_LONG).show();
            return;
        }
    }

    /**
     * Cleans the remark of blocked characters and writes it back, so saveVisitordata reads the
     * cleaned text. It then takes the latest GmsGps location, so the record carries current
     * coordinates, and requires a store when VisitorStorecodeMandatory is Yes.
     */
    private void save() {
        String REMARK = stripBlockedCharacters(etRemark.getText().toString().trim());
        etRemark.setText(REMARK);
        if (isGmsStarted && mGmsLocation != null) {
            mLocation = mGmsLocation.getLocation();
            if (mLocation != null) {
                setLocation(mLocation);
            }
        }
        if (isMandatoryStorecode) {
            if (storecode == null || TextUtils.isEmpty(storecode)) {
                Toast.makeText(mCtx, "Please select or reload store from List", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        try {
            // Decision order. With VisitorSnap the data is saved straight away. Otherwise, a time
            // appended to the in label means something was captured, and saving needs curImageId
            // to be IN_PHOTO, or OUT_PHOTO with an in photo already stored. With a bare in label,
            // camera mode asks for a snap, and restricted mode says which times are missing.
            if (isVisitorSnap) {
                saveVisitordata();
            } else if (!btnin.getText().toString().trim().equalsIgnoreCase(langInTime)) {
                // Example: curImageId OUT_PHOTO with a stored in photo saves; curImageId 0, or an
                // out capture without a stored in photo, shows the toast.
                if (curImageId != IN_PHOTO && (curImageId != OUT_PHOTO || !pdbh
                        .isVisitorPhotoAvailableNew(
                                IN_PHOTO,
                                etEmpCode.getText()
                                        .toString(),
                                mUserAccountId,
                                storecode,
                                empName,
                                projectId))) {
                    Toast.makeText(mCtx, "Please capture In Photo before saving Out data", Toast.LENGTH_LONG).show();
                } else {
                    saveVisitordata();
                    // curImageId is reset only on this path, so another save needs a new capture.
                    curImageId = 0;
                }
            } else if (isCamera) {
                Toast.makeText(mCtx, pdbh.getMessage("Attendance", "MsgTsnapcomp", "Snap is compulsory", projectId),
                        Toast.LENGTH_SHORT).show();
            } else {
                // A length above 10 stands for a label with a time appended. The default In Time:
                // has 8 characters and Out Time: has 9, so adding a time like 14:32:10 pushes both
                // past 10.
                if (btnin.getText().length() > 10 && btnout.getText().length() > 10)
                    Toast.makeText(mCtx, pdbh.getMessage("Attendance", "MsgTsnapcomp1", "In Time & Out Time is already captured!", projectId),
                            Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(mCtx, pdbh.getMessage("Attendance", "MsgTsnapcomp2", "In Time/Out Time is not captured!", projectId),
                            Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops every character found in blockCharacterSet and keeps the rest in order; for example,
     * it's ok becomes its ok, and an empty string stays empty.
     */
    private String stripBlockedCharacters(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (blockCharacterSet.indexOf(c) < 0) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Validates and stores the current capture. Field values are copied into members first, then
     * the checks run in order: a code or name is present, the organization matches earlier
     * records, a capture exists (with non-empty bytes in camera mode), an in photo is stored
     * before an out one, and a reopened visit is not already complete. The final branch depends on
     * whether the photo type being saved is already stored and on the organization.
     */
    private void saveVisitordata() {

        // Arguments for the optional sync after a save: all rows of the SMVisitor table.
        ArrayList<String> syncTableValues = new ArrayList<>();
        syncTableValues.add("ALL");
        String[] tables = new String[]{"SMVisitor"};

        empOrganization = spnOrganization.getSelectedItem().toString();
        // A hidden code field is not read, so empCode keeps its earlier value.
        if (etEmpCode.getVisibility() == View.VISIBLE) {
            empCode = etEmpCode.getText().toString();
        }
        empName = etEmpName.getText().toString();
        if (isRemarks) {
            remark = etRemark.getText().toString();
        } else {
            remark = "";
        }
        // At least one of code and name is needed, and with isEmpInVisible the name is needed on
        // its own. For example, code E1 with an empty name passes only when isEmpInVisible is off.
        if ((empCode.length() > 0 || empName.length() > 0) && (!isEmpInVisible || empName.length() > 0)) {

            // getUsedOrgFor returns the organization already recorded for this person, store and
            // user. A different choice is refused, so one person keeps one organization per store.
            String vcompq = pdbh.getUsedOrgFor(empCode, storecode, mUserAccountId, empName, projectId);
            if (vcompq != null && vcompq.length() > 0) {
                if (!empOrganization.equalsIgnoreCase(vcompq)) {
                    Toast.makeText(mCtx, "Please select proper company!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            if (isCamera) {
                if (curImageId == 0) {
                    Toast.makeText(mCtx, "Snap is compulsory!", Toast.LENGTH_SHORT).show();
                    return;
                } else if (byteBitmap == null) {
                    Toast.makeText(mCtx, "Snap is compulsory!", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (byteBitmap != null
                            && byteBitmap.length <= 0) {
                        Toast.makeText(mCtx, "Snap is compulsory!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

            } else {
                if (curImageId == 0) {
                    Toast.makeText(mCtx, "Please click on Camera to capture time!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Both checks read the database, so a photo that was captured but not yet saved does
            // not count as taken.
            boolean isInPhotoTaken = pdbh
                    .isVisitorPhotoAvailableNew(IN_PHOTO, empCode, mUserAccountId, storecode, empName, projectId);
            if (curImageId == OUT_PHOTO && !isInPhotoTaken) {
                if (isCamera) {
                    Toast.makeText(mCtx, "In Photo is missing!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mCtx, "In Time is missing!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            boolean isOutPhotoTaken = pdbh
                    .isVisitorPhotoAvailableNew(OUT_PHOTO, empCode, mUserAccountId, storecode, empName, projectId);
            // A reopened visit with both photos stored cannot be saved again; a new visit in that
            // state continues to the branches below.
            if (isInPhotoTaken && isOutPhotoTaken && isOld) {
                Toast.makeText(mCtx,
                        "You have already visited selected store, please select your last visit from previous list!",
                        Toast.LENGTH_LONG).show();
                return;
            }
            else {
                long vcnt = 0;
                // Only in camera mode, and only when the database already holds a photo of the
                // type just captured, this path inserts directly, without the name, remark or
                // visitor-list checks below.
                if (isCamera && (
                        ((curImageId == IN_PHOTO && isInPhotoTaken) || (curImageId == OUT_PHOTO && isOutPhotoTaken))
                )){
                    vcnt = insertRecord();
                    insertDayJourney("2", empName, byteBitmap);
                    if (vcnt > 0) {
                        Toast.makeText(mCtx, "Record(s) saved successfully!", Toast.LENGTH_LONG).show();
                        // Sync starts only when isSyncVisit is on and SMVisitor has rows with sync
                        // = 0.
                        if (isSyncVisit && QuestionResponseHelper.isTableAvlForSync("SMVisitor", " sync = 0 "))
                            new SMSyncManager(mCtx).initStoreMastersSyncing(projectId, syncTableValues, false, tables, null, SyncType.Normal);
                        // A new visit moves to the detail screen in the same container; a reopened
                        // visit returns through baseForm.
                        if (!isOld) {
                            SMVisitorDetailScreen sMVisitor = new SMVisitorDetailScreen(baseForm, scrn, containerView);
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(containerView.getId(), sMVisitor);
                            fragmentTransaction.commit();
                        } else {
                            baseForm.handleBackActionClick(true);
                        }
                    }
                }
                else
                {
                    // For Others and one other fixed organization only the name is required, plus
                    // a remark for an out capture when remarks are on. This branch replaces the
                    // fragment with the detail screen whatever vcnt is, and whether or not isOld
                    // is set.
                    if (empOrganization.equalsIgnoreCase("Others") || empOrganization.equalsIgnoreCase("HUL")) {
                        if (etEmpName.getText().toString().trim().length() <= 0) {
                            Toast.makeText(mCtx, "Employee Name is Compulsory!", Toast.LENGTH_LONG).show();
                        } else if (etRemark.getText().toString().trim().length() <= 0 && curImageId == OUT_PHOTO && isRemarks) {
                            Toast.makeText(mCtx, "Remark is Compulsory!", Toast.LENGTH_LONG).show();
                        } else {
                            if (isCamera && curImageId == 0 && byteBitmap == null) {
                                Toast.makeText(mCtx, pdbh.getMessage("Attendance", "MsgTsnapcomp", "Snap is compulsory!", projectId), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            vcnt = insertRecord();
                            insertDayJourney("2", empName, byteBitmap);
                            if (vcnt > 0) {
                                Toast.makeText(mCtx, pdbh.getMessage("VisitorDetails", "Msgsave", "Record(s) saved successfully!", projectId),
                                        Toast.LENGTH_LONG).show();
                                if (isSyncVisit && QuestionResponseHelper.isTableAvlForSync("SMVisitor", " sync = 0 "))
                                    new SMSyncManager(mCtx).initStoreMastersSyncing(projectId, syncTableValues, false, tables, null, SyncType.Normal);
                            }

                            SMVisitorDetailScreen sMVisitor = new SMVisitorDetailScreen(baseForm, scrn, containerView);
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(containerView.getId(), sMVisitor);
                            fragmentTransaction.commit();
                        }
                    } else {
                        // visitorcheck is static; it is reset here and then set by this
                        // validation. The check below reads it only when GetVisitorList is on.
                        visitorcheck = true;
                        // The visitor list is checked only when this project's VISITORMASTER_
                        // table exists and GetVisitorList is Yes; otherwise visitorcheck stays
                        // true.
                        if (pdbh.tableExists("VISITORMASTER_" + projectId) && isVisitorcheck) {
                            visitorcheck = pdbh.validatevisitor(etEmpCode.getText().toString().trim(),
                                    etEmpName.getText().toString().trim(), empOrganization, projectId);
                        }
                        if (etEmpCode.getText().toString().trim().length() <= 0) {
                            Toast.makeText(mCtx, "Employee Code is Compulsory!",
                                    Toast.LENGTH_LONG).show();
                        } else if (etEmpName.getText().toString().trim().length() <= 0) {
                            Toast.makeText(mCtx, "Employee Name is Compulsory!",
                                    Toast.LENGTH_LONG).show();
                        } else if (etRemark.getText().toString().trim().length() <= 0
                                && curImageId == OUT_PHOTO && isRemarks) {
                            Toast.makeText(mCtx, "Remark is Compulsory!",
                                    Toast.LENGTH_LONG).show();
                        } else if (isVisitorcheck && !visitorcheck && (empOrganization.equalsIgnoreCase("HFS") || empOrganization.equalsIgnoreCase("ELDATEC"))) {
                            Toast.makeText(mCtx, "Company,Employee Code and Employee Name not matching!",
                                    Toast.LENGTH_LONG).show();
                        } else {
                            if (isCamera) {
                                if (curImageId == 0 && byteBitmap == null) {
                                    Toast.makeText(mCtx, pdbh.getMessage("Attendance",
                                            "MsgTsnapcomp", "Snap is compulsory!",
                                            projectId), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            vcnt = insertRecord();
                            insertDayJourney("2", empName, byteBitmap);
                            if (vcnt > 0) {
                                Toast.makeText(mCtx, pdbh.getMessage("VisitorDetails", "Msgsave",
                                        "Record(s) saved successfully!", projectId),
                                        Toast.LENGTH_LONG).show();
                                if (isSyncVisit && QuestionResponseHelper.isTableAvlForSync("SMVisitor", " sync = 0 ")) {
                                    new SMSyncManager(mCtx).initStoreMastersSyncing(projectId, syncTableValues, false, tables, null, SyncType.Normal);
                                }
                            }
                            if (!isOld) {
                                SMVisitorDetailScreen sMVisitor = new SMVisitorDetailScreen(baseForm, scrn, containerView);
                                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(containerView.getId(), sMVisitor);
                                fragmentTransaction.commit();
                            } else {
                                baseForm.handleBackActionClick(true);
                            }
                        }
                    }
                }
            }
        } else {
            Toast.makeText(mCtx, "Please fill all the details properly!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Adds the visit to the day journey. SMDayJourney is created with five columns whenever it is
     * missing. responseType 1 maps to 1 and anything else to 2; every call in this class passes 2.
     */
    private void insertDayJourney(String responseType, String empName, byte[] byteBitmap) {
        if (!pdbh.tableExists("SMDayJourney")) {
            ArrayList<String> lstColumns = new ArrayList<String>();
            lstColumns.add("responsetype");
            lstColumns.add("startTime");
            lstColumns.add("response");
            lstColumns.add("activitycode");
            lstColumns.add("snap");
            pdbh.createTable("SMDayJourney", lstColumns);
        }
        int vresptype;
        if (responseType.equalsIgnoreCase("1"))
            vresptype = 1;
        else
            vresptype = 2;

        // The entry stores the current time in 12-hour form, the text Visitor Login : followed by
        // the name, the current date-time as the activity code, and the snap bytes, which may be
        // null in camera-restricted mode.
        JourneyDataHelper.insertDayJourneyData(new DayJourneyData.Builder(mCtx)
                .setResponseType(vresptype)
                .setIntime(DateUtils.getCurrentTimeIn12Hour())
                .setResponse("Visitor Login : " + empName)
                .setActivityCode(DateUtils.getCurrentDateTimeHHMMSS())
                .setBitmapBytes(byteBitmap)
                .create(), pdbh);
    }

    /**
     * Writes the visitor row and returns the count from insertVisitorDataNew, which stays 0 when
     * nothing is written. A row is written only after a capture has set visitor_time, and
     * curImageId 0 is stored as the text null. The coordinates, provider tag, visit type, remark,
     * channel and isEmpInVisible go into the same row.
     */
    public long insertRecord() {
        // Insert into internal SQLITE Database firstly
        long vcnt = 0;
        // Integer.parseInt throws NumberFormatException when VisitorOutInterval is not an integer.
        int not_interval = Integer.parseInt(notificationInterval);
        if (visitor_time != null) {
            vcnt = pdbh.insertVisitorDataNew(mUserAccountId, projectId, curImageId != 0 ? Integer.toString(curImageId) : "null", storecode, empCode, empName, empOrganization,
                    byteBitmap, visitor_time, visitor_image, String.valueOf(latitude), String.valueOf(longitude), "0", "0", "1", gps_type, visit_type, remark, selChannel, isEmpInVisible);
        }

        // The image file is written and the alarm handled only when reminders are enabled and the
        // row was written.
        if (not_interval > 0 && vcnt > 0) {
            // The file takes the name stored in the row as visitor_image, so the saved bytes can
            // be found again by setVisiterData.
            File photo1 = new File(Define.getLocationOfImageFolder(), visitor_image);
            FileUtils.saveByteToFile(byteBitmap, photo1);
            // After an in photo, a repeating RTC_WAKEUP alarm to ServiceControlReceiver is set,
            // first after the interval and then every interval; with interval 2 both are 2 * 60 *
            // 1000 = 120000 ms. The record id from getID is the PendingIntent request code, so
            // each visit gets its own alarm.
            if (curImageId == IN_PHOTO) {
                int id = pdbh.getID(mUserAccountId, projectId, storecode, "1", empCode, visit_type);
                AlarmManager am = (AlarmManager) mCtx.getSystemService(Context.ALARM_SERVICE);
                Intent i = new Intent(mCtx.getApplicationContext(), ServiceControlReceiver.class);
                i.putExtra("employeename", empName);
                i.putExtra("EmployeeId", empCode);
                i.putExtra("displayName", visit_type);
                i.putExtra("Ticket", "" + id);
                i.setAction("com.movi.intent.action.reminder");
                PendingIntent intentOngoing;
                // From API level S a PendingIntent must declare mutability, so FLAG_MUTABLE is
                // passed there and 0 on earlier levels.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                    intentOngoing = PendingIntent.getBroadcast(mCtx.getApplicationContext(), id, i, PendingIntent.FLAG_MUTABLE);
                } else {
                    intentOngoing = PendingIntent.getBroadcast(mCtx.getApplicationContext(), id, i, 0);
                }
                Long time = Calendar.getInstance().getTimeInMillis();
                am.setRepeating(AlarmManager.RTC_WAKEUP, time + (not_interval * 60 * 1000), (not_interval * 60 * 1000), intentOngoing);

            } else {
                // An out photo cancels the reminder of the matching in record. The same action,
                // receiver class and request code rebuild an equal PendingIntent, since extras do
                // not count when PendingIntents are matched. The notification with that id is
                // cancelled first, then the alarm and the PendingIntent.
                int id = pdbh.getID(mUserAccountId, projectId, storecode, "1", empCode, "in");
                Utilities.cancelNotifiction(mCtx.getApplicationContext(), id + "", id);
                AlarmManager am = (AlarmManager) mCtx.getSystemService(Context.ALARM_SERVICE);
                Intent i = new Intent(mCtx.getApplicationContext(), ServiceControlReceiver.class);
                i.putExtra("employeename", empName);
                i.putExtra("EmployeeId", empCode);
                i.putExtra("displayName", "in");
                i.putExtra("Ticket", "" + id);
                i.setAction("com.movi.intent.action.reminder");
                PendingIntent intentOngoing;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                    intentOngoing = PendingIntent.getBroadcast(mCtx.getApplicationContext(), id, i, PendingIntent.FLAG_MUTABLE);
                } else {
                    intentOngoing = PendingIntent.getBroadcast(mCtx.getApplicationContext(), id, i, 0);
                }
                am.cancel(intentOngoing);
                intentOngoing.cancel();

            }
        }

        return vcnt;
    }

    /**
     * Shows the capture in a bottom sheet where only the first camera button is available, stamped
     * with the time the sheet opens. reCaptureFlag true hides the recapture row; false relabels it
     * and shows the camera button. The bitmap is resized to the image bounds and loaded with
     * Glide; a null bitmap fails inside resizeImage and ends in the Failed to load toast.
     */
    private void showBottomSheetDialogForImage(int imageId, boolean reCaptureFlag, Bitmap bitmap) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mCtx);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setCancelable(true);
        mDialogCapturedPhotoBinding = DialogCapturedPhotoBinding.inflate(bottomSheetDialog.getLayoutInflater(), null, false);
        mDialogCapturedPhotoBinding.btnCamera1.setOnClickListener(this);
        mDialogCapturedPhotoBinding.btnCamera2.setVisibility(View.GONE);
        mDialogCapturedPhotoBinding.btnGallery.setVisibility(View.GONE);
        mDialogCapturedPhotoBinding.btnDeletePhoto.setVisibility(View.GONE);
        mDialogCapturedPhotoBinding.ivDialogClose.setOnClickListener(v1 -> {
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.setContentView(mDialogCapturedPhotoBinding.getRoot());
        ((View) mDialogCapturedPhotoBinding.getRoot().getParent()).setBackgroundColor(ContextCompat.getColor(mCtx, android.R.color.transparent));
        mWeakRefBottomSheetDialogImage = new WeakReference<>(bottomSheetDialog);
        final String selectedTime = DateUtils.getCurrentDateTimeFullWordFormat();
        mDialogCapturedPhotoBinding.tvCapturedTime.setText(selectedTime);
        bottomSheetDialog.show();
        try {
            ContentResolver cr = mCtx.getContentResolver();
            bitmap = resizeImage(bitmap, imgWidth, imgHeight);

            if (bitmap != null) {
                if (reCaptureFlag) {
                    mDialogCapturedPhotoBinding.llRecapture.setVisibility(View.GONE);
                } else {
                    mDialogCapturedPhotoBinding.tvCaptured.setText(R.string.recapture);
                    mDialogCapturedPhotoBinding.btnCamera1.setVisibility(View.VISIBLE);
                }
                Glide.with(mDialogCapturedPhotoBinding.ivCaptured.getContext())
                        .load(bitmap)
                        .optionalCenterInside()
                        .into(mDialogCapturedPhotoBinding.ivCaptured);
            }
        } catch (Exception e) {
            Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decides between showing and capturing. reCaptureFlag true shows the stored bitmap for
     * imageId. Before any capture in this screen (curImageName empty), the camera opens when no in
     * bitmap exists, or when an out photo is asked for and no out bitmap exists. Otherwise the
     * sheet is shown.
     */
    private void showCapturedImage(int imageId, boolean reCaptureFlag) throws IOException {
        if (reCaptureFlag) {
            showBottomSheetDialogForImage(imageId, true, imageId == IN_PHOTO ? mBitmapIN1 : mBitmapIN2);
        } else if (TextUtils.isEmpty(curImageName)) {
            // Example: with an in bitmap present, imageId OUT_PHOTO and no out bitmap, the camera
            // opens; with an in bitmap present and imageId IN_PHOTO, nothing happens.
            if (mBitmapIN1 == null || (imageId == OUT_PHOTO && mBitmapIN2 == null)) {
                if (isCustomCamera) {
                    Intent intent = new Intent(mCtx, CustomCamera3.class);
                    intent.putExtra("projectid", this.projectId);
                    photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                    imageUri = FileProvider.getUriForFile(mCtx, mCtx.getApplicationContext().getPackageName() + ".provider", photo);
                    List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mCtx.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, TAKE_PICTURE);

                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if(pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No").equalsIgnoreCase("Yes")) {
                        intent.setPackage(PlexiceActivity.defaultCameraPackage);
                    }
                    if (intent.resolveActivity(mCtx.getPackageManager()) != null) {
                        photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                        imageUri = FileProvider.getUriForFile(mCtx, mCtx.getApplicationContext().getPackageName() + ".provider", photo);
                        List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            mCtx.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(intent, TAKE_PICTURE);
                    }
                }
            }
        } else {
            showBottomSheetDialogForImage(imageId, reCaptureFlag, imageId == IN_PHOTO ? mBitmapIN1 : mBitmapIN2);
        }
    }

    /**
     * Entry point for a capture after the geofence gate. It needs organizations to be loaded,
     * remembers the requested type in _imageId, validates the code and name, and checks the
     * organization against earlier records. Then it applies the stored state: with both photos
     * stored the visit is done, a stored photo of the requested type is shown instead of retaken,
     * an in after an out is refused, and an out needs a stored in.
     */
    private void getPhoto(int imageId) {
        if (lstVisitor.size() != 0 && spnOrganization != null) {

            _imageId = imageId;
            empOrganization = spnOrganization.getSelectedItem().toString();
            if (etEmpCode.getVisibility() == View.VISIBLE) {
                empCode = etEmpCode.getText().toString();
                if (etEmpCode.getText().toString().trim().length() <= 0) {
                    Toast.makeText(mCtx, "Employee Code is Compulsory!", Toast.LENGTH_LONG).show();
                    return;
                }
            }

            empName = etEmpName.getText().toString();
            if (TextUtils.isEmpty(empName.trim())) {
                Toast.makeText(mCtx, "Employee Name is Compulsory!", Toast.LENGTH_LONG).show();
                return;
            }

            String vcompq = pdbh.getUsedOrgFor(empCode, storecode, mUserAccountId, empName, projectId);
            if (vcompq != null && vcompq.length() > 0) {
                if (!empOrganization.equalsIgnoreCase(vcompq)) {
                    Toast.makeText(mCtx, "Please select proper company!", Toast.LENGTH_LONG).show();
                    return;
                }
            }

            // 1 and 2 are IN_PHOTO and OUT_PHOTO.
            boolean isInPhotoTaken = pdbh.isVisitorPhotoAvailableNew(1, empCode, mUserAccountId, storecode, empName, projectId);
            boolean isOutPhotoTaken = pdbh.isVisitorPhotoAvailableNew(2, empCode, mUserAccountId, storecode, empName, projectId);

            if (isInPhotoTaken && isOutPhotoTaken) {
                Toast.makeText(mCtx, "You have already visited selected store, please select your last visit from previous list!", Toast.LENGTH_SHORT).show();
                return;
            }
            if (_imageId == IN_PHOTO) {
                if (isInPhotoTaken) {
                    try {
                        showCapturedImage(imageId, isInPhotoTaken);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                if (isOutPhotoTaken) {
                    if (isCamera) {
                        Toast.makeText(mCtx, "You cannot capture In photo after capturing Out photo", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mCtx, "You cannot capture In time after capturing Out time", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            }
            if (_imageId == OUT_PHOTO) {
                if (isOutPhotoTaken) {
                    try {
                        showCapturedImage(imageId, isOutPhotoTaken);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                if (!isInPhotoTaken) {
                    if (isCamera) {
                        Toast.makeText(mCtx, "Please capture In photo before capturing Out photo", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mCtx, "Please capture In Time before capturing Out Time", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            }
            // Camera-restricted mode records only a time. It sets the label, visitor_time,
            // curImageId, visit_type and an empty image name, and does not open the camera.
            if (!isCamera) {
                Toast.makeText(mCtx, "Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                if (_imageId == IN_PHOTO) {
                    // A label longer than the bare prefix already carries a time; save explains
                    // the length reasoning.
                    if (btnout.getText().toString().trim().length() > 10) {
                        Toast.makeText(mCtx, "In Time already captured!",
                                Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        btnin.setText(langInTime + DateUtils.getCurrentDateTime());
                        visitor_time = DateUtils.getCurrentDateTime();
                        curImageId = _imageId;
                        visit_type = "in";
                        visitor_image = "";
                    }
                } else if (_imageId == OUT_PHOTO) {
                    // More than 9 characters means the in label already has a time, since the
                    // default In Time: has 8.
                    if (btnin.getText().toString().trim().length() > 9) {
                        if (!isOutTimeSaved) {
                            btnout.setText(langOutTime + DateUtils.getCurrentDateTime());
                            visitor_time = DateUtils.getCurrentDateTime();
                            curImageId = _imageId;
                            visit_type = "out";
                            visitor_image = "";
                        } else {
                            Toast.makeText(mCtx, "In Time & Out Time already captured!",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        Toast.makeText(mCtx, "In Time not captured!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            } else {
                try {
                    showCapturedImage(imageId, false);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(mCtx, "Insufficient Data", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles the camera result for TAKE_PICTURE only. On RESULT_OK it returns early when
     * checkAutoTimeEabled is true; otherwise it starts location, clears byteBitmap and takes the
     * photo type from _imageId. resultCode 1 is the custom camera's fallback signal, and any other
     * result, such as a cancel, changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAKE_PICTURE) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    if (AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.checkAutoTimeEabled()) {
                        return;
                    }

                    checkGps();
                    byteBitmap = null;
                    curImageId = _imageId;
                    // A fresh name for each capture; getImageName builds its parts.
                    curImageName = getImageName() + ".jpg";
                    if (curImageId == IN_PHOTO) {
                        visit_type = "in";
                        Uri selectedImage = imageUri;
                        llIn.setVisibility(View.VISIBLE);
                        final Date date = new Date();
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                        String textPhoto1 = langInTime + sdf.format(cal.getTime());
                        ivIn.setScaleType(ImageView.ScaleType.FIT_XY);
                        ivIn.setAdjustViewBounds(true);
                        ContentResolver cr = mCtx.getContentResolver();
                        cr.notifyChange(selectedImage, null);
                        // The photo is loaded from the FileProvider URI and shrunk first, then
                        // rotated by the EXIF orientation read from Pic.jpg. 6, 3 and 8 are the
                        // EXIF codes for 90, 180 and 270 degree rotation, and any other value
                        // leaves the matrix as the identity.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(cr, selectedImage);
                        bitmap = resizeImage(bitmap, imgWidth, imgHeight);
                        ExifInterface ei = new ExifInterface(photo.getAbsolutePath());
                        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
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

                        Bitmap bitmap_tmp;
                        // Apply the photo stamp when VisitorPhotoStamp is enabled
                        if(pdbh.gettypemasterstring(projectId, "VisitorPhotoStamp", "No").equalsIgnoreCase("Yes")) {
                            // createBitmap with the matrix applies the rotation with filtering;
                            // with VisitorPhotoStamp on, addWatermark draws the stamp onto the
                            // rotated copy.
                            bitmap_tmp = addWatermark(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true), null);
                        }
                        else {
                            bitmap_tmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        }
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // Only the bytes are compressed to JPEG at imgQuality 50; the view and
                        // mBitmapIN1 keep the uncompressed rotated bitmap.
                        bitmap_tmp.compress(Bitmap.CompressFormat.JPEG, imgQuality, bos);
                        ivIn.setImageBitmap(bitmap_tmp);
                        mBitmapIN1 = bitmap_tmp;
                        btnin.setText(textPhoto1);
                        // visitor_time comes from DateUtils separately from the HH:mm:ss label, so
                        // the two can differ by the processing time.
                        visitor_time = DateUtils.getCurrentDateTime();
                        visitor_image = curImageName;
                        byteBitmap = bos.toByteArray();
                        bos.close();
                    } else if (curImageId == OUT_PHOTO) {
                        // Same pipeline as the in branch, writing to the out panel, mBitmapIN2 and
                        // the out label.
                        visit_type = "out";
                        Uri selectedImage = imageUri;
                        llOut.setVisibility(View.VISIBLE);
                        final Date date = new Date();
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                        String textPhoto2 = langOutTime + sdf.format(cal.getTime());
                        ivOut.setScaleType(ImageView.ScaleType.FIT_XY);
                        ivOut.setAdjustViewBounds(true);
                        ContentResolver cr = mCtx.getContentResolver();
                        cr.notifyChange(selectedImage, null);
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(cr, selectedImage);
                        bitmap = resizeImage(bitmap, imgWidth, imgHeight);
                        ExifInterface ei = new ExifInterface(photo.getAbsolutePath());
                        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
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

                        Bitmap bitmap_tmp;
                        // Apply the photo stamp when VisitorPhotoStamp is enabled
                        if(pdbh.gettypemasterstring(projectId, "VisitorPhotoStamp", "No").equalsIgnoreCase("Yes")) {
                            bitmap_tmp = addWatermark(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true), null);
                        }
                        else {
                            bitmap_tmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        }
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        bitmap_tmp.compress(Bitmap.CompressFormat.JPEG, imgQuality, bos);
                        ivOut.setImageBitmap(bitmap_tmp);
                        mBitmapIN2 = bitmap_tmp;
                        btnout.setText(textPhoto2);
                        visitor_time = DateUtils.getCurrentDateTime();
                        visitor_image = curImageName;
                        byteBitmap = bos.toByteArray();
                        bos.close();
                    } else
                        curImageId = 0;
                } catch (Exception e) {
                    // Any failure, such as a missing Pic.jpg or a decode error, reports an event
                    // and shows a toast. byteBitmap stays null, so a later save in camera mode
                    // asks for a snap.
                    Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                    Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == 1) {
                // Custom camera unavailable: fall back to the default camera
                isCustomCamera = false;
                // isCustomCamera stays false for the rest of this fragment, so later captures also
                // use the system camera; an IOException is rethrown unchecked.
                try {
                    showCapturedImage(SMVisitorScreen._imageId, false);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }


        }
    }

    /**
     * Stamps the photo with the current date time and, if enabled, the user id and address.
     */
    private Bitmap addWatermark(Bitmap src, PlexiceButton button) {
        // The stamp time uses dd-MMM-yy kk:mm:ss, where kk counts hours from 1 to 24.
        Calendar calenderInMillis = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy kk:mm:ss");
        String currDt = sdf.format(calenderInMillis.getTime());
        // Uses mLocation when set, otherwise the latest latitude and longitude fields.
        LatLng latLngCurrentLocation = mLocation != null ? new LatLng(mLocation.getLatitude(), mLocation.getLongitude()) : new LatLng(latitude, longitude);
        // The address comes from a blocking Geocoder lookup on the calling thread, here the result
        // callback, and is an empty string when nothing is found.
        Storeaddress = getAddress( getContext() , latLngCurrentLocation.latitude, latLngCurrentLocation.longitude );
        String watermark_string;
        if (button != null) {
            if (button.isApplyWatermark()) {
                for (PlexiceButton.APPLY_WATERMARK applyWatermark : button.getApplyWatermarkOn()) {
                    if (applyWatermark.equals(PlexiceButton.APPLY_WATERMARK.GEO_TAG)) {

                    } else if (applyWatermark.equals(PlexiceButton.APPLY_WATERMARK.LOGIN_USER)) {
                    } else if (applyWatermark.equals(PlexiceButton.APPLY_WATERMARK.PROJECT_NAME)) {
                    } else if (applyWatermark.equals(PlexiceButton.APPLY_WATERMARK.STORE_NAME)) {
                    }
                }
            }
        }
        // PhotoStampUserId and PhotoStampStoreAddress pick one of four forms: user id|Visitor
        // |time|address, user id|Visitor |time, Visitor |time|address, or Visitor |time.
        if(pdbh.gettypemasterstring(projectId, "PhotoStampUserId", "No").equalsIgnoreCase("Yes")) {
            if(pdbh.gettypemasterstring(projectId, "PhotoStampStoreAddress", "No").equalsIgnoreCase("Yes")) {
                watermark_string = mUserAccountId + "|Visitor |" +  currDt + "|" + Storeaddress ;
            }
            else
                watermark_string = mUserAccountId + "|Visitor |" + currDt ;
        }
        else if(pdbh.gettypemasterstring(projectId, "PhotoStampStoreAddress", "No").equalsIgnoreCase("Yes")) {
            watermark_string = "Visitor |" +  currDt + "|" + Storeaddress ;
        }
        else
            watermark_string = "Visitor |" + currDt ;


        // Text over 255 characters is cut to its first 254 before BaseForm.mark draws it.
        if(watermark_string.length() > 255)
            watermark_string = watermark_string.substring(0,254);

        return BaseForm.mark(src, watermark_string);
    }

    /**
     * The name is the user id, an underscore, the time as yyyyMMddHHmmss and a random number from
     * 0 to 9998, appended without a separator, so the random part has one to four digits;
     * onActivityResult adds .jpg.
     */
    private String getImageName() {
        Calendar calenderInMillis = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        String currDt = sdf.format(calenderInMillis.getTime());
        Random rnd = new Random();
        int ranno = rnd.nextInt(9999);
        String ret_string = mUserAccountId + "_" + currDt + ranno;
        return ret_string;
    }

    /**
     * Bounds of zero or less return the image unchanged. Both branches keep the aspect ratio, and
     * createScaledBitmap scales up as well as down.
     */
    private Bitmap resizeImage(Bitmap image, int maxWidth, int maxHeight) {
        if (maxHeight > 0 && maxWidth > 0) {
            int width;
            int height;
            float ratioBitmap = (float) image.getWidth()
                    / (float) image.getHeight();
            float ratioMax = (float) maxWidth / (float) maxHeight;
            // With imgWidth 1024 and imgHeight 768, ratioMax is about 1.33. An image no wider than
            // that keeps maxHeight and its width follows the image's ratio, a wider one keeps
            // maxWidth: 4000x3000 gives 1024x768, 3000x4000 gives 576x768, and 400x200 gives
            // 1024x512.
            if (ratioMax > ratioBitmap) {
                width = (int) ((float) maxHeight * ratioBitmap);
                height = maxHeight;
            } else {
                width = maxWidth;
                height = (int) ((float) maxWidth / ratioBitmap);
            }
            image = Bitmap.createScaledBitmap(image, width, height, true);
            return image;
        } else {
            return image;
        }
    }

    /**
     * Prompts about location services, reads which providers are on and starts one location
     * source. With GpsTrackingOnSaveBatch set to 1 only the GPS provider counts; otherwise either
     * provider is enough. When Play services are available, checkLocationWithGps runs; without
     * them, a disabled-location dialog may appear and GeoCoding starts once, guarded by
     * isGpsStarted.
     */
    public void checkGps() {

        boolean isGpsAlertDisabled = pdbh.tableExists("TYPE_" + projectId) && pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No").equalsIgnoreCase("Yes");

        LocationHelper.checkLocationService(getActivity(),isGpsAlertDisabled);
        hasStartedChecking = true;
        LocationManager locationManager = (LocationManager) getActivity().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean isLocationDisabled = false;
        String gpsTrackingOnSaveBatch = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        if (!TextUtils.isEmpty(gpsTrackingOnSaveBatch) && gpsTrackingOnSaveBatch.equals("1")) {
            if (!gpsEnabled)
                isLocationDisabled = true;
        } else {
            if (!gpsEnabled && !gmsEnabled)
                isLocationDisabled = true;
        }

        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(getActivity().getApplicationContext());
        int status = ConnectionResult.SUCCESS;
        if (result == status) {
            checkLocationWithGps();
        } else {
            if (isLocationDisabled) {
                LocationHelper.showLocationDisabledDialog(getActivity());
            }
            // isGpsAndCellular records whether both providers are on; this is the only place that
            // sets it.
            isGpsAndCellular = gpsEnabled && gmsEnabled;
            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;

            }
        }
    }

    /**
     * Its body runs at most once per fragment because isGpsStarted is set at the end. It takes an
     * immediate GmsGps reading, starts a 1000 ms poll that stops once a location arrives, and
     * schedules a one-shot task that reads again, clears hasStartedChecking and cancels the poll.
     * It then calls onStart to connect GmsGps; hasStartedChecking is still true when checkGps led
     * here, so onStart does not re-enter checkGps.
     */
    public void checkLocationWithGps() {
        if (!isGpsStarted) {
            mGmsLocation = new GmsGps(getActivity().getApplicationContext(), priority, interval, fastestInterval);
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
            TimerTask doAsynchronousTask = new TimerTask() {
                public void run() {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);
                    if (mLocation != null) {
                        cancel();
                    }
                }
            };
            Timer timer = new Timer();
            timer.schedule(doAsynchronousTask, 0, 1000);
            TimerTask doAsyncHandleTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);
                        if (doAsynchronousTask != null) {
                            finishGpsTask();
                            doAsynchronousTask.cancel();
                        }
                    } catch (Exception ex) {
                    }
                }
            };
            Timer handler = new Timer();
            // Timer.schedule takes milliseconds, so the one-shot task runs 60 ms after scheduling.
            int milliseconds = 1 * 60;
            handler.schedule(doAsyncHandleTask, milliseconds);
            isGpsStarted = true;
            isGmsStarted = true;
            onStart();
        }
    }

    /**
     * Ignores null; otherwise stores the coordinates and a tag such as GPS|12.5, built from the
     * upper-cased provider and the accuracy in meters.
     */
    public void setLocation(Location loc) {
        if (loc != null) {
            latitude = loc.getLatitude();
            longitude = loc.getLongitude();
            gps_type = loc.getProvider().toUpperCase(Locale.ENGLISH) + "|" + loc.getAccuracy();
        }
    }

    private ArrayList<GeoLocations> locationsList;
    public GeoLocations locations;

    /**
     * Shorter timings are set before GeoCoding is built, and the listener is attached after the
     * first getLocation request.
     */
    private void gpsLocationService() {
        gps_period = 1;
        network_delay = 10;
        last_delay = 30;
        locationsList = new ArrayList<GeoLocations>();
        locations = new GeoLocations();
        geoCoding = new GeoCoding(getActivity(), gps_period, last_delay, network_delay);
        geoCoding.setmContext(getActivity());
        geoCoding.getLocation();
        geoListener();
    }

    @Override
    public void onResume() {
        // checkGps runs on every resume; the location sources start only once because of
        // isGpsStarted.
        super.onResume();
        checkGps();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reconnects GmsGps when isConnected reports 0, and starts location checking if none has
        // begun.
        if (isGmsStarted && mGmsLocation != null && mGmsLocation.isConnected() == 0) {
            mGmsLocation.onStart();
        }
        if (!hasStartedChecking) {
            checkGps();
        }
    }

    @Override
    public void onStop() {
        // Stops GmsGps while the fragment is not visible, when isConnected reports 1.
        if (isGmsStarted && mGmsLocation != null && mGmsLocation.isConnected() == 1) {
            mGmsLocation.onStop();
        }
        super.onStop();
    }

    public void finishGpsTask() {
        // Lets a later onStart begin a new checkGps pass.
        hasStartedChecking = false;
    }

    private void geoListener() {
        geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            @Override
            public void onBestLocationChange(GeoLocations locations, boolean isComp2timr) {
                if (locations != null && locations.getLatitude() != 0.0 && locations.getLongitude() != 0.0) {
                    SMVisitorScreen.this.locations = locations;
                    latitude = SMVisitorScreen.this.locations.getLatitude();
                    longitude = SMVisitorScreen.this.locations.getLongitude();
                    gps_type = SMVisitorScreen.this.locations.getProvider();
                    locationsList.add(SMVisitorScreen.this.locations);
                }
                if (locationsList.size() > 5 && gps_type.contains("GPS")) {
                    geoCoding.cleanupGPS();
                }
            }
        });
    }

    private static String getAddress(Context ctx, double lat, double lng) {
        StringBuilder sbAds = new StringBuilder();
        String sln = "null";
        String sLines = "null";
        String sPn = "null";
        String sPc = "null";
        try {
            Geocoder geoCoder = new Geocoder(ctx, Locale.getDefault());
            List<Address> lstAddress = geoCoder.getFromLocation(lat, lng, 1);
            if (lstAddress.size() > 0) {
                Address address = lstAddress.get(0);
                sln = address.getLocality();
                sLines = address.getAddressLine(0);
                try {
                    if (sLines.length() > 0 && !sLines.equalsIgnoreCase("nill") && !sLines.equalsIgnoreCase("null")) {
                        address.getAddressLine(2).length();
                    }
                } catch (Exception ex) {
                }
                sPn = address.getCountryCode();
                sPc = address.getPostalCode();


                if (!TextUtils.isEmpty(sln) && !sln.equalsIgnoreCase("null")) {
                    sbAds.append(sln + " ");
                } else {
                    sbAds.append(" ");
                }
                if (!TextUtils.isEmpty(sLines) && !sLines.equalsIgnoreCase("null")) {
                    sbAds.append(sLines + " ");
                } else {
                    sbAds.append(" ");
                }
                if (!TextUtils.isEmpty(sPn) && !sPn.equalsIgnoreCase("null")) {
                    sbAds.append(sPn + " ");
                } else {
                    sbAds.append(" ");
                }
                if (!TextUtils.isEmpty(sPc) && !sPc.equalsIgnoreCase("null")) {
                    sbAds.append(sPc + " ");
                } else {
                    sbAds.append(" ");
                }
            }
        } catch (IOException ex) {
        }
        return sbAds.toString();
    }
        /**
         * Refreshes the location and decides whether the device is inside the store radius. A zero
         * latitude or longitude falls back to geoCoding's last values. The master location must
         * have two non-zero values and the current one must be non-zero before a distance in
         * meters is computed; with radius 1000, a distance of 850 sets geoFenced and 1200 clears
         * it. Flags this call does not reach keep their earlier values, and callers test
         * isMasterLocationGiven and isCurrentLocationFound before geoFenced.
         */
        private void checkGeofence() {
        checkGps();
        if ((latitude == 0 || longitude == 0) && geoCoding != null) {
            latitude = geoCoding.lLat;
            longitude = geoCoding.lLon;
            gps_type = geoCoding.provider;
        }
        // dist starts at 0, so the distance shown afterwards belongs to this call.
        dist = 0;
        if (storeLocation != null && storeLocation.length == 2 && storeLocation[0] != 0.0d && storeLocation[1] != 0.0d) {
            isMasterLocationGiven = true;
            if (latitude != 0 && longitude != 0) {
                isCurrentLocationFound = true;
                storeLat = storeLocation[0];
                storeLong = storeLocation[1];
                dist = LocationUtils.calculateDistance(latitude, longitude, storeLocation[0],
                        storeLocation[1], LocationUtils.U_METER);
                if (radius >= dist)// checking geofence
                {
                    geoFenced = true;
                } else {
                    geoFenced = false;
                }
            } else {
                isCurrentLocationFound = false;
            }
        } else {
            isMasterLocationGiven = false;
        }
    }

    /**
     * Asks whether to continue after a geofence failure. Both choices write a rejected call cycle
     * log whose text joins latitude, longitude, provider, distance, store latitude, store
     * longitude, the message and YES with pipes. Confirming also starts the in capture, or the out
     * capture when the in panel is visible.
     */
    private void showConfirmatonAlertForGeofencingFailed(String msg, final boolean isInPhotoGeofence) {
        try {
            new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE)
                    .setTitleText("Alert !")
                    .setContentText(msg)
                    .setConfirmText("Yes")
                    .setCancelText("No")
                    .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(SMAlertDialog sDialog) {
                            sDialog.dismiss();
                            if (isInPhotoGeofence) {
                                getPhoto(IN_PHOTO);
                                pdbh.insertRejectedCallCycle(projectId, mUserAccountId, storecode, latitude + "|" + longitude + "|" + gps_type + "|" + dist + "|" + storeLat + "|" + storeLong + "|" + msg + "|YES", DateUtils.getCurrentDateTime(), String.valueOf(latitude), String.valueOf(longitude), "0", gps_type, "VISITOR_IN_PHOTO_GEOFENCE_LOG");
                            } else if (llIn.getVisibility() == View.VISIBLE) {
                                getPhoto(OUT_PHOTO);
                                pdbh.insertRejectedCallCycle(projectId, mUserAccountId, storecode, latitude + "|" + longitude + "|" + gps_type + "|" + dist + "|" + storeLat + "|" + storeLong + "|" + msg + "|YES", DateUtils.getCurrentDateTime(), String.valueOf(latitude), String.valueOf(longitude), "0", gps_type, "VISITOR_OUT_PHOTO_GEOFENCE_LOG");
                            }
                        }
                    })
                    .setCancelClickListener(new SMAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(SMAlertDialog sDialog) {
                            sDialog.dismiss();
                            if (isInPhotoGeofence) {
                                pdbh.insertRejectedCallCycle(projectId, mUserAccountId, storecode, latitude + "|" + longitude + "|" + gps_type + "|" + dist + "|" + storeLat + "|" + storeLong + "|" + msg + "|YES", DateUtils.getCurrentDateTime(), String.valueOf(latitude), String.valueOf(longitude), "0", gps_type, "VISITOR_IN_PHOTO_GEOFENCE_LOG");
                            } else {
                                pdbh.insertRejectedCallCycle(projectId, mUserAccountId, storecode, latitude + "|" + longitude + "|" + gps_type + "|" + dist + "|" + storeLat + "|" + storeLong + "|" + msg + "|YES", DateUtils.getCurrentDateTime(), String.valueOf(latitude), String.valueOf(longitude), "0", gps_type, "VISITOR_OUT_PHOTO_GEOFENCE_LOG");
                            }
                        }
                    })
                    .show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Informational alert with a single OK button that only dismisses it.
     */
    private void showAlertGeofencingFailed(String msg) {
        try {
            new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE)
                    .setTitleText("Alert !")
                    .setContentText(msg)
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(SMAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    }).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Gate before every capture and save. When the relevant geofence switch is on, checkGeofence
     * runs, and the action proceeds only inside the fence; otherwise an alert names the first
     * failed condition: no master location, no current location, or the distance in meters. An out
     * capture also needs the in panel visible, with or without the fence, and the save gate
     * applies when either photo fence is on.
     */
    private void checkVisitorGeoFencing(int FRAGMENT_TYPE) {
        switch (FRAGMENT_TYPE)
        {
            case IN_PHOTO:
                if (isVisitorInPhotoGeofence) {
                    checkGeofence();
                    if (!isMasterLocationGiven) {
                        showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgMasterGeoFenceAlert1", "Master geo code not available!", projectId));
                        geoFenced = false;
                    } else if (!isCurrentLocationFound) {
                        showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFenceAlert", "Location geo code not captured, due to poor network connectivity.", projectId));
                        geoFenced = false;
                    } else if (!geoFenced && dist > 0) {
                        // Math.round gives a whole number of meters, so 1234.6 is shown as 1235.
                        showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFence", "You are not in the store geo fence area, you are " + String.valueOf(Math.round(dist)) + " meters away", projectId));
                    } else if (geoFenced) {
                        getPhoto(IN_PHOTO);
                    }
                }
                else
                {
                    getPhoto(IN_PHOTO);
                }
                break;

            case OUT_PHOTO:
                if (isVisitorOutPhotoGeofence) {
                    checkGeofence();
                    if (!isMasterLocationGiven) {
                        showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgMasterGeoFenceAlert1", "Master geo code not available!", projectId));
                        geoFenced = false;
                    } else if (!isCurrentLocationFound) {
                        showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFenceAlert", "Location geo code not captured, due to poor network connectivity.", projectId));
                        geoFenced = false;
                    } else if (!geoFenced && dist > 0) {
                        showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFence", "You are not in the store geo fence area, you are " + String.valueOf(Math.round(dist)) + " meters away", projectId));
                    } else if (geoFenced && llIn.getVisibility() == View.VISIBLE) {
                        getPhoto(OUT_PHOTO);
                    }
                }
                else
                {
                    if (llIn.getVisibility() == View.VISIBLE) {
                        getPhoto(OUT_PHOTO);
                    }
                }
                break;

            case SAVE:
                if (isVisitorInPhotoGeofence || isVisitorOutPhotoGeofence) {
                    checkGeofence();
                    if (!isMasterLocationGiven) {
                        showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgMasterGeoFenceAlert1", "Master geo code not available!", projectId));
                        geoFenced = false;
                    } else if (!isCurrentLocationFound) {
                        showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFenceAlert", "Location geo code not captured, due to poor network connectivity.", projectId));
                        geoFenced = false;
                    } else if (!geoFenced && dist > 0) {
                        showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFence", "You are not in the store geo fence area, you are " + String.valueOf(Math.round(dist)) + " meters away", projectId));
                    } else if (geoFenced)
                    {
                        save();
                    }
                }
                else
                {
                    save();
                }
                break;
        }
    }

    /**
     * Decodes image bytes off the main thread and sets the result into the ImageView if it still
     * exists; the weak reference lets the view be collected while decoding runs.
     */
    private class ImageBitmapWorkerTask extends AsyncTask<byte[], Void, Bitmap> {

        private final WeakReference<ImageView> imageViewReference;
        private byte[] data = null;

        public ImageBitmapWorkerTask(ImageView imageView) {
            imageViewReference = new WeakReference<>(imageView);
        }

        @Override
        protected Bitmap doInBackground(byte[]... params) {
            data = params[0];
            BitmapFactory.Options options = null;
            Bitmap imageBitmap = null;
            try {
                options = new BitmapFactory.Options();
                imageBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                Toast.makeText(mCtx, "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
                System.gc();
                imageBitmap = null;
            }
            return imageBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap imageBitmap) {
            if (imageViewReference != null && imageBitmap != null) {
                final ImageView imageView = imageViewReference.get();
                if (imageView != null) {
                    imageView.setImageBitmap(imageBitmap);
                }
            }
        }
    }

    /**
     * Validates an employee code against the organization in the background. doInBackground
     * returns validateEmployeecode(code, organization). On the main thread, a result of none shows
     * an error dialog and any other result is written into the name field. onPreExecute dismisses
     * any progress dialog still showing and shows a new one.
     */
    private class asyncGetVisitor extends AsyncTask<String, String, String> {


        @Override
        protected String doInBackground(String... params) {
            return pdbh.validateEmployeecode(params[0], params[1], projectId);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (!getActivity().isFinishing() && pd != null && pd.isShowing())
                pd.dismiss();
            if (result.equalsIgnoreCase("none")) {
                new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE)
                        .setTitleText(pdbh.getMessage("VisitorDetails", "MsgTitle", "Error!", projectId))
                        .setContentText(pdbh.getMessage("VisitorDetails", "MsgMessage", "Invalid Employee Code!", projectId))
                        .setConfirmText(pdbh.getMessage("Main", "MsgOk", "Ok", projectId))
                        .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(SMAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        }).show();
            } else {
                etEmpName.setText(result);
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {

            if (!getActivity().isFinishing() && pd != null && pd.isShowing())
                pd.dismiss();
            if (!getActivity().isFinishing())
                pd = ProgressDialog.show(mCtx, "", pdbh.getMessage(
                        "VisitorDetails", "MsgTvalidemoC",
                        "Verifying and Validating employee code from server..", projectId));
        }

    }

}
