/*
 * Runs a timed quiz for one title at one store. The questions come from the local database,
 * filtered by the store container map of the parent SMResponseScreenTimerBased, and are bound to
 * the RecyclerView only after the user confirms the start. Row view holders call back into this
 * fragment with answers, and counteraction dependency rows then hide, re-show or re-fill other
 * questions. lstQuestionsOrigin keeps every loaded question object and its hidden flag while
 * lstQuestions holds only the shown ones. A QuizCountDownTimer, sized from the per-question
 * seconds or from the configured closing time, drives the clock, and both its expiry and the
 * confirmed Save button start AsyncSave. AsyncSave writes responses, snaps and completion rows,
 * starts syncing and then shows the score, while photos, barcodes and location fixes reach the
 * answers through activity results and the location helpers.
 */
package com.eldatec.smart.smart.ui.qanswer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.LatLng;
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
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.GapActionHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseTicketHelper;
import com.eldatec.smart.smart.data.helpers.RejectionHelper;
import com.eldatec.smart.smart.data.helpers.StoreCVHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMDependency;
import com.eldatec.smart.smart.data.model.SMGapAction;
import com.eldatec.smart.smart.data.model.SMGapActionTable;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMStoreCV;
import com.eldatec.smart.smart.data.model.SMTicketMaster;
import com.eldatec.smart.smart.ui.activity.BarcodeActivity;
import com.eldatec.smart.smart.ui.adapters.ResponseRecyclerViewAdapter;
import com.eldatec.smart.smart.ui.controls.ViewHolderBarcode;
import com.eldatec.smart.smart.ui.controls.ViewHolderCheckbox;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdownInfo;
import com.eldatec.smart.smart.ui.controls.ViewHolderLabel;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiSelect;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiple;
import com.eldatec.smart.smart.ui.controls.ViewHolderNumeric;
import com.eldatec.smart.smart.ui.controls.ViewHolderRating;
import com.eldatec.smart.smart.ui.controls.ViewHolderText;
import com.eldatec.smart.smart.ui.controls.ViewHolderThumbs;
import com.eldatec.smart.smart.ui.controls.ViewHolderValidator;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.dialogs.SMAlertDialog;
import com.eldatec.smart.smart.ui.dialogs.SMDialogMultiPhoto;
import com.eldatec.smart.smart.ui.dialogs.SMDialogProductInfo;
import com.eldatec.smart.smart.ui.dialogs.progress.CatLoadingView;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.ui.screens.FullPhotoActivity;
import com.eldatec.smart.smart.ui.screens.SMResponseScreenTimerBased;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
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

public class SMFragmentResponseTimerBased extends Fragment implements View.OnClickListener, OnRClickListener, ViewHolderThumbs.OnThumbsClickListener, ViewHolderDropdown.OnDClickListener, ViewHolderValidator.OnBClickListener, ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener, ViewHolderCheckbox.OnMultipleClickListener, ViewHolderText.OnChangeListener, ViewHolderBarcode.BarcodeButtonListener, SMDialogMultiPhoto.SaveMultiPhotoListener, ViewHolderRating.OnRatingListener, ViewHolderNumeric.OnChangeListener, ViewHolderMultiSelect.OnMultiSelectClickListener, ResponseRecyclerViewAdapter.OnButtonClickListner, ViewHolderMultiDropdown.OnMDClickListener, SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener, ViewHolderDropdownInfo.OnDClickListener {

    /**
     * Argument keys written by newInstance; initVal reads the title back through TITLE.
     */
    private static final String ISNEWSTOREQUIZ = "isNewStoreQuiz";
    private static final String ISQUIZ = "isQuiz";
    /**
     * One minute in milliseconds; checkLocationWithGps uses it as the delay after which fused
     * location polling is stopped for good.
     */
    private static final long ONE_MINUTE_IN_MILLIS = 60000;
    /**
     * Request codes handed to startActivityForResult and matched in onActivityResult to tell a
     * barcode scan, a gallery pick and a camera capture apart.
     */
    public static final int SCAN_CODE = 103;
    public static final int SELECT_PICTURE = 102;
    private static final String TAG = "SMFragmentResponseTimerBased";
    public static final int TAKE_PICTURE = 101;
    private static final String TITLE = "title";
    static int isHashMobile;
    public static PopupLoadingbar loadingView;
    private Context mCtx;
    private String QuizCountDown;
    private String Storeaddress;
    /**
     * Adapter built by setAdapter once the start is confirmed; refreshDropdownTicket pushes
     * reloaded lists and snaps into it.
     */
    private ResponseRecyclerViewAdapter adapter;
    /**
     * The save task currently running, if any; onDestroy cancels it while it is still pending or
     * running.
     */
    private AsyncSave asyncSave;
    private ViewHolderBarcode.BarcodeButtonListener barcodeButtonListener;
    public PlexiceButton btnSAVEBTN;
    private CardView card;
    /**
     * The running quiz clock; replaced each time the start is confirmed, and cancelled after a
     * successful save and in onDestroy.
     */
    private QuizCountDownTimer countDownTimer;
    SharedPreferences.Editor editor;
    /**
     * Reason texts for the store start and end rows written when storeTimeFromQuestions is on;
     * loaded from the message table in initFlags.
     */
    private String endReason;
    /**
     * Fallback location source used when Google Play services is unavailable or when a label asks
     * for a fix; onDestroy stops its GPS updates.
     */
    public GeoCoding geoCoding;
    /**
     * Content URI handed to the camera as EXTRA_OUTPUT; onActivityResult reads the captured bitmap
     * back from it.
     */
    private Uri imageUri;
    private String inTime;
    private LayoutInflater inflater;
    private Intent intentSave;
    public boolean isGpsStarted;
    private LinearLayout llPlButton;
    private LinearLayout ll_main;
    public GeoLocations locations;
    /**
     * Fixes collected by geoListener; recreated by every gpsLocationService call, and its size
     * decides when GPS updates are stopped.
     */
    private ArrayList<GeoLocations> locationsList;
    /**
     * Fused location client created once by checkLocationWithGps; when it exists it is preferred
     * over geoCoding for photo coordinates.
     */
    public GmsGps mGmsLocation;
    public Location mLocation;
    private String mUserAccountId;
    private String mUserName;
    private CatLoadingView mView;
    private String outTime;
    /**
     * Database helper used for every query in this class; taken from AppData in initVal when not
     * already set.
     */
    private PlexiceDBHelper pdbh;
    private ProgressDialog progressDialog;
    private String projectId;
    private RecyclerView recyclerView;
    private RelativeLayout rlBorder;
    private RelativeLayout rlQuestion;
    private RelativeLayout rlScore;
    private RelativeLayout rlTimer;
    private SaveClickListener saveClickListener;
    private SMAlertDialog saveConfirmationDialog;
    /**
     * Last scan result as "data|qid|type", built in onActivityResult and handed out through
     * getBarcodeString.
     */
    private String scanString;
    /**
     * Index of the chosen capture inside the multi-photo dialog list; decoded from a view tag in
     * onClick and used by saveImageResponse.
     */
    private int selMultiPhotoQid;
    /**
     * Index in lstQuestions of the question whose photo is being taken; set in onClick before the
     * picker starts and read again when the result comes back, so the list must not be reordered
     * while the camera or gallery is open.
     */
    private int selQid;
    /**
     * Parent fragment, taken from getParentFragment in onCreateView; its baseForm supplies the
     * store container map, tasks and project info.
     */
    public SMResponseScreenTimerBased smResponseScreen;
    private String startReason;
    private String storecode;
    private String storename;
    private StyleInitializer style;
    private String taskId;
    private TextView txtScore;
    private TextView txtTimer;
    /**
     * Set once fused tracking starts; onStart and onStop use it to reconnect or disconnect the
     * client.
     */
    public boolean isGmsStarted = false;
    /**
     * Project switches read in initFlags: record the first response time in attr10, and write
     * store start and end rows from the startTime and endTime questions.
     */
    public boolean firstResponseTime = false;
    public boolean storeTimeFromQuestions = false;
    /**
     * Latest known position and provider label; updated by setLocation, geoListener and the
     * geoCoding fallback, and copied into photo answers and quiz start rows.
     */
    public double latitude = 0;
    public double longitude = 0;
    public String gps_type = "NO";
    /**
     * Provider states read in checkGps; gpsEnabled is the GPS provider and gmsEnabled the network
     * provider.
     */
    public boolean isGpsAndCellular = false;
    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;
    /**
     * Delay settings passed to GeoCoding; gpsLocationService overwrites them with its own values
     * or with the overrides parsed from a label's default response.
     */
    private int gps_period = 20;
    private int network_delay = 60;
    /**
     * Overrides parsed by getLocationForLabel from a "network:last" default response; zero means
     * no override.
     */
    private int network_delayNew = 0;
    private int last_delay = 120;
    private int last_delayNew = 0;
    boolean mColoringForTicketCompletion = false;
    /**
     * Questions currently shown; every removal or insertion made here by the dependency callbacks
     * is followed by an adapter notify so the list and the screen stay aligned.
     */
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    /**
     * Multi-photo questions loaded by prepareQuestions; onClick clears it when a single-photo row
     * is tapped, and addMpQuestion reads it when saving.
     */
    public ArrayList<SMQuestion> lstMultiPhotoQuestions = new ArrayList<>();
    /**
     * Snapshot lists of saved photo, multi-photo and audio answers, loaded in prepareQuestions and
     * passed to the adapter or to AsyncSave.
     */
    ArrayList<SMQuestion> lstQuestionsSnap = new ArrayList<>();
    private ArrayList<SMCallcycle> callcycleInfo = new ArrayList<>();
    /**
     * Shallow clone of lstQuestions holding every loaded question, including those hidden later;
     * it shares the SMQuestion objects, so isHide flags set through getOriginQ are the ones
     * AsyncSave reads.
     */
    ArrayList<SMQuestion> lstQuestionsOrigin = new ArrayList<>();
    public List<SMQuestion> ticketingList = new ArrayList<>();
    public List<SMQuestion> ddTicketingList = new ArrayList<>();
    public List<SMTicketMaster> ticketMasters = new ArrayList<>();
    /**
     * Image bytes keyed by question qid; saveImageResponse adds entries and AsyncSave writes them
     * out.
     */
    public SparseArray<byte[]> bmpArray = new SparseArray<>();
    private boolean isCanonSalesModule = false;
    private String title = "";
    /**
     * The text "null" marks no ticket; prepareQuestions replaces it with the looked-up ticket, and
     * every filter builder skips the ticket clause while it still reads "null".
     */
    private String ticketNo = "null";
    /**
     * Default photo size, JPEG quality and gallery size limit in KB; setImageSize overwrites them
     * from the question's range and the new values stay for later photos.
     */
    private int imgWidth = 1024;
    private int imgHeight = 768;
    private int imgQuality = 50;
    private int imgThreshold = 1024;
    /**
     * Enables ticket handling for dropdowns; while false the stock and ticket branches in the
     * dependency code are skipped.
     */
    private boolean isDDTicket = false;
    private boolean isGapReasonAvail = false;
    private boolean isGapReasonToDisplay = false;
    Boolean opened = false;
    /**
     * Multi-photo bytes keyed by the qid of each capture, filled from the database in
     * prepareQuestions and by saveImageResponse.
     */
    public SparseArray<byte[]> bmpMPArray = new SparseArray<>();
    public ArrayList<SMQuestion> lstMPQuestionsSnap = new ArrayList<>();
    private boolean isFromControl = false;
    /**
     * Whether the camera may be used; initFlags sets it from the type master and
     * checkCameraIsRestrictedForStore then overrides it.
     */
    private boolean isCamera = true;
    /**
     * Added to the assigned and completed counts of the reference row when gap reasons are
     * displayed.
     */
    private int countHideForNoGap = 0;
    ArrayList<String> listCompletedTickets = new ArrayList<>();
    private boolean isTypeTicketDisplay = false;
    private boolean isNewStoreQuiz = false;
    private boolean isQuiz = false;
    /**
     * Set by the global layout listener in isRecyclerviewRefreshingCompleted once the list has
     * laid out.
     */
    public boolean isRefreshingView = false;
    private boolean disabledSaveBtn = false;
    private boolean barcodeFromIcon = false;
    private Timer QuizTimer = new Timer();
    private Timer gpsTimer;
    /**
     * Milliseconds allowed per question; startTimer computes it as QuizCountDown seconds times
     * 1000.
     */
    private int qTimer = 5;
    /**
     * True when a QUIZTIMER START row exists for this store; changes the start prompt text and,
     * when the completion check is on, skips the prompt entirely.
     */
    private boolean isQuizAlreadyStarted = false;
    /**
     * When true, the timer row is hidden and the quiz can be started again at any time; when false
     * an already started or completed quiz is shown as finished.
     */
    private boolean isQuestionTimerCompletionCheckDisabled = false;
    /**
     * Enables the time-window check and makes the clock run until QuizOutTime instead of per
     * question.
     */
    private boolean isQuizTimeClosureEnabled = false;
    /**
     * Audio bytes keyed by qid, plus the audio questions and their saved snapshots; AsyncSave
     * passes them to the snap writer.
     */
    public SparseArray<byte[]> audioArray = new SparseArray<>();
    public ArrayList<SMQuestion> lstAudioQuestions = new ArrayList<>();
    public ArrayList<SMQuestion> lstAudioQuestionsSnap = new ArrayList<>();
    /**
     * File the camera writes to; onActivityResult reads EXIF orientation from it.
     */
    private File photo = null;

    /**
     * Stores the title and the new-store flag in the arguments bundle so they survive fragment
     * re-creation; initVal reads the title from it.
     */
    public static SMFragmentResponseTimerBased newInstance(String param1, boolean isNewStore) {
        SMFragmentResponseTimerBased fragment = new SMFragmentResponseTimerBased();
        Bundle args = new Bundle();
        args.putString(TITLE, param1);
        args.putBoolean(ISNEWSTOREQUIZ, isNewStore);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Undoes what onCreateView set up: screenshots are allowed again and the main activity is told
     * the secure screen is gone, then the gap flags are reset and the save listener is dropped.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Log.d(TAG, "onDestroyView Called");
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        AppData.getInstance().mainActivity.isSecuredScreen = false;
        saveClickListener = null;
        isGapReasonAvail = false;
        isGapReasonToDisplay = false;
    }


    /**
     * Marks the screen as secured on every return and re-runs the location check, since providers
     * may have been switched while the screen was away.
     */
    @Override
    public void onResume() {
        Log.d(TAG, "onResume Called");
        super.onResume();
        AppData.getInstance().mainActivity.isSecuredScreen = true;

        checkGps();
    }

