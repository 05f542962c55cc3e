/*
 * Runs one sales-entry screen: the user picks or scans a product EAN, the matching rows of the
 * project stock table become one serial row each, and the serials typed, scanned or picked land in
 * listofSrNo, keyed by row position from zero. Save runs a chain of local SQLite checks and then
 * either inserts SMSales rows at once or first asks a remote validator over Retrofit. A successful
 * insert replaces this fragment with the cart fragment. When the loaded question's criteria is
 * salesOnSelection, the list switches from editable serial rows to radio rows built from serial
 * groups already recorded today. onCreateView fixes the setup order: user ids from Realm, then the
 * database helper, then the project id, and only then the queries that depend on them.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.activity.BarcodeActivity;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.ProjectMetaDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the keyboard Done action of the EAN field through onEditorAction, which is why the class
 * is its own editor listener.
 */
public class SMFragmentCanonSalesEntry extends Fragment implements TextView.OnEditorActionListener {

    private static final String TAG = "SMFragmentSalesE";
    private Button btnBack;
    private Button btnSave;
    private Button btnScan;
    private PlexiceDBHelper pdbh;
    private View view;
    private LinearLayout llProgressBar;
    private RelativeLayout rlContainer;
    /**
     * User id read from the Realm AuthDetailModel row with Id 1. Nearly every SMSales filter here
     * uses it, and a store code starting with NEWSTORE_ is replaced by it.
     */
    private String mUserAccountId;
    /**
     * User name from the Realm UserCredentials row, used only as the userid filter in
     * deleteReferenceEntry.
     */
    private String mUserName;
    private RecyclerView rvProducts;
    private RecyclerProductList recyclerProductList;
    private AutoCompleteTextView etEan;
    /**
     * Serial per list row, keyed by adapter position from 0. Row text watchers, barcode results
     * and radio clicks write it; the validators, the server string and createSalesPojoForSync read
     * it, the last one through get(i) for i from 0.
     */
    private HashMap<Integer, String> listofSrNo = new HashMap<>();
    private CardView cvProduct;
    private TextView tvProductName, tvProductSrNo;
    private AppCompatEditText tvProductPrice;
    /**
     * EANs offered by the auto-complete. Losing focus on the EAN field empties any text that is
     * not in this list.
     */
    private ArrayList<String> listEan = new ArrayList<>();

    /**
     * Row labels for the editable list, taken from the stock barcode field or set to "Enter Sr
     * No.". The same index is saved as attr4 and sent as the prefix of each serial to the server.
     */
    private ArrayList<String> items;
    /**
     * Selection mode only: one entry per radio row, each holding that row's serials joined by "|".
     */
    private ArrayList<String> itemsNonEdited;
    /**
     * Kept in step with itemsNonEdited: the same index holds the matching part types (Body, Lens1,
     * Lens2) joined by "|", which onBindViewHolder splits to place each serial.
     */
    private ArrayList<String> itemsTypes;

    /**
     * Stock rows for the loaded EAN, ordered by islisted. Product fields for every saved row come
     * from index 0 only.
     */
    private ArrayList<SMStockMaster> selectedProduct = new ArrayList<>();
    /**
     * Read only to decide whether the cart (back) button is shown.
     */
    private ArrayList<SMSalesMaster> listSales = new ArrayList<>();

    private String storecode;
    private String task1;
    private String task2;
    private String title;
    private String ticketno;
    /**
     * Fixed sale type written into each saved row and used to scope the sold-serial and delete
     * queries.
     */
    private String salestype = "CANSL";
    /**
     * True when the question's criteria is salesOnSelection. Together with a non-zero
     * srNoCountNonEdited and a non-empty itemsNonEdited it picks the radio layout.
     */
    private boolean salesTypeNonEdited = false;
    private String taskid;
    public BaseForm baseForm;
    private String projectId;
    /**
     * Radio row counted as chosen. It starts at 0, so the first row is checked and its serials are
     * loaded into listofSrNo as soon as it binds.
     */
    private int lastSelectedPostion = 0;
    /**
     * Number of serials a save needs: createSalesPojoForSync builds this many rows, and
     * isAllBlankSerialFound blocks while listofSrNo holds fewer keys.
     */
    private int srNumberCount;
    /**
     * Number of radio rows, set from itemsNonEdited.size() in selection mode; 0 means the editable
     * layout is used.
     */
    private int srNoCountNonEdited;

    /**
     * True when the CanonEditMrp type-master value equals "Yes" in any case. It enables the price
     * field and makes newMrp override the saved MRP.
     */
    private boolean isEditingMRP = false;
    private StyleInitializer styles;
    private SMQuestion qm;
    private String taskId;
    private LinearLayout llLayout;

    /**
     * Largest serial length allowed by the CSP input filter, read from the SerialLimit setting
     * with 37 as the default.
     */
    private int serialLimit;

    /**
     * SalesScanType setting, default CSP. ICP makes serial fields numeric, CSP limits them to
     * letters and digits up to serialLimit characters.
     */
    private String isScanType;
    /**
     * Price saved when MRP editing is on. Loading an EAN sets it from the stock MRP, and the price
     * field's watcher replaces it after each edit.
     */
    private String newMrp;
    /**
     * EAN whose rows are on screen. Save compares the field with it so that a changed EAN is
     * loaded again instead of being validated against stale rows.
     */
    private String loadedEan;

