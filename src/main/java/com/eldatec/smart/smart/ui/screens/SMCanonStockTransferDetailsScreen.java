/*
 * Shows one stock transfer's header and its items, and lets the user confirm, accept or reject
 * them. It saves one SMSalesMaster row per chosen item in the background, writes a reference-table
 * entry, and starts a store sync when the device is online. onCreateView runs the steps in a fixed
 * order: views first, then style, then login values from Realm, then arguments, then listeners.
 * initVals sets the button labels from the Screen and Status arguments, and the click listeners
 * branch on those labels. The listeners read SummaryAdapter's selection list, and insertData and
 * updateReferenceTable reuse the task fields that initVals fills.
 */
package com.eldatec.smart.smart.ui.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockTransfer;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;

/**
 * Reads its arguments bundle under the keys "transfer", "projectid", "storecode", "userid",
 * "Status", "Screen" and, optionally, "seriallist". initVals calls equalsIgnoreCase on Screen, and
 * on Status when Screen is "Pending", so those values must be present.
 */
public class SMCanonStockTransferDetailsScreen extends Fragment {

    /**
     * The one master name passed both to CallcycleHelper.isSmartSyncAvl and to
     * SMSyncManager.initStoreMastersSyncing after a successful save.
     */
    public static String[] lstSyncMasters = new String[]{"SMSales"};

    private static final String TAG = SMCanonStockTransferDetailsScreen.class.getSimpleName();
    String srnTitle;
    private Context mCtx;
    private AppCompatTextView tvDate;
    private AppCompatTextView tvStorename;
    private AppCompatTextView tvStorecode;
    private AppCompatTextView tvAddress;
    private RecyclerView rvEans;
    public Utilities utilities;
    private PlexiceDBHelper pdbh;
    private AppCompatButton btnBack, btnConfirm;
    private SMStockTransfer transfer;
    private ArrayList<SMStockTransfer> lstStores = new ArrayList<>();
    private SummaryAdapter adapter;
    private String projectId;
    private String storecode;
    private String status;
    private String userid;
    private BaseForm baseForm;
    /**
     * Each save builds its ticket number as this prefix, then the account id, then the storecode
     * argument, then DateUtils.getCurrentDateTimeInsert(). For example, account "42" and store
     * "S1" give "STTRANS42S1" followed by the time stamp.
     */
    private String ticketNoPrefix = "STTRANS";
    private StyleInitializer styles;
    private String screen;


    /**
     * The order matters. getRealmObjects must run before initVals, because initVals compares
     * baseForm.selStoreCode with mUserAccountId. initViews must run before styleScreen and
     * initVals, which use the views. initVals must run before initListerners, whose handlers
     * depend on the labels and adapter that initVals sets.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smcanon_stock_transfer_details_screen, container, false);
        initViews(view);
        styleScreen(view);
        getRealmObjects();
        initVals();
        initLanguage();
        initListerners();
        return view;
    }

    /**
     * Login values loaded by getRealmObjects. mUserAccountId goes into every saved row and ticket
     * number, and mUserName is the user key in updateReferenceTable.
     */
    private String mToken;
    private String mUserAccountId;
    private String mUserName;

