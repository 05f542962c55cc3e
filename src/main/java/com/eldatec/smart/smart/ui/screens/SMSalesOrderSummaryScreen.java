/*
 * Runs a stock or sales ticket, either for a store or for the user's opening and closing. It reads
 * the user from Realm and switches from pdbh, offers the allowed ticket types, and for the chosen
 * type reuses or builds a ticket number and swaps in a summary fragment. In the details area,
 * cascading spinners or a search box pick stock rows, and the public save and delete methods stamp
 * those rows with this screen's ticket, store, type and picks. Camera, gallery and barcode results
 * reach onActivityResult and fill bmpArray and lstQuestions at selQid. Submit confirms, marks the
 * sales master, then AsyncSave writes responses and stock.
 */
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
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.util.Utils;
import io.realm.Realm;
import java.util.Arrays;
import androidx.fragment.app.FragmentTransaction;
import com.eldatec.smart.smart.ui.activity.BarcodeActivity;
import com.eldatec.smart.smart.ui.adapters.ResponseRecyclerViewAdapter;
import com.eldatec.smart.smart.ui.fragments.FragmentOP;
import com.eldatec.smart.smart.ui.fragments.FragmentRE;
import com.eldatec.smart.smart.ui.fragments.FragmentSL;
import com.eldatec.smart.smart.ui.fragments.FragmentSLR;
import com.eldatec.smart.smart.ui.fragments.FragmentSTR;
import java.util.Calendar;
import java.util.Iterator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.eldatec.smart.smart.utils.DateUtils;
import android.database.DatabaseUtils;
import android.text.Editable;
import android.text.TextWatcher;
import androidx.fragment.app.FragmentManager;
import com.eldatec.smart.smart.ui.fragments.FragmentDetailsSL;
import com.eldatec.smart.smart.ui.fragments.FragmentSLGrid;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.ui.activity.CustomCamera3;
import java.util.Random;
import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Matrix;
import android.media.ExifInterface;
import androidx.fragment.app.DialogFragment;
import com.google.android.gms.maps.model.LatLng;
import java.util.HashMap;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.widget.RadioButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.smart.ui.dialogs.SMDialogMultiPhoto;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;
import android.os.AsyncTask;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.utils.FileUtils;

public class SMSalesOrderSummaryScreen extends Fragment implements View.OnClickListener, OnRClickListener, ViewHolderThumbs.OnThumbsClickListener, ViewHolderDropdown.OnDClickListener, ViewHolderValidator.OnBClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener, ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener, ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener, ViewHolderDropdownInfo.OnDClickListener, SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener {

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult. The
     * header barcode button uses the literal 1000 instead, so these five values must stay distinct
     * from 1000 and from each other; otherwise a result would be routed to the wrong branch.
     */
    public static final int SCAN_CODE = 103;
    public static final int SELECT_PICTURE = 102;
    public static final int TAKE_CUSTOM_PICTURE = 105;
    public static final int TAKE_OCR_PICTURE = 104;
    public static final int TAKE_PICTURE = 101;

    public static boolean isBackAlert;
    /**
     * When scanResult is true, scanDesc and scanFamily preselect the product in loadSpinner3 and
     * the family in loadSpinner2. Being static, they outlive this fragment and are shared by every
     * instance, so a value left by one screen can preselect rows in the next.
     */
    public static String scanDesc;
    public static String scanFamily;
    public static String scanType;
    /**
     * The three detail spinner picks, static like the fields above. The save and delete methods
     * copy selOption1 and selOption2 into a row's family or type, depending on which column col1
     * or col2 names. selOption3 holds the data half of a display|data entry from spinner 3, not
     * the shown text.
     */
    public static String selOption1;
    public static String selOption2;
    public static String selOption3;
    /**
     * Reset to 0 each time a product is picked in spinner 3.
     */
    public static int skus;

    public EditText autocomplete_product;
    private TextView _lblOrderno;

    /**
     * The host activity, set in initVals. It is static, so the nested static AsyncSave can use it
     * for toasts and dialogs in onPostExecute without going through the fragment.
     */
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
    /**
     * Stock column names behind spinners 1 to 3. initDetailsFlags reads them from Order_Spin1..3,
     * and CCS_Spin1..3 take over for options other than SL, SLR and STR. They are spliced into
     * WHERE text as column names, while the values compared with them go through sqlString. An
     * empty col2 or col3 ends the spinner cascade early. They are static, so the last screen's
     * values stay until they are read again.
     */
    public static String col1, col2, col3;

    private StyleInitializer styles;
    private LinearLayout llScan;
    private ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate;
    /**
     * Ticket type labels such as SALES (SL). The spinner handler turns the bracketed code into
     * spnOption, and a label with no known code, such as CCS, is kept whole.
     */
    private String[] arrOrderType;
    private LinearLayout llspn1, llspn2, llspn3;
    private Spinner _spn1, _spn2, _spn3;
    private TextView _spn1_h1, _spn2_h2,
            _spn3_h3, _lblOrderDate;
    private Spinner _spnOrderType;
    private AsyncSave asyncSave;
    /**
     * Weak handle to the photo preview sheet opened by showImageCapturedBottomSheetDialog, so
     * keeping it here does not hold the closed dialog in memory.
     */
    private WeakReference<BottomSheetDialog> mWeakRefBottomSheetDialogImage = null;

    private String scanString;
    private Intent intentSave;
    /**
     * Type-master option lists. Picking a RestrictOrder label in the type spinner only raises an
     * alert. AsyncSave reads RestrictStockUpdate again on its own when it decides whether to
     * update stock.
     */
    private ArrayList<String> lstRestrictOrder, lstRestrictUpdate;

    ArrayAdapter<String> adapter1;
    ArrayAdapter<String> adapter2;
    ArrayAdapter<String> adapter3;
    private PlexiceDBHelper pdbh;
    /**
     * OPListType from the type master, defaulting to 1 and forwarded to FragmentOP in its bundle.
     */
    String listType;

    private boolean isFromControl = false;
    /**
     * The code that sales rows, questions and references are stored under. storeCode starts equal
     * to it but may be switched to the user id for stock lookups (StockMasterUser, the opening
     * flow, isSalesForOpeningStock), so the two must not be swapped when queries are edited.
     */
    String salesStoreCode = null;
    private String mUserAccountId;
    private String mUserName;
    BaseForm baseForm;
    private String projectId;
    public ImageView imgscan;
    public ImageView imgclear;
    /**
     * filter() appends case-insensitive description matches here.
     */
    ArrayList<SMSalesMaster> filterdNames = new ArrayList<>();

    /**
     * storeCode is the store used for stock-master lookups, ticket search and ticket-submitted
     * checks; see salesStoreCode for where rows are stored.
     */
    String storeCode = "";
    String taskId = "";
    /**
     * spnOption is the short code of the active ticket type (SL, OP, RE, SLR, STR, CL or CCS). It
     * selects the fragment in changeFragments and changeOrderDetailsFragments and is written as
     * salesType by the save methods. originalOption keeps the full spinner label, which AsyncSave
     * later maps back to a code.
     */
    String spnOption = "";
    String originalOption = "";
    String task1 = "";
    /**
     * Ticket of the user's opening entry, looked up in ticketSubmitted when sales are read against
     * opening stock outside the opening and closing flows.
     */
    String ticketForOpeningStock = "";
    /**
     * Whether an opening or closing is already recorded for the store and user. setupAdapter
     * refreshes both for each label it checks.
     */
    private boolean OPExist = false;
    private boolean CLExist = false;
    private RecyclerView response_recycler_view;


    public ImageView imglist;

    private LinearLayout ll_ticketll;
    /**
     * ticketNo is shared by every query, save and submit in this screen. generateTicketNo sets it
     * when a type is picked, and the plain layout's header also shows it.
     */
    String ticketNo;
    String ticketDate;
    /**
     * Location state. The GeoCoding listener fills locations and locationsList, and setLocation
     * fills values from the Play-services client through mLocation. latitude, longitude and
     * gps_type hold the latest reading from either source, and photos and watermarks read them.
     */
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

    /**
     * Location timings handed to GeoCoding; network_delay is in seconds, since
     * checkLocationWithGps multiplies it by 1000 for its timer. gpsLocationService overwrites all
     * three with 1, 10 and 30 before creating GeoCoding, or with network_delayNew and
     * last_delayNew when either is positive. So the final Play-services reading waits 60 s unless
     * gpsLocationService ran earlier.
     */
    private int gps_period = 20;
    private int network_delay = 60;
    private int network_delayNew = 0;
    private int last_delay = 120;
    private int last_delayNew = 0;
    /**
     * Resize box, JPEG quality and the gallery size limit in KB used for photos. setImageSize
     * overwrites them from the selected question's range, and nothing here sets them back, so a
     * later question without a range reuses the last values.
     */
    private int imgWidth = 1024;
    private int imgHeight = 768;
    private int imgQuality = 50;
    private int imgThreshold = 1024;


    /**
     * loadSpinner3 fills lst3Display and lst3Data together, so position n of spinner 3 shows
     * lst3Display[n] and filters or saves with lst3Data[n].
     */
    private ArrayList<String> lst1 = new ArrayList<String>();
    private ArrayList<String> lst2 = new ArrayList<String>();
    private ArrayList<String> lst3Data = new ArrayList<String>();
    private ArrayList<String> lst3Display = new ArrayList<String>();
    /**
     * Photo bytes keyed by question qid, or by a multiphoto item's qid. The loaders in
     * setupAdapter replace this object before building the adapter, and setAdapter hands the
     * current object to the adapter.
     */
    public SparseArray<byte[]> bmpArray = new SparseArray<>();
    /**
     * showScanMenu is read from scanInOrderModule in initDetailsFlags and defaults to Yes.
     * scanResult enables preselection from scanFamily and scanDesc.
     */
    public boolean showScanMenu;
    public boolean scanResult = false;
    private String selTask = "";
    private boolean isSalesQuestion = false;
    /**
     * lstQuestions holds the Task questions shown in the recycler, indexed by selQid.
     * lstQuestionsSnap holds the snap answers loaded with them. lstQuestionsGrid holds the tab06
     * questions for the sales grid, which are also published to the grid fragments through their
     * static fields.
     */
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    private ArrayList<SMQuestion> lstQuestionsSnap = new ArrayList<>();
    public ArrayList<SMQuestion> lstQuestionsGrid = new ArrayList<>();
    public ArrayList<String> stock_data = new ArrayList<>();
    String ticketSubmitted;
    /**
     * selQid is the position in lstQuestions of the question being photographed, taken from the
     * clicked view's tag. selMultiPhotoQid is the item position inside the multiphoto dialog, or
     * 0.
     */
    private int selQid;
    private int selMultiPhotoQid;
    private String Storeaddress;
    /**
     * True when any offered type is CCS. It changes ticket numbering, the submit path, the success
     * rule in AsyncSave and the source of the type list.
     */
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
    /**
     * Set while the header barcode alert is open, so onResume does not replace the grid that the
     * scan is about to filter.
     */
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
     * Handles popup menu items: 101 syncs, 102 syncs and refreshes, and 100 logs out, each only
     * when a delegate exists. 106 and 107 are ignored here, and any other id shows a placeholder
     * toast.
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
     * Bottom navigation: 100, 101 and 102 call the delegate as the popup menu does. 106 and 107
     * tidy the form and return to the menu screens, but only when a delegate exists. Returning
     * true marks the tapped item as selected.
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
     * Entry point for the user-level opening or closing screen. The flags make initVals use the
     * user id as store and offer only OPENING or CLOSING, and make onResume pin spnOption to OP or
     * CL. projectId is taken from baseForm only when it is non-empty; otherwise initVals resolves
     * it.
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
     * Entry point for the store-level screen. Both opening and closing flags stay false, so the
     * offered types come from the task's order types.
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

    /**
     * Connects the Play-services location client only after checkLocationWithGps has created it
     * and set isGmsStarted. onStart is called on the client when isConnected() returns 0, and
     * onStop when it returns 1. checkLocationWithGps also calls this method directly so the client
     * connects without waiting for the next lifecycle start.
     */
    @Override
    public void onStart() {
        super.onStart();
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
        super.onStop();
    }

    /**
     * Each resume re-checks location, sets selectedTask back to Order and rebuilds the summary for
     * spnOption; in the opening or closing flow spnOption is pinned to OP or CL first. On the
     * first resume of the store flow spnOption is still empty, so changeFragments takes its
     * default branch until the type spinner reports a pick. saveOrderDetailsGrid also calls this
     * method directly to reload the screen.
     */
    @Override
    public void onResume() {
        super.onResume();


        checkGps();
        baseForm.selectedTask = "Order";

        if (isUserOpening) {
            spnOption = "OP";
        } else if (isUserClosing) {
            spnOption = "CL";
        }
        if (!isBarcodeScanned) {
            changeFragments(spnOption);
        }

        // For CCS the question list is redrawn on every resume.
        if (isTypeCCS) {
            if (getRV() != null) {
                if (getRV().getAdapter() != null) {
                    getRV().getAdapter().notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Stops GeoCoding updates and drops any location progress dialog. The Play-services client is
     * handled in onStop instead.
     */
    @Override
    public void onDestroy() {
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
     * The order of these calls matters. Views are bound before styling, and getRealmObjects fills
     * mUserAccountId before initVals uses it in task lookups. initSaveButton needs pdbh and
     * projectId from initVals. ticketSubmitted fills the type spinner last, so its first reported
     * pick sees every field set.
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

    /**
     * On a day already closed this returns before the spinner gets an adapter, so no type can be
     * picked and no ticket is made.
     */
    private void ticketSubmitted() {
        if (isDayClosed)
            return;

        setupAdapter();

        // Plain ticket layout: if the sales ticket is already submitted, the header switches to SL
        // with the open SL ticket number and date. Otherwise it shows only today's date, and
        // generateTicketNo fills in the number on selection. With sales questions the header is
        // hidden, and only the opening ticket for isSalesForOpeningStock is looked up.
        if (!isSalesQuestion) {

            // ticketSubmitted holds the text of isTicketSubmited's result, so it is compared with
            // the word true.
            if (ticketSubmitted.equalsIgnoreCase("true")) {
                spnOption = "SL";
                ticketNo = pdbh.getOpenedTicketNo(salesStoreCode, "SL", projectId, mUserAccountId, "0");
                ticketDate = pdbh.getOpenedTicketDate(salesStoreCode, spnOption, projectId, mUserAccountId);
                _txtTicket.setText(ticketNo);
                _txtTicketDate.setText(ticketDate);
            } else {
                setTicketDate();
            }
        } else {
            if (isSalesForOpeningStock) {
                if (!isUserOpening && !isUserClosing) {
                    ticketForOpeningStock = pdbh.getOpenedTicketNoForOpening(mUserAccountId, "OP", projectId, mUserAccountId, "1");
                }
            }
        }
    }

    /**
     * Formats the current time with the dd MMM yyyy pattern. Locale.ENGLISH keeps month
     * abbreviations in English whatever the device language.
     */
    private void setTicketDate() {
        Date date = new Date();
        String strDate = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(date);
        _txtTicketDate.setText(strDate);
    }

    /**
     * Back goes to the form builder's shared listener, so the form handles leaving. Submit and
     * refresh are handled by onClick here.
     */
    private void initListeners() {
        _btnBack.setOnClickListener(baseForm.formBuilder.btnClickListener);
        _btnSubmit.setOnClickListener(this);
        btnRefresh.setOnClickListener(this);
    }

    private void initVals() {
        mCtx = getActivity();
        // Keeps a helper set earlier, or else takes the app-wide one; every query below uses it.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        ((PlexiceActivity) mCtx).toolbar.setTitle(screen.description);

        // projectId falls back in this order: the constructor's value, then the app's selected
        // project, then baseForm's project. In the last case it is also written back as the
        // selected project.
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

        // Both codes start as the form's Storecode. The local storecode keeps that value for the
        // store-flow task and order-type lookups, even after storeCode is switched below.
        storeCode = baseForm.mpCont.get("Storecode");

        salesStoreCode = baseForm.mpCont.get("Storecode");

        String storecode = storeCode;

        // Opening and closing belong to the user, not a store. Both codes become the user id,
        // taskId and task1 come from the OpeningTab or ClosingTab task, and the only type offered
        // is a fixed label.
        if (isUserOpening) {
            storeCode = mUserAccountId;
            salesStoreCode = mUserAccountId;
            taskId = pdbh.getTaskId(mUserAccountId, "OpeningTab", projectId);
            task1 = pdbh.getTask1(storeCode, taskId, projectId);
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
            // Store flow: the task is found from the original store code, the selected task and
            // the pressed button's container value, and that task's order types fill the spinner.
            taskId = pdbh.getTaskId(storecode, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);
            arrOrderType = pdbh.getOrderTypes(taskId, storecode, projectId);
        }

        // A type equal to CCS, ignoring case, switches on the CCS path. Whole labels are compared,
        // so SALES (SL) does not match, and the scan stops at the first match.
        if (arrOrderType != null && arrOrderType.length > 0) {
            for (String type : arrOrderType) {
                if (type.equalsIgnoreCase("CCS")) {
                    isTypeCCS = true;
                    break;
                }
            }
        }

        utilities = new Utilities(getContext());

        // selTask is the task1 value used in question queries and saved as attr19. The screen
        // description shows OPENING, CLOSING or the selected task, or Order when the selected task
        // is null.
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

        // StockMasterUser=Yes makes stock lookups use the user's stock. Without it, or without a
        // TYPE_ table for the project, only the opening flow switches storeCode to the user id.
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

        // Both lists are read once per view creation; the type spinner checks the first one on
        // every pick.
        lstRestrictOrder = pdbh.getTypemasterResponseOptions("RestrictOrder", projectId);
        lstRestrictUpdate = pdbh.getTypemasterResponseOptions("RestrictStockUpdate", projectId);

        // Checked with storeCode, which may by now be the user id.
        ticketSubmitted = String.valueOf(pdbh.isTicketSubmited(storeCode, "SL", projectId, mUserAccountId));

        // Each switch below defaults to No and is compared with Yes, ignoring case.
        // IsCameraRestricted is inverted into isCamera.
        String isSalesQues = pdbh.gettypemasterstring(projectId, "SalesQuestion", "No");
        isSalesQuestion = isSalesQues.equalsIgnoreCase("Yes");

        isSalesClearDataEnable = pdbh.gettypemasterstring(projectId, "isSalesDataClearEnable", "No").equalsIgnoreCase("Yes");

        isSalesAllMandatoryIfOneAnswered = pdbh.gettypemasterstring(projectId, "isSalesAllMandatoryIfOneAnswered", "No").equalsIgnoreCase("Yes");



        isCamera = !pdbh.gettypemasterstring(projectId, "IsCameraRestricted", "No").equalsIgnoreCase("Yes");
        isCustomCamera = pdbh.gettypemasterstring(projectId, "CustomCamera", "No").equalsIgnoreCase("Yes");


        isImageWithoutCompression = pdbh.gettypemasterstring(projectId, "isImageWithoutCompression", "No").equalsIgnoreCase("Yes");
        isActualTimeforSnap = pdbh.gettypemasterstring(projectId, "isActualTimeForSnaps", "No").equalsIgnoreCase("Yes");


        // With isSalesForOpeningStock, store-flow sales are read against the user's opening stock,
        // so storeCode becomes the user id outside the opening flow as well.
        isSalesForOpeningStock = pdbh.gettypemasterstring(projectId, "isSalesForOpeningStock", "No").equalsIgnoreCase("Yes");

        isBarcodeSearchEnable = pdbh.gettypemasterstring(projectId, "isBarcodeSearchEnable", "No").equalsIgnoreCase("Yes");

        if (isSalesForOpeningStock) {
            if (!isUserOpening) {
                storeCode = mUserAccountId;
            }
        }

        // Sales-question mode replaces the ticket number and date header with the question list;
        // plain mode does the reverse.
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

        // For CCS the spinner instead lists the order types found in TICKETMASTER for storeCode,
        // replacing the list read above. isTypeCCS stays set from that earlier list.
        if (isTypeCCS) {
            String where = "storecode='" + storeCode + "'";
            arrOrderType = pdbh.getOrderTypesforCCS(projectId, "TICKETMASTER", where);
        }
    }

    /**
     * The question list; AsyncSave and the location helpers reach it through this getter.
     */
    public RecyclerView getRV() {
        return this.response_recycler_view;
    }

    /**
     * Sizes the save button to the height of its label, measured at 22 dip across the screen
     * width, and adds it to llPlButton. submitOrder later attaches a SaveClickListener to this
     * button and clicks it, so the save runs through this button. The toolbar title is set last,
     * replacing the screen description set in initVals.
     */
    private void initSaveButton() {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        String title = pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId);
        int height = getHeight(getActivity(), title, 22, displayMetrics.widthPixels);
        btnSAVEBTN = new PlexiceButton(getActivity(), pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId), height);
        btnSAVEBTN.origDescrip = pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId);
        btnSAVEBTN.type = "SaveBtn";
        btnSAVEBTN.pageNumber = screen.pageNumber;
        btnSAVEBTN.setOnClickListener(this);
        llPlButton.addView(btnSAVEBTN);
        AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("Multitab", "toolbar", "Questions", projectId));
    }

    /**
     * Measures an unattached TextView with an AT_MOST width equal to the device width and an
     * unbounded height, and returns its height in pixels. A label that wraps onto two lines gives
     * a taller result than one that fits on one line.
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
     * Wraps a value in single quotes and doubles any quote inside it, so it's becomes 'it''s'. A
     * null value becomes the quoted text null through String.valueOf.
     */
    private static String sqlLiteral(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /*Apply styles to comboBox*/
    private void applyStylestoComboBox() {

        // Full-width spinner with the shared side margins and a 20 px bottom margin, applied only
        // when isUpdatedUI is false.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        if (!isUpdatedUI) {
            lp.leftMargin = Utils.GetMargin(getContext());
            lp.rightMargin = Utils.GetMargin(getContext());
            _spnOrderType.setLayoutParams(lp);

            ViewGroup.MarginLayoutParams spinnerParams = (ViewGroup.MarginLayoutParams) _spnOrderType.getLayoutParams();
            spinnerParams.bottomMargin = 20;
        }
    }

    /*Apply styles to buttons*/
    private void applyStylestoButton() {

        // Backgrounds: pressed shows TertiaryColor, enabled shows a PrimaryColor shape with 4 px
        // corners, and disabled is grey. States are tested in order, so pressed must come before
        // enabled. Back and submit get mutated copies from the constant state, so each button
        // keeps its own drawable state.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        gd.setCornerRadius(4);


        ColorDrawable pressedColor = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable disabledColor = new ColorDrawable(Color.parseColor("#C6C6C6"));

        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{android.R.attr.state_pressed}, pressedColor);
        sld.addState(new int[]{android.R.attr.state_enabled}, gd);
        sld.addState(new int[]{-android.R.attr.state_enabled}, disabledColor);

        // Text colours are matched first to last, so the disabled entry must come before the
        // catch-all empty state. Enabled text uses TertiaryColor and pressed text uses
        // PrimaryColor, the reverse of the backgrounds.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_pressed}, // pressed
                new int[]{}  // enabled
        };
        int[] colors = new int[]{
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);

