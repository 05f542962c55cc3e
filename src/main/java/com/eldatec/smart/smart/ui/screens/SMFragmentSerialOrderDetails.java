/*
 * Shows the serial-wise order lines of one ticket for the current user, store and project, with
 * running totals for quantity and amount. onCreateView reads the user id from Realm and binds the
 * views. It then resolves the project, store code and display settings, and registers a refresh
 * listener on the parent screen. Each refresh zeroes the totals and runs LoadData, which queries
 * SMSales in the background and then, on the UI thread, groups the rows under a ProductKey of
 * attr10 and attr12. The outer adapter shows one header per key and nests a
 * SerialDetailsProductsAdapter for that key's rows; the nested adapter reads the currency and
 * number format from the fragment.
 */
package com.eldatec.smart.smart.ui.screens;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class SMFragmentSerialOrderDetails extends Fragment {


    private Context aCtx;
    private View rootView;
    public BaseForm baseForm;
    private Context mCtx;

    private String projectId, selectedCategory, taskId, selTask, task1;
    private PlexiceDBHelper pdbh;

    private AppCompatTextView lblQty, lblAmount;
    private RecyclerView prodRecycler;

    /**
     * Currency prefix and DecimalFormat pattern. initVals replaces both with the project's
     * type-master settings, falling back to the rupee string and this pattern.
     */
    private String mCurrency = "";
    /**
     * Running totals that calculateValues adds to. Only the refresh listener sets them back to
     * zero, so each reload starts counting from zero.
     */
    double mAmount = 0.0;
    int mQty = 0;
    private String mNumberFormat = "##,##,##,###.##";
    private SerialProductsAdapter adapter;
    private String mUserName, mUserAccountId;

    private String salesType;
    private String storeType;
    private String businessUnit;
    private String storeCode;
    private String shipToId;
    private String ticketNo;


    public SMFragmentSerialOrderDetails() {
    }

    /**
     * The arguments are kept in fields set by the constructor, not in a Bundle.
     */
    public static SMFragmentSerialOrderDetails newInstance(String projectId, BaseForm baseForm, String salesType, String storeType, String businessUnit, String shipToId, String ticketNo) {
        SMFragmentSerialOrderDetails fragmentSoh = new SMFragmentSerialOrderDetails(projectId, baseForm, salesType, storeType, businessUnit, shipToId, ticketNo);
        return fragmentSoh;
    }

    public SMFragmentSerialOrderDetails(String projectId, BaseForm baseForm, String salesType, String storeType, String businessUnit, String shipToId, String ticketNo) {
        this.projectId = projectId;
        this.baseForm = baseForm;
        this.salesType = salesType;
        this.storeType = storeType;
        this.businessUnit = businessUnit;
        this.shipToId = shipToId;
        this.ticketNo = ticketNo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getRealmObjects must run first so that mUserAccountId is set before the queries use it.
        // initviews must run before initVals because initVals attaches the adapter to
        // prodRecycler.
        rootView = inflater.inflate(R.layout.fragment_serial_order_details, container, false);
        getRealmObjects();
        initviews(rootView);
        initVals();
        return rootView;
    }

    private void initviews(View rootView) {
        prodRecycler = rootView.findViewById(R.id.prod_recycler);
        lblQty = rootView.findViewById(R.id.lbl_total_qty);
        lblAmount = rootView.findViewById(R.id.lbl_total_amt);
    }

    /**
     * Resolves projectId in order: the constructor value, then the app-wide selection, then
     * baseForm's project. The last of these also becomes the app-wide selection. The method then
     * derives the store and task values, loads the currency and number format, wires the adapter
     * and registers the refresh hook.
     */
    private void initVals() {

        mCtx = getActivity();

        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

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

        // baseForm.mpCont must hold the store under the key "Storecode". That value filters every
        // query in LoadData.
        storeCode = baseForm.mpCont.get("Storecode");

        taskId = pdbh.getTaskId(storeCode, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);
        task1 = pdbh.getTask1(storeCode, taskId, projectId);
        selTask = baseForm.selectedTask;
        mCurrency = pdbh.gettypemasterstring(projectId, "CountryCurrency", mCtx.getResources().getString(R.string.rupee));
        mNumberFormat = pdbh.gettypemasterstring(projectId, "OrderNumberFormat", "##,##,##,###.##");

        adapter = new SerialProductsAdapter();
        adapter.setActivity(new WeakReference<>(this));
        prodRecycler.setItemAnimator(new DefaultItemAnimator());
        // The parent fragment must be an SMOrderReturnsScreen. The list is filled only when the
        // parent fires onRefresh, because LoadData is started nowhere else here.
        prodRecycler.setAdapter(adapter);

        ((SMOrderReturnsScreen) getParentFragment()).setListener(new SMOrderReturnsScreen.FragmentRefreshListener() {
            @Override
            public void onRefresh() {
                // The totals are reset before reloading because calculateValues adds to them.
                // Without the reset, each refresh would add the same rows to the totals again.
                mAmount = 0.0;
                mQty = 0;
                new LoadData(SMFragmentSerialOrderDetails.this).execute();
            }
        });
    }

    /**
     * Quotes a value as an SQL string literal and doubles any single quotes, so O'Neil becomes
     * 'O''Neil'. A null value becomes the literal 'null' through String.valueOf.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Adds one row's quantity and amount to the running totals and rewrites both labels. The
     * amount label uses two fixed decimals, not mNumberFormat. For example, qty 2 at mrp 50.0 adds
     * 100.0, so starting from zero the label shows the currency followed by 100.00. Calling it
     * with 0 and 0.0 only redraws the current totals.
     */
    void calculateValues(int qty, double amount) {
        mAmount += amount;
        mQty += qty;
        DecimalFormat formatter = new DecimalFormat(mNumberFormat);
        lblAmount.setText(String.format("%s%s", mCurrency, String.format("%.2f", mAmount)));
        lblQty.setText(String.format("%s", mQty));
    }

    /**
     * Grouping key made of serial (attr10) and reason (attr12). It does not override equals or
     * hashCode, so a map lookup finds an entry only with the same instance that stored it.
     */
    private class ProductKey {

        private String attr10;

        private String attr12;

        public String getAttr10() {
            return attr10;
        }

        public void setAttr10(String attr10) {
            this.attr10 = attr10;
        }

        public String getAttr12() {
            return attr12;
        }

        public void setAttr12(String attr12) {
            this.attr12 = attr12;
        }
    }


    /**
     * Loads the ticket's sales rows off the UI thread, then builds the keyed groups for the
     * adapter in onPostExecute. It holds the fragment through a WeakReference.
     */
    private class LoadData extends AsyncTask {
        WeakReference<SMFragmentSerialOrderDetails> activity;
        /**
         * Rows per key. This map is filled on the UI thread and handed to the adapter as it is.
         */
        private HashMap<ProductKey, ArrayList<SMSalesMaster>> salesMasterList = new HashMap<>();
        ArrayList<SMSalesMaster> smSalesMasterArrayList = new ArrayList<>();
        /**
         * Keys in query order; the headers appear on screen in this order.
         */
        private ArrayList<ProductKey> list = new ArrayList<>();
        private ArrayList<SMSalesMaster> smList = new ArrayList<>();


        public LoadData(SMFragmentSerialOrderDetails context) {
            activity = new WeakReference<>(context);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            SMFragmentSerialOrderDetails act = activity.get();
            // Distinct pairs of serial and reason for the ticket, grouped ignoring case. Only rows
            // with status '2' or '0' are included.
            final String orderQuery = "select DISTINCT attr10,attr12 from SMSales " +
                    "where userid = " + sqlLiteral(act.mUserAccountId) + " AND storecode = " + sqlLiteral(act.storeCode) + " AND projectid = " + sqlLiteral(act.projectId) +
                    " AND ticketno = " + sqlLiteral(act.ticketNo) + " AND (status = '2' OR status = '0') GROUP BY attr10 COLLATE NOCASE,attr12 COLLATE NOCASE ";
            smList = act.pdbh.getSalesdata(orderQuery);
            // Every matching row of the same ticket. onPostExecute assigns each row to a key by
            // comparing attr10 and attr12 ignoring case, which matches the NOCASE grouping above.
            final String orderSerialQuery = "select * from SMSales where userid = " + sqlLiteral(act.mUserAccountId) + " AND " +
                    "storecode = " + sqlLiteral(act.storeCode) + " " +
                    "AND projectid = " + sqlLiteral(act.projectId) + " AND ticketno = " + sqlLiteral(act.ticketNo) + " AND (status = '2' OR status = '0')";
            smSalesMasterArrayList = act.pdbh.getSalesdata(orderSerialQuery);
            return list.size() > 0;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if (smList != null && !smList.isEmpty()) {
                for (final SMSalesMaster smSalesMaster : smList) {
                    final SMFragmentSerialOrderDetails.ProductKey productKey = new SMFragmentSerialOrderDetails.ProductKey();
                    productKey.setAttr10(smSalesMaster.attr10);
                    productKey.setAttr12(smSalesMaster.attr12);
                    final ArrayList<SMSalesMaster> arrayList = new ArrayList<>();
                    for (SMSalesMaster sm : smSalesMasterArrayList) {
                        if (sm.attr10.equalsIgnoreCase(smSalesMaster.attr10)
                                && sm.attr12.equalsIgnoreCase(smSalesMaster.attr12)) {
                            // onPostExecute already runs on the UI thread, so runOnUiThread runs
                            // the runnable at once. The groups and totals are therefore complete
                            // before setupRecyclerview runs. When getContext() is null, the key is
                            // still listed but gets no rows and adds nothing to the totals.
                            if (getContext() != null)
                                ((Activity) getContext()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        arrayList.add(sm);
                                        // The line amount is mrp times qty. For example, mrp 25.5
                                        // with qty 4 adds 102.0 to the amount total and 4 to the
                                        // quantity total.
                                        double amount = sm.mrp * sm.qty;
                                        calculateValues(sm.qty, amount);
                                        // The same key and list are put again on every match. The
                                        // map still holds one entry per key instance, pointing at
                                        // the growing list.
                                        salesMasterList.put(productKey, arrayList);
                                    }
                                });

                        }
                    }
                    list.add(productKey);
                }
            }

            setupRecyclerview();
        }

        private void setupRecyclerview() {

            // An empty result clears the adapter's lists and redraws the labels with zero totals.
            if (list != null && list.size() > 0) {
                adapter.setSerialList(list);
                adapter.setSalesMasterList(salesMasterList);
            } else {
                adapter.setSerialList(list);
                adapter.setSalesMasterList(salesMasterList);
                calculateValues(0, 0.0);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows one header row per ProductKey with the serial, the reason of the key's first row, and
     * a nested list of that key's rows. The setters replace both collections, and the new data
     * appears after notifyDataSetChanged.
     */
    public class SerialProductsAdapter extends RecyclerView.Adapter<SerialProductsAdapter.MyViewHolder> {
        WeakReference<SMFragmentSerialOrderDetails> activity;
        private HashMap<ProductKey, ArrayList<SMSalesMaster>> salesMasterList = new HashMap<>();
        private ArrayList<ProductKey> serialList = new ArrayList<>();


        public void setActivity(WeakReference<SMFragmentSerialOrderDetails> activity) {
            this.activity = activity;
        }

        public void setSalesMasterList(HashMap<ProductKey, ArrayList<SMSalesMaster>> salesMasterList) {
            this.salesMasterList = salesMasterList;
        }

        public void setSerialList(ArrayList<ProductKey> serialList) {
            this.serialList = serialList;
        }

        @Override
        public SerialProductsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_serial_product_header, parent, false);
            return new SerialProductsAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(SerialProductsAdapter.MyViewHolder holder, int position) {
            ProductKey item = getItem(position);
            holder.txtSerialNo.setText(item.attr10);
            if (getItemDetail(item).size() > 0) {
                ArrayList<SMSalesMaster> itemDetails = getItemDetail(item);
                holder.lblReason.setText(itemDetails.get(0).attr12);
                // A new nested adapter is created on every bind. It shares the fragment reference,
                // so its rows use the fragment's currency and format.
                SerialDetailsProductsAdapter adapter = new SerialDetailsProductsAdapter(itemDetails, activity);
                holder.recyclerView.setAdapter(adapter);
            }
        }

        @Override
        public int getItemCount() {
            return serialList == null ? 0 : serialList.size();
        }

        public ProductKey getItem(int position) {
            return serialList.get(position);
        }

        public ArrayList<SMSalesMaster> getItemDetail(ProductKey key) {
            return salesMasterList.get(key);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public AppCompatTextView txtSerialNo, lblReason;
            public LinearLayout serialLL;
            private RecyclerView recyclerView;


            public MyViewHolder(View self) {
                super(self);
                txtSerialNo = self.findViewById(R.id.lbl_serial);
                lblReason = self.findViewById(R.id.lbl_reason);
                serialLL = self.findViewById(R.id.serialLL);
                recyclerView = self.findViewById(R.id.rv_product_details);
            }
        }
    }

    /**
     * Lists one key's sales rows with name, price, quantity and line amount. It reads the currency
     * and number format from the fragment at bind time.
     */
    public static class SerialDetailsProductsAdapter extends RecyclerView.Adapter<SerialDetailsProductsAdapter.MyDetailViewHolder> {
        private ArrayList<SMSalesMaster> salesMasterList;
        WeakReference<SMFragmentSerialOrderDetails> activity;
        
        
        public SerialDetailsProductsAdapter(ArrayList<SMSalesMaster> salesMasterList, WeakReference<SMFragmentSerialOrderDetails> activity) {
            this.salesMasterList = new ArrayList<>();
            this.salesMasterList = salesMasterList;
            this.activity = activity;
            notifyDataSetChanged();
        }

        @Override
        public MyDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_serial_product_details, parent, false);
            return new MyDetailViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyDetailViewHolder holder, int position) {
            SMSalesMaster item = getItem(position);

            holder.bindViews(item, activity);
        }

        @Override
        public int getItemCount() {
            return salesMasterList == null ? 0 : salesMasterList.size();
        }

        public SMSalesMaster getItem(int position) {
            return salesMasterList.get(position);
        }

        public class MyDetailViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout serialLL;
            public AppCompatTextView lblProductName, lblProductMrp, lblProductQty, lblProductAmount;

            public MyDetailViewHolder(View self) {
                super(self);
                lblProductName = self.findViewById(R.id.lbl_product_name);
                lblProductMrp = self.findViewById(R.id.lbl_product_mrp);
                lblProductQty = self.findViewById(R.id.lbl_product_qty);
                lblProductAmount = self.findViewById(R.id.lbl_product_amount);
            }

            /**
             * Price and amount use the project's number format. With the default pattern
             * "##,##,##,###.##", DecimalFormat groups by the last interval of three and drops
             * trailing zeros. So mrp 1234.5 shows as 1,234.5, and with qty 2 the amount shows as
             * 2,469.
             */
            void bindViews(SMSalesMaster master, WeakReference<SMFragmentSerialOrderDetails> activity) {
                SMFragmentSerialOrderDetails context = activity.get();

                lblProductName.setText(master.description);
                DecimalFormat formatter = new DecimalFormat(context.mNumberFormat);
                lblProductMrp.setText(context.mCurrency + formatter.format(master.mrp));
                lblProductQty.setText(master.qty + "");
                double amount = master.mrp * master.qty;
                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                lblProductAmount.setText(context.mCurrency + formatter.format(amount));
            }
        }
    }

    /**
     * Reads the user id and name inside a transaction, from the Realm records whose Id is 1. The
     * instance is closed on both success and failure; the isClosed check stops the catch and
     * finally blocks from closing it twice. If a record is missing, the fields stay null and the
     * queries then match the literal 'null'.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realmObj) {
                    AuthDetailModel model = realmObj.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(model.getUserId());
                    UserCredentials user = realmObj.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = user.getUsername();
                }
            });
        } catch (Exception ex) {
            if (realm != null && !realm.isClosed())
                realm.close();
        } finally {
            if (realm !=
                    null && !realm.isClosed())
                realm.close();
        }
    }
}
