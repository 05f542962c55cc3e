/*
 * Lists SMSalesMaster rows in the fragment_sales_order_new_ui layout and shows the summed
 * quantity, the summed value and a header derived from the "type_header" argument. onCreateView
 * wires everything in one pass: view lookup, style coloring, project-id resolution, the click
 * listener, the adapter over lstSummary, and a single computation of the totals. The add/edit
 * button forwards clicks to the SMSalesOrderSummaryScreen held by baseForm's screen manager, which
 * creates the order-details fragment.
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
import android.widget.ImageButton;
import android.widget.TextView;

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

public class FragmentSLR extends Fragment implements View.OnClickListener {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private BaseForm baseForm;
    /**
     * Filled by the constructor when baseForm carries an id TextUtils treats as non-empty;
     * otherwise initVals sets it.
     */
    private String projectId;
    private   TextView _txtTotalQty,_txtTotalVal;
    /**
     * Shared by all instances because it is static; the instance that most recently inflated its
     * view holds it until its own onDestroyView.
     */
    public static ImageButton _btnAddEdit;

    private RecyclerView _rv ;
    private RVAdapter rvAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Empty when created; setupRecyclerView hands this exact list to the adapter, so rows and
     * totals reflect whatever it holds when the view is built.
     */
    public ArrayList<SMSalesMaster> lstSummary = new ArrayList<SMSalesMaster>();
    private TextView _txtTypeHeader;
    /**
     * Null after onCreate if the arguments lack "type_header"; initTotal falls back to "SUMMARY"
     * in that case.
     */
    private String typeHeader = "";
    private StyleInitializer styles;


    /**
     * baseForm is kept for onClick, which reads it without a null check, so this fragment needs a
     * non-null BaseForm before the button is clicked.
     */
    public FragmentSLR(BaseForm baseForm) {
        this.baseForm=baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId))
            projectId = baseForm.projectInfo.projectId;
    }

    /**
     * Builds a FragmentSL whose arguments hold the two strings under param1 and param2, with no
     * type_header entry.
     */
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
            typeHeader = getArguments().getString("type_header");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sales_order_new_ui, container, false);

        // initViews must come first because every later step uses its views; styleScreen sets
        // styles, which applyStylestoButton then reads.
        initViews(view);
        styleScreen(view);
        applyStylestoButton();

        initVals();
        initListeners();
        setupRecyclerView();
        initTotal();

        return view;
    }

    private void initVals() {
        // The id is resolved in this order: the constructor's value, then the id shared in
        // AppData, then baseForm's id, which is also stored into AppData.
        if(TextUtils.isEmpty(projectId)){
            if(TextUtils.isEmpty(AppData.getInstance().selectedProjectId)){

                if(baseForm != null  && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null){
                    AppData.getInstance().selectedProjectId= baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            }else{
                projectId = AppData.getInstance().selectedProjectId;

            }
        }

    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        // A malformed BackgroundColor value makes Color.parseColor throw IllegalArgumentException.
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    private void applyStylestoButton() {
        int secondaryColorValue = Color.parseColor(styles.getStyles().get("PrimaryColor").trim());
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(secondaryColorValue);
        gd.setCornerRadius(4);
        ColorDrawable backgroundColor = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable backgroundColorGreyDisabled = new ColorDrawable(Color.parseColor("#C6C6C6"));
        StateListDrawable sld = new StateListDrawable();
        // The first matching entry wins: pressed shows TertiaryColor, enabled shows rounded
        // PrimaryColor, and only a disabled button reaches the grey entry.
        sld.addState(new int[] { android.R.attr.state_pressed}, backgroundColor);
        sld.addState(new int[] { android.R.attr.state_enabled}, gd);
        sld.addState(new int[] {-android.R.attr.state_enabled}, backgroundColorGreyDisabled);

        int[][] states = new int[][] {
                new int[] {-android.R.attr.state_enabled},
                new int[] {android.R.attr.state_pressed},
                new int[] {}
        };

        // The icon tint takes the opposite style color from the background in the pressed and
        // normal states, and grey when disabled; each index matches the same index in states.
        int[] colorsList = new int[] {
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
        };

        ColorStateList colorStates = new ColorStateList(states, colorsList);
        _btnAddEdit.setBackground(sld);
        _btnAddEdit.setImageTintList(colorStates);
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // Clears the shared static button only if it is still this view's button, so a newer
        // instance's reference is left intact.
        if (view != null && _btnAddEdit == view.findViewById(R.id.btn_add_edit))
            _btnAddEdit = null;
        super.onDestroyView();
    }

    private void initViews(View v){
        _txtTypeHeader = (TextView)v.findViewById(R.id.typeHeader);
        _btnAddEdit = (ImageButton)v.findViewById(R.id.btn_add_edit);
        _rv = (RecyclerView)v.findViewById(R.id.recycler_view);
        _txtTotalQty = (TextView)v.findViewById(R.id.txt_total_qty);
        _txtTotalVal = (TextView)v.findViewById(R.id.txt_total_value);
        // The RecyclerView is declared as not resizing when the adapter's items change.
        _rv.setHasFixedSize(true);
    }

    private void initListeners() {
        _btnAddEdit.setOnClickListener(this);
    }


    private void setupRecyclerView() {
        rvAdapter = new RVAdapter(lstSummary);
        mLayoutManager = new LinearLayoutManager(getActivity());
        _rv.setLayoutManager(mLayoutManager);
        _rv.setItemAnimator(new DefaultItemAnimator());
        _rv.setAdapter(rvAdapter);
        rvAdapter.notifyDataSetChanged();

    }

    private void initTotal() {
       long totQ=0;
       double totVal =0;
        for (SMSalesMaster sm: lstSummary)
        {
            // For example, qty 2 at mrp 10.5 adds 2 to the quantity and 21.0 to the value.
            totQ = totQ + sm.qty;
            // Sums the same qty × mrp that each row shows; three rows of qty 1 at mrp 5.0 give
            // quantity 3 and value 15.0.
            totVal = totVal + (sm.qty * sm.mrp);
        }


        _txtTotalVal.setText(String.valueOf(totVal));
        // A null or empty header, or the text "null", falls back to "SUMMARY"; the null test runs
        // first, so equalsIgnoreCase is never called on null.
        _txtTotalQty.setText(String.valueOf(totQ));if(typeHeader == null || typeHeader.equalsIgnoreCase("") || typeHeader.equalsIgnoreCase("null")||typeHeader.equalsIgnoreCase(null)){
            _txtTypeHeader.setText("SUMMARY");
        }else {
            // header is built from all words of the type except the last one
            String type = "";
            // Words other than the last are concatenated with no spaces: "Sales Order Return"
            // becomes "SALESORDER SUMMARY", and a one-word header yields " SUMMARY".
            String[] words =typeHeader.split(" ");
            for (int i = 0; i < words.length-1; i++)
                type +=words[i];

            _txtTypeHeader.setText(type.toUpperCase()+" SUMMARY");

        }
    }

    @Override
    public void onClick(View v) {

        if(v.getId()== R.id.btn_add_edit){
        // Throws ClassCastException if the manager's fragment is some other type; if it is null,
        // the click is ignored.
        SMSalesOrderSummaryScreen smSalesOrderSummaryScreen= (SMSalesOrderSummaryScreen) baseForm.smScreenManager.fragment;
           if(smSalesOrderSummaryScreen!=null)smSalesOrderSummaryScreen.createOrderDetailsFragment();

        }
    }


    private class RVAdapter extends RecyclerView.Adapter<RVAdapter.MyViewHolder> {
        /**
         * Holds lstSummary by reference, so it is not a snapshot.
         */
        private List<SMSalesMaster> lstSales;

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView _txt1,_txt2,_txt3,_txt4,_txt5;

            public MyViewHolder(View v) {
                super(v);
                _txt1 = (TextView) v.findViewById(R.id.txt1);
                _txt2= (TextView) v.findViewById(R.id.txt2);
                _txt3 = (TextView) v.findViewById(R.id.txt3);
                _txt4 = (TextView) v.findViewById(R.id.txt4);
                _txt5 = (TextView) v.findViewById(R.id.txt5);
            }
        }

        public RVAdapter(List<SMSalesMaster> lstSales) {
            this.lstSales = lstSales;
        }


        @Override
        public RVAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
            View itemView;
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_sales, parent, false);
            return new RVAdapter.MyViewHolder(itemView);
        }


        @Override
        public void onBindViewHolder(RVAdapter.MyViewHolder holder, final int position) {
            // The row's fields are written in this order: description, pkd, mrp, qty, and the
            // computed mrp × qty value.
            SMSalesMaster smd = getItem(position);
            holder._txt1.setText(smd.description);
            holder._txt2.setText(smd.pkd);
            holder._txt3.setText(String.valueOf(smd.mrp));
            holder._txt4.setText(String.valueOf(smd.qty));
            double val = smd.mrp * smd.qty;
            holder._txt5.setText(String.valueOf(val));

        }
        

        public SMSalesMaster getItem(int position) {
            return lstSales.get(position);
        }

        @Override
        public int getItemCount() {
            return lstSales.size();
        }
    }
}
