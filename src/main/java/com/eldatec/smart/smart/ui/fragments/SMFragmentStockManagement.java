/*
 * Drives a single stock entry screen. The user picks or scans an EAN from the store's stock table,
 * sees the product, and fills one serial row per label that product defines. Saving runs local
 * checks, then a server check in an AsyncTask. On success it builds one SMSalesMaster row per
 * serial, rewrites the reference table row and inserts the sales rows in the background. The
 * methods share listofSrNo (serials keyed by row position), items (row labels), srNumberCount,
 * selectedProduct and loadedEan. Every lookup resets these, and every later step reads them.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.activity.BarcodeActivity;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.ProjectMetaDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the editor-action listener so that the Done key on the EAN field (registered in
 * initViews) loads the typed EAN.
 */
public class SMFragmentStockManagement extends Fragment implements TextView.OnEditorActionListener {
    private static final String TAG = "SMFragmentSalesE";
    public BaseForm baseForm;
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    private View view;
    private PlexiceDBHelper pdbh;
    private String storecode;
    private String title;
    private String projectId;
    private String mUserAccountId;
    private Button btnBack, btnSave, btnScan;
    private RelativeLayout rlContainer;
    private LinearLayout llProgressBar;
    private AutoCompleteTextView etEan;
    /**
     * Holds the serial for each row, keyed by its adapter position. A key exists only after that
     * row was typed in or scanned, so the size can be smaller than srNumberCount. A successful EAN
     * lookup clears it.
     */
    private HashMap<Integer, String> listofSrNo = new HashMap<>();
    /**
     * Holds the EANs listed for this store, used for autocomplete suggestions and to blank the
     * field when focus leaves with any other text.
     */
    private ArrayList<String> listEan = new ArrayList<>();
    private RecyclerView rvProducts;
    private RecyclerProductList recyclerProductList;
    /**
     * Holds the last stock lookup result; only the first element is read.
     */
    private ArrayList<SMStockMaster> selectedProduct = new ArrayList<>();
    /**
     * Holds the EAN whose rows are on screen. Save reloads the product instead of validating when
     * the field text differs from it.
     */
    private String loadedEan;
    private CardView cvProduct;
    private TextView tvProductName, tvProductPrice, tvProductSrNo;
    /**
     * isScanType picks the serial input rules in the row adapter. ticketno is built once per view
     * creation and shared by every row saved.
     */
    private String isScanType, ticketno;
    private String mUserName, taskid, taskId;
    /**
     * Sets the maximum serial length, applied only when the scan type is CSP.
     */
    private int serialLimit;
    /**
     * Used as the ticket prefix, as the sales type of every saved row and as the reference row
     * title. Duplicate checks accept both this and CANSL.
     */
    private String salesType = "CANST";
    private StyleInitializer styles;

    /**
     * Holds the number of serial rows shown, which is also the number of sales rows created on
     * save. It is 0 after a failed lookup.
     */
    private int srNumberCount;

    /**
     * Holds the labels for the serial rows. They are saved as attr4 and used as prefixes in the
     * string sent to the server, so indexes must line up with row positions.
     */
    private String[] items;

