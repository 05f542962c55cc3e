/*
 * Drives one tab of a store questionnaire. It loads the questions of a title and qtype together
 * with the current user's answers from today, shows them in a RecyclerView through
 * ResponseRecyclerViewAdapter, and receives every control callback from that adapter. Callbacks
 * write answers into lstQuestions, run dependency rules that hide, reinsert or recalculate other
 * questions, and capture photos or barcodes through activity results. Location comes mainly from
 * Google Play services when they are available, and from GeoCoding otherwise or when a label
 * control asks for it; it is stamped on each photo answer. Saving goes through SaveClickListener
 * and AsyncSave, which validate on the UI thread, write responses and snaps in the background, and
 * then navigate back or report an error.
 */
package com.eldatec.smart.smart.ui.qanswer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMDependency;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.activity.BarcodeActivity;
import com.eldatec.smart.smart.ui.adapters.AlertItemAdapter;
import com.eldatec.smart.smart.ui.adapters.ResponseRecyclerViewAdapter;
import com.eldatec.smart.smart.ui.controls.ViewHolderBarcode;
import com.eldatec.smart.smart.ui.controls.ViewHolderCheckbox;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdownInfo;
import com.eldatec.smart.smart.ui.controls.ViewHolderLabel;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiSelect;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiple;
import com.eldatec.smart.smart.ui.controls.ViewHolderNumeric;
import com.eldatec.smart.smart.ui.controls.ViewHolderRating;
import com.eldatec.smart.smart.ui.controls.ViewHolderText;
import com.eldatec.smart.smart.ui.controls.ViewHolderThumbs;
import com.eldatec.smart.smart.ui.controls.ViewHolderValidator;
import com.eldatec.smart.smart.ui.dialogs.SMAlertDialog;
import com.eldatec.smart.smart.ui.dialogs.SMDialogMultiPhoto;
import com.eldatec.smart.smart.ui.dialogs.progress.CatLoadingView;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.ui.screens.FullPhotoActivity;
import com.eldatec.smart.smart.ui.screens.SMResponseScreen;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PopupLoadingbar;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.sql.Timestamp;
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
 * Serves as the single listener object for all control types, since setAdapter registers this
 * instance for every role. lstQuestions is the list the adapter shows, and the callbacks edit it
 * by position. lstQuestionsOrigin keeps the load-time order and shares its SMQuestion objects with
 * lstQuestions, so answer edits show in both lists, but removals and insertions happen only in
 * lstQuestions.
 */
