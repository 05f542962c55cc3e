/*
 * Runs a product entry screen that loads brand categories and matching products for one store,
 * ship-to and product type from the local database. The user can narrow the list by typing or
 * scanning a barcode, enter a quantity and pick a pkd value per product, then write the rows to
 * the SMSales table. onCreateView first sets up the views, styles, the Realm user and the BaseForm
 * task and project context. Only then does the category spinner trigger the first product load.
 * The static lstSummary holds the loaded rows, and the adapter edits those same objects in place,
 * so the rows shown, filtered or not, are the ones saveReturnProducts later writes.
 */
package com.eldatec.smart.smart.ui.screens;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.activity.BarcodeActivity;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fragment that is its own click handler for the save, back and scan controls; onClick dispatches
 * on the view id.
 */
public class SMOrderAddProduct extends Fragment implements View.OnClickListener {

    private View rootView;

    private AppCompatEditText edtProducts;
    private AppCompatSpinner spin_category;

    private RecyclerView products_recycler_view;

    /**
     * Current list adapter. publishResults replaces it with a fresh adapter for each non-empty
     * filter result, so typing and scanning always go through this field rather than a kept
     * reference.
     */
    public SMOrderAddProduct.ReturnSerialProductsAdapter serialProductsAdapter;

    private AppCompatTextView txtSerialNo, txtReason;

    private AppCompatImageView scnSerialBarcode;
    private AppCompatButton btnSave, btnBack;

    private StyleInitializer styles;

    private String mUserName;
    private String mUserAccountId;

    private Context mCtx;
    private Context aCtx;

    private PlexiceDBHelper pdbh;

    /**
     * Rows for the chosen category as returned by getReturnsProductDetails. Static, so all
     * instances of this fragment share it; the adapter's search base and saveReturnProducts both
     * read it, and quantity and pkd edits land on its elements.
     */
    public static ArrayList<SMSalesMaster> lstSummary = new ArrayList<>();

    private String ticketNo, storeCode, salesStoreCode, orderType;
    private String task1, taskId,selTask;

    private String projectId;

    public Screen scrn;

    private String selectedCategory;

    private String productType = "";

    private String shipToId = "";

    private String businessUnitId = "";

    /**
     * Switches the product queries from islisted = '1' to isreturns = '1' and adds the isreturns
     * condition to the brand list.
     */
    private boolean isReturns = false;

    private String storeType;

    /**
     * Answers whose criteria is attr1 to attr8 are copied onto every saved row in
     * saveReturnProducts.
     */
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();

    private ArrayList<SMQuestion> lstQuestionsSnap = new ArrayList<>();

    /**
     * Spinner entries: the literal ALL first, then the brands from stock; choosing ALL drops the
     * brand condition in setupRecyclerView.
     */
    List<String> categoryList = null;

    /**
     * Supplies the serial number (attr10) and reason (attr12) shown on screen, and the user and
     * project ids used to delete earlier rows on save.
     */
    private SMSalesMaster salesMaster;

    public BaseForm baseForm;

    public SMOrderAddProduct() {
    }

    /**
     * baseForm is required here: projectId is read behind null checks, but formBuilder.scrn is
     * read without one. A blank project id is left unset so that initVals can resolve it.
     */
    public SMOrderAddProduct(BaseForm baseForm, String orderType, SMSalesMaster salesMaster,
                             String ticketNo, String storeCode, String productType,
                             String shipToId,
                             String businessUnitId, boolean isReturns,
                             ArrayList<SMQuestion> lstQuestions) {

        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null
                && !TextUtils.isEmpty(baseForm.projectInfo.projectId))
            this.projectId = baseForm.projectInfo.projectId;

        this.scrn = baseForm.formBuilder.scrn;
        this.orderType = orderType;
        this.salesMaster = salesMaster;
        this.ticketNo = ticketNo;
        this.storeCode = storeCode;
        this.productType = productType;
        this.shipToId = shipToId;
        this.businessUnitId = businessUnitId;
        this.isReturns = isReturns;
        this.lstQuestions = lstQuestions;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order of these calls matters. Views must exist before styling, and styleScreen loads
        // the styles that applyStylestoButton reads. getRealmObjects and initVals fill the user
        // id, pdbh, store code and serial and reason texts that setUpDropDown and the first
        // product load use.
        rootView = inflater.inflate(R.layout.layout_add_serial_products,
                container, false);
        initViews(rootView);
        styleScreen(rootView);
        getRealmObjects();
        applyStylestoButton();
        initVals();
        setUpDropDown();
        initListeners();

