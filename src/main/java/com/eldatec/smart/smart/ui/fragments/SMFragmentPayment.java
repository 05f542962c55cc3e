/*
 * Lets the user take payment for one of today's confirmed sales orders at a store, then marks the
 * order paid, adjusts stock and records task completion. Choosing a ticket in the spinner loads
 * that ticket's sales rows in the background and shows the net amount from the first row. Text
 * typed into the Cheque, Credit or Cash fields is kept in the shared paymentType map, and the most
 * recently expanded group decides which entries count when Pay is pressed. Payment is saved only
 * when the entered amount equals the net amount; then every row is updated, stock and the
 * reference table are written, and either a receipt request goes to the web service or the parent
 * switches page. Setup order matters: user ids come from Realm before the order query runs, and
 * the order list feeds the spinner.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.text.InputType;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.interfaces.OrderCommunicator;
import com.eldatec.smart.smart.ui.screens.SMOrderTrackingScreen;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.webservice.data.sales.Customer;
import com.eldatec.smart.webservice.data.sales.Item;
import com.eldatec.smart.webservice.data.sales.Payment;
import com.eldatec.smart.webservice.data.sales.SalesPerson;
import com.eldatec.smart.webservice.data.sales.SalesVfdRequest;
import com.eldatec.smart.webservice.data.sales.SalesVfdResponse;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own button and spinner listener, so onClick and onItemSelected receive every click
 * and ticket selection on this screen.
 */
