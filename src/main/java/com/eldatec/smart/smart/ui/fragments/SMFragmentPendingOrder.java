/*
 * Shows a salesperson's pending orders for one store and sales type, lets them pick an order
 * number, view that order's lines with gross, discount and net totals, and then delete, commit or
 * edit the order. Order numbers come from the per-project PENDINGORDER table and fill a spinner.
 * Choosing one starts a background load that joins the order's lines to the same day's STOCK rows
 * and rebuilds the list and totals. Commit and edit copy each shown line into SMSales through
 * insertOrUpdateOrder with attr15 "4", and commit can first open an empties dialog that calls back
 * onSubmitClick. getRealmObjects must run before initVals, because the user id it reads filters
 * every query; onCreateView keeps that order.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.eldatec.smart.smart.data.helpers.SalesHelper;
import com.eldatec.smart.smart.data.model.SMPendingOrder;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.adapters.VanPendingOrderAdapter;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.interfaces.OrderCommunicator;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Acts as its own click, spinner-selection and empties-dialog submit listener, so one instance
 * handles the three buttons, the order spinner and the callback from FragmentEmptyCollected.
 */
public class SMFragmentPendingOrder extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, FragmentEmptyCollected.OnSubmitListener {

    private Context mCtx;
    private Context aCtx;
    private LinearLayoutManager layoutManager;
    private VanPendingOrderAdapter orderAdapter;
    private RecyclerView rvPendingOrder;
    private LinearLayout llDeleteOrder;
    private TextView txtGrossTotal, txtDiscount, txtNetTotal;
    private Button btnCommit, btnDelete, btnEdit;
    private Spinner spnOrderNumber;
    /**
     * Database helper used by every query; initVals takes it from AppData only while it is still
     * null, so it is set once and then reused.
     */
    PlexiceDBHelper pdbh;
    private StyleInitializer style;
    /**
     * Order numbers shown in the spinner. getOrderNumbers clears and refills this same list
     * object, and each setupSpinner call wraps it in a new adapter.
     */
    private ArrayList<String> orderNumbers;
    /**
     * Stock types counted as empties in checkEmptiesCollected; initVals replaces it with the
     * project's options, or with just "RGB" when there are none.
     */
    private ArrayList<String> lstEmptyCols = new ArrayList<>();
    private BaseForm baseForm;
    /**
     * ticketNumber is the selected order number; it stays "" until the spinner reports a
     * selection, and the delete, edit and load queries all filter on it.
     */
    private String storecode, ticketNumber;
    private String projectId, salesType, mUserAccountId, mUserName, taskId;
    /**
     * Both flags are reread from the project settings on each initVals call, so the initial true
     * of isEmpyCollectRequired only holds until then.
     */
    private boolean isDeleteRequired, isEmpyCollectRequired = true;
    private String storeType;
    /**
     * Receives edit and page-change requests; initVals sets it by casting getParentFragment, so
     * the parent fragment must implement OrderCommunicator.
     */
    private OrderCommunicator communicator;
    private boolean isStoreLevelQuery = false;

    /**
     * Sets only the lists and an empty ticket number; baseForm, projectId, salesType and storeType
     * stay null here, and initVals reads baseForm fields.
     */
    public SMFragmentPendingOrder() {
        // Required empty public constructor
        ticketNumber = "";
        orderNumbers = new ArrayList<>();
        pendingOrderList = new ArrayList<>();
    }