    /**
     * Takes projectId from the form only when it is non-empty; otherwise initVals fills it in
     * later from the global selection.
     */
    public SMFragmentStockManagement(BaseForm baseForm, String storecode, String title) {
        this.baseForm = baseForm;
        this.storecode = storecode;
        this.title = title;
        if (baseForm != null && baseForm.projectInfo != null
                && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_canon_sales_entry_from_home
                , container, false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Views must be bound first, because styleScreen and every later step touch the buttons
        // and fields.
        initViews(view);
        styleScreen(view);
        // Must run before initQuestion, which puts mUserAccountId into its date and user filter.
        getRealmObjects();
        // Sets pdbh and the fallback projectId, both of which initQuestion and the column check
        // below need.
        initVals();
        initQuestion();
        generateTicket();
        // Listeners, the EAN list and autocomplete are wired only when STOCK_<projectId> has an
        // ean column; otherwise the buttons stay inert and only a toast is shown.
        if (pdbh.colummExists("STOCK_" + projectId, "ean")) {
            loadData();
            initListners();
            setupAutoCompleteAdapter();
        } else {
            Toast.makeText(getActivity(), "Please check masters", Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Falls back to a fixed title when the fragment was given a null or empty one.
        if (title != null && title.length() > 0) {
            AppData.getInstance().mainActivity.toolbar.setTitle(title);
        } else {
            AppData.getInstance().mainActivity.toolbar.setTitle("Stock Management");
        }
    }

    private void initQuestion() {
        // Uses main_task as the task key when it is set and the container is not task1. Otherwise
        // selectedTask fills both slots.
        if (baseForm.main_task != null && baseForm.main_task.length() > 0 && !baseForm.buttonForClick.containerValue.equalsIgnoreCase("task1")) {
            taskId = pdbh.getTaskId(storecode, baseForm.selectedTask, baseForm.main_task, baseForm.buttonForClick.containerValue, this.projectId);
        } else {
            taskId = pdbh.getTaskId(storecode, baseForm.selectedTask, baseForm.selectedTask, baseForm.buttonForClick.containerValue, this.projectId);
        }
        // Turns every mpCont pair into an extra SQL condition, for example {task1: A} gives " AND
        // task1='A'".
        String filter = "";
        for (String i : baseForm.mpCont.keySet()) {
            filter += " AND " + i + "='" + baseForm.mpCont.get(i) + "'";
        }


        // The response filter adds today's local date, the project and the user, so only answers
        // given today by this user are joined in.
        String cfilter = filter + " AND Date(responsedate)=Date('now','localtime') " +
                " AND projectid='" + this.projectId + "' AND userid='" + this.mUserAccountId + "' ";
        // Later steps read lstQuestions.get(0) for task, store and activity fields, so they rely
        // on this query returning at least one question.
        lstQuestions = QuestionResponseHelper.getQAnswers(pdbh, this.projectId, " WHERE title ='" + this.title + "' AND UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' AND UPPER(type) <> 'QUIZ' " + filter,
                " WHERE title ='" + title + "' " + cfilter, false,"");

    }

    private void generateTicket() {
        // Produces the sales type, store code, an underscore and the current date-time, for
        // example "CANST" + "S1" + "_" + stamp.
        ticketno = salesType + storecode + "_" + DateUtils.getCurrentDateTimeInsert();
    }

    private void initViews(View view) {
        btnBack = (Button) view.findViewById(R.id.btn_back);
        btnSave = (Button) view.findViewById(R.id.btn_next);
        btnScan = (Button) view.findViewById(R.id.btnScan);
        llProgressBar = (LinearLayout) view.findViewById(R.id.llprogressbar);
        rlContainer = (RelativeLayout) view.findViewById(R.id.rllayout);
        rvProducts = (RecyclerView) view.findViewById(R.id.rv_products);
        etEan = (AutoCompleteTextView) view.findViewById(R.id.etean);
        cvProduct = (CardView) view.findViewById(R.id.cv_products);
        tvProductName = (TextView) view.findViewById(R.id.productname);
        tvProductPrice = (TextView) view.findViewById(R.id.productprice);
        tvProductSrNo = (TextView) view.findViewById(R.id.tv1);
        etEan.setOnEditorActionListener(this);
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());

        // Reads colours from the style map by key and trims them before parsing; a missing key or
        // a malformed colour throws here.
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        border.setCornerRadius(4f);

        ColorDrawable pressed = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable disable = new ColorDrawable(Color.parseColor("#C6C6C6"));
        StateListDrawable states = new StateListDrawable();
        // A StateListDrawable uses the first state set that matches, so pressed is listed before
        // enabled; the disabled entry matches only when not enabled.
        states.addState(new int[]{android.R.attr.state_pressed},
                pressed);
        states.addState(new int[]{android.R.attr.state_enabled},
                border);
        states.addState(new int[]{-android.R.attr.state_enabled},
                disable);

        btnBack.setBackground(states);
        // Gives the save button its own mutated copy so that the two buttons do not share one
        // drawable's state.
        btnSave.setBackground(states.getConstantState().newDrawable().mutate());

        // The empty state array matches any state, so it must stay last; otherwise it would hide
        // the disabled and pressed colours.
        int[][] state = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_pressed},  // pressed
                new int[]{}                              // enabled
        };

        int[] colors = new int[]{
                Color.parseColor("#A2A2A2"), //disable state color
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),  //pressed state color
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim()) //enabled state color
        };

        ColorStateList myColorStateList = new ColorStateList(state, colors);
        btnBack.setTextColor(myColorStateList);
        btnSave.setTextColor(myColorStateList);
    }

    /**
     * Reads the row with Id 1 from AuthDetailModel and UserCredentials to set the account id and
     * the user name. Any exception is swallowed and leaves both fields unchanged.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    AuthDetailModel authDetailModel = r.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials userCredentials = r.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception e) {
            // Nulling realm after closing it here keeps the finally block from closing it a second
            // time.
            if (realm != null) {
                realm.close();
                realm = null;
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void initVals() {
        // Keeps an existing helper and otherwise takes the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // Resolves projectId in this order: the constructor value, then the global selection, then
        // the form's project. The form's project is also stored as the global selection.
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
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.removeBottomMenu();
        }

    }

    private void loadData() {
        // Only rows with islisted '3' for this store feed the autocomplete list.
        String query = "select distinct ean from STOCK_" + projectId + " where storecode = '" + storecode + "' AND islisted ='3' ";
        listEan = pdbh.getStockDataValues(query);
        isScanType = pdbh.gettypemasterstring(projectId, "SalesScanType", "CSP");
        // Parses the configured serial limit, with 37 as the default text; a non-numeric value
        // throws NumberFormatException here.
        serialLimit = Integer.parseInt(pdbh.gettypemasterstring(projectId, "SerialLimit", "37"));

    }

    private void initListners() {
        // In ViewTask mode save is disabled; the other listeners stay active.
        if (baseForm.clickedBtn != null && baseForm.clickedBtn.equalsIgnoreCase("ViewTask")) {
            btnSave.setEnabled(false);
        }

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (etEan != null && etEan.getText().toString().length() > 0) {

                    // If the field was edited since the last lookup, the first press only reloads
                    // the product and its rows; a second press validates.
                    if (!etEan.getText().toString().equals(loadedEan))
                        eanDataChecking(etEan.getText().toString());
                    else
                        validateSerials(etEan.getText().toString());

                } else {

                    // An empty EAN field resets the screen to zero serial rows and marks the
                    // field.
                    items = new String[1];
                    items[0] = "Enter Sr No.";

                    etEan.setError("Please enter EAN Number");
                    tvProductName.setText("");
                    tvProductPrice.setText("");
                    cvProduct.setVisibility(View.GONE);
                    tvProductSrNo.setVisibility(View.GONE);
                    setupAdapter(0, items);

                }


            }
        });

        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), BarcodeActivity.class);
                // qid 400 marks this as the EAN scan; row scans send their position instead.
                // onActivityResult uses this to tell the two apart.
                myIntent.putExtra("qid", 400);
                startActivityForResult(myIntent, 103);

            }
        });
    }

    private void setupAutoCompleteAdapter() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>
                (getActivity(), android.R.layout.simple_list_item_1, listEan);
        // Suggestions appear after one typed character.
        etEan.setThreshold(1);
        etEan.setAdapter(adapter);

        etEan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                eanDataChecking(etEan.getText().toString());
            }
        });

        etEan.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focus leaves, any text not in the store's listed EANs is cleared, so only
                // listed EANs stay in the field.
                if (!hasFocus) {
                    String eanEntered = etEan.getText().toString();
                    if (!listEan.contains(eanEntered)) {
                        etEan.setText("");
                    }
                }
            }
        });
    }

    // Doubles single quotes so a value can be placed inside a quoted SQL literal
    private static String sqlEscape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    private void eanDataChecking(String eanSelected) {

        // Looks up the first stock row for this store and EAN; sqlEscape keeps a quote in the EAN
        // from ending the literal.
        String query = "select * from STOCK_" + projectId + " where storecode = '" + storecode + "' AND ean = '" + sqlEscape(eanSelected) + "' LIMIT 1";
        selectedProduct = pdbh.getStockdata(query);

        if (selectedProduct != null && selectedProduct.size() > 0) {
            cvProduct.setVisibility(View.VISIBLE);
            tvProductSrNo.setVisibility(View.VISIBLE);
            // Serials of the previous product are dropped only on a hit. A miss leaves loadedEan
            // and listofSrNo as they were.
            if (listofSrNo != null) {
                listofSrNo.clear();
            }
            loadedEan = eanSelected;
            tvProductName.setText(selectedProduct.get(0).description);
            // Builds the price as currency symbol, a space and the MRP; with no symbol configured
            // the text starts with a space.
            String price = pdbh.gettypemasterstring(projectId, "currencySymbol", "") + " " + selectedProduct.get(0).getMrp();
            tvProductPrice.setText(price);

            try {
                // A pipe-separated barcode field gives one row per label, for example "A|B|C"
                // gives 3 rows labelled A, B and C. String.split drops trailing empty parts, so
                // "A|B|" gives 2 rows.
                if (selectedProduct.get(0).getBarcode() != null && selectedProduct.get(0).getBarcode().contains("|")) {
                    items = selectedProduct.get(0).getBarcode().split("\\|");
                    srNumberCount = items.length;
                    setupAdapter(srNumberCount, items);
                } else if (selectedProduct.get(0).getBarcode() != null) {
                    srNumberCount = 1;
                    items = new String[srNumberCount];
                    items[0] = selectedProduct.get(0).getBarcode();
                    setupAdapter(srNumberCount, items);
                } else {
                    // With no barcode, one row with a generic placeholder label is shown.
                    srNumberCount = 1;
                    items = new String[srNumberCount];
                    items[0] = "Enter Sr No.";
                    setupAdapter(srNumberCount, items);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                srNumberCount = 1;
                items = new String[srNumberCount];
                items[0] = "Enter Sr No.";
                setupAdapter(srNumberCount, items);
            }

        } else {

            // For an unknown EAN, zero rows are shown; the one-element array is only there so the
            // adapter has a non-null label array.
            items = new String[1];
            items[0] = "Enter Sr No.";

            tvProductName.setText("");
            tvProductPrice.setText("");
            cvProduct.setVisibility(View.GONE);
            tvProductSrNo.setVisibility(View.GONE);
            setupAdapter(0, items);
            etEan.setError("Enter Valid EAN");

        }

    }

    /**
     * Runs the cheap in-memory checks first, then the database checks, and only then starts the
     * server call. Each failure shows a toast and stops the save.
     */
    private void validateSerials(String searchString) {


        if (!isValidEan(searchString))
            return;

        if (isAllBlankSerialFound()) {
            Toast.makeText(getActivity(), "Serial cannot be blank", Toast.LENGTH_SHORT).show();
            return;
        }

        if (isDuplicateSerial()) {
            Toast.makeText(getActivity(), "Serial cannot be duplicate", Toast.LENGTH_SHORT).show();
            return;
        }

        if (isEANinSerial()) {
            Toast.makeText(getActivity(), "You can't put ean no as serial, please enter unique serial!", Toast.LENGTH_SHORT).show();
            return;
        }

        if (isSerialAvaialbleinDB()) {
            Toast.makeText(getActivity(), "Serial cannot be duplicate", Toast.LENGTH_SHORT).show();
            return;
        }

        /*for server validation of serials*/
        new validateSerialsOnServer().execute();

    }

    private boolean isValidEan(String ean) {
        // Matches the EAN across the whole project table, with no store or islisted condition,
        // unlike the lookups used for display.
        String query = "select distinct ean from STOCK_" + projectId + " where ean = '" + sqlEscape(ean) + "' ";
        ArrayList<String> data = pdbh.getStockDataValues(query);
        if (data != null && data.size() > 0) {
            return true;
        } else {
            // On a miss it clears the product display and rows, just as a failed lookup does, and
            // marks the field.
            String[] placeholders = new String[1];
            placeholders[0] = "Enter Sr No.";

            tvProductName.setText("");
            tvProductPrice.setText("");
            cvProduct.setVisibility(View.GONE);
            tvProductSrNo.setVisibility(View.GONE);
            setupAdapter(0, placeholders);
            etEan.setError("Enter valid EAN Number");
        }

        return false;
    }

    /**
     * Returns true when any row was never filled (fewer keys than rows) or when any entry is an
     * empty string. For example, 2 rows with {0:"X"} give true, {0:"X",1:""} give true, and
     * {0:"X",1:"Y"} give false. An empty map also gives true.
     */
    private boolean isAllBlankSerialFound() {
        boolean isNoNSerial = true;
        if (srNumberCount <= listofSrNo.size()) {

            for (int id : listofSrNo.keySet()) {
                if (listofSrNo.get(id) != null && listofSrNo.get(id).length() <= 0) {
                    return true;
                }
                isNoNSerial = false;
            }

        }
        return isNoNSerial;
    }

    /**
     * Compares every non-empty serial with every other entry, ignoring case, so "ab12" and "AB12"
     * count as duplicates. The break leaves only the inner loop, but the result stays true.
     */
    private boolean isDuplicateSerial() {
        boolean isDuplicate = false;
        for (int i : listofSrNo.keySet()) {
            if (listofSrNo.get(i) != null && listofSrNo.get(i).length() > 0) {
                for (int j : listofSrNo.keySet()) {
                    if (i != j && listofSrNo.get(j).equalsIgnoreCase(listofSrNo.get(i))) {
                        isDuplicate = true;
                        break;
                    }

                }

            }

        }
        return isDuplicate;
    }

    /**
     * Rejects a save when any non-empty serial equals an EAN in the project stock table with
     * islisted '2' or '3', for any store.
     */
    private boolean isEANinSerial() {

        boolean isEanAvailable = false;
        for (int id : listofSrNo.keySet()) {
            String eanNumber = listofSrNo.get(id);
            if (eanNumber != null && eanNumber.length() > 0) {
                String query = "select distinct ean from STOCK_" + projectId + " where ean = '" + sqlEscape(eanNumber) + "' AND (islisted ='2' OR islisted ='3')";
                ArrayList<String> data = pdbh.getStockDataValues(query);
                if (data != null && data.size() > 0) {
                    isEanAvailable = true;
                    break;
                }
            }
        }

        return isEanAvailable;
    }

    /**
     * Builds a grouped query over SMSales, where each union branch sets its own column to 1 when
     * serial k was saved earlier for this EAN, store, user and project. Grouping by attr5, which
     * holds the save time shared by one entry's rows, sums these flags for each earlier entry. An
     * empty map never reaches here from validateSerials, because isAllBlankSerialFound is true for
     * it.
     */
    private boolean isSerialAvaialbleinDB() {

        boolean isDuplicateSerialAvailable = false;
        String caseDrawQuery = "", query = "";

        if (listofSrNo != null && listofSrNo.size() > 0) {
            // Only the count of keys is used here, to build one SUM per serial. For example, 2
            // serials give "SUM (column1) as column1 ,  SUM (column2) as column2".
            int lostSrNoCount = listofSrNo.size();
            int currentItem = 0;
            for (int i : listofSrNo.keySet()) {
                currentItem++;
                caseDrawQuery += " SUM (column" + currentItem + ") as column" + currentItem;
                if (currentItem < lostSrNoCount) {
                    caseDrawQuery += " , ";
                }
            }
        }

        query = "Select attr5, "
                + caseDrawQuery + " FROM (";

        // One to three serials are written out, larger counts are built in a loop. Serials are
        // read by row position keys from 0, and each must match on this EAN as well as on store,
        // user and project. Both CANST and CANSL sales count.
        if (listofSrNo != null && listofSrNo.size() > 0 && listofSrNo.size() == 1) {
            query += " Select distinct attr3, attr5, 1 as column1 FROM SMSales a " +
                    " WHERE " +
                    " (salestype = '" + salesType + "' OR salestype = 'CANSL') " +
                    " AND attr3 = '" + sqlEscape(listofSrNo.get(0)) + "' " +
                    " AND storecode= '" + storecode + "' " +
                    " AND userid= '" + mUserAccountId + "' " +
                    " AND attr2 = '"+sqlEscape(etEan.getText().toString()) +"' "+
                    " AND projectid= '" + projectId + "' ";
        } else if (listofSrNo != null && listofSrNo.size() > 0 && listofSrNo.size() == 2) {
            query += " Select distinct attr3, attr5, 1 as column1, 0 AS column2 FROM SMSales a " +
                    " WHERE " +
                    " (salestype = '" + salesType + "' OR salestype = 'CANSL') " +
                    " AND attr3 = '" + sqlEscape(listofSrNo.get(0)) + "' " +
                    " AND storecode= '" + storecode + "' " +
                    " AND userid= '" + mUserAccountId + "' " +
                    " AND projectid= '" + projectId + "' " +
                    " AND attr2 = '"+sqlEscape(etEan.getText().toString())+"' "+
                    " UNION " +
                    " Select distinct attr3, attr5, 0 as column1, 1 AS column2 FROM SMSales a " +
                    " WHERE " +
                    " (salestype = '" + salesType + "' OR salestype = 'CANSL') " +
                    " AND attr3 = '" + sqlEscape(listofSrNo.get(1)) + "' " +
                    " AND storecode= '" + storecode + "' " +
                    " AND attr2 = '"+sqlEscape(etEan.getText().toString()) +"' "+
                    " AND userid= '" + mUserAccountId + "' " +
                    " AND projectid= '" + projectId + "' ";
        } else if (listofSrNo != null && listofSrNo.size() > 0 && listofSrNo.size() == 3) {
            query += " Select distinct attr3, attr5, 1 as column1, 0 AS column2, 0 AS column3 FROM SMSales a " +
                    " WHERE " +
                    " (salestype = '" + salesType + "' OR salestype = 'CANSL') " +
                    " AND attr3 = '" + sqlEscape(listofSrNo.get(0)) + "' " +
                    " AND storecode= '" + storecode + "' " +
                    " AND userid= '" + mUserAccountId + "' " +
                    " AND attr2 = '"+sqlEscape(etEan.getText().toString()) +"' "+
                    " AND projectid= '" + projectId + "' " +
                    " UNION " +
                    " Select distinct attr3, attr5, 0 as column1, 1 AS column2, 0 AS column3 FROM SMSales a " +
                    " WHERE " +
                    " (salestype = '" + salesType + "' OR salestype = 'CANSL') " +
                    " AND attr3 = '" + sqlEscape(listofSrNo.get(1)) + "' " +
                    " AND storecode= '" + storecode + "' " +
                    " AND userid= '" + mUserAccountId + "' " +
                    " AND attr2 = '"+sqlEscape(etEan.getText().toString()) +"' "+
                    " AND projectid= '" + projectId + "' " +
                    " UNION " +
                    " Select distinct attr3, attr5, 0 as column1, 0 AS column2, 1 AS column3 FROM SMSales a " +
                    " WHERE " +
                    " (salestype = '" + salesType + "' OR salestype = 'CANSL') " +
                    " AND attr3 = '" + sqlEscape(listofSrNo.get(2)) + "' " +
                    " AND storecode= '" + storecode + "' " +
                    " AND userid= '" + mUserAccountId + "' " +
                    " AND attr2 = '"+sqlEscape(etEan.getText().toString()) +"' "+
                    " AND projectid= '" + projectId + "' ";

        } else if (listofSrNo != null && listofSrNo.size() > 3) {
            // For more than three serials the helper receives the open outer SELECT, the sales
            // type condition with a placeholder, and all values, and builds the union itself.
            return pdbh.getSalesdataForCanon(query, "(salestype = ? OR salestype = 'CANSL')", listofSrNo, salesType, storecode, mUserAccountId, etEan.getText().toString(), projectId);
        }

        // Closes the inner union and groups by attr5, for example "Select attr5, SUM (column1) as
        // column1 FROM ( ... ) group by attr5".
        query += ")" + " group by attr5 ";

        isDuplicateSerialAvailable = pdbh.getSalesdataForCanon(query);

        return isDuplicateSerialAvailable;
    }

    private ArrayList<SMSalesMaster> createSalesPojoForSync() {
        ArrayList<SMSalesMaster> listSalesMaster = new ArrayList<>();

        // Locale.ENGLISH keeps ASCII digits in the stamp whatever the device locale. The same
        // string becomes date, bill date and the attr5 group key.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date strDate = new Date();
        String currentDate = sdf.format(strDate);
        // Creates one row per serial row, each with quantity 1, unsynced, and with the product
        // fields of the first lookup result.
        for (int i = 0; i < srNumberCount; i++) {
            SMSalesMaster s = new SMSalesMaster();
            s.setUserId(mUserAccountId);
            s.setProjectId(projectId);
            s.setStorecode(storecode);
            s.setDate(currentDate);
            s.setTicketNo(ticketno);
            s.setSalesType(salesType);
            s.setBasepackcode(selectedProduct.get(0).getBasepackCode());
            s.setPkd(selectedProduct.get(0).getPkd());
            // A decimal product MRP keeps its decimal part.
            s.setMrp(Double.parseDouble(selectedProduct.get(0).getMrp()));
            s.setQty(1);
            s.setStatus(1);
            s.setSync(0);
            s.setFamily(selectedProduct.get(0).getFamily());
            s.setType(selectedProduct.get(0).getType());
            s.setDescription(selectedProduct.get(0).getDescription());
            s.setBilldate(currentDate);

            s.setAttr1(selectedProduct.get(0).getMOP()); // mop
            s.setAttr2(etEan.getText().toString()); // ean no
            // Row i takes the serial stored under position key i, so positions and loop indexes
            // must agree.
            s.setAttr3(listofSrNo.get(i)); //serial number
            // Relies on items having at least srNumberCount entries, which holds because
            // eanDataChecking sets them together.
            s.setAttr4(items[i]);  // serial no placeholder
            s.setAttr5(currentDate);   // groups the serials of one entry

            listSalesMaster.add(s);
        }


        return listSalesMaster;
    }

    private void setupAdapter(int itemsCount, String[] item) {
        // Each call installs a new layout manager and adapter, so the old row views and their
        // watchers are discarded. An itemsCount of 0 shows no rows, whatever the label array
        // holds.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvProducts.setLayoutManager(mLayoutManager);
        recyclerProductList = new RecyclerProductList(itemsCount, item);
        rvProducts.setAdapter(recyclerProductList);
        rvProducts.setNestedScrollingEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both scan buttons use request code 103. A qid of 400 means the EAN; any other value is
        // the row position.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A result without a qid reads as 0 and is written to the first row.
                int pos = data.getIntExtra("qid", 0);
                String val = data.getStringExtra("data");
                if (pos != 400) {
                    listofSrNo.put(pos, val);

                    // Rebinding the row copies the stored value into its EditText, because
                    // onBindViewHolder reads from listofSrNo.
                    recyclerProductList.notifyItemChanged(pos);
                } else {
                    etEan.setText(val);
                    eanDataChecking(val);
                }
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE && v.getId() == R.id.etean) {
            try {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.etEan.getWindowToken(), 0);
            } catch (Exception e) {
                //DO NOTHING
            }
            // Loads the product before focus is cleared. Clearing focus then runs the focus
            // listener, which blanks the field if this EAN is not listed for the store.
            eanDataChecking("" + this.etEan.getText());
            v.clearFocus();
            handled = true;
        }
        return handled;
    }

    /**
     * Draws one row per serial label. Rows read from and write into the fragment's listofSrNo
     * under their position.
     */
    private class RecyclerProductList extends RecyclerView.Adapter<RecyclerProductList.ViewHolder> {
        int itemscount;
        String[] items;

        public RecyclerProductList(int itemscount, String[] items) {
            this.itemscount = itemscount;
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_canon_product, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(SMFragmentStockManagement.RecyclerProductList.ViewHolder holder, int position) {

            // The last row gets Done and the others Next, so the keyboard moves down the rows.
            if (itemscount - 1 == position) {
                holder.edtSrno.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else {
                holder.edtSrno.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
            holder.tvSr.setText(items[position]);
            holder.ivBarcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent myIntent = new Intent(getActivity(), BarcodeActivity.class);
                    // The position seen at bind time is sent as qid, so onActivityResult writes
                    // the scanned serial back to this row.
                    myIntent.putExtra("qid", position);
                    startActivityForResult(myIntent, 103);

                }
            });

            // ICP allows only a numeric keyboard. CSP applies the length limit plus letters and
            // digits only. Any other scan type adds no restriction.
            if (isScanType.equalsIgnoreCase("ICP")) {
                holder.edtSrno.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (isScanType.equalsIgnoreCase("CSP")) {

                InputFilter filter = new InputFilter() {
                    // Returning "" rejects the whole inserted chunk if any character in it is not
                    // a letter or digit, so pasting "AB-12" inserts nothing. Returning null keeps
                    // the input as typed.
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

            // The old watcher must be removed before setText. Otherwise a recycled holder's
            // previous watcher would write this text under its old position.
            if (holder.watcher != null) {
                holder.edtSrno.removeTextChangedListener(holder.watcher);
            }
            if (listofSrNo != null && listofSrNo.containsKey(position)) {
                holder.edtSrno.setText(listofSrNo.get(position));
            } else {
                // Setting an empty string here creates no map entry, because no watcher is
                // attached yet.
                holder.edtSrno.setText("");
            }

            holder.watcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Stores the full text on every change, so clearing a row leaves its key with
                    // "", which isAllBlankSerialFound treats as blank.
                    listofSrNo.put(position, holder.edtSrno.getText().toString());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            holder.edtSrno.addTextChangedListener(holder.watcher);
        }

        @Override
        public int getItemCount() {
            return itemscount;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvSr;
            EditText edtSrno;
            ImageView ivBarcode;
            TextWatcher watcher;

            public ViewHolder(View itemView) {
                super(itemView);
                tvSr = (TextView) itemView.findViewById(R.id.tvsrno);
                edtSrno = (EditText) itemView.findViewById(R.id.edtSrno);
                ivBarcode = (ImageView) itemView.findViewById(R.id.ivbarcode);
            }
        }
    }

    /**
     * Writes the prepared sales rows off the UI thread and leaves the screen when the insert
     * succeeds.
     */
    private class insertData extends AsyncTask<Void, Void, Boolean> {
        private ArrayList<SMSalesMaster> saveItems;

        public insertData(ArrayList<SMSalesMaster> savePojo) {
            saveItems = savePojo;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            long status = 0;

            Random rand = new Random();
            // nextInt(9999) gives a value from 0 to 9998, and the same value is stamped as attr8
            // on every row of this save.
            int serialEntry = rand.nextInt(9999);


            for (int i = 0; i < saveItems.size(); i++) {
                saveItems.get(i).attr19 = lstQuestions.get(0).task1;
                saveItems.get(i).attr20 = lstQuestions.get(0).taskId;
                saveItems.get(i).attr8 = String.valueOf(serialEntry);
                // Adds up the helper's return values; the save counts as done when the sum is
                // positive.
                status = status + pdbh.insertSalesMasterCanon(saveItems.get(i));
            }


            if (status > 0) {
                return true;
            } else {
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean isInserted) {
            super.onPostExecute(isInserted);

            if (isInserted) {
                // On success the fragment leaves through the activity's back handling.
                getActivity().onBackPressed();

            } else {
                Toast.makeText(getActivity(), "Error While saving Data", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Builds the serial string and calls the validator off the UI thread. On success it hands over
     * to the local save path.
     */
    private class validateSerialsOnServer extends AsyncTask<Void, Void, Boolean> {

        String serials;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread, so the EAN is read here before the background step starts.
            serials = "EAN:" + etEan.getText().toString() + "|";
            showProgressDialog();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Joins label:serial pairs with pipes, for example EAN "123", labels S1 and S2, and
            // serials a and b give "EAN:123|S1:a|S2:b". Labels are paired by iteration count, not
            // by the map key.
            int size = listofSrNo.size() - 1;
            int counter = -1;
            for (int i : listofSrNo.keySet()) {
                counter++;
                if (items != null && items[counter] != null) {
                    serials += items[counter] + ":" + listofSrNo.get(i);
                } else {
                    serials += listofSrNo.get(i);
                }
                if (counter != size)
                    serials += "|";
            }

            if (NetworkUtil.getConnectivityStatus(getActivity()) == NetworkUtil.TYPE_CONNECTED) {
                return validateSerial(projectId, serials, ticketno);

            } else {
                // Without a connection the toast is posted to the UI thread and false is returned,
                // so the not-validated toast follows as well.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getActivity(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                    }
                });

                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            hideProgressDialog();

            if (aBoolean) {
                Toast.makeText(getActivity(), "Serial validated", Toast.LENGTH_SHORT).show();
                // The rows are built before the reference table is rewritten; the reference write
                // runs on the UI thread and the row insert runs in the background.
                ArrayList<SMSalesMaster> savePojo = createSalesPojoForSync();
                //            INSERT INTO REFRENCE TABLE
                updateReferenceTabel();
                new insertData(savePojo).execute();
            } else {

                Toast.makeText(getActivity(), "Serial Not validated", Toast.LENGTH_SHORT).show();
            }


        }
    }

    /**
     * Called from doInBackground, so the blocking execute call stays off the UI thread. It returns
     * true only for HTTP 200 with a body whose status parses to 1. For example, status "1" gives
     * true, "0" gives false, and non-numeric text throws inside the try and gives false.
     */
    private boolean validateSerial(String projectId1, String serials1, String ticketno1) {
        Realm realm = null;
        String dataresponse = "";
        Response<JsonObject> response;
        String apiUrl = "";
        JsonObject jsonObject;

        // Opens its own Realm instance on the calling thread and closes it before the network
        // call.
        realm = Realm.getDefaultInstance();
        AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
        apiUrl = authDetailModel.getApiUrl();
        String token = authDetailModel.getToken();
        // The project id must parse as an integer to find the project's live or staging flag.
        ProjectMetaDetailModel projectMetaDetailModel = realm.where(ProjectMetaDetailModel.class).equalTo("Id", Integer.valueOf(projectId1)).findFirst();

        jsonObject = new JsonObject();
        jsonObject.addProperty("projectId", projectId1);
        jsonObject.addProperty("keyName", "only_validator");
        jsonObject.addProperty("keyValue", serials1);
        jsonObject.addProperty("isHashMobile", "");
        // Picks Live or Staging from the project metadata flag.
        jsonObject.addProperty("projectType", projectMetaDetailModel.isLiveVersion() ? "Live" : "Staging");
        // Store, activity, task, question and scoring fields are taken from the first question
        // row.
        jsonObject.addProperty("storeCode", lstQuestions.get(0).storecode);
        jsonObject.addProperty("activityCode", lstQuestions.get(0).activitycode);
        jsonObject.addProperty("ticketNumber", ticketno1);
        jsonObject.addProperty("taskId", lstQuestions.get(0).taskId);
        jsonObject.addProperty("qId", lstQuestions.get(0).qid);
        jsonObject.addProperty("description", lstQuestions.get(0).description);
        jsonObject.addProperty("audit", lstQuestions.get(0).audit);
        jsonObject.addProperty("score", lstQuestions.get(0).score);
        jsonObject.addProperty("regenotp", "");
        realm.close();

        try {
            Log.d("SYNC", "KK API Call smupdated " + apiUrl + "datalist-sync/Validator");
            // Initializes the network client from the current activity before the API interface is
            // used.
            NetworkUtil.initClient(getActivity());
            Call<JsonObject> callPost = AppData.getInstance().apiInterface.postGetValidator(jsonObject,
                    "Bearer " + token);
            Log.d("SYNC", "KK API Call smupdated " + callPost.request().url());
            response = callPost.execute();
            if (response.code() == 200) {
                jsonObject = response.body();
                if (jsonObject.has("status")) {
                    dataresponse = jsonObject.get("status").getAsString();
                    if (!dataresponse.isEmpty() && Integer.valueOf(dataresponse) == 1) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Hides the form while the server call runs, so it cannot be edited or saved again.
     */
    private void showProgressDialog() {
        llProgressBar.setVisibility(View.VISIBLE);
        rlContainer.setVisibility(View.GONE);
    }

    private void hideProgressDialog() {
        llProgressBar.setVisibility(View.GONE);
        rlContainer.setVisibility(View.VISIBLE);

    }

    /**
     * Writes one completed, unsynced reference row carrying this ticket. First it deletes rows
     * that match the user name, store, task1, task id and question title and have an empty or
     * 'null' ticket.
     */
    private void updateReferenceTabel() {
        String dateTime = DateUtils.getCurrentDateTime();
        SMReferenceTable bean = new SMReferenceTable();

        bean.setProjectid(projectId);
        // The user id here is the user name, not the account id that the sales rows use.
        bean.setUserId(mUserName);
        bean.setStoreCode(lstQuestions.get(0).storecode);
        bean.setResponseDate(dateTime);
        bean.task1 = lstQuestions.get(0).task1;
        bean.task2 = lstQuestions.get(0).task2;
        bean.task3 = lstQuestions.get(0).task3;
        bean.task4 = lstQuestions.get(0).task4;
        bean.task5 = lstQuestions.get(0).task5;
        bean.setTaskId(lstQuestions.get(0).taskId);
        bean.setTitle(salesType);
        bean.setAssigned(1);
        bean.setSynced(0);
        bean.setTicket(ticketno);
        bean.setCompleted(1);

        String where = "userid= '" + mUserName + "' " +
                " AND storecode = '" + lstQuestions.get(0).storecode + "' " +
                " AND task1 = '" + lstQuestions.get(0).task1 + "' " +
                " AND taskid = '" + lstQuestions.get(0).taskId + "' " +
                " AND title='" + lstQuestions.get(0).title + "'" +
                " AND ( ticketno='' OR ticketno = 'null')";
        // Runs before the insert so that earlier rows without a ticket for the same task are
        // replaced.
        pdbh.deleteReferences(where);

        pdbh.insertUpdateTaskCategoriesCompletionStatus(bean);
    }

}
