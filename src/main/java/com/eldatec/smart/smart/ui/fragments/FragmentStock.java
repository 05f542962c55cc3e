/*
 * Shows stock rows from lstSummary in a RecyclerView and puts column totals below it. onCreateView
 * finds the views, sets the background from StyleInitializer, settles the project id, then binds
 * the adapter and computes the totals. Each row and each total is built from the same five numeric
 * string fields of SMStockMaster: sac, sales, receipts, salesreturn and stockreturn. Nothing here
 * fills lstSummary, and totals are computed only once per view creation.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;
import java.util.List;

public class FragmentStock extends Fragment {
    //Entities
    public ArrayList<SMStockMaster> lstSummary = new ArrayList<>();
    BaseForm baseForm;
    private StyleInitializer styles;
    private String projectId;

    //Views
    private RecyclerView _rv;
    private RVAdapter rvAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private TextView op_total;
    private TextView sl_total;
    private TextView rc_total;
    private TextView slr_total;
    private TextView str_total;

    /**
     * With this constructor baseForm and projectId stay null, so initVals can only take the
     * app-wide selectedProjectId.
     */
    public FragmentStock() {
    }

    /**
     * The project id is copied only when non-empty; otherwise initVals resolves it.
     */
    public FragmentStock(BaseForm baseForm) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_order, container, false);
        initViews(view);
        styleScreen(view);
        initVals();
        setupRecyclerView();
        return view;
    }

    /**
     * Fallback chain: app-wide selectedProjectId if set, else the BaseForm's id, which is also
     * stored as the app-wide selection.
     */
    private void initVals() {
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            }
            else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
    }

    private void initViews(View view) {
        _rv = view.findViewById(R.id.recycler_view);
        op_total = view.findViewById(R.id.op_total);
        sl_total = view.findViewById(R.id.sl_total);
        rc_total = view.findViewById(R.id.rc_total);
        slr_total = view.findViewById(R.id.slr_total);
        str_total = view.findViewById(R.id.str_total);
        _rv.setHasFixedSize(true);
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        // The style map must hold a parseable "BackgroundColor"; Color.parseColor throws
        // IllegalArgumentException otherwise.
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    private void setupRecyclerView() {
        rvAdapter = new RVAdapter(lstSummary);
        mLayoutManager = new LinearLayoutManager(getActivity());
        _rv.setLayoutManager(mLayoutManager);
        _rv.setItemAnimator(new DefaultItemAnimator());
        _rv.setAdapter(rvAdapter);
        rvAdapter.notifyDataSetChanged();
        // Totals run right after the adapter is attached, so they reflect the list as it is at
        // view creation.
        initTotal();
    }

    /**
     * Each field is parsed with Integer.parseInt and summed into a long. Example: two rows with
     * sac "10" and "5" give an opening total of 15. An empty list shows 0 in all five totals; a
     * blank or non-integer field throws NumberFormatException.
     */
    private void initTotal() {
        long stTotal = 0;
        long slTotal = 0;
        long rcTotal = 0;
        long slrTotal = 0;
        long strTotal = 0;
        for (SMStockMaster sm : lstSummary) {
            stTotal += Integer.parseInt(sm.sac);
            slTotal += Integer.parseInt(sm.sales);
            rcTotal += Integer.parseInt(sm.receipts);
            slrTotal += Integer.parseInt(sm.salesreturn);
            strTotal += Integer.parseInt(sm.stockreturn);
        }
        op_total.setText(String.valueOf(stTotal));
        sl_total.setText(String.valueOf(slTotal));
        rc_total.setText(String.valueOf(rcTotal));
        slr_total.setText(String.valueOf(slrTotal));
        str_total.setText(String.valueOf(strTotal));
    }

    private class RVAdapter extends RecyclerView.Adapter<RVAdapter.MyViewHolder> {

        private List<SMStockMaster> lstStock;

        public RVAdapter(List<SMStockMaster> lstStock) {
            this.lstStock = lstStock;
        }

        @NonNull
        @Override
        public RVAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_stock, viewGroup, false);
            RVAdapter.MyViewHolder myViewHolder = new RVAdapter.MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RVAdapter.MyViewHolder myViewHolder, int i) {
            // The fields are shown as their stored strings, the same ones initTotal parses.
            SMStockMaster sm = getItem(i);

            myViewHolder._txt2.setText(sm.description);
            myViewHolder._txt3.setText(sm.sac);
            myViewHolder._txt4.setText(sm.sales);
            myViewHolder._txt5.setText(sm.receipts);
            myViewHolder._txt6.setText(sm.salesreturn);
            myViewHolder._txt7.setText(sm.stockreturn);
        }

        public SMStockMaster getItem(int i) {
            return lstStock.get(i);
        }

        @Override
        public int getItemCount() {
            return lstStock.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView _txt2, _txt3, _txt4, _txt5, _txt6, _txt7;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                _txt2 = itemView.findViewById(R.id.txt2);
                _txt3 = itemView.findViewById(R.id.txt3);
                _txt4 = itemView.findViewById(R.id.txt4);
                _txt5 = itemView.findViewById(R.id.txt5);
                _txt6 = itemView.findViewById(R.id.txt6);
                _txt7 = itemView.findViewById(R.id.txt7);
            }
        }
    }
}
