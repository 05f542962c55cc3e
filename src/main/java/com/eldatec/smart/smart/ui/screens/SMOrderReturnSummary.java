/*
 * Fragment screen for a return order on one ticket. It shows the task's configured questions and
 * lets the user add seal numbers, typed or scanned, as SMSales rows keyed by seal (attr10) and
 * reason (attr12). It lists those rows so a reason can be changed, a row deleted or a product
 * screen opened. onCreateView must keep its setup order, because initVals needs the user id from
 * getRealmObjects and generateQuestions needs the task values from initVals. Photo answers flow
 * through takePhoto, onActivityResult and saveImageResponse into bmpArray and lstQuestions.
 * Submitting runs AsyncSave, which validates, writes responses and sales rows, updates the
 * reference table and starts a sync.
 */
package com.eldatec.smart.smart.ui.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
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
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.JsonObject;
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
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMOrderHistory;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.activity.BarcodeActivity;
import com.eldatec.smart.smart.ui.activity.CustomCamera3;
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
import com.eldatec.smart.smart.ui.dialogs.SMDialogMultiPhoto;
import com.eldatec.smart.smart.ui.dialogs.SMDialogProductInfo;
import com.eldatec.smart.smart.ui.dialogs.progress.CatLoadingView;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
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
 * The fragment is handed to ResponseRecyclerViewAdapter as every listener kind the builder
 * accepts, and to SMDialogProductInfo as both of its listeners. Of these callbacks only onClick
 * does any work; the rest are empty or return null. lstQuestions, bmpArray, selQid and the
 * location fields are shared mutable state. The photo flow, both adapters and AsyncSave read and
 * write them on this one instance, so they must all run against the same fragment.
 */