        btnRefresh.setBackground(sld);
        _btnBack.setBackground(sld.getConstantState().newDrawable().mutate());
        _btnSubmit.setBackground(sld.getConstantState().newDrawable().mutate());

        btnRefresh.setTextColor(colorStateList);
        _btnBack.setTextColor(colorStateList);
        _btnSubmit.setTextColor(colorStateList);


    }

    /**
     * Reads the records with Id 1 from AuthDetailModel and UserCredentials inside a Realm
     * transaction to fill mUserAccountId and mUserName. If either is missing, the exception is
     * swallowed and a field not yet assigned keeps its earlier value (null on first use). The
     * realm is closed in every case.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    UserCredentials credentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = credentials.getUsername();

                }
            });
        } catch (Exception ex) {
            // lookup failures are ignored; the realm is closed below
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /*Set screen background colours*/
    private void styleScreen(View view) {
        // Caches the style table used later by the button styling, and paints the root with
        // BackgroundColor.
        styles = StyleInitializer.getInstance(getActivity());
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    /**
     * Binds only the summary views; initDetailsViews binds the detail views when add/edit opens
     * that area. The loading view created here is the one SaveClickListener shows and AsyncSave
     * dismisses.
     */
    private void initViews() {

        ll_ticketll = (LinearLayout) rootView.findViewById(R.id.ll_ticketll);
        ll_ticketno = (LinearLayout) rootView.findViewById(R.id.ll_ticketno);
        ll_ticketdate = (LinearLayout) rootView.findViewById(R.id.ll_ticketdate);
        ll_view = rootView.findViewById(R.id.ll_view);
        ll_view_below = rootView.findViewById(R.id.ll_view_below);

        response_recycler_view = (RecyclerView) rootView.findViewById(R.id.response_recycler_view);
        ordersummary_container = (LinearLayout) rootView.findViewById(R.id.ordersummary_container);
        orderdetails_container = (LinearLayout) rootView.findViewById(R.id.orderdetails_container);
        _lblOrderno = (TextView) rootView.findViewById(R.id.tvorderno);
        _lblOrderDate = (TextView) rootView.findViewById(R.id.tvorderdate);
        _spnOrderType = (Spinner) rootView.findViewById(R.id.spin_ordertype);
        _txtTicketDate = (TextView) rootView.findViewById(R.id.txt_orderdate);
        _txtTicket = (TextView) rootView.findViewById(R.id.txt_orderno);
        _rlContainer = (RelativeLayout) rootView.findViewById(R.id.container);
        _btnSubmit = (Button) rootView.findViewById(R.id.btn_submit);
        _btnBack = (Button) rootView.findViewById(R.id.btn_back);
        btnRefresh = (Button)  rootView.findViewById(R.id.btnRefresh);
        llPlButton = (LinearLayout) rootView.findViewById(R.id.llPlButton);
        mView = new CatLoadingView();
    }

    private void setupAdapter() {

        // A mutable copy is filtered, so arrOrderType keeps every label and its indices still line
        // up with the copy during the backward walk.
        if (arrOrderType != null) {
            orderTypeListTemp = new ArrayList<>(Arrays.asList(arrOrderType));
        } else {
            orderTypeListTemp = null;
        }

        // OPExist means an opening is already recorded for the store and user, and CLExist means a
        // closing is; both are queried again for each label.
        if (orderTypeListTemp != null && orderTypeListTemp.size() > 0) {

            // walk backwards so removals keep the lower indices aligned with arrOrderType
            for (int i = orderTypeListTemp.size() - 1; i >= 0; i--) {

                // An OPENING label is removed outside the opening flow whether or not an opening
                // exists, and kept inside that flow.
                if (arrOrderType[i].contains("OPENING (OP)")) {
                    OPExist = pdbh.checkOP(salesStoreCode, mUserAccountId, projectId);
                    if (OPExist) {
                        if (orderTypeListTemp.size() > 0 && arrOrderType[i].contains("OPENING (OP)") && !isUserOpening) {
                            orderTypeListTemp.remove(i);
                        }
                    } else {
                        if (!isUserOpening && (arrOrderType[i].contains("RECEIPT (RE)") || arrOrderType[i].contains("SALES RETURN (SLR)") || arrOrderType[i].contains("STOCK RETURN (STR)") || arrOrderType[i].contains("OPENING (OP)"))) {
                            orderTypeListTemp.remove(i);
                        }
                    }
                } else {
                    // Other labels: with an opening recorded, nothing is removed here. Without
                    // one, a recorded closing removes CLOSING, and with neither, RECEIPT, SALES
                    // RETURN and STOCK RETURN go. For example, SALES (SL), RECEIPT (RE) and
                    // CLOSING (CL) with no opening or closing leave SALES (SL) and CLOSING (CL).
                    OPExist = pdbh.checkOP(salesStoreCode, mUserAccountId, projectId);
                    CLExist = pdbh.checkCL(salesStoreCode, mUserAccountId, projectId);
                    if (OPExist) {
                        if (orderTypeListTemp.size() > 0 && arrOrderType[i].contains("OPENING (OP)")) {
                            orderTypeListTemp.remove(i);
                        }
                    } else {
                        if (CLExist) {
                            if (arrOrderType[i].contains("CLOSING (CL)")) {
                                orderTypeListTemp.remove(i);
                            }
                        } else {
                            if (arrOrderType[i].contains("RECEIPT (RE)") || arrOrderType[i].contains("OPENING (OP)") || arrOrderType[i].contains("SALES RETURN (SLR)") || arrOrderType[i].contains("STOCK RETURN (STR)")) {
                                orderTypeListTemp.remove(i);
                            }
                        }
                    }
                }
            }

        }


        // The filtered labels fill the spinner; dropdown rows use a separate layout.
        ArrayAdapter adapItem = new ArrayAdapter<String>(getActivity(), R.layout.spinner_textview_new, orderTypeListTemp);
        adapItem.setDropDownViewResource(R.layout.spinner_textview_cta);
        _spnOrderType.setAdapter(adapItem);

        _spnOrderType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Every pick hides refresh and re-enables submit before anything else is checked.
                btnRefresh.setVisibility(View.GONE);
                _btnSubmit.setEnabled(true);

                String selectedVal = _spnOrderType.getSelectedItem().toString();
                originalOption = _spnOrderType.getSelectedItem().toString();
                boolean restrictflag = false;
                // The whole label is compared, ignoring case, with the RestrictOrder list. A
                // restricted pick only shows an alert, leaving spnOption, ticketNo and the
                // fragment from the previous pick in place.
                for (String slc : lstRestrictOrder) {
                    if (slc.equalsIgnoreCase(selectedVal))
                        restrictflag = true;
                }

                //validate the order type
                if (restrictflag) {
                    new AlertBottomSheetDialog.Builder(mCtx)
                            .setAlertType(AlertBottomSheetDialog.NORMAL_TYPE).
                            setTitleText(pdbh.getMessage("OrderSummary","MsgroTitle","Alert",projectId))
                            .setContentText(pdbh.getMessage("OrderSummary","MsgroSubmsg","Selected Order restricted from server!",projectId))
                            .setConfirmText(pdbh.getMessage("OrderSummary","MsgroYes","Ok",projectId))
                            .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            })
                            .setCancelText(null)
                            .setCancelClickListener(null)
                            .setCancelable(false)
                            .create().show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");

                } else {
                    // Maps the label to its code by the bracketed suffix. (SL) is not a substring
                    // of (SLR) because of the closing bracket, so SALES RETURN (SLR) becomes SLR.
                    // A label with none of these codes, such as CCS, is used whole.
                    String option = selectedVal;
                    if (selectedVal.contains("(SL)")) {
                        option = "SL";
                    } else if (selectedVal.contains("(OP)")) {
                        option = "OP";
                    } else if (selectedVal.contains("(RE)")) {
                        option = "RE";
                    } else if (selectedVal.contains("(SLR)")) {
                        option = "SLR";
                    } else if (selectedVal.contains("(STR)")) {
                        option = "STR";
                    } else if (selectedVal.contains("(CL)")) {
                        option = "CL";
                    }
                    spnOption = option;
                    // The ticket number must exist before the questions and the summary fragment
                    // are loaded, since both filter by ticketNo.
                    generateTicketNo(spnOption);

                    if(isSalesQuestion){
                        response_recycler_view.setVisibility(View.VISIBLE);

                        // A new layout manager is set on each pick, and setAdapter below builds a
                        // new adapter, so the list always shows the picked type's questions.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        response_recycler_view.setLayoutManager(layoutManager);
                        response_recycler_view.setHasFixedSize(true);

                        String whereQuery = "";
                        // For CCS the text is not a standalone condition. It closes a subquery
                        // with )a and opens a left join on SMResponse rows dated today in local
                        // time for this project, narrowed to ticketNo when there is one. It is
                        // passed to getQAnswersSales with isTypeCCS set.
                        if (isTypeCCS) {
                            whereQuery = " storecode =" + sqlLiteral(salesStoreCode) + " AND UPPER(qtype) = UPPER('Task')  AND " +
                                    "UPPER(task1) = UPPER(" + sqlLiteral(selTask) + ") AND task_id = " + sqlLiteral(taskId) + "  )a" +
                                    " left join  ( select * from SMResponse ";

                            // ticketNo may hold the text null, so both null and empty count as no
                            // ticket here.
                            if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
                                whereQuery += " WHERE ticketno = " + sqlLiteral(ticketNo) + " AND Date(responsedate)=Date('now','localtime')  AND projectid="+sqlLiteral(projectId);
                            } else {
                                whereQuery += " WHERE Date(responsedate)=Date('now','localtime')  AND projectid="+sqlLiteral(projectId);
                            }

                        } else if (isUserOpening) {
                            // The opening flow filters by store, Task qtype and task id only, with
                            // no task1 match.
                            whereQuery = " storecode =" + sqlLiteral(salesStoreCode) + " AND UPPER(qtype) = UPPER('Task')  AND " +
                                    "task_id = " + sqlLiteral(taskId) + " ";

                        } else {

                            whereQuery = " storecode =" + sqlLiteral(salesStoreCode) + " AND UPPER(qtype) = UPPER('Task')  AND " +
                                    "UPPER(task1) = UPPER(" + sqlLiteral(selTask) + ") AND task_id = " + sqlLiteral(taskId) + " ";

                        }

                        // Opening flow: questions load without a task1 prefix. When any exist,
                        // today's snaps for the first question's title and this ticket fill
                        // lstQuestionsSnap and bmpArray before the adapter is built, so saved
                        // photos appear on the first bind. With no questions, the previous adapter
                        // stays.
                        if (isUserOpening) {
                            lstQuestions = QuestionResponseHelper.getQAnswersSales(pdbh, projectId, "WHERE " + whereQuery, isTypeCCS);

                            if (lstQuestions != null && lstQuestions.size() > 0) {
                                String whereQuerySnap = "title=" + sqlLiteral(lstQuestions.get(0).title) + " " +
                                        " AND Date(responsedate)=Date('now','localtime') AND projectid="+sqlLiteral(projectId)+" AND ticketno=" + sqlLiteral(ticketNo) + " ";

                                String whereQueryResp = " storecode =" + sqlLiteral(salesStoreCode) + " AND UPPER(qtype) = UPPER('Task')  AND " +
                                        "task_id = " + sqlLiteral(taskId) + " ";
                                lstQuestionsSnap = QuestionResponseHelper.getQAnswersSnap(pdbh, projectId, "WHERE " + whereQueryResp, "WHERE " + whereQuerySnap);
                                bmpArray = QuestionResponseHelper.getQSnaps(pdbh, " WHERE " + whereQuerySnap);
                                setAdapter(lstQuestions);
                            }
                        } else {
                            // The other flows repeat the same steps, with a task1 match in front
                            // of the query and inside the snap filter.
                            lstQuestions = QuestionResponseHelper.getQAnswersSales(pdbh, projectId, "WHERE UPPER(task1) = UPPER(" + sqlLiteral(selTask) + ") AND " + whereQuery, isTypeCCS);


                            if (lstQuestions != null && lstQuestions.size() > 0) {
                                String whereQuerySnap = "title=" + sqlLiteral(lstQuestions.get(0).title) + " " +
                                        " AND Date(responsedate)=Date('now','localtime') AND projectid="+sqlLiteral(projectId)+" AND UPPER(task1) = UPPER(" + sqlLiteral(selTask) + ") AND ticketno=" + sqlLiteral(ticketNo) + " ";
                                String whereQueryResp = " storecode =" + sqlLiteral(salesStoreCode) + " AND UPPER(qtype) = UPPER('Task')  AND " +
                                        "UPPER(task1) = UPPER(" + sqlLiteral(selTask) + ") AND task_id = " + sqlLiteral(taskId) + " ";
                                lstQuestionsSnap = QuestionResponseHelper.getQAnswersSnap(pdbh, projectId, "WHERE " + whereQueryResp, "WHERE " + whereQuerySnap);
                                bmpArray = QuestionResponseHelper.getQSnaps(pdbh, " WHERE " + whereQuerySnap);
                                setAdapter(lstQuestions);
                            }

                        }
                    }
                    // The summary is swapped after the questions load, so changeFragments' final
                    // check sees the new lstQuestions.
                    changeFragments(spnOption);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Builds a new adapter around the current bmpArray, save button, ticket and user, with this
     * fragment registered for every control callback. AsyncSave later casts the list's adapter
     * back to this type to validate before saving.
     */
    private void setAdapter(ArrayList<SMQuestion> lstAllQuestions) {

        ResponseRecyclerViewAdapter rtAdpater = new ResponseRecyclerViewAdapter.Builder(getActivity())
                .setLstQuestions(lstAllQuestions)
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

        rtAdpater.setFragmentName(this);
        response_recycler_view.setAdapter(rtAdpater);
        rtAdpater.notifyDataSetChanged();
    }

    /**
     * The parameter is an option code despite its name. An open ticket is first looked up for the
     * user, storeCode and option, with SL used for CCS. If none exists, a number of the form
     * OPTION/yyyy-MMM/d/HHmmss is built from the current time, with the month upper-cased and the
     * day not padded.
     */
    private String generateTicketNo(String sql) {
        String newticket = "";
        this.ticketNo = "";
        if (this.isTypeCCS) {
            this.ticketNo = this.pdbh.getTicketFromSalesMaster(this.mUserAccountId, this.storeCode, "SL", projectId);
        } else {
            this.ticketNo = this.pdbh.getTicketFromSalesMaster(this.mUserAccountId, this.storeCode, sql, projectId);
        }
        String str = this.ticketNo;
        if (str == null || (str != null && str.length() <= 0)) {
            // For CCS the ticket becomes the current spnOption text and spnOption is then set to
            // CCS. The branch at the end of this chain does the same when a master ticket was
            // found.
            if (this.isTypeCCS) {
                this.ticketNo = this.spnOption;
                this.spnOption = "CCS";
            } else {
                Date now = new Date();

                this.ticketNo = sql + "/" + Calendar.getInstance().get(Calendar.YEAR)
                        + "-" + new SimpleDateFormat("MMM").format(now).toUpperCase() + "/"
                        + now.getDate() + "/"
                        + new SimpleDateFormat("HHmmss").format(now);


                // If checkSalesTicket reports the number as taken, the seconds are appended again,
                // so a number ending /140509 becomes /14050909.
                if (this.pdbh.checkSalesTicket(this.ticketNo, projectId))
                    this.ticketNo += new SimpleDateFormat("ss").format(now);
            }
        } else if (this.isTypeCCS) {
            this.ticketNo = this.spnOption;
            this.spnOption = "CCS";
        }
        // Plain layout header: the label's last word is dropped and the rest joined without
        // spaces. SALES RETURN (SLR) gives SALESRETURN DATE and SALESRETURN NO, and refresh is
        // relabelled NEW.
        if (!this.isSalesQuestion) {
            this._txtTicket.setText(this.ticketNo);
            String newOption = "";
            String[] aroption = this.originalOption.split(" ");
            for (int iCount = 0; iCount < aroption.length - 1; iCount++) {
                newOption += aroption[iCount];
            }

            this._lblOrderDate.setText(newOption.toUpperCase() + " DATE");
            this._lblOrderno.setText(newOption.toUpperCase() + " NO");
            this.btnRefresh.setText("NEW");
        }
        return this.ticketNo;
    }

    /**
     * Builds the summary fragment for a type code, loads its rows from SMSales for the user,
     * salesStoreCode, project and ticketNo, replaces R.id.container and shows the summary area.
     * The bundle gives each fragment the user, store, ticket, task and full type label. ticketDate
     * is set only when a submitted SL ticket was loaded.
     */
    public void changeFragments(String str) {
        if (str.equalsIgnoreCase("OS") || str.equalsIgnoreCase("RE") || str.equalsIgnoreCase("SL") || str.equalsIgnoreCase("SLR") || str.equalsIgnoreCase("STR")) {
        }
        Bundle bundle = new Bundle();
        bundle.putString("userid", this.mUserAccountId);
        bundle.putString("storecode", this.storeCode);
        bundle.putString("storename", this.storeName);
        bundle.putString("Billdate", this.ticketDate);
        bundle.putString("Ticket", this.ticketNo);
        bundle.putString("taskid", this.taskId);
        bundle.putString("type_header", this.originalOption);
        bundle.putString("type_header", this.originalOption);
        FragmentSLR fragmentSLR;
        FragmentRE fragmentRE;
        FragmentTransaction ft;
        String pList = "";
        String mSalesQuery = "";
        String mSalesQuery2;
        FragmentSL fragmentSL;
        String pList1 = "";
        String mSummaryQuery;
        String plist;
        // The String switch is case-sensitive. Any code other than OP, RE, SL, SLR and STR,
        // including CL, CCS and the empty code of the first resume, uses the default sales-grid
        // branch.
        switch (str) {
            case "OP":
                // In the opening flow, OP shows the same sales grid as the default branch instead
                // of FragmentOP.
                if (this.isUserOpening) {
                    FragmentSL fragmentSL2 = new FragmentSL(baseForm);
                    // The tab06 questions for this task1, store and task id are the grid
                    // questions, handed to FragmentSL through its static field.
                    this.lstQuestionsGrid = QuestionResponseHelper.getQAnswersSales(this.pdbh, projectId, "WHERE UPPER(task1)= UPPER('" + this.selTask + "') " + (" AND storecode ='" + this.salesStoreCode + "'") + " AND UPPER(qtype) = UPPER('tab06') AND UPPER(task1) = UPPER('" + this.selTask + "') AND task_id = '" + this.taskId + "' ", false);
                    ArrayList<SMQuestion> lstManualQSales = new ArrayList<>();
                    // The first grid question's store, task and title find its question-master
                    // entry, whose responseoption lists the dropdown columns.
                    if (this.lstQuestionsGrid.size() > 0) {
                        lstManualQSales = this.pdbh.getSalesListDescFromQuestionMaster(this.lstQuestionsGrid.get(0).storecode, this.lstQuestionsGrid.get(0).taskId, this.lstQuestionsGrid.get(0).title, projectId);
                    }


                    // Only rows where the other dropdown columns hold a value
                    if (lstManualQSales != null && lstManualQSales.size() > 0 && lstManualQSales.get(0).responseoption != null && lstManualQSales.get(0).responseoption.length() > 0 && !lstManualQSales.get(0).responseoption.equalsIgnoreCase("null")) {
                        // responseoption lists columns separated by |, each optionally written
                        // label:column. For each Dropdown question, every listed column other than
                        // its own criteria adds a non-empty test, joined with OR inside one AND (
                        // ... ) group. With one Dropdown on attr1 and Size:attr1|Colour:attr2, the
                        // result is AND (attr2<> '' AND UPPER(attr2)<> 'NULL' AND attr2 IS NOT
                        // NULL ). Entries without a colon compare with 'NULL' without UPPER.
                        String str1 = lstManualQSales.get(0).responseoption;
                        if (str1.contains("|")) {
                            String[] mResponseOptions = lstManualQSales.get(0).responseoption.split("\\|");
                            Iterator<SMQuestion> it = this.lstQuestionsGrid.iterator();
                            while (it.hasNext()) {
                                SMQuestion question = it.next();
                                if (question.responsetype.equalsIgnoreCase("Dropdown")) {
                                    for (int i = 0; i < mResponseOptions.length; i++) {
                                        String column = mResponseOptions[i].contains(":") ? mResponseOptions[i].split("\\:")[1] : mResponseOptions[i];
                                        if (!question.criteria.equalsIgnoreCase(column)) {
                                            String prefix = pList1 != null && pList1.length() == 0 ? " AND (" : pList1 + " OR ";
                                            pList1 = mResponseOptions[i].contains(":") ? prefix + (mResponseOptions[i].split("\\:")[1] + "<> '' AND UPPER(" + mResponseOptions[i].split("\\:")[1] + ")<> 'NULL' AND " + mResponseOptions[i].split("\\:")[1] + " IS NOT NULL ") : prefix + (mResponseOptions[i] + "<> '' AND " + mResponseOptions[i] + "<> 'NULL' AND " + mResponseOptions[i] + " IS NOT NULL ");
                                        }
                                    }
                                    pList1 = pList1 + ") ";
                                }
                            }
                        }
                    }
                    // ZeroSales=Yes also keeps rows with zero quantity; otherwise only non-zero
                    // quantities are listed. Rows come back ordered by basepackcode.
                    String mSalesQuery3 = "select * from SMSales where userid = '" + this.mUserAccountId + "' AND storecode = '" + this.salesStoreCode + "' AND projectid = '" + projectId + "' AND ticketno = '" + this.ticketNo + "' " + pList1;
                    if (this.pdbh.gettypemasterstring(projectId, "ZeroSales", "No").equalsIgnoreCase("Yes")) {
                        mSalesQuery = mSalesQuery3 + " AND qty >= 0 ";
                    } else {
                        mSalesQuery = mSalesQuery3 + " AND qty <> 0 ";
                    }
                    fragmentSL2.lstSummary = this.pdbh.getSalesdata(mSalesQuery + " order by basepackcode ");
                    // The static field is shared by every FragmentSL, so it is set before commit
                    // for the new instance to read.
                    FragmentSL.lstQuestionsGrid = this.lstQuestionsGrid;
                    fragmentSL2.setArguments(bundle);
                    // commit schedules the swap rather than running it at once, while the
                    // container visibility below changes right away.
                    ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.container, fragmentSL2);
                    ft.commit();
                    this.orderdetails_container.setVisibility(View.GONE);
                    this.ordersummary_container.setVisibility(View.VISIBLE);
                    break;
                }
                // Store-flow opening: FragmentOP gets the OP rows and group headers by the
                // Order_Spin2 column (family by default), plus OPListType. It is tagged FragmentOP
                // so it can be found by that tag.
                String family = this.pdbh.gettypemasterstringSales("Order_Spin2", "family", projectId);
                FragmentOP fragmentOP2 = new FragmentOP(baseForm);
                fragmentOP2.lstSummary = this.pdbh.getOPDetails(this.mUserAccountId, this.ticketNo, this.storeCode, str, projectId, this.salesStoreCode);
                fragmentOP2.expandableListTitle = this.pdbh.getOrderGroup(this.mUserAccountId, this.ticketNo, this.storeCode, str, family, projectId, salesStoreCode);
                bundle.putString("OPListType", this.listType);
                fragmentOP2.setArguments(bundle);
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container, fragmentOP2, "FragmentOP");
                ft.commit();
                this.orderdetails_container.setVisibility(View.GONE);
                this.ordersummary_container.setVisibility(View.VISIBLE);
                break;
            // Receipts list the ticket's non-zero rows in stored order.
            case "RE":
                fragmentRE = new FragmentRE(baseForm);
                mSummaryQuery = "select * from SMSales where userid = '" + this.mUserAccountId + "' AND storecode = '" + this.salesStoreCode + "' AND projectid = '" + projectId + "' AND ticketno = '" + this.ticketNo + "' AND qty<>0";
                fragmentRE.lstSummary = this.pdbh.getSalesdata(mSummaryQuery);
                fragmentRE.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragmentRE).commit();
                this.orderdetails_container.setVisibility(View.GONE);
                this.ordersummary_container.setVisibility(View.VISIBLE);
                break;
            // Sales outside the opening flow list non-zero rows without the dropdown-column filter
            // or ZeroSales, and still publish the tab06 questions to FragmentSL.
            case "SL":
                fragmentSL = new FragmentSL(baseForm);
                mSalesQuery2 = "select * from SMSales where userid = '" + this.mUserAccountId + "' AND storecode = '" + this.salesStoreCode + "' AND projectid = '" + projectId + "' AND ticketno = '" + this.ticketNo + "' AND qty<>0 order by basepackcode";
                fragmentSL.lstSummary = this.pdbh.getSalesdata(mSalesQuery2);
                this.lstQuestionsGrid = QuestionResponseHelper.getQAnswersSales(this.pdbh, projectId, "WHERE UPPER(task1) = UPPER('" + this.selTask + "') " + (" AND storecode ='" + this.salesStoreCode + "'") + " AND UPPER(qtype) = UPPER('tab06') AND UPPER(task1) = UPPER('" + this.selTask + "') AND task_id = '" + this.taskId + "' ", false);
                FragmentSL.lstQuestionsGrid = this.lstQuestionsGrid;
                fragmentSL.setArguments(bundle);
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container, fragmentSL);
                ft.commit();
                this.orderdetails_container.setVisibility(View.GONE);
                this.ordersummary_container.setVisibility(View.VISIBLE);
                break;
            // Sales return and stock return follow the receipt pattern, each with its own
            // fragment.
            case "SLR":
                fragmentSLR = new FragmentSLR(baseForm);
                mSalesQuery = "select * from SMSales where userid = '" + this.mUserAccountId + "' AND storecode = '" + this.salesStoreCode + "' AND projectid = '" + projectId + "' AND ticketno = '" + this.ticketNo + "' AND qty<>0";
                fragmentSLR.lstSummary = this.pdbh.getSalesdata(mSalesQuery);
                fragmentSLR.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragmentSLR).commit();
                this.orderdetails_container.setVisibility(View.GONE);
                this.ordersummary_container.setVisibility(View.VISIBLE);
                break;
            case "STR":
                FragmentSTR str2 = new FragmentSTR(baseForm);
                mSalesQuery2 = "select * from SMSales where userid = '" + this.mUserAccountId + "' AND storecode = '" + this.salesStoreCode + "' AND projectid = '" + projectId + "' AND ticketno = '" + this.ticketNo + "' AND qty<>0";
                str2.lstSummary = this.pdbh.getSalesdata(mSalesQuery2);
                str2.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, str2).commit();
                this.orderdetails_container.setVisibility(View.GONE);
                this.ordersummary_container.setVisibility(View.VISIBLE);
                break;
            // Default: the same grid as the opening-flow OP branch, with pList as the
            // dropdown-column filter.
            default:
                FragmentSL fragmentSL3 = new FragmentSL(baseForm);
                this.lstQuestionsGrid = QuestionResponseHelper.getQAnswersSales(this.pdbh, projectId, "WHERE UPPER(task1)= UPPER('" + this.selTask + "') " + (" AND storecode ='" + this.salesStoreCode + "'") + " AND UPPER(qtype) = UPPER('tab06') AND UPPER(task1) = UPPER('" + this.selTask + "') AND task_id = '" + this.taskId + "' ", false);
                ArrayList<SMQuestion> lstManualQSales2 = new ArrayList<>();
                pList = "";
                if (this.lstQuestionsGrid != null && lstQuestionsGrid.size() > 0) {
                    lstManualQSales2 = this.pdbh.getSalesListDescFromQuestionMaster(this.lstQuestionsGrid.get(0).storecode, this.lstQuestionsGrid.get(0).taskId, this.lstQuestionsGrid.get(0).title, projectId);
                }


                // Only rows where the other dropdown columns hold a value
                if (lstManualQSales2 != null && lstManualQSales2.size() > 0 && lstManualQSales2.get(0).responseoption != null && lstManualQSales2.get(0).responseoption.length() > 0 && !lstManualQSales2.get(0).responseoption.equalsIgnoreCase("null")) {
                    String str3 = lstManualQSales2.get(0).responseoption;
                    if (str3.contains("|")) {
                        String[] mResponseOptions2 = lstManualQSales2.get(0).responseoption.split("\\|");
                        Iterator<SMQuestion> it2 = this.lstQuestionsGrid.iterator();
                        while (it2.hasNext()) {
                            SMQuestion question2 = it2.next();
                            if (question2.responsetype.equalsIgnoreCase("Dropdown")) {
                                for (int i2 = 0; i2 < mResponseOptions2.length; i2++) {
                                    String column2 = mResponseOptions2[i2].contains(":") ? mResponseOptions2[i2].split("\\:")[1] : mResponseOptions2[i2];
                                    if (!question2.criteria.equalsIgnoreCase(column2)) {
                                        String prefix2 = pList != null && pList.length() == 0 ? " AND (" : pList + " OR ";
                                        pList = mResponseOptions2[i2].contains(":") ? prefix2 + (mResponseOptions2[i2].split("\\:")[1] + "<> '' AND UPPER(" + mResponseOptions2[i2].split("\\:")[1] + ")<> 'NULL' AND " + mResponseOptions2[i2].split("\\:")[1] + " IS NOT NULL ") : prefix2 + (mResponseOptions2[i2] + "<> '' AND " + mResponseOptions2[i2] + "<> 'NULL' AND " + mResponseOptions2[i2] + " IS NOT NULL ");
                                    }
                                }
                                pList = pList + ") ";
                            }
                        }
                    }
                }
                String mSalesQuery4 = "select * from SMSales where userid = '" + this.mUserAccountId + "' AND storecode = '" + this.salesStoreCode + "' AND projectid = '" + projectId + "' AND ticketno = '" + this.ticketNo + "' " + pList;
                if (this.pdbh.gettypemasterstring(projectId, "ZeroSales", "No").equalsIgnoreCase("Yes")) {
                    plist = mSalesQuery4 + " AND qty >= 0 ";
                } else {
                    plist = mSalesQuery4 + " AND qty <> 0 ";
                }
                fragmentSL3.lstSummary = this.pdbh.getSalesdata(plist + " order by basepackcode ");
                FragmentSL.lstQuestionsGrid = this.lstQuestionsGrid;
                fragmentSL3.setArguments(bundle);
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container, fragmentSL3);
                ft.commit();
                this.orderdetails_container.setVisibility(View.GONE);
                this.ordersummary_container.setVisibility(View.VISIBLE);
                break;
        }
        // With no Task questions loaded, the question list is hidden after every swap.
        if (this.lstQuestions.isEmpty() || this.lstQuestions.size() == 0) {
            this.response_recycler_view.setVisibility(View.GONE);
        }

    }

    /**
     * Moves from the summary to the details area: binds the detail views, resolves projectId and
     * reads the spinner columns. Plain tickets then start the spinner cascade. With sales
     * questions, the details fragment for the current spnOption is shown at once, without filters.
     */
    public void createOrderDetailsFragment() {
        this.ordersummary_container.setVisibility(View.GONE);
        this.orderdetails_container.setVisibility(View.VISIBLE);
        initDetailsViews();
        initDetailsVals();
        initDetailsFlags();
        if (!this.isSalesQuestion) {
            initDetailsSpinners();
        } else {
            changeOrderDetailsFragments(this.spnOption, "", "", "");
        }

    }

    /**
     * Spinner headings come from the message table, with English defaults.
     */
    private void initDetailsViews() {
        this._spn1 = (Spinner) this.rootView.findViewById(R.id.spn1);
        this._spn2 = (Spinner) this.rootView.findViewById(R.id.spn2);
        this._spn3 = (Spinner) this.rootView.findViewById(R.id.spn3);
        this.llspn1 = (LinearLayout) this.rootView.findViewById(R.id.llspn1);
        this.llspn2 = (LinearLayout) this.rootView.findViewById(R.id.llspn2);
        this.llspn3 = (LinearLayout) this.rootView.findViewById(R.id.llspn3);
        this._spn1_h1 = (TextView) this.rootView.findViewById(R.id.txt_category);
        this._spn2_h2 = (TextView) this.rootView.findViewById(R.id.txt_brand);
        this._spn3_h3 = (TextView) this.rootView.findViewById(R.id.txt_product);
        String header1 = this.pdbh.getMessage("Sales", "selectcat", "SELECT CATEGORY", projectId);
        String header2 = this.pdbh.getMessage("Sales", "selectbrand", "SELECT BRAND", projectId);
        String header3 = this.pdbh.getMessage("Sales", "selectproduct", "SELECT PRODUCT", projectId);
        this._spn1_h1.setText(header1);
        this._spn2_h2.setText(header2);
        this._spn3_h3.setText(header3);
        this.autocomplete_product = (EditText) this.rootView.findViewById(R.id.autocomplete_product);
        this.search_layout = (RelativeLayout) this.rootView.findViewById(R.id.search_layout);
        this._container = (RelativeLayout) this.rootView.findViewById(R.id.detailscontainer);
        this.imgclear = (ImageView) this.rootView.findViewById(R.id.imgclear);
        this.imgscan = (ImageView) this.rootView.findViewById(R.id.imgscan);
        this.llScan = (LinearLayout) this.rootView.findViewById(R.id.llScan);
        this.imglist = (ImageView) this.rootView.findViewById(R.id.clearSearch);

        // Header scan: BarcodeActivity is launched with qid 400 and request code 1000. The end of
        // onActivityResult handles the result by filtering the grid.
        this.imgscan.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                Intent i = new Intent(getActivity(), BarcodeActivity.class);
                i.putExtra("qid", 400);
                startActivityForResult(i, 1000);
            }
        });


        // The clear icon only empties the search box; any text watcher added in initDetailsFlags
        // then sees the empty text.
        this.imglist.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                autocomplete_product.setText("");
            }
        });
        // The scan row shows only when barcode search is on and the project's stock table has a
        // barcode column.
        if (this.isBarcodeSearchEnable) {
            if (this.pdbh.checkColumn("STOCK_" + projectId, "barcode")) {
                this.llScan.setVisibility(View.VISIBLE);
            } else {
                this.llScan.setVisibility(View.GONE);
            }
        } else {
            this.llScan.setVisibility(View.GONE);
        }
    }

    /**
     * Repeats initVals' fallback for pdbh and projectId, so the details can load even if those
     * were not resolved there.
     */
    private void initDetailsVals() {
        this.pdbh = this.pdbh == null ? AppData.getInstance().dbHelper : this.pdbh;
        if (TextUtils.isEmpty(this.projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                BaseForm baseForm2 = this.baseForm;
                if (baseForm2 != null && baseForm2.projectInfo != null && this.baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = this.baseForm.projectInfo.projectId;
                    this.projectId = this.baseForm.projectInfo.projectId;
                }
            } else {
                this.projectId = AppData.getInstance().selectedProjectId;
            }
        }
    }

    /**
     * Click handler that submitOrder attaches to the save button. It holds the context weakly and
     * does nothing once that context is gone. Otherwise it shows the loading view and starts a new
     * AsyncSave, whose onPostExecute dismisses the view. The fragment reference is held strongly.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private final WeakReference<Context> mActivity;
        SMSalesOrderSummaryScreen sm;

        public SaveClickListener(Context activity, SMSalesOrderSummaryScreen smSalesOrderSummaryScreen) {
            mActivity = new WeakReference<>(activity);
            this.sm = smSalesOrderSummaryScreen;
        }

        @Override
        public void onClick(View v) {
            Context activity = mActivity.get();
            if (activity != null) {
                sm.showDialog();
                sm.mView.setText("PLEASE WAIT...");
                sm.asyncSave = new AsyncSave(sm);
                sm.asyncSave.execute();
            }
        }
    }

    /**
     * Single dispatcher for this fragment's buttons and for the views that the question adapter
     * and the photo sheet register this fragment on.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (v.getId()) {
            case R.id.btn_camera1:
            case R.id.btn_camera2:
            case R.id.btn_camera1_multiphoto:
            case R.id.btn_camera2_multiphoto:
            case R.id.img_photo:
                // multiphoto tags pack the question id and the photo index as qid * 1000 + index
                if (id == R.id.iv_iqmps) {
                    selMultiPhotoQid = Integer.parseInt(v.getTag().toString()) % 1000;
                    selQid = Integer.parseInt(v.getTag().toString()) / 1000;
                } else {
                    // Otherwise the tag is the question's position in lstQuestions, which the
                    // photo result handlers read as selQid.
                    selQid = Integer.parseInt(v.getTag().toString());
                    selMultiPhotoQid = 0;
                }
                // Before capture the coordinates are refreshed: from GeoCoding's last reading when
                // the Play-services client was never created, otherwise from that client.
                // saveImageResponse refreshes them again when the photo arrives.
                if (mGmsLocation == null && geoCoding != null) {
                    latitude = geoCoding.lLat;
                    longitude = geoCoding.lLon;
                    gps_type = geoCoding.lProvider;
                } else if (mGmsLocation != null) {
                    Location location=mGmsLocation.getLocation();
                    mLocation = location;
                    setLocation(location);
                }

                takePhoto("Camera");
                break;

            // Refresh rebuilds the type spinner from arrOrderType, so labels hidden by the opening
            // or closing state are checked again.
            case R.id.btnRefresh:
                _btnSubmit.setEnabled(true);
                btnRefresh.setVisibility(View.GONE);
                setupAdapter();
                break;

            case R.id.btn_gallery:
                if (mGmsLocation == null && geoCoding != null) {
                    latitude = geoCoding.lLat;
                    longitude = geoCoding.lLon;
                    gps_type = geoCoding.lProvider;
                } else if (mGmsLocation != null) {
                    Location location=mGmsLocation.getLocation();
                    mLocation = location;
                    setLocation(location);
                }

                takePhoto("Gallery");
                break;
            case R.id.btn_submit:
                submitOrder();
                break;
            case R.id.btn_view:
                // The tag is the question's position, checked against lstQuestions before use.
                showImageCapturedBottomSheetDialog(Integer.parseInt(v.getTag().toString()));
                break;
            // Add/edit opens the details area for the current spnOption.
            case R.id.btn_add_edit:
                Toast.makeText(getContext(), "add button clicked", Toast.LENGTH_SHORT).show();
                Log.d("CHILDFRAGMENT", "add button clicked");
                ordersummary_container.setVisibility(View.GONE);
                orderdetails_container.setVisibility(View.VISIBLE);
                createOrderDetailsFragment();
                break;

            default:
                break;

        }
    }

    /**
     * Opens a sheet with the saved photo of the question at index, with buttons to retake it. An
     * index past the end of the list does nothing. A question with no bytes in bmpArray gets a
     * capture-first toast instead.
     */
    private void showImageCapturedBottomSheetDialog(final int index) {
        if (lstQuestions.size() > index) {
            SMQuestion question = lstQuestions.get(index);
            byte[] arr = null;
            if (question != null && bmpArray.get(question.qid) != null) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mCtx);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                bottomSheetDialog.setCancelable(true);
                LayoutInflater layoutInflater = bottomSheetDialog.getLayoutInflater();
                mDialogCapturedPhotoBinding = DialogCapturedPhotoBinding.inflate(layoutInflater, null, false);
                // Every button carries the question index, so onClick's camera and gallery cases
                // set selQid to this question. Delete also routes through onClick.
                mDialogCapturedPhotoBinding.btnCamera2.setTag(index);
                mDialogCapturedPhotoBinding.btnCamera1.setTag(index);
                mDialogCapturedPhotoBinding.btnGallery.setTag(index);
                mDialogCapturedPhotoBinding.btnDeletePhoto.setTag(index);

                mDialogCapturedPhotoBinding.btnCamera1.setOnClickListener(this);
                mDialogCapturedPhotoBinding.btnCamera2.setOnClickListener(this);
                mDialogCapturedPhotoBinding.btnGallery.setOnClickListener(this);
                mDialogCapturedPhotoBinding.btnDeletePhoto.setOnClickListener(this);

                // The stored response date, read as yyyy-MM-dd HH:mm:ss, is shown as dd MMMM yyyy,
                // HH:mm:ss a. Without a stored date, the current time is shown.
                String dateTime = TextUtils.isEmpty(question.responseDate) ? DateUtils.getCurrentDateTimeFullWordFormat() : DateUtils.getFormatedDateIntoPatternOf
                        (DateUtils.getParsedDateIntoPatternOf(question.responseDate, "yyyy-MM-dd HH:mm:ss"), "dd MMMM yyyy, HH:mm:ss a");
                mDialogCapturedPhotoBinding.tvCapturedTime.setText(dateTime);

                // A responseoption of Gallery shows the camera-and-gallery row. Anything else,
                // including empty or the text null, shows the single camera button.
                if (!android.text.TextUtils.isEmpty(question.responseoption)
                        && !question.responseoption.equalsIgnoreCase("null")) {
                    if (question.responseoption.equalsIgnoreCase("Gallery")) {
                        mDialogCapturedPhotoBinding.llCameraGallery.setVisibility(View.VISIBLE);
                        mDialogCapturedPhotoBinding.btnCamera1.setVisibility(View.GONE);
                    } else {
                        mDialogCapturedPhotoBinding.llCameraGallery.setVisibility(View.GONE);
                        mDialogCapturedPhotoBinding.btnCamera1.setVisibility(View.VISIBLE);
                    }
                } else {
                    mDialogCapturedPhotoBinding.llCameraGallery.setVisibility(View.GONE);
                    mDialogCapturedPhotoBinding.btnCamera1.setVisibility(View.VISIBLE);
                }

                mDialogCapturedPhotoBinding.ivDialogClose.setOnClickListener(v -> {
                    bottomSheetDialog.dismiss();
                });
                bottomSheetDialog.setContentView(mDialogCapturedPhotoBinding.getRoot());
                ((View) mDialogCapturedPhotoBinding.getRoot().getParent()).setBackgroundColor(ContextCompat.getColor(mCtx, android.R.color.transparent));
                mWeakRefBottomSheetDialogImage = new WeakReference<>(bottomSheetDialog);
                bottomSheetDialog.show();
                // The image is decoded after the sheet is shown. Bytes that fail to decode clear
                // the image and relabel the button as capture.
                BitmapFactory.Options options = new BitmapFactory.Options();
                arr = bmpArray.get(question.qid);
                Bitmap mImage = BitmapFactory.decodeByteArray(arr, 0, arr.length, options);
                if (mImage != null) {
                    mDialogCapturedPhotoBinding.tvCaptured.setText(R.string.recapture);
                    Glide.with(mDialogCapturedPhotoBinding.ivCaptured.getContext())
                            .load(mImage)
                            .optionalCenterInside()
                            .into(mDialogCapturedPhotoBinding.ivCaptured);
                } else {
                    mDialogCapturedPhotoBinding.tvCaptured.setText(R.string.capture);
                    Glide.with(mDialogCapturedPhotoBinding.ivCaptured.getContext())
                            .clear(mDialogCapturedPhotoBinding.ivCaptured);
                }
            } else {
                Toast.makeText(mCtx.getApplicationContext(),
                        pdbh.getMessage("MultitabPhoto", "MsgCaptureImageFirst", "Capture image first!", projectId), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Every path asks for confirmation first. The write path marks the ticket submitted in the
     * sales master, then attaches a SaveClickListener to btnSAVEBTN and clicks it, which starts
     * AsyncSave. After that, the button keeps that listener for later taps.
     */
    private void submitOrder() {
        if (isTypeCCS) {
            // In the CCS path, as in the other paths, the sales master update runs only after Ok.
            // A CCS ticket may have no sales lines, so a zero count still submits.
            if (isTypeCCS) {
                // CCS submits on Ok without checking the update count.
                new AlertBottomSheetDialog.Builder(mCtx)
                        .setAlertType(AlertBottomSheetDialog.NORMAL_TYPE)
                        .setTitleText("Alert !")

                        .setContentText("Are you sure you want to submit?")
                        .setConfirmText("Ok")
                        .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog alertDialog) {
                                alertDialog.dismiss();
                                pdbh.updateSalesMasterOnSubmit(ticketNo, "", projectId);

                                SaveClickListener listener = new SaveClickListener(mCtx, SMSalesOrderSummaryScreen.this);
                                btnSAVEBTN.setOnClickListener(listener);
                                btnSAVEBTN.performClick();
                            }
                        })
                        .setCancelText("Cancel")
                        .setCancelClickListener(null)
                        .setCancelable(false)
                        .create()
                        .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
            } else {
                // Not reached while isTypeCCS is true on this path.
                if (isTypeCCS) {
                    new AlertBottomSheetDialog.Builder(mCtx)
                            .setAlertType(AlertBottomSheetDialog.NORMAL_TYPE)
                            .setTitleText("Alert !")
                            .setContentText("Are you sure you want to submit?")
                            .setConfirmText("Ok")
                            .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog alertDialog) {
                                    alertDialog.dismiss();

                                    SaveClickListener listener = new SaveClickListener(mCtx, SMSalesOrderSummaryScreen.this);
                                    btnSAVEBTN.setOnClickListener(listener);
                                    btnSAVEBTN.performClick();


                                }
                            })
                            .setCancelText("Cancel")
                            .setCancelClickListener(null)
                            .setCancelable(false)
                            .create()
                            .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                } else {
                    new AlertBottomSheetDialog.Builder(mCtx)
                            .setAlertType(AlertBottomSheetDialog.NORMAL_TYPE)
                            .setTitleText("Alert !")
                            .setContentText("Please enter all mandatory data before submit!")
                            .setConfirmText("Ok")
                            .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog alertDialog) {
                                    alertDialog.dismiss();

                                }
                            })
                            .setCancelText("Cancel")
                            .setCancelClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog alertDialog) {
                                    alertDialog.dismiss();
                                }
                            })
                            .setCancelable(false)
                            .create()
                            .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                }
            }
        } else {
            // Sales-type options need at least one non-zero SMSales row of type SL, RE, SLR or STR
            // on this ticket. With none, only a toast shows and nothing is written.
            if (spnOption.equalsIgnoreCase("SL")
                    || spnOption.equalsIgnoreCase("SLR")
                    || spnOption.equalsIgnoreCase("STR")
                    || spnOption.equalsIgnoreCase("RE")
            ) {
                // single quotes are doubled so the values stay inside their SQL literals
                String sql = "select * from SMSales where " +
                        "userid = '" + String.valueOf(mUserAccountId).replace("'", "''") + "' AND " +
                        "storecode = '" + String.valueOf(salesStoreCode).replace("'", "''") + "' AND " +
                        "projectid = '" + String.valueOf(projectId).replace("'", "''") + "' AND ticketno = '" + String.valueOf(ticketNo).replace("'", "''") + "' AND qty<>0 and salestype in ('SL','RE','SLR','STR') order by basepackcode";
                if (pdbh.getSalesdata(sql).size() > 0) {
                    new AlertBottomSheetDialog.Builder(mCtx)
                            .setAlertType(AlertBottomSheetDialog.NORMAL_TYPE)
                            .setTitleText("Alert !")
                            .setContentText("Are you sure you want to submit?")
                            .setConfirmText("Ok")
                            .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog alertDialog) {
                                    alertDialog.dismiss();
                                    // A zero update count is treated as missing data: the
                                    // mandatory-data alert appears and no save starts.
                                    if (pdbh.updateSalesMasterOnSubmit(ticketNo, "", projectId) > 0) {
                                        SaveClickListener listener = new SaveClickListener(mCtx, SMSalesOrderSummaryScreen.this);
                                        btnSAVEBTN.setOnClickListener(listener);
                                        btnSAVEBTN.performClick();
                                    } else {

                                        new AlertBottomSheetDialog.Builder(mCtx)
                                                .setAlertType(AlertBottomSheetDialog.NORMAL_TYPE)
                                                .setTitleText("Alert !")
                                                .setContentText("Please enter all mandatory data before submit!")
                                                .setConfirmText("Ok")
                                                .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                                    @Override
                                                    public void onClick(AlertBottomSheetDialog alertDialog) {
                                                        alertDialog.dismiss();

                                                    }
                                                })
                                                .setCancelText("Cancel")
                                                .setCancelClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                                    @Override
                                                    public void onClick(AlertBottomSheetDialog alertDialog) {
                                                        alertDialog.dismiss();
                                                    }
                                                })
                                                .setCancelable(false)
                                                .create()
                                                .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");

                                    }


                                }
                            })
                            .setCancelText("Cancel")
                            .setCancelClickListener(null)
                            .setCancelable(false)
                            .create()
                            .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                } else {
                    Toast.makeText(mCtx, "No Sales Available", Toast.LENGTH_SHORT).show();

                }
            } else {
                // Other options, such as OP or CL, skip the row check but still need a positive
                // update count before saving.
                new AlertBottomSheetDialog.Builder(mCtx)
                        .setAlertType(AlertBottomSheetDialog.NORMAL_TYPE)
                        .setTitleText("Alert !")
                        .setContentText("Are you sure you want to submit?")
                        .setConfirmText("Ok")
                        .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog alertDialog) {
                                alertDialog.dismiss();
                                if (pdbh.updateSalesMasterOnSubmit(ticketNo, "", projectId) > 0) {
                                    SaveClickListener listener = new SaveClickListener(mCtx, SMSalesOrderSummaryScreen.this);
                                    btnSAVEBTN.setOnClickListener(listener);
                                    btnSAVEBTN.performClick();
                                } else {

                                    new AlertBottomSheetDialog.Builder(mCtx)
                                            .setAlertType(AlertBottomSheetDialog.NORMAL_TYPE)
                                            .setTitleText("Alert !")
                                            .setContentText("Please enter all mandatory data before submit!")
                                            .setConfirmText("Ok")
                                            .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                                @Override
                                                public void onClick(AlertBottomSheetDialog alertDialog) {
                                                    alertDialog.dismiss();

                                                }
                                            })
                                            .setCancelText("Cancel")
                                            .setCancelClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                                @Override
                                                public void onClick(AlertBottomSheetDialog alertDialog) {
                                                    alertDialog.dismiss();
                                                }
                                            })
                                            .setCancelable(false)
                                            .create()
                                            .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");

                                }

                            }
                        })
                        .setCancelText("Cancel")
                        .setCancelClickListener(null)
                        .setCancelable(false)
                        .create()
                        .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");

            }
        }
    }

    /**
     * Reads which stock columns drive the spinners and hides rows whose column is empty. For SL,
     * SLR and STR with sales questions, the spinners give way to a description search over the
     * grid. Other options may take CCS_Spin overrides and start the spinner cascade from here.
     */
    private void initDetailsFlags() {
        showScanMenu = pdbh.gettypemasterstring(projectId, "scanInOrderModule", "Yes").equalsIgnoreCase("Yes");
        if (spnOption.equalsIgnoreCase("SL") || spnOption.equalsIgnoreCase("SLR") || spnOption.equalsIgnoreCase("STR")) {
            col1 = pdbh.gettypemasterstring(projectId, "Order_Spin1", "type");
            col2 = pdbh.gettypemasterstring(projectId, "Order_Spin2", "");
            col3 = pdbh.gettypemasterstring(projectId, "Order_Spin3", "");
            // An empty col2 hides rows 2 and 3, since spinner 3 filters on spinner 2's value.
            if (TextUtils.isEmpty(col2)) {
                _spn2.setVisibility(View.GONE);
                _spn3.setVisibility(View.GONE);
                _spn2_h2.setVisibility(View.GONE);
                _spn3_h3.setVisibility(View.GONE);
                llspn2.setVisibility(View.GONE);
                llspn3.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(col3)) {
                _spn3.setVisibility(View.GONE);
                _spn3_h3.setVisibility(View.GONE);
                llspn3.setVisibility(View.GONE);
            }
            if (isSalesQuestion) {
                _spn1.setVisibility(View.GONE);
                _spn1_h1.setVisibility(View.GONE);
                _spn2.setVisibility(View.GONE);
                _spn3.setVisibility(View.GONE);
                _spn2_h2.setVisibility(View.GONE);
                _spn3_h3.setVisibility(View.GONE);
                llspn1.setVisibility(View.GONE);
                llspn2.setVisibility(View.GONE);
                llspn3.setVisibility(View.GONE);
                autocomplete_product.setVisibility(View.VISIBLE);
                search_layout.setVisibility(View.VISIBLE);
                // Distinct stock descriptions for the store, with the store code quoted by
                // sqlString.
                stock_data = pdbh.getStockdataDescription("Select Distinct description from " + "STOCK_" + projectId + " where storecode = " + sqlString(salesStoreCode));
                // Any leftover search text is cleared before a new listener is added.
                if (autocomplete_product.getText().length() > 0) {
                    autocomplete_product.setText("");
                }

                // The clear-data icon shows only when isSalesDataClearEnable is Yes.
                if (isSalesClearDataEnable) {
                    imgclear.setVisibility(View.VISIBLE);
                }
                // After each change, the grid's static adapter filters by the text plus :Search; a
                // header scan sends the code plus :Barcode to the same filter. A new watcher is
                // added on every call, and the grid fragment must already have set sadapter by the
                // first keystroke.
                autocomplete_product.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        String searchtext = s.toString();
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String searchtext = s.toString();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        FragmentSLGrid.sadapter.getFilter().filter(s.toString() + ":Search");
                    }
                });
            }
        } else {
            // Each CCS_Spin value, when non-empty, replaces the matching Order_Spin value.
            col1 = pdbh.gettypemasterstring(projectId, "Order_Spin1", "type");
            if (!TextUtils.isEmpty(pdbh.gettypemasterstring(projectId, "CCS_Spin1", ""))) {
                col1 = pdbh.gettypemasterstring(projectId, "CCS_Spin1", "type");
            }
            col2 = pdbh.gettypemasterstring(projectId, "Order_Spin2", "");
            if (!TextUtils.isEmpty(pdbh.gettypemasterstring(projectId, "CCS_Spin2", ""))) {
                col2 = pdbh.gettypemasterstring(projectId, "CCS_Spin2", "");
            }
            col3 = pdbh.gettypemasterstring(projectId, "Order_Spin3", "");
            if (!TextUtils.isEmpty(pdbh.gettypemasterstring(projectId, "CCS_Spin3", ""))) {
                col3 = pdbh.gettypemasterstring(projectId, "CCS_Spin3", "");
            }

            // All rows are shown first and then hidden by the same empty-column rules, which
            // undoes any hiding from an earlier call.
            _spn2.setVisibility(View.VISIBLE);
            _spn3.setVisibility(View.VISIBLE);
            _spn2_h2.setVisibility(View.VISIBLE);
            _spn3_h3.setVisibility(View.VISIBLE);
            _spn3.setVisibility(View.VISIBLE);
            _spn3_h3.setVisibility(View.VISIBLE);
            llspn2.setVisibility(View.VISIBLE);
            llspn3.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(col2)) {
                _spn2.setVisibility(View.GONE);
                _spn3.setVisibility(View.GONE);
                _spn2_h2.setVisibility(View.GONE);
                _spn3_h3.setVisibility(View.GONE);
                llspn2.setVisibility(View.GONE);
                llspn3.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(col3)) {
                _spn3.setVisibility(View.GONE);
                _spn3_h3.setVisibility(View.GONE);
                llspn3.setVisibility(View.GONE);
            }
            initDetailsSpinners();
        }
    }

    /**
     * Appends every row of FragmentSLGrid.lstSummary whose description contains the text, ignoring
     * case; nothing is cleared first.
     */
    private void filter(String text) {
        for (SMSalesMaster s : FragmentSLGrid.lstSummary) {
            //check if the item contain the searched text
            if (s.description.toLowerCase().contains(text.toLowerCase())) {
                //adding the element to a filtered list
                filterdNames.add(s);
            }
        }
    }

    /**
     * Quotes a value with DatabaseUtils.sqlEscapeString, which wraps it in single quotes and
     * doubles any inner ones. A null value becomes the quoted text null.
     */
    private static String sqlString(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Spinner 1 loads now. A pick in spinner 1 shows the details when col2 is empty, else it loads
     * spinner 2. A pick in spinner 2 does the same with col3. A pick in spinner 3 shows the
     * details filtered by all three, so the last spinner in use is the one that opens the details.
     */
    private void initDetailsSpinners() {
        loadSpinner1();
        _spn1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selOption1 = _spn1.getSelectedItem().toString();
                if (TextUtils.isEmpty(col2)) {
                    changeOrderDetailsFragments(spnOption, selOption1, "", "");
                } else {
                    loadSpinner2();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        _spn2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selOption2 = _spn2.getSelectedItem().toString();
                if (TextUtils.isEmpty(col3)) {
                    changeOrderDetailsFragments(spnOption, selOption1, selOption2, "");
                } else {
                    loadSpinner3();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        _spn3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                skus = 0;
                // The product filter uses the data half, not the shown text.
                selOption3 = lst3Data.get(_spn3.getSelectedItemPosition());
                changeOrderDetailsFragments(spnOption, selOption1, selOption2, selOption3);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Distinct col1 values of the stock for storeCode, which may be the user id.
     */
    private void loadSpinner1() {
        String storeWhere = "storecode=" + sqlString(storeCode) + " ";
        lst1 = this.pdbh.getStockMasterColData(col1, storeWhere, projectId);
        adapter1 = new ArrayAdapter<String>(getContext(), R.layout.spinner_textview_new, lst1);
        adapter1.setDropDownViewResource(R.layout.spinner_textview_cta);
        _spn1.setAdapter(adapter1);
        adapter1.notifyDataSetChanged();
    }

    /**
     * col2 values within the spinner 1 pick. After a scan, the scanned family is preselected.
     */
    private void loadSpinner2() {
        String storeWhere = "storecode=" + sqlString(storeCode) + " AND " + col1 + "=" + sqlString(selOption1)
            + " ";
        lst2 = this.pdbh.getStockMasterColData(col2, storeWhere, projectId);
        adapter2 = new ArrayAdapter<String>(getContext(), R.layout.spinner_textview_new, lst2);
        adapter2.setDropDownViewResource(R.layout.spinner_textview_cta);
        _spn2.setAdapter(adapter2);
        adapter2.notifyDataSetChanged();
        if (scanResult) {
            if (scanFamily != null && scanFamily.length() > 0) {
                _spn2.setSelection(lst2.indexOf(scanFamily));
            }
        }
    }

    /**
     * Entries of the form display|data are split so the spinner shows the first part and keeps the
     * second: Soap 100g|BP12 shows Soap 100g and filters by BP12. Only the split path trims the
     * text.
     */
    private void loadSpinner3() {
        String storeWhere = "storecode=" + sqlString(storeCode) + " AND " + col1 + "="
            + sqlString(selOption1) + " AND " + col2 + "=" + sqlString(selOption2) + " ";
        ArrayList<String> Temp = this.pdbh.getStockMasterColData(col3, storeWhere,
            projectId);
        lst3Data.clear();
        lst3Display.clear();
        // entries may be "display|data"
        for (int i = 0; i < Temp.size(); i++) {
            String array[] = Temp.get(i).trim().split("\\|");
            if (array.length > 1) {
                lst3Display.add(i, array[0]);
                lst3Data.add(i, array[1]);
            } else {
                lst3Display.add(i, Temp.get(i));
                lst3Data.add(i, Temp.get(i));
            }
        }
        adapter3 = new ArrayAdapter<String>(getContext(), R.layout.spinner_textview_new, lst3Display);
        adapter3.setDropDownViewResource(R.layout.spinner_textview_cta);
        _spn3.setAdapter(adapter3);
        adapter3.notifyDataSetChanged();
        if (scanResult) {
            if (scanDesc != null && scanDesc.length() > 0) {
                _spn3.setSelection(lst3Display.indexOf(scanDesc));
            }
        }
    }

      /**
       * Builds an AND col=value term for each non-empty pick, with values quoted by sqlString, and
       * shows the details fragment for SalesType in R.id.detailscontainer. With col1 type and op1
       * Soap, where is AND type='Soap'. Rows go into the fragments' static lstSummary fields
       * before commit.
       */
      private void changeOrderDetailsFragments(String SalesType, String op1, String op2, String op3) {
          Bundle bundle = new Bundle();
          bundle.putString("userid", this.mUserAccountId);
          bundle.putString("storecode", storeCode);
          bundle.putString("storename", storeName);
          bundle.putString("Ticket", ticketNo);
          bundle.putString("taskid", taskId);
          bundle.putString("SalesType", SalesType);
          String where = "";
          if (!TextUtils.isEmpty(op1)) {
              where += " AND " + col1 + "=" + sqlString(op1);
          }
          if (!TextUtils.isEmpty(op2)) {
              where += " AND " + col2 + "=" + sqlString(op2);
          }
          if (!TextUtils.isEmpty(op3)) {
              where += " AND " + col3 + "=" + sqlString(op3);
          }
          FragmentManager fragmentManager;
          FragmentTransaction fragmentTransaction;
          switch (SalesType) {
              // Receipts filter by the spinner 3 value alone, passed as op3, not by the where
              // text.
              case "RE":
                  FragmentDetailsSL.FragmentDetailsOPRE fragmentRE = new FragmentDetailsSL.FragmentDetailsOPRE(baseForm);
                  FragmentDetailsSL.FragmentDetailsOPRE.lstSummary = pdbh.getOrderDetails(
                      mUserAccountId, ticketNo, storeCode, op3, SalesType,
                      projectId, salesStoreCode);
                  fragmentRE.setArguments(bundle);
                  fragmentManager =getActivity().getSupportFragmentManager();
                  fragmentTransaction = fragmentManager.beginTransaction();
                  fragmentTransaction.replace(R.id.detailscontainer, fragmentRE);
                  fragmentTransaction.commit();
                  break;
              case "SL":
                  // Sales-question mode: the grid gets rows for the where text. With
                  // isSalesForOpeningStock outside the opening flow, it instead gets rows against
                  // the opening ticket, with type OP and the user id as store, plus a bundle flag.
                  // The tab06 questions go into the grid's static field.
                  if (isSalesQuestion) {
                      FragmentSLGrid fragment = new FragmentSLGrid(baseForm, isSalesAllMandatoryIfOneAnswered, isSalesClearDataEnable);
                      // clear() empties the previous static list in place before a new list is
                      // assigned.
                      FragmentSLGrid.lstSummary.clear();
                      FragmentSLGrid.lstSummary = pdbh.getOrderDetailsSLGridNew(mUserAccountId,
                          ticketNo, storeCode, where, SalesType, projectId, salesStoreCode, isBarcodeSearchEnable);
                      if (isSalesForOpeningStock && !isUserOpening) {
                          FragmentSLGrid.lstSummary = pdbh.getOrderDetailsSLWithOpeningStock(mUserAccountId, ticketForOpeningStock, storeCode, where, "OP", projectId, mUserAccountId, isBarcodeSearchEnable);
                          bundle.putBoolean("SalesForOpeningStock", true);
                      }
                      String filter = " AND storecode =" + sqlString(salesStoreCode) + " AND UPPER(qtype) = UPPER('tab06') AND UPPER(task1) = UPPER(" + sqlString(selTask) + ") AND task_id = " + sqlString(taskId) + " ";
                      FragmentSLGrid.lstQuestGrid = lstQuestionsGrid = QuestionResponseHelper.getQAnswersSales(pdbh, projectId, "WHERE UPPER(task1) = UPPER(" + sqlString(selTask) + ") " + filter, false);
                      fragment.setArguments(bundle);
                      fragmentManager =getActivity().getSupportFragmentManager();
                      fragmentTransaction = fragmentManager.beginTransaction();
                      fragmentTransaction.replace(R.id.detailscontainer, fragment);
                      fragmentTransaction.commit();
                  } else {
                    FragmentDetailsSL fragmentSL = new FragmentDetailsSL(baseForm);
                    FragmentDetailsSL.lstSummary = pdbh.getOrderDetailsSL(this.mUserAccountId,
                        ticketNo, storeCode, where, SalesType, projectId, salesStoreCode);
                    fragmentSL.setArguments(bundle);
                    fragmentManager =getActivity().getSupportFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.detailscontainer, fragmentSL);
                    fragmentTransaction.commit();
                }
                  break;
              case "SLR":
              case "STR":
                  FragmentDetailsSL fragmentSL = new FragmentDetailsSL(baseForm);
                  FragmentDetailsSL.lstSummary = pdbh.getOrderDetailsSL(this.mUserAccountId,
                      ticketNo, storeCode, where, SalesType, projectId, salesStoreCode);
                  fragmentSL.setArguments(bundle);
                  fragmentManager =getActivity().getSupportFragmentManager();
                  fragmentTransaction = fragmentManager.beginTransaction();
                  fragmentTransaction.replace(R.id.detailscontainer, fragmentSL);
                  fragmentTransaction.commit();
                  break;
              // The opening flow uses the where text and an opening-specific loader; the store
              // flow filters by op3 only.
              case "OP":
                  FragmentDetailsSL.FragmentDetailsOPRE fragmentOP;
                  if (isUserOpening) {
                      fragmentOP = new FragmentDetailsSL.FragmentDetailsOPRE(baseForm, isUserOpening);
                      FragmentDetailsSL.FragmentDetailsOPRE.lstSummary = pdbh.getOrderDetailsOPUser(
                          mUserAccountId, ticketNo, storeCode, where, SalesType,
                          projectId, salesStoreCode);
                  } else {
                      fragmentOP = new FragmentDetailsSL.FragmentDetailsOPRE(baseForm);
                      FragmentDetailsSL.FragmentDetailsOPRE.lstSummary = pdbh.getOrderDetailsOP(
                          mUserAccountId, ticketNo, storeCode, op3, SalesType,
                          projectId, salesStoreCode);
                  }
                  fragmentOP.setArguments(bundle);
                  fragmentManager =getActivity().getSupportFragmentManager();
                  fragmentTransaction = fragmentManager.beginTransaction();
                  fragmentTransaction.replace(R.id.detailscontainer, fragmentOP);
                  fragmentTransaction.commit();
                  break;
              // Default covers CL, CCS and any other code. In sales-question mode CCS rows are
              // read as SL, and the closing flow swaps in rows against closing stock and sets
              // isClosing.
              default:
                  if (this.isSalesQuestion) {

                      FragmentSLGrid fragment = new FragmentSLGrid(baseForm, isSalesAllMandatoryIfOneAnswered, isSalesClearDataEnable);
                      FragmentSLGrid.lstSummary.clear();
                      // CCS reads the sales (SL) details
                      FragmentSLGrid.lstSummary = this.pdbh.getOrderDetailsSLGrid(this.mUserAccountId, ticketNo, storeCode, where, SalesType.equalsIgnoreCase("CCS") ? "SL" : SalesType, projectId, salesStoreCode, isBarcodeSearchEnable);
                      if (isUserClosing) {
                          bundle.putBoolean("isClosing", true);
                          FragmentSLGrid.lstSummary = this.pdbh.getDetailsCLWithClosingStock(this.mUserAccountId, ticketNo, storeCode, where, SalesType.equalsIgnoreCase("CCS") ? "SL" : SalesType, projectId, salesStoreCode, isBarcodeSearchEnable);
                      }
                      String filter = " AND storecode =" + sqlString(salesStoreCode) + " AND UPPER(qtype) = UPPER('tab06') AND UPPER(task1) = UPPER(" + sqlString(selTask) + ") AND task_id = " + sqlString(taskId) + " ";
                      FragmentSLGrid.lstQuestGrid = lstQuestionsGrid = QuestionResponseHelper.getQAnswersSales(pdbh, projectId, "WHERE UPPER(task1) = UPPER(" + sqlString(selTask) + ") " + filter, false);
                      fragment.setArguments(bundle);
                      fragmentManager =getActivity().getSupportFragmentManager();
                      fragmentTransaction = fragmentManager.beginTransaction();
                      fragmentTransaction.replace(R.id.detailscontainer, fragment);
                      fragmentTransaction.commit();
                  } else {
                      FragmentDetailsSL fragmentDetails = new FragmentDetailsSL(baseForm);
                      FragmentDetailsSL.lstSummary = pdbh.getOrderDetailsSL(this.mUserAccountId,
                          ticketNo, storeCode, where, SalesType, projectId, salesStoreCode);
                      fragmentDetails.setArguments(bundle);
                      fragmentManager =getActivity().getSupportFragmentManager();
                      fragmentTransaction = fragmentManager.beginTransaction();
                      fragmentTransaction.replace(R.id.detailscontainer, fragmentDetails);
                      fragmentTransaction.commit();
                  }
                  break;
          }
      }

    /**
     * Variant with a description search. The second filter always targets the family column,
     * whatever col2 names, and searchText becomes a LIKE term: soap adds AND description like
     * '%soap%'. RE and OP use only the third filter.
     */
    private void changeOrderDetailsFragments(String option, String col1_filter, String col2_filter, String col3_filter, String searchText) {
        Bundle b = new Bundle();
        b.putString("userid", mUserAccountId);
        b.putString("storecode", storeCode);
        b.putString("storename", storeName);
        b.putString("Ticket", ticketNo);
        b.putString("taskid", taskId);
        b.putString("SalesType", option);
        String clause = "";
        if (!TextUtils.isEmpty(col1_filter)) {
            clause = clause + " AND " + col1 + "=" + DatabaseUtils.sqlEscapeString(col1_filter);
        }
        if (!TextUtils.isEmpty(col2_filter)) {
            clause = clause + " AND family" + " =" + DatabaseUtils.sqlEscapeString(col2_filter);
        }
        if (!TextUtils.isEmpty(col3_filter)) {
            clause = clause + " AND " + col3 + "=" + DatabaseUtils.sqlEscapeString(col3_filter);
        }
        if (!TextUtils.isEmpty(searchText)) {
            clause = clause + " AND " + "description" + " like " + DatabaseUtils.sqlEscapeString("%" + searchText + "%");
        }

        switch (option) {
            case "SL":
                if (isSalesQuestion) {
                    FragmentSLGrid f = new FragmentSLGrid(baseForm, isSalesAllMandatoryIfOneAnswered, isSalesClearDataEnable);
                    FragmentSLGrid.lstSummary.clear();
                    FragmentSLGrid.lstSummary = pdbh.getOrderDetailsSLGrid(mUserAccountId, ticketNo, storeCode, clause, option, projectId, salesStoreCode, isBarcodeSearchEnable);
                    String clause_grid = " AND storecode ='" + salesStoreCode + "'";
                    clause_grid += " AND UPPER(qtype) = UPPER('tab06') AND UPPER(task1) = UPPER('" + selTask + "')";
                    clause_grid += " AND task_id = '" + taskId + "' ";
                    ArrayList<SMQuestion> lstQuestions = QuestionResponseHelper.getQAnswersSales(pdbh, projectId, "WHERE UPPER(task1) = UPPER('" + selTask + "') " + clause_grid, false);
                    lstQuestionsGrid = lstQuestions;
                    FragmentSLGrid.lstQuestGrid = lstQuestions;
                    f.setArguments(b);
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.detailscontainer, f);
                    ft.commit();
                } else {
                    FragmentDetailsSL f = new FragmentDetailsSL(baseForm);
                    FragmentDetailsSL.lstSummary = pdbh.getOrderDetailsSL(mUserAccountId, ticketNo, storeCode, clause, option,projectId,salesStoreCode);
                    f.setArguments(b);
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.detailscontainer, f);
                    ft.commit();
                }
                break;
            case "RE":
                // Opening/receipt details are filtered by the col3 value only
                FragmentDetailsSL.FragmentDetailsOPRE f = new FragmentDetailsSL.FragmentDetailsOPRE(baseForm);
                FragmentDetailsSL.FragmentDetailsOPRE.lstSummary = pdbh.getOrderDetails(mUserAccountId, ticketNo, storeCode, col3_filter, option,projectId,salesStoreCode);
                f.setArguments(b);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.detailscontainer, f);
                ft.commit();
                break;
            case "STR":
                FragmentDetailsSL fsl = new FragmentDetailsSL(baseForm);
                FragmentDetailsSL.lstSummary = pdbh.getOrderDetailsSL(mUserAccountId, ticketNo, storeCode, clause, option,projectId,salesStoreCode);
                fsl.setArguments(b);
                FragmentManager fmm = getActivity().getSupportFragmentManager();
                FragmentTransaction ftt = fmm.beginTransaction();
                ftt.replace(R.id.detailscontainer, fsl);
                ftt.commit();
                break;
            case "SLR":
                FragmentDetailsSL slr = new FragmentDetailsSL(baseForm);
                FragmentDetailsSL.lstSummary = pdbh.getOrderDetailsSL(mUserAccountId, ticketNo, storeCode, clause, option,projectId,salesStoreCode);
                slr.setArguments(b);
                FragmentManager mslr = getActivity().getSupportFragmentManager();
                FragmentTransaction ftslr = mslr.beginTransaction();
                ftslr.replace(R.id.detailscontainer, slr);
                ftslr.commit();
                break;
            case "OP":
                FragmentDetailsSL.FragmentDetailsOPRE ofg = new FragmentDetailsSL.FragmentDetailsOPRE(baseForm);
                FragmentDetailsSL.FragmentDetailsOPRE.lstSummary = pdbh.getOrderDetailsOP(mUserAccountId, ticketNo, storeCode, col3_filter, option,projectId,salesStoreCode);
                ofg.setArguments(b);
                FragmentManager mofg = getActivity().getSupportFragmentManager();
                FragmentTransaction ftofg = mofg.beginTransaction();
                ftofg.replace(R.id.detailscontainer, ofg);
                ftofg.commit();
                break;
            default:
                if (isSalesQuestion) {
                    FragmentSLGrid f1 = new FragmentSLGrid(baseForm, isSalesAllMandatoryIfOneAnswered, isSalesClearDataEnable);
                    FragmentSLGrid.lstSummary.clear();
                    FragmentSLGrid.lstSummary = pdbh.getOrderDetailsSLGrid(mUserAccountId, ticketNo, storeCode, clause, option, projectId, salesStoreCode, isBarcodeSearchEnable);
                    String clause_grid = " AND storecode ='" + salesStoreCode + "'";
                    clause_grid += " AND UPPER(qtype) = UPPER('tab06') AND UPPER(task1) = UPPER('" + selTask + "')";
                    clause_grid += " AND task_id = '" + taskId + "' ";
                    ArrayList<SMQuestion> lstQuestions = QuestionResponseHelper.getQAnswersSales(pdbh, projectId, "WHERE UPPER(task1) = UPPER('" + selTask + "') " + clause_grid, false);
                    lstQuestionsGrid = lstQuestions;
                    FragmentSLGrid.lstQuestGrid = lstQuestions;
                    f1.setArguments(b);
                    FragmentManager m = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft1 = m.beginTransaction();
                    ft1.replace(R.id.detailscontainer, f1);
                    ft1.commit();
                } else {
                    FragmentDetailsSL fsl1 = new FragmentDetailsSL(baseForm);
                    FragmentDetailsSL.lstSummary = pdbh.getOrderDetailsSL(mUserAccountId, ticketNo, storeCode, clause, option, projectId, salesStoreCode);
                    fsl1.setArguments(b);
                    FragmentManager m = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft1 = m.beginTransaction();
                    ft1.replace(R.id.detailscontainer, fsl1);
                    ft1.commit();
                }
        }
    }

    public long saveOrDetails(ArrayList<SMSalesMaster> lst, boolean isBypass) {
        // Sales questions on SL or order options are saved through the grid
        if (isSalesQuestion && spnOption.equalsIgnoreCase("SL")) {
            // The grid path's count is dropped and 0 is returned. The plain path returns the sum
            // of insertOrUpdateOrder results.
            saveOrderDetailsGrid(lst, lstQuestionsGrid, isBypass);
        } else if (isSalesQuestion && spnOption.toUpperCase().contains("ORDER")) {
            saveOrderDetailsGrid(lst, lstQuestionsGrid, isBypass);
        } else {
            return saveOrderDetails(lst,isBypass);
        }
        return 0L;
    }

    /**
     * The three-argument form always takes the plain path; displayToasts chooses between the mrp
     * alert and a toast.
     */
    public long saveOrDetails(ArrayList<SMSalesMaster> lst, boolean isBypass, boolean displayToasts) {
        return saveOrderDetails(lst,isBypass,displayToasts);
    }

    /**
     * Like the form above, but keeps each row's own description.
     */
    public long saveOrDetailsUser(ArrayList<SMSalesMaster> lst, boolean isBypass, boolean displayToasts) {
        return saveOrderDetailsUser(lst,isBypass,displayToasts);
    }

    public void deleteOrDetails(ArrayList<SMSalesMaster> lst, String salesType) {
        deleteOrderDetails(lst,salesType);
    }

    /**
     * Stamps each row with this screen's user, salesStoreCode and ticket, the given sales type, a
     * timestamp and the spinner picks, then deletes it. An empty list does nothing.
     */
    public void deleteOrderDetails(ArrayList<SMSalesMaster> dataList, String salesType) {
        if (dataList.size() > 0) {
            for (SMSalesMaster obj : dataList) {
                obj.userId = mUserAccountId;
                obj.storecode = salesStoreCode;
                obj.ticketNo = ticketNo;
                obj.salesType = salesType;
                obj.date = DateUtils.getCurrentDateTime();
                // selOption1 goes to family or type depending on what col1 names; any other column
                // leaves both alone. The same applies to col2 and selOption2.
                if(col1 != null && col1.trim().equalsIgnoreCase("family")){
                    obj.family = selOption1;
                }else if(col1 != null && col1.trim().equalsIgnoreCase("type")){
                    obj.type = selOption1;
                }

                if(col2 != null && col2.trim().equalsIgnoreCase("family")){
                    obj.family = selOption2;
                }else if(col2 != null && col2.trim().equalsIgnoreCase("type")){
                    obj.type = selOption2;
                }
                obj.projectId = projectId;

                pdbh.deleteOrderDetails(obj);
            }
        }
    }

    /**
     * Saves detail rows from the spinner path. Without isBypass, RE and OP are refused with the
     * PKD toast and 0 is returned. Each row gets this screen's project, user, salesStoreCode,
     * ticket and type (SL for CCS), the task in attr19 and attr20, a timestamp and the spinner
     * picks, and is then inserted or updated.
     */
    public long saveOrderDetails(ArrayList<SMSalesMaster> dataList, boolean isBypass, boolean displayToasts) {
        long status = 0L;
        if (!isBypass) {
            if ((spnOption.equalsIgnoreCase("RE") || spnOption.equalsIgnoreCase("OP"))) {
                Toast.makeText(getActivity().getBaseContext(), "PKD cannot be same!", Toast.LENGTH_SHORT).show();
                return status;
            }
        }
        if (dataList.size() > 0){
            for (SMSalesMaster obj : dataList) {
                obj.projectId = projectId;
                obj.userId = mUserAccountId;
                obj.storecode = salesStoreCode;
                obj.ticketNo = ticketNo;

                if(spnOption.equalsIgnoreCase("CCS")){
                    obj.salesType = "SL";
                }else{
                    obj.salesType = spnOption;
                }

                obj.attr19 = selTask;
                obj.attr20 = taskId;
                obj.date = DateUtils.getCurrentDateTime();
                if(col1 != null && col1.trim().equalsIgnoreCase("family")){
                    obj.family = selOption1;
                }else if(col1 != null && col1.trim().equalsIgnoreCase("type")){
                    obj.type = selOption1;
                }

                if(col2 != null && col2.trim().equalsIgnoreCase("family")){
                    obj.family = selOption2;
                }else if(col2 != null && col2.trim().equalsIgnoreCase("type")){
                    obj.type = selOption2;
                }
                // billdate is the part of the timestamp before the first space.
                obj.billdate = obj.date.split(" ")[0];
                // The description is the shown text of spinner 3, so that spinner must be bound
                // and have a selection.
                obj.description = lst3Display.get(_spn3.getSelectedItemPosition());
                obj.pkd = obj.getPkd();

                Log.d("salesmaster", spnOption);
                // status sums the helper's results; a negative total shows no message.
                status += pdbh.insertOrUpdateOrder(obj);
                Log.d("salesmaster", String.valueOf(status));

                // Add a stock row for a pkd not yet in stock
                if(!pdbh.isPKDAvailinStock(obj.pkd, projectId, storeCode,obj.getBasepackcode()) ){
                    String[] whereArgs = {storeCode, obj.basepackcode};
                    ContentValues values = new ContentValues();
                    values.put("storecode", storeCode);
                    values.put("description", obj.description);
                    values.put("type", obj.type);
                    values.put("islisted", 0);
                    values.put("mandatory", 1);
                    values.put("receipts", 0);
                    values.put("sales", 0);
                    values.put("salesreturn", 0);
                    values.put("stockreturn", 0);
                    values.put("sac", 0);
                    values.put("basepackcode", obj.getBasepackcode());
                    values.put("family", obj.family);
                    values.put("openingstock", 0);
                    values.put("mrp", 0);
                    values.put("pkd", obj.pkd);
                    values.put("packet", 1);
                    values.put("maxpacket", 1);
                    values.put("sr", 1);
                    values.put("maxsr", 1);
                    AppData.getInstance().dbHelper.insert("STOCK_" + projectId, values);
                }

            }
            // With displayToasts false, the mrp alert is shown even though the save worked; with
            // true, a toast is shown.
            if (status > 0){
                if(!displayToasts) {
                    new AlertBottomSheetDialog.Builder(mCtx)
                            .setAlertType(AlertBottomSheetDialog.NORMAL_TYPE)
                            .setTitleText("Alert !")
                            .setContentText("For one of the pkd there is no mrp.You can't sell the products until and unless the mrp is updated for the respective pkd. Record(s) saved!")
                            .setConfirmText("Ok")
                            .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .setCancelText("Cancel")
                            .setCancelClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .setCancelable(false)
                            .create().show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                }else{
                    Toast.makeText(getContext(), "Record(s) saved!", Toast.LENGTH_SHORT).show();
                }
            }else if(status == 0){
                Toast.makeText(getContext(), "Record(s) Already saved!", Toast.LENGTH_SHORT).show();
            }
        }
        return status;
    }

    /**
     * Same as the spinner save, but keeps each row's own description and always reports with a
     * toast.
     */
    public long saveOrderDetailsUser(ArrayList<SMSalesMaster> dataList, boolean isBypass, boolean displayToasts) {
        long status = 0L;
        if (!isBypass) {
            if ((spnOption.equalsIgnoreCase("RE") || spnOption.equalsIgnoreCase("OP"))) {
                Toast.makeText(getActivity().getBaseContext(), "PKD cannot be same!", Toast.LENGTH_SHORT).show();
                return status;
            }
        }
        if (dataList.size() > 0){
            for (SMSalesMaster obj : dataList) {
                obj.projectId = projectId;
                obj.userId = mUserAccountId;
                obj.storecode = salesStoreCode;
                obj.ticketNo = ticketNo;

                if(spnOption.equalsIgnoreCase("CCS")){
                    obj.salesType = "SL";
                }else{
                    obj.salesType = spnOption;
                }

                obj.attr19 = selTask;
                obj.attr20 = taskId;
                obj.date = DateUtils.getCurrentDateTime();
                if(col1 != null && col1.trim().equalsIgnoreCase("family")){
                    obj.family = selOption1;
                }else if(col1 != null && col1.trim().equalsIgnoreCase("type")){
                    obj.type = selOption1;
                }

                if(col2 != null && col2.trim().equalsIgnoreCase("family")){
                    obj.family = selOption2;
                }else if(col2 != null && col2.trim().equalsIgnoreCase("type")){
                    obj.type = selOption2;
                }
                obj.billdate = obj.date.split(" ")[0];
                obj.description = obj.description;
                obj.pkd = obj.getPkd();

                Log.d("salesmaster", spnOption);
                status += pdbh.insertOrUpdateOrder(obj);
                Log.d("salesmaster", String.valueOf(status));

                // Add a stock row for a pkd not yet in stock
                if(!pdbh.isPKDAvailinStock(obj.pkd, projectId, storeCode,obj.getBasepackcode()) ){
                    String[] whereArgs = {storeCode, obj.basepackcode};
                    ContentValues values = new ContentValues();
                    values.put("storecode", storeCode);
                    values.put("description", obj.description);
                    values.put("type", obj.type);
                    values.put("islisted", 0);
                    values.put("mandatory", 1);
                    values.put("receipts", 0);
                    values.put("sales", 0);
                    values.put("salesreturn", 0);
                    values.put("stockreturn", 0);
                    values.put("sac", 0);
                    values.put("basepackcode", obj.getBasepackcode());
                    values.put("family", obj.family);
                    values.put("openingstock", 0);
                    values.put("mrp", 0);
                    values.put("pkd", obj.pkd);
                    values.put("packet", 1);
                    values.put("maxpacket", 1);
                    values.put("sr", 1);
                    values.put("maxsr", 1);
                    AppData.getInstance().dbHelper.insert("STOCK_" + projectId, values);
                }

            }
            if (status > 0){
                Toast.makeText(getContext(), "Record(s) saved!", Toast.LENGTH_SHORT).show();
            }else if(status == 0){
                Toast.makeText(getContext(), "Record(s) Already saved!", Toast.LENGTH_SHORT).show();
            }
        }
        return status;
    }

    /**
     * The two-argument form used by saveOrDetails. It also copies basepackcode and description
     * into attr17 and attr18, and keeps the row's own description.
     */
    public long saveOrderDetails(ArrayList<SMSalesMaster> dataList, boolean isBypass) {
        long status = 0L;
        if (!isBypass) {
            if ((spnOption.equalsIgnoreCase("RE") || spnOption.equalsIgnoreCase("OP"))) {
                Toast.makeText(getActivity().getBaseContext(), "PKD cannot be same!", Toast.LENGTH_SHORT).show();
                return status;
            }
        }
        if (dataList.size() > 0){

            for (SMSalesMaster obj : dataList) {
                obj.projectId = projectId;
                obj.userId = mUserAccountId;
                obj.storecode = salesStoreCode;
                obj.ticketNo = ticketNo;

                if(spnOption.equalsIgnoreCase("CCS")){
                    obj.salesType = "SL";
                }else{
                    obj.salesType = spnOption;
                }

                obj.attr19 = selTask;
                obj.attr20 = taskId;
                obj.attr17 = obj.basepackcode;
                obj.attr18 = obj.description;

                obj.date = DateUtils.getCurrentDateTime();
                if(col1 != null && col1.trim().equalsIgnoreCase("family")){
                    obj.family = selOption1;
                }else if(col1 != null && col1.trim().equalsIgnoreCase("type")){
                    obj.type = selOption1;
                }

                if(col2 != null && col2.trim().equalsIgnoreCase("family")){
                    obj.family = selOption2;
                }else if(col2 != null && col2.trim().equalsIgnoreCase("type")){
                    obj.type = selOption2;
                }
                obj.billdate = obj.date.split(" ")[0];

                obj.pkd = obj.getPkd();

                Log.d("salesmaster", spnOption);

                status += pdbh.insertOrUpdateOrder(obj);
                Log.d("salesmaster", String.valueOf(status));

                // Add a stock row for a pkd not yet in stock
                if(!pdbh.isPKDAvailinStock(obj.pkd, projectId, storeCode,obj.getBasepackcode()) ){
                    String[] whereArgs = {storeCode, obj.basepackcode};
                    ContentValues values = new ContentValues();
                    values.put("storecode", storeCode);
                    values.put("description", obj.description);
                    values.put("type", obj.type);
                    values.put("islisted", 0);
                    values.put("mandatory", 1);
                    values.put("receipts", 0);
                    values.put("sales", 0);
                    values.put("salesreturn", 0);
                    values.put("stockreturn", 0);
                    values.put("sac", 0);
                    values.put("basepackcode", obj.basepackcode);
                    values.put("family", obj.family);
                    values.put("openingstock", 0);
                    values.put("mrp", 0);
                    values.put("pkd", obj.pkd);
                    values.put("packet", 1);
                    values.put("maxpacket", 1);
                    values.put("sr", 1);
                    values.put("maxsr", 1);
                    AppData.getInstance().dbHelper.insert("STOCK_" + projectId, values);
                }
            }

            if (status > 0) {
                Toast.makeText(getContext(), "Record(s) saved!", Toast.LENGTH_SHORT).show();
            }else if(status == 0L){
                Toast.makeText(getContext(), "Record(s) Already saved!", Toast.LENGTH_SHORT).show();
            }
        }
        return status;
    }

    /**
     * Saves grid rows in sales-question mode. isEmptySave plays the bypass role: false refuses RE
     * and OP. Answers are copied from lstQuestions.
     */
    public long saveOrderDetailsGrid(ArrayList<SMSalesMaster> salesMasterArrayList, ArrayList<SMQuestion> sqList, boolean isEmptySave) {
        long lr = 0;
        if (isEmptySave == false) {
            if (spnOption.equalsIgnoreCase("RE") || spnOption.equalsIgnoreCase("OP")) {
                Toast.makeText(getActivity().getBaseContext(), "PKD cannot be same!", Toast.LENGTH_SHORT).show();
                return 0;
            }
        }
        if (salesMasterArrayList.size() > 0) {
            lr = 0;
            for (SMSalesMaster sm : salesMasterArrayList) {
                sm.projectId = projectId;
                sm.userId = mUserAccountId;
                sm.storecode = this.salesStoreCode;
                sm.ticketNo = this.ticketNo;
                if (this.spnOption.equalsIgnoreCase("CCS"))
                    sm.salesType = "SL";
                else
                    sm.salesType = this.spnOption;
                sm.attr19 = this.selTask;
                sm.attr20 = this.taskId;
                sm.attr17 = sm.basepackcode;
                sm.attr18 = sm.description;
                sm.date = DateUtils.getCurrentDateTime();
                // Spinner picks are copied only outside sales-question mode.
                if (col1 != null && col1.trim().equalsIgnoreCase("family") && !isSalesQuestion) {
                    sm.family = selOption1;
                } else if (col1 != null && col1.trim().equalsIgnoreCase("type") && !isSalesQuestion) {
                    sm.type = selOption1;
                }
                // copy the answered question responses into the matching attr fields
                for (int i = 0; i <= lstQuestions.size() - 1; i++){
                    // Only answers that are non-empty and not the text null count, and only for
                    // questions whose criteria is attr1 to attr8. For example, criteria attr3 with
                    // the answer Blue sets attr3 to Blue on every row.
                    if(lstQuestions.get(i).actualResponse!=null && lstQuestions.get(i).actualResponse.length()>0 && !lstQuestions.get(i).actualResponse.equalsIgnoreCase("null")) {

                        if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr1"))
                            sm.attr1 = lstQuestions.get(i).actualResponse;

                        if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr2"))
                            sm.attr2 = lstQuestions.get(i).actualResponse;

                        if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr3"))
                            sm.attr3 = lstQuestions.get(i).actualResponse;

                        if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr4"))
                            sm.attr4 = lstQuestions.get(i).actualResponse;

                        if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr5"))
                            sm.attr5 = lstQuestions.get(i).actualResponse;

                        if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr6"))
                            sm.attr6 = lstQuestions.get(i).actualResponse;

                        if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr7"))
                            sm.attr7 = lstQuestions.get(i).actualResponse;

                        if (lstQuestions.get(i).criteria.equalsIgnoreCase("attr8"))
                            sm.attr8 = lstQuestions.get(i).actualResponse;

                    }
                }
                if (col2 != null && col2.trim().equalsIgnoreCase("family") && !isSalesQuestion) {
                    sm.family = selOption2;
                } else if (col2 != null && col2.trim().equalsIgnoreCase("type") && !isSalesQuestion) {
                    sm.type = selOption2;
                }


                String[] SampeDate=sm.date.split(" ");
                sm.billdate=SampeDate[0];
                sm.pkd =  sm.getPkd();
                Log.d("salesmaster", spnOption);
                // Rows go through the grid variant of insert-or-update, and lr sums its results.
                lr += pdbh.insertOrUpdateOrderGrid(sm);
                Log.d("salesmaster", String.valueOf(lr));
                // A pkd missing from stock gets a new STOCK_ row, as in the spinner saves.
                boolean isPKDAvailinStock = pdbh.isPKDAvailinStock(sm.pkd, projectId,storeCode,sm.getBasepackcode());
                if (!isPKDAvailinStock) {
                    String mainTable = "STOCK_" + projectId;
                    String[] args = new String[]{storeCode, sm.basepackcode};
                    ContentValues cv=new ContentValues();
                    cv.put("storecode", storeCode);
                    cv.put("description", sm.description);
                    cv.put("type", sm.type);
                    cv.put("islisted", 0);
                    cv.put("mandatory",1);
                    cv.put("receipts", 0);
                    cv.put("sales", 0);
                    cv.put("salesreturn", 0);
                    cv.put("stockreturn", 0);
                    cv.put("sac", 0);
                    cv.put("basepackcode", sm.basepackcode);
                    cv.put("family", sm.family);
                    cv.put("openingstock", 0);
                    cv.put("mrp", 0);
                    cv.put("pkd", sm.pkd);
                    cv.put("packet", 1);
                    cv.put("maxpacket", 1);
                    cv.put("sr", 1);
                    cv.put("maxsr", 1);
                    AppData.getInstance().dbHelper.insert(mainTable,  cv);
                }
            }
            // After a save with sales read against opening stock, the screen reloads by calling
            // onResume, which sets selectedTask back to Order and rebuilds the summary. A zero
            // count asks for values instead.
            if(lr>0) {
                Toast.makeText(getContext(), "Record(s) saved!", Toast.LENGTH_SHORT).show();
                if (isSalesForOpeningStock && !isUserOpening) {
                    baseForm.selectedTask = "OrderOP";
                    onResume();
                }
            }
            else if(lr==0)
                Toast.makeText(getContext(), "Please enter values before save!", Toast.LENGTH_SHORT).show();
        }
        return lr;
    }

    @Override
    public GeoLocations getLocationForLabel(boolean showLoadingProgress, boolean isFromSaveTemplate, boolean isFromControl, String delayNewTimer_LastActiTaskCode) {
        // parameter has the form "networkDelay:lastDelay"
        if (delayNewTimer_LastActiTaskCode.contains(":")) {
            // The -1 limit keeps a trailing empty part, so 15: still has a second entry. 15:45
            // sets network_delayNew to 15 and last_delayNew to 45, and an empty side leaves its
            // value unchanged. Without a colon, both stay.
            String[] parChk = delayNewTimer_LastActiTaskCode.split("\\:", -1);
            String parTmp1 = parChk[0];
            if (parTmp1 != null && !parTmp1.equalsIgnoreCase(""))
                network_delayNew = Integer.parseInt(parChk[0]);
            String parTmp2 = parChk[1];
            if (parTmp2 != null && !parTmp2.equalsIgnoreCase(""))
                last_delayNew = Integer.parseInt(parChk[1]);
        }

        checkGps();

        // isFromControl only ever turns on, so once a control has asked for location, later calls
        // keep starting the service when needed.
        if (isFromControl) {
            this.isFromControl = isFromControl;
        }

        // A template save restarts the service for a fresh reading.
        if (isFromSaveTemplate && this.isFromControl) {
            if (showLoadingProgress) {
                showLoadingLocation();
            }
            try {
                gpsLocationService();
            } catch (Exception e) {
                hideLoadingLocation();
                e.printStackTrace();
            }

        }


        // Otherwise the service starts only when nothing has been collected yet. The returned
        // object may be the empty GeoLocations just created, since readings arrive later through
        // the listener.
        if (this.isFromControl) {
            if (locationsList == null || locationsList.isEmpty()) {
                if (showLoadingProgress) {
                    showLoadingLocation();
                }
                try {
                    gpsLocationService();
                } catch (Exception e) {
                    hideLoadingLocation();
                    e.printStackTrace();
                }
            } else {
                if (locations == null) {
                    if (showLoadingProgress) {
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
        }
        return locations;
    }

    @Override
    public void onBClick(int currentPosition, String vtag, ImageView ivRow) {

        // When the validator row at currentPosition holds OTP_VERIFIED, the ticket counts as done:
        // a toast shows, then the screen goes back.
        if (lstQuestions.get(currentPosition).actualResponse.contains("OTP_VERIFIED")) {
            Toast.makeText(mCtx, "Ticket order submitted successfully!", Toast.LENGTH_LONG).show();
            AppData.getInstance().mainActivity.onBackPressed();
        }
    }

    @Override
    public void onOkClick(String dialogId, String actiCode, String textReason, String shopInput, String skuInput) {
        // Stores the product-info answers as reason:shop:sku on the first question whose
        // activitycode matches; Damaged, 3 and 12 become Damaged:3:12. If nothing matches, nothing
        // changes.
        String markAsString = "";
        markAsString = textReason + ":" + shopInput + ":" + skuInput;

        for (SMQuestion sm : lstQuestions) {
            if(sm.activitycode.equalsIgnoreCase(actiCode)){
                sm.actualResponse = markAsString;
                getRV().getAdapter().notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void barcodeImageClick() {
        startScanning();
    }

    public void startScanning() {
        // barcodeFromIcon makes the SCAN_CODE result open the product-info dialog.
        barcodeFromIcon = true;

        Intent i = new Intent(mCtx, BarcodeActivity.class);
        startActivityForResult(i, SCAN_CODE);

    }

    public void showDialog() {
        // The loading view cannot be dismissed by the user; AsyncSave's onPostExecute dismisses
        // it.
        mView.setClickCancelAble(false);
        mView.show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "");
    }

    public String getImageName() {
        // The name is the user id, an underscore, yyyyMMddHHmmss and a random number from 0 to
        // 9998 without padding. For user 42 that is 42_ followed by 14 digits and up to four more.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        String formattedDate = df.format(c.getTime());
        Random rand = new Random();
        int n = rand.nextInt(9999);
        return mUserAccountId + "_" + formattedDate + n;
    }

    private void initBottomMenu() {
        // Creates a fresh menu object, clears it and wires it; reached through
        // setBottomMenuForActivity(true).
        bottomMenuObject = new BottomMenuObject();
        bottomMenuObject.clear();
        setBottomMenuForActivity();
    }

    public void setBottomMenuForActivity() {
        setBottomMenuForActivity(false);
    }

    public void setBottomMenuForActivity(boolean reCreate) {
        if (reCreate)
            initBottomMenu();
        // For each non-popup item, the bottom navigation listener is set on the host activity and
        // the item's delegate is set to the popup handler. Nothing happens without a main activity
        // or menu items.
        if (AppData.getInstance().mainActivity != null)
            if (bottomMenuObject != null && bottomMenuObject.menuList != null && bottomMenuObject.menuList.size() > 0) {
                for (int i = 0; i < bottomMenuObject.menuList.size(); i++) {
                    if (!bottomMenuObject.menuList.get(i).isPopupMenu()) {
                        ((PlexiceActivity) getActivity()).bottomNavigationView.setOnNavigationItemSelectedListener(bottomNavigationSelected);
                        bottomMenuObject.menuList.get(i).setMenuObjectItemDelegate(bottomMenuClickListener);
                    }
                }
            }
    }

    public void takePhoto(String whichOperation) {
        // Gallery picks from MediaStore. Camera and OcrCamera write to the same Pic.jpg in the
        // image folder, shared through the FileProvider authority (package name plus .provider),
        // and grant read and write to every app that can handle the intent. Each capture
        // overwrites that file, so a result must be read before the next capture.
        if (whichOperation.equalsIgnoreCase("Gallery")) {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, SELECT_PICTURE);
        } else if (whichOperation.equalsIgnoreCase("OcrCamera")) {
            if (isCamera) {
                Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // isUseDefaultCamera pins the intent to the device's default camera package. If no
                // app resolves the intent, nothing starts and no message shows.
                String defaultCameraPackage = pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No");
                if (defaultCameraPackage.equalsIgnoreCase("Yes")) {
                    takePhotoIntent.setPackage(PlexiceActivity.defaultCameraPackage);
                }
                if (takePhotoIntent.resolveActivity(mCtx.getPackageManager()) != null) {
                    photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                    imageUri = FileProvider.getUriForFile(mCtx,
                            mCtx.getApplicationContext().getPackageName() + ".provider",
                            photo);
                    List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager()
                            .queryIntentActivities(takePhotoIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mCtx.getApplicationContext().grantUriPermission(packageName, imageUri,
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    takePhotoIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(takePhotoIntent, TAKE_OCR_PICTURE);

                }
            } else {
                Toast.makeText(getActivity(), "Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
            }
        } else if (whichOperation.equalsIgnoreCase("Camera")) {
            if (isCamera) {
                // With CustomCamera on, the in-app camera gets the project id and the same output
                // URI, and returns under TAKE_CUSTOM_PICTURE.
                if (isCustomCamera) {
                    Intent takePhotoIntent = new Intent(mCtx, CustomCamera3.class);
                    takePhotoIntent.putExtra( "projectid",projectId);
                    photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                    imageUri = FileProvider.getUriForFile(mCtx,
                            mCtx.getApplicationContext().getPackageName() + ".provider",
                            photo);
                    List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager()
                            .queryIntentActivities(takePhotoIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mCtx.getApplicationContext().grantUriPermission(packageName, imageUri,
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    takePhotoIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(takePhotoIntent, TAKE_CUSTOM_PICTURE);
                } else {
                    Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    String defaultCameraPackage = pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No");
                    if (defaultCameraPackage.equalsIgnoreCase("Yes")) {
                        takePhotoIntent.setPackage(PlexiceActivity.defaultCameraPackage);
                    }
                    if (takePhotoIntent.resolveActivity(mCtx.getPackageManager()) != null) {
                        photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                        imageUri = FileProvider.getUriForFile(mCtx,
                                mCtx.getApplicationContext().getPackageName() + ".provider",
                                photo);
                        List<ResolveInfo> resInfoList = mCtx.getApplicationContext().getPackageManager()
                                .queryIntentActivities(takePhotoIntent, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            mCtx.getApplicationContext().grantUriPermission(packageName, imageUri,
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        takePhotoIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(takePhotoIntent, TAKE_PICTURE);

                    }
                }
            } else {
                Toast.makeText(getActivity(), "Camera is restricted by security policy!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap mBitmap = null;
        ExifInterface exif;
        // Routes results by request code. Camera and gallery photos are resized, rotated from EXIF
        // and possibly watermarked before saveImageResponse stores them against selQid. Barcode
        // results feed the question list or the grid filter.
        switch (requestCode) {
            case TAKE_OCR_PICTURE: {
                // OCR images are decoded at full size without resizing or a watermark.
                // saveImageResponse stores them at quality 100 without setting a snap answer.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Uri selectedImage = imageUri;
                        try {
                            BitmapFactory.Options bounds    =   new BitmapFactory.Options();
                            try (InputStream inputStream = mCtx.getContentResolver().openInputStream(selectedImage)) {
                                mBitmap = BitmapFactory.decodeStream(inputStream, null, bounds);
                            }
                        }
                        catch (Exception e)
                        {
                            Log.i(getClass().getSimpleName(), e.getMessage() );
                        }
                        exif = new ExifInterface(photo.getAbsolutePath());
                        int exifOrient = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        Log.d("EXIF", "Exif: " + exifOrient);
                        Matrix matrix = new Matrix();
                        // EXIF orientations 6, 3 and 8 are the standard rotate-by-90, 180 and 270
                        // cases; any other value leaves the matrix as the identity.
                        if (exifOrient == 6) {
                            matrix.postRotate(90);
                            Log.d("EXIF", "Exif: " + exifOrient);
                        } else if (exifOrient == 3) {
                            matrix.postRotate(180);
                            Log.d("EXIF", "Exif: " + exifOrient);
                        } else if (exifOrient == 8) {
                            matrix.postRotate(270);
                            Log.d("EXIF", "Exif: " + exifOrient);
                        }
                        saveImageResponse(mBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;

            case TAKE_PICTURE: {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // If checkAutoTimeEabled returns true, the photo is dropped without a
                        // message.
                        if (AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.checkAutoTimeEabled()) {
                            return;
                        }
                        Uri selectedImage = imageUri;
                        // setImageSize runs first so the resize below uses the question's range.
                        setImageSize();
                        mCtx.getContentResolver().notifyChange(selectedImage, null);
                        ContentResolver cr = mCtx.getContentResolver();
                        Bitmap bitmap;
                        // With isImageWithoutCompression, sizes of 0 make resizeImage return the
                        // bitmap unchanged.
                        if (isImageWithoutCompression) {
                            bitmap = resizeImage(MediaStore.Images.Media.getBitmap(cr, selectedImage), 0, 0);
                        } else {
                            bitmap = resizeImage(MediaStore.Images.Media.getBitmap(cr, selectedImage), imgWidth, imgHeight);
                        }
                        exif = new ExifInterface(photo.getAbsolutePath());

                        int exifOrient = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        Log.d("EXIF", "Exif: " + exifOrient);
                        Matrix matrix = new Matrix();
                        if (exifOrient == 6) {
                            matrix.postRotate(90);
                            Log.d("EXIF", "Exif: " + exifOrient);
                        } else if (exifOrient == 3) {
                            matrix.postRotate(180);
                            Log.d("EXIF", "Exif: " + exifOrient);
                        } else if (exifOrient == 8) {
                            matrix.postRotate(270);
                            Log.d("EXIF", "Exif: " + exifOrient);
                        }
                        // A watermark format in the question's length field, or
                        // MultiTabPhotoStamp=Yes, stamps the rotated photo. isActualTimeforSnap
                        // then records the capture time on the question; otherwise responseDate is
                        // cleared.
                        if (lstQuestions.get(selQid).length != null && !lstQuestions.get(selQid).length.equalsIgnoreCase("") &&
                                !lstQuestions.get(selQid).length.equalsIgnoreCase("null")) {
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            bitmap = addWatermark(bitmap, null, lstQuestions.get(selQid));

                            if (isActualTimeforSnap) {
                                lstQuestions.get(selQid).responseDate = DateUtils.getCurrentDateTime();
                                lstQuestions.get(selQid).isActualTimeforSnap = true;
                            } else {
                                lstQuestions.get(selQid).responseDate = null;
                            }
                        } else if (pdbh.gettypemasterstring(projectId, "MultiTabPhotoStamp", "No").equalsIgnoreCase("Yes")) {
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            bitmap = addWatermark(bitmap, null, lstQuestions.get(selQid));

                            if (isActualTimeforSnap) {

                                lstQuestions.get(selQid).responseDate = DateUtils.getCurrentDateTime();
                                lstQuestions.get(selQid).isActualTimeforSnap = true;
                            } else {
                                lstQuestions.get(selQid).responseDate = null;
                            }

                        } else {
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            lstQuestions.get(selQid).responseDate = null;
                        }
                        saveImageResponse(bitmap);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                    }

                }
            }
            break;

            case SELECT_PICTURE: {
                if (resultCode == Activity.RESULT_OK) {
                    if (AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.checkAutoTimeEabled()) {
                        return;
                    }

                    setImageSize();

                    try {
                        // The picked image's file path is read from MediaStore's DATA column, and
                        // the image is loaded from disk.
                        Uri selectedImage = data.getData();
                        String[] filePath = {MediaStore.Images.Media.DATA};
                        Cursor c = getActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePath[0]);
                        String picturePath = c.getString(columnIndex);
                        c.close();

                        Uri imageUri = null;
                        imageUri = Uri.fromFile(new File(picturePath));
                        if (imageUri == null) {
                            break;
                        }
                        try {

                            //image size checking
                            float mSize = checkGalleryThreshold(imageUri);

                            // Only files under imgThreshold KB are used; a 1500 KB file against
                            // the default 1024 shows the size toast. Gallery photos are
                            // watermarked only when the question has a length format, and their
                            // responseDate is left as it was.
                            if (imgThreshold > mSize) {
                                Bitmap thumbnail;
                                if (isImageWithoutCompression) {
                                    thumbnail = resizeImage(BitmapFactory.decodeFile(picturePath), 0, 0);
                                } else {
                                    thumbnail = resizeImage(BitmapFactory.decodeFile(picturePath), imgWidth, imgHeight);
                                }
                                exif = new ExifInterface(picturePath);
                                int exifOrient = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                                Log.d("EXIF", "Exif: " + exifOrient);
                                Matrix matrix = new Matrix();
                                if (exifOrient == 6) {
                                    matrix.postRotate(90);
                                    Log.d("EXIF", "Exif: " + exifOrient);
                                } else if (exifOrient == 3) {
                                    matrix.postRotate(180);
                                    Log.d("EXIF", "Exif: " + exifOrient);
                                } else if (exifOrient == 8) {
                                    matrix.postRotate(270);
                                    Log.d("EXIF", "Exif: " + exifOrient);
                                }
                                if (!TextUtils.isEmpty(lstQuestions.get(selQid).length) && !lstQuestions.get(selQid).length.equalsIgnoreCase("null")) {
                                    thumbnail = Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(), matrix, true);
                                    thumbnail = addWatermark(thumbnail, null, lstQuestions.get(selQid));
                                } else {
                                    thumbnail = Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(), matrix, true);
                                }
                                saveImageResponse(thumbnail);
                            } else {
                                Toast.makeText(getContext(), "Image size is " + mSize + " KB, please select photo within " + imgThreshold + " KB", Toast.LENGTH_LONG).show();
                            }
                        } catch (OutOfMemoryError ex) {
                            // Decoding a large gallery photo can run out of memory; this reports
                            // it and keeps the screen running.
                            ex.printStackTrace();
                            Toast.makeText(getContext(), "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
                        }


                    } catch (Exception e) {
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load image!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;

            case SCAN_CODE: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        int qid = data.getIntExtra("qid", 0);
                        // scanString has the form code|qid|type; for qid 5 it is the code, then
                        // |5|, then the type.
                        scanString = data.getStringExtra("data").toString() + '|' + qid + '|' + data.getStringExtra("type");
                        // Only a scan started from the barcode icon opens the product dialog; the
                        // list is redrawn either way.
                        if (barcodeFromIcon) {
                            scannedDialog(scanString);
                        }
                        getRV().getAdapter().notifyItemChanged(qid);
                        getRV().getAdapter().notifyDataSetChanged();
                    }
                }
            }
            break;
            case TAKE_CUSTOM_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    try {

                        if (AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.checkAutoTimeEabled()) {
                            return;
                        }

                        Uri selectedImage = imageUri;
                        setImageSize();
                        mCtx.getContentResolver().notifyChange(selectedImage, null);
                        ContentResolver cr = mCtx.getContentResolver();
                        Bitmap bitmap;
                        if (isImageWithoutCompression) {
                            bitmap = resizeImage(MediaStore.Images.Media.getBitmap(cr, selectedImage), 0, 0);
                        } else {
                            bitmap = resizeImage(MediaStore.Images.Media.getBitmap(cr, selectedImage), imgWidth, imgHeight);
                        }
                        exif = new ExifInterface(photo.getAbsolutePath());

                        int exifOrient = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        Log.d("EXIF", "Exif: " + exifOrient);
                        Matrix matrix = new Matrix();
                        if (exifOrient == 6) {
                            matrix.postRotate(90);
                            Log.d("EXIF", "Exif: " + exifOrient);
                        } else if (exifOrient == 3) {
                            matrix.postRotate(180);
                            Log.d("EXIF", "Exif: " + exifOrient);
                        } else if (exifOrient == 8) {
                            matrix.postRotate(270);
                            Log.d("EXIF", "Exif: " + exifOrient);
                        }
                        if (lstQuestions.get(selQid).length != null && !lstQuestions.get(selQid).length.equalsIgnoreCase("") &&
                                !lstQuestions.get(selQid).length.equalsIgnoreCase("null")) {
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            bitmap = addWatermark(bitmap, null, lstQuestions.get(selQid));

                            if (isActualTimeforSnap) {
                                lstQuestions.get(selQid).responseDate = DateUtils.getCurrentDateTime();
                                lstQuestions.get(selQid).isActualTimeforSnap = true;
                            } else {
                                lstQuestions.get(selQid).responseDate = null;
                            }
                        } else if (pdbh.gettypemasterstring(projectId, "MultiTabPhotoStamp", "No").equalsIgnoreCase("Yes")) {
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            bitmap = addWatermark(bitmap, null, lstQuestions.get(selQid));

                            if (isActualTimeforSnap) {
                                lstQuestions.get(selQid).responseDate = DateUtils.getCurrentDateTime();
                                lstQuestions.get(selQid).isActualTimeforSnap = true;
                            } else {
                                lstQuestions.get(selQid).responseDate = null;
                            }
                        } else {
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            lstQuestions.get(selQid).responseDate = null;
                        }
                        saveImageResponse(bitmap);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                        Toast.makeText(mCtx.getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                    }
                } else if (resultCode == 1) {
                    // A result code of 1 from the in-app camera turns it off for this screen and
                    // retries with the system camera.
                    isCustomCamera = false;
                    takePhoto("Camera");
                }
                break;
        }

        // Request 1000 comes from the header scan icon with qid 400. The alert's OK filters the
        // grid by the code plus :Barcode, and retry relaunches the scanner. isBarcodeScanned stays
        // true until OK is pressed.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                int qid = data.getIntExtra("qid", 0);
                String scanString = data.getStringExtra("data");
                if (qid == 400) {
                    isBarcodeScanned = true;
                    AlertBottomSheetDialog mAlert = new AlertBottomSheetDialog(
                            2, "Alert !",
                            "Barcode Scanned : " + scanString,
                            getString(R.string.dialog_ok), new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog dialog) {
                            FragmentSLGrid.sadapter.getFilter().filter(scanString.toString()+":Barcode");
                            // Cleared after filtering, so later resumes rebuild the summary again.
                            isBarcodeScanned = false;
                            dialog.dismiss();
                        }
                    }, getString(R.string.gps_spoofing_retry), new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog dialog) {
                            Intent cc = new Intent(getActivity(), BarcodeActivity.class);
                            cc.putExtra("qid", 400);
                            startActivityForResult(cc, 1000);
                            dialog.dismiss();
                        }
                    });
                    mAlert.setCancelable(false);
                    mAlert.show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                }
            }
        }
    }

    /**
     * Opens the product-info dialog for a scanned string, using the last MultiDropdown question's
     * ranges, store and activity code; at least one such question must exist. An earlier dialog
     * tagged dialog is removed, and the transaction is added to the back stack.
     */
    private void scannedDialog(String result) {
        SMQuestion qQuestion = null;
        for (SMQuestion ques : lstQuestions) {

            if (ques.responsetype.equalsIgnoreCase("MultiDropdown")) {
                qQuestion = ques;
            }
        }

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null)
            ft.remove(prev);
        ft.addToBackStack(null);

        final Bundle bundle = new Bundle();
        bundle.putString("scannedString", result);
        bundle.putStringArray("range", qQuestion.ranges);
        bundle.putString("storecode", qQuestion.storecode);
        bundle.putString("projectId", projectId);
        bundle.putString("activitycode", qQuestion.activitycode);
        DialogFragment dialogFragment = SMDialogProductInfo.newInstance(this, this);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(ft, "dialog");
    }

    private void setImageSize() {
        // range is read as height:width:quality:threshold; 768:1024:60:2048 sets height 768, width
        // 1024, quality 60 and a 2048 KB limit. Missing or blank parts keep the current values,
        // and each part must be an integer.
        if (lstQuestions.get(selQid).range != null) {
            if (lstQuestions.get(selQid).range.contains(":")) {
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
            }
        }
    }

    private Bitmap resizeImage(Bitmap mBitmap, int imgWidth, int imgHeight) {

        // Scales to fit the box while keeping the aspect ratio. A landscape box (width over height
        // above 1) fixes the height; any other box fixes the width. A 4000x3000 photo into
        // 1024x768 gives 1024x768, and a 3000x4000 photo into the same box gives 576x768. Zero
        // sizes return the bitmap as it is, and smaller photos are scaled up.
        if (imgHeight > 0 && imgWidth > 0) {
            float width = mBitmap.getWidth(), height = mBitmap.getHeight();
            float ratio = width / height;
            if ((float) imgWidth / (float) imgHeight > 1) {
                width = (int) (imgHeight * ratio);
                height = imgHeight;
            } else {
                height = (int) (imgWidth / ratio);
                width = imgWidth;
            }
            return Bitmap.createScaledBitmap(mBitmap, (int) width, (int) height, true);
        } else {
            return mBitmap;
        }
    }

    private Bitmap addWatermark(Bitmap bitmap, PlexiceButton btn, SMQuestion question) {

        // Builds the stamp text and draws it with BaseForm.mark. The timestamp pattern uses kk, so
        // hours run from 1 to 24. The store name and lat/long come from the store master for the
        // question's store.
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat timeFormat = new SimpleDateFormat("dd-MMM-yy kk:mm:ss");
        String timestamp = timeFormat.format(c.getTime());
        Boolean isImageTimeStamp = false;
        if (btn != null && btn.isApplyWatermark()) {
            List<String> stampButtons = null;
            for (String str : stampButtons) {
                if (str.equalsIgnoreCase(btn.getContentDescription().toString())) {
                    isImageTimeStamp = true;
                    break;
                }
            }
        }
        String imgWaterMark = "";
        String length = question.length;
        String storeName = this.pdbh.getStoreName(this.projectId, question.storecode);
        String[] Latlong = this.pdbh.getLatLong(this.projectId, question.storecode);

        // Uses mLocation when set, else the last stored coordinates; the device location is
        // turned into an address for the "storeaddress" format.
        LatLng m = mLocation != null ? new LatLng(mLocation.getLatitude(), mLocation.getLongitude()) : new LatLng(latitude, longitude);
        // Geocoder lookups block the calling thread; a failed lookup gives an empty address.
        Storeaddress = getAddress(mCtx, m.latitude, m.longitude);

        Boolean isImagelatlongTimestamp = false;
        if (this.pdbh.gettypemasterstring(this.projectId, "MultiTabPhotoStampLatLong", "No").equalsIgnoreCase("Yes")) {
            isImagelatlongTimestamp = true;
        }

        ArrayList<String> lstStampReason = this.pdbh.getTypeReasons(this.projectId, "MultiTabPhotoStampText");

        // Text source, first match wins: the MultiTabPhotoStampText reasons, else a |-separated
        // format in length, each limited to three fields, else a single keyword. With the format
        // storecode|title, store S1 and title Shelf, appendingText gives S1|, then S1|Shelf|, and
        // the timestamp is appended.
        if (lstStampReason.size() > 0) {
            for (int i = 0; i < lstStampReason.size() && i < 3; i++) {
                imgWaterMark = appendingText(lstStampReason.get(i), question, imgWaterMark);
            }
            imgWaterMark = imgWaterMark + timestamp;
        } else if (length.contains("|")) {
            String[] watermarkFormat = length.split("\\|");
            for (int i = 0; i < watermarkFormat.length && i < 3; i++) {
                imgWaterMark = appendingText(watermarkFormat[i], question, imgWaterMark);
            }
            imgWaterMark = imgWaterMark + timestamp;
        } else {
            // Any non-empty keyword starts as store name|timestamp, and the named keywords below
            // override it. location and storeaddress carry no timestamp.
            if (!length.equalsIgnoreCase(""))
                imgWaterMark = storeName + "|" + timestamp;
            if (length.equalsIgnoreCase("date"))
                imgWaterMark = storeName + "|" + timestamp;
            if (length.equalsIgnoreCase("text"))
                imgWaterMark = storeName + "|" + question.title + "|" + timestamp;
            if (length.equalsIgnoreCase("taskid"))
                imgWaterMark = storeName + "|" + question.taskId + "|" + timestamp;
            if (length.equalsIgnoreCase("storename"))
                imgWaterMark = storeName + "|" + question.task1 + "|" + timestamp;
            if (length.equalsIgnoreCase("storecode"))
                imgWaterMark = question.storecode + "|" + question.title + "|" + timestamp;
            if (length.equalsIgnoreCase("location"))
                imgWaterMark = question.storecode + "|" + question.latitude + "|" + question.longitude;
            if (length.equalsIgnoreCase("storeaddress"))
                imgWaterMark = question.storecode + "|" + Storeaddress;
        }

        // With MultiTabPhotoStampLatLong=Yes, the store master's coordinates are appended when
        // both are present and not the text null.
        if (isImagelatlongTimestamp && !(Latlong[0].equalsIgnoreCase("null")) && !(Latlong[1].equalsIgnoreCase("null")) && !(TextUtils.isEmpty(Latlong[0])) && !(TextUtils.isEmpty(Latlong[1]))) {
            imgWaterMark = imgWaterMark + "|" + Latlong[0] + "|" + Latlong[1];
        }
        // Text over 255 characters is cut to its first 254.
        if (imgWaterMark.length() > 255) {
            imgWaterMark = imgWaterMark.substring(0, 254);
        }
        return BaseForm.mark(bitmap, imgWaterMark);
    }

    void saveImageResponse(Bitmap bitmap) {
        // Compresses the photo for the selected question and records it. Location is refreshed
        // first, so the stored coordinates are those at save time.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        String imageName = getImageName();
        if (mGmsLocation == null && geoCoding != null) {
            latitude = geoCoding.lLat;
            longitude = geoCoding.lLon;
            gps_type = geoCoding.lProvider;
        } else if (mGmsLocation != null) {
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
        }
        // Multiphoto answers go into the open SMDialogMultiPhoto, found by tag, at
        // selMultiPhotoQid, and are keyed in bmpArray by that item's qid. The dialog must be
        // showing.
        if (lstQuestions.get(selQid).responsetype.equalsIgnoreCase("multiphoto")) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, byteArrayOutputStream);
            byte[] myByteArray = byteArrayOutputStream.toByteArray();
            SMDialogMultiPhoto MultiFragment = (SMDialogMultiPhoto) getActivity().getSupportFragmentManager().findFragmentByTag("SMDialogMultiPhoto");
            MultiFragment.list.get(selMultiPhotoQid).actualResponse = "snap|" + imageName;
            MultiFragment.list.get(selMultiPhotoQid).latitude = String.valueOf(latitude);
            MultiFragment.list.get(selMultiPhotoQid).longitude = String.valueOf(longitude);
            MultiFragment.list.get(selMultiPhotoQid).gpsType = String.valueOf(gps_type);
            MultiFragment.list.get(selMultiPhotoQid).imageName = imageName + ".jpg";
            MultiFragment.list.get(selMultiPhotoQid).b = myByteArray;
            bmpArray.put(MultiFragment.list.get(selMultiPhotoQid).qid, myByteArray);
            MultiFragment.refreshList(bmpArray);
        } else if (lstQuestions.get(selQid).responsetype.equalsIgnoreCase("ocr")) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] myByteArray = byteArrayOutputStream.toByteArray();
            bmpArray.put(lstQuestions.get(selQid).qid, myByteArray);
            lstQuestions.get(selQid).latitude = String.valueOf(latitude);
            lstQuestions.get(selQid).longitude = String.valueOf(longitude);
            lstQuestions.get(selQid).gpsType = String.valueOf(gps_type);
            lstQuestions.get(selQid).imageName = imageName + ".jpg";
            response_recycler_view.getAdapter().notifyItemChanged(selQid);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, byteArrayOutputStream);
            byte[] myByteArray = byteArrayOutputStream.toByteArray();
            bmpArray.put(lstQuestions.get(selQid).qid, myByteArray);
            lstQuestions.get(selQid).actualResponse = "snap|" + imageName;
            lstQuestions.get(selQid).latitude = String.valueOf(latitude);
            lstQuestions.get(selQid).longitude = String.valueOf(longitude);
            lstQuestions.get(selQid).gpsType = String.valueOf(gps_type);
            lstQuestions.get(selQid).imageName = imageName + ".jpg";
            response_recycler_view.getAdapter().notifyItemChanged(selQid);
        }

        // With saveImageInGallery=Yes, a copy goes to the photo library folder and the gallery is
        // refreshed. Any failure there is ignored and the answer stays.
        try {
            String saveImageInGalleryString = pdbh.gettypemasterstring(projectId, "saveImageInGallery", "No");
            if (saveImageInGalleryString.equalsIgnoreCase("Yes")) {
                String[] paths = new String[1];
                File dir = new File(Define.APP_DATA_LOCATION + Define.IMAGE_PHOTO_LIBRARY);
                dir.mkdirs();
                File file = new File(dir, imageName + ".jpg");
                FileOutputStream fOut;
                try {
                    fOut = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, fOut);
                    fOut.flush();
                    fOut.close();
                    paths[0] = file.getAbsolutePath();
                    Utilities.refreshGallery(mCtx, paths);
                } catch (Exception e) {
                    throw new IOException();
                }
            }
        } catch (Exception ex) {
        }
    }

    public Float checkGalleryThreshold(Uri selectedImage) {
        // Size in KB of the file at the URI's path, using integer division by 1000 before the
        // float conversion: 1,536,999 bytes gives 1536.0.
        String strMyImagePath = selectedImage.getPath();
        long length = new File(strMyImagePath).length();
        length = length / 1000;
        return ((float) length);
    }

    public void checkGps() {
        // Runs the location-service check, then chooses the source: the Play-services client when
        // available, else GeoCoding, which is started once per screen.
        boolean exisitngProject = pdbh.tableExists("TYPE_" + projectId);

        boolean isGpsDisable = false;
        if (exisitngProject) {
            String onGPSServiceDisabled = pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No");
            if (onGPSServiceDisabled.equalsIgnoreCase("Yes"))
                isGpsDisable = true;
        }

        LocationHelper.checkLocationService(getActivity(), isGpsDisable);
        // This static flag on SMResponseScreen is shared with that screen; finishGpsTask clears
        // it.
        SMResponseScreen.hasStartedChecking = true;
        LocationManager locationManager = (LocationManager) mCtx.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // "1" requires the GPS provider; otherwise any provider will do
        boolean isDialogED = true;
        String strGpsTrackingOnSaveBatch = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        if (!TextUtils.isEmpty(strGpsTrackingOnSaveBatch)) {
            if (strGpsTrackingOnSaveBatch.equals("1")) {
                if (!gpsEnabled) {
                    isDialogED = false;
                }
            } else {
                if (!gpsEnabled && !gmsEnabled) {
                    isDialogED = false;
                }
            }
        } else {
            if (!gpsEnabled && !gmsEnabled) {
                isDialogED = false;
            }
        }

        // With Play services, the disabled-location dialog is not shown from here. Without them,
        // it shows when the required providers are off.
        int playServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mCtx.getApplicationContext());
        if (playServices == ConnectionResult.SUCCESS) {
            checkLocationWithGps();
        } else {
            if (!isDialogED) {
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
        // On every call, resets the timings to 1, 10 and 30, then uses both new values when either
        // is positive; network_delayNew 15 with last_delayNew 0 gives 15 and 0. The list and the
        // current reading are reset, and a new GeoCoding starts, with its listener attached after
        // getLocation.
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

    private void geoListener() {
        geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            @Override
            public void onBestLocationChange(GeoLocations locs, boolean isGpsFix) {
                // A 0,0 reading is ignored, but the loading dialog is still hidden.
                if (locs.getLatitude() != 0 && locs.getLongitude() != 0) {
                    locations = locs;
                    latitude = locations.getLatitude();
                    longitude = locations.getLongitude();
                    gps_type = locations.getProvider();
                    locationsList.add(locations);
                }
                hideLoadingLocation();
                // size counts every accepted reading, whatever its provider.
                int size = locationsList.size();

                // Stop GPS updates once enough GPS fixes have been collected
                if (size > 5) {
                    if (gps_type.contains("GPS")) {
                        geoCoding.cleanupGPS();
                    }
                }
            }
        });
    }

    public void checkLocationWithGps() {
        // Runs once per screen. It reads a location right away, then polls every second until one
        // is non-null. The timer threads write latitude, longitude and gps_type off the main
        // thread. isGmsStarted lets onStart and onStop manage the client.
        if (isGpsStarted) {
            return;
        }
        mGmsLocation = new GmsGps(mCtx.getApplicationContext(), LocationRequest.PRIORITY_HIGH_ACCURACY, 5, 1);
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
        final Timer timer = new Timer();
        timer.schedule(task, 0, 1000);

        final Timer favTimer = new Timer();
        final TimerTask fav = new TimerTask() {
            @Override
            public void run() {
                try {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);
                    if (task != null) {
                        finishGpsTask();
                        task.cancel();
                        timer.cancel();
                    }
                } catch (Exception ex) {
                }
                favTimer.cancel();
            }
        };
        // This runs once, network_delay seconds after scheduling. It takes a final reading, clears
        // hasStartedChecking, cancels the polling task and ends both timers' threads.
        favTimer.schedule(fav, network_delay * 1000L);
        isGpsStarted = true;
        isGmsStarted = true;
        // Called directly so the client connects now, since the fragment's own onStart may already
        // have run.
        onStart();
    }

    public void finishGpsTask() {
        SMResponseScreen.hasStartedChecking = false;
    }

    public void setLocation(Location location) {
        // A null location keeps the last values. gps_type becomes PROVIDER|accuracy, for example
        // GPS|12.5 for the gps provider at 12.5 m accuracy.
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            gps_type = location.getProvider().toUpperCase(Locale.ENGLISH) + "|" + location.getAccuracy();
        }
    }

    private void hideLoadingLocation() {
        // Also redraws the question list so rows waiting on location update, unless the list is in
        // the middle of a layout pass.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (!getRV().isComputingLayout() && getRV().getAdapter() != null) {
            getRV().getAdapter().notifyDataSetChanged();
        }
    }

    private void showLoadingLocation() {
        // At most one progress dialog exists; a second call while one is showing does nothing.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mCtx);
            progressDialog.setMessage(getResources().getString(R.string.checking_location_params));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    private static String getAddress(Context ctx, double latitude, double longitude) {
        // Returns city, address line, country code and postal code, each followed by a space, with
        // a single space for any part that is empty or the text null. No result, or an
        // IOException, gives an empty string.
        StringBuilder result = new StringBuilder();
        try {
            Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                String city = address.getLocality();
                String addressline = address.getAddressLine(0);
                try {
                    if (addressline.length() > 0 && !addressline.equalsIgnoreCase("nill") && !addressline.equalsIgnoreCase("null")) {
                        address.getAddressLine(2).length();
                    }
                } catch (Exception ex) {
                }
                String country = address.getCountryCode();
                String postalCode = address.getPostalCode();

                if (!TextUtils.isEmpty(city) && !city.equalsIgnoreCase("null")) {
                    result.append(city + " ");
                } else {
                    result.append(" ");
                }
                if (!TextUtils.isEmpty(addressline) && !addressline.equalsIgnoreCase("null")) {
                    result.append(addressline + " ");
                } else {
                    result.append(" ");
                }
                if (!TextUtils.isEmpty(country) && !country.equalsIgnoreCase("null")) {
                    result.append(country + " ");
                } else {
                    result.append(" ");
                }
                if (!TextUtils.isEmpty(postalCode) && !postalCode.equalsIgnoreCase("null")) {
                    result.append(postalCode + " ");
                } else {
                    result.append(" ");
                }
            }
        } catch (IOException ignored) {
        }
        return result.toString();
    }

    private String appendingText(String appendWith, SMQuestion question, String delimiter) {
        // Returns delimiter, the named field and a trailing |. Here delimiter is the text built so
        // far, so S1| with title Shelf gives S1|Shelf|.
        String text = "";
        if (appendWith.equalsIgnoreCase("storecode"))
            text += delimiter + question.storecode;
        if (appendWith.equalsIgnoreCase("title"))
            text += delimiter + question.title;
        if (appendWith.equalsIgnoreCase("task_id"))
            text += delimiter + question.taskId;
        if (appendWith.equalsIgnoreCase("task1"))
            text += delimiter + question.task1;
        if (appendWith.equalsIgnoreCase("type"))
            text += delimiter + question.type;
        if (appendWith.equalsIgnoreCase("task2"))
            text += delimiter + question.task2;
        if (appendWith.equalsIgnoreCase("task3"))
            text += delimiter + question.task3;
        if (appendWith.equalsIgnoreCase("activitycode"))
            text += delimiter + question.activitycode;
        if (appendWith.equalsIgnoreCase("basepackcode"))
            text += delimiter + question.basepackcode;
        if (appendWith.equalsIgnoreCase("question"))
            text += delimiter + question.question;
        if (appendWith.equalsIgnoreCase("responseoption"))
            text += delimiter + question.responseoption;
        if (appendWith.equalsIgnoreCase("qtype"))
            text += delimiter + question.qtype;
        if (appendWith.equalsIgnoreCase("description"))
            text += delimiter + question.description;
        if (appendWith.equalsIgnoreCase("default_response"))
            text += delimiter + question.defaultResponse;
        if (appendWith.equalsIgnoreCase("response"))
            text += delimiter + question.actualResponse;
        if (appendWith.equalsIgnoreCase("latitude"))
            text += delimiter + latitude;
        if (appendWith.equalsIgnoreCase("longitude"))
            text += delimiter + longitude;
        if (appendWith.equalsIgnoreCase("storename"))
            text += delimiter + pdbh.getStoreName(projectId, question.storecode);
        if (appendWith.equalsIgnoreCase("storeaddress"))
            text += delimiter + Storeaddress;
        return text + "|";
    }

    /**
     * The remaining interface callbacks do nothing here, and getBarcodeString returns null.
     */
    @Override
    public void onRClick(int radioId, String position, RadioButton radioB, String value) {
    }

    @Override
    public void onThumbsClick(int thumbsId, String position, RadioButton radioB, String value) {
    }

    @Override
    public void onDClick(int ddId, String position, Spinner spinner) {
    }

    @Override
    public void onRefreshItem(int ddId, String position) {
    }

    @Override
    public void onRefreshItemDD(int ddId, String position, Spinner spin, String value) {
    }

    @Override
    public void onRefreshItemBB(int ddId, String position, Button btn) {
    }

    @Override
    public void onRefreshMultiple(int ddId, String position) {
    }

    @Override
    public void onButtonClick(int bId) {
    }

    @Override
    public void onTextChangeForCounterAction(int editQid, String qid, TextView count) {
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }

    private void callEditOrderDetails() {
    }

    public static void editOrderDetails() {
    }

    @Override
    public String getBarcodeString() {
        return null;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Saves the question responses in the background. The fragment is held weakly; when it is
     * gone, nothing is written and 0 is returned. Validation runs in onPreExecute on the main
     * thread. If no adapter exists or validation fails, isValidToSave stays false and the result
     * is 0.
     */
    public static class AsyncSave extends AsyncTask<Void, Integer, Integer> {
        private final WeakReference<SMSalesOrderSummaryScreen> mFrag;
        private PlexiceDBHelper pdbh;
        private boolean isValidToSave = false;
        private AlertBottomSheetDialog bottomSheetDialog;

        public AsyncSave(SMSalesOrderSummaryScreen mFrag) {
            this.mFrag = new WeakReference<>(mFrag);
            // The field starts null, so this is always the app-wide helper.
            pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        }

        @Override
        protected Integer doInBackground(Void... param) {
            int res = 0;
            boolean isResponseSaved = false;
            SMSalesOrderSummaryScreen frag = mFrag.get();
            if (frag != null) {
                try {
                    if (isValidToSave) {

                        // Snaps are written first when any photo bytes exist. After a positive
                        // snap count, each question with an image name is also written as a file
                        // under the image folder.
                        if (frag.bmpArray.size() > 0) {
                            res = (int) QuestionResponseHelper.insertOrUpdateSnap(frag.lstQuestions, frag.lstQuestionsSnap, frag.pdbh, frag.getActivity(), frag.mUserAccountId, frag.projectId, frag.ticketNo, "");
                            if (res > 0) {
                                for (SMQuestion question : frag.lstQuestions) {
                                    if (TextUtils.isNotEmpty(question.imageName)) {
                                        if (question.b != null) {
                                            File destinationFile = new File(Define.getLocationOfImageFolder(), question.imageName);
                                            FileUtils.saveByteToFile(question.b, destinationFile);
                                        }
                                    }
                                }
                            }
                        }

                        // listToSave holds the same question objects, so blanking hidden answers
                        // and setting status 1 also changes the fragment's list.
                        ArrayList<SMQuestion> listToSave = new ArrayList<>();
                        listToSave.addAll(frag.lstQuestions);
                        for (SMQuestion q : frag.lstQuestions) {
                            if (q.isHide) {
                                q.actualResponse = "";
                            }
                        }
                        for(SMQuestion q : listToSave){
                            q.status = "1";
                        }
                        // res is replaced by the response count.
                        res = (int) QuestionResponseHelper.insertOrUpdateResponse(listToSave, frag.pdbh, frag.getActivity(), frag.mUserAccountId, frag.projectId, frag.ticketNo, "");
                        isResponseSaved = true;

                        Log.d("SMFragmentResponse", "job insert count " + res);

                        String optionName = frag.spnOption;

                        // Stock is updated unless the option is listed as restricted
                        boolean flag =   true;
                        List<String> lstRestrictStockUpdate = pdbh.getTypemasterResponseOptions("RestrictStockUpdate", frag.projectId);
                        for (String optionNamePojo : lstRestrictStockUpdate) {
                            if (optionNamePojo.equalsIgnoreCase(optionName)) {
                                flag = false;
                                break;
                            }
                        }
                        if (flag)
                            pdbh.updateStockMaster(frag.mUserAccountId, frag.storeCode, frag.ticketNo, optionName, frag.projectId, frag.salesStoreCode);
                    }
                } catch (Exception e) {
                    // Errors are logged. One raised before the responses are saved sets the result
                    // to -1 so the save is reported as failed; the stock update that follows them
                    // throws for options it has no stock rule for (CCS, CL).
                    e.printStackTrace();
                    if (!isResponseSaved)
                        res = -1;
                }
            }
            // Progress does nothing beyond the base call.
            publishProgress(1);
            return res;
        }

        @Override
        protected void onPreExecute() {
            // Shows a progress sheet, then validates the adapter against the ticket and redraws
            // the list.
            super.onPreExecute();
            SMSalesOrderSummaryScreen frag = mFrag.get();
            if (frag != null) {
                bottomSheetDialog = new AlertBottomSheetDialog.Builder(frag.getContext()).setAlertType(AlertBottomSheetDialog.PROGRESS_TYPE)
                        .setCancelable(false).create();
                bottomSheetDialog.show(frag.getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");

                // Plain tickets have no adapter, so validation is skipped and the background step
                // writes no responses.
                ResponseRecyclerViewAdapter lastAdapter = (ResponseRecyclerViewAdapter) frag.getRV().getAdapter();
                if (lastAdapter != null) {
                    isValidToSave = lastAdapter.isValidQuestions(frag.ticketNo);//saved ticket no
                    lastAdapter.notifyValidateItems(true);
                    frag.getRV().getAdapter().notifyDataSetChanged();
                }
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Success means result > 0 for CCS and >= 0 otherwise, so outside CCS only -1 counts
            // as failure. On success a reference row is written, spnOption is reset from the
            // original label and that type's add/edit button is hidden; then the screen leaves
            // unless an OTP is pending.
            super.onPostExecute(result);
            SMSalesOrderSummaryScreen frag = mFrag.get();
            frag.mView.dismiss();

            if (bottomSheetDialog != null) bottomSheetDialog.dismiss();
            if ((frag.isTypeCCS && result > 0) || (!frag.isTypeCCS && result >= 0)) {
                updateReferenceTable(frag);

                if (frag.originalOption.contains("(SL)")) {
                    frag.spnOption = "SL";
                    FragmentSL._btnAddEdit.setVisibility(View.GONE);
                } else if (frag.originalOption.contains("(OP)")) {
                    // An opening-flow OP resets spnOption to SL and hides FragmentSL's button.
                    if (frag.isUserOpening) {
                        frag.spnOption = "SL";
                        FragmentSL._btnAddEdit.setVisibility(View.GONE);
                    } else {
                        frag.spnOption = "OP";
                        FragmentOP._btnAddEdit.setVisibility(View.GONE);
                    }
                } else if (frag.originalOption.contains("(RE)")) {
                    frag.spnOption = "RE";
                    FragmentRE._btnAddEdit.setVisibility(View.GONE);
                } else if (frag.originalOption.contains("(SLR)")) {
                    frag.spnOption = "SLR";
                    FragmentSLR._btnAddEdit.setVisibility(View.GONE);
                } else if (frag.originalOption.contains("(STR)")) {
                    frag.spnOption = "STR";
                    FragmentSTR._btnAddEdit.setVisibility(View.GONE);
                }


                // A validator still at OTP_GENERATED keeps the user here with a warning and hides
                // refresh.
                for (SMQuestion question : frag.lstQuestions) {
                    if (question.responsetype.equalsIgnoreCase("validator")) {
                        if (question.actualResponse.contains("OTP_GENERATED")) {
                            new AlertBottomSheetDialog.Builder(mCtx).setAlertType(AlertBottomSheetDialog.WARNING_TYPE).setTitleText("Alert !").setContentText("OTP Generated. Please enter OTP and click on Validate!").setConfirmText("OK").
                                    setCancelText(null).setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            }).setCancelClickListener(null).create().show(frag.getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                            frag.btnRefresh.setVisibility(View.GONE);
                            return;
                        }
                    }
                }


                Toast.makeText(mCtx, "Ticket order submitted successfully!", Toast.LENGTH_LONG).show();

                AppData.getInstance().mainActivity.onBackPressed();


            } else {
                Toast.makeText(mCtx, "Submission failed!!!", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        public void updateReferenceTable(SMSalesOrderSummaryScreen frag) {

            // Replaces pending reference rows (ticket empty or the text null) for the user name,
            // store, task1 and task id with one new row for this ticket. The store is the user id
            // in the opening or closing flow.
            String storecode = (frag.isUserOpening || frag.isUserClosing) ? frag.mUserAccountId : (frag.baseForm.mpCont.get("Storecode"));

            String whereClause = "userid= '" + frag.mUserName + "'  " + "AND storecode = '" + storecode + "'  "
                    + "AND task1 = '" + frag.selTask + "'  "
                    + "AND taskid = '" + frag.taskId + "'  "
                    + "AND ( ticketno='' OR ticketno = 'null') ";
            pdbh.deleteReferences(whereClause);
            String strCurrentDateTime = DateUtils.getCurrentDateTime();
            SMReferenceTable objTaskStatus = new SMReferenceTable();
            objTaskStatus.setProjectid(frag.projectId);
            objTaskStatus.setUserId(frag.mUserName);
            objTaskStatus.setStoreCode(storecode);
            objTaskStatus.setResponseDate(strCurrentDateTime);
            objTaskStatus.setTask1(frag.selTask);
            objTaskStatus.setTaskId(frag.taskId);
            objTaskStatus.setTitle(frag.spnOption);

            objTaskStatus.setTicket(frag.ticketNo);

            // CCS counts every question as both assigned and completed; other types count 1.
            if (frag.spnOption.equalsIgnoreCase("CCS")) {
                objTaskStatus.setAssigned(frag.lstQuestions.size());
                objTaskStatus.setCompleted(frag.lstQuestions.size());
            } else {
                objTaskStatus.setAssigned(1);
                objTaskStatus.setCompleted(1);
            }

            // New rows start unsynced, with status 1 and both sub-statuses 0.
            objTaskStatus.setSynced(0);
            objTaskStatus.setStatus("1");
            objTaskStatus.setThStatus("0");
            objTaskStatus.setChStatus("0");
            pdbh.insertUpdateTaskCategoriesCompletionStatus(objTaskStatus);
        }
    }
}
