/*
 * Records sales for one store: the user picks a bill date, finds a product by description search
 * or barcode scan, picks a PKD variant and a quantity in a dialog, and builds a cart held in
 * final_sales_data and mirrored in empSet. Adding a cart line calls updateStockMasterBA with mode
 * "Sales" at once. Deleting a line, or leaving with the back key, calls it again with mode
 * "Stock". The print menu item leads through an optional SMS step and two confirmation dialogs to
 * insertSalesMaster for every line, a day-journey entry and a sync of the "SMSales" master. The
 * GenericDownloadEvent that signals sync completion then opens the receipt print screen or leaves
 * the screen, depending on which dialog button started it.
 */
package com.eldatec.smart.smart.ui.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.JourneyDataHelper;
import com.eldatec.smart.smart.data.helpers.SalesHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.DayJourneyData;
import com.eldatec.smart.smart.data.model.GenericDownloadEvent;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.activity.BarcodeActivity;
import com.eldatec.smart.smart.ui.dialogs.SMAlertDialog;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.ProjectMetaDetailModel;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SMSalesScreen extends Fragment implements View.OnClickListener {
    BaseForm baseForm;
    ProjectInfo projectInfo;
    private View rootView;
    private StyleInitializer styles;
    private PlexiceDBHelper pdbh;
    private Utilities utilities;
    private boolean isPhoneNoRequired;
    /**
     * Ticket number built once in initVals from the "SL" prefix, year, MOC and MOC start date.
     * Every cart line carries it, and the cart handler splits it at its last "/" into attr13 and
     * attr14.
     */
    private String ticket;
    private MenuItem menuItem;
    private String phoneNumber;
    private TextView txt_amt1, txt_qty1, txt_qty, txt_amt, txt_billdate, txt_scan, txt_search;
    /**
     * Both are read once when initVals runs. Only time is written, as the date of each cart line.
     */
    private String date;
    private String time;

    private String mUserName;
    private String mUserAccountId;

    private FloatingActionButton fbtn_type_icon;
    private TextView txt_dialog_total, txt_dialog_price, txt_dialog_mrp, txt_dialog_prodcutname, txt_se_pkd, txt_bill, txt_mrp1, txt_tot, txt_off, txt_dialog_desc;

    private Spinner spin_offers;
    private ArrayList<String> lstOffers;
    /**
     * Text of the spinner's current selection, copied into attr6 when a line enters the cart and
     * again at submit. While position 0 is selected it holds the placeholder "Select offer"
     * itself.
     */
    private String offer;
    private SimpleDateFormat sdf;
    private ArrayList<SMCallcycle> smCallcycle;
    /**
     * Masters passed both to the smart-sync availability check and to the store sync started after
     * submit or print.
     */
    public static String[] lstSyncMasters = {"SMSales"};
    /**
     * Request code for BarcodeActivity. onActivityResult does not compare requestCode with it, so
     * every returning result is treated as a scan.
     */
    public static final int SCAN_CODE = 103;
    /**
     * Store of the first call-cycle entry, or empty when the user has no route. Every stock query
     * and stock update uses it.
     */
    private String storecode;
    private Calendar cldr;
    private FrameLayout containerView;
    private Paint p = new Paint();
    private int mDay, mMonth, mYear;

    private LinearLayoutManager linearLayoutManager;
    private RecyclerView sales_list, list_pkd;
    private RelativeLayout btn_scan, btn_search, rel_dialog_scan, btn_dialog_cart;
    private ImageView btn_dialog_pre, btn_dialog_next, imgsearch, img_cal_bill;
    private Button btn_dialog_plus, btn_dialog_mins, btn_di_cart, btn_dialog_scan, btn_di_scan;
    private EditText edt_dialog_qty, edt_phone_number;
    private LinearLayout ll_calender, ll_concent;
    /**
     * Index of the selected row in the open product dialog's PKD list. It is reset to 0 for each
     * dialog and read by the price, quantity-limit and add-to-cart handlers.
     */
    private int rec_pos = 0;
    /**
     * Starting quantity of the product dialog. The plus and minus handlers declare their own local
     * qty, so this field stays 1 and every dialog opens at 1.
     */
    private int qty = 1;
    /**
     * Cart total: the sum of each line's MRP cast to int times its quantity. initListView and the
     * delete handler recompute it; the dialog header and the day journey show it.
     */
    private int total_price;
    private int total_qty;
    private Dialog dialogscan, dialogsearch, dialogSummary;

    private String projectId;
    private boolean isScan = false;
    private boolean isSearch = false;
    /**
     * Rows returned for the product being added, by chosen description or by scanned barcode, and
     * handed to addProductDialog.
     */
    private ArrayList<SMStockMaster> stock_list = new ArrayList<>();
    /**
     * Full stock list of the store, loaded once in initVals and searched by the description
     * filter.
     */
    private ArrayList<SMStockMaster> stock_data = new ArrayList<>();
    private ArrayList<String> filtered_stock_data = new ArrayList<>();
    /**
     * SMStockMaster rows matching the last description filter, kept in step with
     * filtered_stock_data.
     */
    private ArrayList<SMStockMaster> filtered_stock = new ArrayList<>();
    /**
     * The cart. The same list object is given to SalesListAdapter and, when printing, to the
     * receipt screen's arguments.
     */
    private ArrayList<SMSalesMaster> final_sales_data = new ArrayList<>();
    /**
     * Lines now in the cart, checked by checkDuplicvatedata. Every add, delete, back-key exit and
     * submit changes it together with final_sales_data.
     */
    Set<SMSalesMaster> empSet = new HashSet<SMSalesMaster>();
    private AutoCompleteTextView autocomplete_product;
    private CheckBox phone_check;
    private TextView tx_phone;

    private SalesListAdapter adapter;
    private PKDAdapter pkdadapter;

    public ItemTouchHelper itemTouchHelper;
    /**
     * initListView scrolls to this position only when it is above 0.
     */
    private int swipedStoreposition = 0;
    private boolean isSubmitClicked = false;
    /**
     * Set when Print starts a sync, so the next completion event opens the receipt screen instead
     * of going back.
     */
    private boolean isPrintClicked = false;
    /**
     * MOC start date from the type master. parseTodaysDate reads it as MM/dd/yyyy to set the
     * earliest bill date. It is also passed to the ticket lookup and the MOC month lookup.
     */
    private String mocfromdate;

    public SMSalesScreen() {
    }

    private Screen scrn;


    /**
     * Balances the EventBus registration done in onCreateView, so each created view is subscribed
     * for exactly its own lifetime.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rebuilds the cart list and totals whenever the fragment resumes, for example on return from
     * BarcodeActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        initListView();
    }

    /**
     * Keeps the container and base form used later to swap in the receipt screen. projectId is set
     * here only when the base form carries a non-empty project id; initVals falls back otherwise.
     */
    public SMSalesScreen(FrameLayout con, BaseForm baseForm, Screen scrn) {
        this.containerView = con;
        this.baseForm = baseForm;
        this.scrn = scrn;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Event Bus
        EventBus.getDefault().register(this);
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_ba_sales_screen, container, false);
        // Pan mode shifts the window so the focused field stays visible when the keyboard opens,
        // instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Order matters. The views must be bound before initVals configures them, and
        // getRealmObjects must fill mUserName and mUserAccountId before initVals uses them for the
        // call-cycle and stock queries.
        initView(rootView);
        getRealmObjects();
        styleScreen(rootView);
        saveInstance();
        initMenu();
        initVals();
        setHasOptionsMenu(true);

        // The listener below receives key events only while the root view itself holds focus, so
        // focus is requested here.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Give the stock of every cart item back before leaving
                    if (final_sales_data.size() > 0) {
                        for (int i = 0; i < final_sales_data.size(); i++) {
                            ArrayList<SMStockMaster> OldStockmaster = new ArrayList<SMStockMaster>();
                            OldStockmaster = SalesHelper.checkStockMasterForBasePackCode(pdbh, storecode,
                                    projectId, mUserAccountId, final_sales_data.get(i).getBasepackcode(), final_sales_data.get(i).getPkd(), (int) final_sales_data.get(i).getMrp());

                            // Each line is looked up by base pack code, PKD and MRP cast to int,
                            // and get(0) needs at least one matching row. The row's receipts,
                            // sales, opening stock and both return counts are passed with the line
                            // quantity and mode "Stock".
                            int Reciept = Integer.parseInt(OldStockmaster.get(0).getReceipts());
                            int OldSales = Integer.parseInt(OldStockmaster.get(0).getSales());
                            int NewSales = final_sales_data.get(i).getQty();
                            int OpeningStock = Integer.parseInt(OldStockmaster.get(0).getOpeningstock());
                            int OldSalesreturn = Integer.parseInt(OldStockmaster.get(0).getSalesreturn());
                            int OldStockreturn = Integer.parseInt(OldStockmaster.get(0).getStockreturn());
                            String BasePackcode = final_sales_data.get(i).getBasepackcode();
                            String Pdk = final_sales_data.get(i).getPkd();
                            String strTimeStamp = sdf.format(new Date());

                            pdbh.updateStockMasterBA(projectId, storecode, mUserAccountId, Reciept, NewSales, OpeningStock, BasePackcode,
                                    Pdk, OldSales, OldSalesreturn, OldStockreturn, strTimeStamp, "Stock", String.valueOf(OldStockmaster.get(0).getMrp()));
                            empSet.remove(final_sales_data.get(i));
                        }
                    }
                    // The cart is emptied after the loop, then the activity's own back handling
                    // runs. Returning true consumes the key.
                    final_sales_data.clear();
                    getActivity().onBackPressed();
                    return true;
                } else {
                    // Any other key is left to normal handling.
                    return false;
                }
            }
        });
        return rootView;
    }

    public void initView(View v) {
        spin_offers = v.findViewById(R.id.spinnerOffer);
        img_cal_bill = v.findViewById(R.id.img_cal_bill);
        txt_billdate = v.findViewById(R.id.txt_billdate);
        btn_scan = v.findViewById(R.id.rel_scan);
        btn_di_scan = v.findViewById(R.id.btn_scan);
        btn_search = v.findViewById(R.id.btn_search);
        sales_list = v.findViewById(R.id.sales_list);
        txt_qty = v.findViewById(R.id.txtQty);
        txt_scan = v.findViewById(R.id.txt_scan);
        txt_search = v.findViewById(R.id.txt_search);
        txt_amt1 = v.findViewById(R.id.txt_amt1);
        txt_qty1 = v.findViewById(R.id.txt_qty1);
        txt_amt = v.findViewById(R.id.txt_Amount);
        edt_phone_number = v.findViewById(R.id.txt_phone);
        ll_calender = v.findViewById(R.id.ll_calender);
        autocomplete_product = v.findViewById(R.id.autocomplete_product);
        phone_check = v.findViewById(R.id.phone_check);
        ll_concent = v.findViewById(R.id.ll_concent);
        tx_phone = v.findViewById(R.id.tx_phone);
        //Listeners
        ll_calender.setOnClickListener(this);

        img_cal_bill.setOnClickListener(this);
        btn_di_scan.setOnClickListener(this);
    }

    /**
     * Reads the user id and the username from the row with Id 1 of each Realm model. Any
     * exception, including a missing row, is swallowed and leaves the fields null. The instance is
     * closed in finally either way.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            // Obtain a Realm instance
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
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

    private void styleScreen(View v) {
        styles = StyleInitializer.getInstance(getActivity());
        v.setBackgroundColor(Color.parseColor("#f1f2f2"));
    }

    /**
     * Empties the base form's menus. When a main activity exists it is given the now empty menu
     * object and its bottom menu is removed.
     */
    private void initMenu() {
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    public void initVals() {
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.toolbar.setTitle("Sales");
        }
        // Keeps a helper that is already set, otherwise takes the shared one. Every database call
        // below depends on it.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        time = DateUtils.getCurrentDateTime();
        date = DateUtils.getCurrentDate();
        // projectId falls back in order: the value set by the constructor, then the app-wide
        // selected project, then the base form's project, which is also stored back as the
        // selected project.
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
        // Search and product entry stay disabled until a bill date is picked; both date picker
        // handlers enable them again.
        btn_search.setEnabled(false);
        autocomplete_product.setEnabled(false);
        utilities = new Utilities(getActivity());
        cldr = Calendar.getInstance();
        // Timestamp format for the stock-update calls, fixed to an English locale so the digits
        // and text do not follow the device locale.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // The store comes from the first call-cycle entry of the first route; with no entry the
        // store code is empty and no stock lists.
        ArrayList<SMCallcycle> outlet = CallcycleHelper.getCallCycleRoute(projectId);
        smCallcycle = outlet.isEmpty() ? new ArrayList<SMCallcycle>() : CallcycleHelper.getCallCycleDatafor(projectId, outlet.get(0).route, mUserName, mUserAccountId, false, false);
        storecode = smCallcycle.isEmpty() ? "" : smCallcycle.get(0).storecode;
        // year, moc and mocfromdate come from the type master and together with the "SL" prefix
        // produce the ticket number used for every line of this cart.
        String year = pdbh.gettypemasterstring(projectId, "year", "");
        String moc = pdbh.gettypemasterstring(projectId, "moc", "");
        mocfromdate = pdbh.gettypemasterstring(projectId, "mocfromdate", "");
        ticket = pdbh.getTicketNumberOS("SL", year, moc, projectId, mocfromdate);
        // The setting counts as on only when the stored value equals "Yes" in any case; a missing
        // value defaults to "No".
        isPhoneNoRequired = pdbh.gettypemasterstring(projectId, "phonenorequired", "No").equalsIgnoreCase("Yes");

        //Offers
        lstOffers = new ArrayList<String>();
        lstOffers = pdbh.getTypemasterResponseOptions("Offer", projectId);
        // The placeholder is appended and the list is then reversed, so it becomes the first
        // entry. For example options A, B become A, B, placeholder, then placeholder, B, A.
        lstOffers.add("Select offer");
        Collections.reverse(lstOffers);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, lstOffers);
        dataAdapter.setDropDownViewResource(R.layout.spinner_textview);
        spin_offers.setAdapter(dataAdapter);
        spin_offers.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                offer = spin_offers.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Loaded once for the store, with the last two filter arguments empty. Later searches
        // filter this list in memory.
        stock_data = SalesHelper.getStockdata(pdbh, projectId, mUserAccountId, storecode, "", "");

        // The first adapter holds SMStockMaster objects. publishResults replaces it with a list of
        // description strings once the user types.
        ArrayAdapter<SMStockMaster> adapter = new ArrayAdapter<SMStockMaster>(getActivity(), android.R.layout.simple_list_item_1, stock_data);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        autocomplete_product.setThreshold(1);
        autocomplete_product.setAdapter(adapter);
        autocomplete_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String userInput = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String userInput = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing is accepted only after a bill date exists. Non-empty text hides the scan
                // button and runs the description filter; cleared text resets both search flags
                // and shows the scan button again.
                if (txt_billdate.getText().toString().trim() != null && !txt_billdate.getText().toString().trim().isEmpty()) {
                    if (s.toString().length() != 0) {
                        isSearch = true;
                        btn_scan.setVisibility(View.GONE);
                        getFilter().filter(s.toString());
                    } else {
                        isSearch = false;
                        isScan = false;
                        btn_scan.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(getActivity(), "Please Enter Bill Date !", Toast.LENGTH_SHORT).show();
                }

            }
        });

        autocomplete_product.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selected text is a description from the filtered dropdown, and it is passed
                // as the product key to getStockList. Unlike the barcode path, no size check comes
                // before addProductDialog.
                if (autocomplete_product.getText().toString() != null && !autocomplete_product.getText().toString().isEmpty()) {
                    stock_list = SalesHelper.getStockList(pdbh, projectId, storecode, mUserAccountId, "",
                            autocomplete_product.getText().toString().trim());
                    addProductDialog(stock_list);

                }
            }
        });

        // With the setting off, the consent row, checkbox and phone field are all hidden, so the
        // phone number stays empty and the print path goes straight to checkout.
        if (isPhoneNoRequired) {
            ll_concent.setVisibility(View.VISIBLE);
            phone_check.setVisibility(View.VISIBLE);
        } else {
            ll_concent.setVisibility(View.GONE);
            phone_check.setVisibility(View.GONE);
            tx_phone.setVisibility(View.GONE);
            edt_phone_number.setVisibility(View.GONE);
        }

        // When the checkbox is shown but not checked, the phone label and field start hidden.
        if (phone_check.getVisibility() == View.VISIBLE) {
            if (phone_check.isChecked() == false) {
                tx_phone.setVisibility(View.GONE);
                edt_phone_number.setVisibility(View.GONE);
            }
        }

        phone_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking the box clears any old number before showing the field; unchecking only
                // hides it.
                if (b) {
                    edt_phone_number.setText("");
                    tx_phone.setVisibility(View.VISIBLE);
                    edt_phone_number.setVisibility(View.VISIBLE);
                } else {
                    tx_phone.setVisibility(View.GONE);
                    edt_phone_number.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt from cart_menu each time it is prepared, with the print item forced
        // visible.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.cart_menu, menu);
        menu.findItem(R.id.mnu_print).setVisible(true);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.mnu_print:

                // The print item routes by phone text. Ten or more characters start the SMS task,
                // whose completion continues to checkout. A shorter non-empty value, for example
                // "12345", only shows an error. An empty value with a non-empty cart goes straight
                // to checkout.
                phoneNumber = edt_phone_number.getText().toString();
                boolean isEmptyPhoneNo = false;

                if (phoneNumber.equalsIgnoreCase("")) {
                    isEmptyPhoneNo = true;
                }

                if (phoneNumber.length() >= 10) {
                    AsyncSendSMS obj = new AsyncSendSMS();
                    obj.execute(projectId, phoneNumber, ticket);
                } else if (!isEmptyPhoneNo) {
                    Toast.makeText(getActivity(), "Invalid phone number!", Toast.LENGTH_SHORT).show();
                } else if (isEmptyPhoneNo && final_sales_data != null && final_sales_data.size() > 0) {
                    showAlertBeforeSubmit();
                } else {
                    Toast.makeText(getActivity(), "Please add Sales Data!", Toast.LENGTH_SHORT).show();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean sendSMS(String projectId, String otp, String ticket) {
        Realm realm = Realm.getDefaultInstance();
        AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
        String BaseUrl = authDetailModel.getApiUrl();

        String Token = authDetailModel.getToken();
        ProjectMetaDetailModel projectMetaDetailModel = realm.where(ProjectMetaDetailModel.class).equalTo("Id", Integer.valueOf(projectId)).findFirst();

        //Model
        JsonObject jsonObjectRequest = new JsonObject();
        jsonObjectRequest.addProperty("projectId", projectId);
        jsonObjectRequest.addProperty("keyName", "only_message");
        jsonObjectRequest.addProperty("keyValue", otp);
        jsonObjectRequest.addProperty("isHashMobile", "");
        jsonObjectRequest.addProperty("projectType", projectMetaDetailModel.isLiveVersion() ? "Live" : "Staging");
        jsonObjectRequest.addProperty("storeCode", storecode);
        jsonObjectRequest.addProperty("activityCode", "");
        jsonObjectRequest.addProperty("ticketNumber", ticket);
        jsonObjectRequest.addProperty("taskId", "");
        jsonObjectRequest.addProperty("qId", "");
        jsonObjectRequest.addProperty("description", "");
        jsonObjectRequest.addProperty("audit", "");
        jsonObjectRequest.addProperty("score", "");
        jsonObjectRequest.addProperty("regenotp", "");

        //Close Realm instance
        realm.close();
        if (realm != null)
            realm.close();
        return false;
    }


    //Async
    private class AsyncSendSMS extends AsyncTask<String, String, String> {
        private ProgressDialog pd;
        private boolean success = false;

        @Override
        protected String doInBackground(String... params) {
            // The boolean is carried to onPostExecute as the strings "true" or "false", which are
            // compared there without case.
            success = sendSMS(params[0], params[1], params[2]);
            if (success) {
                return "true";
            } else return "false";
        }

        @Override
        protected void onPreExecute() {
            // Any progress dialog this task already shows is dismissed first, and a new one is
            // created only while the activity is not finishing.
            if (!getActivity().isFinishing()) {
                if (pd != null) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            }

            // Initialize Progress Dialog
            if (!getActivity().isFinishing()) {
                if (pd == null) {
                    pd = ProgressDialog.show(getActivity(), "",
                            "Sending SMS ...");
                }
            }
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismiss Progress Dialog
            if (!getActivity().isFinishing()) {
                if (pd != null) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            }
            if (result.equalsIgnoreCase("false")) {
                Toast.makeText(getActivity(), "Unable to send SMS!", Toast.LENGTH_SHORT).show();
            }

            if (result.equalsIgnoreCase("true")) {
                Toast.makeText(getActivity(), "SMS sent!", Toast.LENGTH_SHORT).show();
            }

            // Whatever the send result, a non-empty cart moves on to the checkout confirmation, so
            // a failed SMS does not block checkout.
            if (final_sales_data != null && final_sales_data.size() > 0) {
                showAlertBeforeSubmit();
            } else {
                Toast.makeText(getActivity(), "Please add Sales Data!", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
    }

    //Alert before send to server
    public void showAlertBeforeSubmit() {
        // First of two confirmations. Yes dismisses this dialog and opens showAlert 700 ms later,
        // so the two are never on screen together; No only dismisses.
        final SMAlertDialog pDialog = new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE);
        pDialog.setTitleText("Alert!")
                .setContentText("Do you want to Checkout?")
                .setConfirmText("Yes")
                .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(final SMAlertDialog dialog) {
                        dialog.dismiss();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showAlert();
                            }
                        }, 700);
                    }
                }).setCancelText("No")
                .setCancelClickListener(new SMAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(final SMAlertDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Second confirmation. Submit and Print both save the cart, log a day journey and sync, but
     * Submit empties the cart while Print keeps it for the receipt screen.
     */
    public void showAlert() {
        final SMAlertDialog pDialog = new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE);
        if (pDialog.isShowing()) pDialog.dismiss();
        pDialog.setTitleText("Alert!")
                .setContentText("Do you want to Checkout?")
                .setConfirmText("Submit")
                .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(SMAlertDialog pDialog) {
                        // The total is captured before the cart is cleared, because initListView
                        // below resets total_price. A cart worth 290 logs "290" here, while
                        // total_price becomes 0.
                        final String submittedTotal = String.valueOf(total_price);

                        pDialog.dismiss();
                        // Each line is stamped with the phone number, the picked bill date plus "
                        // 00:00:00", the offer, project and user, then inserted. The phone number
                        // is whatever the print handler last read, or null if that handler never
                        // ran.
                        for (int i = 0; i < final_sales_data.size(); i++) {
                            final_sales_data.get(i).setAttr15(phoneNumber);
                            final_sales_data.get(i).setBilldate(txt_billdate.getText().toString().trim() + " 00:00:00");
                            final_sales_data.get(i).setAttr6(offer);
                            final_sales_data.get(i).setProjectId(projectId);
                            final_sales_data.get(i).setUserId(mUserAccountId);
                            pdbh.insertSalesMaster(final_sales_data.get(i));
                        }
                        // Clearing both the set and the list keeps them in step; initListView then
                        // shows an empty cart with zero totals.
                        empSet.clear();
                        final_sales_data.clear();
                        initListView();

                        if (utilities.isInternetAvailable()) {
                            // The flag is set before the sync starts, so the completion event
                            // takes the go-back branch.
                            isSubmitClicked = true;
                            ArrayList<String> storeCodes = new ArrayList<>();
                            storeCodes.add(storecode);
                            // The journey entry and the sync happen only when smart sync is
                            // available for this store and master. Otherwise the saved lines stay
                            // local with nothing more done.
                            if (CallcycleHelper.isSmartSyncAvl(mUserAccountId, storecode, lstSyncMasters, "")) {
                                insertDayJourney("1", submittedTotal, null);
                                SMSyncManager.getInstance(getActivity()).initStoreMastersSyncing(projectId,
                                        storeCodes,
                                        false,
                                        lstSyncMasters,
                                        null,
                                        SyncType.Normal);
                            }
                        } else {
                            // Without internet the lines are already saved. The journey entry is
                            // written only when the user taps Ok.
                            try {
                                final SMAlertDialog syncDialog = new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE);
                                if (syncDialog.isShowing())
                                    syncDialog.dismiss();
                                syncDialog.setTitleText("Submitted Successfully.Unable to Sync.Please sync from the main screen.")
                                        .setConfirmText("Ok")
                                        .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                                            @Override
                                            public void onClick(SMAlertDialog sweetAlertDialog) {

                                                insertDayJourney("1", submittedTotal, null);
                                                sweetAlertDialog.dismiss();
                                            }
                                        })

                                        .show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .setCancelText("Print")
                .setCancelClickListener(new SMAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(SMAlertDialog pDialog) {

                        // The same stamping and insert as Submit, except that the cart and empSet
                        // are kept, because final_sales_data becomes the print data.
                        pDialog.dismiss();
                        for (int i = 0; i < final_sales_data.size(); i++) {
                            final_sales_data.get(i).setAttr15(phoneNumber);
                            final_sales_data.get(i).setBilldate(txt_billdate.getText().toString().trim() + " 00:00:00");
                            final_sales_data.get(i).setAttr6(offer);
                            final_sales_data.get(i).setProjectId(projectId);
                            final_sales_data.get(i).setUserId(mUserAccountId);
                            pdbh.insertSalesMaster(final_sales_data.get(i));
                            ArrayList<SMStockMaster> OldStockmaster = new ArrayList<SMStockMaster>();
                            OldStockmaster = SalesHelper.checkStockMasterForBasePackCode(pdbh, storecode,
                                    projectId, mUserAccountId, final_sales_data.get(i).getBasepackcode(), final_sales_data.get(i).getPkd(), (int) final_sales_data.get(i).getMrp());
                            SMStockMaster oldStock = OldStockmaster.get(0);
                            int NewSales = final_sales_data.get(i).getQty();
                            String BasePackcode = final_sales_data.get(i).getBasepackcode();
                            String Pdk = final_sales_data.get(i).getPkd();
                            String strTimeStamp = sdf.format(new Date());

                        }


                        if (utilities.isInternetAvailable()) {
                            // The flag makes the sync completion event open the receipt screen
                            // instead of leaving.
                            isPrintClicked = true;
                            ArrayList<String> storeCodes = new ArrayList<>();
                            storeCodes.add(storecode);
                            if (CallcycleHelper.isSmartSyncAvl(mUserAccountId, storecode, lstSyncMasters, "")) {
                                // total_price still holds the cart total here, because this branch
                                // does not clear the cart.
                                insertDayJourney("1", String.valueOf(total_price), null);
                                SMSyncManager.getInstance(getActivity()).initStoreMastersSyncing(projectId,
                                        storeCodes,
                                        false,
                                        lstSyncMasters,
                                        null,
                                        SyncType.Normal);
                            }
                        } else {
                            try {
                                final SMAlertDialog syncDialog = new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE);
                                if (syncDialog.isShowing())
                                    syncDialog.dismiss();
                                syncDialog.setTitleText("Submitted Successfully.Unable to Sync.Please sync from the main screen.")
                                        .setConfirmText("Ok")
                                        .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                                            @Override
                                            public void onClick(SMAlertDialog sweetAlertDialog) {
                                                // Offline, Ok logs the journey and then opens the
                                                // receipt screen at once, with the same arguments
                                                // and back stack entry as the online path.
                                                sweetAlertDialog.dismiss();
                                                insertDayJourney("1", String.valueOf(total_price), null);
                                                //Print code here
                                                SMSalesReceiptPrintScreen fragment = new SMSalesReceiptPrintScreen(containerView, baseForm, scrn);
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("printdata", final_sales_data);
                                                fragment.setArguments(bundle);
                                                final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                                final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.replace(containerView.getId(), fragment);
                                                fragmentTransaction.addToBackStack("SalesReceiptPrinting");
                                                // The main activity's fragment counter rises with
                                                // each receipt screen pushed onto the back stack.
                                                AppData.getInstance().mainActivity.addedFragmentCount++;
                                                fragmentTransaction.commit();
                                            }
                                        })
                                        .show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }
                }).show();
    }

    /**
     * Creates the SMDayJourney table with its five columns on first use. responseTypeId "1" maps
     * to type 1 and any other value to 2. The response text reads "Ticket - <ticket> --  Sales
     * (<currency><amount>)", so an amount "290" appears at the end inside brackets.
     */
    private void insertDayJourney(String responseTypeId, String reportDetail, byte[] imgBytes) {
        if (!pdbh.tableExists("SMDayJourney")) {
            ArrayList<String> columns = new ArrayList<>();
            columns.add("responsetype");
            columns.add("startTime");
            columns.add("response");
            columns.add("activitycode");
            columns.add("snap");
            pdbh.createTable("SMDayJourney", columns);
        }

        int responseTypes = 1;
        if (!responseTypeId.equalsIgnoreCase("1"))
            responseTypes = 2;

        JourneyDataHelper.insertDayJourneyData(new DayJourneyData.Builder(getActivity())
                .setResponseType(responseTypes)
                .setIntime(DateUtils.getCurrentTimeIn12Hour())
                .setResponse("Ticket - " + ticket + " -- " + " Sales" + " (" + getResources().getString(R.string.Rs) + reportDetail + ")")
                .setActivityCode(DateUtils.getCurrentDateTimeHHMMSS())
                .setBitmapBytes(imgBytes)
                .create(), pdbh);

    }

    /**
     * If an EditText holds focus, hides the keyboard and clears the focus. HIDE_IMPLICIT_ONLY
     * leaves a keyboard the user opened explicitly in place.
     */
    private void saveInstance() {

        View v = this.getActivity().getWindow().getCurrentFocus();
        if (v instanceof EditText) {
            // view instance of your EditText
            EditText editText = (EditText) v;
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(),
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
            editText.clearFocus();
        }

    }

    /**
     * Rebinds the cart list with a fresh adapter over the same list object, then recomputes the
     * totals. Lines of MRP 120 with qty 2 and MRP 50 with qty 1 give total_price 290 and total_qty
     * 3.
     */
    private void initListView() {
        adapter = new SalesListAdapter(getActivity(), final_sales_data);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        sales_list.setLayoutManager(mLayoutManager);
        sales_list.setItemAnimator(new DefaultItemAnimator());
        sales_list.setAdapter(adapter);

        if (swipedStoreposition > 0) {
            sales_list.scrollToPosition(swipedStoreposition);
        }

        total_price = 0;
        total_qty = 0;
        for (int i = 0; i < final_sales_data.size(); i++) {
            int price = (int) final_sales_data.get(i).getMrp();
            total_price += (price * final_sales_data.get(i).getQty());
            total_qty += final_sales_data.get(i).getQty();
        }
        txt_amt.setText(getResources().getString(R.string.Rs) + " " + String.valueOf(total_price));
        txt_qty.setText(String.valueOf(total_qty));
    }


    /**
     * Builds the dialog for one product from its stock rows, with the first row's family,
     * description and type as header and a horizontal PKD list for choosing a variant. Quantity is
     * capped by the selected row's sac value, and the cart button turns the selection into an
     * SMSalesMaster line.
     */
    public void addProductDialog(final ArrayList<SMStockMaster> stockmaster_data) {
        // Resets the selection so the first PKD row is highlighted, and its MRP is shown, when the
        // adapter binds.
        rec_pos = 0;
        dialogscan = new Dialog(getActivity());
        dialogscan.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogscan.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogscan.setContentView(R.layout.sales_add_product);
        dialogscan.setCanceledOnTouchOutside(true);
        dialogscan.setCancelable(true);

        btn_dialog_pre = dialogscan.findViewById(R.id.btn_dialog_pre);
        btn_dialog_next = dialogscan.findViewById(R.id.btn_dialog_next);
        btn_dialog_plus = dialogscan.findViewById(R.id.btn_dialog_plus);
        btn_dialog_mins = dialogscan.findViewById(R.id.btn_dialog_mins);
        rel_dialog_scan = dialogscan.findViewById(R.id.rel_dialog_scan);
        btn_dialog_cart = dialogscan.findViewById(R.id.btn_dialog_cart);
        list_pkd = dialogscan.findViewById(R.id.list_pkd);
        fbtn_type_icon = dialogscan.findViewById(R.id.fbtn_type_icon);
        txt_dialog_total = dialogscan.findViewById(R.id.txt_dialog_total);
        txt_dialog_price = dialogscan.findViewById(R.id.txt_dialog_price);
        txt_dialog_mrp = dialogscan.findViewById(R.id.txt_dialog_mrp);
        edt_dialog_qty = dialogscan.findViewById(R.id.edt_dialog_qty);
        txt_dialog_prodcutname = dialogscan.findViewById(R.id.txt_dialog_prodcutname);
        txt_se_pkd = dialogscan.findViewById(R.id.txt_se_pkd);
        txt_bill = dialogscan.findViewById(R.id.txt_bill);
        txt_mrp1 = dialogscan.findViewById(R.id.txt_mrp1);
        txt_tot = dialogscan.findViewById(R.id.txt_tot);
        txt_off = dialogscan.findViewById(R.id.txt_off);
        btn_di_cart = dialogscan.findViewById(R.id.btn_di_cart);
        btn_dialog_scan = dialogscan.findViewById(R.id.btn_dialog_scan);
        txt_dialog_desc = dialogscan.findViewById(R.id.txt_dialog_desc);

        btn_dialog_pre.setOnClickListener(this);
        btn_dialog_next.setOnClickListener(this);
        btn_dialog_scan.setOnClickListener(this);

        edt_dialog_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
                // Each quantity change recomputes the line price as the selected row's MRP times
                // the quantity. Text that does not parse as an integer lands in the catch and
                // shows a toast instead.
                try {
                    if (edt_dialog_qty.getText().toString() != null && !edt_dialog_qty.getText().toString().isEmpty()) {
                        txt_dialog_price.setText(String.valueOf(Integer.parseInt(stockmaster_data.get(rec_pos).getMrp()) * Integer.parseInt(edt_dialog_qty.getText().toString())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Quantity is Blank",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Setting the text fires the watcher above, so the price is filled in for quantity 1
        // straight away.
        edt_dialog_qty.setText(String.valueOf(qty));
        txt_dialog_total.setText("Total Cart : Rs." + total_price);

        pkdadapter = new PKDAdapter(getActivity(), stockmaster_data);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        list_pkd.setLayoutManager(linearLayoutManager);
        list_pkd.setItemAnimator(new DefaultItemAnimator());
        list_pkd.setAdapter(pkdadapter);

        // Header data comes from row 0, so an empty list makes get(0) throw before the dialog
        // shows.
        txt_dialog_prodcutname.setText(stockmaster_data.get(0).getFamily());
        txt_dialog_desc.setText(stockmaster_data.get(0).getDescription());
        // Types are matched without case against five known values; any other type keeps the
        // layout's default icon.
        if (stockmaster_data.get(0).getType().equalsIgnoreCase("EYE")) {
            fbtn_type_icon.setImageResource(R.drawable.eye);
        } else if (stockmaster_data.get(0).getType().equalsIgnoreCase("FACE")) {
            fbtn_type_icon.setImageResource(R.drawable.face);
        } else if (stockmaster_data.get(0).getType().equalsIgnoreCase("SKIN")) {
            fbtn_type_icon.setImageResource(R.drawable.skin);
        } else if (stockmaster_data.get(0).getType().equalsIgnoreCase("LIP")) {
            fbtn_type_icon.setImageResource(R.drawable.lip);
        } else if (stockmaster_data.get(0).getType().equalsIgnoreCase("NAIL")) {
            fbtn_type_icon.setImageResource(R.drawable.nail);
        }

        btn_dialog_pre.setOnClickListener(this);
        btn_dialog_next.setOnClickListener(this);

        btn_dialog_scan.setOnClickListener(this);

        btn_di_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All checks must pass: a non-empty quantity not above the selected row's sac, a
                // picked bill date, and a quantity other than "0". With sac "3", entering "4"
                // fails and shows the stock message; any failure other than an empty or "0"
                // quantity shows that same message.
                if (edt_dialog_qty.getText().toString().trim() != null && !edt_dialog_qty.getText().toString().isEmpty() && (Integer.valueOf(edt_dialog_qty.getText().toString().trim()) <= Integer.parseInt(stockmaster_data.get(rec_pos).getSac())) &&
                        txt_billdate.getText().toString() != null && !txt_billdate.getText().toString().equalsIgnoreCase("") &&
                        edt_dialog_qty.getText().toString() != null && !edt_dialog_qty.getText().toString().isEmpty() && !edt_dialog_qty.getText().toString().equalsIgnoreCase("0")) {
                    SMSalesMaster sales_data = new SMSalesMaster();
                    sales_data.setUserId(mUserAccountId);
                    sales_data.setStorecode(storecode);
                    sales_data.setDate(time);
                    sales_data.setTicketNo(ticket);
                    sales_data.setSalesType("SL");
                    sales_data.setSr("1");
                    sales_data.setMaxSr("1");
                    sales_data.setBasepackcode(stockmaster_data.get(rec_pos).getBasepackCode());
                    sales_data.setPkd(stockmaster_data.get(rec_pos).getPkd());
                    sales_data.setFamily(stockmaster_data.get(rec_pos).getFamily());
                    sales_data.setType(stockmaster_data.get(rec_pos).getType());
                    sales_data.setDescription(stockmaster_data.get(rec_pos).getDescription());
                    if (!TextUtils.isEmpty(stockmaster_data.get(rec_pos).getPtr())) {
                        sales_data.setPtr(Integer.parseInt(stockmaster_data.get(rec_pos).getPtr()));
                    }
                    // MRP is read from the dialog's MRP label, which PKDAdapter sets from the
                    // selected row.
                    sales_data.setMrp(Integer.parseInt(txt_dialog_mrp.getText().toString()));
                    sales_data.setQty(Integer.valueOf(edt_dialog_qty.getText().toString().trim()));
                    sales_data.setBarcode(stockmaster_data.get(rec_pos).getBarcode());
                    sales_data.setStatus(1);
                    sales_data.setCompletedStatus(1);
                    sales_data.setBilldate(txt_billdate.getText().toString() + " 00:00:00");
                    sales_data.setSync(0);
                    sales_data.setAttr6(offer);
                    // attr7 holds the calendar year from when initVals ran. attr8 is "MOC"
                    // followed by the month that getMocMonth returns for the MOC start date.
                    sales_data.setAttr7(Integer.toString(cldr.get(Calendar.YEAR)));
                    String month = pdbh.getMocMonth(projectId, mocfromdate);
                    sales_data.setAttr8("MOC" + month);

                    // Split the ticket number into prefix and running number
                    int index = sales_data.getTicketNo().lastIndexOf("/");
                    // A ticket "X/Y/12" gives prefix "X/Y" and suffix "12". A ticket without "/"
                    // makes the index -1, and substring throws.
                    String ticket_prefix = sales_data.getTicketNo().substring(0, index);
                    String ticket_suffix = sales_data.getTicketNo().substring(index + 1);
                    sales_data.setAttr13(ticket_prefix);
                    sales_data.setAttr14(ticket_suffix);

                    if (final_sales_data != null) {
                        // checkDuplicvatedata adds the line and books its stock only when it is
                        // not a duplicate. A duplicate only raises the toast.
                        boolean status = checkDuplicvatedata(sales_data);
                        if (status) {
                            Toast.makeText(getActivity(), "Duplicate Entry!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // The dialog closes and the list refreshes for new and duplicate lines alike.
                    dialogscan.dismiss();
                    initListView();
                } else {
                    if (edt_dialog_qty.getText().toString() != null && (edt_dialog_qty.getText().toString().isEmpty() || edt_dialog_qty.getText().toString().equalsIgnoreCase("0"))) {
                        Toast.makeText(getActivity(), "Enter Quantity !", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "Quantity should not be greater than Opening Stock!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        btn_dialog_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Increment only while the selected row's sac is above the current quantity,
                    // so the highest quantity reachable is sac. With sac 3 and quantity 3 the
                    // toast is shown.
                    if (edt_dialog_qty.getText().toString() != null && !edt_dialog_qty.getText().toString().isEmpty() && (Integer.parseInt(stockmaster_data.get(rec_pos).getSac()) > Integer.parseInt(edt_dialog_qty.getText().toString()))) {
                        if (edt_dialog_qty.getText().toString() != null && !edt_dialog_qty.getText().toString().isEmpty()) {
                            int qty = Integer.parseInt(edt_dialog_qty.getText().toString());
                            edt_dialog_qty.setText(String.valueOf(qty + 1));
                            txt_dialog_price.setText(String.valueOf(Integer.parseInt(stockmaster_data.get(rec_pos).getMrp()) * Integer.parseInt(edt_dialog_qty.getText().toString())));
                        }
                    } else {
                        Toast.makeText(getActivity(), "Bill Qty can not be more than available Qty", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btn_dialog_mins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edt_dialog_qty.getText().toString() != null && !edt_dialog_qty.getText().toString().isEmpty()) {
                    int qty = Integer.parseInt(edt_dialog_qty.getText().toString());
                    // Decrement stops at 1; a quantity of 1 or 0 is left unchanged.
                    if (qty != 1 && qty != 0) {
                        edt_dialog_qty.setText(String.valueOf(qty - 1));
                        txt_dialog_price.setText(String.valueOf(Integer.parseInt(stockmaster_data.get(rec_pos).getMrp()) * Integer.parseInt(edt_dialog_qty.getText().toString())));
                    }
                }
            }
        });

        dialogscan.show();

    }


    /**
     * Returns true when an equal line is already in empSet, with nothing else done. Otherwise it
     * adds the line to empSet and the cart, books its quantity with mode "Sales", and returns
     * false.
     */
    boolean checkDuplicvatedata(SMSalesMaster s) {
        // An entry with the same PKD, description and MRP is already in the cart
        boolean result = false;
        for (SMSalesMaster item : empSet) {
            // PKD is compared exactly, description without case, and MRP by its string form, so
            // MRP 100 on both sides matches.
            if (item.pkd.equals(s.pkd) &&
                    item.description.equalsIgnoreCase(s.description) &&
                    String.valueOf(item.mrp).equals(String.valueOf(s.mrp))) {
                result = true;
                break;
            }
        }
        if (result) {
            return result;
        } else {
            empSet.add(s);
            final_sales_data.add(s);
            ArrayList<SMStockMaster> OldStockmaster = new ArrayList<SMStockMaster>();
            // The stock row is found by base pack code, PKD and MRP cast to int. get(0) needs at
            // least one matching row. The row's current counts are passed with the new line's
            // quantity.
            OldStockmaster = SalesHelper.checkStockMasterForBasePackCode(pdbh, storecode, projectId, mUserAccountId,
                    s.getBasepackcode(), s.getPkd(), (int) s.getMrp());
            int Reciept = Integer.parseInt(OldStockmaster.get(0).getReceipts());
            int OldSales = Integer.parseInt(OldStockmaster.get(0).getSales());
            int NewSales = s.getQty();
            int OpeningStock = Integer.parseInt(OldStockmaster.get(0).getOpeningstock());
            int OldSalesreturn = Integer.parseInt(OldStockmaster.get(0).getSalesreturn());
            int OldStockreturn = Integer.parseInt(OldStockmaster.get(0).getStockreturn());
            String BasePackcode = s.getBasepackcode();
            String Pdk = s.getPkd();
            String strTimeStamp = sdf.format(new Date());
            pdbh.updateStockMasterBA(projectId, storecode, mUserAccountId, Reciept, NewSales, OpeningStock, BasePackcode, Pdk,
                    OldSales, OldSalesreturn, OldStockreturn, strTimeStamp, "Sales", String.valueOf(OldStockmaster.get(0).getMrp()));

            return result;
        }
    }

    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_dialog_next:
                // Next and previous scroll the PKD list one item past the last or first visible
                // item. They do not change the selected row.
                list_pkd.getLayoutManager().scrollToPosition(linearLayoutManager.findLastVisibleItemPosition() + 1);
                break;
            case R.id.btn_dialog_pre:
                list_pkd.getLayoutManager().scrollToPosition(linearLayoutManager.findFirstVisibleItemPosition() - 1);
                break;
            // The in-dialog scan opens the scanner without checking the bill date, while the main
            // scan button below requires one.
            case R.id.btn_dialog_scan:
                Intent intent = new Intent(getActivity(), BarcodeActivity.class);
                intent.putExtra("qid", 1);
                startActivityForResult(intent, SCAN_CODE);
                break;
            case R.id.btn_scan:
                if (txt_billdate.getText().toString().trim() != null && !txt_billdate.getText().toString().trim().isEmpty()) {
                    Intent bar_intent = new Intent(getActivity(), BarcodeActivity.class);
                    bar_intent.putExtra("qid", 1);
                    startActivityForResult(bar_intent, SCAN_CODE);
                } else {
                    Toast.makeText(getActivity(), "Please Enter Bill Date !", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.img_cal_bill:
                try {
                    // Both date handlers open the same picker, starting at today. The chosen month
                    // index is 0-based, so index 2 maps to "MAR" and the text reads day-MAR-year.
                    // Picking a date enables search and product entry.
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                            R.style.datepicker, (view, year, monthOfYear, dayOfMonth) -> {
                        txt_billdate.setVisibility(View.VISIBLE);
                        String month_name = "";
                        if (monthOfYear + 1 == 1) {
                            month_name = "JAN";
                        } else if (monthOfYear + 1 == 2) {
                            month_name = "FEB";
                        } else if (monthOfYear + 1 == 3) {
                            month_name = "MAR";
                        } else if (monthOfYear + 1 == 4) {
                            month_name = "APR";
                        } else if (monthOfYear + 1 == 5) {
                            month_name = "MAY";
                        } else if (monthOfYear + 1 == 6) {
                            month_name = "JUN";
                        } else if (monthOfYear + 1 == 7) {
                            month_name = "JUL";
                        } else if (monthOfYear + 1 == 8) {
                            month_name = "AUG";
                        } else if (monthOfYear + 1 == 9) {
                            month_name = "SEP";
                        } else if (monthOfYear + 1 == 10) {
                            month_name = "OCT";
                        } else if (monthOfYear + 1 == 11) {
                            month_name = "NOV";
                        } else if (monthOfYear + 1 == 12) {
                            month_name = "DEC";
                        }
                        txt_billdate.setText(dayOfMonth + "-" + month_name + "-" + year);
                        img_cal_bill.setVisibility(View.VISIBLE);
                        btn_search.setEnabled(true);
                        autocomplete_product.setEnabled(true);

                    }, mYear, mMonth, mDay);
                    final Calendar calendar = Calendar.getInstance();
                    // The earliest date is the MOC start date and the latest is now. If
                    // mocfromdate fails to parse, getTime on null throws, the catch swallows it,
                    // and the picker does not show.
                    datePickerDialog.getDatePicker().setMinDate(parseTodaysDate(mocfromdate).getTime());
                    datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                    datePickerDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.ll_calender:
                try {
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                            R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            txt_billdate.setVisibility(View.VISIBLE);
                            String month_name = "";
                            if (monthOfYear + 1 == 1) {
                                month_name = "JAN";
                            } else if (monthOfYear + 1 == 2) {
                                month_name = "FEB";
                            } else if (monthOfYear + 1 == 3) {
                                month_name = "MAR";
                            } else if (monthOfYear + 1 == 4) {
                                month_name = "APR";
                            } else if (monthOfYear + 1 == 5) {
                                month_name = "MAY";
                            } else if (monthOfYear + 1 == 6) {
                                month_name = "JUN";
                            } else if (monthOfYear + 1 == 7) {
                                month_name = "JUL";
                            } else if (monthOfYear + 1 == 8) {
                                month_name = "AUG";
                            } else if (monthOfYear + 1 == 9) {
                                month_name = "SEP";
                            } else if (monthOfYear + 1 == 10) {
                                month_name = "OCT";
                            } else if (monthOfYear + 1 == 11) {
                                month_name = "NOV";
                            } else if (monthOfYear + 1 == 12) {
                                month_name = "DEC";
                            }
                            txt_billdate.setText(dayOfMonth + "-" + month_name + "-" + year);
                            img_cal_bill.setVisibility(View.VISIBLE);
                            btn_search.setEnabled(true);
                            autocomplete_product.setEnabled(true);
                        }
                    }, mYear, mMonth, mDay);
                    final Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.YEAR, -4);
                    // As above, the range runs from the MOC start date to now.
                    datePickerDialog.getDatePicker().setMinDate(parseTodaysDate(mocfromdate).getTime());
                    datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                    datePickerDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Parses with pattern MM/dd/yyyy in the default locale. A parse failure is printed and null is
     * returned, so callers must expect null.
     */
    public Date parseTodaysDate(String time) {
        String inputPattern = "MM/dd/yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        Date date = null;
        try {
            date = inputFormat.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Matches stock_data by description substring, ignoring case, so "cream" finds "Face Cream".
     * Matching descriptions and rows are kept in two parallel lists. The descriptions are then
     * shown as the autocomplete dropdown.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Filter runs this method on a worker thread, so the two fields are written off
                // the main thread.
                String filterString = constraint.toString();
                ArrayList<String> results = new ArrayList<String>();
                ArrayList<SMStockMaster> desc_list = new ArrayList<>();
                for (SMStockMaster data : stock_data) {
                    if (data.description.toLowerCase().contains(
                            filterString.toLowerCase())) {
                        results.add(data.description);
                        desc_list.add(data);
                    }
                }
                filtered_stock_data = results;
                filtered_stock = desc_list;
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered_stock_data;
                filterResults.count = filtered_stock_data.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Runs on the main thread. It swaps in a new string adapter with the matches and
                // forces the dropdown open.
                filtered_stock_data = (ArrayList<String>) results.values;
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_list_item_1, filtered_stock_data);
                adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                autocomplete_product.setThreshold(1);
                autocomplete_product.setAdapter(adapter);
                autocomplete_product.showDropDown();
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The scanner returns its code in the "data" extra. That code, together with the
                // current search text, is passed to getStockList. Only a non-empty result opens
                // the product dialog.
                String barcode = data.getStringExtra("data").toString().trim();
                Toast.makeText(getActivity(), "Barcode " + barcode, Toast.LENGTH_SHORT).show();

                stock_list = SalesHelper.getStockList(pdbh, projectId, storecode, mUserAccountId, barcode,
                        autocomplete_product.getText().toString().trim());
                if (stock_list.size() > 0) {
                    addProductDialog(stock_list);
                } else {
                    Toast.makeText(getActivity(), "Barcode Not found!", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Any result other than RESULT_OK, including a back press in the scanner, shows the
            // cancel toast.
            Toast.makeText(getActivity(), "Scanning Cancel", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows the cart from the same list object the fragment owns, so changes the fragment makes to
     * final_sales_data appear after a notify or a rebind.
     */
    private class SalesListAdapter extends RecyclerView.Adapter<SalesListAdapter.MyViewHolder> {
        public Context context;
        public ArrayList<SMSalesMaster> sales_data;

        public SalesListAdapter(Context context, ArrayList<SMSalesMaster> sales_data) {
            this.context = context;
            this.sales_data = sales_data;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sales_list_item, viewGroup, false);
            MyViewHolder vh = new MyViewHolder(view);
            return vh;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txtqty, txtproductname, txtbasepack, txtpkd, txtprice, txtdesc, txtQty;
            public Button btn_delete;


            public MyViewHolder(View view) {
                super(view);
                txtproductname = view.findViewById(R.id.txtproductname);
                txtbasepack = view.findViewById(R.id.txtbasepackcode);
                txtpkd = view.findViewById(R.id.txtPKD);
                txtprice = view.findViewById(R.id.txtprice);
                txtdesc = view.findViewById(R.id.txtdesc);
                txtQty = view.findViewById(R.id.txtQty);
                btn_delete = view.findViewById(R.id.btn_delete);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
            // The base pack label is set only when a code exists.
            if (sales_data.get(i).getBasepackcode() != null && !sales_data.get(i).getBasepackcode().isEmpty()) {
                viewHolder.txtbasepack.setText("Basepackcode : " + sales_data.get(i).getBasepackcode());
            }
            viewHolder.txtproductname.setText(sales_data.get(i).getFamily());
            viewHolder.txtdesc.setText(sales_data.get(i).getDescription());
            // Line amount is MRP times quantity, for example 120 × 2 shown as "Rs.240".
            viewHolder.txtprice.setText("Rs." + String.valueOf(sales_data.get(i).getMrp() * sales_data.get(i).getQty()));
            viewHolder.txtpkd.setText(sales_data.get(i).getPkd());
            viewHolder.txtQty.setText("Qty : " + String.valueOf(sales_data.get(i).getQty()));

            viewHolder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting reverses the stock booking with mode "Stock", drops the line from
                    // empSet and the cart, and recomputes totals the same way initListView does. i
                    // is the holder's current adapter position at click time.
                    int i = viewHolder.getAdapterPosition();
                    if (i == RecyclerView.NO_POSITION) return;
                    notifyItemRemoved(i);

                    // Give the stock of the removed item back
                    ArrayList<SMStockMaster> OldStockmaster = new ArrayList<SMStockMaster>();
                    // Same lookup as the other stock updates: base pack code, PKD and MRP cast to
                    // int, with get(0) needing a row.
                    OldStockmaster = SalesHelper.checkStockMasterForBasePackCode(pdbh, storecode,
                            projectId, mUserAccountId, final_sales_data.get(i).getBasepackcode(), final_sales_data.get(i).getPkd(),
                            (int) final_sales_data.get(i).getMrp());
                    int Reciept = Integer.parseInt(OldStockmaster.get(0).getReceipts());
                    int OldSales = Integer.parseInt(OldStockmaster.get(0).getSales());
                    int NewSales = final_sales_data.get(i).getQty();
                    int OpeningStock = Integer.parseInt(OldStockmaster.get(0).getOpeningstock());
                    int OldSalesreturn = Integer.parseInt(OldStockmaster.get(0).getSalesreturn());
                    int OldStockreturn = Integer.parseInt(OldStockmaster.get(0).getStockreturn());
                    String BasePackcode = final_sales_data.get(i).getBasepackcode();
                    String Pdk = final_sales_data.get(i).getPkd();
                    String strTimeStamp = sdf.format(new Date());

                    pdbh.updateStockMasterBA(projectId, storecode, mUserAccountId, Reciept, NewSales, OpeningStock, BasePackcode, Pdk,
                            OldSales, OldSalesreturn, OldStockreturn, strTimeStamp, "Stock", String.valueOf(OldStockmaster.get(0).getMrp()));

                    // The line leaves the set and the list before the totals loop, so the new
                    // totals leave it out.
                    empSet.remove(final_sales_data.get(i));
                    final_sales_data.remove(i);
                    total_price = 0;
                    total_qty = 0;
                    for (int j = 0; j < final_sales_data.size(); j++) {
                        int sub_price = (int) final_sales_data.get(j).getMrp();
                        total_price += (sub_price * final_sales_data.get(j).getQty());
                        total_qty += final_sales_data.get(j).getQty();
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
     * Horizontal list of the product's stock rows in the dialog. The row at rec_pos is shown
     * selected and drives the dialog's MRP and price labels.
     */
    private class PKDAdapter extends RecyclerView.Adapter<PKDAdapter.MyViewHolder> {
        Context context;
        ArrayList<SMStockMaster> pkd_list;

        public PKDAdapter(Context context, ArrayList<SMStockMaster> pkd_list) {
            this.context = context;
            this.pkd_list = pkd_list;
        }

        @NonNull
        @Override
        public PKDAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_pkd_item, viewGroup, false);
            PKDAdapter.MyViewHolder vh = new PKDAdapter.MyViewHolder(view);
            return vh;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txtPKD, txtqty, img_qty;
            public LinearLayout layout_pkd;
            public ImageView img_cal;

            public MyViewHolder(View view) {
                super(view);
                txtPKD = view.findViewById(R.id.txtPKD);
                txtqty = view.findViewById(R.id.txtqty);
                layout_pkd = view.findViewById(R.id.layout_pkd);
                img_cal = view.findViewById(R.id.img_cal);
                img_qty = view.findViewById(R.id.txtqty);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull final PKDAdapter.MyViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
            viewHolder.txtPKD.setText(pkd_list.get(position).getPkd());
            // The quantity shown is the row's sac value, which the dialog also uses as the highest
            // quantity allowed.
            viewHolder.txtqty.setText("Qty:" + pkd_list.get(position).getSac());

            // Binding the selected row also refreshes the dialog's price and MRP labels, so they
            // follow rec_pos whenever the list rebinds.
            if (rec_pos == position) {
                viewHolder.layout_pkd.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_grey));
                viewHolder.img_cal.setImageResource(R.drawable.calendar_black);

                if (!TextUtils.isEmpty(edt_dialog_qty.getText().toString())) {
                    txt_dialog_price.setText(String.valueOf(Integer.parseInt(pkd_list.get(rec_pos).getMrp()) * Integer.parseInt(edt_dialog_qty.getText().toString().trim())));
                }
                txt_dialog_mrp.setText(String.valueOf(pkd_list.get(rec_pos).getMrp()));

                viewHolder.txtPKD.setTextColor(getResources().getColor(R.color.black_color));
                viewHolder.txtqty.setTextColor(getResources().getColor(R.color.black_color));
            } else {
                viewHolder.layout_pkd.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_white));
                viewHolder.img_cal.setImageResource(R.drawable.calendar_black);
                viewHolder.txtPKD.setTextColor(getResources().getColor(R.color.black_color));
                viewHolder.txtqty.setTextColor(getResources().getColor(R.color.black_color));
            }

            viewHolder.layout_pkd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time becomes the selection. Rebinding all rows
                    // moves the highlight, and the labels are then set again from the new row.
                    rec_pos = position;
                    notifyDataSetChanged();
                    if (edt_dialog_qty.getText().toString().trim() != null && !edt_dialog_qty.getText().toString().trim().isEmpty()) {
                        txt_dialog_price.setText(String.valueOf(Integer.parseInt(pkd_list.get(rec_pos).getMrp()) * Integer.parseInt(edt_dialog_qty.getText().toString().trim())));
                    } else {
                        Toast.makeText(getActivity(), "Bill Quantity is Blank", Toast.LENGTH_SHORT).show();
                    }
                    txt_dialog_mrp.setText(String.valueOf(Integer.parseInt(pkd_list.get(rec_pos).getMrp())));
                }
            });
        }

        @Override
        public int getItemCount() {
            return pkd_list.size();
        }
    }


    /**
     * Runs on the main thread. Only a Complete status acts. After Print it opens the receipt
     * screen with the kept cart. Any other completion clears the submit flag and triggers the main
     * activity's back handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GenericDownloadEvent(GenericDownloadEvent event) {
        if (event != null) {
            if (event.getStatus() == SyncStatusType.Complete) {
                if (isPrintClicked) {
                    isPrintClicked = false;
                    //Print code here
                    SMSalesReceiptPrintScreen fragment = new SMSalesReceiptPrintScreen(containerView, baseForm, scrn);
                    Bundle bundle = new Bundle();
                    // final_sales_data still holds the printed lines, because the Print branch
                    // does not clear the cart.
                    bundle.putSerializable("printdata", final_sales_data);
                    fragment.setArguments(bundle);
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(containerView.getId(), fragment);
                    fragmentTransaction.addToBackStack("SalesReceiptPrinting");
                    AppData.getInstance().mainActivity.addedFragmentCount++;
                    fragmentTransaction.commit();
                } else {
                    isSubmitClicked = false;
                    AppData.getInstance().mainActivity.onBackPressed();
                }
            }
        }
    }

}
