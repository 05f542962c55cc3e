/*
 * Lets a user enter order quantities for one store's stock, as of today, under an order number,
 * and optionally attach promotion picks to a promotion group, saving everything as SMSales rows.
 * onCreateView binds the views, reads the user from Realm and the per-project flags, then
 * generateTicket picks or creates the order number and starts AsyncLoadData, which fills the
 * category spinner and the group spinner. Spinner choices cascade into setupExpandableList, whose
 * AsyncLoadDataForExpandable builds the header list, the child map and a new list adapter.
 * Generate Order runs AsyncSaveData; View Promotion totals the entered rows and opens
 * BottomSheetDialog, whose confirm runs AsyncSavePromotionData. The field ticket, the spinner
 * selections and the adapter are shared by all of these and are replaced on every reload.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.SalesHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMSchemeMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.adapters.OrderPromotionAdapter;
import com.eldatec.smart.smart.ui.adapters.SMOrderPromotionExpandableListAdapter;
import com.eldatec.smart.smart.ui.adapters.VanSalesEntryAdapter1;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.interfaces.OrderCommunicator;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The four overrides below (onSumOfCases, onSumOfAmt, onSubmitClick and
 * ExpandOrCollapseGroupByPosition) let the list adapter and other callers report totals, toggle
 * groups and start a save. onClick serves the four buttons that initListenes registers.
 */
