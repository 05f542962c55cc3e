/*
 * Shows a scrollable sales summary: one row per SMSalesMaster in lstSummary, optional group
 * titles, a totals footer, and a button that hands control to the SMSalesOrderSummaryScreen held
 * by the BaseForm to open order details. onCreateView runs a fixed sequence: it binds the views,
 * reads the project id and two type-master settings through the database helper, loads styles,
 * then builds the list and the totals, and later steps read fields set by earlier ones. When the
 * project's SalesQuestion setting is Yes, the responseoption of the first question-master row
 * picks the column layout. Without that option the fixed quantity, MRP and value columns stay;
 * with it, pipe-separated "label:key" segments become header labels and row cells filled by
 * setValueForText. The same setting makes the button check the summary screen's mandatory
 * questions before moving on, and the static lstQuestionsGrid and _btnAddEdit are shared by all
 * instances.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.screens.SMSalesOrderSummaryScreen;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Listens for clicks on its own add/edit button; onClick ignores every other view id.
 */
public class FragmentSL extends Fragment implements View.OnClickListener{


    /**
     * Argument keys used by newInstance; onCreate reads them back along with a third key,
     * "type_header", which newInstance does not set.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static and reassigned on each onCreateView, so it refers to the button of the most
     * recently created view until that view is destroyed.
     */
    public static ImageButton _btnAddEdit;

    private String mParam1;
    private String mParam2;
    private RecyclerView _rv;
    private RVAdapter rvAdapter;
    private LinearLayoutManager mLayoutManager;
    private TextView _txtTypeHeader;
    /**
     * Replaced in onCreate whenever arguments exist; Bundle.getString returns null for an absent
     * key, and initTotal treats null the same as an empty header.
     */
    private String typeHeader = "";
    private TextView _txtTotalQty;
    private TextView _txtTotalVal;
    /**
     * Rows shown by the list; the adapter keeps this same list object, and initTotal sums it once
     * while the view is created, so entries must be in place before onCreateView to be counted in
     * the footer.
     */
    public ArrayList<SMSalesMaster> lstSummary = new ArrayList<>();
    /**
     * Static, so every instance shares it; in sales-question mode setupRecyclerView replaces it
     * with the summary screen's list, whose first entry supplies the store code, task id and title
     * for the header lookup.
     */
    public static ArrayList<SMQuestion> lstQuestionsGrid = new ArrayList<>();
    private StyleInitializer styles;
    /**
     * Question-master rows; the first entry's responseoption decides between fixed and generated
     * columns, for the headers and for every bound row. Stays empty unless the sales-question
     * branch of setupRecyclerView runs.
     */
    private ArrayList<SMQuestion> questionList = new ArrayList<>();
    /**
     * Stays empty unless the BaseForm constructor or initVals finds an id; type-master lookups are
     * then made with the empty string.
     */
    String projectId="";
    private PlexiceDBHelper pdbh;
    /**
     * True only when the project's SalesQuestion setting equals Yes, ignoring case; set once per
     * view in initVals.
     */
    private boolean isSalesQuestion = false;
    /**
     * Names the SMSalesMaster field whose value heads each group of rows in the adapter.
     */
    private String titleNameForSummary;
    private TextView pkd, mrp, qty, value, pkd_holder;
    private LinearLayout _llHeaders, _llTotal, _llHeaderDynamic;

    public FragmentSL() {

    }

