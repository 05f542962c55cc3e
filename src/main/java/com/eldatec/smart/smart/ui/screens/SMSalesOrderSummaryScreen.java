package com.eldatec.smart.smart.ui.screens;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.DialogCapturedPhotoBinding;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.controls.ViewHolderBarcode;
import com.eldatec.smart.smart.ui.controls.ViewHolderCheckbox;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdownInfo;
import com.eldatec.smart.smart.ui.controls.ViewHolderLabel;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiple;
import com.eldatec.smart.smart.ui.controls.ViewHolderThumbs;
import com.eldatec.smart.smart.ui.controls.ViewHolderValidator;
import com.eldatec.smart.smart.ui.dialogs.SMDialogProductInfo;
import com.eldatec.smart.smart.ui.dialogs.progress.CatLoadingView;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.menu.BottomMenuObject;
import com.eldatec.smart.ui.screen.ProjectsMenuScreen;
import com.eldatec.smart.ui.style.StyleInitializer;
import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fragment for the sales order summary, run in one of three modes: user opening (OP), user closing
 * (CL), or a regular store order. Most behaviour is switched by type-master flags read in
 * initVals, where only a case-insensitive "Yes" turns a flag on.
 */
public class SMSalesOrderSummaryScreen extends Fragment implements View.OnClickListener, OnRClickListener, ViewHolderThumbs.OnThumbsClickListener, ViewHolderDropdown.OnDClickListener, ViewHolderValidator.OnBClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener, ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener, ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener, ViewHolderDropdownInfo.OnDClickListener, SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener {

    public static final int SCAN_CODE = 103;
    public static final int SELECT_PICTURE = 102;
    public static final int TAKE_CUSTOM_PICTURE = 105;
    public static final int TAKE_OCR_PICTURE = 104;
    public static final int TAKE_PICTURE = 101;

    public static boolean isBackAlert;
    public static String scanDesc;
    public static String scanFamily;
    public static String scanType;
    public static String selOption1;
    public static String selOption2;
    public static String selOption3;
    public static int skus;

    public EditText autocomplete_product;
    private TextView _lblOrderno;

    private static Context mCtx;


    private LinearLayout ll_ticketno, ll_ticketdate;
    private View ll_view, ll_view_below;
    private LinearLayout ordersummary_container;

    private LinearLayout orderdetails_container;
    Screen screen;
    private Button _btnSubmit, _btnBack, btnRefresh;

    private RelativeLayout _container, _rlContainer;
    private RelativeLayout search_layout;
    private View rootView;
    private TextView _txtTicketDate, _txtTicket, _txtHeader;
    public PlexiceButton btnSAVEBTN;
    private LinearLayout llPlButton;
    public static String col1, col2, col3;

    private StyleInitializer styles;
    private LinearLayout llScan;
    private ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate;
    private String[] arrOrderType;
    private LinearLayout llspn1, llspn2, llspn3;
    private Spinner _spn1, _spn2, _spn3;
    private TextView _spn1_h1, _spn2_h2,
            _spn3_h3, _lblOrderDate;
    private Spinner _spnOrderType;
    private AsyncSave asyncSave;
    private WeakReference<BottomSheetDialog> mWeakRefBottomSheetDialogImage = null;

    private String scanString;
    private Intent intentSave;
    private ArrayList<String> lstRestrictOrder, lstRestrictUpdate;

    ArrayAdapter<String> adapter1;
    ArrayAdapter<String> adapter2;
    ArrayAdapter<String> adapter3;
    private PlexiceDBHelper pdbh;
    String listType;

    private boolean isFromControl = false;
    String salesStoreCode = null;
    private String mUserAccountId;
    private String mUserName;
    BaseForm baseForm;
    private String projectId;
    public ImageView imgscan;
    public ImageView imgclear;
    ArrayList<SMSalesMaster> filterdNames = new ArrayList<>();

    String storeCode = "";
    String taskId = "";
    String spnOption = "";
    String originalOption = "";
    String task1 = "";
    String ticketForOpeningStock = "";
    private boolean OPExist = false;
    private boolean CLExist = false;
    private RecyclerView response_recycler_view;


    public ImageView imglist;