    @Override
    public void onStop() {

        // Disconnects the fused client only when it was started here and reports connected (1),
        // matching the reconnect in onStart.
        if (isGmsStarted && mGmsLocation != null && mGmsLocation.isConnected() == 1) {
            mGmsLocation.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy Called");
        // Teardown order: unsaved draft responses are deleted first, then location updates, the
        // progress dialog, an unfinished save and both timers are stopped so none of them calls
        // back into a destroyed fragment.
        deleteResponsesonBack();
        if (geoCoding != null) {
            geoCoding.cleanupGPS();
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (asyncSave != null) {
            // AsyncTask.Status names compared as text; a FINISHED task is left alone.
            String asyncStatus = String.valueOf(asyncSave.getStatus());
            if (asyncStatus.equalsIgnoreCase("PENDING") || asyncStatus.equalsIgnoreCase("RUNNING")) {
                asyncSave.cancel(true);
                asyncSave = null;
            }
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (gpsTimer != null) {
            gpsTimer.cancel();
            gpsTimer = null;
        }

        super.onDestroy();
    }

    /**
     * Deletes today's rows with status '0' for this project, store and user; AsyncSave stores
     * status '1', so only answers written by the counteraction callbacks and never submitted are
     * removed.
     */
    private void deleteResponsesonBack() {
        String condition = "status = '0' AND projectid='" + projectId + "'  AND storecode='" + smResponseScreen.baseForm.mpCont.get("Storecode") + "'  AND Date(responsedate)=Date('now','localtime')  AND userid='" + mUserAccountId + "' ";
        if (pdbh.tableExists("SMResponse")) {
            pdbh.deleteDataWhere("SMResponse", condition);
        }
    }

    @Override
    public void onStart() {
        Log.d(TAG, "onStart Called");

        super.onStart();
        // Reconnects the fused client when it was started and is now disconnected (0).
        if (isGmsStarted && mGmsLocation != null && mGmsLocation.isConnected() == 0) {
            mGmsLocation.onStart();
        }

        // checkGps runs only while the static hasStartedChecking flag is clear; checkGps sets it
        // before checkLocationWithGps calls onStart, which keeps the two from looping.
        if (!SMResponseScreenTimerBased.hasStartedChecking) {
            checkGps();
        }

    }

    public SMFragmentResponseTimerBased() {
    }


    /**
     * Setup order matters: views are bound first, Realm user details are read before initVal
     * builds queries with the user id, projectId is resolved before flags are read, and the save
     * button exists before prepareQuestions and startTimer enable or disable it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d(TAG, "onCreateView....");

        // FLAG_SECURE blocks screenshots and screen recording of the quiz; ADJUST_PAN keeps the
        // focused field visible above the keyboard.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        this.inflater = inflater;
        mCtx = getActivity();
        // The parent must be an SMResponseScreenTimerBased; the cast fails for any other parent.
        smResponseScreen = (SMResponseScreenTimerBased) getParentFragment();
        View rootView = inflater.inflate(R.layout.sm_frag_response_timer_based, container, false);

        initViews(rootView);
        getRealmObjects();

        initVal(rootView);
        initFlags();

        checkCameraIsRestrictedForStore();
        initSaveButton();
        styleScreen(rootView);
        prepareQuestions();
        startTimer();
        // Runs last so SaveClickListener replaces the plain click listener set in initSaveButton.
        initListeners();

        return rootView;
    }

    private void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.response_recycler_view);
        ll_main = rootView.findViewById(R.id.ll_main);
        llPlButton = rootView.findViewById(R.id.llPlButton);
        rlQuestion = rootView.findViewById(R.id.rl_timer);
        rlBorder = rootView.findViewById(R.id.rl_border);
        rlScore = rootView.findViewById(R.id.rl_score);
        rlTimer = rootView.findViewById(R.id.rl_timer);
        txtScore = rootView.findViewById(R.id.txt_score);
        txtTimer = rootView.findViewById(R.id.txt_timer);
        card = rootView.findViewById(R.id.card);
        // Loading view shown by showDialog while a save runs and dismissed in onPostExecute.
        mView = new CatLoadingView();
    }

    /**
     * Shows the score only when some question is audited ("Yes"); otherwise the screen is left at
     * once. In both cases disableBackButtonPressed, set when the quiz started, is cleared first so
     * back navigation works again.
     */
    public void showScore() {
        for (SMQuestion question : lstQuestions) {
            if ("Yes".equalsIgnoreCase(question.audit)) {
                AppData.getInstance().mainActivity.disableBackButtonPressed = false;
                showScoreLayout(question);
                return;
            }
        }

        AppData.getInstance().mainActivity.disableBackButtonPressed = false;
        AppData.getInstance().mainActivity.onBackPressed();
    }

    public void showScoreLayout(SMQuestion firstQuestion) {
        rlScore.setVisibility(View.VISIBLE);
        // The score text is computed again from lstQuestions by toggleCriteriaColor rather than
        // taken from this getScore result.
        String[] criterias = QuestionResponseHelper.getScore(pdbh, projectId, mUserAccountId, firstQuestion.storecode, firstQuestion.taskId, title, firstQuestion.task1, firstQuestion.task2);
        toggleCriteriaColor(criterias);
    }

    /**
     * Counts audited questions as the total and those with score "1" as correct, then shows the
     * result in a bottom sheet whose OK closes the screen. Example: 3 of 4 audited correct gives "
     * 3/4=75%". With 0 audited, 0/0.0 is NaN and Math.round yields 0, giving " 0/0=0%", though
     * showScore only calls this with at least one audited question.
     */
    private String toggleCriteriaColor(String[] criterias) {
        long correct = 0;
        long total = 0;
        for (SMQuestion question : lstQuestions) {
            if (question.audit != null) {
                if (question.audit.equalsIgnoreCase("Yes")) {
                    total++;
                    if (question.score != null && question.score.equalsIgnoreCase("1")) {
                        correct++;
                    }
                }
            }
        }
        String scoreString = "";
        String scoreTitle = "";
        String cetQuizMsg = "";
        String scoreContent = "";

        // A custom CetQuizMsg, when configured, replaces the whole score text and leaves the title
        // empty.
        if (pdbh.tableExists("TYPE_" + projectId)) {
            cetQuizMsg = pdbh.gettypemasterstring(projectId, "CetQuizMsg", "");
        }

        if (pdbh.gettypemasterstring(projectId, "isShowPSScore", "No").equalsIgnoreCase("Yes")) {
            scoreString = " " + String.valueOf(correct) + "/" + String.valueOf(total) + "=" + Math.round((correct / (double) total) * 100) + "%";
        } else {
            scoreString = " " + String.valueOf(correct) + "/" + String.valueOf(total) + "=" + Math.round((correct / (double) total) * 100) + "%";
        }

        String msgOk;
        if (TextUtils.isNotEmpty(cetQuizMsg)) {
            scoreContent = cetQuizMsg;
            msgOk = pdbh.getMessage("QuestionTimer", "MsgOk", "OK", projectId);
        } else {
            scoreTitle = pdbh.getMessage("QuestionTimer", "MsgScorePop", "Score", projectId);
            scoreContent = "Your current score is :" + scoreString;
            scoreContent = pdbh.getMessage("QuestionTimer", "MsgContentScorePop", "" + scoreContent, projectId);
            msgOk = pdbh.getMessage("QuestionTimer", "MsgOk", "OK", projectId);
        }

        // OK marks the question-timer attendance menu entry as disabled for this user (the last
        // option containing "MenuQuestionTimer" wins, an empty code if none) before leaving the
        // screen.
        AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.SUCCESS_TYPE, scoreTitle, scoreContent, msgOk, new AlertBottomSheetDialog.OnClickListener() {
            @Override
            public void onClick(AlertBottomSheetDialog dialog) {
                String menuCode = "";
                for (String data : pdbh.getTypemasterResponseOptions("AttendanceMenuDisabled", projectId)) {
                    if (data.contains("MenuQuestionTimer")) {
                        menuCode = data;
                    }
                }

                CallcycleHelper.insertUpdateTypeMasterData("AttendanceMenuDisabled", menuCode, 1, mUserAccountId, projectId);
                dialog.dismiss();
                AppData.getInstance().mainActivity.onBackPressed();
            }
        }, null, null);

        alertBottomSheetDialog.setCancelable(false);
        alertBottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");

        // Lime when everything audited was correct, red otherwise; only the color of txtScore
        // changes here.
        if (correct >= total) {
            txtScore.setTextColor(getResources().getColor(R.color.button_lime));
        } else {
            txtScore.setTextColor(getResources().getColor(R.color.button_red));
        }

        return scoreString;
    }

    /**
     * Size of the picked file in KB; the division by 1000 is on a long, so fractions drop before
     * the cast. Example: 1,536,400 bytes gives 1536.0, and a 999-byte file gives 0.0.
     */
    public Float checkGalleryThreshold(Uri uri) {
        String picturePath = uri.getPath();
        File file = new File(picturePath);
        return (float) (file.length() / 1000);
    }


    /**
     * Builds an overall score and, when isShowPSScore is "Yes", a second line for the subset whose
     * color is not "0". Example: 4 audited and 3 correct, with 2 colored of which 1 is correct,
     * gives "OS 3/4=75%" and "PS 1/2=50%" with the default labels; with no colored questions the
     * second line is left out.
     */
    private String toggleCriteriaColorPSScore(String[] criterias, String[] criterias1, String msgScorePop) {
        long correct = 0;
        long total = 0;
        long PSCorrect = 0;
        long PSTotal = 0;
        for (SMQuestion question : lstQuestions) {
            if (question.audit != null) {
                if (question.audit.equalsIgnoreCase("Yes")) {
                    total++;
                    if (question.color != null && !question.color.equalsIgnoreCase("0")) {
                        PSTotal++;
                    }
                    if (question.score != null && question.score.equalsIgnoreCase("1")) {
                        correct++;
                        if (question.color != null && !question.color.equalsIgnoreCase("0")) {
                            PSCorrect++;

                        }
                    }
                }
            }
        }

        String scoreString = "";
        if (pdbh.gettypemasterstring(projectId, "isShowPSScore", "No").equalsIgnoreCase("Yes")) {
            scoreString = msgScorePop + " " + pdbh.gettypemasterstring(projectId, "OSValue", "OS") + " " + String.valueOf(correct) + "/" + String.valueOf(total) + "=" + Math.round((correct / (double) total) * 100) + "%";
            if (PSTotal > 0) {
                scoreString += "\n" + pdbh.gettypemasterstring(projectId, "PSValue", "PS") + " " + String.valueOf(PSCorrect) + "/" + String.valueOf(PSTotal) + "=" + Math.round((PSCorrect / (double) PSTotal) * 100) + "%";
            }
        } else {
            scoreString = msgScorePop + " " + String.valueOf(correct) + "/" + String.valueOf(total) + "=" + Math.round((correct / (double) total) * 100) + "%";
        }

        if (correct >= total) {
            txtScore.setText(scoreString);
            txtScore.setTextColor(getResources().getColor(R.color.button_lime));
        } else {
            txtScore.setText(scoreString);
            txtScore.setTextColor(getResources().getColor(R.color.button_red));
        }
        return scoreString;
    }


    private void initListeners() {

        // The listener keeps only a weak reference to this fragment; onDestroyView drops it.
        saveClickListener = new SaveClickListener(mCtx, SMFragmentResponseTimerBased.this);
        btnSAVEBTN.setOnClickListener(saveClickListener);
    }

    private void styleScreen(View rootVIew) {
        style = StyleInitializer.getInstance(getActivity());
        style.applyStylestoButton(btnSAVEBTN);
        // Colors come from the shared style map as strings and are trimmed before parsing, so
        // stored values with surrounding spaces still parse.
        rootVIew.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));
        rlBorder.setBackgroundColor(Color.parseColor(style.getStyles().get("PrimaryColor").trim()));
        llPlButton.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));
    }


    /**
     * Reads the user id and user name from the Realm rows with Id 1. If a row is missing the
     * exception is swallowed and both fields stay null, so later query text carries "null". The
     * instance is closed in finally whether or not the transaction succeeded.
     */
    public void getRealmObjects() {
        Realm qRealm = null;
        try {
            qRealm = Realm.getDefaultInstance();
            qRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel model = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(model.getUserId());
                    UserCredentials credentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = credentials.getUsername();
                }
            });
        } catch (Exception exception) {
            // user details stay unset
        } finally {
            if (qRealm != null) {
                qRealm.close();
            }
        }

    }

    private void initVal(View rootView) {
        title = getArguments().getString(TITLE);
        // Resolves projectId from the field, then the app-wide selection, then the base form's
        // project info, which is also stored back as the app-wide selection.
        pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;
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


        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Store code comes from the parent's container map; the store name is looked up only when
        // the project's call-cycle table exists.
        if (smResponseScreen.baseForm != null) {
            storecode = smResponseScreen.baseForm.mpCont.get("Storecode");
            if (!TextUtils.isEmpty(projectId) && pdbh.tableExists("CALLCYCLE_" + projectId)) {
                storename = CallcycleHelper.getStoreName(storecode, "CALLCYCLE_" + projectId);
            }
            // For a "task1" container the selected task is passed in both task slots; otherwise
            // the main task and the selected task are passed.
            if (smResponseScreen.baseForm.main_task != null && smResponseScreen.baseForm.main_task.length() > 0) {
                if (smResponseScreen.baseForm.buttonForClick.containerValue != null) {
                    if (!smResponseScreen.baseForm.buttonForClick.containerValue.equalsIgnoreCase("task1")) {
                        taskId = pdbh.getTaskId(storecode, smResponseScreen.baseForm.selectedTask, smResponseScreen.baseForm.main_task, smResponseScreen.baseForm.buttonForClick.containerValue, projectId);
                    } else {
                        taskId = pdbh.getTaskId(storecode, smResponseScreen.baseForm.selectedTask, smResponseScreen.baseForm.selectedTask, smResponseScreen.baseForm.buttonForClick.containerValue, projectId);
                    }
                }
            }
        }
        // Any QUIZTIMER START row for this store marks the quiz as started; the row is written
        // when the user confirms the start, and this check does not look at the date.
        String rejectionCondition = "storecode = '" + storecode + "' AND type = 'QUIZTIMER' AND reason = 'START'";
        if (pdbh.tableExists("SMRejection") && RejectionHelper.checkRejectionEntry(pdbh, "SMRejection", rejectionCondition).size() > 0) {
            isQuizAlreadyStarted = true;
        }

    }

    //This method will Initiate the flags
    public void initFlags() {
        // Every flag is read only when the project's TYPE_ table exists; otherwise the field
        // initialisers stay in force, so the time-window check is off.
        if (!TextUtils.isEmpty(projectId)) {
            if (pdbh.tableExists("TYPE_" + projectId)) {
                isCamera = !pdbh.gettypemasterstring(projectId, "IsCameraRestricted", "No").equalsIgnoreCase("Yes");
                Log.d(TAG, "Gap Action isGapReasonToDisplay : " + isGapReasonToDisplay);
                firstResponseTime = pdbh.gettypemasterstring(projectId, "FirstResponseTime", "No").equalsIgnoreCase("Yes");
                storeTimeFromQuestions = pdbh.gettypemasterstring(projectId, "StoreTimeFromQuestions", "No").equalsIgnoreCase("Yes");
                startReason = pdbh.getMessage("StoreStatus", "MsgStart", "Start", projectId);
                endReason = pdbh.getMessage("StoreStatus", "MsgEnd", "End", projectId);
                // Seconds per question ("5" by default), and the window in kk:mm:ss within which
                // the quiz may be attempted (18:45:00 to 18:59:00 by default).
                QuizCountDown = pdbh.gettypemasterstring(projectId, "QuizCountDown", "5");
                isQuestionTimerCompletionCheckDisabled = pdbh.gettypemasterstring(projectId, "QuestionTimerCompletionCheckDisabled", "No").equalsIgnoreCase("Yes");
                // Defaults to "Yes", so the window applies unless the project switches it off.
                isQuizTimeClosureEnabled = pdbh.gettypemasterstring(projectId, "QuizTimeClosureEnabled", "Yes").equalsIgnoreCase("Yes");
                inTime = pdbh.gettypemasterstring(projectId, "QuizInTime", "18:45:00");
                outTime = pdbh.gettypemasterstring(projectId, "QuizOutTime", "18:59:00");
            }
        }
    }


    /**
     * Returns true and shows a blocking dialog when the current time of day falls outside
     * QuizInTime to QuizOutTime. All three times are parsed with the same time-only format, so
     * only clock times are compared. Example with 18:45:00 to 18:59:00: at 18:30 the start is
     * still ahead and it locks, at 18:50 it stays open, and at 19:05 the end has passed and it
     * locks.
     */
    private boolean checkForQuizLocked() {
        boolean isQuizLocked = false;
        String quizTimeIn = "";
        String quizTimeOut = "";
        if (isQuizTimeClosureEnabled) {
            if ((!TextUtils.isEmpty(inTime) && !TextUtils.isEmpty(outTime)) && (!inTime.equalsIgnoreCase("") && !outTime.equalsIgnoreCase(""))) {
                Date inTimeD = DateUtils.parseTimekkmmss(inTime);
                // 12-hour strings used only for the dialog text, e.g. 18:45:00 becomes "06:45 PM".
                quizTimeIn = DateUtils.getDate(inTimeD.getTime(), "hh:mm a");
                Date outTimeD = DateUtils.parseTimekkmmss(outTime);
                quizTimeOut = DateUtils.getDate(outTimeD.getTime(), "hh:mm a");
                Date now = DateUtils.parseTimekkmmss(DateUtils.getCurrentTime());
                if ((outTimeD.before(now) && !inTimeD.after(now)) || inTimeD.after(now) || (!inTime.equalsIgnoreCase("") && inTimeD.after(now))) {
                    isQuizLocked = true;
                }
            }

            if (isQuizLocked) {
                quizTimerLimitDialog(quizTimeIn, quizTimeOut);
                Date now = new Date();
                // Each lock is also logged as a rejection row with empty coordinates so the
                // blocked attempt is recorded.
                pdbh.insertRejectedCallCycle(projectId, mUserAccountId, storecode, "QuizTimeClosureEnabled", "" + new Timestamp(now.getTime()), "", "", "0", "", "QuizTimeClosureEnabled");
            }
        }

        return isQuizLocked;
    }

    private void quizTimerLimitDialog(String quizTimeIn, String quizTimeOut) {
        String template = "Quiz can be attempted only between %s  to %s";
        // The built text is only the fallback; a MsgAlert message configured for QuestionTimer
        // replaces it. OK leaves through the parent fragment's activity.
        String message = String.format(template, quizTimeIn, quizTimeOut);


        message = pdbh.getMessage("QuestionTimer", "MsgAlert", message, projectId);
        AlertBottomSheetDialog dialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, "", message, "Ok", new AlertBottomSheetDialog.OnClickListener() {
            @Override
            public void onClick(AlertBottomSheetDialog dialog) {
                dialog.dismiss();
                smResponseScreen.getActivity().onBackPressed();
            }

        }, "", null);

        dialog.setCancelable(false);
        dialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
    }

    //    This method check that the Camera is Restricted or not
    private void checkCameraIsRestrictedForStore() {
        // Runs after initFlags, so this per-store value replaces the project-wide camera flag;
        // without an iscamera column the camera is allowed.
        if (pdbh.checkColumn("CALLCYCLE_" + projectId, "iscamera")) {
            isCamera = CallcycleHelper.isCameraRestricted(projectId, storecode);
        } else {
            isCamera = true;
        }
    }

    //    This method set the respnse to the Questions
    private void prepareQuestions() {
        // Every container entry becomes an equality clause, e.g. {Storecode=S1} gives " AND
        // Storecode='S1'"; q1 adds today's local date, project and user so the response side only
        // matches answers given today by this user.
        String filter = "";
        for (String x : smResponseScreen.baseForm.mpCont.keySet()) {
            filter = filter + " AND " + x + "=" + "'" + smResponseScreen.baseForm.mpCont.get(x) + "'";
        }

        String q1 = filter + " AND Date(responsedate)=Date('now','localtime')  AND projectid='" + projectId + "' AND userid='" + mUserAccountId + "' ";

        // The lookup runs when ticketNo is the "null" marker or empty; a ticket already set is
        // kept.
        if (!TextUtils.isEmpty(ticketNo)) {
            if (ticketNo != null) {
                if (ticketNo.equalsIgnoreCase("null")) {
                    ticketNo = QuestionResponseHelper.multiDropdownTicket(pdbh, smResponseScreen.baseForm.projectInfo.projectId, filter, q1);
                }
            }
        } else {
            ticketNo = QuestionResponseHelper.multiDropdownTicket(pdbh, smResponseScreen.baseForm.projectInfo.projectId, filter, q1);
        }

        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
            // The ticket clause narrows the responses, and the single-photo snaps that use q1, to
            // this ticket.
            q1 += " AND ticketno = '" + ticketNo + "'";
        }

        // The first clause selects QUESTIONTIMER questions of this title, leaving out POPUP and
        // HTAB rows; the second, built from q1, selects today's matching responses to fill in
        // existing answers.
        lstQuestions = QuestionResponseHelper.getQAnswers(pdbh, projectId, " WHERE title ='" + title + "'  AND upper(type)='QUESTIONTIMER' AND  UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' AND UPPER(type) <> 'QUIZ' " + filter, " WHERE title ='" + title + "' " + q1, false, "");
        lstQuestionsSnap = QuestionResponseHelper.getQAnswersSnap(pdbh, projectId, " WHERE title='" + title + "' " + filter, " WHERE title ='" + title + "' " + q1);
        // Multi-photo and audio questions are loaded apart from the main list because their extra
        // captures go through separate snap handling.
        lstMPQuestionsSnap = QuestionResponseHelper.getMPQAnswersSnap(pdbh, projectId, " WHERE title='" + title + "' AND UPPER(responsetype)='" + "multiphoto".toUpperCase() + "'" + filter, " WHERE title ='" + title + "' " + q1);
        lstMultiPhotoQuestions = QuestionResponseHelper.getMPQAnswers(pdbh, projectId, " WHERE title ='" + title + "' AND UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' AND UPPER(responsetype)='" + "multiphoto".toUpperCase() + "' " + filter, " WHERE title ='" + title + "' " + q1);
        lstAudioQuestionsSnap = QuestionResponseHelper.getMPQAnswersSnap(pdbh, projectId, " WHERE title='" + title + "' AND UPPER(responsetype)='" + "audio".toUpperCase() + "'" + filter, " WHERE title ='" + title + "' " + q1);
        lstAudioQuestions = QuestionResponseHelper.getMPQAnswers(pdbh, projectId, " WHERE title ='" + title + "' AND UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' AND UPPER(responsetype)='" + "audio".toUpperCase() + "' " + filter, " WHERE title ='" + title + "' " + q1);

        callcycleInfo = CallcycleHelper.getCallCycleDataforStoreSelected(projectId, "storecode = '" + storecode + "'");
        // Only the single-photo snaps use q1 and so the ticket; multi-photo and audio snaps use
        // the container filter alone.
        bmpArray = QuestionResponseHelper.getQSnaps(pdbh, " WHERE title='" + title + "'  AND " + "Date(responsedate)=Date('now','localtime') AND projectid='" + projectId + "'" + q1);
        bmpMPArray = QuestionResponseHelper.getMPQSnaps(pdbh, " WHERE title='" + title + "'  AND " + "Date(responsedate)=Date('now','localtime') AND projectid='" + projectId + "'" + filter, " WHERE title ='" + title + "' " + filter, projectId);
        audioArray = QuestionResponseHelper.getAudioQSnaps(pdbh, " WHERE title='" + title + "'  AND " + "Date(responsedate)=Date('now','localtime') AND projectid='" + projectId + "'" + filter, " WHERE title ='" + title + "' " + filter, projectId);

        // ArrayList.clone copies only the list, so lstQuestionsOrigin holds the same question
        // objects; it is taken before any dependency removes questions.
        lstQuestionsOrigin = (ArrayList<SMQuestion>) lstQuestions.clone();
        if (lstQuestions.size() > 0) {
            // The header row is shown only when the first question carries question text.
            if (!TextUtils.isEmpty(lstQuestions.get(0).question)) {
                rlQuestion.setVisibility(View.VISIBLE);
            } else {
                rlQuestion.setVisibility(View.GONE);
            }
        }
        lstQuestionsOrigin = (ArrayList<SMQuestion>) lstQuestions.clone();

        // Dependencies may remove questions and set ticketNo, defaults then fill single-choice
        // answers, and the only-once check runs last so it sees the final list.
        checkInitialDependency();
        setActuaResponseForSingleFromDefaultResponse();
        checkOnlyOnce();
    }

    /**
     * Leaves early when the time window is closed. In the restartable mode (completion check
     * disabled) the start prompt always appears; otherwise it appears only when the quiz was never
     * started here and the title is not already complete, and in every other case the quiz is
     * shown as finished and Save is disabled.
     */
    private void startTimer() {
        if (checkForQuizLocked()) {
            return;
        }
        if (isQuestionTimerCompletionCheckDisabled) {
            rlTimer.setVisibility(View.GONE);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mCtx);
            // Example: QuizCountDown "5" and 10 questions give 5000 × 10 + 1000 = 51000 ms; with
            // the time window enabled calculateNewStartTime replaces this with the time left until
            // QuizOutTime.
            qTimer = Integer.parseInt(QuizCountDown) * 1000;
            long totalTime = (qTimer * lstQuestions.size()) + 1000;
            totalTime = calculateNewStartTime(totalTime);
            // Built here so its constructor writes the starting time into txtTimer before the
            // prompt; the Yes handler builds and starts a fresh one.
            countDownTimer = new QuizCountDownTimer(totalTime, 1000);
            btnSAVEBTN.setEnabled(true);
            btnSAVEBTN.setClickable(true);

            String messageContent = "Are you sure you want to start the quiz?";
            if (isQuizAlreadyStarted) {
                messageContent = "Quiz already completed. Are you sure you want to start the quiz again?";
            }
            // Yes recomputes the duration at the moment of confirmation, starts the clock, locks
            // the back button and only then binds the questions to the list, so nothing can be
            // answered before the start. START and A_QUIZSTARTED rows with the current coordinates
            // are recorded and a full sync is started.
            AlertBottomSheetDialog dialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, "", pdbh.getMessage("QuestionTimer", "MsgAlert", messageContent, projectId), "Yes", new AlertBottomSheetDialog.OnClickListener() {
                @Override
                public void onClick(AlertBottomSheetDialog dialog) {
                    long totalTime = (qTimer * lstQuestions.size()) + 1000;
                    totalTime = calculateNewStartTime(totalTime);
                    countDownTimer = new QuizCountDownTimer(totalTime, 1000);
                    countDownTimer.start();
                    dialog.dismiss();
                    AppData.getInstance().mainActivity.disableBackButtonPressed = true;
                    setAdapter(lstQuestions);
                    AppData.getInstance().dbHelper.insertRejectedCallCycle("" + projectId, mUserAccountId, storecode, "START", "" + DateUtils.getCurrentDateTimeHHMMSS(), "" + latitude, "" + longitude, "0", "" + gps_type, "QUIZTIMER");
                    AppData.getInstance().dbHelper.insertRejectedCallCycle("" + projectId, mUserAccountId, storecode, "A_QUIZSTARTED", "" + DateUtils.getCurrentDateTimeHHMMSS(), "" + latitude, "" + longitude, "0", "" + gps_type, "QUIZTIMER");

                    SMSyncManager.getInstance(mCtx).startSMAllSync(SyncType.Normal);
                }
            }, "No", new AlertBottomSheetDialog.OnClickListener() {
                // No abandons the quiz by leaving the screen; the dialog is not cancellable, so
                // one of the two buttons must be pressed.
                @Override
                public void onClick(AlertBottomSheetDialog dialog) {
                    dialog.dismiss();
                    smResponseScreen.getActivity().onBackPressed();
                }
            });
            dialog.setCancelable(false);
            dialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
        } else {
            // An empty question list also prompts; otherwise isTitleCompleted on the first
            // question decides whether this title was already finished.
            if (!isQuizAlreadyStarted && (lstQuestions.isEmpty() || !QuestionResponseHelper.isTitleCompleted(pdbh, projectId, mUserAccountId, lstQuestions.get(0).storecode, lstQuestions.get(0).taskId, lstQuestions.get(0).title, "null", lstQuestions.get(0).task1, lstQuestions.get(0).task2))) {
                rlTimer.setVisibility(View.VISIBLE);
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mCtx);
                qTimer = Integer.parseInt(QuizCountDown) * 1000;
                long totalTime = (qTimer * lstQuestions.size()) + 1000;
                totalTime = calculateNewStartTime(totalTime);
                countDownTimer = new QuizCountDownTimer(totalTime, 1000);


                String messageContent = "Are you sure you want to start the quiz?";
                if (isQuizAlreadyStarted) {
                    messageContent = "Quiz already completed. Are you sure you want to start the quiz again?";
                }
                AlertBottomSheetDialog dialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, "", pdbh.getMessage("QuestionTimer", "MsgAlert", messageContent, projectId), "Yes", new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog dialog) {
                        long totalTime = (qTimer * lstQuestions.size()) + 1000;
                        totalTime = calculateNewStartTime(totalTime);
                        countDownTimer = new QuizCountDownTimer(totalTime, 1000);
                        // Same start sequence as the restartable branch: fresh duration, clock,
                        // back lock, list binding, START and A_QUIZSTARTED rows, then sync.
                        countDownTimer.start();
                        dialog.dismiss();
                        AppData.getInstance().mainActivity.disableBackButtonPressed = true;
                        setAdapter(lstQuestions);
                        AppData.getInstance().dbHelper.insertRejectedCallCycle("" + projectId, mUserAccountId, storecode, "START", "" + DateUtils.getCurrentDateTimeHHMMSS(), "" + latitude, "" + longitude, "0", "" + gps_type, "QUIZTIMER");
                        AppData.getInstance().dbHelper.insertRejectedCallCycle("" + projectId, mUserAccountId, storecode, "A_QUIZSTARTED", "" + DateUtils.getCurrentDateTimeHHMMSS(), "" + latitude, "" + longitude, "0", "" + gps_type, "QUIZTIMER");
                        SMSyncManager.getInstance(mCtx).startSMAllSync(SyncType.Normal);
                    }
                }, "No", new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog dialog) {
                        dialog.dismiss();
                        smResponseScreen.getActivity().onBackPressed();
                    }
                });
                dialog.setCancelable(false);
                dialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
            } else {
                // Finished quiz: the list is never bound, the attendance menu entry is marked
                // disabled and Save stays off.
                txtTimer.setText("Quiz completed!!!");
                String menuCode = "";
                for (String data : pdbh.getTypemasterResponseOptions("AttendanceMenuDisabled", projectId)) {
                    if (data.contains("MenuQuestionTimer")) {
                        menuCode = data;
                    }
                }
                CallcycleHelper.insertUpdateTypeMasterData("AttendanceMenuDisabled", menuCode, 1, mUserAccountId, projectId);
                btnSAVEBTN.setEnabled(false);
                btnSAVEBTN.setClickable(false);
            }
        }
    }

    /**
     * With the time window enabled the per-question total is ignored and the clock runs until
     * outTime, using the difference DateUtils computes between the current time and outTime.
     */
    private long calculateNewStartTime(long totalTime) {
        if (isQuizTimeClosureEnabled) {
            long timeStampDifferenceForOnlyTime = DateUtils.getTimeStampDifferenceForOnlyTime(DateUtils.getCurrentTime(), outTime);
            totalTime = timeStampDifferenceForOnlyTime;
            return timeStampDifferenceForOnlyTime;
        }
        return totalTime;
    }

    @Override
    public void onMDClick(int p, String ticket, Spinner spinner, String selectedLevelCode) {
        // Reacts only when a ticket is already set and the chosen one differs; the refresh is
        // posted to run after the current callback instead of changing adapter data while it is
        // binding.
        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase(ticket)) {
            ticketNo = ticket;
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    refreshMultiDropdownTicket(p);
                }
            });
        }

    }

    /**
     * Rebuilds the question list for the new ticket, keeping only the multi-dropdown answer from
     * the current list so the chosen ticket value is not lost. A new-store quiz gets a fresh
     * NEWSTORE_ ticket stamped with the current time on every refresh.
     */
    private void refreshMultiDropdownTicket(int position) {
        String filter = "";
        for (String x : smResponseScreen.baseForm.mpCont.keySet()) {
            filter = filter + " AND " + x + "=" + "'" + smResponseScreen.baseForm.mpCont.get(x) + "'";
        }
        String q1 = filter + " AND Date(responsedate)=Date('now','localtime')  AND projectid='" + projectId + "' AND userid='" + mUserAccountId + "' ";


        if (isNewStoreQuiz) {
            ticketNo = "NEWSTORE_" + DateUtils.getCurrentDateTimeInsert();
        }

        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
            q1 += " AND ticketno = '" + ticketNo + "'";
        }

        // The adapter's previous rows are copied first, because lstQuestions is cleared and
        // replaced right after.
        ResponseRecyclerViewAdapter adp = (ResponseRecyclerViewAdapter) getRV().getAdapter();
        ArrayList<SMQuestion> temp = new ArrayList<>();
        temp.addAll(adp.lstQuestions);
        lstQuestions.clear();
        lstQuestions = QuestionResponseHelper.getQAnswers(pdbh, projectId, " WHERE title ='" + title + "' AND UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' " + filter, " WHERE title ='" + title + "' " + q1, false, "");
        bmpArray = QuestionResponseHelper.getQSnaps(pdbh, " WHERE title='" + title + "'  AND " + "Date(responsedate)=Date('now','localtime') AND projectid='" + projectId + "'" + q1);

        // Copies the answer of the first multi-dropdown row from the adapter's previous list at
        // the same index, then stops.
        for (int i = 0; i < lstQuestions.size(); i++) {
            if (temp.size() > i) {
                if (lstQuestions.get(i).responsetype.equalsIgnoreCase("multidropdown")) {
                    lstQuestions.get(i).actualResponse = temp.get(i).actualResponse;
                    break;
                }
            }
        }
        adp.setLstQuestions(lstQuestions);
        adp.setBmpArray(bmpArray);
        // Origin is re-cloned so getOriginQ and the hide rules work on the newly loaded objects.
        lstQuestionsOrigin = (ArrayList<SMQuestion>) lstQuestions.clone();
        multiDropdownDependency();

        getRV().getAdapter().notifyDataSetChanged();

    }

    /**
     * Re-applies HIDE rules of visible counteraction questions after a reload. A true condition
     * removes the target; a false one re-shows it at the end of the list when the source has a
     * default or actual answer, and hides it otherwise.
     */
    private void multiDropdownDependency() {
        String whereQuery = new String();

        if (lstQuestionsOrigin != null && lstQuestionsOrigin.size() > 0) {
            for (SMQuestion question : lstQuestionsOrigin) {
                if (question.counteraction == 1 && !question.isHide) {
                    if (isDDTicket) {
                        if (question.responseoption != null && question.responseoption.toLowerCase().contains("isstock")) {
                            ticketNo = QuestionResponseTicketHelper.generateStockTicket(projectId, pdbh, mUserAccountId, storecode, question);
                        }
                    }

                    ArrayList<SMDependency> dependency = new ArrayList<>();
                    // Dependency rows are looked up by the parent's selected store and this
                    // question's activity code, type COUNTERACTION only.
                    whereQuery = "WHERE storecode='" + smResponseScreen.selStoreCode + "' AND activitycode='" + question.activitycode + "' AND Upper(type)='COUNTERACTION'";
                    dependency = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, whereQuery);
                    for (SMDependency sdrLocal : dependency) {
                        SMQuestion originQ = getOriginQ(sdrLocal.targetcode);
                        boolean dCondition = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, sdrLocal);
                        switch (sdrLocal.action.toUpperCase()) {
                            case "HIDE":
                                if (dCondition) {
                                    if (originQ != null) {
                                        if (!originQ.isHide) {
                                            int targetPosition = getTargetedQPos(originQ.activitycode);
                                            lstQuestions.remove(targetPosition);
                                            Log.d(TAG, "target position " + targetPosition);
                                        }
                                        originQ.isHide = true;
                                    }
                                } else {
                                    // Answers equal to the text "null" count as empty here.
                                    if (!TextUtils.isEmpty(question.defaultResponse) && !question.defaultResponse.equalsIgnoreCase("null") || (!TextUtils.isEmpty(question.actualResponse) && !question.actualResponse.equalsIgnoreCase("null"))) {
                                        if (originQ != null) {
                                            if (originQ.isHide) {
                                                lstQuestions.add(originQ);
                                            }
                                            originQ.isHide = false;
                                        }
                                    } else {
                                        if (originQ != null && !originQ.isHide) {

                                            lstQuestions.remove(originQ);
                                            originQ.isHide = true;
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

    /**
     * Applies only when the first question is of qtype onlyonce: Save is disabled if a response
     * for the same store, project, user, tasks, title and task id already exists today, or if the
     * first question has a default response.
     */
    private void checkOnlyOnce() {
        if (lstQuestions == null || lstQuestions.size() <= 0) {
            return;
        }
        if (lstQuestions.get(0).qtype.equalsIgnoreCase("onlyonce")) {
            String condition = "storecode= '" + storecode + "' " + "AND projectid= '" + projectId + "' " + "AND userid= '" + mUserAccountId + "' " + "AND task1= '" + lstQuestions.get(0).task1 + "' " + "AND task2= '" + lstQuestions.get(0).task2 + "' " + "AND title= '" + lstQuestions.get(0).title + "' " + "AND taskid= '" + lstQuestions.get(0).taskId + "' " + "AND ";
            // The "null" marker is non-empty, so it is matched literally as a ticket number.
            if (ticketNo != null && ticketNo.length() > 0) {
                condition = condition + "ticketno= '" + ticketNo + "' " + "AND ";
            }
            condition = condition + " Date(responsedate) = Date('now', 'localtime') ";
            if (AppData.getInstance().dbHelper.checkResponse("SMResponse", " where " + condition) || (lstQuestions.get(0).defaultResponse != null && lstQuestions.get(0).defaultResponse.length() > 0)) {
                btnSAVEBTN.setEnabled(false);
            } else {
                btnSAVEBTN.setEnabled(true);
            }
        }
    }


    /**
     * Single-choice questions with no answer take their default response; both fields treat the
     * text "null" as empty.
     */
    void setActuaResponseForSingleFromDefaultResponse() {
        for (SMQuestion q : lstQuestions) {
            if (!TextUtils.isEmpty(q.responsetype) && !q.responsetype.equalsIgnoreCase("null")) {
                if (q.responsetype.equalsIgnoreCase("single")) {
                    if ((TextUtils.isEmpty(q.actualResponse) || (q.actualResponse.equalsIgnoreCase("null")))) {
                        if ((!TextUtils.isEmpty(q.defaultResponse))) {
                            if (!q.defaultResponse.equalsIgnoreCase("null")) {
                                q.actualResponse = q.defaultResponse;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads the list after a ticket change but keeps the answers of rows up to indexToStart from
     * the adapter's current list. Example: indexToStart 2 in six rows keeps rows 0 to 2 as
     * answered, keeps the option list of row 2, and refreshes only rows 3 to 5.
     */
    private void refreshDropdownTicket(int indexToStart) {
        String filter = "";
        for (String x : smResponseScreen.baseForm.mpCont.keySet()) {
            filter = filter + " AND " + x + "=" + "'" + smResponseScreen.baseForm.mpCont.get(x) + "'";
        }
        String q1 = filter + " AND Date(responsedate)=Date('now','localtime')  AND projectid='" + projectId + "' AND userid='" + mUserAccountId + "' ";

        if (isNewStoreQuiz) {
            ticketNo = "NEWSTORE_" + DateUtils.getCurrentDateTimeInsert();
        }
        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
            q1 += " AND ticketno = '" + ticketNo + "'";
        }
        lstQuestions = QuestionResponseHelper.getQAnswers(pdbh, projectId, " WHERE title ='" + title + "' AND UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' " + filter, " WHERE title ='" + title + "' " + q1, false, "");
        bmpArray = QuestionResponseHelper.getQSnaps(pdbh, " WHERE title='" + title + "'  AND " + "Date(responsedate)=Date('now','localtime') AND projectid='" + projectId + "'" + q1);

        for (int i = 0; i < lstQuestions.size(); i++) {
            if (i <= indexToStart) {
                lstQuestions.get(i).actualResponse = ((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions.get(i).actualResponse;
            }
        }
        // The dropdown that changed keeps the option list it was showing, so the user's selection
        // still maps to a valid entry.
        lstQuestions.get(indexToStart).lstResponseOptions = ((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions.get(indexToStart).lstResponseOptions;
        adapter.setLstQuestions(lstQuestions);
        adapter.setBmpArray(bmpArray);
        for (int i = 0; i < lstQuestions.size(); i++) {
            if (i > indexToStart) {
                getRV().getAdapter().notifyItemChanged(i);
            }
        }
    }

    /**
     * Saves the edited answer at once through insertOrUpdateResponseonCounteraction so the
     * calculation queries read the new value, then for each CHANGE dependency with Calculate or
     * Calculate1 writes the computed result into the target question's responseoption and
     * refreshes that row.
     */
    @Override
    public void onTextChangeForCounterAction(int pos, String actualResponse, final TextView txt) {
        SMQuestion question = lstQuestions.get(pos);
        if (question.counteraction == 1) {
            if (null == asyncSave || null != asyncSave) {
                QuestionResponseHelper.insertOrUpdateResponseonCounteraction(question, AppData.getInstance().dbHelper, mCtx, mUserAccountId, projectId, ticketNo);

                String whereQuery = new String();
                ArrayList<SMDependency> dependency = new ArrayList<>();
                whereQuery = "WHERE storecode='" + smResponseScreen.selStoreCode + "'  AND activitycode='" + question.activitycode + "'  AND Upper(type)='COUNTERACTION'";
                dependency = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, whereQuery);

                for (SMDependency sdrLocal : dependency) {
                    SMQuestion originQ = getOriginQ(sdrLocal.targetcode);

                    switch (sdrLocal.action.toUpperCase()) {
                        case "CHANGE":
                            HashMap<String, String> newPropertyUpdated = new HashMap<>();
                            HashMap<String, String> newPropertyForCounteraction = pdbh.getNewPropertyForCounteraction(actualResponse, projectId, question.activitycode, question.storecode, sdrLocal.targetcode, ticketNo, question.defaultResponse, question.task1, true);
                            if (newPropertyForCounteraction != null && newPropertyForCounteraction.size() > 0) {
                                if (newPropertyForCounteraction.get("Description").equalsIgnoreCase("Calculate1") || (newPropertyForCounteraction.get("Description").equalsIgnoreCase("Calculate"))) {
                                    String query = newPropertyForCounteraction.get("Condition").toString();
                                    // Both the origin object and the visible row receive the
                                    // result; the notify is posted because this runs from a
                                    // text-change callback of a bound row.
                                    String result = pdbh.getResultChange(actualResponse, projectId, originQ.activitycode, originQ.storecode, query, ticketNo, originQ.defaultResponse, lstQuestions, newPropertyForCounteraction.get("Description"));
                                    if (result != null) {
                                        int targetPosition = getTargetedQPos(originQ.activitycode);
                                        originQ.responseoption = result;
                                        lstQuestions.get(targetPosition).responseoption = result;
                                        getRV().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                getRV().getAdapter().notifyItemChanged(targetPosition);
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

    /**
     * Only one location dialog exists at a time; a second call while it is open does nothing.
     */
    private void showLoadingLocation() {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mCtx);
            progressDialog.setMessage(getResources().getString(R.string.checking_location_params));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    private void hideLoadingLocation() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        // Notifying while the RecyclerView computes a layout throws IllegalStateException, so the
        // refresh is skipped then.
        if (!getRV().isComputingLayout()) {
            getRV().getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public GeoLocations getLocationForLabel(boolean showDialog, boolean check, boolean value, String defaultResponse) {
        // A default response such as "15:45" sets the network delay to 15 and the last-fix delay
        // to 45 for the next gpsLocationService start.
        if (defaultResponse.contains(":")) {
            String network_delayTemp[] = defaultResponse.split("\\:");
            if (network_delayTemp[0] != null && !network_delayTemp[0].equalsIgnoreCase("")) {
                network_delayNew = Integer.parseInt(network_delayTemp[0]);
            }
            if (network_delayTemp[1] != null && !network_delayTemp[1].equalsIgnoreCase("")) {
                last_delayNew = Integer.parseInt(network_delayTemp[1]);
            }
        }
        checkGps();

        // Once a control asks with value true, isFromControl stays set and later calls start GPS
        // again when needed; the returned fix may still be null if none has arrived yet.
        if (value) {
            isFromControl = true;
        }
        // check forces a fresh GPS start even when fixes were already collected.
        if (check && isFromControl) {
            if (showDialog)
                showLoadingLocation();

            try {
                gpsLocationService();
            } catch (Exception e) {
                hideLoadingLocation();
                e.printStackTrace();
            }

        }
        if (isFromControl) {
            if (locationsList != null && !locationsList.isEmpty()) {
                // Fixes exist but no current location object: GPS is started again before
                // returning.
                if (locations == null) {
                    if (showDialog)
                        showLoadingLocation();

                    try {
                        gpsLocationService();
                    } catch (Exception e) {
                        hideLoadingLocation();
                        e.printStackTrace();
                    }
                }
                return locations;
            } else {
                if (showDialog)
                    showLoadingLocation();

                try {
                    gpsLocationService();
                } catch (Exception e) {
                    hideLoadingLocation();
                    e.printStackTrace();
                }
                return locations;
            }
        } else {
            return locations;
        }
    }

    @Override
    public void onRefreshMultiple(int p, String finalresult) {
        // Stores the combined answer for a valid position; the row is not refreshed here.
        if (p != -1) {
            lstQuestions.get(p).actualResponse = finalresult;
        }
    }

    /**
     * Clears validation highlighting and refreshes the rated row, then applies HIDE rules of this
     * question's counteraction dependencies. Hidden targets come back at their original place,
     * since getOriginQPos counts the visible questions placed before them.
     */
    @Override
    public void onRating(int pos, String ratingValue) {
        ((ResponseRecyclerViewAdapter) getRV().getAdapter()).notifyValidateItems(false);
        getRV().getAdapter().notifyItemChanged(pos);
        SMQuestion question = lstQuestions.get(pos);
        String whereQuery = new String();
        ArrayList<SMDependency> dependency = new ArrayList<>();
        whereQuery = "WHERE storecode='" + smResponseScreen.selStoreCode + "' AND activitycode='" + question.activitycode + "' AND Upper(type)='COUNTERACTION'";
        dependency = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, whereQuery);
        for (SMDependency sdrLocal : dependency) {
            SMQuestion originQ = getOriginQ(sdrLocal.targetcode);
            // Dependency rows pointing to an unknown activity code are skipped.
            if (originQ == null) {
                continue;
            }
            boolean dCondition = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, sdrLocal);
            switch (sdrLocal.action.toUpperCase()) {
                case "HIDE":
                    if (dCondition) {
                        if (!originQ.isHide) {
                            int targetPosition = getTargetedQPos(originQ.activitycode);
                            lstQuestions.remove(targetPosition);
                            Log.d(TAG, "target position to remove" + targetPosition);
                            // Item-level notify followed by a full refresh, so every row after the
                            // removal is rebound at its new position.
                            getRV().getAdapter().notifyItemRemoved(targetPosition);
                            getRV().getAdapter().notifyDataSetChanged();
                        }
                        originQ.isHide = true;

                    } else {
                        if (originQ.isHide) {
                            int targetPosition = getOriginQPos(originQ.activitycode);
                            // A position beyond the end appends instead, e.g. position 7 with 5
                            // rows adds at index 5.
                            if (lstQuestions.size() < targetPosition) {
                                lstQuestions.add(originQ);
                            } else {
                                lstQuestions.add(targetPosition, originQ);
                            }
                            Log.d(TAG, "target position to insert " + targetPosition);
                            getRV().getAdapter().notifyItemInserted(targetPosition);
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
     * Copies the result of the multi-photo dialog, including bytes and location, onto the question
     * at pos and redraws that row.
     */
    @Override
    public void onSaveMultiPhoto(SMQuestion qLocal, int pos) {
        lstQuestions.get(pos).actualResponse = qLocal.actualResponse;
        lstQuestions.get(pos).latitude = qLocal.latitude;
        lstQuestions.get(pos).longitude = qLocal.longitude;
        lstQuestions.get(pos).gpsType = qLocal.gpsType;
        lstQuestions.get(pos).imageName = qLocal.imageName;
        lstQuestions.get(pos).snapData = qLocal.snapData;
        recyclerView.getAdapter().notifyItemChanged(pos);
    }

    /**
     * Same as onTextChangeForCounterAction for EditText rows; position -1 means no row and is
     * ignored.
     */
    @Override
    public void addOnItemChangeListener(int pos, String actualResponse, final EditText txt) {
        if (pos != -1) {
            SMQuestion question = lstQuestions.get(pos);
            if (question.counteraction == 1) {
                if (null == asyncSave || null != asyncSave) {
                    QuestionResponseHelper.insertOrUpdateResponseonCounteraction(question, AppData.getInstance().dbHelper, mCtx, mUserAccountId, projectId, ticketNo);

                    String whereQuery = new String();
                    ArrayList<SMDependency> dependency = new ArrayList<>();
                    whereQuery = "WHERE storecode='" + smResponseScreen.selStoreCode + "'  AND activitycode='" + question.activitycode + "'  AND Upper(type)='COUNTERACTION'";
                    dependency = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, whereQuery);

                    for (SMDependency sdrLocal : dependency) {
                        SMQuestion originQ = getOriginQ(sdrLocal.targetcode);

                        switch (sdrLocal.action.toUpperCase()) {
                            case "CHANGE":
                                HashMap<String, String> newPropertyUpdated = new HashMap<>();
                                HashMap<String, String> newPropertyForCounteraction = pdbh.getNewPropertyForCounteraction(actualResponse, projectId, question.activitycode, question.storecode, sdrLocal.targetcode, ticketNo, question.defaultResponse, question.task1, true);
                                if (newPropertyForCounteraction != null && newPropertyForCounteraction.size() > 0) {
                                    if (newPropertyForCounteraction.get("Description").equalsIgnoreCase("Calculate1") || (newPropertyForCounteraction.get("Description").equalsIgnoreCase("Calculate"))) {
                                        String query = newPropertyForCounteraction.get("Condition").toString();
                                        String result = pdbh.getResultChange(actualResponse, projectId, originQ.activitycode, originQ.storecode, query, ticketNo, originQ.defaultResponse, lstQuestions, newPropertyForCounteraction.get("Description"));
                                        if (result != null) {
                                            int targetPosition = getTargetedQPos(originQ.activitycode);
                                            originQ.responseoption = result;
                                            lstQuestions.get(targetPosition).responseoption = result;
                                            getRV().post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    getRV().getAdapter().notifyItemChanged(targetPosition);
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

    public void startScanning() {
        // Marks the scan as coming from the barcode icon, so its result opens the product dialog.
        barcodeFromIcon = true;
        startActivityForResult(new Intent(mCtx, BarcodeActivity.class), SCAN_CODE);
    }

    @Override
    public void onOkClick(String activityCode, String range, String person1, String person2, String person3) {
        // Joins the three names with ":" into the question whose activity code equals range, e.g.
        // "A", "B", "C" gives "A:B:C"; only the first match is changed.
        String combiString = person1 + ":" + person2 + ":" + person3;
        for (SMQuestion question : lstQuestions) {
            if (question.activitycode.equalsIgnoreCase(range)) {
                question.actualResponse = combiString;
                getRV().getAdapter().notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void barcodeImageClick() {
        startScanning();
    }

    private String geneateUniqueTicket() {
        // Ticket made of user id, store code, "_" and the current time as ddMMyyyykkmmss.
        return mUserAccountId + lstQuestions.get(0).storecode + "_" + DateUtils.getCurrentCustomFormatted("ddMMyyyykkmmss");
    }

    /**
     * Runs once after loading: for each visible counteraction question in the origin list it
     * applies its dependency rows to lstQuestions, then the H-dependency and dropdown ticket rules
     * of that question. Calculate descriptions take the computed-value branch; other rows go to
     * HIDE or CHANGE, where CHANGE replaces the target's option list according to its isstock,
     * isoption or isChange marker. No adapter is notified because the list is bound later, in
     * startTimer.
     */
    private void checkInitialDependency() {
        String whereQuery = new String();

        if (lstQuestionsOrigin != null && lstQuestionsOrigin.size() > 0) {
            for (SMQuestion question : lstQuestionsOrigin) {
                if (question.counteraction == 1 && !question.isHide) {
                    if (isDDTicket) {
                        // A stock question in ticket mode generates the ticket before its
                        // dependencies run, so the queries below use it.
                        if (question.responseoption != null && question.responseoption.toLowerCase().contains("isstock")) {
                            ticketNo = QuestionResponseTicketHelper.generateStockTicket(projectId, pdbh, mUserAccountId, storecode, question);
                        }
                    }

                    ArrayList<SMDependency> dependency = new ArrayList<>();
                    whereQuery = "WHERE storecode='" + smResponseScreen.selStoreCode + "' AND activitycode='" + question.activitycode + "' AND Upper(type)='COUNTERACTION'";
                    dependency = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, whereQuery);

                    for (SMDependency sdrLocal : dependency) {
                        SMQuestion originQ = getOriginQ(sdrLocal.targetcode);
                        // Calculate and Calculate1 rows put a computed value into the target's
                        // responseoption instead of changing its visibility.
                        if (sdrLocal.action.equalsIgnoreCase("CHANGE") && sdrLocal.description.equalsIgnoreCase("Calculate1") || (sdrLocal.description.equalsIgnoreCase("Calculate"))) {
                            switch (sdrLocal.action.toUpperCase()) {
                                case "CHANGE":
                                    HashMap<String, String> newPropertyUpdated = new HashMap<>();
                                    HashMap<String, String> newPropertyForCounteraction = pdbh.getNewPropertyForCounteraction(question.actualResponse, projectId, question.activitycode, question.storecode, sdrLocal.targetcode, ticketNo, question.defaultResponse, question.task1, true);
                                    if (newPropertyForCounteraction != null && newPropertyForCounteraction.size() > 0) {
                                        if (newPropertyForCounteraction.get("Description").equalsIgnoreCase("Calculate1") || (newPropertyForCounteraction.get("Description").equalsIgnoreCase("Calculate"))) {
                                            String query = newPropertyForCounteraction.get("Condition").toString();
                                            String result = pdbh.getResultChange(question.actualResponse, projectId, originQ.activitycode, originQ.storecode, query, ticketNo, originQ.defaultResponse, lstQuestions, newPropertyForCounteraction.get("Description"));
                                            if (result != null) {
                                                int targetPosition = getTargetedQPos(originQ.activitycode);
                                                originQ.responseoption = result;
                                                lstQuestions.get(targetPosition).responseoption = result;
                                            }
                                        }
                                    }
                                    break;
                            }
                        } else {
                            boolean dCondition = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, sdrLocal);
                            switch (sdrLocal.action.toUpperCase()) {
                                case "HIDE":
                                    if (dCondition) {
                                        if (originQ != null) {
                                            if (!originQ.isHide) {
                                                int targetPosition = getTargetedQPos(originQ.activitycode);
                                                lstQuestions.remove(targetPosition);
                                                Log.d(TAG, "target position " + targetPosition);
                                            }
                                            originQ.isHide = true;
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(question.defaultResponse) && !question.defaultResponse.equalsIgnoreCase("null") || (!TextUtils.isEmpty(question.actualResponse) && !question.actualResponse.equalsIgnoreCase("null"))) {
                                            if (originQ != null) {
                                                if (originQ.isHide) {
                                                    lstQuestions.add(originQ);
                                                }
                                                originQ.isHide = false;
                                            }
                                        } else {
                                            if (originQ != null && !originQ.isHide) {

                                                lstQuestions.remove(originQ);
                                                originQ.isHide = true;
                                            }
                                        }
                                    }

                                    break;
                                case "CHANGE":
                                    if (dCondition) {
                                        HashMap<String, String> newPropertyUpdated = new HashMap<>();
                                        HashMap<String, String> newPropertyForCounteraction = pdbh.getNewPropertyForCounteraction(question.actualResponse, projectId, question.activitycode, question.storecode, sdrLocal.targetcode, ticketNo, question.defaultResponse, question.task1, false);
                                        // The markers are compared exactly here, unlike onDClick
                                        // which looks for them inside the option text.
                                        if (originQ.responseoption != null && originQ.responseoption.equalsIgnoreCase("isstock")) {
                                            String query = newPropertyForCounteraction.get("Range").toString();
                                            ArrayList<String> dataFromQuery = pdbh.getDataFromQuery(question.actualResponse, projectId, originQ.activitycode, originQ.storecode, query, ticketNo, originQ.defaultResponse, question.task1);
                                            if (dataFromQuery != null) {
                                                int targetPosition = getTargetedQPos(originQ.activitycode);
                                                originQ.lstResponseOptions = dataFromQuery;
                                                lstQuestions.get(targetPosition).lstResponseOptions = dataFromQuery;
                                            }
                                        } else if (originQ.responseoption != null && originQ.responseoption.equalsIgnoreCase("isoption")) {
                                            String query = newPropertyForCounteraction.get("Range").toString();
                                            ArrayList<String> dataFromQuery = pdbh.getDataFromQuery(question.actualResponse, projectId, originQ.activitycode, originQ.storecode, query, ticketNo, originQ.defaultResponse, question.task1);
                                            if (dataFromQuery != null) {
                                                int targetPosition = getTargetedQPos(originQ.activitycode);
                                                originQ.lstResponseOptions = dataFromQuery;
                                                lstQuestions.get(targetPosition).lstResponseOptions = dataFromQuery;
                                            }
                                        } else if (originQ.responseoption != null && originQ.responseoption.equalsIgnoreCase("isChange")) {
                                            String query = newPropertyForCounteraction.get("Range").toString();
                                            ArrayList<String> dataFromQuery = pdbh.getDataFromQueryChange(question.actualResponse, projectId, originQ.activitycode, originQ.storecode, query, ticketNo, originQ.description, question.task1);
                                            if (dataFromQuery != null) {
                                                int targetPosition = getTargetedQPos(originQ.activitycode);
                                                originQ.lstResponseOptions = dataFromQuery;
                                                lstQuestions.get(targetPosition).lstResponseOptions = dataFromQuery;
                                            }
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                }
                // H-dependency: the condition names another activity code in square brackets,
                // which performRegEx extracts; when nothing is extracted the text is unchanged and
                // the rule is skipped.
                if (question.hDependency == 1) {
                    String hCondition = pdbh.getDependencyCondition(question.storecode, question.activitycode, "HDependency", projectId);
                    if (!hCondition.equalsIgnoreCase("")) {
                        String c_ActivityCode = Utilities.performRegEx(hCondition, "\\[(.*?)\\]");
                        Log.d(TAG, "hCondition : " + hCondition + " c_ActivityCode : " + c_ActivityCode);
                        if (!c_ActivityCode.equalsIgnoreCase(hCondition)) {
                            boolean hStatus = pdbh.validateTaskDependency(question.actualResponse, question.storecode, projectId, hCondition, ticketNo, question.defaultResponse, question.task1);
                            // A true condition appends the referenced answer to the description
                            // and hides the question; a false one hides it only when the
                            // referenced answer is empty and otherwise keeps it with the answer
                            // shown, and "continue" then skips the ticket step for it.
                            if (hStatus) {
                                String dependencyResponse = pdbh.getDependencyFromResponse(question.storecode, projectId, c_ActivityCode, ticketNo, mUserAccountId);
                                question.description = question.description + " Response : " + dependencyResponse;
                                question.isHide = true;
                                int targetPosition = getTargetedQPos(question.activitycode);
                                lstQuestions.remove(targetPosition);

                            } else {
                                String dependencyResponse = pdbh.getDependencyFromResponse(question.storecode, projectId, c_ActivityCode, ticketNo, mUserAccountId);
                                if (dependencyResponse == null || dependencyResponse.length() == 0) {
                                    question.description = question.description + " Response : " + dependencyResponse;
                                    question.isHide = true;
                                    int targetPosition = getTargetedQPos(question.activitycode);
                                    lstQuestions.remove(targetPosition);
                                } else {
                                    question.description = question.description + " Response : " + dependencyResponse;
                                    question.isHide = false;
                                    continue;
                                }
                            }
                        }
                    }
                }
                if (isDDTicket) {
                    if (question.responseoption != null) {
                        if (question.responseoption.toLowerCase().contains("ticket")) {
                            // Ticket of the form activitycode_user_store_answer, e.g.
                            // "Q1_42_S1_Box"; it changes which saved responses later queries
                            // match.
                            ticketNo = question.activitycode + "_" + mUserAccountId + "_" + storecode + "_" + question.actualResponse;
                        }
                    }
                }
            }
        }
    }

    private void setAdapter(ArrayList<SMQuestion> lstQFiltered) {
        // Built only after the start is confirmed, with every row callback routed back to this
        // fragment; free editing is off, SOS validation is off and response reasons are shown in
        // the restartable mode.
        adapter = new ResponseRecyclerViewAdapter.Builder(getActivity())
                .setLstQuestions(lstQFiltered)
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
                .setOnChangeListener(this)
                .setOnNumberChangeListener(this)
                .setOnButtonSOSClickListener(this)
                .create();
        adapter.setFragmentName(this);
        recyclerView.setAdapter(adapter);
        adapter.setTypeTicketDisplay(isTypeTicketDisplay);
        adapter.setEditableField(false);
        if (isQuestionTimerCompletionCheckDisabled) {
            adapter.setReponseReasonShown(true);
        }
        adapter.notifyValidationSOSButton(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Non-cancellable wait view; skipped when the fragment is detached, since there is then no
     * activity to show it in.
     */
    public void showDialog() {
        mView.setClickCancelAble(false);
        if (getActivity() != null) {
            mView.show(getFragmentManager(), "");
        }

    }

    @Override
    public void onClick(View v) {

        // Photo tags carry the question index; multi-photo tags pack two indexes as question ×
        // 1000 + capture, e.g. 3002 gives question 3 and capture 2.
        int id = v.getId();
        Log.d(TAG, "onClick() : " + id);
        switch (id) {
            case R.id.img_photo:
            case R.id.iv_iqmps:
                if (id == R.id.iv_iqmps) {
                    selQid = Integer.parseInt(v.getTag().toString()) / 1000;
                    selMultiPhotoQid = Integer.parseInt(v.getTag().toString()) % 1000;
                } else {
                    selQid = Integer.parseInt(v.getTag().toString());
                    selMultiPhotoQid = 0;
                    lstMultiPhotoQuestions.clear();
                }
                // The current location is read before the picker opens so it can be stored with
                // the photo.
                if (mGmsLocation == null && geoCoding != null) {
                    latitude = geoCoding.lLat;
                    longitude = geoCoding.lLon;
                    gps_type = geoCoding.lProvider;
                } else if (mGmsLocation != null) {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);
                }

                // The choice between gallery and camera is offered only when responseoption is
                // "Gallery"; otherwise the camera opens directly.
                if (!TextUtils.isEmpty(lstQuestions.get(selQid).responseoption) && !lstQuestions.get(selQid).responseoption.equalsIgnoreCase("null")) {
                    if (lstQuestions.get(selQid).responseoption.equalsIgnoreCase("Gallery")) {
                        final CharSequence[] items = {"Gallery", "Camera"};
                        AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                        builder.setTitle("Select Option");
                        builder.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int item) {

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
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.show();
                    } else {
                        takePhoto("Camera");
                    }
                } else {
                    takePhoto("Camera");
                }

                break;
            // Opens the saved photo folder named by the question's pid; on Android N and later a
            // FileProvider URI with read permission is used, since plain file URIs cannot be
            // shared there.
            case R.id.iv_view_snap:
                selQid = Integer.parseInt(v.getTag().toString());
                String share = lstQuestions.get(selQid).pid;
                File imagesFolder = new File(Define.getLocationOfStandardPhotos() + share);
                if (imagesFolder.exists()) {
                    String fullPathAdded = imagesFolder.getAbsolutePath();
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", new File(fullPathAdded))
                            : Uri.fromFile(new File(fullPathAdded));
                    viewIntent.setDataAndType(uri, "image/*");
                    viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(viewIntent);
                }

                break;

            case R.id.btn_barcode:
                scanCode(Integer.parseInt(v.getTag().toString()));
                break;
            // The tag holds the image bytes; they are written to Pic.jpg in the image folder and
            // the viewer opens that file by name. Pic.jpg is the same file the camera capture
            // uses.
            case R.id.btnView:
                Intent intent = new Intent(mCtx, FullPhotoActivity.class);
                byte[] view = (byte[]) v.getTag();
                File locationOfPhoto = new File(Define.getLocationOfImageFolder());
                File image = new File(locationOfPhoto, "Pic.jpg");
                FileUtils.saveByteToFile(view, image);
                intent.putExtra("ImageName", image.getName());
                intent.putExtra("isImageName", true);
                startActivity(intent);
                break;

        }
    }


    /**
     * The question index rides along as "qid" and comes back in the result so the right row can be
     * refreshed.
     */
    private void scanCode(int qId) {
        Intent intent = new Intent(mCtx, BarcodeActivity.class);
        intent.putExtra("qid", qId);
        startActivityForResult(intent, SCAN_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PICTURE:
                // Cancelled or failed captures leave the answer as it was.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Uri uri1 = imageUri;
                        Bitmap photo = null;
                        // The question's range may set width, height, quality and threshold, so it
                        // is read before resizing.
                        setImageSize();

                        mCtx.getContentResolver().notifyChange(uri1, null);
                        ContentResolver contentResolver = mCtx.getContentResolver();
                        photo = MediaStore.Images.Media.getBitmap(contentResolver, uri1);
                        photo = resizeImage(photo, imgWidth, imgHeight);
                        // EXIF is read from the capture file (the field, which the local bitmap
                        // named photo shadows); values 6, 3 and 8 are the standard EXIF codes for
                        // 90°, 180° and 270° rotation.
                        ExifInterface ei = new ExifInterface(this.photo.getAbsolutePath());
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
                        Bitmap rotatedBitmap = null;
                        // A watermark is drawn when the question's length names a layout, or when
                        // MultiTabPhotoStamp is "Yes".
                        if (lstQuestions.get(selQid).length != null && !lstQuestions.get(selQid).length.equalsIgnoreCase("") && !lstQuestions.get(selQid).length.equalsIgnoreCase("null")) {
                            Log.d(TAG, "Height " + imgHeight + "Width " + imgWidth + "Compression " + imgQuality + "matrix " + matrix);
                            rotatedBitmap = addWatermark(Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true), null, lstQuestions.get(selQid));
                        } else {
                            if (pdbh.gettypemasterstring(projectId, "MultiTabPhotoStamp", "No").equalsIgnoreCase("Yes")) {
                                rotatedBitmap = addWatermark(Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true), null, lstQuestions.get(selQid));
                            } else {
                                rotatedBitmap = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
                            }
                        }
                        saveImageResponse(rotatedBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case SELECT_PICTURE:
                Bitmap photo = null;
                if (resultCode == Activity.RESULT_OK) {
                    setImageSize();
                    try {
                        // The gallery URI is turned into a file path through the DATA column so
                        // the file size can be checked.
                        Uri uriFromPath = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor11 = getActivity().getContentResolver().query(uriFromPath, filePathColumn, null, null, null);
                        cursor11.moveToFirst();
                        int columnIndex = cursor11.getColumnIndex(filePathColumn[0]);
                        String picturePath = cursor11.getString(columnIndex);
                        cursor11.close();
                        Uri uri = Uri.fromFile(new File(picturePath));

                        if (uri != null) {
                            try {
                                Float thresholdKB = checkGalleryThreshold(uri);
                                // Example: with a threshold of 1024 KB a 900 KB file is accepted,
                                // while a 1500 KB file is refused with a message naming both
                                // sizes.
                                if (imgThreshold > thresholdKB) {
                                    photo = BitmapFactory.decodeFile(picturePath);
                                    photo = resizeImage(photo, imgWidth, imgHeight);
                                    // Gallery photos get a watermark only when the question's
                                    // length is set; the MultiTabPhotoStamp switch is not checked
                                    // here.
                                    if (!TextUtils.isEmpty(lstQuestions.get(selQid).length) && !lstQuestions.get(selQid).length.equalsIgnoreCase("null")) {
                                        photo = addWatermark(photo, null, lstQuestions.get(selQid));
                                    }
                                    saveImageResponse(photo);
                                } else {
                                    Toast.makeText(getContext(), "Image size is " + thresholdKB + " KB, please select photo within " + imgThreshold + " KB", Toast.LENGTH_LONG).show();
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
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int x = data.getIntExtra("qid", 0);
                    // Result text is "data|qid|type", e.g. "12345|4|EAN_13"; the row at that index
                    // is rebound and the text is available through getBarcodeString.
                    scanString = data.getStringExtra("data").toString() + "|" + x + "|" + data.getStringExtra("type");
                    if (barcodeFromIcon) {
                        scannedDialog(scanString);
                    }
                    getRV().getAdapter().notifyItemChanged(x);
                    getRV().getAdapter().notifyDataSetChanged();

                }
                break;
        }
    }

    private void scannedDialog(String s) {
        // Opens the product info dialog for the last multi-dropdown question in the list,
        // replacing any dialog already shown under the "dialog" tag and adding the change to the
        // back stack.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        SMQuestion targetQ = null;
        for (SMQuestion smQ : lstQuestions) {
            if (smQ.responsetype.equalsIgnoreCase("MultiDropdown")) {
                targetQ = smQ;
            }
        }
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        Bundle args = new Bundle();
        args.putString("scannedString", s);
        args.putStringArray("range", targetQ.ranges);
        args.putString("storecode", targetQ.storecode);
        args.putString("projectId", projectId);
        args.putString("activitycode", targetQ.activitycode);

        DialogFragment productInfo = SMDialogProductInfo.newInstance(this, this);
        productInfo.setArguments(args);
        productInfo.show(ft, "dialog");
    }

    /**
     * Compresses the bitmap to JPEG at imgQuality and keeps it in memory with a generated name;
     * files and database rows are written later by AsyncSave. Multi-photo captures go into the
     * open SMDialogMultiPhoto list and bmpMPArray, single photos into the question and bmpArray,
     * both keyed by qid.
     */
    void saveImageResponse(Bitmap bitmap) {
        //taking data in byte
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, stream);
        byte[] image = stream.toByteArray();
        String imageName = getImageName();
        if (mGmsLocation == null && geoCoding != null) {
            latitude = geoCoding.lLat;
            longitude = geoCoding.lLon;
            gps_type = geoCoding.lProvider;
        } else if (mGmsLocation != null) {
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
        }
        if (lstQuestions.get(selQid).responsetype.equalsIgnoreCase("multiphoto")) {

            SMDialogMultiPhoto smDialog = (SMDialogMultiPhoto) getActivity().getSupportFragmentManager().findFragmentByTag("SMDialogMultiPhoto");
            // The answer becomes "snap|" plus the name without extension, while imageName keeps
            // the ".jpg" file name used when the bytes are written out.
            smDialog.list.get(selMultiPhotoQid).actualResponse = "snap|" + imageName;
            smDialog.list.get(selMultiPhotoQid).latitude = String.valueOf(latitude);
            smDialog.list.get(selMultiPhotoQid).longitude = String.valueOf(longitude);
            smDialog.list.get(selMultiPhotoQid).gpsType = String.valueOf(gps_type);
            smDialog.list.get(selMultiPhotoQid).imageName = imageName + ".jpg";
            smDialog.list.get(selMultiPhotoQid).snapData = image;
            bmpMPArray.put(smDialog.list.get(selMultiPhotoQid).qid, image);
            smDialog.refreshList(bmpMPArray);
        } else {
            bmpArray.put(lstQuestions.get(selQid).qid, image);
            lstQuestions.get(selQid).actualResponse = "snap|" + imageName;
            lstQuestions.get(selQid).latitude = String.valueOf(latitude);
            lstQuestions.get(selQid).longitude = String.valueOf(longitude);
            lstQuestions.get(selQid).gpsType = String.valueOf(gps_type);
            lstQuestions.get(selQid).imageName = imageName + ".jpg";
            recyclerView.getAdapter().notifyItemChanged(selQid);
        }

        try {
            // Optional copy to the public pictures folder; any error is ignored because the answer
            // is already stored in memory.
            if (pdbh.gettypemasterstring(projectId, "saveImageInGallery", "No").equalsIgnoreCase("Yes")) {
                FileUtils.addPhotoToExternalPictures(mCtx, bitmap, imageName, imgQuality);

            }
        } catch (Exception e) {

        }

    }

    /**
     * Reads range as "height:width:quality:threshold", e.g. "600:800:70:2048" sets 600 high, 800
     * wide, quality 70 and a 2048 KB limit. Missing or blank parts keep the current values, which
     * carry over from earlier photos.
     */
    private void setImageSize() {
        if (lstQuestions.get(selQid).range != null) {
            if (lstQuestions.get(selQid).range.contains(":")) {
                if (lstQuestions.get(selQid).range.split("\\:").length > 0) {
                    if (lstQuestions.get(selQid).range.split("\\:")[0] != null && !TextUtils.isEmpty(lstQuestions.get(selQid).range.split("\\:")[0].trim())) {
                        imgHeight = Integer.parseInt(lstQuestions.get(selQid).range.split("\\:")[0]);
                    }
                }
                if (lstQuestions.get(selQid).range.split("\\:").length > 1) {
                    if (lstQuestions.get(selQid).range.split("\\:")[1] != null && !TextUtils.isEmpty(lstQuestions.get(selQid).range.split("\\:")[1].trim())) {
                        imgWidth = Integer.parseInt(lstQuestions.get(selQid).range.split("\\:")[1]);
                    }
                }
                if (lstQuestions.get(selQid).range.split("\\:").length > 2) {
                    if (lstQuestions.get(selQid).range.split("\\:")[2] != null && !TextUtils.isEmpty(lstQuestions.get(selQid).range.split("\\:")[2].trim())) {
                        imgQuality = Integer.parseInt(lstQuestions.get(selQid).range.split("\\:")[2]);
                    }
                }
                if (lstQuestions.get(selQid).range.split("\\:").length > 3) {
                    if (lstQuestions.get(selQid).range.split("\\:")[3] != null && !TextUtils.isEmpty(lstQuestions.get(selQid).range.split("\\:")[3].trim())) {
                        imgThreshold = Integer.parseInt(lstQuestions.get(selQid).range.split("\\:")[3]);
                    }
                }
            }
        }
    }

    /**
     * Chooses the watermark text in order: the first three MultiTabPhotoStampText entries, then
     * the first three "|"-separated keys in the question's length, then a single keyword. Example:
     * length "storecode|title" gives "S1|Quiz A|" followed by the date.
     */
    private Bitmap addWatermark(Bitmap bitmap, PlexiceButton btnok, SMQuestion smQuestion) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yy kk:mm:ss");
        String dateString = df.format(c.getTime());
        ArrayList<String> overLappingActivityCodes = null;
        // The fused location is preferred; otherwise the last stored coordinates are used for the
        // address lookup.
        LatLng latLng = mLocation != null ? new LatLng(mLocation.getLatitude(), mLocation.getLongitude()) : new LatLng(latitude, longitude);
        Storeaddress = getAddress(mCtx, latLng.latitude, latLng.longitude);
        if (btnok != null) {
            if (btnok.isApplyWatermark()) {
                for (String smReferences : overLappingActivityCodes) {
                }
                return null;
            }
        }
        String length = smQuestion.length;
        String storeName = pdbh.getStoreName(projectId, smQuestion.storecode);
        final ArrayList<String> typeReasonsList = pdbh.getTypeReasons(projectId, "MultiTabPhotoStampText");
        String watermark = "";
        if (typeReasonsList.size() > 0) {
            String temp = "";
            for (int i = 0; i < typeReasonsList.size(); i++) {
                String value = typeReasonsList.get(i);
                if (i >= 3) {
                    break;
                }
                temp = appendingText(value, smQuestion, temp);
            }
            watermark = temp + dateString;
        } else if (length.contains("|")) {
            String[] splitWatermark = length.split("\\|");
            String temp = "";
            for (int i = 0; i < splitWatermark.length; i++) {
                String value = splitWatermark[i];
                if (i >= 3) {
                    break;
                }
                temp = appendingText(value, smQuestion, temp);
            }
            watermark = temp + dateString;
        } else {
            // A non-empty length starts as store name and date; the keywords below replace that
            // where they match.
            if (!length.equalsIgnoreCase("")) {
                watermark = storeName + "|" + dateString;
            }

            if (length.equalsIgnoreCase("date")) {
                watermark = storeName + "|" + dateString;
            }

            if (length.equalsIgnoreCase("text")) {
                watermark = storeName + "|" + smQuestion.title + "|" + dateString;
            }

            if (length.equalsIgnoreCase("taskid")) {
                watermark = storeName + "|" + smQuestion.taskId + "|" + dateString;
            }

            if (length.equalsIgnoreCase("storename")) {
                watermark = storeName + "|" + smQuestion.task1 + "|" + dateString;
            }

            if (length.equalsIgnoreCase("storecode")) {
                watermark = smQuestion.storecode + "|" + smQuestion.title + "|" + dateString;
            }

            // The store-address form carries no date.
            if (length.equalsIgnoreCase("storeaddress")) {
                watermark = smQuestion.storecode + "|" + Storeaddress;
            }
        }
        // Text longer than 255 characters is cut to its first 254.
        if (watermark.length() > 255) {
            watermark = watermark.substring(0, 254);
        }
        return BaseForm.mark(bitmap, watermark);

    }

    // Only the matching key is appended; an unknown key adds just the separator
    private String appendingText(String value, SMQuestion smQuestion, String temp) {
        String result = temp;
        if (value.equalsIgnoreCase("storecode")) {
            result = temp + smQuestion.storecode;
        }

        if (value.equalsIgnoreCase("title")) {
            result = temp + smQuestion.title;
        }

        if (value.equalsIgnoreCase("task_id")) {
            result = temp + smQuestion.taskId;
        }

        if (value.equalsIgnoreCase("task1")) {
            result = temp + smQuestion.task1;
        }

        if (value.equalsIgnoreCase("type")) {
            result = temp + smQuestion.type;
        }

        if (value.equalsIgnoreCase("task2")) {
            result = temp + smQuestion.task2;
        }

        if (value.equalsIgnoreCase("task3")) {
            result = temp + smQuestion.task3;
        }

        if (value.equalsIgnoreCase("activitycode")) {
            result = temp + smQuestion.activitycode;
        }

        if (value.equalsIgnoreCase("basepackcode")) {
            result = temp + smQuestion.basepackcode;
        }

        if (value.equalsIgnoreCase("question")) {
            result = temp + smQuestion.question;
        }

        if (value.equalsIgnoreCase("responseoption")) {
            result = temp + smQuestion.responseoption;
        }

        if (value.equalsIgnoreCase("qtype")) {
            result = temp + smQuestion.qtype;
        }

        if (value.equalsIgnoreCase("description")) {
            result = temp + smQuestion.description;
        }

        if (value.equalsIgnoreCase("default_response")) {
            result = temp + smQuestion.defaultResponse;
        }

        if (value.equalsIgnoreCase("response")) {
            result = temp + smQuestion.actualResponse;
        }

        if (value.equalsIgnoreCase("latitude")) {
            result = temp + smQuestion.latitude;
        }

        if (value.equalsIgnoreCase("longitude")) {
            result = temp + smQuestion.longitude;
        }

        if (value.equalsIgnoreCase("storename")) {
            result = temp + pdbh.getStoreName(projectId, smQuestion.storecode);
        }

        if (value.equalsIgnoreCase("storeaddress")) {
            result = temp + Storeaddress;
        }
        // Each key adds a trailing "|", so the date appended by addWatermark follows the last
        // separator.
        result += "|";
        return result;
    }

    /**
     * Name of user id, "_", yyyyMMddHHmmss and a random 0 to 9998 with no separator, e.g. "42_"
     * plus 14 digits plus "317".
     */
    public String getImageName() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        String dateString = df.format(c.getTime());
        Random random = new Random();
        int n = random.nextInt(9999);
        return mUserAccountId + "_" + dateString + n;

    }

    /**
     * Keeps the aspect ratio: a landscape target keeps its height and derives the width, otherwise
     * the width is kept. Example: a 4000×3000 photo into 1024×768 becomes 1024×768, while
     * 3000×4000 becomes 576×768. A zero or negative target leaves the bitmap unscaled.
     */
    private Bitmap resizeImage(Bitmap bitmap, int targetImgWidth, int targetImgHeight) {

        if (targetImgHeight > 0 && targetImgWidth > 0) {
            float bmpRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
            if ((float) targetImgWidth / (float) targetImgHeight > 1) {
                targetImgWidth = (int) (targetImgHeight * bmpRatio);
            } else {
                targetImgHeight = (int) ((float) targetImgWidth / bmpRatio);
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, targetImgWidth, targetImgHeight, true);
        }
        return bitmap;
    }

    /**
     * Starts picking a picture from the gallery or taking one with the camera.
     *
     * @param src picture source, Gallery or Camera
     */
    public void takePhoto(String src) {

        if (src.equalsIgnoreCase("Gallery")) {
            // Start activity for getting the image based on data column
            Intent intentGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intentGallery, SELECT_PICTURE);

        } else if (src.equalsIgnoreCase("Camera")) {

            if (isCamera) {
                // Start activity for taking picture
                Intent intentSetPhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // With isUseDefaultCamera set, the intent is pinned to the configured default
                // camera package.
                if (pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No").equalsIgnoreCase("Yes")) {
                    intentSetPhoto.setPackage(PlexiceActivity.defaultCameraPackage);
                }

                // Nothing happens when no app can take the picture.
                if (intentSetPhoto.resolveActivity(mCtx.getPackageManager()) != null) {
                    // Create the File where the photo should go
                    photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                    imageUri = FileProvider.getUriForFile(mCtx, mCtx.getApplicationContext().getPackageName() + ".provider", photo);
                    List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager().queryIntentActivities(intentSetPhoto, PackageManager.MATCH_DEFAULT_ONLY);
                    // Every app that can handle the intent gets read and write access to the
                    // FileProvider URI, because whichever camera is chosen must write the file.
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mCtx.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    intentSetPhoto.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    intentSetPhoto.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intentSetPhoto, TAKE_PICTURE);
                }
            } else {
                Toast.makeText(getActivity(), "Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initSaveButton() {
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // The label comes from the message table; its height is measured at 22 dip across the
        // screen width to size the button. The plain click listener set here is replaced in
        // initListeners.
        btnSAVEBTN = new PlexiceButton(mCtx, pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId), getHeight(mCtx, pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId), 22, dm.widthPixels));
        btnSAVEBTN.origDescrip = pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId);
        btnSAVEBTN.type = "SaveBtn";
        btnSAVEBTN.pageNumber = smResponseScreen.scrn.pageNumber;
        btnSAVEBTN.setOnClickListener(this);
        llPlButton.addView(btnSAVEBTN);
        // The toolbar title is also set here from the message table.
        AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("Multitab", "toolbar", "Questions", projectId));
    }

    /**
     * Measures an off-screen TextView with the width capped at deviceWidth and the height free, so
     * wrapped text gives the height it needs.
     */
    public static int getHeight(Context cntx, String text, int size, int deviceWidth) {
        TextView textView = new TextView(cntx);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        textView.measure(View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        return textView.getMeasuredHeight();
    }

    @Override
    public void onRClick(int pos, String actualResponse, RadioButton item, String responseOption) {
        // Clears validation marks and refreshes the chosen row, then applies HIDE rules of this
        // question's counteraction dependencies. A dependency pointing at an unknown question
        // shows a message and stops processing the remaining rows.
        if (pos == -1) {

        } else {
            ((ResponseRecyclerViewAdapter) getRV().getAdapter()).notifyValidateItems(false);
            getRV().getAdapter().notifyItemChanged(pos);
            SMQuestion question = lstQuestions.get(pos);
            String whereQuery = new String();
            ArrayList<SMDependency> dependency = new ArrayList<>();
            whereQuery = "WHERE storecode='" + smResponseScreen.selStoreCode + "' AND activitycode='" + question.activitycode + "' AND Upper(type)='COUNTERACTION'";
            dependency = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, whereQuery);
            for (SMDependency sdrLocal : dependency) {
                SMQuestion originQ = getOriginQ(sdrLocal.targetcode);
                boolean dCondition = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, sdrLocal);
                switch (sdrLocal.action.toUpperCase()) {
                    case "HIDE":
                        if (originQ == null) {
                            Toast.makeText(SMFragmentResponseTimerBased.this.getActivity(), "Question dependency not mapped properly!", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (dCondition) {
                            if (!originQ.isHide) {
                                int targetPosition = getTargetedQPos(originQ.activitycode);
                                lstQuestions.remove(targetPosition);
                                Log.d(TAG, "target position to remove" + targetPosition);
                                getRV().getAdapter().notifyItemRemoved(targetPosition);
                                getRV().getAdapter().notifyDataSetChanged();
                            }
                            originQ.isHide = true;

                        } else {
                            if (originQ.isHide) {
                                int targetPosition = getOriginQPos(originQ.activitycode);
                                if (lstQuestions.size() < targetPosition) {
                                    lstQuestions.add(originQ);
                                } else {
                                    lstQuestions.add(targetPosition, originQ);
                                }
                                Log.d(TAG, "target position to insert " + targetPosition);
                                getRV().getAdapter().notifyItemInserted(targetPosition);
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

    @Override
    public void onThumbsClick(int pos, String actualResponse, RadioButton item, String responseOption) {
        ((ResponseRecyclerViewAdapter) getRV().getAdapter()).notifyValidateItems(false);
        // Same hide and show handling as onRClick, for thumbs rows.
        getRV().getAdapter().notifyItemChanged(pos);
        SMQuestion question = lstQuestions.get(pos);
        String whereQuery = new String();
        ArrayList<SMDependency> dependency = new ArrayList<>();
        whereQuery = "WHERE storecode='" + smResponseScreen.selStoreCode + "' AND activitycode='" + question.activitycode + "' AND Upper(type)='COUNTERACTION'";
        dependency = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, whereQuery);
        for (SMDependency sdrLocal : dependency) {
            SMQuestion originQ = getOriginQ(sdrLocal.targetcode);

            boolean dCondition = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, sdrLocal);
            switch (sdrLocal.action.toUpperCase()) {
                case "HIDE":
                    if (dCondition) {
                        if (!originQ.isHide) {
                            int targetPosition = getTargetedQPos(originQ.activitycode);
                            lstQuestions.remove(targetPosition);
                            Log.d(TAG, "target position to remove" + targetPosition);
                            getRV().getAdapter().notifyItemRemoved(targetPosition);
                            getRV().getAdapter().notifyDataSetChanged();
                        }
                        originQ.isHide = true;

                    } else {
                        if (originQ.isHide) {
                            int targetPosition = getOriginQPos(originQ.activitycode);
                            if (lstQuestions.size() < targetPosition) {
                                lstQuestions.add(originQ);
                            } else {
                                lstQuestions.add(targetPosition, originQ);
                            }
                            Log.d(TAG, "target position to insert " + targetPosition);
                            getRV().getAdapter().notifyItemInserted(targetPosition);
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

    @Override
    public void onDClick(int pos, String actualResponse, Spinner sp) {
        // Sets a stock ticket from the chosen value (or, for ticket stock rows,
        // activitycode_user_store_value), saves the answer at once, then applies dependencies:
        // HIDE removes or restores targets and CHANGE reloads the target's option list by its
        // isstock, isoption or isChange marker.
        if (pos >= 0) {
            SMQuestion question = lstQuestions.get(pos);
            if (isDDTicket && question.responseoption != null && question.responseoption.toLowerCase().contains("isstock")) {
                if (!question.responseoption.toLowerCase().contains("ticket")) {
                    question.actualResponse = actualResponse;
                    ticketNo = QuestionResponseTicketHelper.generateStockTicket(projectId, pdbh, mUserAccountId, storecode, question);
                }
            }
            if (isDDTicket && question.responseoption.toLowerCase().contains("isstock")) {
                if (question.responseoption.toLowerCase().contains("ticket")) {
                    ticketNo = question.activitycode + "_" + mUserAccountId + "_" + storecode + "_" + actualResponse;
                }
            }

            if (null == asyncSave || null != asyncSave) {
                QuestionResponseHelper.insertOrUpdateResponseonCounteraction(question, AppData.getInstance().dbHelper, mCtx, mUserAccountId, projectId, ticketNo);

                String whereQuery = new String();
                ArrayList<SMDependency> dependency = new ArrayList<>();
                whereQuery = "WHERE storecode='" + smResponseScreen.selStoreCode + "'  AND activitycode='" + question.activitycode + "'  AND Upper(type)='COUNTERACTION'";
                dependency = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, whereQuery);

                for (SMDependency sdrLocal : dependency) {
                    SMQuestion originQ = getOriginQ(sdrLocal.targetcode);
                    if (originQ != null) {
                        boolean dCondition = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, sdrLocal);
                        switch (sdrLocal.action.toUpperCase()) {
                            case "HIDE":
                                if (dCondition) {
                                    if (!originQ.isHide) {
                                        int targetPosition = getTargetedQPos(originQ.activitycode);
                                        lstQuestions.remove(targetPosition);
                                        Log.d(TAG, "target position to remove" + targetPosition);
                                        getRV().getAdapter().notifyItemRemoved(targetPosition);
                                        getRV().getAdapter().notifyDataSetChanged();
                                    }
                                    originQ.isHide = true;

                                } else {
                                    if (originQ.isHide) {
                                        int targetPosition = getOriginQPos(originQ.activitycode);
                                        if (lstQuestions.size() < targetPosition) {
                                            lstQuestions.add(originQ);
                                        } else {
                                            lstQuestions.add(targetPosition, originQ);
                                        }
                                        Log.d(TAG, "target position to insert " + targetPosition);
                                        getRV().getAdapter().notifyItemInserted(targetPosition);
                                        getRV().getAdapter().notifyDataSetChanged();
                                    }
                                    originQ.isHide = false;
                                }
                                break;
                            case "CHANGE":
                                HashMap<String, String> newPropertyUpdated = new HashMap<>();
                                HashMap<String, String> newPropertyForCounteraction = pdbh.getNewPropertyForCounteraction(actualResponse, projectId, question.activitycode, question.storecode, sdrLocal.targetcode, ticketNo, question.defaultResponse, question.task1, false);
                                // Stock targets in ticket mode are filled from the stock master
                                // data; plain stock and option targets use the query result
                                // directly, and isChange targets use the change query.
                                if (newPropertyForCounteraction.size() > 0) {
                                    if ((isDDTicket && originQ.responseoption != null && originQ.responseoption.toLowerCase().contains("isstock")) && (originQ.responseoption != null && originQ.responseoption.toLowerCase().contains("ticket"))) {
                                        String query = newPropertyForCounteraction.get("Range").toString();
                                        ArrayList<String> dataFromQuery = pdbh.getDataFromQuery(actualResponse, projectId, originQ.activitycode, originQ.storecode, query, ticketNo, originQ.defaultResponse, question.task1);
                                        String range;
                                        // Range "A|B" uses "B" for the stock master lookup;
                                        // without "|" the whole range is used.
                                        if (originQ.range.contains("|")) {
                                            range = originQ.range.split("\\|")[1];
                                        } else {
                                            range = originQ.range;
                                        }
                                        ArrayList<String> stockMasterDataList = pdbh.getStockResponseMasterData(projectId, dataFromQuery, originQ.storecode, originQ.activitycode, range, mUserName, mUserAccountId);

                                        if (stockMasterDataList != null) {
                                            int targetPosition = getTargetedQPos(originQ.activitycode);
                                            originQ.lstResponseOptions = stockMasterDataList;
                                            lstQuestions.get(targetPosition).lstResponseOptions = stockMasterDataList;
                                            getRV().getAdapter().notifyItemChanged(targetPosition);
                                        }
                                    } else if ((originQ.responseoption != null && originQ.responseoption.toLowerCase().contains("isstock"))) {
                                        String query = newPropertyForCounteraction.get("Range").toString();
                                        ArrayList<String> dataFromQuery = pdbh.getDataFromQuery(actualResponse, projectId, originQ.activitycode, originQ.storecode, query, ticketNo, originQ.defaultResponse, question.task1);
                                        if (dataFromQuery != null) {
                                            int targetPosition = getTargetedQPos(originQ.activitycode);
                                            originQ.lstResponseOptions = dataFromQuery;
                                            lstQuestions.get(targetPosition).lstResponseOptions = dataFromQuery;
                                            getRV().getAdapter().notifyItemChanged(targetPosition);
                                        }
                                    } else if ((originQ.responseoption != null && originQ.responseoption.toLowerCase().contains("isoption"))) {
                                        String query = newPropertyForCounteraction.get("Range").toString();
                                        ArrayList<String> dataFromQuery = pdbh.getDataFromQuery(actualResponse, projectId, originQ.activitycode, originQ.storecode, query, ticketNo, originQ.defaultResponse, question.task1);
                                        if (dataFromQuery != null) {
                                            int targetPosition = getTargetedQPos(originQ.activitycode);
                                            originQ.lstResponseOptions = dataFromQuery;
                                            lstQuestions.get(targetPosition).lstResponseOptions = dataFromQuery;
                                            getRV().getAdapter().notifyItemChanged(targetPosition);
                                        }
                                    } else if ((originQ.responseoption != null && originQ.responseoption.equalsIgnoreCase("isChange"))) {
                                        String query = newPropertyForCounteraction.get("Range").toString();
                                        ArrayList<String> dataFromQuery = pdbh.getDataFromQueryChange(actualResponse, projectId, originQ.activitycode, originQ.storecode, query, ticketNo, originQ.description, question.task1);
                                        if (dataFromQuery != null) {
                                            int targetPosition = getTargetedQPos(originQ.activitycode);
                                            originQ.lstResponseOptions = dataFromQuery;
                                            lstQuestions.get(targetPosition).lstResponseOptions = dataFromQuery;
                                            getRV().getAdapter().notifyItemChanged(targetPosition);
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
    public void onBClick(int pos, String actualResponse, ImageView imageBarcode) {
        // HIDE handling for barcode validator rows; CHANGE rows have no effect here.
        SMQuestion question = lstQuestions.get(pos);
        String whereQuery = new String();
        ArrayList<SMDependency> dependency = new ArrayList<>();
        whereQuery = "WHERE storecode='" + smResponseScreen.selStoreCode + "' AND activitycode='" + question.activitycode + "' AND Upper(type)='COUNTERACTION'";
        dependency = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, whereQuery);
        for (SMDependency sdrLocal : dependency) {
            SMQuestion originQ = getOriginQ(sdrLocal.targetcode);
            boolean dCondition = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, sdrLocal);
            switch (sdrLocal.action.toUpperCase()) {
                case "HIDE":
                    if (dCondition) {
                        if (!originQ.isHide) {
                            int targetPosition = getTargetedQPos(originQ.activitycode);
                            lstQuestions.remove(targetPosition);
                            Log.d(TAG, "target position to remove" + targetPosition);
                            getRV().getAdapter().notifyItemRemoved(targetPosition);
                            getRV().getAdapter().notifyDataSetChanged();
                        }
                        originQ.isHide = true;

                    } else {
                        if (originQ.isHide) {
                            int targetPosition = getOriginQPos(originQ.activitycode);
                            if (lstQuestions.size() < targetPosition) {
                                lstQuestions.add(originQ);
                            } else {
                                lstQuestions.add(targetPosition, originQ);
                            }
                            Log.d(TAG, "target position to insert " + targetPosition);
                            getRV().getAdapter().notifyItemInserted(targetPosition);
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

    @Override
    public void onRefreshItemDD(int pos, String actualResponse, Spinner sp, String responseOption) {
        // Stores the chosen answer; for ticket dropdowns it builds the ticket and, when the
        // selected option text contains "|", reloads the rows after this one through
        // refreshDropdownTicket.
        if (pos == -1) {

        } else {
            lstQuestions.get(pos).actualResponse = actualResponse;
            SMQuestion question = lstQuestions.get(pos);

            if (isDDTicket && question.responseoption.toLowerCase().contains("ticket")) {
                ticketNo = question.activitycode + "_" + mUserAccountId + "_" + storecode + "_" + actualResponse;
                if (((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions.get(pos).lstResponseOptions != null) {
                    if (((ResponseRecyclerViewAdapter) getRV().getAdapter()).lstQuestions.get(pos).lstResponseOptions.get(sp.getSelectedItemPosition()).contains("|")) {
                        refreshDropdownTicket(pos);
                    }
                }
            }
        }
    }

    private void isRecyclerviewRefreshingCompleted() {
        //Check Recyclerview adapter is refreshing complete or not
        getRV().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                isRefreshingView = true;
                getRV().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onMultiSelectClick(int p, SMQuestion smQuestion, String answers) {
        // Multi-select changes go through the same dependency handling as radio choices, with the
        // answers passed as responseOption.
        onRClick(p, smQuestion.actualResponse, null, answers);
    }

    @Override
    public void onRefreshItem(int p, String finalresult) {
        // Position -1 means no row; otherwise the answer is stored and the row redrawn.
        if (p == -1) {
        } else {
            lstQuestions.get(p).actualResponse = finalresult;
            getRV().getAdapter().notifyItemChanged(p);
        }
    }

    @Override
    public void onRefreshItemBB(int p, String finalresult, Button value) {
        if (p == -1) {
        } else {
            lstQuestions.get(p).actualResponse = finalresult;
            getRV().getAdapter().notifyItemChanged(p);
        }
    }

    public SMQuestion getOriginQ(String targetCode) {
        // Case-insensitive lookup in the origin list, so hidden questions are found too; null when
        // no question has that code.
        for (SMQuestion question : lstQuestionsOrigin) {
            if (question.activitycode.equalsIgnoreCase(targetCode)) {
                return question;
            }
        }
        return null;
    }

    // Counts the visible questions placed before the target in the original list
    public int getOriginQPos(String targetCode) {
        int position = 0;
        for (int i = 0; i < lstQuestionsOrigin.size(); i++) {
            if (lstQuestionsOrigin.get(i).activitycode.equalsIgnoreCase(targetCode)) {
                break;
            }
            // Example: origin [A, B, C, D] with B hidden gives position 2 for D, counting A and C.
            if (!lstQuestionsOrigin.get(i).isHide) {
                position++;
            }
        }
        return position;
    }

    /**
     * Index of the question in the visible list; when absent it returns the last index, or 0 for
     * an empty list, so it gives a real position only for a question that is shown.
     */
    public int getTargetedQPos(String targetCode) {
        int targetPosition = 0;
        for (int i = 0; i < lstQuestions.size(); i++) {
            if (lstQuestions.get(i).activitycode.equalsIgnoreCase(targetCode)) {
                return i;
            }
            targetPosition = i;
        }
        return targetPosition;
    }

    /**
     * @return RecyclerView
     */
    public RecyclerView getRV() {
        return recyclerView;
    }

    /**
     * Checks the available location mode and starts location tracking.
     * User will be prompted if GPS/network location is disabled
     */
    public void checkGps() {
        // The isGpsDisableAlert switch is read only when the project's TYPE_ table exists and is
        // passed on to LocationHelper.
        Boolean isGPSDisableAlertDisabled = pdbh.tableExists("TYPE_" + projectId) && pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No").equalsIgnoreCase("Yes") ? true : false;
        LocationHelper.checkLocationService(getActivity(), isGPSDisableAlertDisabled);

        // Setting the static flag before any fused start keeps onStart from entering checkGps
        // again.
        SMResponseScreenTimerBased.hasStartedChecking = true;
        boolean isGpsDisabled = false;
        LocationManager mLM = (LocationManager) mCtx.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = mLM.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = mLM.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        String gpsTrackingViaWorkmanager = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        // When GpsTrackingOnSaveBatch is "1" only GPS counts as enabled; otherwise either GPS or
        // network is enough.
        if (!TextUtils.isEmpty(gpsTrackingViaWorkmanager) && gpsTrackingViaWorkmanager.equals("1")) {
            isGpsDisabled = !gpsEnabled;
        } else {
            isGpsDisabled = (!(gpsEnabled || gmsEnabled));
        }

        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(mCtx.getApplicationContext());
        // With Google Play services available the fused path is used; otherwise the GeoCoding
        // fallback starts once and a disabled-location dialog appears when no usable provider is
        // on.
        if (ConnectionResult.SUCCESS == resultCode) {
            checkLocationWithGps();
        } else {
            if (isGpsDisabled)
                LocationHelper.showLocationDisabledDialog(getActivity());

            isGpsAndCellular = (gpsEnabled && gmsEnabled);
            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }
        }

    }

    /**
     * Start GPS services
     */
    private void gpsLocationService() {
        // Uses fast defaults (1, 10, 30); when either label override is positive both overrides
        // replace the network and last delays, so "15:0" gives 15 and 0. Every call creates a new
        // GeoCoding and clears the collected fixes.
        gps_period = 1;
        network_delay = 10;
        last_delay = 30;
        if (network_delayNew > 0 || last_delayNew > 0) {
            network_delay = network_delayNew;
            last_delay = last_delayNew;
        }
        locationsList = new ArrayList<>();
        locations = new GeoLocations();
        geoCoding = new GeoCoding(mCtx, gps_period, last_delay, network_delay);
        geoCoding.setmContext(mCtx);
        geoCoding.getLocation();
        geoListener();
    }

    /**
     * Geolisterner to get the LatLon
     */
    private void geoListener() {
        geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            @Override
            public void onBestLocationChange(GeoLocations location, boolean isUpdateCalled) {
                // A 0/0 fix is ignored, but the loading dialog is hidden for every callback.
                if (location.getLatitude() != 0 && location.getLongitude() != 0) {
                    locations = location;
                    latitude = locations.getLatitude();
                    longitude = locations.getLongitude();
                    gps_type = locations.getProvider();
                    locationsList.add(locations);
                }
                hideLoadingLocation();
                // After more than five fixes, and when the provider label contains "GPS", updates
                // stop; e.g. the sixth GPS fix ends tracking.
                if (locationsList.size() > 5 && gps_type.contains("GPS")) {
                    geoCoding.cleanupGPS();
                }
            }
        });
    }

    /**
     * Starting the GMS location service
     * Getting the mLocation(LatLon)
     */
    public void checkLocationWithGps() {
        // Starts fused tracking once: the first task polls every second until a location is
        // returned, and a second task after one minute takes a final reading, clears
        // hasStartedChecking and stops the timer. Timer tasks run on the timer thread, so
        // latitude, longitude and gps_type are written off the main thread.
        if (!isGpsStarted) {
            mGmsLocation = new GmsGps(mCtx.getApplicationContext(), 100, 5, 1);
            Log.d(TAG, "checkGps :" + gps_type + "|" + latitude + "|" + longitude);
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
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
            gpsTimer.schedule(task, 0, 1000); // repeat task every second until a location is found

            final TimerTask tasknew = new TimerTask() {
                @Override
                public void run() {
                    try {
                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);
                        if (task != null) {
                            finishGpsTask();
                            task.cancel();
                            gpsTimer.cancel();
                        }
                    } catch (Exception e) {
                    }
                }
            };
            gpsTimer.schedule(tasknew, ONE_MINUTE_IN_MILLIS);
            isGpsStarted = true;
            isGmsStarted = true;
            // onStart is called so the client connects now that isGmsStarted is true.
            onStart();
        }
    }

    /**
     * Finishing the GPS service
     */
    public void finishGpsTask() {
        // Clearing the flag lets the next onStart run checkGps again.
        SMResponseScreenTimerBased.hasStartedChecking = false;
    }

    /**
     * @param location set the mLocation to assign the latitude,longitude and providers
     */
    public void setLocation(Location location) {
        // The provider label is the upper-case provider plus accuracy, e.g. "FUSED|12.5"; a null
        // location leaves the previous values.
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            gps_type = location.getProvider().toUpperCase(Locale.ENGLISH) + "|" + location.getAccuracy();
            Log.d(TAG, "GMS LAT LONG :" + gps_type + "|" + latitude + "|" + longitude);
        }
    }

    @Override
    public String getBarcodeString() {
        return scanString;
    }

    /**
     * Joins locality, first address line, country code and postal code of the first Geocoder
     * result, each followed by a space and replaced by a single space when blank or "null". No
     * result or an IOException gives an empty string.
     */
    private static String getAddress(Context context, double latitude, double longitude) {
        StringBuilder result = new StringBuilder();
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                String locality = address.getLocality();
                String street = address.getAddressLine(0);
                try {
                    if (street.length() > 0 && !street.equalsIgnoreCase("nill") && !street.equalsIgnoreCase("null")) {
                        address.getAddressLine(2).length();
                    }
                } catch (Exception e) {
                }
                String stat = address.getCountryCode();
                String zip = address.getPostalCode();
                if (!TextUtils.isEmpty(locality) && !locality.equalsIgnoreCase("null"))
                    result.append(locality + " ");
                else {
                    result.append(" ");
                }
                if (!TextUtils.isEmpty(street) && !street.equalsIgnoreCase("null"))
                    result.append(street + " ");
                else {
                    result.append(" ");
                }
                if (!TextUtils.isEmpty(stat) && !stat.equalsIgnoreCase("null"))
                    result.append(stat + " ");
                else {
                    result.append(" ");
                }
                if (!TextUtils.isEmpty(zip) && !zip.equalsIgnoreCase("null"))
                    result.append(zip + " ");
                else {
                    result.append(" ");
                }

            }
        } catch (IOException ignored) {
        }

        return result.toString();
    }

    /**
     * SOS buttons are not used on this screen; the click does nothing.
     */
    @Override
    public void onButtonClick(int pos) {

    }

    /**
     * Reports the SOS validation as not passed.
     */
    @Override
    public boolean onValidateSOSButton(boolean isFinal) {
        return false;
    }

    /**
     * Saves the quiz responses in the background.
     */
    public static class AsyncSave extends AsyncTask<Void, Integer, Integer> {
        /**
         * Progress sheet shown in onPreExecute and dismissed in onPostExecute.
         */
        private AlertBottomSheetDialog bottomSheetDialog;

        private boolean isValidToSave = true;
        private boolean isValidatePageToSave = false;

        /**
         * Extra multi-photo captures collected by addMpQuestion and saved with the main list.
         */
        private ArrayList<SMQuestion> lstMPQuestions = new ArrayList<>();
        /**
         * Weak reference so a running save does not keep a destroyed fragment in memory;
         * doInBackground skips the work when it is gone.
         */
        private final WeakReference<SMFragmentResponseTimerBased> mFrag;

        public AsyncSave(SMFragmentResponseTimerBased context) {
            this.mFrag = new WeakReference<>(context);
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // Builds one list of everything to save (visible questions, extra multi-photo captures
            // and hidden questions with cleared answers), marks each as submitted, writes snaps
            // and responses and returns the response count; 0 means nothing was saved. An
            // exception is printed and leaves jobCount at the last value reached.
            int jobCount = 0;
            ArrayList<SMQuestion> questions = new ArrayList<>();
            ArrayList<SMGapActionTable> actionTables = new ArrayList<>();
            SMFragmentResponseTimerBased fragment = this.mFrag.get();
            if (fragment != null && isValidToSave) {
                try {
                    // Save display fields
                    SMQuestion ticketQuestion = null;
                    boolean ticketEntry = false;
                    // With TicketDisplay "Yes", the configured activity codes pick the ticket
                    // question; for a "|"-separated entry the answers of later matches are
                    // appended to the first match, e.g. "A|B" with answers x and y gives "x|y".
                    // ticketEntry is set even when nothing matched.
                    if (fragment.pdbh.gettypemasterstring(fragment.projectId, "TicketDisplay", "No").equalsIgnoreCase("Yes")) {
                        ArrayList<String> typeReasonsList = fragment.pdbh.getTypeReasons(fragment.projectId, "TicketDisplayActivityCode");
                        for (String values : typeReasonsList) {
                            for (SMQuestion questionTicket : fragment.lstQuestions) {
                                if (values.contains("|")) {
                                    String[] agencyIndex = values.split("\\|");
                                    for (int pos = 0; pos < agencyIndex.length; pos++) {
                                        if (questionTicket.activitycode.equalsIgnoreCase(agencyIndex[pos])) {
                                            if (ticketQuestion == null) {
                                                ticketQuestion = questionTicket;
                                            } else {
                                                ticketQuestion.actualResponse = ticketQuestion.actualResponse + "|" + questionTicket.actualResponse;
                                            }
                                        }
                                    }
                                } else {
                                    if (questionTicket.activitycode.equalsIgnoreCase(values)) {
                                        ticketQuestion = questionTicket;
                                    }
                                }
                            }
                        }
                        ticketEntry = true;
                    }
                    //Taking Addition Questions with MP
                    addMpQuestion(fragment);
                    ArrayList<SMQuestion> list = new ArrayList<>();
                    list.addAll(fragment.lstQuestions);
                    list.addAll(lstMPQuestions);
                    // Hidden questions are saved too, with empty answer, score 0 and hstatus 1;
                    // questions hidden for no gap keep their answer and lose only attr1 and attr2.
                    for (SMQuestion qT : fragment.lstQuestionsOrigin) {
                        if (qT.isHide) {
                            qT.actualResponse = "";
                            qT.score = "0";
                            qT.hstatus = "1";
                            qT.attr1 = "";
                            qT.attr2 = "";
                            list.add(qT);
                        } else if (qT.isHideForNoGap) {
                            qT.attr1 = "";
                            qT.attr2 = "";
                            list.add(qT);
                        }
                    }

                    String comment = "";

                    SMQuestion startQuestion = null;
                    SMQuestion endQuestion = null;


                    for (SMQuestion q : list) {
                        // Status 1 marks a submitted row; onDestroy deletes only status 0 rows, so
                        // submitted answers survive leaving the screen.
                        q.status = "1";
                        if (fragment.storeTimeFromQuestions) {
                            // Questions with qpid startTime and endTime provide the coordinates
                            // for the store start and end rows written after saving.
                            if (q.qpid.equalsIgnoreCase("startTime")) {
                                startQuestion = q;
                            } else if (q.qpid.equalsIgnoreCase("endTime")) {
                                endQuestion = q;
                            }
                        }
                        if (fragment.isGapReasonToDisplay || fragment.isGapReasonAvail) {
                            if (fragment.isGapReasonToDisplay && !fragment.isGapReasonAvail && q.responsetype == "dropdown") {
                                String temp;
                                temp = q.attr1.toString();
                                String tmpValue;
                                tmpValue = q.actualResponse.toString();
                                q.attr4 = temp;
                                q.attr1 = tmpValue;
                                q.actualResponse = temp;
                                if (!TextUtils.isEmpty(q.attr4)) {
                                    q.actualResponse = q.attr4;
                                }
                                if (q.actualResponse.equalsIgnoreCase(q.attr1) && !q.attr4.equalsIgnoreCase(q.actualResponse)) {
                                    q.actualResponse = q.attr4;
                                }

                                Log.d(TAG, "Gap Reason 2 (" + q.activitycode + ")" + q.attr1 + "|" + q.actualResponse);
                                q.score = "0";
                                q.status = "1";

                                SMGapActionTable actionTable = new SMGapActionTable();
                                for (SMGapAction smGapAction : q.actionReasons) {
                                    if (smGapAction.realmGet$reason().equalsIgnoreCase(q.attr1)) {
                                        actionTable.prescriptiveaction = smGapAction.realmGet$action();
                                        actionTable.reason = smGapAction.realmGet$reason();
                                    }
                                }
                                actionTable.userAccountId = fragment.mUserAccountId;
                                actionTable.projectid = fragment.projectId;
                                actionTable.storecode = q.storecode;
                                actionTable.basepackcode = q.basepackcode;
                                actionTable.description = q.description;
                                actionTable.category = q.task2;
                                actionTable.activitycode = q.activitycode;
                                actionTable.responsedate = DateUtils.getCurrentDate();
                                actionTable.storename = fragment.storename;
                                actionTables.add(actionTable);
                            } else if (fragment.isGapReasonAvail && (q.score.equalsIgnoreCase("0") || q.score.equalsIgnoreCase("null"))) {
                                q.status = "2";
                                q.score = "0";
                            } else {
                                q.status = "1";
                                q.attr1 = "";
                            }
                        }
                        // attr10 keeps the first time a response was saved; it is filled only when
                        // empty.
                        if (fragment.firstResponseTime && TextUtils.isEmpty(q.attr10)) {
                            q.attr10 = DateUtils.getCurrentDateTime();
                        }

                        // SalesTab03 qids are collected, e.g. 7 and 9 give "7,9,", later trimmed
                        // to " AND qid in (7,9) " to narrow the update.
                        if (q.qtype.equalsIgnoreCase("SalesTab03")) {
                            fragment.isCanonSalesModule = true;
                            comment += q.qid + ",";
                        }

                    }

                    // New-store quiz: the ticket becomes the store code of a new offline
                    // call-cycle row, named and typed from the answers whose responseoption is
                    // Storename or contains Storetype, plus two StoreCV rows for code and name. An
                    // empty list throws here and the catch leaves jobCount 0.
                    if (list.get(0).storecode.equalsIgnoreCase("NewStore")) {
                        SMCallcycle calls = new SMCallcycle();
                        calls.storecode = fragment.ticketNo;

                        for (SMQuestion m : list) {
                            if (m.responseoption.equalsIgnoreCase("Storename")) {
                                calls.storename = m.actualResponse;
                            } else if (m.responseoption.contains("Storetype")) {
                                calls.storeType = m.actualResponse;
                            }
                        }
                        calls.callType = "TODAY";
                        calls.setCallTypeOrder("10");
                        calls.route = fragment.pdbh.getMessage("NewStore", "msgRouteNewStore", "New Store", fragment.projectId);
                        calls.beat = "1";
                        calls.latitude = String.valueOf(fragment.latitude);
                        calls.longitude = String.valueOf(fragment.longitude);
                        calls.offline = "1";
                        calls.from_newstore = "1";
                        CallcycleHelper.insertUpdateCallcycle(calls, "CALLCYCLE_" + fragment.projectId, fragment.mUserAccountId);

                        SMStoreCV cv = new SMStoreCV();
                        cv.storecode = fragment.ticketNo;
                        cv.rpt_type = "1Col";
                        cv.title_order = "1";
                        cv.title = "StoreCV";
                        cv.sort_order = "1";
                        cv.attr = "Store code";
                        cv.val = calls.storecode;
                        StoreCVHelper.insertUpdateStorecv(cv, "STORECV_" + fragment.projectId, fragment.mUserAccountId);

                        SMStoreCV nameCV = new SMStoreCV();
                        nameCV.storecode = fragment.ticketNo;
                        nameCV.rpt_type = "1Col";
                        nameCV.title_order = "1";
                        nameCV.title = "StoreCV";
                        nameCV.sort_order = "1";
                        nameCV.attr = "Store name";
                        nameCV.val = calls.storename;
                        StoreCVHelper.insertUpdateStorecv(nameCV, "STORECV_" + fragment.projectId, fragment.mUserAccountId);
                    }

                    // The ticket row is written only when a ticket question was found and has a
                    // non-empty answer.
                    if (ticketEntry) {
                        if (ticketQuestion != null) {
                            if (ticketQuestion.actualResponse != null && !ticketQuestion.actualResponse.equalsIgnoreCase("")) {
                                QuestionResponseTicketHelper.insertTicketforResponse(ticketQuestion, fragment.pdbh, fragment.projectId, fragment.mUserAccountId, fragment.ticketNo);
                            }
                        }
                    }
                    String commentFilter = "";
                    if (fragment.isCanonSalesModule && comment.length() > 0) {
                        comment = comment.substring(0, comment.length() - 1).trim();
                        if (comment != null) {
                            if (comment.length() > 0) {
                                commentFilter = " AND qid in (" + comment + ") ";
                            }
                        }
                    }

                    // Snaps are written only when some image or audio bytes are buffered; image
                    // files go to disk only when rows were inserted and the question carries both
                    // a file name and bytes.
                    if (fragment.bmpArray.size() > 0 || fragment.bmpMPArray.size() > 0 || fragment.audioArray.size() > 0) {
                        jobCount = (int) QuestionResponseHelper.insertOrUpdateSnap(list, fragment.lstQuestionsSnap, fragment.lstAudioQuestions, fragment.pdbh, fragment.getActivity(), fragment.mUserAccountId, fragment.projectId, fragment.ticketNo, commentFilter);
                        if (jobCount > 0) {
                            for (SMQuestion question : list) {
                                if (TextUtils.isNotEmpty(question.imageName) && question.snapData != null) {
                                    File file = new File(Define.getLocationOfImageFolder(), question.imageName);
                                    FileUtils.saveByteToFile(question.snapData, file);
                                }

                            }

                        }
                    }

                    // Overwrites the snap count, so the returned value is the number of response
                    // rows.
                    jobCount = (int) QuestionResponseHelper.insertOrUpdateResponse(list, fragment.pdbh, fragment.getActivity(), fragment.mUserAccountId, fragment.projectId, fragment.ticketNo, commentFilter);

                    // Gap action rows collected in the loop are stored after the responses.
                    for (SMGapActionTable actionTable : actionTables) {
                        GapActionHelper.insertOrUpdate(fragment.mCtx, "SMGapAction", actionTable, fragment.pdbh);
                    }
                    Log.d("SMFragmentReTB", "job insert count " + jobCount);

                    // The start row is written once per day per store; an end row is added on
                    // every successful save.
                    if (jobCount > 0) {
                        Date now = new Date();
                        if (fragment.storeTimeFromQuestions) {
                            if (startQuestion != null) {
                                String condition = "SELECT _id FROM SMRejection WHERE projectid='" + fragment.projectId + "' AND userid='" + fragment.mUserAccountId + "'  AND storecode='" + fragment.storecode + "'  AND reason='" + fragment.startReason + "'  AND date(responsedate)=date('now','localtime') AND type='QUESTIONTIMER' ";
                                if (!fragment.pdbh.isRecordAvailable(condition)) {
                                    fragment.pdbh.insertRejectedCallCycle(fragment.projectId, fragment.mUserAccountId, startQuestion.storecode, fragment.startReason, "" + new Timestamp(now.getTime()), "" + startQuestion.latitude, "" + startQuestion.longitude, "0", startQuestion.gpsType, "QUESTIONTIMER");
                                }
                            }
                            if (endQuestion != null) {
                                fragment.pdbh.insertRejectedCallCycle(fragment.projectId, fragment.mUserAccountId, endQuestion.storecode, fragment.endReason, "" + new Timestamp(now.getTime()), "" + endQuestion.latitude, "" + endQuestion.longitude, "0", endQuestion.gpsType, "QUESTIONTIMER");
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.publishProgress(1);

            return jobCount;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Save is disabled and a non-cancellable progress sheet shown on the main thread
            // before the background work starts.
            SMFragmentResponseTimerBased smFragmentQuestiontab = this.mFrag.get();
            if (smFragmentQuestiontab != null) {

                smFragmentQuestiontab.btnSAVEBTN.setEnabled(false);
                smFragmentQuestiontab.btnSAVEBTN.setClickable(false);
                AlertBottomSheetDialog.Builder builder = new AlertBottomSheetDialog.Builder(smFragmentQuestiontab.getContext()).setAlertType(AlertBottomSheetDialog.PROGRESS_TYPE).setCancelable(false);
                bottomSheetDialog = builder.create();
                bottomSheetDialog.show(smFragmentQuestiontab.getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
            }
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // A cancelled save does nothing further; onDestroy cancels a pending or running save.
            if (isCancelled()) {
                return;
            }
            SMFragmentResponseTimerBased smFragmentResponseTimerBased = this.mFrag.get();
            if (smFragmentResponseTimerBased != null && smFragmentResponseTimerBased.mView != null && smFragmentResponseTimerBased instanceof SMFragmentResponseTimerBased && (smFragmentResponseTimerBased.mView.isVisible() || smFragmentResponseTimerBased.mView.isShowing())) {
                smFragmentResponseTimerBased.mView.dismiss();
            }

            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }

            // Success with questions: completion row, sync, stop clock, then score. A zero count
            // with questions shows the "not saved" error; no questions at all returns through the
            // base form's back action.
            if (integer > 0 && smFragmentResponseTimerBased.lstQuestions != null && smFragmentResponseTimerBased.lstQuestions.size() > 0) {

                updateReferenceTabel(true);

                if (smFragmentResponseTimerBased != null) {
                    // Syncs only the first question's store and task2, since the loop breaks after
                    // one pass; the ticket is added to the filter when set.
                    if (NetworkUtil.getConnectivityStatus(smFragmentResponseTimerBased.mCtx) == NetworkUtil.TYPE_CONNECTED) {
                        ArrayList<String> tableList = new ArrayList<>();
                        for (SMQuestion q : smFragmentResponseTimerBased.lstQuestions) {

                            ArrayList<String> storeCodes = new ArrayList<>();
                            storeCodes.add(q.storecode);
                            tableList = new ArrayList<>();
                            String whereClause2 = "storecode like '" + q.storecode + "'  AND projectid = '" + smFragmentResponseTimerBased.projectId + "'  AND task2 = '" + q.task2 + "'  AND userid = '" + smFragmentResponseTimerBased.mUserAccountId + "'  AND (sync='0' OR sync is null) AND status='1' ";
                            tableList.add("SMResponse");
                            if (QuestionResponseHelper.isTableAvlForSync("SMResponse", smFragmentResponseTimerBased.ticketNo != null && !smFragmentResponseTimerBased.ticketNo.equalsIgnoreCase("") && !smFragmentResponseTimerBased.ticketNo.equalsIgnoreCase("null") ? whereClause2 + " AND ticketno = '" + smFragmentResponseTimerBased.ticketNo + "' " : whereClause2)) {
                                SMSyncManager.getInstance(smFragmentResponseTimerBased.mCtx).taskId = q.taskId;
                                SMSyncManager.getInstance(smFragmentResponseTimerBased.mCtx).initStoreMastersSyncing(smFragmentResponseTimerBased.projectId, storeCodes, false, tableList.toArray(new String[tableList.size()]), q.task2, SyncType.Normal);
                            }
                            break;
                        }
                    }

                    // The clock is stopped so onFinish cannot start a second save.
                    if (smFragmentResponseTimerBased.countDownTimer != null) {
                        smFragmentResponseTimerBased.countDownTimer.cancel();
                        smFragmentResponseTimerBased.countDownTimer = null;
                    }
                    // The completion text appears only when the database now reports the title as
                    // completed.
                    if (QuestionResponseHelper.isTitleCompleted(smFragmentResponseTimerBased.pdbh, smFragmentResponseTimerBased.projectId, smFragmentResponseTimerBased.mUserAccountId, smFragmentResponseTimerBased.lstQuestions.get(0).storecode, smFragmentResponseTimerBased.lstQuestions.get(0).taskId, smFragmentResponseTimerBased.lstQuestions.get(0).title, "null", smFragmentResponseTimerBased.lstQuestions.get(0).task1, smFragmentResponseTimerBased.lstQuestions.get(0).task2)) {
                        smFragmentResponseTimerBased.txtTimer.setText("Quiz completed!!!");
                    }

                    tabNavigation(smFragmentResponseTimerBased);
                }
            } else if (smFragmentResponseTimerBased.lstQuestions.size() > 0) {
                AlertBottomSheetDialog dialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.ERROR_TYPE, smFragmentResponseTimerBased.pdbh.getMessage("Multitab", "MsgNotSaved", "Not saved", smFragmentResponseTimerBased.projectId), smFragmentResponseTimerBased.pdbh.getMessage("Multitab", "MsgValidate", "Please check, there are few required questions not answered yet!", smFragmentResponseTimerBased.projectId), smFragmentResponseTimerBased.pdbh.getMessage("Multitab", "MsgOk", "OK", smFragmentResponseTimerBased.projectId), null, null, null);
                dialog.show(smFragmentResponseTimerBased.getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
            } else {
                SMResponseScreenTimerBased smResponseScreen = (SMResponseScreenTimerBased) smFragmentResponseTimerBased.getParentFragment();
                smResponseScreen.baseForm.handleBackActionClick(true);
            }

        }

        /**
         * In the restartable mode the timer row is hidden before the score appears.
         */
        void tabNavigation(SMFragmentResponseTimerBased smFragmentResponseTimerBased) {

            if (smFragmentResponseTimerBased != null) {
                if (smFragmentResponseTimerBased.isQuestionTimerCompletionCheckDisabled) {
                    smFragmentResponseTimerBased.rlTimer.setVisibility(View.GONE);
                }
                smFragmentResponseTimerBased.showScore();
            }
        }

        /**
         * For each multi-photo question, adds the other captures that share its activity code but
         * have a different qid, e.g. question qid 10 with captures 10, 11 and 12 adds 11 and 12.
         */
        void addMpQuestion(SMFragmentResponseTimerBased smFragmentResponseTimerBased) {
            lstMPQuestions.clear();
            for (SMQuestion question : smFragmentResponseTimerBased.lstQuestions) {
                if (question.responsetype.equalsIgnoreCase("multiphoto")) {
                    for (SMQuestion questionMP : smFragmentResponseTimerBased.lstMultiPhotoQuestions) {
                        if (question.activitycode.equalsIgnoreCase(questionMP.activitycode) && question.qid != questionMP.qid) {
                            lstMPQuestions.add(questionMP);
                        }
                    }
                }
            }
        }

        /**
         * Counts visible questions that are not Info, e.g. 8 questions with one Info and one
         * hidden give 6. With a ticket, older rows for the same store, task, title and an empty or
         * same ticket are deleted and one row with assigned and completed 1 is inserted; without
         * one, assigned and completed get the count, plus countHideForNoGap when gap reasons are
         * shown.
         */
        private void updateReferenceTabel(boolean completed) {
            SMFragmentResponseTimerBased smFragmentQuestiontab = this.mFrag.get();
            if (smFragmentQuestiontab.lstQuestions.size() > 0) {
                int count = 0;
                for (SMQuestion question : smFragmentQuestiontab.lstQuestions) {
                    if (!question.isHide && !question.qtype.equalsIgnoreCase("Info")) {
                        count++;
                    }
                }


                String responseDate = DateUtils.getCurrentDateTime();
                SMReferenceTable smReferenceTable = new SMReferenceTable();
                smReferenceTable.setProjectid(smFragmentQuestiontab.projectId);
                smReferenceTable.setUserId(smFragmentQuestiontab.mUserName);
                smReferenceTable.setStoreCode(smFragmentQuestiontab.lstQuestions.get(0).storecode);
                smReferenceTable.setResponseDate(responseDate);
                smReferenceTable.task1 = smFragmentQuestiontab.lstQuestions.get(0).task1;
                smReferenceTable.task2 = smFragmentQuestiontab.lstQuestions.get(0).task2;
                smReferenceTable.task3 = smFragmentQuestiontab.lstQuestions.get(0).task3;
                smReferenceTable.task4 = smFragmentQuestiontab.lstQuestions.get(0).task4;
                smReferenceTable.task5 = smFragmentQuestiontab.lstQuestions.get(0).task5;
                smReferenceTable.setTaskId(smFragmentQuestiontab.lstQuestions.get(0).taskId);
                smReferenceTable.setTitle(smFragmentQuestiontab.lstQuestions.get(0).title);
                if (!TextUtils.isEmpty(smFragmentQuestiontab.ticketNo) && !smFragmentQuestiontab.ticketNo.equalsIgnoreCase("null")) {
                    smReferenceTable.setAssigned(count);
                } else if (smFragmentQuestiontab.isGapReasonToDisplay) {
                    smReferenceTable.setAssigned(smFragmentQuestiontab.countHideForNoGap + count);
                } else {
                    smReferenceTable.setAssigned(count);
                }

                smReferenceTable.setSynced(0);

                if (!TextUtils.isEmpty(smFragmentQuestiontab.ticketNo) && !smFragmentQuestiontab.ticketNo.equalsIgnoreCase("null")) {
                    smReferenceTable.setAssigned(1);
                    smReferenceTable.setTicket(smFragmentQuestiontab.ticketNo);
                    smReferenceTable.setCompleted(1);
                    String whereCondition = "userid= '" + smFragmentQuestiontab.mUserName + "' " + " AND storecode = '" + smFragmentQuestiontab.lstQuestions.get(0).storecode + "' " + " AND task1 = '" + smFragmentQuestiontab.lstQuestions.get(0).task1 + "' " + " AND taskid = '" + smFragmentQuestiontab.lstQuestions.get(0).taskId + "' " + " AND title='" + smFragmentQuestiontab.title + "' AND ( ticketno='' OR ticketno = 'null' OR ticketno='" + smFragmentQuestiontab.ticketNo + "')";
                    smFragmentQuestiontab.pdbh.deleteReferences(whereCondition);
                    smFragmentQuestiontab.pdbh.insertTaskCategoriesCompletionStatus(smReferenceTable);
                } else {
                    if (completed) {
                        smReferenceTable.setTicket("null");
                        if (mFrag.get().isGapReasonToDisplay) {
                            smReferenceTable.setCompleted(count + mFrag.get().countHideForNoGap);
                        } else {
                            smReferenceTable.setCompleted(count);
                        }
                        smFragmentQuestiontab.pdbh.insertTaskCategoriesCompletionStatus(smReferenceTable);
                    }
                }
            }
        }

        /**
         * Use this method when no question at all are displayed to user
         * <p>
         * It will mark question completed
         */
        private void updateReferenceTableWithNoQuestions(boolean completed) {
            // Writes an assigned and completed count of 1 and stores the row as already synced
            // (1), unlike updateReferenceTabel which stores 0.
            int count = 1;
            SMFragmentResponseTimerBased smFragmentQuestiontab = this.mFrag.get();
            String responseDate = DateUtils.getCurrentDateTime();
            SMReferenceTable smReferenceTable = new SMReferenceTable();
            smReferenceTable.setProjectid(smFragmentQuestiontab.projectId);
            smReferenceTable.setUserId(smFragmentQuestiontab.mUserName);
            smReferenceTable.setStoreCode(smFragmentQuestiontab.storecode);
            smReferenceTable.setResponseDate(responseDate);
            smReferenceTable.task1 = smFragmentQuestiontab.smResponseScreen.baseForm.main_task;
            smReferenceTable.task2 = smFragmentQuestiontab.smResponseScreen.baseForm.selectedTask;
            smReferenceTable.task3 = "";
            smReferenceTable.task4 = "";
            smReferenceTable.task5 = "";
            smReferenceTable.setTaskId(smFragmentQuestiontab.taskId);
            smReferenceTable.setTitle(smFragmentQuestiontab.title);
            smReferenceTable.setAssigned(count);
            smReferenceTable.setCompleted(count);

            smReferenceTable.setSynced(1);

            if (!TextUtils.isEmpty(smFragmentQuestiontab.ticketNo) && !smFragmentQuestiontab.ticketNo.equalsIgnoreCase("null")) {
                smReferenceTable.setAssigned(count);
                smReferenceTable.setTicket(smFragmentQuestiontab.ticketNo);
                smReferenceTable.setCompleted(count);
                String whereCondition = "userid= '" + smFragmentQuestiontab.mUserName + "' " + " AND storecode = '" + smFragmentQuestiontab.storecode + "' " + " AND task1 = '" + smFragmentQuestiontab.smResponseScreen.baseForm.main_task + "' " + " AND taskid = '" + smFragmentQuestiontab.smResponseScreen.baseForm.selectedTask + "' " + " AND title='" + smFragmentQuestiontab.title + "' AND ( ticketno='' OR ticketno = 'null') ";
                smFragmentQuestiontab.pdbh.deleteReferences(whereCondition);
                smFragmentQuestiontab.pdbh.insertTaskCategoriesCompletionStatus(smReferenceTable);
            } else {
                if (completed) {
                    smReferenceTable.setTicket("null");
                    if (mFrag.get().isGapReasonToDisplay) {
                        smReferenceTable.setCompleted(mFrag.get().countHideForNoGap);
                    } else {
                        smReferenceTable.setCompleted(count);
                    }
                    smFragmentQuestiontab.pdbh.insertTaskCategoriesCompletionStatus(smReferenceTable);
                }
            }
        }

        public String getCurrentDateTime() {
            // Local time as yyyy-MM-dd HH:mm:ss formatted with the English locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date date = new Date();
            return dateFormat.format(date);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Shows the remaining time as mm:ss every second and saves automatically when it runs out; it
     * is an inner class, so it reads the fragment's views and fields.
     */
    public class QuizCountDownTimer extends CountDownTimer {

        public QuizCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

            // The constructor draws the starting value before start is called, e.g. 51000 ms gives
            // "00:51 min" and 125000 ms gives "02:05 min".
            long millis = millisInFuture;
            long millis1 = millis / 1000;
            long minutes = millis1 / 60;
            long seconds = millis1 % 60;
            txtTimer.setText(String.format("%02d:%02d min",
                    minutes,
                    seconds));
        }

        @Override
        public void onFinish() {
            // The last tick may not arrive before the finish, so the zero time is drawn here; an
            // END row with zero coordinates closes the quiz in the log.
            txtTimer.setText("00:00 min");
            AppData.getInstance().dbHelper.insertRejectedCallCycle("" + projectId, mUserAccountId, storecode, "END", "" + DateUtils.getCurrentDateTimeHHMMSS(), "0.0", "0.0", "0", "", "QUIZTIMER");
            if (saveConfirmationDialog != null && saveConfirmationDialog.isShowing()) {
                saveConfirmationDialog.dismissWithAnimation();
            }
            // Saving is skipped when the activity is finishing; the wait view appears only if this
            // fragment is the one shown in the base form's container, but the save runs either
            // way.
            if (!((Activity) mCtx).isFinishing()) {

                //show dialog
                FragmentManager mfm = getActivity().getSupportFragmentManager();
                Fragment frag = mfm.findFragmentById(smResponseScreen.baseForm.layout.getId());
                if (frag instanceof SMFragmentResponseTimerBased) {
                    showDialog();
                    mView.setText("PLEASE WAIT...");
                    btnSAVEBTN.setEnabled(false);
                }

                asyncSave = new AsyncSave(SMFragmentResponseTimerBased.this);
                asyncSave.execute();

            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long millis = millisUntilFinished;
            // Whole seconds left, split into minutes and seconds, e.g. 61500 ms gives "01:01 min".
            long millis1 = millis / 1000;
            long minutes = millis1 / 60;
            long seconds = millis1 % 60;
            txtTimer.setText(String.format("%02d:%02d min",
                    minutes,
                    seconds));

        }
    }

    /**
     * Asks for confirmation and submits the quiz.
     */
    public class SaveClickListener implements View.OnClickListener {
        /**
         * Context and weak fragment reference; the dialog text still comes from the outer
         * fragment's fields.
         */
        Context mCtx;
        WeakReference<SMFragmentResponseTimerBased> mActivity;

        public SaveClickListener(Context mCtx, SMFragmentResponseTimerBased act) {
            this.mCtx = mCtx;
            mActivity = new WeakReference<>(act);
        }

        @Override
        public void onClick(View v) {
            // Yes records END, disables the button so the save cannot start twice, and runs
            // AsyncSave through the weak reference; No only closes the dialog and the clock keeps
            // running.
            AlertBottomSheetDialog dialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, "", pdbh.getMessage("QuestionTimer", "Msgsubmit", "Are you sure you want to submit the quiz?", projectId), "Yes", new AlertBottomSheetDialog.OnClickListener() {
                @Override
                public void onClick(AlertBottomSheetDialog dialog) {
                    AppData.getInstance().dbHelper.insertRejectedCallCycle("" + projectId, mUserAccountId, storecode, "END", "" + DateUtils.getCurrentDateTimeHHMMSS(), "0.0", "0.0", "0", "", "QUIZTIMER");

                    SMFragmentResponseTimerBased act = mActivity.get();
                    v.setEnabled(false);
                    v.setClickable(false);
                    if (act != null) {
                        act.showDialog();
                        act.mView.setText("PLEASE WAIT...");
                        act.asyncSave = new AsyncSave(act);
                        act.asyncSave.execute();

                    }
                    dialog.dismiss();
                }

            }, "No", new AlertBottomSheetDialog.OnClickListener() {
                @Override
                public void onClick(AlertBottomSheetDialog dialog) {
                    dialog.dismiss();
                }
            });
            dialog.show(SMFragmentResponseTimerBased.this.getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");

        }
    }
}
