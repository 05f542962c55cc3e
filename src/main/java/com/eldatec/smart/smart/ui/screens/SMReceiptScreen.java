/*
 * Runs a receipt-entry screen: after a bill date and challan are entered, products found by
 * barcode scan or description search become SMSalesMaster rows in final_sales_data, with empSet
 * kept alongside for duplicate checks. Realm user details are read before initVals, which needs
 * them to resolve the store code, ticket and assortment. A photo dialog stores its capture as a
 * snap master row tagged with latitude, longitude and gps_type, which either GmsGps polling or a
 * GeoCoding listener keeps current. Checkout inserts every cart row, logs a day journey entry and
 * may start a store sync whose Complete event closes the screen.
 */
package com.eldatec.smart.smart.ui.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.JourneyDataHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.helpers.SalesHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.DayJourneyData;
import com.eldatec.smart.smart.data.model.GenericDownloadEvent;
import com.eldatec.smart.smart.data.model.SMAssortment;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMSnapMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.activity.BarcodeActivity;
import com.eldatec.smart.smart.ui.dialogs.SMAlertDialog;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that also serves as the click listener for the scan, calendar, photo and OK views,
 * dispatching on view id in onClick. Its fields carry state between callbacks: the cart lists, the
 * current dialog's product index rec_pos, the chosen MRP in sel_mrp, and the location values read
 * when a photo is saved.
 */
public class SMReceiptScreen extends Fragment implements View.OnClickListener {

    /**
     * Master names passed both to CallcycleHelper.isSmartSyncAvl and to
     * SMSyncManager.initStoreMastersSyncing at submit, so the availability check and the sync
     * cover the same two masters.
     */
    public static String[] lstSyncMasters = new String[]{"SMSales", "SMSnap"};
    ProjectInfo projectInfo;
    public Location mLocation;
    private View rootView;
    private FrameLayout containerView;
    private FloatingActionButton fbtn_type_icon;
    private TextView txt_dialog_prodcutname, txt_dialog_desc, txt_pkd, txt_billdate, txt_slpkd, txt_rec, txt_price1;
    private TextView txt_qty, txt_amt;
    private EditText edt_challan, edt_dialog_qty;
    private TextView txt_dialog_total;
    private Spinner txt_dialog_price, spn_source;
    private RelativeLayout btn_dialog_scan, btn_dialog_cart, btn_search;
    private ImageView btn_dialog_pre, btn_dialog_next, img_cal_bill, img_cal;
    private Button btn_dialog_plus, btn_dialog_mins;
    private ReceiptListAdapter adapter;
    private RecyclerView receipt_list, list_pkd;
    private RelativeLayout rel_scan;
    BaseForm baseForm;
    private LinearLayoutManager linearLayoutManager;
    private Dialog dialogscan, dialogsearch, dialogOpenCamera;
    private Button btn_scan, btn_ok, btn_di_scan, btn_di_sub;
    private ArrayList<SMCallcycle> smCallcycle;
    private String actualResponse, time, date, ticket, storecode, source;
    private PKDAdapter pkdadapter;
    private Screen scrn;
    /**
     * Bytes of the last processed photo, JPEG-compressed in saveImageResponse. It stays null until
     * a capture succeeds, and btn_ok stores nothing while it is null. snapName is the file name
     * the bytes are written under, formed as getImageName() plus ".jpg".
     */
    private byte[] snap;
    private String snapName;
    private ImageView imgsearch;
    private TextView txt_search, txt_qty1, txt_amt1;
    private AutoCompleteTextView autocomplete_product;
    private int selQid;
    private StyleInitializer styles;
    private Utilities utilities;
    /**
     * Timing values handed to GeoCoding. gpsLocationService overwrites gps_period, network_delay
     * and last_delay with 1, 10 and 30 before use. Nothing in this class assigns network_delayNew
     * or last_delayNew, so they stay 0 and those overwrites stand.
     */
    private int gps_period = 20, network_delay = 60, network_delayNew = 0, last_delay = 120, last_delayNew = 0;
    private ArrayList<GeoLocations> locationsList;
    private String projectId, mUserAccountId, gpsType, mocfromdate, mUserName;
    private File photo = null;
    private SimpleDateFormat sdf;
    private PlexiceDBHelper pdbh;
    /**
     * Photo settings: imgWidth and imgHeight are the box resizeImage fits a capture into, and
     * imgQuality is the JPEG quality, 50 out of 100, used by saveImageResponse.
     */
    private int imgWidth = 1024, imgHeight = 768, imgQuality = 50, imgThreshold = 1024;
    public static final int TAKE_PICTURE = 101;
    public static final int SCAN_CODE = 103;
    private SimpleDraweeView img_photo;
    private Uri imageUri;
    private LinearLayout ll_add_rec_cal, ll_rec_calender;
    /**
     * Starting quantity written into the dialog's quantity field each time addProductDialog opens.
     */
    int qty = 1;
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Cart totals, recomputed from final_sales_data by initListView and by the row delete handler.
     * total_price is also the amount written into the checkout journey entry.
     */
    int total_qty, total_price;
    /**
     * Index with two users: addProductDialog resets it to 0 and reads sdata.get(rec_pos) for the
     * row it builds, while PKDAdapter sets it to the tapped row and highlights the row whose
     * position equals it.
     */
    int rec_pos = 0;
    /**
     * Position of the last deleted cart row. initListView scrolls to it when it is above 0, so
     * after a rebuild the list stays near where the user deleted.
     */
    private int swipedStoreposition = 0;
    private boolean isScan = false;
    private boolean isSearch = false;
    private Calendar cldr;

    private ArrayList<SMStockMaster> pkd_list = new ArrayList<>();
    String sel_mrp;
    /**
     * Full assortment for the store, loaded once in initVals. getFilter scans it and stores the
     * matching descriptions in filtered_assortment_data and the matching objects in
     * filtered_assortment.
     */
    private ArrayList<SMAssortment> assortment_data = new ArrayList<>();
    private ArrayList<String> filtered_assortment_data = new ArrayList<>();
    private ArrayList<SMAssortment> filtered_assortment = new ArrayList<>();
    /**
     * The cart. Rows enter only through checkDuplicvatedata, which adds each one to empSet as
     * well. They leave through the delete button, which removes from both, so the two collections
     * move in step.
     */
    private ArrayList<SMSalesMaster> final_sales_data = new ArrayList<>();
    /**
     * MRP choices for the current product from SalesHelper.getMrps, fed to the dialog's price
     * spinner. sel_mrp holds the entry last selected there and must parse as an int once the
     * submit checks pass.
     */
    ArrayList<String> mrps = new ArrayList<>();

    Set<SMSalesMaster> empSet = new HashSet<>();

    /**
     * No-argument constructor, which the fragment framework uses when it re-creates a fragment. It
     * leaves baseForm, containerView and scrn unset.
     */
    public SMReceiptScreen() {
    }

