/*
 * Shows stock transfer requests grouped by destination store and request time, for a pending tab
 * or a history tab, and opens a detail screen when a row is tapped. onCreateView binds the views
 * and paints them. It then copies the arguments Bundle into the fragment's fields and starts
 * AsyncLoadData, which queries the local database off the main thread and replaces lstStores. When
 * that task finishes, setupRecyclerview wraps the list in a SummaryAdapter. A row click runs a
 * second query chosen by the row's status and the tab, then pushes
 * SMCanonStockTransferDetailsScreen onto the back stack in the same container.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.StockTransferHelper;
import com.eldatec.smart.smart.data.model.SMStockTransfer;
import com.eldatec.smart.smart.ui.screens.SMCanonStockTransferDetailsScreen;
import com.eldatec.smart.smart.ui.screens.SMCanonStockTransferScreen;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;

public class SMFragmentCanonStockTransferSummary extends Fragment implements View.OnClickListener {

    /**
     * Database helper shared by the list loader and the row click queries; set in initVals.
     */
    private PlexiceDBHelper pdbh;
    private Context mCtx;
    private View rootView;
    private StyleInitializer styles;
    private RecyclerView _rv;
    /**
     * Read from the arguments in initVals; projectId is the suffix of the per-project table names
     * such as STOCKTRANSFER_ and STOCK_, while storecode and userId filter every query.
     */
    private String projectId, userId, userName, title, storecode;
    /**
     * Summary rows; AsyncLoadData replaces the whole list rather than adding to it, and each new
     * adapter is given this list object.
     */
    private ArrayList<SMStockTransfer> lstStores = new ArrayList<>();
    private SummaryAdapter adapter;
    /**
     * Its id is where the detail screen replaces the current content when a row is tapped.
     */
    private FrameLayout containerView;
    private BaseForm baseForm;
    private Communicator communicator;

    public SMFragmentCanonStockTransferSummary() {
    }

    /**
     * Keeps only what navigation needs; every query parameter comes from the arguments Bundle that
     * newInstance fills.
     */
    public SMFragmentCanonStockTransferSummary(BaseForm baseForm, FrameLayout containerView) {
        this.baseForm = baseForm;
        this.containerView = containerView;
    }

    /**
     * initVals overwrites these four strings from the arguments Bundle in onCreateView, so values
     * given here last only until the view is created.
     */
    public SMFragmentCanonStockTransferSummary(BaseForm baseForm, FrameLayout containerView, String title, String projectId, String userId, String userName) {
        this.projectId = projectId;
        this.userId = userId;
        this.userName = userName;
        this.title = title;
        this.baseForm = baseForm;
        this.containerView = containerView;
    }


    /**
     * Fills the arguments that initVals reads, and it is the only way storecode reaches the
     * fragment; the lower-case keys must match the getString calls there.
     */
    public static SMFragmentCanonStockTransferSummary newInstance(BaseForm baseForm, FrameLayout containerView, String title, String projectId, String userId, String username, String storecode) {
        SMFragmentCanonStockTransferSummary f = new SMFragmentCanonStockTransferSummary(baseForm, containerView);
        Bundle args = new Bundle();
        f.setArguments(args);

        args.putString("title", title);
        args.putString("projectid", projectId);
        args.putString("userid", userId);
        args.putString("username", username);
        args.putString("storecode", storecode);
        return f;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: styleScreen paints _rv, so initViews runs first, and loadDataList needs
        // title, projectId, storecode and userId, so initVals must run before it.
        rootView = inflater.inflate(R.layout.fragment_canon_stock_summary, container, false);
        initViews();
        styleScreen(rootView);
        initVals();
        initLanguage();
        loadDataList();
        return rootView;
    }

    private void initViews() {
        _rv = rootView.findViewById(R.id.rv);
    }

    private void styleScreen(View rootView) {
        styles = StyleInitializer.getInstance(getActivity());
        // The root and the list both take the style map's BackgroundColor; Color.parseColor throws
        // IllegalArgumentException if the trimmed value is not a colour string it accepts.
        rootView.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        _rv.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    private void initVals() {
        mCtx = getActivity();
        AppData.getInstance().mainActivity.toolbar.setTitle("Stock Transfer Summary");

        // Keeps a helper already assigned to the field and falls back to the application-wide one
        // otherwise.
        pdbh = this.pdbh != null ? this.pdbh : AppData.getInstance().dbHelper;
        Fragment parentFragment = getParentFragment();
        // The parent fragment must be an SMCanonStockTransferScreen; any other parent type makes
        // this cast throw ClassCastException, while having no parent leaves communicator null.
        this.communicator = (SMCanonStockTransferScreen) parentFragment;
        projectId = getArguments().getString("projectid");
        title = getArguments().getString("title");
        userName = getArguments().getString("username");
        userId = getArguments().getString("userid");
        storecode = getArguments().getString("storecode");
    }

    private void initLanguage() {
        LanguageUtils.initLanguage(getActivity());
    }

    public void loadDataList() {
        // Each call starts a new task, which rebuilds the list and sets a fresh adapter when it
        // completes, so calling it again refreshes the screen.
        new AsyncLoadData(this).execute();
    }

    private static String sqlLiteral(String value) {
        // Wraps the value in single quotes and doubles any quote inside, so the store code ST'01
        // becomes 'ST''01'. String.valueOf turns null into the text null, so a missing value is
        // compared with the string 'null' rather than SQL NULL.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Runs on the main thread after loading and builds a new adapter over the current lstStores
     * object, so it must follow the assignment made in doInBackground.
     */
    private void setupRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx);
        _rv.setLayoutManager(linearLayoutManager);
        _rv.setHasFixedSize(true);

        adapter = new SummaryAdapter(mCtx, lstStores, this);
        _rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Callbacks that the parent screen provides for refreshing this summary and its tabs.
     */
    public interface Communicator {
        void refreshSummary();
        void refreshTabs();
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Each row shows the date, store name, code, address and a status label. The list field refers
     * to the list passed in, and click handling reads its query parameters from
     * fragmentStockSummary.
     */
    public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.mViewHolder> {

        private Context context;
        private ArrayList<SMStockTransfer> stockTransfers = new ArrayList<>();
        private SMFragmentCanonStockTransferSummary fragmentStockSummary;

        public SummaryAdapter(Context mContext, ArrayList<SMStockTransfer> lstStockTransfers, SMFragmentCanonStockTransferSummary fragmentStockSummaryTransfersList) {
            context = mContext;
            stockTransfers = lstStockTransfers;
            fragmentStockSummary = fragmentStockSummaryTransfersList;
        }

        @NonNull
        @Override
        public mViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_canon_stock_transfer_summary, parent, false);
            return new mViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull mViewHolder holder, int position) {
            SMStockTransfer data = stockTransfers.get(position);

            String strDate = "";
            if (!TextUtils.isEmpty(data.requestedDate)) {
                // Assumes requestedDate has at least 19 characters, the length of the yyyy-MM-dd
                // HH:mm:ss pattern, and cuts off anything after that, such as fractional seconds.
                // If parsing fails the raw text is shown instead, and an empty date leaves the
                // label blank.
                Date date = DateUtils.parseDate("yyyy-MM-dd HH:mm:ss", data.requestedDate.substring(0, 19).trim());
                if (date != null) {
                    strDate = DateUtils.getDate(date.getTime(), "dd-MMM-yyyy HH:mm:ss");
                } else {
                    strDate = data.requestedDate;
                }
            }

            holder.tvDate.setText(strDate);
            holder.tvStorename.setText(data.storeName);
            holder.tvStorecode.setText(data.storeCode);
            holder.tvAddress.setText(data.storeAddress);

            // PENDING and TRANSFERED both show Requested, the four accepted variants show
            // Accepted, and the three rejected variants show Rejected. Any other status hides the
            // label, while an empty status skips this block and leaves the label's visibility as
            // the recycled view had it.
            if (!TextUtils.isEmpty(data.status)) {
                holder.tvStatus.setVisibility(View.VISIBLE);
                if(data.status.equalsIgnoreCase("PENDING")){
                    holder.tvStatus.setText("Requested");
                } else if (data.status.equalsIgnoreCase("TRANSFERED")) {
                    holder.tvStatus.setText("Requested");
                } else if (data.status.equalsIgnoreCase("SLACCEPTED") || data.status.equalsIgnoreCase("ACCEPTED") || data.status.equalsIgnoreCase("DRACCEPTED") || data.status.equalsIgnoreCase("ACCEPT")) {
                    holder.tvStatus.setText("Accepted");
                } else if (data.status.equalsIgnoreCase("SLREJECTED") || data.status.equalsIgnoreCase("REJECTED") || data.status.equalsIgnoreCase("REJECT")) {
                    holder.tvStatus.setText("Rejected");
                } else {
                    holder.tvStatus.setVisibility(View.GONE);
                }
            }

            // Loads the serial lines for the tapped request, then hands them to the detail screen.
            // The status values tested here are the ones the summary queries in AsyncLoadData
            // produce.
            holder.llMainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<SMStockTransfer> lstData = new ArrayList<>();
                    String query, screen;
                    // isPending: the serial list still needs product descriptions from the STOCK table
                    boolean isPending;
                    // Only the title StockPending counts as pending; every other title is handled
                    // as history.
                    if (fragmentStockSummary.title.equalsIgnoreCase("StockPending")) {
                        isPending = true;
                        screen = "Pending";
                    } else {
                        isPending = false;
                        screen = "History";
                    }

                    if (screen.equalsIgnoreCase("Pending")) {
                        // Pending STOCKTRANSFER rows: lists this request's lines whose ean|serials
                        // pair has no STACCEPTED or STREJECTED answer yet in SMSales for the same
                        // destination store, so serials that were already handled drop out of the
                        // detail list.
                        if (data.status.equalsIgnoreCase("Pending")) {
                            query = "select ean,serials from STOCKTRANSFER_" + fragmentStockSummary.projectId + " where lower(type) = lower('" + screen + "') and attr1 = " + sqlLiteral(data.storeCode) + " and storecode = " + sqlLiteral(fragmentStockSummary.storecode) + " and fuseraccountid = " + sqlLiteral(fragmentStockSummary.userId) + " and requesteddate = " + sqlLiteral(data.requestedDate) + " and ean||'|'||serials\n" +
                                    "not in(\n" +
                                    "select distinct a.attr2||'|'||a.attr3\n" +
                                    "from \n" +
                                    "SMSales a \n" +
                                    "where a.salestype in ('STACCEPTED','STREJECTED')  and a.attr1 = " + sqlLiteral(data.storeCode) + " and a.storecode = " + sqlLiteral(fragmentStockSummary.storecode) + " and a.userid = " + sqlLiteral(fragmentStockSummary.userId) + ")";
                            isPending = true;
                        } else {
                            // TRANSFERED rows come from SMSales, where the summary query returned
                            // responsedate under the name requesteddate, so the row's date is
                            // matched against responsedate here. Any other status on the pending
                            // tab leaves the query empty.
                            if (data.status.equalsIgnoreCase("TRANSFERED")) {
                                query = " select attr2 as ean,attr3 as serials,description from SMSales where attr1 = " + sqlLiteral(data.storeCode) + " and responsedate = " + sqlLiteral(data.requestedDate) + " and storecode = " + sqlLiteral(fragmentStockSummary.storecode) + " and userid = " + sqlLiteral(fragmentStockSummary.userId);
                            } else {
                                query = "";
                            }
                            isPending = false;
                        }
                    } else {
                        // Maps each status made by the history summary query back to SMSales:
                        // SLACCEPTED to STACCEPTED, SLREJECTED to STREJECTED, and DRACCEPTED to
                        // STACCEPTED with attr6 TRANSFER. These rows already carry a description.
                        if (data.status.equalsIgnoreCase("SLACCEPTED")) {
                            query = "select distinct a.attr2 as ean,a.attr3 as serials,description\n" +
                                    "from \n" +
                                    "SMSales a \n" +
                                    "where a.salestype in ('STACCEPTED')  and a.attr1 = " + sqlLiteral(data.storeCode) + " and a.storecode = " + sqlLiteral(fragmentStockSummary.storecode) + " and a.userid = " + sqlLiteral(fragmentStockSummary.userId) + " and a.responsedate = " + sqlLiteral(data.requestedDate);
                            isPending = false;
                        } else if (data.status.equalsIgnoreCase("SLREJECTED")) {
                            query = " select attr2 as ean,attr3 as serials,description from SMSales where salestype like 'STREJECTED' and attr1 = " + sqlLiteral(data.storeCode) + " and responsedate = " + sqlLiteral(data.requestedDate) + " and storecode = " + sqlLiteral(fragmentStockSummary.storecode) + " and userid = " + sqlLiteral(fragmentStockSummary.userId);
                            isPending = false;
                        } else if (data.status.equalsIgnoreCase("DRACCEPTED")) {
                            query = " select attr2 as ean,attr3 as serials,description from SMSales where salestype like 'STACCEPTED' and attr6 like 'TRANSFER' and attr1 = " + sqlLiteral(data.storeCode) + " and responsedate = " + sqlLiteral(data.requestedDate) + " and storecode = " + sqlLiteral(fragmentStockSummary.storecode) + " and userid = " + sqlLiteral(fragmentStockSummary.userId);
                            isPending = false;
                        } else {
                            // Any other history status is read from the STOCKTRANSFER history rows
                            // with the same status and request date. Those rows have no
                            // description, so isPending makes the STOCK lookup run.
                            query = "select ean,serials from STOCKTRANSFER_" + fragmentStockSummary.projectId + " where lower(type) = lower('" + screen + "') and attr1 = " + sqlLiteral(data.storeCode) + " and lower(status) = lower(" + sqlLiteral(data.status) + ") and storecode = " + sqlLiteral(fragmentStockSummary.storecode) + " and fuseraccountid = " + sqlLiteral(fragmentStockSummary.userId) + " and requesteddate = " + sqlLiteral(data.requestedDate);
                            isPending = true;
                        }
                    }

                    // Runs on the main thread inside the click handler, so the query time adds to
                    // the tap response.
                    lstData = StockTransferHelper.getData(fragmentStockSummary.pdbh, query);
                    if (isPending) {
                        // Uses the enclosing fragment's projectId and storecode. The query ends
                        // with an open ean in ( list, and getStockData receives it together with
                        // the rows loaded above.
                        String query2 = "Select Distinct description,ean FROM STOCK_" + projectId + " WHERE storecode = " + sqlLiteral(storecode) + " AND ean in (";
                        lstData = StockTransferHelper.getStockData(fragmentStockSummary.pdbh, query2, lstData);
                    }

                    SMCanonStockTransferDetailsScreen mFrag = new SMCanonStockTransferDetailsScreen();
                    Bundle mBundle = new Bundle();
                    // The detail screen gets the tapped row, its serial lines, and the same
                    // project, store and user; Screen repeats the tab choice made above.
                    mBundle.putParcelable("transfer", data);
                    mBundle.putParcelableArrayList("seriallist", lstData);
                    mBundle.putString("projectid", fragmentStockSummary.projectId);
                    mBundle.putString("storecode", fragmentStockSummary.storecode);
                    mBundle.putString("userid", fragmentStockSummary.userId);
                    if (fragmentStockSummary.title.equalsIgnoreCase("StockPending")) {
                        mBundle.putString("Status", data.status);
                        mBundle.putString("Screen", "Pending");
                    } else {
                        mBundle.putString("Status", data.status);
                        mBundle.putString("Screen", "History");
                    }
                    mFrag.setArguments(mBundle);

                    // Replaces the container content with the detail screen and adds it to the
                    // back stack, so Back returns to this list; the main activity's
                    // addedFragmentCount is raised before the commit.
                    FragmentTransaction transaction = fragmentStockSummary.baseForm.smScreenManager.manager.beginTransaction();
                    transaction.replace(fragmentStockSummary.containerView.getId(), mFrag);
                    transaction.addToBackStack("Stock Transfer Details");
                    AppData.getInstance().mainActivity.addedFragmentCount++;
                    transaction.commit();
                }
            });
        }

        @Override
        public int getItemCount() {
            return stockTransfers.size();
        }


        /**
         * Looks up the row views once per inflated item, using the ids of the summary list item
         * layout.
         */
        public class mViewHolder extends RecyclerView.ViewHolder {

            LinearLayout llMainView;
            AppCompatTextView tvDate, tvStorename, tvStorecode, tvAddress, tvStatus;

            public mViewHolder(@NonNull View itemView) {
                super(itemView);
                tvDate = itemView.findViewById(R.id.tv_date);
                tvStorename = itemView.findViewById(R.id.tv_storename);
                tvStorecode = itemView.findViewById(R.id.tv_storecode);
                tvAddress = itemView.findViewById(R.id.tv_address);
                tvStatus = itemView.findViewById(R.id.tv_status);
                llMainView = itemView.findViewById(R.id.llMainView);
            }
        }
    }

    /**
     * As a non-static inner class it reads projectId, storecode, userId and pdbh directly from the
     * enclosing fragment; the weak reference is used only for title and to store the result.
     */
    class AsyncLoadData extends AsyncTask<Object, Object, Object> {

        private final WeakReference<SMFragmentCanonStockTransferSummary> mFrag;

        private AsyncLoadData(SMFragmentCanonStockTransferSummary fragment) {
            super();
            mFrag = new WeakReference<>(fragment);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            SMFragmentCanonStockTransferSummary mFragment = mFrag.get();
            String query;

            // Pending list: the union of STOCKTRANSFER pending lines not yet answered in SMSales,
            // and SMSales STTRANSFER lines not yet synced (sync not '1') for stores whose mapping
            // is not UNMANNED, excluding pairs already in the pending History rows. The second
            // part is labelled TRANSFERED.
            if (mFragment.title.equalsIgnoreCase("StockPending")) {
                query = "select distinct storecode,storename,store_address,requesteddate,max(status) as status from (select distinct attr1 as storecode,storename,store_address,requesteddate,status from STOCKTRANSFER_" + projectId + " where lower(type) = lower('Pending') and lower(status) = lower('Pending') and storecode = " + sqlLiteral(storecode) + " and fuseraccountid = " + sqlLiteral(userId) + " \n" +
                        "and ean||'|'||serials not in ( select attr2||'|'||attr3 from SMSales where salestype in ('STACCEPTED' , 'STREJECTED') and storecode = " + sqlLiteral(storecode) + " and userid = " + sqlLiteral(userId) + " and projectid = " + sqlLiteral(projectId) + ")" +
                        "union\n" +
                        "select a.attr1 as storecode,b.storename,b.store_address,a.responsedate as requesteddate, \n" +
                        "case when a.salestype= 'STTRANSFER' then 'TRANSFERED'\n" +
                        "else 'Pending' end as status \n" +
                        "from \n" +
                        "SMSales a inner join STOCKTRANSFERMAPPING_" + projectId + " b \n" +
                        "on a.attr1 = b.attr1 \n" +
                        "where a.salestype = 'STTRANSFER' and b.storetype <> 'UNMANNED' and a.storecode =" + sqlLiteral(storecode) + " and a.userid = " + sqlLiteral(userId) + " and a.projectid = " + sqlLiteral(projectId) + " AND a.sync <> '1' and a.attr2||'|'||a.attr3 not in ( select ean||'|'||serials from STOCKTRANSFER_" + projectId + " where lower(type) = lower('History') and lower(status) = lower('Pending') and storecode = " + sqlLiteral(storecode) + " and fuseraccountid = " + sqlLiteral(userId) + "))" +
                        " group by storecode,storename,store_address,requesteddate";
                // Rows are grouped by store and request time, and max(status) picks one label per
                // group. For example, a group holding both Pending and TRANSFERED yields
                // TRANSFERED, because T sorts after P under SQLite's default binary comparison.
                mFragment.lstStores = StockTransferHelper.getData(pdbh, query);
            } else if (mFragment.title.equalsIgnoreCase("StockHistory")) {
                // History list: STOCKTRANSFER history lines, plus SMSales answers relabelled
                // DRACCEPTED, SLACCEPTED or SLREJECTED by salestype and attr6. The result is
                // sorted newest first by comparing requesteddate as text.
                query = "select distinct storecode,storename,store_address,requesteddate,max(status) as status from ( select distinct attr1 as  storecode,storename,store_address,requesteddate,status from STOCKTRANSFER_" + projectId + " where lower(type) = lower('History') and storecode = " + sqlLiteral(storecode) + " and fuseraccountid = " + sqlLiteral(userId) + " \n" +
                        "union\n" +
                        "select distinct a.attr1 as storecode,b.storename,b.store_address,a.responsedate as requesteddate,\n" +
                        "case when a.salestype like 'STACCEPTED' and a.attr6 like 'TRANSFER' then 'DRACCEPTED' \n" +
                        "when a.salestype like 'STACCEPTED' then 'SLACCEPTED'\n" +
                        "when a.salestype like 'STREJECTED' then 'SLREJECTED'\n" +
                        "else 'History' end as status \n" +
                        "from \n" +
                        "SMSales a inner join STOCKTRANSFERMAPPING_" + projectId + " b \n" +
                        "on a.attr1 = b.attr1 \n" +
                        "where a.salestype in ('STACCEPTED','STREJECTED') and a.storecode =" + sqlLiteral(storecode) + " and a.userid = " + sqlLiteral(userId) + " and a.projectid = " + sqlLiteral(projectId) + ")" +
                        " group by storecode,storename,store_address,requesteddate ORDER BY requesteddate DESC";
                // A title that matches neither branch leaves lstStores unchanged, so the adapter
                // shows the list as it was, which is empty on first load.
                mFragment.lstStores = StockTransferHelper.getData(pdbh, query);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // onPostExecute runs on the main thread, which is why the adapter is attached here
            // rather than in doInBackground.
            setupRecyclerview();
        }
    }
}