    /**
     * Both records are looked up with Id 1. If the AuthDetailModel record exists but
     * UserCredentials does not, the account id and token are set but mUserName stays null, because
     * the exception is caught after the first two assignments.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel auth_res = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(auth_res.getUserId());
                    mToken = auth_res.getToken();
                    UserCredentials usercred = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = usercred.getUsername();
                }
            });
        } catch (Exception e) {
            // Missing login data leaves the account fields unset
        } finally {
            // Each Realm.getDefaultInstance() must be paired with close(), so the instance is
            // closed here whether or not the read failed.
            if (realm != null)
                realm.close();
        }
    }

    /**
     * The action of each button depends on the label initVals gave it: btnBack reads "Reject" or
     * "Back", and btnConfirm reads "Confirm" or "Accept". Any new label has to be matched here.
     */
    private void initListerners() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCompatButton btnClick = (AppCompatButton) v;
                String btnName = btnClick.getText().toString();
                // A rejection saves rows of type STREJECTED with quantity 0, MRP 0 and the text
                // "NULL" in the product fields. Only the EAN, serials and barcode of each item are
                // kept, in attr2 to attr4.
                if (btnName.equalsIgnoreCase("Reject")) {

                    if (adapter != null && adapter.getSelectedTransfers() != null && adapter.getSelectedTransfers().size() > 0) {
                        // All rows from one press share this ticket number and entry date. The
                        // date pattern always writes ".000" as the milliseconds.
                        String ticketNo = ticketNoPrefix + mUserAccountId + storecode + DateUtils.getCurrentDateTimeInsert();
                        final String entrydate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.000", Locale.ENGLISH).format(new Date());
                        ArrayList<SMSalesMaster> saveItems = new ArrayList<>();
                        for (SMStockTransfer item : adapter.getSelectedTransfers()) {
                            SMSalesMaster sales = new SMSalesMaster();
                            sales.projectId = projectId;
                            sales.setProjectId(projectId);
                            sales.setUserId(mUserAccountId);
                            sales.setStorecode(storecode);
                            sales.setDate(entrydate);
                            sales.setBilldate(entrydate);
                            sales.setTicketNo(ticketNo);
                            sales.setSalesType("STREJECTED");
                            sales.setStatus(1);
                            sales.setSync(0);
                            sales.setBasepackcode("NULL");
                            sales.setPkd("NULL");
                            sales.setMrp(0.0);
                            sales.setQty(0);
                            sales.setFamily("NULL");
                            sales.setType("NULL");
                            sales.setDescription("NULL");
                            // attr1 holds the store code from the transfer, while setStorecode
                            // above holds the storecode argument; the two can differ.
                            sales.setAttr1(transfer.storeCode);
                            sales.setAttr2(item.ean);
                            sales.setAttr3(item.serials);
                            sales.setAttr4(item.barcode);
                            sales.setAttr5(entrydate);
                            sales.setAttr6("REJECT");
                            saveItems.add(sales);
                        }
                        // insertData saves the rows off the main thread. The label passed here
                        // only chooses the message shown after a successful save.
                        new insertData(saveItems, "Reject").execute();
                    } else {
                        // With nothing selected, no rows are built and only this message appears.
                        Toast.makeText(mCtx, "Please select atleast on serial", Toast.LENGTH_SHORT).show();
                    }

                } else if (btnName.equalsIgnoreCase("Back")) {
                    AppData.getInstance().mainActivity.onBackPressed();
                }
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCompatButton btnClick = (AppCompatButton) v;
                String btnName = btnClick.getText().toString();
                // Confirm appears only on screens other than Pending and History. There
                // SummaryAdapter hides the check boxes and refills the selection with every listed
                // item on each bind, so every item still in the list is saved.
                if (btnName.equalsIgnoreCase("Confirm")) {
                    if (adapter != null && adapter.getSelectedTransfers() != null && adapter.getSelectedTransfers().size() > 0) {
                        String ticketNo = ticketNoPrefix + mUserAccountId + storecode + DateUtils.getCurrentDateTimeInsert();
                        final String entrydate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.000", Locale.ENGLISH).format(new Date());
                        ArrayList<SMSalesMaster> saveItems = new ArrayList<>();
                        for (SMStockTransfer item : adapter.getSelectedTransfers()) {
                            SMSalesMaster sales = new SMSalesMaster();
                            sales.projectId = projectId;
                            sales.setProjectId(projectId);
                            sales.setUserId(mUserAccountId);
                            sales.setStorecode(storecode);
                            sales.setDate(entrydate);
                            sales.setBilldate(entrydate);
                            sales.setTicketNo(ticketNo);
                            // The transfer's storetype decides the sales type: "UNMANNED" gives
                            // STACCEPTED, and any other value gives STTRANSFER. transfer must be
                            // non-null here.
                            if (transfer.storetype.equalsIgnoreCase("UNMANNED")) {
                                sales.setSalesType("STACCEPTED");
                            } else {
                                sales.setSalesType("STTRANSFER");
                            }
                            sales.setStatus(1);
                            sales.setSync(0);
                            sales.setBasepackcode(item.basepackCode);
                            sales.setPkd(item.pkd);
                            // MRP is read as a decimal number, and an empty or null value is
                            // saved as zero.
                            sales.setMrp(TextUtils.isEmpty(item.mrp) ? 0.0 : Double.parseDouble(item.mrp.trim()));
                            // Each row stands for one item, so three items give three rows of
                            // quantity 1 that share one ticket number.
                            sales.setQty(1);
                            sales.setFamily(item.family);
                            sales.setType(item.producttype);
                            sales.setDescription(item.description);
                            sales.setAttr1(transfer.storeCode);
                            sales.setAttr2(item.ean);
                            sales.setAttr3(item.serials);
                            sales.setAttr4(item.barcode);
                            sales.setAttr5(entrydate);
                            // attr6 records which action made the row: TRANSFER here, ACCEPT in
                            // the Accept branch and REJECT in the Reject branch.
                            sales.setAttr6("TRANSFER");
                            saveItems.add(sales);
                        }
                        new insertData(saveItems, "Confirm").execute();
                    } else {
                        Toast.makeText(mCtx, "Add Atleast one serial", Toast.LENGTH_SHORT).show();
                    }

                } else if (btnName.equalsIgnoreCase("Accept")) {

                    if (adapter != null && adapter.getSelectedTransfers() != null && adapter.getSelectedTransfers().size() > 0) {
                        String ticketNo = ticketNoPrefix + mUserAccountId + storecode + DateUtils.getCurrentDateTimeInsert();
                        final String entrydate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.000", Locale.ENGLISH).format(new Date());
                        ArrayList<SMSalesMaster> saveItems = new ArrayList<>();
                        for (SMStockTransfer item : adapter.getSelectedTransfers()) {
                            SMSalesMaster sales = new SMSalesMaster();
                            sales.projectId = projectId;
                            sales.setProjectId(projectId);
                            sales.setUserId(mUserAccountId);
                            sales.setStorecode(storecode);
                            sales.setDate(entrydate);
                            sales.setBilldate(entrydate);
                            sales.setTicketNo(ticketNo);
                            sales.setSalesType("STACCEPTED");
                            sales.setStatus(1);
                            sales.setSync(0);
                            sales.setBasepackcode("NULL");
                            sales.setPkd("NULL");
                            sales.setMrp(0.0);
                            sales.setQty(0);
                            sales.setFamily("NULL");
                            sales.setType("NULL");
                            sales.setDescription("NULL");
                            sales.setAttr1(transfer.storeCode);
                            sales.setAttr2(item.ean);
                            sales.setAttr3(item.serials);
                            sales.setAttr4(item.barcode);
                            sales.setAttr5(entrydate);
                            sales.setAttr6("ACCEPT");
                            saveItems.add(sales);
                        }
                        new insertData(saveItems, "Accept").execute();
                    } else {
                        Toast.makeText(mCtx, "Please select atleast one serial", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    /**
     * Every later step that touches these views depends on this lookup running first.
     */
    private void initViews(View view) {
        tvDate = (AppCompatTextView) view.findViewById(R.id.tv_date);
        tvStorename = (AppCompatTextView) view.findViewById(R.id.tv_storename);
        tvStorecode = (AppCompatTextView) view.findViewById(R.id.tv_storecode);
        tvAddress = (AppCompatTextView) view.findViewById(R.id.tv_address);
        rvEans = (RecyclerView) view.findViewById(R.id.rvEans);
        btnBack = (AppCompatButton) view.findViewById(R.id.btnBack);
        btnConfirm = (AppCompatButton) view.findViewById(R.id.btnConfirm);
    }

    /**
     * The "BackgroundColor" style entry must be present and be a string that Color.parseColor
     * accepts, such as "#RRGGBB"; surrounding spaces are trimmed off.
     */
    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        String BackgroundColor = styles.getStyles().get("BackgroundColor");
        view.setBackgroundColor(Color.parseColor(BackgroundColor.trim()));
    }

    /**
     * Task context set by initVals. insertData copies selCategory and taskId into attr19 and
     * attr20, and updateReferenceTable uses all of them to build its row and its delete filter.
     */
    private String selCategory, selTask;
    private String taskId;
    private String activityCode;
    private String selStoreCode;

    private void initVals() {
        mCtx = getActivity();
        utilities = new Utilities(getActivity());
        AppData.getInstance().mainActivity.toolbar.setTitle("Stock Transfer Details");

        // Keeps a helper that is already set, and otherwise uses the app-wide database helper.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        transfer = getArguments().getParcelable("transfer");
        projectId = getArguments().getString("projectid");
        storecode = getArguments().getString("storecode");
        userid = getArguments().getString("userid");
        status = getArguments().getString("Status");
        screen = getArguments().getString("Screen");
        // With no "seriallist" entry, lstStores keeps its empty starting list. If reading it
        // throws, lstStores is reset to an empty list.
        try {
            if (getArguments().getParcelableArrayList("seriallist") != null) {
                lstStores = getArguments().getParcelableArrayList("seriallist");
            }
        } catch (Exception e) {
            e.printStackTrace();
            lstStores = new ArrayList<>();
        }

        baseForm = AppData.getInstance().mainActivity.formForProject;
        // When the project form has a selected store that differs from the user's account id, the
        // task values come from the form and from database lookups. Otherwise fixed StockTransfer
        // values are used, and selStoreCode is set to the account id. onPostExecute later uses
        // this same comparison to decide whether to write the unsynced reference row.
        if (baseForm != null && baseForm.selStoreCode != null && !baseForm.selStoreCode.equalsIgnoreCase(mUserAccountId)) {
            selStoreCode = baseForm.selStoreCode;
            srnTitle = baseForm.mpCont.get("Task2");
            selTask = baseForm.selectedTask;
            selCategory = baseForm.mpCont.get("Task1");
            // Falls back to the selected task name when the form has no "Task2" entry.
            if (TextUtils.isEmpty(srnTitle)) {
                srnTitle = selTask;
            }
            taskId = pdbh.getTaskId(selStoreCode, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);
            // The first category name returned replaces selTask and is then used to look up the
            // activity code; the list must have at least one entry.
            selTask = pdbh.getCategoryName(selStoreCode, projectId, baseForm.selectedTask).get(0);
            activityCode = pdbh.getActivityCode(selStoreCode, projectId, selTask);
            AppData.getInstance().mainActivity.toolbar.setTitle(srnTitle);
        } else {
            selCategory = "StockTransfer";
            selTask = "StockTransfer";
            activityCode = "ST0003";
            selStoreCode = mUserAccountId;
            taskId = "ST0003";
            AppData.getInstance().mainActivity.toolbar.setTitle("Stock Transfer");

        }

        // The first ten characters of requestedDate are read as yyyy-MM-dd and shown as
        // dd-MMM-yyyy, so a value that carries a time after the day shows only the day. The value
        // must be at least ten characters long. If it does not parse, the raw value is shown
        // instead.
        if (transfer != null) {
            String date = "";
            if (!TextUtils.isEmpty(transfer.requestedDate)) {
                Date d = DateUtils.parseDate("yyyy-MM-dd", transfer.requestedDate.substring(0, 10).trim());
                if (d != null) {
                    date = DateUtils.getDate(d.getTime(), "dd-MMM-yyyy");
                } else {
                    date = transfer.requestedDate;
                }
            }
            tvDate.setText(date);
            tvAddress.setText(transfer.storeAddress);
            tvStorecode.setText(transfer.storeCode);
            tvStorename.setText(transfer.storeName);
        }

        // Pending with Status "TRANSFERED" shows only Back. Pending with any other Status shows
        // Accept and Reject. History shows only Back. Every other screen shows Back and Confirm.
        if (screen.equalsIgnoreCase("Pending")) {
            if (status.equalsIgnoreCase("TRANSFERED")) {
                btnBack.setText("Back");
                btnConfirm.setVisibility(View.GONE);
            } else {
                btnConfirm.setText("Accept");
                btnBack.setText("Reject");
            }
        } else if (screen.equalsIgnoreCase("History")) {
            btnBack.setText("Back");
            btnConfirm.setVisibility(View.GONE);
        } else {
            btnBack.setText("Back");
            btnConfirm.setText("Confirm");
        }

        // With an empty list no adapter is made, so adapter stays null and each listener shows its
        // "select a serial" message instead of saving.
        if (lstStores.size() > 0) {
            setupRecyclerview();
        }

    }

    private void initLanguage() {
        LanguageUtils.initLanguage(getActivity());
    }

    /**
     * The adapter receives lstStores itself rather than a copy, so deleting a row also shrinks the
     * fragment's list.
     */
    private void setupRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx);
        rvEans.setLayoutManager(manager);
        adapter = new SummaryAdapter(mCtx, lstStores, this, screen);
        rvEans.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows one row per transfer item, each with a nested list of its serials. selectedTransfers
     * is the live selection that the fragment's button listeners read. The adapter uses its own
     * screen value, but the status it checks is the fragment's field.
     */
    public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.mViewHolder> {

        private Context context;
        private ArrayList<SMStockTransfer> stockTransfers = new ArrayList<>();
        private SMCanonStockTransferDetailsScreen stockTransferDetailsScreen;
        private String screen;
        private ArrayList<SMStockTransfer> selectedTransfers = new ArrayList<>();


        public SummaryAdapter(Context ctx, ArrayList<SMStockTransfer> stockTransfers, SMCanonStockTransferDetailsScreen activity, String screen) {
            this.context = ctx;
            this.stockTransfers = stockTransfers;
            this.stockTransferDetailsScreen = activity;
            this.screen = screen;
        }

        @Override
        public SummaryAdapter.mViewHolder onCreateViewHolder(ViewGroup view, int i) {
            View rootview = LayoutInflater.from(view.getContext()).inflate(R.layout.list_item_canon_stock_transfer_details_eans, view, false);
            return new mViewHolder(rootview);
        }

        @Override
        public void onBindViewHolder(final SummaryAdapter.mViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {

            final SMStockTransfer currentStockTransfer = stockTransfers.get(position);

            // Shows the item's description, or its EAN when the description is empty.
            String name = currentStockTransfer.description;
            if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(name)) {

            } else {
                name = currentStockTransfer.ean;
            }


            viewHolder.tvEanValue.setText(String.format("%s", name));

            // On Pending rows the check box is shown only when Status is not "TRANSFERED". History
            // shows neither control. Any other screen shows only the delete button.
            if (screen.equalsIgnoreCase("Pending")) {
                if (status.equalsIgnoreCase("TRANSFERED")) {
                    viewHolder.cbSelect.setVisibility(View.GONE);
                    viewHolder.btnDelete.setVisibility(View.GONE);
                } else {
                    viewHolder.cbSelect.setVisibility(View.VISIBLE);
                    viewHolder.btnDelete.setVisibility(View.GONE);
                }
            } else if (screen.equalsIgnoreCase("History")) {
                viewHolder.cbSelect.setVisibility(View.GONE);
                viewHolder.btnDelete.setVisibility(View.GONE);
            } else {
                viewHolder.cbSelect.setVisibility(View.GONE);
                viewHolder.btnDelete.setVisibility(View.VISIBLE);
                // In this mode every bind replaces the selection with the whole list, which keeps
                // the selection in step with the list after a delete.
                selectedTransfers.clear();
                selectedTransfers.addAll(stockTransfers);
            }


            // The serials are split on "|", and the pieces become "Body ", "Lens1 " and "Lens2 "
            // in that order; any pieces after the third are dropped. For example, "A|B|C" gives
            // three rows. "A|" gives only Body A, because split drops trailing empty strings. A
            // value with no "|" goes under Body, and an empty value gives no rows.
            LinkedHashMap<String, String> serials = new LinkedHashMap<>();

            if (!TextUtils.isEmpty(currentStockTransfer.serials) && currentStockTransfer.serials.contains("|")) {
                String[] serialArray = currentStockTransfer.serials.split("\\|");

                for (int i = 0; i < serialArray.length; i++) {
                    switch (i) {
                        case 0:
                            serials.put("Body ", serialArray[i]);
                            break;
                        case 1:
                            serials.put("Lens1 ", serialArray[i]);
                            break;
                        case 2:
                            serials.put("Lens2 ", serialArray[i]);
                            break;
                    }
                }

            } else {
                if (!TextUtils.isEmpty(currentStockTransfer.serials)) {
                    serials.put("Body ", currentStockTransfer.serials);
                }
            }
            // The item count passed in equals the map size, so each index has both a key and a
            // value.
            RecyclerSerialListItem serialListItem = new RecyclerSerialListItem(serials.size(), serials);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);

            // Row views are reused, so the divider is added only once per nested list to avoid
            // stacking dividers.
            if (viewHolder.rvSerials.getItemDecorationCount() == 0) {
                viewHolder.rvSerials.addItemDecoration(new DividerItemDecoration(viewHolder.rvSerials.getContext(), DividerItemDecoration.VERTICAL));
            }
            viewHolder.rvSerials.setLayoutManager(manager);
            viewHolder.rvSerials.setAdapter(serialListItem);
            serialListItem.notifyDataSetChanged();

            // A row can be deleted only while the selection holds more than one item; in this mode
            // the selection equals the whole list. The same position is removed from both lists.
            // notifyItemRangeChanged then rebinds the rows after it, so their click handlers
            // capture their new positions.
            viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedTransfers.size() > 1) {
                        stockTransfers.remove(position);
                        selectedTransfers.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, stockTransfers.size());
                    } else {
                        Toast.makeText(mCtx, "Cannot delete !!! Atleast one EAN should be present.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The old listener is removed before the check state is restored, so that a reused
            // view does not add or remove another row's item from the selection.
            viewHolder.cbSelect.setOnCheckedChangeListener(null);
            // Only Pending rows show the box; there it shows whether the row is in the selection.
            viewHolder.cbSelect.setChecked(screen.equalsIgnoreCase("Pending") && selectedTransfers.contains(currentStockTransfer));
            // Ticking adds the item to the selection, and unticking removes the first entry equal
            // to it.
            viewHolder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedTransfers.add(currentStockTransfer);
                    } else {
                        selectedTransfers.remove(currentStockTransfer);
                    }
                }
            });


        }

        @Override
        public int getItemCount() {
            return stockTransfers.size();
        }

        public class mViewHolder extends RecyclerView.ViewHolder {
            AppCompatTextView tvEanValue;
            AppCompatImageView btnDelete;
            AppCompatCheckBox cbSelect;
            RecyclerView rvSerials;

            public mViewHolder(View v) {
                super(v);
                tvEanValue = (AppCompatTextView) v.findViewById(R.id.tv_ean_value);
                rvSerials = (RecyclerView) v.findViewById(R.id.rvSerials);
                btnDelete = (AppCompatImageView) v.findViewById(R.id.btn_delete);
                cbSelect = (AppCompatCheckBox) v.findViewById(R.id.cbSelect);
            }
        }

        /**
         * Returns the live list, not a copy, so the listeners see every tick and delete made so
         * far.
         */
        public ArrayList<SMStockTransfer> getSelectedTransfers() {
            return selectedTransfers;
        }
    }

    /**
     * Shows each serial as a label and value pair, taken by position from a LinkedHashMap.
     */
    private class RecyclerSerialListItem extends RecyclerView.Adapter<RecyclerSerialListItem.ViewHolder> {
        int itemscount;
        LinkedHashMap<String, String> items;

        public RecyclerSerialListItem(int itemCount, LinkedHashMap<String, String> hashMapSerials) {
            this.itemscount = itemCount;
            this.items = hashMapSerials;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_canon_stock_transfer_serials_items, viewGroup, false);
            return new RecyclerSerialListItem.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // Keys and values are turned into arrays in insertion order, so the same index pairs
            // each label with its serial.
            viewHolder.tvSerialTitle.setText(String.format("%s : ", Objects.requireNonNull(items.keySet().toArray())[i]));
            viewHolder.tvSerialValue.setText(String.valueOf(items.values().toArray()[i]));
        }

        @Override
        public int getItemCount() {
            return itemscount;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            AppCompatTextView tvSerialTitle;
            AppCompatTextView tvSerialValue;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvSerialTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_serial_title);
                tvSerialValue = (AppCompatTextView) itemView.findViewById(R.id.tv_serial_value);
            }
        }
    }

    /**
     * Adds the task fields to each row and inserts the rows on a background thread. On success it
     * updates the reference table, may start a sync, navigates back and shows a message for the
     * action.
     */
    private class insertData extends AsyncTask<Void, Void, Boolean> {

        private ArrayList<SMSalesMaster> saveItems;
        /**
         * The action label ("Confirm", "Accept" or "Reject"). In onPostExecute, this.status means
         * this label, while the bare status parameter is the Boolean result of the save.
         */
        private String status;

        public insertData(ArrayList<SMSalesMaster> saveItems, String status) {
            this.saveItems = saveItems;
            this.status = status;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            long rowsAffected = 0L;
            // Sums what insertSalesMasterCanon returns for each row, and the save counts as a
            // success when the total is above zero. For example, returns of 1, 0 and 1 add up to
            // 2, which gives true.
            for (int i = 0; i < saveItems.size(); i++) {
                saveItems.get(i).attr19 = selCategory;
                saveItems.get(i).attr20 = taskId;
                rowsAffected = rowsAffected + pdbh.insertSalesMasterCanon(saveItems.get(i));
            }

            if (rowsAffected > 0L) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean status) {
            super.onPostExecute(status);
            if (status) {
                // The reference row with synced 0 is written only in the form-driven task context.
                // When online and a sync is available, a second row with synced 1 is written in
                // either context.
                if (!selStoreCode.equalsIgnoreCase(mUserAccountId)) {
                    updateReferenceTable(saveItems.get(0).ticketNo, 0);
                }
                if (utilities.isInternetAvailable()) {
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(storecode);
                    // The store sync starts only when CallcycleHelper reports it available for
                    // this user, store and master list.
                    if (CallcycleHelper.isSmartSyncAvl(mUserAccountId, storecode, lstSyncMasters, "")) {
                        SMSyncManager.getInstance(getActivity()).initStoreMastersSyncing
                                (projectId, strings, false, lstSyncMasters, null,
                                        SyncType.Normal);
                        updateReferenceTable(saveItems.get(0).ticketNo, 1);
                    }

                    // The flag on the main activity is set whenever the device is online, whether
                    // or not a sync was started.
                    AppData.getInstance().mainActivity.isStartDownloadStockTransfer = true;
                } else {
                    Toast.makeText(getActivity(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                }

                // Goes back before the message is shown. The messages use mCtx, the activity saved
                // in initVals.
                AppData.getInstance().mainActivity.onBackPressed();

                if (this.status.equalsIgnoreCase("Confirm")) {
                    Toast.makeText(mCtx, "Transfer Request Sent !!!", Toast.LENGTH_SHORT).show();
                } else
                    if (this.status.equalsIgnoreCase("Accept")) {
                    Toast.makeText(mCtx, "Serial(s) Accepted !!!", Toast.LENGTH_SHORT).show();
                } else
                    if (this.status.equalsIgnoreCase("Reject")) {
                    Toast.makeText(mCtx, "Serial(s) Rejected !!!", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(getActivity(), "Error While saving Data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a completed reference entry for the storecode argument, with task1 to task3 and the
     * title all set to selCategory. It first deletes rows that match the user name, selStoreCode,
     * category and taskId and have an empty or 'null' ticketno, then inserts or updates this
     * entry.
     */
    private void updateReferenceTable(String ticketNo, int synced) {
        String responseDate = DateUtils.getCurrentDateTime();
        SMReferenceTable modelTaskCategoryCompletionStatus = new SMReferenceTable();
        modelTaskCategoryCompletionStatus.setProjectid(projectId);
        modelTaskCategoryCompletionStatus.setUserId(mUserName);
        modelTaskCategoryCompletionStatus.setStoreCode(storecode);
        modelTaskCategoryCompletionStatus.setResponseDate(responseDate);
        modelTaskCategoryCompletionStatus.setTicket(ticketNo);
        modelTaskCategoryCompletionStatus.task1 = selCategory;
        modelTaskCategoryCompletionStatus.task2 = selCategory;
        modelTaskCategoryCompletionStatus.task3 = selCategory;
        modelTaskCategoryCompletionStatus.task4 = "";
        modelTaskCategoryCompletionStatus.task5 = "";
        modelTaskCategoryCompletionStatus.setTaskId(taskId);
        modelTaskCategoryCompletionStatus.setTitle(selCategory);
        modelTaskCategoryCompletionStatus.setAssigned(1);
        modelTaskCategoryCompletionStatus.setCompleted(1);
        modelTaskCategoryCompletionStatus.setSynced(synced);
        modelTaskCategoryCompletionStatus.setChStatus("0");
        modelTaskCategoryCompletionStatus.setThStatus("0");

        // Every value is quoted through sqlLiteral. ticketno = 'null' matches the four-letter text
        // "null", not SQL NULL.
        String whereClause = "userid= " + sqlLiteral(mUserName) +
                "  AND storecode = " + sqlLiteral(selStoreCode) +
                "  AND task1 = " + sqlLiteral(selCategory) +
                "  AND taskid = " + sqlLiteral(taskId) + " " +
                " AND title=" + sqlLiteral(selCategory) + " AND ( ticketno='' OR ticketno = 'null')";

        pdbh.deleteReferences(whereClause);
        pdbh.insertUpdateTaskCategoriesCompletionStatus(modelTaskCategoryCompletionStatus);
    }

    /**
     * String.valueOf turns null into the text "null". sqlEscapeString then wraps the value in
     * single quotes and doubles any quote inside it, so "it's" becomes 'it''s'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