    /**
     * Takes the hosting container, form and screen. projectId is copied from the form only when it
     * is non-empty; otherwise initVals resolves it later from AppData or the form.
     */
    @SuppressLint("ValidFragment")
    public SMReceiptScreen(FrameLayout containerView, BaseForm baseForm, Screen scrn) {
        this.containerView = containerView;
        this.baseForm = baseForm;
        this.scrn = scrn;

        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }

    }

    /**
     * isGpsStarted is set by whichever location path starts first in checkGps. Because of this,
     * returning to the screen through onResume does not start a second GmsGps or GeoCoding source.
     */
    public boolean isGpsStarted, isGmsStarted = false;

    public GeoLocations locations;
    public GeoCoding geoCoding;

    /**
     * Last known position, 0 until a fix arrives. btn_ok writes both values as strings into the
     * snap master row.
     */
    public double latitude = 0, longitude = 0;
    public boolean gpsEnabled = false, gmsEnabled = false;
    public boolean isGpsAndCellular = false;
    public GmsGps mGmsLocation;

    /**
     * Location source label stored with the photo. It stays "NO" until a fix arrives. After that
     * it holds either the GeoCoding provider or, from setLocation, the upper-cased provider and
     * accuracy joined by "|".
     */
    public String gps_type = "NO";

    @Override
    public void onResume() {
        super.onResume();
        checkGps();
        initListView();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView, so each created view holds one EventBus
        // registration. EventBus throws if a subscriber is registered twice, which a second
        // onCreateView would do without this.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. Registration comes first so a GenericDownloadEvent can close the
        // screen, and views are bound before anything touches them. getRealmObjects runs before
        // initVals because initVals passes mUserName and mUserAccountId to the call cycle and
        // assortment queries. openCameraalert then shows the photo dialog each time the view is
        // created.
        EventBus.getDefault().register(this);
        rootView = inflater.inflate(R.layout.fragment_ba_receipt_screen, container, false);
        initView(rootView);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getRealmObjects();
        initVals();
        styleScreen(rootView);
        saveInstance();
        initMenu();
        setHasOptionsMenu(true);
        openCameraalert();
        return rootView;
    }

    /**
     * Binds the main screen's views. Only ll_rec_calender, btn_scan and img_cal_bill get this
     * fragment as their click listener here; the product field and search button get their
     * behaviour and enabled state in initVals.
     */
    public void initView(View view) {
        receipt_list = view.findViewById(R.id.receipt_list);
        img_cal_bill = view.findViewById(R.id.img_cal_bill);
        txt_billdate = view.findViewById(R.id.txt_billdate);
        txt_qty = view.findViewById(R.id.txtQty);
        txt_amt = view.findViewById(R.id.txt_Amount);
        rel_scan = view.findViewById(R.id.rel_scan);
        btn_scan = view.findViewById(R.id.btn_scan);
        btn_search = view.findViewById(R.id.btn_search);
        txt_search = view.findViewById(R.id.txt_search);
        txt_qty1 = view.findViewById(R.id.txt_qty1);
        txt_amt1 = view.findViewById(R.id.txt_amt1);
        autocomplete_product = view.findViewById(R.id.autocomplete_product);
        edt_challan = view.findViewById(R.id.edt_challan);
        spn_source = view.findViewById(R.id.spn_source);

        ll_rec_calender = view.findViewById(R.id.ll_rec_calender);
        ll_rec_calender.setOnClickListener(this);
        btn_scan.setOnClickListener(this);
        img_cal_bill.setOnClickListener(this);

    }

    /**
     * Fills mUserAccountId and mUserName from the AuthDetailModel and UserCredentials rows whose
     * Id is 1. If the first row is missing, both stay unset; if only the second is missing,
     * mUserAccountId is set and mUserName is not. The Realm instance is closed in finally whether
     * or not the read fails.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmQuery<AuthDetailModel> authDetailRealmQuery = realm.where(AuthDetailModel.class);
                    AuthDetailModel authDetailModel = authDetailRealmQuery.equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception ex) {
            // user details stay unset when they cannot be read
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Keeps the StyleInitializer instance in styles and paints the root view a fixed light grey.
     */
    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        view.setBackgroundColor(Color.parseColor("#f1f2f2"));
    }

    /**
     * Hides the soft keyboard and clears focus when an EditText holds focus as the screen opens.
     * HIDE_IMPLICIT_ONLY leaves in place a keyboard the user opened explicitly.
     */
    private void saveInstance() {
        View view = getActivity().getWindow().getCurrentFocus();
        if (view instanceof EditText) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(),
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
            view.clearFocus();
        }
    }

    /**
     * Empties the form's two menu lists. When a main activity is registered in AppData, it also
     * hands that activity the emptied list and removes its bottom menu.
     */
    private void initMenu() {
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();

        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps repeated prepare calls from stacking copies of cart_menu. The print
        // item is then made visible and serves as the checkout action.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.cart_menu, menu);
        menu.findItem(R.id.mnu_print).setVisible(true);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.mnu_print:

                // Checkout runs only when the cart has at least one row; an empty cart gets a
                // toast instead.
                if (final_sales_data != null && final_sales_data.size() > 0) {
                    showAlertBeforeSubmit();
                } else {
                    Toast.makeText(getActivity(), "Please add Receipt Data!", Toast.LENGTH_SHORT).show();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }

    }

    /**
     * Prepares everything that depends on project and user: database helper, timestamps, store
     * code, ticket, source spinner and product search. projectId falls back first to
     * AppData.selectedProjectId. When that is also empty, it falls back to the form's project,
     * which is then written back to AppData.
     */
    public void initVals() {

        if (AppData.getInstance().mainActivity != null)
            AppData.getInstance().mainActivity.toolbar.setTitle("Receipt");

        // An already-set helper is kept; otherwise the shared one from AppData is used, and every
        // later query in this method goes through it.
        pdbh = (this.pdbh == null) ? AppData.getInstance().dbHelper : this.pdbh;

        // time is captured once here and becomes each row's date, so every row added while the
        // screen is open carries the same timestamp.
        time = DateUtils.getCurrentDateTime();
        date = DateUtils.getCurrentDate();
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else
                projectId = AppData.getInstance().selectedProjectId;
        }

        // Product search stays disabled until a bill date is picked; both bill-date listeners in
        // onClick enable it.
        btn_search.setEnabled(false);
        autocomplete_product.setEnabled(false);

        utilities = new Utilities(getActivity());

        cldr = Calendar.getInstance();
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        // Only the first route and its first call cycle entry are used, so storecode is that
        // store's code. With no route or no entry on it, storecode is empty and no product lists.
        ArrayList<SMCallcycle> route = CallcycleHelper.getCallCycleRoute(projectId);
        smCallcycle = route.isEmpty() ? new ArrayList<SMCallcycle>() : CallcycleHelper.getCallCycleDatafor(projectId, route.get(0).route, mUserName, mUserAccountId, false, false);
        storecode = smCallcycle.isEmpty() ? "" : smCallcycle.get(0).storecode;

        // year and moc from the type master feed the ticket lookup. mocfromdate is kept because
        // the bill-date pickers use it as their earliest date and each row's attr8 derives its
        // month from it.
        String year = pdbh.gettypemasterstring(projectId, "year", "");
        String moc = pdbh.gettypemasterstring(projectId, "moc", "");

        mocfromdate = pdbh.gettypemasterstring(projectId, "mocfromdate", "");

        // The ticket is fixed for the screen's lifetime and shared by every row, the photo row and
        // the journey entry. Each row splits it at its last "/", so it has to contain one:
        // otherwise lastIndexOf returns -1 and substring(0, -1) throws.
        ticket = pdbh.getTicketNumberOS("ST", year, moc, projectId, mocfromdate);

        // Source choices come from the receiptsource array. A Spinner reports its initial
        // selection once laid out, so source holds the first entry before the user chooses. Each
        // row copies source into attr5.
        ArrayAdapter<CharSequence> aa = ArrayAdapter.createFromResource(getActivity(), R.array.receiptsource, android.R.layout.simple_spinner_item);
        spn_source.setAdapter(aa);
        spn_source.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                source = spn_source.getSelectedItem().toString();
            }

            public void onNothingSelected(AdapterView<?> parent) { }
        });
        // Search needs the per-project ASSORTMENTMASTER table. Without it only a toast appears and
        // no adapter or text watcher is attached, though the item-click listener below is still
        // set.
        if (pdbh.tableExists("ASSORTMENTMASTER_" + projectId)) {
            // This first adapter holds SMAssortment objects, so the dropdown shows each object's
            // toString until getFilter swaps in a list of description strings.
            assortment_data = SalesHelper.getAssortmentDataSearch(pdbh, projectId, mUserAccountId, storecode, "", "", "", "");
            ArrayAdapter<SMAssortment> adapter1 = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, assortment_data);
            adapter1.setDropDownViewResource(android.R.layout.simple_list_item_1);
            autocomplete_product.setThreshold(1);
            autocomplete_product.setAdapter(adapter1);
            autocomplete_product.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    String searchString = s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String searchString = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Filtering runs only when the challan field has text; otherwise a toast
                    // shows. Non-empty text hides the scan controls and filters, and cleared text
                    // resets the search flags and shows scan again.
                    if (edt_challan.getText().toString().trim() != null && !edt_challan.getText().toString().trim().isEmpty()) {
                        if (s.toString().length() != 0) {
                            isSearch = true;
                            rel_scan.setVisibility(View.GONE);
                            btn_scan.setVisibility(View.GONE);
                            getFilter().filter(s.toString());
                        } else {
                            isSearch = false;
                            isScan = false;
                            rel_scan.setVisibility(View.VISIBLE);
                            btn_scan.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(getActivity(), "Please Enter Bill Date !", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } else {
            Toast.makeText(getActivity(), "Assortment not available", Toast.LENGTH_SHORT).show();
        }

        // Selecting a suggestion queries the assortment again, with the field's text as the search
        // term, and opens the add dialog on the result. addProductDialog reads the result's first
        // element, so the query has to return at least one product.
        autocomplete_product.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (autocomplete_product.getText().toString() != null && !autocomplete_product.getText().toString().isEmpty()) {
                    ArrayList<SMAssortment> sdata = SalesHelper.getAssortmentDataSearch(pdbh, projectId, mUserAccountId, storecode, "", "", autocomplete_product.getText().toString().trim(), "");
                    addProductDialog(sdata);
                }
            }
        });
    }

    /**
     * Builds and shows the add-product dialog for sdata. sdata must be non-empty: the MRP list,
     * name, description and type icon come from its first element, while the row built on submit
     * uses sdata.get(rec_pos), which starts at 0.
     */
    public void addProductDialog(final ArrayList<SMAssortment> sdata) {
        rec_pos = 0;
        if (mrps != null && mrps.size() > 0) {
            mrps.clear();
            mrps = SalesHelper.getMrps(pdbh, projectId, mUserAccountId, sdata.get(rec_pos).getBasepackcode(), sdata.get(rec_pos).getStorecode());
        } else {
            mrps = SalesHelper.getMrps(pdbh, projectId, mUserAccountId, sdata.get(rec_pos).getBasepackcode(), sdata.get(rec_pos).getStorecode());
        }

        dialogscan = new Dialog(getActivity());
        dialogscan.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogscan.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogscan.setContentView(R.layout.receipt_add_product);
        dialogscan.setCanceledOnTouchOutside(true);
        dialogscan.setCancelable(true);
        btn_dialog_pre = dialogscan.findViewById(R.id.btn_dialog_pre);
        btn_dialog_next = dialogscan.findViewById(R.id.btn_dialog_next);
        btn_dialog_plus = dialogscan.findViewById(R.id.btn_dialog_plus);
        btn_dialog_mins = dialogscan.findViewById(R.id.btn_dialog_mins);
        btn_dialog_scan = dialogscan.findViewById(R.id.btn_dialog_scan);
        btn_dialog_cart = dialogscan.findViewById(R.id.btn_dialog_cart);
        fbtn_type_icon = dialogscan.findViewById(R.id.fbtn_type_icon);
        img_cal = dialogscan.findViewById(R.id.img_cal);
        ll_add_rec_cal = dialogscan.findViewById(R.id.ll_add_rec_cal);
        list_pkd = dialogscan.findViewById(R.id.list_pkd);
        txt_dialog_total = dialogscan.findViewById(R.id.txt_dialog_total);
        txt_dialog_price = dialogscan.findViewById(R.id.txt_dialog_price);
        edt_dialog_qty = dialogscan.findViewById(R.id.edt_dialog_qty);
        txt_dialog_prodcutname = dialogscan.findViewById(R.id.txt_dialog_prodcutname);
        txt_dialog_desc = dialogscan.findViewById(R.id.txt_dialog_desc);
        txt_pkd = dialogscan.findViewById(R.id.txt_pkd);
        txt_slpkd = dialogscan.findViewById(R.id.txt_slpkd);
        txt_rec = dialogscan.findViewById(R.id.txt_rec);
        txt_price1 = dialogscan.findViewById(R.id.txt_price1);
        btn_di_scan = dialogscan.findViewById(R.id.btn_di_scan);
        btn_di_sub = dialogscan.findViewById(R.id.btn_di_sub);
        btn_di_scan.setOnClickListener(this);
        btn_di_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A row is accepted only when a PKD has been picked, an MRP other than the "SELECT
                // MRP" entry is selected, and the quantity is neither empty nor "0". Past this
                // check sel_mrp goes through Integer.parseInt, so the spinner's other entries need
                // to be numeric.
                if (txt_pkd.getText().toString() != null && !txt_pkd.getText().toString().isEmpty()
                        && !sel_mrp.isEmpty() && !sel_mrp.equalsIgnoreCase("SELECT MRP")
                        && edt_dialog_qty.getText().toString() != null && !edt_dialog_qty.getText().toString().isEmpty() && !edt_dialog_qty.getText().toString().equalsIgnoreCase("0")) {

                    // Each row is built fresh from the dialog. Store, barcode, basepack, family,
                    // type and description come from sdata at rec_pos, the PKD from txt_pkd, and
                    // MRP and quantity from the inputs. The row also gets sales type "ST", serial
                    // 1 of 1, status 1 and sync 0.
                    final SMSalesMaster sales = new SMSalesMaster();
                    sales.setProjectId(projectId);
                    sales.setUserId(mUserAccountId);
                    sales.setStorecode(sdata.get(rec_pos).getStorecode());
                    sales.setDate(time);
                    sales.setTicketNo(ticket);
                    sales.setSalesType("ST");
                    sales.setSr("1");
                    sales.setMaxSr("1");
                    sales.setBarcode(sdata.get(rec_pos).getBarcode());
                    sales.setBasepackcode(sdata.get(rec_pos).getBasepackcode());
                    sales.setPkd(txt_pkd.getText().toString());
                    sales.setFamily(sdata.get(rec_pos).getFamily());
                    sales.setType(sdata.get(rec_pos).getType());
                    sales.setDescription(sdata.get(rec_pos).getDescription());
                    sales.setPtr(0);
                    sales.setCaseunit(0);
                    sales.setMrp(Integer.parseInt(sel_mrp));
                    sales.setQty(Integer.valueOf(edt_dialog_qty.getText().toString().trim()));
                    sales.setBarcode("");
                    sales.setStatus(1);
                    sales.setCompletedStatus(1);

                    // Bill date is the picker's day-MON-year text followed by " 00:00:00". At
                    // submit, showalert rewrites it on every row, along with challan, source,
                    // project and user, so edits made after adding still reach the stored rows.
                    sales.setBilldate(txt_billdate.getText().toString().trim() + " 00:00:00");
                    sales.setAttr4(edt_challan.getText().toString().trim());
                    sales.setAttr5(source);

                    // attr7 is the year of cldr, captured when initVals ran, not the bill date's
                    // year. attr8 is "MOC" followed by the month getMocMonth derives from
                    // mocfromdate.
                    sales.setAttr7(Integer.toString(cldr.get(Calendar.YEAR)));

                    sales.setAttr8("MOC" + pdbh.getMocMonth(projectId, mocfromdate));

                    // attr13 and attr14 take the ticket before and after its last "/". For a
                    // ticket "AB/CD/7", ss is 5, attr13 is "AB/CD" and attr14 is "7".
                    int ss = sales.getTicketNo().lastIndexOf("/");
                    String ad = sales.getTicketNo().substring(0, ss);
                    String ae = sales.getTicketNo().substring(ss + 1);

                    sales.setAttr13(ad);
                    sales.setAttr14(ae);

                    sales.setSync(0);

                    // The stored sales master is checked first under type "RE". Only when it has
                    // no match is checkDuplicvatedata called, which is what appends the row. When
                    // no in-memory match exists, it adds the row to empSet and final_sales_data and
                    // returns false. The toast appears when either check reports a match.
                    if (SalesHelper.checkSalesMasterContains(pdbh, projectId, mUserAccountId, storecode, "RE",
                                    sdata.get(rec_pos).getBasepackcode(), txt_pkd.getText().toString(), sel_mrp) ||
                            (final_sales_data != null && checkDuplicvatedata(sales))) {
                        Toast.makeText(getActivity(), "Select different PKD and MRP", Toast.LENGTH_SHORT).show();
                    }

                    // The dialog closes whether or not the row was added, and initListView
                    // rebuilds the list and totals from final_sales_data.
                    dialogscan.dismiss();

                    initListView();

                } else {
                    // A failed check names the quantity when it is empty or "0"; otherwise it
                    // names the PKD and MRP.
                    if (edt_dialog_qty.getText().toString().isEmpty() || edt_dialog_qty.getText().toString().equalsIgnoreCase("0")) {
                        Toast.makeText(getActivity(), "Enter Quantity !", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "Select PKD & MRP", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        edt_dialog_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The outer test is true only for empty text, so the error marker shows when the
                // field is cleared. A typed "0" passes here and is rejected by the submit checks
                // instead.
                if (s.toString().isEmpty() && s.toString().equalsIgnoreCase("")) {

                    if (s.toString().equalsIgnoreCase("0")) {
                        edt_dialog_qty.setError("Invalid ");
                    } else {
                        edt_dialog_qty.setError("Invalid ");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The dialog opens with quantity 1 and the cart total as computed by the last
        // initListView.
        edt_dialog_qty.setText(String.valueOf(qty));
        txt_dialog_total.setText("Total Cart: Rs." + total_price);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mrps);
        adapter2.setDropDownViewResource(R.layout.spinner_item);
        txt_dialog_price.setAdapter(adapter2);
        // Name, description and icon come from the first product. The type check ignores case, and
        // a type outside EYE, FACE, SKIN, LIP and NAIL keeps the layout's default icon.
        txt_dialog_prodcutname.setText(sdata.get(0).getFamily());
        txt_dialog_desc.setText(sdata.get(0).getDescription());
        if (sdata.get(0).getType().equalsIgnoreCase("EYE")) {
            fbtn_type_icon.setImageResource(R.drawable.eye);
        } else if (sdata.get(0).getType().equalsIgnoreCase("FACE")) {
            fbtn_type_icon.setImageResource(R.drawable.face);
        } else if (sdata.get(0).getType().equalsIgnoreCase("SKIN")) {
            fbtn_type_icon.setImageResource(R.drawable.skin);
        } else if (sdata.get(0).getType().equalsIgnoreCase("LIP")) {
            fbtn_type_icon.setImageResource(R.drawable.lip);
        } else if (sdata.get(0).getType().equalsIgnoreCase("NAIL")) {
            fbtn_type_icon.setImageResource(R.drawable.nail);
        }
        // sel_mrp follows the spinner's selection, including the first entry reported once the
        // spinner is laid out. The selected text view is shrunk to size 13.
        txt_dialog_price.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                sel_mrp = txt_dialog_price.getSelectedItem().toString();
                ((TextView) adapterView.getChildAt(0)).setTextSize(13);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        list_pkd.setLayoutManager(linearLayoutManager);
        list_pkd.setItemAnimator(new DefaultItemAnimator());
        list_pkd.setAdapter(pkdadapter);

        btn_dialog_scan.setOnClickListener(this);
        // Does the same as the dialog's submit button: identical checks, the same row fields and
        // the same two-stage duplicate check before closing and rebuilding the list.
        btn_dialog_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (txt_pkd.getText().toString() != null && !txt_pkd.getText().toString().isEmpty()
                        && !sel_mrp.isEmpty() && !sel_mrp.equalsIgnoreCase("SELECT MRP")
                        && edt_dialog_qty.getText().toString() != null && !edt_dialog_qty.getText().toString().isEmpty() && !edt_dialog_qty.getText().toString().equalsIgnoreCase("0")) {
                    final SMSalesMaster sales = new SMSalesMaster();
                    sales.setUserId(mUserAccountId);
                    sales.setProjectId(projectId);
                    sales.setStorecode(sdata.get(rec_pos).getStorecode());
                    sales.setDate(time);
                    sales.setTicketNo(ticket);
                    sales.setSalesType("ST");
                    sales.setSr("1");
                    sales.setMaxSr("1");
                    sales.setBarcode(sdata.get(rec_pos).getBarcode());
                    sales.setBasepackcode(sdata.get(rec_pos).getBasepackcode());
                    sales.setPkd(txt_pkd.getText().toString());
                    sales.setFamily(sdata.get(rec_pos).getFamily());
                    sales.setType(sdata.get(rec_pos).getType());
                    sales.setDescription(sdata.get(rec_pos).getDescription());
                    sales.setPtr(0);
                    sales.setCaseunit(0);
                    sales.setMrp(Integer.parseInt(sel_mrp));
                    sales.setQty(Integer.valueOf(edt_dialog_qty.getText().toString().trim()));
                    sales.setBarcode("");
                    sales.setStatus(1);
                    sales.setCompletedStatus(1);

                    sales.setBilldate(txt_billdate.getText().toString().trim() + " 00:00:00");
                    sales.setAttr4(edt_challan.getText().toString().trim());
                    sales.setAttr5(source);

                    sales.setAttr7(Integer.toString(cldr.get(Calendar.YEAR)));

                    sales.setAttr8("MOC" + pdbh.getMocMonth(projectId, mocfromdate));

                    int ss = sales.getTicketNo().lastIndexOf("/");
                    String ad = sales.getTicketNo().substring(0, ss);
                    String ae = sales.getTicketNo().substring(ss + 1);

                    sales.setAttr13(ad);
                    sales.setAttr14(ae);

                    sales.setSync(0);

                    if (SalesHelper.checkSalesMasterContains(pdbh, projectId, mUserAccountId, storecode, "RE",
                                    sdata.get(rec_pos).getBasepackcode(), txt_pkd.getText().toString(), sel_mrp) ||
                            (final_sales_data != null && checkDuplicvatedata(sales))) {
                        Toast.makeText(getActivity(), "Select different PKD and MRP", Toast.LENGTH_SHORT).show();
                    }

                    dialogscan.dismiss();

                    initListView();

                } else {
                    if (edt_dialog_qty.getText().toString().isEmpty() || edt_dialog_qty.getText().toString().equalsIgnoreCase("0")) {
                        Toast.makeText(getActivity(), "Enter Quantity !", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "Select PKD & MRP", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Adds one to the typed quantity; an empty field is left alone.
        btn_dialog_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edt_dialog_qty.getText().toString() != null && !edt_dialog_qty.getText().toString().isEmpty()) {
                    int qty = Integer.parseInt(edt_dialog_qty.getText().toString());
                    int i = qty + 1;
                    edt_dialog_qty.setText(String.valueOf(i));
                }
            }
        });

        // Lowers the quantity by one but not below 1: 3 becomes 2, while 1 or 0 stays as is.
        btn_dialog_mins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edt_dialog_qty.getText().toString() != null && !edt_dialog_qty.getText().toString().isEmpty()) {
                    int qty = Integer.parseInt(edt_dialog_qty.getText().toString());
                    if (qty != 1 && qty != 0) {
                        int i = qty - 1;
                        edt_dialog_qty.setText(String.valueOf(i));
                    }
                }
            }
        });
        // Picks a PKD as a month and year. The text is the upper-cased short month name from
        // Utilities.getMonthShortName, a dash and the year; the day is dropped. Dates from four
        // years back through today can be chosen.
        img_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        String s = Utilities.getMonthShortName(monthOfYear).toUpperCase();

                        txt_pkd.setText(s + "-" + year);


                    }
                }, mYear, mMonth, mDay);
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.YEAR, -4);
                final Date three_year_before = calendar.getTime();
                datePickerDialog.getDatePicker().setMinDate(three_year_before.getTime());
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();

            }
        });
        // The calendar row repeats img_cal's picker with the same limits, so tapping either one
        // sets the same PKD text.
        ll_add_rec_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        String s = Utilities.getMonthShortName(monthOfYear).toUpperCase();

                        txt_pkd.setText(s + "-" + year);


                    }
                }, mYear, mMonth, mDay);
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.YEAR, -4);
                final Date three_year_before = calendar.getTime();
                datePickerDialog.getDatePicker().setMinDate(three_year_before.getTime());
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();

            }
        });

        dialogscan.show();
    }

    /**
     * Reports whether the cart already holds a row with the same PKD (case-sensitive), description
     * (ignoring case) and MRP (compared as strings); quantity is not part of the match. With no
     * match, the row is appended to empSet and final_sales_data and false is returned. Example: a
     * cart row with PKD "MAR-X", description "Lip Red" and MRP 250 matches a new "MAR-X", "LIP
     * RED", 250 row of any quantity, so the new row is rejected rather than merged.
     */
    boolean checkDuplicvatedata(SMSalesMaster mst) {

        boolean status = false;
        for (SMSalesMaster msm : empSet) {

            if (msm.pkd.equals(mst.pkd) && msm.description.equalsIgnoreCase(mst.description) && String.valueOf(msm.mrp).equals(String.valueOf(mst.mrp))) {
                status = true;
                break;
            } else {
                status = false;
            }
        }

        if (!status) {
            empSet.add(mst);
            final_sales_data.add(mst);
        }

        return status;
    }

    /**
     * Builds a new Filter for each non-empty edit. performFiltering runs on the Filter's worker
     * thread and keeps assortment entries whose description contains the typed text, ignoring
     * case, so "mat" matches both "Matte Red" and "Lip MATTE". publishResults then runs on the UI
     * thread, swaps in an adapter of the matching descriptions and opens the dropdown.
     */
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String filterString = constraint.toString();
                ArrayList<String> filterList = new ArrayList<String>();

                ArrayList<SMAssortment> mAssortment = new ArrayList<SMAssortment>();
                for (SMAssortment assortment : assortment_data) {
                    if (assortment.description.toLowerCase().contains(filterString.toLowerCase())) {
                        filterList.add(assortment.description);
                        mAssortment.add(assortment);
                    }
                }
                filtered_assortment_data = filterList;
                filtered_assortment = mAssortment;
                FilterResults results = new FilterResults();
                results.values = filtered_assortment_data;
                results.count = filtered_assortment_data.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filtered_assortment_data = (ArrayList<String>) results.values;
                ArrayAdapter<String> adapter1 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, filtered_assortment_data);
                adapter1.setDropDownViewResource(android.R.layout.simple_list_item_1);
                autocomplete_product.setThreshold(1);
                autocomplete_product.setAdapter(adapter1);
                autocomplete_product.showDropDown();
            }
        };
    }

    /**
     * Shows the photo dialog with a placeholder image. Tapping the image starts the camera through
     * onClick, and OK saves whatever capture is held in snap. Closing the dialog by tapping
     * outside saves nothing.
     */
    public void openCameraalert() {
        dialogOpenCamera = new Dialog(getActivity());
        dialogOpenCamera.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOpenCamera.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogOpenCamera.setContentView(R.layout.fragment_ba_camera_open);
        dialogOpenCamera.setCanceledOnTouchOutside(true);
        dialogOpenCamera.setCancelable(true);
        img_photo = dialogOpenCamera.findViewById(R.id.img_photo);
        GenericDraweeHierarchy hierarchy = img_photo.getHierarchy();
        hierarchy.setPlaceholderImage(R.drawable.ic_receipt_camera);
        btn_ok = dialogOpenCamera.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);
        img_photo.setOnClickListener(this);
        dialogOpenCamera.show();

    }

    /**
     * Dispatches clicks by view id for the views registered with this fragment: photo capture, the
     * two bill-date controls, the photo dialog's OK, and the two barcode scan buttons.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_photo:
                // The camera app can be pinned by setting the type master's isUseDefaultCamera to
                // "Yes"; if no activity resolves, the tap does nothing. The capture goes to a
                // fixed Pic.jpg through a FileProvider URI, so each capture overwrites the last.
                // Every camera app that can handle the intent is granted read and write access to
                // that URI, because the file belongs to this app.
                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (this.pdbh == null)
                    this.pdbh = AppData.getInstance().dbHelper;
                String strIsUseDefaultCamera = pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No");
                if (strIsUseDefaultCamera.equalsIgnoreCase("Yes"))
                    i.setPackage(PlexiceActivity.defaultCameraPackage);

                if (i.resolveActivity(getActivity().getPackageManager()) != null) {
                    photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");
                    imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", photo);
                    List<ResolveInfo> resInfoList = getActivity().getApplicationContext().getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);

                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        getActivity().getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // setFlags replaces any flags on the intent with the read grant alone; the
                    // write access comes from the explicit grants above.
                    i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(i, TAKE_PICTURE);
                }

                break;
            case R.id.ll_rec_calender:
                try {
                    final Calendar cd = Calendar.getInstance();
                    mYear = cd.get(Calendar.YEAR);
                    mMonth = cd.get(Calendar.MONTH);
                    mDay = cd.get(Calendar.DAY_OF_MONTH);

                    // Bill-date picker. The 0-based month is shifted to 1-12 and mapped to a
                    // three-letter name, so picking the seventh day of month index 2 shows
                    // "7-MAR-" and the year. Picking any date enables product search. The earliest
                    // allowed date is mocfromdate; if that fails to parse, parseTodaysDate returns
                    // null, the getTime call throws, the catch logs it and no picker appears.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    txt_billdate.setVisibility(View.VISIBLE);
                                    monthOfYear = monthOfYear + 1;
                                    String s = monthOfYear == 1 ? "JAN" : monthOfYear == 2 ? "FEB" : monthOfYear == 3 ? "MAR" : monthOfYear == 4 ? "APR" : monthOfYear == 5 ? "MAY" :
                                            monthOfYear == 6 ? "JUN" : monthOfYear == 7 ? "JUL" : monthOfYear == 8 ? "AUG" : monthOfYear == 9 ? "SEP" : monthOfYear == 10 ? "OCT" : monthOfYear == 11 ? "NOV" : monthOfYear == 12 ? "DEC" : "";

                                    txt_billdate.setText(dayOfMonth + "-" + s + "-" + year);
                                    img_cal_bill.setVisibility(View.VISIBLE);
                                    btn_search.setEnabled(true);
                                    autocomplete_product.setEnabled(true);
                                }
                            }, mYear, mMonth, mDay);


                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.YEAR, -4);
                    datePickerDialog.getDatePicker().setMinDate(parseTodaysDate(mocfromdate).getTime());
                    datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                    datePickerDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.btn_ok:
                // The photo row is keyed by store, activity "BAReceipt", qid "1" and ticket. For
                // an existing row, the old image file is deleted and the row updated before the
                // new file is written. Otherwise a row is inserted, and the file is written only
                // when the insert returns an id above 0. The dialog closes either way, and with no
                // capture it closes having stored nothing.
                if (snap != null) {

                    final SMSnapMaster snapMaster = new SMSnapMaster();
                    snapMaster.qid = "1";
                    snapMaster.storecode = storecode;
                    snapMaster.projectid = projectId;
                    snapMaster.userid = mUserAccountId;
                    snapMaster.responsedate = DateUtils.getCurrentDateTime();
                    snapMaster.sync = "0";
                    snapMaster.blobsync = "0";
                    snapMaster.activitycode = "BAReceipt";
                    snapMaster.latitude = Double.toString(latitude);
                    snapMaster.longitude = Double.toString(longitude);
                    snapMaster.gpstype = gps_type;

                    ArrayList<SMSnapMaster> smSnapMasters = QuestionResponseHelper.getSnapMasterFor(pdbh, projectId, mUserAccountId, storecode, snapMaster.activitycode, snapMaster.qid, ticket);

                    if (smSnapMasters.size() > 0) {

                        String oldImgname = smSnapMasters.get(0).imagename;
                        if (TextUtils.isNotEmpty(oldImgname)) {
                            FileUtils.deleteFile(new File(Define.getLocationOfImageFolder(), oldImgname));
                        }
                        pdbh.updateSnapMaster(projectId, mUserAccountId, storecode, snapMaster.activitycode, snapMaster.qid,
                                snap, snapName, snapMaster.responsedate, String.valueOf(latitude), String.valueOf(longitude), "0", ticket, gps_type, "1");
                        if (TextUtils.isNotEmpty(snapName) && snap != null) {
                            File file = new File(Define.getLocationOfImageFolder(), snapName);
                            FileUtils.saveByteToFile(snap, file);
                        }

                    } else {
                        long retValue = pdbh.insertSnapMaster(projectId, mUserAccountId, storecode, snapMaster.qid, snap,
                                snapName, snapMaster.responsedate, String.valueOf(latitude), String.valueOf(longitude), snapMaster.activitycode, snapMaster.sync, ticket, gps_type, "1");
                        if (retValue > 0) {

                            if (TextUtils.isNotEmpty(snapName) && snap != null) {
                                File file = new File(Define.getLocationOfImageFolder(), snapName);
                                FileUtils.saveByteToFile(snap, file);
                            }
                        }
                    }

                    if (dialogOpenCamera.isShowing()) {
                        dialogOpenCamera.dismiss();
                    }

                } else {
                    if (dialogOpenCamera.isShowing()) {
                        dialogOpenCamera.dismiss();
                    }
                }
                break;
            // Same picker and result as the calendar row above, so either control can set or
            // change the bill date.
            case R.id.img_cal_bill:
                try {
                    final Calendar cd = Calendar.getInstance();
                    mYear = cd.get(Calendar.YEAR);
                    mMonth = cd.get(Calendar.MONTH);
                    mDay = cd.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    txt_billdate.setVisibility(View.VISIBLE);
                                    monthOfYear = monthOfYear + 1;
                                    String s = monthOfYear == 1 ? "JAN" : monthOfYear == 2 ? "FEB" : monthOfYear == 3 ? "MAR" : monthOfYear == 4 ? "APR" : monthOfYear == 5 ? "MAY" :
                                            monthOfYear == 6 ? "JUN" : monthOfYear == 7 ? "JUL" : monthOfYear == 8 ? "AUG" : monthOfYear == 9 ? "SEP" : monthOfYear == 10 ? "OCT" : monthOfYear == 11 ? "NOV" : monthOfYear == 12 ? "DEC" : "";

                                    txt_billdate.setText(dayOfMonth + "-" + s + "-" + year);
                                    img_cal_bill.setVisibility(View.VISIBLE);
                                    btn_search.setEnabled(true);
                                    autocomplete_product.setEnabled(true);
                                }
                            }, mYear, mMonth, mDay);

                    Calendar calendar = Calendar.getInstance();

                    datePickerDialog.getDatePicker().setMinDate(parseTodaysDate(mocfromdate).getTime());
                    datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                    datePickerDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_scan:
                // The main scan button requires challan text, as the product search does, and the
                // scanner's result returns through onActivityResult under SCAN_CODE. The dialog's
                // scan button below skips that check.
                if (edt_challan.getText().toString().trim() != null && !edt_challan.getText().toString().trim().isEmpty()) {
                    Intent in = new Intent(getActivity(), BarcodeActivity.class);
                    in.putExtra("qid", 1);
                    startActivityForResult(in, SCAN_CODE);
                } else {
                    Toast.makeText(getActivity(), "Please Enter Bill Date !", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_di_scan:
                Intent in = new Intent(getActivity(), BarcodeActivity.class);
                in.putExtra("qid", 1);
                startActivityForResult(in, SCAN_CODE);
                break;
        }

    }

    /**
     * Parses a date in MM/dd/yyyy form using the device's default locale. On failure the stack
     * trace is printed and callers receive null.
     */
    public Date parseTodaysDate(String date) {
        String inputPattern = "MM/dd/yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);

        Date mocdate = null;


        try {
            mocdate = inputFormat.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mocdate;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled capture or scan leaves snap and the cart as
        // they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TAKE_PICTURE) {
                try {
                    // The capture is read back through the saved imageUri, resized first, then
                    // rotated by the EXIF tag read from the photo file: 6 turns it 90 degrees, 3
                    // turns it 180 and 8 turns it 270, and any other value leaves it unrotated.
                    // The photo field must still point at Pic.jpg. Any failure is caught, reported
                    // as an event through Utils and shown as a toast.
                    final Uri imageUri = this.imageUri;
                    getActivity().getContentResolver().notifyChange(imageUri, null);
                    Bitmap bitmap;
                    bitmap = android.provider.MediaStore.Images.Media.getBitmap(
                            getActivity().getContentResolver(), imageUri);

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
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true); // rotating bitmap
                    img_photo.setScaleType(ImageView.ScaleType.FIT_XY);
                    img_photo.setAdjustViewBounds(true);
                    img_photo.setImageBitmap(rotatedBitmap);
                    saveImageResponse(rotatedBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                    Toast.makeText(getActivity().getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                }

            }

            // The scanned text is looked up as a barcode in the store's assortment, and any match
            // opens the add dialog. A result with no intent data shows a cancel toast.
            if (requestCode == SCAN_CODE) {

                if (data != null) {

                    String barcode = data.getStringExtra("data").toString().trim();
                    Toast.makeText(getActivity(), "Barcode " + barcode, Toast.LENGTH_SHORT).show();

                    ArrayList<SMAssortment> adata = SalesHelper.getAssortmentDataSearch(pdbh, projectId, mUserAccountId, storecode, "", "", "", barcode);
                    if (adata.size() > 0) {
                        addProductDialog(adata);
                    } else {
                        Toast.makeText(getActivity(), "Barcode Not found!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getActivity(), "Scanning Cancel", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * Fits the bitmap to the given box while keeping its aspect ratio. For a wide box such as
     * 1024x768, the height is kept and the width follows the ratio: a 4000x3000 photo (ratio
     * 1.333) becomes 1024x768, and a 3000x4000 one (ratio 0.75) becomes 576x768. Smaller photos
     * are scaled up the same way, and a zero or negative size returns the bitmap untouched.
     */
    private Bitmap resizeImage(Bitmap bitmap, int imgWidth, int imgHeight) {
        if (imgHeight > 0 && imgWidth > 0) {
            int originalWidth = bitmap.getWidth();
            int originalHeight = bitmap.getHeight();
            float ratio = (float)originalWidth / (float)originalHeight;
            if ((float)imgWidth / (float)imgHeight > 1) {
                // cal w based on h.
                imgWidth = (int)((float)imgHeight * ratio);
            } else {
                imgHeight = (int)((float)imgWidth / ratio);
            }
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, imgWidth, imgHeight, true);
            return resizedBitmap;
        } else {
            return bitmap;
        }
    }

    /**
     * Turns the processed capture into the pending photo. JPEG bytes at imgQuality go to snap and
     * the name plus ".jpg" to snapName, but nothing reaches the database or disk until OK.
     * Location is refreshed first: from GeoCoding's last values when no GmsGps source exists,
     * otherwise from GmsGps through setLocation, which ignores a null fix.
     */
    void saveImageResponse(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, imgQuality, stream);
        byte[] byteArray = stream.toByteArray();
        String imgName = getImageName();

        if (mGmsLocation == null && geoCoding != null) {

            latitude = geoCoding.lLat;
            longitude = geoCoding.lLon;
            gps_type = geoCoding.lProvider;

        } else if (mGmsLocation != null) {
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
        }

        snap = byteArray;
        actualResponse = "snap" + "|" + imgName;
        gpsType = String.valueOf(gps_type);

        this.snapName = imgName + ".jpg";
    }

    /**
     * The name is the user id, an underscore, a 14-digit yyyyMMddHHmmss timestamp and a random
     * number from 0 to 9998 with no separator, so the suffix can be one to four digits. For user
     * "42" it looks like "42_" followed by 14 digits and then, say, "317".
     */
    public String getImageName() {

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        String date_time = sdf.format(cal.getTime());
        Random r = new Random();
        int n = r.nextInt(9999);

        String imgName = mUserAccountId + "_" + date_time + n;
        return imgName;
    }

    /**
     * Rebuilds the adapter over final_sales_data itself, so later removals in the delete handler
     * act on the list the adapter shows. Totals cast each MRP to int and multiply it by the
     * quantity: rows of 250 x 2 and 99 x 1 give total_price 599 and total_qty 3.
     */
    private void initListView() {
        adapter = new ReceiptListAdapter(getActivity(), final_sales_data);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        receipt_list.setLayoutManager(manager);
        receipt_list.setItemAnimator(new DefaultItemAnimator());
        receipt_list.setAdapter(adapter);
        if (swipedStoreposition > 0)
            receipt_list.scrollToPosition(swipedStoreposition);

        total_price = 0;
        total_qty = 0;
        for (int i = 0; i < final_sales_data.size(); i++) {
            total_price = total_price +
                    (int) final_sales_data.get(i).getMrp() * final_sales_data.get(i).getQty();

            total_qty = total_qty + final_sales_data.get(i).getQty();
        }

        txt_amt.setText(getResources().getString(R.string.Rs) + " " + String.valueOf(total_price));
        txt_qty.setText(String.valueOf(total_qty));
    }

    /**
     * Cart list adapter. Each row shows family, description, MRP, quantity and PKD, plus the
     * basepack code when one is set, and carries a delete button.
     */
    private class ReceiptListAdapter extends RecyclerView.Adapter<ReceiptListAdapter.MyViewHolder> {

        public Context context;
        public ArrayList<SMSalesMaster> sales_data;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txtproductname, txtprice, txtqty, txtbasepack, txtpkd, txtdesc;
            public Button btn_delete;

            public MyViewHolder(View view) {
                super(view);
                txtproductname = (TextView) view.findViewById(R.id.txtproductname);
                txtqty = (TextView) view.findViewById(R.id.txtQty);
                txtbasepack = (TextView) view.findViewById(R.id.txtbasepackcode);
                txtpkd = (TextView) view.findViewById(R.id.txtPKD);
                txtprice = (TextView) view.findViewById(R.id.txtprice);
                txtdesc = view.findViewById(R.id.txtdesc);
                btn_delete = view.findViewById(R.id.btn_delete);
            }
        }

        public ReceiptListAdapter(Context context, ArrayList<SMSalesMaster> sales_data) {
            this.context = context;
            this.sales_data = sales_data;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sales_list_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            if (sales_data.get(position).getBasepackcode() != null && !sales_data.get(position).getBasepackcode().isEmpty()) {
                holder.txtbasepack.setText("Basepackcode : " + sales_data.get(position).getBasepackcode());
            }
            holder.txtproductname.setText(sales_data.get(position).getFamily());
            holder.txtdesc.setText(sales_data.get(position).getDescription());
            holder.txtprice.setText(String.valueOf(sales_data.get(position).getMrp()));
            holder.txtqty.setText("Qty :" + " " + String.valueOf(sales_data.get(position).getQty()));
            holder.txtpkd.setText(sales_data.get(position).getPkd());
            holder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the bound position goes stale once earlier rows are removed
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // empSet.remove is given the row object, so the row is read from
                    // final_sales_data before that list drops it. Removing it from both lets the
                    // duplicate check accept the deleted product again. The totals are then
                    // recomputed the same way initListView does, and the stored position lets the
                    // next rebuild scroll back to it.
                    swipedStoreposition = currentPosition;

                    swipedStoreposition = currentPosition;
                    adapter.notifyItemRemoved(swipedStoreposition);
                    empSet.remove(final_sales_data.get(swipedStoreposition));
                    final_sales_data.remove(swipedStoreposition);

                    total_price = 0;
                    total_qty = 0;
                    for (int i = 0; i < final_sales_data.size(); i++) {
                        total_price = total_price +
                                (int) final_sales_data.get(i).getMrp() * final_sales_data.get(i).getQty();

                        total_qty = total_qty + final_sales_data.get(i).getQty();
                    }

                    txt_amt.setText(getResources().getString(R.string.Rs) + " " + String.valueOf(total_price));
                    txt_qty.setText(String.valueOf(total_qty));
                }
            });

        }

        @Override
        public int getItemCount() {
            return sales_data.size();
        }
    }

    /**
     * Horizontal list of PKD entries, each showing its PKD and opening stock. The row at rec_pos
     * is drawn grey with white text and the others white with black. Tapping a row sets rec_pos to
     * the position captured at bind time and redraws every row, and the same rec_pos picks the
     * product in addProductDialog.
     */
    private class PKDAdapter extends RecyclerView.Adapter<PKDAdapter.MyViewHolder> {

        Context context;
        ArrayList<SMStockMaster> pkd_list;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txtPKD, txtqty;
            public LinearLayout layout_pkd;
            public ImageView img_cal;

            public MyViewHolder(View view) {
                super(view);
                txtPKD = (TextView) view.findViewById(R.id.txtPKD);
                txtqty = view.findViewById(R.id.txtqty);
                layout_pkd = view.findViewById(R.id.layout_pkd);
                img_cal = view.findViewById(R.id.img_cal);
            }
        }

        public PKDAdapter(Context context, ArrayList<SMStockMaster> pkd_list) {
            this.context = context;
            this.pkd_list = pkd_list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_pkd_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            holder.txtPKD.setText(pkd_list.get(position).getPkd());
            holder.txtqty.setText(String.valueOf(pkd_list.get(position).getOpeningstock()));
            if (rec_pos == position) {
                holder.layout_pkd.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_grey));
                holder.img_cal.setImageResource(R.drawable.calendar_black);
                holder.txtPKD.setTextColor(getResources().getColor(R.color.white_color));
                holder.txtqty.setTextColor(getResources().getColor(R.color.white_color));
            } else {
                holder.layout_pkd.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_white));
                holder.img_cal.setImageResource(R.drawable.calendar_black);
                holder.txtPKD.setTextColor(getResources().getColor(R.color.black_color));
                holder.txtqty.setTextColor(getResources().getColor(R.color.black_color));
            }
            holder.layout_pkd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rec_pos = position;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return pkd_list.size();
        }
    }

    /**
     * First checkout prompt. Yes dismisses it and shows the submit prompt 700 ms later through a
     * Handler on the calling thread's looper, which is the main one because this runs from a
     * click. No just dismisses.
     */
    public void showAlertBeforeSubmit() {
        // dialog type 3: warning
        SMAlertDialog smAlertDialog = new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE);
        if (smAlertDialog.isShowing()) {
            smAlertDialog.dismiss();
        }
        smAlertDialog.setTitleText("Alert !")
                .setContentText("Do you want to Checkout?")
                .setConfirmText("Yes")
                .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(SMAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showalert();
                            }
                        }, 700);
                    }
                })
                .setCancelText("No")
                .setCancelClickListener(new SMAlertDialog.
                        OnClickListener() {
                    @Override
                    public void onClick(SMAlertDialog sDialog) {
                        sDialog.dismiss();

                    }
                })
                .show();
    }


    /**
     * Second prompt. On Submit, every cart row is stamped with the current bill date, challan,
     * source, project and user, then inserted through insertSalesMaster, so all rows are stored
     * before any sync or journey entry.
     */
    public void showalert() {

        final SMAlertDialog smAlertDialog = new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE);
        if (smAlertDialog.isShowing()) {
            smAlertDialog.dismiss();
        }
        smAlertDialog.setTitleText("Alert !")
                .setConfirmText("Submit")
                .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(SMAlertDialog sweetAlertDialog) {
                        smAlertDialog.dismiss();

                        for (int i = 0; i < final_sales_data.size(); i++) {
                            final_sales_data.get(i).setBilldate(txt_billdate.getText().toString().trim() + " 00:00:00");
                            final_sales_data.get(i).setAttr4(edt_challan.getText().toString().trim());
                            final_sales_data.get(i).setAttr5(source);
                            final_sales_data.get(i).setProjectId(projectId);
                            final_sales_data.get(i).setUserId(mUserAccountId);
                            pdbh.insertSalesMaster(final_sales_data.get(i));
                        }
                        // Online, the sync starts only when isSmartSyncAvl allows it, and the
                        // screen then closes when the download event reports Complete. Otherwise
                        // the journey entry is made and the screen closes at once. Offline, the
                        // rows are already stored, and the journey entry
                        // and back navigation wait for the user's OK.
                        if (utilities.isInternetAvailable()) {
                            ArrayList<String> storecodes = new ArrayList<>();
                            storecodes.add(storecode);

                            if (CallcycleHelper.isSmartSyncAvl(mUserAccountId, storecode, SMReceiptScreen.lstSyncMasters, "")) {
                                SMSyncManager objSMSyncManager = SMSyncManager.getInstance(getActivity());
                                objSMSyncManager.initStoreMastersSyncing(projectId, storecodes, false, SMReceiptScreen.lstSyncMasters, null, SyncType.Normal);

                                // The journey entry is made right after the sync starts rather
                                // than after it finishes, and uses total_price from the last
                                // recompute.
                                insertDayJourney("1", String.valueOf(total_price), null);
                            } else {
                                insertDayJourney("1", String.valueOf(total_price), null);
                                AppData.getInstance().mainActivity.onBackPressed();
                            }

                        } else {
                            try {
                                // A failure while building this dialog is caught and logged, which
                                // leaves the screen open without a journey entry.
                                SMAlertDialog offlineDialog = new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE);
                                if (offlineDialog.isShowing()) {
                                    offlineDialog.dismiss();
                                }
                                offlineDialog
                                        .setContentText("Submitted Successfully.Unable to Sync.Please sync from the main screen.")
                                        .setConfirmText("Ok")
                                        .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                                            @Override
                                            public void onClick(SMAlertDialog sMAlertDialog) {
                                                insertDayJourney("1", String.valueOf(total_price), null);
                                                sMAlertDialog.dismiss();
                                                AppData.getInstance().mainActivity.onBackPressed();
                                            }
                                        })
                                        .show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                })
                .show();
    }

    /**
     * Creates the SMDayJourney table with its five columns on first use and maps responseType "1"
     * to 1 and anything else to 2. The stored text looks like "Ticket - AB/CD/7 --  Receipt ("
     * followed by the currency string and "599)". The activity code is the current date-time, and
     * bytes is attached as the bitmap; it is null at each call here.
     */
    private void insertDayJourney(String responseType, String response, byte[] bytes) {
        if (!pdbh.tableExists("SMDayJourney")) {
            ArrayList<String> newcolmns = new ArrayList<>();
            newcolmns.add("responsetype");
            newcolmns.add("startTime");
            newcolmns.add("response");
            newcolmns.add("activitycode");
            newcolmns.add("snap");
            pdbh.createTable("SMDayJourney", newcolmns);
        }
        int type = 0;
        if (responseType.equalsIgnoreCase("1")) {
            type = 1;
        } else {
            type = 2;
        }
        DayJourneyData journeyData =
                new DayJourneyData.Builder(getActivity())
                        .setResponseType(type)
                        .setIntime(DateUtils.getCurrentTimeIn12Hour())
                        .setResponse("Ticket - " + ticket + " --  Receipt (" + getResources().getString(R.string.Rs) + response + ")")
                        .setActivityCode(DateUtils.getCurrentDateTimeHHMMSS())
                        .setBitmapBytes(bytes)
                        .create();
        JourneyDataHelper.insertDayJourneyData(journeyData, pdbh);
    }

    /**
     * Chooses the location source. The disabled-alert flag needs both the project's TYPE table and
     * isGpsDisableAlert set to "Yes". Location counts as disabled when both GPS and network
     * providers are off or, when the GpsTrackingOnSaveBatch setting is "1", whenever GPS alone is
     * off. With Play services available the GmsGps path runs and this flag goes unused; otherwise
     * the disabled dialog may show and GeoCoding starts once.
     */
    public void checkGps() {
        boolean bGpsDisableAlert = pdbh.tableExists("TYPE_" + projectId)
                && pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No").equalsIgnoreCase("Yes");
        LocationHelper.checkLocationService(getActivity(), bGpsDisableAlert);
        SMResponseScreen.hasStartedChecking = true;
        LocationManager manager = (LocationManager) getActivity().getApplicationContext().getSystemService(
                Context.LOCATION_SERVICE);

        gpsEnabled = manager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = manager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean locationDisabled = !gpsEnabled && !gmsEnabled;
        String isGpsTrackingOnSaveBatch = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        if(!TextUtils.isEmpty(isGpsTrackingOnSaveBatch) && isGpsTrackingOnSaveBatch.equals("1"))
            locationDisabled = !gpsEnabled;
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity().getApplicationContext()) == ConnectionResult.SUCCESS) {
            checkLocationWithGps();
        } else {
            if (locationDisabled)
                LocationHelper.showLocationDisabledDialog(getActivity());
            isGpsAndCellular = gpsEnabled && gmsEnabled;
            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }
        }
    }

    /**
     * Starts the GeoCoding source with periods 1, 10 and 30. If either network_delayNew or
     * last_delayNew is above 0, both replace the defaults, so a 0 in the other is used as is.
     * GeoCoding receives them in the order period, last delay, network delay, and the listener is
     * attached after getLocation is called.
     */
    private void gpsLocationService() {
        gps_period = 1;
        network_delay = 10;
        last_delay = 30;
        if (network_delayNew > 0 || last_delayNew > 0) {
            network_delay = network_delayNew;
            last_delay = last_delayNew;
        }
        locationsList = new ArrayList<>();
        locations = new GeoLocations();
        geoCoding = new GeoCoding(getActivity(), gps_period, last_delay, network_delay);
        final Context mContext = getActivity();
        geoCoding.setmContext(mContext);
        geoCoding.getLocation();
        geoListener();
    }

    /**
     * Accepts a fix only when latitude and longitude are both nonzero, so a reading at 0 latitude
     * is dropped. Once more than five fixes are kept and gps_type contains "GPS" in upper case,
     * the GPS part of GeoCoding is cleaned up. This check runs on every callback, including those
     * for rejected fixes.
     */
    private void geoListener() {

        geoCoding.setGeoListener(new GeoCoding.GeoListener() {

            @Override
            public void onBestLocationChange(GeoLocations gps_locations, boolean isAutoBestLocation) {

                if (gps_locations.getLatitude() != 0 && gps_locations.getLongitude() != 0) {
                    locations = gps_locations;
                    latitude = locations.getLatitude();
                    longitude = locations.getLongitude();
                    gps_type = locations.getProvider();
                    locationsList.add(locations);
                }

                boolean gps_type_flag = gps_type.contains("GPS");
                if (locationsList.size() > 5 && gps_type_flag) {
                    geoCoding.cleanupGPS();
                }
            }
        });
    }

    /**
     * Starts the GmsGps source once. A Timer polls it every 1000 ms from the start and stops after
     * the first non-null fix. Each poll posts its result to the main thread, so the field writes
     * happen there, though a null poll also sets mLocation to null. A second Timer fires after 60
     * ms, since Timer.schedule takes milliseconds; it takes one more reading, then cancels the
     * polling task and both timers.
     */
    public void checkLocationWithGps() {
        if (!isGpsStarted) {
            // priority 100: high accuracy
            mGmsLocation = new GmsGps(getActivity().getApplicationContext(), 100, 5L, 1L);
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
            final int delay = 0;
            final int period = 1000;
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            final Timer timer = new Timer();
            final TimerTask pollingTask = new TimerTask() {
                @Override
                public void run() {
                    final Location location = mGmsLocation.getLocation();
                    if (location != null) {
                        timer.cancel();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mLocation = location;
                            setLocation(location);
                        }
                    });
                }
            };
            timer.schedule(pollingTask, delay, period);
            long timeout = 60;
            final Timer cancelTimer = new Timer();
            TimerTask cancelTask = new TimerTask() {
                public void run() {
                    try {
                        final Location location = mGmsLocation.getLocation();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mLocation = location;
                                setLocation(location);
                            }
                        });
                        if (pollingTask != null)
                            pollingTask.cancel();
                    } catch (Exception ex) {
                    } finally {
                        timer.cancel();
                        cancelTimer.cancel();
                    }
                }
            };
            cancelTimer.schedule(cancelTask, timeout);
            isGpsStarted = true;
            isGmsStarted = true;
            onStart();
        }
    }

    /**
     * Copies a non-null fix into latitude, longitude and gps_type. A fix from provider "fused"
     * with accuracy 12.0 gives "FUSED|12.0"; a null fix changes nothing.
     */
    public void setLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            gps_type = location.getProvider().toUpperCase(Locale.ENGLISH)
                    + "|" + location.getAccuracy();
        }
    }

    /**
     * Any GenericDownloadEvent with status Complete closes the screen through the main activity's
     * back handling, whatever sync produced it. Events arrive on the main thread, and only while
     * the view is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GenericDownloadEvent(GenericDownloadEvent downloadEvent) {
        if (downloadEvent != null && downloadEvent.getStatus() == SyncStatusType.Complete) {
            AppData.getInstance().mainActivity.onBackPressed();
        }
    }
}