    private LinearLayout ll_ticketll;
    String ticketNo;
    String ticketDate;
    public GeoLocations locations;
    private ArrayList<GeoLocations> locationsList;
    public Location mLocation;
    public boolean isGpsStarted;
    public GeoCoding geoCoding;
    public String gps_type = "NO";
    public double latitude = 0.0;
    public double longitude = 0.0;
    public boolean isGpsAndCellular = false;
    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;
    public GmsGps mGmsLocation;
    public boolean isGmsStarted = false;

    private int gps_period = 20;
    private int network_delay = 60;
    private int network_delayNew = 0;
    private int last_delay = 120;
    private int last_delayNew = 0;
    private int imgWidth = 1024;
    private int imgHeight = 768;
    private int imgQuality = 50;
    private int imgThreshold = 1024;


    private ArrayList<String> lst1 = new ArrayList<String>();
    private ArrayList<String> lst2 = new ArrayList<String>();
    private ArrayList<String> lst3Data = new ArrayList<String>();
    private ArrayList<String> lst3Display = new ArrayList<String>();
    public SparseArray<byte[]> bmpArray = new SparseArray<>();
    public boolean showScanMenu;
    public boolean scanResult = false;
    private String selTask = "";
    private boolean isSalesQuestion = false;
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    private ArrayList<SMQuestion> lstQuestionsSnap = new ArrayList<>();
    public ArrayList<SMQuestion> lstQuestionsGrid = new ArrayList<>();
    public ArrayList<String> stock_data = new ArrayList<>();
    String ticketSubmitted;
    private int selQid;
    private int selMultiPhotoQid;
    private String Storeaddress;
    private boolean isTypeCCS = false;
    List<String> orderTypeListTemp = null;
    private boolean isSalesClearDataEnable = false;
    private boolean isSalesAllMandatoryIfOneAnswered = false;
    private boolean isUpdatedUI = true;
    private boolean isUserOpening = false;
    private boolean isUserClosing = false;
    String storeName;
    private boolean isImageWithoutCompression = false;
    private boolean barcodeFromIcon = false;
    private boolean isSalesForOpeningStock = false;
    private boolean isBarcodeSearchEnable = false;
    private boolean isDayClosed = false;
    private boolean isBarcodeScanned = false;

    private BottomMenuObject bottomMenuObject;
    private Uri imageUri;
    private boolean isActualTimeforSnap;
    private boolean isCamera;
    private boolean isCustomCamera;
    private DialogCapturedPhotoBinding mDialogCapturedPhotoBinding;
    private CatLoadingView mView;
    private ProgressDialog progressDialog;
    private Utilities utilities;
    private File photo = null;

