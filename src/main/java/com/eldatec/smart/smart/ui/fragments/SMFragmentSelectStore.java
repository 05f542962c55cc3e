/*
 * Shows the stores the user can transfer stock to and narrows them as the user types in a search
 * box. Tapping a store opens the stock-transfer details screen for that store. onCreateView looks
 * up the views, colours the background and reads the user's account id and name from Realm.
 * initVals then resolves the project id, reads the serial list and source store code from the
 * arguments, queries the project's mapping table and binds the adapter. The adapter's filter
 * narrows rows by storename or attr1 and calls updateList to switch between the list and the
 * empty-state view. The tap handler forwards the fragment's fields, so getRealmObjects and
 * initVals must run before any row is clicked.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.StockTransferMappingHelper;
import com.eldatec.smart.smart.data.model.SMStockTransfer;
import com.eldatec.smart.smart.data.model.SMStockTransferMapping;
import com.eldatec.smart.smart.ui.screens.SMCanonStockTransferDetailsScreen;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SMFragmentSelectStore extends Fragment {


    private static final String TAG = "SMFragmentSelectStore";
    private AppCompatEditText etSelectStore;
    /**
     * Supplies projectInfo for the project id and smScreenManager.manager, which begins the
     * transaction to the next screen; it stays null when the no-arg constructor is used.
     */
    public BaseForm baseForm;
    /**
     * Used as the suffix of the per-project table name STOCKTRANSFERMAPPING_<projectId>.
     */
    private String projectId;
    /**
     * Filled by loadData and handed to the adapter as its first dataList; it stays empty when the
     * table does not exist.
     */
    private ArrayList<SMStockTransferMapping> listStores = new ArrayList<>();
    private PlexiceDBHelper pdbh;
    private RecyclerView rvStoreList;
    private RelativeLayout rlStoreNotAvaialable;
    private Context mCtx;
    /**
     * Set by getRealmObjects, used in the mapping query and forwarded as "userid".
     */
    private String mUserAccountId;
    private String mUserName;
    /**
     * Comes from the "selectedSerials" argument and is forwarded unchanged as "seriallist".
     */
    private ArrayList<SMStockTransfer> stockTransfers = new ArrayList<>();
    private StyleInitializer styles;
    /**
     * Source store from the "storecode" argument; rows whose attr1 equals it are excluded from the
     * list.
     */
    private String storecode;
    /**
     * Its id names the container that is replaced when a store is tapped.
     */
    FrameLayout containerView = null;

    /**
     * Android needs a public no-arg constructor to re-create the fragment; it leaves baseForm,
     * projectId and containerView null.
     */
    public SMFragmentSelectStore() {
    }

    /**
     * Takes projectId only when projectInfo has a non-empty id; otherwise initVals resolves it
     * later.
     */
    public SMFragmentSelectStore(BaseForm baseForm,FrameLayout containerView) {
        this.baseForm = baseForm;
        if (this.baseForm != null && this.baseForm.projectInfo != null && !TextUtils.isEmpty(this.baseForm.projectInfo.projectId)) {
            projectId = this.baseForm.projectInfo.projectId;
        }

        this.containerView = containerView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The move transition becomes the shared-element enter transition, so shared views animate
        // their position and size from the previous screen.
        Transition changeTransform = TransitionInflater.from(getContext()).
                inflateTransition(android.R.transition.move);

        setSharedElementEnterTransition(changeTransform);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_smfragment_select_store, container, false);
        // ADJUST_PAN pans the whole activity window instead of resizing it when the keyboard opens
        // for the search field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mCtx = getActivity();

        // Views must be found before styling and adapter setup use them, and getRealmObjects must
        // run before initVals because loadData's query needs mUserAccountId.
        initViews(view);

        styleScreen(view);

        getRealmObjects();

        initVals();

        return view;
    }

    private void initViews(View view) {
        etSelectStore = (AppCompatEditText) view.findViewById(R.id.etSelectStore);
        rvStoreList = (RecyclerView) view.findViewById(R.id.rvStoreList);
        rlStoreNotAvaialable = (RelativeLayout) view.findViewById(R.id.rlStoreNotAvaialable);
    }

    private void styleScreen(View view) {

        styles = StyleInitializer.getInstance(getActivity());
        // Colours are hex strings from the shared style map and are trimmed before
        // Color.parseColor reads them.
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));


        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        shape.setCornerRadius(4);

        ColorDrawable colorDrawable_pressed = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable colorDrawable_disabled = new ColorDrawable(Color.parseColor("#C6C6C6"));


        // StateListDrawable uses the first state that matches, so pressed must be added before
        // enabled; otherwise a pressed, enabled view would show the plain shape.
        StateListDrawable states = new StateListDrawable();

        states.addState(new int[]{android.R.attr.state_pressed}, colorDrawable_pressed);/*Pressed state is handled by this*/
        states.addState(new int[]{android.R.attr.state_enabled}, shape);/*Enabled state is handled by this*/
        states.addState(new int[]{-android.R.attr.state_enabled}, colorDrawable_disabled);/*Disabled state is handled by this*/


    }

    /**
     * Reads the row with Id 1 from each user model inside one transaction. If the auth row is
     * missing, the exception skips both assignments. If only the credentials row is missing, the
     * account id is set but the name is not. The finally block pairs getDefaultInstance with
     * close.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
//User Model
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();

                }
            });
        } catch (Exception e) {
            // Missing user data leaves the account and user name unset
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void initVals() {

        // The project id is resolved in this order: the constructor value, then
        // AppData.selectedProjectId, then baseForm. The baseForm value is also written back to
        // AppData. For example, a null constructor value with AppData holding "P1" gives projectId
        // "P1".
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
        // The caller must set arguments that include "selectedSerials" and "storecode".
        Bundle args = getArguments();
        stockTransfers = args.getParcelableArrayList("selectedSerials");
        storecode = args.getString("storecode");


        // An existing helper is kept; otherwise the app's shared helper is used.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;


        AppData.getInstance().mainActivity.toolbar.setTitle("Select Store");
        //First Check if Master table exists or not.
        if (pdbh.tableExists("STOCKTRANSFERMAPPING_" + projectId)) {
            loadData();

            setupAutoCompleteAdapter();
        } else {
            Toast.makeText(getActivity(), "Please check masters", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadData() {
        if (pdbh.tableExists("STOCKTRANSFERMAPPING_" + projectId)) {
            // sqlEscapeString wraps the value in single quotes and doubles any embedded quotes.
            // String.valueOf turns null into the text "null". For example, store S01 and account
            // 42 give: where storecode = 'S01' and fuseraccountid = '42' and attr1 <> 'S01' order
            // by storename.
            String quotedStoreCode = DatabaseUtils.sqlEscapeString(String.valueOf(storecode));
            String quotedAccountId = DatabaseUtils.sqlEscapeString(String.valueOf(mUserAccountId));
            listStores = StockTransferMappingHelper.getAllStockTransferMappings(pdbh, "STOCKTRANSFERMAPPING_" + projectId, " where storecode = " + quotedStoreCode + " and fuseraccountid = " + quotedAccountId + " and attr1 <> " + quotedStoreCode + " order by storename ");
        }
    }

    StoreListAdapter storeListAdapter;

    private void setupAutoCompleteAdapter() {
        storeListAdapter = new StoreListAdapter(mCtx, listStores, this);
        rvStoreList.setAdapter(storeListAdapter);
        // Sets the same list/empty-state toggle that updateList applies after each filter.
        if (listStores.size() > 0) {
            rvStoreList.setVisibility(View.VISIBLE);
            rlStoreNotAvaialable.setVisibility(View.GONE);
        } else {
            rvStoreList.setVisibility(View.GONE);
            rlStoreNotAvaialable.setVisibility(View.VISIBLE);

        }

        etSelectStore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter runs performFiltering on a worker thread and publishResults on the UI
                // thread, so each keystroke filters without blocking input.
                storeListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Shows the list when size is above zero; for zero, it shows rlStoreNotAvaialable instead.
     */
    private void updateList(int size) {
        if (size > 0) {
            rlStoreNotAvaialable.setVisibility(View.GONE);
            rvStoreList.setVisibility(View.VISIBLE);
        } else {
            rvStoreList.setVisibility(View.GONE);
            rlStoreNotAvaialable.setVisibility(View.VISIBLE);

        }
    }

    /**
     * dataList holds the rows on screen. dataListAllItems holds a full copy taken on the first
     * filter call, and every later search runs against that copy.
     */
    private class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.StoreViewHolder> implements Filterable {

        NewFilter mfilter;
        Context context;
        private ArrayList<SMStockTransferMapping> dataList;
        private List<SMStockTransferMapping> dataListAllItems;
        private SMFragmentSelectStore smFragmentSelectStore;

        public StoreListAdapter(Context context, ArrayList<SMStockTransferMapping> dataList, SMFragmentSelectStore smFragmentSelectStore) {
            this.context = context;
            // At first this is the fragment's listStores; after the first filter it is replaced by
            // the filter's result list.
            this.dataList = dataList;
            this.smFragmentSelectStore = smFragmentSelectStore;
            mfilter = new NewFilter(StoreListAdapter.this);
        }

        @Override
        public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_store_name, parent, false);

            return new StoreViewHolder(view);
        }

        @Override
        public void onBindViewHolder(StoreViewHolder holder, int position) {
            // Row text is attr1, storename and, on a second line, storeaddress, separated by " |
            // ".
            holder.tvStoreName.setText(dataList.get(position).attr1 + " | " + dataList.get(position).storename + " | \n" + dataList.get(position).storeaddress);

            holder.tvStoreName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    SMStockTransfer stockTransfer = new SMStockTransfer();

                    // The tapped row's attr1 becomes the transfer's storeCode.
                    stockTransfer.storeCode = dataList.get(position).attr1;
                    stockTransfer.storeName = dataList.get(position).storename;
                    stockTransfer.storeAddress = dataList.get(position).storeaddress;
                    stockTransfer.storetype = dataList.get(position).storeType;

                    // The current date is parsed as yyyy-MM-dd and reformatted as dd-MMM-yyyy. If
                    // parsing returns null, the raw current-date string is kept.
                    Date date = DateUtils.parseDate("yyyy-MM-dd", DateUtils.getCurrentDate());
                    if (date != null) {
                        stockTransfer.requestedDate = DateUtils.getDate(date.getTime(), "dd-MMM-yyyy");
                    } else {
                        stockTransfer.requestedDate = DateUtils.getCurrentDate();
                    }

                    //Move next screen
                    SMCanonStockTransferDetailsScreen smCanonStockTransferDetailsScreen = new SMCanonStockTransferDetailsScreen();
                    Bundle args = new Bundle();
                    args.putParcelable("transfer", stockTransfer);
                    // These values come from initVals and getRealmObjects, which is why those must
                    // have run before a tap.
                    args.putParcelableArrayList("seriallist", smFragmentSelectStore.stockTransfers);
                    args.putString("projectid", smFragmentSelectStore.projectId);
                    args.putString("storecode", smFragmentSelectStore.storecode);
                    args.putString("userid", smFragmentSelectStore.mUserAccountId);
                    args.putString("Screen", "Select Store");

                    smCanonStockTransferDetailsScreen.setArguments(args);

                    // replace swaps this fragment out of containerView; the main activity's
                    // addedFragmentCount is raised before the commit.
                    FragmentTransaction fragmentTransaction = smFragmentSelectStore.baseForm.smScreenManager.manager.beginTransaction();

                    fragmentTransaction.replace(smFragmentSelectStore.containerView.getId(), smCanonStockTransferDetailsScreen);
                    AppData.getInstance().mainActivity.addedFragmentCount++;

                    fragmentTransaction.commit();
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public Filter getFilter() {
            return mfilter;
        }

        public class StoreViewHolder extends RecyclerView.ViewHolder {
            AppCompatTextView tvStoreName;

            public StoreViewHolder(View itemView) {
                super(itemView);
                tvStoreName = itemView.findViewById(R.id.tv_storename);

            }
        }

        public class NewFilter extends Filter {
            public StoreListAdapter mAdapter;

            public NewFilter(StoreListAdapter adapter) {
                super();
                this.mAdapter = adapter;
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                // The copy is taken lazily while dataList still holds the full query result, so
                // clearing the search can restore every row.
                if (dataListAllItems == null) {
                    dataListAllItems = new ArrayList<>(dataList); // saves the original data
                }
                // An empty query returns the full copy itself. After publishResults, dataList and
                // dataListAllItems then refer to the same list.
                if (constraint == null || constraint.length() == 0) {
                    // set the Original result to return
                    results.count = dataListAllItems.size();
                    results.values = dataListAllItems;
                } else {
                    // Matching is a case-insensitive substring test on storename or attr1. For
                    // example, "ma" keeps a row named "Main Store" or one whose attr1 is "MA01".
                    constraint = constraint.toString().toLowerCase();
                    ArrayList<SMStockTransferMapping> filteredItems = new ArrayList<>();

                    for (int i = 0; i < dataListAllItems.size(); i++) {
                        SMStockTransferMapping data = dataListAllItems.get(i);
                        if (data.storename.toLowerCase().contains(constraint.toString()) || data.attr1.toLowerCase().contains(constraint.toString())) {
                            filteredItems.add(data);
                        }
                    }
                    results.count = filteredItems.size();
                    results.values = filteredItems;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The shown rows are swapped for the result list before the adapter is told to
                // redraw.
                dataList = (ArrayList) filterResults.values;
                notifyDataSetChanged();
                // The filtered count drives the empty state; for example, zero matches hides the
                // list and shows rlStoreNotAvaialable.
                updateList(dataList.size());
            }
        }

    }
}
