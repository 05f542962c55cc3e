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


}
