/*
 * Android fragment for the summary step of an order ticket for one store and task, with separate
 * setup for the criteria values SLF, UGS and OOS. SLF lists paged sales records together with
 * photo and response questions, while UGS and OOS list display rows that the parent
 * SMFragmentOrderDirect can refresh. onCreateView reads the signed-in user from Realm, resolves
 * the project, store and ticket, then loads questions through QuestionResponseHelper and builds
 * the adapters. Photos from the camera or gallery are resized, rotated, optionally watermarked and
 * kept as JPEG bytes in bmpArray, with the latest location copied onto the question. Submitting
 * asks for confirmation, then AsyncSave validates on the main thread, writes in the background
 * and, on success, records a completed reference row and navigates back through the parent.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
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
import android.location.Address;
import android.location.Geocoder;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import com.eldatec.smart.databinding.DialogCapturedPhotoBinding;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.activity.BarcodeActivity;
import com.eldatec.smart.smart.ui.adapters.ResponseRecyclerViewAdapter;
import com.eldatec.smart.smart.ui.controls.ViewHolderBarcode;
import com.eldatec.smart.smart.ui.controls.ViewHolderCheckbox;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdownInfo;
import com.eldatec.smart.smart.ui.controls.ViewHolderLabel;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiple;
import com.eldatec.smart.smart.ui.controls.ViewHolderThumbs;
import com.eldatec.smart.smart.ui.controls.ViewHolderValidator;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.dialogs.progress.CatLoadingView;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements every row-callback interface of the response view holders, so setAdapter can pass
 * this one instance as each listener. Of those callbacks only onClick and onDClick do work here;
 * the others are empty or return null.
 */
