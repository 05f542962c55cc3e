/*
 * A fragment that shows one order (ticket) that is still open today for the selected store,
 * project, user and sales type, and commits it. Ticket numbers are read into orderNumbers and
 * offered in a spinner. Picking a ticket starts AsyncLoadData, which reads its lines joined with
 * the project's stock table into orderSummaryList. setupRecyclerview then builds the adapter and
 * works out the gross, discount, empties and net totals from that list. Committing writes every
 * line back with new status values and, when the flag is set, syncs at once. The spot discount
 * dialog sends its value back through submitDiscount, which reloads the list so the totals include
 * it.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.adapters.VanOrderSummaryAdapter;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.interfaces.OrderCommunicator;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Serves as the click, spinner-selection, key and spot-discount callback target. Most methods
 * depend on projectId, salesType, baseForm, mUserAccountId and pdbh having been set by the
 * constructor, getRealmObjects and initVals.
 */
public class SMFragmentSummarize extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, FragmentSpotDiscount.OnSubmitSpotDiscount, View.OnKeyListener {

    private Button btnCommitOrder, btnDiscount, btnEditOrder;
    private LinearLayout ll4, llSpotDiscount, llSpotdiscount;
    private TextView txtGrosstotal, txtDiscount, txtSpotDiscount, txtNetTotal, txtCategoryPayment, txtBrandPayment, txt4;
    private Spinner spnOrderNumber;
    private RecyclerView rvOrderSummary;
    private VanOrderSummaryAdapter summaryAdapter;
    /**
     * Flags read from the project's type master in initVals; each is true only when its configured
     * value matches the tested string.
     */
    private boolean isOrderImmediateSync = false, isSalesForOpeningStock = false, isSpotDiscountNeeded = false;
    /**
     * Static, so one spot-discount value is shared by every instance of this fragment. An empty
     * string means no spot discount is applied.
     */
    public static String discountGiven;
    private Context aCtx;
    private String mUserAccountId;
    private String mUserName;
    private OrderCommunicator communicator;
    private String projectId, salesType, storeType;
    private BaseForm baseForm;
    private String taskId;
    private Context mCtx;
    private PlexiceDBHelper pdbh;

    /**
     * Ticket of the order picked in the spinner. It filters the line query, the immediate sync and
     * the edit and spot-discount calls.
     */
    private String ticketNumber = "";
    /**
     * One row per distinct ticket, in the order getOrderNumber returns them, which is newest
     * response date first; the spinner position indexes this list.
     */
    private ArrayList<SMSalesMaster> orderNumbers = new ArrayList<>();
    /**
     * Lines of the selected ticket; setupRecyclerview passes this list to the adapter and reads
     * attr15, attr16 and attr17 from its first entry.
     */
    private ArrayList<SMSalesMaster> orderSummaryList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private boolean isDeleteRequired;
    /**
     * Price per empty, multiplied by the issued-minus-collected difference in setupRecyclerview.
     */
    private double emptiesPrice;
    /**
     * Net total as last shown, kept as text so it can be stored in attr18 on commit and passed to
     * the spot discount dialog.
     */
    private String netTotalAmount;

    public SMFragmentSummarize() {
    }

    /**
     * Used by newInstance. The fields set here are not put into the arguments bundle, so a
     * fragment rebuilt by the system through the empty constructor has them null.
     */
    public SMFragmentSummarize(String projectId, BaseForm form, String salesType, String storeType) {
        this.baseForm = form;
        this.projectId = projectId;
        this.salesType = salesType;
        this.storeType = storeType;
    }

    /**
     * Called back by FragmentSpotDiscount. Storing the value and reloading the lines makes
     * setupRecyclerview subtract it from the net total.
     */
    @Override
    public void submitDiscount(String discount) {
        this.discountGiven = discount;
        loadDataList();
    }

