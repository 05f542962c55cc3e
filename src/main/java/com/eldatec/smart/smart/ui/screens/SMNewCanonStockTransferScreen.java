/*
 * Lets the user pick or scan a product EAN, lists that EAN's stock rows at the current store that
 * have not yet been recorded as transferred, and collects the ticked rows as SMStockTransfer
 * entries. onCreateView runs a fixed chain: it binds the views, reads the user id and name from
 * Realm, resolves the project and database helper, and then loads the EAN list and wires the
 * listeners only when the STOCK_ table has an ean column. Choosing an EAN from the suggestions, or
 * receiving one back from BarcodeActivity, runs eanDataChecking, which rebuilds the outer list and
 * its nested serial lists. Ticked rows build up in selectedSerials across lookups until the store
 * label hands them to SMFragmentSelectStore.
 */
package com.eldatec.smart.smart.ui.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.data.model.SMStockTransfer;
import com.eldatec.smart.smart.ui.activity.BarcodeActivity;
import com.eldatec.smart.smart.ui.fragments.SMFragmentSelectStore;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * The no-argument constructor is the one the framework uses to recreate the fragment; the
 * three-argument one also supplies the form, the container and the store code that the queries and
 * navigation depend on.
 */
public class SMNewCanonStockTransferScreen extends Fragment {
    /**
     * Supplies the project id, the menus to clear and the fragment manager used for navigation; it
     * stays null when the no-argument constructor is used.
     */
    public BaseForm baseForm;
    /**
     * Its id is the target of the replace transaction that opens store selection.
     */
    FrameLayout containerView = null;
    private String projectId;
    private StyleInitializer styles;
    private PlexiceDBHelper pdbh;
    /**
     * Filled by loadData and handed to the suggestion adapter, so setupAutoCompleteAdapter must
     * run after loadData, because loadData may replace this reference.
     */
    private ArrayList<String> listEan = new ArrayList<>();
    private String mUserAccountId;
    private RecyclerView rvSerials;
    private RecyclerSerialList recyclerSerialList;
    private ArrayList<String> items;
    private ArrayList<String> itemsTypes;
    private ArrayList<String> itemsNonEdited;
    private AppCompatTextView tvSearchStore;
    private String storecode;
    private Context mCtx;
    private String mUserName;
    /**
     * Defaults that are kept unless loadData finds a TYPE_ table for the project.
     */
    private String isScanType = "CSP";
    /**
     * When read from the type master, the stored text must parse as a decimal integer, or
     * Integer.parseInt throws.
     */
    private int serialLimit = 37;
    private static final String TAG = SMNewCanonStockTransferScreen.class.getSimpleName();
    /**
     * Holds the stock rows for the EAN looked up last; eanDataChecking clears it and then
     * reassigns it.
     */
    private ArrayList<SMStockMaster> selectedProduct = new ArrayList<>();