    /**
     * Instances built here have no BaseForm, so the generated sales-question headers and the
     * add/edit button action, which both need one, do nothing for them.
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            typeHeader = getArguments().getString("type_header");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sales_order_new_ui, container, false);
        // The order matters: initVals sets pdbh, projectId and the two settings that
        // setupRecyclerView and the adapter read, styleScreen loads the styles makeButtonSelector
        // needs, and initTotal writes into views bound by initViews.
        initViews(rootView);
        initVals();
        styleScreen(rootView);
        applyStylestoButton();
        initListeners();
        setupRecyclerView();
        initTotal();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clears the shared static only while it still points at this view's button, so a button
        // assigned by a later onCreateView is left in place.
        if (getView() != null && _btnAddEdit == getView().findViewById(R.id.btn_add_edit)) {
            _btnAddEdit = null;
        }
        super.onDestroyView();
    }

    private void initVals(){
        // Keeps a helper that is already set, and otherwise takes the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // The project id is resolved in order: an id from the BaseForm constructor wins, then
        // AppData's selected project, and only when both are empty the BaseForm's project, which
        // is also written back to AppData. With none available projectId stays empty.
        if (TextUtils.isEmpty(projectId)){
            if(TextUtils.isEmpty(AppData.getInstance().selectedProjectId)){
                if (baseForm != null && baseForm.projectInfo != null  && baseForm.projectInfo.projectId!=null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            }else{
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
        // Both lookups pass defaults, so a project without these entries runs without sales
        // questions and groups rows by the type field.
        isSalesQuestion = pdbh.gettypemasterstring(projectId, "SalesQuestion", "No").equalsIgnoreCase("Yes") ? true : false;
        titleNameForSummary = pdbh.gettypemasterstring(projectId, "columnNameForSummary", "type");
    }

    private StateListDrawable makeButtonSelector() {

        // A StateListDrawable uses the first entry whose states match, so pressed is listed before
        // enabled; otherwise a pressed, enabled button would match the enabled entry and never
        // show the tertiary colour.
        StateListDrawable states = new StateListDrawable();

        GradientDrawable blndr=new GradientDrawable();
        // Requires the style map to hold PrimaryColor and TertiaryColor as colour strings; a
        // missing key fails on trim, and an unparsable value makes Color.parseColor throw
        // IllegalArgumentException.
        blndr.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        blndr.setCornerRadius(4);

        Drawable targetBlnder= new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        Drawable disabledBlnder= new ColorDrawable(Color.parseColor("#C6C6C6"));

        states.addState(new int[] {android.R.attr.state_pressed}, targetBlnder);
        states.addState(new int[]{android.R.attr.state_enabled}, blndr);
        states.addState(new int[]{-android.R.attr.state_enabled},disabledBlnder);

        // ColorStateList also matches in order: disabled gets grey, pressed gets the primary
        // colour, and the empty state set matches everything else, giving the tertiary colour.
        int[][] states1 = new int[][] {

                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_pressed}, // pressed
                new int[]{} // default

        };

        int[] colors1 = new int[] {

                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim()),

        };

        ColorStateList colorStateList = new ColorStateList(states1, colors1);

        return states;
    }

    private void styleScreen(View rootView) {
        // Must run before applyStylestoButton, which reads its colours from these styles.
        styles=StyleInitializer.getInstance(getActivity());
    }

    private void applyStylestoButton(){
        makeButtonSelector();
    }
    private void initViews(View rootView) {
        this.pkd = (TextView) rootView.findViewById(R.id.pkd);
        this.mrp = (TextView) rootView.findViewById(R.id.mrp);
        this.qty = (TextView) rootView.findViewById(R.id.qty);

        this._llHeaders = (LinearLayout) rootView.findViewById(R.id.list_header);
        this._llHeaderDynamic = (LinearLayout) rootView.findViewById(R.id.list_header2);
        this._llTotal = (LinearLayout) rootView.findViewById(R.id.ll_total);

        this.value = (TextView) rootView.findViewById(R.id.value);
        this.pkd_holder = (TextView) rootView.findViewById(R.id.pkd_holder);
        this._txtTypeHeader = (TextView) rootView.findViewById(R.id.typeHeader);
        this._btnAddEdit = (ImageButton) rootView.findViewById(R.id.btn_add_edit);
        _rv = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        this._txtTotalQty = (TextView) rootView.findViewById(R.id.txt_total_qty);
        this._txtTotalVal = (TextView) rootView.findViewById(R.id.txt_total_value);

        _rv.setHasFixedSize(true);
    }

    private void initListeners() {
        // Registers this fragment as the listener, so clicks reach onClick below.
        _btnAddEdit.setOnClickListener(this);
    }

    private void setupRecyclerView() {

        // Sales-question mode needs a BaseForm whose screen manager currently holds an
        // SMSalesOrderSummaryScreen; the cast throws ClassCastException for any other fragment
        // type.
        if(isSalesQuestion && baseForm != null) {
            //GET SALES ORDER QUESTION RESPONSES FROM SUMMARY SCREEN
            this.lstQuestionsGrid = ((SMSalesOrderSummaryScreen) (baseForm.smScreenManager.fragment)).lstQuestionsGrid;
            // The packed-date header column is hidden to match the adapter, which hides each row's
            // packed-date cell in this mode.
            this.pkd.setVisibility(View.GONE);
            this.pkd_holder.setVisibility(View.GONE);

            this.qty.setGravity(Gravity.RIGHT);
            this.value.setGravity(Gravity.RIGHT);
            this._txtTotalQty.setGravity(Gravity.RIGHT);
            this._txtTotalVal.setGravity(Gravity.RIGHT);

            //SMQuestion for header
            questionList = pdbh.getSalesListDescFromQuestionMaster(this.lstQuestionsGrid.get(0).storecode, this.lstQuestionsGrid.get(0).taskId, this.lstQuestionsGrid.get(0).title, this.projectId);

            // Both lookups read index 0, so the grid list and the returned question list must each
            // hold at least one entry. A responseoption that is null, empty or the text "null"
            // keeps the fixed header and totals rows; anything else switches to generated headers.
            if(questionList.get(0).responseoption==null || questionList.get(0).responseoption.length()<=0 || questionList.get(0).responseoption.equalsIgnoreCase("null")){
                this._llHeaderDynamic.setVisibility(View.GONE);
                this._llHeaders.setVisibility(View.VISIBLE);
                this._llTotal.setVisibility(View.VISIBLE);

                // Fixed headers take their labels from the questions: a description containing
                // UNITS labels the quantity column, and one containing REVENUE labels the MRP
                // column. A later match overwrites an earlier one, and a header with no match
                // keeps its layout text.
                for(int i=0;i<=questionList.size()-1;i++){
                    if(questionList.get(i).description.contains("UNITS")){
                        qty.setText(questionList.get(i).toString());
                    }
                    if(questionList.get(i).description.contains("REVENUE")){
                        mrp.setText(questionList.get(i).toString());
                    }
                }
            }else{
                this._llHeaders.setVisibility(View.GONE);
                this._llTotal.setVisibility(View.GONE);
                this._llHeaderDynamic.setVisibility(View.VISIBLE);

                // Each pipe-separated segment is a plain key or label:key. Headers show the part
                // before the first colon, and the adapter later fills row cells from the part
                // after it, so "Opening:openingstock|Sales:sales" gives the headers OPENING and
                // SALES.
                String optionsString = questionList.get(0).responseoption;
                if(optionsString.contains("|")) {
                    // Each segment becomes one TextView of weight 1, so the columns split the
                    // width equally; the adapter builds row cells with the same weight, which
                    // keeps headers and cells aligned while both read the same option string.
                    for (String s : optionsString.split("\\|")) {
                        if(s.contains(":")){
                            // Only the first piece is used here; a segment that starts with a
                            // colon gives an empty header.
                            String [] kV = s.split("\\:");
                            String headerTitleName = kV[0];

                            TextView textView = new TextView(getActivity());
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                            textView.setLayoutParams(layoutParams);
                            textView.setGravity(Gravity.CENTER);
                            textView.setPadding(1,0,1,0);
                            textView.setAllCaps(true);
                            textView.setText(headerTitleName);
                            textView.setTextColor(this.getResources().getColor(R.color.black_color));
                            textView.setTypeface(Typeface.DEFAULT_BOLD);

                            // Appended without clearing first; this works because each
                            // onCreateView inflates a new layout, so the row starts as inflated.
                            this._llHeaderDynamic.addView(textView);
                        }else{
                            TextView textView = new TextView(getActivity());
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                            textView.setLayoutParams(layoutParams);
                            textView.setGravity(Gravity.CENTER);
                            textView.setPadding(1,0,1,0);
                            textView.setAllCaps(true);
                            textView.setText(s);
                            textView.setTextColor(this.getResources().getColor(R.color.black_color));
                            textView.setTypeface(Typeface.DEFAULT_BOLD);

                            this._llHeaderDynamic.addView(textView);
                        }
                    }
                }else{
                    // Without a pipe the whole string is one segment and is handled the same way
                    // as a single segment of the loop above.
                    if(optionsString.contains(":")){
                        String [] kV = optionsString.split("\\:");
                        String headerTitleName = kV[0];

                        TextView textView = new TextView(getActivity());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                        textView.setLayoutParams(layoutParams);
                        textView.setGravity(Gravity.CENTER);
                        textView.setPadding(1,0,1,0);
                        textView.setAllCaps(true);
                        textView.setText(headerTitleName);
                        textView.setTextColor(this.getResources().getColor(R.color.black_color));
                        textView.setTypeface(Typeface.DEFAULT_BOLD);

                        this._llHeaderDynamic.addView(textView);
                    }else{
                        TextView textView = new TextView(getActivity());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                        textView.setLayoutParams(layoutParams);
                        textView.setGravity(Gravity.CENTER);
                        textView.setPadding(1,0,1,0);
                        textView.setAllCaps(true);
                        textView.setText(optionsString);
                        textView.setTextColor(this.getResources().getColor(R.color.black_color));
                        textView.setTypeface(Typeface.DEFAULT_BOLD);

                        this._llHeaderDynamic.addView(textView);
                    }
                }
            }
        }
        // The adapter stores the lstSummary reference itself, so later changes to that list appear
        // once rvAdapter is notified.
        rvAdapter = new RVAdapter(lstSummary);
        mLayoutManager = new LinearLayoutManager(getActivity());
        _rv.setLayoutManager(mLayoutManager);
        _rv.setItemAnimator(new DefaultItemAnimator());
        _rv.setAdapter(rvAdapter);

        rvAdapter.notifyDataSetChanged();
    }

    /**
     * "#.##" rounds to at most two decimals and drops trailing zeros. The result is parsed back
     * with Double.valueOf, which accepts only '.' as the separator, so the format always uses '.'
     * whatever the default locale. For example 3 * 4.5 gives "13.5", and 10.0 formats as "10" and
     * displays as "10.0".
     */
    DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Sums quantity as a long and value as quantity times MRP in double. For rows of qty 2 at 1.25
     * and qty 3 at 4.5, the footer shows 5 and 16.0: 2.5 + 13.5 formats as "16", and
     * String.valueOf of the parsed Double adds ".0".
     */
    private void initTotal() {
        long totalQty = 0;
        double totalVal = 0;

        for(SMSalesMaster summary: lstSummary){
            totalQty += summary.qty;
            totalVal += (summary.qty*summary.mrp);
        }

        // Get two decimal places
        Double dblTempTotVal = Double.valueOf(twoDForm.format(totalVal));
        // DecimalFormat rounds half-even, so a total of 0.125 shows as 0.12 while 0.375 shows as
        // 0.38.
        String totalValDbl = String.valueOf(dblTempTotVal);

        this._txtTotalVal.setText(totalValDbl);
        this._txtTotalQty.setText(String.valueOf(totalQty));

        // Null, empty and the text "null" all give the plain SUMMARY title.
        if(typeHeader == null || typeHeader.equalsIgnoreCase("") || typeHeader.equalsIgnoreCase("null") || typeHeader.equalsIgnoreCase(null)){
            this._txtTypeHeader.setText("SUMMARY");
        }else{
            // Joins every word except the last with no separator, so "Sales Order Entry" becomes
            // "SALESORDER -  SUMMARY"; a single word leaves an empty name, and the title then
            // starts with the dash.
            String [] splitTypeHeader = typeHeader.split(" ");
            String headerName = "";
            for(int i=0; i<splitTypeHeader.length-1; i++){
                headerName += splitTypeHeader[i];
            }

            this._txtTypeHeader.setText(headerName.toUpperCase() + " -  SUMMARY");
        }
        // getContext must be non-null here, which holds while onCreateView runs for an attached
        // fragment.
        this._txtTypeHeader.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }


    @Override
    public void onClick(View view) {
        // Nothing happens without a BaseForm; with one, its screen manager's fragment is cast to
        // SMSalesOrderSummaryScreen, which throws ClassCastException if it holds another type.
        if (view.getId() == R.id.btn_add_edit) {
            //CALL SALES ORDER SUMMARY AND CREATE ORDER FRAGMENT

            SMSalesOrderSummaryScreen activity = baseForm == null ? null : (SMSalesOrderSummaryScreen)(baseForm.smScreenManager.fragment);
            // In sales-question mode the order details open only once every mandatory question on
            // the summary screen is answered; otherwise an alert is shown and the user stays here.
            if (activity!=null) {
                if(isSalesQuestion){
                    boolean isValid = true;

                    // A question is mandatory when its mandatory field equals "1": signature
                    // questions need snapData, and every other type needs a non-empty
                    // actualResponse. Each failing question gets the error text, and checking goes
                    // on, so all of them are marked in one pass. mandatory and responsetype must
                    // be non-null, since equalsIgnoreCase is called on them.
                    for (SMQuestion smQuestion : activity.lstQuestions) {
                        if (smQuestion.mandatory.equalsIgnoreCase("1")) {
                            if (!smQuestion.responsetype.equalsIgnoreCase("Signature") && (TextUtils.isEmpty(smQuestion.actualResponse) || smQuestion.actualResponse.equalsIgnoreCase(""))) {
                                smQuestion.errorMessage = "Compulsory field!";
                                isValid = false;
                            } else {
                                if (smQuestion.responsetype.equalsIgnoreCase("Signature") && smQuestion.snapData ==null) {
                                    smQuestion.errorMessage = "Compulsory field!";
                                    isValid = false;
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(smQuestion.actualResponse)) {
                                smQuestion.actualResponse.equalsIgnoreCase("");
                            }
                        }
                    }

                    if(!isValid){
                        // Both buttons only dismiss, and setCancelable(false) stops back presses
                        // and outside touches from closing it, so the user must choose a button.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("Alert !");
                        builder.setMessage("Please enter all mandatory data before Add!")
                                .setCancelable(false)
                                .setPositiveButton("Ok",new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.setCancelable(false);
                        alert.show();
                    }else {
                        activity.createOrderDetailsFragment();
                    }
                }else{
                    activity.createOrderDetailsFragment();
                }
            }
        }
    }

    /**
     * Binds each SMSalesMaster to a row_sales view. Each row uses either the fixed pkd, MRP,
     * quantity and value cells or cells generated from questionList, and shows a group title where
     * the grouping field changes.
     */
    private class RVAdapter extends RecyclerView.Adapter<RVAdapter.MyViewHolder> {

        private List<SMSalesMaster> lstSales;
        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView _txtTitle, _txt1, _txt2, _txt3, _txt4, _txt5;
            public LinearLayout _llItems, _llItemsDynamic;

            /**
             * Binds both the fixed item row and the container for generated cells;
             * onBindViewHolder makes exactly one of them visible.
             */
            public MyViewHolder(View view) {
                super(view);
                this._txt1 = (TextView) view.findViewById(R.id.txt1);
                this._txt2 = (TextView) view.findViewById(R.id.txt2);
                this._txt3 = (TextView) view.findViewById(R.id.txt3);
                this._txt4 = (TextView) view.findViewById(R.id.txt4);
                this._txt5 = (TextView) view.findViewById(R.id.txt5);
                this._txtTitle = (TextView) view.findViewById(R.id.txtType);
                this._llItems = (LinearLayout) view.findViewById(R.id.ll_items);
                this._llItemsDynamic = (LinearLayout) view.findViewById(R.id.ll_items2);
            }
        }

        public RVAdapter(List<SMSalesMaster> lstSales) {
            this.lstSales = lstSales;
        }


        @Override
        public RVAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_sales, parent, false);

            MyViewHolder vh = new MyViewHolder(itemView);
            return vh;
        }