public class SMFragmentPayment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private static final String TAG = SMFragmentPayment.class.getName();
    private Context mCtx;
    private PlexiceDBHelper pdbh;
    private TextView txtOrderAmount;
    private Spinner spnOrderNUmber;
    private ExpandableListView expdlvPaymentMethod;
    private Button btnPay, btnDelete;
    private CardView cvTotalAmount;
    public BaseForm baseForm;
    private String mUserAccountId, mUserName;
    /**
     * ticketNumber is set only by spinner selection, and taskId is resolved in initVals from the
     * form's store, task and container value.
     */
    private String ticketNumber, projectId, salesType,
                    taskId;
    private OrderCommunicator communicator;
    private SMOrderTrackingScreen trackingScreen;
    private boolean isPrintRequired, isDeleteRequired;
    private StyleInitializer style;
    /**
     * Backs the spinner. initVals assigns it a new list each time, so setupSpinners has to run
     * afterwards for the spinner to show the fresh rows.
     */
    private ArrayList<SMSalesMaster> orderNumbers = new ArrayList<>();
    private List<String> expandableListTitle = new ArrayList<>();
    /**
     * Maps each payment group title to the labels of its input fields; the adapter builds one
     * EditText per label.
     */
    private HashMap<String, List<String>> expandableListDetail = new HashMap<>();
    /**
     * Sales rows of the selected ticket, filled by AsyncLoadData. Pay and Delete act on every row
     * in it.
     */
    private ArrayList<SMSalesMaster> orderList = new ArrayList<>();
    /**
     * Typed payment values keyed by field tag, group index and child index; for example the Cash
     * amount field gives tag "Amount0" and key "Amount0_2_0". onClick reads the middle number to
     * match the expanded group.
     */
    private HashMap<String, String> paymentType = new HashMap<>();
    MyCustomExpandableListAdapter expandableListAdapter;
    /**
     * netPaidAmount holds the two-decimal net amount set by setupTotalAmount, and the entered
     * amount must equal it.
     */
    private String selectedPaymentMethod,
            amountPaid = "",
            chequeNumber = "",
            netPaidAmount = "";
    /**
     * Index of the group expanded most recently, or -1 before any group opens. It chooses which
     * paymentType entries count as the payment.
     */
    private int mLastExpandedGroupPosition = -1;
    /**
     * Set by onGroupExpanded and by onClick when a cheque entry matches the open group, and reset
     * only when Cash or Credit is expanded.
     */
    private boolean isChequeCompulsory = false;
    private boolean isOnlineReceiptNeeded = false;

    public SMFragmentPayment() {
        // Required empty public constructor
    }

    /**
     * projectId from baseForm.projectInfo wins when present; otherwise the passed mProjectId is
     * used. salesType later steers navigation and the order queries.
     */
    public SMFragmentPayment(BaseForm baseForm, String mProjectId, String mSalesType, Screen screen) {
        this.baseForm = baseForm;
        if(baseForm!=null && baseForm.projectInfo!=null){
            if(!TextUtils.isEmpty(baseForm.projectInfo.projectId)){
                projectId = baseForm.projectInfo.projectId;
            }
        }
        if (TextUtils.isEmpty(projectId)) {
            projectId = mProjectId;
        }
        salesType = mSalesType;
    }


    /**
     * Builds the fragment through the parameterised constructor and also stores projectId in the
     * arguments bundle under the key "projecID".
     */
    public static SMFragmentPayment newInstance(String projectId, BaseForm baseForm, String salesType, Screen screen, String subtitle, String customersKey) {
        SMFragmentPayment fragmentPayment = new SMFragmentPayment(baseForm, projectId, salesType, screen);
        Bundle bundle = new Bundle();
        bundle.putString("projecID", projectId);
        fragmentPayment.setArguments(bundle);
        return fragmentPayment;
    }

    /**
     * When the page becomes visible, flags and today's orders are reloaded and the spinner is
     * rebound, so orders confirmed on another page show up here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initVals();
            setupSpinners();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // communicator is assigned in initVals during onCreateView, which runs before this
        // callback, so it is set by this point.
        communicator.onFragmentReady(this);
    }

    /**
     * The order matters: views are bound before styling, Realm user ids load before initVals runs
     * the order query, and the payment groups exist before the list adapter is built.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smfragment_payment, container, false);
        initView(view);
        // Pan mode moves the window instead of resizing it, so the payment fields stay visible
        // above the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        styleScreen(view);
        getRealmObjects();
        initVals();
        initListeners();
        setExpandableList();
        setupExpandListView();
        setupSpinners();
        return view;
    }

    /**
     * Rebuilds the groups and sets a new adapter on each resume. Typed values survive because
     * getChildView restores them from paymentType.
     */
    @Override
    public void onResume() {
        super.onResume();
        setExpandableList();
        setupExpandListView();
    }

    //added code for upper card to show total amount
    private void setupTotalAmount() {

        // The net amount comes from attr18 of the first loaded row and must be numeric. For
        // example "1250" is shown and stored as "1250.00".
        if (orderList.size() > 0) {
            Double tempDouble = Double.valueOf(orderList.get(0).getAttr18());
            cvTotalAmount.setVisibility(View.VISIBLE);
            txtOrderAmount.setText(String.format("%.2f", tempDouble));
            netPaidAmount = String.format("%.2f", tempDouble);
        }
    }

    //async loader call
    private void loadDataList() {
        // The task fills orderList off the main thread and then calls setupTotalAmount on the main
        // thread.
        new AsyncLoadData(this).execute();
    }

    /**
     * sets up expand list view
     */
    private void setupExpandListView() {
        // Lets the EditTexts inside child rows take focus instead of the list swallowing it.
        expdlvPaymentMethod.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        if (expandableListDetail != null && expandableListTitle != null) {
            // The adapter receives the same title list and detail map objects as the fragment, so
            // setExpandableList must run first.
            expandableListAdapter = new MyCustomExpandableListAdapter(getContext(), expandableListTitle, expandableListDetail, expdlvPaymentMethod);
            expdlvPaymentMethod.setAdapter(expandableListAdapter);
            expdlvPaymentMethod.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                    // Clearing child focus drops focus from a typed field when a header is tapped.
                    // Returning false keeps the default expand and collapse behaviour.
                    expandableListView.clearChildFocus(view);
                    return false;
                }
            });
        }
    }


    //apply styles for screen
    private void styleScreen(View view) {
        // BackgroundColor must be a colour string Color.parseColor accepts after trimming;
        // otherwise it throws IllegalArgumentException.
        style = StyleInitializer.getInstance(getActivity());
        style.applyStylestoButton(btnPay);
        style.applyStylestoButton(btnDelete);
        String formHeaderBGColor = style.getStyles().get("BackgroundColor");
        view.setBackgroundColor(Color.parseColor(formHeaderBGColor.trim()));
    }

    /**
     * sets spinner
     */
    private void setupSpinners() {

        if (spnOrderNUmber != null) {
            // Each SMSalesMaster is shown through its toString, and updateReferenceTable later
            // reads the ticket back from that text.
            ArrayAdapter<SMSalesMaster> spnAdapter = new ArrayAdapter<SMSalesMaster>(getContext(), R.layout.spinner_textview_new, orderNumbers);
            spnAdapter.setDropDownViewResource(R.layout.spinner_textview);
            spnOrderNUmber.setAdapter(spnAdapter);
        }
    }

    /**
     * sets on listeners
     */
    private void initListeners() {
        spnOrderNUmber.setOnItemSelectedListener(this);
        btnPay.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
    }

    /**
     * Reads user id and user name from the Realm rows with Id 1 inside a transaction. Any
     * exception is swallowed, leaving both fields unchanged, and the instance is closed in
     * finally.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    AuthDetailModel authDetailModel = bgRealm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials userCredentials = bgRealm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception e) {
        } finally {
            if (realm != null) {
                realm.close();
            }

        }

    }

    /**
     * initiate vals reused
     */
    private void initVals() {

        // Called from onCreateView and from setUserVisibleHint, so every step here must cope with
        // running more than once.
        mCtx = getActivity();
        // The parent fragment is cast to SMOrderTrackingScreen here and to OrderCommunicator
        // below, so it must implement both.
        trackingScreen = (SMOrderTrackingScreen) getParentFragment();
        // Keeps an existing helper and otherwise takes the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper: pdbh;
        taskId = pdbh.getTaskId(baseForm.selStoreCode,
                baseForm.selectedTask,
                baseForm.buttonForClick.containerValue, projectId);

        // Each flag is true only for "Yes", ignoring case. Any other stored value, or the "No"
        // default, gives false.
        String Status = pdbh.gettypemasterstring(projectId, "PrintRequired","No");

        if(Status.equalsIgnoreCase("Yes"))
            isPrintRequired=true;
        else

            isPrintRequired=false;

        Status = pdbh.gettypemasterstring(projectId, "PaymentDelete","No");

        if(Status.equalsIgnoreCase("Yes"))
            isDeleteRequired=true;
        else

            isDeleteRequired=false;

        Status = pdbh.gettypemasterstring(projectId, "OnlineReceiptRequired","No");

        if(Status.equalsIgnoreCase("Yes"))
            isOnlineReceiptNeeded=true;
        else

            isOnlineReceiptNeeded=false;
        // Orders are reloaded before the buttons are enabled, so Pay and Delete are enabled only
        // when at least one order exists today.
        getOrederNumbers();
        communicator = (OrderCommunicator) getParentFragment();
        // Buttons are null when the visibility hint arrives before the view is created, which is
        // why these calls are guarded.
        if(btnPay!=null) {
            if (orderNumbers.size() > 0) {
                btnPay.setEnabled(true);
                btnDelete.setEnabled(true);
            } else {
                btnPay.setEnabled(false);
                btnDelete.setEnabled(false);
            }
        }
        // The delete button is only ever made visible here, so without the flag it keeps the
        // visibility set in the layout.
        if(isDeleteRequired) {
            if (btnDelete != null)
                btnDelete.setVisibility(View.VISIBLE);
        }
    }
    private void getOrederNumbers() {

        // Selects distinct tickets for this project, store, sales type and user where attr15 is
        // '5' and status is '1', limited to rows whose response date is today in local time,
        // newest first.
        String query = " SELECT distinct  ticketno  From SMSales WHERE projectid = " + sqlLiteral(projectId) +
                " AND storecode = " + sqlLiteral(baseForm.selStoreCode) + " " +
                " AND projectid = " + sqlLiteral(projectId) + " " +
                " AND salestype = " + sqlLiteral(salesType) + " " +
                " AND attr15  = '5' "+
                " AND status = '1' "+
                " AND userid = " + sqlLiteral(mUserAccountId) +
                " AND Date(responsedate)=date('now','localtime') "+
                "ORDER BY Datetime(responsedate) DESC ";
        orderNumbers  = pdbh.getSalesdata(query);

    }

    /**
     * String.valueOf turns null into the text "null", and sqlEscapeString wraps the value in
     * single quotes and doubles inner quotes; for example O'Neil becomes 'O''Neil'.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
    /**
     * sets and list the payment type
     */
    private void setExpandableList() {
        // Groups are added in a fixed order: Cheque at index 0, Credit at 1 and Cash at 2. These
        // indices end up inside paymentType keys and mLastExpandedGroupPosition.
        expandableListTitle.clear();
        expandableListDetail.clear();
        expandableListTitle.add("Cheque");
        expandableListTitle.add("Credit");
        expandableListTitle.add("Cash");
        // A new map replaces the cleared one, so an adapter built earlier keeps the old map and
        // only the adapter from the next setupExpandListView sees this one.
        expandableListDetail = new HashMap<String, List<String>>();
        for (String name : expandableListTitle) {
            ArrayList<String> detail = new ArrayList<>();

            if (name.equalsIgnoreCase("Cash")) {
                detail.add("Amount");
                expandableListDetail.put(name, detail);
            } else if (name.equalsIgnoreCase("Credit")) {
                detail.add("Amount");
                expandableListDetail.put(name, detail);
            } else {
                detail.add("Amount");
                detail.add("Cheque Number");
                expandableListDetail.put(name, detail);
            }


        }

    }

    /**
     * init the view of screen
     *
     * @param view of screen
     */
    private void initView(View view) {
        // Must run before styleScreen and initListeners, which use these view references.
        txtOrderAmount = (TextView) view.findViewById(R.id.txt_totalamount);
        spnOrderNUmber = (Spinner) view.findViewById(R.id.spn_ordernumber);
        expdlvPaymentMethod = (ExpandableListView) view.findViewById(R.id.expdlv_payment);
        btnPay = (Button) view.findViewById(R.id.btn_pay);
        btnDelete = (Button) view.findViewById(R.id.btn_delete);
        cvTotalAmount = (CardView) view.findViewById(R.id.cvTotalAmount);
    }


    /**
     * handled button click events
     *
     * @param v cliked view
     */
    @Override
    public void onClick(View v) {

        // Pay validates and saves the payment, and Delete reverts the confirmed order.
        switch (v.getId()) {
            case R.id.btn_pay:
                // Needs a selected ticket and loaded rows; both depend on the spinner selection
                // and the background load having finished.
                if (TextUtils.isEmpty(ticketNumber) || orderList.size()<=0) {
                    Toast.makeText(getContext(), "Please confirm order", Toast.LENGTH_SHORT).show();
                } else {

                    // Cleared first so values from an earlier press or another group cannot carry
                    // over.
                    amountPaid = "";
                    chequeNumber = "";
                    if (paymentType.size() > 0) {
                        for (String key : paymentType.keySet()) {
                            // Only the amount from the group expanded last is taken. For example,
                            // with Cash (2) open and entries "Amount0_2_0"="500" and
                            // "Amount0_0_0"="300", amountPaid becomes "500".
                            if (key.contains("Amount") && mLastExpandedGroupPosition == Integer.parseInt(key.split("\\_")[1])) {
                                amountPaid = paymentType.get(key);
                            }
                            // A cheque entry under the most recently expanded group switches
                            // to the cheque path. That path needs both an amount and a cheque
                            // number before saving.
                            if (key.contains("Cheque")) {

                                if (mLastExpandedGroupPosition == Integer.parseInt(key.split("\\_")[1])) {
                                    isChequeCompulsory = true;
                                    chequeNumber = paymentType.get(key);
                                }

                            }
                        }
                    }
                    // Exact double comparison: "500" against net "500.00" passes, "499.99" fails,
                    // and an empty amount fails because parsing throws.
                    if(!isPaidAmountEqualNetAmout()){
                        Toast.makeText(mCtx, "Please enter amount equal to net amount!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (paymentType.size() > 0) {

                        // The cheque path needs both fields, and the flag may already be true just
                        // because the Cheque group was expanded last.
                        if(isChequeCompulsory){
                            selectedPaymentMethod = "cheque";
                            if(!TextUtils.isEmpty(amountPaid) && !TextUtils.isEmpty(chequeNumber)){
                                updateAmountOrChequeNumber();
                            }else{
                                Toast.makeText(getContext(), "Please fill all fields" , Toast.LENGTH_SHORT).show();
                            }
                        }else if(TextUtils.isEmpty(amountPaid) && TextUtils.isEmpty(chequeNumber)){

                            Toast.makeText(getContext(), "Please select a payment method", Toast.LENGTH_SHORT).show();
                        }else{
                            updateAmountOrChequeNumber();
                        }

                    } else {
                        Toast.makeText(getContext(), "Please select a payment method", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Delete moves the selected order back out of its confirmed state through
            // updateCommit.
            case R.id.btn_delete:
                if (TextUtils.isEmpty(ticketNumber)) {
                    Toast.makeText(getContext(), "Please confirm order", Toast.LENGTH_SHORT).show();
                } else {
                    updateCommit();
                }
                break;
        }
    }

    /**
     * Any parse failure, such as an empty, null or non-numeric string, leaves the result false.
     */
    private boolean isPaidAmountEqualNetAmout(){

        boolean result = false;
        try {
            double amtPaid=Double.parseDouble(amountPaid);
            double actualAmount=Double.parseDouble(netPaidAmount);
            if(amtPaid==actualAmount){
                result = true;
            }
        }catch (Exception e){}

        return result;
    }

    /**
     * Stamps every loaded row with status 1, sync 0, attr15 "6", the paid amount in attr13 and the
     * cheque number in attr12, and adds up the rows written.
     */
    private void updateAmountOrChequeNumber() {
        if (orderList.size() > 0) {
            long updatedRow = 0;
            for (SMSalesMaster smSalesMaster : orderList) {
                smSalesMaster.setStatus(1);
                smSalesMaster.setSync(0);
                smSalesMaster.setAttr15("6");
                // totalAmount is reset for each row, so every row gets the full paid amount. A
                // positive amount is stored as a double string, so "500" is saved as "500.0";
                // otherwise the raw text is kept.
                double totalAmount = 0.00;
                if(!TextUtils.isEmpty(amountPaid)) {
                    double t=Double.parseDouble(amountPaid);
                    totalAmount =totalAmount+t;
                }

                if (totalAmount > 0) {
                    smSalesMaster.setAttr13(String.valueOf(totalAmount));
                } else {
                    smSalesMaster.setAttr13(amountPaid);
                }
                smSalesMaster.setAttr12(chequeNumber);
                updatedRow = updatedRow + pdbh.insertOrUpdateOrder(smSalesMaster);
            }

            // Stock and the reference table are touched only if at least one row was written.
            if (updatedRow > 0) {

                Toast.makeText(mCtx, "Values Updated ", Toast.LENGTH_SHORT).show();

                for (SMSalesMaster smSalesMaster : orderList) {

                    // Only rows of the selected ticket adjust stock. The stock table name is built
                    // from projectId, for example STOCK_ plus the project id.
                    if (smSalesMaster.getTicketNo().equalsIgnoreCase(ticketNumber)) {
                        ArrayList<SMStockMaster> stockquantityList = null;

                        stockquantityList = pdbh.getStockdata("SELECT * from STOCK_"+projectId+" WHERE basepackcode=" + sqlLiteral(smSalesMaster.getBasepackcode()));

                        if (stockquantityList.size() > 0) {
                            // The first stock row matching the base pack code is passed along with
                            // the sales row.
                            pdbh.updateStockMaster(mUserAccountId, mUserAccountId,projectId, smSalesMaster, stockquantityList.get(0), false,  false);

                        }
                    }
                }

                //update resference table
                updateReferenceTable();
                // The method is decided again from the cheque number alone, replacing the value
                // onClick set.
                if (!TextUtils.isEmpty(chequeNumber)) {
                    selectedPaymentMethod = "cheque";
                } else {
                    selectedPaymentMethod = "cash";
                }


                // With online receipts the request goes to the web service and navigation waits on
                // it. Otherwise CRD goes to the PENDING page, DS goes to ORDER, and any other
                // sales type stays here.
                if(isOnlineReceiptNeeded){
                    SalesVfdRequest request = getSalesFvdRequest(orderList,selectedPaymentMethod, Double.parseDouble(amountPaid));
                    getSalesResport(request,orderList.get(0));
                }else {
                    if (this.salesType.equalsIgnoreCase("CRD")) {
                        communicator.onPageSelected("PENDING");
                    } else if (this.salesType.equalsIgnoreCase("DS")) {
                        communicator.onPageSelected("ORDER");
                    }
                }
            } else {
                // No rows were written, so the user is sent to the PENDING page regardless of
                // sales type.
                Toast.makeText(mCtx, "Something went wrong", Toast.LENGTH_SHORT).show();
                communicator.onPageSelected("PENDING");
            }
        }
    }

    /**
     * CRD rows get status 1 and attr15 "4", DS rows get status 0 and attr15 "1", and any other
     * sales type only has its sync flag reset before saving.
     */
    private void updateCommit() {
        if (orderList.size() > 0) {
            long updatedRow = 0;
            for (SMSalesMaster smSalesMaster : orderList) {
                if (this.salesType.equalsIgnoreCase("CRD")) {
                    smSalesMaster.setStatus(1);
                } else if (this.salesType.equalsIgnoreCase("DS")) {
                    smSalesMaster.setStatus(0);
                }
                smSalesMaster.setSync(0);

                if (this.salesType.equalsIgnoreCase("CRD")) {
                    smSalesMaster.setAttr15("4");
                } else if (this.salesType.equalsIgnoreCase("DS")) {
                    smSalesMaster.setAttr15("1");
                }

                updatedRow = updatedRow + pdbh.insertOrUpdateOrder(smSalesMaster);
            }

            // The toast and page change happen only when at least one row was written.
            if (updatedRow > 0) {
                Toast.makeText(mCtx, "Order uncommited", Toast.LENGTH_SHORT).show();

                if (this.salesType.equalsIgnoreCase("CRD")) {
                    communicator.onPageSelected("PENDING");
                } else if (this.salesType.equalsIgnoreCase("DS")) {
                    communicator.onPageSelected("ORDER");
                }
            }
        }
    }

    /**
     * Offers a non-cancelable bottom sheet whose texts come from pdbh.getMessage with built-in
     * defaults. The first action opens the receipt preview; the second goes back through
     * previewSendSMS.
     */
    private void askPrintOrPDF() {


        AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(
                3,
                pdbh.getMessage("Payment","MsgPay","Do you want Receipt?", projectId),
                "",
                pdbh.getMessage("Payment","MsgPrint","Print Receipt", projectId),
                new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog dialog) {
                        previewPrintReceipt();
                        dialog.dismiss();
                    }
                },
                pdbh.getMessage("Payment","MsgCancel","Cancel", projectId),
                new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog dialog) {
                        previewSendSMS();
                        dialog.dismiss();
                    }
                });
        // Not cancelable, so the sheet closes only through one of its two actions.
        alertBottomSheetDialog.setCancelable(false);
        alertBottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");

    }

    /**
     * update completed task into refreence table handeled
     */
    private void updateReferenceTable() {

        // The inserted row takes the store code from mpCont, while the delete filter uses
        // selStoreCode.
        String storeCode = baseForm.mpCont.get("Storecode");
        // Removes this user's existing reference rows for the store, task and task id whose ticket
        // is blank or the text 'null', before a completed row is inserted.
        String whereClause = "userid= " + sqlLiteral(mUserName) + " " +
                " AND storecode = " + sqlLiteral(baseForm.selStoreCode) + " " +
                " AND task1 = " + sqlLiteral(baseForm.selectedTask) + " " +
                " AND taskid = " + sqlLiteral(taskId) + " " +
                " AND ( ticketno='' OR ticketno = 'null') ";

        pdbh.deleteReferences(whereClause);

        String cDateTime = DateUtils.getCurrentDateTime();

         SMReferenceTable smReferenceTable = new SMReferenceTable();

        smReferenceTable.setProjectid(projectId);
        smReferenceTable.setUserId(mUserName);
        smReferenceTable.setStoreCode(storeCode);
        smReferenceTable.setResponseDate(cDateTime);
        smReferenceTable.setTask1(baseForm.selectedTask);
        smReferenceTable.setTask2(baseForm.selectedTask);
        smReferenceTable.setTask3(baseForm.selectedTask);

        smReferenceTable.setTaskId(taskId);


        // The title uses the task name when it matches the sales type ignoring case, and the sales
        // type otherwise.
        if (baseForm.selectedTask.equalsIgnoreCase(this.salesType)) {
            smReferenceTable.setTitle(baseForm.selectedTask);
        } else {
            smReferenceTable.setTitle(this.salesType);
        }
        // Requires a selected spinner item, since getSelectedItem returns null without one. The
        // ticket is the row's toString text.
        String specifictTicket = spnOrderNUmber.getSelectedItem().toString();
        smReferenceTable.setTicket(specifictTicket);
        // Marks the entry assigned and completed but not yet synced.
        smReferenceTable.setAssigned(1);
        smReferenceTable.setCompleted(1);
        smReferenceTable.setSynced(0);
        smReferenceTable.setStatus("1");
        smReferenceTable.setChStatus("0");
        smReferenceTable.setThStatus("0");

        pdbh.insertUpdateTaskCategoriesCompletionStatus(smReferenceTable);

    }

    /**
     * preview and print receipt
     */
    private void previewPrintReceipt() {


        // The receipt fragment gets the total as "Total Amount :" plus the displayed amount. It
        // replaces the order-tracking container through the activity's manager, so mCtx must be a
        // PlexiceActivity.
        FragmentPrintSalesReceiptAndPDF fragment = new FragmentPrintSalesReceiptAndPDF(baseForm, ticketNumber, salesType, "RECEIPT", "Total Amount :"+txtOrderAmount.getText().toString(), isPrintRequired, communicator,  projectId
                ,baseForm.mpCont.get("Storecode"));
        FragmentManager fragmentManager = ((PlexiceActivity) mCtx).getSupportFragmentManager();

        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.ll_ordertrack_container, fragment);

        // Typed payments are cleared and the total card hidden before the replacement is
        // committed, so this page comes back empty.
        expdlvPaymentMethod.clearFocus();
        paymentType.clear();
        cvTotalAmount.setVisibility(View.GONE);
        txtOrderAmount.setText("");
        ft.commit();
    }

    /**
     * go back from this screen.
     */
    private void previewSendSMS() {
        // Goes back through the attached activity, or through AppData's main activity when the
        // fragment is detached.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        } else if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.onBackPressed();
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Setting the adapter also makes the spinner select position 0, so the first ticket loads
        // without a tap.
        ticketNumber = orderNumbers.get(position).getTicketNo();

        loadDataList();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * manage adapater for expandable list
     */
    class MyCustomExpandableListAdapter extends BaseExpandableListAdapter {

        /**
         * The title list and detail map are replaced in the constructor with the fragment's own
         * instances, so both sides share them.
         */
        private Context context;
        private List<String> expandableListTitle = new ArrayList<>();
        private HashMap<String, List<String>> expandableListDetail = new HashMap<>();
        private ExpandableListView expandableListView;
        private View lastChildView;

        /**
         * The initial empty containers are cleared and then dropped for the caller's references,
         * so later changes to the fragment's title list show through here.
         */
        public MyCustomExpandableListAdapter(Context context, List<String> expandableListTitle,
                                             HashMap<String, List<String>> expandableListDetail, ExpandableListView expandableListView) {
            this.context = context;
            this.expandableListTitle.clear();
            this.expandableListDetail.clear();
            this.expandableListTitle = expandableListTitle;
            this.expandableListDetail = expandableListDetail;
            this.expandableListView = expandableListView;
        }


        /**
         * Calls the adapter's own collapse callback; it does not call collapseGroup on the list
         * view.
         */
        public void collapse(int groupPosition) {
            onGroupCollapsed(groupPosition);
        }

        /**
         * Only one group stays open: Cash and Credit clear the cheque requirement, Cheque sets it,
         * and the previously open group is collapsed. On the first expansion the stored index is
         * still -1.
         */
        @Override
        public void onGroupExpanded(int groupPosition) {
            super.onGroupExpanded(groupPosition);
            if (expandableListTitle.get(groupPosition).equalsIgnoreCase("Cash") || this.expandableListTitle.get(groupPosition).equalsIgnoreCase("Credit"))
                isChequeCompulsory = false;
            else
                isChequeCompulsory = true;
            if (groupPosition != mLastExpandedGroupPosition) {
                expandableListView.collapseGroup(mLastExpandedGroupPosition);
            }
            Log.e("Jordan", " ex postion " + groupPosition);
            // Recorded after the collapse call so it still held the old index; onClick uses it to
            // pick entries.
            mLastExpandedGroupPosition = groupPosition;
        }

        @Override
        public int getGroupCount() {

            if (this.expandableListTitle != null) {
                return this.expandableListTitle.size();
            } else {
                return 0;
            }

        }

        @Override
        public int getChildrenCount(int groupPosition) {

            // Counts the labels stored for the group's title, or returns 0 when the title has no
            // entry in the map.
            if (this.expandableListTitle != null && this.expandableListDetail != null && this.expandableListDetail.get(this.expandableListTitle.get(groupPosition)) != null) {
                return this.expandableListDetail.get(this.expandableListTitle.get(groupPosition)).size();
            } else {
                if (this.expandableListDetail == null) {
                    return 0;
                } else if (this.expandableListTitle == null) {

                    return this.expandableListDetail.get(0).size();
                } else {
                    return 0;
                }

            }

        }

        @Override
        public Object getGroup(int groupPosition) {
            return this.expandableListTitle.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return this.expandableListDetail.get(this.expandableListTitle.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        /**
         * Ids are plain positions, which change whenever the group list is rebuilt.
         */
        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Reuses convertView when given. The right-hand arrow shows up when expanded and down when
         * collapsed.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.simple_text, null);
            }
            TextView listTitleTextView = (TextView) convertView.findViewById(R.id.txt_Label);

            listTitleTextView.setText(getGroup(groupPosition).toString());
            if (isExpanded) {
                listTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_button_up, 0);
            } else {
                listTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_button_down, 0);
            }

            return convertView;
        }


        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            // The field's length limit is the length of this label text; for example amount
            // "1250.00" gives "Total Amount : 1250.00", 22 characters, and an empty amount gives
            // 14.
            String tempString = "Total Amount : " + txtOrderAmount.getText().toString();
            int size = tempString.trim().length();


            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.simple_linearlayout, null);
            }
            LinearLayout ll = (LinearLayout) convertView.findViewById(R.id.ll_simpletext);
            // Recycled rows are emptied and given a fresh EditText, so a reused view never keeps
            // another field's text or watcher.
            ll.removeAllViews();
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are raw pixel values, so their visual size depends on screen density.
            layoutParam.setMargins(20, 20, 20, 20);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setLayoutParams(layoutParam);
            EditText editText = new EditText(this.context);
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(size);
            editText.setFilters(FilterArray);
            // The tag is the label plus the child index, such as "Amount0" or "Cheque Number1",
            // and becomes the first part of the paymentType key.
            editText.setTag(getChild(groupPosition, childPosition).toString() + childPosition);

            editText.setBackground(getResources().getDrawable(R.drawable.ic_shape_rectangle));

            // On a press outside a focused field's visible bounds the keyboard is hidden.
            // Returning false lets the EditText still handle the touch normally.
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (editText.isFocused()) {
                            Rect outRect = new Rect();
                            editText.getGlobalVisibleRect(outRect);
                            if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);


                            }
                        }
                    }
                    return false;
                }
            });
            // Amount fields accept decimal numbers only, while the cheque number takes free text.
            if (getChild(groupPosition, childPosition).toString().equalsIgnoreCase("Amount")) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            editText.setHint(getChild(groupPosition, childPosition).toString());

            String tag = editText.getTag().toString();

            // The earlier text is restored from paymentType before the watcher is attached, so
            // restoring does not write the map again.
            if (paymentType.size() > 0) {
                if (paymentType.get(tag + "_" + groupPosition + "_" + childPosition) != null)
                    editText.setText(paymentType.get(tag + "_" + groupPosition + "_" + childPosition) + "");
            }
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit, including clearing the field, overwrites the entry under its
                    // composed key, so paymentType always holds the latest text.
                    if (tag.equalsIgnoreCase("Amount" + childPosition)) {
                        paymentType.put(tag + "_" + groupPosition + "_" + childPosition, s.toString());
                    }
                    if (tag.equalsIgnoreCase("Cheque Number" + childPosition)) {
                        paymentType.put(tag + "_" + groupPosition + "_" + childPosition, s.toString());
                    }

                }
            });
            ll.addView(editText);

            return convertView;
        }

        /**
         * Hides the keyboard when the window's focused view is an EditText.
         */
        private void saveInstance() {
            View view = getActivity().getWindow().getCurrentFocus();
            if (view instanceof EditText) {

                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(((EditText) view).getApplicationWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }

        /**
         * Children must be selectable for their EditTexts to receive focus and touches.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * An inner class, so besides the weak reference it also reads the fragment's fields directly.
     */
    class AsyncLoadData extends AsyncTask {

        /**
         * Weak reference so a pending task does not keep a closed fragment in memory.
         */
        private final WeakReference<SMFragmentPayment> mFrag;

        private AsyncLoadData(SMFragmentPayment smFragmentPayment) {
            this.mFrag = new WeakReference<>(smFragmentPayment);

        }

        @Override
        protected Object doInBackground(Object[] params) {
            SMFragmentPayment frag = mFrag.get();

            String tempQuery = "";

            // Uses the selected ticket when set, else the first order number, else every row with
            // attr15 '5'. Rows with zero quantity are always excluded.
            if (!TextUtils.isEmpty(ticketNumber)) {
                tempQuery = "Select * from SMSales where userid = " + sqlLiteral(frag.mUserAccountId) + " AND storecode = " + sqlLiteral(baseForm.selStoreCode) + " AND projectid = " + sqlLiteral(projectId) + " " +
                        "AND salestype = " + sqlLiteral(salesType) + " AND attr15 = '5' AND ticketno = " + sqlLiteral(ticketNumber) + " AND qty<>0";
            } else {

                if (frag.orderNumbers != null && frag.orderNumbers.size() > 0) {

                    // The ticket here is a whole SMSalesMaster, so sqlLiteral escapes its toString
                    // text.
                    tempQuery = "Select * from SMSales where userid = " + sqlLiteral(frag.mUserAccountId) + " AND storecode = " + sqlLiteral(baseForm.selStoreCode) + " AND projectid = " + sqlLiteral(projectId) + " " +
                            "AND salestype = " + sqlLiteral(salesType) + " AND attr15 = '5' AND ticketno = " + sqlLiteral(frag.orderNumbers.get(0)) + " AND qty<>0";

                } else
                    tempQuery = "Select * from SMSales where userid = " + sqlLiteral(frag.mUserAccountId) + " AND storecode = " + sqlLiteral(baseForm.selStoreCode) + " AND projectid = " + sqlLiteral(projectId) + " " +
                            "AND salestype = " + sqlLiteral(salesType) + " AND attr15 = '5' AND qty<>0";
            }

            // Assigned on the background thread and read on the main thread in onPostExecute after
            // the task completes.
            orderList = pdbh.getSalesdata(tempQuery);
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Runs on the main thread, where the total card can be updated.
            setupTotalAmount();

        }
    }
    /**
     * Builds the receipt request: one line per sales row priced at mrp times quantity in VAT group
     * "A", optional empties and spot discount lines from the first row, the store as customer, a
     * single payment and the current user as salesperson.
     */
    public SalesVfdRequest getSalesFvdRequest(List<SMSalesMaster> salesMasterList, String customer, Double totalPaid){

        SalesVfdRequest request = new SalesVfdRequest();
        request.setSerial(pdbh.gettypemasterstring(projectId,"VFD_SERIALNO", "10TZ100614"));

        List<Item> itemList = new ArrayList<Item>();
        for (SMSalesMaster smSalesMaster: salesMasterList){
            Item item = new Item();
            item.setId(smSalesMaster.getBasepackcode());
            item.setName(smSalesMaster.getDescription());
            item.setPrice(getTotalPrice(smSalesMaster));
            item.setQty(smSalesMaster.getQty());
            item.setVatGroup("A");
            item.setDiscount(0.0); //per item dicount
            Log.e("Jordan", "test " + smSalesMaster.getAttr16());
            itemList.add(item);
        }


        // The configured value must parse as a double, or this throws NumberFormatException.
        double EMPTIES_BOTTLE_PRICE = Double.parseDouble(pdbh.gettypemasterstring(projectId,"PriceForEmptyBottles", "520"));

        pdbh.gettypemasterstring(projectId,"isSalesForOpeningStock","No").equalsIgnoreCase("Yes");

        if(salesMasterList.size()>0) {
            SMSalesMaster obj = salesMasterList.get(0);

            // Empties need both attr16 (out) and attr17 (in) filled; any non-integer value throws
            // NumberFormatException.
            if(!TextUtils.isEmpty(obj.getAttr16()) && !TextUtils.isEmpty(obj.getAttr17())) {

                int emptyBottlesOut = Integer.parseInt(obj.getAttr16().trim());
                int emptyBottlesIn = Integer.parseInt(obj.getAttr17());

                // empties quantity is empties in minus empties out
                if (emptyBottlesOut > 0) {
                    // For example 2 in and 5 out gives quantity -3 and a line price of -3 times
                    // the bottle price.
                    int amount = emptyBottlesIn - emptyBottlesOut;
                    Item item = new Item();
                    item.setId("empties");
                    item.setName("Empties");
                    item.setPrice(amount * EMPTIES_BOTTLE_PRICE);
                    item.setQty(amount);
                    item.setVatGroup("A");
                    item.setDiscount(0.0); //per item dicount
                    itemList.add(item);
                }
            }
            // A positive attr10 adds a one-unit zero-price line carrying the discount. A value
            // that will not parse is skipped.
            if (!TextUtils.isEmpty(salesMasterList.get(0).getAttr10())) {
                try {
                    double spotDiscount = Double.parseDouble(salesMasterList.get(0).getAttr10());
                    if(spotDiscount>0){
                        Item item = new Item();
                        item.setId("spotdiscount");
                        item.setName("SPOT Discount");
                        item.setPrice(0.0);
                        item.setQty(1);
                        item.setVatGroup("A");
                        item.setDiscount(spotDiscount);
                        itemList.add(item);
                    }
                }catch (Exception e){}
            }
        }

        //get store name
        String storeTitle = pdbh.getStoreName(projectId,orderList.get(0).getStorecode());
        Log.e("Jordan", " storeName :"+ storeTitle);

        // The store name becomes the customer name, with empty mobile and id value.
        Customer customer1 = new Customer();
        customer1.setName(storeTitle);
        customer1.setMobile("");
        customer1.setIdType(6);
        customer1.setIdValue("");

        List<Payment> paymentList = new ArrayList<>();
        Payment payment = new Payment();
        // The amount comes from the amountPaid field. The type is "cheque" only when the method
        // string passed as customer contains "cheque"; otherwise it is "cash".
        payment.setAmount(Double.valueOf(amountPaid));
        payment.setType("cheque");
        if(!customer.contains("cheque")) {
            payment.setType("cash");
        }
        paymentList.add(payment);

        SalesPerson salesPerson = new SalesPerson();
        salesPerson.setName(mUserName);
        salesPerson.setId(mUserAccountId);

        request.setCustomer(customer1);
        request.setSalesPerson(salesPerson);
        request.setItems(itemList);
        request.setPayments(paymentList);
        return request;
    }

    /**
     * For example an mrp of 45.5 and quantity 4 give 182.0.
     */
    public  Double getTotalPrice(SMSalesMaster smSalesMaster){
        return smSalesMaster.getMrp() * smSalesMaster.getQty();
    }


    /**
     * Shows the progress alert, reads the token from the Realm auth row with Id 1, and posts the
     * request with a bearer header plus project, first row's store and ticket. Every outcome hides
     * the progress alert.
     */
    public void getSalesResport(SalesVfdRequest request, SMSalesMaster salesMaster) {
        AppData.getInstance().mainActivity.showProgressAlert();
        Realm realm = Realm.getDefaultInstance();
        String ApiUrl;
        String UserToken;
        try {
            AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
            ApiUrl = authDetailModel.getApiUrl();
            UserToken = authDetailModel.getToken();
        } finally {
            realm.close();
        }
        Call<String> call;
        try {


            NetworkUtil.initClient(getActivity());

            // The token is read and the realm closed before the call, so the callback needs no
            // Realm access.
            call = AppData.getInstance().apiInterface.getSalesReport(request, "Bearer " + UserToken, projectId, orderList.get(0).storecode, ticketNumber);
            // Logs the full request URL for sync tracing.
            Log.d("SYNC", "KK API Call " + "smupdated" + " " + call.request().url());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    AppData.getInstance().mainActivity.hideProgressAlert();
                    // Only a 200 response whose body is longer than two characters is parsed;
                    // anything else is ignored without a message.
                    if (response.code() == 200) {
                        if (response.body() != null) {

                            if (response.body().length() > 2) {
                                SalesVfdResponse reportResponse = null;

                                // Removing backslashes turns a quoted JSON string into plain JSON;
                                // for example "{\"a\":1}" with its outer quotes becomes "{"a":1}",
                                // and the quotes are then stripped.
                                String tempString = response.body().replaceAll("\\\\", "");
                                if(tempString.startsWith("{")){
                                    reportResponse = new Gson().fromJson(tempString, SalesVfdResponse.class);
                                }else {
                                    // otherwise drop the first and last character before parsing
                                    reportResponse = new Gson().fromJson(tempString.substring(1).substring(0, tempString.length() - 2), SalesVfdResponse.class);
                                }

                                // Any status code other than 500 counts as success: the static
                                // receipt flag is set, the URL goes into attr1 and is saved, and
                                // the receipt opens in a viewer.
                                if (reportResponse.getStatusCode() != 500) {
                                    SMOrderTrackingScreen.isReceiptGenerated = true;
                                    salesMaster.setAttr1(reportResponse.getReceiptURL());
                                    pdbh.updateSalesMasterReceipt(salesMaster);
                                    //open receipt invoice
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(reportResponse.getReceiptURL())));
                                } else {
                                    Toast.makeText(getContext(), "Some thing went wrong!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Network failures are only logged; no message is shown.
                    Log.e(TAG, "Jordan error"+ t.getMessage());

                    AppData.getInstance().mainActivity.hideProgressAlert();
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while setting up or sending the call, so the progress
            // alert does not stay on screen.
            AppData.getInstance().mainActivity.hideProgressAlert();
            e.printStackTrace();

        }
    }
}