    private int srNumberCount;
    private HashMap<Integer, String> listofSrNo = new HashMap<>();
    private int srNoCountNonEdited;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_smnew_canon_stock_transfer_screen, container, false);
        // With adjust-pan the window slides up under the soft keyboard instead of resizing, which
        // keeps the EAN field in view while typing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Context shared by the toasts, refreshed each time the view is created.
        mCtx = getActivity();
        initViews(v);
        styleScreen(v);
        // This must come before initVals, because loadData builds mUserAccountId into its queries.
        // initViews must come first as well, since initVals attaches listeners to the views it
        // finds.
        getRealmObjects();
        initVals();
        initMenu();

        return v;
    }

    private AppCompatAutoCompleteTextView etEan;
    private AppCompatButton btnScan;

    private void initViews(View v) {
        etEan = v.findViewById(R.id.etean);
        btnScan = v.findViewById(R.id.btnScan);
        rvSerials = v.findViewById(R.id.rv_serials);
        tvEanNumber = v.findViewById(R.id.tvEanNumber);
        tvSearchStore = v.findViewById(R.id.tvSearchStore);
        cvEan = v.findViewById(R.id.cv_ean);
        llSerials = v.findViewById(R.id.llSerials);
        btnAddToTransfer = v.findViewById(R.id.btnAddToTransfer);
        // Opens store selection with the collected transfer rows and the current store code.
        // replace swaps this fragment out of the container, and the main activity's fragment
        // counter is bumped before the commit.
        tvSearchStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SMFragmentSelectStore fragmentSelectStore = new SMFragmentSelectStore(baseForm, containerView);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("selectedSerials", selectedSerials);
                bundle.putString("storecode", storecode);
                fragmentSelectStore.setArguments(bundle);
                FragmentManager fragManager = baseForm.smScreenManager.manager;
                FragmentTransaction ft = fragManager.beginTransaction();
                ft.replace(containerView.getId(), fragmentSelectStore);
                AppData.getInstance().mainActivity.addedFragmentCount++;
                ft.commit();
            }
        });
    }


    /**
     * Every colour key read here must exist in the style map, because trim runs on the looked-up
     * value and Color.parseColor throws on text it cannot parse.
     */
    private void styleScreen(View v) {
        styles = StyleInitializer.getInstance(getActivity());
        v.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        GradientDrawable blStateDrawable = new GradientDrawable();
        blStateDrawable.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        blStateDrawable.setCornerRadius(4);
        ColorDrawable bl = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable bld = new ColorDrawable(Color.parseColor("#C6C6C6"));
        StateListDrawable states = new StateListDrawable();
        // A StateListDrawable uses the first state that matches, so the pressed entry is added
        // before the enabled one; otherwise a pressed, enabled button would match the enabled
        // entry.
        states.addState(new int[]{android.R.attr.state_pressed}, bl);
        states.addState(new int[]{android.R.attr.state_enabled}, blStateDrawable);
        states.addState(new int[]{-android.R.attr.state_enabled}, bld);
    }

    /**
     * Both lookups read the row whose Id is 1 inside one transaction. If the first lookup throws,
     * for example because it finds no row, the username is never read, and both fields keep their
     * earlier values. The finally block closes the Realm instance on every path.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1)
                            .findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    UserCredentials userCredentials = realm.where(UserCredentials.class)
                            .equalTo("Id", 1)
                            .findFirst();
                    mUserName = userCredentials.getUsername();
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


    /**
     * The project id is resolved in this order: the value already held, then the id shared in
     * AppData, then the form's project info. The last case also writes the id back to AppData so
     * that later reads share it. Example: with no held id and an empty AppData id, a form project
     * id of "P1" ends up in both places.
     */
    private void initVals() {
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null) {
                    if (baseForm.projectInfo != null) {
                        if (baseForm.projectInfo.projectId != null) {
                            AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                            projectId = baseForm.projectInfo.projectId;
                        }
                    }
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        if (pdbh == null) {
            pdbh = AppData.getInstance().dbHelper;
        }

        AppData.getInstance().mainActivity.toolbar.setTitle("New Stock Transfer");

        // Both the table and its ean column must exist. Otherwise only a toast appears, and the
        // scan, add and suggestion handlers are never attached.
        if (pdbh.tableExists("STOCK_" + projectId) && pdbh.colummExists("STOCK_" + projectId, "ean")) {

            loadData();
            initListners();
            setupAutoCompleteAdapter();
        } else {
            Toast.makeText(getActivity(), "Please check masters", Toast.LENGTH_SHORT).show();
        }

    }

    public SMNewCanonStockTransferScreen() {
    }

    public SMNewCanonStockTransferScreen(BaseForm baseForm, FrameLayout containerView, String storecode) {
        this.baseForm = baseForm;
        if (baseForm != null) {
            if (baseForm.projectInfo != null) {
                if (!TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
                    projectId = baseForm.projectInfo.projectId;
                }
            }
        }
        this.containerView = containerView;
        this.storecode = storecode;
    }


    private AppCompatButton btnAddToTransfer;

    /**
     * The scan button starts BarcodeActivity with request code 103, and onActivityResult handles
     * the result it returns.
     */
    private void initListners() {

        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), BarcodeActivity.class);
                i.putExtra("qid", 400);
                startActivityForResult(i, 103);
            }
        });

        // Each ticked stock row is copied into a transfer record whose serials come from
        // stockreturn. A record is added only when no entry with the same ean and serials,
        // compared case-insensitively, is already collected. For example, ticking the row with ean
        // 123 and serial S1 again after a new lookup adds nothing. The success toast and the store
        // label still appear even when every ticked row was a duplicate.
        btnAddToTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerSerialList != null) {
                    if (recyclerSerialList.selectedItems.size() > 0) {
                        for (SMStockMaster smStockMaster : recyclerSerialList.selectedItems) {
                            SMStockTransfer smStockTransfer = new SMStockTransfer();
                            smStockTransfer.storeCode = smStockMaster.storecode;
                            smStockTransfer.barcode = smStockMaster.barcode;
                            smStockTransfer.ean = smStockMaster.getEAN();
                            smStockTransfer.serials = smStockMaster.stockreturn;
                            smStockTransfer.basepackCode = smStockMaster.basepackCode;
                            smStockTransfer.pkd = smStockMaster.pkd;
                            smStockTransfer.mrp = smStockMaster.mrp;
                            smStockTransfer.family = smStockMaster.family;
                            smStockTransfer.producttype = smStockMaster.type;
                            smStockTransfer.description = smStockMaster.description;
                            if (selectedSerials.size() > 0) {
                                if (checkSerialAlreadySelected(selectedSerials, smStockTransfer)) {
                                    selectedSerials.add(smStockTransfer);
                                }
                            } else {
                                selectedSerials.add(smStockTransfer);
                            }

                        }
                        Toast.makeText(mCtx, "Added for Transfer", Toast.LENGTH_SHORT).show();
                        tvSearchStore.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(mCtx, "Please Select Serials", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Lives as long as this fragment instance and grows across EAN lookups; it is the list passed
     * to store selection.
     */
    private ArrayList<SMStockTransfer> selectedSerials = new ArrayList<>();

    // returns true when no entry with the same ean and serials is in the list yet
    private boolean checkSerialAlreadySelected(ArrayList<SMStockTransfer> selectedList, SMStockTransfer comparingItem) {
        int numbersFound = 0;
        for (SMStockTransfer serial : selectedList) {
            if (serial.ean.equalsIgnoreCase(comparingItem.ean) && serial.serials.equalsIgnoreCase(comparingItem.serials)) {
                numbersFound++;
            }
        }
        if (numbersFound == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 103 that carries data is handled. The scanned
        // text shows in the EAN card, is looked up, and the typed field is then cleared.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK && data != null) {
            data.getIntExtra("qid", 0);
            String eanValue = data.getStringExtra("data");
            cvEan.setVisibility(View.VISIBLE);
            tvEanNumber.setText(eanValue);
            eanDataChecking(eanValue);
            etEan.setText("");
        }
    }

    /**
     * Clears both menu collections on the form and pushes the empty menu to the main activity, and
     * the bottom menu is removed, so this screen shows no menu.
     */
    private void initMenu() {
        if (baseForm != null) {
            baseForm.mainMenu.clear();
            baseForm.menuObject.clear();
            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
                AppData.getInstance().mainActivity.removeBottomMenu();
            }
        }
    }

    /**
     * Selects the distinct EANs stocked at this store for this user that have a non-empty
     * stockreturn and an islisted other than '4'. An EAN's pairing with its serial is dropped once
     * SMSales holds the same pair for this store and user with attr6 matching TRANSFER. Example:
     * ean 123 with stockreturn S1 forms the key "123|S1", which is excluded if a matching SMSales
     * row has attr2 123 and attr3 S1. Because the LIKE pattern has no wildcard, it compares the
     * whole value.
     */
    private void loadData() {
        String storeLiteral = sqlLiteral(storecode);
        String userLiteral = sqlLiteral(mUserAccountId);
        String query = "select distinct ean from STOCK_" + projectId + " " +
                "where storecode = '" + storeLiteral + "' and fuseraccountid = '" + userLiteral + "'" +
                " and stockreturn <> '' " +
                "and islisted <> '4' \n" +
                "and ean||'|'||stockreturn not in (select distinct attr2||'|'||attr3 from SMSales where attr6 like 'TRANSFER' and storecode = '" + storeLiteral + "' and userid = '" + userLiteral + "')";
        // If either table is missing, the list stays empty after this clear and the field suggests
        // nothing.
        listEan.clear();
        if (pdbh.tableExists("STOCK_" + projectId)) {
            if (pdbh.tableExists("SMSales")) {
                listEan = pdbh.getStockDataValues(query);
            }
        }
        // The scan type and serial limit come from the project's type master, and the defaults
        // passed in are used when a key is absent.
        if (pdbh.tableExists("TYPE_" + projectId)) {
            isScanType = pdbh.gettypemasterstring(projectId, "SalesScanType", "CSP");
            serialLimit = Integer.parseInt(pdbh.gettypemasterstring(projectId, "SerialLimit", "37"));
        }
    }

    /**
     * With a threshold of 1, suggestions appear after the first typed character.
     */
    private void setupAutoCompleteAdapter() {
        ArrayAdapter<String> eanAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, listEan);
        etEan.setThreshold(1);
        etEan.setAdapter(eanAdapter);
        etEan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cvEan.setVisibility(View.VISIBLE);
                tvEanNumber.setText(parent.getItemAtPosition(position).toString());
                // After a suggestion is picked, the field holds that suggestion's text, so this
                // lookup uses the chosen EAN before the field is cleared.
                eanDataChecking(etEan.getText().toString());
                etEan.setText("");

            }
        });
        etEan.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focus leaves the field, any text that is not an exact entry of listEan is
                // wiped, so only listed EANs remain typed.
                if (!hasFocus) {
                    if (!listEan.contains(etEan.getText().toString())) {
                        etEan.setText("");
                    }
                }
            }
        });
    }

    /**
     * Like loadData, but for one EAN and returning whole rows. It also excludes pairs already in
     * SMSales for this project with salestype matching CANSL. A null or empty result hides the
     * serial list and shows a toast; otherwise the outer list is rebuilt.
     */
    private void eanDataChecking(String eanValue) {
        selectedProduct.clear();
        // quotes in a scanned or typed ean must not break out of the SQL literal
        String safeEan = eanValue == null ? null : eanValue.replace("'", "''");
        String storeLiteral = sqlLiteral(storecode);
        String userLiteral = sqlLiteral(mUserAccountId);
        String projectLiteral = sqlLiteral(projectId);
        String eanQuery = "select distinct * from STOCK_" + projectId + " " +
                "where storecode = '" + storeLiteral + "' and fuseraccountid = '" + userLiteral + "' and stockreturn <> '' and ean = '" + safeEan + "'\n" +
                "and islisted <> '4' " +
                "and ean||'|'||stockreturn not in (select distinct attr2||'|'||attr3 from SMSales where attr2 = '" + safeEan + "' and userid = '" + userLiteral + "' and projectid = '" + projectLiteral + "' and storecode = '" + storeLiteral + "' and (attr6 LIKE 'TRANSFER' OR salestype like 'CANSL'))";
        if (pdbh.tableExists("STOCK_" + projectId)) {
            if (pdbh.tableExists("SMSales")) {
                selectedProduct = pdbh.getStockdata(eanQuery);
            }
        }
        if (selectedProduct != null && selectedProduct.size() > 0) {
            llSerials.setVisibility(View.VISIBLE);
            setupAdapter(selectedProduct.size(), selectedProduct);
        } else {
            Toast.makeText(mCtx, "No Serials Available !", Toast.LENGTH_SHORT).show();
            llSerials.setVisibility(View.GONE);
        }

    }

    /**
     * Doubling each single quote keeps a value inside a quoted SQL literal; for example a'b
     * becomes a''b. A null input returns null.
     */
    private static String sqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    private LinearLayoutCompat llSerials;
    private AppCompatTextView tvEanNumber;
    private CardView cvEan;

    /**
     * A new adapter is built for every lookup, so boxes ticked for an earlier EAN are dropped
     * unless they were already added to selectedSerials.
     */
    private void setupAdapter(int size, ArrayList<SMStockMaster> selectedProduct) {
        RecyclerView.LayoutManager lm = new LinearLayoutManager(getActivity());
        rvSerials.setLayoutManager(lm);
        recyclerSerialList = new RecyclerSerialList(size, selectedProduct);
        rvSerials.setAdapter(recyclerSerialList);
    }


    /**
     * Shows one row per stock record, each with a checkbox and a nested list of its barcode and
     * serial pairs. The row count is fixed when the adapter is constructed.
     */
    private class RecyclerSerialList extends RecyclerView.Adapter<RecyclerSerialList.ViewHolder> {

        int itemscount;
        ArrayList<SMStockMaster> items;
        /**
         * Holds the rows currently ticked; the add button reads this list through
         * recyclerSerialList.
         */
        private ArrayList<SMStockMaster> selectedItems = new ArrayList<>();

        public RecyclerSerialList(int size, ArrayList<SMStockMaster> selectedProduct) {
            this.itemscount = size;
            this.items = selectedProduct;
        }

        @Override
        public RecyclerSerialList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_canon_stock_transfer_serials, parent, false);
            RecyclerSerialList.ViewHolder myViewHolder = new RecyclerSerialList.ViewHolder(itemView);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerSerialList.ViewHolder holder, final int position) {
            // Each position keeps its own holder, so one row's checkbox state and listener are
            // never carried over to another position.
            holder.setIsRecyclable(false);
            // When both fields are pipe-separated, parts are paired by index up to the shorter
            // length, and pairs with an empty part are skipped. Example: barcode "Body|Lens" with
            // stockreturn "S1|S2" gives Body : S1 and Lens : S2. Insertion order is kept, and a
            // repeated barcode part overwrites the earlier value. A barcode with no pipe maps
            // whole to stockreturn, and a missing barcode uses the key Body.
            LinkedHashMap<String, String> serialData = new LinkedHashMap<>();
            if (items.get(position).getBarcode() != null && items.get(position).getBarcode().length() > 0 && items.get(position).getBarcode().contains("|")) {
                if (items.get(position).getStockreturn() != null && items.get(position).getStockreturn().length() > 0 && items.get(position).getStockreturn().contains("|")) {
                    String[] barcode = items.get(position).getBarcode().split("\\|");
                    String[] stockRetuen = items.get(position).getStockreturn().split("\\|");
                    for (int i = 0; i < barcode.length && i < stockRetuen.length; i++) {
                        if (!TextUtils.isEmpty(barcode[i]) && !TextUtils.isEmpty(stockRetuen[i])) {
                            serialData.put(barcode[i], stockRetuen[i]);
                        }
                    }
                } else {
                    if (items.get(position).getStockreturn() != null && items.get(position).getStockreturn().length() > 0) {
                        serialData.put(items.get(position).getBarcode(), items.get(position).getStockreturn());
                    }
                }
            } else {
                if (items.get(position).getBarcode() != null && items.get(position).getBarcode().length() > 0) {
                    if (!TextUtils.isEmpty(items.get(position).getStockreturn())) {
                        serialData.put(items.get(position).getBarcode(), items.get(position).getStockreturn());
                    }
                } else {
                    if (!TextUtils.isEmpty(items.get(position).getStockreturn())) {
                        serialData.put("Body", items.get(position).getStockreturn());
                    }
                }
            }
            RecyclerSerialListItem recyclerSerialListItem = new RecyclerSerialListItem(serialData.size(), serialData);
            holder.rvSerialItems.setAdapter(recyclerSerialListItem);

            // Ticking adds this row's record to selectedItems and unticking removes it; the
            // listener fires only on a change of state.
            holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedItems.add(items.get(position));
                    } else {
                        selectedItems.remove(items.get(position));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return itemscount;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            RecyclerView rvSerialItems;
            AppCompatCheckBox cbCheck;

            public ViewHolder(View itemView) {
                super(itemView);
                cbCheck = itemView.findViewById(R.id.cb_check);
                rvSerialItems = itemView.findViewById(R.id.rv_serialitems);
            }
        }
    }

    /**
     * Lists one entry's barcode and serial pairs as "key : value" lines, with the count fixed at
     * construction.
     */
    private class RecyclerSerialListItem extends RecyclerView.Adapter<RecyclerSerialListItem.ViewHolder> {

        int itemscount;
        LinkedHashMap<String, String> items;

        public RecyclerSerialListItem(int size, LinkedHashMap<String, String> serialData) {
            this.itemscount = size;
            this.items = serialData;
        }

        @Override
        public RecyclerSerialListItem.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_canon_stock_transfer_serials_items, parent, false);
            RecyclerSerialListItem.ViewHolder myViewHolder = new RecyclerSerialListItem.ViewHolder(itemView);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerSerialListItem.ViewHolder holder, final int position) {
            // A LinkedHashMap iterates keys and values in the same insertion order, so the same
            // index into both arrays gives a matching pair. Both arrays are rebuilt on every bind.
            holder.tvSerialTitle.setText(String.format("%s : ", Objects.requireNonNull(items.keySet().toArray())[position]));
            holder.tvSerialValue.setText(String.valueOf(items.values().toArray()[position]));
        }

        @Override
        public int getItemCount() {
            return itemscount;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            AppCompatTextView tvSerialTitle;
            AppCompatTextView tvSerialValue;

            public ViewHolder(View itemView) {
                super(itemView);
                tvSerialTitle = itemView.findViewById(R.id.tv_serial_title);
                tvSerialValue = itemView.findViewById(R.id.tv_serial_value);
            }
        }
    }

}