        @Override
        public void onBindViewHolder(RVAdapter.MyViewHolder holder, int position) {

            SMSalesMaster order = getItem(position);

            //SET TITLE FOR ITEMS
            if(!TextUtils.isEmpty(titleNameForSummary)) {
                // The first row always shows a title; each later row shows one only when
                // checkAddedValue finds its grouping field differs from the row before. With types
                // A, A, B the titles appear at positions 0 and 2, so rows must be ordered by that
                // field to get one title per group.
                if (position == 0) {
                    setValueForText(holder._txtTitle, titleNameForSummary, order);
                    holder._txtTitle.setVisibility(View.VISIBLE);
                } else {
                    if (!checkAddedValue(position, titleNameForSummary, lstSales)) {
                        setValueForText(holder._txtTitle, titleNameForSummary, order);
                        holder._txtTitle.setVisibility(View.VISIBLE);
                    } else {
                        holder._txtTitle.setVisibility(View.GONE);
                    }
                }
            }else{
                // An empty setting hides every title.
                holder._txtTitle.setVisibility(View.GONE);
            }

            //SET NAME/DESCRIPTION TO ITEM
            holder._txt1.setText(order.description);

            // Same option test as in setupRecyclerView plus size checks, so rows use generated
            // cells under the same condition that produced generated headers.
            if(questionList != null && questionList.size() >0 && (questionList.get(0).responseoption!=null && questionList.get(0).responseoption.length()>0 && !questionList.get(0).responseoption.equalsIgnoreCase("null"))){
                holder._llItems.setVisibility(View.GONE);
                holder._llItemsDynamic.setVisibility(View.VISIBLE);

                // Holders are recycled, so cells from the previous bind are removed first; without
                // this each rebind would add another set of columns.
                holder._llItemsDynamic.removeAllViews();

                String optionsString = questionList.get(0).responseoption;

                if(optionsString.contains("|")) {
                    for (String s : optionsString.split("\\|")) {
                        if(s.contains(":")){
                            // Row cells read the key after the colon, while headers showed the
                            // label before it; a segment with a colon therefore needs text after
                            // it, or kV[1] throws ArrayIndexOutOfBoundsException.
                            String [] kV = s.split("\\:");
                            String headerTitleName = kV[1];

                            TextView textView = new TextView(getActivity());
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                            textView.setLayoutParams(layoutParams);
                            textView.setGravity(Gravity.CENTER);
                            textView.setPadding(1,0,1,0);
                            textView.setAllCaps(true);
                            setValueForText(textView, headerTitleName, order);

                            holder._llItemsDynamic.addView(textView);
                        }else{
                            TextView textView = new TextView(getActivity());
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                            textView.setLayoutParams(layoutParams);
                            textView.setGravity(Gravity.CENTER);
                            textView.setPadding(1,0,1,0);
                            textView.setAllCaps(true);
                            // A plain segment is itself the key; an unknown key leaves the new
                            // cell blank.
                            setValueForText(textView, s, order);

                            holder._llItemsDynamic.addView(textView);
                        }
                    }
                }else{
                    if(optionsString.contains(":")){
                        String [] kV = optionsString.split("\\:");
                        String headerTitleName = kV[1];

                        TextView textView = new TextView(getActivity());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                        textView.setLayoutParams(layoutParams);
                        textView.setGravity(Gravity.CENTER);
                        textView.setPadding(1,0,1,0);
                        textView.setAllCaps(true);
                        // The key text is set first and stays when setValueForText does not
                        // recognise the key or finds the field null.
                        textView.setText(headerTitleName);
                        setValueForText(textView, headerTitleName, order);

                        holder._llItemsDynamic.addView(textView);
                    }else{
                        TextView textView = new TextView(getActivity());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                        textView.setLayoutParams(layoutParams);
                        textView.setGravity(Gravity.CENTER);
                        textView.setPadding(1,0,1,0);
                        textView.setAllCaps(true);
                        // A lone plain option shows its own text, and the row's field value
                        // replaces it only when the first question's type is CCS.
                        textView.setText(optionsString);

                        if (questionList != null && questionList.get(0).type != null && questionList.get(0).type.equalsIgnoreCase("CCS")) {
                            setValueForText(textView, optionsString, order);
                        }

                        holder._llItemsDynamic.addView(textView);
                    }
                }
            }else {
                // In the fixed layout the packed-date cell is hidden in sales-question mode,
                // matching the hidden header column.
                holder._llItems.setVisibility(View.VISIBLE);
                holder._llItemsDynamic.setVisibility(View.GONE);

                //SET PKD TO ITEM
                if (isSalesQuestion) {
                    holder._txt2.setVisibility(View.GONE);
                } else {
                    holder._txt2.setText(order.pkd);
                }

                holder._txt4.setGravity(Gravity.RIGHT);
                holder._txt5.setGravity(Gravity.RIGHT);

                //SET MRP TO ITEM
                holder._txt3.setText(String.valueOf(order.mrp));

                //SET QUANTITY TO ITEM
                holder._txt4.setText(String.valueOf(order.qty));

                //GET TOTAL VAL LIKE MRP * QTY
                double value = (order.mrp * order.qty);

                // Get two decimal places
                Double dblTempTotVal = Double.valueOf(twoDForm.format(value));
                // Uses the same rounding as the footer, so qty 3 at 4.5 shows 13.5 and qty 4 at
                // 2.5 shows 10.0.
                String totalValDbl = String.valueOf(dblTempTotVal);

                holder._txt5.setText(totalValDbl);
            }
        }