public class SMFragmentOrderPromotion extends Fragment implements View.OnClickListener, VanSalesEntryAdapter1.OrderEntryPresentor,
        FragmentEmptyCollected.OnSubmitListener, SMOrderPromotionExpandableListAdapter.PromotionExpandablePresenter {

    /**
     * Filled by getRealmObjects from the stored auth record. It is the userid / fuseraccountid
     * filter in every stock and sales query, so it must be set before generateTicket runs.
     */
    private String mUserAccountId;
    private Context mCtx;
    /**
     * Assigned in initVals from the parent fragment. It is told when this page is ready, and after
     * a non-group save it is told to switch to the "SUMMARY" page.
     */
    public OrderCommunicator communicator;
    /**
     * projectId is appended to the table names STOCK_, CALLCYCLE_ and SCHEMEMASTER_. orderType is
     * compared with "MDR", "DS" and "ORDPR" and is stored as each row's salestype.
     */
    private String projectId, orderType, storeType;
    private SMCallcycle smCallcycle;
    private String mUserName;
    /**
     * Copied from baseForm.selStoreCode. Stock, scheme and call-cycle lookups filter on this
     * value, while storeCode is the value written into saved rows and used in the order-number
     * queries.
     */
    private String selStoreCode;
    private String storeCode;
    /**
     * The current order number. generateTicket, generateNewTicket and the order spinner set it,
     * and every load and save filters or stamps SMSales rows with it. Changing it without calling
     * loadListData leaves the screen showing the previous order.
     */
    public String ticket;
    private String selTask, taskId;
    private ExpandableListView _elvSalesPromotion;
    /**
     * Rebuilt by each AsyncLoadDataForExpandable run and null until the first run finishes. View
     * Promotion, AsyncSaveData and the bottom sheet all read totals and rows from whichever
     * instance is current.
     */
    SMOrderPromotionExpandableListAdapter smOrderPromotionExpandableListAdapter;
    /**
     * Overwritten with the dialog adapter's rows when the promotion sheet is confirmed.
     */
    private ArrayList<SMSchemeMaster> listofPromotionData = new ArrayList<>();
    /**
     * Maps a stock item's description to its scheme child rows. It is recreated at the start of
     * every expandable load, and in group mode each description maps to an empty list.
     */
    private HashMap<String, ArrayList<SMSchemeMaster>> listDataChildMap;
    private Spinner spn_orderno, _spn1, _spn2, _spn3, _spn4;
    private TextView _txtOrderno, _lblOsa, _lblcs, _lblAmt;
    private TextView _txtOSA, _txtCases, _txtAmt, _lblItem;
    private TextView _lblTotal, _lblDiscount, _lblAmount, _lblCSText, _lblCurrentselect,lblOrderNo;
    private RelativeLayout _rvTicketNo;
    private Button _btnGenerateOrder, _btnViewPromotion;
    private ImageView btn_newTicket,btn_cancelTicket;
    private Context aCtx;
    private PlexiceDBHelper pdbh;
    /**
     * Read from the type master in initFlags. columnChild is pasted into the scheme queries as
     * their GROUP BY column, so it must name a real column.
     */
    private String columnHeader;
    private String columnChild;
    /**
     * Column names in the STOCK_ table for the three cascading spinners, with defaults type,
     * family and pkd. An empty spn2Val or spn3Val ends the cascade at that level.
     */
    private String spn1Val, spn2Val, spn3Val;
    /**
     * The latest value picked in each category spinner. When the group spinner goes back to
     * "Select", these values rebuild the list.
     */
    private String spn1SelectedValue, spn2SelectedValue, spn3SelectedValue;
    private Boolean showOrderNumber;
    private StyleInitializer style;
    private Boolean editableOSA, editableTotal,showEditOrders;
    /**
     * Set by onSubmitClick just before a save. Generate Order passes "0" for both.
     */
    private String collectedVal = "", toBeCollectedVal = "";

    private LinearLayout _llTitle;
    private LanguageUtils languageUtils;

    private ArrayList<String> lstTypesForEmpty = new ArrayList<>();
    /**
     * Read in initVals. If the type master has no options, lstTypesForEmpty falls back to the
     * single entry "RGB".
     */
    private boolean isEmptyCollectRequired = true;

    public BaseForm baseForm;

    /**
     * A public no-argument constructor, as the framework needs it to recreate a fragment. It
     * leaves baseForm, orderType and storeType null.
     */
    public SMFragmentOrderPromotion() {
    }


    /**
     * Takes projectId from the form only when the form has a non-empty project id. Otherwise
     * initVals fills it later from AppData or the form.
     */
    public SMFragmentOrderPromotion(BaseForm form, String orderType, String storeType) {
        this.baseForm = form;

        if (form != null && form.projectInfo != null && !TextUtils.isEmpty(form.projectInfo.projectId)) {
            this.projectId = form.projectInfo.projectId;
        }
        this.orderType = orderType;
        this.storeType = storeType;
    }

    /**
     * Builds the fragment through the three-argument constructor and puts pageTitle into the
     * arguments bundle under the key "projectid".
     */
    public static SMFragmentOrderPromotion newInstance(String pageTitle, BaseForm form, String orderType, String storeType) {
        SMFragmentOrderPromotion fragmentFirst = new SMFragmentOrderPromotion(form, orderType, storeType);
        Bundle args = new Bundle();
        args.putString("projectid", pageTitle);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * The order matters. initViews must run first because the later steps write to the views.
     * getRealmObjects and initVals must run before initFlags and generateTicket, because those
     * need the user id, the database helper and projectId. generateTicket comes after initListenes
     * so the ticket buttons already respond.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragment_order_promotion, parent, false);

        // Pans the window when the soft keyboard opens instead of resizing it, so the quantity
        // fields in the list stay in place.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initViews(view);
        setUpIndicatorPosition();
        getRealmObjects();
        initVals();
        initFlags();
        initLanguage();
        styleScreen(view);
        initListenes();
        generateTicket();
        setLanguage();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tells the parent that this page is usable only when the views were found.
        if(_btnGenerateOrder !=null){
            communicator.onFragmentReady(this);
        }
    }

    /**
     * Applies the "OrderTracking" language settings for the project via LanguageUtils.
     */
    private void setLanguage() {
        languageUtils.setLanguage(projectId, "OrderTracking", pdbh);
    }

    /**
     * Doubles every single quote so a value can sit inside a '...' SQL literal. For example,
     * O'Neil becomes O''Neil. A null input returns null, which string concatenation then writes as
     * the text null.
     */
    private static String sqlText(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Each flag reads a type-master value with a default and compares it with "Yes", ignoring
     * case. If editOrderPromotion is missing, its default "Yes" makes showEditOrders true, so
     * earlier orders from today can be picked from the order spinner.
     */
    private void initFlags() {
        editableOSA = pdbh.gettypemasterstring(projectId, "editableOsa", "No").equalsIgnoreCase("Yes");
        editableTotal = pdbh.gettypemasterstring(projectId, "editableTotal", "No").equalsIgnoreCase("Yes");
        columnHeader = pdbh.gettypemasterstring(projectId, "PromotionHeader", "description");
        columnChild = pdbh.gettypemasterstring(projectId, "PromotionChild", "basepackcode");
        spn1Val = pdbh.gettypemasterstring(projectId, "PromotionSpin1", "type");
        spn2Val = pdbh.gettypemasterstring(projectId, "PromotionSpin2", "family");
        spn3Val = pdbh.gettypemasterstring(projectId, "PromotionSpin3", "pkd");
        showOrderNumber = pdbh.gettypemasterstring(projectId, "PromotionShowOrderNo", "No").equalsIgnoreCase("Yes");
        showEditOrders = pdbh.gettypemasterstring(projectId, "editOrderPromotion", "Yes").equalsIgnoreCase("Yes");
    }

    /**
     * Sets each label from the OrderPromotion message table, falling back to the English default.
     * Because this runs after initVals, the STK and CS texts set here replace the
     * order-type-specific ones that initVals set.
     */
    private void initLanguage() {
        _lblTotal.setText(pdbh.getMessage("OrderPromotion", "lblTotal", "Total", projectId));
        _lblDiscount.setText(pdbh.getMessage("OrderPromotion", "lblDisc", "(Exc.Discount)", projectId));
        _lblAmount.setText(pdbh.getMessage("OrderPromotion", "lblAmount", "Amount", projectId));
        _lblCSText.setText(pdbh.getMessage("OrderPromotion", "lblCS", "CS", projectId));
        _lblItem.setText(pdbh.getMessage("OrderPromotion", "lbl_item", "Item", projectId));
        _lblOsa.setText(pdbh.getMessage("OrderPromotion", "lbl_stk", "STK", projectId));
        _lblcs.setText(pdbh.getMessage("OrderPromotion", "lblCS", "CS", projectId));
        _lblAmt.setText(pdbh.getMessage("OrderPromotion", "lblAMT", "AMT", projectId));
        _btnViewPromotion.setText(pdbh.getMessage("OrderPromotion", "btnViewPromotion", "VIEW PROMOTION", projectId));
        _btnGenerateOrder.setText(pdbh.getMessage("OrderPromotion", "btnGenerateOrder", "Generate Order", projectId));
        lblOrderNo.setText(pdbh.getMessage("OrderPromotion", "lblOrderNo", "Order No.", projectId));
    }

    /**
     * Reloads both spinners for the current ticket. It is called every time ticket changes.
     */
    private void loadListData() {
        new AsyncLoadData(SMFragmentOrderPromotion.this).execute();
    }

    /**
     * Loads the options for the first category spinner and the group spinner off the UI thread,
     * then binds them in onPostExecute.
     */
    static class AsyncLoadData extends AsyncTask {
        /**
         * A weak reference, so a running task does not keep the fragment alive by itself.
         */
        private final WeakReference<SMFragmentOrderPromotion> mFrag;
        private ArrayList<String> lstSpin1Options = new ArrayList<>();
        private ArrayList<String> lstSpin4Options = new ArrayList<>();


        private AsyncLoadData(SMFragmentOrderPromotion frg) {
            super();
            mFrag = new WeakReference<>(frg);
        }


        @Override
        protected Object doInBackground(Object[] objects) {

            SMFragmentOrderPromotion frg = mFrag.get();
            try {
                //Query for first spinner
                lstSpin1Options = frg.pdbh.getStockDataValues(" SELECT distinct " + frg.spn1Val + " From  STOCK_" + frg.projectId + " WHERE fuseraccountid = '" + sqlText(frg.mUserAccountId) + "'  AND storecode = '" + sqlText(frg.baseForm.selStoreCode) + "'  AND Date(fupdatedatetime)=date('now','localtime') ORDER BY basepackcode");

                //Query for the promotion group spinner, each barcode flagged when already in the ticket.
                lstSpin4Options.add(0, "Select");
                // The recursive CTE splits the comma-separated barcode column into one row per
                // value. The anchor row stores barcode plus ',' in etc. Each step takes
                // SUBSTR(etc, 0, INSTR(etc, ',')), which in SQLite gives the characters before the
                // comma, and keeps the rest. For example, "A,B" yields "A" and then "B", and stops
                // when etc is empty. The left join marks a group as selected 1 when this ticket
                // already has rows whose attr18 equals that barcode. "Select" stays at index 0,
                // which means no group.
                lstSpin4Options.addAll(frg.pdbh.getStockDataValuesWithStatus("WITH RECURSIVE neat(" +
                        "  fupdatedatetime,fuseraccountid, storecode, description,mrp,pkd1,type, basepackcode1, barcode, etc" +
                        "  ) AS (" +
                        "  SELECT " +
                        "  fupdatedatetime,fuseraccountid,storecode, description, mrp, pkd,type, basepackcode , '' ,barcode || ','" +
                        "  FROM STOCK_" + frg.projectId +
                        " where storecode = '" + sqlText(frg.baseForm.selStoreCode) + "'  AND fuseraccountid = '" + sqlText(frg.mUserAccountId) + "'" +
                        "  AND Date(fupdatedatetime)=date('now','localtime')" +
                        "  UNION ALL" +
                        "  SELECT fupdatedatetime, fuseraccountid,storecode, description,mrp,pkd1,type, basepackcode1 , " +
                        "  SUBSTR(etc, 0, INSTR(etc, ',')) , SUBSTR(etc, INSTR(etc, ',')+1)" +
                        "  FROM neat" +
                        "  WHERE etc <> ''" +
                        "  )" +
                        "  SELECT distinct trim(barcode) as dd1 , Case When ifnull(attr18,'')<>'' Then 1 Else 0 End as selected" +
                        "  FROM neat" +
                        " Left Join (" +
                        "  Select distinct attr18 From SMSales " +
                        " Where ticketno='" + sqlText(frg.ticket) + "'" +
                        "  )b on neat.barcode = b.attr18" +
                        "  WHERE barcode <> ''" +
                        "  and storecode = '" + sqlText(frg.selStoreCode) + "'" +
                        "  AND fuseraccountid  = '" + sqlText(frg.mUserAccountId) + "'" +
                        "  AND Date(fupdatedatetime)=date('now','localtime')"));
            } catch (Exception ex) {
                // On failure the lists keep whatever they held, so the spinners may show only
                // "Select".
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object aVoid) {
            super.onPostExecute(aVoid);

            // Runs on the UI thread, so the spinners can be bound here.
            SMFragmentOrderPromotion frg = mFrag.get();
            //Setup spinner 1,
            frg.setupSpinner1(frg._spn1, lstSpin1Options);

            //SetupdefaultExpandableList
            frg.setupSpinner4(frg._spn4, lstSpin4Options);

            // Shows the current number even when the order spinner is the visible control.
            frg._txtOrderno.setText(frg.ticket);

        }
    }

    /**
     * Finds today's orders for this store, user, order type and project. If any exist and editing
     * is allowed, the user chooses one from a spinner, and each choice sets ticket and reloads.
     * Otherwise the text view is used: the first order with status '0' is reused if there is one,
     * else a new number is created.
     */
    private void generateTicket() {

        String strQuery = "select distinct ticketno from SMSales " +
                " where storecode='" + sqlText(storeCode) + "' " +
                " AND userid = '" + sqlText(mUserAccountId) + "' " +
                " AND salestype = '" + sqlText(orderType) + "' " +
                " AND projectid = '" + sqlText(projectId) + "' " +
                " AND DATE(responsedate) = DATE('now', 'localtime')";

        ArrayList<String> ticketList = SalesHelper.getUnSubmittedTicketPromotion(pdbh, storeCode, orderType, projectId, mUserAccountId, strQuery);

        // Both conditions must hold. With editing turned off, earlier orders are never offered,
        // even if they exist.
        if (ticketList.size() > 0 && showEditOrders) {
            _txtOrderno.setVisibility(View.GONE);
            spn_orderno.setVisibility(View.VISIBLE);
            btn_newTicket.setVisibility(View.VISIBLE);
            // Cancel is only for backing out of a freshly created number, so it starts hidden
            // here.
            btn_cancelTicket.setVisibility(View.GONE);

            //Setup Ticket spinner.
            ArrayAdapter<String> lstOrderNo = new ArrayAdapter<String>(getActivity(), R.layout.spinner_textview_new, ticketList);
            lstOrderNo.setDropDownViewResource(R.layout.spinner_textview);
            spn_orderno.setAdapter(lstOrderNo);


            spn_orderno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int arg2, long arg3) {

                    // Selecting an order switches the whole screen to it, because the loaders
                    // filter SMSales by ticket.
                    ticket = spn_orderno.getSelectedItem().toString();
                    loadListData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
        } else {

            //checking if any pending ticket is there
            String pendingTicketQuery = "select distinct ticketno from SMSales " +
                    " where storecode='" + sqlText(storeCode) + "' " +
                    " AND userid = '" + sqlText(mUserAccountId) + "' " +
                    " AND salestype = '" + sqlText(orderType) + "' " +
                    " AND projectid = '" + sqlText(projectId) + "' " +
                    " AND DATE(responsedate) = DATE('now', 'localtime') AND status='0' limit 1";

            // Same filters as above, plus status '0' and limit 1, so at most one unsubmitted order
            // is returned.
            ArrayList<String> pendingTicketList = SalesHelper.getUnSubmittedTicketPromotion(pdbh, storeCode, orderType, projectId, mUserAccountId, pendingTicketQuery);

            _txtOrderno.setVisibility(View.VISIBLE);
            spn_orderno.setVisibility(View.GONE);
            btn_newTicket.setVisibility(View.GONE);
            btn_cancelTicket.setVisibility(View.GONE);
            // Reusing the pending order keeps today's unsubmitted rows together instead of
            // starting a second order each time the page opens.
            if (pendingTicketList != null && pendingTicketList.size() > 0) {
                ticket = pendingTicketList.get(0);
                loadListData();
            } else {
                generateNewTicket();
                loadListData();
            }
        }

    }

    /**
     * Builds the number as orderType/user/store/YEAR-MON/day/HHmmss. The month is the upper-cased
     * MMM abbreviation in the default locale, the day comes from Date.getDate without zero
     * padding, and a time of 14:05:09 gives 140509. Two numbers created in the same second for the
     * same store and user are therefore equal.
     */
    private void generateNewTicket() {
        Date date = new Date();
        ticket = orderType+ "/" + mUserAccountId + "/" + baseForm.selStoreCode + "/" + Calendar.getInstance().get(Calendar.YEAR) + "-" +
                new SimpleDateFormat("MMM").format(date).toUpperCase() + "/" + date.getDate() + "/" + new SimpleDateFormat("HHmmss").format(date);
        // A new number always uses the text view, so the order spinner is hidden.
        _txtOrderno.setText(ticket);
        lblOrderNo.setVisibility(View.VISIBLE);
        _txtOrderno.setVisibility(View.VISIBLE);
        spn_orderno.setVisibility(View.GONE);
    }

    /**
     * Reads the records with Id 1 from AuthDetailModel and UserCredentials inside a Realm
     * transaction to get the user id and name. Any exception, including a missing record, is
     * swallowed and the fields stay null. The instance is closed in finally either way.
     */
    public void getRealmObjects() {
        Realm mRealm = null;
        try {

            mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    AuthDetailModel
                            authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    // The numeric user id is stored as text because every query compares it as a
                    // string.
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception ex) {
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
    }

    /**
     * Sets up the context and the database helper, and resolves projectId in this order: the
     * constructor value, then AppData.selectedProjectId, then the form's project, which is also
     * written back into AppData. It also loads the call cycle and the empty-bottle settings.
     */
    private void initVals() {
        mCtx = getActivity();
        aCtx = mCtx.getApplicationContext();

        pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;
        if(TextUtils.isEmpty(projectId)){
            if(TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if(baseForm!=null && baseForm.projectInfo!=null && baseForm.projectInfo.projectId!=null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            }else{
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
        selTask = baseForm.selectedTask;
        selStoreCode = baseForm.selStoreCode;
        storeCode = baseForm.mpCont.get("Storecode");
        // The task id is stamped as attr20 on every row the save tasks write.
        taskId = pdbh.getTaskId(storeCode, baseForm.selectedTask, baseForm.buttonForClick.containerValue,projectId);

        // The parent fragment must implement OrderCommunicator, or this cast throws
        // ClassCastException.
        communicator = (OrderCommunicator) getParentFragment();

        languageUtils = new LanguageUtils(mCtx);

        // Looks up the call-cycle row by selStoreCode, or by storeCode when that is empty. When a
        // row is found, its storeType replaces the one passed to the constructor.
        if (!TextUtils.isEmpty(selStoreCode)) {
            smCallcycle = CallcycleHelper.getSelectedCallcycleStore("SELECT * FROM CALLCYCLE_" + projectId + " WHERE storecode='" + sqlText(selStoreCode) + "'");
        } else if (!TextUtils.isEmpty(storeCode)) {
            smCallcycle = CallcycleHelper.getSelectedCallcycleStore("SELECT * FROM CALLCYCLE_" + projectId + " WHERE storecode='" + sqlText(storeCode) + "'");
        }
        if (smCallcycle != null)
            storeType = smCallcycle.storeType;

        // Picks the stock and order column labels per order type, each with its own message
        // section and default text.
        if (orderType.equalsIgnoreCase("MDR")) {
            _lblOsa.setText(pdbh.getMessage("MdrOrderEntry", "lblOsa", "STOCK", projectId));
            _lblcs.setText(pdbh.getMessage("MdrOrderEntry", "lblCs", "ORD", projectId));
        } else if (orderType.equalsIgnoreCase("DS")) {
            _lblOsa.setText(pdbh.getMessage("DSOrderEntry", "lblSTK", "STK", projectId));
            _lblcs.setText(pdbh.getMessage("DSOrderEntry", "lblCs", "CS", projectId));
        } else {
            _lblOsa.setText(pdbh.getMessage("OrderEntry", "lblSTK", "OSA", projectId));
            _lblcs.setText(pdbh.getMessage("OrderEntry", "lblCs", "CS", projectId));
        }

        isEmptyCollectRequired = pdbh.gettypemasterstring(projectId, "EmptyCollectionRequired", "No").equalsIgnoreCase("Yes");
        lstTypesForEmpty = pdbh.getTypemasterResponseOptions("StockTypeForEmptyBottles", projectId);

        // Ensures at least one stock type is available when the type master returns no options.
        if (lstTypesForEmpty.size() <= 0) {
            lstTypesForEmpty.add("RGB");
        }

        // DS and MDR orders start with a fixed cases text. onSumOfCases replaces it once the
        // adapter reports a total.
        if (orderType.equalsIgnoreCase("DS")) {
            _txtCases.setText("154");
        } else if (orderType.equalsIgnoreCase("MDR")) {
            _txtCases.setText("154");
        }
    }

    /**
     * The four click targets all go to onClick, which tells them apart by view id.
     */
    private void initListenes() {
        _btnGenerateOrder.setOnClickListener(this);
        _btnViewPromotion.setOnClickListener(this);
        btn_newTicket.setOnClickListener(this);
        btn_cancelTicket.setOnClickListener(this);

    }

    /**
     * Binds the first category spinner only when it has options. A selection first resets the
     * group spinner to "Select" so the list follows the category filters. If spn2Val is set, the
     * next spinner is loaded with the values of that column for the chosen first value; otherwise
     * the list loads directly from this one value.
     */
    private void setupSpinner1(final Spinner spn, final ArrayList<String> lstSpin1Options) {

        if (lstSpin1Options != null && lstSpin1Options.size() > 0) {
            spn.setVisibility(View.VISIBLE);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(mCtx, R.layout.spinner_textview_new, lstSpin1Options);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_textview);
            spn.setAdapter(adapter);

            spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                   if(_spn4!=null && _spn4.getAdapter()!=null){
                       _spn4.setSelection(0);
                   }
                    spn1SelectedValue = spn.getSelectedItem().toString();
                    if (!TextUtils.isEmpty(spn2Val)) {
                        _spn2.setVisibility(View.VISIBLE);

                        // Distinct spn2Val values among today's stock rows whose spn1Val column
                        // equals the chosen value. For example, with the defaults and "Soap"
                        // chosen, this yields the families of type Soap.
                        ArrayList<String> lstSpin2Options = pdbh.getStockDataValues(" SELECT distinct " + spn2Val + " From  STOCK_" + projectId + " WHERE fuseraccountid = '" + sqlText(mUserAccountId) + "'  AND storecode = '" + sqlText(baseForm.selStoreCode) + "'  AND Date(fupdatedatetime)=date('now','localtime') " +
                                " AND " + spn1Val + " = '" + sqlText(spn.getSelectedItem().toString()) + "' " +
                                " ORDER BY basepackcode");

                        setupSpinner2(_spn2, lstSpin2Options, spn.getSelectedItem().toString());


                    } else {
                        // The one-argument call filters the list on the first column only.
                        setupExpandableList(lstSpin1Options.get(position).toString());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

    }

    /**
     * The second level of the cascade. Despite its name, lstSpin1Options holds this spinner's
     * options, and spin1Ans is the first spinner's value, which is carried into the next query and
     * the list filter.
     */
    private void setupSpinner2(final Spinner spn, final ArrayList<String> lstSpin1Options, final String spin1Ans) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mCtx, R.layout.spinner_textview_new, lstSpin1Options);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_textview);
        spn.setAdapter(adapter);

        spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                if(_spn4!=null && _spn4.getAdapter()!=null){
                    _spn4.setSelection(0);
                }
                spn2SelectedValue = spn.getSelectedItem().toString();
                if (!TextUtils.isEmpty(spn3Val)) {
                    _spn3.setVisibility(View.VISIBLE);

                    // Narrows the third spinner's options by both earlier choices.
                    ArrayList<String> lstSpin3Options = pdbh.getStockDataValues(" SELECT distinct " + spn3Val + " From  STOCK_" + projectId + " WHERE fuseraccountid = '" + sqlText(mUserAccountId) + "'  AND storecode = '" + sqlText(baseForm.selStoreCode) + "'  AND Date(fupdatedatetime)=date('now','localtime') " +
                            " AND " + spn1Val + " = '" + sqlText(spin1Ans) + "' " +
                            " AND " + spn2Val + " = '" + sqlText(spn.getSelectedItem().toString()) + "' " +
                            " ORDER BY basepackcode");

                    setupSpinner3(_spn3, lstSpin3Options, spin1Ans, spn.getSelectedItem().toString());


                } else {
                    // The two-argument call filters the list on the first two columns.
                    setupExpandableList(spin1Ans, lstSpin1Options.get(position).toString());

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * The last level of the cascade. A selection loads the list filtered by all three column
     * values.
     */
    private void setupSpinner3(final Spinner spn, final ArrayList<String> lstSpin1Options, final String s1Val, final String s2Val) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mCtx, R.layout.spinner_textview_new, lstSpin1Options);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_textview);
        spn.setAdapter(adapter);
        spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                if(_spn4!=null && _spn4.getAdapter()!=null){
                    _spn4.setSelection(0);
                }
                spn3SelectedValue = spn.getSelectedItem().toString();
                setupExpandableList(s1Val, s2Val, lstSpin1Options.get(position).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Binds the group spinner. The loaders always put "Select" at index 0, so the list is
     * non-empty and the spinner and View Promotion are shown. Index 0 returns to category
     * filtering, and any other index loads the items of that promotion group.
     */
    private void setupSpinner4(Spinner spn, final ArrayList<String> lstSpin1Options) {
        if (lstSpin1Options != null && lstSpin1Options.size() > 0) {
            spn.setVisibility(View.VISIBLE);
            _btnViewPromotion.setVisibility(View.VISIBLE);
            // mCtx is cast to the hosting activity type, so this page must be hosted by that
            // activity.
            CustomAdapter listadapter = new CustomAdapter((PlexiceActivity) mCtx, R.layout.spinner_textview_new, R.id.text1, lstSpin1Options);
            listadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spn.setAdapter(listadapter);

            spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                    // Strips the "|0|" and "|1|" status markers, so "G12|1|" becomes "G12". It
                    // then passes four arguments, which setupExpandableList reads as group-only
                    // mode and ignores the first three.
                    if (position != 0) {
                        _elvSalesPromotion.setVisibility(View.VISIBLE);
                        _btnViewPromotion.setVisibility(View.VISIBLE);
                        String spn4Val = lstSpin1Options.get(position).toString().replaceAll("\\|0\\|", "").replaceAll("\\|1\\|", "");
                        setupExpandableList(null, null, null, spn4Val);
                    } else {
                        // Hides View Promotion because no group is chosen. The three stored
                        // selections may be null, which the loader treats as no filter.
                        _btnViewPromotion.setVisibility(View.GONE);
                        setupExpandableList(spn1SelectedValue, spn2SelectedValue, spn3SelectedValue);

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } else {
            _btnViewPromotion.setVisibility(View.GONE);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * Paints the root view with the style's BackgroundColor, which must be a string that
     * Color.parseColor accepts, such as "#RRGGBB".
     */
    private void styleScreen(View view) {
        style = StyleInitializer.getInstance(getActivity());

        String strBkColor = style.getStyles().get("BackgroundColor").trim();
        view.setBackgroundColor(Color.parseColor(strBkColor));


    }

    private void initViews(View view) {
        _rvTicketNo = (RelativeLayout) view.findViewById(R.id.rl_order);
        _txtAmt = (TextView) view.findViewById(R.id.txt_amt);
        _txtCases = (TextView) view.findViewById(R.id.txt_cases);
        _txtOrderno = (TextView) view.findViewById(R.id.txt_orderno);
        lblOrderNo = (TextView) view.findViewById(R.id.lbl_orderno);
        _txtOSA = (TextView) view.findViewById(R.id.txt_osa);
        _lblCurrentselect = (TextView) view.findViewById(R.id.lbl_currentselect);
        _lblOsa = (TextView) view.findViewById(R.id.lbl_osa);
        _lblcs = (TextView) view.findViewById(R.id.lbl_cs);
        _lblAmt = (TextView) view.findViewById(R.id.lbl_amt);
        _lblItem = (TextView) view.findViewById(R.id.lbl_item);
        _lblTotal = (TextView) view.findViewById(R.id.lbl_total);
        _lblDiscount = (TextView) view.findViewById(R.id.lbl_discount);
        _lblAmount = (TextView) view.findViewById(R.id.txt_amt1);
        _lblCSText = (TextView) view.findViewById(R.id.txt_cs1);
        _btnGenerateOrder = (Button) view.findViewById(R.id.btn_generate_order);
        _btnViewPromotion = (Button) view.findViewById(R.id.btn_view_promotion);
        spn_orderno = (Spinner) view.findViewById(R.id.spn_orderno);
        _spn1 = (Spinner) view.findViewById(R.id.spn1);
        _spn2 = (Spinner) view.findViewById(R.id.spn2);
        _spn3 = (Spinner) view.findViewById(R.id.spn3);
        _spn4 = (Spinner) view.findViewById(R.id.spn4);
        _elvSalesPromotion = (ExpandableListView) view.findViewById(R.id.elv_sales_promotion);
        _llTitle = (LinearLayout) view.findViewById(R.id.ll_title);
        btn_newTicket = (ImageView) view.findViewById(R.id.btn_newTicket);
        btn_cancelTicket = (ImageView) view.findViewById(R.id.btn_cancelTicket);

        // MDR orders start with Generate Order disabled, and onSumOfCases enables it once the
        // entered cases total is above zero.
        if (orderType.equalsIgnoreCase("MDR")) {
            _btnGenerateOrder.setEnabled(false);
        }
    }

    /**
     * Moves the group expand indicator to the right edge, into a band 90dp wide. For example, on a
     * 1080px screen at density 3 the padding is 270px, so the bounds are 810 to 1080.
     */
    private void setUpIndicatorPosition() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        int setPadding = 0;
        setPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());
        _elvSalesPromotion.setIndicatorBoundsRelative(width - setPadding, width);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_view_promotion:
                //search for selected element of 4th spinner and find the same object in stockmaster and the list in scheme master.
                String selItem = _spn4.getSelectedItem().toString().replaceAll("\\|0\\|", "").replaceAll("\\|1\\|", "");
                // Checks that this ticket already has rows saved today for this group barcode.
                // Promotions are only offered after the group's quantities have been saved.
                String stockQuery = " SELECT distinct barcode From  SMSales " +
                        " WHERE userid = '" + sqlText(mUserAccountId) + "'  AND storecode = '" + sqlText(baseForm.selStoreCode) + "'  AND Date(responsedate)=date('now','localtime') " +
                        " AND barcode = '" + sqlText(selItem) + "'" +
                        " AND ticketno='" + sqlText(ticket) + "'" +
                        " ORDER BY basepackcode";

                ArrayList<SMStockMaster> lstStock = pdbh.getStockdata(stockQuery);
                // The child map is keyed by description, so this lookup finds a list only when a
                // description equals the barcode. When no list is found, promoType stays "" and
                // the quantity branch below is used.
                ArrayList<SMSchemeMaster> lstSchemeData = listDataChildMap.get(selItem);

                String selectedItem = "", promoType = "";

                if (lstSchemeData != null && lstSchemeData.size() > 0) {
                    // The last scheme row decides the type: "Amount" for amount-based schemes,
                    // "SKU_QTY" for anything else.
                    for (SMSchemeMaster schemeData : lstSchemeData) {
                        if (schemeData.type.equalsIgnoreCase("Amount")) {
                            promoType = "Amount";
                        } else {
                            promoType = "SKU_QTY";
                        }
                    }
                }

                if (lstStock != null && lstStock.size() > 0) {
                    double sumOfAmount = 0;
                    int sumOfSKU = 0;

                    // Adds up every list row that has a quantity in attr2. In amount mode the
                    // price is cut to a whole number before multiplying, so an mrp of 12.75 with
                    // attr2 3 adds 36. In quantity mode the attr2 values are summed. The basepack
                    // codes of the counted rows are joined with "|", such as "BP1|BP2".
                    for (SMStockMaster stockData : smOrderPromotionExpandableListAdapter.getListStockHeader()) {
                        if (promoType.equalsIgnoreCase("Amount")) {
                            if (!TextUtils.isEmpty(stockData.getAttr2())) {
                                sumOfAmount = sumOfAmount + ((long) Double.parseDouble(stockData.mrp) * Long.parseLong(stockData.attr2));
                                selectedItem = TextUtils.isEmpty(selectedItem) ? stockData.getBasepackCode() : selectedItem + "|" + stockData.getBasepackCode();
                            }
                        } else {
                            if (!TextUtils.isEmpty(stockData.getAttr2())) {
                                sumOfSKU = sumOfSKU + Integer.parseInt(stockData.getAttr2());
                                selectedItem = TextUtils.isEmpty(selectedItem) ? stockData.getBasepackCode() : selectedItem + "|" + stockData.getBasepackCode();
                            }
                        }
                    }

                    // The argument order matters. showPromotions passes the joined basepack codes
                    // on as the dialog's itemsTosave and the group barcode as its selectedItem.
                    if (promoType.equalsIgnoreCase("Amount")) {
                        showPromotions(0, selectedItem, sumOfAmount, selItem);
                    } else {
                        showPromotions(sumOfSKU, selectedItem, 0, selItem);
                    }


                } else {
                    Toast.makeText(mCtx, "Submit order entry first", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_generate_order:
                generateOrder();
                break;
            // Starts a fresh order number and reloads both spinners. It swaps to the cancel button
            // so the user can go back.
            case R.id.btn_newTicket:
                generateNewTicket();
                loadListData();
                btn_cancelTicket.setVisibility(View.VISIBLE);
                btn_newTicket.setVisibility(View.GONE);
                break;
            // Goes back to the normal order choice by running generateTicket again, which reloads
            // the list for whatever order it selects.
            case R.id.btn_cancelTicket:
                btn_newTicket.setVisibility(View.VISIBLE);
                btn_cancelTicket.setVisibility(View.GONE);
                generateTicket();
                break;
        }
    }

    /**
     * Adds mrp cut to a whole number times the attr2 quantity for each row, skipping rows with
     * blank attr2. For example, mrp 9.99 with attr2 4 adds 36.
     */
    private long getSumofAmount(ArrayList<SMSalesMaster> items) {
        long sum = 0;
        for (int i = 0; i < items.size(); i++) {
            SMSalesMaster smSalesMaster = items.get(i);
            if (!TextUtils.isEmpty(smSalesMaster.attr2)) {
                sum = sum + ((long) smSalesMaster.mrp * Long.parseLong(smSalesMaster.attr2));
            }
        }

        return sum;
    }

    /**
     * Asks for confirmation in a bottom sheet that cannot be cancelled by tapping outside. Yes
     * calls onSubmitClick with "0" and "0", which starts AsyncSaveData; No only closes the sheet.
     */
    private void generateOrder() {
        AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE,
                pdbh.getMessage("OrderEntry", "MsgSave", "Do you want to generate order?", projectId),
                "", pdbh.getMessage("OrderEntry", "MsgYes", "Yes", projectId), new AlertBottomSheetDialog.OnClickListener() {
            @Override
            public void onClick(AlertBottomSheetDialog alertBottomSheet) {
                onSubmitClick("0", "0");
                alertBottomSheet.dismiss();

            }
        }, pdbh.getMessage("OrderEntry", "MsgNo", "No", projectId), new AlertBottomSheetDialog.OnClickListener() {
            @Override
            public void onClick(AlertBottomSheetDialog bottomSheetDialog) {
                bottomSheetDialog.dismiss();

            }
        });
        alertBottomSheetDialog.setCancelable(false);
        alertBottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
    }

    /**
     * Shows the promotion picker for one group together with the totals worked out in onClick.
     */
    private void showPromotions(int sumOfSKU, String selectedItem, double sumOfAmount, String selHeaderItem) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, sumOfSKU, selectedItem, sumOfAmount, selHeaderItem);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "BottomSheet");
    }

    /**
     * Lists the scheme rows of one promotion group with any picks already saved for this ticket,
     * and saves the user's picks on Confirm. The no-argument constructor exists for framework
     * recreation and leaves the fragment reference unset.
     */
    public static class BottomSheetDialog extends BottomSheetDialogFragment {
        WeakReference<SMFragmentOrderPromotion> mActivity;
        int sumofSKU;
        /**
         * selectedItem is the group barcode, which matches scheme_id. itemsTosave is the
         * "|"-joined basepack codes that were counted in onClick.
         */
        String selectedItem, itemsTosave;
        double sumOfAmt;

        public BottomSheetDialog() {
        }

        public BottomSheetDialog(SMFragmentOrderPromotion smFragmentOrderPromotion, int sumOfSKU, String itemsTosave, double sumOfAmount, String selectedItem) {
            this.mActivity = new WeakReference<SMFragmentOrderPromotion>(smFragmentOrderPromotion);
            this.sumofSKU = sumOfSKU;
            this.itemsTosave = itemsTosave;
            this.sumOfAmt = sumOfAmount;
            this.selectedItem = selectedItem;
        }

        /**
         * Inflates the list layout and clears the container background, so only the layout's own
         * background shows.
         */
        @Override
        public void setupDialog(Dialog dialog, int style) {
            super.setupDialog(dialog, style);
            View contentView = View.inflate(getContext(), R.layout.dialog_list_promotion, null);
            dialog.setContentView(contentView);
            ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

            SMFragmentOrderPromotion smFragment = mActivity.get();

            RecyclerView rvList = (RecyclerView) contentView.findViewById(R.id.listitems);
            rvList.setLayoutManager(new LinearLayoutManager(smFragment.mCtx));
            rvList.setHasFixedSize(true);
            // Takes the group's scheme rows, excluding SUMMARY rows, one per columnChild value,
            // and left-joins this ticket's GROUP rows for the same barcode that have blank attr2
            // and non-blank attr4. These are the promotion rows that AsyncSavePromotionData
            // writes, so earlier picks appear pre-filled.
            String selQuery = "Select a.* from  (" +
                    "   Select a.*,b.qty,b.attr2,b.attr3,b.attr4 from " +
                    " ( select distinct * " +
                    " from SCHEMEMASTER_" + smFragment.projectId +
                    " WHERE storecode = '" + sqlText(smFragment.selStoreCode) + "'" +
                    " AND scheme_id = '" + sqlText(selectedItem) + "'" +
                    " AND UPPER(type) <> 'SUMMARY'" +
                    " group by " + smFragment.columnChild + " " +
                    ")a left join " +
                    "  (" +
                    " SELECT * From SMSales" +
                    "    WHERE userid = '" + sqlText(smFragment.mUserAccountId) + "'" +
                    "  AND projectid='" + sqlText(smFragment.projectId) + "'" +
                    "  AND ticketno='" + sqlText(smFragment.ticket) + "'" +
                    "   AND storecode = '" + sqlText(smFragment.selStoreCode) + "'" +
                    "   AND Date(responsedate)=date('now','localtime')" +
                    "    AND barcode = '" + sqlText(selectedItem) + "'" +
                    "   AND UPPER(attr16) = UPPER('GROUP')" +
                    "   AND attr2 = ''" +
                    "   AND attr4 <> ''" +
                    "   ORDER BY basepackcode" +
                    "   )b on a.scheme_id=b.barcode " +
                    " AND a.basepackcode= b.basepackcode " +
                    " AND UPPER(a.type) <> 'SUMMARY'" +
                    " ORDER BY a.basepackcode" +
                    " )a ";
            ArrayList<SMSchemeMaster> lstPromotions = smFragment.pdbh.getSchemedata(selQuery);
            // The adapter receives the quantity total, the list adapter's current amount total and
            // the amount worked out in onClick, which it can use to judge which promotions
            // qualify.
            final OrderPromotionAdapter orderPromtionAdapter = new OrderPromotionAdapter(getActivity(), lstPromotions, sumofSKU, smFragment.smOrderPromotionExpandableListAdapter.getSumOfAmt(), sumOfAmt);
            rvList.setAdapter(orderPromtionAdapter);

            Button btnCancel = (Button) contentView.findViewById(R.id.btn_dismiss);
            btnCancel.setText(smFragment.pdbh.getMessage("OrderPromotion", "btnCancel", "Cancel", smFragment.projectId));
            Button btnConfirm = (Button) contentView.findViewById(R.id.btn_confirm);
            btnConfirm.setText(smFragment.pdbh.getMessage("OrderPromotion", "btnConfirm", "Confirm", smFragment.projectId));

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the edited rows into the fragment before starting the save task,
                    // which receives the same list.
                    smFragment.listofPromotionData = orderPromtionAdapter.getItems();

                    new AsyncSavePromotionData(smFragment, smFragment.listofPromotionData, selectedItem, itemsTosave).execute();
                    dismiss();
                }
            });
        }
    }

    /**
     * Called by the list adapter when quantities change. Generate Order is enabled only when the
     * total cases are above zero, and the total is shown either way.
     */
    @Override
    public void onSumOfCases() {
        long qty = smOrderPromotionExpandableListAdapter.getSumOfCases();
        if (qty > 0) {
            _btnGenerateOrder.setEnabled(true);
        } else {
            _btnGenerateOrder.setEnabled(false);
        }
        _txtCases.setText(String.valueOf(qty));
    }

    /**
     * Updates the amount only when the adapter exists and has rows, so an empty list keeps the
     * previous text.
     */
    @Override
    public void onSumOfAmt() {
        if (smOrderPromotionExpandableListAdapter != null && smOrderPromotionExpandableListAdapter.getGroupCount() > 0) {
            _txtAmt.setText(String.valueOf(smOrderPromotionExpandableListAdapter.getSumOfAmt()));
        }

    }

    /**
     * Stores the collected values and starts the save for the current ticket. Generate Order
     * reaches the save through here.
     */
    @Override
    public void onSubmitClick(String tobecollected, String collected) {
        this.collectedVal = collected;
        this.toBeCollectedVal = tobecollected;
        new AsyncSaveData(SMFragmentOrderPromotion.this).execute();
    }

    /**
     * Toggles a group's open state, so a tap on a row opens a closed group and closes an open one.
     */
    @Override
    public void ExpandOrCollapseGroupByPosition(int position) {
        if (_elvSalesPromotion.isGroupExpanded(position)) {
            _elvSalesPromotion.collapseGroup(position);
        } else {
            _elvSalesPromotion.expandGroup(position);
        }
    }

    /**
     * Saves the list's entered quantities for the current ticket. Validation and reads from the
     * views happen in onPreExecute on the UI thread, the database writes happen in doInBackground,
     * and the number of written rows decides the outcome in onPostExecute.
     */
    static class AsyncSaveData extends AsyncTask<Void, Void, Long> {
        private final WeakReference<SMFragmentOrderPromotion> mFrag;
        /**
         * Stays true unless an ORDPR order fails the adapter's entry check.
         */
        private boolean isValidToSave = true;
        private String spn4Val = null;

        private AsyncSaveData(SMFragmentOrderPromotion frg) {
            super();
            mFrag = new WeakReference<>(frg);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMFragmentOrderPromotion frg = mFrag.get();

            // Only ORDPR orders are validated. The group is captured only while View Promotion is
            // visible, meaning a real group is selected, and it is read here because the
            // background step must not touch views.
            if (frg.orderType.equalsIgnoreCase("ORDPR")) {
                isValidToSave = frg.smOrderPromotionExpandableListAdapter.isValidEntries(frg.smOrderPromotionExpandableListAdapter.getListStockHeader());


                try {
                    frg.smOrderPromotionExpandableListAdapter.notifyDataSetChanged();

                    if (frg._btnViewPromotion.getVisibility() == View.VISIBLE) {
                        spn4Val = frg._spn4.getSelectedItem().toString().replaceAll("\\|0\\|", "").replaceAll("\\|1\\|", "");
                    } else {
                        spn4Val = null;
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();

                }
            }
        }


        @Override
        protected Long doInBackground(Void... arg0) {

            SMFragmentOrderPromotion smFragProm = mFrag.get();

            // Writes one row for each list row whose attr2 and attr3 are both filled. It then
            // rewrites that row's child scheme rows. The returned count adds up every successful
            // insert or update.
            long rowCnt = 0;
            if (isValidToSave) {
                for (SMStockMaster stockItem : smFragProm.smOrderPromotionExpandableListAdapter.getListStockHeader()) {
                    if (!TextUtils.isEmpty(stockItem.getAttr2()) && !TextUtils.isEmpty(stockItem.getAttr3())) {
                        SMSalesMaster smSales = new SMSalesMaster();
                        smSales.setUserId(smFragProm.mUserAccountId);
                        smSales.setStorecode(smFragProm.storeCode);
                        smSales.setProjectId(smFragProm.projectId);
                        smSales.setDate(DateUtils.getCurrentDateTime());
                        smSales.setTicketNo(smFragProm.ticket);
                        smSales.setSalesType(smFragProm.orderType);
                        smSales.setSr("0");
                        smSales.setMaxSr("0");
                        smSales.setBasepackcode(stockItem.getBasepackCode());
                        smSales.setPkd(stockItem.getPkd());
                        // A blank price, or the literal text "null", is stored as 0.0 instead of
                        // failing to parse.
                        if (TextUtils.isEmpty(stockItem.getMrp()) || stockItem.getMrp().equalsIgnoreCase("null")) {
                            smSales.setMrp(0.0);
                        } else {
                            smSales.setMrp(Double.parseDouble(stockItem.getMrp()));
                        }

                        smSales.setFamily(stockItem.getFamily());
                        smSales.setType(stockItem.getType());
                        smSales.setDescription(stockItem.getDescription());
                        // The barcode field carries the group only in group mode. In category mode
                        // it stays empty.
                        if (smFragProm._btnViewPromotion.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(spn4Val)) {
                            smSales.setBarcode(spn4Val);
                        } else {
                            smSales.setBarcode("");
                        }
                        smSales.setQty(stockItem.getQty());
                        smSales.setComments(stockItem.getComments());
                        smSales.setBilldate(DateUtils.getCurrentDate());
                        smSales.setAttr1(stockItem.getAttr1());
                        // A "0" in attr2 or attr3 is stored as empty text.
                        if (stockItem.getAttr2().equalsIgnoreCase("0")) {
                            smSales.setAttr2("");
                        } else {
                            smSales.setAttr2(stockItem.getAttr2());
                        }

                        if (stockItem.getAttr3().equalsIgnoreCase("0")) {
                            smSales.setAttr3("");
                        } else {
                            smSales.setAttr3(stockItem.getAttr3());
                        }

                        smSales.setAttr4(stockItem.getAttr4());
                        smSales.setAttr14(stockItem.getOpeningstock());
                        // attr16 and attr18 mark the row as part of a group or as a plain item.
                        // AsyncLoadDataForExpandable joins back only rows whose attr16 matches the
                        // current mode, and AsyncLoadData uses attr18 to flag groups already in
                        // the ticket.
                        if (spn4Val != null && !TextUtils.isEmpty(spn4Val)) {
                            smSales.setAttr16("GROUP");

                            smSales.setAttr18(spn4Val);
                        } else {
                            smSales.setAttr16("SKU");
                            smSales.setAttr18("");
                        }


                        // attr17 repeats the basepack code, attr19 holds the selected task and
                        // attr20 the task id, as in the other save paths.
                        smSales.setAttr17(stockItem.getBasepackCode());
                        smSales.setAttr19(smFragProm.baseForm.selectedTask);
                        smSales.setAttr20(smFragProm.taskId);

                        smSales.status = 0;
                        smSales.sync = 0;
                        // rowCnt is cumulative. Once any row has been written, the two clean-up
                        // deletes also run for every later item, not only the one just saved.
                        rowCnt = rowCnt + smFragProm.pdbh.insertOrUpdateOrder(smSales);

                        if (rowCnt > 0) {
                            // Removes this item's earlier child and group rows from the ticket,
                            // and the ticket's SUMMARY and DISCOUNT rows, so the children below
                            // are written fresh and any summary has to be rebuilt.
                            deleteValuesFromSalesMaster(smFragProm, smSales);
                            deleteSummaryOnStart(smFragProm, smSales.salesType);

                        }

                        //Insert or updateAll new promotion items for current sku.

                        //Getting child items from expandable list.

                        HashMap<String, ArrayList<SMSchemeMaster>> listChildItems = smFragProm.smOrderPromotionExpandableListAdapter.getListSchemeChild();


                        // Children are looked up by description. In group mode the loader put
                        // empty lists in the map, so no child rows are written there.
                        if (listChildItems != null && listChildItems.containsKey(stockItem.getDescription())) {
                            ArrayList<SMSchemeMaster> listChildData = listChildItems.get(stockItem.getDescription());
                            if (listChildData != null && listChildData.size() > 0) {
                                for (SMSchemeMaster childItem : listChildData) {

                                    if (!TextUtils.isEmpty(childItem.getAttr4())) {

                                        SMSalesMaster smSalesChild = new SMSalesMaster();
                                        smSalesChild.setUserId(smFragProm.mUserAccountId);
                                        smSalesChild.setStorecode(smFragProm.storeCode);
                                        smSalesChild.setProjectId(smFragProm.projectId);
                                        smSalesChild.setDate(DateUtils.getCurrentDateTime());
                                        smSalesChild.setTicketNo(smFragProm.ticket);
                                        smSalesChild.setSalesType(smFragProm.orderType);
                                        smSalesChild.setSr("0");
                                        smSalesChild.setMaxSr("0");
                                        smSalesChild.setBasepackcode(childItem.getBasepackCode());
                                        smSalesChild.setPkd("");
                                        smSalesChild.setMrp(0.0);
                                        smSalesChild.setFamily(childItem.getFamily());
                                        smSalesChild.setType(childItem.getType());
                                        smSalesChild.setDescription(childItem.getDescription());
                                        smSalesChild.setBarcode(childItem.getBarcode());
                                        smSalesChild.setQty(childItem.getQty());
                                        smSalesChild.setComments(childItem.getComments());
                                        smSalesChild.setBilldate(DateUtils.getCurrentDate());
                                        smSalesChild.setAttr1(childItem.getAttr1());
                                        smSalesChild.setAttr2(childItem.getAttr2());
                                        smSalesChild.setAttr3(childItem.getAttr3());
                                        smSalesChild.setAttr4(childItem.getAttr4());
                                        // attr5 holds the parent basepack code.
                                        // deleteValuesFromSalesMaster matches on it, and the child
                                        // query in AsyncLoadDataForExpandable joins on it.
                                        smSalesChild.setAttr5(stockItem.getBasepackCode());
                                        smSalesChild.setAttr14(childItem.getOpeningstock());

                                        if (spn4Val != null && !TextUtils.isEmpty(spn4Val)) {
                                            smSalesChild.setAttr16("GROUP");

                                            smSalesChild.setAttr18(childItem.getSchemeid());
                                        } else {
                                            smSalesChild.setAttr16("SKU");
                                            smSalesChild.setAttr18("");
                                        }

                                        smSalesChild.setAttr17(stockItem.getBasepackCode());
                                        smSalesChild.setAttr19(smFragProm.baseForm.selectedTask);
                                        smSalesChild.setAttr20(smFragProm.taskId);

                                        smSalesChild.status = 0;
                                        smSalesChild.sync = 0;
                                        // Only children with a positive attr4 quantity are
                                        // written. A blank or zero quantity leaves the child
                                        // removed by the earlier delete.
                                        if (!TextUtils.isEmpty(smSalesChild.getAttr4()) && Integer.parseInt(smSalesChild.getAttr4()) > 0) {
                                            rowCnt = rowCnt + smFragProm.pdbh.insertOrUpdateOrderPromotion(smSalesChild);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return rowCnt;
        }

        /**
         * Deletes this ticket's rows whose attr5 equals the basepack code or, when a barcode is
         * set, contains it. For basepack BP1 and group G12 the clause ends with (attr5 = 'BP1' OR
         * attr5 like '%G12%'). Failures are only logged.
         */
        private void deleteValuesFromSalesMaster(SMFragmentOrderPromotion smFragPromotion, SMSalesMaster smSales) {
            try {

                String whereClause = " storecode= '" + sqlText(smSales.storecode) + "' AND " + " projectid= '" + sqlText(smSales.projectId) + "' AND userid= '" + sqlText(smSales.userId) + "' AND ticketno= '" + sqlText(smSales.ticketNo) + "' AND salestype= '"
                        + sqlText(smSales.salesType) + "' AND (attr5 = '" + sqlText(smSales.basepackcode) + "' ";

                if (smSales.getBarcode() != null && !TextUtils.isEmpty(smSales.getBarcode())) {
                    whereClause += " OR attr5 like '%" + sqlText(smSales.getBarcode()) + "%' ) ";
                } else {
                    whereClause += ") ";
                }

                smFragPromotion.pdbh.deleteDataWhere("SMSales", whereClause);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Removes this ticket's SUMMARY and DISCOUNT rows, marked in attr15, so totals are rebuilt
         * after items change. Failures are ignored.
         */
        private void deleteSummaryOnStart(SMFragmentOrderPromotion smFragPromotion, String salesType) {
            try {
                String whereClause = "storecode= '" + sqlText(smFragPromotion.baseForm.selStoreCode) + "' AND " +
                        "projectid= '" + sqlText(smFragPromotion.projectId) + "' AND " +
                        "userid= '" + sqlText(smFragPromotion.mUserAccountId) + "' AND " +
                        "ticketno= '" + sqlText(smFragPromotion.ticket) + "' AND " +
                        "salestype= '" + sqlText(salesType) + "' AND (attr15 = 'SUMMARY' OR attr15 = 'DISCOUNT') ";
                smFragPromotion.pdbh.deleteDataWhere("SMSales", whereClause);
            } catch (Exception ignored) {

            }
        }

        /**
         * After a save of at least one row, the user is moved to the summary in category mode. In
         * group mode the group spinner is rebuilt, so the saved group now shows its marker, and
         * the previous position is restored by index. A count of zero, including a failed
         * validation, shows the "Not Saved!" sheet.
         */
        @Override
        protected void onPostExecute(Long aLong) {
            super.onPostExecute(aLong);
            SMFragmentOrderPromotion frg = mFrag.get();
            if (aLong > 0L) {
                Toast.makeText(frg.aCtx, frg.pdbh.getMessage("OrderEntry", "MsgAddedToCart", "Added to cart.", frg.projectId), Toast.LENGTH_SHORT).show();

                if (frg._btnViewPromotion != null && frg._btnViewPromotion.getVisibility() != View.VISIBLE) {
                    frg.communicator.onPageSelected("SUMMARY");
                }

                if (frg._btnViewPromotion != null && frg._btnViewPromotion.getVisibility() == View.VISIBLE) {
                    int selectedItemPosition = frg._spn4.getSelectedItemPosition();
                    ArrayList<String> lstSpin1Options = new ArrayList<>();
                    lstSpin1Options.add(0, "Select");
                    // The same query as in AsyncLoadData. It runs again here so the group just
                    // saved is flagged in the spinner.
                    lstSpin1Options.addAll(frg.pdbh.getStockDataValuesWithStatus("WITH RECURSIVE neat(" +
                            "  fupdatedatetime,fuseraccountid, storecode, description,mrp,pkd1,type, basepackcode1, barcode, etc" +
                            "  ) AS (" +
                            "  SELECT " +
                            "  fupdatedatetime,fuseraccountid,storecode, description, mrp, pkd,type, basepackcode , '' ,barcode || ','" +
                            "  FROM STOCK_" + frg.projectId +
                            " where storecode = '" + sqlText(frg.baseForm.selStoreCode) + "'  AND fuseraccountid = '" + sqlText(frg.mUserAccountId) + "'" +
                            "  AND Date(fupdatedatetime)=date('now','localtime')" +
                            "  UNION ALL" +
                            "  SELECT fupdatedatetime, fuseraccountid,storecode, description,mrp,pkd1,type, basepackcode1 ," +
                            "  SUBSTR(etc, 0, INSTR(etc, ',')) , SUBSTR(etc, INSTR(etc, ',')+1)" +
                            "  FROM neat" +
                            "  WHERE etc <> ''" +
                            "  )" +
                            "  SELECT distinct trim(barcode) as dd1 , Case When ifnull(attr18,'')<>'' Then 1 Else 0 End as selected" +
                            "  FROM neat" +
                            " Left Join (" +
                            "  Select distinct attr18 From SMSales " +
                            " Where ticketno='" + sqlText(frg.ticket) + "'" +
                            "  )b on neat.barcode = b.attr18" +
                            "  WHERE barcode <> ''" +
                            "  and storecode = '" + sqlText(frg.selStoreCode) + "'" +
                            "  AND fuseraccountid  = '" + sqlText(frg.mUserAccountId) + "'" +
                            "  AND Date(fupdatedatetime)=date('now','localtime')" +
                            ""));

                    frg.setupSpinner4(frg._spn4, lstSpin1Options);
                    // The rebuilt list has the same order as the old one only if the query returns
                    // groups in the same order, because the selection is restored by index.
                    frg._spn4.setSelection(selectedItemPosition);
                }
            } else {
                AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.ERROR_TYPE, frg.pdbh.getMessage("Multitab", "MsgNotSaved", "Not Saved!", frg.projectId),
                        frg.pdbh.getMessage("Multitab", "MsgValidate", "Something is missing!", frg.projectId), frg.pdbh.getMessage("Multitab", "MsgOk", "OK", frg.projectId), null, "", null);

                alertBottomSheetDialog.setCancelable(true);
                alertBottomSheetDialog.show(frg.getActivity().getSupportFragmentManager(), "AlertBottomSheet");
            }
        }
    }

    /**
     * Drop-down adapter for the group spinner. Each row is coloured by its status marker and shown
     * without the marker.
     */
    class CustomAdapter extends ArrayAdapter<String> {

        private final LayoutInflater flater;
        private final Activity context;

        public CustomAdapter(Activity context, int resourceId, int textViewResourceId, List<String> objects) {
            super(context, resourceId, textViewResourceId, objects);
            flater = context.getLayoutInflater();
            this.context = context;
        }

        @Override
        public View getDropDownView(int position, View view, ViewGroup parent) {

            // Inflates a row only when no recycled view is passed in.
            if (view == null)
                view = flater.inflate(R.layout.spinner_textview, parent, false);

            String rowItem = getItem(position);
            TextView txtTitle = (TextView) view.findViewById(R.id.text1);

            // Items marked "|1|" are already part of the ticket
            if (rowItem.contains("|1|")) {
                // Green rows are groups that already have rows in the current ticket, and the rest
                // are white.
                txtTitle.setBackgroundColor(context.getResources().getColor(R.color.indicator_green));
            } else {
                txtTitle.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            txtTitle.setText(rowItem.replaceAll("\\|0\\|", "").replaceAll("\\|1\\|", ""));

            return view;

        }

    }

    /**
     * Chooses the list filter by argument count. One to three arguments fill the category filters
     * in order, four arguments use only the fourth (group barcode), and any other count does
     * nothing. Null arguments are allowed because the loader skips empty filters.
     */
    private void setupExpandableList(String... args) {

        if (args.length == 1) {
            new AsyncLoadDataForExpandable(SMFragmentOrderPromotion.this, args[0], null, null, null).execute();
        } else if (args.length == 2) {
            new AsyncLoadDataForExpandable(SMFragmentOrderPromotion.this, args[0], args[1], null, null).execute();
        } else if (args.length == 3) {
            new AsyncLoadDataForExpandable(SMFragmentOrderPromotion.this, args[0], args[1], args[2], null).execute();
        } else if (args.length == 4) {
            new AsyncLoadDataForExpandable(SMFragmentOrderPromotion.this, null, null, null, args[3]).execute();
        }

    }


    /**
     * Builds the list for the current filters off the UI thread and binds a new adapter on
     * completion. The headers are stock rows joined to this ticket's saved quantities, and the
     * children are each header's scheme rows joined to saved child rows.
     */
    static class AsyncLoadDataForExpandable extends AsyncTask {
        private final WeakReference<SMFragmentOrderPromotion> mFrag;
        private ArrayList<SMStockMaster> listDataHeader = new ArrayList<SMStockMaster>();
        private ArrayList<SMSchemeMaster> listdatachild = new ArrayList<SMSchemeMaster>();
        private SMFragmentOrderPromotion activity;
        private String selectedSpinner1, selectedSpinner2, selectedSpinner3, selectedSpinner4;

        /**
         * Arguments left null stay null and are then skipped as filters.
         */
        private AsyncLoadDataForExpandable(SMFragmentOrderPromotion frg, String spin1Val, String spin2Val, String spin3Val, String spin4Val) {
            super();
            mFrag = new WeakReference<>(frg);

            this.selectedSpinner1 = spin1Val;
            if (spin2Val != null)
                this.selectedSpinner2 = spin2Val;
            if (spin3Val != null)
                this.selectedSpinner3 = spin3Val;

            if (spin4Val != null)
                this.selectedSpinner4 = spin4Val;

        }

        /**
         * Resets the fragment's child map before the query, so a failed load leaves an empty map,
         * not stale entries.
         */
        @Override
        protected Object doInBackground(Object[] objects) {
            activity = mFrag.get();
            activity.listDataChildMap = new HashMap<>();
            listDataHeader.clear();

            try {
                //Creating list for header
                String stockQuery = "Select a.* from  (" +
                        "   Select a.*,b.qty,b.attr2,b.attr3,b.attr4 from " +
                        "   ( " +
                        "   SELECT * From  STOCK_" + activity.projectId + " " +
                        "  WHERE fuseraccountid = '" + sqlText(activity.mUserAccountId) + "' " +
                        "  AND Date(fupdatedatetime)=date('now','localtime')" +
                        "  AND storecode = '" + sqlText(activity.selStoreCode) + "' ";
                //add one by one if this field is not null which is filtered.
                if (!TextUtils.isEmpty(selectedSpinner1)) {
                    // Each non-empty selection adds a condition on its configured column. For
                    // example, "Soap" with spn1Val "type" adds AND type = 'Soap'. The same
                    // conditions are added again to the SMSales side of the join.
                    stockQuery = stockQuery + " AND " + activity.spn1Val + " = '" + sqlText(selectedSpinner1) + "' ";
                }

                if (!TextUtils.isEmpty(selectedSpinner2)) {
                    stockQuery = stockQuery + "  AND " + activity.spn2Val + " = '" + sqlText(selectedSpinner2) + "' ";
                }

                if (!TextUtils.isEmpty(selectedSpinner3)) {
                    stockQuery = stockQuery + "  AND " + activity.spn3Val + " = '" + sqlText(selectedSpinner3) + "' ";
                }

                if (!TextUtils.isEmpty(selectedSpinner4)) {
                    // LIKE is used because the stock barcode column holds a comma-separated list
                    // of groups.
                    stockQuery += "  AND barcode like '%" + sqlText(selectedSpinner4) + "%' ";
                }

                // One header per basepack code and pkd pair. Saved rows are matched on the same
                // two keys, so their qty and attr2 to attr4 appear as the entered values.
                stockQuery += " GROUP BY basepackcode,pkd" +
                        "   ORDER BY basepackcode" +
                        "   )a left join" +
                        "   ( " +
                        "    SELECT * From SMSales " +
                        "    WHERE userid = '" + sqlText(activity.mUserAccountId) + "' " +
                        "   AND projectid='" + sqlText(activity.projectId) + "' " +
                        "   AND ticketno='" + sqlText(activity.ticket) + "' ";

                if (!TextUtils.isEmpty(selectedSpinner1)) {
                    stockQuery = stockQuery + " AND " + activity.spn1Val + " = '" + sqlText(selectedSpinner1) + "' ";
                }

                if (!TextUtils.isEmpty(selectedSpinner2)) {
                    stockQuery = stockQuery + "  AND " + activity.spn2Val + " = '" + sqlText(selectedSpinner2) + "' ";
                }

                if (!TextUtils.isEmpty(selectedSpinner3)) {
                    stockQuery = stockQuery + "  AND " + activity.spn3Val + " = '" + sqlText(selectedSpinner3) + "' ";
                }

                // Only rows saved in the same mode are joined: GROUP rows when a group is chosen,
                // SKU rows otherwise. As a result, quantities entered under a group are not shown
                // in category mode, and the other way round.
                if (!TextUtils.isEmpty(selectedSpinner4)) {
                    stockQuery = stockQuery + " AND barcode like '%" + sqlText(selectedSpinner4) + "%' ";
                    stockQuery = stockQuery + " AND UPPER(attr16) = 'GROUP' ";
                } else {
                    stockQuery = stockQuery + " AND UPPER(attr16) = 'SKU' ";

                }

                stockQuery += "   AND storecode = '" + sqlText(activity.selStoreCode) + "' " +
                        "   AND ticketno='" + sqlText(activity.ticket) + "' " +
                        "   AND Date(responsedate)=date('now','localtime') " +
                        "    ORDER BY basepackcode " +
                        "   )b on a.basepackcode=b.basepackcode " +
                        "  AND a.pkd=b.pkd " +
                        "  ORDER BY a.basepackcode" +
                        " )a ";
                listDataHeader = activity.pdbh.getStockdata(stockQuery);


                if (listDataHeader != null && listDataHeader.size() > 0) {

                    //Load the scheme children for each header item
                    for (SMStockMaster listHeaderItem : listDataHeader) {

                        // In group mode, children are not loaded and each header gets an empty
                        // list. Promotions for a group are handled by the bottom sheet instead.
                        if (selectedSpinner4 != null && selectedSpinner4.length() > 0) {
                            activity.listDataChildMap.put(listHeaderItem.getDescription(), new ArrayList<SMSchemeMaster>());
                            continue;
                        }

                        // Scheme rows whose scope is this header's basepack code, one per
                        // columnChild value, joined to saved rows of the same basepack whose attr5
                        // equals that scope, which is how AsyncSaveData stores child rows.
                        String selQuery = "Select a.* from  (" +
                                "   Select a.*,b.qty,b.attr2,b.attr3,b.attr4 from " +
                                " ( select distinct * " +
                                " from SCHEMEMASTER_" + activity.projectId +
                                " WHERE storecode = '" + sqlText(activity.selStoreCode) + "'" +
                                " AND scope = '" + sqlText(listHeaderItem.basepackCode) + "'" +
                                " group by " + activity.columnChild + " " +
                                ")a left join " +
                                "  (" +
                                " SELECT * From SMSales" +
                                "    WHERE userid = '" + sqlText(activity.mUserAccountId) + "'" +
                                "  AND projectid='" + sqlText(activity.projectId) + "'" +
                                "  AND ticketno='" + sqlText(activity.ticket) + "'" +
                                "   AND storecode = '" + sqlText(activity.selStoreCode) + "'" +
                                "  AND ticketno='" + sqlText(activity.ticket) + "'" +
                                "  AND Date(responsedate)=date('now','localtime')" +
                                "  ORDER BY basepackcode" +
                                "  )b on a.basepackcode=b.basepackcode " +
                                " AND a.scope = b.attr5" +
                                " ORDER BY a.basepackcode" +
                                " )a ";

                        listdatachild = activity.pdbh.getSchemedata(selQuery);


                        // Keyed by description, so two headers with the same description share one
                        // entry and the later one's children replace the earlier ones.
                        activity.listDataChildMap.put(listHeaderItem.getDescription(), listdatachild);
                    }
                }
            } catch (Exception ex) {
                // On failure the adapter is still built in onPostExecute from whatever was loaded.
                ex.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Object object) {
            super.onPostExecute(object);

            // A new adapter replaces the old one on every load, so references to the previous
            // adapter held elsewhere become outdated.
            activity.smOrderPromotionExpandableListAdapter = new SMOrderPromotionExpandableListAdapter(activity.getActivity(), listDataHeader, activity.listDataChildMap, activity, activity.editableOSA, activity.editableTotal);
            activity._elvSalesPromotion.setAdapter(activity.smOrderPromotionExpandableListAdapter);
            // The list view itself does not take focus.
            activity._elvSalesPromotion.setFocusable(false);
            activity._elvSalesPromotion.setFocusableInTouchMode(false);
        }
    }

    /**
     * Saves the promotion picks confirmed in BottomSheetDialog for one group of the current
     * ticket. Positive quantities are inserted or updated, and zero or blank ones delete any
     * earlier row.
     */
    static class AsyncSavePromotionData extends AsyncTask<Void, Void, Long> {
        private final WeakReference<SMFragmentOrderPromotion> mFrag;
        private ArrayList<SMSchemeMaster> listofPromotionData = new ArrayList<>();
        private String selectedValue = "";
        private String itemsToSave;
        private boolean isValidToSave = true;

        private AsyncSavePromotionData(SMFragmentOrderPromotion frg, ArrayList<SMSchemeMaster> listPromoData, String selectedItem, String itemsToSave) {
            super();
            mFrag = new WeakReference<>(frg);
            this.listofPromotionData = listPromoData;
            this.selectedValue = selectedItem;
            this.itemsToSave = itemsToSave;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMFragmentOrderPromotion smFragPromotion = mFrag.get();
        }


        /**
         * Each dialog row becomes a GROUP row with attr5 set to its scheme id, attr14 to its
         * target and attr18 to the group barcode. Empty pkd, zero mrp and empty attr2 and attr3
         * set these rows apart from quantity rows, which the bottom sheet query and the delete
         * rely on.
         */
        @Override
        protected Long doInBackground(Void... arg0) {

            SMFragmentOrderPromotion smFragProm = mFrag.get();

            long rowCnt = 0;

            if (isValidToSave) {
                for (SMSchemeMaster listDataItem : listofPromotionData) {

                    SMSalesMaster smSalesChild = new SMSalesMaster();
                    smSalesChild.setUserId(smFragProm.mUserAccountId);
                    smSalesChild.setStorecode(smFragProm.storeCode);
                    smSalesChild.setProjectId(smFragProm.projectId);
                    smSalesChild.setDate(DateUtils.getCurrentDateTime());
                    smSalesChild.setTicketNo(smFragProm.ticket);
                    smSalesChild.setSalesType(smFragProm.orderType);
                    smSalesChild.setSr("0");
                    smSalesChild.setMaxSr("0");
                    smSalesChild.setBasepackcode(listDataItem.getBasepackCode());
                    smSalesChild.setPkd("");
                    smSalesChild.setMrp(0.0);
                    smSalesChild.setFamily(listDataItem.getFamily());
                    smSalesChild.setType(listDataItem.getType());
                    smSalesChild.setDescription(listDataItem.getDescription());
                    smSalesChild.setBarcode(listDataItem.getBarcode());
                    smSalesChild.setQty(listDataItem.getQty());
                    smSalesChild.setComments(listDataItem.getComments());
                    smSalesChild.setBilldate(DateUtils.getCurrentDate());
                    smSalesChild.setAttr1(listDataItem.getAttr1());
                    smSalesChild.setAttr2("");
                    smSalesChild.setAttr3("");
                    smSalesChild.setAttr4(listDataItem.getAttr4());
                    smSalesChild.setAttr5(listDataItem.getSchemeid());
                    // This replaces the barcode set a few lines above, so the stored barcode is
                    // the group barcode, not the scheme row's own.
                    smSalesChild.setBarcode(selectedValue);
                    smSalesChild.setAttr14(String.valueOf(listDataItem.getTarget()));
                    smSalesChild.setAttr16("GROUP");
                    smSalesChild.setAttr17("");
                    smSalesChild.setAttr18(selectedValue);
                    smSalesChild.setAttr19(smFragProm.baseForm.selectedTask);
                    smSalesChild.setAttr20(smFragProm.taskId);

                    smSalesChild.status = 0;
                    smSalesChild.sync = 0;
                    // A positive attr4 is saved. Otherwise the matching earlier pick is deleted,
                    // so clearing a quantity in the dialog removes it from the order.
                    if (!TextUtils.isEmpty(smSalesChild.getAttr4()) && Integer.parseInt(smSalesChild.getAttr4()) > 0) {
                        rowCnt = rowCnt + smFragProm.pdbh.insertOrUpdateOrderPromotion(smSalesChild);
                    } else {
                        deleteValuesFromSchemeMaster(smFragProm, smSalesChild);
                    }
                }

            }

            return rowCnt;
        }

        /**
         * Matches the row this task would have written, by user, store, ticket, type, basepack,
         * empty pkd, project and scheme id in attr5, and only when mrp is stored as '0' or '0.0'.
         * Failures are only logged.
         */
        private void deleteValuesFromSchemeMaster(SMFragmentOrderPromotion smFragPromotion, SMSalesMaster smSales) {
            try {
                String selQuery = "userid='" + sqlText(smSales.getUserId()) + "' " +
                        "AND storecode='" + sqlText(smSales.getStorecode()) + "' " +
                        "AND ticketno='" + sqlText(smSales.getTicketNo()) + "' " +
                        "AND salestype='" + sqlText(smSales.getSalesType()) + "' " +
                        "AND basepackcode='" + sqlText(smSales.getBasepackcode()) + "' " +
                        "AND pkd='" + sqlText(smSales.getPkd()) + "' " +
                        "AND projectid='" + sqlText(smSales.getProjectId()) + "' " +
                        " AND attr5='" + sqlText(smSales.getAttr5()) + "' " +
                        " AND (mrp = '0' OR mrp = '0.0')";
                smFragPromotion.pdbh.deleteDataWhere("SMSales", selQuery);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Shows a toast only when at least one row was written. Deletes alone produce no message.
         */
        @Override
        protected void onPostExecute(Long aLong) {
            super.onPostExecute(aLong);
            SMFragmentOrderPromotion frg = mFrag.get();
            if (aLong > 0L) {
                Toast.makeText(frg.aCtx, frg.pdbh.getMessage("OrderEntry", "MsgAddedToCart", "Added to cart.", frg.projectId), Toast.LENGTH_SHORT).show();

            }
        }
    }


}
