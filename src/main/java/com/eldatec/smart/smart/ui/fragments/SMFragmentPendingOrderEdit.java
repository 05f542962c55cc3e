/*
 * Loads the saved lines of an unsubmitted order ticket for the current user and store, lets the
 * user change quantities, and writes the edited lines back as order rows. onCreateView reads the
 * user from Realm and resolves the project, store and callcycle data. It then either asks whether
 * to resume an unsubmitted ticket or loads the list directly, and AsyncLoadData runs the SQL joins
 * off the main thread before building the adapter. The adapter reports running case and amount
 * totals back through the presenter callbacks. The order button sums empty-bottle quantities and
 * opens FragmentEmptyCollected, whose onSubmitClick starts AsyncSaveData to price and save each
 * line and notify the parent fragment.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.SalesHelper;
import com.eldatec.smart.smart.data.model.PricingJson;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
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
import io.realm.RealmQuery;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the adapter's presenter, receiving case and amount totals, and as the submit listener of
 * the empties dialog. The host must be a PlexiceActivity and the parent fragment an
 * OrderCommunicator, because both are cast directly.
 */
public class SMFragmentPendingOrderEdit extends Fragment implements View.OnClickListener, VanSalesEntryAdapter1.OrderEntryPresentor, FragmentEmptyCollected.OnSubmitListener {

    /* Spinner Adapter */
    private ArrayAdapter<String> spn1Adapter = null;

    /* Order Entry List & Adapter */
    private VanSalesEntryAdapter1 vanSalesEntryAdapter;
    /**
     * Rows shown in the list. AsyncLoadData clears and refills this list on every load, and
     * setupRecyclerview then wraps it in a new adapter.
     */
    private ArrayList<VanSalesEntryAdapter1.Item> listStock= new ArrayList<>();

    /* Flag for store level product query */
    private boolean isStoreLevelQuery = false;

    //communication
    public OrderCommunicator communicator;

    /**
     * ticket stays null until a resumed ticket is chosen in generateTicket or OnOrderEdited
     * supplies one, and it is used as-is in the load query and on every saved row.
     */
    private String columnSpin1, projectId, mUserAccountId, mUserName, ticket, orderType,selTask;
    private String selStoreCode;
    private PlexiceDBHelper pdbh;
    private SMCallcycle smCallcycle;
    /**
     * Copied from the callcycle row in initVals, and used both for the adapter and for picking the
     * price column when saving.
     */
    private String storeType;
    private LanguageUtils languageUtils;
    private String storeCode;
    /**
     * Filled by onSubmitClick from the empties dialog just before saving, and written to attr17 on
     * each saved row.
     */
    private String toBeCollectedVal;
    /**
     * Also filled by onSubmitClick, and written to attr16 on each saved row.
     */
    private String collectedVal;
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Filled by AsyncLoadData with either the single value "All" or the distinct values of the
     * configured column for the ticket.
     */
    private ArrayList<String> lstSpin1Options = new ArrayList<>();
    /**
     * Stock types counted as empties in checkEmptiesCollected, loaded from the type master in
     * initVals with "RGB" as the fallback.
     */
    private ArrayList<String> lstTypesForEmpty = new ArrayList<>();

    private TextView _lblCurrentselect;
    private TextView _lblOsa;
    private TextView _lblcs;
    private TextView _lblAmt;
    private TextView _lblItem;
    private Button _btnGenerateOrder;
    private TextView _txtAmt;
    private TextView _txtCases;
    private TextView _txtOSA;
    private TextView _txtOrderno;
    private Spinner _spn1;
    private RecyclerView _rvSalesEntry;
    private LinearLayout _llTitle;
    private StyleInitializer style;
    private Context mCtx;
    private Context aCtx;
    private String taskId;
    public BaseForm baseForm;

    public SMFragmentPendingOrderEdit() {}