        return rootView;
    }

    private void initListeners() {
        btnBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        scnSerialBarcode.setOnClickListener(this);
        // Each edit re-filters the list with the typed text tagged as Search; the filter splits on
        // the last colon, so text that itself contains colons is still searched whole.
        edtProducts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before the first non-empty product load there is no adapter, so typing then has
                // no effect.
                if (serialProductsAdapter != null)
                    serialProductsAdapter.getFilter().filter(s.toString() + ":" + "Search");
            }
        });
    }

    private void initViews(View v) {
        txtSerialNo = v.findViewById(R.id.txtSerialNo);
        txtReason = v.findViewById(R.id.txtReason);
        edtProducts = v.findViewById(R.id.edtProducts);
        spin_category = v.findViewById(R.id.spin_category);
        scnSerialBarcode = v.findViewById(R.id.scnSerialBarcode);
        products_recycler_view = v.findViewById(R.id.products_recycler_view);
        btnSave = v.findViewById(R.id.btnSave1);
        btnBack = v.findViewById(R.id.btn_back);
    }

    private void styleScreen(View v) {
        styles = StyleInitializer.getInstance(getActivity());
        btnSave.setBackground(new ColorDrawable(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())));
    }

    /**
     * Reads the user id and username from the Realm rows with Id 1 inside a transaction. Any
     * exception, including a missing row, is caught and leaves mUserAccountId and mUserName unset;
     * the Realm instance is closed in every case.
     */
    public void getRealmObjects() {

        Realm realmdb = null;

        try {
            realmdb = Realm.getDefaultInstance();
            realmdb.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel mAuthDeatil = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1)
                            .findFirst();
                    mUserAccountId = String.valueOf(mAuthDeatil.getUserId());
                    UserCredentials cred = realm.where(UserCredentials.class)
                            .equalTo("Id", 1)
                            .findFirst();
                    mUserName = cred.getUsername();
                }
            });

        } catch (Exception e) {
        } finally {
            if (realmdb != null) {
                realmdb.close();
            }
        }
    }

    /*apply style*/
    private void applyStylestoButton() {
        // Normal enabled background: PrimaryColor with a 4 pixel corner radius; the pressed and
        // disabled states use plain square colour drawables.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        drawable.setCornerRadius(4);

        ColorDrawable colorDrawablePressed = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable colorDrawableDisabled = new ColorDrawable(Color.parseColor("#C6C6C6"));

        // The first matching state wins, so pressed is listed before enabled; otherwise a pressed,
        // enabled button would show the normal colour. Each button gets its own copy, which
        // replaces the background set in styleScreen.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, colorDrawablePressed);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, drawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, colorDrawableDisabled);

        btnSave.setBackground(stateListDrawable);
        btnBack.setBackground(stateListDrawable.getConstantState().newDrawable().mutate());

        // For text the disabled set is checked first so a disabled button is always grey, and the
        // empty set matches any state so it must stay last. An idle button shows TertiaryColor
        // text on PrimaryColor, a pressed one PrimaryColor text on a TertiaryColor background.
        int[][] states2 = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_pressed}, // pressed
                new int[]{} // default
        };
        int[] colors2 = new int[]{
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
        };
        ColorStateList colorStateListbtn = new ColorStateList(states2, colors2);
        btnSave.setTextColor(colorStateListbtn);
        btnBack.setTextColor(colorStateListbtn);
    }

    private void initVals() {

        mCtx = getActivity();
        // Keeps a helper that is already set, otherwise takes the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

        ((PlexiceActivity) mCtx).toolbar.setTitle("RETURNS ENTRY");

        // Project id falls back in order: the constructor value, then AppData.selectedProjectId,
        // then the BaseForm's id, which is also stored into AppData. Example: blank constructor
        // value and blank AppData value with a form id of P1 sets both to P1.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else
                projectId = AppData.getInstance().selectedProjectId;
        }
        // Replaces the store code given to the constructor; every later query, delete and insert
        // uses this value.
        storeCode = this.baseForm.mpCont.get("Storecode");
        // The task id from the selected task and clicked container is written to attr20 of each
        // saved row, and the selected task name to attr19.
        taskId = pdbh.getTaskId(storeCode,
                baseForm.selectedTask,
                baseForm.buttonForClick.containerValue,
                projectId);

        task1 = pdbh.getTask1(storeCode, taskId, projectId);
        selTask = baseForm.selectedTask;


        // These texts feed the attr10 and attr12 query conditions and the saved rows, so they must
        // be set before the spinner triggers the first load.
        txtSerialNo.setText(salesMaster.getAttr10());
        txtReason.setText(salesMaster.getAttr12());
    }

    private void setUpDropDown() {



        // Every value goes through sqlLiteral, so a null store code becomes the quoted text 'null'
        // rather than SQL NULL and matches no real row.
        String filter = " storecode = " + sqlLiteral(storeCode)
                + " AND type = " + sqlLiteral(productType)
                + " AND shiptoid = " + sqlLiteral(shipToId);

        if (isReturns)
            filter += " AND isreturns = '1'";

        categoryList = new ArrayList<>();

        categoryList.add("ALL");

        // ALL is added before the brand values so it sits at index 0, the spinner's default
        // selection.
        categoryList.addAll(pdbh.getStockColumnValues(projectId, "brand", filter, true));

        ArrayAdapter adapter2 = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_item,
                categoryList);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_category.setAdapter(adapter2);

        // The spinner also reports its initial selection, so ALL is loaded once the spinner is
        // laid out, without any user action.
        spin_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long a) {
                selectedCategory = spin_category.getSelectedItem().toString();
                setupRecyclerView(selectedCategory);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Builds two extra WHERE fragments: where filters the product stock by its own columns, while
     * where1 matches rows already saved under the attr columns that saveReturnProducts writes.
     * Both are passed to getReturnsProductDetails.
     */
    private void setupRecyclerView(String selectedCategory) {

        String where = "";

        // An empty category leaves both fragments empty. Example: ALL with isReturns true gives
        // where = " AND type ='T' AND shiptoid ='S' AND isreturns = '1' " for product type T and
        // ship-to S.
        if (!TextUtils.isEmpty(selectedCategory)) {
            where = " AND type =" + sqlLiteral(productType) + " AND shiptoid =" + sqlLiteral(shipToId);

            if (!isReturns)
                where += " AND islisted = '1' ";

            if (!selectedCategory.equalsIgnoreCase("ALL")) {
                where += " AND brand =" + sqlLiteral(selectedCategory) + " ";
            }

            if (isReturns) {
                where += " AND isreturns = '1' ";
            }
        }

        String where1 = "";
        if (!TextUtils.isEmpty(selectedCategory)) {
            // attr11, attr9, attr10, attr12 and attr13 hold the product type, ship-to, serial
            // number, reason and category, the same mapping saveReturnProducts uses when it
            // writes.
            where1 = " AND attr11 =" + sqlLiteral(productType) + " AND attr9 =" + sqlLiteral(shipToId) + " "
                    + " AND attr10 =" + sqlLiteral(txtSerialNo.getText().toString().trim()) + " "
                    + " AND attr12 =" + sqlLiteral(txtReason.getText().toString().trim()) + " ";

            if (!selectedCategory.equalsIgnoreCase("ALL")) {
                where1 += " AND attr13 =" + sqlLiteral(selectedCategory) + " ";
            }
        }

        lstSummary = pdbh.getReturnsProductDetails(mUserAccountId,
                ticketNo,
                storeCode,
                where,
                where1,
                orderType,
                projectId,
                storeCode, true);

        // An empty or null result leaves the existing adapter and its rows in place.
        if ((lstSummary != null) && (lstSummary.size() > 0))
            setupRecyclerViewAdapter(lstSummary);

    }

    private void setupRecyclerViewAdapter(
            final ArrayList<SMSalesMaster> lstSummary) {
        if (lstSummary != null && lstSummary.size() > 0) {
            // A new adapter is built for each non-empty list, and serialProductsAdapter is pointed
            // at it so later filter calls use it.
            serialProductsAdapter = new SMOrderAddProduct.ReturnSerialProductsAdapter(lstSummary);

            products_recycler_view.setItemAnimator(new DefaultItemAnimator());
            products_recycler_view.setAdapter(serialProductsAdapter);

            serialProductsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        switch (id) {
            case R.id.btnSave1:
                saveReturnProducts();
                break;
            case R.id.scnSerialBarcode:
                Intent intent = new Intent(getActivity(), BarcodeActivity.class);
                // qid 400 is sent to the scanner and checked again in onActivityResult; request
                // code 1000 identifies the reply.
                intent.putExtra("qid", 400);
                startActivityForResult(intent, 1000);
                break;
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            // -1 is Activity.RESULT_OK; a cancelled scan or missing data is ignored.
            if (resultCode == -1 && data != null) {
                int qId = data.getIntExtra("qid", 0);
                final String scanString = data.getStringExtra("data");

                if (qId == 400) {
                    AlertBottomSheetDialog dialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.SUCCESS_TYPE,
                            "Alert !",
                            "Barcode Scanned : " + scanString,
                            getString(R.string.dialog_ok),
                            new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog dialog) {
                                    // Filters the list to rows whose barcode equals the scanned
                                    // value; without an adapter nothing happens.
                                    if (serialProductsAdapter != null)
                                        serialProductsAdapter.getFilter().filter(scanString.toString() + ":" + "Barcode");
                                    dialog.dismiss();
                                }
                            },
                            getString(R.string.gps_spoofing_retry),
                            new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                                    // The second button starts another scan with the same qid and
                                    // request code, so its result comes back through this method.
                                    Intent intent = new Intent(getActivity(), BarcodeActivity.class);
                                    intent.putExtra("qid", 400);
                                    startActivityForResult(intent, 1000);
                                    alertBottomSheetDialog.dismiss();
                                }

                            });
                    // The dialog cannot be dismissed by touch or back, so the user must pick one
                    // of the two buttons.
                    dialog.setCancelable(false);
                    dialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");

                }
            }
        }
    }

    /**
     * Replaces this entry's saved rows: it deletes matching status 2 rows, then inserts or updates
     * every loaded row with the current form context. A toast appears only if the helper's return
     * values sum to more than zero.
     */
    private void saveReturnProducts() {

        if (lstSummary != null && lstSummary.size() > 0) {
            // Matches on user, store, ticket, sales type, ship-to, product type, serial, reason
            // and project; the user and project ids come from salesMaster, not from the values
            // resolved in this fragment.
            String where = "userid=" + sqlLiteral(salesMaster.getUserId()) +
                    " AND storecode=" + sqlLiteral(storeCode) +
                    " AND ticketno=" + sqlLiteral(ticketNo) +
                    " AND salestype=" + sqlLiteral(orderType) +
                    " AND attr9=" + sqlLiteral(shipToId) +
                    " AND attr11=" + sqlLiteral(productType) +
                    " AND attr10=" + sqlLiteral(salesMaster.getAttr10()) +
                    " AND attr12=" + sqlLiteral(txtReason.getText().toString()) +
                    " AND projectid=" + sqlLiteral(salesMaster.getProjectId()) + " " +
                    " AND status='2'";
            // Runs only when rows are loaded, so an empty list deletes nothing.
            pdbh.deleteDataWhere("SMSales", where);
        }

        long i = 0l;
        for (SMSalesMaster sm : lstSummary) {

            // Only negative quantities are skipped, so rows left at 0 are still written.
            if (sm.getQty() >= 0) {

                sm.projectId = projectId;
                sm.userId = mUserAccountId;
                sm.storecode = storeCode;
                sm.ticketNo = ticketNo;
                sm.salesType = orderType;
                sm.attr9 = shipToId;
                sm.attr10 = txtSerialNo.getText().toString();
                sm.attr11 = productType;
                sm.attr12 = txtReason.getText().toString();
                sm.attr13 = selectedCategory;
                sm.attr14 = businessUnitId;

                sm.attr19 = selTask;
                sm.attr20 = taskId;

                sm.attr17 = "";
                sm.attr18 = "";

                sm.ticketNo = ticketNo;
                sm.date = DateUtils.getCurrentDateTime();

                // Answers that are null, empty or the text "null" are skipped. When several
                // questions share one criteria, the last answer wins.
                for (int k = 0; k <= lstQuestions.size() - 1; k++) {
                    if ((lstQuestions.get(k).actualResponse != null)
                            && (lstQuestions.get(k).actualResponse.length() > 0)
                            && (!lstQuestions.get(k).actualResponse.equalsIgnoreCase("null"))) {

                        if (lstQuestions.get(k).criteria.equalsIgnoreCase("attr1")) {
                            sm.attr1 = lstQuestions.get(k).actualResponse;
                        }

                        if (lstQuestions.get(k).criteria.equalsIgnoreCase("attr2")) {
                            sm.attr2 = lstQuestions.get(k).actualResponse;
                        }

                        if (lstQuestions.get(k).criteria.equalsIgnoreCase("attr3")) {
                            sm.attr3 = lstQuestions.get(k).actualResponse;
                        }

                        if (lstQuestions.get(k).criteria.equalsIgnoreCase("attr4")) {
                            sm.attr4 = lstQuestions.get(k).actualResponse;
                        }

                        if (lstQuestions.get(k).criteria.equalsIgnoreCase("attr5")) {
                            sm.attr5 = lstQuestions.get(k).actualResponse;
                        }

                        if (lstQuestions.get(k).criteria.equalsIgnoreCase("attr6")) {
                            sm.attr6 = lstQuestions.get(k).actualResponse;
                        }

                        if (lstQuestions.get(k).criteria.equalsIgnoreCase("attr7")) {
                            sm.attr7 = lstQuestions.get(k).actualResponse;
                        }

                        if (lstQuestions.get(k).criteria.equalsIgnoreCase("attr8")) {
                            sm.attr8 = lstQuestions.get(k).actualResponse;
                        }

                    }
                }
                // Keeps the part of the timestamp before the first space; a string without a space
                // is kept whole.
                sm.billdate = sm.date.split(" ")[0];
                sm.status = 0;
                sm.basepackcode = sm.getBasepackcode();

                // Adds up what the helper returns for each row; the sum is used only to decide
                // whether to show the toast.
                i = i + pdbh.insertOrUpdateSalesonProductAdded(sm);
                Log.d("salesmaster", String.valueOf(i));
            }
        }

        if (i > 0) {
            Toast.makeText(mCtx, "Products added!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes this user's rows for the store, project and sales type whose quantity is stored as
     * '0'.
     */
    private void deleteZeroQuantityRetruns() {
        String query = " userid = " + sqlLiteral(mUserAccountId) +
                " AND storecode = " + sqlLiteral(storeCode) +
                " AND projectid = " + sqlLiteral(projectId) +
                " AND salestype = " + sqlLiteral(orderType) +
                " AND qty = '0'";

        pdbh.deleteDataWhere("SMSales", query);
    }

    /**
     * Turns any value into a quoted SQL string literal. Example: O'Neil becomes 'O''Neil', and
     * null becomes 'null'.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Adapter that shows one row per product with a quantity field and a pkd spinner, writing
     * edits straight onto the SMSalesMaster objects. It also filters by description words or
     * barcode.
     */
    public class ReturnSerialProductsAdapter extends RecyclerView.Adapter<SMOrderAddProduct.ReturnSerialProductsAdapter.MyViewHolder> {

        /**
         * Rows on screen; publishResults replaces it with each filter result.
         */
        private ArrayList<SMSalesMaster> salesMasterList = new ArrayList<>();
        /**
         * Base list that searches filter from.
         */
        private ArrayList<SMSalesMaster> salesMasterListFiltered;

        public ReturnSerialProductsAdapter(
                ArrayList<SMSalesMaster> salesMasterList) {

            this.salesMasterList = salesMasterList;
            // The search base is the static lstSummary, not the argument. For an adapter built
            // from a filter result the two differ, so each new search starts from the full list
            // again.
            this.salesMasterListFiltered = lstSummary;
        }

        @Override
        public SMOrderAddProduct.ReturnSerialProductsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_product_serial_item, parent, false);
            return new SMOrderAddProduct.ReturnSerialProductsAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final SMOrderAddProduct.ReturnSerialProductsAdapter.MyViewHolder holder, final int position) {

            // A non-recyclable holder is not reused for a different row, so the watcher and
            // listener below, which capture position, keep acting on this row.
            holder.setIsRecyclable(false);

            final SMSalesMaster smProductMaster = getItem(position);

            if (smProductMaster != null) {
                holder.txtProductDesc.setText(smProductMaster.getDescription());
                holder.txtQty.setHint("Enter Qty");

                // A quantity of 0 leaves the field empty so that the hint shows.
                if (smProductMaster.qty > 0)
                    holder.txtQty.setText(String.valueOf(smProductMaster.qty));

                holder.txtQty.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(s)) {
                            if (s.length() < 9) {
                                // Fewer than 9 characters means at most 8 digits (99,999,999),
                                // which fits an int. Nine or more are rejected: the quantity is
                                // set to 0 and the field cleared, which runs this method again
                                // with empty text.
                                salesMasterList.get(position).setQty(Integer.parseInt(s.toString()));
                            } else {
                                holder.txtQty.setError("Invalid Input!");
                                salesMasterList.get(position).setQty(0);
                                holder.txtQty.setText("");
                            }
                        }

                        // Clearing the field resets a positive quantity to 0, so the row is saved
                        // with 0.
                        if ((s.toString().isEmpty())) {
                            if (salesMasterList.get(position).getQty() > 0) {
                                salesMasterList.get(position).setQty(0);
                            }
                        }
                    }
                });

                ArrayList<String> pkdList = new ArrayList<>();
                // Example: pkd A|B|C with attr15 b gives options A, B and C with defaultIndex 1.
                // No match keeps index 0, and if several options match, the last one wins.
                if (smProductMaster.getPkd().contains("|"))
                    pkdList.addAll(Arrays.asList(smProductMaster.getPkd().split("\\|")));
                else pkdList.add(smProductMaster.pkd);

                int defaultIndex = 0;

                if (!TextUtils.isEmpty(smProductMaster.attr15)) {
                    for (int i = 0; i < pkdList.size(); i++) {
                        if (pkdList.get(i).equalsIgnoreCase(smProductMaster.attr15)) {
                            defaultIndex = i;
                        }
                    }
                }

                ArrayAdapter adapter = new ArrayAdapter(getActivity(),
                        android.R.layout.simple_spinner_item,
                        pkdList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                holder.spnPkd.setAdapter(adapter);
                holder.spnPkd.setSelection(defaultIndex);
                // The spinner's report of its initial selection writes the default option back to
                // attr15, so every shown row gets an attr15 value.
                holder.spnPkd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position1, long l) {
                        String pkd = holder.spnPkd.getSelectedItem().toString();
                        // position is the row index captured at bind time; position1 is the chosen
                        // option within the spinner.
                        if (salesMasterList.size() > 0)
                            salesMasterList.get(position).setAttr15(pkd);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return salesMasterList != null ? salesMasterList.size() : 0;
        }

        public SMSalesMaster getItem(int position) {
            return salesMasterList.get(position);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public AppCompatTextView txtProductDesc;
            public AppCompatEditText txtQty;
            public AppCompatSpinner spnPkd;

            public MyViewHolder(View view) {
                super(view);

                txtProductDesc = view.findViewById(R.id.txtProductDesc);
                txtQty = view.findViewById(R.id.txtQty);
                spnPkd = view.findViewById(R.id.spnPkd);
            }
        }

        /**
         * The query is "text:Type", where Type is Search (description words) or Barcode (exact
         * code). A new Filter is built on each call.
         */
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    // Splits on the last colon, so "tea: 2:Search" gives the text "tea: 2" and the
                    // type Search. The query must contain a colon, which both callers always add.
                    String searchText = charString.substring(0, charString.lastIndexOf(":")); //value to search
                    String searchType = charString.substring(charString.lastIndexOf(":") + 1); //search with description or barcode
                    ArrayList<SMSalesMaster> filteredList = new ArrayList<>();
                    // Filters from salesMasterListFiltered, not from the rows shown, so narrowing
                    // or widening a search never depends on the last result.
                    for (int i = 0; i < salesMasterListFiltered.size(); i++) {
                        SMSalesMaster obj = salesMasterListFiltered.get(i);
                        if (searchType.equalsIgnoreCase("Search")) {
                            // Text with a space is split into lowercase words, and a row is kept
                            // if its description contains each word in any order. Example: "red
                            // tea" keeps "Tea Red Pack". Only one to five words are handled; six
                            // or more words match no row.
                            if (searchText.contains(" ")) {
                                String[] searchTextArray = searchText.toLowerCase().split(" ");
                                if (searchTextArray.length == 5) {
                                    if (obj.description.toLowerCase().contains(searchTextArray[0])
                                            && obj.description.toLowerCase().contains(searchTextArray[1])
                                            && obj.description.toLowerCase().contains(searchTextArray[2])
                                            && obj.description.toLowerCase().contains(searchTextArray[3])
                                            && obj.description.toLowerCase().contains(searchTextArray[4])
                                            ) {
                                        filteredList.add(obj);
                                    }
                                } else if (searchTextArray.length == 4) {
                                    if (obj.description.toLowerCase().contains(searchTextArray[0])
                                            && obj.description.toLowerCase().contains(searchTextArray[1])
                                            && obj.description.toLowerCase().contains(searchTextArray[2])
                                            && obj.description.toLowerCase().contains(searchTextArray[3])
                                            ) {
                                        filteredList.add(obj);
                                    }
                                } else if (searchTextArray.length == 3) {
                                    if (obj.description.toLowerCase().contains(searchTextArray[0])
                                            && obj.description.toLowerCase().contains(searchTextArray[1])
                                            && obj.description.toLowerCase().contains(searchTextArray[2])
                                            ) {
                                        filteredList.add(obj);
                                    }
                                } else if (searchTextArray.length == 2) {
                                    if (obj.description.toLowerCase().contains(searchTextArray[0])
                                            && obj.description.toLowerCase().contains(searchTextArray[1])
                                            ) {
                                        filteredList.add(obj);
                                    }
                                } else if (searchTextArray.length == 1) {
                                    if (obj.description.toLowerCase().contains(searchTextArray[0])
                                            ) {
                                        filteredList.add(obj);
                                    }
                                }
                            } else if (obj.description.toLowerCase().contains(searchText.toLowerCase())) {
                                filteredList.add(obj);
                            }
                        } else {
                            // Rows without a barcode are skipped. A row can hold several codes
                            // separated by |, and it is kept if any trimmed code equals the
                            // trimmed scan, ignoring case. Example: "111|222" matches a scan of "
                            // 222".
                            if (searchType.equalsIgnoreCase("Barcode")) {
                                if (!TextUtils.isEmpty(obj.getBarcode())) {

                                    if (obj.getBarcode().contains("|")) {
                                        String[] barcodeArray = obj.getBarcode().split("\\|");
                                        int count = 0;

                                        for (int j = 0; j < barcodeArray.length; j++) {
                                            if (TextUtils.isNotEmpty(barcodeArray[j])
                                                    && barcodeArray[j].trim().equalsIgnoreCase(searchText.trim())) {
                                                count++;
                                            }
                                        }

                                        if (count > 0) {
                                            filteredList.add(obj);
                                        }

                                    } else {
                                        if (obj.getBarcode().trim().equalsIgnoreCase(searchText.trim())) {
                                            filteredList.add(obj);
                                        }
                                    }

                                }
                            }
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filteredList;
                    filterResults.count = filteredList.size();
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The filtered list holds the same objects as lstSummary, so quantities and
                    // pkd values entered after a search still reach the rows that
                    // saveReturnProducts writes.
                    salesMasterList = (ArrayList<SMSalesMaster>) filterResults.values;
                    notifyDataSetChanged();
                    // This swaps in a new adapter built on the filtered list.
                    // setupRecyclerViewAdapter ignores an empty list, so a search with no match
                    // keeps this adapter, now showing no rows.
                    setupRecyclerViewAdapter(salesMasterList);
                }
            };
        }


    }

}
