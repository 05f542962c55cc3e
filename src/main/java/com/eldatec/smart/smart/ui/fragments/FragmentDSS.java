/*
 * Builds a daily summary screen showing the user's display name, the last sync time, the
 * day-closure time, a per-type list with totals, and collected, revenue and cash figures for
 * today. onCreateView runs a fixed sequence: bind views, apply the background style, load the user
 * from Realm, resolve the project id, then fill the list and totals. Later steps read fields that
 * earlier ones set (tv_userid, mUserAccountId, projectId, pdbh), so the order matters. The list
 * and its totals come from lstSummary, and the money figures come from a database query for
 * today's records, stored in lstSummaryReturns. RVAdapter and RVAdapterReturn bind the rows of
 * these two lists.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class FragmentDSS extends Fragment {
    /**
     * The fragment itself never adds to this public list, so the table and totals show whatever it
     * holds when onCreateView runs.
     */
    public ArrayList<SMSalesMaster> lstSummary = new ArrayList<>();
    /**
     * Replaced by the query result each time initCollectedValue runs.
     */
    public ArrayList<SMSalesMaster> lstSummaryReturns = new ArrayList<>();
    private RecyclerView _rv, _rv2;
    private RVAdapter rvAdapter;
    private RVAdapterReturn rvAdapterReturn;
    private RecyclerView.LayoutManager mLayoutManager;

    private PlexiceDBHelper pdbh;

    private TextView tv_userid;

    private TextView op_total, sl_total, rc_total;
    private TextView tv_total_unsync;
    private TextView tv_current_date_time;
    private TextView tv_signoff_time;
    private TextView tv_sync_time;
    private TextView collected_value, revenue_value, cash_value;
    private StyleInitializer styles;
    private String mUserAccountId;
    private String mUserDisplayName;
    private String mUserName;
    private BaseForm baseForm;
    private String projectId;


    public FragmentDSS() {
    }

    /**
     * Takes the project id from the form straight away when it is present; otherwise initVals
     * resolves it later.
     */
    public FragmentDSS(BaseForm baseForm) {
        this.baseForm = baseForm;
        if (baseForm != null) {
            if (baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
                projectId = baseForm.projectInfo.projectId;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dss_report, container, false);
        initViews(v);
        styleScreen(v);
        getRealmObjects();
        initVals();
        setupRecyclerView();
        // A last sync value of "0" is shown as "NA". pdbh is already set here because
        // setupRecyclerView ran on the line above.
        tv_sync_time.setText("" + (pdbh.getLastSyncDate().equals("0") ? "NA" : pdbh.getLastSyncDate()));
        // The sign-off time is filled only when checkMenu reports the MenuDayClosure entry with
        // "1" for this project and user.
        if (pdbh.checkMenu(projectId, mUserAccountId, "MenuDayClosure", "1")) {
            tv_signoff_time.setText("" + pdbh.getMenuResponeDate(projectId, mUserAccountId, "MenuDayClosure"));
        }
        return v;
    }

    /**
     * Reads the record with Id 1 from AuthDetailModel and from UserCredentials. Any exception,
     * including one from a missing record, ends the method quietly and leaves the fields as they
     * were, and finally always closes the Realm instance.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel user = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1)
                            .findFirst();

                    mUserAccountId = String.valueOf(user.getUserId());
                    mUserDisplayName = user.getDisplayName();
                    // The label is set inside the transaction, so initViews must already have
                    // bound tv_userid.
                    tv_userid.setText("" + mUserDisplayName);

                    UserCredentials cred = realm.where(UserCredentials.class)
                            .equalTo("Id", 1)
                            .findFirst();
                    mUserName = cred.getUsername();
                }
            });

        } catch (Exception e) {
            return;
        } finally {
            if (realm != null)
                realm.close();
        }

    }

    private void initVals() {
        // The order of preference is: the id from the constructor, then AppData's selected id,
        // then the form's id. The form's id is also written back to AppData so that later readers
        // of AppData see it.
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
    }

    private void initViews(View v) {
        _rv = (RecyclerView) v.findViewById(R.id.recycler_view);
        _rv2 = (RecyclerView) v.findViewById(R.id.recycler_view2);
        op_total = (TextView) v.findViewById(R.id.op_total);
        sl_total = (TextView) v.findViewById(R.id.sl_total);
        rc_total = (TextView) v.findViewById(R.id.rc_total);
        tv_total_unsync = (TextView) v.findViewById(R.id.tv_total_unsync);
        tv_current_date_time = (TextView) v.findViewById(R.id.tv_current_date_time);
        tv_signoff_time = (TextView) v.findViewById(R.id.tv_signoff_time);
        tv_sync_time = (TextView) v.findViewById(R.id.tv_sync_time);
        collected_value = (TextView) v.findViewById(R.id.collected_value);
        cash_value = (TextView) v.findViewById(R.id.cash_value);
        revenue_value = (TextView) v.findViewById(R.id.revenue_value);
        tv_userid = (TextView) v.findViewById(R.id.tv_userid);

        // Fixed size is set only on the first RecyclerView.
        _rv.setHasFixedSize(true);
        tv_current_date_time.setText("" + DateUtils.getCurrentDateTimeHHMMSS());

    }

    private void styleScreen(View v) {
        styles = StyleInitializer.getInstance(getActivity());
        String bg = styles.getStyles().get("BackgroundColor");
        // Color.parseColor throws on a string it does not recognize, so the BackgroundColor entry
        // must be a valid color string; trim strips surrounding spaces first.
        v.setBackgroundColor(Color.parseColor(bg.trim()));
    }

    private void setupRecyclerView() {
        // Keeps a helper that is already assigned and otherwise takes the shared one from AppData.
        // initCollectedValue and the rest of onCreateView depend on it.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

        rvAdapter = new RVAdapter(lstSummary);

        mLayoutManager = new LinearLayoutManager(getActivity());
        _rv.setLayoutManager(mLayoutManager);
        _rv.setItemAnimator(new DefaultItemAnimator());
        _rv.setAdapter(rvAdapter);
        rvAdapter.notifyDataSetChanged();
        initTotal();
        initCollectedValue();
    }

    /**
     * Works like setupRecyclerView but shows the returns list in the first RecyclerView.
     */
    private void setupRecyclerViewReturns() {
        rvAdapterReturn = new RVAdapterReturn(lstSummaryReturns);

        mLayoutManager = new LinearLayoutManager(getActivity());
        _rv.setLayoutManager(mLayoutManager);
        _rv.setItemAnimator(new DefaultItemAnimator());
        _rv.setAdapter(rvAdapterReturn);
        rvAdapterReturn.notifyDataSetChanged();
        initTotal();
        initCollectedValue();
    }

    /**
     * For each row, sac is added to op_total, qty to sl_total, and sac minus qty to rc_total, and
     * unsync is parsed and summed. For example, rows (sac 10, qty 4, unsync "1") and (sac 5, qty
     * 5, unsync "0") give 15, 9, 6 and 1.
     */
    private void initTotal() {
        long l_op = 0, l_sl = 0, l_rc = 0, l_unsync = 0;
        for (SMSalesMaster d : lstSummary) {
            l_op = l_op + d.sac;
            l_sl = l_sl + d.qty;
            l_rc = l_rc + d.sac - d.qty;
            // unsync must be numeric text, because Integer.parseInt throws otherwise.
            l_unsync += Integer.parseInt(d.unsync);
        }
        op_total.setText(String.valueOf(l_op));
        sl_total.setText(String.valueOf(l_sl));
        rc_total.setText(String.valueOf(l_rc));
        tv_total_unsync.setText("" + l_unsync);
    }

    private void initCollectedValue() {
        long l_val = 0, quantity = 0;
        double cash_valueT = 0.00, revenC = 0.00;
        // Matches records for this user and project with one of the three sales types, status '1',
        // and a responsedate on today's local date, grouped by ticketno.
        String sql = " userid='" + mUserAccountId + "'  AND projectid='" + this.projectId + "' AND (salestype='CRD' OR salestype='DS' OR salestype='MDR') AND status='1' AND Date(responsedate)=Date('now','localtime') GROUP BY ticketno";
        lstSummaryReturns = pdbh.getReturnDetails1(sql);

        // attr16 is summed as whole numbers, and attr13 and attr18 as decimals, while null or
        // empty fields are skipped. For example, attr16 values "3" and "2" with attr13 values
        // "10.5" and "" give 5 collected and 10.5 cash.
        for (SMSalesMaster d : lstSummaryReturns) {

            if (d.attr16 != null && d.attr16.length() > 0) {
                l_val = l_val + Integer.parseInt(d.attr16);
            }
            if (d.attr13 != null && d.attr13.length() > 0) {
                cash_valueT = cash_valueT + Double.parseDouble(d.attr13);
            }

            if (d.attr18 != null && d.attr18.length() > 0) {
                revenC = revenC + Double.parseDouble(d.attr18);
            }

        }

        // When no records match, the three labels keep their layout text instead of showing 0.
        if (lstSummaryReturns.size() > 0) {
            collected_value.setText(String.valueOf(l_val));
            revenue_value.setText(String.valueOf(revenC));
            cash_value.setText(String.valueOf(cash_valueT));
        }
    }

    /**
     * Shows the type and sac of each row using the row_return layout.
     */
    private class RVAdapterReturn extends RecyclerView.Adapter<RVAdapterReturn.MyViewHolder> {

        private List<SMSalesMaster> lstStockReturn;

        public RVAdapterReturn(List<SMSalesMaster> lstStock) {
            this.lstStockReturn = lstStock;
        }

        @Override
        public RVAdapterReturn.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_return, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RVAdapterReturn.MyViewHolder holder, int position) {
            SMSalesMaster d = getItem(position);

            holder._txt2.setText(d.type);
            holder._txt3.setText(String.valueOf(d.sac));

        }

        @Override
        public int getItemCount() {
            return lstStockReturn.size();
        }

        public SMSalesMaster getItem(int position) {
            return lstStockReturn.get(position);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView _txt2, _txt3, _txt4, _txt5, _txt6, _txt7;

            public MyViewHolder(View _v) {
                super(_v);

                _txt2 = (TextView) _v.findViewById(R.id.txt2);
                _txt3 = (TextView) _v.findViewById(R.id.txt3);


            }
        }

    }

    /**
     * Each row shows type, sac, qty, their difference and unsync, the same per-row terms that
     * initTotal sums.
     */
    private class RVAdapter extends RecyclerView.Adapter<RVAdapter.MyViewHolder> {

        private List<SMSalesMaster> lstStock;

        public RVAdapter(List<SMSalesMaster> lstStock) {
            this.lstStock = lstStock;
        }

        @Override
        public RVAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_stock_dss, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RVAdapter.MyViewHolder holder, int position) {
            SMSalesMaster d = getItem(position);

            holder._txt2.setText(d.type);
            holder._txt3.setText(String.valueOf(d.sac));
            holder._txt4.setText(String.valueOf(d.qty));
            holder._txt5.setText(String.valueOf(d.sac - d.qty));

            // Made visible on every bind, whatever visibility the layout gives it initially.
            holder._txt6.setVisibility(View.VISIBLE);
            holder._txt6.setText(d.unsync);
        }

        @Override
        public int getItemCount() {
            return lstStock.size();
        }

        public SMSalesMaster getItem(int position) {
            return lstStock.get(position);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView _txt2, _txt3, _txt4, _txt5, _txt6, _txt7;

            public MyViewHolder(View _v) {
                super(_v);

                _txt2 = (TextView) _v.findViewById(R.id.txt2);
                _txt3 = (TextView) _v.findViewById(R.id.txt3);
                _txt4 = (TextView) _v.findViewById(R.id.txt4);
                _txt5 = (TextView) _v.findViewById(R.id.txt5);
                _txt6 = (TextView) _v.findViewById(R.id.txt6);
            }
        }

    }
}