    /**
     * The back key is always consumed (returns true), whether or not a pending order exists. The
     * warning appears only when checkforOrderPendingToSave finds lines, and both of its buttons
     * only dismiss the dialog.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (checkforOrderPendingToSave()) {
                // Draft order found pending
                AlertBottomSheetDialog alertBottomSheet = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE,
                        pdbh.getMessage("OrderTrack", "MsgCheck", "Order found pending to commit, Please commit or the order will get discarded. Do you want to save Order?", projectId), "", pdbh.getMessage("OrderTrack", "MsgOk", "OK", projectId), new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog dialog) {
                        dialog.dismiss();
                    }
                }, pdbh.getMessage("OrderTrack", "MsgCancel", "Cancel", projectId), new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog dialog) {
                        dialog.dismiss();
                    }
                });
                alertBottomSheet.setCancelable(false);
                alertBottomSheet.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
            }
            return true;
        }
        return false;
    }

    /**
     * True when the user has any line for this store, project and sales type dated today (local
     * time) with attr15 '0' and a non-zero quantity.
     */
    private boolean checkforOrderPendingToSave() {
        String query = "Select * from SMSales where userid = " + quote(mUserAccountId) + " AND " +
                "storecode = " + quote(baseForm.selStoreCode) + " AND projectid = " + quote(projectId) + " AND salestype = " + quote(salesType) + " AND  Date(responsedate)=date('now','localtime') AND attr15 = '0' AND qty<>0";
        ArrayList<SMSalesMaster> pendingOrder = pdbh.getSalesdata(query);
        if (pendingOrder.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Turns any value into an SQL string literal. String.valueOf makes null into the text null,
     * and DatabaseUtils.sqlEscapeString wraps the result in single quotes and doubles any single
     * quote inside it, so it's becomes 'it''s'.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Quotes a table name for SQLite by wrapping it in double quotes and doubling inner ones; for
     * project P1 the stock table becomes "STOCK_P1".
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /**
     * Only projectId goes into the arguments bundle, under the key "projecID"; the other values
     * travel through the constructor.
     */
    public static SMFragmentSummarize newInstance(String projectId, BaseForm form, String salesType, String storeType, String orderNumber) {
        SMFragmentSummarize fragment = new SMFragmentSummarize(projectId, form, salesType, storeType);
        Bundle args = new Bundle();
        args.putString("projecID", projectId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads the order data when the fragment becomes visible to the user.
     *
     * @param isVisibleToUser view is visible or not to the user
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes settings, ticket numbers and the spinner each time the fragment becomes
        // visible again, but only once its view exists; before onCreateView, getView() is null and
        // this is skipped.
        if (isVisibleToUser && getView() != null) {
            initVals();
            setupSpinner();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.smfragment_summarize, container, false);
        // Views are bound first and the user ids read next. Both must be ready before
        // onViewCreated runs initVals, because the queries there use mUserAccountId and the views.
        initViews(view);
        getRealmObjects();
        return view;
    }


    /**
     * initVals must run before setupSpinner, since it fills orderNumbers through getOrderNumber.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVals();
        setupSpinner();
        initListener();
    }

    /**
     * Each call starts a new AsyncLoadData; results come back on the main thread in onPostExecute.
     */
    private void loadDataList() {
        new AsyncLoadData(this).execute();
    }

    private void initListener() {
        btnCommitOrder.setOnClickListener(this);
        btnEditOrder.setOnClickListener(this);
        btnDiscount.setOnClickListener(this);
        spnOrderNumber.setOnItemSelectedListener(this);
    }

    /**
     * Reads the user id and user name from the Realm records with Id 1. Any exception, including a
     * missing record, is swallowed, leaving the fields null so that quote writes the text null
     * into later queries. The Realm instance is closed in finally on every path.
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
                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception ignored) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Resolves projectId, loads settings from the type master and refreshes the ticket list; it is
     * safe to call again on each visibility change.
     */
    private void initVals() {
        mCtx = getActivity();
        // The database helper is taken from AppData only once and reused afterwards.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // The constructor's projectId wins. Otherwise the app-wide selection is used, and if that
        // is empty too, the form's project id is used and also written back as the app-wide
        // selection.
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
        layoutManager = new LinearLayoutManager(getContext());

        // The parent fragment must implement OrderCommunicator; otherwise this cast throws
        // ClassCastException.
        communicator = (OrderCommunicator) getParentFragment();
        taskId = pdbh.getTaskId(baseForm.selStoreCode, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);
        // MDR orders never show the spot-discount row. setupRecyclerview applies the same rule
        // again when it sets row visibility.
        if (salesType.equalsIgnoreCase("MDR"))
            llSpotdiscount.setVisibility(View.GONE);
        isDeleteRequired = pdbh.gettypemasterstring(projectId, "DeleteRequired", "Yes").equalsIgnoreCase("No") ? true : false;
        // When this is Yes, commitAndRefreshFragment calls syncOrderImmediate after saving.
        isOrderImmediateSync = pdbh.gettypemasterstring(projectId, "isOrderImmediateSync", "No").equalsIgnoreCase("Yes") ? true : false;
        getOrderNumber();

        // price per empty bottle, used for the empties deduction
        emptiesPrice = Double.parseDouble(pdbh.gettypemasterstring(projectId, "PriceForEmptyBottles", "520"));

        isSalesForOpeningStock = pdbh.gettypemasterstring(projectId, "isSalesForOpeningStock", "No").equalsIgnoreCase("Yes") ? true : false;

        isSpotDiscountNeeded = pdbh.gettypemasterstring(projectId, "isSpotDiscountNeeded", "No").equalsIgnoreCase("Yes") ? true : false;
    }

    /**
     * Loads the distinct tickets for today's open lines and enables the commit, discount and edit
     * buttons only when at least one exists. Each sales type filters on its own attr15 value (MDR
     * '2', CRD '4', DS '1'); any other type adds no attr15 filter.
     */
    private void getOrderNumber() {
        String query = " SELECT distinct  ticketno  From SMSales" + " WHERE projectid = " + quote(projectId) + " " + " AND storecode = " + quote(baseForm.selStoreCode) + " " + " AND salestype = " + quote(salesType) + " " +
                " AND Date(responsedate)=date('now','localtime')";

        if (salesType.equalsIgnoreCase("MDR"))
            query += " AND attr15='2' ";
        else if (salesType.equalsIgnoreCase("CRD"))
            query += " AND attr15='4' ";
        else if (salesType.equalsIgnoreCase("DS"))
            query += " AND attr15='1' ";

        // Only MDR keeps zero-quantity lines; every other type also requires qty <> 0. Both
        // branches keep status '0' rows of this user, newest first.
        if (salesType.equalsIgnoreCase("MDR"))
            query += " AND status = '0' " +
                    " AND userid = " + quote(mUserAccountId) + " " +
                    " ORDER BY Datetime(responsedate) DESC ";
        else
            query += " AND qty <> 0 " +
                    " AND status = '0' " +
                    " AND userid = " + quote(mUserAccountId) + " " +
                    " ORDER BY Datetime(responsedate) DESC ";

        // If the query throws, a toast shows the cause and orderNumbers keeps its previous
        // content.
        try {
            orderNumbers = pdbh.getSalesdata(query);
        } catch (Exception e) {
            Toast.makeText(getActivity().getApplicationContext(), "DATABASE ERROR : " + e.getCause(), Toast.LENGTH_SHORT).show();
        }

        // The button checks guard against a call made before initViews has bound the views.
        if (btnEditOrder != null)
            if (btnDiscount != null)
                if (btnCommitOrder != null)
                    if (orderNumbers.size() > 0) {
                        btnCommitOrder.setEnabled(true);
                        btnDiscount.setEnabled(true);
                        btnEditOrder.setEnabled(true);
                    } else {
                        btnCommitOrder.setEnabled(false);
                        btnDiscount.setEnabled(false);
                        btnEditOrder.setEnabled(false);
                        // With no tickets, the list is cleared by giving the recycler view a new
                        // adapter over an empty list. setupSpinner leaves the spinner as it was in
                        // that case.
                        setupSpinner();

                        summaryAdapter = new VanOrderSummaryAdapter(mCtx, new ArrayList<SMSalesMaster>(), this, storeType, salesType, isDeleteRequired);
                        rvOrderSummary.setAdapter(summaryAdapter);
                        summaryAdapter.notifyDataSetChanged();
                    }
    }

    /**
     * Sets the spinner adapter only when there are tickets. Setting it normally makes the spinner
     * report its first item through onItemSelected, which loads that ticket's lines.
     */
    private void setupSpinner() {
        if (orderNumbers != null && !orderNumbers.isEmpty()) {
            // The spinner shows each SMSalesMaster through its toString text.
            ArrayAdapter<SMSalesMaster> spinnerArrayAdapter = new ArrayAdapter<SMSalesMaster>(getContext(), R.layout.spinner_textview_new, orderNumbers);
            spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_textview);
            spnOrderNumber.setAdapter(spinnerArrayAdapter);
        }
    }

    /**
     * Builds a new adapter over orderSummaryList and recomputes every total. The adapter supplies
     * the gross and discount sums.
     */
    private void setupRecyclerview() {
        rvOrderSummary.setLayoutManager(layoutManager);
        summaryAdapter = new VanOrderSummaryAdapter(mCtx, orderSummaryList, SMFragmentSummarize.this, storeType, salesType, isDeleteRequired);
        rvOrderSummary.setAdapter(summaryAdapter);
        summaryAdapter.notifyDataSetChanged();
        double grossAmt = summaryAdapter.getSumOfAmt();
        double discountAmt = summaryAdapter.getSumOfDiscount();
        double emptiesDeduct = 0.0;
        // All totals are blanked first, so they stay empty when the commit button is disabled and
        // the block below is skipped.
        txtGrosstotal.setText("");
        txtDiscount.setText("");
        txtSpotDiscount.setText("");
        txtNetTotal.setText("");
        txt4.setText("");
        if (orderSummaryList.size() > 0) {
            SMSalesMaster item = orderSummaryList.get(0);

            // The empties row is shown only for CRD or DS lines (attr15 '4' or '1') whose first
            // line has both attr16 (collected) and attr17 (issued) filled. A non-numeric value
            // makes parseInt throw, and that is not caught here.
            if ((item.attr15.equalsIgnoreCase("4") || item.attr15.equalsIgnoreCase("1"))
                    && !TextUtils.isEmpty(item.attr16) && !TextUtils.isEmpty(item.attr17)) {
                ll4.setVisibility(View.VISIBLE);
                int collected = Integer.parseInt(item.attr16.trim());
                Log.e("Morgan", "collected " + collected);
                int issue = Integer.parseInt(item.attr17);
                if (!isSalesForOpeningStock) {
                    // With 10 issued, 7 collected and an empties price of 2.0, emptiesDeduct is
                    // (10 - 7) * 2.0 = 6.0. When isSalesForOpeningStock is set, it stays 0.0 and
                    // the row text stays blank.
                    emptiesDeduct = (issue - collected) * emptiesPrice;
                    txt4.setText(String.valueOf(emptiesDeduct));
                }
            }
        }

        // Totals are shown only while a ticket exists, which is what keeps the commit button
        // enabled.
        if (btnCommitOrder != null && btnCommitOrder.isEnabled()) {
            txtGrosstotal.setText("" + String.format("%.2f", grossAmt));
            txtDiscount.setText(discountAmt + "");
            txtSpotDiscount.setText(discountGiven + "");
            // The spot discount is added to the line discounts, so the net total below subtracts
            // both.
            if (!TextUtils.isEmpty(discountGiven)) {
                llSpotDiscount.setVisibility(View.VISIBLE);
                discountAmt += Double.parseDouble(discountGiven + "");
            }
            // Both spot discount rows are visible here only when isSpotDiscountNeeded is set and
            // the sales type is not MDR.
            if (isSpotDiscountNeeded && !salesType.equalsIgnoreCase("MDR")) {
                llSpotdiscount.setVisibility(View.VISIBLE);
                llSpotDiscount.setVisibility(View.VISIBLE);
            } else {
                llSpotdiscount.setVisibility(View.GONE);
                llSpotDiscount.setVisibility(View.GONE);
            }
            txtCategoryPayment.setText("");
            txtBrandPayment.setText("");

            // With gross 1000, line discounts 50, spot discount 20 and emptiesDeduct 6, the net
            // total is 1000 - 70 + 6 = 936.00. The empties value is added, not subtracted.
            double nettotal = grossAmt - discountAmt + emptiesDeduct;

            // Stored unformatted; commitAndRefreshFragment writes this text into attr18 of every
            // line.
            netTotalAmount = String.valueOf(nettotal);
            txtNetTotal.setText(String.format("%.2f", nettotal));
        }
    }

    /**
     * Method For to confirmation before deleting the item
     *
     * @param position position of item
     */
    public void showAlert(final int position) {
        // Called by the adapter with the tapped row's position; only the OK button deletes, and
        // cancelling the dialog by tapping outside is disabled.
        AlertBottomSheetDialog alertBottomSheet = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE,
                pdbh.getMessage("Summarize", "MsgDelete", "Do you want to delete this?", projectId), "", pdbh.getMessage("Summarize", "MsgOk", "OK", projectId), new AlertBottomSheetDialog.OnClickListener() {
            @Override
            public void onClick(AlertBottomSheetDialog dialog) {
                deleteValuesFromSalesMaster(position);
                dialog.dismiss();
            }
        }, pdbh.getMessage("Summarize", "MsgCancel", "Cancel", projectId), new AlertBottomSheetDialog.OnClickListener() {
            @Override
            public void onClick(AlertBottomSheetDialog dialog) {
                dialog.dismiss();
            }
        });
        alertBottomSheet.setCancelable(false);
        alertBottomSheet.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
    }

    /**
     * Delete the item from SMSaleseMaster.
     *
     * @param position position of Item
     */
    private void deleteValuesFromSalesMaster(int position) {
        // A line is deleted only while the ticket has more than one line, so the last line can't
        // be removed here; in either case the list is reloaded afterwards.
        if (orderSummaryList.size() > 1) {
            SMSalesMaster obj = orderSummaryList.get(position);
            try {

                // The match uses store, project, user, sales type, ticket and basepack code, limited
                // to today's open rows.
                String where = "storecode= " + quote(obj.storecode) + " AND projectid= " + quote(obj.projectId) + " " +
                        "AND userid= " + quote(obj.userId) + " " +
                        "AND salestype= " + quote(obj.salesType) + " " +
                        "AND ticketno= " + quote(obj.ticketNo) + " " +
                        "AND status='0' " +
                        "AND Date(responsedate)=date('now','localtime') " +
                        "AND basepackcode = " + quote(obj.basepackcode);
                pdbh.deleteDataWhere("SMSales", where);
            } catch (Exception e) {
                Toast.makeText(getActivity().getApplicationContext(), "DATABASE ERROR : " + e.getCause(), Toast.LENGTH_SHORT).show();
            }
            // The adapter is notified at once, but the displayed data is actually refreshed by the
            // reload below, which rebuilds the adapter from the database.
            summaryAdapter.notifyItemRemoved(position);
            summaryAdapter.notifyDataSetChanged();
        }
        loadDataList();
    }

    /**
     * Binds every view used elsewhere. ll_spotdiscount and llSpotDiscount are two different views,
     * held in llSpotDiscount and llSpotdiscount.
     */
    private void initViews(View view) {
        llSpotDiscount = view.findViewById(R.id.ll_spotdiscount);
        ll4 = view.findViewById(R.id.ll_EmptiesDeducted);
        txt4 = view.findViewById(R.id.txt_EmptiesDeducted);
        txtGrosstotal = view.findViewById(R.id.txt_grosstotal);
        txtDiscount = view.findViewById(R.id.txt_discount);
        txtSpotDiscount = view.findViewById(R.id.txt_spotdiscount);
        txtCategoryPayment = view.findViewById(R.id.txt_categorypayment);
        txtBrandPayment = view.findViewById(R.id.txt_brandpayment);
        txtNetTotal = view.findViewById(R.id.txt_nettotal);
        btnDiscount = view.findViewById(R.id.btn_spot_discount);
        btnEditOrder = view.findViewById(R.id.btn_edit_order);
        btnCommitOrder = view.findViewById(R.id.btn_commit_order);
        spnOrderNumber = view.findViewById(R.id.spn_order);
        rvOrderSummary = view.findViewById(R.id.rv_order_summary);
        llSpotdiscount = view.findViewById(R.id.llSpotDiscount);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit_order:
                commitOrder();
                break;
            case R.id.btn_edit_order:
                // DS and MDR hand the ticket to OnOrderEdited, CRD to OnOrderPendingEdit; any
                // other sales type does nothing.
                if (salesType.equalsIgnoreCase("DS"))
                    communicator.OnOrderEdited(ticketNumber);
                else if (salesType.equalsIgnoreCase("MDR"))
                    communicator.OnOrderEdited(ticketNumber);
                else if (salesType.equalsIgnoreCase("CRD"))
                    communicator.OnOrderPendingEdit(ticketNumber);
                break;
            case R.id.btn_spot_discount:
                showSpotDiscount();
                break;
        }
    }