public class SMOrderReturnSummary extends Fragment implements View.OnClickListener, OnRClickListener, ViewHolderThumbs.OnThumbsClickListener, ViewHolderDropdown
        .OnDClickListener, ViewHolderValidator.OnBClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener, ViewHolderLabel
        .OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener, ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener,
        ViewHolderDropdownInfo.OnDClickListener, SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener {

    /**
     * Screen taken from baseForm.formBuilder. Only its pageNumber is read in this class, to tag
     * the save button.
     */
    public Screen scrn;
    public BaseForm baseForm;
    private String projectId;
    /**
     * Written as salesType on new seal rows. It also filters the draft check, the zero-quantity
     * cleanup, the duplicate seal check and the product counts.
     */
    private String orderType;
    private String storeType;
    /**
     * Shown as fixed text in tvBusinessUnit and copied into selectedCategory. It is also matched
     * against the type column when looking up businessUnitId and the order history for ReturnEdit.
     */
    private String businessUnit;
    /**
     * Stored in attr9 of each seal row and edit row, and used in the update and delete filters of
     * the seal adapter.
     */
    private String shipToId;
    /**
     * Ties together the questions, snaps, seal rows, order history and reference entry of this
     * screen. The SMSales queries in this class filter on it.
     */
    private String ticketNo;
    /**
     * Compared case-insensitively with "ReturnEdit" (loads order history, hides materialTwo,
     * writes edit rows on save) and "ReturnTab" (turns on the seal-row check in AsyncSave). It
     * also filters the questions by their type column.
     */
    private String screenType;
    /**
     * manager and containerView come from baseForm. The add-product button uses them to replace
     * this fragment with SMOrderAddProduct.
     */
    private FragmentManager manager;
    private FrameLayout containerView;
    private View rootView;
    /**
     * Loading overlay. SaveClickListener shows it through showDialog; it is dismissed when the
     * confirmation is declined or in AsyncSave.onPostExecute.
     */
    private CatLoadingView mView;
    private RelativeLayout ordersummary_container;
    private RecyclerView response_recycler_view, serial_recycler_view;
    private LinearLayout llPlButton, materialTwo;
    private MaterialCardView materialThree;
    /**
     * mCtx is the hosting activity. It is assigned in initVals and used for toasts, dialogs,
     * location services and content resolver access.
     */
    private Context mCtx, aCtx;
    List<String> categoryList = null;
    private String mUserAccountId;
    private String mUserName;
    /**
     * Database helper taken from AppData in initVals. Most queries of the fragment and its adapter
     * go through it, so it must be set before any of them run.
     */
    private PlexiceDBHelper pdbh;
    private StyleInitializer styles;
    /**
     * Created in initSaveButton and added to llPlButton. It is also passed to the question
     * adapter.
     */
    public PlexiceButton btnSAVEBTN;
    private ProgressDialog progressDialog;
    public GeoCoding geoCoding;
    public GeoLocations locations;
    /**
     * Set once location tracking has been started by either path. checkGps runs from onResume and
     * onStart, and this flag keeps those repeated calls from starting tracking a second time.
     */
    public boolean isGpsStarted;
    public GmsGps mGmsLocation;
    public Location mLocation;
    private Intent intentSave;
    /**
     * Last AsyncSave started by SaveClickListener after the user confirms the order.
     */
    private AsyncSave asyncSave;
    private boolean isSalesQuestion = false;
    private boolean isCamera;
    private boolean isCustomCamera;
    private boolean isActualTimeforSnap;
    private boolean isSalesForOpeningStock = false;
    /**
     * When true, a seal number already on this ticket may be added again. addSerialNumberToList
     * still refuses it when every configured reason is already used for that seal.
     */
    private boolean isDuplicateSealNumberAvailable = false;
    /**
     * When true, reasonList starts with a "-SELECT-" placeholder and new seal rows are saved with
     * an empty reason for the user to pick in the row spinner. Rows still without a reason are
     * deleted when the seal list reloads or the order is confirmed.
     */
    private boolean isSelectReasonImplemented = false;
    private boolean isBarcodeSearchEnable = false;
    /**
     * Alert text shown when a reason already used on the same seal is chosen. initVals replaces it
     * with the configured OrderReturn message.
     */
    private String msgContentOrderReturnReason = "Selected reason with seal number already exist";
    /**
     * Configured return reasons. An entry may read "display|flag": the part before the bar is
     * shown in the spinner and stored in attr12. The part after it is read by the add-product
     * button to decide whether the seal number is replaceable.
     */
    private ArrayList<String> reasonList = new ArrayList<>();
    private boolean isImageWithoutCompression = false;
    private String scanString;
    private boolean barcodeFromIcon = false;
    /**
     * In-memory copy of the seal rows behind serial_recycler_view. setSerialRecycler replaces it
     * and addSerialNumberToList appends to it; the adapter shares this same list object.
     */
    ArrayList<SMSalesMaster> smSalesMasterArrayList = new ArrayList<>();
    /**
     * Order-history rows for this ticket. They are loaded only in ReturnEdit mode, and AsyncSave
     * turns each one into a submitted-edit sales row.
     */
    ArrayList<SMOrderHistory> smOrderHistoryArrayList = new ArrayList<>();

    public static String authorizationNumber;
    /**
     * True when the helper reports an open ticket with status "0" or "2" rows. It decides whether
     * the seal list is reloaded from the database.
     */
    private boolean draftAvailable = false;
    /**
     * Rebuilt every time the seal list changes. AsyncSave reads its salesMasterList to decide
     * whether a ReturnTab order may be saved.
     */
    private SerialProductsAdapter serialProductsAdapter;


    private AppCompatTextView tvBusinessUnit;
    private AppCompatEditText edtSerialNo;
    private AppCompatImageView btnAddSerialNo, scnSerialBarcode;
    private AppCompatButton btnSubmit;
    /**
     * Location timing values. gpsLocationService overwrites gps_period, network_delay and
     * last_delay. When it has not run, the GmsGps force timer uses network_delay's initial 60 as
     * seconds.
     */
    private int gps_period = 20;
    private int network_delay = 60;
    /**
     * The ...New overrides replace network_delay and last_delay in gpsLocationService, but only
     * when one of them is above zero.
     */
    private int network_delayNew = 0;
    private int last_delay = 120;
    private int last_delayNew = 0;
    /**
     * Current location snapshot. It is refreshed from GeoCoding or GmsGps before a photo is taken,
     * when a photo is stored and when the order is submitted. The values 0.0 and "NO" remain until
     * a fix arrives.
     */
    public String gps_type = "NO";
    public double latitude = 0.0;
    public double longitude = 0.0;
    /**
     * isGpsAndCellular is set only on the path without Play services. gpsEnabled and gmsEnabled
     * record the GPS and network provider states from the last checkGps.
     */
    public boolean isGpsAndCellular = false;
    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;
    /**
     * True once the GmsGps client has been created. onStart and onStop touch mGmsLocation only
     * when this flag is set.
     */
    public boolean isGmsStarted = false;


    /**
     * Passes every value except projectid to the constructor, which takes the project id from
     * baseForm instead; projectid is placed only in the arguments bundle. baseForm must not be
     * null.
     */
    public static SMOrderReturnSummary newInstance(String projectid, BaseForm baseForm, String orderType, String storeType, String businessUnit,
                                                   String shipToId, String ticketNo, String screenType) {

        SMOrderReturnSummary fragment = new SMOrderReturnSummary(baseForm, orderType, storeType, businessUnit, shipToId, ticketNo, screenType);
        Bundle args = new Bundle();
        args.putString("projectid", projectid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No-argument constructor that the fragment framework uses when it recreates the fragment. It
     * sets none of the fields the other constructor fills.
     */
    public SMOrderReturnSummary() {

    }


    /**
     * Copies the caller's context out of baseForm. Only the projectId lookup guards against a null
     * baseForm; the following lines dereference formBuilder, smScreenManager and layout directly,
     * so a non-null, fully built baseForm is a precondition. projectId may stay null here and is
     * resolved later by initVals.
     */
    @SuppressLint("ValidFragment")
    public SMOrderReturnSummary(BaseForm baseForm, String orderType, String storeType, String businessUnit, String shipToId, String ticketNo,
                                String screenType) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
        this.scrn = baseForm.formBuilder.scrn;
        this.orderType = orderType;
        this.storeType = storeType;
        this.manager = baseForm.smScreenManager.manager;
        this.containerView = baseForm.layout;
        this.ticketNo = ticketNo;
        this.businessUnit = businessUnit;
        this.shipToId = shipToId;
        this.screenType = screenType;

    }

    /**
     * Runs on every return to the screen, including coming back from SMOrderAddProduct. It
     * rechecks location, recomputes draftAvailable and, when a draft exists, reloads the seal list
     * so that product counts and reasons match the rows that screen wrote.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkGps();
        generateTicketNumber();
        if(draftAvailable){
            Log.d("SMOrderReturnSummary", "onResume : ");
            setSerialRecycler();
        }

    }

    /**
     * Stops GeoCoding updates and dismisses the location progress dialog, so neither outlives the
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (geoCoding != null) {
            geoCoding.cleanupGPS();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The call order matters. Views must exist before styling, and styleScreen must load the style
     * map before applyStylestoButton parses its colors. getRealmObjects supplies the user id used
     * by initVals. initVals sets pdbh, storeCode, taskId, selTask and businessUnitId, which every
     * later step uses in its queries.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_return_summary, container, false);

        initViews(rootView);
        styleScreen(rootView);
        getRealmObjects();
        applyStylestoButton();
        initVals();
        initSaveButton();
        setUpDropDown();
        initListeners();
        deleteZeroQuantityRetruns();
        getPendingSalesData();
        generateTicketNumber();
        if(draftAvailable){
            setSerialRecycler();
        }
        return rootView;
    }

    /**
     * Deletes this user's SMSales rows for the store, project and order type whose qty is '0' and
     * whose status is not '2'. Seal rows are saved with status 2, so they survive this cleanup,
     * which runs on every view creation.
     */
    private void deleteZeroQuantityRetruns() {
        String whereCon = " userid = '" + mUserAccountId + "' AND storecode = '" + storeCode + "' AND projectid = '"
                + projectId + "' AND salestype = '" + orderType + "' AND status <> '2' AND qty = '0'";

        pdbh.deleteDataWhere("SMSales", whereCon);

    }

    /**
     * Runs only in ReturnEdit mode. It loads this ticket's rows of transaction type 'return' for
     * the ship-to and business unit from the per-project ORDERHISTORY_ table. In other modes the
     * list stays empty, so AsyncSave writes no edit rows.
     */
    private void getPendingSalesData() {
        if (screenType.equalsIgnoreCase("ReturnEdit")) {
            String query = "select * from ORDERHISTORY_" + projectId + " where storecode = '" + storeCode + "' AND projectid = '"
                    + projectId + "' " + "AND ticketno = '" + ticketNo + "' AND shiptoid = '" + shipToId + "' AND type = '"
                    + businessUnit + "'" + " AND  transactiontype ='return'";

            smOrderHistoryArrayList = pdbh.getOrderReturnHistorydata(query);
        }
    }

    /**
     * Rebuilds the seal list from the database. Rows of this ticket with an empty attr12 are
     * deleted first, so seals never given a reason disappear on reload. The query keeps status '2'
     * and '0' rows and groups by attr10 and attr12, giving one entry per seal and reason pair even
     * when several rows share that pair. With no rows the card keeps its current visibility.
     */
    private void setSerialRecycler() {
        String whereCon1 = " userid = '" + mUserAccountId + "' AND storecode = '" + storeCode + "' AND projectid = '" + projectId
                + "' AND ticketno = '" + ticketNo + "'  AND (attr12 = '')";

        pdbh.deleteDataWhere("SMSales", whereCon1);

        String query = "select * from SMSales where userid = '" + mUserAccountId + "' AND storecode = '" + storeCode
                + "' AND projectid = '" + projectId + "' AND ticketno = '" + ticketNo
                + "' AND (status = '2' OR status = '0') GROUP BY attr10,attr12 ";

        smSalesMasterArrayList = pdbh.getSalesdata(query);

        if (smSalesMasterArrayList != null && smSalesMasterArrayList.size() > 0) {
            materialThree.setVisibility(View.VISIBLE);
            serialProductsAdapter = new SerialProductsAdapter(smSalesMasterArrayList, reasonList, false);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            serial_recycler_view.setLayoutManager(mLayoutManager);
            serial_recycler_view.setItemAnimator(new DefaultItemAnimator());
            serial_recycler_view.setAdapter(serialProductsAdapter);
            serialProductsAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Does not create a ticket number. It only asks the helper whether an open ticket with status
     * "0" or "2" rows exists for this user, store, order type and project, and stores the answer
     * in draftAvailable.
     */
    private void generateTicketNumber() {
        draftAvailable = pdbh.isOpenedTicketNo(ticketNo, storeCode, orderType, projectId, mUserAccountId, "0", "2");

        Log.d("SMOrderReturnSummary", "draftAvailable : " + draftAvailable);

    }

    /**
     * Binds the views of fragment_return_summary. The CatLoadingView is created here but shown
     * only when the order is saved.
     */
    private void initViews(View rootView) {
        ordersummary_container = (RelativeLayout) rootView.findViewById(R.id.ordersummary_container);
        tvBusinessUnit = (AppCompatTextView) rootView.findViewById(R.id.tvBusinessUnit);
        response_recycler_view = (RecyclerView) rootView.findViewById(R.id.response_recycler_view);
        serial_recycler_view = (RecyclerView) rootView.findViewById(R.id.serial_recycler_view);
        edtSerialNo = (AppCompatEditText) rootView.findViewById(R.id.edtSerialNo);
        scnSerialBarcode = (AppCompatImageView) rootView.findViewById(R.id.scnSerialBarcode);
        btnAddSerialNo = (AppCompatImageView) rootView.findViewById(R.id.btnAddSerialNo);
        btnSubmit = (AppCompatButton) rootView.findViewById(R.id.btnSubmit);
        llPlButton = (LinearLayout) rootView.findViewById(R.id.llPlButton);
        materialThree = (MaterialCardView) rootView.findViewById(R.id.materialThree);
        materialTwo = (LinearLayout) rootView.findViewById(R.id.materialTwo);
        mView = new CatLoadingView();


    }

    /**
     * Loads the shared style map; styles must be set here before applyStylestoButton runs.
     * Color.parseColor throws IllegalArgumentException when the trimmed PrimaryColor is not a
     * valid color string.
     */
    private void styleScreen(View rootView) {
        styles = StyleInitializer.getInstance(getActivity());
        btnSubmit.setBackground(new ColorDrawable(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())));
    }

    /**
     * Reads the user id and user name from the Realm rows with Id 1 inside a transaction. Any
     * exception, such as a missing row, is swallowed. mUserAccountId and mUserName then stay unset
     * and flow as such into the queries and the new seal rows. The finally block closes the Realm
     * instance in every case.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    AuthDetailModel authDetailModel =
                            realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials userCredentials =
                            realm
                                    .where(UserCredentials.class)
                                    .equalTo("Id", 1)
                                    .findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception e) {
            return;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Resolves project and store context, reads the feature flags and rebuilds the reason list.
     * projectId falls back first to AppData's selected project and then to baseForm. In that last
     * case the id is also written back into AppData.
     */
    private void initVals() {
        mCtx = getActivity();
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm
                        .projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo
                            .projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        // storeCode and salesStoreCode hold the same value. salesStoreCode goes into the question
        // queries and new seal rows, storeCode into the SMSales filters.
        storeCode = baseForm.mpCont.get("Storecode");
        salesStoreCode = baseForm.mpCont.get("Storecode");
        // taskId depends on the selected task and the clicked button's containerValue from
        // baseForm. task1 fills attr19 of edit rows, and selTask filters questions and the
        // reference table.
        taskId = pdbh.getTaskId(storeCode, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);
        task1 = pdbh.getTask1(storeCode, taskId, projectId);
        selTask = baseForm.selectedTask;

        // Each flag is read from the type master with default "No" and counts as on only for
        // "Yes", in any letter case. IsCameraRestricted is inverted into isCamera, so the camera
        // is allowed unless it is restricted.
        isSalesQuestion = pdbh.gettypemasterstring(projectId, "SalesQuestion", "No").equalsIgnoreCase("Yes");
        isCamera = !pdbh.gettypemasterstring(projectId, "IsCameraRestricted", "No").equalsIgnoreCase("Yes");
        isCustomCamera = pdbh.gettypemasterstring(projectId, "CustomCamera", "No").equalsIgnoreCase("Yes");
        isImageWithoutCompression = pdbh.gettypemasterstring(projectId, "isImageWithoutCompression", "No").equalsIgnoreCase("Yes");
        isActualTimeforSnap = pdbh.gettypemasterstring(projectId, "isActualTimeForSnaps", "No").equalsIgnoreCase("Yes");
        isSalesForOpeningStock = pdbh.gettypemasterstring(projectId, "isSalesForOpeningStock", "No").equalsIgnoreCase("Yes");
        isBarcodeSearchEnable = pdbh.gettypemasterstring(projectId, "isBarcodeSearchEnable", "No").equalsIgnoreCase("Yes");
        isDuplicateSealNumberAvailable = pdbh.gettypemasterstring(projectId, "isDuplicateSealAvailable", "No").equalsIgnoreCase("Yes");
        isSelectReasonImplemented = pdbh.gettypemasterstring(projectId, "isOrderReturnSelectReason", "No").equalsIgnoreCase("Yes");
        msgContentOrderReturnReason = pdbh.getMessage("OrderReturn", "MsgOrderReturn", "Selected reason with seal number already exist", projectId);
        // reasonList is cleared and rebuilt on each view creation, so the placeholder appears at
        // most once and sits at index 0 when enabled. Spinner positions line up with this list,
        // and the add-product button relies on that.
        reasonList.clear();

        if (isSelectReasonImplemented) reasonList.add("-SELECT-");
        reasonList.addAll(AppData.getInstance().dbHelper.getTypemasterResponseOptions("ReturnTabReasons", projectId));

        // Takes the first 'family' value of the stock rows whose type equals the business unit. At
        // least one such row must exist, because get(0) on an empty list throws. The value goes
        // into attr14 of seal and edit rows.
        String cond = "type = '" + businessUnit + "'";
        businessUnitId = pdbh.getStockColumnValues(projectId, "family", cond, true).get(0);

    }

    /**
     * Builds the save button with the configured caption. The size argument is the caption's
     * measured height at 22dip within the screen width (see getHeight), not a width. origDescrip
     * keeps the caption, and pageNumber comes from scrn.
     */
    private void initSaveButton() {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();

        String Caption = pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId);

        int w = getHeight(getActivity(), Caption, 22, displayMetrics.widthPixels);

        btnSAVEBTN = new PlexiceButton(getActivity(), Caption, w);

        btnSAVEBTN.origDescrip = pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId);

        btnSAVEBTN.type = "SaveBtn";

        btnSAVEBTN.pageNumber = scrn.pageNumber;

        btnSAVEBTN.setOnClickListener(this);

        llPlButton.addView(btnSAVEBTN);

    }

    /**
     * No spinner is set up. The business unit is shown as fixed text and copied into
     * selectedCategory before the questions are loaded. selectedCategory later fills type and
     * attr11 of seal rows and the attr11 filter of row updates.
     */
    private void setUpDropDown() {

        tvBusinessUnit.setText(businessUnit.trim());

        selectedCategory = businessUnit;

        generateQuestions();

    }


    /**
     * Loads the Task questions for the selected task, store, task id and screen type. Snap answers
     * and stored photo bytes are looked up by the first question's title, today's local date and
     * the ticket, so photos from earlier days are not reloaded. The adapter is attached only when
     * questions exist. With none, getRV().getAdapter() stays null, which the null checks in
     * addSerialNumberToList, hideLoadingLocation and AsyncSave handle.
     */
    private void generateQuestions() {
        String taskSalesString = " AND storecode ='" + salesStoreCode + "' AND UPPER(qtype) = UPPER('Task')  AND UPPER(task1) = UPPER('"
                + selTask + "') AND UPPER(type) = UPPER('" + screenType + "') AND task_id = '" + taskId + "' ";
        response_recycler_view.setVisibility(View.VISIBLE);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        response_recycler_view.setLayoutManager(mLayoutManager);
        response_recycler_view.setHasFixedSize(true);
        lstQuestions = QuestionResponseHelper.getQAnswersSales(pdbh, projectId, "WHERE UPPER(task1) = UPPER('" + selTask + "') AND qtype = 'Task' "
                + taskSalesString, false);

        if (lstQuestions != null && lstQuestions.size() > 0) {
            String dateCOnSales = "title='" + lstQuestions.get(0).title + "'  AND Date(responsedate)=Date('now','localtime') AND projectid='"
                    + projectId + "' AND UPPER(task1) = UPPER('" + selTask + "') AND ticketno='" + ticketNo + "' ";
            String strQ1 = " storecode ='" + salesStoreCode + "' AND UPPER(qtype) = UPPER('Task')  AND UPPER(task1) = UPPER('" + selTask
                    + "') AND task_id = '" + taskId + "' ";
            lstQuestionsSnap = QuestionResponseHelper.getQAnswersSnap(pdbh, projectId, "WHERE " + strQ1, "WHERE " + dateCOnSales);
            bmpArray = QuestionResponseHelper.getQSnaps(pdbh, " WHERE " + dateCOnSales);
            setAdapter(lstQuestions);
        }
    }

    /**
     * Measures how tall the text becomes at the given dip size when it may use up to deviceWidth
     * pixels: the width spec is AT_MOST, the height spec UNSPECIFIED. A caption wider than that
     * width wraps, and the height of all its lines is returned.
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
     * Gives the submit button a state-based background and text color. StateListDrawable uses the
     * first matching state, so pressed is listed before enabled and a pressed, enabled button
     * shows TertiaryColor. A disabled button matches only the last entry and shows grey. The
     * ColorStateList is matched in the same order: disabled #A2A2A2, pressed PrimaryColor,
     * otherwise TertiaryColor.
     */
    private void applyStylestoButton() {
        float radius = 4;  //corner radius
        GradientDrawable gDrawable = new GradientDrawable();
        gDrawable.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        gDrawable.setCornerRadius(radius);
        ColorDrawable dPressed = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        int intColor = Color.parseColor("#C6C6C6");
        ColorDrawable dDisabled = new ColorDrawable(intColor);
        StateListDrawable states = new StateListDrawable();

        states.addState(new int[]{android.R.attr.state_pressed}, dPressed);
        states.addState(new int[]{android.R.attr.state_enabled}, gDrawable);
        states.addState(new int[]{-android.R.attr.state_enabled}, dDisabled);
        btnSubmit.setBackground(states);

        int[][] states1 = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_pressed}, // pressed
                new int[]{}  // default
        };

        int[] colors = new int[]{
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim()),
        };

        ColorStateList myList = new ColorStateList(states1, colors);
        btnSubmit.setTextColor(myList);

    }

    /**
     * ReturnEdit hides the materialTwo section. Submit goes through SaveClickListener, which asks
     * for confirmation first; the add and scan icons route to this fragment's onClick.
     */
    private void initListeners() {
        if (screenType.equalsIgnoreCase("ReturnEdit")) {
            materialTwo.setVisibility(View.GONE);
        }
        SaveClickListener saveTabListener = new SaveClickListener(mCtx, this);
        btnSubmit.setOnClickListener(saveTabListener);
        btnAddSerialNo.setOnClickListener(this);
        scnSerialBarcode.setOnClickListener(this);

    }

    /**
     * Exposes the question list. Callers cast its adapter to ResponseRecyclerViewAdapter, which
     * holds only after setAdapter has run.
     */
    public RecyclerView getRV() {
        return response_recycler_view;
    }

    /**
     * Builds the question adapter with the photo bytes, the save button, the user and ticket
     * context and this fragment as every listener. It then registers the fragment on the adapter
     * and attaches it.
     */
    private void setAdapter(ArrayList<SMQuestion> lstQuestion) {
        ResponseRecyclerViewAdapter responseRecyclerViewAdapter = new ResponseRecyclerViewAdapter.Builder(getActivity())
                .setLstQuestions(lstQuestion)

                .setBmpArray(bmpArray)
                .setBtnSAVEBTN(btnSAVEBTN)
                .setProjectId(projectId)
                .setUserAccountId(mUserAccountId)
                .setUserName(mUserName)
                .setSalesQuestion(isSalesQuestion)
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
     * Adds one seal row for a typed or scanned seal number. Mandatory questions must be answered
     * and the authorization must not be a duplicate on this ticket. Either way, the adapter is
     * told to show its validation marks. The seal must be non-empty and, unless
     * isDuplicateSealNumberAvailable is set, not already on the ticket.
     */
    private void addSerialNumberToList(String authString) {
        boolean isDuplicate = false;
        if (((ResponseRecyclerViewAdapter) getRV().getAdapter()) != null) {
            boolean isFill = ((ResponseRecyclerViewAdapter) getRV().getAdapter()).isValidQuestions(ticketNo);

            if (isFill) {
                isDuplicate = ((ResponseRecyclerViewAdapter) getRV().getAdapter()).isDuplicateAuthorization(ticketNo);
                isFill = !isDuplicate;
            }

            ((ResponseRecyclerViewAdapter) getRV().getAdapter()).notifyValidateItems(true);
            getRV().getAdapter().notifyDataSetChanged();

            if (!isFill) {
                Toast.makeText(mCtx, "Please complete all mandatory questions !!!", Toast.LENGTH_SHORT).show();
                return;
            }

        }

        // Checked before the empty test, but its result matters only for non-empty input.
        // authString is used exactly as typed, without trimming.
        boolean isSerialNoAvailable = pdbh.isSerialNoAvailable(ticketNo, storeCode, orderType, projectId, mUserAccountId, "0", "2", authString);

        if (TextUtils.isEmpty(authString)) {
            Toast.makeText(mCtx, "Please enter a valid seal number!", Toast.LENGTH_SHORT).show();
            return;
        } else if (isSerialNoAvailable && !isDuplicateSealNumberAvailable) {
            Toast.makeText(mCtx, "Seal number is already added.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Fields of the new seal row: attr9 holds the ship-to, attr10 the seal number, type and
        // attr11 the business unit, attr14 its family id, and attr19 and attr20 the task name and
        // id.
        SMSalesMaster smSalesMaster = new SMSalesMaster();
        smSalesMaster.projectId = projectId;
        smSalesMaster.userId = mUserAccountId;
        smSalesMaster.storecode = salesStoreCode;
        smSalesMaster.ticketNo = ticketNo;
        smSalesMaster.salesType = orderType;
        smSalesMaster.type = selectedCategory;
        smSalesMaster.attr9 = shipToId;
        smSalesMaster.attr10 = authString;
        smSalesMaster.attr11 = selectedCategory;
        smSalesMaster.attr14 = businessUnitId;
        smSalesMaster.attr19 = selTask;
        smSalesMaster.attr20 = taskId;
        smSalesMaster.attr17 = "";
        smSalesMaster.attr18 = "";

        smSalesMaster.ticketNo = ticketNo;
        // billdate below keeps the part of this date before the first space, which relies on the
        // date and time being separated by a space.
        smSalesMaster.date = DateUtils.getCurrentDateTime();

        // The answers of questions whose criteria is attr1 to attr8 are copied into the same attr
        // field of the row. Empty answers and the literal text "null" are skipped, and only attr4
        // is trimmed. When two questions share a criteria, the later one in the list wins.
        for (int i = 0; i <= lstQuestions.size() - 1; i++) {

            if (lstQuestions.get(i).actualResponse != null && lstQuestions.get(i).actualResponse.length() > 0 && !lstQuestions.get(i)
                    .actualResponse.equalsIgnoreCase("null")) {
                if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr1")) {
                    smSalesMaster.attr1 = lstQuestions.get(i).actualResponse;
                }
                if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr2")) {
                    smSalesMaster.attr2 = lstQuestions.get(i).actualResponse;
                }
                if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr3")) {
                    smSalesMaster.attr3 = lstQuestions.get(i).actualResponse;
                }
                if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr4")) {
                    smSalesMaster.attr4 = lstQuestions.get(i).actualResponse.trim();
                }
                if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr5")) {
                    smSalesMaster.attr5 = lstQuestions.get(i).actualResponse;
                }
                if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr6")) {
                    smSalesMaster.attr6 = lstQuestions.get(i).actualResponse;
                }
                if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr7")) {
                    smSalesMaster.attr7 = lstQuestions.get(i).actualResponse;
                }
                if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr8")) {
                    smSalesMaster.attr8 = lstQuestions.get(i).actualResponse;
                }

            }

        }

        smSalesMaster.family = "";
        // New seal rows get status 2. AsyncSave promotes only status 0 rows, and its ReturnTab
        // check counts rows with status above 0.
        smSalesMaster.status = 2;
        smSalesMaster.billdate = smSalesMaster.date.split(" ")[0];
        smSalesMaster.pkd = "";

        // list collects the reasons still free for this seal. It takes each configured reason's
        // display part, skips the placeholder and drops any reason getReasonForSealNumber already
        // reports for the seal. Example: reasons "Damaged|1" and "Expired|0", with "Damaged"
        // already used, give ["Expired"]. An empty list means every reason is taken, and the seal
        // is refused as a duplicate entry.
        ArrayList<String> list = new ArrayList<>();
        list.clear();

        ArrayList<String> reasonsForSealNumber = pdbh.getReasonForSealNumber(smSalesMaster);
        if (reasonList != null && reasonList.size() > 0) {


            for (String reason : reasonList) {
                if (reason.equalsIgnoreCase("-SELECT-")) continue;
                if (reason.contains("|")) {
                    String[] parts = reason.split("\\|");
                    String reasonToDisplay = parts[0].trim();
                    if (reasonsForSealNumber.contains(reasonToDisplay)) {
                        continue;
                    } else {
                        list.add(reasonToDisplay);
                    }
                } else {
                    if (!reasonsForSealNumber.contains(reason.trim())) {
                        list.add(reason.trim());
                    }
                }
            }

        }


        if (list.size() > 0) {

            // With select-reason on, any earlier row of this seal that still lacks a reason blocks
            // the add, and the new row gets an empty reason to be chosen in its spinner. Otherwise
            // the first free reason is assigned, which is "Expired" in the example above.
            if (isSelectReasonImplemented) {
                for (String reason : reasonsForSealNumber) {
                    if (TextUtils.isEmpty(reason)) {
                        Toast.makeText(mCtx, "Please select reason for previously added seal number", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                smSalesMaster.attr12 = "";
            } else {
                smSalesMaster.attr12 = list != null && list.size() > 0 ? list.get(0) : "";
            }

            // The row is added to the in-memory list, and the input cleared, only when the insert
            // returns an id above 0. The adapter is then recreated from that list rather than
            // notified of the change.
            long returnId = pdbh.insertOrUpdateReturnsGrid(smSalesMaster);
            Log.d("salesmaster", String.valueOf(returnId));
            if (returnId > 0) {
                smSalesMasterArrayList.add(smSalesMaster);
                edtSerialNo.setText("");
            }

            if (smSalesMasterArrayList != null && smSalesMasterArrayList.size() > 0) {
                materialThree.setVisibility(View.VISIBLE);
                serialProductsAdapter = new SerialProductsAdapter(smSalesMasterArrayList, reasonList, false);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                serial_recycler_view.setLayoutManager(mLayoutManager);
                serial_recycler_view.setItemAnimator(new DefaultItemAnimator());
                serial_recycler_view.setAdapter(serialProductsAdapter);
                serialProductsAdapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(mCtx, "Duplicate entry!!!", Toast.LENGTH_LONG).show();

        }


    }

    /**
     * Adapter for the seal rows. Each row shows the seal, its product count and a reason spinner,
     * and offers delete and add-product buttons. mPreviousReasons keeps, per adapter position, the
     * reason last written to the database and whether the duplicate-reason check is active. After
     * the spinner has changed, that stored reason is what lets an update or delete still find the
     * row.
     */
    public class SerialProductsAdapter extends RecyclerView.Adapter<SerialProductsAdapter.MyViewHolder> {

        private ArrayList<SMSalesMaster> salesMasterList = new ArrayList<>();
        private ArrayList<String> reasons;
        private boolean isRefreshed;
        /**
         * Entries are replaced on every bind, so they follow the positions of the current list.
         */
        private SparseArray<DropDownStatus> mPreviousReasons = new SparseArray<>();

        /**
         * Keeps the caller's lists rather than copies. Removing a row here also removes it from
         * the fragment's smSalesMasterArrayList. isRefreshed seeds the check flag of each bound
         * row.
         */
        public SerialProductsAdapter(ArrayList<SMSalesMaster> list, ArrayList<String> reasons, boolean isRefreshed) {
            this.salesMasterList = list;
            this.reasons = reasons;
            this.isRefreshed = isRefreshed;
        }


        /**
         * Each row inflates list_serial_item.
         */
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_serial_item, parent, false);
            return new MyViewHolder(itemView);
        }

        /**
         * Binds one seal row. A fresh DropDownStatus is created for every bind and stored under
         * this position.
         */
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            DropDownStatus dropDownStatus = new DropDownStatus();
            SMSalesMaster salesMaster = getItem(position);
            holder.serialLL.setTag(salesMaster);
            holder.btnAdd.setTag(salesMaster);
            holder.txtSerialNo.setText(salesMaster.attr10);
            // The shown count starts as 0 for any non-negative status "2" count. It is replaced by
            // the status "0" count when that is positive, so a seal with three status-0 rows shows
            // 3. Both counts filter on the row's reason as well as its seal.
            int status2Count = pdbh.getProductsCount(projectId, mUserAccountId, orderType, storeCode, ticketNo,
                    salesMaster.attr10, businessUnit, shipToId, "2", salesMaster.attr12);
            Log.d("SMOrderReturnSummary", "status2Count : " + status2Count);
            if (status2Count == 0 || status2Count > 0) holder.txtProdCount.setText("0");

            int status0Count = pdbh.getProductsCount(projectId, mUserAccountId, orderType, storeCode, ticketNo,
                    salesMaster.attr10, businessUnit, shipToId, "0", salesMaster.attr12);
            Log.d("SMOrderReturnSummary", "status0Count : " + status0Count);
            if (status0Count > 0) holder.txtProdCount.setText(String.valueOf(status0Count));

            // Spinner items are the display parts of the reasons, in the same order as reasonList,
            // so one spinner position indexes both lists.
            ArrayList<String> displayReason = new ArrayList<>();
            displayReason.clear();

            for (String reason : reasons) {
                if (reason.contains("|")) {
                    String[] parts = reason.split("\\|");
                    String reasonToDisplay = parts[0].trim();
                    displayReason.add(reasonToDisplay);

                } else {
                    displayReason.add(reason.trim());
                }
            }

            final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.custom_simple_spinner_item, displayReason);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.spinReason.setAdapter(dataAdapter);
            // A stored reason preselects its spinner item. ArrayAdapter.getPosition returns -1
            // when that reason is not in the list.
            String attr12 = "";
            if (!TextUtils.isEmpty(salesMaster.getAttr12())) {
                attr12 = salesMaster.getAttr12();
                int pos = dataAdapter.getPosition(salesMaster.getAttr12());
                holder.spinReason.setSelection(pos);
            } else {
                attr12 = "";
            }
            // The check flag starts as isRefreshed, which every caller in this class passes as
            // false. The first selection callback after a bind therefore rewrites the stored
            // reason without the duplicate-reason alert, and later changes are checked.
            dropDownStatus.setStatus(isRefreshed);
            dropDownStatus.setReason(attr12);
            mPreviousReasons.put(position, dropDownStatus);

            holder.spinReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // Persists a newly selected reason for this seal row. The filter passes every
                // value through sqlLiteral and matches the row by its previously stored reason, so
                // the right database row is changed. When the check is active, a previous reason
                // exists and the new reason is already used on this seal, an alert is shown and
                // the method returns. Its confirm handler puts the old reason back into the
                // spinner and the model and turns the check off.
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    String value = holder.spinReason.getSelectedItem().toString();
                    if (!value.equalsIgnoreCase("-SELECT-")) {
                        salesMaster.setAttr12(value);
                        String str = "userid=" + sqlLiteral(salesMaster.getUserId()) + " AND storecode=" + sqlLiteral(salesMaster.getStorecode())
                                + " AND ticketno=" + sqlLiteral(salesMaster.getTicketNo()) + " AND salestype=" + sqlLiteral(salesMaster.getSalesType())
                                + " AND attr9=" + sqlLiteral(shipToId) + " AND attr11=" + sqlLiteral(selectedCategory) + " AND attr10="
                                + sqlLiteral(salesMaster.getAttr10()) + " AND attr12=" + sqlLiteral(value.equalsIgnoreCase
                                (mPreviousReasons.get(position).getReason()) ? value : mPreviousReasons.get(position).getReason())
                                + " AND projectid=" + sqlLiteral(salesMaster.getProjectId()) + " ";
                        ArrayList<String> reasonsForSealNumber = pdbh.getReasonForSealNumber(salesMaster);
                        if (mPreviousReasons.get(position).isStatus() && TextUtils.isNotEmpty(mPreviousReasons.get(position).getReason()) &&
                                reasonsForSealNumber.contains(value)) {
                            new AlertBottomSheetDialog.Builder(mCtx)
                                    .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                                    .setTitleText("Alert !")
                                    .setContentText(msgContentOrderReturnReason)
                                    .setConfirmText("OK")

                                    .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                        @Override
                                        public void onClick(AlertBottomSheetDialog sDialog) {
                                            dropDownStatus.setStatus(false);
                                            dropDownStatus.setReason(mPreviousReasons.get(position).getReason());
                                            mPreviousReasons.put(position, dropDownStatus);
                                            int selPos = dataAdapter.getPosition(mPreviousReasons.get(position).getReason());
                                            holder.spinReason.setSelection(selPos);
                                            salesMaster.setAttr12(mPreviousReasons.get(position).getReason());
                                            sDialog.dismiss();
                                        }
                                    })
                                    .create()
                                    .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                            return;
                        }

                        // Reached only when no conflict was found. The new reason then becomes the
                        // stored one, and the check is switched on for later changes.
                        pdbh.updateSalesMaster(value, str);
                        dropDownStatus.setStatus(true);
                        dropDownStatus.setReason(value);
                        mPreviousReasons.put(position, dropDownStatus);

                    } else {
                        // The "-SELECT-" placeholder is never written to the database; the
                        // configured dropdown message is shown instead.
                        Toast.makeText(mCtx.getApplicationContext(), pdbh.getMessage("OrderReturn", "MsgDropdown",
                                "Please select a reason!!!", projectId), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });


            // Delete asks for confirmation, then removes the database rows of this seal and stored
            // reason and the list entry at the bound position. notifyDataSetChanged rebinds every
            // row, which refreshes the positions captured by the other rows' handlers and their
            // mPreviousReasons entries.
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AlertBottomSheetDialog.Builder(mCtx)
                            .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                            .setTitleText("Alert !")
                            .setContentText("Are you sure you want to delete Seal Number:" + holder.txtSerialNo.getText().toString() + "?")
                            .setConfirmText("Yes")

                            .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog sDialog) {
                                    String str = "userid=" + sqlLiteral(salesMaster.getUserId()) + " AND storecode=" + sqlLiteral(salesMaster.getStorecode())
                                            + " AND ticketno=" + sqlLiteral(salesMaster.getTicketNo()) + " AND salestype=" + sqlLiteral(salesMaster.getSalesType())
                                            + " AND attr9=" + sqlLiteral(shipToId) + " AND attr11=" + sqlLiteral(selectedCategory) + " AND attr10="
                                            + sqlLiteral(salesMaster.getAttr10()) + " AND attr12=" + sqlLiteral(mPreviousReasons.get(position).getReason())
                                            + " AND projectid=" + sqlLiteral(salesMaster.getProjectId()) + " ";

                                    pdbh.deleteDataWhere("SMSales", str);
                                    salesMasterList.remove(position);
                                    SerialProductsAdapter.this.notifyDataSetChanged();
                                    sDialog.dismiss();
                                }
                            })
                            .setCancelText("No")
                            .setCancelClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            })
                            .create()
                            .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");


                }
            });

            // Opens the product screen for this seal. The raw reason at the spinner position is
            // read from reasons, not the display list, so the flag after the bar is available; any
            // value other than "0" marks the seal as replaceable. Example: "Damaged|1" gives true,
            // while "Expired|0" and a bar-less "Other" give false. A reason with a bar must have
            // text after it, since parts[1] is read.
            holder.btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String reason = reasons.get(holder.spinReason.getSelectedItemPosition());
                    if (!reason.equalsIgnoreCase("-SELECT-")) {
                        boolean isSealNumberReplaceable = false;
                        if (reason.contains("|")) {
                            String[] parts = reason.split("\\|");
                            String sealNumberReplaceable = parts[1];
                            if (!sealNumberReplaceable.equalsIgnoreCase("0")) {
                                isSealNumberReplaceable = true;
                            }
                        }

                        String query = "select * from SMSales where userid = '" + mUserAccountId + "' AND storecode = '" + storeCode
                                + "' AND projectid = '" + projectId + "' AND ticketno = '" + ticketNo
                                + "' AND (status = '2' OR status = '0') GROUP BY attr10,attr12 ";

                        ArrayList<SMSalesMaster>salesDataList= pdbh.getSalesdata(query);
                        int salesDataListSize  = salesDataList.size();

                        SMOrderAddProduct smOrderAddProduct = new SMOrderAddProduct(baseForm, orderType, salesMaster,
                                ticketNo, storeCode, selectedCategory, shipToId, businessUnitId,isSealNumberReplaceable, lstQuestions);

                        // The product screen replaces this fragment in containerView under the
                        // ReturnOrderAddProductTab back-stack entry. The main activity's
                        // addedFragmentCount is incremented before the commit.
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.replace(containerView.getId(), smOrderAddProduct);
                        transaction.addToBackStack("ReturnOrderAddProductTab");
                        AppData.getInstance().mainActivity.addedFragmentCount++;
                        transaction.commit();
                    } else {
                        Toast.makeText(mCtx.getApplicationContext(), pdbh.getMessage("OrderReturn", "MsgDropdown",
                                "Please select a reason!!!", projectId), Toast.LENGTH_SHORT).show();
                    }
                }
            });


        }

        @Override
        public int getItemCount() {
            return salesMasterList.size();
        }


        public SMSalesMaster getItem(int position) {
            return salesMasterList.get(position);
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            public AppCompatTextView txtSerialNo, txtProdCount;
            public AppCompatSpinner spinReason;
            public AppCompatButton btnAdd;
            public AppCompatImageView btnDelete;
            public LinearLayout serialLL;

            public MyViewHolder(View view) {
                super(view);
                txtSerialNo = (AppCompatTextView) view.findViewById(R.id.txtSerialNo);
                txtProdCount = (AppCompatTextView) view.findViewById(R.id.txtProdCount);
                spinReason = (AppCompatSpinner) view.findViewById(R.id.spinReason);
                btnAdd = (AppCompatButton) view.findViewById(R.id.btnAdd);
                btnDelete = (AppCompatImageView) view.findViewById(R.id.btnDelete);
                serialLL = (LinearLayout) view.findViewById(R.id.serialLL);
            }
        }

    }


    /**
     * Handles the seal controls, the photo controls of question rows and the captured-photo sheet.
     * Photo buttons carry the question's list position as their tag, and that tag must parse as an
     * integer.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddSerialNo:
                // The text is passed untrimmed, and addSerialNumberToList rejects it when empty.
                String addStr = edtSerialNo.getText().toString();
                addSerialNumberToList(addStr);
                break;
            case R.id.scnSerialBarcode:
                // Request code 1000 with qid 400 marks a seal scan. onActivityResult handles it
                // outside its photo switch.
                Intent intent1 = new Intent(getActivity(), BarcodeActivity.class);
                intent1.putExtra("qid", 400);
                startActivityForResult(intent1, 1000);

                break;
            case R.id.btn_camera1:
            case R.id.btn_camera2:
            case R.id.img_photo:
            case R.id.btn_camera2_multiphoto:
            case R.id.btn_camera1_multiphoto:
                if (view.getId() == R.id.iv_iqmps) {
                    selMultiPhotoQid = Integer.parseInt(view.getTag().toString()) % 1000;
                    selQid = Integer.parseInt(view.getTag().toString()) / 1000;
                } else {
                    // selQid is the list index that onActivityResult, setImageSize and
                    // saveImageResponse all use. selMultiPhotoQid is reset to 0 for these
                    // single-photo buttons.
                    selQid = Integer.parseInt(view.getTag().toString());
                    selMultiPhotoQid = 0;
                }
                // Location is sampled now, so the photo stamp and stored answer carry the position
                // at capture time. GeoCoding's last fix is used when GmsGps is absent, otherwise a
                // fresh GmsGps reading.
                if (mGmsLocation == null && geoCoding != null) {
                    latitude = geoCoding.lLat;
                    longitude = geoCoding.lLon;
                    gps_type = geoCoding.lProvider;
                } else if (mGmsLocation != null) {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);
                }
                takePhoto("Camera");
                break;


            case R.id.btn_gallery:
                if (mGmsLocation == null && geoCoding != null) {
                    latitude = geoCoding.lLat;
                    longitude = geoCoding.lLon;
                    gps_type = geoCoding.lProvider;
                } else if (mGmsLocation != null) {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);
                }

                takePhoto("Gallery");
                break;
            // Opens the captured-photo sheet for the question at the tag position.
            case R.id.btn_view:
                showImageCapturedBottomSheetDialog(Integer.parseInt(view.getTag().toString()));
                break;
        }
    }


    /**
     * Shows a question's stored photo in a bottom sheet, with its capture time and buttons to
     * retake it. An out-of-range position does nothing, and a question without bytes in bmpArray
     * only gets the 'capture first' message. The sheet's buttons carry the same position as their
     * tag and route to onClick.
     */
    private void showImageCapturedBottomSheetDialog(final int position) {
        if (lstQuestions.size() > position) {
            SMQuestion question = lstQuestions.get(position);
            if (question != null && bmpArray.get(question.qid) != null) {
                final BottomSheetDialog mBottomSheateDialogImage = new BottomSheetDialog(mCtx);
                mBottomSheateDialogImage.setCanceledOnTouchOutside(true);
                mBottomSheateDialogImage.setCancelable(true);
                mDialogCapturedPhotoBinding = DialogCapturedPhotoBinding.inflate(mBottomSheateDialogImage.getLayoutInflater(), null, false);
                mDialogCapturedPhotoBinding.btnCamera2.setTag(position);
                mDialogCapturedPhotoBinding.btnCamera1.setTag(position);
                mDialogCapturedPhotoBinding.btnGallery.setTag(position);
                mDialogCapturedPhotoBinding.btnDeletePhoto.setTag(position);
                mDialogCapturedPhotoBinding.btnCamera1.setOnClickListener(this);
                mDialogCapturedPhotoBinding.btnCamera2.setOnClickListener(this);
                mDialogCapturedPhotoBinding.btnGallery.setOnClickListener(this);


                mDialogCapturedPhotoBinding.btnDeletePhoto.setOnClickListener(this);
                // Uses the stored response date, reformatted from yyyy-MM-dd HH:mm:ss, or the
                // current time when none is stored.
                String date = (TextUtils.isEmpty(question.responseDate) ? DateUtils.getCurrentDateTimeFullWordFormat() :
                        DateUtils.getFormatedDateIntoPatternOf(DateUtils.getParsedDateIntoPatternOf
                                (question.responseDate, "yyyy-MM-dd HH:mm:ss"), "dd MMM yyyy, HH:mm:ss a"));
                mDialogCapturedPhotoBinding.tvCapturedTime.setText(date);

                // Questions whose response option is "Gallery" get the camera-or-gallery row; all
                // others show only the single camera button.
                if (!android.text.TextUtils.isEmpty(question.responseoption) && !question.responseoption.equalsIgnoreCase("null") && question.responseoption.equalsIgnoreCase("Gallery")) {
                    mDialogCapturedPhotoBinding.llCameraGallery.setVisibility(View.VISIBLE);
                    mDialogCapturedPhotoBinding.btnCamera1.setVisibility(View.GONE);
                } else {
                    mDialogCapturedPhotoBinding.llCameraGallery.setVisibility(View.GONE);
                    mDialogCapturedPhotoBinding.btnCamera1.setVisibility(View.VISIBLE);
                }

                mDialogCapturedPhotoBinding.ivDialogClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBottomSheateDialogImage.dismiss();
                    }
                });

                mBottomSheateDialogImage.setContentView(mDialogCapturedPhotoBinding.getRoot());
                ((View) mDialogCapturedPhotoBinding.getRoot().getParent()).setBackgroundColor(ContextCompat.getColor(mCtx, android.R.color
                        .transparent));
                // Only a weak reference to the sheet is kept, so the fragment does not hold it
                // after it closes.
                mWeakRefBottomSheetDialogImage = new WeakReference<>(mBottomSheateDialogImage);
                mBottomSheateDialogImage.show();

                // The sheet is shown before decoding. Bytes that do not decode to a bitmap switch
                // the label to 'capture' and clear the image view.
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap myBitmap = BitmapFactory.decodeByteArray(bmpArray.get(question.qid), 0, bmpArray.get(question.qid).length, options);
                if (myBitmap != null) {
                    mDialogCapturedPhotoBinding.tvCaptured.setText(R.string.recapture);
                    Glide.with(mDialogCapturedPhotoBinding.ivCaptured.getContext()).load(myBitmap).optionalCenterInside().into(mDialogCapturedPhotoBinding
                            .ivCaptured);
                } else {
                    mDialogCapturedPhotoBinding.tvCaptured.setText(R.string.capture);
                    Glide.with(mDialogCapturedPhotoBinding.ivCaptured.getContext()).clear(mDialogCapturedPhotoBinding.ivCaptured);
                }


            } else {
                Toast.makeText(mCtx.getApplicationContext(), pdbh.getMessage("MultitabPhoto", "MsgCaptureImageFirst", "Capture image first!",
                        projectId), Toast.LENGTH_SHORT).show();
            }
        }

    }

    private WeakReference<BottomSheetDialog> mWeakRefBottomSheetDialogImage = null;
    /**
     * Request code for question barcode scans. Their result is appended to scanString as
     * "data|qid|type".
     */
    public static final int SCAN_CODE = 103;

    /**
     * selQid is a position in lstQuestions, while bmpArray is keyed by the question's qid; the two
     * are not interchangeable.
     */
    private int selQid;
    private int selMultiPhotoQid;
    private String task1;
    private String taskId;
    private String selTask;

    private String storeCode;
    private String salesStoreCode;
    private String selectedCategory;
    private DialogCapturedPhotoBinding mDialogCapturedPhotoBinding;

    /**
     * Questions of this task, in adapter order. The photo flow writes answers into them by
     * position, and AsyncSave saves them.
     */
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    /**
     * Snap rows for the first question's title and today's date. They are passed to
     * insertOrUpdateSnap on save.
     */
    private ArrayList<SMQuestion> lstQuestionsSnap = new ArrayList<>();
    public ArrayList<SMQuestion> lstQuestionsGrid = new ArrayList<>();
    /**
     * Photo bytes per question qid, or per multi-photo item qid. The map is shared with the
     * question adapter, and AsyncSave writes snaps only when it is non-empty.
     */
    public SparseArray<byte[]> bmpArray = new SparseArray<>();


    /**
     * Every capture writes to the same Pic.jpg in the image folder, and onActivityResult reads the
     * EXIF orientation from this file. Each new capture therefore overwrites the previous one.
     */
    private File photo = null;

    private Uri imageUri;
    // image parameters from config
    private int imgWidth = 1024;
    /**
     * These defaults are overwritten by setImageSize from the selected question's range and are
     * never reset. A question without a range therefore reuses the previous question's values.
     */
    private int imgHeight = 768;
    private int imgQuality = 50;
    /**
     * Maximum gallery file size in KB, compared with checkGalleryThreshold.
     */
    private int imgThreshold = 1024;

    private String businessUnitId;

    /**
     * Request codes that route camera, gallery, OCR and custom-camera results through
     * onActivityResult.
     */
    public static final int TAKE_PICTURE = 101;
    public static final int SELECT_PICTURE = 102;
    public static final int TAKE_OCR_PICTURE = 104;
    public static final int TAKE_CUSTOM_PICTURE = 105;


    /**
     * Builds the image name from the user id, an underscore, the current time as yyyyMMddHHmmss
     * and a random number from 0 to 9998. The number is appended without a separator, so the
     * length varies. Example: user id 17 and random 305 give "17_" followed by the 14 time digits
     * and "305". Callers add ".jpg".
     */
    public String getImageName() {
        String m = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        Random r = new Random();
        int i1 = r.nextInt(9999);
        m = mUserAccountId + "_" + m + i1;

        return m;
    }


    /**
     * Picks photo from camera, OCR camera or gallery
     */
    public void takePhoto(String source) {
        // Launches the chosen picker. OcrCamera and Camera honour the camera restriction flag.
        // Camera starts CustomCamera3 when isCustomCamera is set, otherwise the system capture
        // intent, optionally pinned to the default camera package; if no app resolves that intent,
        // nothing happens. The output URI comes from FileProvider with authority packageName +
        // ".provider", which must match the manifest declaration.
        if (source.equalsIgnoreCase("Gallery")) {
            // A gallery pick comes back with its URI in data and is handled by SELECT_PICTURE.
            Intent intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, SELECT_PICTURE);
        } else if (source.equalsIgnoreCase("OcrCamera")) {
            if (isCamera) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No").equalsIgnoreCase("Yes")) {
                    intent.setPackage(PlexiceActivity.defaultCameraPackage);
                }
                if (intent.resolveActivity(mCtx.getPackageManager()) != null) {
                    // OCR captures use the same Pic.jpg target as normal photos.
                    photo = new File(Define.getLocationOfImageFolder(), "Pic" + ".jpg");
                    imageUri = FileProvider.getUriForFile(mCtx,
                            mCtx.getApplicationContext().getPackageName() + ".provider", photo);
                    // Read and write permission on the URI is granted to each activity that can
                    // handle the intent, because the camera app writes through this content URI.
                    List<ResolveInfo> resInfoList =
                            mCtx.getApplicationContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mCtx.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent
                                .FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, TAKE_OCR_PICTURE);
                }
            } else {
                Toast.makeText(getActivity(), "Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
            }
        } else if (source.equalsIgnoreCase("Camera")) {
            if (isCamera) {
                if (isCustomCamera) {
                    // CustomCamera3 receives the project id and the same output URI. Its result
                    // comes back under TAKE_CUSTOM_PICTURE.
                    Intent intent = new Intent(mCtx, CustomCamera3.class);
                    intent.putExtra("projectid", projectId);
                    photo = new File(Define.getLocationOfImageFolder(), "Pic" + ".jpg");
                    imageUri = FileProvider.getUriForFile(mCtx,
                            mCtx.getApplicationContext().getPackageName() + ".provider", photo);
                    List<ResolveInfo> resInfoList =
                            mCtx.getApplicationContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mCtx.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent
                                .FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, TAKE_CUSTOM_PICTURE);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No").equalsIgnoreCase("Yes")) {
                        intent.setPackage(PlexiceActivity.defaultCameraPackage);
                    }
                    if (intent.resolveActivity(mCtx.getPackageManager()) != null) {
                        photo = new File(Define.getLocationOfImageFolder(), "Pic" + ".jpg");
                        imageUri = FileProvider.getUriForFile(mCtx,
                                mCtx.getApplicationContext().getPackageName() + ".provider", photo);
                        List<ResolveInfo> resInfoList =
                                mCtx.getApplicationContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            mCtx.getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent
                                    .FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(intent, TAKE_PICTURE);
                    }
                }
            } else {
                Toast.makeText(getActivity(), "Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Results of seal scans (request 1000) are handled in the final branch; every other request
     * goes through the switch. A cancelled result leaves the question untouched. The one exception
     * is TAKE_CUSTOM_PICTURE with result code 1, which falls back to the standard camera.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1000) {
            Bitmap bm;
            switch (requestCode) {
                case SCAN_CODE:
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        if (data != null) {
                            // The question position comes back in the "qid" extra, defaulting to
                            // 0. The scan text, position and type are joined as "data|pos|type".
                            int pos = data.getIntExtra("qid", 0);
                            scanString = data.getStringExtra("data").toString();
                            String type = data.getStringExtra("type");
                            scanString += "|" + pos + "|" + type;
                            if (barcodeFromIcon) {
                                scannedDialog(scanString);
                            }
                            getRV().getAdapter().notifyItemChanged(pos);
                            getRV().getAdapter().notifyDataSetChanged();

                        }
                    }
                    break;
                case TAKE_PICTURE:
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            {
                                // When the main activity's checkAutoTimeEabled() returns true, the
                                // capture is dropped and processing stops.
                                if (AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.checkAutoTimeEabled()) {
                                    return;
                                }
                                final Uri u = imageUri;
                                // setImageSize must run before resizing so the selected question's
                                // range limits apply.
                                setImageSize();
                                mCtx.getContentResolver().notifyChange(u, null);
                                ContentResolver cr = mCtx.getContentResolver();
                                // With isImageWithoutCompression the bitmap keeps its full size,
                                // since resizeImage returns it unchanged for sizes of 0. Otherwise
                                // it is scaled to fit inside imgWidth by imgHeight.
                                if (isImageWithoutCompression)
                                    bm = resizeImage(MediaStore.Images.Media.getBitmap(cr, u), 0, 0);
                                else
                                    bm = resizeImage(MediaStore.Images.Media.getBitmap(cr, u), imgWidth, imgHeight);
                                // EXIF orientations 6, 3 and 8 are the rotate-90, rotate-180 and
                                // rotate-270 cases of the EXIF standard. Other values leave the
                                // matrix as identity, and createBitmap then copies the image
                                // unrotated.
                                ExifInterface ee = new ExifInterface(photo.getAbsolutePath());
                                int orientation = ee.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                        ExifInterface.ORIENTATION_UNDEFINED);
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
                                // A watermark is drawn when the question has a usable length value
                                // or the project enables MultiTabPhotoStamp. isActualTimeforSnap
                                // then stores the capture time as the response date; otherwise the
                                // date is cleared. Unstamped photos always clear it.
                                if (lstQuestions.get(selQid).length != null && !lstQuestions.get(selQid).length.equalsIgnoreCase("") && !lstQuestions
                                        .get(selQid).length.equalsIgnoreCase("null")) {
                                    bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                                    bm = addWatermark(bm, null, lstQuestions.get(selQid));
                                    if (isActualTimeforSnap) {
                                        lstQuestions.get(selQid).responseDate = DateUtils.getCurrentDateTime();
                                        lstQuestions.get(selQid).isActualTimeforSnap = true;
                                    } else {
                                        lstQuestions.get(selQid).responseDate = null;
                                    }
                                } else if (pdbh.gettypemasterstring(projectId, "MultiTabPhotoStamp", "No").equalsIgnoreCase("Yes")) {
                                    bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                                    bm = addWatermark(bm, null, lstQuestions.get(selQid));
                                    if (isActualTimeforSnap) {
                                        lstQuestions.get(selQid).responseDate = DateUtils.getCurrentDateTime();
                                        lstQuestions.get(selQid).isActualTimeforSnap = true;
                                    } else {
                                        lstQuestions.get(selQid).responseDate = null;
                                    }
                                } else {
                                    bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                                    lstQuestions.get(selQid).responseDate = null;
                                }
                                // The processed bitmap is stored for the question selected when
                                // the camera was opened.
                                saveImageResponse(bm);

                            }
                        } catch (Exception e) {
                            // A failure here reports an 'Image resize failed' event and shows a
                            // toast. When it happens before saveImageResponse, the question's
                            // previous photo stays in place.
                            e.printStackTrace();
                            Utils.uploadEventToMixPanel("SYNC", "Image resize failed",
                                    false, new HashMap<String, String>());
                            Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;
                case SELECT_PICTURE: {
                    if (resultCode == Activity.RESULT_OK) {
                        if (AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.checkAutoTimeEabled()) {
                            return;
                        }
                        // setImageSize runs outside the try, before the picked file is read.
                        setImageSize();
                        try {
                            // Resolves the picked item's file path from the MediaStore DATA
                            // column; the cursor is closed in finally.
                            final Uri selectedImageUri = data.getData();
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getActivity().getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                            final String picturePath;
                            try {
                                cursor.moveToFirst();
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                picturePath = cursor.getString(columnIndex);
                            } finally {
                                cursor.close();
                            }
                            Bitmap bitmap1;
                            Uri uri = Uri.fromFile(new File(picturePath));
                            if (uri != null) {
                                try {
                                    // Size check in whole KB; the file must be strictly smaller
                                    // than imgThreshold. Example: with threshold 1024, a
                                    // 1,500,000-byte file counts as 1500 KB and is refused, while
                                    // a 1,023,999-byte file counts as 1023 KB and passes.
                                    float newThreshold = checkGalleryThreshold(uri);
                                    if (imgThreshold > newThreshold) {
                                        if (isImageWithoutCompression)
                                            bitmap1 = resizeImage(BitmapFactory.decodeFile(picturePath), 0, 0);
                                        else
                                            bitmap1 = resizeImage(BitmapFactory.decodeFile(picturePath), imgWidth, imgHeight);
                                        ExifInterface ee = new ExifInterface(picturePath);
                                        int orientation = ee.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                                ExifInterface.ORIENTATION_UNDEFINED);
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

                                        // Gallery pictures are watermarked only from the
                                        // question's length value. MultiTabPhotoStamp and the
                                        // response date are not applied in this path.
                                        if (!TextUtils.isEmpty(lstQuestions.get(selQid).length) && !lstQuestions.get(selQid).length.equalsIgnoreCase("null"))
                                            bitmap1 = addWatermark(Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), matrix, true),
                                                    null, lstQuestions.get(selQid));
                                        else
                                            bitmap1 = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), matrix, true);

                                        saveImageResponse(bitmap1);
                                    } else {
                                        Toast.makeText(getContext(), "Image size is " + newThreshold + " KB, please select photo within " +
                                                imgThreshold + " KB", Toast.LENGTH_LONG).show();
                                    }
                                } catch (OutOfMemoryError e) {
                                    // Decoding a large picture can throw OutOfMemoryError, which
                                    // is an Error rather than an Exception and so is caught
                                    // separately.
                                    e.printStackTrace();
                                    Toast.makeText(getContext(), "Error while displaying photo. Please wait for a minute and retake the photo",
                                            Toast.LENGTH_LONG).show();
                                }

                            }
                        } catch (Exception e) {
                            // Reached when the cursor, the path or the file cannot be read.
                            Toast.makeText(mCtx.getApplicationContext(), "Failed to load image!", Toast.LENGTH_SHORT).show();

                        }
                    }
                }
                break;
                // OCR captures skip the auto-time check, setImageSize, resizing and watermarking.
                // The decoded full-size image goes to saveImageResponse, whose OCR branch
                // compresses at quality 100.
                case TAKE_OCR_PICTURE:
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            final Uri u = imageUri;


                            Bitmap bitmap;
                            try {
                                bitmap = BitmapFactory.decodeStream(mCtx.getContentResolver().openInputStream(u), null, new BitmapFactory
                                        .Options());
                            } catch (Exception e) {
                                // A decoding error is logged, and the bitmap is set to null.
                                bitmap = null;
                                Log.i(this.getClass().getSimpleName(), e.getMessage());
                            }

                            ExifInterface ee = new ExifInterface(photo.getAbsolutePath());
                            int orientation = ee.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_UNDEFINED);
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
                            saveImageResponse(bitmap);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.uploadEventToMixPanel("SYNC", "Image resize failed",
                                    false, new HashMap<String, String>());
                            Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;
                // Same processing as TAKE_PICTURE, applied to images from CustomCamera3.
                case TAKE_CUSTOM_PICTURE:
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            {
                                if (AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.checkAutoTimeEabled()) {
                                    return;
                                }
                                final Uri u = imageUri;
                                setImageSize();
                                mCtx.getContentResolver().notifyChange(u, null);
                                ContentResolver cr = mCtx.getContentResolver();
                                if (isImageWithoutCompression)
                                    bm = resizeImage(MediaStore.Images.Media.getBitmap(cr, u), 0, 0);
                                else
                                    bm = resizeImage(MediaStore.Images.Media.getBitmap(cr, u), imgWidth, imgHeight);
                                ExifInterface ee = new ExifInterface(photo.getAbsolutePath());
                                int orientation = ee.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                        ExifInterface.ORIENTATION_UNDEFINED);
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
                                if (lstQuestions.get(selQid).length != null && !lstQuestions.get(selQid).length.equalsIgnoreCase("") && !lstQuestions
                                        .get(selQid).length.equalsIgnoreCase("null")) {
                                    bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                                    bm = addWatermark(bm, null, lstQuestions.get(selQid));
                                    if (isActualTimeforSnap) {
                                        lstQuestions.get(selQid).responseDate = DateUtils.getCurrentDateTime();
                                        lstQuestions.get(selQid).isActualTimeforSnap = true;
                                    } else {
                                        lstQuestions.get(selQid).responseDate = null;
                                    }
                                } else if (pdbh.gettypemasterstring(projectId, "MultiTabPhotoStamp", "No").equalsIgnoreCase("Yes")) {
                                    bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                                    bm = addWatermark(bm, null, lstQuestions.get(selQid));
                                    if (isActualTimeforSnap) {
                                        lstQuestions.get(selQid).responseDate = DateUtils.getCurrentDateTime();
                                        lstQuestions.get(selQid).isActualTimeforSnap = true;
                                    } else {
                                        lstQuestions.get(selQid).responseDate = null;
                                    }
                                } else {
                                    bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                                    lstQuestions.get(selQid).responseDate = null;
                                }
                                saveImageResponse(bm);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.uploadEventToMixPanel("SYNC", "Image resize failed",
                                    false, new HashMap<String, String>());
                            Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                        }

                    } else if (resultCode == 1) {
                        // Result code 1 from the custom camera turns isCustomCamera off for the
                        // rest of this fragment's life and relaunches with the system camera.
                        isCustomCamera = false;
                        takePhoto("Camera");
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            // Only qid 400, the seal scanner, is handled here. The user confirms the scanned text,
            // which is then trimmed into the seal field. The seal is not added until the add icon
            // is tapped. The retry button relaunches the scanner with the same request code, and
            // the dialog cannot be dismissed without choosing.
            int pos = data.getIntExtra("qid", 0);
            String scannedStr = data.getStringExtra("data");
            if (pos == 400) {
                AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.SUCCESS_TYPE, "Alert !", "Barcode Scanned : " + scannedStr, getString(R.string.dialog_ok), (sDialog) -> {
                    this.edtSerialNo.setText(scannedStr.trim());
                    sDialog.dismiss();
                }, getString(R.string.gps_spoofing_retry), (errorDialog) -> {
                    Intent intent1 = new Intent(getActivity(), BarcodeActivity.class);
                    intent1.putExtra("qid", 400);
                    startActivityForResult(intent1, 1000);
                    errorDialog.dismiss();
                });
                alertBottomSheetDialog.setCancelable(false);
                alertBottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
            }
        }
    }

    /**
     * Opens SMDialogProductInfo for a scanned product string. It takes the ranges, store and
     * activity code from the last question whose response type is MultiDropdown, so such a
     * question must exist. Any dialog already tagged "dialog" is removed in the same transaction,
     * and that transaction is added to the back stack.
     */
    private void scannedDialog(String scannedString) {
        SMQuestion mQuestion = null;
        for (SMQuestion question : lstQuestions) {
            if (question.responsetype.equalsIgnoreCase("MultiDropdown"))
                mQuestion = question;
        }
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        Bundle bundle = new Bundle();
        bundle.putString("scannedString", scannedString);
        bundle.putStringArray("range", mQuestion.ranges);
        bundle.putString("storecode", mQuestion.storecode);
        bundle.putString("projectId", projectId);
        bundle.putString("activitycode", mQuestion.activitycode);
        DialogFragment dialogFragment =
                SMDialogProductInfo.newInstance(this, this);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(ft, "dialog");

    }

    /**
     * Reads image limits from the selected question's range, formatted
     * "height:width:quality:threshold". Example: "600:800:70:2048" sets height 600, width 800,
     * JPEG quality 70 and a 2048 KB threshold. Blank or missing segments keep the current value, a
     * range without a colon changes nothing, and a non-numeric segment throws
     * NumberFormatException.
     */
    private void setImageSize() {
        if (lstQuestions.get(selQid).range != null) {
            if (lstQuestions.get(selQid).range.contains(":")) {
                if (lstQuestions.get(selQid).range.split("\\:").length > 0 && lstQuestions.get(selQid).range.split("\\:")[0] != null && !TextUtils.isEmpty
                        (lstQuestions.get(selQid).range.split("\\:")[0].trim())) {
                    imgHeight = Integer.parseInt(lstQuestions.get(selQid).range.split("\\:")[0]);
                }
                if (lstQuestions.get(selQid).range.split("\\:").length > 1 && lstQuestions.get(selQid).range.split("\\:")[1] != null && !TextUtils.isEmpty
                        (lstQuestions.get(selQid).range.split("\\:")[1].trim())) {
                    imgWidth = Integer.parseInt(lstQuestions.get(selQid).range.split("\\:")[1]);
                }
                if (lstQuestions.get(selQid).range.split("\\:").length > 2 && lstQuestions.get(selQid).range.split("\\:")[2] != null && !TextUtils.isEmpty
                        (lstQuestions.get(selQid).range.split("\\:")[2].trim())) {
                    imgQuality = Integer.parseInt(lstQuestions.get(selQid).range.split("\\:")[2]);
                }
                if (lstQuestions.get(selQid).range.split("\\:").length > 3 && lstQuestions.get(selQid).range.split("\\:")[3] != null && !TextUtils.isEmpty
                        (lstQuestions.get(selQid).range.split("\\:")[3].trim())) {
                    imgThreshold = Integer.parseInt(lstQuestions.get(selQid).range.split("\\:")[3]);
                }
            }
        }
    }

    /**
     * Creates a resized bitmap when resolution high
     *
     * @param bitmap
     * @return bitmap
     */
    private Bitmap resizeImage(final Bitmap bitmap, final int width, final int height) {
        // resize the bitmap
        if (width > 0 && height > 0) {
            // Scales the bitmap to fit inside width by height while keeping its aspect ratio.
            // Example: 4000x3000 into 1024x768 gives 1024x768, and 3000x4000 (ratio 0.75) gives
            // (int)(768*0.75)=576 by 768. Smaller images are scaled up to the same box. A size of
            // 0 in either dimension returns the input unchanged.
            float ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
            if ((float) width / (float) height > ratio) {
                return Bitmap.createScaledBitmap(bitmap, (int) (height * ratio), height, true);
            } else {
                return Bitmap.createScaledBitmap(bitmap, width, (int) (width / ratio), true);
            }
        } else {
            return bitmap;
        }
    }

    /**
     * Builds the stamp text and draws it with BaseForm.mark. The time uses dd-MMM-yy kk:mm:ss,
     * where kk is the hour from 1 to 24. The store name and the outlet's configured latitude and
     * longitude come from the database. The current address is reverse geocoded from mLocation, or
     * from the latitude and longitude fields when mLocation is null.
     */
    private Bitmap addWatermark(final Bitmap bitmap, PlexiceButton btn, SMQuestion ques) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yy kk:mm:ss");
        String formattedDate = df.format(c.getTime());
        Boolean isApply = false;
        if (btn != null && btn.isApplyWatermark()) {
            List<String> passes = null;
            for (String pass : passes) {
            }
        }

        String length = ques.length;

        String code = pdbh.getStoreName(projectId, ques.storecode);
        String[] outletLatLong = pdbh.getLatLong(projectId, ques.storecode);
        String period;
        LatLng latLng = mLocation != null ? new LatLng(mLocation.getLatitude(), mLocation.getLongitude()) : new LatLng(latitude, longitude);
        // Storeaddress must be set before appendingText runs, because its "storeaddress" token
        // reads this field.
        Storeaddress = getAddress(mCtx, latLng.latitude, latLng.longitude);

        Boolean isLatLngEnables = pdbh.gettypemasterstring(projectId, "MultiTabPhotoStampLatLong", "No").equalsIgnoreCase("Yes");

        // When MultiTabPhotoStampText reasons are configured, at most the first three tokens are
        // appended through appendingText, each followed by a bar, and then the time. Example:
        // ["storecode","title"] gives storecode|title|time.
        ArrayList<String> textList = pdbh.getTypeReasons(projectId, "MultiTabPhotoStampText");
        if (textList.size() > 0) {
            period = "";
            for (int i = 0; i < textList.size() && i < 3; i++) {
                period = appendingText(textList.get(i), ques, period);
            }
            period = period + formattedDate;

        } else {
            // A length value containing bars is handled the same way as a token list, again
            // limited to three tokens.
            if (length.contains("|")) {
                String[] parts = length.split("\\|");
                period = "";
                for (int i = 0; i < parts.length && i < 3; i++) {
                    period = appendingText(parts[i], ques, period);
                }
                period = period + formattedDate;
            } else {
                // A single keyword: any non-empty value defaults to store name|time, and the
                // listed keywords override that. Each keyword is distinct, so at most one matches.
                // "location" uses the question's own latitude and longitude. An empty length
                // yields no text apart from the optional coordinates.
                period = "";
                if (!length.equalsIgnoreCase("")) {
                    period = code + "|" + formattedDate;
                }
                if (length.equalsIgnoreCase("date")) {
                    period = code + "|" + formattedDate;
                }
                if (length.equalsIgnoreCase("text")) {
                    period = code + "|" + ques.title + "|" + formattedDate;
                }
                if (length.equalsIgnoreCase("taskid")) {
                    period = code + "|" + ques.taskId + "|" + formattedDate;
                }
                if (length.equalsIgnoreCase("storename")) {
                    period = code + "|" + ques.task1 + "|" + formattedDate;
                }
                if (length.equalsIgnoreCase("storecode")) {
                    period = ques.storecode + "|" + ques.title + "|" + formattedDate;
                }
                if (length.equalsIgnoreCase("location")) {
                    period = ques.storecode + "|" + ques.latitude + "|" + ques.longitude;
                }
                if (length.equalsIgnoreCase("storeaddress")) {
                    period = ques.storecode + "|" + Storeaddress;
                }
            }


        }

        String newText = period;
        // The outlet coordinates are appended only when the flag is on and both values are
        // non-empty and not the text "null". getLatLong must return at least two entries.
        if (isLatLngEnables && !outletLatLong[0].equalsIgnoreCase("null") && !outletLatLong[1].equalsIgnoreCase("null") && !TextUtils.isEmpty
                (outletLatLong[0]) && !TextUtils.isEmpty(outletLatLong[1])) {
            newText = newText + "|" + outletLatLong[0] + "|" + outletLatLong[1];
        }
        // Text longer than 255 characters is cut to its first 254.
        if (newText.length() > 255) {
            newText = newText.substring(0, 254);
        }
        return BaseForm.mark(bitmap, newText);
    }

    /**
     * Ignores null. Otherwise gps_type becomes the upper-cased provider, a bar and the accuracy in
     * metres. Example: provider "gps" with accuracy 12.5 gives "GPS|12.5".
     */
    public void setLocation(Location l) {
        if (l != null) {
            latitude = l.getLatitude();
            longitude = l.getLongitude();
            gps_type = l.getProvider().toUpperCase(Locale.ENGLISH) + "|" + l.getAccuracy();
        }
    }

    /**
     * Convert image to byte array and store it for the selected question
     *
     * @param myBitmap
     */
    void saveImageResponse(Bitmap myBitmap) {


        // Stores a processed photo for lstQuestions[selQid] after refreshing the location.
        // multiphoto answers go into the open SMDialogMultiPhoto at selMultiPhotoQid. That dialog
        // is found by its tag, so it must be showing, and the bytes are keyed by that item's qid.
        // ocr answers keep full quality and set no actualResponse. All other types set
        // actualResponse to "snap|" plus the image name. Each branch records latitude, longitude,
        // gps type and imageName.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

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
            myBitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, stream);
            byte[] byteArray = stream.toByteArray();
            SMDialogMultiPhoto dialogFragment =
                    (SMDialogMultiPhoto) getActivity().getSupportFragmentManager().findFragmentByTag("SMDialogMultiPhoto");
            // This branch is the only place in this class that sets snapData. AsyncSave writes
            // snapData to disk after a successful snap insert.
            dialogFragment.list.get(selMultiPhotoQid).actualResponse = "snap|" + imageName;
            dialogFragment.list.get(selMultiPhotoQid).latitude = String.valueOf(latitude);
            dialogFragment.list.get(selMultiPhotoQid).longitude = String.valueOf(longitude);
            dialogFragment.list.get(selMultiPhotoQid).gpsType = String.valueOf(gps_type);
            dialogFragment.list.get(selMultiPhotoQid).imageName = imageName + ".jpg";
            dialogFragment.list.get(selMultiPhotoQid).snapData = byteArray;
            bmpArray.put(dialogFragment.list.get(selMultiPhotoQid).qid, byteArray);
            dialogFragment.refreshList(bmpArray);

        } else if (lstQuestions.get(selQid).responsetype.equalsIgnoreCase("ocr")) {

            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byteArray = stream.toByteArray();

            bmpArray.put(lstQuestions.get(selQid).qid, byteArray);
            lstQuestions.get(selQid).latitude = String.valueOf(latitude);
            lstQuestions.get(selQid).longitude = String.valueOf(longitude);
            lstQuestions.get(selQid).gpsType = String.valueOf(gps_type);
            lstQuestions.get(selQid).imageName = imageName + ".jpg";


            // Only the changed row is refreshed, by its position.
            getRV().getAdapter().notifyItemChanged(selQid);
        } else {

            myBitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, stream);
            byte[] byteArray = stream.toByteArray();

            bmpArray.put(lstQuestions.get(selQid).qid, byteArray);
            lstQuestions.get(selQid).actualResponse = "snap|" + imageName;

            lstQuestions.get(selQid).latitude = String.valueOf(latitude);
            lstQuestions.get(selQid).longitude = String.valueOf(longitude);
            lstQuestions.get(selQid).gpsType = String.valueOf(gps_type);
            lstQuestions.get(selQid).imageName = imageName + ".jpg";
            getRV().getAdapter().notifyItemChanged(selQid);
        }


        try {
            // With saveImageInGallery on, another JPEG copy at imgQuality is written to the photo
            // library folder and registered with the gallery. Any failure there is ignored and
            // does not affect the stored answer.
            if (pdbh.gettypemasterstring(projectId, "saveImageInGallery", "No").equalsIgnoreCase("Yes")) {
                String path = Define.APP_DATA_LOCATION + Define.IMAGE_PHOTO_LIBRARY;
                File extStore = new File(path);
                extStore.mkdirs();
                File file = new File(extStore, imageName + ".jpg");
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        myBitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, fos);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    Utilities.refreshGallery(mCtx, new String[]{file.getAbsolutePath()});
                } catch (Exception e) {
                    throw new IOException();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Integer division happens before the cast, so the result is in whole KB of 1000 bytes:
     * 1,536,400 bytes gives 1536.0. A missing file has length 0 and so always passes the threshold
     * check.
     */
    public Float checkGalleryThreshold(Uri uri) {
        File file = new File(uri.getPath());
        return (float) (file.length() / 1000);
    }


    /**
     * Reverse-geocodes one address and joins locality, first address line, country code and postal
     * code, each followed by a space. A missing or "null" part adds a single space instead. An
     * IOException, such as having no network, gives an empty string, as does an empty result.
     */
    private static String getAddress(Context context, double lat, double lng) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses.size() > 0) {
                Address obj = addresses.get(0);
                String locality = obj.getLocality(); //city
                String add = obj.getAddressLine(0);

                try {
                    if (add.length() > 0 && !add.equalsIgnoreCase("nill") && !add.equalsIgnoreCase("null")) {
                        obj.getAddressLine(2).length();
                    }
                } catch (Exception e) {

                }

                String countryCode = obj.getCountryCode(); //country
                String postalCode = obj.getPostalCode(); //pincode
                if (!TextUtils.isEmpty(locality) && !locality.equalsIgnoreCase("null"))
                    stringBuilder.append(locality + " ");
                else
                    stringBuilder.append(" ");

                if (!TextUtils.isEmpty(add) && !add.equalsIgnoreCase("null"))
                    stringBuilder.append(add + " ");
                else
                    stringBuilder.append(" ");

                if (!TextUtils.isEmpty(countryCode) && !countryCode.equalsIgnoreCase("null"))
                    stringBuilder.append(countryCode + " ");
                else
                    stringBuilder.append(" ");

                if (!TextUtils.isEmpty(postalCode) && !postalCode.equalsIgnoreCase("null"))
                    stringBuilder.append(postalCode + " ");
                else
                    stringBuilder.append(" ");

            }
        } catch (IOException ioException) {

        }
        return stringBuilder.toString();
    }


    /**
     * Last geocoded address. addWatermark sets it, and appendingText reads it.
     */
    private String Storeaddress;

    /**
     * Appends the value for one stamp token to period and adds a bar. Tokens match in any letter
     * case. The recognised tokens cover question fields, the answer, the fragment's current
     * latitude and longitude, the looked-up store name and the stored address. Example: period
     * "S1|" with token "title" and title "Shelf" returns "S1|Shelf|".
     */
    private String appendingText(String s, SMQuestion ques, String period) {
        String name = "";

        if (s.equalsIgnoreCase("storecode")) {
            name = period + ques.storecode;
        }
        if (s.equalsIgnoreCase("title")) {
            name = period + ques.title;
        }
        if (s.equalsIgnoreCase("task_id")) {
            name = period + ques.taskId;
        }
        if (s.equalsIgnoreCase("task1")) {
            name = period + ques.task1;
        }

        if (s.equalsIgnoreCase("type")) {
            name = period + ques.type;
        }
        if (s.equalsIgnoreCase("task2")) {
            name = period + ques.task2;
        }
        if (s.equalsIgnoreCase("task3")) {
            name = period + ques.task3;
        }
        if (s.equalsIgnoreCase("activitycode")) {
            name = period + ques.activitycode;
        }
        if (s.equalsIgnoreCase("basepackcode")) {
            name = period + ques.basepackcode;
        }
        if (s.equalsIgnoreCase("question")) {
            name = period + ques.question;
        }
        if (s.equalsIgnoreCase("responseoption")) {
            name = period + ques.responseoption;
        }
        if (s.equalsIgnoreCase("qtype")) {
            name = period + ques.qtype;
        }
        if (s.equalsIgnoreCase("description")) {
            name = period + ques.description;
        }
        if (s.equalsIgnoreCase("default_response")) {
            name = period + ques.defaultResponse;
        }
        if (s.equalsIgnoreCase("response")) {
            name = period + ques.actualResponse;
        }
        if (s.equalsIgnoreCase("latitude")) {
            name = period + latitude;
        }
        if (s.equalsIgnoreCase("longitude")) {
            name = period + longitude;
        }
        if (s.equalsIgnoreCase("storename")) {
            name = period + pdbh.getStoreName(projectId, ques.storecode);
        }
        if (s.equalsIgnoreCase("storeaddress")) {
            name = period + Storeaddress;
        }

        return name + "|";
    }


    /**
     * Valid fixes collected by the GeoCoding listener. The list is recreated whenever
     * gpsLocationService starts tracking.
     */
    private ArrayList<GeoLocations> locationsList;

    /**
     * Checks location settings and starts tracking once. The GPS-off alert is requested only when
     * the project's TYPE_ table exists and sets isGpsDisableAlert. With setting
     * GpsTrackingOnSaveBatch "1", GPS alone must be on; otherwise either GPS or network is enough.
     * If Play services report 0 (ConnectionResult.SUCCESS), the GmsGps path runs. Otherwise the
     * disabled dialog is shown when tracking is required, and GeoCoding starts if nothing has
     * started yet.
     */
    public void checkGps() {
        Boolean isGpsAlertNeed = false;
        if (pdbh.tableExists("TYPE_" + projectId)) {
            if (pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No").equalsIgnoreCase("Yes"))
                isGpsAlertNeed = true;
        }

        LocationHelper.checkLocationService(getActivity(), isGpsAlertNeed);
        // Static flag shared with SMResponseScreen. finishGpsTask clears it when the GmsGps force
        // timer fires.
        SMResponseScreen.hasStartedChecking = true;
        LocationManager locationManager = (LocationManager) mCtx.getApplicationContext().getSystemService(Context
                .LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        String settingValue = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        boolean isTrackingMandatory = false;
        if (!TextUtils.isEmpty(settingValue) && settingValue.equals("1")) {
            if ((!gpsEnabled)) {
                isTrackingMandatory = true;
            }
        } else if ((!gpsEnabled) && (!gmsEnabled)) {
            isTrackingMandatory = true;
        }

        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int isAvailable = api.isGooglePlayServicesAvailable(mCtx.getApplicationContext());
        if (isAvailable == 0) {
            checkLocationWithGps();
        } else {
            if (isTrackingMandatory) {
                LocationHelper.showLocationDisabledDialog(getActivity());
            }
            if (gpsEnabled && gmsEnabled)
                isGpsAndCellular = true;
            else
                isGpsAndCellular = false;

            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }
        }

    }

    /**
     * Starts GeoCoding with a 1 s GPS period, a 10 s network delay and a 30 s last-location delay
     * (three times the network delay). If either ...New override is positive, both delays are
     * taken from the overrides instead.
     */
    private void gpsLocationService() {
        gps_period = 1;
        network_delay = 10;
        last_delay = network_delay * 3;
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
     * Fixes with a latitude or longitude of exactly 0.0 are ignored; any other fix becomes the
     * current location and is collected. Each callback calls hideLoadingLocation, which may
     * refresh the question list. Once more than five fixes are collected, updates stop as soon as
     * the provider text contains "GPS".
     */
    private void geoListener() {
        geoCoding.setGeoListener((location, isNetWorkenable) -> {
            if (location.getLatitude() != 0.0d && location.getLongitude() != 0.0d) {
                locations = location;
                latitude = locations.getLatitude();
                longitude = locations.getLongitude();
                gps_type = locations.getProvider();
                locationsList.add(locations);
            }

            hideLoadingLocation();

            // enough GPS fixes collected
            if (locationsList.size() > 5 && gps_type.contains("GPS")) {
                geoCoding.cleanupGPS();
            }

        });
    }

    /**
     * Play-services path, which runs once. It takes an immediate reading and then polls every
     * second on the main thread until a reading is non-null. A second, one-shot timer takes a
     * final reading, clears the shared checking flag and stops the polling even without a fix.
     * isGpsStarted is set before onStart() is called, because onStart calls checkGps, which would
     * otherwise enter this method again.
     */
    public void checkLocationWithGps() {

        if (!isGpsStarted) {

            mGmsLocation = new GmsGps(mCtx.getApplicationContext(), 100, 5, 1);
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            final Timer gpsTimer = new Timer();
            final Timer forceTimer = new Timer();
            final TimerTask timerTaskGps = new TimerTask() {
                public void run() {
                    mainHandler.post(() -> {
                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);
                        if (mLocation != null) {
                            gpsTimer.cancel();
                        }
                    });
                }
            };
            // Polling starts immediately with a one-second period. The timer is cancelled on the
            // first non-null reading.
            gpsTimer.schedule(timerTaskGps, 0, 1000);
            final TimerTask timerTaskForce = new TimerTask() {
                public void run() {
                    mainHandler.post(() -> {
                        try {
                            mLocation = mGmsLocation.getLocation();
                            setLocation(mLocation);
                            if (timerTaskGps != null) {
                                finishGpsTask();
                                gpsTimer.cancel();
                            }
                        } catch (Exception e) {
                        }
                    });
                    // Cancelling from inside its own task ends the one-shot force timer's thread.
                    forceTimer.cancel();
                }
            };
            // network_delay is in seconds, so 60 gives a delay of 60,000 ms.
            forceTimer.schedule(timerTaskForce, network_delay * 1000L);

            isGpsStarted = true;
            isGmsStarted = true;
            onStart();
        }
    }


    public void finishGpsTask() {
        SMResponseScreen.hasStartedChecking = false;
    }

    /**
     * Notifying the adapter while the RecyclerView is computing layout throws
     * IllegalStateException, so the refresh is skipped in that case or when no adapter is
     * attached.
     */
    private void hideLoadingLocation() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (!getRV().isComputingLayout() && getRV().getAdapter() != null) {

            getRV().getAdapter().notifyDataSetChanged();
        }


    }

    /**
     * Creates the dialog only when none exists. hideLoadingLocation sets it back to null, so a
     * later call can show a new one.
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
     * The callbacks from here to onButtonClick are empty, so those question interactions trigger
     * nothing in this fragment.
     */
    @Override
    public void onThumbsClick(int pos, String resOp, RadioButton iv, String op) {

    }

    @Override
    public void onRClick(int pos, String resOp, RadioButton iv, String op) {

    }

    @Override
    public void onRefreshItem(int pos, String op) {

    }


    @Override
    public void onDClick(int pos, String op, Spinner spinner) {

    }

    @Override
    public void onRefreshItemDD(int pos, String op, Spinner spinner, String selectedItem) {

    }

    @Override
    public void onRefreshItemBB(int pos, String op, Button btn) {

    }

    @Override
    public void onBClick(int pos, String op, ImageView iv) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Returns null, so label rows get no location from this fragment.
     */
    @Override
    public GeoLocations getLocationForLabel(boolean isHide, boolean isGPS, boolean isNetWork, String providers) {
        return null;
    }

    @Override
    public void onRefreshMultiple(int pos, String op) {

    }

    @Override
    public void onTextChangeForCounterAction(int pos, String op, TextView tv) {

    }

    @Override
    public void onOkClick(String autoUOCompetitor, String autoSignificantCompetitor, String autoUserCompetitor, String id, String barcodeQid) {

    }

    @Override
    public void onButtonClick(int position) {

    }

    /**
     * Submits the order. onPreExecute runs on the UI thread, shows a progress sheet and sets
     * isValidToSaveQuestions and isValidToSaveSalesMaster. doInBackground writes only when both
     * are true, and onPostExecute reports the result. The fragment is held through a
     * WeakReference, so the task does not keep it alive.
     */
    public static class AsyncSave extends AsyncTask<Void, Integer, Integer> {

        private final WeakReference<SMOrderReturnSummary> mFrag;
        private PlexiceDBHelper pdbh;
        private boolean isValidToSaveQuestions = false;
        private boolean isValidToSaveSalesMaster = false;
        AlertBottomSheetDialog alertBottomSheetDialog;

        public AsyncSave(SMOrderReturnSummary frag) {
            this.mFrag = new WeakReference<>(frag);
            // The helper is taken from AppData, the same one the fragment uses.
            pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        }

        /**
         * Writes snaps, then responses, then sales rows. The returned value is the response insert
         * count, which overwrites the snap result. Any exception makes it 0, and onPostExecute
         * treats that as failure.
         */
        @Override
        protected Integer doInBackground(final Void... strings) {

            SMOrderReturnSummary frag = mFrag.get();
            int result = 0;
            long res = 0;

            if (frag != null && isValidToSaveQuestions && isValidToSaveSalesMaster) {

                try {

                    // Snaps are saved only when at least one photo is held. snapData bytes are
                    // written to files only if that insert reports rows.
                    if (frag.bmpArray.size() > 0) {
                        result = (int) QuestionResponseHelper.insertOrUpdateSnap(frag.lstQuestions, frag.lstQuestionsSnap, frag.pdbh, frag
                                .getActivity(), frag.mUserAccountId, frag.projectId, frag.ticketNo, "");

                        if (result > 0) {
                            for (SMQuestion question : frag.lstQuestions) {
                                if (TextUtils.isNotEmpty(question.imageName) && question.snapData != null) {
                                    // Each file goes to the image folder under the question's
                                    // imageName.
                                    File f = new File(Define.getLocationOfImageFolder(), question.imageName);
                                    FileUtils.saveByteToFile(question.snapData, f);
                                }
                            }
                        }
                    }


                    // Hidden questions are saved with an empty answer, and each question in the
                    // list is saved with status "1".
                    ArrayList<SMQuestion> questionList = new ArrayList<SMQuestion>();
                    questionList.addAll(frag.lstQuestions);

                    for (SMQuestion question : frag.lstQuestions) {
                        if (question.isHide) {
                            question.actualResponse = "";
                            if (!questionList.contains(question)) questionList.add(question);
                        }
                    }

                    for (SMQuestion question : questionList) {
                        question.status = "1";
                    }

                    result = (int) QuestionResponseHelper.insertOrUpdateResponse(questionList, frag.pdbh, frag.getActivity(), frag.mUserAccountId,
                            frag.projectId, frag.ticketNo, "");
                    Log.d("SMFragmentResponse", "job insert count " + result);

                    // Only status '0' rows of this ticket are promoted. Each gets status 1 and
                    // attr16 holding the location as JSON, for example
                    // {"latitude":1.5,"longitude":2.5,"gps_type":"GPS|8.0"}. res adds up the
                    // helper's return values.
                    String query = "select * from SMSales where userid = '" + frag.mUserAccountId + "' AND storecode = '"
                            + frag.storeCode + "' AND projectid = '" + frag.projectId + "' AND ticketno = '"
                            + frag.ticketNo + "' AND  status = '0' ";

                    ArrayList<SMSalesMaster> smSalesMasterArrayList = pdbh.getSalesdata(query);


                    // Location is refreshed right before the JSON is built, in the same way as for
                    // photos.
                    if (frag.mGmsLocation == null && frag.geoCoding != null) {
                        frag.latitude = frag.geoCoding.lLat;
                        frag.longitude = frag.geoCoding.lLon;
                        frag.gps_type = frag.geoCoding.lProvider;
                    } else if (frag.mGmsLocation != null) {
                        frag.mLocation = frag.mGmsLocation.getLocation();
                        frag.setLocation(frag.mLocation);
                    }
                    JsonObject jObj = new JsonObject();
                    jObj.addProperty("latitude", frag.latitude);
                    jObj.addProperty("longitude", frag.longitude);
                    jObj.addProperty("gps_type", frag.gps_type);


                    for (SMSalesMaster salesMaster : smSalesMasterArrayList) {
                        salesMaster.status = 1;
                        salesMaster.attr16 = jObj.toString();
                        res = res + pdbh.insertOrUpdateSalesonProductAdded(salesMaster);
                    }


                    // ReturnEdit adds one submitted-edit row per loaded order-history entry. Each
                    // has salestype "ReturnEdit", attr3 "RETURN_EDIT_SUBMITTED", quantity and
                    // price 0, and the history date in pkd.
                    if (frag.screenType.equalsIgnoreCase("ReturnEdit")) {
                        for (SMOrderHistory orderHistory : frag.smOrderHistoryArrayList) {
                            SMSalesMaster salesMaster = new SMSalesMaster();
                            salesMaster.userId = frag.mUserAccountId;
                            salesMaster.projectId = orderHistory.getProjectid();
                            salesMaster.date = DateUtils.getCurrentDateTime();
                            salesMaster.ticketNo = orderHistory.getTicketno();
                            salesMaster.storecode = orderHistory.getStorecode();
                            salesMaster.basepackcode = orderHistory.getCustomerponumber();
                            salesMaster.description = orderHistory.getShiptoname();
                            salesMaster.type = orderHistory.getType();
                            salesMaster.family = orderHistory.getFamily();
                            salesMaster.salesType = "ReturnEdit";
                            salesMaster.billdate = salesMaster.date.split(" ")[0];
                            salesMaster.mrp = 0;
                            salesMaster.qty = 0;
                            salesMaster.pkd = orderHistory.getDate();
                            salesMaster.attr1 = "";
                            salesMaster.attr2 = "";
                            salesMaster.attr3 = "RETURN_EDIT_SUBMITTED";
                            salesMaster.attr4 = "";
                            salesMaster.attr5 = "";
                            salesMaster.attr6 = "";
                            salesMaster.attr7 = "";
                            salesMaster.attr8 = "";
                            salesMaster.attr9 = frag.shipToId;
                            salesMaster.attr10 = "";    // serial number
                            salesMaster.attr11 = orderHistory.getType();
                            salesMaster.attr12 = "";
                            salesMaster.attr13 = "";
                            salesMaster.attr14 = frag.businessUnitId;
                            salesMaster.attr15 = "";
                            salesMaster.attr16 = jObj.toString();
                            salesMaster.attr17 = "";
                            salesMaster.attr18 = "";
                            salesMaster.attr19 = frag.task1;
                            salesMaster.attr20 = frag.taskId;
                            salesMaster.status = 1;
                            res = res + pdbh.insertOrUpdateSalesonProductAdded(salesMaster);

                        }

                    }

                    // Rows are numbered only if some sales row was written: first for salestype
                    // "RTN", then, in ReturnEdit mode, also for "ReturnEdit".
                    if (res > 0) {
                        updateSrMaxSr(frag.storeCode, frag.mUserAccountId, frag.projectId, frag.ticketNo, "RTN");
                        if (frag.screenType.equalsIgnoreCase("ReturnEdit")) {
                            updateSrMaxSr(frag.storeCode, frag.mUserAccountId, frag.projectId, frag.ticketNo, "ReturnEdit");
                        }
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                    result = 0;
                }
            }
            // publishProgress has no visible effect, because onProgressUpdate only calls super.
            publishProgress(1);
            return result;
        }

        /**
         * Validation happens here, before the background work. Without a question adapter,
         * isValidToSaveQuestions stays false. In ReturnTab mode the sales side is valid only when
         * a seal adapter exists and none of its rows has a status above 0. For other screen types
         * that side is always valid.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            SMOrderReturnSummary frag = mFrag.get();

            if (frag != null) {
                alertBottomSheetDialog = new AlertBottomSheetDialog.Builder(frag.getContext())
                        .setAlertType(AlertBottomSheetDialog.PROGRESS_TYPE)
                        .setCancelable(false)
                        .create();

                alertBottomSheetDialog.show(frag.getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");

                if (((ResponseRecyclerViewAdapter) frag.getRV().getAdapter()) != null) {
                    isValidToSaveQuestions = ((ResponseRecyclerViewAdapter) frag.getRV().getAdapter()).isValidQuestions(frag.ticketNo);

                    if (isValidToSaveQuestions) {
                        isValidToSaveQuestions = !((ResponseRecyclerViewAdapter) frag.getRV().getAdapter()).isDuplicateAuthorization(frag.ticketNo);
                    }

                    ((ResponseRecyclerViewAdapter) frag.getRV().getAdapter()).notifyValidateItems(true);
                    frag.getRV().getAdapter().notifyDataSetChanged();
                }


                if (frag.screenType.equalsIgnoreCase("ReturnTab")) {

                    int count = 0;
                    if (frag.serialProductsAdapter != null) {
                        for (SMSalesMaster salesMaster : frag.serialProductsAdapter.salesMasterList) {
                            if (salesMaster.status > 0)
                                count = count + 1;
                        }

                        if (count == 0)
                            isValidToSaveSalesMaster = true;
                    }
                } else
                    isValidToSaveSalesMaster = true;
            }

        }


        /**
         * On success it updates the reference table, then shows an OTP alert for the first
         * validator question whose answer contains "OTP_GENERATED". That alert takes the place of
         * the success toast and back navigation. On failure, a toast names each check that failed.
         * A zero result with both checks passed shows no message.
         */
        @Override
        protected void onPostExecute(final Integer result) {
            super.onPostExecute(result);

            SMOrderReturnSummary frag = mFrag.get();
            frag.mView.dismiss();
            if (alertBottomSheetDialog != null) {
                alertBottomSheetDialog.dismiss();
            }

            boolean isShowingOtpMessage = false;
            if (result > 0) {
                updateReferenceTable(frag);

                for (SMQuestion question : frag.lstQuestions) {
                    if (question.responsetype.equalsIgnoreCase("validator") && question.actualResponse.contains("OTP_GENERATED")) {
                        AlertBottomSheetDialog sBottomSheetDialog =
                                new AlertBottomSheetDialog.Builder(frag.mCtx)
                                        .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                                        .setTitleText("Alert !")
                                        .setContentText("OTP Generated. Please enter OTP and click on Validate!")
                                        .setConfirmText("OK")
                                        .setCancelText(null)
                                        .setConfirmClickListener(
                                                new AlertBottomSheetDialog.OnClickListener() {
                                                    @Override
                                                    public void onClick(AlertBottomSheetDialog sDialog) {
                                                        sDialog.dismiss();
                                                    }
                                                })
                                        .setCancelClickListener(null)
                                        .create();

                        sBottomSheetDialog.show(frag.getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                        isShowingOtpMessage = true;
                        break;
                    }
                }


                ArrayList<String> storeList = new ArrayList<>();
                storeList.add(frag.storeCode);
                String[] tableList = new String[]{"SMResponse", "SMSales"};
                // Sync candidates are unsynced, completed rows for this store, project, task and
                // user. A ticket number that is empty or the text "null" is left out of the
                // filter, which widens it to all tickets.
                String where = "storecode like '" + frag.storeCode + "'  AND projectid = '" + frag.projectId + "'  AND task2 = '"
                        + frag.selTask + "'  AND userid = '" + frag.mUserAccountId + "'  AND (sync='0' OR sync is null) AND status='1' ";

                if (frag.ticketNo != null && !(frag.ticketNo.equalsIgnoreCase("")) && !(frag.ticketNo.equalsIgnoreCase("null"))) {
                    where = where + " AND ticketno = '" + frag.ticketNo + "' ";
                }
                // check for availability of pending response which qualifies for sync
                Boolean isTableAvl = QuestionResponseHelper.isTableAvlForSync("SMResponse", where);
                if (isTableAvl) {
                    // The sync manager gets this task id before syncing the SMResponse and SMSales
                    // tables for this single store.
                    SMSyncManager.getInstance(frag.mCtx).taskId = frag.taskId;
                    SMSyncManager.getInstance(frag.mCtx).initStoreMastersSyncing(frag.projectId, storeList, false, tableList, frag.selTask, SyncType.Normal);
                }

                if (!isShowingOtpMessage) {
                    Toast.makeText(frag.mCtx, "Ticket order submitted successfully!", Toast.LENGTH_LONG).show();
                    // Leaves the screen through the main activity's back handling.
                    AppData.getInstance().mainActivity.onBackPressed();
                }
            } else {
                if (!isValidToSaveQuestions)
                    Toast.makeText(frag.mCtx, "Please complete all mandatory questions before submission !!!", Toast.LENGTH_SHORT).show();

                if (!isValidToSaveSalesMaster)
                    Toast.makeText(frag.mCtx, "Please enter all mandatory data before submission !!!", Toast.LENGTH_SHORT).show();
            }
        }


        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        /**
         * Numbers the ticket's rows of one sales type. Each row gets sr from 1 to N, in the order
         * the helper returns them, and maxsr N. Example: three rows get sr 1, 2 and 3, each with
         * maxsr 3. With no rows nothing is updated. The helper must return SMStockMaster objects,
         * because their id is read.
         */
        public void updateSrMaxSr(String storeCode, String userId, String prjId, String ticketNo, String salesType) {
            int sr = 1;
            String query = " Select _id from SMSales Where storecode = '" + storeCode + "' AND userid = '" + userId
                    + "' AND projectid = '" + prjId + "' AND ticketno = '" + ticketNo + "' AND salestype='" + salesType + "'";

            ArrayList arr = pdbh.getStockdata(query);
            int stotalRecord = arr.size();

            while (sr < stotalRecord + 1) {

                ContentValues cvalues = new ContentValues();
                cvalues.put("sr", sr);
                cvalues.put("maxsr", stotalRecord);
                String whereCondition = "storecode = '" + storeCode + "' AND userid = '" + userId + "' AND projectid = '" + prjId
                        + "' AND ticketno = '" + ticketNo + "' AND _id = '" + ((SMStockMaster) arr.get(sr - 1)).id
                        + "' AND salestype='" + salesType + "'";

                pdbh.updateSalesMaster(cvalues, whereCondition);

                sr++;
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        /**
         * Replaces the task's reference entry. Rows for this user name, store, task and task id
         * without a ticket are deleted. Then a completed, unsynced entry for this ticket is
         * written from the task fields and title of the first question, so lstQuestions must not
         * be empty. The user column holds mUserName here, not the account id.
         */
        public void updateReferenceTable(SMOrderReturnSummary frag) {

            String query = "userid= '" + frag.mUserName + "'  AND storecode = '" + frag.storeCode + "'  AND task1 = '"
                    + frag.selTask + "'  AND taskid = '" + frag.taskId + "'  AND ( ticketno='' OR ticketno = 'null') ";

            pdbh.deleteReferences(query);

            String responseDate = DateUtils.getCurrentDateTime();
            SMReferenceTable refTable = new SMReferenceTable();
            refTable.setProjectid(frag.projectId);
            refTable.setUserId(frag.mUserName);
            refTable.setStoreCode(frag.storeCode);
            refTable.setResponseDate(responseDate);
            refTable.setTask1(frag.lstQuestions.get(0).task1);
            refTable.setTask2(frag.lstQuestions.get(0).task2);
            refTable.setTask3(frag.lstQuestions.get(0).task3);
            refTable.setTask4(frag.lstQuestions.get(0).task4);
            refTable.setTask5(frag.lstQuestions.get(0).task5);
            refTable.setTaskId(frag.lstQuestions.get(0).taskId);
            refTable.setTitle(frag.lstQuestions.get(0).title);
            refTable.setTicket(frag.ticketNo);
            refTable.setAssigned(1);
            refTable.setCompleted(1);
            refTable.setSynced(0);
            refTable.setStatus("1");
            refTable.setThStatus("0");
            refTable.setChStatus("0");
            pdbh.insertUpdateTaskCategoriesCompletionStatus(refTable);

        }
    }

    /**
     * Submit handler. It shows the loading overlay and then asks for confirmation. On Yes, seal
     * rows of this ticket without a reason are deleted and a new AsyncSave is started; on No, the
     * overlay is dismissed. The Context is held weakly, and a click does nothing once it has been
     * collected.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private final WeakReference<Context> mActivity;
        SMOrderReturnSummary sm;

        public SaveClickListener(Context activity, SMOrderReturnSummary sm) {
            this.mActivity = new WeakReference<>(activity);
            this.sm = sm;
        }


        @Override
        public void onClick(View v) {

            Context activity = mActivity.get();
            if (activity != null) {
                sm.showDialog();
                sm.mView.setText("PLEASE WAIT...");
                AlertBottomSheetDialog sBottomSheetDialog =
                        new AlertBottomSheetDialog.Builder(sm.mCtx)
                                .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                                .setTitleText("Alert!")
                                .setContentText("Do you want to confirm the return order?")
                                .setConfirmText("Yes")
                                .setConfirmClickListener(
                                        new AlertBottomSheetDialog.OnClickListener() {
                                            @Override
                                            public void onClick(AlertBottomSheetDialog sDialog) {
                                                // Rows with an empty reason are removed before
                                                // saving, so AsyncSave never promotes or renumbers
                                                // them.
                                                String old_where = " userid = '" + sm.mUserAccountId + "' AND storecode = '" + sm.storeCode
                                                        + "' AND projectid = '" + sm.projectId + "' AND ticketno = '" + sm.ticketNo
                                                        + "'  AND (attr12 = '')";

                                                sm.pdbh.deleteDataWhere("SMSales", old_where);
                                                sm.asyncSave = new AsyncSave(sm);
                                                sm.asyncSave.execute();
                                                sDialog.dismiss();
                                            }
                                        })
                                .setCancelText("No")
                                .setCancelClickListener(
                                        new AlertBottomSheetDialog.OnClickListener() {
                                            @Override
                                            public void onClick(AlertBottomSheetDialog sDialog) {
                                                sm.mView.dismiss();
                                                sDialog.dismiss();
                                            }
                                        })
                                .setCancelable(true)
                                .create();

                sBottomSheetDialog.show(sm.getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
            }
        }


    }


    /**
     * Quotes any value as an SQL string literal using DatabaseUtils: single quotes are doubled and
     * the result is wrapped in quotes, so it's becomes 'it''s'. A null value becomes the quoted
     * text 'null'.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Shows the overlay on the main activity's fragment manager with click-cancel turned off, so
     * it stays until code dismisses it.
     */
    public void showDialog() {
        mView.setClickCancelAble(false);
        mView.show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "");
    }


    /**
     * Reconnects GmsGps when it exists and isConnected() reports 0, then rechecks location.
     * isGpsStarted keeps checkGps from starting tracking again. checkLocationWithGps also calls
     * this method directly.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isGmsStarted && mGmsLocation != null && mGmsLocation.isConnected() == 0) {
            mGmsLocation.onStart();
        }
        checkGps();
    }

    /**
     * Disconnects GmsGps when isConnected() reports 1, before the framework stop.
     */
    @Override
    public void onStop() {
        if (isGmsStarted && mGmsLocation != null && mGmsLocation.isConnected() == 1) {
            mGmsLocation.onStop();
        }
        super.onStop();
    }

    /**
     * Returns null, so this fragment supplies no barcode text to barcode rows.
     */
    @Override
    public String getBarcodeString() {
        return null;
    }

    @Override
    public void barcodeImageClick() {

    }

    /**
     * Spinner state for one row of SerialProductsAdapter. reason is the reason last stored for the
     * row. status tells whether the duplicate-reason alert applies to the next selection: it is
     * off after a bind or a reverted change and on after a saved change.
     */
    private class DropDownStatus {
        String reason;
        boolean status;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

}