    /**
     * Keeps the arguments that are passed on unchanged to the cart fragment. projectId is taken
     * here only when non-empty; initVals resolves it otherwise.
     */
    public SMFragmentCanonSalesEntry(BaseForm baseForm, String storecode,
                                     String task1, String task2, String title,
                                     String ticketno, String taskid) {

        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils
                .isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
        this.storecode = storecode;
        this.task1 = task1;
        this.task2 = task2;
        this.title = title;
        this.ticketno = ticketno;
        this.taskid = taskid;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates the layout and wires the views; the helper calls after it depend on each other
        // in the order shown.
        view = inflater.inflate(R.layout.fragment_smfragment_canon_sales_entry, container, false);
        // Pan mode moves the window instead of resizing it, so the serial fields stay in view
        // while the keyboard is open.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initViews(view);
        styleScreen(view);
        // Must come before any query, because it fills mUserAccountId and may replace a NEWSTORE_
        // store code with it.
        getRealmObjects();
        // Keeps a helper already set, else uses the application-wide one. It has to be set before
        // initVals, which reads type-master settings through it.
        this.pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        initVals();
        // Without an ean column in the stock table, data, listeners and auto-complete are not set
        // up, so the screen's buttons do nothing.
        if (pdbh.colummExists("STOCK_" + projectId, "ean")) {
            loadData();
            getQuestionObject();
            initListners();
            setupAutoCompleteAdapter();
        } else {
            Toast.makeText(getActivity(), "Please check masters", Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    /**
     * Loads the EAN suggestions, scan settings and whether this ticket already has saved rows.
     */
    private void loadData() {
        //STOCK MASTER
        String stockQuery = "Select distinct ean from STOCK_" + projectId + " where storecode= '"
                + storecode + "' " +
                " AND islisted ='2' " +
                " Union " +
                " Select distinct attr2 AS ean from SMSales where storecode= '"
                + storecode + "' " +
                " AND ticketno like 'CANST%' " +
                " AND salestype like " +
                "" +
                "" +
                "'CANST' " +
                " AND status= '1' ";
        // UNION removes duplicates, so an EAN that is both listed in stock ('2') and present in an
        // active CANST row is suggested once.
        this.listEan = pdbh.getStockDataValues(stockQuery);


        this.isScanType = pdbh.gettypemasterstring(projectId, "SalesScanType", "CSP");

        // The setting must hold an integer string; parseInt throws on anything else.
        serialLimit = Integer.parseInt(pdbh.gettypemasterstring(projectId,
                "SerialLimit", "37"));

        //SALES MASTER
        String salesQuery = "Select * from SMSales where salestype = '" + this.salestype + "'" +
                " AND storecode = '" + this.storecode + "'" +
                " AND userid = '" + mUserAccountId + "' " +
                " AND projectid = '" + projectId + "' " +
                " AND ticketno = '" + ticketno + "' " +
                " group by attr5";

        // Grouping by attr5 returns one row per saved sale, because all rows of one save share the
        // same attr5 timestamp.
        listSales = pdbh.getSalesdata(salesQuery);
        // The cart button appears only when this ticket already has at least one saved CANSL sale.
        if (listSales != null && listSales.size() > 0) {
            btnBack.setVisibility(View.VISIBLE);
        } else {
            btnBack.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Title text comes from the message table, with "Add Product" when no message is found.
        AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("SalesEntry", "toolbar", "Add Product", projectId));

    }

    private void initViews(View view) {
        btnBack = view.findViewById(R.id.btn_back);
        btnSave = view.findViewById(R.id.btn_next);
        btnScan = view.findViewById(R.id.btnScan);
        llProgressBar = view.findViewById(R.id.llprogressbar);
        rlContainer = view.findViewById(R.id.rllayout);
        rvProducts = view.findViewById(R.id.rv_products);
        etEan = view.findViewById(R.id.etean);
        cvProduct = view.findViewById(R.id.cv_products);
        tvProductName = view.findViewById(R.id.productname);
        tvProductPrice = view.findViewById(R.id.productprice);
        tvProductSrNo = view.findViewById(R.id.tv1);
        llLayout = view.findViewById(R.id.lllayout);
        // Makes Done on the EAN keyboard reach onEditorAction.
        etEan.setOnEditorActionListener(this);
    }

    /**
     * Builds shared button backgrounds and text colours from the style map; the PrimaryColor,
     * TertiaryColor and BackgroundColor keys must be present and parseable.
     */
    private void styleScreen(View view) {
        this.styles = StyleInitializer.getInstance(getActivity());
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor")
                .trim()));
        gd.setCornerRadius(4);

        ColorDrawable colorPressedDrawable = new ColorDrawable(Color.parseColor(styles
                .getStyles().get("TertiaryColor").trim()));
        ColorDrawable colorInactiveDrawable = new ColorDrawable(Color.parseColor("#C6C6C6"));

        // A StateListDrawable uses the first state set that matches, so pressed is listed before
        // enabled to win while a finger is down.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, colorPressedDrawable);
        states.addState(new int[]{android.R.attr.state_enabled}, gd);
        states.addState(new int[]{-android.R.attr.state_enabled}, colorInactiveDrawable);

        btnBack.setBackground(states);
        // The save button gets its own mutated copy, so its state changes do not redraw the back
        // button's shared drawable.
        btnSave.setBackground(states.getConstantState().newDrawable().mutate());

        // The empty state set matches everything, so it must stay last as the default colour after
        // the disabled and pressed entries.
        int[][] statess = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_pressed},
                new int[]{}
        };

        int[] colors = new int[]{
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
        };

        ColorStateList myColorStateList = new ColorStateList(statess, colors);