    // Save the order
    private void commitOrder() {
        // Asks for confirmation; only OK calls commitAndRefreshFragment, which runs before the
        // dialog is dismissed.
        AlertBottomSheetDialog alertBottomSheet = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE,
                pdbh.getMessage("Summarize", "MsgSave", "Do you want to save this?", projectId), "", pdbh.getMessage("Summarize", "MsgOk", "OK", projectId), new AlertBottomSheetDialog.OnClickListener() {
            @Override
            public void onClick(AlertBottomSheetDialog dialog) {
                commitAndRefreshFragment();
                dialog.dismiss();
            }
        }, pdbh.getMessage("Summarize", "MsgCancel", "Cancel", projectId), new AlertBottomSheetDialog.OnClickListener() {
            @Override
            public void onClick(AlertBottomSheetDialog dialog) {
                dialog.dismiss();
            }
        });
        alertBottomSheet.setCancelable(false);
        alertBottomSheet.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");

    }

    /**
     * Writes the adapter's lines back as committed, then optionally syncs, then refreshes or
     * leaves depending on the sales type. Nothing happens when the adapter holds no lines.
     */
    private void commitAndRefreshFragment() {
        ArrayList<SMSalesMaster> orderList = summaryAdapter.getSalesList();
        if (orderList.size() > 0) {
            long r = 0;
            // Each line gets its committed attr15 value (3 for MDR, 5 for all other types), status
            // 1 and sync 0, plus the spot discount in attr10 and the net total in attr18 when
            // those are set.
            for (SMSalesMaster item : orderList) {
                if (salesType.equalsIgnoreCase("MDR"))
                    item.setAttr15("3");
                else if (salesType.equalsIgnoreCase("CRD"))
                    item.setAttr15("5");
                else
                    item.setAttr15("5");
                item.setStatus(1);
                item.setSync(0);
                if (!TextUtils.isEmpty(discountGiven))
                    item.attr10 = discountGiven;
                if (!TextUtils.isEmpty(netTotalAmount))
                    item.attr18 = netTotalAmount;
                // The helper's return values are summed; the success toast shows when the sum is
                // above zero, even if some lines returned zero.
                r = r + pdbh.insertOrUpdateOrder(item);
            }

            if (r > 0) {
                Toast.makeText(mCtx, "Order Saved Successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mCtx, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

            // sync the committed orders right away when enabled
            if (isOrderImmediateSync) {
                // Runs after the loop because the sync query selects lines with status '1' and
                // sync '0', which exist only once the writes above are done.
                syncOrderImmediate();
            }

            // MDR records task completion and leaves the screen. DS first passes the lines to
            // updateSalesMasterForEdit; DS and the remaining types then reload the ticket list in
            // place.
            if (salesType.equalsIgnoreCase("MDR")) { // go back to task page
                updateReferenceTable();
                getActivity().onBackPressed();
            } else if (salesType.equalsIgnoreCase("DS")) { // keep on same page
                updateSalesMasterForEdit();
                orderSummaryList.clear();
                getOrderNumber();
                setupSpinner();
            } else { // keep on same page
                orderSummaryList.clear();
                getOrderNumber();
                setupSpinner();
            }
            // Moves the parent to the payment page after every commit, including the MDR case that
            // has already gone back.
            communicator.onPageSelected("PAYMENT");
        }
    }

    // Syncs the unsynced committed orders of the selected store
    private void syncOrderImmediate() {
        // Starts a store sync of the SMSales table, but only when QuestionResponseHelper finds
        // rows that match the filter built here.
        ArrayList<String> storeCodeArray = new ArrayList<>();
        storeCodeArray.add(baseForm.selStoreCode);
        String[] htTables = {"SMSales"};
        StringBuilder sb = new StringBuilder();
        sb.append("storecode like ").append(quote(baseForm.selStoreCode)).append(" ");
        sb.append(" AND projectid = ").append(quote(projectId)).append(" ");
        sb.append(" AND userid = ").append(quote(mUserAccountId)).append(" ");
        sb.append(" AND (sync='0' OR sync is null) ");
        sb.append(" AND status='1' ");
        // A ticket filter is added only for a real ticket; an empty value or the text null syncs
        // all of the store's pending committed lines.
        if (ticketNumber != null && !ticketNumber.equalsIgnoreCase("") && !ticketNumber.equalsIgnoreCase("null"))
            sb.append(" AND ticketno = ").append(quote(ticketNumber)).append(" ");

        if (QuestionResponseHelper.isTableAvlForSync("SMSales", sb.toString())) {
            // taskId is set on the shared manager before the sync starts, so the sync runs with
            // this fragment's task.
            SMSyncManager.getInstance(mCtx).taskId = taskId;
            SMSyncManager.getInstance(mCtx).initStoreMastersSyncing(projectId, storeCodeArray, false, htTables, baseForm.selectedTask, SyncType.Normal);
        }
    }

    /**
     * Replaces the reference rows that have no ticket for this user name, store, task and task id
     * with one completed, unsynced row that carries the selected spinner ticket.
     */
    private void updateReferenceTable() {
        String selStoreCode = baseForm.mpCont.get("Storecode");
        String where = "userid= " + quote(mUserName) + " " +
                " AND storecode = " + quote(baseForm.selStoreCode) + " " +
                " AND task1 = " + quote(baseForm.selectedTask) + " " +
                " AND taskid = " + quote(taskId) + " " +
                " AND ( ticketno='' OR ticketno = 'null') ";
        pdbh.deleteReferences(where);
        String curDate = DateUtils.getCurrentDateTime();
        SMReferenceTable object = new SMReferenceTable();
        object.setProjectid(baseForm.projectInfo.projectId);
        object.setUserId(mUserName);
        object.setStoreCode(selStoreCode);
        object.setResponseDate(curDate);
        object.setTask1(baseForm.selectedTask);
        object.setTask2(baseForm.selectedTask);
        object.setTask3(baseForm.selectedTask);
        object.setTaskId(taskId);
        if (baseForm.selectedTask.equalsIgnoreCase(salesType))
            object.setTitle(baseForm.selectedTask);
        else
            object.setTitle(salesType);
        // Requires a selected spinner item; the ticket text is the item's toString value.
        object.setTicket(spnOrderNumber.getSelectedItem().toString());
        object.setAssigned(1);
        object.setCompleted(1);
        object.setSynced(0);
        object.setStatus("1");
        object.setChStatus("0");
        object.setThStatus("0");
        pdbh.insertUpdateTaskCategoriesCompletionStatus(object);
    }

    /**
     * Passes each committed line's sac and sales values as strings to updateStockMaster, with the
     * account id given for both user arguments. The boolean result is always false.
     */
    private boolean updateSalesMasterForEdit() {
        boolean status = false;
        if (summaryAdapter != null) {
            ArrayList<SMSalesMaster> orderList = summaryAdapter.getSalesList();
            if (orderList.size() > 0) {
                for (SMSalesMaster item : orderList) {
                    SMStockMaster obj = new SMStockMaster();
                    obj.setSac(String.valueOf(item.sac));
                    obj.setSales(String.valueOf(item.sales));
                    pdbh.updateStockMaster(mUserAccountId, mUserAccountId, projectId, item, obj, false, true);
                }
            }
        }
        return status;
    }

    private void showSpotDiscount() {
        // Opens the dialog only when a gross total is shown. That text is blank unless a ticket
        // with lines is loaded and the commit button is enabled.
        if (!txtGrosstotal.getText().toString().equalsIgnoreCase("")) {
            // The host activity must be a PlexiceActivity, or this cast throws.
            FragmentManager fm = ((PlexiceActivity) getContext()).getSupportFragmentManager();
            FragmentSpotDiscount editNameDialogFragment = FragmentSpotDiscount.newInstance(projectId, ticketNumber, netTotalAmount, this);
            editNameDialogFragment.show(fm, "SMFragmentSummarize");
        } else {
            Toast.makeText(mCtx, "The spot discount cannot be given on empty order", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position indexes orderNumbers directly, so the spinner adapter must have
        // been built from the current list.
        SMSalesMaster selOrderObj = orderNumbers.get(position);
        ticketNumber = selOrderObj.ticketNo;
        Log.e("Jordan", ticketNumber);
        // Clearing the spot discount on each selection keeps one ticket's discount off another
        // ticket's totals.
        discountGiven = "";
        // load list
        loadDataList();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Loads the selected ticket's lines off the main thread. The weak reference lets a finished
     * fragment be collected while the query runs; both phases return early when it is gone.
     */
    private static class AsyncLoadData extends AsyncTask<Void, Void, Void> {
        private final WeakReference<SMFragmentSummarize> mFrag;
        /**
         * Stays null when the query throws, which tells onPostExecute to keep the current list.
         */
        private ArrayList<SMSalesMaster> result;

        private AsyncLoadData(SMFragmentSummarize frag) {
            mFrag = new WeakReference<>(frag);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            SMFragmentSummarize frag = mFrag.get();
            if (frag == null)
                return null;
            // Today's open lines for the ticket are left-joined to today's rows of the project's
            // stock table on basepackcode and pkd, adding its sac and sales columns; lines with no
            // stock row get null there.
            String query = "Select a.*,b.sac,b.sales " +
                    "from  " +
                    " ( " +
                    "  SELECT * From SMSales " +
                    "   WHERE userid = " + quote(frag.mUserAccountId) + " " +
                    "   AND projectid=" + quote(frag.projectId) + " " +
                    "  AND ticketno=" + quote(frag.ticketNumber) + " " +
                    " AND Date(responsedate)=date('now','localtime') " +
                    " AND salestype = " + quote(frag.salesType) + " ";

            // The attr15 values match those used by getOrderNumber, so the lines agree with the
            // tickets the spinner offers.
            if (frag.salesType.equalsIgnoreCase("MDR"))
                query += " AND attr15='2' ";
            else if (frag.salesType.equalsIgnoreCase("CRD"))
                query += " AND attr15='4' ";
            else if (frag.salesType.equalsIgnoreCase("DS"))
                query += " AND attr15='1' ";

            // As in getOrderNumber, only MDR keeps zero-quantity lines. The stock side is grouped
            // by basepackcode and pkd, so each line joins at most one stock row.
            if (frag.salesType.equalsIgnoreCase("MDR"))
                query += " AND status='0' " +
                        "ORDER BY basepackcode " +
                        " ) " +
                        "a left join " +
                        " ( " +
                        " SELECT * From  " + quoteIdentifier("STOCK_" + frag.projectId) + "   WHERE fuseraccountid = " + quote(frag.mUserAccountId) + " " +
                        "  AND Date(fupdatedatetime)=date('now','localtime')" +
                        " GROUP BY basepackcode,pkd " +
                        "  ORDER BY basepackcode" +
                        ")b " +
                        "on a.basepackcode=b.basepackcode " +
                        "  AND a.pkd=b.pkd " +
                        "  ORDER BY a.basepackcode ";
            else
                query += " AND status='0' " +
                        " AND qty<>0 " +
                        " ORDER BY basepackcode " +
                        " ) " +
                        "a left join " +
                        " ( " +
                        " SELECT * From  " + quoteIdentifier("STOCK_" + frag.projectId) + "  WHERE fuseraccountid = " + quote(frag.mUserAccountId) + " " +
                        " AND Date(fupdatedatetime)=date('now','localtime') " +
                        " GROUP BY basepackcode,pkd " +
                        "  ORDER BY basepackcode" +
                        ")b " +
                        "on a.basepackcode=b.basepackcode " +
                        " AND a.pkd=b.pkd " +
                        " ORDER BY a.basepackcode ";

            // The list is replaced on the main thread once the query succeeds. If the query throws,
            // the current summary is kept.
            try {
                result = frag.pdbh.getSalesdata(query);
            } catch (Exception e) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            SMFragmentSummarize frag = mFrag.get();
            // Runs on the main thread, where the fragment's list and adapter may be changed.
            if (frag == null || result == null)
                return;
            // The old list is emptied and the adapter notified before the field is pointed at the
            // new result.
            if (frag.orderSummaryList.size() > 0)
                frag.orderSummaryList.clear();
            if (frag.summaryAdapter != null)
                frag.summaryAdapter.notifyDataSetChanged();
            // From here orderSummaryList is the list returned by the helper; setupRecyclerview
            // builds the adapter on it.
            frag.orderSummaryList = result;

            // An empty result leaves the previous adapter, now emptied, and totals on screen,
            // because setupRecyclerview is skipped.
            if (frag.orderSummaryList.size() > 0)
                frag.setupRecyclerview();
        }
    }
}