    /**
     * The store code is copied from the base form once, so a later reassignment of
     * base.selStoreCode is not seen by this fragment.
     */
    public SMFragmentPendingOrder(BaseForm base, String projectId1, String salesTypeData, String storeTypeData) {
        ticketNumber = "";
        baseForm = base;
        projectId = projectId1;
        salesType = salesTypeData;
        storeType = storeTypeData;
        storecode = base.selStoreCode;

        orderNumbers = new ArrayList<>();
        pendingOrderList = new ArrayList<>();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param projectId Parameter 1.
     * @param base      Parameter 2.
     * @return A new instance of fragment SMFragmentPendingOrder.
     */
    public static SMFragmentPendingOrder newInstance(String projectId, BaseForm base, String salesTypeData, String storeTypeData) {
        // The fields are filled through the constructor; the bundle only carries the project id,
        // under the key "projecID".
        SMFragmentPendingOrder fragment = new SMFragmentPendingOrder(base, projectId, salesTypeData, storeTypeData);
        Bundle args = new Bundle();
        args.putString("projecID", projectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the page becomes visible, so returning to it rereads the settings and
        // order numbers and rebuilds the spinner. Before onCreateView the views are null and the
        // null checks in setupSpinner, getOrderNumbers and initListener skip the UI work;
        // mUserAccountId is also still null then, and quoteSql turns it into the text 'null'.
        if (isVisibleToUser) {
            initVals();
            setupSpinner();
            initListener();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.smfragment_pending_order, container, false);
        // Views must exist before initVals so the delete row and buttons can be updated, and
        // getRealmObjects must run before initVals because getOrderNumbers filters on
        // mUserAccountId.
        initViews(rootView);
        getRealmObjects();
        initVals();
        styleScreen(rootView);
        setupSpinner();
        initListener();
        return rootView;
    }


    /**
     * Reads the logged-in user's id and user name from the Realm rows with Id 1. Any exception,
     * such as findFirst returning null for a missing row, is swallowed and leaves both fields as
     * they were; the Realm instance is closed in finally.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1).findFirst();
                    // The anonymous transaction writes straight into the fragment's fields, and
                    // executeTransaction runs it synchronously, so they are set when
                    // getRealmObjects returns.
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials user = realm.where(UserCredentials.class)
                            .equalTo("Id", 1).findFirst();
                    mUserName = user.getUsername();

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
     * Builds a fresh adapter over orderNumbers on every call, so the spinner shows the list as it
     * is at that moment. When items exist, the spinner's selection is reported to onItemSelected,
     * which loads that order's lines.
     */
    private void setupSpinner() {
        if (spnOrderNumber != null) {
            ArrayAdapter adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_textview_new, orderNumbers);
            adapter.setDropDownViewResource(R.layout.spinner_textview);
            spnOrderNumber.setAdapter(adapter);
            // An empty adapter selects nothing without calling the listener.
            if (orderNumbers.isEmpty())
                onNothingSelected(spnOrderNumber);
        }
    }

    /**
     * Loads the project settings and the order list. It needs getRealmObjects to have run and
     * baseForm to be set, since it reads baseForm.selectedTask and baseForm.buttonForClick.
     */
    private void initVals() {
        mCtx = getActivity();
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

        // taskId is later stored as attr20 on every SMSales row written by commit or edit.
        taskId = pdbh.getTaskId(storecode, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);

        communicator = (OrderCommunicator) getParentFragment();
        getOrderNumbers();
        // isDeleteRequired is true only when the DeleteRequired setting reads "Yes". With the
        // default "Yes" it is true and the delete row is made visible.
        isDeleteRequired = pdbh.gettypemasterstring(projectId, "DeleteRequired", "Yes").equalsIgnoreCase("Yes");
        isEmpyCollectRequired = pdbh.gettypemasterstring(projectId, "EmptyCollectionRequired", "Yes").equalsIgnoreCase("Yes");

        // Only makes the row visible; the null check covers a call from setUserVisibleHint before
        // initViews has found the views.
        if (isDeleteRequired && llDeleteOrder != null)
            llDeleteOrder.setVisibility(View.VISIBLE);
        // Example: with no StockTypeForEmptyBottles options the list becomes just RGB, so only
        // lines whose type is RGB, in any letter case, count as empties.
        lstEmptyCols = pdbh.getTypemasterResponseOptions("StockTypeForEmptyBottles", projectId);
        if (lstEmptyCols.size() <= 0) {
            lstEmptyCols.add("RGB");
        }
    }

    /**
     * Collects each distinct order number this user has in PENDINGORDER for the store and sales
     * type, leaving out numbers that appear as ticketno in SMSales rows whose attr15 is neither
     * '3' nor '4'. Rows written by commit or edit carry attr15 '4', so they alone do not hide an
     * order.
     */
    private void getOrderNumbers() {

        String query = " SELECT distinct ordernumber FROM PENDINGORDER_" + projectId + " WHERE fuseraccountid = " + quoteSql(mUserAccountId) +
                "  AND salestype = " + quoteSql(salesType) + " " +
                " AND storecode = " + quoteSql(storecode) + " " +
                " AND ordernumber not in ( SELECT ticketno from SMSales WHERE userid=" + quoteSql(mUserAccountId) + " AND storecode=" + quoteSql(storecode) + " AND attr15 <> '3' AND attr15 <> '4' ) ";

        // Cleared before the query so a failed read leaves an empty spinner rather than stale
        // numbers.
        orderNumbers.clear();
        try {
            ArrayList<SMPendingOrder> pendingOrderListData = SalesHelper.getPendingOrderData(pdbh, query);
            for (SMPendingOrder orderNum : pendingOrderListData) {
                orderNumbers.add(orderNum.getOrdernumber());
            }

        } catch (Exception e) {
            // The toast is wrapped because mCtx can be null before the fragment is attached; a
            // failure there is ignored.
            try {
                Toast.makeText(mCtx, "DATABASE ERROR : " + e.getCause(), Toast.LENGTH_SHORT).show();
            } catch (Exception ex) {

            }
        }
        // Commit and delete are enabled only when at least one order number exists; the edit
        // button is left as it is.
        if (btnCommit != null && btnDelete != null) {
            if (orderNumbers.size() > 0) {
                btnCommit.setEnabled(true);
                btnDelete.setEnabled(true);
            } else {
                btnCommit.setEnabled(false);
                btnDelete.setEnabled(false);
            }
        }
    }

    /**
     * Lines of the selected order; AsyncLoadData and onNothingSelected replace the whole list
     * object and then call setRecyclerview.
     */
    private ArrayList<SMPendingOrder> pendingOrderList = new ArrayList<>();

    /**
     * Creates a new layout manager and adapter each time because the list object changes, then
     * shows the adapter's sums. Example: gross 250.0 and discount 20.0 give net 230.0, shown as
     * "230.0" through string concatenation of the double.
     */
    private void setRecyclerview() {

        layoutManager = new LinearLayoutManager(getContext());

        rvPendingOrder.setLayoutManager(layoutManager);
        orderAdapter = new VanPendingOrderAdapter(getContext(), pendingOrderList, SMFragmentPendingOrder.this, storeType, isDeleteRequired);
        rvPendingOrder.setAdapter(orderAdapter);
        orderAdapter.notifyDataSetChanged();
        double grossTotal = orderAdapter.getSumOfAmt();
        double disTotal = orderAdapter.getSumOfDiscount();
        txtGrossTotal.setText("" + grossTotal);
        txtDiscount.setText("" + disTotal);
        txtNetTotal.setText("" + getAmount(grossTotal, disTotal));
    }

    private void styleScreen(View rootView) {

        style = StyleInitializer.getInstance(getActivity());
        String backgroundcolor = style.getStyles().get("BackgroundColor");
        // The configured BackgroundColor is trimmed first because Color.parseColor rejects
        // surrounding spaces and throws IllegalArgumentException on any text it cannot read.
        int bg = Color.parseColor(backgroundcolor.trim());
        rootView.setBackgroundColor(bg);
    }

    private void initViews(View rootView) {
        txtGrossTotal = rootView.findViewById(R.id.txt_grosstotal);
        txtDiscount = rootView.findViewById(R.id.txt_discount);
        txtNetTotal = rootView.findViewById(R.id.txt_nettotal);
        btnCommit = rootView.findViewById(R.id.btn_commit_order_pending);
        btnEdit = rootView.findViewById(R.id.btn_edit_order_pending);
        btnDelete = rootView.findViewById(R.id.btn_delete_order_pending);
        spnOrderNumber = rootView.findViewById(R.id.spn_orderno);
        rvPendingOrder = rootView.findViewById(R.id.rv_pending_order);
        llDeleteOrder = rootView.findViewById(R.id.llDeleteOrder);
    }

    private void initListener() {

        // Listeners are attached only when all four views exist, so calls from setUserVisibleHint
        // before onCreateView attach nothing.
        if (btnCommit != null && btnDelete != null && btnEdit != null && spnOrderNumber != null) {

            btnDelete.setOnClickListener(this);
            btnCommit.setOnClickListener(this);
            btnEdit.setOnClickListener(this);
            spnOrderNumber.setOnItemSelectedListener(this);

        }
    }

    /**
     * Deletes the SMSales rows matching one displayed line (store, project, user, sales type,
     * order number and basepack) whose attr15 is '2' or '4' and whose status is '1', then drops
     * that line from the list. The line leaves the list even when the delete throws, after the
     * error toast.
     */
    private void deleteValuesFromSalesMaster(int position) {

        // delete POs from Sales master
        SMPendingOrder data = pendingOrderList.get(position);
        String condition = "storecode= " + quoteSql(data.storecode) +
                " AND projectid= " + quoteSql(projectId) +
                " AND userid= " + quoteSql(mUserAccountId) +
                " AND salestype= " + quoteSql(salesType) +
                " AND ticketno= " + quoteSql(data.ordernumber) +
                " AND basepackcode = " + quoteSql(data.basepackcode) +
                " AND ( attr15 =  '2' OR attr15 = '4') AND status= '1'";

        try {
            pdbh.deleteDataWhere("SMSales", condition);

        } catch (Exception e) {
            Toast.makeText(getActivity().getApplicationContext(), "DATABASE ERROR : " + e.getCause(), Toast.LENGTH_SHORT).show();
        }

        pendingOrderList.remove(position);
        orderAdapter.notifyItemRemoved(position);
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for confirmation before deleting one line. The position is captured when the sheet is
     * built, so OK deletes whatever line sits at that index when it runs; the sheet is not
     * cancelable, so only its two buttons close it.
     */
    public void showAlert(final int position) {

        // get user confirmation
        AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(
                3, pdbh.getMessage("PendingOrder", "MsgDelete", "Do you want to delete this?", projectId), "",
                pdbh.getMessage("PendingOrder", "MsgOk", "OK", projectId), new AlertBottomSheetDialog.OnClickListener() {
            @Override
            public void onClick(AlertBottomSheetDialog dialog) {
                deleteValuesFromSalesMaster(position);
                dialog.dismiss();
            }
        }, pdbh.getMessage("PendingOrder", "MsgCancel", "Cancel", projectId), new AlertBottomSheetDialog.OnClickListener() {
            @Override
            public void onClick(AlertBottomSheetDialog dialog) {
                dialog.dismiss();
            }
        });

        alertBottomSheetDialog.setCancelable(false);
        alertBottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete_order_pending:
                deleteOrder();
                break;

            case R.id.btn_commit_order_pending:
                commitOrder();
                break;
            case R.id.btn_edit_order_pending:
                // goto order table page
                saveAndEdit();
                // saveAndEdit runs first so the lines are written to SMSales before the parent is
                // told which ticket to open; with no selection ticketNumber is still "".
                communicator.OnOrderPendingEdit(ticketNumber);
                break;
        }
    }

    /**
     * Confirms deleting the whole selected order; OK calls deleteAndRefreshFragment and then
     * dismisses the sheet.
     */
    private void deleteOrder() {
        AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(
                3, pdbh.getMessage("PendingOrder", "MsgDelete", "Do you want to delete this?", projectId), "",
                pdbh.getMessage("PendingOrder", "MsgOk", "OK", projectId), new AlertBottomSheetDialog.OnClickListener() {
            @Override
            public void onClick(AlertBottomSheetDialog dialog) {
                deleteAndRefreshFragment();
                dialog.dismiss();
            }
        }, pdbh.getMessage("PendingOrder", "MsgCancel", "Cancel", projectId), new AlertBottomSheetDialog.OnClickListener() {
            @Override
            public void onClick(AlertBottomSheetDialog dialog) {
                dialog.dismiss();
            }
        });

        alertBottomSheetDialog.setCancelable(false);
        alertBottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
    }

    /**
     * Deletes only today's PENDINGORDER rows, by local date, for the selected order number, store,
     * user and sales type; rows of the same order saved on earlier days stay. It then rereads the
     * order numbers and rebuilds the spinner, and an empty result clears the lines through
     * onNothingSelected.
     */
    private void deleteAndRefreshFragment() {
        String condition = "storecode= " + quoteSql(storecode) + " "
                + " AND fuseraccountid= " + quoteSql(mUserAccountId) + " "
                + " AND salestype= " + quoteSql(salesType) + " "
                + " AND ordernumber= " + quoteSql(ticketNumber) + " "
                + " AND Date(fupdatedatetime)= Date('now','localtime')";
        try {
            pdbh.deleteDataWhere("PENDINGORDER_" + projectId, condition);

        } catch (Exception e) {
            Toast.makeText(getActivity().getApplicationContext(), "DATABASE ERROR : " + e.getCause(), Toast.LENGTH_SHORT).show();
        }
        getOrderNumbers();
        setupSpinner();
    }

    /**
     * Confirms the commit. When empty collection is required it opens the empties dialog, whose
     * submit comes back through onSubmitClick; otherwise it commits at once with "0" for both
     * coordinates.
     */
    private void commitOrder() {
        AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(
                3, pdbh.getMessage("PendingOrder", "MsgSave", "Do you want to save this?", projectId), "",
                pdbh.getMessage("PendingOrder", "MsgOk", "OK", projectId), new AlertBottomSheetDialog.OnClickListener() {
            @Override
            public void onClick(AlertBottomSheetDialog dialog) {

                if (isEmpyCollectRequired)
                    checkEmptiesCollected();
                else
                    onSubmitClick("0", "0");

                dialog.dismiss();
            }
        }, pdbh.getMessage("PendingOrder", "MsgCancel", "Cancel", projectId), new AlertBottomSheetDialog.OnClickListener() {
            @Override
            public void onClick(AlertBottomSheetDialog dialog) {
                dialog.dismiss();
            }
        });

        alertBottomSheetDialog.setCancelable(false);
        alertBottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
    }

    /**
     * Adds up orderunits for every shown line whose type matches an empties stock type, ignoring
     * case, and passes the total to FragmentEmptyCollected. Example: lines RGB 5 and PET 3 with
     * only RGB listed give 5; with no adapter yet the count is 0. Each orderunits must hold an
     * integer, since Integer.parseInt throws otherwise.
     */
    private void checkEmptiesCollected() {
        int count = 0;
        if (orderAdapter != null) {
            ArrayList<SMPendingOrder> smSalesList = orderAdapter.getSalesList();
            ArrayList<SMSalesMaster> iterate = new ArrayList<>();
            if (smSalesList.size() > 0) {

                // A type listed twice in lstEmptyCols is counted twice, because the inner loop
                // adds once per matching entry.
                for (SMPendingOrder item : smSalesList) {
                    for (String colType : lstEmptyCols) {
                        if (colType.equalsIgnoreCase(item.type)) {
                            count += Integer.parseInt(item.orderunits);
                        }
                    }
                }
            }
        }

        // The context must be a PlexiceActivity, or the cast throws ClassCastException; the dialog
        // gets this fragment as its submit listener.
        FragmentManager framg = ((PlexiceActivity) getContext()).getSupportFragmentManager();
        FragmentEmptyCollected fragmentEmptyCollected = FragmentEmptyCollected.newInstance(count, projectId, this);
        fragmentEmptyCollected.show(framg, "FragmentEmptyCollected");

    }

    /**
     * Called by FragmentEmptyCollected and by commitOrder; the first argument is the longitude and
     * the second the latitude, which commitAndRefreshFragment stores in attr17 and attr16.
     */
    @Override
    public void onSubmitClick(String longitude, String latitude) {

        commitAndRefreshFragment(longitude, latitude);
    }

    /**
     * Writes one SMSales row per shown line with attr15 "4", status 0 and sync 0, summing the
     * insertOrUpdateOrder return values. The success toast appears only when that sum is above 0,
     * so an empty list or a missing adapter reports failure. Afterwards the order numbers and
     * spinner are rebuilt and the parent is moved to the SUMMARY page.
     */
    private void commitAndRefreshFragment(String longitude, String latitude) {
        long result = 0;
        if (orderAdapter != null) {
            ArrayList<SMPendingOrder> smSalesList = orderAdapter.getSalesList();
            if (smSalesList.size() > 0) {

                for (SMPendingOrder item : smSalesList) {
                    SMSalesMaster master = new SMSalesMaster();
                    master.storecode = item.storecode;
                    master.projectId = projectId;
                    master.userId = mUserAccountId;
                    master.storecode = item.storecode;
                    master.basepackcode = item.basepackcode;
                    master.salesType = item.salestype;
                    master.date = DateUtils.getCurrentDateTime();
                    master.ticketNo = item.ordernumber;
                    // orderunits must parse as an int; otherwise NumberFormatException leaves this
                    // method after earlier lines are already written.
                    master.qty = Integer.parseInt(item.orderunits);
                    master.basepackcode = item.basepackcode;
                    master.pkd = item.pkd;
                    master.type = item.type;
                    master.family = item.family;
                    master.description = item.description;

                    // The price saved as mrp depends on storeType: empty or unrecognised types use
                    // mrp, RETAIL uses rt, DISTRIBUTOR uses dt and STOCKIST uses st, all compared
                    // ignoring case. A blank value or the text "null" saves 0. Example: storeType
                    // "retail" with rt "12.5" saves 12.5.
                    if (TextUtils.isEmpty(storeType)) {
                        if (TextUtils.isEmpty(item.mrp) || item.mrp.equalsIgnoreCase("null"))
                            master.setMrp(0.0);
                        else
                            master.setMrp(Double.parseDouble(item.mrp));
                    } else {
                        if (storeType.equalsIgnoreCase("RETAIL")) {
                            if (TextUtils.isEmpty(item.rt) || item.rt.equalsIgnoreCase("null"))
                                master.mrp = 0;
                            else
                                master.mrp = Double.parseDouble(item.rt);
                        } else if (storeType.equalsIgnoreCase("DISTRIBUTOR")) {
                            if (TextUtils.isEmpty(item.dt) || item.dt.equalsIgnoreCase("null"))
                                master.mrp = 0;
                            else
                                master.mrp = Double.parseDouble(item.dt);
                        } else if (storeType.equalsIgnoreCase("STOCKIST")) {
                            if (TextUtils.isEmpty(item.st) || item.st.equalsIgnoreCase("null"))
                                master.mrp = 0;
                            else
                                master.mrp = Double.parseDouble(item.st);
                        } else {
                            if (TextUtils.isEmpty(item.mrp) || item.mrp.equalsIgnoreCase("null"))
                                master.setMrp(0.0);
                            else
                                master.setMrp(Double.parseDouble(item.mrp));
                        }
                    }
                    // attr19 takes the selected task here, while saveAndEdit stores the sales type
                    // in it.
                    master.attr15 = "4";
                    master.attr16 = latitude;
                    master.attr17 = longitude;
                    master.status = 0;
                    master.sync = 0;
                    master.attr19 = baseForm.selectedTask;
                    master.attr20 = taskId;
                    master.billdate = DateUtils.getCurrentDate();
                    result = result + pdbh.insertOrUpdateOrder(master);
                }
            }
        }
        if (result > 0)
            Toast.makeText(mCtx, "Order Saved Successfully", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(mCtx, "Something went wrong", Toast.LENGTH_SHORT).show();
        getOrderNumbers();
        setupSpinner();
        communicator.onPageSelected("SUMMARY");
    }

    /**
     * Writes the same SMSales rows as commitAndRefreshFragment, with attr15 "4", but with empty
     * coordinate fields, the sales type in attr19, and no result check, toast or refresh.
     */
    private void saveAndEdit() {
        if (orderAdapter != null) {
            ArrayList<SMPendingOrder> smSalesList = orderAdapter.getSalesList();
            if (smSalesList.size() > 0) {

                for (SMPendingOrder item : smSalesList) {
                    SMSalesMaster master = new SMSalesMaster();
                    master.storecode = item.storecode;
                    master.projectId = projectId;
                    master.userId = mUserAccountId;
                    master.storecode = item.storecode;
                    master.basepackcode = item.basepackcode;
                    master.salesType = item.salestype;
                    master.date = DateUtils.getCurrentDateTime();
                    master.ticketNo = item.ordernumber;
                    master.qty = Integer.parseInt(item.orderunits);
                    master.basepackcode = item.basepackcode;
                    master.pkd = item.pkd;
                    master.type = item.type;
                    master.family = item.family;
                    master.description = item.description;

                    // Same price choice per storeType as in commitAndRefreshFragment.
                    if (TextUtils.isEmpty(storeType)) {
                        if (TextUtils.isEmpty(item.mrp) || item.mrp.equalsIgnoreCase("null"))
                            master.setMrp(0.0);
                        else
                            master.setMrp(Double.parseDouble(item.mrp));
                    } else {
                        if (storeType.equalsIgnoreCase("RETAIL")) {
                            if (TextUtils.isEmpty(item.rt) || item.rt.equalsIgnoreCase("null"))
                                master.mrp = 0;
                            else
                                master.mrp = Double.parseDouble(item.rt);
                        } else if (storeType.equalsIgnoreCase("DISTRIBUTOR")) {
                            if (TextUtils.isEmpty(item.dt) || item.dt.equalsIgnoreCase("null"))
                                master.mrp = 0;
                            else
                                master.mrp = Double.parseDouble(item.dt);
                        } else if (storeType.equalsIgnoreCase("STOCKIST")) {
                            if (TextUtils.isEmpty(item.st) || item.st.equalsIgnoreCase("null"))
                                master.mrp = 0;
                            else
                                master.mrp = Double.parseDouble(item.st);
                        } else {
                            if (TextUtils.isEmpty(item.mrp) || item.mrp.equalsIgnoreCase("null"))
                                master.setMrp(0.0);
                            else
                                master.setMrp(Double.parseDouble(item.mrp));
                        }
                    }
                    master.attr15 = "4";
                    master.attr16 = "";
                    master.attr17 = "";
                    master.status = 0;
                    master.sync = 0;
                    master.attr19 = salesType;
                    master.attr20 = taskId;
                    master.billdate = DateUtils.getCurrentDate();
                    pdbh.insertOrUpdateOrder(master);
                }
            }
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // position comes from the spinner built on orderNumbers, so it indexes that list; the load
        // then runs for this ticket number.
        ticketNumber = orderNumbers.get(position);
        loadDataList();
    }

    private void loadDataList() {

        // A new task starts for each selection and none is cancelled, so if several run, the last
        // to finish decides which lines are shown.
        new AsyncLoadData(this).execute();
    }

    /**
     * Runs the order-line query off the main thread and hands the list back in onPostExecute. It
     * holds the fragment only through a WeakReference, so a pending task does not keep a removed
     * fragment in memory.
     */
    static class AsyncLoadData extends AsyncTask {

        private final WeakReference<SMFragmentPendingOrder> mFrag;

        private AsyncLoadData(SMFragmentPendingOrder context) {
            mFrag = new WeakReference<>(context);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            SMFragmentPendingOrder orderPending = mFrag.get();

            // Left-joins each pending line to the STOCK row with the same user, basepack and
            // update date; because the WHERE clause also requires b.storecode, only lines with
            // such a stock row for this store come back. Only rows updated today, by local date,
            // are included.
            String query = "select a.fuseraccountid,a.storecode,a.basepackcode,a.salestype,a.orderdate,a.ordernumber," +
                    "a.orderunites,a.ordercld,a.suggestedqty,a.totalorderunits,b.family,b.type,b.category," +
                    "b.brand,b.barcode,b.description,b.pkd,b.mrp,b.rt_mrp,b.st_mrp,b.dt_mrp " +
                    "FROM PENDINGORDER_" + orderPending.projectId + " a " +
                    "left join STOCK_" + orderPending.projectId + " b " +
                    "ON Date(a.fupdatedatetime)=Date(b.fupdatedatetime) AND " +
                    "a.fuseraccountid=b.fuseraccountid AND a.basepackcode=b.basepackcode " +
                    "WHERE a.storecode=" + quoteSql(orderPending.storecode) + "  " +
                    "AND b.storecode=" + quoteSql(orderPending.storecode) + " " +
                    "AND a.fuseraccountid=" + quoteSql(orderPending.mUserAccountId) + " " +
                    "AND a.ordernumber=" + quoteSql(orderPending.ticketNumber) + " " +
                    "AND a.salestype=" + quoteSql(orderPending.salesType) + " " +
                    "AND Date(a.fupdatedatetime)=Date('now','localtime')";

            // Starts empty so a failed query still yields an empty list instead of null.
            ArrayList<SMPendingOrder> loaded = new ArrayList<>();
            try {
                // Returns a new list object, so setRecyclerview must build a new adapter to show
                // it.
                loaded = SalesHelper.getPendingOrderData(orderPending.pdbh, query);

            } catch (Exception e) {
            }
            return loaded;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The fragment may have been collected while the query ran; the result is then
            // dropped.
            SMFragmentPendingOrder orderPending = mFrag.get();
            if (orderPending == null)
                return;
            // An empty result still rebuilds the list, so the previous order's lines and totals
            // are cleared.
            orderPending.pendingOrderList = (ArrayList<SMPendingOrder>) o;
            orderPending.setRecyclerview();
        }
    }

    /**
     * Wraps the value in single quotes and doubles any quote inside, so O'Neil becomes 'O''Neil'.
     * String.valueOf turns a null value into the quoted text 'null', not SQL NULL.
     */
    private static String quoteSql(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Net is gross minus discount with no rounding; for example 100.0 and 12.5 give 87.5.
     */
    private double getAmount(double grossTotal, double disTotal) {
        double net;
        net = grossTotal - disTotal;
        return net;
    }

    /**
     * Also called from setupSpinner when there are no order numbers; a new empty list goes to
     * setRecyclerview, which rebuilds the list view with no lines.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        pendingOrderList = new ArrayList<>();
        setRecyclerview();
    }
}
