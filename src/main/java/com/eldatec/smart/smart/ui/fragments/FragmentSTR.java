/*
 * Shows the sales lines held in lstSummary in a RecyclerView, with a totals footer, a header built
 * from the "type_header" argument and an add/edit button. onCreateView runs a fixed setup chain:
 * find the views, apply colours from StyleInitializer, settle the project id, attach the click
 * listener, bind the adapter, then compute totals and header. Nothing in this class adds to
 * lstSummary, and the totals and header are computed only once per view creation. The button hands
 * control to the SMSalesOrderSummaryScreen held by the BaseForm's screen manager.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.screens.SMSalesOrderSummaryScreen;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;
import java.util.List;

public class FragmentSTR extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    //Entities
    public ArrayList<SMSalesMaster> lstSummary = new ArrayList<>();
    private StyleInitializer styles;
    //Variables
    private String mParam1;
    private String mParam2;
    private String typeHeader="";
    private BaseForm baseForm;
    private String projectId;
    //Views
    private TextView _txtTypeHeader;
    /**
     * Static, so one reference is shared by every instance; each onCreateView overwrites it with
     * the button from the newest view.
     */
    public static Button _btnAddEdit;
    private RecyclerView _rv;
    private RVAdapter rvAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private TextView _txtTotalQty;
    private TextView _txtTotalVal;


    /**
     * The project id is taken here only when it is non-empty; otherwise it stays null and initVals
     * resolves it later.
     */
    public FragmentSTR(BaseForm baseForm) {
        this.baseForm = baseForm;
        if(baseForm!=null&&baseForm.projectInfo!=null&& !TextUtils.isEmpty(baseForm.projectInfo.projectId)){
            projectId=baseForm.projectInfo.projectId;
        }
    }

    public static FragmentSL newInstance(String param1, String param2) {
        FragmentSL fragment = new FragmentSL();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // A missing "type_header" leaves typeHeader null, which initTotal treats like an empty
            // header.
            typeHeader=getArguments().getString("type_header");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sales_order, container, false);
        // Order matters: applyStylestoButton reads _btnAddEdit, set by initViews, and styles, set
        // by styleScreen; initTotal needs the text views from initViews.
        initViews(view);
        styleScreen(view);
        applyStylestoButton();
        initVals();
        initListeners();
        setupRecyclerView();
        initTotal();
        return view;
    }

    /**
     * Fallback chain when the constructor found no id: use the app-wide selectedProjectId if set,
     * else take the BaseForm's id and also store it as the app-wide selection.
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

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        // The style map must hold a parseable "BackgroundColor"; Color.parseColor throws
        // IllegalArgumentException on an unknown colour string.
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    private void applyStylestoButton() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        shape.setCornerRadius(4);
        ColorDrawable colorPressed = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable colorDisabled = new ColorDrawable(Color.parseColor("#C6C6C6"));
        // StateListDrawable uses the first state set that matches, so pressed is added before
        // enabled; otherwise an enabled, pressed button would keep the primary shape.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState((new int[]{android.R.attr.state_pressed }), colorPressed);

        ColorStateList colorStateList;
        drawable.addState((new int[]{android.R.attr.state_enabled}), shape);
        drawable.addState((new int[]{-android.R.attr.state_enabled}), colorDisabled);

        // ColorStateList also picks the first match; the empty set matches any state, so it is the
        // fallback and must stay last. Text is grey when disabled, primary when pressed, tertiary
        // otherwise.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_pressed},
                new int[]{}
        };
        int[] colors = new int[]{Color.parseColor("#A2A2A2"), Color.parseColor(styles.getStyles().get("PrimaryColor").trim()), Color.parseColor(styles.getStyles().get("TertiaryColor").trim())};
        colorStateList = new ColorStateList(states , colors);
        _btnAddEdit.setBackground(drawable);
        _btnAddEdit.setTextColor(colorStateList);
    }

    private void initViews(View view) {
        _txtTypeHeader = view.findViewById(R.id.typeHeader);
        _btnAddEdit = view.findViewById(R.id.btn_add_edit);
        _rv = view.findViewById(R.id.recycler_view);
        _txtTotalQty = view.findViewById(R.id.txt_total_qty);
        _txtTotalVal = view.findViewById(R.id.txt_total_value);
        _rv.setHasFixedSize(true);
    }

    private void initListeners() {
        _btnAddEdit.setOnClickListener(this);
    }

    private void setupRecyclerView() {
        // The adapter keeps the same list object, so rows added to lstSummary later appear after a
        // notify call, though the totals do not change.
        rvAdapter = new RVAdapter(lstSummary);
        mLayoutManager = new LinearLayoutManager(getActivity());
        _rv.setLayoutManager(mLayoutManager);
        _rv.setItemAnimator(new DefaultItemAnimator());
        _rv.setAdapter(rvAdapter);
        rvAdapter.notifyDataSetChanged();
    }

    /**
     * Quantity is summed as a long; value sums qty times mrp per row. Example: rows (qty 3, mrp
     * 12.5) and (qty 2, mrp 10) give quantity 5 and value 57.5. An empty list shows 0 and 0.0.
     */
    private void initTotal() {
        long totalQty = 0;
        double totalValue = 0;
        for (SMSalesMaster sm : lstSummary) {
            totalQty += sm.qty;
            totalValue += sm.qty * sm.mrp;
        }

        _txtTotalVal.setText(String.valueOf(totalValue));
        _txtTotalQty.setText(String.valueOf(totalQty));

        String s1="";
        // Null, empty or the literal text "null" in any case all fall back to the plain "SUMMARY"
        // header.
        if (typeHeader == null || typeHeader.equalsIgnoreCase("")||typeHeader.equalsIgnoreCase("null")||typeHeader.equalsIgnoreCase(null)){
            _txtTypeHeader.setText("SUMMARY");
        }else {
            // the last word of the header is left out
            String[] words = typeHeader.split(" ");
            // The kept words are joined with no space between them: "Stock Return Order" becomes
            // "StockReturn", shown as "STOCKRETURN SUMMARY". A one-word header leaves s1 empty,
            // giving " SUMMARY".
            for (int i = 0; i < words.length-1; i++) {
                s1=s1+words[i];
            }
            _txtTypeHeader.setText(s1.toUpperCase() + " SUMMARY");
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_add_edit) {
            // The cast throws ClassCastException if the screen manager holds a different fragment
            // type; only a null fragment is skipped.
            SMSalesOrderSummaryScreen sf1 = (SMSalesOrderSummaryScreen) baseForm.smScreenManager.fragment;
            if (sf1 != null) {
                sf1.createOrderDetailsFragment();
            }
        }
    }

    /**
     * Binds each SMSalesMaster to a row_sales row: description, pkd, mrp, quantity and line value.
     */
    private class RVAdapter extends RecyclerView.Adapter<RVAdapter.MyViewHolder> {

        private List<SMSalesMaster> lstSales;

        public RVAdapter(List<SMSalesMaster> lstSales) {
            this.lstSales = lstSales;
        }

        @NonNull
        @Override
        public RVAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_sales, viewGroup, false);
            RVAdapter.MyViewHolder myViewHolder = new RVAdapter.MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RVAdapter.MyViewHolder myViewHolder, int i) {
            SMSalesMaster sm = getItem(i);

            myViewHolder._txt1.setText(sm.description);
            myViewHolder._txt2.setText(sm.pkd);
            myViewHolder._txt3.setText(String.valueOf(sm.mrp));
            myViewHolder._txt4.setText(String.valueOf(sm.qty));

            // Same qty times mrp term that initTotal sums, so the row values add up to the footer
            // total.
            double totalValue = sm.mrp * sm.qty;
            myViewHolder._txt5.setText(String.valueOf(totalValue));
        }

        public SMSalesMaster getItem(int i) {
            return lstSales.get(i);
        }

        @Override
        public int getItemCount() {
            return lstSales.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView _txt1, _txt2, _txt3, _txt4, _txt5;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                _txt1 = itemView.findViewById(R.id.txt1);
                _txt2 = itemView.findViewById(R.id.txt2);
                _txt3 = itemView.findViewById(R.id.txt3);
                _txt4 = itemView.findViewById(R.id.txt4);
                _txt5 = itemView.findViewById(R.id.txt5);
            }
        }
    }
}
