/*
 * Shows one titled checklist as a table of questions against response columns, and lets the user
 * answer it, photograph rows and save it, recording the device location as it goes. onCreateView
 * and every onResume call initVal, which loads the questions, snapshots and images for the current
 * project, store and ticket from the database. It then builds either the DTab or the DTabNew
 * header and a DListAdapter with one DQAnswer per question. The save button opens a confirm
 * dialog; AsyncSave then validates on the UI thread, writes the responses with status 1 in the
 * background, updates the completion reference row and may show a score sheet. Row callbacks run
 * counteraction dependencies that hide, restore or repopulate target questions, with
 * lstQuestionsOrigin as the full ordered list and lstQuestions as the visible one; location comes
 * from a Play services client polled by timers, or from GeoCoding when Play services is
 * unavailable.
 */
package com.eldatec.smart.smart.ui.qanswer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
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
import com.eldatec.smart.smart.data.model.DQAnswer;
import com.eldatec.smart.smart.data.model.SMDependency;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.ui.activity.CustomCamera3;
import com.eldatec.smart.smart.ui.adapters.AdapterCustomLinearLayout;
import com.eldatec.smart.smart.ui.adapters.DListAdapter;
import com.eldatec.smart.smart.ui.adapters.ResponseRecyclerViewAdapter;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderThumbs;
import com.eldatec.smart.smart.ui.dialogs.SMAlertDialog;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.ui.screens.FullPhotoActivity;
import com.eldatec.smart.smart.ui.screens.SMDtabResponseScreen;
import com.eldatec.smart.smart.utils.Conversions;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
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
 * Handles the row callbacks itself: view clicks for the photo and viewer buttons, radio, thumbs
 * and dropdown clicks that drive counteraction dependencies, and refresh callbacks that store a
 * row's new value.
 */
public class SMDtabFragmentResponse extends Fragment implements View.OnClickListener, OnRClickListener, ViewHolderDropdown.OnDClickListener, ViewHolderThumbs.OnThumbsClickListener {
    private static final String TAG = "SMFragmentResponse";
    private static final String TITLE = "title";
    private static final String TICKET = "ticket";
    /**
     * Adapter over lstdQAnswer. AsyncSave, isValid and saveInstance all read rows through it, so
     * setDtabAdapter or setDtabNewAdapter must have assigned it before a save or a scroll.
     */
    DListAdapter adapter;

    //region Dialog Score Variable
    private Dialog dialogScore;
    /**
     * Views of the score sheet, looked up again by initScoreViews each time a new sheet is built.
     */
    private TextView lbl_header;
    private TextView ld_msgscore;
    private TextView lblScore;
    private Button btnFinish;
    //endregion

    //region Variable
    private Context mCtx;
    /**
     * Parent fragment. Its baseForm supplies the filter map, project info and clicked button, and
     * its selStoreCode filters dependency lookups.
     */
    private SMDtabResponseScreen smResponseScreen;
    /**
     * Root view returned by onCreateView; initVal may replace it with the DTabNew layout before it
     * is attached.
     */
    private View view;
    private StyleInitializer style;
    private AdapterCustomLinearLayout llListTask;
    private LinearLayout llHeader;
    private RelativeLayout rlQuestion;
    private TextView txtQuestion;
    /**
     * Kept from onCreateView so initVal can later inflate the DTabNew layout into the same
     * container.
     */
    private LayoutInflater inflater;
    private ViewGroup viewGroupMain;
    private LinearLayout llPlButton;
    private String projectId;
    /**
     * Created in code by initSaveButton and added to llPlButton rather than declared in the
     * layout.
     */
    public PlexiceButton btnSAVEBTN;
    private LinearLayout llContainer;
    private HorizontalScrollView hScrollContainer;
    private ListView lstTask;
    /**
     * initVal falls back to the shared AppData helper when nothing has set this yet.
     */
    public PlexiceDBHelper pdbh;
    /**
     * Request codes accepted by onActivityResult; a result for either code is processed the same
     * way.
     */
    public static final int TAKE_PICTURE = 101;
    public static final int TAKE_CUSTOM_PICTURE = 102;
    /**
     * FileProvider URI for photo, given to the camera as its output; onActivityResult reads the
     * picture back through it.
     */
    private Uri imageUri;

    /**
     * Index into lstQuestions of the row whose photo button was tapped, parsed from that button's
     * tag.
     */
    private int selQid;
    private Utilities utilities;
    /**
     * One DQAnswer per question, rebuilt in place by setQArraySize; it backs the adapter and is
     * also the source that getScore reads.
     */
    private ArrayList<DQAnswer> lstdQAnswer;
    /**
     * Column headings parsed from the first question's responseoption; their count sets how many
     * response columns every DQAnswer gets.
     */
    private String[] rHeader;
    private Intent intentSave;
    private AsyncSave asyncSave;
    private RecyclerView recyclerView;

    //region Gps Location
    public GeoCoding geoCoding;
    private ArrayList<GeoLocations> locationsList;
    /**
     * Set by checkGps and cleared by finishGpsTask; onStart skips checkGps while it is true.
     */
    private boolean hasStartedChecking;
    /**
     * isGpsStarted stops location tracking from being started twice. isGmsStarted marks that the
     * Play services client exists, so onStart and onStop manage its connection.
     */
    public boolean isGpsStarted;
    public boolean isGmsStarted;
    public GeoLocations locations;
    /**
     * Last known fix, written by setLocation or by the GeoCoding listener and copied onto photo
     * answers; 0 and the type "NO" remain until a fix arrives.
     */
    public double latitude = 0;
    public double longitude = 0;
    public String gps_type = "NO";
    /**
     * True when both the GPS and network providers were on at the last check made without Play
     * services.
     */
    public boolean isGpsAndCellular = false;
    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;
    /**
     * Seconds handed to GeoCoding. gpsLocationService lowers them to 1, 10 and 30, and
     * checkLocationWithGps uses network_delay as the delay before its final poll.
     */
    private int gps_period = 20;
    private int network_delay = 60;
    /**
     * Runs the polling tasks of checkLocationWithGps; onDestroy cancels it.
     */
    private Timer gpsTimer;
    private int last_delay = 120;
    /**
     * Exists only on the Play services path; it stays null when GeoCoding is used instead.
     */
    public GmsGps mGmsLocation;
    public Location mLocation;
    //endregion

    ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    ArrayList<SMQuestion> lstQuestionsSnap = new ArrayList<>();
    /**
     * Shallow copy taken in initVal. It keeps every question, hidden or not, in the original order
     * while sharing the same SMQuestion objects, so an isHide flag set through either list shows
     * in both.
     */
    ArrayList<SMQuestion> lstQuestionsOrigin = new ArrayList<>();
    /**
     * JPEG bytes keyed by question qid. They are loaded from today's snapshots in initVal and
     * extended by onActivityResult.
     */
    SparseArray<byte[]> bmpArray = new SparseArray<>();


    private String title = "";
    /**
     * The text "null" stands for no ticket throughout the class, in the same way as an empty
     * value.
     */
    private String ticketNo = "null";

    private SaveClickListener saveClickListener;

    private String mUserDisplayName;
    private String mUserAccountId;
    private String mUserName;

    private Context mContext;
    /**
     * Bounding box passed to resizeImage for captured photos, followed by the JPEG quality used to
     * compress them.
     */
    private int imgWidth = 1024;
    private int imgHeight = 768;
    private int imgQuality = 50;
    private String storecode;
    /**
     * Set by AsyncSave when any row is numeric; together with isMystoreMyscoreFlag it decides
     * whether the score sheet appears after a save.
     */
    private Boolean scoreFlag = false;
    private Boolean isMystoreMyscoreFlag = false;
    private Boolean isDtabFlag = false;
    /**
     * While this is false, saveInstance stores only non-empty text from a focused field, so
     * clearing a field does not clear the stored response.
     */
    private Boolean isRetainEmptyData = false;
    private Boolean isDtabSaveDisable = false;
    private Boolean isCustomCamera = false;
    private String type = null;
    /**
     * Total computed by getScore and shown in the score sheet.
     */
    private Integer sumScore1 = 0;
    private boolean isCamera = true;

    /**
     * File behind imageUri; onActivityResult reads its EXIF orientation to rotate the captured
     * picture.
     */
    private File photo = null;
    //endregion