        /**
         * Returns the item at the given position.
         */
        public SMSalesMaster getItem(int position) {
            return lstSales.get(position);
        }

        @Override
        public int getItemCount() {
            return lstSales.size();
        }

        /**
         * Maps a key, compared ignoring case, to one SMSalesMaster field and writes its value;
         * openingstock reads closing_stock. The first six keys go through String.valueOf, string
         * fields are written only when non-null, and an unknown key changes nothing. It returns
         * the TextView it was given.
         */
        private TextView setValueForText(TextView textView, String value, SMSalesMaster order){
            if(value.equalsIgnoreCase("openingstock")){
                textView.setText(String.valueOf(order.closing_stock));
            }else if(value.equalsIgnoreCase("receipts")){
                textView.setText(String.valueOf(order.re));
            }else if(value.equalsIgnoreCase("sales")){
                textView.setText(String.valueOf(order.sl));
            }else if(value.equalsIgnoreCase("qty")){
                textView.setText(String.valueOf(order.qty));
            }else if(value.equalsIgnoreCase("mrp")){
                textView.setText(String.valueOf(order.mrp));
            }else if(value.equalsIgnoreCase("pkd")){
                textView.setText(String.valueOf(order.pkd));
            }else if(value.equalsIgnoreCase("type")){
                if(order.type!=null){
                    textView.setText(order.type);
                }
            }else if(value.equalsIgnoreCase("family")){
                if(order.family!=null){
                    textView.setText(order.family);
                }
            }else if(value.equalsIgnoreCase("attr1")){
                if(order.attr1!=null){
                    textView.setText(order.attr1);
                }
            }else if(value.equalsIgnoreCase("attr2")){
                if(order.attr2!=null){
                    textView.setText(order.attr2);
                }
            }else if(value.equalsIgnoreCase("attr3")){
                if(order.attr3!=null){
                    textView.setText(order.attr3);
                }
            }else if(value.equalsIgnoreCase("attr4")){
                if(order.attr4!=null){
                    textView.setText(order.attr4);
                }
            }else if(value.equalsIgnoreCase("attr5")){
                if(order.attr5!=null){
                    textView.setText(order.attr5);
                }
            }else if(value.equalsIgnoreCase("attr6")){
                if(order.attr6!=null){
                    textView.setText(order.attr6);
                }
            }else if(value.equalsIgnoreCase("attr7")){
                if(order.attr7!=null){
                    textView.setText(order.attr7);
                }
            }else if(value.equalsIgnoreCase("attr8")){
                if(order.attr8!=null){
                    textView.setText(order.attr8);
                }
            }
            return textView;
        }