public class SMHTabResponse extends Fragment implements View.OnClickListener,
        OnRClickListener,
        ViewHolderThumbs.OnThumbsClickListener,
        ViewHolderDropdown.OnDClickListener,
        ViewHolderValidator.OnBClickListener,
        View.OnFocusChangeListener,
        AdapterView.OnItemSelectedListener,
        ViewHolderLabel.OnLocationforLabelListener,
        ViewHolderMultiple.OnMultipleClickListener,
        ViewHolderCheckbox.OnMultipleClickListener,
        ViewHolderBarcode.BarcodeButtonListener,
        SMDialogMultiPhoto.SaveMultiPhotoListener,
        ViewHolderRating.OnRatingListener,
        ViewHolderNumeric.OnChangeListener,
        ViewHolderMultiSelect.OnMultiSelectClickListener,
        ResponseRecyclerViewAdapter.OnButtonClickListner,
        ViewHolderText.OnChangeListener,
        ViewHolderDropdownInfo.OnDClickListener {
    private static final String TAG = "SMFragmentResponse";
    /**
     * Request codes passed to startActivityForResult by takePhoto and scanCode; onActivityResult
     * switches on them to choose the camera, gallery or barcode path.
     */
    public static final int TAKE_PICTURE = 101;
    public static final int SELECT_PICTURE = 102;
    public static final int SCAN_CODE = 103;
    private BaseForm baseForm;
    private static final String ISNEWSTOREQUIZ = "isNewStoreQuiz";
    private static final String ISQUIZ = "isQuiz";
    private static final String TITLE = "title";
    private static final long ONE_MINUTE_IN_MILLIS = 60000;

    /**
     * Set from the FirstResponseTime type-master entry in initFlags. When true, AsyncSave writes
     * the current date-time into attr10 of each saved row whose attr10 is empty.
     */
    public boolean firstResponseTime = false;

    /**
     * Set from StoreTimeFromQuestions. When true, AsyncSave picks the rows whose qpid is startTime
     * or endTime and, after a successful save, writes store start and end rows through
     * insertRejectedCallCycle.
     */
    public boolean storeTimeFromQuestions = false;
    // UI elements
    private ResponseRecyclerViewAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayout ll_main, llPlButton;
    /**
     * Full-screen wait view shown by showDialog when a save starts and dismissed in onPostExecute.
     */
    private CatLoadingView mView;
    private int mTicketIndex;
    private TextView txtQuestion, txtTicket;
    public static PopupLoadingbar loadingView;
    private CardView card;

    /**
     * Created in initSaveButton and handed to the adapter. Its click handler ends up as
     * SaveClickListener because initListeners runs after initSaveButton in onCreateView. onResume
     * disables it when the fragment was constructed with onsave true.
     */
    public PlexiceButton btnSAVEBTN;
    private Intent intentSave;
    /**
     * Run-once guards for location start-up. checkLocationWithGps and the fallback branch of
     * checkGps skip their work once isGpsStarted is true, and onStart and onStop only touch
     * mGmsLocation when isGmsStarted is true.
     */
    public boolean isGmsStarted = false;
    public boolean isGpsStarted;
    private ProgressDialog progressDialog;

    /**
     * Refreshed on every checkGps call from LocationManager: gpsEnabled reflects the GPS provider
     * and gmsEnabled the network provider.
     */
    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;
    /**
     * Set to 1 by initVal when the isHashMobile type-master entry is Yes. Because it is static,
     * the value is shared by every instance of this fragment, and nothing in this class sets it
     * back.
     */
    static int isHashMobile;
    private String qtype;
    /**
     * Most recent position used for photo answers. It is written by setLocation from the Google
     * Play services reading or by the GeoCoding listener, and stays 0.0 with gps_type "NO" until a
     * reading or GeoCoding value is copied in.
     */
    public double latitude = 0.0;

    public double longitude = 0.0;
    public String gps_type = "NO";
    public boolean isGpsAndCellular = false;
    public GmsGps mGmsLocation;
    public Location mLocation;
    /**
     * Period handed to GeoCoding. gpsLocationService resets it to 1 before every start, so the
     * initial 20 is never passed on.
     */
    private int gps_period = 20;
    private boolean taskalreadySaved;
    public GeoLocations locations;
    /**
     * Readings accepted by the GeoCoding listener since the last gpsLocationService call, which
     * replaces the list. getLocationForLabel treats an empty list as having no reading yet.
     */
    private ArrayList<GeoLocations> locationsList;
    /**
     * network_delay and last_delay are the delays passed to GeoCoding. The ...New values come from
     * a label's delay text and, when either is above zero, replace both defaults in
     * gpsLocationService. network_delay also sets, in seconds, when checkLocationWithGps ends its
     * polling, so it is 60 there unless gpsLocationService has already run.
     */
    private int network_delay = 60;
    private int network_delayNew = 0;
    private int last_delay = 120;
    private int last_delayNew = 0;
    public GeoCoding geoCoding;
    private String storename, storecode;
    private String projectId, mUserAccountId, mUserName, taskId, mUserDisplayName;
    /**
     * ticketNo holds the text "null" when no ticket applies; every filter that adds a ticket
     * condition skips both an empty value and that text.
     */
    private String ticketNo = "null", title = "";
    private String screenName;
    /**
     * Live question list shown by the adapter. prepareQuestions and refreshDropdownTicket replace
     * it wholesale, the callbacks edit it by position, and AsyncSave reads it.
     */
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    /**
     * Multi-photo sub-question rows loaded by prepareQuestions. AsyncSave.addMpQuestion adds the
     * ones that belong to each multiphoto question to the save.
     */
    public ArrayList<SMQuestion> lstMultiPhotoQuestions = new ArrayList<>();
    ArrayList<SMQuestion> lstQuestionsSnap = new ArrayList<>();
    private ArrayList<SMCallcycle> callcycleInfo = new ArrayList<>();

    private PlexiceDBHelper pdbh;
    /**
     * Shallow clone of lstQuestions taken right after loading. It sets the order used to reinsert
     * hidden questions and is the only place hidden questions remain, which is why AsyncSave walks
     * it to save them.
     */
    ArrayList<SMQuestion> lstQuestionsOrigin = new ArrayList<>();
    private StyleInitializer style;
    /**
     * JPEG bytes of single-photo answers keyed by question qid, loaded from stored snaps and
     * filled by saveImageResponse. AsyncSave writes snaps only when this array or bmpMPArray is
     * non-empty.
     */
    public SparseArray<byte[]> bmpArray = new SparseArray<>();
    private LayoutInflater inflater;
    private Uri imageUri;
    /**
     * Position in lstQuestions, not the qid, of the question whose photo is being taken. It is set
     * in onClick before the camera or gallery starts and read again when the result returns.
     */
    private int selQid;
    /**
     * Image limits used by the next capture. setImageSize overrides them per question from its
     * range, and the overrides stay on the fragment for later questions whose range leaves a part
     * blank. imgThreshold is compared with gallery file sizes in thousands of bytes.
     */
    private int imgWidth = 1024, imgHeight = 768, imgQuality = 50, imgThreshold = 1024;
    /**
     * Bytes of multi-photo images keyed by the sub-question qid, passed to
     * SMDialogMultiPhoto.refreshList after each capture.
     */
    public SparseArray<byte[]> bmpMPArray = new SparseArray<>();
    public ArrayList<SMQuestion> lstMPQuestionsSnap = new ArrayList<>();
    private boolean isTicketSaved = false;
    public boolean showTicketButton = true;
    private ViewHolderBarcode.BarcodeButtonListener barcodeButtonListener;
    /**
     * Latched to true by the first getLocationForLabel call that passes true; later calls keep
     * starting location even when they pass false.
     */
    private boolean isFromControl = false;
    /**
     * isCamera is settled by checkCameraIsRestrictedForStore, and takePhoto refuses camera capture
     * when it is false.
     */
    private boolean isCamera = true, isTypeTicketDisplay;
    private int countHideForNoGap = 0;
    ArrayList<String> listCompletedTickets = new ArrayList<>();
    public boolean isRefreshingView = false;
    /**
     * isSOSButtonValidation comes from the SOSButtonValidation entry, which defaults to Yes, and
     * is passed to the adapter in setAdapter. isSOSButtonClick only records what
     * onValidateSOSButton receives.
     */
    private boolean isSOSButtonClick = true, isSOSButtonValidation = false;
    private SaveClickListener saveClickListener;
    /**
     * isEditableField is false when MultivalueFieldEnable is Yes and is passed to the adapter.
     * isShowResponseUpdateAlert makes SaveClickListener ask before saving changed answers.
     */
    private boolean isEditableField = true, isShowResponseUpdateAlert = false;
    /**
     * Camera output file created in takePhoto. onActivityResult reads its EXIF orientation, so it
     * must be set before a TAKE_PICTURE result arrives.
     */
    private File photo = null;
    /**
     * Last scan as "data|qid|type", returned to the adapter by getBarcodeString.
     */
    private String scanString;
    private String Storeaddress;
    /**
     * Index within the SMDialogMultiPhoto list of the sub-photo being captured; it is 0 for
     * single-photo questions.
     */
    private int selMultiPhotoQid;
    /**
     * Texts from the StoreStatus message table, used as the reason of the start and end rows that
     * AsyncSave writes.
     */
    private String startReason, endReason;
    private RelativeLayout rlTicket, rlQuestion;

    /**
     * Stores what the tab needs before any view exists: the host form, the question title and
     * qtype to load, the ticket, the onsave flag that onResume uses to disable Save, and a screen
     * name.
     */
    public SMHTabResponse(BaseForm baseForm, String title, String ticketNo, String type,
                         boolean onsave, String screenName) {
        this.baseForm = baseForm;
        this.title = title;
        this.ticketNo = ticketNo;
        this.qtype = type;
        this.taskalreadySaved = onsave;
        this.screenName = screenName;
    }

    /**
     * Drops the save listener and cancels a save that is queued or running, so its onPostExecute
     * does not act on a destroyed view. AsyncTask.Status names compare as PENDING and RUNNING, and
     * a finished task is left alone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView Called");
        saveClickListener = null;

        if (asyncSave != null) {
            final String status = String.valueOf(asyncSave.getStatus());

            if (status.equalsIgnoreCase("PENDING") || status.equalsIgnoreCase("RUNNING")) {
                asyncSave.cancel(true);
                asyncSave = null;
            }
        }
    }

    /**
     * Re-checks location each time the tab returns to the foreground, then sets the Save button
     * from taskalreadySaved. btnSAVEBTN exists here because onCreateView runs before onResume.
     */
    @Override
    public void onResume() {
        Log.d(TAG, "onResume Called");
        super.onResume();
        checkGps();

        if (taskalreadySaved) {
            btnSAVEBTN.setEnabled(false);
        } else {
            btnSAVEBTN.setEnabled(true);
        }
    }

    /**
     * Disconnects the Google Play services client only when checkLocationWithGps started it and it
     * currently reports isConnected() as 1; onStart reconnects it.
     */
    @Override
    public void onStop() {
        if (isGmsStarted) {
            if (mGmsLocation != null && mGmsLocation.isConnected() == 1) {
                mGmsLocation.onStop();
            }
        }
        super.onStop();
    }

    /**
     * Deletes this user's unsaved rows for today before teardown, stops GeoCoding updates and
     * dismisses the location dialog. pdbh and projectId must already be set, which onCreateView
     * ensures.
     */
    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy Called");
        deleteResponsesonBack();
        if (geoCoding != null) geoCoding.cleanupGPS();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    /**
     * AsyncSave marks every row it saves with status 1, so this removes only rows still at status
     * 0. It limits the delete to the current project, the store code in baseForm.mpCont and the
     * user, dated today in local time by SQLite's Date('now','localtime').
     */
    private void deleteResponsesonBack() {
           String where = "status = '0'" + " AND projectid='" + projectId + "' " +
           " AND storecode='" + baseForm.mpCont.get("Storecode") + "' " +
                    " AND Date(responsedate)=Date('now','localtime') " + " AND userid='" + mUserAccountId + "' ";
           pdbh.deleteDataWhere("SMResponse", where);
    }

    /**
     * Reconnects the Google Play services client when it was started before and reports
     * isConnected() as 0, then runs checkGps. checkLocationWithGps also calls this method directly
     * after setting its flags.
     */
    @Override
    public void onStart() {
        Log.d(TAG, "onStart Called");
        super.onStart();
        if (isGmsStarted) {
            if (mGmsLocation != null && mGmsLocation.isConnected() == 0) {
                mGmsLocation.onStart();
            }
        }
        checkGps();
    }

    /**
     * Builds the tab in a fixed order. Views come first because initVal uses recyclerView, and
     * user details come from Realm before prepareQuestions because the filters use mUserAccountId.
     * initVal sets pdbh and projectId for everything after it, and initFlags runs before
     * checkCameraIsRestrictedForStore, which overrides isCamera. initSaveButton runs before
     * prepareQuestions because setAdapter hands the button to the adapter, and before styleScreen
     * and initListeners, which style it and replace its listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d(TAG, "onCreateView....");
        // Pans the window instead of resizing it when the keyboard opens, so the list keeps its
        // size while answers are typed.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.inflater = inflater;

        // Static context read by the nested static classes; every onCreateView overwrites it with
        // the current activity.
        mCtx = getActivity();
        View view = inflater.inflate(R.layout.fragment_smhtab_response, container, false);
        initViews(view);
        getRealmObjects();
        initVal(view);
        initFlags();
        checkCameraIsRestrictedForStore();
        initSaveButton();
        prepareQuestions();
        styleScreen(view);
        initListeners();
        return view;
    }

    /**
     * Looks up the layout views; the CatLoadingView is created here so that showDialog can use it
     * later.
     */
    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.response_recycler_view);
        ll_main = view.findViewById(R.id.ll_main);
        llPlButton = view.findViewById(R.id.llPlButton);
        rlTicket = view.findViewById(R.id.rl_ticketlayout);
        rlQuestion = view.findViewById(R.id.rl_question);
        txtTicket = view.findViewById(R.id.txt_ticket);
        txtQuestion = view.findViewById(R.id.txt_question);
        card = view.findViewById(R.id.card);
        mView = new CatLoadingView();
    }


    /**
     * Returns the file size in thousands of bytes using integer division, so 2,500,999 bytes gives
     * 2500.0. A path with no file behind it gives 0. The caller compares the result with
     * imgThreshold.
     */
    public Float checkGalleryThreshold(Uri uri) {
        String docPath = uri.getPath();
        File file = new File(docPath);
        long fileSizeInKB = file.length() / 1000;
        return (float) fileSizeInKB;
    }

    /**
     * Replaces the fragment-level listener set in initSaveButton with SaveClickListener, which
     * holds the fragment only weakly.
     */
    private void initListeners() {
        saveClickListener = new SaveClickListener(mCtx, this);
        btnSAVEBTN.setOnClickListener(saveClickListener);
    }

    /**
     * Uses the BackgroundColor style entry, trimmed and parsed by Color.parseColor, for both the
     * root view and the button bar; an absent or malformed entry throws.
     */
    private void styleScreen(View view) {

        style = StyleInitializer.getInstance(getActivity());

        style.applyStylestoButton(btnSAVEBTN);
        view.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));
        llPlButton.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));
    }

    /**
     * Reads the user id, display name and user name from the Realm rows with Id 1. Any failure,
     * including an absent row, is swallowed and leaves the fields null, and the Realm instance is
     * closed in every case.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    AuthDetailModel obj = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();

                    mUserAccountId = String.valueOf(obj.getUserId());
                    mUserDisplayName = obj.getDisplayName();

                    UserCredentials mUserCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();

                    mUserName = mUserCredentials.getUsername();
                }
            });

        } catch (Exception e) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void initVal(View view) {
        // Reuses the shared database helper from AppData when none is set yet.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

        // Chooses the project: an id already held wins, then AppData's selected project, then the
        // form's projectInfo, which is also stored back into AppData. If none is available,
        // projectId stays null.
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

        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The store code from the form's container map is used to look up the store name in the
        // CALLCYCLE_ table of the project.
        storecode = baseForm.mpCont.get("Storecode");
        storename = CallcycleHelper.getStoreName(storecode, "CALLCYCLE_" + projectId);


        // When a main task is set and the clicked container is not task1, main_task is passed as
        // the parent task; otherwise selectedTask is passed in both places.
        if (baseForm.main_task != null && baseForm.main_task.length() > 0 && !baseForm.buttonForClick.containerValue.equalsIgnoreCase("task1")) {
            taskId = pdbh.getTaskId(storecode, baseForm.selectedTask, baseForm.main_task, baseForm.buttonForClick.containerValue, projectId);
        } else {
            taskId = pdbh.getTaskId(storecode, baseForm.selectedTask, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);
        }

        String isHashMobileString = pdbh.gettypemasterstring(projectId, "isHashMobile", "No");
        if (isHashMobileString.equalsIgnoreCase("Yes")) {
            isHashMobile = 1;
        }
    }

    /**
     * Loads per-project switches from the type master with the defaults shown. IsCameraRestricted
     * and MultivalueFieldEnable are inverted, so Yes turns camera use and field editing off.
     * SOSButtonValidation is the only switch that defaults to on.
     */
    public void initFlags() {
        isCamera = !pdbh.gettypemasterstring(projectId, "IsCameraRestricted", "No").equalsIgnoreCase("Yes");
        isTypeTicketDisplay = pdbh.gettypemasterstring(projectId, "TicketDisplay", "No").equalsIgnoreCase("Yes");
        isSOSButtonValidation = pdbh.gettypemasterstring(projectId, "SOSButtonValidation", "Yes").equalsIgnoreCase("Yes");
        isEditableField = !(pdbh.gettypemasterstring(projectId, "MultivalueFieldEnable", "No").equalsIgnoreCase("Yes"));
        firstResponseTime = pdbh.gettypemasterstring(projectId, "FirstResponseTime", "No").equalsIgnoreCase("Yes");
        storeTimeFromQuestions = pdbh.gettypemasterstring(projectId, "StoreTimeFromQuestions", "No").equalsIgnoreCase("Yes");
        isShowResponseUpdateAlert = pdbh.gettypemasterstring(projectId, "ResponseUpdateAlert", "No").equalsIgnoreCase("Yes");
        startReason = pdbh.getMessage("StoreStatus", "MsgStart", "Start", projectId);
        endReason = pdbh.getMessage("StoreStatus", "MsgEnd", "End", projectId);
    }

    /**
     * Replaces isCamera in both branches. With an iscamera column, the store's call-cycle value
     * decides; without one, the camera is allowed whatever initFlags read.
     */
    private void checkCameraIsRestrictedForStore() {
        boolean exist = pdbh.checkColumn("CALLCYCLE_" + projectId, "iscamera");
        if (exist) {
            isCamera = CallcycleHelper.isCameraRestricted(projectId, storecode);
        } else {
            isCamera = true;
        }
    }

    /**
     * Builds the filters and loads everything the tab shows. Each container entry becomes an
     * equality term, so {Storecode: S1, task1: A} yields " AND Storecode='S1' AND task1='A'" in
     * HashMap order, and the response filter adds today's date, the project and the user. Question
     * lists, snaps, multi-photo rows, call-cycle data and stored images are then read, the
     * load-time copy is taken, defaults are applied and a new adapter is installed.
     */
    private void prepareQuestions() {

        String qFilter = "";
        for (String key : baseForm.mpCont.keySet()) {
            qFilter += " AND " + key + "='" + baseForm.mpCont.get(key) + "'";
        }

        // Response filter: container values plus today's responses of this user and project
        String responseFilter = qFilter +
                " AND Date(responsedate)=Date('now','localtime') " + " AND projectid='" + projectId + "' AND userid='" + mUserAccountId + "' ";

        // Limits responses to the current ticket only when one is set; the text "null" counts as
        // no ticket.
        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
            responseFilter += " AND ticketno = '" + ticketNo + "'";
        }

        // Questions match the title and, case-insensitively, the qtype; answers are joined from
        // today's rows of this user.
        lstQuestions = QuestionResponseHelper.getQAnswers(pdbh, projectId,
                " WHERE title ='" + title + "' AND UPPER(qtype) = UPPER('" + qtype + "') " + qFilter, " WHERE title ='" + title + "' " + responseFilter, false, "");
        lstQuestionsSnap = QuestionResponseHelper.getQAnswersSnap(pdbh, projectId,
                " WHERE title='" + title + "' " + qFilter, " WHERE title ='" + title + "' " + responseFilter);


        // Multi-photo snaps are selected by title, response type multiphoto and container values,
        // without the qtype condition used for the question lists.
        lstMPQuestionsSnap = QuestionResponseHelper.getMPQAnswersSnap(pdbh, projectId,
                " WHERE title='" + title + "' AND UPPER(responsetype)='" + "multiphoto".toUpperCase() + "'" + qFilter
                , " WHERE title ='" + title + "' " + responseFilter);

        lstMultiPhotoQuestions = QuestionResponseHelper.getMPQAnswers(pdbh, projectId,
                " WHERE title ='" + title + "' AND UPPER(qtype) = UPPER('" + qtype + "') AND UPPER(responsetype)='" + "multiphoto".toUpperCase() + "' " + qFilter, " WHERE title ='" + title + "' " + responseFilter);

        callcycleInfo = CallcycleHelper.getCallCycleDataforStoreSelected(projectId, "storecode = '" + storecode + "'");


        bmpArray = QuestionResponseHelper.getQSnaps(pdbh,
                " WHERE title='" + title + "'  AND Date(responsedate)=Date('now','localtime') AND projectid='" + projectId + "'" + responseFilter);

        // The multi-photo images use only the container filter, so they are not limited to this
        // user or ticket.
        bmpMPArray = QuestionResponseHelper.getMPQSnaps(pdbh,
                " WHERE title='" + title + "'  AND Date(responsedate)=Date('now','localtime') AND projectid='" + projectId + "'" + qFilter,
                " WHERE title ='" + title + "' " + qFilter, projectId);

        // Only the list is copied. Both lists share the SMQuestion objects, so the default answers
        // applied next also appear in lstQuestionsOrigin.
        lstQuestionsOrigin = (ArrayList) lstQuestions.clone();
        setActuaResponseForSingleFromDefaultResponse();
        setAdapter(lstQuestions);
    }

    /**
     * Fills empty answers of single-choice questions from their default. For example,
     * actualResponse null with defaultResponse "Yes" becomes "Yes", while an existing "No" stays.
     * A default that is empty or "null" is ignored.
     */
    void setActuaResponseForSingleFromDefaultResponse() {
        for (SMQuestion question : lstQuestions) {
            if (!TextUtils.isEmpty(question.responsetype)
                    && !question.responsetype.equalsIgnoreCase("null")
                    && question.responsetype.equalsIgnoreCase("single")) {
                if ((TextUtils.isEmpty(question.actualResponse)
                        || question.actualResponse.equalsIgnoreCase("null"))
                        && !TextUtils.isEmpty(question.defaultResponse)
                        && !question.defaultResponse.equalsIgnoreCase("null")) {
                    question.actualResponse = question.defaultResponse;
                }
            }
        }
    }

    /**
     * Reloads questions and stored images with the same filters as prepareQuestions, but keeps the
     * on-screen answers of the rows up to position and the options of that row. With five
     * questions and position 2, rows 0 to 2 keep their current answers, rows 3 and 4 take the
     * reloaded values, and only rows 3 and 4 are notified here. The adapter's list must hold at
     * least position+1 rows in the same order.
     */
    private void refreshDropdownTicket(int position) {
        String qFilter = "";
        for (String key : baseForm.mpCont.keySet()) {
            qFilter += " AND " + key + "='" + baseForm.mpCont.get(key) + "'";
        }

        String responseFilter = qFilter +
                " AND Date(responsedate)=Date('now','localtime') " + " AND projectid='" + projectId + "' AND userid='" + mUserAccountId + "' ";

        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
            responseFilter += " AND ticketno = '" + ticketNo + "'";
        }

        lstQuestions = QuestionResponseHelper.getQAnswers(pdbh, projectId,
                " WHERE title ='" + title + "' AND UPPER(qtype) = UPPER('" + qtype + "') " + qFilter, " WHERE title ='" + title + "' " + responseFilter, false, "");


        bmpArray = QuestionResponseHelper.getQSnaps(pdbh,
                " WHERE title='" + title + "'  AND Date(responsedate)=Date('now','localtime') AND projectid='" + projectId + "'" + responseFilter);

        for (int i = 0; i < lstQuestions.size(); i++) {
            if (i <= position) {
                lstQuestions.get(i).actualResponse = ((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions.get(i).actualResponse;
            }
        }

        // The changed row keeps the option list it already had instead of the reloaded one.
        lstQuestions.get(position).lstResponseOptions = ((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions.get(position).lstResponseOptions;
        adapter.setLstQuestions(lstQuestions);
        adapter.setBmpArray(bmpArray);

        for (int i = 0; i < lstQuestions.size(); i++) {
            if (i > position)
                getRV().getAdapter().notifyItemChanged(i);
        }
    }

    /**
     * Hides the keyboard when a field loses focus; the view must be an AutoCompleteTextView or the
     * cast fails.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        if (!b) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((AutoCompleteTextView) view).getApplicationWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Any spinner selection reloads the whole tab from the database and installs a new adapter, so
     * in-memory answers not yet written are replaced.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        prepareQuestions();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Handles typed answers of counteraction questions (counteraction == 1). The answer is written
     * at once. Then each COUNTERACTION dependency with action CHANGE asks the database for a
     * property map, and when its Description is Calculate or Calculate1, getResultChange evaluates
     * the Condition and the result becomes the target question's responseoption. Nothing runs
     * while a save's progress dialog is showing.
     */
    @Override
    public void onTextChangeForCounterAction(final int position, String answer, TextView tv) {

        final SMQuestion question = lstQuestions.get(position);


        if (question.counteraction == 1) {
            if (asyncSave == null || (asyncSave != null && !asyncSave.sDialog.isShowing())) {
                QuestionResponseHelper.insertOrUpdateResponseonCounteraction(question, AppData.getInstance().dbHelper,
                        mCtx, mUserAccountId, projectId, ticketNo);

                ArrayList<SMDependency> dependencies = QuestionResponseHelper.getQDependency(pdbh,
                        "DEPENDENCY_" + projectId,
                        "WHERE storecode='" + baseForm.selStoreCode + "'  AND activitycode='" + question.activitycode + "'  AND Upper(type)='COUNTERACTION'");

                for (final SMDependency dependency : dependencies) {
                    // The target is looked up in the load-time list, so it is found even while
                    // hidden.
                    SMQuestion originQ = getOriginQ(dependency.targetcode);
                    HashMap<String, String> h;

                    switch (dependency.action.toUpperCase()) {
                        case "CHANGE":
                            h = pdbh.getNewPropertyForCounteraction(answer, projectId, question.activitycode,
                                    question.storecode, dependency.targetcode, ticketNo,
                                    question.defaultResponse, question.task1, true);
                            if (h != null && h.size() > 0 && (h.get("Description").equalsIgnoreCase("Calculate1")
                                    || h.get("Description").equalsIgnoreCase("Calculate"))) {
                                final String condition = h.get("Condition").toString();
                                String result_change = pdbh.getResultChange(answer, projectId, originQ.activitycode, originQ.storecode, condition, ticketNo,
                                        originQ.defaultResponse, lstQuestions, h.get("Description"));

                                if (result_change != null) {
                                    final int targetPos = getTargetedQPos(originQ.activitycode);
                                    // originQ and the row at targetPos are usually the same shared
                                    // object; setting both keeps the load-time copy and the shown
                                    // row in step.
                                    originQ.responseoption = result_change;
                                    lstQuestions.get(targetPos).responseoption = result_change;
                                    // The redraw is posted so it runs after the current callback.
                                    // RecyclerView throws if an item change is reported while it
                                    // is computing layout, and text callbacks can fire during that
                                    // pass.
                                    getRV().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            getRV().getAdapter().notifyItemChanged(targetPos);
                                        }
                                    });
                                }
                            }
                            break;

                    }

                }
            }
        }
    }

    /**
     * Shows one non-cancelable progress dialog at a time. hideLoadingLocation sets the field back
     * to null so that a later request can show a new one.
     */
    private void showLoadingLocation() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mCtx);
            progressDialog.setMessage(getResources().getString(R.string.checking_location_params));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Called from the GeoCoding listener on every callback and after a failed start. Besides
     * closing the dialog, it rebinds all rows so label controls show the new position; the rebind
     * is skipped while the list is laying out.
     */
    private void hideLoadingLocation() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (!getRV().isComputingLayout())
          getRV().getAdapter().notifyDataSetChanged();
    }

    /**
     * Starts or reuses location for a label control and returns the current GeoLocations. The
     * delay text, for example "15:45", sets network_delayNew to 15 and last_delayNew to 45 for the
     * next GeoCoding start; an empty part keeps the old value, and text without a colon changes
     * nothing. Location only starts once some call has passed isFromControl true, and with enable
     * true a progress dialog shows until the first reading. Because gpsLocationService installs an
     * empty GeoLocations, callers can get an object without coordinates until the listener
     * replaces it.
     */
    @Override
    public GeoLocations getLocationForLabel(boolean enable, boolean isGpsReq,
                                            boolean isFromControl, String delayText) {
        // Delay text has the form "networkDelay:lastDelay"
        if (delayText.contains(":")) {
            // The -1 limit keeps a trailing empty part, so "15:" still yields two entries and
            // index 1 exists.
            String[] delayNumbers = delayText.split("\\:", -1);

            String number1String = delayNumbers[0];
            if (number1String != null && !number1String.equalsIgnoreCase("")) {
                network_delayNew = Integer.parseInt(delayNumbers[0]);
            }
            String number2String = delayNumbers[1];
            if (number2String != null && !number2String.equalsIgnoreCase("")) {
                last_delayNew = Integer.parseInt(delayNumbers[1]);
            }
        }
        checkGps();
        if (isFromControl) {
            this.isFromControl = isFromControl;
        }
        // isGpsReq forces a fresh GeoCoding start; start failures close the dialog and are only
        // logged.
        if (isGpsReq && this.isFromControl) {
            if (enable) {
                showLoadingLocation();
            }

            try {
                gpsLocationService();
            } catch (Exception e) {
                hideLoadingLocation();
                e.printStackTrace();
            }

        }
        if (this.isFromControl) {
            // With readings already collected, the current object is returned. A new start happens
            // here only when no GeoLocations has ever been created.
            if (locationsList != null && !locationsList.isEmpty()) {
                if (locations == null) {
                    if (enable) {
                        showLoadingLocation();
                    }
                    try {
                        gpsLocationService();
                    } catch (Exception e) {
                        hideLoadingLocation();
                        e.printStackTrace();
                    }

                }
                return locations;
            } else {
                if (enable) {
                    showLoadingLocation();
                }

                try {
                    gpsLocationService();
                } catch (Exception e) {
                    hideLoadingLocation();
                    e.printStackTrace();
                }
            }
        }
        return locations;
    }


    /**
     * Stores a multiple-choice answer without redrawing; position -1 means no row.
     */
    @Override
    public void onRefreshMultiple(int position, String actualResponse) {
        if (position != -1) {
            lstQuestions.get(position).actualResponse = actualResponse;
        }
    }

    /**
     * After a rating, clears the adapter's validation highlighting, redraws the row and applies
     * COUNTERACTION dependencies whose action is HIDE. When validateCondition holds, the target is
     * removed from lstQuestions and flagged isHide; otherwise a hidden target is reinserted. A
     * target code absent from the load-time list shows a toast and ends the loop, leaving later
     * dependencies unapplied, and CHANGE does nothing here.
     */
    @Override
    public void onRating(int position, String rating) {
        ((ResponseRecyclerViewAdapter) getRV().getAdapter()).notifyValidateItems(false);
        getRV().getAdapter().notifyItemChanged(position);
        final SMQuestion question = lstQuestions.get(position);

        ArrayList<SMDependency> dependencies = QuestionResponseHelper.getQDependency(pdbh,
                "DEPENDENCY_" + projectId,
                "WHERE storecode='" + baseForm.selStoreCode + "' AND activitycode='" + question.activitycode + "' AND Upper(type)='COUNTERACTION'");

        for (final SMDependency dependency : dependencies) {
            SMQuestion originQ = getOriginQ(dependency.targetcode);

            boolean isTrue = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, dependency);
            switch (dependency.action.toUpperCase()) {
                case "HIDE":
                    if (originQ == null) {
                        Toast.makeText(getActivity(), "Question dependency not mapped properly!", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (isTrue) { //Check Condition -- Example if this question value is Yes then hide another question
                        if (!originQ.isHide) {
                            // The target is visible in this branch, so its current index is found
                            // by activitycode.
                            final int targetPos = getTargetedQPos(originQ.activitycode);
                            lstQuestions.remove(targetPos);
                            Log.d(TAG, "target position to remove" + targetPos);
                            getRV().getAdapter().notifyItemRemoved(targetPos);
                            // The full rebind after the removal notice refreshes every row,
                            // because the positions have shifted.
                            getRV().getAdapter().notifyDataSetChanged();
                        }
                        originQ.isHide = true;
                    } else { //Show
                        if (originQ.isHide) {
                            // getOriginQPos counts the visible questions ahead of the target in
                            // load-time order. With load-time [A,B,C,D] and B and C hidden,
                            // showing C gives 1, so the list [A,D] becomes [A,C,D]. A count larger
                            // than the list size appends instead.
                            int originQPos = getOriginQPos(originQ.activitycode);
                            if (lstQuestions.size() < originQPos) {
                                lstQuestions.add(originQ);
                            } else {
                                lstQuestions.add(originQPos, originQ);
                            }
                            Log.d(TAG, "target position to insert " + originQPos);
                            getRV().getAdapter().notifyItemInserted(originQPos);
                            getRV().getAdapter().notifyDataSetChanged();
                        }
                        originQ.isHide = false;
                    }
                    break;

                case "CHANGE":
                    break;

            }

        }
    }

    /**
     * Copies the result of the multi-photo dialog into the live question at position, including
     * the image bytes in b that AsyncSave writes to disk, and redraws that row.
     */
    @Override
    public void onSaveMultiPhoto(SMQuestion question, int position) {
        lstQuestions.get(position).actualResponse = question.actualResponse;
        lstQuestions.get(position).latitude = question.latitude;
        lstQuestions.get(position).longitude = question.longitude;
        lstQuestions.get(position).gpsType = question.gpsType;
        lstQuestions.get(position).imageName = question.imageName;
        lstQuestions.get(position).b = question.b;
        recyclerView.getAdapter().notifyItemChanged(position);
    }


    /**
     * Same counteraction flow as onTextChangeForCounterAction, reached with an EditText; position
     * -1 is ignored.
     */
    @Override
    public void addOnItemChangeListener(final int listItem, String answer, EditText ed) {
        if (listItem != -1) {
            final SMQuestion question = lstQuestions.get(listItem);


            if (question.counteraction == 1) {
                if (asyncSave == null || (asyncSave != null && !asyncSave.sDialog.isShowing())) {
                    QuestionResponseHelper.insertOrUpdateResponseonCounteraction(question, AppData.getInstance().dbHelper,
                            mCtx, mUserAccountId, projectId, ticketNo);

                    ArrayList<SMDependency> dependencies = QuestionResponseHelper.getQDependency(pdbh,
                            "DEPENDENCY_" + projectId,
                            "WHERE storecode='" + baseForm.selStoreCode + "'  AND activitycode='" + question.activitycode + "'  AND Upper(type)='COUNTERACTION'");

                    for (final SMDependency dependency : dependencies) {
                        SMQuestion originQ = getOriginQ(dependency.targetcode);
                        HashMap<String, String> h;

                        switch (dependency.action.toUpperCase()) {
                            case "CHANGE":
                                h = pdbh.getNewPropertyForCounteraction(answer, projectId, question.activitycode,
                                        question.storecode, dependency.targetcode, ticketNo,
                                        question.defaultResponse, question.task1, true);
                                if (h != null && h.size() > 0 && (h.get("Description").equalsIgnoreCase("Calculate1")
                                        || h.get("Description").equalsIgnoreCase("Calculate"))) {
                                    final String condition = h.get("Condition").toString();
                                    String result_change = pdbh.getResultChange(answer, projectId, originQ.activitycode, originQ.storecode, condition, ticketNo,
                                            originQ.defaultResponse, lstQuestions, h.get("Description"));

                                    if (result_change != null) {
                                        final int targetPos = getTargetedQPos(originQ.activitycode);
                                        originQ.responseoption = result_change;
                                        lstQuestions.get(targetPos).responseoption = result_change;
                                        getRV().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                getRV().getAdapter().notifyItemChanged(targetPos);
                                            }
                                        });
                                    }
                                }
                                break;

                        }

                    }
                }
            }
        }

    }

    /**
     * Records whether the SOS button was pressed; the return value is always false.
     */
    @Override
    public boolean onValidateSOSButton(boolean isSOSButtonClick) {
        this.isSOSButtonClick = isSOSButtonClick;
        return false;
    }


    /**
     * Builds a fresh adapter over the given list with this fragment as every listener, sharing
     * bmpArray, the snap rows, call-cycle data and the Save button. The display, editability and
     * SOS validation flags are applied after setAdapter, so the closing notifyDataSetChanged
     * rebinds rows already laid out with those values.
     */
    private void setAdapter(ArrayList<SMQuestion> lstQuestions) {
        adapter = new ResponseRecyclerViewAdapter.Builder(getActivity())
                .setLstQuestions(lstQuestions)
                .setBmpArray(bmpArray)
                .setLstQuestionsSnap(lstQuestionsSnap)
                .setCallCycleInfo(callcycleInfo)
                .setBtnSAVEBTN(btnSAVEBTN)
                .setProjectId(projectId)
                .setUserAccountId(mUserAccountId)
                .setUserName(mUserName)
                .setSalesQuestion(false)
                .setTicketNo(ticketNo)
                .setOnClickListener(this)
                .setOnRClickListener(this)
                .setOnMultiSelectClickListener(this)
                .setOnRClickListener(this)
                .setOnDClickListener(this)
                .setOnDInfoClickListener(this)
                .setOnBClickListener(this)
                .setOnLocationforLabelListener(this)
                .setOnMultipleClickListener(this)
                .setOnMultipleCheckClickListener(this)
                .setBarcodeButtonListener(this)
                .setOnRatingListener(this)
                .setSaveMultiPhotoListener(this)
                .setOnThumbsClickListener(this)
                .setOnChangeListener(this)
                .setOnNumberChangeListener(this)
                .setOnButtonSOSClickListener(this)
                .create()
        ;
        recyclerView.setAdapter(adapter);
        adapter.setTypeTicketDisplay(isTypeTicketDisplay);
        adapter.setEditableField(isEditableField);
        adapter.notifyValidationSOSButton(isSOSButtonValidation);
        adapter.notifyDataSetChanged();
    }


    /**
     * Shows the non-cancelable wait view over the host activity; AsyncSave.onPostExecute dismisses
     * it.
     */
    public void showDialog() {
        mView.setClickCancelAble(false);
        mView.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Static so that the static nested SaveClickListener and AsyncSave can reach a context; it
     * holds the activity of the most recently created tab.
     */
    private static Context mCtx;
    /**
     * Dispatches clicks by view id: viewing a stored photo, viewing in-memory bytes, taking a
     * photo for a single or multi-photo question, and scanning a barcode. Row views carry the
     * question position as their tag.
     */
    @Override
    public void onClick(View v) {

        final int tag = v.getId();
        Log.d(TAG, "onClick() : " + tag);
        switch (tag) {
            case R.id.iv_view_snap:
                // The question's pid names the stored file in the standard photos folder; nothing
                // happens if that file does not exist.
                selQid = Integer.parseInt(v.getTag().toString());
                String snapName = lstQuestions.get(selQid).pid;
                File file = new File(Define.getLocationOfStandardPhotos() + snapName);
                if (file.exists()) {
                    String imagePath = file.getAbsolutePath();
                    final int sdk = Build.VERSION.SDK_INT;
                    Uri uri;

                    final Intent viewImageIntent = new Intent(Intent.ACTION_VIEW);
                    if (sdk >= Build.VERSION_CODES.N) {
                        Context context = getActivity();
                        final Uri uri1 = FileProvider.getUriForFile(
                                context, context.getPackageName() + ".provider", new File(imagePath));
                        uri = uri1;
                    } else {
                        uri = Uri.fromFile(new File(imagePath));
                    }
                    startActivity(viewImageIntent.setDataAndType(uri, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                }
                break;
            case R.id.btnView:
                Intent intent = new Intent(mCtx, FullPhotoActivity.class);
                byte[] bmp = (byte[]) v.getTag();

                // The bytes are written to the same Pic.jpg that takePhoto uses for camera output,
                // and FullPhotoActivity receives only the file name.
                File file1 = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                FileUtils.saveByteToFile(bmp, file1);

                intent.putExtra("ImageName", file1.getName());
                intent.putExtra("isImageName", true);
                startActivity(intent);
                break;

            case R.id.iv_iqmps:
            case R.id.img_photo:

                // Multi-photo tags encode the question position in thousands and the photo index in the remainder
                if (tag == R.id.iv_iqmps) {
                    // For example, a tag of 2003 selects question 2 and its photo index 3, which
                    // limits a question to 1000 photo slots.
                    selMultiPhotoQid = Integer.parseInt(v.getTag().toString()) % 1000;
                    selQid = Integer.parseInt(v.getTag().toString()) / 1000;
                } else {
                    selQid = Integer.parseInt(v.getTag().toString());
                    selMultiPhotoQid = 0;
                    // Clearing lstMultiPhotoQuestions means addMpQuestion finds no loaded
                    // multi-photo rows at the next save.
                    lstMultiPhotoQuestions.clear();
                }

                // Refreshes latitude, longitude and gps_type before capture. It uses GeoCoding's
                // last values when the Play services client was never created, and the client's
                // current location otherwise.
                if (mGmsLocation == null && geoCoding != null) {

                    latitude = geoCoding.lLat;
                    longitude = geoCoding.lLon;
                    gps_type = geoCoding.lProvider;
                } else if (mGmsLocation != null) {
                    mLocation = mGmsLocation.getLocation();

                    setLocation(mLocation);

                }

                // Only a responseoption of Gallery, in any case, offers the gallery; an empty
                // value, "null" or any other value opens the camera directly.
                if (TextUtils.isEmpty(lstQuestions.get(selQid).responseoption)
                        || lstQuestions.get(selQid).responseoption.equalsIgnoreCase("null")
                        || !lstQuestions.get(selQid).responseoption.equalsIgnoreCase("Gallery")) {
                    takePhoto("Camera");
                } else {
                final CharSequence[] items = { "Gallery", "Camera" };
                AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                builder.setTitle("Select Option");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        switch (item) {
                            case 0:
                                takePhoto("Gallery");
                                break;
                            case 1:
                                takePhoto("Camera");
                                break;
                        }
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                builder.show();
            }

                break;

            case R.id.btn_barcode:
                scanCode(Integer.parseInt(v.getTag().toString()));
                break;


        }
    }

    /**
     * The value passed as qid is the row position from the button tag. BarcodeActivity returns it
     * in the qid extra, so the result can redraw that row.
     */
    private void scanCode(int qid) {
        Intent intent = new Intent(mCtx, BarcodeActivity.class);
        intent.putExtra("qid", qid);
        startActivityForResult(intent, SCAN_CODE);
    }

    /**
     * Completes a camera, gallery or barcode request. Camera and gallery results end early when
     * the main activity's checkAutoTimeEabled() returns true, and each of them reads the selQid
     * set before launch. Camera images are read from imageUri, resized, rotated from EXIF and
     * optionally watermarked; gallery images are checked against imgThreshold first. Both paths
     * end in saveImageResponse.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap myBitmap;
        switch (requestCode) {
            case TAKE_PICTURE:
                if (resultCode == Activity.RESULT_OK) {

                    try {
                        if (AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.checkAutoTimeEabled()) {
                            return;
                        }
                        Uri uri = imageUri;

                        // Loads this question's size, quality and threshold before resizing, since
                        // earlier questions may have changed them.
                        setImageSize();

                        mCtx.getContentResolver().notifyChange(uri, null);
                        ContentResolver cr = mCtx.getContentResolver();
                        Bitmap bitmap;
                        // The camera wrote the full image to the FileProvider URI given as
                        // EXTRA_OUTPUT, so no data intent is read.
                        bitmap = android.provider.MediaStore.Images.Media.getBitmap(cr, uri);
                        Bitmap newBmp = resizeImage(bitmap, imgWidth, imgHeight);

                        // EXIF is read from the file behind photo, which is the same Pic.jpg that
                        // imageUri points to.
                        String imagePath = photo.getAbsolutePath();
                        ExifInterface ei = new ExifInterface(imagePath);
                        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        Log.d("EXIF", "Exif: " + orientation);
                        Matrix matrix = new Matrix();
                        // EXIF orientations 6, 3 and 8 rotate by 90, 180 and 270 degrees; any
                        // other value, including undefined, leaves the matrix as identity.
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
                        Bitmap bmp=null;
                        // A question whose length is non-empty and not "null" gets a watermark
                        // built from it; otherwise the MultiTabPhotoStamp switch decides. Either
                        // way, Bitmap.createBitmap with the matrix applies the rotation, swapping
                        // width and height for 90 and 270.
                        if(lstQuestions.get(selQid).length != null && !lstQuestions.get(selQid).length.equalsIgnoreCase("") && !lstQuestions.get(selQid).length.equalsIgnoreCase("null")){
                         Log.d(TAG,"Height "+imgHeight +"Width "+imgWidth + "Compression "+ imgQuality +"matrix "+ matrix);
                             bmp = addWatermark(Bitmap.createBitmap(newBmp, 0, 0, newBmp.getWidth(), newBmp.getHeight(), matrix, true), null,lstQuestions.get(selQid));
                        }else if ((pdbh.gettypemasterstring(projectId, "MultiTabPhotoStamp", "No").equalsIgnoreCase("Yes"))) {
                             bmp = addWatermark(Bitmap.createBitmap(newBmp, 0, 0, newBmp.getWidth(), newBmp.getHeight(), matrix, true), null,lstQuestions.get(selQid));
                        } else {
                              bmp = Bitmap.createBitmap(newBmp, 0, 0, newBmp.getWidth(), newBmp.getHeight(), matrix, true);
                        }
                        saveImageResponse(bmp);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure in reading, resizing or saving is reported as an event
                        // through Utils and as a short toast, and the answer is left unchanged.
                        Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                        Toast.makeText(mCtx.getApplicationContext(),
                                "Failed to load", Toast.LENGTH_SHORT)
                                .show();
                    }
                }

                break;


            case SELECT_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    if (AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.checkAutoTimeEabled()) {
                        return;
                    }
                    setImageSize();
                    try {
                        // The DATA column gives the file path of the picked image; a failed query
                        // or lookup ends in the generic failure toast below.
                        Uri selectedImage = data.getData();
                        String[] filePath = {MediaStore.Images.Media.DATA};
                        Cursor c = getActivity().getContentResolver().query(selectedImage,filePath, null, null, null);
                        String picturePath;
                        try {
                            c.moveToFirst();
                            int columnIndex = c.getColumnIndex(filePath[0]);
                            picturePath = c.getString(columnIndex);
                        } finally {
                            c.close();
                        }
                        File f = new File(picturePath);
                       Uri u = Uri.fromFile( f);
                       try {
                       if (u != null) {
                           Float kb = checkGalleryThreshold(u);
                           // Only files strictly below the threshold are used. With a threshold of
                           // 1024, a 900 KB file is accepted and a 1024 KB file is rejected with a
                           // toast naming both numbers. Gallery images are watermarked only when
                           // length is set, and they are not rotated.
                           if(imgThreshold > kb) {
                               myBitmap = BitmapFactory.decodeFile(picturePath);
                               Bitmap newBmp = resizeImage(myBitmap, imgWidth, imgHeight);
                               newBmp= !TextUtils.isEmpty(lstQuestions.get(selQid).length) && !lstQuestions.get(selQid).length.equalsIgnoreCase("null") ?
                                               addWatermark(newBmp, null, lstQuestions.get(selQid)) : newBmp;
                               saveImageResponse(newBmp);
                           }else{
                               Toast.makeText(getContext(), "Image size is " + kb + " KB, please select photo within "+ imgThreshold +" KB", Toast.LENGTH_LONG).show();
                           }
                       }
                       } catch (OutOfMemoryError e) {
                                // Decoding a large file can run out of memory, and that case gets
                                // its own message.
                                e.printStackTrace();
                                Toast.makeText(getContext(), "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
                            }

                    } catch (Exception e) {
                        Toast.makeText(mCtx.getApplicationContext(),
                                "Failed to load image!", Toast.LENGTH_SHORT)
                                .show();
                    }


                }
                break;
            case SCAN_CODE:
                // Stores the scan as the data, the returned row position and the code type joined
                // with bars, e.g. "<data>|4|<type>". It then redraws row 4 so that its control can
                // read the scan through getBarcodeString. A result without a qid extra uses row 0.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int qid = data.getIntExtra("qid", 0);
                    scanString = data.getStringExtra("data").toString();
                    scanString += "|" + qid + "|" + data.getStringExtra("type");
                    getRV().getAdapter().notifyItemChanged(qid);
                    getRV().getAdapter().notifyDataSetChanged();
                }

                break;


        }
    }

         /**
          * Encodes the bitmap as JPEG at imgQuality, names it with getImageName and refreshes the
          * position the same way onClick does. For a multiphoto question, the entry at
          * selMultiPhotoQid in the open SMDialogMultiPhoto receives the answer "snap|name", the
          * coordinates, the file name and the bytes; that dialog must be showing under the tag
          * SMDialogMultiPhoto. Otherwise the bytes go into bmpArray under the question qid, the
          * live question receives the same fields, and its row is redrawn.
          */
         void saveImageResponse(Bitmap bmp){
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, imgQuality, bos);
            byte[] bitmapdata = bos.toByteArray();
            String imageName = getImageName();
            //Gps Code
            if (mGmsLocation == null && geoCoding != null) {
                latitude = geoCoding.lLat;
                longitude = geoCoding.lLon;
                gps_type = geoCoding.lProvider;
            } else if (mGmsLocation != null) {
                mLocation = mGmsLocation.getLocation();
                setLocation(mLocation);
            }
            if (lstQuestions.get(selQid).responsetype.equalsIgnoreCase("multiphoto")) {
                SMDialogMultiPhoto smMultiPhoto = (SMDialogMultiPhoto) getActivity().getSupportFragmentManager()
                        .findFragmentByTag("SMDialogMultiPhoto");

                smMultiPhoto.list.get(selMultiPhotoQid).actualResponse = "snap" + "|" + imageName;
                smMultiPhoto.list.get(selMultiPhotoQid).latitude = String.valueOf(latitude);
                smMultiPhoto.list.get(selMultiPhotoQid).longitude = String.valueOf(longitude);
                smMultiPhoto.list.get(selMultiPhotoQid).gpsType = String.valueOf(gps_type);
                smMultiPhoto.list.get(selMultiPhotoQid).imageName = imageName + ".jpg";
                smMultiPhoto.list.get(selMultiPhotoQid).b = bitmapdata;

                bmpMPArray.put(smMultiPhoto.list.get(selMultiPhotoQid).qid, bitmapdata);
                smMultiPhoto.refreshList(bmpMPArray);
            } else {
                // Single-photo bytes stay in bmpArray and are not copied to the question's b
                // field.
                bmpArray.put(lstQuestions.get(selQid).qid, bitmapdata);

                lstQuestions.get(selQid).actualResponse = "snap" + "|" + imageName;
                lstQuestions.get(selQid).latitude = String.valueOf(latitude);
                lstQuestions.get(selQid).longitude = String.valueOf(longitude);
                lstQuestions.get(selQid).gpsType = String.valueOf(gps_type);
                // The stored name carries the .jpg extension, while the answer text holds the bare
                // name.
                lstQuestions.get(selQid).imageName = imageName + ".jpg";

                recyclerView.getAdapter().notifyItemChanged(selQid);
            }

            try {
                // Save bitmap in gallery
                String photoSave = pdbh.gettypemasterstring(projectId, "saveImageInGallery", "No");
                // With saveImageInGallery set to Yes, a copy also goes to external pictures. Any
                // failure there is ignored and does not affect the answer.
                if (photoSave.equalsIgnoreCase("Yes")) {
                    FileUtils.addPhotoToExternalPictures(mCtx, bmp, imageName, imgQuality);
                }
            } catch (Exception e) {
            }
        }


         /**
          * Parses the current question's range; e.g. "600:800:70:500" gives imgHeight 600,
          * imgWidth 800, imgQuality 70 and imgThreshold 500. Blank parts keep the previous value,
          * trailing blanks are dropped by split, and a non-numeric part throws
          * NumberFormatException.
          */
         private void setImageSize(){
        // Range has the form "height:width:quality:threshold"
        if (lstQuestions.get(selQid).range != null && lstQuestions.get(selQid).range.contains(":")) {
            String[] arr = lstQuestions.get(selQid).range.split("\\:");
            if (arr.length>0 && arr[0] != null && !TextUtils.isEmpty(arr[0].trim())) {
                imgHeight = Integer.parseInt(arr[0]);
            }

            if (arr.length>1 && arr[1] != null && !TextUtils.isEmpty(arr[1].trim())) {
                imgWidth = Integer.parseInt(arr[1]);
            }

            if (arr.length>2 && arr[2] != null && !TextUtils.isEmpty(arr[2].trim())) {
                imgQuality = Integer.parseInt(arr[2]);
            }
            if (arr.length>3 && arr[3] != null && !TextUtils.isEmpty(arr[3].trim())) {
                imgThreshold = Integer.parseInt(arr[3]);
            }
        }
    }

    /**
     * Builds the stamp text and draws it with BaseForm.mark. The time uses dd-MMM-yy kk:mm:ss,
     * where kk counts hours 1 to 24. The position comes from mLocation when present and from the
     * latitude and longitude fields otherwise, and it is reverse-geocoded into Storeaddress. Every
     * caller here passes null for currentButton, so the question-based branch produces the text.
     */
    private Bitmap addWatermark(Bitmap mutableBitmap, PlexiceButton currentButton,SMQuestion question) {
        Calendar cal = Calendar.getInstance();

        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yy kk:mm:ss");
        String dateTime = format.format(cal.getTime());
        LatLng mylatlng = mLocation != null ? new LatLng(mLocation.getLatitude(), mLocation.getLongitude()) : new LatLng(latitude, longitude);
        Storeaddress = getAddress(getContext(), mylatlng.latitude, mylatlng.longitude);
        String watermk = "";
        if (currentButton != null && currentButton.isApplyWatermark()) {
            ArrayList<String> lstWaterMarks = currentButton.getLstWatermarks();
            for (String s : lstWaterMarks) {
            }

        } else {
            String length=question.length ;
            String storeName = pdbh.getStoreName(projectId, question.storecode);
            // Keys listed under MultiTabPhotoStampText take precedence over the question's length.
            // At most the first three are used, followed by the time.
            ArrayList<String> lstWaterMarks = pdbh.getTypeReasons(projectId, "MultiTabPhotoStampText");
            if (lstWaterMarks.size() > 0) {
                for (int a = 0; a < lstWaterMarks.size(); a++) {
                    if (a >= 3) break;
                    watermk = appendingText(lstWaterMarks.get(a),question, watermk);

                }
                watermk += dateTime;

            }
            else if (length.contains("|")) {
                // A length such as "storecode|title" names up to three keys, giving e.g.
                // "S1|Title|" followed by the time.
                String[] waterMarkid = length.split("\\|");
                for (int i = 0; i < waterMarkid.length; i++) {
                    if (i >= 3) break;
                    watermk = appendingText(waterMarkid[i],question, watermk);
                }
                watermk += dateTime;
            }else {
                // Handles a single keyword, where each later match overrides the earlier lines and
                // any other non-empty value yields the store name and the time. For example,
                // "text" gives "name|title|time", and "storeaddress" gives "code|address" without
                // a time. An empty length leaves the text empty.
                watermk = !length.equalsIgnoreCase("") ? (storeName) + "|" + (dateTime) : watermk;
                watermk = length.equalsIgnoreCase("date") ? (storeName) + "|" + (dateTime) : watermk;
                watermk = length.equalsIgnoreCase("text") ? (storeName) + "|" + (question.title) + "|" + (dateTime) : watermk;
                watermk = length.equalsIgnoreCase("taskid") ? (storeName) + "|" + (question.taskId) + "|" + (dateTime) : watermk;
                watermk = length.equalsIgnoreCase("storename") ? (storeName) + "|" + (question.task1) + "|" + (dateTime) : watermk;
                watermk = length.equalsIgnoreCase("storecode") ? (question.storecode) + "|" + (question.title) + "|" + (dateTime) : watermk;
                watermk = length.equalsIgnoreCase("storeaddress") ? (question.storecode) + "|" + (Storeaddress) : watermk;
            }
        }

        // Text longer than 255 characters is cut to its first 254 before drawing.
        watermk = watermk.length() > 255 ? watermk.substring(0, 254) : watermk;
        Bitmap stampBitmap = BaseForm.mark(mutableBitmap, watermk);

        return stampBitmap;
    }
    /**
     * Appends the value for one key and a bar to the accumulated text. A key outside the list
     * yields only "|" and drops what was accumulated. For example, keys storecode and title over
     * an empty start give "S1|" and then "S1|Title|". The storename key queries the database, and
     * storeaddress uses the address set by addWatermark.
     */
    private String appendingText(String waterMarkid, SMQuestion question ,String watermk) {

        String text = waterMarkid.equalsIgnoreCase("storecode") ? watermk + question.storecode : "";
        text = waterMarkid.equalsIgnoreCase("title") ? watermk + question.title : text;
        text = waterMarkid.equalsIgnoreCase("task_id") ? watermk + question.taskId : text;
        text = waterMarkid.equalsIgnoreCase("task1") ? watermk + question.task1 : text;
        text = waterMarkid.equalsIgnoreCase("type") ? watermk + question.type : text;
        text = waterMarkid.equalsIgnoreCase("task2") ? watermk + question.task2 : text;
        text = waterMarkid.equalsIgnoreCase("task3") ? watermk + question.task3 : text;
        text = waterMarkid.equalsIgnoreCase("activitycode") ? watermk + question.activitycode : text;
        text = waterMarkid.equalsIgnoreCase("basepackcode") ? watermk + question.basepackcode : text;
        text = waterMarkid.equalsIgnoreCase("question") ? watermk + question.question : text;
        text = waterMarkid.equalsIgnoreCase("responseoption") ? watermk + question.responseoption : text;
        text = waterMarkid.equalsIgnoreCase("qtype") ? watermk + question.qtype : text;
        text = waterMarkid.equalsIgnoreCase("description") ? watermk + question.description : text;
        text = waterMarkid.equalsIgnoreCase("default_response") ? watermk + question.defaultResponse : text;
        text = waterMarkid.equalsIgnoreCase("response") ? watermk + question.actualResponse : text;
        text = waterMarkid.equalsIgnoreCase("latitude") ? watermk + question.latitude : text;
        text = waterMarkid.equalsIgnoreCase("longitude") ? watermk + question.longitude : text;
        text = waterMarkid.equalsIgnoreCase("storename") ? watermk + pdbh.getStoreName(projectId, question.storecode) : text;
        text = waterMarkid.equalsIgnoreCase("storeaddress") ? watermk + Storeaddress : text;
        text = text + "|";

        return text;
    }

    /**
     * Names an image as the user id, an underscore, the local time as yyyyMMddHHmmss and a random
     * number from 0 to 9998 appended without padding. Names therefore vary in length, and two
     * captures in the same second differ only by chance.
     */
    public String getImageName() {
        Calendar cal = Calendar.getInstance();

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        String dateTime = format.format(cal.getTime());


        Random random = new Random();
        int randNum = random.nextInt(9999);
        String imageName = mUserAccountId + "_" + dateTime + randNum;
        return imageName;
    }

    /**
     * Fits the bitmap to the target box while keeping its aspect ratio. A landscape target (width
     * greater than height) keeps the height and derives the width; any other target keeps the
     * width and derives the height. With a 1024x768 target, a 4000x3000 source becomes 1024x768
     * and a 3000x4000 source becomes 576x768. A non-positive dimension returns the source
     * unchanged, and smaller sources are scaled up.
     */
    private Bitmap resizeImage(Bitmap bitmapm, int width, int height) {

        Bitmap NewBitmap;

        if (height > 0 && width > 0) {
            float scale = (float) bitmapm.getWidth() / (float) bitmapm.getHeight();
            float tmpScale = (float) width / (float) height;
            if (tmpScale > 1) {
                width = (int) (height * scale);
            } else {
                height = (int) (width / scale);
            }

            NewBitmap = Bitmap.createScaledBitmap(bitmapm, width, height, true);
        } else {
            NewBitmap = bitmapm;
        }
        return NewBitmap;

    }

    /**
     * Starts a gallery pick or a camera capture, whose result onActivityResult handles. The camera
     * path runs only when isCamera is true and some app resolves the intent; with
     * isUseDefaultCamera set to Yes, the intent is bound to PlexiceActivity.defaultCameraPackage.
     * The output is the FileProvider URI of Pic.jpg in the image folder. Any other source string
     * does nothing.
     */
    public void takePhoto(String source) {
        if (source.equalsIgnoreCase("Gallery")) {
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickIntent, SELECT_PICTURE);
        } else if (source.equalsIgnoreCase("Camera")) {
            if (isCamera) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No").equalsIgnoreCase("Yes")) {
                    cameraIntent.setPackage(PlexiceActivity.defaultCameraPackage);
                }
                // When no app can handle the capture intent, nothing starts and no message
                // appears.
                if (cameraIntent.resolveActivity(mCtx.getPackageManager()) != null) {
                    photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                    imageUri = FileProvider.getUriForFile(mCtx,
                            mCtx.getApplicationContext().getPackageName() + ".provider", photo);
                    // Every camera app able to handle the intent needs access to the output file
                    List<ResolveInfo> resolveInfos = mCtx.getApplicationContext().getPackageManager()
                            .queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resolveInfos) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mCtx.getApplicationContext().grantUriPermission(packageName, imageUri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // setFlags replaces all flags with the read grant; the write access the camera
                    // needs comes from the explicit grants above.
                    cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(cameraIntent, TAKE_PICTURE);
                }
            } else {
                Toast.makeText(getActivity(), "Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Creates the Save button with the label from the Attendance message table and a height
     * measured for 22dip text at screen width. It marks the button as a SaveBtn on page 3 and adds
     * it to the button bar. It also sets the toolbar title from the Multitab messages, so
     * AppData's mainActivity must be set. initListeners later replaces the fragment listener set
     * here.
     */
    private void initSaveButton() {
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        int _Height = getHeight(mCtx, pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId), 22, displayMetrics.widthPixels);
        btnSAVEBTN = new PlexiceButton(mCtx,  pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId), _Height);
    btnSAVEBTN.origDescrip=  pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId);
    btnSAVEBTN.type = "SaveBtn";
    btnSAVEBTN.pageNumber = 3;
    btnSAVEBTN.setOnClickListener(this);
    llPlButton.addView(btnSAVEBTN);

    AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("Multitab", "toolbar", "Questions", projectId));

}

    /**
     * Measures an off-screen TextView holding the text at the given dip size, with its width
     * capped at the device width and its height unconstrained. A label that wraps to two lines
     * therefore returns about twice the one-line height.
     */
    public static int getHeight(Context ctx, String text, int textSize, int deviceWidth) {
        TextView textView = new TextView(ctx);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        return textView.getMeasuredHeight();
    }

    /**
     * Radio choices run the same hide and show dependency handling as onRating, after clearing the
     * validation highlighting and redrawing the row; position -1 is ignored. onMultiSelectClick
     * also arrives here, with a null radio button.
     */
    @Override
    public void onRClick(final int listItem, String responseOption, RadioButton rb, String value) {

        if (listItem != -1) {
            ((ResponseRecyclerViewAdapter) getRV().getAdapter()).notifyValidateItems(false);
            getRV().getAdapter().notifyItemChanged(listItem);
            final SMQuestion question = lstQuestions.get(listItem);

            ArrayList<SMDependency> dependencies = QuestionResponseHelper.getQDependency(pdbh,
                    "DEPENDENCY_" + projectId,
                    "WHERE storecode='" + baseForm.selStoreCode + "' AND activitycode='" + question.activitycode + "' AND Upper(type)='COUNTERACTION'");

            for (final SMDependency dependency : dependencies) {
                SMQuestion originQ = getOriginQ(dependency.targetcode);
                boolean isTrue = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, dependency);

                switch (dependency.action.toUpperCase()) {
                    case "HIDE":
                        if (originQ == null) {
                            Toast.makeText(getActivity(), "Question dependency not mapped properly!", Toast.LENGTH_LONG).show();
                            return;
                        }

                        if (isTrue) { //Check Condition -- Example if this question value is Yes then hide another question
                            if (!originQ.isHide) {
                                final int targetPos = getTargetedQPos(originQ.activitycode);
                                lstQuestions.remove(targetPos);
                                Log.d(TAG, "target position to remove" + targetPos);
                                getRV().getAdapter().notifyItemRemoved(targetPos);
                                getRV().getAdapter().notifyDataSetChanged();

                            }
                            originQ.isHide = true;
                        } else { //Show
                            if (originQ.isHide) {
                                int originQPos = getOriginQPos(originQ.activitycode);
                                if (lstQuestions.size() < originQPos) {
                                    lstQuestions.add(originQ);
                                } else {
                                    lstQuestions.add(originQPos, originQ);
                                }
                                Log.d(TAG, "target position to insert " + originQPos);
                                getRV().getAdapter().notifyItemInserted(originQPos);
                                getRV().getAdapter().notifyDataSetChanged();
                            }
                            originQ.isHide = false;
                        }

                        break;

                    case "CHANGE":
                        break;

                }

            }
        }


    }

    /**
     * Thumbs choices only clear the validation highlighting and redraw the row; no dependencies
     * are evaluated.
     */
    @Override
    public void onThumbsClick(int listItem, String responseOption, RadioButton rb, String value) {

        ((ResponseRecyclerViewAdapter) getRV().getAdapter()).notifyValidateItems(false);
        getRV().getAdapter().notifyItemChanged(listItem);
    }


    /**
     * Writes the dropdown question's current answer straight away when no save dialog is showing.
     * Unlike the text handlers, it does not check counteraction or evaluate dependencies.
     */
    @Override
    public void onDClick(final int listItem, final String option, final Spinner sp) {

       if (listItem >= 0) {
            final SMQuestion question = lstQuestions.get(listItem);

            if (asyncSave == null || (asyncSave != null && !asyncSave.sDialog.isShowing())) {
                QuestionResponseHelper.insertOrUpdateResponseonCounteraction(question, AppData.getInstance().dbHelper,
                        mCtx, mUserAccountId, projectId, ticketNo);
            }
       }

    }



    /**
     * Stores the dropdown answer without a redraw; position -1 is ignored.
     */
    @Override
    public void onRefreshItemDD(int position, String actualResponse, Spinner spinner, String change) {
        if (position != -1) {
            lstQuestions.get(position).actualResponse = actualResponse;


        }
    }

    /**
     * Sets isRefreshingView after the next layout pass of the list and then removes its own
     * listener. API levels below Jelly Bean need the older removal method name.
     */
    private void isRecyclerviewRefreshingCompleted() {
        getRV().getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        isRefreshingView = true;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            getRV().getViewTreeObserver().removeOnGlobalLayoutListener(
                                    this);
                        } else {
                            getRV().getViewTreeObserver().removeGlobalOnLayoutListener(
                                    this);
                        }

                    }


                });

    }

    /**
     * Multi-select changes are treated as radio clicks, so the same dependencies run.
     */
    @Override
    public void onMultiSelectClick(int position, SMQuestion sq, String value) {
        onRClick(position, sq.actualResponse, null, value);
    }

    /**
     * Stores the answer and redraws its row, ignoring position -1; onRefreshItemBB below does the
     * same for button answers.
     */
    @Override
    public void onRefreshItem(int position, String actualResponse) {
        if (position != -1) {
            lstQuestions.get(position).actualResponse = actualResponse;
            getRV().getAdapter().notifyItemChanged(position);
        }
    }

    @Override
    public void onRefreshItemBB(int listItem, String answer, Button btnbsr) {
        if (listItem != -1) {
            lstQuestions.get(listItem).actualResponse = answer;
            getRV().getAdapter().notifyItemChanged(listItem);
        }
    }


    /**
     * Searches the load-time list, so hidden questions are found too. The first case-insensitive
     * match wins, and null means the code is unknown.
     */
    public SMQuestion getOriginQ(String activitycode) {
        for (SMQuestion q : lstQuestionsOrigin)
            if (q.activitycode.equalsIgnoreCase(activitycode)) return q;
        return null;
    }


    /**
     * Returns how many questions not flagged isHide come before the target in load-time order,
     * which is the index the target should take in lstQuestions. If the code is absent, it returns
     * the count of all visible questions.
     */
    public int getOriginQPos(String activitycode) {
        int pos = 0;
        for (int i = 0; i < lstQuestionsOrigin.size(); i++) {
            if (lstQuestionsOrigin.get(i).activitycode.equalsIgnoreCase(activitycode)) {
                return pos;
            } else if (!lstQuestionsOrigin.get(i).isHide) {
                pos++;
            }
        }
        return pos;
    }

    /**
     * Returns the index of the first question with the code. With no match it returns the last
     * index, and 0 for an empty list, so callers must make sure the target is shown.
     */
    public int getTargetedQPos(String activitycode) {
        int pos = 0;
        for (int i = 0; i < lstQuestions.size(); i++) {
            if (lstQuestions.get(i).activitycode.equalsIgnoreCase(activitycode)) {
                pos = i;
                break;
            } else {
                pos = i;
            }
        }
        return pos;
    }


    public RecyclerView getRV() {
        return recyclerView;
    }


    /**
     * Checks location settings and starts location once. When GpsTrackingOnSaveBatch is "1", the
     * GPS provider itself must be on; otherwise either provider is enough. For example, with GPS
     * off and network on, isLocationOff is true under "1" and false otherwise. When Google Play
     * services are available, checkLocationWithGps takes over and isLocationOff is not used;
     * without them, the disabled-location dialog may appear and GeoCoding starts once.
     */
    public void checkGps() {


        // When the TYPE_ table of the project does not exist, the alert switch is treated as off.
        boolean isGpsDisableAlertString = pdbh.tableExists("TYPE_" + projectId) ? pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No").equalsIgnoreCase("Yes") : false;


        LocationHelper.checkLocationService(getActivity(), isGpsDisableAlertString);

        // Tells SMResponseScreen that a location check is in progress; finishGpsTask clears the
        // flag when polling ends.
        SMResponseScreen.hasStartedChecking = true;

        LocationManager locationManager =
                (LocationManager) mCtx.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsTrackingSetting = false;
        String gpsTrackingSettingString = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");

        if (!TextUtils.isEmpty(gpsTrackingSettingString)) {
            gpsTrackingSetting = gpsTrackingSettingString.equals("1") ? true : false;
        }

        boolean isLocationOff = (gpsTrackingSetting ? !gpsEnabled : (!gpsEnabled && !gmsEnabled)) ? true : false;//If it is true force them to on the location
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mCtx.getApplicationContext()) == ConnectionResult.SUCCESS) {
            checkLocationWithGps();

        } else {
            if (isLocationOff)
                LocationHelper.showLocationDisabledDialog(getActivity());

            isGpsAndCellular = gpsEnabled && gmsEnabled;

            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }
        }
    }

    /**
     * Starts a fresh GeoCoding session with period 1, network delay 10 and last delay 30, or with
     * the label's values when either is above zero. In that case both are taken as given, so "15:"
     * on a first call yields network 15 and last 0. The reading list and GeoLocations are reset,
     * and any previous session is cleaned up before the new one starts, so only one listener feeds
     * the fields.
     */
    private void gpsLocationService() {
        gps_period = 1 ;
        network_delay = 10;
        last_delay = 30;
        if (network_delayNew > 0 || last_delayNew > 0) {
            network_delay = network_delayNew;
            last_delay = last_delayNew;
        }
        locationsList = new ArrayList<GeoLocations>();
        locations = new GeoLocations();

        if (geoCoding != null) geoCoding.cleanupGPS();
        geoCoding = new GeoCoding(mCtx, gps_period, last_delay, network_delay);
        geoCoding.setmContext(mCtx);
        geoCoding.getLocation();

        geoListener();

    }

    /**
     * Accepts a reading only when both latitude and longitude are non-zero, copying it into the
     * shared fields and the list. The dialog is closed and the rows are rebound on every callback,
     * accepted or not. Once more than five readings are held and gps_type contains GPS, the
     * session is cleaned up.
     */
    private void geoListener() {
        geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            @Override
            public void onBestLocationChange(GeoLocations location1, boolean cancel) {
                if (location1.getLatitude() != 0 && location1.getLongitude() != 0) {
                    locations = location1;
                    latitude = locations.getLatitude();
                    longitude = locations.getLongitude();
                    gps_type = locations.getProvider();
                    locationsList.add(locations);
                }
                hideLoadingLocation();

                if (locationsList.size() > 5 && gps_type.contains("GPS")) {
                    if (geoCoding != null) geoCoding.cleanupGPS();

                }
            }
        });
    }

    /**
     * Runs once. It creates the Google Play services client with high accuracy, reads a location
     * at once, then polls every second on a Timer until one arrives. A second timer fires
     * network_delay seconds later; it reads again, clears the checking flag and cancels the poll.
     * The flags are set before onStart is called directly, so that onStart's checkGps call does
     * not re-enter this block and onStart connects the client.
     */
    public void checkLocationWithGps() {

        if (!isGpsStarted) {


            mGmsLocation = new GmsGps(mCtx.getApplicationContext(), LocationRequest.PRIORITY_HIGH_ACCURACY, 5, 1);

            Log.d(TAG, "checkGps :" + gps_type + "|" + latitude + "|" + longitude);
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
            // Poll every second until a location is available
            final TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);
                    if (mLocation != null) {
                        // Only the task is cancelled, so polling ends with the first non-null
                        // location.
                        this.cancel();
                    }
                }
            };

            Timer timer = new Timer();
            timer.schedule(task, 0, 1000);


            TimerTask finishcancel = new TimerTask() {
                @Override
                public void run() {
                    try {

                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);
                        if (task != null) {
                            finishGpsTask();
                            task.cancel();


                        }

                    } catch (Exception e) {

                    }


                }
            };

            // The long literal keeps the millisecond product in long arithmetic.
            new Timer().schedule(finishcancel, network_delay * 1000L);
            isGpsStarted = true;
            isGmsStarted = true;
            onStart();
        }
    }

    public void finishGpsTask() {
        SMResponseScreen.hasStartedChecking = false;
    }

    /**
     * Ignores null, so the previous position stays. Otherwise gps_type becomes the provider name
     * in upper case, a bar and the accuracy in metres, e.g. "GPS|12.5".
     */
    public void setLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            gps_type = location.getProvider().toUpperCase(Locale.ENGLISH) + "|" + location.getAccuracy();
            Log.d(TAG, "GMS LAT LONG :" + gps_type + "|" + latitude + "|" + longitude);
        }

    }

    /**
     * Returns the last scan result, or null before any scan.
     */
    @Override
    public String getBarcodeString() {
        return scanString;
    }

    /**
     * Reverse-geocodes the point into one line made of the locality, the first address line, the
     * country code and the postal code, each followed by a space. A lone space stands in for any
     * part that is empty or "null". An IOException, such as one caused by having no network, gives
     * an empty string. The call blocks on the caller's thread.
     */
    private static String getAddress(Context context, double latitude, double longitude) {
        final StringBuilder addressText = new StringBuilder();
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addressList = null;

        try {
            addressList = geocoder.getFromLocation(latitude, longitude, 1);
            if (addressList.size() > 0) {
                final Address address = addressList.get(0);
                final String locality = address.getLocality();
                final String street0 = address.getAddressLine(0);
                try {
                    if ((street0.length() > 0) && !street0.equalsIgnoreCase("nill") && !street0.equalsIgnoreCase("null")) {
                        address.getAddressLine(2).length();
                    }
                } catch (Exception e) {
                }

                final String countryName = address.getCountryCode();
                final String postalCode = address.getPostalCode();


                if (!TextUtils.isEmpty(locality) && !locality.equalsIgnoreCase("null"))
                    addressText.append(locality + " ");
                else addressText.append(" ");


                if (!TextUtils.isEmpty(street0) && !street0.equalsIgnoreCase("null"))
                    addressText.append(street0 + " ");
                else addressText.append(" ");

                if (!TextUtils.isEmpty(countryName) && !countryName.equalsIgnoreCase("null"))
                    addressText.append(countryName + " ");
                else addressText.append(" ");


                if (!TextUtils.isEmpty(postalCode) && !postalCode.equalsIgnoreCase("null"))
                    addressText.append(postalCode + " ");
                else addressText.append(" ");


            }
        } catch (final IOException e) {
        }
        return addressText.toString();
    }