    //Create instance of the Fragment    
    public static SMDtabFragmentResponse newInstance(String title, String ticket) {
        // The Bundle is attached before it is filled, which works because the fragment keeps a
        // reference to that same Bundle object.
        SMDtabFragmentResponse fragment = new SMDtabFragmentResponse();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        args.putString(TITLE, title);
        args.putString(TICKET, ticket);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (saveClickListener != null) {
            saveClickListener = null;
        }

        // A save that is still pending or running is cancelled when the view goes away, and a
        // finished task is left alone. The status text is compared with the AsyncTask.Status
        // constant names.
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
        Log.d("SMFragmentResponse", "onResume Called");
        super.onResume();
        // Each resume re-checks location and reloads the table from the database, so the rows are
        // rebuilt from stored data.
        checkGps();
        initVal();
    }

    @Override
    public void onStop() {
        // Disconnects the Play services client only when this fragment created it and it reports
        // connected (1).
        if (isGmsStarted) {
            if (mGmsLocation != null && mGmsLocation.isConnected() == 1) {
                mGmsLocation.onStop();
            }
        }


        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.d("SMFragmentResponse", "onDestroy Called");
        // Removes today's unsaved rows before the location sources are released and the polling
        // timer is cancelled.
        deleteResponsesonBack();
        if (geoCoding != null) geoCoding.cleanupGPS();
        if (gpsTimer != null) gpsTimer.cancel();
        super.onDestroy();
    }

    private void deleteResponsesonBack() {
        // Matches rows with status '0' for this project, store and user on today's local date.
        // AsyncSave sets status 1 before writing, so saved responses are not deleted here. The
        // store code is quote-escaped; projectId and the user name are inserted as they are.
        String clause = "status = '0'" +
                " AND projectid='" + projectId + "' " +
                " AND storecode='" + sqlQuote(smResponseScreen.baseForm.mpCont.get("Storecode")) + "' " +
                " AND Date(responsedate)=Date('now','localtime') " +
                " AND userid='" + mUserName + "' ";
        pdbh.deleteDataWhere("SMResponse", clause);
    }


    @Override
    public void onStart() {
        Log.d("SMFragmentResponse", "onStart Called");
        super.onStart();

        // Reconnects the client when the fragment returns to the foreground. checkLocationWithGps
        // also calls onStart right after it creates the client, and that call makes the first
        // connection.
        if (isGmsStarted) {
            if (mGmsLocation != null && mGmsLocation.isConnected() == 0) {
                mGmsLocation.onStart();
            }
        }

        // hasStartedChecking stays true from checkGps until finishGpsTask clears it, so onStart
        // does not begin a second check while one is running.
        if (!hasStartedChecking) {
            checkGps();
        }
    }

    //region fragment life cycle stuffs
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: initViews finds llPlButton before initSaveButton adds the button to it,
        // and the button exists before styleScreen and initListeners use it. initVal may also swap
        // the view field for the DTabNew layout, which then becomes the returned view.
        this.inflater = inflater;
        mCtx = getActivity();
        smResponseScreen = (SMDtabResponseScreen) getParentFragment();
        view = inflater.inflate(R.layout.sm_dtab_frag_response_tab, container, false);
        viewGroupMain = container;
        initViews(view);
        initSaveButton();
        getRealmObjects();
        initVal();
        styleScreen(view);
        initListeners();

