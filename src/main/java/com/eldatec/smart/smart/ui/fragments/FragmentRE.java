/*
 * Shows a styled list of SMSalesMaster rows in the fragment_receipt_order layout, with a quantity
 * total, a value total and a header line. onCreateView runs a fixed sequence: it finds the views,
 * colors the background and the add/edit button from StyleInitializer, resolves the project id,
 * attaches the click listener and adapter, and then writes the totals and header once. The adapter
 * reads the same lstSummary object, so each row's value (mrp × qty) matches what initTotal sums.
 * Clicking the add/edit button asks the summary screen held by baseForm's screen manager to open
 * its order-details fragment.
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

public class FragmentRE extends Fragment implements View.OnClickListener {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private BaseForm baseForm;
    /**
     * Set from baseForm in the constructor; initVals fills it only while it is still empty.
     */
    private String projectId;
    private   TextView _txtTotalQty,_txtTotalVal;
    /**
     * Static, so every instance shares one reference; whichever fragment ran initViews last owns
     * it, and onDestroyView clears it only while it still points at this fragment's button.
     */
    public static ImageButton _btnAddEdit;

    private RecyclerView _rv ;
    private RVAdapter rvAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Empty at construction; the adapter keeps this same list object, so items added before
     * onCreateView appear in both the rows and the totals.
     */
    public ArrayList<SMSalesMaster> lstSummary = new ArrayList<SMSalesMaster>();
    private TextView _txtTypeHeader;
    /**
     * Replaced in onCreate by the "type_header" argument, which is null when that key is absent;
     * initTotal checks for null before using it.
     */
    private String typeHeader = "";
    private StyleInitializer styles;


    /**
     * With no BaseForm, baseForm stays null, so onClick does nothing and initVals can take the
     * project id only from AppData.
     */
    public FragmentRE() {
    }

    /**
     * Takes the project id at once when TextUtils reports baseForm.projectInfo.projectId as
     * non-empty; otherwise initVals resolves it when the view is built.
     */
    public FragmentRE(BaseForm baseForm) {
        this.baseForm=baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId))
            projectId = baseForm.projectInfo.projectId;
    }

    /**
     * Creates a FragmentSL and stores both strings in its arguments under param1 and param2; it
     * sets no type_header.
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
        View view = inflater.inflate(R.layout.fragment_receipt_order, container, false);

        // Order matters: initViews must run first because later steps use the views it finds, and
        // styleScreen must come before applyStylestoButton because it assigns the styles field
        // that method reads.
        initViews(view);
        styleScreen(view);
        applyStylestoButton();

        initVals();
        initListeners();
        setupRecyclerView();
        // The totals and header are computed only here, so later changes to lstSummary do not
        // update them within this class.
        initTotal();

        return view;
    }

    @Override
    public void onDestroyView() {
        // The reference comparison clears the shared static button only if no newer instance has
        // replaced it; getView() still returns this view because super.onDestroyView has not yet
        // run.
        if (_btnAddEdit != null && getView() != null && _btnAddEdit == getView().findViewById(R.id.btn_add_edit))
            _btnAddEdit = null;
        super.onDestroyView();
    }

    private void initVals() {
        // Project id priority: the constructor's value, then AppData.selectedProjectId, then
        // baseForm's id, which is also written back into AppData.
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
        // Color.parseColor throws IllegalArgumentException if the trimmed BackgroundColor style is
        // not a valid color string.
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
        // A StateListDrawable uses the first entry that matches, so pressed is listed before
        // enabled; a disabled button matches neither of the first two and falls through to the
        // grey entry.
        sld.addState(new int[] { android.R.attr.state_pressed}, backgroundColor);
        sld.addState(new int[] { android.R.attr.state_enabled}, gd);
        sld.addState(new int[] {-android.R.attr.state_enabled}, backgroundColorGreyDisabled);

        // ColorStateList also picks the first matching set; the empty set matches every state, so
        // it must stay last.
        int[][] states = new int[][] {
                new int[] {-android.R.attr.state_enabled},
                new int[] {android.R.attr.state_pressed},
                new int[] {}
        };

        // Colors pair with states by index: disabled gets grey, pressed gets PrimaryColor and the
        // default gets TertiaryColor, which is the reverse of the background pair, so the icon
        // contrasts with its background when pressed and when idle.
        int[] colorsList = new int[] {
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
        };

        ColorStateList colorStates = new ColorStateList(states, colorsList);
        _btnAddEdit.setBackground(sld);
        _btnAddEdit.setImageTintList(colorStates);
    }

    private void initViews(View v){
        _txtTypeHeader = (TextView)v.findViewById(R.id.typeHeader);
        _btnAddEdit = (ImageButton)v.findViewById(R.id.btn_add_edit);
        _rv = (RecyclerView)v.findViewById(R.id.recycler_view);
        _txtTotalQty = (TextView)v.findViewById(R.id.txt_total_qty);
        _txtTotalVal = (TextView)v.findViewById(R.id.txt_total_value);
        // Declares that the RecyclerView's size does not depend on adapter contents, so changes to
        // the items do not force it to re-measure.
        _rv.setHasFixedSize(true);
    }

    private void initListeners() {
        _btnAddEdit.setOnClickListener(this);
    }


    private void setupRecyclerView() {
        // The adapter wraps lstSummary itself, so changes to that list show once a notify call is
        // made.
        rvAdapter = new RVAdapter(lstSummary);
        mLayoutManager = new LinearLayoutManager(getActivity());
        _rv.setLayoutManager(mLayoutManager);
        _rv.setItemAnimator(new DefaultItemAnimator());
        _rv.setAdapter(rvAdapter);
        rvAdapter.notifyDataSetChanged();

    }

    private void initTotal() {
       double totVal =0;
       long totQ=0;
        for (SMSalesMaster sm: lstSummary)
        {
            // An empty list shows "0" and "0.0".
            totQ = totQ + sm.qty;
            // Each row adds qty × mrp, the same figure it shows in its fifth column; for example,
            // rows (qty 2, mrp 10.5) and (qty 1, mrp 4.0) give quantity 3 and value 25.0.
            totVal = totVal + (sm.qty * sm.mrp);
        }


        _txtTotalVal.setText(String.valueOf(totVal));
        // The null test comes first, so equalsIgnoreCase never runs on a null header; the literal
        // text "null" is also treated as having no header.
        _txtTotalQty.setText(String.valueOf(totQ));if(typeHeader == null || typeHeader.equalsIgnoreCase("") || typeHeader.equalsIgnoreCase("null")||typeHeader.equalsIgnoreCase(null)){
            _txtTypeHeader.setText("SUMMARY");
        }else {
            // header is built from all words of the type except the last one
            String type = "";
            // Words are joined with no separator: "Sales Return Order" gives "SalesReturn" and
            // then "SALESRETURN SUMMARY"; a single word such as "Receipt" leaves type empty and
            // gives " SUMMARY".
            String[] words =typeHeader.split(" ");
            for (int i = 0; i < words.length-1; i++)
                type +=words[i];

            _txtTypeHeader.setText(type.toUpperCase()+" SUMMARY");

        }
    }

    @Override
    public void onClick(View v) {

        if(v.getId()== R.id.btn_add_edit && baseForm != null){
        // The screen manager's current fragment must be a SMSalesOrderSummaryScreen or null; any
        // other type makes this cast throw ClassCastException.
        SMSalesOrderSummaryScreen smSalesOrderSummaryScreen= (SMSalesOrderSummaryScreen) baseForm.smScreenManager.fragment;
           if(smSalesOrderSummaryScreen!=null)smSalesOrderSummaryScreen.createOrderDetailsFragment();

        }
    }


    private class RVAdapter extends RecyclerView.Adapter<RVAdapter.MyViewHolder> {
        /**
         * The same list object as lstSummary, passed in from setupRecyclerView.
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
            // The columns are filled in this order: description, pkd, unit mrp, qty, and the line
            // value mrp × qty.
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