        btnBack.setTextColor(myColorStateList);
        btnSave.setTextColor(myColorStateList);
        baseForm.buttonForClick.type = "SaveBtn";
    }

    /**
     * Reads the ids inside a Realm transaction and closes the instance in finally. Any exception
     * is ignored, which leaves both ids null.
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

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1)
                            .findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception e) {
        } finally {
            if (realm != null)
                realm.close();
        }

        // A placeholder store code of the form NEWSTORE_... is stored under the user's account id,
        // so all later queries and saved rows use that id as the store code.
        if (this.storecode.contains("NEWSTORE_")) {
            this.storecode = mUserAccountId;
        }
    }

    /**
     * Resolves projectId in order: constructor value, then AppData.selectedProjectId, then
     * baseForm.projectInfo, which is also written back to AppData. It then sets up MRP editing.
     */
    private void initVals() {
        if (TextUtils.isEmpty(this.projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo
                        .projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
        isEditingMRP = pdbh.gettypemasterstring(projectId, "CanonEditMrp", "No").equalsIgnoreCase("Yes");
        if (isEditingMRP) {
            tvProductPrice.setEnabled(true);
            // The price field shows the currency symbol plus the MRP. eanDataChecking sets newMrp
            // again right after filling the field, so the symbol text this watcher copies is
            // replaced.
            tvProductPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // An emptied price field becomes "0.0".
                    newMrp = TextUtils.isNotEmpty(editable.toString()) ? editable.toString() : "0.0";
                }
            });
        } else {
            tvProductPrice.setEnabled(false);
        }
    }

    /**
     * Finds the task id and the store's first question of qtype SalesTab03, compared without case.
     * qm later supplies the server request fields.
     */
    private void getQuestionObject() {
        taskId = pdbh.getTaskId(baseForm.selStoreCode, baseForm.selectedTask,
                baseForm.buttonForClick.containerValue, projectId);

        String sqlQuery = "Select * From QUESTION_" + projectId + "  Where task_id = '"
                + taskId + "'  and storecode = '" + this.storecode + "'  and task1 = '" + this.task1 +
                "' and task2 = '" + this.task2 + "' and Upper(qtype) = Upper('SalesTab03') Limit 1";

        qm = QuestionResponseHelper.getQuestionMaster(pdbh, sqlQuery);
        if (qm != null) {
            if (qm.criteria != null) {
                // Any other criteria, a null criteria or a missing question leaves selection mode
                // off.
                this.salesTypeNonEdited = qm.criteria.equalsIgnoreCase("salesOnSelection");
            }
        }
    }

    private void initListners() {
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A changed EAN is loaded first, so the first tap after typing a new EAN shows its
                // rows and a second tap validates and saves.
                if (etEan != null && etEan.getText().toString().length() > 0) {
                    if (!etEan.getText().toString().equals(loadedEan))
                        eanDataChecking(etEan.getText().toString());
                    else
                        validateSerials(etEan.getText().toString());
                } else {
                    // An empty EAN clears the product card and shows a list with zero rows.
                    items = new ArrayList<>();
                    items.add("Enter Sr No.");
                    etEan.setError("Please enter EAN Number");
                    tvProductName.setText("");
                    tvProductPrice.setText("");
                    cvProduct.setVisibility(View.GONE);
                    tvProductSrNo.setVisibility(View.GONE);
                    setupAdapter(0, items);
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cart without saving or validating anything.
                initializeCartScreen();
            }
        });

        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getActivity(), BarcodeActivity.class);
                // Request code 103 is shared with the row scan buttons; qid 400 tells
                // onActivityResult that the result is an EAN, while rows pass their position.
                in.putExtra("qid", 400);
                startActivityForResult(in, 103);
            }
        });

        // The root view only receives key events while focusable and focused, which the back-key
        // confirmation relies on.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    showAlertDialog();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Wires the EAN field's suggestions, selection, focus and back-key handling.
     */
    private void setupAutoCompleteAdapter() {

        ArrayAdapter<String> adapter = new ArrayAdapter(getActivity(), android.R.layout
                .simple_list_item_1, listEan);
        // Suggestions appear from the first typed character.
        etEan.setThreshold(1);
        etEan.setAdapter(adapter);

        etEan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a suggestion loads that EAN's product and serial rows.
                eanDataChecking(etEan.getText().toString());
            }
        });

        etEan.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String text = etEan.getText().toString();
                    // Keeps free text out of the field: anything not in listEan is emptied once
                    // focus leaves.
                    if (!listEan.contains(text)) {
                        etEan.setText("");
                    }
                }
            }
        });

        etEan.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    showAlertDialog();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Looks up the EAN's stock rows and rebuilds the serial list: one row per barcode part, one
     * per stock row, or a single blank row.
     */
    private void eanDataChecking(String etEa) {

        // Keeps stock rows with islisted 2 or 3 and drops each whose ean|stockreturn pair already
        // appears as attr2|attr3 in a synced SMSales row for this user, project and store.
        // Ordering by islisted puts '2' rows first, and index 0 supplies the product fields.
        String stockQuery = "select * from STOCK_" + projectId + " where storecode = '" + this.storecode + "' " +
                "AND ean = " + sqlLiteral(etEa) + " " +
                "and islisted in('2','3') " +
                " and ean||'|'||stockreturn not in ( select distinct attr2||'|'||attr3 from SMSales where attr2 = " + sqlLiteral(etEa) + " and userid = '" + (mUserAccountId) + "' and projectid = '" + projectId + "'  and storecode = '" + this.storecode + "' and sync='1')" +
                " ORDER BY islisted ";

        selectedProduct = pdbh.getStockdata(stockQuery);

        if (selectedProduct != null && selectedProduct.size() > 0) {
            cvProduct.setVisibility(View.VISIBLE);
            tvProductSrNo.setVisibility(View.VISIBLE);
            // Serials typed for a previous EAN are dropped, so row keys restart at 0 for the new
            // rows.
            if (listofSrNo != null) {
                listofSrNo.clear();
            }
            loadedEan = etEa;
            tvProductName.setText(selectedProduct.get(0).description);
            tvProductPrice.setText(pdbh.gettypemasterstring(projectId, "currencySymbol", "") + " " + selectedProduct.get(0).getMrp());

            if (isEditingMRP) {
                // Runs after setText, so it replaces the symbol-prefixed text the price watcher
                // just stored.
                newMrp = TextUtils.isEmpty(selectedProduct.get(0).getMrp()) ? "0.0" :
                        selectedProduct.get(0).getMrp();
                // isDigitsOnly accepts "1299" but not "1299.50". On failure the card shows the new
                // product while the list keeps its previous rows.
                if(!android.text.TextUtils.isDigitsOnly(newMrp)){
                    return;
                }
            }

            try {
                if (selectedProduct.get(0).getBarcode() != null && selectedProduct.get(0)
                        .getBarcode().contains("|")) {
                    // A barcode field containing "|" is split into row labels: "A|B" gives two
                    // rows labelled A and B, so srNumberCount becomes 2.
                    String[] barcodeList = selectedProduct.get(0).getBarcode().split("\\|");
                    this.srNoCountNonEdited = 0;
                    this.items = new ArrayList<>();
                    this.itemsNonEdited = new ArrayList<>();
                    this.itemsTypes = new ArrayList<>();
                    this.items.addAll(Arrays.asList(barcodeList));

                    for (SMStockMaster ean : selectedProduct) {
                        // Each stock row's stockreturn becomes one selectable serial group. Its
                        // part count picks the type string, for example "S1|S2" gives
                        // "Body|Lens1", and a value without "|" is a single Body.
                        if (ean.getStockreturn() != null && ean.getStockreturn().length() > 0 && ean.getStockreturn().contains("|")) {
                            this.itemsNonEdited.add(ean.getStockreturn());
                            String[] srno = ean.getStockreturn().split("\\|");
                            if (srno.length == 1) {
                                this.itemsTypes.add("Body");
                            } else if (srno.length == 2) {
                                this.itemsTypes.add("Body|Lens1");
                            } else if (srno.length == 3) {
                                this.itemsTypes.add("Body|Lens1|Lens2");
                            }
                        } else if (ean.getStockreturn() != null && ean.getStockreturn().length() > 0) {
                            this.itemsNonEdited.add(ean.getStockreturn());
                            this.itemsTypes.add("Body");
                        }

                    }

                    this.srNumberCount = this.items.size();

                    // In selection mode the groups can grow from today's sales; radio rows are
                    // used only if some group exists, otherwise the editable rows are shown.
                    if (this.salesTypeNonEdited) {
                        isSerialAvaialbleinSalesDB(etEa);
                        if(srNoCountNonEdited != 0 && itemsNonEdited.size() != 0){
                            setupAdapter(this.srNoCountNonEdited, this.itemsNonEdited);
                        }else {
                            setupAdapter(this.srNumberCount, this.items);
                        }
                    } else {
                        setupAdapter(this.srNumberCount, this.items);
                    }
                }
                else if (selectedProduct.get(0).getBarcode() != null) {
                    this.srNoCountNonEdited = 0;
                    this.items = new ArrayList<>();
                    this.itemsNonEdited = new ArrayList<>();
                    this.itemsTypes = new ArrayList<>();
                    // Without "|" in the barcode, each stock row adds one row labelled with the
                    // first row's barcode: three stock rows with barcode "X" give three rows
                    // labelled X.
                    for (SMStockMaster ean : selectedProduct) {
                        if (ean.getStockreturn() != null && ean.getStockreturn().length() > 0 && ean.getStockreturn().contains("|")) {
                            this.itemsNonEdited.add(ean.getStockreturn());
                            String[] srno = ean.getStockreturn().split("\\|");
                            if (srno.length == 1) {
                                this.itemsTypes.add("Body");
                            } else if (srno.length == 2) {
                                this.itemsTypes.add("Body|Lens1");
                            } else if (srno.length == 3) {
                                this.itemsTypes.add("Body|Lens1|Lens2");
                            }
                        } else if (ean.getStockreturn() != null && ean.getStockreturn().length() > 0) {
                            this.itemsNonEdited.add(ean.getStockreturn());
                            this.itemsTypes.add("Body");
                        }

                        this.items.add(selectedProduct.get(0).getBarcode());
                    }
                    this.srNumberCount = this.items.size();
                    if (this.salesTypeNonEdited) {
                        isSerialAvaialbleinSalesDB(etEa);
                        if(srNoCountNonEdited != 0 && itemsNonEdited.size() != 0){
                            setupAdapter(this.srNoCountNonEdited, this.itemsNonEdited);
                        }else {
                            setupAdapter(this.srNumberCount, this.items);
                        }
                    } else {
                        setupAdapter(this.srNumberCount, this.items);
                    }
                }
                else {
                    // No barcode at all leaves a single unlabelled row asking for one serial.
                    this.srNumberCount = 1;
                    this.items = new ArrayList<>();
                    this.items.add("Enter Sr No.");
                    setupAdapter(this.srNumberCount, this.items);
                }
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
                this.srNumberCount = 1;
                this.items = new ArrayList<>();
                this.items.add("Enter Sr No.");
                setupAdapter(this.srNumberCount, this.items);
            }


        } else {
            // No matching stock row: the card is hidden and the list has zero rows, so nothing can
            // be saved until a valid EAN is loaded.
            this.items = new ArrayList<>();
            this.items.add("Enter Sr No.");
            tvProductName.setText("");
            tvProductPrice.setText("");
            cvProduct.setVisibility(View.GONE);
            tvProductSrNo.setVisibility(View.GONE);
            setupAdapter(0, items);
            etEan.setError("Enter Valid EAN");
        }
    }

    /**
     * Runs the save checks in order, and the first failing check shows its message and stops.
     * Passing serials are then saved directly or checked on the server first.
     */
    private void validateSerials(String ean) {

        if (!isValidEan(ean)) {
            return;
        }
        if (isAllBlankSerialFound()) {
            Toast.makeText(getActivity(), "Serial cannot be blank", Toast.LENGTH_SHORT).show();
            return;
        } else if (isDuplicateSerial()) {
            Toast.makeText(getActivity(), "Serial cannot be duplicate", Toast.LENGTH_SHORT).show();
            return;
        } else if (isEANinSerial()) {
            Toast.makeText(getActivity(), "You can't put ean no as serial, please enter unique serial!", Toast.LENGTH_SHORT).show();
            return;
        } if (isSerialAvaialbleinDB()) {
            Toast.makeText(getActivity(), "Product already sold!", Toast.LENGTH_SHORT).show();
            return;
        } else if (isSerialBlocked()) {
            Toast.makeText(getActivity(), "Serial is Already Transferred", Toast.LENGTH_SHORT).show();
            return;
        } else if (isEditingMRP && !android.text.TextUtils.isDigitsOnly(newMrp)) {
            Toast.makeText(getActivity(), "Error saving Mrp", Toast.LENGTH_SHORT).show();
            return;
        }else if(isaddedFromStockManagement()){
            if(isSameSerialAsStockManagement()){
                ArrayList<SMSalesMaster> listSalesMaster = createSalesPojoForSync();
                new insertData(listSalesMaster).execute();
            }else {
                // In selection mode the chosen group is saved even without such a match, as long
                // as any group exists.
                if (salesTypeNonEdited) {
                    if (itemsNonEdited != null && itemsNonEdited.size() > 0) {
                        ArrayList<SMSalesMaster> listSalesMaster = createSalesPojoForSync();
                        new insertData(listSalesMaster).execute();
                        return;
                    }
                }
                Toast.makeText(getActivity(), "Serial not validated", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            // Serials for EANs with no local CANST row go to the server validator before anything
            // is inserted.
            new validateSerialsOnServer().execute();
        }
    }

    /**
     * Checks that the EAN exists in the stock table with any islisted value and any store; if not,
     * it resets the screen like an empty EAN.
     */
    private boolean isValidEan(String ean) {
        String stockQuery = "select distinct ean from STOCK_" + projectId + " where ean = " +
                sqlLiteral(ean) + " ";

        ArrayList<String> eans = pdbh.getStockDataValues(stockQuery);
        if (eans != null && eans.size() > 0) {
            return true;
        } else {
            ArrayList<String> items = new ArrayList<>();
            items.add("Enter Sr No.");
            tvProductName.setText("");
            tvProductPrice.setText("");
            cvProduct.setVisibility(View.GONE);
            tvProductSrNo.setVisibility(View.GONE);
            setupAdapter(0, items);
            etEan.setError("Enter valid EAN Number");
            return false;
        }
    }


    /**
     * Returns true (save blocked) while any row has never been typed into, since such rows have no
     * key yet, or while any row's serial is empty. With two rows, {0:"A"} and {0:"A",1:""} block,
     * and {0:"A",1:"B"} passes.
     */
    private boolean isAllBlankSerialFound() {
        // Fewer stored keys than expected rows means some row was never touched, which counts as
        // blank.
        if (srNumberCount <= listofSrNo.size()) {
            for (Integer integer : listofSrNo.keySet()) {
                if (listofSrNo.get(integer) == null || listofSrNo.get(integer).length() <= 0) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Compares every pair of non-empty serials without case, so "ab123" and "AB123" count as
     * duplicates.
     */
    private boolean isDuplicateSerial() {
        for (Integer i : listofSrNo.keySet()) {
            if (listofSrNo.get(i) != null && listofSrNo.get(i).length() > 0) {
                for (Integer j : listofSrNo.keySet()) {
                    if (i != j && listofSrNo.get(j).equalsIgnoreCase(listofSrNo.get(i))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Returns true when an entered serial already has a status-1 TRANSFER row for this EAN, store,
     * user and project.
     */
    private boolean isSerialBlocked() {
        int count = listofSrNo.size();
        String sql = "select distinct attr3 from SMSales where attr6 = 'TRANSFER' AND (attr3 in (";
        String commaSeperatedSerial = "";
        int x = 0;
        // Builds two forms of the serials, because a transfer may have stored them one per row or
        // as one joined value: keys 0 and 1 holding S1 and S2 give "attr3 in ('S1','S2') OR attr3
        // in ('S1|S2')".
        for (Integer y : listofSrNo.keySet()) {
            sql += sqlLiteral(listofSrNo.get(y));
            commaSeperatedSerial += listofSrNo.get(y);
            x++;
            if (x < count) {
                sql += ",";
                commaSeperatedSerial += "|";
            }
        }


        sql += ") OR attr3 in (" + sqlLiteral(commaSeperatedSerial) + ")) AND storecode= '" + this.storecode + "' " +
                " AND userid= '" + mUserAccountId + "' " +
                " AND projectid= '" + projectId + "' " +
                " AND attr2= " + sqlLiteral(etEan.getText().toString()) + " " +
                " AND status= '1' ";

        ArrayList<SMSalesMaster> listAvailableSales = pdbh.getSalesdata(sql);
        if (listAvailableSales != null && listAvailableSales.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rejects a serial that equals any EAN listed with islisted 2 or 3 in the project stock table,
     * in any store.
     */
    private boolean isEANinSerial() {
        for (Integer i : listofSrNo.keySet()) {
            String ean = listofSrNo.get(i);
            if (ean != null && ean.length() > 0) {
                String stockQuery = "select distinct ean from STOCK_" + projectId + " where ean = " +
                        sqlLiteral(ean) + " " +
                        " AND (islisted ='2' OR islisted ='3')";
                ArrayList<String> eans = pdbh.getStockDataValues(stockQuery);
                if (eans != null && eans.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any entered serial matches attr3 of an active CANST row for this EAN, store, user
     * and project.
     */
    private boolean isSameSerialAsStockManagement() {
        int count = listofSrNo.size();
        String sql = "select distinct attr3 from SMSales where salestype = 'CANST' AND attr3 in (";
        int x = 0;
        for (Integer y : listofSrNo.keySet()) {
            sql += " " + sqlLiteral(listofSrNo.get(y)) + " ";
            x++;
            if (x < count) {
                sql += " , ";
            }
        }

        sql += ")  AND storecode= '" + this.storecode + "' " +
                " AND userid= '" + mUserAccountId + "' " +
                " AND projectid= '" + projectId + "' " +
                " AND attr2= " + sqlLiteral(etEan.getText().toString()) + " " +
                " AND status= '1' ";

        ArrayList<SMSalesMaster> listAvailableSales = pdbh.getSalesdata(sql);
        if (listAvailableSales != null && listAvailableSales.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when the EAN has any active CANST row for this store, user and project; this decides
     * between local and server validation.
     */
    private boolean isaddedFromStockManagement() {
        String sql = "select distinct attr3 from SMSales where salestype = 'CANST'  AND storecode= '"
                + this.storecode + "'  AND userid= '"
                + mUserAccountId + "'  AND projectid= '"
                + projectId + "'  AND attr2= "
                + sqlLiteral(etEan.getText().toString()) + "  AND status= '1' ";
        ArrayList<SMSalesMaster> listAvailableSales = pdbh.getSalesdata(sql);
        if (listAvailableSales != null && listAvailableSales.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Selection mode: adds groups from today's SMSales rows for this EAN. Rows of one sale share
     * attr5, so consecutive rows with the same attr5 are joined into one "|" group.
     */
    private void isSerialAvaialbleinSalesDB(String etEa) {
        // The EAN is read from the field, not from the parameter.
        String ean = sqlLiteral(etEan.getText().toString());
        // Takes today's rows (local date) for this EAN, store, user and project whose salestype is
        // not CANSL, one per attr3/attr4/attr5 triple, ordered by _id. It drops any attr2|attr3
        // pair that appears today in a CANSL row, and attaches attr10, the count of distinct attr5
        // among today's non-CANSL rows.
        String sql = "SELECT * FROM ( Select *, " +
                "  ( " +
                "  select count(distinct attr5) " +
                " from " +
                " ( " +
                " select attr5,responsedate,attr2,storecode,userid,projectid from SMSales where Date(responsedate)=Date('now','localtime')  AND salestype<>'CANSL' " +
                " AND attr2 = "+ ean +" AND storecode= '"+this.storecode +"' AND userid= '"+ this.mUserAccountId +"' AND projectid= '"+ this.projectId +"' " +
                " Group by attr3,attr4,attr5 " +
                " ) as attr5 " +
                " where Date(responsedate)=Date('now','localtime')  AND attr2 = "+ ean +" AND storecode= '"+this.storecode +"' AND userid= '"+ this.mUserAccountId +"' AND projectid= '"+ this.projectId +"' " +
                " ) as attr10 " +
                "  from " +
                " ( " +
                " select * from SMSales where Date(responsedate)=Date('now','localtime')  AND attr2 = "+ ean +" AND storecode= '"+this.storecode +"' AND userid= '"+ this.mUserAccountId +"' AND projectid= '"+ this.projectId +"' " +
                " Group by attr3,attr4,attr5 " +
                " ) " +
                " where salestype<>'CANSL'  AND  Date(responsedate)=Date('now','localtime')  AND attr2 = "+ ean +" AND storecode= '"+this.storecode +"' AND userid= '"+ this.mUserAccountId +"' AND projectid= '"+ this.projectId +"' ORDER BY _id " +
                " ) WHERE attr2||'|'||attr3 NOT IN ( SELECT attr2||'|'||attr3 FROM SMSales WHERE salestype like('%CANSL%') AND Date(responsedate)=Date('now', 'localtime')  " +
                "AND storecode= '"+this.storecode +"' AND userid= '"+ this.mUserAccountId +"' AND projectid= '"+ this.projectId +"' )";

        ArrayList<SMSalesMaster> salesdata = pdbh.getSalesdata(sql);
        if (salesdata != null && salesdata.size() > 0) {
            this.srNumberCount = salesdata.size();
            String ttCode = null;
            // ttCount is the index where the current attr5 group is being built, starting at the
            // list's size when the first row is read.
            int ttCount = -1;
            for (int i = 0; i < salesdata.size(); i++) {
                if (this.salesTypeNonEdited) {
                    if (i == 0) {
                        ttCode = salesdata.get(i).attr5;
                        ttCount = this.itemsNonEdited.size();
                    }

                    // Same attr5 as the previous row: the serial and its type are appended to the
                    // group at ttCount. Example with an empty list and rows (T1,S1,Body),
                    // (T1,S2,Lens1), (T2,S3,Body): S1 is added, then turned into "S1|S2" typed
                    // "Body|Lens1", and T2 starts a new entry S3, so two radio rows result.
                    if (ttCode != null && ttCode.equalsIgnoreCase(salesdata.get(i).attr5)) {
                        if (this.itemsNonEdited.size() > ttCount && this.itemsNonEdited.get(ttCount) != null) {
                            String tempED = this.itemsNonEdited.get(ttCount);
                            this.itemsNonEdited.set(ttCount, tempED + "|" + salesdata.get(i).attr3);

                            String tempTY = this.itemsTypes.get(ttCount);
                            this.itemsTypes.set(ttCount, tempTY + "|" + salesdata.get(i).attr4);
                        } else if (this.itemsNonEdited.size() > 0) {
                            // If no entry exists at ttCount, the serial is added as a new entry
                            // only when no existing entry equals it, compared without case.
                            Boolean insert = false;
                            for (int x = 0; this.itemsNonEdited.size() > x; x++) {
                                if (this.itemsNonEdited.get(x).equalsIgnoreCase(salesdata.get(i).attr3)) {
                                    insert = true;
                                }
                            }
                            if (!insert) {
                                this.itemsNonEdited.add(salesdata.get(i).attr3);
                                this.itemsTypes.add(salesdata.get(i).attr4);
                            }

                        } else {
                            this.itemsNonEdited.add(salesdata.get(i).attr3);
                            this.itemsTypes.add(salesdata.get(i).attr4);
                        }
                    } else {
                        // A new attr5 moves ttCount to the next index before adding the row's
                        // serial.
                        ttCount = ttCount + 1;
                        ttCode = salesdata.get(i).attr5;

                        if (this.itemsNonEdited.size() > 0) {
                            Boolean insert = false;
                            for (int x = 0; this.itemsNonEdited.size() > x; x++) {
                                if (this.itemsNonEdited.get(x).equalsIgnoreCase(salesdata.get(i).attr3)) {
                                    insert = true;
                                }
                            }
                            if (!insert) {
                                this.itemsNonEdited.add(salesdata.get(i).attr3);
                                this.itemsTypes.add(salesdata.get(i).attr4);
                            }

                        } else {
                            this.itemsNonEdited.add(salesdata.get(i).attr3);
                            this.itemsTypes.add(salesdata.get(i).attr4);
                        }
                    }
                } else {
                    this.items.add(salesdata.get(i).attr3);
                    this.itemsTypes.add(salesdata.get(i).attr4);
                }
            }
            if (this.salesTypeNonEdited) {
                this.srNoCountNonEdited = this.itemsNonEdited.size();
            }

        } else {
            // With no matching sales rows, the row count comes from the groups already built from
            // stock.
            if (itemsNonEdited != null && itemsNonEdited.size() > 0) {
                if (this.salesTypeNonEdited) {
                    this.srNoCountNonEdited = this.itemsNonEdited.size();
                }
            }
        }
    }

    /**
     * Counts earlier CANSL rows for this EAN, store, user and project that already hold any
     * entered serial, grouped by sale. Each serial's branch puts 1 in its own column, so one
     * summed row per attr5 shows which serials that sale holds.
     */
    private boolean isSerialAvaialbleinDB() {
        String query = "";
        // Two serials produce "SUM (column1) as column1 , SUM (column2) as column2", matching the
        // column aliases of the selects below.
        if (listofSrNo != null && listofSrNo.size() > 0) {
            int count = listofSrNo.size();
            int column = 0;
            for (Integer i : listofSrNo.keySet()) {
                column++;
                query += " SUM (column" + column + ") as column" + column;
                if (column < count) {
                    query += " , ";
                }
            }
        }

        String eanSerialSQl = "Select attr5, " + query + " FROM (";
        String ean = sqlLiteral(etEan.getText().toString());

        // One to three serials are written out, larger counts are built in a loop. The serials
        // are read with keys from 0, so listofSrNo must be keyed by row position from zero.
        if (listofSrNo != null && listofSrNo.size() > 0 && listofSrNo.size() == 1) {
            eanSerialSQl += " Select distinct attr3, attr5, 1 as column1 " +
                    "FROM SMSales a " +
                    " WHERE  (salestype = '" + salestype + "')" +
                    " AND attr3 = " + sqlLiteral(listofSrNo.get(0)) +
                    " AND storecode= '" + this.storecode + "' " +
                    " AND userid= '" + mUserAccountId + "' " +
                    " AND attr2 = " + ean + " " +
                    " AND projectid= '" + projectId + "' ";
        } else if (listofSrNo != null && listofSrNo.size() > 0 && listofSrNo.size() == 2) {
            eanSerialSQl += " Select distinct attr3, attr5, 1 as column1, 0 AS column2 " +
                    " FROM SMSales a " +
                    " WHERE  (salestype = '" + salestype + "' )" +
                    " AND attr3 = " + sqlLiteral(listofSrNo.get(0)) + " " +
                    " AND storecode= '" + this.storecode + "' " +
                    " AND userid= '" + mUserAccountId + "' " +
                    " AND attr2 = " + ean + " " +
                    " AND projectid= '" + projectId + "' " +
                    " UNION " +
                    " Select distinct attr3, attr5, 0 as column1, 1 AS column2 " +
                    " FROM SMSales a " +
                    " WHERE  (salestype = '" + salestype + "' )" +
                    " AND attr3 = " + sqlLiteral(listofSrNo.get(1)) + " " +
                    " AND storecode= '" + this.storecode + "' " +
                    " AND userid= '" + mUserAccountId + "' " +
                    " AND attr2 = " + ean + " " +
                    " AND projectid= '" + projectId + "' ";
        } else if (listofSrNo != null && listofSrNo.size() > 0 && listofSrNo.size() == 3) {
            eanSerialSQl += " Select distinct attr3, attr5, 1 as column1, 0 AS column2, 0 AS column3 " +
                    " FROM SMSales a " +
                    " WHERE  (salestype = '" + salestype + "' )" +
                    " AND attr3 = " + sqlLiteral(listofSrNo.get(0)) + " " +
                    " AND storecode= '" + this.storecode + "' " +
                    " AND userid= '" + mUserAccountId + "' " +
                    " AND attr2 = " + ean + " " +
                    " AND projectid= '" + projectId + "' " +
                    " UNION " +
                    " Select distinct attr3, attr5, 0 as column1 , 1 AS column2, 0 AS column3 " +
                    " FROM SMSales a " +
                    " WHERE  (salestype = '" + salestype + "' )" +
                    " AND attr3 = " + sqlLiteral(listofSrNo.get(1)) + " " +
                    " AND storecode= '" + this.storecode + "' " +
                    " AND userid= '" + mUserAccountId + "' " +
                    " AND attr2 = " + ean + " " +
                    " AND projectid= '" + projectId + "' " +
                    " UNION " +
                    " Select distinct attr3, attr5, 0 as column1, 0 AS column2, 1 AS column3 " +
                    " FROM SMSales a " +
                    " WHERE  (salestype = '" + salestype + "' )" +
                    " AND attr3 = " + sqlLiteral(listofSrNo.get(2)) + " " +
                    " AND storecode= '" + this.storecode + "' " +
                    " AND userid= '" + mUserAccountId + "' " +
                    " AND attr2 = " + ean + " " +
                    " AND projectid= '" + projectId + "' ";
        } else if (listofSrNo != null && listofSrNo.size() > 3) {
            // More than three serials are passed to the helper with the map and filter values, and
            // it builds the query from this prefix.
            return pdbh.getSalesdataForCanon(eanSerialSQl, "salestype = ?", listofSrNo, salestype, this.storecode, mUserAccountId, etEan.getText().toString(), projectId);
        }
        eanSerialSQl += ") group by attr5 ";

        return pdbh.getSalesdataForCanon(eanSerialSQl);
    }

    /**
     * Builds one unsaved row per expected serial, with product fields from the first stock row.
     */
    private ArrayList<SMSalesMaster> createSalesPojoForSync() {

        ArrayList<SMSalesMaster> listSales = new ArrayList<>();
        // Locale.ENGLISH keeps the timestamp digits and format the same whatever the device
        // language.
        SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date date = new Date();
        // The one timestamp is used for date, bill date and attr5, so every serial of this save
        // shares attr5, which is how loadData and isSerialAvaialbleinSalesDB group them into one
        // sale.
        String dt = dff.format(date);
        for (int i = 0; i < this.srNumberCount; i++) {
            SMSalesMaster stock = new SMSalesMaster();

            stock.setUserId(this.mUserAccountId);
            stock.setProjectId(this.projectId);
            stock.setStorecode(this.storecode);
            stock.setDate(dt);
            stock.setTicketNo(this.ticketno);
            stock.setSalesType(this.salestype);
            stock.setBasepackcode(this.selectedProduct.get(0).getBasepackCode());
            stock.setPkd(this.selectedProduct.get(0).getPkd());
            // An empty MRP is stored as 0.0, and a decimal MRP keeps its decimal part.
            String masterMrp = this.selectedProduct.get(0).getMrp();
            stock.mrp = TextUtils.isNotEmpty(masterMrp) ? Double.parseDouble(masterMrp.trim()) : 0.0;
            stock.setQty(1);
            // Status 0 marks the rows as not yet completed; deleteSalesEntryonBack removes exactly
            // the status-0 rows of this ticket.
            stock.setStatus(0);
            stock.setSync(0);
            stock.setFamily(this.selectedProduct.get(0).getFamily());
            stock.setType(this.selectedProduct.get(0).getType());
            stock.setDescription(this.selectedProduct.get(0).getDescription());
            stock.setBilldate(dt);
            stock.setAttr1(this.selectedProduct.get(0).getMOP());
            stock.setAttr2(etEan.getText().toString());
            // Row i takes the serial at key i and the label at index i, so both must cover 0 up to
            // srNumberCount minus 1.
            stock.setAttr3(this.listofSrNo.get(i));
            stock.setAttr4(this.items.get(i));
            stock.setAttr5(dt);

            listSales.add(stock);


        }

        return listSales;
    }


    /**
     * Inserts the built rows on a worker thread and opens the cart when the insert succeeds.
     */
    private class insertData extends AsyncTask<Void, Void, Boolean> {
        private ArrayList<SMSalesMaster> saveItems;

        public insertData(ArrayList<SMSalesMaster> saveItems) {
            this.saveItems = saveItems;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... strings) {
            Random rand = new Random();
            // One random number from 0 to 9998 is shared as attr8 by every row of this save.
            int id = rand.nextInt(9999);
            long res = 0;

            for (int i = 0; i < this.saveItems.size(); i++) {
                this.saveItems.get(i).attr19 = baseForm.selectedTask;
                this.saveItems.get(i).attr20 = taskId;
                if (isEditingMRP) {
                    // With MRP editing, the edited price replaces the master MRP in mrp and is
                    // also kept as text in attr7; an empty value becomes 0.0.
                    this.saveItems.get(i).mrp = Double.parseDouble(TextUtils.isNotEmpty(newMrp.trim())
                            ? newMrp.trim() : "0.0");
                    this.saveItems.get(i).attr7 = TextUtils.isNotEmpty(newMrp.trim())
                            ? newMrp.trim() : "0.0";
                }
                this.saveItems.get(i).attr8 = String.valueOf(id);
                res = res + pdbh.insertSalesMasterCanon(this.saveItems.get(i));
            }

            // Success means the helper's return values summed over all rows are above zero.
            if (res > 0L) {
                return true;
            } else {
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            if (result) {
                initializeCartScreen();
            } else {
                Toast.makeText(getActivity(), "Error While saving Data", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Replaces the adapter on every call, so view holders are created fresh and read the current
     * selection-mode fields; those fields must be set before calling this.
     */
    private void setupAdapter(int itemscount, ArrayList<String> items) {
        if(this.salesTypeNonEdited){
            // The extra layout is shown only when radio rows are used.
            if(srNoCountNonEdited != 0 && itemsNonEdited.size() != 0){
                llLayout.setVisibility(View.VISIBLE);
            }else {
                llLayout.setVisibility(View.GONE);
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvProducts.setLayoutManager(linearLayoutManager);
        recyclerProductList = new RecyclerProductList(itemscount, items);
        rvProducts.setAdapter(recyclerProductList);
        rvProducts.setNestedScrollingEnabled(false);
    }

    /**
     * Sends the entered serials with their row labels to the validator, then saves them if the
     * server accepts them.
     */
    private class validateSerialsOnServer extends AsyncTask<Void, Void, Boolean> {

        String serials;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Built on the UI thread before the work starts. Labels Body and Lens1 with serials S1
            // and S2 for EAN 123 give "EAN:123|Body:S1|Lens1:S2".
            serials = "EAN:" + etEan.getText().toString() + "|";
            showProgressDialog();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            boolean isSuccess = false;

            int size = listofSrNo.size();
            int count = -1;
            // The nth key in iteration order is paired with the nth label, and "|" is added after
            // every entry except the last.
            for (Integer i : listofSrNo.keySet()) {
                count = count + 1;
                if (items != null && items.get(count) != null) {
                    serials += items.get(count) + ":" + listofSrNo.get(i);
                } else {
                    serials += listofSrNo.get(i);
                }
                if (count != size - 1) {
                    serials += "|";
                }
            }

            if (NetworkUtil.getConnectivityStatus(getActivity()) == NetworkUtil.TYPE_CONNECTED) {
                isSuccess = validateSerial(projectId, serials, ticketno);
            } else {
                // doInBackground runs off the main thread, so the offline toast is posted to the
                // UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), R.string.no_internet_connection, Toast
                                .LENGTH_LONG).show();
                    }
                });
                isSuccess = false;
            }

            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            hideProgressDialog();
            // Only an accepted result builds and inserts the rows; a rejected one leaves the
            // screen unchanged for another try.
            if (aBoolean) {
                Toast.makeText(getActivity(), "Serial validated", Toast.LENGTH_SHORT).show();
                ArrayList<SMSalesMaster> listSalesMaster = createSalesPojoForSync();
                new insertData(listSalesMaster).execute();
            } else {
                Toast.makeText(getActivity(), "Serial Not validated", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Shows itemscount rows, either radio rows for the serial groups or editable rows with a
     * label, a serial field and a scan button.
     */
    private class RecyclerProductList extends RecyclerView.Adapter<RecyclerProductList.ViewHolder> {
        int itemscount;
        ArrayList<String> items;

        public RecyclerProductList(int itemscount, ArrayList<String> items) {
            this.itemscount = itemscount;
            this.items = items;
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = null;
            // The layout choice uses the same test as setupAdapter and ViewHolder, so holders
            // always match the inflated layout.
            if(salesTypeNonEdited){
                if(srNoCountNonEdited != 0 && itemsNonEdited.size() != 0){
                    v = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_canon_product_nonedited, parent, false);
                }else {
                    v = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_canon_product, parent, false);
                }
            }else {
                v = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_canon_product, parent, false);
            }
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if(salesTypeNonEdited){
                if(srNoCountNonEdited != 0 && itemsNonEdited.size() != 0){

                    // Splits the group and its types in step: serial k is shown in the Body, Lens1
                    // or Lens2 field named by type k.
                    String[] serial = itemsNonEdited.get(position).split("\\|");
                    String[] type = itemsTypes.get(position).split("\\|");

                    for(int i =  0; i<serial.length; i++){
                        if(type[i].equalsIgnoreCase("Body")){
                            holder.txtbody.setVisibility(View.VISIBLE);
                            holder.txtbody.setText(serial[i]);
                        }
                        if(type[i].equalsIgnoreCase("Lens1")){
                            holder.txtlens1.setVisibility(View.VISIBLE);
                            holder.txtlens1.setText(serial[i]);
                        }
                        if(type[i].equalsIgnoreCase("Lens2")){
                            holder.txtlens2.setVisibility(View.VISIBLE);
                            holder.txtlens2.setText(serial[i]);
                        }
                    }

                    // The radio's tag holds the whole group, so a click can rebuild listofSrNo
                    // from it.
                    holder.rbProduct.setTag(itemsNonEdited.get(position));
                    holder.rbProduct.setChecked(false);



                    if (position == lastSelectedPostion) {
                        holder.rbProduct.setChecked(true);
                    }
                    holder.rbProduct.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Replaces the serials with the chosen group's parts under keys 0, 1,
                            // 2, then rebinds all rows so only the new position stays checked.
                            String val = holder.rbProduct.getTag().toString();
                            if(val != null && val.contains("|")){
                                String[] serialss = val.split("\\|");
                                listofSrNo.clear();
                                for (int l = 0; l < serialss.length; l++) {
                                    listofSrNo.put(l, serialss[l]);
                                }
                            }else {
                                listofSrNo.clear();
                                listofSrNo.put(0, val);
                            }

                            lastSelectedPostion = position;
                            notifyDataSetChanged();
                        }
                    });
                    // Binding the chosen row loads its serials and sets srNumberCount to match, so
                    // the save checks and row creation use that group's size even before any
                    // click.
                    if (position == lastSelectedPostion) {
                        String val = holder.rbProduct.getTag().toString();
                        if(val != null && val.contains("|")){
                            String[] serialss = val.split("\\|");

                            listofSrNo.clear();
                            for (int l = 0; l < serialss.length; l++) {
                                listofSrNo.put(l,serialss[l]);
                            }
                        }else {
                            listofSrNo.clear();
                            listofSrNo.put(0, val);
                        }

                        srNumberCount = listofSrNo.size();
                    }
                } else {
                    holder.tvSr.setText(items.get(position));
                    // The last row's keyboard shows Done and the others show Next, moving input
                    // down the list.
                    if (itemscount - 1 == position) {
                        holder.edtSrno.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    } else {
                        holder.edtSrno.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    }
                    holder.ivBarcode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), BarcodeActivity.class);
                            // The row position is sent as qid, so the scan result is stored under
                            // this row's key.
                            intent.putExtra("qid", position);
                            startActivityForResult(intent, 103);
                        }
                    });

                    if (isScanType.equalsIgnoreCase("ICP")) {
                        holder.edtSrno.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else if (isScanType.equalsIgnoreCase("CSP")) {
                        // Rejects the whole inserted text when any character is not a letter or
                        // digit, so pasting "AB-12" adds nothing; returning null keeps the input
                        // as typed.
                        InputFilter filter = new InputFilter() {
                            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                                for (int i = start; i < end; i++) {
                                    if (!Character.isLetterOrDigit(source.charAt(i))) {
                                        return "";
                                    }
                                }
                                return null;
                            }
                        };
                        holder.edtSrno.setFilters(new InputFilter[]{new InputFilter.LengthFilter(serialLimit), filter});
                    }

                    // The previous watcher is removed before setText; a recycled holder's old
                    // watcher would otherwise write this row's text under the old position's key.
                    if (holder.edtSrno.getTag() instanceof TextWatcher) {
                        holder.edtSrno.removeTextChangedListener((TextWatcher) holder.edtSrno.getTag());
                    }
                    if (listofSrNo != null && listofSrNo.containsKey(position)) {
                        holder.edtSrno.setText(listofSrNo.get(position));
                    } else {
                        holder.edtSrno.setText("");
                    }

                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            // Each change stores the field's full text under this row's position.
                            listofSrNo.put(position, holder.edtSrno.getText().toString());
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    };
                    holder.edtSrno.addTextChangedListener(watcher);
                    // Keeping the watcher in the tag lets the next bind of this holder find and
                    // remove it.
                    holder.edtSrno.setTag(watcher);

                    holder.edtSrno.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                                showAlertDialog();
                                return true;
                            }
                            return false;
                        }
                    });
                }

            }else {
                // Editable-row binding outside selection mode, behaving the same as the editable
                // branch above.
                holder.tvSr.setText(items.get(position));
                if (itemscount - 1 == position) {
                    holder.edtSrno.setImeOptions(EditorInfo.IME_ACTION_DONE);
                } else {
                    holder.edtSrno.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                }
                holder.ivBarcode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), BarcodeActivity.class);
                        intent.putExtra("qid", position);
                        startActivityForResult(intent, 103);
                    }
                });

                if (isScanType.equalsIgnoreCase("ICP")) {
                    holder.edtSrno.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (isScanType.equalsIgnoreCase("CSP")) {
                    InputFilter filter = new InputFilter() {
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            for (int i = start; i < end; i++) {
                                if (!Character.isLetterOrDigit(source.charAt(i))) {
                                    return "";
                                }
                            }
                            return null;
                        }
                    };
                    holder.edtSrno.setFilters(new InputFilter[]{new InputFilter.LengthFilter(serialLimit), filter});
                }

                if (holder.edtSrno.getTag() instanceof TextWatcher) {
                    holder.edtSrno.removeTextChangedListener((TextWatcher) holder.edtSrno.getTag());
                }
                if (listofSrNo != null && listofSrNo.containsKey(position)) {
                    holder.edtSrno.setText(listofSrNo.get(position));
                } else {
                    holder.edtSrno.setText("");
                }

                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        listofSrNo.put(position, holder.edtSrno.getText().toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                };
                holder.edtSrno.addTextChangedListener(watcher);
                holder.edtSrno.setTag(watcher);

                holder.edtSrno.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                            showAlertDialog();
                            return true;
                        }
                        return false;
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The row count comes from the constructor, not from items: in selection mode it is
            // the number of groups.
            return itemscount;
        }

        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Only one set of views is looked up, the set that fits the mode at creation time; the
             * others stay null.
             */
            TextView tvSr;
            EditText edtSrno;
            ImageView ivBarcode;

            TextView txtbody;
            TextView txtlens1;
            TextView txtlens2;

            RadioButton rbProduct;

            public ViewHolder(View itemView) {
                super(itemView);
                if(salesTypeNonEdited){
                    if(srNoCountNonEdited != 0 && itemsNonEdited.size() != 0){
                        rbProduct = (RadioButton) itemView.findViewById(R.id.rbProduct);
                        txtbody = itemView.findViewById(R.id.body);
                        txtlens1 = itemView.findViewById(R.id.lens1);
                        txtlens2 = itemView.findViewById(R.id.lens2);
                    }else {
                        tvSr = itemView.findViewById(R.id.tvsrno);
                        edtSrno = itemView.findViewById(R.id.edtSrno);
                        ivBarcode = itemView.findViewById(R.id.ivbarcode);
                    }
                }else {
                    tvSr = itemView.findViewById(R.id.tvsrno);
                    edtSrno = itemView.findViewById(R.id.edtSrno);
                    ivBarcode = itemView.findViewById(R.id.ivbarcode);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results of both scan requests; a missing qid defaults to 0, which means row 0.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                int qId = data.getIntExtra("qid", 0);
                String eanValue = data.getStringExtra("data");
                // A row result is stored under that row's key and only that row is rebound, so its
                // field shows the scanned serial.
                if (qId != 400) {
                    listofSrNo.put(qId, eanValue);
                    recyclerProductList.notifyItemChanged(qId);
                } else {
                    // An EAN result fills the field and loads the product immediately.
                    etEan.setText(eanValue);
                    eanDataChecking(eanValue);
                }
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only Done on the EAN field is handled; any other action or view returns false so default
        // handling proceeds.
        if (i == EditorInfo.IME_ACTION_DONE) {
            if (textView.getId() == R.id.etean) {
                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(etEan.getWindowToken(), 0);
                } catch (Exception e) {

                }
                // Loads the typed EAN. Clearing focus afterwards runs the focus listener, which
                // empties the field when the text is not in listEan.
                eanDataChecking(etEan.getText() + "");
                textView.clearFocus();
                return true;
            }
        }
        return false;
    }


    private void initializeCartScreen() {
        // The cart fragment receives the same arguments and replaces this one in the form's
        // container.
        Fragment fragment = new SMFragmentSalesCart(baseForm, storecode, task1, task2, title, ticketno, taskid);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(baseForm.layout.getId(), fragment);
        ft.commit();
    }

    private void showAlertDialog() {
        // Confirms only while this fragment is in the container; otherwise back is passed straight
        // to the activity.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(baseForm.layout.getId());
        if (fragment instanceof SMFragmentCanonSalesEntry) {
            AlertDialog.Builder SDbuilder = new AlertDialog.Builder(getContext());
            SDbuilder.setTitle(pdbh.getMessage("Sales", "MsgNotSaved", "Not Saved!", projectId));
            SDbuilder.setMessage(pdbh.getMessage("Sales", "MsgValidate", "Sales Order Not Saved.. Do you want to cancel", projectId))
                    .setCancelable(false)
                    .setPositiveButton(pdbh.getMessage("Sales", "MsgYes", "Yes", projectId), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // On Yes: references are removed, the response is marked by the
                            // helper, this ticket's status-0 sales rows are deleted, then back is
                            // pressed.
                            deleteReferenceEntry();
                            updateResponseStatus();
                            deleteSalesEntryonBack();
                            getActivity().onBackPressed();
                        }
                    })
                    .setNegativeButton(pdbh.getMessage("Sales", "MsgNo", "No", projectId), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = SDbuilder.create();
            alert.setCancelable(false);
            alert.show();
        } else {
            getActivity().onBackPressed();
        }
    }

    private void deleteReferenceEntry() {
        // Filters on the user name as userid and on the form's selected task as task1.
        String where = "userid= '" + mUserName
                + "'  AND projectid = '" + projectId
                + "'  AND storecode = '" + storecode
                + "'  AND taskid = '" + taskid
                + "'  AND task1 = '" + baseForm.selectedTask
                + "'  AND ticketno='" + ticketno + "' ";

        Log.d(TAG, " updateReferenceTable SQL : " + where);

        try {
            pdbh.deleteReferences(where);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateResponseStatus() {
        // Same filter as deleteReferenceEntry, except userid is the account id.
        String where = "userid= '" + this.mUserAccountId
                + "'  AND projectid = '" + projectId
                + "'  AND storecode = '" + storecode
                + "'  AND taskid = '" + taskid
                + "'  AND task1 = '" + baseForm.selectedTask
                + "'  AND ticketno='" + ticketno + "' ";

        Log.d(TAG, " updateReferenceTable SQL : " + where);

        try {
            pdbh.updateResponseMasterCompletedStatus(where);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from doInBackground, so the Retrofit call runs synchronously on the worker thread. It
     * returns true only for HTTP 200 with a status field equal to 1.
     */
    private boolean validateSerial(String projectId, String serials, String sno) {

        Realm realm = Realm.getDefaultInstance();
        AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", Integer.valueOf(1)).findFirst();
        String apiUrl = authDetailModel.getApiUrl();
        String token = authDetailModel.getToken();
        // projectId must be numeric, because Integer.valueOf parses it to find the project row.
        ProjectMetaDetailModel projectMetaDetailModel = realm.where(ProjectMetaDetailModel.class).equalTo("Id", Integer.valueOf(projectId)).findFirst();

        JsonObject params = new JsonObject();
        params.addProperty("projectId", projectId);
        params.addProperty("keyName", "only_validator");
        params.addProperty("keyValue", serials);
        params.addProperty("isHashMobile", "");

        params.addProperty("projectType", projectMetaDetailModel.isLiveVersion() ? "Live" : "Staging");
        // Store, activity, task and question fields come from qm, so a question must have been
        // found in getQuestionObject.
        params.addProperty("storeCode", qm.storecode);
        params.addProperty("activityCode", qm.activitycode);
        params.addProperty("ticketNumber", "CANSL" + sno);

        params.addProperty("taskId", qm.taskId);
        params.addProperty("qId", qm.qid);
        params.addProperty("description", qm.description);
        params.addProperty("audit", qm.audit);
        params.addProperty("score", qm.score);
        params.addProperty("regenotp", "");

        // The token, URL and flag values are copied out before this close; Realm objects cannot be
        // read after their instance is closed.
        realm.close();
        try {
            Log.d("SYNC", "KK API Call smupdated " + apiUrl + "datalist-sync/Validator");

            NetworkUtil.initClient(getActivity().getApplicationContext());
            Call<JsonObject> callApi;
            callApi = AppData.getInstance().apiInterface.postGetValidator(params, "Bearer " + token);
            Log.d("SYNC", "KK API Call smupdated " + callApi.request().url());
            Response<JsonObject> response = callApi.execute();
            if (response != null && response.code() == 200) {
                JsonObject responseBody = response.body();
                if (responseBody.has("status")) {
                    String statusValue = responseBody.get("status").getAsString();
                    // An empty status or any value other than 1 counts as rejected, and a
                    // non-numeric status falls into the catch below.
                    if (!statusValue.isEmpty() && Integer.valueOf(statusValue) == 1) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            // Any network or parsing failure ends as a rejection.
            e.printStackTrace();
        }
        return false;
    }



    /**
     * sqlEscapeString wraps the text in single quotes and doubles quotes inside it, so "O'K"
     * becomes 'O''K'; String.valueOf turns a null into the text null.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private void showProgressDialog() {
        // The progress bar and the form are never visible at the same time.
        llProgressBar.setVisibility(View.VISIBLE);
        rlContainer.setVisibility(View.GONE);
    }

    private void hideProgressDialog() {
        llProgressBar.setVisibility(View.GONE);
        rlContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Deletes the unsaved sales entries of this ticket.
     */
    public boolean deleteSalesEntryonBack() {
        // Returns true when at least one row was deleted. A database error shows its cause in a
        // toast and returns false.
        int deleted = 0;
        try {
            deleted = pdbh.deleteDataWhere("SMSales", "storecode= '" + this.storecode + "'" +
                    " AND projectid= '" + this.projectId + "'" +
                    " AND userid= '" + this.mUserAccountId + "'" +
                    " AND salestype= '" + this.salestype + "'" +
                    " AND status = '0' " +
                    " AND ticketno = '" + this.ticketno + "' ");

        } catch (Exception upe) {
            Toast.makeText(getActivity().getApplicationContext(), "DATABASE ERROR : " + upe.getCause(), Toast.LENGTH_SHORT).show();
            return false;
        }
        return deleted > 0;
    }
}