        return view;

    }

    public void getRealmObjects() {
        Realm mRealm = null;
        try {
            // Both lookups read the record with Id 1. The instance is closed in finally whether
            // the transaction succeeds or throws.
            mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    // mUserAccountId starts photo names and identifies the writer on save;
                    // mUserName filters reference rows and the delete of unsaved rows.
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    mUserDisplayName = authDetailModel.getDisplayName();
                    UserCredentials user = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = user.getUsername();
                }
            });
        } catch (Exception exception) {
            // user details stay unset when the lookup fails
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }

    }
    //endregion

    private void initViews(View view) {
        // Only this layout supplies the scroll container and the question text views;
        // initViewsDtabNew rebinds the rest to the DTabNew layout.
        hScrollContainer = (HorizontalScrollView) view.findViewById(R.id.hscroll_container);
        llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
        llHeader = (LinearLayout) view.findViewById(R.id.ll_header);
        lstTask = (ListView) view.findViewById(R.id.lst_task1);
        llListTask = (AdapterCustomLinearLayout) view.findViewById(R.id.ll_lstTask);
        llPlButton = (LinearLayout) view.findViewById(R.id.llPlButton);
        rlQuestion = (RelativeLayout) view.findViewById(R.id.rl_question);
        txtQuestion = (TextView) view.findViewById(R.id.txt_question);

    }

    /**
     * Rebinds the table views to a freshly inflated DTabNew layout. hScrollContainer, rlQuestion
     * and txtQuestion keep pointing at the views of the first layout.
     */
    private void initViewsDtabNew(View view) {
        llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
        llHeader = (LinearLayout) view.findViewById(R.id.ll_header);
        lstTask = (ListView) view.findViewById(R.id.lst_task1);
        llListTask = (AdapterCustomLinearLayout) view.findViewById(R.id.ll_lstTask);
        llPlButton = (LinearLayout) view.findViewById(R.id.llPlButton);
    }

    private void initListeners() {
        // Replaces the fragment listener set by initSaveButton, so the save button opens the
        // confirm dialog instead of reaching onClick.
        saveClickListener = new SaveClickListener(mCtx, this);
        btnSAVEBTN.setOnClickListener(saveClickListener);
    }

    private void styleScreen(View view) {

        style = StyleInitializer.getInstance(getActivity());
        style.applyStylestoButton(btnSAVEBTN);
        // BackgroundColor from the style map is trimmed before parsing, because Color.parseColor
        // does not accept surrounding spaces.
        view.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));
        llPlButton.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));
    }

    public void initVal() {

        // Runs from onCreateView and again on every onResume, so each return to the fragment
        // reloads questions and rebuilds the table.
        mContext = getContext();
        utilities = new Utilities(mContext);

        title = getArguments().getString(TITLE);
        lstdQAnswer = new ArrayList<>();
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

        storecode = smResponseScreen.baseForm.mpCont.get("Storecode");
        new LinearLayoutManager(getActivity());
        // projectId is resolved only while it is empty. A project already selected in AppData
        // wins; otherwise the parent form's project is used and also stored in AppData. If neither
        // is available it stays empty.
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

        // Type master settings default to "No". The camera is allowed unless IsCameraRestricted is
        // "Yes"; the custom camera, DtabFlag and score sheet are on only when their setting is
        // "Yes".
        isCamera = !pdbh.gettypemasterstring(projectId, "IsCameraRestricted", "No").equalsIgnoreCase("Yes");
        isCustomCamera = pdbh.gettypemasterstring(projectId, "CustomCamera", "No").equalsIgnoreCase("Yes");
        isDtabFlag = pdbh.gettypemasterstring(projectId, "DtabFlag", "No").equalsIgnoreCase("Yes");
        isMystoreMyscoreFlag = pdbh.gettypemasterstring(projectId, "MystoreMyscoreFlag", "No").equalsIgnoreCase("Yes");

        ticketNo = SMDtabResponseScreen.ticket;

        String whereClause = "";
        String tickClause = "";
        String sqlTitle = sqlQuote(title);
        // Adds one condition for each entry of the form's filter map. For example, {Storecode=S'1}
        // gives " AND Storecode='S''1'"; keys go in unquoted and values are escaped by sqlQuote.
        for (String key : smResponseScreen.baseForm.mpCont.keySet()) {
            whereClause = whereClause + " AND " + key + "='" + sqlQuote(smResponseScreen.baseForm.mpCont.get(key)) + "'";
        }
        // The ticket clause repeats the filter conditions and is added to the response queries
        // only when there is a real ticket.
        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
            tickClause = whereClause + " AND ticketno = '" + sqlQuote(ticketNo) + "'";
        }

        // Questions are filtered on title plus the form filters. Responses and snapshots are also
        // limited to today's local date and this project, plus the ticket when one is set.
        type = QuestionResponseHelper.getType(pdbh, projectId, "WHERE title='" + sqlTitle + "' " + whereClause);
        lstQuestions = QuestionResponseHelper.getQAnswers(pdbh, projectId, "WHERE title='" + sqlTitle + "' " + whereClause,
                "WHERE title ='" + sqlTitle + "' AND Date(responsedate)=Date('now','localtime') AND projectid='" + projectId + "'" + tickClause, false, "");
        lstQuestionsSnap = QuestionResponseHelper.getQAnswersSnap(pdbh, projectId, "WHERE title='" + sqlTitle + "' " + whereClause,
                "WHERE title ='" + sqlTitle + "' AND Date(responsedate)=Date('now','localtime') AND projectid='" + projectId + "'" + tickClause);

        // ArrayList.clone copies only the list, so both lists hold the same question objects.
        lstQuestionsOrigin = (ArrayList<SMQuestion>) lstQuestions.clone();
        bmpArray = QuestionResponseHelper.getQSnaps(pdbh, "WHERE title='" + sqlTitle + "'  AND Date(responsedate)=Date('now','localtime') " + whereClause);

        // The question type chooses the layout. DTab variants keep the first layout and draw
        // sub-header columns, DTabNew variants switch layouts, and any other type builds no table.
        if (type.equalsIgnoreCase("DTab") || type.equalsIgnoreCase("DD_DTab")) {
            hScrollContainer.setVisibility(View.VISIBLE);
            setDtabAdapter(lstQuestions, llContainer, llHeader, lstTask, llListTask);
        } else if (type.equalsIgnoreCase("DTabNew") || type.equalsIgnoreCase("DD_DTabNew")) {
            // Layouts are swapped only while the current view has no parent, which is during
            // onCreateView. On later onResume calls the view is attached and is reused.
            if (view.getParent() == null) {
                view = inflater.inflate(R.layout.sm_dtabnew_frag_response_tab, viewGroupMain, false);
                initViewsDtabNew(view);
                initSaveButton();
            }
            setDtabNewAdapter(lstQuestions, llContainer, llHeader, lstTask, llListTask);
        }

        // For DD_DTab with a real ticket, the button bar is enabled when the screen's shared data
        // has the status "Show".
        if (type.equalsIgnoreCase("DD_DTab")) {
            if (ticketNo != null && !ticketNo.equalsIgnoreCase("null")) {
                if (SMDtabResponseScreen.data != null && SMDtabResponseScreen.data.status.equalsIgnoreCase("Show")) {
                    llPlButton.setEnabled(true);
                }
            }
        }

        if (lstQuestions != null && lstQuestions.size() > 0) {
            // The heading shows the first question's text; an empty list leaves the previous text.
            txtQuestion.setText(lstQuestions.get(0).question);
        }

        // ViewTask mode hides the save button, and INVISIBLE still keeps its space in the bar.
        if (smResponseScreen.baseForm.clickedBtn != null && smResponseScreen.baseForm.clickedBtn.equalsIgnoreCase("ViewTask")) {
            btnSAVEBTN.setVisibility(View.INVISIBLE);
        }

    }

    /*This method checks that is the camera restricted for the store(callcycle_PROJECTID) or not*/
    /*If yes set the isCamera variable to false and otherwise set it to true*/
    private void checkCameraIsRestrictedForStore() {
        // The call-cycle helper is consulted only when the CALLCYCLE table has an iscamera column,
        // and its result goes straight into isCamera; otherwise the camera is allowed.
        if (pdbh.checkColumn("CALLCYCLE_" + projectId, "iscamera")) {
            isCamera = CallcycleHelper.isCameraRestricted(projectId, storecode);
        } else {
            isCamera = true;
        }
    }

    /**
     * Builds the DTab header row: a question column, a 1 dp divider, then one column per heading
     * parsed from the first question's responseoption, each followed by a divider. It then
     * rebuilds the answer rows and binds a new DListAdapter.
     */
    public void setDtabAdapter(final ArrayList<SMQuestion> list, final LinearLayout llContainer, LinearLayout header, final ListView lstTask, AdapterCustomLinearLayout task) {
        // Length in characters of the longest description. It is subtracted from the display width
        // when sizing columns and is also given to the adapter.
        final int standard = getLongestString(list);
        // Every scroll event copies the focused text field into its answer before rows are
        // recycled.
        lstTask.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                saveInstance(lstTask);

            }
        });
        // Clears the previous header so that repeated initVal calls do not stack header rows.
        if (header.getChildCount() > 0) {
            header.removeAllViews();
        }

        if (list.size() > 0) {
            String question = list.get(0).question;
            LinearLayout rlHeader = new LinearLayout(mContext);
            rlHeader.setLayoutParams(new LinearLayout.LayoutParams(utilities.getLength(false), utilities.getLength(false)));
            utilities.changeBackgroundColor(rlHeader, getResources().getColor(R.color.colorPrimary));
            rlHeader.setOrientation(LinearLayout.HORIZONTAL);
            rlHeader.setWeightSum(1f);
            LinearLayout llHeader = new LinearLayout(mContext);
            llHeader.setOrientation(LinearLayout.VERTICAL);
            llHeader.setGravity(Gravity.CENTER);

            int minWidth = 0;

            // Column widths in dp come from this remainder. A display width of 1080 and a longest
            // description of 30 give 1050; with a display index of 2, the question column gets 0.6
            // / 2 * 1050 = 315 dp, or 210 dp with DtabFlag.
            minWidth = utilities.getDisplayWidth() - standard;

            if (isDtabFlag) {
                double temp = (0.4 / utilities.getDisplayIndex()) * minWidth;
                llHeader.setLayoutParams(new LinearLayout.LayoutParams(new Conversions(mContext).dpToPx((int) temp), utilities.getLength(false)));
            } else{
                double temp = (0.6 / utilities.getDisplayIndex()) * minWidth;
                llHeader.setLayoutParams(new LinearLayout.LayoutParams(new Conversions(mContext).dpToPx((int) temp), utilities.getLength(false)));
            }
            llHeader.setId(Integer.parseInt("100"));
            TextView txtHeader = new TextView(mContext);
            txtHeader.setLayoutParams(new LinearLayout.LayoutParams(utilities.getLength(false), utilities.getLength(false)));
            txtHeader.setGravity(Gravity.CENTER);
            txtHeader.setTextColor(getResources().getColor(R.color.white_color));
            txtHeader.setTypeface(null, Typeface.NORMAL);
            txtHeader.setPadding(1, 0, 1, 0);
            txtHeader.setText(question);
            // On displays that report a size of 500 or more, the pixel dimension is divided by
            // scaledDensity to get back the sp value that setTextSize expects.
            int displaySize = new Conversions(getActivity()).getDisplaySize(getActivity());
            if (displaySize >= 500) {
                float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
                txtHeader.setTextSize(getResources().getDimensionPixelSize(R.dimen.dtab_txt_size) / scaledDensity);

            }
            llHeader.addView(txtHeader);
            rlHeader.addView(llHeader);
            View iv = new View(mContext);
            iv.setLayoutParams(new LinearLayout.LayoutParams(new Conversions(mContext).dpToPx(1), utilities.getLength(true)));
            iv.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLight));
            rlHeader.addView(iv);

            // The first question's responseoption defines the columns of every row. "Yes:No:NA"
            // splits on colons into three. Text without a colon splits on any of - + * / =, so
            // "Yes/No" gives two, and text without any of these stays one column.
            String responseoption = list.get(0).responseoption;
            rHeader = new String[1];
            rHeader[0] = responseoption;
            if (responseoption.contains(":")) {
                rHeader = new String[responseoption.split("\\:").length];
                rHeader = responseoption.split("\\:");
            } else if (responseoption != null && responseoption.length() > 0) {
                try {
                    rHeader = new String[responseoption.split("[-+*//*=]").length];
                    rHeader = responseoption.split("[-+*//*=]");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; i < rHeader.length; i++) {
                LinearLayout llSubHeader = new LinearLayout(mContext);
                llSubHeader.setOrientation(LinearLayout.VERTICAL);
                llSubHeader.setGravity(Gravity.CENTER);

                // Each response column takes 0.4 of the width share, or 0.25 with DtabFlag,
                // divided by the display index.
                if (isDtabFlag) {
                    double temp = (0.25 / utilities.getDisplayIndex()) * minWidth;
                    llSubHeader.setLayoutParams(new LinearLayout.LayoutParams(new Conversions(mContext).dpToPx((int) temp), utilities.getLength(false)));
                } else {
                    double temp = (0.4 / utilities.getDisplayIndex()) * minWidth;
                    llSubHeader.setLayoutParams(new LinearLayout.LayoutParams(new Conversions(mContext).dpToPx((int) temp), utilities.getLength(false)));
                }
                // Sub-header ids run 0, 1, 2 by column, while the question column uses id 100.
                llSubHeader.setId(i);
                TextView txtSubHeader = new TextView(mContext);
                txtSubHeader.setLayoutParams(new LinearLayout.LayoutParams(utilities.getLength(false), utilities.getLength(true)));
                txtSubHeader.setGravity(Gravity.CENTER);
                txtSubHeader.setTextColor(getResources().getColor(R.color.white_color));
                txtSubHeader.setTypeface(null, Typeface.NORMAL);
                txtSubHeader.setPadding(1, 0, 1, 0);
                txtSubHeader.setText(rHeader[i]);
                if (displaySize >= 500) {
                    float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
                    txtSubHeader.setTextSize(getResources().getDimensionPixelSize(R.dimen.dtab_txt_size) / scaledDensity);
                }
                llSubHeader.addView(txtSubHeader);
                rlHeader.addView(llSubHeader);
                // The condition holds for every column, so a divider follows each sub-header,
                // including the last one.
                if (i < rHeader.length) {
                    View v = new View(mContext);
                    v.setLayoutParams(new LinearLayout.LayoutParams(new Conversions(mContext).dpToPx(1), utilities.getLength(true)));
                    v.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLight));
                    rlHeader.addView(v);
                }
            }
            header.addView(rlHeader);
        }
        // Must come after the headings are parsed, because each DQAnswer is built with the current
        // rHeader.
        setQArraySize();
        task.setAdapter(adapter = new DListAdapter(mContext, lstdQAnswer, lstTask, projectId, standard));
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the longest description length. The first entry seeds the maximum, so the list must
     * not be empty; for descriptions of 5, 12 and 8 characters it returns 12.
     */
    private int getLongestString(ArrayList<SMQuestion> list) {
        ArrayList<String> descrip = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            descrip.add(i, list.get(i).description);
        }
        int posPlace = descrip.get(0).length();
        for (int i = 1; i < descrip.size(); i++) {
            if (posPlace < descrip.get(i).length()) {
                posPlace = descrip.get(i).length();
            }
        }
        return posPlace;
    }

    /**
     * Builds the DTabNew header as a single weighted question cell. The headings are still parsed
     * into rHeader so that each DQAnswer gets the right column count, but no sub-header views are
     * drawn.
     */
    public void setDtabNewAdapter(final ArrayList<SMQuestion> list, final LinearLayout llContainer, LinearLayout header, final ListView lstTask, AdapterCustomLinearLayout task) {
        final int standard = getLongestString(list);
        lstTask.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                saveInstance(lstTask);

            }
        });
        if (header.getChildCount() > 0) {
            header.removeAllViews();
        }
        if (list.size() > 0) {
            String question = list.get(0).question;
            LinearLayout rlHeader = new LinearLayout(mContext);
            // A weight of 1 in a weight sum of 1 makes the header cells fill the width, replacing
            // the computed widths that DTab uses.
            rlHeader.setLayoutParams(new LinearLayout.LayoutParams(utilities.getLength(true), utilities.getLength(false), 1f));
            utilities.changeBackgroundColor(rlHeader, getResources().getColor(R.color.colorPrimary));
            rlHeader.setOrientation(LinearLayout.HORIZONTAL);
            rlHeader.setWeightSum(1f);
            LinearLayout llHeader = new LinearLayout(mContext);
            llHeader.setOrientation(LinearLayout.VERTICAL);
            llHeader.setGravity(Gravity.CENTER);

            int minWidth = utilities.getDisplayWidth();

            llHeader.setLayoutParams(new LinearLayout.LayoutParams(utilities.getLength(true), utilities.getLength(false), 1f));
            llHeader.setId(Integer.parseInt("100"));
            TextView txtHeader = new TextView(mContext);
            txtHeader.setLayoutParams(new LinearLayout.LayoutParams(utilities.getLength(true), utilities.getLength(false), 1f));
            txtHeader.setGravity(Gravity.CENTER);
            txtHeader.setTextColor(getResources().getColor(R.color.white_color));
            txtHeader.setTypeface(null, Typeface.NORMAL);
            txtHeader.setPadding(1, 0, 1, 0);
            txtHeader.setText(question);
            if (new Conversions(mContext).getDisplaySize(mContext) >= 500) {

                float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
                txtHeader.setTextSize(getResources().getDimensionPixelSize(R.dimen.dtab_txt_size) / scaledDensity);
            }
            llHeader.addView(txtHeader);
            rlHeader.addView(llHeader);
            View iv = new View(mContext);
            iv.setLayoutParams(new LinearLayout.LayoutParams(new Conversions(mContext).dpToPx(1), utilities.getLength(true)));
            iv.setBackgroundColor(getResources().getColor(R.color.colorPrimaryLight));
            rlHeader.addView(iv);
            String responseoption = list.get(0).responseoption;
            rHeader = new String[1];
            rHeader[0] = responseoption;
            if (responseoption.contains(":")) {
                rHeader = new String[responseoption.split("\\:").length];
                rHeader = responseoption.split("\\:");
            } else if (responseoption != null && responseoption.length() > 0) {
                try {
                    rHeader = new String[responseoption.split("[-+*//*=]").length];
                    rHeader = responseoption.split("[-+*//*=]");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            header.addView(rlHeader);
        }

        setQArraySize();
        task.setAdapter(adapter = new DListAdapter(mContext, lstdQAnswer, lstTask, projectId, standard));
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies the text of a focused EditText into the response column it edits and hides the
     * keyboard. The field id is the answer id followed by the column: answer id 3 and field id 31
     * give column 1, and with answer id 0 the whole id is the column.
     */
    public void saveInstance(ListView lvData) {
        View v = ((Activity) mContext).getWindow().getCurrentFocus();
        if (v instanceof EditText) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((EditText) v).getApplicationWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
            DQAnswer data = (DQAnswer) v.getTag();
            int pos = v.getId();
            for (int k = 0; k < adapter.getCount(); k++) {
                // The comparison is by identity, so it finds the DQAnswer object that the field is
                // tagged with.
                if (adapter.getItem(k) == data) {
                    String c = ((TextView) v).getText().toString();
                    String id1 = String.valueOf(pos);
                    id1 = data.getId() == 0 ? id1 : id1.substring(String.valueOf(data.getId()).length());
                    pos = Integer.parseInt(id1);
                    if (!isRetainEmptyData) {
                        if (c != null && c.length() > 0) {
                            adapter.getItem(k).setResponses(c, pos);
                        }
                    } else {
                        if (c != null) {
                            adapter.getItem(k).setResponses(c, pos);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Rebuilds lstdQAnswer in place, keeping the list object the adapter holds, with one DQAnswer
     * per visible question, its index and the current headings.
     */
    private void setQArraySize() {
        lstdQAnswer.clear();
        for (int i = 0; i < lstQuestions.size(); i++) {
            DQAnswer answer = new DQAnswer(mContext, i, lstQuestions.get(i), rHeader, pdbh);
            lstdQAnswer.add(answer);
        }
    }

    //region AsyncTask For Saving Data
    public class AsyncSave extends AsyncTask<SMAlertDialog, Integer, Integer> {
        /**
         * Progress dialog passed to execute. doInBackground stores it, and onPostExecute either
         * dismisses it or turns it into the error message.
         */
        SMAlertDialog sDialog;
        private final WeakReference<SMDtabFragmentResponse> mFrag;
        private PlexiceDBHelper pdbh;
        private boolean isValidToSave = false;

        /**
         * Saves the table off the UI thread: validation in onPreExecute, the database write in
         * doInBackground, then confirmation, reference update and score sheet in onPostExecute.
         * The fragment is held weakly, and no write happens if the fragment is gone or validation
         * failed.
         */
        public AsyncSave(SMDtabFragmentResponse fragmentResponse) {
            mFrag = new WeakReference<>(fragmentResponse);
            // This reads the task's own field, which is still null at this point, so the task
            // takes the shared helper from AppData.
            pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        }


        @Override
        protected Integer doInBackground(SMAlertDialog... sm) {
            sDialog = sm[0];
            SMDtabFragmentResponse frag;
            int returnValue = 0;
            frag = mFrag.get();
            // When validation failed, returnValue stays 0 and onPostExecute turns the progress
            // dialog into the error message.
            if (frag != null && isValidToSave) {
                try {
                    int len = frag.bmpArray.size();
                    // Setting status 1 on every question keeps these rows out of the delete in
                    // deleteResponsesonBack.
                    for (SMQuestion qr : frag.lstQuestions) {
                        qr.status = "1";
                    }
                    returnValue = (int) QuestionResponseHelper.insertOrUpdateResponse(frag.lstQuestions, frag.pdbh
                            , frag.getActivity(), mUserAccountId, frag.projectId, ticketNo,"");

                    // Any numeric row turns on scoreFlag, which onPostExecute checks before
                    // showing the score sheet.
                    for (int k = 0; k < adapter.getCount(); k++) {
                        if (adapter.getItem(k).getQuestion().responsetype.equalsIgnoreCase("Numeric")) {
                            scoreFlag = true;
                        }
                    }

                    Log.d("SMFragmentResponse", "job insert count " + returnValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Progress 1 is published in every case, moving the dialog's bar once.
            publishProgress(1);
            return returnValue;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMDtabFragmentResponse frag = mFrag.get();
            if (frag != null) {
                // Runs on the UI thread before the background work. isValid also marks each row as
                // save-clicked, so the refresh that follows can draw its errors.
                isValidToSave = isValid();
                if (!isValidToSave) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        protected void onPostExecute(Integer i) {
            super.onPostExecute(i);
            // A positive value is the count returned by the insert helper; 0 covers both failed
            // validation and a write that produced nothing or threw.
            if (i > 0) {
                if (sDialog != null && sDialog.isShowing()) {
                    sDialog.dismiss();
                }
                // The reference row is written before the toast and the score sheet, marking the
                // task completed with the visible question count.
                updateReferenceTabel(true);
                Toast.makeText(getActivity(), "Data Saved Successfully", Toast.LENGTH_SHORT).show();

                if (isMystoreMyscoreFlag) {

                    if (scoreFlag) {

                        displayScoreDialogFragment("planogramAccept", "comments");

                    }

                }
                adapter.notifyDataSetChanged();
            } else {
                // Reuses the progress dialog by switching it to the error type, so the confirm
                // dialog's own progress dialog must be the one passed in.
                sDialog.setTitleText("Not Saved!")
                        .setContentText("Something is missing!")
                        .setConfirmText("OK")
                        .setCancelText(null)
                        .setConfirmClickListener(null)
                        .setCancelClickListener(null)
                        .changeAlertType(SMAlertDialog.ERROR_TYPE);
            }
        }

        /**
         * Builds a new bottom sheet on each call, binds its views, computes sumScore1 and shows
         * the total.
         */
        private void displayScoreDialogFragment(String msg, String headtxt) {
            dialogScore = new BottomSheetDialog(mContext);

            dialogScore.setContentView(R.layout.score_dialog);
            dialogScore.setCancelable(true);
            dialogScore.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogScore.dismiss();
                }
            });
            initScoreViews();
            getScore();

            ld_msgscore.setText("Your score is:");
            lblScore.setText(String.valueOf(sumScore1));
            dialogScore.show();
        }


        private void initScoreViews() {

            lbl_header = (TextView) dialogScore.findViewById(R.id.lbl_header);
            ld_msgscore = (TextView) dialogScore.findViewById(R.id.ld_msgscore);
            lblScore = (TextView) dialogScore.findViewById(R.id.ld_score);
            btnFinish = (Button) dialogScore.findViewById(R.id.btd_finish);
            // The header and finish button take PrimaryColor from the style map; the finish button
            // only dismisses the sheet.
            lbl_header.setBackgroundColor(Color.parseColor(style.getStyles().get("PrimaryColor").trim()));
            btnFinish.setBackgroundColor(Color.parseColor(style.getStyles().get("PrimaryColor").trim()));

            btnFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogScore.dismiss();
                }
            });
        }

        /**
         * Collects one response per column of every numeric answer, and sums only when that count
         * equals the number of adapter rows, for example five numeric rows of one column each.
         * Each numeric row's stored answer has the form value`score|rest, so "4`3|x" adds 3.
         */
        private void getScore() {

            ArrayList<String> lstReponse = new ArrayList<String>();
            for (int i = 0; i < lstdQAnswer.size(); i++) {
                for (int j = 0; j < lstdQAnswer.get(i).getColCount(); j++) {
                    if (lstdQAnswer.get(i).getQuestion().responsetype.equalsIgnoreCase("Numeric")) {
                        lstReponse.add(lstdQAnswer.get(i).getResponses(j));
                    }
                }
            }

            if (lstReponse.size() == adapter.getCount()) {
                String response = "";
                String arr = "";
                int sum1 = 0;

                for (int m = 0; m < lstReponse.size(); m++) {
                    if (adapter.getItem(m).getQuestion().responsetype.equalsIgnoreCase("Numeric")) {
                        arr = adapter.getItem(m).getQuestion().actualResponse;
                        String[] separated = arr.split("\\`");
                        response = separated[0];

                        String[] separatedcolor = separated[1].split("\\|");
                        sum1 = sum1 + Integer.valueOf(separatedcolor[0]);
                        // sumScore1 is updated inside the loop, so it holds the running total
                        // after the last numeric row; when the counts differ it keeps its previous
                        // value.
                        sumScore1 = sum1;
                    }
                }

            }

        }


        /**
         * Writes the completion row for this task. Assigned and completed both equal the number of
         * questions that are neither hidden nor of type Info; project, store, tasks and title come
         * from the first question.
         */
        private void updateReferenceTabel(boolean isItemComplete) {
            int mAssignedCount = 0;
            ArrayList<SMReferenceTable> tskCategory = new ArrayList<>();
            SMDtabFragmentResponse frag = mFrag.get();
            // Ten questions with two hidden and one of type Info give an assigned count of 7.
            for (SMQuestion lstquestion : frag.lstQuestions) {
                if (!lstquestion.isHide && !lstquestion.type.equalsIgnoreCase("Info")) {
                    mAssignedCount++;
                }
            }
            String date = DateUtils.getCurrentDateTime();
            SMReferenceTable rf = new SMReferenceTable();
            rf.setProjectid(frag.projectId);
            rf.setUserId(mUserName);
            rf.setStoreCode(frag.lstQuestions.get(0).storecode);
            rf.setResponseDate(date);
            rf.setTask1(frag.lstQuestions.get(0).task1);
            rf.setTask2(frag.lstQuestions.get(0).task2);
            rf.setTaskId(frag.lstQuestions.get(0).taskId);
            rf.setTitle(frag.lstQuestions.get(0).title);
            rf.setAssigned(mAssignedCount);
            rf.setSynced(0);
            if (isItemComplete) {
                // With a real ticket, earlier rows for the same user, store, task and title whose
                // ticket is empty, "null" or this ticket are deleted first, so the insert leaves
                // one current row. task2 narrows the match only when it has a value.
                if (!TextUtils.isEmpty(frag.ticketNo) && !frag.ticketNo.equalsIgnoreCase("null")) {
                    rf.setTicket(frag.ticketNo);
                    rf.setCompleted(mAssignedCount);
                    String clause = "userid= '" + mUserName + "' " +
                            " AND storecode = '" + sqlQuote(frag.lstQuestions.get(0).storecode) + "' " +
                            " AND task1 = '" + frag.lstQuestions.get(0).task1 + "' " +
                            " AND taskid = '" + frag.lstQuestions.get(0).taskId + "' " +
                            " AND title='" + sqlQuote(frag.title) + "'" +
                            " AND ( ticketno='' OR ticketno = 'null' OR ticketno='" + sqlQuote(frag.ticketNo) + "')";
                    if (!TextUtils.isEmpty(frag.lstQuestions.get(0).task2) && !frag.lstQuestions.get(0).task2.equalsIgnoreCase("null")) {
                        clause = clause + " AND task2 = '" + frag.lstQuestions.get(0).task2 + "' ";
                    }
                    pdbh.deleteReferences(clause);
                    pdbh.insertTaskCategoriesCompletionStatus(rf);
                } else {
                    // Without a ticket, the row is inserted with the ticket "null" and nothing is
                    // deleted first.
                    rf.setTicket("null");
                    rf.setCompleted(mAssignedCount);
                    pdbh.insertTaskCategoriesCompletionStatus(rf);
                }
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // Shows the value published by doInBackground on the progress dialog's bar.
            sDialog.getPg().setProgress(progress[0]);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        /**
         * Checks each question and writes its errorMessage. Mandatory questions ('1') need a
         * response, and numeric or vnumeric answers must also fall in the range "from:to", where a
         * bound that fails to parse becomes 0 or 250. Range "5:10" with answer 12 gives "Range
         * required between 5 and 10", while an empty range with answer 12 passes.
         */
        private boolean isValidQuestions(final SMDtabFragmentResponse com) {
            boolean x = true;
            for (SMQuestion f : com.lstQuestions) {
                // Errors from an earlier check are cleared first, so only current problems remain.
                f.errorMessage = "";
                if (f.responsetype.equalsIgnoreCase("numeric") || f.responsetype.equalsIgnoreCase("vnumeric")) {
                    if (f.mandatory.equalsIgnoreCase("1")) {
                        if (TextUtils.isEmpty(f.actualResponse)) {
                            f.errorMessage = "Compulsory field!";
                            x = false;
                            continue;
                        }
                    } else {
                        if (TextUtils.isEmpty(f.actualResponse)) {
                            continue;
                        }
                    }

                    int anum = Integer.parseInt(f.actualResponse);
                    int rfrom = 0, rto = 250;
                    String[] range = f.range.split("\\:");
                    try {
                        rfrom = Integer.parseInt(range[0]);
                    } catch (Exception e) {
                    }
                    try {
                        rto = Integer.parseInt(range[1]);
                    } catch (Exception e) {
                    }
                    boolean inrange = true;
                    if (anum < rfrom || anum > rto) {
                        inrange = false;
                    }
                    if (inrange) continue;

                    f.errorMessage = "Range required between " + rfrom + " and " + rto;
                    x = false;
                } else {
                    if (f.mandatory.equalsIgnoreCase("1")) {
                        if (TextUtils.isEmpty(f.actualResponse)) {
                            f.errorMessage = "Compulsory field!";
                            x = false;
                            continue;
                        }
                    } else {
                        if (TextUtils.isEmpty(f.actualResponse)) {
                            f.errorMessage = "";
                            continue;
                        }
                    }
                }
            }
            return x;
        }

    }

    //endregion

    public class SaveClickListener implements View.OnClickListener {
        SMDtabFragmentResponse sm;
        private final WeakReference<Context> mActivity;

        /**
         * Asks for confirmation, then shows a progress dialog that cannot be cancelled and starts
         * a new AsyncSave with it. The task is stored on the fragment so that onDestroyView can
         * cancel it and onDClick can tell that a save is in progress.
         */
        public SaveClickListener(Context mCtx, SMDtabFragmentResponse sm) {
            mActivity = new WeakReference<Context>(mCtx);
            this.sm = sm;
        }

        @Override
        public void onClick(View v) {

            // The context is held weakly, and the click does nothing once it has been collected.
            final Context activity = mActivity.get();

            if (activity != null) {
                new SMAlertDialog(activity, SMAlertDialog.WARNING_TYPE)
                        .setTitleText("Alert !")
                        .setContentText("Do you want to save data ?")
                        .setConfirmText("Yes")
                        .setCancelText("No")
                        .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(SMAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                SMAlertDialog sDialog = new SMAlertDialog(activity, SMAlertDialog.PROGRESS_TYPE)
                                        .setTitleText("Loading");
                                sDialog.show();
                                sDialog.setCancelable(false);

                                sm.asyncSave = new AsyncSave(sm);
                                sm.asyncSave.execute(sDialog);
                            }
                        })
                        .setCancelClickListener(new SMAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(SMAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the photo button, whose tag holds the row index, and the view button, whose tag
        // holds the image bytes to show full screen.
        int vid = v.getId();
        Log.d(TAG, "onClick() : " + vid);

        if (vid == R.id.img_photo) {
            selQid = Integer.parseInt(v.getTag().toString());
            takePhoto();
        } else if (vid == R.id.btnView) {
            Intent intent = new Intent(mCtx, FullPhotoActivity.class);
            byte[] photoByte = (byte[]) v.getTag();
            // The bytes are written to Pic.jpg in the image folder, the same file takePhoto uses
            // as camera output, and the File object is passed as the extra.
            File Image = new File(Define.getLocationOfImageFolder(), "Pic" + ".jpg");
            FileUtils.saveByteToFile(photoByte, Image);
            intent.putExtra("ImageName", Image);
            intent.putExtra("isImageName", true);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Only a successful capture for either request code is handled. The picture is read back
        // through imageUri, fitted into imgWidth by imgHeight, rotated by its EXIF orientation,
        // JPEG-compressed at imgQuality and stored in bmpArray; the question then gets a snap
        // answer, an image name and the current location.
        if ((requestCode == TAKE_PICTURE || requestCode == TAKE_CUSTOM_PICTURE) && resultCode == Activity.RESULT_OK) {
            try {

                Uri mImageUri = this.imageUri;

                mCtx.getContentResolver().notifyChange(mImageUri, null);

                Bitmap bmp = resizeImage(MediaStore.Images.Media.getBitmap(mCtx.getContentResolver(), mImageUri),
                        imgWidth, imgHeight);
                /*
                 * Exif
                 */

                ExifInterface ei = new ExifInterface(this.photo.getAbsolutePath());
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED);

                Matrix matrix = new Matrix();

                // EXIF orientations 6, 3 and 8 call for rotations of 90, 180 and 270 degrees; any
                // other value leaves the matrix as the identity.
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

                // The matrix is applied to the already resized bitmap, so a 4000 by 3000 capture
                // tagged 6 is first scaled to 1024 by 768 and then turned into 768 by 1024.
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(),
                        matrix, true); // rotating bitmap

                // convert Bitmap to byte array
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, imgQuality, bos);
                byte[] imgdata = bos.toByteArray();


                // Keyed by qid rather than by row index, so the image stays with its question when
                // rows are hidden or restored.
                bmpArray.put(lstQuestions.get(selQid).qid, imgdata);
                String imgName = getImageName();
                // Without the Play services client, setLocation receives null and changes nothing,
                // so the last fix from the GeoCoding listener is stamped instead.
                mLocation = mGmsLocation != null ? mGmsLocation.getLocation() : null;
                setLocation(mLocation);
                // The answer records "snap|" plus the generated name, and imageName adds the .jpg
                // extension.
                lstQuestions.get(selQid).actualResponse = "snap" + "|" + imgName;
                lstQuestions.get(selQid).latitude = String.valueOf(latitude);
                lstQuestions.get(selQid).longitude = String.valueOf(longitude);
                lstQuestions.get(selQid).gpsType = String.valueOf(gps_type);
                lstQuestions.get(selQid).imageName = imgName + ".jpg";

                recyclerView.getAdapter().notifyItemChanged(selQid);
            } catch (Exception e) {
                // A failure while reading, rotating or compressing the picture is reported with a
                // short toast and an uploaded event.
                Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Joins the account id, an underscore, a 14-digit yyyyMMddHHmmss timestamp and a random number
     * from 0 to 9998, with no separator before the random part, so the name's length varies.
     */
    private String getImageName() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        String date = formatter.format(calendar.getTime());
        int rand = new Random().nextInt(9999);
        return mUserAccountId + "_" + date + rand;
    }

    /**
     * Doubles single quotes so a value can sit inside a quoted SQL literal, for example S'1
     * becomes S''1; null stays null.
     */
    private static String sqlQuote(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Keeps the photo's aspect ratio, fitting to the box height when the box is wider than tall
     * and to the box width otherwise. With the default 1024 by 768 box, 4000 by 3000 becomes 1024
     * by 768 and 3000 by 4000 becomes 576 by 768. A zero or negative limit returns the photo
     * unscaled.
     */
    private Bitmap resizeImage(Bitmap photo, int maxWidth, int MaxHeight) {
        if (MaxHeight > 0 && maxWidth > 0) {
            int width = photo.getWidth();
            int height = photo.getHeight();
            float ratioBitmap = (float) width / (float) height;
            float ratioMax = (float) maxWidth / (float) MaxHeight;

            int finalWidth = maxWidth;
            int finalHeight = MaxHeight;
            if (ratioMax > 1) {
                finalWidth = (int) ((float) MaxHeight * ratioBitmap);
            } else {
                finalHeight = (int) ((float) maxWidth / ratioBitmap);
            }
            Bitmap image = Bitmap.createScaledBitmap(photo, finalWidth, finalHeight, true);
            return image;
        } else {
            return photo;
        }
    }

    /**
     * Starts a capture whose output goes to Pic.jpg in the image folder through a FileProvider
     * URI. It uses the custom camera activity when the project asks for it and the system capture
     * intent otherwise; photo and imageUri are kept for onActivityResult.
     */
    public void takePhoto() {

        if (isCamera) {
            if (isCustomCamera) {

                Intent captureIntent = new Intent(mCtx, CustomCamera3.class);
                captureIntent.putExtra("projectid", projectId);

                photo = new File(Define.getLocationOfImageFolder(), "Pic" + ".jpg");

                imageUri = FileProvider.getUriForFile(mCtx,
                        mCtx.getApplicationContext().getPackageName() + ".provider", photo);
                // Each activity that can handle the intent gets read and write access to the URI
                // so that it can store the picture there.
                List<ResolveInfo> resInfoList =
                        mCtx.getApplicationContext().getPackageManager().queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);

                // let every matching activity read and write the output file
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    mCtx.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(captureIntent, TAKE_CUSTOM_PICTURE);
            } else {
                Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                // When the project sets isUseDefaultCamera to "Yes", the intent is limited to the
                // package held in PlexiceActivity.defaultCameraPackage.
                if (pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No").equalsIgnoreCase("Yes"))
                {
                    cameraIntent.setPackage(PlexiceActivity.defaultCameraPackage);
                }
                // If no camera app resolves the intent, nothing is started and no message is
                // shown.
                if (cameraIntent.resolveActivity(mCtx.getPackageManager()) != null) {
                    photo = new File(Define.getLocationOfImageFolder(), "Pic" + ".jpg");

                    imageUri = FileProvider.getUriForFile(mCtx,
                            mCtx.getApplicationContext().getPackageName() + ".provider",
                            photo);
                    List<ResolveInfo> resInfoList =
                            mCtx.getApplicationContext().getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mCtx.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(cameraIntent, TAKE_PICTURE);
                }
            }
        } else {
            Toast.makeText(getActivity(), "Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
        }


    }

    //region initSaveButton()
    private void initSaveButton() {
        // Sizes the save button to the measured height of "Save" at 22 dp and adds it to the
        // button bar. It starts with the fragment as its click listener until initListeners
        // replaces it.
        DisplayMetrics metrics1 = mCtx.getResources().getDisplayMetrics();
        int heightMeasureSpec = getHeight(mCtx, "Save", 22, metrics1.widthPixels);

        btnSAVEBTN = new PlexiceButton(mCtx, "Save", heightMeasureSpec);
        btnSAVEBTN.origDescrip = "Save";
        btnSAVEBTN.type = "SaveBtn";
        btnSAVEBTN.pageNumber = smResponseScreen.scrn.pageNumber;
        btnSAVEBTN.setOnClickListener(this);
        llPlButton.addView(btnSAVEBTN);

    }

    /**
     * Measures a temporary TextView holding the text at the given dp size, limited to the device
     * width and free in height, and returns its pixel height.
     */
    public static int getHeight(Context cx, String _text, int textSize, int deviceWidth) {
        TextView textView = new TextView(cx);
        textView.setText(_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        textView.measure(View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return textView.getMeasuredHeight();
    }

    //endregion

    @Override
    public void onRClick(int index, String value, RadioButton rb, String side) {
        ((ResponseRecyclerViewAdapter) getRV().getAdapter()).notifyValidateItems(false);
        // The row is redrawn with validation marks turned off. Then every COUNTERACTION dependency
        // of this question's activity code for the selected store is checked against the current
        // answers.
        getRV().getAdapter().notifyItemChanged(index);

        SMQuestion smQuestion = lstQuestions.get(index);
        ArrayList<String> lstResponseOptions = new ArrayList<>();
        ArrayList<SMDependency> lstSMDep = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, "WHERE storecode='" + sqlQuote(smResponseScreen.selStoreCode) + "' AND activitycode='" + smQuestion.activitycode + "' AND Upper(type)='COUNTERACTION'");
        for (SMDependency dep : lstSMDep) {

            // The target is looked up in the full list, so it is found even while it is hidden.
            SMQuestion originQ = getOriginQ(dep.targetcode);
            boolean isValid = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, dep);

            switch (dep.action.toUpperCase()) {
                // When the condition holds and the target is visible, it is removed from its
                // current position. When the condition no longer holds and the target is hidden,
                // it is reinserted after the visible questions that precede it in the original
                // order: with A, B hidden, C, D, restoring D inserts it at 2.
                case "HIDE":
                    if (isValid) {
                        if (!originQ.isHide) {
                            int targetQPos = getTargetedQPos(originQ.activitycode);
                            lstQuestions.remove(targetQPos);    //to hide
                            Log.d("SMFragmentResponse", "target position to remove" + targetQPos);
                            getRV().getAdapter().notifyItemRemoved(targetQPos);
                            getRV().getAdapter().notifyDataSetChanged();
                        }
                        originQ.isHide = true;
                    } else {
                        if (originQ.isHide) {
                            int originQPos = getOriginQPos(originQ.activitycode);

                            // ArrayList.add accepts an index up to the size, so only a position
                            // past the end falls back to appending.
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
                // CHANGE dependencies take effect only through dropdown clicks in onDClick.
                case "CHANGE":
                    break;
            }
        }

    }

    @Override
    public void onThumbsClick(int index, String value, RadioButton rb, String side) {
        ((ResponseRecyclerViewAdapter) getRV().getAdapter()).notifyValidateItems(false);
        // Same counteraction handling as onRClick, triggered by the thumbs control.
        getRV().getAdapter().notifyItemChanged(index);
        SMQuestion smQuestion = lstQuestions.get(index);
        ArrayList<String> lstResponseOptions = new ArrayList<>();
        ArrayList<SMDependency> lstSMDep = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, "WHERE storecode='" + sqlQuote(smResponseScreen.selStoreCode) + "' AND activitycode='" + smQuestion.activitycode + "' AND Upper(type)='COUNTERACTION'");
        for (SMDependency dep : lstSMDep) {

            SMQuestion originQ = getOriginQ(dep.targetcode);
            boolean isValid = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, dep);

            switch (dep.action.toUpperCase()) {
                case "HIDE":
                    if (isValid) {
                        if (!originQ.isHide) {
                            int targetQPos = getTargetedQPos(originQ.activitycode);
                            lstQuestions.remove(targetQPos);    //to hide
                            Log.d("SMFragmentResponse", "target position to remove" + targetQPos);
                            getRV().getAdapter().notifyItemRemoved(targetQPos);
                            getRV().getAdapter().notifyDataSetChanged();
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
    public void onDClick(int index, String value, Spinner sp) {
        SMQuestion smQuestion = lstQuestions.get(index);
        // skip counteractions while a save is in progress
        boolean asyncSaveInstances = asyncSave == null || !asyncSave.sDialog.isShowing();
        // The dropdown answer is written to the database straight away with the counteraction
        // helper, using the user name as writer, and only then are the dependencies evaluated.
        if (asyncSaveInstances) {
            QuestionResponseHelper.insertOrUpdateResponseonCounteraction(smQuestion, AppData.getInstance().dbHelper, mCtx, mUserName, projectId, ticketNo);

            ArrayList<SMDependency> lstSMDep = QuestionResponseHelper.getQDependency(pdbh, "DEPENDENCY_" + projectId, "WHERE storecode='" + sqlQuote(smResponseScreen.selStoreCode) + "' AND activitycode='" + smQuestion.activitycode + "' AND Upper(type)='COUNTERACTION'");
            for (SMDependency dep : lstSMDep) {
                SMQuestion originQ = getOriginQ(dep.targetcode);
                boolean isValid = QuestionResponseHelper.validateCondition(pdbh, lstQuestions, dep);

                switch (dep.action.toUpperCase()) {
                    case "CHANGE":
                        HashMap<String, String> hmRnage = new HashMap<>();
                        // The helper returns the target's new properties for the chosen value, and
                        // an empty map leaves the target alone. Otherwise the Range entry feeds a
                        // query chosen by the target's responseoption: isstock and isoption use
                        // getDataFromQuery with the default response, and isChange uses
                        // getDataFromQueryChange with the description.
                        hmRnage = pdbh.getNewPropertyForCounteraction(value, projectId, smQuestion.activitycode, smQuestion.storecode, dep.targetcode, ticketNo, smQuestion.defaultResponse, smQuestion.task1, false);
                        String myRange = "";
                        if (hmRnage.size() > 0) {
                            if (originQ.responseoption != null && originQ.responseoption.equalsIgnoreCase("isstock")) {
                                myRange = hmRnage.get("Range").toString();
                                ArrayList<String> lstResponseOptions = pdbh.getDataFromQuery(value, projectId, originQ.activitycode, originQ.storecode, myRange, ticketNo, originQ.defaultResponse, smQuestion.task1);
                                if (lstResponseOptions != null) {
                                    int targetQPos = getTargetedQPos(originQ.activitycode);
                                    // The new options go on the original entry and on the entry at
                                    // the target's visible position, and then that row is redrawn.
                                    originQ.lstResponseOptions = lstResponseOptions;
                                    lstQuestions.get(targetQPos).lstResponseOptions = lstResponseOptions;
                                    getRV().getAdapter().notifyItemChanged(targetQPos);
                                }
                            } else if (originQ.responseoption != null && originQ.responseoption.equalsIgnoreCase("isoption")) {
                                myRange = hmRnage.get("Range").toString();
                                ArrayList<String> lstResponseOptions = pdbh.getDataFromQuery(value, projectId, originQ.activitycode, originQ.storecode, myRange, ticketNo, originQ.defaultResponse, smQuestion.task1);
                                if (lstResponseOptions != null) {
                                    int targetQPos = getTargetedQPos(originQ.activitycode);
                                    originQ.lstResponseOptions = lstResponseOptions;
                                    lstQuestions.get(targetQPos).lstResponseOptions = lstResponseOptions;
                                    getRV().getAdapter().notifyItemChanged(targetQPos);
                                }
                            } else if (originQ.responseoption != null && originQ.responseoption.equalsIgnoreCase("isChange")) {
                                myRange = hmRnage.get("Range").toString();
                                ArrayList<String> lstResponseOptions = pdbh.getDataFromQueryChange(value, projectId, originQ.activitycode, originQ.storecode, myRange, ticketNo, originQ.description, smQuestion.task1);
                                if (lstResponseOptions != null) {
                                    int targetQPos = getTargetedQPos(originQ.activitycode);
                                    originQ.lstResponseOptions = lstResponseOptions;
                                    lstQuestions.get(targetQPos).lstResponseOptions = lstResponseOptions;
                                    getRV().getAdapter().notifyItemChanged(targetQPos);
                                }
                            }
                        }
                        break;
                    // HIDE behaves as in onRClick, removing or reinserting the target in
                    // lstQuestions.
                    case "HIDE":
                        if (isValid) {
                            if (!originQ.isHide) {
                                int targetQPos = getTargetedQPos(originQ.activitycode);
                                lstQuestions.remove(targetQPos);    //to hide
                                Log.d("SMFragmentResponse", "target position to remove" + targetQPos);
                                getRV().getAdapter().notifyItemRemoved(targetQPos);
                                getRV().getAdapter().notifyDataSetChanged();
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
                                getRV().getAdapter().notifyDataSetChanged();
                            }
                            originQ.isHide = false;
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onRefreshItemDD(int index, String value, Spinner sp, String action) {
        SMQuestion smQuestion = lstQuestions.get(index);
        // Stores the raw value as the answer and redraws the row; no dependencies run from here.
        smQuestion.actualResponse = value;
        getRV().getAdapter().notifyItemChanged(index);

    }

    @Override
    public void onRefreshItem(int index, String value) {
        SMQuestion smQuestion = lstQuestions.get(index);
        // Same as onRefreshItemDD, without a spinner.
        smQuestion.actualResponse = value;
        getRV().getAdapter().notifyItemChanged(index);
    }

    /**
     * Returns the index of the first visible question whose activity code matches, ignoring case,
     * or the list size when none matches.
     */
    private int getQansIndexForActivitycode(String activitycode) {
        int qcount = 0;
        for (SMQuestion d : lstQuestions) {
            if (d.activitycode.equalsIgnoreCase(activitycode)) {
                return qcount;
            }
            qcount++;
        }
        return qcount;
    }

    /**
     * Counts the questions in the original list that are not hidden, from counteractionQansPos - 1
     * down to 0. It returns that start position when none are visible, otherwise the count plus
     * one: position 3 with all three earlier questions visible gives 4, and with all of them
     * hidden gives 2.
     */
    public int getAddItemPosition(int counteractionQansPos) {
        int pos = counteractionQansPos - 1;
        int addCount = 0;
        for (int i = pos; i >= 0; i--) {
            if (!lstQuestionsOrigin.get(i).isHide) {
                addCount++;
            }
        }
        if (addCount == 0) {
            return pos;
        }
        return ++addCount;
    }

    /**
     * Finds a question in the full list by activity code, ignoring case and whether it is hidden;
     * returns null when none matches.
     */
    public SMQuestion getOriginQ(String targetcode) {
        for (SMQuestion sm : lstQuestionsOrigin) {
            if (sm.activitycode.equalsIgnoreCase(targetcode)) {
                return sm;
            }
        }
        return null;
    }

    /**
     * Counts the visible questions that come before the target in the original order, which is
     * where the target belongs in the visible list. When the code is absent, it counts every
     * visible question.
     */
    public int getOriginQPos(String targetcode) {
        int lpos = 0;
        for (int i = 0; i < lstQuestionsOrigin.size(); i++) {
            if (!lstQuestionsOrigin.get(i).activitycode.equalsIgnoreCase(targetcode)) {
                if (!lstQuestionsOrigin.get(i).isHide) {
                    lpos++;
                }
            } else {
                break;
            }
        }
        return lpos;
    }

    /**
     * Returns the index of the first visible question whose activity code matches. When none
     * matches it returns the last index, or 0 for an empty list.
     */
    public int getTargetedQPos(String targetcode) {
        int qpos = 0;
        for (int i = 0; i < lstQuestions.size(); i++) {
            if (!lstQuestions.get(i).activitycode.equalsIgnoreCase(targetcode)) {
                qpos = i;
            } else {
                qpos = i;
                break;
            }
        }
        return qpos;
    }

    /**
     * Marks every row as save-clicked and rebuilds its combined response before asking whether it
     * is valid. It returns true only when no row is invalid, so an empty table passes.
     */
    private boolean isValid() {
        boolean isvalid = true;
        int invalid = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.getItem(i).setSaveClick(true);
            adapter.getItem(i).getCompleteCResponse();
            if (!adapter.getItem(i).isValid()) {
                invalid++;
            }
        }
        return invalid <= 0;
    }


    /**
     * Recycler view that the counteraction, refresh and photo handlers notify.
     */
    public RecyclerView getRV() {
        return recyclerView;
    }

    //region GPS FUNCTION
    /**
     * Function will check if gps is available or not in smartphone
     */
    public void checkGps() {

        // A location-service alert is shown only when the project's type table exists and
        // isGpsDisableAlert is "Yes".
        boolean showLocationAlert = pdbh.tableExists("TYPE_" + projectId) &&
                pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No").equalsIgnoreCase("Yes");

        LocationHelper.checkLocationService(getActivity(), showLocationAlert);

        // Marks a check as running, so onStart does not start another one until finishGpsTask
        // runs.
        hasStartedChecking = true;
        LocationManager lm = (LocationManager) mCtx.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        String value = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        boolean isTrackOnSaveBatch = !TextUtils.isEmpty(value) && value.equals("1");

        // With GpsTrackingOnSaveBatch set to "1", the GPS provider alone must be on; otherwise the
        // warning needs both GPS and network to be off. The warning is used only on the path
        // without Play services.
        boolean showDisabledDialog = isTrackOnSaveBatch ? !gpsEnabled : !gpsEnabled && !gmsEnabled;

        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mCtx.getApplicationContext());

        // With Play services the client and timers are used; otherwise GeoCoding is started once,
        // guarded by isGpsStarted.
        if (resultCode == ConnectionResult.SUCCESS) {
            checkLocationWithGps();
        } else {
            if (showDisabledDialog) {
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
     * Starts GeoCoding with a period of 1, a last delay of 30 and a network delay of 10, then
     * registers the listener that feeds latitude, longitude and gps_type.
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

    /**
     * Accepts a fix only when both coordinates are non-zero. Once more than five fixes are stored
     * and the last accepted provider contains GPS, GeoCoding is stopped; this check runs on every
     * callback, including those whose fix was rejected.
     */
    private void geoListener() {
        geoCoding.setGeoListener(new GeoCoding.GeoListener() {

            @Override
            public void onBestLocationChange(GeoLocations mlocation, boolean isSmallest) {
                if (mlocation != null) {
                    if (mlocation.getLatitude() != 0 && mlocation.getLongitude() != 0) {
                        locations = mlocation;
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
        });
    }

    /**
     * Runs once per fragment, guarded by isGpsStarted. A high-accuracy client is polled every
     * second from the start until it returns a location; after network_delay seconds (60 by
     * default, so 60000 ms), it is polled once more, the checking flag is cleared and the timer
     * stops.
     */
    public void checkLocationWithGps() {
        if (!isGpsStarted) {

            mGmsLocation = new GmsGps(mCtx.getApplicationContext(), LocationRequest.PRIORITY_HIGH_ACCURACY, 5, 1);
            Log.d("SMFragmentResponse", "checkGps :" + gps_type + "|" + latitude + "|" + longitude);
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
            final TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);
                    if (mLocation != null) {
                        // Cancelling only this task leaves the final poll scheduled on the same
                        // timer.
                        this.cancel();
                    }
                }
            };
            gpsTimer = new Timer();
            gpsTimer.schedule(task, 0, 1000);

            TimerTask task1 = new TimerTask() {
                @Override
                public void run() {
                    try {
                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);
                        if (task != null) {
                            finishGpsTask();
                            // Cancelling the first task and the timer ends the one-second polling
                            // whether or not a fix has arrived.
                            task.cancel();
                            gpsTimer.cancel();
                        }
                    } catch (Exception ex) {

                    }
                }
            };
            gpsTimer.schedule(task1, network_delay * 1000L);


            // The flags are set before onStart so that its Play services branch sees isGmsStarted
            // and connects the client. hasStartedChecking is already true, so onStart does not
            // call checkGps again.
            isGpsStarted = true;
            isGmsStarted = true;
            onStart();
        }
    }

    /**
     * Lets the next onStart run checkGps again.
     */
    public void finishGpsTask() {
        hasStartedChecking = false;
    }

    /**
     * Ignores null. Otherwise it stores the coordinates and sets gps_type to the upper-cased
     * provider, a bar and the accuracy in metres, for example "GPS|12.5".
     */
    public void setLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            gps_type = location.getProvider().toUpperCase(Locale.ENGLISH) + "|" + location.getAccuracy();
            Log.d("SMFragmentResponse", "GMS LAT LONG :" + gps_type + "|" + latitude + "|" + longitude);
        }
    }

    //endregion

}
