package com.eldatec.smart.smart.ui.qanswer;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.DialogCapturedPhotoBinding;
import com.eldatec.smart.databinding.DialogMultiphotoBinding;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMScorecard;
import com.eldatec.smart.smart.data.model.SMTicketMaster;
import com.eldatec.smart.smart.ui.adapters.AdapterMultiPhoto;
import com.eldatec.smart.smart.ui.adapters.ResponseRecyclerViewAdapter;
import com.eldatec.smart.smart.ui.controls.ViewHolderAudio;
import com.eldatec.smart.smart.ui.controls.ViewHolderBarcode;
import com.eldatec.smart.smart.ui.controls.ViewHolderCheckbox;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdownInfo;
import com.eldatec.smart.smart.ui.controls.ViewHolderLabel;
import com.eldatec.smart.smart.ui.controls.ViewHolderMedia;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiSelect;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiple;
import com.eldatec.smart.smart.ui.controls.ViewHolderNumeric;
import com.eldatec.smart.smart.ui.controls.ViewHolderRating;
import com.eldatec.smart.smart.ui.controls.ViewHolderSlider;
import com.eldatec.smart.smart.ui.controls.ViewHolderSwitch;
import com.eldatec.smart.smart.ui.controls.ViewHolderText;
import com.eldatec.smart.smart.ui.controls.ViewHolderThumbs;
import com.eldatec.smart.smart.ui.controls.ViewHolderValidator;
import com.eldatec.smart.smart.ui.dialogs.SMDialogMultiPhoto;
import com.eldatec.smart.smart.ui.dialogs.SMDialogProductInfo;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.ui.interfaces.ValidateOtpTimeStampCallback;
import com.eldatec.smart.smart.ui.screens.SMResponseScreen;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PopupLoadingbar;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.DoubleClickListener;
import com.eldatec.smart.video.SMVideoPlayerFragment;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseTicketHelper;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import io.realm.Realm;
import com.eldatec.smart.smart.data.model.SMGapAction;
import com.eldatec.smart.smart.utils.DateUtils;
import java.util.Collections;
import java.util.Comparator;
import com.google.gson.Gson;
import com.eldatec.smart.smart.data.model.SMDependency;
import java.util.HashMap;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import com.eldatec.smart.smart.ui.activity.BarcodeActivity;
import android.widget.Toast;
import android.database.DatabaseUtils;
import com.eldatec.smart.smart.utils.Utilities;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import androidx.core.content.FileProvider;
import com.bumptech.glide.Glide;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.ui.screens.FullOcrActivity;
import com.eldatec.smart.smart.ui.screens.FullPhotoActivity;
import com.eldatec.smart.smart.utils.FileUtils;
import java.io.ByteArrayOutputStream;
import android.widget.FrameLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import static android.app.Activity.RESULT_OK;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.provider.MediaStore;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import com.eldatec.smart.util.Utils;
import java.io.InputStream;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import com.google.android.gms.maps.model.LatLng;
import com.eldatec.smart.smart.ui.activity.CustomCamera3;
import com.eldatec.smart.ui.baseform.BaseForm;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.AsyncTask;
import androidx.work.WorkManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.JsonObject;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.sync.models.ProjectMetaDetailModel;
import com.eldatec.smart.video.VideoJson;
import java.util.Timer;
import java.util.TimerTask;
import retrofit2.Call;
import retrofit2.Response;
import com.eldatec.smart.smart.data.helpers.GapActionHelper;
import com.eldatec.smart.smart.data.helpers.ScorecardHelper;
import com.eldatec.smart.smart.data.helpers.StoreCVHelper;
import com.eldatec.smart.smart.data.model.SMGapActionTable;
import com.eldatec.smart.smart.data.model.SMStoreCV;
import java.sql.Timestamp;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import com.eldatec.smart.smart.sync.GallerySaveWorker;
import androidx.fragment.app.FragmentManager;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.ui.fragments.FragmentPreview;
import com.eldatec.smart.sync.models.SyncType;
import android.widget.ListView;
import com.eldatec.smart.smart.data.model.SMAttendanceModel;
import com.eldatec.smart.smart.ui.adapters.AlertItemAdapter;
import com.eldatec.smart.smart.ui.fragments.SMWebView;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import com.eldatec.smart.smart.ui.fragments.SMFragmentCanonSalesEntry;
import com.eldatec.smart.smart.ui.fragments.SMFragmentPrintingTemplate;
import com.eldatec.smart.smart.ui.fragments.SMFragmentSalesCart;
import android.app.Activity;
import android.widget.ArrayAdapter;
import java.util.Iterator;
import android.content.ContentValues;
import com.google.gson.JsonArray;
import com.eldatec.smart.storage.AzureStorageProvider;
import com.eldatec.smart.sync.Authenticator;
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.util.Objects;
import retrofit2.Callback;
import com.eldatec.smart.smart.data.model.SMDataListMetaDetail;

public class SMFragmentResponse extends Fragment implements
        View.OnClickListener,
        OnRClickListener,
        ViewHolderThumbs.OnThumbsClickListener,
        ViewHolderDropdown.OnDClickListener,
        ViewHolderValidator.OnBClickListener,
        View.OnFocusChangeListener,
        AdapterView.OnItemSelectedListener, ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener, ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener, SMDialogMultiPhoto.SaveMultiPhotoListener, ViewHolderRating.OnRatingListener, ViewHolderNumeric.OnChangeListener, ViewHolderMultiSelect.OnMultiSelectClickListener, ResponseRecyclerViewAdapter.OnButtonClickListner, ViewHolderMultiDropdown.OnMDClickListener, SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener, ViewHolderSwitch.OnSwitchClickListener, ViewHolderSlider.OnSliderClickListener, ViewHolderText.OnChangeListener, ViewHolderDropdownInfo.OnDClickListener, ValidateOtpTimeStampCallback, ViewHolderAudio.OnAudioListener, SMVideoPlayerFragment.onMediaCompleteListener, ViewHolderMedia.MediaHolderListener {
    /**
     * Request codes for started activities. Each value must stay distinct so every result can be
     * told apart.
     */
    public static final int SELECT_PICTURE = 102;
    public static final int TAKE_PICTURE = 101;
    public static final int SCAN_CODE = 103;
    public static final int TAKE_OCR_PICTURE = 104;
    public static final int TAKE_CUSTOM_PICTURE = 105;

    private static final String TAG = "SMFragmentResponse";
    private SaveClickListener saveClickListener;
    private static final String TITLE = "title";
    private static final String ISNEWSTOREQUIZ = "isNewStoreQuiz";
    private static final String ISQUIZ = "isQuiz";
    private static final String SELECTEDTASK = "SelectedTask";
    public SMResponseScreen smResponseScreen;

    static int isHashMobile = 0;

    public GeoCoding geoCoding;
    public GmsGps mGmsLocation;
    public Location mLocation;
    public GeoLocations locations;
    public boolean isGmsStarted = false;
    public boolean isGpsStarted;
    public boolean firstResponseTime = false;
    public boolean storeTimeFromQuestions = false;
    public double latitude = 0;
    public double longitude = 0;
    public String gps_type = "NO";
    public boolean isGpsAndCellular = false;
    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;
    private ArrayList<GeoLocations> locationsList;
    private int gps_period = 20;
    private int network_delay = 60;
    private int network_delayNew = 0;
    private int last_delay = 120;
    private int last_delayNew = 0;

    private String projectId;
    TicketCustomAdapter adapterTicket;
    private String taskId;
    private AutoCompleteTextView actvTicket;
    public static PopupLoadingbar loadingView;
    private ProgressDialog progressDialog;
    private ArrayList<String> Data;
    private Intent intentSave;
    private LinearLayout ll_main, llPlButton;
    private LayoutInflater inflater;
    private PlexiceDBHelper pdbh;
    private String mUserName;
    private String mUserDisplayName;
    private String mUserAccountId;
    private RelativeLayout rlScore, rlDropdown, rlTicket, rlBorder, rlQuestion;
    private Setting settings;

    private String storecode;
    private String storename;
    private String Storeaddress;
    private CardView card;
    private TextView txtScore, txtTicket, txtQuestion;
    private ImageButton imgbtnNewTicket, imgbtnCancelTicket;
    private RecyclerView recyclerView;
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    public ArrayList<SMQuestion> lstMultiPhotoQuestions = new ArrayList<>();
    ArrayList<SMQuestion> lstQuestionsSnap = new ArrayList<>();
    private ArrayList<SMCallcycle> callcycleInfo = new ArrayList<>();
    ArrayList<SMQuestion> lstQuestionsOrigin = new ArrayList<>();
    private ResponseRecyclerViewAdapter adapter;
    private AdapterMultiPhoto adapterMultiPhoto;
    public List<SMQuestion> ticketingList = new ArrayList<>();
    public List<SMQuestion> ddTicketingList = new ArrayList<>();
    public List<SMQuestion> MddTicketingList = new ArrayList<>();
    public List<SMTicketMaster> ticketMasters = new ArrayList<>();
    public SparseArray<byte[]> bmpArray = new SparseArray<>();
    private boolean isCanonSalesModule = false;
    private boolean isValidatorControlIncluded = false;
    private SMQuestion audioQuestion;
    private ViewHolderBarcode.BarcodeButtonListener barcodeButtonListener;
    ValidateOtpTimeStampCallback validateOtpTimeStampCallback;

    private String title = "";
    public PlexiceButton btnSAVEBTN;
    /**
     * Starts as the four-letter text "null", not a null reference.
     */
    private String ticketNo = "null";

    private int imgWidth = 1024;
    private int imgHeight = 768;
    private int imgQuality = 50;
    private int imgThreshold = 1024;
    private String capturedTextFlag = "0";
    public int selQuestionPos = 0;
    private int selQid;
    private int selMultiPhotoQid;
    private boolean isDDTicket = false;
    private boolean isGapReasonAvail = false;
    private boolean isGapReasonToDisplay = false;
    private boolean isChangeTitleCompletionColor = false;
    private boolean isCustomCamera = false;
    private boolean isMDDTicket = false;
    private boolean isActualTimeforSnap;
    private boolean isTypeTicketDisplay;
    boolean mColoringForTicketCompletion = false;
    private AsyncSave asyncSave;
    public SparseArray<byte[]> bmpMPArray = new SparseArray<>();
    private StyleInitializer style;
    public ArrayList<SMQuestion> lstMPQuestionsSnap = new ArrayList<>();

    private int mTicketIndex;
    private boolean isTicketSaved = false;

    public boolean showTicketButton = true;

    /**
     * Indicate responses are from control or not
     */
    private boolean isFromControl = false;
    private boolean endMandatoryOnly = false;
    private boolean isCamera = true;
    private boolean isImageWithoutCompression = false;

    private boolean isControlDisabled = false;
    private boolean isCameraControlDisabled = false;

    private int countHideForNoGap = 0;

    ArrayList<String> listCompletedTickets = new ArrayList<>();

    private boolean isNewStoreQuiz = false;
    private boolean isQuiz = false;
    public boolean isRefreshingView = false;

    private boolean isSOSButtonClick = true;
    private boolean isSOSButtonValidation = false;
    private boolean isSOSValidationByPass = false;

    private String endReason;
    private String startReason;
    private boolean isSaveImageGallery = false;

    private boolean isEditableField = true;
    private boolean isShowResponseUpdateAlert = false;

    private boolean disabledSaveBtn = false;
    private boolean multiDrRefUpdate = false;

    private boolean barcodeFromIcon = false;
    private String scanString;
    private String lastIsStockDropDownItem;
    private boolean isIsStockSave;
    private boolean isScoreCriteriaShown = false;

    private boolean isStoreCompletionTimer = false;

    private boolean isNewStoreDeleteOnRefresh = false;

    private String screenType = "MULTITAB";

    SharedPreferences mPrefrenceHandler;
    /**
     * Milliseconds in one minute, 60 * 1000.
     */
    private static final long ONE_MINUTE_IN_MILLIS = 60000;//millisecs
    private String selectedTask;
    private Uri imageUri;
    private boolean isTicketFirstTime = false;
    private boolean isTicketViewHidden = false;

    private SMScorecard smScorecard = null;
    private boolean isPageDependencyAvailable;
    private boolean isDefaultResponseOnTicket = false;
    /**
     * Held weakly so this fragment does not keep a dismissed dialog reachable.
     */
    private WeakReference<BottomSheetDialog> mWeakRefBottomSheetDialogImage = null;
    private WeakReference<BottomSheetDialog> mWeakRefBottomSheetDialogMultiPhotoImage = null;
    private ArrayList<SMQuestion> list = new ArrayList<>();
    private DialogCapturedPhotoBinding mDialogCapturedPhotoBinding;
    private DialogMultiphotoBinding mBinding;

    public String otpTimeStampErrorMsg = "New contact can be created only after completion of 10 minutes of previous contact saved.";
    public String otpTimeStampFailureMsg = "New contact can be created only after completion of 10 minutes of previous contact saved.";
    public SparseArray<byte[]> audioArray = new SparseArray<>();
    public ArrayList<SMQuestion> lstAudioQuestionsSnap = new ArrayList<>();
    private boolean isHTMLPrinting = false;
    private File photo = null;

    // Single click saves; double clicks are ignored to avoid duplicate saves
    private final DoubleClickListener doubleClickListener = new DoubleClickListener() {
        @Override
        public void onSingleClick(View view) {
            // A fresh SaveClickListener is built on each accepted click, using the current static
            // context.
            saveClickListener = new SaveClickListener(mCtx, SMFragmentResponse.this);
            saveClickListener.onClick(view);
        }

        @Override
        public void onDoubleClick(View view) {
        }
    };


    public static SMFragmentResponse newInstance(String param1, boolean param2, String scrnType, String selectedTask) {

        SMFragmentResponse fragment = new SMFragmentResponse();
        Bundle args = new Bundle();
        // The Bundle is attached before it is filled. Because the same object is stored, the
        // values put afterwards still reach the fragment. ISQUIZ is never written here.
        fragment.setArguments(args);
        args.putString(TITLE, param1);
        args.putBoolean(ISNEWSTOREQUIZ, param2);
        args.putString("screenType", scrnType);
        args.putString(SELECTEDTASK, selectedTask);
        return fragment;
    }

    private static Context mCtx;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView Called");
        saveClickListener = null;
        isGapReasonAvail = false;
        // The ticket suggestion popup is closed so it does not stay open after its view is gone.
        if (actvTicket != null && (actvTicket.isPopupShowing() || actvTicket.getDropDownHeight() > 0)) {
            actvTicket.dismissDropDown();
        }
        isGapReasonToDisplay = false;
        // Only a save that is still pending or running is cancelled with interruption and cleared.
        // A finished save keeps its reference.
        if (asyncSave != null) {
            String status = String.valueOf(asyncSave.getStatus());
            if (status.equalsIgnoreCase("PENDING") || status.equalsIgnoreCase("RUNNING")) {
                asyncSave.cancel(true);
                asyncSave = null;
            }
        }
    }


    @Override
    public void onResume() {
        Log.d(TAG, "onResume Called");
        super.onResume();
        // A missing baseForm means the parent screen has nothing to show, so the user is sent
        // back. Execution still continues to checkGps and the rest of this method afterwards.
        if (smResponseScreen.baseForm == null) {
            if (getActivity() != null) {
                getActivity().onBackPressed();

            } else {
                // Used when the fragment is detached and getActivity() returns null.
                AppData.getInstance().mainActivity.onBackPressed();
            }
        }
        checkGps();
        // Tab colours are applied 200 ms later rather than immediately. The Handler binds to the
        // thread running onResume, which is the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setupTabsColor();
            }
        }, 200);

        // A scorecard with status "1" locks saving and any other status unlocks it. Without a
        // scorecard the button keeps its current state.
        if (smScorecard != null) {
            if (smScorecard.status.equalsIgnoreCase("1")) {
                btnSAVEBTN.setEnabled(false);
            } else {
                btnSAVEBTN.setEnabled(true);
            }
        }
    }

    @Override
    public void onStop() {
        // The location client is stopped only if it was started here and isConnected() reports 1.
        if (isGmsStarted) {
            if (mGmsLocation != null && mGmsLocation.isConnected() == 1) {
                mGmsLocation.onStop();
            }
        }

        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy Called");
        // Drafts are deleted before the dropdown, GPS cleanup and progress dialog are dealt with
        // and before super.onDestroy runs.
        deleteResponsesonBack();
        if (actvTicket != null) {
            if (actvTicket.getDropDownHeight() > 0) {
                actvTicket.dismissDropDown();
            }
        }
        if (geoCoding != null) {
            geoCoding.cleanupGPS();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        super.onDestroy();
    }

    private void deleteResponsesonBack() {
        PlexiceDBHelper pdbh;
        // Drops today's unsaved drafts for this project, store and user: status '0', dated today
        // in local time. Any response whose text contains "OTP" is kept. Anything not saved before
        // the fragment is destroyed is lost.
        String deleteWhereClause = "status = '" + '0' + "' "
                + "and response not like '%OTP%' "
                + "and projectid='" + projectId + "' "
                + " AND storecode='" + storecode
                + "' "
                + " AND Date(responsedate)=Date('now','localtime') "
                + " AND userid='" + mUserAccountId + "' ";

        // Falls back to the shared AppData helper when this fragment never got its own. The result
        // is stored in the field so later calls reuse the same helper.
        if (this.pdbh == null) {
            pdbh = AppData.getInstance().dbHelper;
        } else {
            pdbh = this.pdbh;
        }
        this.pdbh = pdbh;


        // Skipped when the SMResponse table has not been created yet, so a fresh database causes
        // no delete.
        if (pdbh.tableExists("SMResponse")) {
            pdbh.deleteDataWhere("SMResponse", deleteWhereClause);
        }
    }

    @Override
    public void onStart() {
        Log.d(TAG, "onStart Called");
        super.onStart();
        if (isGmsStarted) {
            // It is restarted only when it was started before and isConnected() reports 0, so a
            // connected client is not started twice.
            if (mGmsLocation != null && mGmsLocation.isConnected() == 0) {
                mGmsLocation.onStart();
            }
        }
        // The static flag on SMResponseScreen is shared by all instances, so at most one
        // start-time check runs. onResume still calls checkGps unconditionally.
        if (!SMResponseScreen.hasStartedChecking) {
            checkGps();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // projectId survives recreation through saved state. It is read back in onCreateView,
        // which runs before onActivityCreated, so the init steps below already see it.
        savedInstanceState.putSerializable("projectid", this.projectId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            this.projectId = (String) savedInstanceState.getSerializable("projectid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView....");
        // This changes the soft-input mode of the whole activity window, not just this fragment,
        // so the keyboard resizes the layout.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (savedInstanceState != null) {
            this.projectId = (String) savedInstanceState.getSerializable("projectid");
        }

        this.inflater = inflater;
        // mCtx is static and therefore shared by every instance. It holds the activity of
        // whichever instance last created its view, and SaveClickListener is built with it.
        mCtx = getActivity();
        mPrefrenceHandler = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // The fragment must be nested in an SMResponseScreen; otherwise this cast fails.
        this.smResponseScreen = (SMResponseScreen) this.getParentFragment();
        View v = inflater.inflate(R.layout.sm_frag_response_tab, container, false);
        ((PlexiceActivity) requireActivity()).setOnMediaCompleteListener(this);
        // Views are looked up first because later steps and the score methods read the fields
        // assigned here. The remaining calls keep this order.
        initViews(v);
        getRealmObjects();
        initVal(v);
        initFlags();
        checkCameraIsRestrictedForStore();
        checkForPageDependency();
        initSaveButton();
        prepareTicketView();
        styleScreen(v);
        prepareQuestions();
        initListeners();
        prepareTicketHide();
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Same back-out as in onResume, for when the view is first created without a base form.
        if (smResponseScreen.baseForm == null) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            } else {
                AppData.getInstance().mainActivity.onBackPressed();
            }
        }
    }

    private void initViews(View v) {
        this.recyclerView = v.findViewById(R.id.response_recycler_view);
        this.ll_main = v.findViewById(R.id.ll_main);
        this.llPlButton = v.findViewById(R.id.llPlButton);
        rlDropdown = v.findViewById(R.id.rl_dropdownlayout);
        rlTicket = v.findViewById(R.id.rl_ticketlayout);
        rlBorder = v.findViewById(R.id.rl_border);
        rlQuestion = v.findViewById(R.id.rl_question);
        rlScore = v.findViewById(R.id.rl_score);
        txtScore = v.findViewById(R.id.txt_score);
        actvTicket = v.findViewById(R.id.actv_ticketmultitab);
        txtTicket = v.findViewById(R.id.txt_ticket);
        txtQuestion = v.findViewById(R.id.txt_question);
        imgbtnNewTicket = v.findViewById(R.id.btn_addticket);
        imgbtnCancelTicket = v.findViewById(R.id.btn_cancelticket);
        card = v.findViewById(R.id.card);
    }

    /**
     * Only the first audited question triggers the score layout; the break stops further calls.
     */
    public void showScore() {
        for (SMQuestion question : lstQuestions) {
            if (question.audit != null && (question.audit.equalsIgnoreCase("Yes") ||
                    question.audit.toLowerCase().contains("immediate"))) {
                showScoreLayout(question);
                break;
            }
        }
    }

    public void showScoreLayout(SMQuestion question) {
        rlScore.setVisibility(View.VISIBLE);
        // The PS-score variant is chosen by the type-master flag isShowPSScore, which defaults to
        // "No" when absent.
        if (pdbh.gettypemasterstring(projectId, "isShowPSScore", "No").equalsIgnoreCase("Yes")) {
            String[] score = QuestionResponseHelper.getScore(pdbh, projectId, mUserAccountId, question.storecode, question.taskId, title, question.task1, question.task2);


            String[] score_details = QuestionResponseHelper.getScoreForPSScore(pdbh, projectId, mUserAccountId, question.storecode, question.taskId, title, question.task1, question.task2);
            toggleCriteriaColorPSScore(score, score_details, title);
        } else {
            String[] score = QuestionResponseHelper.getScore(pdbh, projectId, mUserAccountId, question.storecode, question.taskId, title, question.task1, question.task2);
            toggleCriteriaColor(score);
        }
    }

    /**
     * The score array is not read here. The text is built only from the audited questions in
     * lstQuestions.
     */
    private String toggleCriteriaColor(String[] score) {
        long ticketYesCount = 0;
        long count = 0;
        // A question counts as audited when audit is "Yes" in any case or contains "immediate". It
        // counts as met only when its score is exactly "1".
        for (SMQuestion question : lstQuestions) {
            if (question.audit != null) {
                if (question.audit.equalsIgnoreCase("Yes") || question.audit.toLowerCase().contains("immediate")) {
                    ticketYesCount++;
                    if (question.score != null) {
                        if (question.score.equalsIgnoreCase("1")) {
                            count++;
                        }
                    }
                }
            }
        }
        String val = "";
        if (pdbh.gettypemasterstring(projectId, "isShowPSScore", "No").equalsIgnoreCase("Yes")) {
            // Example: 3 met out of 4 audited gives "OS 3/4=75%", or the title instead of the
            // OSValue label in the other branch. With no audited questions this reads "0/0=0%",
            // because Math.round of NaN is 0.
            val = pdbh.gettypemasterstring(projectId, "OSValue", "OS") + " " + String.valueOf(count) + "/" + String.valueOf(ticketYesCount) + "=" + Math.round((count / (double) ticketYesCount) * 100) + "%";
        } else {
            val = title + " " + String.valueOf(count) + "/" + String.valueOf(ticketYesCount) + "=" + Math.round((count / (double) ticketYesCount) * 100) + "%";
        }
        // Equal counts, including 0 of 0, take the "meet" colour. Only a shortfall uses the normal
        // colour.
        if (count >= ticketYesCount) {
            txtScore.setText(val);
            txtScore.setTextColor(getResources().getColor(R.color.colorScoreMeet));
        } else {
            txtScore.setText(val);
            txtScore.setTextColor(getResources().getColor(R.color.colorScoreNormal));
        }
        return val;
    }

    /**
     * Treats the Uri path as a plain file path, so only file-style Uris resolve to an existing
     * file. Any Uri whose path is not on disk yields 0.
     */
    public Float checkGalleryThreshold(Uri uri) {
        Float fileSizeinKB = 0f;
        String strFilepath = uri.getPath();
        File file;
        file = new File(strFilepath);
        if (file.exists()) {
            long fileSizeinBy = file.length();
            // Integer division happens before the cast and uses 1000, not 1024. For example, 1999
            // bytes gives 1.0 and 999 bytes gives 0.0.
            fileSizeinKB = (float) (fileSizeinBy / 1000);

        }
        return fileSizeinKB;
    }

    // Builds the score text (overall score, plus PS score for colored questions when enabled) and colors txtScore.
    private String toggleCriteriaColorPSScore(String[] columnNames, String[] types, String text) {
        long cnt = 0, total_cnt = 0, pstotal_cnt = 0, pstotal = 0;

        for (SMQuestion row : lstQuestions) {
            // A null audit is skipped before the checks below, because toLowerCase would throw on
            // it.
            if (row.audit == null)
                continue;
            // Only questions whose audit is "Yes", or contains "immediate" in any case, count
            // toward the totals. A score of exactly "1" marks a question as met, and a color other
            // than null or "0" also puts it into the PS totals.
            if (row.audit.equalsIgnoreCase("Yes") || row.audit.toLowerCase().contains("immediate")) {
                total_cnt++;
                if (row.color != null && !row.color.equalsIgnoreCase("0")) {
                    pstotal++;
                }
                if (row.score != null && row.score.equalsIgnoreCase("1")) {
                    cnt++;
                    if (row.color != null && !row.color.equalsIgnoreCase("0")) {
                        pstotal_cnt++;
                    }
                }
            }
        }
        String finalText;

        if (pdbh.gettypemasterstring(projectId, "isShowPSScore", "No").equalsIgnoreCase("Yes")) {
            // If no question counts toward the score, total_cnt is 0, so 0.0/0 gives NaN and
            // Math.round(NaN) gives 0, so the text reads "0/0=0%". For example, 3 met out of 4
            // counted gives "3/4=75%".
            finalText = text + " " + pdbh.gettypemasterstring(projectId, "OSValue", "OS") + " " + String.valueOf(cnt) + "/" + String.valueOf(total_cnt) + "=" + (Math.round(((double) cnt / total_cnt) * 100) + "%");
            // The PS line is added only when at least one counted question has a color, which
            // keeps that division off a zero denominator.
            if (pstotal > 0) {
                finalText = finalText + "\n" + pdbh.gettypemasterstring(projectId, "PSValue", "PS") + " " + String.valueOf(pstotal_cnt) + "/" + String.valueOf(pstotal) + "=" + (Math.round(((double) pstotal_cnt / pstotal) * 100) + "%");
            }
        } else {
            finalText = text + " " + String.valueOf(cnt) + "/" + String.valueOf(total_cnt) + "=" + (Math.round(((double) cnt / total_cnt) * 100) + "%");
        }


        // With no counted questions, 0 >= 0 holds, so an empty audit is shown in the "meet" color.
        if (cnt >= total_cnt) {
            txtScore.setText(finalText);
            txtScore.setTextColor(getResources().getColor(R.color.colorScoreMeet));
        } else {
            txtScore.setText(finalText);
            txtScore.setTextColor(getResources().getColor(R.color.colorScoreNormal));
        }

        return finalText;
    }

    private void prepareTicketView() {
        // The filter starts empty, so with no base form the query filters on title and ticket type
        // only.
        String filter = "";
        if (smResponseScreen.baseForm != null) {
            for (String hashKey : smResponseScreen.baseForm.mpCont.keySet()) {
                // Each container value has its single quotes doubled so it stays inside the SQL
                // string literal. The map keys are appended unquoted as column names.
                filter += " AND " + hashKey + "='" + String.valueOf(smResponseScreen.baseForm.mpCont.get(hashKey)).replace("'", "''") + "'";
            }
        }
        ticketingList = QuestionResponseHelper.getQuestions(pdbh, projectId, "WHERE title='" + String.valueOf(title).replace("'", "''") + "' AND upper(qtype)=upper('Ticket') " + filter);
        // With no ticket questions, the card and dropdown visibility are left unchanged. When the
        // view is hidden, only the dropdown is set to GONE and the card keeps its current
        // visibility.
        if (ticketingList.size() > 0) {
            Log.d("SMFragmentResponse", "Visible dropdown");
            if (!isTicketViewHidden) {
                card.setVisibility(View.VISIBLE);
                rlDropdown.setVisibility(View.VISIBLE);
                // The flag is set before the mapping runs, so the mapping sees this as the first
                // ticket setup.
                isTicketFirstTime = true;
                setupTicketlistMapping();
            } else {
                rlDropdown.setVisibility(View.GONE);
            }
        }
    }

    private void initListeners() {
        btnSAVEBTN.setOnClickListener(doubleClickListener);
    }

    private void styleScreen(View rootView) {
        style = StyleInitializer.getInstance(getActivity());
        style.applyStylestoButton(btnSAVEBTN);
        // The color string is trimmed because Color.parseColor throws IllegalArgumentException on
        // surrounding whitespace.
        llPlButton.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));
    }

    private void setupTabsColor() {
        if (lstQuestions != null) {
            if (lstQuestions.size() > 0) {
                // The tab is recolored only when the setting is on and the title is recorded as
                // completed for this store, task and ticket.
                if (isChangeTitleCompletionColor) {
                    if (QuestionResponseTicketHelper.isTitleCompleted(pdbh, projectId, mUserAccountId, storecode, taskId, title, ticketNo)) {
                        // indexOf returns -1 when the title is not among the parent's titles, and
                        // that index is passed on as is.
                        int index = ((SMResponseScreen) getParentFragment()).titles.indexOf(title);
                        SMResponseScreen.setTabColor(index, ((SMResponseScreen) getParentFragment()).tabs, SMFragmentResponse.this);

                    }
                }
            }
        }
    }

    public void getRealmObjects() {
        Realm realm = null;
        try {

            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // findFirst returns null when no row with Id 1 exists. The resulting exception
                    // is swallowed below, so the user fields and settings keep their previous
                    // values.
                    AuthDetailModel authRealm = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authRealm.getUserId());
                    mUserDisplayName = authRealm.getDisplayName();

                    UserCredentials userCredentials = realm.where(UserCredentials.class)
                            .equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();

                    // settings may be null when no ConnectProjectNo row exists.
                    settings = realm.where(Setting.class).equalTo("SettingName", "ConnectProjectNo").findFirst();
                }
            });
        } catch (Exception e) {
            // Errors are ignored; the realm is closed below.
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

    }

    private void initVal(View view) {
        title = getArguments().getString("title");
        isNewStoreQuiz = getArguments().getBoolean("isNewStoreQuiz");
        selectedTask = getArguments().getString("SelectedTask");
        screenType = getArguments().getString("screenType", "MULTITAB");
        smResponseScreen.isTicketAvailable = false;
        // An existing helper is kept, and AppData's helper is used only when none is set yet.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // The project id is resolved in this order: the field if already set, then AppData, then
        // the base form's project info. The last source is also written back to AppData so later
        // screens see it.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (smResponseScreen.baseForm != null && smResponseScreen.baseForm.projectInfo != null && smResponseScreen.baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = smResponseScreen.baseForm.projectInfo.projectId;
                    projectId = smResponseScreen.baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        if (smResponseScreen.baseForm != null && smResponseScreen.baseForm.mpCont != null && smResponseScreen.baseForm.mpCont.containsKey("Storecode")) {
            storecode = smResponseScreen.baseForm.mpCont.get("Storecode");
            storename = CallcycleHelper.getStoreName(storecode, "CALLCYCLE_" + projectId);
            // A non-empty main task is used as the parent task only when the container is not
            // "task1". For "task1", selectedTask fills both positions.
            if (smResponseScreen.baseForm.main_task != null && smResponseScreen.baseForm.main_task.length() > 0 && smResponseScreen.baseForm.buttonForClick.containerValue != null) {
                if (!smResponseScreen.baseForm.buttonForClick.containerValue.equalsIgnoreCase("task1"))
                    taskId = pdbh.getTaskId(storecode, smResponseScreen.baseForm.selectedTask, smResponseScreen.baseForm.main_task, smResponseScreen.baseForm.buttonForClick.containerValue, projectId);
                else
                    taskId = pdbh.getTaskId(storecode, smResponseScreen.baseForm.selectedTask, smResponseScreen.baseForm.selectedTask, smResponseScreen.baseForm.buttonForClick.containerValue, projectId);
            } else {
                // Without a non-empty main task, selectedTask is passed in both task positions,
                // whichever container value is set.
                if (!smResponseScreen.baseForm.buttonForClick.containerValue.equalsIgnoreCase("task1"))
                    taskId = pdbh.getTaskId(storecode, smResponseScreen.baseForm.selectedTask, smResponseScreen.baseForm.selectedTask, smResponseScreen.baseForm.buttonForClick.containerValue, projectId);
                else
                    taskId = pdbh.getTaskId(storecode, smResponseScreen.baseForm.selectedTask, smResponseScreen.baseForm.selectedTask, smResponseScreen.baseForm.buttonForClick.containerValue, projectId);

            }
        }

        if (projectId != null) {
            String isHashMobileStr = pdbh.gettypemasterstring(projectId, "isHashMobile", "No");
            if (isHashMobileStr.equalsIgnoreCase("Yes")) {
                isHashMobile = 1;
            }
        }

        // The fragment registers itself as the OTP time stamp callback.
        validateOtpTimeStampCallback = SMFragmentResponse.this;
    }

    /**
     * This needs pdbh and projectId already set by initVal, and the parent fragment must be an
     * SMResponseScreen or the cast throws.
     */
    public void initFlags() {
        isCamera = pdbh.gettypemasterstring(projectId, "IsCameraRestricted", "No").equalsIgnoreCase("Yes") ? false : true;
        isCustomCamera = pdbh.gettypemasterstring(projectId, "CustomCamera", "No").equalsIgnoreCase("Yes");
        isChangeTitleCompletionColor = pdbh.gettypemasterstring(projectId, "ChangeTitleColorOnCompletion", "No").equalsIgnoreCase("Yes");
        isGapReasonToDisplay = ((SMResponseScreen) getParentFragment()).isGapReasonToDisplay;
        isTypeTicketDisplay = pdbh.gettypemasterstring(projectId, "TicketDisplay", "No").equalsIgnoreCase("Yes");
        Log.d("SMFragmentResponse", "Gap Action isGapReasonToDisplay : " + isGapReasonToDisplay);
        mColoringForTicketCompletion = pdbh.gettypemasterstring(projectId, "ColoringForTicketCompletion", "No").equalsIgnoreCase("Yes");
        // Unlike the other flags, SOS button validation defaults to on when the setting is absent.
        isSOSButtonValidation = pdbh.gettypemasterstring(projectId, "SOSButtonValidation", "Yes").equalsIgnoreCase("Yes");
        // The field stays editable unless MultivalueFieldEnable is "Yes".
        isEditableField = !pdbh.gettypemasterstring(projectId, "MultivalueFieldEnable", "No").equalsIgnoreCase("Yes");

        firstResponseTime = pdbh.gettypemasterstring(projectId, "FirstResponseTime", "No").equalsIgnoreCase("Yes");
        storeTimeFromQuestions = pdbh.gettypemasterstring(projectId, "StoreTimeFromQuestions", "No").equalsIgnoreCase("Yes");
        isShowResponseUpdateAlert = pdbh.gettypemasterstring(projectId, "ResponseUpdateAlert", "No").equalsIgnoreCase("Yes");
        startReason = pdbh.getMessage("StoreStatus", "MsgStart", "Start", projectId);
        endReason = pdbh.getMessage("StoreStatus", "MsgEnd", "End", projectId);
        isScoreCriteriaShown = pdbh.gettypemasterstring(projectId, "isResponseCriteriaShown", "No").equalsIgnoreCase("Yes");
        isStoreCompletionTimer = pdbh.gettypemasterstring(projectId, "isStoreCompletionTimer", "No").equalsIgnoreCase("Yes");
        isNewStoreDeleteOnRefresh = pdbh.gettypemasterstring(projectId, "DeleteNewStoreOnRefresh", "No").equalsIgnoreCase("Yes");
        isImageWithoutCompression = pdbh.gettypemasterstring(projectId, "isImageWithoutCompression", "No").equalsIgnoreCase("Yes");
        isActualTimeforSnap = pdbh.gettypemasterstring(projectId, "isActualTimeForSnaps", "No").equalsIgnoreCase("Yes");
        isControlDisabled = pdbh.gettypemasterstring(projectId, "isControlDisabledForTicket", "No").equalsIgnoreCase("Yes");

        isTicketViewHidden = pdbh.gettypemasterstring(projectId, "isTicketViewHidden", "No").equalsIgnoreCase("Yes");
        isDefaultResponseOnTicket = pdbh.gettypemasterstring(projectId, "isDefaultResponseOnTicket", "No").equalsIgnoreCase("Yes");

        otpTimeStampErrorMsg = pdbh.getMessage("Multitab", "OtpTimeStampErrorMsg", "New contact can be created only after completion of 10 minutes of previous contact saved.", projectId);
        // The fallback for the failure message differs from this field's initial text, so after
        // this call the two messages can differ.
        otpTimeStampFailureMsg = pdbh.getMessage("Multitab", "OtpTimeStampFailureMsg", "Unable to connect. Please retry after some time!", projectId);

        isHTMLPrinting = pdbh.gettypemasterstring(projectId, "TaskHTMLPrinting", "No").equalsIgnoreCase("Yes");

        isSOSValidationByPass = pdbh.gettypemasterstring(projectId, "SOSValidationByPass", "No").equalsIgnoreCase("Yes");
        isSaveImageGallery = pdbh.gettypemasterstring(projectId, "saveImageInGallery", "No").equalsIgnoreCase("Yes");

    }

    private void checkForPageDependency() {
        if (smResponseScreen.baseForm != null) {
            // This local shadows the field and takes the base form's selected task. Without a base
            // form, the dependency flag keeps its earlier value.
            String selectedTask = smResponseScreen.baseForm.selectedTask;
            String mainTask = smResponseScreen.baseForm.main_task;
            isPageDependencyAvailable = QuestionResponseHelper.checkPageDependency(mUserAccountId, projectId, storecode, mainTask, selectedTask, title);
        }
    }

    private void checkCameraIsRestrictedForStore() {
        // The per-store flag is read only when the call cycle table has an iscamera column.
        // Otherwise the camera is allowed.
        if (pdbh.checkColumn("CALLCYCLE_" + projectId, "iscamera")) {
            // Both branches overwrite what initFlags derived from IsCameraRestricted, so whichever
            // of the two runs last decides the camera flag.
            isCamera = CallcycleHelper.isCameraRestricted(projectId, storecode);
        } else {
            isCamera = true;
        }
    }

    /**
     * Loads the questions, saved answers, snaps, multiphoto and audio data for this title and
     * fills the screen. The ticket number must be settled before the ticket filter is added to
     * ticketwhereClause, and the list must be final before the adapter is set.
     */
    private void prepareQuestions() {
        String columWhereClause = "";
        if (smResponseScreen.baseForm != null) {
            for (String key : smResponseScreen.baseForm.mpCont.keySet()) {
                columWhereClause += " AND " + key + "='" + escapeSql(smResponseScreen.baseForm.mpCont.get(key)) + "'";
            }
            if (TextUtils.isNotEmpty(smResponseScreen.baseForm.teamUserID)) {
                ticketNo = smResponseScreen.baseForm.teamUserID;
                // The loop above has already built columWhereClause, so this Storecode entry only
                // affects later loads.
                smResponseScreen.baseForm.mpCont.put("Storecode","SCORECARD");
            }

        }

            // Holds the column filters plus today's local date, project and user. The ticket
            // filter is added once a ticket number is known.
            String ticketwhereClause = columWhereClause + " AND Date(responsedate)=Date('now','localtime')  AND projectid='" + escapeSql(projectId) + "' AND userid='" + escapeSql(mUserAccountId) + "' ";
        if (isNewStoreQuiz) {
            ticketNo = "NEWSTORE_" + mUserAccountId + DateUtils.getCurrentDateTimeInsert();
        }

        // The literal text "null" counts as no ticket, like null or empty. It is the starting
        // value of ticketNo.
        if (ticketNo == null || ticketNo.equalsIgnoreCase("null") || TextUtils.isEmpty(ticketNo)) {
            ticketNo = QuestionResponseHelper.multiDropdownTicket(pdbh,
                    smResponseScreen.baseForm != null ? smResponseScreen.baseForm.projectInfo.projectId : projectId, columWhereClause, ticketwhereClause);
        }

        // The ticket filter is only added for a real ticket; otherwise rows with any ticket number
        // match.
        if (ticketNo != null && !ticketNo.equalsIgnoreCase("null") && !TextUtils.isEmpty(ticketNo))
        {
            ticketwhereClause += " AND ticketno = '" + escapeSql(ticketNo) + "'" ;
        }

        String sqlTitle = escapeSql(title);
        String sqlProjectId = escapeSql(projectId);

        lstQuestions = QuestionResponseHelper
                .getQAnswers(pdbh, projectId,
                        " WHERE title ='" + sqlTitle + "' AND UPPER(qtype) <> 'INFO01' AND UPPER(qtype) <>  'POPUP' AND UPPER(qtype) <> 'HTAB' AND UPPER(type) <> 'QUIZ' "
                                + columWhereClause, " WHERE title ='" + sqlTitle + "' " +ticketwhereClause,isDefaultResponseOnTicket,ticketNo);
        lstQuestionsSnap = QuestionResponseHelper
                .getQAnswersSnap(pdbh, projectId,
                        " WHERE title='" + sqlTitle + "' "
                                + columWhereClause, " WHERE title ='" + sqlTitle + "' " +ticketwhereClause);
        lstMPQuestionsSnap = QuestionResponseHelper
                .getMPQAnswersSnap(pdbh, projectId,
                        " WHERE title='" + sqlTitle +
                                "' AND UPPER(responsetype)='" + "multiphoto".toUpperCase() + "'"
                                + columWhereClause, " WHERE title ='" + sqlTitle + "' " +ticketwhereClause);

        lstMultiPhotoQuestions = QuestionResponseHelper.getMPQAnswers(pdbh, projectId,
                " WHERE title ='" + sqlTitle + "' AND UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' AND UPPER(responsetype)='" + "multiphoto".toUpperCase() + "' "
                        + columWhereClause, " WHERE title ='" + sqlTitle + "' " +ticketwhereClause);

        // Set Additional Data for Audio :
        lstAudioQuestionsSnap = QuestionResponseHelper
                .getMPQAnswersSnap(pdbh, projectId,
                        " WHERE title='" + sqlTitle +
                                "' AND UPPER(responsetype)='" + "audio".toUpperCase() + "'"
                                + columWhereClause, " WHERE title ='" + sqlTitle + "' " +ticketwhereClause);

        callcycleInfo = CallcycleHelper.getCallCycleDataforStoreSelected(projectId,
                "storecode = '" + escapeSql(storecode) + "'");

        bmpArray = QuestionResponseHelper.getQSnaps(pdbh, " WHERE title='" + sqlTitle +
                "'  AND Date(responsedate)=Date('now','localtime') AND projectid='" + sqlProjectId + "'"
                + ticketwhereClause);
        // Multiphoto snaps are limited to the ticket only when one exists. Audio snaps below are
        // never limited by ticket.
        if (ticketNo != null && !ticketNo.equalsIgnoreCase("null") && !TextUtils.isEmpty(ticketNo)) {
            bmpMPArray = QuestionResponseHelper.getMPQSnaps(pdbh, " WHERE title='" + sqlTitle +
                            "'  AND Date(responsedate)=Date('now','localtime') AND projectid='" + sqlProjectId + "'"
                            + columWhereClause + " AND ticketno = '" + (TextUtils.isNotEmpty(ticketNo) ? escapeSql(ticketNo) : "''") + "'",
                    " WHERE title ='" + sqlTitle + "' " + columWhereClause, projectId);
        }
        else
        {
            bmpMPArray = QuestionResponseHelper.getMPQSnaps(pdbh, " WHERE title='" + sqlTitle +
                            "'  AND Date(responsedate)=Date('now','localtime') AND projectid='" + sqlProjectId + "'"
                            + columWhereClause,
                    " WHERE title ='" + sqlTitle + "' " +columWhereClause, projectId);
        }

        // set Audio Data :
        audioArray = QuestionResponseHelper.getAudioQSnaps(pdbh, " WHERE title='" + sqlTitle +
                "'  AND Date(responsedate)=Date('now','localtime') AND projectid='" + sqlProjectId + "'"
                + columWhereClause, " WHERE title ='" + sqlTitle + "' " +columWhereClause, projectId);


        // The option text must equal this string, ignoring case. Matching questions switch to a
        // generated stock ticket.
        ddTicketingList=QuestionResponseHelper.getQuestions(pdbh, smResponseScreen.baseForm != null ? smResponseScreen.baseForm.projectInfo.projectId : projectId," WHERE title='" + sqlTitle +
                "'  AND (upper(responseoption)=upper('isStock|ticket'))" + columWhereClause);

        MddTicketingList=QuestionResponseHelper.getQuestions(pdbh, smResponseScreen.baseForm != null ? smResponseScreen.baseForm.projectInfo.projectId : projectId," WHERE title='" + sqlTitle +
                "'  AND (upper(responseoption)=upper('isStock|isStock|isStock:ticket'))" + columWhereClause);
        // Single-dropdown ticketing wins; the multi-dropdown branch only runs when no
        // single-dropdown ticket question exists.
        if(ddTicketingList.size() > 0)
        {
            isDDTicket = true;
            ticketNo = QuestionResponseTicketHelper.generateStockTicket(projectId,pdbh,mUserAccountId,storecode,lstQuestions.get(0));
            if(ticketNo != null && !ticketNo.equalsIgnoreCase("null") && !TextUtils.isEmpty(ticketNo))
            {
                ticketwhereClause += " AND ticketno = '" + escapeSql(ticketNo) + "'" ;
                // Snaps are reloaded because the ticket number changed after the first load.
                bmpArray = QuestionResponseHelper.getQSnaps(pdbh, " WHERE title='" + sqlTitle +
                        "'  AND Date(responsedate)=Date('now','localtime') AND projectid='" + sqlProjectId + "'"
                        + ticketwhereClause);

            }
        }else if(MddTicketingList.size() > 0)
        {
            isMDDTicket = true;
            ticketNo = QuestionResponseTicketHelper.generateStockTicket(projectId,pdbh,mUserAccountId,storecode,lstQuestions.get(0));
            if(ticketNo != null && !ticketNo.equalsIgnoreCase("null") && !TextUtils.isEmpty(ticketNo))
            {
                ticketwhereClause += " AND ticketno = '" + escapeSql(ticketNo) + "'" ;
                bmpArray = QuestionResponseHelper.getQSnaps(pdbh, " WHERE title='" + sqlTitle +
                        "'  AND Date(responsedate)=Date('now','localtime') AND projectid='" + sqlProjectId + "'"
                        + ticketwhereClause);

            }
        }


        //Display Gap Reason IF Score Is Zero Or Null

        if(isGapReasonToDisplay)
        {
            // i counts every question so it indexes lstQuestions; pos counts only visible non-Info
            // questions.
            int i=0;
            int pos = 0;
            ArrayList<Integer> arrHiddenQuestions = new ArrayList<>();

            if (lstQuestions != null)
            {
                for (SMQuestion question : lstQuestions)
                {
                    // The option list is rebuilt from the gap reasons. Questions without gap
                    // reasons end with an empty option list.
                    question.responseoption = "";
                    if (!question.isHide && !question.qtype.equalsIgnoreCase("Info"))
                    {
                        pos +=1;
                    }
                    // Score is compared as text: "0" or the literal "null" means no score.
                    if (question.actionReasons.size() > 0 && (question.score.equalsIgnoreCase("0") || question.score.equalsIgnoreCase("null"))) {
                        question.responsetype = "dropdown";
                        // Only the first gap reason decides whether a quantity is asked for.
                        if(question.actionReasons.get(0).realmGet$gapQty() != null && question.actionReasons.get(0).realmGet$gapQty().equalsIgnoreCase("1"))
                        {
                            question.isInputQtyForGapReason = true;
                        }
                        for (SMGapAction obj : question.actionReasons) {
                            // Each reason is followed by a colon, so reasons A and B give "A:B:".
                            question.responseoption += obj.realmGet$reason() +":";
                        }


                        // Swaps values: attr1 and attr4 get the saved response, and actualResponse
                        // gets the old attr1.
                        String tempData = question.attr1;
                        question.attr1 = question.actualResponse;
                        question.attr4 = question.actualResponse;
                        question.actualResponse = tempData;
                        question.isHideForNoGap = false;
                        Log.d("SMFragmentResponse", "Gap Reason 1 | " + question.attr1 + " | " + tempData + " | " + question.actualResponse);

                    }
                    else
                    {
                        question.isHideForNoGap = true;
                        arrHiddenQuestions.add(i);
                    }
                    i+=1;
                }
            }
            countHideForNoGap = arrHiddenQuestions.size();
            // The clone is shallow and is taken before hidden questions are removed. It keeps them
            // and shares the same SMQuestion objects.
            lstQuestionsOrigin = (ArrayList<SMQuestion>) lstQuestions.clone();
            // Removes from the highest index down so earlier indexes stay valid. With hidden [1,
            // 3], index 3 goes first, then 1.
            for (int j = arrHiddenQuestions.size() - 1; j >= 0; j--) {
                int k = arrHiddenQuestions.get(j);
                // k is a primitive int, so this removes by position; an Integer here would remove
                // by object.
                lstQuestions.remove(k);
            }
            if(lstQuestions != null && lstQuestions.size() > 0)
            {
                // Only runs when at least one gap question is left; pos counts visible non-Info
                // questions before removal.
                updateReferenceTableToMakeNonCompleted(pos);
            }
        }else
        {
            lstQuestionsOrigin = (ArrayList<SMQuestion>) lstQuestions.clone();
        }

        if (lstQuestions.size() > 0) {
            SMQuestion first = lstQuestions.get(0);
            if (!TextUtils.isEmpty(first.question)) {
                card.setVisibility(View.VISIBLE);
                rlQuestion.setVisibility(View.VISIBLE);
                txtQuestion.setText(first.question);
            } else {
                rlQuestion.setVisibility(View.GONE);
                card.setVisibility(View.GONE);
            }
        }

        // The break below stops at the first question with gap reasons. Later questions then skip
        // the snap-time and ticket-option steps in this loop.
        if(lstQuestions.size() > 0)
        {
            isGapReasonAvail = false;
            for (SMQuestion q : lstQuestions) {
                if (isActualTimeforSnap) {
                    if (!TextUtils.isEmpty(q.response))
                        q.isActualTimeforSnap = true;
                }

                if (isDDTicket) {
                    if (q.responseoption != null) {
                        if (q.responseoption.toLowerCase().contains("isstock") && q.responseoption.toLowerCase().contains("ticket")) {
                            if (Data != null) {
                                if (Data.size() > 0) {
                                    // Only replaces the options when Data holds at least one
                                    // entry.
                                    q.lstResponseOptions = Data;
                                }
                            }
                        }
                    }
                }
                if(!TextUtils.isEmpty(q.question)&& q.actionReasons.size() > 0)
                {
                    if(!isGapReasonAvail)
                    {
                        isGapReasonAvail = true;
                        break;
                    }
                }
            }

            if(isGapReasonToDisplay)
            {
                // In gap-reason mode the flag is always false, whatever the loop found.
                isGapReasonAvail = false;
            }
        }

        if (isStoreCompletionTimer)
        {
            if(lstQuestions != null && lstQuestions.size() > 0)
            {
                // Each question sets the Save button again, so the last question checked decides
                // its state. A startTime question already saved today stops the loop with Save
                // disabled.
                for (SMQuestion question : lstQuestions)
                {
                    if(question.qpid.equalsIgnoreCase("startTime"))
                    {
                        String whereClause = "storecode= '" + escapeSql(storecode) + "' " +
                                "AND projectid= '" + escapeSql(projectId) + "' " +
                                "AND userid= '" + escapeSql(mUserAccountId) + "' " +
                                "AND task1= '" + escapeSql(question.task1) + "' " +
                                "AND task2= '" + escapeSql(question.task2) + "' " +
                                "AND title= '" + escapeSql(question.title) + "' " +
                                "AND taskid= '" + escapeSql(String.valueOf(question.taskId)) + "' AND ";
                        whereClause += " Date(responsedate) = Date('now', 'localtime') ";
                        if (pdbh.checkResponse("SMResponse", " where " + whereClause)) {
                            btnSAVEBTN.setEnabled(false);

                            //Resoponse already saved
                            break;
                        } else {
                            // No response saved for this question
                            if(smScorecard != null && smScorecard.status.equalsIgnoreCase("1"))
                            {
                                btnSAVEBTN.setEnabled(false);
                            }else
                            {
                                btnSAVEBTN.setEnabled(true);
                            }

                        }
                    }else
                    {
                        // Save is disabled once any endTime question for this store and user has a
                        // response today.
                        String whereClause = "storecode= '" + escapeSql(storecode) + "' " +
                                "AND projectid= '" + escapeSql(projectId) + "' " +
                                "AND userid= '" + escapeSql(mUserAccountId) + "' " +
                                "AND  Date(responsedate) = Date('now', 'localtime') " +
                                "AND taskid in (select task_id from QUESTION_" +
                                projectId + " where storecode = '" + escapeSql(storecode) + "' " +
                                "AND fuseraccountid = '" + escapeSql(mUserAccountId) + "' " +
                                "AND qpid = 'endTime')";
                        if (pdbh.checkResponse("SMResponse", " where " + whereClause)) {
                            //Resoponse already saved
                            btnSAVEBTN.setEnabled(false);
                        } else {
                            // No response saved for this question
                            if(smScorecard != null && smScorecard.status.equalsIgnoreCase("1"))
                            {
                                btnSAVEBTN.setEnabled(false);
                            }else
                            {
                                btnSAVEBTN.setEnabled(true);
                            }
                        }
                    }

                }
            }

        }

        // Only the first banner or audiohidden question is handled. The break right after the
        // removal avoids a ConcurrentModificationException from the loop.
        for(SMQuestion question : lstQuestions)
        {
            if (question.qtype.equalsIgnoreCase("Info") && question.responsetype.equalsIgnoreCase("banner")) {
                smResponseScreen.showHeader(question.pid);
                lstQuestions.remove(question);
                // PrimaryColor must be a colour string that Color.parseColor accepts, or it throws
                // IllegalArgumentException.
                txtQuestion.setTextColor(Color.parseColor(style.getStyles().get("PrimaryColor").trim()));
                break;
            } else if (question.qtype.equalsIgnoreCase("Info") && question.responsetype.equalsIgnoreCase("audiohidden")) {
                audioQuestion = question;
                lstQuestions.remove(question);
                break;
            }
        }

        // Defaults are filled before sorting. checkOnlyOnce runs after sortList because it looks
        // at the first question in qid order.
        checkInitialDependency();
        setActuaResponseForSingleFromDefaultResponse();
        sortList();

        setAdapter(lstQuestions);
        showScore();
        checkOnlyOnce();
        checkEndMandatoryOnlyFlag();

    }

    /**
     * Turns a value into text for a single-quoted SQL literal by doubling each quote, so "O'Brien"
     * becomes 'O''Brien'. A null value becomes the four letters null, not SQL NULL.
     */
    private static String escapeSql(String value)
    {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Sets endMandatoryOnly when any question has qpid MandatoryEndOnly. An empty list leaves the
     * flag unchanged.
     */
    private void checkEndMandatoryOnlyFlag()
    {
        if(lstQuestions.size() > 0 )
        {
            endMandatoryOnly = false;
            for(SMQuestion question : lstQuestions)
            {
                if(!TextUtils.isEmpty(question.qpid))
                {
                    if(question.qpid.equalsIgnoreCase("MandatoryEndOnly"))
                    {
                        endMandatoryOnly = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * With the ticket view hidden, a new ticket is made and everything is reloaded.
     * prepareQuestions keeps a ticketNo that is already set, unless it is a new store quiz or a
     * stock ticket question replaces it.
     */
    private void prepareTicketHide()
    {
        if(isTicketViewHidden)
        {
            {
                ticketNo = geneateUniqueTicket();
                txtTicket.setText("Ticket : " +ticketNo);
                scanString = "" ;
                for(SMQuestion question : lstQuestions)
                {
                    // These are the questions from before the reload; prepareQuestions replaces
                    // lstQuestions.
                    question.ticketNo = ticketNo;
                }
                prepareQuestions();
                getLocationForLabel(true,true,false,"");
            }
        }
    }

    /**
     * Sorts by qid as a number, so "9" comes before "10". A qid that is not an integer throws
     * NumberFormatException.
     */
    private void sortList()
    {
        Collections.sort(lstQuestions, new Comparator<SMQuestion>() {
            @Override
            public int compare(SMQuestion o1, SMQuestion o2) {
                Integer q1 = Integer.valueOf(o1.qid);
                Integer q2 = Integer.valueOf(o2.qid);
                return q1.compareTo(q2);
            }
        });
    }

    /**
     * For an onlyonce form, Save is disabled when today's response for the first question's task
     * exists, or when it has a default response. A scorecard with status "1" also disables it.
     */
    private void checkOnlyOnce()
    {
        if(lstQuestions != null && lstQuestions.size() > 0 && lstQuestions.get(0).qtype.equalsIgnoreCase("onlyonce")){

            String whereClause = "storecode= '" + escapeSql(storecode) + "' " +
                    "AND projectid= '" + escapeSql(projectId) + "' " +
                    "AND userid= '" + escapeSql(mUserAccountId) + "' " +
                    "AND task1= '" + escapeSql(lstQuestions.get(0).task1) + "' " +
                    "AND task2= '" + escapeSql(lstQuestions.get(0).task2) + "' " +
                    "AND title= '" + escapeSql(lstQuestions.get(0).title) + "' " +
                    "AND taskid= '" + escapeSql(String.valueOf(lstQuestions.get(0).taskId)) + "' AND ";
            // The ticket is added to the filter whenever it is non-empty, including the literal
            // text "null".
            if(ticketNo != null && ticketNo.length() > 0) {whereClause += "ticketno= '" + escapeSql(ticketNo) + "' AND "; }
            whereClause +=" Date(responsedate) = Date('now', 'localtime') " ;
            if (AppData.getInstance().dbHelper.checkResponse("SMResponse", " where " + whereClause) || (lstQuestions.get(0).defaultResponse != null && lstQuestions.get(0).defaultResponse.length() > 0)) {
                //Resoponse already saved
                btnSAVEBTN.setEnabled(false);
            } else {
                // No response saved for this question
                if(smScorecard != null && smScorecard.status.equalsIgnoreCase("1"))
                {
                    btnSAVEBTN.setEnabled(false);
                }else
                {
                    btnSAVEBTN.setEnabled(true);
                }
            }
        }

    }

    /**
     * A single-choice question with no answer takes its default response. The literal text "null"
     * counts as empty on both sides, and existing answers are never overwritten.
     */
    void setActuaResponseForSingleFromDefaultResponse()
    {
        for(SMQuestion question: lstQuestions)
        {
            if(!TextUtils.isEmpty(question.responsetype) && !question.responsetype.equalsIgnoreCase("null"))
            {
                if(question.responsetype.equalsIgnoreCase("single"))
                {
                    if(TextUtils.isEmpty(question.actualResponse) || question.actualResponse.equalsIgnoreCase("null"))
                    {
                        if(!TextUtils.isEmpty(question.defaultResponse) && !question.defaultResponse.equalsIgnoreCase("null"))
                        {
                            question.actualResponse = question.defaultResponse;
                        }
                    }
                }
            }
        }

    }

    private void refreshDropdownTicket(int i, String lastIsStockDropDownItem, String qtype) {
        // filterq holds the base form filter, filterqANS adds the answer filter (date, project, user, ticket)
        String filterq = "";
        String filterqANS;
        if (!TextUtils.isEmpty(qtype) && qtype.equalsIgnoreCase("DD_Multitab")) {
            if (smResponseScreen.baseForm != null) {
                for (String key : smResponseScreen.baseForm.mpCont.keySet()) {
                    filterq += " AND " + key + "='" + smResponseScreen.baseForm.mpCont.get(key) + "'";
                }
            }
            filterqANS = filterq + " AND Date(responsedate)=Date('now','localtime')  AND projectid='" + projectId + "' AND userid='" + mUserAccountId + "' ";
            if (isNewStoreQuiz) {
                ticketNo = "NEWSTORE_" + DateUtils.getCurrentDateTimeInsert();
            }
            if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
                filterqANS += " AND ticketno = '" + ticketNo + "'";
            }
            ArrayList<SMQuestion> list = new ArrayList<>();
            list.addAll(adapter.lstQuestions);
            lstQuestions.clear();
            lstQuestions = QuestionResponseHelper.getQAnswers(pdbh, projectId,
                    " WHERE title ='" + title + "' AND UPPER(qtype) <> 'INFO01' AND UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' " + filterq,
                    " WHERE title ='" + title + "' " + filterqANS, false, ticketNo);
            lstQuestionsSnap = QuestionResponseHelper.getQAnswersSnap(pdbh,
                    projectId, " WHERE title='" + title + "' " + filterq,
                    " WHERE title ='" + title + "' " + filterqANS);
            bmpArray = QuestionResponseHelper.getQSnaps(pdbh,
                    " WHERE title='" + title + "'  AND Date(responsedate)=Date('now','localtime') " +
                            "AND projectid='" + projectId + "'" + filterqANS);
            for (int ji = 0; ji < lstQuestions.size(); ji++) {
                if (ji <= i) {
                    if (lstQuestions.get(ji).responsetype.equalsIgnoreCase("Dropdown")
                            && lstQuestions.get(ji).responseoption.contains("isStock|ticket")) {
                        lstQuestions.get(ji).actualResponse = list.get(ji).actualResponse;
                        lstQuestions.get(ji).lstResponseOptions = list.get(ji).lstResponseOptions;
                        break;
                    }
                } else {
                    if (ji < ((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions.size()) {
                        lstQuestions.get(ji).errorMessage = ((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions.get(ji).errorMessage;
                    }
                }
            }
            adapter.setLstQuestions(lstQuestions);
            adapter.setBmpArray(bmpArray);
            ArrayList<SMQuestion> listnew = (ArrayList<SMQuestion>) lstQuestions.clone();
            lstQuestionsOrigin = listnew;
            if (listnew != null && listnew.size() > 0) {

                for (SMQuestion qtn : lstQuestionsOrigin) {
                    if (qtn.counteraction == 1 && !qtn.isHide) {
                        ArrayList<SMDependency> depsQ = new ArrayList<>();
                        depsQ = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                                "WHERE storecode='" + smResponseScreen.selStoreCode + "'  AND activitycode='" + qtn.activitycode + "'  AND Upper(type)='COUNTERACTION'");
                        for (SMDependency smdep : depsQ) {
                            SMQuestion qtnToCheck = getOriginQ(smdep.targetcode);
                            if (qtnToCheck == null) continue;
                            boolean isConditionTrue = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, smdep);
                            switch (smdep.action.toUpperCase()) {

                                case "HIDE": {
                                    if (isConditionTrue) {
                                        if (!qtnToCheck.isHide) {
                                            int targetPos = getTargetedQPos(qtnToCheck.activitycode);
                                            lstQuestions.remove(targetPos);
                                            Log.d("SMFragmentResponse", "target position to remove" + targetPos);
                                        }
                                        qtnToCheck.isHide = true;
                                    } else {
                                        if (qtnToCheck.isHide) {
                                            int qPos = getOriginQPos(qtnToCheck.activitycode);
                                            if (lstQuestions.size() < qPos){
                                                lstQuestions.add(qtnToCheck);
                                            } else {
                                                lstQuestions.add(qPos, qtnToCheck);
                                            }
                                            Log.d("SMFragmentResponse", "target position to insert " + qPos);
                                        }
                                        qtnToCheck.isHide = false;
                                    }
                                    break;
                                }

                                case "CHANGE": {
                                    int qPos = getOriginQPos(qtnToCheck.activitycode);
                                    if (qPos >= 0 && qPos < lstQuestions.size()){
                                        qtn.taskId = lstQuestions.get(qPos).taskId;
                                        qtn.task3 = lstQuestions.get(qPos).task3;
                                        qtn.status = lstQuestions.get(qPos).status;
                                    }
                                    Log.e("Tarven", "question status" + qtn.status);
                                    HashMap<String, String> mp = new HashMap<>();
                                    mp = pdbh.getNewPropertyForCounteraction(lastIsStockDropDownItem
                                            , projectId, qtn.activitycode, qtn.storecode, smdep.targetcode, ticketNo, qtn.defaultResponse, qtn.task1, false);
                                    if (mp.size() > 0) {
                                        if (isDDTicket && qtnToCheck.responseoption != null && (qtnToCheck.responseoption.toLowerCase().contains("isstock") && qtnToCheck.responseoption.toLowerCase().contains("ticket"))) {
                                            String rg2 = mp.get("Range").toString();
                                            Data = pdbh.getDataFromQuery(lastIsStockDropDownItem, projectId, qtnToCheck.activitycode, qtnToCheck.storecode, rg2, ticketNo, qtnToCheck.defaultResponse, qtn.task1);
                                            Data = pdbh.getStockResponseMasterData(projectId, Data, qtnToCheck.storecode, qtnToCheck.activitycode, qtnToCheck.range.contains("|") ? qtnToCheck.range.split("\\|")[1] : qtnToCheck.range, mUserName, mUserAccountId);
                                            if (Data != null) {

                                                int op = getTargetedQPos(qtnToCheck.activitycode);
                                                Log.e("Tarven", " After " + new Gson().toJson(Data));
                                                Log.e("Tarven", " before " + new Gson().toJson(lstQuestions.get(op)));
                                                if (lstQuestions.get(op).lstResponseOptions.size() > Data.size()) {
                                                    qtnToCheck.lstResponseOptions.removeAll(Data);
                                                    if (qtnToCheck.lstResponseOptions.size() > 0) {
                                                        for (String ssx : qtnToCheck.lstResponseOptions) {
                                                            String vx = "";
                                                            if (ssx.contains("|")) {
                                                                String[] ar = ssx.trim().split("\\|");
                                                                vx = ar[0];
                                                                pdbh.removeRefrenceData(mUserDisplayName, qtnToCheck.task1, qtnToCheck.task2, qtnToCheck.task3, taskId, storecode, projectId, vx);
                                                            }

                                                        }

                                                    }
                                                    String responsevalue = Data.get(0);

                                                    if (responsevalue.contains("|")) {
                                                        String vx = "";
                                                        String[] arq = responsevalue.trim().split("\\|");
                                                        vx = arq[0];
                                                        lstQuestions.get(op).defaultResponse = vx;
                                                        ticketNo = qtn.activitycode + "_" + mUserAccountId + "_" + storecode + "_" + qtnToCheck.defaultResponse;
                                                    }

                                                    qtnToCheck.lstResponseOptions = Data;
                                                    lstQuestions.get(op).lstResponseOptions = Data;
                                                    adapter.setLstQuestions(lstQuestions);
                                                    adapter.notifyDataSetChanged();
                                                    onRefreshItemDD(0, qtnToCheck.defaultResponse, null, qtn.type);
                                                } else {
                                                    this.lastIsStockDropDownItem = lastIsStockDropDownItem;
                                                    qtnToCheck.lstResponseOptions = Data;
                                                    lstQuestions.get(op).lstResponseOptions = Data;
                                                    adapter.notifyItemChanged(op);
                                                }
                                            }

                                        } else if (qtnToCheck.responseoption != null && qtnToCheck.responseoption.toLowerCase().contains("isstock")) {
                                            String rgstring = mp.get("Range").toString();
                                            ArrayList<String> dt = new ArrayList<>();
                                            dt = pdbh.getDataFromQuery(lastIsStockDropDownItem, projectId, qtnToCheck.activitycode, qtnToCheck.storecode, rgstring, ticketNo, qtnToCheck.defaultResponse, qtn.task1);
                                            if (dt != null) {

                                                int op = getTargetedQPos(qtnToCheck.activitycode);
                                                qtnToCheck.lstResponseOptions = dt;
                                                lstQuestions.get(op).lstResponseOptions = dt;
                                            }

                                        } else if (qtnToCheck.responseoption != null && qtnToCheck.responseoption.toLowerCase().contains("isoption")) {
                                            String rgstring = mp.get("Range").toString();
                                            ArrayList<String> dt = new ArrayList<>();
                                            dt = pdbh.getDataFromQuery(lastIsStockDropDownItem, projectId, qtnToCheck.activitycode, qtnToCheck.storecode, rgstring, ticketNo, qtnToCheck.defaultResponse, qtn.task1);
                                            if (dt != null) {

                                                int op = getTargetedQPos(qtnToCheck.activitycode);
                                                qtnToCheck.lstResponseOptions = dt;
                                                lstQuestions.get(op).lstResponseOptions = dt;
                                            }
                                        } else if (qtnToCheck.responseoption != null && qtnToCheck.responseoption.equalsIgnoreCase("isChange")) {
                                            String rgstring = mp.get("Range").toString();
                                            ArrayList<String> dt = new ArrayList<>();
                                            dt = pdbh.getDataFromQueryChange(lastIsStockDropDownItem, projectId, qtnToCheck.activitycode, qtnToCheck.storecode, rgstring, ticketNo, qtnToCheck.description, qtn.task1);
                                            if (dt != null) {

                                                int op = getTargetedQPos(qtnToCheck.activitycode);
                                                qtnToCheck.lstResponseOptions = dt;
                                                lstQuestions.get(op).lstResponseOptions = dt;
                                            }

                                        }
                                    }
                                    break;
                                }

                                default:
                                    break;
                            }
                        }
                    }
                }
            }
            getRV().getAdapter().notifyDataSetChanged();
            return;
        }
        if (smResponseScreen.baseForm != null) {
            for (String key : smResponseScreen.baseForm.mpCont.keySet()) {
                filterq += " AND " + key + "='" + smResponseScreen.baseForm.mpCont.get(key) + "'";
            }
        }

        filterqANS = filterq + " AND Date(responsedate)=Date('now','localtime')  AND projectid='" + projectId + "' AND userid='" + mUserAccountId + "' ";
        if (isNewStoreQuiz) {
            ticketNo = "NEWSTORE_" + DateUtils.getCurrentDateTimeInsert();
        }
        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
            filterqANS += " AND ticketno = '" + ticketNo + "'";
        }
        lstQuestions = QuestionResponseHelper.getQAnswers(pdbh, projectId,
                " WHERE title ='" + title + "' AND UPPER(qtype) <> 'INFO01' AND UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' " + filterq,
                " WHERE title ='" + title + "' " + filterqANS, false, ticketNo);
        bmpArray = QuestionResponseHelper.getQSnaps(pdbh,
                " WHERE title='" + title + "'  AND Date(responsedate)=Date('now','localtime') " +
                        "AND projectid='" + projectId + "'" + filterqANS);
        for (int ji = 0; ji < lstQuestions.size(); ji++) {
            if (ji <= i) {
                lstQuestions.get(ji).actualResponse = ((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions.get(ji).actualResponse;
            } else {
                if (ji < ((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions.size()) {
                    lstQuestions.get(ji).errorMessage = ((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions.get(ji).errorMessage;
                }
            }
        }
        lstQuestions.get(i).lstResponseOptions = ((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions.get(i).lstResponseOptions;
        if (asyncSave == null || asyncSave != null) {
            SMQuestion q = lstQuestions.get(i);
            QuestionResponseHelper.insertOrUpdateResponseonCounteraction(q, AppData.getInstance().dbHelper, mCtx, mUserAccountId, projectId, ticketNo);
            ArrayList<SMDependency> depsQ = new ArrayList<>();
            depsQ = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                    "WHERE storecode='" + smResponseScreen.selStoreCode + "'  AND activitycode='" + q.activitycode + "'  AND Upper(type)='COUNTERACTION'");
            for (SMDependency smdep : depsQ) {
                SMQuestion qtnToCheck = getOriginQ(smdep.targetcode);
                if (qtnToCheck == null) continue;
                boolean isConditionTrue = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, smdep);
                switch (smdep.action.toUpperCase()) {

                    case "HIDE": {
                        if (isConditionTrue) {
                            if (!qtnToCheck.isHide) {
                                int targetPos = getTargetedQPos(qtnToCheck.activitycode);
                                lstQuestions.remove(targetPos);
                                Log.d("SMFragmentResponse", "target position to remove" + targetPos);
                            }
                            qtnToCheck.isHide = true;
                        } else {
                            if (qtnToCheck.isHide) {
                                int qPos = getOriginQPos(qtnToCheck.activitycode);
                                if (lstQuestions.size() < qPos){
                                    lstQuestions.add(qtnToCheck);
                                } else {
                                    lstQuestions.add(qPos, qtnToCheck);
                                }
                                Log.d("SMFragmentResponse", "target position to insert " + qPos);
                            }
                            qtnToCheck.isHide = false;
                        }
                        break;
                    }
                    case "CHANGE": {
                        HashMap<String, String> mp = new HashMap<>();
                        mp = pdbh.getNewPropertyForCounteraction(lastIsStockDropDownItem
                                , projectId, q.activitycode, q.storecode, smdep.targetcode, ticketNo, q.defaultResponse, q.task1, false);
                        if (mp.size() > 0) {
                            if (isDDTicket && qtnToCheck.responseoption != null && (qtnToCheck.responseoption.toLowerCase().contains("isstock") && qtnToCheck.responseoption.toLowerCase().contains("ticket"))) {
                                String rg2 = mp.get("Range").toString();
                                ArrayList<String> dt = pdbh.getDataFromQuery(lastIsStockDropDownItem, projectId, qtnToCheck.activitycode, qtnToCheck.storecode, rg2, ticketNo, qtnToCheck.defaultResponse, q.task1);

                                ArrayList<String> stockData = pdbh.getStockResponseMasterData(projectId, dt, qtnToCheck.storecode, qtnToCheck.activitycode, qtnToCheck.range.contains("|") ? qtnToCheck.range.split("\\|")[1] : qtnToCheck.range, mUserName, mUserAccountId);
                                if (stockData != null) {
                                    int op = getTargetedQPos(qtnToCheck.activitycode);
                                    qtnToCheck.lstResponseOptions = stockData;
                                    lstQuestions.get(op).lstResponseOptions = stockData;
                                }
                            } else if (qtnToCheck.responseoption != null && qtnToCheck.responseoption.toLowerCase().contains("isstock")) {

                                String rgstring = mp.get("Range").toString();
                                ArrayList<String> dt = new ArrayList<>();
                                dt = pdbh.getDataFromQuery(lastIsStockDropDownItem, projectId, qtnToCheck.activitycode, qtnToCheck.storecode, rgstring, ticketNo, qtnToCheck.defaultResponse, q.task1);
                                if (dt != null) {
                                    int op = getTargetedQPos(qtnToCheck.activitycode);
                                    qtnToCheck.lstResponseOptions = dt;
                                    lstQuestions.get(op).lstResponseOptions = dt;
                                }
                            } else if (qtnToCheck.responseoption != null && qtnToCheck.responseoption.toLowerCase().contains("isoption")) {

                                String rgstring = mp.get("Range").toString();
                                ArrayList<String> dt = new ArrayList<>();
                                dt = pdbh.getDataFromQuery(lastIsStockDropDownItem, projectId, qtnToCheck.activitycode, qtnToCheck.storecode, rgstring, ticketNo, qtnToCheck.defaultResponse, q.task1);
                                if (dt != null) {
                                    int op = getTargetedQPos(qtnToCheck.activitycode);
                                    qtnToCheck.lstResponseOptions = dt;
                                    lstQuestions.get(op).lstResponseOptions = dt;
                                }
                            } else if (qtnToCheck.responseoption != null && qtnToCheck.responseoption.equalsIgnoreCase("isChange")) {

                                String rgstring = mp.get("Range").toString();
                                ArrayList<String> dt = new ArrayList<>();
                                dt = pdbh.getDataFromQueryChange(lastIsStockDropDownItem, projectId, qtnToCheck.activitycode, qtnToCheck.storecode, rgstring, ticketNo, qtnToCheck.description, q.task1);
                                if (dt != null) {
                                    int op = getTargetedQPos(qtnToCheck.activitycode);
                                    qtnToCheck.lstResponseOptions = dt;
                                    lstQuestions.get(op).lstResponseOptions = dt;
                                }
                            }

                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        adapter.setLstQuestions(lstQuestions);
        adapter.setBmpArray(bmpArray);
        lstQuestionsOrigin = (ArrayList<SMQuestion>) lstQuestions.clone();
        // refresh every row below the changed one
        for (int k = 0; k < lstQuestions.size(); k++) {
            if (k > i) {
                final int finalK = k;
                getRV().post(new Runnable() {
                    @Override
                    public void run() {
                        getRV().getAdapter().notifyItemChanged(finalK);
                    }
                });
            }
        }
    }

    public void setupTicketlistMapping() {

        Log.d("SMFragmentResponse", "setupTicketlistMapping");
        // Ticket generation runs in a background task, so ticketMasters may still be empty just
        // after this call.
        new AsyncGenerateTicket().execute();

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // The view is cast to AutoCompleteTextView, so this listener may only be attached to such
        // views.
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((AutoCompleteTextView) v).getApplicationWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        // The ticket drop-down opens on every focus change, gaining or losing, once tickets are
        // loaded.
        if (ticketMasters.size() > 0) {
            actvTicket.showDropDown();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Selection follows ticketMasters by index, so the adapter shown must list the tickets in
        // the same order.
        if (com.eldatec.smart.smart.utils.TextUtils.isEmpty(ticketMasters.get(i).ticket))
            ticketNo = ticketMasters.get(i).ticket;
        prepareQuestions();

    }

    @Override
    public void onTextChangeForCounterAction(int position, String text, TextView tv) {
        // Only questions marked for counteraction are saved and propagate their dependencies here.
        SMQuestion sMQuestion = lstQuestions.get(position);
        if (sMQuestion.counteraction == 1) {
            if (asyncSave == null || asyncSave != null) {
                QuestionResponseHelper.insertOrUpdateResponseonCounteraction(sMQuestion, AppData.getInstance().dbHelper, mCtx, mUserAccountId, projectId, ticketNo);
                ArrayList<SMDependency> lstDependencyOnCounteraction = new ArrayList<>();
                // Only counteraction dependencies are loaded, for the selected store and this
                // question's activity code. Actions are matched in upper case, so their case in
                // the table does not matter. Actions other than those in the switch are ignored.
                lstDependencyOnCounteraction = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, "WHERE storecode='" + smResponseScreen.selStoreCode
                        + "'  AND activitycode='" + sMQuestion.activitycode + "'  AND Upper(type)='COUNTERACTION'");
                for (SMDependency o : lstDependencyOnCounteraction) {
                    SMQuestion sMQuestionTemp = getOriginQ(o.targetcode);
                    switch (o.action.toUpperCase()) {
                        case "CHANGE":
                            HashMap<String,String> hashmap=new HashMap<>();
                            hashmap = pdbh.getNewPropertyForCounteraction(text, projectId, sMQuestion.activitycode, sMQuestion.storecode, o.targetcode, ticketNo, sMQuestion.defaultResponse,sMQuestion.task1,true);
                            if (hashmap != null && hashmap.size() > 0) {
                                // Only the Calculate and Calculate1 descriptions produce a
                                // computed answer. Any other description returned for a CHANGE is
                                // ignored here.
                                if (hashmap.get("Description").equalsIgnoreCase("Calculate1") || hashmap.get("Description").equalsIgnoreCase("Calculate")) {
                                    String condition = hashmap.get("Condition").toString();
                                    String actualResonpnse = pdbh.getResultChange(text, projectId, sMQuestionTemp.activitycode, sMQuestionTemp.storecode, condition, ticketNo, sMQuestionTemp.defaultResponse, lstQuestions,hashmap.get("Description"));
                                    if (actualResonpnse != null) {
                                        final int targetPos = getTargetedQPos(sMQuestionTemp.activitycode);
                                        // The target is updated both on the origin copy and on the
                                        // entry at its current list position, so the bound item
                                        // and the looked-up question agree.
                                        sMQuestionTemp.responseoption = actualResonpnse;
                                        lstQuestions.get(targetPos).responseoption = actualResonpnse;
                                        // The adapter refresh is posted rather than called
                                        // directly. A text-change callback can arrive while the
                                        // RecyclerView is binding or laying out, and notifying
                                        // during that pass throws.
                                        getRV().post(new Runnable() {
                                            public void run() {
                                                getRV().getAdapter().notifyItemChanged(targetPos);
                                            }
                                        });
                                    }

                                }
                            }
                            break;
                    }
                }
            }
        }
    }

    private void showLoadingLocation() {
        // Only one dialog exists at a time. If one is already showing, this call keeps its message
        // rather than switching to the location text.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mCtx);
            progressDialog.setMessage(getResources().getString(R.string.checking_location_params));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    private void showProgessDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mCtx);
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // The field is cleared after dismissing so the next show call builds a fresh dialog. A
            // dialog that exists but is not showing is left in place, and it blocks new ones.
            progressDialog = null;
        }
    }

    private void hideLoadingLocation() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        // RecyclerView throws if the adapter is notified while a layout is being computed, so the
        // full refresh is skipped in that case.
        if (!getRV().isComputingLayout()) {
            getRV().getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public GeoLocations getLocationForLabel(boolean isForLabel, boolean gpsAddress, boolean isForControl, String delays) {
        // Delays arrive as "network:last", so "5:10" sets the network delay to 5 and the last
        // delay to 10. An empty half leaves the earlier value in place. A string without a colon
        // changes neither.
        if (delays.contains(":")) {
            String delay[] = delays.split("\\:");

            if(delay[0]!= null && !delay[0].equalsIgnoreCase("")) {
                network_delayNew = Integer.parseInt(delay[0]);
            }
            if(delay[1]!= null && !delay[1].equalsIgnoreCase("")) {
                last_delayNew = Integer.parseInt(delay[1]);
            }
        }

        checkGps();

        // isFromControl is only ever set to true here, never reset. Once any control has asked for
        // a location, later label requests also trigger a fetch.
        if (isForControl) {
            isFromControl = isForControl;
        }
        if (gpsAddress && isFromControl) {
            if (isForLabel)
                showLoadingLocation();
            try {
                gpsLocationService();
            } catch (Exception ex) {
                hideLoadingLocation();
                ex.printStackTrace();
            }
        }
        // A fetch is started when no location list is loaded, or when a list exists but no
        // location has been captured yet. In every case the method returns whatever the locations
        // field holds at that moment, which may be null.
        if (isFromControl) {
            if (locationsList != null && !locationsList.isEmpty()) {
                if (locations == null) {
                    if (isForLabel)
                        showLoadingLocation();
                    try {
                        gpsLocationService();
                    } catch (Exception ex) {
                        hideLoadingLocation();
                        ex.printStackTrace();
                    }
                }
            } else {
                if (isForLabel)
                    showLoadingLocation();
                try {
                    gpsLocationService();
                } catch (Exception ex) {
                    hideLoadingLocation();
                    ex.printStackTrace();
                }
            }
            return locations;
        } else {
            return locations;
        }
    }

    @Override
    public void onRefreshMultiple(int actualPostionOnList, String actualResponse) {
        // -1 means the calling control has no position in the list, so nothing is recorded or
        // propagated.
        if (actualPostionOnList != -1) {
            lstQuestions.get(actualPostionOnList).actualResponse = actualResponse;

            SMQuestion sMQuestion = lstQuestions.get(actualPostionOnList);
            ArrayList<SMDependency> lstDependencyOnCounteraction = new ArrayList<>();
            lstDependencyOnCounteraction = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, "WHERE storecode='" + smResponseScreen.selStoreCode
                    + "'  AND activitycode='" + sMQuestion.activitycode + "'  AND Upper(type)='COUNTERACTION'");
            for (SMDependency o : lstDependencyOnCounteraction) {
                SMQuestion sMQuestionTemp = getOriginQ(o.targetcode);
                // A dependency whose target code matches no question is skipped.
                if (sMQuestionTemp == null)
                    continue;
                // The condition is evaluated before the action is applied, against the list as it
                // stands now. Hides and inserts done for earlier dependencies in this loop are
                // already reflected.
                boolean isValidCondition = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, o);
                switch (o.action.toUpperCase()) {
                    case "CHANGE":
                        HashMap<String,String> hashmap=new HashMap<>();
                        hashmap = pdbh.getNewPropertyForCounteraction(actualResponse, projectId, sMQuestion.activitycode, sMQuestion.storecode, o.targetcode, ticketNo, sMQuestion.defaultResponse,sMQuestion.task1,false);
                        if (hashmap.size() > 0) {
                            // The ticket-and-stock test must stay ahead of the plain isstock
                            // branch. Both match "isstock", so reordering would send ticket-driven
                            // stock questions down the branch that skips the stock master filter.
                            if (isDDTicket && sMQuestionTemp.responseoption != null && sMQuestionTemp.responseoption.toLowerCase().contains("isstock") && sMQuestionTemp.responseoption.toLowerCase().contains("ticket")) {
                                String range = hashmap.get("Range").toString();
                                ArrayList<String> lstResponseOptions = pdbh.getDataFromQuery(actualResponse, projectId, sMQuestionTemp.activitycode, sMQuestionTemp.storecode, range, ticketNo, sMQuestionTemp.defaultResponse,sMQuestion.task1);
                                // A range written as "X|Y" passes only "Y" to the stock lookup. A
                                // range without a pipe is passed whole.
                                ArrayList<String> lstResponseOptions2 = pdbh.getStockResponseMasterData(projectId, lstResponseOptions, sMQuestionTemp.storecode, sMQuestionTemp.activitycode, sMQuestionTemp.range.contains("|") ? sMQuestionTemp.range.split("\\|")[1] : sMQuestionTemp.range, mUserName, mUserAccountId);
                                if (lstResponseOptions2 != null) {
                                    final int targetPos = getTargetedQPos(sMQuestionTemp.activitycode);
                                    sMQuestionTemp.lstResponseOptions = lstResponseOptions2;
                                    lstQuestions.get(targetPos).lstResponseOptions = lstResponseOptions2;
                                    getRV().getAdapter().notifyItemChanged(targetPos);
                                }
                            } else if (sMQuestionTemp.responseoption != null && sMQuestionTemp.responseoption.toLowerCase().contains("isstock")) {
                                String range = hashmap.get("Range").toString();
                                ArrayList<String> lstResponseOptions = pdbh.getDataFromQuery(actualResponse, projectId, sMQuestionTemp.activitycode, sMQuestionTemp.storecode, range, ticketNo, sMQuestionTemp.defaultResponse,sMQuestion.task1);
                                if (lstResponseOptions != null) {
                                    final int targetPos = getTargetedQPos(sMQuestionTemp.activitycode);
                                    sMQuestionTemp.lstResponseOptions = lstResponseOptions;
                                    lstQuestions.get(targetPos).lstResponseOptions = lstResponseOptions;
                                    getRV().getAdapter().notifyItemChanged(targetPos);
                                }
                            } else if (sMQuestionTemp.responseoption != null && sMQuestionTemp.responseoption.toLowerCase().contains("isoption")) {
                                String range = hashmap.get("Range").toString();
                                // This turns a colon-separated multi-choice answer into a quoted
                                // list, so "A:B:C" becomes "A','B','C". The parameter is
                                // reassigned here, so later dependencies in the same loop get the
                                // converted value.
                                actualResponse = actualResponse.replaceAll(":", "','");
                                ArrayList<String> lstResponseOptions = pdbh.getDataFromQuery(actualResponse, projectId, sMQuestionTemp.activitycode, sMQuestionTemp.storecode, range, ticketNo, sMQuestionTemp.defaultResponse,sMQuestion.task1);
                                if (lstResponseOptions != null) {
                                    final int targetPos = getTargetedQPos(sMQuestionTemp.activitycode);
                                    sMQuestionTemp.lstResponseOptions = lstResponseOptions;
                                    lstQuestions.get(targetPos).lstResponseOptions = lstResponseOptions;
                                    getRV().getAdapter().notifyItemChanged(targetPos);
                                }
                            } else if (sMQuestionTemp.responseoption!=null && sMQuestionTemp.responseoption.equalsIgnoreCase("isChange")) {

                                String range = hashmap.get("Range").toString();

                                // Unlike the other branches, this lookup takes the target's
                                // description instead of its default response.
                                ArrayList<String> lstResponseOptions = pdbh.getDataFromQueryChange(actualResponse, projectId, sMQuestionTemp.activitycode, sMQuestionTemp.storecode, range, ticketNo, sMQuestionTemp.description,sMQuestion.task1);
                                if (lstResponseOptions != null) {
                                    final int targetPos = getTargetedQPos(sMQuestionTemp.activitycode);
                                    sMQuestionTemp.lstResponseOptions = lstResponseOptions;
                                    lstQuestions.get(targetPos).lstResponseOptions = lstResponseOptions;
                                    getRV().getAdapter().notifyItemChanged(targetPos);
                                }
                            }
                        }
                        break;
                    case "HIDE":
                        if (isValidCondition) {
                            // The isHide flag keeps this idempotent. A question already hidden is
                            // not removed a second time, and only a hidden one is re-inserted
                            // below. Removing the flag check would drop a different question at
                            // the same position.
                            if (!sMQuestionTemp.isHide) {
                                final int targetPos = getTargetedQPos(sMQuestionTemp.activitycode);
                                lstQuestions.remove(targetPos);
                                Log.d("SMFragmentResponse", "target position to remove" + targetPos);
                                getRV().getAdapter().notifyItemRemoved(targetPos);
                                getRV().getAdapter().notifyDataSetChanged();
                            }
                            sMQuestionTemp.isHide = true;
                        } else {
                            if (sMQuestionTemp.isHide) {
                                int targetPos = getOriginQPos(sMQuestionTemp.activitycode);
                                // When the original position lies past the end of the shortened
                                // list, the question is appended instead, because add(index, item)
                                // throws for an index greater than the list size. An index equal
                                // to the size still goes to add(index, item), which appends.
                                if (lstQuestions.size() < targetPos) {
                                    lstQuestions.add(sMQuestionTemp);
                                } else {
                                    lstQuestions.add(targetPos, sMQuestionTemp);
                                }
                                Log.d("SMFragmentResponse", "target position to insert " + targetPos);
                                getRV().getAdapter().notifyItemInserted(targetPos);
                                getRV().getAdapter().notifyDataSetChanged();
                            }
                            sMQuestionTemp.isHide = false;
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onRating(int actualPostionOnList, String actualResponse) {
        ((ResponseRecyclerViewAdapter) getRV().getAdapter()).notifyValidateItems(false);
        getRV().getAdapter().notifyItemChanged(actualPostionOnList);

        SMQuestion sMQuestion = lstQuestions.get(actualPostionOnList);
        ArrayList<SMDependency> lstDependencyOnCounteraction = new ArrayList<>();
        lstDependencyOnCounteraction = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, "WHERE storecode='" + smResponseScreen.selStoreCode
                + "' AND activitycode='" + sMQuestion.activitycode + "' AND Upper(type)='COUNTERACTION'");
        for (SMDependency o : lstDependencyOnCounteraction) {
            SMQuestion sMQuestionTemp = getOriginQ(o.targetcode);
            boolean isValidCondition = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, o);
            switch (o.action.toUpperCase()) {
                case "HIDE":
                    if (isValidCondition) {
                        if (!sMQuestionTemp.isHide) {
                            final int targetPos = getTargetedQPos(sMQuestionTemp.activitycode);
                            lstQuestions.remove(targetPos);
                            Log.d("SMFragmentResponse", "target position to remove" + targetPos);
                            getRV().getAdapter().notifyItemRemoved(targetPos);
                            getRV().getAdapter().notifyDataSetChanged();
                        }
                        sMQuestionTemp.isHide = true;
                    } else {
                        if (sMQuestionTemp.isHide) {
                            int targetPos = getOriginQPos(sMQuestionTemp.activitycode);
                            if (lstQuestions.size() < targetPos) {
                                lstQuestions.add(sMQuestionTemp);
                            } else {
                                lstQuestions.add(targetPos, sMQuestionTemp);
                            }
                            Log.d("SMFragmentResponse", "target position to insert " + targetPos);
                            getRV().getAdapter().notifyItemInserted(targetPos);
                            getRV().getAdapter().notifyDataSetChanged();
                        }
                        sMQuestionTemp.isHide = false;
                    }
                    break;
                // CHANGE dependencies are accepted but have no effect on a rating.
                case "CHANGE":
                    break;
            }
        }
    }

    //SMDialogMultiPhoto.SaveMultiPhotoListener
    @Override
    public void onSaveMultiPhoto(SMQuestion sMQuestion, int actualPostionOnList) {
        // Each photo field is copied onto the list entry at the given position, so the caller's
        // position must still match the list.
        lstQuestions.get(actualPostionOnList).actualResponse = sMQuestion.actualResponse;
        lstQuestions.get(actualPostionOnList).latitude = sMQuestion.latitude;
        lstQuestions.get(actualPostionOnList).longitude = sMQuestion.longitude;
        lstQuestions.get(actualPostionOnList).gpsType = sMQuestion.gpsType;
        lstQuestions.get(actualPostionOnList).imageName = sMQuestion.imageName;
        lstQuestions.get(actualPostionOnList).snapData = sMQuestion.snapData;
        recyclerView.getAdapter().notifyItemChanged(actualPostionOnList);

    }

    @Override
    public void addOnItemChangeListener(int actualPostionOnList, String actualResponse, EditText editText) {
        // -1 marks a control outside the list. Such changes are not saved and do not trigger
        // dependencies.
        if (actualPostionOnList != -1) {
            SMQuestion sMQuestion = lstQuestions.get(actualPostionOnList);
            if (sMQuestion.counteraction == 1) {
                if (asyncSave == null || asyncSave != null) {
                    QuestionResponseHelper.insertOrUpdateResponseonCounteraction(sMQuestion, AppData.getInstance().dbHelper, mCtx, mUserAccountId, projectId, ticketNo);
                    ArrayList<SMDependency> lstDependencyOnCounteraction = new ArrayList<>();
                    lstDependencyOnCounteraction = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, "WHERE storecode='" + smResponseScreen.selStoreCode
                            + "'  AND activitycode='" + sMQuestion.activitycode + "'  AND Upper(type)='COUNTERACTION'");
                    for (SMDependency o : lstDependencyOnCounteraction) {
                        SMQuestion sMQuestionTemp = getOriginQ(o.targetcode);
                        switch (o.action.toUpperCase()) {
                            case "CHANGE":
                                HashMap<String,String> hashmap=new HashMap<>();
                                hashmap = pdbh.getNewPropertyForCounteraction(actualResponse, projectId, sMQuestion.activitycode, sMQuestion.storecode, o.targetcode, ticketNo, sMQuestion.defaultResponse,sMQuestion.task1,true);
                                if (hashmap != null && hashmap.size() > 0) {
                                    if (hashmap.get("Description").equalsIgnoreCase("Calculate1") || hashmap.get("Description").equalsIgnoreCase("Calculate")) {
                                        String condition = hashmap.get("Condition").toString();
                                        String actualResonpnse = pdbh.getResultChange(actualResponse, projectId, sMQuestionTemp.activitycode, sMQuestionTemp.storecode, condition, ticketNo, sMQuestionTemp.defaultResponse, lstQuestions,hashmap.get("Description"));
                                        if (actualResonpnse != null) {
                                            final int targetPos = getTargetedQPos(sMQuestionTemp.activitycode);
                                            sMQuestionTemp.responseoption = actualResonpnse;
                                            lstQuestions.get(targetPos).responseoption = actualResonpnse;
                                            getRV().post(new Runnable() {
                                                public void run() {
                                                    getRV().getAdapter().notifyItemChanged(targetPos);
                                                }
                                            });
                                        }

                                    }
                                }
                                break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onValidateSOSButton(boolean isSOSButtonClick) {
        // The flag is stored for later use. The method always returns false.
        this.isSOSButtonClick = isSOSButtonClick;
        return false;
    }

    @Override
    public void onMDClick(int actualPostionOnList, String data, Spinner spinner, String constant) {
        // The ticket is replaced and the multi-dropdown refreshed only when a ticket is already
        // set and the selection differs. Picking the same ticket again does no reload.
        if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase(data)) {
            ticketNo = data;
            // The refresh is posted so it runs after the spinner's selection callback has
            // returned.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    refreshMultiDropdownTicket(actualPostionOnList, ticketNo);
                }
            });
        }
        // This is set on every multi-dropdown click, including ones that did not change the
        // ticket.
        multiDrRefUpdate = true;
    }

    public void startScanning() {
        // The flag records that this scan started from the icon. It is set before the scanner is
        // launched, so it is already in place when the result comes back.
        barcodeFromIcon=true;
        Intent i = new Intent(mCtx, BarcodeActivity.class);
        // request code for the barcode scanner result
        startActivityForResult(i, SCAN_CODE);
    }

    @Override
    public void onOkClick(String s, String s1, String s2, String s3, String s4) {
        // Joins the three parts with colons, e.g. "1", "05", "30" gives "1:05:30".
        String time = s2 + ":" + s3 + ":" + s4;
        for (SMQuestion value : lstQuestions) {
            // Only the first question whose code matches, ignoring case, receives the time.
            if (value.activitycode.equalsIgnoreCase(s1)) {
                value.actualResponse = time;
                getRV().getAdapter().notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void barcodeImageClick() {
        startScanning();
    }

    /**
     * Refreshes the slid row, then applies HIDE counteractions whose source is this question.
     */
    @Override
    public void onSliding(int pos, String value) {
        ((ResponseRecyclerViewAdapter) getRV().getAdapter()).notifyValidateItems(false);
        getRV().getAdapter().notifyItemChanged(pos);
        SMQuestion Q = lstQuestions.get(pos);
        ArrayList<SMDependency> lstDependencies = new ArrayList<>();
        // Fetches only COUNTERACTION dependencies for the selected store and this question. Values
        // are quote-escaped with sqlValue.
        lstDependencies = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                "WHERE storecode='" + sqlValue(smResponseScreen.selStoreCode) + "'" +
                        " AND activitycode='" + sqlValue(Q.activitycode) + "' AND Upper(type)='" + "COUNTERACTION" + "'");
        for (SMDependency mydep : lstDependencies) {
            SMQuestion originQ = getOriginQ(mydep.targetcode);
            boolean result = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, mydep);
            // Actions are compared upper-cased, so any case matches. Actions other than HIDE and
            // CHANGE are ignored.
            switch (mydep.action.toUpperCase()) {
                case "HIDE":
                    if (result) {
                        if (!originQ.isHide) {
                            int pose = getTargetedQPos(originQ.activitycode);
                            lstQuestions.remove(pose);
                            Log.d("SMFragmentResponse", "target position to remove" + pose);
                            getRV().getAdapter().notifyItemRemoved(pose);
                            getRV().getAdapter().notifyDataSetChanged();
                        }

                        // The flag is set even when nothing was removed, so a repeated HIDE result
                        // never removes a second row.
                        originQ.isHide = true;
                    } else {
                        if (originQ.isHide) {
                            // The original index comes from the full list, so the question goes
                            // back where it first appeared.
                            int originQPos = getOriginQPos(originQ.activitycode);
                            // Earlier questions may be hidden, which leaves the visible list
                            // shorter than the original index. add(index) throws when index >
                            // size, so in that case the question is appended instead. When the
                            // index equals size, add(index) still works and appends.
                            if (lstQuestions.size() < originQPos) {
                                lstQuestions.add(originQ);
                            } else {
                                lstQuestions.add(originQPos, originQ);
                            }
                            Log.d("SMFragmentResponse", "target position to insert " + originQPos);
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

    public void setScorecard(SMScorecard scorecard) {
        this.smScorecard = scorecard;
    }

    /**
     * Doubles single quotes so a value can sit inside a '...' SQL literal, e.g. O'Neil becomes
     * O''Neil. A null value becomes the text "null".
     */
    private static String sqlValue(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public void onMediaCompleted(String activityCode) {
        Log.e("Tracer ", " meida " + activityCode);
        int pose = -1;
        for (int i = 0; i < adapter.lstQuestions.size(); i++) {
            // The empty-string prefix turns a null activity code into "null" instead of throwing.
            if (("" + adapter.lstQuestions.get(i).activitycode).equals(activityCode)) {
                pose = i;
                // Completing the media counts as answering "Yes", both as the answer and as the
                // stored response.
                adapter.lstQuestions.get(i).answer = "Yes";
                adapter.lstQuestions.get(i).actualResponse = "Yes";
                break;
            }
        }
        Log.e("Tracer : ", "question postion " + pose);

        if (pose != -1) {

            ((ResponseRecyclerViewAdapter) getRV().getAdapter()).notifyValidateItems(false);
            getRV().getAdapter().notifyItemChanged(pose);
            SMQuestion Q = lstQuestions.get(pose);

            ArrayList<SMDependency> lstDependencies = new ArrayList<>();
            lstDependencies = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                    "WHERE storecode='" + sqlValue(smResponseScreen.selStoreCode) + "' AND activitycode='" + sqlValue(Q.activitycode) + "'" +
                            " AND Upper(type)='" + "COUNTERACTION" + "'");
            for (SMDependency mydep : lstDependencies) {
                SMQuestion originQ = getOriginQ(mydep.targetcode);

                boolean result = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, mydep);
                switch (mydep.action.toUpperCase()) {
                    case "HIDE":
                        if (originQ == null) {
                            Toast.makeText(getActivity(), "Question dependency not mapped properly!", Toast.LENGTH_LONG).show();
                            // Stops at the first unmapped target and skips the remaining
                            // dependencies for this question.
                            return;
                        }
                        if (result) {
                            if (!originQ.isHide) {
                                int pos = getTargetedQPos(originQ.activitycode);
                                lstQuestions.remove(pos);
                                Log.d("SMFragmentResponse", "target position to remove" + pos);
                                getRV().getAdapter().notifyItemRemoved(pos);
                                // In dropdown-ticket mode only the item-level notification is
                                // sent.
                                if (!isDDTicket) {
                                    getRV().getAdapter().notifyDataSetChanged();
                                }
                            }

                            originQ.isHide = true;
                        } else {
                            if (originQ.isHide) {
                                int originQPos = getOriginQPos(originQ.activitycode);
                                if (lstQuestions.size() < originQPos) {
                                    lstQuestions.add(originQ);
                                } else {
                                    lstQuestions.add(originQPos, originQ);
                                }
                                Log.d("SMFragmentResponse", "target position to insert " + originQPos);
                                getRV().getAdapter().notifyItemInserted(originQPos);
                                if (!isDDTicket) {
                                    getRV().getAdapter().notifyDataSetChanged();
                                }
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

    @Override
    public void openMedia(SMQuestion q) {
        showVideoFragment(q);
    }

    @Override
    public void onCounteractionForMediaEnabled(String activityCode, int position) {
        // Deferred with post, so the list is changed only after the call that triggered it has
        // returned.
        getRV().post(new Runnable() {
            @Override
            public void run() {
                // The position is used only as a bounds check. The row actually used is looked up
                // again by activity code.
                if (position != -1 && position < lstQuestions.size()) {
                    int pos = getTargetedQPos(activityCode);
                    SMQuestion Q = lstQuestions.get(pos);
                    if (Q.activitycode.equalsIgnoreCase(activityCode)) {
                        // Dependencies are evaluated only once the question has a response.
                        if (TextUtils.isNotEmpty(Q.actualResponse)) {
                            ArrayList<SMDependency> lstDependencies = new ArrayList<>();
                            lstDependencies = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                                    "WHERE storecode='" + sqlValue(smResponseScreen.selStoreCode) + "' AND activitycode='" + sqlValue(Q.activitycode) + "'" +
                                            " AND Upper(type)='" + "COUNTERACTION" + "'");
                            for (SMDependency mydep : lstDependencies) {
                                SMQuestion originQ = getOriginQ(mydep.targetcode);

                                boolean result = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, mydep);
                                switch (mydep.action.toUpperCase()) {
                                    case "HIDE":
                                        if (originQ == null) {
                                            Toast.makeText(getActivity(), "Question dependency not mapped properly!", Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                        if (result) {
                                            if (!originQ.isHide) {
                                                int targetedPos = getTargetedQPos(originQ.activitycode);
                                                lstQuestions.remove(targetedPos);
                                                Log.d("SMFragmentResponse", "target position to remove" + targetedPos);
                                                getRV().getAdapter().notifyItemRemoved(targetedPos);
                                                if (!isDDTicket) {
                                                    getRV().getAdapter().notifyDataSetChanged();
                                                }
                                            }

                                            originQ.isHide = true;
                                        } else {
                                            if (originQ.isHide) {
                                                int originQPos = getOriginQPos(originQ.activitycode);
                                                if (lstQuestions.size() < originQPos) {
                                                    lstQuestions.add(originQ);
                                                } else {
                                                    lstQuestions.add(originQPos, originQ);
                                                }
                                                Log.d("SMFragmentResponse", "target position to insert " + originQPos);
                                                getRV().getAdapter().notifyItemChanged(originQPos);
                                                if (!isDDTicket) {
                                                    getRV().getAdapter().notifyDataSetChanged();
                                                }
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
                }
            }
        });

    }

    /**
     * Reloads questions, answers and snapshots for the current title and ticket. It keeps the
     * on-screen multidropdown answer, fills stock defaults, resets the original list and reapplies
     * dependencies.
     */
    private void refreshMultiDropdownTicket(int pos, String tNo) {
        String whereClause = "";
        for (String key : smResponseScreen.baseForm.mpCont.keySet()) {
            whereClause = whereClause + " AND " + key + "='" + sqlValue(smResponseScreen.baseForm.mpCont.get(key)) + "'";
        }
        // Limits transaction rows to those answered today in device local time, for this project
        // and user.
        String whereClauseTrans = whereClause + " AND Date(responsedate)=Date('now','localtime') " + " AND projectid='" + sqlValue(projectId) + "' AND userid='" + sqlValue(mUserAccountId) + "' ";
        if (isNewStoreQuiz) {
            // A new-store quiz always gets a freshly generated ticket number, replacing the one
            // passed in.
            tNo = "NEWSTORE_" + DateUtils.getCurrentDateTimeInsert();
        }
        // The text "null" is treated the same as an empty ticket number, so no ticket filter is
        // added.
        if (!TextUtils.isEmpty(tNo) && !tNo.equalsIgnoreCase("null")) {
            whereClauseTrans = (whereClauseTrans + " AND ticketno = '" + sqlValue(tNo) + "'");
        }
        ResponseRecyclerViewAdapter adapter = ((ResponseRecyclerViewAdapter) getRV().getAdapter());
        List<SMQuestion> previousQuest = new ArrayList<>();
        // Copied before the clear below, so the previous answers survive even if the adapter holds
        // this same list.
        previousQuest.addAll(adapter.lstQuestions);
        this.lstQuestions.clear();
        this.lstQuestions = QuestionResponseHelper.getQAnswers(pdbh, projectId, " WHERE title ='" + sqlValue(title) + "' AND UPPER(qtype) <> 'INFO01' AND UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' " + whereClause, " WHERE title ='" + sqlValue(title) + "' " + whereClauseTrans, false, tNo);
        this.bmpArray = QuestionResponseHelper.getQSnaps(pdbh, " WHERE title='" + sqlValue(title) + "'  AND Date(responsedate)=Date('now','localtime') AND projectid='" + sqlValue(projectId) + "'" + whereClauseTrans);
        // Keep the multi-dropdown answer that was on screen before the reload
        for (int i = 0; i < this.lstQuestions.size(); i++) {
            // Matches by index, so this assumes the reload returns questions in the same order.
            // Only the first multidropdown question is carried over.
            if (previousQuest.size() > i && this.lstQuestions.get(i).responsetype.equalsIgnoreCase("multidropdown")) {
                this.lstQuestions.get(i).actualResponse = previousQuest.get(i).actualResponse;
                break;
            }
        }
        for (SMQuestion smq : lstQuestions) {
            if (!TextUtils.isEmpty(smq.basepackcode) && !smq.basepackcode.equalsIgnoreCase("null")) {
                String basepackcode = smq.basepackcode;
                // Default responses come from stock master data for the question's basepack code
                // and the current ticket.
                String stodtdf = AppData.getInstance().dbHelper.getStockMasterDataforDefault(basepackcode, projectId, tNo);
                smq.defaultResponse = stodtdf;
            }
        }
        adapter.setLstQuestions(lstQuestions);
        adapter.setBmpArray(bmpArray);
        // ArrayList.clone is shallow, so this list and lstQuestions share the same SMQuestion
        // objects. An isHide flag set through one list is seen through the other. This list keeps
        // hidden questions, which is what lets them be found and put back later.
        lstQuestionsOrigin = (ArrayList<SMQuestion>) lstQuestions.clone();
        // Runs before the single notifyDataSetChanged, so questions hidden by dependencies never
        // appear briefly on screen.
        multiDropdownDependency();
        getRV().getAdapter().notifyDataSetChanged();
    }

    /**
     * Applies HIDE counteractions for every visible counteraction question in the full list. It
     * edits lstQuestions without notifying the adapter, so the caller must refresh the view
     * afterwards.
     */
    private void multiDropdownDependency() {
        String x = new String();
        if (lstQuestionsOrigin != null && lstQuestionsOrigin.size() > 0) {
            for (SMQuestion Q : lstQuestionsOrigin) {
                if (Q.counteraction == 1 && !Q.isHide) {
                    if (isDDTicket) {
                        if (Q.responseoption != null && Q.responseoption.toLowerCase().contains("isstock")) {
                            // Each stock question found overwrites ticketNo, so the last matching
                            // question in list order decides the ticket.
                            ticketNo = QuestionResponseTicketHelper.generateStockTicket(projectId, pdbh, mUserAccountId, storecode, Q);
                        }
                    } else if (isMDDTicket) {
                        if (Q.responseoption != null && Q.responseoption.toLowerCase().contains("isstock")) {
                            ticketNo = QuestionResponseTicketHelper.generateStockTicket(projectId, pdbh, mUserAccountId, storecode, Q);
                        }
                    }
                    ArrayList<SMDependency> lstDependencies = new ArrayList<>();
                    lstDependencies = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                            "WHERE storecode='" + sqlValue(smResponseScreen.selStoreCode) + "' AND activitycode='" + sqlValue(Q.activitycode) + "'" +
                                    " AND Upper(type)='" + "COUNTERACTION" + "'");
                    for (SMDependency mydep : lstDependencies) {
                        SMQuestion originQ = getOriginQ(mydep.targetcode);
                        boolean result = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, mydep);
                        switch (mydep.action.toUpperCase()) {
                            case "HIDE":
                                if (result == true) {
                                    if (originQ != null) {
                                        if (!originQ.isHide) {
                                            int pos = getTargetedQPos(originQ.activitycode);
                                            lstQuestions.remove(pos);
                                            Log.d("SMFragmentResponse", "target position " + pos);
                                        }
                                        originQ.isHide = true;
                                    }
                                } else if ((!TextUtils.isEmpty(Q.defaultResponse) && !Q.defaultResponse.equalsIgnoreCase("null") || !TextUtils.isEmpty(Q.actualResponse) && !Q.actualResponse.equalsIgnoreCase("null"))) {
                                    if (originQ != null) {
                                        if (originQ.isHide) {
                                            // Appended at the end rather than at its original
                                            // index, so a re-shown question can appear out of
                                            // order until the next reload.
                                            lstQuestions.add(originQ);
                                        }
                                        originQ.isHide = false;
                                    }
                                } else if (originQ != null && (!originQ.isHide)) {
                                    lstQuestions.remove(originQ);
                                    originQ.isHide = true;
                                }
                                break;
                            case "CHANGE":
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Same HIDE handling as multiDropdownDependency but without stock ticket generation. It does
     * not notify the adapter either.
     */
    private void mediaDependency() {
        String x = new String();
        if (lstQuestionsOrigin != null && lstQuestionsOrigin.size() > 0) {
            for (SMQuestion Q : lstQuestionsOrigin) {
                if (Q.counteraction == 1 && !Q.isHide) {
                    ArrayList<SMDependency> lstDependencies = new ArrayList<>();
                    lstDependencies = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                            "WHERE storecode='" + sqlValue(smResponseScreen.selStoreCode) + "' AND activitycode='" + sqlValue(Q.activitycode) + "'" +
                                    " AND Upper(type)='" + "COUNTERACTION" + "'");
                    for (SMDependency mydep : lstDependencies) {
                        SMQuestion originQ = getOriginQ(mydep.targetcode);
                        boolean result = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, mydep);
                        switch (mydep.action.toUpperCase()) {
                            case "HIDE":
                                if (result == true) {
                                    if (originQ != null) {
                                        if (!originQ.isHide) {
                                            int pos = getTargetedQPos(originQ.activitycode);
                                            lstQuestions.remove(pos);
                                            Log.d("SMFragmentResponse", "target position " + pos);
                                        }
                                        originQ.isHide = true;
                                    }
                                } else if ((!TextUtils.isEmpty(Q.defaultResponse) && !Q.defaultResponse.equalsIgnoreCase("null") || !TextUtils.isEmpty(Q.actualResponse) && !Q.actualResponse.equalsIgnoreCase("null"))) {
                                    if (originQ != null) {
                                        if (originQ.isHide) {
                                            lstQuestions.add(originQ);
                                        }
                                        originQ.isHide = false;
                                    }
                                } else if (originQ != null && (!originQ.isHide)) {
                                    lstQuestions.remove(originQ);
                                    originQ.isHide = true;
                                }
                                break;
                            case "CHANGE":
                                break;
                        }
                    }
                }
            }
        }
    }

    private void setupSpinner() {
        if (getActivity() != null) {
            adapterTicket = new TicketCustomAdapter(
                    (PlexiceActivity) getActivity(),
                    android.R.layout.simple_list_item_1,
                    android.R.id.text1,
                    ticketMasters
            );

            adapterTicket.setDropDownViewResource(android.R.layout.simple_list_item_1);
            actvTicket.setAdapter(adapterTicket);
            actvTicket.setThreshold(0); // Show suggestions from the first character
            actvTicket.setOnClickListener(this);
            actvTicket.setOnFocusChangeListener(this);
            // The hint comes from the first ticketing entry, so ticketingList must not be empty
            // here.
            actvTicket.setHint(ticketingList.get(0).description);
            if (!showTicketButton) {
                imgbtnNewTicket.setVisibility(View.GONE);
            }
            // Open the ticket list right away the first time the tab is shown
            if (ticketMasters.size() > 0 && getUserVisibleHint()) {
                // Auto-opening happens only when the first-time flag is set.
                if (isTicketFirstTime)
                    actvTicket.showDropDown();
            }
        }
        // Called even when the fragment has no activity and the ticket adapter was not built.
        setupDropdownListner();


    }

    private void setupDropdownListner() {

        if (ticketMasters.size() > 0 && getUserVisibleHint()) {
            if (showTicketButton) {
                // On the first setup while visible, the last ticket in ticketMasters is
                // preselected. The item is read from the dropdown adapter at that index, so the
                // adapter must list tickets in the same order as ticketMasters.
                if (ticketMasters != null && ticketMasters.size() > 0 && !isTicketFirstTime) {
                    actvTicket.setText(actvTicket.getAdapter().getItem(ticketMasters.size() - 1).toString());
                    // setText filters the dropdown by the new text, and filtering with null brings
                    // the full ticket list back.
                    adapterTicket.getFilter().filter(null);
                    // In ticket-display mode, the preselection does not change ticketNo.
                    if (!isTypeTicketDisplay) {
                        ticketNo = actvTicket.getText().toString().trim();
                    }
                    actvTicket.dismissDropDown();
                    prepareQuestions();
                }
            }
        }
        actvTicket.setOnItemClickListener((parent, view, position, id) -> {
            // The field's error is cleared only when the new-ticket button is hidden.
            if (!showTicketButton) {
                actvTicket.setError(null);
            }
            Object obj = parent.getItemAtPosition(position);
            if (obj instanceof SMTicketMaster) {
                ticketNo = ((SMTicketMaster) obj).ticket;
                prepareQuestions();
            }
        });

        actvTicket.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getActivity().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    // HIDE_IMPLICIT_ONLY closes the keyboard only if the user did not open it explicitly.
                    imm.hideSoftInputFromWindow(((AutoCompleteTextView) view).getApplicationWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }
        });

        actvTicket.setOnItemSelectedListener(this);
        imgbtnNewTicket.setOnClickListener(this);
        imgbtnCancelTicket.setOnClickListener(this);

    }

    private String geneateUniqueTicket() {
        // Requires lstQuestions to be non-empty. The pattern ddMMyyyykkmmss gives 14 digits with
        // the hour in 1 to 24. Two calls in the same second for the same account and store produce
        // the same ticket. With account "U12" and store "S3" the result is "U12S3_" followed by
        // those 14 digits.
        return mUserAccountId + lstQuestions.get(0).storecode + "_" + DateUtils.getCurrentCustomFormatted("ddMMyyyykkmmss");
    }

    private void checkInitialDependency() {
        String condition = new String();
        if (lstQuestionsOrigin != null && lstQuestionsOrigin.size() > 0) {
            for (SMQuestion question : lstQuestionsOrigin) {
                // Only counteraction questions that are not hidden drive dependencies. The
                // hDependency and ticket handling below runs for every question in the origin
                // list.
                if (question.counteraction == 1) {
                    if (!question.isHide) {
                        if (isDDTicket) {
                            if (question.responseoption != null && question.responseoption.toLowerCase().contains("isstock")) {
                                // The stock ticket replaces ticketNo before this question's
                                // dependencies are evaluated, because the lookups below take
                                // ticketNo.
                                ticketNo = QuestionResponseTicketHelper.generateStockTicket(projectId, pdbh, mUserAccountId, storecode, question);
                            }
                        } else if (isMDDTicket) {
                            if (question.responseoption != null && question.responseoption.toLowerCase().contains("isstock")) {
                                ticketNo = QuestionResponseTicketHelper.generateStockTicket(projectId, pdbh, mUserAccountId, storecode, question);
                            }
                        }
                        ArrayList<SMDependency> listDependency = new ArrayList<>();
                        // Counteraction dependencies of this question in the selected store
                        StringBuilder whereclause = new StringBuilder();
                        // Store and activity codes are quoted and escaped with sqlEscapeString
                        // because they are concatenated into the WHERE clause.
                        whereclause.append("WHERE storecode=" + DatabaseUtils.sqlEscapeString(String.valueOf(smResponseScreen.selStoreCode))
                                + " AND activitycode=" + DatabaseUtils.sqlEscapeString(String.valueOf(question.activitycode))
                                + " AND Upper(type)='COUNTERACTION'");
                        listDependency = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, whereclause.toString());
                        boolean isValid = true;
                        for (SMDependency dep : listDependency) {
                            SMQuestion targetQuestion = getOriginQ(dep.targetcode);
                            // A "Calculate" description takes this branch with any action, but
                            // only CHANGE is handled below, so other actions with it do nothing.
                            // All other dependencies go through validateCondition instead.
                            if ((dep.action.equalsIgnoreCase("CHANGE") && dep.description.equalsIgnoreCase("Calculate1")) || dep.description.equalsIgnoreCase("Calculate")) {
                                switch (dep.action.toUpperCase()) {
                                    case "CHANGE":
                                        HashMap<String, String> propertiesC = new HashMap<>();
                                        propertiesC = pdbh.getNewPropertyForCounteraction(question.actualResponse, projectId, question.activitycode, question.storecode, dep.targetcode, ticketNo, question.defaultResponse,
                                                question.task1, true);
                                        if (propertiesC != null && propertiesC.size() > 0) {
                                            if (propertiesC.get("Description").equalsIgnoreCase("Calculate1") || propertiesC.get("Description").equalsIgnoreCase("Calculate")) {
                                                String conditionC = propertiesC.get("Condition").toString();
                                                String sum = pdbh.getResultChange(question.actualResponse, projectId, targetQuestion.activitycode, targetQuestion.storecode, conditionC, ticketNo, targetQuestion.defaultResponse, lstQuestions, propertiesC.get("Description"));
                                                if (sum != null) {
                                                    int targetPos = getTargetedQPos(targetQuestion.activitycode);
                                                    // The sum is written to both the origin entry and
                                                    // the displayed entry found by activity code, so the
                                                    // two lists agree.
                                                    targetQuestion.responseoption = sum;
                                                    lstQuestions.get(targetPos).responseoption = sum;
                                                }
                                            }
                                        }
                                        break;
                                }
                            } else {
                                isValid = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, dep);

                                switch (dep.action.toUpperCase()) {
                                    case "HIDE":
                                        if (isValid) {
                                            if (targetQuestion != null) {
                                                // isHide tracks whether the question is currently in
                                                // lstQuestions. Checking it first keeps an already
                                                // hidden target from being removed a second time.
                                                if (!targetQuestion.isHide) {
                                                    int pos = getTargetedQPos(targetQuestion.activitycode);
                                                    if (lstQuestions.size() > 0) {
                                                        // This removes by index, whereas the branch below
                                                        // removes by object.
                                                        lstQuestions.remove(pos);
                                                    }
                                                    Log.d("SMFragmentResponse","target position "+ pos);
                                                }
                                                targetQuestion.isHide = true;
                                            }
                                        } else {
                                            // Because && binds tighter than ||, this reads as
                                            // (default response set and not the text "null") or
                                            // (actual response set and not the text "null"). If
                                            // the source question has either response, a hidden
                                            // target is shown again. Otherwise the target is
                                            // hidden.
                                            if (((!TextUtils.isEmpty(question.defaultResponse)) && (!question.defaultResponse.equalsIgnoreCase("null"))) || (!TextUtils.isEmpty(question.actualResponse)) && (!question.actualResponse.equalsIgnoreCase("null"))) {
                                                if (targetQuestion != null) {
                                                    if (targetQuestion.isHide) {
                                                        // A question shown again is appended to the end of
                                                        // lstQuestions, not put back at its former position.
                                                        lstQuestions.add(targetQuestion);
                                                    }
                                                    targetQuestion.isHide = false;
                                                }
                                            } else {
                                                if (targetQuestion != null && !targetQuestion.isHide) {
                                                    if (lstQuestions.size() > 0) {
                                                        lstQuestions.remove(targetQuestion);
                                                    }
                                                    targetQuestion.isHide = true;
                                                }
                                            }
                                        }
                                        break;

                                    case "CHANGE":
                                        if (isValid) {
                                            HashMap<String, String> properties = new HashMap<>();
                                            properties = pdbh.getNewPropertyForCounteraction(question.actualResponse, projectId, question.activitycode, question.storecode, dep.targetcode, ticketNo, question.defaultResponse,
                                                    question.task1, false);
                                            // The target's responseoption picks the query.
                                            // "isstock" and "isoption" use getDataFromQuery, and
                                            // "isChange" uses getDataFromQueryChange with the
                                            // target description. These compare the whole value,
                                            // unlike the contains("isstock") test above.
                                            if (targetQuestion.responseoption != null && targetQuestion.responseoption.equalsIgnoreCase("isstock")) {
                                                String conditionRange = properties.get("Range").toString();
                                                ArrayList<String> recordCC = new ArrayList<>();
                                                // A DD_Multitab question falls back to its default
                                                // response while no actual response has been
                                                // entered.
                                                if (!TextUtils.isEmpty(question.type) && question.type.equalsIgnoreCase("DD_Multitab") ){
                                                    if (TextUtils.isEmpty(question.actualResponse)){
                                                        recordCC = pdbh.getDataFromQuery(question.defaultResponse, projectId, targetQuestion.activitycode, targetQuestion.storecode, conditionRange, ticketNo, targetQuestion.defaultResponse, question.task1);
                                                    } else {
                                                        recordCC = pdbh.getDataFromQuery(question.actualResponse, projectId, targetQuestion.activitycode, targetQuestion.storecode, conditionRange, ticketNo, targetQuestion.defaultResponse, question.task1);
                                                    }
                                                } else{
                                                    recordCC = pdbh.getDataFromQuery(question.actualResponse, projectId, targetQuestion.activitycode, targetQuestion.storecode, conditionRange, ticketNo, targetQuestion.defaultResponse, question.task1);
                                                }
                                                if (recordCC != null) {
                                                    int targetPos = getTargetedQPos(targetQuestion.activitycode);
                                                    targetQuestion.lstResponseOptions = recordCC;
                                                    lstQuestions.get(targetPos).lstResponseOptions = recordCC;
                                                }
                                            } else if (targetQuestion.responseoption != null && targetQuestion.responseoption.equalsIgnoreCase("isoption")) {
                                                String conditionRange = properties.get("Range").toString();
                                                ArrayList<String> recordCC = new ArrayList<>();
                                                recordCC = pdbh.getDataFromQuery(question.actualResponse, projectId, targetQuestion.activitycode, targetQuestion.storecode, conditionRange, ticketNo, targetQuestion.defaultResponse, question.task1);

                                                if (recordCC != null) {
                                                    int targetPos = getTargetedQPos(targetQuestion.activitycode);
                                                    targetQuestion.lstResponseOptions = recordCC;
                                                    lstQuestions.get(targetPos).lstResponseOptions = recordCC;
                                                }
                                            } else if (targetQuestion.responseoption != null && targetQuestion.responseoption.equalsIgnoreCase("isChange")) {
                                                String conditionRange = properties.get("Range").toString();
                                                ArrayList<String> recordCC = new ArrayList<>();
                                                recordCC = pdbh.getDataFromQueryChange(question.actualResponse, projectId, targetQuestion.activitycode, targetQuestion.storecode, conditionRange, ticketNo, targetQuestion.description, question.task1);
                                                if (recordCC != null) {
                                                    int targetPos = getTargetedQPos(targetQuestion.activitycode);
                                                    targetQuestion.lstResponseOptions = recordCC;
                                                    lstQuestions.get(targetPos).lstResponseOptions = recordCC;
                                                }
                                            }
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }
                if (question.hDependency == 1) {
                    String hCondition = pdbh.getDependencyCondition(question.storecode, question.activitycode, "HDependency", projectId);
                    if (!hCondition.equalsIgnoreCase("")) {
                        // The text inside the square brackets is the activity code whose stored
                        // response is shown with this question.
                        String c_ActivityCode = Utilities.performRegEx(hCondition, "\\[(.*?)\\]");
                        Log.d("SMFragmentResponse", "hCondition : " + hCondition +
                                " c_ActivityCode : " + c_ActivityCode);

                        // If the regex result equals the whole condition, no bracketed activity
                        // code was found and the question is left unchanged.
                        if (!c_ActivityCode.equalsIgnoreCase(hCondition)) {
                            if (pdbh.validateTaskDependency(question.actualResponse, question.storecode, projectId, hCondition, ticketNo, question.defaultResponse, question.task1)) {
                                // The description is appended to, not replaced, so each run of
                                // this method adds another " Response : " suffix.
                                question.description += " Response : " + pdbh.getDependencyFromResponse(question.storecode, projectId, c_ActivityCode, ticketNo, mUserAccountId);
                                question.isHide = true;
                                int targetPos = getTargetedQPos(question.activitycode);
                                if (lstQuestions.size() > 0) {
                                    lstQuestions.remove(targetPos);
                                }
                            } else {
                                String tempdescrip = pdbh.getDependencyFromResponse(question.storecode, projectId, c_ActivityCode, ticketNo, mUserAccountId);
                                // An empty or null dependency response hides the question just as
                                // a passed condition does.
                                if (tempdescrip == null || tempdescrip.length() == 0) {
                                    question.description += " Response : " + tempdescrip;
                                    question.isHide = true;
                                    int targetPos = getTargetedQPos(question.activitycode);
                                    if (lstQuestions.size() > 0) {
                                        lstQuestions.remove(targetPos);
                                    }
                                } else {
                                    question.description += " Response : " + tempdescrip;
                                    question.isHide = false;
                                    // Skips the ticket derivation below, so a visible hDependency
                                    // question never sets ticketNo.
                                    continue;
                                }
                            }
                        }
                    }
                }
                // The ticket number is activitycode_account_store_response. For example, activity
                // code "Q7", account "U12", store "S3" and response "Yes" give "Q7_U12_S3_Yes".
                // The loop runs in list order, so the last matching question sets the final value,
                // and questions processed later use the number set here in their database lookups.
                if (isDDTicket && question.responseoption != null && question.responseoption.toLowerCase().contains("ticket")){
                    if (!TextUtils.isEmpty(question.type) && question.type.equalsIgnoreCase("DD_Multitab")){
                        if (TextUtils.isEmpty(question.actualResponse)){
                            ticketNo = question.activitycode
                                    + "_" + mUserAccountId + "_"
                                    + storecode + "_" + question.defaultResponse;
                        }else {
                            ticketNo = question.activitycode
                                    + "_" + mUserAccountId + "_"
                                    + storecode + "_" + question.actualResponse;
                        }
                    }else {
                        ticketNo = question.activitycode
                                + "_" + mUserAccountId + "_"
                                + storecode + "_" + question.actualResponse;
                    }
                }else if (isMDDTicket && question.responseoption != null && question.responseoption.toLowerCase().contains("ticket")){
                    ticketNo = question.activitycode
                            + "_" + mUserAccountId + "_"
                            + storecode + "_" + question.actualResponse;
                }
            }
        }
    }

    private void setAdapter(ArrayList<SMQuestion> lstQ) {
        (adapter = new ResponseRecyclerViewAdapter.Builder(getActivity()).setLstQuestions(lstQ)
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
                .setOnMDClickListener(this)
                .setOnBClickListener(this)
                .setOnLocationforLabelListener(this)
                .setOnMultipleClickListener(this)
                .setOnMultipleCheckClickListener(this)
                .setBarcodeButtonListener(this)
                .setOnRatingListener(this)
                .setSaveMultiPhotoListener(this)
                .setTicketMasterList(ticketMasters)
                .setOnThumbsClickListener(this)
                .setOnSwitchClickListener(this)
                .setOnChangeListener(this)
                .setOnNumberChangeListener(this)
                .setOnButtonSOSClickListener(this)
                .setOnSliderListener(this)
                .setOnAudioListener(this)
                .setOnMediaListener(this)
                .setAudioQuestionsSnap(lstAudioQuestionsSnap)
                .setAudioArray(audioArray)
                .create())
                .setFragmentName(SMFragmentResponse.this);
        recyclerView.setAdapter(adapter);
        adapter.setTypeTicketDisplay(isTypeTicketDisplay);
        // Camera control is re-enabled on every rebuild. It is disabled again only when control
        // disabling is on and ticketNo matches an existing ticket, compared case-insensitively.
        isCameraControlDisabled = false;
        if (ticketMasters.size() > 0 && isControlDisabled) {
            if (!TextUtils.isEmpty(ticketNo)) {
                for (SMTicketMaster master : ticketMasters
                ) {
                    if (ticketNo.equalsIgnoreCase(master.ticket)) {
                        adapter.setControlDisabled(true);
                        isCameraControlDisabled = true;
                        break;
                    }
                }
            }
        }
        // These flags are set after the adapter is attached and before notifyDataSetChanged, so
        // rows bind with the current settings.
        adapter.setEditableField(isEditableField);
        adapter.setResponseCriteriaShown(isScoreCriteriaShown);
        adapter.notifyValidationSOSButton(isSOSButtonValidation);
        adapter.setSosValidationByPass(isSOSValidationByPass);
        adapter.setGapReasonToDisplay(isGapReasonToDisplay);
        adapter.setGapReasonAvail(isGapReasonAvail);
        adapter.notifyDataSetChanged();
    }

  @Override
  public void onClick(View view) {
    Log.d("SMFragmentResponse", "onClick() : " + view.getId());
    String response = null;
    switch (view.getId()) {
      case R.id.actv_ticketmultitab:
        actvTicket.showDropDown();
        break;
      case R.id.btn_addticket:
        boolean isOtpTimeAvail = false;
        // The ticket is created asynchronously only when some validator question has "with_otp" as
        // the second option token and basepackcode "Yes", both compared case-insensitively.
        // Otherwise the ticket number is generated locally.
        for (SMQuestion question : lstQuestions) {
          if (question.responsetype.equalsIgnoreCase("validator")) {
            String[] tokens;
            if (!TextUtils.isEmpty(question.responseoption)) {
              // The regex also strips the spaces around each pipe. For example "scan | With_OTP"
              // splits to ["scan", "With_OTP"].
              tokens = question.responseoption.split("\\s*\\|\\s*");
              // An option with no pipe yields one token, so it can never enable the OTP path.
              if(tokens.length>=2) {
                if (tokens[1].equalsIgnoreCase("with_otp")) {
                  if (!TextUtils.isEmpty(question.basepackcode)) {
                    if (question.basepackcode.equalsIgnoreCase("Yes")) {
                      isOtpTimeAvail = true;
                    }
                  }
                }
              }
            }
          }
        }

        if(isOtpTimeAvail){
          // In this branch the local ticket setup below is skipped; the ticket number and panels
          // are left to the async task.
          new AsyncCreateTicket(this).execute();
        }else {
          ticketNo = geneateUniqueTicket();
          rlTicket.setVisibility(View.VISIBLE);
          actvTicket.setText("");
          rlDropdown.setVisibility(View.GONE);
          txtTicket.setText("Ticket : " + ticketNo);
          scanString = "";
          // Every question carries the ticket before prepareQuestions rebuilds the list, so the
          // rebuilt rows see it.
          for (SMQuestion q : lstQuestions) {
            q.ticketNo = ticketNo;
          }
          prepareQuestions();
          getLocationForLabel(true, true, false, "");
        }
        break;
      case R.id.btn_cancelticket:
        // Cancel undoes an added ticket: questions lose it, the ticket panel hides and the
        // dropdown returns.
        for (SMQuestion q : lstQuestions) {
          q.ticketNo = "";
        }
        ticketNo = null;
        card.setVisibility(View.VISIBLE);
        rlTicket.setVisibility(View.GONE);
        rlDropdown.setVisibility(View.VISIBLE);
        prepareQuestions();
        break;
      case R.id.btn_gallery_multiphoto:
      case R.id.btn_gallery:
        if (view.getId() == R.id.btn_gallery_multiphoto) {
          // Multi-photo buttons keep the photo index in the tag's low three digits, so tag 2003
          // gives photo 3. The parent question is taken from selQuestionPos, not from the tag.
          selMultiPhotoQid = Integer.parseInt(view.getTag().toString()) % 1000;
          selQid = selQuestionPos;
          list.clear();
          // The multi-photo list is reloaded from the adapter for the current question before the
          // capture starts.
          list.addAll(adapter.setMPQuestion(selQuestionPos));
        } else {
          // A single-photo button's tag is the question index itself, and the multi-photo index is
          // reset to 0.
          selQid = Integer.parseInt(view.getTag().toString());
          selMultiPhotoQid = 0;
        }
        // GmsGps is preferred when present; otherwise the last geocoding fix and provider are
        // used. With neither, the previous latitude, longitude and gps_type stay as they are (0.0,
        // 0.0 and "NO" at first).
        if (this.mGmsLocation == null && this.geoCoding != null) {
          latitude = this.geoCoding.lLat;
          longitude = this.geoCoding.lLon;
          gps_type = this.geoCoding.lProvider;
        } else if (this.mGmsLocation != null) {
          this.mLocation = this.mGmsLocation.getLocation();
          setLocation(mLocation);
        }
        String src = "Gallery";
        takePhoto(src);
        break;
      case R.id.img_ocr_photo:
      case R.id.btn_camera2_multiphoto:
      case R.id.btn_camera1_multiphoto:
      case R.id.btn_camera1:
      case R.id.img_photo:
      case R.id.btn_camera2:
        if (view.getId() == R.id.img_ocr_photo) {
          if (view.getId() == R.id.iv_iqmps) {
            selMultiPhotoQid = Integer.parseInt(view.getTag().toString()) % 1000;
            selQid = Integer.parseInt(view.getTag().toString()) / 1000;
          } else {
            selQid = Integer.parseInt(view.getTag().toString());
            selMultiPhotoQid = 0;
            // A single OCR question must not inherit photos from an earlier multi-photo question.
            if (lstMultiPhotoQuestions.size() > 0)
              lstMultiPhotoQuestions.clear();
          }
          if (this.mGmsLocation == null && this.geoCoding != null) {
            latitude = this.geoCoding.lLat;
            longitude = this.geoCoding.lLon;
            gps_type = this.geoCoding.lProvider;
          } else if (this.mGmsLocation != null) {
            this.mLocation = this.mGmsLocation.getLocation();
            setLocation(mLocation);
          }
          // Only responseoption "Gallery" (any case) lets the user pick between gallery and OCR
          // camera.
          if (!TextUtils.isEmpty(lstQuestions.get(selQid).responseoption) && !lstQuestions.get(selQid).responseoption.equalsIgnoreCase("null") && (lstQuestions.get(selQid).responseoption.equalsIgnoreCase("Gallery"))) {
            final CharSequence[] options = {"Gallery", "OcrCamera"};
            AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
            builder.setTitle("Select Option");
            builder.setItems(options, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                  case 0:
                    String src = "Gallery";
                    takePhoto(src);
                    break;
                  case 1:
                    String ocr = "OcrCamera";
                    takePhoto(ocr);
                    break;
                }
              }
            });
            builder.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                      }
                    });
            builder.show();
          } else {
            if (!TextUtils.isEmpty(lstQuestions.get(selQid).responseoption) && !lstQuestions.get(selQid).responseoption.equalsIgnoreCase("null") && lstQuestions.get(selQid).responseoption.equalsIgnoreCase("Gallery")) {
            } else {
              // Any other option, including empty or the text "null", goes straight to the OCR
              // camera.
              String ocrSrc = "OcrCamera";
              takePhoto(ocrSrc);
            }
          }
        } else {
          // Both multi-photo camera buttons use the same tag encoding and list reload as the
          // multi-photo gallery button.
          if (view.getId() == R.id.btn_camera2_multiphoto || view.getId() == R.id.btn_camera1_multiphoto) {
            selMultiPhotoQid = Integer.parseInt(view.getTag().toString()) % 1000;
            selQid = selQuestionPos;
            list.clear();
            list.addAll(adapter.setMPQuestion(selQuestionPos));
          } else {
            selQid = Integer.parseInt(view.getTag().toString());
            selMultiPhotoQid = 0;
          }
          if (this.mGmsLocation == null && this.geoCoding != null) {
            latitude = this.geoCoding.lLat;
            longitude = this.geoCoding.lLon;
            gps_type = this.geoCoding.lProvider;
          } else if (this.mGmsLocation != null) {
            this.mLocation = this.mGmsLocation.getLocation();
            setLocation(mLocation);
          }
          takePhoto("Camera");
        }
        break;
      case R.id.btn_barcode:
        // The barcode button's tag is the index of the question that receives the scan.
        scanCode(Integer.parseInt(view.getTag().toString()));
        break;
      case R.id.prodImg:
        // Errors here are only logged, so a failed open leaves the screen unchanged.
        try {
          Intent intent = new Intent(mCtx, FullPhotoActivity.class);
          String prodImageName = String.valueOf(view.getTag());
          File imageFile = new File(Define.getLocationOfStandardProductsPhotos(), prodImageName);
          intent.putExtra("isProductImageName", true);
          intent.putExtra("ProductImage", imageFile.getPath());
          startActivity(intent);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.prodImgSwitch:
        try {
          Intent intent = new Intent(mCtx, FullPhotoActivity.class);
          String prodName = String.valueOf(view.getTag());
          // A missing or undecodable file throws inside the try, so no viewer opens. The photo is
          // scaled to fit 1024x768 and re-encoded as JPEG at quality 100 before it is put in the
          // intent as bytes.
          byte[] tagImage = FileUtils.getBytesFromFile(new File(Define.getLocationOfStandardPhotos(), prodName));
          Bitmap bitmap = BitmapFactory.decodeByteArray(tagImage, 0, tagImage.length);
          Bitmap resizedBitmap = resizeImage(bitmap, 1024, 768);
          ByteArrayOutputStream stream = new ByteArrayOutputStream();
          resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
          byte[] smallMarker = stream.toByteArray();
          intent.putExtra("Image", smallMarker);
          startActivity(intent);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.btnView:
        Intent intent = new Intent(mCtx, FullPhotoActivity.class);
        // This tag holds raw image bytes, not an index. They go to a fixed Pic.jpg, overwritten on
        // every click, and the viewer receives only the file name.
        byte[] imageBytes = (byte[]) view.getTag();
        File root = new File(Define.getLocationOfImageFolder());
        File imageFile = new File(root, "Pic.jpg");
        FileUtils.saveByteToFile(imageBytes, imageFile);
        intent.putExtra("ImageName", imageFile.getName());
        intent.putExtra("isImageName", true);
        startActivity(intent);
        break;
      case R.id.btnOcrView:
        Intent ocrIntent = new Intent(mCtx, FullOcrActivity.class);
        // If several OCR questions exist, the last one's response wins; with none, null is passed.
        for (SMQuestion question : lstQuestions) {
          if (question.responsetype.equalsIgnoreCase("ocr")) {
            response = question.actualResponse;
          }
        }
        ocrIntent.putExtra("response", response);
        startActivity(ocrIntent);
        break;

      case R.id.iv_view_snap:
        selQid = Integer.parseInt(view.getTag().toString());
        String pName = lstQuestions.get(selQid).pid;
        // The name is appended by plain string concatenation, so this finds the file only when the
        // folder path ends with a separator. If the file does not exist, nothing happens.
        File file = new File(Define.getLocationOfStandardPhotos() + pName);
        if (file.exists()) {
          String path = file.getAbsolutePath();
          Intent intent1 = new Intent(Intent.ACTION_VIEW);
          Uri data;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File cacheFolder = new File(path);
            data = FileProvider.getUriForFile(getActivity(),
                    getActivity().getPackageName() + ".provider",
                    cacheFolder);
          } else {
            data = Uri.fromFile(new File(path));
          }

          intent1.setDataAndType(data, "image/*");
          // The viewer app can read the content URI only through this grant.
          intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          startActivity(intent1);
        }
        break;
      case R.id.btn_view_multiphoto:
        list.clear();
        // The list is refreshed before the dialog opens, so it shows the current question's
        // photos.
        list.addAll(adapter.setMPQuestion(selQuestionPos));
        showMultiPhotoDialog(selQuestionPos);
        break;
      case R.id.btn_view:
        showImageCapturedBottomSheetDialog(Integer.parseInt(view.getTag().toString()));
        break;
      case R.id.iv_iqmps:
        // Here the tag is a plain list index. It is copied to the three capture buttons, and
        // indexes below 1000 pass through their % 1000 unchanged.
        selMultiPhotoQid = Integer.parseInt(view.getTag().toString());
        mBinding.btnCamera1Multiphoto.setTag(selMultiPhotoQid);
        mBinding.btnCamera2Multiphoto.setTag(selMultiPhotoQid);
        mBinding.btnGalleryMultiphoto.setTag(selMultiPhotoQid);
        SMQuestion question = list.get(selMultiPhotoQid);
        try {
          // Previews are keyed by question qid. If the bytes are absent, empty or undecodable, the
          // label falls back to "capture" and the image is cleared.
          if (this.bmpMPArray != null && this.bmpMPArray.size() > 0 && this.bmpMPArray.get(question.qid) != null && bmpMPArray.get(question.qid).length > 0) {
            BitmapFactory.Options bfOptions = new BitmapFactory.Options();
            Bitmap photo = BitmapFactory.decodeByteArray(this.bmpMPArray.get(question.qid), 0, this.bmpMPArray.get(question.qid).length, bfOptions);
            if (photo != null) {
              mBinding.tvCaptured.setText(R.string.recapture);
              Glide.with(mBinding.ivCaptured.getContext())
                      .load(photo)
                      .optionalCenterCrop()
                      .into(mBinding.ivCaptured);
            } else {
              mBinding.tvCaptured.setText(R.string.capture);
              Glide.with(mBinding.ivCaptured.getContext()).clear(mBinding.ivCaptured);
            }
          } else {
            mBinding.tvCaptured.setText(R.string.capture);
            Glide.with(mBinding.ivCaptured.getContext()).clear(mBinding.ivCaptured);
          }
        } catch (OutOfMemoryError e) {
          e.printStackTrace();
          if (mCtx != null)
            Toast.makeText(mCtx, "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
          System.gc();
        }
        break;
      case R.id.btn_delete_photo:
        // lstQuestions and lstQuestionsSnap are treated as index-aligned, so the same position is
        // cleared in both.
        int position = Integer.parseInt(view.getTag().toString());
        SMQuestion question1 = lstQuestions.get(position);
        question1.actualResponse = "";
        question1.response = "";
        question1.imageName = "";
        question1.b = null;
        SMQuestion lstQues = lstQuestionsSnap.get(position);
        lstQues.actualResponse = question1.actualResponse;
        lstQues.response = question1.response;
        lstQues.imageName = question1.imageName;
        lstQues.b = question1.b;
        // Putting null keeps the key but with a null value, which the null checks on bmpMPArray
        // elsewhere treat as "no photo".
        bmpArray.put(lstQues.qid, null);
        bmpArray.put(question1.qid, null);
        adapter.setBmpArray(bmpArray);
        mDialogCapturedPhotoBinding.tvCaptured.setText(R.string.capture);
        Glide.with(mDialogCapturedPhotoBinding.ivCaptured.getContext()).clear(mDialogCapturedPhotoBinding.ivCaptured);
        mDialogCapturedPhotoBinding.executePendingBindings();
        adapter.notifyItemChanged(position);
        break;
      case R.id.btn_delete_multiphoto:
        // selMultiPhotoQid must already point into list; it is set by an earlier thumbnail or
        // capture click.
        list.get(selMultiPhotoQid).actualResponse = "";
        list.get(selMultiPhotoQid).imageName = "";
        list.get(selMultiPhotoQid).b = null;
        this.bmpMPArray.put((list.get(selMultiPhotoQid)).qid, null);
        mBinding.tvCaptured.setText(R.string.capture);
        Glide.with(mBinding.ivCaptured.getContext()).clear(mBinding.ivCaptured);
        mBinding.executePendingBindings();
        adapterMultiPhoto.notifyDataSetChanged();
        break;
    }
  }

    //region Dialog Multi Picture

    private void showMultiPhotoDialog(int qPos) {
        // Four columns unless range has at least six fields and the sixth parses as an integer.
        int mSpanCount = 4;
        if (lstQuestions.size() > qPos) {
            SMQuestion question = lstQuestions.get(qPos);
            if (question != null) {
                // The grid column count is the sixth ':'-separated field of the range
                if (question.range.contains(":")) {
                    // Whitespace around each colon is dropped, so "a : b:c:d:e: 3" gives "3" as
                    // the sixth field and three columns.
                    String[] columns = question.range.split("\\s*\\:\\s*");
                    if (columns.length >= 6) {
                        String numberOfColumns = columns[5];
                        if (!TextUtils.isEmpty(numberOfColumns)) {
                            try {
                                mSpanCount = Integer.parseInt(numberOfColumns);
                            } catch (Exception e) {
                                mSpanCount = 4;
                            }
                        }
                    }
                }


                BottomSheetDialog bsDialogMultiPhoto = new BottomSheetDialog(mCtx);
                // The sheet ignores back and outside touches, so the close icon is the only way
                // out and the photos are always saved before it closes.
                bsDialogMultiPhoto.setCanceledOnTouchOutside(false);
                bsDialogMultiPhoto.setCancelable(false);
                mBinding = DialogMultiphotoBinding.inflate(bsDialogMultiPhoto.getLayoutInflater(), null, false);
                // Stored dates are parsed as "yyyy-MM-dd HH:mm:ss" and shown as "dd MMMM yyyy,
                // HH:mm:ss a". With no stored date the current time is shown.
                String dateTime = TextUtils.isEmpty(question.responseDate) ? DateUtils.getCurrentDateTimeFullWordFormat() : DateUtils.getFormatedDateIntoPatternOf(DateUtils.getParsedDateIntoPatternOf(question.responseDate, "yyyy-MM-dd HH:mm:ss"), "dd MMMM yyyy, HH:mm:ss a");
                mBinding.tvCapturedTime.setText(dateTime);
                // Only a responseoption of "Gallery", in any case, shows the camera and gallery
                // pair instead of the single camera button.
                if (!android.text.TextUtils.isEmpty(question.responseoption) && !question.responseoption.equalsIgnoreCase("null") && question.responseoption.equalsIgnoreCase("Gallery")) {
                    mBinding.llCameraGallery.setVisibility(View.VISIBLE);
                    mBinding.btnCamera1Multiphoto.setVisibility(View.GONE);
                } else {
                    mBinding.llCameraGallery.setVisibility(View.GONE);
                    mBinding.btnCamera1Multiphoto.setVisibility(View.VISIBLE);
                }
                mBinding.ivDialogClose.setOnClickListener(v -> {
                    saveMultiPhoto();
                    bsDialogMultiPhoto.dismiss();
                });
                mBinding.btnCamera2Multiphoto.setOnClickListener(this::onClick);
                mBinding.btnCamera1Multiphoto.setOnClickListener(this::onClick);
                mBinding.btnGalleryMultiphoto.setOnClickListener(this::onClick);
                mBinding.btnDeleteMultiphoto.setOnClickListener(this::onClick);
                bsDialogMultiPhoto.setContentView(mBinding.getRoot());

                mBinding.btnCamera2Multiphoto.setEnabled(true);
                mBinding.btnCamera1Multiphoto.setEnabled(true);
                mBinding.btnGalleryMultiphoto.setEnabled(true);
                mBinding.btnDeleteMultiphoto.setEnabled(true);
                // When camera control is off, delete is disabled as well, so existing photos can't
                // be changed either.
                if (isCameraControlDisabled) {
                    mBinding.btnCamera2Multiphoto.setEnabled(false);
                    mBinding.btnCamera1Multiphoto.setEnabled(false);
                    mBinding.btnGalleryMultiphoto.setEnabled(false);
                    mBinding.btnDeleteMultiphoto.setEnabled(false);
                }

                ((View) mBinding.getRoot().getParent()).setBackgroundColor(ContextCompat.getColor(mCtx, android.R.color.transparent));

                // Only one photo dialog is tracked at a time, so the single-photo reference is
                // cleared.
                mWeakRefBottomSheetDialogMultiPhotoImage = new WeakReference<>(bsDialogMultiPhoto);
                this.mWeakRefBottomSheetDialogImage = null;
                // Registered before show() so the sheet opens fully expanded instead of at its
                // peek height.
                bsDialogMultiPhoto.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        BottomSheetDialog d = (BottomSheetDialog) dialog;
                        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                });
                bsDialogMultiPhoto.show();
                mBinding.rvDmp.setLayoutManager(new GridLayoutManager(mCtx, mSpanCount));
                // Moves the selection back one step when it points past the end of list. For
                // example, size 3 and index 3 give 2.
                if (selMultiPhotoQid >= list.size()) {
                    selMultiPhotoQid--;
                }

                adapterMultiPhoto = new AdapterMultiPhoto(mCtx, list, this, bmpMPArray, selMultiPhotoQid);
                mBinding.rvDmp.setAdapter(adapterMultiPhoto);

                adapterMultiPhoto.notifyDataSetChanged();

            }
        }
    }

    //endregion

    void saveMultiPhoto() {
        // Saves at most one entry: the first one in list whose qid matches the selected question.
        // If none matches, nothing is saved. selQuestionPos must be a valid index into
        // lstQuestions.
        for (SMQuestion q : list) {
            if (q.qid == lstQuestions.get(selQuestionPos).qid) {
                onSaveMultiPhoto(q, selQuestionPos);
                break;
            }
        }
    }

    //region Barcode
    private void scanCode(int qid) {
        Intent in = new Intent(mCtx, BarcodeActivity.class);
        // The "qid" extra and request code 103 are what tie the scan result back to its question.
        in.putExtra("qid", qid);
        startActivityForResult(in, SCAN_CODE);
    }

    //endregion

    private void showImageCapturedBottomSheetDialog(int qIndex) {
        // An out-of-range index does nothing and shows no message.
        if (lstQuestions.size() > qIndex) {
            SMQuestion question = lstQuestions.get(qIndex);
            // The dialog only opens when bytes are stored for this qid. Otherwise the user is
            // asked to capture first.
            if (question != null && bmpArray.get(question.qid) != null) {
                BottomSheetDialog bsDialog = new BottomSheetDialog(mCtx);
                // Unlike the multi-photo sheet, this one can be dismissed freely because there is
                // nothing to save on close.
                bsDialog.setCanceledOnTouchOutside(true);
                bsDialog.setCancelable(true);
                mDialogCapturedPhotoBinding = DialogCapturedPhotoBinding.inflate(bsDialog.getLayoutInflater(), null, false);
                // The question index rides on each button's tag, so the shared onClick knows which
                // question it belongs to.
                mDialogCapturedPhotoBinding.btnCamera2.setTag(qIndex);
                mDialogCapturedPhotoBinding.btnCamera1.setTag(qIndex);
                mDialogCapturedPhotoBinding.btnGallery.setTag(qIndex);
                mDialogCapturedPhotoBinding.btnDeletePhoto.setTag(qIndex);
                mDialogCapturedPhotoBinding.btnCamera1.setOnClickListener(this);
                mDialogCapturedPhotoBinding.btnCamera2.setOnClickListener(this);
                mDialogCapturedPhotoBinding.btnGallery.setOnClickListener(this);
                mDialogCapturedPhotoBinding.btnDeletePhoto.setOnClickListener(this);
                String dateTime = TextUtils.isEmpty(question.responseDate) ? DateUtils.getCurrentDateTimeFullWordFormat() : DateUtils.getFormatedDateIntoPatternOf(DateUtils.getParsedDateIntoPatternOf(question.responseDate, "yyyy-MM-dd HH:mm:ss"), "dd MMMM yyyy, HH:mm:ss a");
                mDialogCapturedPhotoBinding.tvCapturedTime.setText(dateTime);
                if (!android.text.TextUtils.isEmpty(question.responseoption) && !question.responseoption.equalsIgnoreCase("null") && question.responseoption.equalsIgnoreCase("Gallery")) {
                    mDialogCapturedPhotoBinding.llCameraGallery.setVisibility(View.VISIBLE);
                    mDialogCapturedPhotoBinding.btnCamera1.setVisibility(View.GONE);

                } else {
                    mDialogCapturedPhotoBinding.llCameraGallery.setVisibility(View.GONE);
                    mDialogCapturedPhotoBinding.btnCamera1.setVisibility(View.VISIBLE);
                }
                mDialogCapturedPhotoBinding.btnCamera1.setEnabled(true);
                // Disabling a layout does not disable its children, so each button is also toggled
                // on its own.
                mDialogCapturedPhotoBinding.llCameraGallery.setEnabled(true);
                mDialogCapturedPhotoBinding.btnDeletePhoto.setEnabled(true);
                mDialogCapturedPhotoBinding.btnCamera2.setEnabled(true);
                mDialogCapturedPhotoBinding.btnGallery.setEnabled(true);
                if (isCameraControlDisabled) {
                    mDialogCapturedPhotoBinding.btnCamera1.setEnabled(false);
                    mDialogCapturedPhotoBinding.llCameraGallery.setEnabled(false);
                    mDialogCapturedPhotoBinding.btnGallery.setEnabled(false);
                    mDialogCapturedPhotoBinding.btnDeletePhoto.setEnabled(false);
                    mDialogCapturedPhotoBinding.btnCamera2.setEnabled(false);
                }

                mDialogCapturedPhotoBinding.ivDialogClose.setOnClickListener(v -> bsDialog.dismiss());
                bsDialog.setContentView(mDialogCapturedPhotoBinding.getRoot());
                ((View) mDialogCapturedPhotoBinding.getRoot().getParent()).setBackgroundColor(ContextCompat.getColor(mCtx, android.R.color.transparent));
                mWeakRefBottomSheetDialogImage = new WeakReference<>(bsDialog);
                // This leaves an empty WeakReference rather than null, so code reading either
                // reference must handle both cases.
                mWeakRefBottomSheetDialogMultiPhotoImage = new WeakReference<>(null);
                bsDialog.show();

                BitmapFactory.Options options = new BitmapFactory.Options();
                // decodeByteArray returns null for bytes that are not a decodable image. That case
                // falls to the "capture" label and an empty image view.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bmpArray.get(question.qid), 0, bmpArray.get(question.qid).length, options);

                if (bitmap != null) {
                    mDialogCapturedPhotoBinding.tvCaptured.setText(R.string.recapture);
                    Glide.with(mDialogCapturedPhotoBinding.ivCaptured.getContext()).load(bitmap).optionalCenterInside().into(mDialogCapturedPhotoBinding.ivCaptured);
                } else {
                    mDialogCapturedPhotoBinding.tvCaptured.setText(R.string.capture);
                    Glide.with(mDialogCapturedPhotoBinding.ivCaptured.getContext()).clear(mDialogCapturedPhotoBinding.ivCaptured);
                }
            } else {
                // The message is looked up per project, with "Capture image first!" as the
                // fallback text.
                Toast.makeText(mCtx.getApplicationContext(), pdbh.getMessage("MultitabPhoto", "MsgCaptureImageFirst", "Capture image first!", projectId), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Silences the lint check that getColumnIndex may return -1, used in the gallery branch.
     */
    @SuppressLint("Range")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 101 and 105 read the captured file from imageUri and photo. 102 reads the picked image
        // from the intent. 103 reads barcode extras. 104 decodes imageUri at full size with no
        // resize or stamp.
        switch (requestCode) {
            case TAKE_PICTURE:
                if (resultCode == RESULT_OK) {
                    try {

                        // When mainActivity reports true from checkAutoTimeEabled, the capture is
                        // dropped with no save and no message.
                        if (AppData.getInstance().mainActivity!=null ){
                            if (AppData.getInstance().mainActivity.checkAutoTimeEabled()){
                                return;
                            }
                        }

                        Uri selectedImage = imageUri;
                        // Must run before the resize below, which reads imgWidth, imgHeight and
                        // isImageWithoutCompression.
                        setImageSize();

                        mCtx.getContentResolver().notifyChange(selectedImage, null);

                        ContentResolver cr = mCtx.getContentResolver();
                        Bitmap bitmap;

                        if (isImageWithoutCompression) {

                            Log.e("Rehan", "without compression");

                            bitmap = resizeImage(MediaStore.
                                    Images.Media.getBitmap(cr, selectedImage), 0, 0);
                        } else {
                            // If resizing to the target size throws, the bitmap is fetched again
                            // and resized with 0, 0. An OutOfMemoryError is not an Exception, so
                            // it bypasses this retry.
                            try {
                                bitmap = resizeImage(MediaStore.
                                        Images.Media.getBitmap(cr, selectedImage), imgWidth, imgHeight);

                            } catch (Exception e) {
                                bitmap = resizeImage(MediaStore.
                                        Images.Media.getBitmap(cr, selectedImage), 0, 0);
                            }
                            Log.e("Rehan", "with compression");
                        }

                        // Orientation is read from the file behind photo, not from imageUri. Both
                        // must refer to the same capture or the rotation applies to the wrong
                        // image.
                        ExifInterface ei = new ExifInterface(photo.getAbsolutePath());

                        int orientation = ei.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED);

                        Log.d("EXIF", "Exif: " + orientation);

                        Matrix mtx = new Matrix();

                        // EXIF orientation 6, 3 and 8 mean the image must be turned 90, 180 and
                        // 270 degrees to stand upright. Any other value, including undefined and
                        // the mirrored codes, leaves the matrix as identity.
                        if (orientation == 6) {
                            mtx.postRotate(90);
                            Log.d("EXIF", "Exif: " + orientation);
                        } else if (orientation == 3) {
                            mtx.postRotate(180);
                            Log.d("EXIF", "Exif: " + orientation);
                        } else if (orientation == 8) {
                            mtx.postRotate(270);
                            Log.d("EXIF", "Exif: " + orientation);
                        }


                        // Stamping applies when the selected question's length is set and isn't
                        // the literal text "null". Otherwise the project type-master
                        // "MultiTabPhotoStamp" must read "Yes", with "No" assumed when unset.
                        // Rotation happens before addWatermark so the stamp lands on the upright
                        // image.
                        if (lstQuestions.get(selQid).length != null&&
                                !lstQuestions.get(selQid).length.equalsIgnoreCase("")&&!lstQuestions.get(selQid).length.equalsIgnoreCase("null")) {

                            Bitmap tempBitmap;

                            tempBitmap = bitmap;
                            tempBitmap = Bitmap.createBitmap(tempBitmap,
                                    0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), mtx, true);

                            bitmap = addWatermark(
                                    tempBitmap,
                                    null,
                                    lstQuestions.get(selQid));

                            // With isActualTimeforSnap, the response is dated at the moment of
                            // capture and flagged. Otherwise any earlier date is cleared. The flag
                            // on the question is only ever set here, never reset.
                            if (isActualTimeforSnap) {
                                lstQuestions.get(selQid).responseDate =
                                        DateUtils.getCurrentDateTime();
                                lstQuestions.get(selQid).isActualTimeforSnap = true;
                            }else {
                                lstQuestions.get(selQid).responseDate = null;
                            }
                        }  else if(pdbh.gettypemasterstring(projectId,"MultiTabPhotoStamp","No").equalsIgnoreCase("Yes")){

                            Bitmap tempBitmap;

                            tempBitmap = bitmap;
                            tempBitmap = Bitmap.createBitmap(tempBitmap,
                                    0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), mtx, true);

                            bitmap = addWatermark(
                                    tempBitmap,
                                    null,
                                    lstQuestions.get(selQid));

                            if (isActualTimeforSnap) {
                                lstQuestions.get(selQid).responseDate =
                                        DateUtils.getCurrentDateTime();
                                lstQuestions.get(selQid).isActualTimeforSnap = true;
                            }else {
                                lstQuestions.get(selQid).responseDate = null;
                            }

                        } else {
                            // Unstamped photos are still rotated, and their response date is
                            // always cleared.
                            bitmap = Bitmap.createBitmap(bitmap,
                                    0, 0, bitmap.getWidth(), bitmap.getHeight(), mtx, true);
                            lstQuestions.get(selQid).responseDate = null;
                        }

                        saveImageResponse(bitmap);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case SELECT_PICTURE:
                if (resultCode == RESULT_OK) {

                    if (AppData.getInstance().mainActivity!=null ){
                        if (AppData.getInstance().mainActivity.checkAutoTimeEabled()){
                            return;
                        }
                    }

                    setImageSize();

                    try {

                        // The picked content URI is turned into a file path through the MediaStore
                        // DATA column. A null or empty cursor, or a missing column, throws and
                        // ends in the "Failed to load image!" toast below.
                        Uri selectedImageUri = intent.getData();

                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // Get the cursor
                        Cursor cursor = getActivity().getContentResolver().
                                query(selectedImageUri, filePathColumn, null, null, null);

                        String imgDecodableString;
                        try {
                            // Move to first row
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

                            imgDecodableString = cursor.getString(columnIndex);
                        } finally {
                            cursor.close();
                        }

                        Uri selectedImage = Uri.fromFile(new File(imgDecodableString));

                        if (selectedImage != null) {
                            try {
                                // The size must be strictly below imgThreshold, and the message
                                // reports both in KB. With the default 1024, a 1024 KB file is
                                // refused and a 1023.5 KB file is accepted.
                                float file_size = checkGalleryThreshold(selectedImage);
                                if (imgThreshold > file_size) {
                                    Bitmap bitmap;

                                    if (isImageWithoutCompression) {
                                        Log.e("Rehan", "without compress true");

                                        bitmap =  resizeImage(BitmapFactory.decodeFile(imgDecodableString), 0, 0);

                                    } else {
                                        Log.e("Rehan", "without compress false");
                                        bitmap = resizeImage(BitmapFactory.decodeFile(imgDecodableString), imgWidth, imgHeight);
                                    }

                                    ExifInterface ei = new ExifInterface(imgDecodableString);
                                    int orientation = ei.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION,
                                            android.media.ExifInterface.ORIENTATION_UNDEFINED);

                                    Log.d("EXIF", "Exif: " + orientation);

                                    Matrix mtx = new Matrix();
                                    if (orientation == 6) {
                                        mtx.postRotate(90);
                                        Log.d("EXIF", "Exif: " + orientation);
                                    } else if (orientation == 3) {
                                        mtx.postRotate(180);
                                        Log.d("EXIF", "Exif: " + orientation);
                                    } else if (orientation == 8) {
                                        mtx.postRotate(270);
                                        Log.d("EXIF", "Exif: " + orientation);
                                    }

                                    // Gallery photos are stamped only on the question's length.
                                    // They ignore "MultiTabPhotoStamp" and leave responseDate
                                    // untouched.
                                    if (!TextUtils.isEmpty(lstQuestions.get(selQid).length) &&
                                            !lstQuestions.get(selQid).length.equalsIgnoreCase("null")) {

                                        Bitmap tempBitmap;

                                        tempBitmap = bitmap;
                                        tempBitmap = Bitmap.createBitmap(tempBitmap,
                                                0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), mtx, true);
                                        bitmap = addWatermark(
                                                tempBitmap,
                                                null,
                                                lstQuestions.get(selQid));

                                    }
                                    bitmap = Bitmap.createBitmap(bitmap,
                                            0, 0, bitmap.getWidth(), bitmap.getHeight(), mtx, true);

                                    saveImageResponse(bitmap);
                                } else {
                                    Toast.makeText(getContext(), "Image size is " + file_size + " KB, please select photo within " + imgThreshold + " KB", Toast.LENGTH_LONG).show();
                                }
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                Toast.makeText(getContext(), "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                    } catch (Exception e) {

                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load image!", Toast.LENGTH_SHORT).show();

                    }

                }
                break;
            case SCAN_CODE:
                if (resultCode == RESULT_OK && intent != null) {
                    // qid falls back to 0 when absent. The scan is kept as "data|qid|type", so
                    // data "ABC", qid 4 and type "QR" give "ABC|4|QR".
                    int id = intent.getIntExtra("qid", 0);
                    scanString = intent.getStringExtra("data").toString() + "|"
                            + id + "|" + intent.getStringExtra("type");

                    // The product-info dialog opens only for scans started from the icon. Other
                    // scans just refresh the list.
                    if (barcodeFromIcon) {
                        scannedDialog(scanString);
                    }
                    // qid is used directly as the adapter position. The full refresh after it
                    // rebinds every row anyway.
                    getRV().getAdapter().notifyItemChanged(id);
                    getRV().getAdapter().notifyDataSetChanged();

                }
                break;
            case TAKE_OCR_PICTURE:
                if (resultCode == RESULT_OK) {
                    try {
                        Uri selectedImage = imageUri;
                        Bitmap bitmap=null;
                        try {
                            // Default options decode at the original resolution, with no sampling.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            InputStream asset = mCtx.getContentResolver().openInputStream(selectedImage);
                            bitmap = BitmapFactory.decodeStream(asset,
                                    null,options);

                        } catch (Exception e) {
                            Log.i(this.getClass().getSimpleName(), e.getMessage());
                        }

                        ExifInterface ei = new ExifInterface(photo.getAbsolutePath());

                        int orientation = ei.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED);

                        Log.d("EXIF", "Exif: " + orientation);

                        Matrix mtx = new Matrix();

                        if (orientation == 6) {
                            mtx.postRotate(90);
                            Log.d("EXIF", "Exif: " + orientation);
                        } else if (orientation == 3) {
                            mtx.postRotate(180);
                            Log.d("EXIF", "Exif: " + orientation);
                        } else if (orientation == 8) {
                            mtx.postRotate(270);
                            Log.d("EXIF", "Exif: " + orientation);
                        }

                        saveImageResponse(bitmap);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case TAKE_CUSTOM_PICTURE:
                if (resultCode == RESULT_OK) {
                    try {

                        if (AppData.getInstance().mainActivity!=null ){
                            if (AppData.getInstance().mainActivity.checkAutoTimeEabled()){
                                return;
                            }
                        }

                        Uri selectedImage = imageUri;
                        setImageSize();

                        mCtx.getContentResolver().notifyChange(selectedImage, null);

                        ContentResolver cr = mCtx.getContentResolver();
                        Bitmap bitmap;

                        if (isImageWithoutCompression) {
                            bitmap = resizeImage(MediaStore.
                                    Images.Media.getBitmap(cr, selectedImage), 0, 0);
                        } else {
                            // Unlike request 101, there is no retry with 0, 0 here. A resize
                            // failure goes straight to the catch below.
                            bitmap = resizeImage(MediaStore.
                                    Images.Media.getBitmap(cr, selectedImage), imgWidth, imgHeight);
                        }

                        ExifInterface ei = new ExifInterface(photo.getAbsolutePath());

                        int orientation = ei.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED);

                        Log.d("EXIF", "Exif: " + orientation);

                        Matrix mtx = new Matrix();

                        if (orientation == 6) {
                            mtx.postRotate(90);
                            Log.d("EXIF", "Exif: " + orientation);
                        } else if (orientation == 3) {
                            mtx.postRotate(180);
                            Log.d("EXIF", "Exif: " + orientation);
                        } else if (orientation == 8) {
                            mtx.postRotate(270);
                            Log.d("EXIF", "Exif: " + orientation);
                        }


                        if (lstQuestions.get(selQid).length != null&& !lstQuestions.get(selQid).length.equalsIgnoreCase("") &&
                                !lstQuestions.get(selQid).length.equalsIgnoreCase("null")) {

                            Bitmap tempBitmap;

                            tempBitmap = bitmap;
                            tempBitmap = Bitmap.createBitmap(tempBitmap,
                                    0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), mtx, true);

                            bitmap = addWatermark(
                                    tempBitmap,
                                    null,
                                    lstQuestions.get(selQid));

                            if (isActualTimeforSnap) {
                                lstQuestions.get(selQid).responseDate =
                                        DateUtils.getCurrentDateTime();
                                lstQuestions.get(selQid).isActualTimeforSnap = true;
                            }else {
                                lstQuestions.get(selQid).responseDate = null;
                            }
                        } else if(pdbh.gettypemasterstring(projectId,"MultiTabPhotoStamp","No").equalsIgnoreCase("Yes")){

                            Bitmap tempBitmap;

                            tempBitmap = bitmap;
                            tempBitmap = Bitmap.createBitmap(tempBitmap,
                                    0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), mtx, true);

                            bitmap = addWatermark(
                                    tempBitmap,
                                    null,
                                    lstQuestions.get(selQid));

                            if (isActualTimeforSnap) {
                                lstQuestions.get(selQid).responseDate =
                                        DateUtils.getCurrentDateTime();
                                lstQuestions.get(selQid).isActualTimeforSnap = true;
                            }else {
                                lstQuestions.get(selQid).responseDate = null;
                            }

                        }else {
                            bitmap = Bitmap.createBitmap(bitmap,
                                    0, 0, bitmap.getWidth(), bitmap.getHeight(), mtx, true);
                            lstQuestions.get(selQid).responseDate = null;
                        }

                        saveImageResponse(bitmap);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                    }

                } else if (resultCode == 1) {
                    // Custom camera unavailable: fall back to the standard camera
                    isCustomCamera = false;
                    takePhoto("Camera");

                }
                break;
            default:
                break;
        }

    }

    /**
     * Opens the product-info dialog for a scanned string, using the ranges, store code and
     * activity code of a MultiDropdown question.
     */
    private void scannedDialog(String s) {


        SMQuestion question = null;
        // The last MultiDropdown question in the list wins. Every question needs a non-null
        // responsetype, and if none match, question stays null and building the arguments throws.
        for (SMQuestion smQuestion : lstQuestions) {
            if (smQuestion.responsetype.equalsIgnoreCase("MultiDropdown")) {
                question = smQuestion;

            }
        }

        // An existing "dialog" fragment is removed in the same transaction, so only one such
        // dialog is ever shown.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // Back-stacked so that Back dismisses the dialog and undoes the removal of the earlier
        // one.
        ft.addToBackStack(null);

        // Create and show the dialog.
        Bundle arguments = new Bundle();
        arguments.putString("scannedString", s);
        arguments.putStringArray("range", question.ranges);
        arguments.putString("storecode", question.storecode);
        arguments.putString("projectId", projectId);
        arguments.putString("activitycode", question.activitycode);


        // This fragment serves as both the OK listener and the child-interaction listener.
        DialogFragment oidFragment = SMDialogProductInfo.newInstance(this, this);
        oidFragment.setArguments(arguments);

        // show() commits the transaction built above.
        oidFragment.show(ft, "dialog");



    }

    /**
     * Stores a captured bitmap on the selected question. selQid is used both as the index into
     * lstQuestions and as the adapter position, so the two must line up. For multiphoto,
     * selMultiPhotoQid must index list.
     */
    void saveImageResponse(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        String tmpImageName = getImageName();
        // GmsGps wins when present. geoCoding is read only when there is no GmsGps. With neither,
        // the previous coordinates stay, which start as 0.0, 0.0 and "NO".
        if(mGmsLocation == null && geoCoding != null){
            latitude = geoCoding.lLat;
            longitude = geoCoding.lLon;
            gps_type = geoCoding.lProvider;
        }else if (mGmsLocation != null){

            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
        }
        if(lstQuestions.get(selQid).responsetype.equalsIgnoreCase("multiphoto")){
            bitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, bos);
            byte[] b = bos.toByteArray();
            // The response value is "snap|" plus the bare name. Only imageName carries the ".jpg"
            // suffix.
            list.get(selMultiPhotoQid).actualResponse = "snap|" + tmpImageName;
            list.get(selMultiPhotoQid).latitude = String.valueOf(latitude);
            list.get(selMultiPhotoQid).longitude = String.valueOf(longitude);
            list.get(selMultiPhotoQid).gpsType = String.valueOf(gps_type);
            list.get(selMultiPhotoQid).imageName = tmpImageName + ".jpg";
            list.get(selMultiPhotoQid).b = b;
            bmpMPArray.put(list.get(selMultiPhotoQid).qid, b);
        }else if(lstQuestions.get(selQid).responsetype.equalsIgnoreCase("ocr")){
            // OCR images are always compressed at quality 100, ignoring imgQuality. No
            // actualResponse is written for them.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] b = bos.toByteArray();
            bmpArray.put(lstQuestions.get(selQid).qid, b);
            lstQuestions.get(selQid).latitude = String.valueOf(latitude);
            lstQuestions.get(selQid).longitude = String.valueOf(longitude);
            lstQuestions.get(selQid).gpsType = String.valueOf(gps_type);
            lstQuestions.get(selQid).imageName = tmpImageName + ".jpg";
            recyclerView.getAdapter().notifyItemChanged(selQid);
        }else{
            bitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, bos);
            byte[] b = bos.toByteArray();
            bmpArray.put(lstQuestions.get(selQid).qid, b);
            lstQuestions.get(selQid).actualResponse = "snap|"+tmpImageName;
            lstQuestions.get(selQid).latitude = String.valueOf(latitude);
            lstQuestions.get(selQid).longitude = String.valueOf(longitude);
            lstQuestions.get(selQid).gpsType = String.valueOf(gps_type);
            lstQuestions.get(selQid).imageName = tmpImageName + ".jpg";
            recyclerView.getAdapter().notifyItemChanged(selQid);
        }

        // A showing sheet is dismissed and rebuilt so it shows the new capture. A multiphoto
        // question opens its dialog even when none was showing.
        if(mWeakRefBottomSheetDialogImage!=null && mWeakRefBottomSheetDialogImage.get()!=null && mWeakRefBottomSheetDialogImage.get().isShowing()) {
            mWeakRefBottomSheetDialogImage.get().dismiss();
            showImageCapturedBottomSheetDialog(selQid);
        }else if(mWeakRefBottomSheetDialogMultiPhotoImage!=null && mWeakRefBottomSheetDialogMultiPhotoImage.get()!=null && mWeakRefBottomSheetDialogMultiPhotoImage.get().isShowing()) {
            mWeakRefBottomSheetDialogMultiPhotoImage.get().dismiss();
            showMultiPhotoDialog(selQid);
        }else if(lstQuestions.get(selQid).responsetype.equalsIgnoreCase("multiphoto")){
            showMultiPhotoDialog(selQid);
        }
    }

    // range format: height:width:quality:threshold:capturedTextFlag
    private void setImageSize() {
        // A range without ":" is ignored entirely. A lone "800" does not set the height.
        if (lstQuestions.get(selQid).range != null && lstQuestions.get(selQid).range.contains(":")) {
            // String.split drops trailing empty parts. "800:600::" gives length 2, so quality and
            // threshold keep their earlier values. An entry that is not an integer throws
            // NumberFormatException.
            if (lstQuestions.get(selQid).range.split("\\:").length > 0 && lstQuestions.get(selQid).range.split("\\:")[0] != null && !TextUtils.isEmpty(lstQuestions.get(selQid).range.split("\\:")[0].trim())) {
                imgHeight = Integer.parseInt(lstQuestions.get(selQid).range.split("\\:")[0]);
            }

            if (lstQuestions.get(selQid).range.split("\\:").length > 1 && lstQuestions.get(selQid).range.split("\\:")[1] != null && !TextUtils.isEmpty(lstQuestions.get(selQid).range.split("\\:")[1].trim())) {
                imgWidth = Integer.parseInt(lstQuestions.get(selQid).range.split("\\:")[1]);
            }

            if (lstQuestions.get(selQid).range.split("\\:").length > 2 && lstQuestions.get(selQid).range.split("\\:")[2] != null && !TextUtils.isEmpty(lstQuestions.get(selQid).range.split("\\:")[2].trim())) {
                imgQuality = Integer.parseInt(lstQuestions.get(selQid).range.split("\\:")[2]);
            }

            if (lstQuestions.get(selQid).range.split("\\:").length > 3 && lstQuestions.get(selQid).range.split("\\:")[3] != null && !TextUtils.isEmpty(lstQuestions.get(selQid).range.split("\\:")[3].trim())) {
                imgThreshold = Integer.parseInt(lstQuestions.get(selQid).range.split("\\:")[3]);
            }

            if (lstQuestions.get(selQid).range.split("\\:").length > 4 && lstQuestions.get(selQid).range.split("\\:")[4] != null && !TextUtils.isEmpty(lstQuestions.get(selQid).range.split("\\:")[4].trim())) {
                capturedTextFlag = lstQuestions.get(selQid).range.split("\\:")[4];
            }
        }
    }

    /**
     * Builds the stamp text and draws it with BaseForm.mark. Precedence: the
     * MultiTabPhotoStampText list from the database, then a "|"-separated key list in
     * question.length, then a single keyword in question.length.
     */
    private Bitmap addWatermark(Bitmap src, PlexiceButton button, SMQuestion question){
        String timestamp;
        String text;
        Calendar calen = Calendar.getInstance();
        String date = new SimpleDateFormat("dd-MMM-yy kk:mm:ss").format(calen.getTime());

        if(button != null && button.isApplyWatermark()) {
            ((List) null).iterator();
            throw null;
        }

        // length is a String here and carries the stamp layout, not a size.
        String dateText = question.length;
        String titileValue = pdbh.getStoreName(projectId, question.storecode);
        String latlongkeys[] = pdbh.getLatLong(projectId, question.storecode);

        // Storeaddress is refreshed only when a location is known. Otherwise the earlier value is
        // used, and string concatenation prints a null as "null".
        if(mLocation !=null){
            LatLng latLng= new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
            Storeaddress= getAddress(mCtx,latLng.latitude, latLng.longitude);
        }

        Boolean MultiTabPhotoStampLatLong = pdbh.gettypemasterstring(projectId, "MultiTabPhotoStampLatLong", "No").equalsIgnoreCase("Yes");
        ArrayList<String> textList = pdbh.getTypeReasons(projectId, "MultiTabPhotoStampText");

        if(textList.size() > 0){
            String displayText = "";
            // At most the first three keys are used. Each one adds a trailing "|", so the date
            // follows directly.
            for (int i = 0; i < textList.size() && i<3; i++ ){
                String string = textList.get(i);
                displayText = appendingText(string, question, displayText);
            }
            text=displayText+date;
        }else if(dateText.contains("|")){
            String displayText = "";
            String[] splitText= dateText.split("\\|");
            for (int i = 0; i < splitText.length && i<3; i++ ){
                String string = splitText[i];
                displayText = appendingText(string, question, displayText);
            }
            text=displayText+date;
        }else {
            // An empty spec gives no text. Any other keyword not matched below falls back to store
            // name, "|", date.
            if (dateText.equalsIgnoreCase("")) {
                text = "";
            } else {
                text = titileValue + "|" + date;
            }

            if (dateText.equalsIgnoreCase("date")) {
                text = titileValue + "|" + date;
            } else if (dateText.equalsIgnoreCase("text")) {
                text = titileValue + "|" + question.title + "|" + date;
            } else if (dateText.equalsIgnoreCase("taskid")) {
                text = titileValue + "|" + question.taskId + "|" + date;
            } else if (dateText.equalsIgnoreCase("storename")) {
                text = titileValue + "|" + question.task1 + "|" + date;
            } else if (dateText.equalsIgnoreCase("storecode")) {
                text = question.storecode + "|" + question.title + "|" + date;
            } else if (dateText.equalsIgnoreCase("location")) {
                // This variant carries no date.
                text = question.storecode + "|" + question.latitude + "|" + question.longitude;
            } else if (dateText.equalsIgnoreCase("storeaddress")) {
                text = question.storecode + "|" + Storeaddress;
            }
        }
        // getLatLong must return at least two entries. The suffix is added only when the setting
        // is "Yes" and both values are non-empty and not the literal "null".
        if(MultiTabPhotoStampLatLong && !latlongkeys[0].equalsIgnoreCase("null") && !latlongkeys[1].equalsIgnoreCase("null") && !TextUtils.isEmpty(latlongkeys[0]) && !TextUtils.isEmpty(latlongkeys[1])){
            timestamp = "|"+latlongkeys[0]+"|"+latlongkeys[1];
            text=text + timestamp;
        }
        // Text longer than 255 characters is cut to its first 254.
        if(text.length()>255){
           text =  text.substring(0,254);
        }
        return BaseForm.mark(src, text);
    }

    // Appends the value named by the key; an unknown key drops the text collected so far.
    private String appendingText(String string, SMQuestion question, String displayText) {
        String titileValue;
        if(string.equalsIgnoreCase("storecode")){
            titileValue = question.storecode;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("title")){
            titileValue = question.title;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("task_id")){
            titileValue = question.taskId;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("task1")){
            titileValue = question.task1;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("type")){
            titileValue = question.type;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("task2")){
            titileValue = question.task2;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("task3")){
            titileValue = question.task3;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("activitycode")){
            titileValue = question.activitycode;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("basepackcode")){
            titileValue = question.basepackcode;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("question")){
            titileValue = question.question;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("responseoption")){
            titileValue = question.responseoption;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("qtype")){
            titileValue = question.qtype;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("description")){
            titileValue = question.description;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("default_response")){
            titileValue = question.defaultResponse;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("response")){
            titileValue = question.actualResponse;
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("latitude")){
            titileValue = String.valueOf(latitude);
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("longitude")){
            titileValue = String.valueOf(longitude);
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("storename")){
            titileValue = pdbh.getStoreName(projectId, question.storecode);
            displayText = displayText + titileValue;
        }else if(string.equalsIgnoreCase("storeaddress")){
            titileValue = Storeaddress;
            displayText = displayText + titileValue;
        }else {
            displayText = "";
        }

        displayText = displayText + "|";
        return displayText;
    }

    /**
     * Name is account id, "_", a 14-digit timestamp, then a random 0..9998 with no separator. The
     * random part is 1 to 4 digits long. Locale.ENGLISH keeps the digits ASCII whatever the device
     * language.
     */
    public String getImageName(){
        Calendar calen = Calendar.getInstance();
        String date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(calen.getTime());
        Random ram = new Random();
        int levelNumber = ram.nextInt(9999);
        return mUserAccountId + "_" + date + levelNumber;
    }

    /**
     * Keeps the source aspect ratio and takes only one side from the target. A landscape-shaped
     * target keeps its height; otherwise the width is kept. Example: a 4000x3000 source into
     * 1024x768 gives 1024x768, and a 3000x4000 source gives 576x768. A zero or negative side
     * returns the bitmap unscaled.
     */
    private Bitmap resizeImage(Bitmap bitmap, int width, int height) {

        if(height > 0 && width>0) {
            float ratio = (float) bitmap.getWidth() / bitmap.getHeight();

            if ((float) width / height > 1) {
                width = (int) (height * ratio);
            } else {
                height = (int) (width / ratio);
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return bitmap;
    }

    /**
     * Request codes: 102 gallery, 104 OCR camera, 105 custom camera, 101 system camera. The result
     * handler tells captures apart by these. An unrecognised scrType does nothing.
     */
    public void takePhoto(String scrType) {
        if (scrType.equalsIgnoreCase("Gallery")) {
        	startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), SELECT_PICTURE);
        }else if(scrType.equalsIgnoreCase("OcrCamera")) {

            if(isCamera){
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // When the setting is "Yes", the intent is pinned to one camera package. If that
                // package cannot handle it, resolveActivity returns null and nothing is launched
                // or shown.
                if(pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No").equalsIgnoreCase("Yes")){
                    takePictureIntent.setPackage(PlexiceActivity.defaultCameraPackage);
                }
                if (takePictureIntent.resolveActivity(mCtx.getPackageManager()) != null) {
                    // Every capture writes to the same fixed "Pic.jpg" and replaces the previous
                    // one. Its bytes must be read before the next capture starts.
                    photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                    imageUri = FileProvider.getUriForFile(
                            mCtx,
                            mCtx.getApplicationContext().getPackageName() + ".provider", photo);
                    // The file is shared through FileProvider. Each activity that can take the
                    // intent gets read and write grants so the chosen camera can write the output.
                    List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mCtx.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(takePictureIntent,  TAKE_OCR_PICTURE);
                }
            }else{
                Toast.makeText(getActivity(),"Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
            }
        }
        else if (scrType.equalsIgnoreCase("Camera")) {


            if(isCamera){
                // Unlike the system camera path, this launch is not guarded by resolveActivity.
                if(isCustomCamera){
                    Intent intent = new Intent(mCtx, CustomCamera3.class);
                    intent.putExtra("projectid", projectId);
                    photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                    imageUri = FileProvider.getUriForFile(
                            mCtx,
                            mCtx.getApplicationContext().getPackageName() + ".provider", photo);
                    List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mCtx.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, TAKE_CUSTOM_PICTURE);
                }else{
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if(pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No").equalsIgnoreCase("Yes")){
                        takePictureIntent.setPackage(PlexiceActivity.defaultCameraPackage);
                    }
                    if (takePictureIntent.resolveActivity(mCtx.getPackageManager()) != null) {
                        photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                        imageUri = FileProvider.getUriForFile(
                                mCtx,
                                mCtx.getApplicationContext().getPackageName() + ".provider", photo);
                        List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            mCtx.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(takePictureIntent, TAKE_PICTURE);
                    }
                }
            }else{
                Toast.makeText(getActivity(),"Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * createTempFile needs a prefix of at least three characters, and "Pic" is exactly three. It
     * adds a unique part, so these files do not overwrite "Pic.jpg".
     */
    public File createImageFile() throws IOException {
        String imageFileName = "Pic";
        File image = File.createTempFile(imageFileName, ".jpg", new File(Define.getLocationOfImageFolder()));
        return image;
    }

    private void initSaveButton() {
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // The button height is measured for the label at 22dp, wrapped to the screen width, so a
        // long translated label gets a taller button.
        int height = getHeight(mCtx, pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId), 22, displayMetrics.widthPixels);
        btnSAVEBTN = new PlexiceButton(mCtx, pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId), height);
        btnSAVEBTN.origDescrip = pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId);
        btnSAVEBTN.type = "SaveBtn";
        // pageNumber is set only when the screen has scrn. Otherwise the button keeps its default.
        if(smResponseScreen.scrn != null) {
            btnSAVEBTN.pageNumber = smResponseScreen.scrn.pageNumber;
        }
        btnSAVEBTN.setOnClickListener(this);
        llPlButton.addView(btnSAVEBTN);
        // The toolbar title changes only when a "toolbar" message exists. The second lookup's
        // "Questions" default is therefore never shown.
        if (!TextUtils.isEmpty(pdbh.getMessage("Multitab", "toolbar", "", projectId))) {
            AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("Multitab", "toolbar", "Questions", projectId).toUpperCase());
        }
    }

    /**
     * Returns the pixel height a TextView needs for text at textSize dp. AT_MOST lets the text
     * wrap within deviceWidth, and UNSPECIFIED lets the height grow freely.
     */
    public static int getHeight(Context context, String text, int textSize, int deviceWidth) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        return textView.getMeasuredHeight();
    }

    @Override
    public void onRClick(int position, String actualResponse, RadioButton rb, String labelQ20) {
        if (position != -1) {
            ((ResponseRecyclerViewAdapter) getRV().getAdapter()).notifyValidateItems(false);

            getRV().getAdapter().notifyItemChanged(position);
            SMQuestion currentQuestion = lstQuestions.get(position);
            ArrayList<SMDependency> smDependencies = new ArrayList<>();
            smDependencies = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                    counteractionWhere(smResponseScreen.selStoreCode, currentQuestion.activitycode));
            for (SMDependency smDependency : smDependencies) {
                // The target is fetched with getOriginQ rather than from lstQuestions, because a
                // hidden target has been removed from the list and must still be found to put it
                // back.
                SMQuestion targetQuestion = getOriginQ(smDependency.targetcode);
                boolean isTrueCondition = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, smDependency);
                switch (smDependency.action.toUpperCase()) {
                    case "CHANGE":
                        break;
                    case "HIDE":
                        // An unmapped HIDE target shows a message and stops the remaining
                        // dependencies of this answer from being processed.
                        if (targetQuestion == null) {
                            Toast.makeText(getActivity(), "Question dependency not mapped properly!", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (isTrueCondition) {
                            // isHide records whether the target is out of lstQuestions. Removal
                            // happens only when it is still shown, so a repeated true condition
                            // never removes a second item.
                            if (!targetQuestion.isHide) {
                                int pos = getTargetedQPos(targetQuestion.activitycode);
                                // The list is changed before the adapter is notified, as
                                // RecyclerView expects its data to already match the notification.
                                lstQuestions.remove(pos);
                                Log.d("SMFragmentResponse", "target position to remove" + pos);
                                getRV().getAdapter().notifyItemRemoved(pos);
                                // With drop-down tickets only the single-item removal is
                                // announced; otherwise the whole list is redrawn as well.
                                if (!isDDTicket) {
                                    getRV().getAdapter().notifyDataSetChanged();
                                }
                            }
                            targetQuestion.isHide = true;
                        } else {
                            if (targetQuestion.isHide) {
                                int oPos = getOriginQPos(targetQuestion.activitycode);
                                // When the original position lies past the end of the shortened
                                // list, the target is appended; when it equals the size,
                                // add(index) also appends.
                                if (lstQuestions.size() < oPos) {
                                    lstQuestions.add(targetQuestion);
                                } else {
                                    lstQuestions.add(oPos, targetQuestion);
                                }

                                Log.d("SMFragmentResponse", "target position to insert " + oPos);
                                getRV().getAdapter().notifyItemInserted(oPos);
                                if (!isDDTicket) {
                                    getRV().getAdapter().notifyDataSetChanged();
                                }

                            }
                            targetQuestion.isHide = false;
                        }
                        break;
                }
            }

        }
    }

    @Override
    public void onThumbsClick(int position, String actualResponse, RadioButton rb, String labelQ20) {
        ((ResponseRecyclerViewAdapter) getRV().getAdapter()).notifyValidateItems(false);

        getRV().getAdapter().notifyItemChanged(position);
        SMQuestion currentQuestion = lstQuestions.get(position);
        ArrayList<SMDependency> smDependencies = new ArrayList<>();
        smDependencies = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                counteractionWhere(smResponseScreen.selStoreCode, currentQuestion.activitycode));
        for (SMDependency smDependency : smDependencies) {
            SMQuestion targetQuestion = getOriginQ(smDependency.targetcode);
            boolean isTrueCondition = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, smDependency);
            switch (smDependency.action.toUpperCase()) {
                case "CHANGE":
                    break;
                case "HIDE":
                    if (isTrueCondition) {
                        if (!targetQuestion.isHide) {
                            int pos = getTargetedQPos(targetQuestion.activitycode);
                            lstQuestions.remove(pos);
                            Log.d("SMFragmentResponse", "target position to remove" + pos);
                            getRV().getAdapter().notifyItemRemoved(pos);
                            getRV().getAdapter().notifyDataSetChanged();
                        }
                        targetQuestion.isHide = true;
                    } else {
                        if (targetQuestion.isHide) {
                            int oPos = getOriginQPos(targetQuestion.activitycode);
                            if (lstQuestions.size() < oPos) {
                                lstQuestions.add(targetQuestion);
                            } else {
                                lstQuestions.add(oPos, targetQuestion);
                            }

                            Log.d("SMFragmentResponse", "target position to insert " + oPos);
                            getRV().getAdapter().notifyItemInserted(oPos);
                            getRV().getAdapter().notifyDataSetChanged();
                        }
                        targetQuestion.isHide = false;
                    }
                    break;
            }
        }

    }

    /**
     * Handles a drop-down selection: sets the ticket number when needed, saves the answer, then
     * applies CHANGE and HIDE dependencies.
     */
    @Override
    public void onDClick(int actualResponse, String path, Spinner spinner) {
        Log.e("Alden", "button save clicked");
        // actualResponse is used as the list index; values outside the list are ignored without
        // saving.
        if (actualResponse >= 0 && actualResponse < lstQuestions.size()) {
            SMQuestion currentQuestion = lstQuestions.get(actualResponse);
            if (isDDTicket) {
                // A stock question without "ticket" in its option string stores the selection and
                // gets a generated ticket; one with both words builds the ticket from its parts
                // below. The two tests exclude each other, so at most one runs.
                if (currentQuestion.responseoption != null && currentQuestion.responseoption.toLowerCase().contains("isstock") && !currentQuestion.responseoption.toLowerCase().contains("ticket")) {
                    currentQuestion.actualResponse = path;
                    ticketNo = QuestionResponseTicketHelper.generateStockTicket(projectId, pdbh, mUserAccountId, storecode, currentQuestion);
                }
                if (currentQuestion.responseoption != null && currentQuestion.responseoption.toLowerCase().contains("isstock") && currentQuestion.responseoption.toLowerCase().contains("ticket")) {
                    // Ticket number is activitycode, user account, store and selection joined by
                    // underscores, e.g. Q1, 42, S7 and 3 give "Q1_42_S7_3".
                    ticketNo = currentQuestion.activitycode + "_" + mUserAccountId + "_" + storecode + "_" + path;
                }
            }

            // This condition is always true, so the response is always saved before dependencies
            // are evaluated.
            if (asyncSave == null || asyncSave != null) {
                // ticketNo must already be set by the block above, because the saved response and
                // the later option lookups are keyed by it.
                QuestionResponseHelper.insertOrUpdateResponseonCounteraction(currentQuestion,
                        AppData.getInstance().dbHelper, mCtx, mUserAccountId, projectId, ticketNo);
                ArrayList<SMDependency> smDependencies = new ArrayList<>();
                smDependencies = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                        counteractionWhere(smResponseScreen.selStoreCode, currentQuestion.activitycode));
                for (SMDependency smDependency : smDependencies) {
                    SMQuestion targetQuestion = getOriginQ(smDependency.targetcode);
                    // Here an unmapped target is skipped and the remaining dependencies still run,
                    // unlike the click handlers that return with a message.
                    if (targetQuestion == null) {
                        continue;
                    }
                    boolean isTrueCondition = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, smDependency);
                    switch (smDependency.action.toUpperCase()) {
                        case "CHANGE":

                            // The returned map is used only for its "Range" entry; an empty map
                            // leaves the target's options as they are.
                            HashMap<String, String> split = new HashMap<String, String>();
                            split = pdbh.getNewPropertyForCounteraction(path, projectId, currentQuestion.activitycode,
                                    currentQuestion.storecode, smDependency.targetcode, ticketNo, currentQuestion.defaultResponse, currentQuestion.task1, false);

                            if (split.size() > 0) {

                                // Branch order matters because the tests use contains: a target
                                // with both "isstock" and "ticket" would also match the plain
                                // "isstock" branch, so the ticket case must be checked first. When
                                // isDDTicket is false such a target falls through to the plain
                                // stock branch.
                                if (isDDTicket && targetQuestion.responseoption != null && targetQuestion.responseoption.toLowerCase().contains("isstock") && targetQuestion.responseoption.toLowerCase().contains("ticket")) {
                                    ArrayList<String> lstOptions = null;
                                    String range = split.get("Range").toString();
                                    lstOptions = pdbh.getDataFromQuery(path, projectId, targetQuestion.activitycode,
                                            targetQuestion.storecode, range, ticketNo, targetQuestion.defaultResponse, currentQuestion.task1);

                                    // The pipe is escaped because String.split takes a regex. A
                                    // range of "A|B" passes "B"; a range without a pipe passes
                                    // unchanged.
                                    ArrayList<String> finalData = pdbh.getStockResponseMasterData(projectId, lstOptions,
                                            targetQuestion.storecode, targetQuestion.activitycode
                                            , targetQuestion.range.contains("|") ? targetQuestion.range.split("\\|")[1] : targetQuestion.range,
                                            mUserName, mUserAccountId);

                                    if (finalData != null) {
                                        int pos = getTargetedQPos(targetQuestion.activitycode);
                                        // Both the looked-up target and the list entry get the new
                                        // options, so they agree whether or not they are the same
                                        // object.
                                        targetQuestion.lstResponseOptions = finalData;
                                        lstQuestions.get(pos).lstResponseOptions = finalData;
                                        getRV().getAdapter().notifyItemChanged(pos);
                                    }
                                } else if (targetQuestion.responseoption != null && targetQuestion.responseoption.toLowerCase().contains("isstock")) {
                                    ArrayList<String> lstOptions = null;
                                    String range = split.get("Range").toString();
                                    lstOptions = pdbh.getDataFromQuery(path, projectId, targetQuestion.activitycode,
                                            targetQuestion.storecode, range, ticketNo, targetQuestion.defaultResponse, currentQuestion.task1);
                                    if (lstOptions != null) {
                                        int pos = getTargetedQPos(targetQuestion.activitycode);
                                        targetQuestion.lstResponseOptions = lstOptions;
                                        lstQuestions.get(pos).lstResponseOptions = lstOptions;
                                        getRV().getAdapter().notifyItemChanged(pos);
                                    }
                                } else if (targetQuestion.responseoption != null && targetQuestion.responseoption.toLowerCase().contains("isoption")) {
                                    ArrayList<String> lstOptions = null;
                                    String range = split.get("Range").toString();
                                    lstOptions = pdbh.getDataFromQuery(path, projectId, targetQuestion.activitycode, targetQuestion.storecode, range, ticketNo, targetQuestion.defaultResponse, currentQuestion.task1);
                                    if (lstOptions != null) {
                                        int pos = getTargetedQPos(targetQuestion.activitycode);
                                        targetQuestion.lstResponseOptions = lstOptions;
                                        lstQuestions.get(pos).lstResponseOptions = lstOptions;
                                        getRV().getAdapter().notifyItemChanged(pos);
                                    }
                                } else if (targetQuestion.responseoption != null && targetQuestion.responseoption.equalsIgnoreCase("isChange")) {
                                    String range = split.get("Range").toString();
                                    ArrayList<String> lstOptions = pdbh.getDataFromQueryChange(path, projectId, targetQuestion.activitycode,
                                            targetQuestion.storecode, range, ticketNo, targetQuestion.description, currentQuestion.task1);
                                    if (lstOptions != null) {
                                        int pos = getTargetedQPos(targetQuestion.activitycode);
                                        targetQuestion.lstResponseOptions = lstOptions;
                                        lstQuestions.get(pos).lstResponseOptions = lstOptions;
                                        getRV().getAdapter().notifyItemChanged(pos);
                                    }
                                }
                            }

                            break;
                        case "HIDE":
                            if (isTrueCondition) {
                                if (!targetQuestion.isHide) {
                                    int pos = getTargetedQPos(targetQuestion.activitycode);
                                    lstQuestions.remove(pos);
                                    Log.d("SMFragmentResponse", "target position to remove" + pos);
                                    getRV().getAdapter().notifyItemRemoved(pos);
                                    getRV().getAdapter().notifyDataSetChanged();
                                }
                                targetQuestion.isHide = true;
                            } else {
                                if (targetQuestion.isHide) {
                                    int oPos = getOriginQPos(targetQuestion.activitycode);
                                    if (lstQuestions.size() < oPos) {
                                        lstQuestions.add(targetQuestion);
                                    } else {
                                        lstQuestions.add(oPos, targetQuestion);
                                    }

                                    Log.d("SMFragmentResponse", "target position to insert " + oPos);
                                    getRV().getAdapter().notifyItemInserted(oPos);
                                    getRV().getAdapter().notifyDataSetChanged();
                                }
                                targetQuestion.isHide = false;
                            }
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onBClick(int position, String actualResponse, ImageView ib) {
        ((ResponseRecyclerViewAdapter) getRV().getAdapter()).notifyValidateItems(false);

        getRV().getAdapter().notifyItemChanged(position);
        SMQuestion currentQuestion = lstQuestions.get(position);
        ArrayList<SMDependency> smDependencies = new ArrayList<>();
        smDependencies = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                counteractionWhere(smResponseScreen.selStoreCode, currentQuestion.activitycode));
        for (SMDependency smDependency : smDependencies) {
            SMQuestion targetQuestion = getOriginQ(smDependency.targetcode);
            boolean isTrueCondition = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, smDependency);
            switch (smDependency.action.toUpperCase()) {
                case "CHANGE":
                    break;
                case "HIDE":
                    if (isTrueCondition) {
                        if (!targetQuestion.isHide) {
                            int pos = getTargetedQPos(targetQuestion.activitycode);
                            lstQuestions.remove(pos);
                            Log.d("SMFragmentResponse", "target position to remove" + pos);
                            getRV().getAdapter().notifyItemRemoved(pos);
                            getRV().getAdapter().notifyDataSetChanged();
                        }
                        targetQuestion.isHide = true;
                    } else {
                        if (targetQuestion.isHide) {
                            int oPos = getOriginQPos(targetQuestion.activitycode);
                            if (lstQuestions.size() < oPos) {
                                lstQuestions.add(targetQuestion);
                            } else {
                                lstQuestions.add(oPos, targetQuestion);
                            }

                            Log.d("SMFragmentResponse", "target position to insert " + oPos);
                            getRV().getAdapter().notifyItemInserted(oPos);
                            getRV().getAdapter().notifyDataSetChanged();
                        }
                        targetQuestion.isHide = false;
                    }
                    break;
            }
        }
    }

    @Override
    public void onRefreshItemDD(int position, String actualResponse, Spinner spinner, String data) {
        if (position != -1) {
            Log.e("Alden ", "drop resonse " + actualResponse);
            if (position < lstQuestions.size()) {
                lstQuestions.get(position).actualResponse = actualResponse;
                SMQuestion currentQuestion = lstQuestions.get(position);
                if (isDDTicket && currentQuestion.responseoption.toLowerCase().contains("ticket")) {
                    // The ticket number is rebuilt from the new selection before the refresh, so
                    // the refresh reads data for that ticket.
                    ticketNo = currentQuestion.activitycode + "_" + mUserAccountId + "_" + storecode + "_" + actualResponse;
                    ArrayList<String> options = null;
                    options = ((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions.get(position).lstResponseOptions;

                    if (options != null) {
                        // Without a spinner the refresh always runs; with one it runs only when
                        // the selected option contains a pipe.
                        if (spinner == null) {
                            refreshDropdownTicket(position, actualResponse, data);
                        } else {
                            if (((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions
                                    .get(position).lstResponseOptions
                                    .get(spinner.getSelectedItemPosition()).contains("|")) {
                                refreshDropdownTicket(position, actualResponse, data);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Builds the WHERE clause that selects only COUNTERACTION dependencies for one store and
     * activity. Both values go through sqlEscapeString, which wraps them in single quotes and
     * doubles any embedded quote, so a code like O'Neil stays one literal. String.valueOf turns a
     * null code into the text 'null' instead of throwing.
     */
    private static String counteractionWhere(String storeCode, String activityCode) {
        return "WHERE storecode=" + DatabaseUtils.sqlEscapeString(String.valueOf(storeCode))
                + " AND activitycode=" + DatabaseUtils.sqlEscapeString(String.valueOf(activityCode))
                + " AND Upper(type)='COUNTERACTION'";
    }

    /**
     * One-shot listener: after the next layout pass it sets isRefreshingView and removes itself,
     * so it fires at most once per call. Nothing here sets the flag back to false.
     */
    private void isRecyclerviewRefreshingCompleted() {
        getRV().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        isRefreshingView = true;
                        getRV().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    @Override
    public void onMultiSelectClick(final int actualResponse, SMQuestion currentQuestion, String imagePath) {
        // Posted to the RecyclerView so the list is changed after the current event and layout
        // finish. The question is re-read from lstQuestions when the task runs.
        getRV().post(new Runnable() {
            @Override
            public void run() {
                if (actualResponse != -1) {
                    SMQuestion currentQuestion = lstQuestions.get(actualResponse);
                    ArrayList<SMDependency> smDependencies = new ArrayList<>();
                    smDependencies = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId,
                            counteractionWhere(smResponseScreen.selStoreCode, currentQuestion.activitycode));
                    for (SMDependency smDependency : smDependencies) {
                        SMQuestion targetQuestion = getOriginQ(smDependency.targetcode);
                        boolean isTrueCondition = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, smDependency);

                        switch (smDependency.action.toUpperCase()) {
                            case "CHANGE":
                                break;
                            case "HIDE":
                                if (targetQuestion == null) {
                                    Toast.makeText(getActivity(), "Question dependency not mapped properly!", Toast.LENGTH_LONG).show();
                                    // Leaves only the posted task, not the click handler.
                                    return;
                                }
                                if (isTrueCondition) {
                                    if (!targetQuestion.isHide) {
                                        int pos = getTargetedQPos(targetQuestion.activitycode);
                                        lstQuestions.remove(pos);
                                        Log.d("SMFragmentResponse", "target position to remove" + pos);
                                        getRV().getAdapter().notifyItemRemoved(pos);
                                        getRV().getAdapter().notifyDataSetChanged();
                                    }
                                    targetQuestion.isHide = true;
                                } else {
                                    if (targetQuestion.isHide) {
                                        int oPos = getOriginQPos(targetQuestion.activitycode);
                                        if (lstQuestions.size() < oPos) {
                                            lstQuestions.add(targetQuestion);
                                        } else {
                                            lstQuestions.add(oPos, targetQuestion);
                                        }
                                        Log.d("SMFragmentResponse", "target position to insert " + oPos);
                                        getRV().getAdapter().notifyItemInserted(oPos);
                                        getRV().getAdapter().notifyDataSetChanged();
                                    }
                                    targetQuestion.isHide = false;
                                }
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onSwitchClick(int position, String actualResponse, RadioButton rb, String labelQ20) {
        onThumbsClick(position, actualResponse, rb, labelQ20);
    }

    @Override
    public void onRefreshItem(final int position, final String actualResponse) {
        if (position != -1) {
            lstQuestions.get(position).actualResponse = actualResponse;
            getRV().getAdapter().notifyItemChanged(position);
        }
    }

    @Override
    public void onRefreshItemBB(int position, String actualResponse, Button ib) {
        if (position != -1) {
            lstQuestions.get(position).actualResponse = actualResponse;
            getRV().getAdapter().notifyItemChanged(position);
        }
    }

    /**
     * Returns the first case-insensitive match. With no match the result is lstQuestions.size(),
     * one past the last index.
     */
    private int getQansIndexForActivitycode(String activitycode) {
        int index = 0;
        for (SMQuestion item : lstQuestions) {
            if (item.activitycode.equalsIgnoreCase(activitycode))
                return index;
            index++;
        }
        return index;
    }

    /**
     * Counts the visible questions in lstQuestionsOrigin before pos. If there are none, the result
     * is pos - 1, so pos 0 gives -1. Otherwise it is the count plus one: pos 4 with two visible
     * earlier questions gives 3.
     */
    public int getAddItemPosition(int pos) {

        int lastVisiblePos = 0;
        int itemsmoved = 0;
        for (int x = pos - 1; x >= 0; x--) {
            SMQuestion qaTransit = lstQuestionsOrigin.get(x);
            if (qaTransit.isHide == false) {
                itemsmoved++;
            }
        }
        if (itemsmoved == 0) {
            lastVisiblePos = pos - 1;
        } else {
            lastVisiblePos = itemsmoved + 1;
        }
        return lastVisiblePos;
    }

    public SMQuestion getOriginQ(String activitycode) {
        for (SMQuestion searchQuestion : lstQuestionsOrigin) {
            if (searchQuestion.activitycode.equalsIgnoreCase(activitycode)) {
                return searchQuestion;
            }
        }
        return null;
    }

    /**
     * Counts the visible questions before the first match. With no match it counts every visible
     * question.
     */
    public int getOriginQPos(String activitycode) {

        int pos = 0;
        for (int x = 0; x < lstQuestionsOrigin.size(); x++) {
            SMQuestion qaTransit = lstQuestionsOrigin.get(x);
            if (!qaTransit.activitycode.equalsIgnoreCase(activitycode)) {
                if (!qaTransit.isHide)
                    pos++;
            } else {
                break;
            }
        }
        return pos;
    }

    /**
     * Returns the index of the first match. With no match it returns the last index, and 0 for an
     * empty list.
     */
    public int getTargetedQPos(String activitycode) {

        int pos = 0;
        for (int x = 0; x < lstQuestions.size(); x++) {
            SMQuestion qaTransit = lstQuestions.get(x);
            if (!qaTransit.activitycode.equalsIgnoreCase(activitycode)) {
                pos = x;
            } else {
                return x;
            }
        }
        return pos;
    }

    public RecyclerView getRV() {
        return recyclerView;
    }

    /**
     * Copies task fields from the first question, so lstQuestions must not be empty. The row is
     * stored as unsynced and not completed, with the current ticketNo, which stays the text "null"
     * until a ticket is generated.
     */
    private void updateReferenceTableToMakeNonCompleted(int isAssigned) {
        String currentDateTime = DateUtils.getCurrentDateTime();
        SMReferenceTable smReferenceTable = new SMReferenceTable();
        smReferenceTable.setProjectid(projectId);
        smReferenceTable.setUserId(mUserName);
        smReferenceTable.setStoreCode(storecode);
        smReferenceTable.setResponseDate(currentDateTime);
        smReferenceTable.task1 = lstQuestions.get(0).task1;
        smReferenceTable.task2 = lstQuestions.get(0).task2;
        smReferenceTable.task3 = lstQuestions.get(0).task3;
        smReferenceTable.task4 = lstQuestions.get(0).task4;
        smReferenceTable.task5 = lstQuestions.get(0).task5;
        Log.e("Alex ", " taskid  q" + lstQuestions.get(0).taskId);
        smReferenceTable.setTaskId(lstQuestions.get(0).taskId);
        smReferenceTable.setTitle(lstQuestions.get(0).title);
        smReferenceTable.setTicket(ticketNo);
        smReferenceTable.setSynced(0);
        smReferenceTable.setCompleted(0);
        smReferenceTable.setAssigned(isAssigned);
        pdbh.insertTaskCategoriesCompletionStatus(smReferenceTable);
    }

    public void checkGps() {
        boolean isTrue = false;
        // The isGpsDisableAlert flag is read only when the TYPE_ table for the project exists, and
        // defaults to "No".
        if (pdbh.tableExists("TYPE_" + projectId)) {
            isTrue = pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No").equalsIgnoreCase("Yes") ? true : false;
        }
        LocationHelper.checkLocationService(getActivity(), isTrue);
        SMResponseScreen.hasStartedChecking = true;
        final LocationManager manager = (LocationManager) mCtx.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        String strGpsTrackingOnSaveBatch;
        strGpsTrackingOnSaveBatch = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        boolean showAlert = false;
        // A setting of exactly "1" demands the GPS provider itself. Otherwise either GPS or
        // network location is enough to avoid the alert.
        if (!TextUtils.isEmpty(strGpsTrackingOnSaveBatch) && strGpsTrackingOnSaveBatch.equals("1")) {
            if (!gpsEnabled) {
                showAlert = true;
            }
        } else {
            if (!gpsEnabled && !gmsEnabled) {
                showAlert = true;
            }
        }
        // When Play services are available the fused path is taken, and the disabled-location
        // alert decided above is never shown here.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mCtx.getApplicationContext()) == ConnectionResult.SUCCESS) {
            checkLocationWithGps();
        } else {
            if (showAlert) {
                LocationHelper.showLocationDisabledDialog(getActivity());
            }
            isGpsAndCellular = gpsEnabled && gmsEnabled;
            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }
        }
    }

    private void gpsLocationService() {
            gps_period = 1;
            network_delay = 10;
            last_delay = 10;
        // If either override is positive, both replace the defaults. For example, network_delayNew
        // 30 with last_delayNew 0 gives network_delay 30 and last_delay 0. The field initialisers
        // 20, 60 and 120 never reach GeoCoding, because the assignments above always overwrite
        // them.
        if (network_delayNew > 0 || last_delayNew > 0) {
            network_delay = network_delayNew;
            last_delay = last_delayNew;
        }
        locationsList = new ArrayList<>();
        locations = new GeoLocations();
        // GeoCoding takes last_delay before network_delay, so keep this argument order when
        // editing.
        geoCoding = new GeoCoding(mCtx, gps_period, last_delay, network_delay);
        geoCoding.setmContext(mCtx);
        geoCoding.getLocation();
        geoListener();
    }

    private void geoListener() {
        geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            @Override
            public void onBestLocationChange(GeoLocations geoLocation, boolean gpsStatus) {
                // Fixes with latitude or longitude exactly 0.0 are dropped, which means 0.0 in
                // these fields stands for "no fix yet". hideLoadingLocation still runs for a
                // dropped fix.
                if (geoLocation.getLatitude() != 0.0 && geoLocation.getLongitude() != 0.0) {
                    locations = geoLocation;
                    latitude = locations.getLatitude();
                    longitude = locations.getLongitude();
                    gps_type = locations.getProvider();
                    locationsList.add(locations);
                }
                hideLoadingLocation();
                // GPS cleanup happens only once more than five fixes have been accepted (the sixth
                // onward), and only while the last accepted provider name contains "GPS"
                // (case-sensitive).
                if (locationsList.size() > 5 && gps_type.contains("GPS")) {
                    geoCoding.cleanupGPS();
                }
            }
        });
    }

    public void checkLocationWithGps() {
        // The isGpsStarted guard keeps repeated calls from stacking extra timers and GmsGps
        // instances.
        if (!isGpsStarted) {
            mGmsLocation = new GmsGps(mCtx.getApplicationContext(), 100, 5, 1);
            Log.d(SMFragmentResponse.class.getSimpleName(), "checkGps :" + gps_type + "|" + latitude + "|" + longitude);
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
            // Polls every second starting immediately, and stops itself as soon as GmsGps returns
            // a non-null location.
            TimerTask taskA = new TimerTask() {
                @Override
                public void run() {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);
                    if (mLocation != null)
                        this.cancel();
                }
            };
            Timer mTimer = new Timer();
            mTimer.schedule(taskA, 0, 1 * 1000);
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    try {
                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);
                        if (taskA != null) {
                            finishGpsTask();
                            taskA.cancel();
                        }
                    } catch (Exception e) {

                    }
                }
            };
            // Timer delays are in milliseconds, so this one-shot task runs about 60 ms after it is
            // scheduled. It then cancels the one-second poller and clears
            // SMResponseScreen.hasStartedChecking through finishGpsTask. Any exception inside it
            // is swallowed.
            new Timer().schedule(task, 1 * 60);
            isGpsStarted = true;
            isGmsStarted = true;
            onStart();
        }
    }

    public void finishGpsTask() {
        SMResponseScreen.hasStartedChecking = false;
    }

    public void setLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // The provider is upper-cased with Locale.ENGLISH so device locales with special case
            // rules don't change it. The result looks like "FUSED|12.5". A null location leaves
            // the previous coordinates and type in place.
            gps_type = location.getProvider().toUpperCase(Locale.ENGLISH) + "|" + location.getAccuracy();
            Log.d(SMFragmentResponse.class.getSimpleName(), "GMS LAT LONG :" + gps_type + "|" + latitude + "|" + longitude);
        }
    }

    /**
     * ******************************************************************************************************
     * I M P L E M E N T E D  O N   B A R C O D E   B U T T O N   L I S T E N E R   M E T H O D S
     * ******************************************************************************************************
     */


    @Override
    public String getBarcodeString() {
        return scanString;
    }

    // **** Helper methods ****

    private static String getAddress(Context ctx, double lat, double lng) {
        // Uses only the first geocoder result. Locality, first address line, country code and
        // postal code are each followed by a space, or replaced by a single space when empty or
        // the text "null". For example, "Pune", "", "IN", "411001" gives "Pune  IN 411001 ". No
        // result, or an IOException, gives an empty string.
        StringBuilder sb = new StringBuilder();
        try {
            Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                String locality = address.getLocality();
                String area = address.getAddressLine(0);
                try {
                    if (area.length() > 0 && !area.equalsIgnoreCase("nill") && !area.equalsIgnoreCase("null")) {
                        address.getAddressLine(2).length();
                    }
                } catch (Exception e) {

                }
                String country = address.getCountryCode();
                String zipcode = address.getPostalCode();

                if (!TextUtils.isEmpty(locality) && !locality.equalsIgnoreCase("null"))
                    sb.append(locality + " ");
                else
                    sb.append(" ");

                if (!TextUtils.isEmpty(area) && !area.equalsIgnoreCase("null"))
                    sb.append(area + " ");
                else
                    sb.append(" ");

                if (!TextUtils.isEmpty(country) && !country.equalsIgnoreCase("null"))
                    sb.append(country + " ");
                else
                    sb.append(" ");

                if (!TextUtils.isEmpty(zipcode) && !zipcode.equalsIgnoreCase("null"))
                    sb.append(zipcode + " ");
                else
                    sb.append(" ");
            }
        } catch (IOException e) {
        }
        return sb.toString();
    }

    @Override
    public void onResponse(int code) {
        if(code == 1){
            hideDialog();
            ticketNo = geneateUniqueTicket();
            rlTicket.setVisibility(View.VISIBLE);
            rlDropdown.setVisibility(View.GONE);
            txtTicket.setText("Ticket : " + ticketNo);
            scanString = "";
            // Every question is stamped with the new ticket before prepareQuestions runs. Codes
            // other than 0, 1 and 3 do nothing.
            for (SMQuestion q : lstQuestions)
                q.ticketNo = ticketNo;
            prepareQuestions();
            getLocationForLabel(true,true,false,"");
        } else if (code == 0) {
            hideDialog();
            int iconId = 1;
            new AlertBottomSheetDialog(iconId, "Alert !", otpTimeStampErrorMsg, "Ok", new AlertBottomSheetDialog.OnClickListener() {
                @Override
                public void onClick(AlertBottomSheetDialog dialog) {
                    dialog.dismiss();
                }

            }, "",null).show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");
        } else if (code == 3){
            hideDialog();
            int iconId = 1;
            new AlertBottomSheetDialog(iconId, "Alert !", otpTimeStampFailureMsg, "Ok", new AlertBottomSheetDialog.OnClickListener() {
                @Override
                public void onClick(AlertBottomSheetDialog dialog) {
                    dialog.dismiss();
                }

            }, "",null).show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");
        }
    }

    public void onErrorStatus(String str) {
        // Posted to the UI thread because this can be called from a background thread, and dialogs
        // must be shown on the main thread.
        AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int iconId = 3;
                new AlertBottomSheetDialog(iconId, "Alert !", str, "Okay", new AlertBottomSheetDialog.OnClickListener() {

                    @Override
                    public void onClick(AlertBottomSheetDialog dialog) {
                        dialog.dismiss();
                    }

                }, "",null).show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");
            }
        });
    }

    @Override
    public void isRecording(boolean isRecord, byte[] audioByte, SMQuestion question) {
        // Bytes are kept only once recording stops. A later recording for the same qid replaces
        // the earlier one.
        if (!isRecord) {
            audioArray.put(question.qid, audioByte);
        }
    }

    private Response<JsonObject> triggerOTP(String projectId, SMQuestion question, int isHashMobile, int regenotp, String ticketNumber) {
            String apiUrl, token;
            Realm realm = Realm.getDefaultInstance();
            // Credentials always come from the AuthDetailModel row with Id 1, and its token is
            // sent as a Bearer header.
            AuthDetailModel auth = realm.where(AuthDetailModel.class)
                    .equalTo("Id", 1).findFirst();
            apiUrl = auth.getApiUrl();
            token = auth.getToken();
            ProjectMetaDetailModel meta = realm.where(ProjectMetaDetailModel.class).
                    equalTo("Id", Integer.valueOf(projectId)).findFirst();
            String keyName = "";
            // responseoption needs at least two "|"-separated parts, or parts[1] throws. The
            // pattern also drops spaces around each bar. keyValue is the first part of
            // actualResponse, so "A12 | Yes" sends "A12".
            String[] parts = question.responseoption.split("\\s*\\|\\s*");
            keyName = parts[1];
            String keyVal = "";
            parts = question.actualResponse.split("\\s*\\|\\s*");
            keyVal = parts[0];

            JsonObject body = new JsonObject();
            body.addProperty("projectId", projectId);
            body.addProperty("keyName", "SL_Confirm");
            body.addProperty("keyValue", keyVal);
            body.addProperty("isHashMobile", isHashMobile);
            body.addProperty("projectType", meta.isLiveVersion() ? "Live" : "Staging");
            body.addProperty("storeCode", question.storecode);
            body.addProperty("activityCode", question.activitycode);
            body.addProperty("ticketNumber", ticketNumber);
            body.addProperty("taskId", question.taskId);
            body.addProperty("qId", question.qid);
            body.addProperty("description", question.description);
            body.addProperty("audit", question.audit);
            body.addProperty("score", question.score);
            body.addProperty("regenotp", regenotp);
            NetworkUtil.initClient(mCtx.getApplicationContext());
            Call<JsonObject> call = AppData.getInstance().apiInterface.postGetGenerateAndSendOTP(body, "Bearer " + token);
            Log.d("SYNC", "KK API Call smupdated " + call.request().url());
            // Every read from auth and meta happens above this close. Realm-managed objects can't
            // be read once their instance is closed, so any new field must be taken before this
            // line.
            realm.close();
            try {
                // call.execute() blocks the calling thread for the whole request, so triggerOTP
                // must run off the main thread, where Android rejects network I/O. An IOException
                // yields null, while an HTTP error status still comes back as a Response.
                Response<JsonObject> response = call.execute();
                return response;
            } catch (IOException e) {
                e.printStackTrace();
            }
        return null;
    }

    public void showVideoFragment(SMQuestion qa) {
        showAlertDialog(qa);

    }

    private void showAlertDialog(SMQuestion smQuestion) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("Select Language");

        VideoJson videoJson = new VideoJson();
        List<VideoJson> videoJsonList = videoJson.convertVideoJson(smQuestion.responseoption.toString());
        List<String> itemsList = new ArrayList<>();
        for (VideoJson item : videoJsonList)
            itemsList.add(item.getLanguage());
        // The first language is preselected.
        int checkedItem = 0;
        builder.setSingleChoiceItems(itemsList.toArray(new String[]{}), checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

                // Only the chosen position i is passed, together with the raw responseoption.
                SMVideoPlayerFragment dialog = SMVideoPlayerFragment.Companion.newInstance(smQuestion.responseoption, "" + smQuestion.activitycode, i);
                // mCtx must be a PlexiceActivity for this cast to succeed.
                FragmentTransaction transaction = ((PlexiceActivity) mCtx).getSupportFragmentManager().beginTransaction();


                transaction.add(smResponseScreen.baseForm.layout.getId(), dialog);
                // Adding to the back stack lets Back remove the player. addedFragmentCount is
                // raised before commit to track it.
                transaction.addToBackStack("SMVideoPlayerFragments");
                ((PlexiceActivity) mCtx).addedFragmentCount++;
                transaction.commit();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    @Override
    public void onMediaForceClose(String activityCode) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public void showDialog() {

    }

    public void hideDialog() {

    }

    @Override
    public void isPlaying(boolean play) {

    }

    @Override
    public void onButtonClick(int pos) {

    }

    public static class AsyncSave extends AsyncTask<Void, Integer, Integer> {

        private final WeakReference<SMFragmentResponse> mFrag;
        private boolean isValidToSave = false;
        private boolean isValidatePageToSave = false;
        private WorkManager workManager;
        private ArrayList<SMQuestion> lstMPQuestions = new ArrayList<>();

        private ArrayList<SMQuestion> lstAudioQuestions = new ArrayList<>();
        private AlertBottomSheetDialog bottomSheetDialog;

        public AsyncSave(SMFragmentResponse frag) {
            mFrag = new WeakReference<>(frag);
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            Integer rows = 0;
            boolean isTicketQuestion = false;
            int snapRows = 0;
            SMQuestion smTicketNoQuestion = null;
            SMFragmentResponse frag = mFrag.get();
            if (frag != null) {
                // isValidToSave starts false. Unless it is set before execution, the task saves
                // nothing, yet still publishes progress and returns 0.
                if (isValidToSave) {
                    // Ticket display is treated as off unless the type master says "Yes".
                    if (frag.pdbh.gettypemasterstring(frag.projectId, "TicketDisplay", "No").equalsIgnoreCase("Yes")) {
                        ArrayList<String> arrTicket = frag.pdbh.getTypeReasons(frag.projectId, "TicketDisplayActivityCode");
                        for (String ticket : arrTicket) {
                            for (SMQuestion sq : frag.lstQuestions) {
                                if (ticket.contains("|")) {
                                    String arrSquest[] = ticket.split("\\|");
                                    for (int i = 0; i < arrSquest.length; i++) {
                                        if (sq.activitycode.equalsIgnoreCase(arrSquest[i])) {
                                            // The first question matching any code in a
                                            // pipe-separated entry becomes the ticket question.
                                            // Each later match appends "|" and its response onto
                                            // that same question's actualResponse.
                                            if (smTicketNoQuestion == null) {
                                                smTicketNoQuestion = sq;
                                            } else {
                                                smTicketNoQuestion.actualResponse = smTicketNoQuestion.actualResponse + "|" + sq.actualResponse;
                                            }
                                        }
                                    }
                                } else {
                                    // For a single-code entry, a later matching question replaces
                                    // an earlier one, so the last match wins.
                                    if (sq.activitycode.equalsIgnoreCase(ticket)) {
                                        smTicketNoQuestion = sq;
                                    }
                                }
                            }
                        }
                        // Set whenever ticket display is on, even if no question matched. The
                        // insert below also needs a non-null question with a non-empty response.
                        isTicketQuestion = true;
                    }
                    try {
                        addMpQuestion(frag);
                        ArrayList<SMQuestion> lstSaveQuestions = new ArrayList<>();
                        lstSaveQuestions.addAll(frag.lstQuestions);
                        lstSaveQuestions.addAll(lstMPQuestions);

                        // Hidden questions are saved with response, score and attrs cleared and
                        // hstatus 1. Questions hidden only for no gap keep their response and lose
                        // just attr1 and attr2.
                        for (SMQuestion sq : frag.lstQuestionsOrigin) {
                            if (sq.isHide) {
                                sq.actualResponse = "";
                                sq.score = "0";
                                sq.hstatus = "1";
                                sq.attr1 = "";
                                sq.attr2 = "";
                                lstSaveQuestions.add(sq);
                            } else if (sq.isHideForNoGap) {
                                sq.attr1 = "";
                                sq.attr2 = "";
                                lstSaveQuestions.add(sq);
                            }
                        }

                        ArrayList<SMGapActionTable> gapActionList = new ArrayList<>();
                        SMQuestion smStartTimeQuestion = null, smEndTimeQuestion = null;
                        ArrayList<String> lstSalesQid = new ArrayList<>();
                        for (final SMQuestion sq : lstSaveQuestions) {
                            // Every question starts at status 1. The gap and OTP steps below may
                            // change it to 2 or 0.
                            sq.status = "1";
                            if (frag.storeTimeFromQuestions) {
                                if (sq.qpid.equalsIgnoreCase("startTime")) {
                                    smStartTimeQuestion = sq;
                                    if (frag.isStoreCompletionTimer)
                                        AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                String targetStr = CallcycleHelper.getStoreTargetTimer(sq.storecode, "CALLCYCLE_" + frag.projectId);
                                                // The timer starts only for a positive target in
                                                // whole minutes. A target of 15 becomes 900000 ms.
                                                if (targetStr != null && !TextUtils.isEmpty(targetStr) && Integer.valueOf(targetStr) > 0) {
                                                    AppData.getInstance().mainActivity.startStoreTimer(TimeUnit.MINUTES.toMillis(Integer.valueOf(targetStr)), sq.storecode);
                                                }
                                            }
                                        });

                                } else if (sq.qpid.equalsIgnoreCase("endTime")) {
                                    smEndTimeQuestion = sq;
                                    if (frag.isStoreCompletionTimer)
                                        AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                AppData.getInstance().mainActivity.stopStoreTimer();
                                            }
                                        });

                                }
                            }
                            if (frag.isGapReasonToDisplay || frag.isGapReasonAvail) {
                                // For dropdowns the chosen value moves into attr1 as the gap
                                // reason. The response shown falls back to attr4, or to the old
                                // attr1 when attr4 is empty.
                                if (frag.isGapReasonToDisplay && !frag.isGapReasonAvail && sq.responsetype.equals("dropdown")) {
                                    String val = sq.actualResponse;
                                    String previousAttr1 = sq.attr1;
                                    sq.attr1 = val;
                                    sq.actualResponse = TextUtils.isNotEmpty(sq.attr4) ? sq.attr4 : previousAttr1;
                                    if (TextUtils.isEmpty(sq.actualResponse))
                                        sq.actualResponse = sq.attr4;
                                    sq.score = "0";
                                    sq.status = "1";
                                    SMGapActionTable gap = new SMGapActionTable();
                                    // If several actions share the chosen reason, the last one
                                    // wins. If none matches, the gap row is still added with no
                                    // action or reason set.
                                    for (SMGapAction gapAction : sq.actionReasons) {
                                        if (gapAction.realmGet$reason().equalsIgnoreCase(sq.attr1)) {
                                            gap.prescriptiveaction = gapAction.realmGet$action();
                                            gap.reason = gapAction.realmGet$reason();
                                        }
                                    }
                                    gap.userAccountId = frag.mUserAccountId;
                                    gap.projectid = frag.projectId;
                                    gap.storecode = sq.storecode;
                                    gap.basepackcode = sq.basepackcode;
                                    gap.description = sq.description;
                                    gap.category = sq.task2;
                                    gap.activitycode = sq.activitycode;
                                    gap.responsedate = DateUtils.getCurrentDate();
                                    gap.storename = frag.storename;
                                    gapActionList.add(gap);
                                } else if (frag.isGapReasonAvail && (sq.score.equalsIgnoreCase("0") || sq.score.equalsIgnoreCase("null")) && TextUtils.isNotEmpty(sq.audit) && sq.audit.equalsIgnoreCase("yes")) {
                                    sq.status = "2";
                                    sq.score = "0";
                                } else if (frag.isGapReasonAvail && (sq.score.equalsIgnoreCase("0") || sq.score.equalsIgnoreCase("null")) && TextUtils.isNotEmpty(sq.audit) &&
                                        sq.audit.toLowerCase().contains("immediate")) {
                                    sq.status = "1";
                                    sq.score = "0";
                                } else {
                                    // Every other question under gap handling has its attr1
                                    // cleared, so only gap dropdowns keep a reason there.
                                    sq.status = "1";
                                    sq.attr1 = "";
                                }
                            }
                            // The first-response stamp is written only once. A question that
                            // already has attr10 keeps its earlier time.
                            if (frag.firstResponseTime && TextUtils.isEmpty(sq.attr10)) {
                                sq.attr10 = DateUtils.getCurrentDateTime();
                            }
                            if (sq.qtype.equalsIgnoreCase("SalesTab03")) {
                                // This flag is set on the fragment and is never cleared here, so
                                // it stays true for later saves from the same fragment.
                                frag.isCanonSalesModule = true;
                                lstSalesQid.add(String.valueOf(sq.qid));
                            }
                        }

                        // An empty save list throws here. The outer catch logs it, nothing is
                        // written and the task returns 0. The first question's storecode alone
                        // decides whether this save registers a new store.
                        if (lstSaveQuestions.get(0).storecode.equalsIgnoreCase("NewStore")) {
                            SMCallcycle smCallCycle = new SMCallcycle();
                            smCallCycle.storecode = frag.ticketNo;
                            for (SMQuestion smq : lstSaveQuestions) {
                                // When responseoption contains a pipe, only the part after the
                                // first pipe is compared with "Storename".
                                if (smq.responseoption.contains("|")) {
                                    if (smq.responseoption.split("\\|")[1].equalsIgnoreCase("Storename")) {
                                        smCallCycle.storename = smq.actualResponse;
                                    }
                                } else if (smq.responseoption.equalsIgnoreCase("Storename")) {
                                    smCallCycle.storename = smq.actualResponse;
                                } else if (smq.responseoption.contains("Storetype")) {
                                    smCallCycle.storeType = smq.actualResponse;
                                }
                            }
                            smCallCycle.callType = "TODAY";
                            smCallCycle.setCallTypeOrder("10");
                            smCallCycle.route = frag.pdbh.getMessage("NewStore", "msgRouteNewStore", "New Store", frag.projectId);
                            smCallCycle.beat = "1";
                            smCallCycle.latitude = String.valueOf(frag.latitude);
                            smCallCycle.longitude = String.valueOf(frag.longitude);

                            Date currentDate = Calendar.getInstance().getTime();
                            String strCuttentDate = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(currentDate) + " 12:00:00 AM";
                            // The split keeps the time inside the last part, so year holds "yyyy
                            // 12:00:00 AM". The unpadded form therefore still ends with the
                            // midnight suffix.
                            String[] arrayDate = strCuttentDate.split("/");
                            String month = arrayDate[0];
                            String day = arrayDate[1];
                            String year = arrayDate[2];
                            // Leading zeros are stripped so month 03 and day 07 become "3/7/...".
                            // This form is used only when the call cycle table already has rows in
                            // it; otherwise the zero-padded string is stored.
                            if (month.length() == 2 && month.charAt(0) == '0') {
                                month = String.valueOf(month.charAt(1));
                            }
                            if (day.length() == 2 && day.charAt(0) == '0') {
                                day = String.valueOf(day.charAt(1));
                            }
                            String newCurrentDate = month + "/" + day + "/" + year;
                            if (CallcycleHelper.getCountonDate(frag.pdbh, "CALLCYCLE_" + frag.projectId, newCurrentDate)) {
                                smCallCycle.callDate = newCurrentDate;
                            } else {
                                smCallCycle.callDate = strCuttentDate;
                            }

                            // Stores flagged for deletion on refresh are not marked offline or as
                            // coming from the new-store form.
                            if (!frag.isNewStoreDeleteOnRefresh) {
                                smCallCycle.offline = "1";
                                smCallCycle.from_newstore = "1";
                            }
                            CallcycleHelper.insertUpdateCallcycle(smCallCycle, "CALLCYCLE_" + frag.projectId, frag.mUserAccountId);

                            //StoreCV
                            SMStoreCV smStoreCV = new SMStoreCV();
                            // The new store's code is the ticket number, which is the text "null"
                            // until one is assigned.
                            smStoreCV.storecode = frag.ticketNo;
                            smStoreCV.rpt_type = "1Col";
                            smStoreCV.title_order = "1";
                            smStoreCV.title = "StoreCV";
                            smStoreCV.sort_order = "1";
                            smStoreCV.attr = "Store code";
                            smStoreCV.val = smCallCycle.storecode;
                            StoreCVHelper.insertUpdateStorecv(smStoreCV, "STORECV_" + frag.projectId, frag.mUserAccountId);


                            SMStoreCV smStoreCV1 = new SMStoreCV();
                            smStoreCV1.storecode = frag.ticketNo;
                            smStoreCV1.rpt_type = "1Col";
                            smStoreCV1.title_order = "1";
                            smStoreCV1.title = "StoreCV";
                            smStoreCV1.sort_order = "1";
                            smStoreCV1.attr = "Store name";
                            smStoreCV1.val = smCallCycle.storename;
                            StoreCVHelper.insertUpdateStorecv(smStoreCV1, "STORECV_" + frag.projectId, frag.mUserAccountId);
                        }
                        if (isTicketQuestion && smTicketNoQuestion != null
                                && (smTicketNoQuestion.actualResponse != null
                                && !smTicketNoQuestion.actualResponse.equalsIgnoreCase(""))) {
                            QuestionResponseTicketHelper.insertTicketforResponse(smTicketNoQuestion, frag.pdbh, frag.projectId, frag.mUserAccountId, frag.ticketNo);

                        }
                        // Question ids 5 and 9 give " AND qid in (5,9) ". Outside the sales module
                        // the string stays empty.
                        String salesQids = "";
                        if (frag.isCanonSalesModule) {
                            if (lstSalesQid != null && lstSalesQid.size() > 0) {
                                for (int i = 0; i < lstSalesQid.size(); i++) {
                                    if (i == 0) {
                                        salesQids = salesQids + lstSalesQid.get(i);
                                    } else {
                                        salesQids = salesQids + "," + lstSalesQid.get(i);
                                    }
                                }
                                if (salesQids != null && salesQids.length() > 0)
                                    salesQids = " AND qid in (" + salesQids + ") ";
                            }


                        }
                        // Snapshot rows are written only while photo, multiphoto or audio bytes
                        // are held. Image files are written to disk only after at least one
                        // snapshot row was stored.
                        if (frag.bmpArray.size() > 0 || frag.bmpMPArray.size() > 0 || frag.audioArray.size() > 0) {
                            snapRows = (int) QuestionResponseHelper.insertOrUpdateSnap(lstSaveQuestions, frag.lstQuestionsSnap, frag.lstAudioQuestionsSnap, frag.pdbh, frag.getActivity(), frag.mUserAccountId, frag.projectId, frag.ticketNo, salesQids);
                            rows = snapRows;
                            if (snapRows > 0 && lstSaveQuestions != null && lstSaveQuestions.size() > 0) {
                                for (SMQuestion _q : lstSaveQuestions) {
                                    if ((_q.responsetype.equalsIgnoreCase("photo") || _q.responsetype.equalsIgnoreCase("multiphoto")) && TextUtils.isNotEmpty(_q.imageName) && _q.b != null) {
                                        final File filePath = new File(Define.getLocationOfImageFolder(), _q.imageName);
                                        FileUtils.saveByteToFile(_q.b, filePath);
                                    }
                                }
                            }
                        }
                        double mainScore = 0;
                        if (frag.smScorecard != null) {
                            for (SMQuestion question : lstSaveQuestions) {
                                if (TextUtils.isNotEmpty(question.score)) {
                                    // Every non-empty score must parse as a number. A literal
                                    // "null" score throws, and the outer catch ends the save
                                    // before any response is written.
                                    mainScore = mainScore + Double.parseDouble(question.score);
                                }
                            }
                        }
                        int index = 0;
                        for (SMQuestion question : lstSaveQuestions) {
                            if (question.responsetype.equalsIgnoreCase("validator")) {
                                // Spaces around each pipe are dropped, so "otp | with_otp" yields
                                // "with_otp". A responseoption with no pipe throws at strVal[1]
                                // and the whole save is abandoned by the outer catch.
                                String[] strVal = question.responseoption.split("\\s*\\|\\s*");
                                String validationSubType = strVal[1];
                                if (validationSubType.equalsIgnoreCase("with_otp")) {
                                    // A generated but unverified OTP stays at status 0 only when
                                    // criteria is exactly "SYNC_VERIFY_ONLY". Every other with_otp
                                    // validator is marked 1.
                                    if (question.actualResponse.contains("OTP_GENERATED") && !question.actualResponse.contains("OTP_VERIFIED") &&
                                            TextUtils.isNotEmpty(question.criteria) && question.criteria.equals("SYNC_VERIFY_ONLY")) {
                                        question.status = "0";
                                        // get(index) is the same object as question, because index
                                        // advances once per element in step with the loop.
                                        lstSaveQuestions.get(index).status = "0";
                                    } else {
                                        question.status = "1";
                                        lstSaveQuestions.get(index).status = "1";
                                    }
                                }
                            }
                            index = index + 1;
                        }

                        // rows is replaced by the response count. The rejection rows, scorecard
                        // update and gallery step depend on this value, not on the snapshot count.
                        rows = (int) QuestionResponseHelper.insertOrUpdateResponse(lstSaveQuestions, frag.pdbh, frag.getActivity(), frag.mUserAccountId, frag.projectId, frag.ticketNo, salesQids);


                        // remove responses stored without a task id
                        try {
                            // Runs after the insert and uses the first saved question to decide
                            // which task-less rows are removed.
                            QuestionResponseHelper.deleteResponseWithoutTaskid(frag.pdbh, frag.mUserAccountId, frag.projectId, frag.storecode, lstSaveQuestions.get(0));
                            for (SMGapActionTable gapAction : gapActionList) {
                                GapActionHelper.insertOrUpdate(mCtx, "SMGapAction", gapAction, frag.pdbh);
                            }
                            if (rows > 0) {
                                Date d = new Date();
                                if (frag.storeTimeFromQuestions) {
                                    if (smStartTimeQuestion != null) {
                                        // single quotes are doubled so the values stay inside their SQL literals
                                        if (!frag.pdbh.isRecordAvailable("SELECT _id FROM SMRejection WHERE projectid='" + String.valueOf(frag.projectId).replace("'", "''") + "' AND userid=" +
                                                "'" + String.valueOf(frag.mUserAccountId).replace("'", "''") + "'  AND storecode='" + String.valueOf(frag.storecode).replace("'", "''") + "' " +
                                                " AND reason='" + String.valueOf(frag.startReason).replace("'", "''") + "' " +
                                                " AND date(responsedate)=date('now','localtime') AND type='" + frag.screenType.toUpperCase().replace("'", "''") + "' ")) {
                                            // A start reason is recorded at most once per project,
                                            // user, store, reason, screen type and local day.
                                            frag.pdbh.insertRejectedCallCycle(frag.projectId, frag.mUserAccountId, smStartTimeQuestion.storecode, frag.startReason, "" + new Timestamp(d.getTime()),
                                                    "" + smStartTimeQuestion.latitude, "" + smStartTimeQuestion.longitude, "0", smStartTimeQuestion.gpsType, frag.screenType.toUpperCase());
                                        }
                                    }
                                    if (smEndTimeQuestion != null) {
                                        // The end reason is inserted on every save that has an
                                        // end-time question, with no duplicate check.
                                        frag.pdbh.insertRejectedCallCycle(frag.projectId, frag.mUserAccountId, smEndTimeQuestion.storecode, frag.endReason, "" + new Timestamp(d.getTime()),
                                                "" + smEndTimeQuestion.latitude, "" + smEndTimeQuestion.longitude, "0", smEndTimeQuestion.gpsType, frag.screenType.toUpperCase());
                                    }
                                }


                                // The scorecard is updated only when the SCORECARD table for this
                                // project exists. Progress is refreshed only if that write
                                // affected a row.
                                if (frag.smScorecard != null && AppData.getInstance().dbHelper.tableExists("SCORECARD_" + frag.projectId)) {
                                    // update subcategory score
                                    frag.smScorecard.subcategorystatus = "COMPLETED";
                                    // Rounds with the default locale and half-up. A total of 7
                                    // with weightage 0.5 gives 3.5, stored as "4".
                                    frag.smScorecard.subcategoryscore = String.format("%.0f", (mainScore * Double.parseDouble(frag.smScorecard.subcategoryweightage)));
                                    long l = ScorecardHelper.insertOrUpdateSMScorecard(frag.pdbh, frag.projectId, frag.mUserAccountId, frag.smScorecard);
                                    if (l > 0) {
                                        ScorecardHelper.updateScorecardScoreStatusProgress(frag.pdbh, frag.projectId, frag.mUserAccountId, frag.smScorecard);
                                    }
                                }
                            }
                            if (frag.isSaveImageGallery) {
                                ArrayList<String> imagePaths = new ArrayList<>();
                                for (SMQuestion _q : lstSaveQuestions) {

                                    if ((_q.responsetype.equalsIgnoreCase("photo") || _q.responsetype.equalsIgnoreCase("multiphoto")) && TextUtils.isNotEmpty(_q.imageName) && _q.b != null) {
                                        final File filePath = new File(Define.getLocationOfImageFolder(), _q.imageName);
                                        try {

                                            imagePaths.add(filePath.getAbsolutePath());
                                        } catch (Exception e) {

                                        }
                                    }
                                }
                                try {
                                    // The gallery entry takes the task id and title of the first
                                    // saved question. Failures here are ignored and do not affect
                                    // the rows already saved.
                                    saveWorkerImageGallery(imagePaths, lstSaveQuestions.get(0).taskId, lstSaveQuestions.get(0).title);
                                } catch (Exception e) {

                                }
                            }

                            Thread.sleep(300);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }


            // Progress is published on every path, including when nothing was saved and rows is 0.
            publishProgress(1);
            return rows;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMFragmentResponse smFragmentResponse = mFrag.get();
            if (smFragmentResponse != null) {
                if (smFragmentResponse != null) {
                    smFragmentResponse.showScore();
                }

                // The button is disabled before validation starts so a second tap cannot begin
                // another save while this one runs.
                smFragmentResponse.btnSAVEBTN.setEnabled(false);
                smFragmentResponse.btnSAVEBTN.setClickable(false);

                // The dialog cannot be cancelled, so the user waits for the save to finish.
                bottomSheetDialog = new AlertBottomSheetDialog.Builder(smFragmentResponse.getContext())
                        .setAlertType(AlertBottomSheetDialog.PROGRESS_TYPE)
                        .setCancelable(false)
                        .create();
                bottomSheetDialog.show(smFragmentResponse.getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                isValidToSave = ((ResponseRecyclerViewAdapter) smFragmentResponse.getRV().getAdapter()).isValidQuestions(smFragmentResponse.ticketNo);
                if (isValidToSave) {
                    // Page dependencies are otherwise checked only when every question is valid.
                    isValidatePageToSave = validateToPageDependency(smFragmentResponse);
                }
                // With SOS validation on, the page dependencies are checked even when question
                // validation failed, so their error messages are still set on the questions and
                // the SOS flag can be cleared.
                if (smFragmentResponse.isSOSButtonValidation) {
                    if (!isValidToSave) {
                        isValidatePageToSave = validateToPageDependency(smFragmentResponse);
                    }
                    // This check must come after the page-dependency pass, because that pass can
                    // clear isSOSButtonClick when a dependency fails.
                    if (!smFragmentResponse.isSOSButtonClick) {
                        isValidToSave = false;
                        Toast.makeText(mCtx, smFragmentResponse.pdbh.getMessage("Multitab", "MsgSOSValidation", "Press the plus button to continue.", smFragmentResponse.projectId), Toast.LENGTH_LONG).show();
                    }
                }
                // Saving needs both question validation and page dependencies to pass.
                if (isValidToSave && isValidatePageToSave) {
                    isValidToSave = true;
                } else {
                    isValidToSave = false;
                }
                //check gap reasons
                if (smFragmentResponse.isGapReasonToDisplay) {
                    ArrayList<SMQuestion> list = ((ResponseRecyclerViewAdapter) smFragmentResponse.getRV().getAdapter()).lstQuestions;
                    if (list != null) {
                        for (SMQuestion smQuestion : list) {
                            if (smQuestion.actionReasons.size() > 0 && smQuestion.isInputQtyForGapReason) {
                                if (smQuestion.attr6 == null || smQuestion.attr6.isEmpty()) {
                                    isValidToSave = false;
                                    break;
                                }
                            }
                        }
                    }
                }
                ((ResponseRecyclerViewAdapter) smFragmentResponse.getRV().getAdapter()).notifyValidateItems(true);
                smFragmentResponse.getRV().getAdapter().notifyDataSetChanged();
            }
        }

        /**
         * Needs the fragment to still be alive, because its context is read straight away. A null
         * or empty list enqueues nothing. The work runs only with a network connection.
         */
        public void saveWorkerImageGallery(List<String> imageList, String prefix, String suffix) {
            workManager = WorkManager.getInstance(mFrag.get().getContext());

            if (imageList != null && imageList.size() > 0) {
                // For example, prefix "IMG_" and suffix "7" give "IMG_7"; an empty suffix gives
                // just the prefix.
                String uniqueName = prefix + (TextUtils.isEmpty(suffix) ? "" : suffix);
                OneTimeWorkRequest msgRequest = new OneTimeWorkRequest.Builder(GallerySaveWorker.class)
                        .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .setInputData(new Data.Builder().putString("imageFilePathJson", new Gson().toJson(imageList)).build())
                        .build();
                // With REPLACE, a pending request under the same name is dropped in favour of this
                // one.
                workManager.beginUniqueWork("" + uniqueName, ExistingWorkPolicy.REPLACE, msgRequest).enqueue();
            }

        }

        public void saveWorkerImageGallerySingle(Bitmap bitmap, String prefix) {
            workManager = WorkManager.getInstance(mFrag.get().getContext());

        }

        /**
         * function to validate page dependency
         */
        private boolean validateToPageDependency(SMFragmentResponse smFragmentResponse) {
            boolean isValid = true;
            String projectId = smFragmentResponse.projectId;
            if (smFragmentResponse.isPageDependencyAvailable && smFragmentResponse.smResponseScreen.baseForm != null
                    && smFragmentResponse.smResponseScreen.baseForm.main_task != null && smFragmentResponse.smResponseScreen.baseForm.selectedTask != null
                    && smFragmentResponse.title != null && smFragmentResponse.mUserAccountId != null) {
                ArrayList<SMDependency> lstDependencies = new ArrayList<SMDependency>();

                // single quotes are doubled so the values stay SQL string literals
                lstDependencies = QuestionResponseHelper.getQDependency(smFragmentResponse.pdbh, "DEPENDENCY_" + projectId, "WHERE storecode='" + String.valueOf(smFragmentResponse.storecode).replace("'", "''") + "' "
                        + " AND task1='" + String.valueOf(smFragmentResponse.smResponseScreen.baseForm.main_task).replace("'", "''") + "' "
                        + " AND task1='" + String.valueOf(smFragmentResponse.smResponseScreen.baseForm.main_task).replace("'", "''") + "' "
                        + " AND task2='" + String.valueOf(smFragmentResponse.smResponseScreen.baseForm.selectedTask).replace("'", "''") + "' "
                        + " AND title='" + smFragmentResponse.title.replace("'", "''") + "'"
                        + " AND fuseraccountid='" + smFragmentResponse.mUserAccountId.replace("'", "''") + "'"
                        + " AND Upper(type)='PAGE'");

                // A failing dependency does not end the loop, so every failing dependency marks
                // its questions in one pass.
                for (SMDependency objDep : lstDependencies) {
                    String indepednetNode = objDep.condition;
                    boolean isSuccess = smFragmentResponse.pdbh.getResultCalculation("", projectId, "", objDep.storecode, indepednetNode,
                            smFragmentResponse.ticketNo, "", smFragmentResponse.lstQuestions, objDep.action);
                    for (SMQuestion smQIn : smFragmentResponse.lstQuestions) {
                        if (!isSuccess && objDep.activitycode.equalsIgnoreCase(smQIn.activitycode)) {
                            smQIn.errorMessage = objDep.description;
                            // isValid only ever moves from true to false, so one failing
                            // dependency is enough to block the save.
                            isValid = isSuccess;
                            // onPreExecute reads this flag right after this method returns.
                            if (smFragmentResponse.isSOSButtonValidation) {
                                smFragmentResponse.isSOSButtonClick = false;
                            }
                        }
                    }
                }
            } else {
                // This path returns true and sets the field itself, so no page rule blocks the
                // save.
                isValidatePageToSave = true;
            }
            return isValid;
        }

        /**
         * Wraps the value in single quotes and doubles any quote inside it, so O'Neil becomes
         * 'O''Neil' and stays one SQL literal. String.valueOf turns null into the text null.
         */
        private static String quote(String value) {
            return "'" + String.valueOf(value).replace("'", "''") + "'";
        }

        /**
         * Runs after the save with the number of records saved. A count of 0 or less takes the
         * not-saved path at the end.
         */
        @Override
        protected void onPostExecute(Integer totalSaveCount) {
            super.onPostExecute(totalSaveCount);
            SMFragmentResponse currentFragment = mFrag.get();
            boolean isVerifyOTP = false;
            for (SMQuestion row : currentFragment.lstQuestions) {
                // responseoption is split on pipes with optional whitespace around them, and its
                // second field is compared, so "x | with_otp" gives ["x", "with_otp"]. The option
                // must contain at least one pipe.
                if (row.responsetype.equalsIgnoreCase("validator")
                        && row.responseoption.split("\\s*\\|\\s*")[1].equalsIgnoreCase("with_otp")) {
                    // Sync-time OTP verification is flagged only when an OTP was generated, has
                    // not been verified, and criteria is exactly SYNC_VERIFY_ONLY.
                    if (row.actualResponse.contains("OTP_GENERATED") && !row.actualResponse.contains("OTP_VERIFIED")) {
                        if (TextUtils.isNotEmpty(row.criteria) && row.criteria.equals("SYNC_VERIFY_ONLY")) {
                            isVerifyOTP = true;
                        }
                    }
                }
            }

            // Any exception here is ignored and post-save handling continues, including the one
            // get(0) throws on an empty question list.
            try {
                // Runs before the save count is checked, so it happens even when nothing was
                // saved.
                QuestionResponseHelper.deleteResponseWithoutTaskid(
                        currentFragment.pdbh,
                        currentFragment.mUserAccountId,
                        currentFragment.projectId,
                        currentFragment.storecode,
                        currentFragment.lstQuestions.get(0));
                // onPostExecute runs on the UI thread, so this pause holds it for 300 ms.
                Thread.sleep(300);
            } catch (Exception e) {
            }
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }

            currentFragment.isTicketFirstTime = false;

            // The success path needs a positive save count and at least one question.
            if (totalSaveCount > 0 && currentFragment.lstQuestions != null && currentFragment.lstQuestions.size() > 0) {

                if (currentFragment.isDDTicket) {
                    // Only the first question that has response options is counted, because the
                    // break below ends the outer loop after it. innerStoreCount is that question's
                    // option count.
                    int notSaveCount = 0;
                    int innerStoreCount = 0;
                    for (SMQuestion mlstQuestion : currentFragment.lstQuestions) {
                        if (mlstQuestion.lstResponseOptions != null && mlstQuestion.lstResponseOptions.size() > 0) {
                            innerStoreCount = mlstQuestion.lstResponseOptions.size();
                            for (String MrespOptions : mlstQuestion.lstResponseOptions) {
                                String[] OptionsDetails = MrespOptions.split("\\|");
                                // Builds one ticket id per option: activitycode A1, user U, store
                                // S and option "x|7" give "A1_U_S_7". Each option needs at least
                                // one pipe, or index 1 is out of bounds.
                                String mtaskid = mlstQuestion.activitycode + "_" + currentFragment.mUserAccountId + "_" + currentFragment.storecode + "_" + OptionsDetails[1];
                                Boolean isOptCompleted = QuestionResponseTicketHelper.isTitleCompleted(currentFragment.pdbh, currentFragment.projectId, currentFragment.mUserAccountId, mlstQuestion.storecode, mlstQuestion.taskId, mlstQuestion.title, mtaskid);
                                if (!isOptCompleted) {
                                    notSaveCount++;
                                }
                            }
                            break;
                        }
                    }
                    if (notSaveCount == 0) {
                        updateReferenceTableForDDTicket(true, notSaveCount, innerStoreCount);
                    } else {
                        if (currentFragment.multiDrRefUpdate)
                            updateReferenceTableForDDTicket(true, notSaveCount, innerStoreCount);
                        else
                            updateReferenceTableForDDTicket(true, notSaveCount, innerStoreCount);
                    }
                } else if (currentFragment.isMDDTicket) {
                    int notSaveCount = 0;
                    // For MDD tickets the reference table is updated only when every option of the
                    // first question with options is completed, or when multiDrRefUpdate is set.
                    // Otherwise it is left unchanged.
                    for (SMQuestion qBean : currentFragment.lstQuestions) {
                        if (qBean.lstResponseOptions != null && qBean.lstResponseOptions.size() > 0) {
                            for (String MrespOptions : qBean.lstResponseOptions) {
                                String[] OptionsDetails = MrespOptions.split("\\|");
                                String mtaskid = qBean.activitycode + "_" + currentFragment.mUserAccountId + "_" + currentFragment.storecode + "_" + OptionsDetails[1];
                                Boolean isOptCompleted = QuestionResponseTicketHelper.isTitleCompleted(currentFragment.pdbh, currentFragment.projectId, currentFragment.mUserAccountId, qBean.storecode, qBean.taskId, qBean.title, mtaskid);
                                if (!isOptCompleted) {
                                    notSaveCount++;
                                }
                            }
                            break;
                        }
                    }
                    if (notSaveCount == 0) {
                        updateReferenceTabel(true);
                    } else {
                        if (currentFragment.multiDrRefUpdate) {
                            updateReferenceTabel(true);
                        }
                    }

                } else {
                    updateReferenceTabel(true);
                }

                // An OTP validator still waiting for verification on sync
                if (isVerifyOTP) {
                    // Runs after the reference updates above whenever an OTP validator is still
                    // waiting for sync verification.
                    updateReferenceTableWithZeroCount();
                }

                if (currentFragment != null) {

                    // When ticket masters exist, the save moves to the next ticket index and is
                    // marked as a ticket save.
                    if (currentFragment.ticketMasters.size() > 0) {
                        currentFragment.smResponseScreen.isTicketAvailable = true;
                        currentFragment.mTicketIndex++;
                        currentFragment.isTicketSaved = true;

                        boolean isTabExists = false;
                        for (SMQuestion qBean : currentFragment.lstQuestions) {
                            // Only a Tab07 question enables the PDF summary preview. The flow is
                            // also gated on the PDFSummary type master (default "No") and on being
                            // connected.
                            if (qBean.qtype.equalsIgnoreCase("Tab07")) {
                                isTabExists = true;
                                break;
                            }
                        }

                        if (isTabExists) {
                            String ispdfsumm = currentFragment.pdbh.gettypemasterstring(currentFragment.projectId, "PDFSummary", "No");
                            if (ispdfsumm.equalsIgnoreCase("Yes")) {
                                if (NetworkUtil.getConnectivityStatus(mCtx) == NetworkUtil.TYPE_CONNECTED) {
                                    // The first question supplies the store code and task2 for
                                    // this sync.
                                    SMQuestion qBean = currentFragment.lstQuestions.iterator().next();
                                    //Sync data
                                    ArrayList<String> arylStoreCodes = new ArrayList<>();
                                    arylStoreCodes.add(qBean.storecode);

                                    String strSyncMasters[] = {"SMResponse"};

                                    // Selects only unsynced rows (sync '0' or null) with status
                                    // '1' for this store, project, task2 and user. The validator
                                    // sync below leaves out the status filter.
                                    String strWhere = "storecode like " + quote(qBean.storecode) + "  AND projectid = "
                                            + quote(currentFragment.projectId) + "  AND task2 = " + quote(qBean.task2)
                                            + "  AND userid = " + quote(currentFragment.mUserAccountId)
                                            + "  AND (sync='0' OR sync is null) AND status='1' ";

                                    // ticketNo defaults to the text "null", so the ticket filter
                                    // is added only for a real ticket number.
                                    if (currentFragment.ticketNo != null && !currentFragment.ticketNo.equalsIgnoreCase("") && !currentFragment.ticketNo.equalsIgnoreCase("null")) {
                                        strWhere = strWhere + " AND ticketno = " + quote(currentFragment.ticketNo) + " ";
                                    }
                                    boolean isSyncAvl = QuestionResponseHelper.isTableAvlForSync("SMResponse", strWhere);
                                    if (isSyncAvl) {
                                        SMSyncManager.getInstance(mCtx).taskId = qBean.taskId;
                                        SMSyncManager.getInstance(mCtx).initStoreMastersSyncing(currentFragment.projectId,
                                                arylStoreCodes, false, strSyncMasters,
                                                qBean.task2, SyncType.Normal);
                                    }

                                    //Show Preview
                                    String ticketNo = "";
                                    // Completion is checked against the last question's taskId and
                                    // title for each ticket master. ticketNo ends up as the last
                                    // completed ticket in list order. isTitleCompleted keeps only
                                    // the result for the last ticket master, so the preview opens
                                    // only when that one is completed.
                                    qBean = currentFragment.lstQuestions.get(currentFragment.lstQuestions.size() - 1);
                                    String lastQuesTitle = qBean.taskId;
                                    String lastTitle = qBean.title;
                                    boolean isTitleCompleted = false;
                                    for (int i = 0; i < currentFragment.ticketMasters.size(); i++) {
                                        SMTicketMaster busTicketMaster = currentFragment.ticketMasters.get(i);
                                        isTitleCompleted = QuestionResponseTicketHelper.isTitleCompleted(currentFragment.pdbh,
                                                currentFragment.projectId,
                                                currentFragment.mUserAccountId,
                                                busTicketMaster.storecode,
                                                lastQuesTitle,
                                                lastTitle,
                                                busTicketMaster.ticket);
                                        if (isTitleCompleted) {
                                            ticketNo = busTicketMaster.ticket;
                                        }
                                    }
                                    if (isTitleCompleted) {
                                        // Collapses the ticket dropdown before the preview dialog
                                        // opens.
                                        if (currentFragment.actvTicket.getDropDownHeight() > 0) {
                                            currentFragment.actvTicket.setDropDownHeight(0);
                                            currentFragment.actvTicket.setDropDownWidth(0);
                                        }
                                        FragmentManager fm = ((PlexiceActivity) mCtx).getSupportFragmentManager();
                                        FragmentPreview fp = FragmentPreview.
                                                newInstance(currentFragment.lstQuestions.get(0), currentFragment.pdbh,
                                                        currentFragment.projectId, ticketNo);
                                        fp.show(fm, "FragmentPreview");
                                    }

                                } else {
                                    Toast.makeText(currentFragment.getActivity(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                    }

                    // Tracks the adapter position of qBean; starting at -1 makes the first item 0.
                    int sqcount = -1;
                    for (SMQuestion qBean : currentFragment.lstQuestions) {
                        sqcount++;

                        if (currentFragment.screenType.equalsIgnoreCase("MULTITAB")) {

                            // In MULTITAB every validator row is refreshed in the adapter and its
                            // unsynced responses are synced. Unlike MULTITAB01, the loop continues
                            // past it.
                            if (qBean.responsetype.equalsIgnoreCase("validator")) {
                                currentFragment.getRV().getAdapter().notifyItemChanged(sqcount);
                                currentFragment.isValidatorControlIncluded = true;
                                ArrayList<String> arylStoreCodes = new ArrayList<>();
                                arylStoreCodes.add(qBean.storecode);

                                String strSyncMasters[] = {"SMResponse"};
                                String strWhere = "storecode like " + quote(qBean.storecode) + "  AND projectid = " + quote(currentFragment.projectId)
                                        + "  AND task2 = " + quote(qBean.task2) + "  AND userid = "
                                        + quote(currentFragment.mUserAccountId) + "  AND (sync='0' OR sync is null) ";

                                if (currentFragment.ticketNo != null && !currentFragment.ticketNo.equalsIgnoreCase("") && !currentFragment.ticketNo.equalsIgnoreCase("null")) {
                                    strWhere = strWhere + " AND ticketno = " + quote(currentFragment.ticketNo) + " ";
                                }
                                boolean isSyncAvl = QuestionResponseHelper.isTableAvlForSync("SMResponse", strWhere);
                                if (isSyncAvl) {
                                    SMSyncManager.getInstance(mCtx).taskId = qBean.taskId;
                                    SMSyncManager.getInstance(mCtx).initStoreMastersSyncing(currentFragment.projectId,
                                            arylStoreCodes, false, strSyncMasters,
                                            qBean.task2, SyncType.Normal);
                                }
                            }

                        } else if (currentFragment.screenType.equalsIgnoreCase("MULTITAB01")) {
                            // MULTITAB01 syncs once, using the first question; every branch ends
                            // with break, so the remaining questions are skipped.
                            if (NetworkUtil.getConnectivityStatus(mCtx) != NetworkUtil.TYPE_CONNECTING
                                    && NetworkUtil.getConnectivityStatus(mCtx) != NetworkUtil.TYPE_NOT_CONNECTED
                                    && NetworkUtil.getConnectivityStatus(mCtx) != NetworkUtil.TYPE_NO_STATUS) {
                                // Only TYPE_CONNECTED starts a sync. Any other status that passes
                                // the outer check still shows the no-connection toast.
                                if (NetworkUtil.getConnectivityStatus(mCtx) == NetworkUtil.TYPE_CONNECTED) {
                                    //Sync data
                                    ArrayList<String> arylStoreCodes = new ArrayList<>();
                                    arylStoreCodes.add(qBean.storecode);
                                    if (CallcycleHelper.isSmartSyncAvl(currentFragment.mUserAccountId, qBean.storecode, SMSyncManager.lstSyncMasters, " task2 = " + quote(qBean.task2) + " ")) {
                                        SMSyncManager.getInstance(mCtx).taskId = qBean.taskId;
                                        SMSyncManager.getInstance(mCtx).initStoreMastersSyncing(currentFragment.projectId, arylStoreCodes, false,
                                                SMSyncManager.lstSyncMasters, qBean.task2, SyncType.Normal);
                                    }
                                    break;
                                } else {
                                    Toast.makeText(currentFragment.getActivity(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                                    break;
                                }
                            } else {
                                Toast.makeText(currentFragment.getActivity(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                                break;
                            }

                        } else if (currentFragment.screenType.equalsIgnoreCase("MULTITAB02")) {
                            // MULTITAB02 calls stopService once for each question.
                            currentFragment.smResponseScreen.stopService();
                        }
                    }


                    if (currentFragment.isChangeTitleCompletionColor) {
                        // Finds the tab by the first question's title; indexOf gives -1 when the
                        // title is not in titles.
                        int warearea = currentFragment.smResponseScreen.titles.indexOf(currentFragment.lstQuestions.get(0).title);
                        SMResponseScreen.setTabColor(warearea, currentFragment.smResponseScreen.tabs, currentFragment);
                    }

                    // With dropdown tickets and the coloring flag set, the questions are rebuilt
                    // and the last dropdown item is reselected at selQuestionPos. Otherwise the
                    // screen moves to the next tab, except for MDD tickets.
                    if (currentFragment.ddTicketingList != null && currentFragment.ddTicketingList.size() > 0) {
                        if (currentFragment.mColoringForTicketCompletion) {
                            currentFragment.isIsStockSave = true;
                            currentFragment.prepareQuestions();
                            if (currentFragment.lastIsStockDropDownItem != null && currentFragment.Data != null && currentFragment.Data.size() > 0) {
                                currentFragment.refreshDropdownTicket(currentFragment.selQuestionPos,
                                        currentFragment.lastIsStockDropDownItem, currentFragment.lstQuestions.get(currentFragment.selQuestionPos).type);
                            }
                        } else if (!currentFragment.isMDDTicket) {
                            tabNavigation(currentFragment);
                        }
                    } else if (!currentFragment.isMDDTicket) {
                        tabNavigation(currentFragment);
                    }

                    if (currentFragment.lstQuestions.size() > 0) {
                        Toast.makeText(currentFragment.getActivity(),
                                currentFragment.pdbh.getMessage("Multitab", "MsgSuccess", "Record(s) saved successfully!", currentFragment.projectId),
                                Toast.LENGTH_SHORT).show();


                        // A NewStore response also registers the new store.
                        if (currentFragment.lstQuestions.get(0).storecode.equalsIgnoreCase("NewStore")) {
                            new AsyncAddNewStore(currentFragment).execute();
                        }


                    }
                }

                // With ticket questions, either the ticket dropdown card is shown and its mapping
                // rebuilt, or the ticket view stays hidden.
                if (currentFragment.ticketingList.size() > 0) {
                    if (!currentFragment.isTicketViewHidden) {
                        Log.d("SMFragmentResponse", "Visible dropdown");
                        currentFragment.card.setVisibility(View.VISIBLE);
                        currentFragment.rlTicket.setVisibility(View.GONE);
                        currentFragment.rlDropdown.setVisibility(View.VISIBLE);
                        currentFragment.setupTicketlistMapping();
                    } else {
                        currentFragment.rlDropdown.setVisibility(View.GONE);
                        currentFragment.prepareTicketHide();
                    }
                }

            } else {

                // Nothing was saved but there are questions, so required answers are missing and a
                // non-cancelable alert is shown. With no questions, the reference is marked and
                // the screen goes back.
                if (currentFragment.lstQuestions.size() > 0) {
                    AlertBottomSheetDialog bottomSheetDialog = new AlertBottomSheetDialog(
                            1,
                            "Alert!",
                            currentFragment.pdbh.getMessage("Multitab", "MsgNotSaved", "Please check", currentFragment.projectId) + ", " +
                                    currentFragment.pdbh.getMessage("Multitab", "MsgValidate", "there are few required" +
                                            " questions not answered yet!", currentFragment.projectId),
                            currentFragment.pdbh.getMessage("Multitab", "MsgOk", "OK", currentFragment.projectId),
                            bottomSheet -> {
                                bottomSheet.dismiss();
                            }, "", null);
                    bottomSheetDialog.setCancelable(false);
                    bottomSheetDialog.show(((PlexiceActivity) mCtx).getSupportFragmentManager(), "AlertBottomSheet");
                } else {
                    //Back Button
                    updateReferenceTableWithNoQuestions(true);
                    currentFragment.smResponseScreen.baseForm.handleBackActionClick(true);
                }
            }

            // The save button stays disabled when the scorecard status is "1". In every other case
            // it is re-enabled after the save finishes.
            if (currentFragment.smScorecard != null) {
                if (currentFragment.smScorecard.status.equalsIgnoreCase("1")) {
                    currentFragment.btnSAVEBTN.setEnabled(false);
                } else {
                    currentFragment.btnSAVEBTN.setEnabled(true);
                    currentFragment.btnSAVEBTN.setClickable(true);
                }
            } else {
                currentFragment.btnSAVEBTN.setEnabled(true);
                currentFragment.btnSAVEBTN.setClickable(true);
            }
            // Called on every path, whether or not anything was saved.
            currentFragment.checkOnlyOnce();
        }

        /**
         * String.valueOf turns null into the text "null". sqlEscapeString then quotes the value
         * and doubles any embedded quote, e.g. O'Neil becomes 'O''Neil'. The default ticketNo of
         * "null" therefore matches the literal text 'null', not SQL NULL.
         */
        private static String sqlValue(String value) {
            return DatabaseUtils.sqlEscapeString(String.valueOf(value));
        }

        /**
         * The folder path and the name are joined with no separator added, so any separator must
         * already end the folder path. For example, "abc" becomes <folder>abc_TEMP.html.
         */
        public String createTempReportFileName(String userName) {
            String sFile;
            sFile = Define.getLocationOfDLPdfFolder() + userName + "_TEMP.html";
            return sFile;
        }

        /**
         * Decides where to go after a save, in this order: TAB05 printing, Canon sales, then a
         * stop if ticketing or validator controls are present, then single-tab or multi-tab
         * movement. After that it handles connect attendance and the score.
         */
        void tabNavigation(SMFragmentResponse smFragmentResponse) {
            boolean isAttendanceAvailForToday = false;
            // The first question supplies the keys for the whole tab. An empty list skips the
            // printing and Canon branches entirely.
            if (smFragmentResponse != null && smFragmentResponse.lstQuestions.size() > 0) {
                String storeCode = smFragmentResponse.lstQuestions.get(0).storecode;
                String task1 = smFragmentResponse.lstQuestions.get(0).task1;
                String task2 = smFragmentResponse.lstQuestions.get(0).task2;
                // Despite its name, task3 holds the question's title field, and the queries below
                // match it against the title column.
                String task3 = smFragmentResponse.lstQuestions.get(0).title;
                String task_id = smFragmentResponse.lstQuestions.get(0).taskId;
                //Feature: To check Printing_TAB05.
                if (QuestionResponseHelper.isQtypeAvailable("QUESTION_" + smFragmentResponse.projectId, " storecode = " + sqlValue(storeCode) + "  AND task1 = " + sqlValue(task1) + "  AND task2 = " + sqlValue(task2) + "  AND title = " + sqlValue(task3) + " " +
                        " AND UPPER(qtype) = UPPER('TAB05') ")) {
                    // Zeroing the height and width stops the ticket suggestion list from showing
                    // before this tab is left.
                    if (smFragmentResponse.actvTicket.getDropDownHeight() > 0) {
                        smFragmentResponse.actvTicket.setDropDownHeight(0);
                        smFragmentResponse.actvTicket.setDropDownWidth(0);
                    }
                    // In HTML mode nothing happens until the printing question is answered for the
                    // current ticket. The method returns either way.
                    if (smFragmentResponse.isHTMLPrinting) {
                        if (QuestionResponseHelper.isPrintingQuestionAnswered("QUESTION_" + smFragmentResponse.projectId,
                                " q.storecode = " + sqlValue(storeCode) +
                                        " AND q.task1 = " + sqlValue(task1) +
                                        " AND q.task2 = " + sqlValue(task2) +
                                        " AND q.title = " + sqlValue(task3) +
                                        " AND UPPER(q.qtype) = UPPER('TAB05') " +
                                        "AND r.ticketno = " + sqlValue(smFragmentResponse.ticketNo))) {
                            // Only MULTITAB and MULTITAB01 screens look for a validator. If
                            // several match, the last one wins. If none match, null is passed to
                            // the OTP task.
                            SMQuestion validatorquestion = null;
                            for (SMQuestion question : smFragmentResponse.lstQuestions) {
                                if ((smFragmentResponse.screenType.equalsIgnoreCase("MULTITAB") || smFragmentResponse.screenType.equalsIgnoreCase("MULTITAB01")) && question.responsetype.equalsIgnoreCase("validator")) {
                                    validatorquestion = question;
                                }
                            }
                            // The OTP request runs in the background. The web view opens without
                            // waiting for its result.
                            new TriggerOTPTask(smFragmentResponse, validatorquestion).execute();
                            String htmlFile = QuestionResponseHelper.getPrintingHTMLFile("QUESTION_" + smFragmentResponse.projectId,
                                    " storecode = " + sqlValue(storeCode) +
                                            " AND task1 = " + sqlValue(task1) +
                                            " AND task2 = " + sqlValue(task2) +
                                            " AND title = " + sqlValue(task3) + " " +
                                            " AND UPPER(qtype) = UPPER('INFO01') ");
                            navigateToSMWebView(smFragmentResponse, task3, htmlFile);
                        }
                    } else {
                        startPrintingTemplate(storeCode, task1, task2, task3, smFragmentResponse.ticketNo);
                    }
                    // Every TAB05 path returns here, so the ticket checks, attendance and
                    // showScore are all skipped.
                    return;
                } else {
                    if (smFragmentResponse.isCanonSalesModule) {
                        if (smFragmentResponse.actvTicket.getDropDownHeight() > 0) {
                            smFragmentResponse.actvTicket.setDropDownHeight(0);
                            smFragmentResponse.actvTicket.setDropDownWidth(0);
                        }
                        startCanonSalesModule(storeCode, task1, task2, task3, smFragmentResponse.ticketNo, task_id);
                        // Canon sales also returns early and skips attendance and the score.
                        return;
                    }
                }
            }
            if (smFragmentResponse == null) {
                return;
            }
            // Any ticketing question, dropdown ticketing question or validator control keeps the
            // user on this tab. Attendance and the score are skipped in that case too.
            if (smFragmentResponse.ticketingList.size() > 0) {
                return;
            }
            if (smFragmentResponse.ddTicketingList != null && smFragmentResponse.ddTicketingList.size() > 0) {
                return;
            }
            if (smFragmentResponse.isValidatorControlIncluded)
                return;
            // Both single-title branches behave the same way. Only their log text differs.
            if (smFragmentResponse.smResponseScreen.titles.size() == 1 && (PlexiceActivity) smFragmentResponse.getActivity() != null && ((PlexiceActivity) smFragmentResponse.getActivity()).addedFragmentCount > 0) {
                Log.d("SMFragmentResponse", "Tabnavigation 1");
                if (smFragmentResponse.isGapReasonAvail) {
                    smFragmentResponse.smResponseScreen.baseForm.smScreenManager.createGapActionScreen(smFragmentResponse.smResponseScreen.baseForm.layout);
                } else {
                    handleonBackClick(smFragmentResponse);
                }
            } else if (smFragmentResponse.smResponseScreen.titles.size() == 1) {
                Log.d("SMFragmentResponse", "Tabnavigation 2");
                if (smFragmentResponse.isGapReasonAvail) {
                    smFragmentResponse.smResponseScreen.baseForm.smScreenManager.createGapActionScreen(smFragmentResponse.smResponseScreen.baseForm.layout);
                } else {
                    handleonBackClick(smFragmentResponse);
                }
            } else if (!(QuestionResponseHelper.isCompletedMultitab(smFragmentResponse.mUserName, smFragmentResponse.lstQuestions.get(0).task1,
                    smFragmentResponse.lstQuestions.get(0).task2, smFragmentResponse.lstQuestions.get(0).task3,
                    smFragmentResponse.lstQuestions.get(0).taskId, smFragmentResponse.lstQuestions.get(0).storecode, smFragmentResponse.projectId))
                    && QuestionResponseHelper.getTitleForDependantTitle(smFragmentResponse.projectId, smFragmentResponse.lstQuestions.get(0).storecode,
                    smFragmentResponse.lstQuestions.get(0).taskId, smFragmentResponse.lstQuestions.get(0).title) != null) {
                Log.d("SMFragmentResponse", "Tabnavigation 4");
                // If the title is missing from the list, indexOf gives -1 and no move is made.
                int index = smFragmentResponse.smResponseScreen.titles.indexOf(smFragmentResponse.lstQuestions.get(0).title);
                if (index >= 0) {
                    String nextTitle;
                    // Steps forward and wraps to 0 after the last title. For example, with titles
                    // [A,B,C], current B and C returning 1, the index goes 2 and then 0, landing
                    // on A. At least one title must give a result other than 1, or this loop does
                    // not end.
                    do {
                        index++;
                        if (smFragmentResponse.smResponseScreen.titles.size() > index) {
                            nextTitle = smFragmentResponse.smResponseScreen.titles.get(index);
                        } else {
                            index = 0;
                            nextTitle = smFragmentResponse.smResponseScreen.titles.get(index);
                        }
                    } while (QuestionResponseHelper.checkDependencyForTitle(smFragmentResponse.projectId,
                            smFragmentResponse.lstQuestions.get(0).storecode, smFragmentResponse.lstQuestions.get(0).taskId, nextTitle) == 1);

                    if (smFragmentResponse.actvTicket.getDropDownHeight() > 0) {
                        smFragmentResponse.actvTicket.setDropDownHeight(0);
                        smFragmentResponse.actvTicket.setDropDownWidth(0);
                    }
                    smFragmentResponse.smResponseScreen.pager.setCurrentItem(index);
                }
            } else {
                Log.d("SMFragmentResponse", "Tabnavigation 3");
                if (smFragmentResponse.isGapReasonAvail) {
                    smFragmentResponse.smResponseScreen.baseForm.smScreenManager.createGapActionScreen(smFragmentResponse.smResponseScreen.baseForm.layout);
                } else {
                    // The setting defaults to "Yes" when it is not configured.
                    String val = smFragmentResponse.pdbh.gettypemasterstring(smFragmentResponse.projectId, "NonMandatoryQuestionBack", "Yes");
                    if (val.equalsIgnoreCase("Yes")) {
                        ArrayList<String> titles = smFragmentResponse.smResponseScreen.titles;
                        // Points at the title after the current one. If the current title is not
                        // found, -1 + 1 gives 0, the first tab. Past the end, nextTitle is "".
                        int index = smFragmentResponse.smResponseScreen.titles.indexOf(smFragmentResponse.lstQuestions.get(0).title) + 1;
                        String nextTitle = titles.size() > index ? titles.get(index) : "";
                        // If the next tab is already complete for this ticket, leave the screen
                        // rather than move to it.
                        if (QuestionResponseTicketHelper.isTitleCompleted(smFragmentResponse.pdbh, smFragmentResponse.projectId, smFragmentResponse.mUserAccountId,
                                smFragmentResponse.storecode, smFragmentResponse.taskId, nextTitle, smFragmentResponse.ticketNo)) {
                            handleonBackClick(smFragmentResponse);
                        } else {
                            if (smFragmentResponse.actvTicket.getDropDownHeight() > 0) {
                                smFragmentResponse.actvTicket.setDropDownHeight(0);
                                smFragmentResponse.actvTicket.setDropDownWidth(0);
                            }
                            // On the last tab there is no next page, so go back instead.
                            if (titles.size() > index) {
                                smFragmentResponse.smResponseScreen.pager.setCurrentItem(index);
                            } else
                                handleonBackClick(smFragmentResponse);
                        }
                    } else {
                        // With the setting at "No", navigation uses the same wrap-around search
                        // that skips dependent titles.
                        int index = smFragmentResponse.smResponseScreen.titles.indexOf(smFragmentResponse.lstQuestions.get(0).title);
                        if (index >= 0) {
                            String nextTitle;
                            do {
                                index++;
                                if (smFragmentResponse.smResponseScreen.titles.size() > index) {
                                    nextTitle = smFragmentResponse.smResponseScreen.titles.get(index);
                                } else {
                                    index = 0;
                                    nextTitle = smFragmentResponse.smResponseScreen.titles.get(index);
                                }
                            } while (QuestionResponseHelper.checkDependencyForTitle(smFragmentResponse.projectId,
                                    smFragmentResponse.lstQuestions.get(0).storecode, smFragmentResponse.lstQuestions.get(0).taskId, nextTitle) == 1);

                            if (smFragmentResponse.actvTicket.getDropDownHeight() > 0) {
                                smFragmentResponse.actvTicket.setDropDownHeight(0);
                                smFragmentResponse.actvTicket.setDropDownWidth(0);
                            }
                            smFragmentResponse.smResponseScreen.pager.setCurrentItem(index);
                        }
                    }
                }
            }
            if (smFragmentResponse.settings != null && smFragmentResponse.settings.getSettingValue() != null) {
                // Date('now','localtime') limits the match to today's date on the device.
                ArrayList<SMAttendanceModel> arrayList = AppData.getInstance().dbHelper.getAttendanceForHome("projectid=" + sqlValue(smFragmentResponse.settings.getSettingValue()) + " AND Date(responsedate) = Date('now','localtime')");
                // The flag becomes true when no attendance record exists for today, not when one
                // is available.
                if (arrayList == null || arrayList.size() == 0)
                    isAttendanceAvailForToday = true;
            }
            // Either the MyLocationCheckIn task or the lack of attendance is enough, but only when
            // the screen uses connect attendance.
            if ((!TextUtils.isEmpty(smFragmentResponse.selectedTask) && smFragmentResponse.selectedTask.equalsIgnoreCase("MyLocationCheckIn")
                    || isAttendanceAvailForToday) && smFragmentResponse.smResponseScreen.isConnectAttendance) {
                insertConnectAttendance(smFragmentResponse);
            }
            // Reached by every path that did not return earlier.
            smFragmentResponse.showScore();
        }

        /**
         * If POPUP questions exist for this store and task, show their summary first. Otherwise
         * pop the activity's back stack when fragments were added, or fall back to the base form's
         * back action.
         */
        private void handleonBackClick(SMFragmentResponse activity) {
            ArrayList<SMQuestion> lstQuestions = QuestionResponseHelper.getQuestions(activity.pdbh, activity.projectId,
                    " WHERE storecode = " + sqlValue(activity.lstQuestions.get(0).storecode) + "  AND task_id=" + sqlValue(activity.lstQuestions.get(0).taskId) + "  AND upper(qtype)=upper('POPUP') ");
            if (lstQuestions != null && lstQuestions.size() > 0)
                showPopupDataAlert(activity, lstQuestions);
            else if (AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.addedFragmentCount > 0) {
                AppData.getInstance().mainActivity.onBackPressed();
            } else {
                activity.smResponseScreen.baseForm.handleBackActionClick(true);
            }
        }

        /**
         * Copies in 1024-byte chunks. read returns -1 at end of stream, which ends the loop.
         */
        public static void copyFile(File sourcefile, File targetFile) throws IOException {
            FileInputStream ins = new FileInputStream(sourcefile);
            FileOutputStream out = new FileOutputStream(targetFile);
            byte[] buff = new byte[1024];
            int len;
            while ((len = ins.read(buff)) > 0) {
                out.write(buff, 0, len);
            }
            ins.close();
            out.close();
        }

        /**
         * The source is <folder> + lower-cased user + storecode + sFile + ".html". The copy gets
         * the temp name. For example, user "Ann", store "S1" and sFile "rep" give annS1rep.html
         * and annS1rep_TEMP.html.
         */
        private void navigateToSMWebView(SMFragmentResponse activity, String userName, String sFile){
            File srcFile = new File(Define.getLocationOfDLPdfFolder() + activity.mUserName.toLowerCase() + activity.storecode + sFile + ".html");
            File desFile = new File(createTempReportFileName(activity.mUserName.toLowerCase()+activity.storecode+sFile.replace(".html","")));

            // Any earlier temp copy is removed, so each print starts from a fresh file.
            if (desFile.exists()) {
                desFile.delete();
            }

            if (!desFile.exists()) {
                try {
                    desFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    // If the temp file cannot be created, the viewer is not opened.
                    return;
                }
            }

            try {
                copyFile(srcFile, desFile);
            } catch (IOException e) {
                // A failed copy is only logged. The viewer still opens on whatever the temp file
                // holds.
                e.printStackTrace();
            }

            SMWebView htmlReportFragment = new SMWebView(activity.smResponseScreen.baseForm);
            Bundle args = new Bundle();
            args.putString("report_id", sFile);


            // URL is the local path of the temp copy, not of the source file.
            args.putString("URL", desFile.getPath());
            args.putString("TITLE", activity.title);
            args.putBoolean("isHTMLPrint", true);
            args.putString("storecode", activity.storecode);
            args.putString("projectId", activity.projectId);
            htmlReportFragment.setArguments(args);
            // The static mCtx must be a PlexiceActivity, or this cast throws.
            FragmentManager fragmentManager = ((PlexiceActivity) mCtx).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Replaces the base form's container, so the web view takes the place of the response
            // screen.
            fragmentTransaction.replace(activity.smResponseScreen.baseForm.layout.getId(), htmlReportFragment);
            fragmentTransaction.commit();
        }

        boolean fileCheck(String fileName) {
            File file = new File(fileName);
            return file.exists();
        }

        /**
         * Builds an attendance row with no photo. Storecode is filled with the user account id,
         * the same value used for userid and loginid.
         */
        private void insertConnectAttendance(SMFragmentResponse fragment) {
            SMAttendanceModel connectModel = new SMAttendanceModel();
            connectModel.setAttendance("Connect Attendance");
            connectModel.setProjectID(fragment.projectId);
            connectModel.setDate(DateUtils.getCurrentDate());
            connectModel.setStorecode(fragment.mUserAccountId);
            connectModel.setLatitude(Double.toString(fragment.latitude));
            connectModel.setLongitude(Double.toString(fragment.longitude));
            connectModel.setGpsType(fragment.gps_type);
            connectModel.setSync("0");
            connectModel.setSnapName("");
            connectModel.setSnapSync("1");
            connectModel.setName(fragment.mUserName);
            connectModel.setUserid(String.valueOf(fragment.mUserAccountId));
            connectModel.setLoginid(String.valueOf(fragment.mUserAccountId));
            connectModel.setResponsedate(DateUtils.getCurrentDateTime());
            fragment.pdbh.setAttendance(connectModel);
        }

        /**
         * Collects multi-photo questions that share an activitycode with a multiphoto question in
         * this tab but have a different qid. The list is cleared first, so repeated calls do not
         * pile up entries.
         */
        void addMpQuestion(SMFragmentResponse fragment) {
            lstMPQuestions.clear();
            for (SMQuestion Q : fragment.lstQuestions) {
                if (Q.responsetype.equalsIgnoreCase("multiphoto")) {
                    for (SMQuestion Q1 : fragment.lstMultiPhotoQuestions) {
                        if (Q.activitycode.equalsIgnoreCase(Q1.activitycode) &&
                                Q.qid != Q1.qid)
                        {
                            lstMPQuestions.add(Q1);
                        }
                    }
                }
            }
        }

        private void showPopupDataAlert(final SMFragmentResponse activity, ArrayList<SMQuestion> questionList) {
            // Clearing these flags keeps the gap-reason screen and the back-button alert from
            // appearing along with this popup.
            activity.smResponseScreen.isGapReasonToDisplay = false;
            activity.smResponseScreen.isShowBackButtonAlert = false;
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mCtx);
            bottomSheetDialog.setContentView(R.layout.dialog_eye_level_data);
            LinearLayout layout = bottomSheetDialog.findViewById(R.id.ll_background);
            ListView listView = bottomSheetDialog.findViewById(R.id.list_eye_level);
            TextView version = bottomSheetDialog.findViewById(R.id.tv_category);
            TextView name = bottomSheetDialog.findViewById(R.id.tv_name);
            final String title = activity.lstQuestions.get(0).task2;
            version.setText(title);
            Button btnConfirm = bottomSheetDialog.findViewById(R.id.btn_confirm);
            // The dialog is not cancelable, so this button is the only way out. It repeats the
            // back navigation of handleonBackClick.
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                    if (AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.addedFragmentCount > 0) {
                        AppData.getInstance().mainActivity.onBackPressed();
                    } else {
                        activity.smResponseScreen.baseForm.handleBackActionClick(true);
                    }
                }
            });
            AlertItemAdapter itemAdapter;
            // The first POPUP question alone chooses between the EYE score and the generic score.
            if (questionList.get(0).responseoption != null &&
                    questionList.get(0).responseoption.equalsIgnoreCase("EYE")) {
                itemAdapter = new AlertItemAdapter(mCtx, getEyePopUpScore(activity), 1);
            } else {
                itemAdapter = new AlertItemAdapter(mCtx, getOthersPopUpScore(activity), 1);
            }
            layout.setBackgroundColor(activity.getResources().getColor(R.color.cardview_light_background));
            listView.setAdapter(itemAdapter);
            bottomSheetDialog.setCancelable(false);
            bottomSheetDialog.show();
        }

        /**
         * Each row is {title, response}, followed by a TOTAL row.
         */
        private ArrayList<String[]> getOthersPopUpScore(SMFragmentResponse activity) {
            ArrayList<SMQuestion> scoresForOthers = QuestionResponseHelper.getPopUpResponseScoreForOthers(
                    activity.pdbh, activity.mUserAccountId, activity.projectId, activity.lstQuestions.get(0).storecode, activity.lstQuestions.get(0).taskId,
                    activity.lstQuestions.get(0).task1, activity.lstQuestions.get(0).task2);
            // Despite the name, isYes counts "No" answers.
            int isYes = 0;
            ArrayList<String[]> list = new ArrayList<>();
            for (SMQuestion question : scoresForOthers) {
                String[] data = new String[2];
                data[0] = question.title;
                data[1] = question.response;
                if (question.response.equalsIgnoreCase("No"))
                    isYes++;
                list.add(data);
            }
            // Any single "No" makes TOTAL "No". For example, Yes, No, Yes gives TOTAL "No", and an
            // empty result gives TOTAL "Yes".
            if (isYes > 0)
                list.add(new String[]{"TOTAL", "No"});
            else
                list.add(new String[]{"TOTAL", "Yes"});
            return list;
        }

        /**
         * String.valueOf turns a null value into the text null, so a null field matches rows
         * stored with the 'null' ticket sentinel. sqlEscapeString wraps the value in single quotes
         * and doubles any quote inside it.
         */
        private static String sqlLiteral(String value) {
            return DatabaseUtils.sqlEscapeString(String.valueOf(value));
        }

        private ArrayList<String []> getEyePopUpScore(SMFragmentResponse smFragmentResponse){


            ArrayList<SMQuestion> popupResponseList = QuestionResponseHelper.getPopUpResponseScoreForEye(smFragmentResponse.pdbh,
                    smFragmentResponse.projectId, smFragmentResponse.lstQuestions.get(0).storecode,
                    smFragmentResponse.lstQuestions.get(0).taskId, smFragmentResponse.lstQuestions.get(0).task1,
                    smFragmentResponse.lstQuestions.get(0).task2);

            ArrayList<String[]> stringArrayList = new ArrayList<>();

            double[] actual = new double[popupResponseList.size()];
            double[] total = new double[popupResponseList.size()];
            double[] target = new double[popupResponseList.size()];
            String[] expre = new String[popupResponseList.size()];

            int count =0;

            for (SMQuestion smQuestion : popupResponseList){

                String response = smQuestion.response;
                // A response is stored as actual$total. For example, 3$5 gives actual 3 and total
                // 5. A part that is missing or not numeric becomes 0.
                String[] splitRes = response.split("\\$");
                String criteria = smQuestion.criteria;
                String[] splitCri = criteria.split(":");

                try {
                    actual[count] = Double.parseDouble(splitRes[0]);
                }catch (Exception e){
                    actual[count] = 0;
                }

                try {
                    total[count] = Double.parseDouble(splitRes[1]);
                }catch (Exception e){
                    total[count] = 0;
                }

                try {
                    // The target is the second colon-separated field of the criteria. For example,
                    // x:80 gives 80. Without a colon it is 0.
                    target[count] = Double.parseDouble(splitCri[1]);
                }catch (Exception e){
                    target[count] = 0;
                }

                try {
                    expre[count] = smQuestion.expr;
                }catch (Exception e){
                    expre[count] = "==";
                }

                count++;

            }

            double eyePerVal = 0;
            double totalPerVal = 0;
            boolean isEyePerfect = false;
            boolean isTotalPerfect = false;

            try {
                // The eye score uses only the first row. For example, 3$5 gives 60. An empty list,
                // or a null expression making the switch throw, is caught and leaves the score at
                // 0 and "No".
                eyePerVal = (actual[0] / total[0] * 100);
                isEyePerfect = isPerfectScore(eyePerVal, expre[0], target[0]);
            }catch (Exception e){
                eyePerVal = 0;
            }
            // The result always has two rows, eye then total, each holding a label with the
            // rounded score and Yes or No.
            stringArrayList.add(new String []{"Eye Level Score "+ Math.round(eyePerVal), (isEyePerfect ? "Yes" : "No")});

            try {
                // The total score pools the first two rows. For example, 3$5 and 4$10 give 7/15,
                // which rounds to 47. With fewer than two rows, reading expre[1] throws, so the
                // total reports 0 and "No".
                if (popupResponseList.size() >=2 ) {
                    totalPerVal = ((actual[0] + actual[1]) / (total[0] + total[1]) * 100);
                }
                isTotalPerfect = isPerfectScore(totalPerVal, expre[1], target[1]);
            }catch (Exception e){
                totalPerVal = 0;
            }
            stringArrayList.add(new String []{"Total Score " +Math.round(totalPerVal),( !isTotalPerfect ? "No" : "Yes")});

            return stringArrayList;
        }

        /**
         * This compares the score against the target with the stored operator. An operator that
         * isn't listed returns false, and "==" is an exact double comparison.
         */
        private boolean isPerfectScore (double actual, String expr, double target){

            switch (expr){

                case "<" :
                    return actual < target;

                case ">" :
                    return actual > target;

                case "==" :
                    return actual == target;

                case ">=" :
                    return actual >= target;

                case "<=" :
                    return actual <= target;

            }

            return false;

        }

        private void updateReferenceTabel(boolean isProjectCompleted) {

            SMFragmentResponse smFragmentResponse = mFrag.get();

            // This returns before any get(0), so an empty question list writes nothing.
            if (smFragmentResponse.lstQuestions.size() <= 0) return;

            // Only visible questions that aren't of type Info count as assigned. For example, 5
            // questions with 1 hidden and 1 Info give 3.
            int assigneddd = 0;
            for (SMQuestion q : smFragmentResponse.lstQuestions) {
                if (!q.isHide) {
                    if (!q.qtype.equalsIgnoreCase("Info")) {
                        assigneddd++;
                    }
                }
            }

            String dt = DateUtils.getCurrentDateTime();

            SMReferenceTable referenceTable = new SMReferenceTable();
            referenceTable.setProjectid(smFragmentResponse.projectId);
            referenceTable.setUserId(smFragmentResponse.mUserName);
            referenceTable.setStoreCode(smFragmentResponse.lstQuestions.get(0).storecode);
            referenceTable.setResponseDate(dt);

            referenceTable.task1 = smFragmentResponse.lstQuestions.get(0).task1;
            referenceTable.task2 = smFragmentResponse.lstQuestions.get(0).task2;
            referenceTable.task3 = smFragmentResponse.lstQuestions.get(0).task3;
            referenceTable.task4 = smFragmentResponse.lstQuestions.get(0).task4;
            referenceTable.task5 = smFragmentResponse.lstQuestions.get(0).task5;
            Log.e("Alex ","udate refrence table "+smFragmentResponse.lstQuestions.get(0).taskId);
            referenceTable.setTaskId(smFragmentResponse.lstQuestions.get(0).taskId);
            referenceTable.setTitle(smFragmentResponse.lstQuestions.get(0).title);

            if (!TextUtils.isEmpty(smFragmentResponse.ticketNo)
                    && !smFragmentResponse.ticketNo.equalsIgnoreCase("null")) {
                referenceTable.setAssigned(assigneddd);
            } else {
                // When gap reasons are shown, questions hidden for no gap are counted on top of
                // the visible ones.
                if (smFragmentResponse.isGapReasonToDisplay) {
                    referenceTable.setAssigned(smFragmentResponse.countHideForNoGap + assigneddd);
                } else {
                    referenceTable.setAssigned(assigneddd);
                }

            }

            referenceTable.setSynced(0);

            // A real ticket overrides the counts set above. Assigned and completed both become 1,
            // and the row is tied to that ticket number.
            if (!TextUtils.isEmpty(smFragmentResponse.ticketNo)
                    && !smFragmentResponse.ticketNo.equalsIgnoreCase("null")) {
                referenceTable.setAssigned(1);
                referenceTable.setTicket(smFragmentResponse.ticketNo);
                referenceTable.setCompleted(1);

                // The old rows are deleted before the insert, so each ticket keeps one row for
                // this task. The delete also takes rows saved earlier with a blank or 'null'
                // ticket, which the ticketed row now replaces.
                String whereClause = "userid= " + sqlLiteral(smFragmentResponse.mUserName)
                        + " AND storecode = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).storecode)
                        + " AND task1 = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).task1)
                        + " AND taskid = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).taskId)
                        + " AND title=" + sqlLiteral(smFragmentResponse.title)
                        + " AND ( ticketno='' OR ticketno = 'null' OR ticketno=" + sqlLiteral(smFragmentResponse.ticketNo) + ")";
                smFragmentResponse.pdbh.deleteReferences(whereClause);

                smFragmentResponse.pdbh.insertTaskCategoriesCompletionStatus(referenceTable);

            } else {
                // Without a ticket, nothing is written unless the project is completed. This path
                // never deletes first.
                if (isProjectCompleted) {
                    referenceTable.setTicket("null");
                    if (smFragmentResponse.isGapReasonToDisplay) {
                        referenceTable.setCompleted(assigneddd + smFragmentResponse.countHideForNoGap);
                    } else {
                        referenceTable.setCompleted(assigneddd);
                    }

                    smFragmentResponse.pdbh.insertTaskCategoriesCompletionStatus(referenceTable);

                }
            }
        }

        /**
         * This mirrors updateReferenceTabel but always records completed as 0, and it always
         * inserts, even without a ticket.
         */
        private void updateReferenceTableWithZeroCount() {

            SMFragmentResponse smFragmentResponse = mFrag.get();

            if (smFragmentResponse.lstQuestions.size() <= 0) return;

            int assigneddd = 0;
            for (SMQuestion q : smFragmentResponse.lstQuestions) {
                if (!q.isHide) {
                    if (!q.qtype.equalsIgnoreCase("Info")) {
                        assigneddd++;
                    }
                }
            }

            String dt = DateUtils.getCurrentDateTime();

            SMReferenceTable referenceTable = new SMReferenceTable();
            referenceTable.setProjectid(smFragmentResponse.projectId);
            referenceTable.setUserId(smFragmentResponse.mUserName);
            referenceTable.setStoreCode(smFragmentResponse.lstQuestions.get(0).storecode);
            referenceTable.setResponseDate(dt);

            referenceTable.task1 = smFragmentResponse.lstQuestions.get(0).task1;
            referenceTable.task2 = smFragmentResponse.lstQuestions.get(0).task2;
            referenceTable.task3 = smFragmentResponse.lstQuestions.get(0).task3;
            referenceTable.task4 = smFragmentResponse.lstQuestions.get(0).task4;
            referenceTable.task5 = smFragmentResponse.lstQuestions.get(0).task5;
            Log.e("Alex ","udate refrence table "+smFragmentResponse.lstQuestions.get(0).taskId);
            referenceTable.setTaskId(smFragmentResponse.lstQuestions.get(0).taskId);
            referenceTable.setTitle(smFragmentResponse.lstQuestions.get(0).title);

            if (!TextUtils.isEmpty(smFragmentResponse.ticketNo)
                    && !smFragmentResponse.ticketNo.equalsIgnoreCase("null")) {
                referenceTable.setAssigned(assigneddd);
            } else {
                if (smFragmentResponse.isGapReasonToDisplay) {
                    referenceTable.setAssigned(assigneddd + smFragmentResponse.countHideForNoGap);
                } else {
                    referenceTable.setAssigned(assigneddd);
                }

            }

            referenceTable.setSynced(0);

            if (!TextUtils.isEmpty(smFragmentResponse.ticketNo)
                    && !smFragmentResponse.ticketNo.equalsIgnoreCase("null")) {
                referenceTable.setAssigned(1);
                referenceTable.setTicket(smFragmentResponse.ticketNo);
                referenceTable.setCompleted(0);

                // The delete-then-insert here works as in updateReferenceTabel, so a zero-count
                // row replaces any earlier row for the same ticket.
                String whereClause = "userid= " + sqlLiteral(smFragmentResponse.mUserName)
                        + " AND storecode = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).storecode)
                        + " AND task1 = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).task1)
                        + " AND taskid = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).taskId)
                        + " AND title=" + sqlLiteral(smFragmentResponse.title)
                        + " AND ( ticketno='' OR ticketno = 'null' OR ticketno=" + sqlLiteral(smFragmentResponse.ticketNo) + ")";
                smFragmentResponse.pdbh.deleteReferences(whereClause);

                smFragmentResponse.pdbh.insertTaskCategoriesCompletionStatus(referenceTable);

            } else {

                    referenceTable.setTicket("null");
                    if (smFragmentResponse.isGapReasonToDisplay) {
                        referenceTable.setCompleted(0);
                    } else {
                        referenceTable.setCompleted(0);
                    }

                    smFragmentResponse.pdbh.insertTaskCategoriesCompletionStatus(referenceTable);


            }
        }

        private void updateReferenceTableForDDTicket(boolean isProjectCompleted, int questionCompletedCount, int assignedCount) {

            SMFragmentResponse smFragmentResponse = mFrag.get();

            if (smFragmentResponse.lstQuestions.size() <= 0) return;
            Boolean isDdMultitab = false;

            int assigneddd = 0;
            for (SMQuestion q : smFragmentResponse.lstQuestions) {
                if (!q.isHide) {
                    if (!q.qtype.equalsIgnoreCase("Info")) {
                        assigneddd++;
                    }
                }
                if (q.type.equalsIgnoreCase("DD_Multitab")) {
                    isDdMultitab = true;
                }
            }

            String dt = DateUtils.getCurrentDateTime();

            SMReferenceTable referenceTable = new SMReferenceTable();
            referenceTable.setProjectid(smFragmentResponse.projectId);
            referenceTable.setUserId(smFragmentResponse.mUserName);
            referenceTable.setStoreCode(smFragmentResponse.lstQuestions.get(0).storecode);
            referenceTable.setResponseDate(dt);

            referenceTable.task1 = smFragmentResponse.lstQuestions.get(0).task1;
            referenceTable.task2 = smFragmentResponse.lstQuestions.get(0).task2;
            referenceTable.task3 = smFragmentResponse.lstQuestions.get(0).task3;
            referenceTable.task4 = smFragmentResponse.lstQuestions.get(0).task4;
            referenceTable.task5 = smFragmentResponse.lstQuestions.get(0).task5;
            Log.e("Alex ","updateReferenceTableForDDTicket "+smFragmentResponse.lstQuestions.get(0).taskId);
            referenceTable.setTaskId(smFragmentResponse.lstQuestions.get(0).taskId);
            referenceTable.setTitle(smFragmentResponse.lstQuestions.get(0).title);

            // If any question has type DD_Multitab, the whole save is treated as one unit:
            // assigned and completed are both 1, whatever the counts passed in.
            if (isDdMultitab) {
                referenceTable.setAssigned(1);
            } else {
                referenceTable.setAssigned(assignedCount);
            }

            if (isDdMultitab) {
                referenceTable.setCompleted(1);
            } else {
                // The stored completed value is assignedCount minus questionCompletedCount. For
                // example, 10 assigned and 4 passed in gives 6.
                referenceTable.setCompleted(assignedCount - questionCompletedCount);
            }

            referenceTable.setSynced(0);

            if (isDdMultitab) {

                referenceTable.setTicket(smFragmentResponse.ticketNo);
                // This delete matches only the exact current ticket. Rows with a blank or 'null'
                // ticket are left alone.
                String whereClause = "userid= " + sqlLiteral(smFragmentResponse.mUserName)
                        + " AND storecode = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).storecode)
                        + " AND task1 = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).task1)
                        + " AND taskid = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).taskId)
                        + " AND title=" + sqlLiteral(smFragmentResponse.title)
                        + " AND ticketno=" + sqlLiteral(smFragmentResponse.ticketNo);
                smFragmentResponse.pdbh.deleteReferences(whereClause);

                // The replacement row is written only when the first question has an actual
                // response. An empty response leaves the ticket's row deleted and not re-added.
                if (!TextUtils.isEmpty(smFragmentResponse.lstQuestions.get(0).actualResponse)) {

                    smFragmentResponse.pdbh.insertTaskCategoriesCompletionStatusForDDMultitb(referenceTable,
                            smFragmentResponse.lstQuestions.get(0).actualResponse);
                }

            } else {
                // A non-multitab save writes only for a real ticket. The delete below has no
                // ticket filter, so it clears every ticket's row for this user, store, task and
                // title.
                if (!TextUtils.isEmpty(smFragmentResponse.ticketNo)
                        && !smFragmentResponse.ticketNo.equalsIgnoreCase("null")) {

                    referenceTable.setTicket(smFragmentResponse.ticketNo);
                    String whereClause = "userid= " + sqlLiteral(smFragmentResponse.mUserName)
                            + " AND storecode = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).storecode)
                            + " AND task1 = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).task1)
                            + " AND taskid = " + sqlLiteral(smFragmentResponse.lstQuestions.get(0).taskId)
                            + " AND title=" + sqlLiteral(smFragmentResponse.title);
                    smFragmentResponse.pdbh.deleteReferences(whereClause);

                    smFragmentResponse.pdbh.insertTaskCategoriesCompletionStatus(referenceTable);

                }
            }
        }

        /**
         * This builds the row from the fragment fields and the base form, not from lstQuestions,
         * so it works when the question list is empty. The row is stored as already synced.
         */
        private void updateReferenceTableWithNoQuestions(boolean addGapResaon) {

            SMFragmentResponse smFragmentResponse = mFrag.get();

            String dt = DateUtils.getCurrentDateTime();

            SMReferenceTable referenceTable = new SMReferenceTable();
            referenceTable.setProjectid(smFragmentResponse.projectId);
            referenceTable.setUserId(smFragmentResponse.mUserName);
            referenceTable.setStoreCode(smFragmentResponse.storecode);
            referenceTable.setResponseDate(dt);

            referenceTable.task1 = smFragmentResponse.smResponseScreen.baseForm.main_task;
            referenceTable.task2 = smFragmentResponse.smResponseScreen.baseForm.selectedTask;

            referenceTable.task3 = "";
            referenceTable.task4 = "";
            referenceTable.task5 = "";
            Log.e("Alex ", " taskid "+smFragmentResponse.taskId);
            referenceTable.setTaskId(smFragmentResponse.taskId);
            referenceTable.setTitle(smFragmentResponse.title);

            referenceTable.setAssigned(1);

            referenceTable.setCompleted(1);

            referenceTable.setSynced(1);

            if (!TextUtils.isEmpty(smFragmentResponse.ticketNo)
                    && !smFragmentResponse.ticketNo.equalsIgnoreCase("null")) {
                referenceTable.setAssigned(1);
                referenceTable.setTicket(smFragmentResponse.ticketNo);
                referenceTable.setCompleted(1);

                // This delete matches only rows with a blank or 'null' ticket. Rows for other real
                // tickets survive.
                String whereClause = "userid= " + sqlLiteral(smFragmentResponse.mUserName)
                        + " AND storecode = " + sqlLiteral(smFragmentResponse.storecode)
                        + " AND task1 = " + sqlLiteral(smFragmentResponse.smResponseScreen.baseForm.main_task)
                        + " AND taskid = " + sqlLiteral(smFragmentResponse.smResponseScreen.baseForm.selectedTask)
                        + " AND title=" + sqlLiteral(smFragmentResponse.title) + " AND ( ticketno='' OR ticketno = 'null') ";
                smFragmentResponse.pdbh.deleteReferences(whereClause);

                smFragmentResponse.pdbh.insertTaskCategoriesCompletionStatus(referenceTable);

            } else {
                // Without a ticket, a row is inserted only when addGapResaon is set. With gap
                // reasons shown, the hidden-for-no-gap count becomes the completed value.
                if (addGapResaon) {
                    referenceTable.setTicket("null");
                    if (smFragmentResponse.isGapReasonToDisplay) {
                        referenceTable.setCompleted(smFragmentResponse.countHideForNoGap);
                    } else {
                        referenceTable.setCompleted(1);
                    }

                    smFragmentResponse.pdbh.insertTaskCategoriesCompletionStatus(referenceTable);

                }
            }
        }

        /**
         * Locale.ENGLISH keeps the digits ASCII on any device locale. The output is 24-hour, such
         * as yyyy-MM-dd HH:mm:ss.
         */
        public String getCurrentDateTime() {
            SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            return form.format(new Date());
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        private void startPrintingTemplate(String questionid, String responseId, String skuid,
                                           String gapReasonTAB, String LINK) {
            SMFragmentResponse smFragmentResponse = mFrag.get();

            // A zero height and width hide the ticket suggestion list, so it does not stay open
            // over the template.
            if (smFragmentResponse.actvTicket.getDropDownHeight() > 0) {
                smFragmentResponse.actvTicket.setDropDownHeight(0);
                smFragmentResponse.actvTicket.setDropDownWidth(0);
            }

            SMFragmentPrintingTemplate fragmentPrintingTemplate =
                    new SMFragmentPrintingTemplate(smFragmentResponse.smResponseScreen.baseForm, questionid,
                            responseId, skuid, gapReasonTAB, LINK);
            FragmentManager fragmentManager = ((PlexiceActivity) mCtx).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The template is added on top with a back-stack entry, so back returns to this
            // screen. addedFragmentCount is raised before the commit to track the extra fragment.
            fragmentTransaction.add(smFragmentResponse.smResponseScreen.baseForm.layout.getId(), fragmentPrintingTemplate);
            fragmentTransaction.addToBackStack("SMFragmentPrintingTemplate");
            ((PlexiceActivity) mCtx).addedFragmentCount++;
            fragmentTransaction.commit();

        }

        private void startCanonSalesModule(String questionid, String responseId, String taskLabel,
                                           String gapResonDefault, String ticketNo, String responseDate) {

            SMFragmentResponse smFragmentResponse = mFrag.get();
            // Tickets already completed open the sales cart. All others open sales entry.
            if (smFragmentResponse.listCompletedTickets.contains(ticketNo)) {
                SMFragmentSalesCart smFragmentSalesCart = new SMFragmentSalesCart(smFragmentResponse.smResponseScreen.baseForm, questionid, responseId,
                        taskLabel, gapResonDefault, ticketNo, responseDate);
                FragmentManager fragmentManager = ((PlexiceActivity) mCtx).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // A replace with no back-stack entry means back does not return to this screen.
                fragmentTransaction.replace(smFragmentResponse.smResponseScreen.baseForm.layout.getId(), smFragmentSalesCart);
                fragmentTransaction.commit();
            } else {
                Log.e("Alex", "Line No: 5502 happs");
                SMFragmentCanonSalesEntry fragment = new SMFragmentCanonSalesEntry(
                        smFragmentResponse.smResponseScreen.baseForm, questionid, responseId, taskLabel,
                        gapResonDefault, ticketNo, responseDate);
                FragmentManager fragmentManager = ((PlexiceActivity) mCtx).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(smFragmentResponse.smResponseScreen.baseForm.layout.getId(), fragment);
                fragmentTransaction.commit();
            }
        }
    }

    public static class TriggerOTPTask extends AsyncTask<Void, Void, Response<JsonObject>> {

        WeakReference<SMFragmentResponse> reference;
        SMQuestion question;

        public TriggerOTPTask(SMFragmentResponse smFragmentResponse, SMQuestion question){
            reference = new WeakReference<>(smFragmentResponse);
            this.question = question;
        }

        @Override
        protected Response<JsonObject> doInBackground(Void... voids) {
            SMFragmentResponse smFragmentResponse = reference.get();
            return smFragmentResponse.triggerOTP(smFragmentResponse.projectId, question,isHashMobile,0,smFragmentResponse.ticketNo);
        }
    }

    /**
     * Wraps the value for a single-quoted SQL literal by doubling each quote, so O'Neil becomes
     * O''Neil. String.valueOf turns null into the four-letter text null rather than throwing.
     */
    private static String escapeSqlText(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    public static class SaveClickListener implements View.OnClickListener {
        Context mCtx;
        WeakReference<SMFragmentResponse> mActivity;

        /**
         * ctx must be a PlexiceActivity, because alerts are shown through its support fragment
         * manager.
         */
        public SaveClickListener(Context ctx, SMFragmentResponse activity) {
            this.mCtx = ctx;
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onClick(View v) {

            // This is empty once the fragment has been collected, because the listener holds it
            // only weakly; then nothing is validated or saved.
            SMFragmentResponse activity = mActivity.get();
            // Disabled at once to block a second tap from starting a second save. Every early
            // return re-enables it, and so does answering No.
            v.setEnabled(false);
            v.setClickable(false);

            if (activity != null) {
                // Ticket rules apply only when some question needs a ticket.
                if (activity.ticketingList.size() > 0) {
                    if (TextUtils.isEmpty(activity.ticketNo) || (activity.ticketNo != null && activity.ticketNo.equalsIgnoreCase("null"))) {
                        // When showTicketButton is false, the ticket must be picked from the list.
                        // When it is true, it must be generated with the plus button.
                        if (!activity.showTicketButton) {
                            String msg = activity.pdbh.getMessage("Multitab", "MsgSelectTicket", activity.ticketingList.get(0).description, activity.projectId);
                            activity.actvTicket.setError(msg);
                            AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.ERROR_TYPE,
                                    msg,
                                    "", activity.pdbh.getMessage("Multitab", "MsgOk", "OK", activity.projectId), sDialog -> {
                                sDialog.dismiss();
                            }, "", null);
                            alertBottomSheetDialog.setCancelable(false);
                            alertBottomSheetDialog.show(((PlexiceActivity) mCtx).getSupportFragmentManager(), "AlertBottomSheet");
                            activity.actvTicket.setText("");
                            v.setEnabled(true);
                            v.setClickable(true);
                            return;
                        } else {
                            AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.ERROR_TYPE,
                                    activity.pdbh.getMessage("Multitab", "MsgMissing", "Missing Ticket!!!", activity.projectId),
                                    activity.pdbh.getMessage("Multitab", "MsgGenTicket", "Please generate ticket by clicking plus button!", activity.projectId),
                                    activity.pdbh.getMessage("Multitab", "MsgOk", "OK", activity.projectId), sDialog -> {
                                sDialog.dismiss();
                            }, "", null);
                            alertBottomSheetDialog.setCancelable(false);
                            alertBottomSheetDialog.show(((PlexiceActivity) mCtx).getSupportFragmentManager(), "AlertBottomSheet");

                            v.setEnabled(true);
                            v.setClickable(true);
                            return;
                        }
                    } else {
                        if (!activity.showTicketButton) {
                            boolean isIsTicketValid = false;
                            // The ticket counts only if the stored ticketNo matches a master and
                            // the box still shows that master's display text. This catches text
                            // edited after a selection. Both comparisons ignore case.
                            for (SMTicketMaster ticketMaster : activity.ticketMasters) {
                                if (ticketMaster.getTicket().equalsIgnoreCase(activity.ticketNo)) {
                                    if (ticketMaster.display.equalsIgnoreCase(activity.actvTicket.getText().toString())) {
                                        isIsTicketValid = true;
                                        break;
                                    }
                                }
                            }

                            if (!isIsTicketValid) {
                                String msg = activity.pdbh.getMessage("Multitab", "MsgInvalidTicket", "Invalid ticket!", activity.projectId);
                                activity.actvTicket.setError(msg);
                                AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.ERROR_TYPE,
                                        msg,
                                        "", activity.pdbh.getMessage("Multitab", "MsgOk", "OK", activity.projectId), sDialog -> {
                                    sDialog.dismiss();
                                }, "", null);
                                alertBottomSheetDialog.setCancelable(false);
                                alertBottomSheetDialog.show(((PlexiceActivity) mCtx).getSupportFragmentManager(), "AlertBottomSheet");
                                v.setEnabled(true);
                                v.setClickable(true);
                                return;
                            }
                        }

                    }
                }

                Boolean isAnyChange = false;

                // Changes are looked for only when this alert is enabled. Questions whose response
                // or actualResponse is null are skipped, and a case-only edit does not count as a
                // change.
                if (activity.isShowResponseUpdateAlert == true) {
                    for (SMQuestion currentQuestion : activity.lstQuestions) {
                        if (currentQuestion.response != null && currentQuestion.actualResponse != null && !currentQuestion.response.equalsIgnoreCase(currentQuestion.actualResponse)) {
                            isAnyChange = true;
                            break;
                        }
                    }
                }

                if (isAnyChange) {
                    AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE,
                            "Alert!",
                            "Do you want to update data?",
                            "Yes", sDialog -> {
                        sDialog.dismiss();
                        // Detaches both handlers after the first Yes, so that choice is acted on
                        // once.
                        sDialog.setConfirmClickListener(null);
                        sDialog.setCancelClickListener(null);

                        activity.showDialog();
                        // With endMandatoryOnly set, saving waits until every other task for this
                        // store today is complete.
                        if (activity.endMandatoryOnly) {
                            if (checkCallCycleEnd(activity)) {
                                activity.asyncSave = new AsyncSave(activity);
                                activity.asyncSave.execute();
                            } else {
                                Toast.makeText(activity.getContext(), activity.pdbh.getMessage("SMFragmentResponse", "MsgComplete", "Please complete all mandatory questions before ending store!", activity.projectId), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            activity.asyncSave = new AsyncSave(activity);
                            activity.asyncSave.execute();
                        }

                    }, "No", sDialog -> {
                        sDialog.dismiss();
                        v.setEnabled(true);
                        v.setClickable(true);
                    });
                    alertBottomSheetDialog.setCancelable(false);
                    alertBottomSheetDialog.show(((PlexiceActivity) mCtx).getSupportFragmentManager(), "AlertBottomSheet");

                } else {
                    activity.showDialog();
                    if (activity.endMandatoryOnly) {
                        if (checkCallCycleEnd(activity)) {
                            activity.asyncSave = new AsyncSave(activity);
                            activity.asyncSave.execute();
                        } else {
                            Toast.makeText(activity.getContext(), activity.pdbh.getMessage("StoreStatus", "MsgComplete", "Please complete all mandatory questions before saving store!", activity.projectId), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        activity.asyncSave = new AsyncSave(activity);
                        activity.asyncSave.execute();
                    }
                }

            }
        }

        /**
         * Passes only when the completed count has caught up with the assigned count over today's
         * SMReference rows for this store and project. The current task and rows whose thstatus or
         * chstatus is not '0' are left out. Assigned 5 and completed 5 passes; assigned 5 and
         * completed 4 does not.
         */
        boolean checkCallCycleEnd(SMFragmentResponse activity) {
            int totalAssinedTasks = activity.pdbh.getSumOf("assigned", "SMReference",
                    "where storecode='" + escapeSqlText(activity.storecode) + "' and projectid='" + escapeSqlText(activity.projectId)
                            + "' and Date(responsedate) = Date('now','localtime') AND thstatus='0' AND chstatus='0' AND taskid <> '" + escapeSqlText(activity.taskId) + "'");
            int totalCompletedTasks = activity.pdbh.getSumOf("completed", "SMReference",
                    "where storecode='" + escapeSqlText(activity.storecode) + "' and projectid='" + escapeSqlText(activity.projectId)
                            + "' and Date(responsedate) = Date('now','localtime') AND thstatus='0' AND chstatus='0' AND taskid <> '" + escapeSqlText(activity.taskId) + "'");
            if (totalCompletedTasks >= totalAssinedTasks) {
                return true;
            } else
                return false;
        }
    }

    class TicketCustomAdapter extends ArrayAdapter<SMTicketMaster> {

        private final LayoutInflater flater;
        private final Activity context;

        public TicketCustomAdapter(Activity context, int resourceId, int textviewId, List<SMTicketMaster> list) {
            super(context, resourceId, textviewId, list);

            flater = context.getLayoutInflater();
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = flater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }
            SMTicketMaster item = getItem(position);
            TextView textview = (TextView) convertView.findViewById(android.R.id.text1);

            textview.setText(item.display);
            // A recycled convertView may still be green from another row, so the background is
            // reset before checking completion.
            textview.setBackgroundColor(context.getResources().getColor(R.color.transparent));

            boolean isCompletedTicket = false;
            for (String ticket : listCompletedTickets) {
                // The closed view is coloured only in pick-from-list mode, but the dropdown rows
                // below are coloured in either mode.
                if (!showTicketButton && mColoringForTicketCompletion && ticket.equalsIgnoreCase(item.ticket)) {
                    isCompletedTicket = true;
                    if (isCompletedTicket) {
                        textview.setBackgroundColor(context.getResources().getColor(R.color.indicator_green));
                    }
                }
            }

            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = flater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }
            SMTicketMaster item = getItem(position);
            TextView textview = (TextView) convertView.findViewById(android.R.id.text1);

            textview.setText(item.display);
            textview.setBackgroundColor(context.getResources().getColor(R.color.transparent));

            boolean isCompletedTicket = false;
            for (String ticket : listCompletedTickets) {
                if (mColoringForTicketCompletion && ticket.equalsIgnoreCase(item.ticket)) {
                    isCompletedTicket = true;
                    if (isCompletedTicket) {
                        textview.setBackgroundColor(context.getResources().getColor(R.color.indicator_green));
                    }
                }

            }
            return convertView;
        }


    }

    class AsyncGenerateTicket extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... params) {
            for (SMQuestion question : ticketingList) {
                Log.d("SMFRAG", "AsyncGenerateTicket " + question.responseoption);

                // responseoption must not be null; it is lowercased before matching.
                if (question.responseoption.toLowerCase().contains("ticketmaster")) {
                    Log.e("TicketDebug", "check criteria " + question.criteria);
                    if (!TextUtils.isEmpty(question.criteria) && question.criteria.equalsIgnoreCase("TicketEditEnabled")) {
                        // Only TicketEditEnabled changes isControlDisabled here, and only to
                        // false.
                        isControlDisabled = false;
                    }
                    // A responseoption with a second '|' segment of IsTicket turns the plus button
                    // on. Any other second segment leaves showTicketButton as it was, and no '|'
                    // at all turns it off.
                    if (question.responseoption.contains("|")) {
                        if (question.responseoption.split("\\|")[1].equalsIgnoreCase("IsTicket")) {
                            showTicketButton = true;
                        }
                    } else {
                        showTicketButton = false;
                    }

                    // The table is per project, so project 12 reads TICKETMASTER_12. Nothing is
                    // loaded if that table is absent.
                    if (ticketMasters != null && pdbh.tableExists("TICKETMASTER_" + projectId)) {
                        Log.d("SMFRAG", "AsyncGenerateTicket " + question.responseoption);
                        // NEWSTORE questions look tickets up by fuseraccountid instead of
                        // storecode.
                        if (question.storecode.contains("NEWSTORE")) {
                            // The four filters match masters by name and type. With task1 A, task2
                            // B and title C they look for A (task1), B (task2), A|B (task1_task2)
                            // and A|B|C (task1_task2_title), all ignoring case.
                            ticketMasters = QuestionResponseTicketHelper.getTicketMasterData(pdbh, "TICKETMASTER_" + projectId,
                                    "Where storecode='" + escapeSqlText(question.fuseraccountid) + "' AND upper(name) = upper('" + escapeSqlText(question.task1) + "') And lower(type)=lower('task1')",
                                    " Where storecode='" + escapeSqlText(question.fuseraccountid) + "'  AND upper(name) = upper('" + escapeSqlText(question.task2) + "') And lower(type)=lower('task2')",
                                    " Where  storecode='" + escapeSqlText(question.fuseraccountid) + "'  AND upper(name) =upper('" + escapeSqlText(question.task1) + "|" + escapeSqlText(question.task2) + "') And lower(type)=lower('task1_task2')",
                                    " Where  storecode='" + escapeSqlText(question.fuseraccountid) + "'  AND upper(name) =upper('" + escapeSqlText(question.task1) + "|" + escapeSqlText(question.task2) + "|" + escapeSqlText(question.title) + "') And lower(type)=lower('task1_task2_title')",
                                    question, projectId, mUserAccountId, smResponseScreen.isTaskHavingMultipleTitleWithTicket);
                        } else {

                            ticketMasters = QuestionResponseTicketHelper.getTicketMasterData(pdbh, "TICKETMASTER_" + projectId,
                                    " Where storecode='" + escapeSqlText(question.storecode) + "' AND upper(name) = upper('" + escapeSqlText(question.task1) + "') And lower(type)=lower('task1')",
                                    " Where storecode='" + escapeSqlText(question.storecode) + "' AND upper(name) = upper('" + escapeSqlText(question.task2) + "') And lower(type)=lower('task2')",
                                    " Where storecode='" + escapeSqlText(question.storecode) + "' AND upper(name) =upper('" + escapeSqlText(question.task1) + "|" + escapeSqlText(question.task2) + "') And lower(type)=lower('task1_task2')",
                                    " Where storecode='" + escapeSqlText(question.storecode) + "' AND upper(name) =upper('" + escapeSqlText(question.task1) + "|" + escapeSqlText(question.task2) + "|" + escapeSqlText(question.title) + "') And lower(type)=lower('task1_task2_title')",
                                    question, projectId, mUserAccountId, smResponseScreen.isTaskHavingMultipleTitleWithTicket);
                        }
                        // Each ticket-master question replaces the completed-ticket list. It is
                        // not merged with earlier ones.
                        listCompletedTickets = QuestionResponseTicketHelper.getCompletedTickets(mUserName, question, projectId, pdbh);

                    }
                } else if (!question.responseoption.toLowerCase().contains("stockmaster")) {
                    showTicketButton = false;
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread, so the spinner is filled from the loaded ticketMasters.
            setupSpinner();
        }
    }

    public static class AsyncCreateTicket extends AsyncTask<Void, Integer, Integer> {

        private final WeakReference<SMFragmentResponse> mFrag;

        public AsyncCreateTicket(SMFragmentResponse context) {
            mFrag = new WeakReference<>(context);
        }

        // Doubles single quotes so a value can sit inside a quoted SQL literal.
        private static String escapeSql(String value) {
            // A null value becomes the text "null", so it compares against that string rather than
            // SQL NULL.
            return String.valueOf(value).replace("'", "''");
        }

        @Override
        protected Integer doInBackground(Void... arg0) {
            // Stays 0 (blocked) on a ParseException, on a timeStampSource that is neither BLOB nor
            // API, and when the local time stamp is still inside the window.
            Integer result = 0;
            SMFragmentResponse frag;
            frag = mFrag.get();
            Date currentDate;
            try {
                // Minute precision: seconds are dropped on both sides, so every difference below
                // is in whole minutes.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
                String activitycode = "";
                String timeStampSource = "BLOB";
                String otpTimeStamp = "";
                // Only validator questions whose option splits on "|" with "with_otp" as the
                // second part and whose basepackcode is "Yes" take part. If several match, the
                // last one sets activitycode and the source.
                for (SMQuestion smq : frag.lstQuestions) {
                    if (smq.responsetype.equalsIgnoreCase("validator") && !TextUtils.isEmpty(smq.responseoption)) {
                        String sArray[] = smq.responseoption.split("\\s*\\|\\s*");
                        if (sArray.length >= 2) {
                            if (sArray[1].equalsIgnoreCase("with_otp")) {
                                if (!TextUtils.isEmpty(smq.basepackcode) && smq.basepackcode.equalsIgnoreCase("Yes")) {
                                    activitycode = smq.activitycode;
                                    if (!TextUtils.isEmpty(smq.expr)) {
                                        // expr overrides the default source; the value is matched
                                        // case-insensitively against BLOB and API.
                                        timeStampSource = smq.expr;
                                    }
                                }

                            }
                        }
                    }
                }

                currentDate = sdf.parse(DateUtils.getCurrentDateTimeMinutes());

                if (frag.pdbh.tableExists("SMOTPTimeStamp")) {
                    // The local table acts as a cache. An empty value here sends the check
                    // straight to the remote source.
                    otpTimeStamp = frag.pdbh.getOtpTimeStamp(frag.projectId, frag.mUserAccountId, activitycode);
                }
                // Keep in step with the 10 minutes named in otpTimeStampErrorMsg.
                long validTimeDifference = 10L;

                if (TextUtils.isEmpty(otpTimeStamp)) {
                    if (timeStampSource.equalsIgnoreCase("BLOB")) {
                        result = checkBlobTimeStamp(frag.getActivity(), frag.projectId, activitycode, frag.mUserAccountId, validTimeDifference, currentDate, sdf, frag.pdbh);
                    } else if (timeStampSource.equalsIgnoreCase("API")) {
                        checkServerTimeStamp(mCtx, frag.projectId, activitycode, frag.mUserAccountId, validTimeDifference, currentDate, sdf, frag.pdbh, frag.validateOtpTimeStampCallback);
                        // No result is known yet. 2 is neither branch in onPostExecute, so the
                        // dialog stays up until the callback answers.
                        result = 2;
                    }
                } else {
                    // A cached stamp inside the window blocks at once. Only a stale one is
                    // rechecked remotely, since the remote value may be newer.
                    Date thirdDate = sdf.parse(otpTimeStamp);
                    long diffTime = currentDate.getTime() - thirdDate.getTime();
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(diffTime);
                    // Strictly greater: a stamp at 10:00 still blocks at 10:10 and allows at
                    // 10:11. A stamp ahead of the device clock gives a negative difference and
                    // blocks.
                    if (minutes > validTimeDifference) {
                        if (timeStampSource.equalsIgnoreCase("BLOB")) {
                            result = checkBlobTimeStamp(frag.getActivity(), frag.projectId, activitycode, frag.mUserAccountId, validTimeDifference, currentDate, sdf, frag.pdbh);
                        } else if (timeStampSource.equalsIgnoreCase("API")) {
                            checkServerTimeStamp(mCtx, frag.projectId, activitycode, frag.mUserAccountId, validTimeDifference, currentDate, sdf, frag.pdbh, frag.validateOtpTimeStampCallback);
                            result = 2;
                        }
                    }
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMFragmentResponse frag;
            frag = mFrag.get();
            frag.showDialog();
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            SMFragmentResponse frag;
            frag = mFrag.get();
            // Questions get the ticket number before prepareQuestions runs, and scanString is
            // cleared so no earlier scan carries over to the new ticket.
            if (result == 1) {
                frag.hideDialog();
                frag.ticketNo = frag.geneateUniqueTicket();
                frag.rlTicket.setVisibility(View.VISIBLE);
                frag.rlDropdown.setVisibility(View.GONE);
                frag.txtTicket.setText("Ticket : " + frag.ticketNo);
                frag.scanString = "";
                for (SMQuestion smQuestion : frag.lstQuestions) {
                    smQuestion.ticketNo = frag.ticketNo;
                }
                frag.prepareQuestions();
                frag.getLocationForLabel(true, true, false, "");
            } else if (result == 0) {
                frag.hideDialog();
                AlertBottomSheetDialog bottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.ERROR_TYPE, "Alert !", frag.otpTimeStampErrorMsg, "Ok", new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                        alertBottomSheetDialog.dismiss();
                    }
                }, "", null);
                bottomSheetDialog.show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");
            }
        }

        /**
         * Asks the server for the last sync time of this activity. It reports through the
         * callback: 1 allowed, 0 too soon or network failure, 3 non-200 reply or parse error.
         */
        public void checkServerTimeStamp(Context context, String projectId, String activitycode, String accountID, final long validTimeDifference, final Date currentDate, final SimpleDateFormat sdf, PlexiceDBHelper pdbh, final ValidateOtpTimeStampCallback validateOtpTimeStampCallback) {
            try {
                Authenticator.getAuthDetail(context, (message, token) -> {
                    if (token != null) {
                        JsonObject postParam = new JsonObject();
                        postParam.addProperty("activitycode", activitycode);
                        postParam.addProperty("projectid", projectId);
                        postParam.addProperty("timestamp", "");
                        NetworkUtil.initClient(mCtx);
                        Call<JsonObject> callback = AppData.getInstance().apiInterface.postvalidateTimeStamp(postParam, "Bearer " + token.getToken());
                        Log.d("SYNC", "KK API Call smupdated " + callback.request().url());

                        callback.enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                                try {
                                    // HTTP status and the body's own statusCode must both be 200
                                    // before the content is read.
                                    if (response.code() == HttpURLConnection.HTTP_OK) {
                                        JsonObject result = response.body();
                                        String otpTimeStamp;
                                        if (Objects.requireNonNull(result).has("statusCode") && result.get("statusCode").getAsInt() == HttpURLConnection.HTTP_OK) {
                                            if (Objects.requireNonNull(result).has("content")) {
                                                JsonArray content = result.getAsJsonArray("content");
                                                if (content != null) {
                                                    JsonObject resultContent = content.get(0).getAsJsonObject();
                                                    String MaxSyncDt = resultContent.get("MaxSyncDate").getAsString();
                                                    // No previous sync on the server means a contact may
                                                    // be created.
                                                    if (TextUtils.isEmpty(MaxSyncDt)) {
                                                        validateOtpTimeStampCallback.onResponse(1);
                                                    } else {
                                                        SimpleDateFormat dateFormatOne = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                                                        Date secondDate = dateFormatOne.parse(MaxSyncDt);
                                                        // Round-trips through sdf so the server value
                                                        // "T09:45:30" is stored and compared as "09:45", the
                                                        // same form read back from the cache.
                                                        otpTimeStamp = sdf.format(secondDate);
                                                        Date thirdDate = sdf.parse(otpTimeStamp);
                                                        if (pdbh.tableExists("SMOTPTimeStamp")) {

                                                            Utilities utilites = new Utilities(mCtx);
                                                            ContentValues cvValues = utilites.generateContentValues("projectid!@#" + projectId,
                                                                    "userid!@#" + accountID,
                                                                    "activitycode!@#" + activitycode,
                                                                    "otptimestamp!@#" + otpTimeStamp);
                                                            // Keys the cached stamp by project, user and
                                                            // activity, so insertOrUpdate keeps one row per
                                                            // combination.
                                                            String wc = "projectid='" + escapeSql(projectId) + "'  AND userid='" + escapeSql(accountID) + "' AND activitycode='" + escapeSql(activitycode) + "'";
                                                            pdbh.insertOrUpdate("SMOTPTimeStamp", cvValues, wc);
                                                        }
                                                        long diffTime = currentDate.getTime() - thirdDate.getTime();
                                                        long minutes = TimeUnit.MILLISECONDS.toMinutes(diffTime);
                                                        // Same strict greater-than rule as the local check.
                                                        if (minutes > validTimeDifference) {
                                                            validateOtpTimeStampCallback.onResponse(1);
                                                        } else {
                                                            validateOtpTimeStampCallback.onResponse(0);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Non-200 HTTP replies are reported as 3, not 0.
                                        validateOtpTimeStampCallback.onResponse(3);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    validateOtpTimeStampCallback.onResponse(3);
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                // A failed request blocks, exactly as a stamp inside the window
                                // does.
                                validateOtpTimeStampCallback.onResponse(0);
                            }
                        });
                    }
                });
            } catch (Exception exception) {
                exception.printStackTrace();
                validateOtpTimeStampCallback.onResponse(3);
            }
        }

        /**
         * Reads the last stamp from storage, caches it locally and returns 1 if it is more than
         * validTimeDifference minutes old, else 0.
         */
        public int checkBlobTimeStamp(Context context, String projectId, String activitycode, String accountID, final long validTimeDifference, final Date currentDate, final SimpleDateFormat sdf, PlexiceDBHelper pdbh) {
            int result;
            long minutes;
            try {
                AzureStorageProvider azureStorageProvider = new AzureStorageProvider();
                String otpTimeStamp = azureStorageProvider.getTimestamp(projectId, accountID, activitycode);
                // No stamp stored means no earlier contact, so creation is allowed without
                // touching the cache.
                if (TextUtils.isEmpty(otpTimeStamp)) {
                    return 1;
                } else {
                    // The stored stamp must already be in sdf's "yyyy-MM-dd HH:mm" form. Any parse
                    // or storage exception lands in the catch and blocks with 0.
                    Date thirdDate = sdf.parse(otpTimeStamp);
                    if (pdbh.tableExists("SMOTPTimeStamp")) {
                        Utilities utilites = new Utilities(context);
                        ContentValues cvValues = utilites.generateContentValues("projectid!@#" + projectId,
                                "userid!@#" + accountID,
                                "activitycode!@#" + activitycode,
                                "otptimestamp!@#" + otpTimeStamp);
                        String wc = "projectid='" + escapeSql(projectId) + "'  AND userid='" + escapeSql(accountID) + "' AND activitycode='" + escapeSql(activitycode) + "'";
                        // Written before the comparison, so the next run can decide from the local
                        // table without a remote call.
                        pdbh.insertOrUpdate("SMOTPTimeStamp", cvValues, wc);
                    }
                    long diffTime = currentDate.getTime() - thirdDate.getTime();
                    minutes = TimeUnit.MILLISECONDS.toMinutes(diffTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
            if (minutes > validTimeDifference) {
                result = 1;
            } else {
                result = 0;
            }
            return result;
        }
    }

    public class ResizeImageAsync extends AsyncTask<Void, Void, Bitmap> {

        int width;
        int height;
        ContentResolver cr;

        public ResizeImageAsync(int width, int height, ContentResolver cr) {
            this.height = height;
            this.width = width;
            this.cr = cr;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            Bitmap result = null;
            try {
                Bitmap startBitmap = MediaStore.Images.Media.getBitmap(cr, imageUri);
                result = resizeImage(startBitmap, imgWidth, imgHeight);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgessDialog();
        }

        @Override
        protected void onPostExecute(Bitmap resizeBitmap) {
            super.onPostExecute(resizeBitmap);
            hideProgressDialog();
            try {
                // Orientation is read from the photo file, not from imageUri, so photo must be the
                // file of the same capture. A missing tag reads as 0 and leaves the image
                // unrotated.
                ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Log.d("EXIF", "Exif: " + orientation);
                Matrix matrix = new Matrix();
                // EXIF values 6, 3 and 8 mean the camera was turned 90, 180 and 270 degrees. Other
                // values, including mirrored ones, are left as taken.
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
                Bitmap bitmap;

                // A question with a length set gets a watermark. The text "null" counts as unset,
                // like an empty value.
                if (lstQuestions.get(selQid).length != null && !lstQuestions.get(selQid).length.equalsIgnoreCase("") && !lstQuestions.get(selQid).length.equalsIgnoreCase("null")) {
                    Bitmap rotatedBitmap = Bitmap.createBitmap(resizeBitmap, 0, 0, resizeBitmap.getWidth(), resizeBitmap.getHeight(), matrix, true);
                    bitmap = addWatermark(rotatedBitmap, null, lstQuestions.get(selQid));
                    // responseDate is kept only for watermarked photos taken with
                    // isActualTimeforSnap on. In every other path it is cleared to null.
                    if (isActualTimeforSnap) {
                        lstQuestions.get(selQid).responseDate = DateUtils.getCurrentDateTime();
                        lstQuestions.get(selQid).isActualTimeforSnap = true;
                    } else {
                        lstQuestions.get(selQid).responseDate = null;
                    }
                } else {
                    // Without a length, the project setting MultiTabPhotoStamp decides, and an
                    // absent setting reads as "No".
                    if (pdbh.gettypemasterstring(projectId, "MultiTabPhotoStamp", "No").equalsIgnoreCase("Yes")) {
                        Bitmap rotatedBitmap = Bitmap.createBitmap(resizeBitmap, 0, 0, resizeBitmap.getWidth(), resizeBitmap.getHeight(), matrix, true);
                        bitmap = addWatermark(rotatedBitmap, null, lstQuestions.get(selQid));
                        if (isActualTimeforSnap) {
                            lstQuestions.get(selQid).responseDate = DateUtils.getCurrentDateTime();
                            lstQuestions.get(selQid).isActualTimeforSnap = true;
                        } else {
                            lstQuestions.get(selQid).responseDate = null;
                        }
                    } else {
                        bitmap = Bitmap.createBitmap(resizeBitmap, 0, 0, resizeBitmap.getWidth(), resizeBitmap.getHeight(), matrix, true);
                        lstQuestions.get(selQid).responseDate = null;
                    }
                }

                // Reached only if every step succeeded. On any exception the photo is not saved,
                // and the user gets a toast instead.
                saveImageResponse(bitmap);
            } catch (Exception ex) {
                ex.printStackTrace();
                HashMap<String, String> map = new HashMap<String, String>();
                Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, map);
                Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private class ImageBitmapWorkerTask extends AsyncTask<byte[], Void, Bitmap> {
        private final WeakReference<DialogCapturedPhotoBinding> imageViewReference;
        private byte[] data = null;
        private boolean decodeFailed = false;

        public ImageBitmapWorkerTask(DialogCapturedPhotoBinding imageView) {
            imageViewReference = new WeakReference<>(imageView);
        }

        @Override
        protected Bitmap doInBackground(byte[]... args) {
            data = args[0];
            Bitmap bitmap = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            try {
                // Decodes at full size with default options, which is why running out of memory is
                // caught here.
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                decodeFailed = true;
                System.gc();
            }
            // Null after an out-of-memory error. onPostExecute then leaves the preview unchanged.
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (decodeFailed)
                Toast.makeText(mCtx, "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
            if (bitmap != null) {
                final DialogCapturedPhotoBinding alertBinding = imageViewReference.get();
                if (alertBinding != null) {
                    alertBinding.ivCaptured.setImageBitmap(bitmap);
                }
            }
        }
    }

    public static class AsyncAddNewStore extends AsyncTask<Void, Void, Void> {
        /**
         * Only a weak reference to the fragment is held, so a task still running does not keep a
         * closed screen in memory.
         */
        private final WeakReference<SMFragmentResponse> mFrag;
        private PlexiceDBHelper pdbh;


        public AsyncAddNewStore(SMFragmentResponse frag) {
            this.mFrag = new WeakReference<>(frag);
            pdbh = AppData.getInstance().dbHelper;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected void onPostExecute(Void Int) {
            super.onPostExecute(Int);


        }

        @Override
        protected Void doInBackground(Void... voids) {
            // If the fragment has already been collected, nothing is done and the sync flag stays
            // untouched.
            final SMFragmentResponse activity = mFrag.get();
            if (activity == null) return null;

            // Every step, including the sync flag, is skipped when no QUESTION table exists for
            // this project.
            if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + activity.projectId)) {
                pdbh.getMessage("NewStore", "msgRouteNewStore", "New Store", activity.projectId);
                // Masters are deleted before they are inserted again; reversing the order would
                // remove the rows just inserted.
                QuestionResponseHelper.deleteMastersOnOfflineRelaod(activity.projectId, activity.ticketNo);
                QuestionResponseHelper.insertOfflineMasteres(activity.projectId, activity.ticketNo);

                // Reference rows are added only once per ticket, and only when the mandatory
                // master already holds a row for this store code.
                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + activity.projectId) &&
                        !(AppData.getInstance().dbHelper.isReferenceRecAvail(activity.ticketNo, activity.projectId))) {
                    // sqlEscapeString quotes the ticket and doubles inner quotes, so ab'c becomes
                    // 'ab''c' inside the WHERE clause.
                    if (QuestionResponseHelper.isMandatoryMasterDownloaded(activity.projectId, " WHERE storecode= " + DatabaseUtils.sqlEscapeString(String.valueOf(activity.ticketNo)) + " limit 1")) {
                        CallcycleHelper.insertTaskCategoriesInReferenceTable(activity.ticketNo, activity.projectId, activity.mUserAccountId, activity.mUserName);


                    }
                }

                Realm realm = Realm.getDefaultInstance();
                try {
                    // The count check keeps repeated runs from writing a second QUESTION metadata
                    // row for the same project and store.
                    long count = realm.where(SMDataListMetaDetail.class)
                            .equalTo("ProjectId", activity.projectId)
                            .equalTo("DatalistName", "QUESTION")
                            .equalTo("Storecode", activity.ticketNo).count();

                    if (count <= 0) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                SMDataListMetaDetail sm = new SMDataListMetaDetail(0, "");
                                sm.setDatalistName("QUESTION");
                                // The key joins project, ticket and list name, so project 12 with
                                // ticket S7 gives 12-S7-QUESTION.
                                sm.setPSD(activity.projectId + "-"
                                        + activity.ticketNo + "-" + "QUESTION");
                                sm.setStorecode(activity.ticketNo);
                                sm.setProjectId(activity.projectId);
                                sm.setLastInsertDate(DateUtils.getCurrentDate());
                                sm.setComplete(true);
                                realm.copyToRealmOrUpdate(sm);

                            }
                        });
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    realm.close();
                }
                // The flag is set even when the Realm write above failed, because that exception
                // is swallowed.
                SMSyncManager.getInstance(activity.getActivity()).isAddingNewStore  = true  ;

            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);

        }
    }
}