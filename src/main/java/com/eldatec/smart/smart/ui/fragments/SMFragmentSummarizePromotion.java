/*
 * Shows the current day's sales order for one store: the user picks an order ticket, applies
 * summary schemes or a spot discount, deletes lines and commits the order. Choosing a ticket in
 * the spinner deletes that ticket's uncommitted scheme rows and starts AsyncLoadData.
 * AsyncLoadData reads the ticket's SMSales rows, rebuilds the eligible summary schemes, then
 * rebuilds the list adapter and the totals. The scheme bottom sheet and its SelectionListAdapter
 * write entered quantities into this fragment's shared scheme lists and save SUMMARY or DISCOUNT
 * rows through the database helper before reloading. Committing marks every listed row as
 * submitted, stamps the scheme rows, records task completion in the reference table, can start an
 * immediate sync and then leaves the screen.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMSchemeMaster;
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
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Must sit inside a parent fragment that implements OrderCommunicator, because initVals casts
 * getParentFragment() to it. Every query is scoped by store, user account, project and sales type,
 * and ticket work also uses ticketNumber, so these fields must be set before any load or save
 * runs.
 */
public class SMFragmentSummarizePromotion extends Fragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, FragmentSpotDiscount.OnSubmitSpotDiscount, View.OnKeyListener {
    private VanOrderSummaryAdapter summaryAdapter;
    /**
     * True only when the project's DeleteRequired type-master value is "No"; it is passed
     * unchanged to every VanOrderSummaryAdapter this fragment builds.
     */
    private boolean isDeleteRequired;
    /**
     * True when the isOrderImmediateSync type-master value is "Yes"; a commit then calls
     * syncOrderImmediate before navigating back.
     */
    private boolean isOrderImmediateSync = false;
    /**
     * Spot discount text received through submitDiscount. Each ticket selection resets it to "".
     * notifyAmount adds it to the discount, and a commit copies it into attr10 of every row.
     */
    private String discountGiven;
    /**
     * Taken from the Realm AuthDetailModel row with Id 1 and used as userid and fuseraccountid in
     * the SQL; mUserName, from UserCredentials, is used only for the reference table.
     */
    private String mUserAccountId;
    private String mUserName;
    private Context aCtx, mCtx;
    private Spinner spnOrderNumber;
    private TextView tvOrderNo;
    private TextView tvTotal;
    /**
     * One SMSalesMaster per distinct ticket of today, newest first. The spinner shows each through
     * toString, and onItemSelected indexes this list by spinner position.
     */
    private ArrayList<SMSalesMaster> orderNumbers = new ArrayList<>();
    /**
     * Ticket of the selected order. Every ticket-scoped query, delete and save uses it, so it
     * stays "" until the spinner reports its first selection.
     */
    private String ticketNumber = "";
    /**
     * Rows of the selected ticket from the last AsyncLoadData run. Each load replaces the whole
     * list, which notifyAmount, line deletes and scheme saves then read.
     */
    private ArrayList<SMSalesMaster> orderSummaryList = new ArrayList<>();
    private LinearLayout ll4;

    private String storeType;
    private String salesType;
    private RecyclerView rvOrderSummary;
    private TextView txt4;
    private TextView txtGrosstotal;
    private TextView txtDiscount;
    private Button btnDiscount;
    private Button btnEditOrder;
    private Button btnCommitOrder;
    private Button btnScheme;
    private TextView txtSpotDiscount;
    private TextView txtBrandPayment;
    /**
     * Net total computed by notifyAmount and handed to FragmentSpotDiscount as the amount the
     * discount applies to.
     */
    private String netTotalAmount;
    private TextView txtCategoryPayment;
    private TextView txtNetTotal;
    private OrderCommunicator communicator;
    private TextView tvDiscount;
    private TextView tvGrandTotal;
    private PlexiceDBHelper pdbh;
    private String taskId;
    /**
     * Container ll_spotdiscount, made visible once a spot discount exists; llSpotdiscount below is
     * a different view, R.id.llSpotDiscount, hidden for MDR orders.
     */
    private LinearLayout llSpotDiscount;
    private LinearLayout llSpotdiscount;
    /**
     * Product rows of each eligible summary scheme, keyed by scheme name. refreshSchemeonSummary
     * rebuilds it together with schemedropdown and schememaster after every load.
     */
    private HashMap<String, ArrayList<SMSchemeMaster>> schemelist = new HashMap<>();
    /**
     * Names shown in the scheme dialog's spinner. The dialog reads schememaster at the same index
     * as the selected name, so the two lists are filled together.
     */
    private ArrayList<String> schemedropdown = new ArrayList<>();
    private ArrayList<SMSchemeMaster> schememaster = new ArrayList<>();
    /**
     * Items of the scheme shown in the dialog. They are the same objects the SelectionListAdapter
     * lists, so a typed quantity is visible through both.
     */
    private ArrayList<SMSchemeMaster> schemetosave = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private SelectionListAdapter listAdapter;

    /**
     * Amount per unit of empties difference in notifyAmount, parsed from the PriceForEmptyBottles
     * type-master value.
     */
    private long emptiesPrice;

    private BaseForm baseForm;
    private String projectId;
    /**
     * Set by onPostExecute: true when the loaded ticket has no row with status 0. It is passed to
     * each new VanOrderSummaryAdapter.
     */
    private boolean ticketAlreadySubmitted = false;

    /**
     * Fragments need a public no-argument constructor so the framework can create them.
     */
    public SMFragmentSummarizePromotion() {
    }

    /**
     * Keeps the project, form, sales type and store type in fields. The sales type chooses the
     * attr15 filters in the queries and the attr15 codes written on commit.
     */
    public SMFragmentSummarizePromotion(String projectId, BaseForm baseForm, String salesType, String storeType) {
        this.baseForm = baseForm;
        this.projectId = projectId;
        this.salesType = salesType;
        this.storeType = storeType;
    }

