/*
 * Lets a user build a sales order for one store: it loads today's stock lines, merges in lines
 * already saved under the current order ticket, and saves the entered lines as order rows. While
 * the view is created it reads the user from Realm, resolves the project, store and configuration
 * flags, then either resumes an unsubmitted ticket or makes a new one; only after that does
 * AsyncLoadData query the local database and fill the list and the filter spinner. The adapter
 * calls onSumOfCases and onSumOfAmt to update the totals and the generate button. Generating asks
 * for confirmation, may show the empties dialog, and AsyncSaveData then writes a row for each line
 * that passes its filter before telling the parent fragment to show the summary page. The ticket,
 * listStock and the collected values are fields shared by the UI thread and both background tasks.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.SalesHelper;
import com.eldatec.smart.smart.data.model.PricingJson;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.adapters.VanSalesEntryAdapter1;
import com.eldatec.smart.smart.ui.adapters.VanSalesEntryAdapter1.Item;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the order-entry screen. The parent fragment must implement OrderCommunicator, because
 * initVals casts getParentFragment to it. The adapter reports totals back through
 * OrderEntryPresentor, and FragmentEmptyCollected returns its counts through OnSubmitListener.
 */
public class SMFragmentOrderEntry extends Fragment implements View.OnClickListener, VanSalesEntryAdapter1.OrderEntryPresentor, FragmentEmptyCollected.OnSubmitListener {

    /**
     * Activity context set in initVals; the layout manager, the spinner adapter and LanguageUtils
     * are built with it.
     */
    private Context mCtx;
    /**
     * Application context taken from mCtx; toasts shown from dialog callbacks and from
     * AsyncSaveData use it.
     */
    private Context aCtx;
    public BaseForm baseForm;
    private TextView _txtAmt, _txtCases, _txtOSA, _lblCurrentselect, _lblOsa, _lblcs, _lblAmt, _lblItem;
    /**
     * projectId comes from the constructor's BaseForm or, failing that, from AppData in initVals.
     * storeCode is the form's "Storecode" value, and every saved order row carries it.
     */
    private String projectId, orderType, storeCode;
    /**
     * Store chosen on the form. It is tried before storeCode when the call-cycle row is looked up,
     * and the ticket is built from the same form value.
     */
    private String selStoreCode;
    private String mUserAccountId;
    private String mUserName;
    private String selTask;
    private String taskId;
    private Button _btnGenerateOrder;
    private Spinner _spn1, _spn2;
    private RecyclerView _rvSalesEntry;
    private ArrayAdapter<String> spn1Adapter = null;
    private StyleInitializer style;
    private PlexiceDBHelper pdbh;
    /**
     * Distinct values of the column named by columnSpin1. The background load fills it and
     * setupSpinners shows it in _spn1.
     */
    private ArrayList<String> lstSpin1Options = new ArrayList<>();
    /**
     * Parent rows handed to the adapter. AsyncLoadData clears and refills this same list, and each
     * reload then builds a new adapter on it.
     */
    private ArrayList<Item> listStock = new ArrayList<>();
    private LinearLayout _llTitle;

    public OrderCommunicator communicator;
    private SMCallcycle smCallcycle;
    private LanguageUtils languageUtils;
    /**
     * Current order number. It is set by generateNewTicket, by resuming an unsubmitted ticket, or
     * by OnOrderEdited. The load query and every saved row both use it.
     */
    public String ticket;
    private TextView _txtOrderno;
    private VanSalesEntryAdapter1 vanSalesEntryAdapter;

    /**
     * Name of the stock column whose distinct values fill the filter spinner. It is read from the
     * type-master key SalesEntry_Spin1 with "type" as the default, and goes into SQL as a column
     * name.
     */
    private String columnSpin1;
    private String storeType;
    /**
     * Set by onSubmitClick, either from the empties dialog or as "0" on a direct submit.
     * AsyncSaveData writes them to attr16 and attr17.
     */
    private String collectedVal = "";
    private String toBeCollectedVal = "";
    /**
     * Stock types counted as returnable empties. initVals falls back to the single type "RGB" when
     * none are configured.
     */
    private ArrayList<String> lstTypesForEmpty = new ArrayList<>();
    private ArrayList<String> lstMandatoryEmptyTypes = new ArrayList<>();
    /**
     * Maps each mandatory empty type to 0 until that type is chosen in the filter spinner, then to
     * 1. onSumOfCases keeps the generate button disabled while any entry is still 0. With no
     * mandatory types the map is empty and the check passes.
     */
    private HashMap<String, Integer> hmMandatoryEmptyTypes = new HashMap<>();
    /**
     * Whether DS orders must go through the empties dialog. It is read from
     * EmptyCollectionRequired, and any value other than "Yes", ignoring case, means no.
     */
    private boolean isEmptyCollectRequired = true;
    /**
     * When true, the stock query is limited to the current storeCode. Otherwise all of the user's
     * stock rows for today are loaded.
     */
    private boolean isStoreLevelQuery = false;
    /**
     * Opening-stock mode. isValidOrder then rejects quantities above the row's sac, and saving
     * stores the line quantity in attr16 when no collected count was given.
     */
    private boolean isSalesForOpeningStock = false;