        /**
         * Returns true when the row at index matches the row before it on the named field, which
         * tells onBindViewHolder to hide the title; index must be at least 1. Numeric fields and
         * pkd compare with ==, while type and family ignore case and need a non-null previous
         * value. For attr1 to attr8 a null current value counts as a match, and any other key
         * always matches, so its title shows only on the first row.
         */
        private boolean checkAddedValue(int index, String value, List<SMSalesMaster> lstSummary) {
            boolean isAdded = false;
            if(value.equalsIgnoreCase("openingstock")){
                if(lstSummary.get(index-1).closing_stock == lstSummary.get(index).closing_stock){
                    isAdded = true;
                }
            }else if(value.equalsIgnoreCase("receipts")){
                if(lstSummary.get(index-1).re == lstSummary.get(index).re){
                    isAdded = true;
                }
            }else if(value.equalsIgnoreCase("sales")){
                if(lstSummary.get(index-1).sl == lstSummary.get(index).sl){
                    isAdded = true;
                }
            }else if(value.equalsIgnoreCase("qty")){
                if(lstSummary.get(index-1).qty == lstSummary.get(index).qty){
                    isAdded = true;
                }
            }else if(value.equalsIgnoreCase("mrp")){
                if(lstSummary.get(index-1).mrp == lstSummary.get(index).mrp){
                    isAdded = true;
                }
            }else if(value.equalsIgnoreCase("type")){
                if(lstSummary.get(index-1).type.equalsIgnoreCase(lstSummary.get(index).type)){
                    isAdded = true;
                }
            }else if(value.equalsIgnoreCase("family")){
                if(lstSummary.get(index-1).family.equalsIgnoreCase(lstSummary.get(index).family)){
                    isAdded = true;
                }
            }else if(value.equalsIgnoreCase("pkd")){
                if(lstSummary.get(index-1).pkd == lstSummary.get(index).pkd){
                    isAdded = true;
                }
            }else if(value.equalsIgnoreCase("attr1")){
                if(lstSummary.get(index).attr1!=null){
                    if(lstSummary.get(index-1).attr1.equalsIgnoreCase(lstSummary.get(index).attr1)){
                        isAdded = true;
                    }
                }else{
                    isAdded = true;
                }
            }else if(value.equalsIgnoreCase("attr2")){
                if(lstSummary.get(index).attr2!=null){
                    if(lstSummary.get(index-1).attr2.equalsIgnoreCase(lstSummary.get(index).attr2)){
                        isAdded = true;
                    }
                }else{
                    isAdded = true;
                }
            }else if(value.equalsIgnoreCase("attr3")){
                if(lstSummary.get(index).attr3!=null){
                    if(lstSummary.get(index-1).attr3.equalsIgnoreCase(lstSummary.get(index).attr3)){
                        isAdded = true;
                    }
                }else{
                    isAdded = true;
                }
            }else if(value.equalsIgnoreCase("attr4")){
                if(lstSummary.get(index).attr4!=null){
                    if(lstSummary.get(index-1).attr4.equalsIgnoreCase(lstSummary.get(index).attr4)){
                        isAdded = true;
                    }
                }else{
                    isAdded = true;
                }
            }else if(value.equalsIgnoreCase("attr5")){
                if(lstSummary.get(index).attr5!=null){
                    if(lstSummary.get(index-1).attr5.equalsIgnoreCase(lstSummary.get(index).attr5)){
                        isAdded = true;
                    }
                }else{
                    isAdded = true;
                }
            }else if(value.equalsIgnoreCase("attr6")){
                if(lstSummary.get(index).attr6!=null){
                    if(lstSummary.get(index-1).attr6.equalsIgnoreCase(lstSummary.get(index).attr6)){
                        isAdded = true;
                    }
                }else{
                    isAdded = true;
                }
            }else if(value.equalsIgnoreCase("attr7")){
                if(lstSummary.get(index).attr7!=null){
                    if(lstSummary.get(index-1).attr7.equalsIgnoreCase(lstSummary.get(index).attr7)){
                        isAdded = true;
                    }
                }else{
                    isAdded = true;
                }
            }else if(value.equalsIgnoreCase("attr8")){
                if(lstSummary.get(index).attr8!=null){
                    if(lstSummary.get(index-1).attr8.equalsIgnoreCase(lstSummary.get(index).attr8)){
                        isAdded = true;
                    }
                }else{
                    isAdded = true;
                }
            }else{
                isAdded = true;
            }
            return isAdded;
        }
    }
    /**
     * Set only by the constructor below; null for instances made with the no-argument constructor
     * or newInstance.
     */
    BaseForm baseForm;
    /**
     * Also takes the project id from the BaseForm, so initVals skips the AppData lookup. When
     * Android recreates a fragment it calls the no-argument constructor, which leaves baseForm
     * null and skips the paths that need it.
     */
    public FragmentSL(BaseForm baseForm) {
        this.baseForm =baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
    }
}