    /**
     * Only the project id goes into the arguments bundle, under the key "projecID"; the form and
     * both types travel through the constructor fields.
     */
    public static SMFragmentSummarizePromotion newInstance(String projectId, BaseForm baseForm, String type, String storetype, String grandTotal) {

        SMFragmentSummarizePromotion fragment = new SMFragmentSummarizePromotion(projectId, baseForm, type, storetype);
        Bundle args = new Bundle();
        args.putString("projecID", projectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void submitDiscount(String amount) {
        discountGiven = amount;
        loadDataList();
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (i) {

            case KeyEvent.KEYCODE_BACK:
                if (checkforOrderPendingToSave()) {
                    AlertBottomSheetDialog dialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, pdbh.getMessage("OrderTrack", "MsgCheck", "Order found pending to commit, Please commit or the order will get discarded. Do you want to save Order?", projectId), "",
                            pdbh.getMessage("OrderTrack", "MsgOk", "OK", projectId), new AlertBottomSheetDialog.OnClickListener() {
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
                    // Not cancelable, so the user must press one of the two buttons.
                    dialog.setCancelable(false);
                    dialog.show(this.getActivity().getSupportFragmentManager(), "AlertBottomSheet");
                }
                return true;

            default:
                break;
        }

        return false;
    }

    private boolean checkforOrderPendingToSave() {
        // Looks for rows saved today by this user for this store, project and sales type that
        // still have attr15 '0' and a non-zero qty; a single such row counts as a pending order.
        boolean shouldBlockForReason = false;
        String querry = "Select * from SMSales where userid = '" + sqlText(mUserAccountId) + "' AND storecode = '" + sqlText(baseForm.selStoreCode)
                + "' AND projectid = '" + sqlText(projectId) + "' AND salestype = '" + sqlText(salesType) + "' AND  Date(responsedate)=date('now','localtime') "
                + "AND attr15 = '0' AND qty<>0";
        ArrayList<SMSalesMaster> datas = pdbh.getSalesdata(querry);
        if (datas.size() > 0) {
            shouldBlockForReason = true;
        }
        return shouldBlockForReason;
    }

    /**
     * Doubles each single quote so the value stays inside the quoted SQL literal it is placed in;
     * for example O'Neil becomes O''Neil. String.valueOf turns null into the text "null", so a
     * missing id matches rows holding "null" instead of throwing.
     */
    private static String sqlText(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        // Each time the page becomes visible, it re-reads the settings and today's tickets and
        // rebinds the spinner to the fresh list.
        super.setUserVisibleHint(visible);
        if (visible) {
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

        // Order matters here. Views come first, then the Realm user ids, because initVals queries
        // tickets with mUserAccountId and hides views. initLanguage needs pdbh and projectId from
        // initVals, the spinner needs orderNumbers, and listeners are attached last.
        View view = inflater.inflate(R.layout.smfragment_summarize_promotion, container, false);
        initViews(view);
        getRealmObjects();
        initVals();
        initLanguage();
        setupSpinner();
        initListener();
        return view;
    }

    private void loadDataList() {
        // AsyncTask.execute runs tasks one after another on the serial executor, so overlapping
        // loads finish in the order they were requested.
        new AsyncLoadData(SMFragmentSummarizePromotion.this).execute();
    }

    private void initListener() {
        btnCommitOrder.setOnClickListener(this);
        btnEditOrder.setOnClickListener(this);
        btnDiscount.setOnClickListener(this);
        spnOrderNumber.setOnItemSelectedListener(this);
        btnScheme.setOnClickListener(this);
    }

    /**
     * Reads the signed-in user from the Realm rows with Id 1 inside a transaction and closes the
     * instance in finally. Any exception, including a missing row, is swallowed and leaves the ids
     * unchanged; a null id is later written into queries as "null" by sqlText.
     */
    public void getRealmObjects() {

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmQuery<AuthDetailModel> query = realm.where(AuthDetailModel.class).equalTo("Id", Integer.valueOf(1));
                    AuthDetailModel authDetailModel = query.findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", Integer.valueOf(1)).findFirst();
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
     * Resolves projectId in this order: the constructor value, then AppData.selectedProjectId,
     * then the form's project, which is also written back to AppData. Example: with no constructor
     * value and an empty AppData selection, the form's project P1 becomes the value of both.
     */
    private void initVals() {
        mCtx = getActivity();
        if (pdbh == null) {
            this.pdbh = AppData.getInstance().dbHelper;
        }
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
        // Throws ClassCastException unless the parent fragment implements OrderCommunicator.
        communicator = (OrderCommunicator) getParentFragment();

        // taskId ties together the reference-table entry, attr20 of saved scheme rows and the
        // immediate sync for the form's store, task and container.
        taskId = pdbh.getTaskId(baseForm.selStoreCode, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);

        // MDR orders never show the spot-discount container.
        if (salesType.equalsIgnoreCase("MDR")) {
            llSpotdiscount.setVisibility(View.GONE);
        }
        isDeleteRequired = pdbh.gettypemasterstring(projectId, "DeleteRequired", "Yes").equalsIgnoreCase("No");
        isOrderImmediateSync = pdbh.gettypemasterstring(projectId, "isOrderImmediateSync", "No").equalsIgnoreCase("Yes");
        getOrderNumber();
        // Long.parseLong throws NumberFormatException if the configured price is not a whole
        // number.
        emptiesPrice = Long.parseLong(pdbh.gettypemasterstring(projectId, "PriceForEmptyBottles", "520"));
    }

    private void getOrderNumber() {
        // Lists today's distinct tickets for this project, store and sales type; the user filter
        // is added below.
        String query = " SELECT distinct  ticketno  From SMSales WHERE projectid = '" + sqlText(projectId) + "'  AND storecode = '" + sqlText(baseForm.selStoreCode) + "'  AND salestype = '" + sqlText(salesType)
                + "'  AND Date(responsedate)=date('now','localtime')";

        // attr15 must be '2' for MDR, '4' for CRD and '1' for DS; other sales types, ORDPR among
        // them, get no attr15 filter.
        if (salesType.equalsIgnoreCase("MDR")) {
            query += " AND attr15='2' ";
        } else if (salesType.equalsIgnoreCase("CRD")) {
            query += " AND attr15='4' ";
        } else if (salesType.equalsIgnoreCase("DS")) {
            query += " AND attr15='1' ";
        }

        // MDR and ORDPR list every ticket of the user. Other types list only tickets with non-zero
        // qty and status '0'; for example DS ends with attr15='1' AND qty <> 0 AND status = '0'.
        if (salesType.equalsIgnoreCase("MDR")) {
            query += " AND userid = '" + sqlText(mUserAccountId) + "'  ORDER BY Datetime(responsedate) DESC ";
        } else if (salesType.equalsIgnoreCase("ORDPR")) {
            query += " AND userid = '" + sqlText(mUserAccountId) + "'  ORDER BY Datetime(responsedate) DESC ";
        } else {
            query += " AND qty <> 0  AND status = '0'  AND userid = '" + sqlText(mUserAccountId)
                    + "'  ORDER BY Datetime(responsedate) DESC ";
        }
        // If the query fails, orderNumbers keeps its previous contents and a toast shows the
        // cause.
        try {
            orderNumbers = pdbh.getSalesdata(query);
        } catch (Exception e) {
            Toast.makeText(getActivity().getApplicationContext(), "DATABASE ERROR : " + e.getCause(), Toast.LENGTH_SHORT).show();
        }
        // The buttons are still null when this runs from setUserVisibleHint before onCreateView,
        // hence the check. With no tickets there is nothing to commit, discount or edit, so all
        // three buttons are disabled.
        if (btnEditOrder != null && btnDiscount != null && btnCommitOrder != null) {
            if (orderNumbers.size() > 0) {
                btnCommitOrder.setEnabled(true);
                btnDiscount.setEnabled(true);
                btnEditOrder.setEnabled(true);
            } else {
                btnCommitOrder.setEnabled(false);
                btnDiscount.setEnabled(false);
                btnEditOrder.setEnabled(false);
            }
        }
    }

    private void setupSpinner() {

        if (spnOrderNumber != null) {
            // The spinner text of each ticket comes from SMSalesMaster.toString.
            ArrayAdapter<SMSalesMaster> spinTimeAdapter
                    = new ArrayAdapter<>(getContext(), R.layout.spinner_textview_new, orderNumbers);
            spinTimeAdapter.setDropDownViewResource(R.layout.spinner_textview);
            spnOrderNumber.setAdapter(spinTimeAdapter);

            // An empty spinner has no selection to trigger loadDataList, so the list and totals of
            // a previously shown ticket are cleared here directly.
            if (summaryAdapter != null && orderNumbers != null && orderNumbers.size() == 0) {
                ArrayList<SMSalesMaster> orderSummaryList = new ArrayList<>();
                summaryAdapter = new VanOrderSummaryAdapter(mCtx, pdbh, projectId, orderSummaryList,
                        this, storeType, salesType, isDeleteRequired, ticketAlreadySubmitted);
                rvOrderSummary.setAdapter(summaryAdapter);
                summaryAdapter.notifyDataSetChanged();
                txtNetTotal.setText("0");
                txtGrosstotal.setText("0");
                txtDiscount.setText("0");
                txtSpotDiscount.setText("0");
            }
        }
    }

    private void setupRecyclerview() {

        // A new adapter is built on every load, so it picks up the current orderSummaryList and
        // ticketAlreadySubmitted. The totals are then recomputed from that adapter's rows.
        rvOrderSummary.setLayoutManager(layoutManager);
        summaryAdapter = new VanOrderSummaryAdapter(mCtx, pdbh, projectId, orderSummaryList,
                this, storeType, salesType, isDeleteRequired, ticketAlreadySubmitted);
        rvOrderSummary.setAdapter(summaryAdapter);
        summaryAdapter.notifyDataSetChanged();
        notifyAmount();
    }

    private void notifyAmount() {
        // Totals come from the adapter's rows, and the empties check reads orderSummaryList; both
        // hold the same load.
        ArrayList<SMSalesMaster> list = summaryAdapter.getSalesList();
        long emptiesTotal = 0;
        long total = getSumofAmount(list);
        long discount = getSumOfDiscount(list);
        txtGrosstotal.setText("");
        txtDiscount.setText("");
        txtSpotDiscount.setText("");
        txtNetTotal.setText("");
        txt4.setText("");
        // Empties are counted only when the first row has attr15 "4" or "1" and both attr16 and
        // attr17 are filled: emptiesTotal = (attr17 − attr16) × emptiesPrice. Example: attr16 "3",
        // attr17 "5" and a price of 10 give 20. Integer.parseInt throws if either value is not an
        // integer.
        if (orderSummaryList.size() > 0) {
            SMSalesMaster maser = orderSummaryList.get(0);
            if (maser.attr15.equalsIgnoreCase("4") || maser.attr15.equalsIgnoreCase("1")) {

                if (maser.attr16 != null && !TextUtils.isEmpty(maser.attr16) && maser.attr17 != null && !TextUtils.isEmpty(maser.attr17)) {
                    ll4.setVisibility(View.VISIBLE);

                    long issQty = Integer.parseInt(maser.attr16.trim());
                    long issQty1 = Integer.parseInt(maser.attr17);
                    emptiesTotal = issQty1 - issQty;
                    emptiesTotal = emptiesTotal * emptiesPrice;
                    txt4.setText(String.valueOf(emptiesTotal));
                }
            }
        }
        // txtDiscount is filled before the spot discount is added, so it shows only the attr11 and
        // DISCOUNT-row amount, while the net includes both.
        txtGrosstotal.setText("" + total);
        txtDiscount.setText("" + discount);
        txtSpotDiscount.setText("" + discountGiven);
        if (!TextUtils.isEmpty(discountGiven)) {
            llSpotDiscount.setVisibility(View.VISIBLE);
            // The long cast drops the fraction of the combined discount. Example: gross 1000,
            // discount 50, spot "25.5" and empties 20 give a discount of 75 and a net of 1000 − 75
            // + 20 = 945.
            discount = (long) (discount + Double.parseDouble(discountGiven));
        }
        txtCategoryPayment.setText("");
        txtBrandPayment.setText("");
        total = total - discount;
        netTotalAmount = String.valueOf(total + emptiesTotal);
        txtNetTotal.setText(netTotalAmount);
    }

    private long getSumofAmount(ArrayList<SMSalesMaster> salesList) {
        long totalAmount = 0;
        for (SMSalesMaster salesMaster : salesList) {
            if (!TextUtils.isEmpty(salesMaster.attr2)) {
                // The product of mrp and quantity is truncated to a long. For example, 12.75 × "4"
                // gives 51. Rows with an empty attr2 add nothing, which keeps SUMMARY rows (attr2 "")
                // out of the gross.
                totalAmount += (long) (salesMaster.mrp * Long.parseLong(salesMaster.attr2));
            }
        }
        return totalAmount;
    }

    /**
     * Takes attr11 from the first row where it parses to a positive value. If none is positive,
     * the last parsed value is kept, which is 0 when attr11 is empty everywhere. Long.parseLong
     * throws on non-numeric text.
     */
    public long getSumOfDiscount(ArrayList<SMSalesMaster> salesList) {
        long discount = 0;
        for (SMSalesMaster salesMaster : salesList) {
            if (!TextUtils.isEmpty(salesMaster.attr11)) {
                discount = Long.parseLong(salesMaster.attr11);
                if (discount > 0) {
                    break;
                }
            }
        }
        ArrayList<SMSalesMaster> list;
        // Adds attr3 of every uncommitted DISCOUNT row of the ticket, the rows
        // savePromotionDiscountData writes. Example: attr11 values "", "0", "30" plus one DISCOUNT
        // row with attr3 "20" give 50.
        String sql = "Select * from SMSales WHERE storecode= '" + sqlText(baseForm.selStoreCode)
                + "' AND userid= '" + sqlText(mUserAccountId) + "' AND ticketno= '" + sqlText(ticketNumber) + "' AND salestype= '" + sqlText(salesType)
                + "' AND attr15 = 'DISCOUNT' AND  status = '0' ";
        list = pdbh.getSalesdata(sql);
        if (list != null && list.size() > 0) {
            for (SMSalesMaster salesMaster1 : list) {
                if (salesMaster1.getAttr3() != null && !TextUtils.isEmpty(salesMaster1.getAttr3())) {
                    discount = discount + Long.parseLong(salesMaster1.getAttr3());
                }
            }
        }
        return discount;
    }

    /**
     * pos indexes orderSummaryList. On OK the uncommitted SUMMARY and DISCOUNT rows are deleted
     * before the line itself, so any scheme has to be applied again against the remaining lines.
     */
    public void showAlert(final int pos) {
        AlertBottomSheetDialog dialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, pdbh.getMessage("Summarize", "MsgDelete", "Do you want to delete this?", projectId), "",
                pdbh.getMessage("Summarize", "MsgOk", "OK", projectId), new AlertBottomSheetDialog.OnClickListener() {
            @Override
            public void onClick(AlertBottomSheetDialog dialog) {
                deleteSummaryOnStart();
                deleteValuesFromSalesMaster(pos);
                dialog.dismiss();
            }
        }, pdbh.getMessage("Summarize", "MsgCancel", "Cancel", projectId), new AlertBottomSheetDialog.OnClickListener() {
            @Override
            public void onClick(AlertBottomSheetDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show(this.getActivity().getSupportFragmentManager(), "AlertBottomSheet");
    }

    private void deleteValuesFromSalesMaster(int position) {
        // The delete is scoped by the row's own store, project, user, ticket and sales type, not
        // by the fragment's fields.
        SMSalesMaster salesMaster = orderSummaryList.get(position);
        try {
            String where = "storecode= '" + sqlText(salesMaster.storecode)
                    + "' AND projectid= '" + sqlText(salesMaster.projectId) + "' AND userid= '" + sqlText(salesMaster.userId)
                    + "' AND ticketno= '" + sqlText(salesMaster.ticketNo)
                    + "' AND salestype= '" + sqlText(salesMaster.salesType) + "' ";

            // A row with a barcode other than "" or "null" removes GROUP rows whose barcode
            // contains it. Otherwise it removes the SKU rows whose basepackcode or attr5 equals
            // its basepackcode, whatever their pkd.
            if (salesMaster.getBarcode() != null && !TextUtils.isEmpty(salesMaster.getBarcode()) && !salesMaster.getBarcode().equalsIgnoreCase("null")) {
                where += " AND barcode like '%" + sqlText(salesMaster.getBarcode())
                        + "%' AND attr16 = 'GROUP' ";
            } else {
                where += "AND (basepackcode = '" + sqlText(salesMaster.basepackcode)
                        + "' OR attr5 = '" + sqlText(salesMaster.basepackcode)
                        + "' ) AND attr16 = 'SKU' ";
            }

            // After the delete, every remaining row of the ticket gets save status 0.
            pdbh.deleteDataWhere("SMSales", where);
            updateStatusonDelete();
        } catch (Exception e) {
            Toast.makeText(getActivity().getApplicationContext(), "DATABASE ERROR : " + e.getCause(), Toast.LENGTH_SHORT).show();
        }
        // The reload below replaces the adapter, so these notifications only cover the moment
        // until it finishes.
        summaryAdapter.notifyItemRemoved(position);
        summaryAdapter.notifyDataSetChanged();
        loadDataList();
    }

    private void initViews(View view) {
        llSpotDiscount = (LinearLayout) view.findViewById(R.id.ll_spotdiscount);
        ll4 = (LinearLayout) view.findViewById(R.id.ll_EmptiesDeducted);
        txt4 = (TextView) view.findViewById(R.id.txt_EmptiesDeducted);
        txtGrosstotal = (TextView) view.findViewById(R.id.txt_grosstotal);
        txtDiscount = (TextView) view.findViewById(R.id.txt_discount);
        txtSpotDiscount = (TextView) view.findViewById(R.id.txt_spotdiscount);
        txtCategoryPayment = (TextView) view.findViewById(R.id.txt_categorypayment);
        txtBrandPayment = (TextView) view.findViewById(R.id.txt_brandpayment);
        txtNetTotal = (TextView) view.findViewById(R.id.txt_nettotal);
        tvTotal = (TextView) view.findViewById(R.id.lbl_grosstotal);
        tvDiscount = (TextView) view.findViewById(R.id.lbl_discount);
        btnDiscount = (Button) view.findViewById(R.id.btn_spot_discount);
        btnEditOrder = (Button) view.findViewById(R.id.btn_edit_order);
        btnCommitOrder = (Button) view.findViewById(R.id.btn_commit_order);
        btnScheme = (Button) view.findViewById(R.id.btnscheme);
        spnOrderNumber = (Spinner) view.findViewById(R.id.spn_order);
        rvOrderSummary = (RecyclerView) view.findViewById(R.id.rv_order_summary);
        tvGrandTotal = (TextView) view.findViewById(R.id.lbl_nettotal);
        tvOrderNo = (TextView) view.findViewById(R.id.orderno);
        llSpotdiscount = (LinearLayout) view.findViewById(R.id.llSpotDiscount);
    }

    private void initLanguage() {
        // Needs pdbh and projectId from initVals, so it runs after it.
        tvTotal.setText(pdbh.getMessage("OrderPromotion", "lblTotal", "Total", projectId));
        tvDiscount.setText(pdbh.getMessage("OrderPromotion", "lblDiscount", "Discount", projectId));
        tvGrandTotal.setText(pdbh.getMessage("OrderPromotion", "lblGrandTotal", "Grand Total:", projectId));
        btnCommitOrder.setText(pdbh.getMessage("OrderPromotion", "btnCommit", "COMMIT", projectId));
        tvOrderNo.setText(pdbh.getMessage("OrderPromotion", "lblOrderNo", "Order No.", projectId));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit_order:
                // This check is not scoped to the ticket: any SUMMARY or DISCOUNT row saved today
                // for this store, project and user counts as an applied scheme.
                String where = "storecode= '" + sqlText(baseForm.selStoreCode) + "' AND projectid= '" + sqlText(projectId)
                        + "' AND userid= '" + sqlText(mUserAccountId) + "' AND (attr15= 'SUMMARY' OR attr15= 'DISCOUNT') AND ";

                where += " Date(responsedate) = Date('now', 'localtime') ";
                // The confirmation mentions skipping the scheme only when schemes are offered and
                // no such row exists.
                if (schemedropdown != null && schemedropdown.size() > 0 && !pdbh.checkResponse("SMSales", " where " + where)) {
                    commitOrder(pdbh.getMessage("Summarize", "MsgSaveOrder", "Do you want to save this order without applying scheme ?", projectId));
                } else {
                    commitOrder(pdbh.getMessage("Summarize", "MsgSave", "Do you want to save this?", projectId));
                }
                break;
            case R.id.btn_edit_order:
                // DS and MDR hand the ticket to OnOrderEdited and CRD to OnOrderPendingEdit; for
                // other sales types the button does nothing.
                if (salesType.equalsIgnoreCase("DS")) {
                    communicator.OnOrderEdited(ticketNumber);
                } else if (salesType.equalsIgnoreCase("MDR")) {
                    communicator.OnOrderEdited(ticketNumber);
                } else if (salesType.equalsIgnoreCase("CRD")) {
                    communicator.OnOrderPendingEdit(ticketNumber);
                } else if (salesType.equalsIgnoreCase("CRD")) {
                    communicator.OnOrderPendingEdit(ticketNumber);
                }

                break;
            case R.id.btn_spot_discount:
                showSpotDiscount();
                break;
            case R.id.btnscheme:
                // Opens the dialog only when the last load found eligible schemes.
                if (schemedropdown != null && schemedropdown.size() > 0) {
                    showSummarySchemeDialog(schememaster, schemedropdown, schemelist);
                } else {
                    String msg = pdbh.getMessage("OrderPromotion", "noscheme", "No Schemes Available", projectId);
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

                }
                break;
            default:
                break;
        }
    }

    private void commitOrder(String msg) {
        // OK commits and leaves the screen; Cancel only closes the dialog, and the dialog cannot
        // be dismissed any other way.
        AlertBottomSheetDialog dialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, msg, "",
                pdbh.getMessage("Summarize", "MsgOk", "OK", projectId), new AlertBottomSheetDialog.OnClickListener() {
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
        dialog.setCancelable(false);
        dialog.show(this.getActivity().getSupportFragmentManager(), "AlertBottomSheet");
    }

    private void commitAndRefreshFragment() {
        long insertedRow = 0;
        ArrayList<SMSalesMaster> list = summaryAdapter.getSalesList();
        // With an empty list nothing is written and the screen stays open.
        if (list.size() > 0) {
            for (SMSalesMaster maser : list) {
                // Every adapter row gets attr15 "3" for MDR and "5" for every other type, plus
                // status 1 and sync 0; when a spot discount exists, it is copied into attr10.
                if (salesType.equalsIgnoreCase("MDR")) {
                    maser.setAttr15("3");
                } else if (salesType.equalsIgnoreCase("CRD")) {
                    maser.setAttr15("5");
                } else {
                    maser.setAttr15("5");
                }
                maser.setStatus(1);
                maser.setSync(0);
                if (!TextUtils.isEmpty(discountGiven)) {
                    maser.attr10 = discountGiven;
                }
                insertedRow = insertedRow + pdbh.insertOrUpdatePromotion(maser);
            }

            // The scheme rows are marked committed only if at least one write reported a row, but
            // the reference table, the optional sync and the back navigation follow either way.
            if (insertedRow > 0) {
                updateDiscountOnCommit();
                Toast.makeText(mCtx, "Order Saved Successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mCtx, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
            updateReferenceTable();
            if (isOrderImmediateSync) {
                syncOrderImmediate();
            }
            // Leaving through onBackPressed happens after the writes and any sync start.
            getActivity().onBackPressed();
        }
    }

    private void syncOrderImmediate() {
        ArrayList<String> tosync = new ArrayList<>();
        tosync.add(baseForm.selStoreCode);
        String[] tablelist = new String[1];
        tablelist[0] = "SMSales";
        // Limits the sync to committed (status '1') SMSales rows of this store, project and user
        // that have sync '0' or null.
        String whereClause = "storecode like '" + sqlText(baseForm.selStoreCode) + "'  AND projectid = '" + sqlText(projectId) + "'  AND userid = '" + sqlText(mUserAccountId) + "'  AND (sync='0' OR sync is null) AND status='1' ";

        // Narrows it to the current ticket when ticketNumber holds a value other than "" or
        // "null".
        if (ticketNumber != null && !ticketNumber.equalsIgnoreCase("") && !ticketNumber.equalsIgnoreCase("null")) {
            whereClause += " AND ticketno = '" + sqlText(ticketNumber) + "' ";
        }
        // Nothing is started when isTableAvlForSync returns false.
        boolean canSync = QuestionResponseHelper.isTableAvlForSync("SMSales", whereClause);

        if (canSync) {
            // taskId is set on the shared SMSyncManager before the run starts.
            SMSyncManager.getInstance(mCtx).taskId = taskId;
            SMSyncManager.getInstance(mCtx).initStoreMastersSyncing(projectId,
                    tosync,
                    false
                    , tablelist, baseForm.selectedTask, SyncType.Normal);
        }
    }

    private void updateReferenceTable() {

        // The new entry's store code comes from mpCont "Storecode", while the delete below is
        // scoped by selStoreCode.
        String storeCode1 = baseForm.mpCont.get("Storecode");
        String whereClause = "userid= '" + sqlText(mUserName) + "'  AND storecode = '" + sqlText(baseForm.selStoreCode) + "'  AND task1 = '" + sqlText(baseForm.selectedTask) + "'  AND taskid = '" + sqlText(taskId) + "'  AND ( ticketno='' OR ticketno = 'null') ";

        // Open entries for this user name, store, task and taskId, meaning those whose ticket is
        // "" or "null", are replaced by a single completed, unsynced entry.
        pdbh.deleteReferences(whereClause);
        String time = DateUtils.getCurrentDateTime();
        SMReferenceTable SMReferenceTable1 = new SMReferenceTable();
        SMReferenceTable1.setProjectid(baseForm.projectInfo.projectId);
        SMReferenceTable1.setUserId(mUserName);
        SMReferenceTable1.setStoreCode(storeCode1);
        SMReferenceTable1.setResponseDate(time);
        SMReferenceTable1.setTask1(baseForm.selectedTask);
        SMReferenceTable1.setTask2(baseForm.selectedTask);
        SMReferenceTable1.setTask3(baseForm.selectedTask);
        SMReferenceTable1.setTaskId(taskId);
        // The title is salesType, or selectedTask when the two match ignoring case; for example
        // task "ordpr" with type "ORDPR" gives "ordpr".
        if (baseForm.selectedTask.equalsIgnoreCase(salesType)) {
            SMReferenceTable1.setTitle(baseForm.selectedTask);
        } else {
            SMReferenceTable1.setTitle(salesType);
        }
        // The ticket stored is the toString of the spinner's selected order.
        SMReferenceTable1.setTicket(spnOrderNumber.getSelectedItem().toString());
        SMReferenceTable1.setAssigned(1);
        SMReferenceTable1.setCompleted(1);
        SMReferenceTable1.setSynced(0);
        SMReferenceTable1.setStatus("1");
        SMReferenceTable1.setChStatus("0");
        SMReferenceTable1.setThStatus("0");
        pdbh.insertUpdateTaskCategoriesCompletionStatus(SMReferenceTable1);

    }

    private boolean updateSalesMasterForEdit() {
        long insertedRow = 0;
        if (summaryAdapter != null) {
            ArrayList<SMSalesMaster> list = summaryAdapter.getSalesList();
            if (list.size() > 0) {

                for (final SMSalesMaster maser : list) {
                    maser.setAttr15("0");
                    maser.setStatus(0);
                    insertedRow = insertedRow + pdbh.insertOrUpdateOrder(maser);
                    final SMStockMaster salesMaster = new SMStockMaster();
                    salesMaster.setSac(String.valueOf(maser.sac));
                    salesMaster.setSales(String.valueOf(maser.sales));
                    pdbh.updateStockMaster(mUserAccountId, mUserAccountId, projectId,
                            maser, salesMaster, true, true);

                }
            }
        }
        if (insertedRow > 0) return true;
        return false;
    }

    private void showSpotDiscount() {
        // txtGrosstotal is filled by notifyAmount, so the dialog opens only after a load has
        // completed.
        if (!txtGrosstotal.getText().toString().equalsIgnoreCase("")) {
            // The host activity must be a PlexiceActivity, or this cast throws ClassCastException.
            FragmentManager manager = ((PlexiceActivity) getContext()).getSupportFragmentManager();

            // Passing this fragment as the submit target makes FragmentSpotDiscount report back
            // through submitDiscount; the current ticket and netTotalAmount go with it.
            FragmentSpotDiscount fragmentSpotDiscount = FragmentSpotDiscount.newInstance(projectId, ticketNumber, netTotalAmount, this);
            fragmentSpotDiscount.show(manager, "SMFragmentSummarize");
        } else {
            Toast.makeText(mCtx, "The spot discount cannot be given on empty order", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Switching tickets clears the previous spot discount, then deletes the newly selected
        // ticket's uncommitted SUMMARY and DISCOUNT rows before loading, so schemes must be
        // reapplied after every selection.
        SMSalesMaster maser = orderNumbers.get(i);
        ticketNumber = maser.ticketNo;
        discountGiven = "";
        deleteSummaryOnStart();
        loadDataList();
    }

    private void refreshSchemeonSummary(SMFragmentSummarizePromotion context) {
        // Runs on the main thread from onPostExecute. An empty ticket returns at once, leaving the
        // scheme lists that onPostExecute cleared empty.
        if (context.orderSummaryList == null || context.orderSummaryList.size() <= 0) {
            return;
        }
        // Selects the summary schemes for this store and account whose scheme_id appears in attr18
        // of the ticket's rows (group kinds) or whose scope appears in attr17 (SKU kinds).
        // summary_scheme_type turns 'SKU' into 'GROUP', SKU_DISCOUNT and GROUP_DISCOUNT into
        // 'DISCOUNT', and upper-cases the rest.
        String scheme_discount = " Select DISTINCT summary_scheme,target_format,discount_percentage, "
                + "  case when scheme_description ='SKU' then 'GROUP' "
                + "   when scheme_description in ('SKU_DISCOUNT','GROUP_DISCOUNT') then 'DISCOUNT' "
                + "  else UPPER(scheme_description) end as summary_scheme_type "
                + "  FROM SCHEMEMASTER_" + context.projectId + " WHERE type = 'SUMMARY' AND scheme_description in "
                + "('Group','SKU','SKU_DISCOUNT','GROUP_DISCOUNT','DISCOUNT') "
                + "   AND summary_scheme <> '' "
                + " AND storecode = '" + sqlText(context.baseForm.selStoreCode) + "' "
                + " AND fuseraccountid = '" + sqlText(context.mUserAccountId) + "' "
                + "   And (scheme_id in ( SELECT DISTINCT attr18 "
                + " from SMSales WHERE  fuseraccountid = '" + sqlText(context.mUserAccountId) + "' AND  storecode = '" + sqlText(context.baseForm.selStoreCode)
                + "' and ticketno = '" + sqlText(context.ticketNumber) + "' "
                + "and    attr18 in ( SELECT DISTINCT scheme_id FROM SCHEMEMASTER_" + context.projectId + " WHERE type = 'SUMMARY' And scheme_description in ('Group','GROUP_DISCOUNT','DISCOUNT')))   "
                + "OR scope in (SELECT DISTINCT attr17 from SMSales WHERE fuseraccountid = '" + sqlText(context.mUserAccountId) + "' AND  " +
                "storecode = '" + sqlText(context.baseForm.selStoreCode) + "'  and  ticketno='" + sqlText(context.ticketNumber) + "'   " +
                "and  attr17 in (SELECT DISTINCT scope FROM SCHEMEMASTER_" + context.projectId + " WHERE type = 'SUMMARY'" +
                " And scheme_description in ('SKU','SKU_DISCOUNT','DISCOUNT')))) ";
        ArrayList<SMSchemeMaster> list = context.pdbh.getSchemedata(scheme_discount);
        if (list != null && list.size() > 0) {
            String str;
            for (SMSchemeMaster maser : list) {
                // now calculate qty as per summary scheme
                str = " Select IFNULL(CAST(sum(value) as INTEGER),0) as value From (  Select ifnull(CAST (sum (value) as INTEGER),0)" +
                        " as value From (  SELECT IFNULL(CAST (sum (attr3) as INTEGER),0) as value," +
                        "attr18 FROM SMSales  Where Attr16='GROUP' and ticketno ='" + sqlText(context.ticketNumber) + "' and storecode ='" + sqlText(context.baseForm.selStoreCode) + "'" +
                        " and userid ='" + sqlText(context.mUserAccountId) + "' Group by attr18  )GRP WHERE (GRP.attr18 in " +
                        " (  SELECT DISTINCT scheme_id FROM SCHEMEMASTER_" + context.projectId + " WHERE type = 'SUMMARY'  AND scheme_description in ('Group','GROUP_DISCOUNT','DISCOUNT')" +
                        "  AND summary_scheme = '" + sqlText(maser.getSummaryScheme()) + "'" +
                        "  ))  UNION  Select ifnull(CAST (sum (value) as INTEGER),0) as value From  ( SELECT IFNULL(CAST (sum (attr3) as INTEGER),0) as value," +
                        "attr17 FROM SMSales  where attr16 ='SKU' and ticketno='" + sqlText(context.ticketNumber) + "' and storecode ='" + sqlText(context.baseForm.selStoreCode) + "'" +
                        " and userid ='" + sqlText(context.mUserAccountId) + "' Group by attr17  ) SKU where SKU.attr17 in " +
                        " (  SELECT DISTINCT scope FROM SCHEMEMASTER_" + context.projectId + " WHERE type = 'SUMMARY'  AND scheme_description in ('SKU','SKU_DISCOUNT','DISCOUNT')" +
                        "  AND summary_scheme = '" + sqlText(maser.getSummaryScheme()) + "'" +
                        "  )) Main ";
                // The quantity combines the attr3 sum of GROUP rows whose attr18 is a group-kind
                // scheme of this summary scheme with the attr3 sum of SKU rows whose attr17 is one
                // of its SKU-kind scopes; a missing sum counts as 0.
                long values = context.pdbh.getResultAsValue(str);
                // A scheme qualifies when that quantity reaches target_format, and its scheme_bill
                // becomes the quantity.
                if (maser.getTarget_format() <= values) {
                    maser.setScheme_bill(values);
                    // For non-Discount kinds, integer division turns discount_percent into the
                    // number of items earned: quantity 25, target 10 and discount_percent 2 give
                    // (25/10)*2 = 4. Discount kinds keep their percentage and use scheme_bill
                    // later.
                    if (!maser.getSummary_scheme_type().equalsIgnoreCase("Discount")) {
                        values = (values / maser.getTarget_format()) * maser.getDiscount_percent();
                        maser.setDiscount_percent((int) values);
                    }
                    // The object is changed in place before the contains check, so a scheme
                    // already in the list keeps the updated values.
                    if (maser != null && !context.schememaster.contains(maser)) {
                        context.schememaster.add(maser);
                    }
                }
            }

            if (context.schememaster != null && context.schememaster.size() > 0) {
                for (SMSchemeMaster maser : context.schememaster) {
                    // Each qualifying scheme name enters the dropdown once; the check skips a name
                    // that is already listed.
                    if (context.schemedropdown != null && !context.schemedropdown.contains(maser.getSummaryScheme())) {
                        context.schemedropdown.add(maser.getSummaryScheme());
                        // Loads the scheme's product rows for this store and account; a row with
                        // an empty or null basepackcode gets an empty description.
                        str = " SELECT DISTINCT Case when basepackcode = '' or basepackcode is NULL " +
                                "then '' else description End description ,basepackcode from  SCHEMEMASTER_"
                                + context.projectId + " WHERE UPPER(type) = 'SUMMARY' " +
                                " AND scheme_description in ('Group','SKU','SKU_DISCOUNT','GROUP_DISCOUNT','DISCOUNT') " +
                                "  AND summary_scheme = '" + sqlText(maser.getSummaryScheme())
                                + "' "
                                + "  AND storecode = '" + sqlText(context.baseForm.selStoreCode) + "'" +
                                " AND fuseraccountid = '" + sqlText(context.mUserAccountId) + "' " +
                                " ";
                        context.schemelist.put(maser.getSummaryScheme(), context.pdbh.getSchemedata(str));
                    }
                }
            }

        }


    }

    private void showSummarySchemeDialog(ArrayList<SMSchemeMaster> schememaster, ArrayList<String> schemedropdown, HashMap<String, ArrayList<SMSchemeMaster>> schemelist) {
        // The fragment's own lists are passed, not copies built here, so the dialog reads exactly
        // what the last load built.
        BottomSheetDialog dialog = new BottomSheetDialog(SMFragmentSummarizePromotion.this,
                schememaster, schemedropdown, schemelist);
        dialog.setCancelable(true);
        dialog.show(getActivity().getSupportFragmentManager(), "BottomSheet");
    }

    // Saves the entered quantities of the selected summary scheme
    private long savePromotionData(ArrayList<SMSchemeMaster> maserlist, ArrayList<SMSchemeMaster> schememaster, int selectedIndex) {

        long insertedrow = 0;

        // Only items with a typed quantity produce a row, and each one is written separately.
        for (SMSchemeMaster maser : maserlist) {
            if (maser.getInputQty() != null && !TextUtils.isEmpty(maser.getInputQty())) {
                // Each row is a SUMMARY row with qty 0, mrp 0 and an empty attr2. attr4 holds the
                // typed quantity, attr17 the pack, and attr18 the name of the scheme chosen in the
                // dialog. status 0 keeps it removable by deleteSummaryOnStart.
                SMSalesMaster smsalesmaster = new SMSalesMaster();
                smsalesmaster.setUserId(mUserAccountId);
                smsalesmaster.setStorecode(baseForm.selStoreCode);
                smsalesmaster.setProjectId(projectId);
                smsalesmaster.setDate(DateUtils.getCurrentDateTime());
                smsalesmaster.setTicketNo(ticketNumber);
                smsalesmaster.setSalesType(salesType);
                smsalesmaster.setSr("0");
                smsalesmaster.setMaxSr("0");
                smsalesmaster.setBasepackcode(maser.getBasepackCode());
                smsalesmaster.setPkd("");
                smsalesmaster.setMrp(0.0);
                smsalesmaster.setFamily(maser.getFamily());
                smsalesmaster.setType(maser.getType());
                smsalesmaster.setDescription(maser.getDescription());
                smsalesmaster.setBarcode(maser.getBarcode());
                smsalesmaster.setQty(0);
                smsalesmaster.setComments(maser.getComments());
                smsalesmaster.setBilldate(DateUtils.getCurrentDate());
                smsalesmaster.setAttr1(maser.getAttr1());
                smsalesmaster.setAttr2("");
                smsalesmaster.setAttr3("");
                smsalesmaster.setAttr4(maser.getInputQty());
                smsalesmaster.setAttr5("");
                smsalesmaster.setAttr14(maser.getOpeningstock());
                smsalesmaster.setAttr15("SUMMARY");
                String groupSku = "";

                // attr16 becomes GROUP when any loaded row is GROUP, and SKU otherwise, including
                // for an empty ticket. Example: rows GROUP and SKU give GROUP; rows SKU and SKU
                // give SKU.
                if (orderSummaryList != null) {
                    for (int i = 0; i < orderSummaryList.size(); i++) {
                        if (orderSummaryList.get(i).getAttr16().equalsIgnoreCase(("GROUP"))) {
                            groupSku += "|GROUP|";
                        } else if (orderSummaryList.get(i).getAttr16().equalsIgnoreCase("SKU")) {
                            groupSku += "|SKU|";
                        }
                    }
                }

                if (groupSku != null && groupSku.contains("|GROUP|") && groupSku.contains("|SKU|")) {
                    smsalesmaster.setAttr16("GROUP");
                } else if (groupSku != null && groupSku.contains("|GROUP|")) {
                    smsalesmaster.setAttr16("GROUP");
                } else if (groupSku != null && groupSku.contains("|SKU|")) {
                    smsalesmaster.setAttr16("SKU");
                } else {
                    smsalesmaster.setAttr16("SKU");
                }
                smsalesmaster.setAttr17(maser.getBasepackCode());
                smsalesmaster.setAttr18(schememaster.get(selectedIndex).getSummaryScheme());
                smsalesmaster.setAttr19(baseForm.selectedTask);
                smsalesmaster.setAttr20(taskId);

                smsalesmaster.status = 0;
                smsalesmaster.sync = 0;

                // The apply button checks this sum: 0 means nothing was saved.
                insertedrow += pdbh.insertOrUpdateOrderPromotion(smsalesmaster);
            }
        }
        return insertedrow;
    }

    // Saves the discount of the selected summary scheme
    private long savePromotionDiscountData(SMSchemeMaster maser, ArrayList<SMSchemeMaster> schememaster, int selectedIndex) {

        long insertedrow = 0;


        // Writes one DISCOUNT row. The apply handler sets the input quantity to "1" so this check
        // passes.
        if (maser.getInputQty() != null && !TextUtils.isEmpty(maser.getInputQty())) {
            SMSalesMaster smsalesmaster = new SMSalesMaster();
            smsalesmaster.setUserId(mUserAccountId);
            smsalesmaster.setStorecode(baseForm.selStoreCode);
            smsalesmaster.setProjectId(projectId);
            smsalesmaster.setDate(DateUtils.getCurrentDateTime());
            smsalesmaster.setTicketNo(ticketNumber);
            smsalesmaster.setSalesType(salesType);
            smsalesmaster.setSr("0");
            smsalesmaster.setMaxSr("0");
            smsalesmaster.setBasepackcode(maser.getBasepackCode());
            smsalesmaster.setPkd("");
            smsalesmaster.setMrp(0.0);
            smsalesmaster.setFamily(maser.getFamily());
            smsalesmaster.setType(maser.getType());
            smsalesmaster.setDescription(maser.getDescription());
            smsalesmaster.setBarcode(maser.getBarcode());
            smsalesmaster.setQty(0);
            smsalesmaster.setComments(maser.getComments());
            smsalesmaster.setBilldate(DateUtils.getCurrentDate());
            smsalesmaster.setAttr1(maser.getAttr1());
            smsalesmaster.setAttr2("");
            // attr3 carries the discount amount the apply handler stored on the selected scheme;
            // getSumOfDiscount adds it to the discount total.
            smsalesmaster.setAttr3(String.valueOf(schememaster.get(selectedIndex).getAttr3()));
            smsalesmaster.setAttr4("");
            // attr5 repeats the pack code here, while SUMMARY rows leave attr5 empty.
            smsalesmaster.setAttr5(maser.getBasepackCode());
            smsalesmaster.setAttr14(maser.getOpeningstock());
            smsalesmaster.setAttr15("DISCOUNT");
            String groupSku = "";

            if (orderSummaryList != null) {
                for (int i = 0; i < orderSummaryList.size(); i++) {
                    if (orderSummaryList.get(i).getAttr16().equalsIgnoreCase(("GROUP"))) {
                        groupSku += "|GROUP|";
                    } else if (orderSummaryList.get(i).getAttr16().equalsIgnoreCase("SKU")) {
                        groupSku += "|SKU|";
                    }
                }
            }

            // Same GROUP-over-SKU rule as for SUMMARY rows.
            if (groupSku != null && groupSku.contains("|GROUP|") && groupSku.contains("|SKU|")) {
                smsalesmaster.setAttr16("GROUP");
            } else if (groupSku != null && groupSku.contains("|GROUP|")) {
                smsalesmaster.setAttr16("GROUP");
            } else if (groupSku != null && groupSku.contains("|SKU|")) {
                smsalesmaster.setAttr16("SKU");
            } else {
                smsalesmaster.setAttr16("SKU");
            }
            smsalesmaster.setAttr17(maser.getBasepackCode());
            smsalesmaster.setAttr18(schememaster.get(selectedIndex).getSummaryScheme());
            smsalesmaster.setAttr19(baseForm.selectedTask);
            smsalesmaster.setAttr20(taskId);

            smsalesmaster.status = 0;
            smsalesmaster.sync = 0;

            insertedrow += pdbh.insertOrUpdateOrderPromotion(smsalesmaster);
        }

        return insertedrow;
    }

    private void deleteSummaryOnStart() {
        try {
            // Removes only uncommitted (status '0') SUMMARY and DISCOUNT rows of the current
            // ticket, so committed scheme rows stay. It runs on ticket change, before a line
            // delete and before each apply, so a new application of a scheme replaces the previous
            // one.
            String where = "storecode= '" + sqlText(baseForm.selStoreCode)
                    + "' AND projectid= '" + sqlText(projectId) + "' AND userid= '" + sqlText(mUserAccountId)
                    + "' AND ticketno= '" + sqlText(ticketNumber)
                    + "' AND salestype= '" + sqlText(salesType) + "' AND (attr15 = 'SUMMARY' OR attr15 = 'DISCOUNT') AND status = '0' ";
            pdbh.deleteDataWhere("SMSales", where);
        } catch (Exception e) {
            Toast.makeText(getActivity().getApplicationContext(), "DATABASE ERROR : " + e.getCause(), Toast.LENGTH_SHORT).show();
        }
    }

    private void updateDiscountOnCommit() {
        try {
            String time = DateUtils.getCurrentDateTime();
            // There is no status filter, so every SUMMARY and DISCOUNT row of the ticket gets save
            // status 1 with the commit time; the order lines were written separately by
            // commitAndRefreshFragment.
            String where = "storecode= '" + sqlText(baseForm.selStoreCode)
                    + "' AND projectid= '" + sqlText(projectId) + "' AND userid= '" + sqlText(mUserAccountId)
                    + "' AND ticketno= '" + sqlText(ticketNumber)
                    + "' AND salestype= '" + sqlText(salesType) + "' AND (attr15 = 'SUMMARY' OR attr15 = 'DISCOUNT') ";
            pdbh.updateSalesMasterSaveStatus(time, where, 1);
        } catch (Exception e) {
            Toast.makeText(getActivity().getApplicationContext(), "DATABASE ERROR : " + e.getCause(), Toast.LENGTH_SHORT).show();
        }
    }

    private void updateStatusonDelete() {
        try {
            String time = DateUtils.getCurrentDateTime();
            // Covers every remaining row of the ticket, scheme rows included, and sets save status
            // 0 with the current time.
            String where = "storecode= '" + sqlText(baseForm.selStoreCode)
                    + "' AND projectid= '" + sqlText(projectId) + "' AND userid= '" + sqlText(mUserAccountId)
                    + "' AND ticketno= '" + sqlText(ticketNumber)
                    + "' AND salestype= '" + sqlText(salesType) + "' ";
            pdbh.updateSalesMasterSaveStatus(time, where, 0);
        } catch (Exception e) {
            Toast.makeText(getActivity().getApplicationContext(), "DATABASE ERROR : " + e.getCause(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Holds the fragment weakly. onPreExecute hides and disables the list, and onPostExecute shows
     * it again after the rebuild.
     */
    private static class AsyncLoadData extends AsyncTask {

        private final WeakReference<SMFragmentSummarizePromotion> mFrag;

        private AsyncLoadData(SMFragmentSummarizePromotion frag) {
            mFrag = new WeakReference<>(frag);
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mFrag.get().rvOrderSummary.setVisibility(View.GONE);
            mFrag.get().rvOrderSummary.setEnabled(false);
        }

        /**
         * Runs off the main thread and only reads fields of the fragment. onPostExecute, on the
         * main thread, stores the result and is the only place that touches views afterwards.
         */
        @Override
        protected Object doInBackground(Object[] objects) {
            SMFragmentSummarizePromotion context = mFrag.get();
            // Reads today's rows of the ticket for this user, project and sales type, with the
            // same attr15 filter as getOrderNumber.
            String query = "Select a.*,b.sac,b.sales from   (   SELECT * From SMSales    WHERE userid = '" + sqlText(context.mUserAccountId) + "'   AND projectid='" + sqlText(context.projectId) + "'  AND ticketno='" + sqlText(context.ticketNumber)
                    + "'  AND Date(responsedate)=date('now','localtime')  AND salestype = '" + sqlText(context.salesType) + "' ";
            if (context.salesType.equalsIgnoreCase("MDR")) {
                query += " AND attr15='2' ";
            } else if (context.salesType.equalsIgnoreCase("CRD")) {
                query += " AND attr15='4' ";
            } else if (context.salesType.equalsIgnoreCase("DS")) {
                query += " AND attr15='1' ";
            }

            // Each branch left-joins today's STOCK_<projectId> rows on basepackcode and pkd to get
            // sac and sales; rows without stock get null there. MDR takes every row; ORDPR takes
            // rows with attr2 or attr4 above 0 and SUMMARY rows; other types take uncommitted rows
            // with non-zero qty.
            if (context.salesType.equalsIgnoreCase("MDR")) {
                query += " ORDER BY basepackcode  )a left join  (  SELECT * From  STOCK_" + context.projectId + "   WHERE fuseraccountid = '" + sqlText(context.mUserAccountId)
                        + "'   AND Date(fupdatedatetime)=date('now','localtime')  GROUP BY basepackcode,pkd   ORDER BY basepackcode  )b on a.basepackcode=b.basepackcode   AND a.pkd=b.pkd   ORDER BY a.basepackcode  ";
            } else if (context.salesType.equalsIgnoreCase("ORDPR")) {
                query += " AND (attr2>0 OR attr4>0 OR attr15 = 'SUMMARY') ORDER BY basepackcode  )a left join  (  SELECT * From  STOCK_" + context.projectId + "   WHERE fuseraccountid = '" + sqlText(context.mUserAccountId)
                        + "'   AND Date(fupdatedatetime)=date('now','localtime')  GROUP BY basepackcode,pkd   ORDER BY basepackcode  )b on a.basepackcode=b.basepackcode   AND a.pkd=b.pkd   ORDER BY a.basepackcode  ";
            } else {
                query += " AND status='0' AND qty<>0  ORDER BY basepackcode  )a left join  (  SELECT * From  STOCK_" + context.projectId + "   WHERE fuseraccountid = '" + sqlText(context.mUserAccountId)
                        + "'   AND Date(fupdatedatetime)=date('now','localtime')  GROUP BY basepackcode,pkd   ORDER BY basepackcode  )b on a.basepackcode=b.basepackcode   AND a.pkd=b.pkd   ORDER BY a.basepackcode  ";
            }

            // If getSalesdata throws, the result stays empty and the screen shows an empty order.
            ArrayList<SMSalesMaster> loaded = new ArrayList<>();
            try {
                loaded = context.pdbh.getSalesdata(query);
            } catch (Exception e) {

            }
            return loaded;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            SMFragmentSummarizePromotion context = mFrag.get();
            context.orderSummaryList = (ArrayList<SMSalesMaster>) o;
            // The scheme collections are cleared first, so eligibility is worked out again from
            // this load's rows alone.
            context.schememaster.clear();
            context.schemelist.clear();
            context.schemedropdown.clear();
            context.refreshSchemeonSummary(context);
            // The scheme button reflects the schemes found for this load; a fully committed ticket
            // disables it again below.
            if (context.schemedropdown != null && context.schemedropdown.size() > 0) {
                context.btnScheme.setEnabled(true);
            } else {
                context.btnScheme.setEnabled(false);
            }
            // One status-0 row keeps the ticket editable. An empty result leaves the buttons as
            // getOrderNumber set them.
            if (context.orderSummaryList != null && context.orderSummaryList.size() > 0) {
                boolean hasPendingItem = false;
                for (SMSalesMaster maser : context.orderSummaryList) {
                    if (maser != null) {
                        if (maser.getStatus() == 0) {
                            context.btnCommitOrder.setEnabled(true);
                            context.btnDiscount.setEnabled(true);
                            context.btnEditOrder.setEnabled(true);
                            context.ticketAlreadySubmitted = false;
                            hasPendingItem = true;
                            break;
                        }
                    }
                }

                // every item already committed: the ticket is read-only
                if (!hasPendingItem) {
                    context.btnCommitOrder.setEnabled(false);
                    context.btnDiscount.setEnabled(false);
                    context.btnEditOrder.setEnabled(false);
                    context.btnScheme.setEnabled(false);
                    context.ticketAlreadySubmitted = true;
                }
            }


            // The adapter is rebuilt only after ticketAlreadySubmitted is settled, because it
            // receives that flag when it is built.
            context.setupRecyclerview();
            context.rvOrderSummary.setVisibility(View.VISIBLE);
            context.rvOrderSummary.setEnabled(true);
        }
    }

    /**
     * Lists one scheme's products, each with a 1-based serial number and an input box. Typed text
     * goes into the fragment's schemetosave at the row's layout position, which lines up because
     * the dialog fills schemetosave from the same list.
     */
    private static class SelectionListAdapter extends RecyclerView.Adapter<SelectionListAdapter.MyViewHolder> implements View.OnClickListener {

        LayoutInflater inflter;
        ArrayList<SMSchemeMaster> lstschemes;
        long totalcount;
        Context ctx;
        WeakReference<SMFragmentSummarizePromotion> mActivity;

        public SelectionListAdapter(Context ctx, ArrayList<SMSchemeMaster> schemes, long totalcount, WeakReference<SMFragmentSummarizePromotion> mActivity) {
            this.ctx = ctx;
            inflter = LayoutInflater.from(ctx);
            this.lstschemes = schemes;
            this.totalcount = totalcount;
            this.mActivity = mActivity;
        }

        public ArrayList<SMSchemeMaster> getItems() {
            return lstschemes;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_summy_promotion, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            if (position < 0) {
                return;
            }
            if (holder == null) {
                return;
            }
            SMSchemeMaster smSchemeMaster = lstschemes.get(position);
            // Serial numbers start at 1; the description comes straight from the scheme row.
            holder.tvsrno.setText("" + (position + 1));
            holder.tvschemename.setText(smSchemeMaster.description);

        }

        @Override
        public int getItemCount() {
            return lstschemes.size();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tvsrno, tvschemename;
            private EditText etinput;

            public MyViewHolder(final View itemView) {
                super(itemView);
                tvsrno = itemView.findViewById(R.id.tvsrno);
                tvschemename = itemView.findViewById(R.id.tvschemename);
                etinput = itemView.findViewById(R.id.etinput);
                final SMFragmentSummarizePromotion context = mActivity.get();

                // The watcher is attached once per holder, when the holder is created, rather than
                // on each bind.
                etinput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Every change rewrites the whole text, so clearing the box stores "",
                        // which both the save and the eligibility count skip.
                        context.schemetosave.get(getLayoutPosition()).setInputQty(etinput.getText().toString());
                    }
                });

            }

        }

        public void setBackground(Context context, View view) {
            StyleInitializer mStyle = StyleInitializer.getInstance(context);
            int primary = Color.parseColor(mStyle.getStyle("PrimaryColor"));
            ((TextView) view).setTextColor(primary);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position gives every row its own view type, so a holder is never reused
         * for another position and its watcher always writes to its own item.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Scheme picker that shares the fragment's lists by reference and holds the fragment weakly.
     */
    public static class BottomSheetDialog extends BottomSheetDialogFragment {
        HashMap<String, ArrayList<SMSchemeMaster>> schemelist;
        ArrayList<String> schemedropdown;
        ArrayList<SMSchemeMaster> schememaster;
        WeakReference<SMFragmentSummarizePromotion> mActivity;

        /**
         * The framework needs a public no-argument constructor to recreate the dialog.
         */
        public BottomSheetDialog() {

        }

        public BottomSheetDialog(SMFragmentSummarizePromotion context, ArrayList<SMSchemeMaster> master, ArrayList<String> dropdownlist, HashMap<String, ArrayList<SMSchemeMaster>> schemelist) {
            this.mActivity = new WeakReference<>(context);
            this.schememaster = master;
            this.schemedropdown = dropdownlist;
            this.schemelist = schemelist;

        }

        @Override
        public void setupDialog(final Dialog dialog, int style) {
            super.setupDialog(dialog, style);
            View contentView = View.inflate(getContext(), R.layout.dialog_summary_promotion, null);
            dialog.setContentView(contentView);

            ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

            // Every label, list and save in the dialog goes through this fragment.
            final SMFragmentSummarizePromotion context = mActivity.get();
            final Spinner spn1 = (Spinner) contentView.findViewById(R.id.spn_offers);

            // Spinner positions line up with schememaster, which the listeners below index by the
            // same position.
            ArrayAdapter<String> spinTimeAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_textview_new, schemedropdown);
            spinTimeAdapter.setDropDownViewResource(R.layout.spinner_textview);
            spn1.setAdapter(spinTimeAdapter);
            final RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_offers);
            final TextView tvschemdesc = (TextView) contentView.findViewById(R.id.schemename);
            final CheckBox checkBox = (CheckBox) contentView.findViewById(R.id.checkbox);
            Button btn = (Button) contentView.findViewById(R.id.btn_apply);
            btn.setText((context.pdbh.getMessage("OrderPromotion", "btnapply", "APPLY", context.projectId)));
            Button cancel1 = (Button) contentView.findViewById(R.id.btn_cancel);
            cancel1.setText(context.pdbh.getMessage("OrderPromotion", "btncancel", "CANCEL", context.projectId));
            cancel1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            spn1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                    // Non-Discount kinds show the product list of the selected name and refill
                    // schemetosave with it. discounpercentage here is the number of items earned,
                    // and it becomes the adapter's totalcount.
                    SMSchemeMaster smSchemeMaster = schememaster.get(pos);
                    String selecteditem = schemedropdown.get(pos);
                    long discounpercentage = smSchemeMaster.getDiscount_percent();
                    if (!smSchemeMaster.getSummary_scheme_type().equalsIgnoreCase("Discount")) {
                        recyclerView.setVisibility(View.VISIBLE);
                        tvschemdesc.setVisibility(View.GONE);
                        checkBox.setVisibility(View.GONE);
                        context.schemetosave.clear();
                        // A name without loaded products gets an empty adapter, so nothing can be
                        // entered.
                        if (selecteditem != null && schemelist != null && schemelist.containsKey(selecteditem)) {
                            ArrayList<SMSchemeMaster> list = schemelist.get(selecteditem);
                            context.schemetosave.addAll(list);
                            context.listAdapter = new SelectionListAdapter(context.getActivity(), list, discounpercentage, mActivity);

                            recyclerView.setAdapter(context.listAdapter);
                            context.listAdapter.notifyDataSetChanged();
                        } else {
                            context.listAdapter = new SelectionListAdapter(context.getActivity(), new ArrayList<SMSchemeMaster>(), discounpercentage, mActivity);

                            recyclerView.setAdapter(context.listAdapter);
                            context.listAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Discount kinds hide the list and show the amount with a checkbox to
                        // accept it.
                        recyclerView.setVisibility(View.GONE);
                        tvschemdesc.setVisibility(View.VISIBLE);
                        checkBox.setVisibility(View.VISIBLE);

                        // Integer division drops the remainder first: scheme_bill 450 at 5 gives
                        // 450/100 = 4, then 4 × 5 = 20.
                        discounpercentage = smSchemeMaster.getScheme_bill() / 100 * smSchemeMaster.getDiscount_percent();
                        String str = context.pdbh.getMessage("OrderPromotion", "discount", "Discount on product is ", context.projectId);
                        tvschemdesc.setText(str + discounpercentage + " ");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The scheme is read again from the spinner's current position, not from the
                    // last selection callback.
                    SMSchemeMaster smSchemeMaster = schememaster.get(spn1.getSelectedItemPosition());
                    long discounpercentage = smSchemeMaster.getDiscount_percent();
                    long maxdiscount = 0;
                    if (!smSchemeMaster.getSummary_scheme_type().equalsIgnoreCase("Discount")) {
                        // When the list is missing or empty, the apply button does nothing.
                        if (context.listAdapter != null && context.listAdapter.getItems().size() > 0) {
                            ArrayList<SMSchemeMaster> master = context.listAdapter.getItems();
                            for (SMSchemeMaster maser : master) {
                                if (maser.getInputQty() != null && !TextUtils.isEmpty(maser.getInputQty())) {
                                    maxdiscount = maxdiscount + Long.parseLong(maser.getInputQty());
                                }
                            }

                            // The typed quantities must add up to no more than the items earned.
                            // With 4 earned, entries 3 and 2 total 5 and are refused with "4 items
                            // eligible only!".
                            if (maxdiscount > discounpercentage) {
                                String str = context.pdbh.getMessage("OrderPromotion", "eligibleonly", " items eligible only!", context.projectId);
                                Toast.makeText(getActivity(), discounpercentage + str, Toast.LENGTH_SHORT).show();
                            } else {
                                // Earlier uncommitted SUMMARY or DISCOUNT rows for the ticket are
                                // replaced by this apply.
                                context.deleteSummaryOnStart();
                                // Saves from schemetosave, which holds the same objects the
                                // adapter lists, so the quantities just counted are the ones
                                // written.
                                long savedrows = context.savePromotionData(context.schemetosave, schememaster, spn1.getSelectedItemPosition());
                                if (savedrows > 0) {
                                    // The reload is posted to the list's message queue, so it runs
                                    // after this click handler returns.
                                    context.rvOrderSummary.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            context.loadDataList();
                                        }
                                    });
                                    String str = context.pdbh.getMessage("OrderPromotion", "datasaved", "Data Saved", context.projectId);
                                    Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                } else {
                                    String str = context.pdbh.getMessage("OrderPromotion", "nodatatosave", "No data to save", context.projectId);
                                    Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
                                }
                            }


                        }
                    } else {
                        // The discount is saved only after the checkbox has been ticked.
                        if (checkBox != null && checkBox.isChecked()) {
                            String selecteditem = schemedropdown.get(spn1.getSelectedItemPosition());
                            if (selecteditem != null && schemelist != null && schemelist.containsKey(selecteditem)) {
                                ArrayList<SMSchemeMaster> list = schemelist.get(selecteditem);
                                // Same computation as the one shown on selection, so the saved
                                // amount matches the text the user accepted.
                                long discount = smSchemeMaster.getScheme_bill() / 100 * smSchemeMaster.getDiscount_percent();
                                if (list.size() > 0) {
                                    SMSchemeMaster maser = list.get(0);
                                    // The first product of the scheme is used for the row, and its
                                    // input is set to "1" so that savePromotionDiscountData writes
                                    // it.
                                    maser.setInputQty("1");
                                    // The amount goes into the selected scheme's attr3, which
                                    // savePromotionDiscountData copies into the DISCOUNT row.
                                    schememaster.get(spn1.getSelectedItemPosition()).setAttr3(String.valueOf(discount));
                                    // Earlier uncommitted scheme rows of the ticket are removed
                                    // before this discount is written.
                                    context.deleteSummaryOnStart();
                                    long savedrows = context.savePromotionDiscountData(maser, schememaster, spn1.getSelectedItemPosition());
                                    if (savedrows > 0) {
                                        context.rvOrderSummary.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                context.loadDataList();
                                            }
                                        });
                                        String str = context.pdbh.getMessage("OrderPromotion", "datasaved", "Data Saved", context.projectId);
                                        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    } else {
                                        String str = context.pdbh.getMessage("OrderPromotion", "nodatatosave", "No data to save", context.projectId);
                                        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    String str = context.pdbh.getMessage("OrderPromotion", "nodatatosave", "No data to save", context.projectId);
                                    Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                String str = context.pdbh.getMessage("OrderPromotion", "errorwhile", "Error while saving data", context.projectId);
                                Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            String str = context.pdbh.getMessage("OrderPromotion", "applyscheme", "Please accept scheme before apply", context.projectId);
                            Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

        }
    }
}