    /**
     * Only this constructor sets orderType, which initViews, initVals and the save task read with
     * no null check. projectId is taken only when the form carries a non-empty one; initVals
     * resolves it otherwise.
     */
    public SMFragmentOrderEntry(BaseForm baseForm, String orderType, String storeType) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
        this.orderType = orderType;
        this.storeType = storeType;
    }


    /**
     * Sets nothing. onCreateView reads orderType and baseForm directly, so they must be supplied
     * through the other constructor.
     */
    public SMFragmentOrderEntry() {
    }

    /**
     * Builds through the three-argument constructor and also stores projectid in the arguments
     * bundle under the key "projectid".
     */
    public static SMFragmentOrderEntry newInstance(String projectid, BaseForm baseForm, String orderType, String storeType) {

        SMFragmentOrderEntry demoFragment = new SMFragmentOrderEntry(baseForm, orderType, storeType);
        Bundle args = new Bundle();
        args.putString("projectid", projectid);
        demoFragment.setArguments(args);
        return demoFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sales_entry, container, false);
        // Pan mode shifts the window so the focused input stays visible above the keyboard,
        // instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The order matters. initViews must precede initVals, which writes label texts.
        // getRealmObjects supplies mUserAccountId for the ticket and the queries. initVals
        // supplies pdbh, projectId and languageUtils, which initFlags and setLanguage read.
        // generateTicket starts the data load, so it needs all of the above.
        initViews(v);
        getRealmObjects();
        initVals();
        initFlags();
        styleScreen(v);
        initListenes();
        generateTicket();
        setLanguage();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // communicator was assigned in initVals; this hands the fragment to the parent once the
        // views exist.
        if (_btnGenerateOrder != null) {
            communicator.onFragmentReady(SMFragmentOrderEntry.this);
        }
    }


    private void setLanguage() {
        // Applies translated texts for the "OrderTracking" screen key of the current project.
        languageUtils.setLanguage(projectId, "OrderTracking", pdbh);
    }


    private void initFlags() {
        // These must be read before the first load: AsyncLoadData uses columnSpin1 and
        // isStoreLevelQuery, and setupRecyclerview passes mandatory to the adapter.
        columnSpin1 = pdbh.gettypemasterstring(projectId, "SalesEntry_Spin1", "type");
        isStoreLevelQuery = pdbh.gettypemasterstring(projectId, "StoreLevelProductQuery", "No").equalsIgnoreCase("Yes");
        isSalesForOpeningStock = pdbh.gettypemasterstring(projectId, "isSalesForOpeningStock", "No").equalsIgnoreCase("Yes");
        mandatory = pdbh.getMessage("OB", "msgOrderMandatory", "Mandatory", projectId);
    }

    private void loadListData() {

        // Runs the queries off the UI thread; the list and spinners are rebuilt in onPostExecute.
        new AsyncLoadData(this).execute();
    }

    /**
     * Quotes a value for SQLite and doubles inner single quotes, so O'Neil becomes 'O''Neil'. A
     * null becomes the quoted text 'null' through String.valueOf, not SQL NULL. Table names and
     * columnSpin1 are concatenated without this step.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Loads the stock lines for the current ticket. It holds the fragment weakly but reads its
     * fields directly, so pdbh, projectId, mUserAccountId, storeCode, ticket and columnSpin1 must
     * be set before execute.
     */
    static class AsyncLoadData extends AsyncTask {

        private final WeakReference<SMFragmentOrderEntry> mFrag;

        private AsyncLoadData(SMFragmentOrderEntry context) {
            mFrag = new WeakReference<>(context);
        }

        @Override
        protected Object doInBackground(Object[] objects) {

            SMFragmentOrderEntry weakref = mFrag.get();
            // Cleared before querying, so a reload replaces the lines rather than appending to
            // them.
            weakref.listStock.clear();
            ArrayList<SMStockMaster> lstStocks = new ArrayList<>();
            try {
                // The inner query takes today's stock rows, one per basepackcode and pkd. It
                // left-joins today's SMSales rows with status '0' for this user, project and
                // ticket, which brings back qty and attr14 of lines already saved. The outer join
                // adds scheme_id from today's scheme master. This branch also limits stock to
                // storeCode.
                if (weakref.isStoreLevelQuery) {
                    lstStocks = weakref.pdbh.getStockdata(" Select a.*,b.scheme_id from " +
                            " ( " +
                            "  Select a.*,b.qty,b.attr14 from " +
                            "  ( " +
                            "  SELECT * From  STOCK_" + weakref.projectId +
                            "  WHERE fuseraccountid = " + sqlLiteral(weakref.mUserAccountId) +
                            "  AND storecode = " + sqlLiteral(weakref.storeCode) +
                            "  AND Date(fupdatedatetime)=date('now','localtime')" +
                            "  GROUP BY basepackcode,pkd" +
                            "  ORDER BY basepackcode" +
                            "  )a left join " +
                            "  ( " +
                            "    SELECT * From SMSales " +
                            "    WHERE userid = " + sqlLiteral(weakref.mUserAccountId) +
                            "  AND projectid=" + sqlLiteral(weakref.projectId) +
                            "  AND ticketno=" + sqlLiteral(weakref.ticket) + " AND status='0'" +
                            "  AND Date(responsedate)=date('now','localtime') " +
                            "    ORDER BY basepackcode " +
                            "   )b on a.basepackcode=b.basepackcode " +
                            "  AND a.pkd=b.pkd" +
                            "  ORDER BY a.basepackcode " +
                            " )a left join" +
                            "  ( " +
                            "  SELECT * From SCHEMEMASTER_" + weakref.projectId + " " +
                            "  WHERE fuseraccountid = " + sqlLiteral(weakref.mUserAccountId) +
                            "  AND Date(fupdatedatetime)=date('now','localtime') " +
                            "  ORDER BY basepackcode" +
                            "  )b on a.basepackcode=b.basepackcode " +
                            " ORDER BY a.basepackcode");

                } else {
                    // Same query without the storecode condition, so stock rows for every store
                    // the user has today are listed.
                    lstStocks = weakref.pdbh.getStockdata(" Select a.*,b.scheme_id from " +
                            " ( " +
                            "  Select a.*,b.qty,b.attr14 from " +
                            "  ( " +
                            "  SELECT * From  STOCK_" + weakref.projectId +
                            "  WHERE fuseraccountid = " + sqlLiteral(weakref.mUserAccountId) +
                            "  AND Date(fupdatedatetime)=date('now','localtime')" +
                            "  GROUP BY basepackcode,pkd" +
                            "  ORDER BY basepackcode" +
                            "  )a left join " +
                            "  ( " +
                            "    SELECT * From SMSales " +
                            "    WHERE userid = " + sqlLiteral(weakref.mUserAccountId) +
                            "  AND projectid=" + sqlLiteral(weakref.projectId) +
                            "  AND ticketno=" + sqlLiteral(weakref.ticket) + " AND status='0'" +
                            "  AND Date(responsedate)=date('now','localtime') " +
                            "    ORDER BY basepackcode " +
                            "   )b on a.basepackcode=b.basepackcode " +
                            "  AND a.pkd=b.pkd" +
                            "  ORDER BY a.basepackcode " +
                            " )a left join" +
                            "  ( " +
                            "  SELECT * From SCHEMEMASTER_" + weakref.projectId + " " +
                            "  WHERE fuseraccountid = " + sqlLiteral(weakref.mUserAccountId) +
                            "  AND Date(fupdatedatetime)=date('now','localtime') " +
                            "  ORDER BY basepackcode" +
                            "  )b on a.basepackcode=b.basepackcode " +
                            " ORDER BY a.basepackcode");
                }
            } catch (Exception ex) {
                // On failure lstStocks stays the empty list created above, and the screen shows no
                // lines.
                ex.printStackTrace();
            }

            // Rows arrive ordered by basepackcode, so rows of one basepack are adjacent. bpcode
            // starts null, so the first row always opens a new parent. Each row adds one entry to
            // listStock. Rows that share the previous basepack add their own parent Item, which
            // keeps that row's smStockMaster and gets a one-child list.
            String bpcode = null;
            for (SMStockMaster smStockMaster : lstStocks) {
                // Lines loaded with a positive qty start checked, so the save task writes them
                // while they stay checked, even if their quantity is later set to zero.
                if (smStockMaster.qty > 0)
                    smStockMaster.isChecked = true;

                if (TextUtils.isEmpty(bpcode)) {
                    Item itemParent = new Item(0, smStockMaster.description);
                    itemParent.smStockMaster = smStockMaster;
                    itemParent.invisibleChildren = new ArrayList<>();
                    Item itemChild = new Item(1, smStockMaster.description);
                    itemParent.invisibleChildren.add(itemChild);

                    weakref.listStock.add(itemParent);
                    bpcode = smStockMaster.basepackCode;

                } else {
                    if (bpcode.equalsIgnoreCase(smStockMaster.basepackCode)) {
                        // same basepack as the previous row: a separate parent item for this pkd
                        Item itemParent = new Item(0, smStockMaster.description);
                        itemParent.smStockMaster = smStockMaster;

                        itemParent.invisibleChildren = new ArrayList<>();
                        Item itemChild = new Item(1, smStockMaster.description);
                        itemParent.invisibleChildren.add(itemChild);

                        weakref.listStock.add(itemParent);

                        bpcode = smStockMaster.basepackCode;

                    } else {
                        Item itemParent = new Item(0, smStockMaster.description);
                        itemParent.smStockMaster = smStockMaster;
                        itemParent.invisibleChildren = new ArrayList<>();
                        Item itemChild = new Item(1, smStockMaster.description);
                        itemParent.invisibleChildren.add(itemChild);

                        weakref.listStock.add(itemParent);

                        bpcode = smStockMaster.basepackCode;
                    }

                }

            }
            // Spinner options are the distinct values of the configured column among today's stock
            // rows. If this query fails, the previous options remain.
            try {
                weakref.lstSpin1Options = weakref.pdbh.getStockDataValues(
                        " SELECT distinct " + weakref.columnSpin1 + " From  STOCK_" + weakref.projectId +
                                " WHERE fuseraccountid = " + sqlLiteral(weakref.mUserAccountId) +
                                "  AND Date(fupdatedatetime)=date('now','localtime')" +
                                " ORDER BY basepackcode");
            } catch (Exception ex) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            SMFragmentOrderEntry weakref = mFrag.get();
            // Back on the UI thread, a new adapter and a new spinner adapter are built on each
            // load, and the order number label is refreshed.
            weakref.setupRecyclerview();
            weakref.setupSpinners();
            weakref._txtOrderno.setText(weakref.ticket);
        }
    }

    private void generateTicket() {

        // Looks for a ticket of this order type that this user has not submitted. If one exists,
        // the non-cancelable dialog makes the user resume or discard it. The list loads only after
        // that choice, so the query uses the chosen ticket. If building or showing the dialog
        // throws, no load starts.
        final String lastTicket = SalesHelper.getUnSubmittedTicket(pdbh, mUserAccountId, orderType, projectId, mUserAccountId);
        if (!TextUtils.isEmpty(lastTicket)) {
            try {
                final AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(
                        3, pdbh.getMessage("OB", "msgAlert", "Ticket Alert!", projectId), pdbh.getMessage("OB", "MsgTicket", "Order not completed, Do you want to continue!", projectId),
                        pdbh.getMessage("OB", "MsgYes", "Yes", projectId), new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                        Toast.makeText(aCtx, "Last ticket fetched!", Toast.LENGTH_LONG).show();
                        // Resuming lets the load query find this ticket's status-0 lines saved
                        // today, so they reappear in the list.
                        ticket = lastTicket;
                        _txtOrderno.setText(ticket);
                        loadListData();
                        alertBottomSheetDialog.dismiss();
                    }
                }, pdbh.getMessage("OB", "MsgNo", "No", projectId), new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                        // The old ticket is discarded before the new one is made, so the following
                        // load finds no saved lines for the fresh ticket.
                        SalesHelper.discardTicket(lastTicket);
                        generateNewTicket();
                        Toast.makeText(aCtx, "New ticket generated!", Toast.LENGTH_LONG).show();
                        loadListData();
                        alertBottomSheetDialog.dismiss();
                    }
                });
                alertBottomSheetDialog.setCancelable(false);
                alertBottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            generateNewTicket();
            loadListData();
        }
    }

    private void generateNewTicket() {
        Date dt = new Date();
        // The format is orderType/userId/storeCode/year-MON/day/HHmmss. The month abbreviation
        // comes from the default locale and is upper-cased, and the day of month is unpadded. For
        // DS, user 42 and store S1 the value starts DS/42/S1/. Tickets made in the same second for
        // the same order type, user and store are equal.
        ticket = orderType + "/" + mUserAccountId + "/" + baseForm.selStoreCode + "/" + Calendar.getInstance().get(Calendar.YEAR) + "-" + new SimpleDateFormat("MMM").format(dt).toUpperCase() + "/" + dt.getDate() + "/" + new SimpleDateFormat("HHmmss").format(dt);
        _txtOrderno.setText(ticket);
    }

    /**
     * Reads the logged-in user id and username from the Realm rows with Id 1. Any failure,
     * including a missing row, is swallowed and leaves the fields null; sqlLiteral then turns a
     * null id into the text 'null' in queries. The instance is closed in finally.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    RealmQuery<AuthDetailModel> loginData = realm.where(AuthDetailModel.class).equalTo("Id", 1);
                    AuthDetailModel authDetailModel = loginData.findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    RealmQuery<UserCredentials> userCredentialsRealmQuery = realm.where(UserCredentials.class).equalTo("Id", 1);
                    UserCredentials userCredentials = userCredentialsRealmQuery.findFirst();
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

    private void initVals() {
        // Needs an attached activity; this runs inside onCreateView, where getActivity is set.
        mCtx = getActivity();
        aCtx = mCtx.getApplicationContext();
        // Keeps an existing helper and otherwise takes the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // Project id fallback: an existing AppData.selectedProjectId wins. Otherwise the form's id
        // is used and also written back to AppData. If neither is present, projectId stays empty.
        if (TextUtils.isEmpty(this.projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    this.projectId = baseForm.projectInfo.projectId;
                }
            } else {
                this.projectId = AppData.getInstance().selectedProjectId;
            }
        }
        // baseForm must be non-null here, mpCont is read for "Storecode", and buttonForClick is
        // dereferenced for the task lookup.
        selTask = baseForm.selectedTask;
        selStoreCode = baseForm.selStoreCode;

        storeCode = baseForm.mpCont.get("Storecode");
        taskId = pdbh.getTaskId(storeCode, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);

        // Throws ClassCastException if the parent fragment is not an OrderCommunicator. It is null
        // when an activity hosts the fragment directly, and onViewCreated then fails on the call.
        communicator = (OrderCommunicator) getParentFragment();
        languageUtils = new LanguageUtils(mCtx);

        // The call-cycle row is looked up by selStoreCode first, then by the form's Storecode. Its
        // storeType, when a row is found, replaces the one passed to the constructor.
        if (!TextUtils.isEmpty(selStoreCode)) {
            smCallcycle = CallcycleHelper.getSelectedCallcycleStore("SELECT * FROM CALLCYCLE_" + projectId + " WHERE storecode=" + sqlLiteral(selStoreCode));
        } else if (!TextUtils.isEmpty(storeCode)) {
            smCallcycle = CallcycleHelper.getSelectedCallcycleStore("SELECT * FROM CALLCYCLE_" + projectId + " WHERE storecode=" + sqlLiteral(storeCode));
        }
        if (smCallcycle != null)
            storeType = smCallcycle.storeType;

        // Column labels depend on the order type. Texts come from the message table, with the
        // given defaults when no message is stored.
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
        // An empty configuration falls back to counting "RGB" stock as empties.
        if (lstTypesForEmpty.size() <= 0)
            lstTypesForEmpty.add("RGB");

        // Every mandatory type starts unvisited (0), so the generate button stays disabled until
        // each one has been chosen in the spinner.
        lstMandatoryEmptyTypes = pdbh.getTypemasterResponseOptions("MandatoryStockTypeForEmptyBottles", projectId);
        int size = lstMandatoryEmptyTypes.size();
        for (String type : lstMandatoryEmptyTypes) {
            hmMandatoryEmptyTypes.put(type, 0);
        }

        // Sets the initial cases label; onSumOfCases later puts the count in front of it. Other
        // order types keep the layout's text.
        if (orderType.equalsIgnoreCase("DS"))
            _txtCases.setText("CS");
        else if (orderType.equalsIgnoreCase("MDR"))
            _txtCases.setText("ORD");
    }

    private void initListenes() {
        // Only the generate button is wired here. The spinner listener is attached after each load
        // in setupSpinners.
        _btnGenerateOrder.setOnClickListener(this);
    }

    private void setupRecyclerview() {
        // setHasFixedSize tells RecyclerView that content changes do not change its own size.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx);
        _rvSalesEntry.setLayoutManager(linearLayoutManager);
        _rvSalesEntry.setHasFixedSize(true);
        // The adapter shares listStock and reports totals through this fragment as presenter.
        // mandatory is the message text loaded in initFlags.
        vanSalesEntryAdapter = new VanSalesEntryAdapter1(listStock, orderType, storeType, getActivity(), this, mandatory);
        _rvSalesEntry.setAdapter(vanSalesEntryAdapter);
        vanSalesEntryAdapter.notifyDataSetChanged();
    }

    private void setupSpinners() {
        spn1Adapter = new ArrayAdapter<String>(mCtx, R.layout.spinner_textview_new, lstSpin1Options);
        spn1Adapter.setDropDownViewResource(R.layout.spinner_textview);
        _spn1.setAdapter(spn1Adapter);
        _spn1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Filters the list by the chosen option text, which is one of the values of
                // columnSpin1.
                vanSalesEntryAdapter.getFilter().filter(_spn1.getSelectedItem().toString());

                // Marks a mandatory empty type as visited on its first selection. The value never
                // goes back to 0.
                for (String type : lstMandatoryEmptyTypes) {
                    if (type.equalsIgnoreCase(_spn1.getSelectedItem().toString())) {
                        hmMandatoryEmptyTypes.put(type, 1);
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    private void styleScreen(View v) {
        style = StyleInitializer.getInstance(getActivity());
        Map<String, String> styles = style.getStyles();
        // styles must hold a BackgroundColor value that Color.parseColor accepts. A missing key or
        // a bad value throws here.
        v.setBackgroundColor(Color.parseColor(styles.get("BackgroundColor").trim()));
    }

    private void initViews(View v) {
        _txtAmt = v.findViewById(R.id.txt_amt);
        _txtCases = v.findViewById(R.id.txt_cases);
        _txtOrderno = v.findViewById(R.id.txt_orderno);
        _txtOSA = v.findViewById(R.id.txt_osa);
        _lblCurrentselect = v.findViewById(R.id.lbl_currentselect);
        _lblOsa = v.findViewById(R.id.lbl_osa);
        _lblcs = v.findViewById(R.id.lbl_cs);
        _lblAmt = v.findViewById(R.id.lbl_amt);
        _lblItem = v.findViewById(R.id.lbl_item);
        _btnGenerateOrder = v.findViewById(R.id.btn_generate_order);
        _spn1 = v.findViewById(R.id.spn1);
        _spn2 = v.findViewById(R.id.spn2);
        _rvSalesEntry = v.findViewById(R.id.rv_salesentry);
        _llTitle = v.findViewById(R.id.ll_title);
        // MDR starts with the generate button disabled; onSumOfCases enables it once the adapter
        // reports totals.
        if (orderType.equalsIgnoreCase("MDR")) {
            _btnGenerateOrder.setEnabled(false);
        }
        Log.e("Arjun ", " yeh wala h");
    }

    @Override
    public void onClick(View v) {
        // Validation runs first, and only a passing order reaches the confirmation dialog.
        if (v.getId() == R.id.btn_generate_order) {
            if (isValidOrder()) {
                generateOrder();
            }
        }
    }

    public boolean isValidOrder() {
        // Only in opening-stock mode, a line whose qty is above its numeric sac fails the order.
        // Example: sac "5" with qty 7 rejects it, and qty 5 passes. A non-numeric sac makes
        // parseInt throw NumberFormatException.
        for (Item item : vanSalesEntryAdapter.getListStock()) {
            if (item.smStockMaster.qty > 0 && !TextUtils.isEmpty(item.smStockMaster.sac) && isSalesForOpeningStock && Integer.parseInt(item.smStockMaster.sac) < item.smStockMaster.qty) {
                Toast.makeText(getActivity(), "Please Enter Valid Stock", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    private void generateOrder() {
        final AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(
                3,
                pdbh.getMessage("OrderEntry", "MsgSave", "Do you want to generate order?", projectId),
                "",
                pdbh.getMessage("OrderEntry", "MsgYes", "Yes", projectId),
                new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                        // DS with empties required goes through FragmentEmptyCollected, which
                        // later calls onSubmitClick with its values. DS without that requirement
                        // and MDR submit "0", "0" directly. Any other order type only closes the
                        // dialog.
                        if (orderType.equalsIgnoreCase("DS")) {
                            if (isEmptyCollectRequired)
                                checkEmptiesCollected();
                            else
                                onSubmitClick("0", "0");
                        } else if (orderType.equalsIgnoreCase("MDR")) {
                            onSubmitClick("0", "0");
                        }
                        alertBottomSheetDialog.dismiss();
                    }
                },
                pdbh.getMessage("OrderEntry", "MsgNo", "No", projectId),
                new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                        alertBottomSheetDialog.dismiss();
                    }
                }
        );
        alertBottomSheetDialog.setCancelable(false);
        alertBottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
    }

    private void checkEmptiesCollected() {
        // Sums qty of lines whose type matches any empties type, ignoring case. Example: with
        // types [RGB], lines RGB qty 3, rgb qty 2 and PET qty 4 give 5.
        int emptyCount = 0;
        if (vanSalesEntryAdapter != null) {
            for (Item item : vanSalesEntryAdapter.getListStock()) {
                SMStockMaster smStockMaster = item.smStockMaster;
                for (String type : lstTypesForEmpty) {
                    if (type.equalsIgnoreCase(smStockMaster.type)) {
                        emptyCount += smStockMaster.qty;
                    }
                }
            }
        }

        // The context must be a PlexiceActivity. The dialog gets this fragment as its submit
        // listener, which brings control back to onSubmitClick.
        FragmentManager fragmentManager = ((PlexiceActivity) getContext()).getSupportFragmentManager();
        FragmentEmptyCollected myDialogFragment = FragmentEmptyCollected.newInstance(emptyCount, projectId, this);
        myDialogFragment.show(fragmentManager, "FragmentEmptyCollected");
    }

    @Override
    public void onSumOfCases() {
        // The adapter calls this when quantities change. It recomputes the button state and the
        // cases label.
        long sumCases = vanSalesEntryAdapter.getSumOfCases();
        long sumOSA = vanSalesEntryAdapter.getSumOfOSA();

        final String cs = String.valueOf(sumCases);

        // Stays true only when every mandatory empty type has been chosen in the spinner; an empty
        // map leaves it true.
        boolean isAllMandatoryEmptyAvail = true;
        for (Map.Entry<String, Integer> entry : hmMandatoryEmptyTypes.entrySet()) {
            if (entry.getValue() == 0) {
                isAllMandatoryEmptyAvail = false;
                break;
            }
        }

        // MDR enables the button on any non-negative total, so zero totals still allow it. Other
        // types need at least one case. Example: DS with 0 cases is disabled and with 3 cases is
        // enabled, both subject to the mandatory check. The label then reads "3\nCS".
        if (((sumCases >= 0) || (sumOSA >= 0)) && orderType.equalsIgnoreCase("MDR") && isAllMandatoryEmptyAvail) {
            _btnGenerateOrder.setEnabled(true);
        } else if (sumCases > 0 && isAllMandatoryEmptyAvail) {
            _btnGenerateOrder.setEnabled(true);
        } else
            _btnGenerateOrder.setEnabled(false);

        if (orderType.equalsIgnoreCase("DS"))
            _txtCases.setText(cs + "\nCS");
        else if (orderType.equalsIgnoreCase("MDR"))
            _txtCases.setText(cs + "\nORD");
    }

    /**
     * Mandatory-field message loaded in initFlags and passed to each new adapter.
     */
    private String mandatory = "";

    @Override
    public void onSumOfAmt() {
        // Shows two decimals in the default locale, so 12.5 appears as "12.50\nAMT".
        _txtAmt.setText(String.format("%.2f", vanSalesEntryAdapter.getSumOfAmt()) + "\n" + "AMT");
    }

    /**
     * Switches to a ticket chosen elsewhere. Once the view exists, the list reloads for that
     * ticket. Before then only the field is set, and onCreateView's generateTicket assigns ticket
     * again.
     */
    public void OnOrderEdited(String ticket) {
        if (!TextUtils.isEmpty(ticket)) {
            this.ticket = ticket;
            if (_txtOrderno != null)
                loadListData();
        }
    }

    @Override
    public void onSubmitClick(String toBeCollect, String collectedVal) {
        // Kept on the fragment because AsyncSaveData reads them from there.
        this.collectedVal = collectedVal;
        this.toBeCollectedVal = toBeCollect;
        new AsyncSaveData(SMFragmentOrderEntry.this).execute();
    }


    /**
     * Saves the entered lines under the current ticket. The result is the sum of
     * insertOrUpdateOrder return values, and a positive total counts as saved.
     */
    static class AsyncSaveData extends AsyncTask<Void, Void, Long> {

        private final WeakReference<SMFragmentOrderEntry> mFrag;

        /**
         * Cleared in onPreExecute when MDR entries fail the adapter's check. doInBackground then
         * writes nothing and the result stays 0.
         */
        private boolean isValidToSave = true;

        private AsyncSaveData(SMFragmentOrderEntry context) {
            mFrag = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            SMFragmentOrderEntry weakRef = mFrag.get();
            if (weakRef.orderType.equalsIgnoreCase("MDR")) {
                // Runs on the UI thread before the background work, and the adapter is redrawn
                // after its check.
                isValidToSave = ((VanSalesEntryAdapter1) weakRef._rvSalesEntry.getAdapter()).isValidEntries(weakRef.vanSalesEntryAdapter.getListStock());
                ((VanSalesEntryAdapter1) weakRef._rvSalesEntry.getAdapter()).notifyDataSetChanged();
            }
        }

        @Override
        protected Long doInBackground(Void... params) {
            long result = 0;
            SMFragmentOrderEntry weakref = mFrag.get();
            if (isValidToSave) {
                for (Item item : weakref.vanSalesEntryAdapter.getListStock()) {
                    SMStockMaster smStockMaster = item.smStockMaster;
                    // Unchecked lines are skipped when qty <= 0, and for MDR also when attr14 is a
                    // negative number. Example: an unchecked MDR line with qty 4 and attr14 "-1"
                    // is skipped, while with attr14 "2" it is saved. Checked lines are always
                    // written, even at qty 0. A non-numeric attr14 on an unchecked MDR line makes
                    // parseInt throw.
                    if ((!smStockMaster.isChecked && weakref.orderType.equalsIgnoreCase("MDR") && smStockMaster.attr14 != null && TextUtils.isNotEmpty(smStockMaster.attr14) && (smStockMaster.qty < 0 || (Integer.parseInt(smStockMaster.attr14) < 0))) ||
                            (!smStockMaster.isChecked && smStockMaster.qty <= 0)
                    ) {
                        continue;
                    }

                    SMSalesMaster smSalesMaster = new SMSalesMaster();
                    // Each row carries the user, store, project, ticket and order type; sr and
                    // maxSr are fixed at "0".
                    smSalesMaster.setUserId(weakref.mUserAccountId);
                    smSalesMaster.setStorecode(weakref.storeCode);
                    smSalesMaster.setProjectId(weakref.projectId);
                    smSalesMaster.setDate(DateUtils.getCurrentDateTime());
                    smSalesMaster.setTicketNo(weakref.ticket);
                    smSalesMaster.setSalesType(weakref.orderType);
                    smSalesMaster.setSr("0");
                    smSalesMaster.setMaxSr("0");
                    smSalesMaster.setBasepackcode(smStockMaster.getBasepackCode());
                    smSalesMaster.setPkd(smStockMaster.getPkd());

                    // The base price depends on store type. RETAIL, DISTRIBUTOR and STOCKIST use
                    // rt, dt and st. An empty or any other store type uses mrp, where empty or the
                    // text "null" gives 0. rt, dt and st are parsed without that guard.
                    if (TextUtils.isEmpty(weakref.storeType)) {
                        if (!TextUtils.isEmpty(smStockMaster.getMrp()) && !smStockMaster.getMrp().equalsIgnoreCase("null")) {
                            smSalesMaster.setMrp(Double.parseDouble(smStockMaster.getMrp()));
                        } else {
                            smSalesMaster.setMrp(0d);
                        }
                    } else if (weakref.storeType.equalsIgnoreCase("RETAIL")) {
                        smSalesMaster.mrp = Double.parseDouble(smStockMaster.rt);
                    } else if (weakref.storeType.equalsIgnoreCase("DISTRIBUTOR")) {
                        smSalesMaster.mrp = Double.parseDouble(smStockMaster.dt);
                    } else if (weakref.storeType.equalsIgnoreCase("STOCKIST")) {
                        smSalesMaster.mrp = Double.parseDouble(smStockMaster.st);
                    } else {
                        if (!TextUtils.isEmpty(smStockMaster.getMrp()) && !smStockMaster.getMrp().equalsIgnoreCase("null")) {
                            smSalesMaster.setMrp(Double.parseDouble(smStockMaster.getMrp()));
                        } else {
                            smSalesMaster.setMrp(0d);
                        }
                    }

                    // When the line has pricing JSON, the slab for its quantity replaces the base
                    // price, using the same store-type rule through pricingMRP. With no matching
                    // or default slab, the base price stays.
                    if (TextUtils.isNotEmpty(smStockMaster.jsonobject)) {

                        List<PricingJson> pricingJSON = smStockMaster.getPricingJson();
                        PricingJson tmp = getPricingObject("" + smStockMaster.getQty(), pricingJSON, smStockMaster);

                        if (tmp != null) {
                            smSalesMaster.setMrp(pricingMRP(weakref.storeType, tmp));
                        }
                    }
                    smSalesMaster.setFamily(smStockMaster.getFamily());
                    smSalesMaster.setType(smStockMaster.getType());
                    smSalesMaster.setDescription(smStockMaster.getDescription());
                    smSalesMaster.setBarcode(smStockMaster.getBarcode());
                    smSalesMaster.setQty(smStockMaster.getQty());
                    smSalesMaster.setComments(smStockMaster.getComments());

                    smSalesMaster.setBilldate(DateUtils.getCurrentDate());
                    smSalesMaster.setAttr19(weakref.baseForm.selectedTask);
                    smSalesMaster.setAttr20(weakref.taskId);
                    // In opening-stock mode with a collected count of "0", attr16 records the
                    // line's own qty. Otherwise it records the collected count from the empties
                    // dialog.
                    if (weakref.isSalesForOpeningStock && weakref.collectedVal.equalsIgnoreCase("0")) {
                        smSalesMaster.attr16 = String.valueOf(smStockMaster.getQty());
                    } else {
                        smSalesMaster.attr16 = weakref.collectedVal;
                    }
                    smSalesMaster.attr17 = weakref.toBeCollectedVal;
                    // attr15 marks the order as DS ("1") or any other type ("2"). Only non-DS rows
                    // copy attr14, and a null attr14 is stored as "".
                    if (weakref.orderType.equalsIgnoreCase("DS")) {
                        smSalesMaster.setAttr15("1");

                    } else {
                        smSalesMaster.setAttr15("2");
                        if (smStockMaster.attr14 != null)
                            smSalesMaster.attr14 = smStockMaster.attr14;
                        else
                            smSalesMaster.attr14 = "";
                    }

                    // status 0 is what the load query matches, so these rows come back into the
                    // list while the ticket stays open.
                    smSalesMaster.status = 0;
                    smSalesMaster.sync = 0;

                    // A non-positive quantity with attr14 set is saved with price 0, overriding
                    // any base or slab price above.
                    if (smStockMaster.getQty() <= 0 && !TextUtils.isEmpty(smSalesMaster.attr14)) {
                        smSalesMaster.mrp = 0d;
                    }
                    result = result + weakref.pdbh.insertOrUpdateOrder(smSalesMaster);
                }
            }
            return result;
        }

        /**
         * Applies the same store-type choice as the base price, but to a pricing slab.
         */
        private double pricingMRP(String storeType, PricingJson pricingObject) {
            double value;
            if (TextUtils.isEmpty(storeType)) {
                value = pricingObject.getMRP();
            } else if (storeType.equalsIgnoreCase("RETAIL")) {
                value = pricingObject.getRT_MRP();
            } else if (storeType.equalsIgnoreCase("DISTRIBUTOR")) {
                value = pricingObject.getDT_MRP();
            } else if (storeType.equalsIgnoreCase("STOCKIST")) {
                value = pricingObject.getST_MRP();
            } else {
                value = pricingObject.getMRP();
            }


            return value;
        }

        /**
         * Picks the price slab for a quantity given as text. For CRD, when the row's sac text
         * equals the quantity text, a one-quantity slab is built from the row's own dt, st, rt and
         * mrp, each parsed as a double. Otherwise the first slab with min <= qty
         * <= max wins. Example: slabs 1-10 and 11-50 with qty 12 give the second. With no match,
         * the last slab marked default "Yes" is returned, or null if there is none.
         */
        private PricingJson getPricingObject(String pricingObject, List<PricingJson> pricingJSON, SMStockMaster tmpStockMaster) {


            // CRD is matched with equals, which is case-sensitive, unlike the other order-type
            // checks. The text compared with sac is the quantity built as "" + getQty().
            if (mFrag.get().orderType.equals("CRD")) {
                if (TextUtils.isNotEmpty(tmpStockMaster.sac) && tmpStockMaster.sac.equals(pricingObject)) {
                    PricingJson pricingp = new PricingJson();
                    pricingp.setDefault("No");

                    pricingp.setDT_MRP(Double.parseDouble(tmpStockMaster.dt));
                    pricingp.setST_MRP(Double.parseDouble(tmpStockMaster.st));
                    pricingp.setRT_MRP(Double.parseDouble(tmpStockMaster.rt));
                    pricingp.setMRP(Double.parseDouble(tmpStockMaster.mrp));

                    pricingp.setMinQty(Integer.parseInt(pricingObject));
                    pricingp.setMaxQty(Integer.parseInt(pricingObject));


                    return pricingp;
                }
            }


            // Empty or unparsable quantity text counts as 0, so it matches only a slab covering 0
            // or falls through to the default.
            int qty = 0;
            if (!TextUtils.isEmpty(pricingObject)) {
                try {
                    qty = Integer.parseInt(pricingObject);
                } catch (Exception ex) {
                    qty = 0;
                }
            }

            PricingJson tmp = null, def = null;
            for (PricingJson pricingJSONObj : pricingJSON) {
                // Both bounds are inclusive. Each later default slab overwrites def, while the
                // first range match stops the loop.
                if (qty >= pricingJSONObj.getMinQty() && qty <= pricingJSONObj.getMaxQty()) {
                    tmp = pricingJSONObj;
                    break;
                } else if (pricingJSONObj.isDefault().equals("Yes")) {
                    def = pricingJSONObj;
                }
            }
            if (tmp != null)
                return tmp;
            else
                return def;
        }

        @Override
        protected void onPostExecute(Long result) {
            super.onPostExecute(result);

            SMFragmentOrderEntry weakref = mFrag.get();
            // A positive total shows the cart message and asks the parent to switch to the SUMMARY
            // page. Zero shows the not-saved dialog, which happens when validation failed or every
            // line was skipped.
            if (result > 0) {
                Toast.makeText(weakref.aCtx, weakref.pdbh.getMessage("OrderEntry", "MsgAddedToCart", "Added to cart.", weakref.projectId), Toast.LENGTH_SHORT).show();
                weakref.communicator.onPageSelected("SUMMARY");
            } else {
                AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(
                        1, weakref.pdbh.getMessage("Multitab", "MsgNotSaved", "Not Saved!", weakref.projectId), weakref.pdbh.getMessage("Multitab", "MsgValidate", "Something is missing!", weakref.projectId),
                        weakref.pdbh.getMessage("Multitab", "MsgOk", "OK", weakref.projectId), null, "", null);
                alertBottomSheetDialog.show(weakref.getActivity().getSupportFragmentManager(), "AlertBottomSheet");
            }
        }
    }

}