    /**
     * Takes the form so later steps can read the selected task, store codes and the clicked
     * button. projectId is set here only when the form carries a non-empty one, and initVals
     * resolves it otherwise.
     */
    @SuppressLint("ValidFragment")
    public SMFragmentPendingOrderEdit(BaseForm baseForm, String orderType) {
        this.baseForm=baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            SMFragmentPendingOrderEdit.this.projectId = baseForm.projectInfo.projectId;
        }
        this.orderType=orderType;
    }

    /**
     * param1 is stored only in the argument bundle under "projectid". The project used by the
     * screen comes from the form or from AppData.
     */
    public static SMFragmentPendingOrderEdit newInstance(String param1, BaseForm baseForm,String orderType) {
        SMFragmentPendingOrderEdit fragment = new SMFragmentPendingOrderEdit(baseForm,orderType);
        Bundle bundle = new Bundle();
        bundle.putString("projectid", param1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sales_entry, container, false);
        initViews(rootView);
        getRealmObjects();
        initVals();
        initFlags();
        styleScreen(rootView);
        initListenes();
        //Load the last ordered list
        generateTicket();
        setLanguage();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // communicator is assigned in initVals from the parent fragment, so this tells the parent
        // that the screen is ready only after onCreateView has finished.
        communicator.onFragmentReady(this);
    }

    /**
     * Reads the user id and user name from the Realm rows with Id 1. If either row is missing, the
     * resulting exception is caught and the two fields stay null, which then reaches the SQL as
     * the literal 'null'.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmQuery<AuthDetailModel> authDetailsRealmQuery = realm.where(AuthDetailModel.class);
                    AuthDetailModel authDetailModel = authDetailsRealmQuery.equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    RealmQuery<UserCredentials> credentialsRealmQuery = realm.where(UserCredentials.class);
                    UserCredentials usercred = credentialsRealmQuery.equalTo("Id", 1).findFirst();
                    mUserName = usercred.getUsername();
                }
            });
        } catch (Exception e) {
            // user details stay unset when they cannot be read
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void setLanguage() {
        languageUtils.setLanguage(projectId, "OrderTracking", pdbh);
    }

    /**
     * Quotes a value for direct use in SQL by wrapping it in single quotes and doubling any quote
     * inside it, so AB'1 becomes 'AB''1'. A null value becomes the text 'null' through
     * String.valueOf.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private void initFlags() {

        //IsStoreLevel OR User Level Query
        String storelevel = pdbh.gettypemasterstring(projectId, "StoreLevelProductQuery", "No");
        // Only "Yes", in any letter case, selects store-level queries. The default "No" and any
        // other value select user-level queries.
        isStoreLevelQuery = storelevel.equalsIgnoreCase("Yes") ? true : false;

        // The configured value is used as a column name in the spinner-options query. The value
        // "All" skips that query.
        columnSpin1 = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "SalesEntry_Spin1", "type");

        // The spinner stays hidden, and setupSpinners applies the "All" filter to the adapter
        // directly.
        _spn1.setVisibility(View.GONE);
    }

    private void loadListData() {
        new SMFragmentPendingOrderEdit.AsyncLoadData(SMFragmentPendingOrderEdit.this).execute();
    }

    /**
     * Looks for an unsubmitted ticket for this user, order type and project. If one exists, the
     * user must choose Yes or No because the dialog can't be cancelled, and both choices end by
     * loading the list.
     */
    private void generateTicket() {
        final String lastSalesTicket = SalesHelper.getUnSubmittedTicket(pdbh,mUserAccountId, orderType, projectId, mUserAccountId);
        if (!TextUtils.isEmpty(lastSalesTicket)) {
            try {
                AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE,
                        pdbh.getMessage("OB", "msgAlert", "Ticket Alert!",projectId),
                        pdbh.getMessage("OB", "MsgTicket", "Order not completed, Do you want to continue!",projectId),
                        pdbh.getMessage("OB", "MsgYes", "Yes",projectId),
                        new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog dialog) {
                                // Yes reuses the old ticket number, so the load query picks up
                                // that ticket's saved status '0' rows.
                                Toast.makeText(aCtx, "Last ticket fetched!", Toast.LENGTH_LONG).show();
                                ticket = lastSalesTicket;
                                _txtOrderno.setText(ticket);
                                loadListData();

                                dialog.dismiss();
                            }
                        },
                        pdbh.getMessage("OB", "MsgNo", "No",projectId),
                        new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog dialog) {

                                // No discards the old ticket and then loads. ticket itself is not
                                // changed here.
                                SalesHelper.discardTicket(lastSalesTicket);
                                Toast.makeText(aCtx, "New ticket generated!", Toast.LENGTH_LONG).show();

                                loadListData();
                                dialog.dismiss();
                            }
                        });
                alertBottomSheetDialog.setCancelable(false);
                alertBottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadListData();
        }



    }

    /**
     * Resolves the project id in order: the value from the constructor, then AppData's selected
     * project, then the form's project, which is also written back into AppData. It then looks up
     * the callcycle row, preferring the selected store code and falling back to the form's
     * Storecode entry.
     */
    private void initVals() {
        mCtx = getActivity();
        aCtx = mCtx.getApplicationContext();
        selTask = baseForm.selectedTask;
        selStoreCode=baseForm.selStoreCode;
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                    if(baseForm!=null && baseForm.projectInfo!=null && baseForm.projectInfo.projectId !=null){
                        AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                        projectId= baseForm.projectInfo.projectId;
                    }
            } else {
                projectId= AppData.getInstance().selectedProjectId;
            }
        }
        storeCode=baseForm.mpCont.get("Storecode");
        // The task id is written as attr20 on every saved row.
        taskId = pdbh.getTaskId(storeCode,baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);
        // This cast fails with ClassCastException unless the parent fragment implements
        // OrderCommunicator.
        communicator = (OrderCommunicator) getParentFragment();
        languageUtils = new LanguageUtils(mCtx);
        if(!TextUtils.isEmpty(selStoreCode)) {
            smCallcycle = CallcycleHelper.getSelectedCallcycleStore("SELECT * FROM CALLCYCLE_"+projectId+" WHERE storecode="+sqlLiteral(selStoreCode));
        }else if(!TextUtils.isEmpty(storeCode)) {
            smCallcycle = CallcycleHelper.getSelectedCallcycleStore("SELECT * FROM CALLCYCLE_"+projectId+" WHERE storecode="+sqlLiteral(storeCode));
        }
        // smCallcycle is set only when one of the two store codes is non-empty.
        storeType=smCallcycle.storeType;
        // MDR orders get the OSA label. Every other type relabels both columns as ORD and DEL from
        // the message table.
        if (orderType.equalsIgnoreCase("MDR")) {
            _lblOsa.setText(pdbh.getMessage("PendingOrderEntry", "lblOsa", "OSA", projectId));
        }else {
            _lblOsa.setText(pdbh.getMessage("PendingOrderEntry", "lblSTK", "ORD", projectId));
            _lblcs.setText(pdbh.getMessage("PendingOrderEntry", "lblCs", "DEL", projectId));
        }
        lstTypesForEmpty = pdbh.getTypemasterResponseOptions("StockTypeForEmptyBottles", projectId);
        if (lstTypesForEmpty.size()<=0){
            //If entry not added for RGBs us hard coded value
            lstTypesForEmpty.add("RGB");
        }
        // The prefix set here matches the one onSumOfCases writes, so the text keeps the same form
        // before and after the first total arrives.
        if(orderType.equalsIgnoreCase("CRD")){
            _txtCases.setText("DEL : ");
        }else
            _txtCases.setText("CS : ");
    }

    private void initListenes() {
        _btnGenerateOrder.setOnClickListener(this);
    }

    /**
     * Builds a new adapter on the shared listStock each time a load completes. The last argument
     * is passed as the literal "Mandatory".
     */
    private void setupRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx);
        _rvSalesEntry.setLayoutManager(layoutManager);
        _rvSalesEntry.setHasFixedSize(true);

        vanSalesEntryAdapter = new VanSalesEntryAdapter1(listStock,orderType,storeType,getActivity(),SMFragmentPendingOrderEdit.this,"Mandatory");

        _rvSalesEntry.setAdapter(vanSalesEntryAdapter);
        vanSalesEntryAdapter.notifyDataSetChanged();
    }

    private void setupSpinners() {
        // Shows every row by applying the "All" filter, because the type spinner is hidden.
        vanSalesEntryAdapter.getFilter().filter("All");
    }

    private void styleScreen(View layout) {
        style = StyleInitializer.getInstance(getActivity());
        Map<String, String> Styles = style.getStyles();

        // Expects the style map to hold a BackgroundColor entry in a format that Color.parseColor
        // accepts.
        layout.setBackgroundColor(Color.parseColor(Styles.get("BackgroundColor").trim()));
    }

    private void initViews(View rootView) {
        _txtAmt = (TextView) rootView.findViewById(R.id.txt_amt);
        _txtCases = (TextView) rootView.findViewById(R.id.txt_cases);
        _txtOrderno = (TextView) rootView.findViewById(R.id.txt_orderno);
        _txtOSA = (TextView) rootView.findViewById(R.id.txt_osa);
        _lblCurrentselect = (TextView) rootView.findViewById(R.id.lbl_currentselect);
        _lblOsa = (TextView) rootView.findViewById(R.id.lbl_osa);
        _lblcs = (TextView) rootView.findViewById(R.id.lbl_cs);
        _lblAmt = (TextView) rootView.findViewById(R.id.lbl_amt);
        _lblItem = (TextView) rootView.findViewById(R.id.lbl_item);
        _btnGenerateOrder = (Button) rootView.findViewById(R.id.btn_generate_order);
        _spn1 = (Spinner) rootView.findViewById(R.id.spn1);
        _rvSalesEntry = (RecyclerView) rootView.findViewById(R.id.rv_salesentry);
        _llTitle = rootView.findViewById(R.id.ll_title);

        // MDR orders start with the order button disabled, and onSumOfCases enables it once the
        // case total is above zero.
        if (orderType.equalsIgnoreCase("MDR")) {
            _btnGenerateOrder.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_generate_order) {
            // Saving goes through the empties dialog, not straight to AsyncSaveData.
            checkEmptiesCollected();
        }
    }

    @Override
    public void onSubmitClick(String tbc, String c) {
        collectedVal=c;
        toBeCollectedVal=tbc;
        new SMFragmentPendingOrderEdit.AsyncSaveData(SMFragmentPendingOrderEdit.this).execute();
    }

    /**
     * Adds up the quantity of every list item whose stock type matches an empties type, ignoring
     * case. For example, two RGB items with quantities 2 and 3 give 5, which the dialog receives
     * as its starting count. Without an adapter the count stays 0.
     */
    private void checkEmptiesCollected() {
            int qty = 0;

            if (vanSalesEntryAdapter != null) {
                for (VanSalesEntryAdapter1.Item item : vanSalesEntryAdapter.getListStock()) {
                    SMStockMaster stockData= item.smStockMaster;

                    for(String type:lstTypesForEmpty) {
                        if (type.equalsIgnoreCase(stockData.type)) {
                            qty += stockData.qty;
                        }
                    }
                }
            }
            // getContext must be a PlexiceActivity for this cast to work.
            FragmentManager fragmentManager = ((PlexiceActivity) getContext()).getSupportFragmentManager();
            FragmentEmptyCollected.newInstance(qty, projectId,SMFragmentPendingOrderEdit.this).show(fragmentManager, "FragmentEmptyCollected");

    }


    /**
     * Static so it holds the fragment only through a weak reference, and it reaches the fragment's
     * fields through mf.
     */
    static class AsyncLoadData extends AsyncTask {

        private final WeakReference<SMFragmentPendingOrderEdit> mFrag;

        private AsyncLoadData(SMFragmentPendingOrderEdit mf) {
            this.mFrag = new WeakReference<>(mf);
        }

        /**
         * Builds the SQL from three parts. The innermost part selects today's status '0' SMSales
         * rows for the user, project and ticket. It is left-joined to today's stock rows, grouped
         * by basepackcode and pkd and matched on both, which adds the stock columns and keeps the
         * sales qty. The result is then left-joined to today's scheme master rows by basepackcode
         * to add scheme_id. The two branches differ only in that the store-level one also filters
         * sales and stock by store code.
         */
        @Override
        protected Object doInBackground(Object[] objects) {

            SMFragmentPendingOrderEdit mf = mFrag.get();

            // Cleared here so a reload, for example after OnOrderEdited, replaces the rows instead
            // of adding to them.
            mf.listStock.clear();
            ArrayList<SMStockMaster> stockList= new ArrayList<>();
            String basepackCode=null;
            if (mf.isStoreLevelQuery)
                //Store level
                stockList =AppData.getInstance().dbHelper.getStockdata(" Select a.*," +
                        "b.scheme_id  " +
                        "from " +
                        " (  " +
                        " Select a.*," +
                        "b.qty  " +
                        "from  " +
                        " ( " +
                        " SELECT * " +
                        "From SMSales  " +
                        "" +
                        "WHERE userid = " + sqlLiteral(mf.mUserAccountId) + "  " +
                        "AND projectid=" + sqlLiteral(mf.projectId) + "  " +
                        "AND ticketno=" + sqlLiteral(mf.ticket) + "  " +
                        "AND storecode=" + sqlLiteral(mf.storeCode) + "  " +
                        "AND status='0'  " +
                        "AND Date(responsedate)=date('now','localtime')  " +
                        "" +
                        "ORDER BY basepackcode " +
                        " " +
                        "   )b left join  " +
                        "" +
                        "   (   " +
                        " SELECT * " +
                        "From  " +
                        "STOCK_" + mf.projectId + "  " +
                        "" +
                        "WHERE fuseraccountid = " + sqlLiteral(mf.mUserAccountId) + "  " +
                        "AND Date(fupdatedatetime)=date('now','localtime')  " +
                        "AND storecode=" + sqlLiteral(mf.storeCode) + " " +
                        " GROUP BY basepackcode,pkd  " +
                        "ORDER BY basepackcode  " +
                        " )a " +
                        "on a.basepackcode=b.basepackcode  " +
                        "AND a.pkd=b.pkd  " +
                        "ORDER BY a.basepackcode " +
                        " )a left join  " +
                        "" +
                        "  (  " +
                        " SELECT * " +
                        "From SCHEMEMASTER_" + mf.projectId + " " +
                        " WHERE fuseraccountid = " + sqlLiteral(mf.mUserAccountId) + "  " +
                        "AND Date(fupdatedatetime)=date('now','localtime')  " +
                        "ORDER BY basepackcode  " +
                        " )b " +
                        "on a.basepackcode=b.basepackcode  " +
                        "ORDER BY a.basepackcode");
            else {
                //User level
                stockList =AppData.getInstance().dbHelper.getStockdata(" Select a.*," +
                        "b.scheme_id  " +
                        "from " +
                        " (  " +
                        " Select a.*," +
                        "b.qty  " +
                        "from  " +
                        " ( " +
                        " SELECT * " +
                        "From SMSales  " +
                        "" +
                        "WHERE userid = " + sqlLiteral(mf.mUserAccountId) + "  " +
                        "AND projectid=" + sqlLiteral(mf.projectId) + "  " +
                        "AND ticketno=" + sqlLiteral(mf.ticket) + "  " +
                        "AND status='0'  " +
                        "AND Date(responsedate)=date('now','localtime')  " +
                        "" +
                        "ORDER BY basepackcode " +
                        " " +
                        "   )b left join  " +
                        "" +
                        "   (   " +
                        " SELECT * " +
                        "From  " +
                        "STOCK_" + mf.projectId + "  " +
                        "" +
                        "WHERE fuseraccountid = " + sqlLiteral(mf.mUserAccountId) + "  " +
                        "AND Date(fupdatedatetime)=date('now','localtime')  " +
                        "" +
                        " GROUP BY basepackcode,pkd  " +
                        "ORDER BY basepackcode  " +
                        " )a " +
                        "on a.basepackcode=b.basepackcode  " +
                        "AND a.pkd=b.pkd  " +
                        "ORDER BY a.basepackcode " +
                        " )a left join  " +
                        "" +
                        "  (  " +
                        " SELECT * " +
                        "From SCHEMEMASTER_" + mf.projectId + " " +
                        " WHERE fuseraccountid = " + sqlLiteral(mf.mUserAccountId) + "  " +
                        "AND Date(fupdatedatetime)=date('now','localtime')  " +
                        "ORDER BY basepackcode  " +
                        " )b " +
                        "on a.basepackcode=b.basepackcode  " +
                        "ORDER BY a.basepackcode");
            }
            
            // item type 0 is a product row, type 1 its child row
            for (SMStockMaster data : stockList) {
                // The quantity already saved on the ticket becomes the suggested quantity shown
                // for the line.
                data.suggestedQty=String.valueOf(data.qty);
                // All three branches build the same kind of item. Each row becomes a top-level
                // type 0 item with one hidden type 1 child, and basepackCode only tracks the
                // previous row's code.
                if (TextUtils.isEmpty(basepackCode)){
                    VanSalesEntryAdapter1.Item skuHeader = new VanSalesEntryAdapter1.Item(0, data.description);
                    skuHeader.smStockMaster=data;
                    skuHeader.invisibleChildren=new ArrayList<>();
                    skuHeader.invisibleChildren.add(new VanSalesEntryAdapter1.Item(1,data.description));
                    mf.listStock.add(skuHeader);

                    basepackCode=data.basepackCode;
                }else if (basepackCode.equalsIgnoreCase(data.basepackCode)){
                    VanSalesEntryAdapter1.Item skuFooter = new VanSalesEntryAdapter1.Item(0, data.description);
                    skuFooter.smStockMaster=data;
                    skuFooter.invisibleChildren=new ArrayList<>();
                    skuFooter.invisibleChildren.add(new VanSalesEntryAdapter1.Item(1,data.description));
                    mf.listStock.add(skuFooter);

                    basepackCode=data.basepackCode;
                }else{
                    VanSalesEntryAdapter1.Item skuHeader = new VanSalesEntryAdapter1.Item(0, data.description);
                    skuHeader.smStockMaster=data;
                    skuHeader.invisibleChildren=new ArrayList<>();
                    skuHeader.invisibleChildren.add(new VanSalesEntryAdapter1.Item(1,data.description));
                    mf.listStock.add(skuHeader);

                    basepackCode=data.basepackCode;
                }

            }


            // With "All" as the column, the options list is just that one value. Otherwise it
            // holds the distinct values of the configured column for this ticket today, ordered by
            // basepackcode.
            if (mf.columnSpin1.equalsIgnoreCase("All")) {
                mf.lstSpin1Options.clear();
                mf.lstSpin1Options.add(0, mf.columnSpin1);
            } else {
                mf.lstSpin1Options =AppData.getInstance().dbHelper.getStockDataValues(" SELECT distinct " + mf.columnSpin1 + " From SMSales WHERE " +
                        "projectid=" + sqlLiteral(mf.projectId) + " " +
                        "AND userid=" + sqlLiteral(mf.mUserAccountId) + "  " +
                        "AND ticketno=" + sqlLiteral(mf.ticket) + "  " +
                        "AND Date(responsedate)=date('now','localtime') ORDER BY basepackcode");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            SMFragmentPendingOrderEdit mf = mFrag.get();

            mf.setupRecyclerview();
            mf.setupSpinners();
            mf._txtOrderno.setText(mf.ticket);
        }
    }


    @Override
    public void onSumOfCases() {
        long totalCases = vanSalesEntryAdapter.getSumOfCases();
        String total = String.valueOf(totalCases);
        if(totalCases>0)
            _btnGenerateOrder.setEnabled(true);
        else
            _btnGenerateOrder.setEnabled(false);
        if (orderType.equalsIgnoreCase("CRD")) {
            _txtCases.setText("DEL : " + total);
        } else {
            _txtCases.setText("CS : " + total);
        }
    }

    @Override
    public void onSumOfAmt() {
        String total = String.valueOf(vanSalesEntryAdapter.getSumOfAmt());
        _txtAmt.setText("AMT : " + total);
    }

    /**
     * Switches to the given ticket and reloads its lines. An empty or null ticket number leaves
     * the screen unchanged.
     */
    public void OnOrderEdited(String tickectno) {
        if(!TextUtils.isEmpty(tickectno)){
            ticket=tickectno;
            loadListData();
        }

    }


    /**
     * Not static, so besides going through mf it also reads the outer fields directly, such as
     * mUserAccountId, storeCode, ticket, storeType and taskId.
     */
    class AsyncSaveData extends AsyncTask<Void, Void, Long> {

        private final WeakReference<SMFragmentPendingOrderEdit> mFrag;


        private AsyncSaveData(SMFragmentPendingOrderEdit mf) {
            this.mFrag = new WeakReference<>(mf);
        }

        @Override
        protected Long doInBackground(Void... voids) {
            SMFragmentPendingOrderEdit mf = mFrag.get();
            long issaved = 0;
            for (VanSalesEntryAdapter1.Item item : mf.vanSalesEntryAdapter.getListStock()) {

                SMStockMaster data = item.smStockMaster;
                if (data.isChecked || data.qty>0) {
                    double basepack_mrp=0;
                    SMSalesMaster smSalesMaster = new SMSalesMaster();
                    smSalesMaster.setUserId(mUserAccountId);
                    smSalesMaster.setStorecode(storeCode);
                    smSalesMaster.setProjectId(projectId);
                    smSalesMaster.setDate(DateUtils.getCurrentDateTime());
                    smSalesMaster.setTicketNo(ticket);
                    smSalesMaster.setSalesType(orderType);
                    smSalesMaster.setSr("0");
                    smSalesMaster.setMaxSr("0");
                    smSalesMaster.setBasepackcode(data.getBasepackCode());
                    smSalesMaster.setPkd(data.getPkd());
                    // The base price is the item's mrp, or 0 when that is empty or the text
                    // "null". A non-zero mrp can then be replaced by the column for the store
                    // type: st for STOCKIST, rt for RETAIL, dt for DISTRIBUTOR, but only when that
                    // column is set. For example, mrp "120" with RETAIL and rt "100" saves 100.
                    if(TextUtils.isEmpty(data.getMrp()) || data.getMrp().equalsIgnoreCase("null")) {
                        basepack_mrp=0;
                        smSalesMaster.setMrp(basepack_mrp);
                    }else {
                        basepack_mrp = Double.parseDouble(data.getMrp());
                        smSalesMaster.setMrp(basepack_mrp);
                        if(storeType!=null && storeType.equalsIgnoreCase("STOCKIST")){
                            if(!TextUtils.isEmpty(data.getSt()) && !data.getSt().equalsIgnoreCase("null")){
                                basepack_mrp=Double.parseDouble(data.getSt());
                                smSalesMaster.setMrp(basepack_mrp);
                           }
                        }else if(storeType!=null && storeType.equalsIgnoreCase("RETAIL")){
                            if(!TextUtils.isEmpty(data.getRt()) && !data.getRt().equalsIgnoreCase("null")){
                                basepack_mrp=Double.parseDouble(data.getRt());
                                smSalesMaster.setMrp(basepack_mrp);
                            }
                        }else if(storeType!=null && storeType.equalsIgnoreCase("DISTRIBUTOR")){
                            if(!TextUtils.isEmpty(data.getDt()) && !data.getDt().equalsIgnoreCase("null")){
                                basepack_mrp=Double.parseDouble(data.getDt());
                                smSalesMaster.setMrp(basepack_mrp);
                            }
                        }
                    }

                    // When the item has pricing JSON and a tier matches, the tier's price for the
                    // store type replaces the price chosen above. With no matching tier, that
                    // earlier price stays.
                    if (TextUtils.isNotEmpty(data.jsonobject)) {
                        PricingJson pricingJson = getPricingObject("" + data.getQty(), data.getPricingJson(),data);
                        if (pricingJson != null) {

                            smSalesMaster.setMrp(pricingMRP(storeType,pricingJson));
                        }
                    }


                    // Status 0 and sync 0 keep the row an unsubmitted, unsynced ticket line, which
                    // is what the load query selects with status '0'.
                    smSalesMaster.setStatus(0);

                    smSalesMaster.setSync(0);
                    smSalesMaster.setFamily(data.getFamily());
                    smSalesMaster.setType(data.getType());
                    smSalesMaster.setDescription(data.getDescription());
                    smSalesMaster.setBarcode(data.getBarcode());
                    smSalesMaster.setQty(data.getQty());
                    smSalesMaster.setComments(data.getComments());
                    smSalesMaster.setBilldate(DateUtils.getCurrentDate());
                    smSalesMaster.setAttr15("4");
                    smSalesMaster.attr1 = data.attr1;

                    // The values from the empties dialog are written to every saved row of the
                    // ticket, not just to the empties lines.
                    smSalesMaster.attr16 = collectedVal;
                    smSalesMaster.attr17 = toBeCollectedVal;
                    smSalesMaster.setAttr19(baseForm.selectedTask);
                    smSalesMaster.setAttr20(taskId);


                    issaved += mf.pdbh.insertOrUpdateOrder(smSalesMaster);
                }
            }
            return issaved;
        }

        /**
         * Returns the tier's retail, distributor or stockist price for the matching store type,
         * ignoring case. An empty or unrecognised store type returns the base MRP.
         */
        private double pricingMRP(String storeType, PricingJson pricingJson) {
            double mrp =0;
            if(TextUtils.isEmpty(storeType)){
                mrp = pricingJson.getMRP();
            }
            else if(storeType.equalsIgnoreCase("RETAIL")){
                mrp = pricingJson.getRT_MRP();
            }
            else if(storeType.equalsIgnoreCase("DISTRIBUTOR")){
                mrp = pricingJson.getDT_MRP();
            }
            else if(storeType.equalsIgnoreCase("STOCKIST")){
                mrp = pricingJson.getST_MRP();
            }else{
                mrp = pricingJson.getMRP();
            }
            return mrp;
        }


        /**
         * Picks the price tier for a quantity. Credit orders whose sac text equals the quantity
         * get a single tier built from the item's own dt, st, rt and mrp, parsed as doubles.
         */
        private PricingJson getPricingObject(String qty,List<PricingJson> pricingData, SMStockMaster data) {
            //orderType for credit order
            if (mFrag.get().orderType.equals("CRD") && TextUtils.isNotEmpty(data.sac)) {

                //qty and qtyCaseSelected this value is same for credit order
                if (TextUtils.isNotEmpty(data.sac) && data.sac.equals(qty)) {

                    //make custom json for credit order
                    PricingJson json = new PricingJson();
                    // Built from the item's own text fields, so Double.parseDouble throws if dt,
                    // st, rt or mrp is null or not numeric.
                    json.setDefault("No");
                    json.setDT_MRP(Double.parseDouble(data.dt));
                    json.setST_MRP(Double.parseDouble(data.st));
                    json.setRT_MRP(Double.parseDouble(data.rt));
                    json.setMRP(Double.parseDouble(data.mrp));
                    json.setMinQty(Integer.parseInt(qty));
                    json.setMaxQty(Integer.parseInt(qty));

                    return json;
                }
            }


            // A quantity that is empty or can't be parsed counts as 0 for the tier search.
            int qtyCaseSelected = 0;

            try {
                if (!TextUtils.isEmpty(qty)) {
                    qtyCaseSelected = Integer.parseInt(qty);
                }
            } catch (Exception ex) {
                // unparsable quantity counts as 0
            }

            PricingJson pricingJson = null;
            PricingJson pricingJsonDefault = null;
            // The first tier whose inclusive min to max range holds the quantity wins and ends the
            // search. A tier flagged "Yes" is kept as a fallback only from the tiers checked
            // before a match, and the last one checked wins. For example, with tiers 1 to 5, 6 to
            // 10 and a default 11 to 20, quantity 7 gets the second tier and 25 gets the default.
            // Without a default the result is null.
            for (PricingJson jsonItem : pricingData) {
                if (qtyCaseSelected >= jsonItem.getMinQty() && qtyCaseSelected <= jsonItem.getMaxQty()) {
                    pricingJson = jsonItem;
                    break;
                } else {
                    if (jsonItem.isDefault().equals("Yes")) {
                        pricingJsonDefault = jsonItem;
                    }
                }
            }

            if (pricingJson != null) {
                return pricingJson;
            } else {
                return pricingJsonDefault;
            }

        }

        @Override
        protected void onPostExecute(Long isSaved) {
            super.onPostExecute(isSaved);
            SMFragmentPendingOrderEdit mf = mFrag.get();
            if (isSaved>0){
                Toast.makeText(aCtx,mf.pdbh.getMessage("OrderEntry","MsgAddedToCart","Added to cart.",mf.projectId),Toast.LENGTH_SHORT).show();
                mf.communicator.onOrderPendingEditCompleted();
            }else
                new AlertBottomSheetDialog(AlertBottomSheetDialog.ERROR_TYPE,
                        mf.pdbh.getMessage("Multitab","MsgNotSaved","Not Saved!",mf.projectId),
                        mf.pdbh.getMessage("Multitab","MsgValidate","Something is missing!",mf.projectId),
                        mf.pdbh.getMessage("Multitab","MsgOk","OK",mf.projectId),
                        null,"",null
                ).show(getActivity().getSupportFragmentManager(),"AlertBottomSheet");


        }
    }

}