    /**
     * Menu ids 100, 101 and 102 go to the delegate as logout, sync and sync refresh, and do
     * nothing when there is no delegate. Ids 106 and 107 are ignored here, and any other id only
     * shows a toast.
     */
    private BottomMenuObject.BottomMenuObjectItemDelegate bottomMenuClickListener = new BottomMenuObject.BottomMenuObjectItemDelegate() {
        @Override
        public void chooseMenu(BottomMenuObject.BottomMenuObjectItem item) {
            if (item.getMenuID() == 101) {
                if (delegate != null) {
                    delegate.syncHandler();
                }
            } else if (item.getMenuID() == 102) {
                if (delegate != null) {
                    delegate.syncRefreshHandler();
                }
            } else if (item.getMenuID() == 100) {
                if (delegate != null) {
                    delegate.logout();
                }
            } else if (item.getMenuID() != 107 && item.getMenuID() != 106) {
                Toast.makeText(getContext(), "No Click Assigned Yet", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Ids 106 and 107 return to the main menu, but only when a delegate is set. The listener
     * always returns true, so every tapped item is shown as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener bottomNavigationSelected = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            int itemId = item.getItemId();
            if (itemId != 106 && itemId != 107) {
                switch (itemId) {
                    case 100:
                        if (delegate != null) {
                            delegate.logout();
                        }
                        break;
                    case 101:
                        if (delegate != null) {
                            delegate.syncHandler();
                        }
                        break;
                    case 102:
                        if (delegate != null) {
                            delegate.syncRefreshHandler();
                        }
                        break;
                    default:
                        break;
                }
            } else if (delegate != null) {
                // 106 and 107 return to the main menu
                AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                AppData.getInstance().mainActivity.reDirectToMenuScreens();
            }
            return true;
        }
    };

    /**
     * projectId is copied only when it is non-empty; otherwise initVals resolves it later.
     */
    public SMSalesOrderSummaryScreen(BaseForm baseForm, Screen screen, boolean isUserOpening, boolean isUserClosing, ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate) {
        this.baseForm = baseForm;
        if (baseForm != null) {
            if (baseForm.projectInfo != null) {
                if (!TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
                    projectId = baseForm.projectInfo.projectId;
                }
            }
        }
        this.screen = screen;
        this.delegate = delegate;
        this.isUserOpening = isUserOpening;
        this.isUserClosing = isUserClosing;
    }


    /**
     * Without the flags, both isUserOpening and isUserClosing stay false, which gives the regular
     * store order mode.
     */
    public SMSalesOrderSummaryScreen(BaseForm baseForm, Screen screen, ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate) {
        this.baseForm = baseForm;
        if (baseForm != null) {
            if (baseForm.projectInfo != null) {
                if (!TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
                    projectId = baseForm.projectInfo.projectId;
                }
            }
        }
        this.screen = screen;
        this.delegate = delegate;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The GMS client is started only when isConnected reports 0, and onStop stops it only on
        // 1, so neither call is repeated.
        if (isGmsStarted) {
            if (mGmsLocation != null) {
                if (mGmsLocation.isConnected() == 0) {
                    mGmsLocation.onStart(); // for google api
                }
            }
        }
    }

    @Override
    public void onStop() {
        if (isGmsStarted) {
            if (mGmsLocation != null) {
                if (mGmsLocation.isConnected() == 1) {
                    mGmsLocation.onStop(); // for google api
                }
            }
        }
        // Location updates are stopped before the fragment's own stop.
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();


        // selectedTask is reset on every resume. onCreateView runs first, so on the first showing
        // initVals reads the value selectedTask had before this point.
        checkGps();
        baseForm.selectedTask = "Order";

        // Opening and closing modes override spnOption, including the "SL" set in ticketSubmitted,
        // before the fragments are rebuilt.
        if (isUserOpening) {
            spnOption = "OP";
        } else if (isUserClosing) {
            spnOption = "CL";
        }
        // After a barcode scan the current fragment is kept instead of being rebuilt.
        if (!isBarcodeScanned) {
            changeFragments(spnOption);
        }

        // CCS mode refreshes the question list on every resume.
        if (isTypeCCS) {
            if (getRV() != null) {
                if (getRV().getAdapter() != null) {
                    getRV().getAdapter().notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        // GPS is released and the dialog is dismissed before super.onDestroy. Setting
        // progressDialog to null means it is not dismissed twice.
        if (geoCoding != null) {
            geoCoding.cleanupGPS();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }


    /**
     * The order matters. initViews must run before anything touches the views. initVals sets pdbh,
     * projectId, isDayClosed, isSalesQuestion and ticketSubmitted, which ticketSubmitted() and
     * initSaveButton both need.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_ordersummary_new_ui, container, false);
        initViews();
        styleScreen(rootView);
        getRealmObjects();

        applyStylestoButton();
        applyStylestoComboBox();
        initVals();

        initSaveButton();
        ticketSubmitted();
        initListeners();
        return rootView;
    }

    private void ticketSubmitted() {
        // Once the day is closed, no adapter is set up and the ticket fields keep their layout
        // values.
        if (isDayClosed)
            return;

        setupAdapter();

        if (!isSalesQuestion) {

            // ticketSubmitted holds the text "true" or "false" produced by initVals, which must
            // run first or this call throws.
            if (ticketSubmitted.equalsIgnoreCase("true")) {
                spnOption = "SL";
                // spnOption was just set to "SL", so the number and the date are looked up for the
                // same ticket type.
                ticketNo = pdbh.getOpenedTicketNo(salesStoreCode, "SL", projectId, mUserAccountId, "0");
                ticketDate = pdbh.getOpenedTicketDate(salesStoreCode, spnOption, projectId, mUserAccountId);
                _txtTicket.setText(ticketNo);
                _txtTicketDate.setText(ticketDate);
            } else {
                setTicketDate();
            }
        } else {
            // In question mode with opening stock enabled, regular screens fetch the user's OP
            // ticket, passing the account id as both the store and the user.
            if (isSalesForOpeningStock) {
                if (!isUserOpening && !isUserClosing) {
                    ticketForOpeningStock = pdbh.getOpenedTicketNoForOpening(mUserAccountId, "OP", projectId, mUserAccountId, "1");
                }
            }
        }
    }

    private void setTicketDate() {
        Date date = new Date();
        // Locale.ENGLISH keeps the three-letter month name in English whatever the device locale,
        // giving a two-digit day, the month, then a four-digit year.
        String strDate = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(date);
        _txtTicketDate.setText(strDate);
    }

    private void initListeners() {
        // Back uses the form builder's shared listener, while submit and refresh go to this
        // fragment's onClick.
        _btnBack.setOnClickListener(baseForm.formBuilder.btnClickListener);
        _btnSubmit.setOnClickListener(this);
        btnRefresh.setOnClickListener(this);
    }

    private void initVals() {
        // The context is held in a static field, and the cast below requires the host activity to
        // be a PlexiceActivity.
        mCtx = getActivity();
        // A helper that is already set is kept.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        ((PlexiceActivity) mCtx).toolbar.setTitle(screen.description);

        // The project id is taken first from the constructor, then from the selected project in
        // AppData, then from baseForm. The baseForm value is also written back to AppData.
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

        storeCode = baseForm.mpCont.get("Storecode");

        salesStoreCode = baseForm.mpCont.get("Storecode");

        // Keeps the form's store code, since storeCode and salesStoreCode may be replaced by the
        // account id below. Regular mode looks up its task and order types with this copy.
        String storecode = storeCode;

        if (isUserOpening) {
            storeCode = mUserAccountId;
            salesStoreCode = mUserAccountId;
            taskId = pdbh.getTaskId(mUserAccountId, "OpeningTab", projectId);
            task1 = pdbh.getTask1(storeCode, taskId, projectId);
            // Opening and closing offer exactly one fixed order type.
            arrOrderType = new String[1];
            arrOrderType[0] = "OPENING (OP)";
        } else if (isUserClosing) {
            storeCode = mUserAccountId;
            salesStoreCode = mUserAccountId;
            taskId = pdbh.getTaskId(mUserAccountId, "ClosingTab", projectId);
            task1 = pdbh.getTask1(storeCode, taskId, projectId);
            arrOrderType = new String[1];
            arrOrderType[0] = "CLOSING (CL)";

            // an existing CL ticket means the day is already closed
            String ticketForOpening = pdbh.getOpenedTicketNoForOpening(mUserAccountId, "CL", projectId, mUserAccountId, "1");
            if (!TextUtils.isEmpty(ticketForOpening)) {
                isDayClosed = true;
            }
        } else {
            // In regular mode the task comes from the selected task and the clicked button's
            // container value.
            taskId = pdbh.getTaskId(storecode, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);
            arrOrderType = pdbh.getOrderTypes(taskId, storecode, projectId);
        }

        // The CCS match is case-insensitive and stops at the first hit.
        if (arrOrderType != null && arrOrderType.length > 0) {
            for (String type : arrOrderType) {
                if (type.equalsIgnoreCase("CCS")) {
                    isTypeCCS = true;
                    break;
                }
            }
        }

        utilities = new Utilities(getContext());

        if (isUserOpening) {
            selTask = task1;
            baseForm.setScreenDes("OPENING");
        } else if (isUserClosing) {
            selTask = task1;
            baseForm.setScreenDes("CLOSING");
        } else {

            selTask = baseForm.selectedTask;
            baseForm.setScreenDes(selTask == null ? "Order" : selTask);

        }

        // When StockMasterUser is "Yes", stock is keyed by the user account. Otherwise, or when
        // the type table is absent, this happens only in opening mode.
        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + projectId)) {
            String override_stock_user = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "StockMasterUser", "No");

            if (override_stock_user.equalsIgnoreCase("Yes")) {
                storeCode = mUserAccountId;
            } else {
                if (isUserOpening)
                    storeCode = mUserAccountId;
            }
        } else {
            if (isUserOpening)
                storeCode = mUserAccountId;
        }


        listType = pdbh.gettypemasterstringSales("OPListType", "1", projectId);

        lstRestrictOrder = pdbh.getTypemasterResponseOptions("RestrictOrder", projectId);
        lstRestrictUpdate = pdbh.getTypemasterResponseOptions("RestrictStockUpdate", projectId);

        // This check runs before the opening-stock override below, so it uses the store code as it
        // stands at this point. The ticket lookup later uses salesStoreCode instead.
        ticketSubmitted = String.valueOf(pdbh.isTicketSubmited(storeCode, "SL", projectId, mUserAccountId));

        String isSalesQues = pdbh.gettypemasterstring(projectId, "SalesQuestion", "No");
        isSalesQuestion = isSalesQues.equalsIgnoreCase("Yes");

        isSalesClearDataEnable = pdbh.gettypemasterstring(projectId, "isSalesDataClearEnable", "No").equalsIgnoreCase("Yes");

        isSalesAllMandatoryIfOneAnswered = pdbh.gettypemasterstring(projectId, "isSalesAllMandatoryIfOneAnswered", "No").equalsIgnoreCase("Yes");



        // This flag is inverted: the camera is on unless IsCameraRestricted is "Yes".
        isCamera = !pdbh.gettypemasterstring(projectId, "IsCameraRestricted", "No").equalsIgnoreCase("Yes");
        isCustomCamera = pdbh.gettypemasterstring(projectId, "CustomCamera", "No").equalsIgnoreCase("Yes");


        isImageWithoutCompression = pdbh.gettypemasterstring(projectId, "isImageWithoutCompression", "No").equalsIgnoreCase("Yes");
        isActualTimeforSnap = pdbh.gettypemasterstring(projectId, "isActualTimeForSnaps", "No").equalsIgnoreCase("Yes");


        isSalesForOpeningStock = pdbh.gettypemasterstring(projectId, "isSalesForOpeningStock", "No").equalsIgnoreCase("Yes");

        isBarcodeSearchEnable = pdbh.gettypemasterstring(projectId, "isBarcodeSearchEnable", "No").equalsIgnoreCase("Yes");

        // With opening stock enabled, non-opening screens also key stock by the user account.
        if (isSalesForOpeningStock) {
            if (!isUserOpening) {
                storeCode = mUserAccountId;
            }
        }

        // Question mode hides the ticket number and date rows and shows the response list. The
        // other mode does the reverse.
        if (isSalesQuestion) {
            ll_ticketno.setVisibility(View.GONE);
            ll_view.setVisibility(View.GONE);
            ll_view_below.setVisibility(View.GONE);
            ll_ticketdate.setVisibility(View.GONE);
            response_recycler_view.setVisibility(View.VISIBLE);
        } else {
            ll_ticketno.setVisibility(View.VISIBLE);
            ll_view.setVisibility(View.VISIBLE);
            ll_view_below.setVisibility(View.VISIBLE);
            ll_ticketdate.setVisibility(View.VISIBLE);
            response_recycler_view.setVisibility(View.GONE);
        }

        // For CCS, the order types are reloaded from the ticket master for the final storeCode,
        // replacing the list that was used to detect CCS.
        if (isTypeCCS) {
            String where = "storecode='" + storeCode + "'";
            arrOrderType = pdbh.getOrderTypesforCCS(projectId, "TICKETMASTER", where);
        }
    }

    public RecyclerView getRV() {
        return this.response_recycler_view;
    }

    private void initSaveButton() {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        String title = pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId);
        // The height is sized for the title text at 22 across the full screen width.
        int height = getHeight(getActivity(), title, 22, displayMetrics.widthPixels);
        btnSAVEBTN = new PlexiceButton(getActivity(), pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId), height);
        btnSAVEBTN.origDescrip = pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId);
        btnSAVEBTN.type = "SaveBtn";
        btnSAVEBTN.pageNumber = screen.pageNumber;
        btnSAVEBTN.setOnClickListener(this);
        llPlButton.addView(btnSAVEBTN);
        // This replaces the toolbar title set from screen.description in initVals.
        AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("Multitab", "toolbar", "Questions", projectId));
    }
}