@Override
public void onBClick(final int listItem, String responseOption, ImageView iv) {
    }

    @Override
    public void onButtonClick(final int position) {
    }

    /**
     * The save in progress. The counteraction and dropdown handlers read its sDialog to avoid
     * writing while a save runs, and onDestroyView cancels it.
     */
    private AsyncSave asyncSave;

    /**
     * Save button handler that holds the fragment through a WeakReference, so the button does not
     * keep a destroyed tab alive. It disables the button at once to block repeated taps; if the
     * fragment is gone, the button stays disabled.
     */
    public static class SaveClickListener implements View.OnClickListener {

        Context mCtx;
        WeakReference<SMHTabResponse> mActivity;

        public SaveClickListener(Context ctx, SMHTabResponse responseActivity) {
            mCtx = ctx;
            mActivity = new WeakReference<>(responseActivity);
        }

        /**
         * With ResponseUpdateAlert on, any question whose loaded response differs
         * case-insensitively from its current answer, e.g. "Yes" against "No", triggers a
         * confirmation; null on either side counts as unchanged. Confirming starts the save, and
         * declining re-enables the button. Without changes, the save starts directly.
         */
        @Override
        public void onClick(final View v) {
            final SMHTabResponse activity = mActivity.get();
            v.setEnabled(false);
            v.setClickable(false);
            if (activity != null) {
                Boolean isChanged = false;
                if (activity.isShowResponseUpdateAlert) {
                    for (final SMQuestion smq : activity.lstQuestions) {
                        if (smq.response != null && smq.actualResponse != null && !smq.response.equalsIgnoreCase(smq.actualResponse)) {
                            isChanged = true;
                            break;
                        }
                    }
                }
                if (isChanged) {
                    new SMAlertDialog(mCtx, SMAlertDialog.WARNING_TYPE)
                            .setTitleText("Alert!")
                            .setContentText("Do you want to update data?")
                            .setConfirmText("Yes")
                            .setCancelText("No")
                            .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                                @Override
                                public void onClick(final SMAlertDialog dialog) {
                                    dialog.dismiss();
                                    // The listeners are cleared so that the dialog cannot start a
                                    // second save.
                                    dialog.setConfirmClickListener(null);
                                    dialog.setCancelClickListener(null);
                                    {
                                        activity.showDialog();
                                        activity.mView.setText("PLEASE WAIT...");
                                        activity.asyncSave = new AsyncSave(activity);
                                        activity.asyncSave.execute();
                                    }

                                }
                            }).setCancelClickListener(new SMAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(final SMAlertDialog dialog) {
                            dialog.dismiss();
                            v.setEnabled(true);
                            v.setClickable(true);
                        }
                    })
                            .show();
                } else {
                    {
                        activity.showDialog();
                        activity.mView.setText("PLEASE WAIT...");
                        activity.asyncSave = new AsyncSave(activity);
                        activity.asyncSave.execute();
                    }
                }
            }
        }
    }

    /**
     * Performs a save in three steps. onPreExecute validates through the adapter on the UI thread,
     * doInBackground writes snaps and responses only when that validation passed, and
     * onPostExecute syncs, navigates or shows the error. The fragment is held weakly, and the
     * progress dialog uses the static context.
     */
    public static class AsyncSave extends AsyncTask<Void, Integer, Integer> {
        private final WeakReference<SMHTabResponse> mFrag;
        private boolean isValidToSave = false;
        private boolean isValidatePageToSave = false;
        private SMAlertDialog sDialog;
        /**
         * Multi-photo sub-questions collected by addMpQuestion for the current save.
         */
        private ArrayList<SMQuestion> lstMPQuestions = new ArrayList<>();

        public AsyncSave(SMHTabResponse frg) {
            mFrag = new WeakReference<>(frg);
            sDialog = new SMAlertDialog(mCtx, SMAlertDialog.PROGRESS_TYPE);
        }

        /**
         * Builds the rows to save from the live questions, their multi-photo sub-questions and the
         * hidden load-time questions, marks all of them with status 1, and writes snaps, image
         * files and responses. count ends as the number reported by insertOrUpdateResponse, or 0
         * when the save was invalid, the fragment is gone or an exception occurred. The rows are
         * the same SMQuestion objects the adapter shows.
         */
        @Override
        protected Integer doInBackground(Void... params) {
            Integer count = 0;
            SMHTabResponse activity1 = mFrag.get();

            if (activity1 != null && isValidToSave) {
                try {
                    addMpQuestion(activity1);

                    ArrayList<SMQuestion> result = new ArrayList<>();
                    result.addAll(activity1.lstQuestions);
                    result.addAll(lstMPQuestions);


                    //Add Hide
                    for (final SMQuestion q : activity1.lstQuestionsOrigin) {
                        // Hidden questions are not in lstQuestions, so they are added here once,
                        // with their answer, attributes and score cleared and hstatus set to 1.
                        // isHideForNoGap rows keep their answer and only lose attr1 and attr2.
                        if (q.isHide) {
                            q.actualResponse = "";
                            q.score = "0";
                            q.hstatus = "1";
                            q.attr1 = "";
                            q.attr2 = "";
                            result.add(q);
                        } else if (q.isHideForNoGap) {
                            q.attr1 = "";
                            q.attr2 = "";
                            result.add(q);
                        }
                    }

                    ArrayList<String> qidsArray = new ArrayList<>();
                    SMQuestion startTime1 = null, endTime1 = null;


                    // When several rows carry startTime or endTime as qpid, the last one in the
                    // list is used.
                    for (SMQuestion sq : result) {
                        sq.status = "1";

                        if (activity1.storeTimeFromQuestions) {
                            if (sq.qpid.equalsIgnoreCase("startTime")) {
                                startTime1 = sq;
                            } else if (sq.qpid.equalsIgnoreCase("endTime")) {
                                endTime1 = sq;
                            }
                        }


                        // An attr10 already present is kept, so only rows without one receive the
                        // current time.
                        if (activity1.firstResponseTime && TextUtils.isEmpty(sq.attr10)) {
                            sq.attr10 = DateUtils.getCurrentDateTime();
                        }

                        // Rows of this tab's qtype, compared case-insensitively, are tagged in
                        // attr5 with the upper-case qtype and the ticket. qtype audit with ticket
                        // T7 gives AUDIT_T7, and no ticket gives AUDIT_null.
                        if (sq.qtype.equalsIgnoreCase(activity1.qtype)) {

                            qidsArray.add(String.valueOf(sq.qid));
                            sq.attr5 = activity1.qtype.toUpperCase() + "_" + activity1.ticketNo;

                        }

                    }
                    // Joins the qids into an IN clause; qids 3, 5 and 9 give " AND qid in (3,5,9)
                    // ", and no matching rows give an empty string.
                    String qidQueries = "";
                    if (qidsArray.size() > 0) {
                        for (int i = 0; i < qidsArray.size(); i++) {
                            if (i == 0) {
                                qidQueries += qidsArray.get(i);
                            } else {
                                qidQueries += ("," + qidsArray.get(i));
                            }
                        }
                        if (qidQueries != null && qidQueries.length() > 0) {
                            qidQueries = " AND qid in" + " (" + qidQueries + ") ";
                        } else {
                            qidQueries = "";
                        }
                    } else {
                        qidQueries = "";
                    }


                    // Snaps are written only when some image bytes are held in memory. Image files
                    // are written only when that insert reports rows, and only for rows that have
                    // both an image name and bytes in b.
                    if (activity1.bmpArray.size() > 0 || activity1.bmpMPArray.size() > 0) {
                        count = (int) QuestionResponseHelper.insertOrUpdateSnap(result, activity1.lstQuestionsSnap,
                                activity1.pdbh, activity1.getActivity(), activity1.mUserAccountId,
                                activity1.projectId, activity1.ticketNo,qidQueries);


                        if (count > 0) {
                            for (SMQuestion response : result) {
                                if (TextUtils.isNotEmpty(response.imageName) && response.b != null) {
                                    File dirImages;
                                    dirImages = new File(Define.getLocationOfImageFolder(), response.imageName);
                                    FileUtils.saveByteToFile(response.b, dirImages);
                                }
                            }
                        }
                    }

                    // count is replaced by the response insert result, so the snap count only
                    // decides whether files are written.
                    count = (int) QuestionResponseHelper.insertOrUpdateResponse(result, activity1.pdbh, activity1.getActivity(),
                                    activity1.mUserAccountId, activity1.projectId, activity1.ticketNo,qidQueries);
                    Log.d(TAG, "job insert count " + count);

                    if (count > 0) {
                        Date date = new Date();
                        if (activity1.storeTimeFromQuestions) {
                            // A start row is added only if today's SMRejection table has none for
                            // this project, user, store and start reason of type MULTITAB, so it
                            // is written once a day. An end row is added on every successful save.
                            // Both use the same timestamp and the latitude and longitude stored on
                            // their question.
                            if (startTime1 != null
                                    && !activity1.pdbh.isRecordAvailable("SELECT _id FROM SMRejection WHERE projectid='"
                                    + activity1.projectId + "' AND userid='" + activity1.mUserAccountId
                                    + "'  AND storecode='" + activity1.storecode + "'  AND reason='"
                                    + activity1.startReason
                                    + "'  AND date(responsedate)=date('now','localtime') AND type='MULTITAB' ")) {
                                activity1.pdbh.insertRejectedCallCycle(activity1.projectId, activity1.mUserAccountId,
                                        startTime1.storecode, activity1.startReason, "" + new Timestamp(date.getTime()),
                                        "" + startTime1.latitude, "" + startTime1.longitude, "0", startTime1.gpsType,
                                        "MULTITAB");
                            }
                            if (endTime1 != null) {
                                activity1.pdbh.insertRejectedCallCycle(activity1.projectId, activity1.mUserAccountId,
                                        endTime1.storecode, activity1.endReason, "" + new Timestamp(date.getTime()),
                                        "" + endTime1.latitude, "" + endTime1.longitude, "0", endTime1.gpsType,
                                        "MULTITAB");
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    count = 0;
                }
            }
            // Always reports progress 1, so the dialog bar moves even when nothing was saved.
            publishProgress(1);
            return count;
        }

        /**
         * Runs on the UI thread before the background work. It disables Save, shows the progress
         * dialog and asks the adapter whether the questions for this ticket are valid.
         * notifyValidateItems(true) and the rebind make invalid rows show their highlighting.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMHTabResponse activity = mFrag.get();
            if (activity != null) {
                activity.btnSAVEBTN.setEnabled(false);
                activity.btnSAVEBTN.setClickable(false);

                sDialog.show();
                sDialog.setTitleText("Please wait");
                isValidToSave = ((ResponseRecyclerViewAdapter) activity.getRV().getAdapter()).isValidQuestions(activity.ticketNo);
                ((ResponseRecyclerViewAdapter) activity.getRV().getAdapter()).notifyValidateItems(true);
                activity.getRV().getAdapter().notifyDataSetChanged();
            }
        }

        /**
         * Closes both wait views, then acts on the result. When rows were saved, the first
         * validator question triggers an SMResponse sync for its store and task2 if unsynced saved
         * rows exist, the tab navigates back and a success toast appears. When nothing was saved,
         * including after failed validation, an error dialog appears; with no questions at all,
         * the form's back action runs. The Save button is re-enabled in every case.
         */
        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
           final SMHTabResponse activity = mFrag.get();
            activity.mView.dismiss();
            sDialog.dismiss();
            if (integer > 0 && activity.lstQuestions!=null && activity.lstQuestions.size() > 0) {
                if (activity != null) {
                    for (SMQuestion q : activity.lstQuestions) {
                        if (q.responsetype.equalsIgnoreCase("validator")) {
                            ArrayList<String> storecodes = new ArrayList<>();
                            storecodes.add(q.storecode);

                            // Unsynced means sync 0 or null with status 1. As in prepareQuestions,
                            // the ticket condition is added only for a real ticket.
                            String whereClause = "storecode like '" + q.storecode +
                                    "'  AND projectid = '" + activity.projectId +
                                    "'  AND task2 = '" + q.task2 +
                                    "'  AND userid = '" + activity.mUserAccountId +
                                    "'  AND (sync='0' OR sync is null) AND status='1' ";

                            if (activity.ticketNo != null && !activity.ticketNo.equalsIgnoreCase("")
                                    && !activity.ticketNo.equalsIgnoreCase("null")) {
                                whereClause += " AND ticketno = '" + activity.ticketNo + "' ";
                            }

                            boolean isDataAvailable =
                                    QuestionResponseHelper.isTableAvlForSync("SMResponse", whereClause);

                            if (isDataAvailable) {
                                SMSyncManager.getInstance(mCtx).taskId = q.taskId;
                                SMSyncManager.getInstance(mCtx)
                                        .initStoreMastersSyncing(activity.projectId, storecodes, false,
                                                new String[]{"SMResponse"}, q.task2, SyncType.Normal);
                            }
                            // Only the first validator question is considered.
                            break;
                        }
                    }
                    tabNavigation(activity);
                    if(activity.lstQuestions.size() > 0)
                    Toast.makeText(activity.getActivity(), activity.pdbh.getMessage("Multitab", "MsgSuccess", "Record(s) saved successfully!", activity.projectId), Toast.LENGTH_SHORT).show();
                }
            }
            else  if(activity.lstQuestions.size() > 0){
                new SMAlertDialog(mCtx, SMAlertDialog.ERROR_TYPE)
                        .setTitleText(activity.pdbh.getMessage("Multitab", "MsgNotSaved", "Not saved", activity.projectId))
                        .setContentText(activity.pdbh.getMessage("Multitab", "MsgValidate", "Please check, there are few required questions not answered yet!",activity.projectId))
                        .setConfirmText(activity.pdbh.getMessage("Multitab", "MsgOk", "OK", activity.projectId))
                        .setCancelText(null)
                        .setConfirmClickListener(null)
                        .setCancelClickListener(null)
                        .show();
            }else activity.baseForm.handleBackActionClick(true);

            activity.btnSAVEBTN.setEnabled(true);
            activity.btnSAVEBTN.setClickable(true);

        }

        /**
         * Leaves the tab through the host activity's back handling.
         */
        void tabNavigation( SMHTabResponse activity) {
            activity.getActivity().onBackPressed();
        }

        /**
         * Collects, for every multiphoto question shown, each loaded multi-photo row with the same
         * activitycode but a different qid. With question qid 10 and loaded rows 10, 11 and 12
         * sharing its code, rows 11 and 12 are added. The list is cleared first so that repeated
         * saves do not duplicate rows.
         */
        void addMpQuestion(SMHTabResponse activity) {
            lstMPQuestions.clear();
            for (SMQuestion smq : activity.lstQuestions) {
                if (smq.responsetype.equalsIgnoreCase("multiphoto")) {
                    for (SMQuestion mpq : activity.lstMultiPhotoQuestions) {
                        if (smq.activitycode.equalsIgnoreCase(mpq.activitycode)
                                && smq.qid != mpq.qid) {
                            lstMPQuestions.add(mpq);
                        }
                    }
                }
            }
        }


        /**
         * Shows a non-cancelable bottom sheet that summarises scores under the first question's
         * task2. A first responseScore entry whose responseoption is EYE gets the eye-level
         * summary, and anything else gets the yes/no summary. Confirm goes back one fragment when
         * the PlexiceActivity host has added fragments, and otherwise runs the form's back action.
         */
        private void showPopupDataAlert(final SMHTabResponse activity, ArrayList<SMQuestion> responseScore) {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mCtx);
            bottomSheetDialog.setContentView(R.layout.dialog_eye_level_data);
            LinearLayout llBackground = (LinearLayout) bottomSheetDialog.findViewById(R.id.ll_background);
            ListView listView = (ListView) bottomSheetDialog.findViewById(R.id.list_eye_level);
            TextView txtCat = (TextView) bottomSheetDialog.findViewById(R.id.tv_category);
            TextView txtName = (TextView) bottomSheetDialog.findViewById(R.id.tv_name);
            txtCat.setText(activity.lstQuestions.get(0).task2);
            Button bConfirm = (Button) bottomSheetDialog.findViewById(R.id.btn_confirm);
            bConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomSheetDialog.dismiss();
                    if ((PlexiceActivity) activity.getActivity() != null &&
                            ((PlexiceActivity) activity.getActivity()).addedFragmentCount > 0) {
                        activity.getActivity().onBackPressed();
                    } else {
                        activity.baseForm.handleBackActionClick(true);
                    }
                }
            });
            AlertItemAdapter alertItemAdapter;
            if (responseScore.get(0).responseoption != null
                    && responseScore.get(0).responseoption.equalsIgnoreCase("EYE")) {
                alertItemAdapter = new AlertItemAdapter(mCtx, getEyePopUpScore(activity), 1);
            } else {
                alertItemAdapter = new AlertItemAdapter(mCtx, getOthersPopUpScore(activity), 1);
            }


            llBackground.setBackgroundColor(activity.getResources().getColor(R.color.cardview_light_background));
            listView.setAdapter(alertItemAdapter);
            bottomSheetDialog.setCancelable(false);
            bottomSheetDialog.show();
        }

        /**
         * Lists each scored question as its title and response, then adds a TOTAL row that is No
         * if any response is No, case-insensitively, and Yes otherwise. Three rows Yes, No, Yes
         * give TOTAL No, and no rows give TOTAL Yes.
         */
        private ArrayList<String[]> getOthersPopUpScore(SMHTabResponse activity) {
            String[] strList;
            ArrayList<SMQuestion> tempResponsesReq = QuestionResponseHelper.getPopUpResponseScoreForOthers(activity.pdbh, activity.mUserAccountId, activity.projectId,
                    activity.lstQuestions.get(0).storecode, activity.lstQuestions.get(0).taskId, activity.lstQuestions.get(0).task1, activity.lstQuestions.get(0).task2);
            ArrayList<String[]> tempResponsesAftr = new ArrayList<>();
            int countO = 0;
            for (SMQuestion q : tempResponsesReq) {

                strList = new String[]{
                        q.title,
                        q.response,
                };
                if (q.response.equalsIgnoreCase("No")) {
                    countO++;
                }
                tempResponsesAftr.add(strList);
            }
            if (countO > 0) {
                strList = new String[]{
                        "TOTAL",
                        "No",
                };
                tempResponsesAftr.add(strList);
            } else {
                strList = new String[]{
                        "TOTAL",
                        "Yes",
                };
                tempResponsesAftr.add(strList);
            }
            return tempResponsesAftr;
        }

        /**
         * Each row's response holds two numbers separated by $, and its criteria a label and a
         * threshold separated by a colon; unreadable parts become 0. The first score is row 0's
         * ratio as a percentage, the total combines rows 0 and 1, and each score is compared with
         * its row's threshold and expr. With "3$4" and "5$6", the eye score is 75 and the total is
         * 80.
         */
        private ArrayList<String[]> getEyePopUpScore(final SMHTabResponse activity) {

            double norVal1Double = 0;
            double norVal2Double = 0;
            ArrayList<SMQuestion> tempResponsesReq = QuestionResponseHelper.getPopUpResponseScoreForEye(activity.pdbh,
                    activity.projectId, activity.lstQuestions.get(0).storecode, activity.lstQuestions.get(0).taskId, activity.lstQuestions.get(0).task1, activity.lstQuestions.get(0).task2);
            ArrayList<String[]> tempResponsesAftr = new ArrayList<>();
            String[] norVal1;
            String[] norVal2;
            double[] norVal1Doubl = new double[tempResponsesReq.size()];
            double[] norVal2Doubl = new double[tempResponsesReq.size()];

            double[] critQues = new double[tempResponsesReq.size()];
            String[] operator = new String[tempResponsesReq.size()];
            int i = 0;
            for (SMQuestion q : tempResponsesReq) {
                norVal1 = q.response.split("\\$");
                norVal2 = q.criteria.split(":");
                try {
                    norVal1Doubl[i] = Double.parseDouble(norVal1[0]);
                } catch (Exception e) {
                    norVal1Doubl[i] = 0;
                }
                try {
                    norVal2Doubl[i] = Double.parseDouble(norVal1[1]);
                } catch (Exception e) {
                    norVal2Doubl[i] = 0;
                }
                try {
                    critQues[i] = Double.parseDouble(norVal2[1]);
                } catch (Exception e) {
                    critQues[i] = 0;
                }
                try {
                    operator[i] = q.expr;
                } catch (Exception e) {
                    operator[i] = "==";
                }

                i++;
            }
            boolean isCriQuesSuccessEye = false;
            // Any failure, such as an empty list, gives a score of 0 and No. A zero denominator
            // produces NaN or infinity without an exception, and Math.round(NaN) prints 0.
            try {
                norVal1Double = (norVal1Doubl[0] / norVal2Doubl[0]) * 100;
                isCriQuesSuccessEye = isPerfectScore(norVal1Double, operator[0], critQues[0]);
            } catch (Exception e) {
                norVal1Double = 0;
            }

            String[] strList = new String[]{
                    "Eye Level Score " + Math.round(norVal1Double),
                    isCriQuesSuccessEye ? "Yes" : "No",
            };
            tempResponsesAftr.add(strList);

            boolean isCriQuesSuccessTotal = false;
            try {

                // With fewer than two rows the total is 0, and reading operator[1] then throws,
                // which the catch turns into No.
                if (norVal1Doubl.length >= 2) {
                    norVal2Double = ((norVal1Doubl[0] + norVal1Doubl[1]) / (norVal2Doubl[0] + norVal2Doubl[1])) * 100;
                } else {
                    norVal2Double = 0;
                }
                isCriQuesSuccessTotal = isPerfectScore(norVal2Double, operator[1], critQues[1]);
            } catch (Exception e) {
                norVal2Double = 0;
            }

            strList = new String[]{
                    "Total Score " + Math.round(norVal2Double),
                    isCriQuesSuccessTotal ? "Yes" : "No",
            };
            tempResponsesAftr.add(strList);


            return tempResponsesAftr;
        }

        /**
         * Compares a score with a threshold using the given operator; == is exact double equality,
         * and any other operator text returns false.
         */
        private boolean isPerfectScore(double norVal2Double, String operator, double critQues) {
            switch (operator) {
                case "==":
                    return norVal2Double == critQues;
                case "<=":
                    return norVal2Double <= critQues;
                case ">=":
                    return norVal2Double >= critQues;
                case ">":
                    return norVal2Double > critQues;
                case "<":
                    return norVal2Double < critQues;
                default:
                    return false;
            }
        }

        /**
         * Formats the current device-local time as yyyy-MM-dd HH:mm:ss with English digits and
         * names.
         */
        public String getCurrentDateTime() {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date c = new Date();
            String formattedDate = df.format(c);
            return formattedDate;
        }

        /**
         * Moves the progress dialog's bar to the published value.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            sDialog.getPg().setProgress(values[0]);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }
}