public class SMFragmentOrderSummary extends Fragment implements View.OnClickListener, OnRClickListener, ViewHolderThumbs.OnThumbsClickListener,
        ViewHolderDropdown.OnDClickListener, ViewHolderValidator.OnBClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener,
        ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener, ViewHolderCheckbox.OnMultipleClickListener,
        ViewHolderBarcode.BarcodeButtonListener, ViewHolderDropdownInfo.OnDClickListener {
    private static final String TAG = "SMFragmentOrderSummary";
    /**
     * Request codes passed to startActivityForResult. onActivityResult switches on them to tell a
     * camera capture, a gallery pick and a barcode scan apart.
     */
    public static final int TAKE_PICTURE = 101, SELECT_PICTURE = 102, SCAN_CODE = 103;
    /**
     * Static, so the summary questions loaded by the latest initQuestionView are shared by every
     * instance. splitHeaders reads its first entry to get the column headers.
     */
    public static ArrayList<SMQuestion> lstQuestionSummary = new ArrayList<>();
    /**
     * Ticket that keys snaps, responses and the reference row. It is fetched from the parent in
     * initVals and again in initQuestionView.
     */
    public String ticketNo = "";
    /**
     * Static context set in initVals from getActivity(). The static AsyncSave uses it for its
     * success toast and its error dialog.
     */
    private static Context mCtx;
    /**
     * Static paging state. Items per page comes from the summary question's basepackcode in
     * setPageNumber, and generatePageButtons recomputes the page count. An items-per-page value of
     * 0 turns paging off, and loadList then shows every record.
     */
    private static int num_item_per_page = 0, num_of_pages = 0;
    /**
     * storeCode is read from baseForm in initVals and scopes every query. title is compared
     * case-insensitively in the question where clauses.
     */
    public String storeCode = "", title = "";
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    public ArrayList<SMSalesMaster> displayList = new ArrayList<>();
    /**
     * Captured JPEG bytes keyed by question qid, not by list position. initQuestionView fills it
     * from stored snaps and saveImageResponse adds to it; it is also handed to the response
     * adapter so rows can show the photos.
     */
    public SparseArray<byte[]> bmpArray = new SparseArray<>();
    public RecyclerView summary_recycler_view;
    public LinearLayout ll;
    public LinearLayout layout_ugs;
    public LinearLayout no_summary;
    public RecyclerView response_recycler_view;
    public RecyclerView rv_summary_items;
    public LinearLayout lltext_container;
    public LinearLayout ll_spinner;
    public PlexiceButton btnSAVEBTN;
    public boolean isGpsStarted;
    public Location mLocation;
    public GeoLocations locations;
    public GmsGps mGmsLocation;
    public boolean isGmsStarted = false;
    /**
     * Latest fix, shared by both location paths. It stays 0.0 until a fix arrives, and
     * saveImageResponse copies it onto the question.
     */
    public double latitude = 0.0, longitude = 0.0;
    /**
     * Provider label stored with a photo response. setLocation writes it as the upper-cased
     * provider, a pipe and the accuracy, while the GeoCoding path copies the provider as given.
     */
    public String gps_type = "NO";
    public boolean isGpsAndCellular = false;
    public boolean gpsEnabled = false, gmsEnabled = false;
    public GeoCoding geoCoding;
    public TextView lblPage;
    /**
     * Parent fragment whose onBackPressed is called after a successful save.
     */
    SMFragmentOrderDirect smOrderDirect;
    private ViewGroup rootView;
    private AsyncSave asyncSave;
    private SummaryListAdapter summaryListAdapter;
    /**
     * Sales records for the SLF summary, replaced on each generateSummary call. Page buttons read
     * this field when clicked, so they always page the latest selection.
     */
    private ArrayList<SMSalesMaster> currentSelectionSalesMaster;
    private CatLoadingView mView;
    private Intent intentSave;
    private BaseForm baseForm;
    private PlexiceDBHelper pdbh;
    private String projectId, criteria, taskId;
    private Screen scrn;
    private StyleInitializer styles;
    private Button[] btnPage;
    private LinearLayout llSubmit, llPlButton;
    private Calendar calender;
    private ListView list;
    private Button btnSubmit;
    private HorizontalScrollView hScroll;
    /**
     * mUserAccountId prefixes image names and is passed to the save helpers. mUserName becomes the
     * userid of reference rows. Both stay null if getRealmObjects fails.
     */
    private String mUserAccountId, mUserName;

    /**
     * Media values
     */
    private String scanString, Storeaddress;
    /**
     * Defaults for captured images: width 1024, height 768, JPEG quality 50, and a gallery file
     * limit of 1024 KB. setImageSize may overwrite them for each question, and nothing resets them
     * afterwards.
     */
    private int imgWidth = 1024, imgHeight = 768, imgQuality = 50, imgThreshold = 1024, selQid;
    /**
     * Content URI of the camera target. takePhoto creates it and the TAKE_PICTURE result reads the
     * image back through it; the EXIF orientation is read from the path of photo.
     */
    private Uri imageUri;
    private File photo = null;
    /**
     * Column titles and response fields split from the first summary question. SalesSummaryAdapter
     * reads the first four headers.
     */
    private String[] headers, responseField;
    private ArrayList<GeoLocations> locationsList;
    /**
     * Snap rows for today's ticket, passed together with lstQuestions to insertOrUpdateSnap when
     * saving.
     */
    private ArrayList<SMQuestion> lstQuestionsSnap = new ArrayList<>();
    /**
     * GPS variables
     */
    private int gps_period = 20;
    private int network_delay = 60;
    private int last_delay = 120;
    private boolean hasStartedChecking = false;
    /**
     * False when the project's type master restricts the camera. takePhoto then shows a toast
     * instead of starting the camera.
     */
    private boolean isCamera = true;

    /**
     * Leaves baseForm, scrn and criteria null, yet onCreateView dereferences all three. A usable
     * instance therefore needs the argument constructor or newInstance.
     */
    public SMFragmentOrderSummary() {
    }

    /**
     * Stores the collaborators used by onCreateView. projectId is taken from baseForm only when
     * its projectInfo has a non-empty id; otherwise initVals fills it later.
     */
    public SMFragmentOrderSummary(SMFragmentOrderDirect smOrderDirect, BaseForm baseForm, Screen scrn, String title, String criteria, String ticketNo) {
        this.smOrderDirect = smOrderDirect;
        this.baseForm = baseForm;
        if (baseForm != null) {
            if (baseForm.projectInfo != null) {
                if (!TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
                    projectId = baseForm.projectInfo.projectId;
                }
            }
        }
        this.scrn = scrn;
        this.title = title;
        this.criteria = criteria;
        this.ticketNo = ticketNo;
    }

    /**
     * The fields the fragment works from come from the constructor. The bundle also carries the
     * project id, the title and the page number as arguments.
     */
    public static SMFragmentOrderSummary newInstance(String title, String projecId, SMFragmentOrderDirect smOrderDirect, int pageNo,
                                                     BaseForm baseForm, Screen scrn, String criteria, String ticketNo) {
        SMFragmentOrderSummary smFragmentOrderSummary = new SMFragmentOrderSummary(smOrderDirect, baseForm, scrn, title, criteria, ticketNo);
        Bundle args = new Bundle();
        args.putString("projecID", projecId);
        args.putString("route", title);
        args.putInt("position", pageNo);
        smFragmentOrderSummary.setArguments(args);
        return smFragmentOrderSummary;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkGps();
    }

    @Override
    public void onStop() {
        // Stops Play services updates only when checkLocationWithGps started them and GmsGps
        // reports a connection state of 1.
        if (isGmsStarted) {
            if (mGmsLocation != null) {
                if (mGmsLocation.isConnected() == 1) {
                    mGmsLocation.onStop();
                }
            }
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy Called");
        // Stops GeoCoding updates. geoCoding is only set when the fallback path in checkGps ran.
        if (geoCoding != null) {
            geoCoding.cleanupGPS();
        }
        super.onDestroy();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The setup calls run in a fixed order. initVals sets pdbh, projectId, storeCode and
        // ticketNo for the loaders. initSaveButton must create btnSAVEBTN before initQuestionView
        // passes it to the response adapter. styleScreen sets styles before the SLF branch below
        // reads colours. splitHeaders needs lstQuestionSummary, which initQuestionView loads.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_order_direct_summary, container, false);
        initViews(rootView);
        getRealmObjects();
        initVals();
        initSaveButton();
        initQuestionView();
        styleScreen(rootView);
        splitHeaders();
        // criteria must be non-null here. UGS hides the submit area. OOS shows submit and wires it
        // to submit(). SLF also wires it, with its enabled state chosen below. Any other value
        // leaves the layout as inflated, with no click listener.
        if (criteria.equalsIgnoreCase("UGS")) {
            btnSubmit.setVisibility(View.GONE);
            llSubmit.setVisibility(View.GONE);
        } else if (criteria.equalsIgnoreCase("OOS")) {
            llSubmit.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submit();
                }
            });

        } else if (criteria.equalsIgnoreCase("SLF")) {
            // generateSummary already ran in initQuestionView; this call reloads the records and
            // page buttons before the submit state is chosen. When records exist the button is
            // enabled but its colour is left unchanged. Only an empty selection goes through
            // getSubmitEnable.
            generateSummary("");
            if (currentSelectionSalesMaster.size() > 0) {
                btnSubmit.setEnabled(true);
            } else {
                if (getSubmitEnable("")) {
                    btnSubmit.setBackgroundColor(Color.parseColor(styles.getStyle("PrimaryColor").trim()));
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setBackgroundColor(Color.LTGRAY);
                    btnSubmit.setEnabled(false);
                }
            }
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submit();
                }
            });
        }
        return rootView;
    }

    private void styleScreen(ViewGroup rootView) {
        // Caches the StyleInitializer. Colours for the submit button are later looked up from it
        // by key, such as PrimaryColor.
        styles = StyleInitializer.getInstance(getActivity());
        rootView.setBackgroundColor(Color.parseColor("#eceff4"));
    }

    private void applyStylestoButton() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        shape.setCornerRadius(4f);
        ColorDrawable pressedClr = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable disabledClr = new ColorDrawable(Color.parseColor("#C6C6C6"));
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressedClr);
        drawable.addState(new int[]{android.R.attr.state_enabled}, shape);
        drawable.addState(new int[]{-android.R.attr.state_enabled}, disabledClr);
        btnSubmit.setBackground(drawable);
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},//disabled
                new int[]{android.R.attr.state_pressed}, //pressed
                new int[]{}//normal
        };
        int[] colors = new int[]{
                Color.parseColor("#A2A2A2"),//disabled
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()), //pressed
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim()) //normal
        };
        ColorStateList myList = new ColorStateList(states, colors);
        btnSubmit.setTextColor(myList);
    }

    private void initSaveButton() {
        // The height is measured from the localized Save text at 22 dip within the screen width,
        // and the same height is applied to btnSubmit so both buttons line up. The save button
        // carries this screen's page number and routes clicks to onClick until submit swaps its
        // listener.
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        int height = getHeight(getActivity(), pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId), 22, metrics.widthPixels);
        btnSAVEBTN = new PlexiceButton(getActivity(), pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId), height);
        btnSAVEBTN.origDescrip = pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId);
        btnSAVEBTN.type = "SaveBtn";
        btnSAVEBTN.pageNumber = scrn.pageNumber;
        btnSAVEBTN.setOnClickListener(this);
        llPlButton.addView(btnSAVEBTN);
        btnSubmit.setHeight(height);
    }

    /**
     * Measures a throwaway TextView with its width capped at deviceWidth (AT_MOST) and its height
     * unconstrained. The result is the height in pixels of the wrapped text, which grows when the
     * text needs more lines.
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

    /**
     * Reads the user id from AuthDetailModel row 1 and the user name from UserCredentials row 1
     * inside one transaction. Any failure, such as a missing row, is swallowed and leaves the
     * fields unset. The Realm is closed in finally in every case.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(@NonNull Realm realm) {

                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });


        } catch (Exception ex) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }


    private void initVals() {
        // Sets the static context and the database helper before anything queries the database.
        mCtx = getActivity();
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

        // projectId is chosen in this order: the constructor's value, then AppData's selected
        // project, then baseForm's project id. When the last one is used, it is also written back
        // to AppData as the selected project.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null) {
                    if (baseForm.projectInfo != null) {
                        if (baseForm.projectInfo.projectId != null) {
                            AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                            projectId = baseForm.projectInfo.projectId;
                        }
                    }
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        // baseForm and its mpCont must be present. The value under the key Storecode scopes every
        // query in this fragment.
        storeCode = baseForm.mpCont.get("Storecode");
        currentSelectionSalesMaster = new ArrayList<>();
        calender = Calendar.getInstance();

        // The camera is allowed unless the IsCameraRestricted type-master value is Yes, compared
        // case-insensitively. The default No keeps it allowed.
        isCamera = !pdbh.gettypemasterstring(projectId, "IsCameraRestricted", "No").equalsIgnoreCase("Yes");

        // The parent fragment must be an SMFragmentOrderDirect, or the cast throws. It supplies
        // the ticket for this store and criteria.
        ticketNo = ((SMFragmentOrderDirect) getParentFragment()).getTicket(storeCode, criteria);

    }

    private void checkCameraIsRestrictedForStore() {
        if (pdbh.checkColumn("CALLCYCLE_" + projectId, "iscamera")) {
            isCamera = CallcycleHelper.isCameraRestricted(projectId, storeCode);
        } else {
            isCamera = true;
        }
    }

    private void initViews(ViewGroup rootView) {
        response_recycler_view = rootView.findViewById(R.id.response_recycler_view);
        rv_summary_items = rootView.findViewById(R.id.rv_summary_items);
        ll = rootView.findViewById(R.id.btnLay);
        layout_ugs = rootView.findViewById(R.id.layout_ugs);
        no_summary = rootView.findViewById(R.id.no_summary);
        list = rootView.findViewById(R.id.list);
        lblPage = rootView.findViewById(R.id.title);
        btnSubmit = rootView.findViewById(R.id.btnSubmission);

        hScroll = rootView.findViewById(R.id.hScroll);
        llPlButton = rootView.findViewById(R.id.llPlButton);
        llSubmit = rootView.findViewById(R.id.llSubmit);

        // Loading view that showDialog displays while AsyncSave runs. AsyncSave's onPostExecute
        // dismisses it.
        mView = new CatLoadingView();
    }

    public void initQuestionView() {
        // Resolves the task id from the store, the selected task and the clicked button's
        // container value. The id is part of every where clause below and of the reference row
        // written after a save.
        taskId = pdbh.getTaskId(storeCode, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);
        // Selects task-type questions for this title, store, task id and task, comparing title and
        // qtype case-insensitively. Every value goes through sqlValue, so quotes inside values are
        // escaped.
        String whereClause = " UPPER(title)= UPPER(" + sqlValue(title) + ")  " +
                "AND storecode =" + sqlValue(storeCode) + "  " +
                "AND task_id =" + sqlValue(taskId) + "  " +
                "And task1 = " + sqlValue(baseForm.selectedTask) + " AND " +
                "UPPER(qtype) = UPPER('task') ";

        lstQuestions = QuestionResponseHelper.getQAnswersSales(pdbh, projectId, "WHERE " + whereClause, false);

        // Selects summary questions with qtype tab06 and responsetype summary. Their first row
        // later supplies the SLF column headers and response fields.
        String whereClauseForLifecat = "UPPER(title)= UPPER(" + sqlValue(title) + ")  " +
                "AND storecode =" + sqlValue(storeCode) + "  " +
                "AND UPPER(qtype) = UPPER('tab06')  " +
                "AND UPPER(responsetype) = UPPER('summary')  " +
                "AND task_id =" + sqlValue(taskId) + "  " +
                "And task1 = " + sqlValue(baseForm.selectedTask);
        lstQuestionSummary = QuestionResponseHelper.getQAnswersSales(pdbh, projectId, "WHERE " + whereClauseForLifecat, false);

        if (criteria.equalsIgnoreCase("SLF")) {
            response_recycler_view.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            response_recycler_view.setLayoutManager(layoutManager);
            response_recycler_view.setHasFixedSize(true);

            // Reads one basepackcode from a summary question of this task and store. setPageNumber
            // uses it as the page size, so a missing row or a non-numeric value turns paging off.
            SMQuestion question = QuestionResponseHelper.getQuestionMaster(pdbh,
                    "Select Distinct basepackcode From " +
                            "QUESTION_" + projectId +
                            "  Where " +
                            "task_id = " + sqlValue(taskId) + "  " +
                            "and storecode = " + sqlValue(storeCode) + "  " +
                            "and Upper(responsetype) = Upper('Summary') Limit 1");
            setPageNumber(question);
            // Snaps and stored images are loaded only when task questions exist. The bitmap filter
            // matches the first question's title, today's local date, the project, the task and
            // this ticket, so photos from earlier days or other tickets are not shown.
            if (lstQuestions != null && lstQuestions.size() > 0) {
                String whereClauseForGetBitmap = "title=" + sqlValue(lstQuestions.get(0).title) +
                        "  AND Date(responsedate)=Date('now','localtime') " +
                        "AND projectid=" + sqlValue(projectId) + " " +
                        "AND UPPER(task1) = " +
                        "UPPER(" + sqlValue(baseForm.selectedTask) + ") " +
                        "AND ticketno=" + sqlValue(ticketNo) + " ";

                lstQuestionsSnap = QuestionResponseHelper.getQAnswersSnap(pdbh, projectId, "WHERE " + whereClause, "WHERE " + whereClauseForGetBitmap);
                bmpArray = QuestionResponseHelper.getQSnaps(pdbh, " WHERE " + whereClauseForGetBitmap);
            }
            setAdapter(lstQuestions);
            generateSummary("");

            if (currentSelectionSalesMaster.size() > 0) {
                btnSubmit.setEnabled(true);
            }

            ticketNo = ((SMFragmentOrderDirect) getParentFragment()).getTicket(storeCode, criteria);
        } else if (criteria.equalsIgnoreCase("UGS")) {
            response_recycler_view.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
            lblPage.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            layout_ugs.setVisibility(View.VISIBLE);
            rv_summary_items.setVisibility(View.VISIBLE);
            summaryListAdapter = new SummaryListAdapter();
            ((SMFragmentOrderDirect) getParentFragment()).setFragmentRefreshListener(new SMFragmentOrderDirect.FragmentRefreshListener() {
                @Override
                public void onRefresh() {
                    displayList.clear();
                    // The field is replaced by a freshly loaded list. SummaryListAdapter reads the
                    // field at bind time, so it sees the new rows.
                    displayList = pdbh.getDisplayList(storeCode, projectId, criteria, ticketNo);
                    if (displayList.size() > 0) {
                        rv_summary_items.setVisibility(View.VISIBLE);
                        layout_ugs.setVisibility(View.VISIBLE);
                        no_summary.setVisibility(View.GONE);
                        summaryListAdapter = new SummaryListAdapter();
                        rv_summary_items.setAdapter(summaryListAdapter);
                        summaryListAdapter.notifyDataSetChanged();
                    } else {
                        rv_summary_items.setVisibility(View.GONE);
                        layout_ugs.setVisibility(View.VISIBLE);
                    }
                }
            });
            setupAdapter();
        } else if (criteria.equalsIgnoreCase("OOS")) {
            response_recycler_view.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
            lblPage.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
            layout_ugs.setVisibility(View.VISIBLE);
            rv_summary_items.setVisibility(View.VISIBLE);
            summaryListAdapter = new SummaryListAdapter();
            ((SMFragmentOrderDirect) getParentFragment()).setFragmentRefreshListener(new SMFragmentOrderDirect.FragmentRefreshListener() {
                @Override
                public void onRefresh() {
                    displayList.clear();
                    displayList = pdbh.getDisplayList(storeCode, projectId, criteria, ticketNo);
                    if (displayList.size() > 0) {
                        rv_summary_items.setVisibility(View.VISIBLE);
                        layout_ugs.setVisibility(View.VISIBLE);
                        no_summary.setVisibility(View.GONE);
                        summaryListAdapter = new SummaryListAdapter();
                        rv_summary_items.setAdapter(summaryListAdapter);
                        summaryListAdapter.notifyDataSetChanged();
                    } else {
                        rv_summary_items.setVisibility(View.GONE);
                        layout_ugs.setVisibility(View.VISIBLE);
                    }
                }
            });
            setupAdapter();
        }
    }

    /**
     * Quotes a value for SQL with DatabaseUtils.sqlEscapeString, which wraps it in single quotes
     * and doubles any inner quote, so it's becomes 'it''s'. A null becomes the text null through
     * String.valueOf, so the query compares against 'null' rather than SQL NULL.
     */
    private static String sqlValue(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Turns basepackcode into items per page. "10" gives 10, while null, a blank value, " 10" with
     * a space, or "ten" all give 0, which disables paging.
     */
    private void setPageNumber(SMQuestion question) {
        if (question != null && question.basepackcode != null) {
            try {
                num_item_per_page = Integer.parseInt(question.basepackcode);
            } catch (NumberFormatException | NullPointerException e) {
                num_item_per_page = 0;
            }
        } else {
            num_item_per_page = 0;
        }
    }

    /**
     * Shows the question responses in the recycler view
     *
     * @param lstQuestions
     */
    private void setAdapter(ArrayList<SMQuestion> lstQuestions) {
        // One builder call passes this fragment as every row listener, along with the shared
        // bmpArray and btnSAVEBTN. AsyncSave later casts the adapter back to
        // ResponseRecyclerViewAdapter for validation, so getRV must keep returning a view holding
        // this adapter type.
        ResponseRecyclerViewAdapter responseRecyclerViewAdapter = new ResponseRecyclerViewAdapter.Builder(getActivity())
                .setLstQuestions(lstQuestions)
                .setBmpArray(bmpArray)
                .setBtnSAVEBTN(btnSAVEBTN)
                .setProjectId(projectId)
                .setUserAccountId(mUserAccountId)
                .setUserName(mUserName)
                .setSalesQuestion(false)
                .setTicketNo(ticketNo)
                .setOnClickListener(this)
                .setOnRClickListener(this)
                .setOnDClickListener(this)
                .setOnDInfoClickListener(this)
                .setOnBClickListener(this)
                .setOnLocationforLabelListener(this)
                .setOnMultipleClickListener(this)
                .setOnMultipleCheckClickListener(this)
                .setBarcodeButtonListener(this)
                .setOnThumbsClickListener(this)
                .create();
        responseRecyclerViewAdapter.setFragmentName(this);
        response_recycler_view.setAdapter(responseRecyclerViewAdapter);
        responseRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the display rows for the store, project, criteria and ticket, and attaches
     * summaryListAdapter. That adapter must already exist; both UGS and OOS create it just before
     * calling this method.
     */
    public void setupAdapter() {
        displayList.clear();
        displayList = pdbh.getDisplayList(storeCode, projectId, criteria, ticketNo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_summary_items.setLayoutManager(layoutManager);
        rv_summary_items.setAdapter(summaryListAdapter);
        if (displayList.size() > 0) {
            rv_summary_items.setVisibility(View.VISIBLE);
            layout_ugs.setVisibility(View.VISIBLE);
            summaryListAdapter.notifyDataSetChanged();
        } else {
            rv_summary_items.setVisibility(View.GONE);
            layout_ugs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only when the IsShelflifeSnapSaved type-master value is not Yes and
     * checkOrderPromptForTicket reports true for this store, ticket, priority and project. type is
     * the dropdown priority, or empty on first load.
     */
    private boolean getSubmitEnable(String type) {
        String value = pdbh.gettypemasterstring(projectId, "IsShelflifeSnapSaved", "No");
        if (value.equalsIgnoreCase("Yes")) {
            boolean isValid = pdbh.checkOrderPromptForTicket(storeCode, ticketNo, type, projectId);
            if (isValid) {
                return false;
            } else {
                return false;
            }
        } else {
            boolean isValid = pdbh.checkOrderPromptForTicket(storeCode, ticketNo, type, projectId);
            if (isValid) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * On OK, the save button's listener is replaced by a SaveClickListener and the button is
     * clicked in code, so the save runs through the same path as a tap. The replacement listener
     * stays in place for later taps.
     */
    private void submit() {
        new AlertBottomSheetDialog.Builder(mCtx)
                .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                .setTitleText("Submit data")
                .setContentText("Are you Sure! Once submitted, It cannot be reverted")
                .setConfirmText("OK")
                .setConfirmClickListener(dialog -> {
                    dialog.dismiss();
                    SaveClickListener saveClick = new SaveClickListener(mCtx, this);
                    btnSAVEBTN.setOnClickListener(saveClick);
                    btnSAVEBTN.performClick();
                })
                .setCancelText("CANCEL")
                .setCancelClickListener(null)
                .create()
                .show(getActivity()
                        .getSupportFragmentManager(), "AlertBottomSheetDialog");
    }

    /**
     * Splits on pipes. For example, a length of "Barcode|Description|Expiry|Qty" gives four
     * headers. With no summary questions, headers stays null and the row layouts keep their
     * inflated header text.
     */
    private void splitHeaders() {
        if (lstQuestionSummary.size() > 0) {
            headers = lstQuestionSummary.get(0).length.split("\\|");
            responseField = lstQuestionSummary.get(0).responseoption.split("\\|");
        }
    }

    @Override
    public void onDClick(int id, String value, Spinner spinner) {
        // In SLF the chosen dropdown value is used as the priority filter. Records are reloaded
        // for it, and the submit button is enabled and given the primary colour only when
        // getSubmitEnable accepts that value. UGS takes no action.
        if (criteria.equalsIgnoreCase("SLF")) {
            generateSummary(value);
            if (getSubmitEnable(value)) {
                btnSubmit.setBackgroundColor(Color.parseColor(styles.getStyle("PrimaryColor").trim()));
                btnSubmit.setEnabled(true);
            } else {
                btnSubmit.setBackgroundColor(Color.LTGRAY);
                btnSubmit.setEnabled(false);
            }

        } else if (criteria.equalsIgnoreCase("UGS")) {

        }
    }

    /**
     * Button tags hold the question's position in lstQuestions, not its qid. bmpArray, however, is
     * keyed by qid. The camera and gallery buttons set selQid from their tag before an image is
     * taken or picked.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        Log.d(TAG, "onClick() : " + vId);
        switch (vId) {
            case R.id.btn_barcode:
                // The tag is passed to BarcodeActivity as qid and comes back in the result, where
                // it is used for notifyItemChanged.
                int qid4 = Integer.parseInt(v.getTag().toString());
                scanCode(qid4);
                break;
            case R.id.btn_camera1:
                selQid = Integer.parseInt(v.getTag().toString());
                takePhoto("Camera");
                break;
            // Opens a bottom sheet only when the position is in range and bmpArray holds bytes for
            // that question's qid. Otherwise a localized toast asks for a capture first; an
            // out-of-range position does nothing.
            case R.id.btn_view:
                int qid3 = Integer.parseInt(v.getTag().toString());
                if (lstQuestions.size() > qid3) {
                    SMQuestion question = lstQuestions.get(qid3);
                    if (question == null || bmpArray.get(question.qid) == null) {
                        Toast.makeText(v.getContext().getApplicationContext(), pdbh.getMessage("MultitabPhoto", "MsgCaptureImageFirst", "Capture image first!", projectId), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    BottomSheetDialog dialog = new BottomSheetDialog(v.getContext());
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    DialogCapturedPhotoBinding binding = DialogCapturedPhotoBinding.inflate(dialog.getLayoutInflater(), null, false);
                    // The sheet's camera and gallery buttons carry the same position tag and route
                    // back through this onClick, so retaking from the sheet sets selQid just as
                    // the row buttons do.
                    binding.btnCamera2.setTag(qid3);
                    binding.btnCamera1.setTag(qid3);
                    binding.btnGallery.setTag(qid3);
                    binding.btnDeletePhoto.setTag(qid3);
                    binding.btnCamera1.setOnClickListener(this);
                    binding.btnCamera2.setOnClickListener(this);
                    binding.btnGallery.setOnClickListener(this);
                    binding.btnDeletePhoto.setOnClickListener(this);
                    binding.tvCapturedTime.setText(TextUtils.isEmpty(question.responseDate) ? DateUtils.getCurrentDateTime() : question.responseDate);

                    // When responseoption is Gallery, the camera-and-gallery row is shown and the
                    // single camera button is hidden. Any other value, including the text null,
                    // shows only the camera button.
                    if (!android.text.TextUtils.isEmpty(question.responseoption)
                            && !question.responseoption.equalsIgnoreCase("null")
                            && question.responseoption.equalsIgnoreCase("Gallery")) {
                        binding.llCameraGallery.setVisibility(View.VISIBLE);
                        binding.btnCamera1.setVisibility(View.GONE);
                    } else {
                        binding.llCameraGallery.setVisibility(View.GONE);
                        binding.btnCamera1.setVisibility(View.VISIBLE);
                    }

                    binding.ivDialogClose.setOnClickListener(view -> dialog.dismiss());
                    dialog.setContentView(binding.getRoot());
                    ((View) binding.getRoot().getParent()).setBackgroundColor(ContextCompat.getColor(v.getContext(), android.R.color.transparent));
                    dialog.show();
                    // The sheet is shown first; ImageBitmapWorkerTask decodes the bytes off the
                    // main thread, and the photo appears when decoding finishes.
                    new ImageBitmapWorkerTask(binding).execute(bmpArray.get(question.qid));
                }
                break;
            case R.id.btn_camera2:
                selQid = Integer.parseInt(v.getTag().toString());
                takePhoto("Camera");
                break;
            case R.id.btn_gallery:
                selQid = Integer.parseInt(v.getTag().toString());
                takePhoto("Gallery");
                break;
            default:
                break;
        }
    }

    /**
     * Method for capturing photo
     *
     * @param method - value can be Camera or Gallery
     */
    public void takePhoto(String method) {
        // Gallery picks from MediaStore external images. Camera needs isCamera and an activity
        // that resolves the intent; if no activity resolves it, nothing starts and no message is
        // shown.
        if (method.equalsIgnoreCase("Gallery")) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), SELECT_PICTURE);
        } else if (method.equalsIgnoreCase("Camera")) {
            if (isCamera) {

                Intent pictureIntent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // When isUseDefaultCamera is Yes, the intent is pinned to
                // PlexiceActivity.defaultCameraPackage, so only that package can answer it.
                if (pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No").equalsIgnoreCase("Yes")) {
                    pictureIntent1.setPackage(PlexiceActivity.defaultCameraPackage);//to open default camera installed
                }

                if (pictureIntent1.resolveActivity(mCtx.getPackageManager()) != null) {
                    // Every capture targets the same Pic.jpg in the image folder, so a new shot
                    // replaces the previous file before it is read back. The FileProvider
                    // authority is the app package name plus .provider.
                    photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                    imageUri = FileProvider.getUriForFile(mCtx,
                            mCtx.getApplicationContext().getPackageName() + ".provider", photo);
                    List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager()
                            .queryIntentActivities(pictureIntent1, PackageManager.MATCH_DEFAULT_ONLY);
                    // The camera app writes into the app's file through the content URI, so every
                    // activity that can handle the intent is granted read and write permission on
                    // it.
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mCtx.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    pictureIntent1.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    pictureIntent1.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(pictureIntent1, TAKE_PICTURE);
                }
            } else {
                Toast.makeText(getActivity(), "Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Method for starting camera to scan bar code, QR CODE
     *
     * @param qid
     */
    private void scanCode(int qid) {
        // BarcodeActivity returns the qid extra along with data and type extras, which
        // onActivityResult joins into scanString.
        Intent i = new Intent(mCtx, BarcodeActivity.class);
        i.putExtra("qid", qid);
        startActivityForResult(i, SCAN_CODE);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // selQid, set by the button click before the camera or gallery opened, picks the question
        // here, so it must still be a valid index into lstQuestions when the result arrives.
        switch (requestCode) {
            case TAKE_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // When the main activity's checkAutoTimeEabled reports true, the result is
                        // dropped without saving.
                        if (AppData.getInstance().mainActivity != null
                                && AppData.getInstance().mainActivity.checkAutoTimeEabled()) {
                            return;
                        }
                        Uri selectedImage = imageUri;
                        // Reads the selected question's range before resizing, so its size and
                        // quality apply to this photo.
                        setImageSize();
                        mCtx.getContentResolver().notifyChange(selectedImage, null);
                        ContentResolver cr = mCtx.getContentResolver();

                        Bitmap bitmap = null;
                        // Loads the full image from the FileProvider URI, then scales it to fit
                        // inside imgWidth by imgHeight while keeping its aspect ratio.
                        bitmap = android.provider.MediaStore.Images.Media.getBitmap(
                                cr, selectedImage);
                        bitmap = resizeImage(bitmap, imgWidth, imgHeight);
                        ExifInterface ei = new ExifInterface(photo.getAbsolutePath());
                        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        Log.d("EXIF", "Exif: " + orientation);
                        Matrix matrix = new Matrix();
                        // EXIF values 6, 3 and 8 are ExifInterface.ORIENTATION_ROTATE_90,
                        // ROTATE_180 and ROTATE_270. The matrix turns the pixels upright, and any
                        // other value leaves it as the identity.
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
                        // A question whose length is non-empty and not the text null is always
                        // watermarked. Otherwise watermarking depends on the project's
                        // MultiTabPhotoStamp setting. createBitmap applies the rotation matrix in
                        // all three branches.
                        if (lstQuestions.get(selQid).length != null
                                && !lstQuestions.get(selQid).length.equalsIgnoreCase("")
                                && !lstQuestions.get(selQid).length.equalsIgnoreCase("null")) {
                            Log.d(TAG, "Height " + imgHeight + "Width " + imgWidth + "Compression " + imgQuality + "matrix " + matrix);
                            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            rotatedBitmap = addWatermark(rotatedBitmap, null, lstQuestions.get(selQid));
                        } else {
                            if (pdbh.gettypemasterstring(projectId, "MultiTabPhotoStamp", "No").equalsIgnoreCase("Yes")) {
                                rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                rotatedBitmap = addWatermark(rotatedBitmap, null, lstQuestions.get(selQid));
                            } else {
                                rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            }

                        }
                        saveImageResponse(rotatedBitmap);

                    } catch (Exception e) {
                        Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case SELECT_PICTURE:
                if (resultCode == Activity.RESULT_OK) {

                    if (AppData.getInstance().mainActivity != null
                            && AppData.getInstance().mainActivity.checkAutoTimeEabled()) {
                        return;
                    }
                    setImageSize();

                    try {

                        if (AppData.getInstance().mainActivity != null
                                && AppData.getInstance().mainActivity.checkAutoTimeEabled()) {
                            return;
                        }

                        // The picked URI is turned into a file path through the MediaStore DATA
                        // column, so that the file's size can be checked and the file decoded
                        // directly.
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getActivity().getContentResolver().query(
                                selectedImage, filePathColumn, null, null, null);
                        String imagePath;
                        try {
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            imagePath = cursor.getString(columnIndex);
                        } finally {
                            cursor.close();
                        }
                        Uri uri = Uri.fromFile(new File(imagePath));
                        if (uri != null) {
                            try {
                                // checkGalleryThreshold returns kilobytes. A 1,500,000-byte file
                                // gives 1500 KB, which passes with a limit of 2048 but is refused
                                // at the default 1024. Gallery photos are not rotated.
                                Float galleryThreshold = checkGalleryThreshold(uri);
                                if (imgThreshold >= galleryThreshold) {
                                    Bitmap bitmap1 = BitmapFactory.decodeFile(imagePath);
                                    bitmap1 = resizeImage(bitmap1, imgWidth, imgHeight);
                                    // Unlike the camera path, a gallery image is watermarked only
                                    // when the question's length is set; MultiTabPhotoStamp is not
                                    // consulted.
                                    if (TextUtils.isEmpty(lstQuestions.get(selQid).length)
                                            || lstQuestions.get(selQid).length.equalsIgnoreCase("null")) {

                                    } else {
                                        bitmap1 = addWatermark(bitmap1, null, lstQuestions.get(selQid));
                                    }
                                    saveImageResponse(bitmap1);
                                } else {
                                    Toast.makeText(getContext(), "Image size is " + galleryThreshold + " KB, please select photo within " + imgThreshold + " KB", Toast.LENGTH_LONG).show();
                                }
                            } catch (OutOfMemoryError outOfMem) {
                                outOfMem.printStackTrace();

                                Toast.makeText(getContext(), "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load image!", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case SCAN_CODE:
                // scanString holds data|qid|type, so data 123, qid 4 and type QR give 123|4|QR.
                // When the qid extra is absent it defaults to 0, which refreshes the first row.
                int qid2 = -1;
                if (resultCode == Activity.RESULT_OK && data != null) {
                    qid2 = data.getIntExtra("qid", 0);
                    scanString = data.getStringExtra("data") + "|" + qid2 + "|" + data.getStringExtra("type");
                    getRV().getAdapter().notifyItemChanged(qid2);
                    getRV().getAdapter().notifyDataSetChanged();

                }
                break;
        }
    }

    /**
     * Uses mLocation when set, otherwise the latest latitude and longitude fields. The text comes
     * from the first source that
     * applies. Up to three type-master rows of "MultiTabPhotoStampText" are used first. Failing
     * that, up to three pipe-separated keys from the question's length are used. Failing that, the
     * length is read as a single keyword. For example, a length of "storecode|title|task1|type"
     * with no type-master rows gives "<storecode>|<title>|<task1>|" followed by the time stamp;
     * "type" is dropped as the fourth key.
     */
    private Bitmap addWatermark(Bitmap rotatedBitmap, PlexiceButton btn, SMQuestion mQuestion) {
        Calendar cal = Calendar.getInstance();
        // kk prints hours from 1 to 24, so midnight shows as 24. The pattern is formatted in the
        // default locale.
        String timeStamp = new SimpleDateFormat("dd-MMM-yy kk:mm:ss").format(cal.getTime());
        LatLng locLatLng = mLocation != null ? new LatLng(mLocation.getLatitude(), mLocation.getLongitude()) : new LatLng(latitude, longitude);
        // Reverse-geocodes the chosen point on every call, even when no rule uses the address.
        // With no fix yet, this looks up 0.0, 0.0.
        Storeaddress = getAddress(mCtx, locLatLng.latitude, locLatLng.longitude);
        String watermarkData = "";
        if (btn != null && btn.isApplyWatermark()) {
            // no watermark values are ever set for the button, so iterating them fails
            List<String> watermarkValues = null;
            for (String e : watermarkValues) {
                if (e.equalsIgnoreCase("storecode")) {
                    watermarkData += mQuestion.storecode + "|";
                }
                if (e.equalsIgnoreCase("title")) {
                    watermarkData += mQuestion.title + "|";
                }
                if (e.equalsIgnoreCase("task_id")) {
                    watermarkData += mQuestion.taskId + "|";
                }
                if (e.equalsIgnoreCase("task1")) {
                    watermarkData += mQuestion.task1 + "|";
                }
                if (e.equalsIgnoreCase("type")) {
                    watermarkData += mQuestion.type + "|";
                }
                if (e.equalsIgnoreCase("task2")) {
                    watermarkData += mQuestion.task2 + "|";
                }
                if (e.equalsIgnoreCase("task3")) {
                    watermarkData += mQuestion.task3 + "|";
                }
                if (e.equalsIgnoreCase("activitycode")) {
                    watermarkData += mQuestion.activitycode + "|";
                }
                if (e.equalsIgnoreCase("basepackcode")) {
                    watermarkData += mQuestion.basepackcode + "|";
                }
                if (e.equalsIgnoreCase("question")) {
                    watermarkData += mQuestion.question + "|";
                }
                if (e.equalsIgnoreCase("responseoption")) {
                    watermarkData += mQuestion.responseoption + "|";
                }
                if (e.equalsIgnoreCase("qtype")) {
                    watermarkData += mQuestion.qtype + "|";
                }
                if (e.equalsIgnoreCase("description")) {
                    watermarkData += mQuestion.description + "|";
                }
                if (e.equalsIgnoreCase("default_response")) {
                    watermarkData += mQuestion.defaultResponse + "|";
                }
                if (e.equalsIgnoreCase("response")) {
                    watermarkData += mQuestion.actualResponse + "|";
                }
                if (e.equalsIgnoreCase("latitude")) {
                    watermarkData += mQuestion.latitude + "|";
                }
                if (e.equalsIgnoreCase("longitude")) {
                    watermarkData += mQuestion.longitude + "|";
                }
                if (e.equalsIgnoreCase("storename")) {
                    watermarkData += pdbh.getStoreName(projectId, mQuestion.storecode) + "|";
                }
                if (e.equalsIgnoreCase("storeaddress")) {
                    watermarkData += Storeaddress + "|";
                }
            }
        }

        String watermarkfromQst = mQuestion.length;
        String mSName = pdbh.getStoreName(projectId, mQuestion.storecode);

        // Keys from up to three type-master rows are applied in order. Each appendingText call
        // adds the key's value and a pipe, and the time stamp ends the text.
        ArrayList<String> whatermarkData = pdbh.getTypeReasons(projectId, "MultiTabPhotoStampText");
        String watermarkText = "";
        if (whatermarkData.size() > 0) {
            for (int i = 0; i < whatermarkData.size(); i++) {
                if (i < 3)
                    watermarkText = appendingText(whatermarkData.get(i), mQuestion, watermarkText);
            }
            watermarkText = watermarkText + timeStamp;
        } else {
            if (watermarkfromQst.contains("|")) {
                String[] optionType = watermarkfromQst.split("\\|");
                for (int i = 0; i < optionType.length; i++) {
                    if (i < 3)
                        watermarkText = appendingText(optionType[i], mQuestion, watermarkText);
                }
                watermarkText = watermarkText + timeStamp;
            } else {
                // Any non-empty keyword first gives the store name and the time, and a known
                // keyword then overrides that. For example, text gives store name, title and time;
                // storename gives store name, task1 and time; storeaddress gives store code and
                // address with no time. An empty length leaves the text empty.
                watermarkData = "";
                if (!watermarkfromQst.equalsIgnoreCase(""))
                    watermarkData = mSName + "|" + timeStamp;
                if (watermarkfromQst.equalsIgnoreCase("date"))
                    watermarkData = mSName + "|" + timeStamp;
                if (watermarkfromQst.equalsIgnoreCase("text"))
                    watermarkData = mSName + "|" + mQuestion.title + "|" + timeStamp;
                if (watermarkfromQst.equalsIgnoreCase("taskid"))
                    watermarkData = mSName + "|" + mQuestion.taskId + "|" + timeStamp;
                if (watermarkfromQst.equalsIgnoreCase("storename"))
                    watermarkData = mSName + "|" + mQuestion.task1 + "|" + timeStamp;
                if (watermarkfromQst.equalsIgnoreCase("storecode"))
                    watermarkData = mQuestion.storecode + "|" + mQuestion.title + "|" + timeStamp;
                if (watermarkfromQst.equalsIgnoreCase("storeaddress"))
                    watermarkData = mQuestion.storecode + "|" + Storeaddress;

                watermarkText = watermarkData;
            }
        }
        // Texts longer than 255 characters are shortened before BaseForm.mark draws them onto the
        // bitmap.
        if (watermarkText.length() > 255) {
            watermarkText = watermarkText.substring(0, 254);
        }
        rotatedBitmap = BaseForm.mark(rotatedBitmap, watermarkText);
        return rotatedBitmap;
    }

    // Returns the text so far plus the value for the key and a pipe; an unknown key yields only the pipe
    private String appendingText(String s, SMQuestion mQuestion, String watermarkText) {
        String watermarkData = "";
        if (s.equalsIgnoreCase("storecode")) {
            watermarkData = watermarkText + mQuestion.storecode;
        }
        if (s.equalsIgnoreCase("title")) {
            watermarkData = watermarkText + mQuestion.title;
        }
        if (s.equalsIgnoreCase("task_id")) {
            watermarkData = watermarkText + mQuestion.taskId;
        }
        if (s.equalsIgnoreCase("task1")) {
            watermarkData = watermarkText + mQuestion.task1;
        }
        if (s.equalsIgnoreCase("type")) {
            watermarkData = watermarkText + mQuestion.type;
        }
        if (s.equalsIgnoreCase("task2")) {
            watermarkData = watermarkText + mQuestion.task2;
        }
        if (s.equalsIgnoreCase("task3")) {
            watermarkData = watermarkText + mQuestion.task3;
        }
        if (s.equalsIgnoreCase("activitycode")) {
            watermarkData = watermarkText + mQuestion.activitycode;
        }
        if (s.equalsIgnoreCase("basepackcode")) {
            watermarkData = watermarkText + mQuestion.basepackcode;
        }
        if (s.equalsIgnoreCase("question")) {
            watermarkData = watermarkText + mQuestion.question;
        }
        if (s.equalsIgnoreCase("responseoption")) {
            watermarkData = watermarkText + mQuestion.responseoption;
        }
        if (s.equalsIgnoreCase("qtype")) {
            watermarkData = watermarkText + mQuestion.qtype;
        }
        if (s.equalsIgnoreCase("description")) {
            watermarkData = watermarkText + mQuestion.description;
        }
        if (s.equalsIgnoreCase("default_response")) {
            watermarkData = watermarkText + mQuestion.defaultResponse;
        }
        if (s.equalsIgnoreCase("response")) {
            watermarkData = watermarkText + mQuestion.actualResponse;
        }
        if (s.equalsIgnoreCase("latitude")) {
            watermarkData = watermarkText + mQuestion.latitude;
        }
        if (s.equalsIgnoreCase("longitude")) {
            watermarkData = watermarkText + mQuestion.longitude;
        }
        // The store name is queried from the database every time this key appears.
        if (s.equalsIgnoreCase("storename")) {
            String mSName = pdbh.getStoreName(projectId, mQuestion.storecode);
            watermarkData = watermarkText + mSName;
        }
        if (s.equalsIgnoreCase("storeaddress")) {
            watermarkData = watermarkText + Storeaddress;
        }
        watermarkData += "|";
        return watermarkData;
    }

    /**
     * The name is the account id, an underscore, a 14-digit yyyyMMddHHmmss stamp and a random
     * number from 0 to 9998 with no padding, so names differ in length. saveImageResponse adds
     * .jpg to form the file name.
     */
    public String getImageName() {
        Calendar now = Calendar.getInstance();
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(now.getTime());
        int rand = new Random().nextInt(9999);
        String id = mUserAccountId + "_" + timestamp + rand;
        return id;
    }

    /**
     * Reads range as height:width:quality:threshold. For example, 768:1024:60:2048 sets height
     * 768, width 1024, JPEG quality 60 and a 2048 KB gallery limit. A blank or missing part keeps
     * the current value, which may come from an earlier question, and a non-numeric part throws
     * NumberFormatException.
     */
    private void setImageSize() {
        if (lstQuestions.get(selQid).range != null && lstQuestions.get(selQid).range.contains(":")) {
            if (lstQuestions.get(selQid).range.split("\\:").length > 0
                    && lstQuestions.get(selQid).range.split("\\:")[0] != null
                    && !TextUtils.isEmpty(lstQuestions.get(selQid).range.split("\\:")[0].trim())) {
                imgHeight = Integer.parseInt(lstQuestions.get(selQid).range.split("\\:")[0]);
            }
            if (lstQuestions.get(selQid).range.split("\\:").length > 1
                    && lstQuestions.get(selQid).range.split("\\:")[1] != null
                    && !TextUtils.isEmpty(lstQuestions.get(selQid).range.split("\\:")[1].trim())) {
                imgWidth = Integer.parseInt(lstQuestions.get(selQid).range.split("\\:")[1]);
            }
            if (lstQuestions.get(selQid).range.split("\\:").length > 2
                    && lstQuestions.get(selQid).range.split("\\:")[2] != null
                    && !TextUtils.isEmpty(lstQuestions.get(selQid).range.split("\\:")[2].trim())) {
                imgQuality = Integer.parseInt(lstQuestions.get(selQid).range.split("\\:")[2]);
            }
            if (lstQuestions.get(selQid).range.split("\\:").length > 3
                    && lstQuestions.get(selQid).range.split("\\:")[3] != null
                    && !TextUtils.isEmpty(lstQuestions.get(selQid).range.split("\\:")[3].trim())) {
                imgThreshold = Integer.parseInt(lstQuestions.get(selQid).range.split("\\:")[3]);
            }
        }
    }

    /**
     * AsyncSave, the scan result and saveImageResponse reach the response adapter through this
     * method.
     */
    public RecyclerView getRV() {
        return response_recycler_view;
    }

    /**
     * Method for resizing image if needed
     *
     * @param bitmap
     * @param max_width
     * @param max_height
     * @return
     */
    private Bitmap resizeImage(Bitmap bitmap, int max_width, int max_height) {
        // Fits the bitmap inside the box while keeping its aspect ratio. With a 1024-wide,
        // 768-high box, a 4000x3000 image has the same ratio and takes the else branch, giving
        // 1024x768; a 3000x4000 portrait gives 576x768. Smaller images are scaled up the same way,
        // and a non-positive bound returns the bitmap unchanged.
        if (max_height > 0 && max_width > 0) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float ratioBitmap = (float) width / (float) height;
            float ratioMax = (float) max_width / (float) max_height;

            int finalWidth = max_width;
            int finalHeight = max_height;
            if (ratioMax > ratioBitmap) {
                finalWidth = (int) ((float) max_height * ratioBitmap);
            } else {
                finalHeight = (int) ((float) max_width / ratioBitmap);
            }

            return Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true);
        }
        return bitmap;
    }

    /**
     * This and the following empty callbacks exist only because the listener interfaces require
     * them; the summary takes no action on them.
     */
    @Override
    public void onRClick(int pos, String val, RadioButton btnRadio, String tagf) {

    }

    @Override
    public void onThumbsClick(int pos, String val, RadioButton btnRadio, String tagf) {

    }

    @Override
    public void onRefreshItem(int pos, String txt) {

    }

    @Override
    public void onRefreshMultiple(int position, String tagm) {

    }

    @Override
    public void onBClick(int pos, String val, ImageView btnQ) {

    }

    @Override
    public void onButtonClick(int position) {

    }

    @Override
    public void onTextChangeForCounterAction(int pos, String tagf, TextView tvQ) {

    }

    @Override
    public void onRefreshItemDD(int pos, String txt, Spinner sp, String val) {

    }

    @Override
    public void onRefreshItemBB(int pos, String txt, Button btn) {

    }

    @Override
    public String getBarcodeString() {
        return null;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public GeoLocations getLocationForLabel(boolean isRequired, boolean isReadonly, boolean isGPSValid, String type) {
        return null;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Generate summary related data and Initialize the list respectively
     *
     * @param dPriority
     */
    private void generateSummary(String dPriority) {
        // Reloads records for the ticket and store, with the fixed argument "0" and the given
        // priority (empty on first load). It then rebuilds the page buttons and shows the first
        // page, index 0.
        if (currentSelectionSalesMaster != null) {
            currentSelectionSalesMaster.clear();
        }
        currentSelectionSalesMaster = pdbh.getSalesdataValuesForLifeCatDisplay(ticketNo, storeCode, "0", dPriority, projectId);

        generatePageButtons();
        loadList(0, currentSelectionSalesMaster);
        setPageBtn(0, currentSelectionSalesMaster);
    }

    /**
     * Generate page no for pagination
     */
    private void generatePageButtons() {

        // The page count rounds up: 23 records at 10 per page give 23 / 10 = 2, plus 1 for the
        // remainder, so 3 buttons. With zero records no buttons are made and the scroller is
        // hidden. When paging is off, the existing buttons and btnPage are left as they were.
        if (num_item_per_page > 0) {
            int remainder = (currentSelectionSalesMaster.size() % num_item_per_page) == 0 ? 0 : 1;
            int totalCategories = (currentSelectionSalesMaster.size() / num_item_per_page) + remainder;
            num_of_pages = totalCategories;
            if (num_of_pages > 0) {
                hScroll.setVisibility(View.VISIBLE);
            } else {
                hScroll.setVisibility(View.GONE);
            }

            ll.removeAllViews();

            btnPage = new Button[num_of_pages];

            for (int pno = 0; pno < btnPage.length; pno++) {
                btnPage[pno] = new Button(getActivity());
                btnPage[pno].setBackgroundColor(getResources().getColor(R.color.green1));
                btnPage[pno].setText("" + (pno + 1));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                ll.addView(btnPage[pno], layoutParams);

                // Copied into a final local so that each listener keeps its own page index.
                final int pageNo = pno;

                btnPage[pno].setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        loadList(pageNo, currentSelectionSalesMaster);
                        setPageBtn(pageNo, currentSelectionSalesMaster);
                    }
                });
            }
        }
    }

    /**
     * At 10 per page, index 2 starts at 20 and takes indexes 20 to 29, stopping at the end of the
     * list, so 23 records give 3 rows. A new adapter is set on every call.
     */
    private void loadList(int pno, ArrayList<SMSalesMaster> lstSM) {

        ArrayList<SMSalesMaster> eList = new ArrayList<>();
        eList.clear();
        int beginItemIndex = pno * num_item_per_page;
        if (num_item_per_page > 0) {
            for (int x = beginItemIndex; x < (beginItemIndex + num_item_per_page); x++) {
                if (x < lstSM.size())
                    eList.add(lstSM.get(x));
            }
        } else {
            eList.addAll(lstSM);
        }

        SalesSummaryAdapter adapter = new SalesSummaryAdapter(eList, getActivity());
        list.setAdapter(adapter);
    }

    /**
     * To set button click number
     *
     * @param pno - number of the page
     * @param dd  - sales records of the summary
     */
    private void setPageBtn(int pno, ArrayList<SMSalesMaster> dd) {

        // Highlights the chosen page with btn_flat_normal and greys the rest; pno must be below
        // btnPage.length. For index 2 of 3 pages, the label reads Page 3 of 3.
        if (num_item_per_page > 0) {
            lblPage.setVisibility(View.VISIBLE);
            lblPage.setText("Page " + (pno + 1) + " of " + num_of_pages);

            for (int psno = 0; psno < btnPage.length; psno++) {
                if (psno == pno) {
                    if (isVersionBelowJellyBeans()) {
                        btnPage[pno].setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_flat_normal));
                    } else {
                        btnPage[pno].setBackground(getResources().getDrawable(R.drawable.btn_flat_normal));
                    }
                    btnPage[psno].setTextColor(getResources().getColor(android.R.color.white));
                } else {
                    btnPage[psno].setBackgroundColor(getResources().getColor(android.R.color.darker_gray));
                    btnPage[psno].setTextColor(getResources().getColor(android.R.color.white));
                }
            }
        } else {
            lblPage.setVisibility(View.GONE);
        }
    }

    /**
     * To check Android version
     *
     * @return - result of whether old version or not
     */
    private boolean isVersionBelowJellyBeans() {
        // API level 16 is where View.setBackground was added; older levels use
        // setBackgroundDrawable instead.
        return getSDKVersion() < 16;
    }

    private int getSDKVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * Shows the loading view without tap-to-cancel. SaveClickListener then sets its text, and
     * AsyncSave's onPostExecute dismisses it.
     */
    public void showDialog() {
        mView.setClickCancelAble(false);
        mView.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Backs the SLF ListView with one page of records from loadList. Each layout_summary_new row
     * shows the four headers and the record's family, barcode, description, comments and quantity.
     */
    class SalesSummaryAdapter extends BaseAdapter {
        private ArrayList<SMSalesMaster> lstSM;
        private FragmentActivity frag;

        public SalesSummaryAdapter(ArrayList<SMSalesMaster> lstSM, FragmentActivity frag) {
            this.lstSM = lstSM;
            this.frag = frag;
        }

        @Override
        public int getCount() {
            return lstSM.size();
        }

        @Override
        public SMSalesMaster getItem(int position) {
            return lstSM.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new holder object is created on each call, but reused rows take theirs from the
            // view tag, so the view lookups happen only when a row is inflated.
            ViewHolder holder = new ViewHolder();

            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.layout_summary_new, null);
                holder.id1 = convertView.findViewById(R.id.id1);
                holder.id2 = convertView.findViewById(R.id.id2);
                holder.id3 = convertView.findViewById(R.id.id3);
                holder.id4 = convertView.findViewById(R.id.id4);
                holder.barcode = convertView.findViewById(R.id.barcode);
                holder.description = convertView.findViewById(R.id.description);
                holder.family = convertView.findViewById(R.id.family);
                holder.expdate = convertView.findViewById(R.id.exp_date);
                holder.qty = convertView.findViewById(R.id.qty);
                holder.lltext_container = convertView.findViewById(R.id.lltext_container);
                convertView.setTag(holder);
            }

            holder = (ViewHolder) convertView.getTag();

            // headers must have at least four entries, because indexes 0 to 3 are read here.
            if (headers != null) {
                holder.id1.setText(headers[0].toString());
                holder.id2.setText(headers[1].toString());
                holder.id3.setText(headers[2].toString());
                holder.id4.setText(headers[3].toString());
            }
            holder.family.setText(lstSM.get(position).getFamily());
            holder.barcode.setText(lstSM.get(position).getBarcode());
            holder.description.setText(lstSM.get(position).getDescription());
            // The record's comments fill the expiry column. Null, the text null, or an empty value
            // show as blank.
            String exp_dt = lstSM.get(position).getComments();
            if (exp_dt == null || exp_dt.equalsIgnoreCase("null") || exp_dt.length() <= 0) {
                exp_dt = "";
            }
            holder.expdate.setText(exp_dt);
            // A quantity of -1 is shown blank; any other number, including 0, is shown as it is.
            String qty = String.valueOf(lstSM.get(position).getQty());
            if (qty == null || qty.equalsIgnoreCase("-1")) {
                qty = "";
            }
            holder.qty.setText(qty);

            return convertView;

        }

    }

    /**
     * Row view cache for SalesSummaryAdapter, stored in each row's tag.
     */
    static class ViewHolder {
        int Total = 0;
        public TextView id1;
        public TextView id2;
        public TextView id3;
        public TextView id4;
        public TextView barcode;
        public TextView description;
        public TextView family;
        public TextView qty;
        public TextView expdate;
        public LinearLayout lltext_container;

    }

    /**
     * Stores the captured image as the response of the selected question
     */
    void saveImageResponse(Bitmap b) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bytes are stored under the question's qid, so a retake replaces the earlier photo
        // for that question.
        b.compress(Bitmap.CompressFormat.JPEG, imgQuality, baos);
        byte[] byteArray = baos.toByteArray();

        bmpArray.put(lstQuestions.get(selQid).qid, byteArray);
        String imgName = getImageName();

        // If GmsGps was never created, the location comes from GeoCoding's last values when
        // GeoCoding exists. Otherwise a fresh GmsGps read is used, and when that read returns null
        // setLocation keeps the previous fields.
        if (mGmsLocation == null && geoCoding != null) {
            latitude = geoCoding.lLat;
            longitude = geoCoding.lLon;
            gps_type = geoCoding.lProvider;
        } else if (mGmsLocation != null) {
            setLocation(mLocation = mGmsLocation.getLocation());
        }

        // actualResponse becomes snap, a pipe and the image name, and imageName adds .jpg.
        // notifyItemChanged uses the list position selQid, not the qid.
        lstQuestions.get(selQid).actualResponse = "snap" + "|" + imgName;
        lstQuestions.get(selQid).latitude = String.valueOf(latitude);
        lstQuestions.get(selQid).longitude = String.valueOf(longitude);
        lstQuestions.get(selQid).gpsType = String.valueOf(gps_type);
        lstQuestions.get(selQid).imageName = imgName + ".jpg";
        getRV().getAdapter().notifyItemChanged(selQid);
    }

    /**
     * Divides the byte length by 1000 in long arithmetic before converting, so the fraction is
     * dropped: 1,536,999 bytes give 1536.0. A missing file has length 0 and passes any
     * non-negative limit.
     */
    public Float checkGalleryThreshold(Uri uri) {
        String strPath = uri.getPath();
        File file = new File(strPath);
        return (float) (file.length() / 1000);
    }

    /**
     * Saves the summary in the background. It holds the fragment only through a WeakReference and
     * writes under that fragment's ticketNo. Validation happens in onPreExecute on the main thread;
     * doInBackground only acts on the result.
     */
    public static class AsyncSave extends AsyncTask<Void, Integer, Integer> {

        private final WeakReference<SMFragmentOrderSummary> mFrag;
        private PlexiceDBHelper pdbh;
        private AlertBottomSheetDialog bottomSheetDialog;
        /**
         * Set by onPreExecute. When false, doInBackground writes nothing and returns 0, which
         * onPostExecute reports with the not-saved dialog.
         */
        private boolean isValidToSave = false;

        public AsyncSave(SMFragmentOrderSummary frag) {
            this.mFrag = new WeakReference<SMFragmentOrderSummary>(frag);
            // The field is still null while the constructor runs, so this always takes AppData's
            // helper. It is used for the order-prompt update and the reference table.
            this.pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            int retVal = 0;
            SMFragmentOrderSummary smFragmentOrderSummary = mFrag.get();
            if (smFragmentOrderSummary != null) {
                if (isValidToSave) {
                    try {
                        // Snaps are written only when bmpArray has entries. After a positive
                        // count, each question that has an imageName and image bytes in b is
                        // written to the image folder under that name.
                        if (smFragmentOrderSummary.bmpArray.size() > 0) {
                            retVal = (int) QuestionResponseHelper.insertOrUpdateSnap(smFragmentOrderSummary.lstQuestions,
                                    smFragmentOrderSummary.lstQuestionsSnap, smFragmentOrderSummary.pdbh, smFragmentOrderSummary.getActivity(),
                                    smFragmentOrderSummary.mUserAccountId, smFragmentOrderSummary.projectId, smFragmentOrderSummary.ticketNo, "");
                            if (retVal > 0) {
                                for (SMQuestion sm : smFragmentOrderSummary.lstQuestions) {
                                    if (TextUtils.isNotEmpty(sm.imageName)) {
                                        if (sm.b != null) {
                                            File mFileTemp = new File(Define.getLocationOfImageFolder(), sm.imageName);
                                            FileUtils.saveByteToFile(sm.b, mFileTemp);
                                        }
                                    }
                                }
                            }
                        }
                        // The response batch starts as a copy of lstQuestions. Hidden questions
                        // have their response cleared, and every entry is marked status 1 before
                        // insertOrUpdateResponse.
                        ArrayList<SMQuestion> lstQue = new ArrayList<>();
                        lstQue.addAll(smFragmentOrderSummary.lstQuestions);

                        if (smFragmentOrderSummary.lstQuestions.size() > 0) {
                            for (SMQuestion mQ : smFragmentOrderSummary.lstQuestions) {
                                if (mQ.isHide) {
                                    mQ.actualResponse = "";
                                    lstQue.add(mQ);
                                }
                            }

                            for (SMQuestion mSQ : lstQue) {
                                mSQ.status = "1";
                            }

                            retVal = (int) QuestionResponseHelper.insertOrUpdateResponse(lstQue, smFragmentOrderSummary.pdbh,
                                    smFragmentOrderSummary.getActivity(), smFragmentOrderSummary.mUserAccountId, smFragmentOrderSummary.projectId, smFragmentOrderSummary.ticketNo, "");
                            Log.d("SMFragmentResponse", "job insert count " + retVal);
                        }

                        // retVal is overwritten here, so the result that onPostExecute sees is the
                        // count from updateOrderPromptLifeOnSubmit alone. An exception in any step
                        // sets it to 0.
                        retVal = (int) pdbh.updateOrderPromptLifeOnSubmit(smFragmentOrderSummary.ticketNo, smFragmentOrderSummary.storeCode, smFragmentOrderSummary.projectId);

                    } catch (Exception e) {
                        e.printStackTrace();
                        retVal = 0;
                    }
                }
            }

            // Progress is published even when nothing was saved; onProgressUpdate does no further
            // work.
            publishProgress(1);
            return retVal;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMFragmentOrderSummary smFragmentOrderSummary = mFrag.get();
            if (smFragmentOrderSummary != null) {
                // Shows a non-cancelable progress sheet, then has the adapter mark required items
                // and asks isValidQuestions about this ticket. If the adapter is missing or of
                // another type, the exception is swallowed and the flag stays false.
                bottomSheetDialog = new AlertBottomSheetDialog.Builder(smFragmentOrderSummary.getContext())
                        .setAlertType(AlertBottomSheetDialog.PROGRESS_TYPE)
                        .setCancelable(false)
                        .create();
                bottomSheetDialog.show(smFragmentOrderSummary.getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                try {
                    ((ResponseRecyclerViewAdapter) smFragmentOrderSummary.getRV().getAdapter()).notifyValidateItems(true);
                    isValidToSave = ((ResponseRecyclerViewAdapter) smFragmentOrderSummary.getRV().getAdapter()).isValidQuestions(smFragmentOrderSummary.ticketNo);
                    smFragmentOrderSummary.getRV().getAdapter().notifyDataSetChanged();
                } catch (Exception ex) {

                }
                // OOS saves regardless of the validation result.
                if (smFragmentOrderSummary.criteria.equalsIgnoreCase("OOS")) {
                    isValidToSave = true;
                }
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            SMFragmentOrderSummary smFragmentOrderSummary = mFrag.get();
            smFragmentOrderSummary.mView.dismiss();
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }
            // On success, the reference row is written, a toast is shown and the parent handles
            // back navigation. Otherwise a sheet with localized texts is shown through the main
            // activity's fragment manager.
            if (result > 0) {
                updateReferenceTable(smFragmentOrderSummary);
                Toast.makeText(mCtx, "Ticket order submitted successfully!", Toast.LENGTH_LONG).show();
                smFragmentOrderSummary.smOrderDirect.onBackPressed();
            } else {
                new AlertBottomSheetDialog.Builder(mCtx)
                        .setAlertType(AlertBottomSheetDialog.ERROR_TYPE)
                        .setTitleText(smFragmentOrderSummary.pdbh.getMessage("Multitab", "MsgNotSaved", "Please check", smFragmentOrderSummary.projectId))
                        .setContentText(smFragmentOrderSummary.pdbh.getMessage("Multitab", "MsgValidate", "there are few required questions not answered yet!", smFragmentOrderSummary.projectId))
                        .setConfirmText(smFragmentOrderSummary.pdbh.getMessage("Multitab", "MsgOk", "OK", smFragmentOrderSummary.projectId))
                        .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .setCancelText(null)
                        .setCancelClickListener(null)
                        .create()
                        .show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }


        /**
         * Deletes this user's ticketless reference rows for the store and task, then inserts one
         * row marked assigned, completed and unsynced. The title is the criteria and the ticket is
         * the fragment's ticketNo. The user is matched by user name, not account id.
         */
        private void updateReferenceTable(SMFragmentOrderSummary smFragmentOrderSummary) {
            String sStoreCode = smFragmentOrderSummary.baseForm.mpCont.get("Storecode");
            // The ticket filter matches rows whose ticket is empty or the text null, so rows
            // already tied to a ticket are kept.
            String whereClauseReference = "userid= " + sqlValue(smFragmentOrderSummary.mUserName) + "  " +
                    "AND storecode = " + sqlValue(sStoreCode) + "  " +
                    "AND task1 = " + sqlValue(smFragmentOrderSummary.baseForm.selectedTask) + "  " +
                    "AND taskid = " + sqlValue(smFragmentOrderSummary.taskId) + "  AND ( ticketno='' OR ticketno = 'null') ";
            Log.d(TAG, " updateReferenceTable SQL : " + whereClauseReference);
            pdbh.deleteReferences(whereClauseReference);
            String dateTime = DateUtils.getCurrentDateTime();
            SMReferenceTable mTI = new SMReferenceTable();
            mTI.setProjectid(smFragmentOrderSummary.projectId);
            mTI.setUserId(smFragmentOrderSummary.mUserName);
            mTI.setStoreCode(sStoreCode);
            mTI.setResponseDate(dateTime);
            mTI.setTask1(smFragmentOrderSummary.baseForm.selectedTask);
            mTI.setTaskId(smFragmentOrderSummary.taskId);
            mTI.setTitle(smFragmentOrderSummary.criteria);
            mTI.setTicket(smFragmentOrderSummary.ticketNo);
            mTI.setAssigned(1);
            mTI.setCompleted(1);
            mTI.setSynced(0);
            mTI.setStatus("1");
            mTI.setChStatus("0");
            mTI.setThStatus("0");
            pdbh.insertUpdateTaskCategoriesCompletionStatus(mTI);
        }
    }

    /**
     * Holds the context weakly, and a click does nothing once that context is gone. Otherwise it
     * shows the loading view, labels it, and starts a new AsyncSave that it stores on the
     * fragment.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private final WeakReference<Context> mActivity;
        SMFragmentOrderSummary sm;

        public SaveClickListener(Context mActivity, SMFragmentOrderSummary sm) {
            this.mActivity = new WeakReference<Context>(mActivity);
            this.sm = sm;
        }

        @Override
        public void onClick(View view) {
            if (mActivity.get() != null) {
                sm.showDialog();
                sm.mView.setText("PLEASE WAIT...");
                sm.asyncSave = new AsyncSave(sm);
                sm.asyncSave.execute();
            }
        }
    }


    /**
     * GPS condition listening
     */
    public void checkGps() {
        // The alert preference is read only when the project's TYPE table exists; otherwise no
        // alert is requested.
        boolean isTypeTableExists = pdbh.tableExists("TYPE_" + projectId);
        boolean isGpsDisableAlert = isTypeTableExists && pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No").equalsIgnoreCase("Yes");
        LocationHelper.checkLocationService(mCtx, isGpsDisableAlert);

        hasStartedChecking = true;

        LocationManager locationManager = (LocationManager) mCtx.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // When the setting GpsTrackingOnSaveBatch is 1, only the GPS provider counts; otherwise
        // GPS or network is enough. isGpsCell is true when no counted provider is on, and it only
        // matters on the path without Play services.
        boolean isGpsCell = false;
        String gpsFrmStore = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        if (!TextUtils.isEmpty(gpsFrmStore) && gpsFrmStore.equals("1")) {
            isGpsCell = !gpsEnabled;
        } else {
            isGpsCell = !(gpsEnabled || gmsEnabled);
        }

        boolean isGoogleServiceAvailable = false;
        int avail = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mCtx.getApplicationContext());
        if (avail == ConnectionResult.SUCCESS) {
            isGoogleServiceAvailable = true;
        }

        // With Play services available, GmsGps polling is used. Otherwise the disabled-location
        // dialog may be shown and GeoCoding is started once, guarded by isGpsStarted.
        if (isGoogleServiceAvailable) {
            checkLocationWithGps();
        } else {

            if (isGpsCell) {
                LocationHelper.showLocationDisabledDialog(getActivity());
            }

            if (gpsEnabled && gmsEnabled) {
                isGpsAndCellular = true;
            } else {
                isGpsAndCellular = false;
            }
            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }
        }
    }

    /**
     * Get location from GPS Services
     */
    private void gpsLocationService() {
        // Sets the GeoCoding intervals to 1, 10 and 30 before creating it, then attaches
        // geoListener to receive its fixes.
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
     * GPS Condition listening  for best location
     */

    private void geoListener() {
        geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            @Override
            public void onBestLocationChange(GeoLocations geoLocations, boolean accuracy) {

                // A fix is accepted only when both coordinates are non-zero. From the sixth
                // accepted fix on, GPS updates are cleaned up if the provider text contains
                // upper-case GPS; fixes from other providers keep updates running.
                if (!(geoLocations.getLatitude() == 0.0) && !(geoLocations.getLongitude() == 0.0)) {
                    locations = geoLocations;

                    latitude = locations.getLatitude();
                    longitude = locations.getLongitude();
                    gps_type = locations.getProvider();

                    locationsList.add(locations);
                }
                if (locationsList.size() > 5) {
                    if (gps_type.contains("GPS")) {
                        geoCoding.cleanupGPS();
                    }
                }
            }
        });
    }

    /**
     * Reads a fix immediately, then polls every 1000 ms until one arrives. The one-shot task network_delay
     * seconds later takes a last reading, cancels the polling and clears hasStartedChecking. Both timer
     * tasks write the location fields from timer threads.
     */
    public void checkLocationWithGps() {
        if (!isGpsStarted) {
            // Requests high accuracy with the arguments 5 and 1. The first read may be null, in
            // which case setLocation keeps the old values and the timer keeps polling.
            mGmsLocation = new GmsGps(mCtx.getApplicationContext(),
                    LocationRequest.PRIORITY_HIGH_ACCURACY,
                    5L, 1L);
            Log.d(TAG, "checkGps :" + gps_type + "|" + latitude + "|" + longitude);
            setLocation(mLocation = mGmsLocation.getLocation());

            TimerTask timerTask1 = new TimerTask() {
                @Override
                public void run() {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);
                    if (mLocation != null) {
                        cancel();
                    }
                }
            };


            new Timer().schedule(timerTask1, 0, 1000);

            TimerTask timerTask2 = new TimerTask() {
                @Override
                public void run() {
                    try {
                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);
                        if (timerTask1 != null) {
                            finishGpsTask();
                            timerTask1.cancel();
                        }
                    } catch (Exception e) {
                    }
                }
            };
            new Timer().schedule(timerTask2, network_delay * 1000L);

            // Both flags stop onResume from starting a second client and let onStop stop this one
            // later.
            isGpsStarted = true;
            isGmsStarted = true;
            onStart();

        }
    }

    public void finishGpsTask() {
        hasStartedChecking = false;
    }

    /**
     * Null is ignored, so the earlier values stay. gps_type becomes the upper-cased provider, a
     * pipe and the accuracy in metres, so provider fused with accuracy 12.5 gives FUSED|12.5.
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
     * Joins the locality, the first address line, the country code and the postal code, each
     * followed by a space, or a single space when the part is missing or the text null. A geocoder
     * IOException or an empty result gives an empty string.
     */
    private static String getAddress(Context context, double LATITUDE, double LONGITUDE) {
        final StringBuilder strReturnedAddress = new StringBuilder();
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses.size() > 0) {
                Address s = addresses.get(0);
                String city = s.getLocality();
                String add1 = s.getAddressLine(0);
                try {
                    if (add1.length() > 0 && !add1.equalsIgnoreCase("nill") && !add1.equalsIgnoreCase("null")) {
                        s.getAddressLine(2).length();
                    }
                } catch (Exception e) {
                }
                String country = s.getCountryCode();
                String PIN = s.getPostalCode();

                if (!TextUtils.isEmpty(city) && !city.equalsIgnoreCase("null"))
                    strReturnedAddress.append(city + " ");
                else
                    strReturnedAddress.append(" ");

                if (!TextUtils.isEmpty(add1) && !add1.equalsIgnoreCase("null"))
                    strReturnedAddress.append(add1 + " ");
                else
                    strReturnedAddress.append(" ");

                if (!TextUtils.isEmpty(country) && !country.equalsIgnoreCase("null"))
                    strReturnedAddress.append(country + " ");
                else
                    strReturnedAddress.append(" ");

                if (!TextUtils.isEmpty(PIN) && !PIN.equalsIgnoreCase("null"))
                    strReturnedAddress.append(PIN + " ");
                else
                    strReturnedAddress.append(" ");
            }
        } catch (IOException e) {
        }

        return strReturnedAddress.toString();
    }

    /**
     * Reads the outer displayList at bind time, so replacing that field and calling
     * notifyDataSetChanged shows the new rows. Each row shows the record's description and
     * basepackcode.
     */
    private class SummaryListAdapter extends RecyclerView.Adapter<SummaryListAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.urgent_oos_summary, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            SMSalesMaster smSalesMaster = displayList.get(position);
            holder.tvSummaryName.setText(smSalesMaster.getDescription());

            holder.tvBasepackcode.setText(smSalesMaster.getBasepackcode());
        }

        @Override
        public int getItemCount() {
            return displayList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tvSummaryName;
            public TextView tvBasepackcode;


            public MyViewHolder(View view) {
                super(view);

                tvSummaryName = view.findViewById(R.id.tv_summary_name);
                tvBasepackcode = view.findViewById(R.id.tv_basepackcode);
            }
        }
    }

    /**
     * Decodes the stored JPEG bytes in the background and sets the result on the dialog's image
     * view. The binding is held weakly so a closed dialog is not kept alive. An out-of-memory
     * error during decoding sets decodeFailed, and a toast is shown instead.
     */
    private class ImageBitmapWorkerTask extends AsyncTask<byte[], Void, Bitmap> {
        private final WeakReference<DialogCapturedPhotoBinding> imageViewReference;
        private byte[] data = null;
        private boolean decodeFailed = false;

        public ImageBitmapWorkerTask(DialogCapturedPhotoBinding binding) {
            imageViewReference = new WeakReference<DialogCapturedPhotoBinding>(binding);
        }

        @Override
        protected Bitmap doInBackground(byte[]... params) {
            data = params[0];

            BitmapFactory.Options options = new BitmapFactory.Options();

            Bitmap bitmap1 = null;
            try {
                bitmap1 = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                decodeFailed = true;
                System.gc();
            }
            return bitmap1;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (decodeFailed)
                Toast.makeText(mCtx, "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
            if (bitmap != null) {
                DialogCapturedPhotoBinding binding = imageViewReference.get();
                if (binding != null) {
                    binding.ivCaptured.setImageBitmap(bitmap);
                }
            }
        }
    }
}
